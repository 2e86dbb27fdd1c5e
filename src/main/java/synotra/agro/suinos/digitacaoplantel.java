/*
 * Shows the Plantel rows for the current integrado code in a scrollable grid and lets the user
 * add, edit and delete them through action-bar buttons and a small form with a date and three
 * counts. The Android lifecycle methods drive the B4A runtime. onCreate sets up the layout, and
 * WaitForLayout polls until the layout has a size. afterFirstLayout then builds the per-activity
 * runtime and raises globals and activity_create, which build the action bar and the grid. The
 * static subs reach every view through mostCurrent. They share the static _voperacao ("N" new, "A"
 * edit) and the cursor _vcursor, which is kept on the selected grid row. _setabotao flips the
 * buttons between list and form mode, and saving or cancelling removes the form and rebuilds the
 * grid.
 */
package synotra.agro.suinos;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class digitacaoplantel extends Activity implements B4AActivity{ 
	/**
	 * Instance currently in front. It is set in onCreate and onResume and cleared in onPause. The
	 * static subs below dereference it without null checks, so they can only run while an instance
	 * is current.
	 */
	public static digitacaoplantel mostCurrent;
	/**
	 * Set true by WaitForLayout once the layout has a nonzero width, and reset to false in each
	 * onCreate so that a new instance polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * processBA is created and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created in the first onCreate only. Every lifecycle hook and event of
	 * every instance goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to this activity's layout. It stays null until afterFirstLayout,
     * which lets onResume tell the first resume apart from later ones.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it, so at most one paused copy lingers. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key press, then caches whether an activity_keypress sub is registered,
     * so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
            @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and loads its handler subs.
        // Later creations reuse it, which is why processBA can be read unconditionally below.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoplantel");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (digitacaoplantel).");
                previous.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // Clears the shared activity runtime so that nothing uses the previous instance's BA
        // before afterFirstLayout installs this one's.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // WaitForLayout is only scheduled here, 5 ms later, when the starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }
	private void afterFirstLayout() {
        // A stale instance that lost mostCurrent before the poll fired builds nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaoplantel");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance creates its views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the shell once, and then about this create,
        // before the wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaoplantel", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Both global initializers must run before activity_create. _globals creates the wrapper
        // objects that _carregaactionbar and _carregagrid call Initialize on, and until then those
        // fields are null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaoplantel) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared only after activity_create has seen it. The second check skips the
		// resume step if another instance became current in the meantime.
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoplantel) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From Honeycomb on, the options menu is invalidated by reflection so that it is rebuilt
        // now that menu items may have been added. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * The list is created lazily on the first item. Items are turned into real menu entries in
	 * onCreateOptionsMenu.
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
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // sub exists. A reflection failure is printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
            } catch (Exception e) {
        	e.printStackTrace();
            }

		// A hook that returns true takes over the menu entirely. Without added items false is
		// returned, so no menu is shown.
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
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, requested only for items
				        // marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime culture, so a click raises
			// "<name>_click" in the form the runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action-bar home item is turned into the activity_actionbarhomeclick event. Any other
        // item gets the default handling.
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
		// The result of the hook is ignored, and true is always returned so the menu is displayed.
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
       // The focus change is forwarded only when a matching sub is registered.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender of the click event, and the click is always
			// reported as consumed.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return digitacaoplantel.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on API 18 and later is posted to the handler and consumed at once. The sub then
        // runs outside key dispatch, and its result only matters for the finish in runDirectly.
        // Other keys run synchronously and fall through to the default handling only when
        // runDirectly returns false.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
     * Shared by the deferred and direct paths. kc is only used when the object is posted as a
     * Runnable.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result counts as consumed. A false result on Back finishes the
            // activity itself. For example, Back with _activity_keypress returning false finishes,
            // while any other key returning false is left to the system.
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
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as for key presses: null or true consumes the key-up. This activity
            // registers no activity_keyup sub, so super normally handles it.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran, so there is no pause event to raise.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        // isFinishing serves as UserClosed: true when the activity is closing, false when it is
        // only going to the background.
        BA.LogInfo("** Activity (digitacaoplantel) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
		// Clears mostCurrent before the next instance's onCreate or onResume sets it. Keeping a
		// weak reference when not finishing lets that onCreate finish this instance.
		mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroy clears the reference, whichever instance it pointed to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
        	// The resume event is posted rather than raised inline, and ResumeMessage checks again
        	// when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// If the activity paused again, or another instance became current before the message
			// ran, the resume event is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaoplantel) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			// Returns once the work is done, or when no instance is current. A second queued poll
			// therefore never calls afterFirstLayout twice.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// keep polling until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size before the views are built.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the call so that re-entrant polls return immediately.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first. The hook receives only the request and result codes, not
		// the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" sub, which is _globals below, on processBA.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
             try {
                // Calls main's process-global initializer by reflection. Any failure is rethrown
                // unchecked and aborts the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Current form mode: "N" for a new record, "A" for editing the selected one, "" otherwise.
	 * _carregateladados and _gravar_dados branch on it.
	 */
	public static String _voperacao = "";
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
	 * Cursor over the Plantel query of the current grid. Its position follows the selected grid
	 * row, and edit, delete and save read Sequencia and flags from that row.
	 */
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
	public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
	/**
	 * Running top offset in pixels, used to stack the form's labels and fields.
	 */
	public static int _vposicao = 0;
	public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _veditmacho = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _veditfemea = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _veditmaras = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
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
	 * switchObjectToInt returns the index of the first argument equal to _itemid, so the order of
	 * ids in the call fixes which case runs. An id matching none of them runs no case. Home
	 * finishes the activity, Novo opens an empty form, and Altera opens a filled form unless the
	 * row is already marked sent. Exclui deletes after confirmation, Consulta does nothing, Salva
	 * saves, and Cancela returns to the list.
	 */
	public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_consulta,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
case 0: {
			mostCurrent._activity.Finish();
			break; }
case 1: {
			_voperacao = "N";
			_carregateladados();
			break; }
case 2: {
			// Editing and deleting need at least one row. The check reads main's row count, which
			// _carregagrid reset before adding rows.
			if (mostCurrent._main._numberofrows>0) {
			// FlagEnviado "E" on the cursor's current row, which is the selected row, blocks
			// editing.
			if (mostCurrent._vcursor.GetString("FlagEnviado").equals("E")) {
				anywheresoftware.b4a.keywords.Common.Msgbox("Registro ja enviado, impossivel alterar","Atenção",mostCurrent.activityBA);
			}
			else {
				_voperacao = "A";
				_carregateladados();
			}
			}
			break; }
case 3: {
			if (mostCurrent._main._numberofrows>0) {
			// Msgbox2 blocks until a button is pressed. Only POSITIVE (the "OK" button) leads to
			// deletion.
			int _vret = anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
			switch (_vret) {
				case anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE: 
					_excluir_dados();
					break;
				}
			}
			break; }
case 4: {
			break; }
case 5: {
			_gravar_dados();
			break; }
case 6: {
			// Cancel: the form is dropped without saving, and the buttons are flipped back to list
			// mode before the grid is rebuilt.
			_setabotao();
			mostCurrent._dscrollview.RemoveView();
			_carregagrid();
			break; }
}
;
		return "";
	}
	public static String  _activity_create(boolean _firsttime) throws Exception{
		// Runs after _globals has created the wrappers. It builds the action bar first because the
		// grid is placed below it.
		_carregaactionbar();
		_carregagrid();
		return "";
	}
	/**
	 * Back returns true while the action bar wrapper is initialized, so runDirectly consumes it
	 * without finishing, and the Home action is the way out. Back returns false only when the
	 * wrapper was never initialized, which lets runDirectly finish. Other keys return false and
	 * get the default handling.
	 */
	public static boolean  _activity_keypress(int _keycode) throws Exception{
		if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
			if (mostCurrent._acb.IsInitialized()==false) {
				return false;}
			else {
				return true;
			}
		}
		else {
			return false;
		}
	}
	public static String  _activity_pause(boolean _userclosed) throws Exception{
		return "";
	}
	public static String  _activity_resume() throws Exception{
		return "";
	}
	public static String  _btcalendario_click() throws Exception{
		// Fired through the "btCalendario" event name given to the image view. The current date
		// text is passed to the calendar helper, and its return value replaces the field's text.
		mostCurrent._veditdata.setText(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),""));
		return "";
	}
	/**
	 * Loads the seven 48 px icons from the assets and creates the action bar with the "ACB" event
	 * prefix, so clicks arrive at _acb_itemclicked. In list mode Consulta, Salva and Cancela start
	 * hidden. The bar is 60 dip tall at the top, so the grid starts at 62 dip and the form at 70
	 * dip.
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
		mostCurrent._activity.setTitle("Plantel");
		// Each action button is 58 dip wide, converted to pixels for the device density.
		mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
		mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.BitmapDrawable)(mostCurrent._homeicon.getObject()));
		mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.BitmapDrawable)(mostCurrent._novoicon.getObject()));
		mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.BitmapDrawable)(mostCurrent._alteraicon.getObject()));
		mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.BitmapDrawable)(mostCurrent._excluiicon.getObject()));
		mostCurrent._acb.AddAction(mostCurrent._main._id_action_consulta,(android.graphics.drawable.BitmapDrawable)(mostCurrent._consultaicon.getObject()));
		mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.BitmapDrawable)(mostCurrent._salvaicon.getObject()));
		mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,(android.graphics.drawable.BitmapDrawable)(mostCurrent._cancelaicon.getObject()));
		mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,false);
		mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,false);
		mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,false);
		mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
		return "";
	}
	public static String  _carregagrid() throws Exception{
synotra.agro.suinos.main._rowcol _vrc = null;
String[] _vheader = null;
String[] _vlinha = null;
int _vi = 0;
int _vj = 0;
_vrc = new synotra.agro.suinos.main._rowcol();
// Any cursor from an earlier build is closed before the new one replaces it.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();
 };
// Only rows not flagged "E" in FlagExcluido and belonging to main's current integrado code are
// loaded. Rows that deletion flagged drop out here.
mostCurrent._vcursor.setObject(mostCurrent._main._vsql.ExecQuery2("Select * FROM Plantel WHERE FlagExcluido<>'E' and Codigo=?",new String[] {String.valueOf(mostCurrent._main._vintegradocodigo)}));
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
// Columns 2 to 5 are widened to 100 dip. The other columns keep the widths set by the grid
// initializer.
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
// running offsets of each column's left edge
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step = 1;
final int lastColumn = (int) (mostCurrent._main._numberofcolumns-1);
_vi = (int) (0) ;
for (;_vi <= lastColumn ;_vi = _vi + step ) {
mostCurrent._main._columnwidth_1[_vi] = (int) (mostCurrent._main._columnwidth[_vi]-mostCurrent._main._collinewidth);
mostCurrent._main._totalcolumnwidth[(int) (_vi+1)] = (int) (mostCurrent._main._totalcolumnwidth[_vi]+mostCurrent._main._columnwidth[_vi]);
 }
};
// The horizontal scroll view's inner width is the last total, so the grid scrolls sideways when
// the columns are wider than the screen.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// The vertical scroll view sits under the header row inside the horizontal panel. Its height is
// the screen height minus the header row and the 60 dip action bar.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Selection restarts at row 0 on every rebuild, which matches the cursor position set below.
mostCurrent._main._selectedrow = (int) (0);
// The headers are the cursor's column names. Because of Select *, every Plantel column appears,
// including Sequencia and the flag columns.
_vheader = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_vheader,"");
{
final int step = 1;
final int lastHeader = (int) (mostCurrent._vcursor.getColumnCount()-1);
_vj = (int) (0) ;
for (;_vj <= lastHeader ;_vj = _vj + step ) {
_vheader[_vj] = mostCurrent._vcursor.GetColumnName(_vj);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_vheader,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// The row count restarts at zero before the rows are added to the grid.
mostCurrent._main._numberofrows = (int) (0);
{
final int step = 1;
final int lastRow = (int) (mostCurrent._vcursor.getRowCount()-1);
_vi = (int) (0) ;
for (;_vi <= lastRow ;_vi = _vi + step ) {
// The cursor is moved to each row in turn, and every column is read as a string before the row is
// handed to the grid helper.
mostCurrent._vcursor.setPosition(_vi);
_vlinha = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_vlinha,"");
{
final int cellStep = 1;
final int lastCell = (int) (mostCurrent._vcursor.getColumnCount()-1);
_vj = (int) (0) ;
for (;_vj <= lastCell ;_vj = _vj + cellStep ) {
_vlinha[_vj] = mostCurrent._vcursor.GetString2(_vj);
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_vlinha,mostCurrent._hscrollview,mostCurrent._vscrollview);
 }
};
// select the first row so the cursor points at a record
if (mostCurrent._vcursor.getRowCount()>0) { 
_vrc.Col = (int) (0);
_vrc.Row = (int) (0);
// Selecting row 0 and moving the cursor there keeps edit and delete on the first row. With no rows
// nothing is selected, and the row-count checks in _acb_itemclicked stop edit and delete.
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_vrc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
return "";
}
/**
 * Switches to form mode. The buttons are flipped, the grid views are removed, and a fresh panel is
 * built with one label and field per value, stacked by _vposicao.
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
// The date field is disabled, so typing is off and the value comes from the calendar button.
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// the date is only set through the calendar button
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
mostCurrent._veditmacho.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditmacho.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditmacho.setTextSize((float) (14));
mostCurrent._veditmacho.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditmacho.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The three count fields use a numeric keyboard.
mostCurrent._veditmacho.setInputType(mostCurrent._veditmacho.INPUT_TYPE_NUMBERS);
mostCurrent._veditfemea.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditfemea.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditfemea.setTextSize((float) (14));
mostCurrent._veditfemea.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditfemea.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditfemea.setInputType(mostCurrent._veditfemea.INPUT_TYPE_NUMBERS);
mostCurrent._veditmaras.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditmaras.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditmaras.setTextSize((float) (14));
mostCurrent._veditmaras.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditmaras.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditmaras.setInputType(mostCurrent._veditmaras.INPUT_TYPE_NUMBERS);
// _vlabel is re-initialized before each caption, so each AddView receives a new label view. The
// field only keeps the last one.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Worked example of the stacking in dip: Data label at 0, date field at 25, Machos label at 65,
// field at 90, Femeas label at 135, field at 160, Marãs label at 205, field at 230, ending at 275.
_vposicao = (int) (0);
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalendario.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject());
mostCurrent._vbtcalendario.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Data");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// The calendar button sits at 85% of the width and is 12% wide, beside the 80% wide date field.
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendario.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Machos");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditmacho.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Femeas");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditfemea.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText("Marãs");
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditmaras.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The scroll height is the stack height plus 200 dip, 475 dip in the example above, so the last
// field can be scrolled clear of the keyboard.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// when editing, fill the fields from the selected record
if (mostCurrent._voperacao.equals("A")) { 
// Fields are filled from the cursor's current row, which the grid selection keeps in step.
mostCurrent._veditdata.setText(mostCurrent._vcursor.GetString("Data"));
mostCurrent._veditmacho.setText(mostCurrent._vcursor.GetString("Machos"));
mostCurrent._veditfemea.setText(mostCurrent._vcursor.GetString("Femeas"));
mostCurrent._veditmaras.setText(mostCurrent._vcursor.GetString("Maras"));
 };
return "";
}
/**
 * The tapped cell's tag holds its row and column. The grid helper selects that row, and the cursor
 * then moves to main's selected row so that later reads use the tapped record.
 */
public static String  _cell_click() throws Exception{
synotra.agro.suinos.main._rowcol _vrc = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
_vrc = new synotra.agro.suinos.main._rowcol();
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_vrc = (synotra.agro.suinos.main._rowcol)(_vlabel.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_vrc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
return "";
}
public static String  _cell_longclick() throws Exception{
synotra.agro.suinos.main._rowcol _vrc = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
_vrc = new synotra.agro.suinos.main._rowcol();
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_vrc = (synotra.agro.suinos.main._rowcol)(_vlabel.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_vrc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
// a long click opens the selected record for editing
_acb_itemclicked(mostCurrent._main._id_action_altera);
return "";
}
/**
 * Nothing happens when main reports no selection (-1). Otherwise the cursor's current row is acted
 * on, and the grid is cleared and rebuilt from a fresh query.
 */
public static String  _excluir_dados() throws Exception{
if (mostCurrent._main._selectedrow!=-1) { 
// records already sent are only flagged as deleted
if (mostCurrent._vcursor.GetString("FlagEnviado").equals("E")) { 
mostCurrent._main._vsql.ExecNonQuery("UPDATE Plantel SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
// Rows not yet sent are removed outright. In both branches the rebuilt query hides the row.
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Plantel WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
 };
return "";
}
/**
 * Runs through initializeGlobals for every new instance, before activity_create. It gives each
 * wrapper a new object and also resets the static _vposicao and _voperacao.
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
mostCurrent._veditmacho = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditfemea = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditmaras = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._voperacao = "";
return "";
}
/**
 * Validation order: first the date must be non-blank after trimming, then at least one of the
 * three counts must be non-empty (untrimmed). On either failure only a message is shown and the
 * form stays open.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _contend = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_contend = new anywheresoftware.b4a.objects.collections.Map();
_lst.Initialize();
_contend.Initialize();
if (mostCurrent._veditdata.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data","Atenção",mostCurrent.activityBA);
 }else {
if (mostCurrent._veditmacho.getText().equals("") && mostCurrent._veditfemea.getText().equals("") && mostCurrent._veditmaras.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Quantidade Invalida","Atenção",mostCurrent.activityBA);
 }else {
// One map holds every column to write, including the integrado code. FlagEnviado and FlagExcluido
// are written empty.
_contend.Put((Object)("Codigo"),(Object)(mostCurrent._main._vintegradocodigo));
_contend.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_contend.Put((Object)("Machos"),(Object)(mostCurrent._veditmacho.getText()));
_contend.Put((Object)("Femeas"),(Object)(mostCurrent._veditfemea.getText()));
_contend.Put((Object)("Maras"),(Object)(mostCurrent._veditmaras.getText()));
_contend.Put((Object)("FlagEnviado"),(Object)(""));
_contend.Put((Object)("FlagExcluido"),(Object)(""));
_lst.Add((Object)(_contend.getObject()));
// "N" inserts a new row. Any other mode updates the row whose Sequencia equals the one on the
// cursor's current row.
if (mostCurrent._voperacao.equals("N")) { 
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Plantel",_lst);
 }else {
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Plantel",_lst,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
// After writing, the buttons go back to list mode, the form is removed and the grid is rebuilt, so
// the saved row shows up.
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
 * Each call flips every action's visibility rather than setting it, so calls must alternate
 * between entering and leaving form mode. Two calls in a row restore the previous state. For
 * example, from list mode Home, Novo, Altera and Exclui are hidden, Salva and Cancela are shown,
 * and Consulta stays hidden.
 */
public static String  _setabotao() throws Exception{
// toggles the actions between list mode and edit mode; Consulta always stays hidden
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_consulta)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela)));
// The toggle above would make Consulta visible in form mode, so it is forced hidden again.
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,false);
return "";
}
}
