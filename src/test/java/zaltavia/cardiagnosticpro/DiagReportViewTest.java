package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;
import static zaltavia.cardiagnosticpro.DiagReportData.*;

import android.os.Environment;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import robohost.AppTest;

public class DiagReportViewTest extends AppTest {
    @Test
    public void listsReportsAndViewsEachFromItsStorage() throws Exception {
        makeReports();
        host.launch();
        host.tap("imgdiag");
        String table = host.screen();
        assertTrue(table, table.contains("1 - 3 of 3"));
        for (String[] r : ROWS)
            assertTrue(table.contains(r[1]) && table.contains(r[3]) && table.contains(r[9]));

        tapRow(host, 0, VIEW);
        assertEquals(reportText(ROWS[0]), diagreport.mostCurrent._txtlogview.getText());
        tap(host, diagreport.mostCurrent._btdiagnosticclose.getObject());
        assertFalse(diagreport.mostCurrent._pnllogview.getVisible());

        // "*1736246400000.cdl": the file is read from external storage, without the "*"
        tapRow(host, 2, VIEW);
        assertEquals(reportText(ROWS[2]), diagreport.mostCurrent._txtlogview.getText());
        pressBack(host);
        assertFalse(diagreport.mostCurrent._pnllogview.getVisible());
        assertTrue(host.current() instanceof diagreport);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tapRow(host, 2, VIEW);
        assertTrue(host.screen().contains("Secondary Storage is not Readable"));
    }
}
