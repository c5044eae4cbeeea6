/*
 * Scales all views at rate 0.3, then overrides the size and position of the view cv3 so it ends up
 * a fixed-size square in the middle of the parent.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_circularloadingindicator {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
double ssRate = 0.3;

LayoutBuilder.setScaleRate(ssRate);
LayoutBuilder.scaleAll(views);
// 75dip square indicator, centred in the parent
views.get("cv3").vw.setHeight((int)((75d * scale)));
views.get("cv3").vw.setWidth((int)((75d * scale)));
// Top and left are half of the space left over, e.g. height 800 and scale 2 give (800 - 150) / 2 =
// 325 px.
views.get("cv3").vw.setTop((int)((height * 1d - 75d * scale) / 2d));
views.get("cv3").vw.setLeft((int)((width * 1d - 75d * scale) / 2d));
}
}
