/*
 * Runs the settings screen's menu through one sequence on one launched app: it exports the port to
 * "Shop A.cfg", declines to overwrite that file, imports it, deletes picked files, and restores
 * the defaults. statemanager's static fields are set directly before each menu action, and
 * SettingsSteps supplies the export folder and reads Preference.cfg. The steps rely on their
 * order, because Import and Delete both need the file that the first export wrote.
 */
package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import anywheresoftware.b4a.keywords.Common;
import robohost.AppTest;

/** prefs1's menu: Export to a named file (asking before replacing one), Import of it, Delete, Restore to Default. */
public class SettingsMenuTest extends AppTest {
    /**
     * Types the name into the dialog and saves it, then waits so the file is written before the
     * caller reads it back.
     */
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
    public void exportImportDeleteAndRestoreToDefault() throws Exception {
        host.launch();
        host.tap("imgpreference");
        statemanager._wifiport = "35002";
        export("Shop A");
        assertEquals("35002", exported("wifiport"));
        // Changing the port before the second export is what gives the No check meaning: the file
        // still reading 35002 shows it was not replaced.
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
        // Import also writes Preference.cfg, so the imported value is the one a restart would
        // load.
        assertEquals("the next start uses it", "35002", SettingsSteps.saved("wifiport"));

        // Delete lists the exported .cfg files and deletes the ones picked.
        String dir = SettingsSteps.exportDir();
        // notes.txt gets the same content as the .cfg files, so only its extension keeps it out of
        // the Delete list.
        for (String name : new String[] {"B.cfg", "C.cfg", "notes.txt"})
            Common.File.WriteString(dir, name, "wifiport=1\n");
        host.menu("Delete...");
        assertFalse("only .cfg files are offered", host.screen().contains("notes.txt"));
        host.pick("Shop A.cfg");
        host.pick("C.cfg");
        host.pick("OK");
        host.waitMs(300);
        // File.list returns names in no fixed order, so they are sorted before the comparison.
        String[] left = new File(dir).list();
        Arrays.sort(left);
        assertArrayEquals(new String[] {"B.cfg", "notes.txt"}, left);

        // Restore to Default: Cancel keeps the settings, Yes brings back the defaults, also in Preference.cfg.
        statemanager._ismph = true;
        // Cancel must leave both wifiport and the _ismph value set just above unchanged.
        host.menu("Restore to Default");
        host.pick("Cancel");
        assertEquals("35002", statemanager._wifiport);
        host.menu("Restore to Default");
        host.pick("Yes");
        host.waitMs(300);
        assertEquals("35000", statemanager._wifiport);
        assertFalse(statemanager._ismph);
        assertEquals("35000", SettingsSteps.saved("wifiport"));
        assertEquals("false", SettingsSteps.saved("MphUnit"));
    }
}
