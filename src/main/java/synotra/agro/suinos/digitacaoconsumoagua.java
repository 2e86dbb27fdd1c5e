/*
 * Provides the Android screen for listing, adding, editing and deleting water consumption records
 * stored in the Agua table for the code held in main._vintegradocodigo, with the BA runtime
 * turning Android lifecycle and input callbacks into named event subs. onCreate installs a
 * BALayout and WaitForLayout polls until it has a measured width, then afterFirstLayout creates
 * the per-instance context, runs _globals and raises activity_create, which builds the action bar
 * and the record grid. Action bar clicks reach _acb_itemclicked, which switches between grid mode
 * and form mode by calling _setabotao and swapping scroll views, and saves through _gravar_dados
 * or deletes through _excluir_dados. The static mostCurrent instance, the cursor _vcursor
 * positioned on the selected row, and the operation flag _voperacao ("N" new, "A" alter) carry
 * state between these subs.
 */
package synotra.agro.suinos;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class digitacaoconsumoagua extends Activity implements B4AActivity{
	/**
	 * Instance currently in front; set in onCreate and onResume and cleared in onPause. Every
	 * static event sub below reaches views and the cursor through it without a null check.
	 */
	public static digitacaoconsumoagua mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. onCreate resets it so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has finished; it decides whether onCreate builds
	 * processBA and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes that
     * instance if it is still alive, so at most one copy stays. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime context, created only on the first creation and reused afterwards for
     * hooks, event dispatch and sub lookups by every instance.
     */
    public static BA processBA;
    /**
     * Per-instance context bound to this layout; it stays null until afterFirstLayout runs, which
     * onResume uses to tell that creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; while null, onCreateOptionsMenu adds nothing and returns
     * false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
    
 @Override
 public void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
     // The first creation builds processBA and sets the device scale from the display density;
     // later creations reuse processBA and instead finish a lingering earlier instance.
     if (isFirst) {
         processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoconsumoagua");
         
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
     }
     else if (previousOne != null) {
		// The referent may already be collected, and the check against this avoids finishing the
		// instance that is being created.
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (digitacaoconsumoagua).");
			p.finish();
		}
    }
    // The oncreate hook runs before mostCurrent points at this instance and before any view
    // exists.
    processBA.runHook("oncreate", this, null);
        mostCurrent = this;
		// Dropping the shared activity context means nothing reached through sharedProcessBA sees
		// the old instance's context while this one waits for layout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper; only when the helper returns true is wl posted here,
        // with a 5 ms delay.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

 }
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its size and calls
	 * afterFirstLayout once. It stops early when layout is already done or no instance is current,
	 * for example after onPause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout is not measured yet, so the runnable re-posts itself
            // instead of building views at zero size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params, pinning the root at its first
			// measured dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current during the layout wait; this stale one then
        // builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoconsumoagua");
        
        // Publishes the new context through a weak reference, so the shared holder does not keep
        // the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared lastId counter before this instance creates any view wrappers.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises SHELL on the first run and a CREATE event carrying the contexts, then
        // re-binds the activity wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaoconsumoagua", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of the main class come first, then this screen's globals; _globals
        // allocates the wrappers that activity_create uses, so raising activity_create first would
        // dereference null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaoconsumoagua) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the sub sees true on the first run and every
		// later creation takes the reuse path in onCreate.
		isFirst = false;
		// activity_create may have replaced or finished this instance, in which case no resume is
		// raised.
		if (this != mostCurrent)
			return;
        // The first resume is raised here because onResume skipped it while activityBA was still
        // null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoconsumoagua) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called through reflection because invalidateOptionsMenu exists only from
				// Honeycomb on; it makes onCreateOptionsMenu run again and pick up items added
				// during activity_create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item, so menuItems stays null when no items are ever
		// added.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the screen defines a handler for the home
            // click; reflection is used because ActionBar is not present on older API levels.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation and the registered items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, placing the item in the
				        // action bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with the runtime culture; an item named Save raises
			// save_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home icon arrives as android.R.id.home and is routed to
        // activity_actionbarhomeclick; every other id goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
    @Override
     public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        // Returns true on every call so the menu is shown, after giving the hook a chance to
        // change it.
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
       // The focus event is raised only when the screen defines a handler for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards each item click to the named _click sub, passing the item title as the event
	 * sender, and always reports the click as handled.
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
	public static Class<?> getObject() {
		// Returns the class object rather than an instance.
		return digitacaoconsumoagua.class;
	}
    /**
     * Cached result of the sub lookup; null means not yet checked, so the lookup runs once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From Jelly Bean MR2 on, the back key is consumed at once and its handling is posted
            // to the main handler; the keypress sub then runs after onKeyDown has returned.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys, and back on older levels, are handled inline; a false result falls
				// through to the default handling.
				if (new HandleKeyDelayed().runDirectly(keyCode))
	                return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for a key code either inline through runDirectly or later through
	 * run, using the code stored in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled; a false result for back finishes the
			// activity, and for any other key returns false so the platform handles it.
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			// Same result rule as the key press: null or true consumes the key up, false passes it
			// to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null while creation waits for layout, so no pause event is raised for
        // an instance that never raised create.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event is raised.
        anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (digitacaoconsumoagua) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until the next onResume the static subs have no current instance.
        mostCurrent = null;
		// An instance that pauses without finishing is remembered so a later onCreate can finish
		// it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference on any destroy, even when it pointed at a different instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after onResume
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Carries a weak reference to the instance that resumed, so a pending message does not keep a
     * finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume when the instance paused or was replaced before the posted message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaoconsumoagua) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the runtime first; the hook receives only the request and result
		// codes, not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals reaches _globals, which allocates this screen's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Running vertical offset in pixels used by _carregateladados to stack form rows from the top of
 * the panel.
 */
public static int _vposicao = 0;
/**
 * Current operation: "N" for a new record, "A" for altering the cursor's current row, "" when
 * none; _gravar_dados inserts for "N" and updates otherwise.
 */
public static String _voperacao = "";
/**
 * Action bar holding home and six actions keyed by ids from the main module; _setabotao switches
 * which of them are visible.
 */
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
/**
 * Result of the grid query; its current position is the selected record that edit, delete and the
 * alter form read.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
/**
 * Panel holding the form rows, placed inside _dscrollview.
 */
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquantinicio = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquantfim = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdatadigitacao = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdatainicio = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdatafim = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistutilizacao = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistlote = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendariod = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendarioi = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendariof = null;
/**
 * Label wrapper that is re-initialized before each form caption.
 */
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Supplies the shared SQL connection, the action ids and the grid state arrays and counters used
 * by this screen.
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
 * switchObjectToInt returns the position of _itemid among the listed ids, from 0 for home to 6 for
 * cancela, or no case when it matches none; for example, the salva id yields 5 and runs
 * _gravar_dados.
 */
public static String _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_consulta,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
// New record: only the operation flag changes and the form opens empty; the cursor is left where
// it was.
mostCurrent._voperacao = "N";
_carregateladados();
 break; }
case 2: {
// Alter needs at least one row in the grid; with none the click is ignored.
if (mostCurrent._main._numberofrows<=0) {
return "";};
// A record whose FlagEnviado is "E" cannot be altered; the message is shown and the screen stays
// in grid mode.
if ((mostCurrent._vcursor.GetString("FlagEnviado").equals("E"))==true) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Registro ja enviado, impossivel alterar","Atenção",mostCurrent.activityBA);
 break;
 };
mostCurrent._voperacao = "A";
_carregateladados();
 break; }
case 3: {
if (mostCurrent._main._numberofrows<=0) {
return "";};
int _resposta = 0;
// Msgbox2 waits for the user's choice; only the positive button deletes.
_resposta = anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resposta==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_excluir_dados();
 };
 break; }
case 4: {
// The consulta action does nothing here; it is hidden when the bar is built and kept hidden by
// _setabotao.
break; }
case 5: {
_gravar_dados();
 break; }
case 6: {
// Cancel restores the grid buttons, removes the form and reloads the grid from the database,
// dropping any typed values.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 break; }
}
;
return "";
}
/**
 * Back returns True once the action bar is initialized, which runDirectly treats as handled, so
 * after activity_create the back key never closes this screen and the home action does instead;
 * other keys return false and reach the default handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._acb.IsInitialized()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 };
return false;
}
public static String _activity_create(boolean _firsttime) throws Exception{
// The action bar is added first at the top, 60 dip high, and the grid is placed below it at 62
// dip.
_carregaactionbar();
_carregagrid();
return "";
}
public static String _process_globals() throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _btcalendariod_click() throws Exception{
// _calendario receives the current text and its result replaces the field; the date fields are
// disabled with no input type, so dates enter only through these three buttons.
mostCurrent._veditdatadigitacao.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdatadigitacao.getText(),""));
return "";
}
public static String _btcalendarioi_click() throws Exception{
mostCurrent._veditdatainicio.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdatainicio.getText(),""));
return "";
}
public static String _btcalendariof_click() throws Exception{
mostCurrent._veditdatafim.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdatafim.getText(),""));
return "";
}
/**
 * Loads the seven icons from assets, registers home plus six actions with fixed 58 dip width, and
 * hides consulta, salva and cancela, so the screen starts in grid mode with home, novo, altera and
 * exclui visible.
 */
public static String _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Consulta_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Consumo de Agua");
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
// The bar spans the full width at the top, 60 dip high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String _cell_click() throws Exception{
// Each grid cell is a label whose tag holds its row and column; the tag is read back from the
// event sender.
main._rowcol _r = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_r = new main._rowcol();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_r = (synotra.agro.suinos.main._rowcol)(_l.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_r,mostCurrent._vscrollview);
// After the selection call, the cursor moves to main._selectedrow so alter and delete act on the
// tapped record.
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
return "";
}
public static String _cell_longclick() throws Exception{
main._rowcol _r = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_r = new main._rowcol();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_r = (synotra.agro.suinos.main._rowcol)(_l.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_r,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
// A long press selects the row and then behaves like the altera action, including the sent-record
// check.
_acb_itemclicked(mostCurrent._main._id_action_altera);
return "";
}
/**
 * Loads the non-deleted records for the current code and builds a scrolling grid: a header from
 * the column names, then one row of strings per record, with the first row selected when any
 * exist.
 */
public static String _carregagrid() throws Exception{
main._rowcol _r = new main._rowcol();
String[] _h = null;
int _i = 0;
int _row = 0;
int _c = 0;
String[] _s = null;
// The six aliased columns come first for display and * appends every table column after them; rows
// with FlagExcluido 'E' are hidden and the newest DataSistema comes first.
mostCurrent._vcursor.setObject(mostCurrent._main._vsql.ExecQuery2("Select Lote, Data, DataInicio, DataFim, QuantidadeInicio as 'Qt.Inicio',QuantidadeFim as 'Qt.Fim', * FROM Agua WHERE FlagExcluido<>'E' and Codigo=? ORDER BY DataSistema DESC",new String[]{String.valueOf(mostCurrent._main._vintegradocodigo)}));
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
// Only the first six columns, the display ones, get explicit widths of 100 dip here.
mostCurrent._main._columnwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
// totalcolumnwidth is a running sum of widths starting at the column line width; for example, with
// a line width of 1 and 100 dip equal to 200 px, entries 1 and 2 are 201 and 401.
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._main._numberofcolumns-1);
for (_i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
// columnwidth_1 is each column's width less the line width.
mostCurrent._main._columnwidth_1[_i] = (int) (mostCurrent._main._columnwidth[_i]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_i+1)] = (int) (mostCurrent._main._totalcolumnwidth[_i]+mostCurrent._main._columnwidth[_i]);
 }
};
// The horizontal scroller's inner width is the sum over all columns, taken from the last
// running-sum entry.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// The vertical scroller sits below the header row and is 100%y minus the row height minus 60 dip
// tall.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Selection is reset to the first row before any rows are added.
mostCurrent._main._selectedrow = (int) (0);
_h = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_h,"");
{
final int step31 = 1;
final int limit31 = (int) (mostCurrent._vcursor.getColumnCount()-1);
for (_i = (int) (0) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
// Header captions are the cursor's column names, so the aliases Qt.Inicio and Qt.Fim appear as
// headers.
_h[_i] = mostCurrent._vcursor.GetColumnName(_i);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_h,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// Row count restarts at zero before the rows are added.
mostCurrent._main._numberofrows = (int) (0);
{
final int step35 = 1;
final int limit35 = (int) (mostCurrent._vcursor.getRowCount()-1);
for (_row = (int) (0) ; (step35 > 0 && _row <= limit35) || (step35 < 0 && _row >= limit35); _row = ((int)(0 + _row + step35)) ) {
mostCurrent._vcursor.setPosition(_row);
_s = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_s,"");
{
final int step38 = 1;
final int limit38 = (int) (mostCurrent._vcursor.getColumnCount()-1);
for (_c = (int) (0) ; (step38 > 0 && _c <= limit38) || (step38 < 0 && _c >= limit38); _c = ((int)(0 + _c + step38)) ) {
// Every column of every record is read as a string, including the columns appended by *.
_s[_c] = mostCurrent._vcursor.GetString2(_c);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_s,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
// With no records the cursor is left unpositioned; the row count guard in _acb_itemclicked then
// blocks alter and delete.
if (mostCurrent._vcursor.getRowCount()>0) { 
_r.Col = (int) (0);
_r.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_r,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
/**
 * Switches to form mode: toggles the action buttons, removes the grid scrollers and builds fresh
 * input widgets stacked down a panel. In dip, ignoring rounding, each date block advances the
 * offset by 65 and each other block by 70, giving label positions 0, 65, 130, 195, 265, 335 and
 * 405 and a final offset of 475.
 */
public static String _carregateladados() throws Exception{
_setabotao();
mostCurrent._vscrollview.RemoveView();
mostCurrent._hscrollview.RemoveView();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquantinicio.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquantinicio.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditquantinicio.setTextSize((float) (14));
mostCurrent._veditquantinicio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditquantinicio.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Quantities accept decimal numbers only; the date fields below are disabled and take no typed
// input.
mostCurrent._veditquantinicio.setInputType(mostCurrent._veditquantinicio.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._veditquantfim.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquantfim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditquantfim.setTextSize((float) (14));
mostCurrent._veditquantfim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditquantfim.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditquantfim.setInputType(mostCurrent._veditquantfim.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._veditdatadigitacao.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdatadigitacao.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdatadigitacao.setTextSize((float) (14));
mostCurrent._veditdatadigitacao.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdatadigitacao.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdatadigitacao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdatadigitacao.setInputType(mostCurrent._veditdatadigitacao.INPUT_TYPE_NONE);
mostCurrent._veditdatainicio.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdatainicio.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdatainicio.setTextSize((float) (14));
mostCurrent._veditdatainicio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdatainicio.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdatainicio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdatainicio.setInputType(mostCurrent._veditdatainicio.INPUT_TYPE_NONE);
mostCurrent._veditdatafim.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdatafim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdatafim.setTextSize((float) (14));
mostCurrent._veditdatafim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdatafim.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdatafim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdatafim.setInputType(mostCurrent._veditdatafim.INPUT_TYPE_NONE);
mostCurrent._vlistlote.Initialize(mostCurrent.activityBA,"");
// Lote choices come from Lote_Agua rows whose Codigo matches main._vintegradocodigo, using column
// 0 as the item text.
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._main._vsql,"SELECT Lote FROM Lote_Agua WHERE Codigo='"+mostCurrent._main._vintegradocodigo+"'",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0),mostCurrent._vlistlote);
mostCurrent._vlistutilizacao.Initialize(mostCurrent.activityBA,"");
// The leading digit of each option is the code that _gravar_dados stores and that the alter form
// maps back to an index.
mostCurrent._vlistutilizacao.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1-Consumo","2-Utilização","3-Outros"}));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The offset restarts at the top for each new form.
_vposicao = (int) (0);
mostCurrent._vbtcalendariod.Initialize(mostCurrent.activityBA,"btCalendarioD");
mostCurrent._vbtcalendariod.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject());
mostCurrent._vbtcalendariod.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Re-initializing _vlabel before each caption gives every row its own label view rather than
// adding one view again.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data Digitação");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdatadigitacao.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// The calendar button sits beside the 80% wide field, at 85% of the width and 12% wide.
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendariod.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vbtcalendarioi.Initialize(mostCurrent.activityBA,"btCalendarioI");
mostCurrent._vbtcalendarioi.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject());
mostCurrent._vbtcalendarioi.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data Inicio");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdatainicio.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendarioi.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vbtcalendariof.Initialize(mostCurrent.activityBA,"btCalendarioF");
mostCurrent._vbtcalendariof.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject());
mostCurrent._vbtcalendariof.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data Fim");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdatafim.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendariof.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Qtd.Inicio m3");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditquantinicio.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Qtd.Fim m3");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditquantfim.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Utilização");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistutilizacao.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Lote");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistlote.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The scroll content is the stacked height plus 200 dip of extra room below the last row.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The form is placed 70 dip from the top, below the action bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// In alter mode the fields are filled from the cursor's current row.
if ((mostCurrent._voperacao).equals("A")) { 
mostCurrent._veditdatadigitacao.setText(mostCurrent._vcursor.GetString("Data"));
mostCurrent._veditdatainicio.setText(mostCurrent._vcursor.GetString("DataInicio"));
mostCurrent._veditdatafim.setText(mostCurrent._vcursor.GetString("DataFim"));
mostCurrent._veditquantinicio.setText(mostCurrent._vcursor.GetString("QuantidadeInicio"));
mostCurrent._veditquantfim.setText(mostCurrent._vcursor.GetString("QuantidadeFim"));
mostCurrent._vlistlote.setSelectedIndex(mostCurrent._vlistlote.IndexOf(mostCurrent._vcursor.GetString("Lote")));
// Utilizacao "1" maps to index 0, "2" to index 1 and anything else to index 2; the string result
// of _iif is parsed back to an int, so "2" selects "2-Utilização".
mostCurrent._vlistutilizacao.setSelectedIndex((int)(Double.parseDouble(mostCurrent._utils._iif(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Utilizacao").equals("1"),BA.NumberToString(0),mostCurrent._utils._iif(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Utilizacao").equals("2"),BA.NumberToString(1),BA.NumberToString(2))))));
 };
return "";
}
/**
 * Deletes the cursor's current record and reloads the grid; nothing happens when main._selectedrow
 * is -1.
 */
public static String _excluir_dados() throws Exception{
if (mostCurrent._main._selectedrow!=-1) { 
// A record already sent is only marked with FlagExcluido 'E', which the grid query hides; an
// unsent record is removed outright. Both use the cursor's Sequencia as key.
if ((mostCurrent._vcursor.GetString("FlagEnviado").equals("E"))) { 
mostCurrent._main._vsql.ExecNonQuery("UPDATE Agua SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Agua WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// The existing rows are cleared before the grid is rebuilt from the database.
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
 };
return "";
}
/**
 * Allocates fresh wrappers for every view, the icons and the cursor on each creation, and resets
 * the offset and operation flag; it runs before activity_create.
 */
public static String _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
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
_vposicao = (int) (0);
mostCurrent._veditquantinicio = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditquantfim = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdatadigitacao = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdatainicio = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdatafim = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlistutilizacao = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistlote = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vbtcalendariod = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vbtcalendarioi = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vbtcalendariof = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._voperacao = "";
return "";
}
/**
 * Normalizes both quantities, checks the form in a fixed order and, when every check passes,
 * inserts or updates one Agua row and returns to grid mode. The first failing check shows its
 * message and nothing is written.
 */
public static String _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.objects.collections.Map _mapa = null;
_lista = new anywheresoftware.b4a.objects.collections.List();
_mapa = new anywheresoftware.b4a.objects.collections.Map();
_lista.Initialize();
_mapa.Initialize();
if (!(mostCurrent._veditquantinicio.getText()).equals("")) { 
// NumberFormat2 with 0 minimum integers and exactly 3 fraction digits and no grouping rewrites the
// field, so 12.5 becomes 12.500; Double.parseDouble throws when the text is not a number.
mostCurrent._veditquantinicio.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquantinicio.getText()),(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False));
 };
if (!(mostCurrent._veditquantfim.getText()).equals("")) { 
mostCurrent._veditquantfim.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquantfim.getText()),(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False));
 };
if ((mostCurrent._veditquantinicio.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Quant. Inicio Invalida","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._veditquantfim.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Quant. Fim Invalida","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._veditdatadigitacao.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._veditdatainicio.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data de Inicio","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._veditdatafim.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data Final","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._vlistlote.getSelectedItem()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione o Lote","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._vlistutilizacao.getSelectedItem()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Utilização","Atenção",mostCurrent.activityBA);
}else if(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._veditdatafim.getText())<anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._veditdatainicio.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Data Final menor que a Inicial","Atenção",mostCurrent.activityBA);
}else if(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditquantfim.getText())<mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditquantinicio.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Quant. Final menor que Inicio","Atenção",mostCurrent.activityBA);
}else if(mostCurrent._utils._valtamanho(mostCurrent.activityBA,mostCurrent._veditquantinicio.getText(),(int) (8),(int) (3))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._veditquantinicio.RequestFocus();
anywheresoftware.b4a.keywords.Common.Msgbox("Qtd. Inicio maior que [99999.999]","Atenção",mostCurrent.activityBA);
}else if(mostCurrent._utils._valtamanho(mostCurrent.activityBA,mostCurrent._veditquantfim.getText(),(int) (8),(int) (3))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._veditquantfim.RequestFocus();
anywheresoftware.b4a.keywords.Common.Msgbox("Qtd. Final maior que [99999.999]","Atenção",mostCurrent.activityBA);
 }else {
// The map keys are Agua column names, and the single map is wrapped in a list for the insert and
// update helpers.
_mapa.Put((Object)("Codigo"),(Object)(mostCurrent._main._vintegradocodigo));
_mapa.Put((Object)("Lote"),(Object)(mostCurrent._vlistlote.getSelectedItem()));
// _mid with start 0 and length 1 stores the option's leading digit, the same code that the alter
// form maps back.
_mapa.Put((Object)("Utilizacao"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistutilizacao.getSelectedItem(),(int) (0),(int) (1))));
_mapa.Put((Object)("Data"),(Object)(mostCurrent._veditdatadigitacao.getText()));
_mapa.Put((Object)("DataInicio"),(Object)(mostCurrent._veditdatainicio.getText()));
_mapa.Put((Object)("DataFim"),(Object)(mostCurrent._veditdatafim.getText()));
_mapa.Put((Object)("QuantidadeInicio"),(Object)(mostCurrent._veditquantinicio.getText()));
_mapa.Put((Object)("QuantidadeFim"),(Object)(mostCurrent._veditquantfim.getText()));
// DataSistema is derived from the digitation date by _formatadatainvertida and is the column the
// grid sorts on.
_mapa.Put((Object)("DataSistema"),(Object)(mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._veditdatadigitacao.getText())));
// Both flags are cleared on every save, insert or update.
_mapa.Put((Object)("FlagEnviado"),(Object)(""));
_mapa.Put((Object)("FlagExcluido"),(Object)(""));
_lista.Add((Object)(_mapa.getObject()));
// "N" inserts a new row; any other value updates the row whose Sequencia matches the cursor's
// current record.
if ((mostCurrent._voperacao).equals("N")) { 
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Agua",_lista);
 }else {
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Agua",_lista,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// Back to grid mode: the buttons toggle, the form is removed and the grid reloads with the saved
// data.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 };
return "";
}
/**
 * Inverts the visibility of each of the seven actions, so calling it once per mode switch flips
 * between the grid set (home, novo, altera, exclui) and the form set (salva, cancela). Consulta
 * would be shown by the toggle, so the last line keeps it hidden in both modes; a second call
 * restores the previous set.
 */
public static String _setabotao() throws Exception{
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_consulta)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs the main class's initializeProcessGlobals by reflection from the application package name;
 * any failure is rethrown unchecked, stopping creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
}
