/*
 * Runs one settings screen whose Android lifecycle, key and menu callbacks are passed on as named
 * events (activity_create, activity_resume, activity_pause and others) through the process-wide
 * processBA to the static handlers at the end of the class. onCreate installs an empty BALayout,
 * and WaitForLayout polls until it has a size. afterFirstLayout then builds the per-activity BA,
 * runs the globals and raises activity_create followed by activity_resume. The handlers apply the
 * stored orientation and load the layout, then fill the preference view with an orientation list
 * and four text-size fields once pview_ready fires. Leaving the screen reads the edited values
 * back into statemanager, and the static mostCurrent decides which instance may still act.
 */
package zaltavia.cardiagnosticpro;

import B4A.xGaugesDemo.bitmapcreation;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import de.qualalor.objects.appcompat.ACActionBar;
import de.qualalor.objects.appcompat.ACToolbarDarkWrapper;
import de.qualalor.preferences.AppCompatPreferenceActivity;
import de.qualalor.preferences.PreferenceCategoryWrapper;
import de.qualalor.preferences.PreferenceViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Settings screen "App Settings": screen orientation and the text sizes of the DTC lookup and
 * diagnostic report screens. Values live in the preference store (starter._manager) under the keys of
 * Preference.cfg; statemanager takes them in when the screen is left.
 */
public class prefs6 extends AppCompatPreferenceActivity implements B4AActivity{
	 /**
	  * Both flags are read in onCreate: includeTitle false drops the window title and fullScreen
	  * true sets the full-screen window flag.
	  */
	 public static final boolean fullScreen = true;
	 public static final boolean includeTitle = false;
	/**
	 * Set in onPause when the activity pauses without finishing, so a later onCreate can finish
	 * that old instance if it is still alive; onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * The instance in the foreground, or null from onPause until the next onResume or onCreate;
	 * every static handler below works through it, and the callbacks compare against it to drop
	 * work from stale instances.
	 */
	public static prefs6 mostCurrent;
	/**
	 * Shared by all instances: reset in onCreate and set once WaitForLayout sees a measured
	 * layout, which stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised, and passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built by the first onCreate and reused by later instances; it
	 * holds the handler methods loaded from this class.
	 */
	public static BA processBA ;
	/**
	 * Per-instance dispatcher bound to the layout; it stays null until afterFirstLayout runs,
	 * which is why onResume checks it.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items registered through addMenuItem before the options menu is built; null means no menu is
     * shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached on first key press, so the handler lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ACToolbarDarkWrapper _toolbar = null;
    public PreferenceViewWrapper _pview = null;
    /**
     * Holds the Screen category (and _cat2 the Text Size category) once createpreferencescreen has
     * run; _globals puts placeholders here first.
     */
    public PreferenceCategoryWrapper _cat1 = null;
    public PreferenceCategoryWrapper _cat2 = null;
    public bitmapcreation _bitmapcreation = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public dashboard _dashboard = null;
    public scope _scope = null;
    public diagreport _diagreport = null;
    public trip _trip = null;
    public maintenance _maintenance = null;
    public statemanager _statemanager = null;
    public comserial _comserial = null;
    public communicationroutine _communicationroutine = null;
    public tripgpsdistance _tripgpsdistance = null;
    public starter _starter = null;
    public about _about = null;
    public datalogviewer _datalogviewer = null;
    public dtclookup _dtclookup = null;
    public prefs6 _prefs6 = null;
    public prefs2 _prefs2 = null;
    public prefs3 _prefs3 = null;
    public prefs4 _prefs4 = null;
    public prefs5 _prefs5 = null;
    public prefs7 _prefs7 = null;
    public prefs8 _prefs8 = null;
    public prefs9 _prefs9 = null;

	/**
	 * The home button is enabled by reflection only when an activity_actionbarhomeclick handler
	 * exists, which this class defines. A hook returning true takes over the menu. Otherwise each
	 * registered item is added with its icon, placed in the bar with show-as-action value 1 (if
	 * room) when addToBar is set, and wired to raise its lower-cased event name plus _click. With
	 * no items it returns false, so no menu appears.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
		 if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
		 	 return true;
		if (menuItems == null)
			return false;
        for (B4AMenuItem item : menuItems) {
            MenuItem mi = menu.add(item.title);
            if (item.drawable != null)
                mi.setIcon(item.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (item.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
		 
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home/up button becomes the activity_actionbarhomeclick event, which finishes the screen.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Raises eventName plus _click on the UI thread, with the item title as sender.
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
     public static Class<?> getObject() {
		return prefs6.class;
	}
    /**
     * Keys reach activity_keypress only when such a handler exists. Back on API 18 and up is
     * posted to the handler queue and consumed at once, while other keys run the handler inline.
     * This class defines no activity_keypress handler, so keys normally take the default path.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}   
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key-up; only an explicit false lets the default
			// handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing happens before afterFirstLayout has created _activity, or when a newer instance
        // is already mostCurrent. A Finish from the back, home or toolbar button makes isFinishing
        // true, so _activity_pause receives UserClosed true.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (prefs6) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

		// Only a paused but unfinished instance is remembered, so that a later onCreate can finish
		// it.
		if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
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
	public void onResume() {
        super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers the resume event until after this callback returns; on first creation
        	// activityBA is still null and afterFirstLayout raises activity_resume itself.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that same instance is still
     * mostCurrent when the message runs, checking again after the pause flag is cleared, so a
     * resume queued for an instance paused or replaced meanwhile is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            prefs6 current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (prefs6) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One activity_permissionresult event per permission: the name, and whether its result
            // equals 0, Android's PERMISSION_GRANTED.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Looks up main.initializeProcessGlobals by reflection from the application package name; any
 * failure is rethrown as a RuntimeException out of afterFirstLayout.
 */
public static void initializeProcessGlobals() {
    try {
        Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
        cls.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
    
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        // Set first so WaitForLayout and afterFirstLayout treat this instance as the live one.
        mostCurrent = this; 
        // The first instance in the process builds processBA and records the device scale; later
        // instances reuse them and instead finish an instance still held in previousOne.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.prefs6");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (prefs6).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView adds content, so this precedes
		// setting the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        
		// No per-activity dispatcher is published until afterFirstLayout creates this instance's
		// own.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper as well; when the call returns true, the layout wait
        // starts here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is 0, then pins the layout params to the
	 * measured width and height and calls afterFirstLayout once. It stops when already done or
	 * when no instance is current, as after a pause in between.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: the activity BA and wrapper must exist before the globals run, since _globals
	 * writes into mostCurrent, and the globals must run before activity_create so the wrappers
	 * exist when the handlers use them. Afterwards the options menu is rebuilt to pick up items
	 * added during create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.prefs6");
        
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.prefs6", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (prefs6) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A pause during activity_create clears mostCurrent; the resume step is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (prefs6) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. False on Back finishes
		 * the activity and still consumes it, while false on any other key returns false so
		 * onKeyDown falls back to the default.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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

public static String _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String _activity_create(boolean _firsttime) throws Exception{
// Portrait (index 0) calls SetScreenOrientation(1), Android's portrait value, and Landscape (index
// 1) calls it with 0; any other stored value, such as Both, leaves the orientation untouched here.
switch (BA.switchObjectToInt(statemanager._screenorientation,"Portrait","Landscape")) {
case 0: {
Phone.SetScreenOrientation(processBA,1);
 break; }
case 1: {
Phone.SetScreenOrientation(processBA,0);
 break; }
default:
 break;
}
// The store gets the values in force before the screen is built from it.
statemanager._apppreferenceupdate(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("prefsscreen",mostCurrent.activityBA);
ACActionBar _bar = new ACActionBar();
_bar.Initialize(mostCurrent.activityBA);
_bar.setShowUpIndicator(true);
_bar.setHomeVisible(true);
// The title and menu listener are set only after LoadLayout has filled the activity.
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("App Settings"));
mostCurrent._toolbar.InitMenuListener();
return "";
}
/**
 * What was set on this screen is in force (and in Preference.cfg) as soon as it is left.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
statemanager._apppreferencefromstore(mostCurrent.activityBA);
return "";
}
public static String _activity_resume() throws Exception{
// Runs on every resume, including the first from afterFirstLayout: records Prefs6 in starter and
// calls tmrNotification_OBD_GPS_Mode_Status in tripgpsdistance with the string 2.
starter._whatformname = "Prefs6";
Common.CallSubNew2(processBA,tripgpsdistance.getObject(),"tmrNotification_OBD_GPS_Mode_Status",(Object)("2"));
return "";
}
/**
 * Each entry key equals the matching statemanager field name, and the field's current value serves
 * as both summary and default, so the screen opens on what is in force. Text sizes are edit texts
 * holding the number as a string: a size of 16 shows as 16.
 */
public static String _createpreferencescreen(PreferenceViewWrapper _prefview) throws Exception{
mostCurrent._cat1 = _prefview.AddCategory(mostCurrent.activityBA,"","",BA.ObjectToCharSequence("Screen"));
// The list offers Both, Portrait and Landscape; _activity_create acts only on the last two.
mostCurrent._cat1.AddList(mostCurrent.activityBA,"screenorientation","",BA.ObjectToCharSequence("Screen Orientation"),BA.ObjectToCharSequence(statemanager._screenorientation),statemanager._screenorientation,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {(Object)("Both"),(Object)("Portrait"),(Object)("Landscape")}));
mostCurrent._cat2 = _prefview.AddCategory(mostCurrent.activityBA,"","",BA.ObjectToCharSequence("Text Size"));
mostCurrent._cat2.AddEditText(mostCurrent.activityBA,"fsdtcfontsize","",BA.ObjectToCharSequence("DTC Lookup Text Size"),BA.ObjectToCharSequence(BA.NumberToString(statemanager._fsdtcfontsize)),BA.NumberToString(statemanager._fsdtcfontsize));
mostCurrent._cat2.AddEditText(mostCurrent.activityBA,"fsdtcbuttonfontsize","",BA.ObjectToCharSequence("DTC Lookup Button Text Size"),BA.ObjectToCharSequence(BA.NumberToString(statemanager._fsdtcbuttonfontsize)),BA.NumberToString(statemanager._fsdtcbuttonfontsize));
mostCurrent._cat2.AddEditText(mostCurrent.activityBA,"fsdiagreportfontsize","",BA.ObjectToCharSequence("Diagnostic Report Text Size"),BA.ObjectToCharSequence(BA.NumberToString(statemanager._fsdiagreportfontsize)),BA.NumberToString(statemanager._fsdiagreportfontsize));
mostCurrent._cat2.AddEditText(mostCurrent.activityBA,"fsdiagreportbuttonfontsize","",BA.ObjectToCharSequence("Diagnostic Report Button Text Size"),BA.ObjectToCharSequence(BA.NumberToString(statemanager._fsdiagreportbuttonfontsize)),BA.NumberToString(statemanager._fsdiagreportbuttonfontsize));
return "";
}
/**
 * Runs once per created instance, before activity_create, giving the toolbar, preference view and
 * both categories fresh wrappers; createpreferencescreen later replaces the categories with the
 * ones it builds.
 */
public static String _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._pview = new PreferenceViewWrapper();
mostCurrent._cat1 = new PreferenceCategoryWrapper();
mostCurrent._cat2 = new PreferenceCategoryWrapper();
return "";
}
public static String _process_globals() throws Exception{
return "";
}
/**
 * Building the entries waits for this event rather than activity_create, so the view exists when
 * they are added.
 */
public static String _pview_ready(PreferenceViewWrapper _prefview) throws Exception{
_createpreferencescreen(_prefview);
return "";
}
/**
 * Finishes the screen just as home/up does, which leads to activity_pause and the read-back from
 * the store.
 */
public static String _toolbar_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
