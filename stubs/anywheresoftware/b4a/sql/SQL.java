// Stand-in for B4A's SQL library (written from the app's calls): wraps android.database.sqlite.SQLiteDatabase.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {

    /** Opens dir/file; createIfNecessary makes the file when missing. File ":memory:" opens an in-memory database. */
    public void Initialize(String dir, String file, boolean createIfNecessary) {
        if (":memory:".equals(file)) {
            setObject(SQLiteDatabase.create(null));
            return;
        }
        String path = new java.io.File(dir, file).getPath();
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        setObject(SQLiteDatabase.openDatabase(path, null, flags));
    }

    /** args: the values bound to the ? placeholders, in order. */
    public void ExecNonQuery2(String statement, List args) {
        getObject().execSQL(statement, args.getObject().toArray());
    }

    /** The cursor of the query; callers wrap it in a ResultSetWrapper. */
    public Cursor ExecQuery(String query) {
        return getObject().rawQuery(query, null);
    }

    /** A query result: NextRow moves to the next row, the getters read its columns by name. */
    public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
        public boolean NextRow() {
            return getObject().moveToNext();
        }

        /** The column's text (null for a database null). */
        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public double GetDouble(String column) {
            return getObject().getDouble(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
