package com.dalveno.generic.ui.survey;

import static com.dalveno.generic.ui.doctor.DoctorJobsTest.query;
import static com.dalveno.generic.ui.prescription.RxJobsTest.dump;
import static com.dalveno.generic.ui.prescription.RxJobsTest.field;
import static com.dalveno.generic.ui.prescription.RxJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import app.databinding.DialogFooterBinding;
import com.dalveno.generic.Device;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.SurveyTypeRepository;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.dto.SurveyTypeDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.prescription.RxJobsTest;
import com.dalveno.seliconPlus.bizPharma.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SurveyJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opens the survey of the row in the survey list of the arguments and picks the option. */
    private static View open(HomeActivity home, Bundle args, int row, String option) throws Exception {
        Home.navController(home).navigate(R.id.dest_survey_list, args);
        Home.frames(home, 25);
        find(Home.screen(home).getView(), RecyclerView.class, null).getChildAt(row).performClick();
        Home.frames(home, 25);
        ((DialogFooterBinding) field(Home.screen(home), "binding")).actionButton.performClick();
        Home.frames(home, 25);
        View form = Home.screen(home).getView();
        find(form, RadioButton.class, option).performClick();
        return form;
    }

    /** Fills the form's text answer, submits it and closes the success message. */
    private static void submit(HomeActivity home, View form, String text) throws Exception {
        find(form, EditText.class, null).setText(text);
        find(form, Button.class, "Submit").performClick();
        Device.runUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "Submitted successfully") != null, 10_000);
        RxJobsTest.clickOk();
        Home.frames(home, 10);
    }

    @Test
    public void surveysAnsweredAreListed() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        NavController nav = Home.navController(home);
        Bundle args = new Bundle();
        args.putInt("survey_for", 3);
        args.putLong("DOCTOR_ID", 41);
        Bundle site = new Bundle();
        site.putInt("survey_for", 2);
        site.putLong("site_id", 371);
        String[][] answers = {{"Losartan", "25"}, {"Omeprazole", "4"}, {"Losartan", "6"}};
        for (int survey = 0; survey < 3; survey++) {
            View form = open(home, survey < 2 ? args : site, survey % 2, answers[survey][0]);
            if (survey == 0) {
                find(form, Button.class, "Submit").performClick();
                assertEquals("Please set Patients seen per day", find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        TextView.class, "Please set Patients seen per day").getText().toString());
            }
            submit(home, form, answers[survey][1]);
            assertEquals(R.id.dest_dashboard, nav.getCurrentDestination().getId());
        }
        args.putInt("TYPE", 7);
        nav.navigate(R.id.dest_survey_answer_list, args);
        Home.frames(home, 25);
        RecyclerView rows = find(Home.screen(home).getView(), RecyclerView.class, null);
        assertEquals(2, rows.getChildCount());
        assertTrue(dump(rows).contains("'Created by: Rana Ahmed (1001)'"));
        String row = dump(rows.getChildAt(0));
        assertTrue(row.contains(" shown 'Doctor: Dr. Selim Hossain'") && row.contains(" shown 'Pending'"));
        rows.getChildAt(0).performClick();
        Home.frames(home, 25);
        assertEquals(R.id.dest_survey_details, nav.getCurrentDestination().getId());
        ((DialogFooterBinding) field(Home.screen(home), "binding")).actionButton.performClick();
        Home.frames(home, 25);
        View questions = Home.screen(home).getView();
        assertTrue(find(questions, RadioButton.class, answers[1][0]).isChecked());
        assertEquals(answers[1][1], find(questions, EditText.class, null).getText().toString());
    }

    @Test
    public void aSurveyOpenedAgainFromItsDetailsKeepsTheAnswerPicked() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle args = new Bundle();
        args.putInt("survey_for", 3);
        args.putLong("DOCTOR_ID", 41);
        open(home, args, 0, "Losartan");
        Home.navController(home).navigateUp();
        Home.frames(home, 25);
        assertEquals(R.id.dest_survey_details, Home.navController(home).getCurrentDestination().getId());
        ((DialogFooterBinding) field(Home.screen(home), "binding")).actionButton.performClick();
        Home.frames(home, 25);
        View questions = Home.screen(home).getView();
        assertTrue(find(questions, RadioButton.class, "Losartan").isChecked());
    }

    @Test
    public void anEmployeeSurveyIsListedWithTheEmployeesName() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        Bundle args = new Bundle();
        args.putInt("survey_for", 4);
        args.putLong("employee_id", 1001);
        submit(home, open(home, args, 0, "Losartan"), "30");
        args.putInt("TYPE", 8);
        Home.navController(home).navigate(R.id.dest_survey_answer_list, args);
        Home.frames(home, 25);
        RecyclerView rows = find(Home.screen(home).getView(), RecyclerView.class, null);
        assertTrue(dump(rows.getChildAt(0)).contains(" shown 'Employee: Rana Ahmed'"));
    }

    @Test
    public void aSurveyWithoutApprovalsShowsNoApprovalHeaders() throws Exception {
        Bundle doctor = new Bundle();
        doctor.putInt("survey_for", 3);
        doctor.putInt("TYPE", 7);
        doctor.putLong("DOCTOR_ID", 42);
        HomeActivity home = Home.open("1001", "pass1234");
        Home.navController(home).navigate(R.id.dest_survey_answer_list, doctor);
        Home.frames(home, 25);
        find(Home.screen(home).getView(), RecyclerView.class, null).getChildAt(0).performClick();
        Home.frames(home, 25);
        assertEquals(R.id.dest_survey_details, Home.navController(home).getCurrentDestination().getId());
        String details = dump(Home.screen(home).getView());
        assertTrue(details, details.contains("'Approval list'") && !details.contains(" shown 'Approval list'"));
        assertTrue(details, !details.contains(" shown 'Comments'"));
    }

    @Test
    public void aNewSurveyTypeListReplacesTheStoredOne() throws Exception {
        Home.open("1001", "pass1234");
        // A list that no longer holds Doctor Survey (401); its one type comes without a name.
        SurveyTypeDTO chemistSurvey = new SurveyTypeDTO();
        chemistSurvey.setId(402L);
        SurveyTypeRepository.getInstance(((DalveNoApplication) RuntimeEnvironment.getApplication()).getDatabase())
                .replaceAll(Collections.singletonList(chemistSurvey));
        Device.runUntil(() -> query("SELECT id, name FROM survey_types").contains("402,null"), 10_000);
        assertEquals("402,null", query("SELECT id, name FROM survey_types ORDER BY __id"));
    }
}
