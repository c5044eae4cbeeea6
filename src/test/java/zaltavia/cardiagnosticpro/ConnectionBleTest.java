package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothGatt;

import obd.ObdAdapterStandIn;
import robohost.AppTest;

/**
 * BLE SMART, Robolectric playing the radio and the test the adapter's GATT side (the stand-in's
 * replies as notifications): scan and list, the read/write probe, the connect to the device it saved
 * (set up through notifications), Disconnect.
 */
public class ConnectionBleTest extends AppTest {
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    final StringBuffer heard = new StringBuffer();

    /** The adapter's GATT server for one connection: answers writes on the notify characteristic once it is enabled. */
    void serve(BluetoothGatt gatt) {
        ShadowBluetoothGatt g = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE);
        notify.addDescriptor(cccd);
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        g.addDiscoverableService(service);
        g.allowCharacteristicNotification(notify);
        BluetoothGattCallback app = g.getGattCallback();
        g.setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt gt, int status, int state) {
                app.onConnectionStateChange(gt, status, state);
            }

            public void onServicesDiscovered(BluetoothGatt gt, int status) {
                app.onServicesDiscovered(gt, status);
            }

            public void onDescriptorWrite(BluetoothGatt gt, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(gt, d, status);
            }

            public void onCharacteristicWrite(BluetoothGatt gt, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(gt, c, status);
                if (!Arrays.equals(cccd.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE))
                    return;
                heard.append(new String(c.getValue()).replace('\r', '\n'));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ObdAdapterStandIn.serve(new ByteArrayInputStream(c.getValue()), out);
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
                byte[] reply = out.toByteArray();
                for (int i = 0; i < reply.length; i += 20) // notifications carry 20 bytes at most
                    app.onCharacteristicChanged(gt, notify, Arrays.copyOfRange(reply, i, Math.min(reply.length, i + 20)));
            }
        });
        g.notifyConnection(gatt.getDevice().getAddress());
    }

    @Test
    public void scanProbeAndConnectToTheSavedDevice() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice obd = adapter.getRemoteDevice("88:1B:99:0C:5E:21");
        shadowOf(obd).setName("OBDBLE");
        shadowOf(obd).setGattConnectionInterceptor(this::serve);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(obd, null, -60, 0));

        host.launch();
        statemanager._connectiontype = "BLE SMART";
        host.tap("cmdconnect");
        host.waitMs(9000);
        host.pick("OBDBLE (88:1B:99:0C:5E:21)");
        host.waitMs(10000);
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
        BluetoothGatt last = shadowOf(obd).getBluetoothGatts().get(shadowOf(obd).getBluetoothGatts().size() - 1);
        assertFalse(shadowOf(last).isConnected());
        assertEquals("Device Disconnected", host.text("lblstatus"));
    }
}
