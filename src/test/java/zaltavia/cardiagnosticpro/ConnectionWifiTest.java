package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import anywheresoftware.b4a.objects.collections.Map;
import obd.ObdAdapterStandIn;
import robohost.AppTest;

/**
 * Wi-Fi, the settings pointing at a loopback port: a port that is no number, nothing listening, an
 * adapter that never answers (the timeouts), the connect that sets the adapter up, Disconnect, a
 * connect from the dashboard as main then shows it, an adapter that drops the link; then the reply
 * rules: a reply is complete at the adapter's ">" prompt, and a stray ">" inside drops it, for the
 * stream links and for BLE.
 */
public class ConnectionWifiTest extends AppTest {
    private final StringBuffer unanswered = new StringBuffer();
    private final AtomicReference<Socket> answering = new AtomicReference<>();

    /** The adapter: it hears its first client without answering, then answers each next one. */
    private ServerSocket adapter() throws IOException {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            try (Socket s = server.accept()) {
                for (int c; (c = s.getInputStream().read()) >= 0;)
                    unanswered.append(c == '\r' ? ' ' : (char) c);
            } catch (IOException e) {
                // closed
            }
            while (!server.isClosed())
                try (Socket s = server.accept()) {
                    answering.set(s);
                    ObdAdapterStandIn.serve(s.getInputStream(), s.getOutputStream());
                } catch (IOException e) {
                    // link or server closed
                }
        });
        t.setDaemon(true);
        t.start();
        return server;
    }

    /** Taps Connect and lets the link come up (short looper steps give the socket threads real time). */
    private void connect() {
        host.tap("cmdconnect");
        for (int i = 0; i < 500 && !starter._blnobdready; i++)
            host.waitMs(20);
        assertTrue(starter._blnobdready);
    }

    private void failsWith(String message) {
        for (int i = 0; i < 200 && !host.screen().contains(message); i++)
            host.waitMs(100);
        assertTrue(host.screen(), host.screen().contains(message));
        host.pick("OK");
        assertFalse(starter._blnconnected || starter._blnrequestedconnect);
    }

    @Test
    public void connectSetUpDisconnectAndTheErrorPathsAndReplyRules() throws Exception {
        host.launch();
        statemanager._connectiontype = "WiFi";
        statemanager._wifiip = "127.0.0.1";
        statemanager._wifiport = "35000x";
        host.tap("cmdconnect");
        failsWith("For input string: \"35000x\"");
        assertEquals("Device Not Connected", host.text("lblstatus"));

        ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        statemanager._wifiport = String.valueOf(free.getLocalPort());
        free.close();
        host.tap("cmdconnect");
        failsWith("Unable to connect to the OBD device.");

        // Never answered: the request goes out again after each timeout, then the link is given up.
        ServerSocket server = adapter();
        statemanager._wifiport = String.valueOf(server.getLocalPort());
        host.tap("cmdconnect");
        failsWith("Unable to connect to the OBD device.");
        for (int i = 0; i < 100 && unanswered.length() < 12; i++)
            host.waitMs(20);
        assertEquals("ATZ ATZ ATZ ", unanswered.toString());

        ByteArrayOutputStream heard = new ByteArrayOutputStream();
        ObdAdapterStandIn.log = new PrintStream(heard, true);
        connect();
        assertEquals("Device Connection Ok", host.text("lblstatus"));
        assertEquals("Disconnect", host.text("cmdconnect"));
        assertEquals(ObdAdapterStandIn.IDENTIFICATION, starter._elmversion);
        assertTrue(heard.toString(), heard.toString().startsWith("ATZ -> " + ObdAdapterStandIn.IDENTIFICATION + "\nATE0 -> OK\nATL0 -> OK\n"));
        assertTrue(heard.toString(), heard.toString().endsWith("ATSP0 -> OK\n"));
        host.tap("cmdconnect");
        for (int i = 0; i < 100 && !answering.get().isClosed(); i++)
            host.waitMs(20);
        assertTrue("the adapter saw the link closed", answering.get().isClosed());
        assertFalse(starter._blnconnected);
        assertEquals("Device Disconnected", host.text("lblstatus"));
        assertEquals("Connect", host.text("cmdconnect"));

        // Connected from the dashboard: back on main, the status is the link's, not the disconnect's.
        host.tap("imggauge");
        host.menu("Connect");
        for (int i = 0; i < 500 && !starter._blnobdready; i++)
            host.waitMs(20);
        host.back();
        assertEquals("Device Connection Ok", host.text("lblstatus"));
        assertEquals("Disconnect", host.text("cmdconnect"));
        host.tap("cmdconnect");

        // The adapter is switched off: the link is lost.
        connect();
        answering.get().close();
        failsWith("The OBD device closed the connection.");
        assertEquals("Device Disconnected", host.text("lblstatus"));
        assertEquals("Connect", host.text("cmdconnect"));
        assertFalse(starter._blnobdready);
        server.close();

        // The replies, as they come in on an open link while a request waits.
        starter._blnconnected = true;
        comserial._mybledevice.Found_Notify_ID = "0000fff1-0000-1000-8000-00805f9b34fb";
        Link[] links = {
            data -> comserial._astreams_newdata(data),
            data -> comserial._manager3_dataavailable("0000fff0-0000-1000-8000-00805f9b34fb",
                    notification(comserial._mybledevice.Found_Notify_ID, data)),
        };
        for (Link link : links) {
            requestWritten();
            link.receive("ELM327 v1.5\r".getBytes());
            assertFalse(comserial._blnreadysend);
            assertTrue(communicationroutine._timer_timeout.getEnabled());
            link.receive("\r>".getBytes());
            assertEquals("ELM327 v1.5\n\n>", starter._msg);
            assertTrue(comserial._blnreadysend);
            assertFalse(communicationroutine._timer_timeout.getEnabled());

            requestWritten();
            link.receive("41 0C 1A>F8\r".getBytes());
            assertEquals("", starter._msg);
            assertTrue(comserial._blnreadysend);
            assertFalse(communicationroutine._timer_timeout.getEnabled());
        }
        // BLE: only the notify characteristic carries replies.
        requestWritten();
        comserial._manager3_dataavailable("0000fff0-0000-1000-8000-00805f9b34fb",
                notification("0000fff2-0000-1000-8000-00805f9b34fb", "OK\r\r>".getBytes()));
        assertEquals("", starter._msg);
        assertFalse(comserial._blnreadysend);
    }

    interface Link {
        void receive(byte[] data) throws Exception;
    }

    /** State after a request was written: no reply yet, the timeout running. */
    private static void requestWritten() {
        starter._msg = "";
        comserial._blnreadysend = false;
        communicationroutine._timer_timeout.setEnabled(true);
    }

    private static Map notification(String characteristic, byte[] value) {
        Map m = new Map();
        m.Initialize();
        m.Put(characteristic, value);
        return m;
    }
}
