// Stand-in for the preference category wrapper (written from the app's calls): a section of the preference
// screen holding entry rows (title + summary). A click raises <key>_PreferenceClicked(PreferenceWrapper)
// (the app gives no event names). Check box, text and list entries keep their
// values in the default SharedPreferences (the PreferenceManagerWrapper store) under their key. Each row (and
// the text field of its edit dialog) carries the key as its name (view tag).
package de.qualalor.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PreferenceCategoryWrapper extends AbsObjectWrapper<LinearLayout> {
    /** An entry that only raises <event>_PreferenceClicked. */
    public void AddSimplePreference(BA ba, String key, String event, CharSequence title, CharSequence summary,
                                    String defaultValue) {
        final PreferenceWrapper pw = row(key, title, summary, null);
        final String name = key.toLowerCase(BA.cul);
        pw.getObject().setOnClickListener(v -> ba.raiseEvent(v, name + "_preferenceclicked", pw));
    }

    /** An on/off entry (stored as a Boolean; defaultValue while the store has none). */
    public void AddCheckBox(BA ba, String key, String event, CharSequence title, CharSequence summary,
                            boolean defaultValue) {
        Context c = getObject().getContext();
        final CheckBox box = new CheckBox(c);
        box.setClickable(false);
        box.setFocusable(false);
        Object v = PreferenceManagerWrapper.store().getAll().get(key);
        box.setChecked(v == null ? defaultValue : Boolean.parseBoolean(String.valueOf(v)));
        final PreferenceWrapper pw = row(key, title, summary, box);
        pw.getObject().setOnClickListener(x -> {
            box.setChecked(!box.isChecked());
            PreferenceManagerWrapper.store().edit().putBoolean(key, box.isChecked()).apply();
        });
    }

    /**
     * A text entry edited in a dialog (stored as a String). The summary shows the value when it is empty or
     * showed the value before the change.
     */
    public void AddEditText(BA ba, String key, String event, CharSequence title, CharSequence summary,
                            String defaultValue) {
        final Context c = getObject().getContext();
        final PreferenceWrapper pw = row(key, title, summary, null);
        final TextView sum = summaryView(pw);
        if (summary.length() == 0)
            sum.setText(value(key, defaultValue));
        pw.getObject().setOnClickListener(x -> {
            final EditText input = new EditText(c);
            input.setTag(key);
            input.setText(value(key, defaultValue));
            new AlertDialog.Builder(c).setTitle(title).setView(input)
                    .setPositiveButton(android.R.string.ok, (d, w) -> store(key, sum, input.getText().toString(),
                            value(key, defaultValue), defaultValue))
                    .setNegativeButton(android.R.string.cancel, null).show();
        });
    }

    /** A choice among values (stored as a String); the summary as for AddEditText. */
    public void AddList(BA ba, String key, String event, CharSequence title, CharSequence summary,
                        String defaultValue, anywheresoftware.b4a.objects.collections.List values) {
        final Context c = getObject().getContext();
        final PreferenceWrapper pw = row(key, title, summary, null);
        final TextView sum = summaryView(pw);
        final String[] items = new String[values.getSize()];
        for (int i = 0; i < items.length; i++)
            items[i] = String.valueOf(values.Get(i));
        if (summary.length() == 0)
            sum.setText(value(key, defaultValue));
        pw.getObject().setOnClickListener(x -> new AlertDialog.Builder(c).setTitle(title)
                .setSingleChoiceItems(items, java.util.Arrays.asList(items).indexOf(value(key, defaultValue)),
                        (d, w) -> {
                            d.dismiss();
                            store(key, sum, items[w], value(key, defaultValue), defaultValue);
                        })
                .setNegativeButton(android.R.string.cancel, null).show());
    }

    /** Stores a text value; the summary shows it if it showed the old (or default) value. */
    private static void store(String key, TextView summary, String value, String old, String defaultValue) {
        PreferenceManagerWrapper.store().edit().putString(key, value).apply();
        String shown = summary.getText().toString();
        if (shown.length() == 0 || shown.equals(old) || shown.equals(defaultValue))
            summary.setText(value);
    }

    private static String value(String key, String defaultValue) {
        Object v = PreferenceManagerWrapper.store().getAll().get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }

    private static TextView summaryView(PreferenceWrapper pw) {
        LinearLayout texts = (LinearLayout) ((LinearLayout) pw.getObject()).getChildAt(0);
        TextView s = (TextView) texts.getChildAt(1);
        s.setVisibility(View.VISIBLE);
        return s;
    }

    /** A row named key: title over summary (hidden when empty), an optional widget at the right. */
    private PreferenceWrapper row(String key, CharSequence title, CharSequence summary, View widget) {
        Context c = getObject().getContext();
        float d = c.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(c);
        row.setTag(key);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight((int) (56 * d));
        row.setPadding((int) (16 * d), (int) (10 * d), (int) (16 * d), (int) (10 * d));
        TypedValue tv = new TypedValue();
        if (c.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true))
            row.setBackgroundResource(tv.resourceId);
        LinearLayout texts = new LinearLayout(c);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView t = new TextView(c);
        t.setText(title);
        t.setTextColor(Color.BLACK);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        TextView s = new TextView(c);
        s.setText(summary);
        s.setTextColor(Color.GRAY);
        s.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        s.setVisibility(summary.length() == 0 ? View.GONE : View.VISIBLE);
        texts.addView(t);
        texts.addView(s);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (widget != null)
            row.addView(widget);
        getObject().addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        PreferenceWrapper pw = (PreferenceWrapper) AbsObjectWrapper.ConvertToWrapper(new PreferenceWrapper(), row);
        return pw;
    }
}
