package com.dalveno.generic.ui.weekend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.FabListBinding;
import app.databinding.ItemActionBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeekendJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The details of the newest weekend request of the list of the given type. */
    private static ItemActionBinding details(HomeActivity home, int type) throws Exception {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        Home.navController(home).navigate(R.id.dest_weekend_request_list, args);
        Home.frames(home, 25);
        ((FabListBinding) Views.binding(Home.screen(home))).recyclerView.getChildAt(0).performClick();
        Home.frames(home, 25);
        return Views.binding(Home.screen(home));
    }

    @Test
    public void theManagerApprovesAPendingWeekendRequestOfHerTeamFromItsDetails() throws Exception {
        ItemActionBinding own = details(Home.open("1001", "pass1234"), 0);
        assertTrue(own.actionButton.isShown());
        assertFalse(own.buttons.getRoot().isShown());

        HomeActivity home = Home.open("1002", "pass5678");
        ItemActionBinding pending = details(home, 2);
        assertTrue(pending.buttons.getRoot().isShown());
        pending.buttons.approveButton.performClick();
        assertEquals("Success Approved successfully OK", Views.closeDialog(home));
        assertTrue(Views.texts(details(home, 1).getRoot()).contains("Approved"));
    }
}
