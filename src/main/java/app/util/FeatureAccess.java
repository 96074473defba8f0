/*
 * Reads and writes boolean feature flags in PreferenceStore, each keyed by a Permission's name,
 * with a default of false so an unset key counts as disabled. isAnyEnabled and areAllEnabled build
 * on single-key lookups, and every reader returns false on a null context.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.CollectionUtils;
import app.common.PreferenceStore;
import enums.Permission;

public class FeatureAccess {
    public static boolean isAnyEnabled(@Nullable Context context, @NonNull Permission... permissions) {
        if (context == null) return false;
        for (Permission permission : permissions) {
            String key = permission.getName();
            boolean enabled = PreferenceStore.getBoolean(context, key, false);
            // Stops at the first enabled permission, so later keys are not read.
            if (enabled) return true;
        }
        return false;
    }

    public static boolean isEnabled(@Nullable Context context, @NonNull Permission permission) {
        if (context == null) return false;
        String key = permission.getName();
        return PreferenceStore.getBoolean(context, key, false);
    }

    public static boolean areAllEnabled(@Nullable Context context, @NonNull Permission... permissions) {
        if (context == null) return false;
        int length = permissions.length;
        // An empty argument list gives false rather than the vacuous true of an empty loop.
        if (length == 0) return false;
        for (Permission permission : permissions) {
            if (!isEnabled(context, permission)) return false;
        }
        return true;
    }

    public static void setEnabled(@Nullable Context context, @NonNull String key, Boolean enabled) {
        if (context == null) return;
        if (CollectionUtils.isNullOrEmpty(key)) return;
        // A null flag is stored as false, so a later read gives the same result as an unset key.
        enabled = enabled == null ? false : enabled;
        PreferenceStore.putBoolean(context, key, enabled);
    }
}
