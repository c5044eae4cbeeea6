// Stand-in for B4A's PhoneEvents (written from the app's calls): a BroadcastReceiver for battery changes.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
    /**
     * Registers for Intent.ACTION_BATTERY_CHANGED and raises eventName_BatteryChanged(level As Int,
     * scale As Int, plugged As Boolean, intent As IntentWrapper) on ba for each broadcast.
     */
    public void Initialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_batterychanged";
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentWrapper iw = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent);
                ba.raiseEvent(PhoneEvents.this, event,
                        intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                        intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
                        intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0,
                        iw);
            }
        };
        BA.applicationContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                Context.RECEIVER_EXPORTED);
    }
}
