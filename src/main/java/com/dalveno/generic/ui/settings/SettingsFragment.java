/*
 * Settings fragment, backed by data binding, that offers a connectivity check, the location map,
 * the sync screen, an app update check and a log upload. The version check loads organization info
 * through OrganizationInfoPresenter, which answers via onResult. The organization's Android
 * version then decides whether the update button replaces the check button. Log upload reads
 * stored log records in pages of 100 on a background thread and then submits each page on the main
 * thread. Submissions are counted in totalBatches and answers in completedBatches; when the counts
 * meet, both reset and a success dialog replaces the progress dialog. The hosting context must
 * implement HostListener, because onAttach casts it.
 */
package com.dalveno.generic.ui.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.distribution.EventRecord;

import com.dalveno.generic.dto.OrganizationDTO;
import com.dalveno.generic.ui.profile.MyLocationMapActivity;
import com.dalveno.generic.ui.sync.SyncActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.applog.AppLogPresenter;
import app.databinding.SyncSettingsBindingBase;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.organization.OrganizationInfoPresenter;
import app.callback.HostListener;
import app.util.UserPrefs;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.network2.InternetCheckTask;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingsFragment extends Fragment
        implements ResultListener {

    private Context context;
    private SettingsViewModel settingsViewModel;
    private HostListener hostListener;

    /**
     * Set only by showProgress(false); showProgress(true) dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;
    private SyncSettingsBindingBase binding;
    /**
     * Counters for the current upload run. Both are reset to zero together once every submitted
     * batch has answered.
     */
    private int totalBatches;
    private int completedBatches;

    private void onCheckInternetClick(View view) {
        checkInternet();
    }

    private void onLocationClick(View view) {
        openLocationMap();
    }

    private void onHostActionClick(View view) {
        notifyHostAction();
    }

    private void onVersionClick(View view) {
        onVersionCheck();
    }

    private void onLogClick(View view) {
        uploadAllLogs();
    }

    private void onBatchResponse(List<EventRecord> batch, Result result) {
        handleBatchResult(result, batch);
    }

    /**
     * Used when the very first page read is empty: it closes the progress dialog and tells the
     * user there is no log to upload.
     */
    private void showLogUploadDone() {
        showProgress(true);
        DialogUtils.showDialog(context, R.string.dialog_title_warning, R.string.settings_no_log);
    }

    /**
     * Runs on the executor thread. Offsets go 0, 100, 200 and so on until getLogs returns an empty
     * list, so answers of 100, 100, 50 and then empty give three batches. All pages are held in
     * memory before any is sent. Submission is posted to the main looper, so uploadBatch and its
     * counter run on the main thread.
     */
    private void uploadLogBatches() {
        int offset = 0;
        boolean hasLogs = false;
        List<List<EventRecord>> batches = new ArrayList<>();

        while (true) {
            List<EventRecord> batch = settingsViewModel.getLogs(100, offset);
            if (batch.isEmpty()) break;

            hasLogs = true;
            batches.add(batch);
            offset += 100;
        }

        if (!hasLogs) {
            new Handler(Looper.getMainLooper()).post(this::showLogUploadDone);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (List<EventRecord> b : batches) uploadBatch(b);
            });
        }
    }

    /**
     * request app version
     */
    private void requestAppVersion() {
        // The organization code saved in UserPrefs selects the organization. The answer arrives in
        // onResult, tagged with OrganizationInfoPresenter.requestKey.
        String organizationCode = UserPrefs.getOrganizationCode(context);
        OrganizationInfoPresenter infoPresenter = new OrganizationInfoPresenter(context, this);
        infoPresenter.loadInfo(organizationCode);
    }

    /**
     * open sync screen
     */
    private void openSyncScreen() {
        Intent intent = new Intent(getActivity(), SyncActivity.class);
        startActivity(intent);
    }

    /**
     * handle app version
     *
     * @param appVersion of the app
     */
    private void handleAppVersion(String appVersion) {
        // The update is offered only when compareVersion returns exactly 1 against the fixed
        // string "2.23.6". A null version or any other return value shows the no-update message
        // instead.
        if (appVersion != null && CollectionUtils.compareVersion(appVersion, "2.23.6") == 1) {
            binding.btnUpdate.setVisibility(View.VISIBLE);
            binding.btnCheckUpdate.setVisibility(View.GONE);
        } else {
            DialogUtils.showMessage(context, R.string.settings_no_update_message);
        }
    }

    /**
     * check internet
     */
    private void checkInternet() {
        // This is a local network check only. When connected, InternetCheckTask.loadNextPage
        // starts the check, and nothing in this fragment waits for its answer.
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        if (isConnected) {
            InternetCheckTask checker = new InternetCheckTask(context, null);
            checker.loadNextPage();
        } else {
            DialogUtils.showDialog(
                    context,
                    R.string.dialog_title_warning,
                    R.string.settings_internet_not_connected
            );
        }
    }

    /**
     * open location map
     */
    private void openLocationMap() {
        Intent intent = new Intent(context, MyLocationMapActivity.class);
        startActivity(intent);
    }

    /**
     * on version check
     */
    private void onVersionCheck() {
        requestAppVersion();
    }

    /**
     * Only results tagged with AppLogPresenter.requestId are counted. Each one counts as a
     * completed batch, whether it succeeded or failed. The batch's records are deleted locally
     * only when the data is a Boolean that isTrue accepts, so failed batches stay in storage.
     */
    private void handleBatchResult(Result result, List<EventRecord> batch) {
        if (result == null) {
            return;
        }

        if (CollectionUtils.isEqual(
                result.getType(), AppLogPresenter.requestId
        )) {
            completedBatches++;
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }

                if (result.getData() instanceof Boolean) {
                    Boolean data = (Boolean) result.getData();
                    if (CollectionUtils.isTrue(data)) {
                        List<Long> eventIds = new ArrayList<>();
                        for (EventRecord e : batch) eventIds.add(e.getId());
                        settingsViewModel.deleteLogs(eventIds);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Check if all batches processed
            if (completedBatches >= totalBatches) {
                completedBatches = 0;
                totalBatches = 0;
                DialogUtils.showDialog(context, R.string.dialog_title_success, R.string.settings_log_upload_successful);
                showProgress(true);
            }
        }
    }

    /**
     * With dismiss true, any showing dialog is closed. With false, a new indeterminate,
     * non-cancelable dialog is shown and kept in progressDialog.
     */
    private void showProgress(boolean dismiss) {
        if (dismiss) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else {
            progressDialog = ProgressDialog.show(
                    context, "",
                    getResources().getString(R.string.progress_dialog_message), true,
                    false
            );
        }
    }

    private void notifyHostAction() {
        // Passes the update request to the hosting activity; this is what the update button
        // triggers.
        hostListener.onHostAction(true);
    }

    private void bindClickListeners() {
        binding.btnSync.setOnClickListener(this::onSyncRowClick);
        binding.btnCheckInternet.setOnClickListener(this::onCheckInternetClick);
        binding.btnCheckMyLocation.setOnClickListener(this::onLocationClick);
        binding.btnUpdate.setOnClickListener(this::onHostActionClick);
        binding.btnCheckUpdate.setOnClickListener(this::onVersionClick);
        binding.btnUploadLog.setOnClickListener(this::onLogClick);
    }

    private void onSyncRowClick(View view) {
        openSyncScreen();
    }

    public void uploadBatch(List<EventRecord> logs) {
        // Incremented on the main thread before each submit. handleBatchResult compares
        // answers against this count.
        totalBatches++;
        // Each batch gets its own presenter, and its callback captures that batch, so a later
        // answer deletes exactly those records.
        AppLogPresenter logPresenter = new AppLogPresenter(
                context, result -> onBatchResponse(logs, result)
        );
        logPresenter.submitLogs(logs);
    }

    public void uploadAllLogs() {
        showProgress(false);
        // The executor runs a single task and is shut down right away; shutdown still lets the
        // already queued task finish.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::uploadLogBatches);
        executor.shutdown();
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // A missing answer, or one carrying an ErrorResult, is only logged. Otherwise the
        // organization is saved to UserPrefs before its Android version is checked.
        if (CollectionUtils.isEqual(
                result.getType(),
                OrganizationInfoPresenter.requestKey)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                OrganizationDTO organization = (OrganizationDTO) result.getData();
                String androidAppVersion = organization.getAndroidAppVersion();
                UserPrefs.saveOrganization(context, organization);
                handleAppVersion(androidAppVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // binding already exists here because onCreateView runs before this callback. That allows
        // the view model to be attached and the listeners bound.
        settingsViewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
        binding.setViewModel(settingsViewModel);
        bindClickListeners();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException if the host does not implement HostListener.
        this.hostListener = (HostListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is what the fragment
        // manager adds.
        binding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false);
        return binding.getRoot();
    }
}
