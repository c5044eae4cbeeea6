package zaltavia.cardiagnosticpro;

import B4A.xGaugesDemo.bitmapcreation;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The request side of the link that comserial opens: on each tick of timer_requestobd it writes the
 * next request of the stage in starter._startrequest to the open link, and reads the reply that
 * comserial collects in starter._msg. The "ELM" stage is the adapter set-up that the settings in
 * statemanager name. It also closes the link (mnuDisconnect_Click).
 */
public class communicationroutine extends Service {
    public static class communicationroutine_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (communicationroutine) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, communicationroutine.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    static communicationroutine mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return communicationroutine.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.communicationroutine");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.communicationroutine", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (communicationroutine) Create ***");
                processBA.raiseEvent(null, "service_create");
            }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (communicationroutine) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (communicationroutine) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
        	if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
        		processBA.raiseEvent(null, "service_start", iw);
            }
        	else {
                processBA.raiseEvent(null, "service_start");
        	}
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (communicationroutine) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * The request poll. comserial enables it at 5 ms on every successful connect.
 */
public static anywheresoftware.b4a.objects.Timer _timer_requestobd = null;
/**
 * The reply timeout, armed by each request; comserial disables it when a reply ends with ">".
 */
public static anywheresoftware.b4a.objects.Timer _timer_timeout = null;
/**
 * The requests of the stage being run, in order.
 */
public static anywheresoftware.b4a.objects.collections.List _lstrequest = null;
/**
 * The stage whose requests _lstrequest holds ("" = none).
 */
public static String _strstage = "";
/**
 * The index in _lstrequest of the request to write next.
 */
public static int _requestindex = 0;
/**
 * The request written last whose reply is awaited ("" = none).
 */
public static String _strlastrequest = "";
public bitmapcreation _bitmapcreation = null;
public b4a.example.dateutils _dateutils = null;
public zaltavia.cardiagnosticpro.main _main = null;
public zaltavia.cardiagnosticpro.dashboard _dashboard = null;
public zaltavia.cardiagnosticpro.scope _scope = null;
public zaltavia.cardiagnosticpro.diagreport _diagreport = null;
public zaltavia.cardiagnosticpro.trip _trip = null;
public zaltavia.cardiagnosticpro.maintenance _maintenance = null;
public zaltavia.cardiagnosticpro.statemanager _statemanager = null;
public zaltavia.cardiagnosticpro.comserial _comserial = null;
public zaltavia.cardiagnosticpro.tripgpsdistance _tripgpsdistance = null;
public zaltavia.cardiagnosticpro.starter _starter = null;
public zaltavia.cardiagnosticpro.about _about = null;
public zaltavia.cardiagnosticpro.datalogviewer _datalogviewer = null;
public zaltavia.cardiagnosticpro.dtclookup _dtclookup = null;
public zaltavia.cardiagnosticpro.prefs1 _prefs1 = null;
public zaltavia.cardiagnosticpro.prefs2 _prefs2 = null;
public zaltavia.cardiagnosticpro.prefs3 _prefs3 = null;
public zaltavia.cardiagnosticpro.prefs4 _prefs4 = null;
public zaltavia.cardiagnosticpro.prefs5 _prefs5 = null;
public zaltavia.cardiagnosticpro.prefs6 _prefs6 = null;
public zaltavia.cardiagnosticpro.prefs7 _prefs7 = null;
public zaltavia.cardiagnosticpro.prefs8 _prefs8 = null;
public zaltavia.cardiagnosticpro.prefs9 _prefs9 = null;
/**
 * The adapter set-up ("ELM" stage): reset, echo and line feeds off, then what the settings in
 * statemanager name: memory, adaptive timing, timeout, protocol and the ECU address.
 */
public static String  _buildelmrequests() throws Exception{
_lstrequest.Initialize();
_lstrequest.Add((Object)("ATZ"));
_lstrequest.Add((Object)("ATE0"));
_lstrequest.Add((Object)("ATL0"));
// "None" leaves the adapter's memory setting as it is; otherwise ATM0 or ATM1.
if ((statemanager._isatmemory).equals("None")==Common.False) { 
_lstrequest.Add((Object)(statemanager._isatmemory));
 };
// Adaptive timing: "AT0", "AT1" or "AT2" gives ATAT0..ATAT2.
_lstrequest.Add((Object)("AT"+statemanager._isatspeedtype));
// Timeout in units of 4 ms, one hex byte.
_lstrequest.Add((Object)("ATST"+statemanager._isatstvalue));
// Protocol: ATSPn, or ATSPAn (try n, then search) with the ELM auto-search option.
if (statemanager._blnelmautosp && (statemanager._isprotocol).equals("0")==Common.False) { 
_lstrequest.Add((Object)("ATSPA"+statemanager._isprotocol));
 }else {
_lstrequest.Add((Object)("ATSP"+statemanager._isprotocol));
 };
// The ECU address chosen in the settings, when the ECU prompt is removed.
if (statemanager._blnecuprompt && (statemanager._strecupromtaddr).equals("")==Common.False) { 
_lstrequest.Add((Object)("ATSH"+statemanager._strecupromtaddr));
 };
return "";
}
/**
 * The set-up has been answered: the link is ready, and main (or else dashboard) is told.
 */
public static String  _elmready() throws Exception{
starter._blnobdready = Common.True;
starter._blnresetelm = Common.False;
starter._startrequest = "";
_strstage = "";
_requestindex = (int) (0);
if (starter._blnshowlog==Common.True) { 
Common.LogImpl("6elmready","OBD Ready: "+starter._elmversion,0);};
if (statemanager._blnlogdebug==Common.True) { 
statemanager._appenddebuglog(processBA,"OBD Ready: "+starter._elmversion+BA.ObjectToString(Common.Chr((int) (10))));};
if (statemanager._blnnoncompliantobd==Common.True && starter._select_module==starter._obdii_generic) { 
if (Common.Not(Common.IsPaused(processBA,main.getObject()))) { 
Common.CallSubNew2(processBA,(Object)(main.getObject()),"GaugeCenterNonCompliant",(Object)(Common.True));
 }else if(Common.Not(Common.IsPaused(processBA,dashboard.getObject()))) { 
Common.CallSubNew2(processBA,(Object)(dashboard.getObject()),"GaugeCenterNonCompliant",(Object)(Common.True));
 };
 }else {
if (Common.Not(Common.IsPaused(processBA,main.getObject()))) { 
Common.CallSubNew2(processBA,(Object)(main.getObject()),"GaugeCenterReady",(Object)(Common.True));
 }else if(Common.Not(Common.IsPaused(processBA,dashboard.getObject()))) { 
Common.CallSubNew2(processBA,(Object)(dashboard.getObject()),"GaugeCenterReady",(Object)(Common.True));
 };
 };
return "";
}
/**
 * Reads the reply of the last set-up request from starter._msg. A reset is answered by the
 * adapter's identification (kept in starter._elmversion), the other requests by "OK". A request
 * that is not accepted is written again, up to starter._elmattemptallowed times.
 */
public static String  _elmreply() throws Exception{
String _reply = "";
String[] _lines = null;
String _line = "";
boolean _blnok = false;
int _i = 0;
_reply = starter._msg.replace(">","").trim();
starter._msg = "";
_blnok = Common.False;
if ((_strlastrequest).equals("ATZ")) { 
// The identification is the last line that is not the echo of the request.
_lines = anywheresoftware.b4a.keywords.Regex.Split("\n",_reply);
for (_i = _lines.length-1; _i >= 0; _i--) {
_line = _lines[_i].trim();
if ((_line).equals("")==Common.False && (_line).equals(_strlastrequest)==Common.False) { 
starter._elmversion = _line;
_blnok = Common.True;
break;
 };
}
 }else {
_blnok = _reply.contains("OK");
 };
if (starter._blnshowlog==Common.True) { 
Common.LogImpl("6elmreply",_strlastrequest+": "+_reply,0);};
if (statemanager._blnlogdebug==Common.True) { 
statemanager._appenddebuglog(processBA,"ELM "+_strlastrequest+": "+_reply+BA.ObjectToString(Common.Chr((int) (10))));};
if (_blnok) { 
_requestindex = (int) (_requestindex+1);
starter._trtry = (int) (0);
starter._attempttimeout = (int) (0);
 }else {
starter._trtry = (int) (starter._trtry+1);
if (starter._trtry>=starter._elmattemptallowed) { 
_requestfailed("The adapter did not accept "+_strlastrequest);
return "";
 };
 };
_strlastrequest = "";
return "";
}
/**
 * Closes whatever link comserial has open, by the connection type, and stops the requests.
 */
public static String  _mnudisconnect_click() throws Exception{
_timer_requestobd.setEnabled(Common.False);
_timer_timeout.setEnabled(Common.False);
if (scope._timerrequestscope.IsInitialized()) { 
scope._timerrequestscope.setEnabled(Common.False);};
_strstage = "";
_strlastrequest = "";
_requestindex = (int) (0);
starter._startrequest = "";
starter._blnconnected = Common.False;
starter._blnobdready = Common.False;
comserial._blnreadysend = Common.False;
if (statemanager._blnlogdebug==Common.True) { 
statemanager._appenddebuglog(processBA,"Disconnect: "+statemanager._connectiontype+BA.ObjectToString(Common.Chr((int) (10))));};
// The stream is closed first, so that closing its link is not reported as a lost connection.
try {
if (comserial._astreams.IsInitialized()) { 
comserial._astreams.Close();};
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
Common.LogImpl("6disconnect","Astreams.Close: "+Common.LastException(processBA).getMessage(),0);
 };
try {
switch (BA.switchObjectToInt(statemanager._connectiontype,"Bluetooth","Bluetooth (Alternate)","BLE SMART")) {
case 0:
case 1:
Common.CallSubNew(processBA,(Object)(comserial.getObject()),"DisconnectSerial");
 break;
case 2:
Common.CallSubNew2(processBA,(Object)(comserial.getObject()),"DisconnectBLE",(Object)(Common.False));
Common.CallSubNew2(processBA,(Object)(comserial.getObject()),"DisconnectBLE3",(Object)(Common.False));
 break;
default:
Common.CallSubNew(processBA,(Object)(comserial.getObject()),"DisconnectClient");
 break;
}
;
 } 
       catch (Exception e2) {
			processBA.setLastException(e2);
Common.LogImpl("6disconnect","Disconnect: "+Common.LastException(processBA).getMessage(),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
_timer_requestobd = new anywheresoftware.b4a.objects.Timer();
_timer_timeout = new anywheresoftware.b4a.objects.Timer();
_lstrequest = new anywheresoftware.b4a.objects.collections.List();
_strstage = "";
_requestindex = (int) (0);
_strlastrequest = "";
return "";
}
/**
 * The adapter does not answer or accept the set-up: the link is closed and the screens are told.
 */
public static String  _requestfailed(String _reason) throws Exception{
if (starter._blnshowlog==Common.True) { 
Common.LogImpl("6requestfailed",_reason,0);};
if (statemanager._blnlogdebug==Common.True) { 
statemanager._appenddebuglog(processBA,"Request failed: "+_reason+BA.ObjectToString(Common.Chr((int) (10))));};
starter._blnresetelm = Common.True;
_mnudisconnect_click();
starter._blnrequestedconnect = Common.False;
if (Common.Not(Common.IsPaused(processBA,main.getObject()))) { 
Common.CallSubNew(processBA,(Object)(main.getObject()),"SerialMsgbox2");
 };
if (Common.Not(Common.IsPaused(processBA,dashboard.getObject()))) { 
Common.CallSubNew(processBA,(Object)(dashboard.getObject()),"SerialMsgbox2");
 };
if (Common.Not(Common.IsPaused(processBA,trip.getObject()))) { 
Common.CallSubNew(processBA,(Object)(trip.getObject()),"SerialMsgbox2");
 };
if (Common.Not(Common.IsPaused(processBA,scope.getObject()))) { 
Common.CallSubNew(processBA,(Object)(scope.getObject()),"SerialMsgbox2");
 };
return "";
}
/**
 * The next request of the "ELM" stage; the stage ends when every request was accepted.
 */
public static String  _requestelm() throws Exception{
if ((_strstage).equals("ELM")==Common.False) { 
_strstage = "ELM";
_buildelmrequests();
_requestindex = (int) (0);
_strlastrequest = "";
starter._trtry = (int) (0);
 };
if (_requestindex>=_lstrequest.getSize()) { 
_elmready();
return "";
 };
_writerequest(BA.ObjectToString(_lstrequest.Get(_requestindex)));
return "";
}
public static String  _service_create() throws Exception{
_timer_requestobd.Initialize(processBA,"timer_requestobd",(long) (5));
_timer_timeout.Initialize(processBA,"timer_timeout",(long) (3000));
return "";
}
public static String  _service_destroy() throws Exception{
_timer_requestobd.setEnabled(Common.False);
_timer_timeout.setEnabled(Common.False);
return "";
}
/**
 * The request poll: nothing is written while a reply is awaited (comserial._blnreadysend False).
 * A finished reply is read first, then the next request of the stage is written.
 */
public static String  _timer_requestobd_tick() throws Exception{
if (starter._blnconnected==Common.False) { 
return "";};
if (comserial._blnreadysend==Common.False) { 
return "";};
if ((_strlastrequest).equals("")==Common.False) { 
_elmreply();
if (starter._blnconnected==Common.False) { 
return "";};
 };
switch (BA.switchObjectToInt(starter._startrequest,"ELM")) {
case 0:
_requestelm();
 break;
default:
// No other stage is requested: the poll stops until the next connect.
_timer_requestobd.setEnabled(Common.False);
 break;
}
;
return "";
}
/**
 * No reply in time: the request is written again until starter._timeoutattempallowed timeouts in a
 * row, then the link is given up.
 */
public static String  _timer_timeout_tick() throws Exception{
_timer_timeout.setEnabled(Common.False);
if (starter._blnconnected==Common.False) { 
return "";};
starter._attempttimeout = (int) (starter._attempttimeout+1);
if (starter._blnshowlog==Common.True) { 
Common.LogImpl("6timeout","Timeout "+BA.NumberToString(starter._attempttimeout)+": "+_strlastrequest,0);};
if (statemanager._blnlogdebug==Common.True) { 
statemanager._appenddebuglog(processBA,"Timeout "+BA.NumberToString(starter._attempttimeout)+": "+_strlastrequest+BA.ObjectToString(Common.Chr((int) (10))));};
if (starter._attempttimeout>=starter._timeoutattempallowed) { 
_requestfailed("No reply to "+_strlastrequest);
return "";
 };
// The partial reply is dropped and the same request goes out on the next tick.
starter._msg = "";
_strlastrequest = "";
comserial._blnreadysend = Common.True;
return "";
}
/**
 * Writes one request, followed by CR, to the open link: the write characteristic for BLE SMART,
 * the stream of the socket or serial link otherwise. Sending waits for the reply and the timeout
 * is armed.
 */
public static String  _writerequest(String _request) throws Exception{
byte[] _buffer = null;
_strlastrequest = _request;
comserial._blnreadysend = Common.False;
starter._msg = "";
_buffer = (_request+BA.ObjectToString(Common.Chr(starter._carriagereturn))).getBytes("UTF8");
if (starter._blnshowlog==Common.True) { 
Common.LogImpl("6writerequest","Request: "+_request,0);};
if (statemanager._blnlogdebug==Common.True) { 
statemanager._appenddebuglog(processBA,"Request: "+_request+BA.ObjectToString(Common.Chr((int) (10))));};
try {
if ((statemanager._connectiontype).equals("BLE SMART")) { 
comserial._manager3.WriteData(statemanager._set_serviceid,statemanager._set_writechar,_buffer);
 }else {
if (comserial._astreams.Write(_buffer)==Common.False) { 
_requestfailed("Write "+_request+": the stream is closed");
return "";
 };
 };
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
// A link that cannot be written to is given up.
_requestfailed("Write "+_request+": "+Common.LastException(processBA).getMessage());
return "";
 };
_timer_timeout.setEnabled(Common.False);
_timer_timeout.setEnabled(Common.True);
return "";
}
}
