/*
 * Signs a user in with an id and password and, on success, stores the returned tokens and hands
 * over to the sync screen. A click runs input validation, then sends an asynchronous token
 * request. The callback retries once on a 401, then either reports an error or saves the tokens
 * and replaces this screen. retryCount is the state shared between a click and its chain of
 * callbacks.
 */
package com.dalveno.generic.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import app.api.OAuthApi;
import app.auth.AuthHeaders;
import app.error.AuthenticationFailedException;
import retrofit2.Call;
import retrofit2.Response;
import app.network.ApiCallback;
import app.util.ApiClientFactory;
import app.util.TokenPrefs;
import app.common.AppInfo;
import app.util2.CollectionUtils;
import app.common.DeviceInfo;
import app.util2.DialogUtils;

import com.dalveno.generic.response.OAuthTokenResponse;
import com.dalveno.generic.ui.DalveNoBaseActivity;
import com.dalveno.generic.ui.sync.SyncActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import java.net.HttpURLConnection;

public class LoginActivity extends DalveNoBaseActivity {

    private ScrollView scrollView;
    private EditText idEditText;
    private EditText passwordEditText;
    private Button loginButton;
    private TextView versionText;
    // Number of retries done after a 401 response
    private int retryCount;

    private void attemptLogin() {
        final String id = idEditText.getText().toString();
        final String password = passwordEditText.getText().toString();
        final boolean isValid = validateInputs(id, password);
        if (isValid) {
            // Reset on every click so each press gets its own single retry after a 401.
            retryCount = 0;
            login(CollectionUtils.normalize(id), password);
        }
    }

    /**
     * handles authentication response
     *
     * @param token authentication response
     */
    private void handleTokenResponse(OAuthTokenResponse token) {
        try {
            // Both an access token and a refresh token are required; if either is missing, the
            // alert shows the exception's message and nothing is saved.
            if (token == null) {
                throw new AuthenticationFailedException();
            }
            else if (CollectionUtils.isEmpty(token.getAccessToken())) {
                throw new AuthenticationFailedException("Authentication Failed: Access Token");
            }
            else if (CollectionUtils.isEmpty(token.getRefreshToken())) {
                throw new AuthenticationFailedException("Authentication Failed: Refresh Token");
            }
            // Tokens are saved before the sync screen starts so that screen can read them from
            // preferences.
            saveTokens(token);
            openSyncScreen();
        }
        catch (AuthenticationFailedException exception) {
            showAlertText(R.string.dialog_title_error, exception.getMessage());
        }
    }

    private void onLoginClicked(View v) {
        attemptLogin();
    }

    private void login(String id, String password) {
        // The normalized id gets a fixed prefix: an id of 1234 is sent as the username biz.1234.
        final String username = "biz." + id;
        Call<OAuthTokenResponse> call = ApiClientFactory
                .createPharmaApiClient(this)
                .create(OAuthApi.class)
                .requestToken(
                        AuthHeaders.getClientCredentials(),
                        "password",
                        username,
                        password,
                        "MOBILE",
                        DeviceInfo.getDeviceId(this),
                        "Android",
                        DeviceInfo.getOsVersion(),
                        AppInfo.getVersionCode(),
                        AppInfo.getVersionName(),
                        DeviceInfo.getDeviceModel()
                );
        // Progress stays visible across the retry and is hidden only on error or on the final
        // response.
        showProgress();
        call.enqueue(new ApiCallback<OAuthTokenResponse>(this) {
            @Override
            public void onError(Throwable t) {
                hideProgress();
            }

            @Override
            public void onSuccess(Response<OAuthTokenResponse> r) {
                // Trace: a first 401 with retryCount 0 raises it to 1 and resends the same
                // credentials. A second 401 finds retryCount at 1 and falls through to
                // handleTokenResponse with that response's body.
                if ((r.code() == HttpURLConnection.HTTP_UNAUTHORIZED) && (retryCount == 0)) {
                    retryCount++;
                    login(id, password);
                } else {
                    hideProgress();
                    handleTokenResponse(r.body());
                }
            }
        });
    }

    private void saveTokens(OAuthTokenResponse token) {
        TokenPrefs.setAccessToken(this, token.getAccessToken());
        TokenPrefs.setTokenType(this, token.getTokenType());
        TokenPrefs.setRefreshToken(this, token.getRefreshToken());

        TokenPrefs.setExpiresIn(this, token.getExpiresIn());
    }

    private void openSyncScreen() {
        Intent i = new Intent(this, SyncActivity.class);
        i.putExtra("from_login", true);
        startActivity(i);
        // finish removes the login screen, so pressing Back from the sync screen does not return
        // here.
        finish();
    }

    /**
     * validate input
     *
     * @return true -> if input is valid
     * false -> otherwise
     */
    private boolean validateInputs(String id, String password) {
        boolean isValid = true;
        View v = null;
        // The id is checked first and the password only when the id passed, so at most one toast
        // shows. A password of only spaces counts as empty, although the password is sent
        // untrimmed.
        if (CollectionUtils.isEmpty(id)) {
            showToastResource(R.string.login_toast_id_mandatory);
            idEditText.requestFocus();
            isValid = false;
            v = idEditText;
        } else if (password == null || password.trim().length() == 0) {
            showToastResource(R.string.login_toast_password_mandatory);
            passwordEditText.requestFocus();
            isValid = false;
            v = passwordEditText;
        }
        if (!isValid && v != null) {
            // Scrolls so the failing field sits 32 pixels below the top of the scroll view instead
            // of flush against it.
            int offset = 32;
            scrollView.smoothScrollTo(0, v.getTop() - offset);
        }
        return isValid;
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        // loginButton must already have been found by onPostInit when this runs.
        loginButton.setOnClickListener(v -> onLoginClicked(v));
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        scrollView = findViewById(R.id.scroll_view_main);
        idEditText = findViewById(R.id.et_login_id);
        passwordEditText = findViewById(R.id.et_login_password);
        loginButton = findViewById(R.id.btn_login);
        versionText = findViewById(R.id.tv_version_name);

    }

    @Override
    protected void refreshContent() {
        versionText.setText(DialogUtils.getFormattedString(this, R.string.version_name, AppInfo.getVersionName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, since every view lookup searches
        // this layout.
        setContentView(R.layout.activity_login);
        initActivity();
    }

    @Override
    protected void initActivity() {
        super.initActivity();
    }
}
