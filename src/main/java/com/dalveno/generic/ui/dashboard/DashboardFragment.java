/*
 * Builds the home dashboard screen as a fragment: it wires toolbar, menu and card clicks to
 * navigation, renders attendance, tour and count summaries from view-model LiveData, and shows
 * update, attendance and notice prompts. onAttach stores the host as context and as two callbacks,
 * onCreateView inflates the binding, and onActivityCreated then creates the view models, registers
 * listeners and observers, runs refreshDashboard and schedules a periodic background sync.
 * Summaries arrive as LabelEntry lists whose values hold comma-separated fields, and each emission
 * is also merged into the view model's settings map, which feeds the pending to-do rows. Loader
 * tasks report back through onResult, which carries on the attendance load and the logout steps.
 * Every AlertDialog this class builds is kept in one list so that dismissDialogs and onDestroy can
 * close them together.
 */
package com.dalveno.generic.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import attendance.AttendanceList;

import app.callback.Refreshable;
import app.menu.MenuAdapter;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.OrganizationDTO;
import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.workmanager.DashboardApiWorker;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.glide.DebugFlags;

import app.distribution.LabelEntry;

import app.databinding.FragmentDashboardBinding;
import app.databinding.DashboardListItemBinding;
import app.databinding.DashboardOrderCountItemBinding;
import app.databinding.DashboardPrescriberCountItemBinding;
import app.databinding.ToDoListItemBinding;

import app.error.ValidationException;

import app.firebase.FirebaseApproveTask;

import app.leave3.LeaveReportFragment;

import menu.MenuItem2;
import model.PagedData;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import enums.Permission;

import app.attendance.ui.AttendanceReportFragment;

import app.repository.ConfigRepository;

import app.user.SimpleSuccessLoader;

import app.util.AttendanceHelper;
import app.callback.DashboardCallback;
import app.util.DashboardMenuBuilder;
import app.util.FeatureAccess;
import app.util.UpdatePrefs;
import app.util.UserPrefs;

import app.dashboard2.DashboardDialogFragment;
import app.dashboard2.DashboardViewModel;
import app.dashboard2.FlagViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class DashboardFragment extends Fragment implements ResultListener {

    /**
     * Fragment-scoped view model holding screen state and permission checks; it is created in
     * onActivityCreated, so no method that reads it may run before that.
     */
    private DashboardViewModel dashboardViewModel;
    /**
     * Set in onCreateView and used by every render and navigation method; all views are reached
     * through it.
     */
    private FragmentDashboardBinding binding;
    /**
     * The host passed to onAttach; navigation helpers cast it to Activity, so the host must be an
     * Activity.
     */
    private Context context;
    /**
     * The same host cast to DashboardCallback; onUpdateSkipClick reports a skipped update through
     * it.
     */
    private DashboardCallback callback;
    /**
     * The host cast to Refreshable; its refresh() is the last step of the logout chain, run from
     * onResult.
     */
    private Refreshable navigationCallback;
    /**
     * Activity-scoped, so other screens of the same activity share its flag; a true value asks
     * this fragment to load today's attendance.
     */
    private FlagViewModel sharedViewModel;
    /**
     * Every AlertDialog this class builds is added here so dismissDialogs can close them at once;
     * created lazily by whichever method first shows a dialog, so it stays null until then.
     */
    private List<AlertDialog> dialogs;

    /**
     * Once true, refreshDashboard skips the update check; onActivityCreated sets it after its
     * first refresh and onUpdateSkipClick sets it too, so one instance checks for an update at
     * most on its first view creation.
     */
    private boolean isUpdateDismissed = false;
    /**
     * Limits the new-notice prompt to one showing per view creation; onActivityCreated resets it
     * to false just before refreshDashboard.
     */
    private boolean isNoticeShown = false;

    /**
     * Reads the first entry only, as comma-separated fields: field 0 is a long time value and
     * field 2 the zone name. Location and date text change only when that time falls on today, and
     * the location also needs a non-blank zone, so older data leaves the current text in place. A
     * null value or a bad number is only logged, and the date then stays 0.
     */
    private void renderTourSummary(final List<LabelEntry> items) {
        boolean isValid = CollectionUtils.isNotEmpty(items);
        String zoneName = null;
        long attendanceDate = 0;
        String attendanceDateStr = "";
        if (isValid) {
            String str = items.get(0).getValue();
            try {
                String[] s = str.split(",");
                try {
                    if (s.length > 0) {
                        attendanceDate = Long.parseLong(s[0]);
                        attendanceDateStr = DateUtils.formatDate(DateUtils.toDate(Long.valueOf(s[0])));
                    }
                    if (s.length > 1) {
                        String shift = s[1];
                    }
                    if (s.length > 2) {
                        zoneName = s[2];
                    }
                    if (s.length > 3) {
                        String zoneCode = s[3];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Calendar today = Calendar.getInstance();
        boolean isToday = DateUtils.isSameDay(DateUtils.toDate(attendanceDate), today);
        if (CollectionUtils.isNotBlank(zoneName) && isToday) {
            binding.locationText.setText(zoneName);
        }
        if (isToday) {
            binding.dateText.setText(attendanceDateStr);
        }
    }

    /**
     * Uses the first entry's leading comma-separated field as a long time value. Whether it falls
     * on today decides both the view model's dialog flag and whether dayStatusText shows the
     * formatted date or the placeholder string. Both branches write the text, so an old or
     * unreadable entry replaces it with the placeholder.
     */
    private void renderDayStatus(final List<LabelEntry> items) {
        boolean isValid = CollectionUtils.isNotEmpty(items);
        long attendanceDate = 0;
        String attendanceDateStr = "";
        if (isValid) {
            String str = items.get(0).getValue();
            try {
                String[] s = str.split(",");
                try {
                    if (s.length > 0) {
                        // Formatting runs before the parse, so a value that fails here leaves
                        // attendanceDate at 0 and the day check then behaves as for an empty list.
                        attendanceDateStr = DateUtils.formatDate(DateUtils.toDate(Long.valueOf(s[0])));
                        attendanceDate = Long.parseLong(s[0]);
                    }
                    if (s.length > 1) {
                        String shift = s[1];
                    }
                    if (s.length > 2) {
                        String zoneCode = s[2];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Calendar today = Calendar.getInstance();
        boolean isToday = DateUtils.isSameDay(DateUtils.toDate(attendanceDate), today);
        dashboardViewModel.setDialogVisible(isToday);
        if (isToday) {
            binding.dayStatusText.setText(attendanceDateStr);
        } else {
            binding.dayStatusText.setText(getResources().getString(R.string.dummy_string));
        }
    }

    /**
     * Only onActivityCreated calls this, so it runs once per view creation: grid menu, attendance
     * prompt, notice prompt, optional child report fragments, name label and colors, then the
     * update check unless already done.
     */
    private void refreshDashboard() {
        dashboardViewModel.loadUserRole();
        setupRecyclerView();
        checkAttendanceSubmitted();
        showNewNoticeDialog();
        showReportFragment();
        showFeatureFragment();
        // The user id is read once rather than observed, so the label shows whatever value the
        // LiveData holds at this moment, possibly none.
        binding.toolbar.nameTv.setText(dashboardViewModel.getUserId().getValue());
        DialogUtils.applyBackgroundColor(context, binding.attendanceCard, R.color.colorAttendanceBackground);
        DialogUtils.applyBackgroundColor(context, binding.headerBar, R.color.colorPrimary);
        DialogUtils.applyBackgroundColor(context, binding.badge, R.color.colorWhite);
        if (!isUpdateDismissed) {
            checkAppUpdate();
        }
    }

    /**
     * Shows the update dialog only when the stored organization has both a latest version and an
     * app URL and compareVersions ranks the latest above the installed one, a result of 1. A
     * minimum version above the installed one makes it a forced update: the force message is shown
     * and the cancel button hidden, and since the dialog is not cancelable the install button is
     * then the only way out.
     */
    private void checkAppUpdate() {
        OrganizationDTO organizationDTO = UserPrefs.getOrganization(context);
        if (organizationDTO != null) {
            String rawMinAppVersion = organizationDTO.getMinimumAndroidAppVersion();
            // Installed app version
            final String currentAppVersion = "2.23.6";
            // A missing minimum falls back to the installed version, so the force check then
            // compares the installed version with itself.
            final String minimumAppVersion =
                    rawMinAppVersion != null ? rawMinAppVersion : currentAppVersion;
            final String latestAppVersion = organizationDTO.getAndroidAppVersion();
            // A blank latest version or a blank URL ends the check with no dialog.
            if (CollectionUtils.isBlank(latestAppVersion) ||
                    CollectionUtils.isBlank(organizationDTO.getAndroidAppUrl())) {
                return;
            }
            int latestVersionCompare = CollectionUtils.compareVersions(latestAppVersion,
                    currentAppVersion);
            if(latestVersionCompare==1) {
                if (dialogs == null) {
                    dialogs = new ArrayList<>();
                }
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setView(R.layout.app_update_alert_dialog)
                        .setCancelable(false)
                        .create();
                // show() comes before the findViewById calls because the custom layout's views are
                // only created when the dialog is shown; earlier lookups would return null, which
                // the checks below guard against.
                dialog.show();
                dialogs.add(dialog);
                Button btnInstall = dialog.findViewById(R.id.btn_install);
                Button btnCancel = dialog.findViewById(R.id.btn_cancel);
                TextView textMessage = dialog.findViewById(R.id.tv_body);
                int minimumVersionCompare = CollectionUtils.compareVersions(minimumAppVersion,
                        currentAppVersion);
                boolean isForceUpdate = minimumVersionCompare == 1;
                if (isForceUpdate) {
                    if (textMessage != null) {
                        textMessage.setText(getResources().getString(R.string.app_update_message_force));
                    }
                    if (btnCancel != null) {
                        btnCancel.setVisibility(View.GONE);
                    }
                } else {
                    if(textMessage!=null) {
                        textMessage.setText(getResources().getString(R.string.app_update_message_normal));
                    }
                }
                // In the forced case the cancel button is hidden but keeps its listener, which
                // only closes this dialog.
                if (btnCancel != null) {
                    btnCancel.setOnClickListener((v) -> onUpdateLaterClick(dialog, v));
                }
                // The install button goes through onUpdateSkipClick, which closes every tracked
                // dialog and marks the update as handled for this instance and the host.
                if (btnInstall != null) {
                    btnInstall.setOnClickListener((v) -> onUpdateSkipClick(dialog, v));
                }
            }
        }
    }

    /**
     * Adds the attendance report as a child fragment only when DebugFlags.enabled is on and the
     * view model allows the report. replace swaps out whatever fragment the container already
     * holds, so repeated calls leave one report fragment rather than a stack.
     */
    private void showReportFragment() {
        if (!DebugFlags.enabled || !dashboardViewModel.isAttendanceReportAllowed()) {
            return;
        }
        AttendanceReportFragment reportFragment = AttendanceReportFragment.newInstance();
        // Begin a fragment transaction
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace the container with the new fragment
        fragmentTransaction.replace(binding.reportFragmentContainer.getId(), reportFragment);
        // Commit the transaction
        fragmentTransaction.commit();
    }

    /**
     * Starts an attendance load for the current day: AttendanceList gets type 1 with from and to
     * dates both set to now, and its result comes back through onResult under
     * AttendanceList.requestCode.
     */
    private void showDateRangeDialog() {
        AttendanceList dialog = new AttendanceList(context, this);
        dialog.setAttendanceType(1);
        dialog.setFromDate(Calendar.getInstance());
        dialog.setToDate(Calendar.getInstance());
        dialog.loadNextPage();
    }

    /**
     * Second step of the logout chain: runs SimpleSuccessLoader, whose result in onResult asks the
     * host to refresh.
     */
    private void showPlanDialog() {
        SimpleSuccessLoader simpleSuccessLoader = new SimpleSuccessLoader(context, this);
        simpleSuccessLoader.loadNextPage();
    }

    /**
     * First step of the logout chain: sends the push token through FirebaseApproveTask, and
     * onResult continues with showPlanDialog when that succeeds.
     */
    private void showFcmTokenDialog(String token) {
        FirebaseApproveTask tokenUpdateLoader = new FirebaseApproveTask(context, this);
        tokenUpdateLoader.setToken(token);
        tokenUpdateLoader.loadNextPage();
    }

    /**
     * Starts targetClass as a new activity, copying the arguments bundle into the intent when one
     * is given; a null class does nothing.
     */
    private void openActivity(Class<?> targetClass, Bundle arguments) {
        if (targetClass == null) {
            return;
        }
        Intent intent = new Intent(context, targetClass);
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        context.startActivity(intent);
    }

    /**
     * Does nothing when navigationCallback is null; otherwise asks the host to refresh, which ends
     * the logout chain.
     */
    private void notifyCallback() {
        if (this.navigationCallback != null) {
            this.navigationCallback.refresh();
        }
    }

    /**
     * Logout runs as a chain. Push auto-init is turned off, then the current token is read and
     * sent through FirebaseApproveTask. onResult then starts SimpleSuccessLoader, and its success
     * calls navigationCallback.refresh(). deleteToken is issued right away without waiting for the
     * getToken listener. If getToken fails, the chain stops here and refresh never runs.
     */
    private void unregisterPushToken() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            final String token = task.getResult();
            showFcmTokenDialog(token);
        });
        FirebaseMessaging.getInstance().deleteToken();
    }

    /**
     * Four-column vertical grid of the view model's menu items; the whole section is hidden when
     * that list is empty. A new adapter is set on each call, so calling again rebuilds the grid
     * from the current list.
     */
    private void setupRecyclerView() {
        binding.featureSection.setVisibility(
                CollectionUtils.isEmpty(dashboardViewModel.getMenuItems()) ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = binding.recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip relaying itself out.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new MenuAdapter(this.context, dashboardViewModel.getMenuItems()));
    }

    /**
     * The value observed from getUserName is treated as a relative image path: resolveImageUrl
     * turns it into a full URL, and Picasso loads it with the profile icon both as placeholder and
     * as the error fallback, cropped to a circle.
     */
    private void loadProfileImage(String relativeUrl) {
        String url = CollectionUtils.resolveImageUrl(relativeUrl);
        Picasso.get()
                .load(url)
                .placeholder(getResources().getDrawable(R.drawable.ic_profile_new))
                .error(getResources().getDrawable(R.drawable.ic_profile_new))
                .transform(new CircleCropTransform())
                .into(binding.toolbar.profileImage);
    }

    /**
     * Finds the controller from this fragment's root view, unlike the summary clicks, which look
     * up the activity's nav host view by id.
     */
    private void openSettings() {
        NavController navController = Navigation.findNavController(binding.getRoot());
        navController.navigate(R.id.dest_settings);
    }

    /**
     * Dismisses only dialogs still showing, skipping null entries, then empties the list so closed
     * dialogs are no longer held.
     */
    private void dismissDialogs() {
        if (dialogs != null) {
            for (AlertDialog dialog : dialogs) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            dialogs.clear();
        }
    }

    /**
     * Same gating and replace pattern as showReportFragment, using the leave report, the feature
     * container and the leave account check.
     */
    private void showFeatureFragment() {
        if (!DebugFlags.enabled || !dashboardViewModel.isLeaveAccountAllowed()) {
            return;
        }
        LeaveReportFragment featureFragment = LeaveReportFragment.newInstance();
        // Begin a fragment transaction
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace the container with the new fragment
        fragmentTransaction.replace(binding.featureFragmentContainer.getId(), featureFragment);
        // Commit the transaction
        fragmentTransaction.commit();
    }

    /**
     * Each menu click returns false, so it is not marked as consumed and normal menu handling may
     * still run. Change password is hidden when the view model disallows it, and its listener is
     * only attached when allowed.
     */
    private void setupMenuListeners() {
        // Setup listener for about click
        binding.toolbar.getToolbar().getMenu().findItem(R.id.about).setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        openSettings();
                        return false;
                    }
                });

        // Setup listener for logout click
        binding.toolbar.getToolbar().getMenu().findItem(R.id.logout).setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (dialogs == null) {
                            dialogs = new ArrayList<>();
                        }
                        // The logout confirmation is tracked like the other dialogs; confirming
                        // first closes every tracked dialog and then starts the logout chain in
                        // unregisterPushToken.
                        dialogs.add(
                                DialogUtils.showConfirmDialog(context,
                                        R.string.dialog_title_warning, R.string.dashboard_logout_message,
                                        (dialog, which) -> {
                                            dismissDialogs();
                                            unregisterPushToken();
                                        }, null)
                        );
                        return false;
                    }
                });

        // Setup listener for profile info click
        binding.toolbar.getToolbar().getMenu().findItem(R.id.profile_info).setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        openProfileInfo();
                        return false;
                    }
                });

        // Setup listener for change password click
        if (!dashboardViewModel.isPasswordChangeAllowed()) {
            binding.toolbar.getToolbar().getMenu().findItem(R.id.change_password).setVisible(false);
        } else {
            binding.toolbar.getToolbar().getMenu().findItem(R.id.change_password).setVisible(true);
            binding.toolbar.getToolbar().getMenu().findItem(R.id.change_password).setOnMenuItemClickListener(
                    new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            openChangePassword();
                            return false;
                        }
                    });
        }
    }

    private void openProfileInfo() {
        NavController navController = Navigation.findNavController(binding.getRoot());
        navController.navigate(R.id.dest_profile_info);
    }

    private void openChangePassword() {
        NavController navController = Navigation.findNavController(binding.getRoot());
        navController.navigate(R.id.dest_change_password);
    }

    /**
     * Clears the new-notice flag before navigating, so showNewNoticeDialog will not prompt again
     * until the flag is set elsewhere.
     */
    private void openNoticeList() {
        UpdatePrefs.setHasUpdate(context, false);
        NavController navController = Navigation.findNavController(binding.getRoot());
        navController.navigate(R.id.dest_notice_list);
    }

    /**
     * Only for users with SUBMIT_ATTENDANCE. The view model's progress flag mirrors whether
     * today's attendance is already recorded; when it is not, a cancelable prompt offers to open
     * attendance entry, and the later button just closes it because its listener is null.
     */
    private void checkAttendanceSubmitted() {
        if (!FeatureAccess.isEnabled(context, Permission.SUBMIT_ATTENDANCE)) {
            return;
        }
        boolean isAttendanceSubmitted = AttendanceHelper.isLastAttendanceToday(context);
        dashboardViewModel.setProgressVisible(isAttendanceSubmitted);
        if (!isAttendanceSubmitted) {
            if (dialogs == null) {
                dialogs = new ArrayList<>();
            }
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_message)
                    .setMessage(R.string.attendance_submit_request)
                    .setCancelable(true)
                    .setPositiveButton(R.string.action_dialog_ok,
                            (dialog1, which) -> onSubmitAttendanceConfirmed(dialog1, which))
                    .setNegativeButton(R.string.action_dialog_later, null)
                    .create();
            dialog.show();
            dialogs.add(dialog);
        }
    }

    /**
     * Closes every tracked dialog, this prompt included, before navigating, so no dialog stays
     * over the destination.
     */
    private void onSubmitAttendanceConfirmed(DialogInterface dialog, int which) {
        dismissDialogs();
        openAttendanceAdd();
    }

    /**
     * Skipped when the view model disallows attendance submission, so the prompt's OK button and
     * both attendance clicks then do nothing.
     */
    private void openAttendanceAdd() {
        if (!dashboardViewModel.isAttendanceSubmitAllowed()) {
            return;
        }
        NavController navController = Navigation.findNavController(binding.getRoot());
        navController.navigate(R.id.dest_attendance_add);
    }

    /**
     * A non-zero action id is a destination in the activity's nav host, reached with the item's
     * arguments; otherwise the item's target class is started as an activity. An item with neither
     * is ignored.
     */
    private void onToDoItemClick(MenuItem2 item, View view) {
        if (item.getActionId() != 0) {
            NavController navController = Navigation.findNavController(
                    ((Activity) context).findViewById(R.id.my_nav_host_fragment));
            navController.navigate(item.getActionId(), item.getArguments());
        } else {
            if (item.getTargetClass() != null) {
                openActivity(item.getTargetClass(), item.getArguments());
            }
        }
    }

    /**
     * Picks the entry keyed TeamPrescriberCount when the team count is shown, else
     * SelfPrescriberCount; if several entries share the key, the last one wins. Its value is two
     * numbers: for "12,40" the title shows 12 and the subtitle 40. With no matching key the string
     * stays empty, parsing it throws, and the logged exception leaves both counts at 0.
     */
    private void renderPrescriberSummary(List<LabelEntry> items) {
        // Cleared first so each emission replaces the card instead of adding another one.
        binding.prescriberContainer.removeAllViews();
        long prescriberCount = 0;
        long teamPrescriberCount = 0;
        String key = dashboardViewModel.isTeamRxCountShown() ? "TeamPrescriberCount" :
                "SelfPrescriberCount";
        boolean isValid = CollectionUtils.isNotEmpty(items);
        if (isValid) {
            String str = "";
            for (LabelEntry entry : items) {
                if (entry.getKey() != null && entry.getKey().equals(key)) {
                    str = entry.getValue();
                }
            }
            try {
                String[] s = str.split(",");
                try {
                    if (s.length > 0) {
                        prescriberCount = Long.parseLong(s[0]);
                    }
                    if (s.length > 1) {
                        teamPrescriberCount = Long.parseLong(s[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The card appears when either the team or the self count is shown, and is clickable only
        // with REPORT_MARKET_RX_CALENDAR or REPORT_PRODUCT_RX_CALENDAR.
        if (dashboardViewModel.isTeamRxCountShown() || dashboardViewModel.isSelfRxCountShown()) {
            DashboardPrescriberCountItemBinding itemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dashboard_prescriber_count_item,
                            binding.prescriberContainer, false);
            itemBinding.setTitle(String.valueOf(prescriberCount));
            itemBinding.setSubtitle(String.valueOf(teamPrescriberCount));

            if (FeatureAccess.isEnabled(context, Permission.REPORT_MARKET_RX_CALENDAR) ||
                    FeatureAccess.isEnabled(context, Permission.REPORT_PRODUCT_RX_CALENDAR)) {
                itemBinding.cardView.setOnClickListener(this::onPrescriptionClick);
            }
            binding.prescriberContainer.addView(itemBinding.getRoot());
        }
    }

    /**
     * Same parsing as renderPrescriberSummary with the keys TeamDCRCount or SelfDCRCount: "7,30"
     * puts 7 in the title and 30 in the subtitle, and a missing key leaves both at 0.
     */
    private void renderDcrSummary(List<LabelEntry> items) {
        binding.dcrContainer.removeAllViews();
        long dcrCount = 0;
        long teamDcrCount = 0;
        String key = dashboardViewModel.isTeamDcrCountShown() ? "TeamDCRCount" :
                "SelfDCRCount";
        boolean isValid = CollectionUtils.isNotEmpty(items);
        if (isValid) {
            String str = "";
            for (LabelEntry entry : items) {
                if (entry.getKey() != null && entry.getKey().equals(key)) {
                    str = entry.getValue();
                }
            }
            try {
                String[] s = str.split(",");
                try {
                    if (s.length > 0) {
                        dcrCount = Long.parseLong(s[0]);
                    }
                    if (s.length > 1) {
                        teamDcrCount = Long.parseLong(s[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dashboardViewModel.isTeamDcrCountShown() || dashboardViewModel.isSelfDcrCountShown()) {
            DashboardListItemBinding itemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dashboard_list_item,
                            binding.dcrContainer, false);
            itemBinding.setTitle(String.valueOf(dcrCount));
            itemBinding.setSubtitle(String.valueOf(teamDcrCount));

            // Clickable only with a DCR summary permission, by doctor or by product.
            if (FeatureAccess.isEnabled(context, Permission.REPORT_DCR_SUMMARY_BY_DOCTOR) ||
                    FeatureAccess.isEnabled(context, Permission.REPORT_DCR_SUMMARY_BY_PRODUCT)) {
                itemBinding.cardView.setOnClickListener(this::onDoctorSummaryClick);
            }
            binding.dcrContainer.addView(itemBinding.getRoot());
        }
    }

    /**
     * Key priority: DMS team amount, then DMS self amount, then team amount, else self. The value
     * is a count and an amount, the amount parsed as a double. Amounts above 1000 are shown
     * divided by 1000 in the thousand format, so "5,2500" shows count 5 and 2.5; otherwise the
     * amount is cut to a whole number, so "3,999.9" shows 999, and exactly 1000 takes this second
     * path.
     */
    private void renderOrderSummary(List<LabelEntry> items) {
        binding.orderContainer.removeAllViews();
        long orderCount = 0;
        double orderAmount = 0.0;
        String key = dashboardViewModel.isDmsTeamOrderAmountShown() ?
                "DmsTeamOrderCountAndAmount" :
                dashboardViewModel.isDmsSelfOrderAmountShown() ?
                        "DmsSelfOrderCountAndAmount" :
                        dashboardViewModel.isTeamOrderAmountShown() ? "TeamOrderFromAndCount" :
                                "SelfOrderAmountAndCount";
        boolean isValid = CollectionUtils.isNotEmpty(items);
        if (isValid) {
            String str = "";
            for (LabelEntry entry : items) {
                if (entry.getKey() != null && entry.getKey().equals(key)) {
                    str = entry.getValue();
                }
            }
            try {
                String[] s = str.split(",");
                try {
                    if (s.length > 0) {
                        orderCount = Long.parseLong(s[0]);
                    }
                    if (s.length > 1) {
                        orderAmount = Double.parseDouble(s[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only isOrderCountShown decides whether the card exists; the key choice above only
        // decides which figures it shows.
        if (dashboardViewModel.isOrderCountShown()) {
            DashboardOrderCountItemBinding itemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dashboard_order_count_item,
                            binding.orderContainer, false);
            if (orderAmount > 1000) {
                itemBinding.amountText.setText(DialogUtils.formatResource(context,
                        R.string.dashboard_order_amount_thousand_format2, (orderAmount / 1000)));
            } else {
                itemBinding.amountText.setText(DialogUtils.formatResource(context,
                        R.string.dashboard_order_from2, (long) orderAmount));
            }
            itemBinding.countText.setText(String.valueOf(orderCount));
            // The card is always clickable; onOrderSummaryClick picks the destination from
            // permissions and may do nothing.
            itemBinding.card.setOnClickListener(this::onOrderSummaryClick);
            binding.orderContainer.addView(itemBinding.getRoot());
        }
    }

    /**
     * Rebuilds one pending row per entry from DashboardMenuBuilder. Each row's count comes from
     * the view model's settings map under the item's key, falling back to "0" when the map or the
     * key is missing, and its click goes through onToDoItemClick.
     */
    private void renderToDoList() {
        binding.todoContainer.removeAllViews();
        List<MenuItem2> menuItems = DashboardMenuBuilder.buildMenu(getContext());
        for (MenuItem2 menuItem : menuItems) {
            int icon = menuItem.getIconRes();
            String title = this.context.getResources().getString(menuItem.getTitleRes());
            title = DialogUtils.formatWithLabel(this.context, R.string.pending_tv, title);
            Map<String, String> settings = dashboardViewModel.getSettings();
            String count = settings != null ? settings.get(menuItem.getKey()) : null;
            count = count != null ? count : "0";
            ToDoListItemBinding itemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.to_do_list_item,
                            binding.todoContainer, false);
            itemBinding.setTitle(title);
            itemBinding.imageView.setImageDrawable(this.context.getResources().getDrawable(icon));
            itemBinding.setSubtitle(count);
            itemBinding.layout.setOnClickListener((v) -> onToDoItemClick(menuItem, v));
            binding.todoContainer.addView(itemBinding.getRoot());
        }
    }

    /**
     * DMS order summary permissions win over the plain order summary ones; with neither, the click
     * does nothing.
     */
    private void onOrderSummaryClick(View v) {
        boolean isDmsOrderSummary =
                FeatureAccess.isAnyEnabled(context, Permission.ORDER_SUMMARY_BY_PRODUCT_DMS,
                        Permission.ORDER_SUMMARY_BY_CHEMIST_DMS, Permission.ORDER_SUMMARY_BY_MARKET_DMS);
        boolean isOrderSummary =
                FeatureAccess.isAnyEnabled(context, Permission.REPORT_ORDER_SUMMARY_BY_CHEMIST,
                        Permission.REPORT_ORDER_SUMMARY_BY_PRODUCT);
        if (isDmsOrderSummary) {
            openDmsOrderSummary();
        } else if (isOrderSummary) {
            openOrderSummary();
        }
    }

    /**
     * Like the other summary clicks, navigates in the activity's nav host, found by id, with an
     * empty bundle.
     */
    private void onDoctorSummaryClick(View v) {
        Bundle arguments = new Bundle();
        NavController navController = Navigation.findNavController(
                ((Activity) context).findViewById(R.id.my_nav_host_fragment));
        navController.navigate(R.id.dest_doctor_visit_summary, arguments);
    }

    private void onPrescriptionClick(View v) {
        Bundle arguments = new Bundle();
        NavController navController = Navigation.findNavController(
                ((Activity) context).findViewById(R.id.my_nav_host_fragment));
        navController.navigate(R.id.dest_prescription_summary, arguments);
    }

    private void openDmsOrderSummary() {
        Bundle arguments = new Bundle();
        NavController navController = Navigation.findNavController(
                ((Activity) context).findViewById(R.id.my_nav_host_fragment));
        navController.navigate(R.id.dest_dms_order_summary, arguments);
    }

    private void openOrderSummary() {
        Bundle arguments = new Bundle();
        // TYPE 0 is the only argument the order summary destination receives from this screen.
        arguments.putInt("TYPE", 0);
        NavController navController = Navigation.findNavController(
                ((Activity) context).findViewById(R.id.my_nav_host_fragment));
        navController.navigate(R.id.dest_order_summary, arguments);
    }

    /**
     * Prompts once per view creation when UpdatePrefs reports a new notice. Confirming closes all
     * tracked dialogs and opens the notice list; the other button clears the flag without
     * navigating. Either button clears the flag, so the prompt does not return on the next view
     * creation.
     */
    private void showNewNoticeDialog(){
        if(UpdatePrefs.hasUpdate(context) && !isNoticeShown) {
            if (dialogs == null) {
                dialogs = new ArrayList<>();
            }
            dialogs.add(
                    DialogUtils.showConfirmDialog(context,
                            R.string.dialog_title_message, R.string.new_notice_available,
                            (dialog, which) -> onNoticeConfirmed(dialog, which),
                            (dialog, which) -> onNoticeDismissed(dialog, which))
            );
            isNoticeShown = true;
        }
    }

    private void onNoticeConfirmed(DialogInterface dialog, int which) {
        dismissDialogs();
        openNoticeList();
    }

    private void onNoticeDismissed(DialogInterface dialog, int which) {
        UpdatePrefs.setHasUpdate(context, false);
    }

    /**
     * Only closes the update dialog; refreshDashboard still will not check again in this instance,
     * because onActivityCreated sets isUpdateDismissed after its first refresh.
     */
    private static void onUpdateLaterClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Closes every tracked dialog, marks the update as handled for this instance and reports the
     * skip to the host through DashboardCallback; the second dismiss of an already closed dialog
     * has no further effect.
     */
    private void onUpdateSkipClick(AlertDialog dialog, View view) {
        dismissDialogs();
        isUpdateDismissed = true;
        dialog.dismiss();
        this.callback.setUpdateSkipped(true);
    }

    /**
     * Recent items feed both the tour summary and the count summaries, so one emission updates
     * both; the inbox feeds the day status.
     */
    private void observeViewModels() {
        observeProfileImage(dashboardViewModel.getUserName());
        observeDateTrigger(sharedViewModel.getFlag());
        observeTourSummary(dashboardViewModel.getRecentItems());
        observeDayStatus(dashboardViewModel.getInbox());
        observeSummaries(dashboardViewModel.getRecentItems());
    }

    /**
     * Enqueues DashboardApiWorker as unique periodic work named dashboard_api, every 15 minutes
     * (the shortest period WorkManager allows) and only while a network is connected. REPLACE
     * cancels any existing work under that name, so each call restarts the schedule.
     */
    private void scheduleDashboardSync() {
        PeriodicWorkRequest dashboardWork =
                new PeriodicWorkRequest.Builder(DashboardApiWorker.class, 15, TimeUnit.MINUTES)
                        .setConstraints(
                                new Constraints.Builder()
                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                        .build()
                        )
                        .build();
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("dashboard_api", ExistingPeriodicWorkPolicy.REPLACE, dashboardWork);
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and a
     * recreated view registers new ones without doubling.
     */
    private void observeProfileImage(LiveData<String> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::loadProfileImage);
    }

    private void observeTourSummary(LiveData<List<LabelEntry>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::renderTourSummary);
    }

    private void observeDayStatus(LiveData<List<LabelEntry>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::renderDayStatus);
    }

    private void observeSummaries(LiveData<List<LabelEntry>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onSummaryChanged);
    }

    private void observeDateTrigger(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onDateTriggerChanged);
    }

    /**
     * saveSummaryCounts runs before the renders, so the to-do counts reflect the same emission;
     * the three renders read the list directly, not the settings map.
     */
    private void onSummaryChanged(List<LabelEntry> items) {
        updateBadgeVisibility();
        saveSummaryCounts(items);
        renderDcrSummary(items);
        renderPrescriberSummary(items);
        renderOrderSummary(items);
    }

    /**
     * Merges every entry into the settings map, a later entry overwriting an earlier one with the
     * same key, writes the map back and rebuilds the to-do rows. An empty list changes nothing, so
     * the rows keep their last values.
     */
    private void saveSummaryCounts(List<LabelEntry> items) {
        if (CollectionUtils.isNotEmpty(items)) {
            Map<String, String> settings = dashboardViewModel.getSettings();
            settings = (settings != null ? settings : new HashMap<>());
            for (LabelEntry item : items) {
                settings.put(item.getKey(), item.getValue());
            }
            dashboardViewModel.setSettings(settings);
            renderToDoList();

            // ZaltaRoCount and DoctorPlanCount are passed on through the view model's error and
            // message fields.
            dashboardViewModel.setErrorMessage(settings.get("ZaltaRoCount"));
            dashboardViewModel.setMessage(settings.get("DoctorPlanCount"));
        }
    }

    /**
     * LiveData replays its latest value to new observers, and this flag lives in an
     * activity-scoped view model, so it is reset to false right after the load starts; otherwise
     * each recreated view would start the load again.
     */
    private void onDateTriggerChanged(Boolean isVisible) {
        if (isVisible) {
            showDateRangeDialog();
            sharedViewModel.setFlag(false);
        }
    }

    /**
     * The badge shows when DashboardMenuBuilder reports any items or the view model allows
     * ZaltaRo, ZaltaRo V3, the doctor visit plan or sample allocation; otherwise it is removed
     * from the layout.
     */
    private void updateBadgeVisibility() {
        boolean addVisibility = DashboardMenuBuilder.getItemCount() > 0 ||
                (dashboardViewModel.isZaltaRoAllowed() || dashboardViewModel.isZaltaRoV3Allowed()) ||
                dashboardViewModel.isDoctorVisitPlanAllowed() ||
                dashboardViewModel.isSampleAllocationAllowed();
        int visibility = addVisibility ? View.VISIBLE : View.GONE;
        binding.badge.setVisibility(visibility);
    }

    private void onProfileImageClick(View view) {
        openProfileInfo();
    }

    private void onNameClick(View view) {
        openProfileInfo();
    }

    private void onAvatarClick(View view) {
        openProfileInfo();
    }

    private void onAttendanceClick(View view) {
        openAttendanceAdd();
    }

    private void onAttendanceAddClick(View view) {
        openAttendanceAdd();
    }

    private void onZaltaRoClick(View view) {
        Bundle arguments = new Bundle();
        NavController navController = Navigation.findNavController(
                ((Activity) context).findViewById(R.id.my_nav_host_fragment));
        navController.navigate(R.id.dest_todays_task_tour_plan, arguments);
    }

    private void onTodaysTaskClick(View view) {
        Bundle arguments = new Bundle();
        NavController navController = Navigation.findNavController(
                ((Activity) context).findViewById(R.id.my_nav_host_fragment));
        navController.navigate(R.id.dest_todays_task, arguments);
    }

    private void onVeldeTroClick(View view) {
        Bundle arguments = new Bundle();
        NavController navController = Navigation.findNavController(
                ((Activity) context).findViewById(R.id.my_nav_host_fragment));
        navController.navigate(R.id.dest_allocated_sample_stock_list, arguments);
    }

    /**
     * The three buttons navigate in the activity's nav host with empty bundles; the badge opens
     * DashboardDialogFragment through the child fragment manager, so that dialog belongs to this
     * fragment.
     */
    private void setClickListeners() {
        binding.zaltaRoButton.setOnClickListener(this::onZaltaRoClick);
        binding.todaysTaskButton.setOnClickListener(this::onTodaysTaskClick);
        binding.veldeTroButton.setOnClickListener(this::onVeldeTroClick);
        binding.badge.setOnClickListener(view -> DashboardDialogFragment.newInstance().show(getChildFragmentManager(), null));
    }

    /**
     * Results arrive here from AttendanceList, FirebaseApproveTask and SimpleSuccessLoader, told
     * apart by type. An ErrorResult is turned into an exception that is only logged, so the next
     * step of that chain is skipped. A null result is ignored.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // End of the logout chain: a success result asks the host to refresh.
        if (CollectionUtils.equals(result.getType(), SimpleSuccessLoader.taskId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                notifyCallback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.equals(result.getType(), FirebaseApproveTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                showPlanDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.equals(result.getType(), AttendanceList.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // A PagedData result only asks its loader for more; the list case below is where
                // attendance is stored.
                if (result.getData() instanceof PagedData) {
                    PagedData pagedData = (PagedData) result.getData();
                    if (pagedData == null) {
                        throw new ValidationException("Data");
                    }
                    pagedData.loadMore();
                } else {
                    // Data of any other type fails this cast and is only logged. The stored In and
                    // Out config rows are deleted first, so an empty list leaves neither. The
                    // first element is taken as the latest attendance: its parsed time, type,
                    // shift name (the placeholder string when it has no shift) and approval label
                    // are saved through AttendanceHelper, then the user role is reloaded and the
                    // whole list processed.
                    List<UserAttendanceDTO> response = (List<UserAttendanceDTO>) result.getData();
                    ConfigRepository repository = ConfigRepository.getInstance(DalveNoApplication.getInstance().getDatabase());
                    repository.deleteByKey("In");
                    repository.deleteByKey("Out");
                    if (CollectionUtils.isNotEmpty(response)) {
                        UserAttendanceDTO lastAttendance = response.get(0);
                        String shiftName = lastAttendance.getShift() == null ? context.getString(R.string.dummy_string) :
                                lastAttendance.getShift().getName();
                        Calendar.getInstance();
                        DateUtils.toDate(
                                DateUtils.toMillis(DateUtils.parseDate(lastAttendance.getAttendanceTime())));
                        AttendanceHelper.saveAttendanceRecord(context, DateUtils.toMillis(DateUtils.parseDate(lastAttendance.getAttendanceTime())),
                                lastAttendance.getAttendanceType(),
                                shiftName, DialogUtils.approvalLabel(context, lastAttendance.getIsApproved()));
                        dashboardViewModel.loadUserRole();
                        AttendanceHelper.processAttendanceList(context, response);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs after onCreateView, so binding exists. Order matters: both view models exist before
     * listeners and observers use them, and refreshDashboard runs while isUpdateDismissed is still
     * false so the update check happens once, before the flag is set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        binding.setViewModel(dashboardViewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(FlagViewModel.class);
        dashboardViewModel.loadProfileName();
        binding.toolbar.profileImage.setOnClickListener(this::onProfileImageClick);
        binding.toolbar.nameTv.setOnClickListener(this::onNameClick);
        // This replaces the onProfileImageClick listener set above on the same view; both open
        // profile info.
        binding.toolbar.profileImage.setOnClickListener(this::onAvatarClick);
        binding.attendanceCard.setOnClickListener(this::onAttendanceClick);
        binding.headerBar.setOnClickListener(this::onAttendanceAddClick);
        setupMenuListeners();
        setClickListeners();
        observeViewModels();
        // Reset so the notice prompt may show once for this view.
        isNoticeShown = false;
        refreshDashboard();
        scheduleDashboardSync();
        isUpdateDismissed = true;
    }

    /**
     * The host must implement DashboardCallback and Refreshable, or these casts throw
     * ClassCastException on attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.callback = (DashboardCallback) context;
        this.navigationCallback = (Refreshable) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The notice and loading views start hidden.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.noticeContainer.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /**
     * Closes tracked dialogs and shows the action bar again; requireNonNull throws if the activity
     * has no support action bar.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialogs();
        if (getActivity() != null) {
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).show();
        }
    }

    /**
     * Requires a HomeActivity host, since the cast throws otherwise. The action bar is hidden
     * while this screen is resumed, and onStop and onDestroy show it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
        if (getActivity() != null) {
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).show();
        }
    }
}
