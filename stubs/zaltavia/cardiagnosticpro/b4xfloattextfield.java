// Stand-in for the float-label text field custom view (written from datalogviewer's calls): an
// android.widget.EditText for numbers on the designer's base panel (hint = the designer label's text);
// the IME action (Done) or the Enter key raises <event>_EnterPressed.
package zaltavia.cardiagnosticpro;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xfloattextfield extends B4AClass.ImplB4AClass {
    private String eventName;
    private EditText et;

    public void _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** base: the designer's base panel (a ViewGroup); the field fills it. */
    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        ViewGroup b = (ViewGroup) base;
        et = new EditText(b.getContext());
        et.setHint(lbl.getText());
        et.setSingleLine(true);
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (actionId == EditorInfo.IME_ACTION_DONE || (enter && event.getAction() == KeyEvent.ACTION_DOWN))
                ba.raiseEvent(this, eventName + "_enterpressed");
            return enter;
        });
        b.addView(et, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public String _gettext() {
        return et.getText().toString();
    }
}
