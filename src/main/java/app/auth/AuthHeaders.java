/*
 * Builds Authorization header values: a Basic credential from the client id and secret through
 * OkHttp, and a Bearer value from the stored access token.
 */
package app.auth;

import android.content.Context;

import app.util.TokenPrefs;

import okhttp3.Credentials;

public final class AuthHeaders {

    /**
     * Returns the encoded client credentials.
     */
    public static String getClientCredentials() {
        return Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
    }

    public static String getBearerToken(Context context) {
        return "Bearer " + TokenPrefs.getAccessToken(context);
    }
}
