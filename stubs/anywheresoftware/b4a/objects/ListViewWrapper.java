// Stand-in for B4A's ListViewWrapper (written from the app's calls): wraps android.widget.ListView of single-line
// rows styled by getSingleLineLayout(); <event>_ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<CharSequence> items = new ArrayList<CharSequence>();
    private SingleLineLayout singleLine;
    private RowAdapter adapter;

    /** Style of the single-line rows: Label is the template every row copies, ItemHeight in pixels. */
    public static class SingleLineLayout {
        public LabelWrapper Label = new LabelWrapper();
        int itemHeight;

        public void setItemHeight(int height) { itemHeight = height; }
    }

    @Override
    protected ListView createView(Context context) {
        return new ListView(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        ListView lv = getObject();
        Context c = lv.getContext();
        singleLine = new SingleLineLayout();
        TextView tv = new TextView(c);
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine(true);
        int pad = Math.round(5 * c.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        singleLine.Label.setObject(tv);
        singleLine.itemHeight = Math.round(50 * c.getResources().getDisplayMetrics().density);
        adapter = new RowAdapter();
        lv.setAdapter(adapter);
        if (hasSub("_itemclick"))
            lv.setOnItemClickListener((parent, view, position, id) -> raise("_itemclick", position, items.get(position)));
    }

    private class RowAdapter extends BaseAdapter {
        public int getCount() { return items.size(); }
        public Object getItem(int position) { return items.get(position); }
        public long getItemId(int position) { return position; }

        public View getView(int position, View convertView, ViewGroup parent) {
            TextView t = singleLine.Label.getObject();
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            row.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
            row.setTextColor(t.getCurrentTextColor());
            row.setTypeface(t.getTypeface());
            row.setGravity(t.getGravity());
            row.setSingleLine(true);
            row.setPadding(t.getPaddingLeft(), t.getPaddingTop(), t.getPaddingRight(), t.getPaddingBottom());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleLine.itemHeight));
            row.setText(items.get(position));
            return row;
        }
    }

    public ListViewWrapper.SingleLineLayout getSingleLineLayout() { return singleLine; }

    /** Adds a row; its value (ItemClick) is the text itself. */
    public void AddSingleLine(CharSequence text) {
        items.add(text);
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void setFastScrollEnabled(boolean enabled) { getObject().setFastScrollEnabled(enabled); }
}
