package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import robohost.AppTest;

/** About's Send Debug Log: e-mails the debug log files, says when there are none, and its menu clears them. */
public class AboutDebugLogTest extends AppTest {
    @Test
    public void debugLogsAreMailedAsAttachmentsAndCleared() throws Exception {
        host.launch();
        AboutListTest.openAbout(host);
        host.tap("lvDebugLog");
        assertTrue(host.screen().contains("There is no Debug Files"));
        host.pick("Ok");
        assertTrue(host.outsideIntents.isEmpty());

        // Two log files through the app's writer with debug logging on (the setting's field); the writer
        // keeps one file, so the second goes under another name.
        statemanager._blnlogdebug = true;
        statemanager._appenddebuglog(starter.processBA, "first log\n");
        statemanager._debuglogfile = "DebugLog2.txt";
        statemanager._appenddebuglog(starter.processBA, "second log\n");
        File dir = new File(host.app.getFilesDir(), starter._debuglogdir);
        assertEquals(2, dir.list().length);

        host.tap("lvDebugLog");
        Intent mail = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[] {"support@acme-motorworks.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The mail app finds each attachment (name and size) through the app's provider.
        Set<String> found = new HashSet<>();
        for (Uri u : mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class))
            try (Cursor c = host.app.getContentResolver().query(u, null, null, null, null)) {
                assertTrue(c.moveToFirst());
                found.add(c.getString(0) + " " + c.getLong(1));
            }
        assertEquals(Set.of("DebugLog.txt 10", "DebugLog2.txt 11"), found);

        host.tap("lvDebugLog_overflow");
        host.pick("Clear Debug Files");
        assertEquals(0, dir.list().length);
        assertTrue(host.screen().contains("Debug files are deleted"));
        // An empty folder: nothing to send either.
        int sent = host.outsideIntents.size();
        host.tap("lvDebugLog");
        assertTrue(host.screen().contains("There is no Debug Files"));
        assertEquals(sent, host.outsideIntents.size());
    }
}
