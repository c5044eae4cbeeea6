// Stand-in for B4A's EditTextWrapper (written from the app's calls): wraps android.widget.EditText;
// <event>_TextChanged(old, new), _EnterPressed, _FocusChanged(hasFocus).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    /** Input type that accepts no typing (read-only field). */
    public static final int INPUT_TYPE_NONE = InputType.TYPE_NULL;

    @Override
    protected EditText createView(Context context) {
        return new EditText(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        EditText et = getObject();
        if (hasSub("_textchanged"))
            et.addTextChangedListener(new TextWatcher() {
                private String old = "";
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { old = s.toString(); }
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                public void afterTextChanged(Editable s) { raise("_textchanged", old, s.toString()); }
            });
        if (hasSub("_enterpressed"))
            et.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_NULL && event != null && event.getAction() != android.view.KeyEvent.ACTION_DOWN)
                    return true;
                raise("_enterpressed");
                return false;
            });
        if (hasSub("_focuschanged"))
            et.setOnFocusChangeListener((v, hasFocus) -> raise("_focuschanged", hasFocus));
    }

    public void setHint(String hint) { getObject().setHint(hint); }
    public void setInputType(int type) { getObject().setInputType(type); }
    public void setSelectionStart(int position) { getObject().setSelection(position); }
    public void setSingleLine(boolean single) { getObject().setSingleLine(single); }

    /** false = long lines scroll sideways instead of wrapping. */
    public void setWrap(boolean wrap) { getObject().setHorizontallyScrolling(!wrap); }
}
