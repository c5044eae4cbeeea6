package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import org.junit.Test;

import robohost.AppTest;

/** prefs1's Restore to Default: Cancel keeps the settings, Yes brings back the defaults, also in Preference.cfg. */
public class SettingsRestoreDefaultTest extends AppTest {
    @Test
    public void yesRestoresTheDefaults() throws Exception {
        host.launch();
        host.tap("imgpreference");
        statemanager._wifiport = "1";
        statemanager._ismph = true;
        host.menu("Restore to Default");
        host.pick("Cancel");
        assertEquals("1", statemanager._wifiport);

        host.menu("Restore to Default");
        host.pick("Yes");
        host.waitMs(300);
        assertEquals("35000", statemanager._wifiport);
        assertFalse(statemanager._ismph);
        assertEquals("35000", SettingsSteps.saved("wifiport"));
        assertEquals("false", SettingsSteps.saved("MphUnit"));
    }
}
