// Stand-in for the B4XTable custom view (written from diagreport's calls): pages of rows shown as a grid of
// cell panels, read from an in-memory SQLite store (table "data", columns c0..cN in the order of _addcolumn);
// a header bar with a search field (tag "search") and the pager labels; raises <event>_DataUpdated after each
// page is shown.
package zaltavia.cardiagnosticpro;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.util.ArrayList;

/**
 * Imitates the B4XTable view with an in-memory SQLite table named data, whose columns c0, c1, ...
 * follow the order of _addcolumn. _setdata rebuilds that table from the given rows and posts the
 * first page. Each showPage counts the rows matching the search text, clamps the page into range,
 * reads one page with LIMIT and OFFSET into the cached cell labels, updates the pager labels,
 * repaints and raises DataUpdated. Columns must be added before _setdata, since both the CREATE
 * TABLE and each inserted row follow the columns list. _maximumrowsperpage must be above zero
 * before a page is shown, because showPage divides the row count by it. The search field, the
 * pager labels and the sortable header cells reset or move the page and call showPage, while a
 * click on a row cell only records the selection and repaints.
 */
public class b4xtable extends B4AClass.ImplB4AClass {
    public int _column_type_text = 0;
    public int _column_type_numbers = 1;
    public int _rowheight;
    /** Rows a page shows (the app sets it before the data). */
    public int _maximumrowsperpage;
    public int _headercolor = 0xFF3F51B5, _headertextcolor = 0xFFFFFFFF, _evenrowcolor = 0xFFFFFFFF,
            _oddrowcolor = 0xFFF0F0F0, _gridcolor = 0xFFBDBDBD, _textcolor = 0xFF000000,
            _selectioncolor = 0xFFB3E5FC, _highlighttextcolor = 0xFFD32F2F,
            _arrowsenabledcolor = 0xFF000000, _arrowsdisabledcolor = 0xFFBDBDBD;
    public B4XViewWrapper _pnlheader, _lblnumber, _lblfromto, _lblfirst, _lblback, _lblnext, _lbllast;
    /** The store: table data(c0, c1, ...), one row a record, rowid = the row id. */
    public SQL _sql1;
    /** Row ids of the rows shown, one per row layout; 0 where a layout shows no row. */
    public List _visiblerowids;
    /** Number of rows matching the search, as counted when the page was last shown. */
    public int _mcurrentcount;

    /** One column: its cell panels are CellsLayouts (index 0 = header cell, then one per row layout). */
    public static class _b4xtablecolumn {
        public String Title;
        public String SQLID;
        public int ColumnType;
        public int Width;
        public boolean Sortable = true;
        public boolean Searchable = true;
        public List CellsLayouts;
    }

    private final ArrayList<_b4xtablecolumn> columns = new ArrayList<_b4xtablecolumn>();
    private String eventName;
    private Context context;
    private float density;
    private BALayout table;
    private HorizontalScrollView hscroll;
    private EditText search;
    private int rowLayouts, page, sortColumn = -1;
    private boolean sortDescending;
    private String filter = "";
    private long selectedRow;

    public void _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        context = ba.context;
        density = context.getResources().getDisplayMetrics().density;
        _rowheight = dip(40);
        _sql1 = new SQL();
        _sql1.Initialize("", ":memory:", true);
        _visiblerowids = new List();
        _visiblerowids.Initialize();
        _pnlheader = new B4XViewWrapper();
        _lblnumber = new B4XViewWrapper();
        _lblfromto = new B4XViewWrapper();
        _lblfirst = new B4XViewWrapper();
        _lblback = new B4XViewWrapper();
        _lblnext = new B4XViewWrapper();
        _lbllast = new B4XViewWrapper();
    }

    /** Builds the header bar (search field, pager labels) and the scrolling grid inside the designer's base panel. */
    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        ViewGroup b = (ViewGroup) base;
        BALayout header = new BALayout(context);
        _pnlheader.setObject(header);
        search = new EditText(context);
        search.setTag("search");
        search.setSingleLine(true);
        search.setHint("Search");
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) {
                filter = s.toString().trim();
                page = 0;
                showPage();
            }
        });
        header.addView(search, new BALayout.LayoutParams(0, 0, 0, 0));
        String[] texts = {"", "\u00AB", "\u2039", "", "\u203A", "\u00BB"};
        B4XViewWrapper[] labels = {_lblfromto, _lblfirst, _lblback, _lblnumber, _lblnext, _lbllast};
        for (int i = 0; i < labels.length; i++) {
            TextView t = label(texts[i]);
            t.setGravity(Gravity.CENTER);
            t.setPadding(0, 0, 0, 0);
            t.setEllipsize(null);
            header.addView(t, new BALayout.LayoutParams(0, 0, 0, 0));
            labels[i].setObject(t);
        }
        ((View) _lblfirst.getObject()).setOnClickListener(v -> { page = 0; showPage(); });
        ((View) _lblback.getObject()).setOnClickListener(v -> { page--; showPage(); });
        ((View) _lblnext.getObject()).setOnClickListener(v -> { page++; showPage(); });
        ((View) _lbllast.getObject()).setOnClickListener(v -> { page = Integer.MAX_VALUE; showPage(); });
        table = new BALayout(context);
        ScrollView vscroll = new ScrollView(context);
        vscroll.addView(table, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hscroll = new HorizontalScrollView(context);
        hscroll.addView(vscroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        b.addView(header, new BALayout.LayoutParams(0, 0, 0, 0));
        b.addView(hscroll, new BALayout.LayoutParams(0, 0, 0, 0));
        ViewGroup.LayoutParams lp = b.getLayoutParams();
        layoutBase(lp.width, lp.height);
        // follows the base's size (anchors, designer script)
        b.addOnLayoutChangeListener((v, l, t, r, bottom, ol, ot, or, ob) -> {
            if (r - l != or - ol || bottom - t != ob - ot)
                BA.handler.post(() -> layoutBase(r - l, bottom - t));
        });
    }

    private void layoutBase(int w, int h) {
        int hh = dip(48);
        place(_pnlheader.getObject(), 0, 0, w, hh);
        place(hscroll, 0, hh, w, Math.max(0, h - hh));
        // percent of the width: search 28, "from - to of count" 24, |< 8, < 8, page 16, > 8, >| 8
        B4XViewWrapper[] pager = {_lblfromto, _lblfirst, _lblback, _lblnumber, _lblnext, _lbllast};
        int[] percent = {24, 8, 8, 16, 8, 8};
        place(search, 0, 0, w * 28 / 100, hh);
        for (int i = 0, x = 28; i < pager.length; x += percent[i], i++)
            place(pager[i].getObject(), w * x / 100, 0, w * percent[i] / 100, hh);
    }

    public _b4xtablecolumn _addcolumn(String title, int columnType) {
        _b4xtablecolumn c = new _b4xtablecolumn();
        c.Title = title;
        c.ColumnType = columnType;
        c.SQLID = "c" + columns.size();
        c.Width = dip(120);
        c.CellsLayouts = new List();
        c.CellsLayouts.Initialize();
        columns.add(c);
        return c;
    }

    /** Replaces the store's rows by data (a List of Object[], one value per column) and shows the first page. */
    public void _setdata(List data) {
        SQLiteDatabase db = _sql1.getObject();
        db.execSQL("DROP TABLE IF EXISTS data");
        StringBuilder create = new StringBuilder("CREATE TABLE data (");
        StringBuilder insert = new StringBuilder("INSERT INTO data VALUES (");
        for (int i = 0; i < columns.size(); i++) {
            _b4xtablecolumn c = columns.get(i);
            create.append(i > 0 ? ", " : "").append(c.SQLID).append(c.ColumnType == _column_type_numbers ? " NUMERIC" : " TEXT");
            insert.append(i > 0 ? ", ?" : "?");
        }
        db.execSQL(create.append(")").toString());
        db.beginTransaction();
        try {
            for (int r = 0; r < data.getSize(); r++) {
                Object[] row = (Object[]) data.Get(r);
                Object[] args = new Object[columns.size()];
                for (int i = 0; i < args.length; i++)
                    args[i] = row[i] instanceof Number ? row[i] : BA.ObjectToString(row[i]);
                db.execSQL(insert + ")", args);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        page = 0;
        selectedRow = 0;
        // shown after the caller has finished setting up (as after a layout pass)
        BA.handler.post(this::showPage);
    }

    /** Makes sure every column has a header cell and rows cell panels (CellsLayouts 1..rows). */
    public void _buildlayoutscache(int rows) {
        rowLayouts = Math.max(rowLayouts, rows);
        for (int ci = 0; ci < columns.size(); ci++) {
            final _b4xtablecolumn c = columns.get(ci);
            while (c.CellsLayouts.getSize() < rowLayouts + 1) {
                final int index = c.CellsLayouts.getSize();
                BALayout cell = new BALayout(context);
                cell.addView(label(index == 0 ? c.Title : ""), new BALayout.LayoutParams(0, 0, 0, 0));
                if (index == 0)
                    cell.setOnClickListener(v -> sortBy(c));
                else
                    cell.setOnClickListener(v -> {
                        long id = BA.ObjectToLongNumber(_visiblerowids.Get(index - 1));
                        if (id > 0) {
                            selectedRow = id;
                            paintRows();
                        }
                    });
                table.addView(cell, new BALayout.LayoutParams(0, 0, 0, 0));
                c.CellsLayouts.Add(cell);
            }
        }
        int x = 0;
        int headerHeight = dip(40);
        for (_b4xtablecolumn c : columns) {
            for (int r = 0; r < c.CellsLayouts.getSize(); r++) {
                int y = r == 0 ? 0 : headerHeight + (r - 1) * _rowheight;
                int h = (r == 0 ? headerHeight : _rowheight) - 1;
                View cell = (View) c.CellsLayouts.Get(r);
                place(cell, x, y, c.Width - 1, h);
                place(((ViewGroup) cell).getChildAt(0), 0, 0, c.Width - 1, h);
            }
            x += c.Width;
        }
        table.setMinimumWidth(x);
        table.setMinimumHeight(headerHeight + rowLayouts * _rowheight);
        table.requestLayout();
    }

    private void sortBy(_b4xtablecolumn c) {
        if (!c.Sortable)
            return;
        int i = columns.indexOf(c);
        sortDescending = sortColumn == i && !sortDescending;
        sortColumn = i;
        page = 0;
        showPage();
    }

    /** " WHERE (c2 LIKE ? OR ...)" over the searchable columns, or "" without a search text. */
    private String where(ArrayList<String> args) {
        if (filter.length() == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (_b4xtablecolumn c : columns) {
            if (!c.Searchable)
                continue;
            sb.append(sb.length() == 0 ? " WHERE (" : " OR ").append(c.SQLID).append(" LIKE ?");
            args.add("%" + filter + "%");
        }
        return sb.length() == 0 ? "" : sb.append(")").toString();
    }

    /** Counts the matching rows, reads the current page into the cells, then raises DataUpdated. */
    private void showPage() {
        int rpp = _maximumrowsperpage;
        _buildlayoutscache(rpp);
        ArrayList<String> args = new ArrayList<String>();
        String where = where(args);
        String[] a = args.toArray(new String[0]);
        SQLiteDatabase db = _sql1.getObject();
        _mcurrentcount = (int) android.database.DatabaseUtils.longForQuery(db, "SELECT count(*) FROM data" + where, a);
        int pages = Math.max(1, (_mcurrentcount + rpp - 1) / rpp);
        page = Math.max(0, Math.min(page, pages - 1));
        String order = sortColumn >= 0 ? " ORDER BY " + columns.get(sortColumn).SQLID + (sortDescending ? " DESC" : " ASC") : "";
        Cursor cur = db.rawQuery("SELECT rowid, * FROM data" + where + order + " LIMIT " + rpp + " OFFSET " + page * rpp, a);
        _visiblerowids.Clear();
        try {
            for (int r = 0; r < rowLayouts; r++) {
                boolean has = r < rpp && cur.moveToNext();
                if (r < rpp)
                    _visiblerowids.Add(has ? cur.getLong(0) : 0L);
                for (int ci = 0; ci < columns.size(); ci++) {
                    _b4xtablecolumn c = columns.get(ci);
                    String text = "";
                    if (has)
                        text = c.ColumnType == _column_type_numbers ? BA.NumberToString(cur.getDouble(ci + 1)) : cur.getString(ci + 1);
                    cellLabel(c, r + 1).setText(text);
                    ((View) c.CellsLayouts.Get(r + 1)).setVisibility(r < rpp ? View.VISIBLE : View.GONE);
                }
            }
        } finally {
            cur.close();
        }
        int first = _mcurrentcount == 0 ? 0 : page * rpp + 1;
        ((TextView) _lblfromto.getObject()).setText(first + " - " + Math.min(_mcurrentcount, (page + 1) * rpp) + " of " + _mcurrentcount);
        ((TextView) _lblnumber.getObject()).setText((page + 1) + "/" + pages);
        arrow(_lblfirst, page > 0);
        arrow(_lblback, page > 0);
        arrow(_lblnext, page < pages - 1);
        arrow(_lbllast, page < pages - 1);
        paintRows();
        ba.raiseEvent(this, eventName + "_dataupdated");
    }

    /** Colours: header, even/odd rows, the selected row, search matches in the highlight colour. */
    private void paintRows() {
        String f = filter.toLowerCase(BA.cul);
        table.setBackgroundColor(_gridcolor);
        for (int ci = 0; ci < columns.size(); ci++) {
            _b4xtablecolumn c = columns.get(ci);
            TextView h = cellLabel(c, 0);
            h.setText(c.Title + (sortColumn == ci ? (sortDescending ? " \u25BC" : " \u25B2") : ""));
            h.setTextColor(_headertextcolor);
            ((View) c.CellsLayouts.Get(0)).setBackgroundColor(_headercolor);
            for (int r = 1; r < c.CellsLayouts.getSize(); r++) {
                boolean selected = r - 1 < _visiblerowids.getSize() && selectedRow != 0
                        && BA.ObjectToLongNumber(_visiblerowids.Get(r - 1)) == selectedRow;
                ((View) c.CellsLayouts.Get(r)).setBackgroundColor(selected ? _selectioncolor : r % 2 == 1 ? _evenrowcolor : _oddrowcolor);
                TextView t = cellLabel(c, r);
                boolean match = f.length() > 0 && c.Searchable && t.getText().toString().toLowerCase(BA.cul).contains(f);
                t.setTextColor(match ? _highlighttextcolor : _textcolor);
            }
        }
    }

    private void arrow(B4XViewWrapper lbl, boolean enabled) {
        TextView t = (TextView) lbl.getObject();
        t.setEnabled(enabled);
        t.setTextColor(enabled ? _arrowsenabledcolor : _arrowsdisabledcolor);
    }

    private TextView cellLabel(_b4xtablecolumn c, int index) {
        return (TextView) ((ViewGroup) c.CellsLayouts.Get(index)).getChildAt(0);
    }

    /** The row as a Map: column title -> value (numbers as Double). Empty map when there is no such row. */
    public Map _getrow(long rowId) {
        Map m = new Map();
        m.Initialize();
        Cursor cur = _sql1.getObject().rawQuery("SELECT * FROM data WHERE rowid = ?", new String[] {String.valueOf(rowId)});
        try {
            if (cur.moveToFirst())
                for (int i = 0; i < columns.size(); i++) {
                    _b4xtablecolumn c = columns.get(i);
                    m.Put(c.Title, c.ColumnType == _column_type_numbers ? (Object) cur.getDouble(i) : cur.getString(i));
                }
        } finally {
            cur.close();
        }
        return m;
    }

    public int _getcurrentpage() {
        return page;
    }

    public void _setcurrentpage(int value) {
        page = value;
        showPage();
    }

    /** Index (in the matching rows) of the first row of the current page. */
    public int _getfirstrowindex() {
        return page * _maximumrowsperpage;
    }

    /** Re-reads the current page from the store (after the store was changed). */
    public void _refresh() {
        showPage();
    }

    /** Empties the shown cells and row ids; the next _refresh/_setcurrentpage reads the store again. */
    public void _cleardataview() {
        for (int r = 0; r < _visiblerowids.getSize(); r++) {
            _visiblerowids.getObject().set(r, 0L);
            for (_b4xtablecolumn c : columns)
                cellLabel(c, r + 1).setText("");
        }
    }

    private TextView label(String text) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextSize(14);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setPadding(dip(4), 0, dip(4), 0);
        return t;
    }

    private static void place(Object view, int left, int top, int width, int height) {
        View v = (View) view;
        BALayout.LayoutParams p = (BALayout.LayoutParams) v.getLayoutParams();
        p.left = left;
        p.top = top;
        p.width = width;
        p.height = height;
        v.setLayoutParams(p);
    }

    private int dip(int v) {
        return Math.round(v * density);
    }
}
