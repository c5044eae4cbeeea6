/*
 * Holds lookup tables and decoders for mode 21 diagnostic data. It maps PID codes to short and
 * long display names, units and gauge scale limits. It turns hex response strings into formatted
 * readings or YES/NO flags, records which PIDs a controller reports as supported, and decodes mode
 * 13 trouble-code lists. _initialize must run first, because it builds the BA context and, through
 * class_globals, allocates the shared _supportedpids table. _getsupportedpids fills row 1 of that
 * table, and _getpidlist reads it back to produce the long names that
 * _getmode21pidbydescriptionlongname can turn into the PID strings the decoder, unit and scale
 * methods take. Unknown input gives "-1" from the lookups and "NO DATA" or "ERROR" from the
 * decoders.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class toyotadefinitionlibrary extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: innerInitialize fills it from the first instance's loaded subs,
     * and later instances reuse it without loading again.
     */
    private static HashMap<String, Method> htSubs;
	public Common __c = null;
	/**
	 * Support flags indexed as [row][PID number], sized by class_globals to 15 rows of 257 columns
	 * so PID numbers 0 to 256 fit; _getsupportedpids writes only row 1, and _getpidlist reads the
	 * row named by its first argument.
	 */
	public boolean[][] _supportedpids = null;

    /**
     * Creates the BA context only while this.ba is null, but always reruns class_globals
     * afterwards, so a repeated call reallocates _supportedpids and drops every recorded flag.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "b4a.example.toyotadefinitionlibrary");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", toyotadefinitionlibrary.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
/**
 * Matches the whole PID string, suffix included (such as "28C" or "41F1"), and returns "-1" for
 * anything unlisted; each short label sits at the same position as its long name in
 * _getmode21descriptionlongnamebypid.
 */
public String  _analoggetmode21descriptionshortnamebypid(String _pid) throws Exception{
String _strresult = "";
_strresult = BA.NumberToString(-1);
switch (BA.switchObjectToInt(_pid,"28C","28E","24C","24E","23","30","2E","2C","33","32","31","3F","3E","3D","3C","47","46","41F1","41E1","41D0","41D3","41F6","41F5","41E6","41E5","4E","4D","4C","4A","49","54","53")) {
case 0:
_strresult = "A/F B2S1";
 break;
case 1:
_strresult = "A/FS B2S1";
 break;
case 2:
_strresult = "A/F B1S1";
 break;
case 3:
_strresult = "A/FS B1S1";
 break;
case 4:
_strresult = "Fuel";
 break;
case 5:
_strresult = "WU DTC";
 break;
case 6:
_strresult = "Evap Purge";
 break;
case 7:
_strresult = "EGR";
 break;
case 8:
_strresult = "Atmo";
 break;
case 9:
_strresult = "Evap Vapor";
 break;
case 10:
_strresult = "Dis DTC";
 break;
case 11:
_strresult = "Cat B2S2";
 break;
case 12:
_strresult = "Cat B1S2";
 break;
case 13:
_strresult = "Cat B2S1";
 break;
case 14:
_strresult = "Cat B1S1";
 break;
case 15:
_strresult = "TPS 2";
 break;
case 16:
_strresult = "Ambient";
 break;
case 17:
_strresult = "HCat Cmplt";
 break;
case 18:
_strresult = "HCat Enbl";
 break;
case 19:
_strresult = "MF Cmplt";
 break;
case 20:
_strresult = "MF Enbl";
 break;
case 21:
_strresult = "HO2S Cmplt";
 break;
case 22:
_strresult = "O2S Cmplt";
 break;
case 23:
_strresult = "HO2S Enbl";
 break;
case 24:
_strresult = "O2S Enbl";
 break;
case 25:
_strresult = "Time DTC";
 break;
case 26:
_strresult = "Time MIL On";
 break;
case 27:
_strresult = "TPS Motor";
 break;
case 28:
_strresult = "Accel 2";
 break;
case 29:
_strresult = "Accel 1";
 break;
case 30:
_strresult = "Evap Wide";
 break;
case 31:
_strresult = "Evap Pres";
 break;
}
;
return _strresult;
}
/**
 * Returns the gauge maximum as a string, so callers must parse it. The value can depend on the
 * controller model ("1", "2" or "3", the same choice that selects units in _getpidunit), on the
 * imperial flag (only "31") or on the Fahrenheit flag (temperatures). An unlisted PID, or a model
 * outside the three, leaves "-1"; for example "33" on model "2" gives "4" and "3C" in Fahrenheit
 * gives "990".
 */
public String  _analoggetpidscalemax(String _pid,String _parameterlongname,boolean _imperial,boolean _fahrenheit,String _controllermodel) throws Exception{
String _strresult = "";
_strresult = BA.NumberToString(-1);
// This list is in a different order from the description lookups, so its case numbers do not line
// up with theirs.
switch (BA.switchObjectToInt(_pid,"28C","24C","28E","24E","23","30","2E","2C","47","4C","4A","49","33","32","31","3C","3D","3E","3F","46","4E","4D","54","53")) {
case 0:
case 1:
_strresult = BA.NumberToString(2);
 break;
case 2:
case 3:
_strresult = BA.NumberToString(10);
 break;
case 4:
// Fuel pressure "23" scales with the model's unit: 66000 for kPa, 660 for Bar, 10000 for Psi,
// matching the decoder's raw range of up to 652800 kPa only in part.
if ((_controllermodel).equals("1")) { 
_strresult = BA.NumberToString(66000);
 }else if ((_controllermodel).equals("2")) { 
_strresult = BA.NumberToString(660);
 }else if ((_controllermodel).equals("3")) { 
_strresult = BA.NumberToString(10000);
 };
 break;
case 5:
_strresult = BA.NumberToString(260);
 break;
case 6:
case 7:
case 8:
case 9:
case 10:
case 11:
_strresult = BA.NumberToString(100);
 break;
case 12:
if ((_controllermodel).equals("1")) { 
_strresult = BA.NumberToString(260);
 }else if ((_controllermodel).equals("2")) { 
_strresult = BA.NumberToString(4);
 }else if ((_controllermodel).equals("3")) { 
_strresult = BA.NumberToString(50);
 };
 break;
case 13:
if ((_controllermodel).equals("1") || (_controllermodel).equals("2")) { 
_strresult = BA.NumberToString(8200);
 }else if ((_controllermodel).equals("3")) { 
_strresult = BA.NumberToString(32);
 };
 break;
case 14:
// "31" is the only PID that reads the imperial flag here, giving 66000 in km or 41000 in miles.
if (__c.Not(_imperial)) { 
_strresult = BA.NumberToString(66000);
 }else {
_strresult = BA.NumberToString(41000);
 };
 break;
case 15:
case 16:
case 17:
case 18:
if (__c.Not(_fahrenheit)) { 
_strresult = BA.NumberToString(660);
 }else {
_strresult = BA.NumberToString(990);
 };
 break;
case 19:
if (__c.Not(_fahrenheit)) { 
_strresult = BA.NumberToString(120);
 }else {
_strresult = BA.NumberToString(200);
 };
 break;
case 20:
case 21:
_strresult = BA.NumberToString(66000);
 break;
case 22:
if ((_controllermodel).equals("1")) { 
_strresult = BA.NumberToString(70);
 }else if ((_controllermodel).equals("2")) { 
_strresult = BA.NumberToString(2);
 }else if ((_controllermodel).equals("3")) { 
_strresult = BA.NumberToString(30);
 };
 break;
case 23:
if ((_controllermodel).equals("1")) { 
_strresult = BA.NumberToString(360);
 }else if ((_controllermodel).equals("2")) { 
_strresult = BA.NumberToString(4);
 }else if ((_controllermodel).equals("3")) { 
_strresult = BA.NumberToString(60);
 };
 break;
}
;
return _strresult;
}
/**
 * Minimums: 0 for most PIDs, -40 for temperatures, -8200 for "32" on models "1" and "2", -32 on
 * model "3".
 */
public String  _analoggetpidscalemin(String _pid,String _parameterlongname,boolean _imperial,boolean _fahrenheit,String _controllermodel) throws Exception{
String _strresult = "";
// An unlisted PID returns "-1", and so does "32" when the model is not "1", "2" or "3".
_strresult = BA.NumberToString(-1);
switch (BA.switchObjectToInt(_pid,"28C","28E","24C","24E","23","30","2E","2C","33","31","47","4E","4D","4C","4A","49","54","53","32","3F","3E","3D","3C","46")) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9:
case 10:
case 11:
case 12:
case 13:
case 14:
case 15:
case 16:
case 17:
_strresult = BA.NumberToString(0);
 break;
case 18:
if ((_controllermodel).equals("1") || (_controllermodel).equals("2")) { 
_strresult = BA.NumberToString(-8200);
 }else if ((_controllermodel).equals("3")) { 
_strresult = BA.NumberToString(-32);
 };
 break;
case 19:
case 20:
case 21:
case 22:
case 23:
_strresult = BA.NumberToString(-40);
 break;
}
;
return _strresult;
}
/**
 * Returns true for the 19 PIDs listed and false for anything else, including the "41xx" flag PIDs
 * and "23", "31", "32", "4D" and "4E", which _validpidnumber accepts; the True set before the
 * switch is always overwritten.
 */
public boolean  _bothtypegaugeuse(String _pid) throws Exception{
boolean _result = false;
_result = false;
_result = __c.True;
switch (BA.switchObjectToInt(_pid,"28C","28E","24C","24E","30","2E","2C","33","47","46","4C","4A","49","54","53","3C","3D","3E","3F")) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9:
case 10:
case 11:
case 12:
case 13:
case 14:
case 15:
case 16:
case 17:
case 18:
_result = __c.True;
 break;
default:
_result = __c.False;
 break;
}
;
return _result;
}
/**
 * Builds 15 rows of 257 false flags; it runs from innerInitialize, so each _initialize call
 * replaces the table.
 */
public String  _class_globals() throws Exception{
_supportedpids = new boolean[(int) (14+1)][];
{
int d0 = _supportedpids.length;
for (int i0 = 0;i0 < d0;i0++) {
_supportedpids[i0] = new boolean[(int) (256+1)];
}
}
;
return "";
}
/**
 * Resets row 1, which _getsupportedpids fills, and rows 11 to 14, columns 0 to 255.
 */
public String  _clearsupportedpids() throws Exception{
{
// Needs _supportedpids already allocated by _initialize, or the first store throws a
// NullPointerException.
final int step4 = 1;
final int limit4 = (int) (255);
for (int _num = (int) (0); (step4 > 0 && _num <= limit4) || (step4 < 0 && _num >= limit4); _num = ((int)(0 + _num + step4))) {
_supportedpids[(int) (1)][_num] = __c.False;
_supportedpids[(int) (11)][_num] = __c.False;
_supportedpids[(int) (12)][_num] = __c.False;
_supportedpids[(int) (13)][_num] = __c.False;
_supportedpids[(int) (14)][_num] = __c.False;
 }
};
return "";
}
/**
 * Decodes mode 13 trouble codes from a list of hex response strings, appending every code to one
 * result list in input order. Only pid "53" sets the byte window: model "59" skips four header
 * characters, while "60" and "61" skip two. Any other pid or model leaves _sl empty on the first
 * item, so parsing it throws and the result is the single entry "ERROR". Bad hex or an oversized
 * response ends the same way, and an empty input list returns an empty list.
 */
public List  _decodemode13toyota(List _inlist,String _pid,String _model) throws Exception{
List _returnarray = null;
String[] _dtcarray = null;
String[] _temparray = null;
String _sv = "";
String _sl = "";
String _stemp = "";
int _i = 0;
double _size = 0;
int _start = 0;
int _limit = 0;
int _n = 0;
int _dtcs = 0;
String _one = "";
String _two = "";
_returnarray = new List();
_returnarray.Initialize();
// Holds the current item's codes from index 1 upward; _dtcs restarts at 0 for each item, so
// earlier entries are overwritten while the result list keeps them.
_dtcarray = new String[(int) (255)];
Arrays.fill(_dtcarray,"");
// Holds one item's bytes at indices 1 to _limit; the pair check reads index _n+1, so a response
// over 255 data bytes runs off the end and yields "ERROR".
_temparray = new String[(int) (257)];
try {
_size = _inlist.getSize();
{
final int step11 = 1;
final int limit11 = (int) (_size);
// The loop runs one step past the last index; that extra pass takes the else branch, which only
// sets _i to the size so the loop stops.
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
if (_i<_size) { 
_sv = BA.ObjectToString(_inlist.Get(_i));
__c.LogImpl("411993111","DATA: "+_sv,0);
switch (BA.switchObjectToInt(_pid,"53")) {
case 0: {
// A response of six characters or fewer appends "P0000" and returns at once, so items after it are
// never decoded.
if (_sv.length()>6) { 
switch (BA.switchObjectToInt(_model,"59","60","61")) {
case 0: {
// Model "59": a 10-character response gives _sl "6" and _start 6, so three bytes are read from
// characters 4-5, 6-7 and 8-9.
_sl = BA.NumberToString(_sv.length()-4);
_start = (int) (6);
 break; }
case 1: 
case 2: {
// Models "60" and "61": an 8-character response gives _sl "6" and _start 4, so bytes come from
// characters 2-3, 4-5 and 6-7.
_sl = BA.NumberToString(_sv.length()-2);
_start = (int) (4);
 break; }
}
;
 }else {
_returnarray.Add((Object)("P0000"));
return _returnarray;
 };
 break; }
}
;
// Clearing first keeps a shorter response from leaving stale bytes that would pair up and produce
// extra codes.
Arrays.fill(_temparray,"");
// each byte takes two characters
_limit = (int) (Double.parseDouble(_sl)/(double)2);
{
final int step24 = 1;
// Passes 1 to _limit only collect bytes and the final pass at _limit+1 decodes them, so every byte
// is gathered before any pair is read.
final int limit24 = (int) (_limit+1);
for (_n = (int) (1) ; (step24 > 0 && _n <= limit24) || (step24 < 0 && _n >= limit24); _n = ((int)(0 + _n + step24)) ) {
if (_n>_limit) { 
// all bytes collected: decode them in pairs into DTCs
_dtcs = 0;
_one = "";
{
final int step26 = 1;
final int limit26 = (int) (_limit);
for (_n = (int) (1) ; (step26 > 0 && _n <= limit26) || (step26 < 0 && _n >= limit26); _n = ((int)(0 + _n + step26)) ) {
// A first byte with no partner (an odd byte count) fails this check, so only complete pairs become
// codes.
if ((_temparray[(int) (_n+1)]).equals("") == false) { 
_dtcs = _dtcs+1;
// the top two bits of the first byte select the DTC letter
_stemp = BA.NumberToString(__c.Bit.And((int) (__c.Bit.ParseInt(_temparray[_n],16)),128)==128 ? 1 : 0);
_stemp = _stemp+BA.NumberToString(__c.Bit.And((int) (__c.Bit.ParseInt(_temparray[_n],16)),64)==64 ? 1 : 0);
// Bit pattern 00 gives P, 01 gives C, 10 gives B and 11 gives U; a first byte of C1 has both bits
// set and so gives U.
switch (BA.switchObjectToInt(_stemp,"00","01","10","11")) {
case 0: {
_one = "P";
 break; }
case 1: {
_one = "C";
 break; }
case 2: {
_one = "B";
 break; }
case 3: {
_one = "U";
 break; }
}
;
// Removes the two letter bits and keeps the low six as the first two digits: C1 (193) minus 128 is
// 65, minus 64 is 1, shown as "01", so bytes C1 23 give "U0123" and bytes 01 33 give "P0133".
_stemp = BA.NumberToString(__c.Bit.ParseInt(_temparray[_n],16));
if ((double)(Double.parseDouble(_stemp))>=128) { 
_stemp = BA.NumberToString((double)(Double.parseDouble(_stemp))-128);};
if ((double)(Double.parseDouble(_stemp))>=64) { 
if ((double)(Double.parseDouble(_stemp))<128) { 
_stemp = BA.NumberToString((double)(Double.parseDouble(_stemp))-64);}};
_stemp = __c.Bit.ToHexString((int) ((double)(Double.parseDouble(_stemp))));
if (_stemp.length()==1) { 
_stemp = "0"+_stemp;};
_two = _stemp.toUpperCase();
// The second byte is used exactly as received and is only padded when it is one character long.
_stemp = _temparray[(int) (_n+1)];
if (_stemp.length()==1) { 
_stemp = "0"+_stemp;};
_dtcarray[_dtcs] = _one+_two+_stemp;
_returnarray.Add((Object)(_dtcarray[_dtcs]));
__c.LogImpl("411993218","CODE: "+_dtcarray[_dtcs],0);
// skip the second byte of the pair
_n = (int) (_n+1);
 };
 }
};
// Leaves the collecting loop once the codes are out, since the inner loop has already moved _n
// past _limit.
break;
 };
// A slot past the end of the string stays empty instead of throwing, and an empty slot then fails
// the pair check.
if (_sv.length()>=_start) { 
_temparray[_n] = _sv.substring((int) (_start-2),_start);};
_start = (int) (_start+2);
 }
};
 }else {
_i = (int) (_inlist.getSize());
 };
 }
};
 } 
       catch (Exception e331) {
			// Any failure throws away the codes gathered so far and leaves "ERROR" as the only
			// entry.
			ba.setLastException(e331);
__c.LogImpl("411993247","ToyotaMode13 Exception Fault",0);
_returnarray.Clear();
_returnarray.Add((Object)("ERROR"));
 };
return _returnarray;
}
/**
 * Turns one hex response into display text for the PID made from characters 2-3 plus _suffix. Only
 * mode "61" fills the data bytes _m1 to _m5, as decimal strings. Any other mode, an input under 4
 * characters, an unlisted PID, a missing needed byte or a controller model outside "1" to "3"
 * therefore ends at "NO DATA". Analog PIDs return a NumberFormat2 number without grouping, and the
 * "41xx" PIDs return "YES" or "NO" from one status bit.
 */
public String  _decodetoyotacanpowertrainmode21(String _inputvalue,boolean _extendedid,String _modelid,String _suffix,boolean _submodel,boolean _completemodel,boolean _imperial,boolean _fahrenheit,String _controllermodel) throws Exception{
String _strmode = "";
String _strpid = "";
String _m1 = "";
String _m2 = "";
String _m3 = "";
String _m4 = "";
String _m5 = "";
try {
if (_inputvalue.length()>=2) { 
_strmode = _inputvalue.substring((int) (0),(int) (2));}
;
if (_inputvalue.length()>=4) { 
_strpid = _inputvalue.substring((int) (2),(int) (4))+_suffix;}
;
if ((_strmode).equals("61")) { 
// Without an extended ID each byte needs one character beyond its own pair (length 7 for _m1);
// with an extended ID the pair alone is enough (length 6).
if (__c.Not(_extendedid)) { 
if (_inputvalue.length()>=7) { 
_m1 = BA.NumberToString(__c.Bit.ParseInt(_inputvalue.substring((int) (4),(int) (6)),16));}
else {
_m1 = "";
};
if (_inputvalue.length()>=9) { 
_m2 = BA.NumberToString(__c.Bit.ParseInt(_inputvalue.substring((int) (6),(int) (8)),16));}
else {
_m2 = "";
};
if (_inputvalue.length()>=11) { 
_m3 = BA.NumberToString(__c.Bit.ParseInt(_inputvalue.substring((int) (8),(int) (10)),16));}
else {
_m3 = "";
};
if (_inputvalue.length()>=13) { 
_m4 = BA.NumberToString(__c.Bit.ParseInt(_inputvalue.substring((int) (10),(int) (12)),16));}
else {
_m4 = "";
};
// the fifth byte is parsed but not used
if (_inputvalue.length()>=15) { 
_m5 = BA.NumberToString(__c.Bit.ParseInt(_inputvalue.substring((int) (12),(int) (14)),16));}
;
 }else {
if (_inputvalue.length()>=6) { 
_m1 = BA.NumberToString(__c.Bit.ParseInt(_inputvalue.substring((int) (4),(int) (6)),16));}
else {
_m1 = "";
};
if (_inputvalue.length()>=8) { 
_m2 = BA.NumberToString(__c.Bit.ParseInt(_inputvalue.substring((int) (6),(int) (8)),16));}
else {
_m2 = "";
};
if (_inputvalue.length()>=10) { 
_m3 = BA.NumberToString(__c.Bit.ParseInt(_inputvalue.substring((int) (8),(int) (10)),16));}
else {
_m3 = "";
};
if (_inputvalue.length()>=12) { 
_m4 = BA.NumberToString(__c.Bit.ParseInt(_inputvalue.substring((int) (10),(int) (12)),16));}
else {
_m4 = "";
};
// the fifth byte is parsed but not used
if (_inputvalue.length()>=14) { 
_m5 = BA.NumberToString(__c.Bit.ParseInt(_inputvalue.substring((int) (12),(int) (14)),16));}
;
 };
 };
switch (BA.switchObjectToInt(_strpid,"23","24C","28C","24E","28E","2C","2E","47","49","4A","4C","30","31","32","33","3C","3D","3E","3F","46","4D","4E","53","54","41F1","41E1","41D3","41D0","41F6","41F5","41E6","41E5")) {
case 0: {
if ((_m1).equals("") == false) { 
// "23": _m1 times 2560 (652800/255) gives kPa for model "1"; model "2" scales by 0.01 to Bar with
// 2 decimals, and model "3" by 0.1450377 to Psi with 1. For example _m1 = 25 gives "64000", "640"
// or "9282.4".
if ((_controllermodel).equals("3")) { 
return __c.NumberFormat2(Double.parseDouble(_m1)*652800/(double)255*0.1450377,(int) (1),(int) (1),(int) (0),__c.False);
 }else if ((_controllermodel).equals("2")) { 
return __c.NumberFormat2(Double.parseDouble(_m1)*652800/(double)255*0.01,(int) (1),(int) (2),(int) (0),__c.False);
 }else if ((_controllermodel).equals("1")) { 
return __c.NumberFormat2(Double.parseDouble(_m1)*652800/(double)255,(int) (1),(int) (0),(int) (0),__c.False);
 };
 };
 break; }
case 1: 
case 2: {
// "24C"/"28C": _m1 is the coarse part (1.991 full scale) and _m2 the fine part (0.008), so the
// result stays below 2; _m1 = 128 with _m2 = 0 gives "0.999".
if ((_m1).equals("") == false && (_m2).equals("") == false) { 
return __c.NumberFormat2(Double.parseDouble(_m1)*1.991/(double)255+Double.parseDouble(_m2)*0.008/(double)255,(int) (1),(int) (3),(int) (0),__c.False);
 };
 break; }
case 3: 
case 4: {
// "24E"/"28E" read the third and fourth bytes, not the first two, at 7.964 and 0.031 full scale;
// _m3 = 255 with _m4 = 0 gives "7.96".
if ((_m3).equals("") == false && (_m4).equals("") == false) { 
return __c.NumberFormat2((Double.parseDouble(_m3)*7.964/(double)255)+(Double.parseDouble(_m4)*0.031/(double)255),(int) (1),(int) (2),(int) (0),__c.False);
 };
 break; }
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: {
// Percent of 255 with one decimal: _m1 = 51 gives "20" and 255 gives "100".
if ((_m1).equals("") == false) { 
return __c.NumberFormat2(Double.parseDouble(_m1)*100/(double)255,(int) (1),(int) (1),(int) (0),__c.False);
 };
 break; }
case 11: {
if ((_m1).equals("") == false) { 
return __c.NumberFormat2(Double.parseDouble(_m1),(int) (1),(int) (0),(int) (0),__c.False);
 };
 break; }
case 12: {
// "31": the two-byte distance _m1*256+_m2 is in km and is multiplied by 0.621 for miles; bytes 01
// 00 give "256" km or "159" miles.
if ((_m1).equals("") == false && (_m2).equals("") == false) { 
if (_imperial) { 
return __c.NumberFormat2((Double.parseDouble(_m1)*256+Double.parseDouble(_m2))*0.621,(int) (1),(int) (1),(int) (0),__c.False);
 }else {
return __c.NumberFormat2(Double.parseDouble(_m1)*256+Double.parseDouble(_m2),(int) (1),(int) (1),(int) (0),__c.False);
 }
 };
 break; }
case 13: {
// "32": 16320/255 is 64, so the value is _m1*64-8191 Pa, which puts _m1 = 128 at 1 and _m1 = 0 at
// -8191; model "3" converts to inH2O by 0.00401.
if ((_m1).equals("") == false) { 
if ((_controllermodel).equals("3")) { 
return __c.NumberFormat2((Double.parseDouble(_m1)*16320/(double)255-8191)*0.00401,(int) (1),(int) (2),(int) (0),__c.False);
 }else if ((_controllermodel).equals("1") || (_controllermodel).equals("2")) { 
return __c.NumberFormat2(Double.parseDouble(_m1)*16320/(double)255-8191,(int) (1),(int) (2),(int) (0),__c.False);
 };
 };
 break; }
case 14: {
// "33": _m1 is already kPa; models "2" and "3" convert it to Bar and Psi with the same factors as
// "23".
if ((_m1).equals("") == false) { 
if ((_controllermodel).equals("3")) { 
return __c.NumberFormat2(Double.parseDouble(_m1)*0.1450377,(int) (1),(int) (1),(int) (0),__c.False);
 }else if ((_controllermodel).equals("2")) { 
return __c.NumberFormat2(Double.parseDouble(_m1)*0.01,(int) (1),(int) (2),(int) (0),__c.False);
 }else if ((_controllermodel).equals("1")) { 
return __c.NumberFormat2(Double.parseDouble(_m1),(int) (1),(int) (0),(int) (0),__c.False);
 };
 };
 break; }
case 15: 
case 16: 
case 17: 
case 18: {
// "3C" to "3F": _m1*25.6-40 plus _m2*0.1 gives °C, then *1.8+32 gives °F; _m1 = 20 with _m2 = 0
// gives 472 °C or 881.6 °F.
if ((_m1).equals("") == false && (_m2).equals("") == false) { 
if (_fahrenheit) { 
return __c.NumberFormat2(((Double.parseDouble(_m1)*6528/(double)255-40)+(Double.parseDouble(_m2)*25.5/(double)255))*1.8+32,(int) (1),(int) (1),(int) (0),__c.False);
 }else {
return __c.NumberFormat2((Double.parseDouble(_m1)*6528/(double)255-40)+(Double.parseDouble(_m2)*25.5/(double)255),(int) (1),(int) (1),(int) (0),__c.False);
 }
 };
 break; }
case 19: {
// "46": _m1 offset by 40, so 65 gives 25 °C or 77 °F.
if ((_m1).equals("") == false) { 
if (_fahrenheit) { 
return __c.NumberFormat2((Double.parseDouble(_m1)-40)*1.8+32,(int) (1),(int) (1),(int) (0),__c.False);
 }else {
return __c.NumberFormat2(Double.parseDouble(_m1)-40,(int) (1),(int) (1),(int) (0),__c.False);
 }
 };
 break; }
case 20: 
case 21: {
// "4D"/"4E": a two-byte count, _m1*256+_m2, with no fractional part.
if ((_m1).equals("") == false && (_m2).equals("") == false) { 
return __c.NumberFormat2(Double.parseDouble(_m1)*256+Double.parseDouble(_m2),(int) (1),(int) (0),(int) (0),__c.False);
 };
 break; }
case 22: {
// "53": _m1*1.28 plus _m2*0.005 in kPa (326.4/255 and 1.275/255), converted for models "2" and "3"
// as for "23".
if ((_m1).equals("") == false && (_m2).equals("") == false) { 
if ((_controllermodel).equals("3")) { 
return __c.NumberFormat2((Double.parseDouble(_m1)*326.4/(double)255+Double.parseDouble(_m2)*1.275/(double)255)*0.1450377,(int) (1),(int) (1),(int) (0),__c.False);
 }else if ((_controllermodel).equals("2")) { 
return __c.NumberFormat2((Double.parseDouble(_m1)*326.4/(double)255+Double.parseDouble(_m2)*1.275/(double)255)*0.01,(int) (1),(int) (2),(int) (0),__c.False);
 }else if ((_controllermodel).equals("1")) { 
return __c.NumberFormat2(Double.parseDouble(_m1)*326.4/(double)255+Double.parseDouble(_m2)*1.275/(double)255,(int) (1),(int) (0),(int) (0),__c.False);
 };
 };
 break; }
case 23: {
// "54": _m1*0.256-32.76 plus _m2*0.001 in kPa, so it can go negative; _m1 = 128 with _m2 = 0 gives
// 0.008, shown as "0" on model "1".
if ((_m1).equals("") == false && (_m2).equals("") == false) { 
if ((_controllermodel).equals("3")) { 
return __c.NumberFormat2((Double.parseDouble(_m1)*65.28/(double)255-32.76+Double.parseDouble(_m2)*0.255/(double)255)*0.1450377,(int) (1),(int) (1),(int) (0),__c.False);
 }else if ((_controllermodel).equals("2")) { 
return __c.NumberFormat2((Double.parseDouble(_m1)*65.28/(double)255-32.76+Double.parseDouble(_m2)*0.255/(double)255)*0.01,(int) (1),(int) (2),(int) (0),__c.False);
 }else if ((_controllermodel).equals("1")) { 
return __c.NumberFormat2(Double.parseDouble(_m1)*65.28/(double)255-32.76+Double.parseDouble(_m2)*0.255/(double)255,(int) (1),(int) (0),(int) (0),__c.False);
 };
 };
 break; }
case 24: {
// For the flag PIDs the suffix letter picks the byte (D is _m2, E is _m3, F is _m4) and its digit
// picks the bit, so "41F1" tests bit 1 (value 2) of _m4 and "41D3" tests bit 3 (value 8) of _m2.
if ((_m4).equals("") == false) { 
if (__c.Bit.And((int) (Double.parseDouble(_m4)),2)==2) { 
return "YES";
 }else {
return "NO";
 }
 };
 break; }
case 25: {
if ((_m3).equals("") == false) { 
if (__c.Bit.And((int) (Double.parseDouble(_m3)),2)==2) { 
return "YES";
 }else {
return "NO";
 }
 };
 break; }
case 26: {
if ((_m2).equals("") == false) { 
if (__c.Bit.And((int) (Double.parseDouble(_m2)),8)==8) { 
return "YES";
 }else {
return "NO";
 }
 };
 break; }
case 27: {
if ((_m2).equals("") == false) { 
if (__c.Bit.And((int) (Double.parseDouble(_m2)),1)==1) { 
return "YES";
 }else {
return "NO";
 }
 };
 break; }
case 28: {
if ((_m4).equals("") == false) { 
if (__c.Bit.And((int) (Double.parseDouble(_m4)),64)==64) { 
return "YES";
 }else {
return "NO";
 }
 };
 break; }
case 29: {
if ((_m4).equals("") == false) { 
if (__c.Bit.And((int) (Double.parseDouble(_m4)),32)==32) { 
return "YES";
 }else {
return "NO";
 }
 };
 break; }
case 30: {
if ((_m3).equals("") == false) { 
if (__c.Bit.And((int) (Double.parseDouble(_m3)),64)==64) { 
return "YES";
 }else {
return "NO";
 }
 };
 break; }
case 31: {
if ((_m3).equals("") == false) { 
if (__c.Bit.And((int) (Double.parseDouble(_m3)),32)==32) { 
return "YES";
 }else {
return "NO";
 }
 };
 break; }
}
;
// Reached when nothing matched or a needed byte or controller model was missing.
return "NO DATA";
 } 
       catch (Exception e263) {
			// A hex parse failure is logged along with the input and also returns "NO DATA".
			ba.setLastException(e263);
__c.LogImpl("412058946","DecodeToyotaPowertrainCANMode: Catch Error"+_inputvalue,0);
return "NO DATA";
 }
}
/**
 * Joins _pid and _suffix before matching, so ("41", "F1") and ("41F1", "") give the same name;
 * "-1" means the combination is unlisted, and _getpidlist relies on that when it probes many
 * suffixes.
 */
public String  _getmode21descriptionlongnamebypid(String _pid,String _suffix,boolean _mode1350) throws Exception{
String _strresult = "";
_strresult = BA.NumberToString(-1);
switch (BA.switchObjectToInt(_pid+_suffix,"28C","28E","24C","24E","23","30","2E","2C","33","32","31","3F","3E","3D","3C","47","46","41F1","41E1","41D0","41D3","41F6","41F5","41E6","41E5","4E","4D","4C","4A","49","54","53")) {
case 0: {
_strresult = "A/F Trim B2S1";
 break; }
case 1: {
_strresult = "A/F Sensor Trim B2S1";
 break; }
case 2: {
_strresult = "A/F Trim B1S1";
 break; }
case 3: {
_strresult = "A/F Sensor Trim B1S1";
 break; }
case 4: {
_strresult = "Fuel Pressure";
 break; }
case 5: {
_strresult = "Warmup DTC Cleared";
 break; }
case 6: {
_strresult = "Evap Purge (VSV)";
 break; }
case 7: {
_strresult = "EGR Position";
 break; }
case 8: {
_strresult = "Atmosphere Pressure";
 break; }
case 9: {
_strresult = "Evap Vapor Pressure*";
 break; }
case 10: {
_strresult = "Distance DTC Cleared";
 break; }
case 11: {
_strresult = "Catalyst Temperature B2S2";
 break; }
case 12: {
_strresult = "Catalyst Temperature B1S2";
 break; }
case 13: {
_strresult = "Catalyst Temperature B2S1";
 break; }
case 14: {
_strresult = "Catalyst Temperature B1S1";
 break; }
case 15: {
_strresult = "Throttle Sensor 2";
 break; }
case 16: {
_strresult = "Ambient Temperature";
 break; }
case 17: {
_strresult = "Heated Catalyst Monitor Complete";
 break; }
case 18: {
_strresult = "Heated Catalyst Enabled";
 break; }
case 19: {
_strresult = "Misfire Monitor Complete";
 break; }
case 20: {
_strresult = "Misfire Monitor Enabled";
 break; }
case 21: {
_strresult = "HO2S Monitor Complete";
 break; }
case 22: {
_strresult = "O2S Monitor Complete";
 break; }
case 23: {
_strresult = "HO2S Monitor Enabled";
 break; }
case 24: {
_strresult = "O2S Monitor Enabled";
 break; }
case 25: {
_strresult = "Time DTC Cleared";
 break; }
case 26: {
_strresult = "Running Time MIL On";
 break; }
case 27: {
_strresult = "Throttle Motor";
 break; }
case 28: {
_strresult = "Accelerator Position 2";
 break; }
case 29: {
_strresult = "Accelerator Position 1";
 break; }
case 30: {
_strresult = "Evap Vapor Wide";
 break; }
case 31: {
_strresult = "Evap Vapor Pressure**";
 break; }
}
;
return _strresult;
}
/**
 * Inverse of the long-name lookup: each of the 32 names maps back to the PID-with-suffix string
 * that produces it. Matching is exact, so a short name or any other text gives "-1", and "Evap
 * Vapor Pressure*" and "Evap Vapor Pressure**" stay distinct.
 */
public String  _getmode21pidbydescriptionlongname(String _description,boolean _mode1350) throws Exception{
String _strresult = "";
_strresult = BA.NumberToString(-1);
switch (BA.switchObjectToInt(_description,"A/F Trim B2S1","A/F Sensor Trim B2S1","A/F Trim B1S1","A/F Sensor Trim B1S1","Fuel Pressure","Warmup DTC Cleared","Evap Purge (VSV)","EGR Position","Atmosphere Pressure","Evap Vapor Pressure*","Distance DTC Cleared","Catalyst Temperature B2S2","Catalyst Temperature B1S2","Catalyst Temperature B2S1","Catalyst Temperature B1S1","Throttle Sensor 2","Ambient Temperature","Heated Catalyst Monitor Complete","Heated Catalyst Enabled","Misfire Monitor Complete","Misfire Monitor Enabled","HO2S Monitor Complete","O2S Monitor Complete","HO2S Monitor Enabled","O2S Monitor Enabled","Time DTC Cleared","Running Time MIL On","Throttle Motor","Accelerator Position 2","Accelerator Position 1","Evap Vapor Wide","Evap Vapor Pressure**")) {
case 0: {
_strresult = "28C";
 break; }
case 1: {
_strresult = "28E";
 break; }
case 2: {
_strresult = "24C";
 break; }
case 3: {
_strresult = "24E";
 break; }
case 4: {
_strresult = "23";
 break; }
case 5: {
_strresult = "30";
 break; }
case 6: {
_strresult = "2E";
 break; }
case 7: {
_strresult = "2C";
 break; }
case 8: {
_strresult = "33";
 break; }
case 9: {
_strresult = "32";
 break; }
case 10: {
_strresult = "31";
 break; }
case 11: {
_strresult = "3F";
 break; }
case 12: {
_strresult = "3E";
 break; }
case 13: {
_strresult = "3D";
 break; }
case 14: {
_strresult = "3C";
 break; }
case 15: {
_strresult = "47";
 break; }
case 16: {
_strresult = "46";
 break; }
case 17: {
_strresult = "41F1";
 break; }
case 18: {
_strresult = "41E1";
 break; }
case 19: {
_strresult = "41D0";
 break; }
case 20: {
_strresult = "41D3";
 break; }
case 21: {
_strresult = "41F6";
 break; }
case 22: {
_strresult = "41F5";
 break; }
case 23: {
_strresult = "41E6";
 break; }
case 24: {
_strresult = "41E5";
 break; }
case 25: {
_strresult = "4E";
 break; }
case 26: {
_strresult = "4D";
 break; }
case 27: {
_strresult = "4C";
 break; }
case 28: {
_strresult = "4A";
 break; }
case 29: {
_strresult = "49";
 break; }
case 30: {
_strresult = "54";
 break; }
case 31: {
_strresult = "53";
 break; }
}
;
return _strresult;
}
/**
 * Collects the long names of every PID number flagged true in row _testerpresentdelay of
 * _supportedpids, scanning upward from 35 (0x23). Only the value 1 is handled, which is the row
 * _getsupportedpids fills; any other value returns an empty list. Each flagged number is tried as
 * its two-digit hex code with no suffix, with the letters A to H, and with A0 to H8, so one number
 * can yield several names; 0x24 gives both "24C" and "24E". On an exception a message box appears
 * and the names found so far are returned.
 */
public List  _getpidlist(int _testerpresentdelay,boolean _mode1350) throws Exception{
List _listresult = null;
int _currpos = 0;
int _i = 0;
int _sample = 0;
int _n = 0;
String _hexinput = "";
String _hexstring = "";
try {
_listresult = new List();
_listresult.Initialize();
switch (_testerpresentdelay) {
case 1: {
_currpos = (int) (35);
{
final int step31 = 1;
final int limit31 = (int) (255);
for (_i = _currpos ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
// skip ranges without known PIDs
if (_i==37) { 
// After the jump the body carries on with the new value, so 37 to 39 are skipped and 40 is
// checked; 41 to 43, 52 to 59 and 66 to 69 are skipped the same way.
_i = (int) (40);};
if (_i==41) { 
_i = (int) (44);};
if (_i==52) { 
_i = (int) (60);};
if (_i==66) { 
_i = (int) (70);};
if (_i==84) { 
_sample = (int) (255);}
else {
_sample = _i;
};
if (_supportedpids[_testerpresentdelay][_sample]==__c.True) { 
// Pads to two upper-case hex digits so the code matches the lookup table's form, for example 35
// becomes "23".
_hexinput = __c.Bit.ToHexString(_sample);
if (_hexinput.length()==1) { 
_hexinput = "0"+_hexinput;};
_hexinput = _hexinput.toUpperCase();
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"",_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"A",_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"B",_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"C",_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"D",_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"E",_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"F",_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"G",_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"H",_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
{
// Digit suffixes A0 to H8 reach the four-character flag PIDs; names are added by digit first and
// then letter, so for 0x41 "41D0" comes before "41E1" and "41F1".
final int step58 = 1;
final int limit58 = (int) (8);
for (_n = (int) (0) ; (step58 > 0 && _n <= limit58) || (step58 < 0 && _n >= limit58); _n = ((int)(0 + _n + step58)) ) {
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"A"+BA.NumberToString(_n),_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"B"+BA.NumberToString(_n),_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"C"+BA.NumberToString(_n),_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"D"+BA.NumberToString(_n),_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"E"+BA.NumberToString(_n),_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"F"+BA.NumberToString(_n),_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"G"+BA.NumberToString(_n),_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
_hexstring = _getmode21descriptionlongnamebypid(_hexinput,"H"+BA.NumberToString(_n),_mode1350);
if (__c.Not(_hexstring.equals("-1"))) { 
_listresult.Add((Object)(_hexstring));};
 }
};
 };
 }
};
 break; }
}
;
 } 
       catch (Exception e111) {
			ba.setLastException(e111);
__c.LogImpl("412255393","GetPidList Exception Error",0);
// Shows the error dialog through the activity's BA and then returns whatever was listed before the
// failure.
__c.Msgbox(BA.ObjectToCharSequence("Get Pid List Error"),BA.ObjectToCharSequence(""),getActivityBA());
 };
return _listresult;
}
/**
 * Returns the unit for a PID's decoded value, following the same choices the decoder makes. Models
 * "1", "2" and "3" give kPa, Bar and Psi for "23", "33", "53" and "54", and Pa or inH2O for "32".
 * The imperial and Fahrenheit flags switch distance and temperature units. Flag PIDs, unlisted
 * PIDs and a pressure PID with another model give "-1".
 */
public String  _getpidunit(String _pid,String _parameterval,boolean _lambdaflag,boolean _imperial,boolean _fahrenheit,String _controllermodel) throws Exception{
String _strresult = "";
_strresult = BA.NumberToString(-1);
switch (BA.switchObjectToInt(_pid,"28C","28E","24C","24E","23","33","30","2E","2C","32","31","3C","3D","3E","3F","46","47","4E","4D","4C","4A","49","53","54")) {
case 0: {
_strresult = "mA";
 break; }
case 1: {
_strresult = "Volts";
 break; }
case 2: {
_strresult = "mA";
 break; }
case 3: {
_strresult = "Volts";
 break; }
case 4: 
case 5: {
if ((_controllermodel).equals("1")) { 
_strresult = "kPa";
 }else if ((_controllermodel).equals("2")) { 
_strresult = "Bar";
 }else if ((_controllermodel).equals("3")) { 
_strresult = "Psi";
 };
 break; }
case 6: {
_strresult = "Cnt";
 break; }
case 7: 
case 8: {
_strresult = "%";
 break; }
case 9: {
if ((_controllermodel).equals("1") || (_controllermodel).equals("2")) { 
_strresult = "Pa";
 }else if ((_controllermodel).equals("3")) { 
_strresult = "inH2O";
 };
 break; }
case 10: {
if (__c.Not(_imperial)) { 
_strresult = "Km";}
else {
_strresult = "Miles";};
 break; }
case 11: 
case 12: 
case 13: 
case 14: 
case 15: {
if (__c.Not(_fahrenheit)) { 
_strresult = "°C";}
else {
_strresult = "°F";};
 break; }
case 16: {
_strresult = "%";
 break; }
case 17: {
_strresult = "Min";
 break; }
case 18: {
_strresult = "Min";
 break; }
case 19: {
_strresult = "%";
 break; }
case 20: {
_strresult = "%";
 break; }
case 21: {
_strresult = "%";
 break; }
case 22: 
case 23: {
if ((_controllermodel).equals("1")) { 
_strresult = "kPa";
 }else if ((_controllermodel).equals("2")) { 
_strresult = "Bar";
 }else if ((_controllermodel).equals("3")) { 
_strresult = "Psi";
 };
 break; }
}
;
return _strresult;
}
/**
 * Records which PIDs a "61" response marks as supported, writing row 1 of _supportedpids and
 * logging each flag. The byte after "61" is the base PID, and the next four bytes are read most
 * significant bit first, covering base+1 to base+32; missing bytes count as 0 and clear their
 * flags. It returns true for a "61" response and false for any other mode or on failure. A base
 * above 0xE0 runs past column 256, which throws after the earlier flags are written.
 */
public boolean  _getsupportedpids(String _returnvalue) throws Exception{
String _strmode = "";
String _strpid = "";
String _m1 = "";
String _m2 = "";
String _m3 = "";
String _m4 = "";
int _whatmode = 0;
int _n = 0;
int _test = 0;
int _i = 0;
boolean _result = false;
__c.LogImpl("412386310","Get Supported PIDS: "+_returnvalue,0);
try {
if (_returnvalue.length()>=2) { 
_strmode = _returnvalue.substring((int) (0),(int) (2));}
;
if (_returnvalue.length()>=4) { 
// Keeps the PID as a decimal string, so hex "20" becomes "32".
_strpid = BA.NumberToString(__c.Bit.ParseInt(_returnvalue.substring((int) (2),(int) (4)),16));}
;
switch (BA.switchObjectToInt(_strmode,"61")) {
case 0: {
if (_returnvalue.length()>=6) { 
_m1 = BA.NumberToString(__c.Bit.ParseInt(_returnvalue.substring((int) (4),(int) (6)),16));}
else {
_m1 = "0";
};
if (_returnvalue.length()>=8) { 
_m2 = BA.NumberToString(__c.Bit.ParseInt(_returnvalue.substring((int) (6),(int) (8)),16));}
else {
_m2 = "0";
};
if (_returnvalue.length()>=10) { 
_m3 = BA.NumberToString(__c.Bit.ParseInt(_returnvalue.substring((int) (8),(int) (10)),16));}
else {
_m3 = "0";
};
if (_returnvalue.length()>=12) { 
_m4 = BA.NumberToString(__c.Bit.ParseInt(_returnvalue.substring((int) (10),(int) (12)),16));}
else {
_m4 = "0";
};
// This repeats the outer mode test, so _whatmode is always 1 at this point.
switch (BA.switchObjectToInt(_strmode,"61")) {
case 0: {
_whatmode = (int) (1);
 break; }
default: {
_whatmode = (int) (0);
 break; }
}
;
// the first bit of the first byte is the PID after the requested one
_n = (int) ((double)(Double.parseDouble(_strpid))+1);
__c.LogImpl("412386363","WhatMode: "+BA.NumberToString(_whatmode),0);
// Starts at 256 because it is halved before each test, giving masks 128 down to 1; for example
// "612080000001" marks 33 and 64 true and 34 to 63 false.
_test = (int) (256);
{
final int step59 = 1;
final int limit59 = (int) (8);
for (_i = (int) (1) ; (step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59); _i = ((int)(0 + _i + step59)) ) {
_test = (int) (_test/(double)2);
if (__c.Bit.And((int) (Double.parseDouble(_m1)),_test)==_test) { 
__c.LogImpl("412386368",BA.NumberToString(_n)+" = true",0);
_supportedpids[_whatmode][_n] = __c.True;
 }else {
__c.LogImpl("412386371",BA.NumberToString(_n)+" = false",0);
_supportedpids[_whatmode][_n] = __c.False;
 };
_n = (int) (_n+1);
 }
};
_test = (int) (256);
{
final int step73 = 1;
final int limit73 = (int) (8);
for (_i = (int) (1) ; (step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73); _i = ((int)(0 + _i + step73)) ) {
_test = (int) (_test/(double)2);
if (__c.Bit.And((int) (Double.parseDouble(_m2)),_test)==_test) { 
__c.LogImpl("412386381",BA.NumberToString(_n)+" = true",0);
_supportedpids[_whatmode][_n] = __c.True;
 }else {
__c.LogImpl("412386384",BA.NumberToString(_n)+" = false",0);
_supportedpids[_whatmode][_n] = __c.False;
 };
_n = (int) (_n+1);
 }
};
_test = (int) (256);
{
final int step85 = 1;
final int limit85 = (int) (8);
for (_i = (int) (1) ; (step85 > 0 && _i <= limit85) || (step85 < 0 && _i >= limit85); _i = ((int)(0 + _i + step85)) ) {
_test = (int) (_test/(double)2);
if (__c.Bit.And((int) (Double.parseDouble(_m3)),_test)==_test) { 
__c.LogImpl("412386394",BA.NumberToString(_n)+" = true",0);
_supportedpids[_whatmode][_n] = __c.True;
 }else {
__c.LogImpl("412386397",BA.NumberToString(_n)+" = false",0);
_supportedpids[_whatmode][_n] = __c.False;
 };
_n = (int) (_n+1);
 }
};
_test = (int) (256);
{
final int step97 = 1;
final int limit97 = (int) (8);
for (_i = (int) (1) ; (step97 > 0 && _i <= limit97) || (step97 < 0 && _i >= limit97); _i = ((int)(0 + _i + step97)) ) {
_test = (int) (_test/(double)2);
if (__c.Bit.And((int) (Double.parseDouble(_m4)),_test)==_test) { 
__c.LogImpl("412386407",BA.NumberToString(_n)+" = true",0);
_supportedpids[_whatmode][_n] = __c.True;
 }else {
__c.LogImpl("412386410",BA.NumberToString(_n)+" = false",0);
_supportedpids[_whatmode][_n] = __c.False;
 };
_n = (int) (_n+1);
 }
};
_result = __c.True;
 break; }
default: {
_result = __c.False;
 break; }
}
;
return _result;
 } 
       catch (Exception e190) {
			ba.setLastException(e190);
__c.LogImpl("412386424","GetSupportedPidsToyota: Catch Error "+_returnvalue,0);
return __c.False;
 }
}
/**
 * Must be called before any other method because it allocates _supportedpids; calling it again
 * clears every support flag.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * True only for the 24 analog PIDs, the same set that _getpidunit and both scale methods list; the
 * "41xx" flag PIDs and anything else give false, and the True set first is always overwritten.
 */
public boolean  _validpidnumber(String _pid) throws Exception{
boolean _result = false;
_result = false;
_result = __c.True;
switch (BA.switchObjectToInt(_pid,"28C","28E","24C","24E","23","30","2E","2C","33","32","31","3F","3E","3D","3C","47","46","4E","4D","4C","4A","49","54","53")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 11: 
case 12: 
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: 
case 20: 
case 21: 
case 22: 
case 23: 
_result = __c.True;
 break;
default: 
_result = __c.False;
 break;
}
;
return _result;
}
/**
 * Stores the sender in BA.senderHolder and returns SubNotFound, so no sub is dispatched through
 * this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
