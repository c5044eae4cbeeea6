// Stand-in for B4A's StringUtils (written from the app's calls): text measuring with android.text.StaticLayout.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {

    /**
     * The pixel height text needs in the given TextView at its width (its layout width when it was
     * not laid out yet), with the view's paint, line spacing and vertical padding.
     */
    public int MeasureMultilineTextHeight(Object textView, CharSequence text) {
        TextView tv = (TextView) textView;
        int width = tv.getWidth();
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        if (width <= 0 && lp != null)
            width = lp.width;
        width = Math.max(1, width - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .build();
        return layout.getHeight() + tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom();
    }
}
