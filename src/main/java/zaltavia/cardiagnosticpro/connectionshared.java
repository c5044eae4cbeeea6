package zaltavia.cardiagnosticpro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Code module: what main, dashboard, scope and trip do alike about the link to the adapter.
 * comserial calls each message sub by name on the screen in front; that screen calls the sub of the
 * same name here, which shows the message, and shows the state in its own views. The connect subs
 * hold what the Connect of main and of dashboard share.
 */
public class connectionshared {
	private static connectionshared mostCurrent = new connectionshared();
    public static Object getObject() {
    	throw new RuntimeException("Code module does not support this method.");
    }
public Common __c = null;
public static String  _astreammsgbox1(BA _ba,String _smsg) throws Exception{
// The link is lost: what is left of it is closed, so that the app shows it disconnected.
Common.CallSubNew(_ba,(Object)(communicationroutine.getObject()),"mnuDisconnect_Click");
Common.MsgboxAsync(BA.ObjectToCharSequence("The connection to the OBD device failed:"+BA.ObjectToString(Common.Chr((int) (10)))+_smsg),BA.ObjectToCharSequence("Connection Lost"),_ba);
return "";
}
public static String  _astreammsgbox2(BA _ba) throws Exception{
Common.CallSubNew(_ba,(Object)(communicationroutine.getObject()),"mnuDisconnect_Click");
Common.MsgboxAsync(BA.ObjectToCharSequence("The OBD device closed the connection."),BA.ObjectToCharSequence("Connection Lost"),_ba);
return "";
}
/**
 * Connects to the BLE device whose ids are saved in statemanager, as the auto-connect does: comserial
 * filters the notifications on the ids, and manager3 looks for the device. _ba shows the progress.
 * The connect subs follow _prepareconnect.
 */
public static String  _connectblesaved(BA _ba) throws Exception{
comserial._mybledevice.Found_DeviceID = statemanager._set_macid;
comserial._mybledevice.Found_DeviceName = statemanager._set_macname;
comserial._mybledevice.Found_Service_ID = statemanager._set_serviceid;
comserial._mybledevice.Found_Notify_ID = statemanager._set_notifychar;
comserial._mybledevice.Found_Write_ID = statemanager._set_writechar;
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Connecting to "+statemanager._set_macname+"..."),Common.True);
comserial._tmrdiscoveryscanobdtype.setEnabled(Common.True);
comserial._manager3.Scan2((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(Common.Null)),Common.False);
return "";
}
public static String  _connectserial(BA _ba,String _mac) throws Exception{
starter._selectedpairdevice = _mac;
if ((statemanager._connectiontype).equals("Bluetooth")) {
Common.CallSubNew2(_ba,(Object)(comserial.getObject()),"ConnectSerial",(Object)(_mac));
}else {
Common.CallSubNew2(_ba,(Object)(comserial.getObject()),"ConnectSerial2",(Object)(_mac));
}
return "";
}
public static boolean  _isblesaved(BA _ba) throws Exception{
// An empty or "null" id means the BLE configuration is lost (the auto-connect's rule).
if ((statemanager._set_macid).equals("") || (statemanager._set_macid).equals("null")) {
return Common.False;}
if ((statemanager._set_notifychar).equals("") || (statemanager._set_notifychar).equals("null")) {
return Common.False;}
if ((statemanager._set_serviceid).equals("") || (statemanager._set_serviceid).equals("null")) {
return Common.False;}
if ((statemanager._set_writechar).equals("") || (statemanager._set_writechar).equals("null")) {
return Common.False;}
return Common.True;
}
/**
 * The Bluetooth address of the device named in statemanager._ispairedprompt: from the paired
 * devices, or from the last device search; "" when it is neither.
 */
public static String  _pairedmac(BA _ba,anywheresoftware.b4a.objects.collections.Map _paireddevices) throws Exception{
if (_paireddevices.ContainsKey((Object)(statemanager._ispairedprompt))) {
return BA.ObjectToString(_paireddevices.Get((Object)(statemanager._ispairedprompt)));}
if (comserial._mybluetoothdevice.IsInitialized && (comserial._mybluetoothdevice.Name).equals(statemanager._ispairedprompt)) {
return comserial._mybluetoothdevice.Mac;}
return "";
}
public static String  _prepareconnect(BA _ba) throws Exception{
// The same steps as the auto-connect of starter before each attempt: the flags, then whatever
// link is left is closed.
starter._blnrequestedconnect = Common.True;
starter._select_module = starter._obdii_generic;
starter._blnresetelm = Common.True;
Common.CallSubNew(_ba,(Object)(communicationroutine.getObject()),"mnuDisconnect_Click");
starter._blnreconnect = Common.False;
return "";
}
public static String  _serialblemsg(BA _ba,String _smsg) throws Exception{
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence(_smsg),BA.ObjectToCharSequence("BLE Connection"),_ba);
return "";
}
public static String  _serialmsgbox2(BA _ba) throws Exception{
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("Unable to connect to the OBD device."+BA.ObjectToString(Common.Chr((int) (10)))+"Check that the device is on and that the connection settings are right."),BA.ObjectToCharSequence("Connection Failed"),_ba);
return "";
}
public static String  _serialmsgbox3(BA _ba,String _smsg) throws Exception{
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("The connection failed with this error:"+BA.ObjectToString(Common.Chr((int) (10)))+_smsg),BA.ObjectToCharSequence("Connection Error"),_ba);
return "";
}
public static String  _serialsearchmsg(BA _ba) throws Exception{
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("The selected device did not accept the connection."),BA.ObjectToCharSequence("Device Search"),_ba);
return "";
}
public static String  _serialsearchmsg2(BA _ba) throws Exception{
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("An error occurred while connecting to the selected device."),BA.ObjectToCharSequence("Device Search"),_ba);
return "";
}
public static String  _snackbarmsg(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _smsg) throws Exception{
de.qualalor.objects.SnackbarWrapper _snackbar = null;
_snackbar = new de.qualalor.objects.SnackbarWrapper();
_snackbar.Initialize(_ba,"Snack",(android.view.View)(_activity.getObject()),BA.ObjectToCharSequence(_smsg),de.qualalor.objects.SnackbarWrapper.DURATION_SHORT);
_snackbar.Show();
return "";
}
}
