package zaltavia.cardiagnosticpro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;

//Service module

public class comserial extends  android.app.Service {
	/**
	 * Name and Mac together form the key used to skip repeated discovery reports.
	 */
	public static class _bluetoothdevice {
		public boolean IsInitialized;
		public String Name;
		public String Mac;
		/**
		 * The fields start as empty strings rather than null, so the equals comparisons in device
		 * discovery have a non-null receiver.
		 */
		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Mac = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
public static class _bledevice {
		public boolean IsInitialized;
		public List DeviceNameList;
		public List DeviceIDList;
		public List ConnectedServicesList;
		public List ConnectedCharacteristicList;
		public String Found_DeviceName;
		public String Found_DeviceID;
		public String Found_Service_ID;
		public String Found_Notify_ID;
		public String Found_Write_ID;
		/**
		 * All lists and IDs start empty rather than null.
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
		}
	}

	static comserial mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
     /**
      * Returns the class used to identify this service in IsPaused and CallSub lookups.
      */
     public static Class<?> getObject() {
		return comserial.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs once. If processBA survives from an earlier instance, only the
        // ServiceHelper and processBA.service are renewed below.
        if (processBA == null) {
		processBA = new BA(this, null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.comserial");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
            try {
                // Process globals are initialized through reflection on the main class of this
                // package. Any failure is rethrown as a RuntimeException, which aborts service
                // creation.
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
			processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.comserial", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it. Otherwise
        // onStartCommand raises it later, just before the first handleStart.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
        	BA.LogInfo("*** Service (comserial) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy callback is forwarded with flags and startId both set to 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            // This deferred path raises service_create first and then service_start, so the create
            // handler always runs before the start handler.
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (comserial) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not restart this service after killing it unless a
		// new start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (comserial) Start **");
    	// If there is no service_start sub, nothing is raised. The handler receives the wrapped
    	// intent only when its sub declares parameters.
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
        BA.LogInfo("** Service (comserial) Destroy **");
    	// service_destroy is raised while processBA.service and mostCurrent are still set, so the
    	// handler can still reach them.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// Marking the process paused after destroy stops later events from being treated as
		// running.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients must start the service instead.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _astreams = null;
public static anywheresoftware.b4a.objects.Serial _serial1 = null;
public static anywheresoftware.b4a.objects.SocketWrapper _client = null;
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _bt = null;
public static boolean _blnreadysend = false;
public B4A.xGaugesDemo.bitmapcreation _bitmapcreation = null;
public b4a.example.dateutils _dateutils = null;
public zaltavia.cardiagnosticpro.main _main = null;
public zaltavia.cardiagnosticpro.dashboard _dashboard = null;
public zaltavia.cardiagnosticpro.scope _scope = null;
public zaltavia.cardiagnosticpro.diagreport _diagreport = null;
public zaltavia.cardiagnosticpro.trip _trip = null;
public zaltavia.cardiagnosticpro.maintenance _maintenance = null;
public zaltavia.cardiagnosticpro.statemanager _statemanager = null;
public zaltavia.cardiagnosticpro.communicationroutine _communicationroutine = null;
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
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _adminsearch = null;
public static anywheresoftware.b4a.objects.Serial _serialsearch = null;
public static anywheresoftware.b4a.objects.collections.List _founddevices = null;
public static zaltavia.cardiagnosticpro.comserial._bluetoothdevice _mybluetoothdevice = null;
public static anywheresoftware.b4a.objects.BleManager2 _manager1 = null;
public static anywheresoftware.b4a.objects.BleManager2 _manager3 = null;
public static zaltavia.cardiagnosticpro.comserial._bledevice _mybledevice = null;
public static anywheresoftware.b4a.objects.Timer _tmrdiscoveryscanlist = null;
public static anywheresoftware.b4a.objects.Timer _tmrdiscoverynoscanlist = null;
public static anywheresoftware.b4a.objects.Timer _tmrdiscoveryscanobdtype = null;
public static boolean _blnbypassaddcharacteristics = false;
public static boolean _blnreadwritestatus = false;
public static boolean _blniswrite = false;
public static boolean _blndisconnectmsg = false;
public static boolean _blndiscoveryfound = false;
public static boolean _blndiscoverypopulatelist = false;
public static String  _adminsearch_devicefound(String _name,String _macaddress) throws Exception{
zaltavia.cardiagnosticpro.comserial._bluetoothdevice _mydevice = null;
zaltavia.cardiagnosticpro.comserial._bluetoothdevice _foundmatch = null;
boolean _blnfound = false;
int _i = 0;
if (zaltavia.cardiagnosticpro.starter._blnshowlog) { 
anywheresoftware.b4a.keywords.Common.LogImpl("649217537",_name+":"+_macaddress,0);
 };
_mydevice = new zaltavia.cardiagnosticpro.comserial._bluetoothdevice();
_mydevice.Initialize();
_mydevice.Name = _name;
_mydevice.Mac = _macaddress;
_foundmatch = new zaltavia.cardiagnosticpro.comserial._bluetoothdevice();
_foundmatch.Initialize();
_blnfound = anywheresoftware.b4a.keywords.Common.False;
// skip devices already in the list (same name and MAC)
{
final int step12 = 1;
// An empty list gives a limit of -1, so the loop body never runs and the device is added.
// _founddevices must already be initialized, because getSize is called on it unconditionally.
final int limit12 = (int) (_founddevices.getSize()-1);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
_foundmatch = (zaltavia.cardiagnosticpro.comserial._bluetoothdevice)(_founddevices.Get(_i));
// A device counts as a duplicate only when both Name and Mac match. The same MAC reported under a
// different name is added as a new entry.
if ((_foundmatch.Name).equals(_mydevice.Name) && (_foundmatch.Mac).equals(_mydevice.Mac)) { 
_blnfound = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
if (_blnfound==anywheresoftware.b4a.keywords.Common.False) { 
_founddevices.Add((Object)(_mydevice));
// Progress is sent only for newly added devices, carrying the new list size (for example 3 after
// the third unique device). It is sent only while main is not paused; no call is queued for later.
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(comserial.processBA,(Object)(main.getObject()),"ProgressBluetoothDiscovery",(Object)(_founddevices.getSize()));
 };
 };
return "";
}
public static String  _adminsearch_discoveryfinished() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(comserial.processBA,(Object)(main.getObject()),"BlueTooth_DiscoveryFinished");};
return "";
}
/**
 * The current exception message is forwarded to every one of main, dashboard, trip and scope that
 * is not paused. Afterwards the pending connect request is cleared, so a new connect can be
 * requested.
 */
public static String  _astreams_error() throws Exception{
if (zaltavia.cardiagnosticpro.statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
zaltavia.cardiagnosticpro.statemanager._appenddebuglog(comserial.processBA,"Astream_Error: "+anywheresoftware.b4a.keywords.Common.LastException(comserial.processBA).getMessage()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(comserial.processBA,(Object)(main.getObject()),"AstreamMsgbox1",(Object)(anywheresoftware.b4a.keywords.Common.LastException(comserial.processBA).getMessage()));};
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,dashboard.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(comserial.processBA,(Object)(dashboard.getObject()),"AstreamMsgbox1",(Object)(anywheresoftware.b4a.keywords.Common.LastException(comserial.processBA).getMessage()));};
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,trip.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(comserial.processBA,(Object)(trip.getObject()),"AstreamMsgbox1",(Object)(anywheresoftware.b4a.keywords.Common.LastException(comserial.processBA).getMessage()));};
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,scope.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(comserial.processBA,(Object)(scope.getObject()),"AstreamMsgbox1",(Object)(anywheresoftware.b4a.keywords.Common.LastException(comserial.processBA).getMessage()));};
zaltavia.cardiagnosticpro.starter._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Every chunk is appended to starter._msg. Before a connection is established, the bytes are only
 * collected. After connecting, each chunk is also checked for the ">" prompt.
 */
public static String  _astreams_newdata(byte[] _buffer) throws Exception{
if (zaltavia.cardiagnosticpro.starter._blnconnected==anywheresoftware.b4a.keywords.Common.False) { 
zaltavia.cardiagnosticpro.starter._msg = zaltavia.cardiagnosticpro.starter._msg+anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
 }else {
zaltavia.cardiagnosticpro.starter._msg = zaltavia.cardiagnosticpro.starter._msg+anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
// Each carriage return (starter._carriagereturn) is turned into a line feed (Chr 10). This runs
// over the whole accumulated text after every chunk, so earlier chunks are rewritten too.
zaltavia.cardiagnosticpro.starter._msg = zaltavia.cardiagnosticpro.starter._msg.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(zaltavia.cardiagnosticpro.starter._carriagereturn)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
// ">" is the adapter's prompt: the reply is complete
if (zaltavia.cardiagnosticpro.starter._msg.endsWith(">")) { 
if (zaltavia.cardiagnosticpro.statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
zaltavia.cardiagnosticpro.statemanager._appenddebuglog(comserial.processBA,"AStream_NewData: "+zaltavia.cardiagnosticpro.starter._msg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
// Only a completed or discarded reply reopens sending. A partial reply leaves _blnreadysend
// unchanged and the timeout timers running.
_blnreadysend = anywheresoftware.b4a.keywords.Common.True;
// The scope timeout is stopped only while scope is not paused. The communicationroutine timeout
// below is stopped in every case.
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,scope.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
zaltavia.cardiagnosticpro.scope._timer_timeout2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
zaltavia.cardiagnosticpro.communicationroutine._timer_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else if(zaltavia.cardiagnosticpro.starter._msg.contains(">")) { 
if (zaltavia.cardiagnosticpro.statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
zaltavia.cardiagnosticpro.statemanager._appenddebuglog(comserial.processBA,"AStream_NewData: Bad Data "+zaltavia.cardiagnosticpro.starter._msg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
_blnreadysend = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,scope.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
zaltavia.cardiagnosticpro.scope._timer_timeout2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
zaltavia.cardiagnosticpro.communicationroutine._timer_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
zaltavia.cardiagnosticpro.starter._msg = "";
 };
 };
return "";
}
/**
 * Termination notifies the same four modules as an error, with no message. It also clears the
 * pending connect request.
 */
public static String  _astreams_terminated() throws Exception{
if (zaltavia.cardiagnosticpro.statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
zaltavia.cardiagnosticpro.statemanager._appenddebuglog(comserial.processBA,"Astream_Terminated:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(comserial.processBA,(Object)(main.getObject()),"AstreamMsgbox2");};
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,dashboard.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(comserial.processBA,(Object)(dashboard.getObject()),"AstreamMsgbox2");};
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,trip.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(comserial.processBA,(Object)(trip.getObject()),"AstreamMsgbox2");};
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,scope.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(comserial.processBA,(Object)(scope.getObject()),"AstreamMsgbox2");};
zaltavia.cardiagnosticpro.starter._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
