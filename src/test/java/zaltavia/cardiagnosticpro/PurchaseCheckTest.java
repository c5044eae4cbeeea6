package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

import robohost.AppTest;

public class PurchaseCheckTest extends AppTest {
    @Test
    public void billingThatFindsNoPurchaseLeavesTheUserUnpaid() {
        host.launch();
        assertTrue(starter._blnnotpaid);
        assertFalse(new File(host.app.getFilesDir(), "User1.txt").exists());
        // The unpaid path starts the ad timer, whose ticks reach main.
        assertTrue(starter._adtimer.getEnabled());
    }
}
