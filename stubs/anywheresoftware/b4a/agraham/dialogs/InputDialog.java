// Stand-in for the Dialogs library (not the real library): a modal dialog asking for one line of
// text. Input takes the typed text only when the positive button is pressed.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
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
		EditText edit = new EditText(ba.context);
		edit.setInputType(inputType);
		edit.setText(input);
		int result = Msgbox.ask(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(edit), positive, cancel, negative);
		if (result == DialogResponse.POSITIVE)
			input = edit.getText().toString();
		return result;
	}
}
