package zaltavia.cardiagnosticpro;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Class module that shares files with other apps through content URIs. A file is copied into
 * _sharedfolder first, then _getfileuri gives content://<package>.provider/shared/<name>, served by
 * the nested Provider (manifest entry: provider ".fileprovider$Provider", authority
 * "zaltavia.cardiagnosticpro.provider", not exported, grantUriPermissions true).
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{

private static HashMap<String, Method> htSubs;
public Common __c = null;
public String _sharedfolder = "";

private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "zaltavia.cardiagnosticpro.fileprovider");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", zaltavia.cardiagnosticpro.fileprovider.class).invoke(this, new Object[] {null});
}else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
/**
 * The content URI (an android.net.Uri) of a file that was copied into _sharedfolder under
 * filename. Readers need FLAG_GRANT_READ_URI_PERMISSION on the intent that carries it.
 */
public Object  _getfileuri(String _filename) throws Exception{
return (Object)(new android.net.Uri.Builder().scheme("content").authority(BA.applicationContext.getPackageName()+".provider").appendPath(_sharedpath).appendPath(_filename).build());
}
/**
 * Creates the folder "shared" under the internal files folder; files to share are copied there.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_sharedfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/"+_sharedpath;
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sharedpath)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sharedpath);
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/** Folder name under the internal files folder, and the first path segment of every URI. */
static final String _sharedpath = "shared";

/**
 * Read-only provider for the files in the shared folder, content://<authority>/shared/<name>.
 */
public static class Provider extends android.content.ContentProvider {
@Override
public boolean onCreate() {
return true;
}
private java.io.File fileFor(android.net.Uri uri) {
return new java.io.File(new java.io.File(getContext().getFilesDir(), _sharedpath), uri.getLastPathSegment());
}
@Override
public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
return android.os.ParcelFileDescriptor.open(fileFor(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
}
@Override
public String getType(android.net.Uri uri) {
String t = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
return t == null ? "application/octet-stream" : t;
}
/** Name and size, the two columns mail and share targets ask for. */
@Override
public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
java.io.File f = fileFor(uri);
android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE}, 1);
cursor.addRow(new Object[] {f.getName(), f.length()});
return cursor;
}
@Override
public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
return null;
}
@Override
public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
return 0;
}
@Override
public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
return 0;
}
}
}
