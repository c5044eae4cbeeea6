package zaltavia.cardiagnosticpro;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class comserial extends Service {
    public static BA processBA;

	public static class comserial_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (comserial) OnReceive **");
			// The broadcast is forwarded to the service; the original intent travels under
			// "b4a_internal_intent", and only when it is not null.
			android.content.Intent in = new android.content.Intent(context, comserial.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
				(context, in, false, BA.class);
		}
	}
    
	static comserial mostCurrent;
    
    /**
     * Holds the BLE device that was found plus the service, notify and write characteristic IDs
     * that get stored once the device answers.
     */
    public static class _bledevice{
public boolean IsInitialized;
public List DeviceNameList;
public List DeviceIDList;
public List ConnectedServicesList;
public List ConnectedCharacteristicList;
public String Found_Service_ID;
public String Found_Notify_ID;
public String Found_Write_ID;
public String Found_DeviceName;
public String Found_DeviceID;
/**
 * Every field gets a value here, so after Initialize the lists are empty rather than null and the
 * strings are "".
 */
public void Initialize() {
IsInitialized = true;
DeviceNameList = new List();
DeviceIDList = new List();
ConnectedServicesList = new List();
ConnectedCharacteristicList = new List();
Found_Service_ID = "";
Found_Notify_ID = "";
Found_Write_ID = "";
Found_DeviceName = "";
Found_DeviceID = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _bluetoothdevice{
public boolean IsInitialized;
public String Name;
public String Mac;
/**
 * Name and Mac start as "" rather than null.
 */
public void Initialize() {
IsInitialized = true;
Name = "";
Mac = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static _bledevice _mybledevice = null;
public static boolean _blndiscoveryfound = false;
public main _main = null;
public statemanager _statemanager = null;
public starter _starter = null;

/**
 * Handles a reply read from the BLE link; on a prompt-terminated "OK" reply it stores the device
 * IDs and triggers a new connect from main.
 */
public static class ResumableSub_BLE_DataAvailableForReadWrite extends BA.ResumableSub {
public ResumableSub_BLE_DataAvailableForReadWrite(zaltavia.cardiagnosticpro.comserial parent,byte[] _buffer,String _service,String _id) {
this.parent = parent;
this._buffer = _buffer;
this._service1 = _service;
this._id = _id;
}
zaltavia.cardiagnosticpro.comserial parent;
byte[] _buffer;
String _service1;
String _id;
String _data = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // resume() is re-entered after every Sleep; state carries the position between calls, -1 ends
    // the sub, and catchState picks the state that handles an exception.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_data = "";
_data = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
// Carriage returns become line feeds so replies split into lines in the logs; the prompt and "OK"
// checks are unaffected by this.
_data = _data.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(parent.mostCurrent._starter._carriagereturn)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
if (true) break;

case 1:
//if
// a reply ending with the prompt and containing "OK" means the device answered
this.state = 100;
if (_data.endsWith(">") && _data.contains("OK")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// The flag is set before the pause so it already reads true while this sub waits.
parent._blndiscoveryfound = anywheresoftware.b4a.keywords.Common.True;
// Sleep returns here and resumes about 1000 ms later in state 101, which leads back to state 4.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,1000);
this.state = 101;
return;

case 4:
//if
this.state = 9;
// Main's sub is only called while that activity is not paused.
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,parent.mostCurrent._main.getObject())) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,parent.mostCurrent._main.getObject(),"ProgressBLEReadWriteClose");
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
parent.mostCurrent._statemanager._appenddebuglog(processBA,"BLE_DataAvailableReadWrite: "+_data+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
if (true) break;

case 15:
//C
// store the found device and its IDs in the preferences and the state manager
this.state = 16;
// This step runs outside the try block, so _mybledevice must already be initialized; a failure
// here ends the sub with the exception. The same five values go to the preferences and to the
// state manager so both stay in step.
parent.mostCurrent._starter._manager.SetString("SetMacID",parent._mybledevice.Found_DeviceID);
parent.mostCurrent._starter._manager.SetString("SetMacName",parent._mybledevice.Found_DeviceName);
parent.mostCurrent._starter._manager.SetString("SetNotifyChar",parent._mybledevice.Found_Notify_ID);
parent.mostCurrent._starter._manager.SetString("SetServiceID",parent._mybledevice.Found_Service_ID);
parent.mostCurrent._starter._manager.SetString("SetWriteChar",parent._mybledevice.Found_Write_ID);
parent.mostCurrent._statemanager._set_macid = parent._mybledevice.Found_DeviceID;
parent.mostCurrent._statemanager._set_macname = parent._mybledevice.Found_DeviceName;
parent.mostCurrent._statemanager._set_notifychar = parent._mybledevice.Found_Notify_ID;
parent.mostCurrent._statemanager._set_serviceid = parent._mybledevice.Found_Service_ID;
parent.mostCurrent._statemanager._set_writechar = parent._mybledevice.Found_Write_ID;
if (true) break;

case 16:
//if
this.state = 21;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("649610787","Service ID @: "+_service1,anywheresoftware.b4a.keywords.Common.Colors.Red);
if (true) break;

case 21:
//C
this.state = 22;
if (true) break;

case 22:
//if
this.state = 27;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("649610788","Characteristics ID @: "+_id,anywheresoftware.b4a.keywords.Common.Colors.Red);
if (true) break;

case 27:
//C
this.state = 28;
if (true) break;

case 28:
//if
this.state = 33;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 33;
anywheresoftware.b4a.keywords.Common.LogImpl("649610789","Found Service ID: "+parent._mybledevice.Found_Service_ID,anywheresoftware.b4a.keywords.Common.Colors.Red);
if (true) break;

case 33:
//C
this.state = 34;
if (true) break;

case 34:
//if
this.state = 39;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 39;
anywheresoftware.b4a.keywords.Common.LogImpl("649610790","Found Notify ID: "+parent._mybledevice.Found_Notify_ID,anywheresoftware.b4a.keywords.Common.Colors.Red);
if (true) break;

case 39:
//C
this.state = 40;
if (true) break;

case 40:
//if
this.state = 45;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 42;
}if (true) break;

case 42:
//C
this.state = 45;
anywheresoftware.b4a.keywords.Common.LogImpl("649610791","Found Write ID: "+parent._mybledevice.Found_Write_ID,anywheresoftware.b4a.keywords.Common.Colors.Red);
if (true) break;

case 45:
//C
this.state = 46;
if (true) break;

case 46:
//if
this.state = 51;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 48;
}if (true) break;

case 48:
//C
this.state = 51;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Service ID @: "+_service1+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
if (true) break;

case 51:
//C
this.state = 52;
if (true) break;

case 52:
//if
this.state = 57;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 54;
}if (true) break;

case 54:
//C
this.state = 57;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Characteristics ID @: "+_id+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
if (true) break;

case 57:
//C
this.state = 58;
if (true) break;

case 58:
//if
this.state = 63;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 60;
}if (true) break;

case 60:
//C
this.state = 63;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Found Service ID: "+parent._mybledevice.Found_Service_ID+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
if (true) break;

case 63:
//C
this.state = 64;
if (true) break;

case 64:
//if
this.state = 69;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 66;
}if (true) break;

case 66:
//C
this.state = 69;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Found Notify ID: "+parent._mybledevice.Found_Notify_ID+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
if (true) break;

case 69:
//C
this.state = 70;
if (true) break;

case 70:
//if
this.state = 75;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 72;
}if (true) break;

case 72:
//C
this.state = 75;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Found Write ID: "+parent._mybledevice.Found_Write_ID+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
if (true) break;

case 75:
//C
this.state = 76;
if (true) break;

case 76:
//try
this.state = 99;
// From here an exception in _ble_connected or the reconnect call jumps to state 86.
this.catchState = 86;
this.state = 78;
if (true) break;

case 78:
//C
this.state = 79;
this.catchState = 86;
parent._ble_connected(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 79:
//if
this.state = 84;
if (!anywheresoftware.b4a.keywords.Common.IsPaused(processBA,parent.mostCurrent._main.getObject())) { 
this.state = 81;
}if (true) break;

case 81:
//C
this.state = 84;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,parent.mostCurrent._main.getObject(),"mnuConnect_Click");
if (true) break;

case 84:
//C
this.state = 99;
if (true) break;

case 86:
//C
this.state = 87;
// catchState is cleared first so that a failure while logging or disconnecting propagates instead
// of looping back into this handler.
this.catchState = 0;
if (true) break;

case 87:
//if
this.state = 92;
if (parent.mostCurrent._starter._blnshowlog) { 
this.state = 89;
}if (true) break;

case 89:
//C
this.state = 92;
anywheresoftware.b4a.keywords.Common.LogImpl("649610806","Error BLE_DataAvailableForReadWrite",0);
if (true) break;

case 92:
//C
this.state = 93;
if (true) break;

case 93:
//if
this.state = 98;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 95;
}if (true) break;

case 95:
//C
this.state = 98;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Error BLE_DataAvailableForReadWrite"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
if (true) break;

case 98:
//C
this.state = 99;
// After any failure in the try block, the BLE link is dropped.
parent._disconnectble(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 99:
//C
this.state = 100;
// Leaving the try block resets catchState so later states are not caught by its handler.
this.catchState = 0;
if (true) break;

case 100:
//C
this.state = -1;
if (true) break;

case 101:
//C
this.state = 4;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception leaves the sub;
            // otherwise the loop continues at the handler state with the exception recorded.
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
}
