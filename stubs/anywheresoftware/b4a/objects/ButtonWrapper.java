// Stand-in for B4A's ButtonWrapper (written from the app's calls): wraps android.widget.Button;
// <event>_Click / _LongClick.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button createView(Context context) {
        return new Button(context);
    }
}
