// Stand-in for the B4A runtime (not the real library): a panel whose children sit at absolute
// positions.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Unlike B4A's Panel, which also raises <event>_Touch, this stub raises only click and long-click.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new BALayout(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public ViewWrapper<View> GetView(int index) {
		ViewWrapper<View> view = new ViewWrapper<View>();
		view.setObject(getObject().getChildAt(index));
		return view;
	}
}
