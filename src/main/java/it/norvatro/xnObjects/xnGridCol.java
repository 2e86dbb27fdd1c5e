/*
 * Describes one grid column as four plain values: a caption, a field name, a width and an Android
 * gravity. Initialize2 sets all four together, and the getters and setters read or replace them
 * one at a time.
 */
package it.norvatro.xnObjects;

import anywheresoftware.b4a.BA;

@BA.ShortName("xnGridCol")
@BA.ActivityObject
public class xnGridCol {
	private String caption;
	private String field;
	private int width;
	/**
	 * Stored as given; nothing limits it to the Gravity constants.
	 */
	private int gravity;
	public void Initialize2(String Caption, String Field, int Width,
			int Gravity) {
		caption = Caption;
		field = Field;
		width = Width;
		gravity = Gravity;
	}
	/**
	 * Same as Initialize2 with left gravity.
	 */
	public void Initialize(String Caption, String Field, int Width) {
		Initialize2(Caption, Field, Width, android.view.Gravity.LEFT);
	}
	public String getCaption()
	{
		return caption;
	}
	public void setCaption(String Caption)
	{
		caption = Caption;
	}
	public String getField()
	{
		return field;
	}
	public void setField(String Field)
	{
		field = Field;
	}
	public int getWidth()
	{
		return width;
	}
	public void setWidth(int Width)
	{
		width = Width;
	}	
	public int getGravity()
	{
		return gravity;
	}
	public void setGravity(int Gravity)
	{
		gravity = Gravity;
	}	
}
