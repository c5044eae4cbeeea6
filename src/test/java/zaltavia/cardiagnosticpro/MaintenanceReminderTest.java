package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import org.junit.Test;

import robohost.AppTest;

public class MaintenanceReminderTest extends AppTest {
    @Test
    public void oilChangeDrivenPastItsIntervalRaisesTheReminderAndResetClearsIt() throws Exception {
        host.launch();
        host.tap("imgmenuoption");
        host.pick("Trip");
        SettingsSteps.menu(host, "Maintenance");
        host.tap("lvOilChange_overflow");
        host.pick("Edit");
        host.type("input", "1");
        host.pick("OK");
        host.pick("OK");
        host.waitMs(200);
        host.pick("No");
        host.back();
        TripSteps.drive(host, 12, 100, 20);
        // the reminders are checked every 40.5 s; the toolbar shows a due service every other 4 s
        host.waitMs(41000);
        String n = TripSteps.notification(host, 2);
        assertTrue(n, n.endsWith("Oil Change Service\n0.1 Kilometers past due"));
        String seen = "";
        for (int i = 0; i < 3 && !seen.contains("See Maintenance"); i++) {
            host.waitMs(4000);
            seen = host.screen();
        }
        assertTrue(seen, seen.contains("\"Oil Change Service\"\n          - (TextView) \"See Maintenance\""));
        SettingsSteps.menu(host, "Maintenance");
        assertTrue(host.screen().contains("\"0.1 Kilometers past due Days - Not Used\""));
        host.tap("lvOilChange_overflow");
        host.pick("Reset");
        host.waitMs(200);
        host.pick("Yes");
        assertTrue(host.screen().contains("\"0 of 1 Kilometers driven 0 of 0 Days past by\""));
        assertEquals(0, tripgpsdistance._dtotaldistance[4], 0);
    }
}
