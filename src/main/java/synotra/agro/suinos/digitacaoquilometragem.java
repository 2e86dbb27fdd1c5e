/*
 * Runs a mileage log screen over the Quilometragem table, with two modes: a scrolling grid of
 * records that are not flagged as deleted, and an entry form for one record. Android lifecycle
 * callbacks create a process-wide BA once and a per-instance BA after the first layout pass. The
 * BA then raises the static handlers at the end of the class: activity_create builds the action
 * bar and the grid, and action bar clicks go through _acb_itemclicked. Those clicks switch between
 * the grid (_setabotao 1) and the form (_setabotao 2), and they save, delete or cancel. All
 * handlers share static state: mostCurrent, the cursor _vcursor, whose position is the selected
 * record, the operation code _voperacao, and grid fields held in main.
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
import java.util.ArrayList;

/**
 * Keeps at most one live screen. onCreate finishes any instance still held in previousOne, and the
 * static handlers below reach views only through mostCurrent.
 */
@SuppressWarnings("deprecation")
public class digitacaoquilometragem extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, cleared in onPause. Every static handler dereferences it, so
	 * they run only while an instance is current.
	 */
	public static digitacaoquilometragem mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout, so afterFirstLayout runs once per
	 * created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has been raised once in this process. It decides whether onCreate
	 * builds processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives instances: it is built only on the first onCreate and is reused by
	 * every later instance and every lifecycle callback.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout runs; onResume uses that null to tell a creation still waiting
	 * for layout from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read by onCreateOptionsMenu; when it stays null, no
     * options menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Hands out the class so other screens can pass it to StartActivity, as _acb_itemclicked does
	 * for the summary screen.
	 */
	public static Class<?> getObject() {
		return digitacaoquilometragem.class;
	}
    /**
     * Tri-state cache: null means activity_keypress has not been looked up yet; the first key
     * event fills it. onKeyUpSubExist works the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, loads the handler methods and
        // stores the display density used for dip scaling.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoquilometragem");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaoquilometragem).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Drops the published activity BA until afterFirstLayout has a new one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that WaitForLayout, which checks this flag first, runs again for the new
		// layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here, after 5 ms, only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes that measured size
	 * and hands over to afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the layout pass already ran or when the activity paused in between
			// (mostCurrent null).
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params so the layout keeps the
			// size it had at its first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; only the
        // current one goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoquilometragem");
        // Publishes the new BA through the shared process BA as a weak reference, so holding it
        // there does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, and CREATE passes the runtime
        // objects before the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaoquilometragem", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then _globals, which allocates every wrapper that
        // activity_create uses, such as _acb and _vcursor.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaoquilometragem) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen true, so the handler can tell the first
		// creation apart.
		isFirst = false;
		// activity_create can start another screen or finish this one, so the instance is checked
		// again before resume is raised.
		if (this != mostCurrent)
			return;
        // onResume skipped the resume event because activityBA was still null, so it is raised
        // here to complete the first creation.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoquilometragem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so menu items added
        // during create appear; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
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
        // A hook that returns true has built the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false here means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; it is applied only to items
				        // marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with the runtime culture and gets "_click" added in
            // the listener, so an item named "Save" raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home id is handled here; it raises activity_actionbarhomeclick and consumes the
    // selection.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       // Raised only when the handler exists, passing hasFocus as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the menu item's title as the sender and always reports the
	 * click as handled.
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
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The lookup is cached in onKeySubExist because this callback runs for every key press.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
	        // On API 18 and later, BACK is consumed at once and the handler runs later on the
	        // message queue instead of inside the key dispatch.
	        if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
	        		android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
	        	HandleKeyDelayed hk = new HandleKeyDelayed();
	        	hk.kc = keyCode;
	        	BA.handler.post(hk);
	        	return true;
	        }
	        else {
				// Other keys, and BACK on older systems, run the handler at once; the key is
				// consumed only when runDirectly returns true.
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
		 * Raises activity_keypress and returns true when the handler returned true or nothing.
		 * When it returned false, BACK finishes the activity and any other key falls through to
		 * default handling. With the _activity_keypress below, BACK is consumed while the action
		 * bar is initialized and finishes the screen otherwise.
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same cached lookup as onKeyDown, for activity_keyup; a true or null result consumes the
        // key.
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
        // An instance paused before its first layout has no wrapper, so no pause event is raised
        // for it.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing(): true when the activity is finishing, false when it is only
        // paused or recreated.
        BA.LogInfo("** Activity (digitacaoquilometragem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops any pending WaitForLayout or ResumeMessage from acting on
        // this instance.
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
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During first creation the resume event comes from afterFirstLayout instead, so it is
        // posted here only for a real resume.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	
    /**
     * Posted by onResume; it raises activity_resume only if the instance it captured is still the
     * current one when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Covers a pause, or a newer instance, arriving between the post and the run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (digitacaoquilometragem) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the process BA first; the hook then gets only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which reaches _globals below and allocates a fresh set of
		// view wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	public static void initializeProcessGlobals() {
             try {
                // Reflects on the class named main in the app package; any failure, such as that
                // class missing, is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Action bar whose click events, under the prefix "ACB", arrive in _acb_itemclicked.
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
 * Cursor over the records not flagged 'E' in FlagExcluido, newest first. Its position is the
 * selected record that edit, delete and save read.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
/**
 * Used as the running vertical offset while the form is laid out, and then to hold the cursor
 * position during the new-record prefill.
 */
public static int _vposicao = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _veditkminicio = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditkmfim = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditkmterra = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditkmasfalto = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditkmtotal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditorigem = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdestino = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdescorigem = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdescdestino = null;
/**
 * Two one-letter place type codes: index 0 for origin, index 1 for destination.
 */
public static String[] _vtipo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtorigem = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtdestino = null;
public anywheresoftware.b4a.objects.collections.List _vlistparceiros = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
/**
 * "N" while a new record is being entered, "A" while one is edited; _gravar_dados uses it to pick
 * insert or update.
 */
public static String _voperacao = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
/**
 * Place type choices; the first character of each entry becomes the type code stored in _vtipo.
 */
public static String[] _vopcoesitens = null;
/**
 * Index chosen in the first place type list; it is shared by both origin and destination pickers.
 */
public static int _vopcoesresult = 0;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public utils _utils = null;
public utilswebservice _utilswebservice = null;
public utilscomunicacao _utilscomunicacao = null;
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
public consultainformacoeslote _consultainformacoeslote = null;
public digitacaoracaopeso _digitacaoracaopeso = null;
/**
 * Maps the action id to an index in the order home, new, edit, delete, summary, save, cancel; an
 * id outside that list runs no case. Edit and delete require at least one grid row.
 */
public static String  _acb_itemclicked(int _action) throws Exception{
int _res = 0;
switch (BA.switchObjectToInt(_action,main._id_action_home,main._id_action_novo,main._id_action_altera,main._id_action_exclui,main._id_action_consulta,main._id_action_salva,main._id_action_cancela)) {
case 0:
// The home action finishes the screen; this is the way out, because the BACK key is consumed while
// the action bar exists.
mostCurrent._activity.Finish();
 break;
case 1:
_voperacao = "N";
_carregateladados();
 break;
case 2:
if (main._numberofrows>0) { 
// Records already flagged 'E' in FlagEnviado cannot be edited; only a message is shown.
if (mostCurrent._vcursor.GetString("FlagEnviado").equals("E")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Registro ja enviado, impossivel alterar","Atenção",mostCurrent.activityBA);
 }else {
_voperacao = "A";
_carregateladados();
 };
 };
 break;
case 3:
if (main._numberofrows>0) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Nothing changes unless the user confirms with the positive button.
if ((_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
if (mostCurrent._vcursor.GetString("FlagEnviado").equals("E")) { 
// A record already flagged as sent is only marked deleted, which hides it from the grid query; the
// grid is then cleared and rebuilt.
main._vsql.ExecNonQuery("UPDATE Quilometragem SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
mostCurrent._hscrollview.RemoveView();
_carregagrid();
 }else {
// Unsent records go to _excluir_dados, which checks the flag again and deletes the row outright.
_excluir_dados();
 };
 };
 };
 break;
case 4:
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(digitacaoquilometragemsomatorio.getObject()));
 break;
case 5:
_gravar_dados();
 break;
case 6:
// Cancel drops the form, restores the grid actions and rebuilds the grid, whose views the form had
// removed.
mostCurrent._dscrollview.RemoveView();
_setabotao((int) (1));
_carregagrid();
 break;
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The action bar goes first: the grid is placed 62 dip from the top, below the 60 dip bar that
// this call adds.
_carregaactionbar();
_carregagrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// While the action bar is not initialized, false lets runDirectly finish the screen on BACK; once
// it exists, BACK is consumed and does nothing.
if (mostCurrent._acb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return false;};
return anywheresoftware.b4a.keywords.Common.True;
 };
// Keys other than BACK return false, so they get the default handling.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btcalendario_click() throws Exception{
// The date field is disabled in the form, so this calendar button is the only way to change it;
// the current text is handed to the picker as its start value.
mostCurrent._veditdata.setText((Object)(utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),"")));
return "";
}
/**
 * Runs when a view with the "CalculaKM" event prefix gains focus, such as the asphalt and total
 * fields. Example: start 1000, end 1250, dirt 40 gives asphalt 210 and total 250.
 */
public static String  _calculakm_focuschanged(boolean _hasfocus) throws Exception{
int _kmasfalto = 0;
if (_hasfocus) { 
// KM asfalto = KM final - KM inicial - KM terra
_kmasfalto = (int) ((utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())-utils._val(mostCurrent.activityBA,mostCurrent._veditkminicio.getText())) - utils._val(mostCurrent.activityBA,mostCurrent._veditkmterra.getText()));
// With start 1000, end 1000 and dirt 40 the result is -40, so the message is shown and both
// derived fields keep their old text.
if (_kmasfalto<0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("KM não pode ser negativa","Atenção",mostCurrent.activityBA);
 }else {
mostCurrent._veditkmasfalto.setText((Object)(_kmasfalto));
mostCurrent._veditkmtotal.setText((Object)(utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())-utils._val(mostCurrent.activityBA,mostCurrent._veditkminicio.getText())));
 };
 };
return "";
}
public static String  _carregaactionbar() throws Exception{
// Loads the seven 48 px icons from the app assets; they must be ready before the actions are added
// below.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sum_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject()));
// The "ACB" prefix routes clicks on actions to _acb_itemclicked with the action id.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Quilometragem");
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(main._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.AddAction(main._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(main._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
// Starts in grid mode, with save and cancel hidden, which matches _setabotao(1).
mostCurrent._acb.SetActionVisibility(main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
// Full width at the top, 60 dip high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Rebuilds the grid from the database. It loads the partner list used by the origin and
 * destination pickers, queries the non-deleted records, computes column widths, lays out the
 * scroll views, then adds a header and one row per record. It selects the first row when there is
 * one.
 */
public static String  _carregagrid() throws Exception{
main._rowcol _rc = null;
int _kk = 0;
String[] _arraycolumnname = null;
int _j = 0;
int _iii = 0;
int _jj = 0;
String[] _arraystring = null;
_rc = new main._rowcol();
mostCurrent._vlistparceiros.Initialize();
mostCurrent._vlistparceiros = utils._carregafornecedor(mostCurrent.activityBA,(int) (2));
// The six display columns come first, followed by km.*, so the grid shows those six and then every
// column of the table again. DataSistema desc, then KMFim desc, puts the newest record in row 0.
mostCurrent._vcursor.setObject((android.database.Cursor)(main._vsql.ExecQuery("Select km.Data, km.KMInicio, km.KMFim, km.KMAsfalto, Km.Origem, km.Destino, km.* FROM Quilometragem km WHERE km.FlagExcluido<>'E' ORDER BY km.DataSistema desc, km.KMFim desc ")));
utils._gridinitializecolumn(mostCurrent.activityBA);
// Only the first six columns get a fixed 100 dip width; any later columns keep the widths set by
// _gridinitializecolumn.
main._columnwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
main._columnwidth[(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
// Column start positions are running sums. With a line width of 1 and 100 px columns, start 0 is
// 1, start 1 is 101, start 2 is 201, and each column's inner width is 99.
main._totalcolumnwidth[(int) (0)] = main._collinewidth;
{
final int step65 = 1;
final int limit65 = (int) (main._numberofcolumns-1);
_kk = (int) (0) ;
for (;_kk <= limit65 ;_kk = _kk + step65 ) {
main._columnwidth_1[_kk] = (int) (main._columnwidth[_kk]-main._collinewidth);
main._totalcolumnwidth[(int) (_kk+1)] = (int) (main._totalcolumnwidth[_kk]+main._columnwidth[_kk]);
 }
};
// The horizontal scroller's inner width is the sum over all columns, so every column of the cursor
// is reachable by scrolling.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,main._totalcolumnwidth[main._numberofcolumns],"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// The vertical scroller starts one row height down, leaving room for the header row. Its height is
// the screen minus that row and the 60 dip bar.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),main._rowheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-main._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._vscrollview.setWidth(main._totalcolumnwidth[main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
main._selectedrow = (int) (0);
_arraycolumnname = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_arraycolumnname,"");
{
final int step76 = 1;
final int limit76 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_j = (int) (0) ;
for (;_j <= limit76 ;_j = _j + step76 ) {
// Header cells take the cursor column names, so the repeated columns from km.* show their names
// twice.
_arraycolumnname[_j] = mostCurrent._vcursor.GetColumnName(_j);
 }
};
utils._gridsetheader(mostCurrent.activityBA,_arraycolumnname,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// Reset before rows are added; edit and delete refuse to act while it stays 0.
main._numberofrows = (int) (0);
{
final int step85 = 1;
final int limit85 = (int) (mostCurrent._vcursor.getRowCount()-1);
_iii = (int) (0) ;
for (;_iii <= limit85 ;_iii = _iii + step85 ) {
mostCurrent._vcursor.setPosition(_iii);
_arraystring = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_arraystring,"");
{
final int step89 = 1;
final int limit89 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_jj = (int) (0) ;
for (;_jj <= limit89 ;_jj = _jj + step89 ) {
// Every column is read as a string, so numbers and dates appear as the database returns them.
_arraystring[_jj] = mostCurrent._vcursor.GetString2(_jj);
 }
};
utils._gridaddrow(mostCurrent.activityBA,_arraystring,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
// Selecting row 0 and moving the cursor to 0 keeps the cursor and the grid selection in step from
// the start; an empty result leaves both unset.
if (mostCurrent._vcursor.getRowCount()>0) { 
_rc.Col = (int) (0);
_rc.Row = (int) (0);
utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
/**
 * Switches to form mode. It removes the grid views and lays out the form top to bottom in a panel
 * inside a vertical scroller. It then fills the fields from the selected record for an edit, or
 * from the newest record for a new entry.
 */
public static String  _carregateladados() throws Exception{
_setabotao((int) (2));
mostCurrent._vscrollview.RemoveView();
mostCurrent._hscrollview.RemoveView();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"vEditData");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize((float) (14));
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_TEXT);
// Disabled so the date is only set through the calendar button.
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalendario.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendario.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._veditkminicio.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditkminicio.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditkminicio.setTextSize((float) (14));
mostCurrent._veditkminicio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditkminicio.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditkminicio.setInputType(mostCurrent._veditkminicio.INPUT_TYPE_NUMBERS);
mostCurrent._veditkminicio.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditkmfim.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditkmfim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditkmfim.setTextSize((float) (14));
mostCurrent._veditkmfim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditkmfim.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditkmfim.setInputType(mostCurrent._veditkmfim.INPUT_TYPE_NUMBERS);
mostCurrent._veditkmfim.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
// The asphalt and total fields accept no typing and carry the "CalculaKM" prefix, so focusing them
// runs the recalculation.
mostCurrent._veditkmasfalto.Initialize(mostCurrent.activityBA,"CalculaKM");
mostCurrent._veditkmasfalto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditkmasfalto.setTextSize((float) (14));
mostCurrent._veditkmasfalto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditkmasfalto.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditkmasfalto.setInputType(mostCurrent._veditkmasfalto.INPUT_TYPE_NONE);
mostCurrent._veditkmterra.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditkmterra.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditkmterra.setTextSize((float) (14));
mostCurrent._veditkmterra.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditkmterra.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditkmterra.setInputType(mostCurrent._veditkmterra.INPUT_TYPE_NUMBERS);
mostCurrent._veditkmterra.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditkmtotal.Initialize(mostCurrent.activityBA,"CalculaKM");
mostCurrent._veditkmtotal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditkmtotal.setTextSize((float) (14));
mostCurrent._veditkmtotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditkmtotal.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditkmtotal.setInputType(mostCurrent._veditkmtotal.INPUT_TYPE_NONE);
mostCurrent._veditorigem.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditorigem.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditorigem.setTextSize((float) (14));
mostCurrent._veditorigem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditorigem.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditorigem.setInputType(mostCurrent._veditorigem.INPUT_TYPE_NONE);
mostCurrent._veditorigem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtorigem.Initialize(mostCurrent.activityBA,"vbtOrigem");
mostCurrent._vbtorigem.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_32.png").getObject()));
mostCurrent._vbtorigem.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._veditdescorigem.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdescorigem.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdescorigem.setTextSize((float) (14));
mostCurrent._veditdescorigem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdescorigem.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdescorigem.setInputType(mostCurrent._veditdescorigem.INPUT_TYPE_NONE);
mostCurrent._veditdescorigem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdestino.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdestino.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdestino.setTextSize((float) (14));
mostCurrent._veditdestino.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdestino.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdestino.setInputType(mostCurrent._veditdestino.INPUT_TYPE_NONE);
mostCurrent._veditdestino.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtdestino.Initialize(mostCurrent.activityBA,"vbtDestino");
mostCurrent._vbtdestino.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_32.png").getObject()));
mostCurrent._vbtdestino.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._veditdescdestino.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdescdestino.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdescdestino.setTextSize((float) (14));
mostCurrent._veditdescdestino.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdescdestino.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdescdestino.setInputType(mostCurrent._veditdescdestino.INPUT_TYPE_NONE);
mostCurrent._veditdescdestino.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vposicao = (int) (0);
// Each Initialize makes a new label view, so every caption is its own view while the field keeps
// pointing at the last one.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText((Object)("Data"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Rows step down by label height plus gap. In dip: date at 25, start KM at 90, end KM at 160, dirt
// at 225, asphalt and total at 290, origin at 355, destination at 425, ending at 470.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendario.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText((Object)("KM Inicio"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditkminicio.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText((Object)("KM Final"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditkmfim.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText((Object)("KM Terra"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditkmterra.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// Dirt km defaults to 0 for new and edited records alike; an edit does not load it.
mostCurrent._veditkmterra.setText((Object)(0));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Asphalt and total share one row, each 49% wide, placed 25 dip below the shared caption line at
// _vposicao.
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditkmasfalto.getObject()),(int) (1),(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditkmtotal.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"CalculaKM");
mostCurrent._vlabel.setText((Object)("KM Asfalto"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"CalculaKM");
mostCurrent._vlabel.setText((Object)("KM Total"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText((Object)("Origem"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditorigem.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdescorigem.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtorigem.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText((Object)("Destino"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdestino.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdescdestino.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtdestino.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The scroller's content is 200 dip taller than the form, so the last fields can scroll clear of
// the keyboard; the panel itself is exactly _vposicao high.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_vposicao);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
// Edit reads from the cursor's current position, the selected grid row. Total km is not loaded, so
// it stays empty until CalculaKM runs.
if (_voperacao.equals("A")) { 
mostCurrent._veditdata.setText((Object)(mostCurrent._vcursor.GetString("Data")));
mostCurrent._veditkminicio.setText((Object)(mostCurrent._vcursor.GetString("KMInicio").trim()));
mostCurrent._veditkmfim.setText((Object)(mostCurrent._vcursor.GetString("KMFim").trim()));
mostCurrent._veditkmasfalto.setText((Object)(mostCurrent._vcursor.GetString("KMAsfalto").trim()));
mostCurrent._veditorigem.setText((Object)(mostCurrent._vcursor.GetString("Origem").trim()));
mostCurrent._veditdestino.setText((Object)(mostCurrent._vcursor.GetString("Destino").trim()));
// The first character of the stored place is its type code: 'E' and 'R' get fixed captions, 'T'
// shows the stored free-text name, and any other code is looked up in Parceiros.
_vtipo[(int) (0)] = utils._mid(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Origem"),(int) (0),(int) (1)).trim();
_vtipo[(int) (1)] = utils._mid(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Destino"),(int) (0),(int) (1)).trim();
if (_vtipo[(int) (0)].equals("E")) { 
mostCurrent._veditdescorigem.setText((Object)("Empresa"));
 }else if(_vtipo[(int) (0)].equals("R")) { 
mostCurrent._veditdescorigem.setText((Object)("Residencia"));
 }else if(_vtipo[(int) (0)].equals("T")) { 
mostCurrent._veditdescorigem.setText((Object)(mostCurrent._vcursor.GetString("OrigemTerc").trim()));
 }else if(!_vtipo[(int) (0)].equals("E") && !_vtipo[(int) (0)].equals("R") && !_vtipo[(int) (0)].equals("T")) { 
mostCurrent._veditdescorigem.setText((Object)(main._vsql.ExecQuerySingleResult2("SELECT coalesce(Nome,'') FROM Parceiros WHERE Codigo=?",new String[]{mostCurrent._veditorigem.getText()})));
 };
if (_vtipo[(int) (1)].equals("E")) { 
mostCurrent._veditdescdestino.setText((Object)("Empresa"));
 }else if(_vtipo[(int) (1)].equals("R")) { 
mostCurrent._veditdescdestino.setText((Object)("Residencia"));
 }else if(_vtipo[(int) (1)].equals("T")) { 
mostCurrent._veditdescdestino.setText((Object)(mostCurrent._vcursor.GetString("DestinoTerc").trim()));
 }else if(!_vtipo[(int) (1)].equals("E") && !_vtipo[(int) (1)].equals("R") && !_vtipo[(int) (1)].equals("T")) { 
mostCurrent._veditdescdestino.setText((Object)(main._vsql.ExecQuerySingleResult2("SELECT coalesce(Nome,'') FROM Parceiros WHERE Codigo=?",new String[]{mostCurrent._veditdestino.getText()})));
 };
 };
// New record: starts from the last record's final KM and destination
if (_voperacao.equals("N") && mostCurrent._vcursor.getRowCount()>0) { 
// Layout is finished, so _vposicao is free to hold the cursor position, which is restored at the
// end so the selection still matches the grid.
_vposicao = mostCurrent._vcursor.getPosition();
// Row 0 is the newest record because of the grid query's descending order.
mostCurrent._vcursor.setPosition((int) (0));
mostCurrent._veditkminicio.setText((Object)(mostCurrent._vcursor.GetString("KMFim").trim()));
mostCurrent._veditorigem.setText((Object)(mostCurrent._vcursor.GetString("Destino").trim()));
mostCurrent._veditdata.setText((Object)(mostCurrent._vcursor.GetString("Data").trim()));
_vtipo[(int) (0)] = utils._mid(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Destino"),(int) (0),(int) (1)).trim();
if (_vtipo[(int) (0)].equals("E")) { 
mostCurrent._veditdescorigem.setText((Object)("Empresa"));
 }else if(_vtipo[(int) (0)].equals("R")) { 
mostCurrent._veditdescorigem.setText((Object)("Residencia"));
 }else if(_vtipo[(int) (0)].equals("T")) { 
mostCurrent._veditdescorigem.setText((Object)(mostCurrent._vcursor.GetString("DestinoTerc").trim()));
 }else if(!_vtipo[(int) (0)].equals("E") && !_vtipo[(int) (0)].equals("R") && !_vtipo[(int) (0)].equals("T")) { 
mostCurrent._veditdescorigem.setText((Object)(main._vsql.ExecQuerySingleResult2("SELECT coalesce(Nome,'') FROM Parceiros WHERE Codigo=?",new String[]{mostCurrent._veditorigem.getText()})));
 };
mostCurrent._vcursor.setPosition(_vposicao);
 };
return "";
}
/**
 * The tapped cell is the sender, and its tag holds its row and column. The cursor is then moved to
 * main._selectedrow, which keeps it on the row that edit, delete and save read.
 */
public static String  _cell_click() throws Exception{
main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_rc = new main._rowcol();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (main._rowcol)(_l.getTag());
utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(main._selectedrow);
return "";
}
/**
 * Selects the row as a tap does, then runs the edit action, so a long press opens the selected
 * record in the form.
 */
public static String  _cell_longclick() throws Exception{
main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_rc = new main._rowcol();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (main._rowcol)(_l.getTag());
utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(main._selectedrow);
_acb_itemclicked(main._id_action_altera);
return "";
}
/**
 * Acts only when a row is selected. Sent records are marked deleted and unsent ones are deleted by
 * their Sequencia. The grid is then cleared and rebuilt so it reflects the change.
 */
public static String  _excluir_dados() throws Exception{
if (main._selectedrow!=-1) { 
if (mostCurrent._vcursor.GetString("FlagEnviado").equals("E")) { 
main._vsql.ExecNonQuery("UPDATE Quilometragem SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
main._vsql.ExecNonQuery("DELETE FROM Quilometragem WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
mostCurrent._hscrollview.RemoveView();
_carregagrid();
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation through initializeGlobals, before activity_create, so each instance gets
// fresh wrappers instead of views tied to an earlier activity.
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
mostCurrent._veditkminicio = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditkmfim = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditkmterra = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditkmasfalto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditkmtotal = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditorigem = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdestino = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdescorigem = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdescdestino = new anywheresoftware.b4a.objects.EditTextWrapper();
// Two empty codes, so equals checks on _vtipo never meet null before a picker or an edit sets
// them.
_vtipo = new String[(int) (2)];
java.util.Arrays.fill(_vtipo,"");
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbtorigem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vbtdestino = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlistparceiros = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_voperacao = "";
mostCurrent._vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vopcoesitens = new String[(int) (0)];
java.util.Arrays.fill(_vopcoesitens,"");
// The position of each entry matters: the pickers switch on the chosen index, and index 0 opens
// the partner list instead of storing its letter.
_vopcoesitens = new String[]{"F-Fazenda","E-Empresa","R-Residencia","T-Terceiro"};
_vopcoesresult = 0;
return "";
}
/**
 * Checks the form in a fixed order; the first failing check shows its message and nothing is
 * written. When all pass, one map keyed by column name is inserted or updated, then the screen
 * returns to the grid.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _listmp = null;
anywheresoftware.b4a.objects.collections.Map _mapmp = null;
_listmp = new anywheresoftware.b4a.objects.collections.List();
_mapmp = new anywheresoftware.b4a.objects.collections.Map();
_listmp.Initialize();
_mapmp.Initialize();
if (mostCurrent._veditdata.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Data Invalida","Atenção",mostCurrent.activityBA);
 }else if(mostCurrent._veditkminicio.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("KM Inicial invalida","Atenção",mostCurrent.activityBA);
 }else if(mostCurrent._veditkmfim.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("KM Final invalida","Atenção",mostCurrent.activityBA);
 }else if((utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())-utils._val(mostCurrent.activityBA,mostCurrent._veditkminicio.getText()))>1000) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Km maior que 1000 Km, verifique !","Atenção",mostCurrent.activityBA);
 }else if(utils._val(mostCurrent.activityBA,mostCurrent._veditkminicio.getText())>utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox("KM Inicial maior que a final","Atenção",mostCurrent.activityBA);
 }else if(utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())>0 && (utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())-utils._val(mostCurrent.activityBA,mostCurrent._veditkminicio.getText()))<utils._val(mostCurrent.activityBA,mostCurrent._veditkmasfalto.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Km aslfato maior que o total!","Atenção",mostCurrent.activityBA);
 }else if(mostCurrent._veditkmasfalto.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("KM asfalto invalida","Atenção",mostCurrent.activityBA);
 }else if(mostCurrent._veditorigem.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a origem","Atenção",mostCurrent.activityBA);
 }else if(mostCurrent._veditdestino.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione o Destino","Atenção",mostCurrent.activityBA);
 }else {
_mapmp.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_mapmp.Put((Object)("KMInicio"),(Object)(mostCurrent._veditkminicio.getText()));
_mapmp.Put((Object)("KMFim"),(Object)(mostCurrent._veditkmfim.getText()));
_mapmp.Put((Object)("KMAsfalto"),(Object)(mostCurrent._veditkmasfalto.getText()));
_mapmp.Put((Object)("Origem"),(Object)(mostCurrent._veditorigem.getText()));
_mapmp.Put((Object)("Destino"),(Object)(mostCurrent._veditdestino.getText()));
_mapmp.Put((Object)("OrigemTerc"),(Object)(mostCurrent._veditdescorigem.getText()));
_mapmp.Put((Object)("DestinoTerc"),(Object)(mostCurrent._veditdescdestino.getText()));
// DataSistema is derived from the entered date and is what the grid sorts by, newest first.
_mapmp.Put((Object)("DataSistema"),(Object)(utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._veditdata.getText())));
// Both flags are written empty on insert and on update, so an edited record counts as not sent
// again.
_mapmp.Put((Object)("FlagEnviado"),(Object)(""));
_mapmp.Put((Object)("FlagExcluido"),(Object)(""));
_listmp.Add(_mapmp.getObject());
if (_voperacao.equals("N")) { 
dbutils._insertmaps(mostCurrent.activityBA,main._vsql,"Quilometragem",_listmp);
 }else {
// The update targets the cursor's current row, so the cursor must still be on the record that was
// loaded into the form.
dbutils._updatemaps(mostCurrent.activityBA,main._vsql,"Quilometragem",_listmp,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
_setabotao((int) (1));
// The form scroller is only hidden here, while cancel removes it; the grid is then rebuilt on top.
mostCurrent._dscrollview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._hscrollview.RemoveView();
_carregagrid();
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Mode 1 shows the navigation actions and hides save and cancel for the grid; mode 2 does the
 * reverse for the form. Other values change nothing.
 */
public static String  _setabotao(int _mode) throws Exception{
if (_mode==1) { 
mostCurrent._acb.SetActionVisibility(main._id_action_home,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(main._id_action_novo,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(main._id_action_altera,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(main._id_action_exclui,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(main._id_action_consulta,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Quilometragem");
 }else if(_mode==2) { 
mostCurrent._acb.SetActionVisibility(main._id_action_home,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(main._id_action_novo,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(main._id_action_altera,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(main._id_action_exclui,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(main._id_action_salva,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(main._id_action_cancela,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.setTitle("");
mostCurrent._activity.setTitle("Quilometragem");
 };
return "";
}
/**
 * Asks for a destination type, then fills the code and description fields and sets _vtipo[1].
 * Closing the first list without a choice matches no case, so nothing changes.
 */
public static String  _vbtdestino_click() throws Exception{
int _res = 0;
int _drc = 0;
String _dep = "";
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputdlg = null;
_inputdlg = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_vopcoesresult = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_vopcoesitens),"Selecione Destino",(int)(Double.parseDouble("-1")),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_vopcoesresult,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0:
_res = anywheresoftware.b4a.keywords.Common.InputList(mostCurrent._vlistparceiros,"Selecione Destino",(int)(Double.parseDouble("-1")),mostCurrent.activityBA);
// Negative or cancel leaves the fields as they were; any other result is used as the index into
// the partner list.
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE && _res!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_dep = BA.ObjectToString(mostCurrent._vlistparceiros.Get(_res));
_dep = _dep.trim();
// partner entries: 6-char code, separator, name
mostCurrent._veditdestino.setText((Object)(utils._mid(mostCurrent.activityBA,_dep,(int) (0),(int) (6))));
// For a trimmed entry of 20 characters, this takes the 13 characters from index 7 to the end as
// the name.
mostCurrent._veditdescdestino.setText((Object)(utils._mid(mostCurrent.activityBA,_dep,(int) (7),_dep.length()-7)));
_vtipo[(int) (1)] = utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1));
 };
 break;
case 1:
mostCurrent._veditdestino.setText((Object)(utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1))));
// For the company and home types, the code field holds only the letter, and the description is a
// fixed caption.
mostCurrent._veditdescdestino.setText((Object)("Empresa"));
_vtipo[(int) (1)] = utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1));
 break;
case 2:
mostCurrent._veditdestino.setText((Object)(utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1))));
mostCurrent._veditdescdestino.setText((Object)("Residencia"));
_vtipo[(int) (1)] = utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1));
 break;
case 3:
_inputdlg.setInputType(_inputdlg.INPUT_TYPE_TEXT);
_drc = _inputdlg.Show("Digite o Nome","Atenção","OK","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_drc==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._veditdestino.setText((Object)(utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1))));
// Names longer than 30 characters are cut to their first 30, with a long toast to say so.
if (_inputdlg.getInput().length()>30) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Tamanho ultrapassa o limite de 30 caracteres.",anywheresoftware.b4a.keywords.Common.True);
_inputdlg.setInput(utils._mid(mostCurrent.activityBA,_inputdlg.getInput(),(int) (0),(int) (30)));
 };
mostCurrent._veditdescdestino.setText((Object)(_inputdlg.getInput()));
 };
// The type becomes 'T' even if the name dialog was cancelled; the fields then keep their earlier
// text.
_vtipo[(int) (1)] = utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1));
 break;
}
;
return "";
}
/**
 * Mirrors the destination picker for the origin: it fills the origin code and description and sets
 * _vtipo[0]. A new record's origin is already prefilled from the last destination, so this picker
 * overrides that prefill.
 */
public static String  _vbtorigem_click() throws Exception{
int _res = 0;
int _drc = 0;
String _dep = "";
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputdlg = null;
_inputdlg = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_vopcoesresult = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_vopcoesitens),"Selecione Origem",(int)(Double.parseDouble("-1")),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_vopcoesresult,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0:
_res = anywheresoftware.b4a.keywords.Common.InputList(mostCurrent._vlistparceiros,"Selecione Origem",(int)(Double.parseDouble("-1")),mostCurrent.activityBA);
// Negative or cancel keeps the prefilled or earlier origin; any other result picks that partner
// entry.
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE && _res!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_dep = BA.ObjectToString(mostCurrent._vlistparceiros.Get(_res));
_dep = _dep.trim();
// partner entries: 6-char code, separator, name
mostCurrent._veditorigem.setText((Object)(utils._mid(mostCurrent.activityBA,_dep,(int) (0),(int) (6))));
// The name starts after the separator at index 6, the same split as for destinations.
mostCurrent._veditdescorigem.setText((Object)(utils._mid(mostCurrent.activityBA,_dep,(int) (7),_dep.length()-7)));
_vtipo[(int) (0)] = utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1));
 };
 break;
case 1:
mostCurrent._veditorigem.setText((Object)(utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1))));
mostCurrent._veditdescorigem.setText((Object)("Empresa"));
_vtipo[(int) (0)] = utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1));
 break;
case 2:
mostCurrent._veditorigem.setText((Object)(utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1))));
mostCurrent._veditdescorigem.setText((Object)("Residencia"));
_vtipo[(int) (0)] = utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1));
 break;
case 3:
_inputdlg.setInputType(_inputdlg.INPUT_TYPE_TEXT);
_drc = _inputdlg.Show("Digite o Nome","Atenção","OK","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_drc==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._veditorigem.setText((Object)(utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1))));
// The same 30-character limit as the destination name: longer input is truncated and a toast is
// shown.
if (_inputdlg.getInput().length()>30) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Tamanho ultrapassa o limite de 30 caracteres.",anywheresoftware.b4a.keywords.Common.True);
_inputdlg.setInput(utils._mid(mostCurrent.activityBA,_inputdlg.getInput(),(int) (0),(int) (30)));
 };
mostCurrent._veditdescorigem.setText((Object)(_inputdlg.getInput()));
 };
// _vtipo[0] becomes 'T' here even when the name dialog was dismissed without a name.
_vtipo[(int) (0)] = utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],(int) (0),(int) (1));
 break;
}
;
return "";
}
}
