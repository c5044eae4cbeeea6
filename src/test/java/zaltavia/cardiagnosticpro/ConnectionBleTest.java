package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zaltavia.cardiagnosticpro.BluetoothSteps.*;

import android.bluetooth.BluetoothGatt;

import org.junit.Test;

import robohost.AppTest;

/**
 * BLE SMART, Robolectric playing the radio and BluetoothSteps the adapter's GATT side (the stand-in's
 * replies as notifications): scan and list, the read/write probe, the connect to the device it saved
 * (set up through notifications), Disconnect.
 */
public class ConnectionBleTest extends AppTest {
    @Test
    public void scanProbeAndConnectToTheSavedDevice() throws Exception {
        host.launch();
        bleAdapter(host);
        statemanager._connectiontype = "BLE SMART";
        host.tap("cmdconnect");
        for (int i = 0; i < 150 && !host.screen().contains("OBDBLE (88:1B:99:0C:5E:21)"); i++)
            host.waitMs(100);
        host.pick("OBDBLE (88:1B:99:0C:5E:21)");
        for (int i = 0; i < 150 && !starter._blnobdready; i++)
            host.waitMs(100);
        // The probe found the service and the notify and write characteristics, and saved them.
        assertEquals(SERVICE.toString(), statemanager._set_serviceid);
        assertEquals(NOTIFY.toString(), statemanager._set_notifychar);
        assertEquals(WRITE.toString(), statemanager._set_writechar);
        assertEquals(WRITE.toString(), starter._manager.GetAll().Get("SetWriteChar"));
        // The saved device was connected again and set up through notifications.
        assertEquals("Device Connection Ok", host.text("lblstatus"));
        assertTrue(starter._blnobdready);
        assertTrue(heard.toString(), heard.toString().startsWith("ATSP0\nATZ\nATE0\nATL0\n"));
        assertTrue(heard.toString(), heard.toString().endsWith("ATSP0\n"));

        host.tap("cmdconnect");
        BluetoothGatt last = shadowOf(ble).getBluetoothGatts().get(shadowOf(ble).getBluetoothGatts().size() - 1);
        assertFalse(shadowOf(last).isConnected());
        assertEquals("Device Disconnected", host.text("lblstatus"));
    }
}
