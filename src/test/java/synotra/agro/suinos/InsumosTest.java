/*
 * Drives the feed-sale screen under Robolectric against the app's database. setUp seeds one
 * partner and selects it through the main screen's "Integrado" choice. Each test then seeds rows
 * with App.sql, works the form through menu actions and checks stored rows with App.query. The
 * save checks run in a fixed order (quantity, consumption date, payment date, ration), so each
 * failing save reports only the first field still missing.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsumosTest {
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome) VALUES ('000123', 'Granja Boa Vista')");
		// App.pick(0) is queued before the click, so the choice that "Integrado" opens takes the
		// first partner, 000123, the only one inserted.
		App.pick(0);
		App.click(App.view(m, "Integrado"));
	}

	@Test
	public void vendaDeRacaoNewEditDelete() {
		App.sql("INSERT INTO Racao (Codigo, Descricao) VALUES ('000001', 'Inicial'), ('000002', 'Crescimento')");
		digitacaoinsumos p = App.open(m, "Venda de Ração", digitacaoinsumos.class);
		App.action(p, main._id_action_novo);
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Quantidade Invalida", App.message());
		p._veditquant.getObject().setText("500");
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Selecione a Data de Consumo", App.message());
		// The month is passed 1-based: (2024, 3, 5) is stored as "05/03/24" in Data, and the
		// payment date (2024, 4, 5) as "05/04/24".
		App.pickDate(2024, 3, 5);
		App.click(p._vbtcalendariod.getObject());
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Selecione a Data de Pagto", App.message());
		App.pickDate(2024, 4, 5);
		App.click(p._vbtcalendariop.getObject());
		// Index 1 is the second ration, 000002, which the query below expects in Racao.
		p._vlistracao.getObject().setSelection(1);
		App.action(p, main._id_action_salva);
		assertEquals("05/03/24|05/04/24|000002|500", App.query("SELECT Data||'|'||DataPagto||'|'||Racao||'|'||Quantidade FROM Insumos WHERE Codigo='000123' AND FlagEnviado=''"));

		// A long press on the row's ration code loads that row back into the form. Saving it again
		// replaces the row, so COUNT(*) stays 1 while Racao becomes 000001.
		App.view(p, "000002").performLongClick();
		App.idle();
		assertEquals("000002-Crescimento", p._vlistracao.getSelectedItem());
		p._vlistracao.getObject().setSelection(0);
		App.action(p, main._id_action_salva);
		assertEquals("000001|1", App.query("SELECT Racao||'|'||COUNT(*) FROM Insumos"));

		// The positive button is queued before exclui so that the delete confirmation is accepted
		// and the row leaves Insumos.
		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(p, main._id_action_exclui);
		assertEquals("0", App.query("SELECT COUNT(*) FROM Insumos"));
	}

	@Test
	public void aSaleNeedsARacaoFromTheList() {
		digitacaoinsumos p = App.open(m, "Venda de Ração", digitacaoinsumos.class);
		App.action(p, main._id_action_novo);
		p._veditquant.getObject().setText("500");
		App.pickDate(2024, 3, 5);
		App.click(p._vbtcalendariod.getObject());
		App.pickDate(2024, 4, 5);
		App.click(p._vbtcalendariop.getObject());
		App.ok();
		App.action(p, main._id_action_salva);
		// With no Racao rows the list is empty, so the save stops on the ration check even though
		// the quantity and both dates are set.
		assertEquals("Selecione a Ração", App.message());
		assertEquals("0", App.query("SELECT COUNT(*) FROM Insumos"));
	}
}
