package com.dalveno.generic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import app.api.OAuthApi;
import app.auth.AuthHeaders;
import app.util.ApiClientFactory;
import app.util.TokenPrefs;

import com.dalveno.generic.response.OAuthTokenResponse;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * What a device gives the app and Robolectric's JVM does not, for the tests that run the app's
 * screens against the back end's stand-in. Call it before the app's first server call.
 */
public final class Device {

    /** The JVM's own VM name, given back by release for the tests that run after. */
    private static final String JVM_NAME = System.getProperty("java.vm.name");

    private Device() {
    }

    public static void prepare(Context context) throws Exception {
        // A device creates the manifest's content providers at start (Picasso's among them).
        StartApp.installProviders(context);
        // Retrofit calls back on the main thread on a device (it picks that platform when the VM
        // is Dalvik); on the JVM it would call the screens back on OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
        // A device has an ANDROID_ID, which the app sends as its device id and client_uuid header.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
    }

    public static void release() {
        System.setProperty("java.vm.name", JVM_NAME);
    }

    /**
     * Signs a seed user in at the back end's stand-in with the app's token call (the id prefixed
     * biz., as LoginActivity sends it) and stores the tokens where the app's clients read them.
     */
    public static void signIn(Context context, String id, String password) throws IOException {
        OAuthTokenResponse token = ApiClientFactory.createPharmaApiClient(context).create(OAuthApi.class)
                .requestToken(AuthHeaders.getClientCredentials(), "password", "biz." + id, password,
                        null, null, null, null, null, null, null).execute().body();
        TokenPrefs.setAccessToken(context, token.getAccessToken());
        TokenPrefs.setRefreshToken(context, token.getRefreshToken());
    }

    /**
     * Runs the main looper, as a device's runs on its own, until the condition holds or the time
     * is up: OkHttp and Room answer from their own threads.
     */
    public static void runUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
