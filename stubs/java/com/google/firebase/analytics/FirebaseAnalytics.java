/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics; the versions
 * tried were not served, and it would need the app's Firebase project settings). Written from the
 * screens' calls: events are written to the device log, and nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Records the screens the user opens, as named events with their parameters. */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /** Names of the events. */
    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    /** Names of the events' parameters. */
    public static final class Param {
        public static final String SCREEN_CLASS = "screen_class";

        private Param() {
        }
    }

    private final String packageName;

    private FirebaseAnalytics(Context context) {
        this.packageName = context.getApplicationContext().getPackageName();
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context);
        }
        return instance;
    }

    /** Writes the event and its text parameters to the device log. */
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(packageName).append(": ").append(name);
        if (params != null) {
            for (String key : params.keySet()) {
                line.append(' ').append(key).append('=').append(params.getString(key));
            }
        }
        Log.i(TAG, line.toString());
    }
}
