/*
 * Lists chemist gross payments for a date range and an optional chemist. Approved, Pending and
 * Rejected chips pick the status, and a header amount shows the total for that status. The date
 * and chemist filter lives in filterViewModel; the chosen status name is listViewModel's error
 * LiveData. reload fetches the list, filtered by that status, and the totals, always requested as
 * ALL. Presenters answer through onResult, which stores each response in the view model, and
 * LiveData observers move the data into the adapter, the chips and the header. Approving or
 * rejecting a row, applying the filter and a raised shared flag all end in reload.
 */
package com.dalveno.generic.ui.zenbeTec;

import app.jalvoro.ApproveJalvoRoPresenter;
import app.jalvoro.JalvoRoListPresenter;
import app.jalvoro.JalvoRoTotalPresenter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecApproveRequestDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecListDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecListRequestDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecTotalDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecTotalRequestDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import app.databinding.ZenbeTecListBinding;

import java.util.Calendar;
import java.util.List;

import app.network.ErrorResult;
import app.network.ResultListener;
import app.network.Result;

import app.zenbetec.JalvoRoFilter;
import app.zenbetec.JalvoRoListFilterDialog;
import app.zenbetec.JalvoRoListViewModel;
import app.zenbetec.SharedFilterViewModel;

import app.invoice.filter.SelectedFlagViewModel;

import enums.ApprovalStatus;

/**
 * Every presenter created here reports to the one onResult, which tells the responses apart by
 * request tag.
 */
public class ZenbeTecListFragment extends Fragment implements ResultListener {

    private ZenbeTecListBinding binding;

    private ZenbeTecListAdapter adapter;

    private JalvoRoListViewModel listViewModel;
    private SharedFilterViewModel filterViewModel;

    private SelectedFlagViewModel sharedViewModel;

    private Context context;

    /**
     * Set true at the end of onActivityCreated. When the view is rebuilt for the same fragment
     * instance, it stops the date range and the default APPROVED status from being reset and the
     * first load from running again.
     */
    private boolean initialized;

    private void observeViewModels() {
        // Observers are tied to the view lifecycle, so each new view registers them again and none
        // outlives its view.
        observeList(listViewModel.getGrossPayments());
        observeFilterChange(filterViewModel.getApplied());
        observeTotals(listViewModel.getTotals());
        observeApproveFilter(listViewModel.getError());
        observeRefresh(sharedViewModel.getFlag());
    }

    private void observeTotals(LiveData<ZenbeTecTotalDTO> liveData) {
        liveData.observe(getViewLifecycleOwner(), totalDTO -> bindTotals(totalDTO));
    }

    /**
     * Maps the totals onto the view model: pending goes to grossDue, approved to totalAmount and
     * rejected to totalPaid.
     */
    private void bindTotals(ZenbeTecTotalDTO dto) {
        if (dto != null) {
            listViewModel.setGrossDue(dto.getPendingAmount());
            listViewModel.setTotalAmount(dto.getApprovedAmount());
            listViewModel.setTotalPaid(dto.getRejectedAmount());
            // Totals can arrive after the status was chosen, so the header is refreshed here.
            // Example: with the message APPROVED and approvedAmount 500, totalAmount becomes 500 and
            // the header shows 500.
            if (listViewModel.getError().getValue() != null) {
                updateTotal(listViewModel.getError().getValue());
            }
        }
    }

    private void observeFilterChange(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), applied -> onFilterChanged(applied));
    }

    private void onFilterChanged(Boolean applied) {
        if(applied) {
            reload();
            // Setting the flag back to false means the same true value does not cause another
            // reload when the observer delivers it again.
            filterViewModel.setApplied(false);
        }
    }

    private void observeList(LiveData<List<ZenbeTecListDTO>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showList);
    }

    private void showList(List<ZenbeTecListDTO> list) {
        ZenbeTecListAdapter adapter = this.adapter;
        // A null list, or a list that arrives while the adapter is null, is dropped.
        if (adapter != null && list != null) {
            adapter.setItems(list);
        }
    }

    private void observeRefresh(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), requires -> onRefreshChanged(requires));
    }

    private void onRefreshChanged(Boolean requires) {
        if (CollectionUtils.isTrue(requires)) {
            // The flag is cleared before reloading so that one signal from the details screen
            // causes exactly one reload.
            sharedViewModel.setFlag(false);
            reload();
        }
    }

    private void observeApproveFilter(LiveData<String> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onApproveFilterChanged);
    }

    private void onApproveFilterChanged(String msg) {
        // A null or empty status does nothing. Any name other than APPROVED or PENDING is treated
        // as rejected, both for the chip and for the amount.
        if (CollectionUtils.isNotEmpty(msg)) {
            updateTotal(msg);
            if(msg.equals(ApprovalStatus.APPROVED.getName())) {
                selectChip(binding.approvedChip);
                binding.setAmount(listViewModel.getTotalAmount());
            } else if(msg.equals(ApprovalStatus.PENDING.getName())) {
                selectChip(binding.pendingChip);
                binding.setAmount(listViewModel.getGrossDue());
            } else {
                selectChip(binding.rejectedChip);
                binding.setAmount(listViewModel.getTotalPaid());
            }
        }
    }

    /**
     * Picks the amount for a status name: APPROVED gives totalAmount, PENDING gives grossDue, and
     * anything else gives totalPaid.
     */
    private void updateTotal(String msg) {
        if(msg.equals(ApprovalStatus.APPROVED.getName())) {
            binding.setAmount(listViewModel.getTotalAmount());
        } else if(msg.equals(ApprovalStatus.PENDING.getName())) {
            binding.setAmount(listViewModel.getGrossDue());
        } else {
            binding.setAmount(listViewModel.getTotalPaid());
        }
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ZenbeTecListAdapter(context);
        adapter.setListener((item, approved) -> onApproveItem(item, approved));
        // Read once during setup, so whether row actions are shown does not follow later changes
        // to isApprovalEnabled.
        adapter.setShowActions(listViewModel.isApproveEnablePermission());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onApproveItem(ZenbeTecListDTO item, boolean approved) {
        if (item != null) {
            // Saves the choice so that onResult can later pick between the approve and reject
            // success messages.
            listViewModel.setFilterApplied(approved);
            confirmApprove(item.getId(), approved);
        }
    }

    private void styleChip(boolean selected, Chip chip) {
        // A selected chip gets a filled primary colour with white text. An unselected chip is
        // white with primary text and stroke.
        if (selected) {
            chip.setChipBackgroundColorResource(R.color.colorPrimary);
            chip.setTextColor(ContextCompat.getColor(chip.getContext(), R.color.colorWhite));
        } else {
            chip.setChipBackgroundColorResource(R.color.colorWhite);
            chip.setTextColor(ContextCompat.getColor(chip.getContext(), R.color.colorPrimary));
            chip.setChipStrokeColorResource(R.color.colorPrimary);
        }
    }

    private void showFilterDialog() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Shown as a child fragment under the tag "filter".
        JalvoRoListFilterDialog.newInstance().show(ft, "filter");
    }

    private void setClickListeners() {
        binding.approvedChip.setOnClickListener(this::onApprovedClick);
        binding.pendingChip.setOnClickListener(this::onPendingClick);
        binding.rejectedChip.setOnClickListener(this::onRejectedClick);
    }

    private void onApprovedClick(View view) {
        // Only the list is fetched again; the totals are kept, and the message observer updates
        // the chip and the header amount.
        listViewModel.setError(ApprovalStatus.APPROVED.getName());
        fetchList();
    }

    private void onPendingClick(View view) {
        listViewModel.setError(ApprovalStatus.PENDING.getName());
        fetchList();
    }

    private void onRejectedClick(View view) {
        listViewModel.setError(ApprovalStatus.REJECTED.getName());
        fetchList();
    }

    private void selectChip(Chip chip) {
        // Chips are matched by view id. A null chip leaves every chip styled as unselected.
        ViewGroup viewGroup = binding.chipGroup;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof Chip) {
                Chip childChip = (Chip) view;
                styleChip(chip != null && childChip.getId() == chip.getId(), childChip);
            }
        }
    }

    private void confirmApprove(Long id, boolean approved) {
        DialogUtils.showConfirmDialog(
                context,
                R.string.dialog_title_warning,
                R.string.delete_message_are_u_sure,
                (dialogInterface, i) -> onApproveConfirmed(id, approved, dialogInterface, i),
                null
        );
    }

    private void onApproveConfirmed(Long id, boolean approved, DialogInterface dialogInterface, int i) {
        approveItem(id, approved);
    }

    public void approveItem(Long id, boolean approved) {
        ZenbeTecApproveRequestDTO dto = new ZenbeTecApproveRequestDTO();
        dto.setId(id);
        dto.setApproved(approved);
        ApproveJalvoRoPresenter presenter =
                new ApproveJalvoRoPresenter(context, this);
        presenter.submitApprove(dto);
    }

    /**
     * Needs the filter set by initDateRange, because getFilter() is used here without a null
     * check. The chemist id is sent only when a chemist is chosen, and the status comes from the
     * current message value.
     */
    public void fetchList() {
        ZenbeTecListRequestDTO dto = new ZenbeTecListRequestDTO();
        dto.setFromDate(DateUtils.formatDate(filterViewModel.getFilter().getFrom()));
        dto.setToDate(DateUtils.formatDate(filterViewModel.getFilter().getTo()));
        if (filterViewModel.getFilter().getChemist() != null) {
            dto.setChemistId(filterViewModel.getFilter().getChemist().getId());
        }
        dto.setApproveFilter(listViewModel.getError().getValue());
        JalvoRoListPresenter presenter =
                new JalvoRoListPresenter(context, this);
        presenter.fetchList(dto);
    }

    public void reload() {
        fetchList();
        fetchTotal();
    }

    public void fetchTotal() {
        ZenbeTecTotalRequestDTO dto = new ZenbeTecTotalRequestDTO();
        dto.setFromDate(DateUtils.formatDate(filterViewModel.getFilter().getFrom()));
        dto.setToDate(DateUtils.formatDate(filterViewModel.getFilter().getTo()));
        if (filterViewModel.getFilter().getChemist() != null) {
            dto.setChemistId(filterViewModel.getFilter().getChemist().getId());
        }
        // Always asks for ALL so that the pending, approved and rejected amounts all arrive at
        // once, whatever chip is selected.
        dto.setApproveFilter(ApprovalStatus.ALL.getName());
        JalvoRoTotalPresenter presenter = new JalvoRoTotalPresenter(context, this);
        presenter.fetchTotal(dto);
    }

    private void initDateRange() {
        if (!initialized) {
            // The default range runs from the start of today to the current moment.
            Calendar from = DateUtils.getStartOfDay(Calendar.getInstance());
            Calendar to = Calendar.getInstance();
            JalvoRoFilter filter = new JalvoRoFilter();
            filter.setFrom(from);
            filter.setTo(to);
            filterViewModel.setFilter(filter);
        }
    }

    @Override
    public void onResult(Result result) {
        try {
            if (result == null) return;
            if (CollectionUtils.isSameTag(result.getType(), JalvoRoListPresenter.requestTag)) {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                // Unchecked cast: the list tag is trusted to carry a list of
                // ZenbeTecListDTO.
                List<ZenbeTecListDTO> response = (List<ZenbeTecListDTO>) result.getData();
                listViewModel.setGrossPayments(response);
            } else if (CollectionUtils.isSameTag(result.getType(), JalvoRoTotalPresenter.requestTag)) {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                ZenbeTecTotalDTO response = (ZenbeTecTotalDTO) result.getData();
                listViewModel.setTotals(response);
            } else if (CollectionUtils.isSameTag(result.getType(), ApproveJalvoRoPresenter.requestTag)) {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                Boolean response = (Boolean) result.getData();
                if (listViewModel.isFilterApplied() && !CollectionUtils.isTrue(response)) throw new Exception();
                DialogUtils.showSuccessDialog(
                        context,
                        R.string.dialog_title_success,
                        CollectionUtils.isTrue(response) && listViewModel.isFilterApplied() ? R.string.approve_successful : R.string.reject_successful
                );
                // The list and totals are fetched again so that the approved or rejected row moves
                // into its new status bucket.
                reload();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view models must exist before setClickListeners, initDateRange and the observers use
        // them, and the filter must be set before the first reload builds its requests.
        listViewModel = new ViewModelProvider(this).get(
                JalvoRoListViewModel.class);
        binding.setViewModel(listViewModel);
        filterViewModel = new ViewModelProvider(this).get(
                SharedFilterViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SelectedFlagViewModel.class);
        setClickListeners();
        initDateRange();
        observeViewModels();
        setupRecycler();
        if(!initialized) {
            // The default status is set before reload so that the first list request carries
            // APPROVED.
            listViewModel.setError(ApprovalStatus.APPROVED.getName());
            reload();
        }
        initialized = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The layout is inflated without a parent; the fragment attaches the returned root itself.
        binding = ZenbeTecListBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater) {
        inflater.inflate(R.menu.order_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // search
        MenuItem searchIcn = menu.findItem(R.id.action_search);
        final SearchView sv = (SearchView) searchIcn.getActionView();
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Each call to a runs the adapter's filter on the query text. Both callbacks
                // return false.
                if (adapter != null) adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the filter item is handled here; any other item returns false so other handlers may
        // process it.
        int idx = item.getItemId();
        if (idx == R.id.action_filter) {
            showFilterDialog();
            return true;
        }
        return false;
    }
}
