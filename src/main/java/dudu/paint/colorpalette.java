/*
 * Shows a pop-up colour picker on an activity. It has a hue/saturation palette image with a cursor
 * and a vertical lightness strip drawn in code. It also has red, green and blue seek bars with
 * value labels, an "OK" preview label and a Close button. Initialize must run first: it builds and
 * places all views and leaves them hidden. The ChangeColor and GetColor variants set
 * _selectedcolor and call Common, which shows the panel in sync with that colour. Touch and
 * seek-bar events then rewrite the shared hue, saturation, lightness and _selectedcolor fields.
 * Tapping "OK" passes the colour back to the calling module.
 */
package dudu.paint;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Every method works on the same instance fields, so the views must be created by _initialize
 * before any other method touches them.
 */
public class colorpalette extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by reflection once, on the first instance, and reused by
     * every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs _class_globals, either by reflection in
     * shell mode or as an event. Because that resets every field to a fresh wrapper, it must run
     * before any view is set up.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "dudu.paint.colorpalette");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", dudu.paint.colorpalette.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _closebtn = null;
/**
 * Hue, saturation and lightness are on a 0..240 scale between calls; only inside _colortohsl do
 * they briefly hold 0..1 values.
 */
public float _hue = 0f;
public float _sat = 0f;
public float _lum = 0f;
/**
 * Packed ARGB colour that "OK" writes to the target view and hands to the callback.
 */
public int _selectedcolor = 0;
public anywheresoftware.b4a.objects.LabelWrapper _colorselectlbl = null;
/**
 * Three labels showing the "R", "G" and "B" values, drawn over the matching seek bars.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _clbl = null;
/**
 * Callback target: "OK" calls the sub named _myname + "_Result" on this module.
 */
public Object _mymodule = null;
public anywheresoftware.b4a.objects.PanelWrapper _colorpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _basepnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _palette = null;
public anywheresoftware.b4a.objects.PanelWrapper _lumpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _lumcursor = null;
public anywheresoftware.b4a.objects.PanelWrapper _pltcursor = null;
public String _myname = "";
/**
 * View that "OK" recolours; the GetColor variants set it to a null object so "OK" only reports the
 * colour.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper _myview = null;
/**
 * Red, green and blue channels, each 0..255.
 */
public anywheresoftware.b4a.objects.SeekBarWrapper _sb1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sb2 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sb3 = null;
/**
 * Wraps the root panel so a caller can handle the whole picker as one view.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_colorpnl.getObject()));
return _cv;
}
/**
 * Reads the view's current colour with _colorpick and repaints the whole view with it. It keeps
 * the view as both target and panel tag, then opens the picker on that colour.
 */
public String  _changecolor(anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
_myview = _cv;
_colorpnl.setTag((Object)(_cv.getObject()));
_selectedcolor = _colorpick(_cv);
_cv.setColor(_selectedcolor);
_common();
return "";
}
/**
 * Same as _changecolor, but starts from the given colour instead of sampling the view.
 */
public String  _changecolor2(anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,int _color) throws Exception{
_myview = _cv;
_colorpnl.setTag((Object)(_cv.getObject()));
_selectedcolor = _color;
_cv.setColor(_selectedcolor);
_common();
return "";
}
/**
 * Creates uninitialized wrappers only; _initialize gives them an event name and a place on screen.
 */
public String  _class_globals() throws Exception{
_closebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_hue = 0f;
_sat = 0f;
_lum = 0f;
_selectedcolor = 0;
_colorselectlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_clbl = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
int d0 = _clbl.length;
for (int i0 = 0;i0 < d0;i0++) {
_clbl[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_mymodule = new Object();
_colorpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_basepnl = new anywheresoftware.b4a.objects.PanelWrapper();
_palette = new anywheresoftware.b4a.objects.PanelWrapper();
_lumpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lumcursor = new anywheresoftware.b4a.objects.PanelWrapper();
_pltcursor = new anywheresoftware.b4a.objects.PanelWrapper();
_myname = "";
_myview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sb1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
_sb2 = new anywheresoftware.b4a.objects.SeekBarWrapper();
_sb3 = new anywheresoftware.b4a.objects.SeekBarWrapper();
return "";
}
/**
 * Hides the picker without recolouring the target view or calling back.
 */
public String  _closebtn_click() throws Exception{
_colorpnl.setVisible(__c.False);
return "";
}
/**
 * Wraps the view in a canvas to reach its bitmap; DipToCurrent turns 3 dip into pixels for the
 * sample point.
 */
public int  _colorpick(anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_cv.getObject()));
// the view's current color is sampled near its top-left corner
return _c.getBitmap().GetPixel(__c.DipToCurrent((int) (3)),__c.DipToCurrent((int) (3)));
}
/**
 * Click and long-click on the panel end here and do nothing.
 */
public String  _colorpnl_click() throws Exception{
return "";
}
public String  _colorpnl_longclick() throws Exception{
return "";
}
/**
 * The IsInitialized test skips recolouring when a GetColor variant cleared the target. The
 * callback gets the colour and its [A, R, G, B] array from _parsecolor.
 */
public String  _colorselectlbl_click() throws Exception{
if (_myview.IsInitialized()) { 
_myview.setColor(_selectedcolor);};
_colorpnl.setVisible(__c.False);
__c.CallSubNew3(ba,_mymodule,_myname+"_Result",(Object)(_selectedcolor),(Object)(_parsecolor(_selectedcolor)));
__c.LogImpl("11310725",BA.NumberToString(_selectedcolor),0);
return "";
}
/**
 * Splits the colour into channels, computes HSL, moves both cursors and scales to 240. Example,
 * pure red: r1=1, g1=0, b1=0, so lum 0.5, sat 1/(2-1)=1, hue 0, which becomes 120, 240, 0. The
 * array returns [lum, sat, hue, blue], since index 3 still holds the blue channel.
 */
public int[]  _colortohsl(int _color) throws Exception{
int[] _c = null;
float _r1 = 0f;
float _g1 = 0f;
float _b1 = 0f;
// Filled first as [alpha, red, green, blue]; indexes 0 to 2 are overwritten with the HSL values at
// the end.
_c = new int[(int) (4)];
;
_c[(int) (3)] = __c.Bit.And(_color,0xff);
_c[(int) (2)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,0x00ff00),(int) (8));
_c[(int) (1)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,0xff0000),(int) (16));
_c[(int) (0)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,0xff000000),(int) (24));
_r1 = (float) (_c[(int) (1)]/(double)255);
_g1 = (float) (_c[(int) (2)]/(double)255);
_b1 = (float) (_c[(int) (3)]/(double)255);
float _maxx = 0f;
_maxx = (float) (__c.Max(__c.Max(_r1,_g1),_b1));
float _minn = 0f;
_minn = (float) (__c.Min(__c.Min(_r1,_g1),_b1));
float _delta = 0f;
_delta = (float) (_maxx-_minn);
_lum = (float) ((_maxx+_minn)/(double)2);
// Greys have no saturation. The lum==0 test also keeps the divisor max+min from being zero for
// black.
if (_maxx==_minn || _lum==0) { 
_sat = (float) (0);
 }else 
{ if (_lum<0.5) { 
_sat = (float) (_delta/(double)(_maxx+_minn));
 }else {
_sat = (float) (_delta/(2.0-(_maxx+_minn)));
 }}
;
if (_maxx==_minn) { 
_hue = (float) (0);
 }else {
// The first of r1, g1 and b1 equal to the maximum picks the branch. For magenta (1, 0, 1) red
// wins, giving (0-1)/1/6 = -1/6.
switch (BA.switchObjectToInt(_maxx,_r1,_g1,_b1)) {
case 0: {
_hue = (float) ((_g1-_b1)/(double)_delta/(double)6);
 break; }
case 1: {
_hue = (float) (((_b1-_r1)/(double)_delta+2)/(double)6);
 break; }
case 2: {
_hue = (float) (((_r1-_g1)/(double)_delta+4)/(double)6);
 break; }
}
;
// A negative hue wraps into 0..1; magenta's -1/6 becomes 5/6, which is 200 after scaling.
if (_hue<0) { 
_hue = (float) (_hue+1);};
 };
// move both cursors to the color's position while the values are still 0..1
_lumcursor.setTop((int) (_lumpnl.getHeight()*(1-_lum)-_lumcursor.getHeight()/(double)2));
_pltcursor.setLeft((int) (_hue*_palette.getWidth()-_pltcursor.getWidth()/(double)2));
_pltcursor.setTop((int) (_palette.getHeight()*(1-_sat)-_pltcursor.getHeight()/(double)2));
// The cursors above need 0..1 values, so the scaling to 240 waits until after they are placed.
_lum = (float) (_lum*240);
_sat = (float) (_sat*240);
_hue = (float) (_hue*240);
_c[(int) (0)] = (int) (_lum);
_c[(int) (1)] = (int) (_sat);
_c[(int) (2)] = (int) (_hue);
return _c;
}
/**
 * Order matters here. _colortohsl must set _hue and _sat before _drawlum paints with them, and
 * _parsecolor2 must set the bars before the label text reads them. The text ends as the inverse
 * colour, for example white background giving black "OK".
 */
public String  _common() throws Exception{
_colortohsl(_selectedcolor);
_drawlum();
_colorselectlbl.setColor(_selectedcolor);
_colorselectlbl.setTextColor(_selectedcolor);
_colorpnl.setVisible(__c.True);
_colorpnl.BringToFront();
_parsecolor2(_selectedcolor);
_colorselectlbl.setTextColor(__c.Colors.RGB(255-_sb1.getValue(),255-_sb2.getValue(),255-_sb3.getValue()));
return "";
}
/**
 * Paints the strip with the current _hue and _sat, so callers must set those first. Example: on a
 * strip 200 pixels high, row 100 gets lightness 240*(1-100/200) = 120.
 */
public String  _drawlum() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
int _i = 0;
long _color1 = 0L;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_lumpnl.getObject()));
// one line per pixel row, lightness falling from 240 at the top
{
final int limit2 = (int) (_lumpnl.getHeight()-1);
for (_i = (int) (0) ; _i <= limit2; _i++) {
_color1 = (long) (_hsltorgb(_hue,_sat,(float) (240*(1-_i/(double)_lumpnl.getHeight()))));
_c.DrawLine((float) (0),_i,(float) (_lumpnl.getWidth()),_i,(int) (_color1),(float) (1));
 }
};
return "";
}
/**
 * Opens the picker on RGB(50,50,255) with no target view; the panel tag keeps its previous value.
 */
public String  _getcolor() throws Exception{
_myview.setObject((android.view.View)(__c.Null));
_selectedcolor = __c.Colors.RGB((int) (50),(int) (50),(int) (255));
_common();
return "";
}
/**
 * Like _getcolor, but also stores the caller's tag on the panel.
 */
public String  _getcolor1(int _tag) throws Exception{
_myview.setObject((android.view.View)(__c.Null));
_colorpnl.setTag((Object)(_tag));
_selectedcolor = __c.Colors.RGB((int) (50),(int) (50),(int) (255));
_common();
return "";
}
/**
 * Opens on the caller's colour with no target view and stores the tag on the panel.
 */
public String  _getcolor2(int _mycolor,int _tag) throws Exception{
_myview.setObject((android.view.View)(__c.Null));
_colorpnl.setTag((Object)(_tag));
_selectedcolor = _mycolor;
_common();
return "";
}
/**
 * _t1 becomes the largest channel and _l2 the smallest, both in 0..255. Example h=0, s=240, l=120:
 * _t1 = (0.5*0+1)*255 = 255 and _l2 = (0.5*2-1)*255 = 0, so sector 0 gives RGB(255,0,0).
 */
public int  _hsltorgb(float _h,float _s,float _l) throws Exception{
int _rgb = 0;
float _huehi = 0f;
float _l2 = 0f;
float _t1 = 0f;
// Stays 0 (transparent black) when no sector case below matches.
_rgb = 0;
// hue, saturation and lightness are on a 0..240 scale; a hue of 240 wraps to 0
if (_h==240) { 
_h = (float) (0);};
// six hue sectors of 40 each
_huehi = (float) (_h/(double)40);
_l2 = 0f;
_t1 = 0f;
// Dark half. For l=60, s=240: _t1 = 255*60*2/240 = 127.5 and _l2 = 0.
if (_l<120) { 
_t1 = (float) (255*_l*(1+_s/(double)240)/(double)240);
_l2 = (float) (255*_l*(1-_s/(double)240)/(double)240);
 }else {
_t1 = (float) (((_l/(double)240)*(1-_s/(double)240)+_s/(double)240)*255);
_l2 = (float) (((_l/(double)240)*(1+_s/(double)240)-_s/(double)240)*255);
 };
// The cast truncates to the sector index. The fraction inside the sector slides the middle channel
// between _l2 and _t1; h=200 gives 5, hence RGB(255, 0, 255).
switch ((int) (_huehi)) {
case 0: {
_rgb = __c.Colors.RGB((int) (_t1),(int) (_l2+_huehi*(_t1-_l2)),(int) (_l2));
 break; }
case 1: {
_rgb = __c.Colors.RGB((int) (_l2+(2-_huehi)*(_t1-_l2)),(int) (_t1),(int) (_l2));
 break; }
case 2: {
_rgb = __c.Colors.RGB((int) (_l2),(int) (_t1),(int) (_l2+(_huehi-2)*(_t1-_l2)));
 break; }
case 3: {
_rgb = __c.Colors.RGB((int) (_l2),(int) (_l2+(4-_huehi)*(_t1-_l2)),(int) (_t1));
 break; }
case 4: {
_rgb = __c.Colors.RGB((int) ((_huehi-4)*(_t1-_l2)+_l2),(int) (_l2),(int) (_t1));
 break; }
case 5: {
_rgb = __c.Colors.RGB((int) (_t1),(int) (_l2),(int) (_l2+(6-_huehi)*(_t1 - _l2)));
 break; }
}
;
return _rgb;
}
/**
 * Must be called before any other method. _a receives the views, and _m with _n name the module
 * and prefix for the "_Result" callback.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _a,Object _m,String _n) throws Exception{
innerInitialize(_ba);
double _ratio = 0;
float _spc = 0f;
float _gap = 0f;
float _seeksizx = 0f;
float _seeksizy = 0f;
float _lblx = 0f;
int _seeklx = 0;
_mymodule = _m;
_myname = _n;
// text size scale: screen diagonal relative to a 430x800 dip screen
_ratio = __c.Sqrt((__c.PerYToCurrent((float) (100),ba)*__c.PerYToCurrent((float) (100),ba)+__c.PerXToCurrent((float) (100),ba)*__c.PerXToCurrent((float) (100),ba))/(double)(__c.Power(430f*__c.Density,2)+__c.Power(800*__c.Density,2)));
// Event prefixes tie views to the handlers below, for example "palette" to _palette_touch. Cursors
// and the white frame get "" and raise no handled events.
_colorpnl.Initialize(ba,"colorpnl");
_colorpnl.setColor(__c.Colors.DarkGray);
_palette.Initialize(ba,"palette");
_pltcursor.Initialize(ba,"");
_pltcursor.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"cursor.png").getObject()));
_palette.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"colorpalette.bmp").getObject()));
_lumpnl.Initialize(ba,"lumpnl");
_lumcursor.Initialize(ba,"");
_lumcursor.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"cursor.png").getObject()));
_basepnl.Initialize(ba,"");
_basepnl.setColor(__c.Colors.White);
_colorselectlbl.Initialize(ba,"colorselectlbl");
_colorselectlbl.setText(BA.ObjectToCharSequence("OK"));
_colorselectlbl.setTypeface(__c.Typeface.DEFAULT_BOLD);
_colorselectlbl.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
// Text sizes scale with _ratio, so a screen whose diagonal matches the reference keeps 22 and 20.
_colorselectlbl.setTextSize((float) (22*_ratio));
_closebtn.Initialize(ba,"closebtn");
_closebtn.setText(BA.ObjectToCharSequence("Close"));
_closebtn.setTextSize((float) (20*_ratio));
_sb1.Initialize(ba,"sb1");
_sb2.Initialize(ba,"sb2");
_sb3.Initialize(ba,"sb3");
// A range of 0..255 lets each bar hold one colour channel directly.
_sb1.setMax((int) (255));
_sb2.setMax((int) (255));
_sb3.setMax((int) (255));
{
// All three channel labels share white centred text.
final int limit40 = (int) (2);
for (int _i = (int) (0) ; _i <= limit40; _i++) {
_clbl[_i].Initialize(ba,"");
_clbl[_i].setTextColor(__c.Colors.White);
_clbl[_i].setGravity(__c.Gravity.CENTER);
_clbl[_i].setTextSize((float) (20*_ratio));
 }
};
// portrait: seek bars below the palette; landscape: seek bars right of the lightness bar
if (_a.getHeight()>_a.getWidth()) { 
// Sizes are percentages of the screen, so PerXToCurrent(100) by PerYToCurrent(100) fills it.
_a.AddView((android.view.View)(_colorpnl.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_colorpnl.AddView((android.view.View)(_palette.getObject()),__c.PerXToCurrent((float) (1.125),ba),__c.PerYToCurrent((float) (2),ba),__c.PerXToCurrent((float) (50),ba),__c.PerYToCurrent((float) (30),ba));
_palette.AddView((android.view.View)(_pltcursor.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (3.2),ba),__c.PerYToCurrent((float) (1.8),ba));
_colorpnl.AddView((android.view.View)(_lumpnl.getObject()),__c.PerXToCurrent((float) (55),ba),__c.PerYToCurrent((float) (2),ba),__c.PerXToCurrent((float) (6),ba),__c.PerYToCurrent((float) (30),ba));
// The lightness cursor starts horizontally centred on the strip and halfway down.
_lumpnl.AddView((android.view.View)(_lumcursor.getObject()),(int) (_lumpnl.getWidth()/(double)2-__c.PerYToCurrent((float) (0.9),ba)),(int) (_lumpnl.getHeight()/(double)2),__c.PerYToCurrent((float) (1.8),ba),__c.PerYToCurrent((float) (1.8),ba));
_colorpnl.AddView((android.view.View)(_basepnl.getObject()),__c.PerXToCurrent((float) (70),ba),__c.PerYToCurrent((float) (2),ba),__c.PerXToCurrent((float) (20),ba),__c.PerYToCurrent((float) (8),ba));
_basepnl.AddView((android.view.View)(_colorselectlbl.getObject()),__c.PerXToCurrent((float) (1.05),ba),__c.PerYToCurrent((float) (0.6),ba),(int) (_basepnl.getWidth()-__c.PerXToCurrent((float) (2.1),ba)),(int) (_basepnl.getHeight()-__c.PerYToCurrent((float) (1.2),ba)));
_colorpnl.AddView((android.view.View)(_closebtn.getObject()),__c.PerXToCurrent((float) (69),ba),__c.PerYToCurrent((float) (24),ba),__c.PerXToCurrent((float) (23),ba),__c.PerYToCurrent((float) (8),ba));
// _spc is a third of the height below the palette. _gap, a third of _spc, is used only when that
// height exceeds 21% of the screen. Example with a 1000-pixel height: palette ends at 320, 680
// remains, _spc 226.7 and _gap 75.6. Bars then sit at 395.6, 622.2 and 848.9.
_spc = (float) (((_colorpnl.getHeight()-(_palette.getHeight()+_palette.getTop()))/(double)3));
_gap = (float) ((_colorpnl.getHeight()-(_palette.getHeight()+_palette.getTop())-__c.PerYToCurrent((float) (21),ba)<=0)?0:(_spc/(double)3));
_seeksizx = (float) (_colorpnl.getWidth());
_seeksizy = (float) ((_palette.getHeight()+_palette.getTop())+_gap);
_colorpnl.AddView((android.view.View)(_sb1.getObject()),(int) (0),(int) (_seeksizy),(int) (_seeksizx),__c.PerYToCurrent((float) (7),ba));
_colorpnl.AddView((android.view.View)(_sb2.getObject()),(int) (0),(int) (_seeksizy+_spc),(int) (_seeksizx),__c.PerYToCurrent((float) (7),ba));
_colorpnl.AddView((android.view.View)(_sb3.getObject()),(int) (0),(int) (_seeksizy+_spc*2),(int) (_seeksizx),__c.PerYToCurrent((float) (7),ba));
// Centres the 20%-wide labels across the full-width bars; with a width of 600, _lblx = (600-120)/2
// = 240.
_lblx = (float) ((_colorpnl.getWidth()-__c.PerXToCurrent((float) (20),ba))/(double)2);
_colorpnl.AddView((android.view.View)(_clbl[(int) (0)].getObject()),(int) (_lblx),(int) (_seeksizy),__c.PerXToCurrent((float) (20),ba),__c.PerYToCurrent((float) (7),ba));
_colorpnl.AddView((android.view.View)(_clbl[(int) (1)].getObject()),(int) (_lblx),(int) (_seeksizy+_spc),__c.PerXToCurrent((float) (20),ba),__c.PerYToCurrent((float) (7),ba));
_colorpnl.AddView((android.view.View)(_clbl[(int) (2)].getObject()),(int) (_lblx),(int) (_seeksizy+_spc*2),__c.PerXToCurrent((float) (20),ba),__c.PerYToCurrent((float) (7),ba));
 }else {
_a.AddView((android.view.View)(_colorpnl.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// Landscape puts palette and strip side by side at almost full height, with the preview and Close
// in a right-hand column.
_colorpnl.AddView((android.view.View)(_palette.getObject()),__c.PerXToCurrent((float) (2),ba),__c.PerYToCurrent((float) (3.56),ba),__c.PerXToCurrent((float) (50),ba),__c.PerYToCurrent((float) (88.89),ba));
_palette.AddView((android.view.View)(_pltcursor.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (2.65),ba),__c.PerYToCurrent((float) (4.7),ba));
_colorpnl.AddView((android.view.View)(_lumpnl.getObject()),__c.PerXToCurrent((float) (58.82),ba),__c.PerYToCurrent((float) (3.56),ba),__c.PerXToCurrent((float) (8.09),ba),__c.PerYToCurrent((float) (88.89),ba));
_lumpnl.AddView((android.view.View)(_lumcursor.getObject()),(int) (_lumpnl.getWidth()/(double)2-__c.PerXToCurrent((float) (1.32),ba)),(int) (_lumpnl.getHeight()/(double)2),__c.PerXToCurrent((float) (2.65),ba),__c.PerXToCurrent((float) (2.65),ba));
_colorpnl.AddView((android.view.View)(_basepnl.getObject()),__c.PerXToCurrent((float) (75),ba),__c.PerYToCurrent((float) (3.56),ba),__c.PerXToCurrent((float) (16.44),ba),__c.PerYToCurrent((float) (28.9),ba));
_basepnl.AddView((android.view.View)(_colorselectlbl.getObject()),__c.PerXToCurrent((float) (0.88),ba),__c.PerYToCurrent((float) (1.54),ba),__c.PerXToCurrent((float) (14.7),ba),__c.PerYToCurrent((float) (25.74),ba));
_colorpnl.AddView((android.view.View)(_closebtn.getObject()),__c.PerXToCurrent((float) (75),ba),__c.PerYToCurrent((float) (78),ba),__c.PerXToCurrent((float) (16.18),ba),__c.PerYToCurrent((float) (14.7),ba));
// Here the bars share the gap between the preview frame's bottom and the Close button's top.
_spc = (float) (((_closebtn.getTop()-(_basepnl.getHeight()+_basepnl.getTop()))/(double)3));
_gap = (float) ((_closebtn.getTop()-(_basepnl.getHeight()+_basepnl.getTop())-__c.PerYToCurrent((float) (21),ba)<=0)?0:(_spc/(double)3));
// Bars start at the strip's right edge and run to the panel's right edge.
_seeksizx = (float) (_colorpnl.getWidth()-(_lumpnl.getWidth()+_lumpnl.getLeft()));
_seeksizy = (float) ((_basepnl.getHeight()+_basepnl.getTop())+_gap);
_seeklx = (int) ((_lumpnl.getWidth()+_lumpnl.getLeft()));
_colorpnl.AddView((android.view.View)(_sb1.getObject()),_seeklx,(int) (_seeksizy),(int) (_seeksizx),__c.PerYToCurrent((float) (7),ba));
_colorpnl.AddView((android.view.View)(_sb2.getObject()),_seeklx,(int) (_seeksizy+_spc),(int) (_seeksizx),__c.PerYToCurrent((float) (7),ba));
_colorpnl.AddView((android.view.View)(_sb3.getObject()),_seeklx,(int) (_seeksizy+_spc*2),(int) (_seeksizx),__c.PerYToCurrent((float) (7),ba));
_lblx = (float) ((_lumpnl.getLeft()+_lumpnl.getWidth())+(_sb1.getWidth()-__c.PerXToCurrent((float) (20),ba))/(double)2);
_colorpnl.AddView((android.view.View)(_clbl[(int) (0)].getObject()),(int) (_lblx),(int) (_seeksizy),__c.PerXToCurrent((float) (20),ba),__c.PerYToCurrent((float) (7),ba));
_colorpnl.AddView((android.view.View)(_clbl[(int) (1)].getObject()),(int) (_lblx),(int) (_seeksizy+_spc),__c.PerXToCurrent((float) (20),ba),__c.PerYToCurrent((float) (7),ba));
_colorpnl.AddView((android.view.View)(_clbl[(int) (2)].getObject()),(int) (_lblx),(int) (_seeksizy+_spc*2),__c.PerXToCurrent((float) (20),ba),__c.PerYToCurrent((float) (7),ba));
 };
// Stays hidden until _common shows it; the tag starts at -1.
_colorpnl.setVisible(__c.False);
_colorpnl.setTag((Object)(-1));
return "";
}
/**
 * Clamps y to the strip and maps it to lightness, with 240 at the top. Example: height 300, y=75
 * gives 240*225/300 = 180. Hue and saturation are unchanged, so the strip is not redrawn.
 */
public String  _lumpnl_touch(int _action,float _x,float _y) throws Exception{
if (_y<0) { 
_y = (float) (0);};
if (_y>_lumpnl.getHeight()) { 
_y = (float) (_lumpnl.getHeight());};
_lum = (float) ((240*(_lumpnl.getHeight()-_y))/(double)_lumpnl.getHeight());
_lumcursor.setTop((int) (_y-_lumcursor.getHeight()/(double)2));
_selectedcolor = _hsltorgb(_hue,_sat,_lum);
_colorselectlbl.setColor(_selectedcolor);
_parsecolor2(_selectedcolor);
_colorselectlbl.setTextColor(__c.Colors.RGB(255-_sb1.getValue(),255-_sb2.getValue(),255-_sb3.getValue()));
return "";
}
/**
 * Clamps the touch to the palette and moves the cursor. Example: width 500, x=250 gives hue 120;
 * y=0 gives saturation 240.
 */
public String  _palette_touch(int _action,float _x,float _y) throws Exception{
if (_x<0) { 
_x = (float) (0);};
if (_x>_palette.getWidth()) { 
_x = (float) (_palette.getWidth()-_pltcursor.getWidth()/(double)2);};
if (_y<0) { 
_y = (float) (0);};
if (_y>_palette.getHeight()) { 
_y = (float) (_palette.getHeight()-_pltcursor.getHeight()/(double)2);};
// Portrait centres the cursor on the finger; landscape offsets it by 1.3% of the screen width.
if (__c.PerYToCurrent((float) (100),ba)>__c.PerXToCurrent((float) (100),ba)) { 
_pltcursor.setLeft((int) (_x-_pltcursor.getWidth()/(double)2));
_pltcursor.setTop((int) (_y-_pltcursor.getHeight()/(double)2));
 }else {
_pltcursor.setLeft((int) (_x-__c.PerXToCurrent((float) (1.3),ba)));
_pltcursor.setTop((int) (_y-__c.PerXToCurrent((float) (1.3),ba)));
 };
// hue runs along x, saturation up y; lightness resets to the middle
_hue = (float) ((240*_x)/(double)_palette.getWidth());
_sat = (float) ((240*(_palette.getHeight()-_y))/(double)_palette.getHeight());
_lum = (float) (240/(double)2);
// Moves the lightness cursor to mid-strip to match the reset lightness of 120.
_lumcursor.setTop((int) (_lumpnl.getHeight()/(double)2-_lumcursor.getHeight()/(double)2));
_selectedcolor = _hsltorgb(_hue,_sat,_lum);
// Hue and saturation changed, so the strip is repainted for them.
_drawlum();
_colorselectlbl.setColor(_selectedcolor);
_parsecolor2(_selectedcolor);
_colorselectlbl.setTextColor(__c.Colors.RGB(255-_sb1.getValue(),255-_sb2.getValue(),255-_sb3.getValue()));
return "";
}
/**
 * Returns [alpha, red, green, blue]; RGB(50,50,255) gives [255, 50, 50, 255].
 */
public int[]  _parsecolor(int _mycolor) throws Exception{
int[] _c = null;
_c = new int[(int) (4)];
;
_c[(int) (3)] = __c.Bit.And(_mycolor,0xff);
_c[(int) (2)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_mycolor,0x00ff00),(int) (8));
_c[(int) (1)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_mycolor,0xff0000),(int) (16));
_c[(int) (0)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_mycolor,0xff000000),(int) (24));
return _c;
}
/**
 * Writes the channels to the labels and seek bars. Because the bars are set from code, their
 * change handlers see _userchanged false and do not react.
 */
public String  _parsecolor2(int _mycolor) throws Exception{
int[] _c = null;
_clbl[(int) (0)].setText(BA.ObjectToCharSequence("R "+BA.NumberToString(__c.Bit.UnsignedShiftRight(__c.Bit.And(_mycolor,0xff0000),(int) (16)))));
_clbl[(int) (1)].setText(BA.ObjectToCharSequence("G "+BA.NumberToString(__c.Bit.UnsignedShiftRight(__c.Bit.And(_mycolor,0x00ff00),(int) (8)))));
_clbl[(int) (2)].setText(BA.ObjectToCharSequence("B "+BA.NumberToString(__c.Bit.And(_mycolor,0xff))));
_c = new int[(int) (3)];
;
_c[(int) (0)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_mycolor,0xff0000),(int) (16));
_c[(int) (1)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_mycolor,0x00ff00),(int) (8));
_c[(int) (2)] = __c.Bit.And(_mycolor,0xff);
_sb1.setValue(_c[(int) (0)]);
_sb2.setValue(_c[(int) (1)]);
_sb3.setValue(_c[(int) (2)]);
return "";
}
/**
 * Acts only on drags by the user. It rebuilds the colour from the new red value and the other two
 * bars, moves the cursors, repaints the strip, updates the labels and inverts the text colour.
 * Colors.RGB always makes the result opaque.
 */
public String  _sb1_valuechanged(int _value,boolean _userchanged) throws Exception{
int _newcolor = 0;
if (_userchanged) { 
_newcolor = __c.Colors.RGB(_value,_sb2.getValue(),_sb3.getValue());
_colortohsl(_newcolor);
_drawlum();
_colorselectlbl.setColor(_newcolor);
_colorselectlbl.setTextColor(_newcolor);
_clbl[(int) (0)].setText(BA.ObjectToCharSequence("R "+BA.NumberToString(__c.Bit.UnsignedShiftRight(__c.Bit.And(_newcolor,0xff0000),(int) (16)))));
_clbl[(int) (1)].setText(BA.ObjectToCharSequence("G "+BA.NumberToString(__c.Bit.UnsignedShiftRight(__c.Bit.And(_newcolor,0x00ff00),(int) (8)))));
_clbl[(int) (2)].setText(BA.ObjectToCharSequence("B "+BA.NumberToString(__c.Bit.And(_newcolor,0xff))));
_colorselectlbl.setTextColor(__c.Colors.RGB(255-_value,255-_sb2.getValue(),255-_sb3.getValue()));
_selectedcolor = _newcolor;
 };
return "";
}
/**
 * Same as _sb1_valuechanged, with the new value taking the green channel.
 */
public String  _sb2_valuechanged(int _value,boolean _userchanged) throws Exception{
int _newcolor = 0;
if (_userchanged) { 
_newcolor = __c.Colors.RGB(_sb1.getValue(),_value,_sb3.getValue());
_colortohsl(_newcolor);
_drawlum();
_colorselectlbl.setColor(_newcolor);
_colorselectlbl.setTextColor(_newcolor);
_clbl[(int) (0)].setText(BA.ObjectToCharSequence("R "+BA.NumberToString(__c.Bit.UnsignedShiftRight(__c.Bit.And(_newcolor,0xff0000),(int) (16)))));
_clbl[(int) (1)].setText(BA.ObjectToCharSequence("G "+BA.NumberToString(__c.Bit.UnsignedShiftRight(__c.Bit.And(_newcolor,0x00ff00),(int) (8)))));
_clbl[(int) (2)].setText(BA.ObjectToCharSequence("B "+BA.NumberToString(__c.Bit.And(_newcolor,0xff))));
_colorselectlbl.setTextColor(__c.Colors.RGB(255-_sb1.getValue(),255-_value,255-_sb3.getValue()));
_selectedcolor = _newcolor;
 };
return "";
}
/**
 * Same as _sb1_valuechanged, with the new value taking the blue channel.
 */
public String  _sb3_valuechanged(int _value,boolean _userchanged) throws Exception{
int _newcolor = 0;
if (_userchanged) { 
_newcolor = __c.Colors.RGB(_sb1.getValue(),_sb2.getValue(),_value);
_colortohsl(_newcolor);
_drawlum();
_colorselectlbl.setColor(_newcolor);
_colorselectlbl.setTextColor(_newcolor);
_clbl[(int) (0)].setText(BA.ObjectToCharSequence("R "+BA.NumberToString(__c.Bit.UnsignedShiftRight(__c.Bit.And(_newcolor,0xff0000),(int) (16)))));
_clbl[(int) (1)].setText(BA.ObjectToCharSequence("G "+BA.NumberToString(__c.Bit.UnsignedShiftRight(__c.Bit.And(_newcolor,0x00ff00),(int) (8)))));
_clbl[(int) (2)].setText(BA.ObjectToCharSequence("B "+BA.NumberToString(__c.Bit.And(_newcolor,0xff))));
_colorselectlbl.setTextColor(__c.Colors.RGB(255-_sb1.getValue(),255-_sb2.getValue(),255-_value));
_selectedcolor = _newcolor;
 };
return "";
}

/**
 * Stores the sender and reports SubNotFound for every name, so no sub is dispatched through this
 * method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
