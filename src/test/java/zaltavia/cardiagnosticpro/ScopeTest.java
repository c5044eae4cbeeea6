package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import obd.ObdAdapterStandIn;

import org.junit.Test;

import robohost.AppTest;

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
            for (int i = 0; i < 100 && !starter._blnconnected; i++)
                host.waitMs(100);
            assertTrue(starter._blnconnected);
            assertTrue(scope._timerrequestscope.getEnabled());
            host.waitMs(1000);
            assertEquals("Scope Connected", host.text("lblscopestatus").replace('\n', ' '));
        }
    }
}
