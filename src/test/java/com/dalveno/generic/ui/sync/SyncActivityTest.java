package com.dalveno.generic.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.Device;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.login.LoginActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A sync after the seed user signs in: every download the user's permissions allow is stored in
 * Room and the screen hands over to the home screen, whose screens open.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static List<String> names(String table) {
        SupportSQLiteDatabase db = ((DalveNoApplication) RuntimeEnvironment.getApplication())
                .getDatabase().getOpenHelper().getReadableDatabase();
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM " + table + " ORDER BY id")) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        return names;
    }

    @Test
    public void syncAfterSignInStoresTheSeedDataAndOpensHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_id)).setText("1001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        Device.runUntil(login::isFinishing, 20_000);
        Intent toSync = shadowOf(login).getNextStartedActivity();

        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class, toSync).setup().get();
        Device.runUntil(sync::isFinishing, 60_000);
        Intent toHome = shadowOf(sync).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());

        // Rows are written on Room's side of the sync; each set is whole once its last write lands.
        Device.runUntil(() -> names("doctors").size() == 3 && names("chemists").size() == 3
                && names("products").size() == 4, 20_000);
        assertEquals(List.of("Dr. Selim Hossain", "Dr. Farzana Islam", "Dr. Kamal Uddin"), names("doctors"));
        assertEquals(List.of("Shapla Pharmacy", "Lotus Medicine Corner", "City Drug House"), names("chemists"));
        assertEquals(List.of("Zenocard 5mg Tablet", "Zenocard 10mg Tablet", "Pantorex 20mg Capsule",
                "Cefamix 500mg Tablet"), names("products"));

        // The home screen that the sync asked for starts on the dashboard with its menu.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        Menu menu = navigation.getMenu();
        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) items.add(menu.getItem(i).getItemId());
        assertEquals(List.of(R.id.dest_dashboard, R.id.dest_report, R.id.dest_summary, R.id.dest_pending,
                R.id.dest_more), items);
        assertEquals(R.id.dest_dashboard, navigation.getSelectedItemId());
        assertTrue(home.findViewById(R.id.home_toolbar).isShown());

        // Its screens that place a child fragment or a pager into their layout, or bind a total
        // from the server, open and stay open (each once failed: no view for the child's
        // container, a pager without an id, a total without a value).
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
