// Stand-in for the AppCompat action bar wrapper (written from the app's calls): acts on the activity's
// android.app.ActionBar (the designer toolbar once it is the action bar).
package de.qualalor.objects.appcompat;

import android.app.ActionBar;

import anywheresoftware.b4a.BA;

public class ACActionBar {
    private ActionBar bar;

    public void Initialize(BA ba) {
        bar = ba.activity.getActionBar();
    }

    /** Shows the home (app icon) part of the bar. */
    public void setHomeVisible(boolean visible) {
        bar.setDisplayShowHomeEnabled(visible);
    }

    /** Shows the up (back) arrow. */
    public void setShowUpIndicator(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }
}
