package zaltavia.cardiagnosticpro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Code module: what main, dashboard and scope do alike about the link to the adapter. comserial
 * calls each message sub by name on the screen in front; that screen shows the state in its own
 * views, then calls the sub of the same name here, which shows the message. _prepareconnect holds
 * the steps before each connect of a screen.
 */
public class connectionshared {
	private static connectionshared mostCurrent = new connectionshared();
    public static Object getObject() {
    	throw new RuntimeException("Code module does not support this method.");
    }
public Common __c = null;
public static String  _astreammsgbox1(BA _ba,String _smsg) throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence("The connection to the OBD device failed:"+BA.ObjectToString(Common.Chr((int) (10)))+_smsg),BA.ObjectToCharSequence("Connection Lost"),_ba);
return "";
}
public static String  _astreammsgbox2(BA _ba) throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence("The OBD device closed the connection."),BA.ObjectToCharSequence("Connection Lost"),_ba);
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
}
