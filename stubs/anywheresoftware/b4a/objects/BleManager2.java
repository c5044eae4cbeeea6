// Stand-in for B4A's BleManager2 (written from the app's calls): a BLE central on android.bluetooth(.le).
// Events (main thread): <event>_DeviceFound(name, id, advertising data Map type -> bytes, rssi) while
// scanning; <event>_Connected(service ids List) once Connect2 has connected and discovered the services;
// <event>_DataAvailable(service id, Map characteristic id -> bytes) after ReadData (every characteristic
// of the service, an empty array for those that cannot be read) and for each notification;
// <event>_WriteComplete(characteristic id, status); <event>_Disconnected.
// GATT operations run one at a time, in call order.
package anywheresoftware.b4a.objects;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.UUID;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class BleManager2 {
    public static final int STATE_POWERED_ON = BluetoothAdapter.STATE_ON;
    /** Client characteristic configuration descriptor (turns notifications on and off). */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BA ba;
    private String eventName;
    private ScanCallback scanCallback;
    private BluetoothGatt gatt;
    /** Pending GATT operations; start() returns false when no callback will follow. */
    private final ArrayDeque<Op> ops = new ArrayDeque<Op>();
    private boolean busy;
    /** Values collected by the ReadData in progress. */
    private java.util.Map<Object, Object> reading;

    private interface Op {
        boolean start();
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public int getState() {
        return adapter().getState();
    }

    /** Scans for every device, each reported once (the app passes no service filter and no duplicates). */
    public void Scan2(List serviceUuids, boolean allowDuplicates) {
        StopScan();
        // Both arguments are ignored in this stub, unlike B4A's BleManager2, whose Scan2 limits
        // the scan to the given service UUIDs and, with allowDuplicates true, raises DeviceFound
        // again for each advertisement from the same device.
        final HashSet<String> seen = new HashSet<String>();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice d = result.getDevice();
                if (!seen.add(d.getAddress()))
                    return;
                Map data = new Map();
                data.Initialize();
                byte[] b = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                for (int i = 0; b != null && i + 1 < b.length && b[i] != 0; i += (b[i] & 0xff) + 1)
                    data.Put(b[i + 1] & 0xff, Arrays.copyOfRange(b, i + 2, Math.min(b.length, i + 1 + (b[i] & 0xff))));
                String name = d.getName();
                raise("_devicefound", name == null ? "" : name, d.getAddress(), data, (double) result.getRssi());
            }
        };
        adapter().getBluetoothLeScanner().startScan(scanCallback);
    }

    public void StopScan() {
        if (scanCallback != null)
            adapter().getBluetoothLeScanner().stopScan(scanCallback);
        scanCallback = null;
    }

    /** Connects to the device with MAC address id and discovers its services. */
    public void Connect2(String id, boolean autoConnect) {
        close();
        BluetoothDevice d = adapter().getRemoteDevice(id);
        gatt = d.connectGatt(BA.applicationContext, autoConnect, callback, BluetoothDevice.TRANSPORT_LE);
    }

    public void Disconnect() {
        if (gatt != null)
            gatt.disconnect();
    }

    /** Reads every readable characteristic of the service, then raises DataAvailable with all of them. */
    public void ReadData(final String serviceId) {
        BluetoothGattService s = gatt == null ? null : gatt.getService(UUID.fromString(serviceId));
        if (s == null)
            throw new RuntimeException("Service not found: " + serviceId);
        final java.util.Map<Object, Object> values = new LinkedHashMap<Object, Object>();
        for (final BluetoothGattCharacteristic c : s.getCharacteristics()) {
            values.put(c.getUuid().toString(), new byte[0]);
            if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0)
                queue(new Op() {
                    public boolean start() {
                        reading = values;
                        return gatt != null && gatt.readCharacteristic(c);
                    }
                });
        }
        queue(new Op() {
            public boolean start() {
                reading = null;
                raise("_dataavailable", serviceId, map(values));
                return false;
            }
        });
    }

    /** Turns notifications (or indications) of the characteristic on or off; false when that fails. */
    public boolean SetNotify(String serviceId, String characteristicId, boolean notify) {
        final BluetoothGattCharacteristic c = find(serviceId, characteristicId);
        if (c == null || !gatt.setCharacteristicNotification(c, notify))
            return false;
        final BluetoothGattDescriptor d = c.getDescriptor(CCCD);
        if (d != null) {
            final byte[] value = !notify ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    : (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                            ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
            queue(new Op() {
                public boolean start() {
                    return gatt != null && gatt.writeDescriptor(d, value) == BluetoothStatusCodes.SUCCESS;
                }
            });
        }
        return true;
    }

    public void WriteData(String serviceId, String characteristicId, byte[] data) {
        final BluetoothGattCharacteristic c = find(serviceId, characteristicId);
        if (c == null)
            throw new RuntimeException("Characteristic not found: " + serviceId + " / " + characteristicId);
        final byte[] value = data.clone();
        queue(new Op() {
            public boolean start() {
                return gatt != null && gatt.writeCharacteristic(c, value, c.getWriteType()) == BluetoothStatusCodes.SUCCESS;
            }
        });
    }

    private BluetoothGattCharacteristic find(String serviceId, String characteristicId) {
        BluetoothGattService s = gatt == null ? null : gatt.getService(UUID.fromString(serviceId));
        return s == null ? null : s.getCharacteristic(UUID.fromString(characteristicId));
    }

    private void queue(Op op) {
        ops.add(op);
        next();
    }

    private void next() {
        while (!busy && !ops.isEmpty())
            busy = ops.poll().start();
    }

    private void done() {
        busy = false;
        next();
    }

    private void close() {
        if (gatt != null)
            gatt.close();
        gatt = null;
        ops.clear();
        busy = false;
        reading = null;
    }

    private static Map map(java.util.Map<Object, Object> values) {
        Map m = new Map();
        m.Initialize();
        m.getObject().putAll(values);
        return m;
    }

    private void raise(String event, Object... params) {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, params);
    }

    /** Runs on the main thread: GATT callbacks come on binder threads. */
    private static void post(Runnable r) {
        BA.handler.post(r);
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, int status, final int newState) {
            post(new Runnable() {
                public void run() {
                    if (g != gatt)
                        return;
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        g.discoverServices();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        close();
                        raise("_disconnected");
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            List services = new List();
            services.Initialize();
            for (BluetoothGattService s : g.getServices())
                services.Add(s.getUuid().toString());
            raise("_connected", services);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, final BluetoothGattCharacteristic c, final byte[] value,
                final int status) {
            post(new Runnable() {
                public void run() {
                    if (reading != null && status == BluetoothGatt.GATT_SUCCESS)
                        reading.put(c.getUuid().toString(), value);
                    done();
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, final BluetoothGattCharacteristic c, final int status) {
            post(new Runnable() {
                public void run() {
                    raise("_writecomplete", c.getUuid().toString(), status);
                    done();
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            post(new Runnable() {
                public void run() {
                    done();
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            java.util.Map<Object, Object> values = new LinkedHashMap<Object, Object>();
            values.put(c.getUuid().toString(), value);
            raise("_dataavailable", c.getService().getUuid().toString(), map(values));
        }
    };
}
