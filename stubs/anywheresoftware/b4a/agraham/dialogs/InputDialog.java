// Stand-in for the Dialogs library (not the real library): a modal dialog asking for one line of
// text. Input takes the typed text only when the positive button is pressed.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
	public final int INPUT_TYPE_TEXT = 1;
	private int inputType = INPUT_TYPE_TEXT;
	private String input = "";

	public void setInputType(int type) {
		inputType = type;
	}

	public void setInput(String text) {
		input = text;
	}

	public String getInput() {
		return input;
	}

	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		final int[] result = {DialogResponse.CANCEL};
		final EditText edit = new EditText(ba.context);
		edit.setInputType(inputType);
		edit.setText(input);
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
				if (which == DialogResponse.POSITIVE)
					input = edit.getText().toString();
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(edit);
		if (positive.length() > 0)
			b.setPositiveButton(positive, answer);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, answer);
		if (negative.length() > 0)
			b.setNegativeButton(negative, answer);
		Msgbox.showAndWait(b.create());
		return result[0];
	}
}
