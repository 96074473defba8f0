package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import menu.MenuItem2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The seed's area manager signs in and finds its field user's work waiting for approval. */
@RunWith(RobolectricTestRunner.class)
public class SeedUsersTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static List<String> open(HomeActivity home, int destination, android.os.Bundle args) throws Exception {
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
    }
}
