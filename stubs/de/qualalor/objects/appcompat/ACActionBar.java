// Stand-in for the AppCompat action bar wrapper (written from the app's calls): acts on the activity's
// android.app.ActionBar (the designer toolbar once it is the action bar).
package de.qualalor.objects.appcompat;

import android.app.ActionBar;
import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ACActionBar {
    private Activity activity;

    public void Initialize(BA ba) {
        activity = ba.activity != null ? ba.activity : BA.currentActivity();
    }

    /** Shows the home (app icon) part of the bar. */
    public void setHomeVisible(boolean visible) {
        ActionBar ab = bar();
        if (ab != null)
            ab.setDisplayShowHomeEnabled(visible);
    }

    /** Shows the up (back) arrow. */
    public void setShowUpIndicator(boolean show) {
        ActionBar ab = bar();
        if (ab != null)
            ab.setDisplayHomeAsUpEnabled(show);
    }

    private ActionBar bar() {
        return activity == null ? null : activity.getActionBar();
    }
}
