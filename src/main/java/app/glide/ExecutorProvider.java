/*
 * Bundles three executors: a single-thread executor for background work, a fixed pool of three
 * threads for downloads, and one that runs tasks on the main thread. The public constructor
 * creates all three, and only the background executor has a getter.
 */
package app.glide;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorProvider {

    private final Executor background;

    private final Executor download;

    private final Executor mainThread;

    public ExecutorProvider() {
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }

    private ExecutorProvider(Executor background, Executor download, Executor mainThread) {
        this.background = background;
        this.download = download;
        this.mainThread = mainThread;
    }

    public Executor getBackground() {
        return background;
    }

    private static class MainThreadExecutor implements Executor {

        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            // The runnable is queued on the main looper and runs later, even when execute is
            // called from the main thread itself.
            handler.post(runnable);
        }
    }
}
