// Stand-in for B4A's IME (written from the app's calls): soft keyboard helper; <event>_HeightChanged(new, old)
// reports the height left to the activity when the visible window area changes.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    private String eventName = "";
    private int lastHeight = -1;

    public void Initialize(String eventName) {
        this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
    }

    /** Watches the activity layout; raises <event>_heightchanged(newHeight, oldHeight) on ba when it changes. */
    public void AddHeightChangedEvent(final BA ba) {
        final View root = ba.vg != null ? ba.vg : activity(ba).getWindow().getDecorView();
        lastHeight = visibleHeight(root);
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int h = visibleHeight(root);
            if (h != lastHeight && h > 0) {
                int old = lastHeight;
                lastHeight = h;
                ba.raiseEvent(IME.this, eventName + "_heightchanged", h, old);
            }
        });
    }

    private static int visibleHeight(View root) {
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        int[] loc = new int[2];
        root.getLocationOnScreen(loc);
        int h = r.bottom - loc[1];
        return root.getHeight() > 0 ? Math.min(h, root.getHeight()) : h;
    }

    public void HideKeyboard(BA ba) {
        Activity a = activity(ba);
        if (a == null)
            return;
        View focus = a.getCurrentFocus();
        View v = focus != null ? focus : a.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private static Activity activity(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        if (ba.context instanceof Activity)
            return (Activity) ba.context;
        BA a = ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null ? ba.sharedProcessBA.activityBA.get() : null;
        return a != null ? a.activity : BA.currentActivity();
    }
}
