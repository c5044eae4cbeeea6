// Stand-in for B4A's ServiceHelper (written from the app's calls): per-service helper (foreground mode) and
// StarterHelper, which makes sure the starter service is created before any activity or other service
// runs its module code.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.HashSet;

public class ServiceHelper {
    private final Service service;
    /** Foreground mode chosen by the module (kept only; foreground is started explicitly here). */
    public int AutomaticForegroundMode;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Process-wide setup, called once from each service's first onCreate (nothing to do here). */
    public static void init() {
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    @SuppressWarnings("deprecation")
    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    /**
     * Start-up order: the first activity or service starts the starter service and queues its own start
     * (a Runnable); starter.onCreate ends with runWaitForLayouts(), which marks the starter created and
     * posts the queued runnables to the main looper.
     */
    public static class StarterHelper {
        private static boolean starterCreated;
        private static boolean starterRequested;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
        /** Services whose service_create was held back by startFromServiceCreate. */
        private static final HashSet<BA> createDeferred = new HashSet<BA>();

        private static void startStarter(Context ctx) {
            if (starterRequested)
                return;
            starterRequested = true;
            try {
                ctx.startService(new Intent(ctx, Class.forName(ctx.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        /** True when the starter already exists (the activity goes on now); else queues layoutPoll and starts it. */
        public static boolean startFromActivity(android.app.Activity activity, BA processBA, Runnable layoutPoll, boolean dontStart) {
            if (starterCreated)
                return true;
            waiting.add(layoutPoll);
            startStarter(activity.getApplicationContext());
            return false;
        }

        /** True when the service may raise service_create now; else its first onStartCommand does it. */
        public static boolean startFromServiceCreate(BA processBA, boolean dontStart) {
            if (starterCreated)
                return true;
            createDeferred.add(processBA);
            startStarter(processBA.context);
            return false;
        }

        /**
         * True when the start is taken care of here (run now, or queued until the starter exists); false
         * when the service queues its own runnable (which raises the held-back service_create first).
         */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (createDeferred.remove(processBA))
                return false;
            if (starterCreated)
                handleStart.run();
            else
                waiting.add(handleStart);
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            if (starterCreated)
                BA.handler.post(r);
            else
                waiting.add(r);
        }

        /** Called at the end of a queued start runnable; the queue entry was already taken out. */
        public static void removeWaitForLayout() {
        }

        /** Called at the end of starter.onCreate: marks the starter created and posts every queued runnable. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            starterRequested = true;
            ArrayList<Runnable> copy = new ArrayList<Runnable>(waiting);
            waiting.clear();
            for (Runnable r : copy)
                BA.handler.post(r);
        }

        /** The Intent given to service_start (the receiver's original intent when the start came from one). */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent")) {
                Intent inner = intent.getParcelableExtra("b4a_internal_intent");
                if (inner != null)
                    intent = inner;
            }
            iw.setObject(intent);
            return iw;
        }

        /** Starts the module service targeted by intent (called from the module's BroadcastReceiver). */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean fromStarter, Class<?> unused) {
            context.startService(intent);
        }
    }
}
