/*
 * Runs the About screen: an Android activity that shows a scrolling list of contact, share, follow
 * and legal rows, and turns taps on those rows into browser intents, email intents or message
 * dialogs. The lifecycle callbacks forward to a process-wide BA object, which raises the named
 * subs such as globals, activity_create, activity_resume and lstAbout_ItemClick. The static
 * mostCurrent field points at the live instance, and every static sub reaches views and other
 * modules through it. onCreate builds the root layout, and WaitForLayout polls until that layout
 * has a size. afterFirstLayout then runs process globals, activity globals, activity_create (which
 * builds the list) and activity_resume, in that order. The debug-log row either emails the files
 * in the internal debug-log folder as attachments or, through its overflow menu, deletes them.
 */
package zaltavia.cardiagnosticpro;

import B4A.xGaugesDemo.bitmapcreation;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import torbenia.customlistview4.customlistview4;

import de.qualalor.objects.SnackbarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can register menu items before the options menu is built.
 * Most state is static because the event subs below are static and reach the current instance only
 * through mostCurrent.
 */
public class about extends Activity implements B4AActivity{
	/**
	 * Points at the instance in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause. WaitForLayout, afterFirstLayout and ResumeMessage check it, so work queued for a
	 * replaced instance is dropped instead of touching the wrong views.
	 */
	public static about mostCurrent;
	/**
	 * Set to true by WaitForLayout once the root layout reports a nonzero width. Each onCreate
	 * resets it, so a new instance waits for its own measurement before any views are added.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It is passed as the
	 * firstRun argument and then cleared, so every later instance receives false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA shared by all instances of this activity. The first onCreate creates it and
	 * later instances reuse it, so it outlives individual activity objects and every static sub
	 * can use it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity's layout, created in afterFirstLayout. It is null
	 * before then, which is why onResume posts ResumeMessage only when it is set.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem before onCreateOptionsMenu runs. It stays null when no items are
     * registered, and onCreateOptionsMenu then returns false so no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes that
     * older instance so two copies do not stay alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists. Null means it has not been checked yet, so
     * the lookup runs once per instance and not on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * The link fields below stay empty until _globals assigns them. The open* and share* methods read
 * them when a row is tapped.
 */
public static String _mainwebsite = "";
public static String _howtoweb = "";
public static String _changelog = "";
public static String _linkedinurl = "";
public static String _twitterurl = "";
public static String _appurlgoogle = "";
public static String _appurlamazon = "";
public Common __c = null;
/**
 * List control created in _globals and laid out in _initlistview. It is initialized with the event
 * prefix lstAbout, which matches _lstabout_itemclick and _lstabout_overflowmenu_itemclick below.
 */
public customlistview4 _lstabout = null;
/**
 * Phone intent helper created in _globals. Every open* method uses it to build a browser intent
 * for one of the link fields.
 */
public Phone.PhoneIntents _p = null;
public bitmapcreation _bitmapcreation = null;
public dateutils _dateutils = null;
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
public zaltavia.cardiagnosticpro.starter _starter = null;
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
        // Only the first instance in the process gets here. It creates the shared BA, loads that
        // BA's sub table from this class, and records the display density so dip values can be
        // scaled.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.about");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (about).");
                p.finish();
            }
        }
        // The shared BA is held in the paused state until afterFirstLayout (or ResumeMessage)
        // clears it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(1024, 1024);
        // Drops the shared link to the previous instance's activity BA. afterFirstLayout sets a
        // new link once this instance's layout exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset here so that the WaitForLayout posted below runs afterFirstLayout for this
        // instance instead of returning at once.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling starts after 5 ms only when the starter helper returns true. The runnable is
        // also handed to the helper as an argument.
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
            // A width of 0 means the root has not been measured yet. The runnable reposts itself
            // every 5 ms until a real size appears.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout params to the measured pixel size before activity_create adds any
            // views against that size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Runs once per instance after the layout has been measured. It returns early when another
     * instance has become current in the meantime.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.about");
        // Only a weak link is shared, so the process BA does not keep a finished activity's BA
        // alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode only: SHELL is raised on the first run, CREATE is raised with the context
        // objects, and the activity wrapper is then rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.about", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before activity globals, and both run before activity_create.
        // _initlistview depends on the list control and the intent helper that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (about) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create, so every later instance in this process receives
        // firstRun as false.
        isFirst = false;
        // activity_create may have caused another instance to become current. In that case resume
        // is skipped for this instance.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (about) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt from items added during create. Any failure is only printed.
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
        // The list is created on first use, so a null menuItems keeps meaning that no item was
        // registered.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Returned as the event target class when the list control is initialized in _initlistview.
     */
    public static Class<?> getObject() {
        return about.class;
    }

/**
 * State machine for a tap on a row's overflow menu. Each case is one step, and state -1 ends the
 * sub. The return after WaitFor suspends the sub until the input-list result calls resume again at
 * state 9. Only the lvDebugLog tag shows the one-item list. Index 0 deletes all debug files, and
 * any other result ends without action.
 */
public static class ResumableSub_lstAbout_OverFlowMenu_ItemClick extends BA.ResumableSub {
public ResumableSub_lstAbout_OverFlowMenu_ItemClick(zaltavia.cardiagnosticpro.about parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
zaltavia.cardiagnosticpro.about parent;
int _index;
Object _value;
/**
 * These locals are kept as fields so they survive the suspension between the dialog being shown
 * and its result arriving.
 */
List _l = null;
Object _sf83 = null;
int _ret = 0;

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
this.state = 8;
// Any other tag leaves the state at 8, so the sub ends on the next pass.
if (_value.equals("lvDebugLog")) {
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
_l = new List();
_l.Initialize();
_l.Add((Object)("Clear Debug Files"));
// Shows the one-entry list asynchronously. The returned sender object identifies this dialog to
// WaitFor.
_sf83 = Common.InputListAsync(_l,BA.ObjectToCharSequence(""),(int) (-1),processBA,Common.True);
// Registers this resumable for the inputlist_result event from that sender, then returns. resume
// is called again with the chosen index in result[0].
Common.WaitFor("inputlist_result", processBA, this, _sf83);
this.state = 9;
return;
case 9:
this.state = 4;
// The result is unboxed to an int. Index 0 is the single Clear Debug Files entry, so only that
// choice reaches state 6.
_ret = (Integer) result[0];
if (true) break;

case 4:
this.state = 7;
if (_ret == 0) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
_deletealldebugfiles();
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
if (true) return;
}
}
}
}

    /**
     * Posted from onResume so that activity_resume runs on a later handler pass. It is dropped
     * when the instance it was created for is no longer current.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            about mc = mostCurrent;
            // The weak reference may be cleared, or a newer instance may have taken over. In
            // either case nothing is raised.
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (about) Resume **");
            // Second check: mostCurrent may have changed before the event is raised.
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Becoming current again lets the static subs reach this instance's views.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On first start activityBA is still null, and afterFirstLayout raises activity_resume
        // itself. Posting here as well would raise it twice.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The BA handles the result before the hook sees it. The hook receives only the two codes,
        // not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

private static void initializeGlobals() {
    // Raises the globals sub, which is _globals below, so each new instance gets fresh list and
    // helper objects.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

    public static void initializeProcessGlobals() {
        try {
            // Calls main.initializeProcessGlobals by reflection, building the class name from the
            // package name. Any failure is rethrown unchecked, which stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Applies the orientation saved in the state manager, then builds the list. The firstRun argument
 * is not read.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
// switchObjectToInt returns the position of the matching string. A value other than Portrait or
// Landscape matches no case, and the orientation is left unchanged.
switch (BA.switchObjectToInt(mostCurrent._statemanager._screenorientation,"Portrait","Landscape")) {
case 0: //Portrait
mostCurrent._starter._orientation.SetScreenOrientation(processBA,(int) (1));
 break;
case 1: //Landscape
mostCurrent._starter._orientation.SetScreenOrientation(processBA,(int) (0));
 break;
}
;
_initlistview();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Records this screen as the current form in the starter, then asks the trip GPS module to run its
 * notification status sub with the string argument "2".
 */
public static String  _activity_resume() throws Exception{
mostCurrent._starter._whatformname = "About";
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._tripgpsdistance.getObject()),"tmrNotification_OBD_GPS_Mode_Status",(Object)("2"));
return "";
}
/**
 * Lists the debug-log folder under the internal directory and deletes each listed file that still
 * exists, then shows a short snackbar. A missing folder or an empty folder shows a No Files dialog
 * instead. Any exception is caught and its message is shown in a dialog.
 */
public static String  _deletealldebugfiles() throws Exception{
anywheresoftware.b4a.objects.collections.List _lsstring = null;
int _i = 0;
try {
_lsstring = new anywheresoftware.b4a.objects.collections.List();
_lsstring.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._debuglogdir)) { 
_lsstring.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/"+mostCurrent._starter._debuglogdir));
if (_lsstring.getSize()>0) { 
{
final int step4 = -1;
final int limit4 = (int) (0);
// Counts down from size-1 to 0. For example, three files are visited at indexes 2, 1 and 0. The
// step and limit test supports either direction, but only the downward branch applies here.
for (_i = (int) (_lsstring.getSize()-1) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
// Each name is checked before it is deleted, so a name whose file no longer exists is skipped
// without an error.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"/"+mostCurrent._starter._debuglogdir+BA.ObjectToString(_lsstring.Get(_i)))) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"/"+mostCurrent._starter._debuglogdir+BA.ObjectToString(_lsstring.Get(_i)));
 };
 }
};
// Shown once after the loop, whether or not any individual name was skipped.
_snackbarmsg("Debug files are deleted");
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("There is no Debug Files"),BA.ObjectToCharSequence("No Files"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("There is no Debug Files"),BA.ObjectToCharSequence("No Files"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e30) {
			// Stores the exception on the process BA so that LastException can read its message
			// for the dialog below.
			processBA.setLastException(e30);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error Deleting Debug Files"),processBA);
 };
return "";
}
/**
 * Opens an email compose intent with only the support recipient filled in. A failure, such as no
 * mail app being able to handle it, is shown as a dialog instead of being thrown.
 */
public static String  _emailcontact() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = null;
try {
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.Subject = "";
_email.Body = "";
_email.To.Add((Object)("support@acme-motorworks.example"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_email.GetIntent()));
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error with Contact Email"),processBA);
 };
return "";
}
/**
 * Attaches every file in the debug-log folder to a support email. Each file is copied into the
 * file provider's shared folder, and its content URI is attached. The intent is started with the
 * read-URI flag so the mail app can open those URIs. A missing or empty folder shows the No Files
 * dialog.
 */
public static String  _emaildebuglog() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email1 = null;
anywheresoftware.b4a.objects.collections.List _lsstring = null;
int _i = 0;
anywheresoftware.b4a.objects.IntentWrapper _serv = null;
try {
_email1 = new anywheresoftware.b4a.phone.Phone.Email();
_email1.Subject = "Debug Log from Car Diagnostic Pro";
_email1.Body = "See Attached Files";
_email1.To.Add((Object)("support@acme-motorworks.example"));
_lsstring = new anywheresoftware.b4a.objects.collections.List();
_lsstring.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._debuglogdir)) { 
_lsstring.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/"+mostCurrent._starter._debuglogdir));
if (_lsstring.getSize()>0) { 
// Attachments are initialized only when there is at least one file to attach.
_email1.Attachments.Initialize();
{
final int step9 = 1;
final int limit9 = (int) (_lsstring.getSize()-1);
// Counts up from 0 to size-1. With two files, indexes 0 and 1 are copied, attached and logged in
// that order.
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
// Copy each log into the shared folder so it can be attached through the file provider
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._debuglogdir+BA.ObjectToString(_lsstring.Get(_i)),mostCurrent._starter._provider._sharedfolder,BA.ObjectToString(_lsstring.Get(_i)));
_email1.Attachments.Add((Object)(mostCurrent._starter._provider._getfileuri(BA.ObjectToString(_lsstring.Get(_i)))));
anywheresoftware.b4a.keywords.Common.LogImpl("659899925",BA.ObjectToString(_lsstring.Get(_i)),0);
 }
};
_serv = new anywheresoftware.b4a.objects.IntentWrapper();
// Wraps the email intent in an IntentWrapper so that its flags can be set before the activity is
// started.
_serv = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_email1.GetIntent()));
// 1 = FLAG_GRANT_READ_URI_PERMISSION
_serv.setFlags((int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_serv.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("There is no Debug Files"),BA.ObjectToCharSequence("No Files"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("There is no Debug Files"),BA.ObjectToCharSequence("No Files"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e36) {
			processBA.setLastException(e36);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error Sending Debug Files"),processBA);
 };
return "";
}
public static String  _getdisclaimernotice() throws Exception{
// The dialog is asynchronous with a single OK button, so this method returns at once. The same
// pattern is used for the privacy policy and the self-test warning.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Do not attempt to enter information or adjust your device while driving. Failure to pay full attention to the operation of your vehicle could result in death, serious injury, or property damage. You assume total responsibility and risk for using your device with this app."),BA.ObjectToCharSequence("Disclaimer Notice"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _getprivacypolicy() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The privacy policy discloses the privacy practices for Acme Motorworks.  This privacy policy applies soley to information collected by this application and the choices you can make about the way information is collected and used.  Information is collected by the ELM Device and Vehicle Computers.  It is used to display to the user only.  If Anonymously Send Data is enabled, the information does not personally identify users, by itself or in combination with other sensitive information, and is gathered to improve the performance of the app.  Information is kept secured and not shared to any 3rd party."),BA.ObjectToCharSequence("Privacy Policy"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _getselftestwarning() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Please be aware it may be dangerous and risk involved by using the Self Test features.  It is Recommended not to proceed with Self Test if you are not aware with the functions.  The Self Test should not be used while vehicle is moving.  The Developer will not be responsible for any problems arising from use of this application."),BA.ObjectToCharSequence("Self Test Warning"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs for each instance through initializeGlobals. It creates the list control and the intent
 * helper and assigns the link fields before activity_create uses them.
 */
public static String  _globals() throws Exception{
mostCurrent._lstabout = new customlistview4();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_mainwebsite = "http://www.acme-motorworks.example";
_howtoweb = "http://www.acme-motorworks.example/how-to";
_changelog = "http://www.acme-motorworks.example/change-log";
_linkedinurl = "https://www.linkedin.com/in/acme-motorworks";
_twitterurl = "https://www.twitter.com/AcmeMotorworks";
_appurlgoogle = "https://play.google.com/store/apps/details?id=zaltavia.cardiagnosticpro&hl=en";
_appurlamazon = "https://www.amazon.com/Car-Diagnostic-Pro-OBD2-Enhanced/dp/B013J77ODG";
return "";
}
/**
 * Initializes the list with the lstAbout event prefix and adds its three views. It then styles the
 * list, picks sizes from the screen size, and adds the rows in display order: the logo panel, the
 * section headers, and the tappable rows. The third argument of each tappable row is the tag that
 * the click handlers switch on.
 */
public static String  _initlistview() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnllogo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
mostCurrent._lstabout._initialize(mostCurrent.activityBA,about.getObject(),"lstAbout");
// The main list view fills the whole activity, 100% of its width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lstabout._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The second view is 158 dip wide and centred horizontally, with its top at 100% of the height, at
// the bottom edge. For example, at 1080 px wide and density 3, 158 dip is 474 px, so its left edge
// is (1080-474)/2 = 303 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lstabout._asview2().getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (158)))/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (158)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The third view starts at 90% of the width and takes the last 10%, with the same top and height
// as the second view.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lstabout._asview3().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),mostCurrent._lstabout._asview2().getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),mostCurrent._lstabout._asview2().getHeight());
// The bar size matches the third view: 10% of the width and the second view's height.
mostCurrent._lstabout._setbardimensions((float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),mostCurrent._lstabout._asview2().getHeight());
mostCurrent._lstabout._settextbackgroundmenucolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstabout._settextbackgroundcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstabout._settextfontcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lstabout._settextfontmenucolor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lstabout._settext2fontcolor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lstabout._setdividercolor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lstabout._setdividerheight((int) (1));
new LayoutValues();
// Screens reported as larger than 6.5 inches get icon size 100 and text sizes 34 and 30. Smaller
// screens get icon size 45 and text sizes 16 and 14.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()>6.5) { 
mostCurrent._lstabout._seticonsize((int) (100));
mostCurrent._lstabout._seticonsizemenu((int) (100));
mostCurrent._lstabout._settextfontmenusize((int) (34));
mostCurrent._lstabout._settext2fontmenusize((int) (34));
mostCurrent._lstabout._settextfontsize((int) (30));
mostCurrent._lstabout._settext2fontsize((int) (30));
 }else {
mostCurrent._lstabout._seticonsize((int) (45));
mostCurrent._lstabout._seticonsizemenu((int) (45));
mostCurrent._lstabout._settextfontmenusize((int) (16));
mostCurrent._lstabout._settext2fontmenusize((int) (16));
mostCurrent._lstabout._settextfontsize((int) (14));
mostCurrent._lstabout._settext2fontsize((int) (14));
 };
mostCurrent._lstabout._setdividercolormargin(anywheresoftware.b4a.keywords.Common.True);
_pnllogo = new anywheresoftware.b4a.objects.PanelWrapper();
_pnllogo.Initialize(mostCurrent.activityBA,"");
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgicon.Initialize(mostCurrent.activityBA,"");
_imgicon.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"IconPro114x114c.png").getObject());
// The icon sits in a 260 by 114 dip box centred horizontally, 10 dip from the top. The row added
// next is 134 dip tall, which leaves 10 dip below the box as well (10+114+10).
_pnllogo.AddView((android.view.View)(_imgicon.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (114)));
mostCurrent._lstabout._add(_pnllogo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (134)),(int) (0),"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"");
// Header rows have empty tags, so tapping them matches no case in the click handler.
mostCurrent._lstabout._addtextitem("CONTACT US","","","","",anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM+anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._lstabout._addtextitem("support@acme-motorworks.example","","lvEmail","EMAIL",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
// This row is the only one that passes True as the ninth argument. Its tag is also the only one
// that the overflow-menu resumable acts on.
mostCurrent._lstabout._addtextitem("Send Debug Log","","lvDebugLog","ANDROID_DEBUG_BRIDGE",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue),anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
mostCurrent._lstabout._addtextitem("SHARE","","","","",anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM+anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._lstabout._addtextitem("Share to Facebook","","lvShareFaceBook","FACEBOOK",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (59),(int) (89),(int) (152))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue),anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
mostCurrent._lstabout._addtextitem("Share to Twitter","","lvShareTwitter","TWITTER",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (132),(int) (180))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue),anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
mostCurrent._lstabout._addtextitem("Share to Email","","lvShareEmail","EMAIL",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (153),(int) (0))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue),anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
mostCurrent._lstabout._addtextitem("FOLLOW US","","","","",anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM+anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._lstabout._addtextitem("Twitter","","lvTwitter","TWITTER",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (132),(int) (180))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
mostCurrent._lstabout._addtextitem("LinkedIn","","lvLinkedIn","LINKEDIN_BOX",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (70),(int) (130),(int) (180))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
mostCurrent._lstabout._addtextitem("ABOUT THIS APP","","","","",anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM+anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._lstabout._addtextitem("Rate this Application","If you like this app and think it is useful then please Rate it to support us.","lvRate","STAR",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue),anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
mostCurrent._lstabout._addtextitem("Disclaimer Notice","","lvDisclaimer","",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
mostCurrent._lstabout._addtextitem("Self Test Warning","","lvSelfTest","",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
mostCurrent._lstabout._addtextitem("Privacy Policy","","lvPrivacyPolicy","",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
// The version row reads Limited or Full depending on the starter's not-paid flag. The application
// label comes first, followed by a newline.
if (mostCurrent._starter._blnnotpaid==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lstabout._addtextitem("",anywheresoftware.b4a.keywords.Common.Application.getLabelName()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Limited Version","lvAppName","",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.False,"");
 }else {
mostCurrent._lstabout._addtextitem("",anywheresoftware.b4a.keywords.Common.Application.getLabelName()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Full Version","lvAppName","",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.False,"");
 };
mostCurrent._lstabout._addtextitem("","Version "+anywheresoftware.b4a.keywords.Common.Application.getVersionName(),"lvVersion","",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._lstabout._addtextitem("","Copyright \u00a9 2011-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" Acme Motorworks."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"All rights reserved.","lvCopyright","",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.False,"");
return "";
}
/**
 * Dispatches a row tap on its tag string. Each case calls one action method. Tags that match no
 * case, such as the headers' empty tag, do nothing.
 */
public static String  _lstabout_itemclick(int _index,Object _value) throws Exception{
switch (BA.switchObjectToInt(_value,"lvWebsite","lvEmail","lvDebugLog","lvRate","lvTwitter","lvLinkedIn","lvDisclaimer","lvSelfTest","lvHowTo","lvChangeLog","lvShareFaceBook","lvShareTwitter","lvShareEmail","lvShareGoogle","lvPrivacyPolicy")) {
case 0: //lvWebsite
_openmainwebsite();
 break;
case 1: //lvEmail
_emailcontact();
 break;
case 2: //lvDebugLog
_emaildebuglog();
 break;
case 3: //lvRate
_openapprate();
 break;
case 4: //lvTwitter
_opentwitter();
 break;
case 5: //lvLinkedIn
_openlinkedin();
 break;
case 6: //lvDisclaimer
_getdisclaimernotice();
 break;
case 7: //lvSelfTest
_getselftestwarning();
 break;
case 8: //lvHowTo
_openhowto();
 break;
case 9: //lvChangeLog
_openchangelog();
 break;
case 10: //lvShareFaceBook
_sharetofacebook();
 break;
case 11: //lvShareTwitter
_sharetotwitter();
 break;
case 12: //lvShareEmail
_sharetoemail();
 break;
case 13: //lvShareGoogle
_sharetogoogle();
 break;
case 14: //lvPrivacyPolicy
_getprivacypolicy();
 break;
}
;
return "";
}
public static void  _lstabout_overflowmenu_itemclick(int _index,Object _value) throws Exception{
// The resumable is created with a null parent. It runs synchronously until it shows the input list
// or ends, and this method then returns.
ResumableSub_lstAbout_OverFlowMenu_ItemClick rsub = new ResumableSub_lstAbout_OverFlowMenu_ItemClick(null,_index,_value);
rsub.resume(processBA, null);
}
/**
 * Empty target for the inputlist_result event. The resumable that was registered through WaitFor
 * receives the chosen index.
 */
public static void  _inputlist_result(int _index) throws Exception{
}
public static String  _openapprate() throws Exception{
// The starter's store flag picks the link: the Google Play link when it is true, otherwise the
// Amazon link. The share methods below choose between the same two links by the same rule.
if (mostCurrent._starter._blnforgoogle==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._p.OpenBrowser(_appurlgoogle)));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._p.OpenBrowser(_appurlamazon)));
 };
return "";
}
public static String  _openchangelog() throws Exception{
// Each open* method builds a browser intent from one link field and starts it. Unlike the email
// and share methods, these have no try/catch, so a failure propagates to the caller.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._p.OpenBrowser(_changelog)));
return "";
}
public static String  _openhowto() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._p.OpenBrowser(_howtoweb)));
return "";
}
public static String  _openlinkedin() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._p.OpenBrowser(_linkedinurl)));
return "";
}
public static String  _openmainwebsite() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._p.OpenBrowser(_mainwebsite)));
return "";
}
public static String  _opentwitter() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._p.OpenBrowser(_twitterurl)));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Composes a share email with no recipient, so the user chooses one. The body is the store link,
 * two newline characters and a fixed description. Errors are shown as a dialog.
 */
public static String  _sharetoemail() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = null;
try {
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.Subject = "Download Car Diagnostic Pro";
if (mostCurrent._starter._blnforgoogle==anywheresoftware.b4a.keywords.Common.True) { 
_email.Body = mostCurrent._appurlgoogle+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"A Powerful Diagnostic Scan Tool used for Check Engine Light Trouble Codes, Trouble Shooting, View Data Parameters, Active Test and many more!";
 }else {
_email.Body = mostCurrent._appurlamazon+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"A Powerful Diagnostic Scan Tool used for Check Engine Light Trouble Codes, Trouble Shooting, View Data Parameters, Active Test and many more!";
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_email.GetIntent()));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error with Share to Email"),processBA);
 };
return "";
}
public static String  _sharetofacebook() throws Exception{
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _intnt = null;
try {
_url = "";
if (mostCurrent._starter._blnforgoogle==anywheresoftware.b4a.keywords.Common.True) { 
_url = mostCurrent._appurlgoogle;
 }else {
_url = mostCurrent._appurlamazon;
 };
_intnt = new anywheresoftware.b4a.objects.IntentWrapper();
// The store link is appended to the share URL exactly as it is, and it is also sent as EXTRA_TEXT.
// The intent is typed text/plain and wrapped in a chooser titled Open Browser, so the user chooses
// the app that opens it.
_intnt.Initialize(_intnt.ACTION_VIEW,"http://m.facebook.com/sharer.php?u="+_url);
_intnt.SetType("text/plain");
_intnt.PutExtra("android.intent.extra.TEXT",(Object)(_url));
_intnt.WrapAsIntentChooser("Open Browser");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intnt.getObject()));
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error with Sharing to FaceBook"),processBA);
 };
return "";
}
public static String  _sharetogoogle() throws Exception{
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _intnt = null;
try {
_url = "";
if (mostCurrent._starter._blnforgoogle==anywheresoftware.b4a.keywords.Common.True) { 
_url = mostCurrent._appurlgoogle;
 }else {
_url = mostCurrent._appurlamazon;
 };
_intnt = new anywheresoftware.b4a.objects.IntentWrapper();
// Same construction as the Facebook share, with a different share URL and a different error title.
_intnt.Initialize(_intnt.ACTION_VIEW,"https://plus.google.com/share?url="+_url);
_intnt.SetType("text/plain");
_intnt.PutExtra("android.intent.extra.TEXT",(Object)(_url));
_intnt.WrapAsIntentChooser("Open Browser");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intnt.getObject()));
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error with Sharing to Google Plus"),processBA);
 };
return "";
}
public static String  _sharetotwitter() throws Exception{
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _intnt = null;
try {
_url = "";
if (mostCurrent._starter._blnforgoogle==anywheresoftware.b4a.keywords.Common.True) { 
_url = mostCurrent._appurlgoogle;
 }else {
_url = mostCurrent._appurlamazon;
 };
_intnt = new anywheresoftware.b4a.objects.IntentWrapper();
// Same construction as the Facebook share, with the store link passed as the text parameter of the
// Twitter share URL.
_intnt.Initialize(_intnt.ACTION_VIEW,"http://twitter.com/share?text="+_url);
_intnt.SetType("text/plain");
_intnt.PutExtra("android.intent.extra.TEXT",(Object)(_url));
_intnt.WrapAsIntentChooser("Open Browser");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intnt.getObject()));
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error with Sharing to Twitter"),processBA);
 };
return "";
}
/**
 * Shows a short snackbar anchored to the activity's root view, using the event prefix Snack.
 * _deletealldebugfiles uses it to confirm deletion.
 */
public static String  _snackbarmsg(String _smsg) throws Exception{
de.qualalor.objects.SnackbarWrapper _snackbar = null;
_snackbar = new de.qualalor.objects.SnackbarWrapper();
_snackbar.Initialize(mostCurrent.activityBA,"Snack",(android.view.View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence(_smsg),SnackbarWrapper.DURATION_SHORT);
_snackbar.Show();
return "";
}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key. When activity_keypress exists, Back on API 18
		// and later is handled on a later handler pass and is reported as consumed at once. Other
		// keys are handled immediately. Without the sub, the platform's default handling runs.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true consumes the key. A false result on Back finishes the
			// activity, so the sub can stop the screen from closing by returning true.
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
        // Mirrors onKeyDown without the deferred Back case. A null or true result from
        // activity_keyup consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    @Override 
	public void onPause() {
		super.onPause();
        // Ignored for an instance that never finished layout or that is no longer current, so a
        // stale instance does not raise activity_pause.
        if (_activity == null || this != mostCurrent)
            return; 
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (about) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that the static subs and pending runnables see no current instance until the
        // next resume.
        mostCurrent = null;
        // A pause without finishing keeps a weak link to this instance, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the link so that a later onCreate does not try to finish an instance that has
		// already been destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, so the lookup happens on each focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item title as the sender. onCreateOptionsMenu lowercases
	 * the event names before passing them here.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // When a home-click sub exists, the action bar's home button is enabled by reflection.
            // Failures are only printed, and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the registered items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items marked for the bar are promoted by reflection on API 11 and later. A
                    // failure affects only that flag.
                    if (bmi.addToBar) {
                		MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Taps on the home button raise activity_actionbarhomeclick. All other items fall through to
    // the platform.
    if (item.getItemId() == android.R.id.home) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's return value is ignored, and the menu is always shown.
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
        // Raises activity_permissionresult once per permission, in request order, with its name
        // and whether its result code is 0. For example, two permissions with results 0 and -1
        // raise (name1, true) and then (name2, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

}
