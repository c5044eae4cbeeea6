package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.widget.EditText;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;

import org.junit.Test;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import de.qualalor.preferences.PreferenceManagerWrapper;
import robohost.AppTest;

/**
 * Settings opens prefs1 with its eight groups; each opens its screen, where what is set is in force
 * once the screen is left, is in Preference.cfg (under the keys the trip service reads) and comes
 * back at the next start. Then statemanager's rules: every setting survives save and load, and the
 * debug log's trimming.
 */
public class SettingsTest extends AppTest {
    /** Sets a setting on the screen in front: types into its text field, or picks its choice (null: a check box, tapped). */
    private void set(String key, String value) {
        host.tap(key);
        if (host.find(key) instanceof EditText) {
            host.type(key, value);
            host.pick("OK");
        } else if (value != null)
            host.pick(value);
    }

    private void check(String key, boolean now, boolean wanted) {
        if (now != wanted)
            host.tap(key);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void eachGroupOpensItsScreenAndWhatIsSetIsKeptAfterARestart() throws Exception {
        host.launch();
        host.tap("imgpreference");
        assertTrue(host.current() instanceof prefs1);
        // entry, screen, setting, text or choice (null: a check box), statemanager field, value in force
        Object[][] groups = {
                {"ClickUnitSettings", prefs2.class, "GPSSpeedDecimal", "2", "_gpsspeeddecimal", 2},
                {"ClickConnectionSettings", prefs3.class, "wifiport", "35001", "_wifiport", "35001"},
                {"DeviceECUSettings", prefs5.class, "isselectedprotocol", "6-ISO 15765-4 CAN (11 bit ID, 500 kbaud)", "_isprotocol", "6"},
                {"DashboardSettings", prefs4.class, "prefBatterySaveModeTime", "45", "_intbatterysavemodechecktime", 45},
                {"AppSettings", prefs6.class, "fsdtcfontsize", "20", "_fsdtcfontsize", 20},
                {"DataLoggingSettings", prefs7.class, "blnlogdebug", null, "_blnlogdebug", true},
                {"PrinterSettings", prefs9.class, "pdfpapersizemode", "Letter", "_pdfpapersizemode", "Letter"},
                {"ShopInformationSettings", prefs8.class, "fsshopname", "Joe's Garage", "_fsshopname", "Joe's Garage"}};
        for (Object[] g : groups) {
            host.tap((String) g[0]);
            assertEquals(g[1], host.current().getClass());
            set((String) g[2], (String) g[3]);
            host.back();
            assertTrue(host.current() instanceof prefs1);
            assertEquals((String) g[2], g[5], statemanager.class.getField((String) g[4]).get(null));
        }
        host.tap("ClickConnectionSettings");
        set("wifiport", "port");
        host.back();
        assertEquals("a port that is no number is refused", "35001", statemanager._wifiport);
        assertEquals("35001", SettingsSteps.saved("wifiport"));

        // The trip service reads seven keys from Preference.cfg itself; each is set unlike its default there.
        host.tap("ClickUnitSettings");
        check("MphUnit", statemanager._ismph, true);
        check("MphUnitGPS", statemanager._ismphgps, true);
        host.back();
        host.tap("DashboardSettings");
        check("prefUseGPS", statemanager._blnusegps, false);
        check("prefACCharger", statemanager._blnacchargerpluggedin, true);
        check("prefBatterySaveMode", statemanager._blnbatterysavemodetrip, false);
        host.back();
        statemanager._blnusegps = true;
        statemanager._ismph = statemanager._ismphgps = statemanager._blnacchargerpluggedin = false;
        statemanager._blnbatterysavemodetrip = true;
        statemanager._intbatterysavemodechecktime = statemanager._gpsspeeddecimal = 0;
        tripgpsdistance._checkpreferencestate();
        assertFalse(statemanager._blnusegps);
        assertTrue(statemanager._ismph && statemanager._ismphgps && statemanager._blnacchargerpluggedin);
        assertFalse(statemanager._blnbatterysavemodetrip);
        assertEquals(45, statemanager._intbatterysavemodechecktime);
        assertEquals(2, statemanager._gpsspeeddecimal);

        host.tap("toolbar");
        assertTrue(host.current() instanceof main);

        // A restart: the store is emptied and statemanager's process-start load runs into fresh defaults.
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().clear().commit();
        statemanager._process_globals();
        assertEquals("35001", statemanager._wifiport);
        assertTrue(statemanager._ismph);
        assertEquals("the settings screens show it again", "35001", starter._manager.GetAll().Get("wifiport"));
    }

    /** statemanager without the app launched. */
    private void noLaunch() {
        BA.applicationContext = host.app;
        starter._manager = new PreferenceManagerWrapper();
    }

    private static Object value(Field f, int i, boolean first) {
        if (f.getType() == String.class)
            return first ? "v" + i + " a=b:c\\d" : "";
        if (f.getType() == int.class)
            return first ? 1000 + i : -1;
        return (i % 2 == 0) == first;
    }

    @Test
    public void everySettingSurvivesSaveAndLoad() throws Exception {
        noLaunch();
        java.util.List<Field> settings = new java.util.ArrayList<>();
        for (Field f : statemanager.class.getFields())
            if (Modifier.isStatic(f.getModifiers()) && !f.getName().matches("_debuglogfile|_\\w+statefile|_last\\w+state"))
                settings.add(f);
        for (int i = 0; i < settings.size(); i++)
            settings.get(i).set(null, value(settings.get(i), i, true));
        statemanager._apppreferencesave(null, Common.File.getDirInternal(), "Saved.cfg");
        for (int i = 0; i < settings.size(); i++)
            settings.get(i).set(null, value(settings.get(i), i, false));
        statemanager._apppreferenceload(null, Common.File.getDirInternal(), "Saved.cfg");
        for (int i = 0; i < settings.size(); i++)
            assertEquals(settings.get(i).getName(), value(settings.get(i), i, true), settings.get(i).get(null));
    }

    @Test
    public void debugLogKeepsItsNewestLinesWithinStartersLimits() throws Exception {
        noLaunch();
        starter._debuglogdir = "Car Diagnostic Pro/Debug Log/";
        starter._debugloglengthmaxlimit = 1000;
        starter._debugloglengthminlimit = 250;
        statemanager._debuglogfile = "DebugLog.txt";
        File log = new File(Common.File.getDirInternal() + "/" + starter._debuglogdir, "DebugLog.txt");
        statemanager._blnlogdebug = false;
        statemanager._appenddebuglog(null, "off\n");
        assertFalse("nothing is logged while debug logging is off", log.exists());

        statemanager._blnlogdebug = true;
        // 91 lines of 11 bytes pass the limit of 1000: the log is cut to its newest whole lines within 1000 - 250.
        for (int i = 1; i <= 91; i++)
            statemanager._appenddebuglog(null, String.format("entry %04d\n", i));
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text.length() + " bytes", text.length() <= 750 && text.length() > 750 - 11);
        int first = Integer.parseInt(text.substring(6, 10));
        StringBuilder expected = new StringBuilder();
        for (int i = first; i <= 91; i++)
            expected.append(String.format("entry %04d\n", i));
        assertEquals("whole lines, newest kept", expected.toString(), text);
    }
}
