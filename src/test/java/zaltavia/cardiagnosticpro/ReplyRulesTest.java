package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import anywheresoftware.b4a.objects.collections.Map;
import obd.ObdAdapterStandIn;
import robohost.AppTest;

/**
 * The rules and error paths the link rests on: a port that is not a number; an adapter that does
 * not answer (the timeouts); an adapter that closes the link; a reply that is complete only at the
 * adapter's ">" prompt (a stray ">" inside drops it), for the stream links and for BLE.
 */
public class ReplyRulesTest extends AppTest {
    interface Link {
        void receive(byte[] data) throws Exception;
    }

    /** State after a request was written: no reply yet, the timeout running. */
    static void requestWritten() {
        starter._msg = "";
        comserial._blnreadysend = false;
        communicationroutine._timer_timeout.setEnabled(true);
    }

    static Map notification(String characteristic, byte[] value) {
        Map m = new Map();
        m.Initialize();
        m.Put(characteristic, value);
        return m;
    }

    @Test
    public void wrongPortSilentAdapterLostLinkAndRepliesEndingAtThePrompt() throws Exception {
        host.launch();
        statemanager._connectiontype = "WiFi";
        statemanager._wifiip = "127.0.0.1";
        statemanager._wifiport = "35000x";
        host.tap("cmdconnect");
        assertTrue(host.screen(), host.screen().contains("For input string: \"35000x\""));
        host.pick("OK");
        assertEquals("Device Not Connected", host.text("lblstatus"));
        assertFalse(starter._blnrequestedconnect);

        // An adapter that never answers: the request goes out again after each timeout, then the link
        // is given up. Then one that answers the set-up and is switched off: the link is lost.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        StringBuffer heard = new StringBuffer();
        Socket[] answering = new Socket[1];
        Thread t = new Thread(() -> {
            try {
                try (Socket s = server.accept()) {
                    for (int c; (c = s.getInputStream().read()) >= 0;)
                        heard.append(c == '\r' ? ' ' : (char) c);
                }
                answering[0] = server.accept();
                ObdAdapterStandIn.serve(answering[0].getInputStream(), answering[0].getOutputStream());
            } catch (IOException e) {
                // closed
            }
        });
        t.setDaemon(true);
        t.start();
        statemanager._wifiport = String.valueOf(server.getLocalPort());
        host.tap("cmdconnect");
        host.waitMs(12000);
        assertEquals("ATZ ATZ ATZ ", heard.toString());
        assertTrue(host.screen(), host.screen().contains("Unable to connect to the OBD device."));
        host.pick("OK");
        assertEquals("Device Not Connected", host.text("lblstatus"));
        assertFalse(starter._blnconnected || starter._blnrequestedconnect);

        host.tap("cmdconnect");
        host.waitMs(3000);
        assertTrue(starter._blnobdready);
        answering[0].close();
        host.waitMs(500);
        assertTrue(host.screen(), host.screen().contains("The OBD device closed the connection."));
        assertEquals("Device Disconnected", host.text("lblstatus"));
        assertEquals("Connect", host.text("cmdconnect"));
        assertFalse(starter._blnconnected || starter._blnobdready);
        host.pick("OK");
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
}
