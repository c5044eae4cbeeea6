/*
 * Scales the layout and then stretches the paneladd_searchviewpid3 panel over the whole area,
 * starting at the top-left corner and taking the full width and height.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchview3 {

 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// The panel's name must be present in the map, because a missing key makes get return null
		// and the .vw access throws.
		views.get("paneladd_searchviewpid3").vw.setTop(0);
		views.get("paneladd_searchviewpid3").vw.setLeft(0);
		views.get("paneladd_searchviewpid3").vw.setWidth((int)((width)*(1)));
		views.get("paneladd_searchviewpid3").vw.setHeight((int)((height)*(1)));
	}
}
