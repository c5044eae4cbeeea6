package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import org.junit.Test;

import robohost.AppTest;

/**
 * What is set on the settings screens is in force when the screen is left, is in Preference.cfg
 * under the keys the trip service reads, and comes back at the next process start.
 */
public class SettingsKeptTest extends AppTest {
    private void edit(String key, String text) {
        host.tap(key);
        host.type(key, text);
        host.pick("OK");
    }

    private void check(String key, boolean now, boolean wanted) {
        if (now != wanted)
            host.tap(key);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void changedSettingsAreKeptInPreferenceCfgAndAfterARestart() throws Exception {
        host.launch();
        host.tap("imgpreference");
        host.tap("ClickConnectionSettings");
        edit("wifiport", "port");
        host.back();
        assertEquals("a port that is no number is refused", "35000", statemanager._wifiport);
        host.tap("ClickConnectionSettings");
        edit("wifiport", "35001");
        host.back();
        assertEquals("35001", statemanager._wifiport);
        assertEquals("35001", SettingsSteps.saved("wifiport"));

        // The trip service reads these seven from Preference.cfg itself; each is set unlike its default there.
        host.tap("ClickUnitSettings");
        check("MphUnit", statemanager._ismph, true);
        check("MphUnitGPS", statemanager._ismphgps, true);
        host.tap("GPSSpeedDecimal");
        host.pick("2");
        host.back();
        host.tap("DashboardSettings");
        check("prefUseGPS", statemanager._blnusegps, false);
        check("prefACCharger", statemanager._blnacchargerpluggedin, true);
        check("prefBatterySaveMode", statemanager._blnbatterysavemodetrip, false);
        edit("prefBatterySaveModeTime", "45");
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

        // A restart: the store is emptied and statemanager's process-start load runs into fresh defaults.
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().clear().commit();
        statemanager._process_globals();
        assertEquals("35001", statemanager._wifiport);
        assertTrue(statemanager._ismph);
        assertEquals("the settings screens show it again", "35001", starter._manager.GetAll().Get("wifiport"));
    }
}
