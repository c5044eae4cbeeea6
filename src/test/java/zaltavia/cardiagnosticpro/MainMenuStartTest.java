package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import b4a.example.gmdecoderlibrary;
import b4a.example.kiadecoderlibrary;
import b4a.example.toyotadefinitionlibrary;
import robohost.AppTest;

/** The app's start: the launcher's main menu, the purchase check, and the decoder libraries that starter sets up. */
public class MainMenuStartTest extends AppTest {
    @Test
    public void launcherOpensMainMenuLaidOutByItsScriptAndTheUserIsUnpaid() {
        assertTrue(host.launch() instanceof main);
        for (String n : new String[] {"lblstatus", "cmdconnect", "imggauge", "imgdiag", "imgscope", "imgpreference", "imglog", "imgdtcsearch"}) {
            View v = host.find(n);
            assertTrue(n + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        }
        // LS_mainmenu puts the tiles in two columns below the status line.
        View gauge = host.find("imggauge"), diag = host.find("imgdiag"), scope = host.find("imgscope");
        assertTrue(diag.getLeft() > gauge.getRight());
        assertEquals(gauge.getLeft(), scope.getLeft());
        assertTrue(scope.getTop() > gauge.getBottom());
        assertTrue(gauge.getTop() > host.find("lblstatus").getTop());
        assertEquals("Device Not Connected", host.text("lblstatus"));
        // The billing stand-in finds no purchase: the user stays unpaid, and the ad timer runs.
        assertTrue(starter._blnnotpaid);
        assertTrue(starter._adtimer.getEnabled());
    }

    private BA ba() {
        return new BA(host.app, null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.starter");
    }

    private static List lines(String... s) {
        List l = new List();
        l.Initialize();
        for (String x : s)
            l.Add(x);
        return l;
    }

    private static java.util.List<Object> codes(String... c) {
        return Arrays.asList((Object[]) c);
    }

    @Test
    public void gmMode19DecodesTroubleCodes() throws Exception {
        gmdecoderlibrary gm = new gmdecoderlibrary();
        gm._initialize(ba());
        assertEquals(codes("P0123"), gm._decodegmmode19(lines("5901234C"), "59").getObject());
        assertEquals(codes("P0123", "C0300", "B0123"), gm._decodegmmode19(lines("5901234C", "5943000A", "59812300"), "59").getObject());
        // A short line means no codes; another mode is an error.
        assertEquals(codes("P0000"), gm._decodegmmode19(lines("5900"), "59").getObject());
        assertEquals(codes("ERROR"), gm._decodegmmode19(lines("5901234C"), "19").getObject());
    }

    @Test
    public void toyotaMode13DecodesByModel() throws Exception {
        toyotadefinitionlibrary t = new toyotadefinitionlibrary();
        t._initialize(ba());
        assertEquals(codes("B1112", "U0301"), t._decodemode13toyota(lines("53029112C301"), "53", "59").getObject());
        // Model 60 reads from the second byte; an odd trailing byte is dropped.
        assertEquals(codes("P0123"), t._decodemode13toyota(lines("530123430"), "53", "60").getObject());
        assertEquals(codes("ERROR"), t._decodemode13toyota(lines("5301234300"), "13", "60").getObject());
        assertEquals(codes("ERROR"), t._decodemode13toyota(lines("5301234300"), "53", "62").getObject());
    }

    @Test
    public void kiaMode22DecodesLiveData() throws Exception {
        kiadecoderlibrary k = new kiadecoderlibrary();
        k._initialize(ba());
        assertEquals("1", k._decodekiapowertrainmode22(74, "6212263300", 1, "", false, false, false, false, ""));
        assertEquals("300", k._decodekiapowertrainmode22(74, "621300012C00", 1, "", false, false, false, false, ""));
        // Subsystem digit n is bit n of A.
        assertEquals("Off", k._decodekiapowertrainmode22(74, "621201060000", 1, "", false, false, false, false, "0"));
        assertEquals("On", k._decodekiapowertrainmode22(74, "621201060000", 1, "", false, false, false, false, "1"));
        // Eight characters carry A; another mode gives no data.
        assertEquals("1", k._decodekiapowertrainmode22(74, "62122633", 1, "", false, false, false, false, ""));
        assertEquals("NO DATA", k._decodekiapowertrainmode22(75, "6212263300", 1, "", false, false, false, false, ""));
    }
}
