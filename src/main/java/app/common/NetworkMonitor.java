package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a connected network at the moment of asking, as the HTTP clients'
 * network interceptors take it when a client is built.
 */
public final class NetworkMonitor {

    private NetworkMonitor() {
    }

    /**
     * True when the active network is connected; a device without a ConnectivityManager or an
     * active network counts as offline.
     */
    public static Boolean isNetworkActive(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
