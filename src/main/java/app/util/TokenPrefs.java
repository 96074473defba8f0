/*
 * Reads and writes the stored access token, refresh token, expiry and token type in
 * PreferenceStore under fixed keys.
 */
package app.util;

import android.content.Context;

import app.common.PreferenceStore;

public class TokenPrefs {

    public static String getAccessToken(Context context) {
        // Returns null when no token is stored, and AuthInterceptor in ApiClient then sends
        // requests without an Authorization header.
        return PreferenceStore.getString(context, "PREF_ACCESS_TOKEN", null);
    }

    public static String getRefreshToken(Context context) {
        return PreferenceStore.getString(context, "PREF_REFRESH_TOKEN", null);
    }

    public static void setAccessToken(Context context, String accessToken) {
        PreferenceStore.putString(context, "PREF_ACCESS_TOKEN", accessToken);
    }

    /**
     * The expiry and token type are only written here; nothing in this class reads them back.
     */
    public static void setExpiresIn(Context context, int expiresIn) {
        PreferenceStore.putInt(context, "PREF_EXPIRES_IN", expiresIn);
    }

    public static void setRefreshToken(Context context, String refreshToken) {
        PreferenceStore.putString(context, "PREF_REFRESH_TOKEN", refreshToken);
    }

    public static void setTokenType(Context context, String tokenType) {
        PreferenceStore.putString(context, "PREF_TOKEN_TYPE", tokenType);
    }
}
