/*
 * Covers the mortality screen. setUp seeds a partner with official and UEP codes, one lot and two
 * causes. A save writes the Mortalidade row and, while "Atualiza SIGEN ?" stays ticked, also
 * writes a SIGEN_Mortalidade row with an empty FlagEnviado that carries the partner's
 * CodigoOficial and CodigoUEP. Editing changes only the Mortalidade row. The save checks run date,
 * mossa, quantity, then cause.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MortalidadeTest {
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome, Tipo, CodigoOficial, CodigoUEP) VALUES ('000123', 'Granja Boa Vista', '001', '4200100', '2')");
		App.sql("INSERT INTO Lote (Codigo, Numero) VALUES ('000123', '00012345')");
		App.sql("INSERT INTO Causa (Codigo, Descricao) VALUES ('001', 'Diarreia'), ('003', 'Refugo')");
	}

	@Test
	public void newRowIsQueuedForSigenThenEditedAndDeleted() {
		// choose(m, 0, 0) takes the first farm and the first lot, so the saved row carries lot
		// 00012345.
		App.choose(m, 0, 0);
		digitacaomortalidade s = App.open(m, "Mortalidade", digitacaomortalidade.class);
		App.action(s, main._id_action_novo);
		// A new record starts on 003-Refugo, the second of the two seeded causes.
		assertEquals("003-Refugo", s._vlistcausa.getSelectedItem());
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Selecione a Data", App.message());
		App.pickDate(2024, 3, 5);
		App.click(s._vbtcalendario.getObject());
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Mossa Invalida", App.message());
		s._veditmossa.getObject().setText("12");
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Quantidade Invalida", App.message());
		s._veditquant.getObject().setText("3");
		// Index 1 of the sex list stores F, which the long press below shows as "F-Femea".
		s._vlistsexo.getObject().setSelection(1);
		App.action(s, main._id_action_salva);
		assertEquals("3|003|00012345|F", App.query("SELECT Quantidade||'|'||Causa||'|'||Lote||'|'||Sexo FROM Mortalidade WHERE Codigo='000123' AND Data='05/03/24'"));
		assertEquals("000123|05/03/24|3|4200100|2", App.query("SELECT Codigo||'|'||Data||'|'||Quantidade||'|'||CodigoOficial||'|'||CodigoUEP FROM SIGEN_Mortalidade WHERE FlagEnviado=''"));
		App.view(s, "003");

		App.view(s, "05/03/24").performLongClick();
		App.idle();
		assertEquals("F-Femea", s._vlistsexo.getSelectedItem());
		s._veditquant.getObject().setText("4");
		s._vlistcausa.getObject().setSelection(0);
		App.action(s, main._id_action_salva);
		assertEquals("4|001", App.query("SELECT Quantidade||'|'||Causa FROM Mortalidade"));
		// The queued SIGEN row keeps quantity 3 after the edit to 4, so an edit does not reach
		// SIGEN_Mortalidade.
		assertEquals("3", App.query("SELECT Quantidade FROM SIGEN_Mortalidade"));

		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(s, main._id_action_exclui);
		assertEquals("0", App.query("SELECT COUNT(*) FROM Mortalidade"));
		// main._numberofrows follows the listed rows and drops to 0 once the only row is deleted.
		assertEquals(0, main._numberofrows);
	}

	@Test
	public void untickedSigenQueuesNothingAndNoLotStoresTheDate() {
		// With no causes the list is empty, so the first save fails at the cause check, after the
		// date, mossa and quantity checks have passed.
		App.sql("DELETE FROM Causa");
		// The partner is picked through "Integrado" without choosing a lot; this is what makes
		// Lote fall back to the date below.
		App.pick(0);
		App.click(App.view(m, "Integrado"));
		digitacaomortalidade s = App.open(m, "Mortalidade", digitacaomortalidade.class);
		App.action(s, main._id_action_novo);
		App.pickDate(2024, 3, 5);
		App.click(s._vbtcalendario.getObject());
		s._veditmossa.getObject().setText("1");
		s._veditquant.getObject().setText("2");
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Selecione a Causa", App.message());
		// Cancel drops the unsaved form before the cause is added and a fresh record is started.
		App.action(s, main._id_action_cancela);

		App.sql("INSERT INTO Causa (Codigo, Descricao) VALUES ('003', 'Refugo')");
		App.action(s, main._id_action_novo);
		App.pickDate(2024, 3, 5);
		App.click(s._vbtcalendario.getObject());
		s._veditmossa.getObject().setText("1");
		s._veditquant.getObject().setText("2");
		// Clicking the caption unticks the box, so the save below queues nothing for SIGEN.
		App.click(App.view(s, "Atualiza SIGEN ?"));
		App.action(s, main._id_action_salva);
		// With no lot chosen, Lote holds the record date as yyyyMMdd: 05/03/24 gives 20240305.
		assertEquals("20240305", App.query("SELECT Lote FROM Mortalidade"));
		assertEquals("0", App.query("SELECT COUNT(*) FROM SIGEN_Mortalidade"));
	}
}
