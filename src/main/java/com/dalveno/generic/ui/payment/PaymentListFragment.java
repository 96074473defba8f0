/*
 * Lists payments for a payment type and an optional chemist, with text search, a filter dialog and
 * reloads after approvals. Arguments set the type and chemist, the activity-scoped
 * SharedPaymentViewModel holds the date range and query used for requests, PaymentListPresenter
 * fetches into PaymentStatViewModel, and that model's payment LiveData feeds the adapter. The
 * initialized flag limits the default filter and the first fetch to the first view creation, so
 * coming back to this fragment keeps what was loaded. Loading-state and refresh-trigger changes in
 * the shared model cause a fresh fetch.
 */
package com.dalveno.generic.ui.payment;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveno.generic.dto.PaymentDTO;
import com.dalveno.generic.response.PaymentListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.PaymentStatBindingBase;
import app.model2.DateRangeFilter2;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.payment.PaymentListPresenter;
import app.util2.CollectionUtils;

import payment.ui.PaymentFilterDialog;
import payment.ui.PaymentListAdapter;
import payment.ui.PaymentStatViewModel;
import payment.ui.SharedPaymentViewModel;

import enums.ApprovalStatus;

import java.util.Calendar;
import java.util.List;

public class PaymentListFragment extends Fragment implements ResultListener {
  private Context context;
  private PaymentStatBindingBase binding;
  /**
   * Read from the TYPE argument: 1 allows a chemist id, and 5 makes the default filter ask for
   * payments waiting for approval.
   */
  private int paymentType;
  /**
   * Stays null unless the type is 1 and a CHEMIST_ID argument exists.
   */
  private Long chemistId;
  private PaymentStatViewModel viewModel;
  private SharedPaymentViewModel sharedViewModel;
  private PaymentListAdapter adapter;
  /**
   * Kept across view recreation because the fragment instance stays; it turns true only at the end
   * of the first onActivityCreated.
   */
  private boolean initialized = false;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(PaymentStatViewModel.class);
    binding.setListItem(viewModel);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedPaymentViewModel.class);
    readArguments();
    applyDefaultFilter();
    // A new adapter is built on every view creation; observeViewModel refills it from the LiveData
    // already held, so no new request is needed.
    setupRecyclerView();
    if (!initialized) {
      reloadPayments();
    }
    // Observers are added every time because the view lifecycle owner drops them when each view is
    // destroyed.
    observeViewModel();
    initialized = true;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.payment_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    MenuItem searchMenuItem = menu.findItem(R.id.action_search);
    SearchView searchView = (SearchView) searchMenuItem.getActionView();
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String text) {
            if (adapter != null) {
              adapter.getFilter().filter(text); // This triggers the filter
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
      LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            layoutInflater, R.layout.payment_list_fragment, viewGroup, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_filter) {
      showFilterDialog();
      return true;
    }
    return false;
  }

  /**
   * handles the result of the payment list request
   *
   * @param result result received from a Result Listener
   */
  @Override
  public void onResult(Result result) {
    // Only replies to the list request are handled; an ErrorResult is thrown and only logged,
    // leaving the current list in place, and other payload types are ignored.
    if (result == null) return;
    try {
      if (CollectionUtils.isSameType(result.getType(), PaymentListPresenter.requestId)) {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        if (result.getData() instanceof PaymentListResponseData) {
          PaymentListResponseData responseData = (PaymentListResponseData) result.getData();
          viewModel.loadResponse(responseData);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * read arguments received from previous screen
   */
  private void readArguments() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing TYPE key gives 0; with no bundle at all the field keeps its previous value.
      paymentType = bundle.getInt("TYPE", 0);
      if (paymentType == 1
          && bundle.containsKey("CHEMIST_ID")) {
        chemistId = bundle.getLong("CHEMIST_ID");
      }
    }
  }

  private void applyDefaultFilter() {
    if (initialized) return;

    String query = null;
    // Type 5 narrows the default query to the waiting-for-approval status name; every other type
    // uses no query.
    if (this.paymentType == 5) {
      query = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
    }
    // From and to are both set to the current time.
    Calendar toDate = Calendar.getInstance();
    Calendar fromDate = Calendar.getInstance();
    DateRangeFilter2 filter = new DateRangeFilter2();
    filter.setQuery(query);
    filter.setToDate(toDate);
    filter.setFromDate(fromDate);
    // Stored in the activity-scoped model so fetchPayments and other screens of the same activity
    // read the same filter.
    sharedViewModel.setSelectedFilter(filter);
  }

  private void reloadPayments() {
    // Clears the view model first so the list is rebuilt from the new reply alone.
    viewModel.clear();
    fetchPayments();
  }

  private void onApprovalSuccess(Boolean approved) {
    // Acts only on true; setting the state back to false right away stops a second reload when the
    // observer gets the stored value again, for example on the next view creation.
    if (approved) {
      reloadPayments();
      sharedViewModel.setLoadingState(Boolean.FALSE);
    }
  }

  private void onRejectionSuccess(Boolean rejected) {
    // Same pattern as onApprovalSuccess, driven by the refresh trigger and reset to false after
    // reloading.
    if (rejected) {
      reloadPayments();
      sharedViewModel.setRefreshTrigger(Boolean.FALSE);
    }
  }

  /** Sets up the recyclerview to be displayed */
  private void setupRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(context);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    int orientation = manager.getOrientation();
    // The divider follows the vertical orientation read back from the layout manager.
    DividerItemDecoration itemDecorator = new DividerItemDecoration(context, orientation);
    binding.recyclerView.setLayoutManager(manager);
    binding.recyclerView.addItemDecoration(itemDecorator);
    adapter = new PaymentListAdapter(context);
    binding.recyclerView.setAdapter(adapter);
  }

  private void fetchPayments() {
    // A new presenter per fetch, reading type, chemist id and the shared filter as they stand at
    // this moment.
    PaymentListPresenter presenter = new PaymentListPresenter(context, this);
    presenter.setUserType(paymentType);
    presenter.setChemistId(chemistId);
    DateRangeFilter2 filter = sharedViewModel.getSelectedFilter();
    presenter.setFilter(filter);
    presenter.loadNextPage();
  }

  private void showFilterDialog() {
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    PaymentFilterDialog paymentFilterDialog = PaymentFilterDialog.newInstance();
    // Shown through the child fragment manager, so the dialog is tied to this fragment.
    paymentFilterDialog.show(ft, "filter");
  }

  private void observeViewModel() {
    observePayments(viewModel.getPayments());
    observeRejectionSuccess(sharedViewModel.getRefreshTrigger());
    observeApprovalSuccess(sharedViewModel.getLoadingState());
  }

  private void observeApprovalSuccess(LiveData<Boolean> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onApprovalSuccess);
  }

  private void observeRejectionSuccess(LiveData<Boolean> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onRejectionSuccess);
  }

  private void observePayments(LiveData<List<PaymentDTO>> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::updateAdapter);
  }

  private void updateAdapter(List<PaymentDTO> payments) {
    if (adapter != null) {
      // The adapter always gets the whole list; search narrowing happens inside the adapter.
      adapter.setAllPayments(payments);
    }
  }
}
