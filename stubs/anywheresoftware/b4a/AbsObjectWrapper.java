// Stand-in for B4A's AbsObjectWrapper (written from the app's calls): base of every wrapper, holds one object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts obj into the given (fresh) wrapper and returns that wrapper. */
    @SuppressWarnings("unchecked")
    public static Object ConvertToWrapper(Object wrapper, Object obj) {
        if (obj instanceof AbsObjectWrapper)
            obj = ((AbsObjectWrapper<?>) obj).object;
        ((AbsObjectWrapper<Object>) wrapper).setObject(obj);
        return wrapper;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }
}
