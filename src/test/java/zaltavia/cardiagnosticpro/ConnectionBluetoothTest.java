package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;
import static zaltavia.cardiagnosticpro.BluetoothSteps.*;

import org.junit.Test;

import robohost.AppTest;

/**
 * Bluetooth, Robolectric playing the radio: the on/off messages, the connect to the paired adapter
 * (the stand-in answering over the socket's streams), Disconnect, and the device search with its
 * trial connect and the connect on a channel socket (type "Bluetooth").
 */
public class ConnectionBluetoothTest extends AppTest {
    @Test
    public void radioMessagesPairedConnectDisconnectAndDeviceSearch() throws Exception {
        host.launch();
        pairedAdapter(host);

        statemanager._connectiontype = "Bluetooth (Alternate)";
        statemanager._ispairedprompt = "OBDII";
        radio(host, "off");
        assertTrue(host.screen(), host.screen().contains("\"Bluetooth is Off\""));
        host.tap("cmdconnect");
        assertTrue(host.screen(), host.screen().contains("\"Bluetooth is disabled\""));
        // Turned on, the radio's message starts the connect.
        radio(host, "on");
        assertTrue(host.screen(), host.screen().contains("\"Bluetooth is Enabled\""));
        for (int i = 0; i < 500 && !starter._blnobdready; i++)
            host.waitMs(20);
        assertEquals("Device Connection Ok", host.text("lblstatus"));
        assertTrue(starter._blnobdready);
        host.tap("cmdconnect");
        assertFalse(socket.isConnected());
        assertEquals("Device Disconnected", host.text("lblstatus"));

        // Not paired, under the default type: the search lists the adapters in range, the pick is tried,
        // then connected on a channel socket, and the adapter is set up.
        unpairedAdapter(host);
        statemanager._connectiontype = "Bluetooth";
        statemanager._ispairedprompt = "";
        host.tap("cmdconnect");
        host.pick("Search for Devices...");
        search(host);
        host.pick("OBD-BT2 (00:1D:A5:00:00:02)");
        for (int i = 0; i < 500 && !starter._blnobdready; i++)
            host.waitMs(20);
        assertTrue(starter._blnobdready);
        assertEquals("Device Connection Ok", host.text("lblstatus"));
        assertEquals("OBD-BT2", statemanager._ispairedprompt);
    }
}
