package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;
import static zaltavia.cardiagnosticpro.DiagReportData.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import robohost.AppTest;

public class DiagReportEditDeleteTest extends AppTest {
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

    /** Delete asks first; after a delete and a return to the screen, Edit changes the report it was used on. */
    @Test
    public void deleteAsksAndEditAfterADeleteChangesItsOwnReport() throws Exception {
        makeReports();
        File first = new File(host.app.getFilesDir(), REPORTS + ROWS[0][9]);
        File third = new File(Environment.getExternalStorageDirectory(), REPORTS + ROWS[2][9].substring(1));
        host.launch();
        host.tap("imgdiag");
        tapRow(host, 0, DELETE);
        assertTrue(host.screen().contains("RO: 1001"));
        host.pick("No");
        assertEquals("1 1001 John;2 1002 Maria;3 1003 Kim;", rows());
        tapRow(host, 0, DELETE);
        host.pick("Yes");
        assertTrue(host.screen().contains("1 - 2 of 2"));
        assertEquals("2 1002 Maria;3 1003 Kim;", rows());
        assertFalse(first.exists());

        pressBack(host);
        host.tap("imgdiag");
        tapRow(host, 1, EDIT);
        host.type("WhatRO", "3003");
        host.pick("OK");
        assertTrue(host.screen().contains("3003"));
        assertEquals("2 1002 Maria;3 3003 Kim;", rows());
        String file = new String(Files.readAllBytes(third.toPath()), "UTF-8");
        assertTrue(file, file.contains("RO=3003") && file.contains("ReportData=Diagnostic Report\\n"));
    }
}
