/*
 * Starts and holds the app's B4A process runtime as an Android Service. It also keeps the
 * process-wide state that other modules read through this class. The first onCreate builds the
 * shared processBA and runs the process-global initializer. It then raises service_create, which
 * reaches _service_create: that sets up the decoder libraries, the typed records, the auto-connect
 * timer and billing, and starts three companion services. Purchase results flow from
 * _restorepurchases or billing_purchasesupdated into the purchase handler, which calls
 * _appispurchased or _appisnotpurchased; these flip _blnnotpaid, the User1.txt marker and the ad
 * timer. The auto-connect timer drives _tmrmnuconnectpart3 and _tmrrequestconnectcheck, which
 * coordinate through the shared _blnrequestedconnect flag.
 */
package zaltavia.cardiagnosticpro;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Android Service that also owns the process-wide state. Static fields are shared with other
 * modules through the class itself, while mostCurrent points at the live instance for the
 * instance-level members such as _service and the module references.
 */
public class starter extends Service {

	/**
	 * The first creation in a process builds processBA and runs the process-global initializer.
	 * Later creations in the same process reuse that BA, rebuild only the ServiceHelper, and raise
	 * service_create again.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
        // Assigned before anything else, so that the subs reached from the events raised below can
        // find this instance through mostCurrent.
        mostCurrent = this;
        // processBA is static, so this block runs once per process; a service recreated while the
        // process is still alive skips it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.starter");
            // In shell mode the SHELL event is raised before the process globals are initialized,
            // and CREATE is raised further down once the helper exists.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Reflection calls the static initializeProcessGlobals on the package's main
                // class. Any failure here, such as the class or method not being found, is
                // rethrown unchecked and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's sub methods in processBA.htSubs, which handleStart later
            // queries by name for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is built for every instance, including recreations that skipped the block
        // above. handleStart passes it on when building the start intent wrapper.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		// The deferred start path in onStartCommand repeats this call together with the
		// service_create event, so both paths clear the paused flag before raising events.
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raises the event handled by _service_create below, where the app's own startup work
        // happens.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Drains StarterHelper's wait-for-layout queue, the same queue that onStartCommand adds to
        // when a start cannot be handled at once.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		/**
		 * Legacy start entry point. It forwards to onStartCommand with zero flags and startId, and
		 * those values only reach the onstartcommand hook.
		 */
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    /**
     * Each start either goes to handleStart through StarterHelper, or, when
     * StarterHelper.onStartCommand returns false, is queued until layouts are ready. In both cases
     * the hook runs and the service asks not to be restarted.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// The runnable is handed to StarterHelper, which decides when to run it. The empty
    	// statement after the condition means the true case needs no further work here.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// Queued path: the runnable raises service_create a second time before handleStart and
			// then removes its own wait entry from StarterHelper.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        // The hook receives the raw intent plus the flags and startId exactly as given, including
        // the zeros forwarded by onStart.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY the system does not recreate the service after killing the process
		// unless new start intents are pending.
		return Service.START_NOT_STICKY;
    }

    @Override
   public void onTaskRemoved(Intent rootIntent) {		
	   super.onTaskRemoved(rootIntent);
	   processBA.raiseEvent(null, "service_taskremoved");
   }

    /**
     * Delivers service_start. An IntentWrapper is passed only when the registered method declares
     * parameters. When no method is registered under that name, nothing is raised.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// htSubs is filled by loadHtSubs in onCreate, so this lookup depends on that having run
    	// first.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			// StarterHelper builds the wrapper from the raw intent and this instance's
    			// ServiceHelper.
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	/**
	 * Only logs. No destroy event is raised from here, so _service_destroy below is not reached
	 * through this method.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    /**
     * Returning null means clients cannot bind to this service; it is driven through start intents
     * instead.
     */
    @Override
    public android.os.IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * Broadcast receiver that turns any broadcast it gets into a start of this service, carrying
     * the original broadcast intent along as an extra.
     */
    public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            // A null broadcast intent still starts the service, just without the
            // b4a_internal_intent extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            // StarterHelper performs the actual start from the receiver's context, given the built
            // intent, the true flag and the BA class.
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }
    }
    
	/**
	 * Per-instance service helper created in onCreate; _service_start reaches it through
	 * mostCurrent to stop automatic foreground mode.
	 */
	private ServiceHelper _service;
    /**
     * Returns the class token that CallSub, IsPaused and StartService calls elsewhere use to
     * address this module.
     */
    public static Class<?> getObject() {
		return starter.class;
	}
    /**
     * Latest created instance. It stays null until the first onCreate, so static subs that read
     * fields through mostCurrent depend on the service having been created.
     */
    static starter mostCurrent;
    /**
     * Shared BA for the whole process. Every sub here raises events, initializes timers and
     * suspends resumable subs through it.
     */
    public static BA processBA;
    /**
     * Mutable record held in _dtcview. Initialize creates a fresh List wrapper for lDataDTC, and
     * _service_create then calls Initialize on that list before it is used.
     */
    public static class _typedtcview{
        /**
         * Stays false until Initialize runs, which lets callers tell a freshly constructed record
         * from one with defaults set.
         */
        public boolean IsInitialized;
        public anywheresoftware.b4a.objects.collections.List lDataDTC;
        public String WhatMode1;
        public int FilterType1;
        /**
         * Resets every field. Calling it again drops the current list contents, because lDataDTC
         * is replaced by a new wrapper that needs its own Initialize call.
         */
        public void Initialize() {
            IsInitialized = true;
            lDataDTC = new anywheresoftware.b4a.objects.collections.List();
            WhatMode1 = "";
            FilterType1 = 0;
        }
        /**
         * Formats the record through BA.TypeToString, which is what logging or string conversion
         * of this record shows.
         */
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
/**
 * Record type with the same Initialize and toString pattern as _typedtcview. The received-data and
 * mode strings start empty and blnResult1 starts false.
 */
public static class _typenissanselftest{
        public boolean IsInitialized;
        public String DataReceived1;
        public boolean blnResult1;
        public String msgType1;
        public String WhatMode1;
        public void Initialize() {
            IsInitialized = true;
            DataReceived1 = "";
            blnResult1 = false;
            msgType1 = "";
            WhatMode1 = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
/**
 * Record held in _setfreezeframe. Index1 and Ret1 start at 0, and the two strings start empty.
 */
public static class _typesetfreezeframe{
        public boolean IsInitialized;
        public String DataReceived1;
        public String OptByte1;
        public int Index1;
        public int Ret1;
        public void Initialize() {
            IsInitialized = true;
            DataReceived1 = "";
            OptByte1 = "";
            Index1 = 0;
            Ret1 = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
/**
 * Record held in _setlocation. It has no OptByte1 or Index1, only the received data, Ret1 and
 * FilterType1, all starting empty or 0.
 */
public static class _typesetlocationview{
        public boolean IsInitialized;
        public String DataReceived1;
        public int Ret1;
        public int FilterType1;
        public void Initialize() {
            IsInitialized = true;
            DataReceived1 = "";
            Ret1 = 0;
            FilterType1 = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
/**
 * Has the same four fields and defaults as _typesetfreezeframe but is a separate type, so
 * instances of the two are not interchangeable.
 */
public static class _typesetgaugeview{
        public boolean IsInitialized;
        public String DataReceived1;
        public String OptByte1;
        public int Index1;
        public int Ret1;
        public void Initialize() {
            IsInitialized = true;
            DataReceived1 = "";
            OptByte1 = "";
            Index1 = 0;
            Ret1 = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
/**
 * Record held in _setmode1lvview. It carries the gauge record's four fields plus FilterType1, all
 * reset to empty or 0 by Initialize.
 */
public static class _typesetmode1lvview{
        public boolean IsInitialized;
        public String DataReceived1;
        public String OptByte1;
        public int Index1;
        public int Ret1;
        public int FilterType1;
        public void Initialize() {
            IsInitialized = true;
            DataReceived1 = "";
            OptByte1 = "";
            Index1 = 0;
            Ret1 = 0;
            FilterType1 = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
/**
 * When true, _appisnotpurchased only clears _blnnotpaid and skips the ad timer and the marker-file
 * deletion.
 */
public static boolean _developermode = false;
/**
 * Set true by _appisnotpurchased and false by _appispurchased; the auto-connect debug header also
 * writes its value to the debug log.
 */
public static boolean _blnnotpaid = false;
public static boolean _blnshowlog = false;
public static boolean _blnforgoogle = false;
/**
 * Billing client. _service_create initializes it with the event prefix billing, which routes its
 * results to the billing_ subs and the WaitFor calls naming them.
 */
public static anywheresoftware.b4a.objects.BillingClientWrapper _billing = null;
/**
 * Product ID compared against each purchase's SKU, both in billing_purchasesupdated and in the
 * restore loop.
 */
public static String _ads_sdk_id = "";
/**
 * Key passed to VerifyPurchase in ResumableSub_HandleAdsPurchase; a purchase that fails that check
 * is not marked as bought.
 */
public static String _billing_key = "";
/**
 * Timer that fires _adtimer_tick. _initadtimer initializes it on first use with a 15000 ms
 * interval, and _disablead stops it.
 */
public static anywheresoftware.b4a.objects.Timer _adtimer = null;
public static zaltavia.cardiagnosticpro.fileprovider _provider = null;
/**
 * Debug log length limits, set in _process_globals to 350000, 1000000 and 2500.
 */
public static long _debugloglengthmaxlimit = 0L;
public static long _debugloglengthfordmaxlimit = 0L;
public static long _debugloglengthminlimit = 0L;
/**
 * Counts set to 3 and 5 in _process_globals.
 */
public static int _nissannodatacnt = 0;
public static int _obdiigenericnodatacnt = 0;
public static String _obd2codesweb = "";
/**
 * File names and folder paths used across modules. The folder values are relative paths ending in
 * a slash, so a file name can be appended directly.
 */
public static String _dbfile = "";
public static String _preffile = "";
public static String _debugcollectfile = "";
public static String _gmmymodulefile = "";
public static String _fordmymodulefile = "";
public static String _printandcreatefile1 = "";
public static String _pdftempdiagfile = "";
public static String _diagreportsharefile = "";
public static String _usermanualfile = "";
public static String _dtcdir = "";
public static String _backgrounddir = "";
public static String _pidfolder = "";
public static String _exceldir = "";
public static String _profiledir = "";
public static String _debuglogdir = "";
public static String _diagreportdir = "";
public static String _diagreportdir2 = "";
public static String _preferencedir = "";
public static String _diagreportdatabase = "";
/**
 * Starts as Trip and is set to Main by _service_taskremoved.
 */
public static String _whatformname = "";
/**
 * Currently selected module ID. The auto-connect routine resets it to _obdii_generic, which is 0.
 */
public static int _select_module = 0;
/**
 * Module ID 0. Together with the IDs declared below, the positive values assigned in
 * _process_globals run from 1 to 115, each used once.
 */
public static int _obdii_generic = 0;
public static int _toyota_powertrain = 0;
public static int _toyota_can_powertrain = 0;
public static int _toyota_kwp2000_airbag = 0;
public static int _toyota_kwp2000_occupant = 0;
public static int _toyota_kwp2000_airbag_old = 0;
public static int _nissan_powertrain_0x10 = 0;
public static int _nissan_tcm = 0;
public static int _nissan_powertrain_0x12 = 0;
public static int _nissan_abs = 0;
public static int _nissan_bcm_0x40 = 0;
public static int _nissan_bcm_0x42 = 0;
public static int _nissan_airbag_0x58 = 0;
public static int _nissan_4wd_0x22 = 0;
public static int _nissan_powertrain_0x7e0 = 0;
public static int _ford_type_system = 0;
public static int _ford_can_powertrain = 0;
public static int _ford_pwm_powertrain = 0;
public static int _ford_pwm_abs = 0;
public static int _ford_pwm_cluster = 0;
public static int _ford_pwm_tire = 0;
public static int _ford_pwm_airbag = 0;
public static int _ford_pwm_ac = 0;
public static int _ford_pwm_suspension = 0;
public static int _ford_pwm_passive_theft = 0;
public static int _ford_pwm_remote_theft = 0;
public static int _ford_pwm_audio = 0;
public static int _ford_pwm_aux_fuel = 0;
public static int _ford_pwm_driver_seat = 0;
public static int _ford_pwm_driver_door = 0;
public static int _ford_pwm_elect_rear = 0;
public static int _ford_pwm_elect_front = 0;
public static int _ford_pwm_gem = 0;
public static int _ford_pwm_cluster_hybrid = 0;
public static int _ford_pwm_trip1 = 0;
public static int _ford_pwm_trip2 = 0;
public static int _ford_pwm_park_aid = 0;
public static int _ford_pwm_4x4 = 0;
public static int _ford_electronic_parking = 0;
public static int _ford_power_steering = 0;
public static int _ford_steering_angle = 0;
public static int _ford_navigation = 0;
public static int _ford_front_lighting = 0;
public static int _ford_headlamp = 0;
public static int _ford_audio_rear = 0;
public static int _ford_central_security = 0;
public static int _ford_pwm_passenger_seat = 0;
public static int _ford_pwm_passenger_door = 0;
public static int _ford_pwm_powertrain2 = 0;
public static int _ford_pwm_powertrain3 = 0;
public static int _ford_transmission = 0;
public static int _ford_trailer = 0;
public static int _ford_hybrid_electric = 0;
public static int _ford_left_headlamp = 0;
public static int _ford_liftgate = 0;
public static int _ford_sliding_door_right = 0;
public static int _ford_sliding_door_left = 0;
public static int _ford_accessory_protocol = 0;
public static int _ford_body_control_module_b = 0;
public static int _ford_front_controls = 0;
public static int _ford_front_display = 0;
public static int _ford_gps = 0;
public static int _ford_occupant_classification = 0;
public static int _ford_satellite_audio = 0;
public static int _ford_head_up_display = 0;
public static int _ford_front_control_display = 0;
public static int _ford_generic_function = 0;
public static int _ford_terrain = 0;
public static int _ford_digital_audio_process = 0;
public static int _ford_cruise_control = 0;
public static int _ford_steering_column = 0;
public static int _ford_column_lock = 0;
public static int _ford_image_process_a = 0;
/**
 * Negative action codes -200 to -203, with -100 and -101 assigned further down, sit outside the
 * positive module ID range, so they cannot collide with a module.
 */
public static int _ford_scan_all_faults = 0;
public static int _ford_clear_all_faults = 0;
public static int _ford_scan_all_faults_can = 0;
public static int _ford_clear_all_faults_can = 0;
public static int _gm_vpw_powertrain = 0;
public static int _gm_vpw_abs = 0;
public static int _gm_vpw_abs2 = 0;
public static int _gm_vpw_ac = 0;
public static int _gm_vpw_transfercase = 0;
public static int _gm_vpw_battery = 0;
public static int _gm_vpw_bcm = 0;
public static int _gm_vpw_cd = 0;
public static int _gm_vpw_chime = 0;
public static int _gm_vpw_cluster = 0;
public static int _gm_vpw_radio_receiver = 0;
public static int _gm_vpw_door_driver = 0;
public static int _gm_vpw_door_passenger = 0;
public static int _gm_vpw_esc = 0;
public static int _gm_vpw_evo = 0;
public static int _gm_vpw_navigation = 0;
public static int _gm_vpw_onstar = 0;
public static int _gm_vpw_onstar_vs = 0;
public static int _gm_vpw_passlock = 0;
public static int _gm_vpw_radio = 0;
public static int _gm_vpw_rear_climate = 0;
public static int _gm_vpw_rear_hvac = 0;
public static int _gm_vpw_rear_seat_audio = 0;
public static int _gm_vpw_rear_steering = 0;
public static int _gm_vpw_seat_driver = 0;
public static int _gm_vpw_sir = 0;
public static int _gm_vpw_theft_deterrent = 0;
public static int _gm_vpw_tire = 0;
public static int _gm_vpw_transmission = 0;
public static int _gm_vpw_traction = 0;
public static int _gm_vpw_vci = 0;
public static int _gm_vpw_vses = 0;
public static int _gm_vpw_4wal = 0;
public static int _gm_end_gate = 0;
public static int _gm_rear_seat_entertain = 0;
public static int _gm_amplifier = 0;
public static int _gm_lift_gate = 0;
public static int _gm_head_display = 0;
public static int _gm_cluster_2 = 0;
public static int _gm_rear_integration = 0;
public static int _gm_remote_actuation = 0;
public static int _gm_scan_all_faults = 0;
public static int _gm_clear_all_faults = 0;
public static int _vauxhall_special = 0;
public static int _kia_powertrain = 0;
public static int _bmw_ds2_powertrain = 0;
public static String _nissan_addr = "";
/**
 * Starts at -999 in _process_globals, which lies outside both the module IDs and the negative
 * action codes.
 */
public static int _elm_device = 0;
/**
 * Decoder and definition libraries created in _process_globals; _initdefinition initializes each
 * one only if it is not yet initialized.
 */
public static b4a.example.forddecoderlibrary _forddecoder = null;
public static b4a.example.forddefinitionlibrary _forddefinition = null;
public static b4a.example.nissandefinitionlibrary _nissandefinition = null;
public static b4a.example.kiadefinitionlibrary _kiadefinition = null;
public static b4a.example.kiadecoderlibrary _kiadecoder = null;
public static b4a.example.gmdefinitionlibrary _gmdefinition = null;
public static b4a.example.gmdecoderlibrary _gmdecoder = null;
public static b4a.example.toyotadefinitionlibrary _toyotadefinition = null;
public static b4a.example.j1979definitionlibrary _j1979definition = null;
public static String _msg = "";
public static int _tstry = 0;
public static int _trtry = 0;
public static String _typerequest = "";
public static String _startrequest = "";
public static String _prevtyperequest = "";
/**
 * Retry limits, set in _process_globals to 3, 3, 3, 2 and 4.
 */
public static int _timeoutattempallowed = 0;
public static int _obdattemptallowed = 0;
public static int _elmattemptallowed = 0;
public static int _elmfordattemptallowed = 0;
public static int _elmgmattemptallowed = 0;
public static int _attempt = 0;
public static int _attempttimeout = 0;
public static String _selectedheaders = "";
public static String _selectedpairdevice = "";
/**
 * Lists created in _process_globals; this file creates them but does not fill them.
 */
public static anywheresoftware.b4a.objects.collections.List _lstecuaddrlist = null;
/**
 * _blnconnected and _blnobdready must both be false for the auto-connect routine and the request
 * watchdog to act.
 */
public static boolean _blnconnected = false;
public static boolean _blnobdready = false;
/**
 * Cleared by the auto-connect routine before it starts a new connection.
 */
public static boolean _blnreconnect = false;
public static boolean _blnsupportpids = false;
/**
 * Set true by the auto-connect routine together with selecting the generic module.
 */
public static boolean _blnresetelm = false;
public static anywheresoftware.b4a.objects.collections.List _faultslistsupportaddr = null;
public static int _autoscanselect = 0;
public static anywheresoftware.b4a.objects.collections.List _autoscanlist = null;
public static int _cntfordtry = 0;
public static boolean _blnfordscanall = false;
public static String _fordstcomparedata = "";
public static String _gmcodeuse = "";
public static String _gmstatususe = "";
public static String _xdataerror = "";
public static boolean _buserror = false;
public static boolean _blnerrormsgalerted = false;
public static String _elmversion = "";
public static String _ffnumber = "";
/**
 * Holds 13, the carriage return character code, converted to int in _process_globals.
 */
public static int _carriagereturn = 0;
/**
 * The auto-connect routine clears this list, the gauge-only list and the mode 30 list before each
 * new connection.
 */
public static anywheresoftware.b4a.objects.collections.List _mode1pidlistdefault = null;
public static anywheresoftware.b4a.objects.collections.List _mode1pidlist = null;
public static anywheresoftware.b4a.objects.collections.List _mode1pidlistgaugeonly = null;
public static anywheresoftware.b4a.objects.collections.List _mode30pidlist = null;
public static anywheresoftware.b4a.objects.collections.List _tempmultilist = null;
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _diagnosticlog = null;
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _lstviewlog = null;
public static boolean _blndiaglog = false;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static XTEALIB.XTEA _xt = null;
public static de.qualalor.preferences.PreferenceManagerWrapper _manager = null;
public static boolean _blnallowapppreferenceupdate = false;
public static boolean _blnallowapppreferenceupdate2 = false;
public static String _absubtitle1 = "";
public static boolean _blnsetunits = false;
public static int _modulefiletype = 0;
public static anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _newworkbook = null;
public static anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _sheet1 = null;
public static anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _cellformat = null;
public static anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _rowsformat = null;
public static int _excelsheetindex = 0;
public static int _excelrow = 0;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfontanalog = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfontdigital = null;
/**
 * Record instances created in _process_globals and initialized in _service_create, so their
 * IsInitialized flags are false between those two steps.
 */
public static zaltavia.cardiagnosticpro.starter._typenissanselftest _nissanselftest = null;
public static zaltavia.cardiagnosticpro.starter._typedtcview _dtcview = null;
public static zaltavia.cardiagnosticpro.starter._typesetfreezeframe _setfreezeframe = null;
public static zaltavia.cardiagnosticpro.starter._typesetlocationview _setlocation = null;
public static zaltavia.cardiagnosticpro.starter._typesetgaugeview _setgauge = null;
public static zaltavia.cardiagnosticpro.starter._typesetmode1lvview _setmode1lvview = null;
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _logbuilder = null;
public static anywheresoftware.b4a.objects.collections.List _lstdata = null;
public static anywheresoftware.b4a.objects.collections.List _multipidlist = null;
public static anywheresoftware.b4a.objects.collections.List _modepidlist = null;
public static int _nodatacnt = 0;
public static boolean _blnrefreshdetected = false;
public static int _cnttryaf = 0;
public static int _fordtry15next = 0;
public static int _cnttest = 0;
public static int _cntlasttest = 0;
public static int _xmisccnt = 0;
public static int _atpage = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pws = null;
/**
 * Phone object; the auto-connect debug header reads the device manufacturer and model from it.
 */
public static anywheresoftware.b4a.phone.Phone _orientation = null;
public static zaltavia.cardiagnosticpro.variables _autoscanpidslist = null;
public static int _gaugenb = 0;
public static anywheresoftware.b4a.objects.collections.List _detaillist = null;
public static anywheresoftware.b4a.objects.collections.List _lstanything = null;
public static String _lstmin = "";
public static String _lstmax = "";
public static anywheresoftware.b4a.objects.collections.List _modevalpidlist = null;
public static String _readinesstypevehicle = "";
public static int _readinesspidtype = 0;
public static int _xm6pass = 0;
public static int _xm6fail = 0;
public static int _xm6nc = 0;
public static boolean _blnclickrun = false;
public static boolean _animisplaying = false;
public static boolean _blnmainexituserclosed1 = false;
public static boolean _blnmainexituserclosed2 = false;
/**
 * Filled by _getdateandtime from fixed positions in decrypted asset text. They stay empty if
 * decryption fails, and only some may be filled if the text is too short.
 */
public static String _whattime1 = "";
public static String _whattime2 = "";
public static String _whattime3 = "";
public static String _whattime4 = "";
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Ticks every 1000 ms once _service_create has initialized it, calling _tmrautoconnect_tick.
 */
public static anywheresoftware.b4a.objects.Timer _tmrautoconnect = null;
/**
 * Tick counters for _tmrautoconnect_tick: the first triggers a connect attempt at 5 ticks, the
 * second a request check at 20.
 */
public static int _cntconnectcheck = 0;
public static int _cntrequestconnectcheck = 0;
/**
 * Guard that is true while an auto-connect attempt is outstanding. It is cleared on each early
 * exit of the attempt, on error, by _tmrrequestconnectcheck and by _service_destroy.
 */
public static boolean _blnrequestedconnect = false;
/**
 * Instance-level references to other modules, read through mostCurrent from the static subs below.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public B4A.xGaugesDemo.bitmapcreation _bitmapcreation = null;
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
public zaltavia.cardiagnosticpro.tripgpsdistance _tripgpsdistance = null;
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
 * Called at each 15 second tick of the ad timer. It asks both the main and dashboard modules to
 * run their adTimerTick sub.
 */
public static String  _adtimer_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("658589185","Adtimer_Tick",0);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(main.getObject()),"adTimerTick");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(dashboard.getObject()),"adTimerTick");
return "";
}
/**
 * Marks the user as not paid unless developer mode is on. In that case it also starts the ad
 * timer, removes the local purchase marker and logs the new flag.
 */
public static String  _appisnotpurchased() throws Exception{
if (_developermode==anywheresoftware.b4a.keywords.Common.True) { 
_blnnotpaid = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Initializes the ad timer if needed, then enables it.
_initadtimer();
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"App is not Purchased"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
// Removing User1.txt drops the local purchase marker that _appispurchased writes.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"User1.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"User1.txt");
 };
_blnnotpaid = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("658523663","blnNotPaid: "+BA.ObjectToString(_blnnotpaid),0);
 };
return "";
}
/**
 * Stops the ads, writes the local purchase marker if it is absent, and clears _blnnotpaid.
 */
public static String  _appispurchased() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _ts = null;
// Stops the ad timer if it has been initialized; otherwise nothing happens.
_disablead();
if (mostCurrent._statemanager._blnlogdebug) { 
mostCurrent._statemanager._appenddebuglog(processBA,"App is Purchased"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));};
// Marks the purchase locally in User1.txt
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"User1.txt")==anywheresoftware.b4a.keywords.Common.False) { 
// Writes one line containing 1 to internal storage. The false append flag means any existing
// content would be overwritten rather than added to.
_ts = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_ts.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"User1.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_ts.WriteLine("1");
_ts.Close();
 };
// Cleared after the marker step, whether or not the file already existed.
_blnnotpaid = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("658458125","blnNotPaid: "+BA.ObjectToString(_blnnotpaid),0);
return "";
}
/**
 * Returning True lets B4A's default handler process the uncaught exception after this sub runs.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Empty body; the acknowledge result is read by the WaitFor in ResumableSub_HandleAdsPurchase,
 * which names this event.
 */
public static void  _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
return;
}
/**
 * Handles purchases the billing client reports after a buy. A failed result leaves everything
 * unchanged.
 */
public static String  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
int _i = 0;
int _n = 0;
if (_result.getIsSuccess()) { 
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
_i = 0;
// An empty list gives _n = -1, so the loop body never runs; with two purchases, _i takes 0 and 1.
_n = _purchases.getSize()-1;
for (;_i<=_n ;_i = _i + 1) {
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(_purchases.Get(_i)));
// Only a purchase whose SKU equals _ads_sdk_id goes to the purchase handler; any other product is
// only logged.
if (_p.getSku().equals(_ads_sdk_id)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("658327046","Billing Updated",0);
_handleadspurchase(_p);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("658327049","Unexpected product...",0);
 };
 }
;
 };
return "";
}
/**
 * Empty body; the query result is consumed by the WaitFor in ResumableSub_RestorePurchases.
 */
public static void  _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
return;
}
/**
 * Empty body; the connect result is consumed by the WaitFor in ResumableSub_RestorePurchases.
 */
public static void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
return;
}
/**
 * Starts the restore sub with a null parent. The call returns at the sub's first WaitFor, and the
 * purchase state is settled later when billing events arrive.
 */
public static void  _restorepurchases() throws Exception{
new zaltavia.cardiagnosticpro.starter.ResumableSub_RestorePurchases(null).resume(processBA, null);
}
/**
 * Resumable sub run as a state machine: state picks the next step, each WaitFor return suspends
 * it, and processBA calls resume again with the event arguments in result. It connects, queries
 * in-app purchases, handles the matching one and marks the app not purchased if none matched.
 */
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
/**
 * parent is null when built from _restorepurchases. The fields read through it are static, so Java
 * resolves them by type without dereferencing the null reference.
 */
public ResumableSub_RestorePurchases(zaltavia.cardiagnosticpro.starter parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.starter parent;
/**
 * Set true as soon as a purchase with the expected SKU is seen, before its verification runs, so a
 * later failed verification still keeps _appisnotpurchased from running.
 */
boolean _blnpurchaseisvalid = false;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
int _i = 0;
/**
 * Loop bounds for the purchase loop, driven by the test in state 26 and the increment in state 27.
 */
int step8;
int limit8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each break re-enters the switch with the new state; only a return leaves resume, either to
    // wait for an event or because the sub is finished.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_blnpurchaseisvalid = anywheresoftware.b4a.keywords.Common.False;
// Suspends until billing_connected fires; state 24 then reads the result from the event arguments.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, (Object)(parent._billing.ConnectIfNeeded(processBA)));
this.state = 24;
return;
case 24:
this.state = 1;
// result[0] is the BillingResultWrapper delivered with the connected event.
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("658261508",BA.ObjectToString(_result.getIsSuccess()),0);
 if (true) break;

case 1:
this.state = 20;
// A failed connection goes to state 19, skipping the query and the loop.
if (_result.getIsSuccess()) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
// Queries in-app purchases and suspends; state 25 gets the result in result[0] and the purchase
// list in result[1].
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, (Object)(parent._billing.QueryPurchases(processBA,"inapp")));
this.state = 25;
return;
case 25:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
;
anywheresoftware.b4a.keywords.Common.LogImpl("658261512","Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
 if (true) break;

case 4:
this.state = 17;
// A failed query goes to state 16 instead of the loop.
if (_result.getIsSuccess()) { 
this.state = 6;
}else {
this.state = 16;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("658261514",BA.NumberToString(_purchases.getSize()),0);
 if (true) break;

case 7:
this.state = 14;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
step8 = 1;
// With 3 purchases, limit8 is 2 and _i runs 0, 1, 2; at 3 the test in state 26 fails and control
// moves to 14. An empty list gives -1, so the body is skipped.
limit8 = (int) (_purchases.getSize()-1);
_i = (int) (0) ;
this.state = 26;
if (true) break;

case 26:
this.state = 14;
// Loop test: if it fails, state stays 14 and the loop ends; otherwise state 9 processes purchase
// _i.
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 9;
if (true) break;

case 27:
this.state = 26;
// Advances _i by step8, which is 1, and returns to the test in state 26.
_i = ((int)(0 + _i + step8)) ;
if (true) break;

case 9:
this.state = 10;
// Wraps the raw billing Purchase at index _i so its SKU and state can be read.
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(_purchases.Get(_i)));
if (true) break;

case 10:
this.state = 13;
// A purchase with any other SKU goes straight to state 13 and on to the next index.
if (_p.getSku().equals(parent._ads_sdk_id)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_blnpurchaseisvalid = anywheresoftware.b4a.keywords.Common.True;
// Starts the handler's own resumable sub, which this loop does not wait for, so several matches
// would each start a handler.
_handleadspurchase(_p);
 if (true) break;

case 13:
this.state = 27;
;
 if (true) break;

case 14:
this.state = 17;
;
 if (true) break;

case 16:
this.state = 17;
// Returning after a failed query ends the sub without calling resume again, so the not-purchased
// check in state 20 is not reached on this path.
return;

case 17:
this.state = 20;
;
 if (true) break;

case 19:
this.state = 20;
// Same for a failed connection: the sub ends here and _blnnotpaid keeps its current value.
return;

case 20:
this.state = 23;
// If no purchase with the expected SKU was seen, the app is marked as not purchased.
if (_blnpurchaseisvalid==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_appisnotpurchased();
 if (true) break;

case 23:
// Final state; any later resume call returns immediately through case -1.
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Starts the handler sub for one purchase. The call returns at its first WaitFor, or after
 * completing if no acknowledgment is needed.
 */
public static void  _handleadspurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) throws Exception{
new zaltavia.cardiagnosticpro.starter.ResumableSub_HandleAdsPurchase(null,_p).resume(processBA, null);
}
/**
 * Resumable sub that checks the purchase state, verifies the purchase with _billing_key,
 * acknowledges it if needed and then marks the app purchased. Any failed check ends it without
 * changing the paid state.
 */
public static class ResumableSub_HandleAdsPurchase extends BA.ResumableSub {
public ResumableSub_HandleAdsPurchase(zaltavia.cardiagnosticpro.starter parent,anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) {
this.parent = parent;
this._p = _p;
}
zaltavia.cardiagnosticpro.starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// 1 is the purchased state; anything else stops here
if (_p.getPurchaseState()!=1) { 
// Returning from state 3 ends the sub, so a purchase that is not in state 1 never reaches
// _appispurchased.
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 10;
// VerifyPurchase checks the purchase against _billing_key; on false the sub logs and ends in state
// 9.
if (parent._billing.VerifyPurchase(_p,parent._billing_key)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("658392582","Invalid purchase",0);
return;

case 10:
this.state = 13;
// Only unacknowledged purchases are acknowledged; an already acknowledged one goes straight to
// state 13.
if (_p.getIsAcknowledged()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Suspends until billing_acknowledgecompleted fires; state 14 reads its result from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", processBA, this, (Object)(parent._billing.AcknowledgePurchase(processBA,_p.getPurchaseToken(),"")));
this.state = 14;
return;
case 14:
this.state = 13;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
// The acknowledgment outcome is only logged and does not change the path that follows.
anywheresoftware.b4a.keywords.Common.LogImpl("658392588","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
 if (true) break;

case 13:
this.state = -1;
;
// Runs whether or not the acknowledgment succeeded, as long as the state and verification checks
// passed.
_appispurchased();
if (true) break;
}
}
}
}
/**
 * Stops the ad timer if it has been initialized; before _initadtimer has run, this does nothing.
 */
public static String  _disablead() throws Exception{
if (_adtimer.IsInitialized()) { 
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Decrypts bytes with B4XEncryption and the given password and decodes the result as UTF-8. On any
 * failure it records the exception, logs it and returns an empty string.
 */
public static String  _decrypttext(byte[] _value,String _password) throws Exception{
anywheresoftware.b4a.object.B4XEncryption _s = null;
byte[] _decrypted = null;
_s = new anywheresoftware.b4a.object.B4XEncryption();
try {
_decrypted = _s.Decrypt(_value,_password);
// Decodes the whole decrypted array, from offset 0 over its full length.
return anywheresoftware.b4a.keywords.Common.BytesToString(_decrypted,(int) (0),_decrypted.length,"utf8");
 } 
       catch (Exception e5) {
			// Recording the exception lets LastException(processBA) report it later.
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("657999366","Error Encrypt Data",0);
 };
return "";
}
/**
 * Reads testdata.txt from the assets, decrypts it and builds the four _whattime values from fixed
 * character positions in the result.
 */
public static String  _getdateandtime() throws Exception{
String _teststring = "";
try {
// A decryption failure returns an empty string, which makes the first substring call throw and
// sends control to the catch below.
_teststring = _decrypttext(anywheresoftware.b4a.keywords.Common.File.ReadBytes(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"testdata.txt"),"YOUR_ASSET_PASSWORD");
// Each value is built from every fifth character of the decrypted asset
_whattime1 = _teststring.substring((int) (5),(int) (6));
{
// Worked example: _whattime1 starts with the character at index 5 and then adds indexes 10, 15 and
// so on up to 70, which is 13 more, giving 14 characters.
final int step5 = 5;
final int limit5 = (int) (70);
for (int _i = (int) (10); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5 * 1)))
 {
_whattime1 = _whattime1+_teststring.substring(_i,(int) (_i+1));
 }
};
// Index 75 plus indexes 80 to 195 in steps of 5, which adds 24 characters, gives _whattime2 a
// length of 25.
_whattime2 = _teststring.substring((int) (75),(int) (76));
{
final int step6 = 5;
final int limit6 = (int) (195);
for (int _i = (int) (80); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6 * 1)))
 {
_whattime2 = _whattime2+_teststring.substring(_i,(int) (_i+1));
 }
};
// Index 200 plus indexes 205 to 255 gives _whattime3 12 characters.
_whattime3 = _teststring.substring((int) (200),(int) (201));
{
final int step9 = 5;
final int limit9 = (int) (255);
for (int _i = (int) (205); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9 * 1)))
 {
_whattime3 = _whattime3+_teststring.substring(_i,(int) (_i+1));
 }
};
// Index 260 plus indexes 265 to 360 gives 21 characters. The text therefore needs at least 361
// characters; a shorter text throws StringIndexOutOfBoundsException and keeps whatever values were
// already assigned.
_whattime4 = _teststring.substring((int) (260),(int) (261));
{
final int step12 = 5;
final int limit12 = (int) (360);
for (int _i = (int) (265); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12 * 1)))
 {
_whattime4 = _whattime4+_teststring.substring(_i,(int) (_i+1));
 }
};
 } 
       catch (Exception e14) {
			// Records the exception so its message can be read through LastException for the log
			// line that follows.
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("657933861","Error Date and Time"+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
/**
 * Initializes the ad timer only once, with the adtimer prefix so ticks reach _adtimer_tick every
 * 15000 ms, and enables it on every call.
 */
public static String  _initadtimer() throws Exception{
if (_adtimer.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_adtimer.Initialize(processBA,"adtimer",(long) (15000));};
// Always true after the step above, so every call leaves the timer enabled.
if (_adtimer.IsInitialized()) { 
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Initializes each of the nine decoder and definition libraries that is not yet initialized, so
 * repeated calls skip the finished ones. One try covers them all, so an exception stops the
 * remaining ones and is logged as Error 5.
 */
public static String  _initdefinition() throws Exception{
try {
if (_j1979definition.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_j1979definition._initialize(processBA);};
if (_nissandefinition.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_nissandefinition._initialize(processBA);};
if (_toyotadefinition.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_toyotadefinition._initialize(processBA);};
if (_forddecoder.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_forddecoder._initialize(processBA);};
if (_forddefinition.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_forddefinition._initialize(processBA);};
if (_kiadefinition.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_kiadefinition._initialize(processBA);};
if (_kiadecoder.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_kiadecoder._initialize(processBA);};
if (_gmdefinition.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_gmdefinition._initialize(processBA);};
if (_gmdecoder.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_gmdecoder._initialize(processBA);};
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("657868300","Error 5",0);
 };
return "";
}
/**
 * Assigns the starting value of every process global. The declarations above hold only null, 0 or
 * empty strings until this runs, so code reading these fields earlier sees those values.
 */
public static String  _process_globals() throws Exception{
_developermode = false;
_blnnotpaid = false;
_blnshowlog = anywheresoftware.b4a.keywords.Common.False;
_blnforgoogle = anywheresoftware.b4a.keywords.Common.True;
// The billing wrapper is created here but initialized later, in _service_create.
_billing = new anywheresoftware.b4a.objects.BillingClientWrapper();
_ads_sdk_id = "paid_user";
_billing_key = "YOUR_BILLING_PUBLIC_KEY";
_adtimer = new anywheresoftware.b4a.objects.Timer();
_provider = new zaltavia.cardiagnosticpro.fileprovider();
// Log length limits: 350000, 1000000 and 2500.
_debugloglengthmaxlimit = 350000L;
_debugloglengthfordmaxlimit = 1000000L;
_debugloglengthminlimit = 2500L;
_nissannodatacnt = (int) (3);
_obdiigenericnodatacnt = (int) (5);
_obd2codesweb = "https://www.engine-codes.com/search_codes.php?q=";
// File names and folder paths used by the report, log, export and preference code in other
// modules.
_dbfile = "diagreport.db";
_preffile = "Preference.cfg";
_debugcollectfile = "CollectDataDebug.txt";
_gmmymodulefile = "GMAddrSupport.txt";
_fordmymodulefile = "FordAddrSupport.txt";
_printandcreatefile1 = "tempdiaglogfile.txt";
_pdftempdiagfile = "DiagReport.pdf";
_diagreportsharefile = "ShareReportLog.txt";
_usermanualfile = "Car Diagnostic Pro User Manual.pdf";
_dtcdir = "Car Diagnostic Pro/DTC Library/";
_backgrounddir = "Car Diagnostic Pro/Background/";
_pidfolder = "Car Diagnostic Pro/Pid List/";
_exceldir = "Car Diagnostic Pro/Data Log/";
_profiledir = "Car Diagnostic Pro/Profile2/";
_debuglogdir = "Car Diagnostic Pro/Debug Log/";
_diagreportdir = "Car Diagnostic Pro/Diagnostic Report/";
_diagreportdir2 = "Car Diagnostic Pro/Diagnostic Report2/";
_preferencedir = "Car Diagnostic Pro/Preference/";
_diagreportdatabase = "Car Diagnostic Pro/Database/";
_whatformname = "Trip";
// The selected module starts out equal to the generic module ID, 0.
_select_module = (int) (0);
_obdii_generic = (int) (0);
// IDs are not contiguous within a group: this group uses 1 and 59 to 62, while the next uses 2 to
// 4 plus several scattered higher values.
_toyota_powertrain = (int) (1);
_toyota_can_powertrain = (int) (62);
_toyota_kwp2000_airbag = (int) (59);
_toyota_kwp2000_occupant = (int) (60);
_toyota_kwp2000_airbag_old = (int) (61);
_nissan_powertrain_0x10 = (int) (2);
_nissan_tcm = (int) (3);
_nissan_powertrain_0x12 = (int) (4);
_nissan_abs = (int) (63);
_nissan_bcm_0x40 = (int) (66);
_nissan_bcm_0x42 = (int) (67);
_nissan_airbag_0x58 = (int) (81);
_nissan_4wd_0x22 = (int) (94);
_nissan_powertrain_0x7e0 = (int) (106);
// -1 while the Ford system type is not determined
_ford_type_system = (int) (-1);
_ford_can_powertrain = (int) (5);
_ford_pwm_powertrain = (int) (6);
_ford_pwm_abs = (int) (7);
_ford_pwm_cluster = (int) (8);
_ford_pwm_tire = (int) (9);
_ford_pwm_airbag = (int) (10);
_ford_pwm_ac = (int) (11);
_ford_pwm_suspension = (int) (12);
_ford_pwm_passive_theft = (int) (13);
_ford_pwm_remote_theft = (int) (14);
_ford_pwm_audio = (int) (15);
_ford_pwm_aux_fuel = (int) (16);
_ford_pwm_driver_seat = (int) (17);
_ford_pwm_driver_door = (int) (18);
_ford_pwm_elect_rear = (int) (19);
_ford_pwm_elect_front = (int) (20);
_ford_pwm_gem = (int) (21);
_ford_pwm_cluster_hybrid = (int) (22);
_ford_pwm_trip1 = (int) (23);
_ford_pwm_trip2 = (int) (24);
_ford_pwm_park_aid = (int) (25);
_ford_pwm_4x4 = (int) (26);
_ford_electronic_parking = (int) (64);
_ford_power_steering = (int) (65);
_ford_steering_angle = (int) (68);
_ford_navigation = (int) (69);
_ford_front_lighting = (int) (70);
_ford_headlamp = (int) (71);
_ford_audio_rear = (int) (72);
_ford_central_security = (int) (76);
_ford_pwm_passenger_seat = (int) (77);
_ford_pwm_passenger_door = (int) (78);
_ford_pwm_powertrain2 = (int) (79);
_ford_pwm_powertrain3 = (int) (80);
_ford_transmission = (int) (82);
_ford_trailer = (int) (83);
_ford_hybrid_electric = (int) (84);
_ford_left_headlamp = (int) (95);
_ford_liftgate = (int) (96);
_ford_sliding_door_right = (int) (97);
_ford_sliding_door_left = (int) (98);
_ford_accessory_protocol = (int) (99);
_ford_body_control_module_b = (int) (100);
_ford_front_controls = (int) (101);
_ford_front_display = (int) (102);
_ford_gps = (int) (103);
_ford_occupant_classification = (int) (104);
_ford_satellite_audio = (int) (105);
_ford_head_up_display = (int) (107);
_ford_front_control_display = (int) (108);
_ford_generic_function = (int) (109);
_ford_terrain = (int) (110);
_ford_digital_audio_process = (int) (111);
_ford_cruise_control = (int) (112);
_ford_steering_column = (int) (113);
_ford_column_lock = (int) (114);
_ford_image_process_a = (int) (115);
// Negative codes mark scan-all and clear-all actions and stay outside the positive module ID
// range.
_ford_scan_all_faults = (int) (-200);
_ford_clear_all_faults = (int) (-201);
_ford_scan_all_faults_can = (int) (-202);
_ford_clear_all_faults_can = (int) (-203);
_gm_vpw_powertrain = (int) (27);
_gm_vpw_abs = (int) (28);
_gm_vpw_abs2 = (int) (85);
_gm_vpw_ac = (int) (29);
_gm_vpw_transfercase = (int) (30);
_gm_vpw_battery = (int) (31);
_gm_vpw_bcm = (int) (32);
_gm_vpw_cd = (int) (33);
_gm_vpw_chime = (int) (34);
_gm_vpw_cluster = (int) (35);
_gm_vpw_radio_receiver = (int) (36);
_gm_vpw_door_driver = (int) (37);
_gm_vpw_door_passenger = (int) (38);
_gm_vpw_esc = (int) (39);
_gm_vpw_evo = (int) (40);
_gm_vpw_navigation = (int) (41);
_gm_vpw_onstar = (int) (42);
_gm_vpw_onstar_vs = (int) (43);
_gm_vpw_passlock = (int) (44);
_gm_vpw_radio = (int) (45);
_gm_vpw_rear_climate = (int) (46);
_gm_vpw_rear_hvac = (int) (47);
_gm_vpw_rear_seat_audio = (int) (48);
_gm_vpw_rear_steering = (int) (49);
_gm_vpw_seat_driver = (int) (50);
_gm_vpw_sir = (int) (51);
_gm_vpw_theft_deterrent = (int) (52);
_gm_vpw_tire = (int) (53);
_gm_vpw_transmission = (int) (54);
_gm_vpw_traction = (int) (55);
_gm_vpw_vci = (int) (56);
_gm_vpw_vses = (int) (57);
_gm_vpw_4wal = (int) (58);
_gm_end_gate = (int) (86);
_gm_rear_seat_entertain = (int) (87);
_gm_amplifier = (int) (88);
_gm_lift_gate = (int) (89);
_gm_head_display = (int) (90);
_gm_cluster_2 = (int) (91);
_gm_rear_integration = (int) (92);
_gm_remote_actuation = (int) (93);
_gm_scan_all_faults = (int) (-100);
_gm_clear_all_faults = (int) (-101);
_vauxhall_special = (int) (73);
_kia_powertrain = (int) (74);
_bmw_ds2_powertrain = (int) (75);
_nissan_addr = "";
// -999 lies outside both the module IDs and the action codes.
_elm_device = (int) (-999);
// The libraries are only constructed here; _initdefinition initializes them.
_forddecoder = new b4a.example.forddecoderlibrary();
_forddefinition = new b4a.example.forddefinitionlibrary();
_nissandefinition = new b4a.example.nissandefinitionlibrary();
_kiadefinition = new b4a.example.kiadefinitionlibrary();
_kiadecoder = new b4a.example.kiadecoderlibrary();
_gmdefinition = new b4a.example.gmdefinitionlibrary();
_gmdecoder = new b4a.example.gmdecoderlibrary();
_toyotadefinition = new b4a.example.toyotadefinitionlibrary();
_j1979definition = new b4a.example.j1979definitionlibrary();
_msg = "";
_tstry = (int) (0);
_trtry = (int) (0);
_typerequest = "";
_startrequest = "";
_prevtyperequest = "";
// Retry limits of 3, 3, 3, 2 and 4 attempts.
_timeoutattempallowed = (int) (3);
_obdattemptallowed = (int) (3);
_elmattemptallowed = (int) (3);
_elmfordattemptallowed = (int) (2);
_elmgmattemptallowed = (int) (4);
_attempt = (int) (0);
_attempttimeout = (int) (0);
_selectedheaders = "";
_selectedpairdevice = "";
_lstecuaddrlist = new anywheresoftware.b4a.objects.collections.List();
_blnconnected = false;
_blnobdready = false;
_blnreconnect = false;
_blnsupportpids = false;
_blnresetelm = false;
_faultslistsupportaddr = new anywheresoftware.b4a.objects.collections.List();
_autoscanselect = (int) (0);
_autoscanlist = new anywheresoftware.b4a.objects.collections.List();
_cntfordtry = (int) (0);
_blnfordscanall = anywheresoftware.b4a.keywords.Common.False;
_fordstcomparedata = "";
_gmcodeuse = "";
_gmstatususe = "";
// These two start as the strings 0 and 00, not as empty strings.
_xdataerror = "0";
_buserror = anywheresoftware.b4a.keywords.Common.False;
_blnerrormsgalerted = anywheresoftware.b4a.keywords.Common.False;
_elmversion = "";
_ffnumber = "00";
// Chr(13) converted to int stores the code 13.
_carriagereturn = (int) (anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
_mode1pidlistdefault = new anywheresoftware.b4a.objects.collections.List();
_mode1pidlist = new anywheresoftware.b4a.objects.collections.List();
_mode1pidlistgaugeonly = new anywheresoftware.b4a.objects.collections.List();
_mode30pidlist = new anywheresoftware.b4a.objects.collections.List();
_tempmultilist = new anywheresoftware.b4a.objects.collections.List();
_diagnosticlog = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_lstviewlog = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_blndiaglog = anywheresoftware.b4a.keywords.Common.False;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_xt = new XTEALIB.XTEA();
_manager = new de.qualalor.preferences.PreferenceManagerWrapper();
_blnallowapppreferenceupdate = anywheresoftware.b4a.keywords.Common.False;
_blnallowapppreferenceupdate2 = anywheresoftware.b4a.keywords.Common.False;
_absubtitle1 = "";
_blnsetunits = false;
_modulefiletype = 0;
// Workbook, sheet and format wrappers are created here without being initialized.
_newworkbook = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
_sheet1 = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper();
_cellformat = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_rowsformat = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_excelsheetindex = 0;
_excelrow = (int) (0);
_myfontanalog = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_myfontdigital = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The records are created here; their Initialize calls come later, in _service_create.
_nissanselftest = new zaltavia.cardiagnosticpro.starter._typenissanselftest();
_dtcview = new zaltavia.cardiagnosticpro.starter._typedtcview();
_setfreezeframe = new zaltavia.cardiagnosticpro.starter._typesetfreezeframe();
_setlocation = new zaltavia.cardiagnosticpro.starter._typesetlocationview();
_setgauge = new zaltavia.cardiagnosticpro.starter._typesetgaugeview();
_setmode1lvview = new zaltavia.cardiagnosticpro.starter._typesetmode1lvview();
_logbuilder = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_lstdata = new anywheresoftware.b4a.objects.collections.List();
_multipidlist = new anywheresoftware.b4a.objects.collections.List();
_modepidlist = new anywheresoftware.b4a.objects.collections.List();
_nodatacnt = (int) (0);
_blnrefreshdetected = anywheresoftware.b4a.keywords.Common.False;
_cnttryaf = (int) (0);
_fordtry15next = (int) (0);
_cnttest = (int) (0);
_cntlasttest = (int) (0);
_xmisccnt = (int) (0);
_atpage = (int) (0);
// Wake-state and phone helpers; the auto-connect debug header reads the manufacturer and model
// from _orientation.
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_orientation = new anywheresoftware.b4a.phone.Phone();
_autoscanpidslist = new zaltavia.cardiagnosticpro.variables();
_gaugenb = (int) (0);
_detaillist = new anywheresoftware.b4a.objects.collections.List();
_lstanything = new anywheresoftware.b4a.objects.collections.List();
_lstmin = "";
_lstmax = "";
_modevalpidlist = new anywheresoftware.b4a.objects.collections.List();
_readinesstypevehicle = "";
_readinesspidtype = (int) (0);
_xm6pass = (int) (0);
_xm6fail = (int) (0);
_xm6nc = (int) (0);
_blnclickrun = anywheresoftware.b4a.keywords.Common.False;
_animisplaying = anywheresoftware.b4a.keywords.Common.False;
_blnmainexituserclosed1 = anywheresoftware.b4a.keywords.Common.False;
_blnmainexituserclosed2 = anywheresoftware.b4a.keywords.Common.False;
_whattime1 = "";
_whattime2 = "";
_whattime3 = "";
_whattime4 = "";
// The SQL object is created here, but no database is opened in this file.
_sql1 = new anywheresoftware.b4a.sql.SQL();
// The timer is created here and initialized in _service_create with a 1000 ms interval.
_tmrautoconnect = new anywheresoftware.b4a.objects.Timer();
_cntconnectcheck = (int) (0);
_cntrequestconnectcheck = (int) (0);
// The auto-connect guard starts false, so the first qualifying tick can start an attempt.
_blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Runs once per service creation: it sets up the libraries, records, timer and billing, restores
 * purchases and starts three companion services. The deferred start path in onStartCommand can run
 * it again.
 */
public static String  _service_create() throws Exception{
// Initializes the file provider before anything else in this sub.
_provider._initialize(processBA);
// Initializes whichever decoder and definition libraries are not yet initialized.
_initdefinition();
_nissanselftest.Initialize();
_dtcview.Initialize();
// Initializing _dtcview creates the list wrapper; this call initializes the list itself.
_dtcview.lDataDTC.Initialize();
_setfreezeframe.Initialize();
_setlocation.Initialize();
_setgauge.Initialize();
_setmode1lvview.Initialize();
// Routes ticks to _tmrautoconnect_tick every 1000 ms; the timer is not enabled in this sub.
_tmrautoconnect.Initialize(processBA,"tmrAutoConnect",(long) (1000));
// Fills the four _whattime values before billing is set up.
_getdateandtime();
(new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper()).Initialize();
// Must come before _restorepurchases, because the restore sub calls ConnectIfNeeded on this
// client.
_billing.Initialize(processBA,"billing");
// Returns at the restore sub's first WaitFor, so the paid state is settled only after the billing
// events arrive.
_restorepurchases();
// Each of the three services is started only if it is currently paused, so a service that is
// already running is not started again.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._tripgpsdistance.getObject()))) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._tripgpsdistance.getObject()));};
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._comserial.getObject()))) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._comserial.getObject()));};
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._communicationroutine.getObject()))) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._communicationroutine.getObject()));};
return "";
}
/**
 * Clearing the guard lets a later auto-connect tick start a fresh attempt.
 */
public static String  _service_destroy() throws Exception{
_blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Takes the service out of automatic foreground mode through the helper held by mostCurrent.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * When the task is removed, it records Main as the current form name and passes 2 to the GPS
 * service's notification sub.
 */
public static String  _service_taskremoved() throws Exception{
_whatformname = "Main";
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._tripgpsdistance.getObject()),"tmrNotification_OBD_GPS_Mode_Status","2");
return "";
}
/**
 * Counts timer ticks. At 1000 ms per tick, _cntconnectcheck goes 1 to 5, resets to 0 at 5 and
 * calls the connect attempt, about every 5 s. The request check follows about 20 s after the last
 * reset of its counter.
 */
public static String  _tmrautoconnect_tick() throws Exception{
// Attempts an auto connect every 5 ticks and checks a pending request every 20 ticks
_cntconnectcheck = (int) (_cntconnectcheck+1);
// Greater than 4 means the fifth tick, since the counter restarts from 0 after each trigger.
if (_cntconnectcheck>4) { 
_cntconnectcheck = (int) (0);
_tmrmnuconnectpart3();
 };
_cntrequestconnectcheck = (int) (_cntrequestconnectcheck+1);
// The auto-connect routine also resets this counter after starting an attempt, so the check comes
// 20 ticks after that attempt.
if (_cntrequestconnectcheck>19) { 
_cntrequestconnectcheck = (int) (0);
_tmrrequestconnectcheck();
 };
return "";
}
/**
 * Starts the auto-connect sub. The call returns when that sub finishes, or at its one-second Sleep
 * on the BLE path.
 */
public static void  _tmrmnuconnectpart3() throws Exception{
new zaltavia.cardiagnosticpro.starter.ResumableSub_tmrmnuConnectPart3(null).resume(processBA, null);
}
/**
 * Resumable sub for one auto-connect attempt. It runs only when auto-connect is enabled, nothing
 * is connected and no attempt is pending. It checks the transport's prerequisites, optionally
 * writes a debug header, clears the PID lists, informs the user and starts the connection through
 * comserial.
 */
public static class ResumableSub_tmrmnuConnectPart3 extends BA.ResumableSub {
public ResumableSub_tmrmnuConnectPart3(zaltavia.cardiagnosticpro.starter parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.starter parent;
/**
 * Index into the paired-device key list on the Bluetooth paths; on the BLE and network paths it is
 * set to 3 and never used to index that list.
 */
int _ret = 0;
anywheresoftware.b4a.objects.Serial _tmpserial = null;
anywheresoftware.b4a.objects.Serial _tmpserial1 = null;
anywheresoftware.b4a.objects.collections.Map _paireddevices = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
/**
 * Set when any of the four stored BLE identifiers is missing.
 */
boolean _blnincompleteids = false;
int step35;
int limit35;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 327;
// Any exception thrown while this is 326 is routed to state 326, which logs it and clears the
// guard flag.
this.catchState = 326;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 326;
if (true) break;

case 4:
this.state = 324;
// With auto-connect disabled, control goes straight to state 324 and the sub ends.
if (parent.mostCurrent._statemanager._blnautoconnectgeneric) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 323;
// Both flags must be false; a connection or ready session skips the attempt.
if (parent._blnconnected==anywheresoftware.b4a.keywords.Common.False && parent._blnobdready==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 322;
// A pending attempt blocks a new one until the guard is cleared.
if (parent._blnrequestedconnect==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("658130437","Connecting AUTO CONNECT",anywheresoftware.b4a.keywords.Common.Colors.Green);
// The guard is set before any other step, so a later tick cannot start a parallel attempt while
// this one is running.
parent._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.True;
// Selects the generic module and requests an adapter reset for the coming connection.
parent._select_module = parent._obdii_generic;
parent._blnresetelm = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 13:
this.state = 18;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"mnuConnectPart3 called mnuDisconnect_Click Event"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 18:
this.state = 19;
// Disconnects any existing link through the communication routine before a new one is started.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(parent.mostCurrent._communicationroutine.getObject()),"mnuDisconnect_Click");
parent._blnreconnect = anywheresoftware.b4a.keywords.Common.False;
_ret = (int) (0);
if (true) break;

case 19:
this.state = 96;
// Classic and alternate Bluetooth share the paired-device checks, BLE has its own checks, and any
// other type goes to state 95 and later to ConnectClient.
if (parent.mostCurrent._statemanager._connectiontype.equals("Bluetooth") || parent.mostCurrent._statemanager._connectiontype.equals("Bluetooth (Alternate)")) { 
this.state = 21;
}else if(parent.mostCurrent._statemanager._connectiontype.equals("BLE SMART")) { 
this.state = 47;
}else {
this.state = 95;
}if (true) break;

case 21:
this.state = 22;
_tmpserial = new anywheresoftware.b4a.objects.Serial();
// Initialized with an empty event name; this object is only used to ask whether Bluetooth is
// enabled.
_tmpserial.Initialize("");
if (true) break;

case 22:
this.state = 31;
// With Bluetooth off, the user is told and the attempt ends.
if (_tmpserial.IsEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 30;
// Messages go to main if it is not paused, otherwise to dashboard; if both are paused, no message
// is shown.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 27;
}else if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._dashboard.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg","Bluetooth is disabled");
 if (true) break;

case 29:
this.state = 30;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg","Bluetooth is disabled");
 if (true) break;

case 30:
this.state = 31;
// Clearing the guard before returning lets the next fifth tick try again.
parent._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
return;

case 31:
this.state = 32;
;
_tmpserial1 = new anywheresoftware.b4a.objects.Serial();
_tmpserial1.Initialize("");
_paireddevices = new anywheresoftware.b4a.objects.collections.Map();
_paireddevices.Initialize();
// Replaces the map created just above with the adapter's paired devices.
_paireddevices = _tmpserial1.GetPairedDevices();
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 32:
this.state = 35;
step35 = 1;
// With 3 paired devices, limit35 is 2 and _i runs 0 to 2 through states 328, 34 and 329; with
// none, the loop is skipped.
limit35 = (int) (_paireddevices.getSize()-1);
_i = (int) (0) ;
this.state = 328;
if (true) break;

case 34:
this.state = 329;
// The keys of the paired devices map are the MAC addresses
_l.Add(_paireddevices.GetKeyAt(_i));
 // Leaves the key-copy loop and moves to the increment in state 329.
 if (true) break;

case 35:
this.state = 36;
;
// Searches the key list for the stored paired-device setting; -1 means it is not among the paired
// devices.
_ret = _l.IndexOf(parent.mostCurrent._statemanager._ispairedprompt);
if (true) break;

case 36:
this.state = 45;
// A missing device ends the attempt with a message asking the user to check the device selection.
if (_ret==-1) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 44;
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 41;
}else if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._dashboard.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 43;
}if (true) break;

case 41:
this.state = 44;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg","Check BT Device Selection in Preference");
 if (true) break;

case 43:
this.state = 44;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg","Check BT Device Selection in Preference");
 if (true) break;

case 44:
this.state = 45;
parent._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
return;

case 45:
this.state = 96;
;
 if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 57;
// The BLE manager must report powered on; otherwise the user is told Bluetooth is disabled.
if (parent.mostCurrent._comserial._manager1.getState()!=parent.mostCurrent._comserial._manager1.STATE_POWERED_ON) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
if (true) break;

case 51:
this.state = 56;
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 53;
}else if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._dashboard.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 55;
}if (true) break;

case 53:
this.state = 56;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg","Bluetooth is disabled");
 if (true) break;

case 55:
this.state = 56;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg","Bluetooth is disabled");
 if (true) break;

case 56:
this.state = 57;
parent._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
return;

case 57:
this.state = 58;
;
// Reset first, then each of the four identifiers below can set it.
_blnincompleteids = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 58:
this.state = 63;
// An empty value or the literal text null both count as missing.
if (parent.mostCurrent._statemanager._set_macid.equals("") || parent.mostCurrent._statemanager._set_macid.equals("null")) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 63;
_blnincompleteids = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 63:
this.state = 64;
;
if (true) break;

case 64:
this.state = 69;
if (parent.mostCurrent._statemanager._set_notifychar.equals("") || parent.mostCurrent._statemanager._set_notifychar.equals("null")) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 69;
_blnincompleteids = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 69:
this.state = 70;
;
if (true) break;

case 70:
this.state = 75;
if (parent.mostCurrent._statemanager._set_serviceid.equals("") || parent.mostCurrent._statemanager._set_serviceid.equals("null")) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 75;
_blnincompleteids = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 75:
this.state = 76;
;
if (true) break;

case 76:
this.state = 81;
if (parent.mostCurrent._statemanager._set_writechar.equals("") || parent.mostCurrent._statemanager._set_writechar.equals("null")) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 81;
_blnincompleteids = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 81:
this.state = 82;
;
if (true) break;

case 82:
this.state = 93;
// Any missing identifier ends the attempt with a message; a complete set continues with _ret set
// to 3.
if (_blnincompleteids) { 
this.state = 84;
}else {
this.state = 92;
}if (true) break;

case 84:
this.state = 85;
if (true) break;

case 85:
this.state = 90;
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 87;
}else if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._dashboard.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 89;
}if (true) break;

case 87:
this.state = 90;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg","BLE Configuration is lost");
 if (true) break;

case 89:
this.state = 90;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg","BLE Configuration is lost");
 if (true) break;

case 90:
this.state = 93;
parent._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
return;

case 92:
this.state = 93;
// Marks the BLE checks as passed; this path later reads the stored identifiers, not the
// paired-device list.
_ret = (int) (3);
 if (true) break;

case 93:
this.state = 96;
;
 if (true) break;

case 95:
this.state = 96;
// Other connection types have no prerequisite checks here.
_ret = (int) (3);
 if (true) break;

case 96:
this.state = 306;
// Outer gate for the debug header; each inner step checks the same flag again before writing.
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 98;
}if (true) break;

case 98:
this.state = 99;
if (true) break;

case 99:
this.state = 104;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 101;
}if (true) break;

case 101:
this.state = 104;
// Separator line and a blank line open the debug header.
parent.mostCurrent._statemanager._appenddebuglog(processBA,"======================================"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 104:
this.state = 105;
// DateTime formats are process-wide, so these settings also change how other modules format times
// and dates afterwards.
anywheresoftware.b4a.keywords.DateTime.setTimeFormat("h:mm:ss a");
anywheresoftware.b4a.keywords.DateTime.setDateFormat("EEE, MMM d, yyyy");
if (true) break;

case 105:
this.state = 110;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 107;
}if (true) break;

case 107:
this.state = 110;
parent.mostCurrent._statemanager._appenddebuglog(processBA,anywheresoftware.b4a.keywords.DateTime.Time(anywheresoftware.b4a.keywords.DateTime.getNow())+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 110:
this.state = 111;
if (true) break;

case 111:
this.state = 116;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 113;
}if (true) break;

case 113:
this.state = 116;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Car Diagnostic Pro"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 116:
this.state = 117;
if (true) break;

case 117:
this.state = 122;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 119;
}if (true) break;

case 119:
this.state = 122;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Software Version "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 122:
this.state = 123;
if (true) break;

case 123:
this.state = 128;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 125;
}if (true) break;

case 125:
this.state = 128;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"NOT PAID USER: "+BA.ObjectToString(parent._blnnotpaid)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 128:
this.state = 129;
if (true) break;

case 129:
this.state = 162;
if (parent.mostCurrent._statemanager._connectiontype.equals("Bluetooth")) { 
this.state = 131;
}else if(parent.mostCurrent._statemanager._connectiontype.equals("Bluetooth (Alternate)")) { 
this.state = 139;
}else if(parent.mostCurrent._statemanager._connectiontype.equals("BLE SMART")) { 
this.state = 147;
}else {
this.state = 155;
}if (true) break;

case 131:
this.state = 132;
if (true) break;

case 132:
this.state = 137;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 134;
}if (true) break;

case 134:
this.state = 137;
// On this path _ret is a valid index, so the logged value is the one later passed to
// ConnectSerial.
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Serial1.Connect3 With "+BA.ObjectToString(_paireddevices.Get(_l.Get(_ret)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 137:
this.state = 162;
;
 if (true) break;

case 139:
this.state = 140;
if (true) break;

case 140:
this.state = 145;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 142;
}if (true) break;

case 142:
this.state = 145;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Serial1.Connect2 With "+BA.ObjectToString(_paireddevices.Get(_l.Get(_ret)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 145:
this.state = 162;
;
 if (true) break;

case 147:
this.state = 148;
if (true) break;

case 148:
this.state = 153;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 150;
}if (true) break;

case 150:
this.state = 153;
// The BLE header lists the stored address, name, notify characteristic, service ID and write
// characteristic, one per line.
parent.mostCurrent._statemanager._appenddebuglog(processBA,"BLE SMART With "+parent.mostCurrent._statemanager._set_macid+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+parent.mostCurrent._statemanager._set_macname+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+parent.mostCurrent._statemanager._set_notifychar+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+parent.mostCurrent._statemanager._set_serviceid+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+parent.mostCurrent._statemanager._set_writechar+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 153:
this.state = 162;
;
 if (true) break;

case 155:
this.state = 156;
if (true) break;

case 156:
this.state = 161;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 158;
}if (true) break;

case 158:
this.state = 161;
// The network header logs the stored address and port used by the client connection.
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Client Network connection with "+parent.mostCurrent._statemanager._wifiip+" "+parent.mostCurrent._statemanager._wifiport+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 161:
this.state = 162;
;
 if (true) break;

case 162:
this.state = 167;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 164;
}if (true) break;

case 164:
this.state = 167;
// Logs settings read from state manager and this class, one value per line.
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Number of Gauges Used: "+BA.NumberToString(parent._gaugenb)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 167:
this.state = 168;
if (true) break;

case 168:
this.state = 173;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 170;
}if (true) break;

case 170:
this.state = 173;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Bluetooth Mode: "+parent.mostCurrent._statemanager._btmode+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 173:
this.state = 174;
if (true) break;

case 174:
this.state = 179;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 176;
}if (true) break;

case 176:
this.state = 179;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Bluetooth UUID: "+parent.mostCurrent._statemanager._bt_uuid+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 179:
this.state = 180;
if (true) break;

case 180:
this.state = 185;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 182;
}if (true) break;

case 182:
this.state = 185;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Connection Type:"+parent.mostCurrent._statemanager._connectiontype+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 185:
this.state = 186;
if (true) break;

case 186:
this.state = 191;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 188;
}if (true) break;

case 188:
this.state = 191;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Device Pair Prompt: "+parent.mostCurrent._statemanager._ispairedprompt+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 191:
this.state = 192;
if (true) break;

case 192:
this.state = 197;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 194;
}if (true) break;

case 194:
this.state = 197;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"isSelectedProtocol: "+parent.mostCurrent._statemanager._isselectedprotocol+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 197:
this.state = 198;
if (true) break;

case 198:
this.state = 203;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 200;
}if (true) break;

case 200:
this.state = 203;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"isProtocol: "+parent.mostCurrent._statemanager._isprotocol+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 203:
this.state = 204;
if (true) break;

case 204:
this.state = 209;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 206;
}if (true) break;

case 206:
this.state = 209;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"isATSTValue: "+parent.mostCurrent._statemanager._isatstvalue+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 209:
this.state = 210;
if (true) break;

case 210:
this.state = 215;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 212;
}if (true) break;

case 212:
this.state = 215;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"isATSpeedType: "+parent.mostCurrent._statemanager._isatspeedtype+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 215:
this.state = 216;
if (true) break;

case 216:
this.state = 221;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 218;
}if (true) break;

case 218:
this.state = 221;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"blnJOBD: "+BA.ObjectToString(parent.mostCurrent._statemanager._blnjobd)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 221:
this.state = 222;
if (true) break;

case 222:
this.state = 227;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 224;
}if (true) break;

case 224:
this.state = 227;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"blnECUPrompt: ECU Prompt Removed: "+BA.ObjectToString(parent.mostCurrent._statemanager._blnecuprompt)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 227:
this.state = 228;
if (true) break;

case 228:
this.state = 233;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 230;
}if (true) break;

case 230:
this.state = 233;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"isModulePrompt: MENU Prompt Removed: "+BA.ObjectToString(parent.mostCurrent._statemanager._ismoduleprompt)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 233:
this.state = 234;
if (true) break;

case 234:
this.state = 239;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 236;
}if (true) break;

case 236:
this.state = 239;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"blnBluetooth Off at Exit: "+BA.ObjectToString(parent.mostCurrent._statemanager._blnbluetooth)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 239:
this.state = 240;
if (true) break;

case 240:
this.state = 245;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 242;
}if (true) break;

case 242:
this.state = 245;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"blnBluetooth ON at Enter: "+BA.ObjectToString(parent.mostCurrent._statemanager._blnbluetoothon)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 245:
this.state = 246;
if (true) break;

case 246:
this.state = 251;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 248;
}if (true) break;

case 248:
this.state = 251;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"OBD2 NON Compliant: "+BA.ObjectToString(parent.mostCurrent._statemanager._blnnoncompliantobd)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 251:
this.state = 252;
if (true) break;

case 252:
this.state = 257;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 254;
}if (true) break;

case 254:
this.state = 257;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"AT Memory: "+parent.mostCurrent._statemanager._isatmemory+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 257:
this.state = 258;
if (true) break;

case 258:
this.state = 263;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 260;
}if (true) break;

case 260:
this.state = 263;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"AT Auto Protocol: "+BA.ObjectToString(parent.mostCurrent._statemanager._blnelmautosp)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 263:
this.state = 264;
if (true) break;

case 264:
this.state = 269;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 266;
}if (true) break;

case 266:
this.state = 269;
// Manufacturer and model come from the Phone object held in _orientation.
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Manuf: "+parent._orientation.getManufacturer()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 269:
this.state = 270;
if (true) break;

case 270:
this.state = 275;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 272;
}if (true) break;

case 272:
this.state = 275;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Model: "+parent._orientation.getModel()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 275:
this.state = 276;
if (true) break;

case 276:
this.state = 281;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 278;
}if (true) break;

case 278:
this.state = 281;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"GPS USE: "+BA.ObjectToString(parent.mostCurrent._statemanager._blnusegps)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 281:
this.state = 282;
if (true) break;

case 282:
this.state = 287;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 284;
}if (true) break;

case 284:
this.state = 287;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"BSM: "+BA.ObjectToString(parent.mostCurrent._statemanager._blnbatterysavemodetrip)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 287:
this.state = 288;
if (true) break;

case 288:
this.state = 293;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 290;
}if (true) break;

case 290:
this.state = 293;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Charger Type: "+BA.ObjectToString(parent.mostCurrent._statemanager._blnacchargerpluggedin)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 293:
this.state = 294;
if (true) break;

case 294:
this.state = 299;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 296;
}if (true) break;

case 296:
this.state = 299;
parent.mostCurrent._statemanager._appenddebuglog(processBA,"Auto Connect: "+BA.ObjectToString(parent.mostCurrent._statemanager._blnautoconnectgeneric)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 299:
this.state = 300;
if (true) break;

case 300:
this.state = 305;
if (parent.mostCurrent._statemanager._blnlogdebug) { 
this.state = 302;
}if (true) break;

case 302:
this.state = 305;
// Closing separator line for the debug header.
parent.mostCurrent._statemanager._appenddebuglog(processBA,"======================================"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 if (true) break;

case 305:
this.state = 306;
if (true) break;

case 306:
this.state = 307;
// Clears the three PID lists so the new session starts without earlier entries.
parent._mode1pidlist.Clear();
parent._mode1pidlistgaugeonly.Clear();
parent._mode30pidlist.Clear();
if (true) break;

case 307:
this.state = 312;
// Same target choice as before: main if it is not paused, else dashboard, else no message.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 309;
}else if(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._dashboard.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 311;
}if (true) break;

case 309:
this.state = 312;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SnackBarMsg","Auto Connecting in progress...");
 if (true) break;

case 311:
this.state = 312;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._dashboard.getObject()),"SnackBarMsg","Auto Connecting in progress...");
 if (true) break;

case 312:
this.state = 321;
// Splits the transports again, now giving classic and alternate Bluetooth separate connect subs.
if (parent.mostCurrent._statemanager._connectiontype.equals("Bluetooth")) { 
this.state = 314;
}else if(parent.mostCurrent._statemanager._connectiontype.equals("Bluetooth (Alternate)")) { 
this.state = 316;
}else if(parent.mostCurrent._statemanager._connectiontype.equals("BLE SMART")) { 
this.state = 318;
}else {
this.state = 320;
}if (true) break;

case 314:
this.state = 321;
anywheresoftware.b4a.keywords.Common.LogImpl("658130599","Serial1.Connect3 With "+BA.ObjectToString(_paireddevices.Get(_l.Get(_ret))),0);
// Stores the map value for the matched key, which is also the argument passed to ConnectSerial.
parent._selectedpairdevice = BA.ObjectToString(_paireddevices.Get(_l.Get(_ret)));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(parent.mostCurrent._comserial.getObject()),"ConnectSerial",_paireddevices.Get(_l.Get(_ret)));
 if (true) break;

case 316:
this.state = 321;
anywheresoftware.b4a.keywords.Common.LogImpl("658130604","Serial1.Connect2 With "+BA.ObjectToString(_paireddevices.Get(_l.Get(_ret))),0);
parent._selectedpairdevice = BA.ObjectToString(_paireddevices.Get(_l.Get(_ret)));
// The alternate Bluetooth type uses ConnectSerial2 with the same device value.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(parent.mostCurrent._comserial.getObject()),"ConnectSerial2",_paireddevices.Get(_l.Get(_ret)));
 if (true) break;

case 318:
this.state = 321;
// Waits 1000 ms before the BLE scan; resume continues in state 330.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (1000));
this.state = 330;
return;
case 330:
this.state = 321;
// Enables the discovery timer before the scan starts.
parent.mostCurrent._comserial._tmrdiscoveryscanobdtype.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("658130614","BLE SMART with Scan2 @ : "+parent.mostCurrent._statemanager._set_serviceid,0);
// Scan2 gets a Null service list, meaning no service filter, and false, so duplicate
// advertisements are not reported.
parent.mostCurrent._comserial._manager3.Scan2((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 320:
this.state = 321;
// Network and other types connect through the comserial ConnectClient sub.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(parent.mostCurrent._comserial.getObject()),"ConnectClient");
 if (true) break;

case 321:
this.state = 322;
;
// Restarts the watchdog count, so _tmrrequestconnectcheck runs 20 ticks after this attempt began.
parent._cntrequestconnectcheck = (int) (0);
 if (true) break;

case 322:
this.state = 323;
;
 if (true) break;

case 323:
this.state = 324;
;
 if (true) break;

case 324:
this.state = 327;
;
if (true) break;

case 326:
this.state = 327;
this.catchState = 0;
// Error path: it logs the exception message and clears the guard so a later tick can retry.
anywheresoftware.b4a.keywords.Common.LogImpl("658130628",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
parent._blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 327:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 328:
this.state = 35;
// Loop test for the paired-device copy; when it fails, state stays 35 and the lookup runs.
if ((step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35)) this.state = 34;
if (true) break;

case 329:
this.state = 328;
// Advances _i by step35, which is 1, and goes back to the test.
_i = ((int)(0 + _i + step35));
;
if (true) break;
}
}
catch (Exception e) {
// An exception outside the guarded region, with catchState 0, is rethrown to the caller.
if (this.catchState == 0)
    throw e;
// Otherwise control jumps to the catch state on the next pass of the loop, with the exception
// recorded for LastException.
this.state = this.catchState;
processBA.setLastException(e);
}
}
}
}
/**
 * Watchdog for a stuck attempt. If auto-connect is enabled, nothing is connected or ready, and an
 * attempt is still pending, it clears the guard. Worked example: an attempt starts, the counter
 * resets, about 20 s later the guard is cleared, and the next fifth tick retries.
 */
public static String  _tmrrequestconnectcheck() throws Exception{
if (mostCurrent._statemanager._blnautoconnectgeneric && _blnconnected==anywheresoftware.b4a.keywords.Common.False && _blnobdready==anywheresoftware.b4a.keywords.Common.False && _blnrequestedconnect==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("658195972","resetting blnrequestconnect to true",anywheresoftware.b4a.keywords.Common.Colors.Red);
_blnrequestedconnect = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
}
