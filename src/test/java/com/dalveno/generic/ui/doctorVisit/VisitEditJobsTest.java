package com.dalveno.generic.ui.doctorVisit;

import static com.dalveno.generic.ui.doctorVisit.VisitApprovalJobsTest.firstVisit;
import static com.dalveno.generic.ui.doctorVisit.VisitJobsTest.dialogMessage;
import static com.dalveno.generic.ui.doctorVisit.VisitJobsTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.BaseVisitDetailBinding;
import app.databinding.VisitDetailBinding2;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The field user's edit of his own chemist visit. */
@RunWith(RobolectricTestRunner.class)
public class VisitEditJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void ownChemistVisitIsEditedKeepingItsTimes() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle chemist = new Bundle();
        chemist.putInt("TYPE", 1);
        chemist.putInt("visit_for", 1);
        chemist.putLong("CHEMIST_ID", 71L);
        BaseVisitDetailBinding details = firstVisit(home, chemist, 1);
        assertFalse(details.approveLayout.approveButton.isShown());
        List<String> before = Views.texts(details.getRoot());
        details.button.performClick();
        Home.frames(home, 30);
        VisitDetailBinding2 form = field(Home.screen(home), "binding");
        form.noteInput.setText("Stock recounted");
        form.submitButton.performClick();
        Home.frames(home, 30);
        assertEquals(home.getString(R.string.edit_successful), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Home.frames(home, 30);
        details = field(Home.screen(home), "binding");
        List<String> shown = Views.texts(details.getRoot());
        assertTrue(shown.contains("Stock recounted"));
        assertTrue(shown.containsAll(before.subList(2, 7)));
        assertFalse(details.approveLayout.approveButton.isShown());
    }
}
