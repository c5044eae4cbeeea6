package zaltavia.cardiagnosticpro;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.ViewGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import robohost.AppHost;

/**
 * Run setup (tests and the start command): three saved diagnostic reports, as the part of the app
 * that writes them (not in this code) leaves them. diagreport.db in internal storage under
 * "Car Diagnostic Pro/Database/", table diagnosticlog; one map file a report under
 * "Car Diagnostic Pro/Diagnostic Report2/": internal storage, or external storage for a FileName
 * that starts with "*" (report 3). Also how the tests reach the row buttons diagreport makes in code.
 */
public class DiagReportData {
    public static final String REPORTS = "Car Diagnostic Pro/Diagnostic Report2/";
    static final String[][] ROWS = {
        {"1", "1001", "January 5, 2026", "John", "Smith", "1FTFW1E50JFA12345", "2018", "Ford", "F-150", "1736073600000.cdl"},
        {"2", "1002", "January 6, 2026", "Maria", "Lopez", "1N4AL3AP2FC123456", "2015", "Nissan", "Altima", "1736160000000.cdl"},
        {"3", "1003", "January 7, 2026", "Kim", "Park", "KNDJP3A57K7123456", "2019", "Kia", "Soul", "*1736246400000.cdl"},
    };

    public static void makeReports() throws Exception {
        File internal = RuntimeEnvironment.getApplication().getFilesDir();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File db = new File(internal, "Car Diagnostic Pro/Database/diagreport.db");
        db.getParentFile().mkdirs();
        try (SQLiteDatabase sql = SQLiteDatabase.openOrCreateDatabase(db, null)) {
            sql.execSQL("CREATE TABLE diagnosticlog (ID INTEGER PRIMARY KEY, RO TEXT, Date TEXT, FirstName TEXT,"
                    + " LastName TEXT, VIN TEXT, Year TEXT, Make TEXT, Model TEXT, FileName TEXT)");
            for (String[] r : ROWS) {
                sql.execSQL("INSERT INTO diagnosticlog VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", r);
                boolean external = r[9].startsWith("*");
                File f = new File(external ? Environment.getExternalStorageDirectory() : internal, REPORTS + r[9].replace("*", ""));
                f.getParentFile().mkdirs();
                String map = "Date=" + r[2] + "\nRO=" + r[1] + "\nFirstName=" + r[3] + "\nLastName=" + r[4] + "\nVin=" + r[5]
                        + "\nYear=" + r[6] + "\nMake=" + r[7] + "\nModel=" + r[8] + "\nReportData=" + reportText(r).replace("\n", "\\n") + "\n";
                Files.write(f.toPath(), map.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The report text of a row: what View shows and Print prints. */
    static String reportText(String[] row) {
        return "Diagnostic Report\nVehicle: " + row[6] + " " + row[7] + " " + row[8] + "\nP030" + row[0]
                + " Cylinder " + row[0] + " Misfire Detected\nEnd of report " + row[1];
    }

    static final int PRINT = 1, EDIT = 2, DELETE = 3, VIEW = 4;

    /** Taps a button (PRINT, EDIT, DELETE, VIEW) of the table row shown at index row (0 = top). */
    static void tapRow(AppHost host, int row, int button) {
        ((ViewGroup) diagreport.mostCurrent._editcol.CellsLayouts.Get(row + 1)).getChildAt(button).performClick();
        host.pump();
    }
}
