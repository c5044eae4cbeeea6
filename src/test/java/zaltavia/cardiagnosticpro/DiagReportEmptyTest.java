package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import org.junit.Test;

import robohost.AppTest;

public class DiagReportEmptyTest extends AppTest {
    @Test
    public void withoutDatabaseTheScreenOpensWithAnEmptyTable() {
        host.launch();
        host.tap("imgdiag");
        assertTrue(host.current() instanceof diagreport);
        assertNull(host.dialog());
        assertTrue(host.screen().contains("0 - 0 of 0"));
    }
}
