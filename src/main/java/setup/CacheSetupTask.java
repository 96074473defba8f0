package setup;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Sync-time setup of the image cache: pictures cached before this sync (users, doctors, chemists,
 * notices) are dropped so that the synced records load theirs afresh. Glide clears its disk cache
 * only off the main thread, so this task runs on its own thread (start()).
 */
public class CacheSetupTask extends Thread {

    private final Context context;

    public CacheSetupTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        Glide.get(context).clearDiskCache();
    }
}
