package com.dalveno.generic.ui.synoRio;

import static com.dalveno.generic.ui.prescription.RxJobsTest.dump;
import static com.dalveno.generic.ui.prescription.RxJobsTest.field;
import static com.dalveno.generic.ui.prescription.RxJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.databinding.SeenRxAddFragmentBinding;
import com.dalveno.generic.Device;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.prescription.RxJobsTest;
import com.dalveno.seliconPlus.bizPharma.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SeenRxJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void seenRxAddedIsListedWithItsDetails() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        NavController nav = Home.navController(home);
        RxJobsTest.openForDoctor(home, R.id.dest_seen_rx_add);
        Fragment form = Home.screen(home);
        SeenRxAddFragmentBinding b = field(form, "binding");
        assertEquals("Dr. Selim Hossain", b.tvInstitute.getText().toString());
        RxJobsTest.pickProducts(home, form, b.selectProductButton, 2);
        find(b.inputRxCount.getRoot(), EditText.class, null).setText("3");
        b.submitButton.performClick();
        Device.runUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "Submitted successfully") != null, 10_000);
        RxJobsTest.clickOk();
        Home.frames(home, 10);
        assertEquals(R.id.dest_dashboard, nav.getCurrentDestination().getId());
        RxJobsTest.openForDoctor(home, R.id.dest_seen_rx_list);
        RecyclerView rows = find(Home.screen(home).getView(), RecyclerView.class, null);
        assertEquals(1, rows.getChildCount());
        assertTrue(dump(rows).contains("'Rx count: 3'"));
        rows.getChildAt(0).performClick();
        Home.frames(home, 25);
        String details = dump(Home.screen(home).getView());
        assertTrue(details, details.contains("'Doctor: Dr. Selim Hossain'") && details.contains("'Zenocard 5mg Tablet'")
                && details.contains("'Zenocard 10mg Tablet'"));
    }

    /** The shown text box with the hint. */
    private static EditText box(View root, String hint) {
        for (View view : root.getFocusables(View.FOCUS_DOWN)) {
            if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        }
        return null;
    }

    /** Clicks the view with the text, or the nearest view around it that takes clicks. */
    private static void click(View root, String text) {
        View view = find(root, TextView.class, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void aClearedDoctorStaysClearedAfterADoctorIsSaved() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        RxJobsTest.openForDoctor(home, R.id.dest_seen_rx_add);
        SeenRxAddFragmentBinding b = field(Home.screen(home), "binding");
        assertEquals("Dr. Selim Hossain", b.tvInstitute.getText().toString());
        b.clearDoctorButton.performClick();
        Home.frames(home, 10);
        assertEquals("N/A", b.tvInstitute.getText().toString());
        // The user edits the doctor in the meantime and comes back to the form.
        Bundle doctor = new Bundle();
        doctor.putLong("DOCTOR_ID", 41);
        Home.navController(home).navigate(R.id.dest_doctor_details, doctor);
        Home.frames(home, 25);
        click(Home.screen(home).getView(), "Edit");
        Home.frames(home, 40);
        ((ViewGroup) find(Home.screen(home).getView(), TextView.class, "Brand 3").getParent()).getChildAt(1).performClick();
        Home.frames(home, 10);
        click(Home.screen(home).getChildFragmentManager().findFragmentByTag("product_brand").getView(), "Cefamix");
        Home.frames(home, 10);
        box(Home.screen(home).getView(), "Mobile").setText("01711000041");
        click(Home.screen(home).getView(), "Submit");
        Device.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "Doctor submitted successfully") != null, 20_000);
        RxJobsTest.clickOk();
        Home.frames(home, 10);
        Home.navController(home).popBackStack(R.id.dest_seen_rx_add, false);
        Home.frames(home, 25);
        b = field(Home.screen(home), "binding");
        assertEquals("N/A", b.tvInstitute.getText().toString());
    }
}
