package com.dalveno.generic;

import android.app.Activity;
import android.content.Context;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dalveno.seliconPlus.bizPharma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app as a device would, under Robolectric, against the
 * back end's stand-in from stubs/ on this machine. Robolectric creates the Application that the
 * manifest names; this creates the manifest's content providers, opens its launcher activity and
 * writes what the screen shows to target/start.png. With -Dstart.user and -Dstart.password it
 * also signs in on that screen, waits for each screen the app opens next (the sync, then home)
 * and writes the last one shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend backend = new Backend(new File("stubs/seed.json"));
        System.setProperty("backend.url", backend.start(0));
        Device.prepare(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launch);
        String user = System.getProperty("start.user");
        if (user != null) {
            ((EditText) activity.findViewById(R.id.et_login_id)).setText(user);
            ((EditText) activity.findViewById(R.id.et_login_password)).setText(System.getProperty("start.password"));
            activity.findViewById(R.id.btn_login).performClick();
            for (int screens = 0; screens < 2; screens++) {
                Activity current = activity;
                Device.runUntil(() -> shadowOf(current).peekNextStartedActivity() != null, 60000);
                activity = open(shadowOf(current).getNextStartedActivity());
            }
        }
        saveScreen(activity, "target/start.png");
        backend.stop();
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Creates the content providers that the manifest declares, as a device does at start. */
    static void installProviders(Context app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(
                    Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    static void saveScreen(Activity activity, String path) throws Exception {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
