package com.dalveno.generic.ui.quavoLor;

import static com.dalveno.generic.ui.prescription.RxJobsTest.find;
import static org.junit.Assert.assertEquals;



import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.prescription.RxJobsTest;
import com.dalveno.seliconPlus.bizPharma.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxSurveyJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void rxPicturesCapturedAreSaved() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        NavController nav = Home.navController(home);
        nav.navigate(R.id.dest_capture_multiple_rx);
        Home.frames(home, 10);
        RxJobsTest.cameraXReturns(home, 2);
        assertEquals(R.id.dest_dashboard, nav.getCurrentDestination().getId());
        nav.navigate(R.id.dest_saved_rx_survey_list);
        Home.frames(home, 25);
        RecyclerView saved = find(Home.screen(home).getView(), RecyclerView.class, null);
        assertEquals(2, saved.getChildCount());
    }
}
