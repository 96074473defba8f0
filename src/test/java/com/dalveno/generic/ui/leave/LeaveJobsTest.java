package com.dalveno.generic.ui.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.AbstractListBinding3;
import app.databinding.ButtonFooterBinding;
import app.databinding.LeaveRequestFragmentBinding;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static void pickToday(HomeActivity home, View dateView) throws Exception {
        dateView.performClick();
        Home.frames(home, 2);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** From the own leave list: the add button, then today to today on the form it opens. */
    private static LeaveRequestFragmentBinding openForm(HomeActivity home) throws Exception {
        AbstractListBinding3 list = Views.binding(Home.screen(home));
        assertEquals(View.VISIBLE, list.addButton.getVisibility());
        list.addButton.performClick();
        Home.frames(home, 25);
        LeaveRequestFragmentBinding form = Views.binding(Home.screen(home));
        pickToday(home, form.startDateLayout.dateView);
        pickToday(home, form.endDateLayout.dateView);
        return form;
    }

    private static String submit(HomeActivity home, LeaveRequestFragmentBinding form, int typePosition) throws Exception {
        form.leaveTypeLayout.spinner.setSelection(typePosition);
        Home.frames(home, 5);
        form.submitButton.performClick();
        return Views.closeDialog(home);
    }

    private static List<String> back(HomeActivity home) throws Exception {
        Home.navController(home).popBackStack();
        Home.frames(home, 25);
        return Views.texts(Home.screen(home).getView());
    }

    /** The leave types of the rows shown, newest first. */
    private static List<String> types(List<String> texts) {
        return texts.stream().filter(text -> text.startsWith("Leave type: ")).collect(Collectors.toList());
    }

    /** Opens the first row of the list shown and approves or rejects it. */
    private static String decide(HomeActivity home, boolean approve) throws Exception {
        ((RecyclerView) Home.screen(home).getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Home.frames(home, 25);
        ButtonFooterBinding details = Views.binding(Home.screen(home));
        assertEquals(View.VISIBLE, details.actionPanel.getRoot().getVisibility());
        (approve ? details.actionPanel.approveButton : details.actionPanel.rejectButton).performClick();
        String message = Views.closeDialog(home);
        back(home);
        return message;
    }

    @Test
    public void leaveRequestsAreListedOpenedAndDecidedByTheManager() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle own = new Bundle();
        own.putInt("TYPE", 2);
        Home.navController(home).navigate(R.id.dest_leave_list, own);
        Home.frames(home, 25);
        LeaveRequestFragmentBinding form = openForm(home);
        assertEquals("Warning Please select the leave type OK", submit(home, form, 0));
        assertEquals("Success Leave request submitted successfully OK", submit(home, form, 1));
        List<String> listed = types(back(home));
        assertEquals("Leave type: Casual Leave", listed.get(0));
        assertEquals("Success Leave request submitted successfully OK", submit(home, openForm(home), 2));
        List<String> relisted = types(back(home));
        assertEquals(List.of("Leave type: Sick Leave", "Leave type: Casual Leave"), relisted.subList(0, 2));
        assertEquals(listed.size() + 1, relisted.size());
        assertEquals("Error You can't approve your own record OK", decide(home, true));

        home = Home.open("1002", "pass5678");
        Bundle toDo = new Bundle();
        toDo.putInt("TYPE", 5);
        Home.navController(home).navigate(R.id.dest_leave_list, toDo);
        Home.frames(home, 25);
        assertEquals("Success Approved successfully OK", decide(home, true));
        assertEquals("Success Rejected successfully OK", decide(home, false));
        Bundle team = new Bundle();
        team.putInt("TYPE", 4);
        Home.navController(home).navigate(R.id.dest_leave_list, team);
        Home.frames(home, 25);
        List<String> decided = Views.texts(Home.screen(home).getView());
        assertEquals("Approved", decided.get(decided.indexOf("Leave type: Sick Leave") + 3));
        assertEquals("Rejected", decided.get(decided.indexOf("Leave type: Casual Leave") + 3));
        RecyclerView rows = Home.screen(home).getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) if (Views.texts(rows.getChildAt(i)).contains("Leave type: Sick Leave")) rows.getChildAt(i).performClick();
        Home.frames(home, 25);
        assertTrue(Views.texts(Home.screen(home).getView()).stream().anyMatch(line -> line.startsWith("Nadia Karim (1002)")));
    }
}
