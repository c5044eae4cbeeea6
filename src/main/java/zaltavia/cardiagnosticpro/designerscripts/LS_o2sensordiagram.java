/*
 * Positions the views of the oxygen sensor diagram screen from the width and height passed in,
 * after first scaling the whole layout. In portrait the image, the result label, a row with the
 * previous and next buttons, and the close button are stacked from top to bottom. In landscape the
 * image and label sit side by side above one row of three buttons. Each view's position is read
 * from the sizes of views set just before it, so the order of the statements matters.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_o2sensordiagram {

 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The scale rate is set before scaleAll runs over every view in the map, and each explicit
		// setter below runs after it, so those values replace whatever the scaling produced for
		// the same view.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// Every name looked up here must be a key in the map: a missing key makes get return null
		// and the .vw access throws a NullPointerException.
		views.get("pnlo2sensor").vw.setLeft(0);
		views.get("pnlo2sensor").vw.setTop((int)(0));
		views.get("pnlo2sensor").vw.setWidth((int)((width)*(1)));
		views.get("pnlo2sensor").vw.setHeight((int)((height)*(1)));
    // Turning isPortrait() into a string and back with ObjectToBoolean gives the same truth value
    // as isPortrait() itself.
    if (BA.ObjectToBoolean(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait() + "")) {
			// Portrait heights are 0.4, 0.3, 0.15 and 0.15 of the height, which add up to the full
			// height; with a height of 1000 the image covers 0 to 400, the label 400 to 700, the
			// button row 700 to 850 and the close button 850 to 1000.
			views.get("pnlo2sensor_imgo2sensor").vw.setLeft(0);
			views.get("pnlo2sensor_imgo2sensor").vw.setTop(0);
			views.get("pnlo2sensor_imgo2sensor").vw.setWidth((int)((width)*(1)));
			views.get("pnlo2sensor_imgo2sensor").vw.setHeight((int)((height)*(0.4)));
			views.get("pnlo2sensor_lblresult").vw.setLeft(0);
			views.get("pnlo2sensor_lblresult").vw.setTop((views.get("pnlo2sensor_imgo2sensor").vw.getHeight()));
			views.get("pnlo2sensor_lblresult").vw.setWidth((int)((width)*(1)));
			views.get("pnlo2sensor_lblresult").vw.setHeight((int)((height)*(0.3)));
			views.get("pnlo2sensor_btnprevious").vw.setLeft(0);
			// The top adds the heights the image and label actually received, so the row sits
			// right under the label even after the casts truncate them.
			views.get("pnlo2sensor_btnprevious").vw.setTop((views.get("pnlo2sensor_imgo2sensor").vw.getHeight())+(views.get("pnlo2sensor_lblresult").vw.getHeight()));
			views.get("pnlo2sensor_btnprevious").vw.setWidth((int)((width)*(0.5)));
			views.get("pnlo2sensor_btnprevious").vw.setHeight((int)((height)*(0.15)));
			// The next button starts where the previous button ends, so the two half-width buttons
			// split the row between them.
			views.get("pnlo2sensor_btnnext").vw.setLeft(views.get("pnlo2sensor_btnprevious").vw.getWidth());
			views.get("pnlo2sensor_btnnext").vw.setTop((views.get("pnlo2sensor_imgo2sensor").vw.getHeight())+(views.get("pnlo2sensor_lblresult").vw.getHeight()));
			views.get("pnlo2sensor_btnnext").vw.setWidth((int)((width)*(0.5)));
			views.get("pnlo2sensor_btnnext").vw.setHeight((int)((height)*(0.15)));
			views.get("pnlo2sensor_btnclose").vw.setLeft(0);
			// The close button's top also adds btnnext's height, so it can be placed only after
			// that button has been sized.
			views.get("pnlo2sensor_btnclose").vw.setTop((views.get("pnlo2sensor_imgo2sensor").vw.getHeight())+(views.get("pnlo2sensor_lblresult").vw.getHeight())+(views.get("pnlo2sensor_btnnext").vw.getHeight()));
			views.get("pnlo2sensor_btnclose").vw.setWidth((int)((width)*(1)));
			views.get("pnlo2sensor_btnclose").vw.setHeight((int)((height)*(0.15)));
			
		}else {
			// In landscape the image and the label each take half the width and 0.7 of the height
			// and are placed next to each other.
			views.get("pnlo2sensor_imgo2sensor").vw.setLeft(0);
			views.get("pnlo2sensor_imgo2sensor").vw.setTop(0);
			views.get("pnlo2sensor_imgo2sensor").vw.setWidth((int)((width)*(0.5)));
			views.get("pnlo2sensor_imgo2sensor").vw.setHeight((int)((height)*(0.7)));
			views.get("pnlo2sensor_lblresult").vw.setLeft((views.get("pnlo2sensor_imgo2sensor").vw.getWidth()));
			views.get("pnlo2sensor_lblresult").vw.setTop(0);
			views.get("pnlo2sensor_lblresult").vw.setWidth((int)((width)*(0.5)));
			views.get("pnlo2sensor_lblresult").vw.setHeight((int)((height)*(0.7)));
			views.get("pnlo2sensor_btnclose").vw.setLeft(0);
			// The buttons start 5% of the height below the image; with a height of 600 the image
			// is 420 tall, so the row starts at 450 and its 0.25 height of 150 ends exactly at
			// 600.
			views.get("pnlo2sensor_btnclose").vw.setTop((int)((views.get("pnlo2sensor_imgo2sensor").vw.getHeight()) +(0.05*(height))));
			views.get("pnlo2sensor_btnclose").vw.setWidth((int)((width)*(0.33399999999999996)));
			views.get("pnlo2sensor_btnclose").vw.setHeight((int)((height)*(0.25)));
			// Each button's left edge is the sum of the truncated widths placed before it, so the
			// three buttons leave no gap and do not overlap.
			views.get("pnlo2sensor_btnprevious").vw.setLeft(views.get("pnlo2sensor_btnclose").vw.getWidth());
			views.get("pnlo2sensor_btnprevious").vw.setTop((int)((views.get("pnlo2sensor_imgo2sensor").vw.getHeight()) +(0.05*(height))));
			views.get("pnlo2sensor_btnprevious").vw.setWidth((int)((width)*(0.33299999999999996)));
			views.get("pnlo2sensor_btnprevious").vw.setHeight((int)((height)*(0.25)));
			// btnnext needs the widths of both btnclose and btnprevious, so those two must be
			// sized before this line.
			views.get("pnlo2sensor_btnnext").vw.setLeft(views.get("pnlo2sensor_btnclose").vw.getWidth()+(views.get("pnlo2sensor_btnprevious").vw.getWidth()));
			views.get("pnlo2sensor_btnnext").vw.setTop((int)((views.get("pnlo2sensor_imgo2sensor").vw.getHeight()) +(0.05*(height))));
			views.get("pnlo2sensor_btnnext").vw.setWidth((int)((width)*(0.33299999999999996)));
			views.get("pnlo2sensor_btnnext").vw.setHeight((int)((height)*(0.25)));
			
		}
	}
}
