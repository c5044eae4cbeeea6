package zaltavia.cardiagnosticpro;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

/**
 * Serial communication service: handles Bluetooth state changes, the client
 * socket connection and connecting to BLE devices.
 */
public class comserial extends Service {
    /**
     * Every method reads the sibling modules through this instance, so it must be set before any
     * event comes in.
     */
    static comserial mostCurrent;
	public static BA processBA;
    public static AsyncStreams _astreams = null;
    public static SocketWrapper _client = null;
    /**
     * Set only when a connection succeeds; this class never clears it.
     */
    public static boolean _blnreadysend = false;
    public static BleManager2 _manager1 = null;
    public static boolean _blndisconnectmsg = false;
    public main _main = null;
    public dashboard _dashboard = null;
    public scope _scope = null;
    public trip _trip = null;
    public statemanager _statemanager = null;
    public communicationroutine _communicationroutine = null;
    public starter _starter = null;

/**
 * Handles both connection states (0 to 3) and adapter states (10 to 13). Any other value shows
 * nothing and does not trigger a connect.
 */
public static String  _bt_statechanged(int _state,int _oldstate) throws Exception{
// Show the state as a snackbar on the visible activity (main first, then dashboard)
switch (_state) {
case 0: {
// Only the first unpaused activity gets the message, main before dashboard; if both are paused,
// the state change is not shown at all.
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg",(Object)("Disconnected"));
 }else if(Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg",(Object)("Disconnected"));
 };
 break; }
case 1: {
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg",(Object)("Connecting"));
 }else if(Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg",(Object)("Connecting"));
 };
 break; }
case 2: {
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg",(Object)("Connected"));
 }else if(Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg",(Object)("Connected"));
 };
 break; }
case 3: {
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg",(Object)("Disconnecting"));
 }else if(Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg",(Object)("Disconnecting"));
 };
 break; }
case 10: {
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg",(Object)("Bluetooth is Off"));
 }else if(Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg",(Object)("Bluetooth is Off"));
 };
 break; }
case 11: {
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg",(Object)("Bluetooth Is Turning On"));
 }else if(Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg",(Object)("Bluetooth Is Turning On"));
 };
 break; }
case 12: {
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg",(Object)("Bluetooth is Enabled"));
 }else if(Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg",(Object)("Bluetooth is Enabled"));
 };
 break; }
case 13: {
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg",(Object)("Bluetooth is Turning Off"));
 }else if(Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg",(Object)("Bluetooth is Turning Off"));
 };
 break; }
}
;
// Bluetooth just got enabled: start the connection from the visible activity
switch (_state) {
// Reconnect only if the state manager still has Bluetooth marked as off, so a repeated "enabled"
// event does not start a second connect.
case 12: {
if (mostCurrent._statemanager._blnbluetoothon==Common.False) { 
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"mnuConnect_Click");
 }else if(Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._dashboard.getObject()),"mnuConnect_Click");
 };
 };
 break; }
}
;
if (true) return "";
return "";
}
/**
 * Connected event for _client. On success it opens the streams and starts polling; on failure it
 * tears the link down and tells every visible screen.
 */
public static String  _client_connected(boolean _success) throws Exception{
 try {
if (_success) { 
// A timeout of 0 lets reads wait without limit, as with a plain Java socket.
_client.setTimeOut(0);
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"MainMenuLabelConnectionStatus",(Object)("Device Connection Ok"));
// Event prefix "AStreams" routes stream events to this module's AStreams_ subs; the socket must
// already be connected for its streams to be valid.
_astreams.Initialize(processBA,_client.getInputStream(),_client.getOutputStream(),"AStreams");
if (mostCurrent._starter._blnshowlog==Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648627721","Client_Connected: Astream.Initialized",0);
 };
// Success resets the retry and timeout counters, so the next failure starts counting from zero.
mostCurrent._starter._blnconnected = Common.True;
_blnreadysend = Common.True;
mostCurrent._starter._msg = "";
mostCurrent._starter._tstry = (int) (0);
mostCurrent._starter._attempt = (int) (0);
mostCurrent._starter._attempttimeout = (int) (0);
// A reconnect skips the ELM start-up requests and only restores the centre gauge; the
// non-compliant view is used only with the generic OBDII module.
if (mostCurrent._starter._blnreconnect==Common.True) { 
if (mostCurrent._statemanager._blnnoncompliantobd==Common.True && mostCurrent._starter._select_module==mostCurrent._starter._obdii_generic) { 
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"GaugeCenterNonCompliant",(Object)(Common.True));
 }else if(Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"GaugeCenterNonCompliant",(Object)(Common.True));
 };
 }else {
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"GaugeCenterReady",(Object)(Common.True));
 }else if(Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"GaugeCenterReady",(Object)(Common.True));
 };
 };
mostCurrent._starter._blnobdready = Common.True;
 }else {
// Fresh connection: start with the ELM initialisation requests
mostCurrent._starter._startrequest = "ELM";
// Requests start from Mode1 with the ELM retry counter reset to zero.
mostCurrent._starter._typerequest = "Mode1";
mostCurrent._starter._trtry = (int) (0);
 };
// The request timer is enabled on both paths and fires every 5 ms.
mostCurrent._communicationroutine._timer_requestobd.setEnabled(Common.True);
mostCurrent._communicationroutine._timer_requestobd.setInterval((long) (5));
// The scope timer is started only while that screen is active; otherwise it is left as it is.
if (Common.Not(Common.IsPaused(processBA,mostCurrent._scope.getObject()))) { 
mostCurrent._scope._timerrequestscope.setEnabled(Common.True);
 };
// Cleared so that the next connection counts as fresh and goes through the ELM requests again.
mostCurrent._starter._blnreconnect = Common.False;
mostCurrent._starter._pws.KeepAlive(processBA,Common.True);
if (mostCurrent._starter._blnshowlog==Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648627762","Serial1_Connected: Success = TRUE",0);
 };
if (mostCurrent._statemanager._blnlogdebug==Common.True) { 
// Each debug log entry ends with a line feed, so entries stay one per line.
mostCurrent._statemanager._appenddebuglog(processBA,"Serial1_Connected: Success = TRUE"+BA.ObjectToString(Common.Chr((int) (10))));
 };
 }else {
// Marked disconnected before the screens are told, so their handlers see the failed state.
mostCurrent._starter._blnconnected = Common.False;
if (mostCurrent._starter._blnshowlog==Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648627767","Serial1_Connected: Success = FALSE",0);
 };
if (mostCurrent._statemanager._blnlogdebug==Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Serial1_Connected: Success = FALSE"+BA.ObjectToString(Common.Chr((int) (10))));
 };
// Flag set before the disconnect routine runs, so that routine and later connects can see it.
mostCurrent._starter._blnresetelm = Common.True;
// The disconnect routine runs whether or not any screen is visible.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._communicationroutine.getObject()),"mnuDisconnect_Click");
if (Common.Not(Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"SerialMsgbox2");
 };
if (Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._dashboard.getObject()),"SerialMsgbox2");
 };
if (Common.Not(Common.IsPaused(processBA,mostCurrent._trip.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._trip.getObject()),"SerialMsgbox2");
 };
if (Common.Not(Common.IsPaused(processBA,mostCurrent._scope.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._scope.getObject()),"SerialMsgbox2");
 };
// Cleared on every failure, including exceptions, so that a new connection can be requested.
mostCurrent._starter._blnrequestedconnect = Common.False;
 };
if (true) return "";
 } 
       catch (Exception e) {
			// Stored so that LastException can return this error to the screens below.
			processBA.setLastException(e);
// Comparing IsPaused with False is the same test as Not(IsPaused); unlike the success path, every
// unpaused screen is told, not just the first.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));};
if (Common.Not(Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));
 };
if (Common.Not(Common.IsPaused(processBA,mostCurrent._trip.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));
 };
if (Common.Not(Common.IsPaused(processBA,mostCurrent._scope.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._scope.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));
 };
mostCurrent._starter._blnrequestedconnect = Common.False;
 };
return "";
}
/**
 * Starts a BLE connection to the given MAC address. Errors are reported to the first visible
 * screen and clear the pending-connect flag.
 */
public static String  _connectble(String _mac,boolean _ands12) throws Exception{
 try {
if (mostCurrent._starter._blnshowlog==Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("649807362","Sub ConnectBLE",0);
 };
if (mostCurrent._statemanager._blnlogdebug==Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: BLE SMart: "+_mac);
 };
// Saved for later BLE events; only stored here.
_blndisconnectmsg = _ands12;
// False turns auto-connect off for this attempt.
_manager1.Connect2(_mac,Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
// The error text separates its sections with two line feeds (Chr(10)); only main or dashboard gets
// it, main first.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SerialBLEMsg",(Object)(("The Following error message is available"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Possible causes"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"* Scan for Discovery is Required"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"* Wrong Type of Device Selected"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"* Try Search for Device")));
 }else if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dashboard.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SerialBLEMsg",(Object)(("The Following error message is available"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Possible causes"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"* Scan for Discovery is Required"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"* Wrong Type of Device Selected"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"* Try Search for Device")));
 };
if (mostCurrent._starter._blnshowlog==Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("649807373","Error ConnectBLE Event "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
if (mostCurrent._statemanager._blnlogdebug==Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Error ConnectBLE Event "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
// Allows the user to request the connection again after the error.
mostCurrent._starter._blnrequestedconnect = Common.False;
 };
return "";
}

}
