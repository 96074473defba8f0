package com.dalveno.generic.ui.lanteRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ItemFabBinding;
import app.databinding.LanteRixDetailsBinding;
import app.databinding.LanteRixManageBinding;
import app.databinding.SelectionBinding;
import app.expense.ui.LanteRixEditViewModel;
import app.model3.ChamberType;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ExpenseClaimJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opens the claim list of the type and the details of its first (newest) claim. */
    private static void openFirstClaim(HomeActivity home, int type) throws Exception {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        Home.navController(home).navigate(R.id.dest_expense_claim_list, args);
        Home.frames(home, 25);
        ((SelectionBinding) Views.binding(Home.screen(home))).container.getChildAt(0).performClick();
        Home.frames(home, 25);
    }

    @Test
    public void anEditedClaimKeepsItsClaimantForTheManager() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        openFirstClaim(home, 2);
        ((LanteRixDetailsBinding) Views.binding(Home.screen(home))).editButton.performClick();
        Home.frames(home, 25);
        // The receipt's picture, as the camera's callback keeps it.
        ChamberType picture = new ChamberType();
        picture.setCaption("receipt.jpg");
        new ViewModelProvider(Home.screen(home)).get(LanteRixEditViewModel.class).setAttachment(picture);
        ((LanteRixManageBinding) Views.binding(Home.screen(home))).once5PmPermissionButton.performClick();
        assertEquals("Success Edited successfully OK", Views.closeDialog(home));

        home = Home.open("1002", "pass5678");
        openFirstClaim(home, 5);
        List<String> details = Views.texts(Home.screen(home).getView());
        assertTrue(details.toString(), details.containsAll(List.of("Rana Ahmed (1001)", "Comment: Bus fare to Territory B")));
    }

    @Test
    public void aRejectedClaimOffersItsClaimantNoEdit() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        openFirstClaim(home, 5);
        ((LanteRixDetailsBinding) Views.binding(Home.screen(home))).approveButtons.rejectButton.performClick();
        assertEquals("Success Rejected successfully OK", Views.closeDialog(home));

        home = Home.open("1001", "pass1234");
        openFirstClaim(home, 2);
        assertEquals(View.GONE, ((LanteRixDetailsBinding) Views.binding(Home.screen(home))).editButton.getVisibility());
    }

    @Test
    public void theListFilterOffersTheTwelveMonths() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Home.navController(home).navigate(R.id.dest_expense_claim_list);
        Home.frames(home, 25);
        Home.screen(home).onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        Home.frames(home, 10);
        ItemFabBinding filter = Views.binding(Home.screen(home).getChildFragmentManager().findFragmentByTag("filter"));
        assertEquals(12, filter.layoutMonthYear.monthFilter.spinner.getAdapter().getCount());
    }
}
