/*
 * Bottom sheet for editing a filter of status, date range and market. It edits a FilterCriteria
 * held in its own SynoRioFilterViewModel, seeded from the activity-scoped FilterStateViewModel's
 * selection. The spinner, date pickers and market fragment change that criteria object in place,
 * creating it if absent, rather than setting a new value. Apply hands it to the shared model and
 * posts a dismiss request; Cancel only closes the sheet and leaves the shared selection as it was.
 */
package app.melsavan;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentContainerBinding5;
import app.distribution.ShipmentRecord;
import app.model2.FilterCriteria;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import java.util.Calendar;

public class SynoRioFilterDialogFragment extends BottomSheetDialogFragment {

  /**
   * Saved in onAttach for the spinner adapter and date picker.
   */
  private Context context;
  private FragmentContainerBinding5 binding;
  private SynoRioFilterViewModel viewModel;
  private FilterStateViewModel sharedViewModel;

  /**
   * Display names and statuses come from one list in the same order, so a spinner position indexes
   * both.
   */
  private void bindStatusSpinner() {
    ArrayAdapter<String> arrayAdapter =
        new ArrayAdapter<>(
            context, android.R.layout.simple_spinner_dropdown_item, viewModel.getStatusDisplayNames());
    binding.statusSection.spinner.setAdapter(arrayAdapter);
    binding.statusSection.spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (viewModel.getFilter().getValue() == null) {
              viewModel.setFilter(new FilterCriteria());
            }
            viewModel
                .getFilter()
                .getValue()
                .setStatusName(viewModel.getStatuses().get(position).name());
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }

  /** Market fragment */
  private void showMarketFragment() {
    FilterCriteria filter = viewModel.getFilter().getValue();
    MarketLevelFragment fragment =
        MarketLevelFragment.newInstance(filter != null ? filter.getMarket() : null);
    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    // replace swaps out any market fragment already in the container instead of stacking another
    // on top.
    fragmentTransaction.replace(
            R.id.market_fragment_container, fragment);
    fragmentTransaction.commit();
    fragment.setOnMarketSelectedListener(this::setMarket);
  }

  /**
   * pick date
   *
   * @param id id
   */
  private void pickDate(int id) {
    // Seeds the picker with the stored from or to date; it stays null when there is no criteria or
    // no date, and showDatePicker then falls back to today.
    Calendar calendar = null;
    if (viewModel.getFilter().getValue() != null) {
      if (id == binding.dateSection.fromDate.getId()) {
        calendar = viewModel.getFilter().getValue().getFromDate();
      } else if (id == binding.dateSection.toDate.getId()) {
        calendar = viewModel.getFilter().getValue().getToDate();
      }
    }
    showDatePicker(id, calendar);
  }

  /**
   * show date picker
   *
   * @param id id
   */
  private void showDatePicker(int id, Calendar date) {
    DatePickerDialog.OnDateSetListener dateSetListener =
        new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Starts from the current instant and replaces only year, month and day, so the time
            // of day is the moment of picking.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // DatePicker months start at zero like Calendar.MONTH, so 5 March arrives as 2 and is
            // stored unchanged.
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (viewModel.getFilter().getValue() == null) {
              viewModel.setFilter(new FilterCriteria());
            }
            // The view id captured from the click says which end of the range gets the date.
            if (id == binding.dateSection.fromDate.getId()) {
              viewModel.getFilter().getValue().setFromDate(calendar);
            } else if (id == binding.dateSection.toDate.getId()) {
              viewModel.getFilter().getValue().setToDate(calendar);
            }
          }
        };
    Calendar currentDate = !(date == null) ? date : Calendar.getInstance();
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(
            context,
            dateSetListener,
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH));
    datePickerDialog.show();
  }

  /** Observes filter criteria */
  private void observeFilter(LiveData<FilterCriteria> liveData) {
    // Tied to the view lifecycle, so the observer is removed with the view; each new criteria
    // value moves the spinner to its status.
    liveData.observe(
            getViewLifecycleOwner(),
            (filterCriteria) -> {
              updateSpinnerSelection(filterCriteria);
            });
  }

  private void bindClickListeners() {
    binding.actionButtons.cancelButton.setOnClickListener(this::onCancelClick);
    binding.actionButtons.applyButton.setOnClickListener(this::onApplyClick);
    binding.dateSection.fromDate.setOnClickListener(this::onFromDateClick);
    binding.dateSection.toDate.setOnClickListener(this::onToDateClick);
  }

  /**
   * on cancel
   *
   * @param view view
   */
  private void onCancelClick(View view) {
    this.dismiss();
  }

  private void onApplyClick(View view) {
    // Passes the edited criteria object itself to the shared model, then posts the dismiss request
    // before closing.
    sharedViewModel.setSelectedFilter(viewModel.getFilter().getValue());
    sharedViewModel.requestDismiss(true);
    this.dismiss();
  }

  private void onFromDateClick(View view) {
    pickDate(view.getId());
  }

  private void onToDateClick(View view) {
    pickDate(view.getId());
  }

  private static void expandBottomSheet(DialogInterface dialogInterface) {
    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
    // The material bottom sheet container; if it is not found the sheet keeps its default state.
    FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
      // Opens fully on show so the whole form is visible without dragging.
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  /**
   * set market
   *
   * @param market market
   */
  private void setMarket(ShipmentRecord market) {
    if (viewModel.getFilter().getValue() == null) {
      viewModel.setFilter(new FilterCriteria());
    }
    viewModel.getFilter().getValue().setMarket(market);
  }

  private void updateSpinnerSelection(FilterCriteria criteria) {
    if (criteria == null) return;

    // Uses statusNames, which share the spinner's order, to turn the stored name into a position.
    int statusIndex = DialogUtils.indexOf(viewModel.getStatusNames(), criteria.getStatusName());
    binding.statusSection.spinner.setSelection(statusIndex);
  }

  public static SynoRioFilterDialogFragment newInstance() {
    return new SynoRioFilterDialogFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Scoped to this fragment so edits survive rotation, while the shared model is scoped to the
    // activity.
    viewModel = new ViewModelProvider(this).get(SynoRioFilterViewModel.class);
    binding.setViewModel(viewModel);

    sharedViewModel = new ViewModelProvider(requireActivity()).get(FilterStateViewModel.class);
    FilterCriteria currentFilter = sharedViewModel.getSelectedFilter();
    // Only the first creation seeds from the shared selection, so a rotation keeps edits that were
    // not applied.
    if (viewModel.getFilter().getValue() == null) {
      viewModel.setFilter(FilterCriteria.copyOf(currentFilter));
    } else {
      // Kept across a rotation; set again so its observers show it.
      viewModel.setFilter(viewModel.getFilter().getValue());
    }

    // Runs after setFilter and needs binding from onCreateView, which completes before
    // onActivityCreated.
    bindStatusSpinner();
    showMarketFragment();
    bindClickListeners();
    observeFilter(viewModel.getFilter());
  }

  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    // The listener fires each time the dialog is shown.
    dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
    return dialog;
  }

  @NonNull
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.seen_rx_list_filter_dialog_fragment, container, false);
    // Lets layout expressions observe LiveData on the view lifecycle.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }
}
