/*
 * Tests the xnObjects grid, table and date editor under Robolectric, starting from the example
 * activity, which builds a two-column grid holding two rows. start() builds a new activity before
 * each test, so every test begins from that example state. The helpers walk the grid's view tree
 * to find its TableRow views, then read a cell's text, tap a row or read a row's background color.
 * tap drains the main looper so that anything the click queued, such as the select handler, has
 * run before the asserts.
 */
package it.norvatro.xnObjects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TableRow;
import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The xnObjects library's jobs, through its own code in the README's example activity. */
@RunWith(RobolectricTestRunner.class)
public class XnObjectsTest {
	private xnexample screen;
	private xnGrid grid;

	@Before
	public void start() {
		// setup() runs onCreate, which fills _grid, adds it to the screen and builds its rows.
		screen = Robolectric.buildActivity(xnexample.class).setup().get();
		grid = screen._grid;
	}

	/** The grid's built rows, top to bottom. */
	private ArrayList<TableRow> rows() {
		ArrayList<TableRow> found = new ArrayList<TableRow>();
		// Walks from the grid's root view, so only views the grid built are counted.
		collect((View) grid.getObject(), found);
		return found;
	}

	/**
	 * Depth-first search that stops at a TableRow, so views nested inside a row are never
	 * collected as rows of their own.
	 */
	private static void collect(View view, ArrayList<TableRow> found) {
		if (view instanceof TableRow)
			found.add((TableRow) view);
		else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), found);
		}
	}

	/**
	 * child counts every view in the row, so with multiselect on, the checkbox is child 0 and the
	 * first data column moves to child 1.
	 */
	private String text(int row, int child) {
		return ((TextView) rows().get(row).getChildAt(child)).getText().toString();
	}

	private void tap(int row) {
		// Clicks the row's first cell rather than the row itself.
		rows().get(row).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int color(int row) {
		// Assumes the grid paints each row with a plain color; any other background throws
		// ClassCastException here.
		return ((ColorDrawable) rows().get(row).getBackground()).getColor();
	}

	private static xnGridCol col(String caption, String field, int width) {
		xnGridCol c = new xnGridCol();
		// A width of 0 makes a hidden column, as the hidden-column test uses it.
		c.Initialize(caption, field, width);
		return c;
	}

	@Test
	public void readmeExampleShowsRowsAndTappedRowRaisesSelect() {
		// Row 1 is the second row the example appended, so its cells are 000002 and Sítio
		// Esperança.
		assertEquals(2, rows().size());
		assertEquals("000002", text(1, 0));
		assertEquals("Sítio Esperança", text(1, 1));
		tap(1);
		assertEquals(1, grid.getRowSelected());
		// The title comes from _grid_select, which reads column 1 of the selected row.
		assertEquals("Sítio Esperança", screen.getTitle().toString());
		assertEquals(Color.BLUE, color(1));
		// Rows that are not selected keep their own color; this test and the insert test expect
		// DKGRAY for index 0 and BLACK for index 1.
		assertEquals(Color.DKGRAY, color(0));
	}

	@Test
	public void gridRowsFromMapsCursorAndJson() {
		// Clears the rows but keeps the two columns, so the later appends fill Codigo and Nome.
		grid.DeleteRows();
		Map m = new Map();
		m.Initialize();
		m.Put("Codigo", "000003");
		// The map has no Nome key, so that row's Nome cell comes out empty.
		assertTrue(grid.MapAppendRow(m));
		SQL sql = new SQL();
		sql.Initialize(screen.getFilesDir().getPath(), "xn.db", true);
		sql.ExecNonQuery("CREATE TABLE Parceiros (Nome TEXT, Codigo TEXT)");
		sql.ExecNonQuery("INSERT INTO Parceiros VALUES ('Granja A', '000004'), ('Granja B', '000005')");
		// The table's column order (Nome, Codigo) differs from the grid's, and the grid still
		// shows Codigo first, so cursor values are placed by field name and not by position.
		assertEquals(2, grid.CursorAppend(sql.ExecQuery("SELECT * FROM Parceiros ORDER BY Codigo")));
		// Returns 1 for one inserted object; the extra Tipo key matches no column and does not
		// appear.
		assertEquals(1, grid.JsonInsert("[{\"Codigo\":\"000006\",\"Nome\":\"Granja C\",\"Tipo\":\"P\"}]", 0));
		// Broken JSON adds nothing and returns 0.
		assertEquals(0, grid.JsonAppend("[{\"Codigo\":"));
		// An array of plain values rather than objects also adds nothing.
		assertEquals(0, grid.JsonAppend("[\"000007\"]"));
		grid.GridCreate();
		// Four rows: Granja C inserted at 0, then 000003 from the map, then the two cursor rows in
		// Codigo order.
		assertEquals(4, rows().size());
		assertEquals("Granja C", text(0, 1));
		assertEquals("000003", text(1, 0));
		assertEquals("", text(1, 1));
		assertEquals("000005", text(3, 0));
		assertEquals("Granja B", text(3, 1));
		// The grid's table string puts a header line of field names first; each value sits in
		// brackets and each line ends with CRLF.
		assertEquals("[Codigo][Nome]\r\n[000006][Granja C]\r\n[000003][]\r\n[000004][Granja A]\r\n[000005][Granja B]\r\n", grid.getTableString());
	}

	@Test
	public void valueOfHiddenColumnChangesNoCell() {
		// After GridClear the data is kept and columns can change again; on a built grid InsertCol
		// returns false.
		grid.GridClear();
		assertTrue(grid.InsertCol(col("Tipo", "Tipo", 0), 1));
		grid.GridCreate();
		// Nome is data column 2 once Tipo is inserted at 1, yet it shows at child 1 because the
		// hidden column gets no view.
		grid.SetValue(0, 2, "Granja Nova");
		grid.SetValue(0, 1, "P");
		// The hidden value is stored and can be read back even though no cell shows it.
		assertEquals("P", grid.GetValue(0, 1));
		assertEquals("000001", text(0, 0));
		assertEquals("Granja Nova", text(0, 1));
		// Two children only, so a zero-width column adds no view to the row.
		assertEquals(2, rows().get(0).getChildCount());
	}

	@Test
	public void multiselectGivesCheckedRowsAndTapsSelectNothing() {
		grid.AppendRow(new String[] {"000003", "Granja C"});
		// Set before GridCreate so the rows are built with a checkbox in front.
		grid.setMultiselect(true);
		grid.GridCreate();
		((CheckBox) rows().get(0).getChildAt(0)).setChecked(true);
		((CheckBox) rows().get(2).getChildAt(0)).setChecked(true);
		// Returns the checked rows in index order.
		assertArrayEquals(new int[] {0, 2}, grid.getRowsSelected());
		// Clicking a cell in multiselect mode leaves the single selection unset at -1.
		rows().get(1).getChildAt(1).performClick();
		assertEquals(-1, grid.getRowSelected());
		// Text cells move one place right: Nome of row 2 is at child 2.
		assertEquals("Granja C", text(2, 2));
	}

	@Test
	public void insertAndDeleteKeepTheSelectionOnItsRow() {
		tap(1);
		// Inserting above the selected row moves the selection down by one, from 1 to 2.
		assertTrue(grid.InsertRow(new String[] {"000000", "Granja Zero"}, 0));
		// One value for two columns is refused, and nothing is inserted, so the selection moves
		// only once.
		assertFalse(grid.InsertRow(new String[] {"000009"}, 0));
		assertEquals(2, grid.getRowSelected());
		assertEquals("Sítio Esperança", text(2, 1));
		assertEquals(Color.BLUE, color(2));
		assertEquals(Color.BLACK, color(1));
		assertTrue(grid.DeleteRow(0));
		// Deleting a row above the selection moves it up from 2 to 1.
		assertEquals(1, grid.getRowSelected());
		assertEquals(Color.BLUE, color(1));
		assertEquals(Color.DKGRAY, color(0));
		// Columns cannot be added or removed once the grid is built; both calls return false and
		// the count stays 2.
		assertFalse(grid.InsertCol(col("Tipo", "Tipo", 50), 0));
		assertFalse(grid.DeleteCol(0));
		assertEquals(2, grid.getColCount());
		// Row 1 is the selected row itself; afterwards the selection is 0, the only row left.
		assertTrue(grid.DeleteRow(1));
		assertEquals(0, grid.getRowSelected());
		assertEquals(Color.BLUE, color(0));
		assertEquals(1, rows().size());
	}

	@Test
	public void tableInsertsDeletesAndColumns() {
		xnTable t = new xnTable();
		t.Initialize();
		t.AppendCol("Codigo");
		t.AppendCol("Nome");
		// Inserting at 1 moves Nome to index 2, so the rows below must be given in Codigo, Tipo,
		// Nome order.
		t.InsertCol("Tipo", 1);
		assertEquals(1, t.GetField("Tipo"));
		assertTrue(t.Append(new String[] {"000001", "P", "Granja A"}));
		// Two values for three columns are refused.
		assertFalse(t.Append(new String[] {"000002", "Granja B"}));
		Map m = new Map();
		m.Initialize();
		m.Put("Nome", "Granja B");
		// Only Nome is given, so the other cells stay empty and print as [].
		assertTrue(t.InsertFromMap(m, 0));
		assertTrue(t.Insert(new String[] {"000003", "R", "Granja C"}, 1));
		// Unlike the grid's table string, getTable has no header line.
		assertEquals("[][][Granja B]\r\n[000003][R][Granja C]\r\n[000001][P][Granja A]\r\n", t.getTable());
		t.Delete(0);
		// Drops Tipo and its values from every row; GetField then gives -1 for the missing name.
		t.DeleteCol(1);
		assertEquals(2, t.getCols());
		assertEquals(-1, t.GetField("Tipo"));
		assertEquals("[000003][Granja C]\r\n[000001][Granja A]\r\n", t.getTable());
		t.InsertCol("Lote", 0);
		// Rows that existed before the column was inserted get null in it, and their old values
		// move right by one.
		assertEquals(null, t.GetValueSafe(1, 0));
		assertEquals("000001", t.GetValue(1, 1));
		// Row 2 is past the last row (index 1), and GetValueSafe still returns null.
		assertEquals(null, t.GetValueSafe(2, 0));
	}

	@Test
	public void editDateSqlRoundTripPickerAndImpossibleDate() {
		xnEditDate date = new xnEditDate();
		// The event name "Data" follows the same pattern the grid uses with "Grid".
		date.Initialize(screen.activityBA, "Data");
		// The editor is added to the activity so that its click can open a dialog.
		screen._activity.AddView((View) date.getObject(), 0, 420, 200, 60);
		// With no date set, the editor shows three dots and its picker opens on today.
		assertEquals("...", date.getObject().getText().toString());
		date.getObject().performClick();
		GregorianCalendar today = new GregorianCalendar();
		DatePicker empty = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		assertEquals(today.get(Calendar.YEAR), empty.getYear());
		assertEquals(today.get(Calendar.MONTH), empty.getMonth());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), empty.getDayOfMonth());
		// 2024 is a leap year, so 29 February is accepted; the text shows it as dd.MM.yyyy.
		assertTrue(date.SetDateAsSql("20240229"));
		assertEquals("20240229", date.getDateAsSql());
		assertEquals("29.02.2024", date.getObject().getText().toString());
		// A day that does not exist (30 February), non-digits and a seven-character string are all
		// refused.
		assertFalse(date.SetDateAsSql("20230230"));
		assertFalse(date.SetDateAsSql("2024xx01"));
		assertFalse(date.SetDateAsSql("2024031"));
		// A refused date leaves the stored date as it was.
		assertEquals("20240229", date.getDateAsSql());
		date.getObject().performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertEquals(29, picker.getDatePicker().getDayOfMonth());
		// The picker's months count from 0, so 1 is February.
		assertEquals(1, picker.getDatePicker().getMonth());
		// Month 0 is January, so this picks 31 January 2025.
		picker.updateDate(2025, 0, 31);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		// Lets the dialog's click handler run before the new date is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("20250131", date.getDateAsSql());
		assertEquals("31.01.2025", date.getObject().getText().toString());
		xnEditDate copy = new xnEditDate();
		copy.Initialize(screen.activityBA, "Copia");
		// Copying the long value into a second editor gives back the same SQL date.
		copy.setDateAsLong(date.getDateAsLong());
		assertEquals("20250131", copy.getDateAsSql());
	}
}
