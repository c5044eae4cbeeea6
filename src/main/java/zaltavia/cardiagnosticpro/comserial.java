/*
 * Runs the app's connection layer as an Android service: it opens classic Bluetooth serial, Wi-Fi
 * socket or BLE links and collects the adapter's text replies into starter._msg, raising the
 * ready-to-send flag when a reply ends with ">". Connection results arrive as library events whose
 * handlers share one success or failure pattern that resets counters, arms request timers and
 * tells any running activity. BLE discovery is a chain: Manager1_DeviceFound connects,
 * Manager1_Connected reads every service, ReadAllService starts FindReadWrite, and an OK reply
 * stores the IDs that the Manager3 handlers read. State lives in static fields that
 * _process_globals creates and _service_create then initializes.
 */
package zaltavia.cardiagnosticpro;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

//Service module

/**
 * A service that holds the shared connection objects for classic Bluetooth serial, BLE and the
 * Wi-Fi socket. Every field used by the connect and disconnect subs is static, so all callers act
 * on the same connection.
 *
 * Serial communication service: handles Bluetooth state changes, the client
 * socket connection and connecting to BLE devices.
 */
public class comserial extends  android.app.Service {
	/**
	 * Name and Mac together form the key used to skip repeated discovery reports.
	 * Holds the name and MAC of the selected classic Bluetooth device.
	 */
	public static class _bluetoothdevice {
		public boolean IsInitialized;
		public String Name;
		public String Mac;
		/**
		 * The fields start as empty strings rather than null, so the equals comparisons in device
		 * discovery have a non-null receiver.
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
		}
	}
	/**
	 * Holds the BLE scan results as parallel name and id lists, plus the service, notify and write ids
	 * chosen for the connected device. Initialize must be called before the lists are used.
	 *
	 * This holds the scan results and the chosen IDs for one device. FindReadWrite reads
	 * ConnectedServicesList and ConnectedCharacteristicList and turns each item into a string with
	 * ObjectToString.
	 *
	 * Holds the BLE device that was found plus the service, notify and write characteristic IDs
	 * that get stored once the device answers.
	 */
public static class _bledevice {
		public boolean IsInitialized;
		/**
		 * Parallel lists filled by Manager1_DeviceFound while _blndiscoverypopulatelist is True:
		 * entry i of the name list and entry i of the ID list come from the same scan report.
		 * Nothing removes duplicates, so a device reported three times takes three slots, and the
		 * ID list's size is the count main receives.
		 */
		public List DeviceNameList;
		public List DeviceIDList;
		/**
		 * Replaced by the list object passed to Manager1_Connected, then read by index in
		 * ReadAllService and FindReadWrite; its order is the order in which services are read and
		 * tested.
		 */
		public List ConnectedServicesList;
		/**
		 * Gets the ID key of every Manager1_DataAvailable event while _blnbypassaddcharacteristics
		 * is False, so it mixes characteristics from all services read by ReadAllService, which
		 * clears it first. FindReadWrite pairs each service with every entry of this single list.
		 */
		public List ConnectedCharacteristicList;
		public String Found_DeviceName;
		/**
		 * Found_DeviceID is compared with each Manager1 scan report in connect mode; a report with
		 * the same ID stops the scan and connects. It and Found_DeviceName are written to the
		 * preferences when the read-write test succeeds.
		 */
		public String Found_DeviceID;
		/**
		 * FindReadWrite sets these to the service, notify candidate and write candidate under
		 * test; BLE_DataAvailableForReadWrite saves whatever values are current when an OK reply
		 * arrives. Manager3_DataAvailable forwards only data whose ID equals Found_Notify_ID.
		 */
		public String Found_Service_ID;
		public String Found_Notify_ID;
		public String Found_Write_ID;
		/**
		 * All lists and IDs start empty rather than null.
		 * All lists start new and empty, and the ID and name fields start as empty strings rather
		 * than null. Calling it again drops earlier results.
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
		}
	}

	/**
	 * Every method reads the sibling modules through this instance, so it must be set before any
	 * event comes in.
	 * The other modules are reached through mostCurrent, and event and CallSub calls are made
	 * through processBA.
	 * These statics are shared by the service and by FindReadWrite. The sub reads the flags again
	 * after each Sleep, so a change made between passes takes effect on the next check.
	 */
	static comserial mostCurrent;
	/**
	 * Created once per process on the first onCreate and never cleared by onDestroy; every event
	 * raise, CallSub and Sleep in this class goes through it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return comserial.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // Set before any sub is raised, because the subs read mostCurrent._starter and similar
        // fields; onDestroy clears it again.
        mostCurrent = this;
        // Only the first creation in a process builds the BA, runs the process globals and loads
        // the sub table; a later create after onDestroy reuses them, so the static fields keep
        // their values from the earlier run.
        if (processBA == null) {
		processBA = new BA(this, null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.comserial");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
            try {
                // Looks up main's initializeProcessGlobals by name and calls it; any failure,
                // including a missing method, is rethrown unchecked and the service is not
                // created.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
		// Builds the name-to-method table that handleStart reads to find service_start.
		processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        // A new helper for each created instance; handleStart passes it to
        // StarterHelper.handleStartIntent.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.comserial", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns False, service_create is not raised here; the wait-for-layout runnable
        // in onStartCommand raises it right before the first handleStart instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
        	BA.LogInfo("*** Service (comserial) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start callback; it forwards with zero flags and start ID so both entry points go
		// through onStartCommand.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper accepts the runnable, handleStart runs through it; otherwise the start
    	// is parked until layout, and the parked runnable also raises service_create, so a create
    	// deferred in onCreate still comes before service_start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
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
		// START_NOT_STICKY: once the system kills the process, Android does not recreate this
		// service by itself; it runs again only when started anew.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (comserial) Start **");
    	// service_start is looked up in the table built by loadHtSubs; when there is no such sub,
    	// nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A service_start that takes a parameter gets the start intent wrapped by
    		// StarterHelper; one without parameters is raised bare. _service_start below takes the
    		// wrapper and returns at once.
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
        // service_destroy is raised while processBA.service and mostCurrent are still set, because
        // _service_destroy reads mostCurrent._starter and mostCurrent._statemanager; clearing them
        // first would make those reads throw.
        super.onDestroy();
        BA.LogInfo("** Service (comserial) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One stream object shared by the serial and Wi-Fi paths: _serial1_connected and _client_connected
 * each initialize it on the new link with the AStreams prefix, so its NewData, Error and
 * Terminated events land in the _astreams subs below.
 */
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _astreams = null;
/**
 * Classic Bluetooth link for normal sessions; the Serial1 prefix given in _service_create routes
 * its Connected event to _serial1_connected.
 */
public static anywheresoftware.b4a.objects.Serial _serial1 = null;
/**
 * Wi-Fi socket opened by _connectclient, which initializes it with the Client prefix on every
 * attempt.
 */
public static anywheresoftware.b4a.objects.SocketWrapper _client = null;
/**
 * Adapter admin with the bt prefix, so its StateChanged events reach _bt_statechanged; both
 * insecure connect calls also pass it.
 */
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _bt = null;
/**
 * This becomes True in _serial1_connected, and only after the stream has been initialized.
 * It also becomes True in _client_connected, in _ble_connected and whenever a reply ends with the
 * ">" prompt; _process_globals sets it False, and the sender in communicationroutine clears it
 * after each request.
 */
public static boolean _blnreadysend = false;
/**
 * Each module field stays null in this class. The code reaches other modules as mostCurrent._x
 * followed by a member that it also uses through the type name, so that member is static and Java
 * never dereferences the null _x; mostCurrent itself must be set, which holds between onCreate and
 * onDestroy.
 */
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
/**
 * Separate admin with the adminSearch prefix whose discovery events feed _founddevices, so
 * scanning uses a different object from _bt.
 */
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _adminsearch = null;
/**
 * Second Serial object with the SerialSearch prefix, used only to test a device during search;
 * _serialsearch_connected closes it as soon as it connects.
 */
public static anywheresoftware.b4a.objects.Serial _serialsearch = null;
/**
 * Holds one _bluetoothdevice per distinct name and MAC pair reported by discovery; Initialize in
 * _service_create leaves it empty.
 */
public static anywheresoftware.b4a.objects.collections.List _founddevices = null;
public static zaltavia.cardiagnosticpro.comserial._bluetoothdevice _mybluetoothdevice = null;
/**
 * manager1 scans and tests unknown BLE devices, manager3 reconnects to the IDs saved in
 * statemanager; each has its own prefix and therefore its own Connected, DataAvailable and
 * Disconnected subs.
 */
public static anywheresoftware.b4a.objects.BleManager2 _manager1 = null;
public static anywheresoftware.b4a.objects.BleManager2 _manager3 = null;
public static zaltavia.cardiagnosticpro.comserial._bledevice _mybledevice = null;
/**
 * All three timers get an 8000 ms interval in _service_create. The scan-list timer is restarted on
 * every listed report and raises BLE_DiscoveryFinished once reports stop; the other two end an
 * attempt as a failure when they tick, and this class only disables them once the wanted device
 * shows up.
 */
public static anywheresoftware.b4a.objects.Timer _tmrdiscoveryscanlist = null;
public static anywheresoftware.b4a.objects.Timer _tmrdiscoverynoscanlist = null;
public static anywheresoftware.b4a.objects.Timer _tmrdiscoveryscanobdtype = null;
/**
 * When True, Manager1_DataAvailable stops appending IDs to ConnectedCharacteristicList;
 * FindReadWrite sets it so replies during the test do not grow the list it is indexing.
 */
public static boolean _blnbypassaddcharacteristics = false;
/**
 * Set by FindReadWrite for the test: it lets Manager1_DataAvailable forward replies, and if it
 * turns False while the walk runs and nothing has been found, the next check cancels the walk.
 */
public static boolean _blnreadwritestatus = false;
/**
 * False while a notify subscription is made and True after a write, so only data that follows a
 * test write reaches BLE_DataAvailableForReadWrite.
 */
public static boolean _blniswrite = false;
/**
 * Tells the Manager Disconnected subs whether a disconnect should be reported as a failed
 * connection; they clear it on use, so one drop produces at most one report.
 */
public static boolean _blndisconnectmsg = false;
/**
 * Set by BLE_DataAvailableForReadWrite on an OK reply; FindReadWrite checks it before each step
 * and stops once it is True.
 */
public static boolean _blndiscoveryfound = false;
/**
 * Switches Manager1_DeviceFound between connecting to Found_DeviceID (False) and listing every
 * report for the user (True).
 */
public static boolean _blndiscoverypopulatelist = false;
/**
 * Discovery callback for the search admin: builds a record from the report and appends it to
 * _founddevices only if no record with the same name and MAC is already there, then gives main the
 * new count. Example: with (A,m1) and (B,m2) stored, a report (A,m1) changes nothing, while (A,m3)
 * is appended and main's ProgressBluetoothDiscovery receives 3.
 */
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
// Size minus one as the inclusive bound: with an empty list the bound is -1, the body never runs
// and the first report is always added.
final int limit12 = (int) (_founddevices.getSize()-1);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
_foundmatch = (zaltavia.cardiagnosticpro.comserial._bluetoothdevice)(_founddevices.Get(_i));
// Both parts must match; two entries with the same MAC and different names count as different
// devices.
if ((_foundmatch.Name).equals(_mydevice.Name) && (_foundmatch.Mac).equals(_mydevice.Mac)) { 
_blnfound = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
if (_blnfound==anywheresoftware.b4a.keywords.Common.False) { 
_founddevices.Add((Object)(_mydevice));
// The count goes to main only while main runs; a paused main misses the update, but the list still
// grows.
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(comserial.processBA,(Object)(main.getObject()),"ProgressBluetoothDiscovery",(Object)(_founddevices.getSize()));
 };
 };
return "";
}
public static String  _adminsearch_discoveryfinished() throws Exception{
// Discovery end is forwarded only to a running main; otherwise it is dropped and nothing else
// changes.
if (anywheresoftware.b4a.keywords.Common.IsPaused(comserial.processBA,main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(comserial.processBA,(Object)(main.getObject()),"BlueTooth_DiscoveryFinished");};
return "";
}
/**
 * Stream failure on the serial or Wi-Fi link: the message from LastException goes to the debug log
 * and to each running activity, and the pending-connect flag is cleared. The stream itself is not
 * closed here.
 */
public static String  _astreams_error() throws Exception{
if (zaltavia.cardiagnosticpro.statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
zaltavia.cardiagnosticpro.statemanager._appenddebuglog(comserial.processBA,"Astream_Error: "+anywheresoftware.b4a.keywords.Common.LastException(comserial.processBA).getMessage()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
// Each of the four activities is checked on its own, so every running one shows the message,
// unlike the snackbar subs, which pick only main or else dashboard.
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
 * Appends each chunk to starter._msg. Before the link is marked connected the text only
 * accumulates; once connected, carriage returns become line feeds and the prompt decides
 * completion. Example: chunks "AB" then "CD>" give "ABCD>", which ends with ">", so sending is
 * allowed and both timeout timers stop while the text stays in starter._msg for its reader. A
 * buffer such as "OK>XY" contains ">" without ending in it, so it is logged as bad data, sending
 * is allowed and the buffer is emptied.
 */
public static String  _astreams_newdata(byte[] _buffer) throws Exception{
// Before connection the replacement and the prompt check are skipped, so the text stays raw until
// a success handler resets starter._msg to "".
if (zaltavia.cardiagnosticpro.starter._blnconnected==anywheresoftware.b4a.keywords.Common.False) { 
zaltavia.cardiagnosticpro.starter._msg = zaltavia.cardiagnosticpro.starter._msg+anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
 }else {
zaltavia.cardiagnosticpro.starter._msg = zaltavia.cardiagnosticpro.starter._msg+anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
// The replacement runs over the whole buffer, not only the new chunk, so earlier raw text is
// converted as well.
zaltavia.cardiagnosticpro.starter._msg = zaltavia.cardiagnosticpro.starter._msg.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(zaltavia.cardiagnosticpro.starter._carriagereturn)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
// ">" is the adapter's prompt: the reply is complete
if (zaltavia.cardiagnosticpro.starter._msg.endsWith(">")) { 
if (zaltavia.cardiagnosticpro.statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
zaltavia.cardiagnosticpro.statemanager._appenddebuglog(comserial.processBA,"AStream_NewData: "+zaltavia.cardiagnosticpro.starter._msg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
_blnreadysend = anywheresoftware.b4a.keywords.Common.True;
// scope's own timeout is stopped only while scope runs; communicationroutine's timeout is stopped
// every time.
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
// Only this branch empties the buffer; a complete reply is left for its reader, and text with no
// ">" yet keeps growing.
zaltavia.cardiagnosticpro.starter._msg = "";
 };
 };
return "";
}
/**
 * Stream closed by the other side: logs it, shows the second stream message in each running
 * activity and clears the pending-connect flag; unlike the error path it passes no exception text.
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
	/**
	 * Called when the BLE connection attempt finishes, successfully or not.
	 */
	public static String _ble_connected(boolean _success,boolean BLE_SMART) throws Exception{
		 // Shared outcome routine for BLE: a True first argument marks the link up and starts
		 // polling, False marks it down and asks communicationroutine to disconnect. The second
		 // argument matters only on failure, deciding whether message boxes appear and the
		 // pending-connect flag is cleared; the discovery code passes False to end quietly, while
		 // the timers and disconnect handlers pass True.
		 if (starter._blnshowlog ) {
			 Common.LogImpl("649741825", "Sub BLE_Connected " + BA.ObjectToString(_success), 0);
		 };
		 	 if (statemanager._blnlogdebug ) {
			 statemanager._appenddebuglog(processBA,"Sub BLE_Conencted " + BA.ObjectToString(_success) + BA.ObjectToString(Common.Chr((int) (10))));
		 };

		 // Any exception inside, including one thrown from a CallSub, reaches the catch below,
		 // which shows it with SerialMsgbox3.
		 try {
			 if (_success) {

				 Common.CallSubNew2(processBA,main.getObject(),"MainMenuLabelConnectionStatus","Device Connection Ok");
				 starter._blnconnected = true;
				 // Sending is allowed at once because a new link has no reply pending;
				 // starter._msg is emptied so text gathered before the connection does not reach
				 // the reply parser.
				 _blnreadysend = true;
				 starter._msg = "";

				 // Retry and timeout counters restart at zero for the new link.
				 starter._tstry = 0;
				 starter._attempt = 0;
				 starter._attempttimeout = 0;

				 // A reconnect keeps the earlier session: the gauge screen is told it is ready, or
				 // non-compliant when that flag is set and the generic module is selected, and OBD
				 // is marked ready. A fresh link instead restarts with the ELM requests and the
				 // Mode1 type.
				 if (starter._blnreconnect) {
					 if (statemanager._blnnoncompliantobd && starter._select_module==starter._obdii_generic ) {
						 // Only the first running of main and dashboard is told, in that order.
						 if (!Common.IsPaused(processBA, main.getObject())) Common.CallSubNew2(processBA,main.getObject(),"GaugeCenterNonCompliant",(Object)(true));
						 else if (!Common.IsPaused(processBA, dashboard.getObject())) Common.CallSubNew2(processBA,dashboard.getObject(),"GaugeCenterNonCompliant",(Object)(true));
					 }
					 else {
						 if (!Common.IsPaused(processBA, main.getObject())) Common.CallSubNew2(processBA,main.getObject(),"GaugeCenterReady",(Object)(true));
						 else if (!Common.IsPaused(processBA, dashboard.getObject())) Common.CallSubNew2(processBA,dashboard.getObject(),"GaugeCenterReady",(Object)(true));
					 };
					 starter._blnobdready = true;
				 }
				 else {
					 starter._startrequest = "ELM";
					 starter._typerequest = "Mode1";
					 starter._trtry = 0;
				 };

				 // The OBD request timer is armed with a 5 ms interval in both cases; scope's
				 // request timer only while scope runs.
				 communicationroutine._timer_requestobd.setEnabled(true);
				 communicationroutine._timer_requestobd.setInterval((long) (((5L))));

				 if (!Common.IsPaused(processBA, scope.getObject())) {
					 scope._timerrequestscope.setEnabled(true);
				 };

				 starter._blnreconnect = false; //this flag is used to reconnect bluetooth

				 Phone.PhoneWakeState.KeepAlive(processBA,true); //keep the phone awake while connected

				 if (starter._blnshowlog ) {
					 Common.LogImpl("649741877", "BLE SMART_Connected: Success = TRUE", 0);
				 };
				 					 if (statemanager._blnlogdebug ) {
						 statemanager._appenddebuglog(processBA,"BLE SMART_Connected: Success = TRUE" + BA.ObjectToString(Common.Chr((int) (10))));
					 };
			 }
			 else {
				 // The link is marked down and starter._blnresetelm is set before
				 // communicationroutine's mnuDisconnect_Click is called, so that sub already sees
				 // the flag.
				 starter._blnconnected = false;
				 if (starter._blnshowlog ) {
					 Common.LogImpl("649741882", "BLE SMART_Connected: Success = FALSE", 0);
				 };
				 
				 if (statemanager._blnlogdebug ) {
					 statemanager._appenddebuglog(processBA,"BLE SMART_Connected: Success = FALSE" + BA.ObjectToString(Common.Chr((int) (10))));
				 };
				 
				 starter._blnresetelm = true;

				 Common.CallSubNew(processBA,communicationroutine.getObject(),"mnuDisconnect_Click");

				 // Only callers passing True get the SerialMsgbox2 boxes and a cleared
				 // pending-connect flag; quiet callers leave starter._blnrequestedconnect as it
				 // was.
				 if (BLE_SMART) {

					 if (!Common.IsPaused(processBA, main.getObject())) Common.CallSubNew(processBA,main.getObject(),"SerialMsgbox2");

					 if (!Common.IsPaused(processBA, dashboard.getObject())) Common.CallSubNew(processBA,dashboard.getObject(),"SerialMsgbox2");

					 if (!Common.IsPaused(processBA, trip.getObject())) Common.CallSubNew(processBA,trip.getObject(),"SerialMsgbox2");

					 if (!Common.IsPaused(processBA, scope.getObject())) Common.CallSubNew(processBA,scope.getObject(),"SerialMsgbox2");

					 starter._blnrequestedconnect = false;
				 }
			 }

		 } catch (Exception e) {
			 // The exception is stored first because the boxes below read it back through
			 // LastException.
			 processBA.setLastException(e);
			 
			 //serial exception occurred

			 if (!Common.IsPaused(processBA, main.getObject())) Common.CallSubNew2(processBA,main.getObject(),"SerialMsgbox3",Common.LastException(processBA).getMessage());

			 if (!Common.IsPaused(processBA, dashboard.getObject())) Common.CallSubNew2(processBA,dashboard.getObject(),"SerialMsgbox3",Common.LastException(processBA).getMessage());

			 if (!Common.IsPaused(processBA, trip.getObject())) Common.CallSubNew2(processBA,trip.getObject(),"SerialMsgbox3",Common.LastException(processBA).getMessage());

			 if (!Common.IsPaused(processBA, scope.getObject())) Common.CallSubNew2(processBA,scope.getObject(),"SerialMsgbox3",Common.LastException(processBA).getMessage());

			 starter._blnrequestedconnect = false;

		 };

		 return "";
	}
	/**
	 * Receive path for the saved-device link: Manager3_DataAvailable passes the notify
	 * characteristic's bytes here, and the buffer rules match AStreams_NewData. An exception while
	 * parsing, such as from a null Buffer, also releases the sender: sending is allowed, both
	 * timeouts stop and the buffer is emptied.
	 */
	public static String _ble_dataavailable(byte[] Buffer) throws Exception{
try {
			if (starter._blnconnected == true) {
				starter._msg = starter._msg + Common.BytesToString(Buffer,(int) 0,Buffer.length,"UTF8");

				starter._msg = starter._msg.replace(BA.ObjectToString(Common.Chr((int) (starter._carriagereturn))),BA.ObjectToString(Common.Chr((int) (10))));

				// a complete response ends with the ELM prompt
				if (starter._msg.endsWith(">") == true) {
					if (statemanager._blnlogdebug ) {
						 statemanager._appenddebuglog(processBA,"BLE_DataAvailable: " + starter._msg + BA.ObjectToString(Common.Chr((int) (10))));
					}
					 
					_blnreadysend = true;
					
					if (!Common.IsPaused(processBA, scope.getObject())) {
						scope._timer_timeout2.setEnabled(false);
					}
					
					communicationroutine._timer_timeout.setEnabled(false);
				}
				else {
					if (starter._msg.contains(">") == true) {
						if (statemanager._blnlogdebug ) {
							statemanager._appenddebuglog(processBA,"BLE_DataAvailable: Bad Data " + starter._msg + BA.ObjectToString(Common.Chr((int) (10))));
						};
						
						_blnreadysend = true;
						
						if (!Common.IsPaused(processBA, scope.getObject())) {
							scope._timer_timeout2.setEnabled(false);
						}
						
						communicationroutine._timer_timeout.setEnabled(false);
						starter._msg = "";
					}
				};
			}
			else {
				// Not connected yet: kept raw with no prompt check, as in AStreams_NewData.
				starter._msg = starter._msg + Common.BytesToString(Buffer,(int) 0,Buffer.length,"UTF8");
			};
		} catch (Exception e) {
			processBA.setLastException(e);
			
			
			if (statemanager._blnlogdebug ) {
				statemanager._appenddebuglog(processBA,"BLE_DataAvailable: Error Data " + starter._msg + BA.ObjectToString(Common.Chr((int) (10))));
			};
			
			_blnreadysend = true;
			
			if (!Common.IsPaused(processBA, scope.getObject())) {
				scope._timer_timeout2.setEnabled(false);
			}
			
			communicationroutine._timer_timeout.setEnabled(false);
			
			starter._msg = "";

			// Unlike the other log calls, this one does not depend on starter._blnshowlog.
			Common.LogImpl("649676321",BA.ObjectToString(Common.LastException(processBA)),0);
		};
		return "";
	}
	/**
	 * Starts a fresh state machine for one reply received during the read-write test; it runs
	 * synchronously until its first Sleep, so Manager1_DataAvailable's key loop continues before a
	 * passing reply is fully handled.
	 */
	public static void _ble_dataavailableforreadwrite(byte[] Buffer,String command,String requester) throws Exception{
		 new ResumableSub_BLE_DataAvailableForReadWrite(null,Buffer,command,requester).resume(processBA, null);
	}

/**
 * Adapter state callback. Only the listed numbers have a text, so any other state shows nothing
 * and triggers nothing. The auto-connect in the second switch happens only for state 12 and only
 * while statemanager._blnbluetoothon is False, after the snackbar for 12 has been shown. Every
 * activity reference goes through mostCurrent, so the service instance must exist when the event
 * arrives.
 */
public static String  _bt_statechanged(int _state,int _oldstate) throws Exception{
// Show the state as a snackbar on the visible activity (main first, then dashboard)
switch (_state) {
case 0: {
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
 * Wi-Fi result callback, parallel to _serial1_connected: on success the socket's streams are
 * wrapped in _astreams with the AStreams prefix before the link is marked up, so replies reach
 * _astreams_newdata; on failure the same reset, disconnect and SerialMsgbox2 sequence runs as for
 * serial.
 */
public static String  _client_connected(boolean _success) throws Exception{
 try {
if (_success) { 
_client.setTimeOut(0);
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"MainMenuLabelConnectionStatus",(Object)("Device Connection Ok"));
_astreams.Initialize(processBA,_client.getInputStream(),_client.getOutputStream(),"AStreams");
if (mostCurrent._starter._blnshowlog==Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648627721","Client_Connected: Astream.Initialized",0);
 };
mostCurrent._starter._blnconnected = Common.True;
_blnreadysend = Common.True;
// Drops anything collected in starter._msg while the link was down.
mostCurrent._starter._msg = "";
mostCurrent._starter._tstry = (int) (0);
mostCurrent._starter._attempt = (int) (0);
mostCurrent._starter._attempttimeout = (int) (0);
// Same reconnect versus fresh-start choice as in _ble_connected.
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
mostCurrent._starter._typerequest = "Mode1";
mostCurrent._starter._trtry = (int) (0);
 };
mostCurrent._communicationroutine._timer_requestobd.setEnabled(Common.True);
mostCurrent._communicationroutine._timer_requestobd.setInterval((long) (5));
if (Common.Not(Common.IsPaused(processBA,mostCurrent._scope.getObject()))) { 
mostCurrent._scope._timerrequestscope.setEnabled(Common.True);
 };
mostCurrent._starter._blnreconnect = Common.False;
// Asks starter._pws to keep the phone awake, the same call _ble_connected makes through
// Phone.PhoneWakeState.
mostCurrent._starter._pws.KeepAlive(processBA,Common.True);
if (mostCurrent._starter._blnshowlog==Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648627762","Serial1_Connected: Success = TRUE",0);
 };
if (mostCurrent._statemanager._blnlogdebug==Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Serial1_Connected: Success = TRUE"+BA.ObjectToString(Common.Chr((int) (10))));
 };
 }else {
// starter._blnresetelm is set before communicationroutine's mnuDisconnect_Click is called, as on
// the serial and BLE failure paths.
mostCurrent._starter._blnconnected = Common.False;
if (mostCurrent._starter._blnshowlog==Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648627767","Serial1_Connected: Success = FALSE",0);
 };
if (mostCurrent._statemanager._blnlogdebug==Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Serial1_Connected: Success = FALSE"+BA.ObjectToString(Common.Chr((int) (10))));
 };
mostCurrent._starter._blnresetelm = Common.True;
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
mostCurrent._starter._blnrequestedconnect = Common.False;
 };
if (true) return "";
 } 
       catch (Exception e) {
			// Errors from the stream setup or from any CallSub land here and are shown with the
			// exception text in each running activity.
			processBA.setLastException(e);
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
 * Starts a Manager1 connection to the given device ID without auto-connect. The flag argument is
 * stored in _blndisconnectmsg, so with True a later Manager1 drop is reported as a failed
 * connection. An exception from Connect2 is shown through SerialBLEMsg in main or else dashboard,
 * with fixed hints appended, and clears the pending-connect flag; success arrives later in
 * _manager1_connected.
 */
public static String  _connectble(String _mac,boolean _ands12) throws Exception{
 try {
if (mostCurrent._starter._blnshowlog==Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("649807362","Sub ConnectBLE",0);
 };
if (mostCurrent._statemanager._blnlogdebug==Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: BLE SMart: "+_mac);
 };
_blndisconnectmsg = _ands12;
_manager1.Connect2(_mac,Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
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
mostCurrent._starter._blnrequestedconnect = Common.False;
 };
return "";
}

/**
 * Manager3 twin of ConnectBLE for the saved device: the result comes to _manager3_connected and a
 * drop to _manager3_disconnected, which reports failure only while the stored flag is True.
 */
public static String  _connectble3(String _servicemac,boolean _disconnectmsg) throws Exception{
try {

		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("649872898","Sub ConnectBLE3",0);
		}
		if (mostCurrent._statemanager._blnlogdebug) {
			mostCurrent._statemanager._appenddebuglog(processBA,"COM: BLE SMart 3: " + _servicemac);
		}
		_blndisconnectmsg = _disconnectmsg;
		_manager3.Connect2(_servicemac,false);
	} 
       catch (Exception e36) {
			processBA.setLastException(e36);
		// Show the error in Main if it is visible, otherwise in the dashboard
		if (Common.IsPaused(processBA, mostCurrent._main.getObject()) == false) {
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
		starter._blnrequestedconnect = false;
	};
return "";
}
/**
 * Opens the Wi-Fi socket to statemanager's IP and port with a 10000 ms limit; the result comes to
 * _client_connected. The port text goes through Double.parseDouble and is cut to int, so "35000"
 * and "35000.9" both give 35000, while non-numeric text throws out of this sub, which has no
 * catch.
 */
public static String  _connectclient() throws Exception{
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: ConnectClient " + mostCurrent._statemanager._wifiip+" "+mostCurrent._statemanager._wifiport+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("649020930","trying to connect to server socket.",0);
 };
// Initialize runs on every attempt, binding the Client prefix again before Connect.
_client.Initialize("Client");
_client.Connect(processBA,mostCurrent._statemanager._wifiip,(int)(Double.parseDouble(mostCurrent._statemanager._wifiport)),(int) (10000));
return "";
}
/**
 * Classic Bluetooth connect to the given MAC on port 1. The comparison with "Secure" is exact and
 * case-sensitive, so any other text, including "secure", takes the insecure path through _bt; the
 * result arrives in _serial1_connected.
 */
public static String  _connectserial(String _serviceid) throws Exception{
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: ConnectSerial: " + _serviceid+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"Security Mode: "+mostCurrent._statemanager._btmode+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
if ((mostCurrent._statemanager._btmode).equals("Secure")) { 
_serial1.Connect3(processBA,_serviceid,(int) (1));
 }else {
_serial1.ConnectInsecure(processBA,_bt,_serviceid,(int) (1));
 };
return "";
}
/**
 * Connects by the service UUID in statemanager._bt_uuid instead of a fixed port; the result still
 * arrives in _serial1_connected.
 */
public static String  _connectserial2(String _serviceid) throws Exception{
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: ConnectSerial2: " + _serviceid+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"UUID: "+mostCurrent._statemanager._bt_uuid+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
_serial1.Connect2(processBA,_serviceid,mostCurrent._statemanager._bt_uuid);
return "";
}
/**
 * UUID variant for the search link; the result goes to _serialsearch_connected.
 */
public static String  _connectserial2discovery(String _serviceid) throws Exception{
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: SerialSearch2: " + _serviceid+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"UUID: "+mostCurrent._statemanager._bt_uuid+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
_serialsearch.Connect2(processBA,_serviceid,mostCurrent._statemanager._bt_uuid);
return "";
}
/**
 * Search-link counterpart of ConnectSerial; an exception from the connect call is only logged, and
 * the sub returns normally.
 */
public static String  _connectserialdiscovery(String _serviceid) throws Exception{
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
/**
 * Stores the flag, then asks Manager1 to disconnect; with True the resulting
 * _manager1_disconnected reports a failed connection. Exceptions are caught and logged only when
 * showlog is on.
 */
public static String  _disconnectble(boolean _disconnectmsg) throws Exception{
try {

		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("649938434","Sub DisconnectBLE",0);
		}
		if (mostCurrent._statemanager._blnlogdebug) {
			mostCurrent._statemanager._appenddebuglog(processBA,"Sub DisconnectBLE" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
		}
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
/**
 * Same as DisconnectBLE for Manager3; the drop reaches _manager3_disconnected.
 */
public static String  _disconnectble3(boolean _disconnectmsg) throws Exception{
try {

		if (mostCurrent._starter._blnshowlog) {
			Common.LogImpl("650003970","Sub DisconnectBLE3",0);
		}
		if (mostCurrent._statemanager._blnlogdebug) {
			mostCurrent._statemanager._appenddebuglog(processBA,"Sub DisconnectBLE3" + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
		}
		_blndisconnectmsg = _disconnectmsg;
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
/**
 * Closes the classic link without closing _astreams; _service_destroy closes both.
 */
public static String  _disconnectserial() throws Exception{
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"COM: DisconnectSerial " + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
_serial1.Disconnect();
return "";
}
/**
 * Starts the FindReadWrite state machine, which runs until its first Sleep; this sub returns then,
 * long before the walk ends.
 */
public static void  _findreadwrite(String _strserviceuuid) throws Exception{
ResumableSub_FindReadWrite rsub = new ResumableSub_FindReadWrite(null,_strserviceuuid);
rsub.resume(processBA, null);
}
/**
 * Manager1 link is up: closes main's progress box, keeps the service list object the library
 * passed in and logs each entry, then starts ReadAllService. Any exception, for example from a
 * null service list, is treated as a failed connection with message boxes.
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
		_mybledevice.ConnectedServicesList = _services;
		int _i = 0;
		{
		final int step11 = 1;
		// Inclusive bound size minus one: an empty list logs nothing, and ReadAllService then
		// reports that no service is available.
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
		_ble_connected(Common.False,true);
	};
return "";
}
/**
 * Data from one service read or notification, keyed by characteristic ID. While
 * _blnbypassaddcharacteristics is False every key is appended to ConnectedCharacteristicList,
 * which is how ReadAllService learns the characteristics. While the test runs and the last action
 * was a write, the bytes also go to BLE_DataAvailableForReadWrite with the service and ID. An
 * exception ends the key loop and is only logged.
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
		// One converter per event, used only for the hex log lines.
		anywheresoftware.b4a.agraham.byteconverter.ByteConverter _conv2 = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
		_conv = _conv2;
		group6 = _data.Keys();
		index6 = 0;
		groupLen6 = group6.getSize();
		while (index6 < groupLen6) {
			_id = BA.ObjectToString(group6.Get(index6));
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
			// No duplicate check: an ID reported twice, for instance by two reads, is listed twice
			// and tried twice by FindReadWrite.
			if (_blnbypassaddcharacteristics == anywheresoftware.b4a.keywords.Common.False) {
				_mybledevice.ConnectedCharacteristicList.Add(_id);
			}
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
/**
 * Each scan report starts its own state machine, so a matching report can Sleep while later events
 * are handled.
 */
public static void  _manager1_devicefound(String _name,String _id,anywheresoftware.b4a.objects.collections.Map _advertisingdata,double _rssi) throws Exception{
ResumableSub_Manager1_DeviceFound rsub = new ResumableSub_Manager1_DeviceFound(null,_name,_id,_advertisingdata,_rssi);
rsub.resume(processBA, null);
}
/**
 * Manager1 link dropped: closes main's progress box, and only if _blndisconnectmsg is True clears
 * it and reports a failed connection with message boxes. Example: ConnectBLE(id, True) sets the
 * flag, so a drop afterwards shows the failure once; a drop after FindReadWrite has set it False
 * is only logged.
 */
public static String  _manager1_disconnected() throws Exception{
if (Common.IsPaused(processBA, mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"ProgressClose");
 };
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650266114","Sub Manager_Disconnected",0);
 };
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Sub Manager_Disconnected");
 };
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
 * Manager1 state changes are ignored.
 */
public static String  _manager1_statechanged(int _state) throws Exception{
return "";
}
/**
 * Write results are only logged; a failed status does not stop the read-write test.
 */
public static String  _manager1_writecomplete(String _id,int _status) throws Exception{
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650331667","Write Status: "+BA.NumberToString(_status)+" = ",0);
 };
return "";
}

/**
 * Receive path for the saved device: every key is logged, but only the one equal to
 * _mybledevice.Found_Notify_ID goes on to _ble_dataavailable. Data is forwarded only while that
 * field holds the same ID that Manager3_Connected subscribed to from statemanager._set_notifychar.
 */
public static String  _manager3_dataavailable(String ServiceId,anywheresoftware.b4a.objects.collections.Map Data) throws Exception{
String id = "";
byte[] value = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter converter = null;
try {
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528258"," ",0);};
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650528259","Services: "+ServiceId,anywheresoftware.b4a.keywords.Common.Colors.Red);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Services: "+ServiceId+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
converter = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// Key list taken once; each key is a characteristic ID and its value that characteristic's bytes.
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
// Called synchronously, so the chunk is in starter._msg before the next key is handled.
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
/**
 * As for Manager1, each report gets its own state machine.
 */
public static void  _manager3_devicefound(String DeviceName,String DeviceId,anywheresoftware.b4a.objects.collections.Map AdvertisingData,double RSSI) throws Exception{
ResumableSub_Manager3_DeviceFound rsub = new ResumableSub_Manager3_DeviceFound(null,DeviceName,DeviceId,AdvertisingData,RSSI);
rsub.resume(processBA, null);
}
/**
 * Runs as a state machine because it sleeps one second after subscribing.
 */
public static void  _manager3_connected(anywheresoftware.b4a.objects.collections.List Services) throws Exception{
ResumableSub_Manager3_Connected rsub = new ResumableSub_Manager3_Connected(null,Services);
rsub.resume(processBA, null);
}
/**
 * Manager3 drop: closes the progress box in main or else dashboard, then reports a failed
 * connection only if _blndisconnectmsg is True, clearing the flag first.
 */
public static String  _manager3_disconnected() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"ProgressClose");
 }else if(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._dashboard.getObject()),"ProgressClose");
 };
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650659335","Sub Manager3_Disconnected",0);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Sub Manager3_Disconnected");};
if (_blndisconnectmsg==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650659340","blnDisconnectMsg = true",0);};
_blndisconnectmsg = anywheresoftware.b4a.keywords.Common.False;
_ble_connected(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _manager3_statechanged(int NewState) throws Exception{
return "";
}
public static String  _manager3_writecomplete(String ServiceId,int Status) throws Exception{
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650724883","Write Status: "+BA.NumberToString(Status)+" = ",0);};
return "";
}
/**
 * Creates the shared objects and resets every flag without initializing anything; it must run
 * before _service_create, which calls Initialize on these objects.
 */
public static String  _process_globals() throws Exception{
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_serial1 = new anywheresoftware.b4a.objects.Serial();
_client = new anywheresoftware.b4a.objects.SocketWrapper();
_bt = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
// The send flag starts False; in this class the connected handlers and the reply handlers raise
// it.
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
/**
 * Runs until the first Sleep and returns; FindReadWrite starts one second later from inside the
 * state machine.
 */
public static void  _readallservice() throws Exception{
ResumableSub_ReadAllService rsub = new ResumableSub_ReadAllService(null);
rsub.resume(processBA, null);
}
/**
 * Classic Bluetooth result: same success and failure handling as _client_connected, with _astreams
 * wrapped around the serial streams.
 */
public static String  _serial1_connected(boolean bln_Success) throws Exception{
try {
if (bln_Success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"MainMenuLabelConnectionStatus",(Object)("Device Connection Ok"));
// The stream is wrapped before any flag marks the link up.
_astreams.Initialize(processBA,comserial._serial1.getInputStream(),comserial._serial1.getOutputStream(),"AStreams");
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648693256","Serial1_Connected: Astream.Initialized",0);};
mostCurrent._starter._blnconnected = anywheresoftware.b4a.keywords.Common.True;
_blnreadysend = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._starter._msg = "";
mostCurrent._starter._tstry = (int) (0);
mostCurrent._starter._attempt = (int) (0);
mostCurrent._starter._attempttimeout = (int) (0);
// Reconnect versus fresh start, as in _client_connected.
if (mostCurrent._starter._blnreconnect==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._statemanager._blnnoncompliantobd==anywheresoftware.b4a.keywords.Common.True && mostCurrent._starter._select_module==mostCurrent._starter._obdii_generic) { 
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
mostCurrent._starter._startrequest = "ELM";
mostCurrent._starter._typerequest = "Mode1";
mostCurrent._starter._trtry = (int) (0);
 };
mostCurrent._communicationroutine._timer_requestobd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._communicationroutine._timer_requestobd.setInterval((long) (5));
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._scope.getObject()))) { 
mostCurrent._scope._timerrequestscope.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._starter._blnreconnect = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._starter._pws.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648693297","Serial1_Connected: Success = TRUE",0);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Serial1_Connected: Success = TRUE"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
 }else {
mostCurrent._starter._blnconnected = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._starter._blnshowlog== anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("648693302","Serial1_Connected: Success = FALSE",0);};
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"Serial1_Connected: Success = FALSE"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
mostCurrent._starter._blnresetelm = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._communicationroutine.getObject()),"mnuDisconnect_Click");
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"SerialMsgbox2");};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._dashboard.getObject()),"SerialMsgbox2");};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._trip.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._trip.getObject()),"SerialMsgbox2");};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._scope.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._scope.getObject()),"SerialMsgbox2");};
// Only the failure branch clears the pending-connect flag; success leaves it unchanged.
mostCurrent._starter._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dashboard.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._trip.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._scope.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._scope.getObject()),"SerialMsgbox3",(Object)(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()));};
mostCurrent._starter._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}

/**
 * Result of a search-link test: main's progress box closes first. On failure each running activity
 * shows SerialSearchMsg; on success the search link is closed and main, or else dashboard, runs
 * mnuConnect_Click. An exception shows SerialSearchMsg2 in each running activity.
 */
public static String _serialsearch_connected(boolean _connected) throws Exception{
try {
 if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, main.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._main.getObject()),"ProgressClose");};
 if (mostCurrent._starter._blnshowlog==true) {
 anywheresoftware.b4a.keywords.Common.LogImpl("649283076","connected: " + BA.ObjectToString(_connected),0);};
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
 _serialsearch.Disconnect();
 if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, main.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._main.getObject()),"mnuConnect_Click");
 }
else if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA, dashboard.getObject())==false) {
 anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._dashboard.getObject()),"mnuConnect_Click");
 }};
 } 
       catch (Exception e14) {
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
/**
 * Gives each object its event prefix; the prefix decides which subs here receive its events, so a
 * sub such as _manager1_connected is only called while its name matches the prefix.
 */
public static String  _service_create() throws Exception{
_serial1.Initialize("Serial1");
_bt.Initialize(processBA,"bt");
_adminsearch.Initialize(processBA,"adminSearch");
_serialsearch.Initialize("SerialSearch");
_manager1.Initialize(processBA,"manager1");
_manager3.Initialize(processBA,"manager3");
_mybledevice.Initialize();
_mybledevice.DeviceIDList.Initialize();
_mybledevice.DeviceNameList.Initialize();
_mybledevice.ConnectedCharacteristicList.Initialize();
_mybledevice.ConnectedServicesList.Initialize();
_founddevices.Initialize();
// All three timers have an 8000 ms interval; in this class only the scan-list timer is enabled, by
// each Manager1 report while listing.
_tmrdiscoverynoscanlist.Initialize(processBA,"tmrDiscoveryNoScanList",(long) (8000));
_tmrdiscoveryscanobdtype.Initialize(processBA,"tmrDiscoveryScanOBDType",(long) (8000));
_tmrdiscoveryscanlist.Initialize(processBA,"tmrDiscoveryScanList",(long) (8000));
return "";
}
/**
 * Tear-down: marks the link down, then for a BLE SMART connection only stops the three discovery
 * timers. Other types get up to three tries at closing _astreams and _serial1; a try that
 * completes breaks out, one that throws is logged and repeated. If _astreams was never
 * initialized, all three passes do nothing and _serial1 is not disconnected here.
 */
public static String  _service_destroy() throws Exception{
int _i = 0;
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._statemanager._appenddebuglog(processBA,"ComSerial Service Destory" +BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
mostCurrent._starter._blnconnected = anywheresoftware.b4a.keywords.Common.False;
// Exact, case-sensitive comparison with "BLE SMART".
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
// The stream is closed before the serial link it wraps.
_astreams.Close();
if (mostCurrent._starter._blnshowlog==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.LogImpl("648365588","Serial1.Disconnect",0);};
if (mostCurrent._statemanager._blnlogdebug==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._statemanager._appenddebuglog(processBA,"Serial1.Disconnect "+BA.NumberToString(_i)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
_serial1.Disconnect();
// Leaves the loop after a try that did not throw; a throw skips this break and the next pass
// retries both closes.
if (true) break;
 } 
       catch (Exception e30) {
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
/**
 * No-scan-list timeout: fires 8000 ms after being enabled unless Manager1_DeviceFound disabled it
 * on finding Found_DeviceID; it disables itself and reports failure with message boxes.
 */
public static String  _tmrdiscoverynoscanlist_tick() throws Exception{
_tmrdiscoverynoscanlist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ble_connected(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Quiet period after the last listed report: each report restarts the timer, so this fires 8000 ms
 * after the last one. Example: reports at 0 s and 3 s lead to BLE_DiscoveryFinished at 11 s.
 */
public static String  _tmrdiscoveryscanlist_tick() throws Exception{
_tmrdiscoveryscanlist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, main.getObject())==false) {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA, (Object)(mostCurrent._main.getObject()),"BLE_DiscoveryFinished");};
return "";
}
/**
 * Saved-device timeout: Manager3_DeviceFound disables it when the saved ID shows up; otherwise its
 * tick ends the attempt as a failure with message boxes.
 */
public static String  _tmrdiscoveryscanobdtype_tick() throws Exception{
_tmrdiscoveryscanobdtype.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ble_connected(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
// Reads every connected service, waits a second, then looks for the read/write characteristics
public static class ResumableSub_ReadAllService extends BA.ResumableSub {
/**
 * parent is null at every construction in this class; every member read through it is static, so
 * Java resolves it by type and the null is never dereferenced.
 */
public ResumableSub_ReadAllService(zaltavia.cardiagnosticpro.comserial parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.comserial parent;
String _s = "";
BA.IterableList group3;
int index3;
int groupLen3;

/**
 * state names the next step, a break from the switch loops back to the while, and Sleep schedules
 * a later resume and returns. catchState 9 covers the ReadData loop: an exception there logs and
 * skips the remaining services, going straight to the one-second wait. With catchState 0 an
 * exception leaves resume.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Emptied before the reads so the IDs collected below come only from this connection.
parent._mybledevice.ConnectedCharacteristicList.Clear();
if (true) break;

case 1:
state = 16;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 9;
 if (true) break;

case 4:
state = 7;
// The size is read once, so a list replaced during the loop is not measured again.
group3 = parent._mybledevice.ConnectedServicesList;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 41;
if (true) break;

case 6:
state = 42;
// Each read answers later as a Manager1_DataAvailable event, which appends its characteristic IDs
// to the list cleared above.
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
this.catchState = 0;
// The one-second wait lets those events arrive before FindReadWrite reads the list; replies after
// FindReadWrite starts are not added because it sets the bypass flag.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,1000);
this.state = 43;
return;

case 17:
this.state = 40;
// Checks services, not characteristics: with services but no collected characteristics
// FindReadWrite still runs, its inner loops do nothing, and it ends with its completion message.
if (parent._mybledevice.ConnectedServicesList.getSize()>0) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 40;
// The test text is "ATSP0"; FindReadWrite appends the starter._carriagereturn character before
// writing it.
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
// Called with False, so no message boxes follow the snackbar.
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
// Outside the try block catchState is 0 and the exception leaves resume; inside, it is recorded
// and the machine continues at the catch state.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
processBA.setLastException(e);
        }
    }
}
}

// Manager3 found a device: when it is the saved MAC, stop scanning and connect with ConnectBLE3.
public static class ResumableSub_Manager3_DeviceFound extends BA.ResumableSub {
/**
 * parent is null here too; only static members are reached through it.
 */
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

/**
 * There is no catch handling in this machine, so an exception leaves resume. A report whose ID
 * differs from statemanager._set_macid is only logged.
 */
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
Common.LogImpl("650462722","Found: "+_name+", "+_id+", RSSI = "+BA.NumberToString(_rssi)+", "+BA.ObjectToString(_advertisingdata),0);
 if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 22;
// Exact, case-sensitive match of the reported ID with the saved MAC; the call is made on
// _set_macid, so a null saved value throws.
if (parent.mostCurrent._statemanager._set_macid.equals(_id)) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
// The scan is stopped, then a 200 ms Sleep passes before connecting; each report has its own
// instance, so this wait does not hold up other events.
_manager3.StopScan();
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
// The saved-device timeout is disabled just before ConnectBLE3, whose True flag makes a later drop
// count as a failure.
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
/**
 * parent is null; only static members are reached through it.
 */
public ResumableSub_Manager3_Connected(comserial parent,List _services) {
this.parent = parent;
this._services = _services;
}
comserial parent;
List _services;

/**
 * catchState 52 covers the whole body: any exception, including one from SetNotify, is logged and
 * reported as a failed connection with message boxes.
 */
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
// The service and notify IDs come from statemanager; a False result counts as a refused
// subscription.
if (_manager3.SetNotify(parent.mostCurrent._statemanager._set_serviceid,parent.mostCurrent._statemanager._set_notifychar,true)) { 
this.state = 35;
}else {
this.state = 43;
}if (true) break;

case 35:
//C
this.state = 36;
// One-second wait after subscribing before the link is declared up and polling begins.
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
// Success is reported with False as the second argument, which only matters on failure.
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
// A refused subscription counts as a failed connection with message boxes.
_ble_connected(false,true);
 if (true) break;

case 50:
//C
this.state = 59;
if (true) break;

case 52:
//C
this.state = 53;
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
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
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
/**
 * parent is null; only static members are reached through it.
 */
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

/**
 * Connect mode (_blndiscoverypopulatelist False): only a report whose ID equals Found_DeviceID
 * acts, stopping the scan, waiting 200 ms, disabling the no-scan-list timeout and calling
 * ConnectBLE with the failure-report flag. List mode (True): every report is appended to the name
 * and ID lists, restarts the scan-list timer and sends main the new count.
 */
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
// An exact match with Found_DeviceID is the only trigger in connect mode; other reports are only
// logged.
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
// Appended with no duplicate check, keeping both lists the same length.
_mybledevice.DeviceNameList.Add((Object)(_name));
_mybledevice.DeviceIDList.Add((Object)(_id));
// restart the scan list timer
_tmrdiscoveryscanlist.setEnabled(false);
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
// main receives the ID list's size, which counts repeated reports too.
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

    /**
     * Search for a working notify and write pair on the Manager1 device. For every service it
     * tries every collected characteristic as the notify one and, for each, every characteristic
     * as the write one, writing the test text and waiting a second each time. It stops when
     * BLE_DataAvailableForReadWrite sets _blndiscoveryfound or when _blnreadwritestatus is
     * cleared. Example: 2 services and 3 characteristics give 2×3 = 6 notify tries and 6×3 = 18
     * writes, up to 24 seconds of waiting.
     */
    public static class ResumableSub_FindReadWrite extends BA.ResumableSub {
        /**
         * Loop bounds and steps for the three nested loops; they are fields because the loop
         * position must survive each Sleep.
         */
        int notifyLimit;
        int notifyStep;
        int serviceLimit;
        int writeLimit;
        int writeStep;

        /**
         * parent is null at the single construction in this class; all members reached through it
         * are static.
         */
        public ResumableSub_FindReadWrite(comserial parent, String data) {
            this.parent = parent;
            this.data = data;
        }
        /**
         * The test text; the first state appends the carriage-return character before encoding.
         */
        String data;

        comserial parent;

        int serviceStep;

        int writeIndex = 0;
        /**
         * UTF-8 bytes of the test text, built once and written unchanged on every try.
         */
        byte[] dataBytes = null;
        int serviceIndex = 0;
        int notifyIndex = 0;

        // Walks every service and characteristic, enabling notify and writing the data to each.
        // A Sleep call returns here and the sub resumes later at the stored state.
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // continue goes straight to the next state, while break leaves the switch and reaches
            // the return below. After a Sleep that is a pause until resume is called again; in the
            // cancel and found branches no Sleep is pending, so the walk ends there.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                // With "ATSP0" the bytes sent are those five letters plus the
                                // starter._carriagereturn character.
                                data = data + BA.ObjectToString(Common.Chr(starter._carriagereturn));
                                dataBytes = data.getBytes("UTF8");
                                // Set before the walk: drops are not reported, new data no longer
                                // grows the characteristic list, replies are forwarded, and the
                                // found flag is reset so an earlier success does not stop this
                                // walk.
                                _blndisconnectmsg = false;
                                _blnbypassaddcharacteristics = true;
                                _blnreadwritestatus = true;
                                _blndiscoveryfound = false;
                                continue;
                            case 1:
                                state = 6;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                // main's progress box and orientation lock are set only while main
                                // runs; the closing states release them the same way.
                                Common.CallSubNew(processBA, main.getObject(), "ProgressBLEReadWriteStatus");
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 12;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 12;
                                Common.CallSubNew(processBA, main.getObject(), "SetOrientationView");
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                // loop over the connected services
                                state = 225;
                                serviceStep = 1;
                                // Inclusive bound: with no services it is -1 and the walk goes
                                // straight to the closing states.
                                serviceLimit = _mybledevice.ConnectedServicesList.getSize() - 1;
                                serviceIndex = 0;
                                state = 247;
                                continue;
                            case 15:
                                state = 16;
                                continue;
                            case 16:
                                state = 43;
                                // Cancel check before each service: if another caller has cleared
                                // _blnreadwritestatus and nothing is found, the link is ended
                                // quietly, main shows a cancel snackbar and the walk returns with
                                // no Sleep pending.
                                if (!_blnreadwritestatus && !_blndiscoveryfound) {
                                    state = 18;
                                }
                                continue;
                            case 18:
                                state = 19;
                                continue;
                            case 19:
                                state = 24;
                                if (starter._blnshowlog) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 24;
                                Common.LogImpl("649545233", "From FindReadWrite", 0);
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                state = 30;
                                if (statemanager._blnlogdebug) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 30;
                                statemanager._appenddebuglog(processBA,
                                        "From FindReadWrite" + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 30:
                                state = 31;
                                // Quiet failure with False, so no message boxes accompany the
                                // cancel snackbar.
                                _ble_connected(false, false);
                                continue;
                            case 31:
                                state = 36;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 36;
                                Common.CallSubNew2(processBA, main.getObject(), "SnackBarMsg",
                                        "Discovery has been cancelled");
                                continue;
                            case 36:
                                state = 37;
                                continue;
                            case 37:
                                state = 42;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                state = 42;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 42:
                                state = 43;
                                break;
                            case 43:
                                state = 64;
                                // Found check: a success has already been reported, so the walk
                                // releases main's orientation and returns without touching the
                                // stored IDs.
                                if (_blndiscoveryfound) {
                                    state = 45;
                                }
                                continue;
                            case 45:
                                state = 46;
                                continue;
                            case 46:
                                state = 51;
                                if (starter._blnshowlog) {
                                    state = 48;
                                }
                                continue;
                            case 48:
                                state = 51;
                                Common.LogImpl("649545246", "Discovery = true: From FindReadWrite Return only", 0);
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 57;
                                if (statemanager._blnlogdebug) {
                                    state = 54;
                                }
                                continue;
                            case 54:
                                state = 57;
                                statemanager._appenddebuglog(processBA,
                                        "Dicovery = true: From FindReadWrite return Only"
                                        + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 57:
                                state = 58;
                                continue;
                            case 58:
                                state = 63;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 60;
                                }
                                continue;
                            case 60:
                                state = 63;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 63:
                                state = 64;
                                break;
                            case 64:
                                state = 65;
                                // The current service is recorded before its characteristics are
                                // tried, so a success during this service saves its ID; Sleep 0
                                // lets queued events, including replies, run before the next step.
                                _mybledevice.Found_Service_ID = BA.ObjectToString(_mybledevice.ConnectedServicesList.Get(serviceIndex));
                                Common.Sleep(processBA, this, 0);
                                state = 249;
                                break;
                            case 65:
                                // loop over the characteristics looking for the notify one
                                state = 224;
                                notifyStep = 1;
                                // The bound is read from the shared characteristic list each time
                                // a service starts.
                                notifyLimit = _mybledevice.ConnectedCharacteristicList.getSize() - 1;
                                notifyIndex = 0;
                                state = 250;
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 95;
                                // The same cancel and found checks repeat before every notify
                                // candidate and every write, so a reply or a cancel is noticed
                                // within one step.
                                if (!_blnreadwritestatus && !_blndiscoveryfound) {
                                    state = 70;
                                }
                                continue;
                            case 70:
                                state = 71;
                                continue;
                            case 71:
                                state = 76;
                                if (starter._blnshowlog) {
                                    state = 73;
                                }
                                continue;
                            case 73:
                                state = 76;
                                Common.LogImpl("649545261", "From FindReadWrite", 0);
                                continue;
                            case 76:
                                state = 77;
                                continue;
                            case 77:
                                state = 82;
                                if (statemanager._blnlogdebug) {
                                    state = 79;
                                }
                                continue;
                            case 79:
                                state = 82;
                                statemanager._appenddebuglog(processBA,
                                        "From FindReadWrite" + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 82:
                                state = 83;
                                _ble_connected(false, false);
                                continue;
                            case 83:
                                state = 88;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 85;
                                }
                                continue;
                            case 85:
                                state = 88;
                                Common.CallSubNew2(processBA, main.getObject(), "SnackBarMsg",
                                        "Discovery has been cancelled");
                                continue;
                            case 88:
                                state = 89;
                                continue;
                            case 89:
                                state = 94;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 91;
                                }
                                continue;
                            case 91:
                                state = 94;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 94:
                                state = 95;
                                break;
                            case 95:
                                state = 116;
                                if (_blndiscoveryfound) {
                                    state = 97;
                                }
                                continue;
                            case 97:
                                state = 98;
                                continue;
                            case 98:
                                state = 103;
                                if (starter._blnshowlog) {
                                    state = 100;
                                }
                                continue;
                            case 100:
                                state = 103;
                                Common.LogImpl("649545274", "Discovery = true: From FindReadWrite Return only", 0);
                                continue;
                            case 103:
                                state = 104;
                                continue;
                            case 104:
                                state = 109;
                                if (statemanager._blnlogdebug) {
                                    state = 106;
                                }
                                continue;
                            case 106:
                                state = 109;
                                statemanager._appenddebuglog(processBA,
                                        "Dicovery = true: From FindReadWrite Return Only"
                                        + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 109:
                                state = 110;
                                continue;
                            case 110:
                                state = 115;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 112;
                                }
                                continue;
                            case 112:
                                state = 115;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 115:
                                state = 116;
                                break;
                            case 116:
                                state = 143;
                                if (_blnreadwritestatus && !_blndiscoveryfound) {
                                    state = 118;
                                }
                                continue;
                            case 118:
                                state = 119;
                                // The candidate is recorded as the notify ID before subscribing,
                                // so a reply saves the pair that was live when it came.
                                _mybledevice.Found_Notify_ID = BA.ObjectToString(_mybledevice.ConnectedCharacteristicList.Get(notifyIndex));
                                continue;
                            case 119:
                                state = 142;
                                // catchState 135: a SetNotify that throws is logged and the walk
                                // goes on to the write loop for this candidate.
                                catchState = 135;
                                state = 121;
                                continue;
                            case 121:
                                state = 122;
                                catchState = 135;
                                continue;
                            case 122:
                                state = 127;
                                if (starter._blnshowlog) {
                                    state = 124;
                                }
                                continue;
                            case 124:
                                state = 127;
                                Common.LogImpl("649545285", "Notify:  Service: " + BA.NumberToString(serviceIndex + 1)
                                        + " Characteristic: " + BA.NumberToString(notifyIndex + 1), Colors.Green);
                                continue;
                            case 127:
                                state = 128;
                                continue;
                            case 128:
                                state = 133;
                                if (statemanager._blnlogdebug) {
                                    state = 130;
                                }
                                continue;
                            case 130:
                                state = 133;
                                statemanager._appenddebuglog(processBA,
                                        "Notify:  Service: " + BA.NumberToString(serviceIndex + 1) + " Characteristic: "
                                        + BA.NumberToString(notifyIndex + 1) + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 133:
                                state = 142;
                                // Cleared before subscribing so data caused by the subscription
                                // itself is not taken as a test reply.
                                _blniswrite = false;
                                // The service comes from the outer loop and the characteristic
                                // from the notify loop; nothing checks that they belong together,
                                // and a call that throws goes to catch state 135.
                                _manager1.SetNotify(BA.ObjectToString(_mybledevice.ConnectedServicesList.Get(serviceIndex)),
                                        BA.ObjectToString(_mybledevice.ConnectedCharacteristicList.Get(notifyIndex)),
                                        true);
                                // One-second wait for the subscription; the machine resumes at
                                // 252, which leads into the write loop.
                                Common.Sleep(processBA, this, 1000);
                                state = 252;
                                break;
                            case 135:
                                state = 136;
                                catchState = 0;
                                continue;
                            case 136:
                                state = 141;
                                if (starter._blnshowlog) {
                                    state = 138;
                                }
                                continue;
                            case 138:
                                state = 141;
                                Common.LogImpl("649545294", "Error Send Message: "
                                        + Common.LastException(processBA).getMessage(), Colors.Yellow);
                                continue;
                            case 141:
                                state = 142;
                                continue;
                            case 142:
                                state = 143;
                                catchState = 0;
                                continue;
                            case 143:
                                state = 144;
                                // Sleep 0 lets pending events run before the write loop starts.
                                Common.Sleep(processBA, this, 0);
                                state = 253;
                                break;
                            case 144:
                                // loop over the characteristics looking for the write one
                                state = 223;
                                writeStep = 1;
                                // The write loop walks the whole list again, including the current
                                // notify candidate.
                                writeLimit = _mybledevice.ConnectedCharacteristicList.getSize() - 1;
                                writeIndex = 0;
                                state = 254;
                                continue;
                            case 146:
                                state = 147;
                                continue;
                            case 147:
                                state = 174;
                                if (!_blnreadwritestatus && !_blndiscoveryfound) {
                                    state = 149;
                                }
                                continue;
                            case 149:
                                state = 150;
                                continue;
                            case 150:
                                state = 155;
                                if (starter._blnshowlog) {
                                    state = 152;
                                }
                                continue;
                            case 152:
                                state = 155;
                                Common.LogImpl("649545305", "From FindReadWrite", 0);
                                continue;
                            case 155:
                                state = 156;
                                continue;
                            case 156:
                                state = 161;
                                if (statemanager._blnlogdebug) {
                                    state = 158;
                                }
                                continue;
                            case 158:
                                state = 161;
                                statemanager._appenddebuglog(processBA,
                                        "From FindReadWrite" + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 161:
                                state = 162;
                                _ble_connected(false, false);
                                continue;
                            case 162:
                                state = 167;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 164;
                                }
                                continue;
                            case 164:
                                state = 167;
                                Common.CallSubNew2(processBA, main.getObject(), "SnackBarMsg",
                                        "Discovery has been cancelled");
                                continue;
                            case 167:
                                state = 168;
                                continue;
                            case 168:
                                state = 173;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 170;
                                }
                                continue;
                            case 170:
                                state = 173;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 173:
                                state = 174;
                                break;
                            case 174:
                                state = 195;
                                if (_blndiscoveryfound) {
                                    state = 176;
                                }
                                continue;
                            case 176:
                                state = 177;
                                continue;
                            case 177:
                                state = 182;
                                if (starter._blnshowlog) {
                                    state = 179;
                                }
                                continue;
                            case 179:
                                state = 182;
                                Common.LogImpl("649545318", "Discovery = true: From FindReadWrite Return only", 0);
                                continue;
                            case 182:
                                state = 183;
                                continue;
                            case 183:
                                state = 188;
                                if (statemanager._blnlogdebug) {
                                    state = 185;
                                }
                                continue;
                            case 185:
                                state = 188;
                                statemanager._appenddebuglog(processBA,
                                        "Discovery = true: From FindReadWrite Return only"
                                        + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 188:
                                state = 189;
                                continue;
                            case 189:
                                state = 194;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 191;
                                }
                                continue;
                            case 191:
                                state = 194;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 194:
                                state = 195;
                                break;
                            case 195:
                                state = 222;
                                if (_blnreadwritestatus && !_blndiscoveryfound) {
                                    state = 197;
                                }
                                continue;
                            case 197:
                                state = 198;
                                // Recorded before writing for the same reason as the notify ID.
                                _mybledevice.Found_Write_ID = BA.ObjectToString(_mybledevice.ConnectedCharacteristicList.Get(writeIndex));
                                continue;
                            case 198:
                                state = 221;
                                // catchState 214: a WriteData that throws is logged and the next
                                // write candidate is tried.
                                catchState = 214;
                                state = 200;
                                continue;
                            case 200:
                                state = 201;
                                catchState = 214;
                                continue;
                            case 201:
                                state = 206;
                                if (starter._blnshowlog) {
                                    state = 203;
                                }
                                continue;
                            case 203:
                                state = 206;
                                Common.LogImpl("649545329", "Write:  Service: " + BA.NumberToString(serviceIndex + 1)
                                        + " Characteristic: " + BA.NumberToString(writeIndex + 1), Colors.Blue);
                                continue;
                            case 206:
                                state = 207;
                                continue;
                            case 207:
                                state = 212;
                                if (statemanager._blnlogdebug) {
                                    state = 209;
                                }
                                continue;
                            case 209:
                                state = 212;
                                statemanager._appenddebuglog(processBA,
                                        "Write:  Service: " + BA.NumberToString(serviceIndex + 1) + " Characteristic: "
                                        + BA.NumberToString(writeIndex + 1) + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 212:
                                state = 221;
                                // Set before WriteData so a reply caused by this write is
                                // forwarded; it stays True until the next notify candidate clears
                                // it.
                                _blniswrite = true;
                                _manager1.WriteData(BA.ObjectToString(_mybledevice.ConnectedServicesList.Get(serviceIndex)),
                                        BA.ObjectToString(_mybledevice.ConnectedCharacteristicList.Get(writeIndex)),
                                        dataBytes);
                                // One second for a reply; BLE_DataAvailableForReadWrite can set
                                // the found flag during this wait, and the next check sees it.
                                Common.Sleep(processBA, this, 1000);
                                state = 256;
                                break;
                            case 214:
                                state = 215;
                                catchState = 0;
                                continue;
                            case 215:
                                state = 220;
                                if (starter._blnshowlog) {
                                    state = 217;
                                }
                                continue;
                            case 217:
                                state = 220;
                                Common.LogImpl("649545338", "Error Send Message: "
                                        + Common.LastException(processBA).getMessage(), Colors.Yellow);
                                continue;
                            case 220:
                                state = 221;
                                continue;
                            case 221:
                                state = 222;
                                catchState = 0;
                                continue;
                            case 222:
                                state = 255;
                                // Sleep 0 between write candidates, then the index advances at
                                // 255.
                                Common.Sleep(processBA, this, 0);
                                state = 257;
                                break;
                            case 223:
                                state = 251;
                                continue;
                            case 224:
                                state = 248;
                                continue;
                            case 225:
                                state = 230;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 227;
                                }
                                continue;
                            case 227:
                                state = 230;
                                // After all services, main's progress box and orientation lock are
                                // released whether or not anything was found.
                                Common.CallSubNew(processBA, main.getObject(), "ProgressBLEReadWriteClose");
                                continue;
                            case 230:
                                state = 231;
                                continue;
                            case 231:
                                state = 236;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 233;
                                }
                                continue;
                            case 233:
                                state = 236;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 236:
                                state = 237;
                                continue;
                            case 237:
                                state = 246;
                                // Skipped when starter._blnconnected is True or a pair was found;
                                // otherwise main is told discovery completed and the link is ended
                                // quietly.
                                if (!starter._blnconnected && !_blndiscoveryfound) {
                                    state = 239;
                                }
                                continue;
                            case 239:
                                state = 240;
                                continue;
                            case 240:
                                state = 245;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 242;
                                }
                                continue;
                            case 242:
                                state = 245;
                                Common.CallSubNew2(processBA, main.getObject(), "SnackBarMsg",
                                        "Discovery has been completed");
                                continue;
                            case 245:
                                state = 246;
                                _ble_connected(false, false);
                                continue;
                            case 246:
                                state = -1;
                                continue;
                            case 247:
                                // service loop condition
                                state = 225;
                                // The test allows a negative step, but the step set at the start
                                // of the loop is 1.
                                if (serviceStep > 0 && serviceIndex <= serviceLimit
                                        || serviceStep < 0 && serviceIndex >= serviceLimit) {
                                    state = 15;
                                }
                                continue;
                            case 248:
                                state = 247;
                                serviceIndex = serviceIndex + 0 + serviceStep;
                                continue;
                            case 249:
                                state = 65;
                                continue;
                            case 250:
                                // notify loop condition
                                state = 224;
                                if (notifyStep > 0 && notifyIndex <= notifyLimit
                                        || notifyStep < 0 && notifyIndex >= notifyLimit) {
                                    state = 67;
                                }
                                continue;
                            case 251:
                                state = 250;
                                notifyIndex = notifyIndex + 0 + notifyStep;
                                continue;
                            case 252:
                                state = 142;
                                continue;
                            case 253:
                                state = 144;
                                continue;
                            case 254:
                                // write loop condition
                                state = 223;
                                if (writeStep > 0 && writeIndex <= writeLimit
                                        || writeStep < 0 && writeIndex >= writeLimit) {
                                    state = 146;
                                }
                                continue;
                            case 255:
                                state = 254;
                                writeIndex = writeIndex + 0 + writeStep;
                                continue;
                            case 256:
                                state = 221;
                                continue;
                            case 257:
                                state = 255;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    // Exceptions outside the two try blocks leave resume; inside them they
                    // continue at the block's catch state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

	/**
	 * Starts this service with the received intent attached as the b4a_internal_intent extra; a
	 * null intent starts it with no extra.
	 */
	public static class comserial_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (comserial) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, comserial.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
				(context, in, false, BA.class);
		}
	}

/**
 * Handles one reply during the read-write test. A reply that, after carriage returns become line
 * feeds, ends with ">" and contains "OK" marks discovery found, waits a second, closes main's
 * progress box, saves the device ID, name, service, notify and write IDs in starter's preference
 * manager and in statemanager, ends the Manager1 link quietly and calls main's mnuConnect_Click.
 * Anything else is ignored. Example: "OK>" passes; "OK" lacks the prompt and "?>" lacks OK.
 */
public static class ResumableSub_BLE_DataAvailableForReadWrite extends BA.ResumableSub {
/**
 * parent is null at the single construction; only static members are reached through it.
 */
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

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_data = "";
// Only this chunk is converted, not starter._msg, so a reply split across events is judged piece
// by piece; chunks "OK" and ">" each fail the test.
_data = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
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
// Set before the Sleep, so FindReadWrite's next check stops the walk during this wait.
parent._blndiscoveryfound = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,1000);
this.state = 101;
return;

case 4:
//if
this.state = 9;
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
// The saved values are whatever _mybledevice holds after the wait; the service and ID that carried
// this reply are only logged.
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
// catchState 86 covers the quiet disconnect and the reconnect call; if either throws, the error is
// logged and DisconnectBLE(True) runs, which makes the Manager1 drop report a failure.
this.catchState = 86;
this.state = 78;
if (true) break;

case 78:
//C
this.state = 79;
this.catchState = 86;
// Ends the Manager1 session quietly, with no message boxes and the pending-connect flag left as it
// was; main's mnuConnect_Click follows only while main runs.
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
parent._disconnectble(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 99:
//C
this.state = 100;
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
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
}
