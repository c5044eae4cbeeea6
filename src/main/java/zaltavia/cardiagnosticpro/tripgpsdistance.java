/*
 * Runs an Android background service that turns GPS fixes into trip statistics (distance, driven
 * time, minimum, maximum and average speed) and into running distances for six maintenance items,
 * and keeps a status notification and the trip screen's toolbar up to date. Location events flow
 * through _gps_locationchanged into the battery save wake-up check, the bearing and speed displays
 * and the distance accumulation. A 500 ms timer drives _tmrtrip_tick, which counts driven time
 * and, through separate tick counters, runs the slower tasks: GPS on/off decisions, battery save
 * switching, toolbar messages, status and maintenance notifications. All trip state lives in
 * static fields shared by these subs, while mostCurrent supplies the statemanager, starter, trip
 * and other modules whose subs are called by name. Each counted movement arms a one-shot 60 s
 * timer that saves changed trip and maintenance state.
 */
package zaltavia.cardiagnosticpro;

import B4A.xGaugesDemo.bitmapcreation;

import android.app.Notification;
import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Android Service whose lifecycle callbacks raise the named subs service_create, service_start and
 * service_destroy through processBA; the static fields and subs below hold the trip logic those
 * events run.
 */
public class tripgpsdistance extends Service {
    /**
     * Receives a broadcast and starts this service with a new intent, attaching the received one
     * as the "b4a_internal_intent" extra; a null intent is simply not attached.
     */
    public static class tripgpsdistance_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (tripgpsdistance) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, tripgpsdistance.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    /**
     * The live service instance, set in onCreate and cleared in onDestroy; the static subs reach
     * statemanager, starter, trip and the other modules through it, so they can only run while the
     * service exists.
     */
    static tripgpsdistance mostCurrent;
	/**
	 * Shared runtime object for the whole process: created on the first onCreate and reused by
	 * later service instances; every event raise, timer and resumable sub in this class goes
	 * through it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return tripgpsdistance.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in the process builds processBA, initialises the process globals
        // and loads the sub table; a service recreated later in the same process skips this block
        // and reuses them.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.tripgpsdistance");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    }
            try {
                // Process globals are initialised through the main module's
                // initializeProcessGlobals, found by reflection from the package name; if that
                // class or method cannot be reached, service creation fails with a
                // RuntimeException.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs with this class's subs, which handleStart later looks up by
            // name such as "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.tripgpsdistance", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when StarterHelper allows it; otherwise the runnable
        // queued in onStartCommand raises service_create just before handleStart, so creation
        // still comes before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (tripgpsdistance) Create ***");
                processBA.raiseEvent(null, "service_create");
            }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old onStart entry point forwards to onStartCommand with zero flags and start id, so
		// both paths share the same start handling.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper does not run handleStart itself (returns false), the start is queued
    	// with addWaitForLayout; that runnable raises service_create first, then the start event,
    	// and then removes the wait entry.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (tripgpsdistance) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY the system does not recreate the service after killing it unless
		// new start intents arrive; _service_start instead schedules the next start 30 minutes
		// ahead with StartServiceAt.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (tripgpsdistance) Start **");
    	// The start sub is looked up by name; if its method declares a parameter, the intent is
    	// wrapped by StarterHelper and passed, otherwise it is raised without arguments. When no
    	// such sub exists nothing is raised.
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
        BA.LogInfo("** Service (tripgpsdistance) Destroy **");
		// service_destroy is raised before processBA.service and mostCurrent are cleared, because
		// _service_destroy releases the wake lock through mostCurrent._starter and needs the
		// instance still set.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported: returning no binder means clients can only start this service.
		return null;
	}
/**
 * Initialised with the event name "PhoneEvents", so its battery events arrive in
 * _phoneevents_batterychanged.
 */
public static anywheresoftware.b4a.phone.PhoneEvents _phoneevent = null;
	public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
	/**
	 * Initialised with the event name "GPS", so each fix arrives in _gps_locationchanged.
	 */
	public static anywheresoftware.b4a.gps.GPS _gps1 = null;
	/**
	 * Two reusable location wrappers: the start point and the latest fix, re-initialised from
	 * coordinates rather than recreated.
	 */
	public static anywheresoftware.b4a.gps.LocationWrapper _startlocation = null;
	public static anywheresoftware.b4a.gps.LocationWrapper _endlocation = null;
	/**
	 * True while GPS updates are requested; set by the start routines, cleared by _stopgps and
	 * _service_destroy, and checked by the timer tasks before any GPS-dependent step.
	 */
	public static boolean _gpsstarted = false;
	/**
	 * True while GPS runs with the 100 ms / 8 m update interval set by _startgps2bsm; _startgps,
	 * _startgps3 and _stopgps clear it.
	 */
	public static boolean _gpsstartedbatterymode = false;
	/**
	 * Latest fix position, overwritten on every location event.
	 */
	public static double _latitudereal = 0;
	public static double _longitudereal = 0;
	/**
	 * _latitudestart and _longitudeend together hold the point the next distance is measured from,
	 * and _startlocation is rebuilt from them whenever either changes.
	 */
	public static double _latitudestart = 0;
	public static double _longitudeend = 0;
	public static double _distance = 0;
	/**
	 * When true, the next fix becomes the new start point, so no distance is counted across a gap;
	 * set initially, after _stopgps and whenever the drive-time check finds GPS unusable.
	 */
	public static boolean _firstorresettime = false;
	/**
	 * The trip timer (500 ms) fires tmrTrip_Tick and the save timer (60 s) fires
	 * tmrTripSaveData_Tick; both are created in _service_create and stay off until enabled.
	 */
	public static anywheresoftware.b4a.objects.Timer _tmrtrip = null;
	public static anywheresoftware.b4a.objects.Timer _tmrtripsavedata = null;
	/**
	 * Kilometres per slot: the slot chosen by _select_trip receives trip distance, slots 4 to 9
	 * receive every counted distance for the maintenance items.
	 */
	public static double[] _dtotaldistance = null;
	/**
	 * Driven seconds per trip slot; this and the two speed arrays have 3 entries, so _select_trip
	 * must stay within 0..2 for the subs that index them.
	 */
	public static double[] _ddriventime = null;
	/**
	 * Minimum and maximum speeds are kept as formatted text in the display unit; an empty string
	 * means no speed recorded yet for that slot.
	 */
	public static String[] _minspeedvalue = null;
	public static String[] _maxspeedvalue = null;
	public static int _select_trip = 0;
	/**
	 * Last valid GPS speed as unformatted km/h text, or "-" when speed is missing; the limiter and
	 * movement checks treat both "-" and "" as standing still.
	 */
	public static String _currentspeedvalue = "";
	/**
	 * Set by _display_speed on each valid speed and cleared by _tmrtrackspeed, which shows "-"
	 * when a whole check window passed without one.
	 */
	public static boolean _blntrackcurrentspeed = false;
	/**
	 * Speed in km/h that must be exceeded for driven time and distance to count; converted to mph
	 * for comparison when the unit preference is mph.
	 */
	public static double _speedlimitervalue = 0;
	public static double _dcalappmiles = 0;
	public static double _dcalcarmiles = 0;
	/**
	 * Calibration factor applied to the shown distance as distance times (1 + factor).
	 */
	public static double _calculateddadjustcalvalue = 0;
	/**
	 * Speed in km/h above which a fix resets the battery save countdown and can leave battery save
	 * mode.
	 */
	public static double _dwakeuplimitervalue = 0;
	public static String _strspeedwarningvalue = "";
	/**
	 * Chooses what _display_gpsbearing shows: "Bearing", "Altitude" or "LatLong"; any other text
	 * shows nothing.
	 */
	public static String _strwhatgaugeuse = "";
	/**
	 * Tick counters used by _tmrtrip_tick to space out slower tasks over the 500 ms timer.
	 */
	public static int _cnttripmsg = 0;
	public static int _cntwhatmessage = 0;
	public static int _cnttripgps = 0;
	public static int _cnttrackspeed = 0;
	public static int _cnttrackmaintenance = 0;
	public static int _cntstatusmainanddash = 0;
	public static int _cntstatusnotification = 0;
	public static int _cnttrackgpsbatterysavemode = 0;
	public static int _cntmsgdistancemodetype = 0;
	public static int _cntchecktmrtripsetoff = 0;
	public static double _converteddrivendistance4 = 0;
	public static double _converteddrivendistance5 = 0;
	public static double _converteddrivendistance6 = 0;
	public static double _converteddrivendistance7 = 0;
	public static double _converteddrivendistance8 = 0;
	public static double _converteddrivendistance9 = 0;
	public static long _setdaystarttick4 = 0L;
	public static long _setdaystarttick5 = 0L;
	public static long _setdaystarttick6 = 0L;
	public static long _setdaystarttick7 = 0L;
	public static long _setdaystarttick8 = 0L;
	public static long _setdaystarttick9 = 0L;
	public static double _setdistance4 = 0;
	public static double _setdistance5 = 0;
	public static double _setdistance6 = 0;
	public static double _setdistance7 = 0;
	public static double _setdistance8 = 0;
	public static double _setdistance9 = 0;
	public static long _setday4 = 0L;
	public static long _setday5 = 0L;
	public static long _setday6 = 0L;
	public static long _setday7 = 0L;
	public static long _setday8 = 0L;
	public static long _setday9 = 0L;
	/**
	 * Per maintenance item (indexes 1 to 6; the loop never uses 0) and per state, whether that
	 * message has already gone into a notification.
	 */
	public static boolean[] _blnnotifmsgshownmiles_before = null;
	public static boolean[] _blnnotifmsgshowndays_before = null;
	public static boolean[] _blnnotifmsgshownmiles_now = null;
	public static boolean[] _blnnotifmsgshowndays_now = null;
	public static boolean[] _blnnotifmsgshownmiles_after = null;
	public static boolean[] _blnnotifmsgshowndays_after = null;
	/**
	 * Time of the last trip timer tick, used to measure the real milliseconds between ticks.
	 */
	public static long _starttime = 0L;
	/**
	 * 24 dip icons loaded in _service_create: the first for the maintenance notification, the
	 * second for the status notification.
	 */
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tripicon1 = null;
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tripicon2 = null;
	/**
	 * Live plug state from the battery event, combined with the charger-mode preference to decide
	 * GPS start and stop.
	 */
	public static boolean _chargerpluggedin = false;
	/**
	 * Title and text of the last status notification; _callcreatenotification compares against
	 * them to skip identical reposts.
	 */
	public static String _lastnotifmsg = "";
	public static String _lastnotifmsg2 = "";
	/**
	 * Movement label such as " - Driving" added to the GPS status; cleared when speed is missing
	 * or the trip timer has been stopped.
	 */
	public static String _distancemodetypemsg = "";
	/**
	 * Guards _startgps2bsm and _startgps3: while one of them is between stopping and restarting
	 * GPS, a further call of either ends at once.
	 */
	public static boolean _waitadjustingnotcompleted = false;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils _dateutils = null;
	public zaltavia.cardiagnosticpro.main _main = null;
	public zaltavia.cardiagnosticpro.dashboard _dashboard = null;
	public zaltavia.cardiagnosticpro.scope _scope = null;
	public zaltavia.cardiagnosticpro.diagreport _diagreport = null;
	public zaltavia.cardiagnosticpro.trip _trip = null;
	public zaltavia.cardiagnosticpro.maintenance _maintenance = null;
	public zaltavia.cardiagnosticpro.statemanager _statemanager = null;
	public zaltavia.cardiagnosticpro.comserial _comserial = null;
	public zaltavia.cardiagnosticpro.communicationroutine _communicationroutine = null;
	public bitmapcreation _bitmapcreation = null;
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
 * Posts the maintenance notification with the styled text _cs under id 2, passing the "Vehicle
 * Maintenance" label, the "DEFAULT" level, auto-cancel and the maintenance module as its target.
 */
public static String  _bigtext_notification(anywheresoftware.b4a.objects.CSBuilder _cs) throws Exception{
nb6 _n = null;
_n = new nb6();
_n._initialize(processBA,BA.NumberToString(2),"Vehicle Maintenance","DEFAULT")._smallicon(_tripicon1)._autocancel(anywheresoftware.b4a.keywords.Common.True);
_n._setdefaults(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_n._bigtextstyle("Maintenance Service Schedule","",_cs.getObject());
_n._build("Maintenance Service Schedule","Alert","tag",mostCurrent._maintenance.getObject()).Notify((int) (2));
return "";
}
/**
 * Posts the status notification under id 1, the same id StartForeground uses, with the app label,
 * the "LOW" level and the starter's current form as target. When the text carries the "DATA NOT
 * SAVED!" line added by _tmrnotification_obd_gps_mode_status, a red "Unsaved Data" label is built;
 * otherwise an empty styled text is passed in its place.
 */
public static String  _bigtext_notification2(String _status,String _strmassage) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
nb6 _n = null;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
if (_strmassage.contains("DATA NOT SAVED!")) { 
_cs.Initialize().BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Red).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("Unsaved Data")).PopAll();
 };
_n = new nb6();
_n._initialize(processBA,BA.NumberToString(1),anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"LOW")._smallicon(_tripicon2)._autocancel(anywheresoftware.b4a.keywords.Common.True);
_n._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_n._bigtextstyle("Status",_cs.getObject(),_strmassage);
_n._build("Status",_status,"tag2",mostCurrent._starter._whatformname).Notify((int) (1));
return "";
}
/**
 * Adds the same distance to all six maintenance slots 4 to 9, whatever trip is selected. Example:
 * adding 0.025 km to slots that hold 1200.0 gives 1200.025 in each.
 */
public static String  _calculate_servicemiles(double _distancetoadd) throws Exception{
_dtotaldistance[(int) (4)] = _dtotaldistance[(int) (4)]+_distancetoadd;
_dtotaldistance[(int) (5)] = _dtotaldistance[(int) (5)]+_distancetoadd;
_dtotaldistance[(int) (6)] = _dtotaldistance[(int) (6)]+_distancetoadd;
_dtotaldistance[(int) (7)] = _dtotaldistance[(int) (7)]+_distancetoadd;
_dtotaldistance[(int) (8)] = _dtotaldistance[(int) (8)]+_distancetoadd;
_dtotaldistance[(int) (9)] = _dtotaldistance[(int) (9)]+_distancetoadd;
return "";
}
/**
 * Adds to the active trip slot only; _select_trip must index the 10-entry array.
 */
public static String  _calculate_triptotaldistance(double _distancetoadd) throws Exception{
_dtotaldistance[_select_trip] = _dtotaldistance[_select_trip]+_distancetoadd;
return "";
}
/**
 * Runs after _display_speed has refreshed _currentspeedvalue. A step counts only when the fix is
 * more than 6 m from the start point and speed is above the limiter; it is then added to the trip
 * and maintenance totals, the display is refreshed and the start point moves to the fix. Example:
 * a fix 25 m away at 40 km/h with a 5 km/h limiter adds 0.025 km.
 */
public static String  _calculatedistance(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
float _distancekm = 0f;
_latitudereal = _location1.getLatitude();
_longitudereal = _location1.getLongitude();
// On the first fix after a reset the start point is placed on the fix itself, so the measured
// distance is 0 and nothing counts yet.
if (_firstorresettime==anywheresoftware.b4a.keywords.Common.True) { 
_firstorresettime = anywheresoftware.b4a.keywords.Common.False;
_latitudestart = _latitudereal;
_longitudeend = _longitudereal;
_startlocation.Initialize2(BA.NumberToString(_latitudestart),BA.NumberToString(_longitudeend));
 };
// While standing still the start point follows the current position
if (_checkspeedunderlimiter(_currentspeedvalue)==anywheresoftware.b4a.keywords.Common.True) { 
_latitudestart = _latitudereal;
_longitudeend = _longitudereal;
_startlocation.Initialize2(BA.NumberToString(_latitudestart),BA.NumberToString(_longitudeend));
 };
_endlocation.Initialize2(BA.NumberToString(_latitudereal),BA.NumberToString(_longitudereal));
if (_startlocation.DistanceTo(_endlocation.getObject())>6 && _checkspeedunderlimiter(_currentspeedvalue)==anywheresoftware.b4a.keywords.Common.False) { 
// A counted movement arms the 60 s save timer once; while it is enabled the status notification
// carries the unsaved-data warning.
if (_tmrtripsavedata.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("655902241","TMRSAVEDATA is On",0);
_tmrtripsavedata.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// meters to kilometers
_distancekm = (float) (_startlocation.DistanceTo(_endlocation.getObject())*0.001);
_calculate_triptotaldistance(_distancekm);
_calculate_servicemiles(_distancekm);
_display_triptotaldistance();
// Moving the start point onto this fix makes the next step measure only new movement, so no
// stretch is added twice.
_latitudestart = _latitudereal;
_longitudeend = _longitudereal;
_startlocation.Initialize2(BA.NumberToString(_latitudestart),BA.NumberToString(_longitudeend));
 };
return "";
}
/**
 * Posts only when title or text differ from the last pair; two identical "GPS Started" updates in
 * a row give one notification. The pair is recorded either way.
 */
public static String  _callcreatenotification(String _status,String _strmassage) throws Exception{
if (_status.equals(_lastnotifmsg)==anywheresoftware.b4a.keywords.Common.False || _strmassage.equals(_lastnotifmsg2)==anywheresoftware.b4a.keywords.Common.False) { 
_bigtext_notification2(_status,_strmassage);
 };
_lastnotifmsg = _status;
_lastnotifmsg2 = _strmassage;
return "";
}
/**
 * Always posts, then records the pair so the next deduplicated call compares against it.
 */
public static String  _callcreatenotification2(String _status,String _strmassage) throws Exception{
_bigtext_notification2(_status,_strmassage);
_lastnotifmsg = _status;
_lastnotifmsg2 = _strmassage;
return "";
}
/**
 * Copies the GPS, unit, charger-mode, battery save and speed-decimal preferences from the
 * preference file into statemanager. A missing file, a missing key and a read failure all end in
 * the same defaults: GPS on, km/h, charger mode off, battery save on with a 120 s check time, 0
 * decimals.
 */
public static String  _checkpreferencestate() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
try {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._preffile)) { 
_mp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._preffile);
mostCurrent._statemanager._blnusegps = BA.ObjectToBoolean(_mp.GetDefault((Object)("prefUseGPS"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._statemanager._ismph = BA.ObjectToBoolean(_mp.GetDefault((Object)("MphUnit"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._statemanager._blnacchargerpluggedin = BA.ObjectToBoolean(_mp.GetDefault((Object)("prefACCharger"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._statemanager._blnbatterysavemodetrip = BA.ObjectToBoolean(_mp.GetDefault((Object)("prefBatterySaveMode"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._statemanager._intbatterysavemodechecktime = (int) (BA.ObjectToNumber(_mp.GetDefault((Object)("prefBatterySaveModeTime"),(Object)(120))));
mostCurrent._statemanager._gpsspeeddecimal = (int) (BA.ObjectToNumber(_mp.GetDefault((Object)("GPSSpeedDecimal"),(Object)(0))));
mostCurrent._statemanager._ismphgps = BA.ObjectToBoolean(_mp.GetDefault((Object)("MphUnitGPS"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 }else {
mostCurrent._statemanager._blnusegps = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._statemanager._ismph = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._statemanager._blnacchargerpluggedin = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._statemanager._blnbatterysavemodetrip = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._statemanager._intbatterysavemodechecktime = (int) (120);
mostCurrent._statemanager._gpsspeeddecimal = (int) (0);
mostCurrent._statemanager._ismphgps = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("657737245",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
mostCurrent._statemanager._blnusegps = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._statemanager._ismph = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._statemanager._blnacchargerpluggedin = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._statemanager._blnbatterysavemodetrip = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._statemanager._intbatterysavemodechecktime = (int) (120);
mostCurrent._statemanager._gpsspeeddecimal = (int) (0);
mostCurrent._statemanager._ismphgps = anywheresoftware.b4a.keywords.Common.False;
 } 
       ;
return "";
}
/**
 * Returns true ("halt") when the km/h text is "-" or empty, not above the limiter, or above 150
 * mph or 241.4 km/h; only a speed in between returns false. In mph mode both speed and limiter are
 * converted. Example: "16.09" with a 5 km/h limiter in mph mode compares 10 with 3.1, so it
 * returns false.
 */
public static boolean  _checkspeedunderlimiter(String _speedvalue) throws Exception{
boolean _blnhalt = false;
double _speed = 0;
_blnhalt = anywheresoftware.b4a.keywords.Common.True;
if (_speedvalue.equals("-")==anywheresoftware.b4a.keywords.Common.False && _speedvalue.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._statemanager._ismph) { 
// Rounding to at most two decimals without grouping keeps the formatted text parseable; a text
// that is not a number throws NumberFormatException from parseDouble.
_speed = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((Double.parseDouble(_speedvalue))/(double)1.60934,(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False));
if (_speed>Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_speedlimitervalue/(double)1.60934,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False)) && _speed<=150) { 
_blnhalt = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_speed = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_speedvalue),(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False));
if (_speed>Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_speedlimitervalue,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False)) && _speed<=241.4) { 
_blnhalt = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
return _blnhalt;
}
/**
 * Builds the notification passed to StartForeground: no sound, vibration or light, "Status" as
 * title with the given text, and the starter's current form as target.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper  _createnotification(String _strmassage) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _not = null;
_not = new anywheresoftware.b4a.objects.NotificationWrapper();
_not.Initialize2((int) (2));
_not.setSound(anywheresoftware.b4a.keywords.Common.False);
_not.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_not.setLight(anywheresoftware.b4a.keywords.Common.False);
_not.setIcon("icon");
_not.SetInfoNew(processBA,BA.ObjectToCharSequence("Status"),BA.ObjectToCharSequence(_strmassage),(Object)(mostCurrent._starter._whatformname));
return _not;
}
/**
 * Average speed is trip distance divided by driven hours, shown in the display unit with exactly
 * one decimal. Example: 100 km over 7200 s is 2.0 h, giving "50.0" km/h, or 62.14 / 2 = "31.1"
 * mph. Zero driven time shows "0.0", and a "NaN" result shows "-".
 */
public static String  _display_averagespeed() throws Exception{
double _dmilestodisplay = 0;
double _dhourstodisplay = 0;
String _strvalue = "";
if (mostCurrent._statemanager._ismph) { 
_dmilestodisplay = _dtotaldistance[_select_trip]/(double)1.60934;
// seconds to hours
_dhourstodisplay = _ddriventime[_select_trip]*0.000277778;
_strvalue = "";
if (_dhourstodisplay==0) { 
_strvalue = BA.NumberToString(0);
 }else {
_strvalue = BA.NumberToString(_dmilestodisplay/(double)_dhourstodisplay);
 };
if (_strvalue.equals("NaN")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_AverageSpeed","-");
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_AverageSpeed",anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_strvalue),(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False));
 };
 }else {
_dhourstodisplay = _ddriventime[_select_trip]*0.000277778;
_strvalue = "";
if (_dhourstodisplay==0) { 
_strvalue = BA.NumberToString(0);
 }else {
_strvalue = BA.NumberToString(_dtotaldistance[_select_trip]/(double)_dhourstodisplay);
 };
if (_strvalue.equals("NaN")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_AverageSpeed","-");
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_AverageSpeed",anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_strvalue),(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False));
 };
 };
return "";
}
public static String  _display_clock() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._trip.getObject()),"Display_Clock");
return "";
}
/**
 * Driven seconds are floored and turned into whole milliseconds for statemanager's formatter;
 * 125.7 s becomes 125000 ms. Formatting with no decimals and no grouping keeps the text parseable
 * as a long.
 */
public static String  _display_driventime() throws Exception{
String _stringvalue1 = "";
long _dtime = 0L;
_stringvalue1 = anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.Floor(_ddriventime[_select_trip])*1000,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_dtime = 0L;
_dtime = (long) (Double.parseDouble(_stringvalue1));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_DrivenTime",mostCurrent._statemanager._convertmillisecondstostring(processBA,_dtime));
return "";
}
/**
 * Shows one readout chosen by _strwhatgaugeuse. Bearing is named by _getcompassdirection and shows
 * "-" without a valid bearing; altitude is shown in feet when the GPS unit preference is mph, else
 * metres, as whole numbers with grouping, so 1000 m shows "3,281"; LatLong shows both coordinates
 * with exactly three decimals, such as "12.300, 45.000".
 */
public static String  _display_gpsbearing(anywheresoftware.b4a.gps.LocationWrapper _location) throws Exception{
String _str = "";
float _altitudemeter = 0f;
float _altitudemph = 0f;
switch (BA.switchObjectToInt(_strwhatgaugeuse,"Bearing","Altitude","LatLong")) {
case 0: {
_str = "";
_str = _getcompassdirection(_location.getBearing());
if (_location.getBearingValid()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_GPSBearing",(Object)(_str));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_GPSBearing","-");
 };
 break; }
case 1: {
_altitudemeter = (float) (_location.getAltitude());
// meters to feet
_altitudemph = (float) ((_altitudemeter*3.28084));
if (_location.getAltitudeValid()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._statemanager._ismphgps) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_GPSBearing",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_altitudemph,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_GPSBearing",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_altitudemeter,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 };
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_GPSBearing","-");
 };
 break; }
case 2: {
_str = anywheresoftware.b4a.keywords.Common.NumberFormat2(_location.getLatitude(),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False);
String _strlong = "";
_strlong = anywheresoftware.b4a.keywords.Common.NumberFormat2(_location.getLongitude(),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_GPSBearing",_str+", "+_strlong);
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Converts the fix speed from m/s to km/h, stores it unformatted for the limiter and movement
 * checks, then shows it in the display unit with the preferred decimals. Example: 10 m/s is 36
 * km/h, or 22.37 mph shown as "22" with 0 decimals. An invalid speed stores and shows "-".
 */
public static String  _display_speed(anywheresoftware.b4a.gps.LocationWrapper _location) throws Exception{
String _str = "";
double _d = 0;
if (_location.getSpeedValid()==anywheresoftware.b4a.keywords.Common.False) { 
_currentspeedvalue = "-";
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_Speed","-");
 }else {
_str = BA.NumberToString(_location.getSpeed());
if (_str.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// m/s to km/h
_str = BA.NumberToString((Double.parseDouble(_str)*3.6));
 };
if (_str.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_currentspeedvalue = _str;
_blntrackcurrentspeed = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._statemanager._ismph) { 
_d = Double.parseDouble(BA.NumberToString((Double.parseDouble(_str))/(double)1.60934));
_str = anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),mostCurrent._statemanager._gpsspeeddecimal,mostCurrent._statemanager._gpsspeeddecimal,anywheresoftware.b4a.keywords.Common.False);
 }else {
_str = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_str),(int) (1),mostCurrent._statemanager._gpsspeeddecimal,mostCurrent._statemanager._gpsspeeddecimal,anywheresoftware.b4a.keywords.Common.False);
 };
// Minimum and maximum compare numerically in the display unit; an empty slot takes the first
// value, so a minimum that is empty, then sees "30" and "25", ends at "25".
if (_minspeedvalue[_select_trip].equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (Double.parseDouble(_str)<Double.parseDouble(_minspeedvalue[_select_trip])) { 
_minspeedvalue[_select_trip] = _str;
 };
 }else {
_minspeedvalue[_select_trip] = _str;
 };
if (_maxspeedvalue[_select_trip].equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (Double.parseDouble(_str)>Double.parseDouble(_maxspeedvalue[_select_trip])) { 
_maxspeedvalue[_select_trip] = _str;
 };
 }else {
_maxspeedvalue[_select_trip] = _str;
 };
// Both stored extremes are reformatted to the current decimal setting so they match the live
// speed's precision.
if (_minspeedvalue[_select_trip].equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_minspeedvalue[_select_trip] = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_minspeedvalue[_select_trip]),(int) (1),mostCurrent._statemanager._gpsspeeddecimal,mostCurrent._statemanager._gpsspeeddecimal,anywheresoftware.b4a.keywords.Common.False);
 };
if (_maxspeedvalue[_select_trip].equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_maxspeedvalue[_select_trip] = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_maxspeedvalue[_select_trip]),(int) (1),mostCurrent._statemanager._gpsspeeddecimal,mostCurrent._statemanager._gpsspeeddecimal,anywheresoftware.b4a.keywords.Common.False);
 };
 };
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_Speed",(Object)(_str));
 };
return "";
}
/**
 * Shows the active trip distance with calibration applied, d × (1 + factor), with exactly two
 * decimals. Example: 16.0934 km in mph mode is 10 miles; with factor 0.02 it shows "10.20".
 */
public static String  _display_triptotaldistance() throws Exception{
double _adjdist = 0;
if (mostCurrent._statemanager._ismph) { 
_adjdist = (_dtotaldistance[_select_trip]/(double)1.60934)+(_calculateddadjustcalvalue*(_dtotaldistance[_select_trip]/(double)1.60934));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_TotalDistance",anywheresoftware.b4a.keywords.Common.NumberFormat2(_adjdist,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else {
_adjdist = (_dtotaldistance[_select_trip])+(_calculateddadjustcalvalue*(_dtotaldistance[_select_trip]));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_TotalDistance",anywheresoftware.b4a.keywords.Common.NumberFormat2(_adjdist,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 };
return "";
}
/**
 * Divides the bearing into 22.5° steps by rounding, then names the steps in pairs. Example: 100°
 * gives 4.44, rounded 4, "East"; 350° rounds to 16 and 10° to 0, and both fall to the default
 * "North".
 */
public static String  _getcompassdirection(double _dbearing) throws Exception{
String _str = "";
_str = "";
switch ((int) (anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Round(_dbearing/(double)22.5)))) {
case 1: {
_str = "North-E";
 break; }
case 2: {
_str = "North-E";
 break; }
case 3: {
_str = "East";
 break; }
case 4: {
_str = "East";
 break; }
case 5: {
_str = "South-E";
 break; }
case 6: {
_str = "South-E";
 break; }
case 7: {
_str = "South";
 break; }
case 8: {
_str = "South";
 break; }
case 9: {
_str = "South-W";
 break; }
case 10: {
_str = "South-W";
 break; }
case 11: {
_str = "West";
 break; }
case 12: {
_str = "West";
 break; }
case 13: {
_str = "North-W";
 break; }
case 14: {
_str = "North-W";
 break; }
case 15: {
_str = "North";
 break; }
default: {
_str = "North";
 break; }
}
;
return _str;
}
/**
 * _display_speed must run before _calculatedistance, which reads the _currentspeedvalue it
 * refreshes; _wakeupfrombsm reads the fix directly.
 */
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
_wakeupfrombsm(_location1);
_display_gpsbearing(_location1);
_display_speed(_location1);
_calculatedistance(_location1);
return "";
}
/**
 * Keeps only the plug state; level, scale and intent are not used.
 */
public static String  _phoneevents_batterychanged(int _level,int _scale,boolean _isplugged,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_chargerpluggedin = _isplugged;
return "";
}
/**
 * Sets the starting state: _firstorresettime true so the first fix only places the start point,
 * trip slot 1 selected, gauge "Bearing", 10 distance slots, 3 trip slots for time and speeds, and
 * 7-entry notification flags.
 */
public static String  _process_globals() throws Exception{
_phoneevent = new anywheresoftware.b4a.phone.PhoneEvents();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_gps1 = new anywheresoftware.b4a.gps.GPS();
_startlocation = new anywheresoftware.b4a.gps.LocationWrapper();
_endlocation = new anywheresoftware.b4a.gps.LocationWrapper();
_gpsstarted = false;
_gpsstartedbatterymode = false;
_latitudereal = 0;
_longitudereal = 0;
_latitudestart = 0;
_longitudeend = 0;
_distance = 0;
_firstorresettime = anywheresoftware.b4a.keywords.Common.True;
_tmrtrip = new anywheresoftware.b4a.objects.Timer();
_tmrtripsavedata = new anywheresoftware.b4a.objects.Timer();
_dtotaldistance = new double[(int) (10)];
_ddriventime = new double[(int) (3)];
_minspeedvalue = new String[(int) (3)];
java.util.Arrays.fill(_minspeedvalue,"");
_maxspeedvalue = new String[(int) (3)];
java.util.Arrays.fill(_maxspeedvalue,"");
_select_trip = (int) (1);
_currentspeedvalue = "";
_blntrackcurrentspeed = anywheresoftware.b4a.keywords.Common.False;
_speedlimitervalue = 0;
_dcalappmiles = 0;
_dcalcarmiles = 0;
_calculateddadjustcalvalue = 0;
_dwakeuplimitervalue = 0;
_strspeedwarningvalue = "";
_strwhatgaugeuse = "Bearing";
_cnttripmsg = (int) (0);
_cntwhatmessage = (int) (0);
_cnttripgps = (int) (0);
_cnttrackspeed = (int) (0);
_cnttrackmaintenance = (int) (0);
_cntstatusmainanddash = (int) (0);
_cntstatusnotification = (int) (0);
_cnttrackgpsbatterysavemode = (int) (0);
_cntmsgdistancemodetype = (int) (0);
_cntchecktmrtripsetoff = (int) (0);
_converteddrivendistance4 = 0;
_converteddrivendistance5 = 0;
_converteddrivendistance6 = 0;
_converteddrivendistance7 = 0;
_converteddrivendistance8 = 0;
_converteddrivendistance9 = 0;
_setdaystarttick4 = (long) (0);
_setdaystarttick5 = (long) (0);
_setdaystarttick6 = (long) (0);
_setdaystarttick7 = (long) (0);
_setdaystarttick8 = (long) (0);
_setdaystarttick9 = (long) (0);
_setdistance4 = 0;
_setdistance5 = 0;
_setdistance6 = 0;
_setdistance7 = 0;
_setdistance8 = 0;
_setdistance9 = 0;
_setday4 = (long) (0);
_setday5 = (long) (0);
_setday6 = (long) (0);
_setday7 = (long) (0);
_setday8 = (long) (0);
_setday9 = (long) (0);
_blnnotifmsgshownmiles_before = new boolean[(int) (7)];
_blnnotifmsgshowndays_before = new boolean[(int) (7)];
_blnnotifmsgshownmiles_now = new boolean[(int) (7)];
_blnnotifmsgshowndays_now = new boolean[(int) (7)];
_blnnotifmsgshownmiles_after = new boolean[(int) (7)];
_blnnotifmsgshowndays_after = new boolean[(int) (7)];
_starttime = 0L;
_tripicon1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tripicon2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_chargerpluggedin = anywheresoftware.b4a.keywords.Common.False;
_lastnotifmsg = "";
_lastnotifmsg2 = "";
_distancemodetypemsg = "";
_waitadjustingnotcompleted = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Restarting these three counters gives a freshly started, stopped or switched GPS a full interval
 * before the next on/off check, battery save countdown and trip-off check.
 */
public static String  _resetcounterrelated() throws Exception{
_cntchecktmrtripsetoff = (int) (0);
_cnttrackgpsbatterysavemode = (int) (0);
_cnttripgps = (int) (0);
return "";
}
/**
 * Preferences are read first because blnusegps decides whether the service enters automatic
 * foreground mode. Saved trip, maintenance and limiter state is loaded before any timer can be
 * enabled, and the partial wake lock taken here is released in _service_destroy.
 */
public static String  _service_create() throws Exception{
_checkpreferencestate();
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._service.AutomaticForegroundMode = 1;
 };
_gps1.Initialize("GPS");
_tmrtrip.Initialize(processBA,"tmrTrip",(long) (500));
_tmrtripsavedata.Initialize(processBA,"tmrTripSaveData",(long) (60000));
_phoneevent.Initialize(processBA,"PhoneEvents");
mostCurrent._statemanager._loadstatetrip(processBA);
mostCurrent._statemanager._loadstatemaintenance(processBA);
mostCurrent._statemanager._loadstatespeedlimiter(processBA);
mostCurrent._starter._pws.PartialLock(processBA);
_tripicon1 = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tripicon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.True);
_tripicon2 = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mainicon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Stops both timers and GPS updates and releases the wake lock from _service_create; the flags are
 * cleared so a later start begins from a stopped state.
 */
public static String  _service_destroy() throws Exception{
_tmrtrip.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrtripsavedata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_gps1.Stop();
_gpsstarted = anywheresoftware.b4a.keywords.Common.False;
_gpsstartedbatterymode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._starter._pws.ReleasePartialLock();
return "";
}
/**
 * With GPS enabled in preferences, each start schedules the next one 30 minutes later, puts the
 * service in the foreground with a "..." notification, posts the full status with mode "2" and
 * turns on the trip timer. With GPS disabled it leaves automatic foreground mode instead.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
if (mostCurrent._statemanager._blnusegps) { 
// Restart this service in 30 minutes
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,tripgpsdistance.getObject(),(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+30*anywheresoftware.b4a.keywords.DateTime.TicksPerMinute),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("655050246","Timer and Notification turned on in START..",0);
mostCurrent._service.StartForeground((int) (1),(Notification)(_createnotification("...").getObject()));
_tmrnotification_obd_gps_mode_status(BA.NumberToString(2));
_turnontmrtrip();
 }else {
mostCurrent._service.StopAutomaticForeground();
 };
return "";
}
/**
 * Requests updates with 0 ms and 0 m only when fine location permission is granted and GPS is not
 * already running; a second call while running does nothing.
 */
public static String  _startgps() throws Exception{
if (_rp.Check(_rp.PERMISSION_ACCESS_FINE_LOCATION)==anywheresoftware.b4a.keywords.Common.True) { 
if (_gpsstarted==anywheresoftware.b4a.keywords.Common.False) { 
_resetcounterrelated();
_gps1.Start(processBA,(long) (0),(float) (0));
_gpsstarted = anywheresoftware.b4a.keywords.Common.True;
_gpsstartedbatterymode = anywheresoftware.b4a.keywords.Common.False;
_turnontmrtrip();
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("655181322","No Permission",0);
 };
return "";
}
/**
 * Starts the resumable sub: the steps before its 2 s Sleep run inside this call, the GPS restart
 * runs later.
 */
public static void  _startgps2bsm() throws Exception{
ResumableSub_StartGps2BSM rsub = new ResumableSub_StartGps2BSM(null);
rsub.resume(processBA, null);
}
/**
 * Runs the state machine: a call while an adjustment is pending ends at once; with permission it
 * sets the guard, marks battery save mode, stops GPS, sleeps 2 s, restarts with 100 ms / 8 m and
 * clears the guard; without permission it only logs. parent is null, but every field read through
 * it is static, so Java resolves it by class.
 */
public static class ResumableSub_StartGps2BSM extends BA.ResumableSub {
public ResumableSub_StartGps2BSM(zaltavia.cardiagnosticpro.tripgpsdistance parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.tripgpsdistance parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;

case 1:
this.state = 6;
if (parent._waitadjustingnotcompleted==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}
break;

// Returning without a pending Sleep ends the sub, so a call arriving during an adjustment is
// dropped rather than queued, and the guard stays owned by the running one.
case 3:
this.state = 6;
return;

case 6:
this.state = 7;

case 7:
this.state = 12;
if (parent._rp.Check(parent._rp.PERMISSION_ACCESS_FINE_LOCATION)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
parent._waitadjustingnotcompleted = anywheresoftware.b4a.keywords.Common.True;
_resetcounterrelated();
parent._gpsstartedbatterymode = anywheresoftware.b4a.keywords.Common.True;
parent._gps1.Stop();
// Sleep records state 13 and returns; resume is called again after 2 s to carry on with the
// restart.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (2000));
this.state = 13;
return;
case 13:
this.state = 12;
// Restart with a 100 ms / 8 m update interval
parent._gps1.Start(processBA,(long) (100),(float) (8));
parent._gpsstarted = anywheresoftware.b4a.keywords.Common.True;
break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("655246860","No Permission",0);
break;

// Reached from both the restart path and the no-permission path; clearing the guard lets the next
// adjustment run.
case 12:
this.state = -1;
parent._waitadjustingnotcompleted = anywheresoftware.b4a.keywords.Common.False;
break;

            }
        }
    }
}
public static void  _startgps3() throws Exception{
ResumableSub_StartGps3 rsub = new ResumableSub_StartGps3(null);
rsub.resume(processBA, null);
}
/**
 * Leaves battery save mode with the same sequence as ResumableSub_StartGps2BSM, but it clears the
 * battery save flag, restarts with 0 ms / 0 m and turns on the trip timer after the restart.
 */
public static class ResumableSub_StartGps3 extends BA.ResumableSub {
public ResumableSub_StartGps3(zaltavia.cardiagnosticpro.tripgpsdistance parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.tripgpsdistance parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;

case 1:
this.state = 6;
if (parent._waitadjustingnotcompleted==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;

case 7:
this.state = 12;
if (parent._rp.Check(parent._rp.PERMISSION_ACCESS_FINE_LOCATION)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
parent._waitadjustingnotcompleted = anywheresoftware.b4a.keywords.Common.True;
_resetcounterrelated();
parent._gpsstartedbatterymode = anywheresoftware.b4a.keywords.Common.False;
parent._gps1.Stop();
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (2000));
this.state = 13;
return;
case 13:
this.state = 12;
parent._gps1.Start(processBA,(long) (0),(float) (0));
parent._gpsstarted = anywheresoftware.b4a.keywords.Common.True;
// The trip timer is turned on again here, since _tmrchecktmrtripsettooff can switch it off while
// battery save mode is active.
_turnontmrtrip();
break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("655312397","No Permission",0);
break;

case 12:
this.state = -1;
parent._waitadjustingnotcompleted = anywheresoftware.b4a.keywords.Common.False;
break;

            }
        }
    }
}
/**
 * Same start sequence as the GPS branch of _service_start, but it sets automatic foreground mode
 * itself and does not check blnusegps.
 */
public static String  _starttimerandnotification() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("657671681","StartTimerandNotification Event",0);
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,tripgpsdistance.getObject(),(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+30*anywheresoftware.b4a.keywords.DateTime.TicksPerMinute),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._service.AutomaticForegroundMode = 1;
mostCurrent._service.StartForeground((int) (1),(Notification)(_createnotification("...").getObject()));
_tmrnotification_obd_gps_mode_status(BA.NumberToString(2));
_turnontmrtrip();
return "";
}
public static void  _stopgps() throws Exception{
ResumableSub_StopGps rsub = new ResumableSub_StopGps(null);
rsub.resume(processBA, null);
}
/**
 * Stops GPS if it is running and, with permission, turns the trip timer on whether or not GPS was
 * running; on every path it then sleeps 2 s and sets _firstorresettime so the next fix only resets
 * the start point. The stop and flag changes happen inside the call.
 */
public static class ResumableSub_StopGps extends BA.ResumableSub {
public ResumableSub_StopGps(zaltavia.cardiagnosticpro.tripgpsdistance parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.tripgpsdistance parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;

case 1:
this.state = 10;
if (parent._rp.Check(parent._rp.PERMISSION_ACCESS_FINE_LOCATION)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
this.state = 4;

case 4:
this.state = 7;
if (parent._gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_resetcounterrelated();
parent._gps1.Stop();
parent._gpsstarted = anywheresoftware.b4a.keywords.Common.False;
parent._gpsstartedbatterymode = anywheresoftware.b4a.keywords.Common.False;
break;

case 7:
this.state = 10;
_turnontmrtrip();
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("655377930","No Persmission",0);
break;

case 10:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (2000));
this.state = 11;
return;
case 11:
this.state = -1;
parent._firstorresettime = anywheresoftware.b4a.keywords.Common.True;
break;

            }
        }
    }
}
/**
 * Adds the tick's real elapsed time to the active trip only while GPS runs and speed is above the
 * limiter; a 502 ms tick adds 0.502 s. With the provider on but GPS stopped, speed and bearing
 * show "-"; with the provider off or GPS use disabled, the start point is reset on the next fix.
 */
public static String  _tmrcalculatedriventime(long _tick) throws Exception{
if (_gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (_gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
if (_checkspeedunderlimiter(_currentspeedvalue)==anywheresoftware.b4a.keywords.Common.False) { 
// Driven time is kept in seconds
_ddriventime[_select_trip] = (double) (_tick*0.001+_ddriventime[_select_trip]);
 };
 }else {
_currentspeedvalue = "-";
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_Speed","-");
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_GPSBearing","-");
 };
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.False) { 
_firstorresettime = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_firstorresettime = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Runs every 61 ticks, about 30.5 s. When OBD is not both connected and ready, charger mode is off
 * and GPS is in battery save mode, it stops the trip timer, clears the movement label, posts the
 * status and calls Display_BSMMode on the trip module. A fast fix later restarts the timer through
 * _wakeupfrombsm and _startgps3.
 */
public static String  _tmrchecktmrtripsettooff() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._blnconnected && mostCurrent._starter._blnobdready)) { 
if (mostCurrent._statemanager._blnacchargerpluggedin==anywheresoftware.b4a.keywords.Common.False && _gpsstartedbatterymode==anywheresoftware.b4a.keywords.Common.True && _tmrtrip.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("656950794","tmrTrip off in tmrCheckTripSetOff",0);
_tmrtrip.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_distancemodetypemsg = "";
_tmrnotification_obd_gps_mode_status(BA.NumberToString(1));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._trip.getObject()),"Display_BSMMode");
 };
 };
return "";
}
/**
 * Reconciles GPS with preferences and provider state every 7 ticks. It stops GPS when use is
 * disabled or the provider is off, leaves battery save mode when that preference was turned off,
 * then applies charger mode: with it off GPS starts whenever allowed, with it on GPS starts only
 * while plugged in.
 */
public static String  _tmrgpsonoff() throws Exception{
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.False && _gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True && _gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("656229894","tmrGPSOnOff blnUseGPS = false STOPPING GPS....-----",0);
_stopgps();
 };
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.False && _gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False && _gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("656229904","tmrGPSOnOff (blnUseGPS and GPSEnabled = false) STOPPING GPS",0);
_stopgps();
 };
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True && _gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False && _gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("656229914","tmrGPSOnOff (GPSEnabled = False) ...STOPPING GPS",0);
_stopgps();
 };
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True && _gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True && _gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
if (_gpsstartedbatterymode==anywheresoftware.b4a.keywords.Common.True && mostCurrent._statemanager._blnbatterysavemodetrip==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("656229926","tmrGPSONoFF Battery Mode Switched Off = StartGPS3",0);
_startgps3();
 };
 };
if (mostCurrent._statemanager._blnacchargerpluggedin==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True && _gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True && _gpsstarted==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("656229943","tmrGPSOnOff (blnACChargerPluggedIn = false) Starting GPS",0);
_startgps();
 };
 }else if(_chargerpluggedin==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True && _gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True && _gpsstarted==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("656229959","tmrGPSOnOff (ChargerPluggedIn = true) ...Starting GPS...........==================",0);
_startgps();
 };
 }else {
// Charger mode on and the charger unplugged: running GPS is stopped, so in this mode GPS runs only
// on external power.
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True && _gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True && _gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("656229968","tmrGPSOnOff (ChargerPluggedIn = false) ...STOPPING GPS....-----",0);
_stopgps();
 };
 };
return "";
}
/**
 * Rotates the trip toolbar every 8 ticks through message 1, the GPS status, and messages 2 to 7
 * for maintenance items 1 to 6, skipping items with nothing due. Example: the counter moves to 3,
 * items 2 and 3 are empty and item 4 is due, so the counter becomes 5 and item 4 is shown; if
 * nothing from the counter's item up to item 6 is due, it falls back to 1.
 */
public static String  _tmrlabelattripactionbar() throws Exception{
String _str = "";
int _i = 0;
_cntwhatmessage = (int) (_cntwhatmessage+1);
// Message 1 is the GPS status, messages 2..7 are the six maintenance items
if (_cntwhatmessage>7) { 
_cntwhatmessage = (int) (1);
 };
if (_cntwhatmessage>1) { 
{
final int step = 1;
final int limit = (int) (7);
_i = _cntwhatmessage ;
for (;_i <= limit ;_i = _i + step ) {
if (_tmrlabelattripactionbar_getmaintenance((int) (_i-1),(int) (1)).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_cntwhatmessage = _i;
break;
 }else if((_i)==(7)) { 
_cntwhatmessage = (int) (1);
 };
 }
};
 };
switch (_cntwhatmessage) {
// GPS status colours: green subtitle when started (text "Waiting" in battery save mode), orange
// when stopped or disabled in preferences, red when the provider is off; the movement label
// follows the started text.
case 1: {
if (_gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (_gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
_str = "";
if (_gpsstartedbatterymode==anywheresoftware.b4a.keywords.Common.True) { 
_str = "-BSM";
 };
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.Green));
if (_gpsstartedbatterymode==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)("GPS"),(Object)("ON (Waiting"+_str+")"+_distancemodetypemsg));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)("GPS"),(Object)("ON (Started"+_str+")"+_distancemodetypemsg));
 };
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))));
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)("GPS"),(Object)("ON (Stopped)"));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)("GPS"),(Object)("ON (Disabled)"));
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.Red));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)("GPS"),(Object)("OFF"));
 };
 break; }
case 2: {
// Status "1" and "2" show the item with an orange subtitle and "3" with red; whenever the name is
// not empty, the status is one of these three.
if (_tmrlabelattripactionbar_getmaintenance((int) (1),(int) (1)).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_tmrlabelattripactionbar_getmaintenance((int) (1),(int) (2)),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: 
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (1),(int) (1))),(Object)("See Maintenance"));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.Red));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (1),(int) (1))),(Object)("See Maintenance"));
 break; }
}
;
 };
 break; }
case 3: {
if (_tmrlabelattripactionbar_getmaintenance((int) (2),(int) (1)).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_tmrlabelattripactionbar_getmaintenance((int) (2),(int) (2)),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: 
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (2),(int) (1))),(Object)("See Maintenance"));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.Red));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (2),(int) (1))),(Object)("See Maintenance"));
 break; }
}
;
 };
 break; }
case 4: {
if (_tmrlabelattripactionbar_getmaintenance((int) (3),(int) (1)).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_tmrlabelattripactionbar_getmaintenance((int) (3),(int) (2)),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: 
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (3),(int) (1))),(Object)("See Maintenance"));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.Red));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (3),(int) (1))),(Object)("See Maintenance"));
 break; }
}
;
 };
 break; }
case 5: {
if (_tmrlabelattripactionbar_getmaintenance((int) (4),(int) (1)).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_tmrlabelattripactionbar_getmaintenance((int) (4),(int) (2)),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: 
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (4),(int) (1))),(Object)("See Maintenance"));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.Red));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (4),(int) (1))),(Object)("See Maintenance"));
 break; }
}
;
 };
 break; }
case 6: {
if (_tmrlabelattripactionbar_getmaintenance((int) (5),(int) (1)).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_tmrlabelattripactionbar_getmaintenance((int) (5),(int) (2)),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: 
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (5),(int) (1))),(Object)("See Maintenance"));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.Red));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (5),(int) (1))),(Object)("See Maintenance"));
 break; }
}
;
 };
 break; }
case 7: {
if (_tmrlabelattripactionbar_getmaintenance((int) (6),(int) (1)).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_tmrlabelattripactionbar_getmaintenance((int) (6),(int) (2)),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: 
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (6),(int) (1))),(Object)("See Maintenance"));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarSubTitleColor",(Object)(anywheresoftware.b4a.keywords.Common.Colors.Red));
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._trip.getObject()),"ToolbarMessage",(Object)(_tmrlabelattripactionbar_getmaintenance((int) (6),(int) (1))),(Object)("See Maintenance"));
 break; }
}
;
 };
 break; }
}
;
return "";
}
/**
 * Merges the miles and days state of one maintenance item (1, 2 or 3; other values mean nothing
 * due) into one status, and returns the item name for _select 1, the status as text for _select 2,
 * and "" otherwise. Example: miles state 3 with days state 2 gives status 3; miles not due with
 * days state 1 gives 1.
 */
public static String  _tmrlabelattripactionbar_getmaintenance(int _selectservice,int _select) throws Exception{
String _str = "";
int _status = 0;
_str = "";
_status = (int) (1);
// Miles states 1, 2 and 3 set status 1, 2 and 3; any other state leaves name "" and status 0 for
// the days check to raise.
switch (BA.switchObjectToInt(mostCurrent._statemanager._ismaintenancemilesready(processBA,_selectservice),(int) (1),(int) (2),(int) (3))) {
case 0: {
_str = mostCurrent._statemanager._getservicetype(processBA,_selectservice);
_status = (int) (1);
 break; }
case 1: {
_str = mostCurrent._statemanager._getservicetype(processBA,_selectservice);
_status = (int) (2);
 break; }
case 2: {
_str = mostCurrent._statemanager._getservicetype(processBA,_selectservice);
_status = (int) (3);
 break; }
default: {
_str = "";
_status = (int) (0);
 break; }
}
;
// The days state may raise the status set from the miles state, never lower it
switch (BA.switchObjectToInt(mostCurrent._statemanager._ismaintenancedaysready(processBA,_selectservice),(int) (1),(int) (2),(int) (3))) {
case 0: {
_str = mostCurrent._statemanager._getservicetype(processBA,_selectservice);
if (_status==2 || _status==3) { 
 break; }
_status = (int) (1);
 break; }
case 1: {
_str = mostCurrent._statemanager._getservicetype(processBA,_selectservice);
if (_status==3) { 
_status = (int) (3);
 }else {
_status = (int) (2);
 };
 break; }
case 2: {
_str = mostCurrent._statemanager._getservicetype(processBA,_selectservice);
_status = (int) (3);
 break; }
}
;
switch (_select) {
case 1: {
return _str;
 }
case 2: {
return BA.NumberToString(_status);
 }
default: {
return "";
 }
}
}
/**
 * Sends the connection status refresh to Main when it is in the foreground, otherwise to Dashboard
 * if that is, and never to both; called every 7 ticks.
 */
public static String  _tmrmainanddash_status() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"tmrStatusConnectioninCommunication");
 }else if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dashboard.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._dashboard.getObject()),"tmrStatusConnectioninCommunication");
 };
return "";
}
/**
 * Builds the status notification: a title joining GPS state, battery save marker, movement label
 * and OBD state, such as "GPS Started - Driving : OBD2 Connected", and a body with one line per
 * fact, then hands both to the notification helpers chosen by _mode.
 */
public static String  _tmrnotification_obd_gps_mode_status(String _mode) throws Exception{
String _getbluetoothstatus = "";
String _gps = "";
String _gpsstatus = "";
String _charger = "";
String _getmode = "";
String _bsmstatus = "";
String _blnmode = "";
String _obd = "";
String _obdstatus = "";
_charger = "";
_getmode = "";
_bsmstatus = "";
_blnmode = "";
if (_gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (_gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True) { 
// The battery save marker and movement label are added only when the provider is on, GPS is
// started and GPS use is enabled.
if (_gpsstartedbatterymode==anywheresoftware.b4a.keywords.Common.True) { 
_getmode = " (BSM)";
_bsmstatus = "(Battery Save Mode)";
 };
_blnmode = _distancemodetypemsg;
if (_gpsstartedbatterymode==anywheresoftware.b4a.keywords.Common.True) { 
_gps = "GPS Waiting";
_gpsstatus = "GPS is Waiting";
 }else {
_gps = "GPS Started";
_gpsstatus = "GPS is Started";
 };
 }else {
_gps = "GPS Disabled";
_gpsstatus = "GPS is Disabled";
 };
 }else if(mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True) { 
_gps = "GPS Stopped";
_gpsstatus = "GPS is Stopped";
 }else {
_gps = "GPS Disabled";
_gpsstatus = "GPS is Disabled";
 };
 }else {
_gps = "GPS Off";
_gpsstatus = "GPS is Off";
 };
// OBD2 counts as active only while Main, Dashboard or Scope is in the foreground
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dashboard.getObject())==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._scope.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._starter._blnconnected==anywheresoftware.b4a.keywords.Common.True) { 
_obd = " : OBD2 Connected";
_obdstatus = "OBD2 is Connected";
 }else {
_obd = " : OBD2 Disconnected";
_obdstatus = "OBD2 is Disconnected";
 };
 }else if(mostCurrent._starter._blnconnected==anywheresoftware.b4a.keywords.Common.True) { 
_obd = " : OBD2 Paused";
_obdstatus = "OBD2 is Paused";
 }else {
_obd = " : OBD2 Disconnected";
_obdstatus = "OBD2 is Disconnected";
 };
// The charger line appears only with charger mode on and tells whether power is currently
// connected.
if (mostCurrent._statemanager._blnacchargerpluggedin==anywheresoftware.b4a.keywords.Common.True) { 
if (_chargerpluggedin==anywheresoftware.b4a.keywords.Common.True) { 
_charger = "(Charger Plugged In Mode)";
 }else {
_charger = "(Charger Plugged Out Mode)";
 };
 };
_gps = _gps+_getmode+_blnmode+_obd;
_getbluetoothstatus = _gpsstatus+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_obdstatus;
if (_tmrtrip.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_getbluetoothstatus = _getbluetoothstatus+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Timer is On";
 };
if (_bsmstatus.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_getbluetoothstatus = _getbluetoothstatus+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_bsmstatus;
 };
if (_blnmode.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_getbluetoothstatus = _getbluetoothstatus+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"You are "+_blnmode;
 };
if (_charger.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_getbluetoothstatus = _getbluetoothstatus+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_charger;
 };
// A blank line and the unsaved warning are added while the save timer is armed;
// _bigtext_notification2 looks for this text to add its red label.
if (_tmrtripsavedata.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_getbluetoothstatus = _getbluetoothstatus+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"DATA NOT SAVED! DO NOT RESTART APP";
 };
// Mode "1" only posts when the text changed, any other mode always posts
if ((_mode).equals(BA.NumberToString(1))) { 
_callcreatenotification(_gps,_getbluetoothstatus);
 }else {
_callcreatenotification2(_gps,_getbluetoothstatus);
 };
return "";
}
/**
 * Every 81 ticks, checks the six maintenance items and collects each miles and days message whose
 * state has not been announced yet, orange for states 1 and 2 and red for 3. Once a flag is set,
 * that message is not collected again. When nothing new is collected, no notification is posted.
 */
public static String  _tmrnotification_trackmaintenance_status() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
String _milesmsg = "";
int _milescolor = 0;
String _daysmsg = "";
int _dayscolor = 0;
int _i = 0;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
for (_i = 1; _i <= 6; _i++) {
_milesmsg = "";
_milescolor = (int) (0);
switch (BA.switchObjectToInt(mostCurrent._statemanager._ismaintenancemilesready(processBA,_i),(int) (1),(int) (2),(int) (3))) {
case 0: {
// _milesmsg only marks that a new message exists; the text appended to _cs is fetched again from
// statemanager.
if (_blnnotifmsgshownmiles_before[_i]==anywheresoftware.b4a.keywords.Common.False) { 
_milesmsg = _milesmsg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+mostCurrent._statemanager._getmaintenancemilesmessage(processBA,_i);
_blnnotifmsgshownmiles_before[_i] = anywheresoftware.b4a.keywords.Common.True;
_milescolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0));
 };
 break; }
case 1: {
if (_blnnotifmsgshownmiles_now[_i]==anywheresoftware.b4a.keywords.Common.False) { 
_milesmsg = _milesmsg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+mostCurrent._statemanager._getmaintenancemilesmessage(processBA,_i);
_blnnotifmsgshownmiles_now[_i] = anywheresoftware.b4a.keywords.Common.True;
_milescolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0));
 };
 break; }
case 2: {
if (_blnnotifmsgshownmiles_after[_i]==anywheresoftware.b4a.keywords.Common.False) { 
_milesmsg = _milesmsg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+mostCurrent._statemanager._getmaintenancemilesmessage(processBA,_i);
_blnnotifmsgshownmiles_after[_i] = anywheresoftware.b4a.keywords.Common.True;
_milescolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
 };
 break; }
}
;
_daysmsg = "";
_dayscolor = (int) (0);
switch (BA.switchObjectToInt(mostCurrent._statemanager._ismaintenancedaysready(processBA,_i),(int) (1),(int) (2),(int) (3))) {
case 0: {
if (_blnnotifmsgshowndays_before[_i]==anywheresoftware.b4a.keywords.Common.False) { 
_daysmsg = _daysmsg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+mostCurrent._statemanager._getmaintenancedaysmessage(processBA,_i);
_blnnotifmsgshowndays_before[_i] = anywheresoftware.b4a.keywords.Common.True;
_dayscolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0));
 };
 break; }
case 1: {
if (_blnnotifmsgshowndays_now[_i]==anywheresoftware.b4a.keywords.Common.False) { 
_daysmsg = _daysmsg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+mostCurrent._statemanager._getmaintenancedaysmessage(processBA,_i);
_blnnotifmsgshowndays_now[_i] = anywheresoftware.b4a.keywords.Common.True;
_dayscolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0));
 };
 break; }
case 2: {
if (_blnnotifmsgshowndays_after[_i]==anywheresoftware.b4a.keywords.Common.False) { 
_daysmsg = _daysmsg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+mostCurrent._statemanager._getmaintenancedaysmessage(processBA,_i);
_blnnotifmsgshowndays_after[_i] = anywheresoftware.b4a.keywords.Common.True;
_dayscolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
 };
 break; }
}
;
if (_milesmsg.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// Items are separated by a blank line; each starts with the service name, then the coloured
// message on its own line.
if (_cs.getLength()>0) { 
_cs.Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))));
 };
_cs.Append(BA.ObjectToCharSequence(mostCurrent._statemanager._getservicetype(processBA,_i)));
_cs.Color(_milescolor).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+mostCurrent._statemanager._getmaintenancemilesmessage(processBA,_i))).PopAll();
 };
if (_daysmsg.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// The service name is only written once when both messages are shown
if (_cs.getLength()>0 && _milesmsg.equals("")) { 
_cs.Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))));
 };
if (_milesmsg.equals("")) { 
_cs.Append(BA.ObjectToCharSequence(mostCurrent._statemanager._getservicetype(processBA,_i)));
 };
_cs.Color(_dayscolor).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+mostCurrent._statemanager._getmaintenancedaysmessage(processBA,_i))).PopAll();
 };
 }
if (_cs.ToString().length()>0) { 
_bigtext_notification(_cs);
 };
return "";
}
/**
 * Writes trip and maintenance state only when statemanager reports a change since the last save.
 */
public static String  _tmrsavedata() throws Exception{
if (mostCurrent._statemanager._checktripischange(processBA)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("656885251","Saving Trip.........",0);
mostCurrent._statemanager._savestatetrip(processBA);
 };
if (mostCurrent._statemanager._checkmaintenanceischange(processBA)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("656885255","Saving Maintenace.........",0);
mostCurrent._statemanager._savestatemaintenance(processBA);
 };
return "";
}
/**
 * Labels movement from the km/h speed text: 30 km/h gives " - Driving", 7 km/h " - Jogging", 0.5
 * km/h no label; in mph the speed is converted and compared against 0.4, 4, 5, 9 and 150. "-" or
 * "" clears the label, and a negative speed matches no range and keeps the previous label.
 */
public static String  _tmrtrackdistancemodetype(String _speedvalue) throws Exception{
if (_speedvalue.equals("-")==anywheresoftware.b4a.keywords.Common.False && _speedvalue.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._statemanager._ismph) { 
double _d = 0;
_d = (double) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((Double.parseDouble(_speedvalue))/(double)1.60934,(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
if (_d>=0 && _d<=0.4) { 
_distancemodetypemsg = "";
 }else if(_d>0.4 && _d<4) { 
_distancemodetypemsg = " - Walking";
 }else if(_d>=4 && _d<5) { 
_distancemodetypemsg = " - Jogging";
 }else if(_d>=5 && _d<9) { 
_distancemodetypemsg = " - Running";
 }else if(_d>=9 && _d<150) { 
_distancemodetypemsg = " - Driving";
 }else if(_d>=150) { 
_distancemodetypemsg = " - Flying";
 };
 }else {
if (Double.parseDouble(_speedvalue)>=0 && Double.parseDouble(_speedvalue)<=0.64) { 
_distancemodetypemsg = "";
 }else if(Double.parseDouble(_speedvalue)>0.64 && Double.parseDouble(_speedvalue)<6.43) { 
_distancemodetypemsg = " - Walking";
 }else if(Double.parseDouble(_speedvalue)>=6.43 && Double.parseDouble(_speedvalue)<8.04) { 
_distancemodetypemsg = " - Jogging";
 }else if(Double.parseDouble(_speedvalue)>=8.04 && Double.parseDouble(_speedvalue)<14.48) { 
_distancemodetypemsg = " - Running";
 }else if(Double.parseDouble(_speedvalue)>=14.48 && Double.parseDouble(_speedvalue)<241.4) { 
_distancemodetypemsg = " - Driving";
 }else if(Double.parseDouble(_speedvalue)>=241.4) { 
_distancemodetypemsg = " - Flying";
 };
 };
 }else {
_distancemodetypemsg = "";
 };
return "";
}
/**
 * With battery save preferred and GPS at full rate, counts ticks and switches to battery save mode
 * once the check time passes without _wakeupfrombsm resetting the count. Example: 120 s means the
 * switch comes on the 241st tick, about 120.5 s. In battery save mode the count stays at 0.
 */
public static String  _tmrtrackgpsonenterbatterysavemode() throws Exception{
if (mostCurrent._statemanager._blnbatterysavemodetrip==anywheresoftware.b4a.keywords.Common.True) { 
_cnttrackgpsbatterysavemode = (int) (_cnttrackgpsbatterysavemode+1);
if (_gpsstartedbatterymode==anywheresoftware.b4a.keywords.Common.True) { 
_cnttrackgpsbatterysavemode = (int) (0);
 }else {
// Ticks every 500 ms, so the check time in seconds is doubled
if (_cnttrackgpsbatterysavemode>mostCurrent._statemanager._intbatterysavemodechecktime*2) { 
_cnttrackgpsbatterysavemode = (int) (0);
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True && _gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True && _gpsstarted==anywheresoftware.b4a.keywords.Common.True && _gpsstartedbatterymode==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("656557589","100 ms and 8 meters Adjusting GPS2 BAttery Save Mode",0);
_startgps2bsm();
 };
 };
 };
 };
return "";
}
/**
 * Runs every 11 ticks: if no valid speed arrived since the last run, speed and bearing show "-"
 * and the limiter sees "-" as standing still; otherwise the flag is cleared for the next window.
 */
public static String  _tmrtrackspeed() throws Exception{
if (_gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True && _gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
if (_blntrackcurrentspeed==anywheresoftware.b4a.keywords.Common.False) { 
_currentspeedvalue = "-";
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_Speed","-");
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._trip.getObject()),"Display_GPSBearing","-");
 }else {
_blntrackcurrentspeed = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Fires every 500 ms. It measures the real time since the last tick, counts driven time and
 * refreshes the trip screen on every tick, then runs slower tasks off separate counters: GPS
 * on/off and Main/Dashboard status every 7 ticks, movement label every 3, toolbar every 8, status
 * notification and speed watchdog every 11, maintenance every 81, trip-off check every 61, and the
 * battery save countdown every tick.
 */
public static String  _tmrtrip_tick() throws Exception{
long _tick = 0L;
_tick = 0L;
// The start time advances even while GPS is stopped, so time spent stopped is never counted once
// GPS runs again.
if (_gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
_tick = anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_starttime;
_starttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 }else {
_starttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
_cnttripgps = (int) (_cnttripgps+1);
// Counters are compared after incrementing, so ">6" fires on every 7th tick, about 3.5 s.
if (_cnttripgps>6) { 
_cnttripgps = (int) (0);
_tmrgpsonoff();
 };
_tmrcalculatedriventime(_tick);
_display_triptotaldistance();
_display_averagespeed();
_display_driventime();
_display_clock();
_cntstatusmainanddash = (int) (_cntstatusmainanddash+1);
if (_cntstatusmainanddash>6) { 
_cntstatusmainanddash = (int) (0);
_tmrmainanddash_status();
 };
_cntmsgdistancemodetype = (int) (_cntmsgdistancemodetype+1);
if (_cntmsgdistancemodetype>2) { 
_cntmsgdistancemodetype = (int) (0);
_tmrtrackdistancemodetype(_currentspeedvalue);
 };
_cnttripmsg = (int) (_cnttripmsg+1);
if (_cnttripmsg>=8) { 
_cnttripmsg = (int) (0);
_tmrlabelattripactionbar();
 };
_cntstatusnotification = (int) (_cntstatusnotification+1);
if (_cntstatusnotification>10) { 
_cntstatusnotification = (int) (0);
_tmrnotification_obd_gps_mode_status("1");
 };
_cnttrackspeed = (int) (_cnttrackspeed+1);
if (_cnttrackspeed>10) { 
_cnttrackspeed = (int) (0);
_tmrtrackspeed();
 };
_cnttrackmaintenance = (int) (_cnttrackmaintenance+1);
if (_cnttrackmaintenance>80) { 
_cnttrackmaintenance = (int) (0);
_tmrnotification_trackmaintenance_status();
 };
_tmrtrackgpsonenterbatterysavemode();
_cntchecktmrtripsetoff = (int) (_cntchecktmrtripsetoff+1);
if (_cntchecktmrtripsetoff>60) { 
_cntchecktmrtripsetoff = (int) (0);
_tmrchecktmrtripsettooff();
 };
return "";
}
/**
 * The save timer is one-shot: it disables itself before saving, and _calculatedistance enables it
 * again on the next counted movement. Since it is already off, the status posted next no longer
 * carries the unsaved warning; that post only happens in battery save mode with charger mode off.
 */
public static String  _tmrtripsavedata_tick() throws Exception{
_tmrtripsavedata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrsavedata();
if (mostCurrent._statemanager._blnacchargerpluggedin==anywheresoftware.b4a.keywords.Common.False && _gpsstartedbatterymode==anywheresoftware.b4a.keywords.Common.True) { 
if (_tmrtrip.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_distancemodetypemsg = "";
 };
_tmrnotification_obd_gps_mode_status(BA.NumberToString(1));
 };
return "";
}
/**
 * Resets the tick start time only when enabling, so the first tick after a restart measures from
 * now; an already running timer is left as it is.
 */
public static String  _turnontmrtrip() throws Exception{
if (_tmrtrip.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_starttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.LogImpl("655508995","Turn Timer ON",0);
_tmrtrip.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Runs first on each fix: when the fix speed in the display unit is above the wake-up limit, it
 * resets the battery save countdown and, in battery save mode, returns to full-rate GPS through
 * _startgps3, always with charger mode off and only while plugged in with it on. Example: 5 m/s is
 * 18 km/h, above a 10 km/h limit.
 */
public static String  _wakeupfrombsm(anywheresoftware.b4a.gps.LocationWrapper _location) throws Exception{
String _strspeed = "";
double _dwakeup = 0;
if (_location.getSpeedValid()==anywheresoftware.b4a.keywords.Common.True) { 
_strspeed = BA.NumberToString(_location.getSpeed());
if (_strspeed.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// m/s to km/h
_strspeed = anywheresoftware.b4a.keywords.Common.NumberFormat2((Double.parseDouble(_strspeed))*3.6,(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._statemanager._ismph) { 
_strspeed = anywheresoftware.b4a.keywords.Common.NumberFormat2((Double.parseDouble(_strspeed))/(double)1.60934,(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (_strspeed.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_dwakeup = 0;
if (mostCurrent._statemanager._ismph) { 
// The km/h limit is converted to mph with one decimal when needed; 10 km/h becomes 6.2 mph.
_dwakeup = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_dwakeuplimitervalue/(double)1.60934,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False));
 }else {
_dwakeup = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_dwakeuplimitervalue,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False));
 };
if (Double.parseDouble(_strspeed)>_dwakeup) { 
if (mostCurrent._statemanager._blnacchargerpluggedin==anywheresoftware.b4a.keywords.Common.False) { 
if (_gpsstartedbatterymode==anywheresoftware.b4a.keywords.Common.True && mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True && _gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True && _gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("655640102","PLUGGED OFF 0 s Adjusting GPS3",0);
_startgps3();
 };
 }else if(_chargerpluggedin==anywheresoftware.b4a.keywords.Common.True && _gpsstartedbatterymode==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._statemanager._blnusegps==anywheresoftware.b4a.keywords.Common.True && _gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True && _gpsstarted==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("655640114","PLUGGED IN 0 s Adjusting GPS3",0);
_startgps3();
 };
 };
_cnttrackgpsbatterysavemode = (int) (0);
 };
 };
 };
return "";
}
}
