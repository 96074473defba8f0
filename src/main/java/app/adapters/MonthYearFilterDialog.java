/*
 * Bottom sheet for picking a month and a year, written into the activity-scoped
 * DoctorVisitPlanViewModel2 so other screens that share it see the choice. A fragment-scoped
 * MonthYearViewModel supplies the month names, the year options and a base year, and both spinners
 * start at the shared selected date. Setup needs the context from onAttach and the binding from
 * onCreateView, and it runs in onActivityCreated, after both. Apply stores the first day of the
 * chosen month and year, sets hasPlans, and dismisses; cancel only dismisses.
 */
package app.adapters;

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

import app.databinding.DualViewBinding;

import java.util.Calendar;

public class MonthYearFilterDialog
    extends BottomSheetDialogFragment {

  private MonthYearViewModel viewModel;
  private DoctorVisitPlanViewModel2 sharedViewModel;
  /**
   * Saved in onAttach and used to build the spinner adapters.
   */
  private Context context;

  private DualViewBinding binding;

  public static MonthYearFilterDialog newInstance() {
    return new MonthYearFilterDialog();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater,
            R.layout.doctor_visit_plan_filter_dialog_fragment,
            container,
            false);
    // Lets LiveData expressions in the layout update with this fragment's view lifecycle.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This model belongs to the dialog, while the shared model below is scoped to the activity and
    // outlives the dialog.
    viewModel = ViewModelProviders.of(this).get(MonthYearViewModel.class);
    sharedViewModel =
        ViewModelProviders.of(requireActivity())
            .get(DoctorVisitPlanViewModel2.class);
    setupMonthSpinner();
    setupYearSpinner();
    bindListeners();
  }

  private void setupMonthSpinner() {
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            viewModel.getMonthNames()
        );
    binding.topView.monthFilter.spinner.setAdapter(adapter);
    if (sharedViewModel.getSelectedDate().getValue() != null) {
      Calendar cal = sharedViewModel.getSelectedDate().getValue();
      // Calendar.MONTH is zero-based, so this index matches only if getMonthNames lists the months
      // in calendar order starting at position 0.
      binding.topView.monthFilter.spinner.setSelection(cal.get(Calendar.MONTH));
    }
  }

  private void setupYearSpinner() {
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            viewModel.getYearOptions()
        );
    binding.topView.yearFilter.spinner.setAdapter(adapter);
    if (sharedViewModel.getSelectedDate().getValue() != null) {
      Calendar cal = sharedViewModel.getSelectedDate().getValue();
      // Inverse of the apply step: with base year Y, a selected year of Y maps to position 1 and
      // Y-1 to position 0.
      binding.topView.yearFilter.spinner.setSelection(
          cal.get(Calendar.YEAR) - viewModel.getYear() + 1
      );
    }
  }

  private void bindListeners() {
    binding.bottomView.cancelButton.setOnClickListener(this::onCancelClicked);
    binding.bottomView.applyButton.setOnClickListener(this::onApplyClicked);
  }

  private void onCancelClicked(View v) {
    dismiss();
  }

  private void onApplyClicked(View v) {
    // The Calendar held by the shared model is changed in place and then set back through
    // setSelectedDate.
    Calendar cal = sharedViewModel.getSelectedDate().getValue();
    if (cal == null) {
      cal = Calendar.getInstance();
    }
    // Setting the day to 1 keeps the result in the chosen month; keeping day 31 with a 30-day
    // month would resolve into the following month.
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.set(Calendar.MONTH, binding.topView.monthFilter.spinner.getSelectedItemPosition());
    // The year list starts one year before the view model's base year
    cal.set(
        Calendar.YEAR,
        viewModel.getYear() + binding.topView.yearFilter.spinner.getSelectedItemPosition() - 1
    );
    sharedViewModel.setSelectedDate(cal);
    sharedViewModel.setHasPlans(true);
    dismiss();
  }
}
