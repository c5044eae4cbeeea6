// Stand-in for B4A's cross-platform B4XViewWrapper (written from the app's calls): wraps any android View;
// nested XUI (colours, fonts, panels, bitmaps), B4XFont and B4XBitmapWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    /** Takes a View (a wrapper is unwrapped). */
    @Override
    public void setObject(Object o) {
        super.setObject(o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o);
    }

    private View view() { return (View) getObject(); }

    private TextView text() {
        if (!(getObject() instanceof TextView))
            throw new RuntimeException("Type does not match (" + getObject().getClass().getSimpleName() + " is not a text view).");
        return (TextView) getObject();
    }

    private static B4XViewWrapper wrap(Object o) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(o);
        return w;
    }

    public int getLeft() { return ViewWrapper.left(view()); }
    public int getTop() { return ViewWrapper.top(view()); }
    public int getWidth() { return ViewWrapper.width(view()); }
    public void setLeft(int left) { ViewWrapper.layout(view(), left, null, null, null); }
    public void setTop(int top) { ViewWrapper.layout(view(), null, top, null, null); }
    public void setWidth(int width) { ViewWrapper.layout(view(), null, null, width, null); }
    public void setHeight(int height) { ViewWrapper.layout(view(), null, null, null, height); }

    public boolean getVisible() { return view().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { view().setVisibility(visible ? View.VISIBLE : View.GONE); }

    public void AddView(View child, int left, int top, int width, int height) {
        ViewWrapper.addView((ViewGroup) view(), child, left, top, width, height);
    }

    public B4XViewWrapper GetView(int index) { return wrap(((ViewGroup) view()).getChildAt(index)); }
    public B4XViewWrapper getParent() { return wrap(view().getParent()); }
    public void RemoveViewFromParent() { ViewWrapper.removeFromParent(view()); }
    public void BringToFront() { view().bringToFront(); }
    public void SendToBack() { ViewWrapper.sendToBack(view()); }

    public void setColor(int color) { view().setBackgroundColor(color); }
    public void setRotation(float degrees) { view().setRotation(degrees); }

    public void SetRotationAnimated(int duration, float degrees) {
        view().animate().cancel();
        if (duration <= 0)
            view().setRotation(degrees);
        else
            view().animate().rotation(degrees).setDuration(duration).start();
    }

    public void setText(CharSequence text) { text().setText(text); }
    public void setTextColor(int color) { text().setTextColor(color); }
    public void setTextSize(float size) { text().setTextSize(size); }

    public void setFont(B4XFont font) {
        text().setTypeface(font.typeface);
        text().setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size);
    }

    /** Typeface plus size (sp; canvases multiply it by the density). */
    public static class B4XFont {
        Typeface typeface = Typeface.DEFAULT;
        float size = 14;

        static B4XFont of(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.typeface = typeface;
            f.size = size;
            return f;
        }
    }

    /** Wraps an android.graphics.Bitmap. */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
    }

    /** Cross-platform helpers. */
    public static class XUI {
        public static final int Color_Black = Color.BLACK;
        public static final int Color_Blue = Color.BLUE;
        public static final int Color_DarkGray = Color.DKGRAY;
        public static final int Color_Gray = Color.GRAY;
        public static final int Color_Red = Color.RED;
        public static final int Color_White = Color.WHITE;
        private static Typeface fontAwesome;

        public static int Color_RGB(int r, int g, int b) { return Color.rgb(r, g, b); }

        public B4XFont CreateDefaultFont(float size) { return B4XFont.of(Typeface.DEFAULT, size); }
        public B4XFont CreateDefaultBoldFont(float size) { return B4XFont.of(Typeface.DEFAULT_BOLD, size); }
        public B4XFont CreateFont(Typeface typeface, float size) { return B4XFont.of(typeface, size); }

        /** The FontAwesome icon font from the assets (fontawesome.ttf). */
        public static B4XFont CreateFontAwesome(int size) {
            if (fontAwesome == null)
                fontAwesome = Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome.ttf");
            return B4XFont.of(fontAwesome, size);
        }

        /** A new panel (BALayout) with the given event name. */
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return wrap(p.getObject());
        }

        public double getScale() { return Common.Density; }

        public B4XBitmapWrapper LoadBitmap(String dir, String fileName) {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(Common.LoadBitmap(dir, fileName).getObject());
            return b;
        }

        /** A colour int, or the colour of a ColorDrawable. */
        public int PaintOrColorToColor(Object o) {
            if (o instanceof Number)
                return ((Number) o).intValue();
            if (o instanceof android.graphics.drawable.ColorDrawable)
                return ((android.graphics.drawable.ColorDrawable) o).getColor();
            return 0;
        }
    }
}
