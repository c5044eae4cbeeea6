// Stand-in for B4A's DateTime keyword (written from the app's calls): ticks are epoch milliseconds,
// formatted with java.text.SimpleDateFormat in the default time zone.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    public static final int TicksPerMinute = 60 * 1000;

    private static String timeFormat = "HH:mm:ss";

    private static final long startWall = System.currentTimeMillis(), startElapsed = android.os.SystemClock.elapsedRealtime();

    /** The wall clock at the first use plus the time elapsed since, so that it keeps step with the timers. */
    public static long getNow() {
        return startWall + android.os.SystemClock.elapsedRealtime() - startElapsed;
    }

    public static void setTimeFormat(String pattern) {
        timeFormat = pattern;
    }

    /** No date is formatted by the app. */
    public static void setDateFormat(String pattern) {
    }

    /** Time part of ticks in the TimeFormat. */
    public static String Time(long ticks) {
        return new SimpleDateFormat(timeFormat).format(new Date(ticks));
    }

    public static int GetYear(long ticks) {
        return field(ticks, Calendar.YEAR);
    }

    public static int GetDayOfMonth(long ticks) {
        return field(ticks, Calendar.DAY_OF_MONTH);
    }

    private static int field(long ticks, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(field);
    }
}
