package app.util;

import android.content.Context;

import androidx.annotation.Nullable;

import app.common.PreferenceStore;
import enums.UserRole;

/**
 * Which modules the signed-in user's role subscribes to. Each module is a boolean in
 * PreferenceStore keyed by its name, written at login from the role's module list; a module that
 * was never written reads as not subscribed. Resource permissions are kept the same way by
 * FeatureAccess.
 */
public class RoleChecker {

    public static boolean hasRole(@Nullable Context context, UserRole role) {
        if (context == null) return false;
        return PreferenceStore.getBoolean(context, role.getName(), false);
    }

    public static boolean hasUserRole(@Nullable Context context, UserRole role) {
        return hasRole(context, role);
    }

    /** A null flag is stored as not subscribed. */
    public static void setModuleSubscribed(@Nullable Context context, String moduleName, Boolean subscribed) {
        FeatureAccess.setEnabled(context, moduleName, subscribed);
    }
}
