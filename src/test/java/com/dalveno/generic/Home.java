package com.dalveno.generic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.login.LoginActivity;
import com.dalveno.generic.ui.sync.SyncActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start as a user goes through it, for the tests of the jobs behind the home screen:
 * the sign-in screen, the sync it opens and the home screen the sync asks for; then the screens of
 * the home graph, laid out frame by frame as a device draws them.
 */
public final class Home {

    private Home() {
    }

    /** Signs a seed user in on the sign-in screen and runs the sync; the intent the sync opens home with. */
    public static Intent signInAndSync(String id, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_id)).setText(id);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Device.runUntil(login::isFinishing, 20_000);
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().get();
        Device.runUntil(sync::isFinishing, 60_000);
        Intent toHome = shadowOf(sync).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        return toHome;
    }

    /**
     * The home screen of a seed user after sign-in and sync, laid out; where the dashboard asks
     * whether to read a new notice, the user answers No, so each job starts on a quiet dashboard.
     */
    public static HomeActivity open(String id, String password) throws Exception {
        Intent toHome = signInAndSync(id, password);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        frames(home, 25);
        Dialog notice = ShadowDialog.getLatestDialog();
        TextView message = notice == null ? null : notice.findViewById(android.R.id.message);
        if (message != null && notice.isShowing()
                && message.getText().toString().equals(home.getString(R.string.new_notice_available))) {
            ((AlertDialog) notice).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            frames(home, 5);
        }
        return home;
    }

    public static NavController navController(HomeActivity home) {
        return ((NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment))
                .getNavController();
    }

    /** The screen the home graph shows now. */
    public static Fragment screen(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lays the window out as a device draws it, frame by frame, and lets the server's answers arrive. */
    public static void frames(Activity activity, int count) throws InterruptedException {
        for (int frame = 0; frame < count; frame++) {
            View window = activity.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
