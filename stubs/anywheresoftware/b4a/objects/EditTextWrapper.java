// Stand-in for the B4A runtime (not the real library): a text field that raises
// <event>_FocusChanged(hasFocus).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/**
 * Unlike B4A's EditText, which also raises <event>_TextChanged and <event>_EnterPressed, this stub
 * sets only the focus listener.
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_NONE = 0;
	public static final int INPUT_TYPE_TEXT = 1;
	public static final int INPUT_TYPE_NUMBERS = 2;
	public static final int INPUT_TYPE_DECIMAL_NUMBERS = 8194;

	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new EditText(ba.context));
		super.innerInitialize(ba, eventName, true);
		final String focus = this.eventName + "_focuschanged";
		if (ba.subExists(focus)) {
			getObject().setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
					ba.raiseEvent(v, focus, hasFocus);
				}
			});
		}
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public void setForceDoneButton(boolean force) {
		getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
	}
}
