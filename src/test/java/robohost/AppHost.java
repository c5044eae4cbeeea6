package robohost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of running the app in Robolectric, as a device would do it: launches the
 * manifest's launcher activity, creates the services and activities that the app asks for
 * (Robolectric only records those requests), runs the main looper, and lets a person (the start
 * command) or a test tap, type, pick, go back and look at the screen.
 */
public class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** Intents the app started for other apps (browser, e-mail, share, print): recorded, not run. */
    public final List<Intent> outsideIntents = new ArrayList<>();
    /** Activities whose permission request waits for the person's answer (allow or deny), the newest last. */
    public final List<Activity> permissionRequests = new ArrayList<>();

    /** Launches the launcher activity of the manifest and runs until the app is idle. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String name = found.isEmpty() ? app.getPackageName() + ".main" : found.get(0).activityInfo.name;
        startActivity(new Intent().setComponent(new ComponentName(app, name)));
        pump();
        return current();
    }

    /** The activity in front, or null. */
    public Activity current() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (!a.isFinishing())
                return a;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
            permissionRequests.add(current());
            return;
        }
        Class<? extends Activity> cls;
        try {
            ComponentName c = intent.getComponent();
            if (c == null || !c.getPackageName().equals(app.getPackageName()))
                throw new ClassNotFoundException();
            cls = (Class<? extends Activity>) Class.forName(c.getClassName());
        } catch (ClassNotFoundException e) {
            outsideIntents.add(intent);
            System.out.println("[host] intent for another app: " + describe(intent));
            return;
        }
        Activity top = current();
        if (top != null) {
            for (ActivityController<? extends Activity> c : activities)
                if (c.get() == top)
                    c.pause().stop();
        }
        activities.add(Robolectric.buildActivity(cls, intent).setup());
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = services.get(name);
        if (c == null) {
            c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            services.put(name, c);
        }
        c.get().onStartCommand(intent, 0, 1);
    }

    /** Carries out every start and stop request the app made, and runs the looper, until nothing is left. */
    public void pump() {
        try {
            for (int round = 0; round < 200; round++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent s = shadowOf(app).getNextStartedService();
                if (s != null) {
                    startService(s);
                    continue;
                }
                Intent stop = shadowOf(app).getNextStoppedService();
                if (stop != null) {
                    ServiceController<? extends Service> c = services.remove(stop.getComponent().getClassName());
                    if (c != null)
                        c.destroy();
                    continue;
                }
                Intent a = shadowOf(app).getNextStartedActivity();
                if (a != null) {
                    startActivity(a);
                    continue;
                }
                if (finishTop())
                    continue;
                return;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Tears down an activity that finished itself and brings back the one below it. */
    private boolean finishTop() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = activities.get(i);
            if (c.get().isFinishing()) {
                activities.remove(i);
                c.pause().stop().destroy();
                Activity below = current();
                if (below != null)
                    for (ActivityController<? extends Activity> b : activities)
                        if (b.get() == below)
                            b.restart().resume();
                return true;
            }
        }
        return false;
    }

    /**
     * Lets time pass on the main looper (timers, sleeps, delayed posts), then carries out requests.
     * Each 100 ms of looper time also lets 10 ms of real time pass, for the threads that talk to
     * sockets.
     */
    public void waitMs(long ms) {
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            pump();
        }
        pump();
    }

    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Answers the newest permission request as the device's dialog does: allow grants the permissions,
     * deny refuses them, and the activity that asked gets the result (its onRequestPermissionsResult).
     */
    public void answerPermissions(boolean allow) {
        if (permissionRequests.isEmpty())
            throw new IllegalStateException("no permission request is pending");
        Activity a = permissionRequests.remove(permissionRequests.size() - 1);
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[r.requestedPermissions.length];
        if (allow)
            shadowOf(app).grantPermissions(r.requestedPermissions);
        else
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", r.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, Activity.RESULT_OK, data);
        pump();
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() {
        Dialog d = dialog();
        if (d != null)
            return d.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    /** The view named by its B4A name (the tag the layout gives it), in the dialog if one shows. */
    public View find(String name) {
        View v = find(root(), name);
        if (v == null && dialog() != null)
            v = find(current().getWindow().getDecorView(), name);
        if (v == null)
            throw new IllegalArgumentException("no view named " + name);
        return v;
    }

    private static View find(View v, String name) {
        if (name.equalsIgnoreCase(nameOf(v)) && v.isShown())
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), name);
                if (f != null)
                    return f;
            }
        return null;
    }

    static String nameOf(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof String))
            return null;
        String s = (String) tag;
        int colon = s.indexOf(':');
        return colon < 0 ? s : s.substring(0, colon);
    }

    public void tap(String name) {
        View v = find(name);
        // Scrolls the view into sight first, as a person would.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        pump();
        if (!v.performClick() && v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)
            ((ViewGroup) v).getChildAt(0).performClick();
        pump();
    }

    /** Types text into the view named name (or into the text field inside it, for a custom view). */
    public void type(String name, String text) {
        field(find(name)).setText(text);
        pump();
    }

    /** Types text and presses the keyboard's Done, as on a number field. */
    public void enter(String name, String text) {
        TextView t = field(find(name));
        t.setText(text);
        t.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        pump();
    }

    private static TextView field(View v) {
        if (v instanceof TextView)
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c instanceof EditText || c instanceof ViewGroup)
                    try {
                        return field(c);
                    } catch (IllegalArgumentException e) {
                        // not in this child
                    }
            }
        throw new IllegalArgumentException("no text field in " + nameOf(v));
    }

    /** In the dialog that shows: taps the list item or the button with this text. */
    public void pick(String text) {
        Dialog d = dialog();
        if (d == null)
            throw new IllegalStateException("no dialog is showing");
        if (d instanceof AlertDialog) {
            AlertDialog ad = (AlertDialog) d;
            ListView lv = ad.getListView();
            if (lv != null)
                for (int i = 0; i < lv.getCount(); i++)
                    if (text.equalsIgnoreCase(String.valueOf(lv.getItemAtPosition(i)))) {
                        shadowOf(lv).performItemClick(i);
                        pump();
                        return;
                    }
        }
        Button b = findButton(d.getWindow().getDecorView(), text);
        if (b == null)
            throw new IllegalArgumentException("no item or button '" + text + "' in the dialog");
        b.performClick();
        pump();
    }

    private static Button findButton(View v, String text) {
        if (v instanceof Button && v.isShown() && text.equalsIgnoreCase(((Button) v).getText().toString()))
            return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null)
                    return b;
            }
        return null;
    }

    /** Chooses the item with this title in the options menu (action bar or toolbar) of the activity in front. */
    public void menu(String title) {
        Activity a = current();
        android.view.Menu m = shadowOf(a).getOptionsMenu();
        for (int i = 0; m != null && i < m.size(); i++)
            if (title.equalsIgnoreCase(String.valueOf(m.getItem(i).getTitle()))) {
                try { // as a tap does: the item's click listener, else the activity's onOptionsItemSelected
                    m.getItem(i).getClass().getMethod("invoke").invoke(m.getItem(i));
                } catch (ReflectiveOperationException e) {
                    a.onOptionsItemSelected(m.getItem(i));
                }
                pump();
                return;
            }
        throw new IllegalArgumentException("no menu item " + title);
    }

    /** Chooses the item with this text in the spinner named name. */
    public void select(String name, String item) {
        Spinner s = (Spinner) find(name);
        for (int i = 0; i < s.getCount(); i++)
            if (item.equalsIgnoreCase(String.valueOf(s.getItemAtPosition(i)))) {
                s.setSelection(i);
                pump();
                return;
            }
        throw new IllegalArgumentException("no item '" + item + "' in " + name);
    }

    /** Presses the Back key, on the dialog that shows or on the activity in front. */
    public void back() {
        Dialog d = dialog();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null)
                d.dispatchKeyEvent(key);
            else
                current().dispatchKeyEvent(key);
        }
        pump();
    }

    /** The visible views of the screen (and of the dialog on it): B4A name, type, text. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        if (a != null)
            dump(a.getWindow().getDecorView(), 0, sb);
        Dialog d = dialog();
        if (d != null) {
            sb.append("== dialog\n");
            dump(d.getWindow().getDecorView(), 0, sb);
            if (d instanceof AlertDialog && ((AlertDialog) d).getListView() != null) {
                ListView lv = ((AlertDialog) d).getListView();
                for (int i = 0; i < lv.getCount(); i++)
                    sb.append("  item: ").append(lv.getItemAtPosition(i)).append('\n');
            }
        }
        if (!permissionRequests.isEmpty())
            sb.append("== permission request (allow or deny): ").append(String.join(", ",
                    shadowOf(permissionRequests.get(permissionRequests.size() - 1)).getLastRequestedPermission().requestedPermissions)).append('\n');
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (!v.isShown())
            return;
        String name = nameOf(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : null;
        if (name != null || (text != null && !text.isEmpty())) {
            sb.append("  ".repeat(Math.min(depth, 6))).append(name == null ? "-" : name).append(" (")
                    .append(v.getClass().getSimpleName()).append(')');
            if (text != null)
                sb.append(" \"").append(text).append('"');
            sb.append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
    }

    /** Draws the screen (with the dialog on it, if any) into a PNG file. */
    public void snapshot(File file) throws Exception {
        View root = current().getWindow().getDecorView();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        root.draw(c);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            c.drawColor(0x80000000);
            c.save();
            c.translate(Math.max(0, (w - dv.getWidth()) / 2f), Math.max(0, (h - dv.getHeight()) / 2f));
            dv.draw(c);
            c.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static String describe(Intent i) {
        return i.getAction() + (i.getData() != null ? " " + i.getData() : "")
                + (i.getExtras() != null ? " " + new java.util.TreeSet<>(i.getExtras().keySet()) : "");
    }

    /** Used by type(): an EditText's text, for checks. */
    public String text(String name) {
        View v = find(name);
        return v instanceof EditText || v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
