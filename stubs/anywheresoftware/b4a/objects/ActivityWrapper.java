// Stand-in for B4A's ActivityWrapper (written from the app's calls): wraps the activity's root BALayout (ba.vg).
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
        this.ba = ba;
        this.eventName = name.toLowerCase(BA.cul);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        addView(getObject(), view, left, top, width, height);
    }

    /** Loads src/main/res/layout/<name lower case>.xml into the activity (see LayoutBuilder.loadLayout). */
    public void LoadLayout(String layoutFile, BA ba) {
        LayoutBuilder.loadLayout(layoutFile, ba, getObject(), getWidth(), getHeight());
    }

    /** Queues an options-menu item; a click raises <eventName>_click on the activity. */
    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
    }

    public void Finish() {
        ba.activity.finish();
    }
}
