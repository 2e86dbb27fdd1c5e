package synotra.agro.suinos;

import anywheresoftware.b4a.BA;

/**
 * Database helpers (a code module): insert and update rows given as maps of column to value,
 * delete rows, fill a spinner from a query, and find a row in a cursor.
 */
public class dbutils {
private static dbutils mostCurrent = new dbutils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * One INSERT per map of the list, all in one transaction; the map's keys are the columns.
 */
public static String  _insertmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _vsql,String _vtabela,anywheresoftware.b4a.objects.collections.List _vmaps) throws Exception{
anywheresoftware.b4a.objects.collections.Map _vmap = null;
anywheresoftware.b4a.objects.collections.List _vargs = null;
StringBuilder _vcolunas = null;
StringBuilder _vvalores = null;
int _i = 0;
int _j = 0;
// All inserts share one transaction. TransactionSuccessful is reached only after every map has
// been inserted, so if any insert throws, EndTransaction in finally rolls back the inserts already
// made.
_vsql.BeginTransaction();
try {
{
final int step = 1;
final int limit = (int) (_vmaps.getSize()-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vmap = new anywheresoftware.b4a.objects.collections.Map();
_vmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_vmaps.Get(_i)));
_vargs = new anywheresoftware.b4a.objects.collections.List();
_vargs.Initialize();
_vcolunas = new StringBuilder();
_vvalores = new StringBuilder();
{
final int step2 = 1;
final int limit2 = (int) (_vmap.getSize()-1);
for (_j = (int) (0) ; _j <= limit2 ;_j = _j + step2 ) {
// The separator goes before every entry but the first. For example, the map {A:1, B:2} gives "[A],
// [B]" and "?, ?" with the arguments [1, 2].
if (_j>0) { 
_vcolunas.append(", ");
_vvalores.append(", ");
 };
_vcolunas.append("[").append(BA.ObjectToString(_vmap.GetKeyAt(_j))).append("]");
_vvalores.append("?");
// Values are never put into the SQL text. They are bound to the "?" placeholders in the map's key
// order.
_vargs.Add(_vmap.GetValueAt(_j));
 }
};
_vsql.ExecNonQuery2("INSERT INTO ["+_vtabela+"] ("+_vcolunas.toString()+") VALUES ("+_vvalores.toString()+")",_vargs);
 }
};
_vsql.TransactionSuccessful();
} finally {
_vsql.EndTransaction();
}
return "";
}
/**
 * Sets the columns of each map on the rows matching _vwhere (SQL without the WHERE word; blank
 * for every row).
 */
public static String  _updatemaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _vsql,String _vtabela,anywheresoftware.b4a.objects.collections.List _vmaps,String _vwhere) throws Exception{
anywheresoftware.b4a.objects.collections.Map _vmap = null;
anywheresoftware.b4a.objects.collections.List _vargs = null;
StringBuilder _vcampos = null;
int _i = 0;
int _j = 0;
{
final int step = 1;
final int limit = (int) (_vmaps.getSize()-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vmap = new anywheresoftware.b4a.objects.collections.Map();
_vmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_vmaps.Get(_i)));
_vargs = new anywheresoftware.b4a.objects.collections.List();
_vargs.Initialize();
_vcampos = new StringBuilder();
{
final int step2 = 1;
final int limit2 = (int) (_vmap.getSize()-1);
for (_j = (int) (0) ; _j <= limit2 ;_j = _j + step2 ) {
if (_j>0) { 
_vcampos.append(", ");};
_vcampos.append("[").append(BA.ObjectToString(_vmap.GetKeyAt(_j))).append("]=?");
_vargs.Add(_vmap.GetValueAt(_j));
 }
};
// Each map's UPDATE runs on its own, with no transaction around the list. The same condition is
// applied for every map.
_vsql.ExecNonQuery2("UPDATE ["+_vtabela+"] SET "+_vcampos.toString()+_wherede(_vwhere),_vargs);
 }
};
return "";
}
public static String  _deleterecords(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _vsql,String _vtabela,String _vwhere) throws Exception{
_vsql.ExecNonQuery("DELETE FROM ["+_vtabela+"]"+_wherede(_vwhere));
return "";
}
private static String  _wherede(String _vwhere) throws Exception{
// A blank or whitespace-only condition adds no WHERE clause, so the statement applies to every row
// of the table.
if ((_vwhere.trim()).equals("")) { 
return "";};
return " WHERE "+_vwhere;
}
/**
 * Fills the spinner with the first column of each row of the query, in the query's order (at most
 * _vlimite rows; 0 for all).
 */
public static String  _executespinner(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _vsql,String _vconsulta,String[] _vargs,int _vlimite,anywheresoftware.b4a.objects.SpinnerWrapper _vspinner) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vc = null;
int _i = 0;
_vspinner.Clear();
_vc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vc.setObject(_vsql.ExecQuery2(_vconsulta,_vargs));
{
final int step = 1;
final int limit = (int) (_vc.getRowCount()-1);
// A _vlimite of zero or less means no cap. For example, a cap of 3 over 10 rows adds rows 0 to 2.
for (_i = (int) (0) ; _i <= limit && (_vlimite<=0 || _i<_vlimite) ;_i = _i + step ) {
_vc.setPosition(_i);
_vspinner.Add(_vc.GetString2((int) (0)));
 }
};
_vc.Close();
return "";
}
/**
 * The index of the first row whose column holds the value, or -1.
 */
public static int  _pesquisacursor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _vc,String _vcoluna,String _vvalor) throws Exception{
int _i = 0;
{
final int step = 1;
final int limit = (int) (_vc.getRowCount()-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vc.setPosition(_i);
// Matching is exact string equality on the column's text, and the lowest matching index wins.
if ((_vvalor).equals(_vc.GetString(_vcoluna))) { 
return _i;};
 }
};
return (int) (-1);
}
}
