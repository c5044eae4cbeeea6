/*
 * Turns hex reply strings for diagnostic mode 74 into readable values, and gives a unit label for
 * each plain PID, as a B4A class. The decoder reads a service byte, a PID key and up to two data
 * bytes from fixed positions in the reply. It then picks a scaling formula or a single-bit test
 * from where the PID key sits in a lookup list. The unit method keeps its own PID list with a
 * different order, so the two lists must be edited together. Call initialize before decoding,
 * because the decoder's error path reports through ba.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class kiadecoderlibrary extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Shared by every instance and filled from the first instance's initialize, so later instances
 * reuse the same sub table.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;

/**
 * Builds ba only once per instance, then runs the class globals either by reflection in shell mode
 * or by raising the class_globals event.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "b4a.example.kiadecoderlibrary");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", b4a.example.kiadecoderlibrary.class).invoke(this, new Object[] {null});
}else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _class_globals() throws Exception{
return "";
}
/**
 * Returns a formatted number, "On"/"Off", or "NO DATA"; dlc, help, formula, address, unit and the
 * CAN address are not read by this code.
 */
public String  _decodekiapowertrainmode22(int _mode,String _responsereceived,int _dlc,String _can_address_reply,boolean _help,boolean _formula,boolean _address,boolean _unit,String _subsystem) throws Exception{
double _outputrawvalue = 0;
String _formatedpid = "";
String _receivedsuperbyte = "";
String _receivedbytea = "";
String _receivedbyteb = "";
String _outputformatedvalue = "";
_outputrawvalue = 0;
_formatedpid = "";
_receivedsuperbyte = "";
_receivedbytea = "";
_receivedbyteb = "";
// any matched PID whose data bytes are missing falls through as "NO DATA"
_outputformatedvalue = "NO DATA";
try {
// The first two hex characters are the service byte, and only "62" leads to data bytes being read.
if (_responsereceived.length()>=3) { 
_receivedsuperbyte = _responsereceived.substring((int) (0),(int) (2));
 }
// The key is the four hex characters after the service byte plus the subsystem text, e.g.
// "6212260080" with subsystem "" gives "1226", and "62120108" with subsystem "3" gives "12013". A
// plain four-character PID only matches when the subsystem is empty.
if (_responsereceived.length()>=5) { 
_formatedpid = _responsereceived.substring((int) (2),(int) (6))+_subsystem;
 }
// positive response: decode data bytes A and B from hex into decimal strings
if ((_receivedsuperbyte).equals("62")) { 
if (_responsereceived.length()>=8) { 
// Hex pair to decimal text, e.g. "80" becomes "128"; a non-hex pair throws, and the catch below
// returns "NO DATA".
_receivedbytea = BA.NumberToString(__c.Bit.ParseInt(_responsereceived.substring((int) (6),(int) (8)),(int) (16)));
 }else {
_receivedbytea = "";
 };
if (_responsereceived.length()>=10) { 
_receivedbyteb = BA.NumberToString(__c.Bit.ParseInt(_responsereceived.substring((int) (8),(int) (10)),(int) (16)));
 }else {
_receivedbyteb = "";
 };
 }else {
_receivedbytea = "";
_receivedbyteb = "";
 };
// Any mode other than 74 gives "NO DATA".
switch (_mode) {
case 74: {
// Each case number is the key's index in this list, so inserting a key shifts every later case.
switch (BA.switchObjectToInt(_formatedpid,"1226","1233","1230","1231","1232","1235","1223","1227","1252","1255","1254","1260","1261","1262","1263","1270","1271","1275","1277","1279","1300","1301","1302","1303","127E","12010","12150","12011","12111","12012","12122","12152","12013","12113","12014","12144","12124","12125","12015","12016","12117","12017")) {
case 0: 
case 1: 
if ((_receivedbytea).equals("") == false) { 
// Example: A=128 gives 128*5/255 = 2.5098, shown as "2.51", with at most two decimals and no
// grouping separators.
_outputrawvalue = (Double.parseDouble(_receivedbytea)*5d/(double)255)+0;
_outputformatedvalue = __c.NumberFormat2(_outputrawvalue,(int) (1),(int) (2),(int) (0),__c.False);
 };
 break;
case 2: 
if ((_receivedbytea).equals("") == false && (_receivedbyteb).equals("") == false) { 
// Two-byte formulas need both A and B, so a reply with only byte A leaves "NO DATA".
_outputrawvalue = (Double.parseDouble(_receivedbytea)*313.9/(double)255)+((Double.parseDouble(_receivedbyteb)*1.2/(double)255)+0);
_outputformatedvalue = __c.NumberFormat2(_outputrawvalue,(int) (1),(int) (2),(int) (0),__c.False);
 };
 break;
case 3: 
if ((_receivedbytea).equals("") == false) { 
_outputrawvalue = (Double.parseDouble(_receivedbytea)*19.9/(double)255)+0;
_outputformatedvalue = __c.NumberFormat2(_outputrawvalue,(int) (1),(int) (2),(int) (0),__c.False);
 };
 break;
case 4: 
case 5: 
case 6: 
case 7: 
if ((_receivedbytea).equals("") == false && (_receivedbyteb).equals("") == false) { 
_outputrawvalue = (Double.parseDouble(_receivedbytea)*319.9/(double)255)+((Double.parseDouble(_receivedbyteb)*1.2/(double)255)+0);
_outputformatedvalue = __c.NumberFormat2(_outputrawvalue,(int) (1),(int) (2),(int) (0),__c.False);
 };
 break;
case 8: 
case 9: 
if ((_receivedbytea).equals("") == false && (_receivedbyteb).equals("") == false) { 
_outputrawvalue = (Double.parseDouble(_receivedbytea)*99.6/(double)255)+((Double.parseDouble(_receivedbyteb)*0.39/(double)255)+0);
// These cases and the ones up to index 19 round to one decimal instead of two.
_outputformatedvalue = __c.NumberFormat2(_outputrawvalue,(int) (1),(int) (1),(int) (0),__c.False);
 };
 break;
case 10: 
if ((_receivedbytea).equals("") == false && (_receivedbyteb).equals("") == false) { 
_outputrawvalue = (Double.parseDouble(_receivedbytea)*261.1/(double)255)+((Double.parseDouble(_receivedbyteb)*1/(double)255)+0);
_outputformatedvalue = __c.NumberFormat2(_outputrawvalue,(int) (1),(int) (1),(int) (0),__c.False);
 };
 break;
case 11: 
case 12: 
case 13: 
case 14: 
if ((_receivedbytea).equals("") == false && (_receivedbyteb).equals("") == false) { 
_outputrawvalue = (Double.parseDouble(_receivedbytea)*261.12/(double)255)+((Double.parseDouble(_receivedbyteb)*1.02/(double)255)+0);
_outputformatedvalue = __c.NumberFormat2(_outputrawvalue,(int) (1),(int) (1),(int) (0),__c.False);
 };
 break;
case 15: 
case 16: 
case 17: 
case 18: 
case 19: 
if ((_receivedbytea).equals("") == false) { 
_outputrawvalue = (Double.parseDouble(_receivedbytea)*100d/(double)255)+0;
_outputformatedvalue = __c.NumberFormat2(_outputrawvalue,(int) (1),(int) (1),(int) (0),__c.False);
 };
 break;
case 20: 
case 21: 
case 22: 
case 23: 
case 24: 
if ((_receivedbytea).equals("") == false && (_receivedbyteb).equals("") == false) { 
// A is the high byte, e.g. A=1, B=44 gives 1*256+44 = 300, shown with no decimals.
_outputrawvalue = ((Double.parseDouble(_receivedbytea)*256d)+Double.parseDouble(_receivedbyteb))+0;
_outputformatedvalue = __c.NumberFormat2(_outputrawvalue,(int) (1),(int) (0),(int) (0),__c.False);
 };
 break;
case 25: 
case 26: 
if ((_receivedbytea).equals("") == false) { 
// Bit-flag keys test one bit of byte A, and the last digit of the key mostly names the bit, e.g.
// "12013" masks 0x08. The result is "On" only when that bit is set.
int _goraw = __c.Bit.And((int) Double.parseDouble(_receivedbytea),(int) (0x01));
String _goformated = "";
if (_goraw==1) { 
_goformated = "On";
 }else {
_goformated = "Off";
 };
_outputformatedvalue = _goformated;
 };
 break;
case 27: 
case 28: 
if ((_receivedbytea).equals("") == false) { 
int _goraw = __c.Bit.And((int) Double.parseDouble(_receivedbytea),(int) (0x02));
String _goformated = "";
if (_goraw==2) { 
_goformated = "On";
 }else {
_goformated = "Off";
 };
_outputformatedvalue = _goformated;
 };
 break;
case 29: 
case 30: 
case 31: 
if ((_receivedbytea).equals("") == false) { 
int _goraw = __c.Bit.And((int) Double.parseDouble(_receivedbytea),(int) (0x04));
String _goformated = "";
if (_goraw==4) { 
_goformated = "On";
 }else {
_goformated = "Off";
 };
_outputformatedvalue = _goformated;
 };
 break;
case 32: 
case 33: 
if ((_receivedbytea).equals("") == false) { 
int _goraw = __c.Bit.And((int) Double.parseDouble(_receivedbytea),(int) (0x08));
String _goformated = "";
if (_goraw==8) { 
_goformated = "On";
 }else {
_goformated = "Off";
 };
_outputformatedvalue = _goformated;
 };
 break;
case 34: 
case 35: 
case 36: 
if ((_receivedbytea).equals("") == false) { 
int _goraw = __c.Bit.And((int) Double.parseDouble(_receivedbytea),(int) (0x10));
String _goformated = "";
if (_goraw==16) { 
_goformated = "On";
 }else {
_goformated = "Off";
 };
_outputformatedvalue = _goformated;
 };
 break;
case 37: 
case 38: 
if ((_receivedbytea).equals("") == false) { 
int _goraw = __c.Bit.And((int) Double.parseDouble(_receivedbytea),(int) (0x20));
String _goformated = "";
if (_goraw==32) { 
_goformated = "On";
 }else {
_goformated = "Off";
 };
_outputformatedvalue = _goformated;
 };
 break;
case 39: 
if ((_receivedbytea).equals("") == false) { 
int _goraw = __c.Bit.And((int) Double.parseDouble(_receivedbytea),(int) (0x40));
String _goformated = "";
if (_goraw==64) { 
_goformated = "On";
 }else {
_goformated = "Off";
 };
_outputformatedvalue = _goformated;
 };
 break;
case 40: 
case 41: 
if ((_receivedbytea).equals("") == false) { 
int _goraw = __c.Bit.And((int) Double.parseDouble(_receivedbytea),(int) (0x80));
String _goformated = "";
if (_goraw==128) { 
_goformated = "On";
 }else {
_goformated = "Off";
 };
_outputformatedvalue = _goformated;
 };
 break;
default: 
_outputformatedvalue = "NO DATA";
 break;
}
;
 break; }
default: {
_outputformatedvalue = "NO DATA";
 break; }
}
;
if (true) return _outputformatedvalue;
 } 
       catch (Exception e131) {
			// Any exception, such as a null reply or bad hex, is stored on ba, logged with the raw
			// reply, and turned into "NO DATA".
			ba.setLastException(e131);
__c.LogImpl("49371840","DecodeKIAPowertrainMode22: Catch Error"+_responsereceived,(int) (0));
if (true) return ("NO DATA");
 };
return "";
}
/**
 * Matches only the bare four-character PID and ignores the subsystem, so the bit-flag keys used by
 * the decoder get no unit here.
 */
public String  _getpidunit(int _mode,String _pid,String _subsystem,boolean _help,boolean _addr,boolean _data,String _eql) throws Exception{
switch (_mode) {
case 74: {
// Indexes 0–7 are volts, 8–14 milliseconds and 15–20 percent; this order differs from the
// decoder's list.
switch (BA.switchObjectToInt(_pid,"1223","1226","1227","1230","1231","1232","1235","1233","1252","1255","1254","1260","1261","1262","1263","1270","1271","1275","1277","1279","127E")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
if (true) return "Volts";
 break;
case 8: 
case 9: 
case 10: 
case 11: 
case 12: 
case 13: 
case 14: 
if (true) return "mS";
 break;
case 15: 
case 16: 
case 17: 
case 18: 
case 19: 
case 20: 
if (true) return "%";
 break;
default: 
// Unknown PIDs, and any mode other than 74, return the text "-1" rather than an empty string.
if (true) return BA.NumberToString(-1);
 break;
}
;
 break; }
default: {
if (true) return BA.NumberToString(-1);
 break; }
}
;
return "";
}
/**
 * Must run before the decoder, whose catch block writes to ba.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender, then reports that no sub is found, so no sub is dispatched by name through
// this path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
