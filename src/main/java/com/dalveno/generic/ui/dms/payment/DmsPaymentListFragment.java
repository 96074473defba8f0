/*
 * Lists DMS payments for a date filter, optionally limited to one chemist, with summary counts in
 * the app bar. Pages are requested by DmsPaymentListTask using the filter held in the
 * activity-wide SharedFilterViewModel. Results come back in onResult and are appended to
 * PaymentListViewModel, whose observer refreshes the adapter and the summary. Two shared flags
 * trigger a full reload: applied, which is set back to false here after use, and reset, which
 * DmsPaymentDetailsFragment sets after an approval. The options menu adds a search box that
 * filters the adapter and opens a filter dialog.
 */
package com.dalveno.generic.ui.dms.payment;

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

import app.databinding.RecyclerListBinding9;
import app.payment2.PaymentFilterDialogFragment;
import app.payment2.PaymentListAdapter;
import app.payment2.PaymentListViewModel;
import app.payment2.SharedFilterViewModel;
import app.model2.SearchFilter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.dms.PaymentDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import payment.DmsPaymentListTask;

public class DmsPaymentListFragment extends Fragment implements ResultListener {

  private PaymentListViewModel paymentListViewModel;
  private RecyclerListBinding9 binding;
  private Context context;
  private SharedFilterViewModel sharedViewModel;
  private PaymentListAdapter adapter;
  private int type;
  private Long chemistId;
  /**
   * Kept on the fragment instance, so when only the view is recreated, the default date range and
   * the first load are not repeated.
   */
  private boolean loaded = false;
  private int fetchGeneration = 0;

  private void updateAdapter(List<PaymentDto> paymentList) {
    if (adapter != null) {
      adapter.setPayments(paymentList);
    }
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      // Any type other than 1 leaves chemistId null, so the task gets no chemist and the list is
      // not limited to one.
      type = args.getInt("TYPE", 0);
      // Only type 1 lists the payments of a single chemist
      if (type == 1 && args
        .containsKey("CHEMIST_ID")) {
        chemistId = args.getLong("CHEMIST_ID");
      }
    }
  }

  /**
   * Runs only on the first view creation, so a filter the user chose later is not overwritten. The
   * range covers the last seven days, so run on the 15th it spans the 8th to the 15th at the
   * current time; the city is cleared.
   */
  private void setDefaultDateRange() {
    if (!loaded) {
      Calendar now = Calendar.getInstance();
      Calendar then = Calendar.getInstance();
      then.add(Calendar.DAY_OF_MONTH, -7);
      SearchFilter filter = new SearchFilter();
      filter.setCity(null);
      filter.setFromDate(then);
      filter.setToDate(now);
      sharedViewModel.setSelectedFilter(filter);
    }
  }


  /**
   * Clearing first matters because onResult appends pages. Without it, a reload would show the old
   * rows followed by the new ones. A reply to an earlier fetch is dropped by fetchPayments.
   */
  private void reloadList() {
    fetchGeneration++;
    paymentListViewModel.clearPayments();
    fetchPayments();
  }

  /**
   * The flag is set back to false after reloading because LiveData hands its last value to each
   * new observer. If it stayed true, every recreation of the view would reload again.
   */
  private void onRefreshChanged(Boolean refresh) {
    if (refresh) {
      reloadList();
      sharedViewModel.setReset(false);
    }
  }

  private void onReloadChanged(Boolean reload) {
    if (reload) {
      reloadList();
      sharedViewModel.setApplied(false);
    }
  }

  /**
   * Receives the whole accumulated list each time a page is added, so the summary always covers
   * all loaded pages.
   */
  private void onPaymentsLoaded(List<PaymentDto> paymentList) {
    updateAdapter(paymentList);
    updateSummary(paymentList);
  }

  private void setupRecycler() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
      new DividerItemDecoration(context, layoutManager.getOrientation());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(dividerItemDecoration);
    adapter = new PaymentListAdapter(context);
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * Builds a new task on each call with the current chemist and shared filter. Its result arrives
   * in onResult under DmsPaymentListTask.requestCode.
   */
  private void fetchPayments() {
    final int generation = fetchGeneration;
    DmsPaymentListTask task = new DmsPaymentListTask(context, result -> {
      if (generation == fetchGeneration) {
        onResult(result);
      }
    });
    task.setChemistId(chemistId);
    task.setPaymentFilter(sharedViewModel.getSelectedFilter());
    task.loadNextPage();
  }

  /**
   * count is the list size, including null entries, while value, chemists and persons skip null
   * payments and null ids. Example: amounts 100, 50 and null, from chemists 1, 1 and 2, all by
   * user 7, give count 3, value "150.0", chemists 2 and persons 1.
   */
  private void updateSummary(List<PaymentDto> paymentList) {
    int persons = 0;
    int chemists = 0;
    double value = 0;
    int count = 0;
    if (CollectionUtils.isNotEmpty(paymentList)) {
      Set<Long> uniqueChemists = new HashSet<>();
      Set<Long> uniqueUsers = new HashSet<>();
      for (PaymentDto payment : paymentList) {
        count = paymentList.size();
        if (payment != null) {
          if(payment.getAmount() != null){
            value += payment.getAmount();
          }
          if (payment.getChemist() != null && payment.getChemist().getId() != null) {
            uniqueChemists.add(payment.getChemist().getId());
          }
          if (payment.getUser() != null && payment.getUser().getId() != null) {
            uniqueUsers.add(payment.getUser().getId());
          }
        }
      }
      chemists = uniqueChemists.size();
      persons = uniqueUsers.size();
    }
    binding.appBar.textTwo
      .setText(DialogUtils
        .formatSummaryText(context, R.string.summary_payment,
          Integer.toString(count)));
    binding.appBar.textFour.setText(DialogUtils
      .formatSummaryText(context, R.string.summary_value,
        Double.toString(value)));
    binding.appBar.textOne.setText(DialogUtils
      .formatSummaryText(context, R.string.summary_from,
        Integer.toString(chemists)));
    binding.appBar.textThree.setText(
        DialogUtils.formatStyledSummary(context,R.color.colorTextBlack,R.color.colorTextBlack,
        Integer.toString(persons),
          context.getResources().getString(R.string.summary_persons),false)
      );
  }

  private void showFilterDialog() {
    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    PaymentFilterDialogFragment filterFragment = PaymentFilterDialogFragment.newInstance();
    filterFragment.show(ft, "filter");
  }

  private void observeData() {
    observePayments(paymentListViewModel.getPayments());
    observeReload(sharedViewModel.getApplied());
    observeRefresh(sharedViewModel.getReset());
  }

  private void observeRefresh(LiveData<Boolean> refreshLiveData) {
    refreshLiveData
      .observe(getViewLifecycleOwner(), this::onRefreshChanged);
  }

  private void observeReload(LiveData<Boolean> reloadLiveData) {
    reloadLiveData
      .observe(getViewLifecycleOwner(), this::onReloadChanged);
  }

  private void observePayments(LiveData<List<PaymentDto>> paymentListLiveData) {
    paymentListLiveData
      .observe(getViewLifecycleOwner(), this::onPaymentsLoaded);
  }


  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    binding = DataBindingUtil
      .inflate(inflater, R.layout.dms_payment_list_fragment, container,
        false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // Needed for onCreateOptionsMenu to be called for this fragment.
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    paymentListViewModel = new ViewModelProvider(this)
      .get(PaymentListViewModel.class);
    binding.setPageModel(paymentListViewModel);
    sharedViewModel = new ViewModelProvider(requireActivity())
      .get(SharedFilterViewModel.class);
    readArguments();
    setDefaultDateRange();
    setupRecycler();
    // The list is loaded only the first time the view is created
    if (!loaded) {
      reloadList();
    }
    observeData();
    loaded = true;
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    if (CollectionUtils.isEqual(result.getType(), DmsPaymentListTask.requestCode)) {
      // Each page is appended rather than replacing the list. An ErrorResult is only printed and
      // leaves the list as it was.
      try {
        if (!(result.getData() instanceof ErrorResult)) {
          List<PaymentDto> paymentList = (List<PaymentDto>) result.getData();
          paymentListViewModel.addPayments(paymentList);
        } else {
          throw new Exception();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu,
                                  @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.payment_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Filtering happens only when the query is submitted; typing alone leaves the list
        // unchanged. Returning false lets the SearchView keep its default handling.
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
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Returns false for other items so they can be handled elsewhere.
    if (item.getItemId() == R.id.action_filter) {
      showFilterDialog();
      return true;
    }
    return false;
  }
}
