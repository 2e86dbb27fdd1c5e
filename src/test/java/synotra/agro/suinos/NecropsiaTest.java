/*
 * Tests the necropsy form, whose findings are captioned check boxes stored together in the single
 * Dados column. setUp seeds a partner and a lot and chooses both, and box locates a finding's
 * check box from its caption. Saving an edit writes a row with a new Sequencia. A sent row refuses
 * alteration, and deleting it only sets FlagExcluido on it and on its Necropsia_Dados row. The
 * list shows only the chosen partner's rows, and altera edits the tapped row.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NecropsiaTest {
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome, Tipo) VALUES ('000123', 'Granja Boa Vista', '001')");
		App.sql("INSERT INTO Lote (Codigo, Numero) VALUES ('000123', '00012345')");
		App.choose(m, 0, 0);
	}

	static CheckBox box(digitacaonecropsia n, String answer) {
		// The caption is child 0 of its row and the check box is child 1; the cast fails if the
		// row's layout orders them differently.
		return (CheckBox) ((ViewGroup) App.view(n, answer).getParent()).getChildAt(1);
	}

	@Test
	public void newEditDelete() {
		digitacaonecropsia n = App.open(m, "Ficha Necropsia", digitacaonecropsia.class);
		assertEquals("Ficha Necropsia", n.getTitle().toString());
		App.view(n, "Idade");
		App.action(n, main._id_action_novo);
		App.ok();
		App.action(n, main._id_action_salva);
		assertEquals("Selecione a data", App.message());
		App.pickDate(2024, 3, 5);
		App.click(n._vbtcalendario.getObject());
		App.ok();
		App.action(n, main._id_action_salva);
		assertEquals("Digite a Idade", App.message());
		n._veditidade.getObject().setText("21");
		n._veditresponsavel.getObject().setText("Joao");
		App.click(box(n, "Pleurite"));
		App.click(box(n, "Caudofagia"));
		App.action(n, main._id_action_salva);
		// Ticking Pleurite and Caudofagia stores Dados "0831", together with the partner, lot,
		// date, age and responsible person typed above.
		assertEquals("0831", App.query("SELECT Dados FROM Necropsia WHERE Integrado='000123' AND Lote='00012345' AND Data='05/03/24' AND Idade='21' AND Responsavel='Joao' AND FlagEnviado='' AND FlagExcluido=''"));
		String sequencia = App.query("SELECT Sequencia FROM Necropsia");

		// altera reopens the saved row, and its boxes come back checked from Dados.
		App.action(n, main._id_action_altera);
		assertTrue(box(n, "Caudofagia").isChecked());
		assertTrue(box(n, "Pleurite").isChecked());
		assertFalse(box(n, "Escrotal").isChecked());
		App.click(box(n, "Pleurite"));
		App.click(box(n, "Escrotal"));
		App.action(n, main._id_action_salva);
		// Unticking Pleurite and ticking Escrotal turns Dados into "0888". Because group_concat
		// returns a single entry, only one row remains.
		assertEquals("0888|21", App.query("SELECT group_concat(Dados||'|'||Idade) FROM Necropsia"));
		assertFalse(sequencia.equals(App.query("SELECT Sequencia FROM Necropsia")));

		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(n, main._id_action_exclui);
		assertEquals("0", App.query("SELECT COUNT(*) FROM Necropsia"));
		// The deleted row's date no longer appears anywhere in the window.
		assertTrue(App.find(n.getWindow().getDecorView(), "05/03/24").isEmpty());
	}

	@Test
	public void theTappedRowIsTheOneEditedAndASentRowIsOnlyFlagged() {
		// Row 7 is already sent ('E'), row 8 is editable, and row 9 belongs to another partner,
		// 000999.
		App.sql("INSERT INTO Necropsia (Sequencia, Integrado, Data, Idade, Dados, FlagEnviado) VALUES (7, '000123', '01/02/24', '20', '0102', 'E'), (8, '000123', '03/02/24', '30', '083186', ''), (9, '000999', '04/02/24', '40', '', '')");
		App.sql("INSERT INTO Necropsia_Dados (Sequencia) VALUES (7)");
		digitacaonecropsia n = App.open(m, "Ficha Necropsia", digitacaonecropsia.class);
		// Row 9's age "40" is absent, so the list holds only the chosen partner's rows.
		assertTrue(App.find(n.getWindow().getDecorView(), "40").isEmpty());
		// A plain click selects row 8 by its age, so altera loads that row: its date is 03/02/24
		// and its boxes follow Dados "083186".
		App.click(App.view(n, "30"));
		App.action(n, main._id_action_altera);
		assertEquals("03/02/24", n._veditdata.getText());
		assertTrue(box(n, "Pleurite").isChecked());
		assertFalse(box(n, "Desidratado").isChecked());
		// The caption really has two spaces, and box matches the text exactly.
		assertTrue(box(n, "Edema  colon").isChecked());
		assertFalse(box(n, "Fezes liquidas").isChecked());
		App.action(n, main._id_action_cancela);
		// After cancel the list view is back, with a single "Idade" header.
		assertEquals(1, App.find(n.getWindow().getDecorView(), "Idade").size());

		App.click(App.view(n, "20"));
		App.ok();
		App.action(n, main._id_action_altera);
		assertEquals("Registro ja enviado, impossivel alterar", App.message());
		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(n, main._id_action_exclui);
		// The sent row is kept; its FlagExcluido and that of its Necropsia_Dados row are both set
		// to E, and all three Necropsia rows remain.
		assertEquals("E|E", App.query("SELECT n.FlagExcluido||'|'||d.FlagExcluido FROM Necropsia n, Necropsia_Dados d WHERE n.Sequencia=7 AND d.Sequencia=7"));
		assertEquals("3", App.query("SELECT COUNT(*) FROM Necropsia"));
	}
}
