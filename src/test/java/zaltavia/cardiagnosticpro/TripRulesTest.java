/*
 * Checks two trip rules by calling tripgpsdistance and statemanager directly. The first is how a
 * GPS step adds to the trip distance. The second is when a maintenance interval, counted by
 * distance or by days, becomes soon, now or past due. step feeds one location and the current
 * speed text to _calculatedistance, and it reports how far the trip total grew. The distance test
 * needs the launched app. The due-rule test instead resets the service's globals with
 * _process_globals, and every later value it sets builds on that reset.
 */
package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import anywheresoftware.b4a.gps.LocationWrapper;

import java.util.Calendar;

import org.junit.Test;

import robohost.AppTest;

public class TripRulesTest extends AppTest {
    /**
     * Divides by 111195 metres per degree of latitude to turn metres north into degrees. The trip
     * total is in kilometres, so the change is multiplied by 1000 to return metres.
     */
    private static double step(double metresNorth, String kmh) throws Exception {
        LocationWrapper l = new LocationWrapper();
        l.Initialize2(String.valueOf(48 + metresNorth / 111195.0), "11");
        tripgpsdistance._currentspeedvalue = kmh;
        double before = tripgpsdistance._dtotaldistance[1];
        tripgpsdistance._calculatedistance(l);
        return (tripgpsdistance._dtotaldistance[1] - before) * 1000;
    }

    @Test
    public void distanceCountsOnlyStepsOverSixMetresAboveTheSpeedLimiter() throws Exception {
        host.launch();
        // Speeds at or below 10 km/h count as not moving.
        tripgpsdistance._speedlimitervalue = 10;
        assertEquals(0, step(0, "72"), 0.01);
        // 5 m: nothing; the start point stays, so the next 5 m make 10 m that count
        assertEquals(0, step(5, "72"), 0.01);
        assertEquals(10, step(10, "72"), 0.05);
        // at or below the limiter (10 km/h), or with no speed, nothing counts and the start follows
        assertEquals(0, step(110, "9"), 0.01);
        assertEquals(0, step(210, "10"), 0.01);
        assertEquals(0, step(310, "-"), 0.01);
        // The "-" step moved the start point to 310. So 313 is only 3 m and adds nothing, while
        // 330 is 20 m from 310 and counts in full.
        assertEquals(0, step(313, "72"), 0.01);
        assertEquals(20, step(330, "72"), 0.05);
        // the service totals get the same steps
        assertEquals(tripgpsdistance._dtotaldistance[1], tripgpsdistance._dtotaldistance[4], 1e-9);
    }

    /**
     * Subtracting calendar days keeps the time of day, so each start tick is a whole number of
     * days back.
     */
    private static long daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(anywheresoftware.b4a.keywords.DateTime.getNow());
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c.getTimeInMillis();
    }

    @Test
    public void dueRulesAreSoonNowAndPastForDistanceAndDays() throws Exception {
        tripgpsdistance._process_globals();
        statemanager._ismph = false;
        tripgpsdistance._setdistance4 = 1000;
        // With a 1000 km interval: 899 km gives 0 because more than 100 km are left. 900 gives 1
        // (soon), 1000 gives 2 (now), and 1000.5 gives 3, which is 0.5 km past due.
        double[] driven = {899, 900, 1000, 1000.5};
        int[] due = {0, 1, 2, 3};
        for (int i = 0; i < driven.length; i++) {
            tripgpsdistance._dtotaldistance[4] = driven[i];
            assertEquals("driven " + driven[i], due[i], statemanager._ismaintenancemilesready(null, 1));
        }
        assertEquals("0.5 Kilometers past due", statemanager._getmaintenancemilesmessage(null, 1));
        tripgpsdistance._setday9 = 90;
        // With a 90-day interval, starts 84, 85, 90 and 91 days back give 0 to 3. The last one is
        // 1 day past due.
        int[] ago = {84, 85, 90, 91};
        for (int i = 0; i < ago.length; i++) {
            tripgpsdistance._setdaystarttick9 = daysAgo(ago[i]);
            assertEquals("days " + ago[i], due[i], statemanager._ismaintenancedaysready(null, 6));
        }
        assertEquals("1 Days past due", statemanager._getmaintenancedaysmessage(null, 6));
        // an interval of 0 is not used
        tripgpsdistance._setdistance4 = 0;
        tripgpsdistance._setday9 = 0;
        assertEquals(0, statemanager._ismaintenancemilesready(null, 1));
        assertEquals(0, statemanager._ismaintenancedaysready(null, 6));
        // in miles the interval and the distance are both converted: 1609.34 km is 1000 mi
        statemanager._ismph = true;
        // In miles, 1000 mi minus about 932 mi (1500 km) leaves about 68 mi, within 100, so the
        // service is due soon.
        tripgpsdistance._setdistance4 = 1609.34;
        tripgpsdistance._dtotaldistance[4] = 1500;
        assertEquals(1, statemanager._ismaintenancemilesready(null, 1));
    }
}
