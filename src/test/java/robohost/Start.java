package robohost;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app in Robolectric as a device would, then follows the typed
 * steps, printing the screen and writing a PNG under target/screens/ after the start and after
 * each step. Steps (the arguments, separated by ';'):
 *   tap NAME | type NAME TEXT | enter NAME TEXT (types, then the keyboard's Done) | pick TEXT (dialog item or button) | select NAME ITEM (spinner)
 *   | back | allow | deny (the permission request that shows) | wait MS | menu TITLE (an item of the options menu) | call CLASS.METHOD ARGS (a static
 *   method of the tests: run setup such as sample data, or device events such as GPS fixes)
 * Example: mvn -q test-compile exec:java -Dexec.args="tap imgdtcsearch; tap btnfirstup"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = zaltavia.cardiagnosticpro.BluetoothSteps.ChannelSockets.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        System.setProperty("robohost.steps", String.join(" ", args));
        Result r = new JUnitCore().run(Start.class);
        for (Failure f : r.getFailures())
            System.out.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++)
            old[i].delete();
        AppHost host = new AppHost();
        host.launch();
        show(host, 0, "start");
        String[] steps = System.getProperty("robohost.steps", "").split(";");
        int n = 0;
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty())
                continue;
            n++;
            System.out.println("> " + step);
            String[] w = step.split("\\s+", 3);
            switch (w[0].toLowerCase()) {
                case "tap": host.tap(w[1]); break;
                case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "enter": host.enter(w[1], w.length > 2 ? w[2] : ""); break;
                case "pick": host.pick(step.substring(4).trim()); break;
                case "select": host.select(w[1], w.length > 2 ? w[2] : ""); break;
                case "back": host.back(); break;
                case "allow": host.answerPermissions(true); break;
                case "deny": host.answerPermissions(false); break;
                case "wait": host.waitMs(Long.parseLong(w[1])); break;
                case "menu": host.menu(step.substring(4).trim()); break;
                case "call": call(host, step.substring(4).trim().split("\\s+")); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            show(host, n, w[0] + (w.length > 1 ? "-" + w[1] : ""));
        }
    }

    /**
     * Runs a static method of the tests (run setup, such as making sample data, or a device event such
     * as GPS fixes): CLASS.METHOD, then the method's arguments after the host, if it takes one.
     */
    private static void call(AppHost host, String[] w) throws Exception {
        int dot = w[0].lastIndexOf('.');
        for (java.lang.reflect.Method m : Class.forName(w[0].substring(0, dot)).getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            boolean withHost = types.length > 0 && types[0] == AppHost.class;
            if (!m.getName().equals(w[0].substring(dot + 1)) || types.length != w.length - 1 + (withHost ? 1 : 0))
                continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String a = withHost ? (i == 0 ? null : w[i]) : w[i + 1];
                args[i] = i == 0 && withHost ? host : types[i] == int.class ? Integer.valueOf(a)
                        : types[i] == double.class ? (Object) Double.valueOf(a) : a;
            }
            Object result = m.invoke(null, args);
            if (result != null)
                System.out.println(result);
            host.pump();
            return;
        }
        throw new IllegalArgumentException("no method for: call " + String.join(" ", w));
    }

    private static void show(AppHost host, int n, String label) throws Exception {
        System.out.print(host.screen());
        File png = new File("target/screens/" + String.format("%02d", n) + "-" + label.replaceAll("[^A-Za-z0-9_-]", "_") + ".png");
        host.snapshot(png);
        System.out.println("[screen written to " + png.getPath() + "]");
    }
}
