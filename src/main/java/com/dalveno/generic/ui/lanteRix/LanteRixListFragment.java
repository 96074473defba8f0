/*
 * Lists claims for one mode, taken from the TYPE argument, and opens a tapped claim in the details
 * screen. On first creation a default filter is built (the start of today, plus the
 * waiting-for-approval status on page 5) and stored in the activity-scoped
 * ExpenseListFilterStateViewModel. The list is then cleared and a page is requested through
 * LanteRixListLoader with that filter. Replies come back through onResult into LanteRixViewModel2,
 * whose claims LiveData rebuilds the rows. When either shared flag, apply or reset, turns true,
 * the list reloads and the flag is set back to false. The filter dialog opens from the options
 * menu.
 */
package com.dalveno.generic.ui.lanteRix;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.generic.response.LanteRixListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.LanteRixListItemBinding;
import app.databinding.SelectionBinding;
import app.expense.ui.LanteRixViewModel2;
import app.expense.ui.ExpenseListFilterDialog;
import app.expense.ui.ExpenseListFilterStateViewModel;
import app.lanterix.LanteRixListLoader;
import app.model2.Appointment;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.List;

import enums.ApprovalStatus;

public class LanteRixListFragment extends Fragment implements ResultListener {

    private Context context;
    private SelectionBinding binding;
    private LanteRixViewModel2 viewModel;
    private ExpenseListFilterStateViewModel sharedViewModel;
    /**
     * A fragment field, so it survives the view being destroyed and re-created, for example when
     * returning from details. That stops the default filter and the reload from running again and
     * overwriting the filter held in the shared model.
     */
    private boolean initialLoadDone = false;


    // Helper

    private void loadTypeArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing TYPE falls back to 0. The value becomes the page number that fetchClaims
            // sends as the loader's user mode.
            int type = bundle.getInt("TYPE", 0);
            viewModel.setPageNumber(type);
        }
    }

    private void applyDefaultFilter() {
        // The filter is an Appointment whose subject holds the approval status name and whose date
        // is the start of today. For example, page 5 sets the subject to the WAITING_FOR_APPROVAL
        // name and the dismiss flag to true; page 4 leaves the subject null with dismiss true;
        // page 0 gives null and false.
        if (!initialLoadDone) {
            Appointment filter = new Appointment();
            String approvalStatus = null;
            if (viewModel.getPageNumber() == 5) {
                approvalStatus = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
            }
            // Is approval page
            sharedViewModel.setDismissFlag(viewModel.getPageNumber() == 5 || viewModel.getPageNumber() == 4);
            filter.setSubject(approvalStatus);
            filter.setDate(DateUtils.startOfDay(Calendar.getInstance()));
            sharedViewModel.setAppointment(filter);
        }
    }

    private void refreshList() {
        // Clears the view model, then requests claims with the current filter. It runs on first
        // creation and whenever the apply or reset flag turns true.
        viewModel.clear();
        fetchClaims();
    }

    private void openDetails(LanteRixDTO claim, View view) {
        Bundle bundle = new Bundle();
        // The claim travels serialized under the key that LanteRixDetailsFragment reads in
        // loadClaimFromArguments.
        bundle.putSerializable("EXPENSE_CLAIM_DETAILS_KEY", claim);
        NavController navController = Navigation.findNavController(binding.getRoot());
        navController.navigate(R.id.dest_expense_claim_details, bundle);
    }


    // Event Handler

    private void onApprovalChanged(Boolean refresh) {
        // Runs for every value of the apply flag, and only true reloads. Setting the flag back to
        // false fires this observer again with false, which does nothing.
        if (refresh) {
            refreshList();
            this.sharedViewModel.setApplyFlag(false);
        }
    }

    private void onRejectionChanged(Boolean refresh) {
        // Same pattern as onApprovalChanged, but for the reset flag.
        if (refresh) {
            refreshList();
            this.sharedViewModel.setResetFlag(false);
        }
    }

    // Display

    private void showClaims(List<LanteRixDTO> claims) {
        // All rows are removed and re-inflated on each delivery, and each row's click listener is
        // bound to its own claim.
        binding.container.removeAllViews();
        if (CollectionUtils.hasItems(claims)) {
            for (LanteRixDTO claim : claims) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                LanteRixListItemBinding b = DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.expense_claim_list_item,
                        null,
                        false
                );
                b.setClaim(claim);
                b.getRoot().setOnClickListener(v -> openDetails(claim, v));
                binding.container.addView(b.getRoot());
            }
        }
    }


    // Fetchers

    private void fetchClaims() {
        // Creates a new loader per request with this fragment as its listener. It reads the filter
        // held in the shared model at call time, so a filter changed elsewhere is used on the next
        // reload.
        LanteRixListLoader loader = new LanteRixListLoader(context, this);
        loader.setUserMode(viewModel.getPageNumber());
        loader.setFilter(this.sharedViewModel.getAppointmentLiveData().getValue());
        loader.loadNextPage();
    }

    private void showFilterDialog() {
        // Shown through the child fragment manager under the tag "filter"; show(ft, tag) commits
        // the transaction itself.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ExpenseListFilterDialog
                .newInstance()
                .show(ft, "filter");
    }


    // Observers

    private void observeViewModel() {
        // Each observer is tied to the view lifecycle, so these are registered again every time
        // onActivityCreated runs for a new view. LiveData then replays the latest value, so a TRUE
        // apply flag left by another screen triggers a reload here.
        observeClaims(this.viewModel.getClaims());
        observeRejectEvents(this.sharedViewModel.getResetFlag());
        observeApprovalEvents(this.sharedViewModel.getApplyFlag());
    }

    private void observeApprovalEvents(LiveData<Boolean> liveData) {
        liveData.observe(
                getViewLifecycleOwner(),
                this::onApprovalChanged
        );
    }

    private void observeRejectEvents(LiveData<Boolean> liveData) {
        liveData.observe(
                getViewLifecycleOwner(),
                this::onRejectionChanged
        );
    }

    private void observeClaims(LiveData<List<LanteRixDTO>> liveData) {
        liveData.observe(
                getViewLifecycleOwner(),
                this::showClaims
        );
    }


    // Result Listener

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // Claim list
        if (CollectionUtils.isSameRequest(result.getType(), LanteRixListLoader.requestId)) {
            try {
                // Check whether a failure happened during the request
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // Data that is neither an ErrorResult nor a LanteRixListResponseData is ignored.
                // An ErrorResult only prints a stack trace.
                if (result.getData() instanceof LanteRixListResponseData) {
                    LanteRixListResponseData data = (LanteRixListResponseData) result.getData();
                    this.viewModel.applyResponse(data);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    // Fragment

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Get view model
        viewModel = new ViewModelProvider(this).get(LanteRixViewModel2.class);
        // Activity-scoped, so the details and edit screens share its filter and flags with this
        // list.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(ExpenseListFilterStateViewModel.class);
        binding.setSelectionA(viewModel);
        binding.setSelectionB(sharedViewModel);
        // Must run before applyDefaultFilter and refreshList, because both read the page number it
        // stores.
        loadTypeArgument();
        applyDefaultFilter();
        if (!initialLoadDone) {
            refreshList();
        }
        observeViewModel();
        // Set after the observers are attached, so the checks above pass only for the first view
        // of this fragment instance.
        initialLoadDone = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.expense_claim_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.expense_claim_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
        // called.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.action_filter) {
            showFilterDialog();
            return true;
        } else {
            // Returning false leaves the item to other handlers.
            return false;
        }
    }
}
