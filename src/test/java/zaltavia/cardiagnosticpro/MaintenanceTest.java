package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import robohost.AppTest;

/**
 * The maintenance screen lists the six services; an oil change driven past its interval raises the
 * reminder (notification and the trip toolbar) and Reset clears it; Edit, Adjust (values out of range
 * refused) and Disable change a service, coloured by its due level, and are saved.
 */
public class MaintenanceTest extends AppTest {
    private int colour() {
        return ((ColorDrawable) ((ViewGroup) host.find("lvOilChange")).getChildAt(0).getBackground()).getColor();
    }

    private String line() {
        return ((TextView) ((ViewGroup) ((ViewGroup) host.find("lvOilChange")).getChildAt(1)).getChildAt(0)).getText().toString();
    }

    /** The oil change's overflow menu item, with the values typed into its inputs. */
    private void menu(String item, String... entries) {
        host.tap("lvOilChange_overflow");
        host.pick(item);
        for (String e : entries) {
            host.type("input", e);
            host.pick("OK");
        }
        host.waitMs(200);
    }

    private String saved() throws Exception {
        return new String(Files.readAllBytes(new File(host.app.getFilesDir(), "MaintenanceState.map").toPath()));
    }

    @Test
    public void oilChangeDrivenPastItsIntervalIsRemindedAndEditAdjustDisableChangeAndSaveIt() throws Exception {
        host.launch();
        host.answerPermissions(true);
        host.tap("imgmenuoption");
        host.pick("Maintenance");
        for (String row : new String[] {"lvOilChange", "lvTire", "lvTransmission", "lvAirFilter", "lvFuelFilter", "lvCoolant"})
            assertTrue(host.find(row).isShown());
        assertEquals("Not in use", line());
        assertEquals(Color.GRAY, colour());
        host.back();

        host.tap("imgmenuoption");
        host.pick("Trip");
        host.menu("Maintenance");
        menu("Edit", "1", "0");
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
        host.menu("Maintenance");
        assertTrue(host.screen().contains("\"0.1 Kilometers past due Days - Not Used\""));
        host.tap("lvOilChange_overflow");
        host.pick("Reset");
        host.waitMs(200);
        host.pick("Yes");
        assertTrue(host.screen().contains("\"0 of 1 Kilometers driven 0 of 0 Days past by\""));
        assertEquals(0, tripgpsdistance._dtotaldistance[4], 0);

        menu("Edit", "3000", "90");
        host.pick("Yes");
        assertEquals("3,000 Kilometers remaining\n90 Days remaining", line());
        assertEquals(Color.BLUE, colour());
        assertTrue(saved().contains("SetDistance4=3000\nSetDay4=90\n"));
        // Adjust refuses 0 and negative distances and changes nothing
        menu("Adjust", "0");
        assertTrue(host.screen().contains("\"Value must be from 0.1 to 200,000,000\""));
        host.pick("Ok");
        menu("Adjust", "-5");
        assertTrue(host.screen().contains("\"Value is not accepted\""));
        host.pick("OK");
        assertEquals(0, tripgpsdistance._dtotaldistance[4], 0);
        // 100 km or less left: due soon (orange); 100 km or more past: red
        menu("Adjust", "2950", "0");
        assertEquals("50 Kilometers remaining\n90 Days remaining", line());
        assertEquals(Color.rgb(255, 165, 0), colour());
        menu("Adjust", "3150", "0");
        assertEquals("150 Kilometers past over due\n90 Days remaining", line());
        assertEquals(Color.RED, colour());
        assertTrue(saved().contains("dTotalDistance4=3150\n"));
        // the day its interval is reached leaves it red
        menu("Adjust", "3150", "90");
        assertEquals("150 Kilometers past over due\nDue now with Days", line());
        assertEquals(Color.RED, colour());
        menu("Disable");
        assertEquals("Not in use", line());
        assertTrue(saved().contains("SetDistance4=0\nSetDay4=0\n"));
    }
}
