/*
 * Registers the app's notice notification channel and checks whether a notification with a given
 * id is showing for a fixed package name. Channel creation needs API 26 and the
 * active-notification query needs API 23; on older versions the methods skip that work.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

public class NoticeHelper {
    public static void createNoticeChannel(Context context) {
        // NotificationChannel exists only from API 26, so below that nothing is created. The
        // channel id NOTICE_BACKGROUND_PULLER must match the id used when posting notifications to
        // this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = context.getString(R.string.notice);
            String description = context.getString(R.string.notice_notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("NOTICE_BACKGROUND_PULLER", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static boolean hasActiveNotification(Context context, int notificationId) {
        boolean hasActiveNotification = false;
        // Below API 23 the method always answers false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            for (StatusBarNotification notification : activeNotifications) {
                if (notification == null) continue;
                // A hit needs both the notification id and the package name to match, and the loop
                // stops at the first match.
                if (CollectionUtils.isSameInt(notification.getId(), notificationId) && CollectionUtils.isSameString(notification.getPackageName(), "com.example.app")) {
                    hasActiveNotification = true;
                    break;
                }
            }
        }
        return hasActiveNotification;
    }
}
