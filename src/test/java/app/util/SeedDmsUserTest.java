package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.databinding.DetailSummaryBinding;
import app.invoice.InvoicePaymentJobsTest;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.generic.ui.order.OrderRepliesTest;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

import menu.MenuItem2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The seed's field user of the DMS family at its jobs. A class of its own: a test that signs in
 * after this user in the same JVM finds the screens that wait on LiveData (the dashboard's order
 * card, the allocation list's accept button) never shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SeedDmsUserTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void dmsFieldUserOrdersFromAChemistAndPaysFromAnInvoicesDetails() throws Exception {
        HomeActivity home = Home.open("1003", "pass9012");
        MenuItem2 add = ChemistMenuBuilder.buildMenuItems(home, 71, null).get(0);
        assertEquals(R.id.dest_dms_order_manage, add.getDestinationId());
        View form = OrderRepliesTest.orderOfTwo(home, add.getDestinationId(), R.id.add_product_icon);
        List<String> orders = OrderRepliesTest.submittedAndListed(home, form, R.id.confirm_button, R.id.dest_dms_order_list).get(1);
        assertTrue(orders.toString(), orders.containsAll(List.of("Orders: 1", "Invoice type: Cash Sale", "42.00", "Status: Pending")));

        SeedUsersTest.open(home, R.id.dest_dms_invoice_list, null);
        InvoicePaymentJobsTest.rowWith(Home.screen(home).getView().findViewById(R.id.recycler_view), "Invoice type: Cash Sale").performClick();
        Home.frames(home, 20);
        InvoicePaymentJobsTest.pay(home, ((DetailSummaryBinding) Views.binding(Home.screen(home))).actionButton);
        Home.navController(home).popBackStack();
        Home.frames(home, 30);
        assertTrue(Views.texts(Home.screen(home).getView()).contains("Due: Tk 180.00"));
    }
}
