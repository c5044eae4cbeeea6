package zaltavia.cardiagnosticpro;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanResult;
import android.content.Intent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothSocket;

import obd.ObdAdapterStandIn;
import robohost.AppHost;

/**
 * Bluetooth run setup (for the tests, and for the start command's steps), Robolectric playing the
 * radio and the adapter stand-in the OBD device: the radio's state, a paired adapter and one in range
 * answering over their sockets' streams, the device search, a BLE adapter found by a scan answering
 * through its GATT characteristics. The stand-in prints each command with its reply.
 */
public class BluetoothSteps {
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** The command lines the BLE adapter was written, each ending in a line break. */
    static final StringBuffer heard = new StringBuffer();
    /** The paired adapter's socket; the BLE adapter. */
    static BluetoothSocket socket;
    static BluetoothDevice ble;
    /** The adapters in range (by address): the device search finds them, and the stand-in answers their channel sockets. */
    static final Map<String, BluetoothDevice> inRange = new LinkedHashMap<>();

    /**
     * Robolectric's BluetoothDevice, with a channel connect (type "Bluetooth": the hidden
     * createRfcommSocket(int) and createInsecureRfcommSocket(int)) getting a socket of its own, which
     * the stand-in answers when the device is an adapter in range. Registered for the tests and the start command.
     */
    @Implements(BluetoothDevice.class)
    public static class ChannelSockets extends ShadowBluetoothDevice {
        @RealObject
        BluetoothDevice device;

        @Implementation
        protected BluetoothSocket createRfcommSocket(int channel) {
            BluetoothSocket s = Shadow.newInstanceOf(BluetoothSocket.class);
            if (inRange.containsKey(device.getAddress()))
                serve(s);
            return s;
        }

        @Implementation
        protected BluetoothSocket createInsecureRfcommSocket(int channel) {
            return createRfcommSocket(channel);
        }
    }

    static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /** The radio goes "on" or "off" and the system tells the apps. */
    public static void radio(AppHost host, String onOff) {
        boolean on = onOff.equals("on");
        shadowOf(adapter()).setEnabled(on);
        host.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
        host.pump();
    }

    /**
     * Radio on and the adapter "OBDII" paired and in range; the stand-in answers on the streams of the
     * socket that Robolectric hands out for a service-record (UUID) connect ("Bluetooth (Alternate)"),
     * and of each channel socket.
     */
    public static void pairedAdapter(AppHost host) throws IOException {
        BluetoothDevice obd = adapterInRange("00:1D:A5:68:98:8B", "OBDII");
        shadowOf(adapter()).setBondedDevices(Collections.singleton(obd));
        socket = obd.createRfcommSocketToServiceRecord(UUID.fromString(statemanager._bt_uuid));
        serve(socket);
    }

    /** Radio on and the adapter "OBD-BT2" in range, not paired: the device search finds it. */
    public static void unpairedAdapter(AppHost host) {
        adapterInRange("00:1D:A5:00:00:02", "OBD-BT2");
    }

    private static BluetoothDevice adapterInRange(String address, String name) {
        ObdAdapterStandIn.log = System.out;
        shadowOf(adapter()).setEnabled(true);
        BluetoothDevice d = adapter().getRemoteDevice(address);
        shadowOf(d).setName(name);
        inRange.put(address, d);
        return d;
    }

    /** The radio's device search: each adapter in range is reported found, then the search ends. */
    public static void search(AppHost host) {
        for (BluetoothDevice d : inRange.values())
            host.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
        host.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        host.pump();
    }

    /** The stand-in answers on the socket's streams, in a thread of its own, until the link closes. */
    static void serve(BluetoothSocket s) {
        ShadowBluetoothSocket streams = shadowOf(s);
        Thread t = new Thread(() -> {
            try {
                ObdAdapterStandIn.serve(streams.getOutputStreamSink(), streams.getInputStreamFeeder());
            } catch (IOException e) {
                // link closed
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Radio on and the BLE adapter "OBDBLE" in range: a scan finds it, a GATT connect reaches serve(gatt). */
    public static void bleAdapter(AppHost host) {
        ObdAdapterStandIn.log = System.out;
        shadowOf(adapter()).setEnabled(true);
        ble = adapter().getRemoteDevice("88:1B:99:0C:5E:21");
        shadowOf(ble).setName("OBDBLE");
        shadowOf(ble).setGattConnectionInterceptor(BluetoothSteps::serve);
        shadowOf(adapter().getBluetoothLeScanner()).addScanResult(new ScanResult(ble, null, -60, 0));
    }

    /** The adapter's GATT server for one connection: answers writes on the notify characteristic once it is enabled. */
    static void serve(BluetoothGatt gatt) {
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
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                byte[] reply = out.toByteArray();
                for (int i = 0; i < reply.length; i += 20) // notifications carry 20 bytes at most
                    app.onCharacteristicChanged(gt, notify, Arrays.copyOfRange(reply, i, Math.min(reply.length, i + 20)));
            }
        });
        g.notifyConnection(gatt.getDevice().getAddress());
    }
}
