/*
 * Scales the data log chart viewer layout and then arranges a chart with navigation buttons and
 * selection controls beneath it. Portrait and landscape use different arrangements of those
 * controls. The chart always spans the full width and 0.7 of the height. Under it come a row of
 * five equal buttons, followed by the spinners and the range field. Each control's top and left
 * edges are sums of sizes already given to the controls before it, so their order in the code must
 * be kept.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_xchartdatalogviewer {

 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Scaling runs first, so every setter below replaces the scaled value for its view.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    // Since isPortrait() goes through a string and back, the branch matches isPortrait() itself.
    if (BA.ObjectToBoolean(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait() + "")) {
			// Portrait uses rows of 0.7, 0.1, 0.1 and 0.1 of the height, filling it exactly; with
			// a height of 1000 and a width of 500, the chart covers 0 to 700 and the buttons sit
			// at 700, the first spinner row at 800 and the second at 900.
			views.get("linechart2").vw.setLeft(0);
			views.get("linechart2").vw.setTop(0);
			views.get("linechart2").vw.setWidth((int)((width)*(1)));
			views.get("linechart2").vw.setHeight((int)((height)*(0.7)));
			// The five buttons are each 0.2 of the width, so together they fill one row; with a
			// width of 500 their left edges are 0, 100, 200, 300 and 400.
			views.get("cmdmenu").vw.setLeft(0);
			views.get("cmdmenu").vw.setTop((views.get("linechart2").vw.getHeight()));
			views.get("cmdmenu").vw.setWidth((int)((width)*(0.2)));
			views.get("cmdmenu").vw.setHeight((int)((height)*(0.1)));
			views.get("cmdfirst").vw.setLeft(views.get("cmdmenu").vw.getWidth());
			views.get("cmdfirst").vw.setTop((views.get("linechart2").vw.getHeight()));
			views.get("cmdfirst").vw.setWidth((int)((width)*(0.2)));
			views.get("cmdfirst").vw.setHeight((int)((height)*(0.1)));
			views.get("cmdprevious").vw.setLeft(views.get("cmdmenu").vw.getWidth()+(views.get("cmdfirst").vw.getWidth()));
			views.get("cmdprevious").vw.setTop((views.get("linechart2").vw.getHeight()));
			views.get("cmdprevious").vw.setWidth((int)((width)*(0.2)));
			views.get("cmdprevious").vw.setHeight((int)((height)*(0.1)));
			// Each button's left edge is the sum of the truncated widths to its left, so the
			// buttons stay touching even when the casts drop fractions.
			views.get("cmdnext").vw.setLeft(views.get("cmdmenu").vw.getWidth()+(views.get("cmdfirst").vw.getWidth())+(views.get("cmdprevious").vw.getWidth()));
			views.get("cmdnext").vw.setTop((views.get("linechart2").vw.getHeight()));
			views.get("cmdnext").vw.setWidth((int)((width)*(0.2)));
			views.get("cmdnext").vw.setHeight((int)((height)*(0.1)));
			// cmdlast reads the widths of all four earlier buttons, so it must come after every
			// one of them.
			views.get("cmdlast").vw.setLeft(views.get("cmdmenu").vw.getWidth()+(views.get("cmdfirst").vw.getWidth())+(views.get("cmdprevious").vw.getWidth())+(views.get("cmdnext").vw.getWidth()));
			views.get("cmdlast").vw.setTop((views.get("linechart2").vw.getHeight()));
			views.get("cmdlast").vw.setWidth((int)((width)*(0.2)));
			views.get("cmdlast").vw.setHeight((int)((height)*(0.1)));
			// Portrait puts two half-width controls in each of two rows: the module type and file
			// spinners first, then the sheets spinner and the range field.
			views.get("spnmoduletype").vw.setLeft(0);
			views.get("spnmoduletype").vw.setTop((views.get("linechart2").vw.getHeight())+(views.get("cmdmenu").vw.getHeight()));
			views.get("spnmoduletype").vw.setWidth((int)((width)*(0.5)));
			views.get("spnmoduletype").vw.setHeight((int)((height)*(0.1)));
			views.get("spnfiles").vw.setLeft(views.get("spnmoduletype").vw.getWidth());
			views.get("spnfiles").vw.setTop((views.get("linechart2").vw.getHeight())+(views.get("cmdmenu").vw.getHeight()));
			views.get("spnfiles").vw.setWidth((int)((width)*(0.5)));
			views.get("spnfiles").vw.setHeight((int)((height)*(0.1)));
			views.get("spnsheets").vw.setLeft(0);
			// The second row adds spnmoduletype's height to reach the bottom of the first row, so
			// that spinner must be sized before this line.
			views.get("spnsheets").vw.setTop((views.get("linechart2").vw.getHeight())+(views.get("cmdmenu").vw.getHeight())+(views.get("spnmoduletype").vw.getHeight()));
			views.get("spnsheets").vw.setWidth((int)((width)*(0.5)));
			views.get("spnsheets").vw.setHeight((int)((height)*(0.1)));
			// The range field starts at the right edge of the sheets spinner, which is the middle
			// of the row.
			views.get("txtrange").vw.setLeft(views.get("spnsheets").vw.getWidth());
			views.get("txtrange").vw.setTop((views.get("linechart2").vw.getHeight())+(views.get("cmdmenu").vw.getHeight())+(views.get("spnmoduletype").vw.getHeight()));
			views.get("txtrange").vw.setWidth((int)((width)*(0.5)));
			views.get("txtrange").vw.setHeight((int)((height)*(0.1)));
			
		}else {
			// Landscape keeps the chart at 0.7 of the height but gives each of the two rows
			// beneath it 0.15, so 0.7 + 0.15 + 0.15 again fills the full height.
			views.get("linechart2").vw.setLeft(0);
			views.get("linechart2").vw.setTop(0);
			views.get("linechart2").vw.setWidth((int)((width)*(1)));
			views.get("linechart2").vw.setHeight((int)((height)*(0.7)));
			// With a height of 600 the chart is 420 tall, so the button row covers 420 to 510 and
			// the controls row 510 to 600.
			views.get("cmdmenu").vw.setLeft(0);
			views.get("cmdmenu").vw.setTop((views.get("linechart2").vw.getHeight()));
			views.get("cmdmenu").vw.setWidth((int)((width)*(0.2)));
			views.get("cmdmenu").vw.setHeight((int)((height)*(0.15)));
			views.get("cmdfirst").vw.setLeft(views.get("cmdmenu").vw.getWidth());
			views.get("cmdfirst").vw.setTop((views.get("linechart2").vw.getHeight()));
			views.get("cmdfirst").vw.setWidth((int)((width)*(0.2)));
			views.get("cmdfirst").vw.setHeight((int)((height)*(0.15)));
			views.get("cmdprevious").vw.setLeft(views.get("cmdmenu").vw.getWidth()+(views.get("cmdfirst").vw.getWidth()));
			views.get("cmdprevious").vw.setTop((views.get("linechart2").vw.getHeight()));
			views.get("cmdprevious").vw.setWidth((int)((width)*(0.2)));
			views.get("cmdprevious").vw.setHeight((int)((height)*(0.15)));
			views.get("cmdnext").vw.setLeft(views.get("cmdmenu").vw.getWidth()+(views.get("cmdfirst").vw.getWidth())+(views.get("cmdprevious").vw.getWidth()));
			views.get("cmdnext").vw.setTop((views.get("linechart2").vw.getHeight()));
			views.get("cmdnext").vw.setWidth((int)((width)*(0.2)));
			views.get("cmdnext").vw.setHeight((int)((height)*(0.15)));
			views.get("cmdlast").vw.setLeft(views.get("cmdmenu").vw.getWidth()+(views.get("cmdfirst").vw.getWidth())+(views.get("cmdprevious").vw.getWidth())+(views.get("cmdnext").vw.getWidth()));
			views.get("cmdlast").vw.setTop((views.get("linechart2").vw.getHeight()));
			views.get("cmdlast").vw.setWidth((int)((width)*(0.2)));
			views.get("cmdlast").vw.setHeight((int)((height)*(0.15)));
			// All four selection controls share one row here, each 0.25 of the width; with a width
			// of 1000 their left edges are 0, 250, 500 and 750.
			views.get("spnmoduletype").vw.setLeft(0);
			views.get("spnmoduletype").vw.setTop((views.get("linechart2").vw.getHeight())+(views.get("cmdmenu").vw.getHeight()));
			views.get("spnmoduletype").vw.setWidth((int)((width)*(0.25)));
			views.get("spnmoduletype").vw.setHeight((int)((height)*(0.15)));
			views.get("spnfiles").vw.setLeft(views.get("spnmoduletype").vw.getWidth());
			views.get("spnfiles").vw.setTop((views.get("linechart2").vw.getHeight())+(views.get("cmdmenu").vw.getHeight()));
			views.get("spnfiles").vw.setWidth((int)((width)*(0.25)));
			views.get("spnfiles").vw.setHeight((int)((height)*(0.15)));
			// The sheets spinner is placed after the first two controls here, not on its own row
			// as in portrait, so its left edge adds both of their widths.
			views.get("spnsheets").vw.setLeft(views.get("spnmoduletype").vw.getWidth()+(views.get("spnfiles").vw.getWidth()));
			views.get("spnsheets").vw.setTop((views.get("linechart2").vw.getHeight())+(views.get("cmdmenu").vw.getHeight()));
			views.get("spnsheets").vw.setWidth((int)((width)*(0.25)));
			views.get("spnsheets").vw.setHeight((int)((height)*(0.15)));
			// txtrange starts after the three spinners and therefore needs their widths set first.
			views.get("txtrange").vw.setLeft(views.get("spnmoduletype").vw.getWidth()+(views.get("spnfiles").vw.getWidth())+(views.get("spnsheets").vw.getWidth()));
			views.get("txtrange").vw.setTop((views.get("linechart2").vw.getHeight())+(views.get("cmdmenu").vw.getHeight()));
			views.get("txtrange").vw.setWidth((int)((width)*(0.25)));
			views.get("txtrange").vw.setHeight((int)((height)*(0.15)));
			
		}
	}
}
