package setup;

import android.content.Context;

import app.network.Result;
import app.network.ResultListener;
import app.noticeboard.NoticeBoardUpdateChecker;
import app.util.UpdatePrefs;

/**
 * Sync-time setup of the stored app flags (UpdatePrefs): asks the server whether the notice board
 * has something new and keeps the answer as the update flag that the dashboard's new-notice
 * prompt reads. A failed or empty answer leaves the stored flag as it was.
 */
public class ConfigSetupTask implements ResultListener {

    private final Context context;

    public ConfigSetupTask(Context context) {
        this.context = context;
    }

    public void run() {
        NoticeBoardUpdateChecker checker = new NoticeBoardUpdateChecker(context, this);
        checker.withProgress(false);
        checker.loadNextPage();
    }

    @Override
    public void onResult(Result result) {
        if (result != null && result.getData() instanceof Boolean) {
            UpdatePrefs.setHasUpdate(context, (Boolean) result.getData());
        }
    }
}
