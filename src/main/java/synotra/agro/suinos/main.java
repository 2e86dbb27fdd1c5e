/*
 * Launcher screen and holder of the process-wide state: the single SQL connection, the chosen farm
 * and lot, the anamnese sequence, the shared grid layout arrays and the action ids.
 * initializeProcessGlobals runs once per process, whichever screen is created first, and calls
 * each module's _process_globals, starting with main's; that step opens the database file and
 * builds it from the schema asset when the file does not exist yet. _activity_create fills a
 * scroll panel with the farm row, the lot row and one button per data screen. Picking a farm loads
 * its Parceiros row into the statics and clears the lot, the lot list is limited to that farm, and
 * a screen button's Tag is the index of its screen class in _vtelas. The lifecycle methods work as
 * in the other screens: they wait for the layout, then raise activity_create.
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

/**
 * The launcher screen. It holds the process globals that every screen reads (the database, the
 * chosen farm and lot, the grid layout and the action ids), lets the user pick the farm and the
 * lot, and starts each data screen.
 */
public class main extends Activity implements B4AActivity{ 
	/**
	 * The instance being shown, or null while paused; the static handlers reach the labels and the
	 * scroll view through it.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set by the first call of initializeProcessGlobals, so each module's process globals run at
     * most once per process.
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
     * A paused instance that has not finished; a new instance's onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
            @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // The old activity reference is dropped here and replaced in afterFirstLayout, once the
        // new activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals run before activity_create because the handlers use _vsql and the
        // other statics they set.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Only the first create in the process sees isFirst true.
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If _activity is null, the layout was never finished for this instance, so there is no
        // pause event to raise.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
		mostCurrent = null;
        // previousOne is kept only when the screen is paused without finishing, so a later
        // onCreate can finish this one.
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

    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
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
			// Resume is raised only if the instance that posted the message is still the current
			// one.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// keep polling until the layout has been measured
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
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Runs once per process, whichever screen is created first: main's globals, then each
     * module's process globals.
     */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            // The flag is set before the calls, so a module that throws is not retried on the next
            // create; the failure is rethrown unchecked.
            main.processGlobalsRun = true;
            try {
                // main comes first, so _vsql is open before any of the later modules' process
                // globals run.
                main._process_globals();
                utils._process_globals();
                dbutils._process_globals();
                digitacaoplantel._process_globals();
                digitacaoracaopeso._process_globals();
                digitacaoinsumos._process_globals();
                digitacaocarregamento._process_globals();
                digitacaoreposicaoreprodutores._process_globals();
                digitacaoestoquepeso._process_globals();
                digitacaoconsumoagua._process_globals();
                correiocontatos._process_globals();
                digitacaomortalidade._process_globals();
                digitacaovacinacao._process_globals();
                digitacaoanamnesemedicamentos._process_globals();
                digitacaoorientacao._process_globals();
                digitacaolicenca._process_globals();
                digitacaoquilometragem._process_globals();
                digitacaoquilometragemsomatorio._process_globals();
                digitacaochecklist._process_globals();
                digitacaonecropsia._process_globals();
                utilscomunicacao._process_globals();
                digitacaosigen._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * The one database connection, shared by all screens, which read it as main._vsql.
	 */
	public static anywheresoftware.b4a.sql.SQL _vsql = null;
	public static anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
	public static String _vpathdb = "";
	public static String _vnomedb = "";
	/**
	 * Thirty text slots, each starting as an empty string rather than null.
	 */
	public static String[] _vcampo = null;
	public static String _vappversao = "";
	public static boolean _vpermitereceber = false;
	/**
	 * CSS for the HTML tables: collapsed borders, a dark header and shaded rows with class "odd".
	 */
	public static String _htmlcss = "";
	/**
	 * The chosen farm's code from Parceiros; the type and the two codes below come from the same
	 * row.
	 */
	public static String _vintegradocodigo = "";
	public static String _vintegradotipo = "";
	/**
	 * The chosen lot; it is cleared whenever a different farm is picked.
	 */
	public static String _vnumerolote = "";
	public static String _vcodigooficial = "";
	public static String _vcodigouep = "";
	/**
	 * Set by _bttela_click just before it starts the anamnese medication screen.
	 */
	public static String _vsequenciaanamnese = "";
	public static int[] _columnwidth = null;
	public static int[] _columnwidth_1 = null;
	public static int[] _totalcolumnwidth = null;
	public static String[] _columnalign = null;
	public static int _numberofcolumns = 0;
	public static int _numberofrows = 0;
	/**
	 * -1 means no grid row is selected.
	 */
	public static int _selectedrow = 0;
	/**
	 * Height of one grid row and width of a grid line, both converted from dip at startup.
	 */
	public static int _rowheight = 0;
	public static int _collinewidth = 0;
	/**
	 * Ids 1 to 7 for the menu actions the screens share.
	 */
	public static int _id_action_home = 0;
	public static int _id_action_novo = 0;
	public static int _id_action_altera = 0;
	public static int _id_action_exclui = 0;
	public static int _id_action_consulta = 0;
	public static int _id_action_salva = 0;
	public static int _id_action_cancela = 0;
	public anywheresoftware.b4a.objects.LabelWrapper _vlabelintegrado = null;
	public anywheresoftware.b4a.objects.LabelWrapper _vlabellote = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _vscrollview = null;
	/**
	 * Screen classes in the same order as the button captions, so a button's Tag is an index into
	 * this list.
	 */
	public static anywheresoftware.b4a.objects.collections.List _vtelas = null;
	/** A grid cell's place, kept in the cell's Tag. */
	public static class _rowcol {
		/**
		 * Row and Col are the cell's place in the grid.
		 */
		public int Row;
		public int Col;
	}
public static String  _process_globals() throws Exception{
// The screens' dates are day/month/two-digit year.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_vpathdb = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_vnomedb = "suinos.db";
_vsql = new anywheresoftware.b4a.sql.SQL();
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// On the first run the database is created from the schema that ships with the app.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_vpathdb,_vnomedb)==anywheresoftware.b4a.keywords.Common.False) { 
// Passing True lets Initialize create the missing file, which _criabanco then fills; an existing
// file is opened without that flag.
_vsql.Initialize(_vpathdb,_vnomedb,anywheresoftware.b4a.keywords.Common.True);
_criabanco();
 }else {
_vsql.Initialize(_vpathdb,_vnomedb,anywheresoftware.b4a.keywords.Common.False);
 };
// Each of the 30 slots is filled with an empty string.
_vcampo = new String[(int) (30)];
java.util.Arrays.fill(_vcampo,"");
_vappversao = "100";
_vpermitereceber = anywheresoftware.b4a.keywords.Common.True;
_htmlcss = "table {border-collapse: collapse; width: 100%;} th, td {border: 1px solid #999999; padding: 4px;} th {background-color: #1B5E20; color: #FFFFFF;} tr.odd {background-color: #E8F5E9;}";
_vintegradocodigo = "";
_vintegradotipo = "";
_vnumerolote = "";
_vcodigooficial = "";
_vcodigouep = "";
_vsequenciaanamnese = "";
// Grid layout shared by the grid screens: one entry per column, and the running left edges.
_columnwidth = new int[(int) (50)];
_columnwidth_1 = new int[(int) (50)];
// One entry more than the 50 column arrays.
_totalcolumnwidth = new int[(int) (51)];
_columnalign = new String[(int) (50)];
java.util.Arrays.fill(_columnalign,"");
_numberofcolumns = 0;
_numberofrows = 0;
// No row is selected at startup.
_selectedrow = -1;
// Row height 30 dip and grid line width 1 dip.
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
_collinewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_id_action_home = (int) (1);
_id_action_novo = (int) (2);
_id_action_altera = (int) (3);
_id_action_exclui = (int) (4);
_id_action_consulta = (int) (5);
_id_action_salva = (int) (6);
_id_action_cancela = (int) (7);
return "";
}
/**
 * Runs the schema asset statement by statement: lines are gathered until one ends with ';'.
 * Comment lines start with "--".
 */
public static String  _criabanco() throws Exception{
anywheresoftware.b4a.objects.collections.List _linhas = null;
String _comando = "";
String _linha = "";
int _i = 0;
// schema.sql is read from the app assets, one list entry per line.
_linhas = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"schema.sql");
{
final int step = 1;
final int limit = (int) (_linhas.getSize()-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
// Trimming lets indented comment lines and lines with trailing spaces after ';' be recognized.
_linha = BA.ObjectToString(_linhas.Get(_i)).trim();
if (_linha.startsWith("--")==anywheresoftware.b4a.keywords.Common.False) { 
// Lines are joined with a space. For example, "CREATE TABLE A (" and "x TEXT);" become " CREATE
// TABLE A ( x TEXT);" and run as one statement.
_comando = _comando+" "+_linha;
if (_linha.endsWith(";")) { 
_vsql.ExecNonQuery(_comando);
// The buffer is cleared after each statement; text after the last ';' is never executed.
_comando = "";
 };
 };
 }
};
return "";
}
public static String  _globals() throws Exception{
mostCurrent._vlabelintegrado = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vlabellote = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * Shows the chosen farm and lot with a button to pick each, then one button per data screen.
 * A button's Tag is its screen's place in _vtelas.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String[] _vnomes = null;
anywheresoftware.b4a.objects.ButtonWrapper _vbotao = null;
int _vposicao = 0;
int _i = 0;
mostCurrent._activity.setTitle("Suinos");
// The list is rebuilt on each create, in the same order as _vnomes below; adding a screen means
// adding it at the same index in both.
_vtelas = new anywheresoftware.b4a.objects.collections.List();
_vtelas.Initialize();
_vtelas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{digitacaoplantel.getObject(),digitacaoracaopeso.getObject(),digitacaoinsumos.getObject(),digitacaocarregamento.getObject(),digitacaoreposicaoreprodutores.getObject(),digitacaoestoquepeso.getObject(),digitacaoconsumoagua.getObject(),digitacaomortalidade.getObject(),digitacaovacinacao.getObject(),digitacaoanamnesemedicamentos.getObject(),digitacaoorientacao.getObject(),digitacaochecklist.getObject(),digitacaonecropsia.getObject(),digitacaolicenca.getObject(),digitacaoquilometragem.getObject(),digitacaosigen.getObject(),correiocontatos.getObject(),utilscomunicacao.getObject()}));
// 18 captions, one for each class in _vtelas.
_vnomes = new String[]{"Plantel","Consumo Ração/Peso Médio","Venda de Ração","Carregamento","Reposição Reprodutores","Peso Médio/Estoque Ração","Consumo de Agua","Mortalidade","Vac./Medic./Outros","Medicamentos Boletim Sanitario","Orientação Melhoria","Check List","Ficha Necropsia","Licença Ambiental","Quilometragem","SIGEN Mortalidade","Correio - Contatos","Conexão de dados"};
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._vlabelintegrado.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelintegrado.setTextSize((float) (16));
// The farm label goes in the top row at position 0, next to its button at 62% of the width.
mostCurrent._vscrollview.getPanel().AddView((android.view.View)(mostCurrent._vlabelintegrado.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_vbotao = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotao.Initialize(mostCurrent.activityBA,"btIntegrado");
_vbotao.setText("Integrado");
mostCurrent._vscrollview.getPanel().AddView((android.view.View)(_vbotao.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Each row is 50 dip tall plus a 5 dip gap. The lot row lands at 55 dip.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
mostCurrent._vlabellote.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabellote.setTextSize((float) (16));
mostCurrent._vscrollview.getPanel().AddView((android.view.View)(mostCurrent._vlabellote.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_vbotao = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotao.Initialize(mostCurrent.activityBA,"btLote");
_vbotao.setText("Lote");
mostCurrent._vscrollview.getPanel().AddView((android.view.View)(_vbotao.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// A 10 dip gap follows the lot row, so the first screen button sits at 115 dip and button i at 115
// + 55·i dip.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
{
final int step = 1;
final int limit = (int) (_vnomes.length-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vbotao = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotao.Initialize(mostCurrent.activityBA,"btTela");
_vbotao.setText(_vnomes[_i]);
// The index stored in the Tag is read back by _bttela_click.
_vbotao.setTag((Object)(_i));
// Full width minus 10 dip leaves a 5 dip margin on each side.
mostCurrent._vscrollview.getPanel().AddView((android.view.View)(_vbotao.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
 }
};
// The panel must be as tall as its content to scroll; with 18 buttons that is 115 + 18·55 = 1105
// dip.
mostCurrent._vscrollview.getPanel().setHeight(_vposicao);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The labels are filled from the statics, so a re-created screen shows the farm and lot chosen
// before.
_mostraescolha();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _mostraescolha() throws Exception{
// Called after every change of farm or lot, so the labels follow the statics.
mostCurrent._vlabelintegrado.setText((Object)("Integrado: "+_vintegradocodigo));
mostCurrent._vlabellote.setText((Object)("Lote: "+_vnumerolote));
return "";
}
/**
 * Picks the farm from the Parceiros list and keeps its code, type and SIGEN codes. The lot of
 * the farm chosen before is dropped.
 */
public static String  _btintegrado_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _vlista = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vparceiro = null;
int _vret = 0;
// The farm list comes from utils._carregafornecedor.
_vlista = utils._carregafornecedor(mostCurrent.activityBA,(int) (2));
_vret = anywheresoftware.b4a.keywords.Common.InputList(_vlista,"Selecione o Integrado",(int) (-1),mostCurrent.activityBA);
// A negative InputList result means nothing was picked, and the earlier choice stays.
if (_vret>=0) { 
// The farm code is taken from the chosen entry with utils._mid(…, 0, 6).
_vintegradocodigo = utils._mid(mostCurrent.activityBA,BA.ObjectToString(_vlista.Get(_vret)),(int) (0),(int) (6));
_vparceiro = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vparceiro.setObject(_vsql.ExecQuery2("SELECT * FROM Parceiros WHERE Codigo=?",new String[]{_vintegradocodigo}));
// The Parceiros row for that code is read at position 0.
_vparceiro.setPosition((int) (0));
_vintegradotipo = _vparceiro.GetString("Tipo");
_vcodigooficial = _vparceiro.GetString("CodigoOficial");
_vcodigouep = _vparceiro.GetString("CodigoUEP");
_vparceiro.Close();
// The lot is cleared because lots belong to a farm.
_vnumerolote = "";
_mostraescolha();
 };
return "";
}
/**
 * Picks one of the chosen farm's lots.
 */
public static String  _btlote_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _vlista = null;
int _vret = 0;
// Only lots whose Codigo matches the chosen farm are listed, in Numero order.
_vlista = _listaconsulta("SELECT Numero FROM Lote WHERE Codigo=? ORDER BY Numero",new String[]{_vintegradocodigo});
_vret = anywheresoftware.b4a.keywords.Common.InputList(_vlista,"Selecione o Lote",(int) (-1),mostCurrent.activityBA);
if (_vret>=0) { 
_vnumerolote = BA.ObjectToString(_vlista.Get(_vret));
_mostraescolha();
 };
return "";
}
/**
 * The first column of each row of the query, as a list.
 */
public static anywheresoftware.b4a.objects.collections.List  _listaconsulta(String _vconsulta,String[] _vargs) throws Exception{
anywheresoftware.b4a.objects.collections.List _vlista = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vc = null;
int _i = 0;
// An empty result gives an empty list.
_vlista = new anywheresoftware.b4a.objects.collections.List();
_vlista.Initialize();
_vc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vc.setObject(_vsql.ExecQuery2(_vconsulta,_vargs));
{
final int step = 1;
final int limit = (int) (_vc.getRowCount()-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vc.setPosition(_i);
// Only column 0 is read, as a string.
_vlista.Add((Object)(_vc.GetString2((int) (0))));
 }
};
// The cursor is closed after all rows have been copied into the list.
_vc.Close();
return _vlista;
}
/**
 * Starts the screen of the pressed button. The anamnese medication screen first asks which of the
 * farm's anamneses it is for.
 */
public static String  _bttela_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _vbotao = null;
anywheresoftware.b4a.objects.collections.List _vlista = null;
int _vtela = 0;
int _vret = 0;
_vbotao = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the pressed button; its Tag holds the boxed index set in _activity_create.
_vbotao.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_vtela = (Integer)(_vbotao.getTag());
// The Class objects are compared by identity against the anamnese medication screen.
if (_vtelas.Get(_vtela)==digitacaoanamnesemedicamentos.getObject()) { 
_vlista = _listaconsulta("SELECT SequenciaSynotra FROM Anamnese WHERE Codigo=? ORDER BY SequenciaSynotra",new String[]{_vintegradocodigo});
_vret = anywheresoftware.b4a.keywords.Common.InputList(_vlista,"Selecione a Anamnese",(int) (-1),mostCurrent.activityBA);
// If no anamnese is picked, the screen is not started.
if (_vret<0) { 
return "";};
_vsequenciaanamnese = BA.ObjectToString(_vlista.Get(_vret));
 };
// Starts the class stored at the button's index in _vtelas.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_vtelas.Get(_vtela));
return "";
}
}
