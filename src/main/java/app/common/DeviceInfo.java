package app.common;

import android.content.Context;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;

/**
 * What the app tells the back end about the device: its id, Android version, make and model,
 * battery level and whether GPS is on.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * The device's id for this app (Settings.Secure.ANDROID_ID). It stays the same across app
     * restarts and updates. It also stands for the IMEI, which Android 10 and later keep from
     * apps.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceUuid(Context context) {
        return getDeviceId(context);
    }

    public static String getClientUuid(Context context) {
        return getDeviceId(context);
    }

    public static String getImei(Context context) {
        return getDeviceId(context);
    }

    /** The Android release, e.g. "14". */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Maker and model, e.g. "samsung SM-A515F". */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceModel() {
        return getDeviceName();
    }

    public static String getDeviceInfo() {
        return getDeviceName();
    }

    public static String getDeviceDescription() {
        return getDeviceName();
    }

    /** The battery charge in percent, as text, e.g. "85". */
    public static String getBatteryStatus(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return String.valueOf(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
    }

    /** A device without a location service counts as GPS off. */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
