// Stand-in for the B4A runtime (not the real library): colour constants (Android's values).
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000;
	public static final int White = 0xFFFFFFFF;
	public static final int Gray = 0xFF888888;
	public static final int Yellow = 0xFFFFFF00;
}
