// Stand-in for the B4A runtime (not the real library): the typefaces reached as Common.Typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
}
