/*
 * Shows two sums from the Quilometragem table: the total km, as the sum of KMFim minus KMInicio,
 * and the asphalt km, counting only rows whose FlagExcluido is not 'E'. The Android lifecycle
 * methods set an empty BALayout as the content and poll it with WaitForLayout until it has a
 * width. Then afterFirstLayout builds activityBA and _activity, runs the process globals and then
 * this screen's globals, and raises activity_create; _activity_create runs the query and adds two
 * labels. The static fields mostCurrent, processBA, isFirst and afterFirstLayout carry the state
 * between these steps. The query reads main._vsql, so main's process globals must already have
 * opened the database; initializeProcessGlobals sees to that before _activity_create runs.
 */
package synotra.agro.suinos;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The sums of the technician's km log (Quilometragem): total km and asphalt km of the trips
 * that are not flagged as deleted. Started from the Quilometragem screen's Consulta.
 */
public class digitacaoquilometragemsomatorio extends Activity implements B4AActivity{ 
	/**
	 * The instance being shown. It is set in onCreate and onResume and cleared in onPause, and the
	 * static handlers below reach their views only through it.
	 */
	public static digitacaoquilometragemsomatorio mostCurrent;
	/**
	 * Becomes true once WaitForLayout has handed over to afterFirstLayout, and onCreate sets it
	 * back to false for each new instance, so a second poll of the same layout does nothing.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process. It decides whether onCreate builds
	 * processBA, and it reaches the create handler as _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that instance, so only one of this screen stays alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Whether an activity_keypress handler exists. It is looked up on the first key press and then
     * cached.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
            @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA; every later instance reuses the
        // static one.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoquilometragemsomatorio");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (digitacaoquilometragemsomatorio).");
                previous.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // The old activity reference is dropped here and replaced in afterFirstLayout, once the
        // new activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll starts here only when startFromActivity returns true; WaitForLayout then
        // checks again every 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }
	private void afterFirstLayout() {
        // An instance whose layout was measured after a newer instance took over does nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoquilometragemsomatorio");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaoquilometragemsomatorio", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals come first because they open the database, then the screen globals
        // create the label wrappers; activity_create needs both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaoquilometragemsomatorio) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst becomes false only after create has run once, so later instances get _firsttime
		// false.
		isFirst = false;
		// If this instance stopped being current during create, the resume step is skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoquilometragemsomatorio) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection, and only on API level 11 or later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items must be added before onCreateOptionsMenu runs, because that method builds the menu
	 * from this list.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
            } catch (Exception e) {
        	e.printStackTrace();
            }

		// A hook that returns true takes the place of the menu built below.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items, false is returned, so Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased, and a click raises that name plus "_click", with the
			// item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // A tap on the action bar's home button is passed on as activity_actionbarhomeclick and
        // consumed.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
		    return super.onOptionsItemSelected(item); 
	}
        @Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
	}
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
}
	protected void onStop() {
        super.onStop();
		 processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return digitacaoquilometragemsomatorio.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 or later the Back key is posted to run later and consumed at once. A false
            // answer from the handler then finishes the activity itself, instead of leaving Back
            // to the system.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result counts as handled. A false result on Back finishes the screen,
            // and on any other key it lets the default handling run.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as key down: unless the handler returns false, the key-up is consumed.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If _activity is null, afterFirstLayout never ran for this instance, so there is no pause
        // event to raise.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaoquilometragemsomatorio) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
		mostCurrent = null;
        // previousOne is kept only when the screen is paused without finishing, so a new instance
        // can finish this one.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Runs only if the instance that posted the message is still the current one when the
			// message arrives.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaoquilometragemsomatorio) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Checks the layout every 5 ms until its width is not 0, then fixes its layout params to the
     * measured size and calls afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// keep polling until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Setting the params to the measured height and width keeps the layout at this size
			// for the views added in create.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", the event whose name matches _globals below, which creates this
		// instance's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
             try {
                // Calls main.initializeProcessGlobals by reflection, so main's one-time flag
                // decides whether anything runs; any failure is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Label showing the total km; the label below it shows the asphalt km.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper _vlabeltotal = null;
	public anywheresoftware.b4a.objects.LabelWrapper _vlabelasfalto = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// New wrappers for each new instance, so the views of a finished instance are not reused.
mostCurrent._vlabeltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vlabelasfalto = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vc = null;
mostCurrent._activity.setTitle("Quilometragem - Total");
_vc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// coalesce turns the NULL sum of an empty result into 0. For example, trips 100→150 with 30
// asphalt and 200→260 with 20 asphalt, plus one row flagged 'E', give 110 and 50. A row whose
// FlagExcluido is NULL also fails the <> test in SQL and is left out.
_vc.setObject(main._vsql.ExecQuery("SELECT coalesce(SUM(KMFim-KMInicio),0), coalesce(SUM(KMAsfalto),0) FROM Quilometragem WHERE FlagExcluido<>'E'"));
// An aggregate query without GROUP BY always returns exactly one row, so position 0 exists.
_vc.setPosition((int) (0));
// An empty event name means the label raises no events.
mostCurrent._vlabeltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabeltotal.setTextSize((float) (18));
mostCurrent._vlabeltotal.setText((Object)("KM Total: "+_vc.GetString2((int) (0))));
// Placed 10 dip from the top and left edges, at 95% of the screen width and 40 dip tall; the
// asphalt label at 55 dip sits 5 dip below it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vlabeltotal.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabelasfalto.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelasfalto.setTextSize((float) (18));
mostCurrent._vlabelasfalto.setText((Object)("KM Asfalto: "+_vc.GetString2((int) (1))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vlabelasfalto.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The cursor is closed only after both columns have been read.
_vc.Close();
return "";
}
}
