/*
 * Shows one leave request, lets the user edit, approve or reject it, and lists its approval steps.
 * The leave passed in the arguments is stored in a fragment-scoped view model and then fetched
 * again by id. Every value the view model emits rebuilds the approval list. Loaders report back
 * through onResult, which tells approval replies from detail replies by their type id. A finished
 * approval raises the reset flag on the activity-scoped shared model, which the list screen
 * observes in order to reload.
 */
package com.dalveno.generic.ui.leave;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dalveno.generic.dto.UserLeaveDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.ButtonFooterBinding;

import app.leave.LeaveApprovalSubmitter;
import app.leave.UserLeaveDetailsLoader;

import app.leave3.LeaveDurationViewModel;
import app.leave3.SharedLeaveFilterViewModel;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.ApprovalListBuilder;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.io.Serializable;

public class LeaveDetailsFragment extends Fragment implements ResultListener {

    private ButtonFooterBinding binding;
    private LeaveDurationViewModel viewModel;
    private SharedLeaveFilterViewModel activityViewModel;
    /**
     * Set in onAttach, so it is available to every method called from onActivityCreated onward.
     */
    private Context context;

    private void approve() {
        sendApproval(true);
    }

    private void openEditForm() {
        Bundle bundle = new Bundle();
        // TYPE 2 is the value LeaveRequestFragment reads as edit mode, which makes it prefill its
        // form from USER_LEAVE_DETAILS.
        bundle.putInt("TYPE", 2);
        // Passes the leave the view model holds now; after a successful fetch this is the fetched
        // copy, not the argument.
        bundle.putSerializable("USER_LEAVE_DETAILS", (Serializable) viewModel.getUserLeave().getValue());
        Navigation.findNavController(binding.getRoot())
                .navigate(R.id.dest_leave_request, bundle);
    }

    private void reject() {
        sendApproval(false);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        UserLeaveDTO item = null;
        if (bundle != null) {
            item = (UserLeaveDTO) bundle.getSerializable("USER_LEAVE_DETAILS");
        }
        // Runs even when no argument was given, which leaves the value null; loadLeaveDetails and
        // sendApproval then send nothing, and the approval list stays empty.
        viewModel.setUserLeave(item);
    }

    private void setListeners() {
        binding.actionButton.setOnClickListener(this::onEditClicked);
        binding.actionPanel.approveButton.setOnClickListener(this::onApproveClicked);
        binding.actionPanel.rejectButton.setOnClickListener(this::onRejectClicked);
    }

    private void requestLeaveDetails() {
        loadLeaveDetails();
    }

    //region On Click Functions
    private void onEditClicked(View view) {
        openEditForm();
    }

    private void onApproveClicked(View view) {
        approve();
    }

    private void onRejectClicked(View view) {
        reject();
    }
    //endregion

    private void showApprovalList(UserLeaveDTO userLeave) {
        // Cleared on every emission so that a fetched leave replaces the rows instead of adding a
        // second set.
        binding.headerPanel.contentContainer.removeAllViews();
        if (userLeave != null) {
            ApprovalListBuilder.build(context, binding.headerPanel.contentContainer, userLeave.getApprovalList());
        }
    }

    /**
     * isApproved true means approve and false means reject; with no leave loaded, no request is
     * sent.
     */
    private void sendApproval(Boolean isApproved) {
        LeaveApprovalSubmitter presenter = new LeaveApprovalSubmitter(context, this);
        if (viewModel.getUserLeave().getValue() != null) {
            presenter.approveUserLeave(viewModel.getUserLeave().getValue().getId(), isApproved);
        }
    }

    private void loadLeaveDetails() {
        // A new loader is made per call, and it reports to this fragment's onResult under
        // UserLeaveDetailsLoader.classId.
        UserLeaveDetailsLoader presenter = new UserLeaveDetailsLoader(context, this);
        if (viewModel.getUserLeave().getValue() != null) {
            presenter.fetchUserLeaveDetails(viewModel.getUserLeave().getValue().getId());
        }
    }

    /*** OBSERVERS ***/
    private void observeData() {
        observeLeave(viewModel.getUserLeave());
    }

    private void observeLeave(LiveData<UserLeaveDTO> data) {
        // Bound to the view lifecycle, so the observer goes away with the view, and LiveData
        // replays the latest leave to the observer of a new view.
        data.observe(getViewLifecycleOwner(), this::showApprovalList);
    }


    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isSameType(result.getType(), LeaveApprovalSubmitter.classId)) {
            try {
                // An error reply is turned into an exception, so the catch skips both the success
                // dialog and the reset; the error is only printed.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                Boolean isApproved = (Boolean) result.getData();
                // Message choice: true gives approve_successful, false gives reject_successful,
                // and any other value, such as null, falls back to operation_successful.
                DialogUtils.showSuccessMessage(
                        context,
                        binding.getRoot(),
                        R.string.dialog_title_success,
                        CollectionUtils.isTrue(isApproved) ? R.string.approve_successful :
                                CollectionUtils.isFalse(isApproved) ? R.string.reject_successful :
                                        R.string.operation_successful);
                // LeaveListFragment observes this flag, reloads its list and then clears the flag.
                activityViewModel.setResetRequested(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isSameType(result.getType(), UserLeaveDetailsLoader.classId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                UserLeaveDTO userLeave = (UserLeaveDTO) result.getData();
                // Replacing the value triggers observeLeave, which redraws the approval list from
                // the fetched data.
                viewModel.setUserLeave(userLeave);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The detail model is scoped to this fragment, while the filter model comes from the
        // activity so that the list and detail screens share it.
        viewModel = new ViewModelProvider(this).get(LeaveDurationViewModel.class);
        binding.setItem(viewModel);
        activityViewModel = new ViewModelProvider(requireActivity()).get(SharedLeaveFilterViewModel.class);
        // readArguments must run before requestLeaveDetails, because the fetch takes its id from
        // the leave that the arguments put in the view model.
        readArguments();
        requestLeaveDetails();
        setListeners();
        observeData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.leave_details_fragment,
                container,
                false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is HomeActivity; any other host makes this cast fail.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }

}
