// Stand-in for the Dialogs library's InputDialog (written from the app's calls): an android.app.AlertDialog
// with an EditText, shown on the activity of the given BA.
package anywheresoftware.b4a.agraham.dialogs2;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

/**
 * ShowAsync(prompt, title, ...) never blocks: it shows the dialog (the prompt as its message) and returns a
 * sender object at once (the callers Wait For "dialog_result" with it). The edit field is named "input"
 * (its tag), for the start command's type step. When a button is tapped, getInput() becomes the typed text and
 * "dialog_result"(result) is raised on ba with that sender: DialogResponse.POSITIVE for the first button,
 * CANCEL for the second, NEGATIVE for the third (empty text = no button). Closing the dialog with back or
 * an outside tap (when cancelable) raises CANCEL and leaves the input unchanged.
 */
public class InputDialog {
    private String input = "";
    private int inputType = -1;

    public void setInput(String text) {
        input = text;
    }

    public String getInput() {
        return input;
    }

    /** An android.text.InputType value for the edit field. */
    public void setInputType(int type) {
        inputType = type;
    }

    public Object ShowAsync(String prompt, String title, String positive, String cancel, String negative,
                            final BA ba, Bitmap icon, boolean cancelable) {
        final Object sender = new Object();
        Activity act = ba.activity;
        final EditText et = new EditText(act);
        et.setTag("input");
        if (inputType != -1)
            et.setInputType(inputType);
        et.setText(input);
        AlertDialog.Builder b = new AlertDialog.Builder(act).setView(et).setCancelable(cancelable)
                .setTitle(title).setMessage(prompt);
        if (notEmpty(positive)) b.setPositiveButton(positive, (d, w) -> close(ba, sender, et, DialogResponse.POSITIVE));
        if (notEmpty(cancel)) b.setNeutralButton(cancel, (d, w) -> close(ba, sender, et, DialogResponse.CANCEL));
        if (notEmpty(negative)) b.setNegativeButton(negative, (d, w) -> close(ba, sender, et, DialogResponse.NEGATIVE));
        b.setOnCancelListener(d -> raiseLater(ba, sender, DialogResponse.CANCEL));
        b.show();
        return sender;
    }

    private void close(BA ba, Object sender, EditText et, int result) {
        input = et.getText().toString();
        raiseLater(ba, sender, result);
    }

    private static void raiseLater(final BA ba, final Object sender, final int result) {
        new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent(sender, "dialog_result", result));
    }

    private static boolean notEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
