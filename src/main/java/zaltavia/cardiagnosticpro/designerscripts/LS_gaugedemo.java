/*
 * Lays out the gauge demo screen by scaling every view at rate 0.3 and setting nothing else.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_gaugedemo {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
double ssRate = 0.3;

LayoutBuilder.setScaleRate(ssRate);
LayoutBuilder.scaleAll(views);
}
}
