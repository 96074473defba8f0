package com.dalveno.generic.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.dashboard2.DashboardDialogFragment;
import app.dashboard2.DashboardMenuBuilder;
import app.databinding.FragmentDashboardBinding;

import com.dalveno.generic.Device;
import com.dalveno.generic.Home;
import com.dalveno.generic.StandIn;
import com.dalveno.generic.receiver.LocationBroadcastReceiver;
import com.dalveno.generic.ui.BlankActivity;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.Views;
import com.dalveno.generic.workmanager.DashboardApiWorker;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import menu.MenuItem2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The home screen's dashboard: its counts, its add sheet, and the receivers that run beside it. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The view beside a card's label: a count's value, or the attendance card's add badge. */
    private static View beside(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return ((ViewGroup) view.getParent()).getChildAt(1);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = beside(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs the dashboard's periodic work as the system's job scheduler has WorkManager run it. */
    private static void runDashboardWork(HomeActivity home) {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(home, DashboardApiWorker.class.getName(), parameters).startWork();
    }

    /** Waits until the view beside the label shows the text. */
    private static void untilBeside(HomeActivity home, String label, String text) throws InterruptedException {
        Device.runUntil(() -> {
            View value = beside(home.getWindow().getDecorView(), label);
            return value != null && text.equals(((TextView) value).getText().toString());
        }, 30_000);
    }

    @Test
    public void doctorVisitCardShowsTheCountTheWorkerStored() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        runDashboardWork(home);
        // The seed holds two visits of 1001.
        untilBeside(home, home.getString(R.string.label_doctor_visits), "2");
    }

    @Test
    public void aUserAllowedToChangeThePasswordFindsItInTheDashboardMenu() throws Exception {
        HomeActivity home = Home.open("1001", "pass1234");
        Home.frames(home, 20);
        FragmentDashboardBinding dashboard = Views.binding(Home.screen(home));
        assertTrue(dashboard.toolbar.getToolbar().getMenu().findItem(R.id.change_password).isVisible());
    }

    @Test
    public void theNewNoticePromptIsNotAskedAgainForTheSameNotices() throws Exception {
        Home.open("1001", "pass1234");
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, Home.signInAndSync("1001", "pass1234")).setup().get();
        Home.frames(again, 25);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertFalse(ShadowDialog.getLatestDialog().isShowing() && message.getText().toString().equals(again.getString(R.string.new_notice_available)));
    }

    @Test
    public void workerGivesTheManagersToDoListItsPendingCounts() throws Exception {
        HomeActivity home = Home.open("1002", "pass5678");
        runDashboardWork(home);
        // The seed holds one leave of the field user awaiting the manager's decision.
        untilBeside(home, home.getString(R.string.pending_tv, home.getString(R.string.to_do_leave)), "1");
    }

    @Test
    public void badgeOpensTheAddSheetAndEachEntryItsScreen() throws Exception {
        // The device's shared storage, to which the user has given the app all-files access, which
        // the prescription entry asks for first.
        ShadowEnvironment.addExternalDir("external");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        HomeActivity home = Home.open("1001", "pass1234");
        NavController navController = Home.navController(home);
        List<MenuItem2> items = DashboardMenuBuilder.buildMenuItems(home);
        assertTrue(items.size() > 1);
        for (MenuItem2 item : items) {
            View badge = beside(home.getWindow().getDecorView(), home.getString(R.string.attendance));
            assertTrue(badge.isShown());
            badge.performClick();
            Home.frames(home, 3);
            DashboardDialogFragment sheet = (DashboardDialogFragment) Home.screen(home).getChildFragmentManager()
                    .getFragments().get(0);
            RecyclerView list = sheet.requireView().findViewById(R.id.recycler_view);
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, items.indexOf(item));
            row.itemView.performClick();
            Home.frames(home, 10);
            assertEquals(item.getDestinationId(), navController.getCurrentDestination().getId());
            navController.popBackStack();
            Home.frames(home, 5);
        }
    }

    @Test
    public void bootAndProviderBroadcastsReachTheirReceivers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.signIn(app, "1001", "pass1234");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(LocationBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BlankActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
