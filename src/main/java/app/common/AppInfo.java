package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.dalveno.generic.DalveNoApplication;

/**
 * The installed app's version, as the request headers and the login request send it. Read from
 * the package manager through the application, so callers need no Context.
 */
public final class AppInfo {

    private AppInfo() {
    }

    private static PackageInfo packageInfo() {
        Context context = DalveNoApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed while its code runs.
            throw new IllegalStateException(e);
        }
    }

    /** The version code as text, e.g. "42". */
    public static String getVersionCode() {
        return String.valueOf(PackageInfoCompat.getLongVersionCode(packageInfo()));
    }

    public static String getAppVersion() {
        return getVersionCode();
    }

    /** The version name, e.g. "3.1.0". */
    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static String getAppVersionName() {
        return getVersionName();
    }
}
