package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import org.junit.Test;

import robohost.AppTest;

/** DTC screen, job 1: compose a code with the up/down buttons and read its description. */
public class DtcLookupTest extends AppTest {
    @Test
    public void composedCodeShowsItsSystemAndGenericDescription() {
        host.launch();
        host.tap("imgdtcsearch");
        assertTrue(host.current() instanceof dtclookup);
        assertEquals("P0000 - Powertrain", host.text("lblcode"));
        for (int i = 0; i < 3; i++)
            host.tap("btnsecondup");
        assertEquals("P0300 - Powertrain", host.text("lblcode"));
        assertEquals("Random/Multiple Cylinder Misfire Detected", host.text("lbldescription"));
        host.tap("btnletterup");
        host.tap("btnletterup");
        host.tap("btnseconddown");
        host.tap("btnseconddown");
        assertEquals("U0100 - Network", host.text("lblcode"));
        assertEquals("Lost Communication With ECM/PCM A", host.text("lbldescription"));
    }
}
