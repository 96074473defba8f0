package com.dalveno.generic.ui.veldeTro;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VeldeTroJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theAllocatedSampleStockListStillShowsItsRowsWhenTheUserComesBackToIt() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Home.navController(home).navigate(R.id.dest_allocated_sample_stock_list, new Bundle());
        Home.frames(home, 25);
        String first = Views.texts(Home.screen(home).getView()).toString();
        assertTrue(first, first.contains("Zenocard 5mg Tablet"));

        Home.navController(home).navigate(R.id.dest_dashboard);
        Home.frames(home, 25);
        Home.navController(home).popBackStack();
        Home.frames(home, 25);
        String back = Views.texts(Home.screen(home).getView()).toString();
        assertTrue(back, back.contains("Zenocard 5mg Tablet"));
    }
}
