/*
 * Scales the layout and then makes the paneladd_searchviewpid panel cover the whole area, from the
 * top-left corner across the full width and height passed in.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchview {

 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// The panel needs a key in the map, since a missing one makes get return null and fail
		// here.
		views.get("paneladd_searchviewpid").vw.setTop(0);
		views.get("paneladd_searchviewpid").vw.setLeft(0);
		views.get("paneladd_searchviewpid").vw.setWidth((int)((width)*(1)));
		views.get("paneladd_searchviewpid").vw.setHeight((int)((height)*(1)));
	}
}
