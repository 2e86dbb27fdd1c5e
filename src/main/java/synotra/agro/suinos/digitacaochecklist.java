/*
 * Shows an Android check-list form for the partner whose code and type are held in main's
 * _vintegradocodigo and _vintegradotipo. It lets the user mark each question, shows a scored
 * summary in a WebView and saves the answers to the local SQL database. The Activity lifecycle
 * methods pass events to a BA dispatcher, which calls the static underscore subs by name.
 * activity_create builds the action bar and the scrolling form, Panel1 clicks change answers, and
 * ACB item clicks either render _executehtml or run _gravar_dados. Every sub reaches its views
 * through the static mostCurrent, so subs work only after afterFirstLayout has run globals. The
 * answer map _vmapresposta, keyed by group code plus question code, links the form, the summary
 * and the save.
 */
package synotra.agro.suinos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import de.amberhome.SimpleActionBar.ActionBar;
import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;

/**
 * Only one instance is meant to be live at a time: onCreate finishes a surviving earlier instance,
 * and the static fields below point at whichever instance is current.
 */
public class digitacaochecklist extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static sub below reads views and
	 * state through this reference rather than through an instance.
	 */
	public static digitacaochecklist mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout once the layout has a
	 * width, so afterFirstLayout() runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; onCreate builds
	 * processBA only while it is true, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher created on the first onCreate and kept across activity recreation;
	 * raiseEvent and raiseEvent2 call the static subs of this class by lower-case name.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher built in afterFirstLayout; it stays null until then, which onResume
	 * uses to tell a fresh creation from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem, so it stays null when no menu item was ever added, and
     * onCreateOptionsMenu then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; a later onCreate finishes
     * it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup, null until the first key press;
     * onKeyUpSubExist caches activity_keyup the same way.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * This field, _vdataultimo and _vobs are filled from the partner's Parceiros row in
 * _carregateladados, with a null column turned into "", and they seed the three text fields.
 */
public static String _vdatadig = "";
public static String _vdataultimo = "";
public static String _vobs = "";
/**
 * Running vertical offset in pixels inside _panel0 where the next row goes; when _carregateladados
 * ends it equals the total content height.
 */
public static int _paneltop = 0;
/**
 * Height of each group or question row, set to 60dip in _carregateladados; every row takes this
 * plus a 2dip gap.
 */
public static int _panelheight = 0;
    	public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursordados = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorgrupoperguntas = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorperguntas = null;
/**
 * Key is group code plus question code, and value is "" for unanswered or the stored answer text;
 * entries are added in layout order, which _executehtml and _gravar_dados iterate by index.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapresposta = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdataultimo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditobs = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
/**
 * Options shown by the InputList in _panel1_click; the first character of the chosen entry becomes
 * the stored answer.
 */
public anywheresoftware.b4a.objects.collections.List _vlistarespostas = null;
/**
 * Inner panel of _dscrollview that holds the header panel and every group and question row.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public synotra.agro.suinos.main _main = null;
public synotra.agro.suinos.utils _utils = null;
public synotra.agro.suinos.utilswebservice _utilswebservice = null;
public synotra.agro.suinos.utilscomunicacao _utilscomunicacao = null;
public synotra.agro.suinos.digitacaonecropsia _digitacaonecropsia = null;
public synotra.agro.suinos.menus _menus = null;
public synotra.agro.suinos.digitacaosigen _digitacaosigen = null;
public synotra.agro.suinos.utilsatualizaversao _utilsatualizaversao = null;
public synotra.agro.suinos.utilsconfiguracao _utilsconfiguracao = null;
public synotra.agro.suinos.digitacaoestoquepeso _digitacaoestoquepeso = null;
public synotra.agro.suinos.digitacaoanamnese _digitacaoanamnese = null;
public synotra.agro.suinos.digitacaoinsumos _digitacaoinsumos = null;
public synotra.agro.suinos.digitacaovacinacao _digitacaovacinacao = null;
public synotra.agro.suinos.digitacaolicenca _digitacaolicenca = null;
public synotra.agro.suinos.dbutils _dbutils = null;
public synotra.agro.suinos.consultalotesabatidos _consultalotesabatidos = null;
public synotra.agro.suinos.consultafinanceiro _consultafinanceiro = null;
public synotra.agro.suinos.consultacompraracao _consultacompraracao = null;
public synotra.agro.suinos.consultavendaleitao _consultavendaleitao = null;
public synotra.agro.suinos.consultalistapreco _consultalistapreco = null;
public synotra.agro.suinos.consultaprogramacarregamento _consultaprogramacarregamento = null;
public synotra.agro.suinos.digitacaocarregamento _digitacaocarregamento = null;
public synotra.agro.suinos.digitacaomortalidade _digitacaomortalidade = null;
public synotra.agro.suinos.digitacaoplantel _digitacaoplantel = null;
public synotra.agro.suinos.digitacaoreposicaoreprodutores _digitacaoreposicaoreprodutores = null;
public synotra.agro.suinos.digitacaoconsumoagua _digitacaoconsumoagua = null;
public synotra.agro.suinos.digitacaoquilometragemsomatorio _digitacaoquilometragemsomatorio = null;
public synotra.agro.suinos.digitacaoorientacao _digitacaoorientacao = null;
public synotra.agro.suinos.correio _correio = null;
public synotra.agro.suinos.digitacaoanamnesemedicamentos _digitacaoanamnesemedicamentos = null;
public synotra.agro.suinos.correiocontatos _correiocontatos = null;
public synotra.agro.suinos.consultagps _consultagps = null;
public synotra.agro.suinos.consultatipificacao _consultatipificacao = null;
public synotra.agro.suinos.digitacaoquilometragem _digitacaoquilometragem = null;
public synotra.agro.suinos.consultainformacoeslote _consultainformacoeslote = null;
public synotra.agro.suinos.digitacaoracaopeso _digitacaoracaopeso = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, as Android requires, before anything touches the
        // window.
        super.onCreate(savedInstanceState);
        
        
        // Only the first creation in the process builds processBA, loads the sub table from this
        // class and records the display density used for dip conversions.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaochecklist");
			
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Later creations finish an older instance that is still alive, so two copies of this
			// screen do not stay stacked.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaochecklist).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        
		// mostCurrent is set before layout so WaitForLayout can find this instance, and the shared
		// activityBA is cleared until afterFirstLayout supplies the new one.
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true; the
        // same runnable is also passed into that call.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has a real size, builds the per-instance BA and raises globals,
	 * activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending, in which case
        // this stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaochecklist");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter restarts so ids for this activity's views begin again from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised before globals, and the activity
        // wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			
		    processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaochecklist", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of main run before this activity's globals; _globals creates the wrapper
        // objects that activity_create then initializes, so this order must hold.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaochecklist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the create sub sees true on the first creation in
		// the process.
		isFirst = false;
		// Checked again because onPause clears mostCurrent, and resume must not be raised for an
		// instance that was paused or replaced during activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaochecklist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// The method is called by reflection so the options menu is rebuilt after
				// activity_create has had a chance to add menu items.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
			} 
		}
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	 }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The system action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists; any reflection failure is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building entirely, and the collected menuItems
        // are then not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		// Each collected item becomes a menu entry with its title, optional icon and a click
		// listener that raises the item's event.
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection so the
			            // item appears in the action bar when there is room.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul to match the lower-case sub names the
			// dispatcher looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the home button is handled here, by raising activity_actionbarhomeclick; all other
        // items go to their own click listeners.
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
        // The hook's return value is ignored and true is always returned, so the menu is always
        // shown.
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
       // The focus event is raised only when a matching sub exists, avoiding a dispatch on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Listener bound to one menu item; it raises eventName_click with the item's title as sender
	 * and always reports the click as handled.
	 */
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
    /**
     * Returns the class object, which lets callers refer to this activity type without an
     * instance.
     */
    public static Class<?> getObject() {
		return digitacaochecklist.class;
	}
	/**
	 * Runs activity_keypress either at once through runDirectly or later through run, using the
	 * key code stored in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result, meaning no answer from the sub, or true consumes the key; false on
			// the back key finishes the activity here.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res.booleanValue() == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, back is answered true at once and activity_keypress runs from
            // the handler; the deferred run finishes the activity itself when the sub returns
            // false.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, and back on older APIs, run the sub synchronously, falling through
                // to the default handling only when it returns false.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // As with key down, a null or true result consumes the key; without an activity_keyup
            // sub the default handling applies.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res.booleanValue())
				return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has run has no activity wrapper, so no
        // pause event is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before activity_pause so the sub runs with no dialog
		// attached to a window that is going away.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaochecklist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs return without
        // acting.
        mostCurrent = null;
        // An instance that is only paused, not finishing, is remembered so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is dropped so a later onCreate does not try to finish a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns and only if this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly so a posted message does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if the activity paused again or was replaced before the message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaochecklist) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results go to processBA first, which passes them to whatever call started the request;
        // the hook then gets only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which calls _globals below and creates fresh wrapper objects for
	 * this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
             try {
                // Process globals live in the main class and are reached by reflection from the
                // package name; any failure is rethrown unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Handles action-bar clicks; switchObjectToInt returns the index of the first matching id, so home
 * gives 0, consulta 1 and salva 2, while any other id gives -1 and no case runs.
 */
public static String  _acb_itemclicked(int _id) throws Exception{
switch (BA.switchObjectToInt(_id,mostCurrent._main._id_action_home,mostCurrent._main._id_action_consulta,mostCurrent._main._id_action_salva)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
// A fresh WebView is set up on each consulta click and added full screen over the form; the back
// key in _activity_keypress removes it and replaces the wrapper for the next time.
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
// The HTML summary is computed from the answers in _vmapresposta at the moment of the click,
// including answers not yet saved.
mostCurrent._webview1.LoadHtml(_executehtml());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 break; }
case 2: {
// Saving may refuse and show a message instead, in which case the activity stays open.
_gravar_dados();
 break; }
}
;
return "";
}
/**
 * Runs on every creation, not only the first, so the answer map and the option list are rebuilt
 * each time the activity is recreated.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._vmapresposta.Initialize();
mostCurrent._vlistarespostas.Initialize();
// Only two options are offered; their leading characters "1" and "3" are what get stored as
// answers.
mostCurrent._vlistarespostas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1-Sim","3-Não"}));
// The action bar must be built first: it takes the top 60dip, and the scroll view added by
// _carregateladados starts at 62dip below it.
_carregaactionbar();
_carregateladados();
return "";
}
/**
 * Returning False lets HandleKeyDelayed finish the activity, or lets other keys take default
 * handling; True keeps the activity open. For example, back with the summary showing removes the
 * WebView and returns True, and a second back returns False and closes.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Before the action bar exists, back simply closes the activity.
if (mostCurrent._acb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (mostCurrent._webview1.IsInitialized()) { 
mostCurrent._webview1.RemoveView();
// A new wrapper replaces the removed one so IsInitialized reads false again and the next back
// press closes the screen.
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btcalendario_click() throws Exception{
// The current date text goes to the calendar helper and its result replaces it; the date field is
// disabled, so this is how the user sets the date.
mostCurrent._veditdata.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),""));
return "";
}
/**
 * Loads the icons from assets, registers all seven actions under main's ids, shows only the ones
 * _setabotao allows, and adds the bar across the top of the activity.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sum_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject()));
// The bar raises its events under the ACB prefix, which is why clicks arrive in _acb_itemclicked.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Check List");
// Each action button is 58dip wide.
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
// The background comes from the shared utils._abcolor helper so this bar matches the app's other
// screens.
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
// Visibility is set before the bar is added, so hidden actions never appear.
_setabotao();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Builds the whole form: a header with the last date, the date and the notes, then for each
 * question group a header row followed by one row per question with its stored answer icon,
 * recording every question in _vmapresposta.
 */
public static String  _carregateladados() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _xpanel_dados = null;
anywheresoftware.b4a.objects.PanelWrapper _xpanel = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor5 = null;
String _vgrupo = "";
int _vi = 0;
String _vpergunta = "";
anywheresoftware.b4a.objects.LabelWrapper _xpanel_label = null;
anywheresoftware.b4a.objects.PanelWrapper _xpanel2 = null;
String _vcodigo = "";
int _vj = 0;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image1 = null;
anywheresoftware.b4a.objects.PanelWrapper _xpanel3 = null;
int _vlines = 0;
int _vx = 0;
// _setabotao is applied again, resetting which actions are visible whenever the form is rebuilt.
_setabotao();
// The inner height starts at 60000 pixels and is replaced at the end by the real content height in
// _paneltop.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (60000));
// The scroll view sits 62dip from the top, just below the 60dip action bar, and fills the rest of
// the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62))));
mostCurrent._panel0 = mostCurrent._dscrollview.getPanel();
// All saved answers for the partner are kept in _vcursordados so each question row can look up its
// own answer below.
mostCurrent._vcursordados.setObject(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM CheckList_Dados WHERE Codigo=?",new String[]{BA.ObjectToString(mostCurrent._main._vintegradocodigo)}));
if (mostCurrent._vcursordados.getRowCount()>0) { 
mostCurrent._vcursordados.setPosition((int) (0));
 };
// The groups are selected by partner type, and their order is whatever the query returns, since no
// ORDER BY is given.
mostCurrent._vcursorgrupoperguntas.setObject(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM CheckList_Grupo WHERE TipoFornecedor=?",new String[]{BA.ObjectToString(mostCurrent._main._vintegradotipo)}));
_vcursor5 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursor5.setObject(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM Parceiros WHERE Codigo=?",new String[]{BA.ObjectToString(mostCurrent._main._vintegradocodigo)}));
// When the partner has no Parceiros row, the three text values keep their earlier contents, which
// _globals set to "".
if (_vcursor5.getRowCount()>0) { 
_vcursor5.setPosition((int) (0));
mostCurrent._vdataultimo = _vcursor5.GetString("DataCheckList");
mostCurrent._vdataultimo = mostCurrent._utils._iif(mostCurrent.activityBA,mostCurrent._vdataultimo == null,"",mostCurrent._vdataultimo);
mostCurrent._vdatadig = _vcursor5.GetString("DataCheckListDigitado");
mostCurrent._vdatadig = mostCurrent._utils._iif(mostCurrent.activityBA,mostCurrent._vdatadig == null,"",mostCurrent._vdatadig);
mostCurrent._vobs = _vcursor5.GetString("ObsCheckListDigitado");
mostCurrent._vobs = mostCurrent._utils._iif(mostCurrent.activityBA,mostCurrent._vobs == null,"",mostCurrent._vobs);
 };
// The map is cleared again so a rebuild starts with only the questions laid out below.
mostCurrent._vmapresposta.Initialize();
// One label wrapper is reused for the three captions; each Initialize gives it a new view, so
// views already added stay in place.
_xpanel_dados = new anywheresoftware.b4a.objects.LabelWrapper();
_xpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_xpanel.Initialize(mostCurrent.activityBA,"");
_xpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdataultimo.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdataultimo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdataultimo.setTextSize((float) (14));
mostCurrent._veditdataultimo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdataultimo.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The last-date field is read-only: disabled and with no input type.
mostCurrent._veditdataultimo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdataultimo.setText(mostCurrent._vdataultimo);
mostCurrent._veditdataultimo.setInputType(mostCurrent._veditdataultimo.INPUT_TYPE_NONE);
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"vEditData");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize((float) (14));
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_TEXT);
// The date field is disabled, so it changes only through the calendar button in
// _btcalendario_click.
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdata.setText(mostCurrent._vdatadig);
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalendario.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendario.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The notes field stays enabled, so the user can type into it; its text is saved by _gravar_dados.
mostCurrent._veditobs.Initialize(mostCurrent.activityBA,"vEditData");
mostCurrent._veditobs.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditobs.setTextSize((float) (14));
mostCurrent._veditobs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditobs.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditobs.setText(mostCurrent._vobs);
mostCurrent._veditobs.setInputType(mostCurrent._veditdata.INPUT_TYPE_TEXT);
_xpanel_dados.Initialize(mostCurrent.activityBA,"");
_xpanel_dados.setText("Data Ultima Avaliação");
_xpanel.AddView((android.view.View)(_xpanel_dados.getObject()),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// _vlines tracks the y offset in the header panel: the caption sits at 0, the field at 25dip, the
// next caption at 65dip, the date row at 90dip, the notes caption at 130dip and the notes box at
// 155dip, for 220dip in all.
_vlines = (int) (_vlines+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_xpanel.AddView((android.view.View)(mostCurrent._veditdataultimo.getObject()),(int) (1),_vlines,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vlines = (int) (_vlines+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_xpanel_dados.Initialize(mostCurrent.activityBA,"vLabel");
_xpanel_dados.setText("Data");
_xpanel.AddView((android.view.View)(_xpanel_dados.getObject()),(int) (1),_vlines,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vlines = (int) (_vlines+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_xpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vlines,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// The calendar image sits at 85%x on the same row as the date field, which is 80%x wide.
_xpanel.AddView((android.view.View)(mostCurrent._vbtcalendario.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA)),_vlines,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vlines = (int) (_vlines+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_xpanel_dados.Initialize(mostCurrent.activityBA,"vLabel");
_xpanel_dados.setText("Observação");
_xpanel.AddView((android.view.View)(_xpanel_dados.getObject()),(int) (1),_vlines,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vlines = (int) (_vlines+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_xpanel.AddView((android.view.View)(mostCurrent._veditobs.getObject()),(int) (1),_vlines,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_vlines = (int) (_vlines+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// The header panel fills the scroll view's width and is _vlines tall, and the group rows start at
// _paneltop directly below it.
mostCurrent._panel0.AddView((android.view.View)(_xpanel.getObject()),(int) (0),(int) (0),mostCurrent._dscrollview.getWidth(),_vlines);
_paneltop = _vlines;
mostCurrent._panel0.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Each row is 60dip tall and advances _paneltop by 62dip including the gap.
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
{
final int step23 = (int) (0+1);
final int limit23 = (int) (mostCurrent._vcursorgrupoperguntas.getRowCount()-1);
// With no groups the limit is -1 and the loop body never runs, leaving only the header.
for (_vi = (int) (0) ; (step23 > 0 && _vi <= limit23) || (step23 < 0 && _vi >= limit23); _vi = ((int)(0 + _vi + step23)) ) {
mostCurrent._vcursorgrupoperguntas.setPosition(_vi);
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_image1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_xpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
// group header panel; the "T" tag makes Panel1_Click ignore it
_xpanel2.Initialize(mostCurrent.activityBA,"Panel1");
mostCurrent._panel0.AddView((android.view.View)(_xpanel2.getObject()),(int) (0),_paneltop,mostCurrent._dscrollview.getWidth(),_panelheight);
_xpanel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The same color helper as the action bar is used, here called with an ActionBarWrapper that wraps
// Null.
_xpanel2.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper) AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(),(ActionBar) anywheresoftware.b4a.keywords.Common.Null)).getObject()));
_label1.Initialize(mostCurrent.activityBA,"");
_xpanel2.AddView((android.view.View)(_label1.getObject()),(int) (0),(int) (0),_xpanel2.getWidth(),_panelheight);
_xpanel2.setTag((Object)("T"));
_label1.setTextSize((float) (20));
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_label1.setText(mostCurrent._vcursorgrupoperguntas.GetString("Descricao").trim());
// The group header's label carries the group code as its tag.
_label1.setTag((Object)(mostCurrent._vcursorgrupoperguntas.GetString("Codigo")));
_paneltop = (int) (_paneltop+_panelheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// The questions of the group are ordered by Codigo; the group code is passed through Trim in the
// query.
mostCurrent._vcursorperguntas.setObject(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM CheckList_Perguntas  WHERE TipoFornecedor=? and Grupo=Trim(?) ORDER BY Codigo",new String[]{BA.ObjectToString(mostCurrent._main._vintegradotipo),mostCurrent._vcursorgrupoperguntas.GetString("Codigo")}));
{
final int step42 = (int) (0+1);
final int limit42 = (int) (mostCurrent._vcursorperguntas.getRowCount()-1);
for (_vj = (int) (0) ; (step42 > 0 && _vj <= limit42) || (step42 < 0 && _vj >= limit42); _vj = ((int)(0 + _vj + step42)) ) {
_xpanel_label = new anywheresoftware.b4a.objects.LabelWrapper();
_xpanel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcursorperguntas.setPosition(_vj);
_vgrupo = mostCurrent._vcursorperguntas.GetString("Grupo");
_vcodigo = mostCurrent._vcursorperguntas.GetString("Codigo");
_vpergunta = mostCurrent._vcursorperguntas.GetString("Pergunta");
// question row: tag and answer-map key are group code + question code
_xpanel3.Initialize(mostCurrent.activityBA,"Panel1");
_xpanel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The tag equals the answer-map key, and _panel1_click reads it to know which answer to change.
_xpanel3.setTag((Object)(_vgrupo+_vcodigo));
mostCurrent._panel0.AddView((android.view.View)(_xpanel3.getObject()),(int) (0),_paneltop,mostCurrent._dscrollview.getWidth(),_panelheight);
_xpanel_label.Initialize(mostCurrent.activityBA,"");
_xpanel_label.setTextSize((float) (16));
_xpanel_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xpanel_label.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_xpanel_label.setText(_vpergunta);
_xpanel_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_xpanel_label.setTag((Object)(_vgrupo+_vcodigo));
// The label is added first and the image second, so the image is child index 1, which is what
// _panel1_click fetches with GetView(1).
_xpanel3.AddView((android.view.View)(_xpanel_label.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_panelheight);
_image1.Initialize(mostCurrent.activityBA,"");
_image1.setTag((Object)(_vgrupo+_vcodigo));
_xpanel3.AddView((android.view.View)(_image1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_panelheight);
_paneltop = (int) (_paneltop+_panelheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// Every question starts as unanswered with ""; this entry is what _gravar_dados counts and what
// _executehtml reports as not answered unless a saved answer replaces it.
mostCurrent._vmapresposta.Put((Object)(_vgrupo+_vcodigo),(Object)(""));
// Every saved row is scanned for every question, comparing Grupo and Pergunta as strings against
// this row's codes.
if (mostCurrent._vcursordados.getRowCount()>0) { 
{
final int step72 = (int) (0+1);
final int limit72 = (int) (mostCurrent._vcursordados.getRowCount()-1);
for (_vx = (int) (0) ; (step72 > 0 && _vx <= limit72) || (step72 < 0 && _vx >= limit72); _vx = ((int)(0 + _vx + step72)) ) {
mostCurrent._vcursordados.setPosition(_vx);
if ((mostCurrent._vcursordados.GetString("Grupo")).equals(_vgrupo) && (mostCurrent._vcursordados.GetString("Pergunta")).equals(_vcodigo)) { 
// Saved answers "1", "2" and "3" map to the cl_verde, cl_amarelo and cl_vermelho images, and any
// other matched value to exclui_48.png.
if ((mostCurrent._vcursordados.GetString("Avaliacao")).equals("1")) { 
_image1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cl_verde.png").getObject()));
 }else if((mostCurrent._vcursordados.GetString("Avaliacao")).equals("2")) { 
_image1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cl_amarelo.png").getObject()));
 }else if((mostCurrent._vcursordados.GetString("Avaliacao")).equals("3")) { 
_image1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cl_vermelho.png").getObject()));
 }else {
_image1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exclui_48.png").getObject()));
 };
// The saved value replaces "" in the map, so an answer loaded here counts as given unless the user
// changes it.
mostCurrent._vmapresposta.Put((Object)(_vgrupo+_vcodigo),(Object)(mostCurrent._vcursordados.GetString("Avaliacao")));
 };
 }
};
 };
 }
};
 }
};
// The inner panel's height becomes the final _paneltop, so the scroll range fits the content. For
// example, one group with two questions gives 220dip plus 3 × 62dip, about 406dip.
mostCurrent._panel0.setHeight(_paneltop);
return "";
}
/**
 * Deletes rows from the named table; an empty where string deletes every row. The where text is
 * appended as written, so callers escape quotes themselves, as _gravar_dados does by doubling
 * them.
 */
public static String  _deleterecords(anywheresoftware.b4a.sql.SQL _ssql,String _vtablename,String _vwhere) throws Exception{
String _vdelete = "";
if ((_vwhere).equals("")) { 
_vdelete = "DELETE FROM "+_vtablename;
 }else {
_vdelete = "DELETE FROM "+_vtablename+" Where "+_vwhere;
 };
_ssql.ExecNonQuery(_vdelete);
return "";
}
/**
 * Counts the answers in _vmapresposta by value, sums each question's points for its answer, looks
 * up the band for the total and returns an HTML table with counts, points and the classification.
 */
public static String  _executehtml() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor2 = null;
int _vcountbom = 0;
int _vcountsatisfatorio = 0;
int _vcountruim = 0;
int _vcountnr = 0;
int _vpontos = 0;
int _vpb = 0;
int _vpsa = 0;
int _vpru = 0;
StringBuilderWrapper _stringwr = null;
String _vclassificacao = "";
String _vgrupo = "";
String _vcodigo = "";
String _vresposta = "";
int _i = 0;
int _step3 = 0;
int _limit3 = 0;
_vcursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_step3 = (int) (0+1);
// With an empty map the limit is -1 and the loop does not run, so every count and total stays 0.
_limit3 = (int) (mostCurrent._vmapresposta.getSize()-1);
_i = (int) (0) ;
for (;_i <= _limit3 ;_i = _i + _step3 ) {
// map key = 3-char group code followed by 3-char question code
_vgrupo = mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapresposta.GetKeyAt(_i)),(int) (0),(int) (3));
_vcodigo = mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapresposta.GetKeyAt(_i)),(int) (3),(int) (3));
_vresposta = BA.ObjectToString(mostCurrent._vmapresposta.GetValueAt(_i));
_vcursor2.setObject(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM CheckList_Perguntas WHERE TipoFornecedor=? AND Grupo=? and Codigo=?",new String[]{BA.ObjectToString(mostCurrent._main._vintegradotipo),_vgrupo,_vcodigo}));
// Each question key is expected to match a row in CheckList_Perguntas, because the cursor is
// positioned on its first row without a check.
_vcursor2.setPosition((int) (0));
// An empty answer counts only as not answered and adds no points.
if (_vresposta.length()>0) { 
if ((_vresposta).equals("1")) { 
_vcountbom = (int) (_vcountbom+1);
// Points are read as text, parsed as doubles and truncated when added back to the int, so a total
// of 3 plus "2.5" becomes 5.
_vpb = (int) (_vpb+(double)(Double.parseDouble(_vcursor2.GetString("PontosMuitoBom"))));
_vpontos = (int) (_vpontos+(double)(Double.parseDouble(_vcursor2.GetString("PontosMuitoBom"))));
 }else if((_vresposta).equals("2")) { 
_vcountsatisfatorio = (int) (_vcountsatisfatorio+1);
_vpsa = (int) (_vpsa+(double)(Double.parseDouble(_vcursor2.GetString("PontosSatisfatorio"))));
_vpontos = (int) (_vpontos+(double)(Double.parseDouble(_vcursor2.GetString("PontosSatisfatorio"))));
 }else if((_vresposta).equals("3")) { 
_vcountruim = (int) (_vcountruim+1);
_vpru = (int) (_vpru+(double)(Double.parseDouble(_vcursor2.GetString("PontosRuim"))));
_vpontos = (int) (_vpontos+(double)(Double.parseDouble(_vcursor2.GetString("PontosRuim"))));
 };
 }else {
_vcountnr = (int) (_vcountnr+1);
 };
 }
;
// The total is written into the SQL text and matched against inclusive PontosInicio and PontosFim
// bounds; when no band matches, the result is null and an empty cell is shown.
_vclassificacao = mostCurrent._main._vsql.ExecQuerySingleResult2("Select Classificacao from CheckList_Classificacao WHERE TipoFornecedor=? AND "+BA.NumberToString(_vpontos)+">=PontosInicio AND "+BA.NumberToString(_vpontos)+"<=PontosFim",new String[]{BA.ObjectToString(mostCurrent._main._vintegradotipo)});
_stringwr = new StringBuilderWrapper();
_stringwr.Initialize();
_stringwr.Append("<html><body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
// The table styling comes from main._htmlcss, embedded directly in the page.
_stringwr.Append("<style type='text/css'>").Append(mostCurrent._main._htmlcss).Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_stringwr.Append("<table><tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_stringwr.Append("<th>").Append("Respostas").Append("</th>");
_stringwr.Append("<th>").Append("Quantidade").Append("</th>");
_stringwr.Append("<th>").Append("Pontos").Append("</th>");
_stringwr.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_stringwr.Append("<td>");
_stringwr.Append("Muito Bom");
_stringwr.Append("</td>");
_stringwr.Append("<td>").Append(BA.NumberToString(_vcountbom)).Append("</td>");
_stringwr.Append("<td>").Append(BA.NumberToString(_vpb)).Append("</td>");
_stringwr.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
// Rows alternate the odd class so the CSS can shade every second row.
_stringwr.Append("<tr class='odd'>");
_stringwr.Append("<td>");
_stringwr.Append("Satisfatorio");
_stringwr.Append("</td>");
_stringwr.Append("<td>").Append(BA.NumberToString(_vcountsatisfatorio)).Append("</td>");
_stringwr.Append("<td>").Append(BA.NumberToString(_vpsa)).Append("</td>");
_stringwr.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_stringwr.Append("<tr>");
_stringwr.Append("<td>");
_stringwr.Append("Ruim");
_stringwr.Append("</td>");
_stringwr.Append("<td>").Append(BA.NumberToString(_vcountruim)).Append("</td>");
_stringwr.Append("<td>").Append(BA.NumberToString(_vpru)).Append("</td>");
_stringwr.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_stringwr.Append("<tr class='odd'>");
_stringwr.Append("<td>").Append("Não Respondida").Append("</td>");
// Rows without a points figure span both remaining columns.
_stringwr.Append("<td colspan='2'>").Append(BA.NumberToString(_vcountnr)).Append("</td>");
_stringwr.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_stringwr.Append("<tr>");
_stringwr.Append("<td>").Append("Total Pontos").Append("</td>");
_stringwr.Append("<td colspan='2'>").Append(BA.NumberToString(_vpontos)).Append("</td>");
_stringwr.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_stringwr.Append("<tr class='odd'>");
_stringwr.Append("<td>").Append("Resultado").Append("</td>");
_stringwr.Append("<td colspan='2'>").Append(mostCurrent._utils._iif(mostCurrent.activityBA,_vclassificacao == null,"",BA.ObjectToString(_vclassificacao))).Append("</td>");
_stringwr.Append("</table></body></html>");
return _stringwr.ToString();
}
/**
 * Creates fresh wrapper objects and resets the form state for each instance; it must run before
 * activity_create, because that sub calls Initialize on these objects.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._consultaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._cancelaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vcursordados = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorgrupoperguntas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorperguntas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vmapresposta = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdataultimo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditobs = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vdatadig = "";
mostCurrent._vdataultimo = "";
mostCurrent._vobs = "";
mostCurrent._vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlistarespostas = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
_paneltop = 0;
_panelheight = 0;
return "";
}
/**
 * Saves the check list only when every question has an answer and a date is chosen. It updates the
 * partner's date and notes, then replaces the partner's CheckList_Dados rows with one row per
 * question inside a transaction, and finishes the activity.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _vlista = null;
anywheresoftware.b4a.objects.collections.Map _vmap = null;
int _i = 0;
int _step3 = 0;
int _limit3 = 0;
anywheresoftware.b4a.sql.SQL _vtrans = null;
String _vgrupo = "";
String _vcodigo = "";
String _vavaliacao = "";
int _vvet = 0;
_vlista = new anywheresoftware.b4a.objects.collections.List();
_vmap = new anywheresoftware.b4a.objects.collections.Map();
_vvet = 0;
_step3 = (int) (0+1);
_limit3 = (int) (mostCurrent._vmapresposta.getSize()-1);
_i = (int) (0) ;
for (;_i <= _limit3 ;_i = _i + _step3 ) {
// Counts answers still equal to "", including those loaded as "" and never set by _panel1_click.
if ((mostCurrent._vmapresposta.GetValueAt(_i)).equals((Object)(""))) { 
_vvet = (int) (_vvet+1);
 };
 }
;
// With any unanswered question, a message shows the count and nothing is written.
if (_vvet>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Existe(m) "+BA.NumberToString(_vvet)+" pergunta(s) sem resposta.","Atenção",mostCurrent.activityBA);
 }else {
// An empty date stops the save with a message and returns, leaving the activity open.
if ((mostCurrent._veditdata.getText()).equals("") == false) { 
_vlista.Initialize();
_vmap.Initialize();
_vmap.Put((Object)("DataCheckListDigitado"),(Object)(mostCurrent._veditdata.getText()));
_vmap.Put((Object)("ObsCheckListDigitado"),(Object)(mostCurrent._veditobs.getText()));
_vlista.Add((Object)(_vmap.getObject()));
// The partner's date and notes are updated first, outside the transaction below, so they stay
// written even if the inserts later fail.
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Parceiros",_vlista,"Codigo='"+BA.ObjectToString(mostCurrent._main._vintegradocodigo).replace("'","''")+"'");
_vtrans = mostCurrent._main._vsql;
// The delete and the inserts share one transaction: if any step throws, TransactionSuccessful is
// skipped, EndTransaction rolls back, the exception propagates and Finish is not reached.
_vtrans.BeginTransaction();
try {
_deleterecords(_vtrans,"CheckList_Dados","Codigo='"+BA.ObjectToString(mostCurrent._main._vintegradocodigo).replace("'","''")+"'");
// Rows are written for every question of the partner type, not only those in the map; GetDefault
// gives "" for any question the form did not lay out.
mostCurrent._vcursorperguntas.setObject(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM CheckList_Perguntas  WHERE TipoFornecedor=?",new String[]{BA.ObjectToString(mostCurrent._main._vintegradotipo)}));
{
final int step57 = (int) (0+1);
final int limit57 = (int) (mostCurrent._vcursorperguntas.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit57 ;_i = _i + step57 ) {
mostCurrent._vcursorperguntas.setPosition(_i);
_vgrupo = mostCurrent._vcursorperguntas.GetString("Grupo");
_vcodigo = mostCurrent._vcursorperguntas.GetString("Codigo");
_vavaliacao = BA.ObjectToString(mostCurrent._vmapresposta.GetDefault((Object)(_vgrupo+_vcodigo),(Object)("")));
// The list and map are reinitialized on each pass, so _insertmaps receives exactly one record per
// call.
_vlista.Initialize();
_vmap.Initialize();
_vmap.Put((Object)("Codigo"),(Object)(mostCurrent._main._vintegradocodigo));
_vmap.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_vmap.Put((Object)("Grupo"),(Object)(_vgrupo));
_vmap.Put((Object)("Pergunta"),(Object)(_vcodigo));
_vmap.Put((Object)("Avaliacao"),(Object)(_vavaliacao));
// FlagEnviado is written as "" for each row saved here.
_vmap.Put((Object)("FlagEnviado"),(Object)(""));
_vlista.Add((Object)(_vmap.getObject()));
_insertmaps(_vtrans,"CheckList_Dados",_vlista);
 }
};
_vtrans.TransactionSuccessful();
} finally {
_vtrans.EndTransaction();
}
// The activity closes only after a committed save.
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a data","Atenção",mostCurrent.activityBA);
if (true) return "";
 };
 };
return "";
}
/**
 * Inserts each map in the list as one row, with the map keys as column names. For example, a map
 * of Codigo and Data builds INSERT INTO [CheckList_Dados] ([Codigo], [Data]) VALUES (?, ?), with
 * the values bound in the same order.
 */
public static String  _insertmaps(anywheresoftware.b4a.sql.SQL _sql1,String _vtablename,anywheresoftware.b4a.objects.collections.List _vlist) throws Exception{
StringBuilderWrapper _vsql = null;
StringBuilderWrapper _vfields = null;
StringBuilderWrapper _vvalues = null;
anywheresoftware.b4a.objects.collections.List _vparams = null;
int _vi = 0;
int _vj = 0;
anywheresoftware.b4a.objects.collections.Map _vrecord = null;
Object _vkey = null;
Object _vvalue = null;
_vsql = new StringBuilderWrapper();
_vfields = new StringBuilderWrapper();
_vvalues = new StringBuilderWrapper();
_vparams = new anywheresoftware.b4a.objects.collections.List();
_vi = 0;
try {
final int step4 = (int) (0+1);
final int limit4 = (int) (_vlist.getSize()-1);
_vi = (int) (0) ;
for (;_vi <= limit4 ;_vi = _vi + step4 ) {
// The builders and the parameter list are reset for each record, so every map produces its own
// statement.
_vsql.Initialize();
_vfields.Initialize();
_vvalues.Initialize();
_vparams.Initialize();
_vsql.Append("INSERT INTO ["+_vtablename+"] (");
_vrecord = new anywheresoftware.b4a.objects.collections.Map();
// Each list element must be the raw map object, as produced by Map.getObject in _gravar_dados, for
// this cast to succeed.
_vrecord.setObject((Map.MyMap) (_vlist.Get(_vi)));
{
final int step18 = (int) (0+1);
final int limit18 = (int) (_vrecord.getSize()-1);
_vj = (int) (0) ;
for (;_vj <= limit18 ;_vj = _vj + step18 ) {
_vkey = _vrecord.GetKeyAt(_vj);
_vvalue = _vrecord.GetValueAt(_vj);
// A separator goes before every field except the first, keeping columns and placeholders aligned.
if (_vj>0) { 
_vfields.Append(", ");
_vvalues.Append(", ");
 };
// Column names are bracketed and values are passed only as bound parameters.
_vfields.Append("[").Append(BA.ObjectToString(_vkey)).Append("]");
_vvalues.Append("?");
_vparams.Add(_vvalue);
 }
};
_vsql.Append(_vfields.ToString()).Append(") VALUES (").Append(_vvalues.ToString()).Append(")");
_sql1.ExecNonQuery2(_vsql.ToString(),_vparams);
 }
 } 
       catch (Exception e22) {
			// Insert errors are logged and passed on, so the caller's transaction rolls back and the
			// activity stays open.
			processBA.setLastException(e22);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));throw e22;};
// DoEvents runs once after all records are inserted, letting pending UI messages be handled.
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Handles a click on any Panel1 row: it shows the answer list preselected from the current answer,
 * then updates the row's icon and the answer map from the choice.
 */
public static String  _panel1_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vimage = null;
int _vresultado = 0;
String _vinput = "";
String _vconteudo = "";
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vresultado = 0;
_vinput = "";
_vconteudo = "";
_vpanel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag decides the kind of row: group headers carry "T", and question rows carry their map key.
if ((_vpanel.getTag()).equals((Object)("T")) == false) { 
// Child index 1 is the answer image, because _carregateladados adds the label first and the image
// second.
_vimage.setObject((android.widget.ImageView)(_vpanel.GetView((int) (1)).getObject()));
// stored answer "1".."3" becomes the preselected list index
_vresultado = (int) (mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapresposta.Get(_vpanel.getTag())))-1.0);
// InputList returns the chosen index, and any result outside 0 to 2, such as a cancelled dialog,
// leaves the answer unchanged.
_vinput = BA.NumberToString(anywheresoftware.b4a.keywords.Common.InputList(mostCurrent._vlistarespostas,"Selecione a opção",_vresultado,mostCurrent.activityBA));
if (_vinput.equals(BA.NumberToString(0)) || _vinput.equals(BA.NumberToString(1)) || _vinput.equals(BA.NumberToString(2))) { 
// The stored answer is the first character of the chosen entry, so index 0 gives "1" and index 1
// gives "3".
_vconteudo = mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vlistarespostas.Get((int) (Double.parseDouble(_vinput)))),(int) (0),(int) (1));
if (_vconteudo.equals(BA.NumberToString(1))) { 
_vimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cl_verde.png").getObject()));
 }else if(_vconteudo.equals(BA.NumberToString(2))) { 
_vimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cl_amarelo.png").getObject()));
 }else if(_vconteudo.equals(BA.NumberToString(3))) { 
_vimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cl_vermelho.png").getObject()));
 };
// The tag is the map key, so this overwrites the answer that _executehtml and _gravar_dados read.
mostCurrent._vmapresposta.Put(_vpanel.getTag(),(Object)(_vconteudo));
 };
 };
return "";
}
/**
 * No process-wide globals are declared for this activity.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shows only home, consulta and salva, the three actions that _acb_itemclicked handles; the rest
 * are registered but hidden.
 */
public static String  _setabotao() throws Exception{
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
return "";
}
    /**
     * Polls every 5 ms until the layout has a non-zero width, then fixes its size and runs
     * afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			// Runs that are already stale stop here: after layout has completed, or while no
			// instance is current.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The layout params are pinned to the measured size so views placed with percentage
			// sizes use the real screen dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
    }
}
