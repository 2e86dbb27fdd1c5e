/*
 * Lists and edits mortality records for the current integrated code, kept in the local Mortalidade
 * table, using a scrollable grid and an entry form that take turns in the same activity. Taps on
 * the action bar reach _acb_itemclicked, which calls _carregateladados to build the form,
 * _gravar_dados to validate and insert or update, _excluir_dados to delete, or _carregagrid to
 * rebuild the grid. The static _voperacao ("N" new, "A" edit) and the position of _vcursor are the
 * state these steps share; the row the cursor sits on is the one edited or deleted. The grid keeps
 * its sizes and row counters in fields of main and draws through helpers in utils. The lifecycle
 * code creates processBA once, waits for a measured layout, then runs _globals and raises
 * activity_create and activity_resume.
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
import java.util.Arrays;

public class digitacaomortalidade extends Activity implements B4AActivity{
	/**
	 * Instance that every static sub below reads its views and sibling modules from; set in
	 * onCreate and onResume and cleared in onPause, so the subs may only run while an instance is
	 * in the foreground.
	 */
	public static digitacaomortalidade mostCurrent;
	/**
	 * Reset to false by each onCreate and set once WaitForLayout sees a measured layout; it stops
	 * that polling runnable from running twice for one instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; onCreate uses it to
	 * choose between building processBA and finishing an older instance, and it is passed on as
	 * the firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide object created by the first onCreate and kept across instances; every event,
	 * hook and sub lookup in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance object that stays null until afterFirstLayout runs; onResume checks it to tell
     * whether creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and turned into options-menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; the next non-first onCreate
     * finishes it, so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Sets an empty layout and starts polling for its size; the screen's own content is built only
     * after the layout has a width.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and records the display density;
        // later creations reuse both and finish any older instance still held in previousOne.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "synotra.agro.suinos", "synotra.agro.suinos.digitacaomortalidade");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaomortalidade).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Clears the weak reference to the old per-instance object, so nothing uses it until
        // afterFirstLayout stores a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout has no width yet, so WaitForLayout polls until it does; when
		// startFromActivity returns true, polling starts from here 5 ms later.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
    public static Class<?> getObject() {
        return digitacaomortalidade.class;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Running vertical offset, in pixels, at which _carregateladados places the next form row.
 */
public static int _vposicao = 0;
/**
 * "N" when the form was opened for a new record and "A" when it was opened for an edit; it is set
 * before the form is built and read again when saving.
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
 * Result of the grid query; its current position is the record that edit, delete and update act
 * on.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditmossa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistcausa = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistsexo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
/**
 * Only initialized and added to the form when _voperacao is "N".
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _vcbsigen = null;
/**
 * Initialized again before each caption, so every AddView call gets a new label view.
 */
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
 * switchObjectToInt gives the index of the first of the seven action ids equal to _itemid, for
 * example 5 when it equals _id_action_salva, which leads to _gravar_dados. Index 4 (consulta) has
 * no branch, and an unknown id gives -1, which also matches no case.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_consulta,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
case 0: {
mostCurrent._activity.Finish();
break; }
case 1: {
// The mode is set before the form is built because _carregateladados adds the SIGEN checkbox only
// in mode "N".
mostCurrent._voperacao = "N";
_carregateladados();
break; }
case 2: {
// Edit needs a non-empty grid and works on the row the cursor sits on; a record whose FlagEnviado
// is "E" cannot be edited.
if (mostCurrent._main._numberofrows>0) {
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) {
anywheresoftware.b4a.keywords.Common.Msgbox("Registro ja enviado, impossivel alterar","Atenção",mostCurrent.activityBA);
}
else {
mostCurrent._voperacao = "A";
_carregateladados();
};
};
break; }
case 3: {
if (mostCurrent._main._numberofrows>0) {
int _result = 0;
// Msgbox2 waits for the answer, and only the positive button leads to deletion.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Deseja realmente excluir o registro ?","Atenção","OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) {
_excluir_dados();
};
};
break; }
case 5: {
_gravar_dados();
break; }
case 6: {
// Cancel saves nothing: it switches the bar back to list mode, removes the form and reloads the
// grid from the database.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
break; }
}
;
return "";
}
/**
 * Raised from afterFirstLayout once the views and globals exist; the bar is added first so the
 * grid can sit below it at 62 dip.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_carregaactionbar();
_carregagrid();
return "";
}
/**
 * Returning True marks the key as handled. Because _acb is initialized in activity_create, back is
 * consumed from then on and HandleKeyDelayed never finishes the activity for it; False, seen only
 * before that point, lets back close the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
if (mostCurrent._acb.IsInitialized()) {
return anywheresoftware.b4a.keywords.Common.True;
};
};
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Reached through the "btCalendario" event name given at initialization; utils._calendario
 * receives the current date text and its result replaces it, and this is the only way to change
 * the disabled date field.
 */
public static String  _btcalendario_click() throws Exception{
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._veditdata.getText(),"")));
return "";
}
/**
 * Loads seven icons from assets and registers one action for each id from main. Consulta, salva
 * and cancela start hidden, so list mode shows home, novo, altera and exclui until _setabotao
 * flips them.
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
mostCurrent._activity.setTitle("Mortalidade");
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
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
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
// The bar spans the full width at the top and is 60 dip tall; the grid and form are placed just
// below it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Rebuilds the grid from a fresh query each time, so rows that were saved, changed or flagged show
 * up at once.
 */
public static String  _carregagrid() throws Exception{
synotra.agro.suinos.main._rowcol _twrc = null;
String[] _tarray = null;
int _c = 0;
int _r = 0;
String[] _tclist = null;
int _j = 0;
_twrc = new synotra.agro.suinos.main._rowcol();
// Keeps only rows of the current integrated code whose FlagExcluido is not "E", and adds
// DataSistema made from characters 7-8, 4-5 and 1-2 of Data; for a Data of 31/01/24 this gives
// 240131, which sorts by date.
mostCurrent._vcursor.setObject(mostCurrent._main._vsql.ExecQuery2("Select *,SUBSTR(Data,7,2)||SUBSTR(Data,4,2)||SUBSTR(Data,1,2) DataSistema  FROM Mortalidade WHERE FlagExcluido<>'E' and Codigo=? ORDER BY DataSistema",new String[]{BA.ObjectToString(mostCurrent._main._vintegradocodigo)}));
// Only columns 2, 3 and 4 get a visible width of 110 dip; all others are 0 wide. Entries 0 to 17
// are set here and the loop below reads one entry per cursor column, DataSistema included.
mostCurrent._main._columnwidth[(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110));
mostCurrent._main._columnwidth[(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110));
mostCurrent._main._columnwidth[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110));
mostCurrent._main._columnwidth[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (6)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (7)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (8)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (9)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (10)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (11)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (12)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (13)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (14)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (15)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (16)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnwidth[(int) (17)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._numberofcolumns = mostCurrent._vcursor.getColumnCount();
// Builds running left edges: with a line width of 1 and widths 0,0,110,110,110 the totals become
// 1,1,1,111,221,331. Each inner width is its column width minus the line width.
mostCurrent._main._totalcolumnwidth[(int) (0)] = mostCurrent._main._collinewidth;
{
final int step38 = 1;
final int limit38 = (int) (mostCurrent._main._numberofcolumns-1);
_c = (int) (0) ;
for (;_c <= limit38 ;_c = _c + step38 ) {
mostCurrent._main._columnwidth_1[_c] = mostCurrent._main._columnwidth[_c]-mostCurrent._main._collinewidth;
mostCurrent._main._totalcolumnwidth[_c+1] = mostCurrent._main._totalcolumnwidth[_c]+mostCurrent._main._columnwidth[_c];
}
};
// The horizontal scroll's inner width is the sum of all columns, taken from the last running
// total.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns],"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,(int) (0));
// The vertical list starts one row height down, leaving room for the header row, and its height is
// the screen minus the header and 60 dip.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),mostCurrent._main._rowheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._vscrollview.setWidth(mostCurrent._main._totalcolumnwidth[mostCurrent._main._numberofcolumns]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._main._selectedrow = (int) (0);
// Header captions are the cursor's column names, including the computed DataSistema.
_tarray = new String[(int) (mostCurrent._vcursor.getColumnCount())];
Arrays.fill(_tarray,"");
{
final int step55 = 1;
final int limit55 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_c = (int) (0) ;
for (;_c <= limit55 ;_c = _c + step55 ) {
_tarray[_c] = mostCurrent._vcursor.GetColumnName(_c);
}
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_tarray,mostCurrent._pnlheader,mostCurrent._hscrollview,mostCurrent._vscrollview);
// Reset before the rows are added; edit and delete read it to test for an empty grid.
mostCurrent._main._numberofrows = (int) (0);
{
final int step60 = 1;
final int limit60 = (int) (mostCurrent._vcursor.getRowCount()-1);
_r = (int) (0) ;
for (;_r <= limit60 ;_r = _r + step60 ) {
// Each row is copied column by column as text with GetString2 and handed to the grid helper.
mostCurrent._vcursor.setPosition(_r);
_tclist = new String[(int) (mostCurrent._vcursor.getColumnCount())];
Arrays.fill(_tclist,"");
{
final int step62 = 1;
final int limit62 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_j = (int) (0) ;
for (;_j <= limit62 ;_j = _j + step62 ) {
_tclist[_j] = mostCurrent._vcursor.GetString2(_j);
}
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_tclist,mostCurrent._hscrollview,mostCurrent._vscrollview);
}
};
// The loop leaves the cursor on the last row, so it is moved back to 0 to match the highlighted
// first row; otherwise edit or delete would act on a row other than the one shown as selected.
if (mostCurrent._vcursor.getRowCount()>0) {
_twrc.Col = (int) (0);
_twrc.Row = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_twrc,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
};
return "";
}
/**
 * Switches the bar to edit mode, removes both grid scroll views and builds a new form each time it
 * is called.
 */
public static String  _carregateladados() throws Exception{
int _i = 0;
_setabotao();
mostCurrent._vscrollview.RemoveView();
mostCurrent._hscrollview.RemoveView();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize((float) (14));
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The date field is disabled and opens no keyboard, so the date can only be set through the
// calendar image.
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
mostCurrent._veditmossa.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditmossa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditmossa.setTextSize((float) (14));
mostCurrent._veditmossa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditmossa.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditmossa.setInputType(mostCurrent._veditmossa.INPUT_TYPE_NUMBERS);
mostCurrent._veditquant.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquant.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditquant.setTextSize((float) (14));
mostCurrent._veditquant.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditquant.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditquant.setInputType(mostCurrent._veditmossa.INPUT_TYPE_NUMBERS);
mostCurrent._vlistcausa.Initialize(mostCurrent.activityBA,"");
// Each spinner entry has the form code-description; later matches compare its first three
// characters, so an item "003-..." matches code "003".
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._main._vsql,"SELECT Codigo||'-'||Descricao FROM Causa",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0),mostCurrent._vlistcausa);
mostCurrent._vlistsexo.Initialize(mostCurrent.activityBA,"");
// Only the first letter of each option is stored and matched, so M, F and X are the values written
// to Sexo.
mostCurrent._vlistsexo.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"M-Macho","F-Femea","X-Misto"}));
if ((mostCurrent._voperacao).equals("N")) {
mostCurrent._vcbsigen.Initialize(mostCurrent.activityBA,"");
mostCurrent._vcbsigen.setText(BA.ObjectToCharSequence("Atualiza SIGEN ?"));
mostCurrent._vcbsigen.setChecked(anywheresoftware.b4a.keywords.Common.True);
};
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Label rows are 20 dip tall and advance 25, the date row advances 40 and input rows advance 45.
// The rows land at 0, 25, 65, 90, 135, 160, 205, 230, 275 and 300 dip, and the checkbox at 345,
// which ends at 390 in mode "N" and 345 otherwise.
_vposicao = (int) (0);
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalendario.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._vbtcalendario.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Data"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalendario.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Mossa"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditmossa.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Quantidade"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditquant.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Causa"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistcausa.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Sexo"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistsexo.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45));
if ((mostCurrent._voperacao).equals("N")) {
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vcbsigen.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45));
};
// The inner height adds 200 dip below the last row so the form can scroll past it; the form sits
// 70 dip from the top.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// In edit mode the fields are filled from the cursor's current row, and each spinner selects the
// item whose code prefix equals the stored value; when nothing matches, the selection is left as
// the spinner had it.
if ((mostCurrent._voperacao).equals("A")) {
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Data")));
mostCurrent._veditmossa.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Mossa")));
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Quantidade")));
{
final int step48 = 1;
final int limit48 = (int) (mostCurrent._vlistcausa.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit48 ;_i = _i + step48 ) {
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistcausa.GetItem(_i),(int) (0),(int) (3))).equals(mostCurrent._vcursor.GetString("Causa"))) {
mostCurrent._vlistcausa.setSelectedIndex(_i);
};
}
};
{
final int step54 = 1;
final int limit54 = (int) (mostCurrent._vlistsexo.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit54 ;_i = _i + step54 ) {
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistsexo.GetItem(_i),(int) (0),(int) (1))).equals(mostCurrent._vcursor.GetString("Sexo"))) {
mostCurrent._vlistsexo.setSelectedIndex(_i);
};
}
};
};
if ((mostCurrent._voperacao).equals("N")) {
// new records default to cause "003"
{
final int step60 = 1;
final int limit60 = (int) (mostCurrent._vlistcausa.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit60 ;_i = _i + step60 ) {
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistcausa.GetItem(_i),(int) (0),(int) (3))).equals("003")) {
mostCurrent._vlistcausa.setSelectedIndex(_i);
};
}
};
};
return "";
}
/**
 * The tapped cell is the event sender, and its tag carries the row and column; after the grid
 * helper marks the row, the cursor moves to main._selectedrow so later actions use the row read
 * there.
 */
public static String  _cell_click() throws Exception{
synotra.agro.suinos.main._rowcol _trowcol = null;
_trowcol = new synotra.agro.suinos.main._rowcol();
anywheresoftware.b4a.objects.LabelWrapper _tlabel = null;
_tlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_tlabel.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_trowcol = (synotra.agro.suinos.main._rowcol)(_tlabel.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_trowcol,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
return "";
}
/**
 * Selects the row like a plain tap and then runs the edit action, so the FlagEnviado check still
 * applies.
 */
public static String  _cell_longclick() throws Exception{
synotra.agro.suinos.main._rowcol _trowcol = null;
_trowcol = new synotra.agro.suinos.main._rowcol();
anywheresoftware.b4a.objects.LabelWrapper _tlabel = null;
_tlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_tlabel.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_trowcol = (synotra.agro.suinos.main._rowcol)(_tlabel.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_trowcol,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(mostCurrent._main._selectedrow);
_acb_itemclicked(mostCurrent._main._id_action_altera);
return "";
}
/**
 * Does nothing when main._selectedrow is -1; otherwise it acts on the cursor's current row.
 */
public static String  _excluir_dados() throws Exception{
if (mostCurrent._main._selectedrow!=-1) {
// records already sent are only flagged as deleted, unsent ones are removed
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) {
mostCurrent._main._vsql.ExecNonQuery("UPDATE Mortalidade SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
}
else {
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM Mortalidade WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
};
// The grid is cleared and queried again; a row flagged with FlagExcluido "E" drops out because the
// query filters on that flag.
mostCurrent._utils._gridclearall(mostCurrent.activityBA,mostCurrent._vscrollview);
_carregagrid();
};
return "";
}
/**
 * Raised through initializeGlobals before activity_create, so every view wrapper the subs use
 * exists by then; _voperacao goes back to "", which is neither mode.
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
mostCurrent._veditmossa = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlistcausa = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistsexo = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vcbsigen = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_voperacao = "";
return "";
}
/**
 * Validation checks the date, then mossa (not trimmed), then quantity, then cause; the first
 * failure shows a message and returns with the form still open and nothing written.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _tlisteposig = null;
anywheresoftware.b4a.objects.collections.Map _tmapeposig = null;
anywheresoftware.b4a.objects.collections.List _tlistmorta = null;
anywheresoftware.b4a.objects.collections.Map _tmapmorta = null;
_tlisteposig = new anywheresoftware.b4a.objects.collections.List();
_tmapeposig = new anywheresoftware.b4a.objects.collections.Map();
_tlistmorta = new anywheresoftware.b4a.objects.collections.List();
_tmapmorta = new anywheresoftware.b4a.objects.collections.Map();
_tlisteposig.Initialize();
_tmapeposig.Initialize();
_tlistmorta.Initialize();
_tmapmorta.Initialize();
if ((mostCurrent._veditdata.getText().trim()).equals("")) {
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Data","Atenção",mostCurrent.activityBA);
}
else if (mostCurrent._veditmossa.getText().equals("")) {
anywheresoftware.b4a.keywords.Common.Msgbox("Mossa Invalida","Atenção",mostCurrent.activityBA);
}
else if ((mostCurrent._veditquant.getText().trim()).equals("")) {
anywheresoftware.b4a.keywords.Common.Msgbox("Quantidade Invalida","Atenção",mostCurrent.activityBA);
}
else if ((mostCurrent._vlistcausa.getSelectedItem()).equals("")) {
anywheresoftware.b4a.keywords.Common.Msgbox("Selecione a Causa","Atenção",mostCurrent.activityBA);
}
else {
// One map holds the Mortalidade column values; it goes into a single-element list because the
// insert and update helpers take lists of maps.
_tmapmorta.Put((Object)("Codigo"),(Object)(mostCurrent._main._vintegradocodigo));
_tmapmorta.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
// When main._vnumerolote is blank, Lote is derived from the entered date with
// utils._formatadatainvertida; otherwise that lot number is stored.
if (mostCurrent._main._vnumerolote.trim().equals("")) {
_tmapmorta.Put((Object)("Lote"),(Object)(mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._veditdata.getText())));
}
else {
_tmapmorta.Put((Object)("Lote"),(Object)(mostCurrent._main._vnumerolote));
};
_tmapmorta.Put((Object)("Mossa"),(Object)(mostCurrent._veditmossa.getText()));
_tmapmorta.Put((Object)("Quantidade"),(Object)(mostCurrent._veditquant.getText()));
_tmapmorta.Put((Object)("Causa"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistcausa.getSelectedItem(),(int) (0),(int) (3))));
_tmapmorta.Put((Object)("Sexo"),(Object)(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistsexo.getSelectedItem(),(int) (0),(int) (1))));
// Both flags are written empty on insert and on update, so a saved edit clears any earlier
// FlagEnviado value.
_tmapmorta.Put((Object)("FlagEnviado"),(Object)(""));
_tmapmorta.Put((Object)("FlagExcluido"),(Object)(""));
_tlistmorta.Add((Object)(_tmapmorta.getObject()));
// A SIGEN_Mortalidade row is built only for new entries with "Atualiza SIGEN ?" ticked. Edits never
// change what was queued for SIGEN.
if ((mostCurrent._voperacao).equals("N") && mostCurrent._vcbsigen.getChecked()) {
_tmapeposig.Put((Object)("Codigo"),(Object)(mostCurrent._main._vintegradocodigo));
_tmapeposig.Put((Object)("Data"),(Object)(mostCurrent._veditdata.getText()));
_tmapeposig.Put((Object)("Quantidade"),(Object)(mostCurrent._veditquant.getText()));
_tmapeposig.Put((Object)("CodigoOficial"),(Object)(mostCurrent._main._vcodigooficial));
_tmapeposig.Put((Object)("CodigoUEP"),(Object)(mostCurrent._main._vcodigouep));
_tmapeposig.Put((Object)("FlagEnviado"),(Object)(""));
_tlisteposig.Add((Object)(_tmapeposig.getObject()));
};
// A new record inserts into Mortalidade and SIGEN_Mortalidade; an edit updates only the
// Mortalidade row whose Sequencia matches the cursor's current row.
if ((mostCurrent._voperacao).equals("N")) {
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Mortalidade",_tlistmorta);
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"SIGEN_Mortalidade",_tlisteposig);
}
else {
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._main._vsql,"Mortalidade",_tlistmorta,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
};
// After a save the bar returns to list mode, the form is removed and the grid is rebuilt from the
// database.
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
 * Each call flips every action, so calls must come in pairs: one on entering the form and one on
 * leaving it through save or cancel.
 */
public static String  _setabotao() throws Exception{
// toggles between the list actions and the edit actions; "consulta" always stays hidden
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_consulta)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela)));
// Flipping alone would show consulta on every second call, so it is forced hidden again after the
// flip.
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Queues an item for onCreateOptionsMenu, creating the list on first use.
 */
public void addMenuItem(B4AMenuItem item) {
    if (menuItems == null)
        menuItems = new java.util.ArrayList<B4AMenuItem>();
    menuItems.add(item);
}
/**
 * Enables the system home button through reflection only when an activity_actionbarhomeclick sub
 * exists, then lets the hook take over; failing that, it adds each queued item with its icon.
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
    for (final B4AMenuItem bmi : menuItems) {
        android.view.MenuItem mi = menu.add(bmi.title);
        if (bmi.drawable != null)
            mi.setIcon(bmi.drawable);
            // On Honeycomb and later, items marked addToBar get setShowAsAction(1), the Android
            // value for showing on the bar when there is room.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) { 
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            }
        // Clicks raise the item's event name in lower case with "_click" appended.
        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    }
    return true;
    }   
 /**
  * The system home button raises activity_actionbarhomeclick; every other item goes to the default
  * handling.
  */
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
    /**
     * The focus event is raised only when a matching sub exists, which avoids raising an event
     * nobody handles.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
/**
 * Carries one event name per menu item and raises it with the item title as sender.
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
/**
 * Re-posts itself every 5 ms while the layout width is still 0, then pins the layout params to the
 * measured size and runs afterFirstLayout once. It stops early when the instance is paused or the
 * work is already done.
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
 * Skipped for an instance that is no longer current. It builds the per-instance object, runs
 * process globals and then _globals, raises activity_create with isFirst, and then raises resume.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    
		activityBA = new BA(this, layout, processBA, "synotra.agro.suinos", "synotra.agro.suinos.digitacaomortalidade");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter so ids for this instance's views start again from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst) 
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "synotra.agro.suinos.digitacaomortalidade", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaomortalidade) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
		// activity_create may lead to another instance becoming current, so the check is repeated
		// before resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaomortalidade) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so items queued during activity_create are shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
/**
 * Returns early when creation has not finished, since _activity is still null. Otherwise it closes
 * any open message box and raises activity_pause with whether the activity is finishing.
 */
@Override 
public void onPause() {
    super.onPause();
    if (_activity == null)
        return;
    anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (digitacaomortalidade) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	// Drops the reference so a destroyed instance is never finished a second time.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
/**
 * Resume is posted through the handler rather than raised directly, and only once activityBA
 * exists; during creation afterFirstLayout raises resume itself.
 */
@Override 
public void onResume() {
    super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
/**
 * Holds the activity weakly and does nothing if a different instance has become current by the
 * time it runs.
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
        BA.LogInfo("** Activity (digitacaomortalidade) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    }
}
/**
 * Hands the result to processBA first and then runs the hook with the request and result codes.
 */
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
	    processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
/**
 * Raising "globals" runs _globals for the current instance.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * Runs main's initializeProcessGlobals through reflection; any failure is rethrown unchecked,
 * which stops creation.
 */
public static void initializeProcessGlobals() {
    try {
    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    }
    catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Null until the first key event, then caches whether the key sub exists so the lookup runs only
 * once.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * On API 18 and later the back key is answered true at once and its handling is posted for later;
 * other keys, or older versions, are handled directly.
 */
@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
	/**
	 * A null or true result from activity_keypress counts as handled; a false result for back
	 * finishes the activity, and any other key falls through.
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
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Key-up is consumed when activity_keyup exists and returns null or true; otherwise the
     * default handling runs.
     */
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
}
