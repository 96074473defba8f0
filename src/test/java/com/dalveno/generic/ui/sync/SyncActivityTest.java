package com.dalveno.generic.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;

import androidx.navigation.NavController;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.speciality.SubSpecialityPresenter;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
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
    public void subSpecialitiesComeAPageAtATimeAtThePageSizeAsked() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        List<Object> pages = new ArrayList<>();
        SubSpecialityPresenter presenter = new SubSpecialityPresenter(home, result -> pages.add(result.getData()));
        presenter.setPageSize(1);
        presenter.loadNextPage();

        // The seed's two sub specialities: one on each page, the second page the last.
        Device.runUntil(() -> pages.size() >= 2, 10_000);
        assertEquals(List.of(1, 1), List.of(((List<?>) pages.get(0)).size(), ((List<?>) pages.get(1)).size()));
        assertTrue(presenter.isLastPage());
    }

    @Test
    public void syncAfterSignInStoresTheSeedDataAndOpensHome() throws Exception {
        Intent toHome = Home.signInAndSync("1001", "pass1234");

        // Rows are written on Room's side of the sync; each set is whole once its last write lands.
        Device.runUntil(() -> names("doctors").size() == 4 && names("chemists").size() == 4
                && names("products").size() == 4, 20_000);
        assertEquals(List.of("Dr. Selim Hossain", "Dr. Farzana Islam", "Dr. Kamal Uddin",
                "Dr. Shirin Sultana"), names("doctors"));
        assertEquals(List.of("Shapla Pharmacy", "Lotus Medicine Corner", "City Drug House",
                "Green Life Pharmacy"), names("chemists"));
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
        NavController navController = Home.navController(home);
        int[] screens = {R.id.dest_attendance_add, R.id.dest_attendance_summary, R.id.dest_chemist_details,
                R.id.dest_invoice_summary, R.id.dest_invoice_and_due_report};
        for (int screen : screens) {
            navController.navigate(screen);
            Home.frames(home, 25);
            assertEquals(screen, navController.getCurrentDestination().getId());
            navController.popBackStack();
        }
    }
}
