/*
 * Bottom-sheet dialog that edits a local weekend request filter and hands it back on Apply.
 * onAttach keeps the context and onCreateView inflates the binding. onActivityCreated then loads a
 * dialog-scoped WeekendRequestFilterViewModel and an activity-scoped SharedFilterViewModel, seeds
 * the local filter from the shared one, fills the status and year spinners and starts observing
 * the local filter. Picking a status writes its name into the local filter. Apply stamps the
 * chosen year onto the filter, stores it in the shared model and raises the applied flag.
 */
package app.weekend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.WeekendRequestListFilterDialogFragmentBinding;

import java.util.Calendar;

import app.model2.Slot;

import app.util2.DialogUtils;

/**
 * Filter dialog for weekend request list
 *
 */
public class WeekendRequestFilterDialog extends BottomSheetDialogFragment {
  private Context context;
  private WeekendRequestFilterViewModel filterViewModel;
  private SharedFilterViewModel sharedViewModel;
  private WeekendRequestListFilterDialogFragmentBinding binding;

  private void bindListeners() {
    binding.layoutButtons.cancelButton.setOnClickListener(this::onCancelClicked);
    binding.layoutButtons.applyButton.setOnClickListener(this::onApplyClicked);
  }

  /**
   * cancel click event handler
   *
   * @param view view reference
   */
  private void onCancelClicked(View view) {
    // Cancel only dismisses; it posts nothing to the shared model, whose filter stays as it was.
    dismiss();
  }

  /**
   * apply click event handler
   *
   * @param view view reference
   */
  private void onApplyClicked(View view) {
    if (filterViewModel.getFilter().getValue() != null) {
      Calendar calendar = filterViewModel.getFilter().getValue().getTime();
      if (calendar == null) calendar = Calendar.getInstance();
      // The stored date becomes January 1 of the chosen year. The year is the spinner position
      // plus currentYear - 1, so position 0 gives the previous year and position 2 the next,
      // matching the order of getYearOptions.
      calendar.set(Calendar.DAY_OF_MONTH, 1); // set the first date of the month
      // set the month:
      calendar.set(Calendar.MONTH, Calendar.JANUARY);
      // set the year:
      calendar.set(
          Calendar.YEAR,
          binding.layoutYear.spinner.getSelectedItemPosition()
              + filterViewModel.getCurrentYear()
              - 1);

      // The calendar is written back into the filter before the filter is handed to the shared
      // model.
      filterViewModel.getFilter().getValue().setTime(calendar);
      sharedViewModel.setFilter(filterViewModel.getFilter().getValue());
    }
    // Applied is raised even when no local filter exists; in that case the shared filter keeps its
    // previous value.
    sharedViewModel.setApplied(true);
    dismiss();
  }

  /**
   * selects the status that matches the given filter
   *
   * @param slot slot model
   */
  private void selectMonth(Slot slot) {
    if (slot != null) {
      // Works on the status spinner: finds the filter's label among the status names and selects
      // that entry. It runs each time the observed filter changes.
      int index = DialogUtils.findIndex(this.filterViewModel.getStatusNames(), slot.getLabel());
      binding.layoutStatus.spinner.setSelection(index);
    }
  }

  public WeekendRequestFilterDialog() {
    // required empty constructor
  }

  public static WeekendRequestFilterDialog newInstance() {
    return new WeekendRequestFilterDialog();
  }

  private void setupMonthSpinner() {
    ArrayAdapter<String> dataAdapter =
        new ArrayAdapter<>(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            this.filterViewModel.getStatusDisplayNames());
    // Spinner positions follow the order of getStatuses, which is why the listener can index
    // statuses by position.
    binding.layoutStatus.spinner.setAdapter(dataAdapter);
    binding
        .layoutStatus
        .spinner
        .setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
              @Override
              public void onItemSelected(
                  AdapterView<?> parent, View view, int position, long id) {
                // A selection can arrive before any filter exists, so one is created to hold the
                // label.
                if (filterViewModel.getFilter().getValue() == null) {
                  filterViewModel.setFilter(new Slot());
                }
                // The label stored is the enum constant's name().
                filterViewModel
                    .getFilter()
                    .getValue()
                    .setLabel(filterViewModel.getStatuses().get(position).name());
              }

              @Override
              public void onNothingSelected(AdapterView<?> parent) {}
            });
  }

  private void setupYearSpinner() {
    ArrayAdapter<String> dataAdapter =
        new ArrayAdapter<>(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            this.filterViewModel.getYearOptions());
    binding.layoutYear.spinner.setAdapter(dataAdapter);
    if (filterViewModel.getFilter().getValue() != null
        && filterViewModel.getFilter().getValue().getTime() != null) {
      int year = filterViewModel.getFilter().getValue().getTime().get(Calendar.YEAR);
      // This is the inverse of the Apply formula: year currentYear - 1 selects position 0, and
      // currentYear + 1 selects position 2.
      int selection = year + 1 - filterViewModel.getCurrentYear();
      binding.layoutYear.spinner.setSelection(selection);
    }
  }

  private void observeFilter(LiveData<Slot> filter) {
    // The observer is tied to the view lifecycle, so updates stop once the dialog's view is
    // destroyed.
    filter.observe(getViewLifecycleOwner(), this::selectMonth);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This model is scoped to the dialog, so its filter survives rotation but not dismissal. The
    // shared model is scoped to the activity, so the opening screen sees the same instance.
    filterViewModel = new ViewModelProvider(this).get(WeekendRequestFilterViewModel.class);
    sharedViewModel =
        new ViewModelProvider(requireActivity()).get(SharedFilterViewModel.class);
    if (filterViewModel.getFilter().getValue() == null) {
      // Seeds the local filter through Slot.copy of the shared filter.
      filterViewModel.setFilter(Slot.copy(sharedViewModel.getFilter()));
    } else {
      // Kept across a rotation; set again so its observers show it.
      filterViewModel.setFilter(filterViewModel.getFilter().getValue());
    }
    // The spinners are set up after the filter is seeded because setupYearSpinner reads its date.
    // Observing comes last so that selectMonth finds the status adapter already filled.
    setupMonthSpinner();
    setupYearSpinner();
    bindListeners();
    observeFilter(this.filterViewModel.getFilter());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for building the spinner adapters in onActivityCreated.
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater,
            R.layout.weekend_request_list_filter_dialog_fragment,
            container,
            false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }
}
