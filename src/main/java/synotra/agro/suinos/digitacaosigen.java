/*
 * Runs a mortality-entry screen: it lists SIGEN_Mortalidade rows, joined to Parceiros, in a
 * scrollable grid, edits them in a form built in code, and sends pending rows to a remote HTTP
 * service one at a time. onCreate installs a BALayout and polls through WaitForLayout until it has
 * a size. afterFirstLayout then raises the "globals" and activity_create events, which the runtime
 * routes to _globals and _activity_create. The static handlers reach the live views through
 * mostCurrent and share the row being sent, the session cookies and one HTTP client through static
 * fields. Sending is a chain: _enviar_dados, then _enviar_sigen, then _conectar (task 1); each
 * response in _httpcli_responsesuccess or _httpcli_responseerror issues the next task and calls
 * _enviar_sigen again until no row is left with an empty FlagEnviado.
 */
package synotra.agro.suinos;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The Android activity behind the screen. Its instance fields hold the views for the current
 * instance, while process-wide state lives in static fields, so the static event handlers below
 * always go through mostCurrent.
 */
public class digitacaosigen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static handlers dereference it, so
	 * they expect an instance that has been created and not yet paused.
	 */
	public static digitacaosigen mostCurrent;
	/**
	 * Set once WaitForLayout has handed off to afterFirstLayout; every onCreate resets it so the
	 * new instance gets its own first-layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It decides whether onCreate builds
	 * processBA and is passed to the handler as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate and reused by every later instance in the same process; the
	 * static handlers raise events and HTTP callbacks through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime context. It stays null until afterFirstLayout, and onResume relies on
	 * that to tell a finished creation from one still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so that a replacement created
     * later can finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

							
	/**
	 * Looks up the main module's class by package name plus ".main" and invokes its static
	 * initializeProcessGlobals reflectively; any reflection failure is rethrown unchecked, so a
	 * missing method stops creation.
	 */
	public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in a process builds processBA, loads the hook subs and records
		// the screen density used to scale layout values.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaosigen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A paused, unfinished earlier instance is finished here, so only one copy of this
			// screen stays alive; a collected reference or this same instance is skipped.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaosigen).");
				p.finish();
			}
		}
        // The hook's return value is ignored, so creation always continues.
        processBA.runHook("oncreate", this, null);
                
		mostCurrent = this;
        // Drops the previous instance's activity context until afterFirstLayout publishes the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        // Must be reset before the runnable is created, or WaitForLayout would return immediately
        // and afterFirstLayout would never run for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper decides whether the layout wait is posted from here; when it returns
        // false, no runnable is posted in this method.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a measured width, copies the measured size into
     * its layout params, then calls afterFirstLayout exactly once for the current instance.
     */
    static class WaitForLayout implements Runnable {
    	public void run() {
    		// Stops polling when the work is already done or when no instance is current, for
    		// example after a pause during the wait.
    		if (afterFirstLayout)
    			return;
    		if (mostCurrent == null)
    			return;
            
			// A width of 0 means the view has not been measured yet, so the check is reposted
			// rather than building views at zero size.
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
	 * Builds the activity context and raises create and resume. The early return covers the case
	 * where another instance became current while this one waited for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaosigen");
        // Published as a weak reference so the shared process context does not keep this activity
        // alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the runtime's view id counter for the new view tree.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation and CREATE on every creation,
        // with the runtime objects passed in; the activity wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaosigen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);			
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: _globals, reached through initializeGlobals, assigns fresh wrappers
        // such as _vmapcodigo and _acb, and _activity_create calls Initialize on them, so raising
        // activity_create first would hit null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaosigen) Create, isFirst = " + isFirst + " **");
        // FirstTime is true only for the first creation in the process; isFirst flips right after,
        // so later instances see false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler made another instance current, this one skips its resume.
		if (this != mostCurrent)
			return;
        // Resume is raised directly here because onResume ran before activityBA existed and
        // therefore did not post a ResumeMessage.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaosigen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// invalidateOptionsMenu is called reflectively on API 11 and later so that menu
				// items added during create show up; failures are only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items while the activity is being created; they become MenuItems only when the
	 * system next builds the options menu.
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
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; it is set through reflection and any failure is just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely, and the registered items
        // are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no registered items, returning false shows no menu at all.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Only items flagged addToBar ask for action-bar placement, and only on API 11
                    // and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale, so an item named "Mnu"
			// raises "mnu_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; any other item goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored and true is always returned, so the menu is always shown.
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
       // The event is raised only when a handler exists, which avoids a dispatch for every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus "_click", passing the item's title as the sender; returning true marks
	 * the click as consumed.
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
		return digitacaosigen.class;
	}
	/**
	 * Both lookups are cached on first use; null means not yet checked, so the handler test runs
	 * once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the handler runs in a posted
			// runnable instead of inside onKeyDown. Other keys call the handler synchronously and
			// fall through to the default only when it returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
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
		public boolean runDirectly(int keyCode) {
			// A null result or true consumes the key. False on Back finishes the activity
			// explicitly, and false on any other key lets the caller use default handling. With
			// _activity_keypress below, Back is consumed whenever the action bar was initialized,
			// so Back does not close this screen.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as key-down: a true or null result from activity_keyup consumes the key,
        // otherwise default handling runs.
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
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran, so no activity_create was raised and no
        // pause event is sent.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event so they do not outlive the
		// paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaosigen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(): true when the activity is closing, false when it is only
        // going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing the current instance makes pending WaitForLayout and ResumeMessage runnables do
        // nothing for this instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The destroyed instance must no longer be offered to a later onCreate for finishing.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	// Posting delays activity_resume until onResume has returned.
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the main handler. The weak reference lets it drop the event
     * when the activity it was posted for is no longer current.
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
            BA.LogInfo("** Activity (digitacaosigen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first so that callbacks started through it receive them; the
		// hook gets only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which the runtime routes to _globals to create a fresh set of
	 * per-instance wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Action bar whose action ids come from the main module. _setabotao toggles the seven actions
 * between list mode and form mode.
 */
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _enviaricon = null;
/**
 * Grid container: the horizontal scroll view spans all column widths and hosts _vscrollview with
 * the rows, while _dscrollview hosts the entry form instead of the grid.
 */
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
/**
 * Grid query cursor. Its current position is the selected row, and the edit, delete and save paths
 * read Codigo, Sequencia and the other fields from it.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
/**
 * Used only in _conectar, to read the first Config row.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcnx = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
/**
 * Running vertical offset used while stacking the form's labels and fields in _carregateladados.
 */
public static int _vposicao = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _veditcodigo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditcodigooficial = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditcodigouep = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditstatus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtpesquisa = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
/**
 * Set to "N" by the novo action and to "A" by the altera action. It selects the picker, the field
 * filling and insert versus update.
 */
public static String _voperacao = "";
/**
 * CodigoOficial to CodigoUEP, filled by _carregafornecedor in the same row order as the picker
 * list. Positions line up with that list only while every key is distinct, which is why blank
 * codes get numbered placeholder keys.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapcodigo = null;
/**
 * Fields of the row currently being sent, stored by _enviar_sigen and read while building the
 * requests; the balance response later overwrites _vqtestratificacao.
 */
public static String _vdtocorrencia = "";
public static String _vcdoficial = "";
public static String _vnrunidadeexploracao = "";
public static String _vqtestratificacao = "";
public static String _vsequencia = "";
public static boolean _venviook = false;
/**
 * One client and one request object serve every call; each response is routed by the task id
 * passed to Execute (1, 2, 3 or 99).
 */
public static anywheresoftware.b4a.http.HttpClientWrapper _httpcli = null;
public static anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _httpreq = null;
public static boolean _httpwait = false;
/**
 * Cookie values parsed from the login response and sent with every later request in the same
 * chain.
 */
public static String _vsessionid = "";
public static String _vuserauth = "";
public static String _vurl = "";
public static String _vlogin = "";
public static String _vpass = "";
/**
 * Base64 of "login:password", built in _conectar and sent inside the XML login body.
 */
public static String _vauthtoken = "";
/**
 * True only when Config.AmbienteTeste is exactly "N". It picks the production host over the
 * homologation host for every request.
 */
public static boolean _vambienteprod = false;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public synotra.agro.suinos.main _main = null;
public synotra.agro.suinos.utils _utils = null;
public synotra.agro.suinos.utilswebservice _utilswebservice = null;
public synotra.agro.suinos.utilscomunicacao _utilscomunicacao = null;
public synotra.agro.suinos.digitacaochecklist _digitacaochecklist = null;
public synotra.agro.suinos.digitacaonecropsia _digitacaonecropsia = null;
public synotra.agro.suinos.menus _menus = null;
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
/**
 * Maps the clicked id to its position among the seven action ids from main, for example the exclui
 * id becomes case 3; an id that matches none runs no case.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
 switch(BA.switchObjectToInt(_itemid,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_consulta,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
 case 0: {
 // Home closes the screen; this is the way out, since Back is consumed.
 mostCurrent._activity.Finish();
 break; }
 case 1: {
 mostCurrent._voperacao = "N";
 _carregateladados();
 break; }
 case 2: {
 // Edit needs at least one grid row; _numberofrows is reset in _carregagrid before rows are added.
 if (mostCurrent._main._numberofrows>0) { 
 mostCurrent._voperacao = "A";
 _carregateladados();
 };
 break; }
 case 3: {
 if (mostCurrent._main._numberofrows>0) { 
 // Msgbox2 blocks until answered, and only the positive button deletes.
 if (anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
 _excluir_dados();
 };
 };
 break; }
 case 4: {
 // The consulta slot carries the send icon, so this action starts the upload.
 _enviar_dados();
 break; }
 case 5: {
 _gravar_dados();
 break; }
 case 6: {
 // Cancel flips the actions back to list mode, removes the form and rebuilds the grid from the
 // database.
 _setabotao();
 mostCurrent._dscrollview.RemoveView();
 _carregagrid();
 break; }
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
 // The map created by _globals must be initialized before the picker fills it. The action bar is
 // built before the grid, which is placed just below it.
 mostCurrent._vmapcodigo.Initialize();
 _carregaactionbar();
 _carregagrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
 // the back key is consumed while the action bar is initialized
 if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
 if (mostCurrent._acb.IsInitialized()) { 
 return true;
 };
 };
// Keys other than Back, or Back before the action bar exists, return false, so the caller can fall
// back to default handling.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btcalendario_click() throws Exception{
 // The current text is handed to the calendar helper, and whatever it returns replaces the date
 // field.
 mostCurrent._veditdata.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),""));
return "";
}
public static String  _btpesquisa_click() throws Exception{
 anywheresoftware.b4a.objects.collections.List _key_list = null;
 int _index = 0;
 _key_list = new anywheresoftware.b4a.objects.collections.List();
 // The partner picker works only for new records; an edited record keeps the Codigo from its grid
 // row.
 if ((mostCurrent._voperacao).equals("N")) { 
 _key_list = _carregafornecedor();
 _index = 0;
 _index = anywheresoftware.b4a.keywords.Common.InputList(_key_list,"Integrados",(int) (-1),mostCurrent.activityBA);
 // The selected index indexes both the picker list and _vmapcodigo; a cancelled dialog leaves all
 // three fields unchanged.
 if (_index!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
 // The visible text is "Nome-Codigo", which _gravar_dados later splits on the last '-'.
 mostCurrent._veditcodigo.setText(_key_list.Get(_index));
 mostCurrent._veditcodigooficial.setText(mostCurrent._vmapcodigo.GetKeyAt(_index));
 mostCurrent._veditcodigouep.setText(mostCurrent._vmapcodigo.GetValueAt(_index));
 };
 };
return "";
}
public static String  _carregaactionbar() throws Exception{
 // Icons are loaded from assets; the send icon is placed on the consulta action further down.
 mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
 mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
 mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
 mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
 mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Consulta_48.png").getObject()));
 mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
 mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject()));
 mostCurrent._enviaricon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btconexao.png").getObject()));
 mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
 mostCurrent._acb.setTitle("");
 mostCurrent._activity.setTitle("Mortalidade");
 mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
 mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,mostCurrent._homeicon.getObject());
 mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,mostCurrent._novoicon.getObject());
 mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,mostCurrent._alteraicon.getObject());
 mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,mostCurrent._excluiicon.getObject());
 mostCurrent._acb.AddAction(mostCurrent._main._id_action_consulta,mostCurrent._enviaricon.getObject());
 mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,mostCurrent._salvaicon.getObject());
 mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,mostCurrent._cancelaicon.getObject());
 // Save and cancel start hidden, so each call to _setabotao flips between list actions and form
 // actions.
 mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
 mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
 mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(de.amberhome.SimpleActionBar.ActionBarWrapper)(mostCurrent._acb)).getObject());
 // The bar spans the full width and is 60dip tall at the top; the grid starts at 62dip and the
 // form at 70dip.
 mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Returns "Nome-Codigo" strings, concatenated by SQLite, ordered by name, and adds one
 * CodigoOficial-to-CodigoUEP entry per row to _vmapcodigo in the same order.
 */
public static anywheresoftware.b4a.objects.collections.List  _carregafornecedor() throws Exception{
 anywheresoftware.b4a.sql.SQL.CursorWrapper _lcursor = null;
 int _i = 0;
 anywheresoftware.b4a.objects.collections.List _keys = null;
 _lcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 _i = 0;
 _keys = new anywheresoftware.b4a.objects.collections.List();
 _keys.Initialize();
 _lcursor.setObject(mostCurrent._main._vsql.ExecQuery("SELECT Nome||'-'||Codigo,Codigo,CodigoOficial,CodigoUEP FROM Parceiros ORDER BY nome"));
{
final int step5 = 1;
final int limit5 = (int) (_lcursor.getRowCount()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_lcursor.setPosition(_i);
_keys.Add((Object)(_lcursor.GetString2((int) (0))));
// A blank CodigoOficial gets a key built from the row index, so row 3 gives "Não Encontrado-3".
// This keeps keys distinct and the map aligned with the list, and the same text is what the UEP
// field shows.
if ((_lcursor.GetString2((int) (2)).trim()).equals("")) { 
mostCurrent._vmapcodigo.Put((Object)("Não Encontrado-"+BA.NumberToString(_i)),(Object)("Não Encontrado-"+BA.NumberToString(_i)));
 }else {
mostCurrent._vmapcodigo.Put((Object)(_lcursor.GetString2((int) (2))),(Object)(_lcursor.GetString2((int) (3))));
 };
 }
};
// Rows are read fully before closing, so the returned list does not depend on the cursor.
_lcursor.Close();
return _keys;
}
/**
 * Reruns the grid query and rebuilds the whole grid: column widths, scroll views, header, one row
 * per record, then selects the first row.
 */
public static String  _carregagrid() throws Exception{
 synotra.agro.suinos.main._rowcol _rc = null;
 int _i = 0;
 int _k = 0;
 String[] _headers = null;
 String[] _values = null;
 _rc = new synotra.agro.suinos.main._rowcol();
 // Columns come out in this order: 0 Cod.Oficial, 1 UEP, 2 Data, 3 Qtde, 4 Nome, 5 Status, 6
 // FlagEnviado, 7 Codigo, 8 Sequencia. The aliases are the names later read through
 // GetString("Qtde").
 mostCurrent._vcursor.setObject(mostCurrent._main._vsql.ExecQuery("Select mort.CodigoOficial 'Cod.Oficial', mort.CodigoUEP 'UEP', mort.Data, mort.Quantidade 'Qtde', parc.Nome , mort.Status, mort.FlagEnviado, mort.Codigo, mort.Sequencia FROM SIGEN_Mortalidade mort LEFT JOIN Parceiros parc ON mort.Codigo=parc.Codigo"));
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
mostCurrent._main._columnwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110));
mostCurrent._main._columnwidth[(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300));
// A width of 0 hides FlagEnviado; columns 7 and 8 keep the widths set by _gridinitializecolumn.
mostCurrent._main._columnwidth[(int) (6)] = (int) (0);
// Nine columns for this query; the loop below needs widths for every one of them.
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._main._numberofcolumns-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
// Cell width excludes the separator line, and the totals are running left edges. With collinewidth
// 1 and widths 110 and 40 at density 1, totals are 1, 111, 151.
mostCurrent._main._columnwidth_1[_i] = (int) (mostCurrent._main._columnwidth[_i]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_i+1)] = (int) (mostCurrent._main._totalcolumnwidth[_i]+mostCurrent._main._columnwidth[_i]);
 }
};
// An existing grid is removed before re-initialising, so a reload does not stack a second grid on
// the screen.
if (mostCurrent._hscrollview.IsInitialized()) { 
mostCurrent._hscrollview.RemoveView();
};
// The scroll content is as wide as the last running total, which is the right edge of the final
// column.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// Rows sit below the header row, and their height is the screen height minus the header row and
// 60dip for the action bar.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Selection is reset before rows are added; the first row is selected again at the end if one
// exists.
mostCurrent._main._selectedrow = (int) (0);
_headers = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_headers,"");
{
final int step31 = 1;
final int limit31 = (int) (mostCurrent._vcursor.getColumnCount()-1);
for (_i = (int) (0) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
// Header captions are the column names or aliases from the query.
_headers[_i] = mostCurrent._vcursor.GetColumnName(_i);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_headers,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// The row count is reset before rows are added through _gridaddrow; the edit and delete checks
// read it.
mostCurrent._main._numberofrows = (int) (0);
{
final int step40 = 1;
final int limit40 = (int) (mostCurrent._vcursor.getRowCount()-1);
for (_i = (int) (0) ; (step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40); _i = ((int)(0 + _i + step40)) ) {
mostCurrent._vcursor.setPosition(_i);
_values = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_values,"");
{
final int step44 = 1;
final int limit44 = (int) (mostCurrent._vcursor.getColumnCount()-1);
for (_k = (int) (0) ; (step44 > 0 && _k <= limit44) || (step44 < 0 && _k >= limit44); _k = ((int)(0 + _k + step44)) ) {
// Every cell is copied as text; null columns come out as whatever GetString2 returns for them.
_values[_k] = mostCurrent._vcursor.GetString2(_k);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_values,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
// Selecting row 0 and moving the cursor there makes edit and delete act on the first record until
// another cell is tapped.
if (mostCurrent._vcursor.getRowCount()>0) { 
_rc.Col = (int) (0);
_rc.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
/**
 * Swaps the grid for the entry form: it flips the actions, removes both grid scroll views, builds
 * a label above each field, and fills the fields from the cursor row in "A" mode.
 */
public static String  _carregateladados() throws Exception{
_setabotao();
mostCurrent._vscrollview.RemoveView();
mostCurrent._hscrollview.RemoveView();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditcodigo.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditcodigo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditcodigo.setTextSize((float) (14));
mostCurrent._veditcodigo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditcodigo.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The partner field takes no typing; it is filled only through the picker.
mostCurrent._veditcodigo.setInputType(mostCurrent._veditcodigo.INPUT_TYPE_NONE);
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize((float) (14));
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Date and status are disabled; the date comes from the calendar button and the status from the
// send responses.
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
mostCurrent._veditquant.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquant.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditquant.setTextSize((float) (14));
mostCurrent._veditquant.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditquant.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Quantity accepts digits only.
mostCurrent._veditquant.setInputType(mostCurrent._veditquant.INPUT_TYPE_NUMBERS);
mostCurrent._veditcodigooficial.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditcodigooficial.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditcodigooficial.setTextSize((float) (14));
mostCurrent._veditcodigooficial.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditcodigooficial.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditcodigooficial.setInputType(mostCurrent._veditcodigooficial.INPUT_TYPE_TEXT);
mostCurrent._veditcodigouep.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditcodigouep.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditcodigouep.setTextSize((float) (14));
mostCurrent._veditcodigouep.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditcodigouep.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// signed decimal numbers
mostCurrent._veditcodigouep.setInputType((int) (12290));
mostCurrent._veditstatus.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditstatus.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditstatus.setTextSize((float) (14));
mostCurrent._veditstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditstatus.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditstatus.setInputType(mostCurrent._veditstatus.INPUT_TYPE_NONE);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vposicao = (int) (0);
mostCurrent._vbtpesquisa.Initialize(mostCurrent.activityBA,"btPesquisa");
mostCurrent._vbtpesquisa.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_32.png").getObject()));
mostCurrent._vbtpesquisa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The label wrapper is re-initialized before each caption so that every AddView gets a new view
// instead of moving the previous one.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Integrado/Parceiro");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Each label is 20dip tall followed by a 25dip step, and each field is 35 or 40dip tall followed
// by a 40 or 45dip step.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditcodigo.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The search button sits at 85% of the width, 12% wide, to the right of the 80%-wide partner
// field.
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtpesquisa.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalendario.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendario.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendario.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Quantidade");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditquant.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Codigo Oficial");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditcodigooficial.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Codigo UEP");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditcodigouep.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Status");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditstatus.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)));
// The last offset is 370dip (25, 70, 95, 135, 160, 205, 230, 275, 300, 345, 370), so the scroll
// content is 870dip tall and leaves room below the 400dip status field.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500))));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500))));
// The form starts 70dip from the top, below the action bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if ((mostCurrent._voperacao).equals("A")) { 
mostCurrent._veditcodigo.setText(mostCurrent._vcursor.GetString("Nome"));
mostCurrent._veditdata.setText(mostCurrent._vcursor.GetString("Data"));
mostCurrent._veditquant.setText(mostCurrent._vcursor.GetString("Qtde"));
// Oficial and UEP are read by index 0 and 1 rather than by their aliases; the other fields use the
// aliased names.
mostCurrent._veditcodigooficial.setText(mostCurrent._vcursor.GetString2((int) (0)));
mostCurrent._veditcodigouep.setText(mostCurrent._vcursor.GetString2((int) (1)));
mostCurrent._veditstatus.setText(mostCurrent._vcursor.GetString("Status"));
 };
// A new record leaves every field empty.
if ((mostCurrent._voperacao).equals("N")) { 
 };
return "";
}
/**
 * The tapped cell's tag holds its row and column. After selecting the row, the cursor is moved to
 * main's selected row so that later actions read that record.
 */
public static String  _cell_click() throws Exception{
synotra.agro.suinos.main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_rc = new synotra.agro.suinos.main._rowcol();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (synotra.agro.suinos.main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
return "";
}
/**
 * Selects the row like a tap and then opens the edit form as if the altera action had been
 * clicked.
 */
public static String  _cell_longclick() throws Exception{
synotra.agro.suinos.main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_rc = new synotra.agro.suinos.main._rowcol();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (synotra.agro.suinos.main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
_acb_itemclicked(mostCurrent._main._id_action_altera);
return "";
}
/**
 * Reads credentials and environment from the first Config row, builds the auth token and posts the
 * XML login as task 1; the reply arrives in one of the HTTPCli response handlers.
 */
public static String  _conectar() throws Exception{
anywheresoftware.b4a.objects.StringUtils _util = null;
String _dados = "";
_util = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._vcursorcnx.setObject(mostCurrent._main._vsql.ExecQuery("SELECT * FROM Config"));
// Expects Config to hold at least one row.
mostCurrent._vcursorcnx.setPosition((int) (0));
_vlogin = mostCurrent._vcursorcnx.GetString("User_sigen").trim();
_vpass = mostCurrent._vcursorcnx.GetString("Pass_sigen").trim();
// Only an exact "N" selects production; any other value, including blank, selects the homologation
// host.
if ((mostCurrent._vcursorcnx.GetString("AmbienteTeste")).equals("N")) { 
_vambienteprod = anywheresoftware.b4a.keywords.Common.True;
 }else {
_vambienteprod = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._vcursorcnx.Close();
_vauthtoken = _vlogin+":"+_vpass;
// For login "ab" and password "cd", "ab:cd" becomes "YWI6Y2Q=".
_vauthtoken = _util.EncodeBase64(_vauthtoken.getBytes("UTF8"));
if (_vambienteprod) { 
_vurl = "http://sigensvc.cidasc.sc.gov.br/acesso/login";
 }else {
_vurl = "http://svchomologacao.sigen.cidasc.sc.gov.br/acesso/login";
 };
_dados = "<login><authToken>"+_vauthtoken+"</authToken></login>";
_httpcli.Initialize("HTTPCli");
_httpreq.InitializePost2(_vurl,_dados.getBytes("UTF8"));
_httpreq.SetHeader("Connection","Keep-Alive");
_httpreq.SetContentType("application/xml");
_httpreq.SetHeader("User-Agent","AppCLIENTE");
_httpreq.setTimeout((int) (1000000));
// Task id 1 tells the response handlers this is the login step.
_httpcli.Execute(processBA,_httpreq,(int) (1));
return "";
}
/**
 * Checks connectivity, clears Status and FlagEnviado on every row not already marked 'E', shows a
 * progress dialog and starts the send chain.
 */
public static String  _enviar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
boolean _envia = false;
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_lista = new anywheresoftware.b4a.objects.collections.List();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_envia = false;
_phone = new anywheresoftware.b4a.phone.Phone();
// Either a connected mobile data state or the Wi-Fi setting equal to "1" allows sending.
if ((_phone.GetDataState().equals("CONNECTED")) || (_phone.GetSettings("wifi_on").equals(BA.NumberToString(1)))) { 
_envia = anywheresoftware.b4a.keywords.Common.True;
 }else {
_envia = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Msgbox("Conexão de dados indisponivel","Atenção",mostCurrent.activityBA);
 };
if (_envia==anywheresoftware.b4a.keywords.Common.True) { 
// The thread-policy change is applied only on SDK 9 and later.
if (_phone.getSdkVersion()>=9) { 
 // allows the network calls on the main thread
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.CreateObject("android.os.StrictMode$ThreadPolicy$Builder");
_r.Target = _r.RunMethod("permitAll");
_r.Target = _r.RunMethod("build");
_r.RunStaticMethod("android.os.StrictMode","setThreadPolicy",new Object[]{_r.Target},new String[]{"android.os.StrictMode$ThreadPolicy"});
 };
_lista.Initialize();
_map1.Initialize();
_map1.Put((Object)("FlagEnviado"),(Object)(""));
_map1.Put((Object)("Status"),(Object)(""));
_lista.Add((Object)(_map1.getObject()));
// Rows marked 'F' after a failed send are reset to '' here, so every press of send retries them.
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"SIGEN_Mortalidade",_lista,"FlagEnviado<>'E'");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Conectando Sigen");
// The progress dialog stays open until _enviar_sigen finds no pending row or the login fails.
_enviar_sigen();
 };
return "";
}
/**
 * Takes the first row whose FlagEnviado is empty, stores its fields in the statics and logs in.
 * When none remain, it deletes the rows marked 'E', hides the progress dialog and reloads the
 * grid.
 */
public static String  _enviar_sigen() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The chain ends because the task 2 reply moves the row to 'E' on success or 'F' on error. A
// failed login calls no further step, so that row stays pending.
_c.setObject(mostCurrent._main._vsql.ExecQuery("Select * From Sigen_Mortalidade Where FlagEnviado=''"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_vdtocorrencia = _c.GetString("Data");
// The stored date is converted by _invertedata into the dashed form the request body uses.
_vdtocorrencia = _invertedata(_vdtocorrencia);
_vcdoficial = _c.GetString("CodigoOficial");
_vnrunidadeexploracao = _c.GetString("CodigoUEP");
_vqtestratificacao = _c.GetString("Quantidade");
_vsequencia = _c.GetString("Sequencia");
_conectar();
 };
_c.Close();
if (_c.getRowCount()==0) { 
// Sent rows are deleted only once the queue is empty; rows marked 'F' stay with their error text
// in Status.
mostCurrent._dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._main._vsql,"SIGEN_Mortalidade","FlagEnviado='E'");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_carregagrid();
 };
return "";
}
public static String  _excluir_dados() throws Exception{
// A selected row of -1 means nothing is selected. The delete uses the Sequencia of the cursor's
// current row, then clears and rebuilds the grid.
if (mostCurrent._main._selectedrow!=-1) { 
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM SIGEN_Mortalidade WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
 };
return "";
}
/**
 * Runs on every activity creation through the "globals" event. It replaces every per-instance
 * wrapper with a new uninitialized one and resets the static strings and flags; the HTTP objects
 * are created in _process_globals instead.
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
mostCurrent._enviaricon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._hscrollview = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._vscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vposicao = 0;
mostCurrent._veditcodigo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditcodigooficial = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditcodigouep = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditstatus = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vbtpesquisa = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._voperacao = "";
mostCurrent._vmapcodigo = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vdtocorrencia = "";
mostCurrent._vcdoficial = "";
mostCurrent._vnrunidadeexploracao = "";
mostCurrent._vqtestratificacao = "";
mostCurrent._vsequencia = "";
_venviook = false;
_httpwait = false;
mostCurrent._vsessionid = "";
mostCurrent._vuserauth = "";
mostCurrent._vurl = "";
mostCurrent._vlogin = "";
mostCurrent._vpass = "";
mostCurrent._vauthtoken = "";
_vambienteprod = false;
return "";
}
/**
 * Checks partner, date, quantity, official code and UEP in that order, and the first blank one
 * stops the save with a message. Otherwise it inserts ("N") or updates by Sequencia ("A") and
 * returns to the grid.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_lista = new anywheresoftware.b4a.objects.collections.List();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_lista.Initialize();
_map1.Initialize();
if ((mostCurrent._veditcodigo.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Integrado","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._veditdata.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._veditquant.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Quantidade Invalida","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._veditcodigooficial.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Codigo Oficial Invalido","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._veditcodigouep.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Codigo UEP invalido","Atenção",mostCurrent.activityBA);
 }else {
if ((mostCurrent._voperacao).equals("N")) { 
// Codigo is taken from the "Nome-Codigo" text: for "Granja-001234" the last '-' is at index 6, so
// utils._mid starts at 7 with length 6.
_map1.Put((Object)("Codigo"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._veditcodigo.getText(),(int) (mostCurrent._veditcodigo.getText().lastIndexOf("-")+1),(int) (6))));
 }else {
// When editing, the partner cannot change, so Codigo comes from the cursor row.
_map1.Put((Object)("Codigo"),(Object)(mostCurrent._vcursor.GetString("Codigo")));
 };
_map1.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_map1.Put((Object)("Quantidade"),(Object)(mostCurrent._veditquant.getText()));
_map1.Put((Object)("CodigoOficial"),(Object)(mostCurrent._veditcodigooficial.getText()));
_map1.Put((Object)("CodigoUEP"),(Object)(mostCurrent._veditcodigouep.getText()));
// Blank Status and FlagEnviado put a new or edited row back in the send queue.
_map1.Put((Object)("Status"),(Object)(""));
_map1.Put((Object)("FlagEnviado"),(Object)(""));
_lista.Add((Object)(_map1.getObject()));
if ((mostCurrent._voperacao).equals("N")) { 
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"SIGEN_Mortalidade",_lista);
 }else {
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"SIGEN_Mortalidade",_lista,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// Flips the actions back to list mode and shows the refreshed grid.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 };
return "";
}
/**
 * A failed login (task 1) hides the progress dialog and reports bad credentials, ending the chain.
 * A failed send or balance query (tasks 2 and 3) logs out as task 99 and continues with the next
 * row; a task 2 failure also records the error and marks the row 'F'.
 */
public static String  _httpcli_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _erro = "";
_lista = new anywheresoftware.b4a.objects.collections.List();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_erro = "";
_lista.Initialize();
_map1.Initialize();
_lista.Initialize();
_map1.Initialize();
// The error body is read before branching because task 2 stores it as the row's Status.
_erro = _response.GetString("UTF8");
if (_taskid==1) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox("Usuario ou senha invalidos, verifique as configurações","Atenção",mostCurrent.activityBA);
 }else if((_taskid==2) || (_taskid==3)) { 
if (_vambienteprod) { 
_vurl = "http://sigensvc.cidasc.sc.gov.br/Acesso/Logout";
 }else {
_vurl = "http://svchomologacao.sigen.cidasc.sc.gov.br/Acesso/Logout";
 };
_httpreq.InitializeGet(_vurl);
_httpreq.SetHeader("Cookie","SessionID="+mostCurrent._vsessionid+"; UserAuth="+mostCurrent._vuserauth);
_httpreq.SetHeader("Content-Type","application/xml");
_httpreq.SetHeader("Connection","Keep-Alive");
_httpreq.SetHeader("User-Agent","AppCLIENTE");
_httpreq.setTimeout((int) (1000000));
// Logout runs as task 99, which neither response handler acts on, so its outcome does not affect
// the chain.
_httpcli.Execute(processBA,_httpreq,(int) (99));
if (_taskid==2) { 
// The body loses its first 9 and last 3 characters: a 20-character body keeps characters 9 to 16.
_map1.Put((Object)("Status"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,_erro,(int) (9),_erro.length()-12)));
_map1.Put((Object)("FlagEnviado"),(Object)("F"));
_lista.Add((Object)(_map1.getObject()));
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"SIGEN_Mortalidade",_lista,"Sequencia="+_vsequencia);
 };
// The next pending row is processed; the current row is no longer '' only after a task 2 error.
_enviar_sigen();
 };
return "";
}
/**
 * Advances the chain by task id: login success posts the JSON record (task 2), send success
 * records the result and queries the balance (task 3), and balance success stores it, logs out and
 * moves on. A success for task 99 does nothing.
 */
public static String  _httpcli_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
String _temp = "";
int _lposini = 0;
int _lposfim = 0;
String _lpagina = "";
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _pin = null;
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_temp = "";
_lposini = 0;
_lposfim = 0;
_lpagina = "";
 // TaskId 1: login, 2: balance update sent, 3: balance query, 99: logout
if (_taskid==1) { 
_temp = _response.GetString("UTF8");
// Text is taken between the tags; 11 is the length of "<SessionID>". For
// "<SessionID>abc</SessionID>", start is 0 and end is 14, so 3 characters from 11 give "abc".
_lposini = _temp.indexOf("<SessionID>");
_lposfim = _temp.indexOf("</SessionID>");
mostCurrent._vsessionid = mostCurrent._utils._mid(mostCurrent.activityBA,_temp,(int) (_lposini+11),(int) (_lposfim-_lposini-11));
_lposini = _temp.indexOf("<UserAuth>");
_lposfim = _temp.indexOf("</UserAuth>");
// 10 is the length of "<UserAuth>"; the two values become the cookie on every later request.
mostCurrent._vuserauth = mostCurrent._utils._mid(mostCurrent.activityBA,_temp,(int) (_lposini+10),(int) (_lposfim-_lposini-10));
_lpagina = "";
// Quantity and unit number go in unquoted, as numbers, while the date gets a midnight time suffix,
// for example "yyyy-MM-dd" plus "T00:00:00". The fixed ids in the body do not depend on the row.
_lpagina = "{'dtOcorrencia':'"+_vdtocorrencia+"T00:00:00','nrUnidadeExploracao':"+_vnrunidadeexploracao+",'cdOficial':'"+_vcdoficial+"','dsObservacao':'Enviado via palm','estratificacao':[{'idComposicaoFaixaEtaria':116,'idTipoAjusteSaldo':10,'idMotivoAjusteSaldo':7,'qtEstratificacao':"+_vqtestratificacao+"}]}";
_b = new byte[(int) (0)];
;
_pin = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_b = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter().StringToBytes(_lpagina,"UTF8");
// The body is sent as a UTF-8 byte stream with its exact length, so the request does not use
// chunked transfer.
_pin.InitializeFromBytesArray(_b,(int) (0),_b.length);
_httpcli.Initialize("HTTPCli");
if (_vambienteprod) { 
_vurl = "http://sigensvc.cidasc.sc.gov.br/AtualizacaoSaldoAnimais/Incluir";
 }else {
_vurl = "http://svchomologacao.sigen.cidasc.sc.gov.br/AtualizacaoSaldoAnimais/Incluir";
 };
_httpreq.InitializePost(_vurl,(java.io.InputStream)(_pin.getObject()),_b.length);
_httpreq.SetHeader("Cookie","SessionID="+mostCurrent._vsessionid+"; UserAuth="+mostCurrent._vuserauth);
_httpreq.SetHeader("Content-Type","application/json");
_httpreq.SetHeader("Connection","Keep-Alive");
_httpreq.SetHeader("User-Agent","AppCLIENTE");
_httpreq.setTimeout((int) (100000));
// Task id 2 marks this as the record upload.
_httpcli.Execute(processBA,_httpreq,(int) (2));
 }else 
{ 
if (_taskid==2) { 
_temp = "";
_lista = new anywheresoftware.b4a.objects.collections.List();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_temp = _response.GetString("UTF8");
_lista.Initialize();
_map1.Initialize();
// The reply is trimmed the same way as an error body, and the row is marked 'E' so the chain will
// not pick it again.
_map1.Put((Object)("Status"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,_temp,(int) (9),_temp.length()-12)));
_map1.Put((Object)("FlagEnviado"),(Object)("E"));
_lista.Add((Object)(_map1.getObject()));
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"SIGEN_Mortalidade",_lista,"Sequencia="+_vsequencia);
_httpcli.Initialize("HTTPCli");
if (_vambienteprod) { 
// The balance query is keyed by the same official code and unit number as the record just sent.
_vurl = "http://sigensvc.cidasc.sc.gov.br/UnidadeExploracao/ConsultarSaldo?cdOficial="+_vcdoficial+"&nrUnidadeExploracao="+_vnrunidadeexploracao;
 }else {
_vurl = "http://svchomologacao.sigen.cidasc.sc.gov.br/UnidadeExploracao/ConsultarSaldo?cdOficial="+_vcdoficial+"&nrUnidadeExploracao="+_vnrunidadeexploracao;
 };
_httpreq.InitializeGet(_vurl);
_httpreq.SetHeader("Cookie","SessionID="+mostCurrent._vsessionid+"; UserAuth="+mostCurrent._vuserauth);
_httpreq.SetHeader("Content-Type","application/xml");
_httpreq.SetHeader("Connection","Keep-Alive");
_httpreq.SetHeader("User-Agent","AppCLIENTE");
_httpreq.setTimeout((int) (1000000));
_httpcli.Execute(processBA,_httpreq,(int) (3));
 }else 
{ 
if (_taskid==3) { 
_temp = "";
_lista = new anywheresoftware.b4a.objects.collections.List();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_temp = _response.GetString("UTF8");
_lposini = _temp.indexOf("<qtEstratificacao>");
_lposfim = _temp.indexOf("</qtEstratificacao>");
// 18 is the length of "<qtEstratificacao>". The sent quantity in the static is overwritten with
// the returned balance.
mostCurrent._vqtestratificacao = mostCurrent._utils._mid(mostCurrent.activityBA,_temp,(int) (_lposini+18),(int) (_lposfim-_lposini-18));
_lista.Initialize();
_map1.Initialize();
_map1.Put((Object)("SaldoSigen"),(Object)(mostCurrent._vqtestratificacao));
_lista.Add((Object)(_map1.getObject()));
// The balance is stored on the partner whose CodigoOficial equals the first 12 characters of the
// sent code, with quotes doubled, so O'X becomes O''X.
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Parceiros",_lista,"CodigoOficial='"+mostCurrent._utils._mid(mostCurrent.activityBA,_vcdoficial,(int) (0),(int) (12)).replace("'","''")+"'");
if (_vambienteprod) { 
_vurl = "http://sigensvc.cidasc.sc.gov.br/Acesso/Logout";
 }else {
_vurl = "http://svchomologacao.sigen.cidasc.sc.gov.br/Acesso/Logout";
 };
_httpreq.InitializeGet(_vurl);
_httpreq.SetHeader("Cookie","SessionID="+mostCurrent._vsessionid+"; UserAuth="+mostCurrent._vuserauth);
_httpreq.SetHeader("Content-Type","application/xml");
_httpreq.SetHeader("Connection","Keep-Alive");
_httpreq.SetHeader("User-Agent","AppCLIENTE");
_httpreq.setTimeout((int) (1000000));
_httpcli.Execute(processBA,_httpreq,(int) (99));
// The logout request goes out, and then the next pending row starts its own login.
_enviar_sigen();
 }}}
;
return "";
}
/**
 * Takes the eight-character result of _formatadatainvertida and inserts dashes after characters 4
 * and 6, so ABCDEFGH becomes ABCD-EF-GH.
 */
public static String  _invertedata(String _vdata) throws Exception{
String _vmonth = "";
_vmonth = "";
_vmonth = mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_vdata);
_vdata = mostCurrent._utils._mid(mostCurrent.activityBA,_vmonth,(int) (0),(int) (4))+"-"+mostCurrent._utils._mid(mostCurrent.activityBA,_vmonth,(int) (4),(int) (2))+"-"+mostCurrent._utils._mid(mostCurrent.activityBA,_vmonth,(int) (6),(int) (2));
return _vdata;
}
/**
 * Creates the HTTP client and request once per process; every instance and every task in the chain
 * reuses them.
 */
public static String  _process_globals() throws Exception{
_httpcli = new anywheresoftware.b4a.http.HttpClientWrapper();
_httpreq = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
return "";
}
/**
 * Inverts the visibility of all seven actions. Starting from _carregaactionbar's state, one call
 * shows only save and cancel, and a second restores the list actions, so calls must come in pairs.
 */
public static String  _setabotao() throws Exception{
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_consulta)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela)));
return "";
}
}
