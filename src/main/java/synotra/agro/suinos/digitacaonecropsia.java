/*
 * Runs one Android screen for the records of the Necropsia table that belong to the integrado code
 * held in main. A three-column grid lists those records, and action-bar buttons open a scrollable
 * form with date, age, responsible and a checklist of findings, which can then be saved, deleted
 * or cancelled. The Activity part follows the B4A lifecycle: onCreate waits for the first layout,
 * builds the per-instance BA, raises globals and then activity_create, and forwards pause, resume,
 * keys and menus as named events. The static underscore subs receive those events and reach all
 * view state through mostCurrent. Checklist answers live in _vmapresposta, keyed by two-digit
 * answer code, and are stored in the Dados column as the concatenation of the checked codes.
 */
package synotra.agro.suinos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps one live instance at a time: a new instance finishes the earlier one held in previousOne.
 * mostCurrent points at whichever instance was last created or resumed, until onPause clears it.
 */
public class digitacaonecropsia extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout and ResumeMessage return
	 * early when it is null, and every static sub dereferences it.
	 */
	public static digitacaonecropsia mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width, and is reset to false in each
	 * onCreate so the poll starts over for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised, so the process-wide BA is built
	 * once and _activity_create receives true only on the first creation in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * processBA is the process-wide event dispatcher shared by every instance; activityBA is
	 * rebuilt per instance in afterFirstLayout and bound to that instance's layout.
	 */
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled by addMenuItem before the options menu is built; stays null when no item was added.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to a paused instance that was not finishing, so the next onCreate can finish
     * it without keeping it in memory; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Both stay null until the first key event, then cache whether the key sub exists, so
	 * subExists is looked up once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // On the first creation in the process this builds processBA and loads the sub table from
        // this class; later creations instead finish a still-alive earlier instance, so only one
        // remains.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaonecropsia");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaonecropsia).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Until afterFirstLayout builds the new activityBA, the shared reference is null rather
        // than pointing at an earlier instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The new layout has no size yet, so WaitForLayout polls every 5 ms until it does. The
		// first poll is posted only when StarterHelper.startFromActivity returns true; wl is
		// passed to that call as well.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs on BA.handler. It returns at once if the layout was already handled or no instance is
	 * current, and reposts itself every 5 ms while the width is 0. It then pins the layout params
	 * to the measured height and width and calls afterFirstLayout a single time.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns when another instance became current in the meantime. The order matters: activityBA
	 * and _activity must exist before the globals run, and globals must run before
	 * activity_create, because the subs dereference the wrappers that _globals creates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaonecropsia");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter at zero for the views this instance will add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the SHELL event (first creation only) and the CREATE event hand the BA
        // objects over, and _activity is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaonecropsia", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaonecropsia) Create, isFirst = " + isFirst + " **");
        // activity_create is raised with the old isFirst value, and only after that is the flag
        // cleared.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Another instance's onCreate replaces mostCurrent and onPause sets it to null, so resume
		// is raised only when this instance is still current after activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaonecropsia) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called through reflection and any
        // failure is only printed; the menu is then rebuilt with items added during create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are kept in call order and become menu entries in onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	   /**
	    * Enables the action-bar home button through reflection when activity_actionbarhomeclick
	    * exists, and a hook that returns true takes over the menu. With no items it returns false
	    * and no menu is shown. Otherwise each item gets its title, its icon and, on API 11+ when
	    * addToBar is set, show-as-action flag 1 (SHOW_AS_ACTION_IF_ROOM), plus a listener that
	    * raises its click event.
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
            // The event name is lower-cased with BA.cul so it matches the sub names; an item with
            // event name Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 /**
  * Home presses raise activity_actionbarhomeclick and are reported as handled; other ids go to
  * super.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    // The hook result is ignored and true is always returned, so the menu is always shown.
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
     * The focus event is raised only if its sub exists, which is checked again on every change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the click event with the item title as the sender and always reports the click as
	 * handled.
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
     * Returns this class as the module reference; _carregagrid passes it to table._initialize
     * together with the event name Table1.
     */
    public static Class<?> getObject() {
		return digitacaonecropsia.class;
	}
    /**
     * Returns null to let onKeyDown fall back to super, and true when the key is consumed. On API
     * 18+ the back key is always consumed here, and activity_keypress runs later from the handler,
     * so the decision to finish or not comes after onKeyDown has returned. Other keys are raised
     * at once.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
    	if (onKeySubExist == null)
    		onKeySubExist = processBA.subExists("activity_keypress");
    	if (onKeySubExist) {
    		if (keyCode == KeyEvent.KEYCODE_BACK &&
    				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
    			HandleKeyDelayed hke = new HandleKeyDelayed();
    			hke.kc = keyCode;
    			BA.handler.post(hke);
    			return true;
    		}
    		else {
    			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
    			if (res)
    				return true;
    		}
    	}
		return null;
	}
	/**
	 * kc carries the key code into the posted run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on back
		 * finishes the activity, and a false result on any other key returns false so that super
		 * handles it. With this class's _activity_keypress, back returns true while the action bar
		 * is initialized, so back does not finish the screen then.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    /**
     * A null result means there is no sub or the key was not consumed; super then applies the
     * default behaviour.
     */
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		Boolean res = onKeyDownHandler(keyCode, event);
		if (res != null)
			return res;
		else
			return super.onKeyDown(keyCode, event);
	}
    /**
     * Follows the same rule as key-down: a null or true result from activity_keyup consumes the
     * key. This class defines no _activity_keyup, so key-up goes to super.
     */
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
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent before the hooks run.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * _activity is null when the instance pauses before afterFirstLayout has run, so no pause
     * event is raised for an instance that never raised create.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// Open message boxes are dismissed before activity_pause, whose flag is true when the
		// activity is finishing.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaonecropsia) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage return early. An
        // instance that is not finishing is remembered, so the next onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is no longer offered to the next onCreate for finishing.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised here, so it runs after onResume
        	// returns; ResumeMessage drops it if this instance paused or another one became
        	// current first.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly, so a pending message does not keep a closed activity in memory.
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
            BA.LogInfo("** Activity (digitacaonecropsia) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * processBA receives the full result including the data intent; the hook gets only the request
	 * and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and gives each per-instance field a new,
	 * uninitialized wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls initializeProcessGlobals on the main class of the app's package through reflection.
     * Any failure, such as a missing class or method, is rethrown as an unchecked RuntimeException
     * and aborts the creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Per-instance state, recreated by _globals on each creation; the static fields _voperacao,
 * _paneltop, _panelheight and _vlinha are shared by all instances and are also reset there.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
/**
 * Holds the query result behind the grid; its current row, set by _table1_cellclick, is the record
 * that altera, exclui and gravar act on.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
/**
 * Holds 'N' after novo and 'A' after altera; only for 'A' does _carregateladados fill the form and
 * _gravar_dados first delete the current row.
 */
public static String _voperacao = "";
/**
 * Maps each two-digit answer code to True or False for the checklist in the form.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapresposta = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditresponsavel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditidade = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
/**
 * _paneltop is the running y offset while the form is built; _panelheight is the height of each
 * checklist row and title band.
 */
public static int _paneltop = 0;
public static int _panelheight = 0;
public synotra.agro.suinos.table _table1 = null;
/**
 * Grid row last clicked; _gravar_dados moves the cursor back to it.
 */
public static int _vlinha = 0;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Module references; this class uses _main for the database, action ids and current codes, _utils
 * for _calendario, _mid and _abcolor, and _dbutils for inserts.
 */
public synotra.agro.suinos.main _main = null;
public synotra.agro.suinos.utils _utils = null;
public synotra.agro.suinos.utilswebservice _utilswebservice = null;
public synotra.agro.suinos.utilscomunicacao _utilscomunicacao = null;
public synotra.agro.suinos.digitacaochecklist _digitacaochecklist = null;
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
/**
 * Raised with the id of the tapped action-bar item. switchObjectToInt returns the position of the
 * matching id in the list it is given, so case 0 is home, 1 novo, 2 altera, 3 exclui, 4 consulta,
 * 5 salva and 6 cancela; an id matching none gives -1 and no case runs.
 */
public static String  _acb_itemclicked(int _action_id) throws Exception{
switch (BA.switchObjectToInt(_action_id,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_consulta,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
case 0: {
// Home closes the screen; it is visible only in list mode.
mostCurrent._activity.Finish();
 break; }
case 1: {
// Novo opens an empty form; with 'N', every checkbox starts unchecked.
mostCurrent._voperacao = "N";
_carregateladados();
 break; }
case 2: {
// Altera needs at least one row; a current row whose FlagEnviado is 'E' cannot be edited and only
// shows a message.
if (mostCurrent._vcursor.getRowCount()>0) { 
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Registro ja enviado, impossivel alterar","Atenção",mostCurrent.activityBA);
 }else {
mostCurrent._voperacao = "A";
_carregateladados();
 };
 };
 break; }
case 3: {
if (mostCurrent._vcursor.getRowCount()>0) { 
// Exclui asks for confirmation, and only the positive button deletes the current row.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","", (Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_excluir_dados();
 };
 };
 break; }
case 4: {
// Consulta does nothing here.
break; }
case 5: {
_gravar_dados();
 break; }
case 6: {
// Cancela discards the form without saving, removes the scroll view and rebuilds the grid, which
// selects row 0 again.
_setabotao((int) (1));
if (mostCurrent._dscrollview.IsInitialized()) { 
mostCurrent._dscrollview.RemoveView();
 };
_carregagrid();
 break; }
}
;
return "";
}
/**
 * The action bar is built first because _carregagrid places the table just below it using the
 * bar's height. The firsttime flag is not used; the grid is rebuilt on every creation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_carregaactionbar();
_carregagrid();
mostCurrent._vmapresposta.Initialize();
return "";
}
/**
 * Returning true consumes the key. Once the action bar is initialized, back is swallowed and the
 * screen is left through the home or cancela actions; other keys return false and get the default
 * handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized();
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The date field is disabled, so this image button is the only way to set it; the current text
 * goes to _utils._calendario and its result replaces the text.
 */
public static String  _btcalendario_click() throws Exception{
mostCurrent._veditdata.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),""));
return "";
}
/**
 * Loads seven asset images into drawables and adds the actions in the order home, novo, altera,
 * exclui, consulta, salva, cancela, with ids from main. Salva and cancela start hidden; the
 * others, consulta included, start visible. The bar is added at the top, full width and 60 dip
 * tall.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Consulta_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject()));
// The event prefix ACB routes item taps to _acb_itemclicked.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Ficha Necropsia");
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Queries the records for main._vintegradocodigo again, rebuilds the table and selects the first
 * row.
 */
public static String  _carregagrid() throws Exception{
String[] _vheadername = null;
String[] _vheadertype = null;
int[] _vwidth = null;
String[] _varraydados = null;
// The previous cursor is closed before the new one is assigned, so reloads after save, delete or
// cancel do not leave earlier cursors open.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();
 };
// The code is bound as a parameter, and the WHERE clause filters only on Integrado. The column
// order is fixed, so indexes 0 to 2 are Integrado, Data and Idade, while other code reads columns
// by name.
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("Select Integrado, Data, Idade, Responsavel, Dados, FlagExcluido, FlagEnviado, Sequencia FROM Necropsia WHERE Integrado=?",new String[]{BA.ObjectToString(mostCurrent._main._vintegradocodigo)})));
if (mostCurrent._table1.IsInitialized()) { 
mostCurrent._table1._clearall();
 };
// Clears the table and initializes it again with 3 columns and the event name Table1, which routes
// cell clicks to _table1_cellclick. It sits 2 dip below the action bar and stays hidden while rows
// are added.
mostCurrent._table1._initialize(mostCurrent.activityBA,getObject(),"Table1",(int) (3));
mostCurrent._table1._mostrastatus = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._table1._addtoactivity(mostCurrent._activity,(int) (0),(int) (mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()));
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._table1._headerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
// only the first three columns (Integrado, Data, Idade) are shown in the grid
_vheadername = new String[(int) (3)];
java.util.Arrays.fill(_vheadername,"");
_vheadertype = new String[(int) (3)];
java.util.Arrays.fill(_vheadertype,"");
_vwidth = new int[(int) (3)];
for (int _vindice = 0; _vindice <= 2; _vindice++) {
_vheadername[_vindice] = mostCurrent._vcursor.GetColumnName(_vindice);
_vheadertype[_vindice] = "C";
}
// The widths add up to the full width minus 2 dip; on a 480-pixel-wide screen at density 1 they
// come to about 158, 158 and 161 pixels.
_vwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA);
_vwidth[(int) (1)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA);
_vwidth[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._table1._setheader(_vheadername,_vheadertype);
mostCurrent._table1._setcolumnswidths(_vwidth);
// With no rows the limit is -1 and the loop is skipped.
final int limit = mostCurrent._vcursor.getRowCount()-1;
for (int _vlinhagrid = 0; _vlinhagrid <= limit; _vlinhagrid++) {
mostCurrent._vcursor.setPosition(_vlinhagrid);
_varraydados = new String[(int) (3)];
java.util.Arrays.fill(_varraydados,"");
for (int _vindice = 0; _vindice <= 2; _vindice++) {
// All three values are read as strings, so numbers appear as their text.
_varraydados[_vindice] = mostCurrent._vcursor.GetString2(_vindice);
}
mostCurrent._table1._addrow(_varraydados);
}
// Selecting row 0 through _table1_cellclick sets _vlinha to 0 and, when rows exist, moves the
// cursor there, so altera and exclui act on the first record until another one is clicked.
mostCurrent._table1._jumptorow((int) (0));
_table1_cellclick((int) (0),(int) (0));
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds the form inside a new scroll view: a black panel with date, age and responsible fields,
 * then one gray title band per group and one checkbox row per answer. For 'A' it copies the
 * current cursor row into the fields and the map; for any other value the fields stay empty.
 */
public static String  _carregateladados() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.collections.List _vlistamestoquetipo = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _vcbresposta = null;
String[] _vdados = null;
String _vdados0 = "";
String _vdados1 = "";
String _vrespostas = "";
int _vtop = 0;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vlistamestoquetipo = new anywheresoftware.b4a.objects.collections.List();
// Form mode shows only salva and cancela, and the grid is hidden; any earlier form is removed
// before a new scroll view is created.
_setabotao((int) (2));
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._dscrollview.IsInitialized()) { 
mostCurrent._dscrollview.RemoveView();
 };
// The inner height starts at 60000 and is set to the real content height at the end. The view
// starts 62 dip from the top, 2 dip below the 60 dip action bar.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (60000));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))));
mostCurrent._panel0 = mostCurrent._dscrollview.getPanel();
_vlistamestoquetipo.Initialize();
// each entry: 2-digit group, 2-digit answer code (or "TT" for the group title), then the text
_vlistamestoquetipo.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"01TTCondição","0101Normal","0102Desidratado","0103Autólise","0104Lesão de casco","0105Apatico","0106Refugo","02TTPele","0207Normal","0208Caudofagia","0209Escara luta","0210Necrose orelha","0211Epidermite","0212Icterícia","0213Pálida","03TTCavidade oral","0314Normal","0315Vesícula","0316Úlcera","0317Lesão dentes","04TTFocinho e cornetos","0418Normal","0419Cornetos atrofiados","0420Curto","0421Lacrimejamento","0422Desvio septo","05TTCoração","0523Normal","0524Endocardite","0525Pericardite","0526Hemorrágico","0527Dilatado","06TTPulmão","0628Normal","0629Edema interlobular","0630Excesso líquido","0631Pleurite","0632Abcesso","0633Aderencia","0634Poliserosite","0635Consolidação lobos apicais","0636Consolidação lobos cardíacos","0637Consolidação lobos diafragmáticos","0638Consolidação lobos intermediarios","0639Linfonodos aumentados","0640Linfonodos Hemorrágicos","07TTArticulação","0741Normal","0742Ulcerada","0743Pús articulação","0744Edemaciado","0745Excesso de liquido sinovial","0746Poliartrite","0747Rigidez","08TTCavid. abdominal","0848Normal","0849Peritonite","0850-Excesso de líquido","09TTFígado","0951Normal","0952Pálido","0953Ictérico","0954Aumentado","0955Pontos Brancos","0956Rigidez","10TTBaço","1057Normal","1058Hemorrágico","1059umentado","1060Atrofiado","11TTRim","1161Normal","1162Aumentado","1163Petéquias","1164Cistos","1165Pontos brancos","1166Fibrose (cicatriz)","12TTEstômago","1267Normal","1268Edema","1269Alimento presente","1270Vazio","1271Paraqueratose","1272Úlcera","1273Sangue","13TTIntestino delgado","1374Normal","1375Parede espessada","1376Parede necrótica","1377Linfonodo mesenterico  aumentado","1378Sangue no interior","1379Torção","1380Hemorrágico","1381Fezes liquidas","14TTIntestino Grosso","1482Normal","1483Parede espessada","1484Parede necrótica","1485Sangue no interior","1486Edema  colon","1490Fezes liquidas","15TTHernia","1587Diafragmática","1588Escrotal","1589Umbilical"}));
mostCurrent._vmapresposta.Initialize();
_vpanel.Initialize(mostCurrent.activityBA,"Panel1");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"vEditData");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize((float) (14));
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_TEXT);
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalendario.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendario.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Age and responsible are initialized with an empty event name, so they raise no events.
mostCurrent._veditidade.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditidade.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditidade.setTextSize((float) (14));
mostCurrent._veditidade.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditidade.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditidade.setInputType(mostCurrent._veditidade.INPUT_TYPE_NUMBERS);
mostCurrent._veditresponsavel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditresponsavel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditresponsavel.setTextSize((float) (14));
mostCurrent._veditresponsavel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditresponsavel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditresponsavel.setInputType(mostCurrent._veditresponsavel.INPUT_TYPE_TEXT);
// Each Initialize gives _vlabel a new label view, so the label already added to the panel stays in
// place when the wrapper is reused for the next caption.
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText("Data");
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (1),_vtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// _vtop advances 25 dip from each caption to its field and 40 dip from a field to the next
// caption, and ends 50 dip past the last field: 0, 25, 65, 90, 130, 155, 205 dip.
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vpanel.AddView((android.view.View)(mostCurrent._vbtcalendario.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText("Idade");
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (1),_vtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vpanel.AddView((android.view.View)(mostCurrent._veditidade.getObject()),(int) (1),_vtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText("Responsavel");
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (1),_vtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vpanel.AddView((android.view.View)(mostCurrent._veditresponsavel.getObject()),(int) (1),_vtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The fields panel spans the scroll view's width and is 205 dip tall; the checklist starts at that
// offset.
mostCurrent._panel0.AddView((android.view.View)(_vpanel.getObject()),(int) (0),(int) (0),mostCurrent._dscrollview.getWidth(),_vtop);
_paneltop = _vtop;
mostCurrent._panel0.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Each checklist row and title band is 60 dip tall and is followed by a 2 dip gap.
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
if ((mostCurrent._voperacao).equals("A") && mostCurrent._vcursor.getRowCount()>0) { 
mostCurrent._veditdata.setText(mostCurrent._vcursor.GetString("Data"));
mostCurrent._veditresponsavel.setText(mostCurrent._vcursor.GetString("Responsavel"));
mostCurrent._veditidade.setText(mostCurrent._vcursor.GetString("Idade"));
mostCurrent._vmapresposta.Initialize();
// the stored answers are the 2-digit codes of the checked items, concatenated
_vrespostas = mostCurrent._vcursor.GetString("Dados");
// Reads two characters at a time, so Dados '0229' puts '02' and '29' into the map as True.
final int limitDados = _vrespostas.length()-1;
for (int _vindice = 0; _vindice <= limitDados; _vindice += 2) {
mostCurrent._vmapresposta.Put((Object)(mostCurrent._utils._mid(mostCurrent.activityBA,_vrespostas,_vindice,(int) (2))),(Object)(anywheresoftware.b4a.keywords.Common.True));
}
 };
// Splits each entry with _mid: '0629Edema interlobular' gives group '06' in slot 0, answer code
// '29' in slot 1, the text in slot 2 and the whole entry in slot 3. '06TTPulmão' has 'TT' in slot
// 1 and becomes a title band.
final int limitLista = _vlistamestoquetipo.getSize()-1;
for (int _vindice = 0; _vindice <= limitLista; _vindice++) {
_vdados = new String[(int) (4)];
java.util.Arrays.fill(_vdados,"");
_vdados[(int) (3)] = BA.ObjectToString(_vlistamestoquetipo.Get(_vindice));
_vdados[(int) (0)] = mostCurrent._utils._mid(mostCurrent.activityBA,_vdados[(int) (3)],(int) (0),(int) (2));
_vdados[(int) (1)] = mostCurrent._utils._mid(mostCurrent.activityBA,_vdados[(int) (3)],(int) (2),(int) (2));
_vdados[(int) (2)] = mostCurrent._utils._mid(mostCurrent.activityBA,_vdados[(int) (3)],(int) (4),_vdados[(int) (3)].length()-(int) (4));
if ((_vdados[(int) (1)]).equals("TT")) { 
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"Panel1");
// A title band is a panel tagged 'T' holding a centred white 20-point label tagged with the group
// code; its background comes from _utils._abcolor, the helper also used for the action bar.
mostCurrent._panel0.AddView((android.view.View)(_vpanel.getObject()),(int) (0),_paneltop,mostCurrent._dscrollview.getWidth(),_panelheight);
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_vpanel.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(de.amberhome.SimpleActionBar.ActionBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.SimpleActionBar.ActionBarWrapper(), (de.amberhome.SimpleActionBar.ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject());
_vlabel.Initialize(mostCurrent.activityBA,"");
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (0),(int) (0),_vpanel.getWidth(),_panelheight);
_vpanel.setTag((Object)("T"));
_vlabel.setTextSize((float) (20));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabel.setText(_vdados[(int) (2)]);
_vlabel.setTag((Object)(_vdados[(int) (0)]));
_paneltop = (int) (_paneltop+_panelheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else {
// An answer row holds an 83%-wide label with the text and, at 85%, a checkbox tagged with the
// answer code that raises CBResposta events.
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vcbresposta = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vdados0 = _vdados[(int) (1)];
_vdados1 = _vdados[(int) (2)];
_vpanel.Initialize(mostCurrent.activityBA,"Panel1");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panel0.AddView((android.view.View)(_vpanel.getObject()),(int) (0),_paneltop,mostCurrent._dscrollview.getWidth(),_panelheight);
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setTextSize((float) (16));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setText(_vdados1);
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),_panelheight);
_vcbresposta.Initialize(mostCurrent.activityBA,"CBResposta");
_vcbresposta.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vcbresposta.setTag((Object)(_vdados0));
_vpanel.AddView((android.view.View)(_vcbresposta.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_panelheight);
_paneltop = (int) (_paneltop+_panelheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// Codes absent from the map are added as False, so after the loop the map holds one key for each
// of the list's 90 distinct answer codes. Codes already present came from Dados, and their
// checkbox is checked.
if (!(mostCurrent._vmapresposta.ContainsKey((Object)(_vdados0)))) { 
mostCurrent._vmapresposta.Put((Object)(_vdados0),(Object)(anywheresoftware.b4a.keywords.Common.False));
 }else {
_vcbresposta.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
 };
}
// At density 1, the 105 entries give 205 + 105 × 62 = 6715 dip of content, which becomes the
// height of the scroll panel.
mostCurrent._panel0.setHeight(_paneltop);
return "";
}
/**
 * Raised by every checklist checkbox. Sender is the box that changed and its tag is the answer
 * code, so the map entry for that code is overwritten with the new state.
 */
public static String  _cbresposta_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _vcheck3 = null;
_vcheck3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_vcheck3.setObject((android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_vcheck3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vmapresposta.Put((Object)(_vcheck3.getTag()),(Object)(anywheresoftware.b4a.keywords.Common.True));
 }else {
mostCurrent._vmapresposta.Put((Object)(_vcheck3.getTag()),(Object)(anywheresoftware.b4a.keywords.Common.False));
 };
return "";
}
public static String  _excluir_dados() throws Exception{
// records already sent are only flagged as deleted, the others are removed
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
// Both tables are changed for the Sequencia of the cursor's current row, the record selected in
// the grid, and that value is appended to the SQL text. The grid is then reloaded and row 0
// selected.
mostCurrent._main._vsql.ExecNonQuery("UPDATE Necropsia_Dados SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
mostCurrent._main._vsql.ExecNonQuery("UPDATE Necropsia SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Necropsia_Dados WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Necropsia WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
_carregagrid();
return "";
}
/**
 * Gives every per-instance field a new, uninitialized wrapper and resets the static counters. It
 * runs from initializeGlobals before activity_create, so the subs find objects rather than null.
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
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._voperacao = "";
mostCurrent._vmapresposta = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditresponsavel = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditidade = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
_paneltop = 0;
_panelheight = 0;
mostCurrent._table1 = new synotra.agro.suinos.table();
_vlinha = 0;
return "";
}
/**
 * Requires a date and then an age; when either is empty it shows one message and saves nothing,
 * while responsible may be left blank. An altera deletes the old Necropsia row and inserts a new
 * one, so edits are stored as new rows with FlagEnviado and FlagExcluido empty.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _vquery = null;
anywheresoftware.b4a.objects.collections.Map _vmap = null;
int _vindice = 0;
String _vstring = "";
_vquery = new anywheresoftware.b4a.objects.collections.List();
_vmap = new anywheresoftware.b4a.objects.collections.Map();
if ((mostCurrent._veditdata.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a data","Atenção",mostCurrent.activityBA);
 }else {
if ((mostCurrent._veditidade.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Digite a Idade","Atenção",mostCurrent.activityBA);
 }else {
if ((mostCurrent._voperacao).equals("A")) { 
// The cursor is moved back to the clicked row before its Sequencia is read.
mostCurrent._vcursor.setPosition(_vlinha);
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Necropsia WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
_vindice = 0;
_vstring = "";
// concatenate the codes of the checked answers
{
final int step8 = 1;
// Walks the map by index and appends every key whose value is True, so {'02': True, '29': True,
// '01': False} gives '0229'; an empty map gives an empty string.
final int limit8 = (int) (mostCurrent._vmapresposta.getSize()-1);
_vindice = (int) (0) ;
for (;(step8 > 0 && _vindice <= limit8) || (step8 < 0 && _vindice >= limit8) ;_vindice = ((int)(0 + _vindice + step8)) ) {
if ((mostCurrent._vmapresposta.GetValueAt(_vindice)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_vstring = _vstring+BA.ObjectToString(mostCurrent._vmapresposta.GetKeyAt(_vindice));
 };
 }
};
_vquery.Initialize();
_vmap.Initialize();
_vquery.Clear();
_vmap.Clear();
_vmap.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_vmap.Put((Object)("Integrado"),(Object)(mostCurrent._main._vintegradocodigo));
// Lote comes from main._vnumerolote; it is saved but is not one of the grid columns.
_vmap.Put((Object)("Lote"),(Object)(mostCurrent._main._vnumerolote));
_vmap.Put((Object)("Idade"),(Object)(mostCurrent._veditidade.getText()));
_vmap.Put((Object)("Responsavel"),(Object)(mostCurrent._veditresponsavel.getText()));
_vmap.Put((Object)("Dados"),(Object)(_vstring));
_vmap.Put((Object)("FlagEnviado"),(Object)(""));
_vmap.Put((Object)("FlagExcluido"),(Object)(""));
// The list holds a single map, so one record goes to _insertmaps for the Necropsia table.
_vquery.Add((Object)(_vmap.getObject()));
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Necropsia",_vquery);
// After saving, the screen returns to list mode and the reloaded grid selects row 0.
_setabotao((int) (1));
if (mostCurrent._dscrollview.IsInitialized()) { 
mostCurrent._dscrollview.RemoveView();
 };
_carregagrid();
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Mode 1 (list) shows home, novo, altera and exclui; mode 2 (form) shows only salva and cancela.
 * Consulta is hidden in both, and any other value changes nothing.
 */
public static String  _setabotao(int _baux) throws Exception{
if (_baux==1) { 
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
 }else if(_baux==2) { 
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Raised by the table with the column and row; only the row is used. The cursor moves only when
 * rows exist, but _vlinha is stored either way, so with an empty grid it holds 0 while the cursor
 * has no position.
 */
public static String  _table1_cellclick(int _celldclicked,int _rowclicked) throws Exception{
if (mostCurrent._vcursor.getRowCount()>0) { 
mostCurrent._vcursor.setPosition(_rowclicked);
 };
_vlinha = _rowclicked;
return "";
}
}
