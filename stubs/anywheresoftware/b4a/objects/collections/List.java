// Stand-in for B4A's List (written from the app's calls): an ordered list of objects on java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {

    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void AddAll(List other) {
        getObject().addAll(other.getObject());
    }

    public void Clear() {
        getObject().clear();
    }

    @Override
    public Object Get(int index) {
        return getObject().get(index);
    }

    @Override
    public int getSize() {
        return getObject().size();
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    /** Sorts numbers by value and anything else by its natural order (strings: case-sensitive). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void Sort(boolean ascending) {
        Comparator<Object> c = (a, b) -> {
            if (a instanceof Number && b instanceof Number)
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return ((Comparable) a).compareTo(b);
        };
        Collections.sort(getObject(), ascending ? c : c.reversed());
    }
}
