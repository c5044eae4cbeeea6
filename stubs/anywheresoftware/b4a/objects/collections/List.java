// Stand-in for B4A's List (written from the app's calls): an ordered list of objects on java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;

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

    /** Sorts the items (the app sorts file names) in their natural order (strings: case-sensitive). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void Sort(boolean ascending) {
        java.util.List l = getObject();
        Collections.sort(l, ascending ? null : Collections.reverseOrder());
    }
}
