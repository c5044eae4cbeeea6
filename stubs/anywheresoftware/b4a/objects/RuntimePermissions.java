// Stand-in for B4A's RuntimePermissions (written from the app's calls): Context.checkSelfPermission and
// Activity.requestPermissions.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Ends in "activity_permissionresult"(permission, granted) on ba: raised here (posted to the main
     * thread) when the permission is already granted or there is no activity to ask; otherwise the
     * current activity asks, and its onRequestPermissionsResult raises the event.
     */
    public void CheckAndRequest(final BA ba, final String permission) {
        Activity act = Check(permission) ? null : currentActivity(ba);
        if (act != null) {
            act.requestPermissions(new String[] {permission}, 1);
            return;
        }
        final boolean granted = Check(permission);
        new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent(null, "activity_permissionresult", permission, granted));
    }

    private static Activity currentActivity(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        if (ba.sharedProcessBA.activityBA != null) {
            BA a = ba.sharedProcessBA.activityBA.get();
            if (a != null)
                return a.activity;
        }
        return null;
    }
}
