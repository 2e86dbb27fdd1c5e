// Stand-in for the B4A runtime (not the real library): a horizontal scroll view holding one panel
// of the given inner width.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	public void Initialize(BA ba, int innerWidth, String eventName) {
		HorizontalScrollView hsv = new HorizontalScrollView(ba.context);
		hsv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		setObject(hsv);
		innerInitialize(ba, eventName, true);
	}

	public PanelWrapper getPanel() {
		PanelWrapper panel = new PanelWrapper();
		panel.setObject((ViewGroup) getObject().getChildAt(0));
		return panel;
	}
}
