/*
 * Edits one doctor's previous-performance entry, keyed by an id argument, within a larger service
 * proposal. The activity-scoped ServiceProposalViewModel holds a ProposalSummaryDto with every
 * entry. This fragment observes that summary and copies the entry for its id into its own
 * PerformanceViewModel for the form. get() writes the form values back into the summary under the
 * same id.
 */
package com.dalveno.generic.ui.lorlaTo;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.databinding.DoctorPerformanceAddBinding;
import app.welvovia.PerformanceViewModel;
import app.welvovia.ServiceProposalViewModel;
import app.welvovia.Validatable;
import proposal.ProposalSummaryDto;
import app.util.Supplier;

public class DoctorLastThreeMonthsPerformanceAddFragment extends Fragment
    implements Validatable, Supplier<ProposalSummaryDto> {

  private PerformanceViewModel viewModel;
  private ServiceProposalViewModel sharedViewModel;
  private DoctorPerformanceAddBinding binding;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.doctor_last_three_months_performance_add_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(PerformanceViewModel.class);
    sharedViewModel =
        new ViewModelProvider(this.requireActivity()).get(ServiceProposalViewModel.class);
    binding.setViewModel(viewModel);
    readArguments();
    observePerformance(sharedViewModel.getPreviousPerformances());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
  }

  private void readArguments() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing key gives an empty id, and with no arguments bundle the current id is never set.
      String id = bundle.getString("STRING_KEY", "");
      viewModel.setCurrentId(id);
      binding.setCurrentId(id);
    }
  }

  /**
   * A null summary is ignored. Otherwise whatever getPerformance returns for the current id is
   * bound, so the form refreshes each time the shared summary changes.
   */
  private void onPerformanceChanged(ProposalSummaryDto proposalSummaryDto) {
    if (proposalSummaryDto != null) {
      this.viewModel.bindPerformance(proposalSummaryDto.getPerformance(this.viewModel.getCurrentId()));
    }
  }

  public static DoctorLastThreeMonthsPerformanceAddFragment newInstance(String id) {
    DoctorLastThreeMonthsPerformanceAddFragment fragment =
        new DoctorLastThreeMonthsPerformanceAddFragment();
    Bundle bundle = new Bundle();
    bundle.putString("STRING_KEY", id);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Observes with the view lifecycle owner, so updates stop when the view is destroyed and a
   * recreated view registers a new observer.
   */
  private void observePerformance(LiveData<ProposalSummaryDto> performances) {
    performances.observe(
        this.getViewLifecycleOwner(),
        new Observer<ProposalSummaryDto>() {
          @Override
          public void onChanged(ProposalSummaryDto proposalSummaryDto) {
            onPerformanceChanged(proposalSummaryDto);
          }
        });
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public ProposalSummaryDto get() {
    ProposalSummaryDto summaryDto = this.sharedViewModel.getPreviousPerformances().getValue();
    if (summaryDto == null) {
      summaryDto = new ProposalSummaryDto();
    }

    summaryDto.putPerformance(
        viewModel.getCurrentId(),
        new DoctorServiceProposalCreateRequest.PreviousPerformance(
            viewModel.getCurrentId(),
            CollectionUtils.parseDouble(this.viewModel.getTarget().get()),
            CollectionUtils.parseDouble(this.viewModel.getSales().get()),
            CollectionUtils.parseDouble(this.viewModel.getAchievement().get()),
            CollectionUtils.parseDouble(this.viewModel.getDccSales().get()),
            CollectionUtils.parseDouble(this.viewModel.getDccPercent().get()),
            CollectionUtils.parseInteger(this.viewModel.getNumberOfDcc().get()),
            CollectionUtils.parseString(this.viewModel.getRemarks().get())));
    return summaryDto;
  }
}
