// Stand-in for B4A's LabelWrapper (written from the app's calls): wraps android.widget.TextView; <event>_Click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView createView(Context context) {
        return new TextView(context);
    }
}
