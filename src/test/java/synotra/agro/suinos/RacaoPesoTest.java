/*
 * Tests the feed-consumption and mean-weight screen. setUp seeds a partner and a lot and chooses
 * both, so each saved row carries lot 00012345. A save checks the date and then the days on the
 * farm, where 0 counts as missing. A long press reloads a row with its four decimal fields, and
 * saving it replaces that row; a confirmed delete removes it.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RacaoPesoTest {
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome) VALUES ('000123', 'Granja Boa Vista')");
		App.sql("INSERT INTO Lote (Codigo, Numero) VALUES ('000123', '00012345')");
		App.choose(m, 0, 0);
	}

	@Test
	public void consumoPesoNewEditDelete() {
		digitacaoracaopeso p = App.open(m, "Consumo Ração/Peso Médio", digitacaoracaopeso.class);
		assertEquals("Consumo Ração/Peso Médio", p.getTitle().toString());
		App.action(p, main._id_action_novo);
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Selecione a Data", App.message());
		App.pickDate(2024, 3, 5);
		App.click(p._vbtcalendario.getObject());
		// Zero days is treated as missing, so the save below fails on the days check.
		p._veditdias.getObject().setText("0");
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Digite dias de granja", App.message());
		p._veditdias.getObject().setText("35");
		p._veditracaomacho.getObject().setText("1.5");
		p._veditracaofemea.getObject().setText("1.4");
		p._veditpesomacho.getObject().setText("30.2");
		p._veditpesofemea.getObject().setText("29.8");
		App.action(p, main._id_action_salva);
		// The lot comes from the lot chosen in setUp, not from the form.
		assertEquals("00012345", App.query("SELECT Lote FROM Consumo_Peso WHERE Codigo='000123' AND Data='05/03/24' AND Dias='35' AND FlagEnviado=''"));
		assertEquals(1, main._numberofrows);

		// the form reads the four renamed columns back by position
		App.view(p, "29.8").performLongClick();
		App.idle();
		// The decimal values return exactly as typed: 1.5, 1.4, 30.2, 29.8.
		assertEquals("1.5 1.4 30.2 29.8", p._veditracaomacho.getText() + " " + p._veditracaofemea.getText() + " "
				+ p._veditpesomacho.getText() + " " + p._veditpesofemea.getText());
		p._veditpesofemea.getObject().setText("31");
		App.action(p, main._id_action_salva);
		// The edited female weight is saved, and COUNT(*) stays 1 because the row is replaced.
		assertEquals("31|1", App.query("SELECT PesoVivoFemea||'|'||COUNT(*) FROM Consumo_Peso"));

		App.press(AlertDialog.BUTTON_POSITIVE);
		// The positive button queued just before accepts the delete confirmation.
		App.action(p, main._id_action_exclui);
		assertEquals("0", App.query("SELECT COUNT(*) FROM Consumo_Peso"));
	}
}
