// A small replacement of the B4A runtime, written from main.java's calls: dates as ticks
// (milliseconds) and their text in the set pattern.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

	public void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
	}

	public long getNow() {
		return System.currentTimeMillis();
	}

	public String Date(long ticks) {
		return dateFormat.format(new java.util.Date(ticks));
	}
}
