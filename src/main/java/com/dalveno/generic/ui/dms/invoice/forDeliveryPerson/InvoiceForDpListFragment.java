/*
 * Lists invoices for a delivery person, either all of them or, when the TYPE argument is 1, those
 * of one chemist. Filter criteria sit in an activity-scoped SelectionStateViewModel, and a default
 * window of the last seven days is set on first creation. The filter dialog and other screens
 * trigger a re-fetch through that view model's boolean flags. InvoiceListTask results go into a
 * fragment-scoped list view model. Its observer feeds both the RecyclerView adapter and the
 * summary totals, and the search box filters the adapter's rows locally.
 */
package com.dalveno.generic.ui.dms.invoice.forDeliveryPerson;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.InvoiceForDpListBinding;
import app.dms.task.InvoiceListTask;
import app.model2.Plan;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import com.dalveno.generic.dto.dms.InvoiceListDto;
import ui.invoice.InvoiceAdapter;
import ui.invoice.InvoiceFilterDialog;
import ui.invoice.InvoiceListLiveViewModel;
import ui.invoice.SelectionStateViewModel;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import enums.ApprovalStatus;

public class InvoiceForDpListFragment extends Fragment implements ResultListener {

  private InvoiceForDpListBinding binding;
  private Context context;
  private InvoiceListLiveViewModel listViewModel;
  private SelectionStateViewModel sharedViewModel;

  /**
   * Null means the request is not limited to one chemist.
   */
  private Long chemistId;
  private InvoiceAdapter adapter;
  /**
   * True after the first onActivityCreated; it keeps the default filter and the initial fetch from
   * running again when only the view is rebuilt.
   */
  private boolean loaded = false;
  /**
   * 1 limits the list to CHEMIST_ID, 5 adds a waiting-for-approval status to the default filter,
   * and other values list without either.
   */
  private int type = 0;

  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      type = args.getInt("TYPE", 0);
      if (type == 1) {
        chemistId = args.getLong("CHEMIST_ID", -1);
        // The -1 placeholder used when CHEMIST_ID is missing becomes null, so no chemist limit is
        // applied.
        if (chemistId == -1) {
          chemistId = null;
        }
      }
    }
  }

  /**
   * Guarded by loaded so a filter chosen in the dialog is not overwritten when the view is
   * recreated. The window runs from this moment minus seven days to now, e.g. the 8th to the 15th
   * at the same time of day.
   */
  private void applyDefaultFilter() {
    if (loaded) return;
    String status = null;
    if (type == 5) {
      status = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
    }
    Calendar now = Calendar.getInstance();
    Calendar d = Calendar.getInstance();
    d.add(Calendar.DAY_OF_MONTH, -7);
    Plan filter = new Plan();
    filter.setStartDate(d);
    filter.setEndDate(now);
    filter.setName(status);
    sharedViewModel.setSelection(filter);
  }

  private void refreshList() {
    // Clearing first makes the observer empty the adapter and zero the summary until the new
    // result arrives.
    listViewModel.setInvoices(null);
    fetchList();
  }

  private void onRefreshRequested(Boolean request) {
    if (request) {
      refreshList();
      // The empty flag acts as a refresh trigger; resetting it stops LiveData from replaying true
      // to a re-attached observer and fetching twice.
      sharedViewModel.setEmpty(false);
    }
  }

  private void onFilterRequested(Boolean request) {
    if (request) {
      refreshList();
      // The loading flag acts as the filter-applied trigger and is reset for the same reason as
      // the refresh flag.
      sharedViewModel.setLoading(false);
    }
  }

  private void bindList(List<InvoiceListDto> invoices) {
    // The adapter is created after the first fetch is started, so a list arriving before
    // setupRecycler only updates the summary.
    if (adapter != null) {
      adapter.setAllInvoices(invoices);
    }
    updateSummary(invoices);
  }

  private void setupRecycler() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    DividerItemDecoration itemDecoration =
        new DividerItemDecoration(context, layoutManager.getOrientation());
    binding.rvInvoiceList.setLayoutManager(layoutManager);
    binding.rvInvoiceList.addItemDecoration(itemDecoration);
    adapter = new InvoiceAdapter(context);
    binding.rvInvoiceList.setAdapter(adapter);
  }

  private void fetchList() {
    InvoiceListTask task = new InvoiceListTask(context, this);
    task.setChemistId(chemistId);
    // The filter is read at call time, so each fetch uses whatever criteria the shared view model
    // holds right now.
    task.setFilter(sharedViewModel.getSelection());
    task.setFullResponse(true);
    task.loadNextPage();
  }

  private void updateSummary(List<InvoiceListDto> invoices) {
    int count = 0;
    Double netVal = 0.0;
    Double dueVal = 0.0;

    int chemists = 0;
    int users = 0;
    if (CollectionUtils.isNotEmpty(invoices)) {
      Set<Long> chemSet = new HashSet<>();
      Set<Long> userSet = new HashSet<>();
      for (InvoiceListDto i : invoices) {
        // count is the full list size, including null entries that the loop skips.
        count = invoices.size();
        if (i == null) continue;
        if (i.getNetPayable() != null) {
          netVal = netVal + i.getNetPayable();
        }
        if (i.getDueAmount() != null) {
          dueVal = dueVal + i.getDueAmount();
        }
        // Sets count distinct chemist and user IDs, so several invoices for the same chemist count
        // once.
        if (i.getChemist() != null && i.getChemist().getId() != null) {
          chemSet.add(i.getChemist().getId());
        }

        if (i.getUser() != null && i.getUser().getId() != null) {
          userSet.add(i.getUser().getId());
        }
      }
      chemists = chemSet.size();
      users = userSet.size();
    }
    // Paid is derived, e.g. invoices (net 1000, due 400) and (net 500, due 0) give value 1500, due
    // 400, paid 1100; an empty or null list shows all zeros.
    double paidVal = netVal - dueVal;

    binding.layoutSummary.textTwo.setText(
        DialogUtils.formatValue(context, R.string.summary_invoice, Integer.toString(count)));
    binding.layoutSummary.textFour.setText(
        DialogUtils.formatValue(context, R.string.summary_value, netVal.toString()));
    binding.layoutSummary.textFive.setText(
        DialogUtils.formatValue(context, R.string.summary_paid, Double.toString(paidVal)));
    binding.layoutSummary.textSix.setText(
        DialogUtils.formatValue(context, R.string.summary_due, dueVal.toString()));
    binding.layoutSummary.textOne.setText(
        DialogUtils.formatValue(context, R.string.summary_from, Integer.toString(chemists)));
    binding.layoutSummary.textThree.setText(
        DialogUtils.formatColoredText(
            context,
        R.color.colorTextBlack,
        R.color.colorTextBlack,
            Integer.toString(users),
            context.getResources().getString(R.string.summary_persons),
            false));
  }

  private void showFilterDialog() {
    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    // Shown through the child fragment manager under the tag "filter".
    InvoiceFilterDialog.newInstance().show(ft, "filter");
  }

  private void observeData() {
    this.observeList(listViewModel.getInvoices());
    // Each observer receives the current value on attach, so a flag still true from before is
    // handled right away.
    this.observeFilterRequest(sharedViewModel.getLoading());
    this.observeRefreshRequest(sharedViewModel.getEmpty());
  }

  private void observeRefreshRequest(LiveData<Boolean> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onRefreshRequested);
  }

  private void observeFilterRequest(LiveData<Boolean> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onFilterRequested);
  }

  private void observeList(LiveData<List<InvoiceListDto>> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::bindList);
  }

  @Override
  public void onResult(Result result) {
    if (result == null) return;

    if (CollectionUtils.isSame(result.getType(), InvoiceListTask.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }

        // Any cast failure is caught below and leaves the previous list in place.
        List<InvoiceListDto> invoices = (List<InvoiceListDto>) result.getData();

        listViewModel.setInvoices(invoices);

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    listViewModel = new ViewModelProvider(this).get(InvoiceListLiveViewModel.class);
    binding.setViewModel(listViewModel);

    sharedViewModel =
        new ViewModelProvider(requireActivity()).get(SelectionStateViewModel.class);

    readArguments();
    // The default filter must be in the shared view model before refreshList, because fetchList
    // reads it.
    applyDefaultFilter();

    // request data
    if (!loaded) {
      refreshList();
    }

    setupRecycler();

    observeData();

    loaded = true;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.order_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    MenuItem searchMenuItem = menu.findItem(R.id.action_search);
    SearchView searchView = (SearchView) searchMenuItem.getActionView();
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String query) {
            if (adapter != null) {
              adapter.getFilter().filter(query);
            }
            return false;
          }

          @Override
          public boolean onQueryTextSubmit(String text) {
            return false;
          }
        });
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.invoice_for_dp_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.action_filter) {
      showFilterDialog();
      return true;
    }
    // Other menu items return false here without being passed to super.
    return false;
  }
}
