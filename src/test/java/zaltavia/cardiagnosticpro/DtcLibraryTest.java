package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.os.Environment;
import android.widget.Spinner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import robohost.AppTest;

/**
 * DTC screen, job 2: the chosen code library describes its own codes; a code it lacks is looked up in
 * the generic table. Libraries are the .dtc assets and the files in the app's DTC folder on external
 * storage (listed as "* name").
 */
public class DtcLibraryTest extends AppTest {
    @Test
    public void chosenLibraryDescribesItsCodesAndFallsBackToGeneric() throws Exception {
        File shop = new File(Environment.getExternalStorageDirectory(), "Car Diagnostic Pro/DTC Library/Shop.txt");
        shop.getParentFile().mkdirs();
        Files.write(shop.toPath(), "P0301,Shop note: injector 1 replaced in May\n".getBytes(StandardCharsets.UTF_8));
        host.launch();
        host.tap("imgdtcsearch");
        Spinner libraries = (Spinner) host.find("spnlibrary");
        String listed = "";
        for (int i = 0; i < libraries.getCount(); i++)
            listed += libraries.getItemAtPosition(i) + "|";
        assertEquals("SAE OBD II Generic|* Shop.txt|Enhanced Codes.dtc|", listed);
        for (int i = 0; i < 3; i++)
            host.tap("btnsecondup");
        host.select("spnlibrary", "Enhanced Codes.dtc");
        assertEquals("P0300 - Powertrain", host.text("lblcode"));
        assertEquals("Random Misfire: check spark plugs, ignition coils and injectors", host.text("lbldescription"));
        host.tap("btnfourthup");
        assertEquals("Cylinder 1 Misfire Detected", host.text("lbldescription"));
        host.select("spnlibrary", "* Shop.txt");
        assertEquals("Shop note: injector 1 replaced in May", host.text("lbldescription"));
        host.select("spnlibrary", "SAE OBD II Generic");
        assertEquals("Cylinder 1 Misfire Detected", host.text("lbldescription"));
    }
}
