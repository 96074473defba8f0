/*
 * Keeps two boolean flags in PreferenceStore: whether an update is available and whether a
 * notification is pending.
 */
package app.util;

import android.content.Context;

import app.common.PreferenceStore;

public class UpdatePrefs {
    public static boolean hasUpdate(Context context) {
        // Returns false until setHasUpdate has stored a value.
        return PreferenceStore.getBoolean(context, "HAS_UPDATE", false);
    }

    /**
     * HAS_NOTIFICATION has a setter but no getter in this class.
     */
    public static void setHasNotification(Context context, boolean notificationStatus) {
        PreferenceStore.putBoolean(context, "HAS_NOTIFICATION", notificationStatus);
    }

    public static void setHasUpdate(Context context, boolean updateStatus) {
        PreferenceStore.putBoolean(context, "HAS_UPDATE", updateStatus);
    }
}
