// Stand-in for the chart the graphing gauge draws into (written from xgaugesmodified's calls): the xchart
// stand-in with its own view made in code (_initchartviews), one-line point helpers and colour setters.
package B4A.xGaugesDemo;

import android.view.View;

import anywheresoftware.b4a.objects.B4XViewWrapper;

public class xchartmodified extends zaltavia.cardiagnosticpro.xchart {

    public xchartmodified() {
        backgroundColor = 0; // transparent: the gauge draws its own background behind the chart
    }

    /** Makes the chart's view (width x height px, to be placed at left, top by the caller). */
    public void _initchartviews(double left, double top, double width, double height) {
        attach(new View(ba.context));
    }

    public B4XViewWrapper _asview() {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(view);
        return w;
    }

    /** Adds a point of the first line. */
    public void _addlinepointdata(String label, double value, boolean showTick) {
        _addlinemultiplepoints(label, new double[] {value}, showTick);
    }

    public int _getnbpoints() {
        return points.size();
    }

    public void _removepointdata(int index) {
        points.remove(index);
    }

    public void _setgridcolor(int color) { gridColor = color; }
    public void _setgridframecolor(int color) { gridFrameColor = color; }
    public void _setscaletextcolor(int color) { scaleTextColor = color; }
    public void _settitletextcolor(int color) { titleTextColor = color; }
    public void _setxaxisnamecolor(int color) { xAxisNameColor = color; }
    public void _setyaxisnamecolor(int color) { yAxisNameColor = color; }
}
