// Stand-in for the SimpleActionBar library (not the real library): a bar of image buttons that
// raises <event>_ItemClicked(id) and shows or hides each action. Each button's view id is its
// action id.
package de.amberhome.SimpleActionBar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ActionBarWrapper extends ViewWrapper<ActionBar> {
	private int actionWidth = LinearLayout.LayoutParams.WRAP_CONTENT;

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ActionBar(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	public void setTitle(String title) {
		getObject().setContentDescription(title);
	}

	public void setActionWidth(int width) {
		actionWidth = width;
	}

	public void AddHomeAction(int id, Drawable icon) {
		AddAction(id, icon);
	}

	public void AddAction(final int id, Drawable icon) {
		ImageView button = new ImageView(ba.context);
		button.setId(id);
		button.setImageDrawable(icon);
		button.setScaleType(ImageView.ScaleType.FIT_CENTER);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(getObject(), eventName + "_itemclicked", id);
			}
		});
		getObject().addView(button, new LinearLayout.LayoutParams(actionWidth, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/** An id that was never added changes nothing. */
	public void SetActionVisibility(int id, boolean visible) {
		View button = getObject().findViewById(id);
		if (button != null)
			button.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean GetActionVisibility(int id) {
		return getObject().findViewById(id).getVisibility() == View.VISIBLE;
	}
}
