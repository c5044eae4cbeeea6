package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toolbar;

import java.net.ServerSocket;

import obd.ObdAdapterStandIn;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import robohost.AppTest;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest extends AppTest {
    @Test
    public void gaugeTileOpensDashboardWhoseCentreGaugeShowsTheConnectToTheAdapter() throws Exception {
        host.launch();
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        statemanager._connectiontype = "WiFi";
        statemanager._wifiip = "127.0.0.1";
        statemanager._wifiport = String.valueOf(closed.getLocalPort());
        host.tap("imggauge");
        assertTrue(host.current() instanceof dashboard);
        Toolbar bar = dashboard.mostCurrent._ab.getObject();
        assertEquals("Not Connected", bar.getSubtitle().toString());
        View gauge = (View) dashboard.mostCurrent._centergauge._asview().getObject();
        Bitmap before = draw(gauge);
        assertTrue("the centre gauge is blank", inked(before) > before.getWidth() * before.getHeight() / 4);

        // Nothing listening: the dashboard tells why and stays not connected.
        SettingsSteps.menu(host, "Connect");
        for (int i = 0; i < 50 && host.dialog() == null; i++)
            host.waitMs(100);
        assertTrue(host.screen(), host.screen().contains("Connection Failed"));
        host.pick("OK");
        assertEquals("Not Connected", bar.getSubtitle().toString());
        assertFalse(starter._blnconnected);

        try (ServerSocket adapter = ObdAdapterStandIn.start(0)) {
            statemanager._wifiport = String.valueOf(adapter.getLocalPort());
            SettingsSteps.menu(host, "Connect");
            for (int i = 0; i < 100 && !starter._blnobdready; i++)
                host.waitMs(100);
            assertTrue(starter._blnconnected && starter._blnobdready);
            assertEquals("Connected - OBD Ready", bar.getSubtitle().toString());
            assertEquals("Ready", dashboard.mostCurrent._centergauge._getgaugeunit());
            // The unit text is drawn again: the gauge shows the new state.
            gauge = (View) dashboard.mostCurrent._centergauge._asview().getObject();
            assertFalse(before.sameAs(draw(gauge)));
        }
    }

    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static int inked(Bitmap b) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x += 2)
            for (int y = 0; y < b.getHeight(); y += 2)
                if (b.getPixel(x, y) >>> 24 != 0)
                    n += 4;
        return n;
    }
}
