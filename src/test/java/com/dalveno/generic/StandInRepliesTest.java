package com.dalveno.generic;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveno.generic.dto.TrainingDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(open(home, R.id.dest_expense_claim_list, 2).contains("Daily Allowance\nExpense: 350.00\nPending\n"));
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
}
