package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import org.junit.Test;

import anywheresoftware.b4a.keywords.Common;
import robohost.AppTest;

/** prefs1's Export to a named file (asking before replacing one), then Import of that file. */
public class SettingsExportImportTest extends AppTest {
    private void export(String name) {
        host.menu("Export");
        host.type("input", name);
        host.pick("Save");
        host.waitMs(300);
    }

    private static String exported(String key) throws Exception {
        return (String) Common.File.ReadMap(SettingsSteps.exportDir(), "Shop A.cfg").Get(key);
    }

    @Test
    public void exportThenImportBringsBackTheExportedValues() throws Exception {
        host.launch();
        host.tap("imgpreference");
        statemanager._wifiport = "35002";
        export("Shop A");
        assertEquals("35002", exported("wifiport"));

        statemanager._wifiport = "35003";
        export("Shop A");
        assertTrue(host.screen().contains("already exist"));
        host.pick("No");
        host.waitMs(300);
        assertEquals("No leaves the file as it was", "35002", exported("wifiport"));

        host.menu("Import");
        host.pick("Shop A.cfg");
        host.waitMs(300);
        assertEquals("35002", statemanager._wifiport);
        assertEquals("the next start uses it", "35002", SettingsSteps.saved("wifiport"));
    }
}
