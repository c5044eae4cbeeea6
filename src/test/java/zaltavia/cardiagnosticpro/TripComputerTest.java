package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.LocationManager;
import android.location.LocationRequest;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

import robohost.AppTest;

/**
 * The location permission that main asks for starts the GPS; the trip screen fed GPS fixes: speed,
 * growing distance, average, bearing and the status notification; the trip saved a minute after
 * moving and back after a restart, which also brings settings changed meanwhile (miles, battery
 * save mode); battery save mode slows the GPS when no speed comes for the set time, and speed wakes it.
 */
public class TripComputerTest extends AppTest {
    private LocationRequest request() {
        List<LocationRequest> r = shadowOf(TripSteps.lm(host)).getLocationRequests(LocationManager.GPS_PROVIDER);
        return r.get(r.size() - 1);
    }

    @Test
    public void fixesMoveTheTripWhichIsSavedAndBackAfterARestartAndBatterySaveSlowsTheGps() throws Exception {
        TripSteps.settings(host, "prefUseGPS=true");
        host.launch();
        // main asks for the location that the trip needs; the GPS starts only once it is allowed
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(host.permissionRequests.get(0)).getLastRequestedPermission().requestedPermissions[0]);
        host.waitMs(2000);
        assertTrue(shadowOf(TripSteps.lm(host)).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        host.answerPermissions(true);
        host.tap("imgmenuoption");
        host.pick("Trip");
        TripSteps.drive(host, 3, 100, 20);
        // the first fix is the start point: two steps of 100 m count
        assertEquals("72 km/h", host.text("lblspeed"));
        assertEquals("Distance: 0.20 km", host.text("lbltotaldistance"));
        // the average is the trip distance over the driven time (in hours)
        double average = tripgpsdistance._dtotaldistance[1] / (tripgpsdistance._ddriventime[1] * 0.000277778);
        assertTrue(average > 0);
        assertEquals(String.format(Locale.US, "Average: %.1f km/h", average), host.text("lblaveragespeed"));
        assertEquals("Bearing: North", host.text("lblgpsbearing"));
        TripSteps.drive(host, 3, 100, 20);
        assertEquals("Distance: 0.50 km", host.text("lbltotaldistance"));
        String status = TripSteps.notification(host, 1);
        assertTrue(status, status.startsWith("Status\nGPS Started - Driving : OBD2 Disconnected"));
        assertTrue(status, status.contains("You are  - Driving"));

        // saved 60 s after the first counted step (5 s into the drive), not before
        File saved = new File(host.app.getFilesDir(), "TripState.map");
        assertFalse(saved.exists());
        host.waitMs(36000);
        assertTrue(saved.exists());
        host.back();
        TripSteps.settings(host, "prefUseGPS=true", "MphUnit=true", "prefBatterySaveMode=true", "prefBatterySaveModeTime=10");
        TripSteps.restart(host);
        host.tap("imgmenuoption");
        host.pick("Trip");
        host.waitMs(600);
        assertEquals("Distance: 0.31 mi", host.text("lbltotaldistance"));
        // the maintenance state came back too (km since each service)
        assertEquals(0.5, tripgpsdistance._dtotaldistance[4], 0.001);

        TripSteps.drive(host, 2, 100, 20);
        assertEquals("45 mph", host.text("lblspeed"));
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
