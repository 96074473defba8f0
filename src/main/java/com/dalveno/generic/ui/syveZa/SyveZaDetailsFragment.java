/*
 * Shows one mileage claim passed in the arguments and lets the user approve or reject it.
 * loadClaimArgument puts the serialized DTO into SelectedClaimViewModel, and the observer then
 * renders the claim's approval list and meter image. Approve and reject both send the claim id
 * with a Boolean through SyveZaApprover. onResult shows a dialog and raises the saving flag
 * on the activity-scoped FilterActionViewModel, which the list fragment watches to reload.
 */
package com.dalveno.generic.ui.syveZa;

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

import app.databinding.SyveZaDetailBaseBinding;
import app.util.ApprovalListBuilder;
import app.util.ImageViewerLauncher;
import app.mileage.FilterActionViewModel;
import app.mileage.SelectedClaimViewModel;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.SyveZaDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import syveza.SyveZaApprover;

public class SyveZaDetailsFragment extends Fragment implements ResultListener {

  private void approveClaim() {
    sendApproval(Boolean.TRUE);
  }

  private void rejectClaim() {
    sendApproval(Boolean.FALSE);
  }

  private SyveZaDetailBaseBinding binding;
  private SelectedClaimViewModel viewModel;
  private FilterActionViewModel activityViewModel;
  private Context context;

  /**
   * The key must match the one the list fragment uses when navigating here. With no arguments, the
   * claim stays unset and nothing is rendered.
   */
  private void loadClaimArgument() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      SyveZaDTO item = (SyveZaDTO) bundle.getSerializable("MILEAGE_CLAIM_DETAILS");
      viewModel.setSelectedClaim(item);
    }
  }

  private void setClickListeners() {
    binding.approveLayout.approveButton.setOnClickListener(view -> onApproveClick(view));
    binding.approveLayout.rejectButton.setOnClickListener(view -> onRejectClick(view));
  }

  private void onApproveClick(View view) {
    approveClaim();
  }

  private void onRejectClick(View view) {
    rejectClaim();
  }

  private void onMeterImageClick(SyveZaDTO item, View v) {
    ImageViewerLauncher.openImage(context, item.getMeterImage());
  }

  private void showApprovals(SyveZaDTO item) {
    // Cleared first so that repeated emissions do not duplicate approval rows; a null claim leaves
    // the section empty.
    binding.titleLayout.contentContainer.removeAllViews();
    if (item != null) {
      ApprovalListBuilder.build(
          context, binding.titleLayout.contentContainer, item.getApprovalList());
    }
  }

  private void showMeterImage(SyveZaDTO item) {
    // The image and its click listener are set only when the meter image string has text, and the
    // string is trimmed before use.
    if (item != null && CollectionUtils.hasText(item.getMeterImage())) {
      Picasso.get().load(CollectionUtils.trimOrNull(item.getMeterImage()))
          .error(R.drawable.baseline_sync_problem_24).into(binding.meterImageView);
      binding.meterImageView.setOnClickListener(view -> onMeterImageClick(item, view));
    }
  }

  private void showClaimDetails(SyveZaDTO item) {
    showApprovals(item);
    showMeterImage(item);
  }

  /**
   * When no claim is selected, nothing is sent and the user gets no feedback.
   */
  private void sendApproval(Boolean isApproved) {
    SyveZaApprover approver = new SyveZaApprover(context, this);
    if (viewModel.getSelectedClaim().getValue() != null) {
      approver.approveClaim(viewModel.getSelectedClaim().getValue().getId(), isApproved);
    }
  }

  private void observeClaim() {
    observeClaimData(viewModel.getSelectedClaim());
  }

  private void observeClaimData(LiveData<SyveZaDTO> data) {
    data.observe(getViewLifecycleOwner(), (SyveZaDTO item) -> showClaimDetails(item));
  }

  @Override
  public void onResult(Result result) {
    if (result == null) return;
    if (CollectionUtils.isSameType(result.getType(), SyveZaApprover.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        // The message follows the returned Boolean: true means approved, false means rejected, and
        // anything else gets the generic success text.
        Boolean isApproved = (Boolean) result.getData();
              DialogUtils.showInfoDialog(
                  context,
                  binding.getRoot(),
                  R.string.dialog_title_success,
                  CollectionUtils.isTrue(isApproved)
                      ? R.string.approve_successful
                      : CollectionUtils.isFalse(isApproved)
                          ? R.string.reject_successful
                          : R.string.operation_successful);
              // Raising saving on the shared activity-scoped model makes the list fragment reload
              // and then reset the flag to false.
              activityViewModel.setSaving(true);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(SelectedClaimViewModel.class);
    binding.setViewModel(viewModel);
    // Scoped to the activity so that this fragment and the list fragment share the same filter and
    // flags.
    activityViewModel = new ViewModelProvider(requireActivity()).get(FilterActionViewModel.class);

    loadClaimArgument();
    setClickListeners();
    observeClaim();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding =
        (SyveZaDetailBaseBinding)
            DataBindingUtil.inflate(
                inflater, R.layout.mileage_claim_details_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }
}
