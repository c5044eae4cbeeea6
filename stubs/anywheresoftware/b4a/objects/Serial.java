// Stand-in for B4A's Serial (written from the app's calls): a classic Bluetooth RFCOMM link on
// android.bluetooth. The Connect methods open the socket on a background thread and raise
// <event>_Connected(success) on the main thread (LastException holds the reason of a failure).
// BluetoothAdmin reports the adapter's state changes and device discovery as events.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.UUID;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class Serial {
    private String eventName;
    private volatile BluetoothSocket socket;

    static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public boolean IsEnabled() {
        return adapter().isEnabled();
    }

    /** Bonded devices: name -> MAC address. */
    public Map GetPairedDevices() {
        Map m = new Map();
        m.Initialize();
        for (BluetoothDevice d : adapter().getBondedDevices())
            m.Put(d.getName(), d.getAddress());
        return m;
    }

    /** Secure link to the service record uuid (e.g. the serial port profile). */
    public void Connect2(BA ba, String mac, final String uuid) {
        connect(ba, mac, new SocketFactory() {
            public BluetoothSocket create(BluetoothDevice d) throws Exception {
                return d.createRfcommSocketToServiceRecord(UUID.fromString(uuid));
            }
        });
    }

    /** Secure link on an RFCOMM channel (BluetoothDevice's hidden createRfcommSocket(int)). */
    public void Connect3(BA ba, String mac, int channel) {
        connect(ba, mac, channelSocket("createRfcommSocket", channel));
    }

    /** Unauthenticated link on an RFCOMM channel (createInsecureRfcommSocket(int)). */
    public void ConnectInsecure(BA ba, BluetoothAdmin admin, String mac, int channel) {
        connect(ba, mac, channelSocket("createInsecureRfcommSocket", channel));
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public void Disconnect() {
        BluetoothSocket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private interface SocketFactory {
        BluetoothSocket create(BluetoothDevice device) throws Exception;
    }

    private static SocketFactory channelSocket(final String method, final int channel) {
        return new SocketFactory() {
            public BluetoothSocket create(BluetoothDevice d) throws Exception {
                try {
                    return (BluetoothSocket) BluetoothDevice.class.getMethod(method, int.class).invoke(d, channel);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        };
    }

    private void connect(final BA ba, final String mac, final SocketFactory factory) {
        Disconnect();
        new Thread(new Runnable() {
            public void run() {
                boolean ok = false;
                BluetoothSocket s = null;
                try {
                    BluetoothAdapter a = adapter();
                    a.cancelDiscovery();
                    s = factory.create(a.getRemoteDevice(mac));
                    s.connect();
                    socket = s;
                    ok = true;
                } catch (Exception e) {
                    ba.setLastException(e);
                    try {
                        if (s != null)
                            s.close();
                    } catch (IOException e2) {
                        // never opened
                    }
                }
                ba.raiseEventFromDifferentThread(Serial.this, null, 0, eventName + "_connected", false,
                        new Object[] { ok });
            }
        }, "Serial connect").start();
    }

    /** The adapter: state changes (<event>_StateChanged(new, old)) and discovery (<event>_DeviceFound(name, mac),
     *  <event>_DiscoveryFinished). */
    public static class BluetoothAdmin {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
                        String name = d.getName();
                        raise("_devicefound", name == null ? "" : name, d.getAddress());
                    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                        raise("_discoveryfinished");
                    } else {
                        raise("_statechanged", intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1),
                                intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, -1));
                    }
                }
            };
            // ACTION_DISCOVERY_STARTED is not in this filter, so this stub never raises
            // <event>_DiscoveryStarted, unlike B4A's BluetoothAdmin, which raises it when
            // discovery begins.
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        }

        private void raise(String event, Object... params) {
            ba.raiseEvent(this, eventName + event, params);
        }

        public boolean StartDiscovery() {
            return adapter().startDiscovery();
        }
    }
}
