/*
 * Tests the screen that queues rows in SIGEN_Mortalidade and sends them to a fake SIGEN server.
 * setUp starts the server with one account and two balances, and routes the JVM's HTTP traffic to
 * it as a proxy. It then starts the app, seeds two partners and one queued row, marks Wi-Fi on and
 * opens the screen. Each test drives the screen through App helpers (menu actions, list and date
 * picks, clicks, dialog answers). It then checks the database, the server's balances and open
 * sessions, and the message shown. until and okWhenShown give the background HTTP threads real
 * time while the main looper keeps running.
 */
package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sigen.SigenServer;

@RunWith(RobolectricTestRunner.class)
public class SigenTest {
	/**
	 * Fresh server for each test. The quantities sent are taken off its balances: 500 - 4 = 496
	 * and 300 - 3 = 297 in the first test.
	 */
	SigenServer sigen;
	main m;
	digitacaosigen s;

	@Before
	public void setUp() throws Exception {
		sigen = new SigenServer();
		sigen.addAccount("suinos", "suinos");
		sigen.setBalance("420000000001", "1", 500);
		sigen.setBalance("420000000002", "2", 300);
		// Requests made through HttpURLConnection obey these properties, so the app's HTTP calls
		// reach the fake server. tearDown clears them so no later test inherits the proxy.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(sigen.getPort()));
		m = App.start();
		App.sql("INSERT INTO Parceiros (Codigo, Nome, CodigoOficial, CodigoUEP) VALUES ('000123', 'Granja Boa Vista', '420000000001', '1')");
		App.sql("INSERT INTO Parceiros (Codigo, Nome, CodigoOficial, CodigoUEP) VALUES ('000456', 'Agropecuaria Alfa', '420000000002', '2')");
		// A row already queued before the screen opens: 4 for unit 1 of 420000000001. Sending it
		// turns that balance of 500 into 496.
		App.sql("INSERT INTO SIGEN_Mortalidade (Codigo, Data, Quantidade, CodigoOficial, CodigoUEP) VALUES ('000123', '05/03/24', '4', '420000000001', '1')");
		// With Wi-Fi marked on, sending gets past the connection check. The no-connection test
		// sets it to 0 to get the "Conexão de dados indisponivel" message instead.
		Settings.Global.putString(m.getContentResolver(), "wifi_on", "1");
		s = App.open(m, "SIGEN Mortalidade", digitacaosigen.class);
	}

	@After
	public void tearDown() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		sigen.stop();
	}

	/**
	 * Counts every row still in the table. Sent rows disappear, since the first test ends at 0. A
	 * refused row stays, since the last test ends at 1.
	 */
	private String pending() {
		return App.query("SELECT COUNT(*) FROM SIGEN_Mortalidade");
	}

	/** Lets the device run (the looper, and real time for the HTTP threads) until done, or 20 s. */
	private static void until(BooleanSupplier done) throws InterruptedException {
		// Each pass checks the condition, sleeps 10 ms so the HTTP threads progress, then runs
		// App.idle to deliver the events they posted to the main thread. After 20 s it stops
		// without failing, so the assertions that follow report what is wrong.
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; App.idle())
			Thread.sleep(10);
	}

	/** Closes, as the user's OK, the message box that an HTTP answer will show (waits up to 20 s). */
	private static void okWhenShown() {
		// The runnable looks at the latest dialog and clicks OK only on a plain alert that is
		// showing. It skips progress dialogs, because ProgressDialog is itself an AlertDialog.
		// Otherwise it sleeps 10 ms and queues itself again, up to 2000 times (about 20 s), so the
		// click lands once the server's answer has raised its message.
		App.answer(new Runnable() {
			int tries = 2000;

			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing())
					((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				else if (tries-- > 0) {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						// An interrupt ends the retries without clicking anything.
						return;
					}
					App.answer(this);
				}
			}
		});
	}

	@Test
	public void queuedAndTypedMortalityIsSentToSigen() throws Exception {
		// Tracks the queued rows: 1 from setUp, 2 after the save below, 0 once everything is sent.
		assertEquals(1, main._numberofrows);
		App.action(s, main._id_action_novo);
		// The answer is set before the click because the search opens a list that waits for it
		// modally. Index 0 gives Agropecuaria Alfa, code 000456.
		App.pick(0);
		App.click(s._vbtpesquisa.getObject());
		assertEquals("Agropecuaria Alfa-000456", s._veditcodigo.getText());
		App.pickDate(2024, 3, 6);
		App.click(s._vbtcalendario.getObject());
		s._veditquant.getObject().setText("3");
		App.action(s, main._id_action_salva);
		// The picked date is stored as dd/MM/yy, so 6 March 2024 becomes '06/03/24'.
		assertEquals("000456", App.query("SELECT Codigo FROM SIGEN_Mortalidade WHERE CodigoOficial='420000000002' AND Data='06/03/24'"));
		assertEquals(2, main._numberofrows);
		App.view(s, "Agropecuaria Alfa");

		App.action(s, main._id_action_consulta);
		// Waits also for the server's sessions to reach 0, so the screen has finished its exchange
		// before the balances are read.
		until(() -> pending().equals("0") && sigen.getOpenSessions() == 0);
		assertEquals("0", pending());
		assertEquals(0, sigen.getOpenSessions());
		assertEquals(Integer.valueOf(496), sigen.getBalance("420000000001", "1"));
		assertEquals(Integer.valueOf(297), sigen.getBalance("420000000002", "2"));
		// The balances the server ends with are copied back into Parceiros.SaldoSigen for each
		// partner.
		assertEquals("496", App.query("SELECT SaldoSigen FROM Parceiros WHERE Codigo='000123'"));
		assertEquals("297", App.query("SELECT SaldoSigen FROM Parceiros WHERE Codigo='000456'"));
		assertEquals(0, main._numberofrows);
	}

	@Test
	public void salvaChecksEachField() {
		App.action(s, main._id_action_novo);
		// Each App.ok answers the message box the next save raises. The checks come in a fixed
		// order: partner, date, quantity, official code, UEP code. Each step fixes one field and
		// blanks the next to reach the following check.
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Selecione a Integrado", App.message());
		App.pick(1);
		App.click(s._vbtpesquisa.getObject());
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Selecione a Data", App.message());
		App.pickDate(2024, 3, 6);
		App.click(s._vbtcalendario.getObject());
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Quantidade Invalida", App.message());
		s._veditquant.getObject().setText("2");
		s._veditcodigooficial.getObject().setText("");
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Codigo Oficial Invalido", App.message());
		s._veditcodigooficial.getObject().setText("420000000001");
		s._veditcodigouep.getObject().setText("");
		App.ok();
		App.action(s, main._id_action_salva);
		assertEquals("Codigo UEP invalido", App.message());
		// Every save was refused, so only the row from setUp remains.
		assertEquals("1", pending());
	}

	@Test
	public void noConnectionOrWrongCredentialsSendNothing() throws Exception {
		// With mobile data disconnected and Wi-Fi off, sending stops at the connection check,
		// before any request.
		shadowOf((TelephonyManager) m.getSystemService(Context.TELEPHONY_SERVICE)).setDataState(TelephonyManager.DATA_DISCONNECTED);
		Settings.Global.putString(m.getContentResolver(), "wifi_on", "0");
		App.ok();
		App.action(s, main._id_action_consulta);
		assertEquals("Conexão de dados indisponivel", App.message());

		Settings.Global.putString(m.getContentResolver(), "wifi_on", "1");
		// A wrong password makes the server refuse the login. okWhenShown closes that message, and
		// nothing is marked sent or taken off any balance.
		App.sql("UPDATE Config SET Pass_sigen='errada'");
		okWhenShown();
		App.action(s, main._id_action_consulta);
		assertEquals("Usuario ou senha invalidos, verifique as configurações", App.message());
		assertEquals("", App.query("SELECT FlagEnviado FROM SIGEN_Mortalidade"));
		assertEquals(Integer.valueOf(500), sigen.getBalance("420000000001", "1"));
		// Even after a refused login, no session is left open on the server.
		assertEquals(0, sigen.getOpenSessions());
	}

	@Test
	public void anUnknownUnitIsRefusedWithTheServiceMessage() throws Exception {
		// Unit 9 does not exist on the server, while the seeded row for unit 1 does.
		App.sql("INSERT INTO SIGEN_Mortalidade (Codigo, Data, Quantidade, CodigoOficial, CodigoUEP) VALUES ('000123', '07/03/24', '2', '420000000001', '9')");
		App.action(s, main._id_action_consulta);
		// The seeded row is sent and removed, leaving only the refused one. One refusal does not
		// stop the other rows from going through.
		until(() -> pending().equals("1") && sigen.getOpenSessions() == 0);
		assertEquals("F", App.query("SELECT FlagEnviado FROM SIGEN_Mortalidade WHERE CodigoUEP='9'"));
		// The refused row keeps the service's own text in Status and 'F' in FlagEnviado, and the
		// screen lists that text.
		assertEquals("Unidade de exploracao nao encontrada", App.query("SELECT Status FROM SIGEN_Mortalidade"));
		assertEquals(Integer.valueOf(496), sigen.getBalance("420000000001", "1"));
		App.view(s, "Unidade de exploracao nao encontrada");
	}
}
