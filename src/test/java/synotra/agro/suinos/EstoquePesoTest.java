/*
 * Covers the Peso Médio/Estoque Ração screen: the checks on date, peso and estoque, new, edit and
 * delete, and the consulta message of lot figures. setUp seeds lot 00012345, lodged on 01/01/24
 * with 100 heads weighing 2300 kg in all and 2 dead, which is the base for every consulta.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EstoquePesoTest {
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome) VALUES ('000123', 'Granja Boa Vista')");
		App.sql("INSERT INTO Lote (Codigo, Numero, DataAlojamento, QuantidadeAlojada, PesoAlojado, QuantidadeMortos) VALUES ('000123', '00012345', '01/01/24', '100', '2300', '2')");
		App.choose(m, 0, 0);
	}

	@Test
	public void pesoEstoqueNewEditDelete() {
		digitacaoestoquepeso p = App.open(m, "Peso Médio/Estoque Ração", digitacaoestoquepeso.class);
		App.action(p, main._id_action_novo);
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Selecione a Data", App.message());
		App.pickDate(2024, 2, 10);
		App.click(p._vbtcalendario.getObject());
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Peso Invalido", App.message());
		p._veditpeso.getObject().setText("63");
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Estoque Invalido", App.message());
		p._veditestoque.getObject().setText("2200");
		App.action(p, main._id_action_salva);
		// Lote is filled from the farm's lot, and DataSistema from the picked date.
		assertEquals("00012345|20240210", App.query("SELECT Lote||'|'||DataSistema FROM Peso_Estoque WHERE Codigo='000123' AND Data='10/02/24' AND Peso='63' AND Estoque='2200'"));

		// A long press loads the row; the save updates it in place, so one row remains.
		App.view(p, "2200").performLongClick();
		App.idle();
		assertEquals("63", p._veditpeso.getText());
		p._veditpeso.getObject().setText("64");
		App.action(p, main._id_action_salva);
		assertEquals("64|1", App.query("SELECT Peso||'|'||COUNT(*) FROM Peso_Estoque"));

		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(p, main._id_action_exclui);
		assertEquals("0", App.query("SELECT COUNT(*) FROM Peso_Estoque"));
	}

	@Test
	public void consultaComputesTheLotFiguresUpToTheRecordDate() {
		App.sql("INSERT INTO Peso_Estoque (Codigo, Lote, Data, Peso, Estoque, DataSistema) VALUES ('000123', '00012345', '10/02/24', '63', '2200', '20240210')");
		// Only purchases for this farm and lot up to the record's DataSistema count, giving
		// 7000+5000. The 20240210 purchase, on the record date itself, is included. The 20240211
		// purchase, the other lot and the other farm are left out.
		App.sql("INSERT INTO Compra_Racao (Codigo, Lote, Quantidade, DataSistema) VALUES ('000123', '00012345', '7000', '20240115'), ('000123', '00012345', '5000', '20240210'), "
				+ "('000123', '00012345', '9000', '20240211'), ('000123', '00099999', '9000', '20240201'), ('000999', '00012345', '9000', '20240201')");
		digitacaoestoquepeso p = App.open(m, "Peso Médio/Estoque Ração", digitacaoestoquepeso.class);
		App.ok();
		App.action(p, main._id_action_consulta);
		// 40 days from 01/01/24, 23 kg to 63 kg, (12000 - 2200) kg for 98 heads, 2 of 100 dead
		assertEquals("GPD: 1\nCAF: 2.5\nCons.Total(kg/cb): 100\nCons.Méd.Diario: 2.5\nMortalidade: 2.000%", App.message());
	}

	@Test
	public void consultaOfALotWithoutFeedPurchasesTakesThemAsZero() {
		App.sql("UPDATE Lote SET QuantidadeMortos='0'");
		App.sql("INSERT INTO Peso_Estoque (Codigo, Lote, Data, Peso, Estoque, DataSistema) VALUES ('000123', '00012345', '10/02/24', '63', '2200', '20240210')");
		digitacaoestoquepeso p = App.open(m, "Peso Médio/Estoque Ração", digitacaoestoquepeso.class);
		App.ok();
		App.action(p, main._id_action_consulta);
		// With no purchases, (0-2200)/100 heads is -22 per head, or -0.55 per day over 40 days.
		// With no dead, mortality shows 0 without the percent format.
		assertEquals("GPD: 1\nCAF: -0.55\nCons.Total(kg/cb): -22\nCons.Méd.Diario: -0.55\nMortalidade: 0", App.message());
	}

	@Test
	public void consultaOfARecordOnTheLotStartDateShowsTheDailyFiguresAsZero() {
		App.sql("INSERT INTO Peso_Estoque (Codigo, Lote, Data, Peso, Estoque, DataSistema) VALUES ('000123', '00012345', '01/01/24', '63', '2200', '20240101')");
		App.sql("INSERT INTO Compra_Racao (Codigo, Lote, Quantidade, DataSistema) VALUES ('000123', '00012345', '12000', '20240101')");
		digitacaoestoquepeso p = App.open(m, "Peso Médio/Estoque Ração", digitacaoestoquepeso.class);
		App.ok();
		App.action(p, main._id_action_consulta);
		// Zero days since lodging gives 0 for GPD and for daily consumption. Total (12000-2200)/98
		// = 100 and CAF 100/40 kg gained = 2.5 are still worked out.
		assertEquals("GPD: 0\nCAF: 2.5\nCons.Total(kg/cb): 100\nCons.Méd.Diario: 0\nMortalidade: 2.000%", App.message());
	}
}
