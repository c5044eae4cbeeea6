// Stand-in for B4A's AsyncStreams (written from the app's calls): reads an InputStream on a background
// thread and raises <event>_NewData(byte[]) on the main thread; Write queues bytes for a writer thread.
// A read or write failure raises <event>_Error (LastException holds it), the end of the input stream
// raises <event>_Terminated. Close (or a new Initialize) closes the streams without raising events.
package anywheresoftware.b4a.randomaccessfile;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import anywheresoftware.b4a.BA;

public class AsyncStreams {
    private Link link;

    public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
        if (link != null)
            link.shut();
        link = new Link(ba, in, out, eventName.toLowerCase(BA.cul));
    }

    public boolean IsInitialized() {
        return link != null;
    }

    /** Queues data for the writer thread; false when the streams are closed. */
    public boolean Write(byte[] data) {
        Link l = link;
        if (l == null || l.closed)
            return false;
        l.queue.add(data.clone());
        return true;
    }

    public void Close() {
        if (link != null)
            link.shut();
    }

    /** One pair of streams with its reader and writer threads. */
    private class Link {
        final BA ba;
        final InputStream in;
        final OutputStream out;
        final String eventName;
        final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<byte[]>();
        final Thread writer;
        volatile boolean closed;

        Link(BA ba, InputStream in, OutputStream out, String eventName) {
            this.ba = ba;
            this.in = in;
            this.out = out;
            this.eventName = eventName;
            new Thread(new Runnable() {
                public void run() {
                    read();
                }
            }, "AsyncStreams reader").start();
            writer = new Thread(new Runnable() {
                public void run() {
                    write();
                }
            }, "AsyncStreams writer");
            writer.start();
        }

        void read() {
            byte[] buffer = new byte[8192];
            try {
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    if (n > 0 && !closed)
                        raise("_newdata", Arrays.copyOf(buffer, n));
                }
                if (shut())
                    raise("_terminated");
            } catch (IOException e) {
                fail(e);
            }
        }

        void write() {
            try {
                while (!closed) {
                    byte[] data = queue.take();
                    out.write(data);
                    out.flush();
                }
            } catch (InterruptedException e) {
                // closed
            } catch (IOException e) {
                fail(e);
            }
        }

        void fail(Exception e) {
            if (shut()) {
                ba.setLastException(e);
                raise("_error");
            }
        }

        void raise(String event, Object... params) {
            ba.raiseEventFromDifferentThread(AsyncStreams.this, null, 0, eventName + event, false, params);
        }

        /** Stops the link; true only for the call that actually closed it. */
        synchronized boolean shut() {
            if (closed)
                return false;
            closed = true;
            writer.interrupt();
            closeQuietly(in);
            closeQuietly(out);
            return true;
        }
    }

    private static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
