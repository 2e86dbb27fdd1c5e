/*
 * Exercises the environmental-licence screen, whose fields are edited through captioned rows
 * rather than plain widgets. tap clicks a caption's row to open that field's editor, and the value
 * comes from the App.pick, App.type or App.pickDate call made just before it. save answers the
 * next message, runs the save action and returns the message, so each call reports the first field
 * still missing. The second test checks that the grid header matches the cursor columns and that
 * saving an edit replaces the row.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LicencaTest {
	main m;
	/**
	 * Each test sets this when it opens the screen; tap and save read it, so neither may run
	 * before App.open.
	 */
	digitacaolicenca s;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome, Tipo) VALUES ('000123', 'Granja Boa Vista', '001'), ('000200', 'Sitio Alto', '001')");
	}

	private void tap(String caption) {
		// The caption's text view sits inside the clickable row, so the click goes to its parent.
		App.click((View) App.view(s, caption).getParent());
	}

	private String save() {
		App.ok();
		App.action(s, main._id_action_salva);
		return App.message();
	}

	@Test
	public void newLicenceThroughTheDescriptorFormAndItsSaveChecks() {
		s = App.open(m, "Licença Ambiental", digitacaolicenca.class);
		App.action(s, main._id_action_novo);
		assertEquals("Selecione a Fazenda", save());
		// Index 1 selects the second partner, 000200, which the lookup below then finds shown as
		// "000200-Sitio Alto".
		App.pick(1);
		tap("Fazenda");
		App.view(s, "000200-Sitio Alto");
		assertEquals("Selecione Possui Licença !", save());
		// In the stored row, pick 0 yields S and pick 1 yields N: Possui 0→S, Deferido 1→N,
		// Encaminhamento 0→S, Tac 1→N, Composta 0→S, Carregador 0→S.
		App.pick(0);
		tap("Possui Licença");
		assertEquals("Selecione Indeferido !", save());
		App.pick(1);
		tap("Deferida");
		assertEquals("Selecione Encaminhamento !", save());
		App.pick(0);
		tap("Encaminhada");
		assertEquals("Selecione TAC !", save());
		App.pick(1);
		tap("TAC");
		assertEquals("Selecione Compostagem !", save());
		App.pick(0);
		tap("Compostagem");
		assertEquals("Selecione Carreg. Padrão !", save());
		App.pick(0);
		tap("Carregamento Padrão");
		assertEquals("Digite o numero da licença !", save());
		// The 14-character number exceeds the 10-character limit. A toast warns about it, and only
		// the first ten characters, "LO-1234567", are stored.
		App.type("LO-12345678901");
		tap("Numero Licença");
		assertEquals("Tamanho ultrapassa o limite de 10 caracteres.", ShadowToast.getTextOfLatestToast());
		App.pickDate(2024, 3, 5);
		tap("Data Licença");
		App.action(s, main._id_action_salva);
		// DataVencimento and Cadastro were never set, and they come back empty in the
		// concatenation.
		assertEquals("000200|S|S|N|LO-1234567|05/03/24||N|S|S|", App.query("SELECT Parceiro||'|'||Possui||'|'||Encaminhamento||'|'||Deferido||'|'||NumeroLicenca||'|'||DataLicenca||'|'||DataVencimento||'|'||Tac||'|'||Composta||'|'||Carregador||'|'||Cadastro FROM Licenca"));
		App.view(s, "Sitio Alto");
	}

	@Test
	public void captionsStandOverTheirColumnsAndEditReplacesTheRow() {
		App.sql("INSERT INTO Licenca (Parceiro, Possui, Encaminhamento, Deferido, NumeroLicenca, Tac, Composta, Carregador) VALUES ('000123', 'S', 'S', 'S', 'LO-1', 'N', 'N', 'N')");
		s = App.open(m, "Licença Ambiental", digitacaolicenca.class);
		ViewGroup header = s._pnlheader.getObject();
		// The header holds exactly one caption per cursor column. The first caption is blank, and
		// each of the others repeats its column's name.
		assertEquals(s._vcursor.getColumnCount(), header.getChildCount());
		assertEquals("", ((TextView) header.getChildAt(0)).getText().toString());
		for (int i = 1; i < header.getChildCount(); i++)
			assertEquals(s._vcursor.GetColumnName(i), ((TextView) header.getChildAt(i)).getText().toString());
		String first = App.query("SELECT Sequencia FROM Licenca");

		// A long press on the farm name opens that row for editing; the lookup below confirms the
		// farm field shows it.
		App.view(s, "Granja Boa Vista").performLongClick();
		App.idle();
		App.view(s, "000123-Granja Boa Vista");
		App.type("CAD-77");
		tap("Cadastro");
		App.action(s, main._id_action_salva);
		assertEquals("000123|LO-1|CAD-77|1", App.query("SELECT Parceiro||'|'||NumeroLicenca||'|'||Cadastro||'|'||COUNT(*) FROM Licenca"));
		// The edit is saved as a replacement row: COUNT(*) stays 1, but Sequencia differs from the
		// original.
		assertNotEquals(first, App.query("SELECT Sequencia FROM Licenca"));
	}
}
