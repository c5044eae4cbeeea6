package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * A frame number typed in txtrange starts the page there (the last page when fewer than 20 frames follow;
 * empty and 0 are refused); frames with a missing cell are left out, text that is no number counts as 0.
 */
public class DataLogRowsTest extends DataLogScreen {
    @Test
    public void jumpToFrameAndFramesPlotted() throws Exception {
        openViewer();
        host.select("spnfiles", "Drive.xls");
        host.select("spnsheets", "Drive");
        enterRow("10");
        assertEquals(range(10, 29), frames());
        enterRow("");
        answer("Error Number", "Must be a number", "OK");
        enterRow("0");
        answer("Error Number", "Must be above 0", "OK");
        assertEquals(range(10, 29), frames());
        enterRow("30");
        assertEquals("inside the last 20 frames: the last page", range(26, 45), frames());

        host.select("spnsheets", "Warm-up");
        xchart.Frame f = chart();
        assertEquals("Engine RPM,Intake Temp", lineNames());
        assertEquals("8 Total Frames", f.xAxisName);
        // 3 "NO DATA", 5 "n/a" and 6 empty are left out; 7 "ERR" is plotted as 0 and flagged.
        assertEquals("1,2,4,7,8", frames());
        assertValues(new double[] {807, 0}, values("7"));
        assertValues(new double[] {808, 28}, values("8"));
        assertEquals("Invalid Sensor Detected", f.yAxisName);
        // Paging starts afresh on the newly chosen sheet, which is shorter than a page.
        host.tap("cmdprevious");
        assertNull(host.dialog());
        assertEquals("1,2,4,7,8", frames());
    }
}
