// Stand-in for B4A's LayoutBuilder (written from the app's calls): loads a designer layout, kept here as
// res/layout/<name lower case>.xml (root AbsoluteLayout; android:tag = the view's name, also its event name;
// nested AbsoluteLayout = panel, FrameLayout = custom view), into an activity, binds the module's view fields,
// runs the designer script designerscripts.LS_<name>.LS_general and creates the custom views.
//
// Scaling rule of scaleAll (deterministic): factor = 1 + rate * (d / d0 - 1), where d is the display diagonal
// in dip and d0 = the diagonal of the 320 x 480 dip reference (576.9); left/width, top/height and text sizes
// are multiplied by it, except in a dimension the view fills (match_parent in the file).
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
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

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scale factor of scaleAll for this display (see the rule at the top). */
    private static double scaleFactor() {
        DisplayMetrics m = loadMetrics;
        double diagonalDip = Math.hypot(m.widthPixels, m.heightPixels) / m.density;
        return 1 + scaleRate * (diagonalDip / REFERENCE_DIAGONAL - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double f = scaleFactor();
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
        DisplayMetrics m = loadMetrics;
        return Math.hypot(m.widthPixels, m.heightPixels) / (160 * m.density);
    }

    public static boolean isPortrait() {
        return loadMetrics.heightPixels >= loadMetrics.widthPixels;
    }

    // ---- layout loading ----

    /**
     * Loads the layout into parent (an activity's BALayout) of the given size in pixels and returns its named
     * views (lower-case name -> entry), in file order.
     */
    public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String layoutFile, BA ba, ViewGroup parent,
                                                                        int width, int height) {
        Context c = ba.context;
        String name = layoutFile.toLowerCase(BA.cul);
        int id = c.getResources().getIdentifier(name, "layout", c.getPackageName());
        ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(id, null);
        Loader loader = new Loader(ba);
        loader.addChildren(root, parent, width, height);
        loadMetrics = new DisplayMetrics();
        loadMetrics.setTo(c.getResources().getDisplayMetrics());
        runScript(name, loader.views, width, height, loadMetrics.density);
        for (Runnable r : loader.customViews)
            r.run();
        return loader.views;
    }

    private static void runScript(String name, LinkedHashMap<String, ViewWrapperAndAnchor> views, int width,
                                  int height, float scale) {
        Method m;
        try {
            m = Class.forName(BA.packageName + ".designerscripts.LS_" + name)
                    .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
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
        return Common.DesignerCustomView.class.isAssignableFrom(t)
                || (method(t, "_initialize") != null && method(t, "_designercreateview") != null);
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

        /** Places v (its size in the file: dp or match_parent) into parent and binds it to the module field. */
        private void add(View v, ViewGroup parent, int pw, int ph) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
            boolean fillW = lp.width == ViewGroup.LayoutParams.MATCH_PARENT;
            boolean fillH = lp.height == ViewGroup.LayoutParams.MATCH_PARENT;
            int w = fillW ? Math.max(0, pw - lp.x) : lp.width;
            int h = fillH ? Math.max(0, ph - lp.y) : lp.height;

            String name = v.getTag().toString().toLowerCase(BA.cul);
            Field field = field(name);

            boolean custom = isCustomType(field.getType());
            boolean panel = v instanceof AbsoluteLayout && !custom;
            View real = v;
            if (panel || custom)
                real = new BALayout(c);
            else if (v instanceof Spinner)
                real = new SpinnerWrapper.B4ASpinner(c);
            real.setTag(name);
            parent.addView(real, new BALayout.LayoutParams(lp.x, lp.y, w, h));

            ViewWrapper<?> vw;
            if (custom) {
                ConcreteViewWrapper cw = new ConcreteViewWrapper();
                cw.setObject(real);
                vw = cw;
                final BALayout base = (BALayout) real;
                customViews.add(() -> createCustomView(field, base, name));
            } else {
                ViewWrapper fw = (ViewWrapper) get(field);
                fw.setObject(real);
                fw.innerInitialize(ba, name, true);
                vw = fw;
            }
            views.put(name, new ViewWrapperAndAnchor(vw, fillW, fillH));
            if (panel)
                addChildren((ViewGroup) v, (ViewGroup) real, w, h);
        }

        /** The module field _name of the activity (the module made its object in its globals). */
        private Field field(String name) {
            try {
                Field f = target.getClass().getDeclaredField("_" + name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            }
        }

        private Object get(Field f) {
            try {
                return f.get(target);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        /** Creates the custom view on its base panel: _initialize(ba, module class, event) then DesignerCreateView. */
        private void createCustomView(Field f, BALayout base, String event) {
            Class<?> type = f.getType();
            Object o = get(f);
            PanelWrapper bw = new PanelWrapper();
            bw.setObject(base);
            LabelWrapper lbl = new LabelWrapper();
            lbl.setObject(new TextView(c));
            Map props = new Map();
            props.Initialize();
            if (o instanceof Common.DesignerCustomView) {
                Common.DesignerCustomView d = (Common.DesignerCustomView) o;
                d._initialize(ba, ba.getTargetClass(), event);
                d.DesignerCreateView(bw, lbl, props);
            } else {
                invoke(LayoutBuilder.method(type, "_initialize"), o, ba, ba.getTargetClass(), event);
                invoke(LayoutBuilder.method(type, "_designercreateview"), o, base, lbl, props);
            }
        }
    }
}
