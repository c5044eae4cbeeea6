package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import B4A.xGaugesDemo.bitmapcreation;
import B4A.xGaugesDemo.xgaugesmodified;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import robohost.AppTest;

public class GaugeTest extends AppTest {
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
        assertEquals(0f, needleAt(g, 50), 0.01f);
        assertEquals(135f, needleAt(g, 100), 0.01f);
        assertEquals(135f, needleAt(g, 250), 0.01f);
        assertEquals(-135f, needleAt(g, -7), 0.01f);
        // A changed type and range are built anew: 180° from -50 to 50 puts 0 straight up.
        g._setgaugetype("180°");
        g._setvaluemin(-50);
        g._setvaluemax(50);
        assertEquals(-90f, needleAt(g, -50), 0.01f);
        assertEquals(0f, needleAt(g, 0), 0.01f);
        assertEquals(45f, needleAt(g, 25), 0.01f);
    }
}
