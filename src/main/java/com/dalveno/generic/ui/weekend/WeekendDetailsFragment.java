/*
 * Shows one weekend request's days and lets the user approve it, reject it or open it for editing.
 * onActivityCreated seeds WeekendRequestPermissionViewModel with the request passed in the
 * arguments and starts WeekendRequestDetailsTask to fetch its full details. It then wires the
 * buttons and observes the view model's request LiveData. Both network tasks answer through
 * onResult, which dispatches on the result type: fetched details replace the stored request, and
 * the observer turns that into refreshed permissions and a rebuilt day list. An approve or reject
 * answer sets the shared cancelled flag and shows a success dialog.
 */
package com.dalveno.generic.ui.weekend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dalveno.generic.dto.WeekendRequestDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.ItemActionBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.weekend2.WeekendRequestApproveTask;
import app.weekend2.WeekendRequestDetailsTask;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.weekend.SharedFilterViewModel;
import app.weekend.WeekendRequestPermissionViewModel;

import java.io.Serializable;
import java.util.List;

import enums.WeekDay;

public class WeekendDetailsFragment extends Fragment implements ResultListener {
    private ItemActionBinding binding;
    private Context context;
    private WeekendRequestPermissionViewModel viewModel;
    private SharedFilterViewModel sharedViewModel;

    private void observeDetails(LiveData<WeekendRequestDTO> liveDetails) {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // rather than piling up across view recreations.
        liveDetails.observe(getViewLifecycleOwner(), this::showDetails);
    }

    private void approve() {
        changeStatus(true);
    }

    private void openEdit() {
        Bundle bundle = new Bundle();
        // TYPE 2 is the value WeekendManageFragment reads as editing an existing request, so it
        // loads the request passed alongside.
        bundle.putInt("TYPE", 2);
        bundle.putSerializable("WEEKEND_REQUEST_DETAILS", (Serializable) viewModel.getRequest().getValue());
        Navigation.findNavController(binding.getRoot())
                .navigate(R.id.dest_weekend_add, bundle);
    }

    private void reject() {
        changeStatus(false);
    }

    private void loadRequest() {
        Bundle bundle = this.getArguments();
        WeekendRequestDTO request = null;
        // Without arguments the view model receives null, and fetchDetails then sends no request.
        if (bundle != null) {
            request = (WeekendRequestDTO) bundle.getSerializable("WEEKEND_REQUEST_DETAILS");
        }
        viewModel.setRequest(request);
    }

    private void setListeners() {
        binding.actionButton.setOnClickListener(this::onEditClicked);
        binding.buttons.approveButton.setOnClickListener(this::onApproveClicked);
        binding.buttons.rejectButton.setOnClickListener(this::onRejectClicked);
    }

    private void fetchDetails() {
        // This must run after loadRequest, because it reads the request that call stored.
        WeekendRequestDTO request = viewModel.getRequest().getValue();
        requestDetails(request);
    }

    private void onEditClicked(View v) {
        openEdit();
    }

    private void onApproveClicked(View v) {
        approve();
    }

    private void onRejectClicked(View v) {
        reject();
    }

    /**
     * Runs on every change to the request LiveData, so both the argument request and the fetched
     * details pass through here. Permissions are refreshed before the days are redrawn.
     */
    private void showDetails(WeekendRequestDTO request) {
        viewModel.refreshPermissions(request);
        showDays(request);
    }

    private void showDays(WeekendRequestDTO request) {
        // Old rows are cleared first because this runs again on each request change; without it
        // the days would repeat. For example, a request with two days gives two TextViews, while a
        // null request or empty day list gives one empty placeholder view.
        binding.header.contentContainer.removeAllViews();
        if (request != null && CollectionUtils.isNotEmpty(request.getDayList())) {
            List<String> days = WeekDay.getDisplayList(request.getDayList());
            for (String day : days) {
                TextView dView = new TextView(context);
                dView.setText(day);
                binding.header.contentContainer.addView(dView);
            }
        } else {
            binding.header.contentContainer.addView(DialogUtils.createEmptyView(context));
        }
    }

    private void changeStatus(Boolean status) {
        // Approve passes true and reject passes false; nothing is sent while no request is loaded.
        if (viewModel.getRequest().getValue() == null) return;
        WeekendRequestApproveTask task = new WeekendRequestApproveTask(context, this);
        task.approve(viewModel.getRequest().getValue().getId(), status);
    }

    private void requestDetails(WeekendRequestDTO request) {
        WeekendRequestDetailsTask task = new WeekendRequestDetailsTask(context, this);
        // With a null request the task is built but no fetch is issued, so no details result ever
        // reaches onResult.
        if (request != null) {
            task.fetchDetails(request.getId());
        }
    }

    private void observeData() {
        observeDetails(viewModel.getRequest());
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // Both tasks report to this same listener, so the result type, compared with each task's
        // requestCode, tells which call answered.
        if (CollectionUtils.isEqual(result.getType(), WeekendRequestDetailsTask.requestCode)) {
            try {
                // An ErrorResult is turned into an exception so that errors and failed casts share
                // one catch. That catch only prints the trace, so the screen keeps its current
                // data and shows no message.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                WeekendRequestDTO details = (WeekendRequestDTO) result.getData();
                viewModel.setRequest(details);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), WeekendRequestApproveTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                Boolean status = (Boolean) result.getData();
                // The cancelled flag lives in the activity-scoped SharedFilterViewModel;
                // WeekendRequestListFragment observes it to clear and reload its list.
                sharedViewModel.setCancelled(true);
                // This is the default when status is neither true nor false, for example null;
                // true selects approve_successful and false selects reject_successful.
                int stringRes = R.string.operation_successful;
                if (CollectionUtils.isTrue(status)) {
                    stringRes = R.string.approve_successful;
                } else if (CollectionUtils.isFalse(status)) {
                    stringRes = R.string.reject_successful;
                }
                DialogUtils.showDialog(context, binding.getRoot(), R.string.dialog_title_success, stringRes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before binding.setItem and loadRequest use it. observeData
        // runs last, after the request is stored and the fetch has been sent.
        viewModel =
                new ViewModelProvider(this).get(WeekendRequestPermissionViewModel.class);
        binding.setItem(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedFilterViewModel.class);
        loadRequest();
        fetchDetails();
        setListeners();
        observeData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is stored here because tasks, day views and dialogs are built with it later,
        // after attach.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.weekend_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
