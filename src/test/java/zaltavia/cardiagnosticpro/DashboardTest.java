package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toolbar;

import java.net.ServerSocket;

import obd.ObdAdapterStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import B4A.xGaugesDemo.bitmapcreation;
import B4A.xGaugesDemo.xgaugesmodified;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import robohost.AppTest;

/** The dashboard with its centre gauge, and the gauge's value-to-angle rule that its drawing rests on. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest extends AppTest {
    @Test
    public void gaugeTileOpensDashboardWhoseCentreGaugeShowsTheConnectToTheAdapter() throws Exception {
        host.launch();
        host.tap("imggauge");
        assertTrue(host.current() instanceof dashboard);
        Toolbar bar = dashboard.mostCurrent._ab.getObject();
        assertEquals("Not Connected", bar.getSubtitle().toString());
        View gauge = (View) dashboard.mostCurrent._centergauge._asview().getObject();
        Bitmap before = draw(gauge);
        assertTrue("the centre gauge is blank", inked(before) > before.getWidth() * before.getHeight() / 4);

        try (ServerSocket adapter = ObdAdapterStandIn.start(0)) {
            statemanager._connectiontype = "WiFi";
            statemanager._wifiip = "127.0.0.1";
            statemanager._wifiport = String.valueOf(adapter.getLocalPort());
            host.menu("Connect");
            // short looper steps give the socket threads real time
            for (int i = 0; i < 500 && !starter._blnobdready; i++)
                host.waitMs(20);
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

    /** The needle's turn from straight up (degrees, clockwise) for value on gauge g. */
    private static float needleAt(xgaugesmodified g, double value) throws Exception {
        g._setvalue(value);
        return ((View) g._pnlneedle.getObject()).getRotation();
    }

    @Test
    public void needleTurnsWithTheValueInProportionOverTheScaleAndStopsAtItsEnds() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        BALayout parent = new BALayout(a);
        a.setContentView(parent);
        bitmapcreation._process_globals(); // as main's process start does
        xgaugesmodified g = new xgaugesmodified();
        g._initialize(new BA(a, parent, null, "zaltavia.cardiagnosticpro", "test"), null, "g");
        g._addtoparent(parent, 0, 0, 300);
        // 270° type, 0..100: from -135 (lower left) through straight up at the middle to 135.
        assertEquals(-135f, needleAt(g, 0), 0.01f);
        assertEquals(-67.5f, needleAt(g, 25), 0.01f);
        assertEquals(135f, needleAt(g, 100), 0.01f);
        assertEquals(135f, needleAt(g, 250), 0.01f);
        assertEquals(-135f, needleAt(g, -7), 0.01f);
        // A changed type and range are built anew: 180° from -50 to 50.
        g._setgaugetype("180°");
        g._setvaluemin(-50);
        g._setvaluemax(50);
        assertEquals(-90f, needleAt(g, -50), 0.01f);
        assertEquals(45f, needleAt(g, 25), 0.01f);
    }
}
