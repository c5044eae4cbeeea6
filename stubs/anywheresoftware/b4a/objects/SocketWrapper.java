// Stand-in for B4A's SocketWrapper (written from the app's calls): a TCP client on java.net.Socket.
// Connect runs on a background thread and raises <event>_Connected(success) on the main thread; on
// failure LastException holds the reason.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
    private String eventName;
    private volatile Socket socket;

    public void Initialize(String eventName) {
        Close();
        this.eventName = eventName.toLowerCase(BA.cul);
        socket = new Socket();
    }

    public void Connect(final BA ba, final String host, final int port, final int timeoutMs) {
        final Socket s = socket;
        new Thread(new Runnable() {
            public void run() {
                boolean ok = false;
                try {
                    s.connect(new InetSocketAddress(host, port), timeoutMs);
                    ok = true;
                } catch (Exception e) {
                    ba.setLastException(e);
                }
                ba.raiseEventFromDifferentThread(SocketWrapper.this, null, 0, eventName + "_connected", false,
                        new Object[] { ok });
            }
        }, "SocketWrapper connect").start();
    }

    /** Read timeout in ms; 0 = none. */
    public void setTimeOut(int ms) throws SocketException {
        socket.setSoTimeout(ms);
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    /** Closes the socket; harmless when already closed or never opened. */
    public void Close() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                // already gone
            }
        }
    }
}
