/*
 * Posts a system notification with a title, text, icon, ticker and an optional intent that runs on
 * tap. sendNotification chooses the path by SDK version. On Android 8.0 or later it first
 * registers a high-importance channel and then builds with the channel-aware Notification.Builder.
 * Older versions use NotificationCompat.Builder instead. Both paths post under NOTIFICATION_ID, so
 * each new notification replaces the one already shown. The NotificationManager is fetched lazily
 * and cached, and requestCode is refreshed from the uptime clock whenever an intent is attached.
 */
package com.lanrotor.glocalme.view.notify;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.lanrotor.glocalme.R;

public class PushNotificationUtils extends ContextWrapper {

    /**
     * createNotificationChannel registers this channel ID and getChannelNotification refers to it,
     * so the two must stay the same.
     */
    public static final String CHANNEL_ID = "channel_notification";
    public static final String CHANNEL_NAME = "GlocalMe_Notification";
    public static final int NOTIFICATION_ID = 1;


    /**
     * FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces its extras with
     * those of the new intent.
     */
    private int FLAG = PendingIntent.FLAG_UPDATE_CURRENT;
    /**
     * Set at construction and reset before each PendingIntent is made, so request codes usually
     * differ between notifications; the int cast keeps only the low 32 bits of the milliseconds.
     */
    int requestCode = (int)SystemClock.uptimeMillis();

    private NotificationManager manager;
    private Context mContext;

    public PushNotificationUtils(Context base) {
        super(base);
        mContext = base;
    }

    /**
     * 8.0或者以上的系统,消息必须放在通道里面
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        // Registering a channel whose ID already exists does not create a second channel, so this
        // can run before every send.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.canBypassDnd();//可否绕过，请勿打扰模式
        notificationChannel.enableLights(true);//闪光
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
        notificationChannel.setLightColor(Color.BLUE);//指定闪光是的灯光颜色
        notificationChannel.canShowBadge();//桌面launcher消息角标
        notificationChannel.enableVibration(true);//是否允许震动

        notificationChannel.getAudioAttributes();//获取系统通知响铃声音配置
        notificationChannel.getGroup();//获取通知渠道组
        notificationChannel.setBypassDnd(true);//设置可绕过，请勿打扰模式
        // Values are in milliseconds: wait 100, vibrate 100, then pause 200.
        notificationChannel.setVibrationPattern(new long[]{100,100,200});//设置震动频率
        notificationChannel.shouldShowLights();
        getManager().createNotificationChannel(notificationChannel);
    }

    public NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * 考虑系统版本兼容问题
     */
    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(Intent intent, String title, String content, int smallIcon, String ticker) {

        // The two-argument constructor exists only from API 26, which is why this method is only
        // reached through the version check in sendNotification.
        Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
        // With a null intent, the notification gets no tap action.
        if (intent != null) {
            requestCode = (int)SystemClock.uptimeMillis();
            builder.setContentIntent(PendingIntent.getActivity(mContext, requestCode,intent, FLAG));
        }
        // On 8.0 and later, the channel's settings take precedence over the defaults and priority
        // set here.
        builder.setSmallIcon(smallIcon).setTicker(ticker).setWhen(System.currentTimeMillis()).
                setContentTitle(title).setContentText(content).setAutoCancel(true).setOngoing(false).setDefaults(Notification.DEFAULT_ALL).setVisibility(Notification.VISIBILITY_PRIVATE).setPriority(Notification.PRIORITY_MAX);
        return builder;

    }

    public NotificationCompat.Builder getNotification_25(Intent intent, String title, String content, int smallIcon, String ticker) {
        // The single-argument constructor, used for versions below 8.0, where channels do not
        // exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_stat_name)
                .setAutoCancel(true);
        if (intent != null) {
            // setFlags overwrites any flags already on the caller's intent. SINGLE_TOP reuses the
            // target activity if it is already on top instead of starting a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            requestCode = (int)SystemClock.uptimeMillis();
            builder.setContentIntent(PendingIntent.getActivity(mContext, requestCode,intent, FLAG));
        }
        // Replaces the R.mipmap.ic_stat_name icon set above with the caller's icon.
        builder.setSmallIcon(smallIcon);
        builder.setTicker(ticker);
        builder.setWhen(System.currentTimeMillis());
        // On pre-8.0 systems, PRIORITY_MAX together with DEFAULT_ALL sound, vibration and lights
        // allows a heads-up display.
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setOngoing(false);
        builder.setDefaults(Notification.DEFAULT_ALL);

        return builder;
    }

    public void sendNotification(Intent intent, String title, String content, int smallIcon, String ticker) {
        // For example, SDK_INT 26 takes the channel path, while 25 falls through to the compat
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            Notification notification = getChannelNotification(intent, title, content, smallIcon, ticker).build();
            getManager().notify(NOTIFICATION_ID, notification);
        } else {
            Notification notification = getNotification_25(intent, title, content, smallIcon,ticker).build();
            getManager().notify(NOTIFICATION_ID, notification);
        }
    }
}
