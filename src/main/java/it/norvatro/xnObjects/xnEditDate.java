/*
 * A button that shows a date and opens a date picker when tapped. The chosen date is held in one
 * calendar, with the time of day zeroed, and a separate flag records whether any date is set.
 * Picking a date, or loading one from an eight-digit string or from epoch milliseconds, updates
 * the calendar, clears the flag and refreshes the button text through UpdateText. Reading the date
 * back as a string or a long throws while no date is set. Both format patterns are read at each
 * formatting call, so a changed pattern applies at the next read or refresh.
 */
package it.norvatro.xnObjects;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@BA.ShortName("xnEditDate")
@BA.ActivityObject
public class xnEditDate extends ViewWrapper<Button> {
	/**
	 * SimpleDateFormat pattern used only by getDateAsSql; SetDateAsSql parses a fixed four-two-two
	 * digit layout whatever this holds.
	 */
	private String format_sql;
	/**
	 * SimpleDateFormat pattern for the button text.
	 */
	private String format_display;
	/**
	 * Current date; its fields mean something only while data_is_null is false.
	 */
	private GregorianCalendar data;
	private Button obj;
	private Boolean data_is_null;
	@BA.Hide
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// The button and defaults are built only for a fresh object; otherwise the existing button
		// and fields stay as they are.
		if (keepOldObject == false) {
			obj = new Button(ba.context);
			
			format_sql = "yyyyMMdd";
			format_display = "dd.MM.yyyy";
			data = new GregorianCalendar();
			// Starts with no date, so the button first shows the placeholder text.
			DateClear();
			UpdateText();
			
			obj.setOnClickListener(OnClickListener);
			setObject(obj);
		}
		super.innerInitialize(ba, eventName, true);
	}
	private View.OnClickListener OnClickListener = new View.OnClickListener() 
    {
       public void onClick(View v) 
       {
    	   GregorianCalendar today = new GregorianCalendar();
    	   int year=today.get(Calendar.YEAR), month=today.get(Calendar.MONTH), day=today.get(Calendar.DAY_OF_MONTH);
    	   // With no date set, the picker opens at today's date.
    	   if(data_is_null == false) 
    	   {
    		   day = data.get(Calendar.DAY_OF_MONTH);
    		   month = data.get(Calendar.MONTH);
    		   year = data.get(Calendar.YEAR);
    	   }
           // The month passed here is 0-based, as read from Calendar.
           DatePickerDialog dpd = new DatePickerDialog(ba.context, OnDateSetListener, year, month, day);
           dpd.show();
       }
	};
	
    public DatePickerDialog.OnDateSetListener OnDateSetListener = new DatePickerDialog.OnDateSetListener() 
    {
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
        		// the picker reports a 0-based month, DateSet expects 1-based
        		DateSet(year, month + 1, day);
        		UpdateText();
        }
    };
    
	// month is 1-based
	private void DateSet(int year, int month, int day)
	{
		data.set(Calendar.YEAR, year);
		data.set(Calendar.MONTH, month-1);
		data.set(Calendar.DAY_OF_MONTH, day);
 		// Zeroing the time fields makes the stored instant the start of that day in the calendar's
 		// default time zone.
 		DateClearHMS();
		data_is_null = false;
	}
	public void DateClear()
	{
		// The other methods check data_is_null, not these field values, to decide whether a date
		// is set.
		data.set(Calendar.YEAR, 0);
		data.set(Calendar.MONTH, 0);
		data.set(Calendar.DAY_OF_MONTH, 0);
		DateClearHMS();
		data_is_null = true;
	}
	private void DateClearHMS()
	{
		data.set(Calendar.MILLISECOND, 0);
		data.set(Calendar.SECOND, 0);
		data.set(Calendar.MINUTE, 0);
		data.set(Calendar.HOUR_OF_DAY, 0);
	}
	public Boolean DateIsNull()
	{
		return data_is_null;
	}
	private void UpdateText()
	{
		if(data_is_null) 
		{
			obj.setText("...");
		}
		else
		{
			// A new formatter is built per call, so a changed format_display applies at the next
			// refresh.
			DateFormat formatter = new SimpleDateFormat(format_display);
			obj.setText(formatter.format(data.getTime()));
		}
	}
	public String getDateAsSql()
	{
		if(data_is_null)
		{
			throw new RuntimeException("null date");
		}
		DateFormat formatter = new SimpleDateFormat(format_sql);
		return formatter.format(data.getTime());
	}
	public void setDateAsSql(String Data)
	{
		// Throwing wrapper around SetDateAsSql, which itself reports failure by returning false.
		if(SetDateAsSql(Data) == false)
		{
			throw new RuntimeException("wrong date");
		}
	}
	public boolean SetDateAsSql(String Data)
	{
		boolean result = true;
		// Only an 8-character string is parsed: characters 0-3 are the year, 4-5 the month, 6-7
		// the day.
		if(Data.length() == 8)
		{
			int yy=-1, mm=-1, dd=-1;
			try {
				yy = Integer.parseInt(Data.substring(0, 4));
				mm = Integer.parseInt(Data.substring(4, 6));
				dd = Integer.parseInt(Data.substring(6));				
			}
			catch(Exception e)
			{
				yy = -1; mm = -1; dd = -1;
			}
			// round trip through a calendar to reject invalid dates
			GregorianCalendar gc = new GregorianCalendar(yy, mm - 1, dd);
			// Example: month 04 with day 31 rolls over to May 1, so m reads 5, differs from mm and
			// the string is rejected.
			int y = gc.get(Calendar.YEAR);
			int m = gc.get(Calendar.MONTH) + 1;
			int d = gc.get(Calendar.DATE);
			if(yy==y && mm==m && dd==d)
			{
				DateSet(yy, mm, dd);
				UpdateText();
			}
			else
			{
				result = false;
			}
		}
		else
		{
			result = false;
		}
		return result;
	}
	public String getFormat_sql() {
		return format_sql;
	}
	public void setFormat_sql(String FormatDateSql) {
		format_sql = FormatDateSql;
	}
	public String getFormat_display() {
		return format_display;
	}
	public void setFormat_display(String FormatDateDisplay) {
		format_display = FormatDateDisplay;
	}
	public long getDateAsLong()
	{
		if(data_is_null)
		{
			throw new RuntimeException("null date");
		}
 		// Zeroes the time fields before reading, which changes the stored value as well as the
 		// returned one.
 		DateClearHMS();
		return data.getTimeInMillis();
	}
	public void setDateAsLong(long Data)
	{
		if(SetDateAsLong(Data) == false)
		{
			throw new RuntimeException("wrong date");
		}
	}
	public boolean SetDateAsLong(long Data)
	{
		Date d = new Date(Data);
		// The instant is stored as given, time of day included, and the method returns true for
		// any input.
		data.setTime(d);
		data_is_null = false;
		UpdateText();
		return true;
	}
	
}
