/*
 * Exercises the check list screen end to end. Questions are grouped by the farm's supplier type,
 * and each row shows an icon for its answer. Saving needs every question answered and a date. The
 * consulta summary scores the answers against CheckList_Classificacao. setUp seeds farm 000123 of
 * type 001 with two groups of that type, plus group 003 of type 002, which must stay hidden. The
 * helpers row and icon find a question's row by its text and compare its icon with an asset; back
 * sends the back key and then idles.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Real bitmaps (native graphics), so that the answer icons can be told apart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckListTest {
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome, Tipo, DataCheckList) VALUES ('000123', 'Granja Boa Vista', '001', '10/01/24')");
		App.sql("INSERT INTO Lote (Codigo, Numero) VALUES ('000123', '00012345')");
		App.sql("INSERT INTO CheckList_Grupo (Codigo, Descricao, TipoFornecedor) VALUES ('001', 'Instalações', '001'), ('002', 'Manejo', '001'), ('003', 'Transporte', '002')");
		App.sql("INSERT INTO CheckList_Perguntas (Grupo, Codigo, TipoFornecedor, Pergunta, PontosRuim, PontosSatisfatorio, PontosMuitoBom) VALUES "
				+ "('001', '001', '001', 'Telas inteiras?', '0', '5', '10'), ('001', '002', '001', 'Cercas?', '0', '5', '10'), "
				+ "('002', '001', '001', 'Vacinas em dia?', '1', '4', '8'), ('002', '002', '001', 'Fichas?', '0', '2', '3'), ('003', '001', '002', 'Caminhão limpo?', '0', '1', '2')");
		// For type 001, 0 to 15 points is Regular and 16 to 100 is Bom; the summary test lands on
		// both sides of that edge.
		App.sql("INSERT INTO CheckList_Classificacao (TipoFornecedor, Classificacao, PontosInicio, PontosFim) VALUES ('001', 'Regular', 0, 15), ('001', 'Bom', 16, 100), ('002', 'Bom', 0, 100)");
		App.choose(m, 0, 0);
	}

	/**
	 * Finds the question by its text and returns the enclosing row, which is also what a tap
	 * answers.
	 */
	static ViewGroup row(digitacaochecklist c, String question) {
		return (ViewGroup) App.view(c, question).getParent();
	}

	/**
	 * Compares the pixels of the row's child at index 1 with the decoded asset, so it depends on
	 * the native graphics mode set on the class.
	 */
	static boolean icon(digitacaochecklist c, String question, String asset) throws Exception {
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) row(c, question).getChildAt(1)).getDrawable();
		return shown.getBitmap().sameAs(BitmapFactory.decodeStream(c.getAssets().open(asset)));
	}

	@Test
	public void answerAndSave() throws Exception {
		// Stored answers cover 001/002 and 002/002. After Telas inteiras? is answered, only
		// Vacinas em dia? is left, which gives the count of 1 in the first refusal. The 000999 row
		// belongs to another farm and must survive the save.
		App.sql("INSERT INTO CheckList_Dados (Codigo, Grupo, Pergunta, Avaliacao, Data, FlagEnviado) VALUES "
				+ "('000123', '001', '002', '2', '10/01/24', 'E'), ('000123', '002', '002', '1', '10/01/24', 'E'), ('000999', '001', '001', '3', '10/01/24', '')");
		digitacaochecklist c = App.open(m, "Check List", digitacaochecklist.class);
		assertEquals("Check List", c.getTitle().toString());
		assertEquals("10/01/24", c._veditdataultimo.getText());
		App.view(c, "Instalações");
		assertTrue(App.find(c.getWindow().getDecorView(), "Transporte").isEmpty());
		// Item 0 is preset before the tap; it shows green and is saved as Avaliacao 1. Item 1
		// shows red and is saved as 3.
		App.pick(0);
		App.click(row(c, "Telas inteiras?"));
		assertTrue(icon(c, "Telas inteiras?", "cl_verde.png"));
		App.ok();
		App.action(c, main._id_action_salva);
		assertEquals("Existe(m) 1 pergunta(s) sem resposta.", App.message());
		App.pick(1);
		App.click(row(c, "Vacinas em dia?"));
		assertTrue(icon(c, "Vacinas em dia?", "cl_vermelho.png"));
		App.ok();
		App.action(c, main._id_action_salva);
		assertEquals("Selecione a data", App.message());
		App.pickDate(2024, 3, 5);
		App.click(c._vbtcalendario.getObject());
		c._veditobs.getObject().setText("Telas novas");
		App.action(c, main._id_action_salva);
		assertEquals("05/03/24|Telas novas", App.query("SELECT DataCheckListDigitado||'|'||ObsCheckListDigitado FROM Parceiros"));
		// All four answers, the earlier stored ones included, are written under the new date with
		// an empty FlagEnviado.
		assertEquals("0010011,0010022,0020013,0020021", App.query("SELECT group_concat(Grupo||Pergunta||Avaliacao) FROM CheckList_Dados WHERE Codigo='000123' AND Data='05/03/24' AND FlagEnviado=''"));
		assertEquals("1", App.query("SELECT COUNT(*) FROM CheckList_Dados WHERE Codigo='000999'"));
		assertTrue(c.isFinishing());
	}

	@Test
	public void storedIconsAndSummaryPointsAndClassification() throws Exception {
		// Stored Avaliacao 1, 2 and 3 map to the green, yellow and red icons, and an empty one
		// maps to exclui_48.
		App.sql("INSERT INTO CheckList_Dados (Codigo, Grupo, Pergunta, Avaliacao, Data, FlagEnviado) VALUES "
				+ "('000123', '001', '001', '1', '10/01/24', 'E'), ('000123', '001', '002', '2', '10/01/24', 'E'), ('000123', '002', '001', '3', '10/01/24', 'E'), ('000123', '002', '002', '', '10/01/24', 'E')");
		digitacaochecklist c = App.open(m, "Check List", digitacaochecklist.class);
		assertTrue(icon(c, "Telas inteiras?", "cl_verde.png"));
		assertTrue(icon(c, "Cercas?", "cl_amarelo.png"));
		assertTrue(icon(c, "Vacinas em dia?", "cl_vermelho.png"));
		assertTrue(icon(c, "Fichas?", "exclui_48.png"));

		// Telas 1 is Muito Bom for 10 points, Cercas 2 is Satisfatorio for 5, Vacinas 3 is Ruim
		// for 1, and Fichas is unanswered, so 10+5+1 = 16 falls in Bom.
		App.action(c, main._id_action_consulta);
		String html = shadowOf(c._webview1.getObject()).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<style type='text/css'>" + main._htmlcss + "</style>"));
		assertTrue(html.contains("<td>Muito Bom</td><td>1</td><td>10</td>"));
		assertTrue(html.contains("<td>Satisfatorio</td><td>1</td><td>5</td>"));
		assertTrue(html.contains("<td>Ruim</td><td>1</td><td>1</td>"));
		assertTrue(html.contains("<td>Não Respondida</td><td colspan='2'>1</td>"));
		assertTrue(html.contains("<td>Total Pontos</td><td colspan='2'>16</td>"));
		assertTrue(html.contains("<td>Resultado</td><td colspan='2'>Bom</td>"));
		android.webkit.WebView summary = c._webview1.getObject();
		// The first back only detaches the summary web view and leaves the screen open.
		back(c);
		assertNull(summary.getParent());
		assertFalse(c.isFinishing());

		// Item 1 turns Cercas into Ruim, worth 0, so the total drops to 10+0+1 = 11, which is
		// Regular.
		App.pick(1);
		App.click(row(c, "Cercas?"));
		App.action(c, main._id_action_consulta);
		html = shadowOf(c._webview1.getObject()).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<td>Total Pontos</td><td colspan='2'>11</td>"));
		assertTrue(html.contains("<td>Resultado</td><td colspan='2'>Regular</td>"));
		// With no classification rows, the Resultado cell comes out empty.
		App.sql("DELETE FROM CheckList_Classificacao");
		App.action(c, main._id_action_consulta);
		html = shadowOf(c._webview1.getObject()).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<td>Resultado</td><td colspan='2'></td>"));
		back(c);
		assertFalse(c.isFinishing());
		back(c);
		assertTrue(c.isFinishing());
	}

	/**
	 * Calls onKeyDown directly and then App.idle before the caller checks the outcome.
	 */
	static void back(digitacaochecklist c) {
		c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle();
	}
}
