// Stand-in for the Snackbar wrapper (written from the app's calls; no Material library here): a dark message
// bar (a TextView) put at the bottom of the activity's content frame, removed after the duration.
package de.qualalor.objects;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SnackbarWrapper extends AbsObjectWrapper<TextView> {
    public static final int DURATION_SHORT = -1;
    public static final int DURATION_LONG = 0;
    /** The bar on screen; a new one replaces it. */
    private static WeakReference<View> current = new WeakReference<View>(null);
    private View parent;
    private int duration;

    /** parent: a view of the activity (the bar goes into the content frame that holds it). */
    public void Initialize(BA ba, String eventName, Object parent, CharSequence text, int duration) {
        this.parent = (View) parent;
        this.duration = duration;
        TextView tv = new TextView(this.parent.getContext());
        float d = this.parent.getResources().getDisplayMetrics().density;
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setBackgroundColor(0xFF323232);
        tv.setPadding((int) (16 * d), (int) (14 * d), (int) (16 * d), (int) (14 * d));
        tv.setElevation(6 * d);
        setObject(tv);
    }

    public void Show() {
        View old = current.get();
        if (old != null && old.getParent() instanceof ViewGroup)
            ((ViewGroup) old.getParent()).removeView(old);
        final TextView bar = getObject();
        FrameLayout frame = contentFrame(parent);
        frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        current = new WeakReference<View>(bar);
        bar.postDelayed(() -> {
            if (bar.getParent() instanceof ViewGroup)
                ((ViewGroup) bar.getParent()).removeView(bar);
        }, duration == DURATION_LONG ? 2750 : 1500);
    }

    /** The window's content frame (android.R.id.content) above v. */
    private static FrameLayout contentFrame(View v) {
        View x = v;
        while (x.getId() != android.R.id.content)
            x = (View) x.getParent();
        return (FrameLayout) x;
    }
}
