/*
 * Uncaught-exception handler that writes the crash message and stack trace to the local log
 * repository, then passes the crash on to the handler that was the default when this object was
 * built. The write runs on a new thread while the crashing thread waits one second, so the log
 * entry has a chance to be stored before the default handler takes over.
 */
package app.error;

import android.content.Context;

import com.dalveno.generic.DalveNoApplication;

import java.io.PrintWriter;
import java.io.StringWriter;

import enums.LogCategory;
import app.repository.LogRepository;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Read once at construction, so this object must be built before it is installed as the
     * default handler.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(Context context) {
        context.getApplicationContext();
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Stores one ERROR entry of the form "message -> trace".
     */
    private static void logError(String message, String stackTrace) {
        String log = message + " -> " + stackTrace;
        LogRepository logRepository = LogRepository.getInstance(DalveNoApplication.getInstance().getDatabase());
        logRepository.log(LogCategory.ERROR, log);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Renders the full stack trace into a string so it can be stored as text.
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        String stacktrace = result.toString();
        String message = e.getMessage() != null ? e.getMessage() : "Unknown error";

        // log on a separate thread, then give it a moment before handing over to the default handler
        new Thread(() -> {
            logError(message, stacktrace);
        }).start();

        try {
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
            /* no op */
        }

        defaultHandler.uncaughtException(t, e);
    }

}
