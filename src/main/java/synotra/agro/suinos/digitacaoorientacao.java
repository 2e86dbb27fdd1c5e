/*
 * Shows and edits the improvement-guidance records (table Orientacao_Melhoria) for the producer
 * whose code and supplier type are held in main. onCreate prepares the shared BA and the layout,
 * WaitForLayout polls until the layout has a size, and afterFirstLayout then raises globals,
 * activity_create and activity_resume in that order. activity_create builds the action bar and the
 * record grid. Action bar clicks go through _acb_itemclicked, which swaps the grid for the form
 * built by _carregateladados, saves with _gravar_dados or deletes with _excluir_dados, and then
 * rebuilds the grid. The handlers share the static mostCurrent, the mode flag _voperacao and the
 * cursor _vcursor, whose position is the selected row.
 */
package synotra.agro.suinos;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity tied to the B4A runtime. Lifecycle callbacks are forwarded as named events
 * ("activity_create", "activity_pause" and so on) to the static underscore-prefixed handlers
 * below, which reach the live instance only through mostCurrent.
 */
public class digitacaoorientacao extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it holds the foreground instance;
	 * every static handler reads views and main through it.
	 */
	public static digitacaoorientacao mostCurrent;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Kept by onPause when the activity is not finishing, so that a later onCreate of a different
     * instance can finish the old one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * True until the first afterFirstLayout completes. It decides whether onCreate builds
     * processBA and is passed to activity_create as its first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created once on the first onCreate. Events, hooks and the paused state all
	 * go through it.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout runs, which is why onResume checks it before posting a resume
     * message.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it stays null, onCreateOptionsMenu reports no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Running vertical offset in pixels while _carregateladados stacks the form rows.
	 */
	public static int _vposicao = 0;
	/**
	 * Form mode: "N" for a new record, "A" for altering the selected one, "" otherwise.
	 * _gravar_dados uses it to choose between insert and update, and _carregateladados uses it to
	 * fill or preset the form.
	 */
	public static String _voperacao = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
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
	 * Result of the grid query. Its current position is the row that alter, delete and update act
	 * on, so cell clicks must keep it in step with main._selectedrow.
	 */
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
	public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _veditdataconclusao = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _veditdataverificacao = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _veditorientacao = null;
	/**
	 * Spinner items are "code-text" strings; only their leading characters are saved and compared.
	 */
	public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttipo = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _vlistgrupo = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _vlistpergunta = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendarioc = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendariov = null;
	public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
	public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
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
	public synotra.agro.suinos.correio _correio = null;
	public synotra.agro.suinos.digitacaoanamnesemedicamentos _digitacaoanamnesemedicamentos = null;
	public synotra.agro.suinos.correiocontatos _correiocontatos = null;
	public synotra.agro.suinos.consultagps _consultagps = null;
	public synotra.agro.suinos.consultatipificacao _consultatipificacao = null;
	public synotra.agro.suinos.digitacaoquilometragem _digitacaoquilometragem = null;
	public synotra.agro.suinos.consultainformacoeslote _consultainformacoeslote = null;
	public synotra.agro.suinos.digitacaoracaopeso _digitacaoracaopeso = null;

/**
 * Calls main's static initializeProcessGlobals through reflection, so the main module's process
 * globals exist before this activity's globals run. Any failure, such as a missing class or
 * method, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Returns the class object the runtime uses to refer to this activity.
 */
public static Class<?> getObject() {
		return digitacaoorientacao.class;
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
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaoorientacao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered; onCreate later finishes it if
        // another instance takes over.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        // Drops the reference so a destroyed instance is never finished again by a new onCreate.
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly so a queued message does not keep a closed activity alive. run
      * does nothing if the activity was paused, or replaced by another instance, after posting;
      * otherwise it clears the paused state and raises activity_resume.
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
            BA.LogInfo("** Activity (digitacaoorientacao) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals below, which gives mostCurrent fresh view and cursor
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * The event is raised only when a handler with that name exists, which avoids a lookup failure
     * when none is defined.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Items collected here become menu entries the next time the options menu is built.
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
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			// Each collected item becomes one entry; its click raises "<eventname>_click",
			// lower-cased with the runtime's culture.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes
				            // into the action bar when there is room.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The platform home button is turned into the activity_actionbarhomeclick event and consumed;
    // every other item goes to the default handling.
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
/**
 * On the first creation this builds processBA and sets the device scale. On later ones it finishes
 * a different older instance still held in previousOne. A fresh BALayout becomes the content view,
 * and the layout wait is posted after 5 ms only when the starter helper returns true.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoorientacao");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaoorientacao).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Clears the shared activity BA until afterFirstLayout publishes the new one, so nothing
        // reaches the old instance's BA in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is static, so it must be reset here or WaitForLayout would skip the new
		// instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Static latch set by WaitForLayout once the new layout has been measured; onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins its layout params to the
	 * measured size and calls afterFirstLayout once. It stops silently if the activity was paused
	 * meanwhile, because mostCurrent is then null.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to pixels keeps the size stable for the percentage-based placement
			// done in the handlers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Exits if another instance became current during the wait. Otherwise it builds and publishes
	 * activityBA, wraps the activity and resets view ids. It then runs process globals, globals
	 * and activity_create, and clears isFirst. Resume is raised directly and the options menu is
	 * invalidated so items added during create appear.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoorientacao");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			// Only in shell mode: the CREATE event hands over the objects needed to run the
			// activity from outside, and the wrapper is then re-initialized.
			processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaoorientacao", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaoorientacao) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace this instance, so the resume steps run only if it
		// is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoorientacao) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
    /**
     * Cached on first use so the handler lookup is done only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
	/**
	 * runDirectly raises activity_keypress. A null or true result consumes the key. A false result
	 * for Back finishes the activity; for any other key it lets the platform handle it. For
	 * example, Back before the action bar is initialized makes _activity_keypress return False, so
	 * the activity finishes.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * The menu item's title is passed as the event sender.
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
 * Dispatches the action bar buttons. The ids are matched in the listed order (home, novo, altera,
 * exclui, consulta, salva, cancela) to cases 0 to 6; an id not in the list matches no case. Home
 * finishes the activity. Novo and altera open the form. Exclui confirms and deletes. Salva saves,
 * and cancela returns to the grid without saving.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
Object switchObject = ((Object)(_itemid));
// switchObjectToInt returns the index of the first listed id equal to the clicked one, so if two
// ids in main were equal, the earlier case would win.
switch (BA.switchObjectToInt(switchObject,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_consulta,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
_voperacao = "N";
_carregateladados();
 break; }
case 2: {
// Altering needs at least one row according to main's row count; otherwise the click does nothing.
if (mostCurrent._main._numberofrows>0) { 
_voperacao = "A";
_carregateladados();
 };
 break; }
case 3: {
if (mostCurrent._vcursor.getRowCount()>0) { 
// records already sent can't be deleted
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Registro ja enviado, impossivel excluir","Atenção",mostCurrent.activityBA);
 }else {
// Deletion goes ahead only when the user presses OK in the modal dialog.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_excluir_dados();
 };
 };
 };
 break; }
// Consulta is kept hidden by _setabotao, so this case does nothing.
case 4: {
 break; }
case 5: {
_gravar_dados();
 break; }
// Toggling first restores the grid buttons; the form is then removed and the grid rebuilt, which
// discards any unsaved input.
case 6: {
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 break; }
}
;
return "";
}
/**
 * The action bar is added first so that it takes the top 60dip before the grid is placed at 62dip.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_carregaactionbar();
_carregagrid();
return "";
}
/**
 * Back is consumed whenever the action bar is initialized, so after creation only the home action
 * closes the activity; before that, False lets HandleKeyDelayed finish it. All other keys return
 * False and go to the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is consumed while the action bar is initialized
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._acb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Each calendar button replaces its date field with the result of utils._calendario, which is
 * given the current text; the date fields cannot be typed into.
 */
public static String  _btcalendario_click() throws Exception{
mostCurrent._veditdata.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),""));
return "";
}
public static String  _btcalendarioc_click() throws Exception{
mostCurrent._veditdataconclusao.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdataconclusao.getText(),""));
return "";
}
public static String  _btcalendariov_click() throws Exception{
mostCurrent._veditdataverificacao.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdataverificacao.getText(),""));
return "";
}
/**
 * Loads the seven 48px icons from assets and adds the home action plus six more to a full-width
 * bar, 60dip high, at the top. Consulta, salva and cancela start hidden, so the initial state
 * shows home, novo, altera and exclui, matching the grid.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Consulta_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Orientação Melhoria");
// Each action button gets a fixed width of 58dip.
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
// The background drawable comes from utils._abcolor, which is given this bar.
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Closes any previous cursor, then reads the producer's records ordered by DataSistema into
 * _vcursor and draws them as a grid of horizontal and vertical scroll views. Column 0 is 100dip
 * wide and column 1 is 300dip and left-aligned. At the end the first row is selected.
 */
public static String  _carregagrid() throws Exception{
main._rowcol _vpos = null;
String[] _vcelula = null;
int _vcol = 0;
int _vlinha = 0;
_vpos = new main._rowcol();
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();
 };
// Data and Orientacao are selected explicitly before *, so they become the first two grid columns
// and appear again later with the other columns.
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("Select Data, Orientacao, * FROM Orientacao_Melhoria WHERE Codigo='"+mostCurrent._main._vintegradocodigo+"' ORDER BY DataSistema")));
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
// Only the first two widths are set here; the other columns keep whatever _gridinitializecolumn
// set.
mostCurrent._main._columnwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300));
mostCurrent._main._columnalign[(int) (1)] = "L";
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
// totalcolumnwidth holds the x offset where each column starts; the arrays must have room for
// numberofcolumns + 1 entries.
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
// per-column inner width and running x offset
{
final int step73 = 1;
final int limit73 = (int) (mostCurrent._main._numberofcolumns-1);
for (_vcol = (int) (0) ; (step73 > 0 && _vcol <= limit73) || (step73 < 0 && _vcol >= limit73); _vcol = ((int)(0 + _vcol + step73)) ) {
// Example with column line width L and widths 100dip and 300dip: inner widths 100dip-L and
// 300dip-L, and offsets L, L+100dip and L+400dip.
mostCurrent._main._columnwidth_1[_vcol] = (int) (mostCurrent._main._columnwidth[_vcol]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_vcol+1)] = (int) (mostCurrent._main._totalcolumnwidth[_vcol]+mostCurrent._main._columnwidth[_vcol]);
 }
};
// The inner width of the horizontal scroller is the offset after the last column, that is, the
// full grid width.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// The vertical scroller starts one row height down to leave room for the header row. Its height is
// 100%y minus the header row minus 60dip.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The selected row is reset before the grid is refilled.
mostCurrent._main._selectedrow = (int) (0);
// The header cells are the cursor's column names, in query order.
_vcelula = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_vcelula,"");
{
final int step101 = 1;
final int limit101 = (int) (mostCurrent._vcursor.getColumnCount()-1);
for (_vcol = (int) (0) ; (step101 > 0 && _vcol <= limit101) || (step101 < 0 && _vcol >= limit101); _vcol = ((int)(0 + _vcol + step101)) ) {
_vcelula[_vcol] = mostCurrent._vcursor.GetColumnName(_vcol);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_vcelula,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// Reset before the rows are added, since the grid helpers build the rows on top of this count.
mostCurrent._main._numberofrows = (int) (0);
{
final int step110 = 1;
final int limit110 = (int) (mostCurrent._vcursor.getRowCount()-1);
for (_vlinha = (int) (0) ; (step110 > 0 && _vlinha <= limit110) || (step110 < 0 && _vlinha >= limit110); _vlinha = ((int)(0 + _vlinha + step110)) ) {
// Each row is read by column index into a fresh array and then added to the grid.
mostCurrent._vcursor.setPosition(_vlinha);
_vcelula = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_vcelula,"");
{
final int step114 = 1;
final int limit114 = (int) (mostCurrent._vcursor.getColumnCount()-1);
for (_vcol = (int) (0) ; (step114 > 0 && _vcol <= limit114) || (step114 < 0 && _vcol >= limit114); _vcol = ((int)(0 + _vcol + step114)) ) {
_vcelula[_vcol] = mostCurrent._vcursor.GetString2(_vcol);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_vcelula,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
// With rows present, row 0 is selected and the cursor is moved to it, so alter and delete act on
// the first record until a cell is clicked. An empty result leaves nothing selected.
if (mostCurrent._vcursor.getRowCount()>0) { 
_vpos.Col = (int) (0);
_vpos.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_vpos,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
/**
 * Switches to form mode. It toggles the buttons, detaches the grid and builds the form top-down in
 * vpanel, a caption above each field, advancing _vposicao. The panel then goes into a scroll view
 * placed at 70dip. In mode "A" the fields are filled from the cursor row; in mode "N" the first
 * group is preselected.
 */
public static String  _carregateladados() throws Exception{
int _vlinha = 0;
_setabotao();
mostCurrent._vscrollview.RemoveView();
mostCurrent._hscrollview.RemoveView();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize((float) (14));
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The date fields are disabled and take no input, so their values can only come from the calendar
// buttons or from the stored record.
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
mostCurrent._veditdataconclusao.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdataconclusao.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdataconclusao.setTextSize((float) (14));
mostCurrent._veditdataconclusao.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdataconclusao.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdataconclusao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdataconclusao.setInputType(mostCurrent._veditdataconclusao.INPUT_TYPE_NONE);
mostCurrent._veditdataverificacao.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdataverificacao.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdataverificacao.setTextSize((float) (14));
mostCurrent._veditdataverificacao.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdataverificacao.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdataverificacao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdataverificacao.setInputType(mostCurrent._veditdataverificacao.INPUT_TYPE_NONE);
mostCurrent._vlisttipo.Initialize(mostCurrent.activityBA,"");
// Fixed choices; only the leading digit is stored as Responsabilidade.
mostCurrent._vlisttipo.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1-Fazenda","2-Empresa"}));
// The event name routes item selections to _vlistgrupo_itemclick, which refills the question list.
mostCurrent._vlistgrupo.Initialize(mostCurrent.activityBA,"vListGrupo");
// Fills the group spinner with "Codigo-Descricao" items for the producer's supplier type; _mid
// later takes their first three characters as the code.
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._main._vsql,"SELECT Codigo||'-'||Descricao FROM CheckList_Grupo "+" WHERE TipoFornecedor='"+mostCurrent._main._vintegradotipo+"'",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0),mostCurrent._vlistgrupo);
mostCurrent._vlistpergunta.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditorientacao.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditorientacao.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditorientacao.setTextSize((float) (14));
mostCurrent._veditorientacao.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditorientacao.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditorientacao.setInputType(mostCurrent._veditorientacao.INPUT_TYPE_TEXT);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The layout offset restarts at the top of the form panel.
_vposicao = (int) (0);
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalendario.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendario.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Re-initializing the label before each caption gives a new view each time, so every caption
// placed in the panel is a separate label.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data Analise");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Each caption is 20dip high and advances 25dip; the 35dip fields advance 40dip. Traced: captions
// at 0, 65, 130, 195, 325, 395 and 465, and the final offset is 535dip.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// Calendar buttons sit at 85% of the width and are 12% wide, beside the 80%-wide date field.
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendario.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vbtcalendarioc.Initialize(mostCurrent.activityBA,"btCalendarioC");
mostCurrent._vbtcalendarioc.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendarioc.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data para Conclusão / Prazo");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdataconclusao.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendarioc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vbtcalendariov.Initialize(mostCurrent.activityBA,"btCalendarioV");
mostCurrent._vbtcalendariov.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendariov.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data Verificação");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdataverificacao.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendariov.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Orientação");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The guidance field is 100dip high, so the offset advances 105dip after it.
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditorientacao.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Responsabilidade");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlisttipo.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Grupo Check-list");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistgrupo.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Pergunta Check-list");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistpergunta.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The inner height is the final offset plus 200dip; with the trace above that is 735dip, leaving
// room to scroll past the last spinner.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The form starts at 70dip, below the 60dip action bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// edit mode: fill the form from the selected row
if ((_voperacao).equals("A")) { 
mostCurrent._veditdata.setText(mostCurrent._vcursor.GetString("Data"));
mostCurrent._veditdataconclusao.setText(mostCurrent._vcursor.GetString("DataConclusao"));
mostCurrent._veditdataverificacao.setText(mostCurrent._vcursor.GetString("DataVerificacao"));
mostCurrent._veditorientacao.setText(mostCurrent._vcursor.GetString("Orientacao"));
{
final int step207 = 1;
final int limit207 = (int) (mostCurrent._vlistgrupo.getSize()-1);
for (_vlinha = (int) (0) ; (step207 > 0 && _vlinha <= limit207) || (step207 < 0 && _vlinha >= limit207); _vlinha = ((int)(0 + _vlinha + step207)) ) {
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistgrupo.GetItem(_vlinha),(int) (0),(int) (3)).equals(mostCurrent._vcursor.GetString("Grupo"))) { 
mostCurrent._vlistgrupo.setSelectedIndex(_vlinha);
 };
 }
};
// The question list must be reloaded for the matched group before the stored Pergunta can be found
// in it; only the selected item's value is used by the handler.
_vlistgrupo_itemclick(_vlinha,mostCurrent._vlistgrupo.getSelectedItem());
{
final int step210 = 1;
final int limit210 = (int) (mostCurrent._vlistpergunta.getSize()-1);
for (_vlinha = (int) (0) ; (step210 > 0 && _vlinha <= limit210) || (step210 < 0 && _vlinha >= limit210); _vlinha = ((int)(0 + _vlinha + step210)) ) {
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistpergunta.GetItem(_vlinha),(int) (0),(int) (3)).equals(mostCurrent._vcursor.GetString("Pergunta"))) { 
mostCurrent._vlistpergunta.setSelectedIndex(_vlinha);
 };
 }
};
{
final int step214 = 1;
final int limit214 = (int) (mostCurrent._vlisttipo.getSize()-1);
for (_vlinha = (int) (0) ; (step214 > 0 && _vlinha <= limit214) || (step214 < 0 && _vlinha >= limit214); _vlinha = ((int)(0 + _vlinha + step214)) ) {
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlisttipo.GetItem(_vlinha),(int) (0),(int) (1)).equals(mostCurrent._vcursor.GetString("Responsabilidade"))) { 
mostCurrent._vlisttipo.setSelectedIndex(_vlinha);
 };
 }
};
 };
// A new record starts on the first group with its questions loaded; with no groups for this
// supplier type, both spinners stay empty.
if ((_voperacao).equals("N")) { 
if (mostCurrent._vlistgrupo.getSize()>0) { 
mostCurrent._vlistgrupo.setSelectedIndex((int) (0));
_vlistgrupo_itemclick((int) (0),mostCurrent._vlistgrupo.getSelectedItem());
 };
 };
return "";
}
/**
 * The grid helper stores a row/column tag on each cell label. Selecting that row updates
 * main._selectedrow, and the cursor is moved to it so edit and delete act on the clicked record.
 */
public static String  _cell_click() throws Exception{
main._rowcol _vpos = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_vpos = new main._rowcol();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_vpos = (main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_vpos,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
return "";
}
/**
 * A long press selects the row and then acts as the altera button.
 */
public static String  _cell_longclick() throws Exception{
main._rowcol _vpos = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_vpos = new main._rowcol();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_vpos = (main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_vpos,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
_acb_itemclicked(mostCurrent._main._id_action_altera);
return "";
}
/**
 * Requires a selected row. A record already sent (FlagEnviado "E") only gets FlagExcluido set to
 * 'E'; any other record is deleted by Sequencia. From the delete button the sent case is already
 * refused before this runs, so there only the DELETE branch is reached. The grid is then cleared
 * and rebuilt.
 */
public static String  _excluir_dados() throws Exception{
if (mostCurrent._main._selectedrow!=-1) { 
// sent records are only flagged as deleted
if (mostCurrent._vcursor.GetString("FlagEnviado").equals("E")) { 
mostCurrent._main._vsql.ExecNonQuery("UPDATE Orientacao_Melhoria SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Orientacao_Melhoria WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
 };
return "";
}
/**
 * Run through the "globals" event on every creation, so each instance starts with new,
 * uninitialized wrappers and an empty mode.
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
mostCurrent._hscrollview = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._vscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vposicao = 0;
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdataconclusao = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdataverificacao = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditorientacao = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlisttipo = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistgrupo = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistpergunta = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vbtcalendarioc = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vbtcalendariov = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_voperacao = "";
return "";
}
/**
 * Checks the inputs in order and shows a message for the first one missing, saving nothing.
 * Otherwise it builds one row map, inserts it in mode "N" or updates the cursor's current
 * Sequencia in mode "A", and returns to the grid. DataVerificacao is optional.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _vlista = null;
anywheresoftware.b4a.objects.collections.Map _mapa = null;
_vlista = new anywheresoftware.b4a.objects.collections.List();
_mapa = new anywheresoftware.b4a.objects.collections.Map();
_vlista.Initialize();
_mapa.Initialize();
if ((mostCurrent._veditdata.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data","Atenção",mostCurrent.activityBA);
 }else 
if ((mostCurrent._veditdataconclusao.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data de Conclusao","Atenção",mostCurrent.activityBA);
 }else 
if ((mostCurrent._vlisttipo.getSelectedItem()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Responsabilidade","Atenção",mostCurrent.activityBA);
 }else 
if ((mostCurrent._vlistgrupo.getSelectedItem()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione o Grupo","Atenção",mostCurrent.activityBA);
 }else 
if ((mostCurrent._vlistpergunta.getSelectedItem()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Pergunta","Atenção",mostCurrent.activityBA);
 }else 
if ((mostCurrent._veditorientacao.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Digita a Orientação","Atenção",mostCurrent.activityBA);
 }else {
_mapa.Put((Object)("Codigo"),(Object)(mostCurrent._main._vintegradocodigo));
_mapa.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_mapa.Put((Object)("DataConclusao"),(Object)(mostCurrent._veditdataconclusao.getText()));
_mapa.Put((Object)("DataVerificacao"),(Object)(mostCurrent._veditdataverificacao.getText()));
// The guidance text is stored upper-cased.
_mapa.Put((Object)("Orientacao"),(Object)(mostCurrent._veditorientacao.getText().toUpperCase()));
// Codes are prefixes of the spinner items: "2-Empresa" stores "2", and a group item "012-X" stores
// "012".
_mapa.Put((Object)("Responsabilidade"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlisttipo.getSelectedItem(),(int) (0),(int) (1))));
_mapa.Put((Object)("Grupo"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistgrupo.getSelectedItem(),(int) (0),(int) (3))));
_mapa.Put((Object)("Pergunta"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistpergunta.getSelectedItem(),(int) (0),(int) (3))));
// DataSistema is derived from the conclusion date by utils._formatadatainvertida, and the grid is
// ordered by it.
_mapa.Put((Object)("DataSistema"),(Object)(mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._veditdataconclusao.getText())));
// An empty flag marks the record as not sent; on update this also replaces any previous value.
_mapa.Put((Object)("FlagEnviado"),(Object)(""));
_vlista.Add((Object)(_mapa.getObject()));
if ((_voperacao).equals("N")) { 
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Orientacao_Melhoria",_vlista);
 }else {
// The update targets the row the cursor is on, so the cursor must not have moved since the form
// was opened.
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Orientacao_Melhoria",_vlista,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// The toggle back to the grid buttons must pair with the one made when the form was opened.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Called once when entering the form and once when leaving it; since each call flips the current
 * state, calls must pair. From grid mode (home, novo, altera, exclui shown) one call shows only
 * salva and cancela.
 */
public static String  _setabotao() throws Exception{
// toggles the action bar between grid buttons and form buttons; consulta stays hidden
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
 * Clears the questions, takes the first three characters of the chosen group item as the group
 * code ("012-X" gives "012"), and reloads the questions for that group and the producer's supplier
 * type.
 */
public static String  _vlistgrupo_itemclick(int _position,Object _value) throws Exception{
String _vvalue = "";
mostCurrent._vlistpergunta.Clear();
_vvalue = mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(_value),(int) (0),(int) (3));
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._main._vsql,"SELECT Codigo||'-'||Pergunta FROM CheckList_Perguntas WHERE Grupo='"+_vvalue+"' and TipoFornecedor='"+mostCurrent._main._vintegradotipo+"'",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0),mostCurrent._vlistpergunta);
return "";
}
}
