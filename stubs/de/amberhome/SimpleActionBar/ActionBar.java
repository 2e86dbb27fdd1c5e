// Stand-in for the SimpleActionBar library (not the real library): the bar itself, a row of
// image buttons, one per action.
package de.amberhome.SimpleActionBar;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionBar extends LinearLayout {
	public ActionBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}
}
