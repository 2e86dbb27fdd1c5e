/*
 * A scrollable table built in code: a list of xnGridCol column definitions plus a 2-D string array
 * of cell values form the model, and GridCreate builds the header and row views from them. Before
 * GridCreate, columns can be inserted or deleted; once grid_created is set, column changes are
 * refused, while row inserts, row deletes and cell edits update both the array and the matching
 * TableRow. Rows can come from arrays, maps, database cursors or JSON arrays, matched to columns
 * by field name. In single-select mode a tapped cell recolours its row and raises the select
 * event; in multiselect mode each row gets a leading checkbox instead.
 */
package it.norvatro.xnObjects;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Array;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BA.ShortName("xnGrid")
@BA.Version(1.45f)
@BA.ActivityObject
public class xnGrid extends ViewWrapper<View> {
	/**
	 * Vertical panel inside the horizontal scroller that holds the header and body; built only
	 * when horizontal scrolling is on.
	 */
	private LinearLayout pnl;
	private LinearLayout obj;
	/**
	 * Holds one TableRow per data row, at the same index as in data.
	 */
	private LinearLayout row_layout;
	private LinearLayout header_layout;
	private ScrollView vsv;
	private HorizontalScrollView hsv;
	/**
	 * Indexed data[row][col]; every column insert or delete rebuilds it, which keeps the second
	 * dimension equal to the column count.
	 */
	private String[][] data;
	private List columns = new List();
	private String event_name;
	private boolean multiselect;
	private boolean scroll_horizontal;
	private boolean scroll_vertical;
	private boolean grid_created = false;
    private int header_height;
    private int header_color;
    private Float header_text_size;
	private int row_height;
	private int row_odd_color;
	private int row_even_color;
    private Float row_text_size;
    /**
     * Index of the selected row in single-select mode; -1 means none.
     */
    private int selected_row;
    private int selected_odd_color;
    private int selected_even_color;
	@BA.Hide
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (keepOldObject == false) {
			obj = new LinearLayout(ba.context);
			obj.setOrientation(LinearLayout.VERTICAL);
			setObject(obj);
			scroll_horizontal = true;
			scroll_vertical = true;
			multiselect = false;
			event_name = eventName;
			selected_row = -1;
			// Heights and column widths are passed straight to addView as pixel sizes.
			row_height = 30;
			header_height = 30;
			header_text_size = 15f;
			row_text_size = 15f;
			header_color = Color.GRAY;
			row_odd_color = Color.DKGRAY;
			row_even_color = Color.BLACK;
			selected_odd_color = Color.BLUE;
			selected_even_color = Color.BLUE;

			columns.Initialize();
            int[] dims = {0, 0};
            // A 0 x 0 array lets getRowCount and the copy loops work before any data is added.
            data = (String[][]) Array.newInstance(String.class, dims);
		}
		super.innerInitialize(ba, eventName, true);
	}
	
	public int getRowCount() 
	{
		return data.length;
	}
	
	public int getColCount()
	{
		return columns.getSize();
	}
	
	public String GetValue(int Row, int Col)
	{
		// No bounds check here; an out-of-range index throws ArrayIndexOutOfBoundsException,
		// whereas GetValueSafe returns null.
		return data[Row][Col];
	}
	public String GetValueSafe(int Row, int Col)
	{
		String result = null;
		if(Row > -1 && Row < getRowCount() && Col > -1 && Col < getColCount()) 
		{
			result = GetValue(Row, Col);
		}
		return result;
	}
	public void SetValue(int Row, int Col, String Value)
	{
		data[Row][Col] = Value;
		
		// A column with width 0 has no view, so only the data changes.
		if(grid_created && ((xnGridCol) columns.Get(Col)).getWidth() > 0) 
		{
			// The child index equals the data row index because rows are inserted and removed at
			// the same positions in both.
			View vv = row_layout.getChildAt(Row);
			if(vv instanceof TableRow) 
			{
				TableRow tr = (TableRow) vv; 
				// only columns with a width have a view; the checkbox comes first
				int n = 0;
				// Example: with widths 80, 0 and 60 and multiselect on, column 2 maps to child 2,
				// counting one sized column before it plus the checkbox.
				for(int c=0; c<Col; c++)
				{
					xnGridCol gc = (xnGridCol) columns.Get(c);
					if(gc.getWidth() > 0) 
					{
						n++;
					}
				}
				if(multiselect) 
				{
					n++;
				}
				View cc = tr.getChildAt(n);
				// Only a TextView is updated.
				if(cc instanceof TextView) 
				{
					TextView tv = (TextView) cc;
					tv.setText(Value);
				}
			}
		}
	}
	public void SetValueSafe(int Row, int Col, String Value)
	{
		if(Row > -1 && Row < getRowCount() && Col > -1 && Col < getColCount()) 
		{
			SetValue(Row, Col, Value);
		}
	}
	public String getTableString()
	{
		StringBuilder sb = new StringBuilder();
		// Writes a header line of [field] entries, then one line per row, each ending in CR LF; a
		// null cell is written as [null].
		for(int c=0; c<getColCount(); c++)
		{
			xnGridCol x = (xnGridCol) columns.Get(c);
			sb.append('[');
			sb.append(x.getField());
			sb.append(']');
		}
		sb.append('\r');
		sb.append('\n');
		for(int r=0; r<getRowCount(); r++)
		{
			for(int c=0; c<getColCount(); c++)
			{
				sb.append('[');
				sb.append(data[r][c]);
				sb.append(']');
			}
			sb.append('\r');
			sb.append('\n');
		}
		return sb.toString();
	}
	private int GetField(String Field)
	{
		// Returns the index of the first column whose field matches, or -1 when none does.
		int n = -1;
		for(int i=0; i<getColCount(); i++)
		{
			xnGridCol x = (xnGridCol) columns.Get(i);
			if(x.getField() == Field)
			{
				n = i;
				break;
			}
		}
		return n;
	}

	public boolean DeleteCol(int Col)
	{
		// Columns cannot change once the views exist, so false is returned. An out-of-range Col
		// still returns true with no change.
		if(grid_created) 
		{
			return false;
		}
		else
		{
			if(Col > -1 && Col<getColCount()) 
			{
			
				int[] dims = {getRowCount(), getColCount()-1};
	            String[][] temp = (String[][]) Array.newInstance(String.class, dims);
	            for(int r=0; r<getRowCount(); r++) 
				{
					for(int c=0; c<getColCount(); c++) 
					{
						if(c<Col)
							{temp[r][c] = data[r][c];}
						if(c>Col)
							{temp[r][c-1] = data[r][c];}
					}
				}
	            data = temp;
	            columns.RemoveAt(Col);
			}
		}
		return true;
	}
	public boolean DeleteRow(int Row)
	{
		// An out-of-range Row changes nothing but still returns true.
		if(Row > -1 && Row < getRowCount()) 
		{
			int[] dims = {getRowCount()-1, getColCount()};
            String[][] temp = (String[][]) Array.newInstance(String.class, dims);
			for(int r=0; r<getRowCount(); r++) 
			{
				for(int c=0; c<getColCount(); c++) 
				{
					if(r<Row)	
						{temp[r][c] = data[r][c];}
					if(r>Row)
						{temp[r-1][c] = data[r][c];}
				}
			}
            data = temp;
			if(grid_created) 
			{
				RowDelete(Row);
				// Keeps the selection on the same data row after rows shift up; deleting the
				// selected row itself moves the selection to the row above, or to -1 for row 0.
				if(selected_row >= Row) {selected_row--;}
				// Rows after Row changed index, so their alternating colours are set again, and the
				// row above may now be the selected one.
				RowsSetColor(Row - 1, getRowCount());
			}
		}
		return true;
	}
	public boolean InsertCol(xnGridCol Column, int Col)
	{
		boolean result = false;
		if(grid_created) 
		{
			result = false;
		}
		else
		{
			// Out-of-range positions are clamped: a negative one inserts first, and one that is
			// too large appends.
			if(Col <= -1) {Col=0;}
			if(Col >= getColCount()) {Col=getColCount();}
	
			{
				int[] dims = {getRowCount(), getColCount()+1};
	            String[][] temp = (String[][]) Array.newInstance(String.class, dims);
	            for(int r=0; r<getRowCount(); r++) 
				{
					for(int c=0; c<getColCount(); c++) 
					{
						if(c<Col)
							{temp[r][c] = data[r][c];}
						// Cells at or after Col move one place right, leaving the new column's
						// cells null.
						if(c >= Col)
							{temp[r][c+1] = data[r][c];}
					}
				}
	            data = temp;
	            columns.InsertAt(Col, Column);
				{
					result = true;
				}
			}
		}
		return result;
	}
	public boolean InsertRow(String[] Values, int Row)
	{
		if(Row <= -1) {Row=0;}
		if(Row >= getRowCount()) {Row=getRowCount();}
		// A value array of the wrong length is rejected with false and nothing changes.
		if(getColCount() == Values.length) 
		{
			int[] dims = {getRowCount()+1, getColCount()};
            String[][] temp = (String[][]) Array.newInstance(String.class, dims);
            if(getRowCount() > 0) 
			{
				for(int r=0; r<getRowCount(); r++) 
				{
					for(int c=0; c<getColCount(); c++) 
					{
						// Rows at or after Row shift down one; inserting at 1 into 3 rows moves
						// old rows 1 and 2 to 3 and 4 of the new array, indices 2 and 3.
						if(r<Row)
							{temp[r][c] = data[r][c];}
						else
							{temp[r+1][c] = data[r][c];}
					}
				}
			}
			for(int c=0; c<getColCount(); c++)
				{temp[Row][c] = Values[c];}
            data = temp;
			if(grid_created) 
			{
				// RowCreate reads its cell text from data, so it must run after data is replaced.
				RowCreate(Row);
				// Keeps the same data row selected after the rows below shift down.
				if(selected_row >= Row) {selected_row++;}
				RowsSetColor(Row, getRowCount());
			}
		}
		else
		{
			return false;
		}
		return true;
	}
	public boolean DeleteRows()
	{
		// Columns are kept and all rows dropped; GridClear also clears grid_created, so rows added
		// later get no views until GridCreate is called again.
		int[] dims = {0, getColCount()};
        data = (String[][]) Array.newInstance(String.class, dims);
		GridClear();
		return true;
	}
	public boolean AppendRow(String[] Values)
	{
		return InsertRow(Values, getRowCount());
	}
	public boolean AppendCol(xnGridCol Column)
	{
		return InsertCol(Column, getColCount());
	}
	private String[] ArrayFromMap(Map map)
	{
		// A column whose field is missing from the map gets an empty string; present values are
		// converted with toString.
		String[] dati = new String[getColCount()];
		for(int c=0; c<getColCount(); c++)
		{
			xnGridCol x = (xnGridCol) columns.Get(c);
			if(map.ContainsKey(x.getField()))
			{
				dati[c] = map.Get(x.getField()).toString();
			}
			else
			{
				dati[c] = "";
			}
		}
		return dati;
	}
	private String[] ArrayFromCursor(Cursor Cursor1)
	{
		String[] dati = new String[getColCount()];
		for(int c=0; c<getColCount(); c++)
		{
			xnGridCol x = (xnGridCol) columns.Get(c);
			int n = Cursor1.getColumnIndex(x.getField());
			if(n >= 0)
			{
				dati[c] = Cursor1.getString(n);
			}
			else
			{
				dati[c] = "";
			}
		}
		return dati;
	}
	public boolean MapInsertRow(Map map, int Row)
	{
		return InsertRow(ArrayFromMap(map), Row);
	}
	public boolean MapAppendRow(Map map)
	{
		return AppendRow(ArrayFromMap(map));
	}
	public boolean CursorInsertRow(Cursor Cursor, int Row)
	{
		return InsertRow(ArrayFromCursor(Cursor), Row);
	}
	public boolean CursorAppendRow(Cursor Cursor)
	{
		return AppendRow(ArrayFromCursor(Cursor));
	}
	public int CursorInsert(Cursor Cursor1, int Row)
	{
		int i = 0;
		// Always reads from the first record to the end, whatever the cursor's current position,
		// inserting at Row, Row+1 and so on; returns the number of records read.
		Cursor1.moveToFirst();
	    while (!Cursor1.isAfterLast()) 
	    {
	    	CursorInsertRow(Cursor1, Row+i);
	    	i++;
	    	Cursor1.moveToNext();
	    }
	    return i;
	}
	public int CursorAppend(Cursor Cursor)
	{
		return CursorInsert(Cursor, getRowCount());
	}
	public int JsonInsert(String Json, int Row)
	{
		int i = 0;
		try 
		{
			// One buffer serves every record; InsertRow copies the values element by element, so
			// reuse does not alter earlier rows.
			String[] dati = new String[getColCount()];
		    JSONArray records = new JSONArray(Json);
			JSONObject record = new JSONObject();
		    for(i=0; i<records.length(); i++)
		    {
		        // getJSONObject throws JSONException for an element that is not an object.
		        record = records.getJSONObject(i); 
				for(int c=0; c<getColCount(); c++) 
				{
					xnGridCol gc = (xnGridCol) columns.Get(c);
					if(record.has(gc.getField())) 
					{
						dati[c] = record.getString(gc.getField());
					}
					else
					{
						dati[c] = "";
					}
				}
				// Each record goes in at Row+i, so JSON order is kept.
				InsertRow(dati, Row+i);
		    }
		} 
		catch (JSONException e) 
		{
			// On any JSON error the returned count is reset to 0; rows inserted before the error
			// stay in the grid.
			i = 0;
		}
	    return i;
	}
	public int JsonAppend(String Json)
	{
		return JsonInsert(Json, getRowCount());
	}
    private View.OnClickListener click_listener = new View.OnClickListener() 
    {
		public void onClick(View v) 
		{
			// In multiselect mode taps do nothing here, and selection is read from the checkboxes
			// instead.
			if(multiselect == false) 
			{
	    		// With selected_row at -1, getChildAt returns null and RowSetColorBase does
	    		// nothing.
	    		RowSetColorStandard(selected_row);
	    		// The tapped view is a cell TextView, so its parent TableRow gives the row index.
	    		selected_row = row_layout.indexOfChild((TableRow)v.getParent());
	    		RowSetColorSelect(selected_row);				
				if (ba.subExists(event_name + "_select")) 
				{
					ba.raiseEvent(getObject(), event_name + "_select") ;
				}				
			}
		}
	};
	private void RowCreate(int Row)
	{
		boolean append = false;		
		int r = Row;
		// An index past the end, or a negative one, appends the row at the end.
		if(r > row_layout.getChildCount()) { r = row_layout.getChildCount(); append=true;}
		if(r < 0 ) { r = row_layout.getChildCount(); append=true;}
		TableRow tr = new TableRow(ba.context);
        tr.setGravity(android.view.Gravity.LEFT);
        RowSetColor(tr, r);		
		if(multiselect) 
		{
			CheckBox cb = new CheckBox(ba.context); 
			tr.addView(cb, row_height, row_height);
		}
		for(int c=0; c<getColCount(); c++)
		{
			xnGridCol gc = (xnGridCol) columns.Get(c);
			if(gc.getWidth() > 0) 
			{
				TextView t = new TextView(ba.context);
				// Cell text is read from data at row r, so data must already contain the row.
				String v = GetValueSafe(r, GetField(gc.getField()));
				t.setText(v);
				t.setGravity(gc.getGravity());
				t.setTextSize(row_text_size);
				t.setOnClickListener(click_listener);
				tr.addView(t, gc.getWidth(), row_height);
			}
		}
		if(append)
			{row_layout.addView(tr);}
		else
			{row_layout.addView(tr, r);}
	}
	private void RowDelete(int Row)
	{
		row_layout.removeViewAt(Row);
	}
	public void GridClear()
	{
		grid_created = false;
		if(row_layout != null) 
		{
			row_layout.removeAllViews();
		}
	}	
	public void GridCreate()
	{
		GridCreate2(true, true);
	}
	public void GridCreate2(boolean ScrollHorizontal, boolean ScrollVertical)
	{
		// Set first, so later row edits update the views built here.
		grid_created = true;
	
		// Removes any earlier build, so each call rebuilds the header and rows from the model.
		obj.removeAllViews();
		scroll_horizontal = ScrollHorizontal;
		scroll_vertical = ScrollVertical;

		// Outer sizes come from the wrapper's current size; the body height below is h minus
		// header_height.
		int w = super.getWidth();
		int h = super.getHeight();
		
		if(scroll_horizontal) 
		{
			hsv = new HorizontalScrollView(ba.context);
			obj.addView(hsv, w, h);
	
			pnl = new LinearLayout(ba.context);
			pnl.setOrientation(LinearLayout.VERTICAL);
			hsv.addView(pnl, w, h);
		}

		// total width of all columns, plus the checkbox column
		w = 0;
		if(multiselect) 
		{
			w = row_height;
		}
		// Example: multiselect with row_height 30 and widths 80, 0 and 60 gives 30+80+0+60 = 170.
		for(int c=0; c<getColCount(); c++) 
		{
			xnGridCol gc = (xnGridCol) columns.Get(c);
			w = w + gc.getWidth();
		}
		header_layout = new LinearLayout(ba.context);
		header_layout.setOrientation(LinearLayout.HORIZONTAL);
		if(scroll_horizontal) 
		{
			pnl.addView(header_layout, w, header_height);
		}
		else
		{
			obj.addView(header_layout, w, header_height);
		}
		if(multiselect) 
		{
			TextView tv = new TextView(ba.context);
			tv.setTextSize(header_text_size);
			tv.setBackgroundColor(header_color);
			// Text colour equals the background, so the X placeholder does not show.
			tv.setTextColor(header_color);
			tv.setText("X");
			header_layout.addView(tv, row_height, header_height);
		}
		for(int c=0; c<getColCount(); c++) 
		{
			xnGridCol gc = (xnGridCol) columns.Get(c);
			if(gc.getWidth() > 0) 
			{
				TextView tv = new TextView(ba.context);
				tv.setGravity(gc.getGravity());
				tv.setTextSize(header_text_size);
				tv.setBackgroundColor(header_color);
				tv.setText(gc.getCaption());
				header_layout.addView(tv, gc.getWidth(), header_height);
			}
		}
		if(scroll_vertical)
		{
			vsv = new ScrollView(ba.context);
			if(scroll_horizontal) 
			{
				pnl.addView(vsv, w, h-header_height);
			}
			else
			{
				obj.addView(vsv, w, h-header_height);
			}
		}
		row_layout = new TableLayout(ba.context);
		row_layout.setGravity(android.view.Gravity.TOP);
 
		// Rows are built before row_layout is attached to its parent.
		for(int r=0; r<getRowCount(); r++)
		{
			RowCreate(r);
		}	
		
		// The body goes into the vertical scroller if there is one, else into the horizontal
		// panel, else into the root.
		if(scroll_vertical)
		{			
			vsv.addView(row_layout);
		}
		else if(scroll_horizontal) 
		{
			pnl.addView(row_layout);
		}
		else
		{			
			obj.addView(row_layout);
		}
	}

	private int ColorStandard(int Row)
	{
		// Rows 0, 2, 4 and so on take row_odd_color; rows 1, 3, 5 take row_even_color.
		if((Row % 2) == 0)
			{return row_odd_color;}
		else
			{return row_even_color;}
	}
	private int ColorSelected(int Row)
	{
		if((Row % 2) == 0)
			{return selected_odd_color;}
		else
			{return selected_even_color;}
	}
	private void RowSetColorBase(int Row, int Color)
	{
		// An index outside the rows gives null and is ignored.
		View vv = row_layout.getChildAt(Row);
		if(vv instanceof TableRow) 
		{
			TableRow tr = (TableRow) vv; 
			tr.setBackgroundColor(Color);
		}
	}
	private void RowSetColorSelect(int Row)
	{
		RowSetColorBase(Row, ColorSelected(Row));
	}
	private void RowSetColorStandard(int Row)
	{
		RowSetColorBase(Row, ColorStandard(Row));
	}
	private void RowSetColor(TableRow tr, int Row)
	{
		// In multiselect mode no row is given the selected colour.
		if(multiselect) 
		{
			tr.setBackgroundColor(ColorStandard(Row));
		}
		else
		{
			if(Row == selected_row) 
			{
				tr.setBackgroundColor(ColorSelected(Row));
			}
			else
			{
				tr.setBackgroundColor(ColorStandard(Row));
			}			
		}
	}
	public void RowsSetColor(int From_Row, int To_Row)
	{
		// Both bounds are inclusive; indices outside the existing rows are skipped, so callers may
		// pass -1 or the row count.
		for(int r=0; r<row_layout.getChildCount(); r++)
		{
			View vv = row_layout.getChildAt(r);
			if(vv instanceof TableRow) 
			{
				TableRow tr = (TableRow) vv; 
				if(r >= From_Row && r <= To_Row) {
					RowSetColor(tr, r);
				}
			}
		}
	}

	public int getHeaderHeight() 
	{
		return header_height;
	}
	/**
	 * Size, colour and text size setters affect only views built afterwards, by GridCreate or
	 * RowCreate.
	 */
	public void setHeaderHeight(int HeaderHeight) 
	{
		header_height = HeaderHeight;
	}
	public int getHeaderColor() 
	{
		return header_color;
	}
	public void setHeaderColor(int HeaderColor)
	{
		header_color = HeaderColor;
	}
	public Float getHeaderTextSize()
	{
		return header_text_size;
	}
	public void setHeaderTextSize(Float HeaderTextSize)
	{
		header_text_size = HeaderTextSize;
	}
	public int getRowHeight() 
	{
		return row_height;
	}
	public void setRowHeight(int RowHeight)
	{
		row_height = RowHeight;
	}
	public int getRowOddColor() {
		return row_odd_color;
	}
	public void setRowOddColor(int RowOddColor) {
		row_odd_color = RowOddColor;
	}
	public int getRowEvenColor() {
		return row_even_color;
	}
	public void setRowEvenColor(int RowEvenColor) {
		row_even_color = RowEvenColor;
	}
	public Float getRowTextSize()
	{
		return row_text_size;
	}
	public void setRowTextSize(Float RowTextSize)
	{
		row_text_size = RowTextSize;
	}
	public int getRowSelected()
	{
		return selected_row;
	}
	public int[] getRowsSelected()
	{
		// For each checked row, the result is copied into an array one longer with that row
		// appended, so indices come out in row order; the result is empty when multiselect is off.
		int[] rr = {};
		if(multiselect)
		{
			for(int r=0; r<row_layout.getChildCount(); r++)
			{
				View vr = row_layout.getChildAt(r);
				if(vr instanceof TableRow) 
				{
					TableRow tr = (TableRow) vr; 
					{
						for(int c=0; c<tr.getChildCount(); c++) 
						{
							View vc = tr.getChildAt(c);
							if(vc instanceof CheckBox) 
							{
								CheckBox cb = (CheckBox) vc; 
								if(cb.isChecked())
								{
									// grow the result by one and append this row
									int n = rr.length+1;
									int[] tt = new int[n];
									for(int i=0; i<n; i++) 
									{
										if(i<n-1) 
											{tt[i] = rr[i];}
										else
											{tt[i] = r;}
									}
									rr = tt;
								}
							}
						}
					}
				}
			}
		}
		return rr;
	}
	public boolean IsMultiselect()
	{
		return multiselect;
	}
	/**
	 * Read by GridCreate, RowCreate, SetValue and the click handler when they run, so rows already
	 * built keep their layout.
	 */
	public void setMultiselect(boolean Multiselect) 
	{
		multiselect = Multiselect;
	}
	public boolean IsScrollHorizontal() {
		return scroll_horizontal;
	}
	public boolean IsScrollVertical() {
		return scroll_vertical;
	}
	public int getSelectedOddColor() {
		return selected_odd_color;
	}
	public void setSelectedOddColor(int SelectedOddColor) {
		selected_odd_color = SelectedOddColor;
	}
	public int getSelectedEvenColor() 
	{
		return selected_even_color;
	}
	public void setSelectedEvenColor(int SelectedEvenColor) 
	{
		selected_even_color = SelectedEvenColor;
	}
}
