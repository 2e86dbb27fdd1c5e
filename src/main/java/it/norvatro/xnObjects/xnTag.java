/*
 * Holds a single row index, zero after Initialize; setRow stores any value without a range check.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

@BA.ShortName("xnTag")
@BA.Hide
public class xnTag {
    private int row;
    public void Initialize()
    {
        row = 0;
    }
    public int getRow()
    {
        return row;
    }
    public void setRow(int Row)
    {
        row = Row;
    }
}
