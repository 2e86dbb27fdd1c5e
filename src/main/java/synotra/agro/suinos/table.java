/*
 * Builds a grid of labels: a gray header row over a vertical scroll area whose rows are cells of
 * fixed height, with a shared array of column widths. Call _initialize first, then _addtoactivity,
 * then _setheader, because each step uses the panels and the sizes that the step before it set.
 * _posiciona sets the left edge and width of every cell from that width array, so the header and
 * the rows stay aligned when widths change. A tap on a cell highlights its row, scrolls to it, and
 * raises <EventName>_CellClick(col, row) through the BA.
 */
package synotra.agro.suinos;

import anywheresoftware.b4a.BA;

/**
 * A scrollable table of labels under a header row (a class module: one instance per table). A tap
 * on a cell selects its row and raises <EventName>_CellClick(col, row) on the module that
 * initialised the table.
 */
public class table {
private BA ba;
private Object _vmodulo = null;
private String _veventname = "";
private int _vcolunas = 0;
public boolean _mostrastatus = false;
public int _headerheight = 0;
private int _vrowheight = 0;
/**
 * Number of rows added so far, which is also the 0-based index and top slot of the next row.
 */
private int _vlinhas = 0;
/**
 * Pixel width of each column, indexed by column; _posiciona reads it for every cell.
 */
private int[] _vlarguras = null;
private anywheresoftware.b4a.objects.PanelWrapper _vpainel = null;
private anywheresoftware.b4a.objects.PanelWrapper _vheader = null;
private anywheresoftware.b4a.objects.ScrollViewWrapper _vscroll = null;
public boolean IsInitialized() {
return ba != null;
}
/**
 * Sets the table up for _vcolunas columns, dropping the views of an earlier set-up.
 */
public String  _initialize(BA _ba,Object _vcallback,String _vevento,int _vnumerocolunas) throws Exception{
// Detaching the earlier panel lets a re-initialised table be added again without leaving the old
// views on screen.
if (_vpainel!=null && _vpainel.IsInitialized()) { 
_vpainel.RemoveView();};
ba = _ba;
_vmodulo = _vcallback;
_veventname = _vevento;
_vcolunas = _vnumerocolunas;
_headerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
_vrowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
_vlinhas = (int) (0);
_vlarguras = new int[_vcolunas];
_vpainel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpainel.Initialize(ba,"");
_vheader = new anywheresoftware.b4a.objects.PanelWrapper();
_vheader.Initialize(ba,"");
_vscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_vscroll.Initialize(ba,(int) (0));
return "";
}
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _vactivity,int _vleft,int _vtop,int _vwidth,int _vheight) throws Exception{
// Splits the width evenly, truncating: 301 px over 4 columns gives 75 each, leaving 1 px unused.
java.util.Arrays.fill(_vlarguras,(int) (_vwidth/(double)_vcolunas));
_vactivity.AddView((android.view.View)(_vpainel.getObject()),_vleft,_vtop,_vwidth,_vheight);
return "";
}
public String  _visible(boolean _vvisivel) throws Exception{
_vpainel.setVisible(_vvisivel);
return "";
}
/**
 * The header row; the scroll area of the rows starts below it.
 */
public String  _setheader(String[] _vnomes,String[] _vtipos) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _i = 0;
// Removing the header and scroll view first lets _setheader run again without adding them twice;
// the panel's own size must already be set by _addtoactivity.
_vheader.RemoveView();
_vscroll.RemoveView();
_vheader.RemoveAllViews();
_vheader.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_vpainel.AddView((android.view.View)(_vheader.getObject()),(int) (0),(int) (0),_vpainel.getWidth(),_headerheight);
_vpainel.AddView((android.view.View)(_vscroll.getObject()),(int) (0),_headerheight,_vpainel.getWidth(),(int) (_vpainel.getHeight()-_headerheight));
{
final int step = 1;
final int limit = (int) (_vcolunas-1);
// _vnomes needs at least _vcolunas entries, or indexing fails.
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(ba,"");
_vlabel.setText((Object)(_vnomes[_i]));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Width and left stay 0 here, and the _posiciona call after the loop sets them from the column
// widths.
_vheader.AddView((android.view.View)(_vlabel.getObject()),(int) (0),(int) (0),(int) (0),_headerheight);
 }
};
_posiciona(_vheader);
return "";
}
public String  _setcolumnswidths(int[] _vwidths) throws Exception{
// The array needs at least _vcolunas entries, because _posiciona indexes it by column.
_vlarguras = _vwidths;
_posiciona(_vheader);
_posiciona(_vscroll.getPanel());
return "";
}
/**
 * Places the labels of a panel, _vcolunas per row, at the column widths.
 */
private String  _posiciona(anywheresoftware.b4a.objects.PanelWrapper _vpanel) throws Exception{
android.view.View _vview = null;
anywheresoftware.b4a.BALayout.LayoutParams _vlp = null;
int _i = 0;
int _vleft = 0;
{
final int step = 1;
final int limit = (int) (_vpanel.getNumberOfViews()-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
// Labels are stored row by row, _vcolunas per row, so i % _vcolunas is the column and the left
// edge restarts at each new row. With widths {50,100,80}, views 0 to 5 get left edges 0, 50, 150,
// 0, 50, 150.
if (_i%_vcolunas==0) { 
_vleft = (int) (0);};
_vview = (android.view.View)(_vpanel.GetView(_i).getObject());
_vlp = (anywheresoftware.b4a.BALayout.LayoutParams)(_vview.getLayoutParams());
// Only left and width change, so each cell keeps its top and height.
_vlp.left = _vleft;
_vlp.width = _vlarguras[_i%_vcolunas];
_vview.setLayoutParams(_vlp);
_vleft = (int) (_vleft+_vlarguras[_i%_vcolunas]);
 }
};
return "";
}
/**
 * Appends a row of cells; a tap on one raises the CellClick event.
 */
public String  _addrow(String[] _vvalores) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
synotra.agro.suinos.main._rowcol _vrc = null;
int _i = 0;
{
final int step = 1;
final int limit = (int) (_vcolunas-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(ba,"");
// A null value shows as an empty cell.
_vlabel.setText((Object)(_vvalores[_i]==null ? "" : _vvalores[_i]));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vrc = new synotra.agro.suinos.main._rowcol();
_vrc.Row = _vlinhas;
_vrc.Col = _i;
// The row and column travel in the Tag, and both the click handler and _jumptorow read them back
// from there.
_vlabel.setTag((Object)(_vrc));
_vlabel.getObject().setOnClickListener(new android.view.View.OnClickListener() {
public void onClick(android.view.View _vview) {
synotra.agro.suinos.main._rowcol _vcelula = (synotra.agro.suinos.main._rowcol)(_vview.getTag());
try {
// The row is highlighted before the event is raised, so the handler already sees the selection.
_jumptorow(_vcelula.Row);
} catch (Exception e) {
throw new RuntimeException(e);
}
ba.raiseEvent(_vview,_veventname+"_CellClick",_vcelula.Col,_vcelula.Row);
}
});
// A height one pixel short of the row height leaves a gap between rows where the panel shows
// through.
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),(int) (0),(int) (_vlinhas*_vrowheight),(int) (0),(int) (_vrowheight-1));
 }
};
_vlinhas = (int) (_vlinhas+1);
// Growing the inner panel by one row height keeps the new row inside the scrollable area.
_vscroll.getPanel().setHeight((int) (_vlinhas*_vrowheight));
_posiciona(_vscroll.getPanel());
return "";
}
/**
 * Highlights the row and scrolls it into view.
 */
public String  _jumptorow(int _vlinha) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _i = 0;
{
final int step = 1;
final int limit = (int) (_vscroll.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; _i <= limit ;_i = _i + step ) {
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.setObject((android.widget.TextView)(_vscroll.getPanel().GetView(_i).getObject()));
// Every cell is repainted, so the previously highlighted row turns white again.
_vlabel.setColor(((synotra.agro.suinos.main._rowcol)(_vlabel.getTag())).Row==_vlinha ? anywheresoftware.b4a.keywords.Common.Colors.Yellow : anywheresoftware.b4a.keywords.Common.Colors.White);
 }
};
// The scroll offset is the row index times the row height; with 30 dip rows, row 3 is 90 dip down.
_vscroll.getObject().scrollTo((int) (0),(int) (_vlinha*_vrowheight));
return "";
}
public String  _clearall() throws Exception{
_vscroll.getPanel().RemoveAllViews();
_vscroll.getPanel().setHeight((int) (0));
// Resetting the count makes the next row start at the top as row 0. The header is left in place.
_vlinhas = (int) (0);
return "";
}
}
