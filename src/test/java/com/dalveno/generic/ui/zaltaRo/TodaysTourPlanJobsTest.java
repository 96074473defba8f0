package com.dalveno.generic.ui.zaltaRo;

import static com.dalveno.generic.ui.Views.texts;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TodaysTourPlanJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void todaysTourPlanListsTheDayOfTheManagersOwnMonthPlan() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        Home.navController(home).navigate(R.id.dest_todays_task_tour_plan, new Bundle());
        Home.frames(home, 60);
        assertEquals(Arrays.asList("North Region", "Shift: Morning", "Comment: Team field day in Territory A"),
                texts(Home.screen(home).getView()));
    }
}
