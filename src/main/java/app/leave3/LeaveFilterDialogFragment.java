/*
 * Bottom sheet for editing a leave list filter, a Journey that carries a status name, a leave type
 * kept as a RouteStep through setFare, and a start and an end date. The dialog starts from what
 * Journey.copy returns for the activity-scoped shared filter and holds it in its own
 * LeaveFilterViewModel. Spinners and date pickers change that Journey in place, creating an empty
 * one first if none is set. Apply hands it back to the shared view model and raises the apply
 * flag; Cancel only dismisses and writes nothing back.
 */
package app.leave3;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.RouteStep;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import app.databinding.LeaveListFilterDialogFragmentBinding;

import app.model2.Journey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Dialog to filter leave list
 */
public class LeaveFilterDialogFragment extends BottomSheetDialogFragment {

    private LeaveListFilterDialogFragmentBinding binding;
    private LeaveFilterViewModel viewModel;
    /**
     * Scoped to the activity, so it outlives this dialog and carries the chosen filter back to the
     * screen that opened it.
     */
    private SharedLeaveFilterViewModel sharedViewModel;
    private Context context;

    public static LeaveFilterDialogFragment newInstance() {
        return new LeaveFilterDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * date is the id of the tapped view, not a date; it decides whether the picked day becomes the
     * start date or the end date.
     */
    private void showDatePicker(final int date, Calendar defaultCal) {
        if (defaultCal == null) {
            // With no stored date, the picker opens on today.
            defaultCal = Calendar.getInstance();
        }
        new DatePickerDialog(
                this.context,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(
                            DatePicker view,
                            int year,
                            int month,
                            int day) {
                        // The new Calendar keeps the current time of day and only takes year,
                        // month and day from the picker. The picker counts months from 0, as
                        // Calendar.MONTH does, so no offset is needed.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, month);
                        cal.set(Calendar.DAY_OF_MONTH, day);
                        // The date is written into the Journey held by the LiveData, and the
                        // LiveData is not set again, so filter observers are not called for date
                        // changes.
                        if (viewModel.getFilter().getValue() == null) {
                            viewModel.setFilter(new Journey());
                        }
                        if (date == binding.dateRange.fromDate.getId()) {
                            viewModel
                                    .getFilter()
                                    .getValue()
                                    .setStartDate(cal);
                        }
                        else if (date ==
                                binding.dateRange.toDate.getId()) {
                            viewModel
                                    .getFilter()
                                    .getValue()
                                    .setEndDate(cal);
                        }
                    }
                },
                defaultCal.get(Calendar.YEAR),
                defaultCal.get(Calendar.MONTH),
                defaultCal.get(Calendar.DATE))
                        .show();
    }
    /**
     * Only the status spinner is synced from the filter here; the leave type spinner sets its own
     * selection when its list arrives.
     */
    private void observeSelectedFilter(LiveData<Journey> filter) {
        filter.observe(
                getViewLifecycleOwner(),
                selectedFilter -> applySelectedFilter(selectedFilter));
    }

    private void observeLeaveTypes(LiveData<List<RouteStep>> leaveTypes){
        leaveTypes.observe(
                getViewLifecycleOwner(),
                data -> populateLeaveTypeSpinner(data));
    }

    private void setupClickListeners() {
        binding.buttons.cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCancelClick(view);
                    }
                });
        binding.buttons.applyButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onApplyClick(view);
                    }
                });
        binding.dateRange.fromDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onFromDateClick(view);
                    }
                });
        binding.dateRange.toDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onToDateClick(view);
                    }
                });
    }

    private void onFromDateClick(View view){
        openDatePickerFor(view.getId());
    }

    private void onToDateClick(View view){
        openDatePickerFor(view.getId());
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onApplyClick(View view) {
        // The filter is stored before the flag is raised because selectedFilter is a plain field:
        // an observer of applyRequested reads it right away. The stored filter may be null if
        // nothing was ever set.
        sharedViewModel.setSelectedFilter(viewModel.getFilter().getValue());
        sharedViewModel.setApplyRequested(Boolean.TRUE);
        dismiss();
    }

    private void applySelectedFilter(Journey filter) {
        if (filter != null) {
            // statusNames and statusDisplayNames share the order of statuses, so an index found in
            // the names fits the adapter built from the display names.
            binding.status.spinner.setSelection(
                    DialogUtils.getNameIndex(
                            viewModel.getStatusNames(), filter.getName()));
        }
    }

    private void setupStatusSpinner() {
        // Rows show the display texts, and the listener maps a position back through statuses,
        // which has the same order; row 0 is ALL.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                this.context,
                android.R.layout.simple_spinner_dropdown_item,
                viewModel.getStatusDisplayNames());
        binding.status.spinner.setAdapter(spinnerArrayAdapter);
        binding.status.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
                        // The spinner also reports its first selection when laid out, so the
                        // filter gets a status name, creating a Journey if needed, even if the
                        // user never touches the spinner.
                        if (viewModel.getFilter().getValue() == null) {
                            viewModel.setFilter(new Journey());
                        }
                        // The enum constant's name is stored, not the display text; for example,
                        // row 0 stores the name of ALL.
                        viewModel
                                .getFilter()
                                .getValue()
                                .setName(
                                        viewModel
                                                .getStatuses()
                                                .get(position)
                                                .name());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
    }


    private void populateLeaveTypeSpinner(List<RouteStep> leaveTypes) {
        if (leaveTypes == null) {
            // A null list becomes empty so the "all" row can still be added.
            leaveTypes = new ArrayList<>();
        }
        // The first entry stands for "all" leave types
        if (leaveTypes.isEmpty() || leaveTypes.get(0) != null) {
            leaveTypes.add(0, null);
        }
        // ids and names run parallel to leaveTypes: index 0 holds a null id and the localized
        // "all" text, then each type's route id and display title follow.
        List<Long> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (RouteStep leaveType : leaveTypes) {
            String name;
            if (leaveType == null) {
                ids.add(null);
                name = getResources().getString(R.string.all);
            } else {
                ids.add(leaveType.getId());
                name = DialogUtils.getDisplayName(context, leaveType.getName());
            }
            names.add(name);
        }
        ArrayAdapter<String> spinnerArrayAdapter =
                new ArrayAdapter<>(
                        this.context,
                        android.R.layout.simple_spinner_dropdown_item,
                        names);
        binding.leaveType.spinner.setAdapter(spinnerArrayAdapter);
        // Starts on the "all" row; if the filter already holds a leave type, the row with the same
        // route id is chosen instead.
        int selection = 0;
        Journey filter = viewModel.getFilter().getValue();
        if (filter != null) {
            RouteStep filterStep = filter.getFare();
            if (filterStep != null) {
                selection = DialogUtils.getIdIndex(ids, filterStep.getId());
            }
        }
        binding.leaveType.spinner.setSelection(selection);
        // Kept so the listener can turn a position back into its RouteStep; position 0 gives null,
        // which clears the leave type in the filter.
        final List<RouteStep> leaveTypeList = leaveTypes;
        binding.leaveType.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
                        if (viewModel.getFilter().getValue() == null) {
                            viewModel.setFilter(new Journey());
                        }
                        viewModel
                                .getFilter()
                                .getValue()
                                .setFare(leaveTypeList.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
    }

    private void openDatePickerFor(int id) {
        // Stays null when there is no filter or the id matches neither date field, so the picker
        // falls back to today.
        Calendar c = null;
        if (viewModel.getFilter().getValue() != null) {
            if (id == binding.dateRange.fromDate.getId()) {
                c = viewModel
                        .getFilter()
                        .getValue()
                        .getStartDate();
            } else if (id == binding.dateRange.toDate.getId()) {
                c = viewModel
                        .getFilter()
                        .getValue()
                        .getEndDate();
            }
        }
        showDatePicker(id, c);
    }

    /**
     * <h1>Do stuff after activity creation</h1>
     *
     * @param savedInstanceState
     *         saved instance state
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel =
                new ViewModelProvider(this)
                        .get(LeaveFilterViewModel.class);
        // Needs the binding from onCreateView, so onCreateView must run before this method.
        binding.setViewModel(viewModel);
        sharedViewModel =
                new ViewModelProvider(requireActivity())
                        .get(SharedLeaveFilterViewModel.class);
        binding.setSharedViewModel(sharedViewModel);
        // Seeded before the spinners, listeners and observers are set up, so the leave type
        // spinner can read the current leave type when its list arrives.
        if (viewModel.getFilter().getValue() == null) {
            viewModel.setFilter(
                    Journey.copy(
                            sharedViewModel.getSelectedFilter()));
        } else {
            // Kept across a rotation; set again so the status spinner's observer shows it.
            viewModel.setFilter(viewModel.getFilter().getValue());
        }
        setupStatusSpinner();
        setupClickListeners();
        observeSelectedFilter(viewModel.getFilter());
        // Each list the repository query delivers rebuilds the leave type adapter and its
        // selection.
        observeLeaveTypes(viewModel.getLeaveTypes());
    }

    /**
     * <h1>Create dialog view</h1>
     *
     * @param inflater
     *         layout inflater
     * @param container
     *         container
     * @param savedInstanceState
     *         saved instance state
     * @return root view of the dialog
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.leave_list_filter_dialog_fragment,
                        container,
                        false);
        // Lets layout expressions bound to the view models observe LiveData with this dialog's view
        // as the lifecycle owner.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
