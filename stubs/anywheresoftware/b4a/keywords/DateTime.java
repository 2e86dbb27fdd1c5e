// Stand-in for the B4A runtime (not the real library): dates as ticks (milliseconds) and as text
// in the format set in DateFormat.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
	public static final long TicksPerDay = 86400000L;
	private static String dateFormat = "MM/dd/yyyy";

	public static void setDateFormat(String format) {
		dateFormat = format;
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat(dateFormat).format(ticks);
	}

	public long DateParse(String date) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);
		format.setLenient(false);
		return format.parse(date).getTime();
	}

	private static int field(long ticks, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(field);
	}

	public int GetYear(long ticks) {
		return field(ticks, Calendar.YEAR);
	}

	public int GetMonth(long ticks) {
		return field(ticks, Calendar.MONTH) + 1;
	}

	public int GetDayOfMonth(long ticks) {
		return field(ticks, Calendar.DAY_OF_MONTH);
	}

	public int GetHour(long ticks) {
		return field(ticks, Calendar.HOUR_OF_DAY);
	}

	public int GetMinute(long ticks) {
		return field(ticks, Calendar.MINUTE);
	}
}
