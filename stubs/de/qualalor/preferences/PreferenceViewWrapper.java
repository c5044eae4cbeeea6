// Stand-in for the preference screen view (written from the app's calls): a designer custom view showing the
// preference entries (categories of clickable rows) in a ScrollView; raises <event>_Ready(this) once placed,
// which is when the module adds its categories.
package de.qualalor.preferences;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class PreferenceViewWrapper extends ViewWrapper<ScrollView> implements Common.DesignerCustomView {
    @Override
    protected ScrollView createView(Context context) {
        ScrollView sv = new ScrollView(context);
        sv.setFillViewport(true);
        sv.setBackgroundColor(Color.WHITE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        sv.addView(list, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT,
                ScrollView.LayoutParams.WRAP_CONTENT));
        return sv;
    }

    @Override
    public void _initialize(BA ba, Object callbackModule, String eventName) {
        innerInitialize(ba, eventName, false);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
        ba.raiseEventFromUI(getObject(), eventName + "_ready", this);
    }

    /** Adds a section (a header when title is not empty, else a divider after the first one). */
    public PreferenceCategoryWrapper AddCategory(BA ba, String key, String event, CharSequence title) {
        LinearLayout list = (LinearLayout) getObject().getChildAt(0);
        Context c = list.getContext();
        float d = c.getResources().getDisplayMetrics().density;
        LinearLayout section = new LinearLayout(c);
        section.setOrientation(LinearLayout.VERTICAL);
        if (title.length() > 0) {
            TextView header = new TextView(c);
            header.setText(title);
            header.setTextColor(0xFF1565C0);
            header.setTypeface(Typeface.DEFAULT_BOLD);
            header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            header.setPadding((int) (16 * d), (int) (16 * d), (int) (16 * d), (int) (4 * d));
            section.addView(header);
        } else if (list.getChildCount() > 0) {
            View divider = new View(c);
            divider.setBackgroundColor(0xFFDDDDDD);
            section.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    Math.max(1, (int) d)));
        }
        list.addView(section, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return (PreferenceCategoryWrapper) AbsObjectWrapper.ConvertToWrapper(new PreferenceCategoryWrapper(), section);
    }
}
