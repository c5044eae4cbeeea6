// Stand-in for B4A's Timer (written from the app's calls): raises <eventname>_tick on the BA every interval
// milliseconds while enabled, through the main-looper handler.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private Runnable tick;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (tick != null) {
            BA.handler.removeCallbacks(tick);
            tick = null;
        }
        this.enabled = enabled;
        if (enabled)
            schedule();
    }

    private void schedule() {
        final Runnable r = new Runnable() {
            public void run() {
                if (tick != this || !enabled)
                    return;
                schedule();
                ba.raiseEvent(Timer.this, eventName);
            }
        };
        tick = r;
        BA.handler.postDelayed(r, interval);
    }

    /** Changing the interval of an enabled timer restarts the countdown. */
    public void setInterval(long interval) {
        this.interval = interval;
        if (enabled)
            setEnabled(true);
    }
}
