/*
 * Scales the layout, stretches the log button panel over the whole area, and then places a square
 * button in its bottom-left corner. The button's side length is taken from the screen size, and
 * its top is worked out from that length.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_reportlogbutton {

 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("pnllogbutton").vw.setLeft(0);
		views.get("pnllogbutton").vw.setTop(0);
		views.get("pnllogbutton").vw.setWidth((int)((width)*(1)));
		views.get("pnllogbutton").vw.setHeight((int)((height)*(1)));
    // Screens above 6.5 get a 90-unit button and all others a 70-unit one, each multiplied by
    // scale.
    if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) {
			views.get("btndiagreportlogview").vw.setWidth((int)(90d*scale));
			views.get("btndiagreportlogview").vw.setHeight((int)(90d*scale));
			views.get("btndiagreportlogview").vw.setLeft(0);
			// The top is the height minus the button's side, so the button's bottom edge sits on
			// the bottom of the area; with a height of 800, a scale of 2 and a small screen, the
			// side is 140 and the top is 660.
			views.get("btndiagreportlogview").vw.setTop((int)((height)*(1.0)-90d*scale));
			
		}else {
			views.get("btndiagreportlogview").vw.setWidth((int)(70d*scale));
			views.get("btndiagreportlogview").vw.setHeight((int)(70d*scale));
			views.get("btndiagreportlogview").vw.setLeft(0);
			views.get("btndiagreportlogview").vw.setTop((int)((height)*(1.0)-70d*scale));
			
		}
	}
}
