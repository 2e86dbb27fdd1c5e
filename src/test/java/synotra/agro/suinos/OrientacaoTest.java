/*
 * Tests the improvement-orientation screen. Its group and question lists hold only entries whose
 * TipoFornecedor matches the chosen partner's type, and changing the group reloads the questions.
 * Saves check the date, the conclusion date, then the orientation text. The text is stored in
 * upper case, and DataSistema is the conclusion date as yyyyMMdd. A sent row refuses deletion,
 * while an unsent one is removed.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrientacaoTest {
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome, Tipo) VALUES ('000123', 'Granja Boa Vista', '001')");
		// Group 009 and the last question belong to supplier type 002, so they are excluded for
		// this type-001 partner.
		App.sql("INSERT INTO CheckList_Grupo (Codigo, Descricao, TipoFornecedor) VALUES ('001', 'Instalacoes', '001'), ('002', 'Sanidade', '001'), ('009', 'Silos', '002')");
		App.sql("INSERT INTO CheckList_Perguntas (Grupo, Codigo, TipoFornecedor, Pergunta) VALUES ('001', '001', '001', 'Cortinas'), ('001', '002', '001', 'Comedouros'), "
				+ "('002', '001', '001', 'Vacinas em dia'), ('002', '001', '002', 'Outro tipo')");
		App.pick(0);
		App.click(App.view(m, "Integrado"));
	}

	@Test
	public void newOrientationWithGroupAndQuestionThenEdited() {
		digitacaoorientacao s = App.open(m, "Orientação Melhoria", digitacaoorientacao.class);
		App.action(s, main._id_action_novo);
		App.reach(s._vlistpergunta.getObject());
		// Two groups are shown (001 and 002), and group 001 starts with its two questions.
		assertEquals(2, s._vlistgrupo.getSize());
		assertEquals(2, s._vlistpergunta.getSize());
		s._vlistgrupo.getObject().setSelection(1);
		// Group 002 then offers only question 001; its twin of type 002 is filtered out.
		assertEquals(1, s._vlistpergunta.getSize());
		assertEquals("001-Vacinas em dia", s._vlistpergunta.getSelectedItem());
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Selecione a Data", App.message());
		App.pickDate(2024, 3, 5);
		App.click(s._vbtcalendario.getObject());
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Selecione a Data de Conclusao", App.message());
		App.pickDate(2024, 4, 30);
		App.click(s._vbtcalendarioc.getObject());
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Digita a Orientação", App.message());
		s._veditorientacao.getObject().setText("Vacinar leitoes");
		// Index 1 of the type list is "2-Empresa", stored as Responsabilidade 2.
		s._vlisttipo.getObject().setSelection(1);
		App.action(s, main._id_action_salva);
		// "Vacinar leitoes" is stored as "VACINAR LEITOES". The conclusion date 30/04/24 becomes
		// DataSistema 20240430, and FlagEnviado is left empty.
		assertEquals("000123|002|001|2|VACINAR LEITOES|20240430|", App.query(
				"SELECT Codigo||'|'||Grupo||'|'||Pergunta||'|'||Responsabilidade||'|'||Orientacao||'|'||DataSistema||'|'||FlagEnviado FROM Orientacao_Melhoria WHERE Data='05/03/24' AND DataConclusao='30/04/24'"));

		App.view(s, "VACINAR LEITOES").performLongClick();
		App.idle();
		assertEquals("002-Sanidade", s._vlistgrupo.getSelectedItem());
		assertEquals("2-Empresa", s._vlisttipo.getSelectedItem());
		App.pickDate(2024, 5, 2);
		App.click(s._vbtcalendariov.getObject());
		App.action(s, main._id_action_salva);
		// The verification date set during the edit is saved, and COUNT(*) stays 1 because the
		// edit replaces the row.
		assertEquals("02/05/24|1", App.query("SELECT DataVerificacao||'|'||COUNT(*) FROM Orientacao_Melhoria"));
	}

	@Test
	public void aSentRowRefusesDeletionAnUnsentOneIsDeleted() {
		App.sql("INSERT INTO Orientacao_Melhoria (Codigo, Grupo, Pergunta, Data, Orientacao, DataSistema, FlagEnviado) VALUES ('000123', '001', '001', '01/02/24', 'LIMPAR', '20240201', 'E'), "
				+ "('000123', '001', '002', '01/02/24', 'TROCAR', '20240301', '')");
		digitacaoorientacao s = App.open(m, "Orientação Melhoria", digitacaoorientacao.class);
		App.ok();
		// With no row tapped, exclui acts on LIMPAR, the sent row, and refuses; both rows remain.
		App.action(s, main._id_action_exclui);
		assertEquals("Registro ja enviado, impossivel excluir", App.message());
		assertEquals("2", App.query("SELECT COUNT(*) FROM Orientacao_Melhoria"));
		App.click(App.view(s, "TROCAR"));
		App.press(AlertDialog.BUTTON_POSITIVE);
		App.action(s, main._id_action_exclui);
		assertEquals("LIMPAR", App.query("SELECT group_concat(Orientacao) FROM Orientacao_Melhoria"));
		// After TROCAR is deleted, only the sent row is listed.
		assertEquals(1, main._numberofrows);
	}
}
