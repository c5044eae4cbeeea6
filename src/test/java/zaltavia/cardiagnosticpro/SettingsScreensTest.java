package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.widget.EditText;

import org.junit.Test;

import robohost.AppTest;

/**
 * Settings opens prefs1 with its eight groups; each opens its screen, where a setting changed is in
 * force once the screen is left; the toolbar arrow closes prefs1.
 */
public class SettingsScreensTest extends AppTest {
    @Test
    public void eachGroupOpensItsScreenAndKeepsWhatIsSetThere() throws Exception {
        host.launch();
        host.tap("imgpreference");
        assertTrue(host.current() instanceof prefs1);
        // entry, screen, title, setting, text or choice (none: a check box), statemanager field, value in force
        Object[][] groups = {
                {"ClickUnitSettings", prefs2.class, "Units Settings", "GPSSpeedDecimal", "1", "_gpsspeeddecimal", 1},
                {"ClickConnectionSettings", prefs3.class, "Connection Settings", "connectiontype", "WiFi", "_connectiontype", "WiFi"},
                {"DeviceECUSettings", prefs5.class, "Device/ECU Settings", "isselectedprotocol",
                        "6-ISO 15765-4 CAN (11 bit ID, 500 kbaud)", "_isprotocol", "6"},
                {"DashboardSettings", prefs4.class, "Dashboard Settings", "prefBatterySaveModeTime", "60",
                        "_intbatterysavemodechecktime", 60},
                {"AppSettings", prefs6.class, "App Settings", "fsdtcfontsize", "20", "_fsdtcfontsize", 20},
                {"DataLoggingSettings", prefs7.class, "Data/Debug Log Settings", "blnlogdebug", null, "_blnlogdebug", true},
                {"PrinterSettings", prefs9.class, "Printer Settings", "pdfpapersizemode", "Letter", "_pdfpapersizemode", "Letter"},
                {"ShopInformationSettings", prefs8.class, "Shop Information", "fsshopname", "Joe's Garage", "_fsshopname",
                        "Joe's Garage"}};
        for (Object[] g : groups) {
            host.tap((String) g[0]);
            assertEquals(g[1], host.current().getClass());
            assertEquals(g[2], host.current().getActionBar().getTitle());
            String key = (String) g[3];
            host.tap(key);
            if (host.find(key) instanceof EditText) {
                host.type(key, (String) g[4]);
                host.pick("OK");
            } else if (g[4] != null)
                host.pick((String) g[4]);
            host.back();
            assertTrue(host.current() instanceof prefs1);
            assertEquals(key, g[6], statemanager.class.getField((String) g[5]).get(null));
        }
        host.tap("toolbar");
        assertTrue(host.current() instanceof main);
    }
}
