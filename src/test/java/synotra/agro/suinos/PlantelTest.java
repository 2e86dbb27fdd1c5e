/*
 * Tests the main screen's farm choice and the herd screen. choose(m, 0, 0) sets main's static
 * partner code, partner type and lot number, and the main screen then shows the partner. The herd
 * form checks the date and then that some count is given. A long press edits a row and the save
 * replaces it; an unsent row is deleted outright, while a sent one refuses alteration and is only
 * flagged on delete. main._numberofrows follows the listed rows throughout.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlantelTest {
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome, Tipo, ID) VALUES ('000123', 'Granja Boa Vista', '001', 'P')");
		App.sql("INSERT INTO Lote (Codigo, Numero) VALUES ('000123', '00012345')");
	}

	@Test
	public void startShowsTheFarmChoiceAndTheScreens() {
		assertEquals("Suinos", m.getTitle().toString());
		App.view(m, "Plantel");
		App.choose(m, 0, 0);
		// The first farm and first lot fill these statics from the seeded Parceiros and Lote rows.
		assertEquals("000123", main._vintegradocodigo);
		assertEquals("001", main._vintegradotipo);
		assertEquals("00012345", main._vnumerolote);
		App.view(m, "Integrado: 000123");
	}

	@Test
	public void plantelNewEditDelete() {
		App.choose(m, 0, 0);
		digitacaoplantel p = App.open(m, "Plantel", digitacaoplantel.class);
		assertEquals("Plantel", p.getTitle().toString());

		App.action(p, main._id_action_novo);
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Selecione a Data", App.message());
		App.pickDate(2024, 3, 5);
		App.click(p._vbtcalendario.getObject());
		assertEquals("05/03/24", p._veditdata.getText());
		App.ok();
		App.action(p, main._id_action_salva);
		// With every count empty the quantity check fails; filling in males and females below is
		// enough to pass it.
		assertEquals("Quantidade Invalida", App.message());
		p._veditmacho.getObject().setText("10");
		p._veditfemea.getObject().setText("12");
		App.action(p, main._id_action_salva);
		assertEquals("10", App.query("SELECT Machos FROM Plantel WHERE Codigo='000123' AND Data='05/03/24' AND FlagEnviado=''"));
		assertEquals(1, main._numberofrows);
		App.view(p, "05/03/24");

		// A long press on the Machos value "10" loads the row back, and the form restores Femeas
		// as "12".
		App.view(p, "10").performLongClick();
		App.idle();
		assertEquals("12", p._veditfemea.getText());
		p._veditmaras.getObject().setText("3");
		App.action(p, main._id_action_salva);
		assertEquals("3", App.query("SELECT Maras FROM Plantel"));
		// The edit replaced the row instead of adding one, so the row now holds Maras 3 and
		// COUNT(*) stays 1.
		assertEquals("1", App.query("SELECT COUNT(*) FROM Plantel"));

		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(p, main._id_action_exclui);
		assertEquals("0", App.query("SELECT COUNT(*) FROM Plantel"));
		assertEquals(0, main._numberofrows);
	}

	@Test
	public void aSentRowIsFlaggedOnDeleteAndLeavesTheList() {
		// The sent row is inserted before choose and open, so it is listed when the screen starts.
		App.sql("INSERT INTO Plantel (Codigo, Data, Machos, FlagEnviado) VALUES ('000123', '01/02/24', '5', 'E')");
		App.choose(m, 0, 0);
		digitacaoplantel p = App.open(m, "Plantel", digitacaoplantel.class);
		assertEquals(1, main._numberofrows);
		App.ok();
		// With no row tapped, altera acts on the only row, which is sent, and refuses.
		App.action(p, main._id_action_altera);
		assertEquals("Registro ja enviado, impossivel alterar", App.message());
		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(p, main._id_action_exclui);
		// The delete flags the sent row rather than removing it.
		assertEquals("E", App.query("SELECT FlagExcluido FROM Plantel"));
		assertEquals(0, main._numberofrows);
		// The flagged row leaves the list: its date is either gone or hidden, and the activity
		// stays open.
		assertTrue(App.find(p.getWindow().getDecorView(), "01/02/24").isEmpty() || !App.view(p, "01/02/24").isShown());
		assertFalse(p.isFinishing());
	}
}
