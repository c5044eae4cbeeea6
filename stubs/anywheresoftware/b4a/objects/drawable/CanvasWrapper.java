// Stand-in for B4A's CanvasWrapper (written from the app's calls): android.graphics.Canvas drawing into a
// mutable bitmap (a view's background or a given bitmap). Text sizes are multiplied by the display density.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
    /** The android canvas drawn on (PdfDocumentWrapper sets a PDF page's canvas here). */
    public Canvas canvas;
    private BitmapWrapper bitmap;
    private View target;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Draws on the view: a bitmap of the view's size holding its current background becomes its background. */
    public void Initialize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int w = lp != null && lp.width > 0 ? lp.width : view.getWidth();
        int h = lp != null && lp.height > 0 ? lp.height : view.getHeight();
        Bitmap b = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable old = view.getBackground();
        if (old != null) {
            old.setBounds(0, 0, b.getWidth(), b.getHeight());
            old.draw(c);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), b));
        setTarget(b, c, view);
    }

    /** Draws on a mutable bitmap. */
    public void Initialize2(Bitmap bmp) {
        setTarget(bmp, new Canvas(bmp), null);
    }

    private void setTarget(Bitmap b, Canvas c, View view) {
        bitmap = new BitmapWrapper();
        bitmap.setObject(b);
        canvas = c;
        target = view;
    }

    private void drawn() {
        if (target != null)
            target.invalidate();
    }

    public BitmapWrapper getBitmap() { return bitmap; }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, paint);
        drawn();
    }

    private Paint textPaint(Typeface typeface, float textSize, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(textSize * Common.Density);
        p.setColor(color);
        return p;
    }

    /** (x, y) is the base line point; align tells which part of the text is at x. */
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
        Paint p = textPaint(typeface, textSize, color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
        drawn();
    }

    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        return textPaint(typeface, textSize, 0).measureText(text);
    }

    public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
        Rect r = new Rect();
        textPaint(typeface, textSize, 0).getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    /** Wraps an android.graphics.Bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int GetPixel(int x, int y) { return getObject().getPixel(x, y); }
    }
}
