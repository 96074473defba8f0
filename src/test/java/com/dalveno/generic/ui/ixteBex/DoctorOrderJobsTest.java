package com.dalveno.generic.ui.ixteBex;

import static com.dalveno.generic.ui.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ixtebex.FilterSharedViewModel;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorOrderJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theDoctorOrdersOfTheChosenDaysAreListedAndOneOpensWithItsTwoProducts() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle args = new Bundle();
        args.putInt("TYPE", 2);
        Home.navController(home).navigate(R.id.dest_doctor_order_list, args);
        Home.frames(home, 60);
        FilterSharedViewModel filter = new ViewModelProvider(home).get(FilterSharedViewModel.class);
        filter.getSelection().getStartTime().add(Calendar.DAY_OF_MONTH, -3);
        filter.setLoading(true);
        Home.frames(home, 60);
        List<String> rows = texts(Home.screen(home).getView());
        assertEquals(rows.toString(), 3, Collections.frequency(rows, "Products: 2"));
        RecyclerView list = Home.screen(home).getView().findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Home.frames(home, 60);
        List<String> details = texts(Home.screen(home).getView());
        assertTrue(details.toString(), details.containsAll(Arrays.asList(
                "Pantorex 20mg Capsule", "120.00", "360.00", "Cefamix 500mg Tablet", "150.00", "600.00")));
    }

    @Test
    public void theDoctorOrderSummarySumsTheHeldOrdersByDoctorAndByProduct() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Home.navController(home).navigate(R.id.dest_doctor_order_summary, new Bundle());
        Home.frames(home, 60);
        List<String> summary = texts(Home.screen(home).getView());
        assertTrue(summary.toString(), Collections.indexOfSubList(summary, Arrays.asList("Dr. Selim Hossain", "2", "2,360.00")) >= 0
                && Collections.indexOfSubList(summary, Arrays.asList("Cefamix 500mg Tablet", "3", "2,100.00")) >= 0);
    }
}
