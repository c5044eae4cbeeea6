package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import de.qualalor.preferences.PreferenceManagerWrapper;
import robohost.AppTest;

/** statemanager's preference file and debug log, without launching the app. */
public class StateManagerTest extends AppTest {
    @Before
    public void setUp() {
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
