// Stand-in for B4A's Msgbox (written from the app's calls): keeps track of the dialogs shown by the
// dialog keywords so that the activities can dismiss them when they pause.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<WeakReference<Dialog>> open = new ArrayList<WeakReference<Dialog>>();

    /** Remembers a dialog that dismiss() should close. Called by the dialog stand-ins. */
    public static void register(Dialog d) {
        open.add(new WeakReference<Dialog>(d));
    }

    /** Closes every open dialog. */
    public static void dismiss(boolean onlyDismissing) {
        for (WeakReference<Dialog> r : new ArrayList<WeakReference<Dialog>>(open)) {
            Dialog d = r.get();
            if (d != null && d.isShowing())
                d.dismiss();
        }
        open.clear();
    }
}
