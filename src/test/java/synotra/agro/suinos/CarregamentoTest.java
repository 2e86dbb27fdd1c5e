/*
 * Drives the Carregamento screen through new, edit and delete for a seeded farm and lot, checking
 * each validation message in turn and the stored row after every save. setUp seeds Parceiros and
 * Lote and picks the farm on m before any screen opens. The test also seeds an older row of 90, so
 * the list holds two entries and the edit and the delete can be told apart.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarregamentoTest {
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome) VALUES ('000123', 'Granja Boa Vista')");
		App.sql("INSERT INTO Lote (Codigo, Numero) VALUES ('000123', '00012345')");
		App.choose(m, 0, 0);
	}

	@Test
	public void carregamentoNewEditDelete() {
		App.sql("INSERT INTO Carregamento (Codigo, Data, Quantidade, Tipo, DataSistema) VALUES ('000123', '01/02/24', '90', '0', '20240201')");
		digitacaocarregamento p = App.open(m, "Carregamento", digitacaocarregamento.class);
		App.action(p, main._id_action_novo);
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Quantidade Invalida", App.message());
		p._veditquant.getObject().setText("150");
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Selecione a Data", App.message());
		// The month is given as 3 and comes back as 05/03/24 and DataSistema 20240305. The Lote
		// column is filled from the farm's lot, not from the form.
		App.pickDate(2024, 3, 5);
		App.click(p._vbtcalendario.getObject());
		p._vlisttipo.getObject().setSelection(1);
		App.action(p, main._id_action_salva);
		assertEquals("00012345|1|20240305", App.query("SELECT Lote||'|'||Tipo||'|'||DataSistema FROM Carregamento WHERE Codigo='000123' AND Data='05/03/24' AND Quantidade='150' AND FlagEnviado=''"));

		// the list is newest first, and the form takes the spinner index from Tipo
		App.action(p, main._id_action_altera);
		assertEquals("150 1-Final", p._veditquant.getText() + " " + p._vlisttipo.getSelectedItem());
		p._vlisttipo.getObject().setSelection(0);
		App.action(p, main._id_action_salva);
		assertEquals("0,0", App.query("SELECT group_concat(Tipo) FROM Carregamento"));

		// The positive button is set up before exclui. The 90 left over shows that the deleted row
		// is the edited 150 one.
		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(p, main._id_action_exclui);
		assertEquals("90", App.query("SELECT group_concat(Quantidade) FROM Carregamento"));
	}
}
