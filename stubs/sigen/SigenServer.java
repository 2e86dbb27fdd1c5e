// Stand-in for the SIGEN service (not the real service), on the JDK's com.sun.net.httpserver: the
// calls the SIGEN screen makes, with real state (accounts, open sessions, the animal balance of each
// unit). The app reaches it as an HTTP proxy (http.proxyHost/http.proxyPort), so the paths arrive
// as the screen writes them; they are matched without regard to case.
package sigen;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SigenServer {
	private final HttpServer server;
	private final HashMap<String, String> accounts = new HashMap<String, String>();
	/** Open sessions: SessionID to UserAuth. */
	private final HashMap<String, String> sessions = new HashMap<String, String>();
	/** Animal balance by "cdOficial/nrUnidadeExploracao". */
	private final HashMap<String, Integer> balances = new HashMap<String, Integer>();

	/** Starts the service on 127.0.0.1, on a free port. */
	public SigenServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void addAccount(String user, String password) {
		accounts.put(user, password);
	}

	public synchronized void setBalance(String cdOficial, String nrUnidadeExploracao, int balance) {
		balances.put(cdOficial + "/" + nrUnidadeExploracao, balance);
	}

	public synchronized Integer getBalance(String cdOficial, String nrUnidadeExploracao) {
		return balances.get(cdOficial + "/" + nrUnidadeExploracao);
	}

	public synchronized int getOpenSessions() {
		return sessions.size();
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String path = exchange.getRequestURI().getPath().toLowerCase();
		String query = exchange.getRequestURI().getQuery();
		String session = cookie(exchange, "SessionID");
		boolean open = session != null && sessions.containsKey(session) && sessions.get(session).equals(cookie(exchange, "UserAuth"));
		if (path.equals("/acesso/login")) {
			String[] login = new String(Base64.getDecoder().decode(find(body, "<authToken>([^<]*)</authToken>", "")), StandardCharsets.UTF_8).split(":", 2);
			if (login.length < 2 || !login[1].equals(accounts.get(login[0]))) {
				answer(exchange, 401, "<erro>Usuario ou senha invalidos</erro>");
				return;
			}
			String id = UUID.randomUUID().toString(), auth = UUID.randomUUID().toString();
			sessions.put(id, auth);
			answer(exchange, 200, "<Login><SessionID>" + id + "</SessionID><UserAuth>" + auth + "</UserAuth></Login>");
		} else if (path.equals("/acesso/logout")) {
			sessions.remove(session);
			answer(exchange, 200, "<Logout>OK</Logout>");
		} else if (!open) {
			answer(exchange, 401, message("Sessao invalida ou expirada"));
		} else if (path.equals("/atualizacaosaldoanimais/incluir")) {
			// the screen writes its JSON with single quotes, and the unit number unquoted
			String unit = find(body, "'cdOficial':'([^']*)'", "") + "/" + find(body, "'nrUnidadeExploracao':([^,}]*)", "").trim();
			String quantity = find(body, "'qtEstratificacao':([0-9]+)", null);
			if (!balances.containsKey(unit)) {
				answer(exchange, 400, message("Unidade de exploracao nao encontrada"));
			} else if (quantity == null) {
				answer(exchange, 400, message("Quantidade invalida"));
			} else {
				balances.put(unit, balances.get(unit) - Integer.parseInt(quantity));
				answer(exchange, 200, message("Saldo atualizado"));
			}
		} else if (path.equals("/unidadeexploracao/consultarsaldo")) {
			String unit = find(query, "cdOficial=([^&]*)", "") + "/" + find(query, "nrUnidadeExploracao=([^&]*)", "");
			if (!balances.containsKey(unit))
				answer(exchange, 404, message("Unidade de exploracao nao encontrada"));
			else
				answer(exchange, 200, "<UnidadeExploracao><qtEstratificacao>" + balances.get(unit) + "</qtEstratificacao></UnidadeExploracao>");
		} else {
			answer(exchange, 404, message("Recurso nao encontrado"));
		}
	}

	/** The service's messages come as a one-item list: [{"Msg":"text"}]. */
	private static String message(String text) {
		return "[{\"Msg\":\"" + text + "\"}]";
	}

	private static String find(String text, String regex, String otherwise) {
		Matcher m = Pattern.compile(regex).matcher(text == null ? "" : text);
		return m.find() ? m.group(1) : otherwise;
	}

	private static String cookie(HttpExchange exchange, String name) {
		return find(exchange.getRequestHeaders().getFirst("Cookie"), name + "=([^;]*)", null);
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] data = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", text.startsWith("[") ? "application/json" : "application/xml");
		exchange.sendResponseHeaders(status, data.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(data);
		}
	}
}
