package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import b4a.example.gmdecoderlibrary;
import b4a.example.kiadecoderlibrary;
import b4a.example.toyotadefinitionlibrary;
import robohost.AppTest;

/** The three decoder libraries, initialised as starter's _initdefinition does. */
public class DecoderLibrariesTest extends AppTest {
    private BA ba;

    @Before
    public void setUp() {
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.starter");
    }

    private static List lines(String... s) {
        List l = new List();
        l.Initialize();
        for (String x : s)
            l.Add(x);
        return l;
    }

    private static java.util.List<Object> codes(List l) {
        return l.getObject();
    }

    @Test
    public void gmMode19DecodesTroubleCodes() throws Exception {
        gmdecoderlibrary gm = new gmdecoderlibrary();
        gm._initialize(ba);
        assertEquals(Arrays.asList("P0123"), codes(gm._decodegmmode19(lines("5901234C"), "59")));
        assertEquals(Arrays.asList("P0123", "C0300", "B0123"), codes(gm._decodegmmode19(lines("5901234C", "5943000A", "59812300"), "59")));
        // A short line means no codes; another mode is an error.
        assertEquals(Arrays.asList("P0000"), codes(gm._decodegmmode19(lines("5900"), "59")));
        assertEquals(Arrays.asList("ERROR"), codes(gm._decodegmmode19(lines("5901234C"), "19")));
    }

    @Test
    public void toyotaMode13DecodesByModel() throws Exception {
        toyotadefinitionlibrary t = new toyotadefinitionlibrary();
        t._initialize(ba);
        assertEquals(Arrays.asList("B1112", "U0301"), codes(t._decodemode13toyota(lines("53029112C301"), "53", "59")));
        assertEquals(Arrays.asList("P0123", "C0300"), codes(t._decodemode13toyota(lines("5301234300"), "53", "60")));
        // An odd trailing byte is dropped.
        assertEquals(Arrays.asList("P0123"), codes(t._decodemode13toyota(lines("530123430"), "53", "61")));
        assertEquals(Arrays.asList("ERROR"), codes(t._decodemode13toyota(lines("5301234300"), "13", "60")));
        assertEquals(Arrays.asList("ERROR"), codes(t._decodemode13toyota(lines("5301234300"), "53", "62")));
    }

    @Test
    public void kiaMode22DecodesLiveData() throws Exception {
        kiadecoderlibrary k = new kiadecoderlibrary();
        k._initialize(ba);
        assertEquals("1", k._decodekiapowertrainmode22(74, "6212263300", 1, "", false, false, false, false, ""));
        assertEquals("300", k._decodekiapowertrainmode22(74, "621300012C00", 1, "", false, false, false, false, ""));
        // Subsystem digit n is bit n of A.
        assertEquals("Off", k._decodekiapowertrainmode22(74, "621201060000", 1, "", false, false, false, false, "0"));
        assertEquals("On", k._decodekiapowertrainmode22(74, "621201060000", 1, "", false, false, false, false, "1"));
        // Too short for A, or another mode: no data.
        assertEquals("NO DATA", k._decodekiapowertrainmode22(74, "62122633", 1, "", false, false, false, false, ""));
        assertEquals("NO DATA", k._decodekiapowertrainmode22(75, "6212263300", 1, "", false, false, false, false, ""));
    }
}
