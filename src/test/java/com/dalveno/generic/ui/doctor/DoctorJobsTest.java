package com.dalveno.generic.ui.doctor;

import static com.dalveno.generic.ui.doctorVisit.VisitJobsTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.databinding.FragmentHostBinding;
import app.databinding.SiteListFilterDialogFragmentBinding;
import app.doctor.task.DoctorListFetcher;
import app.util.TokenPrefs;
import chamber.MapViewModel;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Doctors, chambers, competitor products and sites, from sign-in and sync through the screens a user opens. */
@RunWith(RobolectricTestRunner.class)
public class DoctorJobsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static View find(View view, Predicate<View> test) {
        if (view.isShown() && test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        find(view, v -> {
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
            return false;
        });
        return texts;
    }

    private static View screen(HomeActivity home) {
        return Home.screen(home).getView();
    }

    /** Clicks the text's view, or the nearest view around it that takes clicks (a row, a section). */
    private static void click(View root, String text) {
        View view = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static EditText box(View root, String hint) {
        return ((TextInputLayout) find(root, v -> v instanceof TextInputLayout
                && hint.contentEquals(((TextInputLayout) v).getHint()))).getEditText();
    }

    /** Lays the screen out frame by frame until the condition holds (about ten seconds at most). */
    private static void until(HomeActivity home, BooleanSupplier condition) throws InterruptedException {
        for (int frame = 0; frame < 400 && !condition.getAsBoolean(); frame++) Home.frames(home, 1);
        assertTrue("timed out on " + texts(screen(home)) + " " + dialogText(), condition.getAsBoolean());
    }

    /**
     * The field user's home after sign-in and sync, on the screen (given the doctor id its callers
     * pass) once it shows the text.
     */
    private static HomeActivity open(int destination, Long doctorId, String shown) throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Bundle args = new Bundle();
        if (doctorId != null) args.putLong("DOCTOR_ID", doctorId);
        Home.navController(home).navigate(destination, args);
        until(home, () -> texts(screen(home)).contains(shown));
        return home;
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : String.join("|", texts(dialog.getWindow().getDecorView()));
    }

    /** The rows of the query, each as its columns joined by commas, the rows joined by semicolons. */
    public static String query(String sql) {
        try (Cursor cursor = ((DalveNoApplication) RuntimeEnvironment.getApplication()).getDatabase()
                .getOpenHelper().getReadableDatabase().query(sql)) {
            List<String> rows = new ArrayList<>();
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) row.add(cursor.getString(i));
                rows.add(String.join(",", row));
            }
            return String.join(";", rows);
        }
    }

    /**
     * On the field user's screen at the destination, clicks the view that clears the tables and
     * starts a sync, and recreates the screen while the database is held, so the sync cannot answer
     * first; the progress dialog the click opened.
     */
    public static Dialog recreatedDuringReset(int destination, Function<Fragment, View> reset) throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(
                HomeActivity.class, Home.signInAndSync("1001", "pass1234")).setup();
        Home.navController(controller.get()).navigate(destination);
        Home.frames(controller.get(), 40);
        SupportSQLiteDatabase database = ((DalveNoApplication) RuntimeEnvironment.getApplication())
                .getDatabase().getOpenHelper().getWritableDatabase();
        database.beginTransaction();
        reset.apply(Home.screen(controller.get())).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        controller.recreate();
        database.endTransaction();
        return progress;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void chamberIsEditedFromItsDetailsAndItsLocationUpdated() throws Exception {
        HomeActivity home = open(R.id.dest_chamber_list, 41L, "Dr. Selim Hossain Chamber");
        NavController nav = Home.navController(home);
        click(screen(home), "Dr. Selim Hossain Chamber");
        Home.frames(home, 25);
        click(screen(home), "Edit");
        Home.frames(home, 25);
        EditText name = box(screen(home), "Chamber name");
        assertEquals("Dr. Selim Hossain Chamber", name.getText().toString());
        name.setText("");
        click(screen(home), "Submit");
        assertTrue(dialogText().contains(string(R.string.chamber_name_select_warning)));
        ShadowDialog.getLatestDialog().dismiss();
        name.setText("Selim Heart Centre");
        click(screen(home), "Submit");
        until(home, () -> dialogText().contains(string(R.string.submit_successful)));
        ShadowDialog.getLatestDialog().dismiss();
        nav.navigateUp();
        until(home, () -> nav.getCurrentDestination().getId() == R.id.dest_chamber_list
                && texts(screen(home)).contains("Selim Heart Centre"));

        click(screen(home), "Selim Heart Centre");
        Home.frames(home, 25);
        click(screen(home), "Update location");
        Home.frames(home, 10);
        assertEquals(R.id.dest_update_location_and_image, nav.getCurrentDestination().getId());
        // The device's location fix and the picture taken, as the screen's callbacks store them.
        MapViewModel location = new ViewModelProvider(Home.screen(home)).get(MapViewModel.class);
        location.setLatitude(23.8101);
        location.setLongitude(90.4125);
        location.postMessage("chamber413.jpg");
        Home.frames(home, 5);
        click(screen(home), "Submit");
        until(home, () -> dialogText().contains(string(R.string.update_successful)));
        assertEquals("41,23.8101,90.4125",
                query("SELECT doctorId, latitude, longitude FROM chambers WHERE id=413"));
    }

    @Test
    public void chamberWithoutALatitudeShowsNoMapIcon() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        ((DalveNoApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper()
                .getWritableDatabase().execSQL("UPDATE chambers SET latitude = NULL WHERE id = 413");
        Bundle args = new Bundle();
        args.putLong("DOCTOR_ID", 41L);
        Home.navController(home).navigate(R.id.dest_chamber_list, args);
        until(home, () -> texts(screen(home)).contains("Dr. Selim Hossain Chamber"));
        assertNull(find(find(screen(home), v -> v instanceof RecyclerView), v -> v instanceof ImageView));
    }

    @Test
    public void chamberMobileSavedInAnEditIsShownWhenEditedAgain() throws Exception {
        HomeActivity home = open(R.id.dest_chamber_list, 41L, "Dr. Selim Hossain Chamber");
        NavController nav = Home.navController(home);
        click(screen(home), "Dr. Selim Hossain Chamber");
        Home.frames(home, 25);
        click(screen(home), "Edit");
        Home.frames(home, 25);
        box(screen(home), "Mobile").setText("01711000413");
        click(screen(home), "Submit");
        until(home, () -> dialogText().contains(string(R.string.submit_successful)));
        ShadowDialog.getLatestDialog().dismiss();
        nav.navigateUp();
        until(home, () -> nav.getCurrentDestination().getId() == R.id.dest_chamber_list);
        click(screen(home), "Dr. Selim Hossain Chamber");
        Home.frames(home, 25);
        click(screen(home), "Edit");
        Home.frames(home, 25);
        assertEquals("01711000413", box(screen(home), "Mobile").getText().toString());
    }

    @Test
    public void doctorIsEditedKeepingItsCodeAndMarketCategory() throws Exception {
        HomeActivity home = open(R.id.dest_doctor_details, 41L, "Edit");
        click(screen(home), "Edit");
        Home.frames(home, 40);
        assertEquals("D41", box(screen(home), "Code").getText().toString());
        box(screen(home), "Doctor name").setText("Dr. Selim Hossain Khan");
        box(screen(home), "Mobile").setText("01711000041");
        List<String> shown = texts(screen(home));
        assertEquals(List.of("Brands", "Zenocard", "Pantorex", "Brand 3"), shown.subList(shown.indexOf("Brands"), shown.indexOf("Brands") + 4));
        ((ViewGroup) find(screen(home), v -> v instanceof TextView && "Brand 3".contentEquals(((TextView) v).getText())).getParent()).getChildAt(1).performClick();
        Home.frames(home, 10);
        click(Home.screen(home).getChildFragmentManager().findFragmentByTag("product_brand").getView(), "Cefamix");
        Home.frames(home, 10);
        click(screen(home), "Submit");
        until(home, () -> dialogText().contains(string(R.string.doctor_submit_successful)));
        assertEquals("D41,Dr. Selim Hossain Khan", query("SELECT code, name FROM doctors WHERE id=41"));
        assertEquals("131,A", query("SELECT categoryId, categoryName FROM doctor_markets WHERE doctorId=41"));
        Home.open("1001", "pass1234");
        assertEquals("Zenocard;Pantorex;Cefamix", query("SELECT productBrandName FROM doctor_product_brands WHERE doctorId=41 ORDER BY priority"));
    }

    @Test
    public void doctorMenuOffersAddSurveyOnce() throws Exception {
        HomeActivity home = open(R.id.dest_doctor_details, 41L, "Edit");
        until(home, () -> texts(screen(home)).contains(string(R.string.menu_survey_list)));
        assertEquals(1, texts(screen(home)).stream().filter(string(R.string.menu_survey_add)::equals).count());
    }

    @Test
    public void doctorDetailsShowTheSyncedBrandNames() throws Exception {
        HomeActivity home = open(R.id.dest_doctor_details, 41L, "Edit");
        until(home, () -> texts(screen(home)).containsAll(List.of("Brand 1", "Zenocard", "Brand 2", "Pantorex")));
    }

    @Test
    public void chambersAndBrandsAreHeldOnceAfterSigningInAgain() throws Exception {
        Home.open("1001", "pass1234");
        Home.open("1002", "pass5678");
        HomeActivity home = open(R.id.dest_chamber_list, 41L, "Dr. Selim Hossain Chamber");
        assertEquals(1, texts(screen(home)).stream().filter("Dr. Selim Hossain Chamber"::equals).count());
        assertEquals("41,1,2", query("SELECT doctorId, COUNT(*), (SELECT COUNT(*) FROM doctor_product_brands WHERE doctorId=41) FROM chambers WHERE doctorId=41"));
    }

    @Test
    public void syncedDoctorsShowTheirMarketCategoryAndKeepTheMarketLevel() throws Exception {
        open(R.id.dest_doctor_list, null, "B: Territory A");
        assertEquals("41,A,3;42,B,3;43,A,3;25001,B,3",
                query("SELECT doctorId, categoryName, marketLevelRank FROM doctor_markets ORDER BY doctorId"));
    }

    @Test
    public void doctorListPagesAreAllSavedWhenTheFirstPageIsNotTheLast() throws Exception {
        HomeActivity home = open(R.id.dest_doctor_list, null, "B: Territory A");
        ((DalveNoApplication) RuntimeEnvironment.getApplication()).getDatabase()
                .getOpenHelper().getWritableDatabase().execSQL("DELETE FROM doctors");
        DoctorListFetcher loader = field(Home.screen(home), "dataLoader");
        loader.setPageSize(2);
        loader.loadNextPage();
        until(home, () -> query("SELECT COUNT(*) FROM doctors").equals("4"));
    }

    @Test
    public void theDoctorResetDialogClosesWhenTheScreenIsRecreatedDuringTheSync() throws Exception {
        assertFalse(recreatedDuringReset(R.id.dest_doctor_list,
                screen -> screen.getView().findViewById(R.id.tv_refresh)).isShowing());
        Device.runUntil(() -> query("SELECT COUNT(*) FROM doctors").equals("4"), 20_000);
    }

    @Test
    public void aDoctorResetRefusedForAnExpiredSessionKeepsTheStoredDoctorTotal() throws Exception {
        HomeActivity home = open(R.id.dest_doctor_list, null, "B: Territory A");
        String total = "SELECT value FROM shared_pref_table WHERE key='SHARED_PREF_TOTAL_DOCTORS_KEY'";
        assertEquals("4", query(total));
        TokenPrefs.setAccessToken(home, "expired");
        screen(home).findViewById(R.id.tv_refresh).performClick();
        until(home, () -> dialogText().contains(string(R.string.common_refresh_token_updated)));
        Home.frames(home, 50);
        assertEquals("4", query(total));
    }

    @Test
    public void addedCompetitorProductIsListedOnce() throws Exception {
        HomeActivity home = open(R.id.dest_competitor_product_list, null, "Amlovas 5mg");
        NavController nav = Home.navController(home);
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_add).isVisible());
        menu.performIdentifierAction(R.id.action_add, 0);
        Home.frames(home, 25);
        box(screen(home), "Product name").setText("Losacor 50mg");
        box(screen(home), "Trade price").setText("8.25");
        click(screen(home), "Submit");
        assertTrue(dialogText().contains(string(R.string.competitor_product_competitor_name_validation)));
        ShadowDialog.getLatestDialog().dismiss();
        click(screen(home), "Competitor name");
        Home.frames(home, 10);
        View picker = Home.screen(home).getChildFragmentManager().findFragmentByTag("company_name").getView();
        click(picker, "Other Pharma Ltd.");
        Home.frames(home, 25);
        click(screen(home), "Competitor product brand");
        Home.frames(home, 10);
        click(Home.screen(home).getChildFragmentManager().findFragmentByTag("company_name").getView(),
                string(R.string.menu_item_add));
        Dialog brand = ShadowDialog.getLatestDialog();
        ((EditText) find(brand.getWindow().getDecorView(), v -> v instanceof EditText)).setText("Losacor");
        ((AlertDialog) brand).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Home.frames(home, 10);
        click(screen(home), "Submit");
        until(home, () -> dialogText().contains(string(R.string.competitor_product_added_successfully)));
        ShadowDialog.getLatestDialog().dismiss();
        nav.navigateUp();
        until(home, () -> texts(screen(home)).containsAll(List.of("Amlovas 5mg", "Losacor 50mg")));
        assertEquals(1, texts(screen(home)).stream().filter("Losacor 50mg"::equals).count());
        assertEquals(texts(screen(home)).toString(), 2, texts(screen(home)).stream().filter("Other Pharma Ltd."::equals).count());
        assertEquals("2", query("SELECT COUNT(*) FROM competitor_products"));
    }

    @Test
    public void siteDetailsShowTheMarketAndOwner() throws Exception {
        HomeActivity home = open(R.id.dest_site_list, null, "Riverside Clinic Site");
        click(screen(home), "Riverside Clinic Site");
        until(home, () -> texts(screen(home)).contains("Owner: Karim Uddin"));
        assertTrue(texts(screen(home)).containsAll(List.of("Market: Territory B (TB)", "Mobile: 01711000002")));
        Home.navController(home).navigateUp();
        Home.frames(home, 25);
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        until(home, () -> dialogText().contains("Owner type|All|Site type|All"));
        SiteListFilterDialogFragmentBinding filter = Views.binding(
                Home.screen(home).getChildFragmentManager().findFragmentByTag("filter"));
        filter.territoryFilter.spinner.setSelection(1);
        assertEquals("Construction", filter.territoryFilter.spinner.getSelectedItem());
        Home.frames(home, 5);
        filter.buttons.applyButton.performClick();
        Home.frames(home, 25);
        until(home, () -> texts(screen(home)).containsAll(List.of("North Construction Site", "Riverside Clinic Site")));
    }

    @Test
    public void doctorsWaitingForApprovalAreListedWithoutTheApprovedOnes() throws Exception {
        HomeActivity home = open(R.id.dest_doctor_list, null, "B: Territory A");
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        Home.frames(home, 10);
        FragmentHostBinding filter = Views.binding(
                Home.screen(home).getChildFragmentManager().findFragmentByTag("filter"));
        filter.bodySection.spinner.setSelection(2);
        Home.frames(home, 5);
        filter.footerSection.applyButton.performClick();
        until(home, () -> texts(screen(home)).stream().anyMatch(text -> text.contains("Dr. Shirin Sultana")));
        Home.frames(home, 60);
        List<String> shown = texts(screen(home));
        assertTrue(shown.toString(), shown.stream().noneMatch(text -> text.contains("Dr. Selim Hossain")));
    }
}
