package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;
import static zaltavia.cardiagnosticpro.DiagReportData.*;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import robohost.AppTest;

/**
 * The reports screen: an empty table with no database; with three reports, the table lists them and
 * View shows a report's text from internal storage or, for a FileName "*name", from external storage;
 * the view closes with its button or Back; Print writes the PDF; Share mails the report; Delete asks
 * first; Edit after a delete changes its own report in the table, the database and the file.
 */
public class DiagReportTest extends AppTest {
    private String rows() {
        File db = new File(host.app.getFilesDir(), "Car Diagnostic Pro/Database/diagreport.db");
        StringBuilder sb = new StringBuilder();
        try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = sql.rawQuery("SELECT ID, RO, FirstName FROM diagnosticlog ORDER BY ID", null)) {
            while (c.moveToNext())
                sb.append(c.getLong(0)).append(' ').append(c.getString(1)).append(' ').append(c.getString(2)).append(';');
        }
        return sb.toString();
    }

    @Test
    public void listsViewsPrintsSharesDeletesAndEditsReports() throws Exception {
        host.launch();
        host.tap("imgdiag");
        assertTrue(host.current() instanceof diagreport);
        assertNull(host.dialog());
        assertTrue(host.screen().contains("0 - 0 of 0"));
        host.back();

        makeReports();
        host.tap("imgdiag");
        String table = host.screen();
        assertTrue(table, table.contains("1 - 3 of 3"));
        for (String[] r : ROWS)
            assertTrue(table.contains(r[1]) && table.contains(r[3]) && table.contains(r[9]));
        tapRow(host, 0, VIEW);
        assertEquals(reportText(ROWS[0]), diagreport.mostCurrent._txtlogview.getText());
        host.tap("btDiagnosticClose");
        assertFalse(diagreport.mostCurrent._pnllogview.getVisible());

        tapRow(host, 2, VIEW);
        assertEquals(reportText(ROWS[2]), diagreport.mostCurrent._txtlogview.getText());
        host.tap("btDiagnosticPrint");
        String pdf;
        try (PDDocument doc = PDDocument.load(new File(host.app.getFilesDir(), "DiagReport.pdf"))) {
            pdf = new PDFTextStripper().getText(doc);
        }
        for (String line : ("Repair Order #: 1003\nKim Park\n2019 Kia Soul\nKNDJP3A57K7123456\n" + reportText(ROWS[2])).split("\n"))
            assertTrue(pdf, pdf.contains(line));
        host.tap("btDiagnosticShare");
        Intent mail = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Diagnostic Report Log (RO#: 1003 VIN: KNDJP3A57K7123456)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // attached: a copy of the report text in the shared folder of the app's provider
        assertEquals("content://zaltavia.cardiagnosticpro.provider/shared/ShareReportLog.txt",
                mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).toString());
        assertEquals(reportText(ROWS[2]), new String(Files.readAllBytes(
                new File(host.app.getFilesDir(), "shared/ShareReportLog.txt").toPath()), "UTF-8"));
        host.back();
        assertFalse(diagreport.mostCurrent._pnllogview.getVisible());
        assertTrue(host.current() instanceof diagreport);

        tapRow(host, 0, DELETE);
        assertTrue(host.screen().contains("RO: 1001"));
        host.pick("No");
        assertEquals("1 1001 John;2 1002 Maria;3 1003 Kim;", rows());
        tapRow(host, 0, DELETE);
        host.pick("Yes");
        assertTrue(host.screen().contains("1 - 2 of 2"));
        assertEquals("2 1002 Maria;3 1003 Kim;", rows());
        assertFalse(new File(host.app.getFilesDir(), REPORTS + ROWS[0][9]).exists());
        // Back on the screen, Edit of the report now in the second row changes that report.
        host.back();
        host.tap("imgdiag");
        tapRow(host, 1, EDIT);
        host.type("WhatRO", "3003");
        host.pick("OK");
        assertTrue(host.screen().contains("3003"));
        assertEquals("2 1002 Maria;3 3003 Kim;", rows());
        File third = new File(Environment.getExternalStorageDirectory(), REPORTS + ROWS[2][9].substring(1));
        String file = new String(Files.readAllBytes(third.toPath()), "UTF-8");
        assertTrue(file, file.contains("RO=3003") && file.contains("ReportData=Diagnostic Report\\n"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tapRow(host, 1, VIEW);
        assertTrue(host.screen().contains("Secondary Storage is not Readable"));
    }
}
