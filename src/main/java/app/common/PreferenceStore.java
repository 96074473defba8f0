package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one shared-preferences file: tokens, the signed-in user, feature flags, settings and
 * session values are stored here under their own keys. Writes are applied in the background, so
 * a value is readable at once and reaches the disk later.
 */
public final class PreferenceStore {

    private PreferenceStore() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    /** A null value removes the key. */
    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return preferences(context).getLong(key, defaultValue);
    }

    /** A null value removes the key, so getLong gives its default again. */
    public static void putLong(Context context, String key, Long value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putLong(key, value);
        }
        editor.apply();
    }

    /** Removes every stored value, as when the user is sent back to the login screen. */
    public static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }
}
