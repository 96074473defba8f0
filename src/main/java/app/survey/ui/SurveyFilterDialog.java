/*
 * Shows a bottom sheet where the user picks an approval status, a team and a date range to filter
 * the survey answer list. The dialog edits its own copy of the shared filter, held in
 * SurveyFilterViewModel, and the spinner and date listeners write into that copy. Apply hands the
 * copy to the activity-scoped SurveyActionViewModel and raises its event flag, while Cancel only
 * dismisses and drops the edits. onAttach, onCreateView and onActivityCreated run in that order,
 * and the last one uses both the stored context and the binding.
 */
package app.survey.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.TorbeViaRef;
import app.model2.Trip;
import survey2.SurveyActionViewModel;

import app.databinding.SurveyAnswerListFilterDialogFragmentBinding;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom sheet filter dialog for the survey answer list
 */
public class SurveyFilterDialog extends BottomSheetDialogFragment {

    /**
     * Created in onCreateView; every method that touches views relies on it being set first.
     */
    private SurveyAnswerListFilterDialogFragmentBinding binding;
    private SurveyFilterViewModel viewModel;
    /**
     * Scoped to the activity, so the screen that opened the dialog sees the filter written on
     * Apply.
     */
    private SurveyActionViewModel sharedViewModel;
    /**
     * Stored in onAttach and used for the spinner adapters and the date picker.
     */
    private Context context;

    private void populateSpinner(List<TorbeViaRef> regionList) {
        if (regionList == null) {
            regionList = new ArrayList<>();
        }
        // Prepends a null entry that stands for "all"; e.g. [A, B] becomes [null, A, B] with
        // display texts "all", A's name and B's name. A list that already starts with null, such
        // as the same list delivered again after being prefixed, gets no second entry.
        if (regionList.isEmpty()) {
            regionList.add(0, null);
        } else if (regionList.get(0) != null) {
            regionList.add(0, null);
        }
        // idList and displayList stay parallel to regionList, so one spinner position indexes all
        // three.
        List<Long> idList = new ArrayList<>();
        List<String> displayList = new ArrayList<>();
        for (TorbeViaRef referecne : regionList) {
            if (referecne == null) {
                idList.add(null);
                displayList.add(getResources().getString(R.string.all));
            } else {
                idList.add(referecne.getTorbeViaId());
                displayList.add(DialogUtils.getDisplayText(context, referecne.getName()));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, displayList);
        binding.layoutType.spinner.setAdapter(adapter);
        Trip filter = viewModel.getFilterLiveData().getValue();
        // With no filter or no chosen vehicle the spinner stays on position 0, the "all" entry.
        int index = 0;
        if (filter != null) {
            TorbeViaRef ref = filter.getVehicle();
            if (ref != null) {
                index = DialogUtils.indexOfId(idList, ref.getTorbeViaId());
            }
        }
        binding.layoutType.spinner.setSelection(index);
        // Copied to an effectively final local so the listener below can capture it.
        List<TorbeViaRef> finalList = regionList;
        binding.layoutType.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Creates an empty filter on first use so the setter below has an object to write
                // to.
                if (viewModel.getFilterLiveData().getValue() == null) {
                    viewModel.setFilter(new Trip());
                }
                // Choosing position 0 stores null, which clears the team choice.
                viewModel.getFilterLiveData().getValue().setVehicle(finalList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    private void onDateClicked(int viewId) {
        // The from field edits departure and the to field edits arrival; with no filter yet, date
        // stays null.
        Calendar date = null;
        if (viewModel.getFilterLiveData().getValue() != null) {
            if (viewId == binding.layoutFilter.fromDate.getId()) {
                date = viewModel.getFilterLiveData().getValue().getDeparture();
            } else if (viewId == binding.layoutFilter.toDate.getId()) {
                date = viewModel.getFilterLiveData().getValue().getArrival();
            }
        }
        showDatePicker(viewId, date);
    }

    private void showDatePicker(int viewId, Calendar date) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Starts from now and overwrites year, month and day, so the time of day is the
                // moment of picking, not midnight.
                Calendar date = Calendar.getInstance();
                date.set(Calendar.YEAR, year);
                date.set(Calendar.MONTH, month);
                date.set(Calendar.DATE, dayOfMonth);
                if (viewModel.getFilterLiveData().getValue() == null) {
                    viewModel.setFilter(new Trip());
                }
                if (viewId == binding.layoutFilter.fromDate.getId()) {
                    viewModel.getFilterLiveData().getValue().setDeparture(date);
                } else if (viewId == binding.layoutFilter.toDate.getId()) {
                    viewModel.getFilterLiveData().getValue().setArrival(date);
                }
            }
        };
        // With no stored date the picker opens on today.
        if (date == null) {
            date = Calendar.getInstance();
        }
        DatePickerDialog dialog = new DatePickerDialog(context, dateSetListener,
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
        dialog.show();
    }

    private void observeFilter(LiveData<Trip> filterLiveData) {
        // Tied to the view lifecycle, so the observer goes away with the dialog's view.
        filterLiveData.observe(getViewLifecycleOwner(), item -> applyFilterSelection(item));
    }

    /**
     * Observe for teams
     */
    private void observeOptions(LiveData<List<TorbeViaRef>> regionLiveData) {
        regionLiveData.observe(getViewLifecycleOwner(), item -> populateSpinner(item));
    }

    /**
     * Bind listeners
     */
    private void bindListeners() {
        binding.layoutShift.cancelButton.setOnClickListener(view -> onCancelClicked(view));
        binding.layoutShift.applyButton.setOnClickListener(view -> onApplyClicked(view));
        binding.layoutFilter.fromDate.setOnClickListener(view -> onStartDateClicked(view));
        binding.layoutFilter.toDate.setOnClickListener(view -> onEndDateClicked(view));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // Hands over the dialog's copy; the shared filter changes only here.
        sharedViewModel.setRepository(viewModel.getFilterLiveData().getValue());
        // Raised after setRepository, so the new filter is already in place when the flag changes.
        sharedViewModel.setErrorEvent(true);
        dismiss();
    }

    private void onStartDateClicked(View view) {
        onDateClicked(view.getId());
    }

    private void onEndDateClicked(View view) {
        onDateClicked(view.getId());
    }

    /**
     * Expand bottom sheet when dialog is shown
     */
    private static void expandBottomSheet(DialogInterface dialogInterface) {
        // The cast holds because onCreateDialog returns a BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // If the sheet view is not found, the dialog keeps its default height.
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void applyFilterSelection(Trip filter) {
        if (filter == null) return;
        // The stored destination is looked up in the status name list to find the spinner position
        // that shows it.
        int index = DialogUtils.indexOf(viewModel.getNameList(), filter.getDestination());
        binding.layoutDate.spinner.setSelection(index);
    }

    /**
     * Create new instance
     */
    public static SurveyFilterDialog newInstance() {
        return new SurveyFilterDialog();
    }

    private void setupSurveySpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.context,
                android.R.layout.simple_spinner_dropdown_item, viewModel.getDisplayList());
        binding.layoutDate.spinner.setAdapter(adapter);
        binding.layoutDate.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewModel.getFilterLiveData().getValue() == null) {
                    viewModel.setFilter(new Trip());
                }
                // The spinner position indexes the status list and the display list together, so
                // the enum name of the chosen status is what gets stored.
                viewModel.getFilterLiveData().getValue().setDestination(
                        viewModel.getStatusList().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this dialog, so its filter copy survives a rotation.
        this.viewModel = new ViewModelProvider(this)
                .get(SurveyFilterViewModel.class);
        this.binding.setViewModel(viewModel);
        // Shared view model
        this.sharedViewModel = new ViewModelProvider(requireActivity())
                .get(SurveyActionViewModel.class);
        // Copy filter
        Trip filterCopy = this.viewModel.getFilterLiveData().getValue();
        if (filterCopy == null) {
            filterCopy = Trip.copy(this.sharedViewModel.getRepository());
        }
        // A filter kept across a rotation is set again, so its observers show it.
        // The dialog edits a copy of the shared trip, so changes stay local until Apply.
        this.viewModel.setFilter(filterCopy);
        // The status spinner gets its adapter before the filter observer is attached, because
        // applyFilterSelection selects a position in that adapter.
        setupSurveySpinner();
        // Setup listeners
        bindListeners();
        // Observe data change
        observeFilter(viewModel.getFilterLiveData());
        observeOptions(viewModel.getTeamLiveData());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Expanding on show opens the sheet at full height instead of the collapsed peek height.
        bottomSheetDialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.survey_answer_list_filter_dialog_fragment;
        binding = (SurveyAnswerListFilterDialogFragmentBinding) DataBindingUtil.inflate(inflater, layoutId, container, false);
        // Lets data-bound expressions in the layout observe LiveData for as long as the view
        // lives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
