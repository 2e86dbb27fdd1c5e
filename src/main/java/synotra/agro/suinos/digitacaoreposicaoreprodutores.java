/*
 * Lets the user list, add, edit and delete the rows of the Reprodutores SQL table that belong to
 * main._vintegradocodigo, switching one screen between a scrollable grid and an entry form.
 * Android lifecycle calls create processBA and the layout, wait until the layout has a size, run
 * _globals and then activity_create, which builds the action bar and the grid. Action-bar clicks
 * reach _acb_itemclicked. That method either swaps the grid for the form (_carregateladados) or
 * saves, deletes or cancels, and each of these reloads the grid through _carregagrid. Every static
 * handler reaches its views through mostCurrent. The cursor _vcursor is kept on the selected grid
 * row, and _voperacao ("N" or "A") tells _gravar_dados whether to insert or update. _setabotao
 * flips the visible actions, so it must run exactly once per switch between grid and form.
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
 * An Android activity that also acts as the event target for its own static handlers. Lifecycle
 * callbacks forward to processBA hooks and events, and the handlers act on the instance held in
 * mostCurrent.
 */
public class digitacaoreposicaoreprodutores extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it and onPause clears it. Static
	 * handlers, WaitForLayout and ResumeMessage all read it, and the handlers assume it is
	 * non-null.
	 */
	public static digitacaoreposicaoreprodutores mostCurrent;
	/**
	 * Set once the polled layout has a size, so WaitForLayout stops and afterFirstLayout runs once
	 * per onCreate. onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes. It decides whether onCreate builds processBA
	 * and is passed to activity_create as firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
        /**
         * Weak reference to an instance that paused without finishing. A later onCreate finishes
         * it so only one copy stays alive, and onDestroy clears it.
         */
        public static WeakReference<Activity> previousOne;
    public static Class<?> getObject() {
		return digitacaoreposicaoreprodutores.class;
	}
    /**
     * Cached result of subExists("activity_keypress"). Null means not yet looked up, and onKeyDown
     * fills it on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // Only the first creation builds processBA, loads its handlers from this class and records
        // the display density. Later creations reuse the static processBA.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoreposicaoreprodutores");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaoreposicaoreprodutores).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        
		mostCurrent = this;
        // Drops the reference to the previous activityBA until afterFirstLayout installs the one
        // for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so the WaitForLayout posted below polls again for this new layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true. Otherwise it
        // is handed wl and this line posts nothing.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then fixes the layout params to
	 * the measured size and calls afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // If the activity was paused before it was measured, mostCurrent is null and polling
            // stops. onResume then finds activityBA still null and posts no resume message.
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured height and width into the layout params, so views later added with
			// percentage sizes use this size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. activityBA and _activity are built first, then the process globals, then
	 * the globals event that creates the view wrappers. Only after that comes activity_create,
	 * which uses those wrappers, and finally the resume event.
	 */
	private void afterFirstLayout() {
        // Another instance became current while this one waited for layout, so this one does no
        // setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoreposicaoreprodutores");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaoreposicaoreprodutores", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaoreposicaoreprodutores) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared before the resume step, so later creations pass firstTime=false to
		// activity_create and skip building processBA.
		isFirst = false;
		// Checked again because onPause during activity_create sets mostCurrent to null. The
		// resume event is then left to onResume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoreposicaoreprodutores) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt with items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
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
            // handler exists. The calls go through reflection, and any failure is only printed.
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
		// With no collected items, returning false tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar go into
				        // the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul. The click listener then raises
			// "<name>_click" with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button raises activity_actionbarhomeclick and consumes the selection.
    // Every other item goes to the default handling.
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
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
	 * When an activity_keypress handler exists, a back press on API 18 and later is consumed at
	 * once, and the handler runs in a posted HandleKeyDelayed outside the key dispatch. Other keys
	 * call the handler directly. A null or true result consumes the key, and a false result on
	 * back finishes the activity. Without a handler, or on a false result for any other key, the
	 * default handling runs.
	 */
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                if (res == null || res == true) {
                    return true;
                }
                else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                    finish();
                    return true;
                }
            }
            
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Deferred form of the activity_keypress call used for back. It applies the same result rules
     * as onKeyDown, including finishing the activity on a false result for back.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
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
    /**
     * Same result rules as onKeyDown for activity_keyup. The cached lookup in onKeyUpSubExist is
     * filled on the first key release.
     */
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
		// Stores the new intent so later calls to getIntent return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before afterFirstLayout, so no pause event
        // is raised for a screen that was never created.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaoreposicaoreprodutores) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so static handlers and queued ResumeMessages see that no instance is in front.
        mostCurrent = null;
        // A pause without finishing remembers this instance, so a later onCreate can finish it.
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
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns. ResumeMessage checks again that this instance is still current before
        	// raising it.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume only if the activity it was made for is still mostCurrent when the
      * message runs. It holds the activity weakly so a queued message does not keep it alive.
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
            BA.LogInfo("** Activity (digitacaoreposicaoreprodutores) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result is forwarded to processBA first. The hook then gets only the request and
        // result codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event. In this class _globals is the method that creates the view
	 * wrappers the handlers use.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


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
 * Result of the last grid query. Its position is kept on the selected grid row, so reads of
 * FlagEnviado and Sequencia refer to the selected record.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
/**
 * Running vertical offset used by _carregateladados to stack the form's labels and fields.
 * _globals resets it to 0 between creations.
 */
public static int _vposicao = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistsexo = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistraca = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
/**
 * Form mode: "N" makes _gravar_dados insert a new row and "A" makes it update the cursor's row.
 * _globals resets it to "".
 */
public static String _voperacao = "";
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
 * Calls initializeProcessGlobals on the main class of the app package by reflection. Any failure,
 * such as a missing class or method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}
/**
 * The case number is the position of _itemid among the seven action ids listed after it. For
 * example the novo id gives case 1 and the cancela id gives case 6. An id not in the list matches
 * no case and nothing happens.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_consulta,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
mostCurrent._voperacao = "N";
_carregateladados();
 break; }
case 2: {
// Edit and delete act only when the grid holds rows, because the cursor must point at a selected
// record.
if (mostCurrent._main._numberofrows>0) { 
// A record whose FlagEnviado is "E" only gets a message and does not open the form.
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
// The row is deleted only when the user confirms with the positive button of the dialog.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_excluir_dados();
 };
 };
 break; }
case 4: {
 break; }
case 5: {
_gravar_dados();
 break; }
case 6: {
// Cancel first flips the actions back to grid mode, then drops the form and rebuilds the grid from
// the database. Unsaved form input is lost.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 break; }
}
;
return "";
}
/**
 * Runs on every creation, not only the first, because each new instance must rebuild its action
 * bar and grid from scratch.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_carregaactionbar();
_carregagrid();
return "";
}
/**
 * Back returns True while the action bar is initialized, which is the case after every
 * activity_create. onKeyDown then consumes the key, so back does not close the screen and only the
 * home action finishes it. Any other key returns false, so onKeyDown falls through to the default
 * handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (mostCurrent._acb.IsInitialized()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
}else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
}
;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Raised by the image view that _carregateladados names "btCalendario". The date text is replaced
 * by what utils._calendario returns, and the current text is passed to that call.
 */
public static String  _btcalendario_click() throws Exception{
mostCurrent._veditdata.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),""));
return "";
}
/**
 * Loads seven 48-pixel icons from assets and adds one action per icon. Consulta, salva and cancela
 * start hidden, so grid mode shows home, novo, altera and exclui. The bar is 60 dip tall at the
 * top of the screen, and the grid is placed 62 dip down, below it.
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
mostCurrent._activity.setTitle("Reposição Reprodutores");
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
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _carregagrid() throws Exception{
synotra.agro.suinos.main._rowcol _cell = null;
String[] _linha = null;
int _x = 0;
String[] _dados = null;
int _z = 0;
_cell = new synotra.agro.suinos.main._rowcol();
// The previous cursor is closed before a reload, so each save, delete or cancel does not leave a
// cursor open.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();
 };
// Loads only rows of the current Codigo that are not marked FlagExcluido='E'. This hides records
// that were deleted after being sent.
mostCurrent._vcursor.setObject(mostCurrent._main._vsql.ExecQuery2("Select * FROM Reprodutores WHERE FlagExcluido<>'E' and Codigo=?",new String[]{String.valueOf(mostCurrent._main._vintegradocodigo)}));
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
// Columns 2 to 5 are set to 100 dip each. The other widths keep what _gridinitializecolumn set.
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step22 = 1;
final int limit22 = (int) (mostCurrent._main._numberofcolumns-1);
_x = (int) (0) ;
// Builds the cumulative left edges of the columns. With line width w and widths c0 and c1,
// total[0]=w, total[1]=w+c0 and total[2]=w+c0+c1, while columnwidth_1 holds each width minus w.
// Index x+1 reaches numberofcolumns, so totalcolumnwidth needs at least numberofcolumns+1 entries.
for (;_x <= limit22 ;_x = _x + step22 ) {
mostCurrent._main._columnwidth_1[_x] = (int) (mostCurrent._main._columnwidth[_x]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_x+1)] = (int) (mostCurrent._main._totalcolumnwidth[_x]+mostCurrent._main._columnwidth[_x]);
 }
};
// The horizontal scroll view is as wide as total[numberofcolumns], the sum of all column widths
// plus the line width.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// The vertical scroll view starts one row height down, leaving room for the header. Its height is
// the screen height minus that row and the 60 dip action bar.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._main._selectedrow = (int) (0);
_linha = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_linha,"");
{
final int step65 = 1;
final int limit65 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_x = (int) (0) ;
for (;_x <= limit65 ;_x = _x + step65 ) {
_linha[_x] = mostCurrent._vcursor.GetColumnName(_x);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_linha,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// Reset to 0 here. The edit and delete actions in _acb_itemclicked test it above zero before
// reading the cursor.
mostCurrent._main._numberofrows = (int) (0);
{
final int step76 = 1;
final int limit76 = (int) (mostCurrent._vcursor.getRowCount()-1);
_z = (int) (0) ;
// Every cursor row is copied into a string array, one entry per column, and appended to the grid.
for (;_z <= limit76 ;_z = _z + step76 ) {
mostCurrent._vcursor.setPosition(_z);
_dados = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_dados,"");
{
final int step80 = 1;
final int limit80 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_x = (int) (0) ;
for (;_x <= limit80 ;_x = _x + step80 ) {
_dados[_x] = mostCurrent._vcursor.GetString2(_x);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_dados,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
// When rows exist, the first cell is selected and the cursor is moved to row 0, so edit and delete
// act on a defined record right after loading.
if (mostCurrent._vcursor.getRowCount()>0) { 
_cell.Col = (int) (0);
_cell.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_cell,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
/**
 * Switches to the form. It flips the actions to edit mode, removes the grid, and stacks label and
 * field pairs at growing offsets. Traced in dip, the offsets are Data label 0 and field 25,
 * Quantidade 65 and 90, Sexo 135 and 160, Raça 205 and 230, ending at 275. The scroll panel is
 * then 275+200 tall.
 */
public static String  _carregateladados() throws Exception{
int _z = 0;
_setabotao();
mostCurrent._vscrollview.RemoveView();
mostCurrent._hscrollview.RemoveView();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize((float) (14));
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The date field is disabled and takes no keyboard input, so a date can only be entered through
// the calendar button.
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
mostCurrent._veditquant.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquant.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditquant.setTextSize((float) (14));
mostCurrent._veditquant.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditquant.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditquant.setInputType(mostCurrent._veditquant.INPUT_TYPE_NUMBERS);
mostCurrent._vlistsexo.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlistsexo.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"M-Macho","F-Femea","X-Misto"}));
mostCurrent._vlistraca.Initialize(mostCurrent.activityBA,"");
// Fills the race spinner with "Codigo-Descricao" entries from the Raca table. Saving and editing
// later use only the first two characters as the code.
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._main._vsql,"SELECT Codigo||'-'||Descricao FROM Raca",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0),mostCurrent._vlistraca);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vposicao = (int) (0);
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalendario.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendario.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Each Initialize creates a new label, so the one _vlabel field can place a separate label above
// every field.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView(mostCurrent._veditdata.getObject(),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vpanel.AddView(mostCurrent._vbtcalendario.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Quantidade");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView(mostCurrent._veditquant.getObject(),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Sexo");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView(mostCurrent._vlistsexo.getObject(),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Raça");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView(mostCurrent._vlistraca.getObject(),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// in edit mode, fill the fields from the selected record
if ((mostCurrent._voperacao).equals("A")) { 
// Text fields are filled straight from the cursor, which must still point at the selected grid
// row.
mostCurrent._veditdata.setText(mostCurrent._vcursor.GetString("Data"));
mostCurrent._veditquant.setText(mostCurrent._vcursor.GetString("Quantidade"));
{
final int step41 = 1;
final int limit41 = (int) (mostCurrent._vlistraca.getSize()-1);
_z = (int) (0) ;
for (;_z <= limit41 ;_z = _z + step41 ) {
// Selects the race entry whose first two characters equal the stored Raca value. If several match,
// the last one stays selected. If none match, the spinner keeps its first entry.
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistraca.GetItem(_z),(int) (0),(int) (2))).equals(mostCurrent._vcursor.GetString("Raca"))) { 
mostCurrent._vlistraca.setSelectedIndex(_z);
 };
 }
};
{
final int step49 = 1;
final int limit49 = (int) (mostCurrent._vlistsexo.getSize()-1);
_z = (int) (0) ;
for (;_z <= limit49 ;_z = _z + step49 ) {
// Same matching for sex using one character, so the stored value "F" selects "F-Femea".
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistsexo.GetItem(_z),(int) (0),(int) (1))).equals(mostCurrent._vcursor.GetString("Sexo"))) { 
mostCurrent._vlistsexo.setSelectedIndex(_z);
 };
 }
};
 };
return "";
}
/**
 * The tapped label's tag holds its row and column. After _gridselectrow, the cursor is moved to
 * main._selectedrow so later reads match the highlighted row.
 */
public static String  _cell_click() throws Exception{
synotra.agro.suinos.main._rowcol _cell = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_cell = new synotra.agro.suinos.main._rowcol();
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_cell = (synotra.agro.suinos.main._rowcol)(_label.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_cell,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
return "";
}
public static String  _cell_longclick() throws Exception{
synotra.agro.suinos.main._rowcol _cell = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_cell = new synotra.agro.suinos.main._rowcol();
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_cell = (synotra.agro.suinos.main._rowcol)(_label.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_cell,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
// A long press selects the row the same way, then opens the form in edit mode when the grid has
// rows.
if (mostCurrent._vcursor.getRowCount()>0) { 
mostCurrent._voperacao = "A";
_carregateladados();
 };
return "";
}
/**
 * Removes the selected record using the Sequencia value of the cursor row, then clears the grid
 * views and reloads the list from the database.
 */
public static String  _excluir_dados() throws Exception{
// -1 means no row is selected
if (mostCurrent._main._selectedrow!=-1) { 
// records already sent are only flagged as deleted
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
mostCurrent._main._vsql.ExecNonQuery("UPDATE Reprodutores SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Reprodutores WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// The grid is cleared before the reload so old rows are not left under the new ones.
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
 };
return "";
}
/**
 * Gives every view field a new, not yet initialized wrapper and resets the form state. It must run
 * before activity_create, because _carregaactionbar and _carregagrid call methods on these
 * wrappers.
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
mostCurrent._veditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlistsexo = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistraca = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._voperacao = "";
return "";
}
/**
 * Checks date, quantity, sex and race in that order. The first empty one shows a message and
 * nothing is written. Otherwise it builds a single-row list of column-to-value maps and inserts it
 * for mode "N" or updates the cursor's Sequencia row for any other mode. It then returns to grid
 * mode and reloads.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _dbdados = null;
anywheresoftware.b4a.objects.collections.Map _dbregistro = null;
_dbdados = new anywheresoftware.b4a.objects.collections.List();
_dbregistro = new anywheresoftware.b4a.objects.collections.Map();
_dbdados.Initialize();
_dbregistro.Initialize();
if ((mostCurrent._veditdata.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data","Atenção",mostCurrent.activityBA);
 }else 
{ 
if ((mostCurrent._veditquant.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Quantidade Invalida","Atenção",mostCurrent.activityBA);
 }else 
{ 
if ((mostCurrent._vlistsexo.getSelectedItem()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione Sexo","Atenção",mostCurrent.activityBA);
 }else 
{ 
if ((mostCurrent._vlistraca.getSelectedItem()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Raça","Atenção",mostCurrent.activityBA);
 }else {
_dbregistro.Put((Object)("Codigo"),(Object)(mostCurrent._main._vintegradocodigo));
_dbregistro.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_dbregistro.Put((Object)("Quantidade"),(Object)(mostCurrent._veditquant.getText()));
// Only the first character of the sex entry (such as "M") and the first two characters of the race
// entry are stored.
_dbregistro.Put((Object)("Sexo"),utils._mid(mostCurrent.activityBA,mostCurrent._vlistsexo.getSelectedItem(),(int) (0),(int) (1)));
_dbregistro.Put((Object)("Raca"),utils._mid(mostCurrent.activityBA,mostCurrent._vlistraca.getSelectedItem(),(int) (0),(int) (2)));
// Both flags are cleared on insert and on update, so an edited record counts as not sent and not
// deleted.
_dbregistro.Put((Object)("FlagEnviado"),(Object)(""));
_dbregistro.Put((Object)("FlagExcluido"),(Object)(""));
_dbdados.Add((Object)(_dbregistro.getObject()));
if ((mostCurrent._voperacao).equals("N")) { 
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Reprodutores",_dbdados);
 }else {
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Reprodutores",_dbdados,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// Grid mode is restored only after a successful write. When validation fails the form stays open
// with its input.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 }}}};
return "";
}
/**
 * Runs no code and returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setabotao() throws Exception{
// toggles between the grid actions and the edit actions
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_consulta)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela)));
// Consulta starts hidden, so the toggle above would show it in edit mode. Forcing it hidden after
// every flip keeps it hidden in both modes. Traced: the first call hides home, novo, altera and
// exclui and shows salva and cancela. The second call restores the grid set, with consulta hidden
// again.
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
