/*
 * Builds by hand what a B4A-generated activity sets up: a process BA that loads this class's subs,
 * a BALayout as the content view, and an activity BA over it wrapped as an ActivityWrapper.
 * onCreate then calls _activity_create, which adds the grid, defines its columns and rows and
 * builds it. Because the grid was initialized with the event name "Grid", a tap on a row runs
 * _grid_select, which copies the second value of the selected row into the title.
 */
package it.norvatro.xnObjects;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The README's example of the library: an activity laid out as B4A generates one (a process BA
 * holding the subs, a BALayout, Activity_Create), showing an xnGrid that raises Grid_Select.
 */
public class xnexample extends Activity {
	/**
	 * Static so the static subs can reach the instance; it is set before _activity_create runs,
	 * because that sub reads it.
	 */
	public static xnexample mostCurrent;
	public static BA processBA;
	public BA activityBA;
	public ActivityWrapper _activity;
	public xnGrid _grid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(getApplicationContext(), null, null, "it.norvatro.xnObjects", "it.norvatro.xnObjects.xnexample");
		processBA.loadHtSubs(getClass());
		BALayout layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "it.norvatro.xnObjects", "it.norvatro.xnObjects.xnexample");
		_activity = new ActivityWrapper(activityBA, "activity");
		_grid = new xnGrid();
		_activity_create(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		processBA.setActivityPaused(false);
	}

	public static String _activity_create(boolean _firsttime) {
		mostCurrent._grid.Initialize(mostCurrent.activityBA, "Grid");
		// The grid must be added to the activity before GridCreate builds its rows.
		mostCurrent._activity.AddView((View) (mostCurrent._grid.getObject()), 0, 0, 480, 400);
		xnGridCol _col = new xnGridCol();
		_col.Initialize("Código", "Codigo", 120);
		mostCurrent._grid.AppendCol(_col);
		_col = new xnGridCol();
		_col.Initialize("Nome", "Nome", 300);
		mostCurrent._grid.AppendCol(_col);
		mostCurrent._grid.AppendRow(new String[] {"000001", "Granja Boa Vista"});
		mostCurrent._grid.AppendRow(new String[] {"000002", "Sítio Esperança"});
		mostCurrent._grid.GridCreate();
		return "";
	}

	public static String _grid_select() {
		// Column 1 is Nome, so tapping row 1 sets the title to Sítio Esperança.
		mostCurrent._activity.setTitle(mostCurrent._grid.GetValue(mostCurrent._grid.getRowSelected(), 1));
		return "";
	}
}
