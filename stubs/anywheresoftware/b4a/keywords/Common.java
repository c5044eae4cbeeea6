// Stand-in for B4A's Common keywords (written from the app's calls): the static keywords the generated code
// uses: constants, math, CallSub, Wait For/Sleep, start of activities and services, dialogs on the current
// activity (android.app.AlertDialog / ProgressDialog), bitmaps and display metrics.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;

    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final Colors Colors = new Colors();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final GravityValues Gravity = new GravityValues();
    public static final BitOps Bit = new BitOps();
    public static final AppInfo Application = new AppInfo();

    /** Display density (1 = 160 dpi), read once when the keywords are first used. */
    public static float Density = metrics(null).density;

    private static final Random random = new Random();
    private static WeakReference<ProgressDialog> progressDialog = new WeakReference<ProgressDialog>(null);

    /** Contract of the designer custom views: _initialize then DesignerCreateView. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object callbackModule, String eventName) throws IllegalArgumentException;
        void DesignerCreateView(anywheresoftware.b4a.objects.PanelWrapper base, anywheresoftware.b4a.objects.LabelWrapper label, Map props);
    }

    /** Type of Common.Gravity: android.view.Gravity values. */
    public static class GravityValues {
        public static final int LEFT = android.view.Gravity.LEFT;
        public static final int TOP = android.view.Gravity.TOP;
        public static final int BOTTOM = android.view.Gravity.BOTTOM;
        public static final int CENTER = android.view.Gravity.CENTER;
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    }

    /** Type of Common.Bit: int bit operations. */
    public static class BitOps {
        public int And(int a, int b) {
            return a & b;
        }

        public int Or(int a, int b) {
            return a | b;
        }

        public int UnsignedShiftRight(int n, int shift) {
            return n >>> shift;
        }

        /** Parses text in the radix; values up to 0xFFFFFFFF wrap into the int range. */
        public int ParseInt(String text, int radix) {
            return (int) Long.parseLong(text.trim(), radix);
        }

        public String ToHexString(int n) {
            return Integer.toHexString(n);
        }
    }

    /** Type of Common.Application: label and version of the installed app. */
    public static class AppInfo {
        public String getLabelName() {
            Context c = BA.applicationContext;
            return String.valueOf(c.getPackageManager().getApplicationLabel(c.getApplicationInfo()));
        }

        public String getVersionName() {
            Context c = BA.applicationContext;
            try {
                PackageInfo pi = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
                return pi.versionName == null ? "" : pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
    }

    // ---- math and text ---------------------------------------------------------------------

    public static double Abs(double d) { return Math.abs(d); }
    public static double Floor(double d) { return Math.floor(d); }
    public static double Max(double a, double b) { return Math.max(a, b); }
    public static double Min(double a, double b) { return Math.min(a, b); }
    public static double Sqrt(double d) { return Math.sqrt(d); }
    public static double Power(double base, double exponent) { return Math.pow(base, exponent); }
    public static long Round(double d) { return Math.round(d); }
    public static double SinD(double degrees) { return Math.sin(Math.toRadians(degrees)); }
    public static double CosD(double degrees) { return Math.cos(Math.toRadians(degrees)); }
    public static boolean Not(boolean b) { return !b; }
    public static char Chr(int code) { return (char) code; }

    /** Random int from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    /** True for plain decimal numbers such as "12", "-1.5", ".5", "1e3". */
    public static boolean IsNumber(String text) {
        return text.matches("\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?\\s*");
    }

    /** Formats with at least minInt integer digits and minFrac..maxFrac fraction digits (half-up). */
    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(BA.cul));
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        if (grouping)
            f.setGroupingSize(3);
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f.format(new BigDecimal(Double.toString(number)));
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("app", message);
        System.out.println(message);
    }

    // ---- runtime ---------------------------------------------------------------------------

    /** The sender of the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    /** Suspends rs until event is raised with a matching sender (any sender when senderFilter is null). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.addWaiter(event, ba, rs, senderFilter);
    }

    /** Resumes rs on the main looper after ms milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resume(ba, rs, null);
            }
        }, ms);
    }

    /**
     * False while the module (component: its class, as returned by getObject()) runs: its activity is
     * in front or its service is created. Read from the module's static processBA.
     */
    public static boolean IsPaused(BA ba, Object component) {
        BA pba = moduleBA((Class<?>) component);
        return pba == null || pba.isActivityPaused();
    }

    /** The static processBA field of a module class (null when the module never started). */
    private static BA moduleBA(Class<?> cls) {
        try {
            Field f = cls.getDeclaredField("processBA");
            f.setAccessible(true);
            return (BA) f.get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(component, sub, arg);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return callSub(component, sub, arg1, arg2);
    }

    /**
     * Calls sub (case-insensitive) of a module (component: its class). Activities must be in front and
     * services created, otherwise nothing happens and null is returned.
     */
    private static Object callSub(Object component, String sub, Object... args) {
        Class<?> cls = (Class<?>) component;
        BA pba = moduleBA(cls);
        if (pba == null || (Activity.class.isAssignableFrom(cls) && pba.isActivityPaused()))
            return null;
        try {
            return BA.invoke(findSub(cls, sub, args.length), null, args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Method `_sub` (lower case) of the module class with argCount parameters (any count when argCount < 0). */
    private static Method findSub(Class<?> cls, String sub, int argCount) {
        String name = "_" + sub.toLowerCase(BA.cul);
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().equals(name) && (argCount < 0 || m.getParameterTypes().length == argCount)) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        return findSub((Class<?>) component, sub, -1) != null;
    }

    // ---- activities and services -----------------------------------------------------------

    /** Intent for a module class, or the given Intent. */
    private static Intent intentFor(Context ctx, Object component) {
        return component instanceof Intent ? (Intent) component : new Intent(ctx, (Class<?>) component);
    }

    public static void StartActivity(BA ba, Object activity) {
        Activity current = activityOf(ba);
        current.startActivity(intentFor(current, activity));
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(intentFor(ba.context, service));
    }

    /** Schedules the service start at time (epoch ms) with AlarmManager (the app asks for it during sleep too). */
    public static void StartServiceAt(BA ba, Class<?> service, long time, boolean duringSleep) {
        Context ctx = BA.applicationContext;
        PendingIntent pi = PendingIntent.getService(ctx, 1, new Intent(ctx, service),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, time, pi);
    }

    // ---- dialogs ---------------------------------------------------------------------------

    /** Activity to show dialogs on: the BA's own, its module's current activity, or the current one. */
    private static Activity activityOf(BA ba) {
        Activity a = ba.activity;
        if (a == null && ba.sharedProcessBA.activityBA != null) {
            BA aba = ba.sharedProcessBA.activityBA.get();
            if (aba != null)
                a = aba.activity;
        }
        if (a == null || a.isFinishing())
            a = BA.currentActivity();
        return a;
    }

    private static AlertDialog.Builder builder(BA ba) {
        return new AlertDialog.Builder(activityOf(ba));
    }

    private static AlertDialog show(AlertDialog.Builder b) {
        AlertDialog d = b.create();
        Msgbox.register(d);
        d.show();
        return d;
    }

    /** Raises event (with sender) on ba once the dialog closed. */
    private static void raiseLater(final BA ba, final Object sender, final String event, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(sender, event, args);
            }
        });
    }

    /** Shows a message with an OK button (does not block here). */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        show(builder(ba).setMessage(message).setTitle(title).setPositiveButton(android.R.string.ok, null));
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox(message, title, ba);
    }

    /**
     * Shows a message with the icon and up to three buttons (the positive one always; empty text = no button)
     * and returns the sender of the "msgbox_result" event raised on ba with DialogResponse.POSITIVE / CANCEL /
     * NEGATIVE.
     */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final Object[] sender = new Object[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                raiseLater(ba, sender[0], "msgbox_result", which);
            }
        };
        AlertDialog.Builder b = builder(ba).setMessage(message).setTitle(title).setCancelable(cancelable)
                .setPositiveButton(positive, click);
        b.setIcon(new BitmapDrawable(b.getContext().getResources(), icon.getObject()));
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                raiseLater(ba, sender[0], "msgbox_result", DialogResponse.CANCEL);
            }
        });
        sender[0] = show(b);
        return sender[0];
    }

    /** List of items; raises "inputlist_result" (index, or DialogResponse.CANCEL) on ba with the returned sender. */
    public static Object InputListAsync(List items, CharSequence title, int checkedIndex, final BA ba, boolean cancelable) {
        final Object[] sender = new Object[1];
        java.util.List<Object> src = items.getObject();
        CharSequence[] texts = new CharSequence[src.size()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(src.get(i));
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                raiseLater(ba, sender[0], "inputlist_result", which);
            }
        };
        AlertDialog.Builder b = builder(ba).setTitle(title).setCancelable(cancelable);
        if (checkedIndex >= 0)
            b.setSingleChoiceItems(texts, checkedIndex, click);
        else
            b.setItems(texts, click);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                raiseLater(ba, sender[0], "inputlist_result", DialogResponse.CANCEL);
            }
        });
        sender[0] = show(b);
        return sender[0];
    }

    /**
     * Multi-choice list of the map's keys (checked = value true). OK writes the checked states back into
     * the map; "inputmap_result" is raised on ba when the dialog closes.
     */
    public static void InputMapAsync(Map map, CharSequence title, final BA ba, boolean cancelable) {
        final java.util.Map<Object, Object> m = map.getObject();
        final Object[] keys = m.keySet().toArray();
        CharSequence[] texts = new CharSequence[keys.length];
        final boolean[] checked = new boolean[keys.length];
        for (int i = 0; i < keys.length; i++) {
            texts[i] = BA.ObjectToCharSequence(keys[i]);
            Object v = m.get(keys[i]);
            checked[i] = v != null && BA.ObjectToBoolean(v);
        }
        final Object[] sender = new Object[1];
        AlertDialog.Builder b = builder(ba).setTitle(title).setCancelable(cancelable);
        b.setMultiChoiceItems(texts, checked, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface d, int which, boolean isChecked) {
                checked[which] = isChecked;
            }
        });
        b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                for (int i = 0; i < keys.length; i++)
                    m.put(keys[i], checked[i]);
                raiseLater(ba, sender[0], "inputmap_result");
            }
        });
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                raiseLater(ba, sender[0], "inputmap_result");
            }
        });
        sender[0] = show(b);
    }

    @SuppressWarnings("deprecation")
    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        ProgressDialog d = new ProgressDialog(activityOf(ba));
        d.setMessage(text);
        d.setIndeterminate(true);
        d.setCancelable(cancelable);
        Msgbox.register(d);
        d.show();
        progressDialog = new WeakReference<ProgressDialog>(d);
    }

    public static void ProgressDialogHide() {
        ProgressDialog d = progressDialog.get();
        if (d != null && d.isShowing())
            d.dismiss();
        progressDialog = new WeakReference<ProgressDialog>(null);
    }

    // ---- bitmaps -----------------------------------------------------------------------------

    private static Bitmap decode(String dir, String fileName) {
        try (InputStream in = File.openInputStream(dir, fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(decode(dir, fileName));
        return w;
    }

    /** Loads a bitmap scaled to fit width x height, keeping its aspect ratio (the app always asks so). */
    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) {
        Bitmap b = decode(dir, fileName);
        double scale = Math.min((double) width / b.getWidth(), (double) height / b.getHeight());
        int w = Math.max(1, (int) Math.round(b.getWidth() * scale));
        int h = Math.max(1, (int) Math.round(b.getHeight() * scale));
        CanvasWrapper.BitmapWrapper wr = new CanvasWrapper.BitmapWrapper();
        wr.setObject(Bitmap.createScaledBitmap(b, w, h, true));
        return wr;
    }

    // ---- metrics -----------------------------------------------------------------------------

    private static DisplayMetrics metrics(BA ba) {
        Context c = ba != null && ba.context != null ? ba.context : BA.applicationContext;
        return c != null ? c.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int DipToCurrent(int dip) {
        return (int) (Density * dip);
    }

    /** Percent of the activity layout's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * ba.vg.getWidth());
    }

    /** Percent of the activity layout's height. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * ba.vg.getHeight());
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics(ba);
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }
}
