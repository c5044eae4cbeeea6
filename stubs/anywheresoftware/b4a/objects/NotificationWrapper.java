// Stand-in for B4A's NotificationWrapper (written from the app's calls): builds an android.app.Notification
// on a channel of the given importance and posts it with NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private int importance = NotificationManager.IMPORTANCE_DEFAULT;
    private boolean sound = true, vibrate = true, light = true;
    private String icon = "icon";

    /** importance: a NotificationManager.IMPORTANCE_* value (2 = low). */
    public void Initialize2(int importance) {
        this.importance = importance;
    }

    public void setSound(boolean v) {
        sound = v;
    }

    public void setVibrate(boolean v) {
        vibrate = v;
    }

    public void setLight(boolean v) {
        light = v;
    }

    /** icon: name of a drawable resource of the app. */
    public void setIcon(String name) {
        icon = name;
    }

    /**
     * Builds the notification. activity: the module name (such as "Trip") opened when the notification is
     * tapped; the app's launcher activity when there is no such module.
     */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context ctx = BA.applicationContext;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "channel_" + importance + (sound ? "s" : "") + (vibrate ? "v" : "") + (light ? "l" : "");
        NotificationChannel ch = new NotificationChannel(channelId, "Notifications", importance);
        if (!sound)
            ch.setSound(null, null);
        ch.enableVibration(vibrate);
        ch.enableLights(light);
        nm.createNotificationChannel(ch);
        Notification.Builder b = new Notification.Builder(ctx, channelId)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(iconId(ctx))
                .setContentIntent(PendingIntent.getActivity(ctx, 0, activityIntent(ctx, activity),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        setObject(b.build());
    }

    public void Notify(int id) {
        NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, getObject());
    }

    private int iconId(Context ctx) {
        int id = ctx.getResources().getIdentifier(icon, "drawable", ctx.getPackageName());
        return id != 0 ? id : android.R.drawable.ic_dialog_info;
    }

    private static Intent activityIntent(Context ctx, Object activity) {
        Intent i;
        try {
            i = new Intent(ctx, Class.forName(ctx.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
        } catch (ClassNotFoundException e) {
            i = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        }
        return i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
