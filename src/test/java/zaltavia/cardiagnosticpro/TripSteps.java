package zaltavia.cardiagnosticpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.robolectric.android.controller.ServiceController;

import robohost.AppHost;

/**
 * Steps of the trip and maintenance jobs that the host lacks (for the tests, and for the start
 * command's steps): the settings file, driving with GPS fixes, the notifications, and a restart
 * of the trip service.
 */
public class TripSteps {
    static double lat = 48.0, lon = 11.0;

    /** Writes the settings file (DirInternal/Preference.cfg) as the settings screen saves it: "key=value" lines. */
    public static void settings(AppHost host, String... keyValues) throws IOException {
        try (FileWriter w = new FileWriter(new File(host.app.getFilesDir(), "Preference.cfg"))) {
            for (String kv : keyValues)
                w.write(kv + "\n");
        }
    }

    static LocationManager lm(AppHost host) {
        return (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Drives: once the app listens to GPS (within 5 s), n fixes go to the GPS
     * provider, each metres further north at speed m/s, with the travel time between them passing.
     */
    public static void drive(AppHost host, int n, double metres, double speed) {
        for (int i = 0; i < 50 && shadowOf(lm(host)).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty(); i++)
            host.waitMs(100);
        for (int i = 0; i < n; i++) {
            lat += metres / 111195.0;
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            l.setLongitude(lon);
            l.setSpeed((float) speed);
            l.setBearing(0);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm(host)).simulateLocation(l);
            host.pump();
            host.waitMs((long) (metres / speed * 1000));
        }
    }

    /** Title and long text of the posted notification with this id ("" when none). */
    public static String notification(AppHost host, int id) {
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(id);
        if (n == null)
            return "";
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\n" + n.extras.getCharSequence(Notification.EXTRA_TEXT)
                + "\n" + n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
    }

    /**
     * Restart of the trip service as a new process would see it: the old process's timers and GPS
     * end, the service is destroyed, its state goes back to a new process's values
     * (_process_globals), and the service is started again, so its create loads the saved state.
     */
    public static void restart(AppHost host) throws Exception {
        tripgpsdistance._tmrtrip.setEnabled(false);
        tripgpsdistance._tmrtripsavedata.setEnabled(false);
        tripgpsdistance._gps1.Stop();
        ServiceController<? extends Service> c = host.services.remove(tripgpsdistance.class.getName());
        c.destroy();
        tripgpsdistance._process_globals();
        host.app.startService(new Intent(host.app, tripgpsdistance.class));
        host.pump();
    }
}
