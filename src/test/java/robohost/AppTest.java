package robohost;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Base of the app's tests: Robolectric as the device. The app keeps its state in static fields,
 * as a process does, so each test class runs in a JVM of its own (surefire: reuseForks=false)
 * and launches the app once per test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = zaltavia.cardiagnosticpro.BluetoothSteps.ChannelSockets.class)
public abstract class AppTest {
    protected final AppHost host = new AppHost();
}
