// Stand-in for B4A's B4AException (written from the app's calls): wraps the last caught exception.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    /** Class name and message of the exception ("" when there is none). */
    public String getMessage() {
        return IsInitialized() ? getObject().toString() : "";
    }
}
