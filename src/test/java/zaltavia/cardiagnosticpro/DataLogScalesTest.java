package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import org.junit.Test;

/** Menu → Scales sets manual Y limits (a minimum not below the maximum is refused) or automatic ones; Menu → Tips. */
public class DataLogScalesTest extends DataLogScreen {
    private void manual(String min, String max) {
        host.tap("cmdmenu");
        host.pick("Scales");
        host.pick("Manual");
        host.type("input", min);
        host.pick("OK");
        host.waitMs(200);
        host.type("input", max);
        host.pick("OK");
        host.waitMs(200);
    }

    @Test
    public void scalesAndTips() throws Exception {
        openViewer();
        host.select("spnfiles", "Drive.xls");
        host.select("spnsheets", "Drive");
        host.tap("cmdnext");
        assertTrue(chart().automaticScale);

        manual("500", "500");
        answer("Value Not Acceptted", "Minimum value should be less then Maximum Value", "OK");
        assertTrue(chart().automaticScale);

        manual("500", "2500");
        xchart.Frame f = chart();
        assertFalse(f.automaticScale);
        assertEquals(500, f.yMin, 0);
        assertEquals(2500, f.yMax, 0);
        assertEquals("the page stays", range(21, 40), frames());

        host.tap("cmdmenu");
        host.pick("Scales");
        host.pick("Automatic");
        assertTrue(chart().automaticScale);
        assertEquals(range(21, 40), frames());

        host.tap("cmdmenu");
        host.pick("Tips");
        answer("Tips", "Any empty or no data fields will not be plotted", "OK");
    }
}
