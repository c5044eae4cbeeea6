// Stand-in base of B4A's text-showing wrappers (Label, Button, EditText), written from the app's calls:
// wraps an android.widget.TextView. Text sizes are in sp like TextView.setTextSize(float).
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() { return getObject().getText().toString(); }
    public void setText(CharSequence text) { getObject().setText(text); }
    public void setTextColor(int color) { getObject().setTextColor(color); }

    /** Size in sp (the view keeps pixels). */
    @SuppressWarnings("deprecation")
    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) { getObject().setTextSize(size); }
    public void setTypeface(Typeface typeface) { getObject().setTypeface(typeface); }
    public void setGravity(int gravity) { getObject().setGravity(gravity); }
}
