/*
 * Runs the data-exchange screen: it checks that mobile data or Wi-Fi is on, reads the FTP settings
 * and the user code from the Config table, lets the user choose send-only or receive-and-send, and
 * then drives one FTP session whose callbacks chain each step to the next. Sending writes pending
 * rows from many tables into export.txt as fixed-width lines, uploads the file under a .tmp name,
 * checks its size on the server, renames it to .MPS and then marks the local rows as sent.
 * Receiving first asks the server for the size of the user's .palm file, downloads it to
 * import.txt, performs the same send, and only after the rename rebuilds the local tables from the
 * downloaded lines in one transaction. The steps share state through static fields: the mode and
 * result flags, _vsize, the two file sizes and the date/hour name stamp. The Android lifecycle
 * methods raise named events such as activity_create and activity_pause through processBA.
 */
package synotra.agro.suinos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.SimpleActionBar.ActionBar;
import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * At most one instance is meant to be live at a time: mostCurrent points to it from onCreate or
 * onResume until onPause clears it, and every static sub below reaches the views and module
 * references through mostCurrent.
 */
public class utilscomunicacao extends Activity implements B4AActivity{
	public static utilscomunicacao mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a nonzero width, and reset in each onCreate so
	 * a new instance waits for its own first layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created on the first onCreate and reused by later instances; every
	 * event, hook and sub lookup in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime, null until afterFirstLayout runs; onResume relies on that null to
     * recognise an instance that is still waiting for its layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing and cleared in onDestroy; a later onCreate
     * finishes this older instance if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Whether an activity_keypress or activity_keyup sub exists is looked up on the first key
     * event and then cached in these two fields.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Single FTP client for the whole exchange. It is created in _process_globals and set up in
     * _conecta_click with event prefix FTP, so its replies arrive in the _ftp_* subs below.
     */
    public static FTPWrapper _ftp = null;
/**
 * Opened in activity_create to read Config and reused by _exporta; it is closed when the session
 * ends, on a fatal FTP error or size mismatch, or when the user closes the screen.
 */
public static SQL _vsqlcnx = null;
/**
 * Mode flags set by _vradio_click. Receive mode later also turns _venviar on, so the upload always
 * follows a successful download.
 */
public static boolean _venviar = false;
public static boolean _vreceber = false;
/**
 * Outcomes of the last upload and the last download. _ftp_processamento marks rows as sent, or
 * imports data, only when the matching flag is true.
 */
public static boolean _venviarresult = false;
public static boolean _vreceberresult = false;
/**
 * FTP user, password and host, trimmed, taken from the first Config row in activity_create.
 */
public static String _vftp_usuario = "";
public static String _vftp_senha = "";
public static String _vftp_ip = "";
/**
 * User code from Config, cut by _mid to width 9. It names the .palm file that is fetched and the
 * .tmp/.MPS file that is sent, and it also goes into the export header line.
 */
public static String _vusuariocodigo = "";
public Common __c = null;
/**
 * Action bar built in _carregaactionbar. Once it is initialized, _activity_keypress consumes the
 * Back key.
 */
public ActionBarWrapper _acb = null;
public BitmapDrawable _homeicon = null;
public LabelWrapper _label_titulo = null;
public ProgressBarWrapper _vprogresso = null;
public ButtonWrapper _vbotaoconecta = null;
public CompoundButtonWrapper.RadioButtonWrapper _vradio = null;
/**
 * Name stamp computed in _ftp_enviar and reused by the later SIZE, RNFR and RNTO commands, so all
 * three address the same .tmp file.
 */
public static String _vdata = "";
public static String _vhora = "";
public SQL.CursorWrapper _vcursorcnx = null;
/**
 * Number of lines written to export.txt, trailer included; the size check in _ftp_commandcompleted
 * adds it to the local byte count.
 */
public static int _vquantcrlf = 0;
/**
 * Remote base folder chosen from Config.AmbienteTeste; the env subfolder (upload) and the rec
 * subfolder (download) are appended to it.
 */
public static String _vpathftp = "";
public static String _vextensaoarq = "";
public Phone _vfonestatus = null;
public Phone.PhoneId _vfoneid = null;
public static boolean _vconectado = false;
/**
 * Tells _ftp_commandcompleted which SIZE reply it is handling: 0 means the size of the file about
 * to be downloaded, 1 means the size of the .tmp just uploaded.
 */
public static int _vsize = 0;
/**
 * Expected download size in bytes, parsed from the first SIZE reply; it is the divisor of the
 * download progress.
 */
public static long _vtamtotal = 0L;
/**
 * Local size of export.txt before the upload; it is the divisor of the upload progress.
 */
public static long _vtamupload = 0L;
/**
 * Wake state held from _conecta_click until the session ends. Each ending path calls
 * ReleaseKeepAlive and ReleasePartialLock.
 */
public Phone.PhoneWakeState _vfonesleep = null;
/**
 * Of these module references, the subs shown use _main for the database path and name, the app
 * version, the home action id, the receive permission and the parsed field array _vcampo. They use
 * _utils and _dbutils for the padding, substring, date, lookup and update helpers.
 */
public httputils2service _httputils2service = null;
public main _main = null;
public utils _utils = null;
public utilswebservice _utilswebservice = null;
public digitacaochecklist _digitacaochecklist = null;
public digitacaonecropsia _digitacaonecropsia = null;
public menus _menus = null;
public digitacaosigen _digitacaosigen = null;
public utilsatualizaversao _utilsatualizaversao = null;
public utilsconfiguracao _utilsconfiguracao = null;
public digitacaoestoquepeso _digitacaoestoquepeso = null;
public digitacaoanamnese _digitacaoanamnese = null;
public digitacaoinsumos _digitacaoinsumos = null;
public digitacaovacinacao _digitacaovacinacao = null;
public digitacaolicenca _digitacaolicenca = null;
public dbutils _dbutils = null;
public consultalotesabatidos _consultalotesabatidos = null;
public consultafinanceiro _consultafinanceiro = null;
public consultacompraracao _consultacompraracao = null;
public consultavendaleitao _consultavendaleitao = null;
public consultalistapreco _consultalistapreco = null;
public consultaprogramacarregamento _consultaprogramacarregamento = null;
public digitacaocarregamento _digitacaocarregamento = null;
public digitacaomortalidade _digitacaomortalidade = null;
public digitacaoplantel _digitacaoplantel = null;
public digitacaoreposicaoreprodutores _digitacaoreposicaoreprodutores = null;
public digitacaoconsumoagua _digitacaoconsumoagua = null;
public digitacaoquilometragemsomatorio _digitacaoquilometragemsomatorio = null;
public digitacaoorientacao _digitacaoorientacao = null;
public correio _correio = null;
public digitacaoanamnesemedicamentos _digitacaoanamnesemedicamentos = null;
public correiocontatos _correiocontatos = null;
public consultagps _consultagps = null;
public consultatipificacao _consultatipificacao = null;
public digitacaoquilometragem _digitacaoquilometragem = null;
public consultainformacoeslote _consultainformacoeslote = null;
public digitacaoracaopeso _digitacaoracaopeso = null;

/**
 * The first creation in the process builds processBA, loads its subs from this class and records
 * the display density. A later creation finishes the older instance kept in previousOne. Both
 * cases then install an empty BALayout and leave the rest to WaitForLayout, because the subs place
 * views by sizes known only after the first layout pass.
 */
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.utilscomunicacao");
		processBA.loadHtSubs(this.getClass());
	    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	    BALayout.setDeviceScale(deviceScale);
		
	}
	else if (previousOne != null) {
		// The older instance is finished only when it still exists and is not this same object.
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (utilscomunicacao).");
			p.finish();
		}
	}
    processBA.runHook("oncreate", this, null);
	mostCurrent = this;
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
	// The first layout check is posted after 5 ms only when startFromActivity returns true; wl is
	// also handed to that helper.
	WaitForLayout wl = new WaitForLayout();
	if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		BA.handler.postDelayed(wl, 5);

}
	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width, then calls
	 * afterFirstLayout exactly once. It stops early if that already happened or if no instance is
	 * current, for example because the activity paused while waiting.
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
			// Copying the measured height and width into the layout params keeps the root at the
			// size it had on its first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the per-instance runtime and the activity wrapper, resets the view id counter, and
	 * raises globals and then activity_create with isFirst. It then raises activity_resume
	 * directly, because the earlier onResume ran while activityBA was null and so posted nothing.
	 */
	private void afterFirstLayout() {
        // An instance replaced before its layout finished must not build any views.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.utilscomunicacao");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the creation is also announced as SHELL (first time only) and CREATE
        // events, and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.utilscomunicacao", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Main's process globals are initialized before this activity's globals and before
        // activity_create runs.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (utilscomunicacao) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish the activity or be overtaken by a new instance; the resume
		// half is skipped when this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (utilscomunicacao) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached through reflection behind a Honeycomb version check,
        // because the method does not exist on earlier platforms; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Queues items for onCreateOptionsMenu; the list is created on first use, so null means no
	 * item was ever added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Turns the home button on only if an activity_actionbarhomeclick sub exists, then lets a
	 * registered hook take over the whole menu. Otherwise it adds each queued item and wires its
	 * click to the lowercased event name plus _click. It returns false when nothing was queued, so
	 * no menu is shown.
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
                        // Items flagged addToBar are requested in the action bar through
                        // reflection, since setShowAsAction exists only from Honeycomb on.
                        if (bmi.addToBar) {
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
 /**
  * Only the home item is handled here, by raising activity_actionbarhomeclick; every other item
  * goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Returns true even when the hook changes nothing, so the prepared menu is always displayed.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
     * The focus event is raised only when a handler sub exists, avoiding a lookup miss on each
     * focus change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item title as the sender and always reports the click as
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
		return utilscomunicacao.class;
	}
    /**
     * From Jelly Bean MR2 on, Back is consumed at once and activity_keypress runs on a later
     * message. Other keys raise it synchronously and fall through to the default handling only
     * when the sub returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
        	if (keyCode == KeyEvent.KEYCODE_BACK && 
        			android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
        		HandleKeyDelayed hk = new HandleKeyDelayed();
        		hk.kc = keyCode;
        		BA.handler.post(hk);
        		return true;
        	}
        	else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
        	}
        }
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries the key code for the posted case. runDirectly consumes the key when the sub returns
	 * true or returns nothing. For Back it finishes the activity itself when the sub returns
	 * false, since the key was already consumed. A false for any other key returns false.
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
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
		
	}
    /**
     * activity_keyup follows the same rule: true or no result consumes the key, and false passes
     * it to the default handling.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	 * Stores the new intent so that later getIntent calls return it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early when layout never finished, since no _activity exists yet. Otherwise it
     * dismisses any open message box, raises activity_pause with isFinishing as the userClosed
     * argument, marks the process paused and clears mostCurrent. A non-finishing instance is
     * remembered so a recreated one can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (utilscomunicacao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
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
    /**
     * Makes this instance current again. activity_resume is posted rather than raised, so it runs
     * after the current lifecycle call returns.
     */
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
      * Holds the instance weakly and drops the event if another instance became current, or this
      * one paused, before the message ran.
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
            BA.LogInfo("** Activity (utilscomunicacao) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go first to processBA's own handling and then to any onactivityresult hook, with the
	 * data intent left out of the hook arguments.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event; _globals below resets this activity's fields to fresh wrappers and
	 * defaults.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Calls main's initializeProcessGlobals by reflection on the application's package name. Any
 * failure is rethrown unchecked, which stops the creation of this activity.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Action bar callback (event prefix ACB). Only the home action id defined in main matches index 0
 * and finishes the screen; other ids fall through and do nothing.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._main._id_action_home)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * Runs on every creation, whatever _firsttime says. It checks connectivity, reads the session
 * settings from the first Config row, resets the mode flags and builds the action bar and then the
 * choice screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Either a CONNECTED mobile data state or a wifi_on setting of 1 is enough for the screen to
// proceed.
_vconectado = anywheresoftware.b4a.keywords.Common.False;
if ((mostCurrent._vfonestatus.GetDataState()).equals("CONNECTED")) { 
_vconectado = anywheresoftware.b4a.keywords.Common.True;};
if ((mostCurrent._vfonestatus.GetSettings("wifi_on")).equals(BA.NumberToString(1))) { 
_vconectado = anywheresoftware.b4a.keywords.Common.True;};
// Without either connection the user is told so and the activity is asked to finish.
if (_vconectado==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Conexão de dados indisponivel","Atenção",mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
// This connection stays open for the whole session, and _exporta later reads through it.
_vsqlcnx.Initialize(mostCurrent._main._vpathdb,mostCurrent._main._vnomedb,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vcursorcnx.setObject((android.database.Cursor)(_vsqlcnx.ExecQuery("SELECT * FROM Config")));
// Only the first Config row is read; FTP settings, user code and the test flag all come from it.
mostCurrent._vcursorcnx.setPosition((int) (0));
_vftp_usuario = mostCurrent._vcursorcnx.GetString("FTP_Usuario").trim();
_vftp_senha = mostCurrent._vcursorcnx.GetString("FTP_Senha").trim();
_vftp_ip = mostCurrent._vcursorcnx.GetString("FTP_Ip").trim();
_vusuariocodigo = mostCurrent._vcursorcnx.GetString("Codigo").trim();
// The trimmed code is replaced by what _mid returns from offset 0 with width 9 before it goes into
// file names and the header.
_vusuariocodigo = mostCurrent._utils._mid(mostCurrent.activityBA,_vusuariocodigo,(int) (0),(int) (9));
// Exactly N selects the \suitec\ folder; any other value, empty included, selects \palmtest\.
if ((mostCurrent._vcursorcnx.GetString("AmbienteTeste")).equals("N")) { 
_vpathftp = "\\suitec\\";
 }else {
_vpathftp = "\\palmtest\\";
 };
// .MPS is the final extension given by the RNTO rename; uploads first land under .tmp.
_vextensaoarq = ".MPS";
mostCurrent._vcursorcnx.Close();
// The label and progress bar are only initialized here. The label is added in _carregatela, and
// the progress bar only when Conectar is pressed.
mostCurrent._label_titulo.Initialize(mostCurrent.activityBA,"");
mostCurrent._vprogresso.Initialize(mostCurrent.activityBA,"");
// No mode is selected until a radio button is tapped, so Conectar does nothing before that.
_venviar = anywheresoftware.b4a.keywords.Common.False;
_vreceber = anywheresoftware.b4a.keywords.Common.False;
// The action bar must be added before the screen controls, because _conecta_click counts on it
// being view 0.
_carregaactionbar();
_carregatela();
return "";
}
/**
 * Once the action bar exists, Back returns true, which the key handler treats as consumed, so Back
 * does not leave this screen; the home action does. Every other key returns false and gets the
 * default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
return mostCurrent._acb.IsInitialized();
 };
return false;
}
/**
 * The shared connection is closed only when the user closes the screen, not on rotation or other
 * pauses.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_vsqlcnx.Close();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds the action bar with the Home_48.png asset as icon, an empty title, actions 58 dip wide
 * and the home action id from main. It is added as the first view, full width and 60 dip high.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject());
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Conexão de dados");
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
// The background drawable comes from utils' _abcolor, which is called with a wrapper around Null.
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper) AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(anywheresoftware.b4a.keywords.Common.Null))).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Adds two radio buttons that share the event name vRadio and are tagged E and R, at 120 and 200
 * dip, then the Conectar button at 300 dip and the status label at half the screen height.
 * Afterwards _vradio points to the second (R) button.
 */
public static String  _carregatela() throws Exception{
mostCurrent._vradio = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._vradio.Initialize(mostCurrent.activityBA,"vRadio");
mostCurrent._vradio.setText("Enviar dados");
mostCurrent._vradio.setTag("E");
mostCurrent._vradio.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vradio.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
// After this reassignment the E button is reachable only through the activity's view list, which
// is why _conecta_click removes it by index.
mostCurrent._vradio = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._vradio.Initialize(mostCurrent.activityBA,"vRadio");
mostCurrent._vradio.setText("Receber/Enviar dados");
mostCurrent._vradio.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vradio.setTag("R");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vradio.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
// The R button is hidden when main does not allow receiving, which leaves send-only as the only
// choice.
if (mostCurrent._main._vpermitereceber==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._vradio.setVisible(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._vbotaoconecta.Initialize(mostCurrent.activityBA,"Conecta");
mostCurrent._vbotaoconecta.setText("Conectar");
mostCurrent._vbotaoconecta.setTextSize((float) (16));
mostCurrent._vbotaoconecta.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaoconecta.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._label_titulo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label_titulo.setTextSize((float) (18));
mostCurrent._label_titulo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The status label is placed at 50% of the screen height, full width, 30 dip tall; every later
// step writes its bracketed phase text into it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label_titulo.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
return "";
}
/**
 * Starts the session only when a mode has been chosen. It keeps the device awake for the transfer,
 * sets the FTP client to passive mode on port 21 with the Config host and credentials, and
 * replaces the choice controls with the progress bar. It then starts either the send chain or the
 * receive chain.
 */
public static String  _conecta_click() throws Exception{
if (_venviar==anywheresoftware.b4a.keywords.Common.True || _vreceber==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._label_titulo.setText("[ Conectando Servidor ]");
// KeepAlive and the partial lock taken here are released on every path that ends the session:
// success, fatal reply, size mismatch and failed transfer.
mostCurrent._vfonesleep.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vfonesleep.PartialLock(processBA);
_ftp.Initialize(processBA,"FTP",_vftp_ip,(int) (21),_vftp_usuario,_vftp_senha);
_ftp.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
// The progress bar is placed at 58% of the height, just below the status label, and is removed
// again by _ftp_processamento.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vprogresso.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (58),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vbotaoconecta.RemoveView();
mostCurrent._vradio.RemoveView();
// With the button and the R radio gone, view 0 is still the action bar and view 1 the E radio, so
// this removes the last choice control.
mostCurrent._activity.RemoveViewAt((int) (1));
// _vradio_click leaves exactly one of the two flags true, so only one chain starts here.
if (_venviar) { 
_ftp_enviar();};
if (_vreceber) { 
_ftp_size();};
 };
return "";
}
/**
 * An empty where string deletes every row; otherwise the clause is appended as given. For example,
 * (sql, "Racao", "") runs DELETE FROM Racao.
 */
public static String  _deleterecords(anywheresoftware.b4a.sql.SQL _contato,String _tabela,String _where) throws Exception{
if ((_where).equals("")) { 
_contato.ExecNonQuery("DELETE FROM "+_tabela);
 }else {
_contato.ExecNonQuery("DELETE FROM "+_tabela+" Where "+_where);
 };
return "";
}
/**
 * Writes export.txt in this order: a header with the user code, one fixed-width line per pending
 * row of each table in a fixed order, a 099 line with the app version and device ids, and a 999
 * trailer. Pending usually means FlagEnviado is not E or FlagExcluido is E. Each line starts with
 * a three-digit prefix, usually followed by an action digit. _cparm holds every Parceiros row and
 * is repositioned for the tables whose line layout depends on the partner.
 */
public static String  _exporta() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cparm = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmensdetalhe = null;
anywheresoftware.b4a.objects.collections.List _vlista = null;
anywheresoftware.b4a.sql.SQL _sql1 = null;
int _i = 0;
int _rec = 0;
String _tempo = "";

_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cparm = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lblmensdetalhe = new anywheresoftware.b4a.objects.LabelWrapper();
_vlista = new anywheresoftware.b4a.objects.collections.List();
_sql1 = new anywheresoftware.b4a.sql.SQL();
// _sql1 is just another name for the shared _vsqlcnx, so every query here goes through the
// connection opened in activity_create.
_sql1 = _vsqlcnx;
_i = 0;
_rec = 0;
_tempo = "";
_vlista.Initialize();
mostCurrent._label_titulo.setText("[ Gerando Exportação ]");
_lblmensdetalhe.Initialize(mostCurrent.activityBA,"");
_lblmensdetalhe.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lblmensdetalhe.setTextSize((float) (22));
_lblmensdetalhe.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_lblmensdetalhe.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._activity.AddView((android.view.View)(_lblmensdetalhe.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The partner cursor is loaded once and searched per row with dbutils' _pesquisacursor, instead of
// running a query per row.
_cparm.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Parceiros")));
_lblmensdetalhe.setText("Usuario");
// Header line: 000 followed by the trimmed user code passed through _padr to width 13 with 0.
_vlista.Add((Object)("000"+mostCurrent._utils._padr(mostCurrent.activityBA,_vusuariocodigo.trim(),(int) (13),"0")));
_lblmensdetalhe.setText("Anamnese");
// Anamnese is also selected when FlagReenviar is R. A locally deleted row is picked up only when
// it is also unsent or flagged for resend.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Anamnese WHERE FlagEnviado<>'E' or FlagReenviar='R'")));
{
// Every table loop below has this shape: step 1 from row 0 to rowCount-1, so an empty result gives
// limit -1 and the body never runs.
final int step14 = 1;
final int limit14 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
_c.setPosition(_i);
// Action digit: 3 when deleted, otherwise 2 when flagged for resend, otherwise 1, so deletion wins
// when both flags are set. For example, FlagExcluido E with FlagReenviar R gives 0353.
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "035"+"3";}
else if(_c.GetString("FlagReenviar").equals("R")) { 
_tempo = "035"+"2";}
else {
_tempo = "035"+"1";};
// Numeric keys go through _padl with 0 and the Lote through _padl with spaces, so each field keeps
// a fixed width regardless of the stored length.
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Lote").trim(),(int) (8)," ");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("TempoVazio").trim(),(int) (4),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("QuantidadeMortos").trim(),(int) (4),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("SequenciaSynotra"),(int) (12),"0");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Medicacao");
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Medicacao WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step29 = 1;
final int limit29 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29)) ) {
_c.setPosition(_i);
// For Medicacao and every later table with FlagExcluido, the action digit is only 3 (deleted) or
// 1.
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "017"+"3";}
else {
_tempo = "017"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Quantidade").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Laboratorio").trim(),(int) (3),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Metodo").trim(),(int) (1),"0");
// Start and end dates are formatted and then passed to _padr with width 8 and spaces, so a blank
// date still fills its eight positions.
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("DataInicio")),(int) (8)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("DataFim")),(int) (8)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("SequenciaSynotra"),(int) (12)," ");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Parceiro").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Lote").trim(),(int) (8)," ");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Mortalidade");
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Mortalidade WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step50 = 1;
final int limit50 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50); _i = ((int)(0 + _i + step50)) ) {
_c.setPosition(_i);
// The Mortalidade layout depends on the partner row: for ID P the line keeps prefix 001 and
// carries Lote, Quantidade and Sexo. For any other ID the prefix becomes 007 and those three
// fields are left out.
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "001"+"3";}
else {
_tempo = "001"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
// _cparm is moved to the position that _pesquisacursor returns for this row's Codigo; ID is read
// from that partner row.
_cparm.setPosition(mostCurrent._dbutils._pesquisacursor(mostCurrent.activityBA,_cparm,"Codigo",_c.GetString("Codigo")));
if ((_cparm.GetString("ID")).equals("P")) { 
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Lote").trim(),(int) (8)," ");
 }else {
// The first three characters are replaced by 007 by joining it to what _mid returns from offset 3
// of the line built so far.
_tempo = "007"+mostCurrent._utils._mid(mostCurrent.activityBA,_tempo,(int) (3),_tempo.length());
 };
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
if ((_cparm.GetString("ID")).equals("P")) { 
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Quantidade").trim(),(int) (5),"0");};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Peso").trim(),(int) (8),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Mossa").trim(),(int) (7)," ");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Causa").trim(),(int) (3),"0");
if ((_cparm.GetString("ID")).equals("P")) { 
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Sexo").trim(),(int) (1)," ");};
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Peso/Estoque");
// Peso_Estoque lines carry the Lote padded with spaces, the date, a three-place Peso and an
// eight-place Estoque.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Peso_Estoque WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step69 = 1;
final int limit69 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step69 > 0 && _i <= limit69) || (step69 < 0 && _i >= limit69); _i = ((int)(0 + _i + step69)) ) {
_c.setPosition(_i);
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "002"+"3";}
else {
_tempo = "002"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Lote").trim(),(int) (8)," ");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Peso").trim(),(int) (3),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Estoque").trim(),(int) (8),"0");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Carregamento");
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Carregamento WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step87 = 1;
final int limit87 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step87 > 0 && _i <= limit87) || (step87 < 0 && _i >= limit87); _i = ((int)(0 + _i + step87)) ) {
_c.setPosition(_i);
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "003"+"3";}
else {
_tempo = "003"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Quantidade").trim(),(int) (6),"0");
// For a partner with ID P, the 003 prefix becomes 012, and the Lote, padded with spaces to 8, is
// appended before the Tipo field.
_cparm.setPosition(mostCurrent._dbutils._pesquisacursor(mostCurrent.activityBA,_cparm,"Codigo",_c.GetString("Codigo")));
if ((_cparm.GetString("ID")).equals("P")) { 
_tempo = "012"+mostCurrent._utils._mid(mostCurrent.activityBA,_tempo,(int) (3),(int) (_tempo.length()-3))+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Lote"),(int) (8)," ");
 };
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Tipo").trim(),(int) (1)," ");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Programa Carregamento");
// Built like Carregamento, with the same prefixes and the same rule for partners with ID P, but it
// ends with the Final column instead of Tipo.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Programa_Carregamento WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step106 = 1;
final int limit106 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step106 > 0 && _i <= limit106) || (step106 < 0 && _i >= limit106); _i = ((int)(0 + _i + step106)) ) {
_c.setPosition(_i);
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "003"+"3";}
else {
_tempo = "003"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Quantidade").trim(),(int) (6),"0");
_cparm.setPosition(mostCurrent._dbutils._pesquisacursor(mostCurrent.activityBA,_cparm,"Codigo",_c.GetString("Codigo")));
if ((_cparm.GetString("ID")).equals("P")) { 
_tempo = "012"+mostCurrent._utils._mid(mostCurrent.activityBA,_tempo,(int) (3),(int) (_tempo.length()-3))+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Lote"),(int) (8)," ");
 };
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Final").trim(),(int) (1)," ");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Insumos");
// Insumos lines carry the ration code, the quantity and a formatted payment date after the entry
// date.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Insumos WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step123 = 1;
final int limit123 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step123 > 0 && _i <= limit123) || (step123 < 0 && _i >= limit123); _i = ((int)(0 + _i + step123)) ) {
_c.setPosition(_i);
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "004"+"3";}
else {
_tempo = "004"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Racao"),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Quantidade").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("DataPagto"));
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Reprodutores");
// Reprodutores lines add the quantity, a one-character Sexo and a two-digit Raca after the date.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Reprodutores WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step140 = 1;
final int limit140 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step140 > 0 && _i <= limit140) || (step140 < 0 && _i >= limit140); _i = ((int)(0 + _i + step140)) ) {
_c.setPosition(_i);
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "004"+"3";}
else {
_tempo = "004"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Quantidade").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Sexo").trim(),(int) (1)," ");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Raca").trim(),(int) (2),"0");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Plantel");
// Plantel lines hold the counts Machos, Femeas and Maras, each passed to _padl with width 5 and 0,
// with the date last.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Plantel WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step157 = 1;
final int limit157 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step157 > 0 && _i <= limit157) || (step157 < 0 && _i >= limit157); _i = ((int)(0 + _i + step157)) ) {
_c.setPosition(_i);
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "006"+"3";}
else {
_tempo = "006"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Machos").trim(),(int) (5),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Femeas").trim(),(int) (5),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Maras").trim(),(int) (5),"0");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Quilometragem");
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Quilometragem WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step174 = 1;
final int limit174 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step174 > 0 && _i <= limit174) || (step174 < 0 && _i >= limit174); _i = ((int)(0 + _i + step174)) ) {
_c.setPosition(_i);
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "008"+"3";}
else {
_tempo = "008"+"1";};
// Quilometragem lines have no Codigo; they start with the date right after the action digit.
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
// An origin or destination of R, E or T is passed to _padr with spaces to width 6; anything else
// is treated as a code and passed to _padl with 0. For example, T becomes T followed by five
// spaces and 42 becomes 000042.
if (_c.GetString("Origem").trim().equals("R") || _c.GetString("Origem").trim().equals("E") || _c.GetString("Origem").trim().equals("T")) { 
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Origem").trim(),(int) (6)," ");
 }else {
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Origem").trim(),(int) (6),"0");
 };
if (_c.GetString("Destino").trim().equals("R") || _c.GetString("Destino").trim().equals("E") || _c.GetString("Destino").trim().equals("T")) { 
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Destino").trim(),(int) (6)," ");
 }else {
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Destino").trim(),(int) (6),"0");
 };
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("KMInicio").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("KMFim").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("KMAsfalto").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Sequencia").trim(),(int) (6),"0");
// The 30-character third-party name is filled only for origin or destination T; otherwise 30
// blanks keep the line length fixed.
if (_c.GetString("Origem").trim().equals("T")) { 
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("OrigemTerc"),(int) (30)," ");}
else {
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,"",(int) (30)," ");};
if (_c.GetString("Destino").trim().equals("T")) { 
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("DestinoTerc"),(int) (30)," ");}
else {
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,"",(int) (30)," ");};
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Licenca");
// Licenca lines are keyed by Parceiro instead of Codigo and carry the license flags, the number
// padded to 10 and three formatted dates.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Licenca WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step201 = 1;
final int limit201 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step201 > 0 && _i <= limit201) || (step201 < 0 && _i >= limit201); _i = ((int)(0 + _i + step201)) ) {
_c.setPosition(_i);
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "018"+"3";}
else {
_tempo = "018"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Parceiro").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Possui").trim(),(int) (1)," ");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Encaminhamento").trim(),(int) (1)," ");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("DataEncaminhamento"));
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Deferido").trim(),(int) (1)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("NumeroLicenca").trim(),(int) (10)," ");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("DataLicenca"));
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("DataVencimento"));
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Tac").trim(),(int) (1)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Composta").trim(),(int) (1)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Carregador").trim(),(int) (1)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Cadastro").trim(),(int) (15)," ");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Vacinacoes");
// Vacinacoes lines repeat FlagExcluido as a data field after the quantity, in addition to the
// action digit.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vacinacoes WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step218 = 1;
final int limit218 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step218 > 0 && _i <= limit218) || (step218 < 0 && _i >= limit218); _i = ((int)(0 + _i + step218)) ) {
_c.setPosition(_i);
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "034"+"3";}
else {
_tempo = "034"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Lote").trim(),(int) (8)," ");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Medicamento").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Quantidade").trim(),(int) (7),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("FlagExcluido").trim(),(int) (1)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("NF").trim(),(int) (1)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Operacao").trim(),(int) (1)," ");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Agua");
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Agua WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step235 = 1;
final int limit235 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step235 > 0 && _i <= limit235) || (step235 < 0 && _i >= limit235); _i = ((int)(0 + _i + step235)) ) {
_c.setPosition(_i);
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "030"+"3";}
else {
_tempo = "030"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Lote").trim(),(int) (8)," ");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("DataInicio"));
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("DataFim"));
// Water meter readings at start and end are each passed to _padl with width 11 and 0.
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("QuantidadeInicio").trim(),(int) (11),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("QuantidadeFim").trim(),(int) (11),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Utilizacao").trim(),(int) (1)," ");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Check-List");
// Check-list answers have no action digit and no FlagExcluido filter; the partner's Tipo from
// _cparm is added as a three-digit field after the Codigo.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM CheckList_Dados WHERE FlagEnviado<>'E'")));
{
final int step252 = 1;
final int limit252 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step252 > 0 && _i <= limit252) || (step252 < 0 && _i >= limit252); _i = ((int)(0 + _i + step252)) ) {
_c.setPosition(_i);
_tempo = "009"+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_cparm.setPosition(mostCurrent._dbutils._pesquisacursor(mostCurrent.activityBA,_cparm,"Codigo",_c.GetString("Codigo")));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_cparm.GetString("Tipo"),(int) (3),"0");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Grupo").trim(),(int) (3),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Pergunta").trim(),(int) (3),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Avaliacao").trim(),(int) (1),"0");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Observação Check-List");
// Partners with a typed check-list observation; the note is padded to 250. _marcaenviados clears
// both typed fields after a confirmed upload.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Parceiros WHERE Trim(ObsCheckListDigitado)<>''")));
{
final int step260 = 1;
final int limit260 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step260 > 0 && _i <= limit260) || (step260 < 0 && _i >= limit260); _i = ((int)(0 + _i + step260)) ) {
_c.setPosition(_i);
_tempo = "010"+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Tipo"),(int) (3),"0");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("DataCheckListDigitado"));
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("ObsCheckListDigitado").trim(),(int) (250)," ");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Orientação Melhoria");
// Improvement notes carry a 250-character text, a one-character responsibility and the conclusion
// and verification dates; those with a verification date are deleted by _marcaenviados.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Orientacao_Melhoria WHERE FlagEnviado<>'E'")));
{
final int step270 = 1;
final int limit270 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step270 > 0 && _i <= limit270) || (step270 < 0 && _i >= limit270); _i = ((int)(0 + _i + step270)) ) {
_c.setPosition(_i);
_tempo = "011"+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_cparm.setPosition(mostCurrent._dbutils._pesquisacursor(mostCurrent.activityBA,_cparm,"Codigo",_c.GetString("Codigo")));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_cparm.GetString("Tipo"),(int) (3),"0");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Grupo").trim(),(int) (3),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Pergunta").trim(),(int) (3),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Orientacao").trim(),(int) (250)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Responsabilidade").trim(),(int) (1)," ");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("DataConclusao"));
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("DataVerificacao"));
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Necropsia");
// Necropsia lines are keyed by the Integrado column and end with the Responsavel padded to 20 and
// the Dados text padded to 200.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Necropsia WHERE FlagEnviado<>'E'")));
{
final int step280 = 1;
final int limit280 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step280 > 0 && _i <= limit280) || (step280 < 0 && _i >= limit280); _i = ((int)(0 + _i + step280)) ) {
_c.setPosition(_i);
_tempo = "040"+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Integrado").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Lote").trim(),(int) (8)," ");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Idade").trim(),(int) (3),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Responsavel").trim(),(int) (20)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Dados").trim(),(int) (200)," ");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Consumo/Peso");
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Consumo_Peso WHERE FlagEnviado<>'E' OR FlagExcluido='E'")));
{
final int step291 = 1;
final int limit291 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step291 > 0 && _i <= limit291) || (step291 < 0 && _i >= limit291); _i = ((int)(0 + _i + step291)) ) {
_c.setPosition(_i);
if ((_c.GetString("FlagExcluido")).equals("E")) { 
_tempo = "041"+"3";}
else {
_tempo = "041"+"1";};
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Codigo").trim(),(int) (6),"0");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Lote").trim(),(int) (8)," ");
_tempo = _tempo+mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,_c.GetString("Data"));
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("Dias").trim(),(int) (3),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("ConsMedRacMacho").trim(),(int) (12),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("ConsMedRacFemea").trim(),(int) (12),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("PesoVivoMacho").trim(),(int) (12),"0");
_tempo = _tempo+mostCurrent._utils._padl(mostCurrent.activityBA,_c.GetString("PesoVivoFemea").trim(),(int) (12),"0");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
_lblmensdetalhe.setText("Mensagens E-mail");
// Only messages with Tipo S are exported; _marcaenviados turns them into V once the upload is
// confirmed. Recipient, subject and body are padded to 50, 50 and 500 without trimming.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Correio WHERE Tipo='S'")));
{
final int step300 = 1;
final int limit300 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step300 > 0 && _i <= limit300) || (step300 < 0 && _i >= limit300); _i = ((int)(0 + _i + step300)) ) {
_c.setPosition(_i);
_tempo = "050"+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Destinatario"),(int) (50)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Assunto"),(int) (50)," ");
_tempo = _tempo+mostCurrent._utils._padr(mostCurrent.activityBA,_c.GetString("Mensagem"),(int) (500)," ");
_vlista.Add((Object)(_tempo));
_rec = _rec + 1;
 }
};
// 099 line: the app version from main, the device id, a dash and the SIM serial number.
_tempo = "099"+mostCurrent._main._vappversao+mostCurrent._vfoneid.GetDeviceId()+"-"+mostCurrent._vfoneid.GetSimSerialNumber();
_vlista.Add((Object)(_tempo));
// Trailer: 999 plus the count of lines before it, header and 099 line included. For example, a
// header, 3 data lines and the 099 line give 5, passed to _padl with width 6 and 0.
_tempo = "999"+mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(_vlista.getSize()),(int) (6),"0");
_vlista.Add((Object)(_tempo));
// Read after the trailer is added, so it equals the number of lines written to the file.
_vquantcrlf = _vlista.getSize();
// Any earlier export is deleted and an empty file is created, then WriteList writes one line per
// list item to the root of external storage.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"export.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"export.txt");
 };
anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"export.txt",anywheresoftware.b4a.keywords.Common.False).close();
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"export.txt",_vlista);
_lblmensdetalhe.RemoveView();
return "";
}
/**
 * Handles the replies to the commands sent with SendCommand. A failure is reported and ends the
 * session when the reply code is fatal. A successful SIZE reply either starts the download (_vsize
 * 0) or checks the uploaded .tmp and renames it (_vsize 1). A successful RNTO leads to
 * _ftp_processamento, and a successful RNFR reply needs no action.
 */
public static String  _ftp_commandcompleted(String _responsetype,boolean _success,int _code,String _response) throws Exception{
int _t = 0;
int _t2 = 0;

if (_success==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).IsInitialized()) { 
mostCurrent._utils._retornaerroftp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
// The exception message replaces the reply text, so the code check below reads that message.
_response = anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage();
 }else {
mostCurrent._utils._retornaerroftp(mostCurrent.activityBA,_response);
 };
// The session ends when the piece that _mid takes from offset 0 with width 1 is not a number or is
// above 3. For example, a piece of 5 closes everything, while 3 or lower leaves the session open.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._utils._mid(mostCurrent.activityBA,_response,(int) (0),(int) (1)))==anywheresoftware.b4a.keywords.Common.False || Double.parseDouble(mostCurrent._utils._mid(mostCurrent.activityBA,_response,(int) (0),(int) (1)))>3) { 
_ftp.CloseNow();
_vsqlcnx.Close();
mostCurrent._vfonesleep.ReleaseKeepAlive();
mostCurrent._vfonesleep.ReleasePartialLock();
mostCurrent._activity.Finish();
 };
 }else {
if ((_responsetype).equals("SIZE")) { 
if (_vsize==0) { 
// The size is the text after the first space of the reply; for example, 213 2048 gives 2048, which
// becomes the download progress divisor.
_vtamtotal = (long) (mostCurrent._utils._val(mostCurrent.activityBA,_response.substring(_response.indexOf(" ")+1)));
_vsize = (int) (1);
_ftp_receber();
 }else {
_t = 0;
_t2 = 0;
// t is the local byte count plus one per written line, and t2 is the size the server reports for
// the .tmp.
_t = (int) (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"export.txt")+_vquantcrlf);
_t2 = (int) (Double.parseDouble(_response.substring(_response.indexOf(" ")+1)));
// Both t and the plain local size are accepted. For example, 1000 bytes and 6 lines give t = 1006,
// so a server size of 1006 or 1000 passes and 1003 fails.
if (_t==_t2 || _t-_vquantcrlf==_t2) { 
// RNFR and then RNTO rename the checked .tmp to the same name ending in .MPS, with a 3000 ms
// _delay between the two commands.
_ftp.SendCommand(processBA,"RNFR",mostCurrent._vpathftp+"env\\"+mostCurrent._vusuariocodigo+mostCurrent._vdata+_vhora+".tmp");
mostCurrent._utils._delay(mostCurrent.activityBA,(long) (3000));
_ftp.SendCommand(processBA,"RNTO",mostCurrent._vpathftp+"env\\"+mostCurrent._vusuariocodigo+mostCurrent._vdata+_vhora+mostCurrent._vextensaoarq);
 }else {
// On a mismatch both sizes are shown, and the session is closed with a normal Close rather than
// CloseNow before the screen finishes.
anywheresoftware.b4a.keywords.Common.Msgbox("Tamanho do arquivo local diferente do remoto ["+BA.NumberToString(_t)+"=>"+BA.NumberToString(_t2)+"]","",mostCurrent.activityBA);
_ftp.Close();
_vsqlcnx.Close();
mostCurrent._vfonesleep.ReleaseKeepAlive();
mostCurrent._vfonesleep.ReleasePartialLock();
mostCurrent._activity.Finish();
 };
 };
 }else if((_responsetype).equals("RNTO")) { 
// Reached only after the rename succeeded, so the file on the server is complete when rows are
// marked sent.
_ftp_processamento();
 };
 };
return "";
}
/**
 * A successful download goes straight on to the upload, since receive mode already turned _venviar
 * on; the import waits until the upload is renamed. A failure reports LastException's message, or
 * a fixed text when none is set, and ends the session.
 */
public static String  _ftp_downloadcompleted(String _serverpath,boolean _success) throws Exception{
_vreceberresult = _success;
if (_success) { 
_ftp_enviar();
 }else {
mostCurrent._utils._retornaerroftp(mostCurrent.activityBA,mostCurrent._utils._iif(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).IsInitialized(),anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Erro no Recebimento de Dados"));
_ftp.Close();
_vsqlcnx.Close();
mostCurrent._vfonesleep.ReleaseKeepAlive();
mostCurrent._vfonesleep.ReleasePartialLock();
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Percentage of the expected size; for example, 512 of 2048 bytes gives 25.
 */
public static String  _ftp_downloadprogress(String _serverpath,long _completed,long _total) throws Exception{
mostCurrent._vprogresso.setProgress((int) (_completed/(double)_vtamtotal*100));
return "";
}
/**
 * Does nothing unless sending is on. It sets _vsize to 1 so the next SIZE reply is read as the
 * upload check, writes export.txt, stamps the name and uploads the file as
 * env\<user><data><hora>.tmp in ASCII mode. ASCII transfers may rewrite line endings, which is
 * what the size check's one-byte-per-line allowance covers.
 */
public static String  _ftp_enviar() throws Exception{
if (_venviar) { 
_vsize = (int) (1);
_exporta();
// _vdata is the two-digit day and month followed by what _mid returns from the year number at
// offset 2 with width 2; _vhora is the two-digit hour and minute.
_vdata = mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(int) (2),"0")+mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(int) (2),"0")+mostCurrent._utils._mid(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(int) (2),(int) (2));
_vhora = mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(int) (2),"0")+mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(int) (2),"0");
// The upload progress is measured against this size.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"export.txt")) { 
_vtamupload = anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"export.txt");
 };
mostCurrent._label_titulo.setText("[ Efetuando Upload ]");
_ftp.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"export.txt",anywheresoftware.b4a.keywords.Common.True,mostCurrent._vpathftp+"env\\"+mostCurrent._vusuariocodigo+mostCurrent._vdata+mostCurrent._vhora+".tmp");
 };
return "";
}
/**
 * Final step after the rename. It removes the progress bar, marks rows as sent only if sending was
 * on and the upload succeeded, and imports only if receiving was on and the download succeeded. It
 * then releases the wake locks, closes FTP and the shared connection, and finishes the screen.
 */
public static String  _ftp_processamento() throws Exception{
mostCurrent._vprogresso.RemoveView();
// Marking runs before the import. Both open their own connection, since the shared one stays open
// until after the import.
if (_venviar==anywheresoftware.b4a.keywords.Common.True && _venviarresult) { 
mostCurrent._label_titulo.setText("[ Marcando Enviados ]");
_marcaenviados();
 };
if (_vreceber==anywheresoftware.b4a.keywords.Common.True && _vreceberresult) { 
mostCurrent._label_titulo.setText("[ Importando Dados ]");
_importa();
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Processo Finalizado",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vfonesleep.ReleaseKeepAlive();
mostCurrent._vfonesleep.ReleasePartialLock();
_ftp.Close();
_vsqlcnx.Close();
mostCurrent._activity.Finish();
return "";
}
/**
 * Turns sending on so that, once this download completes, _ftp_downloadcompleted continues with
 * the upload. The remote rec\<user>.palm is saved as import.txt in ASCII mode.
 */
public static String  _ftp_receber() throws Exception{
if (_vreceber) { 
mostCurrent._label_titulo.setText("[ Efetuando Download ]");
_venviar = anywheresoftware.b4a.keywords.Common.True;
_ftp.DownloadFile(processBA,mostCurrent._vpathftp+"rec\\"+mostCurrent._vusuariocodigo+".palm",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"import.txt");
 };
return "";
}
/**
 * _vsize 0 marks the coming SIZE reply as the size of the file to download, not the upload check.
 */
public static String  _ftp_size() throws Exception{
_vsize = (int) (0);
_ftp.SendCommand(processBA,"SIZE",mostCurrent._vpathftp+"rec\\"+mostCurrent._vusuariocodigo+".palm");
return "";
}
/**
 * On success it asks for the size of the .tmp just sent, with _vsize at 1, so
 * _ftp_commandcompleted can compare it with the local file. On failure it reports LastException's
 * message, or a fixed text, and ends the session.
 */
public static String  _ftp_uploadcompleted(String _serverpath,boolean _success) throws Exception{
_venviarresult = _success;
if (_venviarresult) { 
_vsize = (int) (1);
_ftp.SendCommand(processBA,"SIZE",mostCurrent._vpathftp+"env\\"+mostCurrent._vusuariocodigo+mostCurrent._vdata+_vhora+".tmp");
 }else {
mostCurrent._utils._retornaerroftp(mostCurrent.activityBA,mostCurrent._utils._iif(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).IsInitialized(),anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Erro no envio de dados"));
_ftp.Close();
_vsqlcnx.Close();
mostCurrent._vfonesleep.ReleaseKeepAlive();
mostCurrent._vfonesleep.ReleasePartialLock();
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Same percentage as the download; for example, 300 of 1200 bytes gives 25.
 */
public static String  _ftp_uploadprogress(String _serverpath,long _completed,long _total) throws Exception{
mostCurrent._vprogresso.setProgress((int) (_completed/(double)_vtamupload*100));
return "";
}
/**
 * Resets every session field and creates fresh, uninitialized view, cursor and phone wrappers;
 * activity_create and the screen builders initialize the ones they use.
 */
public static String  _globals() throws Exception{
_venviar = false;
_vreceber = false;
_venviarresult = false;
_vreceberresult = false;
mostCurrent._vftp_usuario = "";
mostCurrent._vftp_senha = "";
mostCurrent._vftp_ip = "";
mostCurrent._vusuariocodigo = "";
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new BitmapDrawable();
mostCurrent._label_titulo = new LabelWrapper();
mostCurrent._vprogresso = new ProgressBarWrapper();
mostCurrent._vbotaoconecta = new ButtonWrapper();
mostCurrent._vradio = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._vdata = "";
mostCurrent._vhora = "";
mostCurrent._vcursorcnx = new SQL.CursorWrapper();
_vquantcrlf = (int) (0);
mostCurrent._vpathftp = "";
mostCurrent._vextensaoarq = "";
mostCurrent._vfonestatus = new Phone();
mostCurrent._vfoneid = new Phone.PhoneId();
_vconectado = anywheresoftware.b4a.keywords.Common.False;
_vsize = (int) (0);
_vtamtotal = 0L;
_vtamupload = (long) (0);
mostCurrent._vfonesleep = new Phone.PhoneWakeState();
return "";
}
/**
 * Replaces local data with the contents of import.txt on a connection of its own. Only when the
 * file has lines does it delete the listed tables, sort the lines and insert each one according to
 * its two-character type, all in one transaction committed at the end. An empty file leaves every
 * table untouched.
 */
public static String  _importa() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblmensimport = null;
String _vlinha = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL _sql1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _vlista = null;
List _varquivo = null;
String _tipo = "";

_tipo = "";
_lblmensimport = new anywheresoftware.b4a.objects.LabelWrapper();
_m = new anywheresoftware.b4a.objects.collections.Map();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql1.Initialize(mostCurrent._main._vpathdb,mostCurrent._main._vnomedb,anywheresoftware.b4a.keywords.Common.False);
_i = 0;
mostCurrent._label_titulo.setText("[ Importando Tabela ]");
_lblmensimport.Initialize(mostCurrent.activityBA,"");
_lblmensimport.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lblmensimport.setTextSize((float) (22));
_lblmensimport.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_lblmensimport.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblmensimport.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(_lblmensimport.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlista = new anywheresoftware.b4a.objects.collections.List();
// ReadList gives one list item per line of the downloaded file.
_varquivo = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"import.txt");
if (_varquivo.getSize()>0) { 
_sql1.BeginTransaction();
// Both reference tables and locally entered tables are emptied. Entered rows return from the file
// marked FlagEnviado E, so they are not exported again.
_deleterecords(_sql1,"Parceiros","");
_deleterecords(_sql1,"Racao","");
_deleterecords(_sql1,"Financeiro","");
_deleterecords(_sql1,"Lotes_Abatidos","");
_deleterecords(_sql1,"Carcacas","");
_deleterecords(_sql1,"Raca","");
_deleterecords(_sql1,"Lote","");
_deleterecords(_sql1,"CheckList_Grupo","");
_deleterecords(_sql1,"CheckList_Perguntas","");
_deleterecords(_sql1,"Lote","");
_deleterecords(_sql1,"Compra_Racao","");
_deleterecords(_sql1,"Venda_Leitao","");
_deleterecords(_sql1,"Quilometragem","");
_deleterecords(_sql1,"Mortalidade","");
_deleterecords(_sql1,"CheckList_Dados","");
_deleterecords(_sql1,"Programa_Carregamento","");
_deleterecords(_sql1,"Reprodutores","");
_deleterecords(_sql1,"Plantel","");
_deleterecords(_sql1,"Causa","");
_deleterecords(_sql1,"Laboratorio","");
_deleterecords(_sql1,"Medicamentos","");
_deleterecords(_sql1,"Origem","");
_deleterecords(_sql1,"Anamnese","");
_deleterecords(_sql1,"Medicacao","");
_deleterecords(_sql1,"Licenca","");
_deleterecords(_sql1,"Agua","");
_deleterecords(_sql1,"Vacinacoes","");
_deleterecords(_sql1,"CheckList_Classificacao","");
_deleterecords(_sql1,"Lote_Agua","");
_deleterecords(_sql1,"Orientacao_Melhoria","");
// Sort(True) orders the lines ascending as plain strings before any of them is processed.
_varquivo.Sort(anywheresoftware.b4a.keywords.Common.True);
{
final int step140 = 1;
final int limit140 = (int) (_varquivo.getSize()-1);
for (_i = (int) (0) ; (step140 > 0 && _i <= limit140) || (step140 < 0 && _i >= limit140); _i = ((int)(0 + _i + step140)) ) {
_vlinha = BA.ObjectToString(_varquivo.Get(_i));
// The type is what _mid returns from offset 1 with width 2; a line whose type matches none of the
// branches below is skipped.
_tipo = mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(_vlinha),(int) (1),(int) (2));
if (_tipo.equals("01")) { 
_lblmensimport.setText("Parceiros");
// _separacampos splits the line into main._vcampo, which each branch reads by index, using only
// the indices it needs.
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
// The map and list are reinitialized for every line, so each insert carries only this line's
// columns.
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Nome"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Tipo"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("ID"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("CapacidadeLotacao"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("TipoSilo"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("DataCheckList"),(Object)(mostCurrent._main._vcampo[(int) (7)]));
_m.Put((Object)("CodigoFazenda"),(Object)(mostCurrent._main._vcampo[(int) (8)]));
_m.Put((Object)("CodigoOficial"),(Object)(mostCurrent._main._vcampo[(int) (9)]));
_m.Put((Object)("CodigoUEP"),(Object)(mostCurrent._main._vcampo[(int) (10)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Parceiros",_vlista);
 };
if (_tipo.equals("02")) { 
_lblmensimport.setText("Config");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Nome"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_vlista.Add((Object)(_m.getObject()));
// Types 02 and 97 update Config through dbutils' _updatemaps with an empty where string instead of
// inserting a new row.
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,_sql1,"Config",_vlista,"");
 };
if (_tipo.equals("03")) { 
_lblmensimport.setText("Rações");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Descricao"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Preco"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Racao",_vlista);
 };
if (_tipo.equals("04")) { 
_lblmensimport.setText("Financeiro");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Tipo"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("NumeroDocumento"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("ValorOriginal"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("ValorCorrigido"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Financeiro",_vlista);
 };
if (_tipo.equals("05")) { 
_lblmensimport.setText("Lotes Abatidos");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Lote"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("DataAbate"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("Quantidade"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("PesoMedio"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("Conversao"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("Mortalidade"),(Object)(mostCurrent._main._vcampo[(int) (7)]));
_m.Put((Object)("Idade"),(Object)(mostCurrent._main._vcampo[(int) (8)]));
_m.Put((Object)("Valor"),(Object)(mostCurrent._main._vcampo[(int) (9)]));
_m.Put((Object)("Sexo"),(Object)(mostCurrent._main._vcampo[(int) (10)]));
_m.Put((Object)("ConversaoCorrigida"),(Object)(mostCurrent._main._vcampo[(int) (11)]));
_m.Put((Object)("GPD"),(Object)(mostCurrent._main._vcampo[(int) (12)]));
_m.Put((Object)("ValorCabeca"),(Object)(mostCurrent._main._vcampo[(int) (13)]));
_m.Put((Object)("ConversaoFilial"),(Object)(mostCurrent._main._vcampo[(int) (14)]));
_m.Put((Object)("IdadeFilial"),(Object)(mostCurrent._main._vcampo[(int) (15)]));
_m.Put((Object)("MortalidadeFilial"),(Object)(mostCurrent._main._vcampo[(int) (16)]));
_m.Put((Object)("ValorCabecaFilial"),(Object)(mostCurrent._main._vcampo[(int) (17)]));
_m.Put((Object)("ConversaoCorrigidaFilial"),(Object)(mostCurrent._main._vcampo[(int) (18)]));
_m.Put((Object)("GPDFilial"),(Object)(mostCurrent._main._vcampo[(int) (19)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Lotes_Abatidos",_vlista);
 };
if (_tipo.equals("06")) { 
_lblmensimport.setText("Carcaças");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Quantidade"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Peso"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("Percentual"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Carcacas",_vlista);
 };
if (_tipo.equals("07")) { 
_lblmensimport.setText("Raça");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Descricao"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Raca",_vlista);
 };
if (_tipo.equals("08")) { 
_lblmensimport.setText("Lotes");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
// Lote and check-list rows read their values from index 2 onward instead of index 1.
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Numero"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("DataAlojamento"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("QuantidadeAlojada"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("PesoAlojado"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("Idade"),(Object)(mostCurrent._main._vcampo[(int) (7)]));
_m.Put((Object)("Sexo"),(Object)(mostCurrent._main._vcampo[(int) (8)]));
_m.Put((Object)("Origem"),(Object)(mostCurrent._main._vcampo[(int) (9)]));
_m.Put((Object)("Periodo"),(Object)(mostCurrent._main._vcampo[(int) (10)]));
_m.Put((Object)("Plantel"),(Object)(mostCurrent._main._vcampo[(int) (11)]));
_m.Put((Object)("CapacidadeAlojamento"),(Object)(mostCurrent._main._vcampo[(int) (12)]));
_m.Put((Object)("QuantidadeMortos"),(Object)(mostCurrent._main._vcampo[(int) (13)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Lote",_vlista);
 };
if (_tipo.equals("09")) { 
_lblmensimport.setText("Check List Grupos");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Descricao"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("TipoFornecedor"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"CheckList_Grupo",_vlista);
 };
if (_tipo.equals("10")) { 
_lblmensimport.setText("CheckList Perguntas");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Grupo"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("TipoFornecedor"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Pergunta"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
// The point values are read from indices 14 to 16; the indices in between are not stored.
_m.Put((Object)("PontosRuim"),(Object)(mostCurrent._main._vcampo[(int) (14)]));
_m.Put((Object)("PontosSatisfatorio"),(Object)(mostCurrent._main._vcampo[(int) (15)]));
_m.Put((Object)("PontosMuitoBom"),(Object)(mostCurrent._main._vcampo[(int) (16)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"CheckList_Perguntas",_vlista);
 };
if (_tipo.equals("11")) { 
_lblmensimport.setText("Compra Ração");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Racao"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Quantidade"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("Descricao"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Lote"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("Mes"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (7)]));
// DataSistema is the received date run through _formatadatainvertida, the same formatting the
// export applies to dates.
_m.Put((Object)("DataSistema"),(Object)(mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (7)])));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Compra_Racao",_vlista);
 };
if (_tipo.equals("12")) { 
_lblmensimport.setText("Venda Leitão");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Mes"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Quantidade"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("PesoMedio"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("PesoTotal"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Venda_Leitao",_vlista);
 };
if (_tipo.equals("13")) { 
_lblmensimport.setText("Quilometragem");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Origem"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Destino"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("KMInicio"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("KMFim"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("KMAsfalto"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("OrigemTerc"),(Object)(mostCurrent._main._vcampo[(int) (7)]));
_m.Put((Object)("DestinoTerc"),(Object)(mostCurrent._main._vcampo[(int) (8)]));
_m.Put((Object)("DataSistema"),(Object)(mostCurrent._main._vcampo[(int) (12)]));
// Rows coming from the server are stored as already sent (FlagEnviado E) and not deleted, so the
// next export leaves them out.
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_m.Put((Object)("FlagExcluido"),(Object)(""));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Quilometragem",_vlista);
 };
if (_tipo.equals("14")) { 
_lblmensimport.setText("Mortalidade");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Lote"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("Quantidade"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Peso"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("Mossa"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("Causa"),(Object)(mostCurrent._main._vcampo[(int) (7)]));
_m.Put((Object)("Sexo"),(Object)(mostCurrent._main._vcampo[(int) (11)]));
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_m.Put((Object)("FlagExcluido"),(Object)(""));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Mortalidade",_vlista);
 };
if (_tipo.equals("15")) { 
_lblmensimport.setText("Check List Dados");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
// Field 1 packs three keys that are cut with _mid: Codigo from offset 0 with width 6, Grupo from 6
// with width 3 and Pergunta from 9 with width 3.
_m.Put((Object)("Codigo"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (1)],(int) (0),(int) (6))));
_m.Put((Object)("Grupo"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (1)],(int) (6),(int) (3))));
_m.Put((Object)("Pergunta"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (1)],(int) (9),(int) (3))));
_m.Put((Object)("Avaliacao"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"CheckList_Dados",_vlista);
 };
if (_tipo.equals("16")) { 
_lblmensimport.setText("Programa Carregamento");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Quantidade"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("Lote"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Final"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("DataSistema"),(Object)(mostCurrent._main._vcampo[(int) (8)]));
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_m.Put((Object)("FlagExcluido"),(Object)(""));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Programa_Carregamento",_vlista);
 };
if (_tipo.equals("17")) { 
_lblmensimport.setText("Reprodutores");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Quantidade"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("Sexo"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Raca"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_m.Put((Object)("FlagExcluido"),(Object)(""));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Reprodutores",_vlista);
 };
if (_tipo.equals("18")) { 
_lblmensimport.setText("Plantel");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Machos"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("Femeas"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Maras"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_m.Put((Object)("FlagExcluido"),(Object)(""));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Plantel",_vlista);
 };
// Types 20, 21 and 22 all fill the same Causa table with a code and a description.
if (_tipo.equals("20") || _tipo.equals("21") || _tipo.equals("22")) { 
_lblmensimport.setText("Causa");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Descricao"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Causa",_vlista);
 };
if (_tipo.equals("23")) { 
_lblmensimport.setText("Laboratorio");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Descricao"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Laboratorio",_vlista);
 };
if (_tipo.equals("24")) { 
_lblmensimport.setText("Medicamentos");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Descricao"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Unidade"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("Tipo"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Laboratorio"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("Metodo"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Medicamentos",_vlista);
 };
if (_tipo.equals("25")) { 
_lblmensimport.setText("Origem");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Lote"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Origem"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Origem",_vlista);
 };
if (_tipo.equals("26")) { 
_lblmensimport.setText("Anamnese");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Lote"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("DataInicio"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("TempoVazio"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("QuantidadeMortos"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("QuantidadeDoentes"),(Object)(mostCurrent._main._vcampo[(int) (7)]));
_m.Put((Object)("TipoProblema"),(Object)(mostCurrent._main._vcampo[(int) (8)]));
_m.Put((Object)("Reincidencia"),(Object)(mostCurrent._main._vcampo[(int) (9)]));
_m.Put((Object)("Agua"),(Object)(mostCurrent._main._vcampo[(int) (10)]));
_m.Put((Object)("Manejo"),(Object)(mostCurrent._main._vcampo[(int) (11)]));
_m.Put((Object)("Cloro"),(Object)(mostCurrent._main._vcampo[(int) (12)]));
_m.Put((Object)("Temperatura"),(Object)(mostCurrent._main._vcampo[(int) (13)]));
_m.Put((Object)("Sinais"),(Object)(mostCurrent._main._vcampo[(int) (14)]));
_m.Put((Object)("Lesoes"),(Object)(mostCurrent._main._vcampo[(int) (15)]));
_m.Put((Object)("Suspeita"),(Object)(mostCurrent._main._vcampo[(int) (16)]));
_m.Put((Object)("Tratamento"),(Object)(mostCurrent._main._vcampo[(int) (17)]));
_m.Put((Object)("Mossa"),(Object)(mostCurrent._main._vcampo[(int) (18)]));
_m.Put((Object)("MedicamentoUtilizado"),(Object)(mostCurrent._main._vcampo[(int) (19)]));
_m.Put((Object)("TipoRacao"),(Object)(mostCurrent._main._vcampo[(int) (20)]));
_m.Put((Object)("QuantidadeRacao"),(Object)(mostCurrent._main._vcampo[(int) (21)]));
// SequenciaSynotra comes from index 24, and FlagReenviar starts blank, so the row is not resent
// until it is flagged again.
_m.Put((Object)("SequenciaSynotra"),(Object)(mostCurrent._main._vcampo[(int) (24)]));
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_m.Put((Object)("FlagExcluido"),(Object)(""));
_m.Put((Object)("FlagReenviar"),(Object)(""));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Anamnese",_vlista);
 };
if (_tipo.equals("27")) { 
_lblmensimport.setText("Medicação");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Quantidade"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("Laboratorio"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Metodo"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("DataInicio"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("DataFim"),(Object)(mostCurrent._main._vcampo[(int) (7)]));
_m.Put((Object)("SequenciaSynotra"),(Object)(mostCurrent._main._vcampo[(int) (10)]));
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_m.Put((Object)("FlagExcluido"),(Object)(""));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Medicacao",_vlista);
 };
if (_tipo.equals("29")) { 
_lblmensimport.setText("Licença");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Parceiro"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Possui"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Encaminhamento"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("Deferido"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("NumeroLicenca"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("DataLicenca"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("DataVencimento"),(Object)(mostCurrent._main._vcampo[(int) (7)]));
_m.Put((Object)("Tac"),(Object)(mostCurrent._main._vcampo[(int) (8)]));
_m.Put((Object)("DataEncaminhamento"),(Object)(mostCurrent._main._vcampo[(int) (9)]));
_m.Put((Object)("Composta"),(Object)(mostCurrent._main._vcampo[(int) (10)]));
_m.Put((Object)("Carregador"),(Object)(mostCurrent._main._vcampo[(int) (11)]));
_m.Put((Object)("Cadastro"),(Object)(mostCurrent._main._vcampo[(int) (14)]));
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_m.Put((Object)("FlagExcluido"),(Object)(""));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Licenca",_vlista);
 };
if (_tipo.equals("30")) { 
_lblmensimport.setText("Agua");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Lote"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("DataInicio"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("DataFim"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("QuantidadeInicio"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("QuantidadeFim"),(Object)(mostCurrent._main._vcampo[(int) (7)]));
_m.Put((Object)("Utilizacao"),(Object)(mostCurrent._main._vcampo[(int) (8)]));
_m.Put((Object)("DataSistema"),(Object)(mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (3)])));
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_m.Put((Object)("FlagExcluido"),(Object)(""));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Agua",_vlista);
 };
if (_tipo.equals("32")) { 
_lblmensimport.setText("Vacinações");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (1)],(int) (0),(int) (6))));
// Field 1 packs the Codigo (offset 0, width 6) and the Lote (offset 6, width 8).
_m.Put((Object)("Lote"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (1)],(int) (6),(int) (8))));
_m.Put((Object)("Medicamento"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("Quantidade"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Metodo"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("Laboratorio"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("Partida"),(Object)(mostCurrent._main._vcampo[(int) (7)]));
_m.Put((Object)("DataInicio"),(Object)(mostCurrent._main._vcampo[(int) (8)]));
_m.Put((Object)("DataFim"),(Object)(mostCurrent._main._vcampo[(int) (9)]));
_m.Put((Object)("Tipo"),(Object)(mostCurrent._main._vcampo[(int) (10)]));
_m.Put((Object)("Doenca"),(Object)(mostCurrent._main._vcampo[(int) (13)]));
_m.Put((Object)("DataSistema"),(Object)(mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (14)])));
_m.Put((Object)("NF"),(Object)(mostCurrent._main._vcampo[(int) (15)]));
_m.Put((Object)("Operacao"),(Object)(mostCurrent._main._vcampo[(int) (16)]));
_m.Put((Object)("Sintomas"),(Object)(mostCurrent._main._vcampo[(int) (17)]));
_m.Put((Object)("Sinais"),(Object)(mostCurrent._main._vcampo[(int) (18)]));
_m.Put((Object)("Modo"),(Object)(mostCurrent._main._vcampo[(int) (19)]));
_m.Put((Object)("Observacao"),(Object)(mostCurrent._main._vcampo[(int) (20)]));
_m.Put((Object)("Chave"),(Object)(mostCurrent._main._vcampo[(int) (21)]));
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_m.Put((Object)("FlagExcluido"),(Object)(""));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Vacinacoes",_vlista);
 };
if (_tipo.equals("33")) { 
_lblmensimport.setText("Orientação Melhoria");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (1)],(int) (0),(int) (6))));
_m.Put((Object)("Grupo"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (1)],(int) (6),(int) (3))));
_m.Put((Object)("Pergunta"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (1)],(int) (9),(int) (3))));
_m.Put((Object)("Data"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("DataConclusao"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("DataVerificacao"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Responsabilidade"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("Orientacao"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_m.Put((Object)("DataSistema"),(Object)(mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._main._vcampo[(int) (2)])));
_m.Put((Object)("FlagEnviado"),(Object)("E"));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Orientacao_Melhoria",_vlista);
 };
if (_tipo.equals("50")) { 
_lblmensimport.setText("Correio");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
// Received mail is stored with Tipo E. Destinatario and Remetente take field 2 when it is not
// blank, and then field 4 overrides both when it is not blank. Data is the current date.
_m.Put((Object)("Tipo"),(Object)("E"));
if (mostCurrent._main._vcampo[(int) (2)].trim().length()>0) { 
_m.Put((Object)("Destinatario"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("Remetente"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
 };
if (mostCurrent._main._vcampo[(int) (4)].trim().length()>0) { 
_m.Put((Object)("Destinatario"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_m.Put((Object)("Remetente"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
 };
_m.Put((Object)("Assunto"),(Object)(mostCurrent._main._vcampo[(int) (5)]));
_m.Put((Object)("Data"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_m.Put((Object)("Mensagem"),(Object)(mostCurrent._main._vcampo[(int) (6)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Correio",_vlista);
 };
if (_tipo.equals("53")) { 
_lblmensimport.setText("Check List Classificação");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("TipoFornecedor"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Classificacao"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_m.Put((Object)("PontosInicio"),(Object)(mostCurrent._main._vcampo[(int) (3)]));
_m.Put((Object)("PontosFim"),(Object)(mostCurrent._main._vcampo[(int) (4)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"CheckList_Classificacao",_vlista);
 };
if (_tipo.equals("54")) { 
_lblmensimport.setText("Lotes - Agua");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("Codigo"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("Lote"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_vlista.Add((Object)(_m.getObject()));
_insertmaps(_sql1,"Lote_Agua",_vlista);
 };
if (_tipo.equals("97")) { 
_lblmensimport.setText("Configurações");
mostCurrent._utils._separacampos(mostCurrent.activityBA,BA.ObjectToString(_vlinha));
_m.Initialize();
_vlista.Initialize();
_m.Put((Object)("SerialVersao"),(Object)(mostCurrent._main._vcampo[(int) (1)]));
_m.Put((Object)("DiasTolerancia"),(Object)(mostCurrent._main._vcampo[(int) (2)]));
_vlista.Add((Object)(_m.getObject()));
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,_sql1,"Config",_vlista,"");
 };
}
};
// Committed once every line has been handled. Insert errors are caught inside _insertmaps, so a
// failing line does not roll back the import.
_sql1.TransactionSuccessful();
_sql1.EndTransaction();
 };
_sql1.Close();
_lblmensimport.RemoveView();
return "";
}
/**
 * For each map in the list it builds INSERT INTO [table] with its keys as bracketed columns in map
 * order and one ? per value, and runs it with the values bound. For example, {Codigo: 7,
 * Descricao: X} into Raca gives INSERT INTO [Raca] ([Codigo], [Descricao]) VALUES (?, ?) with 7
 * and X.
 */
public static String  _insertmaps(anywheresoftware.b4a.sql.SQL _contato,String _tabela,anywheresoftware.b4a.objects.collections.List _listain) throws Exception{
int _i = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbfields = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbvalues = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbvalues2 = null;
anywheresoftware.b4a.objects.collections.List _vlista = null;
anywheresoftware.b4a.objects.collections.Map _mapatual = null;
int _l = 0;
String _ks = "";
Object _vs = null;

_i = 0;
_sbfields = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbvalues = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbvalues2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_vlista = new anywheresoftware.b4a.objects.collections.List();
_mapatual = new anywheresoftware.b4a.objects.collections.Map();
_l = 0;
_ks = "";
_vs = new Object();
try { {
final int step4 = 1;
final int limit4 = (int) (_listain.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
// Builders and the value list are reset per map, so each statement carries only that map's
// columns.
_sbfields.Initialize();
_sbvalues.Initialize();
_sbvalues2.Initialize();
_vlista.Initialize();
_sbfields.Append("INSERT INTO ["+_tabela+"] (");
_mapatual.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listain.Get(_i)));
{
final int step8 = 1;
final int limit8 = (int) (_mapatual.getSize()-1);
for (_l = (int) (0) ; (step8 > 0 && _l <= limit8) || (step8 < 0 && _l >= limit8); _l = ((int)(0 + _l + step8)) ) {
_ks = BA.ObjectToString(_mapatual.GetKeyAt(_l));
_vs = _mapatual.GetValueAt(_l);
// _sbvalues collects the column names, _sbvalues2 the "?" placeholders
if (_l>0) { 
_sbvalues.Append(", ");
_sbvalues2.Append(", ");
 };
_sbvalues.Append("[").Append(_ks).Append("]");
_sbvalues2.Append("?");
_vlista.Add(_vs);
 }
};
_sbfields.Append(_sbvalues.ToString());
_sbfields.Append(") VALUES (");
_sbfields.Append(_sbvalues2.ToString());
_sbfields.Append(")");
// Values are bound as parameters in the same order as the column names, so they never need
// quoting.
_contato.ExecNonQuery2(_sbfields.ToString(),_vlista);
 }
};
 } 
       catch (Exception e32) {
			// Any exception skips the remaining maps of this call; it is stored as LastException
			// and logged, not rethrown, so the caller's transaction goes on.
			processBA.setLastException(e32);Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
// Lets pending UI messages, such as the table name in the import label, be processed between
// inserts.
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Runs after a confirmed upload, on its own connection inside one transaction. It first removes
 * rows flagged as deleted, then marks every remaining row as sent, and then clears the exported
 * extras that have no sent flag.
 */
public static String  _marcaenviados() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;

_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql1.Initialize(mostCurrent._main._vpathdb,mostCurrent._main._vnomedb,anywheresoftware.b4a.keywords.Common.False);
_sql1.BeginTransaction();
// Tables are found by searching the CREATE text in sqlite_master, so any table with these columns
// is covered without listing it here.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("select * from sqlite_master where type='table' and sql like '%FlagExcluido%'")));
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_c.setPosition(_i);
// Deletion runs before marking, so rows whose deletion was just sent are removed rather than kept
// as sent.
_sql1.ExecNonQuery("DELETE FROM "+_c.GetString("name").trim()+" WHERE FlagExcluido='E'");
 }
};
_c.Close();
// SIGEN_Mortalidade is not in the export; its rows are sent by the SIGEN screen, so they stay queued.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("select * from sqlite_master where type='table' and sql like '%FlagEnviado%' and name<>'SIGEN_Mortalidade'")));
{
final int step8 = 1;
final int limit8 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_c.setPosition(_i);
// Every row of each table is set to E, whether or not it was pending, which matches what the
// export filters on.
_sql1.ExecNonQuery("UPDATE "+_c.GetString("name").trim()+" SET FlagEnviado='E'");
 }
};
_c.Close();
// Improvement notes that already have a verification date are dropped once sent.
_sql1.ExecNonQuery("DELETE FROM Orientacao_Melhoria WHERE trim(DataVerificacao)<>''");
// Sent mail moves from S to V, so _exporta does not select it again.
_sql1.ExecNonQuery("UPDATE Correio SET Tipo='V' WHERE Tipo='S'");
// The typed check-list date becomes the partner's DataCheckList, and the typed date and note are
// cleared, so the Observação Check-List query finds nothing on the next export.
_sql1.ExecNonQuery("UPDATE Parceiros SET DataCheckList=DataCheckListDigitado, DataCheckListDigitado='',ObsCheckListDigitado='' WHERE DataCheckListDigitado<>''");
_sql1.TransactionSuccessful();
_sql1.EndTransaction();
_sql1.Close();
return "";
}
/**
 * Creates the shared FTP client and SQL object once per process; they are initialized later, in
 * _conecta_click and activity_create.
 */
public static String  _process_globals() throws Exception{
_ftp = new FTPWrapper();
_vsqlcnx = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Reads the tag of the tapped radio button, found through Sender: E selects send only and R
 * selects receive, which later also sends.
 */
public static String  _vradio_click() throws Exception{
CompoundButtonWrapper.RadioButtonWrapper _r = null;

_r = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_r.setObject((RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Each branch sets both flags, so only one mode is ever active when Conectar is pressed.
if ((_r.getTag()).equals((Object)("E"))) { 
_venviar = anywheresoftware.b4a.keywords.Common.True;
_vreceber = anywheresoftware.b4a.keywords.Common.False;};
if ((_r.getTag()).equals((Object)("R"))) { 
_venviar = anywheresoftware.b4a.keywords.Common.False;
_vreceber = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
}
