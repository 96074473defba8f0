package com.dalveno.generic.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalveno.generic.Device;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.login.LoginActivity;
import com.dalveno.generic.ui.sync.SyncActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Screens of the home screen's graph that place a child fragment or a pager into their layout, or
 * bind a total from the server, open and stay open (each once failed: no view for the child's
 * container, a pager without an id, a total without a value).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void screensWithChildFragmentsPagersAndTotalsOpen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_id)).setText("1001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        Device.runUntil(login::isFinishing, 20_000);
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().get();
        Device.runUntil(sync::isFinishing, 60_000);
        Intent toHome = shadowOf(sync).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        NavController navController = ((NavHostFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.my_nav_host_fragment)).getNavController();

        int[] screens = {R.id.dest_attendance_add, R.id.dest_attendance_summary, R.id.dest_chemist_details,
                R.id.dest_invoice_summary, R.id.dest_invoice_and_due_report};
        for (int screen : screens) {
            navController.navigate(screen);
            // Lays the screen out as a device draws it, and lets the server's answers arrive.
            for (int frame = 0; frame < 25; frame++) {
                View screenView = home.getWindow().getDecorView();
                screenView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                screenView.layout(0, 0, 1080, 1920);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(screen, navController.getCurrentDestination().getId());
            navController.popBackStack();
        }
    }
}
