/*
 * Paints gauge backgrounds into shared bitmap creators in up to three layers. A top-to-bottom
 * gradient of the border colors fills the whole shape, an optional reversed gradient inset by the
 * border thickness adds a bevel, and a radial gradient of the background colors fills a further
 * inset area. Each layer rebuilds a gradient creator, turns it into a brush and paints onto _bc1
 * (rounded rectangle and square methods) or _bc2 (circle method), where the finished image stays
 * for the caller. Module-level last-value fields let a call with unchanged parameters return at
 * once. _process_globals must run first, since it creates the creators and brushes the draw
 * methods use.
 */
package B4A.xGaugesDemo;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;

import b4a.example.bitmapcreator;

public class bitmapcreation {
	private static bitmapcreation mostCurrent = new bitmapcreation();
    /**
     * Always throws, so the module offers no instance object and is reached through its static
     * members.
     */
    public static Object getObject() {
    	throw new RuntimeException("Code module does not support this method.");
    }
/**
 * Scratch creator that is re-initialized for each gradient layer and then wrapped into _brush1 for
 * the rounded rectangle and square methods; _gradient2 and _brush2 serve the circle method in the
 * same way.
 */
public static bitmapcreator _gradient1 = null;
public static bitmapcreator _gradient2 = null;
public static b4a.example.bcpath._bcbrush _brush1 = null;
public static b4a.example.bcpath._bcbrush _brush2 = null;
/**
 * Canvas the rounded rectangle and square methods paint into; it keeps the last image between
 * calls, which is what makes skipping a redraw possible. _bc2 plays the same role for the circle.
 */
public static bitmapcreator _bc1 = null;
public static bitmapcreator _bc2 = null;
/**
 * Parameters of the last rounded drawing, shared by the analog and square methods, so after one of
 * them draws, the other called with equal values returns without painting. Only the colors, size,
 * both flags and the outer radius are kept; border thickness and the inner and background radii
 * are not compared.
 */
public static int _lastcolorroundedborder1 = 0;
public static int _lastcolorroundedborder2 = 0;
public static int _lastwidthroundedborder = 0;
public static int _lastheightroundedborder = 0;
public static boolean _lastroundedthickborder = false;
public static boolean _lastroundedinnerbevel = false;
public static int _lastcolorroundedbackground1 = 0;
public static int _lastcolorroundedbackground2 = 0;
public static int _lastradiusrounded = 0;
/**
 * Same cache for the circle method; it has no radius field because the circle radius comes from
 * the width.
 */
public static int _lastcolorcircleborder1 = 0;
public static int _lastcolorcircleborder2 = 0;
public static int _lastwidthcircleborder = 0;
public static int _lastheightcircleborder = 0;
public static boolean _lastcirclethickborder = false;
public static boolean _lastcircleinnerbevel = false;
public static int _lastcolorcirclebackground1 = 0;
public static int _lastcolorcirclebackground2 = 0;
public Common __c = null;

/**
 * Both color arrays must hold at least two entries, since indexes 0 and 1 are read for the cache
 * check and stored afterwards. Here _thickborder only feeds the cache; the drawing does not branch
 * on it.
 */
public static String _drawroundedanalogbackgroundandborder(anywheresoftware.b4a.BA ba,int _width,int _height,int _radius,int _radiusbackground,int _radiusinner,int[] _bordercolors,int[] _backgroundcolors,boolean _innerbevel,boolean _thickborder,int _borderthickness) throws Exception{
B4XCanvas.B4XRect _r = null;
 // nothing to redraw when the parameters match the last drawn ones
if (_lastcolorroundedborder1==_bordercolors[(int) (0)] && _lastcolorroundedborder2==_bordercolors[(int) (1)] && _lastcolorroundedbackground1==_backgroundcolors[(int) (0)] && _lastcolorroundedbackground2==_backgroundcolors[(int) (1)] && _lastwidthroundedborder==_width && _lastheightroundedborder==_height && _lastroundedthickborder==_thickborder && _lastroundedinnerbevel==_innerbevel && _lastradiusrounded==_radius) { 
if (true) return "";
 };
// The border gradient is built as a strip 10 pixels wide and as tall as the target, varying only
// from top to bottom.
_gradient1._initialize(ba.processBA == null ? ba : ba.processBA,(int) (10),_height);
_gradient1._fillgradient(_bordercolors,_gradient1._targetrect,"TOP_BOTTOM");
_brush1 = _gradient1._createbrushfrombitmapcreator(_gradient1);
// _bc1 is sized to the target before the outer shape fills its whole rectangle; a radius of 0
// selects a plain rectangle instead of a rounded one.
_bc1._initialize(ba.processBA == null ? ba : ba.processBA,_width,_height);
if (_radius==0) { 
_bc1._drawrect2(_bc1._targetrect,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }else {
_bc1._drawrectrounded2(_bc1._targetrect,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0),(int) (_radius));
 };
// The bevel reuses the border colors in reverse order and is inset by the thickness on every side:
// with width 200, height 100 and thickness 5 it spans 5,5 to 195,95 and is rounded with
// _radiusinner.
if (_innerbevel) { 
_gradient1._initialize(ba.processBA == null ? ba : ba.processBA,(int) (10),_height);
_gradient1._fillgradient(_bordercolors,_gradient1._targetrect,"BOTTOM_TOP");
_brush1 = _gradient1._createbrushfrombitmapcreator(_gradient1);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r.Initialize(_borderthickness,_borderthickness,(float) (_width-_borderthickness),(float) (_height-_borderthickness));
if (_radius==0) { 
_bc1._drawrect2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }else {
_bc1._drawrectrounded2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0),(int) (_radiusinner));
 };
 };
// The background gradient covers the full target size but is drawn inset by twice the thickness,
// 10,10 to 190,90 in the same example, rounded with _radiusbackground. This ternary is written the
// other way round from the earlier ones but picks the same BA.
_gradient1._initialize(ba.processBA != null ? ba.processBA : ba,_width,_height);
_gradient1._fillradialgradient(_backgroundcolors,_gradient1._targetrect);
_brush1 = _gradient1._createbrushfrombitmapcreator(_gradient1);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r.Initialize((float) (_borderthickness*2),(float) (_borderthickness*2),(float) (_width-_borderthickness*2),(float) (_height-_borderthickness*2));
if (_radius==0) { 
_bc1._drawrect2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }else {
_bc1._drawrectrounded2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0),(int) (_radiusbackground));
 };
// The cache is written only after every layer is painted, so a call that throws part-way leaves
// the old values and the next call draws again.
_lastcolorroundedborder1 = _bordercolors[(int) (0)];
_lastcolorroundedborder2 = _bordercolors[(int) (1)];
_lastcolorroundedbackground1 = _backgroundcolors[(int) (0)];
_lastcolorroundedbackground2 = _backgroundcolors[(int) (1)];
_lastwidthroundedborder = _width;
_lastheightroundedborder = _height;
_lastroundedthickborder = _thickborder;
_lastroundedinnerbevel = _innerbevel;
_lastradiusrounded = _radius;
return "";
}
/**
 * The circle is centred at the floored half width and half height, and its outer radius is the
 * half width, so it touches the left and right edges; on a target wider than tall it reaches past
 * the top and bottom.
 */
public static String _drawroundeddigitalcirclebackgroundandborder(anywheresoftware.b4a.BA ba,int _width,int _height,int[] _bordercolors,int[] _backgroundcolors,boolean _innerbevel,boolean _thickborder,int _borderthickness) throws Exception{
float _cx = 0f;
float _cy = 0f;
int _radius = 0;
 // nothing to redraw when the parameters match the last drawn ones
if (_lastcolorcircleborder1==_bordercolors[(int) (0)] && _lastcolorcircleborder2==_bordercolors[(int) (1)] && _lastcolorcirclebackground1==_backgroundcolors[(int) (0)] && _lastcolorcirclebackground2==_backgroundcolors[(int) (1)] && _lastwidthcircleborder==_width && _lastheightcircleborder==_height && _lastcirclethickborder==_thickborder && _lastcircleinnerbevel==_innerbevel) { 
if (true) return "";
 };
// Thin border: the bevel radius is the half width minus one thickness and the background radius
// the half width minus two; with width 200 and thickness 4 the three radii are 100, 96 and 92.
if (_thickborder==anywheresoftware.b4a.keywords.Common.False) { 
_gradient2._initialize(ba.processBA == null ? ba : ba.processBA,(int) (10),_height);
_gradient2._fillgradient(_bordercolors,_gradient2._targetrect,"TOP_BOTTOM");
_brush2 = _gradient2._createbrushfrombitmapcreator(_gradient2);
_bc2._initialize(ba.processBA == null ? ba : ba.processBA,_width,_height);
_cx = (float) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)2));
_cy = (float) (anywheresoftware.b4a.keywords.Common.Floor(_height/(double)2));
_bc2._drawcircle2(_cx,_cy,_cx,_brush2,anywheresoftware.b4a.keywords.Common.True,(float) (0));
if (_innerbevel) { 
_gradient2._initialize(ba.processBA == null ? ba : ba.processBA,(int) (10),_height);
_gradient2._fillgradient(_bordercolors,_gradient2._targetrect,"BOTTOM_TOP");
_brush2 = _gradient2._createbrushfrombitmapcreator(_gradient2);
_cx = (float) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)2));
_cy = (float) (anywheresoftware.b4a.keywords.Common.Floor(_height/(double)2));
// The (int) cast truncates before Round runs, so Round never changes the value and fractional
// radii are cut off.
_radius = (int) (anywheresoftware.b4a.keywords.Common.Round((int) (_cx-_borderthickness)));
_bc2._drawcircle2(_cx,_cy,_radius,_brush2,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 };
_gradient2._initialize(ba.processBA != null ? ba.processBA : ba,_width,_height);
_gradient2._fillradialgradient(_backgroundcolors,_gradient2._targetrect);
_brush2 = _gradient2._createbrushfrombitmapcreator(_gradient2);
_cx = (float) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)2));
_cy = (float) (anywheresoftware.b4a.keywords.Common.Floor(_height/(double)2));
_radius = (int) (anywheresoftware.b4a.keywords.Common.Round((int) (_cx-(_borderthickness*2))));
_bc2._drawcircle2(_cx,_cy,_radius,_brush2,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }else {
// Thick border pushes the bevel in by 1.5 and the background by 2.25 thicknesses; with width 200
// and thickness 5 the radii are 100, 92.5 cut to 92, and 88.75 cut to 88.
_gradient2._initialize(ba.processBA == null ? ba : ba.processBA,(int) (10),_height);
_gradient2._fillgradient(_bordercolors,_gradient2._targetrect,"TOP_BOTTOM");
_brush2 = _gradient2._createbrushfrombitmapcreator(_gradient2);
_bc2._initialize(ba.processBA == null ? ba : ba.processBA,_width,_height);
_cx = (float) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)2));
_cy = (float) (anywheresoftware.b4a.keywords.Common.Floor(_height/(double)2));
_bc2._drawcircle2(_cx,_cy,_cx,_brush2,anywheresoftware.b4a.keywords.Common.True,(float) (0));
if (_innerbevel) { 
_gradient2._initialize(ba.processBA == null ? ba : ba.processBA,(int) (10),_height);
_gradient2._fillgradient(_bordercolors,_gradient2._targetrect,"BOTTOM_TOP");
_brush2 = _gradient2._createbrushfrombitmapcreator(_gradient2);
_cx = (float) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)2));
_cy = (float) (anywheresoftware.b4a.keywords.Common.Floor(_height/(double)2));
_radius = (int) (anywheresoftware.b4a.keywords.Common.Round((int) (_cx-(_borderthickness+_borderthickness/(double)2))));
_bc2._drawcircle2(_cx,_cy,_radius,_brush2,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 };
_gradient2._initialize(ba.processBA != null ? ba.processBA : ba,_width,_height);
_gradient2._fillradialgradient(_backgroundcolors,_gradient2._targetrect);
_brush2 = _gradient2._createbrushfrombitmapcreator(_gradient2);
_cx = (float) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)2));
_cy = (float) (anywheresoftware.b4a.keywords.Common.Floor(_height/(double)2));
_radius = (int) (anywheresoftware.b4a.keywords.Common.Round((int) (_cx-(_borderthickness*(double)2.25))));
_bc2._drawcircle2(_cx,_cy,_radius,_brush2,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 };
_lastcolorcircleborder1 = _bordercolors[(int) (0)];
_lastcolorcircleborder2 = _bordercolors[(int) (1)];
_lastcolorcirclebackground1 = _backgroundcolors[(int) (0)];
_lastcolorcirclebackground2 = _backgroundcolors[(int) (1)];
_lastwidthcircleborder = _width;
_lastheightcircleborder = _height;
_lastcirclethickborder = _thickborder;
_lastcircleinnerbevel = _innerbevel;
return "";
}
/**
 * Same layers, target and cache fields as the analog method, but _thickborder chooses the insets:
 * the thin branch uses 1 and 2 thicknesses for bevel and background, the thick branch 1.5 and
 * 2.25, kept as floats rather than truncated.
 */
public static String _drawroundeddigitalsquarebackgroundandborder(anywheresoftware.b4a.BA ba,int _width,int _height,int _radius,int _radiusbackground,int _radiusinner,int[] _bordercolors,int[] _backgroundcolors,boolean _innerbevel,boolean _thickborder,int _borderthickness) throws Exception{
B4XCanvas.B4XRect _r = null;
 // nothing to redraw when the parameters match the last drawn ones
if (_lastcolorroundedborder1==_bordercolors[(int) (0)] && _lastcolorroundedborder2==_bordercolors[(int) (1)] && _lastcolorroundedbackground1==_backgroundcolors[(int) (0)] && _lastcolorroundedbackground2==_backgroundcolors[(int) (1)] && _lastwidthroundedborder==_width && _lastheightroundedborder==_height && _lastroundedthickborder==_thickborder && _lastroundedinnerbevel==_innerbevel && _lastradiusrounded==_radius) { 
if (true) return "";
 };
if (_thickborder==anywheresoftware.b4a.keywords.Common.False) { 
_gradient1._initialize(ba.processBA == null ? ba : ba.processBA,(int) (10),_height);
_gradient1._fillgradient(_bordercolors,_gradient1._targetrect,"TOP_BOTTOM");
_brush1 = _gradient1._createbrushfrombitmapcreator(_gradient1);
_bc1._initialize(ba.processBA == null ? ba : ba.processBA,_width,_height);
if (_radius==0) { 
_bc1._drawrect2(_bc1._targetrect,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }else {
_bc1._drawrectrounded2(_bc1._targetrect,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0),(int) (_radius));
 };
if (_innerbevel) { 
_gradient1._initialize(ba.processBA == null ? ba : ba.processBA,(int) (10),_height);
_gradient1._fillgradient(_bordercolors,_gradient1._targetrect,"BOTTOM_TOP");
_brush1 = _gradient1._createbrushfrombitmapcreator(_gradient1);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r.Initialize(_borderthickness,_borderthickness,(float) (_width-_borderthickness),(float) (_height-_borderthickness));
if (_radius==0) { 
_bc1._drawrect2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }else {
_bc1._drawrectrounded2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0),(int) (_radiusinner));
 };
 };
_gradient1._initialize(ba.processBA != null ? ba.processBA : ba,_width,_height);
_gradient1._fillradialgradient(_backgroundcolors,_gradient1._targetrect);
_brush1 = _gradient1._createbrushfrombitmapcreator(_gradient1);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r.Initialize((float) (_borderthickness*2),(float) (_borderthickness*2),(float) (_width-_borderthickness*2),(float) (_height-_borderthickness*2));
if (_radius==0) { 
_bc1._drawrect2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }else {
_bc1._drawrectrounded2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0),(int) (_radiusbackground));
 };
 }else {
_gradient1._initialize(ba.processBA == null ? ba : ba.processBA,(int) (10),_height);
_gradient1._fillgradient(_bordercolors,_gradient1._targetrect,"TOP_BOTTOM");
_brush1 = _gradient1._createbrushfrombitmapcreator(_gradient1);
_bc1._initialize(ba.processBA == null ? ba : ba.processBA,_width,_height);
if (_radius==0) { 
_bc1._drawrect2(_bc1._targetrect,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }else {
_bc1._drawrectrounded2(_bc1._targetrect,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0),(int) (_radius));
 };
if (_innerbevel) { 
_gradient1._initialize(ba.processBA == null ? ba : ba.processBA,(int) (10),_height);
_gradient1._fillgradient(_bordercolors,_gradient1._targetrect,"BOTTOM_TOP");
_brush1 = _gradient1._createbrushfrombitmapcreator(_gradient1);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// With thickness 4 and width 200, the thick bevel spans 6 to 194 and the background below spans 9
// to 191 horizontally.
_r.Initialize((float) (_borderthickness+_borderthickness/(double)2),(float) (_borderthickness+_borderthickness/(double)2),(float) (_width-(_borderthickness+_borderthickness/(double)2)),(float) (_height-(_borderthickness+_borderthickness/(double)2)));
if (_radius==0) { 
_bc1._drawrect2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }else {
_bc1._drawrectrounded2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0),(int) (_radiusinner));
 };
 };
_gradient1._initialize(ba.processBA != null ? ba.processBA : ba,_width,_height);
_gradient1._fillradialgradient(_backgroundcolors,_gradient1._targetrect);
_brush1 = _gradient1._createbrushfrombitmapcreator(_gradient1);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r.Initialize((float) (_borderthickness*(double)2.25),(float) (_borderthickness*(double)2.25),(float) (_width-_borderthickness*(double)2.25),(float) (_height-_borderthickness*(double)2.25));
if (_radius==0) { 
_bc1._drawrect2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }else {
_bc1._drawrectrounded2(_r,_brush1,anywheresoftware.b4a.keywords.Common.True,(float) (0),(int) (_radiusbackground));
 };
 };
_lastcolorroundedborder1 = _bordercolors[(int) (0)];
_lastcolorroundedborder2 = _bordercolors[(int) (1)];
_lastcolorroundedbackground1 = _backgroundcolors[(int) (0)];
_lastcolorroundedbackground2 = _backgroundcolors[(int) (1)];
_lastwidthroundedborder = _width;
_lastheightroundedborder = _height;
_lastroundedthickborder = _thickborder;
_lastroundedinnerbevel = _innerbevel;
_lastradiusrounded = _radius;
return "";
}
/**
 * Creates the six drawing objects and resets every cache field to 0 or false.
 */
public static String _process_globals() throws Exception{
_gradient1 = new bitmapcreator();
_gradient2 = new bitmapcreator();
_brush1 = new b4a.example.bcpath._bcbrush();
_brush2 = new b4a.example.bcpath._bcbrush();
_bc1 = new bitmapcreator();
_bc2 = new bitmapcreator();
_lastcolorroundedborder1 = 0;
_lastcolorroundedborder2 = 0;
_lastwidthroundedborder = 0;
_lastheightroundedborder = 0;
_lastroundedthickborder = false;
_lastroundedinnerbevel = false;
_lastcolorroundedbackground1 = 0;
_lastcolorroundedbackground2 = 0;
_lastradiusrounded = 0;
_lastcolorcircleborder1 = 0;
_lastcolorcircleborder2 = 0;
_lastwidthcircleborder = 0;
_lastheightcircleborder = 0;
_lastcirclethickborder = false;
_lastcircleinnerbevel = false;
_lastcolorcirclebackground1 = 0;
_lastcolorcirclebackground2 = 0;
return "";
}
}
