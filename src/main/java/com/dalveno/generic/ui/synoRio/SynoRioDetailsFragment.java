/*
 * Shows one seen-prescription record with its approval history and product lines, and lets the
 * user approve or reject it. The record passed in the "seen_rx" argument is placed in
 * SynoRioViewModel first, so the observer can draw it at once and requestSynoRioDetails can use its
 * id to fetch the full record. SynoRioDetailsTask and SynoRioApproveTask both answer through
 * onResult. A details result replaces the view model's record, which redraws the screen; an
 * approval result shows a message and sets the activity-scoped FilterStateViewModel to loading.
 */
package com.dalveno.generic.ui.synoRio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.SynoRioDTO;
import com.dalveno.generic.dto.SynoRioDetailDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.SynoRioDetailBindingBase;
import app.databinding.SeenRxDetailProductItemBinding;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.synorio.SynoRioApproveTask;
import app.synorio.SynoRioDetailsTask;

import app.melsavan.FilterStateViewModel;
import app.melsavan.SynoRioViewModel;

import app.util.ApprovalListBuilder;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.List;

public class SynoRioDetailsFragment extends Fragment  implements ResultListener {

    private Context context;
    private SynoRioDetailBindingBase binding;
    private  SynoRioViewModel viewModel;
    /**
     * Scoped to the activity, so the loading flag set after an approval is visible to other
     * fragments that get this view model from the same activity.
     */
    private FilterStateViewModel sharedViewModel;

    public SynoRioDetailsFragment() {
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.seen_rx_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SynoRioViewModel.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(FilterStateViewModel.class);

        // The order matters: the argument must be in the view model before refreshDetails reads
        // its id, or no request is sent. Observing before the fetch means the fetched record is
        // drawn when it arrives.
        loadSynoRioArgument();
        setClickListeners();
        observeSynoRio();
        refreshDetails();
    }

    private void loadSynoRioArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            SynoRioDTO synoRio = (SynoRioDTO) arguments.getSerializable("seen_rx");
            viewModel.setSynoRio(synoRio);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void setClickListeners() {
        binding.actionSection.approveButton.setOnClickListener(v -> onApproveClick(v));
        binding.actionSection.rejectButton.setOnClickListener(v -> onRejectClick(v));
    }

    private void refreshDetails() {
        requestSynoRioDetails();
    }


    private void onApproveClick(View v) {
        onApproveClicked();
    }

    private void onRejectClick(View v) {
        onRejectClicked();
    }

    private void onApproveClicked() {
        submitApproval(true);
    }

    private void onRejectClicked() {
        submitApproval(false);
    }

    private void renderSynoRio(SynoRioDTO synoRio) {
        renderApprovals(synoRio);
        renderProducts(synoRio);
    }

    private void renderApprovals(SynoRioDTO synoRio) {
        // The container is cleared before the null check, so a null record shows nothing and a
        // redraw never duplicates approval rows.
        binding.approvalSection.contentContainer.removeAllViews();
        if(synoRio == null) return;
        ApprovalListBuilder.build(context, binding.approvalSection.contentContainer, synoRio.getApprovalList());
    }

    private void renderProducts(SynoRioDTO synoRio) {
        binding.productContainer.removeAllViews();
        if(synoRio == null) return;
        List<SynoRioDetailDTO> detailList = synoRio.getDetailList();
        // A null or empty detail list leaves the product container empty.
        if(!CollectionUtils.isNotEmpty(detailList)) return;
        for(SynoRioDetailDTO detail : detailList) {
            LayoutInflater inflater = LayoutInflater.from(context);
            SeenRxDetailProductItemBinding productRowBinding = DataBindingUtil.inflate(inflater,
                    R.layout.seen_rx_details_product_list_item, null, false);
            productRowBinding.setItem(detail);
            binding.productContainer.addView(productRowBinding.getRoot());
        }
    }
    private void requestSynoRioDetails() {
        SynoRioDetailsTask task =  new SynoRioDetailsTask(context, this);
        // With no record in the view model the task is never started, so a refresh does nothing.
        // The approval buttons behave the same way.
        if(viewModel.getSynoRio().getValue() != null) {
            task.fetchDetails(viewModel.getSynoRio().getValue().getId());
        }
    }

    private void submitApproval(Boolean approved) {
        // approved is true from the approve button and false from the reject button, and it is
        // sent with the current record's id.
        SynoRioApproveTask task =  new SynoRioApproveTask(context, this);
        if(viewModel.getSynoRio().getValue() != null) {
            task.approve(viewModel.getSynoRio().getValue().getId(), approved);
        }
    }

    private void observeSynoRio() {
        LiveData<SynoRioDTO> synoRioList = viewModel.getSynoRio();
        observeSynoRioData(synoRioList);
    }

    private void observeSynoRioData(LiveData<SynoRioDTO> synoRioList) {
        synoRioList.observe(getViewLifecycleOwner(),synoRioDTO -> renderSynoRio(synoRioDTO));
    }

    @Override
    public void onResult(Result result){
        if(result == null) return;
        // Check if this is a SynoRio details result
        if(CollectionUtils.isEqual(result.getType(), SynoRioDetailsTask.requestCode)) {
            try {
                if(result.getData() instanceof ErrorResult) {
                    // Error has occurred
                    throw new Exception();
                }
                // The fetched record replaces the view-model value, and the observer then redraws
                // the approvals and products from it.
                SynoRioDTO synoRio = (SynoRioDTO) result.getData();
                viewModel.setSynoRio(synoRio);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Check if this is a SynoRio approve/reject result
        else if(CollectionUtils.isEqual(result.getType(), SynoRioApproveTask.requestCode)) {
            try {
                if(result.getData() instanceof ErrorResult) {
                    // Error has occurred
                    throw new Exception();
                }
                Boolean isApproved = (Boolean) result.getData();
                int id = R.string.approve_successful;
                // The message comes from the returned Boolean: true gives approve_successful,
                // false gives reject_successful, and any other value gives operation_successful.
                if(CollectionUtils.isTrue(isApproved)) {
                    id = R.string.approve_successful;
                }
                else if(CollectionUtils.isFalse(isApproved)) {
                    id = R.string.reject_successful;
                }
                else {
                    id = R.string.operation_successful;
                }
                DialogUtils.showSuccessMessage(context, binding.getRoot(),
                        R.string.dialog_title_success, id);
                // Set only after a successful approval or rejection; an ErrorResult skips both
                // this flag and the message.
                sharedViewModel.setLoading(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
