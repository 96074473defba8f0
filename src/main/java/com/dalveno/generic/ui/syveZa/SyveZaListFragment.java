/*
 * Lists mileage claims for the role level given by the TYPE argument, filtered by the criteria
 * held in the activity-scoped FilterActionViewModel. On first creation it posts a default filter
 * and loads the first page, and loader results are appended through addClaims and drawn by
 * showClaims. The filter menu opens MileageFilterDialog. The shared saving and loading flags
 * trigger a reload and are then reset, so returning from the details screen refreshes the list.
 */
package com.dalveno.generic.ui.syveZa;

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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.model2.Draft;
import app.databinding.SyveZaBindingBase;
import app.databinding.MileageClaimListItemBinding;
import app.mileage.ClaimListViewModel;
import app.mileage.FilterActionViewModel;
import app.mileage.MileageFilterDialog;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import com.dalveno.generic.dto.SyveZaDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

import syveza.SyveZaListLoader;
import enums.ApprovalStatus;

public class SyveZaListFragment extends Fragment implements ResultListener {

  private SyveZaBindingBase binding;
  private ClaimListViewModel viewModel;
  private FilterActionViewModel activityViewModel;
  /**
   * Stays true on this instance when only the view is recreated, for example when coming back from
   * details, so the default filter and initial load are not repeated.
   */
  private boolean initialized = false;
  private Context context;

  private void readTypeArgument() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      int index = bundle.getInt("TYPE", 0);
      viewModel.setSelectedIndex(index);
    }
  }

  /**
   * The default filter is today from the start of the day. At index 5 it also carries the
   * waiting-for-approval status name as its title; any other index leaves the title null.
   */
  private void applyDefaultFilter() {
    if (!initialized) {
      Draft filterCriteria = new Draft();
      String title =
          viewModel.getSelectedIndex() == 5
              ? ApprovalStatus.WAITING_FOR_APPROVAL.getName()
              : null;
      filterCriteria.setTitle(title);
      Calendar date = DateUtils.atStartOfDay(Calendar.getInstance());
      filterCriteria.setDate(date);
      activityViewModel.postFilter(filterCriteria);
    }
  }

  /**
   * Clearing first is required because onResult appends, and a reload would otherwise duplicate
   * rows.
   */
  private void loadClaims() {
    viewModel.clearClaims();
    requestClaimList();
  }

  private void openClaimDetails(SyveZaDTO item, View view) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("MILEAGE_CLAIM_DETAILS", item);
    Navigation.findNavController(binding.getRoot())
        .navigate(R.id.dest_mileage_claim_details, bundle);
  }

  private void onApprovalChanged(Boolean value) {
    // Only true triggers a reload. Resetting the flag to false stops the same value from reloading
    // again when the observer re-delivers it on view recreation.
    if (value) {
      loadClaims();
      activityViewModel.setSaving(false);
    }
  }

  private void onRejectionChanged(Boolean value) {
    if (value) {
      loadClaims();
      activityViewModel.setLoading(false);
    }
  }

  /**
   * The whole container is rebuilt on each emission. Each row captures its own claim for
   * navigation to details.
   */
  private void showClaims(List<SyveZaDTO> items) {
    binding.container.removeAllViews();
    if (CollectionUtils.isNotEmpty(items)) {
      for (final SyveZaDTO item : items) {
        MileageClaimListItemBinding itemBinding =
            (MileageClaimListItemBinding)
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.mileage_claim_list_item,
                    null,
                    false);
        itemBinding.setClaim(item);
        itemBinding.getRoot().setOnClickListener(view -> openClaimDetails(item, view));
        binding.container.addView(itemBinding.getRoot());
      }
    }
  }

  private void requestClaimList() {
    SyveZaListLoader loader = new SyveZaListLoader(context, this);
    loader.setRoleLevel(viewModel.getSelectedIndex());
    // Uses whatever filter the shared model holds at call time, whether the default one or one
    // chosen in the filter dialog.
    loader.setFilterCriteria(activityViewModel.getFilterEvent().getValue());
    loader.loadNextPage();
  }

  private void showFilterDialog() {
    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    MileageFilterDialog dialog = MileageFilterDialog.newInstance();
    dialog.show(ft, "filter");
  }

  private void observeViewModel() {
    observeClaimList(viewModel.getClaims());
    observeRejectionFlag(activityViewModel.getLoading());
    observeApprovalFlag(activityViewModel.getSaving());
  }

  private void observeApprovalFlag(LiveData<Boolean> data) {
    data.observe(getViewLifecycleOwner(), value -> onApprovalChanged(value));
  }

  private void observeRejectionFlag(LiveData<Boolean> data) {
    data.observe(getViewLifecycleOwner(), value -> onRejectionChanged(value));
  }

  private void observeClaimList(LiveData<List<SyveZaDTO>> data) {
    data.observe(getViewLifecycleOwner(), items -> showClaims(items));
  }

  @Override
  public void onResult(Result result) {
    if (result == null) return;
    if (CollectionUtils.isSameType(result.getType(), SyveZaListLoader.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        List<SyveZaDTO> list = (List<SyveZaDTO>) result.getData();
        viewModel.addClaims(list);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(ClaimListViewModel.class);
    activityViewModel = new ViewModelProvider(requireActivity()).get(FilterActionViewModel.class);
    binding.setSecondItem(viewModel);
    binding.setFirstItem(activityViewModel);
    readTypeArgument();
    applyDefaultFilter();
    // The initial load runs once per instance; later reloads come from the shared flags.
    if (!initialized) loadClaims();
    observeViewModel();
    initialized = true;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.mileage_claim_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding =
        (SyveZaBindingBase)
            DataBindingUtil.inflate(inflater, R.layout.mileage_claim_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // Without this call, onCreateOptionsMenu is not invoked and the filter action never appears.
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.action_filter) {
      showFilterDialog();
      return true;
    }
    // Returning false leaves other menu items to the host.
    return false;
  }
}
