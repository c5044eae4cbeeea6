/*
 * Positions the DTC screen's views by hand after a 0.3 scale pass: a full-screen panel1, a grid of
 * five columns each holding an up button, a label and a down button, then lblcode, lbldescription
 * and spnlibrary. Portrait stacks everything in rows across the full width; landscape gives the
 * grid the left 65% and puts spnlibrary and lblcode in the right 35%, with lbldescription below
 * across the width. In each branch all sizes are set first and positions second, because the
 * positions are computed from the widths and heights just set.
 */
package zaltavia.cardiagnosticpro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_dtc {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
double ssRate = 0.3;

// Scaling runs first, so the explicit sizes and positions below override its results for every
// view they touch.
LayoutBuilder.setScaleRate(ssRate);
LayoutBuilder.scaleAll(views);
// 100d * width / 100D is just the full width, so panel1 covers the whole parent from its top left
// corner. Each name looked up in this method must exist in views, since a missing key returns null
// and the .vw access throws.
views.get("panel1").vw.setWidth((int)((100d * width / 100D)));
views.get("panel1").vw.setHeight((int)((100d * height / 100D)));
views.get("panel1").vw.setLeft((int)((0d)));
views.get("panel1").vw.setTop((int)((0d)));

if (LayoutBuilder.isPortrait()) { 
// Each of the five columns is a fifth of the width less 6dip; e.g. width 1080 and scale 3 give 216
// - 18 = 198 px. The 30dip taken from the five columns together pays for the 5dip margins and gaps
// used by the left positions below.
views.get("btnletterup").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
// Portrait heights are fractions of the parent height: 0.15 for each button row, lblcode and
// spnlibrary, 0.1 for the label row and 0.3 for lbldescription, which add up to exactly 1.0.
views.get("btnletterup").vw.setHeight((int)((0.15d * height)));
views.get("btnletterdown").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("btnletterdown").vw.setHeight((int)((0.15d * height)));
views.get("btnfirstup").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("btnfirstup").vw.setHeight((int)((0.15d * height)));
views.get("btnfirstdown").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("btnfirstdown").vw.setHeight((int)((0.15d * height)));
views.get("btnsecondup").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("btnsecondup").vw.setHeight((int)((0.15d * height)));
views.get("btnseconddown").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("btnseconddown").vw.setHeight((int)((0.15d * height)));
views.get("btnthirdup").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("btnthirdup").vw.setHeight((int)((0.15d * height)));
views.get("btnthirddown").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("btnthirddown").vw.setHeight((int)((0.15d * height)));
views.get("btnfourthup").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("btnfourthup").vw.setHeight((int)((0.15d * height)));
views.get("btnfourthdown").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("btnfourthdown").vw.setHeight((int)((0.15d * height)));
views.get("label1").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("label1").vw.setHeight((int)((0.1d * height)));
views.get("label1").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("label1").vw.setHeight((int)((0.1d * height)));
views.get("label2").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("label2").vw.setHeight((int)((0.1d * height)));
views.get("label2").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("label2").vw.setHeight((int)((0.1d * height)));
views.get("label3").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("label3").vw.setHeight((int)((0.1d * height)));
views.get("label3").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("label3").vw.setHeight((int)((0.1d * height)));
views.get("label4").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("label4").vw.setHeight((int)((0.1d * height)));
views.get("label4").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("label4").vw.setHeight((int)((0.1d * height)));
views.get("label5").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("label5").vw.setHeight((int)((0.1d * height)));
views.get("label5").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("label5").vw.setHeight((int)((0.1d * height)));
// lblcode and spnlibrary span the full width, while lbldescription is 98% wide and is later offset
// by 1% so its side margins are equal.
views.get("lblcode").vw.setWidth((int)((100d * width / 100D)));
views.get("lblcode").vw.setHeight((int)((0.15d * height)));
views.get("lbldescription").vw.setWidth((int)((0.98d * width)));
views.get("lbldescription").vw.setHeight((int)((0.3d * height)));
views.get("spnlibrary").vw.setWidth((int)((100d * width / 100D)));
views.get("spnlibrary").vw.setHeight((int)((0.15d * height)));
// Positions start here and read back the widths and heights set above, so moving these lines
// before the size lines would place views by their earlier sizes.
views.get("btnletterup").vw.setLeft((int)((5d * scale)));
views.get("btnletterup").vw.setTop((int)((0d * scale)));
// Column i (0 to 4) starts at i times the column width plus (5 + 5i)dip, giving a 5dip left margin
// and 5dip gaps; the last column ends at 5 * (width/5 - 6dip) + 25dip = width - 5dip. With the
// numbers above, btnfourthup starts at 4 * 198 + 75 = 867 and ends at 1065. Every view in a row
// has the same column width, so each row reads one view's width for all its positions.
views.get("btnfirstup").vw.setLeft((int)((views.get("btnfirstup").vw.getWidth() + 10d * scale)));
views.get("btnfirstup").vw.setTop((int)((0d * scale)));
views.get("btnsecondup").vw.setLeft((int)((views.get("btnfirstup").vw.getWidth() * 2d + 15d * scale)));
views.get("btnsecondup").vw.setTop((int)((0d * scale)));
views.get("btnthirdup").vw.setLeft((int)((views.get("btnfirstup").vw.getWidth() * 3d + 20d * scale)));
views.get("btnthirdup").vw.setTop((int)((0d * scale)));
views.get("btnfourthup").vw.setLeft((int)((views.get("btnfirstup").vw.getWidth() * 4d + 25d * scale)));
views.get("btnfourthup").vw.setTop((int)((0d * scale)));
views.get("label1").vw.setLeft((int)((5d * scale)));
// The label row sits directly under the up-button row, with no gap.
views.get("label1").vw.setTop((int)((views.get("btnletterup").vw.getHeight())));
views.get("label2").vw.setLeft((int)((views.get("label1").vw.getWidth() + 10d * scale)));
views.get("label2").vw.setTop((int)((views.get("btnletterup").vw.getHeight())));
views.get("label3").vw.setLeft((int)((views.get("label1").vw.getWidth() * 2d + 15d * scale)));
views.get("label3").vw.setTop((int)((views.get("btnletterup").vw.getHeight())));
views.get("label4").vw.setLeft((int)((views.get("label1").vw.getWidth() * 3d + 20d * scale)));
views.get("label4").vw.setTop((int)((views.get("btnletterup").vw.getHeight())));
views.get("label5").vw.setLeft((int)((views.get("label1").vw.getWidth() * 4d + 25d * scale)));
views.get("label5").vw.setTop((int)((views.get("btnletterup").vw.getHeight())));
views.get("btnletterdown").vw.setLeft((int)((5d * scale)));
// The down-button row starts below both rows above it; with height 1920 that is 288 + 192 = 480
// px.
views.get("btnletterdown").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight())));
// btnfirstdown reads its own width, already set above, which equals btnfirstup's, so it lines up
// under btnfirstup.
views.get("btnfirstdown").vw.setLeft((int)((views.get("btnfirstdown").vw.getWidth() + 10d * scale)));
views.get("btnfirstdown").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight())));
views.get("btnseconddown").vw.setLeft((int)((views.get("btnfirstdown").vw.getWidth() * 2d + 15d * scale)));
views.get("btnseconddown").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight())));
views.get("btnthirddown").vw.setLeft((int)((views.get("btnfirstdown").vw.getWidth() * 3d + 20d * scale)));
views.get("btnthirddown").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight())));
views.get("btnfourthdown").vw.setLeft((int)((views.get("btnfirstdown").vw.getWidth() * 4d + 25d * scale)));
views.get("btnfourthdown").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight())));
views.get("lblcode").vw.setLeft((int)((0d)));
// The remaining views stack in order under the grid, each top being the sum of the heights above
// it: with height 1920, lblcode starts at 768, lbldescription at 1056 and spnlibrary at 1632,
// whose 288 px height reaches exactly 1920.
views.get("lblcode").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight() + views.get("btnletterdown").vw.getHeight())));
views.get("lbldescription").vw.setLeft((int)((0.01d * width)));
views.get("lbldescription").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight() + views.get("btnletterdown").vw.getHeight() + views.get("lblcode").vw.getHeight())));
views.get("spnlibrary").vw.setLeft((int)((0d)));
views.get("spnlibrary").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight() + views.get("btnletterdown").vw.getHeight() + views.get("lblcode").vw.getHeight() + views.get("lbldescription").vw.getHeight())));
}else {
// landscape: code selector on the left 65%, code and library on the right
views.get("btnletterup").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
// Columns now share 65% of the width: with width 1920 and scale 3, 0.65 * 1920 / 5 - 18 = 231.6,
// truncated by the int cast to 231 px. Heights are 0.25 for each button row, 0.15 for the labels
// and 0.35 for lbldescription, so the grid plus lbldescription again fill exactly the parent
// height.
views.get("btnletterup").vw.setHeight((int)((0.25d * height)));
views.get("btnletterdown").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("btnletterdown").vw.setHeight((int)((0.25d * height)));
views.get("btnfirstup").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("btnfirstup").vw.setHeight((int)((0.25d * height)));
views.get("btnfirstdown").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("btnfirstdown").vw.setHeight((int)((0.25d * height)));
views.get("btnsecondup").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("btnsecondup").vw.setHeight((int)((0.25d * height)));
views.get("btnseconddown").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("btnseconddown").vw.setHeight((int)((0.25d * height)));
views.get("btnthirdup").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("btnthirdup").vw.setHeight((int)((0.25d * height)));
views.get("btnthirddown").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("btnthirddown").vw.setHeight((int)((0.25d * height)));
views.get("btnfourthup").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("btnfourthup").vw.setHeight((int)((0.25d * height)));
views.get("btnfourthdown").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("btnfourthdown").vw.setHeight((int)((0.25d * height)));
views.get("label1").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("label1").vw.setHeight((int)((0.15d * height)));
views.get("label1").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("label1").vw.setHeight((int)((0.15d * height)));
views.get("label2").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("label2").vw.setHeight((int)((0.15d * height)));
views.get("label2").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("label2").vw.setHeight((int)((0.15d * height)));
views.get("label3").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("label3").vw.setHeight((int)((0.15d * height)));
views.get("label3").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("label3").vw.setHeight((int)((0.15d * height)));
views.get("label4").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("label4").vw.setHeight((int)((0.15d * height)));
views.get("label4").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("label4").vw.setHeight((int)((0.15d * height)));
views.get("label5").vw.setWidth((int)((100d * width / 100D / 5d - 6d * scale)));
views.get("label5").vw.setHeight((int)((0.15d * height)));
views.get("label5").vw.setWidth((int)((0.65d * width / 5d - 6d * scale)));
views.get("label5").vw.setHeight((int)((0.15d * height)));
// The right-hand strip is 35% wide and holds spnlibrary on top and lblcode under it, each a
// quarter of the height.
views.get("lblcode").vw.setWidth((int)((0.35d * width)));
views.get("lblcode").vw.setHeight((int)((0.25d * height)));
views.get("lbldescription").vw.setWidth((int)((0.98d * width)));
views.get("lbldescription").vw.setHeight((int)((0.35d * height)));
views.get("spnlibrary").vw.setWidth((int)((0.35d * width)));
views.get("spnlibrary").vw.setHeight((int)((0.25d * height)));
// Left positions use the same column formula as in portrait, so the last column ends 5dip before
// the 65% line.
views.get("btnletterup").vw.setLeft((int)((5d * scale)));
views.get("btnletterup").vw.setTop((int)((0d * scale)));
views.get("btnfirstup").vw.setLeft((int)((views.get("btnfirstup").vw.getWidth() + 10d * scale)));
views.get("btnfirstup").vw.setTop((int)((0d * scale)));
views.get("btnsecondup").vw.setLeft((int)((views.get("btnfirstup").vw.getWidth() * 2d + 15d * scale)));
views.get("btnsecondup").vw.setTop((int)((0d * scale)));
views.get("btnthirdup").vw.setLeft((int)((views.get("btnfirstup").vw.getWidth() * 3d + 20d * scale)));
views.get("btnthirdup").vw.setTop((int)((0d * scale)));
views.get("btnfourthup").vw.setLeft((int)((views.get("btnfirstup").vw.getWidth() * 4d + 25d * scale)));
views.get("btnfourthup").vw.setTop((int)((0d * scale)));
views.get("label1").vw.setLeft((int)((5d * scale)));
views.get("label1").vw.setTop((int)((views.get("btnletterup").vw.getHeight())));
views.get("label2").vw.setLeft((int)((views.get("label1").vw.getWidth() + 10d * scale)));
views.get("label2").vw.setTop((int)((views.get("btnletterup").vw.getHeight())));
views.get("label3").vw.setLeft((int)((views.get("label1").vw.getWidth() * 2d + 15d * scale)));
views.get("label3").vw.setTop((int)((views.get("btnletterup").vw.getHeight())));
views.get("label4").vw.setLeft((int)((views.get("label1").vw.getWidth() * 3d + 20d * scale)));
views.get("label4").vw.setTop((int)((views.get("btnletterup").vw.getHeight())));
views.get("label5").vw.setLeft((int)((views.get("label1").vw.getWidth() * 4d + 25d * scale)));
views.get("label5").vw.setTop((int)((views.get("btnletterup").vw.getHeight())));
views.get("btnletterdown").vw.setLeft((int)((5d * scale)));
views.get("btnletterdown").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight())));
views.get("btnfirstdown").vw.setLeft((int)((views.get("btnfirstdown").vw.getWidth() + 10d * scale)));
views.get("btnfirstdown").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight())));
views.get("btnseconddown").vw.setLeft((int)((views.get("btnfirstdown").vw.getWidth() * 2d + 15d * scale)));
views.get("btnseconddown").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight())));
views.get("btnthirddown").vw.setLeft((int)((views.get("btnfirstdown").vw.getWidth() * 3d + 20d * scale)));
views.get("btnthirddown").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight())));
views.get("btnfourthdown").vw.setLeft((int)((views.get("btnfirstdown").vw.getWidth() * 4d + 25d * scale)));
views.get("btnfourthdown").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("label1").vw.getHeight())));
// Five columns plus 30dip is 0.65 * width - 30dip + 30dip, so lblcode and spnlibrary start at the
// 65% line and their 35% width reaches the right edge; with the truncated 231 px columns they
// start at 5 * 231 + 90 = 1245 rather than 1248.
views.get("lblcode").vw.setLeft((int)((views.get("label1").vw.getWidth() * 5d + 30d * scale)));
// lblcode sits below spnlibrary, leaving a gap as tall as the label row: 270 + 162 = 432 px for
// height 1080, so it ends at 702, where lbldescription begins.
views.get("lblcode").vw.setTop((int)((views.get("spnlibrary").vw.getHeight() + views.get("label1").vw.getHeight())));
views.get("lbldescription").vw.setLeft((int)((0.01d * width)));
// lbldescription starts under the whole grid, 270 + 270 + 162 = 702 px for height 1080, and its
// 378 px height ends at the parent's bottom edge.
views.get("lbldescription").vw.setTop((int)((views.get("btnletterup").vw.getHeight() + views.get("btnletterdown").vw.getHeight() + views.get("label1").vw.getHeight())));
views.get("spnlibrary").vw.setLeft((int)((views.get("label1").vw.getWidth() * 5d + 30d * scale)));
views.get("spnlibrary").vw.setTop((int)((0d)));
};
}
}
