/*
 * Shows order totals per chemist for a chosen date range and lets the user change that range
 * through a filter sheet. On view creation it observes two ViewModels scoped to itself. When no
 * range is held, it sets one that uses the current moment for both ends. Each range emission
 * updates the header text and sends a ChemistOrderSummaryRequest. The reply arrives in onResult,
 * is posted into OrderSummaryViewModel, and that model's observer rebuilds the rows and totals.
 * OrderSummaryFilterSheet is shown as a child and writes an applied range back into this
 * fragment's ParentFilterViewModel, which starts the same path again.
 */
package app.ordersummary;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.databinding.ChemistOrderSummaryBinding;
import app.databinding.OrderSummaryBindingBase2;
import app.model2.DateRangeFilter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.ordersummary2.ChemistOrderSummaryRequest;

import com.dalveno.generic.dto.dms.DmsOrderSummaryDto;
import com.dalveno.generic.dto.dms.ItemDto;
import com.dalveno.generic.dto.dms.OrderSummaryRequestDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChemistOrderSummaryFragment extends Fragment implements ResultListener {

  private ChemistOrderSummaryBinding binding;

  /**
   * Captured in onAttach and used to inflate rows, format the header string and build each
   * request.
   */
  private Context context;

  private OrderSummaryViewModel viewModel;
  /**
   * Scoped to this fragment. The filter sheet is shown through the child fragment manager and
   * reaches this same instance via requireParentFragment().
   */
  private ParentFilterViewModel parentFilterModel;

  private void readArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      arguments.getString("TYPE");
    }
  }

  private void bindListeners() {
    binding.btnFilter.setOnClickListener(this::onFilterClicked);
  }

  /**
   * Both ends take the current moment, so the first fetch covers today. Setting the value here is
   * what starts that fetch, through the range observer.
   */
  private void setDefaultFilter() {
    DateRangeFilter dateRangeFilter = new DateRangeFilter();
    dateRangeFilter.setFromDate(Calendar.getInstance());
    dateRangeFilter.setToDate(Calendar.getInstance());
    parentFilterModel.setDateRange(dateRangeFilter);
  }

  private void onFilterClicked(View view) {
    showFilterSheet();
  }

  /**
   * Expects a non-null range, since both dates are read without a check. Every emission, the
   * default and each Apply from the sheet alike, reformats the header and sends a new request.
   */
  private void onDateRangeChanged(DateRangeFilter range) {
    String hf = DateUtils.format("MMMM dd, yyyy", range.getFromDate());
    String hr = DateUtils.format("MMMM dd, yyyy", range.getToDate());
    binding.setDateRangeText(DialogUtils.getString(context, R.string.common_date_range_between, hf, hr));
    fetchSummaries(range);
  }

  private void onSummariesChanged(List list) {
    renderSummaries(list);
  }

  /**
   * The list is cleared first, so each emission replaces rows rather than appending them. When
   * CollectionUtils.isNotEmpty rejects the list, no rows are added and both totals show 0.
   */
  private void renderSummaries(List<DmsOrderSummaryDto> list) {
    binding.llSummaryList.removeAllViews();
    int totalQty = 0;
    double totalAmt = 0;
    if (CollectionUtils.isNotEmpty(list)) {
      int i = 0;
      for (DmsOrderSummaryDto dto : list) {
        if (dto != null) {
          OrderSummaryBindingBase2 b2 = DataBindingUtil.inflate(
              LayoutInflater.from(context),
              R.layout.order_summary_item,
              null,
              false);
          ItemDto chemist = dto.getChemist();
          // The counter advances for every non-null entry, even one without a chemist. So entries
          // A, null, B get titles 1. A and 2. B, while a chemist-less second entry would leave its
          // row untitled and make the third one 3.
          i++;
          if (chemist != null) {
            b2.setTitle(i + ". " + chemist.getName());
            b2.setCode(chemist.getCode());
          }
          b2.setCount(dto.getCount());
          b2.setAmount(dto.getAmount());
          // Amounts are summed in full and the total is truncated to int once, so 10.7 and 5.6 give 16.
          totalAmt += dto.getAmount().doubleValue();
          totalQty += dto.getCount();
          binding.llSummaryList.addView(b2.getRoot());
        }
      }
    }
    binding.setTotalAmount((int) totalAmt);
    binding.setTotalCount(totalQty);
  }

  /**
   * A chosen market contributes its parent id as a one-element market list, and with no market the
   * list is left unset. A null range sends a request with neither dates nor markets.
   */
  private void fetchSummaries(DateRangeFilter range) {
    OrderSummaryRequestDto requestDto = new OrderSummaryRequestDto();
    if (range != null) {
      requestDto.setFromDate(DateUtils.toServerFormat(range.getFromDate()));
      requestDto.setToDate(DateUtils.toServerFormat(range.getToDate()));
      if (range.getMarket() != null) {
        Long id = range.getMarket().getParentId();
        List<Long> marketIdList = new ArrayList<>();
        marketIdList.add(id);
        requestDto.setMarketIdList(marketIdList);
      }
    }
    // A fresh request object is made for each fetch, with this fragment as listener; its reply
    // returns through onResult.
    new ChemistOrderSummaryRequest(context, this).fetchOrderSummary(requestDto);
  }

  /**
   * Uses the child fragment manager so that the sheet's requireParentFragment() resolves to this
   * fragment and shares its ParentFilterViewModel.
   */
  private void showFilterSheet() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    OrderSummaryFilterSheet.newInstance("CHEMIST").show(transaction, "filter");
  }

  /**
   * Both observers use the view lifecycle owner, so they are removed with the view and added again
   * on the next onViewCreated.
   */
  private void observeData() {
    observeSummaries(viewModel.getSummaries());
    observeDateRange(parentFilterModel.getDateRange());
  }

  private void observeDateRange(LiveData<DateRangeFilter> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onDateRangeChanged);
  }

  private void observeSummaries(LiveData<List<DmsOrderSummaryDto>> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onSummariesChanged);
  }

  /**
   * Only this request type is handled. An ErrorResult is routed into the shared catch, which clears
   * the previous summaries.
   */
  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    // check type
    if (CollectionUtils.isEqual(
        result.getType(),
        ChemistOrderSummaryRequest.tag)) {
      try {
        Object data = result.getData();
        if (data instanceof ErrorResult) {
          throw new Exception();
        }
        // Unchecked cast: data that is not a List throws a ClassCastException here and lands in
        // the same catch as an ErrorResult.
        List<DmsOrderSummaryDto> list = (List<DmsOrderSummaryDto>) result.getData();
        // postValue hands the list to the main thread, so rendering happens later even if onResult
        // is called from another thread.
        viewModel.setSummaries(list);
      } catch (Exception e) {
        e.printStackTrace();
        viewModel.setSummaries(null);
      }
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.chemist_wise_dms_order_summary_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Scoped to this fragment, so the last summaries survive a configuration change along with the
    // range in parentFilterModel.
    viewModel = new ViewModelProvider(this).get(OrderSummaryViewModel.class);
    binding.setViewModel(viewModel);

    parentFilterModel =
        new ViewModelProvider(this).get(ParentFilterViewModel.class);

    readArguments();
    // Observers are registered before the default range is set, so the value set in
    // setDefaultFilter drives the first fetch.
    observeData();
    bindListeners();
    // Only an empty model gets the default, so a range kept across recreation is not reset to
    // today.
    if (parentFilterModel.getDateRange().getValue() == null) {
      setDefaultFilter();
    }
  }
}
