package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import robohost.AppTest;

/**
 * The data log viewer on the logs of {@link DataLogs}: a chosen sheet is plotted 20 frames a page, one
 * line a column; First, Previous, Next and Last page within the sheet; a frame number in txtrange
 * starts the page there (empty and 0 are refused); Menu → Scales sets manual Y limits (a lone minus
 * sign, or a minimum not below the maximum, is refused) or automatic ones; frames with a missing cell
 * are left out, and text that is no number plots as 0; Menu → Rename (asking before it replaces a
 * log) and Delete (once confirmed) change the files. Choosing the item shown opens it too (a module's only log, a log's only
 * sheet). Refused storage leaves the lists empty.
 */
public class DataLogTest extends AppTest {
    /** Asserts the dialog in front shows message (and title), then taps button. */
    private void answer(String title, String message, String button) {
        String s = host.screen();
        assertTrue(s, s.contains("\"" + title + "\"") && s.contains(message));
        host.pick(button);
        host.waitMs(200);
    }

    /** What the chart shows now. */
    private xchart.Frame chart() {
        xchart.Frame f = ((xchart.ChartDrawable) host.find("linechart2").getBackground()).frame;
        assertNotNull(f);
        return f;
    }

    /** The X labels (frame numbers) of the points on the chart. */
    private String frames() {
        ArrayList<String> l = new ArrayList<String>();
        for (xchart.Point p : chart().points)
            l.add(p.label);
        return String.join(",", l);
    }

    /** "from..to" as the labels of a page of consecutive frames. */
    private static String range(int from, int to) {
        ArrayList<String> l = new ArrayList<String>();
        for (int i = from; i <= to; i++)
            l.add(String.valueOf(i));
        return String.join(",", l);
    }

    private String lineNames() {
        ArrayList<String> l = new ArrayList<String>();
        for (xchart.Line line : chart().lines)
            l.add(line.name);
        return String.join(",", l);
    }

    private String values(String frame) {
        for (xchart.Point p : chart().points)
            if (p.label.equals(frame))
                return Arrays.toString(p.values);
        throw new AssertionError("frame " + frame + " not on the chart: " + frames());
    }

    private void rename(String to) {
        host.tap("cmdmenu");
        host.pick("Rename");
        host.type("input", to);
        host.pick("Rename");
        host.waitMs(200);
    }

    private void scales(String... choiceAndLimits) {
        host.tap("cmdmenu");
        host.pick("Scales");
        host.pick(choiceAndLimits[0]);
        for (int i = 1; i < choiceAndLimits.length; i++) {
            host.type("input", choiceAndLimits[i]);
            host.pick("OK");
            host.waitMs(200);
        }
    }

    @Test
    public void refusedStorageLeavesTheListsEmpty() throws Exception {
        host.launch();
        DataLogs.makeLogs();
        host.tap("imglog");
        host.answerPermissions(false);
        for (String spinner : new String[] {"spnmoduletype", "spnfiles", "spnsheets"})
            assertEquals(spinner, 0, ((android.widget.Spinner) host.find(spinner)).getCount());
        host.tap("cmdnext");
        assertNull(host.dialog());
    }

    @Test
    public void theFirstModulesOnlyWorkbookOfOneSheetIsPlottedWhenTheItemsShownAreChosen() throws Exception {
        host.launch();
        DataLogs.makeLogs();
        host.tap("imglog");
        host.answerPermissions(true);
        host.select("spnmoduletype", "Dashboard");
        host.select("spnfiles", "Gauges.xls");
        host.select("spnsheets", "Gauges");
        assertEquals("Gauges", chart().title);
        assertEquals("1,2,3", frames());
    }

    @Test
    public void chosenSheetIsPlottedPagedJumpedAndScaledAndTheLogRenamedAndDeleted() throws Exception {
        host.launch();
        File logs = new File(DataLogs.makeLogs(), DataLogs.LOG_DIR + "Multiple Sensors");
        host.tap("imglog");
        host.answerPermissions(true);
        host.select("spnmoduletype", "Multiple Sensors");
        host.select("spnfiles", "Drive.xls");
        host.select("spnsheets", "Drive");
        xchart.Frame f = chart();
        assertEquals("Drive", f.title);
        assertEquals("45 Total Frames", f.xAxisName);
        assertEquals("Engine RPM,Vehicle Speed,Coolant Temp", lineNames());
        assertEquals(range(1, 20), frames());
        assertEquals("[750.0, 2.0, 61.0]", values("1"));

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

        host.enter("txtrange", "10");
        assertEquals(range(10, 29), frames());
        host.enter("txtrange", "");
        answer("Error Number", "Must be a number", "OK");
        host.enter("txtrange", "0");
        answer("Error Number", "Must be above 0", "OK");
        assertEquals(range(10, 29), frames());
        host.enter("txtrange", "30");
        assertEquals("inside the last 20 frames: the last page", range(26, 45), frames());

        assertTrue(chart().automaticScale);
        scales("Manual", "500", "500");
        answer("Value Not Acceptted", "Minimum value should be less then Maximum Value", "OK");
        assertTrue(chart().automaticScale);
        scales("Manual", "-");
        answer("Not Accepted", "Value is not accepted", "OK");
        assertTrue(chart().automaticScale);
        scales("Manual", "500", "2500");
        f = chart();
        assertFalse(f.automaticScale);
        assertEquals(500, f.yMin, 0);
        assertEquals(2500, f.yMax, 0);
        assertEquals("the page stays", range(26, 45), frames());
        scales("Automatic");
        assertTrue(chart().automaticScale);
        host.tap("cmdmenu");
        host.pick("Tips");
        answer("Tips", "Any empty or no data fields will not be plotted", "OK");

        host.select("spnsheets", "Warm-up");
        f = chart();
        assertEquals("Engine RPM,Intake Temp", lineNames());
        assertEquals("8 Total Frames", f.xAxisName);
        // 3 "NO DATA", 5 "n/a" and 6 empty are left out; 7 "ERR" is plotted as 0 and flagged.
        assertEquals("1,2,4,7,8", frames());
        assertEquals("[807.0, 0.0]", values("7"));
        assertEquals("Invalid Sensor Detected", f.yAxisName);
        // Paging starts afresh on the newly chosen sheet, which is shorter than a page.
        host.tap("cmdprevious");
        assertNull(host.dialog());
        assertEquals("1,2,4,7,8", frames());

        File drive = new File(logs, "Drive.xls"), idle = new File(logs, "Idle.xls"), trip = new File(logs, "Trip 1.xls");
        byte[] driveBytes = Files.readAllBytes(drive.toPath());
        rename("Idle");
        answer("File Exist", "File already exist.  Do you want to overwrite it?", "Yes");
        assertFalse(drive.exists());
        assertArrayEquals(driveBytes, Files.readAllBytes(idle.toPath()));
        host.select("spnmoduletype", "Multiple Sensors");
        rename("Trip 1");
        assertFalse(idle.exists());
        assertArrayEquals(driveBytes, Files.readAllBytes(trip.toPath()));

        host.select("spnmoduletype", "Multiple Sensors");
        host.tap("cmdmenu");
        host.pick("Delete");
        answer("Delete File?", "Trip 1.xls", "No");
        assertTrue(trip.exists());
        host.tap("cmdmenu");
        host.pick("Delete");
        answer("Delete File?", "Trip 1.xls", "Yes");
        assertFalse(trip.exists());
        assertTrue("the emptied module is no longer listed", host.screen().contains("\"Dashboard\"")
                && !host.screen().contains("Multiple Sensors"));
    }
}
