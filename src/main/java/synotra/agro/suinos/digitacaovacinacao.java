/*
 * Shows an Android screen that lists rows of the Vacinacoes table, joined to Medicamentos and
 * filtered by main._vintegradocodigo, in a scrollable grid, and lets the user add, edit or delete
 * them through a form. onCreate waits for the first layout through WaitForLayout, then
 * afterFirstLayout raises the globals event (_globals allocates every view wrapper) and then
 * activity_create (_carregaactionbar and _carregagrid). The static handlers share state through
 * mostCurrent. _voperacao holds "N" or "A" for the current form mode. _vcursor is kept on the
 * selected grid row, so edit, delete and save read that row's columns from it. _setabotao flips
 * the action bar each time the form is opened or closed.
 */
package synotra.agro.suinos;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that runs on the B4A runtime; the B4A event subs below are raised by name through
 * processBA, and only the instance held in mostCurrent is treated as live.
 */
public class digitacaovacinacao extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static handler below reaches its
	 * views through it, so they depend on it being non-null.
	 */
	public static digitacaovacinacao mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; it stops the setup in
	 * afterFirstLayout from running twice for one instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it decides whether processBA is built
	 * in onCreate and is passed to activity_create as its firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances; it is built only on the first onCreate and is reused by every later
	 * instance.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object, null until afterFirstLayout runs; onResume uses that null to
     * tell that creation is still pending.
     */
    BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; a later onCreate finishes
     * it so that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached on the first key event so that the sub lookup is not repeated for every key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Running vertical offset in pixels while _carregateladados stacks the form rows one below the
	 * other.
	 */
	public static int _vposicao = 0;
	/**
	 * "N" for a new record or "A" for editing; it is set before the form is built and decides
	 * whether _gravar_dados inserts or updates.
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
 * Result of the grid query; its position follows the selected row, and edit, delete and save read
 * columns such as Sequencia and FlagEnviado from the current row.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistmedicamento = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistnf = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistoperacao = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendariod = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
/**
 * Maps a medication spinner index to that medication's Codigo; the indices line up only because
 * both queries that fill the spinner and this map order by Descricao.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapmedicamento = null;
/**
 * Maps the same spinner index to the medication's Tipo; it is filled alongside _vmapmedicamento.
 */
public anywheresoftware.b4a.objects.collections.Map _vmaptipo = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation builds processBA and loads the subs; any later creation only finishes
		// a previous instance that still lingers, as long as it differs from this one.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaovacinacao");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaovacinacao).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Clears the shared activity reference until this instance has created its own activityBA
        // in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs its setup again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is scheduled here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then freezes the measured
	 * size into the layout params and runs afterFirstLayout once. For example, a first run that
	 * sees width 0 reposts itself, and a later run that sees the measured size sets
	 * afterFirstLayout to true.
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
	 * Runs once per instance after layout. It builds activityBA, then raises globals before
	 * activity_create, because _globals allocates the wrappers that _carregaactionbar and
	 * _carregagrid call Initialize on. It raises resume last.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaovacinacao");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance creates its views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaovacinacao", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Both initializers must run before activity_create; otherwise the view wrapper fields
        // would still be null.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (digitacaovacinacao) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on, later instances skip building processBA and receive firsttime as false.
		isFirst = false;
		// activity_create may have led to a pause, which clears mostCurrent, so resume is raised
		// only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaovacinacao) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and above, so that menu items
        // added during create show up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Only collects the items; they become real menu entries when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so that "<name>_click" matches the
			// lowercase sub names that raiseEvent looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick; every other item goes to the default
        // handling.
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
       // The event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the menu item's title as the sender.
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
		return digitacaovacinacao.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		/**
		 * A null or true result consumes the key. A false result for Back finishes the activity
		 * itself. Any other false result leaves the key unconsumed. For Back, _activity_keypress
		 * returns _acb.IsInitialized(), so once the action bar is built this path consumes Back
		 * without calling finish.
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
		// Replaces the stored intent so that later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout created _activity raises no pause event.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaovacinacao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is passed as isFinishing, so a pause caused by rotation or by moving to the
        // background reports false.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is paused but not finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so that a destroyed instance is never finished again by onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // While creation is still pending, afterFirstLayout raises resume itself, so the message
        // is posted only after creation has finished.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, and only if the same instance is still current
     * when it runs; a pause in between turns it into a no-op.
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
            BA.LogInfo("** Activity (digitacaovacinacao) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Forwards the result to the runtime, which delivers it to whatever started the activity
		// for a result.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Calls main.initializeProcessGlobals by reflection; any failure, such as main not being found, is
 * rethrown as a RuntimeException and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * switchObjectToInt maps the clicked id to its index in the order home, novo, altera, exclui,
 * consulta, salva, cancela, so case 0 is home and case 6 is cancela. An id outside the list
 * matches no case and does nothing.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
int _resposta = 0;
switch (BA.switchObjectToInt(_itemid /*int*/ ,mostCurrent._main._id_action_home /*int*/ ,mostCurrent._main._id_action_novo /*int*/ ,mostCurrent._main._id_action_altera /*int*/ ,mostCurrent._main._id_action_exclui /*int*/ ,mostCurrent._main._id_action_consulta /*int*/ ,mostCurrent._main._id_action_salva /*int*/ ,mostCurrent._main._id_action_cancela /*int*/ )) {
case 0:
mostCurrent._activity.Finish();
 break;
case 1:
// Switches to new-record mode and opens the form; the form builder also flips the action bar into
// edit mode.
mostCurrent._voperacao = "N";
_carregateladados();
 break;
case 2:
// Editing needs at least one grid row, and it reads FlagEnviado from the row where _vcursor
// currently sits. A row marked "E" shows a message and the bar is not flipped.
if (mostCurrent._main._numberofrows /*int*/ >0) { 
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Registro ja enviado, impossivel alterar","Atenção",mostCurrent.activityBA);
 }else {
mostCurrent._voperacao = "A";
_carregateladados();
 };
 };
 break;
case 3:
if (mostCurrent._main._numberofrows /*int*/ >0) { 
_resposta = 0;
// Msgbox2 waits for the answer, and only the OK button, a positive response, goes on to delete.
_resposta = anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resposta==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_excluir_dados();
 };
 };
 break;
case 4:
 // The consulta action is always hidden by _setabotao, so this case has no work to do.
 break;
case 5:
// The grid is restored only when validation passes; otherwise the form stays open with its
// message.
_gravar_dados();
 break;
case 6:
// Cancel flips the bar back, drops the form and reloads the grid from the database, so any unsaved
// input is lost.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 break;
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Runs on every creation, whatever firsttime is, and builds the action bar before the grid; the
// grid is placed at 62 dip, just below the 60-dip bar.
_carregaactionbar();
_carregagrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returns true for Back once the action bar exists, which HandleKeyDelayed treats as consumed. It
// returns false for any other key, which falls through to the default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (true) return mostCurrent._acb.IsInitialized();
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Nothing is saved on pause; a recreated instance goes through create again and shows the grid.
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btcalendariod_click() throws Exception{
// Passes the current date text to utils._calendario and writes whatever string it returns back
// into the date field.
mostCurrent._veditdata.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),""));
return "";
}
public static String  _btcalendariof_click() throws Exception{
return "";
}
public static String  _btcalendarioi_click() throws Exception{
return "";
}
/**
 * Loads seven 48-pixel icons from assets and registers them under the action ids from main, with
 * event prefix "ACB" so that clicks reach _acb_itemclicked. Consulta, salva and cancela start
 * hidden, so the bar starts with home, novo, altera and exclui showing.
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
mostCurrent._activity.setTitle("Vac./Medic./Outros");
// Each action button is 58 dip wide.
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home /*int*/ ,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo /*int*/ ,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera /*int*/ ,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui /*int*/ ,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_consulta /*int*/ ,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva /*int*/ ,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela /*int*/ ,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
// These three hidden actions set the starting browse layout that _setabotao later inverts.
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta /*int*/ ,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva /*int*/ ,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela /*int*/ ,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
// Full width along the top and 60 dip tall; the grid and the form are placed below this height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Reloads the grid from scratch. It runs the query, sets the column widths, builds the nested
 * scroll views, adds the header and one row per record, then selects the first row.
 */
public static String  _carregagrid() throws Exception{
synotra.agro.suinos.main._rowcol _rowcol = null;
String[] _header = null;
String[] _item = null;
int _i = 0;
int _j = 0;
_rowcol = new synotra.agro.suinos.main._rowcol();
// the lot code is passed as a query parameter
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();
 };
// Data, Quant and Descricao come first for display, and vac.* adds every table column so that
// Sequencia, FlagEnviado, Medicamento, NF and Operacao can be read by name. The LEFT JOIN keeps
// records whose medication has no match. Records flagged 'E' are excluded, and the newest
// DataSistema comes first.
mostCurrent._vcursor.setObject(mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("Select vac.Data, vac.Quantidade as 'Quant', med.Descricao, vac.* FROM Vacinacoes vac LEFT JOIN Medicamentos med ON vac.Medicamento=med.Codigo WHERE vac.FlagExcluido<>'E' and vac.Codigo=? ORDER BY vac.DataSistema DESC",new String[]{String.valueOf(mostCurrent._main._vintegradocodigo)}));
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
// Overrides the first three column widths (100, 80 and 300 dip) after the reset; column 2, the
// description, is left-aligned.
mostCurrent._main._columnwidth /*int[]*/ [(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth /*int[]*/ [(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
mostCurrent._main._columnwidth /*int[]*/ [(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300));
mostCurrent._main._columnalign /*String[]*/ [(int) (2)] = "L";
// Counts every cursor column, including those from vac.*, so every table column becomes a grid
// column.
mostCurrent._main._numberofcolumns /*int*/  = mostCurrent._vcursor.getColumnCount();
mostCurrent._main._totalcolumnwidth /*int[]*/ [(int) (0)] = mostCurrent._main._collinewidth /*int*/ ;
{
final int step22 = 1;
final int limit22 = (int) (mostCurrent._main._numberofcolumns /*int*/ -1);
_i = (int) (0) ;
// Builds prefix sums of the column widths: totalcolumnwidth[i+1] = totalcolumnwidth[i] +
// columnwidth[i]. For example, with collinewidth 1 and widths 100, 80 and 300, the sums are 1,
// 101, 181 and 481. The arrays need at least numberofcolumns + 1 slots.
for (;_i <= limit22 ;_i = _i + step22 ) {
mostCurrent._main._columnwidth_1 /*int[]*/ [_i] = (int) (mostCurrent._main._columnwidth /*int[]*/ [_i]-mostCurrent._main._collinewidth /*int*/ );
mostCurrent._main._totalcolumnwidth /*int[]*/ [_i+1] = (int) (mostCurrent._main._totalcolumnwidth /*int[]*/ [_i]+mostCurrent._main._columnwidth /*int[]*/ [_i]);
 }
};
// The horizontal content width is the sum after the last column, so every column can be scrolled
// into view.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth /*int[]*/ [mostCurrent._main._numberofcolumns /*int*/ ],"HScrollView");
// Placed at 62 dip, just below the 60-dip action bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// The vertical scroller starts one row height down, leaving room for the header, and its height is
// the screen minus the header row and 60 dip.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight /*int*/ ,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight /*int*/ -anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth /*int[]*/ [mostCurrent._main._numberofcolumns /*int*/ ]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Selection restarts at row 0 on every reload.
mostCurrent._main._selectedrow /*int*/  = (int) (0);
_header = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_header,"");
{
final int step38 = 1;
final int limit38 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit38 ;_i = _i + step38 ) {
// Header captions are the cursor's column names, so the alias names Quant and Descricao appear as
// written in the query.
_header[_i] = mostCurrent._vcursor.GetColumnName(_i);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_header,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// Reset before rows are added; while it stays 0, the edit and delete actions do nothing.
mostCurrent._main._numberofrows /*int*/  = (int) (0);
{
final int step45 = 1;
final int limit45 = (int) (mostCurrent._vcursor.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit45 ;_j = _j + step45 ) {
// Copies each record's columns as strings by index into a fresh array for one grid row.
mostCurrent._vcursor.setPosition(_j);
_item = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_item,"");
{
final int step53 = 1;
final int limit53 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit53 ;_i = _i + step53 ) {
_item[_i] = mostCurrent._vcursor.GetString2(_i);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_item,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
// The loop left the cursor on the last row, so it is moved back to row 0 to match the selected
// first row. With no rows, nothing is selected and the cursor is not positioned.
if (mostCurrent._vcursor.getRowCount()>0) { 
_rowcol.Col /*int*/  = (int) (0);
_rowcol.Row /*int*/  = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rowcol,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
/**
 * Replaces the grid with the entry form. It flips the bar to edit mode, removes both grid scroll
 * views, builds the widgets, and stacks each field below the last using _vposicao. It then fills
 * the fields from _voperacao: today's date for "N", or the current _vcursor row for "A".
 */
public static String  _carregateladados() throws Exception{
int _med = 0;
int _nf = 0;
int _op = 0;
_setabotao();
mostCurrent._vscrollview.RemoveView();
mostCurrent._hscrollview.RemoveView();
// A new panel is made on each call because the previous form was removed together with its panel.
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize((float) (14));
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The date field is disabled and takes no typed input, so only the calendar button fills it.
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
mostCurrent._veditquant.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquant.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditquant.setTextSize((float) (14));
mostCurrent._veditquant.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditquant.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// signed decimal numbers
mostCurrent._veditquant.setInputType((int) (12290));
mostCurrent._vlistmedicamento.Initialize(mostCurrent.activityBA,"vListMedicamento");
// The spinner gets medication descriptions in Descricao order; its event prefix routes item clicks
// to _vlistmedicamento_itemclick.
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ ,"SELECT Descricao FROM Medicamentos ORDER BY Descricao",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0),mostCurrent._vlistmedicamento);
mostCurrent._vmapmedicamento.Initialize();
mostCurrent._vmaptipo.Initialize();
// spinner position -> medication code and type
mostCurrent._main._vcursor.setObject(mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery(("SELECT Codigo, Tipo, Descricao FROM Medicamentos ORDER BY Descricao")));
if (mostCurrent._main._vcursor.getRowCount()>0) { 
{
final int step33 = 1;
final int limit33 = (int) (mostCurrent._main._vcursor.getRowCount()-1);
_med = (int) (0) ;
for (;_med <= limit33 ;_med = _med + step33 ) {
mostCurrent._main._vcursor.setPosition(_med);
// Key _med is the spinner index of the same row; for example, the first description alphabetically
// is index 0 and maps to its own Codigo.
mostCurrent._vmapmedicamento.Put((Object)(_med),(Object)(mostCurrent._main._vcursor.GetString("Codigo")));
mostCurrent._vmaptipo.Put((Object)(_med),(Object)(mostCurrent._main._vcursor.GetString("Tipo")));
 }
};
 };
mostCurrent._vlistnf.Initialize(mostCurrent.activityBA,"");
// The NF and operation choices each carry a one-letter code at the front, and that prefix is what
// gets stored and matched.
mostCurrent._vlistnf.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("S-Sim"),(Object)("N-Não")}));
mostCurrent._vlistoperacao.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlistoperacao.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("T-Transferencia"),(Object)("V-Venda")}));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vposicao = (int) (0);
mostCurrent._vbtcalendariod.Initialize(mostCurrent.activityBA,"btCalendarioD");
mostCurrent._vbtcalendariod.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendariod.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Reinitializing before each caption gives every AddView its own new label view instead of reusing
// the previous one.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data");
// Each field is a 20-dip caption, a 25-dip step, a 40-dip control and a 45-dip step, so 70 dip per
// field. At density 1, Data starts at 0, Medicamento at 70, Quantidade at 140, NF at 210 and
// Operação at 280, ending at 350.
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The calendar button sits at 85% of the width, to the right of the 80%-wide date field.
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendariod.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Medicamento");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistmedicamento.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Quantidade");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditquant.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("NF");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistnf.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Operação");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistoperacao.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The content height is the stacked height plus 200 dip of spare room, and the panel inside gets
// the same height.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
// The form sits at 70 dip, below the action bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if ((mostCurrent._voperacao).equals("N")) { 
// A new record starts with today's date in DateTime.Date's format.
mostCurrent._veditdata.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
// editing: fill the form from the selected grid row
if ((mostCurrent._voperacao).equals("A")) { 
// Reads the raw Data and Quantidade columns that vac.* supplies, not the Quant alias.
mostCurrent._veditdata.setText(mostCurrent._vcursor.GetString("Data"));
mostCurrent._veditquant.setText(mostCurrent._vcursor.GetString("Quantidade"));
{
final int step116 = 1;
final int limit116 = (int) (mostCurrent._vmapmedicamento.getSize()-1);
_med = (int) (0) ;
for (;_med <= limit116 ;_med = _med + step116 ) {
// Looks for the spinner index whose code equals the record's Medicamento. If several match, the
// last one wins; if none matches, the spinner keeps its default selection.
if (mostCurrent._vmapmedicamento.Get((Object)(_med)).equals(mostCurrent._vcursor.GetString("Medicamento"))) { 
mostCurrent._vlistmedicamento.setSelectedIndex(_med);
 };
 }
};
{
final int step122 = 1;
final int limit122 = (int) (mostCurrent._vlistnf.getSize()-1);
_nf = (int) (0) ;
for (;_nf <= limit122 ;_nf = _nf + step122 ) {
// Matches the record's stored NF against the prefix that utils._mid takes with 0 and 1.
// _gravar_dados stores the same prefix, so a saved value finds its option again.
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistnf.GetItem(_nf),(int) (0),(int) (1)).equals(mostCurrent._vcursor.GetString("NF"))) { 
mostCurrent._vlistnf.setSelectedIndex(_nf);
 };
 }
};
{
final int step128 = 1;
final int limit128 = (int) (mostCurrent._vlistoperacao.getSize()-1);
_op = (int) (0) ;
for (;_op <= limit128 ;_op = _op + step128 ) {
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistoperacao.GetItem(_op),(int) (0),(int) (1)).equals(mostCurrent._vcursor.GetString("Operacao"))) { 
mostCurrent._vlistoperacao.setSelectedIndex(_op);
 };
 }
};
 };
return "";
}
/**
 * The clicked cell's tag holds its row and column. After selecting that cell, the cursor is moved
 * to main._selectedrow so that edit and delete read the highlighted record.
 */
public static String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
synotra.agro.suinos.main._rowcol _rc = null;
_rc = new synotra.agro.suinos.main._rowcol();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (synotra.agro.suinos.main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow /*int*/ );
return "";
}
public static String  _cell_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
synotra.agro.suinos.main._rowcol _rc = null;
_rc = new synotra.agro.suinos.main._rowcol();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (synotra.agro.suinos.main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow /*int*/ );
// A long press selects the row the same way, then runs the edit action, including its check on
// FlagEnviado.
_acb_itemclicked(mostCurrent._main._id_action_altera /*int*/ );
return "";
}
public static String  _excluir_dados() throws Exception{
// Works on the current _vcursor row. A selection of -1 does nothing.
if (mostCurrent._main._selectedrow /*int*/  != -1) { 
// records already sent are only flagged as deleted
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
// Setting FlagExcluido to 'E' hides the row because the grid query skips it.
mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery(("UPDATE Vacinacoes SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia")));
 }else {
mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery(("DELETE FROM Vacinacoes WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia")));
 };
// Clears the old rows before the reload rebuilds the grid.
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
 };
return "";
}
/**
 * Runs from afterFirstLayout on every creation and allocates new wrappers, so a recreated instance
 * never reuses the previous one's views. It also resets the mode and the row offset.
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
mostCurrent._veditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlistmedicamento = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistnf = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistoperacao = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vbtcalendariod = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._voperacao = "";
mostCurrent._vmapmedicamento = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmaptipo = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Checks the fields in a fixed order and shows a message at the first failure, leaving the form
 * open. When all pass, it builds a single-record map and inserts or updates it by _voperacao, then
 * flips the bar, drops the form and reloads the grid.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _vlistval = null;
anywheresoftware.b4a.objects.collections.Map _vmapval = null;
String _svalor = "";
String _scodigo = "";
_vlistval = new anywheresoftware.b4a.objects.collections.List();
_vmapval = new anywheresoftware.b4a.objects.collections.Map();
_vlistval.Initialize();
_vmapval.Initialize();
if ((mostCurrent._veditdata.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data","Atenção",mostCurrent.activityBA);
 }else if(mostCurrent._veditquant.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Quantidade Invalida","Atenção",mostCurrent.activityBA);
 }else {
mostCurrent._veditquant.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._veditquant.getText()),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
// The size check passes 5 and 2 to utils._valtamanho, the digit counts of the 99999.99 pattern in
// the message.
if (mostCurrent._utils._valtamanho(mostCurrent.activityBA,mostCurrent._veditquant.getText(),(int) (5),(int) (2))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._veditquant.RequestFocus();
anywheresoftware.b4a.keywords.Common.Msgbox("Quantidade Invalida [99999.99]","Atenção",mostCurrent.activityBA);
 }else if(mostCurrent._vlistmedicamento.getSelectedItem().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Medicamento Invalido","Atenção",mostCurrent.activityBA);
 }else if(mostCurrent._vlistoperacao.getSelectedItem().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Operação Invalida","Atenção",mostCurrent.activityBA);
 }else if(mostCurrent._vlistnf.getSelectedItem().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecina Venda ou Transferencia","Atenção",mostCurrent.activityBA);
 }else {
_svalor = "";
// Looks up the medication code by spinner index and falls back to "" when the index is not in the
// map.
_svalor = BA.ObjectToString(mostCurrent._vmapmedicamento.GetDefault((Object)(mostCurrent._vlistmedicamento.getSelectedIndex()),(Object)("")));
_vmapval.Put((Object)("Codigo"),(Object)(mostCurrent._main._vintegradocodigo /*String*/ ));
_vmapval.Put((Object)("Lote"),(Object)(mostCurrent._main._vnumerolote /*String*/ ));
_vmapval.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_vmapval.Put((Object)("Medicamento"),(Object)(_svalor));
_vmapval.Put((Object)("Quantidade"),(Object)(mostCurrent._veditquant.getText()));
// DataSistema is today's date passed through utils._formatadatainvertida; the grid sorts on this
// column.
_vmapval.Put((Object)("DataSistema"),(Object)(mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))));
_vmapval.Put((Object)("NF"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistnf.getSelectedItem(),(int) (0),(int) (1))));
_vmapval.Put((Object)("Operacao"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistoperacao.getSelectedItem(),(int) (0),(int) (1))));
// Both flags are written empty on insert and on update, so the record counts as unsent and not
// deleted.
_vmapval.Put((Object)("FlagEnviado"),(Object)(""));
_vmapval.Put((Object)("FlagExcluido"),(Object)(""));
// The dbutils helpers take a list of maps, so the single record is wrapped in a list.
_vlistval.Add((Object)(_vmapval.getObject()));
if ((mostCurrent._voperacao).equals("N")) { 
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ ,"Vacinacoes",_vlistval);
 }else {
_scodigo = "";
// The update targets the Sequencia of the current _vcursor row; it stays on the edited row because
// the form filled its spinner maps through main's cursor.
_scodigo = "Sequencia="+mostCurrent._vcursor.GetString("Sequencia");
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ ,"Vacinacoes",_vlistval,_scodigo);
 };
// Runs only after a successful write and mirrors the cancel path, restoring the browse bar and the
// refreshed grid.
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
/**
 * Inverts the visibility of all seven actions, so calls must alternate between opening and closing
 * the form. In browse mode, home, novo, altera and exclui show while salva and cancela are hidden;
 * one call swaps those two groups, and a second call restores them.
 */
public static String  _setabotao() throws Exception{
// toggles the action bar between browse and edit mode
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home /*int*/ ,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home /*int*/ )));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo /*int*/ ,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo /*int*/ )));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera /*int*/ ,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera /*int*/ )));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui /*int*/ ,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui /*int*/ )));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta /*int*/ ,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_consulta /*int*/ )));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva /*int*/ ,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva /*int*/ )));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela /*int*/ ,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela /*int*/ )));
// Consulta is forced hidden after the flip, so it stays hidden in both modes.
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta /*int*/ ,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Receives item clicks from the medication spinner through its event prefix and does nothing with
 * them.
 */
public static String  _vlistmedicamento_itemclick(int _position,Object _value) throws Exception{
return "";
}
}
