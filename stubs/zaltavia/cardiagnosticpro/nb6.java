// Stand-in for the NB6 notification builder class (written from tripgpsdistance's calls): an
// android.app.Notification.Builder on a NotificationChannel; _build returns the notification in a
// NotificationWrapper whose Notify(id) posts it.
package zaltavia.cardiagnosticpro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class nb6 {
    private Context context;
    private Notification.Builder builder;
    private String channelId, channelName;
    private int importance;
    private boolean sound = true, light = true, vibrate = true;

    /** importance: "LOW" or "DEFAULT". */
    public nb6 _initialize(BA ba, String channelId, String channelName, String importance) {
        context = BA.applicationContext;
        this.channelId = channelId;
        this.channelName = channelName;
        this.importance = importance.equals("LOW") ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_DEFAULT;
        builder = new Notification.Builder(context, channelId);
        return this;
    }

    public nb6 _smallicon(CanvasWrapper.BitmapWrapper icon) {
        builder.setSmallIcon(Icon.createWithBitmap(icon.getObject()));
        return this;
    }

    public nb6 _autocancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** Sound, light and vibration of the channel (made at _build). */
    @SuppressWarnings("deprecation")
    public void _setdefaults(boolean sound, boolean light, boolean vibrate) {
        this.sound = sound;
        this.light = light;
        this.vibrate = vibrate;
        builder.setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (light ? Notification.DEFAULT_LIGHTS : 0)
                | (vibrate ? Notification.DEFAULT_VIBRATE : 0));
    }

    /** Expanded view: title, summary line (none when empty) and the long text. */
    public void _bigtextstyle(String title, Object summary, Object bigText) {
        Notification.BigTextStyle style = new Notification.BigTextStyle()
                .setBigContentTitle(title)
                .bigText(BA.ObjectToCharSequence(bigText));
        CharSequence s = BA.ObjectToCharSequence(summary);
        if (s.length() > 0)
            style.setSummaryText(s);
        builder.setStyle(style);
    }

    /**
     * Title and text; tapping opens activity (a module class, or a module name such as "Maintenance"); the tag
     * goes with the intent as extra "Notification_Tag".
     */
    public NotificationWrapper _build(String title, String text, String tag, Object activity) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel ch = new NotificationChannel(channelId, channelName, importance);
        if (!sound)
            ch.setSound(null, null);
        ch.enableLights(light);
        ch.enableVibration(vibrate);
        nm.createNotificationChannel(ch);
        Intent intent = new Intent(context, moduleClass(activity)).putExtra("Notification_Tag", tag)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, tag.hashCode(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), builder.build());
    }

    private Class<?> moduleClass(Object activity) {
        if (activity instanceof Class)
            return (Class<?>) activity;
        String name = String.valueOf(activity).toLowerCase(BA.cul);
        try {
            return Class.forName(nb6.class.getPackage().getName() + "." + name);
        } catch (ClassNotFoundException e) {
            return main.class;
        }
    }
}
