package zaltavia.cardiagnosticpro;

import android.app.Service;

import anywheresoftware.b4a.BA;

public class comserial extends  Service {

	/**
	 * The other modules are reached through mostCurrent, and event and CallSub calls are made
	 * through processBA.
	 */
	static comserial mostCurrent;
	public static BA processBA;
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _astreams = null;
public static anywheresoftware.b4a.objects.Serial _serial1 = null;
public static anywheresoftware.b4a.objects.SocketWrapper _client = null;
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _bt = null;
/**
 * This becomes True in _serial1_connected, and only after the stream has been initialized.
 */
public static boolean _blnreadysend = false;
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _adminsearch = null;
public static anywheresoftware.b4a.objects.Serial _serialsearch = null;
public static anywheresoftware.b4a.objects.collections.List _founddevices = null;
public static comserial._bluetoothdevice _mybluetoothdevice = null;
public static anywheresoftware.b4a.objects.BleManager2 _manager1 = null;
public static anywheresoftware.b4a.objects.BleManager2 _manager3 = null;
public static comserial._bledevice _mybledevice = null;
public static anywheresoftware.b4a.objects.Timer _tmrdiscoveryscanlist = null;
public static anywheresoftware.b4a.objects.Timer _tmrdiscoverynoscanlist = null;
public static anywheresoftware.b4a.objects.Timer _tmrdiscoveryscanobdtype = null;
public static boolean _blnbypassaddcharacteristics = false;
public static boolean _blnreadwritestatus = false;
public static boolean _blniswrite = false;
public static boolean _blndisconnectmsg = false;
public static boolean _blndiscoveryfound = false;
public static boolean _blndiscoverypopulatelist = false;
public zaltavia.cardiagnosticpro.main _main = null;
public zaltavia.cardiagnosticpro.dashboard _dashboard = null;
public zaltavia.cardiagnosticpro.scope _scope = null;
public zaltavia.cardiagnosticpro.trip _trip = null;
public zaltavia.cardiagnosticpro.statemanager _statemanager = null;
public zaltavia.cardiagnosticpro.communicationroutine _communicationroutine = null;
public zaltavia.cardiagnosticpro.starter _starter = null;
/**
 * Holds the BLE scan results as parallel name and id lists, plus the service, notify and write ids
 * chosen for the connected device. Initialize must be called before the lists are used.
 */
public static class _bledevice{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.List DeviceNameList;
public anywheresoftware.b4a.objects.collections.List DeviceIDList;
public anywheresoftware.b4a.objects.collections.List ConnectedServicesList;
public anywheresoftware.b4a.objects.collections.List ConnectedCharacteristicList;
public String Found_Service_ID;
public String Found_Notify_ID;
public String Found_Write_ID;
public String Found_DeviceName;
public String Found_DeviceID;
public void Initialize() {
IsInitialized = true;
DeviceNameList = new anywheresoftware.b4a.objects.collections.List();
DeviceIDList = new anywheresoftware.b4a.objects.collections.List();
ConnectedServicesList = new anywheresoftware.b4a.objects.collections.List();
ConnectedCharacteristicList = new anywheresoftware.b4a.objects.collections.List();
Found_Service_ID = "";
Found_Notify_ID = "";
Found_Write_ID = "";
Found_DeviceName = "";
Found_DeviceID = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * Holds the name and MAC of the selected classic Bluetooth device.
 */
public static class _bluetoothdevice{
public boolean IsInitialized;
public String Name;
public String Mac;
public void Initialize() {
IsInitialized = true;
Name = "";
Mac = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * Logs every characteristic in the notification map, but only the value under Found_Notify_ID goes
 * on to _ble_dataavailable. Any exception is stored with setLastException and logged, never
 * rethrown, and the method always returns "".
 */
public static String  _manager3_dataavailable(String ServiceId,anywheresoftware.b4a.objects.collections.Map Data) throws Exception{
String id = "";
byte[] value = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter converter = null;
try {
// Each log text is built inside its flag check, so no strings are built when logging is off.
// Console logging and the debug log have separate switches.
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528258"," ",0);};
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528259","Services: "+ServiceId,anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Services: "+ServiceId+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
converter = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// The key list and its size are read once, before the loop, so the loop runs over the keys present
// when the event arrived.
BA.IterableList keys = Data.Keys();
int size = keys.getSize();
for (int i = 0; i < size; i++) {
id = BA.ObjectToString(keys.Get(i));
value = (byte[])(Data.Get((Object)(id)));
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528267","ID: "+id,anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"ID: "+id);};
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528271","BYTE: "+BA.ObjectToString(Data.Get((Object)(id))),anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"BYTE: "+BA.ObjectToString(Data.Get((Object)(id)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528275","ASCII: "+anywheresoftware.b4a.keywords.Common.BytesToString(value,(int) (0),value.length,"UTF8"),anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"ASCII: "+anywheresoftware.b4a.keywords.Common.BytesToString(value,(int) (0),value.length,"UTF8")+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528279","HEX: "+converter.HexFromBytes(value),anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"HEX: "+converter.HexFromBytes(value)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528282"," ",0);};
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528287","ID: "+id,anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
// only data from the notify characteristic is forwarded
if ((id).equals(_mybledevice.Found_Notify_ID)) { 
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528289","Calling: BLE_DataAvailable",anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Calling: BLE_DataAvailable");};
_ble_dataavailable(value);
 };
 }
} 
       catch (Exception e) {
			processBA.setLastException(e);
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528296","Manager3_DataAvailable Error",0);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Manager3_DataAvailable Error");};
 };
return "";
}
public static void  _manager3_devicefound(String DeviceName,String DeviceId,anywheresoftware.b4a.objects.collections.Map AdvertisingData,double RSSI) throws Exception{
// This handler runs as a resumable sub, so this call can return before the handler has finished
// its work.
ResumableSub_Manager3_DeviceFound rsub = new ResumableSub_Manager3_DeviceFound(null,DeviceName,DeviceId,AdvertisingData,RSSI);
rsub.resume(processBA, null);
}
public static void  _manager3_connected(anywheresoftware.b4a.objects.collections.List Services) throws Exception{
// This also runs as a resumable sub and may return before the service list has been processed.
ResumableSub_Manager3_Connected rsub = new ResumableSub_Manager3_Connected(null,Services);
rsub.resume(processBA, null);
}
public static String  _manager3_disconnected() throws Exception{
// Only one screen gets ProgressClose. Main is tried first, and the dashboard only when main is
// paused.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"ProgressClose");
 }else if(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._dashboard.getObject()),"ProgressClose");
 };
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650659335","Sub Manager3_Disconnected",0);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Sub Manager3_Disconnected");};
// The disconnect notice fires once per set. The flag is cleared before _ble_connected runs, so a
// second disconnect event does not repeat it unless the flag is set again.
if (_blndisconnectmsg==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650659340","blnDisconnectMsg = true",0);};
_blndisconnectmsg = anywheresoftware.b4a.keywords.Common.False;
_ble_connected(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * State changes are received but ignored.
 */
public static String  _manager3_statechanged(int NewState) throws Exception{
return "";
}
/**
 * The write status is only logged, so a failed write does not change any state here.
 */
public static String  _manager3_writecomplete(String ServiceId,int Status) throws Exception{
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650724883","Write Status: "+BA.NumberToString(Status)+" = ",0);};
return "";
}
/**
 * Creates every process-wide object and starts all flags at False. Every object field holds a new
 * instance after this runs.
 */
public static String  _process_globals() throws Exception{
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_serial1 = new anywheresoftware.b4a.objects.Serial();
_client = new anywheresoftware.b4a.objects.SocketWrapper();
_bt = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_blnreadysend = anywheresoftware.b4a.keywords.Common.False;
_adminsearch = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_serialsearch = new anywheresoftware.b4a.objects.Serial();
_founddevices = new anywheresoftware.b4a.objects.collections.List();
_mybluetoothdevice = new comserial._bluetoothdevice();
_manager1 = new anywheresoftware.b4a.objects.BleManager2();
_manager3 = new anywheresoftware.b4a.objects.BleManager2();
_mybledevice = new comserial._bledevice();
_tmrdiscoveryscanlist = new anywheresoftware.b4a.objects.Timer();
_tmrdiscoverynoscanlist = new anywheresoftware.b4a.objects.Timer();
_tmrdiscoveryscanobdtype = new anywheresoftware.b4a.objects.Timer();
_blnbypassaddcharacteristics = anywheresoftware.b4a.keywords.Common.False;
_blnreadwritestatus = anywheresoftware.b4a.keywords.Common.False;
_blniswrite = anywheresoftware.b4a.keywords.Common.False;
_blndisconnectmsg = anywheresoftware.b4a.keywords.Common.False;
_blndiscoveryfound = anywheresoftware.b4a.keywords.Common.False;
_blndiscoverypopulatelist = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static void  _readallservice() throws Exception{
ResumableSub_ReadAllService rsub = new ResumableSub_ReadAllService(null);
rsub.resume(processBA, null);
}
/**
 * Handles the result of a serial connect attempt. On success the streams are attached and polling
 * is started. On failure the link is torn down and each visible screen is told.
 */
public static String  _serial1_connected(boolean bln_Success) throws Exception{
try {
if (bln_Success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"MainMenuLabelConnectionStatus",(Object)("Device Connection Ok"));
// The stream raises its events under the prefix "AStreams". This must happen before _blnconnected
// and _blnreadysend become True, so code gated on those flags finds the stream ready.
_astreams.Initialize(processBA,comserial._serial1.getInputStream(),comserial._serial1.getOutputStream(),"AStreams");
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648693256","Serial1_Connected: Astream.Initialized",0);};
mostCurrent._starter._blnconnected = anywheresoftware.b4a.keywords.Common.True;
_blnreadysend = anywheresoftware.b4a.keywords.Common.True;
// The message and the retry and timeout counters start from zero on each successful connect.
mostCurrent._starter._msg = "";
mostCurrent._starter._tstry = (int) (0);
mostCurrent._starter._attempt = (int) (0);
mostCurrent._starter._attempttimeout = (int) (0);
// On a reconnect, the adapter setup is skipped and OBD is marked ready at once. A fresh connect
// instead restarts the request sequence from "ELM" in "Mode1".
if (mostCurrent._starter._blnreconnect==anywheresoftware.b4a.keywords.Common.True) { 
// The non-compliant gauge is shown only when the flag is set and the selected module is the
// generic OBD-II one. Every other case shows the ready gauge.
if (mostCurrent._statemanager._blnnoncompliantobd==anywheresoftware.b4a.keywords.Common.True && mostCurrent._starter._select_module==mostCurrent._starter._obdii_generic) { 
// As with ProgressClose, only the first non-paused screen of main and the dashboard is updated.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"GaugeCenterNonCompliant",(Object)(anywheresoftware.b4a.keywords.Common.True));}
else if(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"GaugeCenterNonCompliant",(Object)(anywheresoftware.b4a.keywords.Common.True));};
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"GaugeCenterReady",(Object)(anywheresoftware.b4a.keywords.Common.True));}
else if(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"GaugeCenterReady",(Object)(anywheresoftware.b4a.keywords.Common.True));};
 };
mostCurrent._starter._blnobdready = anywheresoftware.b4a.keywords.Common.True;
 }else {
// These values restart the request sequence with its retry count at zero.
mostCurrent._starter._startrequest = "ELM";
mostCurrent._starter._typerequest = "Mode1";
mostCurrent._starter._trtry = (int) (0);
 };
// The request timer runs in both branches, firing every 5 ms.
mostCurrent._communicationroutine._timer_requestobd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._communicationroutine._timer_requestobd.setInterval((long) (5));
// The scope timer is started only when the scope screen is not paused.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._scope.getObject()))) { 
mostCurrent._scope._timerrequestscope.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
// The reconnect flag is cleared after it has been used, so the next connect is treated as a fresh
// one unless something sets it again.
mostCurrent._starter._blnreconnect = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._starter._pws.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648693297","Serial1_Connected: Success = TRUE",0);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Serial1_Connected: Success = TRUE"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
 }else {
// _blnconnected is cleared before the disconnect routine and the message boxes run.
mostCurrent._starter._blnconnected = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648693302","Serial1_Connected: Success = FALSE",0);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Serial1_Connected: Success = FALSE"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
// _blnresetelm is set before mnuDisconnect_Click is called, so that routine already sees it.
mostCurrent._starter._blnresetelm = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._communicationroutine.getObject()),"mnuDisconnect_Click");
// Unlike the success path, every non-paused screen gets its own message box.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"SerialMsgbox2");};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._dashboard.getObject()),"SerialMsgbox2");};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._trip.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._trip.getObject()),"SerialMsgbox2");};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._scope.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._scope.getObject()),"SerialMsgbox2");};
// Clearing this flag ends the pending connect request, whichever branch failed.
mostCurrent._starter._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			// The exception is stored first, because the message boxes below read it back through
			// LastException.
			processBA.setLastException(e);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._trip.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._scope.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._scope.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));};
// An exception also ends the pending connect request, just as a failed connect does.
mostCurrent._starter._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
}
