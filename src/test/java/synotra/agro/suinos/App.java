package synotra.agro.suinos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper that plays the device and the user: starts main, starts the screens it asks for,
 * answers the modal dialogs (an answer is posted before the action that opens the dialog) and
 * finds views by their text.
 */
final class App {
	private App() {
	}

	/** Each test starts as a new process: the activities' and main's once-per-process state is reset. */
	static main start() throws Exception {
		// Every class listed must declare all four static fields, or getDeclaredField throws and
		// the test fails before main starts.
		for (String name : new String[] {"main", "digitacaoplantel", "digitacaoracaopeso", "digitacaoinsumos", "digitacaocarregamento",
				"digitacaoreposicaoreprodutores", "digitacaoestoquepeso", "digitacaoconsumoagua", "digitacaomortalidade", "digitacaovacinacao",
				"digitacaoanamnesemedicamentos", "digitacaoorientacao", "digitacaochecklist", "digitacaonecropsia", "digitacaolicenca",
				"digitacaoquilometragem", "digitacaoquilometragemsomatorio", "digitacaosigen", "correiocontatos", "utilscomunicacao"}) {
			Class<?> c = Class.forName("synotra.agro.suinos." + name);
			set(c, "isFirst", true);
			set(c, "processGlobalsRun", false);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
		}
		main m = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return m;
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	static void idle() {
		// Runs posted tasks and any delayed by up to 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	static void sql(String statement, Object... args) {
		main._vsql.getObject().execSQL(statement, args);
	}

	static String query(String query, String... args) {
		return main._vsql.ExecQuerySingleResult2(query, args);
	}

	/** Runs the answer once the dialog that the next action opens is showing. */
	static void answer(Runnable answer) {
		// The action runs first and opens the dialog. This posted task runs at the next idle, once
		// the dialog is showing, so it must be posted before the action.
		new Handler(Looper.getMainLooper()).post(answer);
	}

	static void press(final int button) {
		answer(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick());
	}

	/** Picks an item of the list that the next action opens (InputList). */
	static void pick(final int index) {
		answer(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index));
	}

	/** Picks a date (month 1 to 12) in the date picker that the next action opens. */
	static void pickDate(final int year, final int month, final int day) {
		answer(() -> {
			DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
			// DatePicker months start at 0, so month 3 (March) is passed as 2.
			d.updateDate(year, month - 1, day);
			d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		});
	}

	/** Text of the last message box shown. */
	static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Closes the message box the next action shows, as the user's OK. */
	static void ok() {
		press(AlertDialog.BUTTON_POSITIVE);
	}

	/** Plays the system: starts the activity that the given one asked for. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T started(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails if the screen asked for a different activity than expected.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T screen = Robolectric.buildActivity(expected, intent).setup().get();
		idle();
		return screen;
	}

	static void action(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	static void click(View view) {
		view.performClick();
		idle();
	}

	/** Scrolls the form until the field is at its top, as the user does, and checks that all of the field shows. */
	static void reach(View field) {
		View form = field;
		while (!(form instanceof ScrollView))
			form = (View) form.getParent();
		int[] at = new int[2], top = new int[2];
		field.getLocationInWindow(at);
		form.getLocationInWindow(top);
		// Scrolls by the field's distance below the form's top, which brings the field to the top.
		form.scrollBy(0, at[1] - top[1]);
		Rect shown = new Rect();
		// The whole field must be visible, not just part of it.
		assertTrue(field.getGlobalVisibleRect(shown) && shown.height() == field.getHeight());
	}

	/** The views of the screen whose text is the given one. */
	static ArrayList<TextView> find(View root, String text) {
		ArrayList<TextView> found = new ArrayList<TextView>();
		// The match ignores case, and the root itself can match.
		if (root instanceof TextView && ((TextView) root).getText().toString().equalsIgnoreCase(text))
			found.add((TextView) root);
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(find(((ViewGroup) root).getChildAt(i), text));
		}
		return found;
	}

	static TextView view(Activity screen, String text) {
		ArrayList<TextView> found = find(screen.getWindow().getDecorView(), text);
		if (found.isEmpty())
			throw new AssertionError("no view shows " + text);
		// The first match in depth-first order wins.
		return found.get(0);
	}

	/** Picks the farm and lot on main's screen, as the user does. */
	static void choose(main m, int farm, int lot) {
		pick(farm);
		click(view(m, "Integrado"));
		pick(lot);
		click(view(m, "Lote"));
	}

	/** Opens a screen from main's button, as the user does. */
	static <T extends Activity> T open(main m, String button, Class<T> screen) {
		click(view(m, button));
		return started(m, screen);
	}

	/** Types the text in the text dialog that the next action opens (InputDialog) and presses OK. */
	static void type(final String text) {
		answer(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			((android.widget.EditText) shadowOf(d).getView()).setText(text);
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
	}
}
