/*
 * Shows a bottom-sheet dialog for editing the order summary report's filter, with a status
 * spinner, from and to date pickers and a nested market fragment. Edits go into a fragment-scoped
 * OrderFilterViewModel, whose SearchFilter2 is seeded from the activity-scoped
 * OrderSummaryReportViewModel. Nothing reaches the report until Apply hands the filter over and
 * posts loading as true. Each edit handler first creates an empty SearchFilter2 if none exists,
 * then changes it in place. The binding is made in onCreateView and used from onActivityCreated
 * on.
 */
package app.order2;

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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ShipmentRecord;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import app.databinding.OrderSummaryFilterDialogFragmentBinding;

import java.util.Calendar;

import app.model2.SearchFilter2;

/**
 * Filter Dialog Fragment
 */
public class OrderFilterDialogFragment extends BottomSheetDialogFragment {
  /**
   * Saved in onAttach; used for the spinner adapter and the date picker dialog.
   */
  private Context context;
  private OrderFilterViewModel filterViewModel;
  private OrderSummaryReportViewModel summaryViewModel;
  private OrderSummaryFilterDialogFragmentBinding binding;

  /**
   * The adapter shows display names, but a selection stores the status's name() as the filter
   * query. onFilterChanged maps the query back to a position through getStatusNames, so the status
   * lists must stay index-aligned.
   */
  private void setupStatusSpinner() {
    ArrayAdapter<String> preferredStatusAdapter =
        new ArrayAdapter<>(
            this.context,
            android.R.layout.simple_spinner_dropdown_item,
            filterViewModel.getStatusDisplayNames());
    binding.layoutStatus.spinner.setAdapter(preferredStatusAdapter);
    binding.layoutStatus.spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A selection can arrive before any filter exists, so an empty one is made first and
            // setQuery is never called on null.
            if (filterViewModel.getFilterLiveData().getValue() == null) {
              filterViewModel.setFilter(new SearchFilter2());
            }
            // The filter is changed in place, not set again, so this does not notify filter
            // observers.
            filterViewModel
                .getFilterLiveData()
                .getValue()
                .setQuery(filterViewModel.getStatuses().get(position).name());
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }

  /**
   * Passes the filter's current status to the market fragment as its preselection, or null when
   * there is no filter. replace swaps out any fragment already in the container, so a repeat call
   * does not stack them.
   */
  private void showMarketFragment() {
    SearchFilter2 searchFilter = filterViewModel.getFilterLiveData().getValue();
    ShipmentRecord preferredStatus = (searchFilter != null) ? searchFilter.getStatus() : null;
    // add market fragment
    MarketLevelFragment marketFragment = MarketLevelFragment.newInstance(preferredStatus);
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    fragmentTransaction.replace(
        R.id.market_fragment_container, marketFragment);
    fragmentTransaction.commit();
    marketFragment.setOnMarketSelectedListener(this::onMarketSelected);
  }

  /**
   * Uses the stored date that matches the clicked field as the picker's start. Any other id, or a
   * missing filter, leaves it null, and the picker then opens on today.
   */
  private void onDateFieldClicked(int id) {
    Calendar date = null;
    if (filterViewModel.getFilterLiveData().getValue() != null) {
      if (id == binding.layoutDate.toDate.getId()) {
        date = filterViewModel.getFilterLiveData().getValue().getToDate();
      } else if (id == binding.layoutDate.fromDate.getId()) {
        date = filterViewModel.getFilterLiveData().getValue().getFromDate();
      }
    }
    showDatePickerDialog(id, date);
  }

  private void showDatePickerDialog(int viewId, Calendar initialDate) {
    // date picker dialog
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(
              DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
        // Starts from the current moment, so only year, month and day come from the picker and the
        // time of day is now. DatePicker months are zero-based like Calendar's, so selectedMonth
        // is stored unchanged; picking March gives 2.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.MONTH, selectedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
        if (filterViewModel.getFilterLiveData().getValue() == null) {
          filterViewModel.setFilter(new SearchFilter2());
        }
        // The captured view id picks which end of the range is set, so one listener serves both
        // fields.
        if (viewId == binding.layoutDate.toDate.getId()) {
          filterViewModel.getFilterLiveData().getValue().setToDate(calendar);
        } else if (viewId == binding.layoutDate.fromDate.getId()) {
          filterViewModel.getFilterLiveData().getValue().setFromDate(calendar);
        }
      }
    };
    Calendar calendar = (initialDate == null) ? Calendar.getInstance() : initialDate;
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(
            context,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));
    datePickerDialog.show();
  }

  /**
   * Tied to the view lifecycle, so the observer is dropped when the dialog's view is destroyed.
   */
  private void observeFilter(LiveData<SearchFilter2> filterLiveData) {
    filterLiveData.observe(
        getViewLifecycleOwner(),
        searchFilter2 -> onFilterChanged(searchFilter2));
  }

  /** bind click listeners with views */
  private void bindClickListeners() {
    binding.layoutButtons.cancelButton.setOnClickListener(this::onCancelClicked);
    binding.layoutButtons.applyButton.setOnClickListener(this::onApplyClicked);
    binding.layoutDate.toDate.setOnClickListener(this::onToDateClicked);
    binding.layoutDate.fromDate.setOnClickListener(this::onFromDateClicked);
  }

  private void onCancelClicked(View view) {
    OrderFilterDialogFragment.this.dismiss();
  }

  /**
   * Cancel skips both of these steps, so unapplied edits are simply dropped with the dialog.
   */
  private void onApplyClicked(View view) {
    summaryViewModel.setFilter(filterViewModel.getFilterLiveData().getValue());
    summaryViewModel.setLoading(true);
    OrderFilterDialogFragment.this.dismiss();
  }

  private void onToDateClicked(View view) {
    onDateFieldClicked(view.getId());
  }

  private void onFromDateClicked(View view) {
    onDateFieldClicked(view.getId());
  }

  /**
   * Runs on show, when the dialog's views exist. It finds the Material bottom-sheet container by
   * id and expands it fully rather than leaving it at its peek height. If the container is not
   * found, the sheet keeps its default state.
   */
  private static void expandBottomSheet(DialogInterface dialog) {
    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
    FrameLayout bottomSheet =
        (FrameLayout)
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  private void onMarketSelected(ShipmentRecord market) {
    if (filterViewModel.getFilterLiveData().getValue() == null) {
      filterViewModel.setFilter(new SearchFilter2());
    }
    // Both branches store the given value, so a null market clears the status.
    if (market != null) {
      filterViewModel.getFilterLiveData().getValue().setStatus(market);
    } else {
      filterViewModel.getFilterLiveData().getValue().setStatus(null);
    }
  }

  private void onFilterChanged(SearchFilter2 filter) {
    // Keeps the spinner in step with the filter's query; a null filter leaves the spinner as it
    // is.
    if (filter != null) binding.layoutStatus.spinner.setSelection(DialogUtils.indexOf(filterViewModel.getStatusNames(), filter.getQuery()));
  }

  public OrderFilterDialogFragment() {
    super();
  }

  /**
   * No arguments are passed; all state comes from the view models in onActivityCreated.
   */
  public static OrderFilterDialogFragment newInstance() {
    return new OrderFilterDialogFragment();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Scoped to this fragment, so it survives rotation but goes away with the dialog. The report
    // view model below is scoped to the activity and shared by whatever uses that activity as
    // owner.
    filterViewModel = new ViewModelProvider(this).get(OrderFilterViewModel.class);
    binding.setViewModel(filterViewModel);
    summaryViewModel = new ViewModelProvider(requireActivity()).get(OrderSummaryReportViewModel.class);
    // The filter is seeded from the report only on first creation; after a rotation the view model
    // still holds the user's unapplied edits.
    if (filterViewModel.getFilterLiveData().getValue() == null) {
      filterViewModel.setFilter(SearchFilter2.copy(summaryViewModel.getFilterLiveData().getValue()));
    } else {
      // Kept across a rotation; set again so its observers show it.
      filterViewModel.setFilter(filterViewModel.getFilterLiveData().getValue());
    }
    // Order matters: the filter is in place before the spinner and market fragment read it, and
    // observing comes last so the spinner shows the seeded query.
    setupStatusSpinner();
    showMarketFragment();

    bindClickListeners();
    observeFilter(filterViewModel.getFilterLiveData());
  }

  @Override
  public void onAttach(Context context) {
      /* Called when the fragment is attached to the activity.
          Store the reference to the caller activity for later use.
       */
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    dialog.setOnShowListener(OrderFilterDialogFragment::expandBottomSheet);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(inflater, R.layout.order_summary_filter_dialog_fragment, container, false);
    // Lets LiveData bound in the layout update the views, and stop, with the view's lifecycle.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }
}
