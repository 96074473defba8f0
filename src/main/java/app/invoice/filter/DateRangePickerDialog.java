/*
 * Bottom sheet that edits a date range on a working copy and returns it to the parent fragment
 * only on Apply. onActivityCreated pairs a DateRangeSelectionViewModel scoped to this dialog with
 * a DateRangeSharedViewModel scoped to the parent, and seeds the local range from a copy of the
 * parent's. Each date field opens a DatePickerDialog, and each pick stores a new Calendar through
 * the DateRange setters. Apply copies the local range to the shared model and raises its done
 * flag; Cancel only dismisses.
 */
package app.invoice.filter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.CommonDateRangeFilterBottomSheetDialogFragmentBase;

import java.util.Calendar;

public class DateRangePickerDialog extends BottomSheetDialogFragment {

  private CommonDateRangeFilterBottomSheetDialogFragmentBase binding;

  private DateRangeSelectionViewModel viewModel;
  private DateRangeSharedViewModel parentViewModel;

  public static DateRangePickerDialog newInstance() {
    return new DateRangePickerDialog();
  }

  private void bindListeners() {
    binding.filterTop.cancelButton.setOnClickListener(this::onCancel);
    binding.filterTop.applyButton.setOnClickListener(this::onApply);
    binding.filterDateRange.fromDate.setOnClickListener(this::onFirstDateClick);
    binding.filterDateRange.toDate.setOnClickListener(this::onSecondDateClick);
  }

  private void onCancel(View view) {
    dismiss();
  }

  private void onApply(View view) {
    // The range is stored before the flag is posted, so an observer reacting to the flag reads the
    // new range.
    parentViewModel.setDateRange(viewModel.getDateRange().getValue());
    parentViewModel.setDoneFlag(true);
    dismiss();
  }

  private void onFirstDateClick(View view) {
    openPicker(view.getId());
  }

  private void onSecondDateClick(View view) {
    openPicker(view.getId());
  }

  /**
   * With no range, or an id that matches neither field, calendar stays null and the picker opens
   * on today.
   */
  private void openPicker(int id) {
    Calendar calendar = null;
    if (viewModel.getDateRange().getValue() != null) {
      if (id == binding.filterDateRange.fromDate.getId()) {
        calendar = viewModel.getDateRange().getValue().getStartDate();
      } else if (id == binding.filterDateRange.toDate.getId()) {
        calendar = viewModel.getDateRange().getValue().getEndDate();
      }
    }
    showDatePicker(id, calendar);
  }

  private void showDatePicker(int viewId, Calendar calendar) {
    DatePickerDialog.OnDateSetListener onDateSetListener =
        new DatePickerDialog.OnDateSetListener() {

          @Override
          public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // getInstance keeps the current time of day, and only the date fields change. Months
            // are zero-based on both sides, so March arrives as 2 and is stored as 2.
            final Calendar newDate = Calendar.getInstance();
            newDate.set(Calendar.YEAR, year);
            newDate.set(Calendar.MONTH, month);
            newDate.set(Calendar.DATE, day);
            if (viewModel.getDateRange().getValue() == null) {
              viewModel.setDateRange(new DateRange());
            }
            if (viewId == binding.filterDateRange.fromDate.getId()) {
              // Assigning a new Calendar leaves the parent's DateRange unchanged until Apply, even
              // though it shares Calendars with the shallow copy.
              viewModel.getDateRange().getValue().setStartDate(newDate);
            } else if (viewId == binding.filterDateRange.toDate.getId()) {
              viewModel.getDateRange().getValue().setEndDate(newDate);
            }
          }
        };

    final Calendar c;
    if (calendar == null) {
      c = Calendar.getInstance();
    } else {
      c = calendar;
    }
    int mYear = c.get(Calendar.YEAR);
    int mMonth = c.get(Calendar.MONTH);
    int mDay = c.get(Calendar.DAY_OF_MONTH);

    DatePickerDialog d =
        new DatePickerDialog(
            getContext(), onDateSetListener, mYear, mMonth, mDay);
    d.show();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // pass the view model instance to the binding
    viewModel = new ViewModelProvider(this).get(DateRangeSelectionViewModel.class);
    // This instance is shared with the parent fragment; requireParentFragment throws when there is
    // no parent fragment.
    parentViewModel =
        new ViewModelProvider(requireParentFragment()).get(DateRangeSharedViewModel.class);
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    if (viewModel.getDateRange().getValue() == null) {
      // copy returns null when the parent has no range, and the range is then created on the first
      // pick.
      viewModel.setDateRange(DateRange.copy(parentViewModel.getDateRange()));
    } else {
      // Kept across a rotation; set again so its observers show it.
      viewModel.setDateRange(viewModel.getDateRange().getValue());
    }
    bindListeners();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = CommonDateRangeFilterBottomSheetDialogFragmentBase.inflate(inflater);
    return binding.getRoot();
  }
}
