package com.dalveno.generic.ui.doctorVisit;

import static com.dalveno.generic.ui.doctorVisit.VisitJobsTest.dialogMessage;
import static com.dalveno.generic.ui.doctorVisit.VisitJobsTest.field;
import static com.dalveno.generic.ui.doctorVisit.VisitJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.generic.ui.visit.VisitMapFragment;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.BaseVisitDetailBinding;
import app.databinding.DoctorVisitPlanCalendarFragmentBinding;
import app.databinding.VisitPlanBindingBase;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The area manager's approvals of the field user's plans and visits; site visits; the call and promotional plans. */
@RunWith(RobolectricTestRunner.class)
public class VisitApprovalJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The area manager's month of the field user's doctor visit plans, as the team member's menu opens it. */
    static VisitPlanBindingBase teamMonth(HomeActivity home) throws Exception {
        Bundle fieldForce = new Bundle();
        fieldForce.putInt("TYPE", 2);
        fieldForce.putLong("FIELD_FORCE_ID", 1001L);
        Home.navController(home).navigate(R.id.dest_doctor_visit_plan, fieldForce);
        Home.frames(home, 10);
        VisitPlanBindingBase month = field(Home.screen(home), "binding");
        Device.runUntil(month.approvalCheckBox::isShown, 20_000);
        Home.frames(home, 5);
        return month;
    }

    /** The visit list of the arguments, holding count visits, and the details of its first (the newest). */
    static BaseVisitDetailBinding firstVisit(HomeActivity home, Bundle arguments, int count) throws Exception {
        Home.navController(home).navigate(R.id.dest_visit_list, arguments);
        Home.frames(home, 30);
        RecyclerView list = (RecyclerView) Home.screen(home).getView();
        assertEquals(count, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Home.frames(home, 30);
        return field(Home.screen(home), "binding");
    }

    @Test
    public void submittedPlanIsApprovedByTheAreaManager() throws Exception {
        new VisitJobsTest().doctorVisitPlansAreSavedAndListed();
        HomeActivity home = Home.open("1002", "pass5678");
        VisitPlanBindingBase month = teamMonth(home);
        assertTrue(shows(month.getRoot(), "Pending"));
        month.approvalCheckBox.setPressed(true);
        month.approvalCheckBox.performClick();
        month.saveButton.performClick();
        Home.frames(home, 20);
        assertEquals(home.getString(R.string.lock_successful), dialogMessage());
        Home.navController(home).popBackStack();
        Home.frames(home, 5);
        List<String> shown = Views.texts(teamMonth(home).getRoot());
        assertTrue(shown.contains("Dr. Kamal Uddin💊\nDr. Farzana Islam💊\nDr. Kamal Uddin💊"));
        assertTrue(shown.contains("Approved"));
        assertFalse(shown.contains("Pending"));
    }

    @Test
    public void chemistVisitIsApprovedByTheAreaManager() throws Exception {
        new VisitJobsTest().chemistVisitIsAddedAndListed();
        HomeActivity home = Home.open("1002", "pass5678");
        Bundle pending = new Bundle();
        pending.putInt("TYPE", 5);
        pending.putInt("visit_for", 1);
        BaseVisitDetailBinding details = firstVisit(home, pending, 2);
        assertTrue(shows(details.getRoot(), "Chemist: Shapla Pharmacy"));
        details.approveLayout.approveButton.performClick();
        Home.frames(home, 30);
        assertEquals(home.getString(R.string.approve_successful), dialogMessage());
        Home.navController(home).popBackStack();
        Home.frames(home, 30);
        assertEquals(1, ((RecyclerView) Home.screen(home).getView()).getAdapter().getItemCount());
    }

    @Test
    public void addedServiceProposalOpensWithItsRecordsForTheAreaManager() throws Exception {
        new VisitJobsTest().serviceProposalIsAddedAndListed();
        HomeActivity home = Home.open("1002", "pass5678");
        Home.navController(home).navigate(R.id.dest_doctor_service_proposal_list);
        Home.frames(home, 30);
        ((RecyclerView) Home.screen(home).getView().findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        Home.frames(home, 30);
        List<String> shown = Views.texts(Home.screen(home).getView());
        assertTrue(shown.contains("Doctor chamber: Dr. Farzana Islam Chamber"));
        assertTrue(shown.contains("Seminar Sponsorship"));
        assertTrue(shown.contains("Payment method: Cash"));
    }

    @Test
    public void siteVisitIsAddedListedAndOpened() throws Exception {
        new VisitJobsTest().chemistVisitIsAddedAndListed();
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle site = new Bundle();
        site.putInt("TYPE", 1);
        site.putInt("visit_for", 2);
        site.putLong("site_id", 371L);
        Home.navController(home).navigate(R.id.dest_visit_manage, site);
        Home.frames(home, 30);
        VisitJobsTest.locate(Home.screen(home));
        View form = Home.screen(home).getView();
        form.findViewById(R.id.iv_start).performClick();
        Home.frames(home, 5);
        form.findViewById(R.id.btn_submit).performClick();
        Home.frames(home, 30);
        assertEquals(home.getString(R.string.submit_successful), dialogMessage());

        site.putInt("TYPE", 6);
        BaseVisitDetailBinding details = firstVisit(home, site, 3);
        List<String> shown = Views.texts(details.getRoot());
        assertTrue(shown.contains("Site: North Construction Site"));
        assertTrue(shown.contains("Created by: Rana Ahmed (1001)"));
        assertFalse(shown.contains("Check-in: N/A"));
        details.statusIcon.performClick();
        Home.frames(home, 20);
        assertTrue(Home.screen(home) instanceof VisitMapFragment);
    }

    @Test
    public void callAndPromotionalPlansShowThePlannedDoctor() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Home.navController(home).navigate(R.id.dest_doctor_visit_plan_calendar);
        Home.frames(home, 30);
        ((DoctorVisitPlanCalendarFragmentBinding) field(Home.screen(home), "binding")).btnTalbeVel.performClick();
        Home.frames(home, 30);
        List<String> callPlan = Views.texts(Home.screen(home).getView());
        assertTrue(callPlan.contains("Dr. Kamal Uddin (D43)"));
        assertTrue(callPlan.contains("Total brands: 2"));
        assertTrue(callPlan.contains("Cefamix"));
        Home.navController(home).popBackStack();
        Home.frames(home, 20);
        ((DoctorVisitPlanCalendarFragmentBinding) field(Home.screen(home), "binding")).btnPromotionalPlan.performClick();
        Home.frames(home, 30);
        List<String> promotional = Views.texts(Home.screen(home).getView());
        assertTrue(promotional.contains("Total doctors: 1"));
        assertTrue(promotional.contains("Dr. Kamal Uddin (D43)"));
    }
}
