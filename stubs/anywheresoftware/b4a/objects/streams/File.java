// Stand-in for the B4A runtime (not the real library): file access. DirAssets names the app's
// assets, whose names are lower case as B4A packs them; other folders are real directories.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] buffer, int startOffset, int maxCount) {
			setObject(new java.io.ByteArrayInputStream(buffer, startOffset, maxCount));
		}
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static InputStream open(String dir, String fileName) throws IOException {
		if (ASSETS.equals(dir))
			return BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul));
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	/**
	 * B4A's Exists also looks inside the assets for DirAssets; this stub checks only a real file
	 * path.
	 */
	public boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public long Size(String dir, String fileName) {
		return new java.io.File(dir, fileName).length();
	}

	public OutputStream OpenOutput(String dir, String fileName, boolean append) throws IOException {
		return new FileOutputStream(new java.io.File(dir, fileName), append);
	}

	/** Writes each item as one line ending in LF. */
	public void WriteList(String dir, String fileName, List list) throws IOException {
		try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
			for (int i = 0; i < list.getSize(); i++)
				w.write(String.valueOf(list.Get(i)) + "\n");
		}
	}

	public List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		list.Initialize();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8))) {
			for (String line = r.readLine(); line != null; line = r.readLine())
				list.Add(line);
		}
		return list;
	}
}
