// Stand-in for B4A's SpinnerWrapper (written from the app's calls): wraps android.widget.Spinner with string items;
// <event>_ItemClick(position, value) when the selection changes other than through setSelectedIndex/Add/Clear.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private final ArrayList<String> items = new ArrayList<String>();
    private ItemAdapter adapter;
    /** Position the spinner shows as far as the code knows; a callback for another position is a user choice. */
    private int known = -1;
    private int textColor;
    private boolean hasTextColor;
    private float textSize = 16;

    @Override
    protected Spinner createView(Context context) {
        return new Spinner(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        Spinner sp = getObject();
        adapter = new ItemAdapter(sp.getContext());
        sp.setAdapter(adapter);
        known = -1;
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == known)
                    return;
                known = position;
                if (hasSub("_itemclick"))
                    raise("_itemclick", position, items.get(position));
            }
            public void onNothingSelected(AdapterView<?> parent) {
                known = -1;
            }
        });
    }

    private class ItemAdapter extends ArrayAdapter<String> {
        ItemAdapter(Context context) {
            super(context, android.R.layout.simple_spinner_item, items);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return style(super.getView(position, convertView, parent));
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return style(super.getDropDownView(position, convertView, parent));
        }

        private View style(View v) {
            ((TextView) v).setTextSize(textSize);
            if (hasTextColor)
                ((TextView) v).setTextColor(textColor);
            return v;
        }
    }

    private void changed(boolean wasEmpty) {
        adapter.notifyDataSetChanged();
        if (wasEmpty && !items.isEmpty())
            known = 0; // the spinner selects the first item by itself
    }

    public void Add(String item) {
        boolean empty = items.isEmpty();
        items.add(item);
        changed(empty);
    }

    public void AddAll(List list) {
        boolean empty = items.isEmpty();
        for (Object o : list.getObject())
            items.add(String.valueOf(o));
        changed(empty);
    }

    public void Clear() {
        items.clear();
        known = -1;
        adapter.notifyDataSetChanged();
    }

    public String GetItem(int index) { return items.get(index); }
    public int getSize() { return items.size(); }
    public int IndexOf(String value) { return items.indexOf(value); }

    public int getSelectedIndex() {
        return items.isEmpty() ? -1 : getObject().getSelectedItemPosition();
    }

    /** Selects without raising ItemClick. */
    public void setSelectedIndex(int index) {
        known = index;
        getObject().setSelection(index);
    }

    public void setPrompt(CharSequence prompt) { getObject().setPrompt(prompt); }

    public void setTextColor(int color) {
        textColor = color;
        hasTextColor = true;
        adapter.notifyDataSetChanged();
    }

    /** Item text size in sp. */
    public void setTextSize(float size) {
        textSize = size;
        adapter.notifyDataSetChanged();
    }
}
