package com.dalveno.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalveno.generic.dto.TrainingDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.AttendanceAddFragmentBinding;
import app.databinding.ButtonLayoutBinding;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Screens whose rows are the stand-in's computed replies, from sign-in through the user's clicks. */
@RunWith(RobolectricTestRunner.class)
public class StandInRepliesTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The texts shown under a view, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static String open(HomeActivity home, int destination, int type) throws Exception {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        Home.navController(home).navigate(destination, args);
        Home.frames(home, 30);
        return texts(Home.screen(home).getView());
    }

    @Test
    public void paymentAndExpenseClaimListsShowTheHeldRecordsAndTheirStat() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        assertTrue(open(home, R.id.dest_payment_list, 2).startsWith("0\n1\n0\nShapla Pharmacy\nCollected by: Rana Ahmed (1001)\n"
                + "Collection date: " + java.time.LocalDate.now() + "\nPending\nTk 1,500.00\n"));
        assertTrue(open(home, R.id.dest_expense_claim_list, 2).contains("Daily Allowance\nExpense: 350.00\nApproved\n"));
    }

    @Test
    public void trainingCommentShowsInTheTrainingsActivities() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        TrainingDTO training = new TrainingDTO();
        training.setId(12021L);
        Bundle args = new Bundle();
        args.putSerializable("TRAINING", training);
        Home.navController(home).navigate(R.id.dest_training_details, args);
        Home.frames(home, 20);
        View view = Home.screen(home).getView();
        view.findViewById(R.id.approveButton).performClick();
        ViewGroup form = (ViewGroup) view;
        ((TextInputLayout) form.getChildAt(form.getChildCount() - 2)).getEditText().setText("Revise the dosage table");
        form.getChildAt(form.getChildCount() - 1).performClick();
        Home.frames(home, 30);
        assertTrue(texts(view).contains("Revise the dosage table"));
    }

    @Test
    public void dmsPaymentListAndInvoiceReportsAreComputedFromTheHeldInvoices() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        assertTrue(open(home, R.id.dest_dms_payment_list, 1).contains("Payments: 2\n1 persons\nValue: 300.0\n"));
        assertTrue(open(home, R.id.dest_invoice_summary, 1).contains("Invoices\n2\nAmount\n1,100.00\nShapla Pharmacy\n"));
        assertTrue(open(home, R.id.dest_invoice_and_due_report, 1).startsWith("Value: 1,100.00\nDue: 800.00\nPaid: 300.00\n"));
    }

    @Test
    public void tourPlanAndVisitSummariesShowTheHeldPlanAndVisits() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        assertTrue(open(home, R.id.dest_tour_plan_calendar, 1).contains("Market: Territory A\nShift: Morning\n1 Doctors, 0 Chemist\n"));
        assertTrue(open(home, R.id.dest_doctor_visit_summary, 1)
                .endsWith("Dr. Farzana Islam\n1\nTotal\n1\nPantorex 20mg Capsule\n1.00\nTotal\n1.00\n"));
    }

    @Test
    public void summariesAreComputedFromTheHeldClaimsPrescriptionsAndAttendance() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        assertTrue(open(home, R.id.dest_expense_claim_summary, 1)
                .contains("Expense: 650.00\nMileage: 170.00\nTotal: 2,140.00\nDaily Allowance\n650.00\n"));
        String rx = open(home, R.id.dest_prescription_summary, 1);
        assertTrue(rx.contains("Cefamix 500mg Tablet (P34)\n1\nZenocard 5mg Tablet (P31)\n1\nPantorex 20mg Capsule (P33)\n1\n3\nTotal"));
        assertTrue(rx.contains("\nTerritory A (TA)\nTerritory\n1\n"));
        assertTrue(open(home, R.id.dest_attendance_summary, 1).endsWith("\nTerritory A (TA)\n1\n0\nTotal\n1\n0\n"));
        assertTrue(open(Home.open("1002", "pass5678"), R.id.dest_attendance_summary, 1).endsWith("\nTerritory A (TA)\n2\n0\nNorth Region (NR)\n1\n1\nTotal\n3\n1\n"));
    }

    @Test
    public void approvedSampleAllocationLeavesThePendingList() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        assertTrue(open(home, R.id.dest_allocated_sample_stock_list, 1).startsWith("Approve\nZenocard 5mg Tablet (P31)\n20\n"));
        ((ButtonLayoutBinding) field(Home.screen(home), "binding")).approveButton.performClick();
        Home.frames(home, 30);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Approved successfully"));
        assertEquals("No data found\n", open(home, R.id.dest_allocated_sample_stock_list, 1));
    }

    @Test
    public void editedChamberShowsInItsDoctorsDetails() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        args.putLong("CHAMBER_ID", 413L);
        Home.navController(home).navigate(R.id.dest_chamber_manage, args);
        Home.frames(home, 30);
        View view = Home.screen(home).getView();
        edit(view, "Chamber address").setText("Lake Road 9");
        view.findViewById(R.id.submit_button).performClick();
        Home.frames(home, 30);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Submitted successfully"));
        Bundle doctor = new Bundle();
        doctor.putLong("DOCTOR_ID", 41L);
        Home.navController(home).navigate(R.id.dest_doctor_details, doctor);
        Home.frames(home, 30);
        assertTrue(texts(Home.screen(home).getView()).contains("Dr. Selim Hossain Chamber\nLake Road 9\nChamber type: Private Chamber,\n"));
    }

    @Test
    public void attendanceSentByShiftShowsWithItsTimeAndShiftName() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Home.navController(home).navigate(R.id.dest_attendance_add);
        Home.frames(home, 20);
        Fragment form = Home.screen(home);
        Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((GoogleApiClient.ConnectionCallbacks) form).onConnected(null);
        Location location = new Location("fused");
        location.setLatitude(23.7806);
        location.setLongitude(90.4193);
        ((LocationCallback) field(form, "locationCallback")).onLocationResult(LocationResult.create(List.of(location)));
        AttendanceAddFragmentBinding binding = field(form, "binding");
        binding.shiftRadioGroup.getChildAt(0).performClick();
        binding.checkInButton.performClick();
        Home.frames(home, 10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Home.frames(home, 30);
        assertTrue(open(home, R.id.dest_attendance_add, 0).endsWith(
                "IN\n" + new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()) + "\nShift: Morning\n"));
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    static TextView edit(View v, String hint) {
        if (v instanceof android.widget.EditText && hint.equals(String.valueOf(((TextView) v).getHint()))) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = edit(((ViewGroup) v).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }
}
