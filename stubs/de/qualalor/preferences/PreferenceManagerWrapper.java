// Stand-in for the preference manager wrapper (written from the app's calls): reads and writes the app's
// default SharedPreferences (android.preference.PreferenceManager), the store the preference screens edit.
package de.qualalor.preferences;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class PreferenceManagerWrapper {
    static SharedPreferences store() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
    }

    public void SetString(String key, String value) {
        store().edit().putString(key, value).apply();
    }

    public void SetBoolean(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
    }

    /** Every stored key with its value (String or Boolean as stored). */
    public Map GetAll() {
        Map m = new Map();
        m.Initialize();
        for (java.util.Map.Entry<String, ?> e : store().getAll().entrySet())
            m.Put(e.getKey(), e.getValue());
        return m;
    }
}
