/*
 * Bottom sheet for picking a month and a year. Both spinners are preselected from the date held in
 * the activity-scoped SalesTargetAchievementViewModel. Apply writes the chosen month and year back
 * to that shared view model and closes the sheet. Cancel closes it with no changes. The year
 * spinner offers the previous, current and next year from FilterViewModel.
 */
package app.salestarget2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.TwoChildBinding;

import java.util.Calendar;

public class FilterDialogFragment extends BottomSheetDialogFragment {

    private SalesTargetAchievementViewModel sharedViewModel;

    private FilterViewModel viewModel;

    private TwoChildBinding binding;

    private Context context;

    private void bindListeners() {
        binding.bodyLayout.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.bodyLayout.applyButton.setOnClickListener(this::onApplyClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        Calendar date = sharedViewModel.getSelectedDate().getValue();
        if (date == null) date = Calendar.getInstance();
        // The day is set to 1 before the month. Otherwise a date on, say, day 31 would roll into
        // the following month when a 30-day month is picked.
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.MONTH, binding.headerLayout.monthFilter.spinner.getSelectedItemPosition());
        // the year list starts with the year before the current one
        date.set(Calendar.YEAR, binding.headerLayout.yearFilter.spinner.getSelectedItemPosition() + (viewModel.getYear() - 1));

        // This is the only place the shared date changes, and the dialog closes right after.
        sharedViewModel.setSelectedDate(date);
        dismiss();
    }

    public static FilterDialogFragment newInstance() {
        return new FilterDialogFragment();
    }

    private void setupMonthSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getMonths());
        binding.headerLayout.monthFilter.spinner.setAdapter(adapter);
        // Spinner positions follow Calendar.MONTH, so position 0 is the first month name in the
        // list. With no saved date the spinner keeps its default first entry.
        if (sharedViewModel.getSelectedDate().getValue() != null)
            binding.headerLayout.monthFilter.spinner.setSelection(sharedViewModel.getSelectedDate().getValue().get(Calendar.MONTH));
    }

    private void setupYearSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getYears());
        binding.headerLayout.yearFilter.spinner.setAdapter(adapter);
        if (sharedViewModel.getSelectedDate().getValue() != null) {
            // This reverses the mapping in onApplyClicked. A saved year equal to the current year
            // minus one selects position 0, the current year selects 1, and the next year selects
            // 2.
            binding.headerLayout.yearFilter.spinner.setSelection(sharedViewModel.getSelectedDate().getValue().get(Calendar.YEAR) - (viewModel.getYear() - 1));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The filter view model is scoped to this dialog. The shared one comes from the activity,
        // so the chosen date outlives the dialog.
        viewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        sharedViewModel = ViewModelProviders.of(requireActivity()).get(SalesTargetAchievementViewModel.class);
        // This runs after onAttach and onCreateView, so the context and binding that the spinners
        // use are already set.
        setupMonthSpinner();
        setupYearSpinner();
        bindListeners();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout using data binding
        binding = DataBindingUtil.inflate(inflater, R.layout.target_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
