/*
 * Lays out the main menu: it first scales every view by a fixed rate, then overrides the size and
 * position of the named views according to the screen orientation. The single static method
 * receives the views keyed by lowercase name, plus the available width, height and a scale factor
 * used for fixed gaps. In each branch every size is set before any position is computed, because
 * the positions read those sizes back through getHeight and getWidth. Portrait arranges six menu
 * images in two columns and three rows; landscape uses three columns and two rows. Each image has
 * a label under it and a connect bar at the bottom.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

/**
 * Static holder for the main menu layout routine; it keeps no state between calls.
 */
public class LS_mainmenu {

	/**
	 * Every key used below must be present in views, otherwise get returns null and the following
	 * .vw access throws a NullPointerException; scale multiplies the fixed pixel gaps such as 15,
	 * 20, 30 and 32.
	 */
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		//scale all views by a percent of their size. The percent is based on the given size.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
		// Scaling runs first, so the explicit sizes set below replace the scaled size of each
		// named view, while views not named here keep the scaled size.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// The orientation flag is turned into text and compared with "true", which is equivalent
		// to testing the boolean; any other result selects the landscape branch.
		if (String.valueOf(String.valueOf((anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))).equals(String.valueOf("true"))) { 
			//Begin of code for layout: portrait
			views.get("lblstatus").vw.setHeight((int)((0.1d * height)));
			// The status bar spans the full width, and the menu panel fills the whole area from
			// 0,0, so later offsets measured against the panel are also offsets from the screen
			// origin.
			views.get("lblstatus").vw.setWidth((int)((1d * width)));
			// The connect bar takes 80% of the width and the option images take 20%, so an option
			// image placed right of the bar ends exactly at the right edge.
			views.get("cmdconnect").vw.setHeight((int)((0.15d * height)));
			views.get("cmdconnect").vw.setWidth((int)((0.8d * width)));
			views.get("pnlmenu").vw.setHeight((int)((1d * height)));
			views.get("pnlmenu").vw.setWidth((int)((1d * width)));
			views.get("imgmenuoption").vw.setHeight((int)((0.13d * height)));
			views.get("imgmenuoption").vw.setWidth((int)((0.2d * width)));
			views.get("imgmenuoption2").vw.setHeight((int)((0.13d * height)));
			views.get("imgmenuoption2").vw.setWidth((int)((0.2d * width)));
			// Each image gets 20% of the height and each label 5%. With height 1000 that is a
			// status bar of 100 plus three rows of 200+50, ending at 850, which is exactly where
			// the 150-high connect bar starts.
			views.get("imggauge").vw.setHeight((int)((0.6d * height / 3d)));
			views.get("imgdiag").vw.setHeight((int)((0.6d * height / 3d)));
			views.get("imgscope").vw.setHeight((int)((0.6d * height / 3d)));
			views.get("imgpreference").vw.setHeight((int)((0.6d * height / 3d)));
			views.get("imglog").vw.setHeight((int)((0.6d * height / 3d)));
			views.get("imgdtcsearch").vw.setHeight((int)((0.6d * height / 3d)));
			views.get("mnulabel1").vw.setHeight((int)((0.15d * height / 3d)));
			views.get("mnulabel2").vw.setHeight((int)((0.15d * height / 3d)));
			views.get("mnulabel3").vw.setHeight((int)((0.15d * height / 3d)));
			views.get("mnulabel4").vw.setHeight((int)((0.15d * height / 3d)));
			views.get("mnulabel5").vw.setHeight((int)((0.15d * height / 3d)));
			views.get("mnulabel6").vw.setHeight((int)((0.15d * height / 3d)));
			// Column width is width/2.2 minus 30*scale; with width 720 and scale 2 this gives
			// 327.27-60, cast down to 267.
			views.get("imggauge").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("imgdiag").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("imgscope").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("imgpreference").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("imglog").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("imgdtcsearch").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("mnulabel1").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("mnulabel2").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("mnulabel3").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("mnulabel4").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("mnulabel5").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("mnulabel6").vw.setWidth((int)((1d * width / 2.2d - 30d * scale)));
			views.get("lblstatus").vw.setTop((int)((0d)));
			views.get("lblstatus").vw.setLeft((int)((0d)));
			views.get("pnlmenu").vw.setTop((int)((0d)));
			views.get("pnlmenu").vw.setLeft((int)((0d)));
			// Pins the connect bar to the bottom of the panel; this depends on the panel height
			// set above, 1000-150=850 in the example.
			views.get("cmdconnect").vw.setTop((int)(((views.get("pnlmenu").vw.getHeight()) - (views.get("cmdconnect").vw.getHeight()))));
			views.get("cmdconnect").vw.setLeft((0));
			// Both option images get the same bounds, so one lies over the other. Each sits right
			// of the connect bar and 1% of the height below its top.
			views.get("imgmenuoption").vw.setTop((int)(((views.get("pnlmenu").vw.getHeight()) - (views.get("cmdconnect").vw.getHeight()))+(0.01d * height)));
			views.get("imgmenuoption").vw.setLeft((views.get("cmdconnect").vw.getWidth()));
			views.get("imgmenuoption2").vw.setTop((int)(((views.get("pnlmenu").vw.getHeight()) - (views.get("cmdconnect").vw.getHeight()))+(0.01d * height)));
			views.get("imgmenuoption2").vw.setLeft((views.get("cmdconnect").vw.getWidth()));
			views.get("imggauge").vw.setTop((int)((views.get("lblstatus").vw.getHeight())));
			// The left column is the centred start of two image widths, (width - 2*imageWidth)/2,
			// moved left by 15*scale, and the right column adds imageWidth+15*scale. With 720, 267
			// and scale 2 the base is 93, giving lefts of 63 and 390 and a 63-pixel margin on both
			// sides.
			views.get("imggauge").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d-15d*scale));
			views.get("imgdiag").vw.setTop((int)((views.get("lblstatus").vw.getHeight())));
			views.get("imgdiag").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d+(views.get("imggauge").vw.getWidth())+15d*scale));
			// Row tops are computed from heights alone, as status bar + image + label for each row
			// above, and not from other views' tops, so reordering these position lines does not
			// change the result.
			views.get("imgscope").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()+views.get("mnulabel1").vw.getHeight()));
			views.get("imgscope").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d-15d*scale));
			views.get("imglog").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imgdiag").vw.getHeight()+views.get("mnulabel2").vw.getHeight()));
			views.get("imglog").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d+(views.get("imggauge").vw.getWidth())+15d*scale));
			views.get("imgdtcsearch").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()+views.get("mnulabel1").vw.getHeight()+views.get("imgscope").vw.getHeight()+views.get("mnulabel3").vw.getHeight()));
			views.get("imgdtcsearch").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d-15d*scale));
			views.get("imgpreference").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imgdiag").vw.getHeight()+views.get("mnulabel2").vw.getHeight()+views.get("imglog").vw.getHeight()+views.get("mnulabel4").vw.getHeight()));
			views.get("imgpreference").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d+(views.get("imggauge").vw.getWidth())+15d*scale));
			views.get("mnulabel1").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()));
			views.get("mnulabel1").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d-15d*scale));
			views.get("mnulabel2").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imgdiag").vw.getHeight()));
			views.get("mnulabel2").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d+(views.get("imggauge").vw.getWidth())+15d*scale));
			// This adds mnulabel3's own height where the other rows add mnulabel1's height. The
			// result matches the bottom of row two only because all six labels were given the same
			// height above.
			views.get("mnulabel3").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()+views.get("imgscope").vw.getHeight()+views.get("mnulabel3").vw.getHeight()));
			views.get("mnulabel3").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d-15d*scale));
			views.get("mnulabel4").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imgdiag").vw.getHeight()+views.get("mnulabel2").vw.getHeight()+views.get("imglog").vw.getHeight()));
			views.get("mnulabel4").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d+(views.get("imggauge").vw.getWidth())+15d*scale));
			// The third row of labels goes under imgpreference on the right and imgdtcsearch on
			// the left. Each sum walks down its own column's image and label heights.
			views.get("mnulabel5").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imgdiag").vw.getHeight()+views.get("mnulabel2").vw.getHeight()+views.get("imglog").vw.getHeight()+views.get("mnulabel4").vw.getHeight()+views.get("imgpreference").vw.getHeight()));
			views.get("mnulabel5").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d+(views.get("imggauge").vw.getWidth())+15d*scale));
			views.get("mnulabel6").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()+views.get("mnulabel1").vw.getHeight()+views.get("imgscope").vw.getHeight()+views.get("mnulabel3").vw.getHeight()+views.get("imgdtcsearch").vw.getHeight()));
			views.get("mnulabel6").vw.setLeft((int)((1d*width-views.get("imggauge").vw.getWidth()*2d)/2d-15d*scale));
			//End of code for layout: portrait
		}else {
			//Begin of code for layout: landscape
			views.get("lblstatus").vw.setHeight((int)((0.15d * height)));
			// The landscape connect bar takes 85% of the width and the option images take 15%, so
			// together they again fill the width.
			views.get("lblstatus").vw.setWidth((int)((1d * width)));
			views.get("cmdconnect").vw.setHeight((int)((0.2d * height)));
			views.get("cmdconnect").vw.setWidth((int)((0.85d * width)));
			views.get("pnlmenu").vw.setHeight((int)((1d * height)));
			views.get("pnlmenu").vw.setWidth((int)((1d * width)));
			views.get("imgmenuoption").vw.setHeight((int)((0.18d * height)));
			views.get("imgmenuoption").vw.setWidth((int)((0.15d * width)));
			views.get("imgmenuoption2").vw.setHeight((int)((0.18d * height)));
			views.get("imgmenuoption2").vw.setWidth((int)((0.15d * width)));
			// Each image gets 22.5% of the height and each label 10%. With height 1000 that is a
			// status bar of 150 plus two rows of 225+100, ending at 800, where the 200-high
			// connect bar begins.
			views.get("imggauge").vw.setHeight((int)((0.45d * height / 2d)));
			views.get("imgdiag").vw.setHeight((int)((0.45d * height / 2d)));
			views.get("imgscope").vw.setHeight((int)((0.45d * height / 2d)));
			views.get("imgpreference").vw.setHeight((int)((0.45d * height / 2d)));
			views.get("imglog").vw.setHeight((int)((0.45d * height / 2d)));
			views.get("imgdtcsearch").vw.setHeight((int)((0.45d * height / 2d)));
			views.get("mnulabel1").vw.setHeight((int)((0.2d * height / 2d)));
			views.get("mnulabel2").vw.setHeight((int)((0.2d * height / 2d)));
			views.get("mnulabel3").vw.setHeight((int)((0.2d * height / 2d)));
			views.get("mnulabel4").vw.setHeight((int)((0.2d * height / 2d)));
			views.get("mnulabel5").vw.setHeight((int)((0.2d * height / 2d)));
			views.get("mnulabel6").vw.setHeight((int)((0.2d * height / 2d)));
			// Labels are 20*scale wider than the images; the 10*scale left shift applied to each
			// label below centres it under its image.
			views.get("imggauge").vw.setWidth((int)((1d * width / 7d)));
			views.get("imgdiag").vw.setWidth((int)((1d * width / 7d)));
			views.get("imgscope").vw.setWidth((int)((1d * width / 7d)));
			views.get("imgpreference").vw.setWidth((int)((1d * width / 7d)));
			views.get("imglog").vw.setWidth((int)((1d * width / 7d)));
			views.get("imgdtcsearch").vw.setWidth((int)((1d * width / 7d)));
			views.get("mnulabel1").vw.setWidth((int)((1d * width / 7d+20d * scale)));
			views.get("mnulabel2").vw.setWidth((int)((1d * width / 7d+20d * scale)));
			views.get("mnulabel3").vw.setWidth((int)((1d * width / 7d+20d * scale)));
			views.get("mnulabel4").vw.setWidth((int)((1d * width / 7d+20d * scale)));
			views.get("mnulabel5").vw.setWidth((int)((1d * width / 7d+20d * scale)));
			views.get("mnulabel6").vw.setWidth((int)((1d * width / 7d+20d * scale)));
			views.get("lblstatus").vw.setTop((int)((0d)));
			views.get("lblstatus").vw.setLeft((int)((0d)));
			views.get("pnlmenu").vw.setTop((int)((0d)));
			views.get("pnlmenu").vw.setLeft((int)((0d)));
			views.get("cmdconnect").vw.setTop((int)(((views.get("pnlmenu").vw.getHeight()) - (views.get("cmdconnect").vw.getHeight()))));
			views.get("cmdconnect").vw.setLeft((0));
			views.get("imgmenuoption").vw.setTop((int)(((views.get("pnlmenu").vw.getHeight()) - (views.get("cmdconnect").vw.getHeight()))+(0.01d * height)));
			views.get("imgmenuoption").vw.setLeft((views.get("cmdconnect").vw.getWidth()));
			views.get("imgmenuoption2").vw.setTop((int)(((views.get("pnlmenu").vw.getHeight()) - (views.get("cmdconnect").vw.getHeight()))+(0.01d * height)));
			views.get("imgmenuoption2").vw.setLeft((views.get("cmdconnect").vw.getWidth()));
			views.get("imggauge").vw.setTop((int)((views.get("lblstatus").vw.getHeight())));
			// Three columns start from base = (panelWidth - 3*imageWidth)/2: the left is
			// base-32*scale, the middle is base+imageWidth and the right is
			// base+2*imageWidth+32*scale. With width 1400 and scale 2 the image is 200 and the
			// base is 400, giving 336, 600 and 864 with 64-pixel gaps.
			views.get("imggauge").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d-32d*scale));
			views.get("imgdiag").vw.setTop((int)((views.get("lblstatus").vw.getHeight())));
			views.get("imgdiag").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d+views.get("imggauge").vw.getWidth()));
			views.get("imgscope").vw.setTop((int)((views.get("lblstatus").vw.getHeight())));
			views.get("imgscope").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d+(views.get("imggauge").vw.getWidth()*2d+32d*scale)));
			// The second row starts below the first image and its label. imglog goes left,
			// imgdtcsearch middle and imgpreference right.
			views.get("imglog").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()+views.get("mnulabel1").vw.getHeight()));
			views.get("imglog").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d-32d*scale));
			// Which label height is added differs from line to line, but all labels share one
			// height, so the three second-row tops are equal.
			views.get("imgdtcsearch").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()+views.get("mnulabel2").vw.getHeight()));
			views.get("imgdtcsearch").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d+views.get("imggauge").vw.getWidth()));
			views.get("imgpreference").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()+views.get("mnulabel3").vw.getHeight()));
			views.get("imgpreference").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d+(views.get("imggauge").vw.getWidth()*2d+32d*scale)));
			views.get("mnulabel1").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()));
			// Example: with left column 336 and scale 2, the label starts at 316 and its width of
			// 220 ends at 536, the same right edge as the image.
			views.get("mnulabel1").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d-32d*scale-10d*scale));
			views.get("mnulabel2").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imgdiag").vw.getHeight()));
			views.get("mnulabel2").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d+views.get("imggauge").vw.getWidth()-10d*scale));
			views.get("mnulabel3").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imgscope").vw.getHeight()));
			views.get("mnulabel3").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d+(views.get("imggauge").vw.getWidth()*2d+32d*scale)-10d*scale));
			// The tops of mnulabel4, 5 and 6 are each built from one image, one label and another
			// image, all of equal height, so all three fall on the same line under the second row.
			views.get("mnulabel4").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()+views.get("mnulabel4").vw.getHeight()+views.get("imglog").vw.getHeight()));
			views.get("mnulabel4").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d-32d*scale-10d*scale));
			views.get("mnulabel5").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()+views.get("mnulabel4").vw.getHeight()+views.get("imglog").vw.getHeight()));
			views.get("mnulabel5").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d+(views.get("imggauge").vw.getWidth()*2d+32d*scale)-10d*scale));
			views.get("mnulabel6").vw.setTop((int)((views.get("lblstatus").vw.getHeight())+views.get("imggauge").vw.getHeight()+views.get("mnulabel5").vw.getHeight()+views.get("imgpreference").vw.getHeight()));
			// mnulabel6 takes the middle column under imgdtcsearch, while mnulabel4 and mnulabel5
			// take the left and right columns.
			views.get("mnulabel6").vw.setLeft((int)((views.get("pnlmenu").vw.getWidth()-views.get("imggauge").vw.getWidth()*3d)/2d+views.get("imggauge").vw.getWidth()-10d*scale));
			//End of code for layout: landscape
		}
	}
}
