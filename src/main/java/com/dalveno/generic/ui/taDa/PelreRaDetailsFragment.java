/*
 * Displays one claim passed in as a serialized argument and lets the user approve or reject it.
 * onActivityCreated stores the claim in the fragment-scoped PelreRaViewModel, wires the approve
 * and reject buttons and observes the claim to rebuild its approval list. When the user holds the
 * matching permission, it also requests visit, prescription and order counts for the claim's user
 * and date. Both network tasks answer through onResult, told apart by request id. After a
 * successful approve or reject, the clear flag is raised on the activity-scoped
 * TaDaFilterStateViewModel, which PelreRaListFragment observes to reload its list.
 */
package com.dalveno.generic.ui.taDa;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.PelreRaDTO;
import com.dalveno.generic.dto.VisitPrescriptionAndOrderCountDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.BaseSurveyBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.pelrera.PelreRaViewModel;
import app.pelrera.TaDaFilterStateViewModel;
import app.dorvira.PelreRaApprovalTask;
import app.util.ApprovalListBuilder;
import app.util.FeatureAccess;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.visitsummary.VisitSummaryFetcher;
import enums.Permission;

public class PelreRaDetailsFragment extends Fragment implements ResultListener {

    private Context context;
    private PelreRaViewModel viewModel;
    private TaDaFilterStateViewModel sharedViewModel;
    private BaseSurveyBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ta_da_claim_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PelreRaViewModel.class);
        binding.setSurvey(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(TaDaFilterStateViewModel.class);
        // The claim must be stored before loadVisitCounts runs, since that reads it back from the
        // view model to get the user and the date.
        loadClaimFromArguments();
        setClickListeners();
        observeClaim();
        loadVisitCounts();
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.matchesType(result.getType(), PelreRaApprovalTask.requestId)) {
            try {
                // Error results and failed casts share the catch below, which only logs: no dialog
                // is shown and the list screen is not asked to refresh.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                Boolean data = (Boolean) result.getData();
                // The message follows the Boolean in the result: TRUE gives approve_successful,
                // FALSE gives reject_successful, and null falls through to operation_successful.
                DialogUtils.showAlert(
                        context,
                        binding.getRoot(),
                        R.string.dialog_title_success,
                        CollectionUtils.isTrue(data) ?
                                R.string.approve_successful :
                                CollectionUtils.isFalse(data) ?
                                        R.string.reject_successful :
                                        R.string.operation_successful);
                // Tells PelreRaListFragment, through the shared view model, to reload its
                // claims; that fragment sets the flag back to false once it has reloaded.
                sharedViewModel.setClearFlag(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.matchesType(result.getType(), VisitSummaryFetcher.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // Counts are passed to the view model only; this fragment binds the view model to
                // the layout through setSurvey and does not draw them itself.
                VisitPrescriptionAndOrderCountDTO data = (VisitPrescriptionAndOrderCountDTO) result.getData();
                viewModel.setVisitPrescriptionCounts(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void observeClaim() {
        observeClaimData(viewModel.getTaDaClaims());
    }

    private void observeClaimData(LiveData<PelreRaDTO> data) {
        data.observe(getViewLifecycleOwner(), (claim) -> {
            showApprovalList(claim);
        });
    }

    private void showApprovalList(PelreRaDTO claim) {
        // Old approval rows are removed first so that each emission replaces them rather than
        // stacking; a null claim leaves the container empty.
        binding.buttonView.contentContainer.removeAllViews();
        if (claim != null) {
            ApprovalListBuilder.build(context, binding.buttonView.contentContainer, claim.getApprovalList());
        }
    }

    private void loadVisitCounts() {
        requestVisitCounts();
    }

    private void requestVisitCounts() {
        // Without this permission no request is sent and the counts in the view model stay as they
        // were.
        if (!FeatureAccess.isEnabled(context, Permission.VISIT_PRESCRIPTION_AND_ORDER_COUNT_OF_USER)) {
            return;
        }
        VisitSummaryFetcher loader = new VisitSummaryFetcher(context, this);
        PelreRaDTO claim = viewModel.getTaDaClaims().getValue();
        // If no claim is present the request is still sent, just without a user id or date.
        if (claim != null) {
            BaseEntityDTO user = claim.getUser();
            if (user != null) {
                loader.setUserId(user.getId());
            }
            loader.setDate(DateUtils.toCalendar(claim.getClaimDate()));
        }
        loader.loadNextPage();
    }

    private void setClickListeners() {
        binding.searchView.approveButton.setOnClickListener(this::onApproveClick);
        binding.searchView.rejectButton.setOnClickListener(this::onRejectClick);
    }

    private void onApproveClick(View v) {
        approveClaim();
    }

    private void approveClaim() {
        submitApproval(Boolean.TRUE);
    }

    private void onRejectClick(View v) {
        this.rejectClaim();
    }

    private void rejectClaim() {
        submitApproval(Boolean.FALSE);
    }

    private void submitApproval(Boolean approved) {
        PelreRaApprovalTask task = new PelreRaApprovalTask(context, this);
        // With no claim in the view model the task is created but no request is made, so no result
        // or dialog follows.
        if (viewModel.getTaDaClaims().getValue() != null) {
            task.approve(viewModel.getTaDaClaims().getValue().getId(), approved);
        }
    }

    private void loadClaimFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // "TA_DA_DETAILS" is the key PelreRaListFragment uses when it opens this screen;
            // without arguments the view model is given no claim.
            PelreRaDTO data = (PelreRaDTO) args.getSerializable("TA_DA_DETAILS");
            viewModel.setTaDaClaims(data);
        }
    }

}
