package setup;

import android.app.Activity;
import android.content.Intent;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.receiver.BootCompletedBroadcastReceiver;

/**
 * Sync-time setup of location tracking for the user who has just signed in: the same start-up that
 * BootCompletedBroadcastReceiver runs after a reboot (location services, Google API client and the
 * five-minute location alarm), with the calling activity handed to the application for its
 * last-location listener.
 */
public class LocationSetupTask {

    private final Activity activity;

    public LocationSetupTask(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        DalveNoApplication application = (DalveNoApplication) activity.getApplication();
        // Set before the client connects, since onConnected registers its listener on it.
        application.setActivityContext(activity);
        new BootCompletedBroadcastReceiver().onReceive(activity, new Intent(activity, BootCompletedBroadcastReceiver.class));
    }
}
