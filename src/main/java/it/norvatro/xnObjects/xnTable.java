/*
 * Holds a string table as a column-name array plus a row-by-column array whose rows match the
 * column count. Each insert or delete builds new arrays, copies the surviving cells with shifted
 * indexes, then swaps them in. Map inserts build one row by looking up each column name.
 * Initialize must run first, because every method reads both arrays.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("xnTable")
@BA.ActivityObject
@BA.Hide
public class xnTable {
    private String[] columns;
    private String[][] data;
    public void Initialize()
    {
        columns = new String[] {};
        data = new String[0][0];
    }
    public int getRows()
    {
        return data.length;
    }
    public int getCols()
    {
        return columns.length;
    }
    public String GetValue(int Row, int Col)
    {
        return data[Row][Col];
    }
    /**
     * Returns null for any out-of-range index instead of throwing, so a null result may also mean
     * a stored null cell.
     */
    public String GetValueSafe(int Row, int Col)
    {
        if (Row>-1 && Row<data.length && Col>-1 && Col<data[Row].length) {
            return data[Row][Col];
        }
        else {
            return null;
        }
    }
    public void SetValue(int Row, int Col, String Value)
    {
        data[Row][Col] = Value;
    }
    public void SetValueSafe(int Row, int Col, String Value)
    {
        if (Row>-1 && Row<data.length && Col>-1 && Col<data[Row].length) {
            data[Row][Col] = Value;
        }
    }
    /**
     * Builds one line per row, with each cell wrapped in brackets and each line ended by CR LF; a
     * null cell shows as null, e.g. [a][null] then CR LF.
     */
    public String getTable()
    {
        StringBuilder sb = new StringBuilder();
        for (int row=0; row<getRows(); row++) {
            for (int col=0; col<getCols(); col++) {
                sb.append('[');
                sb.append(data[row][col]);
                sb.append(']');
            }
            sb.append('\r');
            sb.append('\n');
        }
        return sb.toString();
    }

    // Returns the index of the column named Field, or -1 if not found
    public int GetField(String Field)
    {
        int col1 = -1;
        for (int col=0; col<columns.length; col++) {
            // Compares with equals and matches a null name only against a null Field; when names
            // repeat, the first match wins.
            if (columns[col] == null ? Field == null : columns[col].equals(Field)) {
                col1 = col;
                break;
            }
        }
        return col1;
    }

    public boolean DeleteCol(int Col)
    {
        if (Col>-1 && Col<getCols()) {
            // Data and columns are replaced only after both copies, so getRows and getCols still
            // give the old counts inside these loops.
            String[][] tdata = new String[getRows()][getCols() - 1];
            for (int row = 0; row < getRows(); row++) {
                for (int col = 0; col < getCols(); col++) {
                    // Cells left of Col keep their index, those right of it move one left, and
                    // column Col itself is skipped, e.g. deleting 1 from [a,b,c] gives [a,c].
                    if (col < Col) {
                        tdata[row][col] = data[row][col];
                    }
                    if (col > Col) {
                        tdata[row][col - 1] = data[row][col];
                    }
                }
            }
            String[] tfields = new String[getCols() - 1];
            for (int col = 0; col < getCols(); col++) {
                if (col < Col) {
                    tfields[col] = columns[col];
                }
                if (col > Col) {
                    tfields[col - 1] = columns[col];
                }
            }
            data = tdata;
            columns = tfields;
            return true;
        }
        // An out-of-range Col leaves the table unchanged and returns false.
        return false;
    }
    public boolean Delete(int Row)
    {
        if (Row>-1 && Row<getRows()) {
            // Rows before Row stay put and later rows move up one, so deleting row 1 of rows 0..3
            // leaves old rows 0, 2 and 3 at 0, 1 and 2.
            String[][] tdata = new String[getRows() - 1][getCols()];
            for (int row = 0; row < getRows(); row++) {
                for (int col = 0; col < getCols(); col++) {
                    if (row < Row) {
                        tdata[row][col] = data[row][col];
                    }
                    if (row > Row) {
                        tdata[row - 1][col] = data[row][col];
                    }
                }
            }
            data = tdata;
            return true;
        }
        // An out-of-range Row leaves the table unchanged and returns false.
        return false;
    }
    public boolean InsertCol(String Field, int Col)
    {
        // An out-of-range Col is clamped rather than refused: with 3 columns, -5 becomes 0 and 10
        // becomes 3, which appends.
        if (Col <= -1) { Col = 0; }
        if (Col >= getCols()) { Col = getCols(); }
        String[][] tdata = new String[getRows()][getCols() + 1];
        for (int row=0; row<getRows(); row++) {
            for (int col=0; col<getCols(); col++) {
                if (col < Col)  {
                    tdata[row][col] = data[row][col];
                }
                if (col >= Col) {
                    tdata[row][col+1] = data[row][col];
                }
            }
        }
        String[] tfields = new String[getCols() + 1];
        for (int col=0; col<getCols(); col++) {
            if (col < Col)  {
                tfields[col] = columns[col];
            }
            if (col >= Col) {
                tfields[col+1] = columns[col];
            }
        }
        // The new column's name lands at Col after the shift; its cell in every row stays null.
        tfields[Col] = Field;
        data = tdata;
        columns = tfields;
        return true;
    }
    public boolean Insert(String[] Values, int Row)
    {
        if (Row <= -1) { Row = 0; }
        if (Row >= getRows()) { Row = getRows(); }
        // A width mismatch returns false before anything is allocated, leaving the table
        // unchanged.
        if (getCols() != Values.length) {
            return false;
        }
        String[][] temp = new String[getRows() + 1][getCols()];
        if (getRows()>0) {
            for (int r = 0; r < getRows(); r++) {
                for (int c = 0; c < getCols(); c++) {
                    // With 3 rows and Row 1, old row 0 stays and old rows 1 and 2 move to 2 and 3,
                    // freeing index 1.
                    if (r < Row) {
                        temp[r][c] = data[r][c];
                    } else {
                        temp[r + 1][c] = data[r][c];
                    }
                }
            }
        }
        for (int c=0; c<getCols(); c++) {
            temp[Row][c] = Values[c];
        }
        data = temp;
        return true;
    }
    public boolean Append(String[] Values)
    {
        return this.Insert(Values, this.getRows());
    }

    public boolean AppendCol(String Field)
    {
        return InsertCol(Field, getCols());
    }

    private String[] ArrayFromMap(Map map)
    {
        String[] dati = new String[getCols()];
        for (int col=0; col<getCols(); col++) {
            // Columns with no matching key get an empty string; present values are stored as their
            // toString text.
            if (map.ContainsKey(columns[col])) {
                dati[col] = map.Get(columns[col]).toString();
            } else {
                dati[col] = "";
            }
        }
        return dati;
    }

    public boolean InsertFromMap(Map map, int Row)
    {
        return Insert(ArrayFromMap(map), Row);
    }

    public boolean AppendFromMap(Map map)
    {
        return Append(ArrayFromMap(map));
    }

}
