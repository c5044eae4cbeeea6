package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Menu → Rename renames the chosen log (asking before it replaces one); Menu → Delete deletes it once confirmed. */
public class DataLogFilesTest extends DataLogScreen {
    private void rename(String to) {
        host.tap("cmdmenu");
        host.pick("Rename");
        host.type("input", to);
        host.pick("Rename");
        host.waitMs(200);
    }

    @Test
    public void renameAndDelete() throws Exception {
        openViewer();
        File idle = new File(moduleDir, "Idle.xls"), drive = new File(moduleDir, "Drive.xls"), trip = new File(moduleDir, "Trip 1.xls");
        byte[] idleBytes = Files.readAllBytes(idle.toPath());

        rename("Drive");
        answer("File Exist", "File already exist.  Do you want to overwrite it?", "Yes");
        assertFalse(idle.exists());
        assertArrayEquals(idleBytes, Files.readAllBytes(drive.toPath()));

        host.select("spnmoduletype", "Multiple Sensors");
        rename("Trip 1");
        assertFalse(drive.exists());
        assertArrayEquals(idleBytes, Files.readAllBytes(trip.toPath()));

        host.select("spnmoduletype", "Multiple Sensors");
        host.tap("cmdmenu");
        host.pick("Delete");
        answer("Delete File?", "Trip 1.xls", "No");
        assertTrue(trip.exists());
        host.tap("cmdmenu");
        host.pick("Delete");
        answer("Delete File?", "Trip 1.xls", "Yes");
        assertFalse(trip.exists());
        assertTrue("the emptied module is no longer listed", host.screen().contains("\"Dashboard\"")
                && !host.screen().contains("Multiple Sensors"));
    }
}
