/*
 * Shows the Consumo_Peso rows for the code in main's _vintegradocodigo as a scrollable grid and
 * lets the user add, edit or delete them from action bar buttons. onCreate sets up a root layout,
 * WaitForLayout polls until that layout has a size, and afterFirstLayout then raises globals,
 * activity_create and activity_resume, which reach the static handlers below by name. Every static
 * handler reads its views through mostCurrent, so they only work while an instance is current.
 * _globals must run before _activity_create because it creates the wrappers that _carregaactionbar
 * and _carregagrid initialize. _voperacao and the current position of _vcursor carry state from
 * the grid to the form and to the save and delete routines.
 */
package synotra.agro.suinos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that implements B4AActivity so the B4A runtime can drive it. Android lifecycle
 * callbacks are forwarded to processBA as hooks and named events.
 */
public class digitacaoracaopeso extends Activity implements B4AActivity{
	/**
	 * Instance currently in front, set in onCreate and onResume and cleared in onPause. The static
	 * handlers dereference it, so they must only run while it is non-null.
	 */
	public static digitacaoracaopeso mostCurrent;
	/**
	 * Becomes true once the root layout has a non-zero width and afterFirstLayout has run.
	 * onCreate resets it to false, so each new instance repeats that setup.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process is raised. It decides whether onCreate
	 * builds processBA, and its value is passed on as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only on the first onCreate. Because it is static it outlives
	 * instances, and it raises every event and hook in this class.
	 */
	public static BA processBA;
    /**
     * Per-instance BA built in afterFirstLayout. It stays null until layout has happened, and
     * onResume relies on that.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Holds the items given to addMenuItem. While it is null, onCreateOptionsMenu adds nothing and
     * returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later non-first onCreate
     * finishes it, so at most one instance stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

        @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first create builds processBA and records the display density used to scale layout
        // values. Later creates reuse processBA and instead close any older paused instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoracaopeso");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the activity from finishing itself when the weak reference
			// still points to the current instance.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaoracaopeso).");
				p.finish();
			}
		}
        // The hook runs before mostCurrent and the layout are set, so hook code sees the old
        // mostCurrent.
        processBA.runHook("oncreate", this, null);
        		
        mostCurrent = this;
		// Drops the previous instance's activity BA reference, so nothing reaches it before
		// afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout created next does not return immediately on a flag left over
		// from an earlier instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout polling is posted after 5 ms only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured. It then pins the layout parameters
	 * to the measured size and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A second queued run after setup has finished does nothing.
			if (afterFirstLayout)
				return;
			// The instance paused before being laid out, so polling stops.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is re-posted.
			// If measuring takes about 20 ms, this runs four or five times.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout's height and width at the first measured values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and the activity wrapper, then raises globals, activity_create and
	 * activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // Another instance became current while layout was pending, so this one skips setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoracaopeso");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode path: raises SHELL only on the first create, then CREATE with the runtime
        // objects, and rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaoracaopeso", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then this activity's globals (which runs _globals), and only then
        // activity_create, which uses the wrappers _globals made.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaoracaopeso) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first activity_create, so later creates pass false.
		isFirst = false;
		// Checked again because the instance may stop being current while activity_create runs. In
		// that case no resume event is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoracaopeso) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and newer, invalidateOptionsMenu is called through reflection so the options
        // menu is rebuilt after create. Any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Lazily creates the list. Items are appended in call order and no duplicates are checked.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick handler exists. A
	 * hook returning true takes over the menu. Otherwise each stored item is added with its icon
	 * and a click listener.
	 */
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
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			final MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Only items flagged addToBar are shown in the bar, and only on API 11 and
                    // newer.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in lower
			// case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(final MenuItem item) {
     // The home button is reported as activity_actionbarhomeclick and consumed. Other items go to
     // the default handling.
     if (item.getItemId() == android.R.id.home) {
         processBA.raiseEvent(null, "activity_actionbarhomeclick");
         return true;
     }
     else
         return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Always returns true so the menu is shown, whatever the hook does.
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
/**
 * The focus change is raised only when an activity_windowfocuschanged handler exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises "<eventName>_click" with the item title as sender, and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return digitacaoracaopeso.class;
	}
    /**
     * Caches whether an activity_keypress handler exists. It stays null until the first key press,
     * so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and newer the back key is handled later through a posted Runnable and reported
		// consumed at once. Other keys are handled right away.
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// A key the handler does not consume falls through to the default onKeyDown.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and reads its Boolean result: null or true means consumed, false
	 * with the back key finishes the activity. With this screen's handler, back returns true once
	 * _acb is initialized, so back is consumed and the activity stays open.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as consumed, just like true.
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same caching and consume rule as onKeyDown, but for activity_keyup and without the
        // back-key special case.
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before layout skips the
        // pause event.
        if (_activity == null)
            return;
		// Closes any open message box before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaoracaopeso) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The isFinishing value is passed as UserClosed to activity_pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here mostCurrent is null until onResume, so static handlers must not run in
        // between.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
		    previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a destroyed instance is never finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Posting the resume event makes activity_resume run after onResume has returned.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly so a queued message does not keep it alive. It raises resume only
      * if that same instance is still current when the message runs.
      */
     private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
    	public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaoracaopeso) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    	}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first, then the hook receives the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and creates this instance's wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Calls initializeProcessGlobals on the class named by the package name plus ".main", through
	 * reflection. Any failure, including a missing class or method, is rethrown as a
	 * RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Running vertical offset in pixels while the form in _carregateladados stacks its rows.
 */
public static int _vposicao = 0;
/**
 * Set to "N" by the new action and "A" by the edit action. _gravar_dados inserts on "N" and
 * updates otherwise, and _carregateladados fills the fields only on "A".
 */
public static String _voperacao = "";
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
/**
 * Result of the grid query. Its position follows the selected row, and the edit, delete and save
 * paths read Sequencia and FlagEnviado from the current row.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdias = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditracaomacho = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditracaofemea = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditpesomacho = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditpesofemea = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Supplies the action ids, the SQL connection, the grid sizing arrays and the row count and
 * selection shared with the grid helpers in _utils.
 */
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
/**
 * switchObjectToInt maps the clicked id to its position among the listed ids: home 0, new 1, edit
 * 2, delete 3, save 4, cancel 5. For example, pressing save gives 4 and runs _gravar_dados.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
_voperacao = "N";
_carregateladados();
 break; }
case 2: {
// Edit and delete need at least one row in the grid, as counted in main.
if (mostCurrent._main._numberofrows>0) { 
// records already sent can no longer be edited
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Registro ja enviado, impossivel alterar","Atenção",mostCurrent.activityBA);
 }else {
_voperacao = "A";
_carregateladados();
 };
 };
 break; }
case 3: {
if (mostCurrent._main._numberofrows>0) { 
// Modal confirmation; only the positive button leads to the delete.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_excluir_dados();
 };
 };
 break; }
case 4: {
_gravar_dados();
 break; }
case 5: {
// Cancel returns the bar to list mode, removes the form and builds the grid again.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 break; }
}
;
return "";
}
/**
 * The action bar is built on every create; the first-time flag is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_carregaactionbar();
_carregagrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// the back key is consumed once the action bar exists
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized()) { 
// Returning True makes HandleKeyDelayed treat back as consumed, so back never closes this screen
// once the bar exists; the home action is the way out.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btcalendario_click() throws Exception{
// The "btCalendario" event name given in _carregateladados routes the image's click here. The
// calendar receives the current text, and its result replaces the date field.
mostCurrent._veditdata.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),""));
return "";
}
public static String  _carregaactionbar() throws Exception{
// Loads the six 48-pixel icons from the assets folder into the wrappers _globals created.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject()));
// The "ACB" event name routes action clicks to _acb_itemclicked.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Consumo Ração/Peso Médio");
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
// save and cancel are only shown while editing
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
// The bar sits at the top, full width and 60 dip tall. The grid is placed at 62 dip and the form
// at 70 dip, below it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _carregagrid() throws Exception{
main._rowcol _rc = null;
String[] _values = null;
String[] _fields = null;
int _i = 0;
int _j = 0;
_rc = new main._rowcol();
// Only rows not flagged 'E' in FlagExcluido are listed, for the current code. The quoted aliases
// become the grid's header captions.
mostCurrent._vcursor.setObject(mostCurrent._main._vsql.ExecQuery2("Select Data, Dias, ConsMedRacMacho 'Cons.Macho', ConsMedRacFemea 'Cons.Femea', PesoVivoMacho 'Peso Macho', PesoVivoFemea 'Peso Femea', Sequencia, Codigo, Lote, FlagEnviado, FlagExcluido FROM Consumo_Peso WHERE FlagExcluido<>'E' and Codigo=?",new String[] {String.valueOf(mostCurrent._main._vintegradocodigo)}));
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
// The six visible data columns are 100 dip wide each.
mostCurrent._main._columnwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
// the key columns stay hidden
mostCurrent._main._columnwidth[(int) (6)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (7)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (8)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
// The query returns 11 columns. Widths for indexes 9 and 10 are not set here, so they keep what
// _gridinitializecolumn left.
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
// _totalcolumnwidth[i] is the x offset where column i starts. Starting from line width L at
// density 1, the offsets run L, L+100, … up to L+600 after the six visible columns, and the
// zero-width columns add nothing.
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._main._numberofcolumns-1);
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17))  ) {
// Each cell width less one line width, kept in _columnwidth_1.
mostCurrent._main._columnwidth_1[_i] = (int) (mostCurrent._main._columnwidth[_i]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_i+1)] = (int) (mostCurrent._main._totalcolumnwidth[_i]+mostCurrent._main._columnwidth[_i]);
 }
};
// The horizontal scroller's inner width is the total of all column widths.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// The vertical scroller starts one row height down, under the header, and fills the rest of the
// screen less that row and the 60 dip bar.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._main._selectedrow = (int) (0);
// The header captions come from the cursor's column names, that is, the aliases in the query.
_values = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_values,"");
{
final int step66 = 1;
final int limit66 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_i = (int) (0) ;
for (;(step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66) ;_i = ((int)(0 + _i + step66))  ) {
_values[_i] = mostCurrent._vcursor.GetColumnName(_i);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_values,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// The row count is reset before the rows are added again.
mostCurrent._main._numberofrows = (int) (0);
{
final int step74 = 1;
final int limit74 = (int) (mostCurrent._vcursor.getRowCount()-1);
_i = (int) (0) ;
// Each row: move the cursor, read every column as a string, and hand the strings to the grid
// helper.
for (;(step74 > 0 && _i <= limit74) || (step74 < 0 && _i >= limit74) ;_i = ((int)(0 + _i + step74))  ) {
mostCurrent._vcursor.setPosition(_i);
_fields = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_fields,"");
{
final int step77 = 1;
final int limit77 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_j = (int) (0) ;
for (;(step77 > 0 && _j <= limit77) || (step77 < 0 && _j >= limit77) ;_j = ((int)(0 + _j + step77))  ) {
_fields[_j] = mostCurrent._vcursor.GetString2(_j);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_fields,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
// The fill loop leaves the cursor on the last row. With rows present, the first one is selected
// and the cursor moved back to it, so cursor and selection agree.
if (mostCurrent._vcursor.getRowCount()>0) { 
_rc.Col = (int) (0);
_rc.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
public static String  _carregateladados() throws Exception{
// Switches the bar to edit mode and removes the grid scrollers before the form is built in their
// place.
_setabotao();
mostCurrent._vscrollview.RemoveView();
mostCurrent._hscrollview.RemoveView();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize((float) (14));
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// the date is only set through the calendar button
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Stops the keyboard from editing the date, which comes from the calendar button.
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
mostCurrent._veditdias.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdias.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdias.setTextSize((float) (14));
mostCurrent._veditdias.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdias.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Dias accepts whole numbers, while the four consumption and weight fields below accept decimals.
mostCurrent._veditdias.setInputType(mostCurrent._veditdias.INPUT_TYPE_NUMBERS);
mostCurrent._veditracaomacho.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditracaomacho.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditracaomacho.setTextSize((float) (14));
mostCurrent._veditracaomacho.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditracaomacho.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditracaomacho.setInputType(mostCurrent._veditracaomacho.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._veditracaofemea.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditracaofemea.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditracaofemea.setTextSize((float) (14));
mostCurrent._veditracaofemea.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditracaofemea.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditracaofemea.setInputType(mostCurrent._veditracaomacho.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._veditpesomacho.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditpesomacho.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditpesomacho.setTextSize((float) (14));
mostCurrent._veditpesomacho.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditpesomacho.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditpesomacho.setInputType(mostCurrent._veditracaomacho.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._veditpesofemea.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditpesofemea.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditpesofemea.setTextSize((float) (14));
mostCurrent._veditpesofemea.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditpesofemea.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditpesofemea.setInputType(mostCurrent._veditracaomacho.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Resets the offset so the form is stacked again from the top each time it opens.
_vposicao = (int) (0);
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalendario.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendario.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Initializing the label wrapper again before each caption creates a fresh view each time, so the
// earlier captions stay in the panel.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Each label takes 20 dip plus a 5 dip gap. The date row takes 35+5 dip and each other field 40+5
// dip. At density 1 the offset ends at 65+5×70 = 415 dip.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// The calendar button sits at 85% of the width, 12% wide, beside the 80%-wide date field.
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendario.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Dias de Granja");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdias.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Consumo Médio Ração Macho");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditracaomacho.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Consumo Médio Ração Femea");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditracaofemea.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Peso Vivo Macho");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditpesomacho.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Peso Vivo Femea");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditpesofemea.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The scroll content height is the stacked height plus 200 dip, which is 615 dip in the density-1
// example.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// when editing, fill the fields from the selected row
if ((_voperacao).equals("A")) { 
// Data and Dias are read by name. The other four are read by position 2 to 5, which must match the
// column order of the grid query.
mostCurrent._veditdata.setText(mostCurrent._vcursor.GetString("Data"));
mostCurrent._veditdias.setText(mostCurrent._vcursor.GetString("Dias"));
mostCurrent._veditracaomacho.setText(mostCurrent._vcursor.GetString2((int) (2)));
mostCurrent._veditracaofemea.setText(mostCurrent._vcursor.GetString2((int) (3)));
mostCurrent._veditpesomacho.setText(mostCurrent._vcursor.GetString2((int) (4)));
mostCurrent._veditpesofemea.setText(mostCurrent._vcursor.GetString2((int) (5)));
 };
return "";
}
/**
 * The tapped cell's tag holds its row and column. After _gridselectrow, the cursor is moved to
 * main's _selectedrow so edit and delete act on that row.
 */
public static String  _cell_click() throws Exception{
main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _cell = null;
_rc = new main._rowcol();
_cell = new anywheresoftware.b4a.objects.LabelWrapper();
_cell.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (main._rowcol)(_cell.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
return "";
}
public static String  _cell_longclick() throws Exception{
main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _cell = null;
_rc = new main._rowcol();
_cell = new anywheresoftware.b4a.objects.LabelWrapper();
_cell.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (main._rowcol)(_cell.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
// A long press selects the row the same way, then behaves as if the edit action were pressed.
_acb_itemclicked(mostCurrent._main._id_action_altera);
return "";
}
public static String  _excluir_dados() throws Exception{
// A _selectedrow of -1 means no row is selected, and nothing is done.
if (mostCurrent._main._selectedrow!=-1) { 
// records already sent are only flagged as deleted
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
// Sequencia comes from the cursor's current row, so the cursor must sit on the selected row.
mostCurrent._main._vsql.ExecNonQuery("UPDATE Consumo_Peso SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Consumo_Peso WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// Clears the grid's rows before _carregagrid adds them again from a fresh query.
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
 };
return "";
}
public static String  _globals() throws Exception{
// Creates fresh wrapper objects for this instance. This must run before _activity_create, which
// initializes them.
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._cancelaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._hscrollview = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._vscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vposicao = 0;
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdias = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditracaomacho = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditracaofemea = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditpesomacho = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditpesofemea = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_voperacao = "";
return "";
}
/**
 * Validates the date and Dias, then writes one row map through dbutils. On success it returns the
 * bar to list mode and reloads the grid. On a validation failure the form stays open.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.Map _mapcampos = null;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_mapcampos = new anywheresoftware.b4a.objects.collections.Map();
_list1.Initialize();
_mapcampos.Initialize();
if ((mostCurrent._veditdata.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data","Atenção",mostCurrent.activityBA);
 }else 
{ if ((mostCurrent._veditdias.getText().trim()).equals("") || (mostCurrent._veditdias.getText()).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Digite dias de granja","Atenção",mostCurrent.activityBA);
 }else {
_mapcampos.Put((Object)("Codigo"),(Object)(mostCurrent._main._vintegradocodigo));
_mapcampos.Put((Object)("Lote"),(Object)(mostCurrent._main._vnumerolote));
_mapcampos.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_mapcampos.Put((Object)("Dias"),(Object)(mostCurrent._veditdias.getText()));
_mapcampos.Put((Object)("ConsMedRacMacho"),(Object)(mostCurrent._veditracaomacho.getText()));
_mapcampos.Put((Object)("ConsMedRacFemea"),(Object)(mostCurrent._veditracaofemea.getText()));
_mapcampos.Put((Object)("PesoVivoMacho"),(Object)(mostCurrent._veditpesomacho.getText()));
_mapcampos.Put((Object)("PesoVivoFemea"),(Object)(mostCurrent._veditpesofemea.getText()));
// Both flags are written empty on every save, whether inserting or updating.
_mapcampos.Put((Object)("FlagEnviado"),(Object)(""));
_mapcampos.Put((Object)("FlagExcluido"),(Object)(""));
// dbutils takes a list of maps, so the single row map is wrapped in a one-item list.
_list1.Add((Object)(_mapcampos.getObject()));
if ((_voperacao).equals("N")) { 
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Consumo_Peso",_list1);
 }else {
// Any operation other than "N" updates the row whose Sequencia the cursor currently holds.
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Consumo_Peso",_list1,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setabotao() throws Exception{
// switches the action bar between list mode and edit mode
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela)));
return "";
}
}
