/*
 * Shows logged sensor data from spreadsheet files as a paged line chart, and lets the user rename,
 * delete and rescale those files. The lifecycle methods pass Android events to the BA runtime,
 * which calls the static underscore handlers. Those handlers share static state: the open
 * workbook, the chosen sheet, the paging rows and the scale limits. The user picks a module
 * folder, then one of its .xls files, then a sheet, and that plots the first page. Paging calls
 * _createlinechart2data with a start row and an end row one past the last row plotted. Work that
 * waits on dialogs runs in resumable subs, whose state field records where to continue after each
 * WaitFor or Sleep.
 */
package zaltavia.cardiagnosticpro;

import B4A.xGaugesDemo.bitmapcreation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs2.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import de.qualalor.objects.SnackbarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class datalogviewer extends Activity implements B4AActivity {
    /**
     * The instance now in front. onCreate and onResume set it and onPause clears it to null. Every
     * static handler below reaches views and activityBA through it, so they can only work while an
     * instance is active.
     */
    public static datalogviewer mostCurrent;
    /**
     * Set only by WaitForLayout once the layout has a nonzero width. Each onCreate resets it to
     * false, so a recreated activity waits for its own first layout before raising
     * activity_create.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as the first-time flag, then cleared in afterFirstLayout. Only the
     * first creation in a process sees true.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = true;
    /**
     * Holds the instance that was paused without finishing. The next onCreate finishes it when a
     * new instance starts in the same process. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means not yet checked. The first key press asks processBA whether an activity_keypress
     * handler exists, and the answer is cached for the life of the instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    /**
     * The workbook opened by _spnfiles_itemclick. It is closed before each reopen and again when
     * the user closes the screen, so at most one file is held open at a time.
     */
    public static WorkbookWrapper _excelsheets1 = null;
    /**
     * The sheet chosen in _spnsheets_itemclick. Every paging handler and each plot reads its row
     * and column counts and its cells.
     */
    public static WorkbookWrapper.SheetWrapper _excelreadable1 = null;
    public xchart _linechart2 = null;
    public SpinnerWrapper _spnfiles = null;
    public SpinnerWrapper _spnmoduletype = null;
    public SpinnerWrapper _spnsheets = null;
    /**
     * True makes each plot use the chart's automatic Y scale. False applies _lngminvalue and
     * _lngmaxvalue. ShowOptions switches it, and closing the screen resets it to true.
     */
    public static boolean _blnautomaticscales = false;
    /**
     * Manual Y limits, kept as whole numbers. ShowOptions parses the typed text as a double and
     * casts it to long, so "-5" becomes -5. The defaults are 0 and 300.
     */
    public static long _lngminvalue = 0L;
    public static long _lngmaxvalue = 0L;
    /**
     * Row where the Next button starts its page. Each page handler sets it to the end argument of
     * the page it drew, e.g. 21 after plotting rows 1 to 20.
     */
    public static int _xstartrow = 0;
    /**
     * Row where the Previous button ends its page. After Next it is the start of the page on
     * screen. After First it equals _xstartrow, so Previous then redraws rows 1 to 20.
     */
    public static int _xstartrow2 = 0;
    /**
     * True only once a sheet has been chosen. The paging buttons, the range box and the redraw
     * after a scale change do nothing while it is false. Every reload of the module, file or sheet
     * lists clears it.
     */
    public static boolean _detectsheetinit = false;
    /**
     * Rows per page, set to 20 in _globals. Every paging step moves the window by this many rows.
     */
    public static int _xintervalvalue = 0;
    public ButtonWrapper _cmdmenu = null;
    public ButtonWrapper _cmdfirst = null;
    public ButtonWrapper _cmdlast = null;
    public ButtonWrapper _cmdnext = null;
    public ButtonWrapper _cmdprevious = null;
    public b4xfloattextfield _txtrange = null;
    /**
     * The start and end arguments of the most recent plot, with the end exclusive. ShowOptions
     * replots this same range after the scale changes.
     */
    public static long _lastrowstartplot = 0L;
    public static long _lastrowendplot = 0L;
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
    public dtclookup _dtclookup = null;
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
        // Set before anything else so that later runtime calls and the layout wait find this
        // instance.
        mostCurrent = this;
        // processBA lives for the whole process and is built only once. Its subs are loaded here,
        // and the device scale is set for layout sizing.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "zaltavia.cardiagnosticpro",
                    "zaltavia.cardiagnosticpro.datalogviewer");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (datalogviewer).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout raises activity_resume. Events raised before then
        // see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The shared activityBA is cleared until afterFirstLayout builds the new one, so nothing
        // is routed to the previous instance's BA meanwhile.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Polls every 5 ms until the layout has been measured. It is posted only when
        // startFromActivity returns true, and the same runnable is also handed to that call.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops the polling once the first layout has run, or once the activity has paused and
            // cleared mostCurrent.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of zero means the view has not been measured yet, so the check is posted
            // again 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Copies the measured size into the layout params so that views loaded later are sized
            // against fixed dimensions.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A stale instance whose layout finished after a newer one took over does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "zaltavia.cardiagnosticpro",
                "zaltavia.cardiagnosticpro.datalogviewer");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the creation and the activity wrapper is rebuilt
        // against the shell's BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "zaltavia.cardiagnosticpro.datalogviewer", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the per-activity globals and before activity_create,
        // which use both.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (datalogviewer) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler can pause this activity, and onPause sets mostCurrent to null. In
        // that case the resume event is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (datalogviewer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Through reflection, calls invalidateOptionsMenu on API 11 and later so that items added
        // through addMenuItem during activity_create appear in the menu.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on the first item, so a null list means no menu items were added and
        // onCreateOptionsMenu returns false.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. It is done through reflection because of the API level.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over building the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 is Android's show-as-action-if-room flag, applied only to
                        // items marked addToBar.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The click raises the item's lowercase event name plus "_click", with the item title
            // as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button, and it is sent to
        // activity_actionbarhomeclick.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler exists, with the new focus state as its
        // argument.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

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

    public static Class<?> getObject() {
        return datalogviewer.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, the back key is handled in a posted runnable and consumed at
            // once. The handler runs after onKeyDown returns, and can still finish the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                // Other keys are handled at once, and they go to the default handling only when
                // the handler returns false.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A handler that returns nothing or true consumes the key.
            if (res == null || res == true) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A key-up handler that returns nothing or true consumes the event, the same rule as
            // for key presses.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before the first layout there is no activity wrapper or BA, so there is nothing to
        // pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open message box is dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (datalogviewer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event receives isFinishing, so _activity_pause can tell a user close from a
        // configuration change or a move to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending posts such as WaitForLayout and ResumeMessage from
        // acting on this instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference so that a destroyed instance is not finished again.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Raises activity_resume from a posted message. It keeps the activity through a weak reference
     * and does nothing unless that activity is still mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            datalogviewer current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (datalogviewer) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go first to the BA, which passes them to the caller that started the intent, and
        // then to the hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Runs the globals sub, which creates the view wrappers and resets the paging state.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // Each permission raises its own event. The grant flag is true when its result equals
            // 0, Android's granted code.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Process globals are set up by the main module's own method, found by reflection
            // under the package name. Any failure stops start-up as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // "Portrait" maps to index 0 and passes Android's portrait constant 1. "Landscape" passes
        // 0. Any other setting leaves the orientation unchanged.
        switch (BA.switchObjectToInt(statemanager._screenorientation, "Portrait", "Landscape")) {
            case 0:
                Phone.SetScreenOrientation(processBA, 1);
                break;
            case 1:
                Phone.SetScreenOrientation(processBA, 0);
                break;
            default:
                break;
        }
        // _initchart loads the layout and draws the empty chart before _initfiles starts listing
        // the folders into the spinners.
        _initchart();
        _initfiles();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Only a real close releases the workbook and puts the scale back to automatic, 0 to 300,
        // the same defaults as _process_globals. A rotation or a move to the background keeps
        // them.
        if (_userclosed) {
            _excelsheets1.Close();
            _blnautomaticscales = true;
            _lngminvalue = 0L;
            _lngmaxvalue = 300L;
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Records this screen's name in the starter module each time it comes to the front.
        starter._whatformname = "DataLogViewer";
        Common.CallSubNew2(processBA, tripgpsdistance.getObject(), "tmrNotification_OBD_GPS_Mode_Status", "2");
        return "";
    }

    public static String _cmdfirst_click() throws Exception {
        // Each paging handler ignores clicks until a sheet is loaded, because they all read
        // _excelreadable1.
        if (_detectsheetinit) {
            long _xtotalrow = _excelreadable1.getRowsCount();
            // Row 0 holds the column names, so a page starts at row 1. With 100 rows this plots
            // rows 1 to 20 and leaves both markers at 21. With 15 rows it plots rows 1 to 14,
            // every data row.
            if (_xtotalrow > _xintervalvalue) {
                _createlinechart2data(1, _xintervalvalue + 1);
                _xstartrow = _xintervalvalue + 1;
                _xstartrow2 = _xintervalvalue + 1;
            } else {
                _createlinechart2data(1, (int) _xtotalrow);
                _xstartrow = (int) _xtotalrow;
                _xstartrow2 = (int) _xtotalrow;
            }
        }
        return "";
    }

    public static String _cmdlast_click() throws Exception {
        if (_detectsheetinit) {
            long _xtotalrow = _excelreadable1.getRowsCount();
            // The first row of the last full page. With 100 rows it is 79, so rows 80 to 99 are
            // plotted and _xstartrow becomes 100.
            long _xfirstrow = _xtotalrow - 1L - _xintervalvalue;
            if (_xfirstrow > 0L) {
                _createlinechart2data((int) (_xfirstrow + 1L), (int) _xtotalrow);
                _xstartrow = (int) _xtotalrow;
                // With 100 rows, 79 exceeds 20, so _xstartrow2 becomes 80 and Previous then draws
                // rows 60 to 79. With 30 rows it is 9, so rows 10 to 29 are drawn and _xstartrow2
                // falls back to 21.
                if (_xfirstrow > _xintervalvalue) {
                    _xstartrow2 = (int) (_xtotalrow - _xintervalvalue);
                } else {
                    _xstartrow2 = _xintervalvalue + 1;
                }
            } else {
                _createlinechart2data(1, (int) _xtotalrow);
                _xstartrow = (int) _xtotalrow;
                _xstartrow2 = (int) _xtotalrow;
            }
        }
        return "";
    }

    public static void _cmdmenu_click() throws Exception {
        // The menu list waits for the user's choice, so it runs as a resumable sub and returns
        // here before the choice is made.
        new ResumableSub_cmdMenu_Click(null).resume(processBA, null);
    }

    public static void _inputlist_result(int _ret) throws Exception {
    }

    public static String _cmdnext_click() throws Exception {
        if (_detectsheetinit) {
            // Pages forward only while more than one page of rows is left after _xstartrow. With
            // 100 rows, 61 plots rows 61 to 80, but 80 leaves exactly 20 and falls through to
            // Last.
            if ((long) _excelreadable1.getRowsCount() - _xstartrow > _xintervalvalue) {
                _createlinechart2data(_xstartrow, _xstartrow + _xintervalvalue);
                _xstartrow2 = _xstartrow;
                _xstartrow += _xintervalvalue;
            } else {
                _cmdlast_click();
            }
        }
        return "";
    }

    public static String _cmdprevious_click() throws Exception {
        if (_detectsheetinit) {
            // Steps back one page ending at _xstartrow2. From 21 it draws rows 1 to 20 and sets
            // _xstartrow2 to 1. From 1 the difference is not positive, so First is used instead.
            if (_xstartrow2 - _xintervalvalue > 0L) {
                _createlinechart2data(_xstartrow2 - _xintervalvalue, _xstartrow2);
                _xstartrow = _xstartrow2;
                _xstartrow2 -= _xintervalvalue;
            } else {
                _cmdfirst_click();
            }
        }
        return "";
    }

    public static void _createlinechart2data(int _rowstart, int _rowend) throws Exception {
        // Plotting shows a progress dialog and yields before it reads the sheet, so it runs as a
        // resumable sub. Callers update the paging markers straight after this returns, before the
        // chart is drawn.
        new ResumableSub_CreateLineChart2Data(null, _rowstart, _rowend).resume(processBA, null);
    }

    public static void _deletefile() throws Exception {
        new ResumableSub_DeleteFile(null).resume(processBA, null);
    }

    public static void _msgbox_result(int _ret) throws Exception {
    }

    public static void _deletefile2() throws Exception {
        new ResumableSub_DeleteFile2(null).resume(processBA, null);
    }

    /**
     * Creates the view wrappers and resets the per-activity paging state. The sheet counts as not
     * loaded again, and a page is 20 rows.
     */
    public static String _globals() throws Exception {
        mostCurrent._linechart2 = new xchart();
        mostCurrent._spnfiles = new SpinnerWrapper();
        mostCurrent._spnmoduletype = new SpinnerWrapper();
        mostCurrent._spnsheets = new SpinnerWrapper();
        mostCurrent._cmdmenu = new ButtonWrapper();
        mostCurrent._cmdfirst = new ButtonWrapper();
        mostCurrent._cmdlast = new ButtonWrapper();
        mostCurrent._cmdnext = new ButtonWrapper();
        mostCurrent._cmdprevious = new ButtonWrapper();
        mostCurrent._txtrange = new b4xfloattextfield();
        _xstartrow = 0;
        _xstartrow2 = 0;
        _detectsheetinit = false;
        _xintervalvalue = 20;
        _lastrowstartplot = 0L;
        _lastrowendplot = 0L;
        return "";
    }

    public static String _initchart() throws Exception {
        // The layout fills the chart and the other views on this activity, and _resetchart then
        // draws an empty chart into it.
        mostCurrent._activity.LoadLayout("xChartDataLogViewer", mostCurrent.activityBA);
        _resetchart();
        return "";
    }

    public static void _initfiles() throws Exception {
        new ResumableSub_InitFiles(null).resume(processBA, null);
    }

    public static void _activity_permissionresult(String _permission, boolean _result) throws Exception {
    }

    /**
     * Runs once per process. It sets up the empty workbook and sheet wrappers and the default
     * automatic scale of 0 to 300.
     */
    public static String _process_globals() throws Exception {
        _excelsheets1 = new WorkbookWrapper();
        _excelreadable1 = new WorkbookWrapper.SheetWrapper();
        _blnautomaticscales = true;
        _lngminvalue = 0L;
        _lngmaxvalue = 300L;
        return "";
    }

    public static void _renamefile() throws Exception {
        new ResumableSub_RenameFile(null).resume(processBA, null);
    }

    public static void _dialog_result(int _result) throws Exception {
    }

    public static void _renamefile2() throws Exception {
        new ResumableSub_RenameFile2(null).resume(processBA, null);
    }

    public static String _resetchart() throws Exception {
        new B4XViewWrapper.XUI();
        mostCurrent._linechart2._cleardata();
        mostCurrent._linechart2._settitle("Data Log Viewer");
        mostCurrent._linechart2._setsubtitle("");
        mostCurrent._linechart2._setyaxisname("");
        mostCurrent._linechart2._setxaxisname("");
        // The chart gets one placeholder line with color 0 and a single zero point, so it has data
        // to draw while no sheet is loaded.
        mostCurrent._linechart2._addline2("", 0, Common.DipToCurrent(2), "NONE", false, 0);
        mostCurrent._linechart2._addlinemultiplepoints("", new double[] {0.0}, false);
        mostCurrent._linechart2._drawchart();
        return "";
    }

    public static void _showoptions() throws Exception {
        new ResumableSub_ShowOptions(null).resume(processBA, null);
    }

    public static String _snackbarmsg(String _whatmsg) throws Exception {
        // A short snackbar on the activity's root view, used to confirm a rename or a delete.
        SnackbarWrapper _gmessage = new SnackbarWrapper();
        _gmessage.Initialize(mostCurrent.activityBA, "Snack", mostCurrent._activity.getObject(),
                BA.ObjectToCharSequence(_whatmsg), SnackbarWrapper.DURATION_SHORT);
        _gmessage.Show();
        return "";
    }

    public static String _spnfiles_itemclick(int _position, Object _value) throws Exception {
        boolean _blnexternalsupport = false;
        try {
            // External storage is used when it is writable, and internal storage otherwise. The
            // same test chooses the folder in the rename, delete and listing code, so they all see
            // the same files.
            if (File.getExternalWritable()) {
                _blnexternalsupport = true;
            }
            if (_blnexternalsupport) {
                if (!File.IsDirectory(File.getDirRootExternal(), starter._exceldir)) {
                    File.MakeDir(File.getDirRootExternal(), starter._exceldir);
                }
            } else {
                if (!File.IsDirectory(File.getDirInternal(), starter._exceldir)) {
                    File.MakeDir(File.getDirInternal(), starter._exceldir);
                }
            }
            // With no module listed there is no folder to open, so nothing is loaded.
            if (mostCurrent._spnmoduletype.getSize() > 0) {
                String _whatextension = mostCurrent._spnmoduletype.GetItem(mostCurrent._spnmoduletype.getSelectedIndex());
                // The previous workbook is closed before the new file is opened under the folder
                // of the selected module.
                _excelsheets1.Close();
                if (_blnexternalsupport) {
                    _excelsheets1.Initialize(File.getDirRootExternal(),
                            starter._exceldir + _whatextension + "/" + BA.ObjectToString(_value));
                } else {
                    _excelsheets1.Initialize(File.getDirInternal(),
                            starter._exceldir + _whatextension + "/" + BA.ObjectToString(_value));
                }
                // The sheet list is refilled from the new file, and the chart stays as it was
                // until a sheet is picked, since _detectsheetinit is now false.
                mostCurrent._spnsheets.Clear();
                mostCurrent._spnsheets.AddAll(Common.ArrayToList(_excelsheets1.GetSheetNames()));
                _detectsheetinit = false;
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.Msgbox2Async(BA.ObjectToCharSequence("The following error has occured"
                    + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(10))
                    + Common.LastException(mostCurrent.activityBA).getMessage()),
                    BA.ObjectToCharSequence("Sheet Files Error"), "OK", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
        }
        return "";
    }

    public static String _spnmoduletype_itemclick(int _position, Object _value) throws Exception {
        boolean _blnexternalsupport = false;
        try {
            if (File.getExternalWritable()) {
                _blnexternalsupport = true;
            }
            if (_blnexternalsupport) {
                if (!File.IsDirectory(File.getDirRootExternal(), starter._exceldir)) {
                    File.MakeDir(File.getDirRootExternal(), starter._exceldir);
                }
            } else {
                if (!File.IsDirectory(File.getDirInternal(), starter._exceldir)) {
                    File.MakeDir(File.getDirInternal(), starter._exceldir);
                }
            }
            List _l = new List();
            List _temp = new List();
            _l.Initialize();
            _temp.Initialize();
            // The selected module name is added straight after the excel folder path to form the
            // folder that is listed.
            if (_blnexternalsupport) {
                _temp = File.ListFiles(File.getDirRootExternal() + "/" + starter._exceldir + BA.ObjectToString(_value));
            } else {
                _temp = File.ListFiles(File.getDirInternal() + "/" + starter._exceldir + BA.ObjectToString(_value));
            }
            // Walks from last to first and keeps only names ending in ".xls". Any other files in
            // the folder are not listed.
            for (int _x = _temp.getSize() - 1; _x >= 0; _x--) {
                if (BA.ObjectToString(_temp.Get(_x)).endsWith(".xls")) {
                    _l.Add(_temp.Get(_x));
                }
            }
            // The list is sorted descending before it goes into the files spinner. The sheet list
            // is cleared, since no file is open from the new list yet.
            _l.Sort(false);
            mostCurrent._spnsheets.Clear();
            mostCurrent._spnfiles.Clear();
            mostCurrent._spnfiles.AddAll(_l);
            if (mostCurrent._spnfiles.getSize() > 0) {
                mostCurrent._spnfiles.setSelectedIndex(0);
            }
            _detectsheetinit = false;
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.Msgbox2Async(BA.ObjectToCharSequence("The following error has occured"
                    + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(10))
                    + Common.LastException(mostCurrent.activityBA).getMessage()),
                    BA.ObjectToCharSequence("Module Files Error"), "OK", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
        }
        return "";
    }

    /**
     * Loads the chosen sheet (by the spinner's selected index, not _position) and plots its first
     * page. _detectsheetinit is set before plotting so the paging buttons work at once. With 100
     * rows this plots rows 1-20 and sets _xstartrow and _xstartrow2 to 21, as First does.
     */
    public static String _spnsheets_itemclick(int _position, Object _value) throws Exception {
        _excelreadable1 = _excelsheets1.GetSheet(mostCurrent._spnsheets.getSelectedIndex());
        _detectsheetinit = true;
        int _whatrow = _excelreadable1.getRowsCount();
        if (_whatrow > _xintervalvalue) {
            _createlinechart2data(1, _xintervalvalue + 1);
            _xstartrow = _xintervalvalue + 1;
        } else {
            _createlinechart2data(1, _whatrow);
            _xstartrow = _whatrow;
        }
        _xstartrow2 = _xstartrow;
        return "";
    }

    public static String _tipsmsg() throws Exception {
        Common.Msgbox2Async(BA.ObjectToCharSequence("The Data Logging can be enabled in Preference and must be used in Diagnostic --> Data Parameters --> Multiple Sensors View .  It is recommended to log it under 10 PIDS, if under 5 PIDS then legend will be shown."
                + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(10))
                + "Any empty or no data fields will not be plotted on the graph for the whole frame.  Any invalid sensors selected will be plotted as 0 value."),
                BA.ObjectToCharSequence("Tips"), "OK", "", "",
                Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
        return "";
    }

    public static String _txtrange_enterpressed() throws Exception {
        if (_detectsheetinit) {
            // An empty box and the exact text "0" are rejected with a message. Any other text is
            // parsed as a number and cut to a whole row.
            if (mostCurrent._txtrange._gettext().equals("")) {
                Common.Msgbox2Async(BA.ObjectToCharSequence("Must be a number"), BA.ObjectToCharSequence("Error Number"),
                        "OK", "", "", Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
            } else if (mostCurrent._txtrange._gettext().equals(BA.NumberToString(0))) {
                Common.Msgbox2Async(BA.ObjectToCharSequence("Must be above 0"), BA.ObjectToCharSequence("Error Number"),
                        "OK", "", "", Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
            } else {
                long _whatrange = (long) Double.parseDouble(mostCurrent._txtrange._gettext());
                // Entering 50 with 100 rows gives 49, which is at least 20, so rows 50 to 69 are
                // drawn with the markers at 50 and 70. Entering 85 leaves 14, so Last is used
                // instead.
                if (_excelreadable1.getRowsCount() - 1L - _whatrange >= _xintervalvalue) {
                    _createlinechart2data((int) _whatrange, (int) (_xintervalvalue + _whatrange));
                    _xstartrow2 = (int) _whatrange;
                    _xstartrow = (int) (_whatrange + _xintervalvalue);
                } else {
                    _cmdlast_click();
                }
            }
        }
        return "";
    }

    /**
     * Lets the user choose automatic or manual Y scaling, checks the two manual limits, stores
     * them and replots the last range. Each dialog sets the next state and returns, and the
     * runtime calls resume again with the dialog result.
     */
    public static class ResumableSub_ShowOptions extends BA.ResumableSub {
        String _whatmin = "";
        String _whatmax = "";
        InputDialog _inpdlg = null;
        List _l = null;
        Object _inputlistresult = null;
        int _ret = 0;
        Object _mindialogresult = null;
        int _result = 0;
        IME _im = null;
        Object _maxdialogresult = null;
        datalogviewer parent;

        public ResumableSub_ShowOptions(datalogviewer parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the state to run next. continue runs that state at once. break leaves
            // the loop and returns, and the sub goes on only if a WaitFor or Sleep has been
            // registered.
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _whatmin = "";
                        _whatmax = "";
                        _inpdlg = new InputDialog();
                        _l = new List();
                        _l.Initialize();
                        _l.Add("Automatic");
                        _l.Add("Manual");
                        // The list result arrives in case 49, which stores it in _ret and goes on
                        // at case 1.
                        _inputlistresult = Common.InputListAsync(_l, BA.ObjectToCharSequence("Select Scale Options"), -1,
                                processBA, true);
                        Common.WaitFor("inputlist_result", processBA, this, _inputlistresult);
                        state = 49;
                        break;
                    case 1:
                        state = 48;
                        // Index 0 is Automatic and 1 is Manual. Any other result, such as
                        // cancelling the list, goes to the end state.
                        switch (_ret) {
                            case 0:
                                state = 3;
                                continue;
                            case 1:
                                state = 11;
                                continue;
                            default:
                                continue;
                        }
                    case 3:
                        state = 4;
                        _blnautomaticscales = true;
                        continue;
                    case 4:
                        // The redraw needs a loaded sheet. Without one, case 6 returns with
                        // nothing waiting, so the new setting simply applies to the next plot.
                        state = 9;
                        if (!_detectsheetinit) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 9;
                        break;
                    case 9:
                        state = 48;
                        // Replots the range that was last drawn, now with the chosen scale.
                        _createlinechart2data((int) _lastrowstartplot, (int) _lastrowendplot);
                        continue;
                    case 11:
                        state = 12;
                        // number class with the decimal and signed flags
                        _inpdlg.setInputType(12290);
                        // The dialog opens with the current minimum, so accepting it without edits
                        // keeps that value.
                        _inpdlg.setInput(BA.NumberToString(_lngminvalue));
                        _mindialogresult = _inpdlg.ShowAsync("Minimum Value", "Manual Min Scales", "OK", "Cancel", "",
                                mostCurrent.activityBA, (Bitmap) Common.Null, true);
                        Common.WaitFor("dialog_result", processBA, this, _mindialogresult);
                        // Case 50 stores the button pressed, hides the keyboard and sleeps for 100
                        // ms before the text is checked in case 12.
                        state = 50;
                        break;
                    case 12:
                        state = 15;
                        // An empty entry shows a message. The break that follows returns with
                        // nothing waiting, so the sub ends and the scale is unchanged. The checks
                        // for a decimal point and a lone "-" end the same way.
                        if (_inpdlg.getInput().equals("")) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Value is not accepted"),
                                BA.ObjectToCharSequence("Not Accepted"), "OK", "", "",
                                Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                        break;
                    case 15:
                        state = 18;
                        if (_inpdlg.getInput().contains(".")) {
                            state = 17;
                        }
                        continue;
                    case 17:
                        state = 18;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Decimals is not accepted"),
                                BA.ObjectToCharSequence("Not Accepted"), "OK", "", "",
                                Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                        break;
                    case 18:
                        state = 21;
                        if (_inpdlg.getInput().equals("-")) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        state = 21;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Value is not accepted"),
                                BA.ObjectToCharSequence("Not Accepted"), "OK", "", "",
                                Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                        break;
                    case 21:
                        state = 47;
                        // The text is checked before the button, so pressing Cancel on an empty
                        // entry still shows the message. Any button other than OK goes to the end
                        // state.
                        if (_result == DialogResponse.POSITIVE) {
                            state = 23;
                        }
                        continue;
                    case 23:
                        state = 24;
                        // The minimum is copied out before the dialog object is used again for the
                        // maximum, whose text replaces it.
                        _whatmin = _inpdlg.getInput();
                        // number class with the decimal and signed flags
                        _inpdlg.setInputType(12290);
                        _inpdlg.setInput(BA.NumberToString(_lngmaxvalue));
                        // The second dialog works like the first, and its result comes back
                        // through case 52 into the same checks, in cases 24 to 33.
                        _maxdialogresult = _inpdlg.ShowAsync("Maximum Value", "Manual Max Scales", "OK", "Cancel", "",
                                mostCurrent.activityBA, (Bitmap) Common.Null, true);
                        Common.WaitFor("dialog_result", processBA, this, _maxdialogresult);
                        state = 52;
                        break;
                    case 24:
                        state = 27;
                        if (_inpdlg.getInput().equals("")) {
                            state = 26;
                        }
                        continue;
                    case 26:
                        state = 27;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Value is not accepted"),
                                BA.ObjectToCharSequence("Not Accepted"), "OK", "", "",
                                Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                        break;
                    case 27:
                        state = 30;
                        if (_inpdlg.getInput().contains(".")) {
                            state = 29;
                        }
                        continue;
                    case 29:
                        state = 30;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Decimals is not accepted"),
                                BA.ObjectToCharSequence("Not Accepted"), "OK", "", "",
                                Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                        break;
                    case 30:
                        state = 33;
                        if (_inpdlg.getInput().equals("-")) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 33;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Value is not accepted"),
                                BA.ObjectToCharSequence("Not Accepted"), "OK", "", "",
                                Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                        break;
                    case 33:
                        state = 46;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 35;
                        }
                        continue;
                    case 35:
                        state = 36;
                        _whatmax = _inpdlg.getInput();
                        continue;
                    case 36:
                        state = 39;
                        // Both limits are compared as numbers. Min 100 with max 50 is rejected
                        // with a message that ends the sub, while 0 and 300 pass.
                        if (Double.parseDouble(_whatmin) >= Double.parseDouble(_whatmax)) {
                            state = 38;
                        }
                        continue;
                    case 38:
                        state = 39;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Minimum value should be less then Maximum Value"),
                                BA.ObjectToCharSequence("Value Not Acceptted"), "OK", "", "",
                                Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                        break;
                    case 39:
                        state = 40;
                        // The limits are saved only after both dialogs and the order check pass,
                        // and manual scaling is turned on at the same time.
                        _lngminvalue = (long) Double.parseDouble(_whatmin);
                        _lngmaxvalue = (long) Double.parseDouble(_whatmax);
                        _blnautomaticscales = false;
                        continue;
                    case 40:
                        state = 45;
                        // As with Automatic, the replot in case 45 happens only when a sheet is
                        // loaded.
                        if (!_detectsheetinit) {
                            state = 42;
                        }
                        continue;
                    case 42:
                        state = 45;
                        break;
                    case 45:
                        state = 46;
                        _createlinechart2data((int) _lastrowstartplot, (int) _lastrowendplot);
                        continue;
                    case 46:
                        state = 47;
                        continue;
                    case 47:
                        state = 48;
                        continue;
                    case 48:
                        state = -1;
                        continue;
                    case 49:
                        state = 1;
                        _ret = (Integer) result[0];
                        continue;
                    case 50:
                        state = 12;
                        _result = (Integer) result[0];
                        // The soft keyboard is hidden and a short sleep follows. Case 51 then
                        // continues at the text checks.
                        _im = new IME();
                        _im.Initialize("");
                        _im.HideKeyboard(mostCurrent.activityBA);
                        Common.Sleep(mostCurrent.activityBA, this, 100);
                        state = 51;
                        break;
                    case 51:
                        state = 12;
                        continue;
                    case 52:
                        state = 24;
                        _result = (Integer) result[0];
                        _im = new IME();
                        _im.Initialize("");
                        _im.HideKeyboard(mostCurrent.activityBA);
                        Common.Sleep(mostCurrent.activityBA, this, 100);
                        state = 53;
                        break;
                    case 53:
                        state = 24;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Renames the selected log file in internal storage. ResumableSub_RenameFile does the same
     * under the external storage root. The user types a new name, confirms an overwrite if needed,
     * and the module lists are then reloaded and the chart reset.
     */
    public static class ResumableSub_RenameFile2 extends BA.ResumableSub {
        String _whatmodule = "";
        String _whatfile = "";
        InputDialog _inpdlg = null;
        Object _renamedialogresult = null;
        int _result = 0;
        IME _im = null;
        Object _overwriteresult = null;
        int _ret = 0;
        datalogviewer parent;

        public ResumableSub_RenameFile2(datalogviewer parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // The inner loop runs the states. An exception jumps to catchState, with the
                // exception kept as LastException. When catchState is 0 it is thrown on to the
                // caller.
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 30;
                                // From here any failure goes to state 29, which shows the error
                                // message and ends.
                                catchState = 29;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 29;
                                continue;
                            case 4:
                                state = 27;
                                // Both a module and a file must be listed, since their selected
                                // items form the file path.
                                if (mostCurrent._spnmoduletype.getSize() > 0 && mostCurrent._spnfiles.getSize() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _whatmodule = mostCurrent._spnmoduletype.GetItem(mostCurrent._spnmoduletype.getSelectedIndex());
                                _whatfile = mostCurrent._spnfiles.GetItem(mostCurrent._spnfiles.getSelectedIndex());
                                _inpdlg = new InputDialog();
                                // The dialog starts with the current name minus ".xls", which is
                                // added back when the new path is built.
                                _inpdlg.setInput(_whatfile.replace(".xls", ""));
                                _renamedialogresult = _inpdlg.ShowAsync("Type a Unique Name", "Rename File", "Rename",
                                        "Cancel", "", mostCurrent.activityBA, (Bitmap) Common.Null, true);
                                Common.WaitFor("dialog_result", processBA, this, _renamedialogresult);
                                state = 31;
                                break;
                            case 7:
                                state = 10;
                                // An empty name shows a message, and the break returns with
                                // nothing waiting, so the rename ends there.
                                if (_inpdlg.getInput().equals("")) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("Value is not accepted"),
                                        BA.ObjectToCharSequence("Not Accepted"), "OK", "", "",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                break;
                            case 10:
                                state = 26;
                                // Only the positive button goes on to the rename. Cancel goes to
                                // the end states.
                                switch (BA.switchObjectToInt(_result, DialogResponse.POSITIVE)) {
                                    case 0:
                                        state = 12;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 16;
                                // A tmpfile.xls left in the storage root is removed first, because
                                // the rename copies through that name.
                                if (File.Exists(File.getDirInternal(), "tmpfile.xls")) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                state = 16;
                                File.Delete(File.getDirInternal(), "tmpfile.xls");
                                continue;
                            case 16:
                                state = 25;
                                // A new name that already exists must be confirmed. Otherwise case
                                // 24 renames at once.
                                if (File.Exists(File.getDirInternal(),
                                        starter._exceldir + _whatmodule + "/" + _inpdlg.getInput() + ".xls")) {
                                    state = 18;
                                    continue;
                                }
                                state = 24;
                                continue;
                            case 18:
                                state = 19;
                                // Yes is the positive button, and both Cancel and No leave the
                                // files as they were.
                                _overwriteresult = Common.Msgbox2Async(
                                        BA.ObjectToCharSequence("File already exist.  Do you want to overwrite it?"),
                                        BA.ObjectToCharSequence("File Exist"), "Yes", "Cancel", "No",
                                        Common.LoadBitmap(File.getDirAssets(), "exit1.png"), processBA, true);
                                Common.WaitFor("msgbox_result", processBA, this, _overwriteresult);
                                state = 33;
                                break;
                            case 19:
                                state = 22;
                                if (_ret == DialogResponse.POSITIVE) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                // Copies through tmpfile.xls, then deletes the original before
                                // writing the new name. This order keeps the data when the new
                                // name equals the old one: for log1 renamed to log1, the original
                                // is deleted and the temporary copy is written back.
                                File.Copy(File.getDirInternal(), starter._exceldir + _whatmodule + "/" + _whatfile,
                                        File.getDirInternal(), "tmpfile.xls");
                                File.Delete(File.getDirInternal(), starter._exceldir + _whatmodule + "/" + _whatfile);
                                File.Copy(File.getDirInternal(), "tmpfile.xls", File.getDirInternal(),
                                        starter._exceldir + _whatmodule + "/" + _inpdlg.getInput() + ".xls");
                                File.Delete(File.getDirInternal(), "tmpfile.xls");
                                // The module lists are reloaded, the sheet counts as not loaded,
                                // and the chart is cleared, because the open file's name has
                                // changed.
                                _initfiles();
                                _detectsheetinit = false;
                                _resetchart();
                                _snackbarmsg("File renamed successfully");
                                continue;
                            case 22:
                                state = 25;
                                continue;
                            case 24:
                                state = 25;
                                File.Copy(File.getDirInternal(), starter._exceldir + _whatmodule + "/" + _whatfile,
                                        File.getDirInternal(), "tmpfile.xls");
                                File.Delete(File.getDirInternal(), starter._exceldir + _whatmodule + "/" + _whatfile);
                                File.Copy(File.getDirInternal(), "tmpfile.xls", File.getDirInternal(),
                                        starter._exceldir + _whatmodule + "/" + _inpdlg.getInput() + ".xls");
                                File.Delete(File.getDirInternal(), "tmpfile.xls");
                                _initfiles();
                                _detectsheetinit = false;
                                _resetchart();
                                _snackbarmsg("File renamed successfully");
                                continue;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 30;
                                continue;
                            case 29:
                                state = 30;
                                catchState = 0;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("The following error has occured"
                                        + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(10))
                                        + Common.LastException(mostCurrent.activityBA).getMessage()),
                                        BA.ObjectToCharSequence("Delete Error"), "OK", "", "",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                continue;
                            case 30:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 31:
                                state = 7;
                                // The dialog button is stored, the keyboard is hidden, and after a
                                // 100 ms sleep the text check in case 7 runs.
                                _result = (Integer) result[0];
                                _im = new IME();
                                _im.Initialize("");
                                _im.HideKeyboard(mostCurrent.activityBA);
                                Common.Sleep(mostCurrent.activityBA, this, 100);
                                state = 32;
                                break;
                            case 32:
                                state = 7;
                                continue;
                            case 33:
                                state = 19;
                                _ret = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Renames the selected log file under the external storage root. Its states match
     * ResumableSub_RenameFile2 one for one, and only the directory differs. _cmdmenu chooses
     * between them with the external-writable test.
     */
    public static class ResumableSub_RenameFile extends BA.ResumableSub {
        String _whatmodule = "";
        String _whatfile = "";
        InputDialog _inpdlg = null;
        Object _renamedialogresult = null;
        int _result = 0;
        IME _im = null;
        Object _overwriteresult = null;
        int _ret = 0;
        datalogviewer parent;

        public ResumableSub_RenameFile(datalogviewer parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 30;
                                catchState = 29;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 29;
                                continue;
                            case 4:
                                state = 27;
                                if (mostCurrent._spnmoduletype.getSize() > 0 && mostCurrent._spnfiles.getSize() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _whatmodule = mostCurrent._spnmoduletype.GetItem(mostCurrent._spnmoduletype.getSelectedIndex());
                                _whatfile = mostCurrent._spnfiles.GetItem(mostCurrent._spnfiles.getSelectedIndex());
                                _inpdlg = new InputDialog();
                                _inpdlg.setInput(_whatfile.replace(".xls", ""));
                                _renamedialogresult = _inpdlg.ShowAsync("Type a Unique Name", "Rename File", "Rename",
                                        "Cancel", "", mostCurrent.activityBA, (Bitmap) Common.Null, true);
                                Common.WaitFor("dialog_result", processBA, this, _renamedialogresult);
                                state = 31;
                                break;
                            case 7:
                                state = 10;
                                if (_inpdlg.getInput().equals("")) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("Value is not accepted"),
                                        BA.ObjectToCharSequence("Not Accepted"), "OK", "", "",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                break;
                            case 10:
                                state = 26;
                                switch (BA.switchObjectToInt(_result, DialogResponse.POSITIVE)) {
                                    case 0:
                                        state = 12;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 16;
                                // The temporary file and the existence check use the external root
                                // here, the same directory the log folders were listed from.
                                if (File.Exists(File.getDirRootExternal(), "tmpfile.xls")) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                state = 16;
                                File.Delete(File.getDirRootExternal(), "tmpfile.xls");
                                continue;
                            case 16:
                                state = 25;
                                if (File.Exists(File.getDirRootExternal(),
                                        starter._exceldir + _whatmodule + "/" + _inpdlg.getInput() + ".xls")) {
                                    state = 18;
                                    continue;
                                }
                                state = 24;
                                continue;
                            case 18:
                                state = 19;
                                _overwriteresult = Common.Msgbox2Async(
                                        BA.ObjectToCharSequence("File already exist.  Do you want to overwrite it?"),
                                        BA.ObjectToCharSequence("File Exist"), "Yes", "Cancel", "No",
                                        Common.LoadBitmap(File.getDirAssets(), "exit1.png"), processBA, true);
                                Common.WaitFor("msgbox_result", processBA, this, _overwriteresult);
                                state = 33;
                                break;
                            case 19:
                                state = 22;
                                if (_ret == DialogResponse.POSITIVE) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                File.Copy(File.getDirRootExternal(), starter._exceldir + _whatmodule + "/" + _whatfile,
                                        File.getDirRootExternal(), "tmpfile.xls");
                                File.Delete(File.getDirRootExternal(), starter._exceldir + _whatmodule + "/" + _whatfile);
                                File.Copy(File.getDirRootExternal(), "tmpfile.xls", File.getDirRootExternal(),
                                        starter._exceldir + _whatmodule + "/" + _inpdlg.getInput() + ".xls");
                                File.Delete(File.getDirRootExternal(), "tmpfile.xls");
                                _initfiles();
                                _detectsheetinit = false;
                                _resetchart();
                                _snackbarmsg("File renamed successfully");
                                continue;
                            case 22:
                                state = 25;
                                continue;
                            case 24:
                                state = 25;
                                File.Copy(File.getDirRootExternal(), starter._exceldir + _whatmodule + "/" + _whatfile,
                                        File.getDirRootExternal(), "tmpfile.xls");
                                File.Delete(File.getDirRootExternal(), starter._exceldir + _whatmodule + "/" + _whatfile);
                                File.Copy(File.getDirRootExternal(), "tmpfile.xls", File.getDirRootExternal(),
                                        starter._exceldir + _whatmodule + "/" + _inpdlg.getInput() + ".xls");
                                File.Delete(File.getDirRootExternal(), "tmpfile.xls");
                                _initfiles();
                                _detectsheetinit = false;
                                _resetchart();
                                _snackbarmsg("File renamed successfully");
                                continue;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 30;
                                continue;
                            case 29:
                                state = 30;
                                catchState = 0;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("The following error has occured"
                                        + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(10))
                                        + Common.LastException(mostCurrent.activityBA).getMessage()),
                                        BA.ObjectToCharSequence("Delete Error"), "OK", "", "",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                continue;
                            case 30:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 31:
                                state = 7;
                                _result = (Integer) result[0];
                                _im = new IME();
                                _im.Initialize("");
                                _im.HideKeyboard(mostCurrent.activityBA);
                                Common.Sleep(mostCurrent.activityBA, this, 100);
                                state = 32;
                                break;
                            case 32:
                                state = 7;
                                continue;
                            case 33:
                                state = 19;
                                _ret = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Asks for storage permission, makes sure the excel folder exists, and then lists the folders
     * inside it that hold at least one file. The sorted folder names fill the module spinner, and
     * the file and sheet spinners are cleared. The external and internal branches repeat the same
     * steps for their own directory.
     */
    public static class ResumableSub_InitFiles extends BA.ResumableSub {
        int limit26;
        int limit33;
        int limit59;
        int limit66;
        int step26;
        int step33;
        int step59;
        int step66;
        String _permission = "";
        boolean _result = false;
        boolean _blnexternalsupport = false;
        List _l = null;
        List _l2 = null;
        List _temp = null;
        String _y = "";
        int _x = 0;
        List _ltemp = null;
        datalogviewer parent;

        public ResumableSub_InitFiles(datalogviewer parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 90;
                                catchState = 89;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 89;
                                // The runtime asks for the permission if it is needed. The result
                                // comes back through activity_permissionresult into case 91.
                                starter._rp.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
                                Common.WaitFor("activity_permissionresult", processBA, this, null);
                                state = 91;
                                break;
                            case 4:
                                state = 9;
                                // When permission is refused, case 6 returns with nothing waiting,
                                // so the lists stay empty.
                                if (!_result) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 9;
                                break;
                            case 9:
                                state = 10;
                                _blnexternalsupport = false;
                                continue;
                            case 10:
                                state = 13;
                                if (File.getExternalWritable()) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                _blnexternalsupport = true;
                                continue;
                            case 13:
                                state = 26;
                                if (_blnexternalsupport) {
                                    state = 15;
                                    continue;
                                }
                                state = 21;
                                continue;
                            case 15:
                                state = 16;
                                continue;
                            case 16:
                                state = 19;
                                // The excel folder is created on first use, so the listing below
                                // can find it.
                                if (!File.IsDirectory(File.getDirRootExternal(), starter._exceldir)) {
                                    state = 18;
                                }
                                continue;
                            case 18:
                                state = 19;
                                File.MakeDir(File.getDirRootExternal(), starter._exceldir);
                                continue;
                            case 19:
                                state = 26;
                                continue;
                            case 21:
                                state = 22;
                                continue;
                            case 22:
                                state = 25;
                                if (!File.IsDirectory(File.getDirInternal(), starter._exceldir)) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                File.MakeDir(File.getDirInternal(), starter._exceldir);
                                continue;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                state = 87;
                                if (_blnexternalsupport) {
                                    state = 28;
                                    continue;
                                }
                                state = 58;
                                continue;
                            case 28:
                                state = 29;
                                continue;
                            case 29:
                                state = 56;
                                if (File.IsDirectory(File.getDirRootExternal(), starter._exceldir)) {
                                    state = 31;
                                    continue;
                                }
                                state = 55;
                                continue;
                            case 31:
                                state = 32;
                                _l = new List();
                                _l2 = new List();
                                _temp = new List();
                                _l.Initialize();
                                _l2.Initialize();
                                _temp.Initialize();
                                // Every entry in the excel folder is read, and the loop below
                                // keeps only the ones that are directories.
                                _temp = File.ListFiles(File.getDirRootExternal() + "/" + starter._exceldir);
                                _y = "";
                                continue;
                            case 32:
                                state = 39;
                                // A for loop from the last index down to 0, in steps of -1. Case
                                // 92 tests the bound and case 93 moves the index.
                                step26 = -1;
                                limit26 = 0;
                                _x = _temp.getSize() - 1;
                                state = 92;
                                continue;
                            case 34:
                                state = 35;
                                _y = BA.ObjectToString(_temp.Get(_x));
                                continue;
                            case 35:
                                state = 38;
                                if (File.IsDirectory(File.getDirRootExternal(), starter._exceldir + _y)) {
                                    state = 37;
                                }
                                continue;
                            case 37:
                                state = 38;
                                _l2.Add(_temp.Get(_x));
                                continue;
                            case 38:
                                state = 93;
                                continue;
                            case 39:
                                state = 40;
                                _y = "";
                                continue;
                            case 40:
                                state = 47;
                                step33 = -1;
                                limit33 = 0;
                                _x = _l2.getSize() - 1;
                                state = 94;
                                continue;
                            case 42:
                                state = 43;
                                _y = BA.ObjectToString(_l2.Get(_x));
                                _ltemp = new List();
                                // Each module folder is listed, and only folders with at least one
                                // entry are added, so empty modules never appear in the spinner.
                                _ltemp = File.ListFiles(File.getDirRootExternal() + "/" + starter._exceldir + _y);
                                continue;
                            case 43:
                                state = 46;
                                if (_ltemp.getSize() > 0) {
                                    state = 45;
                                }
                                continue;
                            case 45:
                                state = 46;
                                _l.Add(_l2.Get(_x));
                                continue;
                            case 46:
                                state = 95;
                                continue;
                            case 47:
                                state = 48;
                                // Module names are sorted ascending, which is the reverse of the
                                // descending file list.
                                _l.Sort(true);
                                mostCurrent._spnfiles.Clear();
                                mostCurrent._spnsheets.Clear();
                                mostCurrent._spnmoduletype.Clear();
                                mostCurrent._spnmoduletype.AddAll(_l);
                                continue;
                            case 48:
                                state = 53;
                                if (mostCurrent._spnmoduletype.getSize() > 0) {
                                    state = 50;
                                }
                                continue;
                            case 50:
                                state = 53;
                                // The first module is selected when any exist.
                                mostCurrent._spnmoduletype.setSelectedIndex(0);
                                continue;
                            case 53:
                                state = 56;
                                _detectsheetinit = false;
                                continue;
                            case 55:
                                state = 56;
                                // This message appears only when the excel folder is still missing
                                // after the attempt to create it.
                                Common.Msgbox2Async(BA.ObjectToCharSequence("No files available"),
                                        BA.ObjectToCharSequence("No Files"), "OK", "", "",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                continue;
                            case 56:
                                state = 87;
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 86;
                                // The internal branch repeats the external listing steps with the
                                // internal directory.
                                if (File.IsDirectory(File.getDirInternal(), starter._exceldir)) {
                                    state = 61;
                                    continue;
                                }
                                state = 85;
                                continue;
                            case 61:
                                state = 62;
                                _l = new List();
                                _l2 = new List();
                                _temp = new List();
                                _l.Initialize();
                                _l2.Initialize();
                                _temp.Initialize();
                                _temp = File.ListFiles(File.getDirInternal() + "/" + starter._exceldir);
                                _y = "";
                                continue;
                            case 62:
                                state = 69;
                                step59 = -1;
                                limit59 = 0;
                                _x = _temp.getSize() - 1;
                                state = 96;
                                continue;
                            case 64:
                                state = 65;
                                _y = BA.ObjectToString(_temp.Get(_x));
                                continue;
                            case 65:
                                state = 68;
                                if (File.IsDirectory(File.getDirInternal(), starter._exceldir + _y)) {
                                    state = 67;
                                }
                                continue;
                            case 67:
                                state = 68;
                                _l2.Add(_temp.Get(_x));
                                continue;
                            case 68:
                                state = 97;
                                continue;
                            case 69:
                                state = 70;
                                _y = "";
                                continue;
                            case 70:
                                state = 77;
                                step66 = -1;
                                limit66 = 0;
                                _x = _l2.getSize() - 1;
                                state = 98;
                                continue;
                            case 72:
                                state = 73;
                                _y = BA.ObjectToString(_l2.Get(_x));
                                _ltemp = new List();
                                _ltemp = File.ListFiles(File.getDirInternal() + "/" + starter._exceldir + _y);
                                continue;
                            case 73:
                                state = 76;
                                if (_ltemp.getSize() > 0) {
                                    state = 75;
                                }
                                continue;
                            case 75:
                                state = 76;
                                _l.Add(_l2.Get(_x));
                                continue;
                            case 76:
                                state = 99;
                                continue;
                            case 77:
                                state = 78;
                                _l.Sort(true);
                                mostCurrent._spnfiles.Clear();
                                mostCurrent._spnsheets.Clear();
                                mostCurrent._spnmoduletype.Clear();
                                mostCurrent._spnmoduletype.AddAll(_l);
                                continue;
                            case 78:
                                state = 83;
                                if (mostCurrent._spnmoduletype.getSize() > 0) {
                                    state = 80;
                                }
                                continue;
                            case 80:
                                state = 83;
                                mostCurrent._spnmoduletype.setSelectedIndex(0);
                                continue;
                            case 83:
                                state = 86;
                                _detectsheetinit = false;
                                continue;
                            case 85:
                                state = 86;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("No files available"),
                                        BA.ObjectToCharSequence("No Files"), "OK", "", "",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                continue;
                            case 86:
                                state = 87;
                                continue;
                            case 87:
                                state = 90;
                                continue;
                            case 89:
                                state = 90;
                                catchState = 0;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("The following error has occured"
                                        + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(10))
                                        + Common.LastException(mostCurrent.activityBA).getMessage()),
                                        BA.ObjectToCharSequence("Module Folders Error"), "OK", "", "",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                continue;
                            case 90:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 91:
                                state = 4;
                                // The permission name and the grant flag come from the event
                                // raised in onRequestPermissionsResult.
                                _permission = (String) result[0];
                                _result = (Boolean) result[1];
                                continue;
                            case 92:
                                state = 39;
                                if (step26 > 0 && _x <= limit26 || step26 < 0 && _x >= limit26) {
                                    state = 34;
                                }
                                continue;
                            case 93:
                                state = 92;
                                _x = _x + 0 + step26;
                                continue;
                            case 94:
                                state = 47;
                                if (step33 > 0 && _x <= limit33 || step33 < 0 && _x >= limit33) {
                                    state = 42;
                                }
                                continue;
                            case 95:
                                state = 94;
                                _x = _x + 0 + step33;
                                continue;
                            case 96:
                                state = 69;
                                if (step59 > 0 && _x <= limit59 || step59 < 0 && _x >= limit59) {
                                    state = 64;
                                }
                                continue;
                            case 97:
                                state = 96;
                                _x = _x + 0 + step59;
                                continue;
                            case 98:
                                state = 77;
                                if (step66 > 0 && _x <= limit66 || step66 < 0 && _x >= limit66) {
                                    state = 72;
                                }
                                continue;
                            case 99:
                                state = 98;
                                _x = _x + 0 + step66;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Deletes the selected log file from internal storage after a Yes/No confirmation, then
     * reloads the lists and clears the chart. ResumableSub_DeleteFile does the same under the
     * external root.
     */
    public static class ResumableSub_DeleteFile2 extends BA.ResumableSub {
        String _whatmodule = "";
        String _whatfile = "";
        Object _deleteresult = null;
        int _ret = 0;
        datalogviewer parent;

        public ResumableSub_DeleteFile2(datalogviewer parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 18;
                                catchState = 17;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 17;
                                continue;
                            case 4:
                                state = 15;
                                if (mostCurrent._spnmoduletype.getSize() > 0 && mostCurrent._spnfiles.getSize() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _whatmodule = mostCurrent._spnmoduletype.GetItem(mostCurrent._spnmoduletype.getSelectedIndex());
                                _whatfile = mostCurrent._spnfiles.GetItem(mostCurrent._spnfiles.getSelectedIndex());
                                // The question names the file. Only Yes is positive, and No leaves
                                // the file as it is.
                                _deleteresult = Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to delete?"
                                        + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(10))
                                        + _whatfile), BA.ObjectToCharSequence("Delete File?"), "Yes", "", "No",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                Common.WaitFor("msgbox_result", processBA, this, _deleteresult);
                                state = 19;
                                break;
                            case 7:
                                state = 14;
                                if (_ret == DialogResponse.POSITIVE) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 13;
                                // A file that is already missing is skipped without a message, and
                                // the lists are not reloaded.
                                if (File.Exists(File.getDirInternal(), starter._exceldir + _whatmodule + "/" + _whatfile)) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                File.Delete(File.getDirInternal(), starter._exceldir + _whatmodule + "/" + _whatfile);
                                // After the delete, the lists are rebuilt, the sheet counts as not
                                // loaded and the chart is cleared, because the open file may be
                                // the one deleted.
                                _initfiles();
                                _detectsheetinit = false;
                                _resetchart();
                                _snackbarmsg("File deleted successfully");
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 18;
                                continue;
                            case 17:
                                state = 18;
                                catchState = 0;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("The following error has occured"
                                        + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(10))
                                        + Common.LastException(mostCurrent.activityBA).getMessage()),
                                        BA.ObjectToCharSequence("Delete Error"), "OK", "", "",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                continue;
                            case 18:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 19:
                                state = 7;
                                _ret = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Deletes the selected log file under the external storage root, in the same steps as
     * ResumableSub_DeleteFile2.
     */
    public static class ResumableSub_DeleteFile extends BA.ResumableSub {
        String _whatmodule = "";
        String _whatfile = "";
        Object _deleteresult = null;
        int _ret = 0;
        datalogviewer parent;

        public ResumableSub_DeleteFile(datalogviewer parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 18;
                                catchState = 17;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 17;
                                continue;
                            case 4:
                                state = 15;
                                if (mostCurrent._spnmoduletype.getSize() > 0 && mostCurrent._spnfiles.getSize() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _whatmodule = mostCurrent._spnmoduletype.GetItem(mostCurrent._spnmoduletype.getSelectedIndex());
                                _whatfile = mostCurrent._spnfiles.GetItem(mostCurrent._spnfiles.getSelectedIndex());
                                _deleteresult = Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to delete?"
                                        + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(10))
                                        + _whatfile), BA.ObjectToCharSequence("Delete File?"), "Yes", "", "No",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                Common.WaitFor("msgbox_result", processBA, this, _deleteresult);
                                state = 19;
                                break;
                            case 7:
                                state = 14;
                                if (_ret == DialogResponse.POSITIVE) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 13;
                                // The path is the module folder under the external root, the same
                                // place the module and file spinners were listed from.
                                if (File.Exists(File.getDirRootExternal(), starter._exceldir + _whatmodule + "/" + _whatfile)) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                File.Delete(File.getDirRootExternal(), starter._exceldir + _whatmodule + "/" + _whatfile);
                                _initfiles();
                                _detectsheetinit = false;
                                _resetchart();
                                _snackbarmsg("File deleted successfully");
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 18;
                                continue;
                            case 17:
                                state = 18;
                                catchState = 0;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("The following error has occured"
                                        + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(10))
                                        + Common.LastException(mostCurrent.activityBA).getMessage()),
                                        BA.ObjectToCharSequence("Delete Error"), "OK", "", "",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                continue;
                            case 18:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 19:
                                state = 7;
                                _ret = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Plots rows _rowstart up to _rowend minus 1 of the current sheet. Each column becomes a line
     * named by its row 0 cell, and each data row becomes one chart point. A row with any empty or
     * N/A cell is left out completely. Non-numeric text is plotted as 0, and the Y axis is
     * labelled to say so.
     */
    public static class ResumableSub_CreateLineChart2Data extends BA.ResumableSub {
        int limit32;
        int limit47;
        int limit51;
        int step32;
        int step47;
        int step51;
        B4XViewWrapper.XUI _xui = null;
        int[] _whatcolor = null;
        long _getcol = 0L;
        int _columnindex = 0;
        String _getname = "";
        int _getcolor = 0;
        boolean _blninvalidnumbertype = false;
        boolean _blnvaliddetected = false;
        long _whatxvalue = 0L;
        int _rowindex = 0;
        boolean _blnemptyornafield = false;
        double[] _artotalvalue = null;
        int _cellindex = 0;
        String _whatvalue = "";
        int _whatstart = 0;
        datalogviewer parent;
        int _rowstart;
        int _rowend;

        public ResumableSub_CreateLineChart2Data(datalogviewer parent, int rowStart, int rowEnd) {
            this.parent = parent;
            _rowstart = rowStart;
            _rowend = rowEnd;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 68;
                                catchState = 67;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 67;
                                // Sleep(0) returns control to the message loop, so the progress
                                // dialog can appear before the slow loop. Case 69 continues from
                                // there.
                                Common.ProgressDialogShow2(mostCurrent.activityBA,
                                        BA.ObjectToCharSequence("Please wait..."), true);
                                Common.Sleep(mostCurrent.activityBA, this, 0);
                                state = 69;
                                break;
                            case 4:
                                state = 9;
                                // The scale mode is applied before any data is added. The manual
                                // limits come from ShowOptions.
                                if (_blnautomaticscales) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                state = 9;
                                mostCurrent._linechart2._setautomaticscale(true);
                                continue;
                            case 8:
                                state = 9;
                                mostCurrent._linechart2._setautomaticscale(false);
                                mostCurrent._linechart2._setyscaleminvalue(_lngminvalue);
                                mostCurrent._linechart2._setyscalemaxvalue(_lngmaxvalue);
                                continue;
                            case 9:
                                state = 10;
                                _xui = new B4XViewWrapper.XUI();
                                // Ten fixed colors are used for columns 0 to 9. Later columns get
                                // random colors, which change on every redraw.
                                _whatcolor = new int[11];
                                _whatcolor[0] = B4XViewWrapper.XUI.Color_RGB(255, 178, 152);
                                _whatcolor[1] = B4XViewWrapper.XUI.Color_RGB(76, 0, 153);
                                _whatcolor[2] = Common.Colors.Blue;
                                _whatcolor[3] = Common.Colors.Cyan;
                                _whatcolor[4] = Common.Colors.Black;
                                _whatcolor[5] = Common.Colors.Green;
                                _whatcolor[6] = Common.Colors.Magenta;
                                _whatcolor[7] = Common.Colors.Red;
                                _whatcolor[8] = B4XViewWrapper.XUI.Color_RGB(0, 128, 128);
                                _whatcolor[9] = Common.Colors.Yellow;
                                _getcol = _excelreadable1.getColumnsCount();
                                continue;
                            case 10:
                                state = 15;
                                // The legend is shown at the bottom only for five columns or
                                // fewer. With six or more it is hidden.
                                if (_getcol <= 5L) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 12:
                                state = 15;
                                mostCurrent._linechart2._setincludelegend("BOTTOM");
                                continue;
                            case 14:
                                state = 15;
                                mostCurrent._linechart2._setincludelegend("NONE");
                                continue;
                            case 15:
                                state = 16;
                                mostCurrent._linechart2._cleardata();
                                continue;
                            case 16:
                                state = 25;
                                step32 = 1;
                                // One line is added per column, from 0 to the column count minus
                                // 1.
                                limit32 = (int) (_getcol - 1L);
                                _columnindex = 0;
                                state = 70;
                                continue;
                            case 18:
                                state = 19;
                                // The line name is the column's header cell with any " (N/A)" or "
                                // (-1)" suffix removed.
                                _getname = _excelreadable1.GetCellValue(_columnindex, 0);
                                _getname = _getname.replace(" (N/A)", "");
                                _getname = _getname.replace(" (-1)", "");
                                _getcolor = 0;
                                continue;
                            case 19:
                                state = 24;
                                if (_columnindex > 9) {
                                    state = 21;
                                    continue;
                                }
                                state = 23;
                                continue;
                            case 21:
                                state = 24;
                                _getcolor = B4XViewWrapper.XUI.Color_RGB(Common.Rnd(0, 255), Common.Rnd(0, 255),
                                        Common.Rnd(0, 255));
                                continue;
                            case 23:
                                state = 24;
                                _getcolor = _whatcolor[_columnindex];
                                continue;
                            case 24:
                                state = 71;
                                // The same color is passed for the line and as the last argument.
                                mostCurrent._linechart2._addline2(_getname, _getcolor, Common.DipToCurrent(2), "NONE",
                                        false, _getcolor);
                                continue;
                            case 25:
                                state = 26;
                                // The invalid flag is set once for the whole range, so one
                                // non-numeric cell in any row is enough for the Y axis warning.
                                _blninvalidnumbertype = false;
                                _blnvaliddetected = false;
                                _whatxvalue = 0L;
                                continue;
                            case 26:
                                state = 58;
                                step47 = 1;
                                // The end is exclusive: called with 1 and 21, this reads rows 1 to
                                // 20.
                                limit47 = _rowend - 1;
                                _rowindex = _rowstart;
                                state = 72;
                                continue;
                            case 28:
                                state = 29;
                                _whatxvalue = _rowindex;
                                _blnemptyornafield = false;
                                // A new array is made for each row, sized to the column count, and
                                // each cell fills its own slot.
                                _artotalvalue = new double[(int) _getcol];
                                continue;
                            case 29:
                                state = 52;
                                step51 = 1;
                                limit51 = (int) (_getcol - 1L);
                                _cellindex = 0;
                                state = 74;
                                continue;
                            case 31:
                                state = 32;
                                _whatvalue = _excelreadable1.GetCellValue(_cellindex, _rowindex);
                                continue;
                            case 32:
                                state = 39;
                                // Text from the brace onward is dropped together with the two
                                // characters before it. A brace at index 7 keeps only the first 5
                                // characters.
                                if (_whatvalue.contains("{")) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                state = 35;
                                _whatstart = 0;
                                _whatstart = _whatvalue.indexOf("{");
                                continue;
                            case 35:
                                state = 38;
                                if (_whatstart != -1) {
                                    state = 37;
                                }
                                continue;
                            case 37:
                                state = 38;
                                _whatvalue = _whatvalue.substring(0, _whatstart - 2);
                                continue;
                            case 38:
                                state = 39;
                                continue;
                            case 39:
                                state = 40;
                                // Upper case lets "no data" and "n/a" match the checks below.
                                _whatvalue = _whatvalue.toUpperCase();
                                continue;
                            case 40:
                                state = 51;
                                // Numeric text is parsed as the cell's value. Empty, N/A or NO
                                // DATA marks the row to be skipped. Any other text is plotted as 0
                                // and raises the invalid flag.
                                if (Common.IsNumber(_whatvalue)) {
                                    state = 42;
                                    continue;
                                }
                                state = 44;
                                continue;
                            case 42:
                                state = 51;
                                _artotalvalue[_cellindex] = Double.parseDouble(_whatvalue);
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 50;
                                if (!_whatvalue.equals("") && !_whatvalue.contains("N/A")
                                        && !_whatvalue.contains("NO DATA")) {
                                    state = 49;
                                    continue;
                                }
                                state = 47;
                                continue;
                            case 47:
                                state = 50;
                                _blnemptyornafield = true;
                                continue;
                            case 49:
                                state = 50;
                                _blninvalidnumbertype = true;
                                continue;
                            case 50:
                                state = 51;
                                _artotalvalue[_cellindex] = 0.0;
                                continue;
                            case 51:
                                state = 75;
                                continue;
                            case 52:
                                state = 57;
                                // A row with any empty or missing field adds no point, so it
                                // leaves a gap in that part of the log.
                                if (_blnemptyornafield) {
                                    state = 54;
                                    continue;
                                }
                                state = 56;
                                continue;
                            case 54:
                                state = 57;
                                continue;
                            case 56:
                                state = 57;
                                _blnvaliddetected = true;
                                // The point label is the sheet row number, so the X axis shows
                                // positions in the log such as "21".
                                mostCurrent._linechart2._addlinemultiplepoints(BA.NumberToString(_whatxvalue),
                                        _artotalvalue, true);
                                continue;
                            case 57:
                                state = 73;
                                continue;
                            case 58:
                                state = 59;
                                mostCurrent._linechart2._settitle(
                                        mostCurrent._spnsheets.GetItem(mostCurrent._spnsheets.getSelectedIndex()));
                                mostCurrent._linechart2._setsubtitle("");
                                // The header row is not counted, so a sheet with 100 rows reads
                                // "99 Total Frames".
                                mostCurrent._linechart2._setxaxisname(
                                        BA.NumberToString(_excelreadable1.getRowsCount() - 1) + " Total Frames");
                                mostCurrent._linechart2._setyaxisname("");
                                continue;
                            case 59:
                                state = 62;
                                if (_blninvalidnumbertype) {
                                    state = 61;
                                }
                                continue;
                            case 61:
                                state = 62;
                                mostCurrent._linechart2._setyaxisname("Invalid Sensor Detected");
                                continue;
                            case 62:
                                state = 65;
                                // When every row in the range was skipped, one unlabelled point
                                // with the last row's values is added.
                                if (!_blnvaliddetected) {
                                    state = 64;
                                }
                                continue;
                            case 64:
                                state = 65;
                                mostCurrent._linechart2._addlinemultiplepoints("", _artotalvalue, false);
                                continue;
                            case 65:
                                state = 68;
                                // The chart is drawn once, after all the lines and points are
                                // added, and then the progress dialog is closed.
                                mostCurrent._linechart2._drawchart();
                                Common.ProgressDialogHide();
                                continue;
                            case 67:
                                state = 68;
                                catchState = 0;
                                // On any error the progress dialog is closed before the message
                                // shows, so it does not stay on screen.
                                Common.ProgressDialogHide();
                                Common.Msgbox2Async(BA.ObjectToCharSequence("The following error has occured"
                                        + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(10))
                                        + Common.LastException(mostCurrent.activityBA).getMessage()),
                                        BA.ObjectToCharSequence("CreateLineChart Error"), "OK", "", "",
                                        Common.LoadBitmap(File.getDirAssets(), "disclaimer.png"), processBA, true);
                                continue;
                            case 68:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 69:
                                state = 4;
                                // The requested range is recorded as soon as plotting starts, so a
                                // later scale change redraws this range even if this plot fails.
                                _lastrowstartplot = _rowstart;
                                _lastrowendplot = _rowend;
                                continue;
                            case 70:
                                state = 25;
                                // A for loop from 0 up to the bound, in steps of 1. The same
                                // pattern drives the row loop in cases 72 and 73 and the cell loop
                                // in cases 74 and 75.
                                if (step32 > 0 && _columnindex <= limit32 || step32 < 0 && _columnindex >= limit32) {
                                    state = 18;
                                }
                                continue;
                            case 71:
                                state = 70;
                                _columnindex = _columnindex + 0 + step32;
                                continue;
                            case 72:
                                state = 58;
                                if (step47 > 0 && _rowindex <= limit47 || step47 < 0 && _rowindex >= limit47) {
                                    state = 28;
                                }
                                continue;
                            case 73:
                                state = 72;
                                _rowindex = _rowindex + 0 + step47;
                                continue;
                            case 74:
                                state = 52;
                                if (step51 > 0 && _cellindex <= limit51 || step51 < 0 && _cellindex >= limit51) {
                                    state = 31;
                                }
                                continue;
                            case 75:
                                state = 74;
                                _cellindex = _cellindex + 0 + step51;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Shows the options list and sends the choice on: scale options, rename, delete or tips.
     * Rename and delete use the external-root version when external storage is writable, and the
     * internal version otherwise.
     */
    public static class ResumableSub_cmdMenu_Click extends BA.ResumableSub {
        boolean _blnexternalsupport = false;
        List _l = null;
        Object _options = null;
        int _ret = 0;
        datalogviewer parent;

        public ResumableSub_cmdMenu_Click(datalogviewer parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _blnexternalsupport = false;
                        continue;
                    case 1:
                        state = 4;
                        // Storage is tested once before the list opens, and the same choice of
                        // folder is used for rename and delete.
                        if (File.getExternalWritable()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _blnexternalsupport = true;
                        continue;
                    case 4:
                        state = 5;
                        _l = new List();
                        _l.Initialize();
                        _l.Add("Scales");
                        _l.Add("Rename");
                        _l.Add("Delete");
                        _l.Add("Tips");
                        // The chosen index arrives in case 29 and is matched in case 5. Cancelling
                        // the list goes to the end state.
                        _options = Common.InputListAsync(_l, BA.ObjectToCharSequence("Select Options"), -1,
                                processBA, true);
                        Common.WaitFor("inputlist_result", processBA, this, _options);
                        state = 29;
                        break;
                    case 5:
                        state = 28;
                        switch (_ret) {
                            case 0:
                                state = 7;
                                continue;
                            case 1:
                                state = 9;
                                continue;
                            case 2:
                                state = 17;
                                continue;
                            case 3:
                                state = 25;
                                continue;
                            case 4:
                                state = 27;
                                continue;
                            default:
                                continue;
                        }
                    case 7:
                        state = 28;
                        // The scale options, rename and delete each start their own resumable sub,
                        // so this sub ends while their dialogs are still open.
                        _showoptions();
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = 15;
                        if (_blnexternalsupport) {
                            state = 12;
                            continue;
                        }
                        state = 14;
                        continue;
                    case 12:
                        state = 15;
                        _renamefile();
                        continue;
                    case 14:
                        state = 15;
                        _renamefile2();
                        continue;
                    case 15:
                        state = 28;
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = 23;
                        if (_blnexternalsupport) {
                            state = 20;
                            continue;
                        }
                        state = 22;
                        continue;
                    case 20:
                        state = 23;
                        _deletefile();
                        continue;
                    case 22:
                        state = 23;
                        _deletefile2();
                        continue;
                    case 23:
                        state = 28;
                        continue;
                    case 25:
                        state = 28;
                        _tipsmsg();
                        continue;
                    case 27:
                        state = 28;
                        mostCurrent._activity.Finish();
                        continue;
                    case 28:
                        state = -1;
                        continue;
                    case 29:
                        state = 5;
                        _ret = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
