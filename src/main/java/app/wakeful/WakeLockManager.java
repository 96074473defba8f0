/*
 * Static helpers that share one partial wake lock, which keeps the CPU running, across all
 * IntentService subclasses in the process. The lock is created lazily on first use. Because it is
 * reference counted, it is released only after as many releaseWakeLock calls as acquireWakeLock
 * calls.
 */
package app.wakeful;

import android.app.IntentService;
import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockManager extends IntentService {
    /**
     * Single process-wide lock, created on the first acquire or release call.
     */
    private static PowerManager.WakeLock wakeLock;

    public static void acquireWakeLock(Context context) {
        getWakeLock(context).acquire();
    }

    /**
     * Synchronized, so concurrent first calls create only one lock.
     */
    private static synchronized PowerManager.WakeLock getWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (mgr != null) {
                wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakefulIntentService:com.dalveno.generic");
                if (wakeLock != null)
                    wakeLock.setReferenceCounted(true);
            }
        }
        return wakeLock;
    }

    public static void releaseWakeLock(Context context) {
        getWakeLock(context).release();
    }

    protected WakeLockManager() {
        // Passes a null name to IntentService.
        super(null);
    }

}
