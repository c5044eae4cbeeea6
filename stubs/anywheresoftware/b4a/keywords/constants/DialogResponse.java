// Stand-in for B4A's DialogResponse keyword (written from the app's calls): results of the message boxes,
// equal to android.content.DialogInterface's button ids.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
