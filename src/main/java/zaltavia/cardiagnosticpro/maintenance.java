/*
 * Shows a vehicle service schedule screen: six services, each with a distance interval and a day
 * interval, are listed with how far and how long the vehicle has gone since the last service,
 * colored blue, orange or red by how close to due or how far past due they are. The activity code
 * creates a shared process BA object once, waits for the first layout pass, then raises
 * activity_create and activity_resume, which build the toolbar and list and fill it through
 * _loadlistview. Schedule data lives in the _tripgpsdistance and _statemanager modules: intervals
 * in setdistance4..9 and setday4..9, driven distance in dtotaldistance[4..9] and
 * converteddrivendistance4..9, and start ticks in setdaystarttick4..9. Tapping an item's overflow
 * menu starts a resumable flow that edits, adjusts, disables or resets one service through chained
 * dialogs, then rebuilds the list and saves any changed state.
 */
package zaltavia.cardiagnosticpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import de.qualalor.preferences.AppCompatPreferenceActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class maintenance extends AppCompatPreferenceActivity implements B4AActivity{
	/**
	 * The instance that currently receives events. It is set in onCreate and onResume and cleared
	 * in onPause, and every static sub in this class reaches views, BA objects and module
	 * references through it, so those subs need it to be non-null.
	 */
	public static maintenance mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width and handed off to
	 * afterFirstLayout. It is reset to false in each onCreate, so each new instance waits for its
	 * own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag. It stays true until the first
	 * afterFirstLayout in the process completes and is false for every later instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA object. Only the first onCreate in the process creates it, and later
	 * instances reuse it. Events, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the layout, created in afterFirstLayout. It is still null between
     * onCreate and the first measured layout, and onResume relies on that to tell creation from a
     * later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items registered through addMenuItem, created on first use. Null means nothing was
     * registered, and onCreateOptionsMenu then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that was paused without finishing. The next onCreate finishes
     * that instance if it is still alive and is not the new one. onDestroy clears the handle.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of subExists for activity_keypress. It stays null until the first key press,
     * so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching for activity_keyup, filled on the first key release.
     */
    private Boolean onKeyUpSubExist = null;
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and the static subs see this instance from the start.
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.maintenance");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The weak reference may already have been cleared, and the new instance must never
			// finish itself, so both cases are skipped.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (maintenance).");
				p.finish();
			}
		}
        // Keeps the process marked paused until afterFirstLayout clears the flag just before
        // raising activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
		
        // Drops the weak reference to the previous activity BA. afterFirstLayout installs a
        // reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for every instance, so a recreation, for example after rotation, waits for its own
		// first layout instead of reusing the flag from the last one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the layout has a non-zero width. It then pins the
	 * measured size into the layout params and calls afterFirstLayout, at most once per instance
	 * because the afterFirstLayout flag is checked first. It stops without action if no instance
	 * is current, for example when the activity was paused before its first layout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check runs again 5
			// ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixels, for example 1080 x 1794, before any
			// child view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and activity wrapper, runs process globals and then activity
	 * globals, and raises activity_create with isFirst. If this is still the current instance it
	 * then unpauses the process and raises activity_resume. The second mostCurrent check skips
	 * resume when the instance stopped being current while activity_create ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.maintenance");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the first instance also raises SHELL. Every instance then raises CREATE
        // with the BA objects and density and rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.maintenance", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals. _globals creates the toolbar and list
        // wrappers that activity_create then configures.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (maintenance) Create, isFirst = " + isFirst + " **");
        // activity_create applies the orientation and builds the toolbar and list shell. The rows
        // are filled later by activity_resume.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later recreation passes false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (maintenance) Resume **");
        // activity_resume fills the list through _loadlistview, so the list has content only from
        // this point on.
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection so that items
        // registered during activity_create are shown. A failure is only printed.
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
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	     super.onCreateOptionsMenu(menu);
	     try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
            // A hook that returns true has handled the menu itself, so the registered items are
            // not added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises <eventName>_click, with the event name lower-cased using BA.cul.
			// For example, an item registered with the event mnuSave raises mnusave_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
	    return true;
	 }   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
             }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards a menu item click to its event sub, passing the item title as the sender, and
	 * always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class so that module calls, such as the list initialization in _initlistview,
     * can name this activity as the event target.
     */
    public static Class<?> getObject() {
		return maintenance.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Returning true here consumes the back press, so Android does not finish the activity
			// before the deferred sub has decided.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for a key code and reports whether it was handled. A null or true
	 * result counts as handled. A false result for the back key finishes the activity directly,
	 * and any other false result returns false so that onKeyDown passes the key on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts the same as true, so only an explicit false lets the key
			// through.
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
		// _activity is still null while the first layout is pending. No create event was raised
		// then, so no pause event is raised either.
		if (_activity == null || this != mostCurrent)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (maintenance) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until onResume, static subs that read mostCurrent see null.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        // Drops the previous-instance reference and runs the ondestroy hook.
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly. On the main handler it raises activity_resume only if
     * that activity is still mostCurrent, so a pause that arrives before the message runs skips
     * the event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (maintenance) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, _globals below, which creates fresh toolbar and list wrappers for
	 * each new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Calls initializeProcessGlobals on the package's main class through reflection, resolved here
     * to zaltavia.cardiagnosticpro.main. Any failure, including a missing class or method, is
     * rethrown as an unchecked exception and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Restarts one service's counters through mostCurrent, so an instance must be current. whattoreset
 * 1 to 6 picks the service in list order: its driven distance in dtotaldistance[whattoreset + 3]
 * is zeroed and its day start tick is set to now. For example, 1 (oil change) clears
 * dtotaldistance[4] and sets setdaystarttick4. Values outside 1..6 change nothing, and the
 * intervals are never touched.
 */
public static String  _reset(int _whattoreset) throws Exception{
switch (_whattoreset) {
case 1: {
mostCurrent._tripgpsdistance._dtotaldistance[(int) (4)] = (double) (0);
mostCurrent._tripgpsdistance._setdaystarttick4 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 2: {
mostCurrent._tripgpsdistance._dtotaldistance[(int) (5)] = (double) (0);
mostCurrent._tripgpsdistance._setdaystarttick5 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 3: {
mostCurrent._tripgpsdistance._dtotaldistance[(int) (6)] = (double) (0);
mostCurrent._tripgpsdistance._setdaystarttick6 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 4: {
mostCurrent._tripgpsdistance._dtotaldistance[(int) (7)] = (double) (0);
mostCurrent._tripgpsdistance._setdaystarttick7 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 5: {
mostCurrent._tripgpsdistance._dtotaldistance[(int) (8)] = (double) (0);
mostCurrent._tripgpsdistance._setdaystarttick8 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 6: {
mostCurrent._tripgpsdistance._dtotaldistance[(int) (9)] = (double) (0);
mostCurrent._tripgpsdistance._setdaystarttick9 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
}
;
return "";
}
/**
 * Clears the before, now and after notification flags for one service, for both miles and days.
 * Unlike _reset, the index is not shifted: service 1 uses element 1 of each array, so every array
 * must have an element at index whattoreset.
 */
public static String  _resetnotifmsg(int _whattoreset) throws Exception{
mostCurrent._tripgpsdistance._blnnotifmsgshownmiles_before[_whattoreset] = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tripgpsdistance._blnnotifmsgshowndays_before[_whattoreset] = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tripgpsdistance._blnnotifmsgshownmiles_now[_whattoreset] = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tripgpsdistance._blnnotifmsgshowndays_now[_whattoreset] = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tripgpsdistance._blnnotifmsgshownmiles_after[_whattoreset] = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tripgpsdistance._blnnotifmsgshowndays_after[_whattoreset] = anywheresoftware.b4a.keywords.Common.False;
return "";
}

/**
 * The toolbar and list wrappers are replaced with new objects in _globals on every creation, and
 * then set up by _inittoolbar and _initlistview.
 */
public de.qualalor.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public torbenia.customlistview4.customlistview4 _lstview = null;
public B4A.xGaugesDemo.bitmapcreation _bitmapcreation = null;
public b4a.example.dateutils _dateutils = null;
public zaltavia.cardiagnosticpro.main _main = null;
public zaltavia.cardiagnosticpro.dashboard _dashboard = null;
public zaltavia.cardiagnosticpro.scope _scope = null;
public zaltavia.cardiagnosticpro.diagreport _diagreport = null;
public zaltavia.cardiagnosticpro.trip _trip = null;
/**
 * _statemanager supplies the saved orientation, the mph flag and distance loading, plus the change
 * checks and saves for trip and maintenance state.
 */
public zaltavia.cardiagnosticpro.statemanager _statemanager = null;
public zaltavia.cardiagnosticpro.comserial _comserial = null;
public zaltavia.cardiagnosticpro.communicationroutine _communicationroutine = null;
/**
 * _tripgpsdistance holds every schedule value this screen reads or writes: intervals, driven
 * distances, start ticks, the calibration value and the notification flags.
 */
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
 * Finishes the screen when the action bar home button is pressed.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Applies the saved orientation, mapping Portrait to 1 and Landscape to 0 for SetScreenOrientation
 * and leaving any other value alone. It then builds the toolbar before the list, because
 * _initlistview places the list below the toolbar's height. No rows are added here;
 * activity_resume fills them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._statemanager._apporientationload(mostCurrent.activityBA),"Portrait","Landscape")) {
case 0: {
mostCurrent._starter._orientation.SetScreenOrientation(processBA,(int) (1));
 break; }
case 1: {
mostCurrent._starter._orientation.SetScreenOrientation(processBA,(int) (0));
 break; }
}
;
_inittoolbar();
_initlistview();
return "";
}
/**
 * Only a screen closed by the user saves anything here: pending trip and maintenance changes are
 * saved, each only if its change check returns true, and the shared form name is set back to Trip.
 * A pause caused by rotation or by switching apps saves nothing in this sub.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
if (mostCurrent._statemanager._checktripischange(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("643253763","Saving Trip.........",0);
mostCurrent._statemanager._savestatetrip(mostCurrent.activityBA);
 };
if (mostCurrent._statemanager._checkmaintenanceischange(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("643253767","Saving Maintenace.........",0);
mostCurrent._statemanager._savestatemaintenance(mostCurrent.activityBA);
 };
mostCurrent._starter._whatformname = "Trip";
 };
return "";
}
/**
 * Rebuilds the list on every resume so values changed while the screen was away are shown, and
 * records Maintenance as the current form. It then calls tmrNotification_OBD_GPS_Mode_Status in
 * _tripgpsdistance through CallSubNew2, passing the string 2.
 */
public static String  _activity_resume() throws Exception{
_loadlistview();
mostCurrent._starter._whatformname = "Maintenance";
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._tripgpsdistance.getObject()),"tmrNotification_OBD_GPS_Mode_Status","2");
return "";
}
/**
 * Creates new, uninitialized wrappers for each instance. _inittoolbar and _initlistview initialize
 * them.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.qualalor.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._lstview = new torbenia.customlistview4.customlistview4();
return "";
}
/**
 * Adds the list's three views to the activity and styles them. The main view spans the full width
 * from the toolbar's bottom to the screen bottom. The second view, 158 x 50 dip, is centered
 * horizontally with its top at the screen height minus the toolbar height. The third view takes
 * the right 10% of the width with the second view's top and height. For example, on a 1080 px wide
 * screen at density 3, 158 dip is 474 px, so the second view starts at (1080 - 474) / 2 = 303 px.
 */
public static String  _initlistview() throws Exception{
mostCurrent._lstview._initialize(mostCurrent.activityBA,maintenance.getObject(),"lstView");
// The height is the full height minus the toolbar height, for example 1794 - 168 = 1626 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lstview._asview().getObject()),(int) (0),mostCurrent._toolbar.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._toolbar.getHeight()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lstview._asview2().getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (158)))/(double)2),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._toolbar.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (158)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// This reads the second view's top and height, so that view must be added before this call.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lstview._asview3().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),mostCurrent._lstview._asview2().getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),mostCurrent._lstview._asview2().getHeight());
// The bar uses the same 10% width and the second view's height.
mostCurrent._lstview._setbardimensions((float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),mostCurrent._lstview._asview2().getHeight());
mostCurrent._lstview._settextbackgroundmenucolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstview._settextbackgroundcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstview._settextfontcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lstview._settextfontmenucolor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lstview._settext2fontcolor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lstview._setdividerheight((int) (1));
mostCurrent._lstview._setdividercolor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lstview._elevationheight((int) (0));
mostCurrent._lstview._setcornerradiusnonmenu((int) (7));
mostCurrent._lstview._blnallowsidepaddingnonmenu = anywheresoftware.b4a.keywords.Common.False;
// larger icons on tablets
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()>6.5) { 
mostCurrent._lstview._seticonsize((int) (75));
mostCurrent._lstview._seticonsizemenu((int) (80));
 }else {
mostCurrent._lstview._seticonsize((int) (45));
mostCurrent._lstview._seticonsizemenu((int) (45));
 };
return "";
}
/**
 * Loads the servicemaintenance layout, shows the action bar's up indicator and home icon, and sets
 * the toolbar title and subtitle. It must run before _initlistview, which reads the toolbar
 * height.
 */
public static String  _inittoolbar() throws Exception{
de.qualalor.objects.appcompat.ACActionBar _ab = null;
mostCurrent._activity.LoadLayout("servicemaintenance",mostCurrent.activityBA);
_ab = new de.qualalor.objects.appcompat.ACActionBar();
_ab.Initialize(mostCurrent.activityBA);
_ab.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
_ab.setHomeVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Maintenance"));
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Vehicle Service Schedule"));
return "";
}
/**
 * Rebuilds the whole list from current module values. It loads distance values through
 * _statemanager, clears the list, then for services 1 to 6 adds a header row with the colored
 * service name and a detail row. The detail row's first line gives the distance status and its
 * second line the day status. Each line can set a due level, and the highest level picks the
 * color. Any exception is stored and shown in an error dialog, and the rows already added stay in
 * the list.
 */
public static String  _loadlistview() throws Exception{
b4a.example.dateutils._period _p = null;
String _whatunit = "";
int _titlesize = 0;
int _itemsize = 0;
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
anywheresoftware.b4a.objects.CSBuilder _ssb1 = null;
anywheresoftware.b4a.objects.CSBuilder _ssb2 = null;
anywheresoftware.b4a.objects.CSBuilder _sb1 = null;
anywheresoftware.b4a.objects.CSBuilder _sb2 = null;
anywheresoftware.b4a.objects.CSBuilder _sb3 = null;
anywheresoftware.b4a.objects.CSBuilder _sb4 = null;
String[] _whatlblname = null;
String[] _whatlblimage = null;
String[] _whatlblname1 = null;
long[] _whatinterval = null;
long[] _whatrealperiod = null;
double[] _whatintervaldistance = null;
double[] _whatdrivendistance = null;
int _i = 0;
int _duelevel = 0;
int _lblcolor = 0;
long _interval1 = 0L;
long _drivendistance1 = 0L;
long _drivendays1 = 0L;
String _strdrivendistance = "";
String _strintervaldistance = "";
String _strrealperiod = "";
double _z = 0;
try {
// Called before any value is read from _tripgpsdistance below.
mostCurrent._statemanager._loaddistancevalues(mostCurrent.activityBA);
mostCurrent._lstview._clear();
mostCurrent._lstview._setdividercolormargin(anywheresoftware.b4a.keywords.Common.True);
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// Text sizes are 26 and 30 on screens above 6.5 and 15 and 19 otherwise, used for the subtitle and
// item text respectively.
if (_lv.getApproximateScreenSize()>6.5) { 
_titlesize = (int) (26);
_itemsize = (int) (30);
 }else {
_titlesize = (int) (15);
_itemsize = (int) (19);
 };
_whatunit = "";
// The unit word in every row follows the mph setting.
if (mostCurrent._statemanager._ismph==anywheresoftware.b4a.keywords.Common.True) { 
_whatunit = "Miles";
 }else {
_whatunit = "Kilometers";
 };
_p = new b4a.example.dateutils._period();
_p.Initialize();
_ssb1 = new anywheresoftware.b4a.objects.CSBuilder();
_ssb2 = new anywheresoftware.b4a.objects.CSBuilder();
_sb1 = new anywheresoftware.b4a.objects.CSBuilder();
_sb2 = new anywheresoftware.b4a.objects.CSBuilder();
_sb3 = new anywheresoftware.b4a.objects.CSBuilder();
_sb4 = new anywheresoftware.b4a.objects.CSBuilder();
// Fixed texts for a service whose distance and day intervals are both zero.
_ssb1.Initialize().Size(_itemsize).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("Not in use")).PopAll();
_ssb2.Initialize().Size(_titlesize).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("Click edit to add reminders")).PopAll();
// sb3 stays empty and is the second line of every header row.
_sb3.Initialize();
// Every per-service array has 7 slots. Slot 0 stays empty and the loop starts at 1, so index i
// matches the service numbers used by _reset and _resetnotifmsg.
_whatlblname = new String[(int) (7)];
java.util.Arrays.fill(_whatlblname,"");
// These names become the item tags, and they are the same strings the overflow-menu flow switches
// on. Renaming one here without changing that switch leaves the service without menu actions.
_whatlblname[(int) (1)] = "lvOilChange";
_whatlblname[(int) (2)] = "lvTire";
_whatlblname[(int) (3)] = "lvTransmission";
_whatlblname[(int) (4)] = "lvAirFilter";
_whatlblname[(int) (5)] = "lvFuelFilter";
_whatlblname[(int) (6)] = "lvCoolant";
_whatlblimage = new String[(int) (7)];
java.util.Arrays.fill(_whatlblimage,"");
_whatlblimage[(int) (1)] = "OIL";
_whatlblimage[(int) (2)] = "BLENDER";
_whatlblimage[(int) (3)] = "SETTINGS";
_whatlblimage[(int) (4)] = "WAVES";
_whatlblimage[(int) (5)] = "FUEL";
_whatlblimage[(int) (6)] = "RADIATOR";
_whatlblname1 = new String[(int) (7)];
java.util.Arrays.fill(_whatlblname1,"");
_whatlblname1[(int) (1)] = "Oil Change Service";
_whatlblname1[(int) (2)] = "Tire Rotation Service";
_whatlblname1[(int) (3)] = "Transmission Fluid Service";
_whatlblname1[(int) (4)] = "Air Filter Service";
_whatlblname1[(int) (5)] = "Fuel Filter Service";
_whatlblname1[(int) (6)] = "Coolant Flush Service";
// Day intervals per service; 0 turns the day check off.
_whatinterval = new long[(int) (7)];
_whatinterval[(int) (1)] = mostCurrent._tripgpsdistance._setday4;
_whatinterval[(int) (2)] = mostCurrent._tripgpsdistance._setday5;
_whatinterval[(int) (3)] = mostCurrent._tripgpsdistance._setday6;
_whatinterval[(int) (4)] = mostCurrent._tripgpsdistance._setday7;
_whatinterval[(int) (5)] = mostCurrent._tripgpsdistance._setday8;
_whatinterval[(int) (6)] = mostCurrent._tripgpsdistance._setday9;
// Start ticks from which elapsed days are counted to now.
_whatrealperiod = new long[(int) (7)];
_whatrealperiod[(int) (1)] = mostCurrent._tripgpsdistance._setdaystarttick4;
_whatrealperiod[(int) (2)] = mostCurrent._tripgpsdistance._setdaystarttick5;
_whatrealperiod[(int) (3)] = mostCurrent._tripgpsdistance._setdaystarttick6;
_whatrealperiod[(int) (4)] = mostCurrent._tripgpsdistance._setdaystarttick7;
_whatrealperiod[(int) (5)] = mostCurrent._tripgpsdistance._setdaystarttick8;
_whatrealperiod[(int) (6)] = mostCurrent._tripgpsdistance._setdaystarttick9;
_whatintervaldistance = new double[(int) (7)];
// stored intervals are in km; 1.60934 km per mile
if (mostCurrent._statemanager._ismph==anywheresoftware.b4a.keywords.Common.True) { 
// Converted intervals are rounded to whole numbers: for example, 8047 km becomes 8047 / 1.60934 =
// 5000.2, which is shown as 5000.
_whatintervaldistance[(int) (1)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance4/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_whatintervaldistance[(int) (2)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance5/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_whatintervaldistance[(int) (3)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance6/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_whatintervaldistance[(int) (4)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance7/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_whatintervaldistance[(int) (5)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance8/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_whatintervaldistance[(int) (6)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance9/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
 }else {
_whatintervaldistance[(int) (1)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance4,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_whatintervaldistance[(int) (2)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance5,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_whatintervaldistance[(int) (3)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance6,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_whatintervaldistance[(int) (4)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance7,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_whatintervaldistance[(int) (5)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance8,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_whatintervaldistance[(int) (6)] = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._tripgpsdistance._setdistance9,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
 };
// Driven distances are compared directly with the intervals computed above.
_whatdrivendistance = new double[(int) (7)];
_whatdrivendistance[(int) (1)] = mostCurrent._tripgpsdistance._converteddrivendistance4;
_whatdrivendistance[(int) (2)] = mostCurrent._tripgpsdistance._converteddrivendistance5;
_whatdrivendistance[(int) (3)] = mostCurrent._tripgpsdistance._converteddrivendistance6;
_whatdrivendistance[(int) (4)] = mostCurrent._tripgpsdistance._converteddrivendistance7;
_whatdrivendistance[(int) (5)] = mostCurrent._tripgpsdistance._converteddrivendistance8;
_whatdrivendistance[(int) (6)] = mostCurrent._tripgpsdistance._converteddrivendistance9;
// Runs for i from 1 to 6, that is length 7 minus 1.
for (_i = 1; _i <= _whatlblname.length-1; _i++) {
// 0 = on schedule, 1 = due soon or just past due, 2 = well past due
_duelevel = 0;
// When both intervals are zero the service is shown in grey as Not in use with a hint to edit, and
// no status or due level is computed.
if (_whatintervaldistance[_i]==0 && _whatinterval[_i]==0) { 
_sb2.Initialize().Size(_itemsize).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(_whatlblname1[_i])).PopAll();
// Header row holding only the grey service name, with an empty tag, icon and color.
mostCurrent._lstview._addtextitem2(_sb2,_sb3,"","","",anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM+anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"","",anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._lstview._addtextitem2(_ssb1,_ssb2,_whatlblname[_i],_whatlblimage[_i],BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (211),(int) (211),(int) (211))),anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
 }else {
// A zero distance interval shows the unit as Not Used, and the distance line's due level stays 0.
if (_whatintervaldistance[_i]==0) { 
_sb1.Initialize().Size(_itemsize).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(_whatunit+" - Not Used")).PopAll();
 }else {
// The whole-number parts are used only for the due-now test below. The overrun test comes first,
// so 5000.7 driven on a 5000 interval is reported as 0.7 past due even though both floor to 5000.
_drivendistance1 = (long) anywheresoftware.b4a.keywords.Common.Floor(_whatdrivendistance[_i]);
_interval1 = (long) anywheresoftware.b4a.keywords.Common.Floor(_whatintervaldistance[_i]);
if (_whatdrivendistance[_i]>_whatintervaldistance[_i]) { 
// Display text with grouping, for example 1,234.5. The threshold test on the next line formats
// without grouping so that parseDouble can read the text back.
_strdrivendistance = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(_whatdrivendistance[_i]-_whatintervaldistance[_i])),(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True);
if (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(((_whatdrivendistance[_i])-_whatintervaldistance[_i]),(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False))>=100) { 
_sb1.Initialize().Size(_itemsize).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(_strdrivendistance+" ")).Pop().Append(BA.ObjectToCharSequence(_whatunit)).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(" past over due")).PopAll();
_duelevel = 2;
 }else {
_sb1.Initialize().Size(_itemsize).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(_strdrivendistance+" ")).Pop().Append(BA.ObjectToCharSequence(_whatunit)).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(" past due")).PopAll();
_duelevel = 1;
 };
 }else if(_drivendistance1==_interval1) {
// Intervals are whole numbers after rounding, so this branch is reached only when the driven
// distance equals the interval exactly, for example 5000.0 on 5000.
_sb1.Initialize().Size(_itemsize).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("Due now with ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2))).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))).Append(BA.ObjectToCharSequence(_whatunit)).PopAll();
_duelevel = 1;
 }else {
// Remaining distance, grouped for display. z holds the same value without grouping for the
// threshold test.
_strintervaldistance = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(_whatintervaldistance[_i]-_whatdrivendistance[_i])),(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True);
_z = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((_whatintervaldistance[_i]-_whatdrivendistance[_i]),(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False));
if (_z<=100 && _z>=0) { 
_sb1.Initialize().Size(_itemsize).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(_strintervaldistance+" ")).Pop().Append(BA.ObjectToCharSequence(_whatunit)).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(" remaining")).PopAll();
_duelevel = 1;
 }else {
_sb1.Initialize().Size(_itemsize).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2))).Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(_strintervaldistance+" ")).Pop().Append(BA.ObjectToCharSequence(_whatunit)).Pop().Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(" remaining")).PopAll();
_duelevel = 0;
 };
 };
 };
// Whole days elapsed since the service's start tick, used for the day line and the subtitle.
_p = mostCurrent._dateutils._periodbetweenindays(mostCurrent.activityBA,_whatrealperiod[_i],anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// the day line is appended to the distance line already in sb1
if (_whatinterval[_i]==0) { 
// Only the day line is marked Not Used; the level from the distance line is kept.
_sb1.Size(_itemsize).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("\n"+"Days - Not Used")).PopAll();
 }else if (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_p.Days,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))>_whatinterval[_i]) { 
// Days over the interval. Five or more turns red and forces level 2. Fewer turns orange and raises
// the level to 1 unless the distance line already set 2. For example, on a 90-day interval 97
// elapsed days are 7 over and red, while 93 are 3 over and orange.
_drivendays1 = (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_p.Days,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))-_whatinterval[_i]);
if (_drivendays1>=5) { 
_sb1.Size(_itemsize).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Append(BA.ObjectToCharSequence("\n"+anywheresoftware.b4a.keywords.Common.NumberFormat2((_p.Days-_whatinterval[_i]),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True))).Pop().Append(BA.ObjectToCharSequence(" Days")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(" past over due")).PopAll();
_duelevel = 2;
 }else {
_sb1.Size(_itemsize).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Append(BA.ObjectToCharSequence("\n"+anywheresoftware.b4a.keywords.Common.NumberFormat2((_p.Days-_whatinterval[_i]),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True))).Pop().Append(BA.ObjectToCharSequence(" Days")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(" past due")).PopAll();
if (_duelevel != 2) {
_duelevel = 1;
 }
 };
 }else if(anywheresoftware.b4a.keywords.Common.NumberFormat2(_p.Days,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False).equals(BA.NumberToString(_whatinterval[_i]))) {
// Due today. This is a text comparison, for example "90" against "90", so both sides must format
// the day count the same way.
_sb1.Size(_itemsize).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("\n"+"Due now with ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2))).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))).Append(BA.ObjectToCharSequence("Days")).PopAll();
if (_duelevel != 2) {
_duelevel = 1;
 }
 }else {
// Days left. One to five days left turns orange and raises the level to 1; for example, a 90-day
// interval with 86 elapsed leaves 4. More days left keep the level set by the distance line.
_drivendays1 = (long)(_whatinterval[_i]-Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_p.Days,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
if (_drivendays1<=5 && _drivendays1>=1) { 
_sb1.Size(_itemsize).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((_whatinterval[_i]-_p.Days),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True))).Pop().Append(BA.ObjectToCharSequence(" Days")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(" remaining")).PopAll();
if (_duelevel != 2) {
_duelevel = 1;
 }
 }else {
_sb1.Size(_itemsize).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2))).Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((_whatinterval[_i]-_p.Days),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True))).Pop().Append(BA.ObjectToCharSequence(" Days")).Pop().Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(" remaining")).PopAll();
if (_duelevel != 2 && _duelevel != 1) {
_duelevel = 0;
 }
 };
 };
// The color reflects the worse of the two lines, so a red distance line with a blue day line still
// gives red.
if (_duelevel == 2) {
_lblcolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
 }else if (_duelevel == 1) {
_lblcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0));
 }else {
_lblcolor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
 };
// Elapsed days with grouping for the subtitle, for example 1,095.
_strrealperiod = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(_p.Days)),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True);
_sb2.Initialize().Size(_itemsize).Bold().Color(_lblcolor).Append(BA.ObjectToCharSequence(_whatlblname1[_i])).PopAll();
mostCurrent._lstview._addtextitem2(_sb2,_sb3,"","","",anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM+anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"","",anywheresoftware.b4a.keywords.Common.False,"");
// The subtitle reads, for example, 4,950.3 of 5,000 Miles driven, then 87 of 90 Days past by on a
// second line.
_sb4.Initialize().Size(_titlesize).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_whatdrivendistance[_i],(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" of "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_whatintervaldistance[_i],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+_whatunit+" driven"+("\n")+_strrealperiod+" of "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_whatinterval[_i],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" Days past by")).PopAll();
// Detail row carrying the service tag, icon name and due color. The header row added just before
// has none of these.
mostCurrent._lstview._addtextitem2(_sb1,_sb4,_whatlblname[_i],_whatlblimage[_i],BA.NumberToString(_lblcolor),anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (211),(int) (211),(int) (211))),anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
 }
};
 } 
       catch (Exception e127) {
			// Stores the exception so that LastException below can report its message.
			processBA.setLastException(e127);
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Maintenance LoadListView Error"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Starts a new flow for the clicked item. The service is picked by matching value against the item
 * tags set in _loadlistview. The call returns as soon as the flow waits for its first dialog.
 */
public static void  _lstview_overflowmenu_itemclick(int _index,Object _value) throws Exception{
ResumableSub_lstView_OverFlowMenu_ItemClick rsub = new ResumableSub_lstView_OverFlowMenu_ItemClick(null,_index,_value);
rsub.resume(processBA, null);
}
/**
 * Empty body; the action-list result is received where the flow waits for inputlist_result.
 */
public static void  _inputlist_result(int _ret) throws Exception{
}
/**
 * Empty body; input dialog results are received where the flow waits for dialog_result.
 */
public static void  _dialog_result(int _result) throws Exception{
}
/**
 * Empty body; message box results are received where the flow waits for msgbox_result.
 */
public static void  _msgbox_result(int _ret) throws Exception{
}
/**
 * Flow for one overflow-menu selection. State 4 maps the tag to a service and reads its driven
 * distance and elapsed days. State 23 offers Edit, Adjust, Disable and Reset, handled from states
 * 32, 250, 400 and 416. State 421 refreshes the list and saves changed state. Each wait resumes in
 * a state from 432 up, which copies the awaited value and jumps back.
 */
public static class ResumableSub_lstView_OverFlowMenu_ItemClick extends BA.ResumableSub {
public ResumableSub_lstView_OverFlowMenu_ItemClick(maintenance parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
/**
 * Created with parent set to null. mostCurrent is static, so parent.mostCurrent is resolved
 * through the class and does not need a parent instance.
 */
maintenance parent;
int _index;
Object _value;
/**
 * Service number 1 to 6, passed to _reset and _resetnotifmsg. It stays 0 when the tag matches no
 * service.
 */
int _whatindex = 0;
String _whatnameservice = "";
/**
 * Driven distance formatted with grouping, shown in the reset confirmation.
 */
String _whatdistance = "";
/**
 * Adjust flow: the adjusted driven distance, used to prefill the prompt.
 */
double _whatdistance2 = 0;
/**
 * Adjust flow: dtotaldistance for the service in the display unit, shown as Currently driven.
 */
double _whatdistance3 = 0;
b4a.example.dateutils._period _p = null;
String _whatunit = "";
anywheresoftware.b4a.objects.collections.List _l = null;
Object _input = null;
/**
 * Index chosen in the action list. It is later overwritten by the Yes/No result of message boxes.
 */
int _ret = 0;
anywheresoftware.b4a.agraham.dialogs2.InputDialog _inpdlg = null;
Object _input_ok = null;
/**
 * Button result of the latest input dialog, compared with DialogResponse.CANCEL.
 */
int _result = 0;
Object _inputcancel_ok = null;
anywheresoftware.b4a.objects.IME _im = null;
Object _cancelresetnotif = null;
/**
 * Value entered in the adjust prompt. It is divided by calibration and converted to kilometres
 * before it is stored.
 */
double _whatvalueset = 0;
Object _adjust = null;
double _whatfactor = 0;
double _whatusagevalue = 0;
double _whatfactor2 = 0;
/**
 * Adjust flow day fields: the days entered and then the same span in milliseconds, the derived
 * start tick, and the milliseconds per day.
 */
long _userwhatdaysinput = 0L;
long _setwhatdaysintick = 0L;
long _userwhattickday = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
            // "break" leaves the state machine until the awaited event resumes it
            switch (state) {
// -1 is the finished state; leaving the switch from here ends the flow.
case -1:
break;

case 0:
this.state = 1;
continue;

case 1:
// From this state on, an exception jumps to state 430, which shows the error dialog.
this.catchState = 430;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 430;
// Defaults that remain when the tag matches no service.
_whatindex = 0;
_whatnameservice = "";
_whatdistance = "";
_whatdistance2 = 0;
_whatdistance3 = 0;
_p = new b4a.example.dateutils._period();
_p.Initialize();
continue;

case 4:
this.state = 17;
// Tags map in list order: lvOilChange is service 1 using the fields ending in 4, through lvCoolant
// as service 6 using those ending in 9. An unknown tag continues to state 17 with the defaults.
switch (BA.switchObjectToInt(_value,"lvOilChange","lvTire","lvTransmission","lvAirFilter","lvFuelFilter","lvCoolant")) {
case 0: {
this.state = 6;
continue;
}
case 1: {
this.state = 8;
continue;
}
case 2: {
this.state = 10;
continue;
}
case 3: {
this.state = 12;
continue;
}
case 4: {
this.state = 14;
continue;
}
case 5: {
this.state = 16;
continue;
}
default:
continue;
}

case 6:
this.state = 17;
// Oil change is service 1. Its distance text comes from converteddrivendistance4, and its elapsed
// days are counted from setdaystarttick4.
_whatnameservice = "Oil Change Service";
_whatindex = (int) (1);
_whatdistance = anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._converteddrivendistance4,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True);
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick4,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 8:
this.state = 17;
// Tire rotation is service 2, using the fields ending in 5.
_whatnameservice = "Tire Rotation Service";
_whatindex = (int) (2);
_whatdistance = anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._converteddrivendistance5,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True);
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick5,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 10:
this.state = 17;
// Transmission fluid is service 3, using the fields ending in 6.
_whatnameservice = "Transmission Fluid Service";
_whatindex = (int) (3);
_whatdistance = anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._converteddrivendistance6,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True);
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick6,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 12:
this.state = 17;
// Air filter is service 4, using the fields ending in 7.
_whatnameservice = "Air Filter Service";
_whatindex = (int) (4);
_whatdistance = anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._converteddrivendistance7,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True);
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick7,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 14:
this.state = 17;
// Fuel filter is service 5, using the fields ending in 8.
_whatnameservice = "Fuel Filter Service";
_whatindex = (int) (5);
_whatdistance = anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._converteddrivendistance8,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True);
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick8,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 16:
this.state = 17;
// Coolant flush is service 6, using the fields ending in 9.
_whatnameservice = "Coolant Flush Service";
_whatindex = (int) (6);
_whatdistance = anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._converteddrivendistance9,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True);
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick9,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 17:
this.state = 18;
_whatunit = "";
continue;

case 18:
// Unit word for the prompts, Miles or Km, which differs from the Kilometers spelled out in the
// list.
this.state = 23;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 20;
continue;
}
this.state = 22;
continue;

case 20:
this.state = 23;
_whatunit = "Miles";
continue;

case 22:
this.state = 23;
_whatunit = "Km";
continue;

case 23:
this.state = 24;
// The order of the list matters: ret 0 is Edit, 1 Adjust, 2 Disable and 3 Reset, as dispatched at
// state 30.
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)("Edit"));
_l.Add((Object)("Adjust"));
_l.Add((Object)("Disable"));
_l.Add((Object)("Reset"));
// -1 means no item is preselected.
_input = anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(""),(int) (-1),maintenance.processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", maintenance.processBA, this, _input);
// Resumes at 432, which stores the chosen index in ret.
this.state = 432;
break;

case 24:
this.state = 29;
// Cancelling the list goes to state 26, which breaks with nothing awaited, so the flow ends with
// no change.
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 26;
}
continue;

case 26:
this.state = 29;
break;

case 29:
this.state = 30;
// One InputDialog is reused for every prompt in this run, so its Input text carries over from one
// prompt to the next unless it is set again.
_inpdlg = new anywheresoftware.b4a.agraham.dialogs2.InputDialog();
continue;

case 30:
this.state = 421;
// Any ret other than 0 to 3 goes straight to the refresh and save at state 421.
switch (_ret) {
case 0: {
this.state = 32;
continue;
}
case 1: {
this.state = 250;
continue;
}
case 2: {
this.state = 400;
continue;
}
case 3: {
this.state = 416;
continue;
}
default:
continue;
}

// Edit asks for a distance interval and then a day interval for the chosen service. Distances are
// entered in the display unit and converted for storage.
case 32:
this.state = 33;
continue;

case 33:
this.state = 244;
// Same tag-to-service mapping as state 4, leading into the six edit branches.
switch (BA.switchObjectToInt(_value,"lvOilChange","lvTire","lvTransmission","lvAirFilter","lvFuelFilter","lvCoolant")) {
case 0: {
this.state = 35;
continue;
}
case 1: {
this.state = 70;
continue;
}
case 2: {
this.state = 105;
continue;
}
case 3: {
this.state = 140;
continue;
}
case 4: {
this.state = 175;
continue;
}
case 5: {
this.state = 210;
continue;
}
default:
continue;
}

case 35:
this.state = 36;
continue;

case 36:
this.state = 41;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 38;
continue;
}
this.state = 40;
continue;

case 38:
this.state = 41;
// Prefilled in miles, for example 4828 km shows as 3000.
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance4/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 40:
this.state = 41;
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance4,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 41:
this.state = 42;
// numeric input
_inpdlg.setInputType((int) (2));
// Resumes at 433 with the button result in result.
_input_ok = _inpdlg.ShowAsync("Enter Service Intervals in "+_whatunit+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _input_ok);
this.state = 433;
break;

case 42:
this.state = 47;
// Cancelling the distance prompt ends the flow at state 44 with nothing changed.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 44;
}
continue;

case 44:
this.state = 47;
break;

case 47:
this.state = 48;
continue;

case 48:
this.state = 53;
// A blank entry counts as 0, which turns the distance interval off.
if ((_inpdlg.getInput()).equals("")) { 
this.state = 50;
}
continue;

case 50:
this.state = 53;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 53:
this.state = 54;
continue;

case 54:
this.state = 59;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 56;
continue;
}
this.state = 58;
continue;

case 56:
this.state = 59;
// Miles are converted to kilometres and rounded to a whole number: 3000 miles gives 4828.02, which
// is stored as 4828 and shows back as 3000.
parent.mostCurrent._tripgpsdistance._setdistance4 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput())*1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 58:
this.state = 59;
// Kilometres are stored rounded, for example 4999.6 becomes 5000.
parent.mostCurrent._tripgpsdistance._setdistance4 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput()),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 59:
this.state = 60;
// The day prompt is prefilled with the current day interval, replacing the distance text left in
// the shared dialog.
_inpdlg.setInput(BA.NumberToString(parent.mostCurrent._tripgpsdistance._setday4));
_inpdlg.setInputType((int) (2));
// The listed day equivalents are hints in the message only; the entry is still a plain count of
// days.
_inputcancel_ok = _inpdlg.ShowAsync("Enter Service Intervals in (Days)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"90 Days = 3 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"150 Days = 5 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"180 Days = 6 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"270 Days = 9 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"365 Days = 1 Year"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"730 Days = 2 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1095 Days = 3 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1825 Days = 5 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"2555 Days = 7 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"3650 Days = 10 Years",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _inputcancel_ok);
this.state = 434;
break;

case 60:
this.state = 63;
// Cancelling the day prompt keeps the distance already written in state 56 or 58. State 62 then
// reloads the list, clears this service's notification flags and ends the flow without passing
// through the save steps from state 421.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 62;
}
continue;

case 62:
this.state = 63;
_loadlistview();
_resetnotifmsg(_whatindex);
break;

case 63:
this.state = 68;
if ((_inpdlg.getInput()).equals("")) { 
this.state = 65;
}
continue;

case 65:
this.state = 68;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 68:
this.state = 244;
// The day count is parsed as a double and truncated, for example 90.7 becomes 90.
parent.mostCurrent._tripgpsdistance._setday4 = (long) (Double.parseDouble(_inpdlg.getInput()));
continue;

// Tire rotation edit: the same steps as the oil change branch, on setdistance5 and setday5,
// resuming at 435 and 436.
case 70:
this.state = 71;
continue;

case 71:
this.state = 76;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 73;
continue;
}
this.state = 75;
continue;

case 73:
this.state = 76;
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance5/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 75:
this.state = 76;
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance5,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 76:
this.state = 77;
_inpdlg.setInputType((int) (2));
_input_ok = _inpdlg.ShowAsync("Enter Service Intervals in "+_whatunit+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _input_ok);
this.state = 435;
break;

case 77:
this.state = 82;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 79;
}
continue;

case 79:
this.state = 82;
break;

case 82:
this.state = 83;
continue;

case 83:
this.state = 88;
if ((_inpdlg.getInput()).equals("")) { 
this.state = 85;
}
continue;

case 85:
this.state = 88;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 88:
this.state = 89;
continue;

case 89:
this.state = 94;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 91;
continue;
}
this.state = 93;
continue;

case 91:
this.state = 94;
parent.mostCurrent._tripgpsdistance._setdistance5 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput())*1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 93:
this.state = 94;
parent.mostCurrent._tripgpsdistance._setdistance5 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput()),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 94:
this.state = 95;
_inpdlg.setInput(BA.NumberToString(parent.mostCurrent._tripgpsdistance._setday5));
_inpdlg.setInputType((int) (2));
_inputcancel_ok = _inpdlg.ShowAsync("Enter Service Intervals in (Days)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"90 Days = 3 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"150 Days = 5 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"180 Days = 6 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"270 Days = 9 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"365 Days = 1 Year"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"730 Days = 2 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1095 Days = 3 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1825 Days = 5 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"2555 Days = 7 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"3650 Days = 10 Years",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _inputcancel_ok);
this.state = 436;
break;

case 95:
this.state = 98;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 97;
}
continue;

case 97:
this.state = 98;
_loadlistview();
_resetnotifmsg(_whatindex);
break;

case 98:
this.state = 103;
if ((_inpdlg.getInput()).equals("")) { 
this.state = 100;
}
continue;

case 100:
this.state = 103;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 103:
this.state = 244;
parent.mostCurrent._tripgpsdistance._setday5 = (long) (Double.parseDouble(_inpdlg.getInput()));
continue;

// Transmission fluid edit: the same steps on setdistance6 and setday6, resuming at 437 and 438.
case 105:
this.state = 106;
continue;

case 106:
this.state = 111;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 108;
continue;
}
this.state = 110;
continue;

case 108:
this.state = 111;
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance6/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 110:
this.state = 111;
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance6,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 111:
this.state = 112;
_inpdlg.setInputType((int) (2));
_input_ok = _inpdlg.ShowAsync("Enter Service Intervals in "+_whatunit+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _input_ok);
this.state = 437;
break;

case 112:
this.state = 117;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 114;
}
continue;

case 114:
this.state = 117;
break;

case 117:
this.state = 118;
continue;

case 118:
this.state = 123;
if ((_inpdlg.getInput()).equals("")) { 
this.state = 120;
}
continue;

case 120:
this.state = 123;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 123:
this.state = 124;
continue;

case 124:
this.state = 129;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 126;
continue;
}
this.state = 128;
continue;

case 126:
this.state = 129;
parent.mostCurrent._tripgpsdistance._setdistance6 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput())*1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 128:
this.state = 129;
parent.mostCurrent._tripgpsdistance._setdistance6 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput()),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 129:
this.state = 130;
_inpdlg.setInput(BA.NumberToString(parent.mostCurrent._tripgpsdistance._setday6));
_inpdlg.setInputType((int) (2));
_inputcancel_ok = _inpdlg.ShowAsync("Enter Service Intervals in (Days)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"90 Days = 3 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"150 Days = 5 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"180 Days = 6 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"270 Days = 9 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"365 Days = 1 Year"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"730 Days = 2 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1095 Days = 3 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1825 Days = 5 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"2555 Days = 7 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"3650 Days = 10 Years",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _inputcancel_ok);
this.state = 438;
break;

case 130:
this.state = 133;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 132;
}
continue;

case 132:
this.state = 133;
_loadlistview();
_resetnotifmsg(_whatindex);
break;

case 133:
this.state = 138;
if ((_inpdlg.getInput()).equals("")) { 
this.state = 135;
}
continue;

case 135:
this.state = 138;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 138:
this.state = 244;
parent.mostCurrent._tripgpsdistance._setday6 = (long) (Double.parseDouble(_inpdlg.getInput()));
continue;

// Air filter edit: the same steps on setdistance7 and setday7, resuming at 439 and 440.
case 140:
this.state = 141;
continue;

case 141:
this.state = 146;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 143;
continue;
}
this.state = 145;
continue;

case 143:
this.state = 146;
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance7/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 145:
this.state = 146;
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance7,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 146:
this.state = 147;
_inpdlg.setInputType((int) (2));
_input_ok = _inpdlg.ShowAsync("Enter Service Intervals in "+_whatunit+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _input_ok);
this.state = 439;
break;

case 147:
this.state = 152;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 149;
}
continue;

case 149:
this.state = 152;
break;

case 152:
this.state = 153;
continue;

case 153:
this.state = 158;
if ((_inpdlg.getInput()).equals("")) { 
this.state = 155;
}
continue;

case 155:
this.state = 158;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 158:
this.state = 159;
continue;

case 159:
this.state = 164;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 161;
continue;
}
this.state = 163;
continue;

case 161:
this.state = 164;
parent.mostCurrent._tripgpsdistance._setdistance7 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput())*1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 163:
this.state = 164;
parent.mostCurrent._tripgpsdistance._setdistance7 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput()),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 164:
this.state = 165;
_inpdlg.setInput(BA.NumberToString(parent.mostCurrent._tripgpsdistance._setday7));
_inpdlg.setInputType((int) (2));
_inputcancel_ok = _inpdlg.ShowAsync("Enter Service Intervals in (Days)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"90 Days = 3 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"150 Days = 5 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"180 Days = 6 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"270 Days = 9 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"365 Days = 1 Year"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"730 Days = 2 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1095 Days = 3 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1825 Days = 5 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"2555 Days = 7 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"3650 Days = 10 Years",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _inputcancel_ok);
this.state = 440;
break;

case 165:
this.state = 168;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 167;
}
continue;

case 167:
this.state = 168;
_loadlistview();
_resetnotifmsg(_whatindex);
break;

case 168:
this.state = 173;
if ((_inpdlg.getInput()).equals("")) { 
this.state = 170;
}
continue;

case 170:
this.state = 173;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 173:
this.state = 244;
parent.mostCurrent._tripgpsdistance._setday7 = (long) (Double.parseDouble(_inpdlg.getInput()));
continue;

// Fuel filter edit: the same steps on setdistance8 and setday8, resuming at 441 and 442.
case 175:
this.state = 176;
continue;

case 176:
this.state = 181;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 178;
continue;
}
this.state = 180;
continue;

case 178:
this.state = 181;
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance8/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 180:
this.state = 181;
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance8,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 181:
this.state = 182;
_inpdlg.setInputType((int) (2));
_input_ok = _inpdlg.ShowAsync("Enter Service Intervals in "+_whatunit+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _input_ok);
this.state = 441;
break;

case 182:
this.state = 187;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 184;
}
continue;

case 184:
this.state = 187;
break;

case 187:
this.state = 188;
continue;

case 188:
this.state = 193;
if ((_inpdlg.getInput()).equals("")) { 
this.state = 190;
}
continue;

case 190:
this.state = 193;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 193:
this.state = 194;
continue;

case 194:
this.state = 199;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 196;
continue;
}
this.state = 198;
continue;

case 196:
this.state = 199;
parent.mostCurrent._tripgpsdistance._setdistance8 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput())*1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 198:
this.state = 199;
parent.mostCurrent._tripgpsdistance._setdistance8 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput()),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 199:
this.state = 200;
_inpdlg.setInput(BA.NumberToString(parent.mostCurrent._tripgpsdistance._setday8));
_inpdlg.setInputType((int) (2));
_inputcancel_ok = _inpdlg.ShowAsync("Enter Service Intervals in (Days)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"90 Days = 3 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"150 Days = 5 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"180 Days = 6 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"270 Days = 9 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"365 Days = 1 Year"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"730 Days = 2 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1095 Days = 3 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1825 Days = 5 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"2555 Days = 7 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"3650 Days = 10 Years",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _inputcancel_ok);
this.state = 442;
break;

case 200:
this.state = 203;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 202;
}
continue;

case 202:
this.state = 203;
_loadlistview();
_resetnotifmsg(_whatindex);
break;

case 203:
this.state = 208;
if ((_inpdlg.getInput()).equals("")) { 
this.state = 205;
}
continue;

case 205:
this.state = 208;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 208:
this.state = 244;
parent.mostCurrent._tripgpsdistance._setday8 = (long) (Double.parseDouble(_inpdlg.getInput()));
continue;

// Coolant flush edit: the same steps on setdistance9 and setday9, resuming at 443 and 444.
case 210:
this.state = 211;
continue;

case 211:
this.state = 216;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 213;
continue;
}
this.state = 215;
continue;

case 213:
this.state = 216;
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance9/(double)1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 215:
this.state = 216;
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._tripgpsdistance._setdistance9,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 216:
this.state = 217;
_inpdlg.setInputType((int) (2));
_input_ok = _inpdlg.ShowAsync("Enter Service Intervals in "+_whatunit+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _input_ok);
this.state = 443;
break;

case 217:
this.state = 222;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 219;
}
continue;

case 219:
this.state = 222;
break;

case 222:
this.state = 223;
continue;

case 223:
this.state = 228;
if ((_inpdlg.getInput()).equals("")) { 
this.state = 225;
}
continue;

case 225:
this.state = 228;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 228:
this.state = 229;
continue;

case 229:
this.state = 234;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 231;
continue;
}
this.state = 233;
continue;

case 231:
this.state = 234;
parent.mostCurrent._tripgpsdistance._setdistance9 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput())*1.60934,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 233:
this.state = 234;
parent.mostCurrent._tripgpsdistance._setdistance9 = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_inpdlg.getInput()),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
continue;

case 234:
this.state = 235;
_inpdlg.setInput(BA.NumberToString(parent.mostCurrent._tripgpsdistance._setday9));
_inpdlg.setInputType((int) (2));
_inputcancel_ok = _inpdlg.ShowAsync("Enter Service Intervals in (Days)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Enter 0 to disable)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"90 Days = 3 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"150 Days = 5 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"180 Days = 6 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"270 Days = 9 Months"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"365 Days = 1 Year"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"730 Days = 2 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1095 Days = 3 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"1825 Days = 5 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"2555 Days = 7 Years"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"3650 Days = 10 Years",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _inputcancel_ok);
this.state = 444;
break;

case 235:
this.state = 238;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 237;
}
continue;

case 237:
this.state = 238;
_loadlistview();
_resetnotifmsg(_whatindex);
break;

case 238:
this.state = 243;
if ((_inpdlg.getInput()).equals("")) { 
this.state = 240;
}
continue;

case 240:
this.state = 243;
_inpdlg.setInput(BA.NumberToString((int) (0)));
continue;

case 243:
this.state = 244;
parent.mostCurrent._tripgpsdistance._setday9 = (long) (Double.parseDouble(_inpdlg.getInput()));
continue;

// After any completed edit, the keyboard is hidden and the flow sleeps 100 ms. State 445 then asks
// whether to reset the service's counters.
case 244:
this.state = 245;
_im = new anywheresoftware.b4a.objects.IME();
_im.Initialize("");
_im.HideKeyboard(parent.mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 445;
break;

case 245:
this.state = 248;
// ret now holds the Yes/No answer stored at state 446, not the action index. Yes restarts the
// counters through _reset.
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 247;
}
continue;

case 247:
this.state = 248;
_reset(_whatindex);
continue;

case 248:
this.state = 421;
continue;

// Adjust sets the driven distance and elapsed days directly: first a distance in the display unit,
// then a day count.
case 250:
this.state = 251;
continue;

case 251:
this.state = 300;
// Same tag-to-service mapping, choosing which distance pair to show.
switch (BA.switchObjectToInt(_value,"lvOilChange","lvTire","lvTransmission","lvAirFilter","lvFuelFilter","lvCoolant")) {
case 0: {
this.state = 253;
continue;
}
case 1: {
this.state = 261;
continue;
}
case 2: {
this.state = 269;
continue;
}
case 3: {
this.state = 277;
continue;
}
case 4: {
this.state = 285;
continue;
}
case 5: {
this.state = 293;
continue;
}
default:
continue;
}

case 253:
this.state = 254;
continue;

case 254:
this.state = 259;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 256;
continue;
}
this.state = 258;
continue;

case 256:
this.state = 259;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (4)]/(double)1.60934;
continue;

case 258:
this.state = 259;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (4)];
continue;

case 259:
this.state = 300;
// The adjusted value from converteddrivendistance4 prefills the prompt.
_whatdistance2 = parent.mostCurrent._tripgpsdistance._converteddrivendistance4;
continue;

// Tire rotation reads dtotaldistance[5] and converteddrivendistance5.
case 261:
this.state = 262;
continue;

case 262:
this.state = 267;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 264;
continue;
}
this.state = 266;
continue;

case 264:
this.state = 267;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (5)]/(double)1.60934;
continue;

case 266:
this.state = 267;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (5)];
continue;

case 267:
this.state = 300;
_whatdistance2 = parent.mostCurrent._tripgpsdistance._converteddrivendistance5;
continue;

// Transmission fluid reads dtotaldistance[6] and converteddrivendistance6.
case 269:
this.state = 270;
continue;

case 270:
this.state = 275;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 272;
continue;
}
this.state = 274;
continue;

case 272:
this.state = 275;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (6)]/(double)1.60934;
continue;

case 274:
this.state = 275;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (6)];
continue;

case 275:
this.state = 300;
_whatdistance2 = parent.mostCurrent._tripgpsdistance._converteddrivendistance6;
continue;

// Air filter reads dtotaldistance[7] and converteddrivendistance7.
case 277:
this.state = 278;
continue;

case 278:
this.state = 283;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 280;
continue;
}
this.state = 282;
continue;

case 280:
this.state = 283;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (7)]/(double)1.60934;
continue;

case 282:
this.state = 283;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (7)];
continue;

case 283:
this.state = 300;
_whatdistance2 = parent.mostCurrent._tripgpsdistance._converteddrivendistance7;
continue;

// Fuel filter reads dtotaldistance[8] and converteddrivendistance8.
case 285:
this.state = 286;
continue;

case 286:
this.state = 291;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 288;
continue;
}
this.state = 290;
continue;

case 288:
this.state = 291;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (8)]/(double)1.60934;
continue;

case 290:
this.state = 291;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (8)];
continue;

case 291:
this.state = 300;
_whatdistance2 = parent.mostCurrent._tripgpsdistance._converteddrivendistance8;
continue;

// Coolant flush reads dtotaldistance[9] and converteddrivendistance9.
case 293:
this.state = 294;
continue;

case 294:
this.state = 299;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 296;
continue;
}
this.state = 298;
continue;

case 296:
this.state = 299;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (9)]/(double)1.60934;
continue;

case 298:
this.state = 299;
_whatdistance3 = parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (9)];
continue;

case 299:
this.state = 300;
_whatdistance2 = parent.mostCurrent._tripgpsdistance._converteddrivendistance9;
continue;

case 300:
this.state = 301;
// The prefill is formatted without grouping so it can be parsed back, for example 5000.0.
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(_whatdistance2,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False));
// numeric input with decimals
_inpdlg.setInputType((int) (12290));
// The prompt shows both the raw and the adjusted distance, and resumes at 447.
_input_ok = _inpdlg.ShowAsync("Enter ("+_whatunit+") to adjust"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Currently driven: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_whatdistance3,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False)+" "+_whatunit+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Adjusted driven: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_whatdistance2,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False)+" "+_whatunit,_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _input_ok);
this.state = 447;
break;

case 301:
this.state = 306;
// Cancel ends the flow at state 303 with nothing changed.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 303;
}
continue;

case 303:
this.state = 306;
break;

case 306:
this.state = 307;
continue;

case 307:
this.state = 310;
// Rejected inputs are checked in order: blank, anything containing a minus sign, a lone dot, then
// a lone minus and dot. Each shows Not Accepted and breaks with nothing awaited, which ends the
// flow with nothing stored.
if ((_inpdlg.getInput()).equals("")) { 
this.state = 309;
}
continue;

case 309:
this.state = 310;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Value is not accepted"),BA.ObjectToCharSequence("Not Accepted"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),maintenance.processBA,anywheresoftware.b4a.keywords.Common.True);
break;

case 310:
this.state = 313;
if (_inpdlg.getInput().contains("-")) { 
this.state = 312;
}
continue;

case 312:
this.state = 313;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Value is not accepted"),BA.ObjectToCharSequence("Not Accepted"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),maintenance.processBA,anywheresoftware.b4a.keywords.Common.True);
break;

case 313:
this.state = 316;
if (_inpdlg.getInput().contains(".") && _inpdlg.getInput().length()==1) { 
this.state = 315;
}
continue;

case 315:
this.state = 316;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Value is not accepted"),BA.ObjectToCharSequence("Not Accepted"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),maintenance.processBA,anywheresoftware.b4a.keywords.Common.True);
break;

case 316:
this.state = 319;
if (_inpdlg.getInput().contains("-.") && _inpdlg.getInput().length()==2) { 
this.state = 318;
}
continue;

case 318:
this.state = 319;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Value is not accepted"),BA.ObjectToCharSequence("Not Accepted"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),maintenance.processBA,anywheresoftware.b4a.keywords.Common.True);
break;

case 319:
this.state = 322;
// Values outside 0.1 to 200,000,000 are refused in the same way. Other text that is not a number
// makes parseDouble throw, which leads to the error dialog at state 430.
if (Double.parseDouble(_inpdlg.getInput())<0.1 || Double.parseDouble(_inpdlg.getInput())>2E+008) { 
this.state = 321;
}
continue;

case 321:
this.state = 322;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Value must be from 0.1 to 200,000,000"),BA.ObjectToCharSequence("Out of Range"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),maintenance.processBA,anywheresoftware.b4a.keywords.Common.True);
break;

case 322:
this.state = 323;
_whatvalueset = 0;
_whatvalueset = (double)(Double.parseDouble(_inpdlg.getInput()));
continue;

case 323:
this.state = 342;
// A non-zero calibration value asks whether the entry should be treated as the adjusted figure.
// Answering No, or having no calibration, stores the entry unchanged.
if (parent.mostCurrent._tripgpsdistance._calculateddadjustcalvalue!=0) { 
this.state = 325;
}
continue;

case 325:
this.state = 326;
// The Yes/No result resumes at 448 and is stored in ret.
_adjust = anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to appear as "+BA.NumberToString(_whatvalueset)+" "+_whatunit+" Adjusted driven?"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Selecting No will appear as Currently Driven."),BA.ObjectToCharSequence("Calibration Factor Detected"),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),maintenance.processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", maintenance.processBA, this, _adjust);
this.state = 448;
break;

case 326:
this.state = 341;
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 328;
}
continue;

case 328:
this.state = 329;
_whatfactor = 0;
_whatusagevalue = 0;
continue;

case 329:
this.state = 340;
// A negative calibration divides by 1 - |cal|: cal -0.2 with an entry of 80 gives 80 / 0.8 = 100.
// A cal of -1 or below makes the divisor 0 or less, and the value becomes 0.
if (parent.mostCurrent._tripgpsdistance._calculateddadjustcalvalue<0) { 
this.state = 331;
continue;
}
this.state = 339;
continue;

case 331:
this.state = 332;
_whatfactor2 = 0;
_whatfactor2 = (double)(1-anywheresoftware.b4a.keywords.Common.Abs(parent.mostCurrent._tripgpsdistance._calculateddadjustcalvalue));
continue;

case 332:
this.state = 337;
if (_whatfactor2<=0) { 
this.state = 334;
continue;
}
this.state = 336;
continue;

case 334:
this.state = 337;
_whatfactor = 0;
continue;

case 336:
this.state = 337;
_whatfactor = _whatvalueset/(double)_whatfactor2;
continue;

case 337:
this.state = 340;
_whatusagevalue = _whatfactor;
_whatvalueset = _whatusagevalue;
continue;

case 339:
this.state = 340;
// A positive calibration divides by cal + 1: cal 0.05 with an entry of 105 gives 105 / 1.05 = 100.
_whatfactor = (double)(parent.mostCurrent._tripgpsdistance._calculateddadjustcalvalue+1);
_whatusagevalue = _whatvalueset/(double)_whatfactor;
_whatvalueset = _whatusagevalue;
continue;

case 340:
this.state = 341;
continue;

case 341:
this.state = 342;
continue;

case 342:
this.state = 345;
if (parent.mostCurrent._statemanager._ismph) { 
this.state = 344;
}
continue;

case 344:
this.state = 345;
// Converted back to kilometres for storage: 100 miles becomes 160.934.
_whatvalueset = _whatvalueset*1.60934;
continue;

case 345:
this.state = 358;
// Stores the value into dtotaldistance[4..9] according to the service.
switch (BA.switchObjectToInt(_value,"lvOilChange","lvTire","lvTransmission","lvAirFilter","lvFuelFilter","lvCoolant")) {
case 0: {
this.state = 347;
continue;
}
case 1: {
this.state = 349;
continue;
}
case 2: {
this.state = 351;
continue;
}
case 3: {
this.state = 353;
continue;
}
case 4: {
this.state = 355;
continue;
}
case 5: {
this.state = 357;
continue;
}
default:
continue;
}

case 347:
this.state = 358;
parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (4)] = _whatvalueset;
continue;

case 349:
this.state = 358;
parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (5)] = _whatvalueset;
continue;

case 351:
this.state = 358;
parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (6)] = _whatvalueset;
continue;

case 353:
this.state = 358;
parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (7)] = _whatvalueset;
continue;

case 355:
this.state = 358;
parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (8)] = _whatvalueset;
continue;

case 357:
this.state = 358;
parent.mostCurrent._tripgpsdistance._dtotaldistance[(int) (9)] = _whatvalueset;
continue;

case 358:
this.state = 371;
// Elapsed days are recomputed from the current start tick to prefill the day prompt.
switch (BA.switchObjectToInt(_value,"lvOilChange","lvTire","lvTransmission","lvAirFilter","lvFuelFilter","lvCoolant")) {
case 0: {
this.state = 360;
continue;
}
case 1: {
this.state = 362;
continue;
}
case 2: {
this.state = 364;
continue;
}
case 3: {
this.state = 366;
continue;
}
case 4: {
this.state = 368;
continue;
}
case 5: {
this.state = 370;
continue;
}
default:
continue;
}

case 360:
this.state = 371;
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick4,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 362:
this.state = 371;
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick5,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 364:
this.state = 371;
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick6,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 366:
this.state = 371;
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick7,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 368:
this.state = 371;
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick8,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 370:
this.state = 371;
_p = parent.mostCurrent._dateutils._periodbetweenindays(parent.mostCurrent.activityBA,parent.mostCurrent._tripgpsdistance._setdaystarttick9,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
continue;

case 371:
this.state = 372;
// Whole days without grouping, so the text can be parsed back.
_inpdlg.setInput(anywheresoftware.b4a.keywords.Common.NumberFormat2(_p.Days,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_inpdlg.setInputType((int) (2));
_input_ok = _inpdlg.ShowAsync("Enter (Days) past by to adjust"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Days past by: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_p.Days,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" Days",_whatnameservice,"OK","","",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", maintenance.processBA, this, _input_ok);
this.state = 449;
break;

case 372:
this.state = 375;
// Cancelling the day prompt keeps the distance stored in states 347 to 357. It reloads the list,
// clears the notification flags and ends the flow.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 374;
}
continue;

case 374:
this.state = 375;
_loadlistview();
_resetnotifmsg(_whatindex);
break;

case 375:
this.state = 376;
// The keyboard is hidden and the flow pauses 100 ms before state 376 reads the day value.
_im = new anywheresoftware.b4a.objects.IME();
_im.Initialize("");
_im.HideKeyboard(parent.mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 450;
break;

case 376:
this.state = 379;
// A blank day entry keeps the stored distance, refreshes the list and flags, and ends the flow.
if ((_inpdlg.getInput()).equals("")) { 
this.state = 378;
}
continue;

case 378:
this.state = 379;
_loadlistview();
_resetnotifmsg(_whatindex);
break;

case 379:
this.state = 380;
_userwhatdaysinput = (long) (0);
_setwhatdaysintick = (long) (0);
// milliseconds per day
_userwhattickday = (long) (86400000);
// Days become milliseconds: 30 days is 30 x 86,400,000 = 2,592,000,000.
_userwhatdaysinput = (long) (Double.parseDouble(_inpdlg.getInput()));
_userwhatdaysinput = (long) (_userwhatdaysinput*_userwhattickday);
continue;

case 380:
this.state = 385;
// The start tick moves back by that many milliseconds, so the elapsed-day count equals the entry.
// A span that is not smaller than the current time sets the start to now, which is 0 days.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_userwhatdaysinput) { 
this.state = 382;
continue;
}
this.state = 384;
continue;

case 382:
this.state = 385;
_setwhatdaysintick = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_userwhatdaysinput);
continue;

case 384:
this.state = 385;
_setwhatdaysintick = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
continue;

case 385:
this.state = 398;
// Stores the start tick into setdaystarttick4..9 according to the service.
switch (BA.switchObjectToInt(_value,"lvOilChange","lvTire","lvTransmission","lvAirFilter","lvFuelFilter","lvCoolant")) {
case 0: {
this.state = 387;
continue;
}
case 1: {
this.state = 389;
continue;
}
case 2: {
this.state = 391;
continue;
}
case 3: {
this.state = 393;
continue;
}
case 4: {
this.state = 395;
continue;
}
case 5: {
this.state = 397;
continue;
}
default:
continue;
}

case 387:
this.state = 398;
parent.mostCurrent._tripgpsdistance._setdaystarttick4 = _setwhatdaysintick;
continue;

case 389:
this.state = 398;
parent.mostCurrent._tripgpsdistance._setdaystarttick5 = _setwhatdaysintick;
continue;

case 391:
this.state = 398;
parent.mostCurrent._tripgpsdistance._setdaystarttick6 = _setwhatdaysintick;
continue;

case 393:
this.state = 398;
parent.mostCurrent._tripgpsdistance._setdaystarttick7 = _setwhatdaysintick;
continue;

case 395:
this.state = 398;
parent.mostCurrent._tripgpsdistance._setdaystarttick8 = _setwhatdaysintick;
continue;

case 397:
this.state = 398;
parent.mostCurrent._tripgpsdistance._setdaystarttick9 = _setwhatdaysintick;
continue;

case 398:
this.state = 421;
continue;

// Disable zeroes both intervals for the service, which _loadlistview then shows as Not in use. The
// driven distance and start tick stay as they were.
case 400:
this.state = 401;
continue;

case 401:
this.state = 414;
switch (BA.switchObjectToInt(_value,"lvOilChange","lvTire","lvTransmission","lvAirFilter","lvFuelFilter","lvCoolant")) {
case 0: {
this.state = 403;
continue;
}
case 1: {
this.state = 405;
continue;
}
case 2: {
this.state = 407;
continue;
}
case 3: {
this.state = 409;
continue;
}
case 4: {
this.state = 411;
continue;
}
case 5: {
this.state = 413;
continue;
}
default:
continue;
}

case 403:
this.state = 414;
parent.mostCurrent._tripgpsdistance._setdistance4 = (double) (0);
parent.mostCurrent._tripgpsdistance._setday4 = (long) (0);
continue;

case 405:
this.state = 414;
parent.mostCurrent._tripgpsdistance._setdistance5 = (double) (0);
parent.mostCurrent._tripgpsdistance._setday5 = (long) (0);
continue;

case 407:
this.state = 414;
parent.mostCurrent._tripgpsdistance._setdistance6 = (double) (0);
parent.mostCurrent._tripgpsdistance._setday6 = (long) (0);
continue;

case 409:
this.state = 414;
parent.mostCurrent._tripgpsdistance._setdistance7 = (double) (0);
parent.mostCurrent._tripgpsdistance._setday7 = (long) (0);
continue;

case 411:
this.state = 414;
parent.mostCurrent._tripgpsdistance._setdistance8 = (double) (0);
parent.mostCurrent._tripgpsdistance._setday8 = (long) (0);
continue;

case 413:
this.state = 414;
parent.mostCurrent._tripgpsdistance._setdistance9 = (double) (0);
parent.mostCurrent._tripgpsdistance._setday9 = (long) (0);
continue;

case 414:
this.state = 421;
continue;

// Reset asks for confirmation, showing the driven distance and elapsed days read at state 4. Yes
// calls _reset at state 419.
case 416:
this.state = 417;
_cancelresetnotif = anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to Reset the Days Past By and "+_whatunit+" Driven?"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_whatdistance+" "+_whatunit+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.NumberToString(_p.Days)+" Days"),BA.ObjectToCharSequence("Reset "+_whatnameservice),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),maintenance.processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", maintenance.processBA, this, _cancelresetnotif);
this.state = 451;
break;

case 417:
this.state = 420;
// ret holds the Yes/No answer stored at state 451.
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 419;
}
continue;

case 419:
this.state = 420;
_reset(_whatindex);
continue;

case 420:
this.state = 421;
continue;

// Common ending for Edit, Adjust, Disable and Reset. The notification flags are cleared before the
// list is rebuilt, then trip and maintenance state are each saved only if their change check
// returns true.
case 421:
this.state = 422;
_resetnotifmsg(_whatindex);
_loadlistview();
continue;

case 422:
this.state = 425;
if (parent.mostCurrent._statemanager._checktripischange(parent.mostCurrent.activityBA)) { 
this.state = 424;
}
continue;

case 424:
this.state = 425;
anywheresoftware.b4a.keywords.Common.LogImpl("643647514","Saving Trip.........",0);
parent.mostCurrent._statemanager._savestatetrip(parent.mostCurrent.activityBA);
continue;

case 425:
this.state = 428;
if (parent.mostCurrent._statemanager._checkmaintenanceischange(parent.mostCurrent.activityBA)) { 
this.state = 427;
}
continue;

case 427:
this.state = 428;
anywheresoftware.b4a.keywords.Common.LogImpl("643647518","Saving Maintenace.........",0);
parent.mostCurrent._statemanager._savestatemaintenance(parent.mostCurrent.activityBA);
continue;

case 428:
this.state = 431;
continue;

// Error state: shows the stored exception's message. catchState is cleared first, so an exception
// thrown while showing the dialog leaves resume.
case 430:
this.state = 431;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Maintenance Selection Error"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),maintenance.processBA,anywheresoftware.b4a.keywords.Common.True);
continue;

// Finished: the state is -1 and errors are no longer routed to a catch state.
case 431:
this.state = -1;
this.catchState = 0;
continue;

// The resume states from here down copy the awaited value from result[0] and jump back to the
// state that tests it. 432 fills ret for the action list, 433 to 444 fill result for the edit
// prompts, 447 and 449 fill result for the adjust prompts, and 446, 448 and 451 fill ret for
// Yes/No boxes.
case 432:
this.state = 24;
_ret = (Integer) result[0];
continue;

case 433:
this.state = 42;
_result = (Integer) result[0];
continue;

case 434:
this.state = 60;
_result = (Integer) result[0];
continue;

case 435:
this.state = 77;
_result = (Integer) result[0];
continue;

case 436:
this.state = 95;
_result = (Integer) result[0];
continue;

case 437:
this.state = 112;
_result = (Integer) result[0];
continue;

case 438:
this.state = 130;
_result = (Integer) result[0];
continue;

case 439:
this.state = 147;
_result = (Integer) result[0];
continue;

case 440:
this.state = 165;
_result = (Integer) result[0];
continue;

case 441:
this.state = 182;
_result = (Integer) result[0];
continue;

case 442:
this.state = 200;
_result = (Integer) result[0];
continue;

case 443:
this.state = 217;
_result = (Integer) result[0];
continue;

case 444:
this.state = 235;
_result = (Integer) result[0];
continue;

// Reached after the 100 ms sleep from state 244. It shows the reset confirmation and waits again,
// resuming at 446.
case 445:
this.state = 245;
_cancelresetnotif = anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to Reset the Days Past By and "+_whatunit+" Driven?"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_whatdistance+" "+_whatunit+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.NumberToString(_p.Days)+" Days"),BA.ObjectToCharSequence("Reset "+_whatnameservice),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),maintenance.processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", maintenance.processBA, this, _cancelresetnotif);
this.state = 446;
break;

case 446:
this.state = 245;
_ret = (Integer) result[0];
continue;

case 447:
this.state = 301;
_result = (Integer) result[0];
continue;

case 448:
this.state = 326;
_ret = (Integer) result[0];
continue;

case 449:
this.state = 372;
_result = (Integer) result[0];
continue;

// Reached after the 100 ms sleep from state 375; there is no value to copy.
case 450:
this.state = 376;
continue;

case 451:
this.state = 417;
_ret = (Integer) result[0];
continue;

default:
continue;
}
            // Reached only by a break out of the switch: the flow is waiting, has ended, or is
            // finished.
            return;
            }
        } 
       catch (Exception e) {
			// With no catch target the exception leaves resume. Otherwise the flow continues at
			// the catch state, with the exception stored for LastException.
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			processBA.setLastException(e); }
    }

}
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * A toolbar navigation click finishes this screen, the same as the action bar home click.
 */
public static String  _toolbar_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
