/*
 * Wraps a LinearLayout filled with nine TextViews, which is built on first initialization and
 * handed to the base ViewWrapper as its view.
 */
package it.norvatro.xnObjects;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.ShortName("xnPanel")
@BA.ActivityObject
public class xnPanel extends ViewWrapper<View> {
    @Override
    @BA.Hide
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            LinearLayout linearLayout = new LinearLayout(ba.context);
            for (int i=0; i<9; i++) {
                TextView textView = new TextView(ba.context);
                textView.setText(Integer.toHexString(i));
                linearLayout.addView(textView);
            }
            setObject(linearLayout);
        }
        // Passes true so the base class keeps the layout set above, or the earlier object when
        // keepOldObject was already true.
        super.innerInitialize(ba, eventName, true);
    }
}
