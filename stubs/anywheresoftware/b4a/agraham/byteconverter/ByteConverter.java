// Stand-in for the ByteConverter library (not the real library): text to bytes.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;

public class ByteConverter {
	public byte[] StringToBytes(String text, String charset) throws UnsupportedEncodingException {
		return text.getBytes(charset);
	}
}
