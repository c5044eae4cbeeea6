/*
 * Lets the user drag a view after a long press. A semi-transparent panel is laid over the first
 * view inside a full-screen transparent panel added to the activity. A press on that overlay
 * starts a one-second timer; if it fires before the finger lifts, the callback's _LongClick sub
 * for _eventname is called and moving is enabled. Move events then shift the first view,
 * optionally snapped to a grid, and put the second and third views and the overlay at the same
 * top-left. Lifting the finger or touching the background removes both panels, so _initialize is
 * needed again for the next drag.
 */
package B4A.xGaugesDemo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;

public class dragmove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table loaded once per class and then shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;   
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "B4A.xGaugesDemo.dragmove");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs _class_globals to reset all fields, directly by reflection in shell mode and
        // otherwise through the BA event mechanism.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", dragmove.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _innerview1 = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _innerview2 = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _innerview3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _bgpanel = null;
public int _downx = 0;
public int _downy = 0;
public int _action_down = 0;
public int _action_move = 0;
public int _action_up = 0;
public boolean _blnallowmove = false;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.Timer _tmrtime = null;
public boolean _blnsnaptogrid = false;
public int _gridx = 0;
public int _gridy = 0;
public B4A.xGaugesDemo.bitmapcreation _bitmapcreation = null;
public String  _class_globals() throws Exception{
_innerview1 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_innerview2 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_innerview3 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_bgpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_downx = 0;
_downy = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
_blnallowmove = false;
_eventname = "";
_callback = new Object();
_tmrtime = new anywheresoftware.b4a.objects.Timer();
_blnsnaptogrid = false;
// Grid step of 10 dip converted to pixels for the current screen density.
_gridx = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_gridy = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
return "";
}
public String  _destroyobjects() throws Exception{
_bgpanel.RemoveAllViews();
_bgpanel.RemoveView();
_panel1.RemoveAllViews();
_panel1.RemoveView();
return "";
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.ConcreteViewWrapper _iview1,anywheresoftware.b4a.objects.ConcreteViewWrapper _iview2,anywheresoftware.b4a.objects.ConcreteViewWrapper _iview3,Object _cb,String _eventname1) throws Exception{
// innerInitialize resets every field through _class_globals, so all assignments below must come
// after it.
innerInitialize(_ba);
Reflection _o = null;
_innerview1 = _iview1;
_innerview2 = _iview2;
_innerview3 = _iview3;
_panel1.Initialize(ba,"");
_bgpanel.Initialize(ba,"PanelBG");
_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (0),(int) (0),(int) (50)));
_bgpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_activity.AddView((android.view.View)(_bgpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// The overlay copies the first view's current bounds so that it covers exactly that view.
_bgpanel.AddView((android.view.View)(_panel1.getObject()),_iview1.getLeft(),_iview1.getTop(),_iview1.getWidth(),_iview1.getHeight());
 // MotionEvent action codes
_action_down = (int) (0);
_action_move = (int) (2);
_action_up = (int) (1);
_eventname = _eventname1;
_callback = _cb;
// The listener installed through Reflection routes overlay touches to _panel1_touch, whose return
// value decides whether the panel keeps receiving the gesture.
_o = new Reflection();
_o.Target = (Object)(_panel1.getObject());
_o.SetOnTouchListener(ba,"Panel1_Touch");
 // fires a long click when the panel is held down for a second
_tmrtime.Initialize(ba,"tmrTime",(long) (1000));
return "";
}
public String  _panel_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("524903681","LONGCLICK",0);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_LongClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_LongClick");
 };
return "";
}
public String  _panel_move(int _action,float _x,float _y) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_Move")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_Move");
 };
return "";
}
/**
 * Returning true for every action keeps the gesture with the overlay, so Android delivers the
 * later move and up events here.
 */
public boolean  _panel1_touch(Object _sender,int _action,float _x,float _y,Object _motion) throws Exception{
int _newleft = 0;
int _newtop = 0;
int _remainderx = 0;
int _remaindery = 0;
_panel_move(_action,_x,_y);
if (_action==_action_down) { 
_tmrtime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_downx = (int) (_x);
_downy = (int) (_y);
 }else if (_action==_action_up) { 
_blnallowmove = anywheresoftware.b4a.keywords.Common.False;
_tmrtime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_destroyobjects();
 }else if (_action==_action_move) { 
// Moves made before the long click has fired are consumed but ignored.
if (_blnallowmove==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (_blnsnaptogrid) { 
// Snapping drops the remainder: with a 10-pixel grid a new left of 37 becomes 30, and because
// Java's % keeps the sign, -17 becomes -10.
_newleft = (int) (_innerview1.getLeft()+_x-_downx);
_newtop = (int) (_innerview1.getTop()+_y-_downy);
_remainderx = _newleft%_gridx;
_remaindery = _newtop%_gridy;
_innerview1.setLeft((int) (_newleft-_remainderx));
_innerview1.setTop((int) (_newtop-_remaindery));
 }else {
// x and y are relative to the overlay, which moves with the view, so x minus the down point is the
// finger's offset since the last reposition and the view follows the finger.
_innerview1.setLeft((int) (_innerview1.getLeft()+_x-_downx));
_innerview1.setTop((int) (_innerview1.getTop()+_y-_downy));
 };
_innerview2.setLeft(_innerview1.getLeft());
_innerview2.setTop(_innerview1.getTop());
_innerview3.setLeft(_innerview1.getLeft());
_innerview3.setTop(_innerview1.getTop());
_panel1.setLeft(_innerview1.getLeft());
_panel1.setTop(_innerview1.getTop());
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * A press anywhere outside the overlay cancels the drag and removes both panels.
 */
public String  _panelbg_touch(int _action,float _x,float _y) throws Exception{
if (_action==_action_down) { 
_blnallowmove = anywheresoftware.b4a.keywords.Common.False;
_destroyobjects();
 };
return "";
}
public String  _tmrtime_tick() throws Exception{
// Stopping the timer first makes the long click fire once per press, and the flag check keeps a
// later tick from repeating it.
_tmrtime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_blnallowmove==anywheresoftware.b4a.keywords.Common.False) { 
_panel_longclick();
_blnallowmove = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
