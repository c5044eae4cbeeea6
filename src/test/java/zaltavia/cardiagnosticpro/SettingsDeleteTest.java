package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

import anywheresoftware.b4a.keywords.Common;
import robohost.AppTest;

/** prefs1's Delete: lists the exported .cfg files and deletes the ones picked. */
public class SettingsDeleteTest extends AppTest {
    @Test
    public void deleteRemovesThePickedFiles() throws Exception {
        host.launch();
        String dir = SettingsSteps.exportDir();
        new File(dir).mkdirs();
        for (String name : new String[] {"A.cfg", "B.cfg", "C.cfg", "notes.txt"})
            Common.File.WriteString(dir, name, "wifiport=1\n");
        host.tap("imgpreference");
        host.menu("Delete...");
        assertFalse("only .cfg files are offered", host.screen().contains("notes.txt"));
        host.pick("A.cfg");
        host.pick("C.cfg");
        host.pick("OK");
        host.waitMs(300);
        assertArrayEquals(new String[] {"B.cfg", "notes.txt"}, sorted(new File(dir).list()));
    }

    private static String[] sorted(String[] a) {
        java.util.Arrays.sort(a);
        return a;
    }
}
