package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Generic OBD-II (SAE J1979 / J2012) definition class module: trouble-code descriptions.
 * A code library is a text file with one code and its description a line, separated by the first
 * comma, e.g. "P0101,Mass or Volume Air Flow Circuit Range/Performance Problem". The built-in generic
 * table is the asset generic_sae.txt in the same form.
 */
public class j1979definitionlibrary extends B4AClass.ImplB4AClass implements BA.SubDelegator{

private static HashMap<String, Method> htSubs;
public Common __c = null;
public String _genericsaefile = "";
public String _nodescription = "";

private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "b4a.example.j1979definitionlibrary");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals").invoke(this);
}else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _class_globals() throws Exception{
_genericsaefile = "generic_sae.txt";
_nodescription = "No Description Available";
return "";
}
/**
 * The description of _dtccode (e.g. "P0300") in the code library _filename in _dir. _filename "None"
 * means the built-in generic table. A code that is not listed, or a library that cannot be read,
 * gives "No Description Available".
 */
public String  _getsaecodedescription(String _dtccode,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
String _line = "";
int _comma = 0;
String _result = "";
if ((_filename).equals("None")) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
_filename = _genericsaefile;
 };
_result = _nodescription;
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
try {
_reader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename).getObject()));
_line = _reader.ReadLine();
while (_line!= null) {
_comma = _line.indexOf(",");
if (_comma>0 && _line.substring((int) (0),_comma).trim().equalsIgnoreCase(_dtccode)) { 
_result = _line.substring((int) (_comma+1)).trim();
break;
 };
_line = _reader.ReadLine();
}
;
_reader.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0","Code library not readable: "+_filename,0);
 };
return _result;
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
