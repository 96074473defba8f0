package com.dalveno.generic;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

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
}
