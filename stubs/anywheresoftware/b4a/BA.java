// Stand-in for B4A's BA (written from the app's calls): per-module runtime object. It finds a module's subs
// by name (lower-case method name without the leading '_'), raises events by calling them, resumes
// suspended "Wait For" subs, holds the module's paused flag and offers the value conversions the
// generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public final Context context;
    public Activity activity;
    public Service service;
    public BA processBA;
    public final BALayout vg;
    public HashMap<String, Method> htSubs;
    public final String className;
    public SharedProcessBA sharedProcessBA;

    public static Context applicationContext;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    /** Class-module instance this BA belongs to (null for activity/service BAs). */
    private final B4AClass.ImplB4AClass instance;
    /** Module class of an activity BA. */
    private Class<?> moduleClass;

    /** Activity most recently created or resumed by any module; used by the dialog stand-ins. */
    private static WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);

    /** Suspended "Wait For" subs of the whole process. */
    private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    /** Module BA (activity or service). With an Activity context this is the activity BA of that module. */
    public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.instance = null;
        packageName = pkg;
        init(context);
        if (context instanceof Activity)
            activity = (Activity) context;
        else if (context instanceof Service)
            service = (Service) context;
        sharedProcessBA = processBA != null ? processBA.sharedProcessBA : new SharedProcessBA();
        if (activity != null) {
            moduleClass = activity.getClass();
            currentActivity = new WeakReference<Activity>(activity);
        }
    }

    /** Class-module BA: subs are called on the given instance. */
    public BA(BA parentBA, B4AClass.ImplB4AClass instance, HashMap<String, Method> htSubs, String className) {
        this.context = parentBA.context;
        this.vg = parentBA.vg;
        this.activity = parentBA.activity;
        this.service = parentBA.service;
        this.processBA = parentBA.processBA == null ? parentBA : parentBA.processBA;
        this.className = className;
        this.instance = instance;
        this.htSubs = htSubs;
        this.sharedProcessBA = parentBA.sharedProcessBA;
        init(parentBA.context);
    }

    private static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** State shared by the process BA and the activity BA(s) of one module (and the class BAs made from them). */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused = true;
        Exception lastException;
    }

    /** Read-only indexed view iterated by the generated For Each loops. */
    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** Lets class modules dispatch subs themselves. */
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** Generated Wait For / Sleep state machine; the runtime calls resume again when it may go on. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    private static final class Waiter {
        final String event;
        final BA ba;
        final ResumableSub rs;
        final Object senderFilter;
        Waiter(String event, BA ba, ResumableSub rs, Object senderFilter) {
            this.event = event;
            this.ba = ba;
            this.rs = rs;
            this.senderFilter = senderFilter;
        }
    }

    // ---- targets ---------------------------------------------------------------------------------

    /** The activity of an activity BA (LayoutBuilder binds the layout's views to its fields). */
    public Object getTarget() {
        return activity;
    }

    /** The module class of an activity BA. */
    public Class<?> getTargetClass() {
        return moduleClass;
    }

    /** The activity most recently created or resumed by any module (or null). Used by the dialog stand-ins. */
    public static Activity currentActivity() {
        return currentActivity.get();
    }

    // ---- subs and events -------------------------------------------------------------------------

    public void loadHtSubs(Class<?> cls) {
        HashMap<String, Method> subs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            String n = m.getName();
            if (n.length() < 2 || n.charAt(0) != '_')
                continue;
            m.setAccessible(true);
            String key = n.substring(1).toLowerCase(cul);
            if (!subs.containsKey(key))
                subs.put(key, m);
        }
        htSubs = subs;
    }

    private HashMap<String, Method> subs() {
        if (htSubs != null)
            return htSubs;
        return processBA != null ? processBA.htSubs : null;
    }

    public boolean subExists(String name) {
        HashMap<String, Method> s = subs();
        return s != null && s.containsKey(name.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named by event with params and returns its result (null when there is no such sub).
     * A "Wait For" waiting for this event (and sender) is resumed instead. Runs on the main thread.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
                              Object... params) {
        String key = event.toLowerCase(cul);
        if (resumeWaiter(key, sender, params))
            return null;
        Object previousSender = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (instance instanceof SubDelegator) {
                Object r = ((SubDelegator) instance).callSub(key, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            HashMap<String, Method> s = subs();
            Method m = s == null ? null : s.get(key);
            if (m == null) {
                if (throwErrorIfMissing)
                    LogInfo("Sub not found: " + key + " (" + className + ")");
                return null;
            }
            return invoke(m, instance, params);
        } catch (Exception e) {
            throw fail(e);
        } finally {
            senderHolder.set(previousSender);
        }
    }

    /** Posts raiseEvent to the main looper (for events produced on background threads). */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissing, params);
            }
        });
    }

    /** Posts raiseEvent to the main looper. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /** Invokes a sub with params converted to its parameter types (static subs get target null). */
    public static Object invoke(Method m, Object target, Object[] params) throws Exception {
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        int n = params == null ? 0 : params.length;
        if (n != types.length)
            throw new IllegalArgumentException("Sub " + m.getName() + " expects " + types.length + " arguments, got " + n);
        for (int i = 0; i < types.length; i++)
            args[i] = convert(params[i], types[i]);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof Exception)
                throw (Exception) c;
            if (c instanceof Error)
                throw (Error) c;
            throw e;
        }
    }

    /** Converts a value to a sub's parameter type: wrappers in and out, String to number/boolean and back. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object convert(Object v, Class<?> type) throws Exception {
        if (type.isPrimitive()) {
            if (type == boolean.class)
                return v instanceof Boolean ? v : ObjectToBoolean(v);
            double d = ObjectToNumber(v);
            if (type == int.class) return (int) d;
            if (type == long.class) return v instanceof Long ? (Long) v : (long) d;
            if (type == double.class) return d;
            return (float) d;
        }
        if (v == null || type.isInstance(v))
            return v;
        if (AbsObjectWrapper.class.isAssignableFrom(type)) {
            AbsObjectWrapper w = (AbsObjectWrapper) type.getDeclaredConstructor().newInstance();
            w.setObject(v instanceof AbsObjectWrapper ? ((AbsObjectWrapper) v).getObject() : v);
            return w;
        }
        if (type == String.class)
            return ObjectToString(v);
        return v;
    }

    private RuntimeException fail(Exception e) {
        setLastException(e);
        Log.e("app", "Error in " + className, e);
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    // ---- Wait For / Sleep --------------------------------------------------------------------

    /** Registers rs to be resumed when event is raised (see Common.WaitFor). */
    public static void addWaiter(String event, BA ba, ResumableSub rs, Object senderFilter) {
        synchronized (waiters) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); )
                if (it.next().rs == rs)
                    it.remove();
            waiters.add(new Waiter(event.toLowerCase(cul), ba, rs, senderFilter));
        }
    }

    /**
     * Resumes the oldest waiter for this event: one without sender filter must belong to this module
     * (same shared state as this BA); one with a filter matches that sender from any BA.
     */
    private boolean resumeWaiter(String key, Object sender, Object[] params) {
        Waiter found = null;
        synchronized (waiters) {
            for (Waiter w : waiters) {
                if (!w.event.equals(key))
                    continue;
                boolean match = w.senderFilter == null ? w.ba.sharedProcessBA == sharedProcessBA
                        : sameSender(w.senderFilter, sender);
                if (match) {
                    found = w;
                    break;
                }
            }
            if (found != null)
                waiters.remove(found);
        }
        if (found == null)
            return false;
        resume(found.ba, found.rs, params);
        return true;
    }

    @SuppressWarnings("rawtypes")
    private static boolean sameSender(Object filter, Object sender) {
        if (filter == sender)
            return true;
        Object a = filter instanceof AbsObjectWrapper && ((AbsObjectWrapper) filter).IsInitialized() ? ((AbsObjectWrapper) filter).getObject() : filter;
        Object b = sender instanceof AbsObjectWrapper && ((AbsObjectWrapper) sender).IsInitialized() ? ((AbsObjectWrapper) sender).getObject() : sender;
        return a == b || (a != null && a.equals(b));
    }

    /** Resumes a suspended sub; exceptions are logged and stored as last exception, never thrown. */
    public static void resume(BA ba, ResumableSub rs, Object[] params) {
        try {
            rs.resume(ba, params);
        } catch (Throwable t) {
            Exception e = t instanceof Exception ? (Exception) t : new RuntimeException(t);
            ba.setLastException(e);
            Log.e("app", "Error in resumable sub of " + ba.className, t);
            System.out.println("Error in resumable sub of " + ba.className + ": " + t);
        }
    }

    // ---- module state ------------------------------------------------------------------------

    public boolean isActivityPaused() {
        return sharedProcessBA.paused;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
        if (!paused && sharedProcessBA.activityBA != null) {
            BA a = sharedProcessBA.activityBA.get();
            if (a != null && a.activity != null)
                currentActivity = new WeakReference<Activity>(a.activity);
        }
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    /** What Common.LastException returns. */
    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    public boolean runHook(String name, Object component, Object[] args) {
        return false;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** The activities hand their results here; the app starts no activity for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    // ---- conversions -----------------------------------------------------------------------

    public static void LogInfo(String text) {
        Log.i("app", text);
        System.out.println(text);
    }

    public static String NumberToString(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d))
            return Double.toString(d);
        if (d == Math.rint(d) && Math.abs(d) < 9e18)
            return Long.toString((long) d);
        return BigDecimal.valueOf(d).toPlainString();
    }

    public static String NumberToString(float f) {
        if (Float.isNaN(f) || Float.isInfinite(f))
            return Float.toString(f);
        if (f == Math.rint(f) && Math.abs(f) < 9e18)
            return Long.toString((long) f);
        return new BigDecimal(Float.toString(f)).toPlainString();
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double)
            return NumberToString(((Double) o).doubleValue());
        if (o instanceof Float)
            return NumberToString(((Float) o).floatValue());
        return o.toString();
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return "true".equalsIgnoreCase(String.valueOf(o).trim());
    }

    /** Index of the first case equal to value (numbers compared by value), -1 when none matches. */
    public static int switchObjectToInt(Object value, Object... cases) {
        for (int i = 0; i < cases.length; i++) {
            Object c = cases[i];
            if (value instanceof Number && c instanceof Number) {
                if (((Number) value).doubleValue() == ((Number) c).doubleValue())
                    return i;
            } else if (value == c || (value != null && (value.equals(c) || (c != null && value.toString().equals(c.toString()))))) {
                return i;
            }
        }
        return -1;
    }

    /** "[Field1=value1, Field2=value2]" built from the public fields of a user type. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            if (sb.length() > 1)
                sb.append(", ");
            Object v;
            try {
                v = f.get(o);
            } catch (IllegalAccessException e) {
                v = "?";
            }
            String n = f.getName();
            sb.append(n.startsWith("_") ? n.substring(1) : n).append('=').append(ObjectToString(v));
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        try {
            return Enum.valueOf(cls, name);
        } catch (IllegalArgumentException e) {
            return Enum.valueOf(cls, name.toUpperCase(cul));
        }
    }
}
