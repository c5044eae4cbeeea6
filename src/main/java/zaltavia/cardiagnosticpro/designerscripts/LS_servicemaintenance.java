/*
 * Scales the service maintenance layout and then sets only the toolbar's height, choosing 64, 48
 * or 56 units times scale. The choice depends on the screen size and the orientation.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_servicemaintenance {

 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    // The size check comes first, so screens above 6.5 get 64 in both orientations, and only
    // smaller screens split into 48 for landscape and 56 for portrait.
    if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) {
			views.get("toolbar").vw.setHeight((int)(64d*scale));
			
		}else if (BA.ObjectToBoolean(!anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait() + "")) {
			views.get("toolbar").vw.setHeight((int)(48d*scale));
			
		}else {
			views.get("toolbar").vw.setHeight((int)(56d*scale));
			
		}
	}
}
