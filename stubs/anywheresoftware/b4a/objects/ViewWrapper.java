// Stand-in for B4A's ViewWrapper (written from the app's calls): base wrapper of an android.view.View;
// positions/sizes are pixels kept in the view's layout params (BALayout.LayoutParams inside B4A panels).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Id counter of views created in code; the activities reset it to 0 when they build their views. */
    public static int lastId;
    protected BA ba;
    protected String eventName = "";

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, false);
    }

    /** Creates the view (unless keepOldObject and a view was set) and wires the events whose subs exist. */
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject || !IsInitialized())
            setObject(createView(ba.context));
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        View v = getObject();
        if (v.getId() == View.NO_ID)
            v.setId(++lastId);
        // A view made in code is named by its event name, as the layout names its views (the host finds views by name).
        if (v.getTag() == null && this.eventName.length() > 0)
            v.setTag(this.eventName);
        if (hasSub("_click"))
            v.setOnClickListener(x -> raise("_click"));
        if (hasSub("_longclick"))
            v.setOnLongClickListener(x -> { raise("_longclick"); return true; });
    }

    /** The view a plain Initialize creates; subclasses return their own view type. */
    @SuppressWarnings("unchecked")
    protected T createView(Context context) {
        return (T) new View(context);
    }

    protected boolean hasSub(String suffix) {
        return ba != null && eventName.length() > 0 && ba.subExists(eventName + suffix);
    }

    protected Object raise(String suffix, Object... params) {
        return ba.raiseEvent(getObject(), eventName + suffix, params);
    }

    /** Touch(action, x, y) for panels; consumes the gesture so MOVE/UP follow. */
    protected void wireTouch() {
        if (hasSub("_touch"))
            getObject().setOnTouchListener((x, e) -> {
                raise("_touch", e.getAction() & MotionEvent.ACTION_MASK, e.getX(), e.getY());
                return true;
            });
    }

    // ---- layout helpers shared with B4XViewWrapper ----
    static int left(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) lp).left;
        if (lp instanceof ViewGroup.MarginLayoutParams) return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
        return v.getLeft();
    }

    static int top(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) lp).top;
        if (lp instanceof ViewGroup.MarginLayoutParams) return ((ViewGroup.MarginLayoutParams) lp).topMargin;
        return v.getTop();
    }

    static int width(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : v.getWidth();
    }

    static int height(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : v.getHeight();
    }

    /** Sets the given values (null = keep) into the view's layout params. */
    static void layout(View v, Integer l, Integer t, Integer w, Integer h) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null)
            lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (lp instanceof BALayout.LayoutParams) {
            BALayout.LayoutParams b = (BALayout.LayoutParams) lp;
            if (l != null) b.left = l;
            if (t != null) b.top = t;
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            if (l != null) m.leftMargin = l;
            if (t != null) m.topMargin = t;
        }
        if (w != null) lp.width = w;
        if (h != null) lp.height = h;
        v.setLayoutParams(lp);
        v.requestLayout();
    }

    static void addView(ViewGroup parent, View child, int left, int top, int width, int height) {
        if (parent instanceof BALayout)
            parent.addView(child, new BALayout.LayoutParams(left, top, width, height));
        else {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
            lp.leftMargin = left;
            lp.topMargin = top;
            parent.addView(child, lp);
        }
    }

    static void removeFromParent(View v) {
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    static void sendToBack(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) v.getParent();
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            p.removeView(v);
            p.addView(v, 0, lp);
        }
    }

    // ---- members called by the app ----
    public int getLeft() { return left(getObject()); }
    public int getTop() { return top(getObject()); }
    public int getWidth() { return width(getObject()); }
    public int getHeight() { return height(getObject()); }
    public void setLeft(int left) { layout(getObject(), left, null, null, null); }
    public void setTop(int top) { layout(getObject(), null, top, null, null); }
    public void setWidth(int width) { layout(getObject(), null, null, width, null); }
    public void setHeight(int height) { layout(getObject(), null, null, null, height); }

    public void SetLayout(int left, int top, int width, int height) {
        layout(getObject(), left, top, width, height);
    }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }

    /** Solid background colour. */
    public void setColor(int color) { getObject().setBackgroundColor(color); }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        View v = getObject();
        v.setBackground(new BitmapDrawable(v.getResources(), bitmap));
    }

    public void setTag(Object tag) { getObject().setTag(tag); }

    public void BringToFront() { getObject().bringToFront(); }
    public void RemoveView() { removeFromParent(getObject()); }
}
