/*
 * Shows order totals per product for a chosen date range, following the same flow as the chemist
 * summary but with its own request and row layout. On view creation it observes a summaries
 * ViewModel and a ParentFilterViewModel, both scoped to itself, and seeds a today-to-today range
 * when none is held. A range emission sets the header text and sends a ProductOrderSummaryRequest.
 * The reply comes through onResult, is posted into the summaries model and is rendered. The filter
 * sheet, opened with type PRODUCT, writes its applied range into the same ParentFilterViewModel,
 * which triggers a new fetch.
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
import app.databinding.OrderSummaryBindingBase;
import app.databinding.ProductOrderSummaryBinding;
import app.model2.DateRangeFilter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.ordersummary2.ProductOrderSummaryRequest;

import com.dalveno.generic.dto.dms.DmsOrderSummaryDto;
import com.dalveno.generic.dto.dms.ItemDto;
import com.dalveno.generic.dto.dms.OrderSummaryRequestDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProductOrderSummaryFragment extends Fragment implements ResultListener {

  private ProductOrderSummaryBinding binding;
  private OrderSummaryViewModel viewModel;
  /**
   * Shared with OrderSummaryFilterSheet, which obtains it from its parent fragment when shown
   * through this fragment's child manager.
   */
  private ParentFilterViewModel parentFilterModel;
  private Context context;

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
   * Setting this value, not a direct call, starts the first fetch through the range observer.
   */
  private void setDefaultFilter() {
    DateRangeFilter filter = new DateRangeFilter();
    filter.setFromDate(Calendar.getInstance());
    filter.setToDate(Calendar.getInstance());
    parentFilterModel.setDateRange(filter);
  }

  private void onFilterClicked(View view) {
    showFilterSheet();
  }

  /**
   * Called for every applied range. Both dates must be set, because they are formatted without a
   * null check.
   */
  private void onDateRangeChanged(DateRangeFilter range) {
    String f = DateUtils.format("MMMM dd, yyyy", range.getFromDate());
    String r = DateUtils.format("MMMM dd, yyyy", range.getToDate());
    binding.setDateRangeText(DialogUtils.getString(context, R.string.common_date_range_between, f, r));

    fetchSummaries(range);
  }

  private void onSummariesChanged(List list) {
    renderSummaries(list);
  }

  private void renderSummaries(List<DmsOrderSummaryDto> list) {
    // Rows are rebuilt from scratch on every list, so an empty or rejected list leaves the view
    // blank with zero totals.
    binding.llSummaryList.removeAllViews();
    int totalQty = 0;
    double totalAmt = 0.0;
    if (CollectionUtils.isNotEmpty(list)) {
      int i = 0;
      for (DmsOrderSummaryDto dto : list) {
        if (dto != null) {
          OrderSummaryBindingBase b2 = DataBindingUtil.inflate(
              LayoutInflater.from(context),
              R.layout.product_wise_dms_order_summary_item,
              null,
              false);
          b2.setSummary(dto);
          ItemDto product = dto.getProduct();
          // Numbering counts every non-null entry, so a row whose product is null keeps its number
          // but shows no title.
          i++;
          if (product != null) {
            b2.setTitle(i + ". " + product.getName());
            b2.setCode(product.getCode());
          }
          b2.setCount(dto.getCount());
          b2.setAmount(dto.getAmount());
          // Amounts are summed as double and shown untruncated, so 10.5 and 5.25 give 15.75.
          totalAmt += dto.getAmount();
          // The quantity total uses getTotalQuantity rather than the per-row count. intValue drops
          // any fractional part of each row before adding.
          totalQty += dto.getTotalQuantity().intValue();
          binding.llSummaryList.addView(b2.getRoot());
        }
      }
    }
    binding.setTotalAmount(totalAmt);
    binding.setTotalQuantity(totalQty);
  }

  /**
   * Dates are converted with DateUtils.toServerFormat. A chosen market is sent as a single-element
   * list holding its parent id, and without a market no list is set.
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
    // Each fetch creates a new request with this fragment as listener; the reply comes back
    // through onResult.
    new ProductOrderSummaryRequest(context, this).fetchOrderSummary(requestDto);
  }

  private void showFilterSheet() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    // Shown through the child manager so that the sheet's requireParentFragment() is this
    // fragment.
    OrderSummaryFilterSheet.newInstance("PRODUCT").show(transaction, "filter");
  }

  private void observeData() {
    observeSummaries(viewModel.getSummaries());
    observeDateRange(parentFilterModel.getDateRange());
  }

  /**
   * Bound to the view lifecycle, so the observer goes away with the view and is added again for
   * the next one.
   */
  private void observeDateRange(LiveData<DateRangeFilter> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onDateRangeChanged);
  }

  private void observeSummaries(LiveData<List<DmsOrderSummaryDto>> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onSummariesChanged);
  }

  /**
   * Only this request type is handled. An ErrorResult is routed to the catch, which clears the
   * previous summaries.
   */
  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    // check type
    if (CollectionUtils.isEqual(
        result.getType(),
        ProductOrderSummaryRequest.tag)) {
      try {
        Object data = result.getData();
        if (data instanceof ErrorResult) {
          throw new Exception();
        }
        // A data object that is not a List fails this cast and is handled by the catch, like an
        // ErrorResult.
        List<DmsOrderSummaryDto> list = (List<DmsOrderSummaryDto>) result.getData();
        // postValue defers delivery to the main thread, where onSummariesChanged rebuilds the
        // rows.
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
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.product_wise_dms_order_summary_fragment,
        container,
        false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fragment-scoped, so the summaries and the chosen range outlive a configuration change.
    viewModel = new ViewModelProvider(this).get(OrderSummaryViewModel.class);
    binding.setViewModel(viewModel);

    parentFilterModel =
        new ViewModelProvider(this).get(ParentFilterViewModel.class);

    readArguments();
    // Observers are in place before setDefaultFilter, so its value drives the first fetch.
    observeData();
    bindListeners();
    // Only sets today's range when none survived, so a restored range is kept.
    if (parentFilterModel.getDateRange().getValue() == null) {
      setDefaultFilter();
    }
  }
}
