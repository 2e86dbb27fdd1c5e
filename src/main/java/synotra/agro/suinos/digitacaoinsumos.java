/*
 * Shows one screen that lists the Insumos rows for the current integrated code in a scrollable
 * grid and lets the user add, edit or delete them through action bar buttons. The Android
 * lifecycle callbacks forward to named events that processBA raises. onCreate waits for the first
 * layout through WaitForLayout, and afterFirstLayout then builds activityBA, runs the globals and
 * raises activity_create and activity_resume. The static handlers reach the views only through
 * mostCurrent. They share _voperacao ("N" or "A"), the cursor position that follows the selected
 * grid row, and the grid arrays held in main. Switching between list and form always goes through
 * _setabotao, which flips the action buttons, so its calls must stay paired.
 */
package synotra.agro.suinos;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class digitacaoinsumos extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Static handlers and delayed runnables
	 * compare against it, so a paused or replaced instance does nothing.
	 */
	public static digitacaoinsumos mostCurrent;
	/**
	 * Reset to false on every onCreate and set by WaitForLayout once the root layout has a width,
	 * which ends the polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It decides whether processBA is built
	 * and is passed to the handler as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Outlives recreation of the activity. It is built only on the first onCreate, and later
	 * instances reuse it.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout runs. onResume relies on that null to skip its resume message
     * while creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to a paused, non-finishing instance, so the next onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    	/**
    	 * Running vertical offset in pixels, used while stacking the form rows in
    	 * _carregateladados.
    	 */
    	public static int _vposicao = 0;
	/**
	 * Mode of the open form: "N" for a new record, "A" for editing the selected one. _gravar_dados
	 * inserts only on "N" and updates otherwise.
	 */
	public static String _voperacao = "";
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first launch the process-wide BA is created, its handler subs are loaded and the
        // display density is recorded for later dip conversions.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoinsumos");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A leftover instance that was paused without finishing is closed, unless it is this
			// same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaoinsumos).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		
        mostCurrent = this;
		// Drops the old activity BA reference until afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout polls again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. The layout poll is scheduled here, 5 ms later, only
        // when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the root layout has a size. It returns early if a newer instance has become
	 * current while this one was waiting.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoinsumos");
        
        // Published as a weak reference so the shared process BA does not keep this activity
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaoinsumos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals from main must be set up before this activity's globals. Both must run
        // before activity_create, or the handlers would dereference views that _globals has not
        // yet created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaoinsumos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent is read again because it may have changed while activity_create ran; for
		// example, onPause clears it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoinsumos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// invalidateOptionsMenu is called by reflection on API 11 and later, so menu items
				// added during create are shown. A failure is only logged.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		  super.onCreateOptionsMenu(menu);
			try {
	            // The home button is enabled only when a handler for the home click exists.
	            // Reflection failures are logged and the menu is still built.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	            }
	        catch (Exception e) {
				e.printStackTrace();
			}
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
		// Returning false when nothing was collected tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar ask to be shown in the bar itself, on API 11 and
                    // later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, so a tap raises "<name>_click" with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	 }	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; other items
    // go to the default handling.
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
       // Focus changes are forwarded only when the handler sub exists.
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
		return digitacaoinsumos.class;
	}
	/**
	 * Cached on the first key press so subExists is asked once per instance.
	 */
	private Boolean onKeySubExist = null;
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled later on the UI handler and always
			// consumed here. Other keys are handled at once and fall back to the default only when
			// the handler does not consume them.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
        /**
         * A null or true result consumes the key. A false result for the back key finishes the
         * activity here. Any other false result lets onKeyDown fall back to super. For example,
         * with the handler in this class, back returns True once _acb is initialized, so back
         * never closes the screen after the action bar exists.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		
        }
		
	}
    private Boolean onKeyUpSubExist = null;
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Cached once per instance, as with onKeyDown. A null or true result from activity_keyup
        // consumes the key.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaoinsumos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes queued ResumeMessage and WaitForLayout runs for this instance
        // return without effect.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, and ResumeMessage checks again
        	// that this instance is still current when it runs.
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
			// The message is dropped if the activity was paused (mostCurrent is null) or replaced
			// by another instance in the meantime.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaoinsumos) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA. The hook receives only the two codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and creates the view wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public Common __c = null;
/**
 * Action bar that holds the seven buttons. Taps on it arrive at _acb_itemclicked through the "ACB"
 * event prefix.
 */
public ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
/**
 * Grid container. It scrolls sideways, and its inner panel holds the header and _vscrollview,
 * which scrolls the rows vertically.
 */
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vscrollview = null;
/**
 * Vertical scroll container for the edit form. It exists only while the form is open.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
/**
 * Result of the list query. Its position is kept on the selected grid row, so edit, delete and
 * update read the chosen record from it.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdatapagto = null;
/**
 * Spinner of feed entries whose text starts with the feed code.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistracao = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendariod = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendariop = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
public httputils2service _httputils2service = null;
public synotra.agro.suinos.main _main = null;
public synotra.agro.suinos.utils _utils = null;
public synotra.agro.suinos.utilswebservice _utilswebservice = null;
public synotra.agro.suinos.utilscomunicacao _utilscomunicacao = null;
public synotra.agro.suinos.digitacaochecklist _digitacaochecklist = null;
public synotra.agro.suinos.digitacaonecropsia _digitacaonecropsia = null;
public synotra.agro.suinos.menus _menus = null;
public synotra.agro.suinos.digitacaosigen _digitacaosigen = null;
public synotra.agro.suinos.utilsatualizaversao _utilsatualizaversao = null;
public synotra.agro.suinos.utilsconfiguracao _utilsconfiguracao = null;
public synotra.agro.suinos.digitacaoestoquepeso _digitacaoestoquepeso = null;
public synotra.agro.suinos.digitacaoanamnese _digitacaoanamnese = null;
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
/**
 * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
 * measured size and calls afterFirstLayout once. For example, a first run that sees width 0
 * reposts itself; a later run that sees width 720 sets the params to 720 by the measured height.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Calls main's static initializeProcessGlobals by reflection. Any failure, such as a missing class
 * or method, is rethrown as RuntimeException and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static String  _acb_itemclicked(int _action) throws Exception{
// switchObjectToInt gives the position of _action in the listed ids: home 0, novo 1, altera 2,
// exclui 3, consulta 4, salva 5, cancela 6. Position 4 and ids that match none of the cases fall
// through without action.
switch (BA.switchObjectToInt(_action,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_consulta,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
// New record: the form opens empty, and _setabotao inside _carregateladados switches the bar to
// save and cancel.
mostCurrent._voperacao = "N";
_carregateladados();
 break; }
case 2: {
// Editing needs at least one listed row. The cursor is already on the selected row, so FlagEnviado
// refers to that record.
if (mostCurrent._main._numberofrows>0) { 
 // records already sent cannot be edited
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Registro ja enviado, impossivel alterar","Atenção",mostCurrent.activityBA);
 }else {
mostCurrent._voperacao = "A";
_carregateladados();
 };
 };
 break; }
case 3: {
if (mostCurrent._main._numberofrows>0) { 
// Deletion runs only when the user confirms with the positive button. Cancelling leaves the grid
// untouched.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_excluir_dados();
 };
 };
 break; }
case 5: {
_gravar_dados();
 break; }
case 6: {
// Cancel: the bar returns to list mode, the form is removed and the grid is rebuilt from a fresh
// query, so unsaved edits are discarded.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 break; }
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The bar must exist before the grid, because the grid is placed at 62 dip, just below the 60 dip
// bar.
_carregaactionbar();
_carregagrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
 // the back key is consumed once the action bar exists
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._acb.IsInitialized()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The event name btCalendarioD given at 580 routes taps here. The current text goes to _calendario
 * and its return value replaces the field.
 */
public static String  _btcalendariod_click() throws Exception{
mostCurrent._veditdata.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),""));
return "";
}
/**
 * Same as the consumption-date button, but for the payment date; it is linked through the
 * btCalendarioP event name.
 */
public static String  _btcalendariop_click() throws Exception{
mostCurrent._veditdatapagto.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdatapagto.getText(),""));
return "";
}
public static String  _carregaactionbar() throws Exception{
// Each icon is loaded from the assets folder before it is handed to the bar. A missing file makes
// LoadBitmap fail and stops creation.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Consulta_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject()));
// The "ACB" prefix links bar taps to _acb_itemclicked.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Venda de Ração");
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
// Consulta, salva and cancela start hidden, so the bar opens in list mode with home, novo, altera
// and exclui.
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
// The bar spans the full width and is 60 dip tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _carregagrid() throws Exception{
synotra.agro.suinos.main._rowcol _rowcol = null;
String[] _arrheader = null;
String[] _cols = null;
int _lin = 0;
int _i = 0;
_rowcol = new synotra.agro.suinos.main._rowcol();
// The previous cursor is closed before being replaced, because this method runs again after every
// save, delete and cancel.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();
 };
// Rows flagged 'E' in FlagExcluido are left out, so soft-deleted records disappear from the grid.
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("Select * FROM Insumos WHERE FlagExcluido<>'E' and Codigo='"+mostCurrent._main._vintegradocodigo+"'")));
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
// Columns 2 to 5 are widened to 100 dip after _gridinitializecolumn has set the defaults.
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
 // running column offsets used to size the grid
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step33 = 1;
final int limit33 = (int) (mostCurrent._main._numberofcolumns-1);
_lin = (int) (0) ;
for (;_lin <= limit33 ;_lin = _lin + step33 ) {
mostCurrent._main._columnwidth_1[_lin] = (int) (mostCurrent._main._columnwidth[_lin]-mostCurrent._main._collinewidth);
// Each total is the previous total plus the column width, and each inner width is the width minus
// the line width. For example, with a line width of 1 and widths 50 and 60, the totals are 1, 51
// and 111 and the inner widths are 49 and 59.
mostCurrent._main._totalcolumnwidth[(int) (_lin+1)] = (int) (mostCurrent._main._totalcolumnwidth[_lin]+mostCurrent._main._columnwidth[_lin]);
 }
};
// The inner width of the horizontal scroll is the last running total, at index numberofcolumns, so
// every column fits.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// Rows start one row height down, which leaves room for the header. The height subtracts that row
// and the 60 dip bar from the screen height.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._main._selectedrow = (int) (0);
// Header cells take the cursor's column names, in query order.
_arrheader = new String[(int) (mostCurrent._vcursor.getColumnCount())];
java.util.Arrays.fill(_arrheader,"");
{
final int step42 = 1;
final int limit42 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit42 ;_i = _i + step42 ) {
_arrheader[_i] = mostCurrent._vcursor.GetColumnName(_i);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_arrheader,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// Reset to 0 before the rows are added to the grid.
mostCurrent._main._numberofrows = (int) (0);
{
final int step45 = 1;
final int limit45 = (int) (mostCurrent._vcursor.getRowCount()-1);
_lin = (int) (0) ;
for (;_lin <= limit45 ;_lin = _lin + step45 ) {
// For each row the cursor is moved to it and every column is read as a string, so all cells show
// text.
mostCurrent._vcursor.setPosition(_lin);
_cols = new String[(int) (mostCurrent._vcursor.getColumnCount())];
java.util.Arrays.fill(_cols,"");
{
final int step47 = 1;
final int limit47 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit47 ;_i = _i + step47 ) {
_cols[_i] = mostCurrent._vcursor.GetString2(_i);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_cols,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
// With at least one row, the first row is selected and the cursor is left on it, so edit and
// delete act on row 0. An empty result leaves no row to select.
if (mostCurrent._vcursor.getRowCount()>0) { 
_rowcol.Col = (int) (0);
_rowcol.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rowcol,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
public static String  _carregateladados() throws Exception{
int _i = 0;
// _setabotao switches the bar to form mode, and the grid views are removed before the form
// replaces them.
_setabotao();
mostCurrent._vscrollview.RemoveView();
mostCurrent._hscrollview.RemoveView();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquant.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquant.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditquant.setTextSize((float) (14));
mostCurrent._veditquant.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditquant.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Quantity accepts only numeric input. Both date fields below are disabled and take no typed
// input.
mostCurrent._veditquant.setInputType(mostCurrent._veditquant.INPUT_TYPE_NUMBERS);
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize((float) (14));
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 // dates are only picked through the calendar button
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
mostCurrent._veditdatapagto.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdatapagto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdatapagto.setTextSize((float) (14));
mostCurrent._veditdatapagto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdatapagto.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdatapagto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdatapagto.setInputType(mostCurrent._veditdatapagto.INPUT_TYPE_NONE);
mostCurrent._vlistracao.Initialize(mostCurrent.activityBA,"");
// Fills the spinner with "Codigo-Descricao" strings from the Racao table. The slice that _mid
// takes from them at 625 and 717 is what gets compared and stored as the feed code.
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._main._vsql,"SELECT Codigo||'-'||Descricao FROM Racao",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0),mostCurrent._vlistracao);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vposicao = (int) (0);
// The btCalendarioD event name makes a tap on the icon run _btcalendariod_click.
mostCurrent._vbtcalendariod.Initialize(mostCurrent.activityBA,"btCalendarioD");
mostCurrent._vbtcalendariod.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendariod.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// vLabel is initialized again before every caption, so each AddView gets a new label view instead
// of moving the previous one.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data Consumo");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Rows are stacked with fixed dip steps. At density 1 the labels sit at 0, 65, 130 and 200 and the
// fields at 25, 90, 155 and 225, leaving _vposicao at 270.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// The calendar icon shares the row of its 80 percent wide field, starting at 85 percent across and
// 12 percent wide.
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendariod.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vbtcalendariop.Initialize(mostCurrent.activityBA,"btCalendarioP");
mostCurrent._vbtcalendariop.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendariop.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data Pagamento");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdatapagto.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendariop.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Quantidade");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditquant.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Ração");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistracao.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The inner height is the final offset plus 200 dip of spare space; at density 1 that is 270 + 200
// = 470.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The form starts at 70 dip, below the bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 // when editing, fill the form from the selected record
if ((_voperacao).equals("A")) { 
mostCurrent._veditdata.setText(mostCurrent._vcursor.GetString("Data"));
mostCurrent._veditdatapagto.setText(mostCurrent._vcursor.GetString("DataPagto"));
mostCurrent._veditquant.setText(mostCurrent._vcursor.GetString("Quantidade"));
{
final int step69 = 1;
final int limit69 = (int) (mostCurrent._vlistracao.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit69 ;_i = _i + step69 ) {
// The loop has no break, so when several entries match, the last one is selected. When none
// matches, the spinner keeps its default selection.
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistracao.GetItem(_i),(int) (0),(int) (6))).equals(mostCurrent._vcursor.GetString("Racao"))) { 
mostCurrent._vlistracao.setSelectedIndex(_i);
 };
 }
};
 };
return "";
}
/**
 * The tapped label's tag holds its row and column. After the grid selection the cursor moves to
 * main._selectedrow, so later reads use the row the user picked.
 */
public static String  _cell_click() throws Exception{
synotra.agro.suinos.main._rowcol _rowcol = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_rowcol = new synotra.agro.suinos.main._rowcol();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rowcol = (synotra.agro.suinos.main._rowcol)(_lb.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rowcol,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
return "";
}
public static String  _cell_longclick() throws Exception{
synotra.agro.suinos.main._rowcol _rowcol = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_rowcol = new synotra.agro.suinos.main._rowcol();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rowcol = (synotra.agro.suinos.main._rowcol)(_lb.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rowcol,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
// A long press selects the row and then acts like the edit button, including the check on records
// already sent.
_acb_itemclicked(mostCurrent._main._id_action_altera);
return "";
}
public static String  _excluir_dados() throws Exception{
// A _selectedrow of -1 means no row is chosen, and nothing is deleted.
if (mostCurrent._main._selectedrow!=-1) { 
 // records already sent are only flagged as deleted
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
mostCurrent._main._vsql.ExecNonQuery("UPDATE Insumos SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
// Unsent records are removed outright. Both branches make the row disappear, because the list
// query skips FlagExcluido 'E'.
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Insumos WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// The grid rows are cleared before _carregagrid adds them again, which keeps old rows from staying
// under the new ones.
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
 };
return "";
}
public static String  _globals() throws Exception{
// New wrappers are created for every view field before activity_create, so each new instance
// starts with uninitialized views and an empty _voperacao.
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._consultaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._cancelaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._hscrollview = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._vscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vposicao = 0;
mostCurrent._veditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdatapagto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlistracao = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vbtcalendariod = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vbtcalendariop = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._voperacao = "";
return "";
}
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _vlist = null;
anywheresoftware.b4a.objects.collections.Map _vmap = null;
_vlist = new anywheresoftware.b4a.objects.collections.List();
_vmap = new anywheresoftware.b4a.objects.collections.Map();
_vlist.Initialize();
_vmap.Initialize();
// The checks run in order: quantity, consumption date, payment date, feed. The first failure shows
// its message and nothing is saved. The quantity is not trimmed, so only an empty string fails
// there.
if ((mostCurrent._veditquant.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Quantidade Invalida","Atenção",mostCurrent.activityBA);
 }else {
if ((mostCurrent._veditdata.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data de Consumo","Atenção",mostCurrent.activityBA);
 }else {
if ((mostCurrent._veditdatapagto.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data de Pagto","Atenção",mostCurrent.activityBA);
 }else {
if ((mostCurrent._vlistracao.getSelectedItem()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Ração","Atenção",mostCurrent.activityBA);
 }else {
// One map holds the row's columns, keyed by column name. It is wrapped in a list because the
// insert and update helpers take a list of maps.
_vmap.Put((Object)("Codigo"),(Object)(mostCurrent._main._vintegradocodigo));
_vmap.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_vmap.Put((Object)("DataPagto"),(Object)(mostCurrent._veditdatapagto.getText()));
_vmap.Put((Object)("Racao"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistracao.getSelectedItem(),(int) (0),(int) (6))));
_vmap.Put((Object)("Quantidade"),(Object)(mostCurrent._veditquant.getText()));
// Both flags are cleared on every save, so an edited record counts as not yet sent and not
// deleted.
_vmap.Put((Object)("FlagEnviado"),(Object)(""));
_vmap.Put((Object)("FlagExcluido"),(Object)(""));
_vlist.Add((Object)(_vmap.getObject()));
// Only "N" inserts. Any other mode updates the row whose Sequencia matches the cursor's current
// record.
if ((_voperacao).equals("N")) { 
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Insumos",_vlist);
 }else {
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Insumos",_vlist,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// After a save the bar returns to list mode, the form is removed and the grid is reloaded to show
// the change.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 };
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setabotao() throws Exception{
 // toggles between the list actions and the edit actions
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_consulta)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela)));
// Consulta is forced hidden after the toggle, so it stays hidden in both modes.
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
