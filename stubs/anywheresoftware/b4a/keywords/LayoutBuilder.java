// Stand-in for B4A's LayoutBuilder (written from the app's calls): loads a designer layout, kept here as
// res/layout/<name lower case>.xml (root AbsoluteLayout; android:tag = "name" or "name:eventname"; nested
// AbsoluteLayout = panel, FrameLayout = custom view), into an activity or panel, binds the module's view fields,
// runs the designer script designerscripts.LS_<name>.LS_general and creates the custom views.
//
// Scaling rule of scaleAll (deterministic): factor = 1 + rate * (d / d0 - 1), where d is the display diagonal
// in dip and d0 = the diagonal of the 320 x 480 dip reference (576.9); left/width, top/height and text sizes
// are multiplied by it, except in a dimension the view fills (match_parent in the file).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public class LayoutBuilder {
    private static final double REFERENCE_DIAGONAL = Math.sqrt(320 * 320 + 480 * 480);
    private static double scaleRate;
    /** Display metrics of the context of the layout being loaded (read by the script keywords). */
    private static DisplayMetrics loadMetrics;

    /** Entry of the views map given to the designer scripts. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
        /** The view fills its parent in that direction (match_parent in the file): scaleAll leaves it. */
        public boolean fillWidth, fillHeight;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw, boolean fillWidth, boolean fillHeight) {
            this.vw = vw;
            this.fillWidth = fillWidth;
            this.fillHeight = fillHeight;
        }
    }

    private static DisplayMetrics metrics() {
        return loadMetrics != null ? loadMetrics : BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scale factor of scaleAll for this display (see the rule at the top). */
    private static double scaleFactor() {
        DisplayMetrics m = metrics();
        double diagonalDip = Math.hypot(m.widthPixels, m.heightPixels) / m.density;
        return 1 + scaleRate * (diagonalDip / REFERENCE_DIAGONAL - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double f = scaleFactor();
        if (f == 1)
            return;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            if (!v.fillWidth) {
                w.setLeft((int) Math.round(w.getLeft() * f));
                w.setWidth((int) Math.round(w.getWidth() * f));
            }
            if (!v.fillHeight) {
                w.setTop((int) Math.round(w.getTop() * f));
                w.setHeight((int) Math.round(w.getHeight() * f));
            }
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
            }
        }
    }

    /** Display diagonal in inches (160 dip = 1 inch). */
    public static double getScreenSize() {
        DisplayMetrics m = metrics();
        return Math.hypot(m.widthPixels, m.heightPixels) / (160 * m.density);
    }

    public static boolean isPortrait() {
        DisplayMetrics m = metrics();
        return m.heightPixels >= m.widthPixels;
    }

    // ---- layout loading ----

    /**
     * Loads the layout into parent (an activity's BALayout or a panel) of the given size in pixels and returns
     * its named views (lower-case name -> entry), in file order.
     */
    public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String layoutFile, BA ba, ViewGroup parent,
                                                                        int width, int height) {
        Context c = ba.context;
        String name = layoutFile.toLowerCase(BA.cul);
        if (name.endsWith(".bal"))
            name = name.substring(0, name.length() - 4);
        int id = c.getResources().getIdentifier(name, "layout", c.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout file not found: " + layoutFile + " (res/layout/" + name + ".xml)");
        ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(id, null);
        Loader loader = new Loader(ba);
        loader.addChildren(root, parent, width, height);
        loadMetrics = new DisplayMetrics();
        loadMetrics.setTo(c.getResources().getDisplayMetrics());
        runScript(name, ba, loader.views, width, height, loadMetrics.density);
        for (Runnable r : loader.customViews)
            r.run();
        return loader.views;
    }

    private static void runScript(String name, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views, int width,
                                  int height, float scale) {
        String pkg = BA.packageName != null ? BA.packageName : ba.context.getPackageName();
        Method m;
        try {
            Class<?> cls = Class.forName(pkg + ".designerscripts.LS_" + name);
            m = cls.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return; // a layout without script
        }
        invoke(m, null, views, width, height, scale);
    }

    private static Object invoke(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Method method(Class<?> cls, String name) {
        for (Method m : cls.getMethods())
            if (m.getName().equals(name))
                return m;
        return null;
    }

    /** A B4A class module usable as designer custom view, or a library DesignerCustomView. */
    private static boolean isCustomType(Class<?> t) {
        return t != null && (Common.DesignerCustomView.class.isAssignableFrom(t)
                || (method(t, "_initialize") != null && method(t, "_designercreateview") != null));
    }

    private static class Loader {
        final BA ba;
        final Context c;
        final Object target;
        final LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        final ArrayList<Runnable> customViews = new ArrayList<Runnable>();

        Loader(BA ba) {
            this.ba = ba;
            this.c = ba.context;
            this.target = ba.getTarget();
        }

        void addChildren(ViewGroup xmlParent, ViewGroup parent, int pw, int ph) {
            ArrayList<View> kids = new ArrayList<View>();
            for (int i = 0; i < xmlParent.getChildCount(); i++)
                kids.add(xmlParent.getChildAt(i));
            xmlParent.removeAllViews();
            for (View v : kids)
                add(v, parent, pw, ph);
        }

        private int size(int spec, int available, View v, boolean horizontal) {
            if (spec >= 0)
                return spec;
            if (spec == ViewGroup.LayoutParams.MATCH_PARENT)
                return Math.max(0, available);
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return horizontal ? v.getMeasuredWidth() : v.getMeasuredHeight();
        }

        private void add(View v, ViewGroup parent, int pw, int ph) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            int x = 0, y = 0;
            if (lp instanceof AbsoluteLayout.LayoutParams) {
                x = ((AbsoluteLayout.LayoutParams) lp).x;
                y = ((AbsoluteLayout.LayoutParams) lp).y;
            }
            boolean fillW = lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT;
            boolean fillH = lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT;
            int w = size(lp == null ? -2 : lp.width, pw - x, v, true);
            int h = size(lp == null ? -2 : lp.height, ph - y, v, false);

            String name = null, event = null;
            if (v.getTag() != null && v.getTag().toString().length() > 0) {
                String tag = v.getTag().toString().toLowerCase(BA.cul);
                int colon = tag.indexOf(':');
                name = colon < 0 ? tag : tag.substring(0, colon);
                event = colon < 0 ? tag : tag.substring(colon + 1);
            }
            Field field = name == null ? null : field(name);
            Class<?> type = field == null ? null : field.getType();

            boolean panel = v instanceof AbsoluteLayout && !isCustomType(type);
            boolean custom = isCustomType(type) || v.getClass() == FrameLayout.class;
            View real = v;
            if (panel || custom) {
                BALayout b = new BALayout(c);
                b.setBackground(v.getBackground());
                b.setVisibility(v.getVisibility());
                b.setEnabled(v.isEnabled());
                b.setTag(name);
                real = b;
            } else if (name != null)
                v.setTag(name);
            if (parent instanceof BALayout)
                parent.addView(real, new BALayout.LayoutParams(x, y, w, h));
            else {
                ViewGroup.MarginLayoutParams m = new ViewGroup.MarginLayoutParams(w, h);
                m.leftMargin = x;
                m.topMargin = y;
                parent.addView(real, m);
            }

            ViewWrapper<?> vw;
            if (custom && isCustomType(type)) {
                ConcreteViewWrapper cw = new ConcreteViewWrapper();
                cw.setObject(real);
                vw = cw;
                final BALayout base = (BALayout) real;
                final Field f = field;
                final String ev = event;
                customViews.add(() -> createCustomView(f, base, ev));
            } else if (custom && type != null && libraryView(type)) {
                vw = wrapLibraryView(field, (BALayout) real, event);
            } else
                vw = wrap(field, real, event);
            if (name != null)
                views.put(name, new ViewWrapperAndAnchor(vw, fillW, fillH));
            if (panel)
                addChildren((ViewGroup) v, (ViewGroup) real, w, h);
        }

        /** The module field _name (instance field of the target, or static field of the module class). */
        private Field field(String name) {
            Class<?> cls = target != null ? target.getClass() : ba.getTargetClass();
            for (Class<?> k = cls; k != null && k != Object.class; k = k.getSuperclass()) {
                try {
                    Field f = k.getDeclaredField("_" + name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                }
            }
            return null;
        }

        private Object get(Field f) {
            try {
                return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        private void set(Field f, Object value) {
            try {
                f.set(Modifier.isStatic(f.getModifiers()) ? null : target, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        /** The field's current object when it has the field's class, else a new instance of that class. */
        private Object instance(Field f, Class<?> type) {
            Object o = get(f);
            if (o != null && o.getClass() == type)
                return o;
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + type.getName() + " for view " + f.getName(), e);
            }
        }

        private static boolean concrete(Class<?> t) {
            return !t.isInterface() && !Modifier.isAbstract(t.getModifiers());
        }

        /** The wrapper that raises the view's events when the field's type is not a view wrapper. */
        private ViewWrapper<?> defaultWrapper(View v) {
            if (v instanceof Spinner) return new SpinnerWrapper();
            if (v instanceof ListView) return new ListViewWrapper();
            if (v instanceof ScrollView) return new ScrollViewWrapper();
            if (v instanceof SeekBar) return new SeekBarWrapper();
            if (v instanceof EditText) return new EditTextWrapper();
            if (v instanceof Button) return new ButtonWrapper();
            if (v instanceof TextView) return new LabelWrapper();
            if (v instanceof ImageView) return new ImageViewWrapper();
            if (v instanceof ViewGroup) return new PanelWrapper();
            return new ConcreteViewWrapper();
        }

        /** Wraps a plain view, wires its events and stores the wrapper in the module field. */
        private ViewWrapper<?> wrap(Field f, View v, String event) {
            Class<?> type = f == null ? null : f.getType();
            ViewWrapper w = type != null && ViewWrapper.class.isAssignableFrom(type) && concrete(type)
                    ? (ViewWrapper) instance(f, type) : defaultWrapper(v);
            w.setObject(v);
            if (event != null)
                w.innerInitialize(ba, event, true);
            if (f == null)
                return w;
            if (type.isInstance(w))
                set(f, w);
            else if (AbsObjectWrapper.class.isAssignableFrom(type) && concrete(type)) {
                AbsObjectWrapper o = (AbsObjectWrapper) instance(f, type);
                o.setObject(v);
                set(f, o);
            }
            return w;
        }

        /** A library view wrapper (not a panel type) that makes its own view with Initialize(BA, String). */
        private boolean libraryView(Class<?> type) {
            if (!AbsObjectWrapper.class.isAssignableFrom(type) || !concrete(type)
                    || type.isAssignableFrom(PanelWrapper.class) || type == ConcreteViewWrapper.class
                    || type == anywheresoftware.b4a.objects.B4XViewWrapper.class)
                return false;
            try {
                type.getMethod("Initialize", BA.class, String.class);
                return true;
            } catch (NoSuchMethodException e) {
                return false;
            }
        }

        /** Initializes the library wrapper and puts its view where the base panel is. */
        private ViewWrapper<?> wrapLibraryView(Field f, BALayout base, String event) {
            AbsObjectWrapper o = (AbsObjectWrapper) instance(f, f.getType());
            invoke(method(f.getType(), "Initialize", BA.class, String.class), o, ba, event);
            PanelWrapper pw = new PanelWrapper();
            pw.setObject(base);
            View view = (View) o.getObject();
            CustomViewWrapper.replaceBaseWithView2(pw, view);
            set(f, o);
            ConcreteViewWrapper cw = new ConcreteViewWrapper();
            cw.setObject(view);
            return cw;
        }

        private static Method method(Class<?> cls, String name, Class<?>... params) {
            try {
                return cls.getMethod(name, params);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }

        /** Module that receives the custom view's events: the class instance, else the module class. */
        private Object callback() {
            return target != null && !(target instanceof Activity) ? target : ba.getTargetClass();
        }

        /** Creates the custom view on its base panel: _initialize(ba, callback, event) then DesignerCreateView. */
        private void createCustomView(Field f, BALayout base, String event) {
            Class<?> type = f.getType();
            Object o = instance(f, type);
            PanelWrapper bw = new PanelWrapper();
            bw.setObject(base);
            LabelWrapper lbl = new LabelWrapper();
            lbl.setObject(new TextView(c));
            Map props = new Map();
            props.Initialize();
            if (o instanceof Common.DesignerCustomView) {
                Common.DesignerCustomView d = (Common.DesignerCustomView) o;
                d._initialize(ba, callback(), event);
                d.DesignerCreateView(bw, lbl, props);
            } else {
                Method init = LayoutBuilder.method(type, "_initialize");
                Class<?>[] pt = init.getParameterTypes();
                Object[] args = new Object[pt.length];
                for (int i = 0; i < pt.length; i++)
                    args[i] = pt[i] == BA.class ? ba : pt[i] == String.class ? event : callback();
                invoke(init, o, args);
                Method create = LayoutBuilder.method(type, "_designercreateview");
                pt = create.getParameterTypes();
                invoke(create, o, pt[0] == Object.class ? base : bw, pt[1] == Object.class ? lbl.getObject() : lbl,
                        props);
            }
            set(f, o);
        }
    }
}
