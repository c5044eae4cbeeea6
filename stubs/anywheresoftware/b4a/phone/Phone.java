// Stand-in for B4A's Phone library (written from the app's calls): device info, screen orientation, and
// the nested Email / PhoneIntents / PhoneWakeState helpers on Android's Intent and PowerManager.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.PowerManager;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Sets the current activity's orientation: an ActivityInfo.SCREEN_ORIENTATION_* value
     * (1 portrait, 0 landscape, -1 unspecified). The app calls it from the activity's process BA.
     */
    public static void SetScreenOrientation(BA ba, int orientation) {
        ba.sharedProcessBA.activityBA.get().activity.setRequestedOrientation(orientation);
    }

    /** A mail to send through the mail apps. */
    public static class Email {
        public List To = new List();
        public List Attachments = new List();
        public String Subject = "";
        public String Body = "";

        public Email() {
            To.Initialize();
            Attachments.Initialize();
        }

        /**
         * ACTION_SEND (no or one attachment) or ACTION_SEND_MULTIPLE (more), type message/rfc822, with
         * EXTRA_EMAIL (To), EXTRA_SUBJECT, EXTRA_TEXT and EXTRA_STREAM (the attachments: content Uris).
         */
        public Object GetIntent() {
            int n = Attachments.getSize();
            Intent i = new Intent(n > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
            i.setType("message/rfc822");
            String[] to = new String[To.getSize()];
            for (int k = 0; k < to.length; k++)
                to[k] = BA.ObjectToString(To.Get(k));
            i.putExtra(Intent.EXTRA_EMAIL, to);
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            i.putExtra(Intent.EXTRA_TEXT, Body);
            if (n == 1) {
                i.putExtra(Intent.EXTRA_STREAM, (Uri) Attachments.Get(0));
            } else if (n > 1) {
                ArrayList<Parcelable> uris = new ArrayList<>();
                for (int k = 0; k < n; k++)
                    uris.add((Uri) Attachments.Get(k));
                i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            return i;
        }
    }

    /** Intents for common jobs. */
    public static class PhoneIntents {
        /** An ACTION_VIEW intent for the url. */
        public static Object OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    /** Wake locks through PowerManager. */
    public static class PhoneWakeState {
        private static PowerManager.WakeLock keepAlive, partial;

        private static PowerManager pm() {
            return (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
        }

        /** Keeps the screen on (bright or dim) until released; held once, further calls do nothing. */
        @SuppressWarnings("deprecation")
        public static void KeepAlive(BA ba, boolean brightScreen) {
            if (keepAlive != null && keepAlive.isHeld())
                return;
            int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
            keepAlive = pm().newWakeLock(level | PowerManager.ACQUIRE_CAUSES_WAKEUP, "b4a:keepalive");
            keepAlive.acquire();
        }

        /** Keeps the CPU running while the screen is off; held once. */
        public void PartialLock(BA ba) {
            if (partial != null && partial.isHeld())
                return;
            partial = pm().newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "b4a:partial");
            partial.acquire();
        }

        public void ReleasePartialLock() {
            if (partial != null && partial.isHeld())
                partial.release();
            partial = null;
        }
    }
}
