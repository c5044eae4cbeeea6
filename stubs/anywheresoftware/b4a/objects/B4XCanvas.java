// Stand-in for B4A's cross-platform B4XCanvas (written from the app's calls): draws with android.graphics.Canvas
// into a bitmap shown by an ImageView added behind the target panel's children. Invalidate refreshes it. Font
// sizes are multiplied by the density.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class B4XCanvas {
    private ImageView image;
    private Bitmap bitmap;
    private Canvas canvas;

    public void Initialize(B4XViewWrapper view) {
        ViewGroup target = (ViewGroup) view.getObject();
        image = new ImageView(target.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewWrapper.addView(target, image, 0, 0, ViewWrapper.width(target), ViewWrapper.height(target));
        ViewWrapper.sendToBack(image);
        Resize(ViewWrapper.width(target), ViewWrapper.height(target));
    }

    /** New bitmap of the given size (the drawing so far is kept in the top-left corner). */
    public void Resize(float width, float height) {
        Bitmap b = Bitmap.createBitmap(Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        if (bitmap != null)
            c.drawBitmap(bitmap, 0, 0, null);
        bitmap = b;
        canvas = c;
        ViewWrapper.layout(image, 0, 0, b.getWidth(), b.getHeight());
        image.setImageBitmap(b);
    }

    public void Invalidate() {
        image.invalidate();
    }

    private static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        return p;
    }

    private static Paint textPaint(B4XViewWrapper.B4XFont font, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.typeface);
        p.setTextSize(font.size * Common.Density);
        p.setColor(color);
        return p;
    }

    /** Makes the rectangle transparent. */
    public void ClearRect(B4XRect rect) {
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(rect.rect, p);
    }

    public void DrawBitmap(Bitmap bmp, B4XRect dest) {
        canvas.drawBitmap(bmp, null, dest.rect, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
    }

    public void DrawPath(B4XPath path, int color, boolean filled, float strokeWidth) {
        canvas.drawPath(path.path, paint(color, filled, strokeWidth));
    }

    public void DrawRect(B4XRect rect, int color, boolean filled, float strokeWidth) {
        canvas.drawRect(rect.rect, paint(color, filled, strokeWidth));
    }

    /** (x, y) is the base line point; align tells which part of the text is at x. */
    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        Paint p = textPaint(font, color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
    }

    /** Text bounds relative to the base line start (top is negative). */
    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect r = new Rect();
        textPaint(font, 0).getTextBounds(text, 0, text.length(), r);
        B4XRect res = new B4XRect();
        res.Initialize(r.left, r.top, r.right, r.bottom);
        return res;
    }

    /** Float rectangle (left, top, right, bottom). */
    public static class B4XRect {
        final RectF rect = new RectF();

        public void Initialize(float left, float top, float right, float bottom) {
            rect.set(left, top, right, bottom);
        }

        public float getHeight() { return rect.height(); }
        public void setWidth(float width) { rect.right = rect.left + width; }
    }

    /** Polyline path. */
    public static class B4XPath {
        final Path path = new Path();

        public void Initialize(float x, float y) {
            path.reset();
            path.moveTo(x, y);
        }

        public void LineTo(float x, float y) { path.lineTo(x, y); }
    }
}
