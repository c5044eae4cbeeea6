/*
 * Runs the trip computer screen: it drives the Android activity lifecycle and exposes static
 * display methods that other modules call to write GPS trip values into its labels. onCreate
 * installs an empty root layout and polls until that layout is measured. afterFirstLayout then
 * builds the per-activity context, runs the globals so the label and toolbar wrappers exist, and
 * raises activity_create followed by activity_resume. The static methods reach the live screen
 * only through mostCurrent. Calling one while mostCurrent is null, such as after onPause, would
 * throw a NullPointerException.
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

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The trip computer (layout "tripometer"): the toolbar and the values that tripgpsdistance sends
 * (speed, distance, average speed, bearing, driven time, clock, battery save mode). Its menu opens
 * the maintenance screen.
 */
public class trip extends Activity implements B4AActivity{
	/**
	 * The instance whose widgets the static methods write to. It is set in onCreate and onResume
	 * and cleared in onPause, so it is null while no trip screen is in the foreground.
	 */
	public static trip mostCurrent;
	/**
	 * Shared with WaitForLayout. onCreate resets it to false, and the first poll that sees a
	 * measured layout sets it to true so later polls stop.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and that event
	 * receives it as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause only when the activity is not finishing, and cleared in onDestroy. A later
     * onCreate uses it to finish a stale instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists. Null means the lookup has not run yet,
     * and each instance does it at most once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
public de.qualalor.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotaldistance = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaveragespeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgpsbearing = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldriventime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclock = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbsmmode = null;
public bitmapcreation _bitmapcreation = null;
public dateutils _dateutils = null;
public zaltavia.cardiagnosticpro.main _main = null;
public zaltavia.cardiagnosticpro.dashboard _dashboard = null;
public zaltavia.cardiagnosticpro.scope _scope = null;
public zaltavia.cardiagnosticpro.diagreport _diagreport = null;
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
            processBA = new BA(this.getApplicationContext(), null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.trip");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (trip).");
                p.finish();
            }
        }
        // Events are treated as paused until afterFirstLayout has finished creating the activity
        // context.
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
        // Drops the old activity's context so nothing reaches it before afterFirstLayout stores a
        // weak reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset for this instance; a value left true by an earlier instance would make the new
        // poll return at once and skip setup.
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
            // A width of 0 means the layout has not been measured yet, so the check repeats every
            // 5 ms until it has been.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout parameters to the measured size before any views are loaded into it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // While the poll was waiting, a newer instance may have become current; in that case this
        // one does no setup.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.trip");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.trip", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here: the process globals run first, then _globals creates the label
        // wrappers that activity_create writes to.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (trip) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Any later create in this process passes false as firsttime.
        isFirst = false;
        // Checked again because mostCurrent may have changed during activity_create; if it has, no
        // resume is raised for this instance.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (trip) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt by reflection, so onCreateOptionsMenu
        // runs again with the current menuItems. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The list is created on first use and keeps duplicates; onCreateOptionsMenu adds every entry,
     * in order.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return trip.class;
    }

    /**
     * Raises activity_resume after onResume returns. The weak reference lets a finished activity
     * be collected, and run does nothing unless that same activity is still current.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            trip mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (trip) Resume **");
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
        // activityBA is null on the first start; afterFirstLayout then raises the resume, so it is
        // not raised twice.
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
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
     * rethrown as a RuntimeException, which aborts the activity setup.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * "Portrait" maps to case 0 and passes 1, and "Landscape" maps to case 1 and passes 0. Any other
 * value leaves the orientation unchanged. The labels then start from their placeholder texts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
switch (BA.switchObjectToInt(statemanager._screenorientation,"Portrait","Landscape")) {
case 0: //Portrait
starter._orientation.SetScreenOrientation(processBA,(int) (1));
 break;
case 1: //Landscape
starter._orientation.SetScreenOrientation(processBA,(int) (0));
 break;
}
;
_inittoolbar();
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence("-"));
mostCurrent._lbltotaldistance.setText(BA.ObjectToCharSequence("Distance: -"));
mostCurrent._lblaveragespeed.setText(BA.ObjectToCharSequence("Average: -"));
mostCurrent._lblgpsbearing.setText(BA.ObjectToCharSequence(tripgpsdistance._strwhatgaugeuse+": -"));
mostCurrent._lbldriventime.setText(BA.ObjectToCharSequence("Driven Time: -"));
mostCurrent._lblclock.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblbsmmode.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _activity_resume() throws Exception{
// Records the current screen name in starter for other modules to read.
starter._whatformname = "Trip";
// The trip timer is off after the battery save mode stopped it: the trip screen starts it again.
if (statemanager._blnusegps && tripgpsdistance._tmrtrip.IsInitialized() && tripgpsdistance._tmrtrip.getEnabled()==Common.False) {
Common.CallSubNew(processBA,(Object)(tripgpsdistance.getObject()),"StartTimerandNotification");
}
// Sends "2" to tripgpsdistance on every resume, whether or not GPS is in use.
Common.CallSubNew2(processBA,(Object)(tripgpsdistance.getObject()),"tmrNotification_OBD_GPS_Mode_Status",(Object)("2"));
return "";
}
/**
 * Delegates to connectionshared with this activity's processBA; each of the message box methods
 * below works the same way.
 */
public static String  _astreammsgbox1(String _smsg) throws Exception{
connectionshared._astreammsgbox1(processBA,_smsg);
return "";
}
public static String  _astreammsgbox2() throws Exception{
connectionshared._astreammsgbox2(processBA);
return "";
}
/**
 * "-" keeps the placeholder without a unit. Any other value gets the unit, so "42.5" with mph on
 * shows "Average: 42.5 mph".
 */
public static String  _display_averagespeed(String _strvalue) throws Exception{
if ((_strvalue).equals("-")) {
mostCurrent._lblaveragespeed.setText(BA.ObjectToCharSequence("Average: -"));
}else {
mostCurrent._lblaveragespeed.setText(BA.ObjectToCharSequence("Average: "+_strvalue+" "+_speedunit()));
}
return "";
}
/**
 * The label stays set until the next _display_clock call clears it.
 */
public static String  _display_bsmmode() throws Exception{
mostCurrent._lblbsmmode.setText(BA.ObjectToCharSequence("GPS: Battery Save Mode"));
return "";
}
public static String  _display_clock() throws Exception{
// The clock runs with the trip timer, which the battery save mode stops.
mostCurrent._lblclock.setText(BA.ObjectToCharSequence("Clock: "+Common.DateTime.Time(Common.DateTime.getNow())));
// Each clock tick clears the battery save text, so the notice shows only until the timer runs
// again.
mostCurrent._lblbsmmode.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _display_driventime(String _strvalue) throws Exception{
mostCurrent._lbldriventime.setText(BA.ObjectToCharSequence("Driven Time: "+_strvalue));
return "";
}
public static String  _display_gpsbearing(String _strvalue) throws Exception{
// Bearing, Altitude or LatLong, as tripgpsdistance._strwhatgaugeuse picks.
mostCurrent._lblgpsbearing.setText(BA.ObjectToCharSequence(tripgpsdistance._strwhatgaugeuse+": "+_strvalue));
return "";
}
/**
 * Example: "88" with mph off becomes "88 km/h", while "-" is shown alone without a unit.
 */
public static String  _display_speed(String _strvalue) throws Exception{
if ((_strvalue).equals("-")) {
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence("-"));
}else {
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence(_strvalue+" "+_speedunit()));
}
return "";
}
/**
 * There is no "-" case here, so a "-" value is shown as "Distance: - km" or "Distance: - mi".
 */
public static String  _display_totaldistance(String _strvalue) throws Exception{
if (statemanager._ismph) {
mostCurrent._lbltotaldistance.setText(BA.ObjectToCharSequence("Distance: "+_strvalue+" mi"));
}else {
mostCurrent._lbltotaldistance.setText(BA.ObjectToCharSequence("Distance: "+_strvalue+" km"));
}
return "";
}
/**
 * Fresh wrappers are created on every activity setup, so a recreated screen never writes into a
 * destroyed instance's labels.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.qualalor.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._lblspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotaldistance = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblaveragespeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblgpsbearing = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldriventime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblclock = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbsmmode = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Needs _globals to have run, because _toolbar is dereferenced. The layout is loaded before the
 * menu item and toolbar listener are set up.
 */
public static String  _inittoolbar() throws Exception{
mostCurrent._activity.LoadLayout("tripometer",mostCurrent.activityBA);
// The event name is lower-cased in onCreateOptionsMenu and "_click" is appended, giving
// mnumaintenance_click, which matches _mnumaintenance_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Maintenance"),"mnuMaintenance");
mostCurrent._toolbar.InitMenuListener();
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Trip"));
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("GPS"));
return "";
}
public static String  _mnumaintenance_click() throws Exception{
Common.StartActivity(processBA,(Object)(maintenance.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _serialmsgbox2() throws Exception{
connectionshared._serialmsgbox2(processBA);
return "";
}
public static String  _serialmsgbox3(String _smsg) throws Exception{
connectionshared._serialmsgbox3(processBA,_smsg);
return "";
}
public static String  _serialsearchmsg() throws Exception{
connectionshared._serialsearchmsg(processBA);
return "";
}
public static String  _serialsearchmsg2() throws Exception{
connectionshared._serialsearchmsg2(processBA);
return "";
}
/**
 * The unit follows statemanager._ismph, the same flag _display_totaldistance uses for mi or km.
 */
public static String  _speedunit() throws Exception{
if (statemanager._ismph) {
return "mph";}
return "km/h";
}
/**
 * The toolbar navigation button closes this screen.
 */
public static String  _toolbar_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _toolbarmessage(String _strtitle,String _strsubtitle) throws Exception{
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_strtitle));
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence(_strsubtitle));
return "";
}
/**
 * Casts the wrapped object to android.widget.Toolbar, so it relies on the toolbar holding that
 * type; the title color method does the same.
 */
public static String  _toolbarsubtitlecolor(int _color) throws Exception{
((android.widget.Toolbar)(mostCurrent._toolbar.getObject())).setSubtitleTextColor(_color);
return "";
}
public static String  _toolbartitlecolor(int _color) throws Exception{
((android.widget.Toolbar)(mostCurrent._toolbar.getObject())).setTitleTextColor(_color);
return "";
}

	/**
	 * A hook that returns true consumes the key. Otherwise, when a keypress handler exists, Back
	 * on API 18 and above is posted and reported as handled, and other keys go to the handler
	 * directly.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
			// A null or true result counts as consumed. A false result for Back finishes the
			// activity itself, and any other key falls through to the system.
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
    /**
     * Same pattern as onKeyDown, but without special handling for Back; a false result lets the
     * system handle the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    /**
     * Only the current, fully set up instance raises activity_pause, with its finishing state as
     * the UserClosed flag. It then clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return; 
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (trip) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is paused but not finishing is remembered, so the next onCreate can
        // finish it if a new one replaces it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards a menu tap as the item's event name plus "_click", with the item title as the
	 * sender.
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
    /**
     * A hook returning true takes over the menu. With no collected items it returns false, so no
     * menu is shown.
     */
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
        // A grant result of 0 counts as granted. Each permission raises its own
        // activity_permissionresult event with its name and flag.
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
