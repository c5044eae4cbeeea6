package zaltavia.cardiagnosticpro;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class comserial extends Service {
    static comserial mostCurrent;
	public static BA processBA;
public static BleManager2 _manager1 = null;
public static _bledevice _mybledevice = null;
public static Timer _tmrdiscoveryscanlist = null;
public static Timer _tmrdiscoverynoscanlist = null;
public static Timer _tmrdiscoveryscanobdtype = null;
public static boolean _blndiscoverypopulatelist = false;
public main _main = null;
public dashboard _dashboard = null;
public statemanager _statemanager = null;
public starter _starter = null;

// Manager3 found a device: when it is the saved MAC, stop scanning and connect with ConnectBLE3.
public static class ResumableSub_Manager3_DeviceFound extends BA.ResumableSub {
public ResumableSub_Manager3_DeviceFound(comserial parent,String _name,String _id,Map _advertisingdata,double _rssi) {
this.parent = parent;
this._name = _name;
this._id = _id;
this._advertisingdata = _advertisingdata;
this._rssi = _rssi;
}
comserial parent;
String _name;
String _id;
Map _advertisingdata;
double _rssi;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step. A Sleep stores the next state and returns, and the later resume
    // re-enters this loop at that state. State -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
Common.LogImpl("650462722","Found: "+_name+", "+_id+", RSSI = "+BA.NumberToString(_rssi)+", "+BA.ObjectToString(_advertisingdata),0);
 if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 22;
// The match is an exact, case-sensitive string comparison between the saved MAC and the reported
// ID.
if (parent.mostCurrent._statemanager._set_macid.equals(_id)) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
// The scan is stopped and given 200 ms to settle before connecting, so no further DeviceFound
// events start a second connect.
_manager1.StopScan();
Common.Sleep(processBA,this,200);
this.state = 23;
return;
case 23:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 15;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 15;
Common.LogImpl("650462731","Manager3_DeviceFound..BLE SMART With "+parent.mostCurrent._statemanager._set_macid+BA.ObjectToString(Common.Chr(10))+parent.mostCurrent._statemanager._set_macname+BA.ObjectToString(Common.Chr(10))+parent.mostCurrent._statemanager._set_notifychar+BA.ObjectToString(Common.Chr(10))+parent.mostCurrent._statemanager._set_serviceid+BA.ObjectToString(Common.Chr(10))+parent.mostCurrent._statemanager._set_writechar+BA.ObjectToString(Common.Chr(10)),0);
 if (true) break;

case 15:
//C
this.state = 16;
if (true) break;

case 16:
//if
this.state = 21;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Manager_DeviceFound..BLE SMART 3 With "+parent.mostCurrent._statemanager._set_macid+BA.ObjectToString(Common.Chr(10))+parent.mostCurrent._statemanager._set_macname+BA.ObjectToString(Common.Chr(10))+parent.mostCurrent._statemanager._set_notifychar+BA.ObjectToString(Common.Chr(10))+parent.mostCurrent._statemanager._set_serviceid+BA.ObjectToString(Common.Chr(10))+parent.mostCurrent._statemanager._set_writechar+BA.ObjectToString(Common.Chr(10)));
 if (true) break;

case 21:
//C
this.state = 22;
// The OBD-type discovery timer is disabled first so it cannot fire while the connection to the
// matched device is in progress.
_tmrdiscoveryscanobdtype.setEnabled(false);
_connectble3(parent.mostCurrent._statemanager._set_macid,true);
if (true) break;

case 22:
//C
this.state = -1;
if (true) break;

            }
        }
    }
}
// Manager3 connected: close progress popups, then enable notifications on the saved service.
public static class ResumableSub_Manager3_Connected extends BA.ResumableSub {
public ResumableSub_Manager3_Connected(comserial parent,List _services) {
this.parent = parent;
this._services = _services;
}
comserial parent;
List _services;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 59;
// Any exception thrown in states 3 to 50 jumps to state 52, which reports the connection as failed
// instead of propagating.
this.catchState = 52;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 52;
if (true) break;

case 4:
//if
this.state = 9;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
Common.LogImpl("650593794","Sub Manager3_Connected",0);
 if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 15;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 15;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Sub Manager3_Connected");
 if (true) break;

case 15:
//C
this.state = 16;
if (true) break;

case 16:
//if
this.state = 21;
// Only one visible activity gets ProgressClose, with main checked first. If both are paused, no
// popup is closed.
if (Common.IsPaused(processBA,parent.mostCurrent._main.getObject()) == false) { 
this.state = 18;
}else if (Common.IsPaused(processBA,parent.mostCurrent._dashboard.getObject()) == false) { 
this.state = 20;
}if (true) break;

case 18:
//C
this.state = 21;
Common.CallSubNew(processBA,parent.mostCurrent._main.getObject(),"ProgressClose");
 if (true) break;

case 20:
//C
this.state = 21;
Common.CallSubNew(processBA,parent.mostCurrent._dashboard.getObject(),"ProgressClose");
 if (true) break;

case 21:
//if
this.state = 26;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 23;
}if (true) break;

case 23:
//C
this.state = 26;
Common.LogImpl("650593807","Set Notify IDS",0);
 if (true) break;

case 26:
//C
this.state = 27;
if (true) break;

case 27:
//if
this.state = 32;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 32;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Set Notify IDS");
 if (true) break;

case 32:
//C
this.state = 33;
if (true) break;

case 33:
//if
this.state = 50;
if (_manager1.SetNotify(parent.mostCurrent._statemanager._set_serviceid,parent.mostCurrent._statemanager._set_notifychar,true)) { 
this.state = 35;
}else {
this.state = 43;
}if (true) break;

case 35:
//C
this.state = 36;
// There is a one-second pause after notifications are enabled, before the link is reported as
// connected.
Common.Sleep(processBA,this,1000);
this.state = 60;
return;
case 60:
//C
this.state = 36;
if (true) break;

case 36:
//if
this.state = 41;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 41;
Common.LogImpl("650593814","SetNotify = True in Manager3_Connected",0);
 if (true) break;

case 41:
//C
this.state = 50;
// This is the success path. The two failure paths below, a false SetNotify and a caught exception,
// both call _ble_connected(false,true).
_ble_connected(true,false);
 if (true) break;

case 43:
//C
this.state = 44;
if (true) break;

case 44:
//if
this.state = 49;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 46;
}if (true) break;

case 46:
//C
this.state = 49;
Common.LogImpl("650593818","SetNotify = false in Manager3_Connected",0);
 if (true) break;

case 49:
//C
this.state = 50;
_ble_connected(false,true);
 if (true) break;

case 50:
//C
this.state = 59;
if (true) break;

case 52:
//C
this.state = 53;
// catchState is cleared here, so an exception inside the error path itself is rethrown.
this.catchState = 0;
if (true) break;

case 53:
//if
this.state = 58;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 55;
}if (true) break;

case 55:
//C
this.state = 58;
Common.LogImpl("650593823","Error with Manager3_Connected",0);
 if (true) break;

case 58:
//C
this.state = 59;
_ble_connected(false,true);
 if (true) break;

case 59:
//C
this.state = -1;
// Resetting catchState on the normal exit keeps a later exception from jumping back into this
// sub's handler.
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // With no active handler the exception goes to the caller. Otherwise it is stored as
            // the last exception and the handler state runs.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
// Manager1 found a device: either connect to the saved device or add it to the discovery list.
public static class ResumableSub_Manager1_DeviceFound extends BA.ResumableSub {
public ResumableSub_Manager1_DeviceFound(comserial parent,String _name,String _id,Map _advertisingdata,double _rssi) {
this.parent = parent;
this._name = _name;
this._id = _id;
this._advertisingdata = _advertisingdata;
this._rssi = _rssi;
}
comserial parent;
String _name;
String _id;
Map _advertisingdata;
double _rssi;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
Common.LogImpl("650069506","Found: "+_name+", "+_id+", RSSI = "+BA.NumberToString(_rssi)+", "+BA.ObjectToString(_advertisingdata),0);
 if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 34;
// Outside list-population mode, only the previously chosen device ID triggers a connect. Every
// other device found is ignored.
if (_blndiscoverypopulatelist == false) { 
this.state = 9;
}else {
this.state = 27;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 25;
if (_id.equals(_mybledevice.Found_DeviceID)) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
_manager1.StopScan();
Common.Sleep(processBA,this,200);
this.state = 35;
return;
case 35:
//C
this.state = 13;
if (true) break;

case 13:
//if
this.state = 18;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 18;
Common.LogImpl("650069518","Connecting: "+_name+BA.ObjectToString(Common.Chr(10))+_id,Colors.Red);
 if (true) break;

case 18:
//C
this.state = 19;
if (true) break;

case 19:
//if
this.state = 24;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 24;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Connecting: "+_name+BA.ObjectToString(Common.Chr(10))+_id+BA.ObjectToString(Common.Chr(10)));
 if (true) break;

case 24:
//C
this.state = 25;
// The no-scan-list timer is disabled before connecting so it does not act on a search that already
// succeeded.
_tmrdiscoverynoscanlist.setEnabled(false);
_connectble(_id,true);
 if (true) break;

case 25:
//C
this.state = 34;
if (true) break;

case 27:
//C
this.state = 28;
// Names and IDs go into parallel lists at the same index. There is no duplicate check, so a device
// reported twice is added twice and counted twice.
_mybledevice.DeviceNameList.Add((Object)(_name));
_mybledevice.DeviceIDList.Add((Object)(_id));
// restart the scan list timer
_tmrdiscoveryscanlist.setEnabled(false);
// Disabling and re-enabling the timer restarts its interval, so it fires only after a quiet period
// with no new devices.
_tmrdiscoveryscanlist.setEnabled(true);
if (true) break;

case 28:
//if
this.state = 33;
if (Common.IsPaused(processBA,parent.mostCurrent._main.getObject()) == false) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 33;
// The running count of listed IDs is sent to main only while main is not paused. Otherwise that
// update is skipped.
Common.CallSubNew2(processBA,parent.mostCurrent._main.getObject(),"ProgressBluetoothDiscovery",(Object)(_mybledevice.DeviceIDList.getSize()));
 if (true) break;

case 33:
//C
this.state = 34;
if (true) break;

case 34:
//C
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_FindReadWrite extends BA.ResumableSub {
public ResumableSub_FindReadWrite(comserial parent,String _data) {
this.parent = parent;
this._data = _data;
}
/**
 * Loop limits, steps and counters are fields rather than locals, so their values survive when the
 * sub returns to wait and is later resumed.
 */
int limit26;
int limit54;
int limit9;
int step26;
int step54;
int step9;
byte[] _s = null;
int _x = 0;
int _x2 = 0;
int _x3 = 0;
comserial parent;
String _data;
}
}
