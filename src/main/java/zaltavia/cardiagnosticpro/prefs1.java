/*
 * Shows a preferences menu of eight entries, each opening its own settings activity, and an
 * options menu that restores defaults, imports, exports or deletes saved preference files. Android
 * lifecycle callbacks feed a process-wide BA (processBA) and a per-activity BA (activityBA), which
 * is built only after the first layout pass. Through these, named events such as activity_create,
 * activity_resume and activity_pause reach the static underscore handlers. The static mostCurrent
 * holds the live instance, and the handlers reach activity state through it. The four menu actions
 * run as resumable state machines that suspend on dialogs and sleeps, then continue when a result
 * is delivered.
 */
package zaltavia.cardiagnosticpro;

import B4A.xGaugesDemo.bitmapcreation;

import android.app.Activity;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.agraham.dialogs2.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import de.qualalor.objects.SnackbarWrapper;
import de.qualalor.objects.appcompat.ACActionBar;
import de.qualalor.objects.appcompat.ACToolbarDarkWrapper;
import de.qualalor.preferences.AppCompatPreferenceActivity;
import de.qualalor.preferences.PreferenceCategoryWrapper;
import de.qualalor.preferences.PreferenceViewWrapper;
import de.qualalor.preferences.PreferenceWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class prefs1 extends AppCompatPreferenceActivity implements B4AActivity{
	 /**
	  * Both flags are constants read in onCreate, so every instance drops the title feature and
	  * sets the fullscreen window flag.
	  */
	 public static final boolean fullScreen = true;
	 public static final boolean includeTitle = false;
	/**
	 * Weak reference to an instance that was paused without finishing; a later onCreate finishes
	 * it if it is still alive, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, ResumeMessage,
	 * afterFirstLayout and onPause compare against it to ignore stale instances, and every static
	 * handler dereferences it, so they assume an activity is live.
	 */
	public static prefs1 mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout once the layout has a real width,
	 * which stops the 5 ms polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed as that
	 * event's first-time argument and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by later instances; most events,
	 * hooks and waits in this class go through it.
	 */
	public static BA processBA ;
	/**
	 * Stays null until afterFirstLayout runs, and onResume relies on that null to tell an
	 * unfinished create from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Lazily cached lookups: null means the handler lookup has not been done yet, so subExists
     * runs at most once per instance for each key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ACToolbarDarkWrapper _toolbar = null;
    public PreferenceViewWrapper _pview = null;
    /**
     * The eight category fields get empty wrappers in _globals and are then replaced by the
     * categories that _createpreferencescreen adds.
     */
    public PreferenceCategoryWrapper _cat1 = null;
    public PreferenceCategoryWrapper _cat2 = null;
    public PreferenceCategoryWrapper _cat3 = null;
    public PreferenceCategoryWrapper _cat4 = null;
    public PreferenceCategoryWrapper _cat5 = null;
    public PreferenceCategoryWrapper _cat6 = null;
    public PreferenceCategoryWrapper _cat7 = null;
    public PreferenceCategoryWrapper _cat8 = null;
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
    public prefs2 _prefs2 = null;
    public prefs3 _prefs3 = null;
    public prefs4 _prefs4 = null;
    public prefs5 _prefs5 = null;
    public prefs6 _prefs6 = null;
    public prefs7 _prefs7 = null;
    public prefs8 _prefs8 = null;
    public prefs9 _prefs9 = null;

	/**
	 * Builds the menu from the items collected by addMenuItem. A hook that reports it handled
	 * creation returns early, and an empty item list returns false so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists, so a tap reaches onOptionsItemSelected
            // as android.R.id.home; reflection failures are printed and the menu is still built.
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
            // setShowAsAction is called by reflection because it is missing below API 11; the
            // value 1 is SHOW_AS_ACTION_IF_ROOM, which puts the item on the bar when space allows.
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
            // The event name is lower-cased with the BA culture, so an item registered as
            // "MenuExport" raises "menuexport_click", which matches the static _menuexport_click
            // handler.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
		 
		return true;
	}   
 /**
  * Only the home id is intercepted; it raises activity_actionbarhomeclick, whose handler here
  * finishes the activity, and every other item falls through to the superclass.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
    // The hook's return value is ignored and true is always returned, so the prepared menu is
    // always displayed.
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
 * Holds the lower-cased event base name; a click raises base + "_click" with the item title as
 * sender and returns true so Android does no further handling.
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
      * Returns the class itself so other modules can pass it to Common.StartActivity, just as the
      * preference handlers here start the other settings screens via their getObject().
      */
     public static Class<?> getObject() {
		return prefs1.class;
	}
    /**
     * Order matters: a hook can consume the key first, and the activity_keypress handler is
     * consulted only if one exists. When none exists, the key goes to the superclass, so Back
     * behaves as default.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18+ the Back key is consumed at once and its handler is posted to run after
			// onKeyDown returns; the delayed run can still finish the activity if the handler
			// declines the key.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys run the handler inline; runDirectly returns false only for a declined
				// non-Back key, which then falls through to the superclass.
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
			// A null result counts as consumed, just like true; only an explicit false lets the
			// superclass see the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the newest intent rather
		// than the one that created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns quietly when creation has not reached afterFirstLayout (_activity still null) or
        // when a newer instance already became mostCurrent, so a stale pause raises no event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event so they do not outlive the
		// paused activity.
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (prefs1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Marking the process paused and clearing mostCurrent makes pending ResumeMessage and
        // WaitForLayout runs skip this instance.
        processBA.setActivityPaused(true);
        mostCurrent = null;

		// Only a pause that is not finishing is remembered, so a later onCreate can finish this
		// surviving instance instead of leaving two alive.
		if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		// Cleared on every destroy, whichever instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
        super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after onResume
        	// returns; during the first create afterFirstLayout raises activity_resume itself.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference to the instance it was posted for. run() drops the event when
     * that instance is gone, paused (mostCurrent null) or replaced by another.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            prefs1 current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (prefs1) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook then receives only the request and result
		// codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, handled here by _globals, which gives the current instance fresh
     * toolbar, preference view and category wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is reported as a separate activity_permissionresult event with its name
        // and a granted flag; a grant result of 0 is PERMISSION_GRANTED. The loop assumes both
        // arrays have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Loads the class named by the application package plus ".main" and calls its static
 * initializeProcessGlobals by reflection. Any failure is wrapped in a RuntimeException, which
 * aborts afterFirstLayout.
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
		// The list is created on first use and items are kept in call order, which is the order
		// onCreateOptionsMenu adds them to the menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        mostCurrent = this; 
        // Only the first creation in the process builds processBA, loads the handler table from
        // this class and records the display density. Later creations instead finish a surviving
        // earlier instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.prefs1");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (prefs1).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has raised activity_create, so nothing runs
        // against a half-built activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why these run ahead of
		// the layout being attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        
		// The shared weak activityBA reference is cleared so nothing uses the previous instance's
		// BA until afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, WaitForLayout is posted after 5 ms; when it returns
        // false, this method does not post it itself and wl is left with that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, pins its layout params to the
	 * measured size, marks the first layout done and hands off to afterFirstLayout. It gives up if
	 * that already happened or no instance is current.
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
	 * Runs once per instance after measurement. It builds activityBA bound to the layout,
	 * publishes it weakly, resets view ids to 0 and wraps the activity. It then runs process
	 * globals before activity globals, raises activity_create, and finally raises activity_resume
	 * itself.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.prefs1");
        
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised only on the first create, CREATE is raised each
        // time with the objects just built, and the activity wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.prefs1", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (prefs1) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The activity_create handler may have let another instance take over; in that case the
		// resume step is skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (prefs1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection because it is absent below API 11; it rebuilds the options
				// menu so the items added during activity_create appear.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	
    /**
     * kc must be set before the runnable is posted. runDirectly treats a null or true handler
     * result as consumed; a false result on Back finishes the activity explicitly, because this
     * path never reaches super.onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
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
/**
 * BA.switchObjectToInt returns the index of the matching string: "Portrait" gives 0 and sets mode
 * 1, while "Landscape" gives 1 and sets mode 0. Any other value, such as the "Both" that Restore
 * Default writes, leaves orientation unchanged.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// 1 = portrait, 0 = landscape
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
mostCurrent._activity.LoadLayout("prefsscreen",mostCurrent.activityBA);
// The event names become lower-cased click events (for example "MenuRestoreDefault" raises
// menurestoredefault_click), and the menu shows them in this order.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Restore to Default"),"MenuRestoreDefault");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Import"),"MenuImport");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Export"),"MenuExport");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Delete..."),"MenuDelete");
// Showing the up indicator and home icon makes the bar's home button produce the home-click event,
// which finishes this screen.
ACActionBar _bar = new ACActionBar();
_bar.Initialize(mostCurrent.activityBA);
_bar.setShowUpIndicator(true);
_bar.setHomeVisible(true);
mostCurrent._toolbar.InitMenuListener();
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
// Set on every pause, whether or not the user closed the screen.
starter._blnallowapppreferenceupdate = true;
return "";
}
public static String _activity_resume() throws Exception{
// Records this screen's name in starter on each resume, then calls a sub in tripgpsdistance with
// the string argument "2".
starter._whatformname = "Prefs1";
Common.CallSubNew2(processBA,tripgpsdistance.getObject(),"tmrNotification_OBD_GPS_Mode_Status",(Object)("2"));
return "";
}
public static String _appsettings_preferenceclicked(PreferenceWrapper _preference) throws Exception{
// Raised for the preference keyed "AppSettings"; opens prefs6.
Common.StartActivity(processBA,prefs6.getObject());
return "";
}
public static String _clickconnectionsettings_preferenceclicked(PreferenceWrapper _preference) throws Exception{
// Raised for the preference keyed "ClickConnectionSettings"; opens prefs3.
Common.StartActivity(processBA,prefs3.getObject());
return "";
}
public static String _clickunitsettings_preferenceclicked(PreferenceWrapper _preference) throws Exception{
// Raised for the preference keyed "ClickUnitSettings"; opens prefs2.
Common.StartActivity(processBA,prefs2.getObject());
return "";
}
/**
 * Adds eight untitled categories, each holding one simple preference. Each preference key names
 * its click event, so "DeviceECUSettings" raises deviceecusettings_preferenceclicked; renaming a
 * key without its handler leaves that row without an action.
 */
public static String _createpreferencescreen(PreferenceViewWrapper _prefview) throws Exception{
mostCurrent._cat1 = _prefview.AddCategory(mostCurrent.activityBA,"","",BA.ObjectToCharSequence(""));
mostCurrent._cat1.AddSimplePreference(mostCurrent.activityBA,"ClickUnitSettings","",BA.ObjectToCharSequence("Units Settings"),BA.ObjectToCharSequence(""),"");
mostCurrent._cat2 = _prefview.AddCategory(mostCurrent.activityBA,"","",BA.ObjectToCharSequence(""));
mostCurrent._cat2.AddSimplePreference(mostCurrent.activityBA,"ClickConnectionSettings","",BA.ObjectToCharSequence("Connection Settings"),BA.ObjectToCharSequence(""),"");
mostCurrent._cat3 = _prefview.AddCategory(mostCurrent.activityBA,"","",BA.ObjectToCharSequence(""));
mostCurrent._cat3.AddSimplePreference(mostCurrent.activityBA,"DeviceECUSettings","",BA.ObjectToCharSequence("Device/ECU Settings"),BA.ObjectToCharSequence(""),"");
mostCurrent._cat4 = _prefview.AddCategory(mostCurrent.activityBA,"","",BA.ObjectToCharSequence(""));
mostCurrent._cat4.AddSimplePreference(mostCurrent.activityBA,"DashboardSettings","",BA.ObjectToCharSequence("Dashboard Settings"),BA.ObjectToCharSequence(""),"");
mostCurrent._cat5 = _prefview.AddCategory(mostCurrent.activityBA,"","",BA.ObjectToCharSequence(""));
mostCurrent._cat5.AddSimplePreference(mostCurrent.activityBA,"AppSettings","",BA.ObjectToCharSequence("App Settings"),BA.ObjectToCharSequence(""),"");
mostCurrent._cat6 = _prefview.AddCategory(mostCurrent.activityBA,"","",BA.ObjectToCharSequence(""));
mostCurrent._cat6.AddSimplePreference(mostCurrent.activityBA,"DataLoggingSettings","",BA.ObjectToCharSequence("Data/Debug Log Settings"),BA.ObjectToCharSequence(""),"");
mostCurrent._cat7 = _prefview.AddCategory(mostCurrent.activityBA,"","",BA.ObjectToCharSequence(""));
mostCurrent._cat7.AddSimplePreference(mostCurrent.activityBA,"PrinterSettings","",BA.ObjectToCharSequence("Printer Settings"),BA.ObjectToCharSequence(""),"");
mostCurrent._cat8 = _prefview.AddCategory(mostCurrent.activityBA,"","",BA.ObjectToCharSequence(""));
mostCurrent._cat8.AddSimplePreference(mostCurrent.activityBA,"ShopInformationSettings","",BA.ObjectToCharSequence("Shop Information"),BA.ObjectToCharSequence(""),"");
return "";
}
public static String _dashboardsettings_preferenceclicked(PreferenceWrapper _preference) throws Exception{
// Raised for "DashboardSettings"; opens prefs4.
Common.StartActivity(processBA,prefs4.getObject());
return "";
}
public static String _dataloggingsettings_preferenceclicked(PreferenceWrapper _preference) throws Exception{
// Raised for "DataLoggingSettings"; opens prefs7.
Common.StartActivity(processBA,prefs7.getObject());
return "";
}
public static String _deviceecusettings_preferenceclicked(PreferenceWrapper _preference) throws Exception{
// Raised for "DeviceECUSettings"; opens prefs5.
Common.StartActivity(processBA,prefs5.getObject());
return "";
}
public static String _globals() throws Exception{
// Runs on every create through initializeGlobals, so each instance starts with new, empty wrappers
// before the layout and preference screen fill them.
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._pview = new PreferenceViewWrapper();
mostCurrent._cat1 = new PreferenceCategoryWrapper();
mostCurrent._cat2 = new PreferenceCategoryWrapper();
mostCurrent._cat3 = new PreferenceCategoryWrapper();
mostCurrent._cat4 = new PreferenceCategoryWrapper();
mostCurrent._cat5 = new PreferenceCategoryWrapper();
mostCurrent._cat6 = new PreferenceCategoryWrapper();
mostCurrent._cat7 = new PreferenceCategoryWrapper();
mostCurrent._cat8 = new PreferenceCategoryWrapper();
return "";
}
public static String _menudelete_click() throws Exception{
_restore_deletechoose();
return "";
}
public static String _menuexport_click() throws Exception{
// The statemanager update runs before the export sub starts, so it completes before the save-name
// dialog appears.
statemanager._apppreferenceupdate(mostCurrent.activityBA);
_restore_export();
return "";
}
public static String _menuimport_click() throws Exception{
_restore_import();
return "";
}
public static String _menurestoredefault_click() throws Exception{
_restore_defaultpreference();
return "";
}
public static String _printersettings_preferenceclicked(PreferenceWrapper _preference) throws Exception{
// Raised for "PrinterSettings"; opens prefs9.
Common.StartActivity(processBA,prefs9.getObject());
return "";
}
public static String _process_globals() throws Exception{
return "";
}
public static String _pview_ready(PreferenceViewWrapper _prefview) throws Exception{
// Builds the category list once the preference view reports it is ready, so categories are never
// added to a view that cannot take them.
_createpreferencescreen(_prefview);
return "";
}
/**
 * Each menu action starts its resumable with a null parent and calls resume once. That call runs
 * on the caller's thread up to the first dialog or sleep and then returns; the rest continues when
 * processBA resumes it with the result.
 */
public static void _restore_defaultpreference() throws Exception{
ResumableSub_Restore_DefaultPreference rsub = new ResumableSub_Restore_DefaultPreference(null);
rsub.resume(processBA, null);
}
/**
 * Empty handler whose name matches the msgbox_result event awaited by the resumable subs; the
 * button value reaches them through resume.
 */
public static void _msgbox_result(int _ret) throws Exception{
}
public static void _restore_deletechoose() throws Exception{
ResumableSub_Restore_DeleteChoose rsub = new ResumableSub_Restore_DeleteChoose(null);
rsub.resume(processBA, null);
}
/**
 * Empty handler matching the inputmap_result event awaited by the delete flow.
 */
public static void _inputmap_result() throws Exception{
}
public static void _restore_export() throws Exception{
ResumableSub_Restore_Export rsub = new ResumableSub_Restore_Export(null);
rsub.resume(processBA, null);
}
/**
 * Empty handler matching the dialog_result event awaited by the export flow.
 */
public static void _dialog_result(int _result) throws Exception{
}
public static void _restore_import() throws Exception{
ResumableSub_Restore_Import rsub = new ResumableSub_Restore_Import(null);
rsub.resume(processBA, null);
}
/**
 * Empty handler matching the inputlist_result event awaited by the import flow.
 */
public static void _inputlist_result(int _ret) throws Exception{
}
public static String _shopinformationsettings_preferenceclicked(PreferenceWrapper _preference) throws Exception{
// Raised for "ShopInformationSettings"; opens prefs8.
Common.StartActivity(processBA,prefs8.getObject());
return "";
}
/**
 * Shows a short snackbar anchored to the activity's root view; it needs mostCurrent and its
 * activityBA to exist.
 */
public static String _snackbarmsg(String _msg) throws Exception{
SnackbarWrapper _snack = new SnackbarWrapper();
_snack.Initialize(mostCurrent.activityBA,"Snack",(android.view.View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence(_msg),SnackbarWrapper.DURATION_SHORT);
_snack.Show();
return "";
}
/**
 * Same as _snackbarmsg but with the long duration, used after the longer restore and export
 * operations.
 */
public static String _snackbarmsglong(String _msg) throws Exception{
SnackbarWrapper _snack = new SnackbarWrapper();
_snack.Initialize(mostCurrent.activityBA,"Snack",(android.view.View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence(_msg),SnackbarWrapper.DURATION_LONG);
_snack.Show();
return "";
}
public static String _toolbar_navigationitemclick() throws Exception{
// The toolbar's navigation button finishes the screen, just as the action bar home click does.
mostCurrent._activity.Finish();
return "";
}

/**
 * Lets the user tick saved preference files and deletes them. The root is external storage when
 * writable, otherwise internal storage. A missing folder or empty listing shows a message and ends
 * the flow; otherwise files are sorted and non-.cfg entries dropped. The remaining names go into a
 * checklist, and ticked ones are deleted.
 */
public static class ResumableSub_Restore_DeleteChoose extends BA.ResumableSub {
public ResumableSub_Restore_DeleteChoose(zaltavia.cardiagnosticpro.prefs1 parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.prefs1 parent;
/**
 * The limitNN and stepNN pairs hold the bound and direction of each translated For loop, tested in
 * the paired states 71/72, 73/74, 76/77 and 78/79.
 */
int limit34;
int limit42;
int limit49;
int limit54;
int step34;
int step42;
int step49;
int step54;
String _filepath = "";
boolean _blnexternalsupport = false;
anywheresoftware.b4a.objects.collections.List _l = null;
String _y = "";
int _x = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _ret = null;
int _i = 0;
String _filename = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Each case sets the next state and breaks back into the loop, so code runs until a case returns:
// return with a waiting state suspends, and state -1 ends. catchState names the case that handles
// an exception thrown inside the try region.
while (true) {
try {

		switch (state) {
			case -1:
				return;

case 0:
this.state = 1;
if (true) break;

case 1:
//Try
this.state = 70;
// The try region starts here; any exception until state 70 jumps to case 69, and state 70 is where
// the try block ends.
this.catchState = 69;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 69;
_filepath = "";
_blnexternalsupport = false;
if (true) break;

case 4:
this.state = 9;
// Deletion happens under the external root only when it is writable; otherwise the internal
// directory is used, and _blnexternalsupport records which was chosen.
if (File.getExternalWritable()) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_blnexternalsupport = true;
_filepath = File.getDirRootExternal();
if (true) break;

case 8:
this.state = 9;
_filepath = File.getDirInternal();
if (true) break;

case 9:
this.state = 22;
if (_blnexternalsupport) { 
this.state = 11;
}else {
this.state = 17;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 15;
// A missing preference folder ends the flow after showing a message, so ListFiles is never called
// on an absent path.
if (File.IsDirectory(_filepath,starter._preferencedir)==false) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
Common.Msgbox2Async(BA.ObjectToCharSequence("There is no Preference Files"),BA.ObjectToCharSequence("Preference Files"),"OK","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
return;

case 15:
this.state = 22;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 21;
if (File.IsDirectory(_filepath,starter._preferencedir)==false) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
Common.Msgbox2Async(BA.ObjectToCharSequence("There is no Preference Files"),BA.ObjectToCharSequence("Preference Files"),"OK","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
return;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 23;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 23:
this.state = 28;
if (_blnexternalsupport) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
// Both branches list the same path built from _filepath, since _filepath already holds the chosen
// root.
_l.AddAll(File.ListFiles(_filepath+"/"+starter._preferencedir));
if (true) break;

case 27:
this.state = 28;
_l.AddAll(File.ListFiles(_filepath+"/"+starter._preferencedir));
if (true) break;

case 28:
this.state = 31;
// An empty folder ends the flow with the same message; the check counts every entry before the
// .cfg filter.
if (_l.getSize()==0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
Common.Msgbox2Async(BA.ObjectToCharSequence("There is no Preference Files"),BA.ObjectToCharSequence("Preference Files"),"OK","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
return;

case 31:
this.state = 32;
_l.Sort(true);
_y = "";
if (true) break;

case 32:
//for: drop every entry that is not a .cfg file, walking backwards
this.state = 39;
// Walks from the last index down to 0 so RemoveAt never shifts an entry not yet visited. Example:
// [a.cfg, b.txt, c.cfg] keeps index 2, removes index 1 to give [a.cfg, c.cfg], then keeps index 0.
step34 = -1;
limit34 = (int) (0) ;
_x = (int) (_l.getSize()-1) ;
this.state = 71;
if (true) break;

case 34:
this.state = 35;
_y = BA.ObjectToString(_l.Get(_x));
if (true) break;

case 35:
this.state = 38;
if (_y.endsWith(".cfg")==false) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_l.RemoveAt(_x);
if (true) break;

case 38:
this.state = 72;
if (true) break;

case 39:
this.state = 40;
// Every remaining file name maps to false, so the checklist opens with nothing ticked.
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (true) break;

case 40:
//for
this.state = 43;
step42 = 1;
// If no .cfg file survived the filter, limit42 is -1, the loop body never runs and the checklist
// opens with an empty map.
limit42 = (int) (_l.getSize()-1) ;
_x = (int) (0) ;
this.state = 73;
if (true) break;

case 42:
this.state = 74;
_m.Put(_l.Get(_x),false);
if (true) break;

case 43:
this.state = 44;
// The checklist edits _m in place; after the wait, the ticked entries hold true.
Common.InputMapAsync(_m,BA.ObjectToCharSequence("Select Files to Delete"),processBA,false);
Common.WaitFor("inputmap_result", processBA, this, null);
this.state = 75;
return;

case 44:
//for: collect the indexes of the checked files
this.state = 53;
step49 = 1;
// Map indexes are used as indexes into _l, which relies on _m keeping entries in the order they
// were put. Example: ticking the second of three files adds 1 to _ret.
limit49 = (int) (_m.getSize()-1) ;
_i = (int) (0) ;
this.state = 76;
if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
this.state = 52;
if (_m.GetValueAt(_i).equals((Object)(true))) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 52;
_ret.Add((Object)(_i));
if (true) break;

case 52:
this.state = 77;
if (true) break;

case 53:
this.state = 54;
_filename = "";
if (true) break;

case 54:
this.state = 67;
// When nothing was ticked, no file is touched and no snackbar is shown.
if (_ret.getSize()>0) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
//for
this.state = 66;
step54 = 1;
limit54 = (int) (_ret.getSize()-1) ;
_x = (int) (0) ;
this.state = 78;
if (true) break;

case 59:
this.state = 60;
// The stored index is turned back into a number and used to fetch the file name from the filtered,
// sorted list.
_filename = BA.ObjectToString(_l.Get((int)(BA.ObjectToNumber(_ret.Get(_x)))));
if (true) break;

case 60:
this.state = 65;
// The existence check skips names that vanished since listing, so File.Delete is only called for
// files still present.
if (File.Exists(_filepath+"/"+starter._preferencedir,_filename)) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 65;
File.Delete(_filepath+"/"+starter._preferencedir,_filename);
if (true) break;

case 65:
this.state = 79;
if (true) break;

case 66:
this.state = 67;
_snackbarmsg("Files Deleted");
if (true) break;

case 67:
this.state = 70;
if (true) break;

case 69:
//Catch
this.state = 70;
this.catchState = 0;
// The error text is the title line, two line feeds (character 10), then the last exception's
// message. catchState was reset to 0 first, so an error here propagates instead of looping.
Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(Common.Chr((int) (10)))+BA.ObjectToString(Common.Chr((int) (10)))+Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error Delete Preference"),"Ok","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
if (true) break;

case 70:
this.state = -1;
this.catchState = 0;
if (true) break;

case 71:
this.state = 39;
// The loop test works in either direction: with step -1 it runs while _x >= limit, here down to 0.
if ((step34 > 0 && _x <= limit34) || (step34 < 0 && _x >= limit34)) this.state = 34;
if (true) break;

case 72:
this.state = 71;
_x = ((int)(0 + _x + step34)) ;
if (true) break;

case 73:
this.state = 43;
if ((step42 > 0 && _x <= limit42) || (step42 < 0 && _x >= limit42)) this.state = 42;
if (true) break;

case 74:
this.state = 73;
_x = ((int)(0 + _x + step42)) ;
if (true) break;

case 75:
this.state = 44;
// _ret is created only after the checklist result arrives, just before the ticked indexes are
// collected.
_ret = new anywheresoftware.b4a.objects.collections.List();
_ret.Initialize();
if (true) break;

case 76:
this.state = 53;
if ((step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49)) this.state = 46;
if (true) break;

case 77:
this.state = 76;
_i = ((int)(0 + _i + step49)) ;
if (true) break;

case 78:
this.state = 66;
if ((step54 > 0 && _x <= limit54) || (step54 < 0 && _x >= limit54)) this.state = 59;
if (true) break;

case 79:
this.state = 78;
_x = ((int)(0 + _x + step54)) ;
if (true) break;
            }
        } 
        catch (Exception e) {
            // A catchState of 0 means the exception came from outside any try region, so it is
            // rethrown. Otherwise execution jumps to the catch case and records the exception so
            // LastException can read it.
            if (catchState == 0)
                throw e;
            state = catchState; 
			processBA.setLastException(e);
        }
    }
}
}
/**
 * Asks for confirmation, then overwrites every preference field in statemanager with a fixed
 * default. It writes them to the internal preference file, reloads that file, applies the update
 * and reports success; any exception shows an error box instead.
 */
public static class ResumableSub_Restore_DefaultPreference extends BA.ResumableSub {
public ResumableSub_Restore_DefaultPreference(zaltavia.cardiagnosticpro.prefs1 parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.prefs1 parent;
int _ret = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

		switch (state) {
			case -1:
				return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to restore Preference to default?"),BA.ObjectToCharSequence("Restore Default"),"Yes","Cancel","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;

case 11:
this.state = 1;
// The button value arrives as the first element of the resume result.
_ret = (Integer) result[0];
if (true) break;

case 1:
//select
this.state = 10;
// Only the positive button maps to case 0 and enters the reset; Cancel or a dismissed dialog keeps
// state 10 and ends the sub.
switch (BA.switchObjectToInt(_ret,DialogResponse.POSITIVE)) {
case 0:
    this.state = 3;
    break;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//Try
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
// The progress dialog is not cancelable. The 100 ms sleep suspends the sub, and it continues at
// state 12 with the long block of assignments.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),false);
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 12;
return;

case 12:
// reset every preference to its default value
this.state = 9;
// "Both" matches neither branch in _activity_create, so after a reset the screen orientation is
// not forced either way.
statemanager._screenorientation = "Both";
statemanager._isunittype = 1;
statemanager._isselectedprotocol = "0-Automatic";
statemanager._isprotocol = BA.NumberToString(0);
statemanager._isatspeedtype = "AT1";
statemanager._isatstvalue = "3A";
statemanager._isatmemory = "None";
statemanager._blnelmautosp = false;
statemanager._blnecuprompt = false;
statemanager._strecupromtaddr = "";
statemanager._ispairedprompt = "None";
statemanager._ispressunit = 1;
statemanager._isunittime = 1;
statemanager._ismph = false;
statemanager._ismphgps = false;
statemanager._gpsspeeddecimal = 0;
statemanager._isfarenheit = false;
statemanager._blnjobd = false;
statemanager._blnlogdebug = false;
statemanager._blndebugcollect = false;
statemanager._ismoduleprompt = false;
statemanager._blnslideshow = false;
statemanager._slideshowtime = 5;
statemanager._defaultfilename = "App Default";
statemanager._dtcmake = "None";
statemanager._blnbluetooth = false;
statemanager._blnappquitmsg = true;
statemanager._blnbluetoothon = false;
statemanager._fstabbackgroundcolor = Colors.Black;
statemanager._fstabindicatorcolor = Colors.Cyan;
statemanager._fstabtextcolor = Colors.White;
statemanager._fstabtextselectcolor = Colors.Cyan;
statemanager._fstabindicatorheight = 4;
statemanager._fsfirstmenucolor = Colors.Cyan;
statemanager._fssecondmenucolor = Colors.LightGray;
statemanager._fsbackgroundmenucolor = Colors.DarkGray;
statemanager._fsiconsmenucolor = Colors.Yellow;
statemanager._fsfirstcolor = Colors.Blue;
statemanager._fssecondcolor = Colors.Black;
statemanager._fsbackgroundcolor = Colors.White;
statemanager._fsdividercolor = Colors.White;
statemanager._fsoverflowmenucolor = Colors.Cyan;
statemanager._fsoverflowcolor = Colors.Blue;
statemanager._fsselectormenucolor = Colors.ARGB((int) (255),(int) (27),(int) (161),(int) (226));
statemanager._fsselectorcolor = Colors.ARGB((int) (255),(int) (27),(int) (161),(int) (226));
statemanager._fsiconcolor = BA.NumberToString(Colors.Blue);
statemanager._fsfirstfontmenusize = 20;
statemanager._fssecondfontmenusize = 18;
statemanager._fsfirstfontsize = 18;
statemanager._fssecondfontsize = 16;
statemanager._fsiconsize = BA.NumberToString(45);
statemanager._fsiconsizemenu = BA.NumberToString(50);
statemanager._fsfirstmenufont = "Default";
statemanager._fssecondmenufont = "Default";
statemanager._fsfirstfont = "Default";
statemanager._fssecondfont = "Default";
statemanager._fsdividerheight = 1;
statemanager._fsmenupadding = false;
statemanager._fsnonmenupadding = true;
statemanager._fsnonmenuelevation = true;
statemanager._fsmenuelevation = true;
statemanager._fscornermenusize = 10;
statemanager._fscornernonmenusize = 10;
statemanager._fsparentbackgroundcolor = Colors.Black;
statemanager._fschildbackgroundcolor = Colors.DarkGray;
statemanager._fschild2backgroundcolor = Colors.LightGray;
statemanager._fsparentfontcolor = Colors.Cyan;
statemanager._fschildfontcolor = Colors.White;
statemanager._fschild2fontcolor = Colors.DarkGray;
statemanager._fsparenticoncolor = Colors.Cyan;
statemanager._fschildiconcolor = Colors.White;
statemanager._fschild2iconcolor = Colors.DarkGray;
statemanager._fsparenticonsize = 50;
statemanager._fschildiconsize = 40;
statemanager._fschild2iconsize = 40;
statemanager._fsparentfont = "Default";
statemanager._fschildfont = "Default";
statemanager._fschild2font = "Default";
statemanager._fsdiagreportfontcolor = Colors.Blue;
statemanager._fsdiagreportbackgroundcolor = Colors.White;
statemanager._fsdiagreportfontsize = 16;
statemanager._fsdiagreportbuttonfontcolor = Colors.White;
statemanager._fsdiagreportbuttonbgcolor = Colors.DarkGray;
statemanager._fsdiagreportscrollhandlecolor = Colors.DarkGray;
statemanager._fsdiagreportbuttonfontsize = 24;
statemanager._fsdiagreportbuttonfonttype = "Default";
statemanager._fsdiagreportfonttype = "Default";
statemanager._fsdiagreportlowviewbutton = true;
statemanager._fsdatabaseheadercolor = Colors.Gray;
statemanager._fsdatabaseheadtextcolor = Colors.Black;
statemanager._fsdatabaseevenrowcolor = Colors.LightGray;
statemanager._fsdatabaseoddrowcolor = Colors.White;
statemanager._fsdatabasegridcolor = Colors.DarkGray;
statemanager._fsdatabasehighlighttextcolor = Colors.Red;
statemanager._fsdatabaseselectioncolor = Colors.Blue;
statemanager._fsdatabasecelltextcolor = Colors.Black;
statemanager._fsdatabasebuttontextcolor = Colors.White;
statemanager._fsdatabasenumbertextcolor = Colors.White;
statemanager._fsdatabasefromtotextcolor = Colors.White;
statemanager._fsdatabasearrowenabledcolor = Colors.White;
statemanager._fsdatabasearrowdisabledcolor = Colors.Gray;
statemanager._fsdatabasepnlheadercolor = Colors.DarkGray;
statemanager._fsdatabasenumberfontsize = 20;
statemanager._fsdatabasefromtofontsize = 12;
statemanager._fsdatabasefirstfontsize = 40;
statemanager._fsdatabasebackfontsize = 40;
statemanager._fsdatabasenextfontsize = 40;
statemanager._fsdatabaselastfontsize = 40;
statemanager._fsdatabasebuttonfontsize = 20;
statemanager._fsmainmenubackgroundcolor = Colors.Black;
statemanager._fsmainmenufontcolor = Colors.LightGray;
statemanager._fsmainmenubuttonfontcolor = Colors.White;
statemanager._fsmainmenubuttonbgcolor = Colors.DarkGray;
statemanager._fsmainmenumessagefontcolor = Colors.White;
statemanager._fsmainmenuoverflowiconcolor = Colors.LightGray;
statemanager._fsmainmenuiconcolor = Colors.Cyan;
statemanager._fsmainmenuclicksound = true;
statemanager._fsmainmenufontsize = 16;
statemanager._fsmainmenubuttonfontsize = 26;
statemanager._fsmainmenumessagefontsize = 22;
statemanager._fsmainmenufonttype = "Default";
statemanager._fsmainmenubuttonfonttype = "Default";
statemanager._fsmainmenumessagefonttype = "Default";
statemanager._fsdtcfontcolor = Colors.White;
statemanager._fsdtcbuttonfontcolor = Colors.White;
statemanager._fsdtcbuttonbgcolor = Colors.DarkGray;
statemanager._fsdtcbgcolor = Colors.Black;
statemanager._fsdtcspinnerbgcolor = Colors.DarkGray;
statemanager._fsdtcspinnerfontcolor = Colors.White;
statemanager._fsdtcfontsize = 18;
statemanager._fsdtcbuttonfontsize = 22;
statemanager._fsdtcfonttype = "Default";
statemanager._fsdtcbuttonfonttype = "Default";
statemanager._fsgraphingfontcolor = Colors.Red;
statemanager._fsgraphingfontcolor = Colors.Blue;
statemanager._fsgraphingbuttonfontcolor = Colors.White;
statemanager._fsgraphingbuttonbgcolor = Colors.DarkGray;
statemanager._fsgraphingspinnerfontcolor = Colors.White;
statemanager._fsgraphingspinnerbgcolor = Colors.DarkGray;
statemanager._fsgraphingradiofontcolor = Colors.White;
statemanager._fsgraphingradiobgcolor = Colors.Black;
statemanager._fsgraphingcheckboxfontcolor = Colors.White;
statemanager._fsgraphingcheckboxbgcolor = Colors.Black;
statemanager._fsgraphingplotcolor = Colors.Gray;
statemanager._fsgraphingplotlinecolor = Colors.Red;
statemanager._fsgraphingplotlinecolor = Colors.Blue;
statemanager._fsgraphingbackgroundcolor = Colors.Black;
statemanager._fsgraphingfontsize = 24;
statemanager._fsgraphingplotminmaxsize = 12;
statemanager._fsgraphingbuttonfontsize = 18;
statemanager._fsgraphingspinnerfontsize = 18;
statemanager._fsgraphingradiofontsize = 18;
statemanager._fsgraphingcheckboxfontsize = 18;
statemanager._fsgraphingfonttype = "Default";
statemanager._fsgraphingbuttonfonttype = "Default";
statemanager._fsgraphingradiofonttype = "Default";
statemanager._fsgraphingcheckboxfonttype = "Default";
statemanager._fsgaugedemobuttonfontsize = 18;
statemanager._fsgaugedemocheckboxfontsize = 18;
statemanager._fsgaugedemoedittextfontsize = 18;
statemanager._fsgaugedemolabelfontsize = 15;
statemanager._fsgaugedemospinnerfontsize = 18;
statemanager._fso2sensorbuttonfontsize = 28;
statemanager._fso2sensorlabelfontsize = 18;
statemanager._fsshopname = "";
statemanager._fsshopaddress = "";
statemanager._fsshopcity = "";
statemanager._fsshopstate = "";
statemanager._fsshopzip = "";
statemanager._fsshopphone = "";
statemanager._fsshopemail = "";
statemanager._fsshoptechname = "";
statemanager._fsshoptechid = "";
statemanager._pdfleftspacing = 10;
statemanager._pdfrightspacing = 10;
statemanager._pdftopspacing = 10;
statemanager._pdflinespacing = 3;
statemanager._pdffontsize = 10;
statemanager._pdfpapersizemode = "A4";
statemanager._blndashbardstart = false;
statemanager._nmbgval = BA.NumberToString(12);
statemanager._abtimersec = 5;
statemanager._blnexcellog = false;
statemanager._blntimestamp = false;
statemanager._blnsnapgrid = true;
statemanager._blnbgscreensizesample = false;
statemanager._btmode = "Secure";
statemanager._blnpromptautoscan = true;
statemanager._bt_uuid = "00001101-0000-1000-8000-00805F9B34FB";
statemanager._connectiontype = "Bluetooth";
statemanager._wifiip = "192.168.0.10";
statemanager._wifiport = "35000";
statemanager._msglongclick = true;
statemanager._msgobdcon = true;
statemanager._msgbt = true;
statemanager._msgaddgauge = true;
statemanager._msgdebugcollect = true;
statemanager._msgobdlinkmxmessage = true;
statemanager._msgrotationmodemessage = true;
statemanager._msgtripmessage = true;
statemanager._blnsaveexternal = true;
statemanager._set_macid = "";
statemanager._set_macname = "";
statemanager._set_notifychar = "";
statemanager._set_serviceid = "";
statemanager._set_writechar = "";
statemanager._blnnoncompliantobd = false;
statemanager._blntxobdinit = false;
statemanager._blnforddtcstatus = true;
statemanager._calibrationdamping = 5;
statemanager._calibrationthreshold = 50;
statemanager._blnlockmodeadjustment = false;
statemanager._blnusegps = false;
statemanager._blnacchargerpluggedin = false;
statemanager._blnbatterysavemodetrip = true;
statemanager._intbatterysavemodechecktime = 120;
statemanager._blnautoconnectgeneric = false;
statemanager._fsselectedsinglemultitopgravity = "Left";
statemanager._fsselectedsinglemultibottomgravity = "Left";
statemanager._fsselectedreadinesstopgravity = "Left";
statemanager._fsselectedreadinessbottomgravity = "Left";
// Saving before loading means the load reads back exactly the defaults just written; the update
// and starter flag then run on those reloaded values.
statemanager._apppreferencesave(mostCurrent.activityBA,File.getDirInternal(),starter._preffile);
statemanager._apppreferenceload(mostCurrent.activityBA,File.getDirInternal(),starter._preffile);
statemanager._apppreferenceupdate(mostCurrent.activityBA);
starter._blnallowapppreferenceupdate2 = true;
// The progress dialog is hidden here on success and in the catch case on failure, so it does not
// stay up after an error inside the try.
Common.ProgressDialogHide();
_snackbarmsglong("Preference Default Restored Successfully");
if (true) break;

case 8:
//Catch
this.state = 9;
this.catchState = 0;
Common.ProgressDialogHide();
Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(Common.Chr((int) (10)))+BA.ObjectToString(Common.Chr((int) (10)))+Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error Default Preference"),"Ok","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        } 
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState; 
			processBA.setLastException(e);
        }
    }
}
}
/**
 * Saves the current preferences under a name the user types. It picks external root storage when
 * writable, otherwise internal, and creates the preference folder there if missing. It asks before
 * overwriting an existing file, then writes with a progress dialog and reports the result.
 */
public static class ResumableSub_Restore_Export extends BA.ResumableSub {
public ResumableSub_Restore_Export(zaltavia.cardiagnosticpro.prefs1 parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.prefs1 parent;
boolean _blnexternalsupport = false;
InputDialog _inpdlg = null;
Object _sf8 = null;
int _result = 0;
anywheresoftware.b4a.objects.IME _im = null;
String _filename = "";
Object _sf5 = null;
int _ret3 = 0;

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
//Try
this.state = 55;
this.catchState = 54;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 54;
_blnexternalsupport = false;
if (true) break;

case 4:
this.state = 7;
// Export requires a writable external root; the import flow only checks that it is readable.
if (File.getExternalWritable()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_blnexternalsupport = true;
if (true) break;

case 7:
this.state = 20;
if (_blnexternalsupport) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// The folder is created instead of aborting, so the first export on a device works without an
// existing folder.
if (File.IsDirectory(File.getDirRootExternal(),starter._preferencedir)==false) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
File.MakeDir(File.getDirRootExternal(),starter._preferencedir);
if (true) break;

case 13:
this.state = 20;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
if (File.IsDirectory(File.getDirInternal(),starter._preferencedir)==false) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
File.MakeDir(File.getDirInternal(),starter._preferencedir);
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
// suggest today's date as the file name
this.state = 21;
_inpdlg = new InputDialog();
// The suggestion joins the month name from statemanager, the day of month and the year, separated
// by single spaces.
_inpdlg.setInput(statemanager._getmonthlongname(mostCurrent.activityBA)+" "+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+" "+BA.NumberToString(DateTime.GetYear(DateTime.getNow())));
_sf8 = _inpdlg.ShowAsync("Type a Unique Name","Save File","Save","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null),true);
// _sf8 is the dialog's sender object, so only this dialog's result resumes the sub.
Common.WaitFor("dialog_result", processBA, this, _sf8);
this.state = 56;
return;

case 56:
this.state = 21;
_result = (Integer) result[0];
// The keyboard is hidden and the sub sleeps 100 ms before the answer is acted on.
_im = new anywheresoftware.b4a.objects.IME();
_im.Initialize("");
_im.HideKeyboard(mostCurrent.activityBA);
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 57;
return;

case 57:
this.state = 21;
if (true) break;

case 21:
//select
this.state = 52;
// Anything but the positive button skips straight to state 52 and ends with no file written.
switch (BA.switchObjectToInt(_result,DialogResponse.POSITIVE)) {
case 0:
    this.state = 23;
    break;
}
if (true) break;

case 23:
this.state = 24;
_filename = "";
// The folder name is joined directly to the typed text, so the file lands inside that folder only
// if starter._preferencedir ends with a path separator. An empty input gives just the folder
// prefix plus ".cfg"; Import builds its load path the same way.
_filename = starter._preferencedir+_inpdlg.getInput()+".cfg";
if (true) break;

case 24:
this.state = 45;
if (_blnexternalsupport) { 
this.state = 26;
}else {
this.state = 36;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 34;
// The same relative name is checked under whichever root was chosen earlier, and the same root is
// used for the save in states 48 and 50.
if (File.Exists(File.getDirRootExternal(),_filename)) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
// _sf5 ties the wait to this message box; the reply lands in _ret3.
_sf5 = Common.Msgbox2Async(BA.ObjectToCharSequence(_filename+" already exist.  Do you want to replace it?"),BA.ObjectToCharSequence("Preference File"),"Yes","No","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, _sf5);
this.state = 58;
return;

case 58:
this.state = 30;
_ret3 = (Integer) result[0];
if (true) break;

case 30:
this.state = 33;
// Any answer other than Yes, including dismissal, ends the sub with nothing saved.
if (_ret3!=DialogResponse.POSITIVE) { 
this.state = 32;
}if (true) break;

case 32:
// the user does not want to overwrite the file
this.state = 33;
return;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 45;
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 44;
if (File.Exists(File.getDirInternal(),_filename)) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
_sf5 = Common.Msgbox2Async(BA.ObjectToCharSequence(_filename+" already exist.  Do you want to replace it?"),BA.ObjectToCharSequence("Preference File"),"Yes","No","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, _sf5);
this.state = 59;
return;

case 59:
this.state = 40;
_ret3 = (Integer) result[0];
if (true) break;

case 40:
this.state = 43;
if (_ret3!=DialogResponse.POSITIVE) { 
this.state = 42;
}if (true) break;

case 42:
// the user does not want to overwrite the file
this.state = 43;
return;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 46;
// The non-cancelable progress dialog plus a 100 ms sleep suspends the sub before the save; it
// resumes at state 60.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),false);
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 60;
return;

case 60:
this.state = 46;
if (true) break;

case 46:
this.state = 51;
if (_blnexternalsupport) { 
this.state = 48;
}else {
this.state = 50;
}if (true) break;

case 48:
this.state = 51;
statemanager._apppreferencesave(mostCurrent.activityBA,File.getDirRootExternal(),_filename);
if (true) break;

case 50:
this.state = 51;
statemanager._apppreferencesave(mostCurrent.activityBA,File.getDirInternal(),_filename);
if (true) break;

case 51:
this.state = 52;
Common.ProgressDialogHide();
_snackbarmsglong("Preference Saved");
if (true) break;

case 52:
this.state = 55;
if (true) break;

case 54:
//Catch
this.state = 55;
this.catchState = 0;
Common.ProgressDialogHide();
// Hides the progress dialog first in case the failure happened after it was shown, then reports
// the exception message.
Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(Common.Chr((int) (10)))+BA.ObjectToString(Common.Chr((int) (10)))+Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error Restoring Preference"),"Ok","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
if (true) break;

case 55:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } 
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState; 
			processBA.setLastException(e);
        }
    }
}
}
/**
 * Lists the saved .cfg files under external root storage when readable, otherwise internal
 * storage, and lets the user pick one. The chosen file is loaded into statemanager and also
 * written to the internal preference file, so later loads of that file get the imported values.
 */
public static class ResumableSub_Restore_Import extends BA.ResumableSub {
public ResumableSub_Restore_Import(zaltavia.cardiagnosticpro.prefs1 parent) {
this.parent = parent;
}
zaltavia.cardiagnosticpro.prefs1 parent;
boolean _blnexternalsupport = false;
anywheresoftware.b4a.objects.collections.List _l = null;
String _y = "";
int _x = 0;
Object _sf41 = null;
int _ret = 0;
int step30;
int limit30;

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
//Try
this.state = 50;
this.catchState = 49;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 49;
_blnexternalsupport = false;
if (true) break;

case 4:
this.state = 7;
// Readability, not writability, decides the root here, so on some devices import and export can
// use different roots.
if (File.getExternalReadable()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_blnexternalsupport = true;
if (true) break;

case 7:
this.state = 20;
if (_blnexternalsupport) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// Unlike export, a missing folder is not created; the user gets a message and the flow ends.
if (File.IsDirectory(File.getDirRootExternal(),starter._preferencedir)==false) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
Common.Msgbox2Async(BA.ObjectToCharSequence("There are no Restoration Files"),BA.ObjectToCharSequence("Restore Profile"),"OK","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
return;

case 13:
this.state = 20;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
if (File.IsDirectory(File.getDirInternal(),starter._preferencedir)==false) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
Common.Msgbox2Async(BA.ObjectToCharSequence("There are no Restoration Files"),BA.ObjectToCharSequence("Restore Profile"),"OK","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
return;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 21;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 21:
this.state = 26;
if (_blnexternalsupport) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
_l.AddAll(File.ListFiles(File.getDirRootExternal()+"/"+starter._preferencedir));
if (true) break;

case 25:
this.state = 26;
_l.AddAll(File.ListFiles(File.getDirInternal()+"/"+starter._preferencedir));
if (true) break;

case 26:
this.state = 29;
// The empty check counts every entry before the .cfg filter, so a folder holding only other files
// passes and yields an empty pick list.
if (_l.getSize()==0) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
Common.Msgbox2Async(BA.ObjectToCharSequence("There are no Restoration Files"),BA.ObjectToCharSequence("Restore Profile"),"OK","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
return;

case 29:
this.state = 30;
_l.Sort(true);
_y = "";
if (true) break;

case 30:
//for: drop every entry that is not a .cfg file, walking backwards
this.state = 37;
step30 = -1;
limit30 = (int) (0) ;
// Removes non-.cfg entries from the last index down to 0, so each removal leaves the indexes still
// to visit unchanged.
_x = (int) (_l.getSize()-1) ;
this.state = 51;
if (true) break;

case 32:
this.state = 33;
_y = BA.ObjectToString(_l.Get(_x));
if (true) break;

case 33:
this.state = 36;
if (_y.endsWith(".cfg")==false) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_l.RemoveAt(_x);
if (true) break;

case 36:
this.state = 52;
if (true) break;

case 37:
this.state = 38;
// _sf41 is the sender of the list dialog; the chosen index, or -3, is the first resume result.
_sf41 = Common.InputListAsync(_l,BA.ObjectToCharSequence("Preference File"),(int) (0),processBA,true);
Common.WaitFor("inputlist_result", processBA, this, _sf41);
this.state = 53;
return;

case 53:
this.state = 38;
_ret = (Integer) result[0];
if (true) break;

case 38:
// -3 means the list was cancelled
this.state = 47;
if (_ret!=-3) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),false);
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 54;
return;

case 54:
this.state = 41;
if (true) break;

case 41:
this.state = 46;
if (_blnexternalsupport) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
// The index picked in the dialog indexes the same filtered, sorted list shown, and the folder
// prefix is added because ListFiles returned bare names.
statemanager._apppreferenceload(mostCurrent.activityBA,File.getDirRootExternal(),starter._preferencedir+BA.ObjectToString(_l.Get(_ret)));
if (true) break;

case 45:
this.state = 46;
statemanager._apppreferenceload(mostCurrent.activityBA,File.getDirInternal(),starter._preferencedir+BA.ObjectToString(_l.Get(_ret)));
if (true) break;

case 46:
this.state = 47;
// Writing the loaded values to the internal preference file makes the import persist beyond this
// screen; the update and starter flag then run on those values.
statemanager._apppreferencesave(mostCurrent.activityBA,File.getDirInternal(),starter._preffile);
statemanager._apppreferenceupdate(mostCurrent.activityBA);
starter._blnallowapppreferenceupdate2 = true;
Common.ProgressDialogHide();
_snackbarmsglong("Preference Restored Successfully");
if (true) break;

case 47:
this.state = 50;
if (true) break;

case 49:
//Catch
this.state = 50;
this.catchState = 0;
Common.ProgressDialogHide();
Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(Common.Chr((int) (10)))+BA.ObjectToString(Common.Chr((int) (10)))+Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error Backing Preference"),"Ok","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),processBA,true);
if (true) break;

case 50:
this.state = -1;
this.catchState = 0;
if (true) break;

case 51:
this.state = 37;
// With step -1 the loop runs while _x is at least 0 and moves to the pick-list dialog once it
// falls below.
if ((step30 > 0 && _x <= limit30) || (step30 < 0 && _x >= limit30)) this.state = 32;
if (true) break;

case 52:
this.state = 51;
_x = ((int)(0 + _x + step30)) ;
if (true) break;

            }
        } 
        catch (Exception e) {
            // As in the other resumable subs, an exception outside the try region is rethrown.
            // Inside it, control goes to the catch case and the exception is stored for
            // LastException.
            if (catchState == 0)
                throw e;
            state = catchState; 
			processBA.setLastException(e);
        }
    }
}
}
}
