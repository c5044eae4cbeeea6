// Stand-in for B4A's KeyCodes keyword (written from the app's calls): android.view.KeyEvent key codes.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
}
