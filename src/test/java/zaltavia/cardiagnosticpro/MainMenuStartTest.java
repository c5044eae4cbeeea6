package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;

import robohost.AppTest;

public class MainMenuStartTest extends AppTest {
    @Test
    public void launcherOpensMainMenuLaidOutByItsScript() {
        assertTrue(host.launch() instanceof main);
        String[] names = {"lblstatus", "cmdconnect", "imggauge", "imgdiag", "imgscope", "imgpreference", "imglog", "imgdtcsearch"};
        View status = host.find("lblstatus");
        for (String n : names) {
            View v = host.find(n);
            assertTrue(n + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        }
        // LS_mainmenu puts the tiles in two columns below the status line.
        View gauge = host.find("imggauge"), diag = host.find("imgdiag"), scope = host.find("imgscope");
        assertTrue(diag.getLeft() > gauge.getRight());
        assertEquals(gauge.getLeft(), scope.getLeft());
        assertTrue(scope.getTop() > gauge.getBottom());
        assertTrue(gauge.getTop() > status.getTop());
        assertEquals("Device Not Connected", host.text("lblstatus"));
    }
}
