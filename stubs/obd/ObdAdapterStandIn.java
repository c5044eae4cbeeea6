// Stand-in for the OBD-II adapter device (an ELM327-style interpreter with echo off) that the app talks
// to over Wi-Fi or Bluetooth; it is a device, not a library, so it lives here as a plain program.
// Each command line ends in CR; the answer is the reply, CR, an empty line and the ">" prompt:
// "OK" to AT set-up commands, the identification to a reset (ATZ, ATWS) or ATI, "NO DATA" to anything
// else. An empty line repeats the previous command.
// Start: java -cp target/classes obd.ObdAdapterStandIn [port]   (loopback only, default port 35000,
// one client at a time; it prints each client and each command with its reply). serve(in, out)
// answers over any stream pair, e.g. a Bluetooth socket's.
package obd;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class ObdAdapterStandIn {
    public static final String IDENTIFICATION = "ELM327 v1.5";
    /** Where the clients and the commands with their replies are reported (main: standard output); null: nowhere. */
    public static volatile PrintStream log;

    public static void main(String[] args) throws Exception {
        log = System.out;
        ServerSocket server = start(args.length > 0 ? Integer.parseInt(args[0]) : 35000);
        System.out.println("OBD adapter stand-in listening on 127.0.0.1:" + server.getLocalPort());
        Thread.currentThread().join();
    }

    /** Listens on the loopback port (0 = any free port) and serves clients one at a time on a daemon thread. */
    public static ServerSocket start(int port) throws IOException {
        final ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        Thread t = new Thread(new Runnable() {
            public void run() {
                while (!server.isClosed()) {
                    try (Socket client = server.accept()) {
                        report("client connected");
                        serve(client.getInputStream(), client.getOutputStream());
                    } catch (IOException e) {
                        // client gone or server closed: wait for the next one
                    }
                    report("client disconnected");
                }
            }
        }, "OBD adapter stand-in");
        t.setDaemon(true);
        t.start();
        return server;
    }

    private static void report(String s) {
        PrintStream p = log;
        if (p != null)
            p.println(s);
    }

    /** Answers command lines from in on out until in ends. */
    public static void serve(InputStream in, OutputStream out) throws IOException {
        StringBuilder line = new StringBuilder();
        String last = "";
        int c;
        while ((c = in.read()) >= 0) {
            if (c != '\r') {
                if (c != '\n' && c != ' ')
                    line.append((char) c);
                continue;
            }
            String command = line.length() == 0 ? last : line.toString().toUpperCase(Locale.ROOT);
            line.setLength(0);
            if (command.isEmpty())
                continue;
            last = command;
            String reply = reply(command);
            report(command + " -> " + reply);
            out.write((reply + "\r\r>").getBytes(StandardCharsets.US_ASCII));
            out.flush();
        }
    }

    /** The reply to one command (spaces removed, upper case). */
    public static String reply(String command) {
        if (command.equals("ATZ") || command.equals("ATWS") || command.equals("ATI"))
            return IDENTIFICATION;
        if (command.startsWith("AT"))
            return "OK";
        return "NO DATA";
    }
}
