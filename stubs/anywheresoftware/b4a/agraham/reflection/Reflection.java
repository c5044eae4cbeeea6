// Stand-in for the Reflection library (written from the app's calls): sets a touch listener on the Target
// view that raises a sub of the calling module.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
    /** The object worked on (a View for SetOnTouchListener). */
    public Object Target;

    /**
     * On each touch of Target raises sub(viewTag, action, x, y, motionEvent) on ba; the touch is consumed
     * when the sub returns True.
     */
    public void SetOnTouchListener(final BA ba, String sub) {
        final String event = sub.toLowerCase(BA.cul);
        final View v = (View) Target;
        v.setOnTouchListener((view, e) -> {
            Object r = ba.raiseEvent(view, event, view.getTag(), e.getAction(), e.getX(), e.getY(), e);
            return r instanceof Boolean && (Boolean) r;
        });
    }
}
