package setup;

import android.content.Context;

import app.util.NoticeHelper;

/**
 * Sync-time setup of reminders: the notification channel that notices are posted to must exist
 * before the first one is shown.
 */
public class ReminderSetupTask {

    private final Context context;

    public ReminderSetupTask(Context context) {
        this.context = context;
    }

    public void run() {
        NoticeHelper.createNoticeChannel(context);
    }
}
