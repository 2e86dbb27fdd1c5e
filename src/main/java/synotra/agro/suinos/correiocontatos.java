/*
 * Shows the rows of the CONTATOS table in a scrollable grid and switches to a two-field form that
 * inserts or updates a row; it also deletes the selected row after a confirmation dialog. Android
 * lifecycle callbacks pass through to a process-wide BA dispatcher, which raises named events that
 * end up in the static underscore methods. Creation waits for the first layout pass before raising
 * activity_create. Views, the cursor and the form mode are static or reached through mostCurrent,
 * while the grid geometry, selected row and row count live in fields of main that the utils grid
 * helpers also use. Grid mode and form mode alternate, and every switch goes through SetaBotao,
 * which flips the visibility of all six action-bar buttons.
 */
package synotra.agro.suinos;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static fields below are shared by every instance, so a newly created instance finishes an
 * older paused one recorded in previousOne before it takes over mostCurrent.
 */
public class correiocontatos extends Activity implements B4AActivity{
	/**
	 * Set to the instance that last ran onCreate or onResume, and set to null in onPause. The
	 * static event handlers reach every view through it, so they only work while an instance is
	 * current.
	 */
	public static correiocontatos mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero layout width. Every onCreate resets it to
	 * false, so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised. It is passed as
	 * the FirstTime argument and lets onCreate build processBA only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher built by the first onCreate and reused by later instances; lifecycle
	 * and UI events reach this class's subs through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to the layout. It stays null until afterFirstLayout, and
	 * onResume relies on that null to tell that creation is still in progress.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem before the options menu is built. While it is null,
     * onCreateOptionsMenu returns false and adds nothing.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it without holding it in memory.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Running top coordinate in pixels, advanced while CarregaTelaDados stacks labels and edit
     * fields.
     */
    public static int _vposicao = 0;
/**
 * Form mode. "N" sends Gravar_Dados down the INSERT path and any other value down the UPDATE path;
 * "A" also makes CarregaTelaDados prefill the fields from the cursor.
 */
public static String _voperacao = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditnome = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditemail = null;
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
public synotra.agro.suinos.digitacaoorientacao _digitacaoorientacao = null;
public synotra.agro.suinos.correio _correio = null;
public synotra.agro.suinos.digitacaoanamnesemedicamentos _digitacaoanamnesemedicamentos = null;
public synotra.agro.suinos.consultagps _consultagps = null;
public synotra.agro.suinos.consultatipificacao _consultatipificacao = null;
public synotra.agro.suinos.digitacaoquilometragem _digitacaoquilometragem = null;
public synotra.agro.suinos.consultainformacoeslote _consultainformacoeslote = null;
public synotra.agro.suinos.digitacaoracaopeso _digitacaoracaopeso = null;

/**
 * Calls main's method of the same name by reflection, using the package name read at run time. Any
 * failure, including a missing class or method, is rethrown as an unchecked RuntimeException,
 * which stops afterFirstLayout before globals or activity_create run.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return correiocontatos.class;
	}
	/**
	 * Cached answers to whether activity_keypress and activity_keyup subs exist. Each stays null
	 * until the first matching key event asks the dispatcher, and is reused after that.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process creates processBA, loads its subs and records the
        // display density used later for dip-to-pixel conversions; later instances reuse all
        // three.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.correiocontatos");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (correiocontatos).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// mostCurrent must be set before WaitForLayout runs, because both that runnable and
		// afterFirstLayout return early when this instance is not current.
		mostCurrent = this;
        // Clears the shared activity reference until afterFirstLayout supplies the new one, so
        // nothing reaches an earlier instance's BA through it in the meantime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that this instance's WaitForLayout does not return early just because an
		// earlier instance already finished its layout.
		afterFirstLayout = false;
        // Creation continues asynchronously. WaitForLayout is posted 5 ms later only when
        // startFromActivity returns true; otherwise it is only handed to that call.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
    	// The list is created lazily on the first added item.
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
	        // The home button is enabled by reflection only when an activity_actionbarhomeclick
	        // sub exists. Exceptions from the reflective calls are printed and menu building
	        // continues.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
						Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
								getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {			
			e.printStackTrace();
		}
		
		// A hook that returns true takes over the menu, and the item loop below is skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Show-as-action is applied only on Honeycomb and later, and only to items flagged
            // addToBar. The method is looked up by reflection, and a failure is printed without
            // stopping the loop.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item gets its own listener holding the lower-cased event name. A click raises
			// that name plus _click, with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar's home button arrives as android.R.id.home and becomes the
    // activity_actionbarhomeclick event; every other item goes to the framework.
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
    // The hook's result is ignored and true is always returned, so the menu is always allowed to
    // show.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop raise no events of their own here; they only run the matching hooks.
  */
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
       // The focus event is raised only when a handler sub exists for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a framework menu click into a dispatcher event named after the item.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Returns true so the framework treats every click on these items as handled.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Raising globals runs _globals, which builds fresh view wrappers for the current instance.
	 * afterFirstLayout calls it once per creation, right after the process globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// Stores the new intent so later getIntent calls return it instead of the intent that started
	// the activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override 
public void onPause() {
	super.onPause();
    // When a pause arrives before afterFirstLayout has built _activity, the pause event, the
    // paused flag and the mostCurrent reset are all skipped.
    if (_activity == null)
        return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (correiocontatos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    // activity_pause receives isFinishing as its UserClosed argument: true when the activity is
    // finishing, false when it is only going to the background.
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    processBA.setActivityPaused(true);
    // Cleared so that a pending ResumeMessage or WaitForLayout, both of which check mostCurrent,
    // does nothing after the pause.
    mostCurrent = null;
    // Only an instance that is not finishing is remembered, because only such an instance can
    // still need a finish call from the next onCreate.
    if (!activityBA.activity.isFinishing())
	    previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	// Cleared on every destroy, so no later onCreate tries to finish through this reference.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override 
public void onResume() {
    super.onResume();
    mostCurrent = this;
    Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        // Resume is raised from a posted message rather than inline, so it runs after onResume
        // returns. During the first creation activityBA is still null, and afterFirstLayout raises
        // activity_resume itself instead.
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    
   
    processBA.runHook("onresume", this, null);
}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs; a pause or a newer instance in between turns it into a
     * no-op.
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
            BA.LogInfo("** Activity (correiocontatos) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
	// The dispatcher receives the full result including the intent; the hook then receives only
	// the request and result codes.
	processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
/**
 * Raises activity_keypress for one key code, either inline through runDirectly or later when
 * posted to the handler. When posted, keyCode must be set before posting.
 */
private class HandleKeyDelayed implements Runnable {int keyCode;
public void run() {
    runDirectly(keyCode);
}
/**
 * A null or true result from the handler counts as consumed. When the handler returns false for
 * the back key, the activity is finished here, because the framework's default back handling was
 * never reached. Any other unconsumed key returns false so onKeyDown can fall back to super.
 */
public boolean runDirectly(int keyCode) {
    Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {	
		// Looked up once per instance on the first key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On JELLY_BEAN_MR2 and later, a back press is reported as handled at once and the
			// keypress event runs on a later handler turn, so the handler's result cannot change
			// this return value. runDirectly finishes the activity itself if the handler declines.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Every other key runs the handler synchronously. An unconsumed key, or any key
				// when no handler sub exists, goes to the framework.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);	
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Looked up once per instance, as for key-down.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key-up; false passes it to the framework.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
/**
 * Builds the action bar first and then the grid, on every creation whatever FirstTime is. The grid
 * starts at 62dip, just below the 60dip bar.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
//BA.debugLineNum = 42;BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
//BA.debugLineNum = 43;BA.debugLine="CarregaActionBar";
_carregaactionbar();
//BA.debugLineNum = 45;BA.debugLine="CarregaGrid";
_carregagrid();
//BA.debugLineNum = 46;BA.debugLine="End Sub";
return "";
}
/**
 * Once CarregaActionBar has initialized acb, the back key is reported as consumed, so runDirectly
 * never finishes the activity for it. Leaving the screen then goes through case 0 of
 * ACB_ItemClicked, which calls Activity.Finish. Every other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLineNum = 65;BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
// back is consumed only while the action bar is initialized
if (_keycode==Common.KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized()) { 
return true;
 }
return false;
}
/**
 * Empty handler; pausing saves nothing.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLineNum = 61;BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLineNum = 63;BA.debugLine="End Sub";
return "";
}
/**
 * Empty: the grid is built only in Activity_Create, so returning to this instance does not query
 * the table again.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLineNum = 48;BA.debugLine="Sub Activity_Resume";
 //BA.debugLineNum = 50;BA.debugLine="End Sub";
return "";
}
/**
 * Loads the six icon bitmaps from the assets folder, initializes acb with event prefix ACB (which
 * routes item clicks to ACB_ItemClicked) and adds one action per icon. ID_ACTION_SALVA and
 * ID_ACTION_CANCELA start hidden, so the bar opens in the state SetaBotao treats as grid mode. The
 * bar's own title is left empty while the activity title is set, and the bar is placed across the
 * full width at the top, 60dip tall.
 */
public static String  _carregaactionbar() throws Exception{
 //BA.debugLineNum = 75;BA.debugLine="Sub CarregaActionBar";
 //BA.debugLineNum = 76;BA.debugLine="homeIcon.Initialize(LoadBitmap(File.DirAssets, \"H";
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"Home_48.png").getObject()));
 //BA.debugLineNum = 77;BA.debugLine="novoIcon.Initialize(LoadBitmap(File.DirAssets, \"N";
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"Novo_48.png").getObject()));
 //BA.debugLineNum = 78;BA.debugLine="alteraIcon.Initialize(LoadBitmap(File.DirAssets, \"";
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"Altera_48.png").getObject()));
 //BA.debugLineNum = 79;BA.debugLine="excluiIcon.Initialize(LoadBitmap(File.DirAssets,";
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"Exclui_48.png").getObject()));
 //BA.debugLineNum = 80;BA.debugLine="salvaIcon.Initialize(LoadBitmap(File.DirAssets, \"";
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"Salva_48.png").getObject()));
 //BA.debugLineNum = 81;BA.debugLine="cancelaIcon.Initialize(LoadBitmap(File.DirAssets,";
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"Cancela_48.png").getObject()));
 //BA.debugLineNum = 83;BA.debugLine="acb.Initialize(Me, \"ACB\")";
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
 //BA.debugLineNum = 85;BA.debugLine="acb.Title = \"\"";
mostCurrent._acb.setTitle("");
 //BA.debugLineNum = 86;BA.debugLine="Activity.Title = \"Correio - Contatos\"";
mostCurrent._activity.setTitle((Object)("Correio - Contatos"));
 //BA.debugLineNum = 87;BA.debugLine="acb.ActionWidth = 58dip";
mostCurrent._acb.setActionWidth(Common.DipToCurrent((int) (58)));
 //BA.debugLineNum = 88;BA.debugLine="acb.AddHomeAction(ID_ACTION_HOME, homeIcon.Object";
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
 //BA.debugLineNum = 89;BA.debugLine="acb.AddAction(ID_ACTION_NOVO, novoIcon.Object)";
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
 //BA.debugLineNum = 90;BA.debugLine="acb.AddAction(ID_ACTION_ALTERA, alteraIcon.Object";
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
 //BA.debugLineNum = 91;BA.debugLine="acb.AddAction(ID_ACTION_EXCLUI, excluiIcon.Object";
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
 //BA.debugLineNum = 92;BA.debugLine="acb.AddAction(ID_ACTION_SALVA, salvaIcon.Object)";
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
 //BA.debugLineNum = 93;BA.debugLine="acb.AddAction(ID_ACTION_CANCELA, cancelaIcon.Obje";
mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
 //BA.debugLineNum = 95;BA.debugLine="acb.SetActionVisibility(ID_ACTION_SALVA, False)";
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,Common.False);
 //BA.debugLineNum = 96;BA.debugLine="acb.SetActionVisibility(ID_ACTION_CANCELA, False)";
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,Common.False);
 //BA.debugLineNum = 98;BA.debugLine="acb.Background = utils.ABColor(acb)";
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
 //BA.debugLineNum = 99;BA.debugLine="Activity.AddView(acb, 0, 0, 100%x, 60dip)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
 //BA.debugLineNum = 100;BA.debugLine="End Sub";
return "";
}
/**
 * Dispatches a bar click by the position of ItemId in main's six ids, with ID_ACTION_HOME at index
 * 0 and ID_ACTION_CANCELA at index 5. An id that matches none of them hits no case, and nothing
 * happens.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
int _r = 0;
 //BA.debugLineNum = 102;BA.debugLine="Sub ACB_ItemClicked (ItemId As Int)";
 //BA.debugLineNum = 103;BA.debugLine="Select ItemId";
switch (BA.switchObjectToInt(_itemid,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
// Case 0 closes this screen.
case 0: {
 //BA.debugLineNum = 105;BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 break; }
// Case 1 opens an empty form in mode "N" and needs no existing row.
case 1: {
 //BA.debugLineNum = 108;BA.debugLine="voperacao = \"N\"";
_voperacao = "N";
 //BA.debugLineNum = 109;BA.debugLine="CarregaTelaDados";
_carregateladados();
 break; }
// Case 2 opens the form in mode "A" only when the grid holds rows, because the fields are
// prefilled from the cursor's current row.
case 2: {
 //BA.debugLineNum = 113;BA.debugLine="If synotra.agro.suinos.main.NumberOfRows > 0 Then";
if (mostCurrent._main._numberofrows>0) { 
 //BA.debugLineNum = 114;BA.debugLine="voperacao = \"A\"";
_voperacao = "A";
 //BA.debugLineNum = 115;BA.debugLine="CarregaTelaDados";
_carregateladados();
 };
 break; }
// Case 3 asks first in a modal OK/Cancelar dialog. Only the positive response reaches
// Excluir_Dados; any other response leaves the table untouched.
case 3: {
 //BA.debugLineNum = 119;BA.debugLine="If synotra.agro.suinos.main.NumberOfRows > 0 Then";
if (mostCurrent._main._numberofrows>0) { 
 //BA.debugLineNum = 120;BA.debugLine="Dim r As Int";
_r = 0;
 //BA.debugLineNum = 121;BA.debugLine="r = Msgbox2(\"Deseja realmente excluir o registro";
_r = Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
 //BA.debugLineNum = 122;BA.debugLine="If r = DialogResponse.POSITIVE Then";
if (_r==Common.DialogResponse.POSITIVE) { 
 //BA.debugLineNum = 123;BA.debugLine="Excluir_Dados";
_excluir_dados();
 };
 };
 break; }
// Case 4 may stay in form mode. Gravar_Dados switches back to grid mode only after a successful
// write.
case 4: {
 //BA.debugLineNum = 127;BA.debugLine="Gravar_Dados";
_gravar_dados();
 break; }
// Case 5 discards the form. SetaBotao flips back to the grid buttons, and the form's scroll view
// is detached before CarregaGrid adds new grid views over the same area below the bar.
case 5: {
 //BA.debugLineNum = 130;BA.debugLine="SetaBotao";
_setabotao();
 //BA.debugLineNum = 131;BA.debugLine="DScrollView.RemoveView";
mostCurrent._dscrollview.RemoveView();
 //BA.debugLineNum = 132;BA.debugLine="CarregaGrid";
_carregagrid();
 break; }
}
;
 //BA.debugLineNum = 134;BA.debugLine="End Sub";
return "";
}
/**
 * Queries CONTATOS again and rebuilds the grid. It computes column offsets, creates the horizontal
 * scroll view and the vertical one inside it, writes the header, adds one row per record and
 * selects the first row. The vertical view starts RowHeight below the top of the horizontal one,
 * leaving that band for the header, and its height is 100%y minus RowHeight minus 60dip.
 * SelectedRow is reset to 0 before any row is added.
 */
public static String  _carregagrid() throws Exception{
// Row and column pair used to select row 0 once rows exist.
synotra.agro.suinos.main._rowcol _row = null;
String[] _titulo = null;
int _i = 0;
String[] _valores = null;
int _j = 0;
 //BA.debugLineNum = 136;BA.debugLine="Sub CarregaGrid";
 //BA.debugLineNum = 137;BA.debugLine="Dim row As rowcol";
_row = new synotra.agro.suinos.main._rowcol();
 //BA.debugLineNum = 138;BA.debugLine="vcursor = synotra.agro.suinos.main.vsql.ExecQuery(";
if (mostCurrent._vcursor.IsInitialized()) { 
// A cursor left initialized by an earlier load is closed before it is replaced, because save,
// cancel and delete all reload through here.
mostCurrent._vcursor.Close();
 };
// The column order fixes the grid layout. Column 0 is Sequencia, which Gravar_Dados reads back
// through GridGetReg, and the widths set below apply to columns 1 (Nome) and 2 (Email).
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT Sequencia, Nome, Email FROM CONTATOS")));
 //BA.debugLineNum = 140;BA.debugLine="utils.GridInitializeColumn";
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
 //BA.debugLineNum = 143;BA.debugLine="synotra.agro.suinos.main.ColumnWidth(1) = 150dip";
mostCurrent._main._columnwidth[(int) (1)] = Common.DipToCurrent((int) (150));
 //BA.debugLineNum = 144;BA.debugLine="synotra.agro.suinos.main.ColumnWidth(2) = 180dip";
mostCurrent._main._columnwidth[(int) (2)] = Common.DipToCurrent((int) (180));
 //BA.debugLineNum = 147;BA.debugLine="synotra.agro.suinos.main.NumberOfColumns = vcursor.";
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
 //BA.debugLineNum = 148;BA.debugLine="synotra.agro.suinos.main.TotalColumnWidth(0) = synotra";
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
 //BA.debugLineNum = 149;BA.debugLine="For i = 0 To synotra.agro.suinos.main.NumberOfColumn";
{
// Builds running totals: TotalColumnWidth(i+1) = TotalColumnWidth(i) + ColumnWidth(i), starting
// from the line width. For example, with a line width of 1, a column 0 width of 60 and a density
// of 1, the three columns give totals 1, 61, 211 and 391, and the last total is the full grid
// width. ColumnWidth_1 holds each width minus the line width.
final int step3 = 1;
// The bound comes from the query's three columns, so main's TotalColumnWidth must hold at least
// NumberOfColumns + 1 entries.
final int limit3 = (int) (mostCurrent._main._numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLineNum = 150;BA.debugLine="synotra.agro.suinos.main.ColumnWidth_1(i) = synotra.a";
mostCurrent._main._columnwidth_1[_i] = mostCurrent._main._columnwidth[_i]-mostCurrent._main._collinewidth;
 //BA.debugLineNum = 151;BA.debugLine="synotra.agro.suinos.main.TotalColumnWidth(i + 1) =";
mostCurrent._main._totalcolumnwidth[(int) (_i+1)] = mostCurrent._main._totalcolumnwidth[_i]+mostCurrent._main._columnwidth[_i];
 }
};
 //BA.debugLineNum = 155;BA.debugLine="HScrollView.Initialize(Me,synotra.agro.suinos.main.";
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
 //BA.debugLineNum = 156;BA.debugLine="Activity.AddView(HScrollView, 0,62dip, 100%x,100%";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),Common.DipToCurrent((int) (62)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLineNum = 159;BA.debugLine="VScrollView.Initialize(Me,0)";
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
 //BA.debugLineNum = 160;BA.debugLine="HScrollView.Panel.AddView(VScrollView,0,synotra.agr";
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-Common.DipToCurrent((int) (60)));
 //BA.debugLineNum = 161;BA.debugLine="VScrollView.Width = synotra.agro.suinos.main.TotalCo";
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
 //BA.debugLineNum = 162;BA.debugLine="VScrollView.Panel.Color = Colors.Black";
mostCurrent._vscrollview.getPanel().setColor(Common.Colors.Black);
 //BA.debugLineNum = 164;BA.debugLine="synotra.agro.suinos.main.SelectedRow = 0";
mostCurrent._main._selectedrow = (int) (0);
 //BA.debugLineNum = 167;BA.debugLine="Dim titulo(vcursor.ColumnCount) As String";
_titulo = new String[mostCurrent._vcursor.getColumnCount()];
// Header titles come straight from the cursor's column names, so changing the selected columns
// changes the header text.
java.util.Arrays.fill(_titulo,"");
 //BA.debugLineNum = 168;BA.debugLine="For i = 0 To vcursor.ColumnCount - 1";
{
final int step18 = 1;
final int limit18 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
 //BA.debugLineNum = 169;BA.debugLine="titulo(i) = vcursor.GetColumnName(i)";
_titulo[_i] = mostCurrent._vcursor.GetColumnName(_i);
 }
};
 //BA.debugLineNum = 173;BA.debugLine="utils.GridSetHeader( titulo, pnlheader, HScrollVi";
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_titulo,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
 //BA.debugLineNum = 177;BA.debugLine="synotra.agro.suinos.main.NumberOfRows = 0";
mostCurrent._main._numberofrows = (int) (0);
 //BA.debugLineNum = 178;BA.debugLine="For i = 0 To vcursor.RowCount - 1";
{
// NumberOfRows is set to 0 just before rows are added. ACB_ItemClicked later compares it with 0 to
// decide whether cases 2 and 3 act.
final int step33 = 1;
// For an empty table the bound is -1, so the loop body never runs.
final int limit33 = (int) (mostCurrent._vcursor.getRowCount()-1);
_i = (int) (0) ;
// After this loop, and only when rows exist, row 0 is selected and the cursor is moved back to
// position 0. That step matters because the loop leaves the cursor on the last record, while edit
// and delete read the cursor's current row.
for (;_i <= limit33 ;_i = _i + step33 ) {
 //BA.debugLineNum = 179;BA.debugLine="vcursor.Position = i";
mostCurrent._vcursor.setPosition(_i);
 //BA.debugLineNum = 183;BA.debugLine="Dim valores(vcursor.ColumnCount) As String";
_valores = new String[mostCurrent._vcursor.getColumnCount()];
// Values are read by column index with GetString2 in query order (Sequencia, Nome, Email), and a
// new array is allocated for every row.
java.util.Arrays.fill(_valores,"");
 //BA.debugLineNum = 184;BA.debugLine="For j = 0 To vcursor.ColumnCount - 1";
{
final int step37 = 1;
final int limit37 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_j = (int) (0) ;
for (;_j <= limit37 ;_j = _j + step37 ) {
 //BA.debugLineNum = 185;BA.debugLine="valores(j) = vcursor.GetString2(j)";
_valores[_j] = mostCurrent._vcursor.GetString2(_j);
 }
};
 //BA.debugLineNum = 191;BA.debugLine="utils.GridAddRow( valores, HScrollView, VScrollV";
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_valores,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
 //BA.debugLineNum = 194;BA.debugLine="If vcursor.RowCount > 0 Then";
if (mostCurrent._vcursor.getRowCount()>0) { 
 //BA.debugLineNum = 195;BA.debugLine="row.Col = 0";
_row.Col = (int) (0);
 //BA.debugLineNum = 196;BA.debugLine="row.Row = 0";
_row.Row = (int) (0);
 //BA.debugLineNum = 197;BA.debugLine="utils.GridSelectRow(row, VScrollView)";
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_row,mostCurrent._vscrollview);
 //BA.debugLineNum = 198;BA.debugLine="vcursor.Position = 0";
mostCurrent._vcursor.setPosition((int) (0));
 };
 //BA.debugLineNum = 200;BA.debugLine="End Sub";
return "";
}
/**
 * Switches from grid mode to form mode. It flips the buttons, detaches both grid scroll views and
 * builds a panel with a label and a new edit field for Nome and for Email, so earlier typing is
 * gone. Positions in dip: Nome label at 0, its field at 25, Email label at 65, its field at 90,
 * ending at 130. The scroll view's inner height is therefore 150dip, which is 300 pixels at
 * density 2. In mode "A" the fields are filled from the cursor's current row.
 */
public static String  _carregateladados() throws Exception{
 //BA.debugLineNum = 202;BA.debugLine="Sub CarregaTelaDados";
 //BA.debugLineNum = 203;BA.debugLine="SetaBotao";
_setabotao();
 //BA.debugLineNum = 204;BA.debugLine="VScrollView.RemoveView";
mostCurrent._vscrollview.RemoveView();
 //BA.debugLineNum = 205;BA.debugLine="HScrollView.RemoveView";
mostCurrent._hscrollview.RemoveView();
 //BA.debugLineNum = 207;BA.debugLine="vpanel.Initialize(\"\")";
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 208;BA.debugLine="veditnome.Initialize(\"\")";
mostCurrent._veditnome.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 209;BA.debugLine="veditnome.Gravity = Gravity.LEFT";
mostCurrent._veditnome.setGravity(Common.Gravity.LEFT);
 //BA.debugLineNum = 210;BA.debugLine="veditnome.TextSize = 14";
mostCurrent._veditnome.setTextSize((float) (14));
 //BA.debugLineNum = 211;BA.debugLine="veditnome.TextColor = Colors.Black";
mostCurrent._veditnome.setTextColor(Common.Colors.Black);
 //BA.debugLineNum = 212;BA.debugLine="veditnome.Color = Colors.White";
mostCurrent._veditnome.setColor(Common.Colors.White);
 //BA.debugLineNum = 214;BA.debugLine="veditemail.Initialize(\"\")";
mostCurrent._veditemail.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 215;BA.debugLine="veditemail.Gravity = Gravity.LEFT";
mostCurrent._veditemail.setGravity(Common.Gravity.LEFT);
 //BA.debugLineNum = 216;BA.debugLine="veditemail.TextSize = 14";
mostCurrent._veditemail.setTextSize((float) (14));
 //BA.debugLineNum = 217;BA.debugLine="veditemail.TextColor = Colors.Black";
mostCurrent._veditemail.setTextColor(Common.Colors.Black);
 //BA.debugLineNum = 218;BA.debugLine="veditemail.Color = Colors.White";
mostCurrent._veditemail.setColor(Common.Colors.White);
 //BA.debugLineNum = 220;BA.debugLine="vlabel.Initialize(\"vLabel\")";
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
 //BA.debugLineNum = 221;BA.debugLine="vlabel.Gravity = Gravity.LEFT";
mostCurrent._vlabel.setGravity(Common.Gravity.LEFT);
 //BA.debugLineNum = 222;BA.debugLine="vlabel.TextSize = 14";
mostCurrent._vlabel.setTextSize((float) (14));
 //BA.debugLineNum = 223;BA.debugLine="vlabel.TextColor = Colors.White";
mostCurrent._vlabel.setTextColor(Common.Colors.White);
 //BA.debugLineNum = 225;BA.debugLine="vposicao = 0";
_vposicao = (int) (0);
 //BA.debugLineNum = 227;BA.debugLine="vlabel.Initialize(\"vLabel\")";
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
 //BA.debugLineNum = 228;BA.debugLine="vlabel.Text = \"Nome\"";
mostCurrent._vlabel.setText((Object)("Nome"));
 //BA.debugLineNum = 229;BA.debugLine="vpanel.AddView(vlabel,1, vposicao, 99%x, 20dip)";
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLineNum = 230;BA.debugLine="vposicao = vposicao + 25dip";
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
 //BA.debugLineNum = 231;BA.debugLine="vpanel.AddView(veditnome,1, vposicao, 99%x, 35dip";
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditnome.getObject()),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (35)));
 //BA.debugLineNum = 232;BA.debugLine="vposicao = vposicao + 40dip";
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (40)));
 //BA.debugLineNum = 234;BA.debugLine="vlabel.Initialize(\"vLabel\")";
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
 //BA.debugLineNum = 235;BA.debugLine="vlabel.Text = \"Email\"";
mostCurrent._vlabel.setText((Object)("Email"));
 //BA.debugLineNum = 236;BA.debugLine="vpanel.AddView(vlabel,1, vposicao, 99%x, 20dip)";
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
 //BA.debugLineNum = 237;BA.debugLine="vposicao = vposicao + 25dip";
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
 //BA.debugLineNum = 238;BA.debugLine="vpanel.AddView(veditemail,1, vposicao, 99%x, 35di";
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditemail.getObject()),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (35)));
 //BA.debugLineNum = 239;BA.debugLine="vposicao = vposicao + 40dip";
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (40)));
 //BA.debugLineNum = 241;BA.debugLine="DScrollView.Initialize(Me,vposicao + 20dip)";
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,_vposicao+Common.DipToCurrent((int) (20)));
 //BA.debugLineNum = 242;BA.debugLine="DScrollView.Panel.AddView(vpanel,0,0,100%x,100%y)";
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLineNum = 243;BA.debugLine="Activity.AddView(DScrollView,0,62dip,100%x,100%y)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),Common.DipToCurrent((int) (62)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLineNum = 245;BA.debugLine="If voperacao = \"A\" Then";
if ((_voperacao).equals("A")) { 
 //BA.debugLineNum = 246;BA.debugLine="veditnome.Text = vcursor.GetString(\"Nome\")";
mostCurrent._veditnome.setText((Object)(mostCurrent._vcursor.GetString("Nome")));
 //BA.debugLineNum = 247;BA.debugLine="veditemail.Text = vcursor.GetString(\"Email\")";
mostCurrent._veditemail.setText((Object)(mostCurrent._vcursor.GetString("Email")));
 };
 //BA.debugLineNum = 249;BA.debugLine="End Sub";
return "";
}
/**
 * Handles a click on a grid cell. The clicked label's tag carries its row and column, and
 * GridSelectRow highlights that row. The cursor is then moved to main's SelectedRow as read after
 * that call, which keeps the cursor on the record that edit and delete will act on.
 */
public static String  _cell_click() throws Exception{
synotra.agro.suinos.main._rowcol _tag = null;
anywheresoftware.b4a.objects.LabelWrapper _cell = null;
 //BA.debugLineNum = 251;BA.debugLine="Sub Cell_Click";
 //BA.debugLineNum = 252;BA.debugLine="Dim tag As rowcol";
_tag = new synotra.agro.suinos.main._rowcol();
 //BA.debugLineNum = 253;BA.debugLine="Dim cell As Label";
_cell = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 256;BA.debugLine="cell = Sender";
_cell.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
 //BA.debugLineNum = 257;BA.debugLine="tag = cell.Tag";
_tag = (synotra.agro.suinos.main._rowcol)(_cell.getTag());
 //BA.debugLineNum = 260;BA.debugLine="utils.GridSelectRow(tag, VScrollView)";
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_tag,mostCurrent._vscrollview);
 //BA.debugLineNum = 263;BA.debugLine="vcursor.Position = synotra.agro.suinos.main.Selecte";
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
 //BA.debugLineNum = 264;BA.debugLine="End Sub";
return "";
}
/**
 * Deletes the record at the cursor's current position, which CarregaGrid and Cell_Click keep in
 * line with the selected grid row. Nothing happens when SelectedRow is -1. After the delete, the
 * grid rows are cleared and CarregaGrid queries again, reselecting row 0 if any rows remain.
 */
public static String  _excluir_dados() throws Exception{
 //BA.debugLineNum = 266;BA.debugLine="Sub Excluir_Dados";
 //BA.debugLineNum = 267;BA.debugLine="If synotra.agro.suinos.main.SelectedRow <> -1 Then";
if (mostCurrent._main._selectedrow!=-1) { 
 //BA.debugLineNum = 268;BA.debugLine="synotra.agro.suinos.main.vsql.ExecNonQuery(";
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Contatos WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 //BA.debugLineNum = 269;BA.debugLine="utils.GridClearAll(VScrollView)";
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
 //BA.debugLineNum = 270;BA.debugLine="CarregaGrid";
_carregagrid();
 };
 //BA.debugLineNum = 272;BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per created instance through the globals event. It replaces every view wrapper with a
 * new, uninitialized one and resets vposicao and voperacao. It must run before Activity_Create,
 * which initializes acb and the grid views it creates here; afterFirstLayout keeps that order.
 */
public static String  _globals() throws Exception{
 //BA.debugLineNum = 18;BA.debugLine="Sub Globals";
 //BA.debugLineNum = 27;BA.debugLine="Private acb As ActionBar";
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
 //BA.debugLineNum = 28;BA.debugLine="Private homeIcon As BitmapDrawable";
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLineNum = 29;BA.debugLine="Private novoIcon As BitmapDrawable";
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLineNum = 30;BA.debugLine="Private alteraIcon As BitmapDrawable";
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLineNum = 31;BA.debugLine="Private excluiIcon As BitmapDrawable";
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLineNum = 32;BA.debugLine="Private salvaIcon As BitmapDrawable";
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLineNum = 33;BA.debugLine="Private cancelaIcon As BitmapDrawable";
mostCurrent._cancelaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLineNum = 35;BA.debugLine="Private HScrollView As HorizontalScrollView";
mostCurrent._hscrollview = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
 //BA.debugLineNum = 36;BA.debugLine="Private VScrollView As ScrollView";
mostCurrent._vscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLineNum = 37;BA.debugLine="Private DScrollView As ScrollView";
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLineNum = 39;BA.debugLine="Dim pnlHeader As Panel";
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 41;BA.debugLine="Private vcursor As Cursor";
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 43;BA.debugLine="Dim vpanel As Panel";
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 44;BA.debugLine="Dim vposicao As Int";
_vposicao = 0;
 //BA.debugLineNum = 46;BA.debugLine="Dim veditnome As EditText";
mostCurrent._veditnome = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLineNum = 47;BA.debugLine="Dim veditemail As EditText";
mostCurrent._veditemail = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLineNum = 49;BA.debugLine="Dim vlabel As Label";
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 51;BA.debugLine="Dim voperacao As String";
_voperacao = "";
 //BA.debugLineNum = 52;BA.debugLine="End Sub";
return "";
}
/**
 * Checks that Nome and then Email are non-empty, and for the first empty one shows a modal message
 * and stays in form mode. Otherwise it writes inside a transaction: mode "N" inserts both values
 * as parameters, and any other mode updates the row whose Sequencia comes from column 0 of the
 * selected grid row. For example, a value of 7 gives UPDATE Contatos SET Nome=?,Email=? WHERE
 * Sequencia=7. After the commit it returns to grid mode and reloads the grid.
 */
public static String  _gravar_dados() throws Exception{
// Holds the statement text. In the update path it first holds only the WHERE condition and then
// the full statement.
String _sql = "";
 //BA.debugLineNum = 276;BA.debugLine="Sub Gravar_Dados";
 //BA.debugLineNum = 277;BA.debugLine="If (veditnome.Text = \"\") Then";
if (((mostCurrent._veditnome.getText()).equals(""))) { 
 //BA.debugLineNum = 278;BA.debugLine="Msgbox(\"Digite o Nome\", \"Atenção\")";
Common.Msgbox("Digite o Nome","Atenção",mostCurrent.activityBA);
 }else 
{ //BA.debugLineNum = 279;BA.debugLine="Else If (veditemail.Text = \"\") Then";
// Email is checked only after Nome passes, so each save attempt shows at most one message.
if (((mostCurrent._veditemail.getText()).equals(""))) { 
 //BA.debugLineNum = 280;BA.debugLine="Msgbox(\"Digite o Email\", \"Atenção\")";
Common.Msgbox("Digite o Email","Atenção",mostCurrent.activityBA);
 }else {
 //BA.debugLineNum = 282;BA.debugLine="synotra.agro.suinos.main.vsql.BeginTransaction";
mostCurrent._main._vsql.BeginTransaction();
 //BA.debugLineNum = 284;BA.debugLine="If voperacao = \"N\" Then";
if ((_voperacao).equals("N")) { 
 //BA.debugLineNum = 286;BA.debugLine="Dim sql As String";
_sql = "";
 //BA.debugLineNum = 287;BA.debugLine="sql = \"INSERT INTO Contatos (Nome,Email) VAL";
_sql = "INSERT INTO Contatos (Nome,Email) VALUES(?,?)";
 //BA.debugLineNum = 288;BA.debugLine="synotra.agro.suinos.main.vsql.ExecNonQuery2(sq";
mostCurrent._main._vsql.ExecNonQuery2(_sql,Common.ArrayToList(new Object[]{(Object)(mostCurrent._veditnome.getText()),(Object)(mostCurrent._veditemail.getText())}));
 }else {
 //BA.debugLineNum = 293;BA.debugLine="Dim sql As String";
_sql = "";
 //BA.debugLineNum = 294;BA.debugLine="sql = \"Sequencia=\" & utils.GridGetReg(SelectedRow, 0, VScrollView)";
_sql = "Sequencia="+BA.NumberToString(mostCurrent._utils._gridgetreg(mostCurrent.activityBA,mostCurrent._main._selectedrow,(int) (0),mostCurrent._vscrollview));
 //BA.debugLineNum = 296;BA.debugLine="sql = \"UPDATE Contatos SET Nome=?,Email=? WHE";
_sql = "UPDATE Contatos SET Nome=?,Email=? WHERE "+_sql;
 //BA.debugLineNum = 297;BA.debugLine="synotra.agro.suinos.main.vsql.ExecNonQuery2(sq";
mostCurrent._main._vsql.ExecNonQuery2(_sql,Common.ArrayToList(new Object[]{(Object)(mostCurrent._veditnome.getText()),(Object)(mostCurrent._veditemail.getText())}));
 };
 //BA.debugLineNum = 301;BA.debugLine="synotra.agro.suinos.main.vsql.TransactionSuccess";
mostCurrent._main._vsql.TransactionSuccessful();
 //BA.debugLineNum = 302;BA.debugLine="synotra.agro.suinos.main.vsql.EndTransaction";
mostCurrent._main._vsql.EndTransaction();
 //BA.debugLineNum = 304;BA.debugLine="SetaBotao";
_setabotao();
 //BA.debugLineNum = 305;BA.debugLine="DScrollView.RemoveView";
mostCurrent._dscrollview.RemoveView();
 //BA.debugLineNum = 306;BA.debugLine="CarregaGrid";
_carregagrid();
 }}
// Both validation branches end here without touching the buttons or the views.
;
 //BA.debugLineNum = 309;BA.debugLine="End Sub";
return "";
}
/**
 * Empty: no process-level variables are declared for this screen.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 15;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 17;BA.debugLine="End Sub";
return "";
}
/**
 * Flips the visibility of each of the six actions. From the state CarregaActionBar leaves
 * (ID_ACTION_HOME, ID_ACTION_NOVO, ID_ACTION_ALTERA and ID_ACTION_EXCLUI visible; ID_ACTION_SALVA
 * and ID_ACTION_CANCELA hidden), one call produces the form-mode set and a second call restores
 * the grid-mode set. Callers must therefore pair the calls: CarregaTelaDados enters form mode, and
 * a successful Gravar_Dados or case 5 leaves it.
 */
public static String  _setabotao() throws Exception{
 //BA.debugLineNum = 308;BA.debugLine="Sub SetaBotao";
 //BA.debugLineNum = 309;BA.debugLine="acb.SetActionVisibility(ID_ACTION_HOME, Not(acb.G";
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home)));
 //BA.debugLineNum = 310;BA.debugLine="acb.SetActionVisibility(ID_ACTION_NOVO, Not(acb.G";
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo)));
 //BA.debugLineNum = 311;BA.debugLine="acb.SetActionVisibility(ID_ACTION_ALTERA, Not(acb";
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera)));
 //BA.debugLineNum = 312;BA.debugLine="acb.SetActionVisibility(ID_ACTION_EXCLUI, Not(acb";
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui)));
 //BA.debugLineNum = 313;BA.debugLine="acb.SetActionVisibility(ID_ACTION_SALVA, Not(acb.";
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva)));
 //BA.debugLineNum = 314;BA.debugLine="acb.SetActionVisibility(ID_ACTION_CANCELA, Not(ac";
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela)));
 //BA.debugLineNum = 315;BA.debugLine="End Sub";
return "";
}
/**
 * Polls every 5 ms until the layout has a nonzero width, then writes the measured height and width
 * into the layout params and continues creation once. It stops when creation has already finished
 * or no instance is current, for example after onPause has cleared mostCurrent.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout || mostCurrent == null)
            return;
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        // Set before afterFirstLayout runs, so any later run of this runnable returns at once.
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}
/**
 * Finishes creation, but only for the current instance. It builds activityBA and the activity
 * wrapper, runs the process globals and then the instance globals, raises activity_create with
 * isFirst, and then raises resume directly, because onResume posted nothing while activityBA was
 * null.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.correiocontatos");
    
    // The shared holder gets only a weak reference, so the process dispatcher does not keep this
    // instance alive.
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids restart at 0 for each new instance's views.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // Only shell mode raises SHELL (first time only) and CREATE and reinitializes the wrapper;
    // normal runs skip this block.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.correiocontatos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals run before instance globals, and both run before activity_create, whose
    // handler uses the wrappers that _globals creates.
    initializeProcessGlobals();
    initializeGlobals();
    
    BA.LogInfo("** Activity (correiocontatos) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared after the first create, so later instances pass false and skip the processBA setup
	// in onCreate.
	isFirst = false;
	// Activity_Create may have let another instance become current, so resume is raised only if
	// this one still is.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (correiocontatos) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On Honeycomb and later the options menu is rebuilt by reflection now that the subs have run.
    // A failure is printed and ignored.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
		try {
            android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
}
