package zaltavia.cardiagnosticpro;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

public class comserial extends Service {
	static comserial mostCurrent;
	public static BA processBA;


public static AsyncStreams _astreams = null;
public static Serial _serial1 = null;
public static Serial.BluetoothAdmin _bt = null;
public static Serial.BluetoothAdmin _adminsearch = null;
public static Serial _serialsearch = null;
public static anywheresoftware.b4a.objects.collections.List _founddevices = null;
public static anywheresoftware.b4a.objects.BleManager2 _manager1 = null;
public static anywheresoftware.b4a.objects.BleManager2 _manager3 = null;
public static comserial._bledevice _mybledevice = null;
public static anywheresoftware.b4a.objects.Timer _tmrdiscoveryscanlist = null;
public static anywheresoftware.b4a.objects.Timer _tmrdiscoverynoscanlist = null;
public static anywheresoftware.b4a.objects.Timer _tmrdiscoveryscanobdtype = null;
public zaltavia.cardiagnosticpro.main _main = null;
public zaltavia.cardiagnosticpro.dashboard _dashboard = null;
public zaltavia.cardiagnosticpro.scope _scope = null;
public zaltavia.cardiagnosticpro.trip _trip = null;
public zaltavia.cardiagnosticpro.statemanager _statemanager = null;
public zaltavia.cardiagnosticpro.starter _starter = null;
public static String _serialsearch_connected(boolean _connected) throws Exception{
try {
 if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, main.getObject())==false) {
 // Every CallSubNew is guarded by IsPaused, so only a running activity is called. ProgressClose
 // goes to main alone.
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._main.getObject()),"ProgressClose");};
 if (mostCurrent._starter._blnshowlog==true) {
 anywheresoftware.b4a.keywords.Common.LogImpl("649283076","connected: " + BA.ObjectToString(_connected),0);};
 // On failure each running activity of the four gets SerialSearchMsg. On success only one target
 // is called.
 if (_connected==false) { 
 if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, main.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._main.getObject()),"SerialSearchMsg");};
 if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, dashboard.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._dashboard.getObject()),"SerialSearchMsg");};
 if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, trip.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._trip.getObject()),"SerialSearchMsg");};
 if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, scope.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._scope.getObject()),"SerialSearchMsg");};
 }else {
 // The search connection is closed before mnuConnect_Click is invoked. Main is preferred,
 // dashboard is used only if main is paused, and neither is called if both are paused.
 _serialsearch.Disconnect();
 if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, main.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._main.getObject()),"mnuConnect_Click");
 }
else if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA, dashboard.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._dashboard.getObject()),"mnuConnect_Click");
 }};
 } 
       catch (Exception e14) {
			// Any exception in the block above, including from Disconnect, is recorded and
			// reported as SerialSearchMsg2 to each running activity. The method still returns "".
			processBA.setLastException(e14); if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, main.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._main.getObject()),"SerialSearchMsg2");}
 if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA, dashboard.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._dashboard.getObject()),"SerialSearchMsg2");}
 if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA, trip.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._trip.getObject()),"SerialSearchMsg2");}
 if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA, scope.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._scope.getObject()),"SerialSearchMsg2");}
 };
return "";
}
public static String  _service_create() throws Exception{
_serial1.Initialize("Serial1");
_bt.Initialize(processBA,"bt");
_adminsearch.Initialize(processBA,"adminSearch");
_serialsearch.Initialize("SerialSearch");
_manager1.Initialize(processBA,"manager1");
_manager3.Initialize(processBA,"manager3");
// The lists inside _mybledevice must be initialized here, because ReadAllService clears and
// iterates them.
_mybledevice.Initialize();
_mybledevice.DeviceIDList.Initialize();
_mybledevice.DeviceNameList.Initialize();
_mybledevice.ConnectedCharacteristicList.Initialize();
_mybledevice.ConnectedServicesList.Initialize();
_founddevices.Initialize();
// All three discovery timers share an 8000 ms interval. They are created here but not enabled.
_tmrdiscoverynoscanlist.Initialize(processBA,"tmrDiscoveryNoScanList",(long) (8000));
_tmrdiscoveryscanobdtype.Initialize(processBA,"tmrDiscoveryScanOBDType",(long) (8000));
_tmrdiscoveryscanlist.Initialize(processBA,"tmrDiscoveryScanList",(long) (8000));
return "";
}
public static String  _service_destroy() throws Exception{
int _i = 0;
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._statemanager._appenddebuglog(processBA,"ComSerial Service Destory" +BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
// The connected flag is cleared before any teardown step runs.
mostCurrent._starter._blnconnected = anywheresoftware.b4a.keywords.Common.False;
// For BLE SMART only the discovery timers are stopped. The stream and Serial1 are left as they are
// on this path.
if ((mostCurrent._statemanager._connectiontype).equals("BLE SMART")) { 
_tmrdiscoveryscanlist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrdiscoverynoscanlist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrdiscoveryscanobdtype.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
 // Up to three attempts to close the stream and the serial connection
{
final int step43 = 1;
final int limit43 = (int) (3);
_i = (int) (1) ;
// step43 is fixed at 1, so this counts from 1 to 3. If _astreams is not initialized, all three
// passes do nothing.
for (;(step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43) ;_i = ((int)(0 + _i + step43))  ) {
if (_astreams.IsInitialized()) { 
try { 
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.LogImpl("648365583","Attempt "+BA.NumberToString(_i),0);};
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._statemanager._appenddebuglog(processBA,"Attempt "+BA.NumberToString(_i)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.LogImpl("648365585","Astream.Close",0);};
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._statemanager._appenddebuglog(processBA,"Astream.Close "+BA.NumberToString(_i)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
_astreams.Close();
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.LogImpl("648365588","Serial1.Disconnect",0);};
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._statemanager._appenddebuglog(processBA,"Serial1.Disconnect "+BA.NumberToString(_i)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
_serial1.Disconnect();
// Leave after the first pass in which both Close and Disconnect return without throwing.
if (true) break;
 } 
       catch (Exception e30) {
			// A failure is logged, and the next pass repeats both Close and Disconnect. After the
			// third failure the service ends with no further attempt.
			processBA.setLastException(e30);
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.LogImpl("648365595",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);};
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._statemanager._appenddebuglog(processBA,"Service_Destroy: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
 };
 }
};
 };
 };
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _tmrdiscoverynoscanlist_tick() throws Exception{
// Each timer disables itself first, so it fires once per enable.
_tmrdiscoverynoscanlist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Expiry of the 8000 ms interval is passed to _ble_connected as False, True. The scan-OBD-type
// timer does the same.
_ble_connected(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _tmrdiscoveryscanlist_tick() throws Exception{
_tmrdiscoveryscanlist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, main.getObject())==false) {
// Only main is told that the scan-list period has ended.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._main.getObject()),"BLE_DiscoveryFinished");};
return "";
}
public static String  _tmrdiscoveryscanobdtype_tick() throws Exception{
_tmrdiscoveryscanobdtype.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ble_connected(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
// Reads every connected service, waits a second, then looks for the read/write characteristics
public static class ResumableSub_ReadAllService extends BA.ResumableSub {
public ResumableSub_ReadAllService(zaltavia.cardiagnosticpro.comserial parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.comserial parent;
String _s = "";
BA.IterableList group3;
int index3;
int groupLen3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Cleared so that characteristics from an earlier pass do not remain.
parent._mybledevice.ConnectedCharacteristicList.Clear();
if (true) break;

case 1:
state = 16;
// catchState 9 covers the whole read loop. One failing ReadData skips the remaining services and
// jumps to the error log, and the flow still reaches the sleep.
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 9;
 if (true) break;

case 4:
state = 7;
group3 = parent._mybledevice.ConnectedServicesList;
index3 = 0;
// The size is taken once, before the loop starts.
groupLen3 = group3.getSize();
this.state = 41;
if (true) break;

case 6:
state = 42;
// ReadData only requests a read, and results come back through manager1 events. The one-second
// sleep in state 16 leaves time for them before the characteristics are searched.
parent._manager1.ReadData(_s);
if (true) break;

case 7:
this.state = 16;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
if (true) break;

case 10:
this.state = 15;
if (parent.mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("649479689","Error reading data",0);
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 17;
// From here catchState is 0, so later exceptions are rethrown to the caller.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,1000);
this.state = 43;
return;

case 17:
this.state = 40;
// With no services, the user sees "No Service Available" on main, or on dashboard if main is
// paused. _ble_connected is then called with False, False.
if (parent._mybledevice.ConnectedServicesList.getSize()>0) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 40;
parent._findreadwrite("ATSP0");
 if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 27;
if (parent.mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("649479698","No Service Available",0);
 if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 33;
if (parent.mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"No Service Available"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 39;
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, main.getObject())==false) { 
this.state = 36;
}else if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA, dashboard.getObject())==false) { 
this.state = 38;
}if (true) break;

case 36:
this.state = 39;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA, (Object)(parent.mostCurrent._main.getObject()),"SnackBarMsg","No Service Available");
 if (true) break;

case 38:
this.state = 39;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA, (Object)(parent.mostCurrent._dashboard.getObject()),"SnackBarMsg","No Service Available");
 if (true) break;

case 39:
this.state = 40;
parent._ble_connected(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 40:
this.state = -1;
if (true) break;

case 41:
this.state = 7;
if (index3 < groupLen3) {
this.state = 6;
_s = BA.ObjectToString(group3.Get(index3));}
if (true) break;

case 42:
this.state = 41;
index3++;
if (true) break;

case 43:
this.state = 17;
if (true) break;
}
        }
        catch (Exception e) {
// catchState 0 means no enclosing try is active. Otherwise execution resumes at the catch state
// and the exception is recorded.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
processBA.setLastException(e);
        }
    }
}
}
}
