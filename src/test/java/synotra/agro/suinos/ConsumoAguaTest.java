/*
 * Covers the Consumo de Agua screen: the lot spinner filled from the farm's Lote_Agua rows, the
 * checks on quantities and three dates, and new, edit and delete. setUp adds a water lot X9 for
 * farm 000999, and the tests show it is left out of the spinner. form opens a new record whose end
 * date, 29/02/24, is before its start date. save types both quantities, saves, and returns the
 * message that came up.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsumoAguaTest {
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome) VALUES ('000123', 'Granja Boa Vista')");
		App.sql("INSERT INTO Lote_Agua (Codigo, Lote) VALUES ('000999', 'X9')");
		App.pick(0);
		App.click(App.view(m, "Integrado"));
	}

	@Test
	public void aguaNewEditDelete() {
		App.sql("INSERT INTO Lote_Agua (Codigo, Lote) VALUES ('000123', 'A1'), ('000123', 'A2')");
		digitacaoconsumoagua p = App.open(m, "Consumo de Agua", digitacaoconsumoagua.class);
		App.action(p, main._id_action_novo);
		// Only the farm's own lots A1 and A2 are listed, not X9.
		App.reach(p._vlistlote.getObject());
		assertEquals(2, p._vlistlote.getSize());
		App.ok();
		App.action(p, main._id_action_salva);
		// The checks run in order: start quantity, end quantity, Data, start date, then end date.
		assertEquals("Quant. Inicio Invalida", App.message());
		p._veditquantinicio.getObject().setText("12.5");
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Quant. Fim Invalida", App.message());
		// Even a refused save reformats 12.5 to three decimals.
		assertEquals("12.500", p._veditquantinicio.getText());
		p._veditquantfim.getObject().setText("20");
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Selecione a Data", App.message());
		App.pickDate(2024, 4, 2);
		App.click(p._vbtcalendariod.getObject());
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Selecione a Data de Inicio", App.message());
		App.pickDate(2024, 3, 1);
		App.click(p._vbtcalendarioi.getObject());
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Selecione a Data Final", App.message());
		App.pickDate(2024, 3, 31);
		App.click(p._vbtcalendariof.getObject());
		p._vlistlote.getObject().setSelection(1);
		p._vlistutilizacao.getObject().setSelection(1);
		App.action(p, main._id_action_salva);
		// Selection 1 in each spinner gives lot A2 and Utilizacao 2. DataSistema comes from Data,
		// not from the period dates.
		assertEquals("A2|2|02/04/24|01/03/24|31/03/24|12.500|20.000|20240402", App.query("SELECT Lote||'|'||Utilizacao||'|'||Data||'|'||DataInicio||'|'||DataFim||'|'||"
				+ "QuantidadeInicio||'|'||QuantidadeFim||'|'||DataSistema FROM Agua WHERE Codigo='000123' AND FlagEnviado=''"));

		// A long press on the list row loads it for editing; the save then updates it, so the
		// count stays at 1.
		App.view(p, "20.000").performLongClick();
		App.idle();
		assertEquals("A2 2-Utilização 31/03/24", p._vlistlote.getSelectedItem() + " " + p._vlistutilizacao.getSelectedItem() + " " + p._veditdatafim.getText());
		p._veditquantfim.getObject().setText("21.25");
		App.action(p, main._id_action_salva);
		assertEquals("21.250|1", App.query("SELECT QuantidadeFim||'|'||COUNT(*) FROM Agua"));

		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(p, main._id_action_exclui);
		assertEquals("0", App.query("SELECT COUNT(*) FROM Agua"));
	}

	private digitacaoconsumoagua form() {
		digitacaoconsumoagua p = App.open(m, "Consumo de Agua", digitacaoconsumoagua.class);
		App.action(p, main._id_action_novo);
		App.pickDate(2024, 4, 2);
		App.click(p._vbtcalendariod.getObject());
		App.pickDate(2024, 3, 1);
		App.click(p._vbtcalendarioi.getObject());
		App.pickDate(2024, 2, 29);
		App.click(p._vbtcalendariof.getObject());
		return p;
	}

	private static String save(digitacaoconsumoagua p, String inicio, String fim) {
		p._veditquantinicio.getObject().setText(inicio);
		p._veditquantfim.getObject().setText(fim);
		App.ok();
		App.action(p, main._id_action_salva);
		return App.message();
	}

	@Test
	public void theLotComesFromTheFarmsWaterLots() {
		digitacaoconsumoagua p = form();
		// X9 belongs to farm 000999, so farm 000123 has no lot to pick.
		assertEquals("Selecione o Lote", save(p, "10", "20"));
	}

	@Test
	public void datesAndQuantitiesAreChecked() {
		App.sql("INSERT INTO Lote_Agua (Codigo, Lote) VALUES ('000123', 'A1')");
		digitacaoconsumoagua p = form();
		// An end of 29/02/24 comes before the start of 01/03/24. Setting both to 01/03/24 is
		// accepted, as the final query with DataInicio=DataFim shows.
		assertEquals("Data Final menor que a Inicial", save(p, "10", "20"));
		App.pickDate(2024, 3, 1);
		App.click(p._vbtcalendariof.getObject());
		assertEquals("Quant. Final menor que Inicio", save(p, "20", "10"));
		// The limit is 99999.999. The start quantity is checked before the end one, and equal
		// quantities at the limit pass.
		assertEquals("Qtd. Inicio maior que [99999.999]", save(p, "100000", "100000"));
		assertEquals("Qtd. Final maior que [99999.999]", save(p, "5", "100000"));
		p._veditquantinicio.getObject().setText("99999.999");
		p._veditquantfim.getObject().setText("99999.999");
		App.action(p, main._id_action_salva);
		assertEquals("A1|99999.999|1", App.query("SELECT Lote||'|'||QuantidadeFim||'|'||COUNT(*) FROM Agua WHERE DataInicio=DataFim"));
	}
}
