/*
 * Android activity that lists the weight and feed-stock records of table Peso_Estoque for the
 * current producer code and lets the user add, edit, delete them and view growth figures computed
 * from them. The lifecycle code creates a BA runtime, waits for the first real layout, runs the
 * globals and then raises activity_create, which builds an action bar and a scrolling grid. Action
 * bar clicks come back through _acb_itemclicked. The screen switches between the grid
 * (_hscrollview holding _vscrollview) and an entry form in _dscrollview; _setabotao flips which
 * actions are visible and _voperacao holds N or A for the form. The shared _vcursor holds the grid
 * query, and its current row is the one that edit, delete, update and the calculation read, so it
 * must sit on the selected row first.
 */
package synotra.agro.suinos;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hosts the screen for the BA runtime. The static fields carry state across instances, because
 * Android may create a new instance of this activity while an older one is still paused.
 */
public class digitacaoestoquepeso extends Activity implements B4AActivity{
	/**
	 * The instance that is in front. The static event subs reach views and module data through it.
	 * onPause sets it to null and onResume sets it again, so code that runs while the screen is
	 * paused sees null.
	 */
	public static digitacaoestoquepeso mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a nonzero width. onCreate resets it, so each new
	 * instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process. It decides
	 * whether onCreate builds the process-wide BA, and it is the value passed to activity_create.
	 */
	static boolean isFirst = true;
    /**
     * Not read by the code in this class.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance so only one stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches processBA.subExists for activity_keyup. Null means the lookup has not run yet.
     */
    private Boolean onKeyUpSubExist = null;
    /**
     * The same cache for activity_keypress, filled on the first onKeyDown.
     */
    private Boolean onKeySubExist = null;
    
@Override
 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On the first creation in a process, builds the process-level BA, loads its handler subs
		// and records the display density. Every later step in onCreate uses processBA, so this
		// must come first.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoestoquepeso");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaoestoquepeso).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Cleared so nothing uses the old activity BA until afterFirstLayout installs a fresh one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The runnable polls until the layout has a size. It is posted here only when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then fixes the layout params
	 * to the measured size and calls afterFirstLayout once. It stops early if another run already
	 * finished or if no instance is current.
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
			// Pins the measured size into the layout params, so later size calculations see real
			// pixels and not wrap or match constants.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale instance that lost its place to a newer one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoestoquepeso");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first run and CREATE with the runtime objects, then
        // re-binds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaoestoquepeso", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main first, then this screen's globals through _globals. Both
        // must run before activity_create, because _carregaactionbar and _carregagrid use the
        // wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaoestoquepeso) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Later creations pass false to activity_create.
		isFirst = false;
		// If another instance became current while activity_create ran, the resume step below is
		// skipped for this one.
		if (this != mostCurrent)
			return;
        // The first resume is raised here directly, because onResume posts no ResumeMessage while
        // activityBA is still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoestoquepeso) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection so the options menu is rebuilt with the items added during
				// activity_create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Creates the list on the first item. onCreateOptionsMenu turns the collected items into real
	 * menu entries.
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
            // Enables the home button only when an activity_actionbarhomeclick handler exists.
            // Reflection failures are printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Passes 1, the MenuItem constant for showing the item as an action when
				        // there is room, for items flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises its event name in lower case (BA.cul) with the suffix _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here. Other items use the click listeners set in
    // onCreateOptionsMenu.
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
       // The event is raised only when a handler is defined.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event with the item title as sender and reports the click as handled.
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
     * Gives the runtime this activity's class.
     */
    public static Class<?> getObject() {
		return digitacaoestoquepeso.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Checks once whether activity_keypress exists and then reuses the answer.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once, and the keypress event runs
			// later from the handler. HandleKeyDelayed decides there whether to finish the
			// activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once. If the event does not claim the key, Android's
				// default handling runs.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
				return super.onKeyDown(keyCode, event);
			}
		}
		else
			return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result or true counts as handled. Only an explicit false lets Android's
			// default handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one the
		// activity started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause(); 
        // An instance paused before afterFirstLayout never built _activity or activityBA, so the
        // pause event is skipped.
        if (_activity == null)
            return;
		// Open message boxes are closed before the pause event.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaoestoquepeso) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Marks that no instance is in front. ResumeMessage and WaitForLayout check for this.
        mostCurrent = null;
        // Only an instance that is not finishing is kept, so a later onCreate can finish it.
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
        	// Resume is posted, not raised here. ResumeMessage checks again that this instance is
        	// still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs the resume event later, and only if the instance it was created for is still
     * mostCurrent. A resume from a superseded instance is dropped.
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
            BA.LogInfo("** Activity (digitacaoestoquepeso) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime first, then to any hook. The hook receives only the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising globals runs _globals, which creates this screen's view and cursor wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Finds main in the application's package by reflection and runs its process-globals setup.
	 * Any failure, including a missing class or method, is rethrown as RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		try {
			// process globals live in the main module of the package
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Action bar wrapper. Its ACB event prefix sends clicks to _acb_itemclicked.
 */
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
/**
 * Grid containers: _hscrollview scrolls across all columns and holds _vscrollview, which scrolls
 * the rows. _dscrollview holds the entry form while editing.
 */
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
/**
 * Cursor over the grid query, ordered newest first. Edit, delete, update and the calculation all
 * read its current row.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
/**
 * Running vertical offset used while laying out the form.
 */
public static int _vposicao = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditestoque = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditpeso = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
/**
 * N for a new record and A for editing the selected one. _gravar_dados inserts on N and updates
 * otherwise.
 */
public static String _voperacao = "";
/**
 * Typed handles to the other modules of the package. This class reads data such as the database,
 * action ids and grid sizes through them.
 */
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
public static String  _acb_itemclicked(int _id) throws Exception{
 // Maps the clicked id to its position in the list: home, new, edit, delete, sum, save, cancel. An
 // id that matches none of them runs no case.
 switch (BA.switchObjectToInt(_id,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_consulta,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
 case 0: {
// Home closes the screen.
mostCurrent._activity.Finish();
 break; }
case 1: {
mostCurrent._voperacao = "N";
// New opens the form empty, because the fill at the end of _carregateladados runs only for A.
_carregateladados();
 break; }
case 2: {
// Edit needs at least one row. It then reads FlagEnviado from the cursor's current row.
if (mostCurrent._main._numberofrows>0) { 
// records already sent can no longer be edited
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
// Deletion waits for the modal dialog and runs only when OK is pressed.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_excluir_dados();
 };
 };
 break; }
case 4: {
if (mostCurrent._main._numberofrows>0) { 
// Shows the figures for the record under the cursor.
_calculagpd();
 };
 break; }
case 5: {
_gravar_dados();
 break; }
case 6: {
// Cancel flips the actions back, drops the form and rebuilds the grid. _carregateladados removed
// the grid views, and _carregagrid adds new ones.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 break; }
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The action bar is built first, and the grid is placed at 62 dip so it sits just below the 60 dip
// bar.
_carregaactionbar();
_carregagrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// the back key is consumed while the action bar is set up
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized() == anywheresoftware.b4a.keywords.Common.True) { 
// Returning True makes HandleKeyDelayed treat the back key as handled, so the activity is not
// finished.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// False on the back key lets HandleKeyDelayed finish the activity.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * No work on pause or resume. State lives in the views and in _vcursor.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btcalendario_click() throws Exception{
// Passes the current date text to the calendar in utils and writes the date it returns back into
// the read-only date field.
mostCurrent._veditdata.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),""));
return "";
}
/**
 * Builds a summary for the selected record from three sources: the lot row for the start values,
 * the summed feed purchases up to the record date, and the record's own Peso, Estoque and Data. It
 * then shows GPD, CAF, total and daily consumption and mortality in one dialog.
 */
public static String  _calculagpd() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcurpeso = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcurcompra = null;
String _vdataini = "";
double _mortalidade = 0;
String _vmortalidade = "";
double _vpesoini = 0;
double _vquani = 0;
double _vestoquecompra = 0;
double _vgpd = 0;
double _vcaf = 0;
double _vcons = 0;
double _vcons1 = 0;
double _vpesof = 0;
double _vestoquef = 0;
int _vdias = 0;
_vcurpeso = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcurcompra = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vdataini = "";
_mortalidade = 0;
_vpesoini = 0;
_vquani = 0;
_vestoquecompra = 0;
_vgpd = 0;
_vcaf = 0;
_vcons = 0;
_vcons1 = 0;
_vpesof = 0;
_vestoquef = 0;
_vdias = 0;
// The lot is looked up by the current producer code and lot number. The partner name is joined but
// not read below.
_vcurpeso.setObject(mostCurrent._main._vsql.ExecQuery2("Select parc.Nome, lot.* FROM Lote lot LEFT JOIN Parceiros parc ON parc.Codigo=lot.Codigo WHERE lot.Codigo=? AND lot.Numero=?",new String[] {String.valueOf(mostCurrent._main._vintegradocodigo),String.valueOf(mostCurrent._main._vnumerolote)}));
if (_vcurpeso.getRowCount()>0) { 
_vcurpeso.setPosition((int) (0));
// Start weight per head, for example PesoAlojado 2300 / QuantidadeAlojada 100 = 23.
_vpesoini = (double)((double)(Double.parseDouble(_vcurpeso.GetString("PesoAlojado")))/(double)(Double.parseDouble(_vcurpeso.GetString("QuantidadeAlojada"))));
// Live heads: placed minus dead, truncated to an integer, for example 100 - 2 = 98.
_vquani = (int) ((double)(Double.parseDouble(_vcurpeso.GetString("QuantidadeAlojada")))-(double)(Double.parseDouble(_vcurpeso.GetString("QuantidadeMortos"))));
_vdataini = _vcurpeso.GetString("DataAlojamento");
// Mortality as a percentage of heads placed, for example 2 / 100 * 100 = 2.0.
_mortalidade = ((double)(Double.parseDouble(_vcurpeso.GetString("QuantidadeMortos")))/(double)(Double.parseDouble(_vcurpeso.GetString("QuantidadeAlojada"))))*100;
 }else {
// no lot found: dates start at the record itself
_vdataini = mostCurrent._vcursor.GetString("Data");
_mortalidade = 0;
_vpesoini = 0;
_vquani = 0;
 };
// feed bought up to the record date
_vcurcompra.setObject(mostCurrent._main._vsql.ExecQuery2("Select SUM(Quantidade) as Quant FROM Compra_Racao WHERE Codigo=? AND Lote=? AND DataSistema<=?",new String[] {String.valueOf(mostCurrent._main._vintegradocodigo),String.valueOf(mostCurrent._main._vnumerolote),String.valueOf(mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Data")))}));
if (_vcurcompra.getRowCount()>0) { 
_vcurcompra.setPosition((int) (0));
// SUM over no matching rows still returns one row, with a null Quant, which counts as 0.
if (_vcurcompra.GetString("Quant")!=null) { 
_vestoquecompra = (double)(Double.parseDouble(_vcurcompra.GetString("Quant")));
 };
 }else {
_vestoquecompra = 0;
 };
// Final weight and the remaining feed stock come from the selected grid row.
_vpesof = (double)(Double.parseDouble(mostCurrent._vcursor.GetString("Peso")));
_vestoquef = (double)(Double.parseDouble(mostCurrent._vcursor.GetString("Estoque")));
// Day count from utils between the record's Data and the start date.
_vdias = mostCurrent._utils._datenod(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Data"),_vdataini);
// GPD = (final weight - start weight) / days. For example, (63 - 23) / 40 = 1.0, rounded to 3
// decimals through NumberFormat and parsed back. A figure whose divisor is zero (a record on the
// start date, no live heads, no weight gained) is shown as 0.
_vgpd = (double)(Double.parseDouble(mostCurrent._utils._iif(mostCurrent.activityBA,_vdias==0,"0",anywheresoftware.b4a.keywords.Common.NumberFormat(((_vpesof-_vpesoini)/(double)(_vdias-0)),1,3))));
// CAF: feed used per live head divided by weight gained per head. For example, bought 5000, stock
// 1080, 98 heads gives 40 per head; 40 / (63 - 23) = 1.0. It falls back to 0 when there are no
// live heads or no gain.
_vcaf = (double)(Double.parseDouble(mostCurrent._utils._iif(mostCurrent.activityBA,_vquani==0 || _vpesof==_vpesoini,"0",anywheresoftware.b4a.keywords.Common.NumberFormat((((_vestoquecompra-_vestoquef)/(double)_vquani)/(_vpesof-_vpesoini)),1,3))));
// Total consumption per head, (5000 - 1080) / 98 = 40, formatted with exactly three decimals and
// no grouping, then parsed back.
_vcons = (double)(Double.parseDouble(mostCurrent._utils._iif(mostCurrent.activityBA,_vquani==0,"0",anywheresoftware.b4a.keywords.Common.NumberFormat2(((_vestoquecompra-_vestoquef)/(double)_vquani),(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False))));
// Daily consumption divides that by the day count, 40 / 40 = 1.0. It is 0 when there are no heads
// or no days.
_vcons1 = (double)(Double.parseDouble(mostCurrent._utils._iif(mostCurrent.activityBA,_vquani==0 || _vdias==0,"0",anywheresoftware.b4a.keywords.Common.NumberFormat2((((_vestoquecompra-_vestoquef)/(double)_vquani)/_vdias),(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False))));
// Zero mortality is shown as a plain number. A positive value gets three decimals and a percent
// sign, for example 2.000%.
_vmortalidade = BA.NumberToString(_mortalidade);
if (_mortalidade>0) { 
_vmortalidade = anywheresoftware.b4a.keywords.Common.NumberFormat2(_mortalidade,(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)+"%";
 };
anywheresoftware.b4a.keywords.Common.Msgbox("GPD: "+BA.NumberToString(_vgpd)+anywheresoftware.b4a.keywords.Common.CRLF+"CAF: "+BA.NumberToString(_vcaf)+anywheresoftware.b4a.keywords.Common.CRLF+"Cons.Total(kg/cb): "+BA.NumberToString(_vcons)+anywheresoftware.b4a.keywords.Common.CRLF+"Cons.Méd.Diario: "+BA.NumberToString(_vcons1)+anywheresoftware.b4a.keywords.Common.CRLF+"Mortalidade: "+_vmortalidade,"Calculo",mostCurrent.activityBA);
return "";
}
/**
 * Loads the seven action icons from the assets, creates the action bar with the ACB event prefix
 * and adds it across the top of the screen.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sum_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Peso Médio/Estoque Ração");
// Each action button is 58 dip wide.
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
// The action ids come from main, and _acb_itemclicked switches on the same ids.
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
// save and cancel are only shown while editing
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
// The background comes from utils, which is given the action bar itself.
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
// Full width and 60 dip high at the top. The grid and the form are placed below this height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Runs the grid query for the current producer code without deleted rows, computes the column
 * layout and builds the scroll views. It then adds the header and one row per record and selects
 * the first row if there is one.
 */
public static String  _carregagrid() throws Exception{
main._rowcol _rc = null;
String[] _head = null;
int _i = 0;
String[] _row = null;
int _i2 = 0;
int _j = 0;
_rc = new main._rowcol();
// Filters only by producer code and not by lot, newest DataSistema first.
mostCurrent._vcursor.setObject(mostCurrent._main._vsql.ExecQuery2("Select * FROM Peso_Estoque WHERE FlagExcluido<>'E' and Codigo=? ORDER BY DataSistema DESC",new String[] {String.valueOf(mostCurrent._main._vintegradocodigo)}));
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
// Columns 2 to 5 get a fixed 100 dip width after utils sets up the column defaults.
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
// The running offset starts at one line width, so the first column begins after the leading grid
// line.
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
// running column offsets for the grid
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._main._numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
mostCurrent._main._columnwidth_1[_i] = (int) (mostCurrent._main._columnwidth[_i]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_i+1)] = (int) (mostCurrent._main._totalcolumnwidth[_i]+mostCurrent._main._columnwidth[_i]);
 }
};
// The horizontal scroller's content is as wide as the end offset of the last column.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// Rows start one row height down, leaving room for the header. Their height is the screen minus
// the header row and 60 dip.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The selection index in main restarts at 0 for the new grid.
mostCurrent._main._selectedrow = (int) (0);
_head = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_head,"");
{
final int step28 = 1;
final int limit28 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit28 ;_i = _i + step28 ) {
// Header text is the raw column name from the query.
_head[_i] = mostCurrent._vcursor.GetColumnName(_i);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_head,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// Reset here before the rows are added. The action handlers check it to decide whether any row
// exists.
mostCurrent._main._numberofrows = (int) (0);
{
final int step44 = 1;
final int limit44 = (int) (mostCurrent._vcursor.getRowCount()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit44 ;_i2 = _i2 + step44 ) {
mostCurrent._vcursor.setPosition(_i2);
_row = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_row,"");
{
final int step47 = 1;
final int limit47 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_j = (int) (0) ;
for (;_j <= limit47 ;_j = _j + step47 ) {
// Each cell is read by column index, so the columns follow the table's order.
_row[_j] = mostCurrent._vcursor.GetString2(_j);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_row,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
// With rows present, the first row is highlighted and the cursor is placed on it, so edit, delete
// and sum act on that row until the user taps another.
if (mostCurrent._vcursor.getRowCount()>0) { 
_rc.Col = (int) (0);
_rc.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
/**
 * Replaces the grid with the entry form. It flips the actions so only save and cancel show, builds
 * the date, stock and weight fields with their labels in a panel, and places that panel in
 * _dscrollview below the action bar. In A mode it fills the fields from the cursor row.
 */
public static String  _carregateladados() throws Exception{
_setabotao();
mostCurrent._vscrollview.RemoveView();
mostCurrent._hscrollview.RemoveView();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize((float) (14));
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The date cannot be typed. It is set only through the calendar button.
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
mostCurrent._veditestoque.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditestoque.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditestoque.setTextSize((float) (14));
mostCurrent._veditestoque.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditestoque.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// signed decimal numbers
mostCurrent._veditestoque.setInputType(12290);
mostCurrent._veditpeso.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditpeso.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditpeso.setTextSize((float) (14));
mostCurrent._veditpeso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditpeso.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditpeso.setInputType(12290);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Layout offset in pixels. Each label takes 20 dip plus a 5 dip gap, the date row 35 + 5 and each
// number field 40 + 5.
_vposicao = (int) (0);
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalendario.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendario.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Each Initialize creates a new label, so the one wrapper adds three separate labels to the panel.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendario.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Estoque Ração");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditestoque.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Peso Médio");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditpeso.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Content height is the form height plus 200 dip of spare scroll room.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The form starts at 70 dip, below the 60 dip action bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// editing fills the form from the selected row
if ((mostCurrent._voperacao).equals("A")) { 
// Values are read from whichever row the cursor is on, which the grid left on the selected record.
mostCurrent._veditdata.setText(mostCurrent._vcursor.GetString("Data"));
mostCurrent._veditestoque.setText(mostCurrent._vcursor.GetString("Estoque"));
mostCurrent._veditpeso.setText(mostCurrent._vcursor.GetString("Peso"));
 };
return "";
}
/**
 * A tap on a cell finds its row and column in the tapped label's Tag, highlights that row and
 * moves the cursor to main's selected row, so later actions act on it.
 */
public static String  _cell_click() throws Exception{
main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_rc = new main._rowcol();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (main._rowcol)(_l.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
return "";
}
/**
 * A long press selects the row the same way and then acts as the edit button, including the check
 * for a record that was already sent.
 */
public static String  _cell_longclick() throws Exception{
main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_rc = new main._rowcol();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (main._rowcol)(_l.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
_acb_itemclicked(mostCurrent._main._id_action_altera);
return "";
}
/**
 * Acts on the cursor's current row while main's selected row is not -1. Afterwards it clears the
 * grid rows and reloads the grid, so deleted or flagged rows disappear.
 */
public static String  _excluir_dados() throws Exception{
if (mostCurrent._main._selectedrow!=-1) { 
// sent records are only flagged as deleted, unsent ones are removed
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
// The record is found by its Sequencia value from the cursor row.
mostCurrent._main._vsql.ExecNonQuery("UPDATE Peso_Estoque SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Peso_Estoque WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
 };
return "";
}
/**
 * Raised through initializeGlobals before activity_create. It gives each instance fresh wrappers
 * and resets the form state, so nothing from a previous instance's views is reused.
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
_vposicao = (int) (0);
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditestoque = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditpeso = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._voperacao = "";
return "";
}
/**
 * Checks the date, then the weight, then the stock. The first empty field shows its message and
 * nothing is saved. Otherwise it builds one column map and inserts or updates it through dbutils,
 * then goes back to the grid.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_map = new anywheresoftware.b4a.objects.collections.Map();
_list.Initialize();
_map.Initialize();
if ((mostCurrent._veditdata.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data","Atenção",mostCurrent.activityBA);
 }else if(mostCurrent._veditpeso.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Peso Invalido","Atenção",mostCurrent.activityBA);
 }else if(mostCurrent._veditestoque.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Estoque Invalido","Atenção",mostCurrent.activityBA);
 }else {
_map.Put((Object)("Codigo"),(Object)(mostCurrent._main._vintegradocodigo));
// The lot number in main is stored with each record; the calculation uses the same value to find
// the lot.
_map.Put((Object)("Lote"),(Object)(mostCurrent._main._vnumerolote));
_map.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_map.Put((Object)("Peso"),(Object)(mostCurrent._veditpeso.getText()));
_map.Put((Object)("Estoque"),(Object)(mostCurrent._veditestoque.getText()));
// DataSistema is the converted date that the grid's ordering and the calculation's purchase
// cut-off compare against.
_map.Put((Object)("DataSistema"),(Object)(mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._veditdata.getText())));
// Saving clears both flags, so an edited record counts as not yet sent.
_map.Put((Object)("FlagEnviado"),(Object)(""));
_map.Put((Object)("FlagExcluido"),(Object)(""));
_list.Add((Object)(_map.getObject()));
if ((mostCurrent._voperacao).equals("N")) { 
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Peso_Estoque",_list);
 }else {
// An update targets the Sequencia of the cursor's current row, the row that filled the form.
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Peso_Estoque",_list,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// Returns to the list state: the actions flip back, the form is removed and the grid is rebuilt
// with the saved data.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 };
return "";
}
/**
 * Empty; process-level data is taken from main.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setabotao() throws Exception{
// toggles every action between the list and the edit form
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_consulta)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela)));
return "";
}
/**
 * Runs the activity_keypress event for one key code, either at once through runDirectly or posted
 * to the handler with the code kept in kc.
 */
private class HandleKeyDelayed implements Runnable{
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Key code kept for the posted run.
		 */
		int kc;
		public boolean runDirectly(int keyCode) {
			boolean res = false;
			Boolean b = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// An explicit false on the back key finishes the activity and counts as handled. False
			// on any other key returns false, so onKeyDown passes it to Android. Null or true
			// counts as handled.
			if (b != null && b == false) {
				if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
					finish();
					res = true;
				}
			}
			else
				res = true;
			return res;
	}
	
}
}
