/*
 * Bottom-sheet dialog for picking the month and year of the usage report. Labels come from a
 * fragment-scoped UsageYearMonthFilterViewModel, while the filter and loading flag live in the
 * activity-scoped VeldeTroUsageReportViewModel, which the report screen also uses. On apply the
 * spinner positions are written into the filter's Calendar and loading is raised. Unlike the
 * allocation dialog, nothing is written when no filter exists yet.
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
import app.model2.UsageFilter;

import java.util.Calendar;

/**
 * Sample stock usage list filter dialog fragment
 */
public class VeldeTroUsageFilterDialog extends BottomSheetDialogFragment {

    private Context context;
    private UsageYearMonthFilterViewModel usageFilter;
    private VeldeTroUsageReportViewModel reportViewModel;
    private FilterLayoutBindingBase binding;

    /**
     * Acts only when a filter already exists; its Calendar is changed in place, or a new one dated
     * now is used when it has none.
     */
    private void applyFilter() {
        UsageFilter filter = reportViewModel.getFilter().getValue();
        if (filter != null) {
            Calendar calendar = reportViewModel.getFilter().getValue().getDate();
            if (calendar == null) calendar = Calendar.getInstance();
            // Month spinner position maps straight to Calendar.MONTH, since the month list starts
            // with January at 0.
            calendar.set(Calendar.MONTH, binding.content.monthFilter.spinner.getSelectedItemPosition());
            int year = usageFilter.getCurrentYear();
            int selectedPosition = binding.content.yearFilter.spinner.getSelectedItemPosition();
            // the year spinner starts one year before the current year
            year = year + selectedPosition - 1;
            // With current year Y, position 0 gives Y - 1, position 1 gives Y and position 2 gives
            // Y + 1.
            calendar.set(Calendar.YEAR, year);
            filter.setDate(calendar);

            // setFilter uses setValue, so this must run on the main thread; re-sending the same
            // object still notifies observers.
            reportViewModel.setFilter(filter);
            reportViewModel.setLoading(true);
            dismiss();
        }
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
        reportViewModel.setLoading(true);
        dismiss();
    }

    public static VeldeTroUsageFilterDialog newInstance() {
        return new VeldeTroUsageFilterDialog();
    }

    private void setupMonthSpinner() {
        // set adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_dropdown_item,
                usageFilter.getMonths());
        binding.content.monthFilter.spinner.setAdapter(adapter);
        // select old value if set
        UsageFilter filter = reportViewModel.getFilter().getValue();
        if (filter != null && filter.getDate() != null) {
            binding.content.monthFilter.spinner.setSelection(
                    reportViewModel.getFilter().getValue().getDate().get(Calendar.MONTH));
        }
    }

    private void setupYearSpinner() {
        // set adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_dropdown_item,
                usageFilter.getYears());
        binding.content.yearFilter.spinner.setAdapter(adapter);
        // select old value if set
        UsageFilter filter = reportViewModel.getFilter().getValue();
        if (filter != null && filter.getDate() != null) {
            // Inverse of the mapping in applyFilter: a filter year of Y - 1 gives position 0. Only
            // years Y - 1 to Y + 1 map to positions within the three-entry list.
            binding.content.yearFilter.spinner.setSelection(
                    reportViewModel.getFilter().getValue().getDate().get(Calendar.YEAR) -
                            usageFilter.getCurrentYear() + 1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // recover view models
        usageFilter = new ViewModelProvider(this)
                .get(UsageYearMonthFilterViewModel.class);
        reportViewModel = new ViewModelProvider(requireActivity())
                .get(VeldeTroUsageReportViewModel.class);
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
        binding = DataBindingUtil.inflate(inflater,
                R.layout.sample_stock_usage_list_filter_dialog_fragment,
                container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
