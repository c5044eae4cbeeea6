/*
 * Scales all views at rate 0.3, then gives the views ab and pnlactionbar one shared height chosen
 * by comparing the screen size with 6.5.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_dashboardactionbar {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
double ssRate = 0.3;

LayoutBuilder.setScaleRate(ssRate);
LayoutBuilder.scaleAll(views);
// taller toolbar on large screens
if (LayoutBuilder.getScreenSize() > 6.5) { 
// Both views always get the same height so they stay matched; with scale 2 that is 128 px here
// against 112 px in the else branch.
views.get("ab").vw.setHeight((int)(scale * 64d));
views.get("pnlactionbar").vw.setHeight((int)(scale * 64d));
 }else {
views.get("ab").vw.setHeight((int)(scale * 56d));
views.get("pnlactionbar").vw.setHeight((int)(scale * 56d));
};
}
}
