package com.dalveno.generic.ui.chemist;

import static com.dalveno.generic.ui.Views.texts;
import static com.dalveno.generic.ui.order.OrderJobsTest.withClass;
import static com.dalveno.generic.ui.order.OrderJobsTest.withText;
import static com.dalveno.generic.ui.doctor.DoctorJobsTest.query;
import static com.dalveno.generic.ui.doctor.DoctorJobsTest.recreatedDuringReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.databinding.ChemistFormBinding;
import app.databinding.ChemistManageFragmentBinding;
import app.repository.ChemistTypeRepository;
import app.repository.SegmentRepository;

import com.dalveno.generic.DalveNoApplication;

import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChemistTypeDTO;
import com.dalveno.generic.dto.SegmentDTO;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** A chemist's form: editing a stored chemist, its segments. */
@RunWith(RobolectricTestRunner.class)
public class ChemistJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static EditText field(View view, String hint) {
        if (view instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) view).getHint())) {
            return ((TextInputLayout) view).getEditText();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment openForm(HomeActivity home) throws Exception {
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        args.putLong("CHEMIST_ID", 71);
        Home.navController(home).navigate(R.id.dest_chemist_manage, args);
        Home.frames(home, 60);
        return Home.screen(home);
    }

    @Test
    public void aStoredChemistIsEdited() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        View form = openForm(home).getView();
        field(form, "Chemist name").setText("Shapla Pharmacy Ltd");
        field(form, "Division").setText("Dhaka");
        field(form, "Union").setText("Banani");
        withText(form, "Submit").performClick();
        Home.frames(home, 60);

        Bundle args = new Bundle();
        args.putLong("CHEMIST_ID", 71);
        Home.navController(home).navigate(R.id.dest_chemist_details, args);
        Home.frames(home, 60);
        assertTrue(texts(Home.screen(home).getView()).toString(), texts(Home.screen(home).getView()).contains("Shapla Pharmacy Ltd"));
    }

    @Test
    public void aSegmentAndItsSubSegmentAreChosenOnTheChemistForm() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        View picker = openForm(home).getView().findViewById(R.id.segment_sub_segment_fragment_container);
        CheckBox segment = (CheckBox) withText(picker, "Retail Segment");
        assertNull(withText(picker, "Doctor Segment"));
        segment.performClick();
        Home.frames(home, 20);
        CheckBox subSegment = (CheckBox) withText(picker, "Pharmacy");
        subSegment.performClick();
        Home.frames(home, 5);
        assertTrue(segment.isChecked() && subSegment.isChecked());
        assertNull(withText(picker, "Specialist"));
    }

    @Test
    public void theSalesCentreIsOfferedByItsNameOnTheChemistForm() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        ChemistManageFragmentBinding form = Views.binding(openForm(home));
        assertEquals("Central Depot", form.torbeViaSection.spinner.getSelectedItem());
    }

    @Test
    public void clearingTheChemistSearchShowsEveryChemistAgain() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Home.navController(home).navigate(R.id.dest_customer_list);
        Home.frames(home, 40);
        SearchView search = (SearchView) ((Toolbar) withClass(home.getWindow().getDecorView(), Toolbar.class)).getMenu()
                .findItem(R.id.action_search).getActionView();
        RecyclerView list = Home.screen(home).getView().findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        search.setQuery("Lotus", true);
        Home.frames(home, 10);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("", false);
        Home.frames(home, 10);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theChemistSyncDialogClosesWhenTheScreenIsRecreatedDuringTheSync() throws Exception {
        assertFalse(recreatedDuringReset(R.id.dest_customer_list,
                screen -> withClass(screen.getView(), TextView.class)).isShowing());
        Device.runUntil(() -> !query("SELECT COUNT(*) FROM chemists").equals("0"), 20_000);
    }

    private static String row(View dialog, int titleId) {
        return ((TextView) ((ViewGroup) dialog.findViewById(titleId).getParent()).getChildAt(1)).getText().toString();
    }

    @Test
    public void theBalanceDialogShowsEachFigureInItsOwnRow() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle args = new Bundle();
        args.putLong("CHEMIST_ID", 71);
        Home.navController(home).navigate(R.id.dest_chemist_details, args);
        Home.frames(home, 60);
        ChemistFormBinding details = Views.binding(Home.screen(home));
        details.footer.cardView.performClick();
        Device.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvCreditLimitTitle) != null, 10_000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Chemist 71: credit limit 20000, balance 0, booked 2550 (its unapproved order).
        assertEquals("20000.0", row(dialog, R.id.tvCreditLimitTitle));
        assertEquals("0.0", row(dialog, R.id.tvBalanceOrDueTitle));
        assertEquals("2550.0", row(dialog, R.id.tvBookedAmountTitle));
        assertEquals("17450.0", row(dialog, R.id.tvAvailableCreditLimitTitle));
    }

    @Test
    public void aNewChemistTypeOrSegmentListReplacesTheStoredOne() throws Exception {
        Home.open("1001", "pass1234");
        AppDatabase db = ((DalveNoApplication) RuntimeEnvironment.getApplication()).getDatabase();
        ChemistTypeDTO wholesale = new ChemistTypeDTO();
        wholesale.setId(172L);
        wholesale.setName("Wholesale Plus");
        ChemistTypeRepository.getInstance(db).replaceAll(Collections.singletonList(wholesale));
        SegmentDTO retail = new SegmentDTO();
        retail.setId(251L);
        retail.setName("Retail Plus");
        SegmentRepository.getInstance(db).replaceAll(Collections.singletonList(retail));
        Device.runUntil(() -> query("SELECT id, name FROM chemist_types").contains("Wholesale Plus")
                && query("SELECT id, name FROM segments").contains("Retail Plus"), 10_000);
        assertEquals("172,Wholesale Plus", query("SELECT id, name FROM chemist_types ORDER BY __id"));
        assertEquals("251,Retail Plus", query("SELECT id, name FROM segments ORDER BY __id"));
    }
}
