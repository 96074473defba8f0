package setup;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Sync-time setup of the app's theme mode: the app's themes (AppTheme and its dialogs) are all
 * light ones, so the app stays in AppCompat's day mode whatever the device's night setting is.
 */
public class ThemeSetupTask {

    /**
     * The mode is app-wide, so the screen that runs the task is not kept.
     */
    public ThemeSetupTask(Context context) {
    }

    public void run() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
