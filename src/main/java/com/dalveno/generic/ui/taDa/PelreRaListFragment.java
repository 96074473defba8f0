/*
 * Lists claims of one kind, chosen by the "TYPE" argument, and opens a claim's details when its
 * row is tapped. On first creation it puts a default filter with today's due date into the
 * activity-scoped TaDaFilterStateViewModel. It then requests claims with PelreRaListTask, using
 * the type as the list type together with that filter. Results pass through filterClaims into
 * PelreRaListViewModel, whose claim LiveData rebuilds the rows. Two Boolean flags in the shared
 * view model act as one-shot reload signals: the show-filter flag and the clear flag that
 * PelreRaDetailsFragment raises after an approve or reject. Each flag is reset to false once
 * handled.
 */
package com.dalveno.generic.ui.taDa;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dalveno.generic.dto.PelreRaDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.FilterLayoutBinding2;
import app.databinding.PelreRaBinding;
import app.model2.Task2;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.pelrera.PelreRaFilterDialog;
import app.pelrera.PelreRaListViewModel;
import app.pelrera.TaDaFilterStateViewModel;
import app.dorvira.PelreRaListTask;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.List;

public class PelreRaListFragment extends Fragment implements ResultListener {

    private Context context;
    private PelreRaListViewModel viewModel;
    private TaDaFilterStateViewModel sharedViewModel;
    private FilterLayoutBinding2 binding;
    /**
     * Set true after the first onActivityCreated, so a rebuilt view keeps the current filter and
     * list instead of resetting and reloading them.
     */
    private boolean initialized = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.ta_da_claim_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without this, onCreateOptionsMenu is not called and the filter item never appears.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PelreRaListViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(TaDaFilterStateViewModel.class);
        binding.setApprovalFilter(viewModel);
        binding.setDateRangeFilter(sharedViewModel);
        // The type must be read before applyDefaultFilters and reloadClaims, since both use the
        // selected position.
        readTypeArgument();
        applyDefaultFilters();
        if (!initialized) {
            // The first load is started before observers are attached; LiveData delivers the
            // latest claims to the observer once it is registered.
            reloadClaims();
        }
        observeViewModel();
        initialized = true;
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.matchesType(result.getType(), PelreRaListTask.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<PelreRaDTO> data = (List<PelreRaDTO>) result.getData();
                viewModel.filterClaims(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.ta_da_claim_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            showFilterDialog();
            return true;
        }
        // Items other than the filter item are not consumed here.
        return false;
    }

    private void readTypeArgument() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing TYPE gives position 0.
            int type = args.getInt("TYPE", 0);
            viewModel.setSelectedPosition(type);
        }
    }

    private void observeViewModel() {
        observeClaimList(viewModel.getClaimsData());
        observeReset(sharedViewModel.getShowFilterFlag());
        observeRefresh(sharedViewModel.getClearFlag());
    }

    private void observeRefresh(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), (shouldRefresh) -> {
            onRefreshSignal(shouldRefresh);
        });
    }

    private void onRefreshSignal(Boolean shouldRefresh) {
        // After reloading, the flag goes back to false so the value replayed to the observer when
        // the view is rebuilt does not trigger another reload.
        if (shouldRefresh) {
            reloadClaims();
            sharedViewModel.setClearFlag(false);
        }
    }

    private void observeReset(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), (shouldReset) -> {
            onResetSignal(shouldReset);
        });
    }

    private void onResetSignal(Boolean shouldReset) {
        if (shouldReset) {
            reloadClaims();
            // Reset for the same reason as the clear flag: otherwise every rebuilt view would
            // reload once more.
            sharedViewModel.setShowFilterFlag(false);
        }
    }

    private void applyDefaultFilters() {
        // On later passes the filter chosen by the user is kept instead of being reset to today.
        if (!initialized) {
            Task2 task = new Task2();
            task.setDueDate(DateUtils.truncateToDay(Calendar.getInstance()));
            // The apply flag is true only for positions 4 and 5; every other type starts with it
            // false.
            sharedViewModel.setApplyFlag(viewModel.getSelectedPosition() == PelreRaListTask.NEW_APPROVAL ||
                    viewModel.getSelectedPosition() == PelreRaListTask.SUB_ORDINATE_LIST);
            sharedViewModel.setFilterState(task);
        }
    }

    private void observeClaimList(LiveData<List<PelreRaDTO>> data) {
        data.observe(getViewLifecycleOwner(), (list) -> {
            showClaims(list);
        });
    }

    private void showClaims(List<PelreRaDTO> list) {
        // Rows are rebuilt from scratch on each emission; an empty list leaves the layout empty.
        binding.filterLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(list)) {
            for (PelreRaDTO claim : list) {
                PelreRaBinding itemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.ta_da_claim_list_item,
                        null,
                        false);
                itemBinding.setPelreRa(claim);
                // Every row gets the same selected state, taken from isTaDaEnabled.
                itemBinding.setSelected(viewModel.isTaDaEnabled());
                itemBinding.getRoot().setOnClickListener((view) -> {
                    openClaimDetails(claim, view);
                });
                binding.filterLayout.addView(itemBinding.getRoot());
            }
        }
    }

    private void openClaimDetails(PelreRaDTO claim, View view) {
        Bundle bundle = new Bundle();
        // "TA_DA_DETAILS" is the key PelreRaDetailsFragment reads its claim from.
        bundle.putSerializable("TA_DA_DETAILS", claim);
        Navigation.findNavController(binding.getRoot())
                .navigate(R.id.dest_ta_da_claim_details, bundle);
    }

    private void reloadClaims() {
        // The list is cleared first so the new results replace, rather than add to, those already
        // shown.
        viewModel.clearClaims();
        requestClaimList();
    }

    private void requestClaimList() {
        PelreRaListTask pelreRaListTask = new PelreRaListTask(context, this);
        pelreRaListTask.setListType(viewModel.getSelectedPosition());
        // The filter is read at request time, so changes made through the filter dialog take
        // effect on the next reload.
        Task2 task = sharedViewModel.getFilterState().getValue();
        pelreRaListTask.setFilter(task);
        pelreRaListTask.loadNextPage();
    }

    private void showFilterDialog() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        PelreRaFilterDialog filterDialog = PelreRaFilterDialog.newInstance();
        // The dialog is shown through the child fragment manager under the tag "filter".
        filterDialog.show(ft, "filter");
    }

}
