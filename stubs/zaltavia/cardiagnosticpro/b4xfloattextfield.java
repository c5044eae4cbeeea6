// Stand-in for the float-label text field custom view (written from datalogviewer's calls): an
// android.widget.EditText with its hint shown as a small label above once text is typed; the IME action
// (Enter/Done) raises <event>_EnterPressed.
package zaltavia.cardiagnosticpro;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xfloattextfield extends B4AClass.ImplB4AClass {
    private Object callback;
    private String eventName;
    private EditText et;
    private TextView hintLabel;

    public void _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.callback = callback;
        this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
    }

    /** Hint = the designer label's text (or prop "Hint"); prop "KeyboardType": "Text", "Numbers" (default) or "Decimal Numbers". */
    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        ViewGroup b = (ViewGroup) (base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) base).getObject() : base);
        String hint = lbl != null && lbl.IsInitialized() ? lbl.getText() : "";
        if (hint.length() == 0 && props != null && props.IsInitialized())
            hint = BA.ObjectToString(props.GetDefault("Hint", ""));
        String keyboard = props != null && props.IsInitialized() ? BA.ObjectToString(props.GetDefault("KeyboardType", "Numbers")) : "Numbers";
        LinearLayout box = new LinearLayout(b.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        hintLabel = new TextView(b.getContext());
        hintLabel.setText(hint);
        hintLabel.setTextSize(11);
        hintLabel.setVisibility(View.INVISIBLE);
        et = new EditText(b.getContext());
        et.setHint(hint);
        et.setSingleLine(true);
        et.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et.setInputType("Text".equalsIgnoreCase(keyboard) ? InputType.TYPE_CLASS_TEXT
                : "Decimal Numbers".equalsIgnoreCase(keyboard) ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_NUMBER);
        et.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int c, int d) {}
            public void onTextChanged(CharSequence s, int a, int c, int d) {}
            public void afterTextChanged(Editable s) {
                hintLabel.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        et.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (actionId == EditorInfo.IME_ACTION_DONE || (enter && event.getAction() == KeyEvent.ACTION_DOWN)) {
                BA target = callback instanceof B4AClass.ImplB4AClass && ((B4AClass.ImplB4AClass) callback).ba != null
                        ? ((B4AClass.ImplB4AClass) callback).ba : ba;
                target.raiseEvent(this, eventName + "_enterpressed");
            }
            return enter;
        });
        box.addView(hintLabel);
        box.addView(et, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        b.addView(box, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public String _gettext() {
        return et.getText().toString();
    }

    public void _settext(String text) {
        et.setText(text);
    }
}
