// Stand-in for B4A's IntentWrapper (written from the app's calls): wraps android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    /** A new intent with the action and, unless uri is empty, the data uri. */
    public void Initialize(String action, String uri) {
        setObject(uri == null || uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value instanceof String) i.putExtra(name, (String) value);
        else if (value instanceof Integer) i.putExtra(name, (Integer) value);
        else if (value instanceof Long) i.putExtra(name, (Long) value);
        else if (value instanceof Double) i.putExtra(name, (Double) value);
        else if (value instanceof Float) i.putExtra(name, (Float) value);
        else if (value instanceof Boolean) i.putExtra(name, (Boolean) value);
        else if (value instanceof Parcelable) i.putExtra(name, (Parcelable) value);
        else if (value instanceof Serializable) i.putExtra(name, (Serializable) value);
        else i.putExtra(name, String.valueOf(value));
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
