/*
 * Scales the preferences layout and then sets the toolbar height to one of three values chosen by
 * screen size and orientation. The pview view is then placed directly below the toolbar and
 * stretched down to the bottom of the available height.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_prefsscreen {

 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    // Screens above 6.5 take the first branch whatever their orientation; the landscape and
    // portrait cases apply only to smaller screens.
    if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) {
			views.get("toolbar").vw.setHeight((int)(64d*scale));
			
		}else if (BA.ObjectToBoolean(!anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait() + "")) {
			views.get("toolbar").vw.setHeight((int)(48d*scale));
			
		}else {
			views.get("toolbar").vw.setHeight((int)(56d*scale));
			
		}
		// pview starts at the toolbar's bottom edge, so the toolbar's height must be set first;
		// the toolbar's top is left at the value produced by the scaling.
		views.get("pview").vw.setTop((views.get("toolbar").vw.getTop())+(views.get("toolbar").vw.getHeight()));
		// The height is the remaining space: with a height of 1000, a scale of 2 on a small
		// portrait screen and the toolbar at top 0, the toolbar is 112 tall and pview gets 888.
		views.get("pview").vw.setHeight((int)((height)*(1.0)-((views.get("toolbar").vw.getTop())+(views.get("toolbar").vw.getHeight()))));
	}
}
