package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import obd.ObdAdapterStandIn;
import robohost.AppTest;

/**
 * Wi-Fi, the settings pointing at a free loopback port: main's Connect is refused while nothing
 * listens there; with the adapter stand-in there it connects and sets the adapter up; Disconnect
 * closes the link; with Auto Connect on, starter connects again on its own.
 */
public class ConnectionWifiTest extends AppTest {
    @Test
    public void refusedConnectSetUpDisconnectAndAutoConnect() throws Exception {
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = free.getLocalPort();
        free.close();
        host.launch();
        statemanager._connectiontype = "WiFi";
        statemanager._wifiip = "127.0.0.1";
        statemanager._wifiport = String.valueOf(port);

        host.tap("cmdconnect");
        host.waitMs(1000);
        assertTrue(host.screen(), host.screen().contains("Unable to connect to the OBD device."));
        host.pick("OK");
        assertEquals("Device Not Connected", host.text("lblstatus"));
        assertFalse(starter._blnconnected || starter._blnrequestedconnect);

        ByteArrayOutputStream heard = new ByteArrayOutputStream();
        ObdAdapterStandIn.log = new PrintStream(heard, true);
        ServerSocket adapter = ObdAdapterStandIn.start(port);
        host.tap("cmdconnect");
        host.waitMs(3000);
        assertEquals("Device Connection Ok", host.text("lblstatus"));
        assertEquals("Disconnect", host.text("cmdconnect"));
        assertTrue(starter._blnobdready);
        assertEquals(ObdAdapterStandIn.IDENTIFICATION, starter._elmversion);
        String setUp = "client connected\nATZ -> " + ObdAdapterStandIn.IDENTIFICATION + "\nATE0 -> OK\nATL0 -> OK\n";
        assertTrue(heard.toString(), heard.toString().startsWith(setUp));
        assertTrue(heard.toString(), heard.toString().endsWith("ATSP0 -> OK\n"));

        host.tap("cmdconnect");
        host.waitMs(1000);
        assertTrue(heard.toString(), heard.toString().endsWith("client disconnected\n"));
        assertFalse(starter._blnconnected);
        assertEquals("Device Disconnected", host.text("lblstatus"));
        assertEquals("Connect", host.text("cmdconnect"));

        // Auto Connect turned on in the settings; back on the main menu, starter connects by itself.
        heard.reset();
        statemanager._blnautoconnectgeneric = true;
        for (ActivityController<?> c : host.activities)
            if (c.get() instanceof main)
                c.pause().resume();
        host.waitMs(8000);
        assertTrue(heard.toString(), heard.toString().startsWith(setUp));
        assertEquals("Device Connection Ok", host.text("lblstatus"));
        assertTrue(starter._blnobdready);
        adapter.close();
    }
}
