package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import robohost.AppTest;

/**
 * About, opened from the main menu's option image: its list (logo, edition, version, year); the items
 * that hand over to other apps (mail, browser, store) or show a notice; Send Debug Log mails the debug
 * log files, or says there are none, and its menu clears them.
 */
public class AboutTest extends AppTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=zaltavia.cardiagnosticpro&hl=en";

    private void openAbout() {
        host.tap("imgmenuoption");
        host.pick("About");
        assertTrue(host.current() instanceof about);
    }

    /** The texts of a row, one line each. */
    private static String texts(View v) {
        if (v instanceof TextView)
            return v.isShown() ? ((TextView) v).getText() + "\n" : "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static ImageView logo(View v) {
        if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null)
            return (ImageView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ImageView f = logo(((ViewGroup) v).getChildAt(i));
            if (f != null)
                return f;
        }
        return null;
    }

    /** Taps the item and returns the intent it started for another app (unwrapping a chooser). */
    private Intent tap(String item) {
        int n = host.outsideIntents.size();
        host.tap(item);
        assertEquals(item + " started no intent", n + 1, host.outsideIntents.size());
        Intent i = host.outsideIntents.get(n);
        return Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : i;
    }

    private void assertView(String item, String url) {
        Intent i = tap(item);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, String.valueOf(i.getData()));
    }

    private void assertNotice(String item, String title, String text) {
        host.tap(item);
        assertNotNull(item + " showed no notice", host.dialog());
        String dialog = host.screen().split("== dialog\n")[1];
        assertTrue(dialog, dialog.contains('"' + title + '"') && dialog.contains(text));
        host.pick("OK");
        assertNull(host.dialog());
    }

    @Test
    public void listItemsNoticesAndDebugLogs() throws Exception {
        host.launch();
        openAbout();
        ImageView logo = logo(host.current().getWindow().getDecorView());
        assertTrue("no logo", logo != null && logo.getHeight() > 0);
        // The billing stand-in finds no purchase, so the app is the limited one.
        assertEquals("Car Diagnostics\nLimited Version\n", texts(host.find("lvAppName")));
        String version = host.app.getPackageManager().getPackageInfo(host.app.getPackageName(), 0).versionName;
        assertEquals("Version " + version + "\n", texts(host.find("lvVersion")));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(texts(host.find("lvCopyright")).startsWith("Copyright \u00a9 2011-" + year + " Acme Motorworks."));

        Intent mail = tap("lvEmail");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"support@acme-motorworks.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Intent share = tap("lvShareEmail");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(STORE + "\n\n"));
        assertView("lvShareFaceBook", "http://m.facebook.com/sharer.php?u=" + STORE);
        assertView("lvShareTwitter", "http://twitter.com/share?text=" + STORE);
        assertView("lvTwitter", "https://www.twitter.com/AcmeMotorworks");
        assertView("lvLinkedIn", "https://www.linkedin.com/in/acme-motorworks");
        assertView("lvRate", STORE);
        assertNotice("lvDisclaimer", "Disclaimer Notice", "You assume total responsibility");
        assertNotice("lvSelfTest", "Self Test Warning", "should not be used while vehicle is moving");
        assertNotice("lvPrivacyPolicy", "Privacy Policy", "not shared to any 3rd party");

        int sent = host.outsideIntents.size();
        host.tap("lvDebugLog");
        assertTrue(host.screen().contains("There is no Debug Files"));
        host.pick("Ok");
        // Two log files through the app's writer with debug logging on (the setting's field); the writer
        // keeps one file, so the second goes under another name.
        statemanager._blnlogdebug = true;
        statemanager._appenddebuglog(starter.processBA, "first log\n");
        statemanager._debuglogfile = "DebugLog2.txt";
        statemanager._appenddebuglog(starter.processBA, "second log\n");
        File dir = new File(host.app.getFilesDir(), starter._debuglogdir);
        assertEquals(2, dir.list().length);
        mail = tap("lvDebugLog");
        assertEquals(sent + 1, host.outsideIntents.size());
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
        host.tap("lvDebugLog");
        assertTrue(host.screen().contains("There is no Debug Files"));
        assertEquals(sent + 1, host.outsideIntents.size());
        host.pick("Ok");

        // Once paid, About built again shows the full edition.
        host.back();
        starter._blnnotpaid = false;
        openAbout();
        assertEquals("Car Diagnostics\nFull Version\n", texts(host.find("lvAppName")));
    }
}
