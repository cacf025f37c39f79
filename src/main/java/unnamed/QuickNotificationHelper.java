/*
 * Posts each notification under one fixed id, so a new post replaces the previous one. On Android
 * 8 and later it first creates the low-importance channel, because the platform drops
 * notifications for a missing channel.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Posts the playback notification (one id, replaced each time) on its channel.
 */
public class QuickNotificationHelper {
    public static final String CHANNEL_ID = "playback";
    public static final int NOTIFICATION_ID = 1001;
    public final Context context;

    public QuickNotificationHelper(Context context) {
        this.context = context;
    }

    public void sendNotification(Notification notification) {
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes nothing except its name, so repeating
            // this on every post does no harm.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "播放", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, notification);
    }
}
