/*
 * Search-box view made of an EditText above a ListView inside a base panel. SetItems indexes each
 * item under its lower-cased fragments of up to max_Limit characters: fragments starting at
 * position 0 go into the prefix map, the rest into the substring map. Each text change clears the
 * list and refills it from both maps, looking up the typed text cut to max_Limit characters. Items
 * that still contain the full text are shown with the match highlighted. A row click hides the
 * keyboard and passes the row value to the callback's eventname_ItemClick.
 */
package anywheresoftware.b4a.samples.searchview;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class searchview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
public Common __c = null;
/**
 * Both maps are keyed by a lower-cased fragment and hold a java.util.List of the items, in their
 * original case.
 */
public Map _prefixlist = null;
public Map _substringlist = null;
public EditTextWrapper _et = null;
public ListViewWrapper _lv = null;
/**
 * Fragment lengths indexed run from min_Limit to max_Limit; with 0 the empty string becomes a
 * prefix key listing every item.
 */
public int _min_limit = 0;
public int _max_limit = 0;
public Object _mcallback = null;
public String _meventname = "";
public PanelWrapper _mbase = null;
public IME _ime = null;
public int _maxheight = 0;
public int _highlightcolor = 0;
public int _defaultcolorconstant = 0;
public boolean _isvisible = false;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "anywheresoftware.b4a.samples.searchview.searchview");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", searchview.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

/**
 * Height is the smaller of the designed height and the room below the base's top. Example:
 * childHeight 800, top 300, maxHeight 600 gives 500, and the list gets 500 minus its own top.
 */
public String  _activityheightchanged(int _childheight) throws Exception{
int _h = (int) (__c.Min(_maxheight,_childheight-_mbase.getTop()));
_mbase.SetLayout(_mbase.getLeft(),_mbase.getTop(),_mbase.getWidth(),_h);
_lv.SetLayout((int) (0),_lv.getTop(),_lv.getWidth(),_h-_lv.getTop());
return "";
}
/**
 * A lookup key missing from a map gives an uninitialized list, which is skipped here.
 */
public String  _additemstolist(anywheresoftware.b4a.objects.collections.List _items,String _et_text) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
int _i = 0;
String _item = "";
int _pos = 0;
if (_items.IsInitialized()==__c.False) { 
return "";};
_csb = new anywheresoftware.b4a.objects.CSBuilder();
{
final int step3 = 1;
final int limit3 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_item = BA.ObjectToString(_items.Get(_i));
// et_text must already be lower case, since only the item is lowered; items not containing the
// full text are dropped. Example: "Berlin" and "erl" give pos 1, so "B" is plain, "erl" is
// highlighted and "in" is white.
_pos = (int) (_item.toLowerCase().indexOf(_et_text));
if (_pos!=-1) { 
// highlight the matched part of the item
_csb.Initialize().Append(BA.ObjectToCharSequence(_item.substring((int) (0),_pos))).Color(_highlightcolor).Append(BA.ObjectToCharSequence(_item.substring(_pos,_pos+_et_text.length()))).Pop();
_csb.Color(__c.Colors.White).Append(BA.ObjectToCharSequence(_item.substring((int) (_pos+_et_text.length())))).PopAll();
_lv.AddSingleLine((CharSequence)(_csb.getObject()));
 };
 }
};
return "";
}
public String  _class_globals() throws Exception{
_prefixlist = new anywheresoftware.b4a.objects.collections.Map();
_substringlist = new anywheresoftware.b4a.objects.collections.Map();
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_lv = new anywheresoftware.b4a.objects.ListViewWrapper();
_min_limit = (int) (0);
_max_limit = (int) (4);
_mcallback = new Object();
_meventname = "";
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_ime = new anywheresoftware.b4a.objects.IME();
_maxheight = 0;
// Overwritten by the designer's HighlightColor property in _designercreateview.
_highlightcolor = (int) (0xfffd5c5c);
_defaultcolorconstant = (int) (0xfff0f8ff);
_isvisible = false;
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_mbase.AddView((android.view.View)(_et.getObject()),(int) (0),(int) (0),_mbase.getWidth(),__c.DipToCurrent((int) (60)));
_mbase.AddView((android.view.View)(_lv.getObject()),(int) (0),_et.getHeight(),_mbase.getWidth(),_mbase.getHeight()-_et.getHeight());
// The designed height is the upper bound used by _activityheightchanged.
_maxheight = _mbase.getHeight();
_highlightcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("HighlightColor"))));
_et.setHint("Search Here");
return "";
}
/**
 * Example with max_Limit 4: "er" looks up key "er", which gives items starting with "er" from the
 * prefix map and items containing "er" further in from the substring map. "Berlin" looks up
 * "berl", and _additemstolist then keeps only items containing "berlin". Empty text looks up "",
 * which lists every item.
 */
public String  _et_textchanged(String _old,String _new) throws Exception{
String _et_text = "";
_lv.Clear();
if (_lv.getVisible()==__c.False) { 
_lv.setVisible(__c.True);};
if (_new.length()>=_min_limit) { 
_et_text = _new.toLowerCase();
// the index only holds keys up to max_Limit characters long
if (_et_text.length()>_max_limit) { 
_additemstolist((anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_prefixlist.Get((Object)(_et_text.substring((int) (0),_max_limit)))))),_et_text);
_additemstolist((anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_substringlist.Get((Object)(_et_text.substring((int) (0),_max_limit)))))),_et_text);
 }else {
_additemstolist((anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_prefixlist.Get((Object)(_et_text))))),_et_text);
_additemstolist((anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_substringlist.Get((Object)(_et_text))))),_et_text);
 };
 };
return "";
}
public String  _getetvalue() throws Exception{
return _et.getText();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_et.Initialize(ba,"et");
// plain text input without suggestions
_et.setInputType(__c.Bit.Or((int) (1),(int) (524288)));
_lv.Initialize(ba,"lv");
_lv.getSingleLineLayout().setItemHeight(__c.DipToCurrent((int) (50)));
_lv.getSingleLineLayout().Label.setTextSize((float) (14));
_lv.setVisible(__c.True);
_lv.setFastScrollEnabled(__c.True);
_prefixlist.Initialize();
_substringlist.Initialize();
_ime.Initialize("");
_isvisible = __c.True;
_mbase.Initialize(ba,"mBase");
return "";
}
/**
 * Putting the cursor at the end of the text before hiding the keyboard leaves the field ready for
 * further typing.
 */
public String  _lv_itemclick(int _position,Object _value) throws Exception{
_et.setSelectionStart(_et.getText().length());
_ime.HideKeyboard(ba);
if (__c.SubExists(ba,_mcallback,_meventname+"_ItemClick")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_ItemClick",_value);};
return "";
}
public String  _setcolor(int _color) throws Exception{
_mbase.setColor(_color);
return "";
}
public String  _setetvalue(String _value) throws Exception{
_et.setText(BA.ObjectToCharSequence(_value));
return "";
}
/**
 * Expects the two-element array returned by _setitems, prefix map first; the maps are used as
 * given, so a built index can be reused without reindexing.
 */
public String  _setindex(Object _index) throws Exception{
int _i = 0;
final Object[] _array = new Object[0];
{
final int step2 = 1;
final int limit2 = (int) (_array.length-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2)) ) {
_array[_i] = new Object();
}
};
// index as returned by SetItems: prefix map, then substring map
final Object[] _entries = (Object[])(_index);
_prefixlist.setObject(((anywheresoftware.b4a.objects.collections.Map.MyMap)(_entries[(int) (0)])));
_substringlist.setObject(((anywheresoftware.b4a.objects.collections.Map.MyMap)(_entries[(int) (1)])));
return "";
}
/**
 * Example with max_Limit 4 for "Rome": start 0 puts "", "r", "ro", "rom" and "rome" in the prefix
 * map; start 1 puts "o", "om" and "ome" in the substring map; start 2 adds "m" and "me"; start 3
 * adds "e". The empty string at later starts is already in m and is skipped.
 */
public Object _setitems(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
long _now = 0L;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
int _i = 0;
String _value = "";
int _cc = 0;
int _i1 = 0;
int _i2 = 0;
String _prefix = "";
anywheresoftware.b4a.objects.collections.List _slist = null;
_now = DateTime.getNow();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_prefixlist.Clear();
_substringlist.Clear();
_mm = new anywheresoftware.b4a.objects.collections.Map();
_slist = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
{
final int step6 = 1;
final int limit6 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_value = BA.ObjectToString(_items.Get(_i)).toLowerCase();
// m tracks the fragments already recorded for this item, so each item is added at most once per
// key across both maps, even if a fragment repeats ("abab" is only under the prefix "ab").
_m.Clear();
_cc = _value.length();
{
final int step9 = 1;
final int limit9 = _cc;
_i1 = (int) (0) ;
for (;(step9 > 0 && _i1 <= limit9) || (step9 < 0 && _i1 >= limit9) ;_i1 = ((int)(0 + _i1 + step9))  ) {
{
final int step10 = 1;
final int limit10 = _max_limit;
_i2 = _min_limit ;
for (;(step10 > 0 && _i2 <= limit10) || (step10 < 0 && _i2 >= limit10) ;_i2 = ((int)(0 + _i2 + step10)) ) {
// Skips fragments that would run past the end of the value, so shorter words stop early.
if (_i1+_i2<=_value.length()) { 
_prefix = _value.substring(_i1,_i1+_i2);
if (_m.ContainsKey((Object)(_prefix))==__c.False) { 
// to avoid adding duplicates
_m.Put((Object)(_prefix),(Object)(""));
if (_i1==0) {
_mm = _prefixlist;
} else {
_mm = _substringlist;
}
// One wrapper is rebound to each key's list; a new list is created and stored only the first time
// a key appears.
_slist.setObject(((java.util.List)(_mm.Get((Object)(_prefix)))));
if (_slist.IsInitialized()==__c.False) { 
_slist.Initialize();
_mm.Put((Object)(_prefix),_slist.getObject());
 };
_slist.Add(_items.Get(_i));
 };
 };
 }
};
 }
};
 }
};
__c.LogImpl("4917537","Index time: "+BA.NumberToString(DateTime.getNow()-_now)+" ms ("+BA.NumberToString(_items.getSize())+" Items)",0);
// The "" prefix key holds every item, so this shows the whole list once indexing ends.
_additemstolist((anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_prefixlist.Get((Object)(""))))),"");
// This pair can be passed to _setindex later.
return new Object[]{(Object)(_prefixlist.getObject()),(Object)(_substringlist.getObject())};
}
public String  _setvisible(boolean _v) throws Exception{
_mbase.setVisible(_v);
_isvisible = _v;
if (_v) { 
// Bringing the base to the front keeps the results list above sibling views when shown.
_mbase.BringToFront();};
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
