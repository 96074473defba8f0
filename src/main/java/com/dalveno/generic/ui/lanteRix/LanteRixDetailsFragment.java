/*
 * Shows one claim and lets the user approve it, reject it or open it for editing. The claim
 * arrives serialized in the arguments and is stored in LanteRixViewModel. showClaimDetails
 * observes that LiveData and redraws the info rows, approval list and image on every change. Right
 * after setup the claim is requested again by id through LanteRixDetailsLoader, and the reply
 * replaces the view model value, which redraws the screen. Approve and reject go through
 * LanteRixApprover, and a successful reply raises the apply flag of the activity-scoped
 * ExpenseListFilterStateViewModel so the list screen reloads.
 */
package com.dalveno.generic.ui.lanteRix;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.generic.dto.ExpenseInfoDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.databinding.LanteRixDetailsBinding;
import app.expense.ui.LanteRixViewModel;
import app.expense.ui.ExpenseListFilterStateViewModel;
import app.lanterix.LanteRixApprover;
import app.lanterix.LanteRixDetailsLoader;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApprovalListBuilder;
import app.util.ImageViewerLauncher;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.List;

public class LanteRixDetailsFragment extends Fragment implements ResultListener {

    /**
     * Set in onAttach and passed to every helper, inflater and dialog built here.
     */
    private Context context;
    private LanteRixDetailsBinding binding;
    private LanteRixViewModel viewModel;
    /**
     * Activity-scoped, so the apply flag set here is seen by the list fragment, which observes the
     * same instance.
     */
    private ExpenseListFilterStateViewModel sharedViewModel;


    // Helper

    private void showClaimDetails(LanteRixDTO claim) {
        // Called for every value of the claim LiveData. The info and approval containers are
        // cleared before the null check, so a null claim leaves them empty.
        showInfoFields(claim);
        showApprovalList(claim);
        showImage(claim);
    }

    /**
     * Builds a new approver per call with this fragment as its listener, and sends nothing when
     * the view model holds no claim. The reply reaches onResult under LanteRixApprover.requestId.
     */
    private void submitApproval(Boolean isApproved) {
        LanteRixApprover approver = new LanteRixApprover(context, this);
        if (viewModel.getClaim().getValue() != null) {
            approver.approveLanteRix(viewModel.getClaim().getValue().getId(), isApproved);
        }
    }

    /**
     * Requests the current claim again by its id through LanteRixDetailsLoader. The reply comes
     * back through onResult under the loader's request id and replaces the claim in the view
     * model. It is reached once, from onActivityCreated through onDeleteClick.
     */
    private void deleteClaim() {
        LanteRixDetailsLoader loader = new LanteRixDetailsLoader(context, this);
        if (viewModel.getClaim().getValue() != null) {
            loader.fetchLanteRix(viewModel.getClaim().getValue().getId());
        }
    }


    // Observer

    private void observeClaim() {
        observeClaimData(viewModel.getClaim());
    }

    /**
     * Bound to the view lifecycle, so the observer is removed with the view and receives the
     * current claim again when a new view observes it.
     */
    private void observeClaimData(LiveData<LanteRixDTO> liveData) {
        liveData.observe(
                getViewLifecycleOwner(),
                this::showClaimDetails
        );
    }


    // Action

    private void approveClaim() {
        submitApproval(true);
    }

    /**
     * LanteRixManageFragment reads TYPE 2 and this claim to enter its edit path and bind the claim
     * into its form.
     */
    private void openEditScreen() {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 2);
        bundle.putSerializable("EXPENSE_CLAIM_DETAILS_KEY", viewModel.getClaim().getValue());
        NavController navController = Navigation.findNavController(binding.getRoot());
        navController.navigate(R.id.dest_expense_claim_manage, bundle);
    }

    private void rejectClaim() {
        submitApproval(false);
    }


    // Initialization

    private void loadClaimFromArguments() {
        // The list screen passes the tapped claim under this key. Without arguments, the view
        // model keeps whatever it already holds.
        Bundle bundle = getArguments();
        if (bundle != null) {
            LanteRixDTO claim = (LanteRixDTO) bundle.getSerializable("EXPENSE_CLAIM_DETAILS_KEY");
            viewModel.setClaim(claim);
        }
    }

    private void setClickListeners() {
        binding.editButton.setOnClickListener(this::onEditClick);
        binding.approveButtons.approveButton.setOnClickListener(this::onApproveClick);
        binding.approveButtons.rejectButton.setOnClickListener(this::onRejectClick);
    }


    // Listeners

    private void onDeleteClick() {
        deleteClaim();
    }

    private void onEditClick(View view) {
        openEditScreen();
    }

    private void onApproveClick(View view) {
        approveClaim();
    }

    private void onRejectClick(View view) {
        rejectClaim();
    }

    private void onImageClick(LanteRixDTO claim, View view) {
        ImageViewerLauncher.openImage(context, claim.getImage());
    }

    private void showApprovalList(LanteRixDTO claim) {
        // Rows are removed before rebuilding, so repeated deliveries of the claim do not stack
        // approval entries.
        binding.approvalListTitle.contentContainer.removeAllViews();
        if (claim != null) {
            ApprovalListBuilder.build(context, binding.approvalListTitle.contentContainer, claim.getApprovalList());
        }
    }

    private void showImage(LanteRixDTO claim) {
        // Load claim image from URL
        if (claim != null && CollectionUtils.hasText(claim.getImage())) {
            // A blank image string skips this block entirely. Otherwise the string is trimmed and
            // loaded as a URL, and a failed load shows the sync-problem drawable.
            Picasso.get()
                    .load(CollectionUtils.trimToNull(claim.getImage()))
                    .error(R.drawable.baseline_sync_problem_24)
                    .into(binding.imageView);

            // The click hands the image string, untrimmed, to the image viewer.
            binding.imageView.setOnClickListener(v -> onImageClick(claim, v));
        }
    }

    private void showInfoFields(LanteRixDTO claim) {
        // Each non-null info item becomes one TextView formatted with expense_info_tv from its
        // field name and value. A missing field, name or value goes through
        // DialogUtils.valueOrDash, and null items are skipped.
        binding.infoContainer.removeAllViews();
        if (claim != null) {
            List<ExpenseInfoDTO> infoList = claim.getInfoList();
            if (CollectionUtils.hasItems(infoList)) {
                for (ExpenseInfoDTO infoItem : infoList) {
                    if (infoItem != null) {
                        String fieldName = null;
                        if (infoItem.getField() != null) {
                            fieldName = infoItem.getField().getFieldName();
                        }

                        String infoText = String.format(getString(R.string.expense_info_tv),
                                DialogUtils.valueOrDash(context, fieldName),
                                DialogUtils.valueOrDash(context, infoItem.getValue())
                        );
                        TextView tv = new TextView(context);
                        tv.setText(infoText);
                        binding.infoContainer.addView(tv);
                    }
                }
            }
        }
    }

    // Result Listener

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // Details
        if (CollectionUtils.isSameRequest(result.getType(), LanteRixDetailsLoader.requestId)) {
            // An ErrorResult is turned into an exception so it lands in the same catch as a failed
            // cast. Both only print the stack trace and leave the shown claim unchanged.
            try {
                // Check whether a failure happened during the request
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                LanteRixDTO data = (LanteRixDTO) result.getData();
                viewModel.setClaim(data);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Approve or Reject
        else if (CollectionUtils.isSameRequest(result.getType(), LanteRixApprover.requestId)) {
            try {
                // Check whether a failure happened during the request
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // The approver reports the submitted decision. True picks the approve message,
                // false the reject message, and null the generic success message.
                Boolean isApproved = (Boolean) result.getData();
                DialogUtils.showSuccessMessage(
                        context,
                        this.binding.getRoot(),
                        R.string.dialog_title_success,
                        CollectionUtils.isTrue(isApproved) ? R.string.approve_successful : CollectionUtils.isFalse(isApproved) ? R.string.reject_successful : R.string.operation_successful
                );
                // The flag stays TRUE in the shared model until the list fragment observes it,
                // reloads and sets it back to false.
                sharedViewModel.setApplyFlag(Boolean.TRUE);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    // Lifecycle

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Get view model
        viewModel = new ViewModelProvider(this).get(LanteRixViewModel.class);
        // The view model has to exist before it is handed to the binding and before the argument
        // claim is stored in it.
        binding.setViewModel(this.viewModel);
        // Get shared view model
        sharedViewModel = new ViewModelProvider(requireActivity()).get(ExpenseListFilterStateViewModel.class);

        // The order matters. The argument claim is stored first so the observer draws it at once;
        // then the claim is fetched again by id, and the fresh copy replaces it when onResult
        // arrives.
        loadClaimFromArguments();
        setClickListeners();
        observeClaim();
        // Despite its name, this path fetches the claim by id (see deleteClaim); it deletes
        // nothing.
        onDeleteClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because the helpers used here take a Context rather than the fragment.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.expense_claim_details_fragment, container, false);
        // Lets the layout's LiveData bindings follow the view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The cast requires the hosting activity to be HomeActivity.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
