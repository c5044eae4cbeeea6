package zaltavia.cardiagnosticpro;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;

/**
 * A service that holds the shared connection objects for classic Bluetooth serial, BLE and the
 * Wi-Fi socket. Every field used by the connect and disconnect subs is static, so all callers act
 * on the same connection.
 */
public class comserial extends Service {
static comserial mostCurrent;
public static BA processBA;
public static anywheresoftware.b4a.objects.Serial _serial1 = null;
public static anywheresoftware.b4a.objects.SocketWrapper _client = null;
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _bt = null;
public static anywheresoftware.b4a.objects.Serial _serialsearch = null;
public static anywheresoftware.b4a.objects.BleManager2 _manager1 = null;
public static anywheresoftware.b4a.objects.BleManager2 _manager3 = null;
public static zaltavia.cardiagnosticpro.comserial._bledevice _mybledevice = null;
public static boolean _blnbypassaddcharacteristics = false;
public static boolean _blnreadwritestatus = false;
public static boolean _blniswrite = false;
public static boolean _blndisconnectmsg = false;
public zaltavia.cardiagnosticpro.main _main = null;
public zaltavia.cardiagnosticpro.dashboard _dashboard = null;
public zaltavia.cardiagnosticpro.statemanager _statemanager = null;
public zaltavia.cardiagnosticpro.starter _starter = null;
public static String  _connectble3(String _servicemac,boolean _disconnectmsg) throws Exception{
try {

		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("649872898","Sub ConnectBLE3",0);
		}
		if (mostCurrent._statemanager._blnlogdebug) {
			mostCurrent._statemanager._appenddebuglog(processBA,"COM: BLE SMart 3: " + _servicemac);
		}
		// This is set before connecting because Manager_Disconnected reads it later to decide
		// whether to report the drop. Both managers share this one flag.
		_blndisconnectmsg = _disconnectmsg;
		// The second argument turns auto-connect off, so the attempt is made once and not retried
		// in the background.
		_manager3.Connect2(_servicemac,false);
	} 
       catch (Exception e36) {
			processBA.setLastException(e36);
		// Show the error in Main if it is visible, otherwise in the dashboard
		if (Common.IsPaused(processBA, mostCurrent._main.getObject()) == false) {
			// Each pair of Chr(10) puts a blank line between the sections of the message.
			Common.CallSubNew2(processBA,mostCurrent._main.getObject(),"SerialBLEMsg","The Following error message is available" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage() + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + "Possible causes" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + "* Scan for Discovery is Required" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + "* Wrong Type of Device Selected" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + "* Try Search for Device");
		} else if (Common.IsPaused(processBA, mostCurrent._dashboard.getObject()) == false) {
			Common.CallSubNew2(processBA,mostCurrent._dashboard.getObject(),"SerialBLEMsg","The Following error message is available" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage() + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + "Possible causes" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + "* Scan for Discovery is Required" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + "* Wrong Type of Device Selected" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))) + "* Try Search for Device");
		}
		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("649872909","Error ConnectBLE3 Event " + Common.LastException(processBA).getMessage(),0);
		}
		if (mostCurrent._statemanager._blnlogdebug) {
			mostCurrent._statemanager._appenddebuglog(processBA,"Error ConnectBLE3 Event " + anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage() + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
		}
		// The attempt failed, so no connect request is left marked as pending.
		starter._blnrequestedconnect = false;
	};
return "";
}
public static String  _connectclient() throws Exception{
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: ConnectClient " + mostCurrent._statemanager._wifiip+" "+mostCurrent._statemanager._wifiport+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("649020930","trying to connect to server socket.",0);
 };
// The socket is initialized again before every connect. The "Client" prefix routes its events to
// the Client_* subs.
_client.Initialize("Client");
// The port is stored as a string and parsed as a double, then truncated. "35000" and "35000.7"
// both give 35000. A non-numeric or empty port throws here, and this sub does not catch it. The
// timeout is 10000 ms.
_client.Connect(processBA,mostCurrent._statemanager._wifiip,(int)(Double.parseDouble(mostCurrent._statemanager._wifiport)),(int) (10000));
return "";
}
public static String  _connectserial(String _serviceid) throws Exception{
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: ConnectSerial: " + _serviceid+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"Security Mode: "+mostCurrent._statemanager._btmode+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
// The match is exact and case-sensitive. Any other value, including an empty one, takes the
// insecure path. Both paths use channel 1.
if ((mostCurrent._statemanager._btmode).equals("Secure")) { 
_serial1.Connect3(processBA,_serviceid,(int) (1));
 }else {
_serial1.ConnectInsecure(processBA,_bt,_serviceid,(int) (1));
 };
return "";
}
public static String  _connectserial2(String _serviceid) throws Exception{
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: ConnectSerial2: " + _serviceid+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"UUID: "+mostCurrent._statemanager._bt_uuid+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
// This connects by service UUID rather than by channel number, so the outcome depends on bt_uuid
// in statemanager.
_serial1.Connect2(processBA,_serviceid,mostCurrent._statemanager._bt_uuid);
return "";
}
public static String  _connectserial2discovery(String _serviceid) throws Exception{
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: SerialSearch2: " + _serviceid+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"UUID: "+mostCurrent._statemanager._bt_uuid+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
// This uses _serialsearch, not _serial1, so a discovery connection is kept apart from the main
// serial connection.
_serialsearch.Connect2(processBA,_serviceid,mostCurrent._statemanager._bt_uuid);
return "";
}
public static String  _connectserialdiscovery(String _serviceid) throws Exception{
// This is the only serial connect sub that catches errors. A failure here is only logged, so the
// caller and the UI get no notice.
try {

if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: SerialSearch: " + _serviceid+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"Security Mode: "+mostCurrent._statemanager._btmode+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
if ((mostCurrent._statemanager._btmode).equals("Secure")) { 
_serialsearch.Connect3(processBA,_serviceid,(int) (1));
 }else {
_serialsearch.ConnectInsecure(processBA,_bt,_serviceid,(int) (1));
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);Common.LogImpl("649348618",BA.ObjectToString(Common.LastException(processBA)),0);
		};
return "";
}
public static String  _disconnectble(boolean _disconnectmsg) throws Exception{
try {

		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("649938434","Sub DisconnectBLE",0);
		}
		if (mostCurrent._statemanager._blnlogdebug) {
			mostCurrent._statemanager._appenddebuglog(processBA,"Sub DisconnectBLE" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
		}
		// The flag is set before Disconnect so the disconnected event sees the caller's choice.
		_blndisconnectmsg = _disconnectmsg;
		_manager1.Disconnect();
	} 
       catch (Exception e4) {
			processBA.setLastException(e4);
		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("649938440","Error DisconnectBLE Event",0);
		}
	};
return "";
}
public static String  _disconnectble3(boolean _disconnectmsg) throws Exception{
try {

		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("650003970","Sub DisconnectBLE3",0);
		}
		if (mostCurrent._statemanager._blnlogdebug) {
			mostCurrent._statemanager._appenddebuglog(processBA,"Sub DisconnectBLE3" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
		}
		_blndisconnectmsg = _disconnectmsg;
		// This acts on _manager3, while DisconnectBLE acts on _manager1. Callers must pick the
		// manager that made the connection.
		_manager3.Disconnect();
	} 
       catch (Exception e4) {
			processBA.setLastException(e4);
		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("650003976","Error DisconnectBLE3 Event",0);
		}
	};
return "";
}
public static String  _disconnectclient() throws Exception{
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: DisconnectClient " + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
_client.Close();
_client.Close();
_client.Close();
return "";
}
public static String  _disconnectserial() throws Exception{
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: DisconnectSerial " + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
_serial1.Disconnect();
return "";
}
public static void  _findreadwrite(String _strserviceuuid) throws Exception{
// This runs as a resumable sub. The call returns at its first wait, so the search for read and
// write characteristics may still be running when this sub returns.
ResumableSub_FindReadWrite rsub = new ResumableSub_FindReadWrite(null,_strserviceuuid);
rsub.resume(processBA, null);
}
/**
 * On a BLE connection, this closes Main's progress dialog, stores the offered services, logs them,
 * then reads all services. Any error is reported as a disconnect.
 */
public static String  _manager1_connected(anywheresoftware.b4a.objects.collections.List _services) throws Exception{
try {

		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("650200578","Sub Manager_Connected",0);
		}
		if (mostCurrent._statemanager._blnlogdebug) {
			mostCurrent._statemanager._appenddebuglog(processBA,"Sub Manager_Connected");
		}
		if (Common.IsPaused(processBA, mostCurrent._main.getObject()) == false) {
			Common.CallSubNew(processBA,mostCurrent._main.getObject(),"ProgressClose");
		}
		// The list is kept on the device object so later steps read the services from there.
		_mybledevice.ConnectedServicesList = _services;
		int _i = 0;
		{
		final int step11 = 1;
		// When the list is empty, the limit is -1 and the loop body never runs.
		final int limit11 = (int) (_mybledevice.ConnectedServicesList.getSize()-1);
		_i = (int) (0) ;
		for (;_i <= limit11 ;_i = _i + step11 ) {
			if (mostCurrent._starter._blnshowlog) {
				Common.LogImpl("650200586","Available Services: " + BA.ObjectToString(_mybledevice.ConnectedServicesList.Get(_i)),Colors.Red);
			}
			if (mostCurrent._statemanager._blnlogdebug) {
				mostCurrent._statemanager._appenddebuglog(processBA,"Available Services: " + BA.ObjectToString(_mybledevice.ConnectedServicesList.Get(_i)) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
			}
		}
};
		_readallservice();
	} 
       catch (Exception e38) {
			processBA.setLastException(e38);
		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("650200592","Error with Manager_Connected",0);
		}
		// A failure while handling the connection is treated as not connected, and the disconnect
		// is always reported.
		_ble_connected(Common.False,true);
	};
return "";
}
/**
 * Each key in _data is a characteristic id, and its value is the raw bytes. Each entry is logged
 * as raw, UTF8 and hex, recorded, then passed on for read and write handling.
 */
public static String  _manager1_dataavailable(String _services,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
try {
		anywheresoftware.b4a.agraham.byteconverter.ByteConverter _conv = null;
		anywheresoftware.b4a.BA.IterableList group6;
		int index6;
		int groupLen6;
		String _id = "";

		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("650135042"," ",0);
		}
		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("650135043","Services: " + _services,Colors.Red);
		}
		if (mostCurrent._statemanager._blnlogdebug) {
			mostCurrent._statemanager._appenddebuglog(processBA,"Services: " + _services + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
		}
		anywheresoftware.b4a.agraham.byteconverter.ByteConverter _conv2 = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
		_conv = _conv2;
		group6 = _data.Keys();
		index6 = 0;
		groupLen6 = group6.getSize();
		while (index6 < groupLen6) {
			_id = BA.ObjectToString(group6.Get(index6));
			// The cast expects a byte array. Any other value throws, and the catch below then
			// skips the rest of the keys in this event.
			final byte[] _b = (byte[])_data.Get((Object)(_id));
			if (mostCurrent._starter._blnshowlog) {
				Common.LogImpl("650135051","ID: " + _id,Colors.Red);
			}
			if (mostCurrent._statemanager._blnlogdebug) {
				mostCurrent._statemanager._appenddebuglog(processBA,"ID: " + _id);
			}
			if (mostCurrent._starter._blnshowlog) {
				Common.LogImpl("650135055","BYTE: " + BA.ObjectToString(_data.Get((Object)(_id))),Colors.Red);
			}
			if (mostCurrent._statemanager._blnlogdebug) {
				mostCurrent._statemanager._appenddebuglog(processBA,"BYTE: " + BA.ObjectToString(_data.Get((Object)(_id))) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
			}
			if (mostCurrent._starter._blnshowlog) {
				Common.LogImpl("650135059","ASCII: " + anywheresoftware.b4a.keywords.Common.BytesToString(_b,(int) (0),_b.length,"UTF8"),Colors.Red);
			}
			if (mostCurrent._statemanager._blnlogdebug) {
				mostCurrent._statemanager._appenddebuglog(processBA,"ASCII: " + anywheresoftware.b4a.keywords.Common.BytesToString(_b,(int) (0),_b.length,"UTF8") + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
			}
			if (mostCurrent._starter._blnshowlog) {
				Common.LogImpl("650135063","HEX: " + _conv.HexFromBytes(_b),Colors.Red);
			}
			if (mostCurrent._statemanager._blnlogdebug) {
				mostCurrent._statemanager._appenddebuglog(processBA,"HEX: " + _conv.HexFromBytes(_b) + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
			}
			if (mostCurrent._starter._blnshowlog) {
				Common.LogImpl("650135066"," ",0);
			}
			// The id is added on every event, so a characteristic that is read again appears again
			// in the list unless the bypass flag is set.
			if (_blnbypassaddcharacteristics == anywheresoftware.b4a.keywords.Common.False) {
				_mybledevice.ConnectedCharacteristicList.Add(_id);
			}
			// Data is forwarded only when both the read/write status flag and the write flag are
			// set. Otherwise it is just logged and recorded.
			if (_blnreadwritestatus == anywheresoftware.b4a.keywords.Common.True) {
				if (_blniswrite == anywheresoftware.b4a.keywords.Common.True) {
					_ble_dataavailableforreadwrite(_b,_services,_id);
				}
			}
			index6++;
		}
	} 
       catch (Exception e45) {
			processBA.setLastException(e45);
		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("650135080","Manager_DataAvailable Error",0);
		}
		if (mostCurrent._statemanager._blnlogdebug) {
			mostCurrent._statemanager._appenddebuglog(processBA,"Manager_DataAvailable Error");
		}
	};
return "";
}
public static void  _manager1_devicefound(String _name,String _id,anywheresoftware.b4a.objects.collections.Map _advertisingdata,double _rssi) throws Exception{
ResumableSub_Manager1_DeviceFound rsub = new ResumableSub_Manager1_DeviceFound(null,_name,_id,_advertisingdata,_rssi);
rsub.resume(processBA, null);
}
public static String  _manager1_disconnected() throws Exception{
// Main's progress dialog is closed on every disconnect, whether or not a message follows.
if (Common.IsPaused(processBA, mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"ProgressClose");
 };
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650266114","Sub Manager_Disconnected",0);
 };
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Sub Manager_Disconnected");
 };
// The drop is reported only when a connect or disconnect asked for it. The flag is then reset, so
// one request yields at most one report.
if (_blndisconnectmsg==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650266119","blnDisconnectMsg = true",0);
 };
_blndisconnectmsg = anywheresoftware.b4a.keywords.Common.False;
_ble_connected(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * State changes are received but ignored.
 */
public static String  _manager1_statechanged(int _state) throws Exception{
return "";
}
public static String  _manager1_writecomplete(String _id,int _status) throws Exception{
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) { 
// The log shows the status number followed by " = " with nothing after it.
anywheresoftware.b4a.keywords.Common.LogImpl("650331667","Write Status: "+BA.NumberToString(_status)+" = ",0);
 };
return "";
}
}
