package com.dalveno.generic.ui.order;

import static com.dalveno.generic.ui.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractAlphaOrderDetailsBinding;
import app.databinding.AlphaOrderAddFragmentBinding;
import app.databinding.AlphaOrderListFilterDialogFragmentBinding;
import app.databinding.OrderSummaryFilterDialogFragmentBinding;
import app.databinding.SummaryPanelBinding;
import app.order2.OrderViewModel;
import app.util.FeatureAccess;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;

import enums.Permission;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Orders from a chemist: the order form's products, totals and submission, and the order list and details. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The value shown beside a label (the next view in the label's row). */
    public static String beside(View root, int labelId) {
        View label = root.findViewById(labelId);
        ViewGroup row = (ViewGroup) label.getParent();
        return ((TextView) row.getChildAt(row.indexOfChild(label) + 1)).getText().toString();
    }

    /** Picks each quantity in turn for the products of a product picker's list, through the quantity dialog a row tap opens. */
    public static void pickQuantities(HomeActivity home, RecyclerView products, int... quantities) throws Exception {
        for (int i = 0; i < quantities.length; i++) {
            products.getChildAt(i).performClick();
            Home.frames(home, 2);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) withClass(dialog.getWindow().getDecorView(), EditText.class)).setText(String.valueOf(quantities[i]));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Home.frames(home, 2);
        }
    }

    public static View withClass(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The order form for chemist 71 with its order type picked and 2 of the first product and 3 of the second. */
    private static Fragment orderFormOfTwo(HomeActivity home) throws Exception {
        Fragment form = OrderRepliesTest.open(home, R.id.dest_order_manage, OrderRepliesTest.chemist71());
        ((Spinner) form.getView().findViewById(R.id.spinner)).setSelection(1);
        Home.frames(home, 5);

        form.getView().findViewById(R.id.add_order_icon).performClick();
        Home.frames(home, 30);
        Fragment picker = form.getChildFragmentManager().findFragmentByTag("product");
        pickQuantities(home, picker.getView().findViewById(R.id.recycler_view), 2, 3);
        withText(picker.getView(), "Submit").performClick();
        Home.frames(home, 10);
        return form;
    }

    @Test
    public void anOrderOfTwoProductsIsShownTotalledSubmittedListedAndOpened() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Fragment form = orderFormOfTwo(home);

        // Zenocard 5mg at 6.00 and 10mg at 10.00 in the chemist's price list: 2 x 6 + 3 x 10.
        List<String> rows = texts(form.getView().findViewById(R.id.ll_item));
        assertEquals(List.of("Zenocard 5mg Tablet", "6.00", "2", "12.00", "12.00",
                "Zenocard 10mg Tablet", "10.00", "3", "30.00", "30.00"), rows);
        assertEquals("42.00", beside(form.getView(), R.id.total_tp_tv));
        assertEquals("0.00", beside(form.getView(), R.id.total_vat_tv));
        assertEquals("42.00", beside(form.getView(), R.id.grand_total_tv));

        // The device's location fix, which the form takes from the location client.
        OrderViewModel model = new ViewModelProvider(form).get(OrderViewModel.class);
        model.setLatitude(23.8);
        model.setLongitude(90.4);
        withText(form.getView(), "Submit").performClick();
        Home.frames(home, 40);

        Bundle list = new Bundle();
        list.putInt("TYPE", 2);
        Home.navController(home).navigate(R.id.dest_order_list, list);
        Home.frames(home, 40);
        RecyclerView orders = Home.screen(home).getView().findViewById(R.id.recycler_view);
        assertTrue(texts(orders.getChildAt(0)).containsAll(List.of("Shapla Pharmacy", "42.00", "Pending")));
        orders.getChildAt(0).performClick();
        Home.frames(home, 40);
        List<String> details = texts(Home.screen(home).getView());
        assertTrue(details.toString(), details.contains("Shapla Pharmacy"));
        assertTrue(details.toString(), details.contains("Total amount: 42.00"));
        assertTrue(details.toString(), details.containsAll(List.of("Zenocard 5mg Tablet", "2", "Zenocard 10mg Tablet", "3")));

        // The order summary of all of today's orders: its products total as its chemists do.
        list.putInt("TYPE", 0);
        Home.navController(home).navigate(R.id.dest_order_summary, list);
        Home.frames(home, 30);
        Home.screen(home).onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        Home.frames(home, 20);
        OrderSummaryFilterDialogFragmentBinding filter = Views.binding(Home.screen(home).getChildFragmentManager().findFragmentByTag("filter"));
        filter.layoutStatus.spinner.setSelection(0);
        Home.frames(home, 5);
        filter.layoutButtons.applyButton.performClick();
        Home.frames(home, 60);
        List<String> summary = texts(Home.screen(home).getView());
        assertEquals(summary.toString(), summary.get(summary.indexOf("Total") + 2), summary.get(summary.lastIndexOf("Total") + 2));
    }

    @Test
    public void aSavedLineRemovedWhileEditingLeavesTheTotal() throws Exception {
        HomeActivity home = Home.open("47001", "pass4700");
        Bundle list = new Bundle();
        list.putInt("TYPE", 2);
        Home.navController(home).navigate(R.id.dest_order_list, list);
        Home.frames(home, 40);
        ((RecyclerView) Home.screen(home).getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Home.frames(home, 40);
        ((SummaryPanelBinding) Views.binding(Home.screen(home))).actionButton.performClick();
        Home.frames(home, 40);
        Fragment form = Home.screen(home);
        assertEquals("42.00", beside(form.getView(), R.id.grand_total_tv));

        // Order 47010's saved lines: 2 Zenocard 5mg at 6.00 and 3 Zenocard 10mg at 10.00; the first is removed.
        ((ViewGroup) form.getView().findViewById(R.id.ll_item)).getChildAt(0).performLongClick();
        Home.frames(home, 5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Home.frames(home, 5);
        assertEquals("30.00", beside(form.getView(), R.id.grand_total_tv));
    }

    /** Opens the form's product picker again, sets 7 on its first row and leaves it without submitting; returns the first row as the picker then reopens. */
    private static List<String> firstRowAfterCancelledEdit(HomeActivity home, View form, int browse, String cancel) throws Exception {
        form.findViewById(browse).performClick();
        Home.frames(home, 30);
        DialogFragment picker = (DialogFragment) Home.screen(home).getChildFragmentManager().findFragmentByTag("product");
        pickQuantities(home, picker.getView().findViewById(R.id.recycler_view), 7);
        if (cancel != null) withText(picker.getView(), cancel).performClick();
        else picker.getDialog().onBackPressed();
        Home.frames(home, 10);
        form.findViewById(browse).performClick();
        Home.frames(home, 30);
        RecyclerView rows = Home.screen(home).getChildFragmentManager().findFragmentByTag("product").getView().findViewById(R.id.recycler_view);
        return texts(rows.getChildAt(0));
    }

    @Test
    public void aQuantityChangedInTheProductPickerThenCancelledLeavesTheLine() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        View form = orderFormOfTwo(home).getView();
        List<String> row = firstRowAfterCancelledEdit(home, form, R.id.add_order_icon, "Cancel");
        assertTrue(row.toString(), row.contains("2.00"));
    }

    @Test
    public void aDmsQuantityChangedInTheProductPickerThenLeftLeavesTheLine() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        View form = OrderRepliesTest.orderOfTwo(home, R.id.dest_dms_order_manage, R.id.add_product_icon);
        List<String> row = firstRowAfterCancelledEdit(home, form, R.id.add_product_icon, null);
        assertTrue(row.toString(), row.contains("Selected: 2.00"));
    }

    @Test
    public void theAlphaOrderFilterReopensOnTheAppliedApproval() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle args = new Bundle();
        args.putInt("TYPE", 2);
        Home.navController(home).navigate(R.id.dest_alpha_order_list, args);
        Home.frames(home, 30);
        Fragment list = Home.screen(home);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        Home.frames(home, 20);
        AlphaOrderListFilterDialogFragmentBinding filter = Views.binding(list.getChildFragmentManager().findFragmentByTag("filter"));
        filter.approvalContainer.spinner.setSelection(2);
        Home.frames(home, 5);
        filter.searchContainer.applyButton.performClick();
        Home.frames(home, 30);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        Home.frames(home, 20);
        filter = Views.binding(list.getChildFragmentManager().findFragmentByTag("filter"));
        assertEquals("Approved", filter.approvalContainer.spinner.getSelectedItem());
    }

    @Test
    public void anAlphaOrderApprovedWithoutANetworkSaysSo() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        // An area manager whose role may approve alpha orders.
        FeatureAccess.setEnabled(home, Permission.ORDER_ALPHA_APPROVE.getName(), true);
        Bundle id = new Bundle();
        id.putLong("ID", 11175);
        Home.navController(home).navigate(R.id.dest_alpha_order_details, id);
        Home.frames(home, 40);
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View approve = ((AbstractAlphaOrderDetailsBinding) Views.binding(Home.screen(home))).approveLayout.approveButton;
        assertTrue(approve.isShown());
        approve.performClick();
        assertTrue(Views.closeDialog(home).contains("No Internet Connectivity"));
    }

    @Test
    public void anAlphaOrderGoesOutWithThePickedDeliveryDateNotTheOrderDate() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Fragment form = OrderRepliesTest.open(home, R.id.dest_alpha_order_add, OrderRepliesTest.chemist71());
        AlphaOrderAddFragmentBinding binding = Views.binding(form);
        binding.invoiceTypeSection.spinner.setSelection(1);
        Home.frames(home, 5);
        binding.productSection.addButton.performClick();
        Home.frames(home, 30);
        Fragment picker = form.getChildFragmentManager().findFragmentByTag("product");
        pickQuantities(home, picker.getView().findViewById(R.id.recycler_view), 2);
        withText(picker.getView(), "Done").performClick();
        Home.frames(home, 30);

        // Delivery in three days, then the order date set to tomorrow.
        Calendar delivery = Calendar.getInstance();
        delivery.add(Calendar.DAY_OF_MONTH, 3);
        Calendar ordered = Calendar.getInstance();
        ordered.add(Calendar.DAY_OF_MONTH, 1);
        Views.pickDate(home, binding.deliveryDateField, delivery);
        Views.pickDate(home, binding.orderDateSection.container, ordered);
        binding.previewButton.performClick();
        Home.frames(home, 40);
        withText(form.getChildFragmentManager().findFragmentByTag("preview").getView(), "Confirm").performClick();
        Home.frames(home, 40);
        Views.closeDialog(home);

        Bundle list = new Bundle();
        list.putInt("TYPE", 2);
        Home.navController(home).navigate(R.id.dest_alpha_order_list, list);
        Home.frames(home, 40);
        // The new order is listed last, after the seed's two of today.
        RecyclerView orders = Home.screen(home).getView().findViewById(R.id.recycler_view);
        orders.getChildAt(orders.getChildCount() - 1).performClick();
        Home.frames(home, 40);
        List<String> details = texts(Home.screen(home).getView());
        assertTrue(details.toString(), details.contains(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(delivery.getTime())));
    }
}
