/*
 * Walks the contacts screen through new, edit and delete, each acting on the name last tapped in
 * the grid. Nome is checked before Email. After the first save, main._numberofrows reads 2: the
 * seeded Ana plus Bruno.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContatosTest {
	@Test
	public void contatosNewEditDelete() throws Exception {
		main m = App.start();
		App.sql("INSERT INTO Contatos (Nome, Email) VALUES ('Ana', 'ana@granja.br')");
		correiocontatos p = App.open(m, "Correio - Contatos", correiocontatos.class);
		App.action(p, main._id_action_novo);
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Digite o Nome", App.message());
		p._veditnome.getObject().setText("Bruno");
		App.ok();
		App.action(p, main._id_action_salva);
		assertEquals("Digite o Email", App.message());
		p._veditemail.getObject().setText("bruno@granja.br");
		App.action(p, main._id_action_salva);
		assertEquals(2, main._numberofrows);

		// the row to change is the one picked in the list, read back from the grid
		App.click(App.view(p, "Bruno"));
		App.action(p, main._id_action_altera);
		assertEquals("bruno@granja.br", p._veditemail.getText());
		p._veditemail.getObject().setText("bruno@coop.br");
		App.action(p, main._id_action_salva);
		// The edit changed Bruno's row in place rather than adding a third one.
		assertEquals("Ana ana@granja.br,Bruno bruno@coop.br", App.query("SELECT group_concat(Nome||' '||Email) FROM Contatos"));

		App.click(App.view(p, "Ana"));
		App.press(AlertDialog.BUTTON_POSITIVE);
		// Ana is the row removed because she was tapped last.
		App.action(p, main._id_action_exclui);
		assertEquals("Bruno", App.query("SELECT group_concat(Nome) FROM Contatos"));
	}
}
