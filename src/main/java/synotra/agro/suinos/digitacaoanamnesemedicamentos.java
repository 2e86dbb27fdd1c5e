/*
 * Shows the medication entries recorded for the current anamnesis as a scrollable grid, and lets
 * the user add, edit or delete them from action bar buttons that swap the grid for an entry form.
 * The upper half is lifecycle glue: onCreate builds the process-wide BA, WaitForLayout polls until
 * the root layout has a size, and afterFirstLayout then creates the per-instance BA, runs _globals
 * and raises activity_create and activity_resume by name. The static handlers below reach every
 * view through mostCurrent and share state with the main module: the SQL connection, the grid
 * widths, _selectedrow and _numberofrows. Static _voperacao ("N" for new, "A" for edit) carries
 * the chosen mode from the action handler into _carregateladados and _gravar_dados. _setabotao
 * must be called once when the form opens and once when it closes, so the action bar stays in step
 * with what is on screen.
 */
package synotra.agro.suinos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class digitacaoanamnesemedicamentos extends Activity implements B4AActivity{
	/**
	 * Instance currently in front; set in onCreate and onResume and cleared in onPause. Every
	 * static handler below dereferences it, so they assume an instance is active when they run.
	 */
	public static digitacaoanamnesemedicamentos mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs at most once per onCreate; onCreate resets it
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes; picks the one-time process setup in onCreate
	 * and is passed as the firstTime argument of activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created only on the first onCreate and reused by later
	 * instances, so events keep working after the activity is recreated.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object, created in afterFirstLayout; it stays null until then, which
	 * onResume relies on.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return digitacaoanamnesemedicamentos.class;
	}
    /**
     * Lazily cached answer to whether an activity_keypress sub exists; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA, loads the handler subs of this class
		// and records the display density for layout scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoanamnesemedicamentos");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaoanamnesemedicamentos).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // Drops the shared link to the old activityBA until the new one is ready in
        // afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout sizes are unknown during onCreate, so the poller waits for a measured layout
        // before any view code runs; it is posted after 5 ms only when the starter helper returns
        // true, and it is also handed to that helper.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the poller was waiting; a stale one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoanamnesemedicamentos");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is given SHELL and CREATE events and the activity wrapper is
        // rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaoanamnesemedicamentos", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then _globals must run before activity_create, because _globals
        // creates the view wrappers that _activity_create and the builders fill in.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (digitacaoanamnesemedicamentos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so its firstTime argument is true on the first
		// creation in the process.
		isFirst = false;
		// The create handler may have moved focus to another instance; if so, the resume step is
		// skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoanamnesemedicamentos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on and is called by reflection so menu items
        // added during create are shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
             try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first added item; with no items onCreateOptionsMenu returns
		// false and no menu appears.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
					e.printStackTrace();
        }
        // A hook that returns true takes over menu creation and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar
				        // show on the bar when space allows.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with the runtime culture, matching how handler subs are
			// looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home/up button is routed to activity_actionbarhomeclick; other items fall through to the
    // menu listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;

 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu item click into the "<eventName>_click" event, with the item title as the
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
         // The handler check is done once and cached for later key presses.
         if (onKeySubExist == null)
             onKeySubExist = processBA.subExists("activity_keypress");
		 if (onKeySubExist) {
             // On API 18 and later the back key is posted to the handler and reported as consumed
             // at once; the posted HandleKeyDelayed then decides whether to finish.
             if (keyCode == KeyCodes.KEYCODE_BACK &&
                 Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                 HandleKeyDelayed hk = new HandleKeyDelayed();
                 hk.kc = keyCode;
                 BA.handler.post(hk);
                 return true;
             }
			 else {
				 // Other keys are handled at once; only a true result stops the default handling.
				 boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				 if (res)
					 return true;
			 }
		 }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress for a key code, directly or later from the handler queue; kc holds
     * the code for the queued case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result counts as consumed; a false result on back finishes the
            // activity, and on any other key lets the default handling run.
            if (res == null || res == true) {
                 return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
         // A null or true result from activity_keyup consumes the event; otherwise the default
         // handling runs.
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
		// Replacing the intent makes later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before afterFirstLayout ran, so no pause
        // event is raised for a create that never finished.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before pausing.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaoanamnesemedicamentos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, holding the activity weakly so a pending message does not keep
     * a closed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// If another instance became current, or none is, the resume event is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaoanamnesemedicamentos) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result is passed to the runtime first, then to the hooks with only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls main.initializeProcessGlobals by reflection; any failure, including a missing class,
     * is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
    	try {
    		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            // A width of 0 means the layout has not been measured yet, so the poller retries every
            // 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout params at the measured size before the activity builds its views.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
/**
 * Running vertical offset while stacking the form rows; reset to 0 at the start of each form
 * build.
 */
public static int _vposicao = 0;
/**
 * Mode of the form: "N" for a new record, "A" for editing the selected one, "" before any choice.
 */
public static String _voperacao = "";
public Common __c = null;
public ActionBarWrapper _acb = null;
public BitmapDrawable _homeicon = null;
public BitmapDrawable _novoicon = null;
public BitmapDrawable _alteraicon = null;
public BitmapDrawable _excluiicon = null;
public BitmapDrawable _salvaicon = null;
public BitmapDrawable _cancelaicon = null;
public HorizontalScrollViewWrapper _hscrollview = null;
public ScrollViewWrapper _vscrollview = null;
public ScrollViewWrapper _dscrollview = null;
public PanelWrapper _pnlheader = null;
/**
 * Cursor over the grid rows; its position is kept on the selected row so edit, delete and save
 * read that row's columns.
 */
public SQL.CursorWrapper _vcursor = null;
public PanelWrapper _vpanel = null;
public EditTextWrapper _veditdata = null;
public EditTextWrapper _veditdatainicio = null;
public EditTextWrapper _veditdatafim = null;
public EditTextWrapper _veditquant = null;
public EditTextWrapper _veditlaboratorio = null;
public EditTextWrapper _veditmetodo = null;
public SpinnerWrapper _vlistmedicamento = null;
public ImageViewWrapper _vbtcalendariod = null;
public ImageViewWrapper _vbtcalendarioi = null;
public ImageViewWrapper _vbtcalendariof = null;
public LabelWrapper _vlabel = null;
/**
 * All medicines with their laboratory description, loaded once in _activity_create and searched by
 * _vlistmedicamento_itemclick.
 */
public SQL.CursorWrapper _vcursormedicamento = null;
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
public synotra.agro.suinos.correiocontatos _correiocontatos = null;
public synotra.agro.suinos.consultagps _consultagps = null;
public synotra.agro.suinos.consultatipificacao _consultatipificacao = null;
public synotra.agro.suinos.digitacaoquilometragem _digitacaoquilometragem = null;
public synotra.agro.suinos.consultainformacoeslote _consultainformacoeslote = null;
public synotra.agro.suinos.digitacaoracaopeso _digitacaoracaopeso = null;
/**
 * switchObjectToInt gives the position of _id in the list of action ids (home 0, new 1, edit 2,
 * delete 3, save 4, cancel 5); an id that matches none reaches no case and nothing happens.
 */
public static String  _acb_itemclicked(int _id) throws Exception{
switch (BA.switchObjectToInt(_id,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
case 0:
// Home closes the screen.
mostCurrent._activity.Finish();
 break;
case 1:
_voperacao = "N";
_carregateladados();
 break;
case 2:
// Edit needs at least one row, and rows already sent (FlagEnviado "E") are refused with a message.
if (mostCurrent._main._numberofrows>0) { 
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
Common.Msgbox("Registro ja enviado, impossivel alterar","Atenção",mostCurrent.activityBA);
 }else {
_voperacao = "A";
_carregateladados();
 };
 };
 break;
case 3:
// Delete needs at least one row and a positive answer to the confirmation dialog.
if (mostCurrent._main._numberofrows>0) { 
if (Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(Bitmap) Common.Null,mostCurrent.activityBA)==DialogResponse.POSITIVE) { 
_excluir_dados();
 };
 };
 break;
case 4:
_gravar_dados();
 break;
case 5:
// Cancel flips the bar back to list mode, removes the form and builds a fresh grid without saving.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 break;
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loaded before the grid; the LEFT JOIN keeps medicines without a laboratory, whose Laborat column
// is null and is turned into "" when shown.
mostCurrent._vcursormedicamento.setObject(mostCurrent._main._vsql.ExecQuery("SELECT med.*,lab.Descricao as Laborat FROM Medicamentos med LEFT JOIN Laboratorio lab ON lab.Codigo=med.Laboratorio"));
// The action bar is added first; the grid is placed below its 60 dip height.
_carregaactionbar();
_carregagrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// With the action bar initialized this returns true, so the runtime treats back as handled and the
// activity stays open; false lets HandleKeyDelayed finish it.
if (true) return mostCurrent._acb.IsInitialized();};
// Any key other than back returns false, so the default key handling runs.
if (true) return Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btcalendariod_click() throws Exception{
// Opens the calendar helper with the current field text and writes back the date it returns; the
// start and end date buttons below work the same way.
mostCurrent._veditdata.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),""));
return "";
}
public static String  _btcalendariof_click() throws Exception{
mostCurrent._veditdatafim.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdatafim.getText(),""));
return "";
}
public static String  _btcalendarioi_click() throws Exception{
mostCurrent._veditdatainicio.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdatainicio.getText(),""));
return "";
}
public static String  _carregaactionbar() throws Exception{
// Icons are read from the app assets each time the bar is built.
mostCurrent._homeicon.Initialize(Common.LoadBitmap(File.getDirAssets(),"Home_48.png").getObject());
mostCurrent._novoicon.Initialize(Common.LoadBitmap(File.getDirAssets(),"Novo_48.png").getObject());
mostCurrent._alteraicon.Initialize(Common.LoadBitmap(File.getDirAssets(),"Altera_48.png").getObject());
mostCurrent._excluiicon.Initialize(Common.LoadBitmap(File.getDirAssets(),"Exclui_48.png").getObject());
mostCurrent._salvaicon.Initialize(Common.LoadBitmap(File.getDirAssets(),"Salva_48.png").getObject());
mostCurrent._cancelaicon.Initialize(Common.LoadBitmap(File.getDirAssets(),"Cancela_48.png").getObject());
// The "ACB" event prefix routes button clicks to _acb_itemclicked.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Medicamentos Boletim Sanitario");
mostCurrent._acb.setActionWidth(Common.DipToCurrent(58));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,mostCurrent._novoicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,mostCurrent._alteraicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,mostCurrent._excluiicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,mostCurrent._salvaicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,mostCurrent._cancelaicon.getObject());
// Save and cancel start hidden; _setabotao inverts all six buttons, so the first form opening
// shows exactly these two.
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,Common.False);
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
// The bar spans the full width at the top, 60 dip high.
mostCurrent._activity.AddView(mostCurrent._acb.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Requeries the rows and rebuilds the grid: works out column widths, adds the scroll views, header
 * and one row per record, then selects the first row.
 */
public static String  _carregagrid() throws Exception{
synotra.agro.suinos.main._rowcol _rc = null;
String[] _headers = null;
int _cp = 0;
int _j = 0;
int _c = 0;
String[] _data = null;
int _j1 = 0;
_rc = new synotra.agro.suinos.main._rowcol();
// The old cursor is closed before being replaced, so each rebuild holds one open query.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();
 };
// Data, Quantidade and Descricao come first so the three explicit widths below fit them; rows
// flagged deleted (FlagExcluido 'E') are hidden and only the current anamnesis sequence is shown.
mostCurrent._vcursor.setObject(mostCurrent._main._vsql.ExecQuery("Select med.Data, med.Quantidade, prod.Descricao, med.* FROM Medicacao med LEFT JOIN Medicamentos prod ON prod.Codigo=med.Codigo WHERE FlagExcluido<>'E' and SequenciaSynotra='"+mostCurrent._main._vsequenciaanamnese+"'"));
// resets the column widths
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
// Only the first three columns get explicit widths; the others keep what _gridinitializecolumn
// set.
mostCurrent._main._columnwidth[(int) (0)] = Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (1)] = Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (2)] = Common.DipToCurrent((int) (300));
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
// totalcolumnwidth holds running left edges: [0] is the line width and [cp+1] = [cp] +
// columnwidth[cp]. At density 1 with line width 1 and widths 100, 100, 300 it gives 1, 101, 201,
// 501, and columnwidth_1 gives inner widths 99, 99, 299.
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._main._numberofcolumns-1);
for (_cp = (int) (0) ; (step12 > 0 && _cp <= limit12) || (step12 < 0 && _cp >= limit12); _cp = ((int)(0 + _cp + step12)) ) {
mostCurrent._main._columnwidth_1[_cp] = (int) (mostCurrent._main._columnwidth[_cp]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_cp+1)] = (int) (mostCurrent._main._totalcolumnwidth[_cp]+mostCurrent._main._columnwidth[_cp]);
 }
};
// The horizontal scroller's inner width is the last running edge, the total width of all columns.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
// The grid starts at 62 dip, just below the 60 dip action bar.
mostCurrent._activity.AddView(mostCurrent._hscrollview.getObject(),(int) (0),Common.DipToCurrent((int) (62)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// The vertical scroller sits one row height down to leave room for the header, and its height
// takes off that row and the bar.
mostCurrent._hscrollview.getPanel().AddView(mostCurrent._vscrollview.getObject(),(int) (0),mostCurrent._main._rowheight,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-Common.DipToCurrent((int) (60)));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(Common.Colors.Black);
// Selection is reset to the first row before the rows are rebuilt.
mostCurrent._main._selectedrow = (int) (0);
// Header captions are the cursor's column names, so the headers follow the query.
_headers = new String[mostCurrent._vcursor.getColumnCount()];
Arrays.fill(_headers,"");
{
final int step38 = 1;
final int limit38 = (int) (mostCurrent._vcursor.getColumnCount()-1);
for (_j = (int) (0) ; (step38 > 0 && _j <= limit38) || (step38 < 0 && _j >= limit38); _j = ((int)(0 + _j + step38)) ) {
_headers[_j] = mostCurrent._vcursor.GetColumnName(_j);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_headers,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// Reset before adding rows; _acb_itemclicked reads it to decide whether edit and delete apply.
mostCurrent._main._numberofrows = (int) (0);
{
final int step42 = 1;
final int limit42 = (int) (mostCurrent._vcursor.getRowCount()-1);
// For each row the cursor is moved and every column is copied as a string into a new array for the
// grid helper.
for (_c = (int) (0) ; (step42 > 0 && _c <= limit42) || (step42 < 0 && _c >= limit42); _c = ((int)(0 + _c + step42)) ) {
mostCurrent._vcursor.setPosition(_c);
_data = new String[mostCurrent._vcursor.getColumnCount()];
Arrays.fill(_data,"");
{
final int step46 = 1;
final int limit46 = (int) (mostCurrent._vcursor.getColumnCount()-1);
for (_j1 = (int) (0) ; (step46 > 0 && _j1 <= limit46) || (step46 < 0 && _j1 >= limit46); _j1 = ((int)(0 + _j1 + step46)) ) {
_data[_j1] = mostCurrent._vcursor.GetString2(_j1);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_data,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
// With rows present the first one is selected and the cursor moved back to it, since the loop left
// it on the last row; with no rows nothing is selected.
if (mostCurrent._vcursor.getRowCount()>0) { 
_rc.Col = (int) (0);
_rc.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
/**
 * Swaps the grid for a scrollable entry form, then fills it with today's date for a new record or
 * with the selected row for an edit.
 */
public static String  _carregateladados() throws Exception{
int _a = 0;
// Flips the bar to save/cancel before the grid views are removed.
_setabotao();
mostCurrent._vscrollview.RemoveView();
mostCurrent._hscrollview.RemoveView();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
// The date field is set up through the shared helper; the other fields are styled by hand below.
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditdata,"",14,"E","N",Common.Colors.White,Common.Colors.Black,Common.False);
mostCurrent._veditdatainicio.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdatainicio.setGravity(Common.Gravity.LEFT);
mostCurrent._veditdatainicio.setTextSize((float) (14));
mostCurrent._veditdatainicio.setTextColor(Common.Colors.Black);
mostCurrent._veditdatainicio.setColor(Common.Colors.White);
// Start and end dates are disabled and take no typing, so they change only through their calendar
// buttons.
mostCurrent._veditdatainicio.setEnabled(Common.False);
mostCurrent._veditdatainicio.setInputType(mostCurrent._veditdatainicio.INPUT_TYPE_NONE);
mostCurrent._veditdatafim.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdatafim.setGravity(Common.Gravity.LEFT);
mostCurrent._veditdatafim.setTextSize((float) (14));
mostCurrent._veditdatafim.setTextColor(Common.Colors.Black);
mostCurrent._veditdatafim.setColor(Common.Colors.White);
mostCurrent._veditdatafim.setEnabled(Common.False);
mostCurrent._veditdatafim.setInputType(mostCurrent._veditdatafim.INPUT_TYPE_NONE);
mostCurrent._veditquant.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquant.setGravity(Common.Gravity.LEFT);
mostCurrent._veditquant.setTextSize((float) (14));
mostCurrent._veditquant.setTextColor(Common.Colors.Black);
mostCurrent._veditquant.setColor(Common.Colors.White);
// Quantity accepts number input only.
mostCurrent._veditquant.setInputType(mostCurrent._veditquant.INPUT_TYPE_NUMBERS);
mostCurrent._veditlaboratorio.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditlaboratorio.setGravity(Common.Gravity.LEFT);
mostCurrent._veditlaboratorio.setTextSize((float) (14));
mostCurrent._veditlaboratorio.setTextColor(Common.Colors.Black);
mostCurrent._veditlaboratorio.setColor(Common.Colors.White);
// Laboratory and method are read-only; they are filled from the chosen medicine.
mostCurrent._veditlaboratorio.setEnabled(Common.False);
mostCurrent._veditmetodo.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditmetodo.setGravity(Common.Gravity.LEFT);
mostCurrent._veditmetodo.setTextSize((float) (14));
mostCurrent._veditmetodo.setTextColor(Common.Colors.Black);
mostCurrent._veditmetodo.setColor(Common.Colors.White);
mostCurrent._veditmetodo.setEnabled(Common.False);
mostCurrent._vlistmedicamento.Initialize(mostCurrent.activityBA,"vListMedicamento");
// Items read "Codigo-Descricao"; later code takes the code back with _mid(item, 0, 6), so matching
// depends on the code filling that slice.
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._main._vsql,"SELECT Codigo||'-'||Descricao FROM Medicamentos ORDER BY Descricao",(String[]) Common.Null,(int) (0),mostCurrent._vlistmedicamento);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(Common.Colors.White);
// Stacking starts at the top of the form panel.
_vposicao = (int) (0);
mostCurrent._vbtcalendariod.Initialize(mostCurrent.activityBA,"btCalendarioD");
mostCurrent._vbtcalendariod.setBitmap(Common.LoadBitmap(File.getDirAssets(),"calendario_48.png").getObject());
mostCurrent._vbtcalendariod.setGravity(Common.Gravity.CENTER);
// The label wrapper is reinitialized before each caption so every AddView gets its own label view;
// the field keeps only the latest one.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data");
// Each block is a 20 dip caption, a 25 dip step, a 40 dip field and a 45 dip step, so 70 dip per
// block; at density 1 the seven blocks end at 490, making the scroll panel 690 high.
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView(mostCurrent._veditdata.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
// The calendar button sits at 85% of the width next to the 80% wide date field.
mostCurrent._vpanel.AddView(mostCurrent._vbtcalendariod.getObject(),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Medicamento");
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView(mostCurrent._vlistmedicamento.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Quantidade");
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView(mostCurrent._veditquant.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (45)));
mostCurrent._vbtcalendarioi.Initialize(mostCurrent.activityBA,"btCalendarioI");
mostCurrent._vbtcalendarioi.setBitmap(Common.LoadBitmap(File.getDirAssets(),"calendario_48.png").getObject());
mostCurrent._vbtcalendarioi.setGravity(Common.Gravity.CENTER);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data Inicio");
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView(mostCurrent._veditdatainicio.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._vpanel.AddView(mostCurrent._vbtcalendarioi.getObject(),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (45)));
mostCurrent._vbtcalendariof.Initialize(mostCurrent.activityBA,"btCalendarioF");
mostCurrent._vbtcalendariof.setBitmap(Common.LoadBitmap(File.getDirAssets(),"calendario_48.png").getObject());
mostCurrent._vbtcalendariof.setGravity(Common.Gravity.CENTER);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data Fim");
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView(mostCurrent._veditdatafim.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._vpanel.AddView(mostCurrent._vbtcalendariof.getObject(),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Laboratorio");
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView(mostCurrent._veditlaboratorio.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Metodo");
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView(mostCurrent._veditmetodo.getObject(),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (45)));
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,_vposicao+Common.DipToCurrent((int) (200)));
mostCurrent._dscrollview.getPanel().AddView(mostCurrent._vpanel.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_vposicao+Common.DipToCurrent((int) (200)));
// The form is placed 70 dip down, below the action bar.
mostCurrent._activity.AddView(mostCurrent._dscrollview.getObject(),(int) (0),Common.DipToCurrent((int) (70)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// A new record starts with today's date and the first medicine; the click handler is called
// directly to fill laboratory and method.
if ((_voperacao).equals("N")) { 
mostCurrent._veditdata.setText(DateTime.Date(DateTime.getNow()));
if (mostCurrent._vlistmedicamento.getSize()>0) { 
mostCurrent._vlistmedicamento.setSelectedIndex((int) (0));
_vlistmedicamento_itemclick((int) (0),mostCurrent._vlistmedicamento.getSelectedItem());
 };
 };
// An edit copies the selected row from _vcursor, so the cursor must still be on that row.
if ((_voperacao).equals("A")) { 
mostCurrent._veditdata.setText(mostCurrent._vcursor.GetString("Data"));
mostCurrent._veditquant.setText(mostCurrent._vcursor.GetString("Quantidade"));
mostCurrent._veditdatainicio.setText(mostCurrent._vcursor.GetString("DataInicio"));
mostCurrent._veditdatafim.setText(mostCurrent._vcursor.GetString("DataFim"));
// selects the spinner item whose code matches the record
{
final int step91 = 1;
final int limit91 = (int) (mostCurrent._vlistmedicamento.getSize()-1);
// Every spinner item is checked; if several match the code, the last one stays selected.
for (_a = (int) (0) ; (step91 > 0 && _a <= limit91) || (step91 < 0 && _a >= limit91); _a = ((int)(0 + _a + step91)) ) {
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistmedicamento.GetItem(_a),(int) (0),(int) (6))).equals(mostCurrent._vcursor.GetString("Codigo"))) { 
mostCurrent._vlistmedicamento.setSelectedIndex(_a);
_vlistmedicamento_itemclick(_a,mostCurrent._vlistmedicamento.getSelectedItem());
 };
 }
};
 };
return "";
}
/**
 * Each cell label carries its row and column in its tag; the row is selected and the cursor moved
 * to main._selectedrow so later edit and delete read that row.
 */
public static String  _cell_click() throws Exception{
synotra.agro.suinos.main._rowcol _rc = null;
LabelWrapper _lbl = null;
_rc = new synotra.agro.suinos.main._rowcol();
_lbl = new LabelWrapper();
_lbl.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_rc = (synotra.agro.suinos.main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
return "";
}
/**
 * Same selection as a tap, then it goes straight into the edit path, including the sent-record
 * check.
 */
public static String  _cell_longclick() throws Exception{
synotra.agro.suinos.main._rowcol _rc = null;
LabelWrapper _lbl = null;
_rc = new synotra.agro.suinos.main._rowcol();
_lbl = new LabelWrapper();
_lbl.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_rc = (synotra.agro.suinos.main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
_acb_itemclicked(mostCurrent._main._id_action_altera);
return "";
}
public static String  _excluir_dados() throws Exception{
// With no selected row (-1) nothing is deleted.
if (mostCurrent._main._selectedrow==-1) { 
if (true) return "";};
// records already sent are only flagged as deleted
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
mostCurrent._main._vsql.ExecNonQuery("UPDATE Medicacao SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
// Rows not yet sent are removed outright; the Sequencia value is placed into the SQL text as is.
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Medicacao WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// The grid rows are cleared and the grid rebuilt from a fresh query.
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
return "";
}
/**
 * Creates empty wrappers for every view and cursor; it runs before activity_create, so the fields
 * are non-null but not initialized until the builders run.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new BitmapDrawable();
mostCurrent._novoicon = new BitmapDrawable();
mostCurrent._alteraicon = new BitmapDrawable();
mostCurrent._excluiicon = new BitmapDrawable();
mostCurrent._salvaicon = new BitmapDrawable();
mostCurrent._cancelaicon = new BitmapDrawable();
mostCurrent._hscrollview = new HorizontalScrollViewWrapper();
mostCurrent._vscrollview = new ScrollViewWrapper();
mostCurrent._dscrollview = new ScrollViewWrapper();
mostCurrent._pnlheader = new PanelWrapper();
mostCurrent._vcursor = new SQL.CursorWrapper();
mostCurrent._vpanel = new PanelWrapper();
_vposicao = (int) (0);
mostCurrent._veditdata = new EditTextWrapper();
mostCurrent._veditdatainicio = new EditTextWrapper();
mostCurrent._veditdatafim = new EditTextWrapper();
mostCurrent._veditquant = new EditTextWrapper();
mostCurrent._veditlaboratorio = new EditTextWrapper();
mostCurrent._veditmetodo = new EditTextWrapper();
mostCurrent._vlistmedicamento = new SpinnerWrapper();
mostCurrent._vbtcalendariod = new ImageViewWrapper();
mostCurrent._vbtcalendarioi = new ImageViewWrapper();
mostCurrent._vbtcalendariof = new ImageViewWrapper();
mostCurrent._vlabel = new LabelWrapper();
_voperacao = "";
mostCurrent._vcursormedicamento = new SQL.CursorWrapper();
return "";
}
public static String  _gravar_dados() throws Exception{
List _listasql = null;
Map _dados = null;
_listasql = new List();
_dados = new Map();
_listasql.Initialize();
_dados.Initialize();
// Checks run in order (date, quantity, medicine); the first failure shows a message and nothing is
// saved.
if ((mostCurrent._veditdata.getText().trim()).equals("")) { 
Common.Msgbox("Selecione a Data","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._veditquant.getText()).equals("")) { 
Common.Msgbox("Quantidade Invalida","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._vlistmedicamento.getSelectedItem()).equals("")) { 
Common.Msgbox("Medicamento Invalido","Atenção",mostCurrent.activityBA);
 }else {
// When the _mid(item, 7, 1) slice of the selected item is "3", both start and end dates are
// required.
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistmedicamento.getSelectedItem(),(int) (7),(int) (1))).equals("3")) { 
if ((mostCurrent._veditdatainicio.getText().trim()).equals("")) { 
Common.Msgbox("Selecione a Data Inicio","Atenção",mostCurrent.activityBA);
if (true) return "";
 };
if ((mostCurrent._veditdatafim.getText().trim()).equals("")) { 
Common.Msgbox("Selecione a Data Fim","Atenção",mostCurrent.activityBA);
if (true) return "";
 };
 };
// Any start date needs an end date, and a positive _datenod result for (start, end) is rejected as
// a start after the end.
if (mostCurrent._veditdatainicio.getText().trim().length()>0) { 
if ((mostCurrent._veditdatafim.getText().trim()).equals("")) { 
Common.Msgbox("Selecione a Data Fim","Atenção",mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._utils._datenod(mostCurrent.activityBA,mostCurrent._veditdatainicio.getText(),mostCurrent._veditdatafim.getText())>0) { 
Common.Msgbox("Data Inicial maior que a final","Atenção",mostCurrent.activityBA);
if (true) return "";
 };
 };
// Map keys are Medicacao column names; the flags are written empty so the saved row counts as
// neither sent nor deleted.
_dados.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_dados.Put((Object)("Codigo"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistmedicamento.getSelectedItem(),(int) (0),(int) (6))));
_dados.Put((Object)("Quantidade"),(Object)(mostCurrent._veditquant.getText()));
_dados.Put((Object)("DataInicio"),(Object)(mostCurrent._veditdatainicio.getText()));
_dados.Put((Object)("DataFim"),(Object)(mostCurrent._veditdatafim.getText()));
_dados.Put((Object)("SequenciaSynotra"),(Object)(mostCurrent._main._vsequenciaanamnese));
_dados.Put((Object)("Parceiro"),(Object)(mostCurrent._main._vintegradocodigo));
// Lote comes from main when it is not blank; otherwise it is built from the entered date by
// _formatadatainvertida.
if (mostCurrent._main._vnumerolote.trim().equals("") == false) { 
_dados.Put((Object)("Lote"),(Object)(mostCurrent._main._vnumerolote));
 }else {
_dados.Put((Object)("Lote"),(Object)(mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._veditdata.getText())));
 };
_dados.Put((Object)("FlagEnviado"),(Object)(""));
_dados.Put((Object)("FlagExcluido"),(Object)(""));
// _insertmaps takes a list of row maps; here it always holds one.
_listasql.Add(_dados.getObject());
// an edit replaces the old record
if ((_voperacao).equals("A")) { 
// Uses the cursor's current row, so the cursor must still be on the row chosen before the form
// opened.
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Medicacao WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Medicacao",_listasql);
// After saving, the bar returns to list mode and the form is replaced by a requeried grid.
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
 * Each call inverts the six main buttons, so calls must come in pairs. From the start state (home,
 * new, edit, delete shown; save, cancel hidden) one call gives the reverse and a second restores
 * it.
 */
public static String  _setabotao() throws Exception{
// toggles between the list actions and the edit actions
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela)));
// Consulta is hidden on every call rather than toggled.
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,Common.False);
return "";
}
/**
 * Looks up the chosen medicine by its code; if the medicine cursor is empty or the code is not
 * found, laboratory and method keep their previous text.
 */
public static String  _vlistmedicamento_itemclick(int _position,Object _item) throws Exception{
int _i = 0;
_i = (int) (-1);
if (mostCurrent._vcursormedicamento.getRowCount()>0) { 
_i = mostCurrent._dbutils._pesquisacursor(mostCurrent.activityBA,mostCurrent._vcursormedicamento,"Codigo",mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(_item),(int) (0),(int) (6)));
if (_i!=-1) { 
mostCurrent._vcursormedicamento.setPosition(_i);
// A null laboratory or method is shown as "" through _iif.
mostCurrent._veditlaboratorio.setText(mostCurrent._utils._iif(mostCurrent.activityBA,(mostCurrent._vcursormedicamento.GetString("Laborat")==null),"",mostCurrent._vcursormedicamento.GetString("Laborat")));
mostCurrent._veditmetodo.setText(mostCurrent._utils._iif(mostCurrent.activityBA,(mostCurrent._vcursormedicamento.GetString("Metodo")==null),"",mostCurrent._vcursormedicamento.GetString("Metodo")));
 };
 };
return "";
}
}
