/*
 * Refreshes the OAuth access token from the stored refresh token. It either saves the new token
 * set or, when the reply is unusable, sends the user back to login. refreshToken enqueues the
 * request, and its callback hands the body to handleAuthResponse. handleAuthResponse validates the
 * body and calls saveTokens only when the error field is empty and both tokens are present.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.dalveno.generic.response.OAuthTokenResponse;
import com.dalveno.generic.ui.login.LoginActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.Callback;

import app.util2.CollectionUtils;
import app.common.PreferenceStore;

import app.api.OAuthApi;
import app.auth.AuthHeaders;
import app.util.ApiClientFactory;
import app.util.TokenPrefs;

import app.error.AuthenticationFailedException;

public class AuthHelper {

    private static String TAG = "p3.a";

    /**
     * Checks run in order: missing body, server-reported error, empty access token, empty refresh
     * token. The first check to fail throws. For example, a reply with no parsed body is null here
     * and goes straight to the login path.
     */
    private static void handleAuthResponse(final Context context, OAuthTokenResponse response) {
        try {
            if (response == null) {
                throw new AuthenticationFailedException();
            } else if (CollectionUtils.isNotEmpty(response.getError())) {
                throw new AuthenticationFailedException(response.getError());
            } else if (CollectionUtils.isEmpty(response.getAccessToken())) {
                throw new AuthenticationFailedException("Authentication Failed: Access Token");
            } else if (CollectionUtils.isEmpty(response.getRefreshToken())) {
                throw new AuthenticationFailedException("Authentication Failed: Refresh Token");
            } else {
                // persist the new tokens
                saveTokens(context, response);
            }
        } catch (AuthenticationFailedException e) {
            Log.d(TAG, e.getMessage());
            // Preferences are cleared first, then LoginActivity opens. NEW_TASK lets this start
            // from a non-Activity context, and CLEAR_TASK removes the existing back stack.
            PreferenceStore.clear(context);
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Refresh Token
     *
     * @param context activity context
     */
    public static void refreshToken(final Context context) {
        final String refreshToken = TokenPrefs.getRefreshToken(context);
        // Without a stored refresh token, nothing is requested and no callback runs.
        if (CollectionUtils.isBlank(refreshToken))
            return;
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        OAuthApi oAuthApi = apiClient.create(OAuthApi.class);
        // Uses the default client rather than the main one, sending client credentials with the
        // refresh_token grant.
        Call<OAuthTokenResponse> call = oAuthApi.requestToken(AuthHeaders.getClientCredentials(), "refresh_token", refreshToken);
        call.enqueue(new Callback<OAuthTokenResponse>() {
            @Override
            public void onResponse(Call<OAuthTokenResponse> call, Response<OAuthTokenResponse> response) {
                handleAuthResponse(context, response.body());
            }

            @Override
            public void onFailure(Call<OAuthTokenResponse> call, Throwable error) {
                // A transport failure only shows a dialog, and the stored tokens stay as they
                // were. The context must be one that can host an AlertDialog.
                new AlertDialog.Builder(context)
                        .setTitle(R.string.dialog_title_error)
                        .setMessage(error.getMessage())
                        .setCancelable(true)
                        .setPositiveButton(R.string.action_dialog_ok, null)
                        .create()
                        .show();
            }
        });
    }

    /**
     * Save tokens locally
     *
     * @param context  activity context
     * @param response The OAuth token response object
     */
    private static void saveTokens(final Context context, OAuthTokenResponse response) {
        TokenPrefs.setAccessToken(context, response.getAccessToken());
        TokenPrefs.setTokenType(context, response.getTokenType());
        TokenPrefs.setRefreshToken(context, response.getRefreshToken());
        TokenPrefs.setExpiresIn(context, response.getExpiresIn());
    }
}
