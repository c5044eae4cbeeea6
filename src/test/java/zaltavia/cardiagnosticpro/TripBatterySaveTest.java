package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.location.LocationRequest;

import java.util.List;

import org.junit.Test;

import robohost.AppTest;

public class TripBatterySaveTest extends AppTest {
    private LocationRequest request() {
        List<LocationRequest> r = shadowOf(TripSteps.lm(host)).getLocationRequests(LocationManager.GPS_PROVIDER);
        return r.get(r.size() - 1);
    }

    @Test
    public void noSpeedForTheSetTimeSlowsTheGpsAndSpeedWakesIt() throws Exception {
        TripSteps.settings(host, "prefUseGPS=true", "prefBatterySaveMode=true", "prefBatterySaveModeTime=10");
        host.launch();
        host.tap("imgmenuoption");
        host.pick("Trip");
        TripSteps.drive(host, 2, 100, 20);
        assertEquals(0, request().getIntervalMillis());
        // 10 s with no speed, then the 2 s pause before the slow restart
        host.waitMs(9000);
        assertEquals(100, request().getIntervalMillis());
        assertEquals(8f, request().getMinUpdateDistanceMeters(), 0f);
        assertTrue(host.screen().contains("\"ON (Waiting-BSM)\""));
        TripSteps.drive(host, 1, 100, 20);
        assertEquals(0, request().getIntervalMillis());
        assertEquals(0f, request().getMinUpdateDistanceMeters(), 0f);
        assertTrue(host.screen().contains("\"ON (Started)"));
    }
}
