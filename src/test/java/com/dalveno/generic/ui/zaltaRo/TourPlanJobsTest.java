package com.dalveno.generic.ui.zaltaRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseAddRouteBinding;
import app.databinding.ListFilterBinding;
import app.databinding.ListScreenBinding;
import app.databinding.NestedScrollBinding;
import app.databinding.TitleButtonBindingBase;
import app.databinding.TourPlanCalendarFragmentBinding;
import app.databinding.ZaltaRoManageFragmentBinding;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The tour plan month, from sign-in through the More page's menus, and its approval by the area manager. */
@RunWith(RobolectricTestRunner.class)
public class TourPlanJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row of the screen's (or dialog's) list that shows the text. */
    static void tap(HomeActivity home, View view, String text) throws Exception {
        RecyclerView rows = list(view);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.getLayoutManager().findViewByPosition(i);
            if (row == null) continue;
            if (Views.texts(row).stream().anyMatch(shown -> shown.startsWith(text))) row.performClick();
        }
        Home.frames(home, 30);
    }

    /** The user's tour plan month: More, then the given rows (a team member's menu) and Tour plan. */
    static TourPlanCalendarFragmentBinding month(HomeActivity home, String... rows) throws Exception {
        home.findViewById(R.id.dest_more).performClick();
        Home.frames(home, 20);
        for (String row : rows) tap(home, Home.screen(home).getView(), row);
        tap(home, Home.screen(home).getView(), "Tour plan");
        return Views.binding(Home.screen(home));
    }

    /** Today's start or end point, a doctor or a chemist picked in the point dialog's list. */
    static void point(HomeActivity home, View icon, boolean doctor, String name) throws Exception {
        icon.performClick();
        Home.frames(home, 20);
        DialogFragment dialog = (DialogFragment) Home.screen(home).getChildFragmentManager().findFragmentByTag("Start Point");
        TitleButtonBindingBase form = Views.binding(dialog);
        (doctor ? form.doctorText : form.chemistText).performClick();
        Home.frames(home, 30);
        Fragment picker = dialog.getChildFragmentManager().findFragmentByTag(doctor ? "Doctor List" : "Chemist List");
        tap(home, ((DialogFragment) picker).getDialog().getWindow().getDecorView(), name);
        form.btnDone.performClick();
        Home.frames(home, 20);
    }

    /** Today's routes: the markets ticked in the add-route dialog (first shift); the routes it lists, saved. */
    static List<String> routes(HomeActivity home, View icon, List<String> markets) throws Exception {
        icon.performClick();
        Home.frames(home, 20);
        DialogFragment manage = (DialogFragment) Home.screen(home).getChildFragmentManager().findFragmentByTag("Route Manage");
        BaseAddRouteBinding add = Views.binding(manage.getChildFragmentManager().findFragmentByTag("Add Route"));
        for (int i = 0; i < add.marketContainer.getChildCount(); i++) {
            CheckBox box = (CheckBox) ((ViewGroup) add.marketContainer.getChildAt(i)).getChildAt(0);
            if (markets.contains(box.getText().toString())) box.performClick();
        }
        add.saveButton.performClick();
        Home.frames(home, 20);
        List<String> listed = Views.texts(manage.getDialog().getWindow().getDecorView());
        ((NestedScrollBinding) Views.binding(manage)).btnSave.performClick();
        Home.frames(home, 20);
        return listed;
    }

    static List<String> points(HomeActivity home) {
        List<String> shown = Views.texts(Home.screen(home).getView());
        int at = shown.indexOf("Starting point");
        return shown.subList(at, at + 5);
    }

    /** Today's details in the month list (dest_tour_plan, as the menu opens it without VIEW_TOUR_PLAN_V_3). */
    static ListFilterBinding today(HomeActivity home) throws Exception {
        Home.navController(home).navigate(R.id.dest_tour_plan);
        Home.frames(home, 30);
        return todayInList(home);
    }

    /** Today's details, opened from the month list on the screen. */
    static ListFilterBinding todayInList(HomeActivity home) throws Exception {
        RecyclerView days = list(Home.screen(home).getView());
        int today = Calendar.getInstance().get(Calendar.DATE) - 1;
        days.scrollToPosition(today);
        Home.frames(home, 10);
        days.findViewHolderForAdapterPosition(today).itemView.performClick();
        Home.frames(home, 30);
        return Views.binding(Home.screen(home));
    }

    /** Dr. Farzana Islam as the day's start point, picked in its details and applied to the month list. */
    static void startDoctor(HomeActivity home, ListFilterBinding day) throws Exception {
        day.resetButton.performClick();
        Home.frames(home, 30);
        DialogFragment picker = (DialogFragment) Home.screen(home).getChildFragmentManager().findFragmentByTag("doctor");
        tap(home, picker.getDialog().getWindow().getDecorView(), "Dr. Farzana Islam");
        day.applyButton.performClick();
        Home.frames(home, 30);
    }

    @Test
    public void dayAddedAndEditedInMonthListWithStartDoctorIsSubmittedAndShownInDetails() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        ListFilterBinding day = today(home);
        day.fab.performClick();
        Home.frames(home, 40);
        ZaltaRoManageFragmentBinding form = Views.binding(Home.screen(home));
        Spinner market = Home.screen(home).getView().findViewById(R.id.spinner_market);
        for (Spinner first : List.of(market, form.shiftSpinner.spinner, form.typeSpinner.spinner, form.purposeSpinner.spinner)) {
            first.setSelection(1);
            Home.frames(home, 10);
        }
        form.btnSubmit.performClick();
        Home.frames(home, 30);
        tap(home, Home.screen(home).getView(), "Type: Local");
        form = Views.binding(Home.screen(home));
        form.shiftSpinner.spinner.setSelection(2);
        Home.frames(home, 10);
        form.btnSubmit.performClick();
        Home.frames(home, 30);
        day = Views.binding(Home.screen(home));
        startDoctor(home, day);
        ((ListScreenBinding) Views.binding(Home.screen(home))).secondButton.performClick();
        assertEquals("Success Submitted successfully OK", Views.closeDialog(home));

        Home.navController(home).navigateUp();
        Home.frames(home, 10);
        List<String> shown = Views.texts(today(home).getRoot());
        assertEquals(List.of("Starting point", "Doctor: Dr. Farzana Islam", "Ending point"), shown.subList(1, 4));
        assertEquals(List.of("Market: Territory A", "Shift: Evening", "Type: Local", "Purpose: Doctor Visit"), shown.subList(11, 15));
    }

    @Test
    public void monthWithStartAndEndPointsIsSubmittedListedAndApproved() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        TourPlanCalendarFragmentBinding month = month(home);
        point(home, month.startPointIcon, true, "Dr. Farzana Islam");
        assertEquals(List.of("Starting point", "Hide", "Dr. Farzana Islam", "Ending point", "Route"), points(home));
        point(home, month.endPointIcon, false, "Lotus Medicine Corner");
        List<String> routes = List.of("Market: Territory A", "Shift: Morning", "1 Doctors, 0 Chemist", "Market: Territory B", "Shift: Morning");
        assertEquals(routes, routes(home, month.routeIcon, List.of("Territory A", "Territory B")).subList(1, 6));
        month.submitButton.performClick();
        assertEquals("Success Submitted successfully OK", Views.closeDialog(home));

        home = Home.open("1002", "pass5678");
        month = month(home, "Field force", "Rana Ahmed");
        month.showVisitButton.performClick();
        Home.frames(home, 10);
        List<String> entered = List.of("Starting point", "Hide", "Dr. Farzana Islam", "Ending point", "Lotus Medicine Corner");
        assertEquals(entered, points(home));
        month.approveRejectInclude.approveButton.performClick();
        assertEquals("Success Approved successfully OK", Views.closeDialog(home));

        home = Home.open("1001", "pass1234");
        month = month(home);
        month.showVisitButton.performClick();
        month.showPlanButton.performClick();
        Home.frames(home, 10);
        assertEquals(entered, points(home));
        assertEquals(routes, Views.texts(month.routeListLayout));
        assertTrue(Views.texts(month.approvalInclude.contentContainer).get(0).startsWith("Nadia Karim (1002), AM, "));
        assertFalse(month.submitButton.isShown());
    }

    @Test
    public void aStartPointRemovedInDetailsStaysRemovedAfterTheFormAndTheSave() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        ListFilterBinding day = today(home);
        startDoctor(home, day);
        day = todayInList(home);
        assertTrue(Views.texts(day.getRoot()).contains("Doctor: Dr. Farzana Islam"));
        ((ViewGroup) day.statusLayout.getChildAt(0)).getChildAt(1).performClick();
        day.fab.performClick();
        Home.frames(home, 30);
        Home.navController(home).navigateUp();
        Home.frames(home, 30);
        day = Views.binding(Home.screen(home));
        assertFalse(Views.texts(day.getRoot()).contains("Doctor: Dr. Farzana Islam"));
        day.applyButton.performClick();
        Home.frames(home, 30);
        assertFalse(Views.texts(todayInList(home).getRoot()).contains("Doctor: Dr. Farzana Islam"));
    }

    /** The texts of the route dialog, opened from the month's route icon. */
    static List<String> routeDialog(HomeActivity home, TourPlanCalendarFragmentBinding month) throws Exception {
        month.routeIcon.performClick();
        Home.frames(home, 20);
        return Views.texts(((DialogFragment) Home.screen(home).getChildFragmentManager().findFragmentByTag("Route Manage")).getDialog().getWindow().getDecorView());
    }

    @Test
    public void unsavedRouteDeletionLeavesTheDayAsItWas() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        TourPlanCalendarFragmentBinding month = month(home);
        assertTrue(routeDialog(home, month).contains("Market: Territory A"));
        DialogFragment manage = (DialogFragment) Home.screen(home).getChildFragmentManager().findFragmentByTag("Route Manage");
        ((NestedScrollBinding) Views.binding(manage)).llRouteList.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Home.frames(home, 10);
        assertFalse(Views.texts(manage.getDialog().getWindow().getDecorView()).contains("Market: Territory A"));
        manage.dismiss();
        Home.frames(home, 10);
        assertTrue(routeDialog(home, month).contains("Market: Territory A"));
    }

    @Test
    public void withoutAccompaniesTheDialogShowsABlankRow() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        month(home).accompanyWithIcon.performClick();
        Home.frames(home, 20);
        DialogFragment dialog = (DialogFragment) Home.screen(home).getChildFragmentManager().findFragmentByTag("Accompany With");
        assertTrue(Views.texts(dialog.getDialog().getWindow().getDecorView()).contains(home.getString(R.string.tour_plan_select_accompany)));
    }
}
