// Stand-in for the B4A runtime (not the real library): the answers of modal dialogs (Android's
// dialog button values).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1;
	public static final int NEGATIVE = -2;
	public static final int CANCEL = -3;
}
