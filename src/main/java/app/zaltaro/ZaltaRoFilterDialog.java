/*
 * Bottom sheet with month and year spinners that changes the selected date in the activity-scoped
 * ZaltaRoListViewModel. The spinners are filled from a dialog-scoped YearMonthViewModel and
 * preselected from the current selection. Apply writes the first day of the chosen month and year
 * back and enables unapprove, while Cancel only closes the sheet. Spinner positions map straight
 * to Calendar.MONTH and to a three-year window around the current year.
 */
package app.zaltaro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.DualButtonBinding2;

import java.util.Calendar;

public class ZaltaRoFilterDialog extends BottomSheetDialogFragment {

  /**
   * Activity-scoped, so a screen observing the same view model sees the new date after Apply.
   */
  private ZaltaRoListViewModel zaltaRoViewModel;
  private YearMonthViewModel yearMonthViewModel;
  private DualButtonBinding2 binding;
  private Context context;

  private void bindListeners() {
    binding.rightContent.cancelButton.setOnClickListener(this::onCancelClick);
    binding.rightContent.applyButton.setOnClickListener(this::onApplyClick);
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  /**
   * Edits the stored Calendar in place and then sets it again so that observers are notified; with
   * no selection, it starts from now.
   */
  private void onApplyClick(View view) {
    Calendar selectedDate = zaltaRoViewModel.getSelectedDate().getValue();
    if (selectedDate == null) {
      selectedDate = Calendar.getInstance();
    }
    // The day is set to 1 before the month, so a day such as 31 cannot roll over into the next
    // month when a 30-day month is chosen.
    selectedDate.set(Calendar.DAY_OF_MONTH, 1);
    selectedDate.set(
            Calendar.MONTH, binding.leftContent.monthFilter.spinner.getSelectedItemPosition());
    // Position 0, 1 or 2 gives the current year minus one, the current year, or the current year
    // plus one.
    selectedDate.set(
            Calendar.YEAR,
            binding.leftContent.yearFilter.spinner.getSelectedItemPosition()
                    + yearMonthViewModel.getCurrentYear()
                    - 1);
    zaltaRoViewModel.setSelectedDate(selectedDate);
    zaltaRoViewModel.setUnapproveEnabled(true);
    dismiss();
  }

  public static ZaltaRoFilterDialog newInstance() {
    return new ZaltaRoFilterDialog();
  }

  /**
   * The month list has exactly twelve entries indexed like Calendar.MONTH, so the selected month
   * is used directly as the position.
   */
  private void setupMonthSpinner() {
    ArrayAdapter<String> monthAdapters =
            new ArrayAdapter<>(
                    context, android.R.layout.simple_spinner_dropdown_item, yearMonthViewModel.getMonths2());
    binding.leftContent.monthFilter.spinner.setAdapter(monthAdapters);
    if (zaltaRoViewModel.getSelectedDate().getValue() != null) {
      binding.leftContent.monthFilter.spinner.setSelection(
              zaltaRoViewModel.getSelectedDate().getValue().get(Calendar.MONTH));
    }
  }

  /**
   * Inverse of the mapping used on Apply: a selected year equal to the current year gives position
   * 1, and one year earlier gives 0.
   */
  private void setupYearSpinner() {
    ArrayAdapter<String> yearAdapters =
            new ArrayAdapter<>(
                    context, android.R.layout.simple_spinner_dropdown_item, yearMonthViewModel.getYears());
    binding.leftContent.yearFilter.spinner.setAdapter(yearAdapters);
    if (zaltaRoViewModel.getSelectedDate().getValue() != null) {
      binding.leftContent.yearFilter.spinner.setSelection(
              zaltaRoViewModel.getSelectedDate().getValue().get(Calendar.YEAR)
                      - yearMonthViewModel.getCurrentYear()
                      + 1);
    }
  }

  /**
   * Both view models are fetched before the spinners are set up because both setup methods read
   * them; listeners are bound last.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    yearMonthViewModel = new ViewModelProvider(this).get(YearMonthViewModel.class);
    zaltaRoViewModel = new ViewModelProvider(requireActivity()).get(ZaltaRoListViewModel.class);
    setupMonthSpinner();
    setupYearSpinner();
    bindListeners();
  }

  /**
   * Keeps the context for the spinner adapters that are built in onActivityCreated.
   */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Nullable
  @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup container,
          @Nullable Bundle savedInstanceState) {
    // Setting the lifecycle owner lets LiveData used in the layout's binding expressions follow
    // the view's lifecycle.
    binding =
            DataBindingUtil.inflate(inflater, R.layout.tour_plan_filter_dialog_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }
}
