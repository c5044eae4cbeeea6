// Stand-in for B4A's IntentWrapper (written from the app's calls): wraps android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    /** A new intent with the action and the data uri. */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, Uri.parse(uri)));
    }

    /** The app passes text only. */
    public void PutExtra(String name, Object value) {
        getObject().putExtra(name, String.valueOf(value));
    }

    /** Sets the MIME type and keeps the data uri (Intent.setType alone would clear it). */
    public void SetType(String type) {
        Intent i = getObject();
        i.setDataAndType(i.getData(), type);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    /** Replaces the wrapped intent with a chooser for it. */
    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
