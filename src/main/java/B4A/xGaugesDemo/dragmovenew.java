/*
 * Lays a half-transparent selection panel exactly over a gauge view, inside a full-screen
 * transparent background panel, and turns touches on the selection panel into drag moves of the
 * gauge. A touch-down starts a one-second timer whose tick raises the long-click callback and
 * enables moving, so later move events shift the gauge (optionally snapped to a grid) and the
 * selection panel follows it. Lifting the finger, or touching down on the background, removes both
 * panels. Callbacks go to the callback object as the event name plus "_Move" or "_LongClick", only
 * if such a sub exists there.
 */
package B4A.xGaugesDemo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dragmovenew extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so the sub table is loaded once and shared by every instance.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public xgaugesmodified _innerview1 = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _bgpanel = null;
/**
 * Touch-down point relative to the selection panel, subtracted from each move point to get the
 * drag offset.
 */
public int _downx = 0;
public int _downy = 0;
public int _action_down = 0;
public int _action_move = 0;
public int _action_up = 0;
/**
 * Set only by the timer tick; cleared on touch-up or a background touch, so moves before the hold
 * completes are ignored.
 */
public boolean _blnallowmove = false;
public String _eventname = "";
public Object _callback = null;
public Timer _tmrtime = null;
public boolean _blnsnaptogrid = false;
/**
 * Grid cell size in pixels, 10 dip per axis.
 */
public int _gridx = 0;
public int _gridy = 0;
public bitmapcreation _bitmapcreation = null;

/**
 * Creates the BA only on the first call, then runs class_globals, through reflection in shell mode
 * or as an event otherwise, resetting every field to its default.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "B4A.xGaugesDemo.dragmovenew");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", dragmovenew.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String _class_globals() throws Exception{
_innerview1 = new xgaugesmodified();
_panel1 = new PanelWrapper();
_bgpanel = new PanelWrapper();
_downx = 0;
_downy = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
_blnallowmove = false;
_eventname = "";
_callback = new Object();
_tmrtime = new Timer();
_blnsnaptogrid = false;
_gridx = __c.DipToCurrent((int) (10));
_gridy = __c.DipToCurrent((int) (10));
return "";
}
/**
 * Detaching both panels ends the session; the gauge itself stays where the drag left it.
 */
public String  _destroyobjects() throws Exception{
_bgpanel.RemoveAllViews();
_bgpanel.RemoveView();
_panel1.RemoveAllViews();
_panel1.RemoveView();
return "";
}
/**
 * Panel1 is placed inside the background panel at the gauge's current bounds, so touch coordinates
 * on it are relative to the gauge's top-left corner.
 */
public String  _initialize(BA ba,ActivityWrapper _common,xgaugesmodified _inner,Object _callbackobject,String _eventname1) throws Exception{
innerInitialize(ba);
_innerview1 = _inner;
_panel1.Initialize(this.ba,"");
_bgpanel.Initialize(this.ba,"PanelBG");
_panel1.setColor(__c.Colors.ARGB((int) (125),(int) (0),(int) (0),(int) (50)));
_bgpanel.setColor(__c.Colors.Transparent);
// full-screen background panel that catches touches outside the selection
_common.AddView((android.view.View)(_bgpanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),this.ba),__c.PerYToCurrent((float) (100),this.ba));
_bgpanel.AddView((android.view.View)(_panel1.getObject()),(int) (_innerview1._getleft()),(int) (_innerview1._gettop()),(int) (_innerview1._getwidth()),(int) (_innerview1._getheight()));
// MotionEvent action codes
_action_down = (int) (0);
_action_move = (int) (2);
_action_up = (int) (1);
_eventname = _eventname1;
_callback = _callbackobject;
// A raw touch listener passes the action code and coordinates to _panel1_touch.
Reflection _reflection = new Reflection();
_reflection.Target = (Object)(_panel1.getObject());
_reflection.SetOnTouchListener(this.ba,"Panel1_Touch");
// fires once the panel has been held for a second (long click)
_tmrtime.Initialize(this.ba,"tmrTime",(long) (1000));
return "";
}
public String  _panel_longclick() throws Exception{
__c.LogImpl("525427969","LONGCLICK",0);
if (__c.SubExists(ba,_callback,_eventname+"_LongClick")) { 
__c.CallSubNew(ba,_callback,_eventname+"_LongClick");};
return "";
}
/**
 * Raised for every touch action, including down and up, without passing the coordinates on.
 */
public String  _panel_move(int _action,float _x,float _y) throws Exception{
if (__c.SubExists(ba,_callback,_eventname+"_Move")) { 
__c.CallSubNew(ba,_callback,_eventname+"_Move");};
return "";
}
/**
 * Returning true consumes each event, so the panel keeps getting the rest of the gesture. Example
 * without snapping: gauge left 100, down at x=20, move at x=35 gives left 115.
 */
public boolean  _panel1_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
_panel_move(_action,_x,_y);
if (_action==_action_down) { 
_tmrtime.setEnabled(__c.True);
_downx = (int) (_x);
_downy = (int) (_y);
 }else 
{ if (_action==_action_up) { 
_blnallowmove = __c.False;
_tmrtime.setEnabled(__c.False);
_destroyobjects();
 }else 
{ if (_action==_action_move && _blnallowmove) { 
if (_blnsnaptogrid) { 
// Snap example with a 10-pixel grid: px=127 gives mx=7 and left 120. Java's % keeps the sign, so
// px=-13 gives mx=-3 and left -10.
int _px = (int) (_innerview1._getleft()+_x-_downx);
int _py = (int) (_innerview1._gettop()+_y-_downy);
int _mx = (int) (_px%_gridx);
int _my = (int) (_py%_gridy);
_innerview1._setleft((float) (_px-_mx));
_innerview1._settop((float) (_py-_my));
 }else {
_innerview1._setleft((float) (_innerview1._getleft()+_x-_downx));
_innerview1._settop((float) (_innerview1._gettop()+_y-_downy));
 };
// Moving the panel with the gauge keeps the next move's coordinates relative to the new position,
// so the same down offset stays valid.
_panel1.setLeft((int) (_innerview1._getleft()));
_panel1.setTop((int) (_innerview1._gettop()));
 }}
};
return __c.True;
}
public String  _panelbg_touch(int _action,float _x,float _y) throws Exception{
if (_action==_action_down) { 
_blnallowmove = __c.False;
_destroyobjects();
 };
return "";
}
/**
 * Disables itself so it fires once per touch-down; the long click is raised only while moving is
 * still off.
 */
public String  _tmrtime_tick() throws Exception{
_tmrtime.setEnabled(__c.False);
if (__c.Not(_blnallowmove)) { 
_panel_longclick();};
_blnallowmove = __c.True;
return "";
}
/**
 * Records the sender and answers SubNotFound for every name.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
