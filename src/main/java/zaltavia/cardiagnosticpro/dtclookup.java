/*
 * Builds a screen where a five-character diagnostic trouble code is assembled from a letter (P, C,
 * U or B) and four hex digits, each stepped by up and down buttons, and shows the description
 * found for that code in a code library the user picks. The Android lifecycle methods create the
 * BA runtime objects and wait for the first layout pass. They then raise named events such as
 * activity_create, activity_resume and activity_pause, which reach the underscore-prefixed static
 * methods further down. Every button click and library selection ends in _searchdtc, which joins
 * the five labels, queries the j1979 library and fills the code-type and description labels. The
 * chosen library and the label texts are kept in static fields so they survive pause and
 * recreation within the process, and they are reset to P0000 with the generic library when the
 * user closes the screen.
 */
package zaltavia.cardiagnosticpro;

import B4A.xGaugesDemo.bitmapcreation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;
import b4a.example.j1979definitionlibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class dtclookup extends Activity implements B4AActivity{
	/**
	 * Points at the instance now in the foreground. It is set in onCreate and onResume and cleared
	 * in onPause. The static event methods and the delayed runnables reach every view through it,
	 * so they do nothing useful while it is null.
	 */
	public static dtclookup mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and started afterFirstLayout.
	 * Every onCreate resets it to false, so each new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * _activity_create as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and reused by later instances of this activity, so the
	 * event subs registered by loadHtSubs are loaded only once.
	 */
	public static BA processBA;
	BA activityBA;
	 ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Recorded in onPause only when the activity is not finishing, so the next onCreate can finish
     * that older instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
        /**
         * Caches whether an activity_keypress sub exists; null means the runtime has not been
         * asked yet.
         */
        private Boolean onKeySubExist = null;
        private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public ButtonWrapper _btnfirstdown = null;
public ButtonWrapper _btnfirstup = null;
public ButtonWrapper _btnfourthdown = null;
public ButtonWrapper _btnfourthup = null;
public ButtonWrapper _btnletterdown = null;
public ButtonWrapper _btnletterup = null;
public ButtonWrapper _btnseconddown = null;
public ButtonWrapper _btnsecondup = null;
public ButtonWrapper _btnthirddown = null;
public ButtonWrapper _btnthirdup = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
/**
 * Name of the selected code library. After a spinner selection the generic entry is stored as
 * "None", and names beginning with "*" are read from external storage instead of assets.
 */
public static String _whatfile = "";
public LabelWrapper _lblcode = null;
/**
 * Last code assembled by _searchdtc, for example "P0301".
 */
public static String _dtcvalue = "";
public static String _description = "";
/**
 * _l1 to _l5 hold the texts of label1 to label5 across a pause; _listdtctype writes them back into
 * the labels.
 */
public static String _l1 = "";
public static String _l2 = "";
public static String _l3 = "";
public static String _l4 = "";
public static String _l5 = "";
public LabelWrapper _lbldescription = null;
public SpinnerWrapper _spnlibrary = null;
public j1979definitionlibrary _j1979 = null;
public PanelWrapper _panel1 = null;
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
public prefs1 _prefs1 = null;
public prefs2 _prefs2 = null;
public prefs3 _prefs3 = null;
public prefs4 _prefs4 = null;
public prefs5 _prefs5 = null;
public prefs6 _prefs6 = null;
public prefs7 _prefs7 = null;
public prefs8 _prefs8 = null;
public prefs9 _prefs9 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and sets the device scale. Later
        // instances instead finish any older instance still recorded in previousOne.
        if (processBA == null) {
  		    processBA = new BA(this.getApplicationContext(), null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.dtclookup");
             
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dtclookup).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// The old activity BA reference is dropped here; afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout
	 * once. It stops early if another pass already completed the layout or if no instance is
	 * current.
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
			// Copies the measured size into the layout params, so the root keeps explicit pixel
			// dimensions from then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and the activity wrapper, runs the process globals and then the
	 * activity globals, and raises activity_create followed by activity_resume. The order matters
	 * because _activity_create loads the layout into the view wrappers that _globals has just
	 * created.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.dtclookup");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resetting the view id counter lets each new instance number its views from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.dtclookup", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs the main module's process-globals initializer, then the "globals" event that
        // rebuilds this screen's view wrappers in _globals.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (dtclookup) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, this instance is no longer current and
		// must not be resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dtclookup) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is reached through reflection; any
        // failure is printed and ignored.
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
		// Items are kept in the order they were registered; onCreateOptionsMenu turns each one
		// into a platform menu item.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false here means no menu is shown when no items were registered.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            
			// The event name is lower-cased with the runtime culture, so an item whose event name
			// is "mnuAbout" raises "mnuabout_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // 16908332 is android.R.id.home, the action bar home button.
        if (item.getItemId() == 16908332) {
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
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return dtclookup.class;
	}
    /**
     * Runs the hook first and then activity_keypress. On API 18 and later the back key is posted
     * to the handler and reported as handled at once. Other keys run the sub synchronously and
     * fall through to the platform when it does not consume them.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
		return false;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result consumes
		 * only the back key, which then finishes the activity; for any other key it returns false
		 * so the platform handles it.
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
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeyDownHandler(keyCode, event))
            return true;
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Follows the same order as key down but without posting or back handling; a false result
        // from activity_keyup passes the key to the platform.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return this newest intent for later code.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout, when no wrapper exists yet, or a pause of an
        // instance that is no longer current raises no activity_pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (dtclookup) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent keeps pending ResumeMessage and WaitForLayout runs from acting on
        // this instance.
        mostCurrent = null;

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne stops a later onCreate from finishing an activity that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised directly, so it runs after onResume returns.
        	// ResumeMessage holds only a weak reference, so a destroyed activity is not kept alive
        	// by it.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the activity it was posted for is still mostCurrent; a pause
     * in between clears mostCurrent and cancels the resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (dtclookup) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result, including its data intent, goes to the runtime, while the hook receives only
		// the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which reaches _globals and creates new view wrappers for
		// this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with the flag true when the grant
     * result equals 0 (PackageManager.PERMISSION_GRANTED). For example, two permissions with
     * results {0, -1} give (first, true) and then (second, false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] pa = new Object[2];
            pa[0] = permissions[i];
            pa[1] = grantResults[i] == 0;
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, pa);
        }
            
    }
	/**
	 * Calls the main module's static initializeProcessGlobals through reflection, finding the
	 * class from the application package name. Any failure, including a missing class or method,
	 * is rethrown as a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Sets the screen orientation from the statemanager setting: "Portrait" gives 1
 * (SCREEN_ORIENTATION_PORTRAIT) and "Landscape" gives 0 (SCREEN_ORIENTATION_LANDSCAPE), and any
 * other value leaves the orientation unchanged. The DTC layout must load before _listdtctype
 * writes into the labels and spinner. j1979 must be initialized before that call too, because
 * _listdtctype ends in a lookup through _spnlibrary_itemclick.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._statemanager._screenorientation,"Portrait","Landscape")) {
case 0: {
Phone.SetScreenOrientation(processBA,1);
break; }
case 1: {
Phone.SetScreenOrientation(processBA,0);
break; }
}
;
mostCurrent._activity.LoadLayout("DTC",mostCurrent.activityBA);
mostCurrent._j1979._initialize(processBA);
_listdtctype();
_initviewsettings();
_initrippleeffect();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// keep the current code so it can be restored when the activity returns
_description = mostCurrent._lbldescription.getText();
_l1 = mostCurrent._label1.getText();
_l2 = mostCurrent._label2.getText();
_l3 = mostCurrent._label3.getText();
_l4 = mostCurrent._label4.getText();
_l5 = mostCurrent._label5.getText();
// When the user closes the screen, the saved values are replaced with the same defaults as
// _process_globals, so the next visit starts at P0000 with the generic library. A pause for any
// other reason keeps the saved values.
if (_userclosed) { 
_whatfile = "SAE OBD II Generic";
_dtcvalue = "";
_description = "";
_l1 = "P";
_l2 = "0";
_l3 = "0";
_l4 = "0";
_l5 = "0";
 };
return "";
}
/**
 * Records "DTCLookup" as the current form name in the starter, then calls
 * tmrNotification_OBD_GPS_Mode_Status in tripgpsdistance with the single argument "2".
 */
public static String  _activity_resume() throws Exception{
mostCurrent._starter._whatformname = "DTCLookup";
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._tripgpsdistance.getObject(),"tmrNotification_OBD_GPS_Mode_Status","2");
return "";
}
/**
 * Steps the first hex digit (label2) down by one and wraps: "A" becomes "9" and "0" becomes "F".
 * The description is blanked first, and _searchdtc then fills it for the new code. A label text
 * outside 0 to F matches no case (switchObjectToInt gives -1), so the digit stays the same but the
 * lookup still runs.
 */
public static String  _btnfirstdown_click() throws Exception{
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(""));
switch (BA.switchObjectToInt(mostCurrent._label2.getText(),"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F")) {
case 0: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("F"));
 break; }
case 1: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("0"));
 break; }
case 2: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("1"));
 break; }
case 3: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("2"));
 break; }
case 4: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("3"));
 break; }
case 5: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("4"));
 break; }
case 6: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("5"));
 break; }
case 7: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("6"));
 break; }
case 8: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("7"));
 break; }
case 9: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("8"));
 break; }
case 10: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("9"));
 break; }
case 11: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("A"));
 break; }
case 12: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("B"));
 break; }
case 13: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("C"));
 break; }
case 14: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("D"));
 break; }
case 15: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("E"));
 break; }
}
;
_searchdtc();
return "";
}
/**
 * Up step for label2: each digit moves to the next one, "9" becomes "A" and "F" wraps to "0".
 */
public static String  _btnfirstup_click() throws Exception{
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(""));
switch (BA.switchObjectToInt(mostCurrent._label2.getText(),"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F")) {
case 0: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("1"));
 break; }
case 1: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("2"));
 break; }
case 2: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("3"));
 break; }
case 3: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("4"));
 break; }
case 4: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("5"));
 break; }
case 5: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("6"));
 break; }
case 6: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("7"));
 break; }
case 7: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("8"));
 break; }
case 8: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("9"));
 break; }
case 9: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("A"));
 break; }
case 10: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("B"));
 break; }
case 11: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("C"));
 break; }
case 12: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("D"));
 break; }
case 13: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("E"));
 break; }
case 14: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("F"));
 break; }
case 15: {
mostCurrent._label2.setText(BA.ObjectToCharSequence("0"));
 break; }
}
;
_searchdtc();
return "";
}
/**
 * Down step with wrap for the fourth digit, label5; for example P0301 becomes P0300, and P0300
 * becomes P030F.
 */
public static String  _btnfourthdown_click() throws Exception{
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(""));
switch (BA.switchObjectToInt(mostCurrent._label5.getText(),"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F")) {
case 0: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("F"));
 break; }
case 1: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("0"));
 break; }
case 2: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("1"));
 break; }
case 3: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("2"));
 break; }
case 4: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("3"));
 break; }
case 5: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("4"));
 break; }
case 6: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("5"));
 break; }
case 7: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("6"));
 break; }
case 8: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("7"));
 break; }
case 9: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("8"));
 break; }
case 10: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("9"));
 break; }
case 11: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("A"));
 break; }
case 12: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("B"));
 break; }
case 13: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("C"));
 break; }
case 14: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("D"));
 break; }
case 15: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("E"));
 break; }
}
;
_searchdtc();
return "";
}
/**
 * Up step for label5; for example P030F becomes P0300, and P0309 becomes P030A.
 */
public static String  _btnfourthup_click() throws Exception{
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(""));
switch (BA.switchObjectToInt(mostCurrent._label5.getText(),"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F")) {
case 0: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("1"));
 break; }
case 1: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("2"));
 break; }
case 2: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("3"));
 break; }
case 3: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("4"));
 break; }
case 4: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("5"));
 break; }
case 5: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("6"));
 break; }
case 6: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("7"));
 break; }
case 7: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("8"));
 break; }
case 8: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("9"));
 break; }
case 9: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("A"));
 break; }
case 10: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("B"));
 break; }
case 11: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("C"));
 break; }
case 12: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("D"));
 break; }
case 13: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("E"));
 break; }
case 14: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("F"));
 break; }
case 15: {
mostCurrent._label5.setText(BA.ObjectToCharSequence("0"));
 break; }
}
;
_searchdtc();
return "";
}
/**
 * Cycles the letter backwards: P becomes B, B becomes U, U becomes C and C becomes P, each
 * followed by a new lookup.
 */
public static String  _btnletterdown_click() throws Exception{
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(""));
switch (BA.switchObjectToInt(mostCurrent._label1.getText(),"P","C","U","B")) {
case 0: {
mostCurrent._label1.setText(BA.ObjectToCharSequence("B"));
 break; }
case 1: {
mostCurrent._label1.setText(BA.ObjectToCharSequence("P"));
 break; }
case 2: {
mostCurrent._label1.setText(BA.ObjectToCharSequence("C"));
 break; }
case 3: {
mostCurrent._label1.setText(BA.ObjectToCharSequence("U"));
 break; }
}
;
_searchdtc();
return "";
}
/**
 * Cycles the letter forwards: P becomes C, C becomes U, U becomes B and B wraps back to P.
 */
public static String  _btnletterup_click() throws Exception{
_l1 = mostCurrent._label1.getText();
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(""));
switch (BA.switchObjectToInt(mostCurrent._label1.getText(),"P","C","U","B")) {
case 0: {
mostCurrent._label1.setText(BA.ObjectToCharSequence("C"));
 break; }
case 1: {
mostCurrent._label1.setText(BA.ObjectToCharSequence("U"));
 break; }
case 2: {
mostCurrent._label1.setText(BA.ObjectToCharSequence("B"));
 break; }
case 3: {
mostCurrent._label1.setText(BA.ObjectToCharSequence("P"));
 break; }
}
;
_searchdtc();
return "";
}
/**
 * Down step with wrap for the second digit, label3; for example P0301 becomes P0F01.
 */
public static String  _btnseconddown_click() throws Exception{
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(""));
switch (BA.switchObjectToInt(mostCurrent._label3.getText(),"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F")) {
case 0: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("F"));
 break; }
case 1: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("0"));
 break; }
case 2: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("1"));
 break; }
case 3: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("2"));
 break; }
case 4: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("3"));
 break; }
case 5: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("4"));
 break; }
case 6: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("5"));
 break; }
case 7: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("6"));
 break; }
case 8: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("7"));
 break; }
case 9: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("8"));
 break; }
case 10: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("9"));
 break; }
case 11: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("A"));
 break; }
case 12: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("B"));
 break; }
case 13: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("C"));
 break; }
case 14: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("D"));
 break; }
case 15: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("E"));
 break; }
}
;
_searchdtc();
return "";
}
/**
 * Up step with wrap for label3; for example P0F01 becomes P0001.
 */
public static String  _btnsecondup_click() throws Exception{
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(""));
switch (BA.switchObjectToInt(mostCurrent._label3.getText(),"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F")) {
case 0: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("1"));
 break; }
case 1: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("2"));
 break; }
case 2: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("3"));
 break; }
case 3: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("4"));
 break; }
case 4: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("5"));
 break; }
case 5: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("6"));
 break; }
case 6: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("7"));
 break; }
case 7: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("8"));
 break; }
case 8: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("9"));
 break; }
case 9: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("A"));
 break; }
case 10: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("B"));
 break; }
case 11: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("C"));
 break; }
case 12: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("D"));
 break; }
case 13: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("E"));
 break; }
case 14: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("F"));
 break; }
case 15: {
mostCurrent._label3.setText(BA.ObjectToCharSequence("0"));
 break; }
}
;
_searchdtc();
return "";
}
/**
 * Down step with wrap for the third digit, label4; for example P0301 becomes P03F1.
 */
public static String  _btnthirddown_click() throws Exception{
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(""));
switch (BA.switchObjectToInt(mostCurrent._label4.getText(),"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F")) {
case 0: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("F"));
 break; }
case 1: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("0"));
 break; }
case 2: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("1"));
 break; }
case 3: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("2"));
 break; }
case 4: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("3"));
 break; }
case 5: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("4"));
 break; }
case 6: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("5"));
 break; }
case 7: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("6"));
 break; }
case 8: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("7"));
 break; }
case 9: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("8"));
 break; }
case 10: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("9"));
 break; }
case 11: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("A"));
 break; }
case 12: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("B"));
 break; }
case 13: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("C"));
 break; }
case 14: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("D"));
 break; }
case 15: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("E"));
 break; }
}
;
_searchdtc();
return "";
}
/**
 * Up step with wrap for label4; for example P03F1 becomes P0301.
 */
public static String  _btnthirdup_click() throws Exception{
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(""));
switch (BA.switchObjectToInt(mostCurrent._label4.getText(),"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F")) {
case 0: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("1"));
 break; }
case 1: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("2"));
 break; }
case 2: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("3"));
 break; }
case 3: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("4"));
 break; }
case 4: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("5"));
 break; }
case 5: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("6"));
 break; }
case 6: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("7"));
 break; }
case 7: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("8"));
 break; }
case 8: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("9"));
 break; }
case 9: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("A"));
 break; }
case 10: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("B"));
 break; }
case 11: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("C"));
 break; }
case 12: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("D"));
 break; }
case 13: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("E"));
 break; }
case 14: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("F"));
 break; }
case 15: {
mostCurrent._label4.setText(BA.ObjectToCharSequence("0"));
 break; }
}
;
_searchdtc();
return "";
}
/**
 * Replaces every view wrapper and the j1979 library object with new instances on each activity
 * creation. _activity_create then loads the layout into them and initializes _j1979.
 */
public static String  _globals() throws Exception{
mostCurrent._btnfirstdown = new ButtonWrapper();
mostCurrent._btnfirstup = new ButtonWrapper();
mostCurrent._btnfourthdown = new ButtonWrapper();
mostCurrent._btnfourthup = new ButtonWrapper();
mostCurrent._btnletterdown = new ButtonWrapper();
mostCurrent._btnletterup = new ButtonWrapper();
mostCurrent._btnseconddown = new ButtonWrapper();
mostCurrent._btnsecondup = new ButtonWrapper();
mostCurrent._btnthirddown = new ButtonWrapper();
mostCurrent._btnthirdup = new ButtonWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._lblcode = new LabelWrapper();
mostCurrent._lbldescription = new LabelWrapper();
mostCurrent._spnlibrary = new SpinnerWrapper();
mostCurrent._j1979 = new j1979definitionlibrary();
mostCurrent._panel1 = new PanelWrapper();
return "";
}
public static String  _initrippleeffect() throws Exception{
return "";
}
/**
 * Applies the statemanager's DTC style. The panel and the seven labels get the background colour;
 * the labels and the spinner get the font colour and size; the ten buttons get the button font
 * colour and size. The spinner gets no typeface and the buttons get no background colour.
 */
public static String  _initviewsettings() throws Exception{
mostCurrent._panel1.setColor(mostCurrent._statemanager._fsdtcbgcolor);
mostCurrent._label1.setColor(mostCurrent._statemanager._fsdtcbgcolor);
mostCurrent._label2.setColor(mostCurrent._statemanager._fsdtcbgcolor);
mostCurrent._label3.setColor(mostCurrent._statemanager._fsdtcbgcolor);
mostCurrent._label4.setColor(mostCurrent._statemanager._fsdtcbgcolor);
mostCurrent._label5.setColor(mostCurrent._statemanager._fsdtcbgcolor);
mostCurrent._lblcode.setColor(mostCurrent._statemanager._fsdtcbgcolor);
mostCurrent._lbldescription.setColor(mostCurrent._statemanager._fsdtcbgcolor);
mostCurrent._label1.setTextColor(mostCurrent._statemanager._fsdtcfontcolor);
mostCurrent._label2.setTextColor(mostCurrent._statemanager._fsdtcfontcolor);
mostCurrent._label3.setTextColor(mostCurrent._statemanager._fsdtcfontcolor);
mostCurrent._label4.setTextColor(mostCurrent._statemanager._fsdtcfontcolor);
mostCurrent._label5.setTextColor(mostCurrent._statemanager._fsdtcfontcolor);
mostCurrent._lblcode.setTextColor(mostCurrent._statemanager._fsdtcfontcolor);
mostCurrent._lbldescription.setTextColor(mostCurrent._statemanager._fsdtcfontcolor);
mostCurrent._spnlibrary.setTextColor(mostCurrent._statemanager._fsdtcfontcolor);
mostCurrent._btnletterdown.setTextColor(mostCurrent._statemanager._fsdtcbuttonfontcolor);
mostCurrent._btnfirstdown.setTextColor(mostCurrent._statemanager._fsdtcbuttonfontcolor);
mostCurrent._btnseconddown.setTextColor(mostCurrent._statemanager._fsdtcbuttonfontcolor);
mostCurrent._btnthirddown.setTextColor(mostCurrent._statemanager._fsdtcbuttonfontcolor);
mostCurrent._btnfourthdown.setTextColor(mostCurrent._statemanager._fsdtcbuttonfontcolor);
mostCurrent._btnletterup.setTextColor(mostCurrent._statemanager._fsdtcbuttonfontcolor);
mostCurrent._btnfirstup.setTextColor(mostCurrent._statemanager._fsdtcbuttonfontcolor);
mostCurrent._btnsecondup.setTextColor(mostCurrent._statemanager._fsdtcbuttonfontcolor);
mostCurrent._btnthirdup.setTextColor(mostCurrent._statemanager._fsdtcbuttonfontcolor);
mostCurrent._btnfourthup.setTextColor(mostCurrent._statemanager._fsdtcbuttonfontcolor);
mostCurrent._label1.setTextSize((float)(mostCurrent._statemanager._fsdtcfontsize));
mostCurrent._label2.setTextSize((float)(mostCurrent._statemanager._fsdtcfontsize));
mostCurrent._label3.setTextSize((float)(mostCurrent._statemanager._fsdtcfontsize));
mostCurrent._label4.setTextSize((float)(mostCurrent._statemanager._fsdtcfontsize));
mostCurrent._label5.setTextSize((float)(mostCurrent._statemanager._fsdtcfontsize));
mostCurrent._lblcode.setTextSize((float)(mostCurrent._statemanager._fsdtcfontsize));
mostCurrent._lbldescription.setTextSize((float)(mostCurrent._statemanager._fsdtcfontsize));
mostCurrent._spnlibrary.setTextSize((float)(mostCurrent._statemanager._fsdtcfontsize));
mostCurrent._btnletterdown.setTextSize((float)(mostCurrent._statemanager._fsdtcbuttonfontsize));
mostCurrent._btnfirstdown.setTextSize((float)(mostCurrent._statemanager._fsdtcbuttonfontsize));
mostCurrent._btnseconddown.setTextSize((float)(mostCurrent._statemanager._fsdtcbuttonfontsize));
mostCurrent._btnthirddown.setTextSize((float)(mostCurrent._statemanager._fsdtcbuttonfontsize));
mostCurrent._btnfourthdown.setTextSize((float)(mostCurrent._statemanager._fsdtcbuttonfontsize));
mostCurrent._btnletterup.setTextSize((float)(mostCurrent._statemanager._fsdtcbuttonfontsize));
mostCurrent._btnfirstup.setTextSize((float)(mostCurrent._statemanager._fsdtcbuttonfontsize));
mostCurrent._btnsecondup.setTextSize((float)(mostCurrent._statemanager._fsdtcbuttonfontsize));
mostCurrent._btnthirdup.setTextSize((float)(mostCurrent._statemanager._fsdtcbuttonfontsize));
mostCurrent._btnfourthup.setTextSize((float)(mostCurrent._statemanager._fsdtcbuttonfontsize));
// "Default" selects the system default typeface; any other value is treated as an asset file name
// and loaded separately for each label.
if (mostCurrent._statemanager._fsdtcfonttype.equals("Default")) { 
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._label2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._label3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._label4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._label5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._lblcode.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._lbldescription.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 }else {
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcfonttype));
mostCurrent._label2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcfonttype));
mostCurrent._label3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcfonttype));
mostCurrent._label4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcfonttype));
mostCurrent._label5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcfonttype));
mostCurrent._lblcode.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcfonttype));
mostCurrent._lbldescription.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcfonttype));
 };
// The buttons follow the same rule using their own font setting.
if (mostCurrent._statemanager._fsdtcbuttonfonttype.equals("Default")) { 
mostCurrent._btnletterdown.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnfirstdown.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnseconddown.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnthirddown.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnfourthdown.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnletterup.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnfirstup.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnsecondup.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnthirdup.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnfourthup.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 }else {
mostCurrent._btnletterdown.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcbuttonfonttype));
mostCurrent._btnfirstdown.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcbuttonfonttype));
mostCurrent._btnseconddown.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcbuttonfonttype));
mostCurrent._btnthirddown.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcbuttonfonttype));
mostCurrent._btnfourthdown.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcbuttonfonttype));
mostCurrent._btnletterup.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcbuttonfonttype));
mostCurrent._btnfirstup.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcbuttonfonttype));
mostCurrent._btnsecondup.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcbuttonfonttype));
mostCurrent._btnthirdup.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcbuttonfonttype));
mostCurrent._btnfourthup.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdtcbuttonfonttype));
 };
return "";
}
/**
 * Does not use the description text; it parses lblcode, which _searchdtc writes as code, " - ",
 * type. For "P0301 - Powertrain" the dash is at index 6, so the first five characters "P0301" are
 * appended to the starter's _obd2codesweb and opened in the browser. Text of six characters or
 * fewer, a first character other than P, C, U or B, or a dash at any other index opens nothing.
 */
public static String  _lbldescription_click() throws Exception{
String _webcode = "";
// opens a web search for the code shown as "XXXXX - Type"
try {
// Any line-feed characters are removed before the length and index checks.
_webcode = mostCurrent._lblcode.getText().replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),"");
if (_webcode.length()>6) { 
switch (BA.switchObjectToInt((_webcode.substring((int) (0),(int) (1))),"P","C","U","B")) {
case 0: 
case 1: 
case 2: 
case 3: {
if (_webcode.indexOf("-")==6) { 
_webcode = _webcode.substring((int) (0),(int) (5));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(mostCurrent._starter._obd2codesweb+_webcode)));
 };
 break; }
}
;
};
 } 
       catch (Exception e20) {
			// Any failure is stored as the last exception and written to the log instead of being
			// thrown.
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("663045649","GetWebFaults: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Restores the description and the five labels from their static copies, then rebuilds the
 * spinner. The generic entry comes first, followed by the files the statemanager's _getdtcfiles
 * lists for external root storage and then those it lists for assets. It selects the stored
 * library by name and calls _spnlibrary_itemclick directly, so _whatfile is set and the code is
 * looked up at once.
 */
public static String  _listdtctype() throws Exception{
String _selected = "";
int _automatch = 0;
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(_description));
mostCurrent._label1.setText(BA.ObjectToCharSequence(_l1));
mostCurrent._label2.setText(BA.ObjectToCharSequence(_l2));
mostCurrent._label3.setText(BA.ObjectToCharSequence(_l3));
mostCurrent._label4.setText(BA.ObjectToCharSequence(_l4));
mostCurrent._label5.setText(BA.ObjectToCharSequence(_l5));
// The spinner is cleared first so that repeated creation does not add the entries twice.
mostCurrent._spnlibrary.Clear();
mostCurrent._spnlibrary.Add("SAE OBD II Generic");
mostCurrent._spnlibrary.AddAll(mostCurrent._statemanager._getdtcfiles(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),(int) (0)));
mostCurrent._spnlibrary.AddAll(mostCurrent._statemanager._getdtcfiles(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(int) (1)));
mostCurrent._spnlibrary.setPrompt(BA.ObjectToCharSequence("Available DTC Libraries"));
// "None" stands for the generic library entry
_selected = _whatfile;
if (_selected.equals("None")) { 
_selected = "SAE OBD II Generic";};
// IndexOf finds the position of the stored name in the newly built list, and that position is both
// selected and passed on.
_automatch = mostCurrent._spnlibrary.IndexOf(_selected);
mostCurrent._spnlibrary.setSelectedIndex(_automatch);
_spnlibrary_itemclick(_automatch,(Object)(_selected));
return "";
}
/**
 * Runs once per process and starts the screen at P0000 with the generic library and no
 * description.
 */
public static String  _process_globals() throws Exception{
_whatfile = "SAE OBD II Generic";
_dtcvalue = "";
_description = "";
_l1 = "P";
_l2 = "0";
_l3 = "0";
_l4 = "0";
_l5 = "0";
return "";
}
/**
 * Joins the letter and the four digits into _dtcvalue; for example "P", "0", "3", "0", "1" gives
 * "P0301". A library whose name starts with "*" is read from external root storage under the
 * starter's _dtcdir with the first two characters dropped, so "* mine.txt" becomes _dtcdir +
 * "mine.txt". Any other name except "None" is read from assets.
 */
public static String  _searchdtc() throws Exception{
String _codetype = "";
_dtcvalue = mostCurrent._label1.getText()+mostCurrent._label2.getText()+mostCurrent._label3.getText()+mostCurrent._label4.getText()+mostCurrent._label5.getText();
_description = "";
// This branch needs a non-empty _whatfile, because its first character is read next.
if (_whatfile.equals("None")==anywheresoftware.b4a.keywords.Common.False) { 
// entries starting with "*" are libraries on external storage
if (_whatfile.substring((int) (0),(int) (1)).equals("*")) { 
_description = mostCurrent._j1979._getsaecodedescription(_dtcvalue,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._starter._dtcdir+_whatfile.substring((int) (2)));
 }else {
_description = mostCurrent._j1979._getsaecodedescription(_dtcvalue,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_whatfile);
 };
 };
// fall back to the generic library
if (_description.equals("No Description Available") || _description.equals("")) { 
_description = mostCurrent._j1979._getsaecodedescription(_dtcvalue,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"None");
 };
_codetype = "";
// Maps the letter to a type name for lblcode, giving for example "P0301 - Powertrain"; a letter
// with no match leaves the type empty, as in "P0301 - ".
switch (BA.switchObjectToInt(mostCurrent._label1.getText(),"P","C","U","B")) {
case 0: {
_codetype = "Powertrain";
 break; }
case 1: {
_codetype = "Chasis";
 break; }
case 2: {
_codetype = "Network";
 break; }
case 3: {
_codetype = "Body";
 break; }
}
;
mostCurrent._lblcode.setText(BA.ObjectToCharSequence(_dtcvalue+" - "+_codetype));
// Only the exact not-found text gets the second line "(Click Here for Web Search)". Because
// _lbldescription_click works from lblcode, a click opens the search whatever the description
// says.
if (_description.equals("No Description Available")) { 
_description = _description+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Click Here for Web Search)";};
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(_description));
return "";
}
/**
 * Reads the library name by position and ignores the value argument. It stores the generic entry
 * as "None" and reruns the lookup for the current code with the new library.
 */
public static String  _spnlibrary_itemclick(int _position,Object _value) throws Exception{
mostCurrent._lbldescription.setText(BA.ObjectToCharSequence(""));
_whatfile = mostCurrent._spnlibrary.GetItem(_position);
if (_whatfile.equals("SAE OBD II Generic")) { 
_whatfile = "None";
 };
_searchdtc();
return "";
}
}
