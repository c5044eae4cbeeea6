package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import org.junit.Test;

/** Choosing a log plots its first 20 frames, one line a column; the paging buttons move 20 frames within the sheet. */
public class DataLogChartTest extends DataLogScreen {
    @Test
    public void chosenSheetIsPlottedAndPaged() throws Exception {
        openViewer();
        host.select("spnfiles", "Drive.xls");
        host.select("spnsheets", "Drive");
        xchart.Frame f = chart();
        assertEquals("Drive", f.title);
        assertEquals("45 Total Frames", f.xAxisName);
        assertEquals("Engine RPM,Vehicle Speed,Coolant Temp", lineNames());
        assertEquals(range(1, 20), frames());
        assertValues(new double[] {750, 2, 61}, values("1"));
        assertValues(new double[] {1700, 40, 80}, values("20"));

        host.tap("cmdnext");
        assertEquals(range(21, 40), frames());
        host.tap("cmdnext");
        assertEquals(range(26, 45), frames());
        host.tap("cmdnext");
        assertEquals("Next stops at the last page", range(26, 45), frames());
        host.tap("cmdprevious");
        assertEquals(range(6, 25), frames());
        host.tap("cmdprevious");
        assertEquals("Previous stops at the first page", range(1, 20), frames());
        host.tap("cmdlast");
        assertEquals(range(26, 45), frames());
        host.tap("cmdfirst");
        assertEquals(range(1, 20), frames());
        assertEquals("Engine RPM,Vehicle Speed,Coolant Temp", lineNames());
    }
}
