package com.dalveno.generic.ui.prescription;

import static com.dalveno.generic.ui.prescription.RxJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RxSurveyAddJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opens the form as the add sheet does and fills all but the prescription type. */
    private static View fill(HomeActivity home, int doctor, String... counts) throws Exception {
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        Home.navController(home).navigate(R.id.dest_rx_survey_manage, args);
        Home.frames(home, 25);
        View form = Home.screen(home).getView();
        form.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        takePicture(home, form.findViewById(R.id.btn_camera));
        return fillShown(home, doctor, counts);
    }

    /** Fills the form shown, which has its picture: market, doctor, chamber, type, products. */
    private static View fillShown(HomeActivity home, int doctor, String... counts) throws Exception {
        Fragment form = Home.screen(home);
        View v = form.getView();
        ((Spinner) v.findViewById(R.id.spinner_market)).setSelection(1);
        Home.frames(home, 10);
        v.findViewById(R.id.ll_submit).performClick();
        android.widget.AutoCompleteTextView doctors = v.findViewById(R.id.actv_product_search);
        Device.runUntil(() -> doctors.getAdapter() != null && doctors.getAdapter().getCount() > doctor, 10_000);
        doctors.getOnItemClickListener().onItemClick(null, null, doctor, 0);
        Home.frames(home, 25);
        ((Spinner) v.findViewById(R.id.spinner_chamber)).setSelection(1);
        ((Spinner) v.findViewById(R.id.spinner_survey_type)).setSelection(1);
        v.findViewById(R.id.btn_add_product).performClick();
        Home.frames(home, 25);
        RecyclerView rows = ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("product")).getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < counts.length; i++) ((EditText) rows.getChildAt(i).findViewById(R.id.et_quantity)).setText(counts[i]);
        ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("product")).getView().findViewById(R.id.btn_done).performClick();
        Home.frames(home, 10);
        return v;
    }

    private static void submit(HomeActivity home, View form, String message) throws Exception {
        Home.frames(home, 5);
        find(form, android.widget.Button.class, "Submit").performClick();
        Device.runUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, message) != null, 10_000);
    }

    @Test
    public void twoRxSurveysAddedAreListedAndOpen() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        NavController nav = Home.navController(home);
        View form = fill(home, 1, "3", "4");
        submit(home, form, "Please select the prescription type");
        clickOk();
        ((Spinner) form.findViewById(R.id.spinner_prescription_type)).setSelection(1);
        submit(home, form, "Rx survey submitted successfully");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Home.frames(home, 10);
        form = fill(home, 1, "7");
        assertEquals(2, ((android.widget.AutoCompleteTextView) form.findViewById(R.id.actv_product_search)).getAdapter().getCount());
        ((Spinner) form.findViewById(R.id.spinner_prescription_type)).setSelection(2);
        submit(home, form, "Rx survey submitted successfully");
        openForDoctor(home, R.id.dest_rx_survey_list);
        String details = "";
        for (int row = 1; row < 3; row++) {
            find(Home.screen(home).getView(), RecyclerView.class, null).getChildAt(row).performClick();
            Home.frames(home, 25);
            details += dump(Home.screen(home).getView());
            nav.navigateUp();
            Home.frames(home, 25);
        }
        assertEquals(3, find(Home.screen(home).getView(), RecyclerView.class, null).getChildCount());
        assertTrue(details, details.matches("(?s).*'Prescription type: Regular'.*'3'.*'4'.*'Prescription type: Follow-up'.*'7'.*"));
    }

    @Test
    public void savedRxSurveyIsSubmittedFromTheSavedList() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        NavController nav = Home.navController(home);
        nav.navigate(R.id.dest_capture_multiple_rx);
        Home.frames(home, 10);
        cameraXReturns(home, 1);
        nav.navigate(R.id.dest_saved_rx_survey_list);
        Home.frames(home, 25);
        find(Home.screen(home).getView(), RecyclerView.class, null).getChildAt(0).performClick();
        Home.frames(home, 25);
        View form = fillShown(home, 1, "6");
        ((Spinner) form.findViewById(R.id.spinner_prescription_type)).setSelection(1);
        submit(home, form, "Rx survey submitted successfully");
        openForDoctor(home, R.id.dest_rx_survey_list);
        assertEquals(2, find(Home.screen(home).getView(), RecyclerView.class, null).getChildCount());
        nav.navigate(R.id.dest_saved_rx_survey_list);
        Home.frames(home, 25);
        assertEquals(0, find(Home.screen(home).getView(), RecyclerView.class, null).getChildCount());
    }

    @Test
    public void rxSurveyFormHoldsTheMarketAndItsParentsOnceTheMarketsDoctorsHaveLoaded() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        fill(home, 1, "3");
        app.viewmodel.MarketViewModel viewModel = field(Home.screen(home), "viewModel");
        Device.runUntil(() -> viewModel.getAncestorIds() != null, 10_000);
        assertEquals(java.util.Set.of(13L, 12L, 11L), viewModel.getAncestorIds());
    }

    @Test
    public void rxSurveyCountTooLongForAnIntIsRefusedOnSubmit() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        View form = fill(home, 1, "3");
        ((Spinner) form.findViewById(R.id.spinner_prescription_type)).setSelection(1);
        find(form, EditText.class, "3").setText("9999999999");
        submit(home, form, "Please enter the quantity");
    }
}
