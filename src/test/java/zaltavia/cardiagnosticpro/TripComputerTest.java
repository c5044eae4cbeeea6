package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

import robohost.AppTest;

public class TripComputerTest extends AppTest {
    @Test
    public void fixesAtTwentyMetresASecondShowSpeedGrowingDistanceAverageAndStatus() throws Exception {
        TripSteps.settings(host, "prefUseGPS=true");
        host.launch();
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
    }
}
