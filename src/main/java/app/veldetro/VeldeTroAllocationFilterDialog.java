/*
 * Bottom-sheet dialog that lets the user pick a month and year for the allocation list filter.
 * Month and year labels come from the activity-scoped YearMonthFilterViewModel, and the filter
 * itself lives in the activity-scoped VeldeTroAllocationFilterViewModel, so both spinners start
 * from the filter already chosen. On apply, the spinner positions are turned back into a Calendar
 * set to the first day of that month, written into the filter, and the applied flag is raised
 * before the sheet closes. onAttach and onCreateView must run before onActivityCreated, because
 * the spinner setup uses the stored context and binding.
 */
package app.veldetro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.FilterLayoutBindingBase;
import app.model2.AllocationFilter;

import java.util.Calendar;

/**
 * Sample stock allocation list filter dialog fragment
 */
public class VeldeTroAllocationFilterDialog extends BottomSheetDialogFragment {

    private Context context;
    private YearMonthFilterViewModel yearMonthFilter;
    private VeldeTroAllocationFilterViewModel allocationFilterViewModel;
    private FilterLayoutBindingBase binding;

    /**
     * Reuses the existing filter and its Calendar when present, so the object the list screen
     * holds is changed in place; otherwise a new filter dated now is used.
     */
    private void applyFilter() {
        AllocationFilter filter = allocationFilterViewModel.getAllocationFilter().getValue();
        if (filter == null) filter = new AllocationFilter();
        Calendar calendar = filter.getDate();
        if (calendar == null) calendar = Calendar.getInstance();
        // Day is set to 1 before the month so a day such as 31 cannot roll into the following
        // month when the chosen month is shorter.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Month spinner position maps straight to Calendar.MONTH, since the month list starts with
        // January at 0.
        calendar.set(Calendar.MONTH, binding.content.monthFilter.spinner.getSelectedItemPosition());
        int year = yearMonthFilter.getCurrentYear();
        int selectedPosition = binding.content.yearFilter.spinner.getSelectedItemPosition();
        // the year spinner starts one year before the current year
        year = year + selectedPosition - 1;
        // With current year Y, spinner position 0 gives Y - 1, position 1 gives Y and position 2
        // gives Y + 1.
        calendar.set(Calendar.YEAR, year);
        filter.setDate(calendar);
        // setAllocationFilter uses setValue, so this must run on the main thread; re-sending the
        // same object still notifies observers and recomputes currentMonthOnly.
        allocationFilterViewModel.setAllocationFilter(filter);
        allocationFilterViewModel.setApplied(true);
        dismiss();
    }

    private void bindClicks() {
        binding.buttons.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.buttons.applyButton.setOnClickListener(this::onApplyClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        applyFilter();
        allocationFilterViewModel.setApplied(true);
        dismiss();
    }

    public static VeldeTroAllocationFilterDialog newInstance() {
        return new VeldeTroAllocationFilterDialog();
    }

    private void setupMonthSpinner() {
        // set adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_dropdown_item,
                yearMonthFilter.getMonths());
        binding.content.monthFilter.spinner.setAdapter(adapter);
        // select old value if set
        if (allocationFilterViewModel.getAllocationFilter().getValue() != null &&
                allocationFilterViewModel.getAllocationFilter().getValue().getDate() != null) {
            // Calendar.MONTH is zero-based, matching the month spinner positions directly.
            binding.content.monthFilter.spinner.setSelection(
                    allocationFilterViewModel.getAllocationFilter().getValue().getDate().get(Calendar.MONTH));
        }
    }

    private void setupYearSpinner() {
        // set adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_dropdown_item,
                yearMonthFilter.getYears());
        binding.content.yearFilter.spinner.setAdapter(adapter);
        // select old value if set
        if (allocationFilterViewModel.getAllocationFilter().getValue() != null &&
                allocationFilterViewModel.getAllocationFilter().getValue().getDate() != null) {
            // Inverse of the mapping in applyFilter: a filter year of Y + 1 gives Y + 1 - Y + 1 =
            // 2. Only years Y - 1 to Y + 1 map to positions within the three-entry list.
            binding.content.yearFilter.spinner.setSelection(
                    allocationFilterViewModel.getAllocationFilter().getValue().getDate().get(Calendar.YEAR) -
                            yearMonthFilter.getCurrentYear() + 1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // recover view models
        yearMonthFilter = new ViewModelProvider(requireActivity()).get(YearMonthFilterViewModel.class);
        allocationFilterViewModel = new ViewModelProvider(requireActivity()).get(
                VeldeTroAllocationFilterViewModel.class);
        setupMonthSpinner();
        setupYearSpinner();
        bindClicks();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, before onActivityCreated uses it for the spinners and
        // buttons.
        binding = DataBindingUtil.inflate(inflater, R.layout.sample_stock_allocation_list_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
