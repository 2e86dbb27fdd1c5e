// Stand-in for the B4A runtime (not the real library): check boxes (raising
// <event>_CheckedChange(checked)) and radio buttons.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
		@Override
		public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
			if (!keepOldObject)
				setObject(new CheckBox(ba.context));
			super.innerInitialize(ba, eventName, true);
			final String changed = this.eventName + "_checkedchange";
			if (ba.subExists(changed)) {
				getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton v, boolean checked) {
						ba.raiseEvent(v, changed, checked);
					}
				});
			}
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}

	/**
	 * B4A's RadioButton raises <event>_CheckedChange, but this stub adds no such listener, so only
	 * click events reach it.
	 */
	public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
		@Override
		public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
			if (!keepOldObject)
				setObject(new RadioButton(ba.context));
			super.innerInitialize(ba, eventName, true);
		}
	}
}
