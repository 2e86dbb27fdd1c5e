// Stand-in for the Net library's FTP client (not the real library), over Apache commons-net.
// The work runs on a background thread, one task after another; its events are raised on the
// main thread with the server's reply code and text; a failure that got no reply is reported as
// FTP's 421 with the failure's text.
package anywheresoftware.b4a.net;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.io.CopyStreamAdapter;

import anywheresoftware.b4a.BA;

public class FTPWrapper {
	private final ExecutorService worker = Executors.newSingleThreadExecutor();
	private FTPClient client;
	private String eventName, host, user, password;
	private int port;
	private boolean passive;

	public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
		this.eventName = eventName.toLowerCase(BA.cul);
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
		client = new FTPClient();
	}

	public void setPassiveMode(boolean passive) {
		this.passive = passive;
	}

	private String reply() {
		return client.getReplyString().trim();
	}

	/** A failure that the server replied to: its message is the reply. */
	private static class ReplyException extends IOException {
		ReplyException(String reply) {
			super(reply);
		}
	}

	/** A failure that got no reply reads as one, with FTP's 421 (service not available) before its text. */
	private static IOException asReply(IOException e) {
		return e instanceof ReplyException ? e : new IOException("421 " + e.getMessage(), e);
	}

	private void connect() throws IOException {
		if (client.isConnected())
			return;
		client.connect(host, port);
		if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(user, password)) {
			String reply = reply();
			client.disconnect();
			throw new ReplyException(reply);
		}
		if (passive)
			client.enterLocalPassiveMode();
		else
			client.enterLocalActiveMode();
	}

	public void SendCommand(final BA ba, final String command, final String parameters) {
		worker.execute(new Runnable() {
			public void run() {
				int code = 0;
				String text = "";
				boolean success = false;
				try {
					connect();
					code = client.sendCommand(command, parameters);
					text = reply();
					success = FTPReply.isPositiveCompletion(code) || FTPReply.isPositiveIntermediate(code);
					if (!success)
						ba.setLastException(new IOException(text));
				} catch (IOException e) {
					ba.setLastException(asReply(e));
				}
				ba.raiseEventFromDifferentThread(null, eventName + "_commandcompleted", command, success, code, text);
			}
		});
	}

	private abstract class Transfer implements Runnable {
		final BA ba;
		final String serverPath, event;

		Transfer(BA ba, String serverPath, String event) {
			this.ba = ba;
			this.serverPath = serverPath;
			this.event = eventName + "_" + event;
		}

		abstract boolean transfer() throws IOException;

		public void run() {
			boolean success = false;
			try {
				connect();
				client.setCopyStreamListener(new CopyStreamAdapter() {
					@Override
					public void bytesTransferred(long total, int bytes, long size) {
						ba.raiseEventFromDifferentThread(null, event + "progress", serverPath, total, size);
					}
				});
				success = transfer();
				if (!success)
					ba.setLastException(new IOException(reply()));
			} catch (IOException e) {
				ba.setLastException(asReply(e));
			}
			ba.raiseEventFromDifferentThread(null, event + "completed", serverPath, success);
		}
	}

	public void UploadFile(BA ba, final String dir, final String fileName, final boolean asciiFile, final String serverPath) {
		worker.execute(new Transfer(ba, serverPath, "upload") {
			boolean transfer() throws IOException {
				client.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
				try (InputStream in = new FileInputStream(new java.io.File(dir, fileName))) {
					return client.storeFile(serverPath, in);
				}
			}
		});
	}

	public void DownloadFile(BA ba, final String serverPath, final boolean asciiFile, final String dir, final String fileName) {
		worker.execute(new Transfer(ba, serverPath, "download") {
			boolean transfer() throws IOException {
				client.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
				try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
					return client.retrieveFile(serverPath, out);
				}
			}
		});
	}

	/** Closes the connection once the tasks already sent have finished. */
	public void Close() {
		worker.execute(new Runnable() {
			public void run() {
				CloseNow();
			}
		});
	}

	public void CloseNow() {
		try {
			if (client.isConnected()) {
				client.logout();
				client.disconnect();
			}
		} catch (IOException e) {
			// the connection is gone either way
		}
	}
}
