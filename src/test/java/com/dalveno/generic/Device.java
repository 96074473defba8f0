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

import androidx.room.RoomDatabase;

import com.dalveno.generic.response.OAuthTokenResponse;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.OkHttpClient;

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

    /**
     * Ends the test's app process as a device ends it: the JVM's VM name back, and the app's
     * singletons (a class's static field of its own type, and its Room databases, contexts and HTTP clients) dropped, so that
     * the next test's app builds them on its own database, as a new process does.
     */
    public static void release() throws ReflectiveOperationException, IOException {
        System.setProperty("java.vm.name", JVM_NAME);
        ClassLoader loader = Device.class.getClassLoader();
        Method findLoadedClass = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
        findLoadedClass.setAccessible(true);
        Path sources = Paths.get("src/main/java");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(sources)) {
            files = walk.filter(file -> file.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path file : files) {
            String name = sources.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.java$", "");
            Class<?> loaded = (Class<?>) findLoadedClass.invoke(loader, name);
            if (loaded == null) continue;
            for (Field field : loaded.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()
                        && (field.getType() == loaded || RoomDatabase.class.isAssignableFrom(field.getType())
                        || Context.class.isAssignableFrom(field.getType()) || field.getType() == OkHttpClient.class)) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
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
