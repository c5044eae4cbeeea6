package zaltavia.cardiagnosticpro;

import java.io.File;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes data logs as the data log viewer reads them, with JExcelApi (the library that reads them):
 * {@code <root>/Car Diagnostic Pro/Data Log/<module>/<name>.xls}; in each sheet the first row holds the
 * column (sensor) names and each further row one frame. root is where the viewer looks: external storage
 * when it is mounted, else the app's files folder (under Robolectric: the files folder).
 * <ul>
 * <li>{@code Multiple Sensors/Drive.xls}, sheet "Warm-up": 8 frames of Engine RPM (800 + n) and Intake
 * Temp, where frame 3 holds "NO DATA", frame 5 "n/a", frame 6 nothing and frame 7 "ERR" (not a number);
 * sheet "Drive": 45 frames of Engine RPM, Vehicle Speed, Coolant Temp (frame n: 700 + 50n, 2n, 60 + n;
 * the header "Coolant Temp (-1)" carries a suffix the viewer drops);</li>
 * <li>{@code Multiple Sensors/Idle.xls}, sheet "Idle": 5 frames of Engine RPM and Vehicle Speed, frame 2
 * with "NO DATA";</li>
 * <li>{@code Dashboard/Gauges.xls}, sheet "Gauges": 3 frames of Engine RPM.</li>
 * </ul>
 * Dashboard, the first module listed, holds a single workbook of a single sheet.
 */
public class DataLogs {
    public static final String LOG_DIR = "Car Diagnostic Pro/Data Log/";

    /** Run setup (also the start command's {@code call} step): the logs written where the viewer looks. */
    public static File makeLogs() throws Exception {
        File root = new File(anywheresoftware.b4a.objects.streams.File.getExternalWritable()
                ? anywheresoftware.b4a.objects.streams.File.getDirRootExternal() : anywheresoftware.b4a.objects.streams.File.getDirInternal());
        write(root);
        return root;
    }

    public static void write(File root) throws Exception {
        File ms = new File(root, LOG_DIR + "Multiple Sensors"), dash = new File(root, LOG_DIR + "Dashboard");
        ms.mkdirs();
        dash.mkdirs();

        WritableWorkbook wb = Workbook.createWorkbook(new File(ms, "Drive.xls"));
        WritableSheet s = wb.createSheet("Warm-up", 0);
        row(s, 0, "Engine RPM", "Intake Temp");
        String[] temp = {null, "20", "21", "NO DATA", "23", "n/a", "", "ERR", "28"};
        for (int n = 1; n <= 8; n++)
            row(s, n, 800 + n, temp[n]);
        s = wb.createSheet("Drive", 1);
        row(s, 0, "Engine RPM", "Vehicle Speed", "Coolant Temp (-1)");
        for (int n = 1; n <= 45; n++)
            row(s, n, 700 + 50 * n, 2 * n, 60 + n);
        close(wb);

        wb = Workbook.createWorkbook(new File(ms, "Idle.xls"));
        s = wb.createSheet("Idle", 0);
        row(s, 0, "Engine RPM", "Vehicle Speed");
        for (int n = 1; n <= 5; n++)
            row(s, n, 750 + n, n == 2 ? "NO DATA" : 0);
        close(wb);

        wb = Workbook.createWorkbook(new File(dash, "Gauges.xls"));
        s = wb.createSheet("Gauges", 0);
        row(s, 0, "Engine RPM");
        for (int n = 1; n <= 3; n++)
            row(s, n, 900 + n);
        close(wb);
    }

    /** Writes row r: numbers as number cells, other values as text cells, "" as no cell. */
    private static void row(WritableSheet s, int r, Object... cells) throws Exception {
        for (int c = 0; c < cells.length; c++) {
            Object v = cells[c];
            if (v instanceof Integer)
                s.addCell(new Number(c, r, (Integer) v));
            else if (((String) v).matches("\\d+"))
                s.addCell(new Number(c, r, Integer.parseInt((String) v)));
            else if (!((String) v).isEmpty())
                s.addCell(new Label(c, r, (String) v));
        }
    }

    private static void close(WritableWorkbook wb) throws Exception {
        wb.write();
        wb.close();
    }
}
