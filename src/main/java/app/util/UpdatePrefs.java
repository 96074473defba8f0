package app.util;

import android.content.Context;

import app.common.SharedPreferenceUtils;

/**
 * Flags kept in shared preferences. hasUpdate reads false until setHasUpdate stores a value.
 */
public class UpdatePrefs {
    public static boolean hasUpdate(Context context) {
        return SharedPreferenceUtils.getBoolean(context, "HAS_UPDATE", false);
    }

    public static void setHasNotification(Context context, boolean notificationStatus) {
        SharedPreferenceUtils.putBoolean(context, "HAS_NOTIFICATION", notificationStatus);
    }

    public static void setHasUpdate(Context context, boolean updateStatus) {
        SharedPreferenceUtils.putBoolean(context, "HAS_UPDATE", updateStatus);
    }
}
