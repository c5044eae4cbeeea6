// Stand-in for B4A's ConcreteViewWrapper (written from the app's calls): wraps any android.view.View.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
