package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import obd.ObdAdapterStandIn;

import org.junit.Test;

import robohost.AppTest;

/** The scope screen, and a connect while it is in front (starter's auto-connect) starting its request timer. */
public class ScopeTest extends AppTest {
    @Test
    public void scopeTileOpensScopeAndAnAutoConnectStartsItsRequestTimer() throws Exception {
        try (ServerSocket adapter = ObdAdapterStandIn.start(0)) {
            // Settings saved earlier: Wi-Fi to the adapter stand-in, with the auto-connect of starter on.
            Files.writeString(new File(host.app.getFilesDir(), "Preference.cfg").toPath(), "connectiontype=WiFi\n"
                    + "wifiip=127.0.0.1\nwifiport=" + adapter.getLocalPort() + "\nblnautoconnectgeneric=true\n");
            host.launch();
            host.tap("imgscope");
            assertTrue(host.current() instanceof scope);
            assertEquals("Scope Not Connected", host.text("lblscopestatus").replace('\n', ' '));
            assertFalse(scope._timerrequestscope.getEnabled());
            // starter's auto-connect tries every 5 s; short looper steps then give the socket threads real time
            host.waitMs(5000);
            for (int i = 0; i < 250 && !starter._blnconnected; i++)
                host.waitMs(20);
            assertTrue(starter._blnconnected);
            assertTrue(scope._timerrequestscope.getEnabled());
            // its tick shows the link
            for (int i = 0; i < 100 && host.text("lblscopestatus").startsWith("Scope\nNot"); i++)
                host.waitMs(20);
            assertEquals("Scope Connected", host.text("lblscopestatus").replace('\n', ' '));
        }
    }
}
