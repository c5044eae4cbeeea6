package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;
import static zaltavia.cardiagnosticpro.DiagReportData.*;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.nio.file.Files;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

import robohost.AppTest;

public class DiagReportPrintShareTest extends AppTest {
    @Test
    public void printsAndSharesTheViewedReport() throws Exception {
        makeReports();
        host.launch();
        host.tap("imgdiag");
        tapRow(host, 2, VIEW);
        tap(host, diagreport.mostCurrent._btdiagnosticprint.getObject());
        String pdf;
        try (PDDocument doc = PDDocument.load(new File(host.app.getFilesDir(), "DiagReport.pdf"))) {
            pdf = new PDFTextStripper().getText(doc);
        }
        for (String line : ("Repair Order #: 1003\nKim Park\n2019 Kia Soul\nKNDJP3A57K7123456\n" + reportText(ROWS[2])).split("\n"))
            assertTrue(pdf, pdf.contains(line));

        tap(host, diagreport.mostCurrent._btdiagnosticshare.getObject());
        Intent mail = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Diagnostic Report Log (RO#: 1003 VIN: KNDJP3A57K7123456)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the app's provider serves the attachment: a copy of the report text in its shared folder
        Uri uri = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://zaltavia.cardiagnosticpro.provider/shared/ShareReportLog.txt", uri.toString());
        try (Cursor c = host.app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(reportText(ROWS[2]).length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
        assertEquals(reportText(ROWS[2]), new String(Files.readAllBytes(
                new File(host.app.getFilesDir(), "shared/ShareReportLog.txt").toPath()), "UTF-8"));
    }
}
