/*
 * Draws configurable gauges on B4X panels: analog dials that show the value with a rotating needle
 * or with a coloured arc, square or round digital readouts, and a line chart held in an
 * xchartmodified. Settings are kept in the c-prefixed fields. _initialize fills in defaults, then
 * _addtoparent or _designercreateview sizes the base panel and calls _initgauge, which sets text
 * sizes, then angles, radii and text anchors, then builds the child layers and draws them. Most
 * setters store their field and call _reinitialize, which throws the panel away and runs
 * _initgauge again so the change shows at once. Values enter through _setvalue, _value2,
 * _setvalueb, _valuedigital and _setvaluegraphing, and each draws only on the layers that the
 * current type has built.
 */
package B4A.xGaugesDemo;

import android.graphics.Paint;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * B4A class shell. _initialize runs innerInitialize, which resets every field through
 * _class_globals before the defaults are applied, so _initialize has to come before any other
 * call.
 */
public class xgaugesmodified extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by all instances. The first instance's innerInitialize fills it, and
     * later instances reuse the cached table.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates the BA context once per instance and then resets every field through _class_globals.
     * _initialize calls this first, so any value set before _initialize is overwritten.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "B4A.xGaugesDemo.xgaugesmodified");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event; both paths end in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", B4A.xGaugesDemo.xgaugesmodified.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    /**
     * _meventname is the prefix of the callback subs looked up on click, so "Gauge1" gives
     * Gauge1_Click; _mcallback is the object expected to own those subs.
     */
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Base panel. The background, ticks, labels, title and unit are drawn straight onto it through
     * _cvsgauge, and every other layer is a child of it, so removing it removes the whole gauge.
     */
    public B4XViewWrapper _pnlgauge = null;
    /**
     * Needle panel, sized to the needle and centred on the needle pivot, so that a view rotation
     * turns the needle about the scale centre.
     */
    public B4XViewWrapper _pnlneedle = null;
    /**
     * _cvsgauge paints the static parts on the base panel; _cvsneedle paints the needle inside its
     * own panel.
     */
    public B4XCanvas _cvsgauge = null;
    public B4XCanvas _cvsneedle = null;
    public B4XCanvas.B4XRect _rectgauge = null;
    public B4XCanvas.B4XRect _rectneedle = null;
    /**
     * Container the base panel lives in. _reinitialize2 adds the rebuilt panel here at _cleft and
     * _ctop with the current width and height.
     */
    public B4XViewWrapper _cparent = null;
    public int _cleft = 0;
    public int _ctop = 0;
    /**
     * Width in pixels. Every size in the gauge is a fraction of it, and the height is derived from
     * it in _initheight or _designercreateview instead of being set by a setter.
     */
    public int _cwidth = 0;
    public int _cheight = 0;
    /**
     * Number of main ticks including both ends, so there is one interval fewer; the default 11 on
     * a 270 degree scale puts the ticks 27 degrees apart.
     */
    public int _cmainticknumber = 0;
    public boolean _chalfticks = false;
    /**
     * Last value set. _setvalue and _value2 clamp it to the range _cvaluemin to _cvaluemax before
     * drawing, while _rotateneedle stores whatever it is given.
     */
    public double _cvalue = 0;
    public double _cvaluemin = 0;
    public double _cvaluemax = 0;
    public double _cstartangle = 0;
    public double _cendangle = 0;
    /**
     * Sweep of the scale in degrees, _cendangle minus _cstartangle. The last switch of _initgauge
     * sets it before _drawscale and _rotateneedle read it.
     */
    public double _cfullscaleangle = 0;
    /**
     * Custom angles as configured. They become _cstartangle and _cendangle only for the Custom
     * scale angles type; the min and max angle bound the span that the two custom-angle setters
     * keep.
     */
    public double _ccustomscalestartangle = 0;
    public double _ccustomscaleendangle = 0;
    public double _ccustomscaleminangle = 0;
    public double _ccustomscalemaxangle = 0;
    /**
     * Coloured zones as percentages of _cfullscaleangle. The low zone begins at the scale start,
     * the high zone ends at the scale end and the mid zone starts at its own start percent; a zone
     * whose percentage is zero or less is not drawn.
     */
    public double _cscalelowlimitpercent = 0;
    public double _cscalehighlimitpercent = 0;
    public double _cscalemidlimitstartpercent = 0;
    public double _cscalemidlimitsweeppercent = 0;
    public int _cbackgroundcolor = 0;
    public int _cscalecolor = 0;
    public int _cneedlecolor = 0;
    public int _cscalelowlimitcolor = 0;
    public int _cscalehighlimitcolor = 0;
    public int _cscalemidlimitcolor = 0;
    public float _cgaugetitletextsize = 0f;
    public float _cgaugeunittextsize = 0f;
    public float _cscaletextsize = 0f;
    public String _cgaugetype = "";
    public String _cgaugetitle = "";
    public String _cgaugeunit = "";
    /**
     * Scale labels separated by '|'. They are spread evenly over the whole scale, whatever the
     * main tick count is.
     */
    public String _cticktext = "";
    /**
     * Needle box size and pivot in pixels. The height is twice the inner radius, so the tip of a
     * box centred on the pivot reaches the inner end of the ticks.
     */
    public int _needlewidth = 0;
    public int _needleheight = 0;
    public int _needlecenterx = 0;
    public int _needlecentery = 0;
    /**
     * Stroke widths of the main, half and small ticks; _initgauge derives the half and small
     * strokes from the main one.
     */
    public int _scalestroke = 0;
    public int _scalehalfstroke = 0;
    public int _scalesmallstroke = 0;
    /**
     * _scaletextheight is 0.6 of the height of a bold "Ag" at scale text size. _deltatextbottom
     * moves each scale label down by a share of that so the label looks centred on its anchor.
     */
    public int _scaletextheight = 0;
    public int _deltatextbottom = 0;
    /**
     * Radii from the needle pivot, each a fraction of the width. Ticks start at _radiusinner and
     * end at their own radius, zones and the value arc fill the ring between _radiusinner and
     * _radiushalftick, and labels sit at _radiusscale.
     */
    public int _radiusinner = 0;
    public int _radiushalftick = 0;
    public int _radiussmalltick = 0;
    public int _radiustick = 0;
    public int _radiusscale = 0;
    public int _gaugetextx = 0;
    public int _gaugetexty = 0;
    public int _gaugeunitx = 0;
    public int _gaugeunity = 0;
    /**
     * Number of small-tick intervals per main interval. _setsmallticksnumber stores one more than
     * it is given, and zero turns small ticks off in _drawscale.
     */
    public int _csmallticksnumber = 0;
    /**
     * Asset file name of a needle bitmap. The literal "no file" selects the drawn needle instead.
     */
    public String _cneedlebitmapfilename = "";
    /**
     * Selects the drawn needle shape: 0 is the long body, 1 the shorter one used by the
     * quarter-circle layouts.
     */
    public int _cneedleindex = 0;
    /**
     * True shows the rotating needle; false hides it and shows the value as an arc on
     * _pnldigital2.
     */
    public boolean _cneedleon = false;
    public String _ctag = "";
    public float _cdigitalvaluetextsize = 0f;
    public float _canalogvaluetextsize = 0f;
    public int _gaugedigitalvaluex = 0;
    public int _gaugedigitalvaluey = 0;
    public int _gaugedigitalminx = 0;
    public int _gaugedigitalminy = 0;
    public int _gaugedigitalmaxx = 0;
    public int _gaugedigitalmaxy = 0;
    public int _gaugeanalogvaluex = 0;
    public int _gaugeanalogvaluey = 0;
    public B4XCanvas _cvsdigital = null;
    public B4XCanvas _cvsdigital2 = null;
    /**
     * Child layers over the base panel. _pnldigital holds the digital readout text and
     * _pnldigital2 holds the value arc and the analog value text, so each can be repainted without
     * touching the scale beneath.
     */
    public B4XViewWrapper _pnldigital = null;
    public B4XViewWrapper _pnldigital2 = null;
    public B4XCanvas.B4XRect _rectdigital = null;
    public B4XCanvas.B4XRect _rectdigital2 = null;
    /**
     * Full-size rectangle for the digital and graphing backgrounds; _rectgauge plays the same role
     * for the analog types.
     */
    public B4XCanvas.B4XRect _rectgauge2 = null;
    public int _cdigitalvaluecolor = 0;
    public int _cdigitalbackgroundcolor = 0;
    public int _cdigitalbackgroundcolor2 = 0;
    public int _cdigitalbordercolor = 0;
    public int _cdigitalbordercolor2 = 0;
    public int _cdigitaltitlecolor = 0;
    public int _cdigitalunitcolor = 0;
    public boolean _cdigitalroundedcorner = false;
    public boolean _cdigitalthickborder = false;
    public int _canalogbordercolor = 0;
    public int _canalogbordercolor2 = 0;
    public int _canalogtitlecolor = 0;
    public int _canalogunitcolor = 0;
    public int _canalogvaluecolor = 0;
    public boolean _canalogvalueon = false;
    /**
     * When true, _value2 animates the value text along with the arc instead of showing the final
     * text for the whole animation.
     */
    public boolean _canalogvaluescrolling = false;
    public boolean _canalogroundedcorner = false;
    public boolean _canaloginnerbevel = false;
    public boolean _cdigitalinnerbevel = false;
    public boolean _cgraphinginnerbevel = false;
    /**
     * True replaces the bitmap backgrounds with plain filled rectangles or circles.
     */
    public boolean _cbasicdrawing = false;
    public boolean _cdigitalminmaxon = false;
    public int _cbackgroundcolor2 = 0;
    /**
     * Chart used by the Graphing type. Its view is added as a child of the base panel in
     * _initgauge.
     */
    public xchartmodified _xchart1 = null;
    public int _cgraphingbordercolor = 0;
    public int _cgraphingbordercolor2 = 0;
    public int _cgraphingbackgroundcolor = 0;
    public int _cgraphingunitcolor = 0;
    public int _cgraphingtitlecolor = 0;
    public int _cgraphingscaletextcolor = 0;
    public int _cgraphinggridcolor = 0;
    public int _cgraphinggridframecolor = 0;
    public int _cgraphinglinecolor = 0;
    public int _cgraphingvaluecolor = 0;
    public boolean _cgraphingroundedcorner = false;
    public boolean _cgraphingthickborder = false;
    public boolean _cgraphingautomaticyscales = false;
    public boolean _cgraphingshowxgrid = false;
    public boolean _cgraphingshowvalue = false;
    public String _cvaluedigital = "";
    /**
     * Digital value text size as a fraction of the width; the default 0.18 on a 300 px gauge at
     * scale 2 gives a size of 27.
     */
    public float _setdigitalvaluesize = 0f;
    public B4XViewWrapper.B4XFont _digitaldigitalvalueb4afont = null;
    public B4XViewWrapper.B4XFont _digitaldigital2valueb4afont = null;
    /**
     * Target of the latest arc animation. Each animation reads it as its start and then overwrites
     * it, and a running animation stops once the field no longer matches its own target.
     */
    public double _currentvalue = 0;
    public bitmapcreation _bitmapcreation = null;

    /**
     * Places the gauge from code. It stores the position and width, derives the height from the
     * type, creates the base panel with event name pnlGauge so its clicks reach _pnlgauge_click,
     * adds it to the parent and builds the gauge. _initialize must have run first so that _cparent
     * and _xui exist.
     */
    public String _addtoparent(Object _parent, int _left, int _top, int _width) throws Exception {
        _cleft = _left;
        _ctop = _top;
        _cwidth = _width;
        _cparent.setObject(_parent);
        _initheight();
        _pnlgauge = _xui.CreatePanel(ba, "pnlGauge");
        _cparent.AddView((View) _pnlgauge.getObject(), _cleft, _ctop, _cwidth, _cheight);
        _initgauge();
        return "";
    }

    /**
     * A rebuild through _reinitialize2 replaces the base panel with a new object, so a reference
     * taken earlier points to the removed panel.
     */
    public B4XViewWrapper _asview() throws Exception {
        return _pnlgauge;
    }

    /**
     * Only the width is used. _setwidth rebuilds the gauge, and the height follows from the gauge
     * type.
     */
    public String _base_resize(double _width, double _height) throws Exception {
        _setwidth(_width);
        return "";
    }

    public String _bringtofront() throws Exception {
        _pnlgauge.BringToFront();
        return "";
    }

    /**
     * Resets every field to its start value and creates fresh wrappers, canvases and chart. It
     * runs inside innerInitialize, before _initialize applies its defaults.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _xui = new B4XViewWrapper.XUI();
        _pnlgauge = new B4XViewWrapper();
        _pnlneedle = new B4XViewWrapper();
        _cvsgauge = new B4XCanvas();
        _cvsneedle = new B4XCanvas();
        _rectgauge = new B4XCanvas.B4XRect();
        _rectneedle = new B4XCanvas.B4XRect();
        _cparent = new B4XViewWrapper();
        _cleft = 0;
        _ctop = 0;
        _cwidth = 0;
        _cheight = 0;
        _cmainticknumber = 0;
        _chalfticks = false;
        _cvalue = 0;
        _cvaluemin = 0;
        _cvaluemax = 0;
        _cstartangle = 0;
        _cendangle = 0;
        _cfullscaleangle = 0;
        _ccustomscalestartangle = 0;
        _ccustomscaleendangle = 0;
        _ccustomscaleminangle = 0;
        _ccustomscalemaxangle = 0;
        _cscalelowlimitpercent = 0;
        _cscalehighlimitpercent = 0;
        _cscalemidlimitstartpercent = 0;
        _cscalemidlimitsweeppercent = 0;
        _cbackgroundcolor = 0;
        _cscalecolor = 0;
        _cneedlecolor = 0;
        _cscalelowlimitcolor = 0;
        _cscalehighlimitcolor = 0;
        _cscalemidlimitcolor = 0;
        _cgaugetitletextsize = 0f;
        _cgaugeunittextsize = 0f;
        _cscaletextsize = 0f;
        _cgaugetype = "";
        _cgaugetitle = "";
        _cgaugeunit = "";
        _cticktext = "";
        _needlewidth = 0;
        _needleheight = 0;
        _needlecenterx = 0;
        _needlecentery = 0;
        _scalestroke = 0;
        _scalehalfstroke = 0;
        _scalesmallstroke = 0;
        _scaletextheight = 0;
        _deltatextbottom = 0;
        _radiusinner = 0;
        _radiushalftick = 0;
        _radiussmalltick = 0;
        _radiustick = 0;
        _radiusscale = 0;
        _gaugetextx = 0;
        _gaugetexty = 0;
        _gaugeunitx = 0;
        _gaugeunity = 0;
        _csmallticksnumber = 0;
        _cneedlebitmapfilename = "";
        _cneedleindex = 0;
        _cneedleon = false;
        _ctag = "";
        _cdigitalvaluetextsize = 0f;
        _canalogvaluetextsize = 0f;
        _gaugedigitalvaluex = 0;
        _gaugedigitalvaluey = 0;
        _gaugedigitalminx = 0;
        _gaugedigitalminy = 0;
        _gaugedigitalmaxx = 0;
        _gaugedigitalmaxy = 0;
        _gaugeanalogvaluex = 0;
        _gaugeanalogvaluey = 0;
        _cvsdigital = new B4XCanvas();
        _cvsdigital2 = new B4XCanvas();
        _pnldigital = new B4XViewWrapper();
        _pnldigital2 = new B4XViewWrapper();
        _rectdigital = new B4XCanvas.B4XRect();
        _rectdigital2 = new B4XCanvas.B4XRect();
        _rectgauge2 = new B4XCanvas.B4XRect();
        _cdigitalvaluecolor = 0;
        _cdigitalbackgroundcolor = 0;
        _cdigitalbackgroundcolor2 = 0;
        _cdigitalbordercolor = 0;
        _cdigitalbordercolor2 = 0;
        _cdigitalbordercolor2 = 0;
        _cdigitaltitlecolor = 0;
        _cdigitalunitcolor = 0;
        _cdigitalroundedcorner = false;
        _cdigitalthickborder = false;
        _canalogbordercolor = 0;
        _canalogbordercolor2 = 0;
        _canalogtitlecolor = 0;
        _canalogunitcolor = 0;
        _canalogvaluecolor = 0;
        _canalogvalueon = false;
        _canalogvaluescrolling = false;
        _canalogroundedcorner = false;
        _canaloginnerbevel = false;
        _cdigitalinnerbevel = false;
        _cgraphinginnerbevel = false;
        _cbasicdrawing = false;
        _cdigitalminmaxon = false;
        _cbackgroundcolor2 = 0;
        _xchart1 = new xchartmodified();
        _cgraphingbordercolor = 0;
        _cgraphingbordercolor2 = 0;
        _cgraphingbackgroundcolor = 0;
        _cgraphingunitcolor = 0;
        _cgraphingtitlecolor = 0;
        _cgraphingscaletextcolor = 0;
        _cgraphinggridcolor = 0;
        _cgraphinggridframecolor = 0;
        _cgraphinglinecolor = 0;
        _cgraphingvaluecolor = 0;
        _cgraphingroundedcorner = false;
        _cgraphingthickborder = false;
        _cgraphingautomaticyscales = false;
        _cgraphingshowxgrid = false;
        _cgraphingshowvalue = false;
        _cvaluedigital = "";
        // Default digital value size as a fraction of the width, not a text size.
        _setdigitalvaluesize = (float) (0.18);
        _digitaldigitalvalueb4afont = new B4XViewWrapper.B4XFont();
        _digitaldigital2valueb4afont = new B4XViewWrapper.B4XFont();
        _currentvalue = 0;
        return "";
    }

    /**
     * Builds the gauge from a designer view. The base view becomes _pnlgauge, position and width
     * are read from it, and the listed properties come from the props map. Digital and analog
     * style settings are not read from the map and are reset to fixed defaults here, while
     * graphing settings keep what _initialize set.
     */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        _pnlgauge.setObject(_base);
        _cleft = _pnlgauge.getLeft();
        _ctop = _pnlgauge.getTop();
        _cwidth = _pnlgauge.getWidth();
        _cparent = _pnlgauge.getParent();
        _cgaugetype = BA.ObjectToString(_props.Get("GaugeType"));
        _cneedlebitmapfilename = BA.ObjectToString(_props.Get("NeedleBitmapFileName"));
        _cvaluemin = BA.ObjectToNumber(_props.Get("ValueMin"));
        _cvaluemax = BA.ObjectToNumber(_props.Get("ValueMax"));
        _cgaugetitle = BA.ObjectToString(_props.Get("GaugeTitle"));
        _cgaugeunit = BA.ObjectToString(_props.Get("GaugeUnit"));
        _ccustomscalestartangle = BA.ObjectToNumber(_props.Get("CustomScaleStartAngle"));
        _ccustomscaleendangle = BA.ObjectToNumber(_props.Get("CustomScaleEndAngle"));
        _cticktext = BA.ObjectToString(_props.Get("TickText"));
        _cmainticknumber = (int) (BA.ObjectToNumber(_props.Get("MainTickNumber")));
        _chalfticks = BA.ObjectToBoolean(_props.Get("HalfTicks"));
        _csmallticksnumber = (int) (BA.ObjectToNumber(_props.Get("SmallTicksNumber")));
        _cbackgroundcolor = _xui.PaintOrColorToColor(_props.Get("BackgroundColor"));
        _cscalecolor = _xui.PaintOrColorToColor(_props.Get("ScaleColor"));
        _cneedlecolor = _xui.PaintOrColorToColor(_props.Get("NeedleColor"));
        _cneedleon = BA.ObjectToBoolean(_props.Get("NeedleON"));
        _cscalelowlimitpercent = BA.ObjectToNumber(_props.Get("ScaleLowLimitPerCent"));
        _cscalelowlimitcolor = _xui.PaintOrColorToColor(_props.Get("ScaleLowLimitColor"));
        _cscalehighlimitpercent = BA.ObjectToNumber(_props.Get("ScaleHighLimitPerCent"));
        _cscalehighlimitcolor = _xui.PaintOrColorToColor(_props.Get("ScaleHighLimitColor"));
        _cscalemidlimitstartpercent = BA.ObjectToNumber(_props.Get("ScaleMidLimitStartPerCent"));
        _cscalemidlimitsweeppercent = BA.ObjectToNumber(_props.Get("ScaleMidLimitSweepPerCent"));
        _cscalemidlimitcolor = _xui.PaintOrColorToColor(_props.Get("ScaleMidLimitColor"));
        _cdigitalvaluecolor = _xui.Color_DarkGray;
        _cdigitalbackgroundcolor = _xui.Color_White;
        _cdigitalbackgroundcolor2 = _xui.Color_White;
        _cdigitalbordercolor = _xui.Color_Gray;
        _cdigitalbordercolor2 = _xui.Color_DarkGray;
        _cdigitaltitlecolor = _xui.Color_Black;
        _cdigitalunitcolor = _xui.Color_Black;
        _cdigitalroundedcorner = __c.True;
        _cdigitalthickborder = __c.False;
        _canalogbordercolor = _xui.Color_Gray;
        _canalogbordercolor2 = _xui.Color_DarkGray;
        _canalogtitlecolor = _xui.Color_Black;
        _canalogunitcolor = _xui.Color_Black;
        _canalogvaluecolor = _xui.Color_DarkGray;
        _cbackgroundcolor2 = _xui.Color_White;
        _canalogvalueon = __c.True;
        _canalogvaluescrolling = __c.False;
        _canalogroundedcorner = __c.True;
        _canaloginnerbevel = __c.True;
        _cdigitalinnerbevel = __c.True;
        _cbasicdrawing = __c.False;
        _cdigitalminmaxon = __c.True;
        // Same height rule as _initheight: the gauge is square, except that 180° and custom angles
        // lying in the upper half get 0.7 of the width.
        _cheight = _cwidth;
        switch (BA.switchObjectToInt(_cgaugetype, "180°", "Custom scale angles")) {
            case 0:
                _cheight = (int) (0.7 * _cwidth);
                break;
            case 1:
                _cstartangle = _ccustomscalestartangle;
                _cendangle = _ccustomscaleendangle;
                // The wrong order is only logged; the gauge is still built with the angles as
                // given.
                if (_cendangle < _cstartangle) {
                    __c.LogImpl("54456518", "Error in CustomScaleAngles xChart! End angle " + BA.NumberToString(_cendangle)
                            + " smaller than Start angle " + BA.NumberToString(_cstartangle)
                            + " !  Angle zero at 3 o'clock, postive clockwise!", Colors.Red);
                }
                // Example: start -180 and end 0 pass this test, so a 300 px wide gauge becomes 210
                // px high.
                if (_cstartangle >= -190 && _cstartangle < -90 && _cendangle > -90 && _cendangle <= 10) {
                    _cheight = (int) (0.7 * _cwidth);
                }
                break;
            default:
                break;
        }
        // The designer base is resized before _initgauge so all layers are created at the final
        // height.
        _pnlgauge.setHeight(_cheight);
        _initgauge();
        return "";
    }

    // Draws an arc on the gauge canvas as 1 degree line segments, with a second pass offset by half a degree to close gaps.
    public String _drawarc(int _xcenter, int _ycenter, int _radius, int _winkelstart, int _sweeparc, int _farbe, int _strichbreite) throws Exception {
        float _xposition_alt = 0f;
        float _yposition_alt = 0f;
        float _xposition_inner_alt = 0f;
        float _yposition_inner_alt = 0f;
        int _i = 0;
        float _xposition_akt = 0f;
        float _yposition_akt = 0f;
        float _xposition_inner_akt = 0f;
        float _yposition_inner_akt = 0f;
        float _winkel = 0f;
        float _winkel_mid = 0f;
        // Angles are in degrees with zero at three o'clock; because canvas y grows downward,
        // positive angles run clockwise and -90 is twelve o'clock.
        _xposition_alt = (float) (_xcenter + _radius * __c.CosD(_winkelstart));
        _yposition_alt = (float) (_ycenter + _radius * __c.SinD(_winkelstart));
        // The filler pass starts at the same point but steps on half-degree offsets, so each of
        // its segments covers the joint between two main segments.
        _xposition_inner_alt = (float) (_xcenter + _radius * __c.CosD(_winkelstart));
        _yposition_inner_alt = (float) (_ycenter + _radius * __c.SinD(_winkelstart));
        // Sweep is in whole degrees, and a sweep of zero or less draws nothing. Example: start
        // -225 and sweep 54 draw 54 one-degree segments ending at -171.
        final int limit = _winkelstart + _sweeparc;
        for (_i = _winkelstart + 1; _i <= limit; _i++) {
            _winkel = (float) (_i);
            _xposition_akt = (float) (_xcenter + _radius * __c.CosD(_winkel));
            _yposition_akt = (float) (_ycenter + _radius * __c.SinD(_winkel));
            _cvsgauge.DrawLine(_xposition_alt, _yposition_alt, _xposition_akt, _yposition_akt, _farbe, (float) (_strichbreite));
            // The half-degree pass stops one step early so it cannot pass the arc end; on the last
            // step it keeps its previous point.
            if (_i != (_winkelstart + _sweeparc)) {
                _winkel_mid = (float) (_winkel + 0.5);
                _xposition_inner_akt = (float) (_xcenter + _radius * __c.CosD(_winkel_mid));
                _yposition_inner_akt = (float) (__c.SinD(_winkel_mid) * _radius + _ycenter);
                // The filler stroke is 99 percent of the main stroke, so it stays inside the edges
                // of the main segments.
                _cvsgauge.DrawLine(_xposition_inner_alt, _yposition_inner_alt, _xposition_inner_akt, _yposition_inner_akt, _farbe, (float) (_strichbreite - _strichbreite * 0.01));
            } else {
                _xposition_inner_akt = _xposition_inner_alt;
                _yposition_inner_akt = _yposition_inner_alt;
            }
            _xposition_inner_alt = _xposition_inner_akt;
            _yposition_inner_alt = _yposition_inner_akt;
            _xposition_alt = _xposition_akt;
            _yposition_alt = _yposition_akt;
        }
        return "";
    }

    // Same as DrawArc, but on the value canvas, with a fractional sweep and a slightly larger radius and wider stroke.
    public String _drawarc2(int _xcenter, int _ycenter, int _radius, int _winkelstart, double _sweeparc, int _farbe, int _strichbreite) throws Exception {
        float _sweeparctemp = 0f;
        int _i = 0;
        float _xposition_alt = 0f;
        float _yposition_alt = 0f;
        float _xposition_inner_alt = 0f;
        float _yposition_inner_alt = 0f;
        float _winkel = 0f;
        float _xposition_akt = 0f;
        float _yposition_akt = 0f;
        float _xposition_inner_akt = 0f;
        float _yposition_inner_akt = 0f;
        float _winkel_mid = 0f;
        // Example: stroke 10 becomes 15 and radius 100 becomes 101, so the value arc covers the
        // zone arcs drawn around the same centre radius.
        _strichbreite = (int) (_strichbreite + _strichbreite * 0.5);
        _radius = (int) (_radius + _radius * 0.01);
        _winkel = (float) (_winkelstart);
        _xposition_alt = (float) (_xcenter + _radius * __c.CosD(_winkel));
        _yposition_alt = (float) (_ycenter + _radius * __c.SinD(_winkel));
        _xposition_inner_alt = (float) (_xcenter + _radius * __c.CosD(_winkel));
        _yposition_inner_alt = (float) (_ycenter + _radius * __c.SinD(_winkel));
        // Exact, possibly fractional, end angle; the loop limit is its integer part truncated
        // toward zero.
        _sweeparctemp = (float) (_winkelstart + _sweeparc);
        final int limit = (int) (_winkelstart + _sweeparc);
        for (_i = _winkelstart + 1; _i <= limit; _i++) {
            // Snaps the last step to the fractional end. Example: start -225 and sweep 100.5 give
            // end -124.5 and limit -124; at i = -124 the segment runs from -125 to -124.5 instead
            // of to -124.
            if (__c.Floor(_sweeparctemp) == _i - 1) {
                _winkel = _sweeparctemp;
            } else {
                _winkel = (float) (1.0F + _winkel);
            }
            _xposition_akt = (float) ((double) _xcenter + (double) _radius * __c.CosD(_winkel));
            _yposition_akt = (float) (_ycenter + _radius * __c.SinD(_winkel));
            _cvsdigital2.DrawLine(_xposition_alt, _yposition_alt, _xposition_akt, _yposition_akt, _farbe, _strichbreite);
            // The test uses the fractional end, so the filler runs on every step still short of
            // it, and it is pinned to the end angle on the step whose value equals the floor of
            // the end.
            if (_i < _winkelstart + _sweeparc) {
                if (__c.Floor(_sweeparctemp) == _i) {
                    _winkel_mid = _sweeparctemp;
                } else {
                    _winkel_mid = (float) (_winkel + 0.5);
                }
                _xposition_inner_akt = (float) ((double) _xcenter + (double) _radius * __c.CosD(_winkel_mid));
                _yposition_inner_akt = (float) (__c.SinD(_winkel_mid) * _radius + _ycenter);
                _cvsdigital2.DrawLine(_xposition_inner_alt, _yposition_inner_alt, _xposition_inner_akt, _yposition_inner_akt, _farbe, (float) (_strichbreite - _strichbreite * 0.01));
            } else {
                _xposition_inner_akt = _xposition_inner_alt;
                _yposition_inner_akt = _yposition_inner_alt;
            }
            _xposition_inner_alt = _xposition_inner_akt;
            _yposition_inner_alt = _yposition_inner_akt;
            _xposition_alt = _xposition_akt;
            _yposition_alt = _yposition_akt;
        }
        return "";
    }

    /**
     * Repaints the readout layer. Filling with colour 0 wipes the previous text; then the value is
     * centred on its anchor and, for Digital Square with min/max on, the two smaller values are
     * drawn below it. Strings are drawn as given, with no formatting or range check.
     */
    public String _drawdigital(String _valuedigital, String _valuedigitalmin, String _valuedigitalmax) throws Exception {
        _cvsdigital.DrawRect(_rectdigital, (int) (0), __c.True, (float) (__c.DipToCurrent((int) (1))));
        _cvsdigital.DrawText(ba, _valuedigital, (float) (_gaugedigitalvaluex), (float) (_gaugedigitalvaluey), _digitaldigitalvalueb4afont, _cdigitalvaluecolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
        if (_cdigitalminmaxon && _cgaugetype.equals("Digital Square")) {
            _cvsdigital.DrawText(ba, _valuedigitalmin, (float) (_gaugedigitalminx), (float) (_gaugedigitalminy), _digitaldigital2valueb4afont, _cdigitalvaluecolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
            _cvsdigital.DrawText(ba, _valuedigitalmax, (float) (_gaugedigitalmaxx), (float) (_gaugedigitalmaxy), _digitaldigital2valueb4afont, _cdigitalvaluecolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
        }
        _cvsdigital.Invalidate();
        return "";
    }

    /**
     * Paints the needle pointing straight up inside its box, so rotating the panel by the scale
     * angle plus 90 lines it up with the scale. A bitmap needle keeps the bitmap's aspect ratio at
     * the needle height, which changes the panel width and re-centres the panel on the pivot.
     */
    public String _drawneedle() throws Exception {
        B4XCanvas.B4XPath _path = null;
        int _topspan = 0;
        int _bottomspan = 0;
        int _pinradius = 0;
        B4XViewWrapper.B4XBitmapWrapper _b4xb = null;
        _path = new B4XCanvas.B4XPath();
        if ((_cneedlebitmapfilename).equals("no file") == false) {
            _b4xb = new B4XViewWrapper.B4XBitmapWrapper();
            _b4xb = _xui.LoadBitmap(File.getDirAssets(), _cneedlebitmapfilename);
            // Example: needle height 200 and a 40 x 400 bitmap give width 20, and the panel's left
            // edge moves to 10 px left of the pivot.
            _needlewidth = (int) (_needleheight / _b4xb.getHeight() * _b4xb.getWidth());
            _pnlneedle.setLeft((int) (_needlecenterx - _needlewidth / 2.0));
            _pnlneedle.setWidth(_needlewidth);
            _rectneedle.setWidth((float) (_needlewidth));
            _cvsneedle.Resize((float) (_needlewidth), (float) (_needleheight));
            _cvsneedle.ClearRect(_rectneedle);
            _cvsneedle.DrawBitmap(_b4xb.getObject(), _rectneedle);
            _cvsneedle.Invalidate();
        } else {
            _cvsneedle.ClearRect(_rectneedle);
            // Drawn needle: a tapered body from the tip at y = 0, as wide as the main tick stroke,
            // to a wider base at 0.65 (shape 0) or 0.5 (shape 1) of the box height, then a hub
            // disc at the box centre with a pin in the background colour.
            switch (BA.switchObjectToInt(_cneedleindex, (int) (0), (int) (1))) {
                case 0: {
                    // Example for 270° at width 300: a 4 px tip, a 10 px base and, with needle
                    // width 16, a pin radius of 3.
                    _topspan = (int) (_cwidth / (double) 30);
                    _bottomspan = _scalestroke;
                    _pinradius = (int) (_needlewidth / (double) 5);
                    _path.Initialize((float) ((_needlewidth - _topspan) / (double) 2), (float) (0.65 * _needleheight));
                    _path.LineTo((float) ((_needlewidth - _bottomspan) / (double) 2), (float) (0));
                    _path.LineTo((float) ((_needlewidth + _bottomspan) / (double) 2), (float) (0));
                    _path.LineTo((float) ((_needlewidth + _topspan) / (double) 2), (float) (0.65 * _needleheight));
                    _cvsneedle.DrawPath(_path, _cneedlecolor, __c.True, (float) (__c.DipToCurrent((int) (1))));
                    break;
                }
                case 1: {
                    _topspan = (int) (_cwidth / (double) 25);
                    _bottomspan = _scalestroke;
                    _pinradius = (int) (_needlewidth / (double) 6);
                    _path.Initialize((float) ((_needlewidth - _topspan) / (double) 2), (float) (0.5 * _needleheight));
                    _path.LineTo((float) ((_needlewidth - _bottomspan) / (double) 2), (float) (0));
                    _path.LineTo((float) ((_needlewidth + _bottomspan) / (double) 2), (float) (0));
                    _path.LineTo((float) ((_needlewidth + _topspan) / (double) 2), (float) (0.5 * _needleheight));
                    _cvsneedle.DrawPath(_path, _cneedlecolor, __c.True, (float) (__c.DipToCurrent((int) (1))));
                    break;
                }
                default:
                    break;
            }
            _cvsneedle.DrawCircle((float) (_needlewidth / (double) 2), (float) (_needleheight / (double) 2), (float) (_needlewidth / (double) 2), _cneedlecolor, __c.True, (float) (__c.DipToCurrent((int) (1))));
            _cvsneedle.DrawCircle((float) (_needlewidth / (double) 2), (float) (_needleheight / (double) 2), _pinradius, _cbackgroundcolor, __c.True, (float) (__c.DipToCurrent((int) (1))));
            _cvsneedle.Invalidate();
        }
        return "";
    }

    /**
     * Paints everything that does not change with the value onto _cvsgauge: the background, limit
     * zones, main, half and small ticks, labels, title and unit. It reads the geometry set by
     * _initgauge, including _cfullscaleangle, so it has to run after that value is set.
     */
    public String _drawscale() throws Exception {
        float _backgroundstrichbreite = 0f;
        float _cornerradius = 0f;
        float _cornerradius2 = 0f;
        float _cornerradius3 = 0f;
        float _backgroundinset = 0f;
        B4XCanvas.B4XRect _rectbackground = null;
        int _arcwidth = 0;
        int _radiustick2 = 0;
        double _tickangle = 0;
        double _smalltickangle = 0;
        int _i = 0;
        double _winkel = 0;
        int _x1 = 0;
        int _y1 = 0;
        int _x2 = 0;
        int _y2 = 0;
        double _fractionangle = 0;
        int _x = 0;
        int _y = 0;
        String[] _tickstexte;
        // Border stroke is 2.4 percent of the width; width 300 gives round(7.2) = 7.
        _backgroundstrichbreite = (float) (__c.Round((float) (0.024 * _cwidth)));
        if (_canalogroundedcorner) {
            // Inner corners shrink with the border: width 300 gives radii 45, round(38.7) = 39 and
            // round(32.4) = 32. With rounded corners off, all three stay 0.
            _cornerradius = (float) (__c.Round((float) (0.15 * _cwidth)));
            _cornerradius2 = (float) (__c.Round((float) (0.15 * (_cwidth - 6 * _backgroundstrichbreite))));
            _cornerradius3 = (float) (__c.Round((float) (0.15 * (_cwidth - 12 * _backgroundstrichbreite))));
        }
        if (_cbasicdrawing == __c.False) {
            // rounded background bitmap
            bitmapcreation._drawroundedanalogbackgroundandborder(ba, _cwidth, _cheight, (int) (_cornerradius), (int) (_cornerradius2), (int) (_cornerradius3), new int[]{_canalogbordercolor, _canalogbordercolor2}, new int[]{_cbackgroundcolor, _cbackgroundcolor2}, _canaloginnerbevel, __c.False, (int) (_backgroundstrichbreite));
            // The bitmap that the call above leaves in bitmapcreation._bc1 is drawn over the full
            // gauge rectangle.
            _cvsgauge.DrawBitmap(bitmapcreation._bc1._getbitmap().getObject(), _rectgauge);
        } else {
            // Plain background: the border colour fills the whole rectangle, then the background
            // colour fills a rectangle inset by 2.4 percent of the width.
            _backgroundinset = (float) (0.024 * _cwidth);
            _cvsgauge.DrawRect(_rectgauge, _canalogbordercolor, __c.True, _backgroundstrichbreite);
            _rectbackground = new B4XCanvas.B4XRect();
            _rectbackground.Initialize(_backgroundinset, _backgroundinset, (float) (_cwidth - _backgroundinset), (float) (_cheight - _backgroundinset));
            _cvsgauge.DrawRect(_rectbackground, _cbackgroundcolor, __c.True, _backgroundstrichbreite);
        }
        // The zone ring is as wide as the gap between the inner and half-tick radii and is drawn
        // at its middle radius; width 300 on 270° gives 117 - 105 = 12 px at radius 111.
        _arcwidth = _radiushalftick - _radiusinner;
        _radiustick2 = (int) (_radiushalftick - _arcwidth / 2.0);
        if (_cscalelowlimitpercent > 0) {
            double _sweep = _cfullscaleangle * _cscalelowlimitpercent / 100.0;
            // Example, 270° with low limit 20 percent: a sweep of 54 degrees from -225 to -171.
            // Sweeps are cut to whole degrees.
            _drawarc(_needlecenterx, _needlecentery, _radiustick2, (int) (_cstartangle), (int) (_sweep), _cscalelowlimitcolor, _arcwidth);
        }
        if (_cscalehighlimitpercent > 0) {
            double _sweep = _cfullscaleangle * _cscalehighlimitpercent / 100.0;
            // The high zone starts one sweep before the end angle so it finishes at _cendangle.
            _drawarc(_needlecenterx, _needlecentery, _radiustick2, (int) (_cendangle - _sweep), (int) (_sweep), _cscalehighlimitcolor, _arcwidth);
        }
        if (_cscalemidlimitsweeppercent > 0) {
            // The mid zone start is a percentage of the scale measured from the start angle.
            double _start = _cfullscaleangle * _cscalemidlimitstartpercent / 100.0 + _cstartangle;
            double _sweep = _cfullscaleangle * _cscalemidlimitsweeppercent / 100.0;
            _drawarc(_needlecenterx, _needlecentery, _radiustick2, (int) (_start), (int) (_sweep), _cscalemidlimitcolor, _arcwidth);
        }
        // Main ticks include both ends, so the scale is divided into _cmainticknumber - 1
        // intervals.
        _tickangle = _cfullscaleangle / (_cmainticknumber - 1);
        for (_i = 0; _i <= _cmainticknumber - 1; _i++) {
            // Negating the angle and subtracting the sine gives the same point as the clockwise,
            // y-down convention used by _drawarc.
            _winkel = -_cstartangle - _i * _tickangle;
            _x1 = (int) (_needlecenterx + __c.CosD(_winkel) * _radiusinner);
            _y1 = (int) (_needlecentery - __c.SinD(_winkel) * _radiusinner);
            _x2 = (int) (_needlecenterx + __c.CosD(_winkel) * _radiustick);
            _y2 = (int) (_needlecentery - __c.SinD(_winkel) * _radiustick);
            _cvsgauge.DrawLine((float) (_x1), (float) (_y1), (float) (_x2), (float) (_y2), _cscalecolor, (float) (_scalestroke));
        }
        if (_chalfticks) {
            // One half tick in the middle of each main interval, so there is one fewer than main
            // ticks.
            for (_i = 0; _i <= _cmainticknumber - 2; _i++) {
                _winkel = -_cstartangle - _tickangle / 2.0 - _i * _tickangle;
                _x1 = (int) (_needlecenterx + __c.CosD(_winkel) * _radiusinner);
                _y1 = (int) (_needlecentery - __c.SinD(_winkel) * _radiusinner);
                _x2 = (int) (_needlecenterx + __c.CosD(_winkel) * _radiushalftick);
                _y2 = (int) (_needlecentery - __c.SinD(_winkel) * _radiushalftick);
                _cvsgauge.DrawLine((float) (_x1), (float) (_y1), (float) (_x2), (float) (_y2), _cscalecolor, (float) (_scalehalfstroke));
            }
        }
        if (_csmallticksnumber > 0) {
            // Example: 270° with 11 main ticks and a stored value of 5 gives 5.4 degrees per small
            // tick and 51 lines, both ends included. Lines that fall on main ticks are drawn too,
            // shorter than the main ticks.
            _smalltickangle = _cfullscaleangle / (_cmainticknumber - 1) / _csmallticksnumber;
            final int limit = (_cmainticknumber - 1) * _csmallticksnumber;
            for (_i = 0; _i <= limit; _i++) {
                _winkel = -_cstartangle - _i * _smalltickangle;
                _x1 = (int) (_needlecenterx + __c.CosD(_winkel) * _radiusinner);
                _y1 = (int) (_needlecentery - __c.SinD(_winkel) * _radiusinner);
                _x2 = (int) (_needlecenterx + __c.CosD(_winkel) * _radiussmalltick);
                _y2 = (int) (_needlecentery - __c.SinD(_winkel) * _radiussmalltick);
                _cvsgauge.DrawLine((float) (_x1), (float) (_y1), (float) (_x2), (float) (_y2), _cscalecolor, (float) (_scalesmallstroke));
            }
        }
        _tickstexte = new String[(int) (0)];
        Arrays.fill(_tickstexte, "");
        // Example: the default "0|2|4|6|8|10" gives 6 labels, 54 degrees apart on a 270 degree
        // scale.
        _tickstexte = Regex.Split("\\|", _cticktext);
        _fractionangle = _cfullscaleangle / (_tickstexte.length - 1);
        for (_i = 0; _i <= _tickstexte.length - 1; _i++) {
            _x = (int) (_needlecenterx + __c.CosD(-_cstartangle - _i * _fractionangle) * _radiusscale);
            _y = (int) (_needlecentery - __c.SinD(-_cstartangle - _i * _fractionangle) * _radiusscale + _deltatextbottom);
            _cvsgauge.DrawText(ba, _tickstexte[_i], (float) (_x), (float) (_y), _xui.CreateDefaultBoldFont((float) (_cscaletextsize)), _cscalecolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
        }
        _cvsgauge.DrawText(ba, _cgaugetitle, (float) (_gaugetextx), (float) (_gaugetexty), _xui.CreateDefaultBoldFont((float) (_cgaugetitletextsize)), _canalogtitlecolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
        // The unit text is bold only in needle mode.
        if (_cneedleon) {
            _cvsgauge.DrawText(ba, _cgaugeunit, (float) (_gaugeunitx), (float) (_gaugeunity), _xui.CreateDefaultBoldFont((float) (_cgaugeunittextsize)), _canalogunitcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
        } else {
            _cvsgauge.DrawText(ba, _cgaugeunit, (float) (_gaugeunitx), (float) (_gaugeunity), _xui.CreateDefaultFont((float) (_cgaugeunittextsize)), _canalogunitcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
        }
        _cvsgauge.Invalidate();
        return "";
    }

    /**
     * Paints the round readout's background, title and unit on the base canvas; the value itself
     * is drawn on _pnldigital by _drawdigital.
     */
    public String _drawscaledigitalcircle() throws Exception {
        float _backgroundstrichbreite = 0f;
        if (_cbasicdrawing == __c.False) {
            // rounded background bitmap
            _backgroundstrichbreite = (float) (__c.Round(!_cdigitalthickborder ? (float) (_cwidth * 0.024) : (float) (0.036 * _cwidth)));
            bitmapcreation._drawroundeddigitalcirclebackgroundandborder(ba, _cwidth, _cheight, new int[]{_cdigitalbordercolor, _cdigitalbordercolor2}, new int[]{_cdigitalbackgroundcolor, _cdigitalbackgroundcolor2}, _cdigitalinnerbevel, _cdigitalthickborder, (int) (_backgroundstrichbreite));
            // The round background comes from bitmapcreation._bc2 and is drawn over _rectgauge2.
            _cvsgauge.DrawBitmap(bitmapcreation._bc2._getbitmap().getObject(), _rectgauge2);
        } else {
            _backgroundstrichbreite = (float) (_cwidth * 0.024);
            // Plain mode: a full circle in the border colour, then a smaller one in the background
            // colour inset by the border width.
            _cvsgauge.DrawCircle((float) (_cwidth / (double) 2), (float) (_cheight / (double) 2), (float) (_cwidth / (double) 2), _cdigitalbordercolor, __c.True, 0.0F);
            _cvsgauge.DrawCircle((float) (_cwidth / (double) 2), (float) (_cheight / (double) 2), (float) (_cwidth / (double) 2 - _backgroundstrichbreite), _cdigitalbackgroundcolor, __c.True, 0.0F);
        }
        _cvsgauge.DrawText(ba, _cgaugetitle, (float) (_gaugetextx), (float) (_gaugetexty), _xui.CreateDefaultBoldFont((float) (_cgaugetitletextsize)), _cdigitaltitlecolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
        _cvsgauge.DrawText(ba, _cgaugeunit, (float) (_gaugeunitx), (float) (_gaugeunity), _xui.CreateDefaultFont((float) (_cgaugeunittextsize)), _cdigitalunitcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
        _cvsgauge.Invalidate();
        return "";
    }

    /**
     * Square counterpart of _drawscaledigitalcircle, with optional rounded corners and the same
     * title and unit layout.
     */
    public String _drawscaledigitalsquare() throws Exception {
        float _backgroundstrichbreite = 0f;
        float _cornerradius = 0f;
        float _cornerradius2 = 0f;
        float _cornerradius3 = 0f;
        B4XCanvas.B4XRect _rectbackground = null;
        if (_cbasicdrawing == __c.False) {
            // rounded background bitmap
            if (_cdigitalthickborder) {
                _backgroundstrichbreite = (float) (__c.Round((float) (0.036 * _cwidth)));
            } else {
                _backgroundstrichbreite = (float) (__c.Round((float) (_cwidth * 0.024)));
            }
            if (_cdigitalroundedcorner) {
                _cornerradius = (float) (__c.Round((float) (_cwidth * 0.15)));
                if (_cdigitalthickborder) {
                    // A thick border shrinks the second corner radius by 8 border widths instead
                    // of 6. Width 300 thick gives border 11 and radii 45, round(31.8) = 32 and
                    // round(25.2) = 25.
                    _cornerradius2 = (float) (__c.Round((float) ((_cwidth - 8 * _backgroundstrichbreite) * 0.15)));
                } else {
                    _cornerradius2 = (float) (__c.Round((float) ((_cwidth - 6 * _backgroundstrichbreite) * 0.15)));
                }
                _cornerradius3 = (float) (__c.Round((float) ((_cwidth - _backgroundstrichbreite * 12) * 0.15)));
            }
            bitmapcreation._drawroundeddigitalsquarebackgroundandborder(ba, _cwidth, _cheight, (int) (_cornerradius), (int) (_cornerradius2), (int) (_cornerradius3), new int[]{_cdigitalbordercolor, _cdigitalbordercolor2}, new int[]{_cdigitalbackgroundcolor, _cdigitalbackgroundcolor2}, _cdigitalinnerbevel, _cdigitalthickborder, (int) (_backgroundstrichbreite));
            _cvsgauge.DrawBitmap(bitmapcreation._bc1._getbitmap().getObject(), _rectgauge2);
        } else {
            _backgroundstrichbreite = (float) (_cwidth * 0.024);
            _cvsgauge.DrawRect(_rectgauge2, _cdigitalbordercolor, __c.True, 0.0F);
            _rectbackground = new B4XCanvas.B4XRect();
            _rectbackground.Initialize(_backgroundstrichbreite, _backgroundstrichbreite, (float) (_cwidth - _backgroundstrichbreite), (float) (_cheight - _backgroundstrichbreite));
            _cvsgauge.DrawRect(_rectbackground, _cdigitalbackgroundcolor, __c.True, 0.0F);
        }
        _cvsgauge.DrawText(ba, _cgaugetitle, (float) (_gaugetextx), (float) (_gaugetexty), _xui.CreateDefaultBoldFont((float) (_cgaugetitletextsize)), _cdigitaltitlecolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
        _cvsgauge.DrawText(ba, _cgaugeunit, (float) (_gaugeunitx), (float) (_gaugeunity), _xui.CreateDefaultFont((float) (_cgaugeunittextsize)), _cdigitalunitcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
        _cvsgauge.Invalidate();
        return "";
    }

    /**
     * Draws the graphing frame on the base canvas, then resets and configures the chart: one line
     * in the line colour, the title, the y-axis name from the unit, the y range from min and max,
     * and a single seed point before the first draw.
     */
    public String _drawscalegraphing() throws Exception {
        float _backgroundstrichbreite = 0f;
        float _cornerradius = 0f;
        float _cornerradius2 = 0f;
        float _cornerradius3 = 0f;
        B4XCanvas.B4XRect _rectbackground = null;
        if (_cbasicdrawing == __c.False) {
            // rounded background bitmap
            if (_cgraphingthickborder) {
                _backgroundstrichbreite = (float) (__c.Round((float) (0.036 * _cwidth)));
            } else {
                _backgroundstrichbreite = (float) (__c.Round((float) (0.024 * _cwidth)));
            }
            if (_cgraphingroundedcorner) {
                if (_cgraphingthickborder) {
                    _cornerradius = (float) (__c.Round((float) (_cwidth * 0.15)));
                    _cornerradius2 = (float) (__c.Round((float) ((_cwidth - 8 * _backgroundstrichbreite) * 0.15)));
                    _cornerradius3 = (float) (__c.Round((float) ((_cwidth - 12 * _backgroundstrichbreite) * 0.15)));
                } else {
                    _cornerradius = (float) (__c.Round((float) (_cwidth * 0.15)));
                    _cornerradius2 = (float) (__c.Round((float) ((_cwidth - 6 * _backgroundstrichbreite) * 0.15)));
                    _cornerradius3 = (float) (__c.Round((float) ((_cwidth - 12 * _backgroundstrichbreite) * 0.15)));
                }
            }
            // The graphing type has a single background colour, so it is passed for both
            // background entries.
            bitmapcreation._drawroundeddigitalsquarebackgroundandborder(ba, _cwidth, _cheight, (int) (_cornerradius), (int) (_cornerradius2), (int) (_cornerradius3), new int[]{_cgraphingbordercolor, _cgraphingbordercolor2}, new int[]{_cgraphingbackgroundcolor, _cgraphingbackgroundcolor}, _cgraphinginnerbevel, _cgraphingthickborder, (int) (_backgroundstrichbreite));
            _cvsgauge.DrawBitmap(bitmapcreation._bc1._getbitmap().getObject(), _rectgauge2);
        } else {
            _backgroundstrichbreite = (float) (0.024 * _cwidth);
            _cvsgauge.DrawRect(_rectgauge2, _cgraphingbordercolor, __c.True, 0.0F);
            _rectbackground = new B4XCanvas.B4XRect();
            _rectbackground.Initialize(_backgroundstrichbreite, _backgroundstrichbreite, (float) (_cwidth - _backgroundstrichbreite), (float) (_cheight - _backgroundstrichbreite));
            _cvsgauge.DrawRect(_rectbackground, _cgraphingbackgroundcolor, __c.True, 0.0F);
        }
        _cvsgauge.Invalidate();
        _xchart1._cleardata();
        _xchart1._addline2("", _cgraphinglinecolor, __c.DipToCurrent((int) (2)), "NONE", __c.False, _cgraphinglinecolor);
        _xchart1._settitle(_cgaugetitle);
        _xchart1._setyaxisname(_cgaugeunit);
        _xchart1._setyscaleminvalue(_cvaluemin);
        _xchart1._setyscalemaxvalue(_cvaluemax);
        if (_cgraphingautomaticyscales) {
            _xchart1._setautomaticscale(__c.True);
        } else {
            _xchart1._setautomaticscale(__c.False);
        }
        // Seed point so the chart has data to draw; _setvaluegraphing later drops the oldest point
        // once 10 are held.
        _xchart1._addlinepointdata("", 1.0, __c.False);
        if (_cgraphingshowvalue) {
            _xchart1._setxaxisname("- " + _cgaugeunit);
        }
        _xchart1._drawchart();
        return "";
    }

    /**
     * Repaints the value layer in arc mode. It wipes the layer, then for a numeric string draws
     * the arc from the start angle over the value's share of the scale. A non-numeric string such
     * as "-" only clears the layer, and in needle mode nothing happens.
     */
    public String _drawvaluearc(String _value) throws Exception {
        double _singlepercent = 0;
        String _newvalue = "";
        double _arcwidth = 0;
        double _radiustick2 = 0;
        double _analogarc = 0;
        if (_cneedleon == __c.False) {
            _cvsdigital2.DrawRect(_rectdigital2, (int) (0), __c.True, (float) (__c.DipToCurrent((int) (1))));
            if (__c.IsNumber(_value) == __c.True) {
                // value as percentage of the scale range, limited to 0..100
                _singlepercent = (_cvaluemax - _cvaluemin) / 100.0;
                // With a negative minimum the offset is added as |min|; min -50, max 50 and value
                // 0 give 50 percent.
                if (_cvaluemin < 0) {
                    _newvalue = BA.NumberToString(__c.Abs((__c.Abs(_cvaluemin) + Double.parseDouble(_value)) / _singlepercent));
                } else {
                    _newvalue = BA.NumberToString((Double.parseDouble(_value) - _cvaluemin) / _singlepercent);
                }
                // Results are limited to 0 to 100 percent, so the arc never runs past either end
                // of the scale.
                if (Double.parseDouble(_newvalue) > 100) {
                    _newvalue = BA.NumberToString(100);
                }
                if (Double.parseDouble(_newvalue) < 0) {
                    _newvalue = BA.NumberToString(0);
                }
                _arcwidth = _radiushalftick - _radiusinner;
                _radiustick2 = _radiushalftick - _arcwidth / 2.0;
                _analogarc = Double.parseDouble(_newvalue) * _cfullscaleangle / 100.0;
                _drawarc2(_needlecenterx, _needlecentery, (int) (_radiustick2), (int) (_cstartangle), _analogarc, _cneedlecolor, (int) (_arcwidth));
            }
            // With the analog value text on, invalidating is left to _drawvalueb, which draws its
            // text on the same layer.
            if (_canalogvalueon == __c.False) {
                _cvsdigital2.Invalidate();
            }
        }
        return "";
    }

    /**
     * Arc and value text in one repaint; the animation calls this for each frame. Unlike
     * _drawvaluearc it does not test the value, so the value must parse as a number.
     */
    public String _drawvaluearc2b(String _value, String _valueb) throws Exception {
        double _singlepercent = 0;
        String _newvalue = "";
        double _arcwidth = 0;
        double _radiustick2 = 0;
        double _analogarc = 0;
        if (_cneedleon == __c.False) {
            _cvsdigital2.DrawRect(_rectdigital2, (int) (0), __c.True, (float) (__c.DipToCurrent((int) (1))));
            // value as percentage of the scale range, limited to 0..100
            _singlepercent = (_cvaluemax - _cvaluemin) / 100.0;
            if (_cvaluemin < 0) {
                _newvalue = BA.NumberToString(__c.Abs((__c.Abs(_cvaluemin) + Double.parseDouble(_value)) / _singlepercent));
            } else {
                _newvalue = BA.NumberToString((Double.parseDouble(_value) - _cvaluemin) / _singlepercent);
            }
            if (Double.parseDouble(_newvalue) > 100) {
                _newvalue = BA.NumberToString(100);
            }
            if (Double.parseDouble(_newvalue) < 0) {
                _newvalue = BA.NumberToString(0);
            }
            _arcwidth = _radiushalftick - _radiusinner;
            _radiustick2 = _radiushalftick - _arcwidth / 2.0;
            _analogarc = Double.parseDouble(_newvalue) * _cfullscaleangle / 100.0;
            _drawarc2(_needlecenterx, _needlecentery, (int) (_radiustick2), (int) (_cstartangle), _analogarc, _cneedlecolor, (int) (_arcwidth));
            // _valueb is drawn as given, so the animation can pass either a rounded in-between
            // number or the final display text.
            if (_canalogvalueon) {
                _cvsdigital2.DrawText(ba, _valueb, (float) (_gaugeanalogvaluex), (float) (_gaugeanalogvaluey), _xui.CreateDefaultBoldFont((float) (_canalogvaluetextsize)), _canalogvaluecolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
            }
            _cvsdigital2.Invalidate();
        }
        return "";
    }

    /**
     * Starts an arc animation. The call returns at the first sleep, and later frames run from the
     * message loop.
     */
    public void _drawvaluearcsmooth(final String _newvalue, final String _newvalueb, final int _ms) throws Exception {
        ResumableSub_DrawValueArcSmooth rsub = new ResumableSub_DrawValueArcSmooth(this, _newvalue, _newvalueb, _ms);
        rsub.resume(ba, null);
    }

    // Animates the value arc from the previous value to the new one with an ease-in-out curve.
    public static class ResumableSub_DrawValueArcSmooth extends BA.ResumableSub {
        public ResumableSub_DrawValueArcSmooth(B4A.xGaugesDemo.xgaugesmodified parent, String _newvalue, String _newvalueb, int _ms) {
            this.parent = parent;
            this._newvalue = _newvalue;
            this._newvalueb = _newvalueb;
            this._ms = _ms;
        }

        B4A.xGaugesDemo.xgaugesmodified parent;
        String _newvalue;
        String _newvalueb;
        int _ms;
        /**
         * _start is the previous target taken from _currentvalue; _minfraction is the number of
         * decimals kept in scrolled text.
         */
        double _tnewvalue = 0;
        long _startingtime = 0L;
        int _duration = 0;
        int _minfraction = 0;
        int _posp = 0;
        String _whatlength = "";
        double _start = 0;
        double _tempvalue = 0;
        double _tempvalue2 = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 6;
                        if (parent._cneedleon) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        // no value arc while the needle is shown
                        this.state = 6;
                        return;
                    case 6:
                        this.state = 7;
                        break;
                    case 7:
                        this.state = 42;
                        // A non-numeric target skips the animation and goes on to state 37.
                        if (parent.__c.IsNumber(_newvalue)) {
                            this.state = 9;
                        } else {
                            this.state = 37;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        _tnewvalue = Double.parseDouble(_newvalue);
                        parent._cvalue = _tnewvalue;
                        _startingtime = DateTime.getNow();
                        // Duration is the given count times 20 ms, so _value2 with "50" animates
                        // for one second.
                        _duration = _ms * 20;
                        _minfraction = 0;
                        break;
                    case 10:
                        this.state = 21;
                        // The decimals of the display text set how scrolled in-between values are
                        // rounded: "12.34" gives 2, and a text without a point gives 0.
                        if (_newvalueb.contains(".")) {
                            this.state = 12;
                        } else {
                            this.state = 20;
                        }
                        break;
                    case 12:
                        this.state = 13;
                        _posp = _newvalueb.indexOf(".");
                        _whatlength = "";
                        break;
                    case 13:
                        this.state = 18;
                        if (_posp != -1) {
                            this.state = 15;
                        } else {
                            this.state = 17;
                        }
                        break;
                    case 15:
                        // number of decimals of the displayed value
                        this.state = 18;
                        _whatlength = _newvalueb.substring(_posp + 1);
                        _whatlength = BA.NumberToString(_whatlength.length());
                        _minfraction = (int) (Double.parseDouble(_whatlength));
                        break;
                    case 17:
                        this.state = 18;
                        _minfraction = 1;
                        break;
                    case 18:
                        this.state = 21;
                        break;
                    case 20:
                        this.state = 21;
                        _minfraction = 0;
                        break;
                    case 21:
                        this.state = 22;
                        // The new target replaces _currentvalue before the first frame, so a newer
                        // call reads it as its own start and this run sees the change at state 31.
                        _start = parent._currentvalue;
                        parent._currentvalue = _tnewvalue;
                        _tempvalue = 0;
                        _tempvalue2 = 0;
                        break;
                    case 22:
                        this.state = 35;
                        // Frames repeat until the duration has passed; then state 35 draws the
                        // exact end once.
                        if (DateTime.getNow() < _startingtime + _duration) {
                            this.state = 24;
                        }
                        break;
                    case 24:
                        this.state = 25;
                        // Example with _ms 50 from 20 to 60: the duration is 1000 ms, the eased
                        // value is 21.25 at 250 ms and 40 at 500 ms.
                        _tempvalue = parent._valuefromtimeeaseinout(DateTime.getNow() - _startingtime, _start, _tnewvalue - _start, _duration);
                        break;
                    case 25:
                        this.state = 30;
                        if (parent._canalogvaluescrolling) {
                            this.state = 27;
                        } else {
                            this.state = 29;
                        }
                        break;
                    case 27:
                        this.state = 30;
                        // The text eases from the previous target toward the parsed display text
                        // and is then rounded to _minfraction decimals without grouping, so it
                        // parses back as a number.
                        _tempvalue2 = parent._valuefromtimeeaseinout(DateTime.getNow() - _startingtime, _start, Double.parseDouble(_newvalueb) - _start, _duration);
                        _tempvalue2 = Double.parseDouble(parent.__c.NumberFormat2(_tempvalue2, (int) (1), _minfraction, (int) (0), parent.__c.False));
                        parent._drawvaluearc2b(BA.NumberToString(_tempvalue), BA.NumberToString(_tempvalue2));
                        break;
                    case 29:
                        this.state = 30;
                        parent._drawvaluearc2b(BA.NumberToString(_tempvalue), _newvalueb);
                        break;
                    case 30:
                        this.state = 31;
                        // Sleeps 5 ms. Resume comes back in state 43, which leads to the check for
                        // a newer target.
                        parent.__c.Sleep(ba, this, (int) (5));
                        this.state = 43;
                        return;
                    case 31:
                        this.state = 34;
                        if (_tnewvalue != parent._currentvalue) {
                            this.state = 33;
                        }
                        break;
                    case 33:
                        // a newer value has started its own animation
                        this.state = 34;
                        return;
                    case 34:
                        this.state = 22;
                        break;
                    case 35:
                        this.state = 42;
                        // Final frame: the exact target and the given display text.
                        parent._drawvaluearc2b(BA.NumberToString(_tnewvalue), _newvalueb);
                        break;
                    case 37:
                        this.state = 38;
                        break;
                    case 38:
                        this.state = 41;
                        // Non-numeric target: only the value text is redrawn, once, and only when
                        // the analog value is on.
                        if (parent._canalogvalueon) {
                            this.state = 40;
                        }
                        break;
                    case 40:
                        this.state = 41;
                        parent._cvsdigital2.DrawRect(parent._rectdigital2, (int) (0), parent.__c.True, (float) (parent.__c.DipToCurrent((int) (1))));
                        parent._cvsdigital2.DrawText(ba, BA.NumberToString(_tnewvalue), (float) (parent._gaugeanalogvaluex), (float) (parent._gaugeanalogvaluey), parent._xui.CreateDefaultBoldFont((float) (parent._canalogvaluetextsize)), parent._canalogvaluecolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
                        parent._cvsdigital2.Invalidate();
                        break;
                    case 41:
                        this.state = 42;
                        break;
                    case 42:
                        this.state = -1;
                        break;
                    case 43:
                        this.state = 31;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Draws the analog value text on _pnldigital2. In arc mode the arc on that layer has to stay,
     * so only needle mode wipes the layer first.
     */
    public String _drawvalueb(String _value) throws Exception {
        if (_canalogvalueon) {
            if (_cneedleon) {
                _cvsdigital2.DrawRect(_rectdigital2, (int) (0), __c.True, (float) (__c.DipToCurrent((int) (1))));
            }
            _cvsdigital2.DrawText(ba, _value, (float) (_gaugeanalogvaluex), (float) (_gaugeanalogvaluey), _xui.CreateDefaultBoldFont((float) (_canalogvaluetextsize)), _canalogvaluecolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
            _cvsdigital2.Invalidate();
        }
        return "";
    }

    public int _getanalogbordercolor() throws Exception {
        return _canalogbordercolor;
    }

    public int _getanalogbordercolor2() throws Exception {
        return _canalogbordercolor2;
    }

    public boolean _getanaloginnerbevel() throws Exception {
        return _canaloginnerbevel;
    }

    public boolean _getanalogroundedcorner() throws Exception {
        return _canalogroundedcorner;
    }

    public int _getanalogtitlecolor() throws Exception {
        return _canalogtitlecolor;
    }

    public int _getanalogunitcolor() throws Exception {
        return _canalogunitcolor;
    }

    public int _getanalogvaluecolor() throws Exception {
        return _canalogvaluecolor;
    }

    public boolean _getanalogvalueon() throws Exception {
        return _canalogvalueon;
    }

    public int _getbackgroundcolor() throws Exception {
        return _cbackgroundcolor;
    }

    public int _getbackgroundcolor2() throws Exception {
        return _cbackgroundcolor2;
    }

    public boolean _getbasicdrawing() throws Exception {
        return _cbasicdrawing;
    }

    /**
     * Custom angles are truncated to whole degrees on read.
     */
    public int _getcustomscaleendangle() throws Exception {
        return (int) (_ccustomscaleendangle);
    }

    public int _getcustomscalestartangle() throws Exception {
        return (int) (_ccustomscalestartangle);
    }

    public int _getdigitalbackgroundcolor() throws Exception {
        return _cdigitalbackgroundcolor;
    }

    public int _getdigitalbackgroundcolor2() throws Exception {
        return _cdigitalbackgroundcolor2;
    }

    public int _getdigitalbordercolor() throws Exception {
        return _cdigitalbordercolor;
    }

    public int _getdigitalbordercolor2() throws Exception {
        return _cdigitalbordercolor2;
    }

    public boolean _getdigitalinnerbevel() throws Exception {
        return _cdigitalinnerbevel;
    }

    public boolean _getdigitalminmaxon() throws Exception {
        return _cdigitalminmaxon;
    }

    public boolean _getdigitalroundedcorner() throws Exception {
        return _cdigitalroundedcorner;
    }

    public boolean _getdigitalthickborder() throws Exception {
        return _cdigitalthickborder;
    }

    public int _getdigitaltitlecolor() throws Exception {
        return _cdigitaltitlecolor;
    }

    public int _getdigitalunitcolor() throws Exception {
        return _cdigitalunitcolor;
    }

    public int _getdigitalvaluecolor() throws Exception {
        return _cdigitalvaluecolor;
    }

    public String _getgaugetitle() throws Exception {
        return _cgaugetitle;
    }

    public String _getgaugetype() throws Exception {
        return _cgaugetype;
    }

    public String _getgaugeunit() throws Exception {
        return _cgaugeunit;
    }

    public int _getgraphingbackgroundcolor() throws Exception {
        return _cgraphingbackgroundcolor;
    }

    public int _getgraphingbordercolor() throws Exception {
        return _cgraphingbordercolor;
    }

    public int _getgraphingbordercolor2() throws Exception {
        return _cgraphingbordercolor2;
    }

    public int _getgraphinggridcolor() throws Exception {
        return _cgraphinggridcolor;
    }

    public int _getgraphinggridframecolor() throws Exception {
        return _cgraphinggridframecolor;
    }

    public boolean _getgraphinginnerbevel() throws Exception {
        return _cgraphinginnerbevel;
    }

    public int _getgraphinglinecolor() throws Exception {
        return _cgraphinglinecolor;
    }

    public boolean _getgraphingroundedcorner() throws Exception {
        return _cgraphingroundedcorner;
    }

    public int _getgraphingscaletextcolor() throws Exception {
        return _cgraphingscaletextcolor;
    }

    public boolean _getgraphingthickborder() throws Exception {
        return _cgraphingthickborder;
    }

    public int _getgraphingtitletextcolor() throws Exception {
        return _cgraphingtitlecolor;
    }

    public int _getgraphingunitcolor() throws Exception {
        return _cgraphingunitcolor;
    }

    public int _getgraphingvaluecolor() throws Exception {
        return _cgraphingvaluecolor;
    }

    public boolean _gethalfticks() throws Exception {
        return _chalfticks;
    }

    public double _getheight() throws Exception {
        return _cheight;
    }

    /**
     * True once the base panel exists, that is, after _addtoparent or _designercreateview.
     */
    public boolean _getisinitialized2() throws Exception {
        return _pnlgauge.IsInitialized();
    }

    public double _getleft() throws Exception {
        return _cleft;
    }

    public int _getmainticknumber() throws Exception {
        return _cmainticknumber;
    }

    public String _getneedlebitmapfilename() throws Exception {
        return _cneedlebitmapfilename;
    }

    public int _getneedlecolor() throws Exception {
        return _cneedlecolor;
    }

    public boolean _getneedleon() throws Exception {
        return _cneedleon;
    }

    public int _getscalecolor() throws Exception {
        return _cscalecolor;
    }

    public int _getscalehighlimitcolor() throws Exception {
        return _cscalehighlimitcolor;
    }

    public double _getscalehighlimitpercent() throws Exception {
        return _cscalehighlimitpercent;
    }

    public int _getscalelowlimitcolor() throws Exception {
        return _cscalelowlimitcolor;
    }

    public double _getscalelowlimitpercent() throws Exception {
        return _cscalelowlimitpercent;
    }

    public int _getscalemidlimitcolor() throws Exception {
        return _cscalemidlimitcolor;
    }

    public double _getscalemidlimitstartpercent() throws Exception {
        return _cscalemidlimitstartpercent;
    }

    public double _getscalemidlimitsweeppercent() throws Exception {
        return _cscalemidlimitsweeppercent;
    }

    public int _getsmallticksnumber() throws Exception {
        return _csmallticksnumber;
    }

    public String _gettag() throws Exception {
        return _ctag;
    }

    public String _getticktext() throws Exception {
        return _cticktext;
    }

    public double _gettop() throws Exception {
        return _ctop;
    }

    public String _getvaluedigital() throws Exception {
        return _cvaluedigital;
    }

    /**
     * Stored as a double and truncated to int here.
     */
    public int _getvaluemax() throws Exception {
        return (int) (_cvaluemax);
    }

    public int _getvaluemin() throws Exception {
        return (int) (_cvaluemin);
    }

    public double _getwidth() throws Exception {
        return _cwidth;
    }

    /**
     * Builds the gauge for the current type and size in three passes over _cgaugetype: text sizes
     * and measurements, then angles, radii and text anchors, then child layers and the first
     * paint. It adds new child panels on each run, so callers run it on a fresh base panel, as
     * _addtoparent, _designercreateview and _reinitialize2 do.
     */
    public String _initgauge() throws Exception {
        B4XCanvas.B4XRect _rectcheckmaxvaluewidth = null;
        B4XCanvas.B4XRect _rectcheckanalogvaluewidth = null;
        B4XCanvas.B4XRect _rectcheckdigitalvaluewidth = null;
        float _digitalminmaxsize = 0f;
        _rectcheckmaxvaluewidth = new B4XCanvas.B4XRect();
        _rectcheckdigitalvaluewidth = new B4XCanvas.B4XRect();
        _rectcheckanalogvaluewidth = new B4XCanvas.B4XRect();
        // The base canvas must exist before the MeasureText calls below.
        _cvsgauge.Initialize(_pnlgauge);
        // text sizes
        switch (BA.switchObjectToInt(_cgaugetype, "90° Top", "180°", "270°", "90° Left", "Custom scale angles", "320°", "90° Right", "Digital Square", "Digital Circle", "Graphing")) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                if (_cneedleon == __c.False) {
                    // The order differs from the outer switch: here index 4 is 90° Right and 5 is
                    // 320°.
                    switch (BA.switchObjectToInt(_cgaugetype, "90° Top", "180°", "270°", "90° Left", "90° Right", "320°")) {
                        case 0: {
                            _cgaugetitletextsize = (float) (0.1 * _cwidth / _xui.getScale());
                            _cgaugeunittextsize = (float) (0.09 * _cwidth / _xui.getScale());
                            _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                            _canalogvaluetextsize = (float) (0.15 * _cwidth / _xui.getScale());
                            break;
                        }
                        case 1: {
                            _cgaugetitletextsize = (float) (0.07 * _cwidth / _xui.getScale());
                            _cgaugeunittextsize = (float) (0.06 * _cwidth / _xui.getScale());
                            _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                            _canalogvaluetextsize = (float) (0.1 * _cwidth / _xui.getScale());
                            break;
                        }
                        case 2: {
                            _cgaugetitletextsize = (float) (0.08 * _cwidth / _xui.getScale());
                            _cgaugeunittextsize = (float) (0.07 * _cwidth / _xui.getScale());
                            _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                            _canalogvaluetextsize = (float) (0.12 * _cwidth / _xui.getScale());
                            break;
                        }
                        case 3:
                        case 4: {
                            _cgaugetitletextsize = (float) (0.1 * _cwidth / _xui.getScale());
                            _cgaugeunittextsize = (float) (0.09 * _cwidth / _xui.getScale());
                            _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                            _canalogvaluetextsize = (float) (0.15 * _cwidth / _xui.getScale());
                            break;
                        }
                        case 5: {
                            _cgaugetitletextsize = (float) (0.08 * _cwidth / _xui.getScale());
                            _cgaugeunittextsize = (float) (0.07 * _cwidth / _xui.getScale());
                            _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                            _canalogvaluetextsize = (float) (0.12 * _cwidth / _xui.getScale());
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    // Needle mode uses one smaller set of sizes for all analog types.
                    _cgaugetitletextsize = (float) (0.063 * _cwidth / _xui.getScale());
                    _cgaugeunittextsize = (float) (0.05 * _cwidth / _xui.getScale());
                    _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                    _canalogvaluetextsize = (float) (0.06 * _cwidth / _xui.getScale());
                }
                // "Ag" gives the title's full height from ascender to descender, and "09" the
                // height of the value digits; both set the vertical spacing of the stacked texts.
                _rectcheckmaxvaluewidth = _cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cgaugetitletextsize));
                _rectcheckanalogvaluewidth = _cvsgauge.MeasureText("09", _xui.CreateDefaultFont(_canalogvaluetextsize));
                _scaletextheight = (int) (_cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cscaletextsize)).getHeight() * 0.6);
                _rectgauge.Initialize((float) (0), (float) (0), (float) (_cwidth), (float) (_cheight));
                break;
            }
            case 7:
            case 8: {
                _cgaugetitletextsize = (float) (0.09 * _cwidth / _xui.getScale());
                _cgaugeunittextsize = (float) (0.09 * _cwidth / _xui.getScale());
                // The digital value size follows _setdigitalvaluesize; the default 0.18 at 300 px
                // and scale 2 gives 27.
                _cdigitalvaluetextsize = (float) ((double) (_setdigitalvaluesize * _cwidth) / _xui.getScale());
                _rectgauge2.Initialize((float) (0), (float) (0), (float) (_cwidth), (float) (_cheight));
                break;
            }
            case 9:
                _rectgauge2.Initialize((float) (0), (float) (0), (float) (_cwidth), (float) (_cheight));
                break;
            default:
                break;
        }
        // scale geometry and text positions
        switch (BA.switchObjectToInt(_cgaugetype, "90° Top", "180°", "270°", "90° Left", "320°", "90° Right", "Digital Square", "Digital Circle", "Custom scale angles")) {
            case 0: {
                // Top quarter from -135 to -45, with the pivot low at 0.75 of the width so the arc
                // sits near the top edge.
                _cstartangle = -135;
                _cendangle = -45;
                _scalestroke = (int) ((double) _cwidth / 70);
                _radiusinner = (int) (0.46 * _cwidth);
                _radiushalftick = (int) (0.5 * _cwidth);
                _radiussmalltick = (int) (0.485 * _cwidth);
                _radiustick = (int) (0.53 * _cwidth);
                _radiusscale = (int) (0.56 * _cwidth);
                _needlecenterx = (int) (_cwidth / 2.0);
                _needlecentery = (int) (0.75 * _cwidth);
                _needleheight = _radiusinner * 2;
                // Needle width keeps a 27 to 340 ratio to its height; width 300 gives height 276
                // and width 21.
                _needlewidth = (int) (_needleheight / 340.0 * 27.0);
                if (_cneedleon == __c.False) {
                    _gaugetextx = (int) (_cwidth / 2.0);
                    _gaugetexty = (int) (0.5 * _cwidth);
                    _gaugeanalogvaluex = _gaugetextx;
                    // The value text sits below the title by the title height plus half a value
                    // height; the unit follows the value when the value is shown, otherwise it
                    // goes directly under the title.
                    _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                    if (_canalogvalueon) {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    }
                } else {
                    _gaugetextx = (int) (_cwidth / 2.0);
                    _gaugetexty = (int) (0.5 * _cwidth);
                    _gaugeanalogvaluex = _gaugetextx;
                    _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    if (_canalogvalueon) {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    }
                }
                _deltatextbottom = 0;
                _cneedleindex = 0;
                break;
            }
            case 1: {
                // Half circle from nine to three o'clock. The height of 0.7 of the width set in
                // _initheight leaves room below the pivot at 0.55.
                _cstartangle = -180;
                _cendangle = 0;
                _scalestroke = (int) ((double) _cwidth / 70);
                _radiusinner = (int) (0.37 * _cwidth);
                _radiushalftick = (int) (0.41 * _cwidth);
                _radiussmalltick = (int) (0.395 * _cwidth);
                _radiustick = (int) (0.44 * _cwidth);
                // Labels sit inside the ticks here: radius 0.31, against ticks from 0.37 to 0.44.
                _radiusscale = (int) (0.31 * _cwidth);
                _needlecenterx = (int) (_cwidth / 2.0);
                _needlecentery = (int) (0.55 * _cwidth);
                _needleheight = _radiusinner * 2;
                _needlewidth = (int) (_needleheight / 340.0 * 27.0);
                if (_cneedleon == __c.False) {
                    if (_canalogvalueon) {
                        _gaugetextx = (int) (_cwidth / 2.0);
                        _gaugetexty = (int) (0.4 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugetextx = (int) (_cwidth / 2.0);
                        _gaugetexty = (int) (0.45 * _cwidth);
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    }
                } else {
                    if (_canalogvalueon) {
                        _gaugetextx = (int) (_cwidth / 2.0);
                        _gaugetexty = (int) (0.38 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugetextx = (int) (_cwidth / 2.0);
                        _gaugetexty = (int) (0.4 * _cwidth);
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    }
                }
                // Labels drop by 0.6 of _scaletextheight, which is 0.36 of the measured "Ag"
                // height.
                _deltatextbottom = (int) (0.6 * _scaletextheight);
                _cneedleindex = 0;
                break;
            }
            case 2: {
                // 270 degrees from -225 to 45, with the gap centred at six o'clock.
                _cstartangle = -225;
                _cendangle = 45;
                _scalestroke = (int) ((double) _cwidth / 70);
                _radiusinner = (int) (0.35 * _cwidth);
                _radiushalftick = (int) (0.39 * _cwidth);
                _radiussmalltick = (int) (0.375 * _cwidth);
                _radiustick = (int) (0.42 * _cwidth);
                _radiusscale = (int) (0.29 * _cwidth);
                _needlecenterx = (int) (_cwidth / 2.0);
                _needlecentery = (int) (0.55 * _cwidth);
                _needleheight = _radiusinner * 2;
                _needlewidth = (int) (_needleheight / 340.0 * 27.0);
                if (_cneedleon == __c.False) {
                    _gaugetextx = (int) (_cwidth / 2.0);
                    _gaugetexty = (int) (0.5 * _cwidth);
                    _gaugeanalogvaluex = _gaugetextx;
                    _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                    if (_canalogvalueon) {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    }
                } else {
                    _gaugetextx = (int) (_cwidth / 2.0);
                    _gaugetexty = (int) (0.7 * _cwidth);
                    _gaugeanalogvaluex = _gaugetextx;
                    _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    if (_canalogvalueon) {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    }
                }
                _deltatextbottom = (int) (0.6 * _scaletextheight);
                _cneedleindex = 0;
                break;
            }
            case 3: {
                // Quarter circle from nine to twelve o'clock around a pivot near the bottom-right
                // corner, with large radii and the shorter needle shape.
                _cstartangle = -180;
                _cendangle = -90;
                _scalestroke = (int) ((double) _cwidth / 70);
                _radiusinner = (int) (0.74 * _cwidth);
                _radiushalftick = (int) (0.78 * _cwidth);
                _radiussmalltick = (int) (0.765 * _cwidth);
                _radiustick = (int) (0.81 * _cwidth);
                _radiusscale = (int) (0.67 * _cwidth);
                _needlecenterx = (int) (0.88 * _cwidth);
                _needlecentery = (int) (0.88 * _cwidth);
                _needleheight = _radiusinner * 2;
                _needlewidth = (int) (_needleheight / 340.0 * 20.0);
                if (_cneedleon == __c.False) {
                    if (_canalogvalueon) {
                        _gaugetextx = (int) (0.7 * _cwidth);
                        _gaugetexty = (int) (0.5 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugetextx = (int) (0.7 * _cwidth);
                        _gaugetexty = (int) (0.6 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    }
                } else {
                    _gaugetextx = (int) (0.7 * _cwidth);
                    _gaugetexty = (int) (0.65 * _cwidth);
                    _gaugeanalogvaluex = _gaugetextx;
                    _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    if (_canalogvalueon) {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    }
                }
                _deltatextbottom = (int) (0.6 * _scaletextheight);
                _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                _cneedleindex = 1;
                break;
            }
            case 4: {
                // 320 degrees from -250 to 70; the pivot is the panel centre because the scale
                // wraps almost all the way round.
                _cstartangle = -250;
                _cendangle = 70;
                _scalestroke = (int) ((double) _cwidth / 70);
                _radiusinner = (int) (0.35 * _cwidth);
                _radiushalftick = (int) (0.39 * _cwidth);
                _radiussmalltick = (int) (0.375 * _cwidth);
                _radiustick = (int) (0.42 * _cwidth);
                _radiusscale = (int) (0.29 * _cwidth);
                _needlecenterx = (int) (_cwidth / 2.0);
                _needlecentery = (int) (_cwidth / 2.0);
                _needleheight = _radiusinner * 2;
                _needlewidth = (int) (_needleheight / 340.0 * 27.0);
                if (_cneedleon == __c.False) {
                    if (_canalogvalueon) {
                        _gaugetextx = (int) (_cwidth / 2.0);
                        _gaugetexty = (int) (0.4 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugetextx = (int) (_cwidth / 2.0);
                        _gaugetexty = (int) (0.45 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    }
                } else {
                    _gaugetextx = (int) (_cwidth / 2.0);
                    _gaugetexty = (int) (0.4 * _cwidth);
                    _gaugeanalogvaluex = _gaugetextx;
                    // In needle mode the value text sits at 1.55 times the title's y; width 300
                    // puts the title at 120 and the value at 186.
                    _gaugeanalogvaluey = (int) (_gaugetexty * 1.55);
                    if (_canalogvalueon) {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty * 1.55 + _rectcheckmaxvaluewidth.getHeight() / 2.0);
                    }
                }
                _deltatextbottom = (int) (0.6 * _scaletextheight);
                _cneedleindex = 0;
                break;
            }
            case 5: {
                // Mirror of 90° Left: a quarter from twelve to three o'clock around a pivot near
                // the bottom-left corner.
                _cstartangle = -90;
                _cendangle = 0;
                _scalestroke = (int) ((double) _cwidth / 70);
                _radiusinner = (int) (0.74 * _cwidth);
                _radiushalftick = (int) (0.78 * _cwidth);
                _radiussmalltick = (int) (0.765 * _cwidth);
                _radiustick = (int) (0.81 * _cwidth);
                _radiusscale = (int) (0.67 * _cwidth);
                _needlecenterx = (int) (0.12 * _cwidth);
                _needlecentery = (int) (0.88 * _cwidth);
                _needleheight = _radiusinner * 2;
                _needlewidth = (int) (_needleheight / 340.0 * 20.0);
                if (_cneedleon == __c.False) {
                    if (_canalogvalueon) {
                        _gaugetextx = (int) (0.3 * _cwidth);
                        _gaugetexty = (int) (0.5 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugetextx = (int) (0.3 * _cwidth);
                        _gaugetexty = (int) (0.6 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    }
                } else {
                    _gaugetextx = (int) (0.3 * _cwidth);
                    _gaugetexty = (int) (0.65 * _cwidth);
                    _gaugeanalogvaluex = _gaugetextx;
                    _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    if (_canalogvalueon) {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                    } else {
                        _gaugeunitx = _gaugetextx;
                        _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                    }
                }
                _deltatextbottom = (int) (0.6 * _scaletextheight);
                _cneedleindex = 1;
                _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                break;
            }
            // Digital types need only text anchors: the value at 55 percent of the height, and min
            // and max at 87 percent, at 26 and 74 percent of the width.
            case 6:
            case 7: {
                _gaugetextx = (int) (_cwidth / 2.0);
                _gaugetexty = (int) (0.28 * _cwidth);
                _gaugeunitx = _gaugetextx;
                _gaugeunity = (int) (0.75 * _cwidth);
                _gaugedigitalvaluex = _gaugetextx;
                _gaugedigitalvaluey = (int) (0.55 * _cheight);
                _gaugedigitalminx = (int) (0.26 * _cwidth);
                _gaugedigitalminy = (int) (0.87 * _cheight);
                _gaugedigitalmaxx = (int) (0.74 * _cwidth);
                _gaugedigitalmaxy = (int) (0.87 * _cheight);
                break;
            }
            case 8: {
                // Custom angles take the layout of the first preset range they fit, tested in the
                // order below; start -150 and end -100 already get the 90° Left layout. The
                // default -225 to 0 fails the first three tests and gets the 270° layout.
                _cstartangle = _ccustomscalestartangle;
                _cendangle = _ccustomscaleendangle;
                if (_cstartangle >= -180 && _cendangle <= -90) {
                    // like 90° Left
                    if (_cneedleon == __c.False) {
                        _cgaugetitletextsize = (float) (0.1 * _cwidth / _xui.getScale());
                        _cgaugeunittextsize = (float) (0.09 * _cwidth / _xui.getScale());
                        _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                        _canalogvaluetextsize = (float) (0.15 * _cwidth / _xui.getScale());
                        _rectcheckmaxvaluewidth = _cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cgaugetitletextsize));
                        // The scale label height is measured again with the size just set.
                        _scaletextheight = (int) (_cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cscaletextsize)).getHeight() * 0.6);
                        _rectcheckanalogvaluewidth = _cvsgauge.MeasureText("09", _xui.CreateDefaultBoldFont(_canalogvaluetextsize));
                    }
                    // The geometry matches the 90° Left preset; only the text sizes are set here,
                    // because the first switch left them unset in arc mode.
                    _scalestroke = (int) ((double) _cwidth / 70);
                    _radiusinner = (int) (0.74 * _cwidth);
                    _radiushalftick = (int) (0.78 * _cwidth);
                    _radiussmalltick = (int) (0.765 * _cwidth);
                    _radiustick = (int) (0.81 * _cwidth);
                    _radiusscale = (int) (0.67 * _cwidth);
                    _needlecenterx = (int) (0.88 * _cwidth);
                    _needlecentery = (int) (0.88 * _cwidth);
                    _needleheight = _radiusinner * 2;
                    _needlewidth = (int) (_needleheight / 340.0 * 20.0);
                    if (_cneedleon == __c.False) {
                        if (_canalogvalueon) {
                            _gaugetextx = (int) (0.7 * _cwidth);
                            _gaugetexty = (int) (0.5 * _cwidth);
                            _gaugeanalogvaluex = _gaugetextx;
                            _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                        } else {
                            _gaugetextx = (int) (0.7 * _cwidth);
                            _gaugetexty = (int) (0.6 * _cwidth);
                            _gaugeanalogvaluex = _gaugetextx;
                            _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        }
                    } else {
                        _gaugetextx = (int) (0.7 * _cwidth);
                        _gaugetexty = (int) (0.65 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        if (_canalogvalueon) {
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                        } else {
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        }
                    }
                    _deltatextbottom = (int) (0.6 * _scaletextheight);
                    _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                    _cneedleindex = 1;
                } else if (_cstartangle >= -90 && _cendangle <= 0) {
                    // like 90° Right
                    if (_cneedleon == __c.False) {
                        _cgaugetitletextsize = (float) (0.1 * _cwidth / _xui.getScale());
                        _cgaugeunittextsize = (float) (0.09 * _cwidth / _xui.getScale());
                        _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                        _canalogvaluetextsize = (float) (0.15 * _cwidth / _xui.getScale());
                        _rectcheckmaxvaluewidth = _cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cgaugetitletextsize));
                        _scaletextheight = (int) (_cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cscaletextsize)).getHeight() * 0.6);
                        _rectcheckanalogvaluewidth = _cvsgauge.MeasureText("09", _xui.CreateDefaultBoldFont(_canalogvaluetextsize));
                    }
                    _scalestroke = (int) ((double) _cwidth / 70);
                    _radiusinner = (int) (0.74 * _cwidth);
                    _radiushalftick = (int) (0.78 * _cwidth);
                    _radiussmalltick = (int) (0.765 * _cwidth);
                    _radiustick = (int) (0.81 * _cwidth);
                    _radiusscale = (int) (0.67 * _cwidth);
                    _needlecenterx = (int) (0.12 * _cwidth);
                    _needlecentery = (int) (0.88 * _cwidth);
                    _needleheight = _radiusinner * 2;
                    _needlewidth = (int) (_needleheight / 340.0 * 20.0);
                    if (_cneedleon == __c.False) {
                        if (_canalogvalueon) {
                            _gaugetextx = (int) (0.3 * _cwidth);
                            _gaugetexty = (int) (0.5 * _cwidth);
                            _gaugeanalogvaluex = _gaugetextx;
                            _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                        } else {
                            _gaugetextx = (int) (0.3 * _cwidth);
                            _gaugetexty = (int) (0.6 * _cwidth);
                            _gaugeanalogvaluex = _gaugetextx;
                            _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        }
                    } else {
                        _gaugetextx = (int) (0.3 * _cwidth);
                        _gaugetexty = (int) (0.65 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        if (_canalogvalueon) {
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                        } else {
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        }
                    }
                    _deltatextbottom = (int) (0.6 * _scaletextheight);
                    _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                    _cneedleindex = 1;
                } else if (_cstartangle >= -190 && _cendangle <= 10) {
                    // like 180°
                    if (_cneedleon == __c.False) {
                        _cgaugetitletextsize = (float) (0.07 * _cwidth / _xui.getScale());
                        _cgaugeunittextsize = (float) (0.06 * _cwidth / _xui.getScale());
                        _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                        _canalogvaluetextsize = (float) (0.1 * _cwidth / _xui.getScale());
                        _rectcheckmaxvaluewidth = _cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cgaugetitletextsize));
                        _scaletextheight = (int) (_cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cscaletextsize)).getHeight() * 0.6);
                        _rectcheckanalogvaluewidth = _cvsgauge.MeasureText("09", _xui.CreateDefaultBoldFont(_canalogvaluetextsize));
                    }
                    _scalestroke = (int) ((double) _cwidth / 70);
                    _radiusinner = (int) (0.35 * _cwidth);
                    _radiushalftick = (int) (0.39 * _cwidth);
                    _radiussmalltick = (int) (0.375 * _cwidth);
                    _radiustick = (int) (0.42 * _cwidth);
                    _radiusscale = (int) (0.29 * _cwidth);
                    _needlecenterx = (int) (_cwidth / 2.0);
                    _needlecentery = (int) (0.55 * _cwidth);
                    _needleheight = _radiusinner * 2;
                    _needlewidth = (int) (_needleheight / 340.0 * 27.0);
                    if (_cneedleon == __c.False) {
                        if (_canalogvalueon) {
                            _gaugetextx = (int) (_cwidth / 2.0);
                            _gaugetexty = (int) (0.4 * _cwidth);
                            _gaugeanalogvaluex = _gaugetextx;
                            _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                        } else {
                            _gaugetextx = (int) (_cwidth / 2.0);
                            _gaugetexty = (int) (0.45 * _cwidth);
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        }
                    } else {
                        if (_canalogvalueon) {
                            _gaugetextx = (int) (_cwidth / 2.0);
                            _gaugetexty = (int) (0.38 * _cwidth);
                            _gaugeanalogvaluex = _gaugetextx;
                            _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                        } else {
                            _gaugetextx = (int) (_cwidth / 2.0);
                            _gaugetexty = (int) (0.4 * _cwidth);
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        }
                    }
                    _deltatextbottom = (int) (0.6 * _scaletextheight);
                    _cneedleindex = 0;
                } else if (!(_cstartangle < -240) && !(_cendangle > 60)) {
                    // like 270°
                    if (_cneedleon == __c.False) {
                        _cgaugetitletextsize = (float) (0.08 * _cwidth / _xui.getScale());
                        _cgaugeunittextsize = (float) (0.07 * _cwidth / _xui.getScale());
                        _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                        _canalogvaluetextsize = (float) (0.12 * _cwidth / _xui.getScale());
                        _rectcheckmaxvaluewidth = _cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cgaugetitletextsize));
                        _scaletextheight = (int) (_cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cscaletextsize)).getHeight() * 0.6);
                        _rectcheckanalogvaluewidth = _cvsgauge.MeasureText("09", _xui.CreateDefaultBoldFont(_canalogvaluetextsize));
                    }
                    _scalestroke = (int) ((double) _cwidth / 70);
                    _radiusinner = (int) (0.35 * _cwidth);
                    _radiushalftick = (int) (0.39 * _cwidth);
                    _radiussmalltick = (int) (0.375 * _cwidth);
                    _radiustick = (int) (0.42 * _cwidth);
                    _radiusscale = (int) (0.29 * _cwidth);
                    _needlecenterx = (int) (_cwidth / 2.0);
                    _needlecentery = (int) (0.55 * _cwidth);
                    _needleheight = _radiusinner * 2;
                    _needlewidth = (int) (_needleheight / 340.0 * 27.0);
                    if (_cneedleon == __c.False) {
                        if (_canalogvalueon) {
                            _gaugetextx = (int) (_cwidth / 2.0);
                            _gaugetexty = (int) (0.45 * _cwidth);
                            _gaugeanalogvaluex = _gaugetextx;
                            _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckmaxvaluewidth.getHeight() / 2.0);
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                        } else {
                            _gaugetextx = (int) (_cwidth / 2.0);
                            _gaugetexty = (int) (0.5 * _cwidth);
                            _gaugeanalogvaluex = _gaugetextx;
                            _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckmaxvaluewidth.getHeight() / 2.0);
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        }
                    } else {
                        _gaugetextx = (int) (_cwidth / 2.0);
                        _gaugetexty = (int) (0.7 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        if (_canalogvalueon) {
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                        } else {
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        }
                    }
                    // This layout drops labels by 0.8 of the label height rather than 0.6.
                    _deltatextbottom = (int) (0.8 * _scaletextheight);
                    _cneedleindex = 0;
                } else {
                    // like 320°
                    if (_cneedleon == __c.False) {
                        _cgaugetitletextsize = (float) (0.08 * _cwidth / _xui.getScale());
                        _cgaugeunittextsize = (float) (0.07 * _cwidth / _xui.getScale());
                        _cscaletextsize = (float) (0.05 * _cwidth / _xui.getScale());
                        _canalogvaluetextsize = (float) (0.12 * _cwidth / _xui.getScale());
                        _rectcheckmaxvaluewidth = _cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cgaugetitletextsize));
                        _scaletextheight = (int) (_cvsgauge.MeasureText("Ag", _xui.CreateDefaultBoldFont(_cscaletextsize)).getHeight() * 0.6);
                        _rectcheckanalogvaluewidth = _cvsgauge.MeasureText("09", _xui.CreateDefaultBoldFont(_canalogvaluetextsize));
                    }
                    _scalestroke = (int) ((double) _cwidth / 70);
                    _radiusinner = (int) (0.35 * _cwidth);
                    _radiushalftick = (int) (0.39 * _cwidth);
                    _radiussmalltick = (int) (0.375 * _cwidth);
                    _radiustick = (int) (0.42 * _cwidth);
                    _radiusscale = (int) (0.29 * _cwidth);
                    _needlecenterx = (int) (_cwidth / 2.0);
                    _needlecentery = (int) (_cwidth / 2.0);
                    _needleheight = _radiusinner * 2;
                    _needlewidth = (int) (_needleheight / 340.0 * 27.0);
                    if (_cneedleon == __c.False) {
                        if (_canalogvalueon) {
                            _gaugetextx = (int) (_cwidth / 2.0);
                            _gaugetexty = (int) (0.4 * _cwidth);
                            _gaugeanalogvaluex = _gaugetextx;
                            _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                        } else {
                            _gaugetextx = (int) (_cwidth / 2.0);
                            _gaugetexty = (int) (0.45 * _cwidth);
                            _gaugeanalogvaluex = _gaugetextx;
                            _gaugeanalogvaluey = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight() + _rectcheckanalogvaluewidth.getHeight() / 2.0);
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugetexty + _rectcheckmaxvaluewidth.getHeight());
                        }
                    } else {
                        _gaugetextx = (int) (_cwidth / 2.0);
                        _gaugetexty = (int) (0.4 * _cwidth);
                        _gaugeanalogvaluex = _gaugetextx;
                        _gaugeanalogvaluey = (int) (_gaugetexty * 1.55);
                        if (_canalogvalueon) {
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugeanalogvaluey + _rectcheckanalogvaluewidth.getHeight());
                        } else {
                            _gaugeunitx = _gaugetextx;
                            _gaugeunity = (int) (_gaugetexty * 1.55 + _rectcheckmaxvaluewidth.getHeight() / 2.0);
                        }
                    }
                    _deltatextbottom = (int) (0.6 * _scaletextheight);
                    _cneedleindex = 0;
                }
                break;
            }
            default:
                break;
        }
        // The digital font is loaded from the digital.ttf asset on every build, for every type.
        // Min and max use 0.18 of the width over scale divided by 2.2, about 12.3 at 300 px and
        // scale 2.
        _digitaldigitalvalueb4afont = _xui.CreateFont(TypefaceWrapper.LoadFromAssets("digital.ttf"), _cdigitalvaluetextsize);
        _digitalminmaxsize = (float) (0.18 * _cwidth / _xui.getScale());
        _digitaldigital2valueb4afont = _xui.CreateFont(TypefaceWrapper.LoadFromAssets("digital.ttf"), (float) (_digitalminmaxsize / 2.2));
        // views and drawing
        switch (BA.switchObjectToInt(_cgaugetype, "90° Top", "180°", "270°", "90° Left", "Custom scale angles", "320°", "90° Right", "Digital Square", "Digital Circle", "Graphing")) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // Example: stroke 4 (300 / 70 truncated) gives a half stroke of 2 and a small
                // stroke of 2.
                _scalehalfstroke = (int) (_scalestroke / 1.5);
                _scalesmallstroke = (int) (_scalestroke / 2.0);
                // Set here, before _drawscale and _rotateneedle read it.
                _cfullscaleangle = _cendangle - _cstartangle;
                _rectdigital2.Initialize((float) (0), (float) (0), (float) (_cwidth), (float) (_cheight));
                // The value layer is added before the needle panel, so the needle is drawn above
                // the arc and text.
                _pnldigital2 = _xui.CreatePanel(ba, "");
                _pnlgauge.AddView((View) _pnldigital2.getObject(), (int) (0), (int) (0), _cwidth, _cheight);
                _cvsdigital2.Initialize(_pnldigital2);
                _rectneedle.Initialize((float) (0), (float) (0), (float) (_needlewidth), (float) (_needleheight));
                _pnlneedle = _xui.CreatePanel(ba, "");
                // The needle box is centred on the pivot. A view rotates about its centre by
                // default, so the needle turns about the scale centre.
                _pnlgauge.AddView((View) _pnlneedle.getObject(), (int) (_needlecenterx - _needlewidth / 2.0), (int) (_needlecentery - _needleheight / 2.0), _needlewidth, _needleheight);
                _cvsneedle.Initialize(_pnlneedle);
                // First paint: "-" is not numeric, so the arc layer is only wiped, and then "-" is
                // shown as the placeholder value text.
                _drawvaluearc("-");
                _drawvalueb("-");
                _drawneedle();
                _drawscale();
                // Starts the needle at value 0, which is at the scale start only when the minimum
                // is 0.
                _rotateneedle(0);
                if (_cneedleon == __c.False) {
                    _pnlneedle.setVisible(__c.False);
                } else {
                    _pnlneedle.setVisible(__c.True);
                }
                break;
            }
            case 7: {
                _rectdigital.Initialize((float) (0), (float) (0), (float) (_cwidth), (float) (_cheight));
                _pnldigital = _xui.CreatePanel(ba, "");
                _pnlgauge.AddView((View) _pnldigital.getObject(), (int) (0), (int) (0), _cwidth, _cheight);
                _cvsdigital.Initialize(_pnldigital);
                // Shows "-" until _valuedigital is called.
                _drawdigital("-", "", "");
                _drawscaledigitalsquare();
                break;
            }
            case 8: {
                _rectdigital.Initialize((float) (0), (float) (0), (float) (_cwidth), (float) (_cheight));
                _pnldigital = _xui.CreatePanel(ba, "");
                _pnlgauge.AddView((View) _pnldigital.getObject(), (int) (0), (int) (0), _cwidth, _cheight);
                _cvsdigital.Initialize(_pnldigital);
                _drawdigital("-", "", "");
                _drawscaledigitalcircle();
                break;
            }
            case 9: {
                _rectdigital.Initialize((float) (0), (float) (0), (float) (_cwidth), (float) (_cheight));
                if (_cgraphingthickborder) {
                    // The chart is inset by 8 percent of each side with a thick border and by 6
                    // percent otherwise; width 300 thick gives left 24 and width 252.
                    _xchart1._initchartviews(0.16 * _cwidth / (double) 2, 0.16 * _cheight / (double) 2, _cwidth - 0.16 * _cwidth, _cheight - 0.16 * _cheight);
                    _pnlgauge.AddView((View) _xchart1._asview().getObject(), (int) (0.16 * _cwidth / (double) 2), (int) (0.16 * _cheight / (double) 2), (int) ((_cwidth - 0.16 * _cwidth)), (int) ((_cheight - 0.16 * _cheight)));
                } else {
                    _xchart1._initchartviews(0.12 * _cwidth / (double) 2, 0.12 * _cheight / (double) 2, _cwidth - 0.12 * _cwidth, _cheight - 0.12 * _cheight);
                    _pnlgauge.AddView((View) _xchart1._asview().getObject(), (int) (0.12 * _cwidth / (double) 2), (int) (0.12 * _cheight / (double) 2), (int) ((_cwidth - 0.12 * _cwidth)), (int) ((_cheight - 0.12 * _cheight)));
                }
                _drawscalegraphing();
                break;
            }
            default:
                break;
        }
        return "";
    }

    /**
     * Sets the height from the type: square by default, 0.7 of the width for 180° and for custom
     * angles that stay in the upper half (start from -190 up to but not including -90, end above
     * -90 up to 10). It also copies the custom angles into the working start and end angles.
     */
    public String _initheight() throws Exception {
        _cheight = _cwidth;
        switch (BA.switchObjectToInt(_cgaugetype, "180°", "Custom scale angles")) {
            case 0: {
                _cheight = (int) (0.7 * _cwidth);
                break;
            }
            case 1: {
                _cstartangle = _ccustomscalestartangle;
                _cendangle = _ccustomscaleendangle;
                if ((_cstartangle >= -190 && _cstartangle < -90) && (_cendangle > -90 && _cendangle <= 10)) {
                    _cheight = (int) (0.7 * _cwidth);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    /**
     * Must be called before the gauge is placed. It resets all fields, sets defaults for a 270°
     * needle gauge from 0 to 100 with labels 0 to 10 and 11 main ticks, and initializes the chart
     * with this instance as its callback.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        _cvaluemin = 0;
        _cvaluemax = 100;
        _cgaugetype = "270°";
        _cgaugetitle = "Speed";
        _cgaugeunit = "";
        _cticktext = "0|2|4|6|8|10";
        _cmainticknumber = 11;
        _chalfticks = __c.True;
        _csmallticksnumber = 0;
        // The default custom span is 225 degrees, from -225 to 0; the custom-angle setters keep
        // the span between 45 and 330 degrees.
        _ccustomscalestartangle = (-180 - 45);
        _ccustomscaleendangle = 0;
        _ccustomscaleminangle = 45;
        _ccustomscalemaxangle = (360 - 30);
        _cbackgroundcolor = _xui.Color_White;
        _cscalecolor = _xui.Color_Black;
        _cneedlecolor = _xui.Color_Gray;
        _cneedlebitmapfilename = "no file";
        _cneedleon = __c.True;
        _cscalelowlimitpercent = 0;
        _cscalelowlimitcolor = _xui.Color_RGB((int) (50), (int) (205), (int) (50));
        _cscalehighlimitpercent = 0;
        _cscalehighlimitcolor = _xui.Color_Red;
        _cscalemidlimitstartpercent = 0;
        _cscalemidlimitsweeppercent = 0;
        _cscalemidlimitcolor = _xui.Color_RGB((int) (255), (int) (165), (int) (0));
        _cdigitalvaluecolor = _xui.Color_DarkGray;
        _cdigitalbackgroundcolor = _xui.Color_White;
        _cdigitalbackgroundcolor2 = _xui.Color_White;
        _cdigitalbordercolor = _xui.Color_Gray;
        _cdigitalbordercolor2 = _xui.Color_DarkGray;
        _cdigitaltitlecolor = _xui.Color_Black;
        _cdigitalunitcolor = _xui.Color_Black;
        _cdigitalroundedcorner = __c.True;
        _cdigitalthickborder = __c.False;
        _canalogbordercolor = _xui.Color_Gray;
        _canalogbordercolor2 = _xui.Color_DarkGray;
        _canalogtitlecolor = _xui.Color_Black;
        _canalogunitcolor = _xui.Color_Black;
        _canalogvaluecolor = _xui.Color_DarkGray;
        _cbackgroundcolor2 = _xui.Color_White;
        _canalogvalueon = __c.True;
        _canalogvaluescrolling = __c.False;
        _canalogroundedcorner = __c.True;
        _canaloginnerbevel = __c.True;
        _cdigitalinnerbevel = __c.True;
        _cgraphinginnerbevel = __c.True;
        _cbasicdrawing = __c.False;
        _cdigitalminmaxon = __c.True;
        _cgraphingbordercolor = _xui.Color_Gray;
        _cgraphingbordercolor2 = _xui.Color_DarkGray;
        _cgraphingbackgroundcolor = _xui.Color_White;
        _cgraphingscaletextcolor = _xui.Color_Black;
        _cgraphinggridcolor = _xui.Color_DarkGray;
        _cgraphinggridframecolor = _xui.Color_DarkGray;
        _cgraphingunitcolor = _xui.Color_Black;
        _cgraphingtitlecolor = _xui.Color_Black;
        _cgraphinglinecolor = _xui.Color_Blue;
        _cgraphingvaluecolor = _xui.Color_Black;
        _cgraphingroundedcorner = __c.True;
        _cgraphingthickborder = __c.False;
        _cgraphinginnerbevel = __c.True;
        _cgraphingautomaticyscales = __c.True;
        _cgraphingshowxgrid = __c.False;
        _cgraphingshowvalue = __c.False;
        _xchart1._initialize(ba, this, "xChart");
        return "";
    }

    /**
     * Forwards to the callback's <event>_Click only if that sub exists, so an unhandled click does
     * nothing.
     */
    public String _pnlgauge_click() throws Exception {
        if (__c.SubExists(ba, _mcallback, _meventname + "_Click")) {
            __c.CallSubNew(ba, _mcallback, _meventname + "_Click");
        }
        return "";
    }

    /**
     * Same forwarding for long clicks.
     */
    public String _pnlgauge_longclick() throws Exception {
        if (__c.SubExists(ba, _mcallback, _meventname + "_LongClick")) {
            __c.CallSubNew(ba, _mcallback, _meventname + "_LongClick");
        }
        return "";
    }

    /**
     * The setters that change the drawing all go through here.
     */
    public String _reinitialize() throws Exception {
        _reinitialize2();
        return "";
    }

    /**
     * Rebuilds only after the gauge has been placed; before that, setters just store values for
     * the first build. The old base panel leaves its parent, and a new one goes into _cparent at
     * the stored position and size.
     */
    public String _reinitialize2() throws Exception {
        if (_pnlgauge.IsInitialized()) {
            _initheight();
            _pnlgauge.RemoveViewFromParent();
            _pnlgauge = _xui.CreatePanel(ba, "pnlGauge");
            _cparent.AddView((View) _pnlgauge.getObject(), _cleft, _ctop, _cwidth, _cheight);
            // The old layers are detached from the removed panel; _initgauge then creates new ones
            // on the new panel.
            if (_pnlneedle.IsInitialized()) {
                _pnlneedle.RemoveViewFromParent();
            }
            if (_pnldigital.IsInitialized()) {
                _pnldigital.RemoveViewFromParent();
            }
            if (_pnldigital2.IsInitialized()) {
                _pnldigital2.RemoveViewFromParent();
            }
            _initgauge();
        }
        return "";
    }

    public String _removeview() throws Exception {
        _pnlgauge.RemoveViewFromParent();
        return "";
    }

    /**
     * Turns the needle panel to the value's angle, and does nothing before that panel exists.
     * Example, 270° from 0 to 100 at 50: -225 + 90 + 135 = 0, so the needle points straight up.
     * The value is not clamped here.
     */
    public String _rotateneedle(double _value) throws Exception {
        double _valueangle = 0;
        if (_pnlneedle.IsInitialized()) {
            _cvalue = _value;
            _valueangle = (_cstartangle) + 90 + (_cvalue - _cvaluemin) / (_cvaluemax - _cvaluemin) * _cfullscaleangle;
            _pnlneedle.setRotation((float) (_valueangle));
        }
        return "";
    }

    public String _rotateneedle2(String _value, String _animateduration) throws Exception {
        double _valueangle = 0;
        if (_pnlneedle.IsInitialized()) {
            _cvalue = Double.parseDouble(_value);
            _valueangle = (_cstartangle) + 90 + (_cvalue - _cvaluemin) / (_cvaluemax - _cvaluemin) * _cfullscaleangle;
            // Duration is the given count times 20 ms, the same unit as the arc animation.
            _pnlneedle.SetRotationAnimated((int) (Double.parseDouble(_animateduration) * 20), (float) (_valueangle));
        }
        return "";
    }

    public String _sendtoback() throws Exception {
        _pnlgauge.SendToBack();
        return "";
    }

    /**
     * Pattern shared by most setters below: store the value, then rebuild the whole gauge.
     */
    public String _setanalogbordercolor(int _color) throws Exception {
        _canalogbordercolor = _color;
        _reinitialize();
        return "";
    }

    public String _setanalogbordercolor2(int _color) throws Exception {
        _canalogbordercolor2 = _color;
        _reinitialize();
        return "";
    }

    public String _setanaloginnerbevel(boolean _no) throws Exception {
        _canaloginnerbevel = _no;
        _reinitialize();
        return "";
    }

    public String _setanalogroundedcorner(boolean _no) throws Exception {
        _canalogroundedcorner = _no;
        _reinitialize();
        return "";
    }

    public String _setanalogtitlecolor(int _color) throws Exception {
        _canalogtitlecolor = _color;
        _reinitialize();
        return "";
    }

    public String _setanalogunitcolor(int _color) throws Exception {
        _canalogunitcolor = _color;
        _reinitialize();
        return "";
    }

    public String _setanalogvaluecolor(int _color) throws Exception {
        _canalogvaluecolor = _color;
        _reinitialize();
        return "";
    }

    public String _setanalogvalueon(boolean _true) throws Exception {
        _canalogvalueon = _true;
        _reinitialize();
        return "";
    }

    public String _setanalogvaluescroll(boolean _true) throws Exception {
        _canalogvaluescrolling = _true;
        _reinitialize();
        return "";
    }

    public String _setbackgroundcolor(int _color) throws Exception {
        _cbackgroundcolor = _color;
        _reinitialize();
        return "";
    }

    public String _setbackgroundcolor2(int _color) throws Exception {
        _cbackgroundcolor2 = _color;
        _reinitialize();
        return "";
    }

    public String _setbasicdrawing(boolean _yes) throws Exception {
        _cbasicdrawing = _yes;
        _reinitialize();
        return "";
    }

    /**
     * Keeps end minus start between 45 and 330 by moving the start; start -225 with a new end of
     * 120 gives a span of 345, so the start becomes -210.
     */
    public String _setcustomscaleendangle(int _endangle) throws Exception {
        _ccustomscaleendangle = _endangle;
        if ((_ccustomscaleendangle - _ccustomscalestartangle) > _ccustomscalemaxangle) {
            _ccustomscalestartangle = _ccustomscaleendangle - _ccustomscalemaxangle;
        } else if ((_ccustomscaleendangle - _ccustomscalestartangle) < _ccustomscaleminangle) {
            _ccustomscalestartangle = _ccustomscaleendangle - _ccustomscaleminangle;
        }
        _reinitialize();
        return "";
    }

    /**
     * Same rule, but the end moves: start -350 with end 0 gives a span of 350, so the end becomes
     * -20.
     */
    public String _setcustomscalestartangle(int _startangle) throws Exception {
        _ccustomscalestartangle = _startangle;
        if ((_ccustomscaleendangle - _ccustomscalestartangle) > _ccustomscalemaxangle) {
            _ccustomscaleendangle = _ccustomscalestartangle + _ccustomscalemaxangle;
        } else if ((_ccustomscaleendangle - _ccustomscalestartangle) < _ccustomscaleminangle) {
            _ccustomscaleendangle = _ccustomscalestartangle + _ccustomscaleminangle;
        }
        _reinitialize();
        return "";
    }

    public String _setdigitalbackgroundcolor(int _color) throws Exception {
        _cdigitalbackgroundcolor = _color;
        _reinitialize();
        return "";
    }

    public String _setdigitalbackgroundcolor2(int _color) throws Exception {
        _cdigitalbackgroundcolor2 = _color;
        _reinitialize();
        return "";
    }

    public String _setdigitalbordercolor(int _color) throws Exception {
        _cdigitalbordercolor = _color;
        _reinitialize();
        return "";
    }

    public String _setdigitalbordercolor2(int _color) throws Exception {
        _cdigitalbordercolor2 = _color;
        _reinitialize();
        return "";
    }

    /**
     * Updates the size only. The font object is built in _initgauge, so the new size shows from
     * the next rebuild.
     */
    public String _setdigitalfontsize(double _size) throws Exception {
        _setdigitalvaluesize = (float) (_size);
        _cdigitalvaluetextsize = (float) ((double) (_setdigitalvaluesize * _cwidth) / _xui.getScale());
        return "";
    }

    public String _setdigitalinnerbevel(boolean _no) throws Exception {
        _cdigitalinnerbevel = _no;
        _reinitialize();
        return "";
    }

    public String _setdigitalminmaxon(boolean _on) throws Exception {
        _cdigitalminmaxon = _on;
        _reinitialize();
        return "";
    }

    public String _setdigitalroundedcorner(boolean _no) throws Exception {
        _cdigitalroundedcorner = _no;
        _reinitialize();
        return "";
    }

    public String _setdigitalthickborder(boolean _no) throws Exception {
        _cdigitalthickborder = _no;
        _reinitialize();
        return "";
    }

    public String _setdigitaltitlecolor(int _color) throws Exception {
        _cdigitaltitlecolor = _color;
        _reinitialize();
        return "";
    }

    public String _setdigitalunitcolor(int _color) throws Exception {
        _cdigitalunitcolor = _color;
        _reinitialize();
        return "";
    }

    public String _setdigitalvaluecolor(int _color) throws Exception {
        _cdigitalvaluecolor = _color;
        _reinitialize();
        return "";
    }

    public String _setgaugetitle(String _title) throws Exception {
        _cgaugetitle = _title;
        _reinitialize();
        return "";
    }

    /**
     * Unknown type names are ignored and leave the gauge unchanged.
     */
    public String _setgaugetype(String _type) throws Exception {
        if (((_type.equals("90° Right")) || (_type.equals("320°")) || (_type.equals("Digital Square")) || (_type.equals("Digital Circle")) || (_type.equals("90° Top")) || (_type.equals("180°")) || (_type.equals("270°")) || (_type.equals("90° Left")) || (_type.equals("Custom scale angles")) || (_type.equals("Graphing")))) {
            _cgaugetype = _type;
            _reinitialize();
        }
        return "";
    }

    public String _setgaugeunit(String _unit) throws Exception {
        _cgaugeunit = _unit;
        _reinitialize();
        return "";
    }

    /**
     * These three graphing flags take no rebuild: show-grid and show-value are read by
     * _setvaluegraphing on the next point, and the automatic-scale flag on the next rebuild.
     */
    public String _setgraphingautomaticytext(boolean _on) throws Exception {
        _cgraphingautomaticyscales = _on;
        return "";
    }

    public String _setgraphingbackgroundcolor(int _color) throws Exception {
        _cgraphingbackgroundcolor = _color;
        _reinitialize();
        return "";
    }

    public String _setgraphingbordercolor(int _color) throws Exception {
        _cgraphingbordercolor = _color;
        _reinitialize();
        return "";
    }

    public String _setgraphingbordercolor2(int _color) throws Exception {
        _cgraphingbordercolor2 = _color;
        _reinitialize();
        return "";
    }

    /**
     * The colour goes to the chart at once as well as into the field used by the rebuild.
     */
    public String _setgraphinggridcolor(int _color) throws Exception {
        _cgraphinggridcolor = _color;
        _xchart1._setgridcolor(_color);
        _reinitialize();
        return "";
    }

    public String _setgraphinggridframecolor(int _color) throws Exception {
        _cgraphinggridframecolor = _color;
        _xchart1._setgridframecolor(_color);
        _reinitialize();
        return "";
    }

    public String _setgraphinginnerbevel(boolean _no) throws Exception {
        _cgraphinginnerbevel = _no;
        _reinitialize();
        return "";
    }

    public String _setgraphinglinecolor(int _color) throws Exception {
        _cgraphinglinecolor = _color;
        _reinitialize();
        return "";
    }

    public String _setgraphingroundedcorner(boolean _no) throws Exception {
        _cgraphingroundedcorner = _no;
        _reinitialize();
        return "";
    }

    public String _setgraphingscaletextcolor(int _color) throws Exception {
        _cgraphingscaletextcolor = _color;
        _xchart1._setscaletextcolor(_color);
        _reinitialize();
        return "";
    }

    public String _setgraphingshowvalue(boolean _on) throws Exception {
        _cgraphingshowvalue = _on;
        return "";
    }

    public String _setgraphingshowxgrid(boolean _on) throws Exception {
        _cgraphingshowxgrid = _on;
        return "";
    }

    public String _setgraphingthickborder(boolean _no) throws Exception {
        _cgraphingthickborder = _no;
        _reinitialize();
        return "";
    }

    public String _setgraphingtitletextcolor(int _color) throws Exception {
        _cgraphingtitlecolor = _color;
        _xchart1._settitletextcolor(_color);
        _reinitialize();
        return "";
    }

    public String _setgraphingunitcolor(int _color) throws Exception {
        _cgraphingunitcolor = _color;
        _xchart1._setyaxisnamecolor(_color);
        _reinitialize();
        return "";
    }

    public String _setgraphingvaluecolor(int _color) throws Exception {
        _cgraphingvaluecolor = _color;
        _xchart1._setxaxisnamecolor(_color);
        _reinitialize();
        return "";
    }

    public String _sethalfticks(boolean _isyes) throws Exception {
        _chalfticks = _isyes;
        _reinitialize();
        return "";
    }

    /**
     * Moves the panel without a rebuild; _settop does the same vertically.
     */
    public String _setleft(double _value) throws Exception {
        _cleft = (int) (_value);
        _pnlgauge.setLeft(_cleft);
        return "";
    }

    public String _setmainticknumber(int _ticknumber) throws Exception {
        _cmainticknumber = _ticknumber;
        _reinitialize();
        return "";
    }

    public String _setneedlebitmapfilename(String _filename) throws Exception {
        _cneedlebitmapfilename = _filename;
        _reinitialize();
        return "";
    }

    public String _setneedlecolor(int _color) throws Exception {
        _cneedlecolor = _color;
        _reinitialize();
        return "";
    }

    /**
     * Only stored; the switch between needle and arc mode happens at the next rebuild.
     */
    public String _setneedleon(boolean _true) throws Exception {
        _cneedleon = _true;
        return "";
    }

    public String _setscalecolor(int _color) throws Exception {
        _cscalecolor = _color;
        _reinitialize();
        return "";
    }

    public String _setscalehighlimitcolor(int _color) throws Exception {
        _cscalehighlimitcolor = _color;
        _reinitialize();
        return "";
    }

    public String _setscalehighlimitpercent(double _perc) throws Exception {
        _cscalehighlimitpercent = _perc;
        _reinitialize();
        return "";
    }

    public String _setscalelowlimitcolor(int _color) throws Exception {
        _cscalelowlimitcolor = _color;
        _reinitialize();
        return "";
    }

    public String _setscalelowlimitpercent(double _perc) throws Exception {
        _cscalelowlimitpercent = _perc;
        _reinitialize();
        return "";
    }

    public String _setscalemidlimitcolor(int _color) throws Exception {
        _cscalemidlimitcolor = _color;
        _reinitialize();
        return "";
    }

    public String _setscalemidlimitstartpercent(double _perc) throws Exception {
        _cscalemidlimitstartpercent = _perc;
        _reinitialize();
        return "";
    }

    public String _setscalemidlimitsweeppercent(double _perc) throws Exception {
        _cscalemidlimitsweeppercent = _perc;
        _reinitialize();
        return "";
    }

    /**
     * Stores one more than given: 4 gives 5 intervals per main interval, and 0 gives 1, so the
     * small ticks then fall on the main ticks only.
     */
    public String _setsmallticksnumber(int _ticknumber) throws Exception {
        _csmallticksnumber = (int) (_ticknumber + 1);
        _reinitialize();
        return "";
    }

    /**
     * The tag is only stored and returned.
     */
    public String _settag(String _value) throws Exception {
        _ctag = _value;
        return "";
    }

    public String _setticktext(String _text) throws Exception {
        _cticktext = _text;
        _reinitialize();
        return "";
    }

    public String _settop(double _value) throws Exception {
        _ctop = (int) (_value);
        _pnlgauge.setTop((int) (_value));
        return "";
    }

    /**
     * Example with range 0 to 100: 130 becomes 100 and -5 becomes 0. The value then turns the
     * needle or redraws the arc, without animation.
     */
    public String _setvalue(double _value) throws Exception {
        // limit the value to the scale range
        _cvalue = __c.Min(_value, _cvaluemax);
        _cvalue = __c.Max(_cvalue, _cvaluemin);
        if (_cneedleon) {
            _rotateneedle(_cvalue);
        } else {
            _drawvaluearc(BA.NumberToString(_cvalue));
        }
        return "";
    }

    /**
     * Only the analog types build _pnldigital2, so digital and graphing gauges ignore this call.
     */
    public String _setvalueb(String _value) throws Exception {
        if (_canalogvalueon && _pnldigital2.IsInitialized()) {
            _drawvalueb(_value);
        }
        return "";
    }

    /**
     * The chart keeps a sliding window: the oldest point goes before the new one is added.
     */
    public String _setvaluegraphing(double _value) throws Exception {
        // keep at most 10 points in the chart
        if (_xchart1._getnbpoints() == 10) {
            _xchart1._removepointdata((int) (0));
        }
        if (_cgraphingshowxgrid) {
            _xchart1._addlinepointdata("", _value, __c.True);
        } else {
            _xchart1._addlinepointdata("", _value, __c.False);
        }
        // Show-value puts the latest value and the unit in the x-axis name.
        if (_cgraphingshowvalue) {
            _xchart1._setxaxisname(BA.NumberToString(_value) + " " + _cgaugeunit);
        } else {
            _xchart1._setxaxisname("");
        }
        _xchart1._drawchart();
        return "";
    }

    /**
     * Stored as a double, though given as an int; the getter truncates it back.
     */
    public String _setvaluemax(int _value) throws Exception {
        _cvaluemax = _value;
        _reinitialize();
        return "";
    }

    public String _setvaluemin(int _value) throws Exception {
        _cvaluemin = _value;
        _reinitialize();
        return "";
    }

    /**
     * Sets the width and rebuilds; the height follows from the type.
     */
    public String _setwidth(double _value) throws Exception {
        _cwidth = (int) (_value);
        _reinitialize();
        return "";
    }

    /**
     * Animated counterpart of _setvalue. Value and duration arrive as strings and must parse as
     * numbers. The needle rotates over duration times 20 ms; the arc animates for the same time,
     * with _valuestring shown as the value text.
     */
    public String _value2(String _value, String _valuestring, String _animateduration) throws Exception {
        // limit the value to the scale range
        _cvalue = __c.Min(Double.parseDouble(_value), _cvaluemax);
        _cvalue = __c.Max(_cvalue, _cvaluemin);
        if (_cneedleon) {
            _rotateneedle2(BA.NumberToString(_cvalue), _animateduration);
        } else {
            _drawvaluearcsmooth(BA.NumberToString(_cvalue), _valuestring, (int) (Double.parseDouble(_animateduration)));
        }
        return "";
    }

    /**
     * Keeps the text for _getvaluedigital and repaints the digital layer.
     */
    public String _valuedigital(String _value, String _valuedigitalmin, String _valuedigitalmax) throws Exception {
        _cvaluedigital = _value;
        _drawdigital(_value, _valuedigitalmin, _valuedigitalmax);
        return "";
    }

    // Quartic ease-in-out: t = elapsed time, b = start value, c = change, d = duration.
    public double _valuefromtimeeaseinout(double _t, double _b, double _c, int _d) throws Exception {
        // Measures t in half-durations, so t < 1 is the accelerating first half. Example d = 1000,
        // c = 40, b = 20: at 500 ms t = 1 takes the second branch, t2 = -1, and (1 - 2) * (-20) +
        // 20 = 40, the midpoint; at 1000 ms t2 = 0 gives 60.
        _t = _t / (_d / 2.0);
        if (_t < 1) {
            return _t * (_c / 2.0 * _t * _t * _t) + _b;
        } else {
            double _t2 = _t - 2.0;
            return (_t2 * (_t2 * _t2 * _t2) - 2.0) * (-_c / 2.0) + _b;
        }
    }

    @Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
        BA.senderHolder.set(_sender);
        return BA.SubDelegator.SubNotFound;
    }
}
