/*
 * Lists saved diagnostic reports in a paged table and lets the user view, edit, delete, print or
 * share each one, inside the B4A activity lifecycle. onCreate installs an empty BALayout,
 * WaitForLayout polls until it has a size, and afterFirstLayout then raises globals and
 * activity_create, which runs _inittableandsql, _initlogview, _initprinter, _initviewsettings and
 * _initpreference in that order. Table rows come from the diagnosticlog table of the starter's
 * shared SQL connection, and the four buttons in each row find their record through _getrowid.
 * Printing builds a PDF through _initpdfcreator, _texttopdf, _startreadingandconvert and
 * _saveandopenprintview, which share the static _v1counter, _msfont and page-size fields. Sharing
 * writes the report text to a file and starts an email intent. Every static handler reaches views
 * through mostCurrent, the instance currently on screen.
 */
package zaltavia.cardiagnosticpro;

import B4A.xGaugesDemo.bitmapcreation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import flm.scrollpanel.test.clsscrollpanel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items to it; the static fields below outlive
 * any one instance and are shared by whichever instance is current.
 */
public class diagreport extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static event subs reach their views
	 * through it, so they depend on an instance being current.
	 */
	public static diagreport mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the root has a width, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed to
	 * that event as the first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and reused by later instances, so registered subs and
	 * hooks survive recreation of the activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA that stays null until afterFirstLayout; onResume uses that null to tell a
	 * first creation from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and read by onCreateOptionsMenu to build the options menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance paused without finishing, so a new instance created later can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Sets up the process BA on the first run, or finishes a lingering earlier instance otherwise,
	 * then installs an empty BALayout and leaves the rest to WaitForLayout, because views cannot
	 * be sized before the layout is measured.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
		// Only the first creation in the process builds processBA; loadHtSubs registers this
		// class's subs on it and the device density is recorded once for all later layouts.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.diagreport");
			
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check keeps an instance from finishing itself when previousOne still
			// refers to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (diagreport).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout calls setActivityPaused(false)
        // after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clearing the shared activityBA means nothing reaches the previous instance's BA until
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when startFromActivity returns true is the first WaitForLayout check posted here, 5
        // ms later; the helper also receives wl.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its size and calls
	 * afterFirstLayout; it stops early when an earlier run already completed or no instance is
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
			// Copies the measured pixel height and width into the layout params, so the root is
			// laid out at these fixed dimensions from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA bound to the root layout, publishes it through a weak reference,
	 * raises the globals, activity_create and activity_resume events, and refreshes the options
	 * menu; it returns at once when another instance has become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "zaltavia.cardiagnosticpro", "zaltavia.cardiagnosticpro.diagreport");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first gets SHELL (first creation only) and CREATE with the BA
        // objects, and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.diagreport", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals from the main module are initialized before this activity's globals,
        // which create the view wrappers activity_create then uses.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (diagreport) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs user code, during which mostCurrent can move
		// to another instance; the resume steps then belong to that one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (diagreport) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later so onCreateOptionsMenu
        // runs again and sees items added during activity_create; failures are only printed.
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
                    // Only items flagged addToBar get setShowAsAction(1), called by reflection
                    // because the method exists from API 11 on.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's culture, so clicks raise the sub
			// named in lower case plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id raises activity_actionbarhomeclick and is consumed; every other item
    // goes to the default handling.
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
       // The focus event is raised only when the sub exists, which avoids raising an event no sub
       // handles.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click with the item's title as sender and returns true so the
	 * platform does no further handling.
	 */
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
    /**
     * Returns the class, which callers pass as the target of CallSub-style calls, as
     * _activity_resume does with tripgpsdistance.
     */
    public static Class<?> getObject() {
		return diagreport.class;
	}
    /**
     * Cached on the first key press so the subExists lookup runs once per instance;
     * onKeyUpSubExist does the same for key-up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
                // The posted Back press is already reported as handled, so the return value of
                // runDirectly is ignored on that path and finishing the activity happens inside
                // it.
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);	
	}
    /**
     * Raises activity_keypress and maps its answer: null or true consumes the key, false on Back
     * finishes the activity, and false on any other key returns false so default handling runs;
     * for example _activity_keypress returns false for Back when the log panel is hidden and the
     * dialog does not take it, which closes the screen.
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
		// Storing the new intent makes later getIntent calls return it rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (diagreport) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance left unfinished is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgetting the instance here stops a later onCreate from finishing an already destroyed
		// activity.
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
     * Raises activity_resume later on the handler, but only if the instance it was built for is
     * still current, so a pause or a newer instance in between cancels it.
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
            BA.LogInfo("** Activity (diagreport) Resume **");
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
	 * Raises the globals event, which runs _globals and creates this activity's view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Calls main.initializeProcessGlobals by reflection; any failure, including a missing class, is
 * rethrown as RuntimeException and stops activity creation.
 */
public static void initializeProcessGlobals() {
    
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
    
}
public Common __c = null;
/**
 * Created by _process_globals and recreated by each _createbutton call.
 */
public static B4XViewWrapper.XUI _xui = null;
/**
 * The report table; its in-memory data table holds column c0 for Edit, c1 for ID and c2 to c10 for
 * RO through File Name, which btnEdit updates by position.
 */
public b4xtable _b4xtable1 = null;
/**
 * The Edit column; entry 0 of its CellsLayouts is skipped, and entry k+1 belongs to visible row k.
 */
public b4xtable._b4xtablecolumn _editcol = null;
public ButtonWrapper _btdiagnosticclose = null;
public ButtonWrapper _btdiagnosticshare = null;
public ButtonWrapper _btdiagnosticprint = null;
public PanelWrapper _pnllogview = null;
public EditTextWrapper _txtlogview = null;
public ScrollViewWrapper _svscrolllog = null;
public clsscrollpanel _spsv2 = null;
public LayoutValues _lv = null;
/**
 * Vertical drawing position on the current PDF page, advanced by _msfont before each line and
 * reset to the top spacing on each new page.
 */
public static int _v1counter = 0;
/**
 * Line step for the PDF: the measured height of Ag at the PDF font size plus the configured line
 * spacing.
 */
public static int _msfont = 0;
/**
 * Page height and width in points, set by _initpdfcreator from the paper size setting.
 */
public static int _pdfpageheight = 0;
public static int _pdfpagewidth = 0;
/**
 * Row id, as text, of the report last opened with btnView; the log panel's Print and Share buttons
 * read it, and while empty their parse throws and shows their error box.
 */
public static String _whatrowselected = "";
public PdfDocumentWrapper.Printer _printer1 = null;
public PdfDocumentWrapper _pdfcreator = null;
public preferencesdialog _prefdialog = null;
public IME _ime = null;
public bitmapcreation _bitmapcreation = null;
public dateutils _dateutils = null;
public zaltavia.cardiagnosticpro.main _main = null;
public zaltavia.cardiagnosticpro.dashboard _dashboard = null;
public zaltavia.cardiagnosticpro.scope _scope = null;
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
/**
 * Locks the orientation from the statemanager setting, leaving it unchanged for any other value,
 * and stores the device layout values before the init steps because _initlogview sizes its views
 * from _lv.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
switch (BA.switchObjectToInt(statemanager._screenorientation,"Portrait","Landscape")) {
case 0: {
Phone.SetScreenOrientation(processBA,(int) (1));
 break; }
case 1: {
Phone.SetScreenOrientation(processBA,(int) (0));
 break; }
}
;
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// Order matters: the table and its layout come first, the log panel is added afterwards, and
// _initviewsettings needs the scroll helper that _initlogview initializes.
_inittableandsql();
_initlogview();
_initprinter();
_initviewsettings();
_initpreference();
return "";
}
/**
 * Back first closes the log panel if it is visible, then gives the preferences dialog a chance to
 * close; true consumes the key, while false lets the activity's key handling finish the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnllogview.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_btdiagnosticclose_click();
return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._prefdialog._backkeypressed()) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Records the current form name in the starter service and calls the tripgpsdistance sub with the
 * argument 2 on every resume.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._starter._whatformname = "DiagReport";
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._tripgpsdistance.getObject(),"tmrNotification_OBD_GPS_Mode_Status",(Object)("2"));
return "";
}
/**
 * Runs after the table changes page or data; for each visible row it shows the four buttons only
 * when the row id is positive, then restyles the paging labels and header from statemanager
 * settings. Errors are only logged.
 */
public static String  _b4xtable1_dataupdated() throws Exception{
B4XViewWrapper _lbl = null;
int _i = 0;
try { if (mostCurrent._starter._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._b4xtable1._visiblerowids.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))  ) {
_lbl = new B4XViewWrapper();
// Cell layout i+1 serves visible row i; in it, child 0 is the cell's own view and children 1 to 4
// are the Print, Edit, Delete and View buttons in the order _inittableandsql added them.
_lbl = (B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(mostCurrent._editcol.CellsLayouts.Get((int) (_i+1))));
// the edit buttons are shown only on rows that hold data
_lbl.GetView((int) (1)).setVisible((BA.ObjectToNumber(mostCurrent._b4xtable1._visiblerowids.Get(_i))>0));
// Buttons 2 to 4 copy the visibility just set on button 1, so visible row ids 5, 6 and 0 show
// buttons on the first two rows only.
_lbl.GetView((int) (2)).setVisible(_lbl.GetView((int) (1)).getVisible());
_lbl.GetView((int) (3)).setVisible(_lbl.GetView((int) (1)).getVisible());
_lbl.GetView((int) (4)).setVisible(_lbl.GetView((int) (1)).getVisible());
 }
};
mostCurrent._b4xtable1._lblnumber.setTextColor(mostCurrent._statemanager._fsdatabasenumbertextcolor);
mostCurrent._b4xtable1._lblfromto.setTextColor(mostCurrent._statemanager._fsdatabasefromtotextcolor);
mostCurrent._b4xtable1._pnlheader.setColor(mostCurrent._statemanager._fsdatabasepnlheadercolor);
mostCurrent._b4xtable1._lblnumber.setTextSize((float) (mostCurrent._statemanager._fsdatabasenumberfontsize));
mostCurrent._b4xtable1._lblfromto.setTextSize((float) (mostCurrent._statemanager._fsdatabasefromtofontsize));
mostCurrent._b4xtable1._lblfirst.setTextSize((float) (mostCurrent._statemanager._fsdatabasefirstfontsize));
mostCurrent._b4xtable1._lblback.setTextSize((float) (mostCurrent._statemanager._fsdatabasebackfontsize));
mostCurrent._b4xtable1._lblnext.setTextSize((float) (mostCurrent._statemanager._fsdatabasenextfontsize));
mostCurrent._b4xtable1._lbllast.setTextSize((float) (mostCurrent._statemanager._fsdatabaselastfontsize));
 };
 } 
       catch (Exception e44) {
			processBA.setLastException(e44); anywheresoftware.b4a.keywords.Common.LogImpl("638010915","Error b4xtable_update: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Hides the log panel; the table behind it becomes usable again.
 */
public static String  _btdiagnosticclose_click() throws Exception{
mostCurrent._pnllogview.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Prints the report opened in the log panel; the row comes from _whatrowselected because these
 * panel buttons do not belong to a table row.
 */
public static String  _btdiagnosticprint_click() throws Exception{
long _whatfilenumber = 0L;
Map _item1 = null;
String _whatfilename = "";
boolean _internal = false;
try { _whatfilenumber = (long) (Double.parseDouble(_whatrowselected));
_item1 = new Map();
_item1 = mostCurrent._b4xtable1._getrow(_whatfilenumber);
_whatfilename = BA.ObjectToString(_item1.Get((Object)("File Name")));
anywheresoftware.b4a.keywords.Common.LogImpl("638404102",_whatfilename,0);
// a leading "*" marks a report stored on external storage
_internal = anywheresoftware.b4a.keywords.Common.False;
if (_whatfilename.length()>=1) { 
// A name like *123.cdl becomes 123.cdl, read from the external root below the report directory;
// names without the star are read from internal storage.
if ((_whatfilename.substring((int) (0),(int) (1))).equals("*")) { 
_whatfilename = _whatfilename.substring((int) (1));
_internal = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_internal==anywheresoftware.b4a.keywords.Common.True) { 
// External reports are printed only when external storage is readable; otherwise a message box
// explains why nothing happens.
if (anywheresoftware.b4a.keywords.Common.File.getExternalReadable()) { 
_printandcreatefile2(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._starter._diagreportdir2+_whatfilename);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Secondary Storage is not Readable"),BA.ObjectToCharSequence("Secondary Storage Error"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
 }else {
_printandcreatefile2(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._diagreportdir2+_whatfilename);
 };
 } 
       catch (Exception e36) {
			processBA.setLastException(e36); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The Following Error has Occurred"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Printing Error"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
return "";
}
/**
 * Shares the report opened in the log panel, using the same star rule as printing to choose the
 * storage.
 */
public static String  _btdiagnosticshare_click() throws Exception{
long _whatfilenumber = 0L;
Map _item = null;
String _whatfilename = "";
boolean _internal = false;
try { _whatfilenumber = (long) (Double.parseDouble(_whatrowselected));
_item = new Map();
_item = mostCurrent._b4xtable1._getrow(_whatfilenumber);
_whatfilename = BA.ObjectToString(_item.Get((Object)("File Name")));
anywheresoftware.b4a.keywords.Common.LogImpl("638469638",_whatfilename,0);
_internal = anywheresoftware.b4a.keywords.Common.False;
if (_whatfilename.length()>=1) { 
if ((_whatfilename.substring((int) (0),(int) (1))).equals("*")) { 
_whatfilename = _whatfilename.substring((int) (1));
_internal = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_internal==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.getExternalReadable()) { 
// Starred reports pass the bare name, which _diagreportlistviewshare reads from the external root.
_diagreportlistviewshare(_whatfilename);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Secondary Storage is not Readable"),BA.ObjectToCharSequence("Secondary Storage Error"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
 }else {
// Unstarred names are tagged with the **INTERNAL** prefix so the share routine looks in internal
// storage.
_diagreportlistviewshare("**INTERNAL**"+_whatfilename);
 };
 } 
       catch (Exception e36) {
			processBA.setLastException(e36); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The Following Error has Occurred"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Sharing Error"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
return "";
}
/**
 * Starts the delete flow as a resumable sub; passing null as parent works because every member
 * reached through parent is static.
 */
public static void  _btndelete_click() throws Exception{
ResumableSub_btnDelete_Click rsub = new ResumableSub_btnDelete_Click(null);
rsub.resume(processBA, null);
}
/**
 * Step machine for deleting a row: each case is one step, state -1 ends it, and catchState 57
 * routes exceptions to an error box. It builds a summary, waits for a Yes/No answer, and on Yes
 * removes the record from the database, the table and storage.
 */
public static class ResumableSub_btnDelete_Click extends BA.ResumableSub {
public ResumableSub_btnDelete_Click(diagreport parent) {
this.parent = parent;
}
diagreport parent;
long _rowid = 0L;
Map _item = null;
long _whatid = 0L;
String _whatro = "";
String _whatfirstname = "";
String _whatlastname = "";
String _whatvin = "";
String _whatyear = "";
String _whatmake = "";
String _whatmodel = "";
String _whatfilename = "";
String _whatsetmessage = "";
String _setcustomerinfo = "";
String _setvehicleinfo = "";
Object _sf1 = null;
int _result = 0;
int _page = 0;
int _firstindex = 0;
String _setfilename = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Loops through states until a return; returning in state 33 suspends the sub until WaitFor
    // resumes it with the dialog result.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 58;
this.catchState = 57;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 57;
// The sender is the clicked button, so _getrowid maps its cell back to the table row id.
_rowid = parent._getrowid((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(parent.mostCurrent.activityBA))));
_item = new Map();
_item = parent.mostCurrent._b4xtable1._getrow(_rowid);
_whatid = BA.ObjectToLongNumber(_item.Get((Object)("ID")));
_whatro = "";
_whatfirstname = "";
_whatlastname = "";
_whatvin = "";
_whatyear = "";
_whatmake = "";
_whatmodel = "";
_whatfilename = "";
_whatro = BA.ObjectToString(_item.Get((Object)("RO")));
_whatfirstname = BA.ObjectToString(_item.Get((Object)("First Name")));
_whatlastname = BA.ObjectToString(_item.Get((Object)("Last Name")));
_whatvin = BA.ObjectToString(_item.Get((Object)("VIN")));
_whatyear = BA.ObjectToString(_item.Get((Object)("Year")));
_whatmake = BA.ObjectToString(_item.Get((Object)("Make")));
_whatmodel = BA.ObjectToString(_item.Get((Object)("Model")));
_whatsetmessage = "";
break;

case 4:
this.state = 7;
// The following states build the confirmation text from non-empty fields; with RO A12, no VIN, no
// names, year Y, no make and model D, it becomes RO: A12, a newline, then Y D and a newline.
if (!_whatro.equals("")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_whatsetmessage = "RO: "+_whatro+BA.ObjectToString(Common.Chr((int) (10)));
break;

case 7:
this.state = 10;
if (!_whatvin.equals("")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_whatsetmessage = _whatsetmessage+"VIN: "+_whatvin+BA.ObjectToString(Common.Chr((int) (10)));
break;

case 10:
this.state = 11;
_setcustomerinfo = "";
break;

case 11:
this.state = 14;
if (!_whatfirstname.equals("")) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_setcustomerinfo = _whatfirstname+" ";
break;

case 14:
this.state = 17;
if (!_whatlastname.equals("")) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
_setcustomerinfo = _setcustomerinfo+_whatlastname;
break;

case 17:
this.state = 20;
if (!_setcustomerinfo.equals("")) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
// The customer line is preceded by an extra newline, separating it from the RO and VIN lines.
_whatsetmessage = _whatsetmessage+BA.ObjectToString(Common.Chr((int) (10)))+_setcustomerinfo+BA.ObjectToString(Common.Chr((int) (10)));
break;

case 20:
this.state = 21;
_setvehicleinfo = "";
break;

case 21:
this.state = 24;
if (!_whatyear.equals("")) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
// Year, make and model are joined with single spaces, and each missing part is simply skipped.
_setvehicleinfo = _whatyear+" ";
break;

case 24:
this.state = 27;
if (!_whatmake.equals("")) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
_setvehicleinfo = _setvehicleinfo+_whatmake+" ";
break;

case 27:
this.state = 30;
if (!_whatmodel.equals("")) { 
this.state = 29;
}
break;

case 29:
this.state = 30;
_setvehicleinfo = _setvehicleinfo+_whatmodel;
break;

case 30:
this.state = 33;
if (!_setvehicleinfo.equals("")) { 
this.state = 32;
}
break;

case 32:
this.state = 33;
_whatsetmessage = _whatsetmessage+_setvehicleinfo+BA.ObjectToString(Common.Chr((int) (10)));
break;

case 33:
this.state = 34;
// The file name is read before the wait because the row may no longer be readable once it is
// deleted.
_whatfilename = BA.ObjectToString(_item.Get((Object)("File Name")));
_sf1 = Common.Msgbox2Async(BA.ObjectToCharSequence("Delete Item"+BA.ObjectToString(Common.Chr((int) (10)))+BA.ObjectToString(Common.Chr((int) (10)))+_whatsetmessage),BA.ObjectToCharSequence("Delete"),"Yes","No","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),parent.processBA,true);
// The sub waits for msgbox_result of this particular dialog and resumes in state 59.
Common.WaitFor("msgbox_result", parent.processBA, this, _sf1);
this.state = 59;
return;

case 59:
this.state = 34;
// result[0] holds the button pressed; only DialogResponse.POSITIVE goes on to delete.
_result = (Integer) result[0];
break;

case 34:
this.state = 55;
if (_result==DialogResponse.POSITIVE) { 
this.state = 36;
}
break;

case 36:
this.state = 37;
// Deletes by ID from the diagnosticlog table and by rowid from the table's own data, so both
// stores stay in step.
parent.mostCurrent._starter._sql1.ExecNonQuery2("DELETE FROM diagnosticlog WHERE ID = ?",Common.ArrayToList(new Object[]{Long.valueOf(_whatid)}));
parent.mostCurrent._b4xtable1._sql1.ExecNonQuery2("DELETE FROM data WHERE rowid = ?",Common.ArrayToList(new Object[]{Long.valueOf(_rowid)}));
// The current page and first visible index are saved before ClearDataView so the page can be
// restored afterwards.
_page = parent.mostCurrent._b4xtable1._getcurrentpage();
_firstindex = parent.mostCurrent._b4xtable1._getfirstrowindex();
parent.mostCurrent._b4xtable1._cleardataview();
break;

case 37:
this.state = 40;
// step back one page when the deleted row was the last one shown
if (_firstindex+1>=parent.mostCurrent._b4xtable1._mcurrentcount) { 
this.state = 39;
}
break;

case 39:
this.state = 40;
// With a first index of 20 and 20 rows left after the delete, 21 >= 20, so the page number drops
// by one.
_page--;
break;

case 40:
this.state = 41;
parent.mostCurrent._b4xtable1._setcurrentpage(_page);
break;

case 41:
this.state = 54;
// Unlike the click handlers, which test only the first character, this test matches a star
// anywhere and removes every star before deleting from the external root.
if (_whatfilename.contains("*")) { 
this.state = 43;
}else {
this.state = 49;
}
break;

case 43:
this.state = 44;
_setfilename = _whatfilename.replace("*","");
break;

case 44:
this.state = 47;
// A file is deleted only if it exists, so a missing report file still counts as a successful
// delete.
if (File.Exists(File.getDirRootExternal(),parent.mostCurrent._starter._diagreportdir2+_setfilename)) { 
this.state = 46;
}
break;

case 46:
this.state = 47;
File.Delete(File.getDirRootExternal(),parent.mostCurrent._starter._diagreportdir2+_setfilename);
break;

case 47:
this.state = 54;
break;

case 49:
this.state = 50;
break;

case 50:
this.state = 53;
if (File.Exists(File.getDirInternal(),parent.mostCurrent._starter._diagreportdir2+_whatfilename)) { 
this.state = 52;
}
break;

case 52:
this.state = 53;
File.Delete(File.getDirInternal(),parent.mostCurrent._starter._diagreportdir2+_whatfilename);
break;

case 53:
this.state = 54;
break;

case 54:
this.state = 55;
break;

case 55:
this.state = 58;
break;

case 57:
this.state = 58;
this.catchState = 0;
Common.Msgbox2Async(BA.ObjectToCharSequence("The following error occurred"+BA.ObjectToString(Common.Chr((int) (10)))+BA.ObjectToString(Common.Chr((int) (10)))+Common.LastException(parent.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Database Delete Error"),"OK","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),parent.processBA,true);
break;

case 58:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        }
        catch (Exception e) {
            // With catchState 0 the exception escapes; otherwise the machine jumps to the error
            // state and records the exception so LastException in state 57 can show it.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            diagreport.processBA.setLastException(e);
        }
    } 
}
}
/**
 * Empty body; only its name is used, as the event waited on in the delete flow.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Starts the edit flow as a resumable sub with a null parent, whose members are all static.
 */
public static void  _btnedit_click() throws Exception{
ResumableSub_btnEdit_Click rsub = new ResumableSub_btnEdit_Click(null);
rsub.resume(processBA, null);
}
/**
 * Step machine for editing a row: it loads the row with empty defaults, opens the preferences
 * dialog on a map of values, and on a positive answer updates the database, the table and the
 * report file's header keys.
 */
public static class ResumableSub_btnEdit_Click extends BA.ResumableSub {
public ResumableSub_btnEdit_Click(diagreport parent) {
this.parent = parent;
}
diagreport parent;
long _rowid = 0L;
Map _item = null;
String _whatro = "";
String _whatdate = "";
String _whatfirstname = "";
String _whatlastname = "";
String _whatvin = "";
String _whatyear = "";
String _whatmake = "";
String _whatmodel = "";
String _whatfilename = "";
Map _options1 = null;
int _result = 0;
String _tempfilename = "";
String _whatpath = "";
Map _map1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 24;
this.catchState = 23;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 23;
_rowid = parent._getrowid((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(parent.mostCurrent.activityBA))));
_item = new Map();
_item = parent.mostCurrent._b4xtable1._getrow(_rowid);
_whatro = "";
_whatdate = "";
_whatfirstname = "";
_whatlastname = "";
_whatvin = "";
_whatyear = "";
_whatmake = "";
_whatmodel = "";
_whatfilename = "";
// GetDefault keeps missing columns as empty strings, so the dialog and the update below never
// receive null.
_whatro = BA.ObjectToString(_item.GetDefault((Object)("RO"),(Object)("")));
_whatdate = BA.ObjectToString(_item.GetDefault((Object)("Date"),(Object)("")));
_whatfirstname = BA.ObjectToString(_item.GetDefault((Object)("First Name"),(Object)("")));
_whatlastname = BA.ObjectToString(_item.GetDefault((Object)("Last Name"),(Object)("")));
_whatvin = BA.ObjectToString(_item.GetDefault((Object)("VIN"),(Object)("")));
_whatyear = BA.ObjectToString(_item.GetDefault((Object)("Year"),(Object)("")));
_whatmake = BA.ObjectToString(_item.GetDefault((Object)("Make"),(Object)("")));
_whatmodel = BA.ObjectToString(_item.GetDefault((Object)("Model"),(Object)("")));
_whatfilename = BA.ObjectToString(_item.GetDefault((Object)("File Name"),(Object)("")));
_options1 = new Map();
_options1.Initialize();
_options1.Put((Object)("WhatRO"),(Object)(_whatro));
_options1.Put((Object)("WhatFirstName"),(Object)(_whatfirstname));
_options1.Put((Object)("WhatLastName"),(Object)(_whatlastname));
_options1.Put((Object)("WhatVin"),(Object)(_whatvin));
_options1.Put((Object)("WhatYear"),(Object)(_whatyear));
_options1.Put((Object)("WhatMake"),(Object)(_whatmake));
_options1.Put((Object)("WhatModel"),(Object)(_whatmodel));
// The dialog is shown with _options1 and the sub waits for its complete event; the edited values
// are read back from the same map afterwards.
Common.WaitFor("complete", parent.processBA, this, (Object)(parent.mostCurrent._prefdialog._showdialog(_options1,"OK","CANCEL")));
this.state = 25;
return;

case 25:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 21;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_whatro = BA.ObjectToString(_options1.GetDefault((Object)("WhatRO"),(Object)("")));
_whatfirstname = BA.ObjectToString(_options1.GetDefault((Object)("WhatFirstName"),(Object)("")));
_whatlastname = BA.ObjectToString(_options1.GetDefault((Object)("WhatLastName"),(Object)("")));
_whatvin = BA.ObjectToString(_options1.GetDefault((Object)("WhatVin"),(Object)("")));
_whatyear = BA.ObjectToString(_options1.GetDefault((Object)("WhatYear"),(Object)("")));
_whatmake = BA.ObjectToString(_options1.GetDefault((Object)("WhatMake"),(Object)("")));
_whatmodel = BA.ObjectToString(_options1.GetDefault((Object)("WhatModel"),(Object)("")));
// Date and File Name are not offered in the dialog and are written back unchanged; the ID is
// passed as text, so an ID of 7 becomes 7.
parent.mostCurrent._starter._sql1.ExecNonQuery2("UPDATE diagnosticlog SET RO = ?, Date = ?, FirstName = ?, LastName = ?, VIN = ?, Year = ?, Make = ?, Model = ?, FileName = ? WHERE ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_whatro,_whatdate,_whatfirstname,_whatlastname,_whatvin,_whatyear,_whatmake,_whatmodel,_whatfilename,BA.NumberToString(BA.ObjectToLongNumber(_item.Get((Object)("ID"))))}));
// Values go to c2 through c10 in the same order, matching the table's column order after Edit and
// ID.
parent.mostCurrent._b4xtable1._sql1.ExecNonQuery2("UPDATE data SET c2 = ?, c3 = ?, c4 = ?, c5 = ?, c6 = ?, c7 = ?, c8 = ?, c9 = ?, c10 = ? WHERE rowid = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_whatro,_whatdate,_whatfirstname,_whatlastname,_whatvin,_whatyear,_whatmake,_whatmodel,_whatfilename,BA.NumberToString(_rowid)}));
// Refreshing redraws the current page with the updated values.
parent.mostCurrent._b4xtable1._refresh();
_tempfilename = "";
_whatpath = "";
break;

case 7:
this.state = 20;
// Only names longer than one character rewrite the report file, so an empty name or a lone star
// skips this part.
if (_whatfilename.length()>1) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
if ((_whatfilename.substring((int) (0),(int) (1))).equals("*")) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_tempfilename = _whatfilename.substring((int) (1));
_whatpath = File.getDirRootExternal();
break;

case 14:
this.state = 15;
_tempfilename = _whatfilename;
_whatpath = File.getDirInternal();
break;

case 15:
this.state = 16;
_map1 = new Map();
_map1.Initialize();
// The existing file's map is read first so keys other than the eight below, such as ReportData,
// are kept; the file keys FirstName, LastName and Vin differ from the table's column names.
if (File.Exists(_whatpath,parent.mostCurrent._starter._diagreportdir2+_tempfilename)) { 
File.ReadMap2(_whatpath,parent.mostCurrent._starter._diagreportdir2+_tempfilename,_map1);
 };
_map1.Put((Object)("Date"),(Object)(_whatdate));
_map1.Put((Object)("RO"),(Object)(_whatro));
_map1.Put((Object)("FirstName"),(Object)(_whatfirstname));
_map1.Put((Object)("LastName"),(Object)(_whatlastname));
_map1.Put((Object)("Vin"),(Object)(_whatvin));
_map1.Put((Object)("Year"),(Object)(_whatyear));
_map1.Put((Object)("Make"),(Object)(_whatmake));
_map1.Put((Object)("Model"),(Object)(_whatmodel));
break;

case 16:
this.state = 19;
// The old file is deleted before WriteMap; a file that did not exist is created holding only the
// eight header keys.
if (File.Exists(_whatpath,parent.mostCurrent._starter._diagreportdir2+_tempfilename)) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
File.Delete(_whatpath,parent.mostCurrent._starter._diagreportdir2+_tempfilename);
break;

case 19:
this.state = 20;
File.WriteMap(_whatpath,parent.mostCurrent._starter._diagreportdir2+_tempfilename,_map1);
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 24;
break;

case 23:
this.state = 24;
this.catchState = 0;
Common.Msgbox2Async(BA.ObjectToCharSequence("The following error occurred"+BA.ObjectToString(Common.Chr((int) (10)))+BA.ObjectToString(Common.Chr((int) (10)))+Common.LastException(parent.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Database Edit Error"),"OK","","",Common.LoadBitmap(File.getDirAssets(),"disclaimer.png"),parent.processBA,true);
break;

case 24:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            diagreport.processBA.setLastException(e);
        }
    } 
}
}
/**
 * Empty body; only its name is used, as the event the edit flow waits for.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * Prints the report of the row whose Print button was pressed, applying the same star rule for
 * choosing storage as the panel buttons.
 */
public static String  _btnprint_click() throws Exception{
long _rowid = 0L;
Map _item1 = null;
String _whatfilename = "";
boolean _internal = false;
try { _rowid = _getrowid((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_item1 = new anywheresoftware.b4a.objects.collections.Map();
_item1 = mostCurrent._b4xtable1._getrow(_rowid);
_whatfilename = "";
_whatfilename = BA.ObjectToString(_item1.Get((Object)("File Name")));
_internal = anywheresoftware.b4a.keywords.Common.False;
if (_whatfilename.length()>=1) { 
if ((_whatfilename.substring((int) (0),(int) (1))).equals("*")) { 
_whatfilename = _whatfilename.substring((int) (1));
_internal = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_internal==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.getExternalReadable()) { 
_printandcreatefile2(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._starter._diagreportdir2+_whatfilename);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Secondary Storage is not Readable"),BA.ObjectToCharSequence("Secondary Storage Error"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
 }else {
_printandcreatefile2(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._diagreportdir2+_whatfilename);
 };
 } 
       catch (Exception e46) {
			processBA.setLastException(e46); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The Following Error Occurred"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Printing Error"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
return "";
}
/**
 * Opens the report of the clicked row in the log panel and stores its row id, which the panel's
 * Print and Share buttons use later.
 */
public static String  _btnview_click() throws Exception{
long _rowid = 0L;
anywheresoftware.b4a.objects.collections.Map _item = null;
String _whatfilename = "";
boolean _internal = false;
try { _rowid = _getrowid((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_item = new anywheresoftware.b4a.objects.collections.Map();
_item = mostCurrent._b4xtable1._getrow(_rowid);
_whatrowselected = BA.NumberToString(_rowid);
_whatfilename = BA.ObjectToString(_item.Get((Object)("File Name")));
anywheresoftware.b4a.keywords.Common.LogImpl("638207496",_whatfilename,0);
_internal = anywheresoftware.b4a.keywords.Common.False;
if (_whatfilename.length()>=1) { 
if ((_whatfilename.substring((int) (0),(int) (1))).equals("*")) { 
_whatfilename = _whatfilename.substring((int) (1));
_internal = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_internal==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.getExternalReadable()) { 
_diagnosticloadreport(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._starter._diagreportdir2+_whatfilename);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Secondary Storage is not Readable"),BA.ObjectToCharSequence("Secondary Storage Error"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
 }else {
_diagnosticloadreport(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._diagreportdir2+_whatfilename);
 };
 } 
       catch (Exception e54) {
			processBA.setLastException(e54); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The Following Error has Occurred"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Report Log View Error"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
return "";
}
/**
 * Builds a hidden FontAwesome button whose id becomes its event prefix, so btnEdit raises
 * btnEdit_click; _b4xtable1_dataupdated makes it visible on rows with data.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createbutton(String _id,String _text) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.B4XViewWrapper _b4xv = null;
int _fontsize = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,_id);
_btn.setTextColor(mostCurrent._statemanager._fsdatabasebuttontextcolor);
_fontsize = mostCurrent._statemanager._fsdatabasebuttonfontsize;
_b4xv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b4xv = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_btn.getObject()));
_xui = new B4XViewWrapper.XUI();
_b4xv.setFont(B4XViewWrapper.XUI.CreateFontAwesome(_fontsize));
_b4xv.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b4xv.setText(BA.ObjectToCharSequence(_text));
return _b4xv;
}
/**
 * Reads the report as a map and shows its ReportData; a missing key comes back as the text null,
 * and in that case the whole file is shown as text. If ReadMap itself fails, the catch shows an
 * error instead.
 */
public static String  _diagnosticloadreport(String _path,String _file) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _whatreportdata = "";
try { _map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(_path,_file);
_whatreportdata = BA.ObjectToString(_map1.Get((Object)("ReportData")));
// files without a ReportData entry are shown as plain text
if (_whatreportdata.equals("null") || _whatreportdata.equals("")) { 
_whatreportdata = anywheresoftware.b4a.keywords.Common.File.GetText(_path,_file);
 };
_diagnosticlogview(_whatreportdata);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error DiagnosticLoadReport"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
return "";
}
/**
 * Fills the log text, scrolls to the top, sizes the scroll content to the full text height and
 * then shows the panel.
 */
public static String  _diagnosticlogview(String _reportdatatoview) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
int _height = 0;
mostCurrent._pnllogview.BringToFront();
mostCurrent._txtlogview.setText(BA.ObjectToCharSequence(_reportdatatoview));
mostCurrent._txtlogview.setSelectionStart((int) (0));
mostCurrent._svscrolllog.setScrollPosition((int) (0));
// a hidden, wide EditText is used to measure the height of the whole text
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.Initialize(mostCurrent.activityBA,"");
// The measuring view is three screen widths wide, 3240 px on a 1080 px screen, so lines mostly
// stay unwrapped like in the non-wrapping log view.
mostCurrent._activity.AddView((android.view.View)(_txt.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*3),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
_txt.setVisible(anywheresoftware.b4a.keywords.Common.False);
_txt.setText(BA.ObjectToCharSequence(_reportdatatoview));
_txt.setTextSize(mostCurrent._txtlogview.getTextSize());
_height = new StringUtils().MeasureMultilineTextHeight(_txt.getObject(),BA.ObjectToCharSequence(_txt.getText()));
// The measuring view is removed right after measuring, and the same height is given to the scroll
// panel and the text view so the whole report scrolls.
_txt.RemoveView();
mostCurrent._svscrolllog.getPanel().setHeight(_height);
mostCurrent._txtlogview.setHeight(_height);
if (mostCurrent._pnllogview.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnllogview.setVisible(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Builds an email with the report text as body and as attachment; a missing file leaves the map
 * empty, giving the subject Diagnostic Report Log () and the body No Data Available.
 */
public static String  _diagreportlistviewshare(String _filename) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _em = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _whatvin = "";
String _whatro = "";
String _whatreportdata = "";
String _displayro = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try { _em = new anywheresoftware.b4a.phone.Phone.Email();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_displayro = "";
// names marked "**INTERNAL**" are stored in internal storage
if (_filename.contains("**INTERNAL**")) { 
// **INTERNAL** is 12 characters, so **INTERNAL**123.cdl becomes 123.cdl.
_filename = _filename.substring((int) (12));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._diagreportdir2+_filename)) { 
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._diagreportdir2+_filename);
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._starter._diagreportdir2+_filename)) { 
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._starter._diagreportdir2+_filename);
 };
 };
_whatvin = BA.ObjectToString(_map1.Get((Object)("Vin")));
_whatro = BA.ObjectToString(_map1.Get((Object)("RO")));
_whatreportdata = BA.ObjectToString(_map1.Get((Object)("ReportData")));
if (_whatreportdata.equals("null") || _whatreportdata.equals("")) { 
_whatreportdata = "No Data Available";
 };
// With RO A12 and no VIN the subject is Diagnostic Report Log (RO#: A12); adding VIN V1 gives
// (RO#: A12 VIN: V1).
if (!_whatro.equals("null") && !_whatro.equals("")) { 
_displayro = "RO#: "+_whatro;
 };
if (_whatvin.equals("null") || _whatvin.equals("")) { 
_em.Subject = "Diagnostic Report Log ("+_displayro+")";
 }else {
_em.Subject = "Diagnostic Report Log ("+_displayro+" VIN: "+_whatvin+")";
 };
_em.Body = _whatreportdata;
// One empty address is added, leaving the recipient for the user to fill in.
_em.To.Add((Object)(""));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._diagreportsharefile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._diagreportsharefile);
 };
// The report text is written to a fixed internal file, replacing any earlier one, then copied into
// the provider's shared folder so the attachment URI points to a readable copy.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._diagreportsharefile,_whatreportdata);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._diagreportsharefile,mostCurrent._starter._provider._sharedfolder,mostCurrent._starter._diagreportsharefile);
_em.Attachments.Add(mostCurrent._starter._provider._getfileuri(mostCurrent._starter._diagreportsharefile));
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_em.GetIntent()));
// 1 = FLAG_GRANT_READ_URI_PERMISSION
_i.setFlags((int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e51) {
			processBA.setLastException(e51); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error DiagreportListViewShare"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
return "";
}
/**
 * Maps a button to its row id: e.g. a button in cell layout 3 gives visible row index 2; a parent
 * not in CellsLayouts gives index -1 and Get(-2) throws, which the callers catch.
 */
public static long  _getrowid(anywheresoftware.b4a.objects.B4XViewWrapper _sender) throws Exception{
int _i = 0;
// the sender's parent is a cell layout; its index maps to a visible row id
_i = mostCurrent._editcol.CellsLayouts.IndexOf(_sender.getParent().getObject());
return BA.ObjectToLongNumber(mostCurrent._b4xtable1._visiblerowids.Get((int) (_i-1)));
}
/**
 * Runs on each activity creation, giving fresh view wrappers and resetting the PDF counters and
 * the selected row.
 */
public static String  _globals() throws Exception{
mostCurrent._b4xtable1 = new b4xtable();
mostCurrent._editcol = new b4xtable._b4xtablecolumn();
mostCurrent._btdiagnosticclose = new ButtonWrapper();
mostCurrent._btdiagnosticshare = new ButtonWrapper();
mostCurrent._btdiagnosticprint = new ButtonWrapper();
mostCurrent._pnllogview = new PanelWrapper();
mostCurrent._txtlogview = new EditTextWrapper();
mostCurrent._svscrolllog = new ScrollViewWrapper();
mostCurrent._spsv2 = new clsscrollpanel();
mostCurrent._lv = new LayoutValues();
mostCurrent._printer1 = new PdfDocumentWrapper.Printer();
mostCurrent._pdfcreator = new PdfDocumentWrapper();
_v1counter = (int) (0);
_msfont = (int) (0);
_pdfpageheight = (int) (0);
_pdfpagewidth = (int) (0);
_whatrowselected = "";
mostCurrent._prefdialog = new preferencesdialog();
mostCurrent._ime = new IME();
return "";
}
/**
 * Passes the new keyboard height to the preferences dialog so it can move above the keyboard.
 */
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
mostCurrent._prefdialog._keyboardheightchanged(_newheight);
return "";
}
/**
 * Builds the hidden log panel with a scroll view, a read-only text view and three buttons, first
 * at 1x1 placeholder sizes, then lays them out by orientation; errors are only logged.
 */
public static String  _initlogview() throws Exception{
try { mostCurrent._pnllogview.Initialize(mostCurrent.activityBA,"pnlLogView");
mostCurrent._btdiagnosticclose.Initialize(mostCurrent.activityBA,"btDiagnosticClose");
mostCurrent._btdiagnosticshare.Initialize(mostCurrent.activityBA,"btDiagnosticShare");
mostCurrent._btdiagnosticprint.Initialize(mostCurrent.activityBA,"btDiagnosticPrint");
mostCurrent._txtlogview.Initialize(mostCurrent.activityBA,"txtLogView");
// The panel is added after the table layout was loaded in _inittableandsql, and _diagnosticlogview
// brings it to the front when shown.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnllogview.getObject()),(int) (0),(int) (0),(int) (1),(int) (1));
mostCurrent._pnllogview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnllogview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._svscrolllog.Initialize2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),"svScrollLog");
mostCurrent._pnllogview.AddView((android.view.View)(mostCurrent._svscrolllog.getObject()),(int) (0),(int) (0),(int) (1),(int) (1));
mostCurrent._pnllogview.AddView((android.view.View)(mostCurrent._btdiagnosticclose.getObject()),(int) (0),(int) (0),(int) (1),(int) (1));
mostCurrent._pnllogview.AddView((android.view.View)(mostCurrent._btdiagnosticshare.getObject()),(int) (0),(int) (0),(int) (1),(int) (1));
mostCurrent._pnllogview.AddView((android.view.View)(mostCurrent._btdiagnosticprint.getObject()),(int) (0),(int) (0),(int) (1),(int) (1));
mostCurrent._svscrolllog.getPanel().AddView((android.view.View)(mostCurrent._txtlogview.getObject()),(int) (0),(int) (0),(int) (1),(int) (1));
mostCurrent._btdiagnosticshare.setText(BA.ObjectToCharSequence("Share"));
mostCurrent._btdiagnosticclose.setText(BA.ObjectToCharSequence("Close"));
mostCurrent._btdiagnosticprint.setText(BA.ObjectToCharSequence("Print"));
mostCurrent._btdiagnosticshare.setTextSize((float) (24));
mostCurrent._btdiagnosticclose.setTextSize((float) (24));
mostCurrent._btdiagnosticprint.setTextSize((float) (24));
// No input type makes the text read-only, and disabled wrapping keeps each report line on one row,
// matching the wide measurement in _diagnosticlogview.
mostCurrent._txtlogview.setInputType(mostCurrent._txtlogview.INPUT_TYPE_NONE);
mostCurrent._txtlogview.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtlogview.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtlogview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
if (_isportraitlayout()) { 
// portrait: buttons in a row below the log
mostCurrent._pnllogview.setWidth(mostCurrent._lv.Width);
mostCurrent._pnllogview.setHeight(mostCurrent._lv.Height);
mostCurrent._pnllogview.setLeft((int) (0));
mostCurrent._pnllogview.setTop((int) (0));
mostCurrent._svscrolllog.setWidth(mostCurrent._lv.Width);
mostCurrent._svscrolllog.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._svscrolllog.setLeft((int) (0));
mostCurrent._svscrolllog.setTop((int) (0));
mostCurrent._txtlogview.setWidth(mostCurrent._lv.Width);
mostCurrent._txtlogview.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._txtlogview.setLeft((int) (0));
mostCurrent._txtlogview.setTop((int) (0));
// Three buttons 33% wide sit at 0, 33.5% and 67% of the width; on a 1080 px screen Print starts
// near 362 px.
mostCurrent._btdiagnosticshare.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btdiagnosticshare.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._btdiagnosticshare.setLeft((int) (0));
mostCurrent._btdiagnosticshare.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._btdiagnosticprint.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btdiagnosticprint.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._btdiagnosticprint.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.5),mostCurrent.activityBA));
mostCurrent._btdiagnosticprint.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._btdiagnosticclose.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btdiagnosticclose.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._btdiagnosticclose.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA));
mostCurrent._btdiagnosticclose.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
 }else {
// landscape: buttons stacked to the right of the log
mostCurrent._pnllogview.setWidth(mostCurrent._lv.Width);
mostCurrent._pnllogview.setHeight(mostCurrent._lv.Height);
mostCurrent._pnllogview.setLeft((int) (0));
mostCurrent._pnllogview.setTop((int) (0));
// The log takes 70% of the width and the three buttons, 30% wide, stack at 0, 33.5% and 67% of the
// height.
mostCurrent._svscrolllog.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._svscrolllog.setHeight(mostCurrent._lv.Height);
mostCurrent._svscrolllog.setLeft((int) (0));
mostCurrent._svscrolllog.setTop((int) (0));
mostCurrent._txtlogview.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._txtlogview.setHeight(mostCurrent._lv.Height);
mostCurrent._txtlogview.setLeft((int) (0));
mostCurrent._txtlogview.setTop((int) (0));
mostCurrent._btdiagnosticshare.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btdiagnosticshare.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btdiagnosticshare.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._btdiagnosticshare.setTop((int) (0));
mostCurrent._btdiagnosticprint.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btdiagnosticprint.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btdiagnosticprint.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._btdiagnosticprint.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (33.5),mostCurrent.activityBA));
mostCurrent._btdiagnosticclose.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btdiagnosticclose.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btdiagnosticclose.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._btdiagnosticclose.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (67),mostCurrent.activityBA));
 };
// The scroll-panel helper is attached to the log scroll view here; _initviewsettings recolours it
// afterwards, so it must run later.
mostCurrent._spsv2._initialize(mostCurrent.activityBA,mostCurrent._svscrolllog,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e93) {
			processBA.setLastException(e93); anywheresoftware.b4a.keywords.Common.LogImpl("637552226","Error 2",0);
 };
return "";
}
/**
 * Starts the first PDF page at the configured paper size and sets the line step and start position
 * used by _texttopdf; a size setting other than the three leaves the previous values, which are 0
 * after _globals.
 */
public static String  _initpdfcreator() throws Exception{
try { mostCurrent._pdfcreator.Initialize();
// page sizes in points
switch (BA.switchObjectToInt(mostCurrent._statemanager._pdfpapersizemode,"A4","A5","Letter")) {
case 0: {
_pdfpagewidth = (int) (595);
_pdfpageheight = (int) (842);
 break; }
case 1: {
_pdfpagewidth = (int) (420);
_pdfpageheight = (int) (595);
 break; }
case 2: {
_pdfpagewidth = (int) (612);
_pdfpageheight = (int) (792);
 break; }
}
;
mostCurrent._pdfcreator.StartPage(_pdfpagewidth,_pdfpageheight);
// The font size is divided by the device scale, so a size of 12 on a scale of 2 is measured at 6;
// the same division is used when drawing.
_msfont = (int) (mostCurrent._pdfcreator.getCanvas().MeasureStringHeight("Ag",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (mostCurrent._statemanager._pdffontsize/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale)));
_msfont = (int) (_msfont+mostCurrent._statemanager._pdflinespacing);
_v1counter = (int) (mostCurrent._statemanager._pdftopspacing);
 } 
       catch (Exception e23) {
			processBA.setLastException(e23); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error initPDFCreator"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
return "";
}
/**
 * Places the 300 by 300 dip preferences dialog over the activity, loads its form from an asset
 * JSON file and subscribes to keyboard height changes.
 */
public static String  _initpreference() throws Exception{
mostCurrent._prefdialog._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._activity.getObject()))),"Preferences Dialog",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
mostCurrent._prefdialog._loadfromjson(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"DiagReportForm.json"));
mostCurrent._ime.Initialize("ime");
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
return "";
}
/**
 * A printer that fails to initialize is only logged, so later prints will fail inside
 * _saveandopenprintview and show its error box.
 */
public static String  _initprinter() throws Exception{
try { mostCurrent._printer1.Initialize(mostCurrent.activityBA,"");
 } 
       catch (Exception e7) {
			processBA.setLastException(e7); anywheresoftware.b4a.keywords.Common.LogImpl("638862855","InitPrinterPDF Error: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Opens the shared database, loads the table layout, adds the columns, fills the rows from
 * diagnosticlog and adds four buttons to each Edit cell; when no database is found the table gets
 * an empty list and no buttons.
 */
public static String  _inittableandsql() throws Exception{
boolean _localsqlcheckok = false;
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _canvas1 = null;
int _maxdigitvin = 0;
int _maxdigitfilename = 0;
int _maxdigityear = 0;
int _maxdigitdate = 0;
List _lst1 = null;
SQL.ResultSetWrapper _rs = null;
Object[] _output = null;
b4xtable._b4xtablecolumn _whatcol = null;
int _i = 0;
B4XViewWrapper _lbl1 = null;
try {
try { _localsqlcheckok = anywheresoftware.b4a.keywords.Common.False;
// the database is looked up on external storage first, then internal storage
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._starter._diagreportdatabase+mostCurrent._starter._dbfile)) { 
// The connection lives in the starter service and is opened only when not already open, so an
// existing connection is reused; external storage is checked before internal.
if (mostCurrent._starter._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._starter._diagreportdatabase+mostCurrent._starter._dbfile,anywheresoftware.b4a.keywords.Common.False);
 };
_localsqlcheckok = anywheresoftware.b4a.keywords.Common.True;
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._diagreportdatabase+mostCurrent._starter._dbfile)) { 
if (mostCurrent._starter._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._diagreportdatabase+mostCurrent._starter._dbfile,anywheresoftware.b4a.keywords.Common.False);
 };
_localsqlcheckok = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 } 
       catch (Exception e22) {
			// An open failure is reported with a permission hint and the table still loads, empty.
			processBA.setLastException(e22); anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Possible Cause: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Permission not enabled (Enable Permission and Restart App)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Diagnostic Report Load Error"),(BA)(processBA));
_localsqlcheckok = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._activity.LoadLayout("diagreporttable",mostCurrent.activityBA);
// Colours are set right after the layout loads and before columns are added.
_initviewsettings2();
// a 1x1 canvas is only used to measure column widths
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_canvas1 = new CanvasWrapper();
_canvas1.Initialize2(_bmp.getObject());
// Column widths come from sample strings measured at size 20 on a 1x1 canvas.
_maxdigitvin = (int) (_canvas1.MeasureStringWidth("8888888888888888",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (20)));
_maxdigitfilename = (int) (_canvas1.MeasureStringWidth("*88888888888.cdl",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (20)));
_maxdigityear = (int) (_canvas1.MeasureStringWidth("888888",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (20)));
_maxdigitdate = (int) (_canvas1.MeasureStringWidth("SEPTEMBER888888",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (20)));
// Edit is the first column; its 290 dip width holds four 70 dip buttons at 2, 74, 146 and 218 dip,
// the last ending at 288, and the 80 dip row height fits them 5 dip from the top.
mostCurrent._editcol = mostCurrent._b4xtable1._addcolumn("Edit",mostCurrent._b4xtable1._column_type_text);
mostCurrent._editcol.Sortable = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._editcol.Width = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (290));
mostCurrent._b4xtable1._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
_whatcol = new b4xtable._b4xtablecolumn();
_whatcol = mostCurrent._b4xtable1._addcolumn("ID",mostCurrent._b4xtable1._column_type_numbers);
_whatcol.Searchable = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._b4xtable1._addcolumn("RO",mostCurrent._b4xtable1._column_type_text);
_whatcol = mostCurrent._b4xtable1._addcolumn("Date",mostCurrent._b4xtable1._column_type_text);
_whatcol.Width = _maxdigitdate;
mostCurrent._b4xtable1._addcolumn("First Name",mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn("Last Name",mostCurrent._b4xtable1._column_type_text);
_whatcol = mostCurrent._b4xtable1._addcolumn("VIN",mostCurrent._b4xtable1._column_type_text);
_whatcol.Width = _maxdigitvin;
_whatcol = mostCurrent._b4xtable1._addcolumn("Year",mostCurrent._b4xtable1._column_type_text);
_whatcol.Width = _maxdigityear;
mostCurrent._b4xtable1._addcolumn("Make",mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn("Model",mostCurrent._b4xtable1._column_type_text);
_whatcol = new b4xtable._b4xtablecolumn();
_whatcol = mostCurrent._b4xtable1._addcolumn("File Name",mostCurrent._b4xtable1._column_type_text);
_whatcol.Searchable = anywheresoftware.b4a.keywords.Common.False;
_whatcol.Width = _maxdigitfilename;
// Ten rows per page; the layout cache below is built for this count.
mostCurrent._b4xtable1._maximumrowsperpage = (int) (10);
_lst1 = new List();
_lst1.Initialize();
if (_localsqlcheckok==anywheresoftware.b4a.keywords.Common.True) { 
_rs = new SQL.ResultSetWrapper();
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._starter._sql1.ExecQuery("SELECT ID, RO, Date, FirstName, LastName, VIN, Year, Make, Model, FileName FROM diagnosticlog"));
while (_rs.NextRow()) {
// Eleven slots: index 0 for the Edit column and 1 to 10 for the selected database columns in the
// order the columns were added.
_output = new Object[11];
{
int d0 = _output.length;
for (int i0 = 0;i0 < d0;i0++) {
_output[i0] = new Object();
}
}
;
_output[(int) (1)] = (Object)(_rs.GetDouble("ID"));
_output[(int) (2)] = (Object)(_rs.GetString("RO"));
_output[(int) (3)] = (Object)(_rs.GetString("Date"));
_output[(int) (4)] = (Object)(_rs.GetString("FirstName"));
_output[(int) (5)] = (Object)(_rs.GetString("LastName"));
_output[(int) (6)] = (Object)(_rs.GetString("VIN"));
_output[(int) (7)] = (Object)(_rs.GetString("Year"));
_output[(int) (8)] = (Object)(_rs.GetString("Make"));
_output[(int) (9)] = (Object)(_rs.GetString("Model"));
_output[(int) (10)] = (Object)(_rs.GetString("FileName"));
// column 0 is the edit buttons column
_output[(int) (0)] = (Object)("");
// GetString returns null for NULL columns; replacing them with empty strings means every cell
// holds a string.
if (_output[(int) (1)]== null) { 
_output[(int) (1)] = (Object)("");
 };
if (_output[(int) (2)]== null) { 
_output[(int) (2)] = (Object)("");
 };
if (_output[(int) (3)]== null) { 
_output[(int) (3)] = (Object)("");
 };
if (_output[(int) (4)]== null) { 
_output[(int) (4)] = (Object)("");
 };
if (_output[(int) (5)]== null) { 
_output[(int) (5)] = (Object)("");
 };
if (_output[(int) (6)]== null) { 
_output[(int) (6)] = (Object)("");
 };
if (_output[(int) (7)]== null) { 
_output[(int) (7)] = (Object)("");
 };
if (_output[(int) (8)]== null) { 
_output[(int) (8)] = (Object)("");
 };
if (_output[(int) (9)]== null) { 
_output[(int) (9)] = (Object)("");
 };
if (_output[(int) (10)]== null) { 
_output[(int) (10)] = (Object)("");
 };
_lst1.Add((Object)(_output));
 }
;
_rs.Close();
mostCurrent._b4xtable1._setdata(_lst1);
// Building the layout cache creates the CellsLayouts the loop below fills, so it must come first.
mostCurrent._b4xtable1._buildlayoutscache(mostCurrent._b4xtable1._maximumrowsperpage);
{
final int step62 = 1;
final int limit62 = (int) (mostCurrent._editcol.CellsLayouts.getSize()-1);
_i = (int) (1) ;
// Starts at 1 because entry 0 of CellsLayouts is not a data row.
for (;(step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62) ;_i = ((int)(0 + _i + step62)) ) {
_lbl1 = new B4XViewWrapper();
_lbl1 = (B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(mostCurrent._editcol.CellsLayouts.Get(_i)));
_lbl1.AddView((View)(_createbutton("btnPrint",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf02f)))).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_lbl1.AddView((View)(_createbutton("btnEdit",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf044)))).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (74)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_lbl1.AddView((View)(_createbutton("btnDelete",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00d)))).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (146)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_lbl1.AddView((View)(_createbutton("btnView",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15c)))).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (218)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
 }
};
return "";
 }
// Reached only when the database was not found or failed to open.
mostCurrent._b4xtable1._setdata(_lst1);
return "";
 } 
       catch (Exception e57) {
			processBA.setLastException(e57); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The Following Error has Occurred"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Diag Report InitTableandSql"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
anywheresoftware.b4a.keywords.Common.LogImpl("637486720","Error InitTable and Sql"+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Applies the configured colours, sizes and fonts to the log view; colours and fonts sit in
 * separate try blocks, so a bad font name still leaves the colours applied.
 */
public static String  _initviewsettings() throws Exception{
ColorDrawable _scrollcolor = null;
try { mostCurrent._txtlogview.setTextSize((float) (mostCurrent._statemanager._fsdiagreportfontsize));
mostCurrent._txtlogview.setTextColor(mostCurrent._statemanager._fsdiagreportfontcolor);
mostCurrent._txtlogview.setColor(mostCurrent._statemanager._fsdiagreportbackgroundcolor);
mostCurrent._pnllogview.setColor(mostCurrent._statemanager._fsdiagreportbackgroundcolor);
mostCurrent._btdiagnosticclose.setTextColor(mostCurrent._statemanager._fsdiagreportbuttonfontcolor);
mostCurrent._btdiagnosticclose.setTextSize((float) (mostCurrent._statemanager._fsdiagreportbuttonfontsize));
mostCurrent._btdiagnosticshare.setTextColor(mostCurrent._statemanager._fsdiagreportbuttonfontcolor);
mostCurrent._btdiagnosticshare.setTextSize((float) (mostCurrent._statemanager._fsdiagreportbuttonfontsize));
mostCurrent._btdiagnosticprint.setTextColor(mostCurrent._statemanager._fsdiagreportbuttonfontcolor);
mostCurrent._btdiagnosticprint.setTextSize((float) (mostCurrent._statemanager._fsdiagreportbuttonfontsize));
_scrollcolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The scroll handle gets the configured colour with a corner radius of 75.
_scrollcolor.Initialize(mostCurrent._statemanager._fsdiagreportscrollhandlecolor,(int) (75));
mostCurrent._spsv2._replacebackground(_scrollcolor.getObject());
 } 
       catch (Exception e10) {
			processBA.setLastException(e10); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error InitViewSettings"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
// Default selects the system font; any other value is loaded as a font file from the assets.
try { if (mostCurrent._statemanager._fsdiagreportfonttype.equals("Default")) { 
mostCurrent._txtlogview.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 }else {
mostCurrent._txtlogview.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdiagreportfonttype));
 };
if (mostCurrent._statemanager._fsdiagreportbuttonfonttype.equals("Default")) { 
mostCurrent._btdiagnosticclose.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btdiagnosticshare.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btdiagnosticprint.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 }else {
mostCurrent._btdiagnosticclose.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdiagreportbuttonfonttype));
mostCurrent._btdiagnosticshare.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdiagreportbuttonfonttype));
mostCurrent._btdiagnosticprint.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._statemanager._fsdiagreportbuttonfonttype));
 };
 } 
       catch (Exception e41) {
			processBA.setLastException(e41); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error InitViewSettings Font Update"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
// fall back to the default fonts
mostCurrent._txtlogview.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btdiagnosticclose.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btdiagnosticshare.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btdiagnosticprint.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 };
return "";
}
/**
 * Copies table colours from the statemanager settings; _inittableandsql calls it right after
 * loading the layout.
 */
public static String  _initviewsettings2() throws Exception{
mostCurrent._b4xtable1._headercolor = mostCurrent._statemanager._fsdatabaseheadercolor;
mostCurrent._b4xtable1._headertextcolor = mostCurrent._statemanager._fsdatabaseheadtextcolor;
mostCurrent._b4xtable1._evenrowcolor = mostCurrent._statemanager._fsdatabaseevenrowcolor;
mostCurrent._b4xtable1._oddrowcolor = mostCurrent._statemanager._fsdatabaseoddrowcolor;
mostCurrent._b4xtable1._gridcolor = mostCurrent._statemanager._fsdatabasegridcolor;
mostCurrent._b4xtable1._highlighttextcolor = mostCurrent._statemanager._fsdatabasehighlighttextcolor;
mostCurrent._b4xtable1._selectioncolor = mostCurrent._statemanager._fsdatabaseselectioncolor;
mostCurrent._b4xtable1._textcolor = mostCurrent._statemanager._fsdatabasecelltextcolor;
mostCurrent._b4xtable1._arrowsenabledcolor = mostCurrent._statemanager._fsdatabasearrowenabledcolor;
mostCurrent._b4xtable1._arrowsdisabledcolor = mostCurrent._statemanager._fsdatabasearrowdisabledcolor;
return "";
}
/**
 * A square screen counts as portrait; 1080 by 1920 gives true.
 */
public static boolean  _isportraitlayout() throws Exception{
return mostCurrent._lv.Width<=mostCurrent._lv.Height;
}
/**
 * Reads the report map if the file exists, starts a PDF, writes the header lines right-aligned,
 * then the report text left-aligned, and saves and prints it; without the file every header line
 * is skipped.
 */
public static String  _printandcreatefile2(String _path,String _file) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _vehicle = "";
String _whatdate = "";
String _whatro = "";
String _whatfirstname = "";
String _whatlastname = "";
String _whatyear = "";
String _whatmake = "";
String _whatmodel = "";
String _whatvin = "";
String _whatreportdata = "";
String _customer = "";
try { _map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_vehicle = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path,_file)) { 
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(_path,_file);};
_initpdfcreator();
// The date is the current month's long name, day and year, in the form Month D, YYYY.
_whatdate = mostCurrent._statemanager._getmonthlongname(mostCurrent.activityBA)+" "+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+", "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
_whatro = BA.ObjectToString(_map1.Get((Object)("RO")));
_whatfirstname = BA.ObjectToString(_map1.Get((Object)("FirstName")));
_whatlastname = BA.ObjectToString(_map1.Get((Object)("LastName")));
_whatyear = BA.ObjectToString(_map1.Get((Object)("Year")));
_whatmake = BA.ObjectToString(_map1.Get((Object)("Make")));
_whatmodel = BA.ObjectToString(_map1.Get((Object)("Model")));
_whatvin = BA.ObjectToString(_map1.Get((Object)("Vin")));
_whatreportdata = BA.ObjectToString(_map1.Get((Object)("ReportData")));
_texttopdf(_whatdate,"RIGHT");
if (!_whatro.equals("null") && !_whatro.equals("")) { 
_texttopdf("Repair Order #: "+_whatro,"RIGHT");};
_customer = "";
if (!_whatfirstname.equals("null") && !_whatfirstname.equals("")) { 
_customer = _whatfirstname+" ";};
if (!_whatlastname.equals("null") && !_whatlastname.equals("")) { 
_customer = _customer+_whatlastname;};
if (!_customer.equals("")) { 
_texttopdf(_customer,"RIGHT");};
if (!_whatyear.equals("null") && !_whatyear.equals("")) { 
_vehicle = _whatyear;};
// Make is added only after a year and model only after a make: year Y, make M and model D give Y M
// D, while year Y, no make and model D give only Y.
if (!_whatmake.equals("null") && !_whatmake.equals("") && !_whatyear.equals("null") && !_whatyear.equals("")) { 
_vehicle = _vehicle+" "+_whatmake;};
if (!_whatmodel.equals("null") && !_whatmodel.equals("") && !_whatmake.equals("null") && !_whatmake.equals("")) { 
_vehicle = _vehicle+" "+_whatmodel;};
if (!_vehicle.equals("")) { 
_texttopdf(_vehicle,"RIGHT");};
if (!_whatvin.equals("null") && !_whatvin.equals("")) { 
_texttopdf(_whatvin,"RIGHT");};
// the report text goes through a temporary file so it can be read line by line
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._printandcreatefile1)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._printandcreatefile1);
 };
// The report text goes to a fixed internal file, replacing any earlier one, which
// _startreadingandconvert then reads line by line.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._printandcreatefile1,_whatreportdata);
_startreadingandconvert(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._printandcreatefile1);
_saveandopenprintview();
 } 
       catch (Exception e37) {
			processBA.setLastException(e37); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error PrintandCreate2"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
return "";
}
/**
 * Runs once per process and creates the shared XUI object.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * Writes the finished PDF to an internal temp file, closes the stream and then the document, and
 * passes the file to the printer; it relies on _startreadingandconvert having finished the last
 * page.
 */
public static String  _saveandopenprintview() throws Exception{
File.OutputStreamWrapper _out = null;
try { _out = new File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._pdftempdiagfile,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pdfcreator.WriteToStream((java.io.OutputStream)(_out.getObject()));
_out.Close();
mostCurrent._pdfcreator.Close();
mostCurrent._printer1.PrintPdf("Diagnostic Log Report",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._pdftempdiagfile);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error SaveandOpenPrintView"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
return "";
}
/**
 * Draws every line of the file left-aligned and finishes the last page; the first read is drawn
 * unchecked, and an empty file gives a null that _texttopdf draws as an empty line.
 */
public static String  _startreadingandconvert(String _path,String _file) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _input = null;
String _data = "";
try { _input = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_input.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_path,_file).getObject()));
_data = "";
_data = _input.ReadLine();
_texttopdf(_data,"LEFT");
while (_data!= null) {
_data = _input.ReadLine();
if (_data!= null) { 
_texttopdf(_data,"LEFT");};
 }
;
_input.Close();
mostCurrent._pdfcreator.FinishPage();
 } 
       catch (Exception e12) {
			processBA.setLastException(e12); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error StartReadingandConvert"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
return "";
}
/**
 * Passes the scroll position to the scroll-panel helper so its handle follows the log.
 */
public static String  _svscrolllog_scrollchanged(int _position) throws Exception{
mostCurrent._spsv2._displaycustomtext(_position,"");
return "";
}
/**
 * Draws one line at the next baseline and starts a new page when the page is nearly full; left
 * lines use the left spacing, bold for the two section titles, right lines end at page width minus
 * right spacing and are always bold, and any other alignment draws nothing but still advances.
 */
public static String  _texttopdf(String _text,String _alignment) throws Exception{
String _textcopy = "";
try { if (_text == null) { 
_textcopy = "";
 }else {
_textcopy = _text;
 };
// The position moves down before drawing, so the first line sits one line step below the top
// spacing.
_v1counter = (int) (_v1counter+_msfont);
if (_alignment.equals("LEFT")) { 
// section headings are drawn in bold
if (_textcopy.equals("Shop Information")) { 
mostCurrent._pdfcreator.getCanvas().DrawText(mostCurrent.activityBA,_textcopy,mostCurrent._statemanager._pdfleftspacing,_v1counter,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (mostCurrent._statemanager._pdffontsize/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,_alignment));
 }else if(_textcopy.equals("Diagnostic Report")) { 
mostCurrent._pdfcreator.getCanvas().DrawText(mostCurrent.activityBA,_textcopy,mostCurrent._statemanager._pdfleftspacing,_v1counter,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (mostCurrent._statemanager._pdffontsize/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,_alignment));
 }else {
mostCurrent._pdfcreator.getCanvas().DrawText(mostCurrent.activityBA,_textcopy,mostCurrent._statemanager._pdfleftspacing,_v1counter,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (mostCurrent._statemanager._pdffontsize/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,_alignment));
 };
 }else if(_alignment.equals("RIGHT")) { 
mostCurrent._pdfcreator.getCanvas().DrawText(mostCurrent.activityBA,_textcopy,(float) (_pdfpagewidth-mostCurrent._statemanager._pdfrightspacing),_v1counter,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (mostCurrent._statemanager._pdffontsize/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,_alignment));
 };
// start a new page when the next two lines would not fit
if (_v1counter>(_pdfpageheight-_msfont*2)) { 
// With an A4 height of 842 and a line step of 20, the page breaks once the position passes 802.
mostCurrent._pdfcreator.FinishPage();
mostCurrent._pdfcreator.StartPage(_pdfpagewidth,_pdfpageheight);
_v1counter = (int) (mostCurrent._statemanager._pdftopspacing);
 };
 } 
       catch (Exception e27) {
			processBA.setLastException(e27); anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The following Error Message Occured"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error TexttoPDF"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disclaimer.png"),processBA,true);
 };
return "";
}
}
