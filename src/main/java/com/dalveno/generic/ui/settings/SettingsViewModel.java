package com.dalveno.generic.ui.settings;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.common.AppInfo;
import app.common.DeviceInfo;
import app.distribution.EventRecord;
import app.repository.LogRepository;
import app.util.SessionHelper;
import app.util2.DateUtils;
import com.dalveno.generic.DalveNoApplication;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

/**
 * Reads the stored app log for the settings screen's log upload, a page at a time, and deletes
 * the entries the server has accepted. It also gives the screen's status rows: the app version,
 * the last sync time and whether GPS, mobile data and Wi-Fi are on, each read from the device
 * when the binding asks for it.
 */
public class SettingsViewModel extends AndroidViewModel {
    private final LogRepository logRepository;

    public SettingsViewModel(@NonNull Application application) {
        super(application);
        logRepository = LogRepository.getInstance(((DalveNoApplication) application).getDatabase());
    }

    /**
     * Runs on the calling thread, so callers read it off the main thread.
     */
    public List<EventRecord> getLogs(int limit, int offset) {
        return logRepository.getPage(limit, offset);
    }

    public void deleteLogs(List<Long> ids) {
        logRepository.deleteByIds(ids);
    }

    /**
     * The app name and the installed version name (AppInfo's).
     */
    public String getVersionText() {
        Context context = getApplication();
        return context.getString(R.string.settings_version_copyright, context.getString(R.string.app_name), AppInfo.getVersionName());
    }

    public String getLastSyncText() {
        Context context = getApplication();
        return context.getString(R.string.settings_last_sync, DateUtils.formatDateTime(SessionHelper.getLastSyncTime(context)));
    }

    public boolean isGpsEnabled() {
        return DeviceInfo.isGpsEnabled(getApplication());
    }

    public String getGpsStatus() {
        return formatStatus(R.string.settings_gps, isGpsEnabled());
    }

    public boolean isMobileDataEnabled() {
        return isNetworkConnected(ConnectivityManager.TYPE_MOBILE);
    }

    public String getMobileDataStatus() {
        return formatStatus(R.string.settings_mobile_data, isMobileDataEnabled());
    }

    public boolean isWifiEnabled() {
        return isNetworkConnected(ConnectivityManager.TYPE_WIFI);
    }

    public String getWifiStatus() {
        return formatStatus(R.string.settings_wifi, isWifiEnabled());
    }

    /**
     * A missing connectivity service or network of that type counts as off.
     */
    private boolean isNetworkConnected(int networkType) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networkType);
        return networkInfo != null && networkInfo.isConnected();
    }

    private String formatStatus(int labelId, boolean on) {
        Context context = getApplication();
        return context.getString(labelId, context.getString(on ? R.string.settings_status_on : R.string.settings_status_off));
    }
}
