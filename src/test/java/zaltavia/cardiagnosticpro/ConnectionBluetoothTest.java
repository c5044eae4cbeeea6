package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zaltavia.cardiagnosticpro.BluetoothSteps.*;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import org.junit.Test;

import robohost.AppTest;

/**
 * Bluetooth, Robolectric playing the radio: the on/off messages, the connect to the paired adapter
 * (the stand-in answering over the socket's streams), Disconnect, and the device search with its
 * trial connect.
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

        // A device that is not paired: the search lists what the radio finds, the pick is tried and connected.
        statemanager._connectiontype = "Bluetooth";
        statemanager._ispairedprompt = "";
        host.tap("cmdconnect");
        host.pick("Search for Devices...");
        BluetoothDevice other = adapter().getRemoteDevice("00:1D:A5:00:00:02");
        shadowOf(other).setName("OBD-BT2");
        host.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        host.pump();
        assertTrue(host.screen(), host.screen().contains("1 found"));
        host.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        host.pump();
        host.pick("OBD-BT2 (00:1D:A5:00:00:02)");
        for (int i = 0; i < 100 && !host.text("lblstatus").equals("Device Connection Ok"); i++)
            host.waitMs(20);
        assertEquals("Device Connection Ok", host.text("lblstatus"));
        assertEquals("OBD-BT2", statemanager._ispairedprompt);
    }
}
