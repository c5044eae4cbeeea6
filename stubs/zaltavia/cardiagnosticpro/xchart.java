// Stand-in for the xChart line chart custom view (written from datalogviewer's calls): lines of points drawn
// with android.graphics.Canvas (title, axis names, grid with a Y scale, legend) as the background
// drawable of the designer's base view. _drawchart shows what was set and added until then.
package zaltavia.cardiagnosticpro;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Collects settings, lines and points, then draws them as a line chart. The setters and add
 * methods only change fields. _drawchart copies them into a Frame, sets it on the ChartDrawable
 * that attach made the view's background, and invalidates the view, so later changes show only
 * after another _drawchart. _designercreateview must run before _drawchart, because _drawchart
 * uses view. Frame.draw fits the title, legend, axis names and labels around the plot, picks the Y
 * scale, and draws the grid and one path per line, clipped to the plot. Unlike xChart, _initialize
 * keeps neither callback nor eventName, so this stub raises no events.
 */
public class xchart extends B4AClass.ImplB4AClass {
    /** A line: its values are the index-th value of every point. */
    protected static class Line {
        String name;
        int color;
        float strokeWidth;
    }

    /** One X position: label, one value per line, and whether it gets a tick/grid line. */
    protected static class Point {
        String label;
        double[] values;
        boolean showTick;
    }

    protected View view;
    protected float density = 1;
    protected String title = "", xAxisName = "", yAxisName = "", legend = "NONE";
    protected boolean automaticScale = true;
    protected double yMin = 0, yMax = 100;
    protected int backgroundColor = 0xFFFFFFFF, gridColor = 0xFFD0D0D0, gridFrameColor = 0xFF404040,
            scaleTextColor = 0xFF000000, titleTextColor = 0xFF000000, xAxisNameColor = 0xFF000000, yAxisNameColor = 0xFF000000;
    protected final ArrayList<Line> lines = new ArrayList<Line>();
    protected final ArrayList<Point> points = new ArrayList<Point>();
    private final ChartDrawable drawable = new ChartDrawable();

    public void _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        density = ba.context.getResources().getDisplayMetrics().density;
    }

    /**
     * lbl and props are ignored, so designer properties set no text or colours here, while xChart
     * reads its designer settings from props.
     */
    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        attach((View) base);
    }

    /** Makes v the chart's view: the chart is its background. */
    protected void attach(View v) {
        view = v;
        v.setBackground(drawable);
    }

    public void _settitle(String s) { title = s; }
    /** The app sets no subtitle (always ""). */
    public void _setsubtitle(String s) { }
    public void _setxaxisname(String s) { xAxisName = s; }
    public void _setyaxisname(String s) { yAxisName = s; }
    /** "BOTTOM" draws the legend under the chart; anything else ("NONE") none. */
    public void _setincludelegend(String s) { legend = s; }
    /** True: the Y scale spans the values; false: it spans the min and max values set. */
    public void _setautomaticscale(boolean b) { automaticScale = b; }
    public void _setyscaleminvalue(double v) { yMin = v; }
    public void _setyscalemaxvalue(double v) { yMax = v; }

    /** Adds a line: name (legend), colour, stroke width px; no point marks (the callers pass point type "NONE"). */
    public void _addline2(String name, int color, int strokeWidth, String pointType, boolean filled, int pointColor) {
        Line l = new Line();
        l.name = name;
        l.color = color;
        l.strokeWidth = Math.max(1, strokeWidth);
        lines.add(l);
    }

    /** Adds a point: its X label, one value per line (in line order), and whether the label/tick is shown. */
    public void _addlinemultiplepoints(String label, double[] values, boolean showTick) {
        Point p = new Point();
        p.label = label;
        p.values = values.clone();
        p.showTick = showTick;
        points.add(p);
    }

    /** Removes the lines and points (settings stay). */
    public void _cleardata() {
        lines.clear();
        points.clear();
    }

    /** Shows the chart as set now. */
    public void _drawchart() {
        drawable.frame = new Frame(this);
        drawable.invalidateSelf();
        view.invalidate();
    }

    /** What _drawchart captured. */
    protected static class Frame {
        final float density;
        final String title, xAxisName, yAxisName, legend;
        final boolean automaticScale;
        final double yMin, yMax;
        final int backgroundColor, gridColor, gridFrameColor, scaleTextColor, titleTextColor, xAxisNameColor, yAxisNameColor;
        final Line[] lines;
        final Point[] points;

        Frame(xchart c) {
            density = c.density;
            title = c.title;
            xAxisName = c.xAxisName;
            yAxisName = c.yAxisName;
            legend = c.legend;
            automaticScale = c.automaticScale;
            yMin = c.yMin;
            yMax = c.yMax;
            backgroundColor = c.backgroundColor;
            gridColor = c.gridColor;
            gridFrameColor = c.gridFrameColor;
            scaleTextColor = c.scaleTextColor;
            titleTextColor = c.titleTextColor;
            xAxisNameColor = c.xAxisNameColor;
            yAxisNameColor = c.yAxisNameColor;
            lines = c.lines.toArray(new Line[0]);
            points = c.points.toArray(new Point[0]);
        }

        /** Y scale: {low, high, step}. */
        double[] scale() {
            double lo, hi;
            if (automaticScale) {
                lo = Double.POSITIVE_INFINITY;
                hi = Double.NEGATIVE_INFINITY;
                for (Point p : points)
                    for (int i = 0; i < Math.min(lines.length, p.values.length); i++) {
                        lo = Math.min(lo, p.values[i]);
                        hi = Math.max(hi, p.values[i]);
                    }
                if (lo > hi) {
                    lo = 0;
                    hi = 1;
                }
                if (lo == hi) {
                    lo -= 1;
                    hi += 1;
                }
                double raw = (hi - lo) / 5, mag = Math.pow(10, Math.floor(Math.log10(raw))), n = raw / mag;
                double step = (n <= 1 ? 1 : n <= 2 ? 2 : n <= 2.5 ? 2.5 : n <= 5 ? 5 : 10) * mag;
                return new double[] {Math.floor(lo / step) * step, Math.ceil(hi / step) * step, step};
            }
            lo = yMin;
            hi = yMax > yMin ? yMax : yMin + 1;
            return new double[] {lo, hi, (hi - lo) / 5};
        }

        /** v with as many decimals as step needs (at most 4). */
        static String format(double v, double step) {
            int decimals = 0;
            while (decimals < 4 && Math.abs(step * Math.pow(10, decimals) - Math.rint(step * Math.pow(10, decimals))) > 1e-6)
                decimals++;
            return String.format(Locale.US, "%." + decimals + "f", Math.abs(v) < step * 1e-6 ? 0 : v);
        }

        void draw(Canvas canvas, Rect b) {
            float w = b.width(), h = b.height(), d = density, pad = 4 * d;
            canvas.save();
            canvas.translate(b.left, b.top);
            canvas.drawColor(backgroundColor);
            Paint tp = new Paint(Paint.ANTI_ALIAS_FLAG);
            float ts = Math.max(8 * d, Math.min(12 * d, h / 22));
            tp.setTextSize(ts);
            float lineH = tp.getFontSpacing();
            float top = pad, bottom = h - pad, left = pad, right = w - pad;
            tp.setTextAlign(Paint.Align.CENTER);
            if (title.length() > 0) {
                tp.setTextSize(ts * 1.3f);
                tp.setTypeface(Typeface.DEFAULT_BOLD);
                tp.setColor(titleTextColor);
                canvas.drawText(title, w / 2, top - tp.ascent(), tp);
                top += tp.getFontSpacing();
                tp.setTextSize(ts);
                tp.setTypeface(Typeface.DEFAULT);
            }
            top += pad;
            if ("BOTTOM".equalsIgnoreCase(legend) && lines.length > 0)
                bottom = drawLegend(canvas, tp, pad, w, bottom);
            if (xAxisName.length() > 0) {
                tp.setColor(xAxisNameColor);
                canvas.drawText(xAxisName, w / 2, bottom - tp.descent(), tp);
                bottom -= lineH;
            }
            bottom -= lineH; // x labels
            if (yAxisName.length() > 0) {
                tp.setColor(yAxisNameColor);
                canvas.save();
                canvas.rotate(-90, left - tp.ascent(), (top + bottom) / 2);
                canvas.drawText(yAxisName, left - tp.ascent(), (top + bottom) / 2, tp);
                canvas.restore();
                left += lineH;
            }
            double[] sc = scale();
            int ticks = (int) Math.round((sc[1] - sc[0]) / sc[2]);
            float labelW = 0;
            for (int i = 0; i <= ticks; i++)
                labelW = Math.max(labelW, tp.measureText(format(sc[0] + i * sc[2], sc[2])));
            left += labelW + pad;
            right -= tp.measureText("00") / 2;
            if (right <= left || bottom <= top) {
                canvas.restore();
                return;
            }
            Paint gp = new Paint(Paint.ANTI_ALIAS_FLAG);
            gp.setStrokeWidth(Math.max(1, d / 2));
            tp.setTextAlign(Paint.Align.RIGHT);
            tp.setColor(scaleTextColor);
            gp.setColor(gridColor);
            for (int i = 0; i <= ticks; i++) {
                float y = bottom - (bottom - top) * i / Math.max(1, ticks);
                canvas.drawLine(left, y, right, y, gp);
                canvas.drawText(format(sc[0] + i * sc[2], sc[2]), left - pad, y - (tp.ascent() + tp.descent()) / 2, tp);
            }
            int n = points.length;
            float[] xs = new float[n];
            tp.setTextAlign(Paint.Align.CENTER);
            float lastLabelRight = Float.NEGATIVE_INFINITY;
            for (int i = 0; i < n; i++) {
                xs[i] = n == 1 ? (left + right) / 2 : left + (right - left) * i / (n - 1);
                Point p = points[i];
                if (!p.showTick)
                    continue;
                canvas.drawLine(xs[i], top, xs[i], bottom, gp);
                float lw = tp.measureText(p.label);
                if (p.label.length() > 0 && xs[i] - lw / 2 > lastLabelRight + pad) {
                    canvas.drawText(p.label, xs[i], bottom - tp.ascent() + pad / 2, tp);
                    lastLabelRight = xs[i] + lw / 2;
                }
            }
            gp.setStyle(Paint.Style.STROKE);
            gp.setColor(gridFrameColor);
            canvas.drawRect(left, top, right, bottom, gp);
            canvas.clipRect(left, top, right, bottom);
            Paint lp = new Paint(Paint.ANTI_ALIAS_FLAG);
            lp.setStyle(Paint.Style.STROKE);
            lp.setStrokeJoin(Paint.Join.ROUND);
            for (int li = 0; li < lines.length; li++) {
                Line line = lines[li];
                lp.setColor(line.color);
                lp.setStrokeWidth(line.strokeWidth);
                Path path = new Path();
                boolean started = false;
                for (int i = 0; i < n; i++) {
                    if (li >= points[i].values.length)
                        continue;
                    float y = (float) (bottom - (bottom - top) * (points[i].values[li] - sc[0]) / (sc[1] - sc[0]));
                    if (started)
                        path.lineTo(xs[i], y);
                    else
                        path.moveTo(xs[i], y);
                    started = true;
                }
                canvas.drawPath(path, lp);
            }
            canvas.restore();
        }

        /** Draws the legend (colour mark + name, wrapped in rows) above bottom; returns the new bottom. */
        private float drawLegend(Canvas canvas, Paint tp, float pad, float w, float bottom) {
            float lineH = tp.getFontSpacing(), mark = lineH * 0.6f;
            ArrayList<float[]> pos = new ArrayList<float[]>();
            float x = pad, row = 0;
            for (Line l : lines) {
                float iw = mark + pad + tp.measureText(l.name) + 3 * pad;
                if (x + iw > w - pad && x > pad) {
                    x = pad;
                    row++;
                }
                pos.add(new float[] {x, row});
                x += iw;
            }
            float legendTop = bottom - (row + 1) * lineH;
            Paint mp = new Paint(Paint.ANTI_ALIAS_FLAG);
            tp.setTextAlign(Paint.Align.LEFT);
            tp.setColor(scaleTextColor);
            for (int i = 0; i < lines.length; i++) {
                float lx = pos.get(i)[0], ly = legendTop + pos.get(i)[1] * lineH;
                mp.setColor(lines[i].color);
                canvas.drawRect(lx, ly + (lineH - mark) / 2, lx + mark, ly + (lineH + mark) / 2, mp);
                canvas.drawText(lines[i].name, lx + mark + pad, ly - tp.ascent(), tp);
            }
            tp.setTextAlign(Paint.Align.CENTER);
            return legendTop - pad;
        }
    }

    /** The view's background: draws the last frame. */
    static class ChartDrawable extends Drawable {
        Frame frame;

        @Override
        public void draw(Canvas canvas) {
            if (frame != null)
                frame.draw(canvas, getBounds());
        }

        @Override
        public void setAlpha(int alpha) {}

        @Override
        public void setColorFilter(ColorFilter colorFilter) {}

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
