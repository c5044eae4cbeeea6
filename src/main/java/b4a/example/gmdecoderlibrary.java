/*
 * Turns hex reply strings from vehicle control modules into display text, and supplies the lookup
 * tables used around those replies. _decodegmmode22 reads a live-data reply into up to six byte
 * values and picks a scaling formula by module and data identifier; _getpidunit returns the unit
 * label for the same identifiers and the same unit flags. _decodegmmode19 turns trouble-code reply
 * lines into letter-prefixed codes, and _decodevehicleinfo extracts identification text. Module
 * numbers from _getmodulenumber key _getheaders and _getmodulenames, and status-type names map to
 * request bytes and back. The only shared state is the runtime handle set by _initialize, which
 * the decoders' error paths use, and a static table of subs filled once for all instances.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Runtime class wrapper; implementing SubDelegator lets the runtime ask this object to run a sub
 * by name, which callSub at the end answers. Its per-instance state is the ba handle, which stays
 * null until _initialize runs.
 */
public class gmdecoderlibrary extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 /**
  * Shared by every instance: the first innerInitialize fills it by reflection over this class, and
  * later instances pass the cached table straight into their BA constructor instead of scanning
  * the class again.
  */
 static private HashMap<String, Method> htSubs;
	
	/**
	 * Keywords object through which the code reaches Bit, NumberFormat2, Chr, True and LogImpl;
	 * nothing in this file assigns it.
	 */
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Builds the runtime handle once per instance, because the guard skips the work when ba
	 * already exists. The BA has to be created before loadHtSubs, since the class table is read
	 * through it. The static table is then copied into htSubs so that later instances can reuse
	 * it.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.example.gmdecoderlibrary");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		
        // Both branches run the class_globals sub, which returns an empty string and sets no
        // globals. In shell mode it is called by reflection; otherwise it is raised as an event
        // through ba.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4a.example.gmdecoderlibrary.class).invoke(this, new Object[] {null});
        }
        else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

/**
 * The value 36 equals the number of indexes, 0 to 35, that _getmodulenumber maps to module
 * numbers.
 */
public int  _maxmodules() throws Exception{
return 36;
}
public String  _class_globals() throws Exception{
return "";
}
/**
 * Has to be called before any decoder, because their catch blocks record the exception on ba.
 * Returns an empty string, as the other subs with no result do.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// _fuelunit selects the pressure unit: "1" kPa, "2" bar, "3" psi
public String  _decodegmmode22(int _module,String _tagsubid,int _unitsystem,String _modeextention,boolean _considerzero,boolean _kmformat,boolean _mphformat,boolean _celciusformat,String _fuelunit,String _timeformat) throws Exception{
// Left unchanged on every path that finds no usable bytes: an unknown module, an unsupported reply
// type, a missing byte, or a pressure or volume unit outside the expected values.
String _returndata = "NO DATA";
String _dataid = "";
String _did = "";
// DataA to DataF hold successive reply bytes as decimal strings such as "255", or "" when the tag
// is too short to reach that byte.
String _dataa = "";
String _datab = "";
String _datac = "";
String _datad = "";
String _datae = "";
String _dataf = "";
try {
// the first byte identifies the reply type
if (_tagsubid.length()>=3) { 
// Tags shorter than 3 characters leave _dataid empty, so neither layout matches and every byte
// stays empty, which gives "NO DATA".
_dataid = _tagsubid.substring((int) (0),(int) (2));};
// "62" and "6A" share one layout: a two-byte DID at characters 2 to 6, with data starting at
// character 6 (DataA to DataD). "7C" uses a one-byte DID at characters 2 to 4, with data from
// character 4 (DataA to DataF). Any other type leaves _did empty.
switch (BA.switchObjectToInt(_dataid,"62","6A","7C")) {
case 0: 
case 1: {
if (_tagsubid.length()>=5) { 
// _modeextention is appended to the DID, so the same reply bytes can select different table
// entries. Example: tag "621101FF00" with extension "A0" gives DID "1101A0".
_did = _tagsubid.substring((int) (2),(int) (6))+_modeextention;};
if (_tagsubid.length()>=9) { 
// A byte is read only when the tag extends past it; DataA here needs at least 9 characters.
// Example: "621101FF00" (10 characters) turns "FF" into DataA "255", while DataB, which needs 11
// characters, stays "".
_dataa = BA.NumberToString(__c.Bit.ParseInt(_tagsubid.substring((int) (6),(int) (8)),(int) (16)));}
else {
_dataa = "";};
if (_tagsubid.length()>=11) { 
_datab = BA.NumberToString(__c.Bit.ParseInt(_tagsubid.substring((int) (8),(int) (10)),(int) (16)));}
else {
_datab = "";};
if (_tagsubid.length()>=13) { 
_datac = BA.NumberToString(__c.Bit.ParseInt(_tagsubid.substring((int) (10),(int) (12)),(int) (16)));}
else {
_datac = "";};
if (_tagsubid.length()>=15) { 
_datad = BA.NumberToString(__c.Bit.ParseInt(_tagsubid.substring((int) (12),(int) (14)),(int) (16)));}
else {
_datad = "";};
 break; }
case 2: {
if (_tagsubid.length()>=5) { 
// In this layout the DID is a single byte plus the extension, and every data byte starts two
// characters earlier than in the 62/6A layout.
_did = _tagsubid.substring((int) (2),(int) (4))+_modeextention;};
if (_tagsubid.length()>=7) { 
_dataa = BA.NumberToString(__c.Bit.ParseInt(_tagsubid.substring((int) (4),(int) (6)),(int) (16)));}
else {
_dataa = "";};
if (_tagsubid.length()>=9) { 
_datab = BA.NumberToString(__c.Bit.ParseInt(_tagsubid.substring((int) (6),(int) (8)),(int) (16)));}
else {
_datab = "";};
if (_tagsubid.length()>=11) { 
_datac = BA.NumberToString(__c.Bit.ParseInt(_tagsubid.substring((int) (8),(int) (10)),(int) (16)));}
else {
_datac = "";};
if (_tagsubid.length()>=13) { 
_datad = BA.NumberToString(__c.Bit.ParseInt(_tagsubid.substring((int) (10),(int) (12)),(int) (16)));}
else {
_datad = "";};
if (_tagsubid.length()>=15) { 
_datae = BA.NumberToString(__c.Bit.ParseInt(_tagsubid.substring((int) (12),(int) (14)),(int) (16)));}
else {
_datae = "";};
// Only this layout fills DataE and DataF. For 62 and 6A replies they stay empty, so the table
// entries that read them return "NO DATA" for those reply types.
if (_tagsubid.length()>=17) { 
_dataf = BA.NumberToString(__c.Bit.ParseInt(_tagsubid.substring((int) (14),(int) (16)),(int) (16)));}
else {
_dataf = "";};
 break; }
default: {
 break; }
}
;
// Only modules 27 and 54 have a formula table; any other module falls to the default and returns
// "NO DATA".
switch (_module) {
case 27: 
case 54: {
// BA.switchObjectToInt returns the DID's position in this list, and the case labels below group
// those positions by formula. Inserting or removing a string shifts every later position, so all
// the following case labels must be renumbered with it.
switch (BA.switchObjectToInt(_did,"1101A0","1103A0","1101A1","1103A1","1121A2","","1103A4","1100A5","1121A5","1121A6","1100A7","1110A7","12052","12062","12B0","199A","122A","139C","1190","1205","1206","1207","1208","11EA","11EB","11EC","11ED","1232","1233","1920","1100","12AB","1200","115D","115E","1160","11C0","11BD","1975","199B","11A2","11A0","1144A","1564","119D","000BA","1604","000BB","1144B","1155","1338","114E","1191","114B","115C","119D2","12ED","19AD","199E","199F","1177","12F6","11BB","131F","1301","13012","139D","12F7","1192","0005","000F","116F","1940","1538","1154","1161","114C","0004","119F","1170","12F3","131DA","114D","12C5","1152","119B","120D","1970","1972","12E3","1145","1146","1148","1149","11A6","125D","120B","123A","0007","0009","120A","120C","0006","0008","000E","000D","125E","1164","12E3B","114EA","11A7","119E","1141","1291","1299","195D","1976","1992","1993","1994","1995","1A88","1997","1998","1999","1171","12511","12512","132B","132C","1172","12011","12021","1201","1202","1203","1204","11F8","11F9","11FA","11FB","1420","110B","11A1","1227","1228","1617","000C","1942","1991","132A","131D","125A","125B","0010","1250","1234","1236","1237","1193","1194","1195","1196","1197","1198","1199","119A","11AC","11AC2","120F","12B1","1A02","19DE","134F","12FC","12C2","46**3C3","46**3C4","46**3C5","46**3C6","46**3C7","45**3C3","45**3C4","45**3C5","45**3C6","45**3C7","45**3C8","44**3C7","44**3C8","43**3C3","43**3C4","43**3C5","43**3C6","43**3C7","42**3C3","42**3C4","42**3C5","42**3C6","42**3C7","42**3C8","41**3C7","41**3C8")) {
// Cases 0 to 11 each test one bit of DataA. The DID, and so the extension, picks the bit: 0x01,
// 0x02, 0x04, 0x08, 0x10, 0x20, 0x40 or 0x80. Example: DataA 255 with DID "1101A0" gives "On", and
// DataA 254 gives "Off".
case 0: 
case 1: {
if (_dataa.length()>0) { 
if (__c.Bit.And((int)(Double.parseDouble(_dataa)),0x1)==1) { 
_returndata = "On";}
else {
_returndata = "Off";};
 };
 break; }
case 2: 
case 3: {
if (_dataa.length()>0) { 
if (__c.Bit.And((int)(Double.parseDouble(_dataa)),0x2)==2) { 
_returndata = "On";}
else {
_returndata = "Off";};
 };
 break; }
case 4: {
if (_dataa.length()>0) { 
if (__c.Bit.And((int)(Double.parseDouble(_dataa)),0x4)==4) { 
_returndata = "On";}
else {
_returndata = "Off";};
 };
 break; }
case 5: {
if (_dataa.length()>0) { 
if (__c.Bit.And((int)(Double.parseDouble(_dataa)),0x8)==8) { 
_returndata = "On";}
else {
_returndata = "Off";};
 };
 break; }
case 6: {
if (_dataa.length()>0) { 
if (__c.Bit.And((int)(Double.parseDouble(_dataa)),0x10)==16) { 
_returndata = "On";}
else {
_returndata = "Off";};
 };
 break; }
case 7: 
case 8: {
if (_dataa.length()>0) { 
if (__c.Bit.And((int)(Double.parseDouble(_dataa)),0x20)==32) { 
_returndata = "On";}
else {
_returndata = "Off";};
 };
 break; }
case 9: {
if (_dataa.length()>0) { 
if (__c.Bit.And((int)(Double.parseDouble(_dataa)),0x40)==64) { 
_returndata = "On";}
else {
_returndata = "Off";};
 };
 break; }
case 10: 
case 11: {
if (_dataa.length()>0) { 
if (__c.Bit.And((int)(Double.parseDouble(_dataa)),0x80)==128) { 
_returndata = "On";}
else {
_returndata = "Off";};
 };
 break; }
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
case 24: 
case 25: 
case 26: 
case 27: 
case 28: 
case 29: 
case 30: 
case 31: 
case 32: 
case 33: 
case 34: 
case 35: 
case 36: 
case 37: 
case 38: 
case 39: 
case 40: 
case 41: {
// Shows the raw byte as a whole number; for example byte 7F shows as "127".
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa),1,0,0,false);
 };
 break; }
// Pressure entries convert to kPa first and then apply 0.01 for bar or 0.1450377 for psi, as
// chosen by _fuelunit. Any other _fuelunit leaves "NO DATA", and a null one throws into the catch.
case 42: {
if (_dataa.length()>0) { 
if ((_fuelunit).equals("1")) { 
// Maps 0 to 255 onto -103 to 3119 kPa. Example: A=100 gives 1160.53, shown as "1161" kPa, "11.61"
// bar or "168.32" psi.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*12.635294117647058-103.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*12.635294117647058-103.0)*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*12.635294117647058-103.0)*0.1450377,1,2,0,false);
 };
 };
 break; }
case 43: {
if (_dataa.length()>0) { 
if ((_fuelunit).equals("1")) { 
// This entry scales in psi, at 2.02 per count, and converts to the other units with 6.89476 and
// 0.0689476. Example: A=50 gives 101 psi, "696" kPa or "6.96" bar.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*2.02*6.89476,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*2.02*0.0689476,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*2.02,1,2,0,false);
 };
 };
 break; }
case 44: {
if (_dataa.length()>0) { 
if ((_fuelunit).equals("1")) { 
// The factor equals 84/255, so the range is 10 to 94 kPa.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*0.32941176470588235+10.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*0.32941176470588235+10.0)*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*0.32941176470588235+10.0)*0.1450377,1,2,0,false);
 };
 };
 break; }
case 45: {
if (_dataa.length()>0) { 
if ((_fuelunit).equals("1")) { 
// DataA is already in kPa; only the bar and psi branches scale it.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa),1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*0.1450377,1,2,0,false);
 };
 };
 break; }
case 46: {
if (_dataa.length()>0) { 
if ((_fuelunit).equals("1")) { 
// The factor equals 100/255, giving -103 kPa at 0 and -3 kPa at 255.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*0.39215686274509803-103.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*0.39215686274509803-103.0)*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*0.39215686274509803-103.0)*0.1450377,1,2,0,false);
 };
 };
 break; }
case 47: {
if (_dataa.length()>0) { 
// Covers -0.55 to 13.05 with two decimals.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*13.6/255.0-0.55,1,2,0,false);
 };
 break; }
case 48: 
case 49: 
case 50: 
case 51: 
case 52: 
case 53: 
case 54: 
case 55: 
case 56: 
case 57: 
case 58: 
case 59: 
case 60: 
case 61: 
case 62: {
if (_dataa.length()>0) { 
// Covers 0 to 5; for example 128 shows as "2.51".
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*5.0/255.0,1,2,0,false);
 };
 break; }
case 63: {
if (_dataa.length()>0) { 
// Covers 3 to 839 with one decimal.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*836.0/255.0+3.0,1,1,0,false);
 };
 break; }
case 64: {
if (_dataa.length()>0 && _datab.length()>0) { 
// values of DataA from 128 up are negative
if (Double.parseDouble(_dataa)<128) { 
// DataA below 128 counts up from zero, and DataB adds up to 6 as a fraction. Example: A=1, B=128
// gives 5.61 + 3.01, shown as "8.6".
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*713.0/127.0+Double.parseDouble(_datab)*6.0/255.0,1,1,0,false);
 }else {
// For A from 128 up, A=255 gives -6 plus DataB's share, and A=128 gives about -718 before DataB.
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*712.0/127.0-6.0+Double.parseDouble(_datab)*6.0/255.0,1,1,0,false);
 };
 };
 break; }
case 65: {
if (_dataa.length()>0 && _datab.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
// Same split as the entry above with a wider scale: about -2056 to 2055.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*2039.0/127.0+Double.parseDouble(_datab)*16.0/255.0,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*2024.0/126.0-16.0+Double.parseDouble(_datab)*16.0/255.0,1,1,0,false);
 };
 };
 break; }
case 66: {
if (_dataa.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
// The negative branch subtracts 255, so A=255 shows 0 like A=0. A=127 gives 31.0, and A=200 gives
// -13.4.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*31.0/127.0,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*31.0/127.0,1,1,0,false);
 };
 };
 break; }
case 67: {
if (_dataa.length()>0) { 
// Doubles the byte, giving 0 to 510.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*2.0,1,0,0,false);
 };
 break; }
case 68: {
if (_dataa.length()>0) { 
// With _considerzero true the value is a whole number up to 3185; otherwise it is divided by 1000
// and shown with two decimals. Example: A=204 gives "2548" or "2.55".
if (_considerzero==__c.True) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*3185.0/255.0,1,0,0,false);
 }else {
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*3185.0/255.0/1000.0,1,2,0,false);
 };
 };
 break; }
case 69: 
case 70: 
case 71: 
case 72: 
case 73: 
case 74: {
if (_dataa.length()>0 && _dataa.length()>0) { 
// When _celciusformat is true, the Celsius value A-40 is converted to Fahrenheit. Example: A=130
// gives 90.0, or "194.0" when the flag is true.
if (_celciusformat==__c.True) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-40.0)*1.8+32.0,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)-40.0,1,1,0,false);
 };
 };
 break; }
// Uses the same formula as cases 69 to 74, under its own label.
case 75: {
if (_dataa.length()>0 && _dataa.length()>0) { 
if (_celciusformat==__c.True) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-40.0)*1.8+32.0,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)-40.0,1,1,0,false);
 };
 };
 break; }
case 76: {
if (_dataa.length()>0) { 
if (_celciusformat==__c.True) { 
// Covers -40 to 151 degrees Celsius before any Fahrenheit conversion.
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*191.0/255.0-40.0)*1.8+32.0,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*191.0/255.0-40.0,1,1,0,false);
 };
 };
 break; }
case 77: 
case 78: 
case 79: 
case 80: 
case 81: 
case 82: 
case 83: 
case 84: 
case 85: 
case 86: 
case 87: 
case 88: {
if (_dataa.length()>0) { 
// Percentage of full scale; for example 128 shows as "50.2".
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*100.0/255.0,1,1,0,false);
 };
 break; }
case 89: {
if (_dataa.length()>0) { 
// Falls as the byte rises, from 14.0 at 0 to -32.45 at 255.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*-1.0*46.45/255.0+14.0,1,1,0,false);
 };
 break; }
case 90: 
case 91: 
case 92: 
case 93: {
if (_dataa.length()>0) { 
// Covers 0 to 1.105 with three decimals.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*1105.0/255.0/1000.0,1,3,0,false);
 };
 break; }
case 94: 
case 95: {
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*22.0/255.0,1,1,0,false);
 };
 break; }
case 96: 
case 97: 
case 98: 
case 99: 
case 100: 
case 101: 
case 102: 
case 103: {
if (_dataa.length()>0) { 
// Centred on zero, from -100 to 100; for example 128 shows as "0.4".
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*200.0/255.0-100.0,1,1,0,false);
 };
 break; }
case 104: {
if (_dataa.length()>0) { 
// Covers -64 to 64.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*128.0/255.0-64.0,1,1,0,false);
 };
 break; }
case 105: {
if (_dataa.length()>0) { 
// 0.621 converts km to miles
if (_mphformat==__c.True) { 
// Example: 100 shows as "62.1" with the flag set, or "100" without it.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*0.621,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa),1,0,0,false);
 };
 };
 break; }
case 106: {
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa),1,0,0,false);
 };
 break; }
case 107: {
if (_dataa.length()>0) { 
if (_mphformat==__c.True) { 
// The speed spans 0 to 410 before the optional 0.621 factor; for example 255 gives "254.6" with
// the flag set.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*410.0/255.0*0.621,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*410.0/255.0,1,0,0,false);
 };
 };
 break; }
case 108: 
case 109: {
if (_dataa.length()>0) { 
// Expands to 14 - A*46.45/255, the same values as case 89.
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*-1.0*46.45/255.0-32.45,1,1,0,false);
 };
 break; }
case 110: {
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*11.0/255.0,1,1,0,false);
 };
 break; }
case 111: {
if (_dataa.length()>0) { 
// Same scaling as the next entry, 0 to 25.5, but with one decimal instead of two.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*25.5/255.0,1,1,0,false);
 };
 break; }
case 112: {
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*25.5/255.0,1,2,0,false);
 };
 break; }
case 113: {
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*17.45/255.0,1,1,0,false);
 };
 break; }
case 114: {
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*155.0/255.0,1,1,0,false);
 };
 break; }
case 115: {
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*3.28/255.0,1,1,0,false);
 };
 break; }
case 116: {
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*2.0/255.0,1,1,0,false);
 };
 break; }
case 117: 
case 118: 
case 119: 
case 120: {
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*6.4/255.0,1,1,0,false);
 };
 break; }
case 121: {
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*16.0/255.0,1,1,0,false);
 };
 break; }
case 122: 
case 123: 
case 124: {
if (_dataa.length()>0) { 
// Signed byte: A=127 gives 3.2, and A=128 gives -3.2 through the other branch.
if (Double.parseDouble(_dataa)<128) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*3.2/127.0,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*3.17/127.0-0.03,1,1,0,false);
 };
 };
 break; }
case 125: {
if (_dataa.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*100.0/255.0,1,1,0,false);
 };
 break; }
case 126: {
if (_dataa.length()>0) { 
if ((_fuelunit).equals("1")) { 
// Scaled to kPa as A*13.1/255-0.55, then converted like the other pressure entries.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*13.1/255.0-0.55,1,1,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*13.1/255.0-0.55)*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*13.1/255.0-0.55)*0.1450377,1,2,0,false);
 };
 };
 break; }
case 127: {
if (_dataa.length()>0) { 
if ((_fuelunit).equals("1")) { 
// Raw kPa like case 45, except that kPa is shown with one decimal here.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa),1,1,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*0.1450377,1,2,0,false);
 };
 };
 break; }
case 128: 
case 129: 
case 130: 
case 131: 
case 132: 
case 133: 
case 134: 
case 135: 
case 136: 
case 137: 
case 138: 
case 139: 
case 140: 
case 141: 
case 142: {
if (_dataa.length()>0 && _datab.length()>0) { 
// Two bytes as an unsigned 16-bit number, A*256+B; for example A=1, B=44 gives "300".
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*256.0+Double.parseDouble(_datab),1,0,0,false);
 };
 break; }
case 143: {
if (_dataa.length()>0 && _datab.length()>0) { 
// Uses the same 16-bit count as above. _timeformat "2" divides by 60 and "3" by 3600; anything
// else shows the raw count. These match the "Min", "Hours" and "Sec" labels from _getpidunit.
// Example: 300 gives "5", "0.08" or "300".
switch (BA.switchObjectToInt(_timeformat,"2","3")) {
case 0: {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*256.0+Double.parseDouble(_datab))/60.0,1,2,0,false);
 break; }
case 1: {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*256.0+Double.parseDouble(_datab))/3600.0,1,2,0,false);
 break; }
default: {
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*256.0+Double.parseDouble(_datab),1,0,0,false);
 break; }
}
;
 };
 break; }
case 144: 
case 145: {
if (_dataa.length()>0 && _datab.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*256.0+Double.parseDouble(_datab),1,0,0,false);
 };
 break; }
case 146: {
if (_dataa.length()>0 && _datab.length()>0) { 
// 63.75/255 is 0.25, so the result is a quarter of A plus a fraction from B, about 0 to 64. For
// example A=4, B=0 gives "1".
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*63.75/255.0+Double.parseDouble(_datab)*0.25/255.0,1,2,0,false);
 };
 break; }
case 147: {
if (_dataa.length()>0 && _datab.length()>0) { 
// Reaches at most 255*64+64 = 16384; without _considerzero that is divided by 1000 and shows as
// "16.38".
if (_considerzero==__c.True) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*64.0+Double.parseDouble(_datab)*64.0/255.0,1,0,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*64.0+Double.parseDouble(_datab)*64.0/255.0)/1000.0,1,2,0,false);
 };
 };
 break; }
case 148: 
case 149: {
if (_dataa.length()>0 && _datab.length()>0) { 
// Same pattern as the entry above with a factor of 32, so at most 8192.
if (_considerzero==__c.True) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*32.0+Double.parseDouble(_datab)*32.0/255.0,1,0,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*32.0+Double.parseDouble(_datab)*32.0/255.0)/1000.0,1,2,0,false);
 };
 };
 break; }
case 150: 
case 151: {
if (_dataa.length()>0 && _datab.length()>0) { 
// _unitsystem 1 shows the value as it is, 0 to 1024, and 2 multiplies by 0.264172, the
// litre-to-US-gallon factor. Any other value leaves "NO DATA".
if (_unitsystem==1) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*4.0+Double.parseDouble(_datab)*4.0/255.0,1,1,0,false);
 }else if(_unitsystem==2) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*4.0+Double.parseDouble(_datab)*4.0/255.0)*0.264172,1,1,0,false);
 };
 };
 break; }
case 152: 
case 153: {
if (_dataa.length()>0 && _datab.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*996.1/255.0+Double.parseDouble(_datab)*3.9/255.0,1,1,0,false);
 };
 break; }
case 154: {
if (_dataa.length()>0 && _datab.length()>0) { 
// Works out to (A*256+B)/100; for example A=1, B=44 gives "3".
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*652.8/255.0+Double.parseDouble(_datab)*2.55/255.0,1,2,0,false);
 };
 break; }
case 155: {
if (_dataa.length()>0 && _datab.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*31875.0/255.0+Double.parseDouble(_datab)*125.0/255.0,1,2,0,false);
 };
 break; }
case 156: {
if (_dataa.length()>0 && _datab.length()>0) { 
if (_mphformat==__c.True) { 
// The sum equals (A*256+B)*5, so A=1, B=44 gives 1500, or 931.5 with the 0.621 factor.
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*326400.0/255.0+Double.parseDouble(_datab)*1275.0/255.0)*0.621,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*326400.0/255.0+Double.parseDouble(_datab)*1275.0/255.0,1,1,0,false);
 };
 };
 break; }
case 157: 
case 158: {
if (_dataa.length()>0 && _datab.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
// Signed two-byte value reaching about ±865, shown with two decimals.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*858.0/127.0+Double.parseDouble(_datab)*7.0/255.0,1,2,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*859.0/127.0-7.0+Double.parseDouble(_datab)*7.0/255.0,1,2,0,false);
 };
 };
 break; }
case 159: 
case 160: 
case 161: 
case 162: 
case 163: 
case 164: 
case 165: 
case 166: {
if (_dataa.length()>0 && _datab.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*496.1/127.0+Double.parseDouble(_datab)*3.9/255.0,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*496.1/127.0-3.91+Double.parseDouble(_datab)*3.9/255.0,1,1,0,false);
 };
 };
 break; }
case 167: {
if (_dataa.length()>0 && _datab.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
// 32512/127 is 256, so the positive branch is plain A*256+B, and the negative branch gives FF FF
// as -1.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*32512.0/127.0+Double.parseDouble(_datab),1,2,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*32767.0/128.0-256.0+Double.parseDouble(_datab),1,2,0,false);
 };
 };
 break; }
case 168: {
if (_dataa.length()>0 && _datab.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
// The positive branch is A*2 plus up to 2 from B; the negative branch starts at -2 for A=255.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*254.0/127.0+Double.parseDouble(_datab)*2.0/255.0,1,2,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*254.0/127.0-2.0+Double.parseDouble(_datab)*2.0/255.0,1,2,0,false);
 };
 };
 break; }
case 169: {
if (_dataa.length()>0 && _datab.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*31745.0/127.0+Double.parseDouble(_datab)*249.0/255.0,1,0,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*31745.0/127.0-250.0+Double.parseDouble(_datab)*249.0/255.0,1,0,0,false);
 };
 };
 break; }
case 170: {
if (_dataa.length()>0 && _datab.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*837.0/255.0+Double.parseDouble(_datab)*3.0/255.0,1,1,0,false);
 };
 break; }
case 171: {
if (_dataa.length()>0 && _datab.length()>0) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*256.0+Double.parseDouble(_datab),1,0,0,false);
 };
 break; }
case 172: {
if (_dataa.length()>0 && _datab.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
// The positive branch keeps one decimal and the negative branch none, so values of the same entry
// can differ in format.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*87815.0/127.0+Double.parseDouble(_datab)*690.0/255.0,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*88162.0/127.0-690.0+Double.parseDouble(_datab)*690.0/255.0,1,0,0,false);
 };
 };
 break; }
case 173: 
case 174: {
if (_dataa.length()>0 && _datab.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
// Signed A*16 plus up to 16 from B; A=255 gives -16 plus B's share.
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*16.0+Double.parseDouble(_datab)*16.0/255.0,1,1,0,false);
 }else {
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-255.0)*16.0-16.0+Double.parseDouble(_datab)*16.0/255.0,1,1,0,false);
 };
 };
 break; }
case 175: {
// Three-byte value in which DataC carries the largest weight, about 10544.7 per count, for a total
// of up to about 2.7 million. _mphformat multiplies it by 0.621.
if (_dataa.length()>0 && _datab.length()>0 && _datac.length()>0) { 
if (_mphformat==__c.True) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)*41.0/255.0+Double.parseDouble(_datab)*10504.0/255.0+Double.parseDouble(_datac)*2.688908E06/255.0)*0.621,1,0,0,false);
 }else {
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*41.0/255.0+Double.parseDouble(_datab)*10504.0/255.0+Double.parseDouble(_datac)*2.688908E06/255.0,1,0,0,false);
 };
 };
 break; }
// Cases 176 to 201 apply one conversion to a chosen byte: a signed byte times 218/127 in kPa, then
// converted with _fuelunit. Example: A=64 gives "110" kPa, "1.1" bar or "15.93" psi.
case 176: {
if (_dataa.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
// Bytes from 128 up subtract 256 here, unlike the -255 used in the entries above; for example 200
// gives "-96" kPa.
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 177: {
// Same conversion, read from DataB.
if (_datab.length()>0) { 
if (Double.parseDouble(_datab)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 178: {
if (_datac.length()>0) { 
if (Double.parseDouble(_datac)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 179: {
if (_datad.length()>0) { 
if (Double.parseDouble(_datad)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 180: {
// DataE is filled only for 7C replies, so this entry gives "NO DATA" for the other reply types.
if (_datae.length()>0) { 
if (Double.parseDouble(_datae)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 181: {
if (_dataa.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 182: {
if (_datab.length()>0) { 
if (Double.parseDouble(_datab)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 183: {
if (_datac.length()>0) { 
if (Double.parseDouble(_datac)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 184: {
if (_datad.length()>0) { 
if (Double.parseDouble(_datad)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 185: {
if (_datae.length()>0) { 
if (Double.parseDouble(_datae)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 186: {
// DataF also exists only in the 7C layout.
if (_dataf.length()>0) { 
if (Double.parseDouble(_dataf)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 187: {
if (_datae.length()>0) { 
if (Double.parseDouble(_datae)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 188: {
if (_dataf.length()>0) { 
if (Double.parseDouble(_dataf)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 189: {
if (_dataa.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 190: {
if (_datab.length()>0) { 
if (Double.parseDouble(_datab)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 191: {
if (_datac.length()>0) { 
if (Double.parseDouble(_datac)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 192: {
if (_datad.length()>0) { 
if (Double.parseDouble(_datad)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 193: {
if (_datae.length()>0) { 
if (Double.parseDouble(_datae)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 194: {
if (_dataa.length()>0) { 
if (Double.parseDouble(_dataa)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataa)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataa)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 195: {
if (_datab.length()>0) { 
if (Double.parseDouble(_datab)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datab)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datab)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 196: {
if (_datac.length()>0) { 
if (Double.parseDouble(_datac)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datac)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datac)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 197: {
if (_datad.length()>0) { 
if (Double.parseDouble(_datad)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datad)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datad)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 198: {
if (_datae.length()>0) { 
if (Double.parseDouble(_datae)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 199: {
if (_dataf.length()>0) { 
if (Double.parseDouble(_dataf)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 200: {
if (_datae.length()>0) { 
if (Double.parseDouble(_datae)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_datae)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_datae)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
case 201: {
if (_dataf.length()>0) { 
if (Double.parseDouble(_dataf)<128) { 
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2(Double.parseDouble(_dataf)*218.0/127.0*0.1450377,1,2,0,false);
 };
 }else {
if ((_fuelunit).equals("1")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0,1,0,0,false);
 }else if((_fuelunit).equals("2")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0*0.01,1,2,0,false);
 }else if((_fuelunit).equals("3")) { 
_returndata = __c.NumberFormat2((Double.parseDouble(_dataf)-256.0)*218.0/127.0*0.1450377,1,2,0,false);
 };
 };
 };
 break; }
default: {
// An unknown DID for these modules returns at once, bypassing the outer switch.
return "NO DATA";
 }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			// The exception is recorded on ba, so _initialize must have run. The log line includes
			// the tag, which lets the failing reply be found.
			ba.setLastException(e);
_returndata = "NO DATA";
__c.LogImpl("42950858","DecodeGMPowertrainMode22: Catch Error"+_tagsubid,0);
 };
return _returndata;
}
/**
 * Reads a reply whose first byte must be "7C", with a one-byte DID and up to seven data bytes.
 * _infotype chooses the result: 0 gives a label, 1 gives the decoded value and 2 gives the DID
 * itself. Example: "7C01414243" gives "VIN", "ABC" or "01".
 */
public String  _decodevehicleinfo(String _msg,int _infotype) throws Exception{
int _i = 0;
String _pci = "";
String[] _datas = null;
String _vehcileinfo = "";
String _did = "";
String _hex = "";
// Seven slots, one per possible data byte; "" marks a byte the message does not reach.
_datas = new String[(int) (7)];
java.util.Arrays.fill(_datas,"");
try {
if (_msg.length()>=2) { 
// The first byte is the reply type and the second is the DID; shorter messages leave them empty.
_pci = _msg.substring((int) (0),(int) (2));};
if (_msg.length()>=4) { 
_did = _msg.substring((int) (2),(int) (4));};
// 7C is a positive reply
if ((_pci).equals("7C")) { 
if (_msg.length()>=6) { 
// Each guard matches the end of the byte it reads exactly, and the value is stored as decimal text
// for the conversions below.
_datas[(int) (0)] = BA.NumberToString(__c.Bit.ParseInt(_msg.substring((int) (4),(int) (6)),(int) (16)));}
else {
_datas[(int) (0)] = "";};
if (_msg.length()>=8) { 
_datas[(int) (1)] = BA.NumberToString(__c.Bit.ParseInt(_msg.substring((int) (6),(int) (8)),(int) (16)));}
else {
_datas[(int) (1)] = "";};
if (_msg.length()>=10) { 
_datas[(int) (2)] = BA.NumberToString(__c.Bit.ParseInt(_msg.substring((int) (8),(int) (10)),(int) (16)));}
else {
_datas[(int) (2)] = "";};
if (_msg.length()>=12) { 
_datas[(int) (3)] = BA.NumberToString(__c.Bit.ParseInt(_msg.substring((int) (10),(int) (12)),(int) (16)));}
else {
_datas[(int) (3)] = "";};
if (_msg.length()>=14) { 
_datas[(int) (4)] = BA.NumberToString(__c.Bit.ParseInt(_msg.substring((int) (12),(int) (14)),(int) (16)));}
else {
_datas[(int) (4)] = "";};
if (_msg.length()>=16) { 
_datas[(int) (5)] = BA.NumberToString(__c.Bit.ParseInt(_msg.substring((int) (14),(int) (16)),(int) (16)));}
else {
_datas[(int) (5)] = "";};
if (_msg.length()>=18) { 
_datas[(int) (6)] = BA.NumberToString(__c.Bit.ParseInt(_msg.substring((int) (16),(int) (18)),(int) (16)));}
else {
_datas[(int) (6)] = "";};
switch (_infotype) {
case 0: {
// DIDs "01" to "03" are labelled "VIN" and "04" "Part Number"; any other DID gives "".
switch (BA.switchObjectToInt(_did,"01","02","03","04")) {
case 0: 
case 1: 
case 2: {
_vehcileinfo = "VIN";
 break; }
case 3: {
_vehcileinfo = "Part Number";
 break; }
default: {
_vehcileinfo = "";
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_did,"01","02","03","04")) {
case 0: 
case 1: 
case 2: {
_vehcileinfo = "";
// Only the first six bytes are used; the seventh slot is never read. Each byte becomes a character
// and is upper-cased, and empty slots are skipped, so a shorter reply yields shorter text.
for (_i = 0; _i <= 5; _i++) {
if ((_datas[_i]).equals("") == false) { 
_vehcileinfo = _vehcileinfo+BA.ObjectToString(__c.Chr((int) (Double.parseDouble(_datas[_i])))).toUpperCase();
 };
 }
 break; }
case 3: {
_vehcileinfo = "";
// Uses the first four bytes, each as two upper-case hex digits. Example: bytes 0A and 1B give
// "0A1B", because Bit.ToHexString gives "a", which is padded to "0a".
for (_i = 0; _i <= 3; _i++) {
if ((_datas[_i]).equals("") == false) { 
_hex = __c.Bit.ToHexString((int) (Double.parseDouble(_datas[_i])));
if (_hex.length()==1) { 
_hex = "0"+_hex;};
_vehcileinfo = _vehcileinfo+_hex.toUpperCase();
 };
 }
 break; }
default: {
_vehcileinfo = "";
 break; }
}
;
 break; }
case 2: {
// supported info types: the DID is returned as it is
_vehcileinfo = _did;
 break; }
default: {
_vehcileinfo = "";
 break; }
}
;
 }else {
// Any reply type other than "7C", including an empty message, gives "-1" for every _infotype.
_vehcileinfo = BA.NumberToString(-1);
 };
 } 
       catch (Exception e) {
				ba.setLastException(e);
__c.LogImpl("43014778","Error GM Library",0);
// A parse failure returns "", which is distinct from the "-1" of a non-7C reply.
return "";
 } 
;
return _vehcileinfo;
}
// Reads the reply lines of a DTC request; every two data bytes make one trouble code
public List  _decodegmmode19(anywheresoftware.b4a.objects.collections.List _data,String _mode) throws Exception{
anywheresoftware.b4a.objects.collections.List _errlist = null;
String[] _dtc = null;
String[] _bytes = null;
int _size = 0;
int _i = 0;
int _n = 0;
String _line = "";
String _mmode = "";
int _m = 0;
int _p = 0;
int _j = 0;
int _k = 0;
String _bn3 = "";
String _bits = "";
String _lowbyte = "";
String _prefix = "";
_errlist = new anywheresoftware.b4a.objects.collections.List();
_errlist.Initialize();
// Both arrays are indexed from 1 and are filled once here, then reused for every line of _data.
_dtc = new String[(int) (255)];
java.util.Arrays.fill(_dtc,"");
_bytes = new String[(int) (257)];
java.util.Arrays.fill(_bytes,"");
_size = _data.getSize();
try {
for (_i = 0; _i < _size; _i++) {
_line = BA.ObjectToString(_data.Get(_i));
// Only mode "59" sets a length. Any other mode leaves _mmode empty, so Double.parseDouble fails
// below and the result is a single "ERROR".
switch (BA.switchObjectToInt(_mode,"59")) {
case 0: {
// A line of 6 characters or fewer stops the whole decode: "P0000" is added after any codes found
// so far, and later lines are not read.
if (_line.length()>6) { 
// _mmode counts the hex characters after the first byte; _p starts at 4 so the first slice is
// characters 2 to 4.
_mmode = BA.NumberToString(_line.length()-2);
_p = 4;
 }else {
_errlist.Add((Object)("P0000"));
return _errlist;
 };
 break; }
default: {
_mmode = "";
 break; }
}
;
// _m is the number of whole bytes after the first; for example a line of 8 characters gives 3.
_m = (int) (Double.parseDouble(_mmode)/2.0);
// Passes 1 to _m fill _bytes; the extra pass _m+1 turns the collected bytes into codes.
for (_j = 1; _j <= _m+1; _j++) {
if (_j>_m) { 
// all bytes of the line are read
_n = 0;
_prefix = "";
for (_k = 1; _k <= _m; _k++) {
// A pair is decoded only when its second byte exists, so an odd trailing byte is dropped.
if ((_bytes[_k+1]).equals("") == false) { 
_n = _n+1;
_bn3 = BA.NumberToString(__c.Bit.ParseInt(_bytes[_k],(int) (16)));
// the two top bits select the system letter
if (__c.Bit.And((int) (Double.parseDouble(_bn3)),128)==128) { 
_bits = "1";}
else {
_bits = "0";};
if (__c.Bit.And((int) (Double.parseDouble(_bn3)),64)==64) { 
_bits = _bits+"1";}
else {
_bits = _bits+"0";};
// The two top bits map 00 to P, 01 to C, 10 to B and 11 to U, as in the standard trouble-code
// format.
switch (BA.switchObjectToInt(_bits,"00","01","10","11")) {
case 0: {
_prefix = "P";
 break; }
case 1: {
_prefix = "C";
 break; }
case 2: {
_prefix = "B";
 break; }
case 3: {
_prefix = "U";
 break; }
default: {
 break; }
}
;
_bn3 = BA.NumberToString(__c.Bit.ParseInt(_bytes[_k],(int) (16)));
// These two steps clear the top two bits. Example: C1 is 193, which becomes 65 and then 1, giving
// "01" and so a code starting with "U01".
if (Double.parseDouble(_bn3)>=128) { 
_bn3 = BA.NumberToString(Double.parseDouble(_bn3)-128);};
if (Double.parseDouble(_bn3)>=64 && Double.parseDouble(_bn3)<128) { 
_bn3 = BA.NumberToString(Double.parseDouble(_bn3)-64);};
_bn3 = __c.Bit.ToHexString((int) (Double.parseDouble(_bn3)));
if (_bn3.length()==1) { 
_bn3 = "0"+_bn3;};
_bn3 = _bn3.toUpperCase();
// The second byte of the pair is copied as text, not parsed, so its case is kept as received.
_lowbyte = _bytes[_k+1];
if (_lowbyte.length()==1) { 
_lowbyte = "0"+_lowbyte;};
// Example: the line "5901420A" gives bytes 01, 42 and 0A; the first pair makes "P0142", and on a
// first line the empty slot 4 ends the loop.
_dtc[_n] = _prefix+_bn3+_lowbyte;
_errlist.Add((Object)(_dtc[_n]));
// Together with the loop increment this advances _k by two, moving to the next pair.
_k = _k+1;
 };
 }
 }else {
// _p advances even when the line is too short, so the slots beyond the line's end are not written
// on this line.
if (_line.length()>=_p) { 
_bytes[_j] = _line.substring(_p-2,_p);};
_p = _p+2;
 };
 }
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("42883734","GM Decoder 19 Exception Fault",0);
// On any failure the list holds only "ERROR", discarding codes already found.
_errlist.Clear();
_errlist.Add((Object)("ERROR"));
 };
return _errlist;
}
/**
 * Maps a module number to its header string. Each of the 36 numbers from _getmodulenumber has an
 * entry; some modules share a string, and unknown numbers give "000000".
 */
public String  _getheaders(int _module) throws Exception{
String _h = "";
switch (_module) {
case 40: 
case 44: 
case 52: {
_h = "6CC0F1";
 break; }
case 54: {
_h = "6C18F1";
 break; }
case 27: {
_h = "6C10F1";
 break; }
case 51: {
_h = "6C58F1";
 break; }
case 92: {
_h = "6C42F1";
 break; }
case 32: {
_h = "6C40F1";
 break; }
case 28: 
case 57: 
case 58: {
_h = "6C29F1";
 break; }
case 85: {
_h = "6C28F1";
 break; }
case 39: {
_h = "6C38F1";
 break; }
case 29: {
_h = "6C98F1";
 break; }
case 42: 
case 56: {
_h = "6C97F1";
 break; }
case 43: {
_h = "6C92F1";
 break; }
case 55: {
_h = "6C6CF1";
 break; }
case 49: {
_h = "6C30F1";
 break; }
case 31: {
_h = "6C16F1";
 break; }
case 90: {
_h = "6C62F1";
 break; }
case 50: {
_h = "6CA6F1";
 break; }
case 87: {
_h = "6C85F1";
 break; }
case 89: {
_h = "6CA2F1";
 break; }
case 86: {
_h = "6CA2F1";
 break; }
case 30: {
_h = "6C1AF1";
 break; }
case 88: {
_h = "6C81F1";
 break; }
case 91: {
_h = "6C41F1";
 break; }
case 45: {
_h = "6C80F1";
 break; }
case 34: {
_h = "6C6FF1";
 break; }
case 36: {
_h = "6C89F1";
 break; }
case 35: {
_h = "6C60F1";
 break; }
case 41: {
_h = "6C80F1";
 break; }
case 38: 
case 53: {
_h = "6CA1F1";
 break; }
case 33: {
_h = "6C82F1";
 break; }
case 93: {
_h = "6CB0F1";
 break; }
case 37: {
_h = "6CA0F1";
 break; }
case 47: 
case 48: {
_h = "6CA7F1";
 break; }
case 46: {
_h = "6C9AF1";
 break; }
default: {
_h = "000000";
 break; }
}
;
return _h;
}
/**
 * The eight names in display order. Each one has a case in _getstatustypebyte, so any entry picked
 * from this list maps to a byte.
 */
public anywheresoftware.b4a.objects.collections.List  _getliststatustype() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)("App Default"));
_l.Add((Object)("Current Codes"));
_l.Add((Object)("MIL Codes"));
_l.Add((Object)("Pending Codes"));
_l.Add((Object)("History Codes"));
_l.Add((Object)("Old Codes"));
_l.Add((Object)("Intermittent Codes"));
_l.Add((Object)("Manufacturer"));
return _l;
}
/**
 * Same module keys as _getheaders. Modules that share a header can still differ in name, as 42 and
 * 56 do, and unknown numbers give "Not Available".
 */
public String  _getmodulenames(int _module) throws Exception{
String _h = "";
switch (_module) {
case 40: 
case 44: 
case 52: {
_h = "EVO/Theft Deterrent/Passlock";
 break; }
case 54: {
_h = "Transmission";
 break; }
case 27: {
_h = "Powertrain/Transmission";
 break; }
case 51: {
_h = "SIR";
 break; }
case 92: {
_h = "Rear Integration";
 break; }
case 32: {
_h = "BCM";
 break; }
case 28: 
case 57: 
case 58: {
_h = "4WAL/ABS/VSES";
 break; }
case 85: {
_h = "ABS";
 break; }
case 55: {
_h = "Traction";
 break; }
case 39: {
_h = "ESC";
 break; }
case 29: {
_h = "HVAC";
 break; }
case 42: {
_h = "Onstar";
 break; }
case 56: {
_h = "VCI";
 break; }
case 43: {
_h = "Onstar VS";
 break; }
case 49: {
_h = "Rear Steering";
 break; }
case 31: {
_h = "Battery";
 break; }
case 90: {
_h = "Head Display";
 break; }
case 50: {
_h = "Driver Seat";
 break; }
case 87: {
_h = "Rear Seat Entertainment";
 break; }
case 89: {
_h = "Lift Gate";
 break; }
case 86: {
_h = "End Gate";
 break; }
case 30: {
_h = "Transfer Case";
 break; }
case 88: {
_h = "Amplifier";
 break; }
case 91: {
_h = "Cluster 2";
 break; }
case 45: {
_h = "Radio/Navigation";
 break; }
case 34: {
_h = "Chime";
 break; }
case 36: {
_h = "Radio Receiver";
 break; }
case 35: {
_h = "Cluster";
 break; }
case 41: {
_h = "Radio/Navigation";
 break; }
case 38: {
_h = "Passenger Door";
 break; }
case 53: {
_h = "Tire Monitor";
 break; }
case 33: {
_h = "CD";
 break; }
case 93: {
_h = "Remote Actuation";
 break; }
case 37: {
_h = "Driver Door";
 break; }
case 47: {
_h = "Rear HVAC";
 break; }
case 48: {
_h = "Rear Seat Audio";
 break; }
case 46: {
_h = "Rear Climate";
 break; }
default: {
_h = "Not Available";
 break; }
}
;
return _h;
}
/**
 * Maps a list index 0 to 35 to a module number as text; _maxmodules returns the count. Any other
 * index gives "Not Available", which is not a number.
 */
public String  _getmodulenumber(int _item) throws Exception{
String _h = "";
switch (_item) {
case 0: {
_h = BA.NumberToString(27);
 break; }
case 1: {
_h = BA.NumberToString(54);
 break; }
case 2: {
_h = BA.NumberToString(30);
 break; }
case 3: {
_h = BA.NumberToString(58);
 break; }
case 4: {
_h = BA.NumberToString(85);
 break; }
case 5: {
_h = BA.NumberToString(55);
 break; }
case 6: {
_h = BA.NumberToString(32);
 break; }
case 7: {
_h = BA.NumberToString(52);
 break; }
case 8: {
_h = BA.NumberToString(37);
 break; }
case 9: {
_h = BA.NumberToString(38);
 break; }
case 10: {
_h = BA.NumberToString(53);
 break; }
case 11: {
_h = BA.NumberToString(35);
 break; }
case 12: {
_h = BA.NumberToString(91);
 break; }
case 13: {
_h = BA.NumberToString(51);
 break; }
case 14: {
_h = BA.NumberToString(50);
 break; }
case 15: {
_h = BA.NumberToString(36);
 break; }
case 16: {
_h = BA.NumberToString(41);
 break; }
case 17: {
_h = BA.NumberToString(42);
 break; }
case 18: {
_h = BA.NumberToString(43);
 break; }
case 19: {
_h = BA.NumberToString(33);
 break; }
case 20: {
_h = BA.NumberToString(48);
 break; }
case 21: {
_h = BA.NumberToString(34);
 break; }
case 22: {
_h = BA.NumberToString(29);
 break; }
case 23: {
_h = BA.NumberToString(46);
 break; }
case 24: {
_h = BA.NumberToString(47);
 break; }
case 25: {
_h = BA.NumberToString(56);
 break; }
case 26: {
_h = BA.NumberToString(49);
 break; }
case 27: {
_h = BA.NumberToString(31);
 break; }
case 28: {
_h = BA.NumberToString(39);
 break; }
case 29: {
_h = BA.NumberToString(86);
 break; }
case 30: {
_h = BA.NumberToString(87);
 break; }
case 31: {
_h = BA.NumberToString(88);
 break; }
case 32: {
_h = BA.NumberToString(89);
 break; }
case 33: {
_h = BA.NumberToString(90);
 break; }
case 34: {
_h = BA.NumberToString(92);
 break; }
case 35: {
_h = BA.NumberToString(93);
 break; }
default: {
_h = "Not Available";
 break; }
}
;
return _h;
}
// _fuelunit selects the pressure unit, _volumeunit the volume unit; -1 means the app default unit
public String  _getpidunit(int _module,String _tagsubid,String _volumeunit,boolean _rpm,boolean _km,boolean _c,String _fuelunit,String _timeformat) throws Exception{
switch (_module) {
case 27: 
case 54: {
// Keys are compared with _tagsubid exactly as passed. As in the decoder, list positions map onto
// the case groups below, so an insertion shifts every later label.
switch (BA.switchObjectToInt(_tagsubid,"1144A","1564","119D","000BA","1604","3C46**3C3","3C46**3C4","3C46**3C5","3C46**3C6","3C46**3C7","3C45**3C3","3C45**3C4","3C45**3C5","3C45**3C6","3C45**3C7","3C45**3C8","3C44**3C7","3C44**3C8","3C43**3C3","3C43**3C4","3C43**3C5","3C43**3C6","3C43**3C7","3C42**3C3","3C42**3C4","3C42**3C5","3C42**3C6","3C42**3C7","3C42**3C8","3C41**3C7","3C41**3C8","12511","1252","12512","0005","114C","000F","116F","1940","1161","1538","1154","1234","12C2","1164","000D","1145","1146","1148","1149","1144B","1155","1338","114E","1141","000BB","1191","114B","115C","12ED","119D2","19AD","1177","11BB","12F6","12B0","199A","1232","1233","11BD","11C0","1301","11A6","125D","000E","11A7","13012","134F","12FC","125E","122A","1172","12F7","12052","12062","1205","1206","1207","1208","11EA","11EB","11EC","11ED","12011","12021","1201","1202","1203","1204","11F8","11F9","11FA","11FB","120F","115D","115E","1160","1227","1228","1200","1975","11A2","11A0","1617","0010","11AC","11AC2","1192","1420","1942","1991","000C","0004","119F","1170","12F3","131DA","114D","120B","123A","0007","0009","120A","120C","0006","0008","120D","119B","1152","12C5","12B1","1970","1972","1171","131F","1992","1993","1994","1995","1997","1998","1999","11A1","139C","1250","139D","132A","131DB","12E3","12E3B","114EA","1291","1299","1190","125A","125B","1193","1194","1195","1196","1197","1198","1199","119A","1337","1336","1920","1100","12AB","110B","119E","195D","1976","1A02","1A88","199F","199E","19DE")) {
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
case 24: 
case 25: 
case 26: 
case 27: 
case 28: 
case 29: 
case 30: 
case 31: 
case 32: 
case 33: {
// Matches the decoder's pressure conversions; a _fuelunit other than "1", "2" or "3" gives "-1",
// where the decoder gives "NO DATA".
if ((_fuelunit).equals("1")) { 
if (true) return "kPa";
} else if ((_fuelunit).equals("2")) { 
if (true) return "Bar";
} else if ((_fuelunit).equals("3")) { 
if (true) return "Psi";
 }
if (true) return BA.NumberToString(-1);
 break; }
case 34: 
case 35: 
case 36: 
case 37: 
case 38: 
case 39: 
case 40: 
case 41: {
// _c set gives Fahrenheit, matching the decoder's conversion when _celciusformat is true.
if (true) return _c ? "\u00b0F" : "\u00b0C";
 break; }
case 42: 
case 43: {
// _km set gives miles, matching the decoder's 0.621 conversion under _mphformat.
if (true) return _km ? "Miles" : "Km";
 break; }
case 44: 
case 45: {
if (true) return _km ? "Mph" : "Km/h";
 break; }
case 46: 
case 47: 
case 48: 
case 49: {
if (true) return "Volts";
 break; }
case 50: 
case 51: 
case 52: 
case 53: 
case 54: 
case 55: 
case 56: 
case 57: 
case 58: 
case 59: 
case 60: 
case 61: 
case 62: 
case 63: 
case 64: {
if (true) return "Volts";
 break; }
case 65: 
case 66: 
case 67: 
case 68: 
case 69: 
case 70: {
if (true) return "";
 break; }
case 71: 
case 72: 
case 73: 
case 74: 
case 75: 
case 76: 
case 77: 
case 78: {
if (true) return "\u00b0";
 break; }
case 79: 
case 80: 
case 81: 
case 82: 
case 83: 
case 84: 
case 85: 
case 86: 
case 87: 
case 88: 
case 89: 
case 90: 
case 91: 
case 92: 
case 93: 
case 94: 
case 95: 
case 96: 
case 97: 
case 98: 
case 99: 
case 100: 
case 101: 
case 102: 
case 103: 
case 104: 
case 105: 
case 106: 
case 107: 
case 108: 
case 109: 
case 110: 
case 111: 
case 112: {
if (true) return "Cnt";
 break; }
case 113: 
case 114: 
case 115: 
case 116: {
if (true) return "gm/s";
 break; }
case 117: 
case 118: 
case 119: 
case 120: 
case 121: {
// _rpm set gives "Rpm"; otherwise the label is "x1000".
if (true) return _rpm ? "Rpm" : "x1000";
 break; }
case 122: 
case 123: 
case 124: 
case 125: 
case 126: 
case 127: 
case 128: 
case 129: 
case 130: 
case 131: 
case 132: 
case 133: 
case 134: 
case 135: 
case 136: 
case 137: 
case 138: 
case 139: 
case 140: 
case 141: 
case 142: 
case 143: 
case 144: {
if (true) return "%";
 break; }
case 145: 
case 146: 
case 147: 
case 148: 
case 149: 
case 150: 
case 151: {
if (true) return "Sec";
 break; }
case 152: {
// Same _timeformat choices as the decoder's time entry: "2" for minutes, "3" for hours, anything
// else seconds.
switch (BA.switchObjectToInt(_timeformat,"2","3")) {
case 0: {
if (true) return "Min";
 break; }
case 1: {
if (true) return "Hours";
 break; }
default: {
if (true) return "Sec";
 break; }
}
;
 break; }
case 153: 
case 154: {
if (true) return "Hz";
 break; }
case 155: {
if (true) return "mS";
 break; }
case 156: 
case 157: {
// Depends on the string _volumeunit, not on the integer _unitsystem the decoder reads.
if ((_volumeunit).equals("1")) { 
if (true) return "L";
 }else if((_volumeunit).equals("2")) { 
if (true) return "Gal";
 }else {
if (true) return BA.NumberToString(-1);
 };
 break; }
case 158: 
case 159: 
case 160: {
if (true) return "mmHg";
 break; }
case 161: 
case 162: {
if (true) return "mmHg/s";
 break; }
case 163: {
if (true) return "Cell";
 break; }
case 164: 
case 165: 
case 166: 
case 167: 
case 168: 
case 169: 
case 170: 
case 171: 
case 172: 
case 173: {
if (true) return "mS";
 break; }
case 174: 
case 175: {
if (true) return "Nm";
 break; }
case 176: 
case 177: 
case 178: 
case 179: {
if (true) return "State";
 break; }
case 180: 
case 181: 
case 182: 
case 183: 
case 184: {
if (true) return ":1";
 break; }
case 185: 
case 186: {
if (true) return "Amps";
 break; }
case 187: {
if (true) return "Nm";
 break; }
default: {
if (true) return BA.NumberToString(-1);
 break; }
}
;
 break; }
default: {
 break; }
}
;
// Modules other than 27 and 54 always reach this line.
return BA.NumberToString(-1);
}
/**
 * Maps a status-type name to the hex byte text used in a request; unknown names give "00".
 */
public String  _getstatustypebyte(String _statustype,String _moduleid) throws Exception{
switch (BA.switchObjectToInt(_statustype,"App Default","Intermittent Codes","Current Codes","Manufacturer","History Codes","Old Codes","Pending Codes","MIL Codes")) {
case 0: {
// The module id is compared as text. "27" and "54" get "CA" as their default; every other module
// gets "02", the same byte as "Current Codes".
switch (BA.switchObjectToInt(_moduleid,"27","54")) {
case 0: 
case 1: {
if (true) return "CA";
 break; }
default: {
if (true) return "02";
 break; }
}
;
 break; }
case 1: {
if (true) return "01";
 break; }
case 2: {
if (true) return "02";
 break; }
case 3: {
if (true) return "08";
 break; }
case 4: {
if (true) return "10";
 break; }
case 5: {
if (true) return "20";
 break; }
case 6: {
if (true) return "40";
 break; }
case 7: {
if (true) return "80";
 break; }
default: {
if (true) return "00";
 break; }
}
;
return "00";
}
public String  _getstatustypename(String _statustype) throws Exception{
// Reverses _getstatustypebyte. Because "02" maps to "Current Codes", the default of a module other
// than 27 or 54 comes back under that name; unknown bytes give "N/A".
switch (BA.switchObjectToInt(_statustype,"CA","01","02","08","10","20","40","80")) {
case 0: {
if (true) return "App Default";
 break; }
case 1: {
if (true) return "Intermittent Codes";
 break; }
case 2: {
if (true) return "Current Codes";
 break; }
case 3: {
if (true) return "Manufacturer";
 break; }
case 4: {
if (true) return "History Codes";
 break; }
case 5: {
if (true) return "Old Codes";
 break; }
case 6: {
if (true) return "Pending Codes";
 break; }
case 7: {
if (true) return "MIL Codes";
 break; }
default: {
if (true) return "N/A";
 break; }
}
;
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
