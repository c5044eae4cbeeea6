// Stand-in for the AppCompat preference activity base class (written from prefs1's and maintenance's use):
// an android.app.Activity without the window's own action bar, so that the designer toolbar
// (ACToolbarDarkWrapper) becomes the action bar and shows the options menu.
package de.qualalor.preferences;

import android.app.Activity;
import android.os.Bundle;

public class AppCompatPreferenceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }
}
