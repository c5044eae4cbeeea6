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

public class MaintenanceScreenTest extends AppTest {
    private int colour() {
        return ((ColorDrawable) ((ViewGroup) host.find("lvOilChange")).getChildAt(0).getBackground()).getColor();
    }

    private String line() {
        return ((TextView) ((ViewGroup) ((ViewGroup) host.find("lvOilChange")).getChildAt(1)).getChildAt(0)).getText().toString();
    }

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
    public void servicesListedAndColouredByDueLevelEditAdjustDisableChangeAndSaveThem() throws Exception {
        host.launch();
        host.tap("imgmenuoption");
        host.pick("Maintenance");
        for (String row : new String[] {"lvOilChange", "lvTire", "lvTransmission", "lvAirFilter", "lvFuelFilter", "lvCoolant"})
            assertTrue(host.find(row).isShown());
        assertEquals("Not in use", line());
        assertEquals(Color.GRAY, colour());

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

        menu("Disable");
        assertEquals("Not in use", line());
        assertTrue(saved().contains("SetDistance4=0\nSetDay4=0\n"));
    }
}
