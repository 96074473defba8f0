/*
 * Hosts the invoice summary tabs and seeds their date filter. When the view is created,
 * setDefaultDateRange writes a range from the first of the current month to now into a
 * fragment-scoped DateRangeSharedViewModel and raises its done flag. setupTabs then builds a pager
 * whose set of tabs depends on whether the user has subordinates. The options menu adds a filter
 * action that opens a DateRangePickerDialog as a child dialog. The view model is obtained in
 * onCreateView, so it must exist before onViewCreated writes the default range.
 */
package com.dalveno.generic.ui.summary.invoice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.databinding.InvoiceSummaryTabBinding;

import java.util.Calendar;

import app.util.UserPrefs;

import app.invoice.filter.DateRange;
import app.invoice.filter.DialogPageAdapter;
import app.invoice.filter.DateRangeSharedViewModel;

import app.invoice.filter.DateRangePickerDialog;

import app.invoice.summary.ProductWiseInvoiceSummaryFragment;
import app.invoice.summary.ChemistWiseInvoiceSummaryFragment;
import app.invoice.summary.EmptyViewModel;
import app.invoice.summary.MarketWiseInvoiceSummaryFragment;

public class InvoiceSummaryTabHolderFragment extends Fragment {

  private Context context;
  private InvoiceSummaryTabBinding binding;
  private DateRangeSharedViewModel viewModel;

  /**
   * Only the day of month is reset, so the start keeps the current time of day: called at 15:30 on
   * the 20th, the range runs from 15:30 on the 1st to 15:30 on the 20th.
   */
  private void setDefaultDateRange() {
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    startDate.set(Calendar.DAY_OF_MONTH, 1);
    DateRange dateRange = new DateRange();
    dateRange.setStartDate(startDate);
    dateRange.setEndDate(endDate);
    viewModel.setDateRange(dateRange);
    // The flag is raised only after the range has been stored.
    viewModel.setDoneFlag(Boolean.TRUE);
  }

  private static void bindTabTitle(DialogPageAdapter pageAdapter, TabLayout.Tab tab, int position) {
    tab.setText(pageAdapter.getPageTitle(position));
  }

  private void setupTabs() {
    DialogPageAdapter pageAdapter = new DialogPageAdapter(this);

    // Add the tabs
    if (UserPrefs.getUserHasSubordinate(context)) {
      pageAdapter.addFragment(new MarketWiseInvoiceSummaryFragment(), "User");
    }
    pageAdapter.addFragment(new ChemistWiseInvoiceSummaryFragment(), "Chemist");
    pageAdapter.addFragment(new ProductWiseInvoiceSummaryFragment(), "Product");

    binding.pager.setAdapter(pageAdapter);
    // Titles are looked up from the adapter by position, so they always follow the order in which
    // fragments were added.
    new TabLayoutMediator(
            binding.tabs, binding.pager, (tab, position) -> bindTabTitle(pageAdapter, tab, position))
        .attach();
  }

  private void showFilterDialog() {
    // Showing the dialog through the child fragment manager keeps it nested under this fragment.
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    DateRangePickerDialog.newInstance().show(transaction, "filter");
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_filter, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = InvoiceSummaryTabBinding.inflate(inflater, container, false);
    EmptyViewModel viewModel = new ViewModelProvider(this).get(EmptyViewModel.class);
    this.viewModel = new ViewModelProvider(this).get(DateRangeSharedViewModel.class);
    // Without this, onCreateOptionsMenu is not called and the filter action never appears.
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the destroyed view hierarchy while the fragment itself may live on; binding must
    // not be used after this.
    binding = null;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_filter) {
      showFilterDialog();
      return true;
    }
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setDefaultDateRange();
    setupTabs();
  }
}
