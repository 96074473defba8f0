package logging;

import android.util.Log;

/**
 * Debug lines for the developer, in logcat under one tag. A message with arguments is a
 * String.format pattern; one without is written as it is, so SQL with "%" in it is safe.
 */
public final class Logger {

    private static final String TAG = "DalveNo";

    private Logger() {
    }

    public static void log(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void debug(String message, Object... args) {
        log(message, args);
    }

    /** An exception with where it was caught. */
    public static void log(Throwable throwable, String where) {
        Log.e(TAG, where, throwable);
    }
}
