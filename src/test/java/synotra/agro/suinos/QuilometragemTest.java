/*
 * Tests the mileage log. Each new trip chains from the latest one: its start KM is the previous
 * end KM, its origin is the previous destination, and its date is the previous date. km fills in
 * the distances and moves focus so the screen recomputes asphalt and total. The save checks run
 * date, end below start, a 1000 km ceiling, asphalt over total, origin, then destination. Deleting
 * a sent trip only flags it, and the consulta action opens a summary of the totals.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuilometragemTest {
	main m;
	/**
	 * Each test opens the screen before calling km, which writes to this field.
	 */
	digitacaoquilometragem s;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome, Tipo) VALUES ('000123', 'Granja Boa Vista', '001')");
	}

	/**
	 * Moving focus from the start field to the asphalt field makes the screen recompute, and
	 * App.idle lets that work run. For example, 1000→1150 with 30 on dirt gives a total of 150 and
	 * asphalt of 150−30 = 120.
	 */
	private void km(String inicio, String fim, String terra) {
		s._veditkminicio.getObject().setText(inicio);
		s._veditkmfim.getObject().setText(fim);
		s._veditkmterra.getObject().setText(terra);
		s._veditkminicio.getObject().requestFocus();
		s._veditkmasfalto.getObject().requestFocus();
		App.idle();
	}

	/** The KM Inicio of each grid row that the screen holds. */
	private static void gridKmInicio(View view, ArrayList<String> km) {
		// Grid cells carry a main._rowcol tag, and column 1 holds KM Inicio; cells are collected
		// in view-tree order.
		if (view.getTag() instanceof main._rowcol && ((main._rowcol) view.getTag()).Col == 1)
			km.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				gridKmInicio(((ViewGroup) view).getChildAt(i), km);
		}
	}

	@Test
	public void tripsChainAndTheSummaryAddsThem() {
		// A sent trip that ends at 1000 km at R on 04/03/24 is the one the new record chains from.
		App.sql("INSERT INTO Quilometragem (Data, Origem, Destino, KMInicio, KMFim, KMAsfalto, DataSistema, FlagEnviado) VALUES ('04/03/24', 'E', 'R', 900, 1000, 80, '20240304', 'E')");
		s = App.open(m, "Quilometragem", digitacaoquilometragem.class);
		App.action(s, main._id_action_novo);
		// The new record inherits start 1000, origin R shown as "Residencia", and the date
		// 04/03/24.
		assertEquals("1000|R|Residencia|04/03/24", s._veditkminicio.getText() + "|" + s._veditorigem.getText() + "|" + s._veditdescorigem.getText() + "|" + s._veditdata.getText());
		App.pickDate(2024, 3, 5);
		App.click(s._vbtcalendario.getObject());
		km("1000", "1150", "30");
		assertEquals("120", s._veditkmasfalto.getText());
		assertEquals("150", s._veditkmtotal.getText());
		// Both picks answer the choices that the origin button opens, and they end on the first
		// partner, 000123.
		App.pick(0);
		App.pick(0);
		App.click(s._vbtorigem.getObject());
		assertEquals("000123", s._veditorigem.getText());
		assertEquals("Granja Boa Vista", s._veditdescorigem.getText());
		// Choice 3 with typed text makes the destination T and stores the text in DestinoTerc.
		App.pick(3);
		App.type("Posto Rodovia");
		App.click(s._vbtdestino.getObject());
		App.action(s, main._id_action_salva);
		assertEquals("05/03/24|1000|1150|120|000123|T|Posto Rodovia|20240305", App.query(
				"SELECT Data||'|'||KMInicio||'|'||KMFim||'|'||KMAsfalto||'|'||Origem||'|'||Destino||'|'||DestinoTerc||'|'||DataSistema FROM Quilometragem WHERE FlagEnviado=''"));
		App.action(s, main._id_action_novo);
		// The next record chains from the trip just saved: it starts at 1150 and at T, "Posto
		// Rodovia".
		assertEquals("1150|T|Posto Rodovia", s._veditkminicio.getText() + "|" + s._veditorigem.getText() + "|" + s._veditdescorigem.getText());
		App.action(s, main._id_action_cancela);

		// Clicking "900" selects the sent trip, which the delete then flags with E rather than
		// removing it.
		App.click(App.view(s, "900"));
		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(s, main._id_action_exclui);
		assertEquals("E", App.query("SELECT FlagExcluido FROM Quilometragem WHERE KMInicio=900"));
		ArrayList<String> km = new ArrayList<String>();
		gridKmInicio(s.getWindow().getDecorView(), km);
		// The grid lists exactly the rows not flagged as excluded, in the same order as the query.
		assertEquals(App.query("SELECT group_concat(KMInicio) FROM Quilometragem WHERE FlagExcluido<>'E'"), String.join(",", km));
		App.action(s, main._id_action_consulta);
		digitacaoquilometragemsomatorio t = App.started(s, digitacaoquilometragemsomatorio.class);
		// The totals, 150 and 120, match the new trip alone.
		App.view(t, "KM Total: 150");
		App.view(t, "KM Asfalto: 120");
	}

	@Test
	public void kmChecks() {
		s = App.open(m, "Quilometragem", digitacaoquilometragem.class);
		App.action(s, main._id_action_novo);
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Data Invalida", App.message());
		App.pickDate(2024, 3, 5);
		App.click(s._vbtcalendario.getObject());
		App.ok();
		// With 1200→1100 the total would be negative: the screen warns at the focus change and
		// leaves asphalt empty.
		km("1200", "1100", "0");
		assertEquals("KM não pode ser negativa", App.message());
		assertEquals("", s._veditkmasfalto.getText());
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("KM Inicial maior que a final", App.message());
		// 2001−1000 = 1001 km exceeds the ceiling, while 2000−1000 = 1000 passes, so only totals
		// above 1000 are refused.
		km("1000", "2001", "0");
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Km maior que 1000 Km, verifique !", App.message());
		km("1000", "2000", "0");
		// Asphalt 1001 exceeds the 1000 total and is refused; asphalt equal to the total passes.
		s._veditkmasfalto.getObject().setText("1001");
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Km aslfato maior que o total!", App.message());
		s._veditkmasfalto.getObject().setText("1000");
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Selecione a origem", App.message());
		// Choice 2 satisfies the origin check, so the save now stops at the destination.
		App.pick(2);
		App.click(s._vbtorigem.getObject());
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Selecione o Destino", App.message());
		// No failing save stored anything.
		assertEquals("0", App.query("SELECT COUNT(*) FROM Quilometragem"));
	}
}
