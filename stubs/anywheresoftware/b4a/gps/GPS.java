// Stand-in for B4A's GPS (written from the app's calls): location updates from LocationManager's GPS provider.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class GPS {
    private String eventName;
    private LocationListener listener;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    private static LocationManager lm() {
        return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean getGPSEnabled() {
        return lm().isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Requests GPS_PROVIDER updates (at most every minTime ms / minDistance m) on the main looper and
     * raises eventName_LocationChanged(LocationWrapper) on ba for each fix. Needs the fine location
     * permission. A running request is replaced.
     */
    public void Start(final BA ba, long minTime, float minDistance) {
        Stop();
        final String event = eventName + "_locationchanged";
        listener = location -> {
            LocationWrapper lw = new LocationWrapper();
            lw.setObject(location);
            ba.raiseEvent(GPS.this, event, lw);
        };
        lm().requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, listener, Looper.getMainLooper());
    }

    public void Stop() {
        if (listener != null)
            lm().removeUpdates(listener);
        listener = null;
    }
}
