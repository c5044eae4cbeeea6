/*
 * The launcher activity uses the same lifecycle scaffolding as the dashboard. It also holds the
 * per-process initializeProcessGlobals that runs every module's process globals once. The Connect
 * button and menu close an open link or route by connection type to _connectbluetooth, _connectble
 * or _connectwifi. When no usable device is known, resumable subs show a list (paired devices,
 * Bluetooth search results or BLE scan results), suspend in WaitFor, and continue with the picked
 * index to save the choice and connect. The connection jobs call back into the message and
 * progress subs. These keep the status text in the static _strconnectionstatus, so it survives a
 * re-created activity, and redraw the button and label through _mainmenulabelconnectionstatus and
 * _updateconnectionview.
 */
package zaltavia.cardiagnosticpro;

import B4A.xGaugesDemo.bitmapcreation;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The launcher activity: the main menu (layout "mainmenu"), the Connect button and the messages
 * of the connection jobs. It also owns initializeProcessGlobals, which every module calls.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The foreground instance, read by every static sub for its views; null while main is paused.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only for the first create of the process. activity_create uses it to set up starter's
	 * PID lists and ask for the location permission once.
	 */
	static boolean isFirst = true;
    /**
     * Static guard so initializeProcessGlobals runs its list once per process, whichever activity
     * or service calls it first.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused, unfinished instance; the next onCreate finishes it so that only
     * one main is active.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup; null until first needed.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * The last connection status text; lblstatus shows it again on every resume.
 */
public static String _strconnectionstatus = "";
public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdconnect = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imggauge = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdiag = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgscope = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpreference = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglog = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdtcsearch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmenuoption = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmenuoption2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mnulabel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mnulabel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mnulabel3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mnulabel4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mnulabel5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mnulabel6 = null;
public bitmapcreation _bitmapcreation = null;
public dateutils _dateutils = null;
public zaltavia.cardiagnosticpro.dashboard _dashboard = null;
public zaltavia.cardiagnosticpro.scope _scope = null;
public zaltavia.cardiagnosticpro.diagreport _diagreport = null;
public zaltavia.cardiagnosticpro.trip _trip = null;
public zaltavia.cardiagnosticpro.maintenance _maintenance = null;
public zaltavia.cardiagnosticpro.statemanager _statemanager = null;
public zaltavia.cardiagnosticpro.comserial _comserial = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is created only once per process. On later creates, any previous instance
        // still held weakly is finished so that only one is active.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // Paused until afterFirstLayout raises the resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView.
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The old activity BA is dropped until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so the layout poll finishes setup for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter service is created first; the layout poll is posted here only when
        // startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    // Polls until the root layout has been measured, then finishes the activity setup.
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // Not measured yet: the poll tries again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            // Runs only after the layout has a size, so activity_create can size views from it.
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // Another instance became current while the poll waited; this one builds nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then this instance's globals; activity_create relies on both.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create sub may have led to another instance becoming current; then no resume is
        // raised here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and later.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return main.class;
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            main mc = mostCurrent;
            // Skipped when main was replaced or collected before the posted message ran.
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Null means setup has not finished; afterFirstLayout raises the resume itself in that
        // case.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

    /**
     * Runs the process globals of every module, once per process. Every activity and service
     * calls this by reflection when it is created.
     */
    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a module that reaches this method again returns at
        // once. A failure is rethrown unchecked and the flag stays set.
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                // Each module's _process_globals runs once, in this order.
                B4A.xGaugesDemo.bitmapcreation._process_globals();
                main._process_globals();
                starter._process_globals();
                statemanager._process_globals();
                comserial._process_globals();
                communicationroutine._process_globals();
                tripgpsdistance._process_globals();
                dashboard._process_globals();
                scope._process_globals();
                trip._process_globals();
                about._process_globals();
                datalogviewer._process_globals();
                diagreport._process_globals();
                dtclookup._process_globals();
                maintenance._process_globals();
                prefs1._process_globals();
                prefs2._process_globals();
                prefs3._process_globals();
                prefs4._process_globals();
                prefs5._process_globals();
                prefs6._process_globals();
                prefs7._process_globals();
                prefs8._process_globals();
                prefs9._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

/**
 * State machine of the option image: state 0 shows the list of the screens that have no tile and
 * suspends; state 5 starts the chosen screen. A dismissed list (index below 0) starts nothing.
 */
public static class ResumableSub_imgMenuOption_Click extends BA.ResumableSub {
/**
 * Callers pass null; the state machine never uses parent.
 */
public ResumableSub_imgMenuOption_Click(zaltavia.cardiagnosticpro.main parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.main parent;
List _l = null;
Object _sf = null;
int _ret = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume call enters the loop at the saved state. -1 ends, 0 shows the list and returns,
    // and 5 handles the index that WaitFor delivers.
    while (true) {
        switch (state) {
            case -1:
                return;

case 0:
this.state = -1;
_l = new List();
_l.Initialize();
_l.Add((Object)("About"));
_l.Add((Object)("Maintenance"));
_l.Add((Object)("Trip"));
// -1 preselects no entry; the list can be dismissed.
_sf = Common.InputListAsync(_l,BA.ObjectToCharSequence("Menu"),(int) (-1),processBA,Common.True);
Common.WaitFor("inputlist_result", processBA, this, _sf);
// Set after WaitFor has registered, so the next resume continues at case 5 with the result.
this.state = 5;
return;
case 5:
this.state = -1;
// 0 starts About, 1 Maintenance and 2 Trip. A dismissed list gives a negative index, which matches
// no case.
_ret = (Integer) result[0];
switch (_ret) {
case 0:
Common.StartActivity(processBA,(Object)(about.getObject()));
 break;
case 1:
Common.StartActivity(processBA,(Object)(maintenance.getObject()));
 break;
case 2:
Common.StartActivity(processBA,(Object)(trip.getObject()));
 break;
}
;
// Leaves the switch with state -1, so the loop returns on its next pass.
if (true) break;
}
}
}
}
/**
 * The paired devices to pick from when the device named in the settings is not paired. The last
 * entry starts a search for devices. A pick is stored in statemanager._ispairedprompt and saved.
 */
public static class ResumableSub_SelectBluetoothDevice extends BA.ResumableSub {
public ResumableSub_SelectBluetoothDevice(zaltavia.cardiagnosticpro.main parent,Map _paireddevices) {
this.parent = parent;
this._paireddevices = _paireddevices;
}
zaltavia.cardiagnosticpro.main parent;
Map _paireddevices;
List _l = null;
Object _sf = null;
int _ret = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

case 0:
this.state = -1;
_l = new List();
_l.Initialize();
// The keys of the paired-device map are listed in map order.
for (_i = 0; _i <= _paireddevices.getSize()-1; _i++) {
_l.Add(_paireddevices.GetKeyAt(_i));
}
// The search entry is always last, so its index equals the device count. With 2 paired devices,
// indices 0 and 1 are devices and 2 starts the search.
_l.Add((Object)("Search for Devices..."));
_sf = Common.InputListAsync(_l,BA.ObjectToCharSequence("Select the OBD Device"),(int) (-1),processBA,Common.True);
Common.WaitFor("inputlist_result", processBA, this, _sf);
this.state = 5;
return;
case 5:
this.state = -1;
_ret = (Integer) result[0];
// Dismissed: nothing is stored and no connect starts.
if (_ret < 0) {
if (true) break;
}
if (_ret == _l.getSize()-1) {
_searchbluetoothdevices();
}else {
// The picked name is saved and the connect reruns, now with that name in _ispairedprompt.
statemanager._ispairedprompt = BA.ObjectToString(_l.Get(_ret));
_savepreference();
_mnuconnect_click();
}
if (true) break;
}
}
}
}
/**
 * The devices found by the Bluetooth search, to pick from. The pick is stored, then tried with the
 * search connection (ConnectSerialDiscovery / ConnectSerial2Discovery); comserial calls
 * mnuConnect_Click when it answers.
 */
public static class ResumableSub_BlueTooth_DiscoveryFinished extends BA.ResumableSub {
public ResumableSub_BlueTooth_DiscoveryFinished(zaltavia.cardiagnosticpro.main parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.main parent;
List _l = null;
Object _sf = null;
int _ret = 0;
int _i = 0;
zaltavia.cardiagnosticpro.comserial._bluetoothdevice _dev = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

case 0:
this.state = -1;
// Closes the search progress opened by _searchbluetoothdevices.
Common.ProgressDialogHide();
// An empty search shows a message and ends without a list.
if (comserial._founddevices.getSize()==0) {
Common.MsgboxAsync(BA.ObjectToCharSequence("No Bluetooth device was found."),BA.ObjectToCharSequence("Device Search"),processBA);
if (true) break;
}
_l = new List();
_l.Initialize();
for (_i = 0; _i <= comserial._founddevices.getSize()-1; _i++) {
_dev = (zaltavia.cardiagnosticpro.comserial._bluetoothdevice)(comserial._founddevices.Get(_i));
// Each entry reads "Name (Mac)", in the order of _founddevices.
_l.Add((Object)(_dev.Name+" ("+_dev.Mac+")"));
}
_sf = Common.InputListAsync(_l,BA.ObjectToCharSequence("Select the OBD Device"),(int) (-1),processBA,Common.True);
Common.WaitFor("inputlist_result", processBA, this, _sf);
this.state = 5;
return;
case 5:
this.state = -1;
_ret = (Integer) result[0];
if (_ret < 0) {
if (true) break;
}
// The list was built in the same order as _founddevices, so the picked index selects the same
// device.
_dev = (zaltavia.cardiagnosticpro.comserial._bluetoothdevice)(comserial._founddevices.Get(_ret));
comserial._mybluetoothdevice.Initialize();
comserial._mybluetoothdevice.Name = _dev.Name;
comserial._mybluetoothdevice.Mac = _dev.Mac;
// Only the name is stored as the chosen device; the address goes to the discovery connect.
statemanager._ispairedprompt = _dev.Name;
_savepreference();
// Cancelable progress; comserial's callbacks close it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Connecting to "+_dev.Name+"..."),Common.True);
// "Bluetooth (Alternate)" uses the second discovery connect, and every other type uses the first.
if ((statemanager._connectiontype).equals("Bluetooth (Alternate)")) {
Common.CallSubNew2(processBA,(Object)(comserial.getObject()),"ConnectSerial2Discovery",(Object)(_dev.Mac));
}else {
Common.CallSubNew2(processBA,(Object)(comserial.getObject()),"ConnectSerialDiscovery",(Object)(_dev.Mac));
}
if (true) break;
}
}
}
}
/**
 * The BLE devices found by the scan, to pick from. The pick is connected with ConnectBLE, which
 * runs comserial's read/write probe; comserial stores the ids and calls mnuConnect_Click.
 */
public static class ResumableSub_BLE_DiscoveryFinished extends BA.ResumableSub {
public ResumableSub_BLE_DiscoveryFinished(zaltavia.cardiagnosticpro.main parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.main parent;
List _l = null;
List _ids = null;
List _names = null;
Object _sf = null;
int _ret = 0;
int _i = 0;
String _id = "";
String _name = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

case 0:
this.state = -1;
// Stops the scan and the collecting of results before the list is read, so it no longer grows.
comserial._manager1.StopScan();
comserial._blndiscoverypopulatelist = Common.False;
Common.ProgressDialogHide();
// The scan reports a device on every advertisement, so each id is listed once.
_l = new List();
_l.Initialize();
_ids = new List();
_ids.Initialize();
_names = new List();
_names.Initialize();
// Keeps the first occurrence of each id: ids A, B, A give two entries, A and B, with their names.
for (_i = 0; _i <= comserial._mybledevice.DeviceIDList.getSize()-1; _i++) {
_id = BA.ObjectToString(comserial._mybledevice.DeviceIDList.Get(_i));
if (_ids.IndexOf((Object)(_id)) == -1) {
_ids.Add((Object)(_id));
// _names and _ids stay index-aligned with _l.
_names.Add(comserial._mybledevice.DeviceNameList.Get(_i));
_l.Add((Object)(BA.ObjectToString(comserial._mybledevice.DeviceNameList.Get(_i))+" ("+_id+")"));
}
}
// No device: a message, and the sub ends.
if (_ids.getSize()==0) {
Common.MsgboxAsync(BA.ObjectToCharSequence("No BLE device was found."),BA.ObjectToCharSequence("Device Search"),processBA);
if (true) break;
}
_sf = Common.InputListAsync(_l,BA.ObjectToCharSequence("Select the OBD Device"),(int) (-1),processBA,Common.True);
Common.WaitFor("inputlist_result", processBA, this, _sf);
this.state = 5;
return;
case 5:
this.state = -1;
_ret = (Integer) result[0];
if (_ret < 0) {
if (true) break;
}
// The picked index is valid for _ids and _names because the three lists grew together.
_id = BA.ObjectToString(_ids.Get(_ret));
_name = BA.ObjectToString(_names.Get(_ret));
comserial._mybledevice.Found_DeviceID = _id;
comserial._mybledevice.Found_DeviceName = _name;
comserial._blnbypassaddcharacteristics = Common.False;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Connecting to "+_name+"..."),Common.True);
// Called with the id and True.
Common.CallSubNew3(processBA,(Object)(comserial.getObject()),"ConnectBLE",(Object)(_id),(Object)(Common.True));
if (true) break;
}
}
}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Same mapping as the dashboard: "Portrait" passes 1, "Landscape" passes 0, and any other value
// keeps the current orientation.
switch (BA.switchObjectToInt(statemanager._screenorientation,"Portrait","Landscape")) {
case 0: //Portrait
starter._orientation.SetScreenOrientation(processBA,(int) (1));
 break;
case 1: //Landscape
starter._orientation.SetScreenOrientation(processBA,(int) (0));
 break;
}
;
// Binds the view wrappers from _globals to "mainmenu"; every later view call needs it.
mostCurrent._activity.LoadLayout("mainmenu",mostCurrent.activityBA);
// The PID lists that starter's auto-connect clears before each attempt.
if (_firsttime) {
starter._mode1pidlist.Initialize();
starter._mode1pidlistgaugeonly.Initialize();
starter._mode30pidlist.Initialize();
// The trip service's GPS needs the location permission, and only an activity can ask for it.
if (statemanager._blnusegps && starter._rp.Check(starter._rp.PERMISSION_ACCESS_FINE_LOCATION)==Common.False) {
starter._rp.CheckAndRequest(processBA,starter._rp.PERMISSION_ACCESS_FINE_LOCATION);
};
};
// Runs after LoadLayout, since it styles the loaded views.
_initviewsettings();
// Both option images sit on the same spot; the second one stays hidden.
mostCurrent._imgmenuoption2.setVisible(Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
// Records which form is current for code outside this activity.
starter._whatformname = "Main";
// The settings screens raise these flags; their values go from the preference store into
// statemanager, which saves them to Preference.cfg.
if (starter._blnallowapppreferenceupdate || starter._blnallowapppreferenceupdate2) {
// Both flags are cleared before the reload, so one settings change reloads once.
starter._blnallowapppreferenceupdate = Common.False;
starter._blnallowapppreferenceupdate2 = Common.False;
statemanager._apppreferencefromstore(mostCurrent.activityBA);
}
// The auto-connect timer follows the setting on each resume.
starter._tmrautoconnect.setEnabled(statemanager._blnautoconnectgeneric);
_updateconnectionview();
// Same notification call as the dashboard's resume.
Common.CallSubNew2(processBA,(Object)(tripgpsdistance.getObject()),"tmrNotification_OBD_GPS_Mode_Status",(Object)("2"));
return "";
}
public static String  _adtimertick() throws Exception{
// The ad timer shows the upgrade note.
_snackbarmsg("Limited Version: upgrade to the full version to remove ads");
return "";
}
public static String  _astreammsgbox1(String _smsg) throws Exception{
connectionshared._astreammsgbox1(processBA,_smsg);
// After the stream message the status reads "Device Disconnected", and _updateconnectionview sets
// the button and colour.
_mainmenulabelconnectionstatus("Device Disconnected");
return "";
}
public static String  _astreammsgbox2() throws Exception{
connectionshared._astreammsgbox2(processBA);
_mainmenulabelconnectionstatus("Device Disconnected");
return "";
}
public static void  _ble_discoveryfinished() throws Exception{
// Starts the state machine at state 0; it runs until the list is shown and continues when the list
// closes.
ResumableSub_BLE_DiscoveryFinished rsub = new ResumableSub_BLE_DiscoveryFinished(null);
rsub.resume(processBA, null);
}
public static void  _bluetooth_discoveryfinished() throws Exception{
ResumableSub_BlueTooth_DiscoveryFinished rsub = new ResumableSub_BlueTooth_DiscoveryFinished(null);
rsub.resume(processBA, null);
}
public static String  _cmdconnect_click() throws Exception{
// The button does the same as the menu item.
_mnuconnect_click();
return "";
}
/**
 * BLE SMART. With the ids of a saved device the device is found with manager3 (as the
 * auto-connect does); without them a scan lists the devices to pick from.
 */
public static String  _connectble() throws Exception{
// BLE needs the adapter powered on; otherwise only a note is shown.
if (comserial._manager1.getState()!=comserial._manager1.STATE_POWERED_ON) {
_snackbarmsg("Bluetooth is disabled");
return "";
}
if (connectionshared._isblesaved(processBA)) {
connectionshared._prepareconnect(processBA);
// The status shows the saved device name while the connect runs.
_mainmenulabelconnectionstatus("Connecting to "+statemanager._set_macname+"...");
connectionshared._connectblesaved(mostCurrent.activityBA);
}else {
// Without saved ids a scan is started; BLE_DiscoveryFinished then offers the list.
_searchbledevices();
}
return "";
}
/**
 * Bluetooth and Bluetooth (Alternate): the device named in statemanager._ispairedprompt, looked up
 * in the paired devices (name to address) or taken from the last device search.
 */
public static String  _connectbluetooth() throws Exception{
anywheresoftware.b4a.objects.Serial _tmpserial = null;
Map _paireddevices = null;
String _mac = "";
// A throwaway Serial, used to check the adapter and read the paired devices.
_tmpserial = new anywheresoftware.b4a.objects.Serial();
_tmpserial.Initialize("");
if (_tmpserial.IsEnabled()==Common.False) {
_snackbarmsg("Bluetooth is disabled");
return "";
}
_paireddevices = _tmpserial.GetPairedDevices();
_mac = connectionshared._pairedmac(processBA,_paireddevices);
// No paired device matches the chosen name: the picker opens, and it can also start a search.
if ((_mac).equals("")) {
ResumableSub_SelectBluetoothDevice rsub = new ResumableSub_SelectBluetoothDevice(null,_paireddevices);
rsub.resume(processBA, null);
return "";
}
connectionshared._prepareconnect(processBA);
// The text starts with "Connecting to ", which _updateconnectionview keeps only while the request
// flag is set.
_mainmenulabelconnectionstatus("Connecting to "+statemanager._ispairedprompt+"...");
connectionshared._connectserial(processBA,_mac);
return "";
}
public static String  _connectwifi() throws Exception{
connectionshared._prepareconnect(processBA);
// The status shows the address and port of the settings, joined by a colon.
_mainmenulabelconnectionstatus("Connecting to "+statemanager._wifiip+":"+statemanager._wifiport+"...");
Common.CallSubNew(processBA,(Object)(comserial.getObject()),"ConnectClient");
return "";
}
public static String  _gaugecenternoncompliant(boolean _blnstate) throws Exception{
// Main has no gauge: the status text turns orange for a non-compliant vehicle.
_updateconnectionview();
// Set after _updateconnectionview, which sets the colour as well; in the other order orange would
// be overwritten.
mostCurrent._lblstatus.setTextColor(Common.Colors.RGB((int) (255),(int) (165),(int) (0)));
return "";
}
public static String  _gaugecenterready(boolean _blnstate) throws Exception{
// Main has no gauge: the status text turns green once the adapter is set up.
_updateconnectionview();
// Green after the refresh, for the same reason.
mostCurrent._lblstatus.setTextColor(Common.Colors.Green);
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers per instance; LoadLayout binds them to the layout's views.
mostCurrent._pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cmdconnect = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imggauge = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdiag = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgscope = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpreference = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglog = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdtcsearch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmenuoption = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmenuoption2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mnulabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mnulabel2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mnulabel3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mnulabel4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mnulabel5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mnulabel6 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _imgdiag_click() throws Exception{
// Each tile opens its own screen.
Common.StartActivity(processBA,(Object)(diagreport.getObject()));
return "";
}
public static String  _imgdtcsearch_click() throws Exception{
Common.StartActivity(processBA,(Object)(dtclookup.getObject()));
return "";
}
public static String  _imggauge_click() throws Exception{
Common.StartActivity(processBA,(Object)(dashboard.getObject()));
return "";
}
public static String  _imglog_click() throws Exception{
Common.StartActivity(processBA,(Object)(datalogviewer.getObject()));
return "";
}
public static void  _imgmenuoption_click() throws Exception{
ResumableSub_imgMenuOption_Click rsub = new ResumableSub_imgMenuOption_Click(null);
rsub.resume(processBA, null);
}
public static String  _imgpreference_click() throws Exception{
Common.StartActivity(processBA,(Object)(prefs1.getObject()));
return "";
}
public static String  _imgscope_click() throws Exception{
Common.StartActivity(processBA,(Object)(scope.getObject()));
return "";
}
public static String  _initviewsettings() throws Exception{
// Colours and sizes come from statemanager, so the settings screens decide them.
mostCurrent._pnlmenu.setColor(statemanager._fsmainmenubackgroundcolor);
mostCurrent._lblstatus.setTextColor(statemanager._fsmainmenumessagefontcolor);
mostCurrent._lblstatus.setTextSize((float) (statemanager._fsmainmenumessagefontsize));
mostCurrent._lblstatus.setGravity(Common.Gravity.CENTER);
mostCurrent._cmdconnect.setColor(statemanager._fsmainmenubuttonbgcolor);
mostCurrent._cmdconnect.setTextColor(statemanager._fsmainmenubuttonfontcolor);
mostCurrent._cmdconnect.setTextSize((float) (statemanager._fsmainmenubuttonfontsize));
mostCurrent._cmdconnect.setText(BA.ObjectToCharSequence("Connect"));
// The tile bitmaps are loaded from the assets.
mostCurrent._imggauge.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"mnugauges.png").getObject()));
mostCurrent._imgdiag.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"mnureports.png").getObject()));
mostCurrent._imgscope.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"mnuscope.png").getObject()));
mostCurrent._imglog.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"mnulogs.png").getObject()));
mostCurrent._imgpreference.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"mnusettings.png").getObject()));
mostCurrent._imgdtcsearch.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"mnudtc.png").getObject()));
mostCurrent._imgmenuoption.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"mnuoption.png").getObject()));
// The six labels under the tiles share the style set in _initmenulabel.
_initmenulabel(mostCurrent._mnulabel1,"Dashboard");
_initmenulabel(mostCurrent._mnulabel2,"Diagnostic Report");
_initmenulabel(mostCurrent._mnulabel3,"Scope");
_initmenulabel(mostCurrent._mnulabel4,"Data Log");
_initmenulabel(mostCurrent._mnulabel5,"Settings");
_initmenulabel(mostCurrent._mnulabel6,"DTC Search");
return "";
}
public static String  _initmenulabel(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _text) throws Exception{
_lbl.setText(BA.ObjectToCharSequence(_text));
// Every menu label takes the same font colour and size from statemanager.
_lbl.setTextColor(statemanager._fsmainmenufontcolor);
_lbl.setTextSize((float) (statemanager._fsmainmenufontsize));
_lbl.setGravity(Common.Gravity.CENTER);
return "";
}
/**
 * Shows the status text in lblstatus. comserial sends "Device Connection Ok" on a successful
 * connect, before it marks the link connected, so that text also turns the button to Disconnect.
 */
public static String  _mainmenulabelconnectionstatus(String _strstatus) throws Exception{
_strconnectionstatus = _strstatus;
// Only this exact text sets the label directly. Any other text goes through _updateconnectionview,
// which can still replace it.
if ((_strstatus).equals("Device Connection Ok")) {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_strconnectionstatus));
mostCurrent._cmdconnect.setText(BA.ObjectToCharSequence("Disconnect"));
}else {
_updateconnectionview();
}
return "";
}
/**
 * Connect, or Disconnect when a link is open. The connection type in statemanager picks the way
 * (the same subs of comserial as the auto-connect of starter).
 */
public static String  _mnuconnect_click() throws Exception{
try {
// An open link makes the button a Disconnect.
if (starter._blnconnected) {
Common.CallSubNew(processBA,(Object)(communicationroutine.getObject()),"mnuDisconnect_Click");
// A connect that succeeded leaves its request flag set; it is cleared with the link.
starter._blnrequestedconnect = Common.False;
_mainmenulabelconnectionstatus("Device Disconnected");
return "";
}
// A second press while an attempt is pending only shows a note.
if (starter._blnrequestedconnect) {
_snackbarmsg("Connecting in progress...");
return "";
}
// 0 and 1 are the two Bluetooth types and 2 is BLE SMART; any other type (-1) takes the WiFi
// client connect.
switch (BA.switchObjectToInt(statemanager._connectiontype,"Bluetooth","Bluetooth (Alternate)","BLE SMART")) {
case 0:
case 1:
_connectbluetooth();
 break;
case 2:
_connectble();
 break;
default:
_connectwifi();
 break;
}
;
 }
       catch (Exception e) {
			processBA.setLastException(e);
// A connect that throws (for example a port that is not a number) leaves no request pending.
starter._blnrequestedconnect = Common.False;
Common.ProgressDialogHide();
_serialmsgbox3(Common.LastException(processBA).getMessage());
 };
return "";
}
public static String  _process_globals() throws Exception{
// The status text at process start, kept across main's instances.
_strconnectionstatus = "Device Not Connected";
return "";
}
public static String  _progressblereadwriteclose() throws Exception{
Common.ProgressDialogHide();
return "";
}
public static String  _progressblereadwritestatus() throws Exception{
// Not cancelable while comserial searches the device for its read and write characteristics.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Searching the device for its read and write characteristics..."),Common.False);
return "";
}
public static String  _progressbluetoothdiscovery(int _count) throws Exception{
// Chr(10) breaks the line; with 3 devices it reads "Searching for devices...", then "3 found".
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Searching for devices..."+BA.ObjectToString(Common.Chr((int) (10)))+BA.NumberToString(_count)+" found"),Common.True);
return "";
}
public static String  _progressclose() throws Exception{
Common.ProgressDialogHide();
return "";
}
public static String  _releaseorientationview(boolean _blnkeeplock) throws Exception{
// Unlike activity_create, any other setting passes -1, which lifts the lock; _blnkeeplock is not
// read.
switch (BA.switchObjectToInt(statemanager._screenorientation,"Portrait","Landscape")) {
case 0:
starter._orientation.SetScreenOrientation(processBA,(int) (1));
 break;
case 1:
starter._orientation.SetScreenOrientation(processBA,(int) (0));
 break;
default:
starter._orientation.SetScreenOrientation(processBA,(int) (-1));
 break;
}
;
return "";
}
public static String  _savepreference() throws Exception{
// Saves statemanager's settings to the file named by starter._preffile in the internal folder.
statemanager._apppreferencesave(processBA,Common.File.getDirInternal(),starter._preffile);
return "";
}
public static String  _searchbledevices() throws Exception{
// Lets comserial collect the scan results; both lists are emptied first, so only this scan's
// devices appear.
comserial._blndiscoverypopulatelist = Common.True;
comserial._mybledevice.DeviceNameList.Clear();
comserial._mybledevice.DeviceIDList.Clear();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Searching for BLE devices..."),Common.True);
// A Null service list is passed, so the scan is not limited by service.
comserial._manager1.Scan2((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(Common.Null)),Common.False);
// Restarted by every device found; when it fires, comserial calls BLE_DiscoveryFinished.
comserial._tmrdiscoveryscanlist.setEnabled(Common.True);
return "";
}
public static String  _searchbluetoothdevices() throws Exception{
// comserial adds to the list and never clears it.
comserial._founddevices.Clear();
// If the search does not start, only a note is shown and no progress opens.
if (comserial._adminsearch.StartDiscovery()==Common.False) {
_snackbarmsg("Unable to start the device search");
return "";
}
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Searching for devices..."),Common.True);
return "";
}
public static String  _serialblemsg(String _smsg) throws Exception{
// A failed connect resets the status; connectionshared shows the message.
_mainmenulabelconnectionstatus("Device Not Connected");
connectionshared._serialblemsg(processBA,_smsg);
return "";
}
public static String  _serialmsgbox2() throws Exception{
_mainmenulabelconnectionstatus("Device Not Connected");
connectionshared._serialmsgbox2(processBA);
return "";
}
public static String  _serialmsgbox3(String _smsg) throws Exception{
_mainmenulabelconnectionstatus("Device Not Connected");
connectionshared._serialmsgbox3(processBA,_smsg);
return "";
}
public static String  _serialsearchmsg() throws Exception{
// Passed straight to connectionshared.
connectionshared._serialsearchmsg(processBA);
return "";
}
public static String  _serialsearchmsg2() throws Exception{
connectionshared._serialsearchmsg2(processBA);
return "";
}
public static String  _setorientationview() throws Exception{
// Keeps the present orientation while the BLE probe runs (0 landscape, 1 portrait).
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) {
starter._orientation.SetScreenOrientation(processBA,(int) (0));
}else {
starter._orientation.SetScreenOrientation(processBA,(int) (1));
}
return "";
}
public static String  _snackbarmsg(String _smsg) throws Exception{
// Snack bar on main through connectionshared.
connectionshared._snackbarmsg(mostCurrent.activityBA,mostCurrent._activity,_smsg);
return "";
}
public static String  _tmrstatusconnectionincommunication() throws Exception{
// Timer tick from the connection jobs: the view is redrawn from starter's flags.
_updateconnectionview();
return "";
}
/**
 * Shows the connection state: Connect or Disconnect on the button, the status text in green once
 * the adapter is set up, "Device Connection Ok" while connected, and "Device Not Connected" in
 * place of a success text that no longer holds.
 */
public static String  _updateconnectionview() throws Exception{
if (starter._blnconnected) {
mostCurrent._cmdconnect.setText(BA.ObjectToCharSequence("Disconnect"));
// Orange needs all three: adapter ready, non-compliant vehicle and the generic OBD-II module.
// Ready alone gives green; otherwise the settings colour is used.
if (starter._blnobdready && statemanager._blnnoncompliantobd && starter._select_module==starter._obdii_generic) {
mostCurrent._lblstatus.setTextColor(Common.Colors.RGB((int) (255),(int) (165),(int) (0)));
}else if(starter._blnobdready) {
mostCurrent._lblstatus.setTextColor(Common.Colors.Green);
}else {
mostCurrent._lblstatus.setTextColor(statemanager._fsmainmenumessagefontcolor);
}
// A connect made while main was paused left a "Connecting to ..." or an earlier "Device Disconnected" text.
_strconnectionstatus = "Device Connection Ok";
}else {
mostCurrent._cmdconnect.setText(BA.ObjectToCharSequence("Connect"));
mostCurrent._lblstatus.setTextColor(statemanager._fsmainmenumessagefontcolor);
// A stale success text becomes "Device Not Connected". So does "Connecting to ..." with no request
// pending. "Connecting to X..." while a request is still pending is kept.
if ((_strconnectionstatus).equals("Device Connection Ok") || (_strconnectionstatus.startsWith("Connecting to ") && starter._blnrequestedconnect==Common.False)) {
_strconnectionstatus = "Device Not Connected";
}
}
// The label always shows the stored text, so a resume redraws the last status.
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_strconnectionstatus));
return "";
}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that handles the key stops further handling.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later Back is consumed at once and handled later from the handler.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hh = new HandleKeyDelayed();
				hh.kc = keyCode;
				BA.handler.post(hh);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// Null or true consumes the key. False on Back finishes main; false on any other key
			// goes to the system.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		// Only an explicit false passes the key up to the system.
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when setup never finished or another instance is current.
        if (_activity == null || this != mostCurrent)
            return; 
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A main that stays alive is kept weakly, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The menu click raises the lower-cased event name plus "_click", with the item title
			// as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		// Returns true so the menu is shown.
		return true;
	}	
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // 0 is PERMISSION_GRANTED. The location request from activity_create reports here, one
            // event per permission.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

}
