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
 *   tap NAME | type NAME TEXT | pick TEXT (dialog item or button) | select NAME ITEM (spinner)
 *   | back | wait MS
 * Example: mvn -q test-compile exec:java -Dexec.args="tap imgdtcsearch; tap btnfirstup"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
                case "pick": host.pick(step.substring(4).trim()); break;
                case "select": host.select(w[1], w.length > 2 ? w[2] : ""); break;
                case "back": host.back(); break;
                case "wait": host.waitMs(Long.parseLong(w[1])); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            show(host, n, w[0] + (w.length > 1 ? "-" + w[1] : ""));
        }
    }

    private static void show(AppHost host, int n, String label) throws Exception {
        System.out.print(host.screen());
        File png = new File("target/screens/" + String.format("%02d", n) + "-" + label.replaceAll("[^A-Za-z0-9_-]", "_") + ".png");
        host.snapshot(png);
        System.out.println("[screen written to " + png.getPath() + "]");
    }
}
