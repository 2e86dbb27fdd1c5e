/*
 * Tests the screen that adds and edits rows of Vacinacoes for a chosen partner and lot. setUp
 * seeds one partner, one lot and two Medicamentos rows, picks both on the main screen, and opens
 * the screen. The tests then drive it through App helpers and check the saved values and the
 * messages shown.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.DateTime;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class VacinacaoTest {
	main m;
	digitacaovacinacao s;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome, Tipo) VALUES ('000123', 'Granja Boa Vista', '001')");
		App.sql("INSERT INTO Lote (Codigo, Numero) VALUES ('000123', '00012345')");
		App.sql("INSERT INTO Medicamentos (Codigo, Descricao, Tipo) VALUES ('000020', 'Vacina Circovirus', '1'), ('000010', 'Amoxicilina', '2')");
		// Picks the first partner and first lot on the main screen. The lot number 00012345 is
		// what the saved row carries.
		App.choose(m, 0, 0);
		s = App.open(m, "Vac./Medic./Outros", digitacaovacinacao.class);
	}

	@Test
	public void newRowStoresTheCodesAndTwoDecimalsThenIsEdited() {
		App.action(s, main._id_action_novo);
		assertEquals(DateTime.Date(DateTime.getNow()), s._veditdata.getText());
		s._veditquant.getObject().setText("12.5");
		s._vlistmedicamento.getObject().setSelection(1);
		s._vlistoperacao.getObject().setSelection(1);
		App.action(s, main._id_action_salva);
		// Quantity 12.5 is stored with two decimals as 12.50. Medication index 1 is 000020, Vacina
		// Circovirus. Operation index 1 is 'V-Venda', stored as V. NF stays at its default S.
		// DataSistema is today as yyyyMMdd.
		assertEquals("00012345|000020|12.50|S|V|" + new SimpleDateFormat("yyyyMMdd").format(new Date()),
				App.query("SELECT Lote||'|'||Medicamento||'|'||Quantidade||'|'||NF||'|'||Operacao||'|'||DataSistema FROM Vacinacoes WHERE Codigo='000123'"));
		App.view(s, "Vacina Circovirus");

		// A long click on the listed row loads it back into the fields. The next save updates that
		// row: COUNT stays 1, NF index 1 stores N and medication index 0 stores 000010.
		App.view(s, "12.50").performLongClick();
		App.idle();
		assertEquals("Vacina Circovirus", s._vlistmedicamento.getSelectedItem());
		assertEquals("V-Venda", s._vlistoperacao.getSelectedItem());
		s._vlistnf.getObject().setSelection(1);
		s._vlistmedicamento.getObject().setSelection(0);
		App.action(s, main._id_action_salva);
		assertEquals("000010|N|1", App.query("SELECT Medicamento||'|'||NF||'|'||COUNT(*) FROM Vacinacoes"));
	}

	@Test
	public void quantityChecks() {
		App.action(s, main._id_action_novo);
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Quantidade Invalida", App.message());
		s._veditquant.getObject().setText("123456");
		App.ok();
		App.action(s, main._id_action_salva);
		// Above the limit, the message names the 99999.99 maximum. The field is rewritten with two
		// decimals, but no row is stored.
		assertEquals("Quantidade Invalida [99999.99]", App.message());
		assertEquals("123456.00", s._veditquant.getText());
		assertEquals("0", App.query("SELECT COUNT(*) FROM Vacinacoes"));

		App.action(s, main._id_action_cancela);
		// With no Medicamentos rows there is nothing to select, so a save with a valid quantity
		// fails on the medication check.
		App.sql("DELETE FROM Medicamentos");
		App.action(s, main._id_action_novo);
		s._veditquant.getObject().setText("1");
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Medicamento Invalido", App.message());
	}

}
