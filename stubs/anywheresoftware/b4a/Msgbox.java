// Stand-in for the B4A runtime (not the real library): modal dialogs. The calling sub waits
// inside a nested message loop on the main thread until the dialog is closed, as B4A's modal
// Msgbox, InputList and InputDialog do.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog current;

	public static void dismiss(boolean closeAll) {
		if (current != null && current.isShowing()) {
			isDismissing = true;
			current.dismiss();
		}
	}

	/** Shows the dialog with the given buttons (blank: none) and returns the one pressed, or CANCEL. */
	public static int ask(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		final int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		if (positive.length() > 0)
			builder.setPositiveButton(positive, answer);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, answer);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, answer);
		showAndWait(builder.create());
		return result[0];
	}

	/** Shows the dialog and returns once it is no longer showing. */
	public static void showAndWait(Dialog dialog) {
		Dialog previous = current;
		current = dialog;
		dialog.show();
		try {
			while (dialog.isShowing())
				runNextMessage();
		} finally {
			current = previous;
		}
	}

	/** Waits for the main thread's next message and runs it. */
	public static void runNextMessage() {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message msg = (Message) next.invoke(Looper.myQueue());
			if (msg != null)
				msg.getTarget().dispatchMessage(msg);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
