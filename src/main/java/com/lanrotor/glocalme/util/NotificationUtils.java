/*
 * Posts one auto-cancelling notification with a title and text. On Android 8.0 and later it uses a
 * low-importance channel; below that it uses the compat builder. Both paths post with notification
 * id 1, so each new notification replaces the previous one.
 */
package com.lanrotor.glocalme.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lanrotor.glocalme.R;

public class NotificationUtils extends ContextWrapper {
    /**
     * Channel id and user-visible channel name.
     */
    public static final String id = "channel_push";
    public static final String name = "GlocalMe_push";

    private NotificationManager manager;


    public NotificationUtils(Context context) {
        super(context);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        // Android treats creating a channel whose id already exists as leaving it in place, so
        // this runs before every send.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        getManager().createNotificationChannel(channel);
    }

    /**
     * Fetched on first use and cached for this instance.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String content) {
        return new Notification.Builder(getApplicationContext(), id)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_stat_name)
                .setAutoCancel(true);
    }

    /**
     * Builder without a channel id, used for releases before 8.0.
     */
    public NotificationCompat.Builder getNotification_25(String title, String content) {
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_stat_name)
                .setAutoCancel(true);
    }

    public void sendNotification(String title, String content) {

        // The channel builder and channel creation need API 26, so this branch picks the builder
        // by runtime SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            Notification notification = getChannelNotification(title, content).build();
            getManager().notify(1, notification);
        } else {
            Notification notification = getNotification_25(title, content).build();
            getManager().notify(1, notification);
        }

    }
}
