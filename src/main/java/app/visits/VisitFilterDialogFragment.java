/*
 * Lets the user edit the visit list's filter, a Period holding a status label and a start and end
 * date, in a bottom sheet. On creation it seeds a fragment-scoped VisitFilterViewModel from the
 * activity-scoped VisitListViewModel's date filter, unless a rotation already kept one. Spinner
 * and date picker edits change that Period in place. Apply hands it to VisitListViewModel and
 * raises the list's reload flag, while Cancel only closes the sheet, which opens fully expanded.
 */
package app.visits;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.util2.DialogUtils;
import app.databinding.VisitListFilterDialogFragmentBinding;
import app.model2.Period;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class VisitFilterDialogFragment extends BottomSheetDialogFragment {
    private VisitListFilterDialogFragmentBinding binding;
    /**
     * Scoped to this fragment, so its state survives a rotation while the sheet is open.
     */
    private VisitFilterViewModel filterViewModel;
    /**
     * Scoped to the activity and shared with the list screen, which receives the edited filter on
     * Apply.
     */
    private VisitListViewModel visitViewModel;
    private Context context;

    public static VisitFilterDialogFragment newInstance() {
        return new VisitFilterDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.visit_list_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.filterViewModel = new ViewModelProvider(this).get(VisitFilterViewModel.class);
        binding.setFilterViewModel(filterViewModel);

        this.visitViewModel = new ViewModelProvider(requireActivity()).get(VisitListViewModel.class);
        // Null when nothing has been set yet, as on first creation; the seed is whatever
        // Period.copy returns for the list's current filter.
        if (filterViewModel.getFilterState().getValue() == null) {
            filterViewModel.setFilterState(Period.copy(this.visitViewModel.getDateFilter()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setFilterState(filterViewModel.getFilterState().getValue());
        }
        setupStatusSpinner();
        setClickListeners();
        observeFilter(this.filterViewModel.getFilterState());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
        return dialog;
    }

    private void setupStatusSpinner() {
        // The adapter's rows are the display names, while a selection is mapped back through
        // getStatuses by the same position, so both lists must keep one order.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_dropdown_item,
                filterViewModel.getStatusDisplayNames());
        binding.filterStatusLayout.spinner.setAdapter(adapter);
        binding.filterStatusLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Makes sure there is a Period to write into; setValue takes effect at once on the
                // main thread, so getValue below returns it.
                if (filterViewModel.getFilterState().getValue() == null) {
                    filterViewModel.setFilterState(new Period());
                }
                // The status name, not its display text, is stored as the label, and the Period
                // changes in place, so filterState observers are not notified.
                filterViewModel
                        .getFilterState()
                        .getValue()
                        .setLabel(filterViewModel.getStatuses().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void showDatePicker(int viewId, Calendar calendar) {
        final DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int date) {
                // Starts from now and replaces only the date, so the hour, minute and seconds are
                // those of the moment the date was picked.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based like Calendar.MONTH, so picking March arrives
                // as 2 and is stored unchanged.
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, date);
                if (filterViewModel.getFilterState().getValue() == null) {
                    filterViewModel.setFilterState(new Period());
                }
                // The view id decides which end of the range is set; any other id changes nothing.
                if (viewId == binding.filterDateRangeLayout.toDate.getId()) {
                    filterViewModel.getFilterState().getValue().setEndDate(calendar);
                } else if (viewId == binding.filterDateRangeLayout.fromDate.getId()) {
                    filterViewModel.getFilterState().getValue().setStartDate(calendar);
                }
            }
        };
        // When this end of the range has no stored date, the picker opens on today.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        DatePickerDialog datePicker = new DatePickerDialog(
                context,
                dateListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
        );
        datePicker.show();
    }

    //region Event Handlers
    private void onCancelClicked(View v) {
        // Closes without writing anything to VisitListViewModel.
        this.dismiss();
    }

    private void onApplyClicked(View v) {
        // Passes the filter view model's Period object itself, then raises the list's reload flag.
        visitViewModel.setDateFilter(filterViewModel.getFilterState().getValue());
        visitViewModel.setReload(true);
        this.dismiss();
    }

    private void onFromDateClicked(View v) {
        openDatePicker(v.getId());
    }

    private void onToDateClicked(View v) {
        openDatePicker(v.getId());
    }
    //endregion

    //region Helper Methods
    private void openDatePicker(int viewId) {
        Calendar calendar = null;
        if (filterViewModel.getFilterState().getValue() != null) {
            if (viewId == binding.filterDateRangeLayout.toDate.getId()) {
                calendar = filterViewModel.getFilterState().getValue().getEndDate();
            } else if (viewId == binding.filterDateRangeLayout.fromDate.getId()) {
                calendar = filterViewModel.getFilterState().getValue().getStartDate();
            }
        }
        showDatePicker(viewId, calendar);
    }

    private void setClickListeners() {
        binding.filterTopLayout.cancelButton.setOnClickListener(view -> onCancelClicked(view));
        binding.filterTopLayout.applyButton.setOnClickListener(view -> onApplyClicked(view));
        binding.filterDateRangeLayout.toDate.setOnClickListener(v -> onToDateClicked(v));
        binding.filterDateRangeLayout.fromDate.setOnClickListener(v -> onFromDateClicked(v));
    }

    private static void expandBottomSheet(final DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        // design_bottom_sheet is the Material container id; forcing STATE_EXPANDED shows the whole
        // form instead of a partly collapsed sheet.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void showSelectedStatus(Period filter) {
        if (filter != null) {
            // Maps the stored status name back to its position in statusNames, whose order matches
            // the spinner's rows.
            int position = DialogUtils.findPosition(filterViewModel.getStatusNames(),
                    filter.getLabel());
            // When the position changes, the spinner calls onItemSelected, which writes that same
            // status name back into the label.
            binding.filterStatusLayout.spinner.setSelection(position);
        }
    }

    private void observeFilter(LiveData<Period> liveData) {
        // Runs again only when filterState gets a new value, as in onActivityCreated, and not on
        // in-place edits.
        liveData.observe(getViewLifecycleOwner(), filter -> showSelectedStatus(filter));
    }
    //endregion
}
