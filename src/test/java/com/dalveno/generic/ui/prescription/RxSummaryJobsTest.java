package com.dalveno.generic.ui.prescription;

import static com.dalveno.generic.ui.Views.texts;
import static com.dalveno.generic.ui.prescription.RxJobsTest.field;
import static com.dalveno.generic.ui.prescription.RxJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.DialogFooterBinding;
import app.databinding.PrescriptionDetailBase;
import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.tabs.TabLayout;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RxSummaryJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static List<String> summary(HomeActivity home) throws Exception {
        Home.navController(home).navigate(R.id.dest_prescription_summary, new Bundle());
        Home.frames(home, 60);
        return texts(Home.screen(home).getView());
    }

    private static boolean shows(List<String> shown, String... row) {
        return Collections.indexOfSubList(shown, Arrays.asList(row)) >= 0;
    }

    /** The texts of the dialog shown last, answered OK as the user does. */
    private static String answerOk(HomeActivity home) throws Exception {
        Home.frames(home, 25);
        String shown = String.join(" ", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        RxJobsTest.clickOk();
        Home.frames(home, 10);
        return shown;
    }

    @Test
    public void theCalendarsCountThePrescriptionOnceTheManagerApprovesIt() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        List<String> before = summary(home);
        RxJobsTest.submitPrescription(home);
        home = Home.open("1002", "pass5678");
        Bundle todo = new Bundle();
        todo.putInt("TYPE", 5);
        Home.navController(home).navigate(R.id.dest_prescription_list, todo);
        Home.frames(home, 25);
        find(Home.screen(home).getView(), RecyclerView.class, null).getChildAt(0).performClick();
        Home.frames(home, 25);
        ((PrescriptionDetailBase) field(Home.screen(home), "binding")).approveButton.performClick();
        Home.frames(home, 25);
        try (Cursor markets = ((DalveNoApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM doctor_markets WHERE doctorId IN (41, 42, 43)")) {
            assertTrue(markets.moveToFirst());
            assertEquals(3, markets.getInt(0));
        }
        List<String> after = summary(home = Home.open("1001", "pass1234"));
        find(Home.screen(home).getView(), TabLayout.class, null).getTabAt(2).select();
        Home.frames(home, 25);
        List<String> types = texts(Home.screen(home).getView());
        assertTrue(before.toString(), shows(before, "Territory A (TA)", "Territory", "1", "1", "1")
                && shows(before, "Zenocard 5mg Tablet (P31)", "1") && shows(before, "3", "Total"));
        assertTrue(after.toString(), shows(after, "Territory A (TA)", "Territory", "2")
                && shows(after, "Territory B (TB)", "Territory", "1", "0", "1") && shows(after, "Zenocard 5mg Tablet (P31)", "2")
                && shows(after, "Zenocard 10mg Tablet (P32)", "1") && shows(after, "5", "Total"));
        assertTrue(types.toString(), shows(types, "Territory A", "TA", "1", "Regular", "2"));
    }

    @Test
    public void aDoctorAddedFromTheRxSurveyIsSubmittedWithItsChamber() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle args = new Bundle();
        args.putInt("TYPE", 0);
        Home.navController(home).navigate(R.id.dest_rx_survey_doctor_manage, args);
        Home.frames(home, 25);
        View form = Home.screen(home).getView();
        String[] typed = {"Dr. Nasrin Akter", "12 Lake Road", "01711111111", "Lake Clinic"};
        for (int i = 0; i < typed.length; i++) ((EditText) ((android.view.ViewGroup) form.findViewById(R.id.btn_submit).getParent()).getChildAt(i)).setText(typed[i]);
        ((Spinner) form.findViewById(R.id.spinner_market)).setSelection(1);
        Home.frames(home, 10);
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Success Doctor submitted successfully OK", answerOk(home));
        try (Cursor chamber = ((DalveNoApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT c.name, c.address FROM chambers c JOIN doctors d ON c.doctorId = d.id WHERE d.name = 'Dr. Nasrin Akter'")) {
            assertTrue(chamber.moveToFirst());
            assertEquals("Lake Clinic, 12 Lake Road", chamber.getString(0) + ", " + chamber.getString(1));
        }
    }

    @Test
    public void aSurveySavedOfflineIsListedAndSubmitted() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        NavController nav = Home.navController(home);
        Bundle args = new Bundle();
        args.putInt("survey_for", 3);
        args.putLong("DOCTOR_ID", 41);
        nav.navigate(R.id.dest_survey_list, args);
        Home.frames(home, 25);
        find(Home.screen(home).getView(), RecyclerView.class, null).getChildAt(0).performClick();
        Home.frames(home, 25);
        ((DialogFooterBinding) field(Home.screen(home), "binding")).actionButton.performClick();
        Home.frames(home, 25);
        View form = Home.screen(home).getView();
        find(form, RadioButton.class, "Losartan").performClick();
        find(form, EditText.class, null).setText("25");
        find(form, Button.class, "Save draft").performClick();
        assertEquals("Success Saved successfully OK", answerOk(home));
        nav.navigate(R.id.dest_saved_survey_list, args);
        Home.frames(home, 25);
        RecyclerView saved = find(Home.screen(home).getView(), RecyclerView.class, null);
        List<String> row = texts(saved);
        assertEquals(row.toString(), Arrays.asList("Cardiology Practice Survey", "Dr. Selim Hossain"), Arrays.asList(row.get(0), row.get(2)));
        saved.getChildAt(0).performClick();
        Home.frames(home, 25);
        ((DialogFooterBinding) field(Home.screen(home), "binding")).actionButton.performClick();
        Home.frames(home, 25);
        find(Home.screen(home).getView(), Button.class, "Submit").performClick();
        assertEquals("Success Submitted successfully OK", answerOk(home));
        nav.navigate(R.id.dest_saved_survey_list, args);
        Home.frames(home, 25);
        assertEquals(0, find(Home.screen(home).getView(), RecyclerView.class, null).getChildCount());
        args.putInt("TYPE", 7);
        nav.navigate(R.id.dest_survey_answer_list, args);
        Home.frames(home, 25);
        assertTrue(texts(Home.screen(home).getView()).contains("Cardiology Practice Survey"));
    }
}
