package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import org.junit.Test;

import robohost.AppTest;

/** DTC screen: the letter cycles P, C, U, B and each digit 0 to F, both ways, with wrap. */
public class DtcCodeWrapTest extends AppTest {
    /** Taps the button the given times and returns what the view shows after each tap, joined by '|'. */
    private String presses(String button, String view, int times) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < times; i++) {
            host.tap(button);
            seen.append(i == 0 ? "" : "|").append(host.text(view));
        }
        return seen.toString();
    }

    @Test
    public void lettersAndDigitsWrapBothWays() {
        host.launch();
        host.tap("imgdtcsearch");
        assertEquals("C0000 - Chasis|U0000 - Network|B0000 - Body|P0000 - Powertrain", presses("btnletterup", "lblcode", 4));
        assertEquals("B|U|C|P", presses("btnletterdown", "label1", 4));
        String[] columns = {"first", "second", "third", "fourth"};
        for (int c = 0; c < 4; c++) {
            String label = "label" + (c + 2);
            assertEquals(label, "F|E|D|C|B|A|9|8|7|6|5|4|3|2|1|0", presses("btn" + columns[c] + "down", label, 16));
            assertEquals(label, "1|2|3|4|5|6|7|8|9|A|B|C|D|E|F|0", presses("btn" + columns[c] + "up", label, 16));
        }
        assertEquals("P0000 - Powertrain", host.text("lblcode"));
    }
}
