// Stand-in for the BitmapCreator class module (written from bitmapcreation's and xgaugesmodified's calls):
// an ARGB android.graphics.Bitmap drawn with android.graphics.Canvas: linear and radial gradient fills,
// brushes made of another creator's pixels, filled or stroked rectangles, rounded rectangles and circles.
package b4a.example;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreator {
    /** The whole bitmap: (0, 0, width, height). */
    public B4XCanvas.B4XRect _targetrect;
    private Bitmap bitmap;
    private Canvas canvas;

    public void _initialize(BA ba, int width, int height) {
        bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        _targetrect = new B4XCanvas.B4XRect();
        _targetrect.Initialize(0, 0, width, height);
    }

    /** Fills rect with a vertical linear gradient: orientation "TOP_BOTTOM" or "BOTTOM_TOP" (the ones the app uses). */
    public void _fillgradient(int[] colors, B4XCanvas.B4XRect rect, String orientation) {
        RectF r = rectOf(rect);
        boolean up = "BOTTOM_TOP".equals(orientation);
        fill(r, new LinearGradient(r.left, up ? r.bottom : r.top, r.left, up ? r.top : r.bottom, colors(colors), null,
                Shader.TileMode.CLAMP));
    }

    /** Fills rect with a radial gradient: colors[0] in the centre to the last colour at the nearer edge. */
    public void _fillradialgradient(int[] colors, B4XCanvas.B4XRect rect) {
        RectF r = rectOf(rect);
        float radius = Math.max(1f, Math.min(r.width(), r.height()) / 2f);
        fill(r, new RadialGradient(r.centerX(), r.centerY(), radius, colors(colors), null, Shader.TileMode.CLAMP));
    }

    /** A brush whose colours are the pixels of source (clamped at its edges). */
    public bcpath._bcbrush _createbrushfrombitmapcreator(bitmapcreator source) {
        bcpath._bcbrush brush = new bcpath._bcbrush();
        brush.shader = new BitmapShader(source.bitmap.copy(Bitmap.Config.ARGB_8888, false),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        return brush;
    }

    public void _drawrect2(B4XCanvas.B4XRect rect, bcpath._bcbrush brush, boolean filled, float strokeWidth) {
        canvas.drawRect(rectOf(rect), paint(brush, filled, strokeWidth));
    }

    public void _drawrectrounded2(B4XCanvas.B4XRect rect, bcpath._bcbrush brush, boolean filled, float strokeWidth,
                                  int radius) {
        canvas.drawRoundRect(rectOf(rect), radius, radius, paint(brush, filled, strokeWidth));
    }

    public void _drawcircle2(float x, float y, float radius, bcpath._bcbrush brush, boolean filled, float strokeWidth) {
        canvas.drawCircle(x, y, radius, paint(brush, filled, strokeWidth));
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
        return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                bitmap);
    }

    private void fill(RectF r, Shader shader) {
        Paint p = new Paint();
        p.setShader(shader);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC)); // a fill replaces the pixels
        canvas.drawRect(r, p);
    }

    private static Paint paint(bcpath._bcbrush brush, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setShader(brush.shader);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        return p;
    }

    private static int[] colors(int[] c) {
        return c.length >= 2 ? c : new int[]{c[0], c[0]};
    }

    /** The rectangle's edges: B4XRect's stand-in keeps them in a package-private RectF field (its only getter is the height). */
    private static RectF rectOf(B4XCanvas.B4XRect rect) {
        try {
            Field f = B4XCanvas.B4XRect.class.getDeclaredField("rect");
            f.setAccessible(true);
            return new RectF((RectF) f.get(rect));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
