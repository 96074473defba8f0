/*
 * Shows the full details of one doctor service proposal and lets the user approve it, or reject it
 * with a required note. onActivityCreated gets the view models, observes the detail LiveData,
 * wires the buttons and asks a presenter for the details. The presenter answers through onResult,
 * which stores the DTO in the view model, and the observer then calls renderDetails to rebuild
 * every section. An approve or reject result sets loading to true on the activity-scoped
 * ProgressViewModel. The list fragment watches that value to reload its list. The proposal id must
 * be read from the arguments in onViewCreated before onActivityCreated sends the request.
 */
package com.dalveno.generic.ui.lorlaTo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalApproveRequest;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.AlertDialogWithNoteBinding;
import app.databinding.BaseTextBinding;
import app.databinding.DoctorServiceBaseBinding;
import app.databinding.ItemWithDeleteBinding;
import app.databinding.OtherDonationDoctorListItemBinding;
import app.databinding.PerformanceBaseBinding;
import app.databinding.ProposalBindingBase;
import app.lorlato.DoctorServiceProposalApprovePresenter;
import app.lorlato.DoctorServiceProposalDetailPresenter;
import app.welvovia.ProgressViewModel;
import app.welvovia.ProposalDetailViewModel;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import enums.WeekDay;

import java.util.List;

public class DoctorServiceProposalDetailsFragment extends Fragment implements ResultListener {

    private ProposalBindingBase binding;
    private ProposalDetailViewModel viewModel;
    /**
     * Activity-scoped, so the same instance is shared with the proposal list fragment, which
     * reloads when this fragment sets loading to true.
     */
    private ProgressViewModel sharedViewModel;

    /**
     * Null when the fragment has no arguments; if the bundle lacks the key, Bundle.getLong yields
     * 0.
     */
    Long proposalId;
    String note;
    private Context context;

    /**
     * Becomes true only after a non-empty rejection note is sent; onResult pairs it with the
     * returned Boolean to pick the success message.
     */
    private boolean rejecting = false;

    /**
     * Kept so the cancel and submit handlers can dismiss it; replaced each time the reject dialog
     * opens.
     */
    private AlertDialog noteDialog;

    /**
     * Each show method empties its container first, so repeated LiveData deliveries never stack
     * duplicate rows; a null detail or an empty list leaves the section blank, and null entries
     * are skipped.
     */
    private void showRxHabitBrands(DoctorServiceProposalDetailDto detail) {
        List<DoctorServiceProposalDetailDto.ItemDto> brands = (detail != null) ? detail.getRxHabitBrands() : null;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // clear existing views
        binding.rxHabitBrandsContainer.removeAllViews();
        if (!CollectionUtils.isNotEmpty(brands)) {
            return;
        }
        ItemWithDeleteBinding subBinding;
        for (DoctorServiceProposalDetailDto.ItemDto brand : brands) {
            if (brand == null) continue;
            subBinding = DataBindingUtil.inflate(inflater, R.layout.item_layout_with_delete, null, false);
            subBinding.setSubtitle(brand.getName());
            binding.rxHabitBrandsContainer.addView(subBinding.getRoot());
        }
    }

    /**
     * Rows follow the declaration order of WeekDay.values(), not list order. The outer loop walks
     * the weekdays and the inner loop adds every entry for that day. Two entries on the same day
     * both appear, and an entry whose day is null never matches and is never shown.
     */
    private void showPracticeDays(DoctorServiceProposalDetailDto detail) {
        // Assumes the chamber is non-null whenever detail is non-null.
        List<DoctorServiceProposalDetailDto.ChamberDto.DoctorPracticeDayDto> practiceDays =
                (detail != null) ? detail.getChamber().getDoctorPracticeDays() : null;
        final LayoutInflater inflater = LayoutInflater.from(context);
        // clear existing views
        binding.practiceDaysContainer.removeAllViews();
        if (!CollectionUtils.isNotEmpty(practiceDays)) {
            return;
        }
        BaseTextBinding subBinding;
        for(WeekDay day: WeekDay.values()) {
            for(DoctorServiceProposalDetailDto.ChamberDto.DoctorPracticeDayDto practiceDay: practiceDays) {
                if (practiceDay == null) continue;
                if (!day.equals(practiceDay.getDay())) continue;
                subBinding = DataBindingUtil.inflate(inflater, R.layout.date_and_start_end_time_for_details_layout, null, false);
                if(practiceDay.getDay() != null) {
                    subBinding.setTitle(practiceDay.getDay().getDisplayName());
                }
                // Both times pass through DateUtils.convertDate from pattern HH:mm:ss to hh:mm a,
                // so under those patterns 14:30:00 would read 02:30 PM. The two results fill the
                // from/to placeholders of the string resource.
                subBinding.setSubtitle(DialogUtils.formatTwoArgString(context,R.string.doctor_service_proposal_practice_day_from_to_tv,DateUtils.convertDate("HH:mm:ss", "hh:mm a", practiceDay.getStartTime()),DateUtils.convertDate("HH:mm:ss", "hh:mm a", practiceDay.getEndTime())));

                binding.practiceDaysContainer.addView(subBinding.getRoot());
            }
        }
    }

    private void showAdjacentChemists(DoctorServiceProposalDetailDto detail) {
        List<DoctorServiceProposalDetailDto.AdjacentChemistDto> chemists = (detail != null) ? detail.getAdjacentChemistList() : null;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // clear existing views
        binding.adjacentChemistsContainer.removeAllViews();
        if (!CollectionUtils.isNotEmpty(chemists)) {
            return;
        }
        ItemWithDeleteBinding subBinding;
        for (DoctorServiceProposalDetailDto.AdjacentChemistDto chemist : chemists) {
            if (chemist == null) continue;
            subBinding = DataBindingUtil.inflate(inflater, R.layout.item_layout_with_delete, null, false);
            // The subtitle reads name then code in parentheses, for example Alpha (C12). An
            // address line is added as the title only when the address has text.
            subBinding.setSubtitle(chemist.getName() + " (" + chemist.getCode() + ")") ;
            if(CollectionUtils.hasText(chemist.getAddress())) {
                subBinding.setTitle(DialogUtils.formatString(context,R.string.common_address_tv,chemist.getAddress()));
            }
            binding.adjacentChemistsContainer.addView(subBinding.getRoot());
        }
    }

    private void showRxBrandTargets(DoctorServiceProposalDetailDto detail) {
        List<DoctorServiceProposalDetailDto.RxTargetDto> targets = (detail != null) ? detail.getRxBrandTargets() : null;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // clear existing views
        binding.rxBrandTargetsContainer.removeAllViews();
        if (!CollectionUtils.isNotEmpty(targets)) {
            return;
        }
        ItemWithDeleteBinding subBinding;
        for (DoctorServiceProposalDetailDto.RxTargetDto target : targets) {
            if (target == null) continue;
            subBinding = DataBindingUtil.inflate(inflater, R.layout.item_layout_with_delete, null, false);
            // Shows the brand name followed by the target in parentheses; each target's brand must
            // be non-null.
            subBinding.setSubtitle(target.getBrand().getName() + " (" + target.getTarget() + ")") ;
            binding.rxBrandTargetsContainer.addView(subBinding.getRoot());
        }
    }

    private void showSpecialSupportDoctors(DoctorServiceProposalDetailDto detail) {
        List<DoctorServiceProposalDetailDto.SpecialSupportDoctorDto> doctors = (detail != null) ? detail.getSpecialSupportDoctors() : null;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // clear existing views
        binding.specialSupportContainer.removeAllViews();
        if (!CollectionUtils.isNotEmpty(doctors)) {
            return;
        }
        DoctorServiceBaseBinding subBinding;
        for (DoctorServiceProposalDetailDto.SpecialSupportDoctorDto doctor : doctors) {
            if (doctor == null) continue;
            subBinding = DataBindingUtil.inflate(inflater, R.layout.details_special_support_item_layout, null, false);
            subBinding.setDto(doctor);

            binding.specialSupportContainer.addView(subBinding.getRoot());
        }
    }

    private void showPreviousPerformances(DoctorServiceProposalDetailDto detail) {
        List<DoctorServiceProposalDetailDto.PreviousPerformanceDto> performances = (detail != null) ? detail.getPreviousPerformances() : null;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // clear existing views
        binding.performancesContainer.removeAllViews();
        if (!CollectionUtils.isNotEmpty(performances)) {
            return;
        }
        PerformanceBaseBinding subBinding;
        // This loop and the one in showOtherDonationDoctors have no null-entry check, so every
        // entry must be non-null.
        for (DoctorServiceProposalDetailDto.PreviousPerformanceDto performance : performances) {
            subBinding = DataBindingUtil.inflate(inflater, R.layout.details_doctor_performance_list_item, null, false);
            subBinding.setTitle(performance.getYearMonth());
            subBinding.setPreviousPerformance(performance);

            binding.performancesContainer.addView(subBinding.getRoot());
        }
    }

    private void showOtherDonationDoctors(DoctorServiceProposalDetailDto detail) {
        List<DoctorServiceProposalDetailDto.OtherDonationDoctorDto> otherDonations = (detail != null) ? detail.getOtherDonationDoctors() : null;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // clear existing views
        binding.otherDonationDoctorsContainer.removeAllViews();
        if (!CollectionUtils.isNotEmpty(otherDonations)) {
            return;
        }
        OtherDonationDoctorListItemBinding subBinding;
        for (DoctorServiceProposalDetailDto.OtherDonationDoctorDto otherDoctor : otherDonations) {
            subBinding = DataBindingUtil.inflate(inflater, R.layout.other_donation_doctor_list_item, null, false);
            subBinding.setDoctor(otherDoctor);
            binding.otherDonationDoctorsContainer.addView(subBinding.getRoot());
        }
    }

    /**
     * The presenter reports back through onResult, matched by its request code; a new presenter is
     * built per call.
     */
    private void loadDetails(Long proposalId) {
        final DoctorServiceProposalDetailPresenter detailPresenter = new DoctorServiceProposalDetailPresenter(getContext(), this);
        detailPresenter.loadProposalDetails(proposalId);
    }

    /**
     * Approval sends a null note. The outcome comes back through onResult under the approve
     * presenter's request code.
     */
    private void submitApproval(Long id, boolean approved, String note) {
        DoctorServiceProposalApprovePresenter approvePresenter = new DoctorServiceProposalApprovePresenter(getContext(), this);
        final DoctorServiceProposalApproveRequest request = new DoctorServiceProposalApproveRequest();
        request.setId(id);
        request.setApproved(approved);
        request.setNote(note);
        approvePresenter.approveProposal(request);
    }

    /**
     * The OK and Cancel buttons live in the custom view, not in AlertDialog's own button slots, so
     * nothing closes the dialog automatically; each handler dismisses it explicitly.
     */
    private void showRejectDialog() {
        final AlertDialogWithNoteBinding dialogBinding = AlertDialogWithNoteBinding.inflate(LayoutInflater.from(getContext()));

        this.noteDialog = new AlertDialog.Builder(this.getContext(), R.style.PreferenceDialogLight)
                .setView(dialogBinding.getRoot())
                .create();
        noteDialog.show();

        dialogBinding.btnCancel.setOnClickListener(this::onDialogCancelClicked);
        dialogBinding.btnOk.setOnClickListener((view) -> onRejectDialogSubmit(dialogBinding, view));
    }

    private void observeProposal() {
        final LiveData<DoctorServiceProposalDetailDto> liveData = viewModel.getDetailLiveData();
        observeDetails(liveData);
    }

    private void observeDetails(LiveData<DoctorServiceProposalDetailDto> liveData) {
        // Bound to the view lifecycle, so the observer is dropped with the view and registered
        // again for a new one.
        liveData.observe(getViewLifecycleOwner(), this::renderDetails);
    }

    private void approve() {
        // Sends at once, with no confirmation step, and clears any earlier rejection flag.
        rejecting = false;
        submitApproval(proposalId, true, null);
    }

    private void reject() {
        showRejectDialog();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read with the key exactly as written; the sender must use the same string.
            proposalId = arguments.getLong("DOCTOR_SERVICE_PROPOSAL_DETAILS_ID_HEY");
        }
    }

    private void bindClickListeners() {
        binding.actionButtons.approveButton.setOnClickListener(this::onApproveClicked);
        binding.actionButtons.rejectButton.setOnClickListener(this::onRejectClicked);
    }

    private void onApproveClicked(View view) {
        approve();
    }

    private void onRejectClicked(View view) {
        reject();
    }

    private void onDialogCancelClicked(View view) {
        noteDialog.dismiss();
    }

    /**
     * An empty note keeps the dialog open and shows the note hint as a toast. Only a non-empty
     * note sets rejecting, sends the rejection and closes the dialog. rejecting is set before
     * sending, so it is already true when the result arrives.
     */
    private void onRejectDialogSubmit(AlertDialogWithNoteBinding dialogBinding, View view) {
        this.note = dialogBinding.etNote.getText().toString();
        if (CollectionUtils.isEmpty(note)) {
            DialogUtils.showToast(context, R.string.service_proposal_Note_hint);
        } else {
            rejecting = true;
            submitApproval(proposalId, false, note);
            noteDialog.dismiss();
        }
    }

    /**
     * Each section is rebuilt independently; a null detail empties all seven containers.
     */
    private void renderDetails(DoctorServiceProposalDetailDto detail) {
        showRxHabitBrands(detail);
        showPracticeDays(detail);
        showAdjacentChemists(detail);
        showRxBrandTargets(detail);
        showSpecialSupportDoctors(detail);
        showPreviousPerformances(detail);
        showOtherDonationDoctors(detail);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Results are routed by type. An ErrorResult is turned into an exception so it joins a bad
     * cast in the same catch. Either one is only printed and leaves the screen unchanged.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), DoctorServiceProposalDetailPresenter.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                DoctorServiceProposalDetailDto detail = (DoctorServiceProposalDetailDto) result.getData();
                // Storing the DTO fires the detail observer, which calls renderDetails.
                viewModel.setDetail(detail);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), DoctorServiceProposalApprovePresenter.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                Boolean approved = (Boolean) result.getData();
                if(approved!= null) {
                    // Set for any non-null Boolean, true or false, so the list reloads after
                    // either outcome.
                    sharedViewModel.setLoading(true);
                }
                // The Boolean is the reply's success flag. true shows the approved message, or the
                // rejected one while a rejection is pending; false or null shows an error.
                if (Boolean.TRUE.equals(approved) && !rejecting) {
                    DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.service_proposal_approved);
                }else if (Boolean.TRUE.equals(approved)) {
                    DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.service_proposal_rejected);
                } else {
                    DialogUtils.showErrorDialog(context, R.string.error_string);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = ProposalBindingBase.inflate(inflater, container, false);
        // Needed so layout expressions bound to the view model's LiveData refresh on change.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onActivityCreated, which passes proposalId to loadDetails.
        readArguments();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The detail model is scoped to this fragment. The progress model is scoped to the
        // activity so the list fragment can see it.
        viewModel = new ViewModelProvider(this).get(ProposalDetailViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(ProgressViewModel.class);
        binding.setViewModel(viewModel);
        // Observers and click listeners are registered before the request goes out, so the first
        // response is rendered as soon as it arrives.
        observeProposal();
        bindClickListeners();
        loadDetails(proposalId);
    }
}
