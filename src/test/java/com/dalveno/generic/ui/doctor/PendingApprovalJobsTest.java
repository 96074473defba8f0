package com.dalveno.generic.ui.doctor;

import static com.dalveno.generic.ui.Views.texts;
import static com.dalveno.generic.ui.order.OrderJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The area manager approves the field user's pending doctor and chemist from the Pending tab, and a pending DMS order. */
@RunWith(RobolectricTestRunner.class)
public class PendingApprovalJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Clicks the text's view, or the row around it that takes clicks; the texts of the screen then shown. */
    private static List<String> click(HomeActivity home, String text) throws InterruptedException {
        View view = withText(Home.screen(home).getView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        Home.frames(home, 60);
        return texts(Home.screen(home).getView());
    }

    /** Opens the entry of the Pending tab and the one record it lists, approves it; what its details then show. */
    private static List<String> approve(HomeActivity home, String entry, String record) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.dest_pending);
        Home.frames(home, 10);
        assertTrue(click(home, entry).contains(record));
        assertTrue(click(home, record).contains("Approve"));
        List<String> shown = click(home, "Approve");
        assertEquals("Success Approved successfully OK", Views.closeDialog(home));
        Home.navController(home).navigateUp();
        Home.frames(home, 60);
        assertFalse(texts(Home.screen(home).getView()).contains(record));
        return shown;
    }

    @Test
    public void thePendingDoctorAndChemistAreApproved() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        List<String> doctor = approve(home, "Doctors", "Dr. Shirin Sultana (D25001)");
        assertTrue(doctor.toString(), doctor.contains("Approved") && !doctor.contains("Pending") && !doctor.contains("Approve"));
        List<String> chemist = approve(home, "Customers", "Green Life Pharmacy");
        assertFalse(chemist.contains("Approve"));
        assertTrue(chemist.toString(), chemist.stream().anyMatch(line -> line.startsWith("Nadia Karim (1002), AM")));
        Bundle dms = new Bundle();
        dms.putInt("TYPE", 5);
        Home.navController(home).navigate(R.id.dest_dms_order_list, dms);
        Home.frames(home, 60);
        assertFalse(texts(Home.screen(home).getView()).contains("Lotus Medicine Corner"));
        assertTrue(click(home, "Shapla Pharmacy").contains("Approve"));
        click(home, "Approve");
        assertEquals("Success Order approved successfully OK", Views.closeDialog(home));
        Home.navController(home).navigateUp();
        Home.frames(home, 60);
        assertFalse(texts(Home.screen(home).getView()).contains("Shapla Pharmacy"));
        dms.putInt("TYPE", 4);
        Home.navController(home).navigate(R.id.dest_dms_order_list, dms);
        Home.frames(home, 60);
        List<String> team = texts(Home.screen(home).getView());
        assertEquals("Status: Approved", team.get(team.indexOf("Shapla Pharmacy") + 7));
    }
}
