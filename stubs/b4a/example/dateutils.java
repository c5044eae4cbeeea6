// Stand-in for the DateUtils code module (written from maintenance's calls): the calendar period between two
// tick values (epoch milliseconds) counted in days, on java.util.Calendar in the device time zone.
package b4a.example;

import java.util.Calendar;

import anywheresoftware.b4a.BA;

public class dateutils {
    /** Period type: whole days between two moments. */
    public static class _period {
        public long Days;

        public void Initialize() {
            Days = 0;
        }
    }

    /**
     * Whole calendar days from startTicks to endTicks: the largest n with start + n days <= end (a day is a
     * calendar day, so a daylight-saving change does not shift the count); negative when end is earlier.
     */
    public static _period _periodbetweenindays(BA ba, long startTicks, long endTicks) {
        _period p = new _period();
        long from = Math.min(startTicks, endTicks), to = Math.max(startTicks, endTicks);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(from);
        // a first guess from the elapsed time, then corrected by calendar steps
        long days = Math.max(0, (to - from) / 86400000L - 1);
        c.add(Calendar.DAY_OF_MONTH, (int) days);
        while (true) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            if (c.getTimeInMillis() > to)
                break;
            days++;
        }
        p.Days = startTicks <= endTicks ? days : -days;
        return p;
    }
}
