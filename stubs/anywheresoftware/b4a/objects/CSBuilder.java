// Stand-in for B4A's CSBuilder (written from the app's calls): builds a styled CharSequence on a
// SpannableStringBuilder; each style opens a span closed by Pop (or PopAll).
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayDeque;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayDeque<Object[]> open = new ArrayDeque<Object[]>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    private CSBuilder push(Object span) {
        open.push(new Object[]{span, getObject().length()});
        return this;
    }

    public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }
    public CSBuilder BackgroundColor(int color) { return push(new BackgroundColorSpan(color)); }
    public CSBuilder Bold() { return push(new StyleSpan(Typeface.BOLD)); }
    /** Text size in dip. */
    public CSBuilder Size(int size) { return push(new AbsoluteSizeSpan(size, true)); }
    public CSBuilder Typeface(Typeface typeface) { return push(new TypefaceSpan(typeface)); }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    /** Closes the most recently opened style. */
    public CSBuilder Pop() {
        Object[] s = open.pop();
        int start = (Integer) s[1];
        SpannableStringBuilder b = getObject();
        if (b.length() > start)
            b.setSpan(s[0], start, b.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void PopAll() {
        while (!open.isEmpty())
            Pop();
    }

    public int getLength() { return getObject().length(); }
    public String ToString() { return getObject().toString(); }
}
