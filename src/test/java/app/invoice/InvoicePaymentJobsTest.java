package app.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChemistPaymentBinding;
import app.databinding.DetailSummaryBinding;
import app.databinding.FragmentDmsEntryPaymentBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.SummaryBinding;
import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ui.invoice.InvoiceAdapter;

/** The DMS invoice, payment, gross payment and sales return jobs, from sign-in on the seed. */
@RunWith(RobolectricTestRunner.class)
public class InvoicePaymentJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @SuppressWarnings("unchecked")
    private static <T> T binding(HomeActivity home) throws ReflectiveOperationException {
        Field field = Home.screen(home).getClass().getDeclaredField("binding");
        field.setAccessible(true);
        return (T) field.get(Home.screen(home));
    }

    private static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view) && view.isShown()) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : views(view, TextView.class, new ArrayList<>())) texts.add(text.getText().toString());
        return texts;
    }

    private static View row(HomeActivity home, int index) {
        return ((RecyclerView) Home.screen(home).getView().findViewById(R.id.recycler_view)).getChildAt(index);
    }

    public static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The message of the dialog shown last, which is then answered with its positive button. */
    private static String answerDialog() throws InterruptedException {
        Device.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return message;
    }

    /** Messages of the alert dialogs still showing, oldest first; a loading dialog may cover them. */
    private static List<String> shownMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                messages.add(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            }
        }
        return messages;
    }

    private static Dialog dialogOf(HomeActivity home, String tag) {
        return ((DialogFragment) Home.screen(home).getChildFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void open(HomeActivity home, int destination, Bundle args) throws InterruptedException {
        Home.navController(home).navigate(destination, args);
        Home.frames(home, 30);
    }

    /** The gross payment list's pending tab, its first row opened; the row's texts. */
    private static List<String> openPendingGrossPayment(HomeActivity home) throws InterruptedException {
        open(home, R.id.dest_chemist_gross_payment_list, null);
        ((ChipGroup) Home.screen(home).getView().findViewById(R.id.cgStatus)).getChildAt(1).performClick();
        Home.frames(home, 20);
        List<String> row = texts(row(home, 0));
        row(home, 0).performClick();
        Home.frames(home, 20);
        return row;
    }

    /** The invoice list with the cash sale invoice type picked in its filter dialog. */
    private static void openCashSales(HomeActivity home) throws InterruptedException {
        open(home, R.id.dest_dms_invoice_list, null);
        Home.screen(home).onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        Home.frames(home, 20);
        Dialog filter = dialogOf(home, "filter");
        views(filter.getWindow().getDecorView(), Spinner.class, new ArrayList<>()).get(1).setSelection(1);
        Home.frames(home, 5);
        filter.findViewById(R.id.btn_done).performClick();
        Home.frames(home, 20);
        assertEquals(1, ((RecyclerView) Home.screen(home).getView().findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void filteredInvoiceDetailsShowTheInvoiceAndItsPayButtonLeadsToAPayment() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        openCashSales(home);
        assertTrue(texts(row(home, 0)).contains("Invoice type: Cash Sale"));
        row(home, 0).performClick();
        Home.frames(home, 20);
        assertTrue(texts(Home.screen(home).getView()).containsAll(List.of("Created by: Rana Ahmed (1001)", "Status: Delivered", "Due amount: 300.00")));
        DetailSummaryBinding details = binding(home);
        pay(home, details.actionButton);
    }

    @Test
    public void invoiceFilterIsKeptWhenTheScreenIsRotated() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(
                HomeActivity.class, Home.signInAndSync("1001", "pass1234")).setup();
        openCashSales(controller.get());
        controller.recreate();
        Home.frames(controller.get(), 30);
        assertEquals(1, ((RecyclerView) Home.screen(controller.get()).getView().findViewById(R.id.recycler_view)).getChildCount());
    }

    /** Pays from an invoice's details with its pay button: more than the due is refused, 120 of its 300 taken. */
    public static void pay(HomeActivity home, View payButton) throws Exception {
        assertTrue(payButton.isShown());
        payButton.performClick();
        Home.frames(home, 20);
        FragmentDmsEntryPaymentBinding payment = binding(home);
        ((Spinner) Home.screen(home).getView().findViewById(R.id.spinner)).setSelection(1);
        payment.cashRadioButton.setChecked(true);
        Home.frames(home, 5);
        assertTrue(texts(Home.screen(home).getView()).toString(), texts(Home.screen(home).getView()).contains("Return balance: 0.0"));
        payment.amountInput.setText("400");
        payment.submitButton.performClick();
        assertEquals("The amount cannot be more than the due amount", answerDialog());
        payment.amountInput.setText("120");
        payment.submitButton.performClick();
        assertEquals("Payment added successfully", answerDialog());
        Device.runUntil(() -> texts(Home.screen(home).getView()).contains("Due amount: 180.00"), 10_000);
    }

    @Test
    public void invoiceListOpenedAfterAPaymentListsEachInvoiceOnce() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        open(home, R.id.dest_dms_invoice_list, null);
        int listed = ((RecyclerView) Home.screen(home).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
        assertTrue(listed > 0);
        Bundle invoice = new Bundle();
        invoice.putLong("ID", 18002);
        open(home, R.id.dest_dms_invoice_details, invoice);
        pay(home, ((DetailSummaryBinding) binding(home)).actionButton);
        open(home, R.id.dest_dms_invoice_list, null);
        assertEquals(listed, ((RecyclerView) Home.screen(home).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void deliveryPersonsInvoiceDetailsAndListShowTheDueLeftAfterAPayment() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        open(home, R.id.dest_dms_invoice_list_for_dp, null);
        assertTrue(texts(Home.screen(home).getView()).contains("Due: 800.0"));
        rowWith(Home.screen(home).getView().findViewById(R.id.recycler_view), "Lotus Medicine Corner").performClick();
        Home.frames(home, 20);
        pay(home, ((SummaryBinding) binding(home)).actionButton);
        Home.navController(home).popBackStack();
        Device.runUntil(() -> texts(Home.screen(home).getView()).contains("Due: 680.0"), 10_000);
    }

    @Test
    public void deliveryPersonsInvoiceRowShowsNoDueForAnInvoiceWithoutOne() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        open(home, R.id.dest_dms_invoice_list_for_dp, null);
        RecyclerView list = Home.screen(home).getView().findViewById(R.id.recycler_view);
        assertTrue(texts(rowWith(list, "Lotus Medicine Corner")).contains("Due: Tk 300.00"));
        InvoiceListDto noDue = new Gson().fromJson(
                "{\"id\": 18003, \"status\": \"DELIVERED\", \"chemist\": {\"id\": 73, \"name\": \"City Drug House\"}}", InvoiceListDto.class);
        ((InvoiceAdapter) list.getAdapter()).setAllInvoices(List.of(noDue));
        Home.frames(home, 10);
        List<String> row = texts(rowWith(list, "City Drug House"));
        assertFalse(row.toString(), row.stream().anyMatch(text -> text.startsWith("Due: Tk")));
    }

    @Test
    public void paymentDuringDeliveryTakesAnAmountUpToTheDueAndLowersIt() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        open(home, R.id.dest_dms_invoice_dp_list_for_payment, null);
        rowWith(Home.screen(home).getView().findViewById(R.id.recycler_view), "Lotus Medicine Corner").performClick();
        Home.frames(home, 20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = views(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0);
        assertEquals(null, amount.getError());
        views(dialog.getWindow().getDecorView(), Spinner.class, new ArrayList<>()).get(0).setSelection(1);
        Home.frames(home, 5);
        amount.setText("400");
        assertEquals("Please collect at most Tk 300.00", amount.getError().toString());
        dialog.findViewById(R.id.chip_submit).performClick();
        assertTrue(dialog.isShowing());
        amount.setText("300");
        dialog.findViewById(R.id.chip_submit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Payment added successfully", answerDialog());
        Home.frames(home, 10);
        Bundle invoice = new Bundle();
        invoice.putLong("ID", 18002);
        open(home, R.id.dest_dms_invoice_details, invoice);
        assertTrue(texts(Home.screen(home).getView()).contains("Due amount: 0.00"));
    }

    @Test
    public void paymentDuringDeliveryIsRefusedWhenTheMethodIsDeselectedAgain() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        open(home, R.id.dest_dms_invoice_dp_list_for_payment, null);
        rowWith(Home.screen(home).getView().findViewById(R.id.recycler_view), "Lotus Medicine Corner").performClick();
        Home.frames(home, 20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner method = views(dialog.getWindow().getDecorView(), Spinner.class, new ArrayList<>()).get(0);
        method.setSelection(1);
        Home.frames(home, 5);
        method.setSelection(0);
        Home.frames(home, 5);
        views(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).setText("300");
        dialog.findViewById(R.id.chip_submit).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Please select a payment method", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grossPaymentAddedWithTheChemistPickerIsListedOpenedAndApprovedByTheManager() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        open(home, R.id.dest_chemist_gross_payment_manage, null);
        ChemistPaymentBinding form = binding(home);
        form.chemistButton.performClick();
        Home.frames(home, 20);
        Dialog picker = dialogOf(home, "Chemist List");
        rowWith(picker.findViewById(R.id.recycler_view), "Shapla Pharmacy (C71)").performClick();
        Home.frames(home, 20);
        assertTrue(texts(form.getRoot()).containsAll(List.of("Shapla Pharmacy", "Tk 500.00")));
        form.typeSpinner.setSelection(1);
        form.amountEditText.setText("600");
        assertEquals("Cannot be greater than ৳500.0", form.amountEditText.getError().toString());
        form.amountEditText.setText("200");
        form.nameInput.setText("Paid at the counter");
        Home.frames(home, 5);
        assertTrue(texts(form.getRoot()).contains("Invoice #18001"));
        form.saveButton.performClick();
        Home.frames(home, 20);
        assertEquals("Payment created successfully", answerDialog());
        Home.frames(home, 10);

        assertTrue(openPendingGrossPayment(home).contains("Tk 200.0"));
        assertTrue(texts(Home.screen(home).getView()).containsAll(List.of("Pending", "Tk 200.0", "Paid at the counter")));

        // The area manager signs in on a new start of the app, on the same stand-in.
        Device.release();
        Device.prepare(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().onCreate();
        HomeActivity manager = Home.open("1002", "pass5678");
        openPendingGrossPayment(manager);
        ((ProfileDetailBinding) binding(manager)).headerLayout.approveButton.performClick();
        Home.frames(manager, 5);
        assertEquals("Are you sure?", answerDialog());
        Device.runUntil(() -> texts(Home.screen(manager).getView()).contains("Approved"), 10_000);
    }

    @Test
    public void grossPaymentAmountIsSpreadOverTheDuesOfTheChemistPickedAfterIt() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        open(home, R.id.dest_chemist_gross_payment_manage, null);
        ChemistPaymentBinding form = binding(home);
        form.chemistButton.performClick();
        Home.frames(home, 20);
        rowWith(dialogOf(home, "Chemist List").findViewById(R.id.recycler_view), "Shapla Pharmacy (C71)").performClick();
        Home.frames(home, 20);
        form.amountEditText.setText("200");
        Home.frames(home, 5);
        form.chemistButton.performClick();
        Home.frames(home, 20);
        rowWith(dialogOf(home, "Chemist List").findViewById(R.id.recycler_view), "Lotus Medicine Corner (C72)").performClick();
        Home.frames(home, 20);
        assertTrue(texts(form.getRoot()).contains("Invoice #18002"));
        assertFalse(texts(form.getRoot()).contains("Invoice #18001"));
    }

    @Test
    public void managerApprovingAGrossPaymentIsToldItWasApproved() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        open(home, R.id.dest_chemist_gross_payment_manage, null);
        ChemistPaymentBinding form = binding(home);
        form.chemistButton.performClick();
        Home.frames(home, 20);
        rowWith(dialogOf(home, "Chemist List").findViewById(R.id.recycler_view), "Shapla Pharmacy (C71)").performClick();
        Home.frames(home, 20);
        form.typeSpinner.setSelection(1);
        form.amountEditText.setText("200");
        Home.frames(home, 5);
        form.saveButton.performClick();
        Home.frames(home, 20);
        assertEquals("Payment created successfully", answerDialog());
        Device.release();
        Device.prepare(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().onCreate();
        HomeActivity manager = Home.open("1002", "pass5678");
        assertTrue(openPendingGrossPayment(manager).contains("Tk 200.0"));
        ((ProfileDetailBinding) binding(manager)).headerLayout.approveButton.performClick();
        Home.frames(manager, 5);
        assertEquals("Are you sure?", answerDialog());
        Device.runUntil(() -> texts(Home.screen(manager).getView()).contains("Approved"), 10_000);
        List<String> shown = shownMessages();
        assertEquals("Approved successfully", shown.get(shown.size() - 1));
    }

    @Test
    public void alphaInvoiceRowFillsTheInvoiceTypePatternAndItsDetailsTotalTheItems() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        open(home, R.id.dest_alpha_invoice_list, null);
        View created = rowWith(Home.screen(home).getView().findViewById(R.id.recycler_view), "Shapla Pharmacy");
        assertTrue(texts(created).contains("Invoice type: Credit Sale"));
        created.performClick();
        Home.frames(home, 20);
        List<String> details = texts(Home.screen(home).getView());
        assertEquals("Tk 500.00", details.get(details.indexOf("Total price") + 1));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void lastAlphaInvoiceRowGetsTheAddButtonMarginOnADenseScreen() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        open(home, R.id.dest_alpha_invoice_list, null);
        RecyclerView invoices = Home.screen(home).getView().findViewById(R.id.recycler_view);
        View last = invoices.getLayoutManager().findViewByPosition(invoices.getAdapter().getItemCount() - 1);
        assertEquals(home.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button),
                ((ViewGroup.MarginLayoutParams) last.getLayoutParams()).bottomMargin);
    }

    /** Picks a product of the sales return's product picker by its row and gives its fine and damaged quantities. */
    private static void pickReturned(HomeActivity home, RecyclerView products, String name, String fine, String damaged)
            throws InterruptedException {
        rowWith(products, name).performClick();
        Home.frames(home, 3);
        List<EditText> quantities = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, new ArrayList<>());
        quantities.get(0).setText(fine);
        quantities.get(1).setText(damaged);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Home.frames(home, 3);
    }

    private static RecyclerView salesReturns(HomeActivity home) throws InterruptedException {
        Bundle returns = new Bundle();
        returns.putInt("TYPE", 2);
        open(home, R.id.dest_sales_return_list, returns);
        return Home.screen(home).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void salesReturnOfTwoProductsIsAddedAndListed() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        int listed = salesReturns(home).getChildCount();
        Bundle chemist = new Bundle();
        chemist.putInt("TYPE", 1);
        chemist.putLong("CHEMIST_ID", 71);
        open(home, R.id.dest_manage_sales_return, chemist);
        View form = Home.screen(home).getView();
        form.findViewById(R.id.add_product_icon).performClick();
        Home.frames(home, 20);
        Dialog picker = dialogOf(home, "product");
        pickReturned(home, picker.findViewById(R.id.recycler_view), "Zenocard 5mg Tablet", "3", "1");
        pickReturned(home, picker.findViewById(R.id.recycler_view), "Zenocard 10mg Tablet", "2", "0");
        picker.findViewById(R.id.btn_done).performClick();
        Home.frames(home, 20);
        assertTrue(texts(form).containsAll(List.of("24.00", "20.00")));
        assertEquals(List.of("Zenocard 5mg Tablet", "24.00", "P31"), texts(form).subList(1, 4));
        form.findViewById(R.id.btn_submit).performClick();
        Home.frames(home, 5);
        assertEquals("Please select a return reason for P31", ShadowToast.getTextOfLatestToast());
        for (Spinner reason : views(form, Spinner.class, new ArrayList<>())) {
            if (reason.getId() != R.id.spinner) reason.setSelection(1);
        }
        Home.frames(home, 5);
        form.findViewById(R.id.btn_submit).performClick();
        Home.frames(home, 20);
        RecyclerView returns = salesReturns(home);
        assertEquals(listed + 1, returns.getChildCount());
        assertTrue(texts(returns.getChildAt(0)).contains("Pending"));
    }
}
