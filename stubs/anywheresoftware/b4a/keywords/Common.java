// Stand-in for the B4A runtime (not the real library): the keywords the generated code calls.
// Msgbox, Msgbox2 and InputList are modal: they return the user's answer.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final KeyCodes KeyCodes = null;
	public static final DialogResponse DialogResponse = null;
	public static final TypefaceWrapper Typeface = null;
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	private static ProgressDialog progressDialog;

	/** The exception last recorded by a sub. */
	public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
		public String getMessage() {
			return getObject().getMessage();
		}

		@Override
		public String toString() {
			return String.valueOf(getObject());
		}
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws java.io.IOException {
		AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.open(dir, fileName)) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		return bitmap;
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return Msgbox.ask(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message), positive, cancel, negative);
	}

	/** Returns the chosen item's index, or DialogResponse.CANCEL when the list is closed. */
	public static int InputList(List items, String title, int checkedItem, BA ba) {
		final int[] result = {DialogResponse.CANCEL};
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title);
		DialogInterface.OnClickListener pick = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
				dialog.dismiss();
			}
		};
		if (checkedItem >= 0)
			b.setSingleChoiceItems(texts, checkedItem, pick);
		else
			b.setItems(texts, pick);
		Msgbox.showAndWait(b.create());
		return result[0];
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, String text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent intent = new Intent(ba.context, (Class<?>) activity);
		if (ba.activity == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static ExceptionWrapper LastException(BA ba) {
		ExceptionWrapper e = new ExceptionWrapper();
		e.setObject(ba.getLastException());
		return e;
	}

	/** Runs the messages that are already due, then returns. */
	public static void DoEvents() {
		while (!Looper.myQueue().isIdle())
			Msgbox.runNextMessage();
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** Whether the text reads as a number. */
	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		list.getObject().addAll(Arrays.asList(array));
		return list;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	/** Formats with a '.' decimal separator (and ',' grouping) whatever the device's language. */
	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		f.setGroupingSize(3);
		return f.format(number);
	}

	public static int Len(String text) {
		return text.length();
	}

	public static String Trim(String text) {
		return text.trim();
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}
}
