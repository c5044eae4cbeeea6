// Stand-in for the preferences (form) dialog (written from diagreport's calls): a form read from JSON, shown
// as an android.app.AlertDialog with one EditText a field (its tag is the field's key); the result comes as
// event "complete".
//
// JSON form: {"Title": "...", "Items": [{"Key": "WhatRO", "Title": "Repair Order #", "Type": "Text"}, ...]}
// Type "Text" (one line of text) or "Number" (decimal number keyboard). Keys are the keys of the Map that
// _showdialog edits.
package zaltavia.cardiagnosticpro;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class preferencesdialog extends B4AClass.ImplB4AClass {
    private String title;
    private int width, height;
    private final ArrayList<String[]> items = new ArrayList<String[]>();
    private AlertDialog dialog;

    public void _initialize(BA ba, B4XViewWrapper parent, String title, int width, int height) {
        this.ba = ba;
        this.title = title;
        this.width = width;
        this.height = height;
    }

    /** Reads the form: title and items (key, title, type) in order. */
    public void _loadfromjson(String json) throws Exception {
        JSONObject form = new JSONObject(json);
        title = form.getString("Title");
        items.clear();
        JSONArray list = form.getJSONArray("Items");
        for (int i = 0; i < list.length(); i++) {
            JSONObject it = list.getJSONObject(i);
            items.add(new String[] {it.getString("Key"), it.getString("Title"), it.getString("Type")});
        }
    }

    /**
     * Shows the form filled from data. Returns the sender of the later event "complete"(result):
     * DialogResponse.POSITIVE after the yes button (the fields are then written back into data),
     * DialogResponse.CANCEL otherwise.
     */
    public Object _showdialog(final Map data, String yes, String cancel) {
        final Object sender = new Object();
        Context c = ba.activity;
        LinearLayout form = new LinearLayout(c);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * c.getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad / 2, pad, 0);
        final ArrayList<EditText> fields = new ArrayList<EditText>();
        for (String[] it : items) {
            TextView caption = new TextView(c);
            caption.setText(it[1]);
            form.addView(caption);
            EditText et = new EditText(c);
            et.setTag(it[0]);
            et.setSingleLine(true);
            et.setInputType("Number".equalsIgnoreCase(it[2])
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
            et.setText(BA.ObjectToString(data.GetDefault(it[0], "")));
            form.addView(et);
            fields.add(et);
        }
        ScrollView scroll = new ScrollView(c);
        scroll.addView(form);
        final int[] result = {DialogResponse.CANCEL};
        AlertDialog.Builder b = new AlertDialog.Builder(c).setTitle(title).setView(scroll)
                .setPositiveButton(yes, (d, w) -> {
                    for (int i = 0; i < items.size(); i++)
                        data.Put(items.get(i)[0], fields.get(i).getText().toString());
                    result[0] = DialogResponse.POSITIVE;
                })
                .setNegativeButton(cancel, (d, w) -> result[0] = DialogResponse.CANCEL);
        final AlertDialog dlg = b.create();
        final BA target = ba.processBA;
        dlg.setOnDismissListener(d -> {
            if (dialog == dlg)
                dialog = null;
            BA.handler.post(() -> target.raiseEvent(sender, "complete", result[0]));
        });
        dialog = dlg;
        dlg.show();
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dlg.getWindow().setLayout(width, height);
        return sender;
    }

    /** Closes a shown dialog (as cancelled) and returns true; false when none is shown. */
    public boolean _backkeypressed() {
        if (dialog == null || !dialog.isShowing())
            return false;
        dialog.dismiss();
        return true;
    }

    /** The activity's height changed (keyboard): a shown dialog is kept within newHeight. */
    public void _keyboardheightchanged(int newHeight) {
        if (dialog != null && dialog.isShowing())
            dialog.getWindow().setLayout(width, Math.min(height, newHeight));
    }
}
