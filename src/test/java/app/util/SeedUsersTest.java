package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import app.databinding.FabListBinding;
import app.databinding.FilterLayoutBinding2;
import app.databinding.FragmentDashboardBinding;
import app.databinding.MarketManageFragmentBinding;

import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import menu.MenuItem2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The seed's users sign in and reach the jobs their permissions give them, on the seed's records. */
@RunWith(RobolectricTestRunner.class)
public class SeedUsersTest {

    @Rule
    public final StandIn standIn = new StandIn();

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    static List<String> open(HomeActivity home, int destination, android.os.Bundle args) throws Exception {
        Home.navController(home).navigate(destination, args);
        Home.frames(home, 40);
        return texts(Home.screen(home).getView(), new ArrayList<>());
    }

    @Test
    public void areaManagerSeesItsFieldUsersWorkAwaitingApproval() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");

        List<String> pending = open(home, R.id.dest_pending, null);
        for (int title : new int[] {R.string.to_do_order, R.string.to_do_dcr, R.string.to_do_leave,
                R.string.to_do_ta_da, R.string.to_do_weekend}) {
            assertTrue(home.getString(title), pending.contains(home.getString(title)));
        }

        MenuItem2 taDa = null;
        for (MenuItem2 item : DashboardMenuBuilder.buildMenu(home)) {
            if (item.getDestinationId() == R.id.dest_ta_da_claim_list) taDa = item;
        }
        List<String> claims = open(home, taDa.getDestinationId(), taDa.getArguments());
        assertTrue(claims.toString(), claims.contains("Territory A round"));
        assertFalse(claims.toString(), claims.contains("Territory B trip"));
        ((FilterLayoutBinding2) Views.binding(Home.screen(home))).filterLayout.getChildAt(0).performClick();
        Home.frames(home, 40);
        List<String> claim = Views.texts(Home.screen(home).getView());
        assertTrue(claim.toString(), Collections.indexOfSubList(claim, List.of("Doctor visits", "2", "Prescriptions", "2", "Orders", "1", "Order amount", "680.00")) >= 0);

        Bundle id = new Bundle();
        id.putLong("ID", 11176);
        assertTrue(open(home, R.id.dest_alpha_order_details, id).containsAll(List.of("Market: Territory A", "Payment type: CASH", "Zenocard 10mg Tablet")));
        id.putLong("ID", 11171);
        assertTrue(open(home, R.id.dest_dms_order_details, id).containsAll(List.of("Market: Territory A", "Payment type: CASH")));
        id.putLong("ID", 30001);
        assertTrue(open(home, R.id.dest_chemist_gross_payment_details, id).contains("Approved"));
    }

    /** The views of the type among those of the view a user can move the focus to, in order. */
    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (View focusable : view.getFocusables(View.FOCUS_FORWARD)) if (type.isInstance(focusable)) out.add(type.cast(focusable));
        return out;
    }

    @Test
    public void aUserWhoseRoleHasNoMarketLevelOpensTheMarketFilter() throws Exception {
        HomeActivity home = Home.open("47001", "pass4700");
        open(home, R.id.dest_market_list, null);
        Home.screen(home).onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        Home.frames(home, 30);
        View filter = Home.screen(home).getChildFragmentManager().findFragmentByTag("filter").getView();
        assertTrue(texts(filter, new ArrayList<>()).containsAll(List.of("Zone:", "Region:", "Territory:")));
    }

    @Test
    public void areaManagerAddsAMarketUnderHerRegionAndReachesTheWeekendFormAndTheDmsOrderSummary() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        ViewGroup cards = ((FragmentDashboardBinding) Views.binding(Home.screen(home))).orderContainer;
        Device.runUntil(() -> cards.getChildCount() > 0, 20_000);
        cards.getChildAt(0).performClick();
        Home.frames(home, 10);
        assertEquals(R.id.dest_dms_order_summary, Home.navController(home).getCurrentDestination().getId());

        open(home, R.id.dest_market_list, null);
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_add).isVisible());
        menu.performIdentifierAction(R.id.action_add, 0);
        Home.frames(home, 30);
        MarketManageFragmentBinding market = Views.binding(Home.screen(home));
        List<EditText> boxes = all(market.getRoot(), EditText.class);
        boxes.get(1).setText("TC");
        market.btnSubmit.performClick();
        assertTrue(Views.closeDialog(home).contains(home.getString(R.string.market_name_select_warning)));
        boxes.get(0).setText("Territory C");
        market.btnSubmit.performClick();
        assertTrue(Views.closeDialog(home).contains(home.getString(R.string.market_parent_select_warning)));
        all(market.getRoot(), Spinner.class).get(0).setSelection(1);
        Home.frames(home, 5);
        market.btnSubmit.performClick();
        assertTrue(Views.closeDialog(home).contains(home.getString(R.string.market_submit_successful)));
        Home.navController(home).navigateUp();
        Home.frames(home, 30);
        assertTrue(Views.texts(Home.screen(home).getView()).contains("Territory C (TC)"));

        MenuItem2 weekends = null;
        for (MenuItem2 item : HomeMenuBuilder.buildMenuItems(home)) {
            if (item.getTitleRes() == R.string.menu_team_weekend) weekends = item;
        }
        open(home, weekends.getDestinationId(), weekends.getArguments());
        View addWeekend = ((FabListBinding) Views.binding(Home.screen(home))).addButton;
        assertTrue(addWeekend.isShown());
        addWeekend.performClick();
        Home.frames(home, 20);
        assertEquals(R.id.dest_weekend_add, Home.navController(home).getCurrentDestination().getId());
    }
}
