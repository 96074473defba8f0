/*
 * Lets the user pick a month and a year from two spinners whose positions are turned into a
 * Calendar. The spinners are filled from YearMonthViewModel and preselected from the current month
 * selection. Apply maps the two positions back onto the selected Calendar before storing it.
 */
package app.daldeno;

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

import app.databinding.DualButtonBinding2;
import app.zaltaro.YearMonthViewModel;

import java.util.Calendar;

/**
 * Bottom sheet for choosing a month and year. It writes the choice into the activity-scoped
 * ZaltaRoMonthViewModel and marks it confirmed.
 */
public class ZaltaRoFilterDialogFragment extends BottomSheetDialogFragment {

  private Context context;
  private DualButtonBinding2 binding;
  private YearMonthViewModel zaltaRoYearMonthViewModel;
  private ZaltaRoMonthViewModel zaltaRoViewModel;

  private void bindClickListeners() {
    binding.rightContent.cancelButton.setOnClickListener(view -> onCancelClick(view));
    binding.rightContent.applyButton.setOnClickListener(view -> onApplyClick(view));
  }

  private void onCancelClick(View v) {
    dismiss();
  }

  private void onApplyClick(View v) {
    // get selected month
    Calendar selectedMonth = zaltaRoViewModel.getMonthSelection().getValue();
    if (selectedMonth == null) {
      selectedMonth = Calendar.getInstance();
    }
    // The day is set to 1 before the month changes, so a day such as 31 cannot roll the date into
    // the following month when a shorter month is picked.
    selectedMonth.set(Calendar.DATE, 1);
    // apply the month
    int month = binding.leftContent.monthFilter.spinner.getSelectedItemPosition();
    int year = binding.leftContent.yearFilter.spinner.getSelectedItemPosition();
    selectedMonth.set(Calendar.MONTH, month);
    // Inverse of the year preselection: position 0 is the year before the current one, position 1
    // is the current year and position 2 is the next year.
    selectedMonth.set(Calendar.YEAR, year + zaltaRoYearMonthViewModel.getCurrentYear() - 1);
    zaltaRoViewModel.setMonthSelection(selectedMonth);
    // setMonthSelection delivers at once but setConfirmed posts, so observers see the new month
    // before the confirmation.
    zaltaRoViewModel.setConfirmed(true);
    dismiss();
  }

  public static ZaltaRoFilterDialogFragment newInstance() {
    ZaltaRoFilterDialogFragment fragment = new ZaltaRoFilterDialogFragment();
    return fragment;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.tour_plan_filter_dialog_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  private void setupMonthSpinner() {
    // set the data source
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            zaltaRoYearMonthViewModel.getMonths2());
    binding.leftContent.monthFilter.spinner.setAdapter(adapter);
    // set selection
    if (zaltaRoViewModel.getMonthSelection().getValue() != null) {
      binding.leftContent.monthFilter.spinner.setSelection(
          zaltaRoViewModel.getMonthSelection().getValue().get(Calendar.MONTH));
    }
  }

  private void setupYearSpinner() {
    // set the data source
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(
            context, android.R.layout.simple_spinner_dropdown_item, zaltaRoYearMonthViewModel.getYears());
    binding.leftContent.yearFilter.spinner.setAdapter(adapter);
    // set selection
    if (zaltaRoViewModel.getMonthSelection().getValue() != null) {
      // Position = selected year - current year + 1, so a selection in the current year gives
      // position 1.
      binding.leftContent.yearFilter.spinner.setSelection(
          (zaltaRoViewModel.getMonthSelection().getValue().get(Calendar.YEAR)
              - zaltaRoYearMonthViewModel.getCurrentYear()
              + 1));
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // YearMonthViewModel is scoped to this fragment only, so it is recreated with each dialog.
    zaltaRoYearMonthViewModel = new ViewModelProvider(this).get(YearMonthViewModel.class);
    zaltaRoViewModel = new ViewModelProvider(requireActivity()).get(ZaltaRoMonthViewModel.class);
    setupMonthSpinner();
    setupYearSpinner();
    bindClickListeners();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }
}
