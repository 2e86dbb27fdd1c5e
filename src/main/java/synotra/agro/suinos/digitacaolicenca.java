/*
 * Lists the rows of the local Licenca table, joined with partner names from Parceiros, in a
 * scrollable grid, and lets the user add, edit or delete a record through a form of tappable field
 * panels. On the first creation in a process, onCreate builds the shared processBA. On every
 * creation it installs a BALayout and polls with WaitForLayout until the layout has a width.
 * afterFirstLayout then builds activityBA, raises the globals and activity_create events, and
 * raises activity_resume. The underscore-prefixed static handlers all work on the fields of
 * mostCurrent, and the grid, form and save steps share _vcursor (the selected row), _vmapresposta
 * (answers keyed "00" to "11") and _voperacao ("N" for new, "A" for edit).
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

public class digitacaolicenca extends Activity implements B4AActivity{
	/**
	 * Instance whose fields the static handlers read and write; onCreate and onResume set it, and
	 * onPause clears it to null.
	 */
	public static digitacaolicenca mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout, so the post-layout setup runs a
	 * single time per creation; onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it decides whether
	 * processBA is built and is passed to the create handler.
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
     * Weak link to an instance that was paused without finishing, so that the next onCreate can
     * finish it if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup, null until the first key press, so subExists
     * is not queried on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Form mode: "N" while entering a new record, "A" while editing the selected one; it decides
     * whether saving deletes the old row first.
     */
    public static String _voperacao = "";
    /**
     * Running top offset, in pixels, of the next field panel as the form is laid out.
     */
    public static int _paneltop = 0;
    public static int _panelheight = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// processBA is static, so it is created and its handlers loaded only on the first creation
		// in the process; later creations reuse it.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaolicenca");
			processBA.loadHtSubs(this.getClass());
	        // The display density is stored globally so that dip sizes used by the layout code
	        // convert to pixels correctly.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaolicenca).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		
        // The new instance becomes current before the layout exists; activityBA stays unset until
        // afterFirstLayout, which is why onResume and onPause check for it.
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout has no size until Android measures it, so creation continues in WaitForLayout
        // rather than here.
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and the 5 ms poll is posted here only when that call
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; in that case
        // the old instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaolicenca");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering so views built for this activity get ids from a known
        // starting point.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the create step is first reported to the shell runtime, and the activity
        // wrapper is then rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaolicenca", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		    _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals from the main module are set up before this screen's globals, because
        // the handlers below read main's fields.
        initializeProcessGlobals();		
        initializeGlobals();
        anywheresoftware.b4a.BA.LogInfo("** Activity (digitacaolicenca) Create, isFirst = " + isFirst + " **");
		// isFirst is passed before being cleared, so the create handler can tell the first
		// creation in the process from later ones.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create handler runs user code, during which this instance may
		// stop being current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        anywheresoftware.b4a.BA.LogInfo("** Activity (digitacaolicenca) Resume **");
        // The resume event is raised directly because onResume skipped its posted resume while
        // activityBA was still null.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection so the code also runs on platforms older than Honeycomb; it
				// rebuilds the options menu with any items added during create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so a screen that adds no items keeps it null and
		// onCreateOptionsMenu then shows no menu.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}


	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
		// A hook that returns true takes over the menu entirely, and the items below are then not
		// added.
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
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set only for items marked
				        // addToBar and only from Honeycomb on.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the framework's culture, so an item named "Save"
			// raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home id is handled here; every other item reaches its own click listener or the
    // default handling.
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
    // Always returns true, so the menu is shown no matter what the hook does.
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
       // The event is raised only when a handler exists, saving the dispatch when none is defined.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the sender, so one handler can tell which title was
			// tapped.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return digitacaolicenca.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Looked up once and cached; the value holds for the life of this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From Jelly Bean MR2 on, a back key is handled on a later pass of the handler and
			// reported as consumed right away; the handler's answer then decides whether the
			// activity finishes.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys, and back on older platforms, are decided at once; a false result
				// falls through to the default handling.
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
			// The handler's Boolean result decides what happens: null or true means the key is
			// consumed.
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
            // As with key down, a null or true answer consumes the key, and false falls through to
            // the default.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);         
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later calls to getIntent return the newest intent rather than the one
		// that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when the activity is paused before its first layout finished, because no create
        // or resume was raised yet.
        if (_activity == null)
            return;
		// Open message boxes are closed before the pause event so that none stay bound to a paused
		// activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaolicenca) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed: true when the activity is closing, false when it is
        // only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes the static handlers, ResumeMessage and WaitForLayout stop
        // acting on this instance.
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
		// The instance is gone, so nothing is left for a later creation to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised at once, and the message checks when
        	// it runs that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * A weak reference, so a pending message does not keep a destroyed activity in memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if the activity paused again or another instance became current
			// before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaolicenca) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the full result, intent included; the hook gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, whose handler creates fresh wrapper objects for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            // The main module's initializer is found by reflection from the package name; any
            // failure becomes a RuntimeException and stops the activity.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    static class WaitForLayout implements Runnable {
        public void run() {
            // Guards against a second run once the layout was already handled.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A zero width means the layout has not been measured yet, so the check is posted
            // again after 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured size is fixed into the layout params so that later views placed on the
            // activity keep this size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Action bar created in the globals step; it is initialized with event prefix "ACB", so its clicks
 * arrive in _acb_itemclicked.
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
 * Query result behind the grid; its current position is the record that edit, delete and save act
 * on.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
/**
 * Form answers keyed by two-digit field codes "00" to "11", filled by _carregateladados and
 * _panel1_click and read by _gravar_dados.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapresposta = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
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
 * The action id is boxed and matched against the seven action ids from main in order: home, new,
 * edit, delete, consulta, save, cancel.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
Integer _id = null;
Object[] _s = null;
_id = _itemid;
// The case number is the position of the matching id in this array; an id that matches none of
// them gets no case, so nothing happens.
switch (BA.switchObjectToInt(_id,new Object[]{(Object)(mostCurrent._main._id_action_home),(Object)(mostCurrent._main._id_action_novo),(Object)(mostCurrent._main._id_action_altera),(Object)(mostCurrent._main._id_action_exclui),(Object)(mostCurrent._main._id_action_consulta),(Object)(mostCurrent._main._id_action_salva),(Object)(mostCurrent._main._id_action_cancela)})) {
case 0: {
// Home closes the screen; it is the way out, because the back key is consumed once the action bar
// exists.
mostCurrent._activity.Finish();
 break; }
// New clears the mode to "N" and opens an empty form, since only mode "A" copies values from the
// cursor.
case 1: {
mostCurrent._voperacao = "N";
_carregateladados();
 break; }
case 2: {
// Edit needs at least one grid row, and it is refused for a record whose FlagEnviado is "E".
if (mostCurrent._main._numberofrows>0) { 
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
// Msgbox2 waits for the user, and only the positive button leads to deletion.
_s = new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA))};
if ((_s[0]).equals((Object)(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
_excluir_dados();
 };
 };
 break; }
// The consulta action does nothing here; it is also hidden in both button states.
case 4: {
 break; }
case 5: {
_gravar_dados();
 break; }
// Cancel drops the form without saving: list buttons come back and the grid is rebuilt, which
// removes the form view.
case 6: {
_setabotao((int) (1));
_carregagrid();
 break; }
}
;
return "";
}
/**
 * On create the action bar is built before the grid, because the grid is placed below the bar at
 * 62 dip.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_carregaactionbar();
_carregagrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returning True consumes the back key so the screen stays open; the key closes the activity only
// while the action bar is not yet initialized.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._acb.IsInitialized()) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _carregaactionbar() throws Exception{
// Icons are loaded from the app's assets; the drawable wrappers must exist first, so the globals
// event has to run before this.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Consulta_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle("");
// The activity title carries the screen name while the action bar's own title stays blank.
mostCurrent._activity.setTitle("Licença Ambiental");
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
// Consulta, save and cancel start hidden, so the screen opens in the same state that _setabotao(1)
// produces.
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
// The bar spans the full width and is 60 dip tall; the grid and the form start at 62 dip, just
// below it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _carregagrid() throws Exception{
main._rowcol _cellindex = null;
String[] _header = null;
String[] _linha = null;
int _x = 0;
int _y = 0;
int _z = 0;
_cellindex = new main._rowcol();
// Rows flagged with FlagExcluido 'E' are left out; the LEFT JOIN puts the partner Nome first and
// keeps records whose partner is missing.
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("Select parc.Nome as Nome, lic.* FROM Licenca lic LEFT JOIN Parceiros parc ON parc.codigo=lic.parceiro WHERE FlagExcluido<>'E' ORDER BY parc.Nome")));
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
// Column 0 (Nome) is set to 330 dip and left aligned after the utils column setup; the other
// columns keep the widths that setup gives them.
mostCurrent._main._columnwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (330));
mostCurrent._main._columnalign[(int) (0)] = "L";
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
// totalcolumnwidth holds running left edges, starting after one grid line, so its arrays in main
// need room for numberofcolumns plus one entries.
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step159 = 1;
final int limit159 = (int) (mostCurrent._main._numberofcolumns-1);
_x = (int) (0) ;
for (;_x <= limit159 ;_x = _x + step159 ) {
// Example with a line width of 1 and column widths 330 and 100: the usable widths are 329 and 99,
// and the edges are 1, 331 and 431.
mostCurrent._main._columnwidth_1[_x] = (int) (mostCurrent._main._columnwidth[_x]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_x+1)] = (int) (mostCurrent._main._totalcolumnwidth[_x]+mostCurrent._main._columnwidth[_x]);
}
};
// Either view left from the previous list or form is removed first, so repeated loads do not stack
// views.
if (mostCurrent._hscrollview.IsInitialized()) { 
mostCurrent._hscrollview.RemoveView();};
if (mostCurrent._dscrollview.IsInitialized()) { 
mostCurrent._dscrollview.RemoveView();};
// Form answers are reset whenever the list is shown.
mostCurrent._vmapresposta.Initialize();
// The horizontal scroller's content is as wide as the last column edge, so wide tables scroll
// sideways.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// The row area sits one header row down and is shorter than the screen by the header and the 60
// dip bar, so the last rows stay reachable.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Selection is reset before the rows are rebuilt.
mostCurrent._main._selectedrow = (int) (0);
// each column gets its own name as caption, except the first (Nome), whose caption stays blank
_header = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_header,"");
{
final int step207 = 1;
final int limit207 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_y = (int) (1) ;
for (;_y <= limit207 ;_y = _y + step207 ) {
_header[_y] = mostCurrent._vcursor.GetColumnName(_y);
}
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_header,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// Reset before the rows are added; edit and delete act only when it is above zero, so it must
// reflect the rows added below.
mostCurrent._main._numberofrows = (int) (0);
{
final int step217 = 1;
final int limit217 = (int) (mostCurrent._vcursor.getRowCount()-1);
_x = (int) (0) ;
for (;_x <= limit217 ;_x = _x + step217 ) {
// The cursor is moved to each row in turn, so it points at the last row when this loop ends.
mostCurrent._vcursor.setPosition(_x);
_linha = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_linha,"");
{
final int step221 = 1;
final int limit221 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_z = (int) (0) ;
for (;_z <= limit221 ;_z = _z + step221 ) {
// Every column, Nome at index 0 included, is read as a string for the grid cell.
_linha[_z] = mostCurrent._vcursor.GetString2(_z);
}
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_linha,mostCurrent._hscrollview,mostCurrent._vscrollview);
}
};
// With at least one row, the first row is selected and the cursor moved back to it, so edit and
// delete work before any tap.
if (mostCurrent._vcursor.getRowCount()>0) { 
_cellindex.Col = (int) (0);
_cellindex.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_cellindex,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
public static String  _carregateladados() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblcaption = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvalor = null;
int _x = 0;
String _vdados = "";
String _vinput = "";
String _vcaption = "";
String _vcodigo = "";
String _vtipo = "";
String _vvalor = "";
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
// Form mode: only save and cancel remain visible.
_setabotao((int) (2));
if (mostCurrent._hscrollview.IsInitialized()) { 
mostCurrent._hscrollview.RemoveView();};
if (mostCurrent._dscrollview.IsInitialized()) { 
mostCurrent._dscrollview.RemoveView();};
// Starts with an inner height of 500; the real height is set after the field panels are placed.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (500));
// The form fills the screen below the action bar: full height minus the 62 dip offset.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62))));
mostCurrent._panel0 = mostCurrent._dscrollview.getPanel();
// 29-char entries: caption (24), answer key (2), field type (1), max length (2)
_vdados = "Fazenda                 00F06";
_vdados = _vdados+"Possui Licença          01S01";
_vdados = _vdados+"Encaminhada             02S01";
_vdados = _vdados+"Deferida                03S01";
_vdados = _vdados+"Numero Licença          04V10";
_vdados = _vdados+"Data Licença            05D08";
_vdados = _vdados+"Data Vencimento         06D08";
_vdados = _vdados+"TAC                     07S01";
_vdados = _vdados+"Data Encaminhamento     08D08";
_vdados = _vdados+"Compostagem             09S01";
_vdados = _vdados+"Carregamento Padrão     10S01";
_vdados = _vdados+"Cadastro                11C15";
// A blank black panel that is later added with zero height at the top of the form, before the
// field rows.
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vmapresposta.Initialize();
{
final int step266 = 1;
// Keys 0 to 11 are padded to two digits, for example 5 becomes "05", so there is one empty answer
// for each of the twelve entries.
final int limit266 = (int) (11);
_x = (int) (0) ;
for (;_x <= limit266 ;_x = _x + step266 ) {
mostCurrent._vmapresposta.Put((Object)(mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(_x),(int) (2),"0")),(Object)(""));
 }
};
// In edit mode the answers are copied from the selected cursor row, so the labels show and the
// save sends the stored values.
if (_voperacao.equals("A") && mostCurrent._vcursor.getRowCount()>0) { 
// Key "00" holds the partner code; it is shown as code and name through the lookup below.
mostCurrent._vmapresposta.Put((Object)("00"),(Object)(mostCurrent._vcursor.GetString("Parceiro")));
mostCurrent._vmapresposta.Put((Object)("01"),(Object)(mostCurrent._vcursor.GetString("Possui")));
mostCurrent._vmapresposta.Put((Object)("02"),(Object)(mostCurrent._vcursor.GetString("Encaminhamento")));
mostCurrent._vmapresposta.Put((Object)("03"),(Object)(mostCurrent._vcursor.GetString("Deferido")));
mostCurrent._vmapresposta.Put((Object)("04"),(Object)(mostCurrent._vcursor.GetString("NumeroLicenca")));
mostCurrent._vmapresposta.Put((Object)("05"),(Object)(mostCurrent._vcursor.GetString("DataLicenca")));
mostCurrent._vmapresposta.Put((Object)("06"),(Object)(mostCurrent._vcursor.GetString("DataVencimento")));
mostCurrent._vmapresposta.Put((Object)("07"),(Object)(mostCurrent._vcursor.GetString("Tac")));
mostCurrent._vmapresposta.Put((Object)("08"),(Object)(mostCurrent._vcursor.GetString("DataEncaminhamento")));
mostCurrent._vmapresposta.Put((Object)("09"),(Object)(mostCurrent._vcursor.GetString("Composta")));
mostCurrent._vmapresposta.Put((Object)("10"),(Object)(mostCurrent._vcursor.GetString("Carregador")));
mostCurrent._vmapresposta.Put((Object)("11"),(Object)(mostCurrent._vcursor.GetString("Cadastro")));
 };
mostCurrent._panel0.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),mostCurrent._dscrollview.getWidth(),(int) (0));
_paneltop = (int) (0);
// panel0 is gray while each field panel is black, so the 2 dip gaps left between panels show as
// separators.
mostCurrent._panel0.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
{
final int step300 = (int) (29);
final int limit300 = (int) (anywheresoftware.b4a.keywords.Common.Len(_vdados)-1);
_x = (int) (0) ;
// The step matches the entry width: twelve entries of 29 characters give x = 0, 29, 58 and so on
// up to 319.
for (;_x <= limit300 ;_x = _x + step300 ) {
_vinput = mostCurrent._utils._mid(mostCurrent.activityBA,_vdados,_x,(int) (29));
_vcaption = anywheresoftware.b4a.keywords.Common.Trim(mostCurrent._utils._mid(mostCurrent.activityBA,_vinput,(int) (0),(int) (24)));
// Example: for the entry "Numero Licença" the slices give caption "Numero Licença", key "04" and
// type "V".
_vcodigo = anywheresoftware.b4a.keywords.Common.Trim(mostCurrent._utils._mid(mostCurrent.activityBA,_vinput,(int) (24),(int) (2)));
_vtipo = anywheresoftware.b4a.keywords.Common.Trim(mostCurrent._utils._mid(mostCurrent.activityBA,_vinput,(int) (26),(int) (1)));
_lblcaption = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalor = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Event name "Panel1" sends taps on every field panel to _panel1_click, which reads the panel's
// tag to tell the fields apart.
_pnl.Initialize(mostCurrent.activityBA,"Panel1");
mostCurrent._panel0.AddView((android.view.View)(_pnl.getObject()),(int) (0),_paneltop,mostCurrent._dscrollview.getWidth(),_panelheight);
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Tag is type then key, for example "V04"; _panel1_click splits it back into the two parts.
_pnl.setTag((Object)(_vtipo+_vcodigo));
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblcaption.Initialize(mostCurrent.activityBA,"");
// The caption sits 5 dip down and the value 30 dip down, each 30 dip tall, inside the 60 dip
// panel.
_pnl.AddView((android.view.View)(_lblcaption.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lblcaption.setTextSize((float) (20));
_lblcaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblcaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblcaption.setText(_vcaption);
_lblvalor.Initialize(mostCurrent.activityBA,"");
// The value label is the panel's second child; _panel1_click finds it by index 1, so this order of
// adding must be kept.
_pnl.AddView((android.view.View)(_lblvalor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lblvalor.setTextSize((float) (16));
_vvalor = BA.ObjectToString(mostCurrent._vmapresposta.Get((Object)(_vcodigo)));
if ((_vvalor).equals("")) { 
_lblvalor.setText("");
 }else {
// Stored "S" and "N" are shown as "S-Sim" and "N-Não", the same strings the pick list offers.
if ((_vvalor).equals("S")) { 
_vvalor = "S-Sim";
 }else {
if ((_vvalor).equals("N")) { 
_vvalor = "N-Não";
 };
 };
_lblvalor.setText(_vvalor);
 };
// In edit mode a partner field shows "code-name" from Parceiros in place of the bare code.
if (_voperacao.equals("A") && (_vtipo).equals("F")) { 
_lblvalor.setText(mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT Codigo||'-'||Nome FROM Parceiros WHERE Codigo=?",new String[]{_vvalor}));
 };
// Example with a density of 1: panels start at 0, 62, 124 and so on, 60 px tall with a 2 px gap.
_paneltop = (int) (_paneltop+_panelheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }
};
// Giving panel0 the summed height lets the scroll view reach the last field.
mostCurrent._panel0.setHeight(_paneltop);
return "";
}
public static String  _cell_click() throws Exception{
main._rowcol _cellindex = null;
anywheresoftware.b4a.objects.LabelWrapper _ell = null;
_cellindex = new main._rowcol();
_ell = new anywheresoftware.b4a.objects.LabelWrapper();
// The tapped cell is the event sender, and its tag holds the row and column that the grid helper
// needs.
_ell.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_cellindex = (main._rowcol)(_ell.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_cellindex,mostCurrent._vscrollview);
// The cursor follows main._selectedrow so that later edit and delete read the tapped record.
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
return "";
}
public static String  _cell_longclick() throws Exception{
main._rowcol _cellindex = null;
anywheresoftware.b4a.objects.LabelWrapper _ell = null;
_cellindex = new main._rowcol();
_ell = new anywheresoftware.b4a.objects.LabelWrapper();
_ell.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_cellindex = (main._rowcol)(_ell.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_cellindex,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
// A long press selects the row and then runs the same edit path as the edit button, sent-record
// check included.
_acb_itemclicked(mostCurrent._main._id_action_altera);
return "";
}
public static String  _excluir_dados() throws Exception{
// Nothing is deleted while no row is selected (-1); otherwise the record at the cursor position is
// used.
if (mostCurrent._main._selectedrow!=-1) { 
// records already sent are only flagged as deleted
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
mostCurrent._main._vsql.ExecNonQuery("UPDATE Licenca SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
// A record not yet sent is removed outright.
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Licenca WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// Grid rows are cleared before reloading so the rebuilt grid does not keep the old cells.
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
 };
return "";
}
/**
 * Runs on every creation, giving the new instance fresh wrappers; the static form mode and panel
 * offsets are reset as well.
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
mostCurrent._voperacao = "";
mostCurrent._vmapresposta = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
_paneltop = (int) (0);
_panelheight = (int) (0);
return "";
}
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _vlistdados = null;
anywheresoftware.b4a.objects.collections.Map _vmapdados = null;
// Required fields are checked in this order: partner, possui, deferido, encaminhamento, TAC,
// compostagem, carregamento, license number; the first empty one stops the save and shows a
// message.
if ((mostCurrent._vmapresposta.GetDefault((Object)("00"),(Object)(""))).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Fazenda","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._vmapresposta.GetDefault((Object)("01"),(Object)(""))).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione Possui Licença !","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._vmapresposta.GetDefault((Object)("03"),(Object)(""))).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione Indeferido !","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._vmapresposta.GetDefault((Object)("02"),(Object)(""))).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione Encaminhamento !","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._vmapresposta.GetDefault((Object)("07"),(Object)(""))).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione TAC !","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._vmapresposta.GetDefault((Object)("09"),(Object)(""))).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione Compostagem !","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._vmapresposta.GetDefault((Object)("10"),(Object)(""))).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione Carreg. Padrão !","Atenção",mostCurrent.activityBA);
 }else if((mostCurrent._vmapresposta.GetDefault((Object)("04"),(Object)(""))).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Digite o numero da licença !","Atenção",mostCurrent.activityBA);
 }else {
_vlistdados = new anywheresoftware.b4a.objects.collections.List();
_vmapdados = new anywheresoftware.b4a.objects.collections.Map();
_vlistdados.Initialize();
_vmapdados.Initialize();
// an edit replaces the old record: delete it, then insert the new one
if (_voperacao.equals("A")) { 
// The cursor is moved back to the selected row, since building the form may not have left it
// there.
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Licenca WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
}
;
_vlistdados.Clear();
_vmapdados.Initialize();
// Each form key maps to its Licenca column; the dates and Cadastro may be empty because they are
// not validated.
_vmapdados.Put((Object)("Parceiro"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("00"),(Object)(""))));
_vmapdados.Put((Object)("Possui"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("01"),(Object)(""))));
_vmapdados.Put((Object)("Encaminhamento"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("02"),(Object)(""))));
_vmapdados.Put((Object)("Deferido"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("03"),(Object)(""))));
_vmapdados.Put((Object)("NumeroLicenca"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("04"),(Object)(""))));
_vmapdados.Put((Object)("DataLicenca"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("05"),(Object)(""))));
_vmapdados.Put((Object)("DataVencimento"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("06"),(Object)(""))));
_vmapdados.Put((Object)("Tac"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("07"),(Object)(""))));
_vmapdados.Put((Object)("DataEncaminhamento"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("08"),(Object)(""))));
_vmapdados.Put((Object)("Composta"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("09"),(Object)(""))));
_vmapdados.Put((Object)("Carregador"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("10"),(Object)(""))));
_vmapdados.Put((Object)("Cadastro"),(Object)(mostCurrent._vmapresposta.GetDefault((Object)("11"),(Object)(""))));
// Blank flags mark the saved record as not sent and not deleted, so it stays editable and a later
// delete removes it outright.
_vmapdados.Put((Object)("FlagEnviado"),(Object)(""));
_vmapdados.Put((Object)("FlagExcluido"),(Object)(""));
_vlistdados.Add((Object)(_vmapdados.getObject()));
// One map per row; the utils helper inserts the single-map list into Licenca.
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Licenca",_vlistdados);
// After a save the list buttons return and the grid is rebuilt, which also removes the form.
_setabotao((int) (1));
_carregagrid();
 };
return "";
}
public static String  _panel1_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
String _vtipo = "";
String _vcodigo = "";
anywheresoftware.b4a.objects.LabelWrapper _lblvalor = null;
anywheresoftware.b4a.objects.collections.List _vlist = null;
String _vpos = "";
String _vcalc = "";
int _vposicao = 0;
String _vitem = "";
String _vresult = "";
anywheresoftware.b4a.agraham.dialogs.InputDialog _vinput = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the field panel that was tapped; its tag was set when the form was built.
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// panel tag holds the field type followed by the answer key
_vtipo = mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(_pnl.getTag()),(int) (0),(int) (1));
_vcodigo = mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(_pnl.getTag()),(int) (1),(int) (2));
_lblvalor = new anywheresoftware.b4a.objects.LabelWrapper();
// Index 1 is the value label, the second child added to each field panel.
_lblvalor.setObject((android.widget.TextView)(_pnl.GetView((int) (1)).getObject()));
// The tapped field's value turns yellow, marking it as touched.
_lblvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if ((_vtipo).equals("F")) { 
_vlist = new anywheresoftware.b4a.objects.collections.List();
_vlist.Initialize();
_vlist.AddAll(mostCurrent._utils._carregafornecedor(mostCurrent.activityBA,(int) (2)));
// The pick list opens on the current label's entry when there is one, otherwise with nothing
// preselected (-1).
_vpos = BA.ObjectToString(_vlist.Get((int) (anywheresoftware.b4a.keywords.Common.InputList(_vlist,"Selecione",(int) (Double.parseDouble(utils._iif(mostCurrent.activityBA,!(_lblvalor.getText()).equals(""),BA.NumberToString(_vlist.IndexOf((Object)(_lblvalor.getText()))),"-1"))),mostCurrent.activityBA))));
_lblvalor.setText(_vpos);
// Only the first six characters of the chosen entry, the partner code part, are kept as the
// answer.
mostCurrent._vmapresposta.Put((Object)(_vcodigo),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,_vpos,(int) (0),(int) (6))));
 }else if((_vtipo).equals("D")) { 
_vcalc = _lblvalor.getText();
// The date picker starts from the current label text, and its result is used in the dd/MM/yy
// format both for display and as the answer.
_vcalc = mostCurrent._utils._calendario(mostCurrent.activityBA,_vcalc,"dd/MM/yy");
_lblvalor.setText(_vcalc);
mostCurrent._vmapresposta.Put((Object)(_vcodigo),(Object)(_vcalc));
 }else if((_vtipo).equals("S")) { 
// The preselected index comes from the stored answer: 0 when it starts with "S", 1 when it starts
// with "N", and -1 when empty.
_vposicao = (int)(Double.parseDouble(utils._iif(mostCurrent.activityBA,(utils._mid(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapresposta.Get((Object)(_vcodigo))),(int) (0),(int) (1))).equals("S"),BA.NumberToString(0),utils._iif(mostCurrent.activityBA,(utils._mid(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapresposta.Get((Object)(_vcodigo))),(int) (0),(int) (1))).equals("N"),BA.NumberToString(1),BA.NumberToString(-1)))));
_vlist = new anywheresoftware.b4a.objects.collections.List();
_vlist.Initialize();
_vlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"S-Sim","N-Não"}));
_vitem = BA.ObjectToString(_vlist.Get((int) (anywheresoftware.b4a.keywords.Common.InputList(_vlist,"Selecione",_vposicao,mostCurrent.activityBA))));
_lblvalor.setText(_vitem);
// Only the first letter is stored, so choosing "N-Não" saves "N".
_vresult = utils._mid(mostCurrent.activityBA,_vitem,(int) (0),(int) (1));
mostCurrent._vmapresposta.Put((Object)(_vcodigo),(Object)(_vresult));
 }else if((_vtipo).equals("V")) { 
_vinput = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// The dialog opens with the current value for editing.
_vinput.setInput(_lblvalor.getText());
_vinput.setInputType(_vinput.INPUT_TYPE_TEXT);
if (_vinput.Show("Digite o Numero da Licença","Atenção","OK","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Input over 10 characters is cut with a warning; for example, "AB12345678XY" becomes
// "AB12345678".
if (anywheresoftware.b4a.keywords.Common.Len(_vinput.getInput())>10) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Tamanho ultrapassa o limite de 10 caracteres.",anywheresoftware.b4a.keywords.Common.True);
_vinput.setInput(mostCurrent._utils._mid(mostCurrent.activityBA,_vinput.getInput(),(int) (0),(int) (10)));
 };
_lblvalor.setText(_vinput.getInput());
 };
// The answer is written whichever button closed the dialog, using the text the dialog holds at
// that point.
mostCurrent._vmapresposta.Put((Object)(_vcodigo),(Object)(_vinput.getInput()));
 }else if((_vtipo).equals("C")) { 
_vinput = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_vinput.setInput(_lblvalor.getText());
_vinput.setInputType(_vinput.INPUT_TYPE_TEXT);
if (_vinput.Show("Digite o Cadastro","Atenção","OK","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Same rule as the license number, with a 15-character limit.
if (anywheresoftware.b4a.keywords.Common.Len(_vinput.getInput())>15) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Tamanho ultrapassa o limite de 15 caracteres.",anywheresoftware.b4a.keywords.Common.True);
_vinput.setInput(mostCurrent._utils._mid(mostCurrent.activityBA,_vinput.getInput(),(int) (0),(int) (15)));
 };
_lblvalor.setText(_vinput.getInput());
 };
mostCurrent._vmapresposta.Put((Object)(_vcodigo),(Object)(_vinput.getInput()));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setabotao(int _tipo) throws Exception{
// State 1 is the list: home, new, edit and delete visible; consulta, save and cancel hidden.
if (_tipo==1) { 
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
 }else if(_tipo==2) { 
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
}
