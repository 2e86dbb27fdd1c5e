/*
 * Tests the medication entry screen of the anamnesis, driving it through App as the user would.
 * setUp seeds one farm, its lot, two anamneses (sequences 41 and 77), two labs and two
 * medications. It then picks the farm and lot, and answers the list shown while the screen opens
 * with item 1, sequence 77. One test saves a new row and then edits it; the other checks the date
 * messages in the order the screen gives them.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnamneseMedicamentosTest {
	main m;
	digitacaoanamnesemedicamentos s;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome, Tipo) VALUES ('000123', 'Granja Boa Vista', '001')");
		App.sql("INSERT INTO Lote (Codigo, Numero) VALUES ('000123', '00012345')");
		App.sql("INSERT INTO Anamnese (Codigo, Lote, SequenciaSynotra) VALUES ('000123', '00012345', '41'), ('000123', '00012345', '77')");
		App.sql("INSERT INTO Laboratorio (Codigo, Descricao) VALUES ('001', 'Lab Sul'), ('002', 'Lab Norte')");
		App.sql("INSERT INTO Medicamentos (Codigo, Descricao, Laboratorio, Metodo) VALUES ('000020', '3-Antibiotico', '001', 'Racao'), ('000010', 'Vacina', '002', 'Injetavel')");
		App.choose(m, 0, 0);
		// Posted before the open below, so it answers the anamnesis list that opening the screen
		// shows.
		App.pick(1);
		s = App.open(m, "Medicamentos Boletim Sanitario", digitacaoanamnesemedicamentos.class);
		assertEquals("77", main._vsequenciaanamnese);
	}

	@Test
	public void newRowOfTheAnamneseThenEditReplacesIt() {
		App.action(s, main._id_action_novo);
		assertEquals("000020-3-Antibiotico", s._vlistmedicamento.getSelectedItem());
		// The lab shown follows the selected medication's Laboratorio code, 001 for this one.
		assertEquals("Lab Sul", s._veditlaboratorio.getText());
		s._vlistmedicamento.getObject().setSelection(1);
		assertEquals("Injetavel", s._veditmetodo.getText());
		// Months here run from 1 to 12, and the screen stores the date as dd/MM/yy, so this
		// becomes 05/03/24.
		App.pickDate(2024, 3, 5);
		App.click(s._vbtcalendariod.getObject());
		s._veditquant.getObject().setText("5");
		App.action(s, main._id_action_salva);
		// The row keeps the anamnesis sequence 77 and the farm and lot chosen on main.
		assertEquals("000010|5|77|000123|00012345", App.query("SELECT Codigo||'|'||Quantidade||'|'||SequenciaSynotra||'|'||Parceiro||'|'||Lote FROM Medicacao WHERE Data='05/03/24'"));
		String first = App.query("SELECT Sequencia FROM Medicacao");

		// A long click on the row that shows Vacina loads it back into the form.
		App.view(s, "Vacina").performLongClick();
		App.idle();
		assertEquals("Lab Norte", s._veditlaboratorio.getText());
		s._veditquant.getObject().setText("6");
		App.action(s, main._id_action_salva);
		assertEquals("6|1", App.query("SELECT Quantidade||'|'||COUNT(*) FROM Medicacao"));
		// There is still one row, now with quantity 6, under a new Sequencia: the old row is
		// replaced, not updated.
		assertNotEquals(first, App.query("SELECT Sequencia FROM Medicacao"));
	}

	@Test
	public void dateChecks() {
		App.action(s, main._id_action_novo);
		s._veditquant.getObject().setText("2");
		// The first save shows a message box, and this OK closes it.
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Selecione a Data Inicio", App.message());
		App.pickDate(2024, 1, 1);
		App.click(s._vbtcalendarioi.getObject());
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Selecione a Data Fim", App.message());
		// An end date of 31/12/2023 falls before the start date of 01/01/2024.
		App.pickDate(2023, 12, 31);
		App.click(s._vbtcalendariof.getObject());
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Data Inicial maior que a final", App.message());
		App.pickDate(2024, 1, 1);
		App.click(s._vbtcalendariof.getObject());
		// Equal start and end dates pass, and no message box needs closing.
		App.action(s, main._id_action_salva);
		assertEquals("01/01/24|01/01/24", App.query("SELECT DataInicio||'|'||DataFim FROM Medicacao"));
	}
}
