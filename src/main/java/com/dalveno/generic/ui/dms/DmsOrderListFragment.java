/*
 * Lists distribution orders with a summary header, a search box and a filter dialog. On first
 * creation it reads the type and chemist arguments and writes a default date and status filter
 * into the activity-scoped FilterStateViewModel. It then starts an OrderListTask, and each page
 * that arrives in onResult is added to OrderListViewModel. That view model's LiveData feeds both
 * the adapter and the header counts. Two shared flags, applied and enabled, trigger reloads: when
 * either becomes true the list is cleared and refetched, and the flag is set back to false.
 */
package com.dalveno.generic.ui.dms;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractListBinding;
import app.dms.task.OrderListTask;
import app.model2.MarketData;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.order.FilterStateViewModel;
import app.order.OrderFilterDialog;
import app.order.OrderListAdapter;
import app.order.OrderListViewModel;
import enums.ApprovalStatus;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import com.dalveno.generic.dto.dms.OrderListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DmsOrderListFragment extends Fragment implements ResultListener {
  private Context context;
  private AbstractListBinding binding;
  private OrderListAdapter adapter;
  private OrderListViewModel orderListViewModel;
  private FilterStateViewModel sharedViewModel;
  /**
   * Mode from the "TYPE" argument. 1 reads a chemist id, 5 uses pending status with no date
   * offset, and any other value gets the last seven days.
   */
  private int type = 0;
  private Long chemistId;
  /**
   * Set at the end of onActivityCreated. When the fragment instance gets a new view, the stored
   * filter is not rewritten and no fresh fetch is started.
   */
  private boolean loaded = false;

  /**
   * A missing CHEMIST_ID is read as -1 and turned into null, so the task receives null rather than
   * -1.
   */
  private void readArguments() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      type = bundle.getInt("TYPE", 0);
      if (type == 1) {
        chemistId = bundle.getLong("CHEMIST_ID", -1L);
        if (chemistId == -1L) {
          chemistId = null;
        }
      }
    }
  }

  /**
   * Both dates start as the current moment. For type 5 the range stays from now to now with
   * PENDING status; otherwise the start moves back seven days and no status is set. Opened at noon
   * on day 10, a non-5 type asks for noon on day 3 to noon on day 10. Writing the filter to the
   * shared model makes it the one fetchOrderList sends.
   */
  private void loadOrders() {
    if (!loaded) {
      Calendar startDate = Calendar.getInstance();
      Calendar endDate = Calendar.getInstance();
      String status = null;
      if (type == 5) {
        status = ApprovalStatus.PENDING.getName();
      } else {
        startDate.add(Calendar.DATE, -7);
      }
      MarketData filter = new MarketData();
      filter.setStatus(status);
      filter.setFromDate(startDate);
      filter.setToDate(endDate);
      filter.setMarket(null);
      sharedViewModel.setFilter(filter);
    }
  }

  /**
   * The adapter is created here, after the first fetch has already started, so the observer and
   * the search listener guard against a null adapter.
   */
  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(context, layoutManager.getOrientation());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(dividerItemDecoration);
    adapter = new OrderListAdapter(context);
    binding.recyclerView.setAdapter(adapter);
  }

  private void refreshList() {
    // The list is set to null before fetching, so observers see it cleared before the new request
    // goes out.
    this.orderListViewModel.setOrders(null);
    fetchOrderList();
  }

  /**
   * Each refresh builds a new task with the current shared filter and calls loadNextPage once.
   */
  private void fetchOrderList() {
    OrderListTask task = new OrderListTask(context, this);
    task.setChemistId(chemistId);
    task.setFilter(sharedViewModel.getFilter());
    task.loadNextPage();
  }

  /**
   * Counts orders, sums netPayable while skipping nulls, and counts distinct chemist ids and user
   * ids through sets. Three orders from chemists 7, 7 and 9, by users 1, 2 and 2, worth 100.5,
   * null and 50, give 3 orders, value 150.5, 2 chemists and 2 persons. The order count is the list
   * size, null entries included, and the value is rounded before display.
   */
  private void updateSummary(List<OrderListDto> orders) {
    int fieldCount = 0;
    int counterCount = 0;
    int totalOrders = 0;
    Double totalValue = 0D;
    boolean hasOrders = CollectionUtils.isNotEmpty(orders);
    if (hasOrders) {
      Set<Long> counters = new HashSet<>();
      Set<Long> fields = new HashSet<>();
      for (OrderListDto order : orders) {
        totalOrders = orders.size();
        if (order != null) {
          if (order.getNetPayable() != null) {
            totalValue += order.getNetPayable();
          }
          if (order.getChemist() != null && order.getChemist().getId() != null) {
            counters.add(order.getChemist().getId());
          }
          if (order.getUser() != null && order.getUser().getId() != null) {
            fields.add(order.getUser().getId());
          }
        }
      }
      counterCount = counters.size();
      fieldCount = fields.size();
    }
    totalValue = CollectionUtils.roundAmount(totalValue, true);
    binding.headerView.textTwo.setText(
        DialogUtils.formatSummaryText(
            context, R.string.summary_order, Integer.toString(totalOrders)));
    binding.headerView.textFour.setText(
        DialogUtils.formatSummaryText(context, R.string.summary_value, totalValue.toString()));
    binding.headerView.textOne.setText(
        DialogUtils.formatSummaryText(
            context, R.string.summary_from, Integer.toString(counterCount)));
    binding.headerView.textThree.setText(
        DialogUtils.formatStyledText(
            context,
            R.color.colorTextBlack,
            R.color.colorTextBlack,
            Integer.toString(fieldCount),
            context.getResources().getString(R.string.summary_persons),
            false));
  }

  private void showFilterDialog() {
    // The dialog is shown through the child fragment manager, so it belongs to this fragment.
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    OrderFilterDialog.newInstance().show(ft, "filter");
  }

  /**
   * All three observers use the view lifecycle, so they are removed with the view and added again
   * on the next onActivityCreated.
   */
  private void observeViewModel() {
    LiveData<List<OrderListDto>> orders = orderListViewModel.getOrders();
    observeOrders(orders);
    LiveData<Boolean> appliedState = sharedViewModel.getApplied();
    observeFilterSignal(appliedState);
    LiveData<Boolean> refreshSignal = sharedViewModel.getEnabled();
    observeRefreshSignal(refreshSignal);
  }

  private void observeRefreshSignal(LiveData<Boolean> refreshSignal) {
    refreshSignal.observe(getViewLifecycleOwner(), this::onRefreshSignal);
  }

  private void observeFilterSignal(LiveData<Boolean> filterSignal) {
    filterSignal.observe(getViewLifecycleOwner(), this::onFilterSignal);
  }

  /**
   * Setting the flag back to false after refreshing stops a re-registered observer from reloading
   * again on the old true value; false values are ignored.
   */
  private void onRefreshSignal(Boolean refreshSignal) {
    if (refreshSignal) {
      refreshList();
      sharedViewModel.setEnabled(false);
    }
  }

  private void onFilterSignal(Boolean filterSignal) {
    // Same pattern as the refresh signal: reload once, then reset applied so the signal is handled
    // a single time.
    if (filterSignal) {
      refreshList();
      sharedViewModel.setApplied(false);
    }
  }

  private void observeOrders(LiveData<List<OrderListDto>> orders) {
    orders.observe(getViewLifecycleOwner(), this::onOrdersLoaded);
  }

  /**
   * Every emission replaces the adapter's full list and recomputes the header, including for an
   * empty or null list.
   */
  private void onOrdersLoaded(List<OrderListDto> orders) {
    if (adapter != null) {
      adapter.setAllOrders(orders);
    }
    updateSummary(orders);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.dms_order_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  /**
   * The shared model must exist before loadOrders writes into it. The first fetch happens only
   * while loaded is false, and the adapter is set up before observing so that the initial LiveData
   * value reaches it.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    orderListViewModel = new ViewModelProvider(this).get(OrderListViewModel.class);
    binding.setViewModel(orderListViewModel);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(FilterStateViewModel.class);
    readArguments();
    loadOrders();
    if (!loaded) {
      refreshList();
    }
    setupRecyclerView();
    observeViewModel();
    loaded = true;
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    if (CollectionUtils.isEqual(result.getType(), OrderListTask.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        List<OrderListDto> orders = (List<OrderListDto>) result.getData();
        orderListViewModel.addOrders(orders);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The adapter is filtered only when a query is submitted; typing does nothing, and returning
   * false keeps the SearchView's default submit handling.
   */
  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    inflater.inflate(R.menu.order_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    MenuItem searchItem = menu.findItem(R.id.action_search);
    SearchView searchView = (SearchView) searchItem.getActionView();
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextSubmit(String query) {
            if (adapter != null) {
              adapter.getFilter().filter(query);
            }
            return false;
          }

          @Override
          public boolean onQueryTextChange(String newText) {
            return false;
          }
        });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != R.id.action_filter) {
      return false;
    }
    showFilterDialog();
    return true;
  }
}
