package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DetailSummaryBinding;
import app.databinding.FragmentDmsEntryPaymentBinding;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.generic.ui.order.OrderJobsTest;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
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

    private static View rowWith(HomeActivity home, String text) {
        RecyclerView rows = Home.screen(home).getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (SeedUsersTest.texts(rows.getChildAt(i), new ArrayList<>()).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + SeedUsersTest.texts(rows, new ArrayList<>()));
    }

    @Test
    public void dmsFieldUserOrdersFromAChemistAndPaysFromAnInvoicesDetails() throws Exception {
        HomeActivity home = Home.open("1003", "pass9012");
        MenuItem2 add = ChemistMenuBuilder.buildMenuItems(home, 71, null).get(0);
        assertEquals(R.id.dest_dms_order_manage, add.getDestinationId());
        SeedUsersTest.open(home, add.getDestinationId(), add.getArguments());
        View form = Home.screen(home).getView();
        SeedUsersTest.all(form, Spinner.class).get(1).setSelection(1);
        form.findViewById(R.id.cash_radio).performClick();
        Home.frames(home, 5);
        form.findViewById(R.id.add_product_icon).performClick();
        Home.frames(home, 30);
        Fragment picker = Home.screen(home).getChildFragmentManager().findFragmentByTag("product");
        OrderJobsTest.pickQuantities(home, picker.getView().findViewById(R.id.recycler_view), 2, 3);
        picker.getView().findViewById(R.id.btn_done).performClick();
        Home.frames(home, 30);
        form.findViewById(R.id.preview_button).performClick();
        Home.frames(home, 40);
        ((DialogFragment) Home.screen(home).getChildFragmentManager().findFragmentByTag("preview")).getDialog()
                .findViewById(R.id.confirm_button).performClick();
        Home.frames(home, 40);
        Bundle own = new Bundle();
        own.putInt("TYPE", 2);
        List<String> orders = SeedUsersTest.open(home, R.id.dest_dms_order_list, own);
        assertTrue(orders.toString(), orders.containsAll(List.of("Invoice type: Cash Sale", "42.00", "Status: Pending")));

        SeedUsersTest.open(home, R.id.dest_dms_invoice_list, null);
        rowWith(home, "Invoice type: Cash Sale").performClick();
        Home.frames(home, 20);
        ((DetailSummaryBinding) Views.binding(Home.screen(home))).actionButton.performClick();
        Home.frames(home, 20);
        FragmentDmsEntryPaymentBinding payment = Views.binding(Home.screen(home));
        ((Spinner) Home.screen(home).getView().findViewById(R.id.spinner)).setSelection(1);
        payment.cashRadioButton.setChecked(true);
        Home.frames(home, 5);
        payment.amountInput.setText("120");
        payment.submitButton.performClick();
        assertTrue(Views.closeDialog(home).contains("Payment added successfully"));
    }
}
