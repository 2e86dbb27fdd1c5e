/*
 * Lists the Carregamento table rows whose Codigo equals main._vintegradocodigo in a scrolling
 * grid, and lets the user add, edit, delete and save them from an action bar. Android lifecycle
 * callbacks are passed to the BA runtime, which raises the lowercase event subs further down:
 * activity_create builds the bar and the grid, and bar clicks arrive in _acb_itemclicked. New and
 * edit replace the grid with a form built by _carregateladados, and save or cancel switch the bar
 * back and rebuild the grid. All views and the cursor live on the static mostCurrent instance. The
 * cursor position must match the selected grid row, because edit, delete and save read Sequencia,
 * FlagEnviado and the form values from the current cursor row.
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
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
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

public class digitacaocarregamento extends Activity implements B4AActivity {
    /**
     * Set by WaitForLayout once the root layout has a non-zero width. It stays false from each
     * onCreate until then, so afterFirstLayout runs once per created instance.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * The instance that the static event subs act on. It is set in onCreate and onResume and
     * cleared in onPause, so a sub that runs while the activity is paused would find it null.
     */
    public static digitacaocarregamento mostCurrent;
    /**
     * Holds the paused, unfinished instance so that the next onCreate can finish it and only one
     * copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime object. It is created only on the first onCreate and reused by every
     * later instance, the static subs and the inner classes.
     */
    public static BA processBA;
    /**
     * True until the first activity_create has been raised; afterFirstLayout passes it to that sub
     * as firstTime.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Running vertical offset, in pixels, used while the edit form stacks its rows;
     * _carregateladados resets it to zero before each build.
     */
    public static int _vposicao = 0;
    /**
     * Current form mode: "N" inserts a new row on save, "A" updates the row at the cursor, and ""
     * means no form has been opened yet.
     */
    public static String _voperacao = "";
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of the activity_keypress lookup, so the sub is looked up once per instance
     * rather than on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ActionBarWrapper _acb = null;
    public BitmapDrawable _homeicon = null;
    public BitmapDrawable _novoicon = null;
    public BitmapDrawable _alteraicon = null;
    public BitmapDrawable _excluiicon = null;
    public BitmapDrawable _consultaicon = null;
    public BitmapDrawable _salvaicon = null;
    public BitmapDrawable _cancelaicon = null;
    public HorizontalScrollViewWrapper _hscrollview = null;
    public ScrollViewWrapper _vscrollview = null;
    public ScrollViewWrapper _dscrollview = null;
    public PanelWrapper _pnlheader = null;
    /**
     * Cursor over the current grid query. Edit, delete and save read the row it is positioned on.
     */
    public SQL.CursorWrapper _vcursor = null;
    public PanelWrapper _vpanel = null;
    public EditTextWrapper _veditquant = null;
    public EditTextWrapper _veditdata = null;
    public SpinnerWrapper _vlisttipo = null;
    public ImageViewWrapper _vbtcalendario = null;
    public LabelWrapper _vlabel = null;
    public httputils2service _httputils2service = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA and loads the hooks. Later creations
        // reuse it and finish a leftover paused instance, so two copies never share the static
        // state.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "synotra.agro.suinos",
                    "synotra.agro.suinos.digitacaocarregamento");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (digitacaocarregamento).");
                previous.finish();
            }
        }
        // mostCurrent is set before the layout wait starts, so WaitForLayout and afterFirstLayout
        // can check that they still belong to this instance.
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // The views cannot be sized until the layout has been measured, so the rest of creation is
        // deferred to WaitForLayout. It is posted here only when startFromActivity returns true.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one during the layout wait; in that case nothing
        // is initialised here.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaocarregamento");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaocarregamento", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: process globals first, then this activity's globals (which create the
            // wrappers), then activity_create (which uses them), and finally the first resume.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (digitacaocarregamento) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared only after activity_create, so the first creation sees firstTime true and
            // every later one sees false.
            isFirst = false;
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (digitacaocarregamento) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists only from Honeycomb, so it is called through
                // reflection to rebuild the menu once the subs are ready.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use; onCreateOptionsMenu checks it for null to tell "no
        // items added" from an empty menu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists,
            // which is the sub that onOptionsItemSelected raises for it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles menu creation takes priority. Otherwise each added item becomes a
        // menu entry. With neither, false is returned and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem bmi : menuItems) {
                MenuItem mi = menu.add(bmi.title);
                if (bmi.drawable != null) {
                    mi.setIcon(bmi.drawable);
                }
                // setShowAsAction is called through reflection because it exists only from
                // Honeycomb; items flagged addToBar are placed in the bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (bmi.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with the runtime culture so that it matches the
                // lowercase sub names, for example a menu event Save raises save_click.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button is turned into the activity_actionbarhomeclick event and
        // reported as handled.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return digitacaocarregamento.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The lookup is done on the first key press and cached for the life of this instance.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled asynchronously on newer Android versions
            if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // The key code travels in the runnable's kc field, because run takes no arguments.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Returning true here stops the system default; when the sub returns false for a key
            // other than back, the key falls through to super.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A sub that returns nothing (null) or true consumes the key; only an explicit false
            // lets the system see it.
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent is updated so later code sees the newest intent and not the one that started
        // the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout has run; a pause before then raises no event.
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (digitacaocarregamento) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
            // isFinishing is passed as UserClosed, so the pause sub can tell a close apart from a
            // temporary pause.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // Cleared so that a delayed ResumeMessage or WaitForLayout from this pause cycle does
            // nothing.
            mostCurrent = null;
            // Only an instance that is not finishing is remembered; the next onCreate finishes it
            // if it still exists.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is dropped so the destroyed activity is not kept as the previous
        // one.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null while the activity waits for its first layout
        if (activityBA != null) {
            // The resume event is posted rather than raised directly, and ResumeMessage drops it
            // if another instance became current in the meantime.
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the runtime first, which passes it to whatever started the request;
        // the hook then gets only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals and creates fresh view wrappers for this
        // instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        // Process globals are set up by main's static initializeProcessGlobals, found by
        // reflection from the package name. Any failure is rethrown unchecked, which aborts
        // creation.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * switchObjectToInt returns the position of actionId among the listed ids, so 0 is home, 1
     * new, 2 edit, 3 delete, 5 save and 6 cancel. The query action (position 4) and any unknown id
     * fall to default and do nothing.
     */
    public static String _acb_itemclicked(int actionId) throws Exception {
        switch (BA.switchObjectToInt(actionId, main._id_action_home, main._id_action_novo, main._id_action_altera,
                main._id_action_exclui, main._id_action_consulta, main._id_action_salva, main._id_action_cancela)) {
            case 0:
                mostCurrent._activity.Finish();
                break;
            case 1:
                _voperacao = "N";
                _carregateladados();
                break;
            case 2:
                // Edit and delete act only when the grid has rows; the record used is the current
                // cursor row.
                if (main._numberofrows > 0) {
                    // Rows already sent are not editable. The message is shown and the form is not
                    // opened.
                    if (mostCurrent._vcursor.GetString("FlagEnviado").equals("E")) {
                        Common.Msgbox("Registro ja enviado, impossivel alterar", "Aten\u00e7\u00e3o",
                                mostCurrent.activityBA);
                        break;
                    }
                    _voperacao = "A";
                    _carregateladados();
                }
                break;
            case 3:
                if (main._numberofrows > 0) {
                    int answer = Common.Msgbox2("Deseja realmente excluir o registro ?", "Aten\u00e7\u00e3o", "OK",
                            "Cancelar", "", (Bitmap) Common.Null, mostCurrent.activityBA);
                    // Deletion runs only when the user confirms with OK; Cancelar closes the
                    // dialog and changes nothing.
                    if (answer == DialogResponse.POSITIVE) {
                        _excluir_dados();
                    }
                }
                break;
            case 5:
                _gravar_dados();
                break;
            case 6:
                // Cancel goes back to list mode without saving: the bar is toggled back, the
                // form's scroll view is removed and the grid is rebuilt from the database.
                _setabotao();
                mostCurrent._dscrollview.RemoveView();
                _carregagrid();
                break;
            default:
                break;
        }
        return "";
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        // The bar is built first because the grid is placed below it and _setabotao depends on its
        // actions existing.
        _carregaactionbar();
        _carregagrid();
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // Back key is consumed while the action bar is initialized
        return keyCode == KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized();
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _btcalendario_click() throws Exception {
        // The current field text is passed to the calendar, and the returned value replaces it;
        // this is the only way the disabled date field gets a value.
        mostCurrent._veditdata.setText(utils._calendario(mostCurrent.activityBA, mostCurrent._veditdata.getText(), ""));
        return "";
    }

    public static String _carregaactionbar() throws Exception {
        // Each icon is loaded from the assets folder into its drawable; missing files fail here,
        // before the bar is built.
        mostCurrent._homeicon.Initialize(Common.LoadBitmap(File.getDirAssets(), "Home_48.png").getObject());
        mostCurrent._novoicon.Initialize(Common.LoadBitmap(File.getDirAssets(), "Novo_48.png").getObject());
        mostCurrent._alteraicon.Initialize(Common.LoadBitmap(File.getDirAssets(), "Altera_48.png").getObject());
        mostCurrent._excluiicon.Initialize(Common.LoadBitmap(File.getDirAssets(), "Exclui_48.png").getObject());
        mostCurrent._consultaicon.Initialize(Common.LoadBitmap(File.getDirAssets(), "Consulta_48.png").getObject());
        mostCurrent._salvaicon.Initialize(Common.LoadBitmap(File.getDirAssets(), "Salva_48.png").getObject());
        mostCurrent._cancelaicon.Initialize(Common.LoadBitmap(File.getDirAssets(), "Cancela_48.png").getObject());
        // The event prefix "ACB" routes action clicks to _acb_itemclicked.
        mostCurrent._acb.Initialize(mostCurrent.activityBA, "ACB");
        mostCurrent._acb.setTitle("");
        mostCurrent._activity.setTitle("Carregamento");
        mostCurrent._acb.setActionWidth(Common.DipToCurrent(58));
        mostCurrent._acb.AddHomeAction(main._id_action_home, mostCurrent._homeicon.getObject());
        mostCurrent._acb.AddAction(main._id_action_novo, mostCurrent._novoicon.getObject());
        mostCurrent._acb.AddAction(main._id_action_altera, mostCurrent._alteraicon.getObject());
        mostCurrent._acb.AddAction(main._id_action_exclui, mostCurrent._excluiicon.getObject());
        mostCurrent._acb.AddAction(main._id_action_consulta, mostCurrent._consultaicon.getObject());
        mostCurrent._acb.AddAction(main._id_action_salva, mostCurrent._salvaicon.getObject());
        mostCurrent._acb.AddAction(main._id_action_cancela, mostCurrent._cancelaicon.getObject());
        // The bar starts in list mode: home, new, edit and delete visible; query, save and cancel
        // hidden. _setabotao flips from this state.
        mostCurrent._acb.SetActionVisibility(main._id_action_consulta, false);
        mostCurrent._acb.SetActionVisibility(main._id_action_salva, false);
        mostCurrent._acb.SetActionVisibility(main._id_action_cancela, false);
        mostCurrent._acb.setBackground(utils._abcolor(mostCurrent.activityBA, mostCurrent._acb).getObject());
        // The bar takes the full width and the top 60dip. The grid is placed at 62dip and the form
        // at 70dip below it.
        mostCurrent._activity.AddView(mostCurrent._acb.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(60));
        return "";
    }

    public static String _carregagrid() throws Exception {
        main._rowcol rowCol = new main._rowcol();
        // Any earlier cursor is closed before the query is run again, so a rebuild after save,
        // delete or cancel does not leave it open.
        if (mostCurrent._vcursor.IsInitialized()) {
            mostCurrent._vcursor.Close();
        }
        // Rows flagged deleted with 'E' are hidden, and the newest DataSistema comes first. The
        // integrated code is bound as a parameter.
        mostCurrent._vcursor.setObject(main._vsql.ExecQuery2(
                "Select * FROM Carregamento WHERE FlagExcluido<>'E' and Codigo=? ORDER BY DataSistema DESC",
                new String[]{String.valueOf(main._vintegradocodigo)}));
        utils._gridinitializecolumn(mostCurrent.activityBA);
        // After the default widths are set, the third and fourth columns are widened to 150dip and
        // 180dip.
        main._columnwidth[2] = Common.DipToCurrent(150);
        main._columnwidth[3] = Common.DipToCurrent(180);
        main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
        // totalcolumnwidth is a running sum that starts at the line width. For example, with a
        // line width of 1 and widths 100, 100, 150, 180 it becomes 1, 101, 201, 351, 531, and its
        // last entry sizes the scroll views.
        main._totalcolumnwidth[0] = main._collinewidth;
        for (int col = 0; col <= main._numberofcolumns - 1; col++) {
            // columnwidth_1 is each column's width without the separator line.
            main._columnwidth_1[col] = main._columnwidth[col] - main._collinewidth;
            main._totalcolumnwidth[col + 1] = main._totalcolumnwidth[col] + main._columnwidth[col];
        }
        mostCurrent._hscrollview.Initialize(mostCurrent.activityBA, main._totalcolumnwidth[main._numberofcolumns],
                "HScrollView");
        mostCurrent._activity.AddView(mostCurrent._hscrollview.getObject(), 0, Common.DipToCurrent(62),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._vscrollview.Initialize(mostCurrent.activityBA, 0);
        // The vertical list sits one row height down, under the header, inside the horizontal
        // panel. Its height subtracts that row and the 60dip bar, so the last row is not pushed
        // off screen.
        mostCurrent._hscrollview.getPanel().AddView(mostCurrent._vscrollview.getObject(), 0, main._rowheight,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - main._rowheight - Common.DipToCurrent(60));
        mostCurrent._vscrollview.setWidth(main._totalcolumnwidth[main._numberofcolumns]);
        mostCurrent._vscrollview.getPanel().setColor(Colors.Black);
        // The selection is reset because a rebuild starts with no row chosen.
        main._selectedrow = 0;
        String[] header = new String[mostCurrent._vcursor.getColumnCount()];
        Arrays.fill(header, "");
        // The header labels are the column names of the query, in cursor order.
        for (int col = 0; col <= mostCurrent._vcursor.getColumnCount() - 1; col++) {
            header[col] = mostCurrent._vcursor.GetColumnName(col);
        }
        utils._gridsetheader(mostCurrent.activityBA, header, mostCurrent._pnlheader, mostCurrent._hscrollview,
                mostCurrent._vscrollview);
        // Reset before the rows are added; the edit and delete actions act only when this is above
        // zero.
        main._numberofrows = 0;
        for (int row = 0; row <= mostCurrent._vcursor.getRowCount() - 1; row++) {
            mostCurrent._vcursor.setPosition(row);
            String[] cols = new String[mostCurrent._vcursor.getColumnCount()];
            Arrays.fill(cols, "");
            for (int col = 0; col <= mostCurrent._vcursor.getColumnCount() - 1; col++) {
                // Every value is read as a string by column index, whatever its database type.
                cols[col] = mostCurrent._vcursor.GetString2(col);
            }
            utils._gridaddrow(mostCurrent.activityBA, cols, mostCurrent._hscrollview, mostCurrent._vscrollview);
        }
        // When rows exist, the first one is highlighted and the cursor is moved to it, so edit and
        // delete work at once without a click. With no rows, the cursor is left unpositioned.
        if (mostCurrent._vcursor.getRowCount() > 0) {
            rowCol.Col = 0;
            rowCol.Row = 0;
            utils._gridselectrow(mostCurrent.activityBA, rowCol, mostCurrent._vscrollview);
            mostCurrent._vcursor.setPosition(0);
        }
        return "";
    }

    public static String _carregateladados() throws Exception {
        // Switches the bar to edit mode (save and cancel visible) and removes the grid views, so
        // the form replaces the list on screen.
        _setabotao();
        mostCurrent._vscrollview.RemoveView();
        mostCurrent._hscrollview.RemoveView();
        mostCurrent._vpanel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._veditquant.Initialize(mostCurrent.activityBA, "");
        mostCurrent._veditquant.setGravity(Gravity.LEFT);
        mostCurrent._veditquant.setTextSize(14.0F);
        mostCurrent._veditquant.setTextColor(Colors.Black);
        mostCurrent._veditquant.setColor(Colors.White);
        mostCurrent._veditquant.setInputType(EditTextWrapper.INPUT_TYPE_DECIMAL_NUMBERS);
        mostCurrent._veditdata.Initialize(mostCurrent.activityBA, "");
        mostCurrent._veditdata.setGravity(Gravity.LEFT);
        mostCurrent._veditdata.setTextSize(14.0F);
        mostCurrent._veditdata.setTextColor(Colors.Black);
        mostCurrent._veditdata.setColor(Colors.White);
        // The date field is disabled and has no input type, so its text can only come from the
        // calendar button or from the record being edited.
        mostCurrent._veditdata.setEnabled(false);
        mostCurrent._veditdata.setInputType(EditTextWrapper.INPUT_TYPE_NONE);
        mostCurrent._vlisttipo.Initialize(mostCurrent.activityBA, "");
        // The first character of each item is the code that is saved as Tipo.
        mostCurrent._vlisttipo.AddAll(Common.ArrayToList(new String[]{"0-Cata\u00e7\u00e3o", "1-Final"}));
        mostCurrent._vlabel.Initialize(mostCurrent.activityBA, "vLabel");
        mostCurrent._vlabel.setGravity(Gravity.LEFT);
        mostCurrent._vlabel.setTextSize(14.0F);
        mostCurrent._vlabel.setTextColor(Colors.White);
        _vposicao = 0;
        mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA, "btCalendario");
        mostCurrent._vbtcalendario.setBitmap(Common.LoadBitmap(File.getDirAssets(), "calendario_48.png").getObject());
        mostCurrent._vbtcalendario.setGravity(Gravity.CENTER);
        // _vlabel is initialised again before each label. The same wrapper then holds a new view,
        // and the earlier labels stay in the panel.
        mostCurrent._vlabel.Initialize(mostCurrent.activityBA, "vLabel");
        mostCurrent._vlabel.setText("Data");
        mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(), 1, _vposicao,
                Common.PerXToCurrent(99.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        // Rows are stacked by moving the offset down by each view's height plus 5dip: 0, 25, 65,
        // 90, 135, 160, and 205dip at the end.
        _vposicao += Common.DipToCurrent(25);
        mostCurrent._vpanel.AddView(mostCurrent._veditdata.getObject(), 1, _vposicao,
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA), Common.DipToCurrent(35));
        // The calendar button shares the date field's row at 85% of the width, to the right of the
        // 80%-wide field.
        mostCurrent._vpanel.AddView(mostCurrent._vbtcalendario.getObject(),
                Common.PerXToCurrent(85.0F, mostCurrent.activityBA), _vposicao,
                Common.PerXToCurrent(12.0F, mostCurrent.activityBA), Common.DipToCurrent(35));
        _vposicao += Common.DipToCurrent(40);
        mostCurrent._vlabel.Initialize(mostCurrent.activityBA, "vLabel");
        mostCurrent._vlabel.setText("Quantidade");
        mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(), 1, _vposicao,
                Common.PerXToCurrent(99.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _vposicao += Common.DipToCurrent(25);
        mostCurrent._vpanel.AddView(mostCurrent._veditquant.getObject(), 1, _vposicao,
                Common.PerXToCurrent(99.0F, mostCurrent.activityBA), Common.DipToCurrent(40));
        _vposicao += Common.DipToCurrent(45);
        mostCurrent._vlabel.Initialize(mostCurrent.activityBA, "vLabel");
        mostCurrent._vlabel.setText("Tipo");
        mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(), 1, _vposicao,
                Common.PerXToCurrent(99.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _vposicao += Common.DipToCurrent(25);
        mostCurrent._vpanel.AddView(mostCurrent._vlisttipo.getObject(), 1, _vposicao,
                Common.PerXToCurrent(99.0F, mostCurrent.activityBA), Common.DipToCurrent(40));
        _vposicao += Common.DipToCurrent(45);
        // The scrollable height is the stacked form height plus 200dip of spare space, 405dip in
        // total.
        mostCurrent._dscrollview.Initialize(mostCurrent.activityBA, _vposicao + Common.DipToCurrent(200));
        mostCurrent._dscrollview.getPanel().AddView(mostCurrent._vpanel.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._activity.AddView(mostCurrent._dscrollview.getObject(), 0, Common.DipToCurrent(70),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        // In edit mode the fields are filled from the cursor row that was selected when edit was
        // chosen; in new mode they start empty.
        if (_voperacao.equals("A")) {
            mostCurrent._veditdata.setText(mostCurrent._vcursor.GetString("Data"));
            mostCurrent._veditquant.setText(mostCurrent._vcursor.GetString("Quantidade"));
            // The first character of Tipo is the spinner index
            mostCurrent._vlisttipo.setSelectedIndex((int) Double.parseDouble(utils._mid(mostCurrent.activityBA,
                    mostCurrent._vcursor.GetString("Tipo"), 0, 1)));
        }
        return "";
    }

    public static String _cell_click() throws Exception {
        main._rowcol rowCol = new main._rowcol();
        LabelWrapper cell = new LabelWrapper();
        // Each grid cell carries its row and column in its tag; the label that was clicked is read
        // back from Sender.
        cell.setObject((TextView) Common.Sender(mostCurrent.activityBA));
        rowCol = (main._rowcol) cell.getTag();
        utils._gridselectrow(mostCurrent.activityBA, rowCol, mostCurrent._vscrollview);
        // The cursor is moved to the row that was just selected, so later edit, delete and save
        // act on the same record.
        mostCurrent._vcursor.setPosition(main._selectedrow);
        return "";
    }

    public static String _cell_longclick() throws Exception {
        main._rowcol rowCol = new main._rowcol();
        LabelWrapper cell = new LabelWrapper();
        cell.setObject((TextView) Common.Sender(mostCurrent.activityBA));
        rowCol = (main._rowcol) cell.getTag();
        utils._gridselectrow(mostCurrent.activityBA, rowCol, mostCurrent._vscrollview);
        mostCurrent._vcursor.setPosition(main._selectedrow);
        // A long click first selects the row and then goes through the edit action, so the
        // already-sent check still applies.
        _acb_itemclicked(main._id_action_altera);
        return "";
    }

    public static String _excluir_dados() throws Exception {
        // Nothing is deleted when no row is selected (-1).
        if (main._selectedrow != -1) {
            // Records already sent are only flagged as deleted
            if (mostCurrent._vcursor.GetString("FlagEnviado").equals("E")) {
                // The key is the current cursor row's Sequencia, placed into the SQL text.
                main._vsql.ExecNonQuery("UPDATE Carregamento SET FlagExcluido='E' WHERE Sequencia="
                        + mostCurrent._vcursor.GetString("Sequencia"));
            } else {
                main._vsql.ExecNonQuery("DELETE FROM Carregamento WHERE Sequencia="
                        + mostCurrent._vcursor.GetString("Sequencia"));
            }
            // The grid is cleared and taken off the screen before it is rebuilt so that rows from
            // the old query are not left behind.
            utils._gridclearall(mostCurrent.activityBA, mostCurrent._vscrollview);
            mostCurrent._hscrollview.RemoveView();
            _carregagrid();
        }
        return "";
    }

    public static String _globals() throws Exception {
        // Fresh wrappers are created for each new activity instance, and the form mode is reset to
        // empty.
        mostCurrent._acb = new ActionBarWrapper();
        mostCurrent._homeicon = new BitmapDrawable();
        mostCurrent._novoicon = new BitmapDrawable();
        mostCurrent._alteraicon = new BitmapDrawable();
        mostCurrent._excluiicon = new BitmapDrawable();
        mostCurrent._consultaicon = new BitmapDrawable();
        mostCurrent._salvaicon = new BitmapDrawable();
        mostCurrent._cancelaicon = new BitmapDrawable();
        mostCurrent._hscrollview = new HorizontalScrollViewWrapper();
        mostCurrent._vscrollview = new ScrollViewWrapper();
        mostCurrent._dscrollview = new ScrollViewWrapper();
        mostCurrent._pnlheader = new PanelWrapper();
        mostCurrent._vcursor = new SQL.CursorWrapper();
        mostCurrent._vpanel = new PanelWrapper();
        _vposicao = 0;
        mostCurrent._veditquant = new EditTextWrapper();
        mostCurrent._veditdata = new EditTextWrapper();
        mostCurrent._vlisttipo = new SpinnerWrapper();
        mostCurrent._vbtcalendario = new ImageViewWrapper();
        mostCurrent._vlabel = new LabelWrapper();
        _voperacao = "";
        return "";
    }

    public static String _gravar_dados() throws Exception {
        List vConteudo = new List();
        Map vCampos = new Map();
        vConteudo.Initialize();
        vCampos.Initialize();
        // Checks run in order: empty quantity, then a blank date, then an empty type. The first
        // failure shows a message and keeps the form open with nothing saved.
        if (mostCurrent._veditquant.getText().equals("")) {
            Common.Msgbox("Quantidade Invalida", "Aten\u00e7\u00e3o", mostCurrent.activityBA);
        } else if (mostCurrent._veditdata.getText().trim().equals("")) {
            Common.Msgbox("Selecione a Data", "Aten\u00e7\u00e3o", mostCurrent.activityBA);
        } else if (mostCurrent._vlisttipo.getSelectedItem().equals("")) {
            Common.Msgbox("Selecione o Tipo", "Aten\u00e7\u00e3o", mostCurrent.activityBA);
        } else {
            vCampos.Put("Codigo", main._vintegradocodigo);
            vCampos.Put("Lote", main._vnumerolote);
            // Only the code prefix of the chosen item is stored, for example "0-Catação" is saved
            // as "0".
            vCampos.Put("Tipo", utils._mid(mostCurrent.activityBA, mostCurrent._vlisttipo.getSelectedItem(), 0, 1));
            vCampos.Put("Data", mostCurrent._veditdata.getText());
            vCampos.Put("Quantidade", mostCurrent._veditquant.getText());
            // DataSistema is the date in the form returned by _formatadatainvertida, and the grid
            // sorts on it descending.
            vCampos.Put("DataSistema",
                    utils._formatadatainvertida(mostCurrent.activityBA, mostCurrent._veditdata.getText()));
            // Both flags are cleared on every save, update included, so an edited row counts again
            // as not sent and not deleted.
            vCampos.Put("FlagEnviado", "");
            vCampos.Put("FlagExcluido", "");
            vConteudo.Add(vCampos.getObject());
            // "N" inserts a new row. Any other mode updates the row whose Sequencia is at the
            // cursor, which is the row loaded into the form.
            if (_voperacao.equals("N")) {
                dbutils._insertmaps(mostCurrent.activityBA, main._vsql, "Carregamento", vConteudo);
            } else {
                dbutils._updatemaps(mostCurrent.activityBA, main._vsql, "Carregamento", vConteudo,
                        "Sequencia=" + mostCurrent._vcursor.GetString("Sequencia"));
            }
            // After a successful save the bar returns to list mode and the grid is rebuilt, so the
            // saved row shows in date order.
            _setabotao();
            mostCurrent._dscrollview.RemoveView();
            _carregagrid();
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    // Toggles the action bar between list mode and edit mode; the query action stays hidden
    public static String _setabotao() throws Exception {
        // Each action's visibility is inverted. From list mode, home, new, edit and delete become
        // hidden and save and cancel shown; calling it again restores list mode. Callers must pair
        // calls: the form opens with one and save or cancel closes with the other.
        mostCurrent._acb.SetActionVisibility(main._id_action_home,
                Common.Not(mostCurrent._acb.GetActionVisibility(main._id_action_home)));
        mostCurrent._acb.SetActionVisibility(main._id_action_novo,
                Common.Not(mostCurrent._acb.GetActionVisibility(main._id_action_novo)));
        mostCurrent._acb.SetActionVisibility(main._id_action_altera,
                Common.Not(mostCurrent._acb.GetActionVisibility(main._id_action_altera)));
        mostCurrent._acb.SetActionVisibility(main._id_action_exclui,
                Common.Not(mostCurrent._acb.GetActionVisibility(main._id_action_exclui)));
        mostCurrent._acb.SetActionVisibility(main._id_action_consulta,
                Common.Not(mostCurrent._acb.GetActionVisibility(main._id_action_consulta)));
        mostCurrent._acb.SetActionVisibility(main._id_action_salva,
                Common.Not(mostCurrent._acb.GetActionVisibility(main._id_action_salva)));
        mostCurrent._acb.SetActionVisibility(main._id_action_cancela,
                Common.Not(mostCurrent._acb.GetActionVisibility(main._id_action_cancela)));
        // The query action was shown by the toggle above and is hidden again here.
        mostCurrent._acb.SetActionVisibility(main._id_action_consulta, false);
        return "";
    }

    private static class ResumeMessage implements Runnable {
        /**
         * A weak reference, so a queued message does not keep a destroyed activity alive.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // The resume event is raised only if the instance that posted the message is still the
            // current one; after a later pause or a new instance it is dropped.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (digitacaocarregamento) Resume **");
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // null from the sub counts as consumed. Only an explicit false lets back finish the
            // activity, and lets other keys return false to their caller.
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyCodes.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender, and the event is the lowercased name
            // plus _click.
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when the first layout has already run or when the instance was paused
            // (mostCurrent null) while waiting.
            if (!afterFirstLayout && mostCurrent != null) {
                // A width of zero means the layout has not been measured yet, so the check is
                // posted again every 5ms until it has.
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured size is fixed into the layout params before the views are
                    // created, so positions given as a percentage of the screen use the final
                    // size.
                    mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                    mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                    afterFirstLayout = true;
                    mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
