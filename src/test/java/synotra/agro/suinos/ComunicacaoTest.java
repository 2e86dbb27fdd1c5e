package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * "Conexão de dados" against a local FTP server (Apache FtpServer on 127.0.0.1:21, the Config
 * row's user and password), opened from main as the user does.
 */
@RunWith(RobolectricTestRunner.class)
public class ComunicacaoTest {
	/**
	 * Gives each test a fresh server home, so env and rec start empty.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	FtpServer server;
	File env, rec;
	/** Bytes the server adds to an uploaded file before it answers its SIZE (a damaged transfer). */
	volatile int damage;
	main m;

	@Before
	public void setUp() throws Exception {
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome, Tipo, ID) VALUES ('000123', 'Granja Boa Vista', '001', 'P')");
		App.sql("INSERT INTO Lote (Codigo, Numero) VALUES ('000123', '00012345')");
		File home = folder.getRoot();
		env = new File(home, "palmtest/env");
		rec = new File(home, "palmtest/rec");
		env.mkdirs();
		rec.mkdirs();
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(21);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("suinos");
		user.setPassword("suinos");
		// The home is the temporary folder root, so the screen's uploads land in env and its
		// downloads are read from rec.
		user.setHomeDirectory(home.getAbsolutePath());
		user.setAuthorities(Arrays.asList(new WritePermission()));
		factory.getUserManager().save(user);
		factory.setFtplets(new HashMap<>());
		// Before the client asks for the SIZE of a .tmp file, this appends damage zero bytes to
		// the first file in env, so the remote size no longer matches. damage is volatile because
		// this runs on a server thread while the test sets it on its own thread.
		factory.getFtplets().put("damage", new DefaultFtplet() {
			@Override
			public FtpletResult beforeCommand(FtpSession session, FtpRequest request) throws java.io.IOException {
				if (damage > 0 && request.getCommand().equals("SIZE") && request.getArgument().endsWith(".tmp"))
					Files.write(env.listFiles()[0].toPath(), new byte[damage], StandardOpenOption.APPEND);
				return FtpletResult.DEFAULT;
			}
		});
		server = factory.createServer();
		server.start();
		TelephonyManager phone = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
		// These two values come back in the 099 record as device id, a dash, then the SIM serial.
		shadowOf(phone).setDeviceId("358240051111110");
		shadowOf(phone).setSimSerialNumber("89550311000000000001");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Writes the global wifi_on setting. A test that leaves it unset and sets no data state has no
	 * connection.
	 */
	static void wifi(String on) {
		Settings.Global.putString(context().getContentResolver(), "wifi_on", on);
	}

	/** Opens "Conexão de dados" from main, picks the mode and presses Conectar. */
	utilscomunicacao connect(String mode) {
		utilscomunicacao s = App.open(m, "Conexão de dados", utilscomunicacao.class);
		App.click(App.view(s, mode));
		App.click(App.view(s, "Conectar"));
		return s;
	}

	/** Runs the messages that the FTP work posts from its thread until the screen closes. */
	static void waitFinish(utilscomunicacao s) throws InterruptedException {
		// The cap is 30 seconds. App.idle runs what the FTP work has posted, and the final assert
		// fails the test on a timeout.
		long end = System.currentTimeMillis() + 30000;
		while (!s.isFinishing() && System.currentTimeMillis() < end) {
			App.idle();
			Thread.sleep(20);
		}
		assertTrue(s.isFinishing());
	}

	/** Answers OK to the next message box once it shows, also when an event from another thread opens it. */
	static void okWhenShown() {
		// Remembers the dialog showing now, so that only a newer one is clicked.
		final Dialog before = ShadowDialog.getLatestDialog();
		final boolean[] done = {false};
		final Handler main = new Handler(Looper.getMainLooper());
		// The thread only schedules checks on the main looper, where dialogs are touched, and they
		// run when the test idles it. It tries up to 1500 times with 20 ms between, about 30 s,
		// and done stops further clicks after the first press.
		Thread t = new Thread(() -> {
			for (int i = 0; i < 1500 && !done[0]; i++) {
				main.post(() -> {
					Dialog d = ShadowDialog.getLatestDialog();
					if (!done[0] && d != before && d != null && d.isShowing()) {
						done[0] = true;
						((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
					}
				});
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// It is a daemon so that a thread still polling does not keep the test JVM alive.
		t.setDaemon(true);
		t.start();
	}

	List<String> uploaded(String extension) throws Exception {
		File[] files = env.listFiles();
		assertEquals(1, files.length);
		// Expects exactly one uploaded file, named 000000001 followed by ten digits and the
		// extension. The backslash makes the extension's dot literal in the regex.
		assertTrue(files[0].getName(), files[0].getName().matches("000000001\\d{10}\\" + extension));
		return Files.readAllLines(files[0].toPath(), StandardCharsets.UTF_8);
	}

	static String spaces(int n) {
		return " ".repeat(n);
	}

	@Test
	public void sendUploadsTheTypedRowsAndMarksThemSent() throws Exception {
		App.sql("INSERT INTO Plantel (Codigo, Data, Machos, Femeas, Maras) VALUES ('000123', '05/03/24', '10', '12', '3')");
		App.sql("INSERT INTO Plantel (Codigo, Data, Machos, FlagEnviado, FlagExcluido) VALUES ('000123', '01/02/24', '5', 'E', 'E')");
		App.sql("INSERT INTO SIGEN_Mortalidade (Codigo, Data, Quantidade) VALUES ('000123', '05/03/24', '2')");
		App.sql("UPDATE Parceiros SET DataCheckList='10/01/24'");
		wifi("1");
		utilscomunicacao s = connect("Enviar dados");
		waitFinish(s);
		// The upload holds a header, one 006 record per Plantel row, a 099 record with device and
		// SIM, and a 999 record counting the lines before it, here 4. The new row goes out with
		// flag 1: 000123, 00010 males, 00012 females, 00003, 20240305. The sent and excluded row
		// goes out with flag 3 and is then deleted, leaving one row marked E.
		assertEquals(Arrays.asList("0000000000010000", "0061000123000100001200003" + "20240305", "0063000123000050000000000" + "20240201",
				"099100358240051111110-89550311000000000001", "999000004"), uploaded(".MPS"));
		assertEquals("Processo Finalizado", ShadowToast.getTextOfLatestToast());
		assertEquals("E", App.query("SELECT FlagEnviado FROM Plantel"));
		assertEquals("1", App.query("SELECT COUNT(*) FROM Plantel"));
		// the SIGEN queue is not in the export, and a farm without a new check list keeps its date
		assertEquals("", App.query("SELECT FlagEnviado FROM SIGEN_Mortalidade"));
		assertEquals("10/01/24", App.query("SELECT DataCheckList FROM Parceiros"));
	}

	@Test
	public void receiveDownloadsThenSendsThenReplacesTheTables() throws Exception {
		// Connects through the telephony data state instead of wifi.
		shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setDataState(TelephonyManager.DATA_CONNECTED);
		// Lines are pipe separated with the type first: 001 farm, 002 Config, 008 lot with an
		// empty first field before code and number, and 018 Plantel.
		Files.write(new File(rec, "000000001.palm").toPath(), Arrays.asList("001|000777|Granja Nova|002|P", "002|000000002|Tecnico Novo",
				"008||000777|00077701|10/01/24", "018|000777|15/01/24|20|30|4"), StandardCharsets.UTF_8);
		App.sql("INSERT INTO Plantel (Codigo, Data, Machos, Femeas, Maras) VALUES ('000123', '05/03/24', '10', '12', '3')");
		utilscomunicacao s = connect("Receber/Enviar dados");
		waitFinish(s);
		assertEquals("0061000123000100001200003" + "20240305", uploaded(".MPS").get(1));
		assertEquals("000777-Granja Nova", App.query("SELECT group_concat(Codigo||'-'||Nome) FROM Parceiros"));
		assertEquals("000777-00077701-10/01/24", App.query("SELECT group_concat(Codigo||'-'||Numero||'-'||DataAlojamento) FROM Lote"));
		assertEquals("000000002-Tecnico Novo", App.query("SELECT Codigo||'-'||Nome FROM Config"));
		assertEquals("000777-15/01/24-20-30-4-E", App.query("SELECT group_concat(Codigo||'-'||Data||'-'||Machos||'-'||Femeas||'-'||Maras||'-'||FlagEnviado) FROM Plantel"));
		assertEquals("Processo Finalizado", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exportWritesFixedWidthRecordsForTheRightFarm() throws Exception {
		App.sql("INSERT INTO Parceiros (Codigo, Nome, Tipo, ID) VALUES ('000456', 'Sitio Novo', '002', 'T')");
		App.sql("UPDATE Parceiros SET DataCheckListDigitado='10/03/24', ObsCheckListDigitado='Cerca quebrada' WHERE Codigo='000123'");
		App.sql("INSERT INTO Mortalidade (Codigo, Lote, Data, Quantidade, Peso, Mossa, Causa, Sexo) VALUES ('000123', '123', '05/03/24', '2', '1.5', 'M12', '7', 'M')");
		App.sql("INSERT INTO Mortalidade (Codigo, Lote, Data, Quantidade, Peso, Mossa, Causa, Sexo) VALUES ('000456', '', '06/03/24', '3', '', 'ABC', '12', 'F')");
		App.sql("INSERT INTO Orientacao_Melhoria (Codigo, Grupo, Pergunta, Data, DataConclusao, DataVerificacao, Responsabilidade, Orientacao)"
				+ " VALUES ('000123', '1', '2', '07/03/24', '20/03/24', '', '1', 'Limpar bebedouros')");
		wifi("1");
		App.open(m, "Conexão de dados", utilscomunicacao.class);
		// Calls _exporta directly and then reads export.txt from external storage.
		utilscomunicacao._exporta();
		List<String> lines = Files.readAllLines(new File(Environment.getExternalStorageDirectory(), "export.txt").toPath());
		// In the 001 record, lot 123 is right-aligned in 8 columns, quantity 2 is 00002, peso 1.5
		// is 000001.5, the mossa is padded to 7 and causa 7 is 007. The 000456 row goes out as a
		// 007 record in another layout. The 010 and 011 texts are padded to 250 columns (14+236,
		// 17+233), grupo and pergunta become 001002, and an empty DataVerificacao is 8 spaces.
		// 999000006 counts the six lines before it.
		assertEquals(Arrays.asList("0000000000010000",
				"0011000123     12320240305" + "00002000001.5M12    007M",
				"0071000456" + "20240306" + "00000000ABC    012",
				"010000123001" + "20240310" + "Cerca quebrada" + spaces(236),
				"011000123001" + "20240307" + "001002" + "Limpar bebedouros" + spaces(233) + "1" + "20240320" + spaces(8),
				"099100358240051111110-89550311000000000001", "999000006"), lines);
	}

	@Test
	public void importPutsEachFieldInItsColumnAndBlanksTheMissingOnes() throws Exception {
		Object[][] types = {{"01", "Parceiros", "CodigoUEP", 10}, {"02", "Config", "Nome", 2}, {"03", "Racao", "Preco", 3},
				{"04", "Financeiro", "Data", 6}, {"05", "Lotes_Abatidos", "GPDFilial", 19}, {"06", "Carcacas", "Data", 5},
				{"07", "Raca", "Descricao", 2}, {"08", "Lote", "QuantidadeMortos", 13}, {"09", "CheckList_Grupo", "TipoFornecedor", 4},
				{"10", "CheckList_Perguntas", "PontosMuitoBom", 16}, {"11", "Compra_Racao", "Data", 7}, {"12", "Venda_Leitao", "PesoTotal", 5},
				{"13", "Quilometragem", "DataSistema", 12}, {"14", "Mortalidade", "Sexo", 11}, {"15", "CheckList_Dados", "Data", 3},
				{"16", "Programa_Carregamento", "DataSistema", 8}, {"17", "Reprodutores", "Raca", 5}, {"18", "Plantel", "Maras", 5},
				{"20", "Causa", "Descricao", 2}, {"23", "Laboratorio", "Descricao", 2}, {"24", "Medicamentos", "Metodo", 6},
				{"25", "Origem", "Origem", 3}, {"26", "Anamnese", "SequenciaSynotra", 24}, {"27", "Medicacao", "SequenciaSynotra", 10},
				{"29", "Licenca", "Cadastro", 14}, {"30", "Agua", "Utilizacao", 8}, {"32", "Vacinacoes", "Chave", 21},
				{"33", "Orientacao_Melhoria", "Orientacao", 6}, {"50", "Correio", "Destinatario", 2}, {"53", "CheckList_Classificacao", "PontosFim", 4},
				{"54", "Lote_Agua", "Lote", 2}, {"97", "Config", "DiasTolerancia", 2}};
		StringBuilder file = new StringBuilder();
		// Each line is 0 plus the type code, then n fields c1..cn. So the last field of type 01 is
		// c10 and must land in CodigoUEP, and the assertion message names the table and column
		// that missed.
		for (Object[] t : types) {
			file.append("0").append(t[0]);
			for (int i = 1; i <= (Integer) t[3]; i++)
				file.append("|c").append(i);
			file.append("\n");
		}
		Files.write(new File(Environment.getExternalStorageDirectory(), "import.txt").toPath(), file.toString().getBytes(StandardCharsets.UTF_8));
		wifi("1");
		App.open(m, "Conexão de dados", utilscomunicacao.class);
		utilscomunicacao._importa();
		for (Object[] t : types)
			assertEquals(t[1] + "." + t[2], "c" + t[3], App.query("SELECT " + t[2] + " FROM " + t[1]));
		// Lote takes its code and number from fields 2 and 3. Correio gets only 2 fields here, so
		// Assunto and Mensagem come out empty.
		assertEquals("c2-c3", App.query("SELECT Codigo||'-'||Numero FROM Lote"));
		assertEquals("c2--", App.query("SELECT Remetente||'-'||Assunto||'-'||Mensagem FROM Correio"));
	}

	@Test
	public void aDamagedUploadOrAMissingFileIsReportedAndNothingIsMarkedSent() throws Exception {
		App.sql("INSERT INTO Plantel (Codigo, Data, Machos, Femeas, Maras) VALUES ('000123', '05/03/24', '10', '12', '3')");
		// One extra byte on the server makes the size check fail. For an export.txt of L bytes,
		// the message reads [L+4=>L+1].
		damage = 1;
		wifi("1");
		okWhenShown();
		waitFinish(connect("Enviar dados"));
		long local = new File(Environment.getExternalStorageDirectory(), "export.txt").length();
		assertEquals("Tamanho do arquivo local diferente do remoto [" + (local + 4) + "=>" + (local + 1) + "]", App.message());
		// The upload stays under its .tmp name.
		uploaded(".tmp");
		okWhenShown();
		// With rec empty, the download ends in a 550 reply. No row is marked sent, and the farm
		// table is kept.
		waitFinish(connect("Receber/Enviar dados"));
		assertTrue(App.message(), App.message().startsWith("Erro na conexão FTP: 550 "));
		assertEquals("", App.query("SELECT FlagEnviado FROM Plantel"));
		assertEquals("000123", App.query("SELECT Codigo FROM Parceiros"));
	}

	@Test
	public void withoutAConnectionTheScreenSaysSoAndCloses() {
		okWhenShown();
		utilscomunicacao s = App.open(m, "Conexão de dados", utilscomunicacao.class);
		// Without wifi or a data state, the screen refuses at once and closes.
		assertEquals("Conexão de dados indisponivel", App.message());
		assertTrue(s.isFinishing());
	}

	@Test
	public void withTheServerDownTheErrorIsShownAndTheScreenCloses() throws Exception {
		// With the server stopped, the message carries a 421 reply.
		server.stop();
		wifi("1");
		okWhenShown();
		waitFinish(connect("Receber/Enviar dados"));
		assertTrue(App.message(), App.message().startsWith("Erro na conexão FTP: 421 "));
	}
}
