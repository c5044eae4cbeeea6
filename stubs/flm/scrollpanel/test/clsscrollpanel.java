// Stand-in for the scroll-panel helper (written from diagreport's calls): a fast-scroll handle drawn over the
// right edge of an android.widget.ScrollView; it follows the scroll position, and dragging it scrolls.
package flm.scrollpanel.test;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

public class clsscrollpanel extends B4AClass.ImplB4AClass {
    private ScrollView sv;
    private TextView handle;
    private int handleHeight, handleWidth;
    private boolean alwaysVisible;
    private final Runnable hide = () -> handle.setVisibility(View.INVISIBLE);

    /**
     * handleHeight / handleWidth: size of the handle in pixels (the height comes as text);
     * alwaysVisible false hides the handle 1.5 s after the last scroll.
     */
    public void _initialize(BA ba, ScrollViewWrapper scrollView, String handleHeight, int handleWidth, boolean alwaysVisible) {
        this.ba = ba;
        this.sv = scrollView.getObject();
        this.handleHeight = (int) Double.parseDouble(handleHeight);
        this.handleWidth = handleWidth;
        this.alwaysVisible = alwaysVisible;
        handle = new TextView(sv.getContext());
        handle.setGravity(Gravity.CENTER);
        handle.setBackgroundColor(0x80808080);
        handle.setVisibility(alwaysVisible ? View.VISIBLE : View.INVISIBLE);
        handle.setOnTouchListener((v, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN || e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float y = handle.getY() + e.getY() - sv.getY() - this.handleHeight / 2f;
                int track = sv.getHeight() - this.handleHeight;
                if (track > 0)
                    sv.scrollTo(0, Math.round(Math.max(0, Math.min(1, y / track)) * range()));
                _displaycustomtext(sv.getScrollY(), handle.getText().toString());
            }
            return true;
        });
        ((ViewGroup) sv.getParent()).addView(handle, new BALayout.LayoutParams(0, 0, handleWidth, this.handleHeight));
    }

    private int range() {
        return Math.max(0, sv.getChildAt(0).getHeight() - sv.getHeight());
    }

    /** Moves the handle to match scroll position `position`, shows text on it and shows it. */
    public void _displaycustomtext(int position, String text) {
        handle.setText(text);
        int range = range();
        float f = range == 0 ? 0 : Math.max(0, Math.min(1, position / (float) range));
        handle.setX(sv.getX() + sv.getWidth() - handleWidth);
        handle.setY(sv.getY() + f * Math.max(0, sv.getHeight() - handleHeight));
        handle.setVisibility(View.VISIBLE);
        handle.bringToFront();
        BA.handler.removeCallbacks(hide);
        if (!alwaysVisible)
            BA.handler.postDelayed(hide, 1500);
    }

    /** The handle's background. */
    public void _replacebackground(Drawable background) {
        handle.setBackground(background);
    }
}
