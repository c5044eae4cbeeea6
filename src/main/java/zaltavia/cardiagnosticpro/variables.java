/*
 * Holds shared state in a class whose globals are two 255 by 255 boolean tables, allocated when
 * _initialize is called. _initialize passes the BA context to innerInitialize, which builds this
 * instance's BA once, fills the static sub table once per class and then runs _class_globals.
 * callSub dispatches nothing by name.
 */
package zaltavia.cardiagnosticpro;

import B4A.xGaugesDemo.bitmapcreation;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class variables extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the sub table loaded by the first instance is reused by every later one.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c;
    public boolean[][] _autoscanpidssupported;
    public boolean[][] _autoscanpidsnotsupported;
    public bitmapcreation _bitmapcreation;
    public dateutils _dateutils;
    public main _main;
    public dashboard _dashboard;
    public scope _scope;
    public diagreport _diagreport;
    public trip _trip;
    public maintenance _maintenance;
    public statemanager _statemanager;
    public comserial _comserial;
    public communicationroutine _communicationroutine;
    public tripgpsdistance _tripgpsdistance;
    public starter _starter;
    public about _about;
    public datalogviewer _datalogviewer;
    public dtclookup _dtclookup;
    
    public prefs1 _prefs1;
    public prefs2 _prefs2;
    public prefs3 _prefs3;
    public prefs4 _prefs4;
    public prefs5 _prefs5;
    public prefs6 _prefs6;
    public prefs7 _prefs7;
    public prefs8 _prefs8;
    public prefs9 _prefs9;
    

private void innerInitialize(BA ba) throws Exception {
// A second _initialize keeps the existing BA, but _class_globals still runs again below and
// replaces both tables with new all-false ones.
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "zaltavia.cardiagnosticpro.variables");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// In shell mode the globals method is invoked through reflection; otherwise it is raised as the
// class_globals event.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", variables.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
// 255 x 255 tables of PIDs found supported / not supported during auto scan
_autoscanpidssupported = new boolean[(int) (255)][];
{
// Indexes run from 0 to 254 in both dimensions, and each new row starts all false.
int d0 = _autoscanpidssupported.length;
for (int i0 = 0;i0 < d0;i0++) {
_autoscanpidssupported[i0] = new boolean[(int) (255)];
}
}
;
_autoscanpidsnotsupported = new boolean[(int) (255)][];
{
int d0 = _autoscanpidsnotsupported.length;
for (int i0 = 0;i0 < d0;i0++) {
_autoscanpidsnotsupported[i0] = new boolean[(int) (255)];
}
}
;
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Every sub name gets SubNotFound; only the sender is recorded first.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
