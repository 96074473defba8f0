package com.dalveno.generic.ui.doctorVisit;

import static com.dalveno.generic.ui.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.DoctorVisitPlanProductDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.VisitTypeDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.generic.ui.order.OrderJobsTest;
import com.dalveno.generic.ui.prescription.RxJobsTest;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.Gson;

import androidx.appcompat.app.AlertDialog;

import android.widget.EditText;

import app.databinding.DetailFormBinding;
import app.databinding.DoctorVisitPlanCalendarFragmentBinding;
import app.databinding.DoctorVisitPlanDetailsFragmentBinding;
import app.databinding.DoctorVisitPlanManageBinding;
import app.databinding.ProposalDetailsAddBinding;
import app.databinding.SearchListBinding;
import app.databinding.StatusBinding;
import app.databinding.UnderstandingAddBinding;
import app.databinding.VisitFormBindingBase;
import app.databinding.VisitDetailBinding2;
import app.databinding.VisitListFilterDialogFragmentBinding;
import app.databinding.VisitPlanBindingBase;
import app.repository.VisitTypeRepository;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Visit plans, doctor visits, tour plans and proposals, from sign-in through the user's clicks. */
@RunWith(RobolectricTestRunner.class)
public class VisitJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** Whether a view under root shows the text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.isShown();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Ticks the first rows of a picker dialog's list (as a tap does) and confirms it. */
    static void pick(HomeActivity home, Fragment owner, String tag, int rows, int done) throws Exception {
        Dialog dialog = ((DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag)).getDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        for (int row = 0; row < rows; row++) {
            View box = ((ViewGroup) list.findViewHolderForAdapterPosition(row).itemView).getChildAt(0);
            box.setPressed(true);
            box.performClick();
        }
        dialog.findViewById(done).performClick();
        Home.frames(home, 10);
    }

    /** The form's own Play services callbacks: connected, then a fix as the fused provider hands it. */
    public static void locate(Fragment form) throws Exception {
        Shadows.shadowOf(form.requireActivity().getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((GoogleApiClient.ConnectionCallbacks) form).onConnected(null);
        Location location = new Location("fused");
        location.setLatitude(23.7806);
        location.setLongitude(90.4193);
        ((LocationCallback) field(form, "locationCallback"))
                .onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }

    @Test
    public void savedDoctorVisitIsReopenedAndSubmitted() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle doctor = new Bundle();
        doctor.putInt("TYPE", 1);
        doctor.putLong("DOCTOR_ID", 41L);
        Home.navController(home).navigate(R.id.dest_doctor_visit_create, doctor);
        Home.frames(home, 30);
        Fragment form = Home.screen(home);
        View view = form.getView();
        locate(form);
        ((Spinner) view.findViewById(R.id.spinner_chamber)).setSelection(1);
        ((Spinner) view.findViewById(R.id.spinner_shift)).setSelection(1);
        ((Spinner) view.findViewById(R.id.spinner_visit_type)).setSelection(1);
        Home.frames(home, 10);
        view.findViewById(R.id.iv_add_item).performClick();
        Home.frames(home, 10);
        pick(home, form, "product_brand", 2, R.id.btn_done);
        assertEquals(2, ((ViewGroup) view.findViewById(R.id.ll_product_brand)).getChildCount());
        assertFalse(shows(view, home.getString(R.string.label_brands_not_ready)));
        view.findViewById(R.id.btn_save).performClick();
        Home.frames(home, 10);
        assertEquals(home.getString(R.string.save_successful), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        Home.navController(home).navigate(R.id.dest_saved_doctor_visit_list);
        Home.frames(home, 30);
        RecyclerView saved = Home.screen(home).getView().findViewById(R.id.recycler_view);
        saved.findViewHolderForAdapterPosition(0).itemView.performClick();
        Home.frames(home, 30);
        form = Home.screen(home);
        view = form.getView();
        assertEquals("Dr. Selim Hossain", ((VisitFormBindingBase) field(form, "binding")).tvDescription.getText().toString());
        assertEquals("Territory A", ((Spinner) view.findViewById(R.id.spinner_market)).getSelectedItem().toString());
        locate(form);
        view.findViewById(R.id.btn_submit).performClick();
        Home.frames(home, 30);
        assertEquals(home.getString(R.string.doctor_visit_submit_successful), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        Home.navController(home).navigate(R.id.dest_doctor_visit_list, doctor);
        Home.frames(home, 30);
        ViewGroup visits = Home.screen(home).getView().findViewById(R.id.recycler_view);
        // The list is newest first, so the seed's 10:00 AM visit sorts before or after the new one by the time of day.
        for (int i = 0; i < visits.getChildCount(); i++) {
            if (visits.getChildAt(i).hasOnClickListeners() && !Views.texts(visits.getChildAt(i)).toString().contains("10:00")) view = visits.getChildAt(i);
        }
        view.performClick();
        Home.frames(home, 30);
        assertTrue(shows(Home.screen(home).getView(), "Zenocard") && shows(Home.screen(home).getView(), "Pantorex"));
        assertTrue(shows(Home.screen(home).getView(), "Accompany with"));
    }

    /** On the plan form: the doctor at the row of the name row's list, the first brand, then Save. */
    static void planFor(HomeActivity home, int doctorRow) throws Exception {
        Fragment manage = Home.screen(home);
        DoctorVisitPlanManageBinding form = field(manage, "binding");
        form.nameView.performClick();
        Home.frames(home, 5);
        Shadows.shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(doctorRow);
        Home.frames(home, 5);
        form.brandSection.btnSelect.performClick();
        Home.frames(home, 10);
        pick(home, manage, "product_brand", 1, R.id.btn_done);
        form.saveButton.performClick();
        Home.frames(home, 15);
    }

    @Test
    public void doctorVisitPlansAreSavedAndListed() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Home.navController(home).navigate(R.id.dest_doctor_visit_plan_calendar);
        Home.frames(home, 20);
        ((DoctorVisitPlanCalendarFragmentBinding) field(Home.screen(home), "binding")).btnDoctorVisitPlan.performClick();
        Home.frames(home, 20);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        RecyclerView days = ((VisitPlanBindingBase) field(Home.screen(home), "binding")).recyclerView;
        days.scrollToPosition(today - 1);
        Home.frames(home, 5);
        days.findViewHolderForAdapterPosition(today - 1).itemView.performClick();
        Home.frames(home, 20);
        DoctorVisitPlanDetailsFragmentBinding day = field(Home.screen(home), "binding");
        day.addButton.performClick();
        Home.frames(home, 20);
        ((DoctorVisitPlanManageBinding) field(Home.screen(home), "binding")).saveButton.performClick();
        Home.frames(home, 5);
        assertEquals(home.getString(R.string.doctor_select_warning), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        planFor(home, 0);
        day = field(Home.screen(home), "binding");
        day.addButton.performClick();
        Home.frames(home, 20);
        planFor(home, 1);

        View plans = Home.screen(home).getView();
        assertTrue(shows(plans, "Dr. Farzana Islam"));
        assertTrue(shows(plans, "Dr. Kamal Uddin"));

        Home.navController(home).popBackStack();
        Home.frames(home, 10);
        VisitPlanBindingBase month = field(Home.screen(home), "binding");
        assertFalse(month.saveButton.isShown());
        month.submitButton.performClick();
        Home.frames(home, 20);
        assertEquals(home.getString(R.string.doctor_visit_plan_submit_successful), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        Home.navController(home).navigate(R.id.dest_doctor_visit_plan_calendar);
        Home.frames(home, 40);
        View calendar = Home.screen(home).getView();
        assertTrue(shows(calendar, "Dr. Farzana Islam"));
        assertTrue(shows(calendar, "Dr. Kamal Uddin"));
    }

    @Test
    public void plannedJournalProductIsListedAsJournal() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        ProductDTO journal = new ProductDTO();
        journal.setId(31L);
        journal.setJournal(true);
        DoctorVisitPlanProductDTO planned = new DoctorVisitPlanProductDTO();
        planned.setProduct(journal);
        planned.setQuantity(1d);
        DoctorVisitPlanDTO plan = new DoctorVisitPlanDTO();
        plan.setVisitPlanProductList(Collections.singletonList(planned));
        Bundle args = new Bundle();
        args.putInt("TYPE", 2);
        args.putSerializable("DOCTOR_VISIT_PLAN", plan);
        Home.navController(home).navigate(R.id.dest_doctor_visit_create, args);
        Home.frames(home, 30);
        VisitFormBindingBase form = field(Home.screen(home), "binding");
        assertEquals(1, form.journalList.getChildCount());
        assertEquals(0, form.otherList.getChildCount());
    }

    /** The visit arguments of chemist 71, Shapla Pharmacy. */
    static Bundle chemist() {
        Bundle chemist = new Bundle();
        chemist.putInt("TYPE", 1);
        chemist.putInt("visit_for", 1);
        chemist.putLong("CHEMIST_ID", 71L);
        return chemist;
    }

    /** Shapla Pharmacy's visit form, located, started and set to its first visit type. */
    static Fragment chemistVisitForm(HomeActivity home) throws Exception {
        Home.navController(home).navigate(R.id.dest_visit_manage, chemist());
        Home.frames(home, 30);
        Fragment form = Home.screen(home);
        locate(form);
        form.getView().findViewById(R.id.iv_start).performClick();
        ((Spinner) form.getView().findViewById(R.id.spinner)).setSelection(1);
        return form;
    }

    @Test
    public void chemistVisitIsAddedAndListed() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        View view = chemistVisitForm(home).getView();
        Home.frames(home, 5);
        view.findViewById(R.id.btn_submit).performClick();
        Home.frames(home, 30);
        assertEquals(home.getString(R.string.submit_successful), dialogMessage());

        Home.navController(home).navigate(R.id.dest_visit_list, chemist());
        Home.frames(home, 30);
        View list = Home.screen(home).getView();
        assertTrue(shows(list, "Visit type: Chemist Visit"));
        assertTrue(shows(list, "Chemist: Shapla Pharmacy"));
    }

    @Test
    public void chemistVisitWithAPictureTakenForItsImageFieldIsSubmitted() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        VisitTypeDTO type = new Gson().fromJson("{\"id\": 361, \"name\": \"Chemist Visit\", \"fieldList\": "
                + "[{\"id\": 3611, \"name\": \"Shelf\", \"dataType\": \"IMAGE\", \"required\": true, \"sequence\": 1}]}", VisitTypeDTO.class);
        VisitTypeRepository.getInstance(((DalveNoApplication) RuntimeEnvironment.getApplication()).getDatabase())
                .saveVisitTypes(Collections.singletonList(type));
        Fragment form = chemistVisitForm(home);
        ViewGroup fields = ((VisitDetailBinding2) Views.binding(form)).fieldContainer;
        Device.runUntil(() -> fields.getChildCount() == 1, 10_000);
        // The image field's third child is its camera button.
        RxJobsTest.takePicture(home, ((ViewGroup) fields.getChildAt(0)).getChildAt(2));
        form.getView().findViewById(R.id.btn_submit).performClick();
        Home.frames(home, 30);
        assertEquals(home.getString(R.string.submit_successful), dialogMessage());
    }

    /** Picks the day of December 2026 in the date picker that a click on the field opens. */
    static void pickDecemberDay(HomeActivity home, View field, int day) throws Exception {
        Views.pickDate(home, field, new GregorianCalendar(2026, Calendar.DECEMBER, day));
    }

    @Test
    public void chemistVisitListFilteredFromTheFirstToTheLastOfTheMonthShowsItsVisits() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle chemist = new Bundle();
        chemist.putInt("TYPE", 1);
        chemist.putInt("visit_for", 1);
        Home.navController(home).navigate(R.id.dest_visit_list, chemist);
        Home.frames(home, 30);
        Fragment list = Home.screen(home);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        Home.frames(home, 20);
        VisitListFilterDialogFragmentBinding filter = Views.binding(list.getChildFragmentManager().findFragmentByTag("filter"));
        pickDecemberDay(home, filter.filterDateRangeLayout.fromDate, 1);
        pickDecemberDay(home, filter.filterDateRangeLayout.toDate, 31);
        filter.filterTopLayout.applyButton.performClick();
        Home.frames(home, 30);
        assertTrue(shows(Home.screen(home).getView(), "Chemist: Lotus Medicine Corner"));
    }

    /** A section's bottom sheet of the proposal form, and the form the sheet holds. */
    static Fragment sheetForm(Fragment owner, String tag) {
        return ((DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag)).getChildFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    static void sheetDone(HomeActivity home, Fragment owner, String tag) throws Exception {
        ((DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag)).getDialog()
                .findViewById(R.id.cpDone).performClick();
        Home.frames(home, 10);
    }

    @Test
    public void serviceProposalIsAddedAndListed() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Home.navController(home).navigate(R.id.dest_doctor_service_proposal_type_list);
        Home.frames(home, 30);
        ((ViewGroup) Home.screen(home).getView().findViewById(R.id.llType)).getChildAt(1).performClick();
        Home.frames(home, 30);
        Fragment add = Home.screen(home);
        DetailFormBinding form = field(add, "binding");
        form.marketButton.performClick();
        Home.frames(home, 20);
        Dialog market = ((DialogFragment) add.getChildFragmentManager().findFragmentByTag("doctorServiceMarket")).getDialog();
        ((Spinner) market.findViewById(R.id.spinner_market)).setSelection(1);
        Home.frames(home, 10);
        sheetDone(home, add, "doctorServiceMarket");

        form.doctorProfileButton.performClick();
        Home.frames(home, 20);
        Fragment profile = sheetForm(add, "doctorProfile");
        StatusBinding doctor = field(profile, "binding");
        doctor.topIcon.performClick();
        Home.frames(home, 20);
        Dialog doctors = ((DialogFragment) profile.getChildFragmentManager().findFragmentByTag("Doctor List")).getDialog();
        ((RecyclerView) doctors.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Home.frames(home, 20);
        doctor.spinner.setSelection(1);
        Home.frames(home, 10);
        sheetDone(home, add, "doctorProfile");

        form.proposalDetailsButton.performClick();
        Home.frames(home, 20);
        ProposalDetailsAddBinding details = field(sheetForm(add, "proposalDetails"), "binding");
        details.spinnerPaymentType.setSelection(1);
        details.spinnerPaymentMethod.setSelection(1);
        details.layoutStartingMonth.monthFilter.spinner.setSelection(1);
        details.layoutStartingMonth.yearFilter.spinner.setSelection(1);
        for (View input : details.getRoot().getTouchables()) {
            if (input instanceof EditText) {
                ((EditText) input).setText("5000");
                break;
            }
        }
        Home.frames(home, 5);
        sheetDone(home, add, "proposalDetails");
        form.submitButton.performClick();
        Home.frames(home, 30);
        assertEquals(home.getString(R.string.doctor_service_proposal_submit_successful), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        Home.navController(home).navigate(R.id.dest_doctor_service_proposal_list);
        Home.frames(home, 30);
        RecyclerView proposals = Home.screen(home).getView().findViewById(R.id.recyclerView);
        assertEquals(2, proposals.getAdapter().getItemCount());
        assertTrue(shows(proposals, "Pending"));
    }

    /** The add form of the doctor service proposal, opened from the list of proposal types. */
    static Fragment proposalForm(HomeActivity home) throws Exception {
        Home.navController(home).navigate(R.id.dest_doctor_service_proposal_type_list);
        Home.frames(home, 30);
        ((ViewGroup) Home.screen(home).getView().findViewById(R.id.llType)).getChildAt(1).performClick();
        Home.frames(home, 30);
        return Home.screen(home);
    }

    @Test
    public void brandTickedBeforeASearchIsTheOneTheProposalGets() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Fragment add = proposalForm(home);
        ((DetailFormBinding) field(add, "binding")).understandingButton.performClick();
        Home.frames(home, 20);
        Fragment understanding = sheetForm(add, "understandingWithDoc");
        UnderstandingAddBinding form = field(understanding, "binding");
        form.addButton.performClick();
        Home.frames(home, 20);
        SearchListBinding picker = field(understanding.getChildFragmentManager().findFragmentByTag("brand"), "binding");
        RecyclerView brands = picker.listView;
        // A row shows its box, then the brand's name.
        String ticked = texts(brands.getChildAt(0)).get(1);
        String other = texts(brands.getChildAt(brands.getChildCount() - 1)).get(1);
        OrderJobsTest.withClass(brands.getChildAt(0), CheckBox.class).performClick();
        Home.frames(home, 5);
        android.app.AlertDialog description = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) OrderJobsTest.withClass(description.getWindow().getDecorView(), EditText.class)).setText("Monthly");
        description.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Home.frames(home, 5);

        picker.searchView.setQuery(other, false);
        Home.frames(home, 20);
        assertEquals(1, brands.getChildCount());
        assertFalse(((CheckBox) OrderJobsTest.withClass(brands.getChildAt(0), CheckBox.class)).isChecked());
        picker.searchButton.performClick();
        Home.frames(home, 10);
        String shown = String.join(" ", texts(form.itemsContainer));
        assertTrue(shown, shown.startsWith(ticked + " ("));
    }

    @Test
    public void serviceProposalIsApprovedByTheAreaManager() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        Home.navController(home).navigate(R.id.dest_doctor_service_proposal_list);
        Home.frames(home, 30);
        ((RecyclerView) Home.screen(home).getView().findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        Home.frames(home, 30);
        View details = Home.screen(home).getView();
        assertTrue(shows(details, "Dr. Farzana Islam"));
        Object buttons = field(field(Home.screen(home), "binding"), "actionButtons");
        ((View) field(buttons, "approveButton")).performClick();
        Home.frames(home, 30);
        assertEquals(home.getString(R.string.service_proposal_approved), dialogMessage());
    }

    @Test
    public void serviceProposalRejectedWithANoteByTheAreaManagerSaysItWasRejected() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        Bundle proposal = new Bundle();
        proposal.putLong("DOCTOR_SERVICE_PROPOSAL_DETAILS_ID_HEY", 17101L);
        Home.navController(home).navigate(R.id.dest_doctor_service_proposal_details, proposal);
        Home.frames(home, 30);
        ((View) field(field(field(Home.screen(home), "binding"), "actionButtons"), "rejectButton")).performClick();
        Home.frames(home, 5);
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.etNote)).setText("Budget exceeded");
        note.findViewById(R.id.btnOk).performClick();
        Home.frames(home, 30);
        assertEquals(home.getString(R.string.service_proposal_rejected), dialogMessage());
    }

    @Test
    public void sampleProductsAreListedByNameAndCode() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        // The seed has no sample product; one of brand Zenocard, as the product sync stores it.
        ((DalveNoApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO products (id, code, name, productBrandId, productBrandName, sample) VALUES (37201, 'ZS5', 'Zenocard 5mg Sample', 21, 'Zenocard', 1)");
        RxJobsTest.openForDoctor(home, R.id.dest_doctor_visit_create);
        Fragment form = Home.screen(home);
        form.getView().findViewById(R.id.iv_add_item).performClick();
        Home.frames(home, 10);
        pick(home, form, "product_brand", 2, R.id.btn_done);
        ((VisitFormBindingBase) field(form, "binding")).sampleButton.performClick();
        Home.frames(home, 20);
        Dialog dialog = ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("sample_product")).getDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(row, "Zenocard 5mg Sample") && shows(row, "Code: ZS5"));
    }

    @Test
    public void typedSampleQuantityIsWhatThePlusButtonRaises() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        ((DalveNoApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO products (id, code, name, productBrandId, productBrandName, sample) VALUES (46201, 'ZS5', 'Zenocard 5mg Sample', 21, 'Zenocard', 1)");
        RxJobsTest.openForDoctor(home, R.id.dest_doctor_visit_create);
        Fragment form = Home.screen(home);
        form.getView().findViewById(R.id.iv_add_item).performClick();
        Home.frames(home, 10);
        pick(home, form, "product_brand", 2, R.id.btn_done);
        VisitFormBindingBase binding = field(form, "binding");
        binding.sampleButton.performClick();
        Home.frames(home, 20);
        // A tap on the product asks its quantity; OK adds it, Done hands the list to the form.
        Dialog products = ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("sample_product")).getDialog();
        ((RecyclerView) products.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Home.frames(home, 5);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) OrderJobsTest.withClass(ask.getWindow().getDecorView(), EditText.class)).setText("1");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        products.findViewById(R.id.btn_done).performClick();
        Home.frames(home, 10);
        // The row's quantity line: "-", the quantity, "+".
        ViewGroup line = (ViewGroup) ((ViewGroup) binding.sampleList.getChildAt(0)).getChildAt(1);
        EditText quantity = (EditText) line.getChildAt(1);
        quantity.setText("3");
        line.getChildAt(2).performClick();
        Home.frames(home, 5);
        assertEquals("4", quantity.getText().toString());
    }
}
