/*
 * Tests the breeder-replacement screen. setUp seeds a partner and selects it through "Integrado".
 * The save checks run date, quantity, then breed, so an empty Raca table blocks saving. A long
 * press loads the pressed row even when it is already sent, and saving replaces that row. A
 * confirmed delete removes an unsent row.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReposicaoTest {
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome) VALUES ('000123', 'Granja Boa Vista')");
		App.pick(0);
		App.click(App.view(m, "Integrado"));
	}

	@Test
	public void reprodutoresNewEditDelete() {
		App.sql("INSERT INTO Raca (Codigo, Descricao) VALUES ('01', 'Landrace'), ('02', 'Large White')");
		digitacaoreposicaoreprodutores p = App.open(m, "Reposição Reprodutores", digitacaoreposicaoreprodutores.class);
		App.action(p, main._id_action_novo);
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Selecione a Data", App.message());
		App.pickDate(2024, 3, 5);
		App.click(p._vbtcalendario.getObject());
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Quantidade Invalida", App.message());
		p._veditquant.getObject().setText("12");
		// Index 1 selects F in the sex list and 02, Large White, in the breed list, as stored
		// below.
		p._vlistsexo.getObject().setSelection(1);
		p._vlistraca.getObject().setSelection(1);
		App.action(p, main._id_action_salva);
		assertEquals("05/03/24|12|F|02", App.query("SELECT Data||'|'||Quantidade||'|'||Sexo||'|'||Raca FROM Reprodutores WHERE Codigo='000123' AND FlagEnviado=''"));

		// The long press on the quantity "12" restores both lists, and the edit that switches to
		// breed 01 replaces the row.
		App.view(p, "12").performLongClick();
		App.idle();
		assertEquals("F-Femea 02-Large White", p._vlistsexo.getSelectedItem() + " " + p._vlistraca.getSelectedItem());
		p._vlistraca.getObject().setSelection(0);
		App.action(p, main._id_action_salva);
		assertEquals("01|1", App.query("SELECT Raca||'|'||COUNT(*) FROM Reprodutores"));

		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(p, main._id_action_exclui);
		assertEquals("0", App.query("SELECT COUNT(*) FROM Reprodutores"));
	}

	@Test
	public void aLongPressOpensThePressedRowEvenWhenSent() {
		App.sql("INSERT INTO Raca (Codigo, Descricao) VALUES ('01', 'Landrace')");
		// One unsent row with quantity 5 and one sent row with quantity 7 are seeded.
		App.sql("INSERT INTO Reprodutores (Codigo, Data, Quantidade, Sexo, Raca) VALUES ('000123', '01/02/24', '5', 'M', '01')");
		App.sql("INSERT INTO Reprodutores (Codigo, Data, Quantidade, Sexo, Raca, FlagEnviado) VALUES ('000123', '02/02/24', '7', 'F', '01', 'E')");
		digitacaoreposicaoreprodutores p = App.open(m, "Reposição Reprodutores", digitacaoreposicaoreprodutores.class);
		// The long press on "7" opens the sent row: the form shows its date, 02/02/24.
		App.view(p, "7").performLongClick();
		App.idle();
		assertEquals("02/02/24", p._veditdata.getText());
		p._veditquant.getObject().setText("8");
		App.action(p, main._id_action_salva);
		// Saving replaced the sent row's 7 with 8, so the quantities read "5,8".
		assertEquals("5,8", App.query("SELECT group_concat(Quantidade) FROM Reprodutores"));
	}

	@Test
	public void aReposicaoNeedsARacaFromTheList() {
		// No Raca rows exist here, so the breed list is empty and the save stops at the breed
		// check.
		digitacaoreposicaoreprodutores p = App.open(m, "Reposição Reprodutores", digitacaoreposicaoreprodutores.class);
		App.action(p, main._id_action_novo);
		App.pickDate(2024, 3, 5);
		App.click(p._vbtcalendario.getObject());
		p._veditquant.getObject().setText("12");
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Selecione a Raça", App.message());
	}
}
