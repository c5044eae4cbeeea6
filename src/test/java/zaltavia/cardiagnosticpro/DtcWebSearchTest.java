package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;

import robohost.AppTest;

/** DTC screen, job 3: tapping the description of an unknown code opens the web search for that code. */
public class DtcWebSearchTest extends AppTest {
    @Test
    public void unknownCodeOffersWebSearchInBrowser() {
        host.launch();
        host.tap("imgdtcsearch");
        host.tap("btnfourthdown");
        assertEquals("P000F - Powertrain", host.text("lblcode"));
        assertEquals("No Description Available\n(Click Here for Web Search)", host.text("lbldescription"));
        assertTrue(host.outsideIntents.isEmpty());
        host.tap("lbldescription");
        assertEquals(1, host.outsideIntents.size());
        Intent browser = host.outsideIntents.get(0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.engine-codes.com/search_codes.php?q=P000F", browser.getDataString());
    }
}
