/*
 * Lets the user edit a date range and a market in a bottom sheet, then apply them to the fragment
 * that opened it. In onActivityCreated it gets its own FilterViewModel as a working filter, and
 * through requireParentFragment() the opener's ParentFilterViewModel. Unless a working range
 * survived recreation, it starts from DateRangeFilter.copyOf of the applied range. The date
 * pickers and the embedded MarketLevelFragment change fields on the working filter object in
 * place, creating it if absent. Apply sets that object as the parent's range, which makes the
 * opener refetch, and Cancel dismisses without touching the parent.
 */
package app.ordersummary;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.OrderSummaryFilterBinding;
import app.distribution.ShipmentRecord;
import app.model2.DateRangeFilter;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class OrderSummaryFilterSheet extends BottomSheetDialogFragment {

  private OrderSummaryFilterBinding binding;

  private Context context;

  /**
   * Belongs to the parent fragment, so the sheet must be shown from a fragment's child manager;
   * requireParentFragment() throws otherwise.
   */
  private ParentFilterViewModel parentFilterModel;
  /**
   * Scoped to this sheet and kept across recreation, which is how onActivityCreated finds a range
   * already being edited.
   */
  private FilterViewModel filterModel;

  /**
   * A public no-argument constructor lets the framework recreate the sheet; the type is passed in
   * through newInstance arguments instead.
   */
  public OrderSummaryFilterSheet() {

  }

  public static OrderSummaryFilterSheet newInstance(String type) {
    OrderSummaryFilterSheet frag = new OrderSummaryFilterSheet();
    Bundle args = new Bundle();
    args.putString("TYPE", type);
    frag.setArguments(args);
    return frag;
  }

  /**
   * The working filter's current market, or null, is passed so the market picker opens on it. This
   * runs on each onActivityCreated, so a recreated sheet gets a fresh MarketLevelFragment with
   * this listener.
   */
  private void addMarketFragment() {

    DateRangeFilter filter = filterModel.getDateRange().getValue();
    ShipmentRecord market = filter != null ? filter.getMarket() : null;
    MarketLevelFragment fragment = MarketLevelFragment.newInstance(market);
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(R.id.market_fragment_container, fragment);
    transaction.commit();

    fragment.setOnMarketSelectedListener(this::onMarketSelected);
  }

  /**
   * Picks the stored date matching the clicked view id. With no working filter or an unknown id,
   * the calendar stays null and the picker opens on today.
   */
  private void onDateFieldClicked(int fieldId) {
    Calendar calendar = null;
    if (filterModel.getDateRange().getValue() != null) {
      if (fieldId == binding.actionButtons.fromDate.getId()) {
        calendar = filterModel.getDateRange().getValue().getFromDate();
      } else if (fieldId == binding.actionButtons.toDate.getId()) {
        calendar = filterModel.getDateRange().getValue().getToDate();
      }
    }
    showDatePicker(fieldId, calendar);
  }

  private void showDatePicker(int fieldId, Calendar calendar) {
    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from the current moment and overwrites only year, month and day, so the stored
        // date keeps the time of day at which it was picked. DatePickerDialog and Calendar.MONTH
        // are both zero-based, so the month passes through unchanged.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // A working filter is created on demand. The chosen date is then written into that object
        // in place, without setting the LiveData again.
        if (filterModel.getDateRange().getValue() == null) {
          filterModel.setDateRange(new DateRangeFilter());
        }
        if (fieldId == binding.actionButtons.fromDate.getId()) {
          filterModel.getDateRange().getValue().setFromDate(cal);
        } else if (fieldId == binding.actionButtons.toDate.getId()) {
          filterModel.getDateRange().getValue().setToDate(cal);
        }
      }
    };
    Calendar initialDate = calendar != null ? calendar : Calendar.getInstance();
    DatePickerDialog dpd = new DatePickerDialog(
        context,
        listener,
        initialDate.get(Calendar.YEAR),
        initialDate.get(Calendar.MONTH),
        initialDate.get(Calendar.DAY_OF_MONTH));
    dpd.show();
  }

  private static void onFilterChanged(DateRangeFilter filter) {

  }

  private void observeDateRange(LiveData<DateRangeFilter> liveData) {
    liveData.observe(getViewLifecycleOwner(), OrderSummaryFilterSheet::onFilterChanged);
  }

  private void readArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      arguments.getString("TYPE", "CHEMIST");
    }
  }

  private void bindListeners() {
    binding.chemistLayout.cancelButton.setOnClickListener(this::onCancelClicked);
    binding.chemistLayout.applyButton.setOnClickListener(this::onApplyClicked);

    binding.actionButtons.fromDate.setOnClickListener(this::onFromDateClicked);
    binding.actionButtons.toDate.setOnClickListener(this::onToDateClicked);
  }

  /**
   * Dismisses without setting the parent's range, so the opener keeps its applied range and does
   * not refetch.
   */
  private void onCancelClicked(View view) {
    dismiss();
  }

  /**
   * Passes the working filter object itself, so the opener's observer receives exactly what was
   * edited and sends a new request.
   */
  private void onApplyClicked(View view) {
    parentFilterModel.setDateRange(filterModel.getDateRange().getValue());
    dismiss();
  }

  private void onFromDateClicked(View view) {
    onDateFieldClicked(view.getId());
  }

  private void onToDateClicked(View view) {
    onDateFieldClicked(view.getId());
  }

  /**
   * Opens the bottom sheet fully expanded.
   */
  private static void expandSheet(DialogInterface di) {
    BottomSheetDialog d = (BottomSheetDialog) di;
    // design_bottom_sheet is the Material BottomSheetDialog's sheet container; if it is not found,
    // the sheet keeps its default state.
    FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  /**
   * Uses the same lazy creation as the date picker. The market is kept on the working filter and
   * reaches the opener only on Apply.
   */
  private void onMarketSelected(ShipmentRecord item) {
    if (filterModel.getDateRange().getValue() == null) {
      filterModel.setDateRange(new DateRangeFilter());
    }
    filterModel.getDateRange().getValue().setMarket(item);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    filterModel = new ViewModelProvider(this).get(FilterViewModel.class);
    parentFilterModel =
        new ViewModelProvider(requireParentFragment()).get(ParentFilterViewModel.class);

    DateRangeFilter filter = filterModel.getDateRange().getValue();
    // On first open, the working filter starts from a copy of the range the opener currently
    // shows.
    if (filter == null) {
      filter = DateRangeFilter.copyOf(parentFilterModel.getDateRange().getValue());
    }
    // A range kept across a rotation is set again, so its observers show it.
    filterModel.setDateRange(filter);

    // The layout reads the working filter through this model.
    binding.setItem(filterModel);
    readArguments();
    addMarketFragment();
    bindListeners();
    observeDateRange(parentFilterModel.getDateRange());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    // expandSheet runs once the dialog is shown, when the sheet's container exists.
    dialog.setOnShowListener(OrderSummaryFilterSheet::expandSheet);
    return dialog;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater,
            R.layout.dms_order_summary_filter_bottom_sheet_dialog_fragment,
            container,
            false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }
}
