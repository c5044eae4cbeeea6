package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import robohost.AppTest;

/** The data log viewer opened from the main menu on the logs of {@link DataLogs}, and what its chart shows. */
public abstract class DataLogScreen extends AppTest {
    /** The module folder of the logs, under the root the viewer takes. */
    java.io.File moduleDir;

    /** Launches the app (storage permission granted), writes the logs and opens the viewer with module Multiple Sensors. */
    void openViewer() throws Exception {
        host.launch();
        java.io.File root = DataLogs.makeLogs();
        moduleDir = new java.io.File(root, DataLogs.LOG_DIR + "Multiple Sensors");
        host.tap("imglog");
        host.select("spnmoduletype", "Multiple Sensors");
    }

    /** What the chart shows now. */
    xchart.Frame chart() {
        xchart.Frame f = ((xchart.ChartDrawable) host.find("linechart2").getBackground()).frame;
        assertNotNull(f);
        return f;
    }

    /** The X labels (frame numbers) of the points on the chart. */
    String frames() {
        ArrayList<String> l = new ArrayList<String>();
        for (xchart.Point p : chart().points)
            l.add(p.label);
        return String.join(",", l);
    }

    /** "from..to" as the labels of a page of consecutive frames. */
    static String range(int from, int to) {
        ArrayList<String> l = new ArrayList<String>();
        for (int i = from; i <= to; i++)
            l.add(String.valueOf(i));
        return String.join(",", l);
    }

    String lineNames() {
        ArrayList<String> l = new ArrayList<String>();
        for (xchart.Line line : chart().lines)
            l.add(line.name);
        return String.join(",", l);
    }

    double[] values(String frame) {
        for (xchart.Point p : chart().points)
            if (p.label.equals(frame))
                return p.values;
        throw new AssertionError("frame " + frame + " not on the chart: " + frames());
    }

    /** Types text into the row field (txtrange) and presses the keyboard's Done key. */
    void enterRow(String text) {
        host.enter("txtrange", text);
    }

    /** Asserts the dialog in front shows message (and title), then taps button. */
    void answer(String title, String message, String button) {
        String s = host.screen();
        assertTrue(s, s.contains("\"" + title + "\"") && s.contains(message));
        host.pick(button);
        host.waitMs(200);
    }

    static void assertValues(double[] expected, double[] actual) {
        assertEquals(Arrays.toString(expected), Arrays.toString(actual));
    }
}
