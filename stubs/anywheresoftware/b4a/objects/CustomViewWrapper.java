// Stand-in for B4A's CustomViewWrapper (written from the app's calls): puts a custom view in the place of
// its designer base panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
    /** Replaces the base panel by the view: same parent, z-position and layout params. */
    public static void replaceBaseWithView2(PanelWrapper base, View view) {
        View b = base.getObject();
        ViewGroup parent = (ViewGroup) b.getParent();
        ViewGroup.LayoutParams lp = b.getLayoutParams();
        int index = parent.indexOfChild(b);
        parent.removeView(b);
        ViewWrapper.removeFromParent(view);
        parent.addView(view, index, lp);
    }
}
