package com.dalveno.generic.ui.quavoLor;

import static com.dalveno.generic.ui.prescription.RxJobsTest.dump;
import static com.dalveno.generic.ui.prescription.RxJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.QuavoLorDetailBaseBinding;

import com.dalveno.generic.Device;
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
public class RxSurveyJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void rxPicturesCapturedAreSaved() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        NavController nav = Home.navController(home);
        nav.navigate(R.id.dest_capture_multiple_rx);
        Home.frames(home, 10);
        RxJobsTest.cameraXReturns(home, 2);
        assertEquals(R.id.dest_dashboard, nav.getCurrentDestination().getId());
        nav.navigate(R.id.dest_saved_rx_survey_list);
        Home.frames(home, 25);
        RecyclerView saved = find(Home.screen(home).getView(), RecyclerView.class, null);
        assertEquals(2, saved.getChildCount());
    }

    @Test
    public void rxSurveyEditedShowsItsNewCountInItsDetails() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        NavController nav = Home.navController(home);
        RxJobsTest.openForDoctor(home, R.id.dest_rx_survey_list);
        find(Home.screen(home).getView(), RecyclerView.class, null).getChildAt(0).performClick();
        Home.frames(home, 25);
        find(Home.screen(home).getView(), Button.class, "Edit").performClick();
        Home.frames(home, 25);
        View form = Home.screen(home).getView();
        assertEquals("2", find(form, EditText.class, null).getText().toString());
        find(form, EditText.class, null).setText("5");
        ((QuavoLorDetailBaseBinding) RxJobsTest.field(Home.screen(home), "binding")).actionButton.performClick();
        Device.runUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "Edited successfully") != null, 10_000);
        RxJobsTest.clickOk();
        Home.frames(home, 25);
        assertEquals(R.id.dest_rx_survey_details, nav.getCurrentDestination().getId());
        String details = dump(Home.screen(home).getView());
        assertTrue(details, details.contains("'Zenocard 5mg Tablet (P31)'") && details.contains("'5'") && details.contains("'Chamber: Dr. Selim Hossain Chamber'"));
    }

    @Test
    public void rxSurveyEditedWithACountTooLongForAnIntStaysOpen() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        RxJobsTest.openForDoctor(home, R.id.dest_rx_survey_list);
        find(Home.screen(home).getView(), RecyclerView.class, null).getChildAt(0).performClick();
        Home.frames(home, 25);
        find(Home.screen(home).getView(), Button.class, "Edit").performClick();
        Home.frames(home, 25);
        EditText count = find(Home.screen(home).getView(), EditText.class, null);
        count.setText("9999999999");
        Home.frames(home, 5);
        assertEquals("9999999999", count.getText().toString());
    }
}
