package com.dalveno.generic.ui.synoRio;

import static com.dalveno.generic.ui.Views.texts;
import static com.dalveno.generic.ui.order.OrderJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentDashboardBinding;
import app.databinding.VisitPlanBindingBase;

import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.generic.ui.prescription.RxJobsTest;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The area manager's team lists hold her team's records only; the field user's tasks of the day. */
@RunWith(RobolectricTestRunner.class)
public class TeamListJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The seen Rx list that the tab's entry opens: its rows, as the adapter holds them. */
    private static RecyclerView list(HomeActivity home, int tab, String entry) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        Home.frames(home, 10);
        View view = withText(Home.screen(home).getView(), entry);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        Home.frames(home, 60);
        return RxJobsTest.find(Home.screen(home).getView(), RecyclerView.class, null);
    }

    @Test
    public void teamSeenRxHoldsTheTeamsRecordsAndThePendingOneIsApproved() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        RecyclerView team = list(home, R.id.dest_report, "Team seen Rx");
        List<String> shown = texts(team);
        assertEquals(shown.toString(), 2, team.getAdapter().getItemCount());
        assertTrue(shown.toString(), shown.stream().anyMatch(line -> line.contains("Rana Ahmed")));
        assertFalse(shown.toString(), shown.stream().anyMatch(line -> line.contains("Nadia Karim")));

        RecyclerView pending = list(home, R.id.dest_pending, "Seen Rx");
        assertEquals(texts(pending).toString(), 1, pending.getAdapter().getItemCount());
        pending.getChildAt(0).performClick();
        Home.frames(home, 40);
        assertTrue(texts(Home.screen(home).getView()).containsAll(List.of("Created by: Rana Ahmed (1001)", "Doctor: Dr. Farzana Islam", "Pending")));
        withText(Home.screen(home).getView(), "Approve").performClick();
        Home.frames(home, 40);
        assertEquals("Success Approved successfully OK", Views.closeDialog(home));
        Home.navController(home).navigateUp();
        Home.frames(home, 60);
        assertEquals(0, RxJobsTest.find(Home.screen(home).getView(), RecyclerView.class, null).getAdapter().getItemCount());
    }

    @Test
    public void todaysTasksListThePlannedDoctorOnceTheMonthIsApproved() throws Exception {
        HomeActivity manager = Home.open("1002", "pass5678");
        Bundle fieldForce = new Bundle();
        fieldForce.putInt("TYPE", 2);
        fieldForce.putLong("FIELD_FORCE_ID", 1001L);
        Home.navController(manager).navigate(R.id.dest_doctor_visit_plan, fieldForce);
        Home.frames(manager, 10);
        VisitPlanBindingBase month = Views.binding(Home.screen(manager));
        Device.runUntil(month.approvalCheckBox::isShown, 20_000);
        Home.frames(manager, 5);
        month.approvalCheckBox.setPressed(true);
        month.approvalCheckBox.performClick();
        month.saveButton.performClick();
        Home.frames(manager, 20);

        HomeActivity home = Home.open("1001", "pass1234");
        ((FragmentDashboardBinding) Views.binding(Home.screen(home))).todaysTaskButton.performClick();
        Home.frames(home, 40);
        List<String> tasks = texts(Home.screen(home).getView());
        assertTrue(tasks.toString(), tasks.containsAll(List.of("Doctor visit plan", "1", "Dr. Kamal Uddin", "D43")));
    }
}
