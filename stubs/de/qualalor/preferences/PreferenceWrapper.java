// Stand-in for the preference entry wrapper (written from the app's calls): one entry of a preference screen
// (its row view); the parameter of the <key>_PreferenceClicked subs.
package de.qualalor.preferences;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class PreferenceWrapper extends AbsObjectWrapper<View> {
}
