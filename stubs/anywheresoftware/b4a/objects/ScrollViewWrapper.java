// Stand-in for B4A's ScrollViewWrapper (written from the app's calls): wraps android.widget.ScrollView holding
// one inner panel (BALayout); <event>_ScrollChanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private int innerHeight;

    /** innerHeight: height in pixels of the inner panel. */
    public void Initialize2(BA ba, int innerHeight, String eventName) {
        this.innerHeight = innerHeight;
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    @Override
    protected ScrollView createView(Context context) {
        return new ScrollView(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        ScrollView sv = getObject();
        sv.addView(new InnerPanel(sv.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                innerHeight));
        if (hasSub("_scrollchanged"))
            sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> raise("_scrollchanged", y));
    }

    /** Inner panel: a ScrollView measures it UNSPECIFIED, so it takes its height from its layout params. */
    static class InnerPanel extends BALayout {
        InnerPanel(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null && lp.height >= 0 && MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED)
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    /** The inner panel. */
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public void setScrollPosition(int y) { getObject().scrollTo(0, y); }
}
