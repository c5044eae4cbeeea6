// Stand-in for B4A's LocationWrapper (written from the app's calls): wraps android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {

    /** A new location at the given latitude and longitude (decimal degrees as text). */
    public void Initialize2(String latitude, String longitude) {
        Location l = new Location("");
        l.setLatitude(Double.parseDouble(latitude));
        l.setLongitude(Double.parseDouble(longitude));
        setObject(l);
    }

    /** Distance in metres. */
    public float DistanceTo(Location other) {
        return getObject().distanceTo(other);
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    /** Metres. */
    public float getAltitude() {
        return (float) getObject().getAltitude();
    }

    public boolean getAltitudeValid() {
        return getObject().hasAltitude();
    }

    /** Degrees. */
    public float getBearing() {
        return getObject().getBearing();
    }

    public boolean getBearingValid() {
        return getObject().hasBearing();
    }

    /** Metres per second. */
    public float getSpeed() {
        return getObject().getSpeed();
    }

    public boolean getSpeedValid() {
        return getObject().hasSpeed();
    }
}
