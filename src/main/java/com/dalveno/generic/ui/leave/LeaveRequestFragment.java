/*
 * Form for creating or editing a leave request, with a leave type spinner, start and end dates and
 * a note, all held in a fragment-scoped LeaveRequestViewModel bound to the layout. The TYPE
 * argument picks the mode, and type 2 prefills the form from the passed leave. Leave types are
 * loaded at start and arrive through onResult, which stores them in the view model and so fills
 * the spinner. Submit validates the form, builds a UserLeaveDTO carrying a GUID made once per
 * fragment instance, and sends it. A successful save raises the shared reset flag so that the list
 * screen reloads.
 */
package com.dalveno.generic.ui.leave;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.LeaveTypeDTO;
import com.dalveno.generic.dto.UserLeaveDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.LeaveRequestFragmentBinding;

import app.leave.UserLeaveCreator;
import app.leave.UserLeaveUpdater;

import app.leave2.LeaveTypeListPresenter;

import app.leave3.LeaveRequestViewModel;
import app.leave3.SharedLeaveFilterViewModel;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.DatePickerHelper;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LeaveRequestFragment extends Fragment implements ResultListener {
    private LeaveRequestFragmentBinding binding;
    private LeaveRequestViewModel viewModel;
    private SharedLeaveFilterViewModel activityViewModel;

    private Context context;
    /**
     * Types 0 and 1 submit through submitNewLeave and type 2 through submitEditLeave; for any
     * other value, submit does nothing.
     */
    private int type = 0;

    /**
     * Made in onCreate and reused for every submit from this instance, so repeated submits carry
     * the same value.
     */
    private String guid;

    private static void onStartDateChanged(Calendar value) {

    }

    private void populateForm(UserLeaveDTO data) {
        // With no leave, nothing is prefilled. An exception while copying is printed, and the
        // fields set before it stay in place.
        if (data == null) return;
        try {
            // The leave's own id goes into the view model field that buildLeave later sends back
            // as the id.
            viewModel.setLeaveTypeId(data.getId());
            viewModel.setSelectedLeaveType(data.getLeaveType());
            // Stored dates are turned into Calendar values for the date pickers, and buildLeave
            // turns them back with DateUtils.toDate.
            viewModel.setFromDate(DateUtils.toCalendar(data.getFromDate()));
            viewModel.setToDate(DateUtils.toCalendar(data.getToDate()));
            viewModel.setDescription(data.getNote());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void onEndDateChanged(Calendar value) {
    }

    private static void onLeaveTypeChanged(LeaveTypeDTO leaveType) {

    }

    private void setLeaveTypes(List<LeaveTypeDTO> leaveTypes) {
        leaveTypes = leaveTypes != null ? leaveTypes : new ArrayList<>();
        // Inserts a null placeholder at position 0 of the received list itself unless one is
        // already there. Because the list is changed in place, a replayed emission of the same
        // list does not get a second placeholder.
        if (leaveTypes.isEmpty() || leaveTypes.get(0) != null) {
            leaveTypes.add(0, null);
        }
        List<String> items = new ArrayList<>();
        for (LeaveTypeDTO leaveTypeDTO : leaveTypes) {
            // Labels run parallel to leaveTypes: the placeholder shows the please-select text, and
            // each type shows its localized name.
            items.add(leaveTypeDTO == null ? getResources().getString(R.string.common_please_select) : DialogUtils.localize(context, leaveTypeDTO.getName()));
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, items);
        binding.leaveTypeLayout.spinner.setAdapter(adapter);
        int selection = 0;
        if (viewModel.getSelectedLeaveType().getValue() != null) {
            // Restores an earlier selection, such as one from populateForm, by finding the
            // selected type's localized name among the labels.
            selection = DialogUtils.findIndex(items, DialogUtils.localize(context, viewModel.getSelectedLeaveType().getValue().getName()));
        }
        // With exactly one real type after the placeholder, that type is chosen automatically. For
        // example, types [A] become [null, A], so selection is 1 even if nothing was chosen
        // before.
        if (leaveTypes.size() == 2) {
            selection = 1;
        }
        binding.leaveTypeLayout.spinner.setSelection(selection);
        // Copy captured by the listener. Spinner positions map straight to this list, so position
        // 0 stores null, which validateForm then rejects.
        List<LeaveTypeDTO> types = leaveTypes;
        binding.leaveTypeLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                viewModel.setSelectedLeaveType(types.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void resetForm() {

    }

    private void loadLeaveTypes() {
        LeaveTypeListPresenter presenter = new LeaveTypeListPresenter(context, this);
        // The reply arrives in onResult under LeaveTypeListPresenter.requestId.
        presenter.loadNextPage();
    }

    private void submitNewLeave() {
        // Builds from the current view-model values; submit calls this only after validateForm
        // passes.
        UserLeaveDTO data = buildLeave();
        new UserLeaveCreator(context, this).createUserLeave(data);
    }

    private void submitEditLeave() {
        UserLeaveDTO data = buildLeave();
        new UserLeaveUpdater(context, this).updateUserLeave(data);
    }

    private void observeData() {
        observeLeaveTypes(viewModel.getLeaveTypes());
        observeSelectedType(viewModel.getSelectedLeaveType());
        observeStartDate(viewModel.getFromDate());
        observeEndDate(viewModel.getToDate());
    }

    private void observeEndDate(LiveData<Calendar> data) {
        data.observe(getViewLifecycleOwner(), LeaveRequestFragment::onEndDateChanged);
    }

    private void observeLeaveTypes(LiveData<List<LeaveTypeDTO>> data) {
        data.observe(getViewLifecycleOwner(), this::setLeaveTypes);
    }

    private void observeSelectedType(LiveData<LeaveTypeDTO> data) {
        data.observe(getViewLifecycleOwner(), LeaveRequestFragment::onLeaveTypeChanged);
    }

    private void observeStartDate(LiveData<Calendar> data) {
        data.observe(getViewLifecycleOwner(), LeaveRequestFragment::onStartDateChanged);
    }

    private boolean validateForm() {
        // Checks run in order and stop at the first failure, so only one message is shown.
        if (viewModel.getSelectedLeaveType().getValue() == null) {
            DialogUtils.showValidationMessage(context, R.string.leave_validation_type);
            return false;
        }
        if (viewModel.getFromDate().getValue() == null) {
            DialogUtils.showValidationMessage(context, R.string.leave_validation_start_date);
            return false;
        }
        if (viewModel.getToDate().getValue() == null) {
            DialogUtils.showValidationMessage(context, R.string.leave_validation_end_date);
            return false;
        }
        // Times are removed before comparing, so an end on the same day as the start passes even
        // if its time is earlier; only an end on an earlier day fails.
        if (DateUtils.withoutTime(viewModel.getToDate().getValue())
                .before(
                        DateUtils.withoutTime(viewModel.getFromDate().getValue())
                )
        ) {
            DialogUtils.showValidationMessage(context, R.string.leave_validation_start_end_date);
            return false;
        }
        // The note is checked only when the view model says it is required.
        if (viewModel.isDescriptionNoteRequired() && CollectionUtils.isEmpty(viewModel.getDescription().get())) {
            DialogUtils.showValidationMessage(context, R.string.leave_reason_validation);
            return false;
        }
        return true;
    }

    private UserLeaveDTO buildLeave() {
        UserLeaveDTO data = new UserLeaveDTO();
        // In edit mode this sends the id copied by populateForm; otherwise it sends whatever the
        // view model holds.
        data.setId(viewModel.getLeaveTypeId());
        data.setGuid(guid);
        data.setLeaveType(viewModel.getSelectedLeaveType().getValue());
        data.setFromDate(DateUtils.toDate(viewModel.getFromDate().getValue()));
        data.setToDate(DateUtils.toDate(viewModel.getToDate().getValue()));
        data.setNote(viewModel.getDescription().get());
        return data;
    }

    private void submit() {
        switch (type) {
            case 0:
            case 1: {
                if (validateForm()) {
                    submitNewLeave();
                }
                break;
            }
            case 2: {
                if (validateForm()) {
                    submitEditLeave();
                }
                break;
            }
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("TYPE", 0);
            switch (type) {
                case 2: {
                    // The prefill happens before the observers are attached, so the selected type
                    // is already set when setLeaveTypes picks the spinner position.
                    populateForm((UserLeaveDTO) bundle.getSerializable("USER_LEAVE_DETAILS"));
                    break;
                }
            }

        }
    }

    private void setListeners() {
        binding.startDateLayout.dateView.setOnClickListener(this::onStartDateClick);
        binding.endDateLayout.dateView.setOnClickListener(this::onEndDateClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void loadData() {
        loadLeaveTypes();
    }

    //region OnClick Functions
    private void onStartDateClick(View view) {
        // The picker opens at the current value and writes the chosen date straight into the view
        // model.
        DatePickerHelper.showDatePicker(context, viewModel.getFromDate().getValue(), viewModel::setFromDate);
    }

    private void onEndDateClick(View view) {
        DatePickerHelper.showDatePicker(context, viewModel.getToDate().getValue(), viewModel::setToDate);
    }

    private void onSubmitClick(View view) {
        submit();
    }
    //endregion

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        // Leave-type replies are matched by requestId, and the two save replies by classId.
        if (CollectionUtils.isSameType(result.getType(), LeaveTypeListPresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // Storing the list makes observeLeaveTypes rebuild the spinner.
                List<LeaveTypeDTO> leaveTypes = (List<LeaveTypeDTO>) result.getData();
                viewModel.setLeaveTypes(leaveTypes);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isSameType(result.getType(), UserLeaveCreator.classId)) {
            try {
                // On an error the reset flag is left alone and no dialog appears; the exception is
                // only printed.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // Through the activity-scoped model, this tells LeaveListFragment to reload once
                // its view observes again.
                activityViewModel.setResetRequested(true);
                DialogUtils.showSuccessMessage(
                        context,
                        binding.getRoot(),
                        R.string.dialog_title_success,
                        R.string.leave_add_successful);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isSameType(result.getType(), UserLeaveUpdater.classId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                activityViewModel.setResetRequested(true);
                DialogUtils.showSuccessMessage(
                        context,
                        binding.getRoot(),
                        R.string.dialog_title_success,
                        R.string.edit_successful);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LeaveRequestViewModel.class);
        binding.setViewModel(viewModel);
        activityViewModel = new ViewModelProvider(requireActivity()).get(SharedLeaveFilterViewModel.class);
        // Arguments are read first, so the mode and the prefilled values exist before the
        // listeners, observers and the type load run.
        readArguments();
        setListeners();
        resetForm();
        observeData();
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so context is already set when the GUID is made.
        guid = CollectionUtils.generateGuid(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.leave_request_fragment,
                container,
                false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeActivity activity = (HomeActivity) requireActivity();
        // Reports a form screen to the host, where the list and detail screens report a browse
        // screen; the host must be HomeActivity.
        activity.onFragmentResumed();
    }

}
