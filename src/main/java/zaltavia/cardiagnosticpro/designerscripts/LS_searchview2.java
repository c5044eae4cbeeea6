/*
 * Scales the layout and then places the paneladd_searchviewpid2 panel a fixed 60 units times scale
 * from the top, across the full width and down to the bottom.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchview2 {

 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("paneladd_searchviewpid2").vw.setTop((int)(60d*scale));
		views.get("paneladd_searchviewpid2").vw.setLeft(0);
		views.get("paneladd_searchviewpid2").vw.setWidth((int)((width)*(1)));
		// The height takes off the same offset used for the top so the panel ends at the bottom
		// edge; with a scale of 1.5 and a height of 1000, the top is 90 and the height 910.
		views.get("paneladd_searchviewpid2").vw.setHeight((int)((height)*(1.0)-(60d*scale)));
	}
}
