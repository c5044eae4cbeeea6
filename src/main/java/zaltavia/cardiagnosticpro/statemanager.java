/*
 * Keeps the app's settings in static fields and moves them between three places: the map file
 * named by starter._preffile, the preference store starter._manager, and the fields themselves.
 * _process_globals fills the fields from the file through _preferencesfrommap and then pushes them
 * to the store. _apppreferencefromstore takes edited store values back, checks them and saves, and
 * every save pushes the fields to the store again, so the store and the file end up holding the
 * same values. The module also saves and restores the trip, maintenance and speed-limiter values
 * held in tripgpsdistance as map files, and keeps the text of the last trip and maintenance
 * snapshot so the change checks need no file read. Finally it derives the maintenance reminders
 * and their messages from those values, and writes a debug log whose size is capped.
 */
package zaltavia.cardiagnosticpro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;

/**
 * Code module holding every app setting, the preference file, the debug log and the trip and
 * maintenance state of tripgpsdistance. All members are static: callers reach them through the
 * class and through module fields that are always null.
 */
public class statemanager {
	/**
	 * The module's only instance, created once when the class loads; all state lives in the static
	 * fields below, not in this object.
	 */
	private static statemanager mostCurrent = new statemanager();
    /**
     * A code module is used only through its static members, so a request for an instance object
     * fails every time with a RuntimeException.
     */
    public static Object getObject() {
    	throw new RuntimeException("Code module does not support this method.");
    }
/**
 * Chosen orientation text; _preferencesfrommap gives it "Both" when the file lacks the key, and
 * _apporientationload returns it unchanged.
 */
public static String _screenorientation = "";
public static int _isunittype = 0;
/**
 * The full protocol choice as "number-name" text, "0-Automatic" by default; _isprotocol on the
 * next line holds only the part before the dash, and _apppreferencefromstore updates both together
 * or leaves both alone.
 */
public static String _isselectedprotocol = "";
public static String _isprotocol = "";
public static String _isatspeedtype = "";
/**
 * Holds one or two upper-case hex digits once it has come through _apppreferencefromstore; the
 * file default is "3A".
 */
public static String _isatstvalue = "";
public static String _isatmemory = "";
public static boolean _blnelmautosp = false;
public static boolean _blnecuprompt = false;
public static String _strecupromtaddr = "";
public static String _ispairedprompt = "";
public static int _ispressunit = 0;
public static int _isunittime = 0;
/**
 * Chooses miles over kilometers for the maintenance distances and message texts in this module; it
 * is saved under the key MphUnit, not under the field name.
 */
public static boolean _ismph = false;
public static boolean _ismphgps = false;
public static int _gpsspeeddecimal = 0;
public static boolean _isfarenheit = false;
public static boolean _blnjobd = false;
/**
 * Gate for _appenddebuglog: while it is false, that method returns before any folder or file is
 * touched.
 */
public static boolean _blnlogdebug = false;
public static boolean _blndebugcollect = false;
public static boolean _ismoduleprompt = false;
public static boolean _blnslideshow = false;
public static int _slideshowtime = 0;
public static String _defaultfilename = "";
public static String _dtcmake = "";
public static boolean _blnbluetooth = false;
public static boolean _blnappquitmsg = false;
public static boolean _blnbluetoothon = false;
/**
 * The int color fields here and below hold packed ARGB values as Colors gives them, so opaque
 * colors are negative (opaque black is -16777216), and they are written to the file as signed
 * decimal text and parsed back through a double.
 */
public static int _fstabbackgroundcolor = 0;
public static int _fstabindicatorcolor = 0;
public static int _fstabtextcolor = 0;
public static int _fstabtextselectcolor = 0;
public static int _fstabindicatorheight = 0;
public static int _fsfirstmenucolor = 0;
public static int _fssecondmenucolor = 0;
public static int _fsbackgroundmenucolor = 0;
public static int _fsiconsmenucolor = 0;
public static int _fsfirstcolor = 0;
public static int _fssecondcolor = 0;
public static int _fsbackgroundcolor = 0;
public static int _fsdividercolor = 0;
public static int _fsoverflowmenucolor = 0;
public static int _fsoverflowcolor = 0;
public static int _fsselectormenucolor = 0;
public static int _fsselectorcolor = 0;
/**
 * Unlike the int color fields, this one and the two icon sizes below are kept as text; their
 * defaults are numbers turned into text with BA.NumberToString, and a stored value is taken
 * without any number check.
 */
public static String _fsiconcolor = "";
public static int _fsfirstfontmenusize = 0;
public static int _fssecondfontmenusize = 0;
public static int _fsfirstfontsize = 0;
public static int _fssecondfontsize = 0;
public static String _fsiconsize = "";
public static String _fsiconsizemenu = "";
public static String _fsfirstmenufont = "";
public static String _fssecondmenufont = "";
public static String _fsfirstfont = "";
public static String _fssecondfont = "";
public static int _fsdividerheight = 0;
public static boolean _fsmenupadding = false;
public static boolean _fsnonmenupadding = false;
public static boolean _fsnonmenuelevation = false;
public static boolean _fsmenuelevation = false;
public static int _fscornermenusize = 0;
public static int _fscornernonmenusize = 0;
public static int _fsparentbackgroundcolor = 0;
public static int _fschildbackgroundcolor = 0;
public static int _fschild2backgroundcolor = 0;
public static int _fsparentfontcolor = 0;
public static int _fschildfontcolor = 0;
public static int _fschild2fontcolor = 0;
public static int _fsparenticoncolor = 0;
public static int _fschildiconcolor = 0;
public static int _fschild2iconcolor = 0;
public static int _fsparenticonsize = 0;
public static int _fschildiconsize = 0;
public static int _fschild2iconsize = 0;
public static String _fsparentfont = "";
public static String _fschildfont = "";
public static String _fschild2font = "";
public static int _fsdiagreportfontcolor = 0;
public static int _fsdiagreportbackgroundcolor = 0;
public static int _fsdiagreportfontsize = 0;
public static int _fsdiagreportbuttonfontcolor = 0;
public static int _fsdiagreportbuttonbgcolor = 0;
public static int _fsdiagreportscrollhandlecolor = 0;
public static int _fsdiagreportbuttonfontsize = 0;
public static String _fsdiagreportbuttonfonttype = "";
public static String _fsdiagreportfonttype = "";
public static boolean _fsdiagreportlowviewbutton = false;
public static int _fsdatabaseheadercolor = 0;
public static int _fsdatabaseheadtextcolor = 0;
public static int _fsdatabaseevenrowcolor = 0;
public static int _fsdatabaseoddrowcolor = 0;
public static int _fsdatabasegridcolor = 0;
public static int _fsdatabasehighlighttextcolor = 0;
public static int _fsdatabaseselectioncolor = 0;
public static int _fsdatabasecelltextcolor = 0;
public static int _fsdatabasebuttontextcolor = 0;
public static int _fsdatabasenumbertextcolor = 0;
public static int _fsdatabasefromtotextcolor = 0;
public static int _fsdatabasearrowenabledcolor = 0;
public static int _fsdatabasearrowdisabledcolor = 0;
public static int _fsdatabasepnlheadercolor = 0;
public static int _fsdatabasenumberfontsize = 0;
public static int _fsdatabasefromtofontsize = 0;
public static int _fsdatabasefirstfontsize = 0;
public static int _fsdatabasebackfontsize = 0;
public static int _fsdatabasenextfontsize = 0;
public static int _fsdatabaselastfontsize = 0;
public static int _fsdatabasebuttonfontsize = 0;
public static int _fsmainmenubackgroundcolor = 0;
public static int _fsmainmenufontcolor = 0;
public static int _fsmainmenubuttonfontcolor = 0;
public static int _fsmainmenubuttonbgcolor = 0;
public static int _fsmainmenumessagefontcolor = 0;
public static int _fsmainmenuoverflowiconcolor = 0;
public static int _fsmainmenuiconcolor = 0;
public static boolean _fsmainmenuclicksound = false;
public static int _fsmainmenufontsize = 0;
public static int _fsmainmenubuttonfontsize = 0;
public static int _fsmainmenumessagefontsize = 0;
public static String _fsmainmenufonttype = "";
public static String _fsmainmenubuttonfonttype = "";
public static String _fsmainmenumessagefonttype = "";
public static int _fsdtcfontcolor = 0;
public static int _fsdtcbuttonfontcolor = 0;
public static int _fsdtcbuttonbgcolor = 0;
public static int _fsdtcbgcolor = 0;
public static int _fsdtcspinnerbgcolor = 0;
public static int _fsdtcspinnerfontcolor = 0;
public static int _fsdtcfontsize = 0;
public static int _fsdtcbuttonfontsize = 0;
public static String _fsdtcfonttype = "";
public static String _fsdtcbuttonfonttype = "";
public static int _fsgraphingfontcolor = 0;
public static int _fsgraphingbuttonfontcolor = 0;
public static int _fsgraphingbuttonbgcolor = 0;
public static int _fsgraphingspinnerfontcolor = 0;
public static int _fsgraphingspinnerbgcolor = 0;
public static int _fsgraphingradiofontcolor = 0;
public static int _fsgraphingradiobgcolor = 0;
public static int _fsgraphingcheckboxfontcolor = 0;
public static int _fsgraphingcheckboxbgcolor = 0;
public static int _fsgraphingplotcolor = 0;
public static int _fsgraphingplotlinecolor = 0;
public static int _fsgraphingbackgroundcolor = 0;
public static int _fsgraphingfontsize = 0;
public static int _fsgraphingplotminmaxsize = 0;
public static int _fsgraphingbuttonfontsize = 0;
public static int _fsgraphingspinnerfontsize = 0;
public static int _fsgraphingradiofontsize = 0;
public static int _fsgraphingcheckboxfontsize = 0;
public static String _fsgraphingfonttype = "";
public static String _fsgraphingbuttonfonttype = "";
public static String _fsgraphingradiofonttype = "";
public static String _fsgraphingcheckboxfonttype = "";
public static int _fsgaugedemobuttonfontsize = 0;
public static int _fsgaugedemocheckboxfontsize = 0;
public static int _fsgaugedemoedittextfontsize = 0;
public static int _fsgaugedemolabelfontsize = 0;
public static int _fsgaugedemospinnerfontsize = 0;
public static int _fso2sensorbuttonfontsize = 0;
public static int _fso2sensorlabelfontsize = 0;
public static String _fsshopname = "";
public static String _fsshopaddress = "";
public static String _fsshopcity = "";
public static String _fsshopstate = "";
public static String _fsshopzip = "";
public static String _fsshopphone = "";
public static String _fsshopemail = "";
public static String _fsshoptechname = "";
public static String _fsshoptechid = "";
/**
 * PDF layout numbers; when they come from the store, _apppreferencefromstore accepts spacings of 0
 * or more but a font size only from 1 up, while the file path takes any number.
 */
public static int _pdfleftspacing = 0;
public static int _pdfrightspacing = 0;
public static int _pdftopspacing = 0;
public static int _pdflinespacing = 0;
public static int _pdffontsize = 0;
public static String _pdfpapersizemode = "";
public static boolean _blndashbardstart = false;
public static String _nmbgval = "";
public static int _abtimersec = 0;
public static boolean _blnexcellog = false;
public static boolean _blntimestamp = false;
public static boolean _blnsnapgrid = false;
public static boolean _blnbgscreensizesample = false;
public static String _btmode = "";
public static boolean _blnpromptautoscan = false;
public static String _bt_uuid = "";
public static String _connectiontype = "";
public static String _wifiip = "";
/**
 * Port kept as text; the store path only takes text that IsNumber accepts, so the port keeps
 * parsing as a number when it is used.
 */
public static String _wifiport = "";
public static boolean _msglongclick = false;
public static boolean _msgobdcon = false;
public static boolean _msgbt = false;
public static boolean _msgaddgauge = false;
public static boolean _msgdebugcollect = false;
public static boolean _msgobdlinkmxmessage = false;
public static boolean _msgrotationmodemessage = false;
public static boolean _msgtripmessage = false;
public static boolean _blnsaveexternal = false;
/**
 * Five identifiers of a chosen device, saved in the file and the store under the keys SetMacID to
 * SetWriteChar rather than the field names; empty text until they are set.
 */
public static String _set_macid = "";
public static String _set_macname = "";
public static String _set_notifychar = "";
public static String _set_serviceid = "";
public static String _set_writechar = "";
public static boolean _blnnoncompliantobd = false;
public static boolean _blntxobdinit = false;
public static boolean _blnforddtcstatus = false;
/**
 * Default to 5 and 50 when the file lacks the keys; no path in this module checks their range.
 */
public static int _calibrationdamping = 0;
public static int _calibrationthreshold = 0;
public static boolean _blnlockmodeadjustment = false;
/**
 * These four trip settings are saved under the pref... keys rather than their field names;
 * _blnusegps defaults to true and the check time to 120.
 */
public static boolean _blnusegps = false;
public static boolean _blnacchargerpluggedin = false;
public static boolean _blnbatterysavemodetrip = false;
public static int _intbatterysavemodechecktime = 0;
public static boolean _blnautoconnectgeneric = false;
public static String _fsselectedsinglemultitopgravity = "";
public static String _fsselectedsinglemultibottomgravity = "";
public static String _fsselectedreadinesstopgravity = "";
public static String _fsselectedreadinessbottomgravity = "";
/**
 * File names set in _process_globals; each state file is looked up in the internal folder, and the
 * debug log inside starter._debuglogdir under that folder.
 */
public static String _debuglogfile = "";
public static String _tripstatefile = "";
public static String _maintenancestatefile = "";
public static String _speedlimiterstatefile = "";
/**
 * The _maptotext form of the trip and maintenance snapshots as last loaded or saved;
 * _checktripischange and _checkmaintenanceischange compare a fresh snapshot against these texts.
 */
public static String _lasttripstate = "";
public static String _lastmaintenancestate = "";
public Common __c = null;
/**
 * Appends the text to the debug log (starter._debuglogdir/_debuglogfile under the internal folder)
 * while debug logging is on. A plain append is all a call costs until the file would pass
 * starter._debugloglengthmaxlimit bytes; then the oldest lines are dropped so that the newest
 * (_debugloglengthmaxlimit - _debugloglengthminlimit) bytes remain, starting at a line. A failure
 * is only logged, so it never breaks the connection code that calls this.
 */
public static String  _appenddebuglog(BA _ba,String _text) throws Exception{
String _folder = "";
java.io.File _logfile = null;
byte[] _data = null;
long _limit = 0L;
long _keep = 0L;
// Logging off: return at once without touching the file system, so the caller does not have to
// check the flag before each call.
if (_blnlogdebug==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
try {
// The folder is created on demand, so the first line logged on a fresh install still has somewhere
// to go.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._debuglogdir)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._debuglogdir);
 };
_folder = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/"+starter._debuglogdir;
_logfile = new java.io.File(_folder,_debuglogfile);
// Encoding first makes the size check count bytes, not characters; a character that takes two
// bytes in UTF-8 counts twice toward the limit.
_data = _text.getBytes("UTF8");
_limit = starter._debugloglengthmaxlimit;
// Append path. Example: with a limit of 100000, a file of 99980 bytes and 20 new bytes makes
// exactly 100000, which still appends; one more byte would take the trim path instead.
if (_logfile.length()+_data.length<=_limit) { 
// Opened in append mode; the finally block closes the stream even when the write fails, before the
// outer catch logs that failure.
java.io.FileOutputStream _out = new java.io.FileOutputStream(_logfile,anywheresoftware.b4a.keywords.Common.True);
try {
_out.write(_data);
 } finally {
_out.close();
 };
 }else {
// Trim path. Example: with limits of 100000 and 40000, keep is 60000, so after trimming the file
// is at most about 60000 bytes and has room for roughly 40000 more bytes of plain appends before
// it trims again.
_keep = _limit-starter._debugloglengthminlimit;
_trimdebuglog(_ba,_logfile,_data,(int) (_keep));
 };
 } 
       catch (Exception e) {
			// Any I/O or encoding failure ends here; it is recorded on _ba and written to the
			// system log, and the method still returns "" as it does on success.
			_ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("6debuglog","AppendDebugLog: "+e.getMessage(),0);
 };
return "";
}
/**
 * The screen orientation chosen in the settings: "Portrait", "Landscape" or "Both" (free).
 */
public static String  _apporientationload(BA _ba) throws Exception{
return _screenorientation;
}
/**
 * The other direction of _apppreferenceupdate: takes the values the settings screens left in the
 * preference store (starter._manager) into the fields and saves them to Preference.cfg. Keys the
 * store does not hold, and values that are not valid for their field (a port that is not a
 * number, a font size of 0), leave the field as it was.
 */
public static String  _apppreferencefromstore(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _st = null;
String _s = "";
// One snapshot of everything the store holds; every read below comes from this map, so a key set
// in the store after this line is not seen by this call.
_st = starter._manager.GetAll();
// Units
_ismph = _storetoboolean(_ba,_st,"MphUnit",_ismph);
// Each helper gets the field's current value as fallback, so a key absent from the store leaves
// the field untouched instead of resetting it to a default.
_ismphgps = _storetoboolean(_ba,_st,"MphUnitGPS",_ismphgps);
// A minimum of 0 takes 0 or any positive count: "-1" or "two" keeps the old value, and "2.9"
// becomes 2 by truncation.
_gpsspeeddecimal = _storetoint(_ba,_st,"GPSSpeedDecimal",_gpsspeeddecimal,(int) (0));
// Connection
_connectiontype = _storetostring(_ba,_st,"connectiontype",_connectiontype);
_btmode = _storetostring(_ba,_st,"btmode",_btmode);
_bt_uuid = _storetostring(_ba,_st,"bt_uuid",_bt_uuid);
_ispairedprompt = _storetostring(_ba,_st,"ispairedprompt",_ispairedprompt);
_wifiip = _storetostring(_ba,_st,"wifiip",_wifiip);
// comserial parses the port as a number, so only a number is taken.
_s = _storetostring(_ba,_st,"wifiport",_wifiport).trim();
if (anywheresoftware.b4a.keywords.Common.IsNumber(_s)) { 
_wifiport = _s;
 };
_blnautoconnectgeneric = _storetoboolean(_ba,_st,"blnautoconnectgeneric",_blnautoconnectgeneric);
_blnbluetoothon = _storetoboolean(_ba,_st,"blnbluetoothon",_blnbluetoothon);
_blnbluetooth = _storetoboolean(_ba,_st,"blnbluetooth",_blnbluetooth);
_set_macid = _storetostring(_ba,_st,"SetMacID",_set_macid);
_set_macname = _storetostring(_ba,_st,"SetMacName",_set_macname);
_set_notifychar = _storetostring(_ba,_st,"SetNotifyChar",_set_notifychar);
_set_serviceid = _storetostring(_ba,_st,"SetServiceID",_set_serviceid);
_set_writechar = _storetostring(_ba,_st,"SetWriteChar",_set_writechar);
// Trip computer (GPS)
_blnusegps = _storetoboolean(_ba,_st,"prefUseGPS",_blnusegps);
_blnacchargerpluggedin = _storetoboolean(_ba,_st,"prefACCharger",_blnacchargerpluggedin);
_blnbatterysavemodetrip = _storetoboolean(_ba,_st,"prefBatterySaveMode",_blnbatterysavemodetrip);
// Minimum 1, so 0 or a negative time typed in the store is refused and the old value stays.
_intbatterysavemodechecktime = _storetoint(_ba,_st,"prefBatterySaveModeTime",_intbatterysavemodechecktime,(int) (1));
// Device/ECU
_s = _storetostring(_ba,_st,"isselectedprotocol",_isselectedprotocol);
// The protocol number is the text before the dash, "6-ISO 15765-4 CAN ..." gives "6".
if (_s.indexOf("-")>0) { 
_isselectedprotocol = _s;
_isprotocol = _s.substring((int) (0),_s.indexOf("-"));
 };
_isatspeedtype = _storetostring(_ba,_st,"isatspeedtype",_isatspeedtype);
// Trimmed and upper-cased before the pattern check, so " 3a" is stored as "3A"; "3G" or "1AB"
// fails the pattern and the old value stays.
_s = _storetostring(_ba,_st,"isatstvalue",_isatstvalue).trim().toUpperCase();
// ATST takes one hex byte
if (_s.matches("[0-9A-F]{1,2}")) { 
_isatstvalue = _s;
 };
_isatmemory = _storetostring(_ba,_st,"isatmemory",_isatmemory);
_blnelmautosp = _storetoboolean(_ba,_st,"blnelmautosp",_blnelmautosp);
_blnecuprompt = _storetoboolean(_ba,_st,"blnecuprompt",_blnecuprompt);
_ismoduleprompt = _storetoboolean(_ba,_st,"ismoduleprompt",_ismoduleprompt);
_blnjobd = _storetoboolean(_ba,_st,"blnjobd",_blnjobd);
_blnnoncompliantobd = _storetoboolean(_ba,_st,"blnnoncompliantobd",_blnnoncompliantobd);
// App
_screenorientation = _storetostring(_ba,_st,"screenorientation",_screenorientation);
// Font sizes need at least 1: "0" or an empty entry keeps the old size, and "14.5" becomes 14.
_fsdtcfontsize = _storetoint(_ba,_st,"fsdtcfontsize",_fsdtcfontsize,(int) (1));
_fsdtcbuttonfontsize = _storetoint(_ba,_st,"fsdtcbuttonfontsize",_fsdtcbuttonfontsize,(int) (1));
_fsdiagreportfontsize = _storetoint(_ba,_st,"fsdiagreportfontsize",_fsdiagreportfontsize,(int) (1));
_fsdiagreportbuttonfontsize = _storetoint(_ba,_st,"fsdiagreportbuttonfontsize",_fsdiagreportbuttonfontsize,(int) (1));
// Data/Debug Log
_blnlogdebug = _storetoboolean(_ba,_st,"blnlogdebug",_blnlogdebug);
// Shop Information
_fsshopname = _storetostring(_ba,_st,"fsshopname",_fsshopname);
_fsshopaddress = _storetostring(_ba,_st,"fsshopaddress",_fsshopaddress);
_fsshopcity = _storetostring(_ba,_st,"fsshopcity",_fsshopcity);
_fsshopstate = _storetostring(_ba,_st,"fsshopstate",_fsshopstate);
_fsshopzip = _storetostring(_ba,_st,"fsshopzip",_fsshopzip);
_fsshopphone = _storetostring(_ba,_st,"fsshopphone",_fsshopphone);
_fsshopemail = _storetostring(_ba,_st,"fsshopemail",_fsshopemail);
_fsshoptechname = _storetostring(_ba,_st,"fsshoptechname",_fsshoptechname);
_fsshoptechid = _storetostring(_ba,_st,"fsshoptechid",_fsshoptechid);
// Printer
_pdfpapersizemode = _storetostring(_ba,_st,"pdfpapersizemode",_pdfpapersizemode);
// Spacings may be 0, unlike the PDF font size further down, which needs at least 1.
_pdfleftspacing = _storetoint(_ba,_st,"pdfleftspacing",_pdfleftspacing,(int) (0));
_pdfrightspacing = _storetoint(_ba,_st,"pdfrightspacing",_pdfrightspacing,(int) (0));
_pdftopspacing = _storetoint(_ba,_st,"pdftopspacing",_pdftopspacing,(int) (0));
_pdflinespacing = _storetoint(_ba,_st,"pdflinespacing",_pdflinespacing,(int) (0));
_pdffontsize = _storetoint(_ba,_st,"pdffontsize",_pdffontsize,(int) (1));
// Saving writes every field to the file, changed or not, and then pushes the fields back to the
// store, so any store entry refused above is overwritten there by the value the field kept.
_apppreferencesave(_ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._preffile);
return "";
}
/**
 * Sets every setting from the map file dir/filename (written by _apppreferencesave). A key the file
 * lacks, or a missing file, gives the default of that setting.
 */
public static String  _apppreferenceload(BA _ba,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
// Starts from an empty map so that, when there is no file yet, _preferencesfrommap sees no keys
// and every setting takes its default.
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_filename)) { 
// ReadMap gives the file's keys with text values; numbers and booleans are parsed from that text
// in _preferencesfrommap.
_mp = anywheresoftware.b4a.keywords.Common.File.ReadMap(_dir,_filename);
 };
// With an empty map every setting takes its default; with a partial map only the missing keys do,
// and the rest keep the file's values.
_preferencesfrommap(_ba,_mp);
return "";
}
/**
 * Writes every setting to the map file dir/filename. The trip service reads Preference.cfg itself
 * with the keys prefUseGPS, MphUnit, prefACCharger, prefBatterySaveMode, prefBatterySaveModeTime,
 * GPSSpeedDecimal and MphUnitGPS; the BLE ids use the preference store's keys SetMacID ...
 * SetWriteChar; every other key is the field name.
 */
public static String  _apppreferencesave(BA _ba,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
// Every value is written as text: booleans become "true" or "false" and ints their decimal form,
// which is the form _preferencesfrommap parses back.
_mp.Put((Object)("screenorientation"),(Object)(BA.ObjectToString(_screenorientation)));
_mp.Put((Object)("isunittype"),(Object)(BA.ObjectToString(_isunittype)));
_mp.Put((Object)("isselectedprotocol"),(Object)(BA.ObjectToString(_isselectedprotocol)));
_mp.Put((Object)("isprotocol"),(Object)(BA.ObjectToString(_isprotocol)));
_mp.Put((Object)("isatspeedtype"),(Object)(BA.ObjectToString(_isatspeedtype)));
_mp.Put((Object)("isatstvalue"),(Object)(BA.ObjectToString(_isatstvalue)));
_mp.Put((Object)("isatmemory"),(Object)(BA.ObjectToString(_isatmemory)));
_mp.Put((Object)("blnelmautosp"),(Object)(BA.ObjectToString(_blnelmautosp)));
_mp.Put((Object)("blnecuprompt"),(Object)(BA.ObjectToString(_blnecuprompt)));
_mp.Put((Object)("strecupromtaddr"),(Object)(BA.ObjectToString(_strecupromtaddr)));
_mp.Put((Object)("ispairedprompt"),(Object)(BA.ObjectToString(_ispairedprompt)));
_mp.Put((Object)("ispressunit"),(Object)(BA.ObjectToString(_ispressunit)));
_mp.Put((Object)("isunittime"),(Object)(BA.ObjectToString(_isunittime)));
// A key renamed here must also be renamed in _preferencesfrommap and, where present, in
// _apppreferenceupdate and _apppreferencefromstore, since all of them look up the same key text.
_mp.Put((Object)("MphUnit"),(Object)(BA.ObjectToString(_ismph)));
_mp.Put((Object)("MphUnitGPS"),(Object)(BA.ObjectToString(_ismphgps)));
_mp.Put((Object)("GPSSpeedDecimal"),(Object)(BA.ObjectToString(_gpsspeeddecimal)));
_mp.Put((Object)("isfarenheit"),(Object)(BA.ObjectToString(_isfarenheit)));
_mp.Put((Object)("blnjobd"),(Object)(BA.ObjectToString(_blnjobd)));
_mp.Put((Object)("blnlogdebug"),(Object)(BA.ObjectToString(_blnlogdebug)));
_mp.Put((Object)("blndebugcollect"),(Object)(BA.ObjectToString(_blndebugcollect)));
_mp.Put((Object)("ismoduleprompt"),(Object)(BA.ObjectToString(_ismoduleprompt)));
_mp.Put((Object)("blnslideshow"),(Object)(BA.ObjectToString(_blnslideshow)));
_mp.Put((Object)("slideshowtime"),(Object)(BA.ObjectToString(_slideshowtime)));
_mp.Put((Object)("defaultfilename"),(Object)(BA.ObjectToString(_defaultfilename)));
_mp.Put((Object)("dtcmake"),(Object)(BA.ObjectToString(_dtcmake)));
_mp.Put((Object)("blnbluetooth"),(Object)(BA.ObjectToString(_blnbluetooth)));
_mp.Put((Object)("blnappquitmsg"),(Object)(BA.ObjectToString(_blnappquitmsg)));
_mp.Put((Object)("blnbluetoothon"),(Object)(BA.ObjectToString(_blnbluetoothon)));
_mp.Put((Object)("fstabbackgroundcolor"),(Object)(BA.ObjectToString(_fstabbackgroundcolor)));
_mp.Put((Object)("fstabindicatorcolor"),(Object)(BA.ObjectToString(_fstabindicatorcolor)));
_mp.Put((Object)("fstabtextcolor"),(Object)(BA.ObjectToString(_fstabtextcolor)));
_mp.Put((Object)("fstabtextselectcolor"),(Object)(BA.ObjectToString(_fstabtextselectcolor)));
_mp.Put((Object)("fstabindicatorheight"),(Object)(BA.ObjectToString(_fstabindicatorheight)));
_mp.Put((Object)("fsfirstmenucolor"),(Object)(BA.ObjectToString(_fsfirstmenucolor)));
_mp.Put((Object)("fssecondmenucolor"),(Object)(BA.ObjectToString(_fssecondmenucolor)));
_mp.Put((Object)("fsbackgroundmenucolor"),(Object)(BA.ObjectToString(_fsbackgroundmenucolor)));
_mp.Put((Object)("fsiconsmenucolor"),(Object)(BA.ObjectToString(_fsiconsmenucolor)));
_mp.Put((Object)("fsfirstcolor"),(Object)(BA.ObjectToString(_fsfirstcolor)));
_mp.Put((Object)("fssecondcolor"),(Object)(BA.ObjectToString(_fssecondcolor)));
_mp.Put((Object)("fsbackgroundcolor"),(Object)(BA.ObjectToString(_fsbackgroundcolor)));
_mp.Put((Object)("fsdividercolor"),(Object)(BA.ObjectToString(_fsdividercolor)));
_mp.Put((Object)("fsoverflowmenucolor"),(Object)(BA.ObjectToString(_fsoverflowmenucolor)));
_mp.Put((Object)("fsoverflowcolor"),(Object)(BA.ObjectToString(_fsoverflowcolor)));
_mp.Put((Object)("fsselectormenucolor"),(Object)(BA.ObjectToString(_fsselectormenucolor)));
_mp.Put((Object)("fsselectorcolor"),(Object)(BA.ObjectToString(_fsselectorcolor)));
_mp.Put((Object)("fsiconcolor"),(Object)(BA.ObjectToString(_fsiconcolor)));
_mp.Put((Object)("fsfirstfontmenusize"),(Object)(BA.ObjectToString(_fsfirstfontmenusize)));
_mp.Put((Object)("fssecondfontmenusize"),(Object)(BA.ObjectToString(_fssecondfontmenusize)));
_mp.Put((Object)("fsfirstfontsize"),(Object)(BA.ObjectToString(_fsfirstfontsize)));
_mp.Put((Object)("fssecondfontsize"),(Object)(BA.ObjectToString(_fssecondfontsize)));
_mp.Put((Object)("fsiconsize"),(Object)(BA.ObjectToString(_fsiconsize)));
_mp.Put((Object)("fsiconsizemenu"),(Object)(BA.ObjectToString(_fsiconsizemenu)));
_mp.Put((Object)("fsfirstmenufont"),(Object)(BA.ObjectToString(_fsfirstmenufont)));
_mp.Put((Object)("fssecondmenufont"),(Object)(BA.ObjectToString(_fssecondmenufont)));
_mp.Put((Object)("fsfirstfont"),(Object)(BA.ObjectToString(_fsfirstfont)));
_mp.Put((Object)("fssecondfont"),(Object)(BA.ObjectToString(_fssecondfont)));
_mp.Put((Object)("fsdividerheight"),(Object)(BA.ObjectToString(_fsdividerheight)));
_mp.Put((Object)("fsmenupadding"),(Object)(BA.ObjectToString(_fsmenupadding)));
_mp.Put((Object)("fsnonmenupadding"),(Object)(BA.ObjectToString(_fsnonmenupadding)));
_mp.Put((Object)("fsnonmenuelevation"),(Object)(BA.ObjectToString(_fsnonmenuelevation)));
_mp.Put((Object)("fsmenuelevation"),(Object)(BA.ObjectToString(_fsmenuelevation)));
_mp.Put((Object)("fscornermenusize"),(Object)(BA.ObjectToString(_fscornermenusize)));
_mp.Put((Object)("fscornernonmenusize"),(Object)(BA.ObjectToString(_fscornernonmenusize)));
_mp.Put((Object)("fsparentbackgroundcolor"),(Object)(BA.ObjectToString(_fsparentbackgroundcolor)));
_mp.Put((Object)("fschildbackgroundcolor"),(Object)(BA.ObjectToString(_fschildbackgroundcolor)));
_mp.Put((Object)("fschild2backgroundcolor"),(Object)(BA.ObjectToString(_fschild2backgroundcolor)));
_mp.Put((Object)("fsparentfontcolor"),(Object)(BA.ObjectToString(_fsparentfontcolor)));
_mp.Put((Object)("fschildfontcolor"),(Object)(BA.ObjectToString(_fschildfontcolor)));
_mp.Put((Object)("fschild2fontcolor"),(Object)(BA.ObjectToString(_fschild2fontcolor)));
_mp.Put((Object)("fsparenticoncolor"),(Object)(BA.ObjectToString(_fsparenticoncolor)));
_mp.Put((Object)("fschildiconcolor"),(Object)(BA.ObjectToString(_fschildiconcolor)));
_mp.Put((Object)("fschild2iconcolor"),(Object)(BA.ObjectToString(_fschild2iconcolor)));
_mp.Put((Object)("fsparenticonsize"),(Object)(BA.ObjectToString(_fsparenticonsize)));
_mp.Put((Object)("fschildiconsize"),(Object)(BA.ObjectToString(_fschildiconsize)));
_mp.Put((Object)("fschild2iconsize"),(Object)(BA.ObjectToString(_fschild2iconsize)));
_mp.Put((Object)("fsparentfont"),(Object)(BA.ObjectToString(_fsparentfont)));
_mp.Put((Object)("fschildfont"),(Object)(BA.ObjectToString(_fschildfont)));
_mp.Put((Object)("fschild2font"),(Object)(BA.ObjectToString(_fschild2font)));
_mp.Put((Object)("fsdiagreportfontcolor"),(Object)(BA.ObjectToString(_fsdiagreportfontcolor)));
_mp.Put((Object)("fsdiagreportbackgroundcolor"),(Object)(BA.ObjectToString(_fsdiagreportbackgroundcolor)));
_mp.Put((Object)("fsdiagreportfontsize"),(Object)(BA.ObjectToString(_fsdiagreportfontsize)));
_mp.Put((Object)("fsdiagreportbuttonfontcolor"),(Object)(BA.ObjectToString(_fsdiagreportbuttonfontcolor)));
_mp.Put((Object)("fsdiagreportbuttonbgcolor"),(Object)(BA.ObjectToString(_fsdiagreportbuttonbgcolor)));
_mp.Put((Object)("fsdiagreportscrollhandlecolor"),(Object)(BA.ObjectToString(_fsdiagreportscrollhandlecolor)));
_mp.Put((Object)("fsdiagreportbuttonfontsize"),(Object)(BA.ObjectToString(_fsdiagreportbuttonfontsize)));
_mp.Put((Object)("fsdiagreportbuttonfonttype"),(Object)(BA.ObjectToString(_fsdiagreportbuttonfonttype)));
_mp.Put((Object)("fsdiagreportfonttype"),(Object)(BA.ObjectToString(_fsdiagreportfonttype)));
_mp.Put((Object)("fsdiagreportlowviewbutton"),(Object)(BA.ObjectToString(_fsdiagreportlowviewbutton)));
_mp.Put((Object)("fsdatabaseheadercolor"),(Object)(BA.ObjectToString(_fsdatabaseheadercolor)));
_mp.Put((Object)("fsdatabaseheadtextcolor"),(Object)(BA.ObjectToString(_fsdatabaseheadtextcolor)));
_mp.Put((Object)("fsdatabaseevenrowcolor"),(Object)(BA.ObjectToString(_fsdatabaseevenrowcolor)));
_mp.Put((Object)("fsdatabaseoddrowcolor"),(Object)(BA.ObjectToString(_fsdatabaseoddrowcolor)));
_mp.Put((Object)("fsdatabasegridcolor"),(Object)(BA.ObjectToString(_fsdatabasegridcolor)));
_mp.Put((Object)("fsdatabasehighlighttextcolor"),(Object)(BA.ObjectToString(_fsdatabasehighlighttextcolor)));
_mp.Put((Object)("fsdatabaseselectioncolor"),(Object)(BA.ObjectToString(_fsdatabaseselectioncolor)));
_mp.Put((Object)("fsdatabasecelltextcolor"),(Object)(BA.ObjectToString(_fsdatabasecelltextcolor)));
_mp.Put((Object)("fsdatabasebuttontextcolor"),(Object)(BA.ObjectToString(_fsdatabasebuttontextcolor)));
_mp.Put((Object)("fsdatabasenumbertextcolor"),(Object)(BA.ObjectToString(_fsdatabasenumbertextcolor)));
_mp.Put((Object)("fsdatabasefromtotextcolor"),(Object)(BA.ObjectToString(_fsdatabasefromtotextcolor)));
_mp.Put((Object)("fsdatabasearrowenabledcolor"),(Object)(BA.ObjectToString(_fsdatabasearrowenabledcolor)));
_mp.Put((Object)("fsdatabasearrowdisabledcolor"),(Object)(BA.ObjectToString(_fsdatabasearrowdisabledcolor)));
_mp.Put((Object)("fsdatabasepnlheadercolor"),(Object)(BA.ObjectToString(_fsdatabasepnlheadercolor)));
_mp.Put((Object)("fsdatabasenumberfontsize"),(Object)(BA.ObjectToString(_fsdatabasenumberfontsize)));
_mp.Put((Object)("fsdatabasefromtofontsize"),(Object)(BA.ObjectToString(_fsdatabasefromtofontsize)));
_mp.Put((Object)("fsdatabasefirstfontsize"),(Object)(BA.ObjectToString(_fsdatabasefirstfontsize)));
_mp.Put((Object)("fsdatabasebackfontsize"),(Object)(BA.ObjectToString(_fsdatabasebackfontsize)));
_mp.Put((Object)("fsdatabasenextfontsize"),(Object)(BA.ObjectToString(_fsdatabasenextfontsize)));
_mp.Put((Object)("fsdatabaselastfontsize"),(Object)(BA.ObjectToString(_fsdatabaselastfontsize)));
_mp.Put((Object)("fsdatabasebuttonfontsize"),(Object)(BA.ObjectToString(_fsdatabasebuttonfontsize)));
_mp.Put((Object)("fsmainmenubackgroundcolor"),(Object)(BA.ObjectToString(_fsmainmenubackgroundcolor)));
_mp.Put((Object)("fsmainmenufontcolor"),(Object)(BA.ObjectToString(_fsmainmenufontcolor)));
_mp.Put((Object)("fsmainmenubuttonfontcolor"),(Object)(BA.ObjectToString(_fsmainmenubuttonfontcolor)));
_mp.Put((Object)("fsmainmenubuttonbgcolor"),(Object)(BA.ObjectToString(_fsmainmenubuttonbgcolor)));
_mp.Put((Object)("fsmainmenumessagefontcolor"),(Object)(BA.ObjectToString(_fsmainmenumessagefontcolor)));
_mp.Put((Object)("fsmainmenuoverflowiconcolor"),(Object)(BA.ObjectToString(_fsmainmenuoverflowiconcolor)));
_mp.Put((Object)("fsmainmenuiconcolor"),(Object)(BA.ObjectToString(_fsmainmenuiconcolor)));
_mp.Put((Object)("fsmainmenuclicksound"),(Object)(BA.ObjectToString(_fsmainmenuclicksound)));
_mp.Put((Object)("fsmainmenufontsize"),(Object)(BA.ObjectToString(_fsmainmenufontsize)));
_mp.Put((Object)("fsmainmenubuttonfontsize"),(Object)(BA.ObjectToString(_fsmainmenubuttonfontsize)));
_mp.Put((Object)("fsmainmenumessagefontsize"),(Object)(BA.ObjectToString(_fsmainmenumessagefontsize)));
_mp.Put((Object)("fsmainmenufonttype"),(Object)(BA.ObjectToString(_fsmainmenufonttype)));
_mp.Put((Object)("fsmainmenubuttonfonttype"),(Object)(BA.ObjectToString(_fsmainmenubuttonfonttype)));
_mp.Put((Object)("fsmainmenumessagefonttype"),(Object)(BA.ObjectToString(_fsmainmenumessagefonttype)));
_mp.Put((Object)("fsdtcfontcolor"),(Object)(BA.ObjectToString(_fsdtcfontcolor)));
_mp.Put((Object)("fsdtcbuttonfontcolor"),(Object)(BA.ObjectToString(_fsdtcbuttonfontcolor)));
_mp.Put((Object)("fsdtcbuttonbgcolor"),(Object)(BA.ObjectToString(_fsdtcbuttonbgcolor)));
_mp.Put((Object)("fsdtcbgcolor"),(Object)(BA.ObjectToString(_fsdtcbgcolor)));
_mp.Put((Object)("fsdtcspinnerbgcolor"),(Object)(BA.ObjectToString(_fsdtcspinnerbgcolor)));
_mp.Put((Object)("fsdtcspinnerfontcolor"),(Object)(BA.ObjectToString(_fsdtcspinnerfontcolor)));
_mp.Put((Object)("fsdtcfontsize"),(Object)(BA.ObjectToString(_fsdtcfontsize)));
_mp.Put((Object)("fsdtcbuttonfontsize"),(Object)(BA.ObjectToString(_fsdtcbuttonfontsize)));
_mp.Put((Object)("fsdtcfonttype"),(Object)(BA.ObjectToString(_fsdtcfonttype)));
_mp.Put((Object)("fsdtcbuttonfonttype"),(Object)(BA.ObjectToString(_fsdtcbuttonfonttype)));
_mp.Put((Object)("fsgraphingfontcolor"),(Object)(BA.ObjectToString(_fsgraphingfontcolor)));
_mp.Put((Object)("fsgraphingbuttonfontcolor"),(Object)(BA.ObjectToString(_fsgraphingbuttonfontcolor)));
_mp.Put((Object)("fsgraphingbuttonbgcolor"),(Object)(BA.ObjectToString(_fsgraphingbuttonbgcolor)));
_mp.Put((Object)("fsgraphingspinnerfontcolor"),(Object)(BA.ObjectToString(_fsgraphingspinnerfontcolor)));
_mp.Put((Object)("fsgraphingspinnerbgcolor"),(Object)(BA.ObjectToString(_fsgraphingspinnerbgcolor)));
_mp.Put((Object)("fsgraphingradiofontcolor"),(Object)(BA.ObjectToString(_fsgraphingradiofontcolor)));
_mp.Put((Object)("fsgraphingradiobgcolor"),(Object)(BA.ObjectToString(_fsgraphingradiobgcolor)));
_mp.Put((Object)("fsgraphingcheckboxfontcolor"),(Object)(BA.ObjectToString(_fsgraphingcheckboxfontcolor)));
_mp.Put((Object)("fsgraphingcheckboxbgcolor"),(Object)(BA.ObjectToString(_fsgraphingcheckboxbgcolor)));
_mp.Put((Object)("fsgraphingplotcolor"),(Object)(BA.ObjectToString(_fsgraphingplotcolor)));
_mp.Put((Object)("fsgraphingplotlinecolor"),(Object)(BA.ObjectToString(_fsgraphingplotlinecolor)));
_mp.Put((Object)("fsgraphingbackgroundcolor"),(Object)(BA.ObjectToString(_fsgraphingbackgroundcolor)));
_mp.Put((Object)("fsgraphingfontsize"),(Object)(BA.ObjectToString(_fsgraphingfontsize)));
_mp.Put((Object)("fsgraphingplotminmaxsize"),(Object)(BA.ObjectToString(_fsgraphingplotminmaxsize)));
_mp.Put((Object)("fsgraphingbuttonfontsize"),(Object)(BA.ObjectToString(_fsgraphingbuttonfontsize)));
_mp.Put((Object)("fsgraphingspinnerfontsize"),(Object)(BA.ObjectToString(_fsgraphingspinnerfontsize)));
_mp.Put((Object)("fsgraphingradiofontsize"),(Object)(BA.ObjectToString(_fsgraphingradiofontsize)));
_mp.Put((Object)("fsgraphingcheckboxfontsize"),(Object)(BA.ObjectToString(_fsgraphingcheckboxfontsize)));
_mp.Put((Object)("fsgraphingfonttype"),(Object)(BA.ObjectToString(_fsgraphingfonttype)));
_mp.Put((Object)("fsgraphingbuttonfonttype"),(Object)(BA.ObjectToString(_fsgraphingbuttonfonttype)));
_mp.Put((Object)("fsgraphingradiofonttype"),(Object)(BA.ObjectToString(_fsgraphingradiofonttype)));
_mp.Put((Object)("fsgraphingcheckboxfonttype"),(Object)(BA.ObjectToString(_fsgraphingcheckboxfonttype)));
_mp.Put((Object)("fsgaugedemobuttonfontsize"),(Object)(BA.ObjectToString(_fsgaugedemobuttonfontsize)));
_mp.Put((Object)("fsgaugedemocheckboxfontsize"),(Object)(BA.ObjectToString(_fsgaugedemocheckboxfontsize)));
_mp.Put((Object)("fsgaugedemoedittextfontsize"),(Object)(BA.ObjectToString(_fsgaugedemoedittextfontsize)));
_mp.Put((Object)("fsgaugedemolabelfontsize"),(Object)(BA.ObjectToString(_fsgaugedemolabelfontsize)));
_mp.Put((Object)("fsgaugedemospinnerfontsize"),(Object)(BA.ObjectToString(_fsgaugedemospinnerfontsize)));
_mp.Put((Object)("fso2sensorbuttonfontsize"),(Object)(BA.ObjectToString(_fso2sensorbuttonfontsize)));
_mp.Put((Object)("fso2sensorlabelfontsize"),(Object)(BA.ObjectToString(_fso2sensorlabelfontsize)));
_mp.Put((Object)("fsshopname"),(Object)(BA.ObjectToString(_fsshopname)));
_mp.Put((Object)("fsshopaddress"),(Object)(BA.ObjectToString(_fsshopaddress)));
_mp.Put((Object)("fsshopcity"),(Object)(BA.ObjectToString(_fsshopcity)));
_mp.Put((Object)("fsshopstate"),(Object)(BA.ObjectToString(_fsshopstate)));
_mp.Put((Object)("fsshopzip"),(Object)(BA.ObjectToString(_fsshopzip)));
_mp.Put((Object)("fsshopphone"),(Object)(BA.ObjectToString(_fsshopphone)));
_mp.Put((Object)("fsshopemail"),(Object)(BA.ObjectToString(_fsshopemail)));
_mp.Put((Object)("fsshoptechname"),(Object)(BA.ObjectToString(_fsshoptechname)));
_mp.Put((Object)("fsshoptechid"),(Object)(BA.ObjectToString(_fsshoptechid)));
_mp.Put((Object)("pdfleftspacing"),(Object)(BA.ObjectToString(_pdfleftspacing)));
_mp.Put((Object)("pdfrightspacing"),(Object)(BA.ObjectToString(_pdfrightspacing)));
_mp.Put((Object)("pdftopspacing"),(Object)(BA.ObjectToString(_pdftopspacing)));
_mp.Put((Object)("pdflinespacing"),(Object)(BA.ObjectToString(_pdflinespacing)));
_mp.Put((Object)("pdffontsize"),(Object)(BA.ObjectToString(_pdffontsize)));
_mp.Put((Object)("pdfpapersizemode"),(Object)(BA.ObjectToString(_pdfpapersizemode)));
_mp.Put((Object)("blndashbardstart"),(Object)(BA.ObjectToString(_blndashbardstart)));
_mp.Put((Object)("nmbgval"),(Object)(BA.ObjectToString(_nmbgval)));
_mp.Put((Object)("abtimersec"),(Object)(BA.ObjectToString(_abtimersec)));
_mp.Put((Object)("blnexcellog"),(Object)(BA.ObjectToString(_blnexcellog)));
_mp.Put((Object)("blntimestamp"),(Object)(BA.ObjectToString(_blntimestamp)));
_mp.Put((Object)("blnsnapgrid"),(Object)(BA.ObjectToString(_blnsnapgrid)));
_mp.Put((Object)("blnbgscreensizesample"),(Object)(BA.ObjectToString(_blnbgscreensizesample)));
_mp.Put((Object)("btmode"),(Object)(BA.ObjectToString(_btmode)));
_mp.Put((Object)("blnpromptautoscan"),(Object)(BA.ObjectToString(_blnpromptautoscan)));
_mp.Put((Object)("bt_uuid"),(Object)(BA.ObjectToString(_bt_uuid)));
_mp.Put((Object)("connectiontype"),(Object)(BA.ObjectToString(_connectiontype)));
_mp.Put((Object)("wifiip"),(Object)(BA.ObjectToString(_wifiip)));
_mp.Put((Object)("wifiport"),(Object)(BA.ObjectToString(_wifiport)));
_mp.Put((Object)("msglongclick"),(Object)(BA.ObjectToString(_msglongclick)));
_mp.Put((Object)("msgobdcon"),(Object)(BA.ObjectToString(_msgobdcon)));
_mp.Put((Object)("msgbt"),(Object)(BA.ObjectToString(_msgbt)));
_mp.Put((Object)("msgaddgauge"),(Object)(BA.ObjectToString(_msgaddgauge)));
_mp.Put((Object)("msgdebugcollect"),(Object)(BA.ObjectToString(_msgdebugcollect)));
_mp.Put((Object)("msgobdlinkmxmessage"),(Object)(BA.ObjectToString(_msgobdlinkmxmessage)));
_mp.Put((Object)("msgrotationmodemessage"),(Object)(BA.ObjectToString(_msgrotationmodemessage)));
_mp.Put((Object)("msgtripmessage"),(Object)(BA.ObjectToString(_msgtripmessage)));
_mp.Put((Object)("blnsaveexternal"),(Object)(BA.ObjectToString(_blnsaveexternal)));
_mp.Put((Object)("SetMacID"),(Object)(BA.ObjectToString(_set_macid)));
_mp.Put((Object)("SetMacName"),(Object)(BA.ObjectToString(_set_macname)));
_mp.Put((Object)("SetNotifyChar"),(Object)(BA.ObjectToString(_set_notifychar)));
_mp.Put((Object)("SetServiceID"),(Object)(BA.ObjectToString(_set_serviceid)));
_mp.Put((Object)("SetWriteChar"),(Object)(BA.ObjectToString(_set_writechar)));
_mp.Put((Object)("blnnoncompliantobd"),(Object)(BA.ObjectToString(_blnnoncompliantobd)));
_mp.Put((Object)("blntxobdinit"),(Object)(BA.ObjectToString(_blntxobdinit)));
_mp.Put((Object)("blnforddtcstatus"),(Object)(BA.ObjectToString(_blnforddtcstatus)));
_mp.Put((Object)("calibrationdamping"),(Object)(BA.ObjectToString(_calibrationdamping)));
_mp.Put((Object)("calibrationthreshold"),(Object)(BA.ObjectToString(_calibrationthreshold)));
_mp.Put((Object)("blnlockmodeadjustment"),(Object)(BA.ObjectToString(_blnlockmodeadjustment)));
// The four GPS trip settings are stored under the pref... keys, the same keys _preferencesfrommap
// and the store methods use for these fields.
_mp.Put((Object)("prefUseGPS"),(Object)(BA.ObjectToString(_blnusegps)));
_mp.Put((Object)("prefACCharger"),(Object)(BA.ObjectToString(_blnacchargerpluggedin)));
_mp.Put((Object)("prefBatterySaveMode"),(Object)(BA.ObjectToString(_blnbatterysavemodetrip)));
_mp.Put((Object)("prefBatterySaveModeTime"),(Object)(BA.ObjectToString(_intbatterysavemodechecktime)));
_mp.Put((Object)("blnautoconnectgeneric"),(Object)(BA.ObjectToString(_blnautoconnectgeneric)));
_mp.Put((Object)("fsselectedsinglemultitopgravity"),(Object)(BA.ObjectToString(_fsselectedsinglemultitopgravity)));
_mp.Put((Object)("fsselectedsinglemultibottomgravity"),(Object)(BA.ObjectToString(_fsselectedsinglemultibottomgravity)));
_mp.Put((Object)("fsselectedreadinesstopgravity"),(Object)(BA.ObjectToString(_fsselectedreadinesstopgravity)));
_mp.Put((Object)("fsselectedreadinessbottomgravity"),(Object)(BA.ObjectToString(_fsselectedreadinessbottomgravity)));
// WriteMap replaces the whole file, so a key left out above disappears from it and comes back as
// its default at the next load.
anywheresoftware.b4a.keywords.Common.File.WriteMap(_dir,_filename,_mp);
// The preference store always shows what was saved last, so a screen that reads it later never
// brings back an older value.
_apppreferenceupdate(_ba);
return "";
}
/**
 * Hands the settings that prefs2 ... prefs9 show to the preference store starter._manager, under the
 * same keys as Preference.cfg. Check boxes are kept as booleans, everything else as text.
 */
public static String  _apppreferenceupdate(BA _ba) throws Exception{
// Units
starter._manager.SetBoolean("MphUnit",_ismph);
// Only these keys are pushed, the same set _apppreferencefromstore reads back; a key added to one
// list and not the other would mean an edit never shows in the store, or never returns to the
// field.
starter._manager.SetBoolean("MphUnitGPS",_ismphgps);
// Numbers go to the store as text; _storetoint parses them back and refuses text that is not a
// number or is below its minimum.
starter._manager.SetString("GPSSpeedDecimal",BA.NumberToString(_gpsspeeddecimal));
// Connection
starter._manager.SetString("connectiontype",_connectiontype);
// Connection values go across as text, exactly as the fields hold them, so _apppreferencefromstore
// gets the same text back unless the store entry is edited.
starter._manager.SetString("btmode",_btmode);
starter._manager.SetString("bt_uuid",_bt_uuid);
starter._manager.SetString("ispairedprompt",_ispairedprompt);
starter._manager.SetString("wifiip",_wifiip);
starter._manager.SetString("wifiport",_wifiport);
starter._manager.SetBoolean("blnautoconnectgeneric",_blnautoconnectgeneric);
starter._manager.SetBoolean("blnbluetoothon",_blnbluetoothon);
starter._manager.SetBoolean("blnbluetooth",_blnbluetooth);
starter._manager.SetString("SetMacID",_set_macid);
starter._manager.SetString("SetMacName",_set_macname);
starter._manager.SetString("SetNotifyChar",_set_notifychar);
starter._manager.SetString("SetServiceID",_set_serviceid);
starter._manager.SetString("SetWriteChar",_set_writechar);
// Trip computer (GPS)
starter._manager.SetBoolean("prefUseGPS",_blnusegps);
// The trip keys here are the same pref... names the file uses, so the store, the file and the trip
// code share one name per setting.
starter._manager.SetBoolean("prefACCharger",_blnacchargerpluggedin);
starter._manager.SetBoolean("prefBatterySaveMode",_blnbatterysavemodetrip);
starter._manager.SetString("prefBatterySaveModeTime",BA.NumberToString(_intbatterysavemodechecktime));
// Device/ECU
starter._manager.SetString("isselectedprotocol",_isselectedprotocol);
// The protocol text pushed just above is the full "number-name" form; _isprotocol is not pushed,
// and it is derived again from that text when the store is read back.
starter._manager.SetString("isatspeedtype",_isatspeedtype);
starter._manager.SetString("isatstvalue",_isatstvalue);
starter._manager.SetString("isatmemory",_isatmemory);
starter._manager.SetBoolean("blnelmautosp",_blnelmautosp);
starter._manager.SetBoolean("blnecuprompt",_blnecuprompt);
starter._manager.SetBoolean("ismoduleprompt",_ismoduleprompt);
starter._manager.SetBoolean("blnjobd",_blnjobd);
starter._manager.SetBoolean("blnnoncompliantobd",_blnnoncompliantobd);
// App
starter._manager.SetString("screenorientation",_screenorientation);
// The font sizes go across as text too, so the store always shows a number that _storetoint
// accepts unless it is edited.
starter._manager.SetString("fsdtcfontsize",BA.NumberToString(_fsdtcfontsize));
starter._manager.SetString("fsdtcbuttonfontsize",BA.NumberToString(_fsdtcbuttonfontsize));
starter._manager.SetString("fsdiagreportfontsize",BA.NumberToString(_fsdiagreportfontsize));
starter._manager.SetString("fsdiagreportbuttonfontsize",BA.NumberToString(_fsdiagreportbuttonfontsize));
// Data/Debug Log
starter._manager.SetBoolean("blnlogdebug",_blnlogdebug);
// Shop Information
starter._manager.SetString("fsshopname",_fsshopname);
starter._manager.SetString("fsshopaddress",_fsshopaddress);
starter._manager.SetString("fsshopcity",_fsshopcity);
starter._manager.SetString("fsshopstate",_fsshopstate);
starter._manager.SetString("fsshopzip",_fsshopzip);
starter._manager.SetString("fsshopphone",_fsshopphone);
starter._manager.SetString("fsshopemail",_fsshopemail);
starter._manager.SetString("fsshoptechname",_fsshoptechname);
starter._manager.SetString("fsshoptechid",_fsshoptechid);
// Printer
starter._manager.SetString("pdfpapersizemode",_pdfpapersizemode);
starter._manager.SetString("pdfleftspacing",BA.NumberToString(_pdfleftspacing));
starter._manager.SetString("pdfrightspacing",BA.NumberToString(_pdfrightspacing));
starter._manager.SetString("pdftopspacing",BA.NumberToString(_pdftopspacing));
starter._manager.SetString("pdflinespacing",BA.NumberToString(_pdflinespacing));
starter._manager.SetString("pdffontsize",BA.NumberToString(_pdffontsize));
return "";
}
/**
 * True when the maintenance values differ from the ones last loaded or saved.
 */
public static boolean  _checkmaintenanceischange(BA _ba) throws Exception{
// Compares text, not values: _getmaintenancestate puts its 24 entries in a fixed order, so equal
// values always give equal text. Before any load or save the last text is still the one
// _process_globals set, which no snapshot text matches, so the result is true.
return (_maptotext(_ba,_getmaintenancestate(_ba)).equals(_lastmaintenancestate)==anywheresoftware.b4a.keywords.Common.False);
}
/**
 * True when the trip values differ from the ones last loaded or saved.
 */
public static boolean  _checktripischange(BA _ba) throws Exception{
// The same text comparison over the 13 trip entries; a change in the selected trip alone is enough
// to give true.
return (_maptotext(_ba,_gettripstate(_ba)).equals(_lasttripstate)==anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Driven time as hours:minutes:seconds, e.g. 3725000 ms gives "01:02:05". The hours keep
 * counting past 24 ("26:00:00").
 */
public static String  _convertmillisecondstostring(BA _ba,long _ms) throws Exception{
long _totalseconds = 0L;
long _hours = 0L;
long _minutes = 0L;
long _seconds = 0L;
// Fractions are dropped, not rounded: 59999 ms is 59 whole seconds and shows as "00:00:59".
_totalseconds = (long) (_ms/(double)1000);
// Hours are not wrapped at a day: 90000000 ms gives 25 hours, shown as "25:00:00".
_hours = (long) (_totalseconds/(double)3600);
_minutes = (long) ((_totalseconds%3600)/(double)60);
_seconds = (long) (_totalseconds%60);
// NumberFormat2 pads each part to at least two digits with grouping off, so 7 minutes print as
// "07" and 123 hours as "123" with no thousands separator.
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_hours,(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_minutes,(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_seconds,(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
}
/**
 * The code libraries for the DTC lookup spinner, sorted. Source 0: the files in starter._dtcdir under
 * dir, each shown as "* name" (dtclookup strips the two characters again). Source 1: the packaged
 * code libraries, the assets named *.dtc, names unchanged. The generic entry is never included;
 * dtclookup adds it itself.
 */
public static anywheresoftware.b4a.objects.collections.List  _getdtcfiles(BA _ba,String _dir,int _source) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.List _files = null;
String _name = "";
int _i = 0;
// Both lists start empty, so an unknown source, a missing folder or an early failure returns an
// empty or partly filled list, never null.
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_files = new anywheresoftware.b4a.objects.collections.List();
_files.Initialize();
try {
switch (_source) {
case 0: {
// Without the sub-folder, source 0 returns an empty list.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dir,starter._dtcdir)) { 
_files.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(_dir+"/"+starter._dtcdir));
// Sorted before the names get their prefix, so the order follows the bare file names.
_files.Sort(anywheresoftware.b4a.keywords.Common.True);
for (_i = 0; _i <= _files.getSize()-1; _i++) {
_name = BA.ObjectToString(_files.Get(_i));
// Sub-folders inside the folder are skipped; only plain files are offered.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dir+"/"+starter._dtcdir,_name)==anywheresoftware.b4a.keywords.Common.False) { 
_l.Add((Object)("* "+_name));
 };
 }
 };
 break; }
case 1: {
// Here dir itself is listed, not a sub-folder, and there is no folder check; only the name ending
// decides.
_files.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(_dir));
_files.Sort(anywheresoftware.b4a.keywords.Common.True);
for (_i = 0; _i <= _files.getSize()-1; _i++) {
_name = BA.ObjectToString(_files.Get(_i));
// The ending is matched without regard to case, so "Make.DTC" counts while "make.dtc.bak" does
// not.
if (_name.toLowerCase().endsWith(".dtc")) { 
_l.Add((Object)(_name));
 };
 }
 break; }
}
;
 } 
       catch (Exception e) {
			// A failure while listing is logged, and the entries gathered so far are still
			// returned.
			_ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("6getdtcfiles","GetDTCFiles: "+e.getMessage(),0);
 };
return _l;
}
/**
 * One line for the maintenance notification about the days of service (1..6): how many days are
 * left, that it is due now, or how many days it is past due; "" when nothing is due.
 */
public static String  _getmaintenancedaysmessage(BA _ba,int _service) throws Exception{
long _interval = 0L;
long _days = 0L;
// The case comes from _ismaintenancedaysready; for cases 1 and 3 the interval and the days passed
// are fetched again to print the gap.
switch (_ismaintenancedaysready(_ba,_service)) {
case 1: {
_interval = _getserviceintervaldays(_ba,_service);
_days = _getservicedayspassed(_ba,_service);
// Example: an interval of 90 days with 87 passed prints "3 Days remaining"; grouping is on, so a
// gap of 1200 prints with a thousands separator.
return anywheresoftware.b4a.keywords.Common.NumberFormat2((_interval-_days),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" Days remaining";
}
case 2: {
return "Due now (Days)";
}
case 3: {
_interval = _getserviceintervaldays(_ba,_service);
_days = _getservicedayspassed(_ba,_service);
// Example: 95 days against an interval of 90 prints "5 Days past due"; the gap is positive here
// because case 3 means the days exceed the interval.
return anywheresoftware.b4a.keywords.Common.NumberFormat2((_days-_interval),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" Days past due";
}
default: {
return "";
}
}
}
/**
 * Snapshot of the maintenance values of tripgpsdistance (service slots 4..9), as saved.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getmaintenancestate(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
int _i = 0;
long[] _day = null;
long[] _tick = null;
double[] _dist = null;
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
// The six slot fields are gathered into arrays so one loop can write them; index i-4 of each array
// is slot i.
_dist = new double[] {tripgpsdistance._setdistance4,tripgpsdistance._setdistance5,tripgpsdistance._setdistance6,tripgpsdistance._setdistance7,tripgpsdistance._setdistance8,tripgpsdistance._setdistance9};
_day = new long[] {tripgpsdistance._setday4,tripgpsdistance._setday5,tripgpsdistance._setday6,tripgpsdistance._setday7,tripgpsdistance._setday8,tripgpsdistance._setday9};
_tick = new long[] {tripgpsdistance._setdaystarttick4,tripgpsdistance._setdaystarttick5,tripgpsdistance._setdaystarttick6,tripgpsdistance._setdaystarttick7,tripgpsdistance._setdaystarttick8,tripgpsdistance._setdaystarttick9};
for (_i = 4; _i <= 9; _i++) {
// dTotalDistance is already an array indexed by slot number, so it is read at i directly.
_mp.Put((Object)("dTotalDistance"+BA.NumberToString(_i)),(Object)(BA.NumberToString(tripgpsdistance._dtotaldistance[_i])));
_mp.Put((Object)("SetDistance"+BA.NumberToString(_i)),(Object)(BA.NumberToString(_dist[_i-4])));
// Each value is written as text under a key ending in the slot number, e.g. "SetDay7"; the map
// ends with 24 entries in a fixed order, which the _maptotext comparison relies on.
_mp.Put((Object)("SetDay"+BA.NumberToString(_i)),(Object)(BA.NumberToString(_day[_i-4])));
_mp.Put((Object)("SetDayStartTick"+BA.NumberToString(_i)),(Object)(BA.NumberToString(_tick[_i-4])));
}
return _mp;
}
/**
 * One line for the maintenance notification about the distance of service (1..6), in miles or
 * kilometers as chosen; "" when nothing is due.
 */
public static String  _getmaintenancemilesmessage(BA _ba,int _service) throws Exception{
double _interval = 0;
double _driven = 0;
String _unit = "";
// The unit word follows _ismph, the same flag the helpers use to convert the distances, so the
// word and the number match.
if (_ismph) { 
_unit = "Miles";
 }else {
_unit = "Kilometers";
 };
switch (_ismaintenancemilesready(_ba,_service)) {
case 1: {
_interval = _getserviceintervaldistance(_ba,_service);
_driven = _getservicedrivendistance(_ba,_service);
// At most one decimal: an interval of 3107 with 3010.4 driven prints "96.6 Miles remaining" when
// _ismph is set.
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_interval-_driven,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+_unit+" remaining";
}
case 2: {
return "Due now ("+_unit+")";
}
case 3: {
_interval = _getserviceintervaldistance(_ba,_service);
_driven = _getservicedrivendistance(_ba,_service);
// Example: 3120.5 driven against an interval of 3107 prints "13.5" followed by the unit and "past
// due".
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_driven-_interval,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+_unit+" past due";
}
default: {
return "";
}
}
}
/**
 * The full English name of the current month, e.g. "March".
 */
public static String  _getmonthlongname(BA _ba) throws Exception{
// The US locale fixes the month name to English whatever the device language is; the month is
// taken in the device's default time zone.
return new java.text.SimpleDateFormat("MMMM",java.util.Locale.US).format(new java.util.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
}
/**
 * Whole days from the start tick of service (1..6) to now, counted as maintenance's list counts them.
 */
public static long  _getservicedayspassed(BA _ba,int _service) throws Exception{
long _start = 0L;
_start = new long[] {tripgpsdistance._setdaystarttick4,tripgpsdistance._setdaystarttick5,tripgpsdistance._setdaystarttick6,tripgpsdistance._setdaystarttick7,tripgpsdistance._setdaystarttick8,tripgpsdistance._setdaystarttick9}[_service-1];
// Only the Days part of the period is returned, so the hours and smaller parts of the span are not
// counted.
return b4a.example.dateutils._periodbetweenindays(_ba,_start,anywheresoftware.b4a.keywords.Common.DateTime.getNow()).Days;
}
/**
 * The distance driven since service (1..6) was done, calibrated like the trip distance
 * (km × (1 + _calculateddadjustcalvalue)) and in the display unit (miles when _ismph).
 */
public static double  _getservicedrivendistance(BA _ba,int _service) throws Exception{
double _km = 0;
// Service n maps to slot n+3 of dTotalDistance, which is kept in kilometers and converted below
// only when _ismph is set.
_km = tripgpsdistance._dtotaldistance[(int) (_service+3)];
if (_ismph) { 
// Example: 100 km with a calibration value of 0.02, in miles: 100/1.60934 is 62.14, plus 0.02 ×
// 62.14 gives 63.38.
return (_km/(double)1.60934)+(tripgpsdistance._calculateddadjustcalvalue*(_km/(double)1.60934));
 };
// Without _ismph the same correction applies to kilometers: 100 km with 0.02 gives 102.
return _km+(tripgpsdistance._calculateddadjustcalvalue*_km);
}
/**
 * The day interval of service (1..6); 0 = not used.
 */
public static long  _getserviceintervaldays(BA _ba,int _service) throws Exception{
return new long[] {tripgpsdistance._setday4,tripgpsdistance._setday5,tripgpsdistance._setday6,tripgpsdistance._setday7,tripgpsdistance._setday8,tripgpsdistance._setday9}[_service-1];
}
/**
 * The distance interval of service (1..6) in whole display units, rounded as maintenance's list
 * rounds it; 0 = not used.
 */
public static double  _getserviceintervaldistance(BA _ba,int _service) throws Exception{
double _km = 0;
_km = new double[] {tripgpsdistance._setdistance4,tripgpsdistance._setdistance5,tripgpsdistance._setdistance6,tripgpsdistance._setdistance7,tripgpsdistance._setdistance8,tripgpsdistance._setdistance9}[_service-1];
if (_ismph) { 
// Converted before rounding, so an interval of 5000 km shows as 3107 miles (3106.86 rounded).
_km = _km/(double)1.60934;
 };
// Formatting with no decimals and no grouping, then parsing back, rounds to a whole number;
// grouping must stay off, because "3,107" would not parse.
return Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_km,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
}
/**
 * The name of service 1..6 as the maintenance list shows it.
 */
public static String  _getservicetype(BA _ba,int _service) throws Exception{
// Index service-1, so 1 gives the oil change; any number outside 1..6 throws.
return new String[] {"Oil Change Service","Tire Rotation Service","Transmission Fluid Service","Air Filter Service","Fuel Filter Service","Coolant Flush Service"}[_service-1];
}
/**
 * Snapshot of the trip values of tripgpsdistance (trips 0..2 and the selected trip), as saved.
 */
public static anywheresoftware.b4a.objects.collections.Map  _gettripstate(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
int _i = 0;
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
// Three trips with four entries each, then SelectTrip: 13 entries in a fixed order, which keeps
// the _maptotext comparison in _checktripischange stable.
for (_i = 0; _i <= 2; _i++) {
_mp.Put((Object)("dTotalDistance"+BA.NumberToString(_i)),(Object)(BA.NumberToString(tripgpsdistance._dtotaldistance[_i])));
_mp.Put((Object)("dDrivenTime"+BA.NumberToString(_i)),(Object)(BA.NumberToString(tripgpsdistance._ddriventime[_i])));
// The speeds are put as they are held, without NumberToString, and _loadstatetrip reads them back
// as text.
_mp.Put((Object)("MinSpeedValue"+BA.NumberToString(_i)),(Object)(tripgpsdistance._minspeedvalue[_i]));
_mp.Put((Object)("MaxSpeedValue"+BA.NumberToString(_i)),(Object)(tripgpsdistance._maxspeedvalue[_i]));
}
_mp.Put((Object)("SelectTrip"),(Object)(BA.NumberToString(tripgpsdistance._select_trip)));
return _mp;
}
/**
 * Day reminder of service (1..6), with the thresholds of maintenance's list: 1 = due soon (1 to 5
 * days left), 2 = due now (the interval is reached today), 3 = past due, 0 = not used or not near.
 */
public static int  _ismaintenancedaysready(BA _ba,int _service) throws Exception{
long _interval = 0L;
long _days = 0L;
long _remaining = 0L;
_interval = _getserviceintervaldays(_ba,_service);
// An interval of 0 turns the day reminder off for this service, so no dates are looked at.
if (_interval==0) { 
if (true) return (int) (0);
 };
_days = _getservicedayspassed(_ba,_service);
// Past due is tested first, so a large overrun never reaches the due-soon test.
if (_days>_interval) { 
if (true) return (int) (3);
 };
if (_days==_interval) { 
if (true) return (int) (2);
 };
// Examples with an interval of 90: 85 days passed leave 5 and give 1, 84 leave 6 and give 0, 90
// give 2 and 91 give 3.
_remaining = (long) (_interval-_days);
if (_remaining>=1 && _remaining<=5) { 
if (true) return (int) (1);
 };
return (int) (0);
}
/**
 * Distance reminder of service (1..6), with the thresholds of maintenance's list: 1 = due soon (100
 * or fewer display units left), 2 = due now (the whole units driven equal the interval), 3 = past
 * due (driven beyond the interval), 0 = not used or not near.
 */
public static int  _ismaintenancemilesready(BA _ba,int _service) throws Exception{
double _interval = 0;
double _driven = 0;
double _z = 0;
_interval = _getserviceintervaldistance(_ba,_service);
// An interval of 0 turns the distance reminder off; that includes a small km interval that rounds
// to 0 in miles, e.g. 0.4 km.
if (_interval==0) { 
if (true) return (int) (0);
 };
_driven = _getservicedrivendistance(_ba,_service);
// Past due is any excess, however small: 3107.1 driven against an interval of 3107 already gives
// 3.
if (_driven>_interval) { 
if (true) return (int) (3);
 };
// Example: 3107.0 driven against an interval of 3107 gives 2; 3106.9 has a different floor and
// goes on to the due-soon test.
if ((long) anywheresoftware.b4a.keywords.Common.Floor(_driven)==(long) anywheresoftware.b4a.keywords.Common.Floor(_interval)) { 
if (true) return (int) (2);
 };
// The gap is rounded to at most one decimal, with no grouping so the text parses, before the
// comparison: 3106.96 driven against 3107 leaves 0.04, which rounds to 0 and gives 1, while 2990
// driven leaves 117 and gives 0.
_z = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((_interval-_driven),(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False));
if (_z<=100 && _z>=0) { 
if (true) return (int) (1);
 };
return (int) (0);
}
/**
 * Fills tripgpsdistance._converteddrivendistance4..9 (read by maintenance's list) with the
 * calibrated distance driven since each service, in the display unit.
 */
public static String  _loaddistancevalues(BA _ba) throws Exception{
// Each field gets the figure _getservicedrivendistance gives service 1..6, in the unit _ismph
// selects at the time of the call, so these fields change only when this method runs again, e.g.
// after the unit or the calibration value changes.
tripgpsdistance._converteddrivendistance4 = _getservicedrivendistance(_ba,(int) (1));
tripgpsdistance._converteddrivendistance5 = _getservicedrivendistance(_ba,(int) (2));
tripgpsdistance._converteddrivendistance6 = _getservicedrivendistance(_ba,(int) (3));
tripgpsdistance._converteddrivendistance7 = _getservicedrivendistance(_ba,(int) (4));
tripgpsdistance._converteddrivendistance8 = _getservicedrivendistance(_ba,(int) (5));
tripgpsdistance._converteddrivendistance9 = _getservicedrivendistance(_ba,(int) (6));
return "";
}
/**
 * Restores the maintenance values of tripgpsdistance (service slots 4..9) from
 * _maintenancestatefile in the internal folder. A missing file or key keeps the current value.
 */
public static String  _loadstatemaintenance(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
int _i = 0;
try {
// With no file nothing is read, and every value keeps what it held.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_maintenancestatefile)) { 
_mp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_maintenancestatefile);
// Only slots 4..9 of dTotalDistance are restored here; slots 0..2 come from the trip file.
for (_i = 4; _i <= 9; _i++) {
tripgpsdistance._dtotaldistance[_i] = _maptodouble(_ba,_mp,"dTotalDistance"+BA.NumberToString(_i),tripgpsdistance._dtotaldistance[_i]);
}
tripgpsdistance._setdistance4 = _maptodouble(_ba,_mp,"SetDistance4",tripgpsdistance._setdistance4);
tripgpsdistance._setdistance5 = _maptodouble(_ba,_mp,"SetDistance5",tripgpsdistance._setdistance5);
tripgpsdistance._setdistance6 = _maptodouble(_ba,_mp,"SetDistance6",tripgpsdistance._setdistance6);
tripgpsdistance._setdistance7 = _maptodouble(_ba,_mp,"SetDistance7",tripgpsdistance._setdistance7);
tripgpsdistance._setdistance8 = _maptodouble(_ba,_mp,"SetDistance8",tripgpsdistance._setdistance8);
tripgpsdistance._setdistance9 = _maptodouble(_ba,_mp,"SetDistance9",tripgpsdistance._setdistance9);
// Day counts and start ticks pass through a double, which holds values of tick size exactly
// because they are far below 2^53, so the cast back to long loses nothing.
tripgpsdistance._setday4 = _maptolong(_ba,_mp,"SetDay4",tripgpsdistance._setday4);
tripgpsdistance._setday5 = _maptolong(_ba,_mp,"SetDay5",tripgpsdistance._setday5);
tripgpsdistance._setday6 = _maptolong(_ba,_mp,"SetDay6",tripgpsdistance._setday6);
tripgpsdistance._setday7 = _maptolong(_ba,_mp,"SetDay7",tripgpsdistance._setday7);
tripgpsdistance._setday8 = _maptolong(_ba,_mp,"SetDay8",tripgpsdistance._setday8);
tripgpsdistance._setday9 = _maptolong(_ba,_mp,"SetDay9",tripgpsdistance._setday9);
tripgpsdistance._setdaystarttick4 = _maptolong(_ba,_mp,"SetDayStartTick4",tripgpsdistance._setdaystarttick4);
tripgpsdistance._setdaystarttick5 = _maptolong(_ba,_mp,"SetDayStartTick5",tripgpsdistance._setdaystarttick5);
tripgpsdistance._setdaystarttick6 = _maptolong(_ba,_mp,"SetDayStartTick6",tripgpsdistance._setdaystarttick6);
tripgpsdistance._setdaystarttick7 = _maptolong(_ba,_mp,"SetDayStartTick7",tripgpsdistance._setdaystarttick7);
tripgpsdistance._setdaystarttick8 = _maptolong(_ba,_mp,"SetDayStartTick8",tripgpsdistance._setdaystarttick8);
tripgpsdistance._setdaystarttick9 = _maptolong(_ba,_mp,"SetDayStartTick9",tripgpsdistance._setdaystarttick9);
 };
 } 
       catch (Exception e) {
			// A read failure is logged and the method carries on, so the snapshot below is still
			// taken from the values now in force.
			_ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("6loadstatemaintenance","LoadStateMaintenance: "+e.getMessage(),0);
 };
// What is in force now counts as saved.
_lastmaintenancestate = _maptotext(_ba,_getmaintenancestate(_ba));
return "";
}
/**
 * Restores the speed limiter, wake-up limit, calibration and gauge choice of tripgpsdistance from
 * _speedlimiterstatefile in the internal folder. A missing file or key keeps the current value.
 */
public static String  _loadstatespeedlimiter(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_speedlimiterstatefile)) { 
_mp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_speedlimiterstatefile);
// Numbers must pass IsNumber or keep their current value; the two text values further down are
// taken exactly as stored.
tripgpsdistance._speedlimitervalue = _maptodouble(_ba,_mp,"SpeedLimiterValue",tripgpsdistance._speedlimitervalue);
tripgpsdistance._dwakeuplimitervalue = _maptodouble(_ba,_mp,"dWakeUpLimiterValue",tripgpsdistance._dwakeuplimitervalue);
tripgpsdistance._calculateddadjustcalvalue = _maptodouble(_ba,_mp,"CalculatedDAdjustCalValue",tripgpsdistance._calculateddadjustcalvalue);
tripgpsdistance._dcalappmiles = _maptodouble(_ba,_mp,"dCalAppMiles",tripgpsdistance._dcalappmiles);
tripgpsdistance._dcalcarmiles = _maptodouble(_ba,_mp,"dCalCarMiles",tripgpsdistance._dcalcarmiles);
// These two are text, so any stored value, even empty text, replaces the current one; only a
// missing key keeps it.
tripgpsdistance._strspeedwarningvalue = BA.ObjectToString(_mp.GetDefault((Object)("strSpeedWarningValue"),(Object)(tripgpsdistance._strspeedwarningvalue)));
tripgpsdistance._strwhatgaugeuse = BA.ObjectToString(_mp.GetDefault((Object)("strWhatGaugeUse"),(Object)(tripgpsdistance._strwhatgaugeuse)));
 };
 } 
       catch (Exception e) {
			_ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("6loadstatespeedlimiter","LoadStateSpeedLimiter: "+e.getMessage(),0);
 };
return "";
}
/**
 * Restores the trip values of tripgpsdistance (distance, driven time, minimum and maximum speed of
 * trips 0..2, and the selected trip) from _tripstatefile in the internal folder. A missing file or
 * key keeps the current value.
 */
public static String  _loadstatetrip(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
int _i = 0;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tripstatefile)) { 
_mp = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tripstatefile);
for (_i = 0; _i <= 2; _i++) {
tripgpsdistance._dtotaldistance[_i] = _maptodouble(_ba,_mp,"dTotalDistance"+BA.NumberToString(_i),tripgpsdistance._dtotaldistance[_i]);
tripgpsdistance._ddriventime[_i] = _maptodouble(_ba,_mp,"dDrivenTime"+BA.NumberToString(_i),tripgpsdistance._ddriventime[_i]);
// The minimum and maximum speeds are text and are taken exactly as stored.
tripgpsdistance._minspeedvalue[_i] = BA.ObjectToString(_mp.GetDefault((Object)("MinSpeedValue"+BA.NumberToString(_i)),(Object)(tripgpsdistance._minspeedvalue[_i])));
tripgpsdistance._maxspeedvalue[_i] = BA.ObjectToString(_mp.GetDefault((Object)("MaxSpeedValue"+BA.NumberToString(_i)),(Object)(tripgpsdistance._maxspeedvalue[_i])));
}
// SelectTrip passes through a double and is cut to an int: "1" gives 1, and "1.9" also gives 1.
tripgpsdistance._select_trip = _maptoint(_ba,_mp,"SelectTrip",tripgpsdistance._select_trip);
 };
 } 
       catch (Exception e) {
			_ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("6loadstatetrip","LoadStateTrip: "+e.getMessage(),0);
 };
// Taken after the restore, whether or not a file was read, so the values now in force count as
// saved and _checktripischange stays false until one of them changes.
_lasttripstate = _maptotext(_ba,_gettripstate(_ba));
return "";
}
/**
 * The number stored under key, or def when the key is missing or not a number.
 */
public static double  _maptodouble(BA _ba,anywheresoftware.b4a.objects.collections.Map _mp,String _key,double _def) throws Exception{
String _s = "";
// A missing key and a stored empty text both reach the same check, which IsNumber fails, so both
// give def.
_s = BA.ObjectToString(_mp.GetDefault((Object)(_key),(Object)("")));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_s)) { 
// Takes whatever IsNumber accepts, e.g. "-16777216" or "12.5".
return Double.parseDouble(_s);
 };
return _def;
}
/**
 * The stored number cut toward zero to an int: "4.7" gives 4 and "-4.7" gives -4; def comes back
 * unchanged when the key is missing or not a number.
 */
public static int  _maptoint(BA _ba,anywheresoftware.b4a.objects.collections.Map _mp,String _key,int _def) throws Exception{
return (int) (_maptodouble(_ba,_mp,_key,_def));
}
/**
 * The same as _maptoint but cut to a long, for the day counts and start ticks.
 */
public static long  _maptolong(BA _ba,anywheresoftware.b4a.objects.collections.Map _mp,String _key,long _def) throws Exception{
return (long) (_maptodouble(_ba,_mp,_key,_def));
}
/**
 * The values of a state map, in order, as one text; two snapshots are equal when their texts are.
 */
public static String  _maptotext(BA _ba,anywheresoftware.b4a.objects.collections.Map _mp) throws Exception{
StringBuilder _sb = null;
int _i = 0;
_sb = new StringBuilder();
// Walks the map by position, so entries come out in insertion order; each becomes "key=value"
// followed by a line feed, e.g. "SelectTrip=1" and a line feed.
for (_i = 0; _i <= _mp.getSize()-1; _i++) {
_sb.append(BA.ObjectToString(_mp.GetKeyAt(_i))).append("=").append(BA.ObjectToString(_mp.GetValueAt(_i))).append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
}
return _sb.toString();
}
/**
 * Sets every setting from mp (keys as in Preference.cfg); a key mp lacks gives that setting's
 * default, the value prefs1's "Restore to Default" sets, but for prefUseGPS, whose default is the
 * trip service's (true).
 */
public static String  _preferencesfrommap(BA _ba,anywheresoftware.b4a.objects.collections.Map _mp) throws Exception{
// Each line reads one key with its default; strings are taken as stored, ints go through
// _maptoint, and booleans through BA.ObjectToBoolean on the stored text.
_screenorientation = BA.ObjectToString(_mp.GetDefault((Object)("screenorientation"),(Object)("Both")));
_isunittype = _maptoint(_ba,_mp,"isunittype",(int) (1));
_isselectedprotocol = BA.ObjectToString(_mp.GetDefault((Object)("isselectedprotocol"),(Object)("0-Automatic")));
// The default "0" matches "0-Automatic" above, the part before its dash.
_isprotocol = BA.ObjectToString(_mp.GetDefault((Object)("isprotocol"),(Object)(BA.NumberToString(0))));
_isatspeedtype = BA.ObjectToString(_mp.GetDefault((Object)("isatspeedtype"),(Object)("AT1")));
_isatstvalue = BA.ObjectToString(_mp.GetDefault((Object)("isatstvalue"),(Object)("3A")));
_isatmemory = BA.ObjectToString(_mp.GetDefault((Object)("isatmemory"),(Object)("None")));
_blnelmautosp = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnelmautosp"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blnecuprompt = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnecuprompt"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_strecupromtaddr = BA.ObjectToString(_mp.GetDefault((Object)("strecupromtaddr"),(Object)("")));
_ispairedprompt = BA.ObjectToString(_mp.GetDefault((Object)("ispairedprompt"),(Object)("None")));
_ispressunit = _maptoint(_ba,_mp,"ispressunit",(int) (1));
_isunittime = _maptoint(_ba,_mp,"isunittime",(int) (1));
// The units are read under the keys MphUnit and MphUnitGPS, the names _apppreferencesave writes
// them with.
_ismph = BA.ObjectToBoolean(_mp.GetDefault((Object)("MphUnit"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_ismphgps = BA.ObjectToBoolean(_mp.GetDefault((Object)("MphUnitGPS"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_gpsspeeddecimal = _maptoint(_ba,_mp,"GPSSpeedDecimal",(int) (0));
_isfarenheit = BA.ObjectToBoolean(_mp.GetDefault((Object)("isfarenheit"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blnjobd = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnjobd"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blnlogdebug = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnlogdebug"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blndebugcollect = BA.ObjectToBoolean(_mp.GetDefault((Object)("blndebugcollect"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_ismoduleprompt = BA.ObjectToBoolean(_mp.GetDefault((Object)("ismoduleprompt"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blnslideshow = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnslideshow"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_slideshowtime = _maptoint(_ba,_mp,"slideshowtime",(int) (5));
_defaultfilename = BA.ObjectToString(_mp.GetDefault((Object)("defaultfilename"),(Object)("App Default")));
_dtcmake = BA.ObjectToString(_mp.GetDefault((Object)("dtcmake"),(Object)("None")));
_blnbluetooth = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnbluetooth"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blnappquitmsg = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnappquitmsg"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_blnbluetoothon = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnbluetoothon"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
// A stored color text that is not a number falls back to its default color, as any int read here
// does.
_fstabbackgroundcolor = _maptoint(_ba,_mp,"fstabbackgroundcolor",Colors.Black);
_fstabindicatorcolor = _maptoint(_ba,_mp,"fstabindicatorcolor",Colors.Cyan);
_fstabtextcolor = _maptoint(_ba,_mp,"fstabtextcolor",Colors.White);
_fstabtextselectcolor = _maptoint(_ba,_mp,"fstabtextselectcolor",Colors.Cyan);
_fstabindicatorheight = _maptoint(_ba,_mp,"fstabindicatorheight",(int) (4));
_fsfirstmenucolor = _maptoint(_ba,_mp,"fsfirstmenucolor",Colors.Cyan);
_fssecondmenucolor = _maptoint(_ba,_mp,"fssecondmenucolor",Colors.LightGray);
_fsbackgroundmenucolor = _maptoint(_ba,_mp,"fsbackgroundmenucolor",Colors.DarkGray);
_fsiconsmenucolor = _maptoint(_ba,_mp,"fsiconsmenucolor",Colors.Yellow);
_fsfirstcolor = _maptoint(_ba,_mp,"fsfirstcolor",Colors.Blue);
_fssecondcolor = _maptoint(_ba,_mp,"fssecondcolor",Colors.Black);
_fsbackgroundcolor = _maptoint(_ba,_mp,"fsbackgroundcolor",Colors.White);
_fsdividercolor = _maptoint(_ba,_mp,"fsdividercolor",Colors.White);
_fsoverflowmenucolor = _maptoint(_ba,_mp,"fsoverflowmenucolor",Colors.Cyan);
_fsoverflowcolor = _maptoint(_ba,_mp,"fsoverflowcolor",Colors.Blue);
// Both selectors default to the same opaque ARGB color, built from its four channel values.
_fsselectormenucolor = _maptoint(_ba,_mp,"fsselectormenucolor",Colors.ARGB((int) (255),(int) (27),(int) (161),(int) (226)));
_fsselectorcolor = _maptoint(_ba,_mp,"fsselectorcolor",Colors.ARGB((int) (255),(int) (27),(int) (161),(int) (226)));
// A text field: the default is the number of Colors.Blue as text, and a stored value is kept even
// if it is not a number.
_fsiconcolor = BA.ObjectToString(_mp.GetDefault((Object)("fsiconcolor"),(Object)(BA.NumberToString(Colors.Blue))));
_fsfirstfontmenusize = _maptoint(_ba,_mp,"fsfirstfontmenusize",(int) (20));
_fssecondfontmenusize = _maptoint(_ba,_mp,"fssecondfontmenusize",(int) (18));
_fsfirstfontsize = _maptoint(_ba,_mp,"fsfirstfontsize",(int) (18));
_fssecondfontsize = _maptoint(_ba,_mp,"fssecondfontsize",(int) (16));
_fsiconsize = BA.ObjectToString(_mp.GetDefault((Object)("fsiconsize"),(Object)(BA.NumberToString(45))));
_fsiconsizemenu = BA.ObjectToString(_mp.GetDefault((Object)("fsiconsizemenu"),(Object)(BA.NumberToString(50))));
_fsfirstmenufont = BA.ObjectToString(_mp.GetDefault((Object)("fsfirstmenufont"),(Object)("Default")));
_fssecondmenufont = BA.ObjectToString(_mp.GetDefault((Object)("fssecondmenufont"),(Object)("Default")));
_fsfirstfont = BA.ObjectToString(_mp.GetDefault((Object)("fsfirstfont"),(Object)("Default")));
_fssecondfont = BA.ObjectToString(_mp.GetDefault((Object)("fssecondfont"),(Object)("Default")));
_fsdividerheight = _maptoint(_ba,_mp,"fsdividerheight",(int) (1));
_fsmenupadding = BA.ObjectToBoolean(_mp.GetDefault((Object)("fsmenupadding"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_fsnonmenupadding = BA.ObjectToBoolean(_mp.GetDefault((Object)("fsnonmenupadding"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_fsnonmenuelevation = BA.ObjectToBoolean(_mp.GetDefault((Object)("fsnonmenuelevation"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_fsmenuelevation = BA.ObjectToBoolean(_mp.GetDefault((Object)("fsmenuelevation"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_fscornermenusize = _maptoint(_ba,_mp,"fscornermenusize",(int) (10));
_fscornernonmenusize = _maptoint(_ba,_mp,"fscornernonmenusize",(int) (10));
_fsparentbackgroundcolor = _maptoint(_ba,_mp,"fsparentbackgroundcolor",Colors.Black);
_fschildbackgroundcolor = _maptoint(_ba,_mp,"fschildbackgroundcolor",Colors.DarkGray);
_fschild2backgroundcolor = _maptoint(_ba,_mp,"fschild2backgroundcolor",Colors.LightGray);
_fsparentfontcolor = _maptoint(_ba,_mp,"fsparentfontcolor",Colors.Cyan);
_fschildfontcolor = _maptoint(_ba,_mp,"fschildfontcolor",Colors.White);
_fschild2fontcolor = _maptoint(_ba,_mp,"fschild2fontcolor",Colors.DarkGray);
_fsparenticoncolor = _maptoint(_ba,_mp,"fsparenticoncolor",Colors.Cyan);
_fschildiconcolor = _maptoint(_ba,_mp,"fschildiconcolor",Colors.White);
_fschild2iconcolor = _maptoint(_ba,_mp,"fschild2iconcolor",Colors.DarkGray);
_fsparenticonsize = _maptoint(_ba,_mp,"fsparenticonsize",(int) (50));
_fschildiconsize = _maptoint(_ba,_mp,"fschildiconsize",(int) (40));
_fschild2iconsize = _maptoint(_ba,_mp,"fschild2iconsize",(int) (40));
_fsparentfont = BA.ObjectToString(_mp.GetDefault((Object)("fsparentfont"),(Object)("Default")));
_fschildfont = BA.ObjectToString(_mp.GetDefault((Object)("fschildfont"),(Object)("Default")));
_fschild2font = BA.ObjectToString(_mp.GetDefault((Object)("fschild2font"),(Object)("Default")));
_fsdiagreportfontcolor = _maptoint(_ba,_mp,"fsdiagreportfontcolor",Colors.Blue);
_fsdiagreportbackgroundcolor = _maptoint(_ba,_mp,"fsdiagreportbackgroundcolor",Colors.White);
_fsdiagreportfontsize = _maptoint(_ba,_mp,"fsdiagreportfontsize",(int) (16));
_fsdiagreportbuttonfontcolor = _maptoint(_ba,_mp,"fsdiagreportbuttonfontcolor",Colors.White);
_fsdiagreportbuttonbgcolor = _maptoint(_ba,_mp,"fsdiagreportbuttonbgcolor",Colors.DarkGray);
_fsdiagreportscrollhandlecolor = _maptoint(_ba,_mp,"fsdiagreportscrollhandlecolor",Colors.DarkGray);
_fsdiagreportbuttonfontsize = _maptoint(_ba,_mp,"fsdiagreportbuttonfontsize",(int) (24));
_fsdiagreportbuttonfonttype = BA.ObjectToString(_mp.GetDefault((Object)("fsdiagreportbuttonfonttype"),(Object)("Default")));
_fsdiagreportfonttype = BA.ObjectToString(_mp.GetDefault((Object)("fsdiagreportfonttype"),(Object)("Default")));
_fsdiagreportlowviewbutton = BA.ObjectToBoolean(_mp.GetDefault((Object)("fsdiagreportlowviewbutton"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_fsdatabaseheadercolor = _maptoint(_ba,_mp,"fsdatabaseheadercolor",Colors.Gray);
_fsdatabaseheadtextcolor = _maptoint(_ba,_mp,"fsdatabaseheadtextcolor",Colors.Black);
_fsdatabaseevenrowcolor = _maptoint(_ba,_mp,"fsdatabaseevenrowcolor",Colors.LightGray);
_fsdatabaseoddrowcolor = _maptoint(_ba,_mp,"fsdatabaseoddrowcolor",Colors.White);
_fsdatabasegridcolor = _maptoint(_ba,_mp,"fsdatabasegridcolor",Colors.DarkGray);
_fsdatabasehighlighttextcolor = _maptoint(_ba,_mp,"fsdatabasehighlighttextcolor",Colors.Red);
_fsdatabaseselectioncolor = _maptoint(_ba,_mp,"fsdatabaseselectioncolor",Colors.Blue);
_fsdatabasecelltextcolor = _maptoint(_ba,_mp,"fsdatabasecelltextcolor",Colors.Black);
_fsdatabasebuttontextcolor = _maptoint(_ba,_mp,"fsdatabasebuttontextcolor",Colors.White);
_fsdatabasenumbertextcolor = _maptoint(_ba,_mp,"fsdatabasenumbertextcolor",Colors.White);
_fsdatabasefromtotextcolor = _maptoint(_ba,_mp,"fsdatabasefromtotextcolor",Colors.White);
_fsdatabasearrowenabledcolor = _maptoint(_ba,_mp,"fsdatabasearrowenabledcolor",Colors.White);
_fsdatabasearrowdisabledcolor = _maptoint(_ba,_mp,"fsdatabasearrowdisabledcolor",Colors.Gray);
_fsdatabasepnlheadercolor = _maptoint(_ba,_mp,"fsdatabasepnlheadercolor",Colors.DarkGray);
_fsdatabasenumberfontsize = _maptoint(_ba,_mp,"fsdatabasenumberfontsize",(int) (20));
_fsdatabasefromtofontsize = _maptoint(_ba,_mp,"fsdatabasefromtofontsize",(int) (12));
_fsdatabasefirstfontsize = _maptoint(_ba,_mp,"fsdatabasefirstfontsize",(int) (40));
_fsdatabasebackfontsize = _maptoint(_ba,_mp,"fsdatabasebackfontsize",(int) (40));
_fsdatabasenextfontsize = _maptoint(_ba,_mp,"fsdatabasenextfontsize",(int) (40));
_fsdatabaselastfontsize = _maptoint(_ba,_mp,"fsdatabaselastfontsize",(int) (40));
_fsdatabasebuttonfontsize = _maptoint(_ba,_mp,"fsdatabasebuttonfontsize",(int) (20));
_fsmainmenubackgroundcolor = _maptoint(_ba,_mp,"fsmainmenubackgroundcolor",Colors.Black);
_fsmainmenufontcolor = _maptoint(_ba,_mp,"fsmainmenufontcolor",Colors.LightGray);
_fsmainmenubuttonfontcolor = _maptoint(_ba,_mp,"fsmainmenubuttonfontcolor",Colors.White);
_fsmainmenubuttonbgcolor = _maptoint(_ba,_mp,"fsmainmenubuttonbgcolor",Colors.DarkGray);
_fsmainmenumessagefontcolor = _maptoint(_ba,_mp,"fsmainmenumessagefontcolor",Colors.White);
_fsmainmenuoverflowiconcolor = _maptoint(_ba,_mp,"fsmainmenuoverflowiconcolor",Colors.LightGray);
_fsmainmenuiconcolor = _maptoint(_ba,_mp,"fsmainmenuiconcolor",Colors.Cyan);
_fsmainmenuclicksound = BA.ObjectToBoolean(_mp.GetDefault((Object)("fsmainmenuclicksound"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_fsmainmenufontsize = _maptoint(_ba,_mp,"fsmainmenufontsize",(int) (16));
_fsmainmenubuttonfontsize = _maptoint(_ba,_mp,"fsmainmenubuttonfontsize",(int) (26));
_fsmainmenumessagefontsize = _maptoint(_ba,_mp,"fsmainmenumessagefontsize",(int) (22));
_fsmainmenufonttype = BA.ObjectToString(_mp.GetDefault((Object)("fsmainmenufonttype"),(Object)("Default")));
_fsmainmenubuttonfonttype = BA.ObjectToString(_mp.GetDefault((Object)("fsmainmenubuttonfonttype"),(Object)("Default")));
_fsmainmenumessagefonttype = BA.ObjectToString(_mp.GetDefault((Object)("fsmainmenumessagefonttype"),(Object)("Default")));
_fsdtcfontcolor = _maptoint(_ba,_mp,"fsdtcfontcolor",Colors.White);
_fsdtcbuttonfontcolor = _maptoint(_ba,_mp,"fsdtcbuttonfontcolor",Colors.White);
_fsdtcbuttonbgcolor = _maptoint(_ba,_mp,"fsdtcbuttonbgcolor",Colors.DarkGray);
_fsdtcbgcolor = _maptoint(_ba,_mp,"fsdtcbgcolor",Colors.Black);
_fsdtcspinnerbgcolor = _maptoint(_ba,_mp,"fsdtcspinnerbgcolor",Colors.DarkGray);
_fsdtcspinnerfontcolor = _maptoint(_ba,_mp,"fsdtcspinnerfontcolor",Colors.White);
_fsdtcfontsize = _maptoint(_ba,_mp,"fsdtcfontsize",(int) (18));
_fsdtcbuttonfontsize = _maptoint(_ba,_mp,"fsdtcbuttonfontsize",(int) (22));
_fsdtcfonttype = BA.ObjectToString(_mp.GetDefault((Object)("fsdtcfonttype"),(Object)("Default")));
_fsdtcbuttonfonttype = BA.ObjectToString(_mp.GetDefault((Object)("fsdtcbuttonfonttype"),(Object)("Default")));
_fsgraphingfontcolor = _maptoint(_ba,_mp,"fsgraphingfontcolor",Colors.Blue);
_fsgraphingbuttonfontcolor = _maptoint(_ba,_mp,"fsgraphingbuttonfontcolor",Colors.White);
_fsgraphingbuttonbgcolor = _maptoint(_ba,_mp,"fsgraphingbuttonbgcolor",Colors.DarkGray);
_fsgraphingspinnerfontcolor = _maptoint(_ba,_mp,"fsgraphingspinnerfontcolor",Colors.White);
_fsgraphingspinnerbgcolor = _maptoint(_ba,_mp,"fsgraphingspinnerbgcolor",Colors.DarkGray);
_fsgraphingradiofontcolor = _maptoint(_ba,_mp,"fsgraphingradiofontcolor",Colors.White);
_fsgraphingradiobgcolor = _maptoint(_ba,_mp,"fsgraphingradiobgcolor",Colors.Black);
_fsgraphingcheckboxfontcolor = _maptoint(_ba,_mp,"fsgraphingcheckboxfontcolor",Colors.White);
_fsgraphingcheckboxbgcolor = _maptoint(_ba,_mp,"fsgraphingcheckboxbgcolor",Colors.Black);
_fsgraphingplotcolor = _maptoint(_ba,_mp,"fsgraphingplotcolor",Colors.Gray);
_fsgraphingplotlinecolor = _maptoint(_ba,_mp,"fsgraphingplotlinecolor",Colors.Blue);
_fsgraphingbackgroundcolor = _maptoint(_ba,_mp,"fsgraphingbackgroundcolor",Colors.Black);
_fsgraphingfontsize = _maptoint(_ba,_mp,"fsgraphingfontsize",(int) (24));
_fsgraphingplotminmaxsize = _maptoint(_ba,_mp,"fsgraphingplotminmaxsize",(int) (12));
_fsgraphingbuttonfontsize = _maptoint(_ba,_mp,"fsgraphingbuttonfontsize",(int) (18));
_fsgraphingspinnerfontsize = _maptoint(_ba,_mp,"fsgraphingspinnerfontsize",(int) (18));
_fsgraphingradiofontsize = _maptoint(_ba,_mp,"fsgraphingradiofontsize",(int) (18));
_fsgraphingcheckboxfontsize = _maptoint(_ba,_mp,"fsgraphingcheckboxfontsize",(int) (18));
_fsgraphingfonttype = BA.ObjectToString(_mp.GetDefault((Object)("fsgraphingfonttype"),(Object)("Default")));
_fsgraphingbuttonfonttype = BA.ObjectToString(_mp.GetDefault((Object)("fsgraphingbuttonfonttype"),(Object)("Default")));
_fsgraphingradiofonttype = BA.ObjectToString(_mp.GetDefault((Object)("fsgraphingradiofonttype"),(Object)("Default")));
_fsgraphingcheckboxfonttype = BA.ObjectToString(_mp.GetDefault((Object)("fsgraphingcheckboxfonttype"),(Object)("Default")));
_fsgaugedemobuttonfontsize = _maptoint(_ba,_mp,"fsgaugedemobuttonfontsize",(int) (18));
_fsgaugedemocheckboxfontsize = _maptoint(_ba,_mp,"fsgaugedemocheckboxfontsize",(int) (18));
_fsgaugedemoedittextfontsize = _maptoint(_ba,_mp,"fsgaugedemoedittextfontsize",(int) (18));
_fsgaugedemolabelfontsize = _maptoint(_ba,_mp,"fsgaugedemolabelfontsize",(int) (15));
_fsgaugedemospinnerfontsize = _maptoint(_ba,_mp,"fsgaugedemospinnerfontsize",(int) (18));
_fso2sensorbuttonfontsize = _maptoint(_ba,_mp,"fso2sensorbuttonfontsize",(int) (28));
_fso2sensorlabelfontsize = _maptoint(_ba,_mp,"fso2sensorlabelfontsize",(int) (18));
_fsshopname = BA.ObjectToString(_mp.GetDefault((Object)("fsshopname"),(Object)("")));
_fsshopaddress = BA.ObjectToString(_mp.GetDefault((Object)("fsshopaddress"),(Object)("")));
_fsshopcity = BA.ObjectToString(_mp.GetDefault((Object)("fsshopcity"),(Object)("")));
_fsshopstate = BA.ObjectToString(_mp.GetDefault((Object)("fsshopstate"),(Object)("")));
_fsshopzip = BA.ObjectToString(_mp.GetDefault((Object)("fsshopzip"),(Object)("")));
_fsshopphone = BA.ObjectToString(_mp.GetDefault((Object)("fsshopphone"),(Object)("")));
_fsshopemail = BA.ObjectToString(_mp.GetDefault((Object)("fsshopemail"),(Object)("")));
_fsshoptechname = BA.ObjectToString(_mp.GetDefault((Object)("fsshoptechname"),(Object)("")));
_fsshoptechid = BA.ObjectToString(_mp.GetDefault((Object)("fsshoptechid"),(Object)("")));
_pdfleftspacing = _maptoint(_ba,_mp,"pdfleftspacing",(int) (10));
_pdfrightspacing = _maptoint(_ba,_mp,"pdfrightspacing",(int) (10));
_pdftopspacing = _maptoint(_ba,_mp,"pdftopspacing",(int) (10));
_pdflinespacing = _maptoint(_ba,_mp,"pdflinespacing",(int) (3));
_pdffontsize = _maptoint(_ba,_mp,"pdffontsize",(int) (10));
_pdfpapersizemode = BA.ObjectToString(_mp.GetDefault((Object)("pdfpapersizemode"),(Object)("A4")));
_blndashbardstart = BA.ObjectToBoolean(_mp.GetDefault((Object)("blndashbardstart"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_nmbgval = BA.ObjectToString(_mp.GetDefault((Object)("nmbgval"),(Object)(BA.NumberToString(12))));
_abtimersec = _maptoint(_ba,_mp,"abtimersec",(int) (5));
_blnexcellog = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnexcellog"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blntimestamp = BA.ObjectToBoolean(_mp.GetDefault((Object)("blntimestamp"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blnsnapgrid = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnsnapgrid"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_blnbgscreensizesample = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnbgscreensizesample"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_btmode = BA.ObjectToString(_mp.GetDefault((Object)("btmode"),(Object)("Secure")));
_blnpromptautoscan = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnpromptautoscan"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_bt_uuid = BA.ObjectToString(_mp.GetDefault((Object)("bt_uuid"),(Object)("00001101-0000-1000-8000-00805F9B34FB")));
_connectiontype = BA.ObjectToString(_mp.GetDefault((Object)("connectiontype"),(Object)("Bluetooth")));
_wifiip = BA.ObjectToString(_mp.GetDefault((Object)("wifiip"),(Object)("192.168.0.10")));
_wifiport = BA.ObjectToString(_mp.GetDefault((Object)("wifiport"),(Object)("35000")));
_msglongclick = BA.ObjectToBoolean(_mp.GetDefault((Object)("msglongclick"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_msgobdcon = BA.ObjectToBoolean(_mp.GetDefault((Object)("msgobdcon"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_msgbt = BA.ObjectToBoolean(_mp.GetDefault((Object)("msgbt"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_msgaddgauge = BA.ObjectToBoolean(_mp.GetDefault((Object)("msgaddgauge"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_msgdebugcollect = BA.ObjectToBoolean(_mp.GetDefault((Object)("msgdebugcollect"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_msgobdlinkmxmessage = BA.ObjectToBoolean(_mp.GetDefault((Object)("msgobdlinkmxmessage"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_msgrotationmodemessage = BA.ObjectToBoolean(_mp.GetDefault((Object)("msgrotationmodemessage"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_msgtripmessage = BA.ObjectToBoolean(_mp.GetDefault((Object)("msgtripmessage"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_blnsaveexternal = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnsaveexternal"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
// The five device identifiers default to empty text.
_set_macid = BA.ObjectToString(_mp.GetDefault((Object)("SetMacID"),(Object)("")));
_set_macname = BA.ObjectToString(_mp.GetDefault((Object)("SetMacName"),(Object)("")));
_set_notifychar = BA.ObjectToString(_mp.GetDefault((Object)("SetNotifyChar"),(Object)("")));
_set_serviceid = BA.ObjectToString(_mp.GetDefault((Object)("SetServiceID"),(Object)("")));
_set_writechar = BA.ObjectToString(_mp.GetDefault((Object)("SetWriteChar"),(Object)("")));
_blnnoncompliantobd = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnnoncompliantobd"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blntxobdinit = BA.ObjectToBoolean(_mp.GetDefault((Object)("blntxobdinit"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blnforddtcstatus = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnforddtcstatus"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_calibrationdamping = _maptoint(_ba,_mp,"calibrationdamping",(int) (5));
_calibrationthreshold = _maptoint(_ba,_mp,"calibrationthreshold",(int) (50));
_blnlockmodeadjustment = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnlockmodeadjustment"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blnusegps = BA.ObjectToBoolean(_mp.GetDefault((Object)("prefUseGPS"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_blnacchargerpluggedin = BA.ObjectToBoolean(_mp.GetDefault((Object)("prefACCharger"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_blnbatterysavemodetrip = BA.ObjectToBoolean(_mp.GetDefault((Object)("prefBatterySaveMode"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
// Default 120; the file path applies no minimum here, unlike the store path, which needs at least
// 1.
_intbatterysavemodechecktime = _maptoint(_ba,_mp,"prefBatterySaveModeTime",(int) (120));
_blnautoconnectgeneric = BA.ObjectToBoolean(_mp.GetDefault((Object)("blnautoconnectgeneric"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
// The gravity choices are text, "Left" by default.
_fsselectedsinglemultitopgravity = BA.ObjectToString(_mp.GetDefault((Object)("fsselectedsinglemultitopgravity"),(Object)("Left")));
_fsselectedsinglemultibottomgravity = BA.ObjectToString(_mp.GetDefault((Object)("fsselectedsinglemultibottomgravity"),(Object)("Left")));
_fsselectedreadinesstopgravity = BA.ObjectToString(_mp.GetDefault((Object)("fsselectedreadinesstopgravity"),(Object)("Left")));
_fsselectedreadinessbottomgravity = BA.ObjectToString(_mp.GetDefault((Object)("fsselectedreadinessbottomgravity"),(Object)("Left")));
return "";
}
/**
 * Every setting starts at its default, then takes the value saved in Preference.cfg, which the
 * preference store then shows.
 */
public static String  _process_globals() throws Exception{
// The file names are set before anything is loaded, and the last-state texts are cleared, so the
// change checks give true until a load or save has run.
_debuglogfile = "DebugLog.txt";
_tripstatefile = "TripState.map";
_maintenancestatefile = "MaintenanceState.map";
_speedlimiterstatefile = "SpeedLimiterState.map";
_lasttripstate = "";
_lastmaintenancestate = "";
// Called with a null BA; the load path only passes _ba on to helpers that never use it. It reads
// starter._preffile, so that value must be set by the time this runs.
_apppreferenceload(null,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),starter._preffile);
// Pushed after loading, so the store starts out holding the file's values; starter._manager must
// already exist here.
_apppreferenceupdate(null);
return "";
}
/**
 * Writes the maintenance values of tripgpsdistance to _maintenancestatefile in the internal folder.
 */
public static String  _savestatemaintenance(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
// One snapshot is both written and turned into the last-state text, so the file and the text hold
// the same values.
_mp = _getmaintenancestate(_ba);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_maintenancestatefile,_mp);
// Set after the write: if WriteMap throws, the exception leaves the method before the text
// changes, so the state still counts as changed.
_lastmaintenancestate = _maptotext(_ba,_mp);
return "";
}
/**
 * Writes the trip values of tripgpsdistance to _tripstatefile in the internal folder.
 */
public static String  _savestatetrip(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
// The same steps as _savestatemaintenance, for the 13 trip entries; the last-state text is set
// only after the write succeeds.
_mp = _gettripstate(_ba);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tripstatefile,_mp);
_lasttripstate = _maptotext(_ba,_mp);
return "";
}
/**
 * A check box value from the preference store map, or current when the store lacks the key.
 */
public static boolean  _storetoboolean(BA _ba,anywheresoftware.b4a.objects.collections.Map _st,String _key,boolean _current) throws Exception{
// The current value is boxed as the fallback, so a missing key returns it unchanged.
return BA.ObjectToBoolean(_st.GetDefault((Object)(_key),(Object)(_current)));
}
/**
 * A number typed in the settings, or current when the store lacks the key or the text is not a
 * number of at least min.
 */
public static int  _storetoint(BA _ba,anywheresoftware.b4a.objects.collections.Map _st,String _key,int _current,int _min) throws Exception{
String _s = "";
double _d = 0;
// A missing key becomes empty text, which IsNumber fails, so it keeps current like any other
// non-number.
_s = BA.ObjectToString(_st.GetDefault((Object)(_key),(Object)(""))).trim();
if (anywheresoftware.b4a.keywords.Common.IsNumber(_s)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return _current;
 };
_d = Double.parseDouble(_s);
// Example with a minimum of 1: "0" and "-3" keep current, "18" gives 18, and "18.6" gives 18
// through the cast below.
if (_d<_min) { 
if (true) return _current;
 };
return (int) (_d);
}
/**
 * Text from the store, or current when the key is missing; the content is not checked, so any text
 * found, empty or not, replaces the field.
 */
public static String  _storetostring(BA _ba,anywheresoftware.b4a.objects.collections.Map _st,String _key,String _current) throws Exception{
return BA.ObjectToString(_st.GetDefault((Object)(_key),(Object)(_current)));
}
/**
 * Rewrites the debug log as its newest keep bytes after the new text is added, cut so that it
 * starts at a line.
 */
public static String  _trimdebuglog(BA _ba,java.io.File _logfile,byte[] _data,int _keep) throws Exception{
byte[] _old = null;
byte[] _all = null;
int _start = 0;
// The whole old file is read into memory; it stays near the upper limit, because this runs each
// time a plain append would pass that limit.
_old = java.nio.file.Files.readAllBytes(_logfile.toPath());
// Old and new bytes are joined first, so the new text always falls inside the newest keep bytes
// that remain.
_all = new byte[_old.length+_data.length];
System.arraycopy(_old,(int) (0),_all,(int) (0),_old.length);
System.arraycopy(_data,(int) (0),_all,_old.length,_data.length);
// Example: 99990 old bytes, 20 new bytes and a keep of 60000 give 100010 bytes in all and a first
// cut at 40010.
_start = (int) (_all.length-_keep);
// move on to the start of the next line when the cut falls inside one
while (_start<_all.length && _all[_start-1]!=10) {
_start = (int) (_start+1);
}
;
// Opened without append, which empties the file before the kept bytes go in; if the kept tail
// holds no line feed, the loop above runs to the end and the file is written empty.
java.io.FileOutputStream _out = new java.io.FileOutputStream(_logfile,anywheresoftware.b4a.keywords.Common.False);
try {
// Writes length minus start bytes: with a line feed at index 40014, start stops at 40015 and
// 100010 - 40015 = 59995 bytes remain.
_out.write(_all,_start,(int) (_all.length-_start));
 } finally {
_out.close();
 };
return "";
}
}
