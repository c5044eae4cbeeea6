// Stand-in for B4A's SpinnerWrapper (written from the app's calls): wraps android.widget.Spinner with string items;
// <event>_ItemClick(position, value) when a person chooses an item, also the one shown; setSelectedIndex, Add,
// AddAll and Clear stay silent.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private final ArrayList<String> items = new ArrayList<String>();
    private ItemAdapter adapter;
    /** While the code itself selects (setSelectedIndex): no ItemClick. */
    private boolean silent;
    private int textColor;
    private boolean hasTextColor;
    private float textSize = 16;

    /** The spinner of a SpinnerWrapper (the layouts' spinners too): a person's choice in the drop-down reaches it through setSelection. */
    public static class B4ASpinner extends Spinner {
        SpinnerWrapper wrapper;

        public B4ASpinner(Context context) {
            super(context);
        }

        @Override
        public void setSelection(int position) {
            super.setSelection(position);
            if (wrapper != null && !wrapper.silent && wrapper.hasSub("_itemclick"))
                wrapper.raise("_itemclick", position, wrapper.items.get(position));
        }
    }

    @Override
    protected Spinner createView(Context context) {
        return new B4ASpinner(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        Spinner sp = getObject();
        adapter = new ItemAdapter(sp.getContext());
        sp.setAdapter(adapter);
        ((B4ASpinner) sp).wrapper = this;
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

    public void Add(String item) {
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void AddAll(List list) {
        for (Object o : list.getObject())
            items.add(String.valueOf(o));
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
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
        silent = true;
        try {
            getObject().setSelection(index);
        } finally {
            silent = false;
        }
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
