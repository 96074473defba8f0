package com.dalveno.generic.ui.syvaNor;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import app.syvanor.LastLocationViewModel;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.dto.LastLocationDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LastLocationJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theMapMarksEachUserAtTheLastFix() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        Home.navController(home).navigate(R.id.dest_last_location_list, null);
        Home.frames(home, 30);
        List<LastLocationDTO> marked = new ViewModelProvider(Home.screen(home)).get(LastLocationViewModel.class).getLastLocations().getValue();
        // The seed's fixes: 1001's at 10:30 and 09:00 (sent later), 1003's at 09:45.
        assertEquals(List.of("Rana Ahmed 10:30 23.83", "Imran Hossain 09:45 23.82"), marked.stream()
                .map(fix -> fix.getName() + " " + fix.getLocationTime().substring(11, 16) + " " + fix.getLatitude()).collect(Collectors.toList()));
    }
}
