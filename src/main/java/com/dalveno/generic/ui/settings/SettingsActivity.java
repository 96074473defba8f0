/*
 * Shows a settings screen with the app name and version, the last sync time and the current GPS,
 * mobile data and Wi-Fi state, plus buttons that open the sync screen, open the location map or
 * test connectivity. The view fields are looked up in onPostInit and then used by onBindData,
 * onSetupListeners and refreshConnectionStatus, so onPostInit has to run before any of those. The
 * connectivity test checks the local active network first and calls the backend only when that
 * passes. Every answer body then goes through handleCheckResponse, which shows either a success
 * alert or an error alert. The status rows are read again each time the window focus changes.
 */
package com.dalveno.generic.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalveno.generic.response.CheckResponse;
import com.dalveno.generic.ui.profile.MyLocationMapActivity;
import com.dalveno.generic.ui.sync.SyncActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.util2.DateUtils;

import app.error.ValidationException;

import app.binding.adapters.ToolbarActivity;

import app.util.ApiClientFactory;
import app.util.SessionHelper;

import app.api.UtilityApi;

import app.network.AuthHelper;

import java.net.HttpURLConnection;

/**
 * Settings activity
 *
 */
@Deprecated
public class SettingsActivity extends ToolbarActivity {

    /**
     * Views found in onPostInit; each stays null until that runs, so any method touching them
     * before then would throw.
     */
    private Button syncButton;
    private Button checkInternetButton;
    private Button checkLocationButton;
    private TextView versionText;
    private TextView gpsStatusText;
    private CheckBox gpsCheckBox;
    private TextView mobileDataText;
    private CheckBox mobileDataCheckBox;
    private TextView wifiText;
    private CheckBox wifiCheckBox;
    private TextView lastSyncText;

    /**
     * get appName
     *
     * @return app name
     */
    private String getAppName() {
        // Fallback name, returned if the string resource lookup throws for any reason.
        String appName = "DalveNo";
        try {
            appName = getResources().getString(R.string.app_name);
        } catch (Exception e) {
            // the default name is kept
        }
        return appName;
    }

    /**
     * get app version
     *
     * @return version text
     */
    private String getAppVersion() {
        // Two placeholders are possible: "---" when there is no PackageManager, and "--- ---" when
        // the package info cannot be found. Otherwise the result is the installed versionName.
        String version = "---";
        PackageManager manager = this.getPackageManager();
        if (manager != null) {
            version = "--- ---";
            try {
                PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // the placeholder version is kept
            }
        }
        return version;
    }

    /**
     * check internet
     */
    private void checkInternet() {
        // This is only a local pre-check. If no active network reports connected, the warning
        // alert is shown and no request is sent.
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        if (isConnected) {
            checkInternetRemote();
        } else {
            showAlert(R.string.dialog_title_warning,
                    R.string.settings_internet_not_connected);
        }
    }

    /**
     * handle check response
     *
     * @param checkResponse check response
     */
    private void handleCheckResponse(CheckResponse checkResponse) {
        // Any exception from validateResponse, or a response with no data, becomes an error alert.
        // Its text is the cannot-connect string, a colon and the exception message, e.g.
        // "<cannot-connect text>: Data" when getData returns null.
        try {
            validateResponse(checkResponse);
            if (checkResponse.getData() == null) {
                throw new ValidationException("Data");
            }
            showAlert(R.string.dialog_title_success,
                    R.string.settings_internet_success);
        } catch (Exception ex) {
            showAlertText(R.string.dialog_title_error, String.format("%s: %s",
                    getResources().getString(R.string.settings_internet_cant_connect), ex.getMessage()));
        }
    }

    /**
     * open location map
     */
    private void openLocationMap() {
        Intent intent = new Intent(this, MyLocationMapActivity.class);
        startActivity(intent);
    }

    /**
     * on sync click
     *
     * @param view for target view
     */
    private void onSyncClick(View view) {
        openSync();
    }

    /**
     * on check internet click
     *
     * @param view for target view
     */
    private void onCheckInternetClick(View view) {
        checkInternet();
    }

    /**
     * on check location click
     *
     * @param view for target view
     */
    private void onLocationClick(View view) {
        openLocationMap();
    }

    /**
     * refresh connection status
     */
    private void refreshConnectionStatus() {
        // GPS status
        boolean isGpsEnabled = false;
        // GPS counts as on only when the GPS provider is enabled; if the LocationManager is
        // missing, it stays off.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        // The settings_gps format string receives the localized on/off word, and the check box
        // mirrors the same flag.
        gpsStatusText.setText(String.format(
                getResources().getString(R.string.settings_gps),
                isGpsEnabled ?
                        getResources().getString(R.string.settings_status_on) :
                        getResources().getString(R.string.settings_status_off)
        ));
        gpsCheckBox.setChecked(isGpsEnabled);
        // Network status
        boolean isDataEnabled = false;
        boolean isWifiEnabled = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Mobile and Wi-Fi are read separately by network type. Each counts as on only when
            // that network is connected, not merely enabled. Both stay off if the
            // ConnectivityManager is unavailable.
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            isDataEnabled = mobileInfo != null && mobileInfo.isConnected();
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            isWifiEnabled = wifiInfo != null && wifiInfo.isConnected();
        }
        // Data status
        mobileDataText.setText(String.format(
                getResources().getString(R.string.settings_mobile_data),
                isDataEnabled ?
                        getResources().getString(R.string.settings_status_on) :
                        getResources().getString(R.string.settings_status_off)
        ));
        mobileDataCheckBox.setChecked(isDataEnabled);
        // Wifi status
        wifiText.setText(String.format(
                getResources().getString(R.string.settings_wifi),
                isWifiEnabled ?
                        getResources().getString(R.string.settings_status_on) :
                        getResources().getString(R.string.settings_status_off)
        ));
        wifiCheckBox.setChecked(isWifiEnabled);
    }

    /**
     * check internet from backend
     */
    private void checkInternetRemote() {
        // A new client and service are built for each check. The call runs asynchronously, so both
        // callbacks hide the progress indicator first.
        UtilityApi checkService = ApiClientFactory.createDefaultApiClient(this)
                .create(UtilityApi.class);
        Call<CheckResponse> call = checkService.getActuatorInfo();
        showProgress();
        call.enqueue(new Callback<CheckResponse>() {
            @Override
            public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
                hideProgress();
                // A 401 answer triggers a token refresh and reports the outcome in an alert
                // without reading the body. The return stops it from also being handled as a check
                // result.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    try {
                        AuthHelper.refreshToken(context);
                        showAlert(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showAlertText(R.string.dialog_title_error, ex.getMessage());
                    }
                    return;
                }
                // A success code, or any answer that still carries a body, is passed to
                // handleCheckResponse, which decides between success and error from the contents.
                if (response.isSuccessful() || response.body() != null) {
                    handleCheckResponse(response.body());
                    return;
                }
                // The error body is parsed with Jackson as a CheckResponse so that its validation
                // message can be shown. If reading or parsing fails, the exception is printed and
                // shown in an alert.
                try {
                    String responseString = response.errorBody().string();
                    ObjectMapper mapper = new ObjectMapper();
                    CheckResponse resp = mapper.readValue(responseString, CheckResponse.class);
                    handleCheckResponse(resp);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showAlertText(R.string.dialog_title_error, ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CheckResponse> call, Throwable t) {
                // Reached when no HTTP answer arrives at all. The alert shows the cannot-connect
                // text followed by the throwable's message.
                hideProgress();
                showAlertText(R.string.dialog_title_error, String.format("%s: %s",
                        getResources().getString(R.string.settings_internet_cant_connect), t.getMessage()));
            }
        });
    }

    /**
     * open sync
     */
    private void openSync() {
        Intent intent = new Intent(this, SyncActivity.class);
        startActivity(intent);
    }


    @Override
    protected void initContent() {
        setContentView(R.layout.activity_settings);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs on both gaining and losing focus, because hasFocus is not checked, so the
        // status rows are refreshed whenever the window comes back into focus.
        super.onWindowFocusChanged(hasFocus);
        // refresh connection status
        refreshConnectionStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // These lookups must finish before onBindData and onSetupListeners dereference the fields.
        syncButton = findViewById(R.id.btn_sync);
        versionText = findViewById(R.id.tv_version_copyright);
        gpsStatusText = findViewById(R.id.tv_settings_gps);
        gpsCheckBox = findViewById(R.id.cb_settings_gps);
        mobileDataText = findViewById(R.id.tv_settings_mobile_data);
        mobileDataCheckBox = findViewById(R.id.cb_settings_mobile_data);
        wifiText = findViewById(R.id.tv_settings_wifi);
        wifiCheckBox = findViewById(R.id.cb_settings_wifi);
        lastSyncText = findViewById(R.id.tv_settings_last_sync_time);
        checkInternetButton = findViewById(R.id.btn_check_internet);
        checkLocationButton = findViewById(R.id.btn_check_my_location);
    }

    @Override
    protected void onBindData() {
        super.onBindData();
        // The settings_version_copyright template takes the app name first and the version second.
        versionText.setText(String.format(
                getResources().getString(R.string.settings_version_copyright),
                getAppName(),
                getAppVersion()));
        refreshConnectionStatus();
        // The last sync time is read from SessionHelper and formatted by DateUtils before it fills
        // the settings_last_sync template.
        lastSyncText.setText(String.format(getResources().getString(R.string.settings_last_sync), DateUtils.formatDateTime(SessionHelper.getLastSyncTime(this))));
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        // Method references route each button to its private handler. The handlers ignore the
        // clicked view and only start the matching action.
        syncButton.setOnClickListener(this::onSyncClick);
        checkInternetButton.setOnClickListener(this::onCheckInternetClick);
        checkLocationButton.setOnClickListener(this::onLocationClick);
    }
}
