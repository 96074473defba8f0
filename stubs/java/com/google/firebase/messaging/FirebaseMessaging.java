/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging; the versions
 * tried were not served, and it would need the app's Firebase project settings and Google Play
 * services). No push service is reached: the token is an id made on this device, kept until
 * deleteToken, so the server learns an id that no push will come to.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** This app instance's push registration token. */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private boolean autoInitEnabled = true;
    private String token;

    private FirebaseMessaging() {
    }

    /** The one instance; with auto-init on, creating it registers (makes a token) at once. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
            if (instance.autoInitEnabled) {
                instance.token = newToken();
            }
        }
        return instance;
    }

    private static String newToken() {
        return UUID.randomUUID().toString();
    }

    /** Whether a token is made as soon as the instance is, without a call to getToken. */
    public synchronized void setAutoInitEnabled(boolean enabled) {
        this.autoInitEnabled = enabled;
    }

    /** The current token, made now if there is none. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = newToken();
        }
        return Tasks.forResult(token);
    }

    /** Drops the token; the next getToken makes a new one. */
    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
