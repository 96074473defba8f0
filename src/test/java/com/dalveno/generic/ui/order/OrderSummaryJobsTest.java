package com.dalveno.generic.ui.order;

import static com.dalveno.generic.ui.Views.binding;
import static com.dalveno.generic.ui.Views.pickDate;
import static com.dalveno.generic.ui.Views.texts;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.databinding.ChemistOrderSummaryBinding;
import app.databinding.DmsOrderSummaryFragmentBinding;
import app.databinding.FilterGroupBinding;
import app.databinding.FragmentDashboardBinding;
import app.databinding.OrderSummaryFilterBinding;
import app.ordersummary.ChemistOrderSummaryFragment;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.ChipGroup;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderSummaryJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static boolean shows(List<String> texts, String... run) {
        return Collections.indexOfSubList(texts, List.of(run)) >= 0;
    }

    @Test
    public void theOrdersCardAndTheOrderSummarySumTheHeldOrdersOfToday() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        ((FragmentDashboardBinding) binding(Home.screen(home))).orderContainer.getChildAt(0).performClick();
        Home.frames(home, 60);
        // DMS orders 11171 (2,550) and 11172 (1,800).
        List<String> dms = texts(Home.screen(home).getView());
        assertTrue(dms.toString(), shows(dms, "Total count: 2", "Total amount: 4,350")
                && shows(dms, "1. Shapla Pharmacy", "From: N/A", "Code: C71", "Orders: 1", "Total amount: Tk 2,550.00"));
        ((DmsOrderSummaryFragmentBinding) binding(Home.screen(home))).tabLayout.getTabAt(1).select();
        Home.frames(home, 60);
        // Their lines: 425 Zenocard 5mg at 6.00 and 45 Cefamix at 40.00.
        List<String> dmsProducts = texts(Home.screen(home).getView());
        assertTrue(dmsProducts.toString(), shows(dmsProducts, "Total quantity: 470", "Total amount: 4,350.00", "1. Zenocard 5mg Tablet", "From: N/A", "Code: P31", "425", "0", "425", "2,550.00"));
        Bundle args = new Bundle();
        args.putInt("TYPE", 0);
        Home.navController(home).navigate(R.id.dest_order_summary, args);
        Home.frames(home, 60);
        // Today's approved orders: 11132 (City Drug House, 10 Pantorex, 1,200), 25181 (Lotus, 17 Cefamix, 680), 25182 (City Drug House, 50 Zenocard 10mg, 500).
        List<String> summary = texts(Home.screen(home).getView());
        assertTrue(summary.toString(), shows(summary, "City Drug House", "2", "1,700.00", "Lotus Medicine Corner", "1", "680.00", "Total", "3", "2,380.00")
                && shows(summary, "Cefamix 500mg Tablet", "17.00", "680.00", "Zenocard 10mg Tablet", "50.00", "500.00", "Total", "77.00", "2,380.00"));
    }

    @Test
    public void theChemistOrderSummaryTotalKeepsTheFractionsOfItsRows() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        ((FragmentDashboardBinding) binding(Home.screen(home))).orderContainer.getChildAt(0).performClick();
        Home.frames(home, 60);
        Fragment chemists = null;
        for (Fragment tab : Home.screen(home).getChildFragmentManager().getFragments()) {
            if (tab instanceof ChemistOrderSummaryFragment) chemists = tab;
        }
        ((ChemistOrderSummaryBinding) binding(chemists)).btnFilter.performClick();
        Home.frames(home, 20);
        OrderSummaryFilterBinding filter = binding(chemists.getChildFragmentManager().findFragmentByTag("filter"));
        // A week ago: DMS orders 41001 (Shapla Pharmacy, 1,000.50) and 41002 (Lotus Medicine Corner, 500.75).
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -7);
        for (View field : new View[] {filter.actionButtons.fromDate, filter.actionButtons.toDate}) {
            pickDate(home, field, day);
        }
        filter.chemistLayout.applyButton.performClick();
        Home.frames(home, 60);
        List<String> shown = texts(chemists.getView());
        assertTrue(shown.toString(), shows(shown, "Total count: 2", "Total amount: 1,501"));
    }

    @Test
    public void thePaymentListFilteredFromAWeekAgoStillShowsTodaysPayment() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Home.navController(home).navigate(R.id.dest_payment_list, null);
        Home.frames(home, 40);
        Fragment payments = Home.screen(home);
        // Payment 12001 of today, Shapla Pharmacy, 1,500.
        assertTrue(texts(payments.getView()).toString(), texts(payments.getView()).contains("Shapla Pharmacy"));
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        Home.frames(home, 20);
        FilterGroupBinding filter = binding(payments.getChildFragmentManager().findFragmentByTag("filter"));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -7);
        pickDate(home, filter.topFilter.fromDate, day);
        filter.dateRangeFilter.applyButton.performClick();
        Home.frames(home, 40);
        assertTrue(texts(payments.getView()).toString(), texts(payments.getView()).contains("Shapla Pharmacy"));
    }

    @Test
    public void chemistPaymentsShowTheApprovedAndRejectedCollectionsOfToday() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        Home.navController(home).navigate(R.id.dest_chemist_gross_payment_list, null);
        Home.frames(home, 40);
        View list = Home.screen(home).getView();
        assertTrue(texts(list).toString(), shows(texts(list), "Approved: 1", "Pending: 0", "Rejected: 1", "Tk 1500.0", "Total: APPROVED", "Shapla Pharmacy"));
        ((ChipGroup) list.findViewById(R.id.cgStatus)).getChildAt(2).performClick();
        Home.frames(home, 20);
        assertTrue(texts(list).toString(), shows(texts(list), "Tk 300.0", "Total: REJECTED", "Lotus Medicine Corner"));
    }
}
