/*
 * Gives the app an object whose initialize creates its BA context once, and whose by-name dispatch
 * finds no sub for any name.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Vehicle-specific definition/decoder class module. The app only creates and initializes it (starter);
 * it holds no subs beyond that yet.
 */
public class kiadefinitionlibrary extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Static, so reflection loads the sub table on the first instance only, and the other instances
 * reuse it.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;

private void innerInitialize(BA _ba) throws Exception{
// On a second _initialize the BA is kept, but class_globals still runs again.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "b4a.example.kiadefinitionlibrary");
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
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// The sender is stored, and every method name is answered with SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
