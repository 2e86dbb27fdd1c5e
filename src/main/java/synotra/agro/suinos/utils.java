package synotra.agro.suinos;

import anywheresoftware.b4a.BA;

/**
 * Helpers shared by the screens: text, numbers and dates, the modal date picker, the farm list
 * and the grid that the list screens draw (a code module: every sub takes the calling BA first).
 * The grid keeps its layout in main's globals; each cell is a label raising Cell_Click and
 * Cell_LongClick, with its row and column in a main._rowcol Tag.
 */
public class utils {
private static utils mostCurrent = new utils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public synotra.agro.suinos.main _main = null;
public static String _vseparador = "";
public static String  _process_globals() throws Exception{
// Field delimiter of the lines of the import file.
_vseparador = "|";
return "";
}
/**
 * Part of a text: _vtamanho characters from the 0-based _vinicio, cut at the end of the text.
 */
public static String  _mid(anywheresoftware.b4a.BA _ba,String _vtexto,int _vinicio,int _vtamanho) throws Exception{
if (_vtexto==null) { 
_vtexto = "";};
if (_vinicio>=_vtexto.length()) { 
return "";};
// _vinicio must not be negative. A negative _vtamanho gives "". For example, _mid("25/12/23", 6,
// 2) is "23".
return _vtexto.substring(_vinicio,(int) (Math.min(_vtexto.length(),_vinicio+Math.max(_vtamanho,0))));
}
/**
 * The text padded on the left with _vcaracter to exactly _vtamanho characters, keeping its
 * rightmost characters when it is longer.
 */
public static String  _padl(anywheresoftware.b4a.BA _ba,String _vtexto,int _vtamanho,String _vcaracter) throws Exception{
if (_vtexto==null) { 
_vtexto = "";};
// _vcaracter must not be empty, or this loop never ends. _padl("42", 5, "0") is "00042", and
// _padl("123456", 3, "0") is "456".
while (_vtexto.length()<_vtamanho) {
_vtexto = _vcaracter+_vtexto;
}
return _vtexto.substring(_vtexto.length()-_vtamanho);
}
/**
 * The text padded on the right with _vcaracter to exactly _vtamanho characters, keeping its
 * leftmost characters when it is longer.
 */
public static String  _padr(anywheresoftware.b4a.BA _ba,String _vtexto,int _vtamanho,String _vcaracter) throws Exception{
if (_vtexto==null) { 
_vtexto = "";};
while (_vtexto.length()<_vtamanho) {
// _padr("ab", 4, ".") is "ab..", and _padr("abcdef", 3, " ") is "abc". A multi-character
// _vcaracter may overshoot, and the cut brings the text back to _vtamanho.
_vtexto = _vtexto+_vcaracter;
}
return _vtexto.substring(0,_vtamanho);
}
public static String  _iif(anywheresoftware.b4a.BA _ba,boolean _vcondicao,String _vverdadeiro,String _vfalso) throws Exception{
if (_vcondicao) { 
return _vverdadeiro;};
return _vfalso;
}
/**
 * The number at the start of the text (sign, digits and one decimal point), or 0 when there is
 * none.
 */
public static double  _val(anywheresoftware.b4a.BA _ba,String _vtexto) throws Exception{
java.util.regex.Matcher _vnumero = null;
if (_vtexto==null) { 
return 0;};
// Only a leading number counts, and only "." is a decimal point. " 12.5kg" gives 12.5, "-.5" gives
// -0.5, "1,5" gives 1 and "abc" gives 0.
_vnumero = java.util.regex.Pattern.compile("^[+-]?(\\d+\\.?\\d*|\\.\\d+)").matcher(_vtexto.trim());
if (_vnumero.find()) { 
return Double.parseDouble(_vnumero.group());};
return 0;
}
/**
 * Whether the number fits _vdigitos digits in all, _vdecimais of them after the point.
 */
public static boolean  _valtamanho(anywheresoftware.b4a.BA _ba,String _vvalor,int _vdigitos,int _vdecimais) throws Exception{
String _vinteiro = "";
String _vfracao = "";
// _vvalor must not be null. Signs are dropped wherever they stand and are not counted as digits.
_vvalor = _vvalor.trim().replace("-","").replace("+","");
_vinteiro = _vvalor;
if (_vvalor.indexOf(".")>=0) { 
_vinteiro = _vvalor.substring(0,_vvalor.indexOf("."));
_vfracao = _vvalor.substring(_vvalor.indexOf(".")+1);
 };
// Leading zeros are not counted, but trailing zeros of the fraction are. For example, "0012.340"
// with 7 digits and 2 decimals has 2 integer digits (5 allowed) and 3 decimals, so it fails.
_vinteiro = _vinteiro.replaceFirst("^0+","");
return _vinteiro.length()<=_vdigitos-_vdecimais && _vfracao.length()<=_vdecimais;
}
/**
 * A dd/MM/yy date as yyyyMMdd (the years are 20yy); a blank date gives 8 spaces, so fixed-width
 * records keep their layout.
 */
public static String  _formatadatainvertida(anywheresoftware.b4a.BA _ba,String _vdata) throws Exception{
if (_vdata==null || (_vdata.trim()).equals("")) { 
return "        ";};
// The parts are cut at fixed positions, so the date needs a two-digit day, month and year. For
// example, "25/12/23" gives "20231225".
return "20"+_mid(_ba,_vdata,(int) (6),(int) (2))+_mid(_ba,_vdata,(int) (3),(int) (2))+_mid(_ba,_vdata,(int) (0),(int) (2));
}
/**
 * Days from the second date to the first (dates in DateTime.DateFormat).
 */
public static int  _datenod(anywheresoftware.b4a.BA _ba,String _vdata1,String _vdata2) throws Exception{
// The result is negative when the first date is earlier. Rounding absorbs days that are not
// exactly TicksPerDay long, such as a daylight-saving day of 23 or 25 hours.
return (int) (Math.round((anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_vdata1)-anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_vdata2))/(double)anywheresoftware.b4a.keywords.DateTime.TicksPerDay));
}
/**
 * Splits a line of the import file at the delimiter into main._vcampo: [0] is the record type,
 * the data start at [1], and the fields the line does not have are blank.
 */
public static String  _separacampos(anywheresoftware.b4a.BA _ba,String _vlinha) throws Exception{
String[] _vpartes = null;
int _i = 0;
// Cleared first so that fields of the previous line do not carry over.
java.util.Arrays.fill(main._vcampo,"");
// The delimiter is quoted because "|" alone is regex alternation. Limit -1 keeps trailing empty
// fields, so "A|1||" gives "A", "1", "", "". Parts beyond main._vcampo's length are dropped.
_vpartes = _vlinha.split(java.util.regex.Pattern.quote(_vseparador),-1);
{
final int step = 1;
final int limit = (int) (Math.min(_vpartes.length,main._vcampo.length)-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
main._vcampo[_i] = _vpartes[_i];
 }
};
return "";
}
/**
 * Modal date picker opened on the given date; returns the picked date in the given format
 * (dd/MM/yy when it is blank), or the given text when the picker is cancelled.
 */
public static String  _calendario(anywheresoftware.b4a.BA _ba,String _vdata,String _vformato) throws Exception{
final java.util.Calendar _vcal = java.util.Calendar.getInstance();
// A one-element array, because the listener can only capture effectively final locals yet must
// record that a date was set.
final boolean[] _vescolhida = new boolean[]{false};
java.text.SimpleDateFormat _vfmt = null;
android.app.DatePickerDialog _vdialogo = null;
if ((_vformato).equals("")) { 
_vformato = "dd/MM/yy";};
// The same format parses the given date and formats the result.
_vfmt = new java.text.SimpleDateFormat(_vformato);
try {
_vcal.setTime(_vfmt.parse(_vdata));
} catch (java.text.ParseException e) {
// a blank or unreadable date opens the picker on today
}
_vdialogo = new android.app.DatePickerDialog(_ba.context,new android.app.DatePickerDialog.OnDateSetListener() {
public void onDateSet(android.widget.DatePicker view,int year,int month,int day) {
_vcal.set(year,month,day);
_vescolhida[0] = true;
}
},_vcal.get(java.util.Calendar.YEAR),_vcal.get(java.util.Calendar.MONTH),_vcal.get(java.util.Calendar.DAY_OF_MONTH));
// Blocks until the dialog closes. Cancelling never calls onDateSet, so the flag stays false.
anywheresoftware.b4a.Msgbox.showAndWait(_vdialogo);
if (_vescolhida[0]) { 
return _vfmt.format(_vcal.getTime());};
return _vdata;
}
/**
 * The background of the action bars and of the title panels.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _abcolor(anywheresoftware.b4a.BA _ba,de.amberhome.SimpleActionBar.ActionBarWrapper _vacb) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _vcor = null;
_vcor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_vcor.Initialize((int) (0xff1b5e20),(int) (0));
return _vcor;
}
/**
 * The farms as "Codigo-Nome" items, in name order. Every caller asks for kind 2, the list of the
 * farms (Parceiros).
 */
public static anywheresoftware.b4a.objects.collections.List  _carregafornecedor(anywheresoftware.b4a.BA _ba,int _vtipo) throws Exception{
anywheresoftware.b4a.objects.collections.List _vlista = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vc = null;
int _i = 0;
_vlista = new anywheresoftware.b4a.objects.collections.List();
_vlista.Initialize();
_vc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The cursor is read row by row and closed before returning.
_vc.setObject(main._vsql.ExecQuery("SELECT Codigo||'-'||Nome FROM Parceiros ORDER BY Nome"));
{
final int step = 1;
final int limit = (int) (_vc.getRowCount()-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vc.setPosition(_i);
_vlista.Add((Object)(_vc.GetString2((int) (0))));
 }
};
_vc.Close();
return _vlista;
}
/**
 * Sets up a form field: its text, text size, alignment ("E" left, "D" right, else centred),
 * input type ("N" none, so the keyboard stays closed; else text), colours and whether it is
 * enabled.
 */
public static String  _inicializar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _vedit,String _vtexto,int _vtamanho,String _valinhamento,String _ventrada,int _vcor,int _vcortexto,boolean _vhabilitado) throws Exception{
_vedit.setText((Object)(_vtexto));
_vedit.setTextSize((float) (_vtamanho));
if ((_valinhamento).equals("E")) { 
_vedit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);}
else if ((_valinhamento).equals("D")) { 
_vedit.setGravity(android.view.Gravity.RIGHT);}
else {
_vedit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);};
if ((_ventrada).equals("N")) { 
_vedit.setInputType(_vedit.INPUT_TYPE_NONE);}
else {
_vedit.setInputType(_vedit.INPUT_TYPE_TEXT);};
_vedit.setColor(_vcor);
_vedit.setTextColor(_vcortexto);
_vedit.setEnabled(_vhabilitado);
return "";
}
public static String  _retornaerroftp(anywheresoftware.b4a.BA _ba,String _vmensagem) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Erro na conexão FTP: "+_vmensagem,"Atenção",_ba);
return "";
}
/**
 * Waits the given milliseconds, still running the messages that arrive meanwhile.
 */
public static String  _delay(anywheresoftware.b4a.BA _ba,long _vmilisegundos) throws Exception{
long _vfim = 0L;
_vfim = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_vmilisegundos);
// DoEvents keeps the screen responsive, so taps and other event subs can run before this returns.
// The loop keeps the thread busy for the whole wait.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_vfim) {
anywheresoftware.b4a.keywords.Common.DoEvents();
}
return "";
}
/**
 * Every column hidden (width 0) and centred, before the screen widens the columns it shows.
 */
public static String  _gridinitializecolumn(anywheresoftware.b4a.BA _ba) throws Exception{
// Columns stay hidden until the screen sets their width.
java.util.Arrays.fill(main._columnwidth,(int) (0));
java.util.Arrays.fill(main._columnalign,"C");
return "";
}
/**
 * The header row: one caption per title over its column, in a panel above the rows.
 */
public static String  _gridsetheader(anywheresoftware.b4a.BA _ba,String[] _vtitulos,anywheresoftware.b4a.objects.PanelWrapper _vpnlheader,anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _vhsv,anywheresoftware.b4a.objects.ScrollViewWrapper _vsv) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _i = 0;
_vpnlheader.Initialize(_ba,"");
_vpnlheader.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// main._totalcolumnwidth[i] is the left edge of column i, so the entry at _numberofcolumns is the
// full width. The array therefore needs _numberofcolumns + 1 entries.
_vhsv.getPanel().AddView((android.view.View)(_vpnlheader.getObject()),(int) (0),(int) (0),main._totalcolumnwidth[main._numberofcolumns],main._rowheight);
{
final int step = 1;
final int limit = (int) (Math.min(_vtitulos.length,main._numberofcolumns)-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(_ba,"");
_vlabel.setText((Object)(_vtitulos[_i]));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Making the label shorter by main._collinewidth lets the black panel show as a line under each
// caption. Negative widths are clamped to 0.
_vpnlheader.AddView((android.view.View)(_vlabel.getObject()),main._totalcolumnwidth[_i],(int) (0),(int) (Math.max(main._columnwidth_1[_i],0)),main._rowheight-main._collinewidth);
 }
};
return "";
}
/**
 * Appends a row of cells below the last one and counts it in main._numberofrows. Hidden columns
 * get cells of width 0, so their values can still be read back.
 */
public static String  _gridaddrow(anywheresoftware.b4a.BA _ba,String[] _vvalores,anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _vhsv,anywheresoftware.b4a.objects.ScrollViewWrapper _vsv) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
synotra.agro.suinos.main._rowcol _vrc = null;
int _i = 0;
{
final int step = 1;
final int limit = (int) (Math.min(_vvalores.length,main._numberofcolumns)-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(_ba,"Cell");
_vlabel.setText((Object)(_iif(_ba,_vvalores[_i]==null,"",_vvalores[_i])));
_vrc = new synotra.agro.suinos.main._rowcol();
// The row is taken before main._numberofrows is incremented, so rows are numbered from 0 in the
// order added. Columns without a value get no cell.
_vrc.Row = main._numberofrows;
_vrc.Col = _i;
_vlabel.setTag((Object)(_vrc));
// Only "L" aligns left, centred vertically; any other value centres the text.
if ((main._columnalign[_i]).equals("L")) { 
_vlabel.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));}
else {
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);};
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Each row sits at its index times the row height. For example, row 3 with a row height of 40
// starts at 120.
_vsv.getPanel().AddView((android.view.View)(_vlabel.getObject()),main._totalcolumnwidth[_i],main._numberofrows*main._rowheight,(int) (Math.max(main._columnwidth_1[_i],0)),main._rowheight-main._collinewidth);
 }
};
main._numberofrows = (int) (main._numberofrows+1);
// The inner panel grows with the rows so the scroll view reaches the last one.
_vsv.getPanel().setHeight(main._numberofrows*main._rowheight);
return "";
}
/**
 * Highlights the row of the given cell and makes it main._selectedrow.
 */
public static String  _gridselectrow(anywheresoftware.b4a.BA _ba,synotra.agro.suinos.main._rowcol _vrc,anywheresoftware.b4a.objects.ScrollViewWrapper _vsv) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _i = 0;
{
final int step = 1;
final int limit = (int) (_vsv.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.setObject((android.widget.TextView)(_vsv.getPanel().GetView(_i).getObject()));
// Every cell of the row is matched through its tag, so every view on the panel must carry a
// _rowcol.
if (((synotra.agro.suinos.main._rowcol)(_vlabel.getTag())).Row==_vrc.Row) { 
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);}
else {
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);};
 }
};
main._selectedrow = _vrc.Row;
return "";
}
/**
 * Removes every row; no row is selected afterwards.
 */
public static String  _gridclearall(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _vsv) throws Exception{
_vsv.getPanel().RemoveAllViews();
_vsv.getPanel().setHeight((int) (0));
main._numberofrows = (int) (0);
// -1 stands for no selected row.
main._selectedrow = (int) (-1);
return "";
}
/**
 * The number shown in a cell of the grid.
 */
public static double  _gridgetreg(anywheresoftware.b4a.BA _ba,int _vlinha,int _vcoluna,anywheresoftware.b4a.objects.ScrollViewWrapper _vsv) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
synotra.agro.suinos.main._rowcol _vrc = null;
int _i = 0;
{
final int step = 1;
final int limit = (int) (_vsv.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.setObject((android.widget.TextView)(_vsv.getPanel().GetView(_i).getObject()));
_vrc = (synotra.agro.suinos.main._rowcol)(_vlabel.getTag());
// This is a linear search over all cells. It returns 0 both for a missing cell and for text with
// no leading number, so the two cannot be told apart.
if (_vrc.Row==_vlinha && _vrc.Col==_vcoluna) { 
return _val(_ba,_vlabel.getText());};
 }
};
return 0;
}
}
