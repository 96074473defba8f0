package com.dalveno.generic.ui.order;

import static com.dalveno.generic.ui.Views.texts;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AlphaOrderEditFragmentBinding;
import app.databinding.ChemistPaymentBinding;
import app.databinding.SummaryAmountBinding;

import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The stand-in's computed replies behind the DMS and alpha order forms, sales returns, gross payments and the invoice summary. */
@RunWith(RobolectricTestRunner.class)
public class OrderRepliesTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view) && view.isShown()) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    static Fragment open(HomeActivity home, int destination, Bundle args) throws InterruptedException {
        Home.navController(home).navigate(destination, args);
        Home.frames(home, 30);
        return Home.screen(home);
    }

    static Bundle chemist71() {
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        args.putLong("CHEMIST_ID", 71);
        return args;
    }

    /** The order form for chemist 71 with its invoice type picked and 2 of the first product and 3 of the second. */
    public static View orderOfTwo(HomeActivity home, int destination, int browse) throws Exception {
        Fragment form = open(home, destination, chemist71());
        views(form.getView(), Spinner.class, new ArrayList<>()).get(1).setSelection(1);
        form.getView().findViewById(R.id.cash_radio).performClick();
        Home.frames(home, 5);
        form.getView().findViewById(browse).performClick();
        Home.frames(home, 30);
        Fragment picker = form.getChildFragmentManager().findFragmentByTag("product");
        OrderJobsTest.pickQuantities(home, picker.getView().findViewById(R.id.recycler_view), 2, 3);
        picker.getView().findViewById(R.id.btn_done).performClick();
        Home.frames(home, 30);
        return form.getView();
    }

    /** Fails unless each run of texts is shown in that order. */
    @SafeVarargs
    private static void assertShows(List<String> shown, List<String>... runs) {
        for (List<String> run : runs) assertTrue(run + " in " + shown, Collections.indexOfSubList(shown, run) >= 0);
    }

    /** Opens the form's preview, confirms it and returns what the preview showed; then what the order list of the destination shows. */
    public static List<List<String>> submittedAndListed(HomeActivity home, View form, int confirm, int list) throws Exception {
        form.findViewById(R.id.preview_button).performClick();
        Home.frames(home, 40);
        Dialog preview = ((DialogFragment) Home.screen(home).getChildFragmentManager().findFragmentByTag("preview")).getDialog();
        List<String> previewed = texts(preview.getWindow().getDecorView());
        preview.findViewById(confirm).performClick();
        Home.frames(home, 40);
        Bundle args = new Bundle();
        args.putInt("TYPE", 2);
        return List.of(previewed, texts(open(home, list, args).getView()));
    }

    /** The details of the order listed last (the one just submitted). */
    private static View openLastOrder(HomeActivity home) throws Exception {
        RecyclerView orders = Home.screen(home).getView().findViewById(R.id.recycler_view);
        orders.getChildAt(orders.getChildCount() - 1).performClick();
        Home.frames(home, 40);
        return Home.screen(home).getView();
    }

    @Test
    public void dmsOrderOfTwoProductsIsPricedFromTheMarketsPriceList() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        View form = orderOfTwo(home, R.id.dest_dms_order_manage, R.id.add_product_icon);
        // 2 at 6.00 and 3 at 10.00, no bonus: each line's quantity, VAT, bonus, discount, price and sub total.
        List<String> line = List.of("Zenocard 5mg Tablet", "(P31)", "Unit price", "6.00", "2.00", "Tk 0.00", "Bonus", "0.00", "0", "Tk 6.00", "Sub total", "12");
        assertShows(texts(form), line, List.of("(P32)", "Unit price", "10.00", "3.00", "Tk 0.00", "Bonus", "0.00", "0", "Tk 10.00", "Sub total", "30"),
                List.of("Total bonus", "0", "Total quantity with bonus", "5", "Total price", "Tk 42.00"));
        List<List<String>> shown = submittedAndListed(home, form, R.id.confirm_button, R.id.dest_dms_order_list);
        assertShows(shown.get(0), line, List.of("Total payable", "Tk 42.00"));
        assertShows(shown.get(1), List.of("Depot: Central Depot", "Invoice type: Cash Sale", "42.00", "Status: Pending"));
        assertShows(texts(openLastOrder(home)), List.of("Market: Territory A", "Depot: Central Depot", "Invoice type: Cash Sale"), List.of("(P31)", "Unit price", "6.00", "2.00"), List.of("Tk 6.00", "Sub total", "12"),
                List.of("Total bonus", "0", "Total quantity", "5", "Total quantity with bonus", "5", "Total price", "42.00"));
    }

    @Test
    public void alphaOrderLinesShowTheProductsPricesAndTotal() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        View form = orderOfTwo(home, R.id.dest_alpha_order_add, R.id.add_button);
        List<String> line = List.of("Zenocard 5mg Tablet", "(P31)", "Unit price", "6.00", "Tk 12.00", "2.00", "Piece");
        assertShows(texts(form), line, List.of("Bonus", "0.00", "Tk 0.00", "Tk 0", "Sub total", "Tk 12.00"),
                List.of("Zenocard 10mg Tablet", "(P32)", "Unit price", "10.00", "Tk 30.00", "3.00", "Piece"), List.of("Sub total", "Tk 30.00", "Tk 42.00"));
        List<List<String>> shown = submittedAndListed(home, form, R.id.btn_confirm, R.id.dest_alpha_order_list);
        assertShows(shown.get(0), line, List.of("Sub total", "Tk 30.00", "Total price", "Tk 42.00"));
        assertShows(shown.get(1), List.of("Depot: Central Depot", "Invoice type: Cash Sale", "42.00", "Status: Pending"));
        View details = openLastOrder(home);
        assertShows(texts(details), line.subList(0, 3));
        OrderJobsTest.withText(details, "Edit").performClick();
        Home.frames(home, 60);
        assertShows(texts(Home.screen(home).getView()), line.subList(0, 6), List.of("Sub total", "Tk 12.00"), List.of("Sub total", "Tk 30.00", "Total", "Tk 42.00"));
        ((AlphaOrderEditFragmentBinding) Views.binding(Home.screen(home))).previewRefreshButton.performClick();
        Home.frames(home, 40);
        ((SummaryAmountBinding) Views.binding(Home.screen(home).getChildFragmentManager().findFragmentByTag("preview"))).saveButton.performClick();
        Home.frames(home, 40);
        assertShows(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()), List.of("Order updated successfully"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Home.frames(home, 40);
        assertShows(texts(Home.screen(home).getView()), line.subList(0, 3), List.of("Total payable", "Tk. 42.00"));
    }

    @Test
    public void salesReturnAddedIsListedAndOpenedWithItsChemistProductAndReason() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Fragment form = open(home, R.id.dest_manage_sales_return, chemist71());
        form.getView().findViewById(R.id.add_product_icon).performClick();
        Home.frames(home, 20);
        Dialog picker = ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("product")).getDialog();
        rowWith(picker.findViewById(R.id.recycler_view), "Zenocard 5mg Tablet").performClick();
        Home.frames(home, 3);
        List<EditText> quantities = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, new ArrayList<>());
        quantities.get(0).setText("3");
        quantities.get(1).setText("1");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Home.frames(home, 3);
        picker.findViewById(R.id.btn_done).performClick();
        Home.frames(home, 20);
        for (Spinner reason : views(form.getView(), Spinner.class, new ArrayList<>())) {
            if (reason.getId() != R.id.spinner) reason.setSelection(1);
        }
        Home.frames(home, 5);
        form.getView().findViewById(R.id.btn_submit).performClick();
        Home.frames(home, 20);
        Bundle list = new Bundle();
        list.putInt("TYPE", 2);
        RecyclerView returns = open(home, R.id.dest_sales_return_list, list).getView().findViewById(R.id.recycler_view);
        rowWith(returns, "Shapla Pharmacy").performClick();
        Home.frames(home, 20);
        // 3 fine and 1 damaged at the trade price of 6.00.
        assertShows(texts(Home.screen(home).getView()), List.of("Shapla Pharmacy"), List.of("Depot: Central Depot"), List.of("Zenocard 5mg Tablet", "(P31)", "3", "24", "1", "Reason: Damaged"));
    }

    @Test
    public void grossPaymentDetailsShowItsChemistMethodAndInvoices() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Fragment screen = open(home, R.id.dest_chemist_gross_payment_manage, null);
        Field field = screen.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        ChemistPaymentBinding form = (ChemistPaymentBinding) field.get(screen);
        form.chemistButton.performClick();
        Home.frames(home, 20);
        Dialog picker = ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("Chemist List")).getDialog();
        rowWith(picker.findViewById(R.id.recycler_view), "Shapla Pharmacy (C71)").performClick();
        Home.frames(home, 20);
        form.typeSpinner.setSelection(1);
        form.amountEditText.setText("200");
        Home.frames(home, 5);
        form.saveButton.performClick();
        Device.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Home.frames(home, 10);
        View list = open(home, R.id.dest_chemist_gross_payment_list, null).getView();
        ((ChipGroup) list.findViewById(R.id.cgStatus)).getChildAt(1).performClick();
        Home.frames(home, 20);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.getChildAt(0).performClick();
        Home.frames(home, 20);
        List<String> details = texts(Home.screen(home).getView());
        assertTrue(details.toString(), details.containsAll(List.of("Shapla Pharmacy", "Address: Market Street 1", "Cash", "Invoices: 1", "Invoice: 18001", "Tk 200.00")));
    }

    @Test
    public void invoiceSummaryProductTabSumsTheInvoiceLines() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        View summary = open(home, R.id.dest_invoice_summary, args).getView();
        views(summary, TabLayout.class, new ArrayList<>()).get(0).getTabAt(1).select();
        Home.frames(home, 30);
        // Zenocard 5mg of invoice 18001: 50 at 6.00, to one chemist; four products on two invoices of 1,100.00.
        List<String> products = texts(Home.screen(home).getView());
        assertTrue(products.toString(), products.containsAll(List.of("4", "1,100.00", "Zenocard 5mg Tablet", "Tk300.00", "Invoices: 1", "Chemists: 1")));
    }

    @Test
    public void dmsOrderProductPickerShowsEachProductsNameAboveItsCode() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Fragment form = open(home, R.id.dest_dms_order_manage, chemist71());
        views(form.getView(), Spinner.class, new ArrayList<>()).get(1).setSelection(1);
        form.getView().findViewById(R.id.cash_radio).performClick();
        Home.frames(home, 5);
        form.getView().findViewById(R.id.add_product_icon).performClick();
        Home.frames(home, 30);
        RecyclerView rows = form.getChildFragmentManager().findFragmentByTag("product").getView().findViewById(R.id.recycler_view);
        assertShows(texts(rows.getChildAt(0)), List.of("Zenocard 5mg Tablet", "P31"));
    }
}
