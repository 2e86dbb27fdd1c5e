// Stand-in for the B4A runtime (not the real library): the activity's root layout, where views
// are placed at absolute positions.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
		innerInitialize(ba, eventName, true);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		innerInitialize(ba, eventName, true);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveViewAt(int index) {
		getObject().removeViewAt(index);
	}

	public void setTitle(Object title) {
		ba.activity.setTitle(BA.ObjectToCharSequence(title));
	}

	public void Finish() {
		ba.activity.finish();
	}
}
