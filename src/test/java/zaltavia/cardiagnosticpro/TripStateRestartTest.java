package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

import robohost.AppTest;

public class TripStateRestartTest extends AppTest {
    @Test
    public void tripInMilesIsSavedAMinuteAfterMovingAndIsBackAfterARestart() throws Exception {
        TripSteps.settings(host, "prefUseGPS=true", "MphUnit=true");
        host.launch();
        host.tap("imgmenuoption");
        host.pick("Trip");
        TripSteps.drive(host, 6, 100, 20);
        assertEquals("45 mph", host.text("lblspeed"));
        assertEquals("Distance: 0.31 mi", host.text("lbltotaldistance"));
        // saved 60 s after the first counted step (5 s into the drive), not before
        File saved = new File(host.app.getFilesDir(), "TripState.map");
        assertFalse(saved.exists());
        host.waitMs(36000);
        assertTrue(saved.exists());
        host.back();
        TripSteps.restart(host);
        host.tap("imgmenuoption");
        host.pick("Trip");
        host.waitMs(600);
        assertEquals("Distance: 0.31 mi", host.text("lbltotaldistance"));
        // the maintenance state came back too (km since each service)
        assertEquals(0.5, tripgpsdistance._dtotaldistance[4], 0.001);
    }
}
