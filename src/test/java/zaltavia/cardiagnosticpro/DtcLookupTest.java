package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.widget.Spinner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import robohost.AppTest;

/**
 * DTC lookup: a code composed with the up/down buttons (the letter cycles P, C, U, B and each digit
 * 0 to F, both ways, with wrap) shows its system and description; the chosen code library describes
 * its own codes, and a code it lacks is looked up in the generic table; an unknown code offers the
 * web search. Libraries are the .dtc assets and the files in the app's DTC folder on external storage.
 */
public class DtcLookupTest extends AppTest {
    /** Taps the button the given times and returns what the view shows after each tap, joined by '|'. */
    private String presses(String button, String view, int times) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < times; i++) {
            host.tap(button);
            seen.append(i == 0 ? "" : "|").append(host.text(view));
        }
        return seen.toString();
    }

    @Test
    public void composedCodeIsDescribedByTheChosenLibraryOrSearchedOnTheWeb() throws Exception {
        File shop = new File(Environment.getExternalStorageDirectory(), "Car Diagnostic Pro/DTC Library/Shop.txt");
        shop.getParentFile().mkdirs();
        Files.write(shop.toPath(), "P0301,Shop note: injector 1 replaced in May\n".getBytes(StandardCharsets.UTF_8));
        host.launch();
        host.tap("imgdtcsearch");
        assertTrue(host.current() instanceof dtclookup);
        assertEquals("C0000 - Chasis|U0000 - Network|B0000 - Body|P0000 - Powertrain", presses("btnletterup", "lblcode", 4));
        assertEquals("B|U|C|P", presses("btnletterdown", "label1", 4));
        String[] columns = {"first", "second", "third", "fourth"};
        for (int c = 0; c < 4; c++) {
            String label = "label" + (c + 2);
            assertEquals(label, "F|E|D|C|B|A|9|8|7|6|5|4|3|2|1|0", presses("btn" + columns[c] + "down", label, 16));
            assertEquals(label, "1|2|3|4|5|6|7|8|9|A|B|C|D|E|F|0", presses("btn" + columns[c] + "up", label, 16));
        }
        presses("btnsecondup", "lblcode", 3);
        assertEquals("P0300 - Powertrain", host.text("lblcode"));
        assertEquals("Random/Multiple Cylinder Misfire Detected", host.text("lbldescription"));

        Spinner libraries = (Spinner) host.find("spnlibrary");
        String listed = "";
        for (int i = 0; i < libraries.getCount(); i++)
            listed += libraries.getItemAtPosition(i) + "|";
        assertEquals("SAE OBD II Generic|* Shop.txt|Enhanced Codes.dtc|", listed);
        host.select("spnlibrary", "Enhanced Codes.dtc");
        assertEquals("Random Misfire: check spark plugs, ignition coils and injectors", host.text("lbldescription"));
        host.tap("btnfourthup");
        assertEquals("not in the library: the generic one", "Cylinder 1 Misfire Detected", host.text("lbldescription"));
        host.select("spnlibrary", "* Shop.txt");
        assertEquals("Shop note: injector 1 replaced in May", host.text("lbldescription"));

        presses("btnfourthdown", "lblcode", 2);
        assertEquals("P030F - Powertrain", host.text("lblcode"));
        assertEquals("No Description Available\n(Click Here for Web Search)", host.text("lbldescription"));
        assertTrue(host.outsideIntents.isEmpty());
        host.tap("lbldescription");
        assertEquals(1, host.outsideIntents.size());
        Intent browser = host.outsideIntents.get(0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.engine-codes.com/search_codes.php?q=P030F", browser.getDataString());
    }
}
