package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;

import robohost.AppTest;

/** About's items that hand over to other apps (mail, browser, store) and its notices. */
public class AboutLinksTest extends AppTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=zaltavia.cardiagnosticpro&hl=en";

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
    public void itemsStartMailBrowserAndStoreIntentsOrShowNotices() {
        host.launch();
        AboutListTest.openAbout(host);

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
    }
}
