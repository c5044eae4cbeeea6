// Stand-in for B4A's IME (written from the app's calls): soft keyboard helper; <event>_HeightChanged(new, old)
// reports the height left to the activity when the visible window area changes.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    private String eventName;
    private int lastHeight;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Watches the activity layout; raises <event>_heightchanged(newHeight, oldHeight) on ba when it changes. */
    public void AddHeightChangedEvent(final BA ba) {
        final View root = ba.vg;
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
        return Math.min(r.bottom - loc[1], root.getHeight());
    }

    public void HideKeyboard(BA ba) {
        Activity a = ba.activity;
        View focus = a.getCurrentFocus();
        View v = focus != null ? focus : a.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
