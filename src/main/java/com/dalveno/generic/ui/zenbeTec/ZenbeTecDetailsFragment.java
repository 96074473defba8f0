/*
 * Shows one chemist gross payment, picked by the "ID" argument, and lets the user approve or
 * reject it. onActivityCreated wires a fragment-scoped details view model and an activity-scoped
 * flag view model, reads the id, asks JalvoRoDetailsPresenter for the details and starts
 * observing them. Presenters report back through onResult, which stores the details in the view
 * model; the observer then renders the payment rows, the avatar image and the status style.
 * Approve and reject go through a confirmation dialog and a submit request. On success the code
 * raises the shared flag, shows a success dialog and fetches the details again.
 */
package com.dalveno.generic.ui.zenbeTec;

import app.jalvoro.ApproveJalvoRoPresenter;
import app.jalvoro.JalvoRoDetailsPresenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecApproveRequestDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecDetailsDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.ZenbeTecDetailsInvoiceItemBinding;
import app.databinding.ProfileDetailBinding;

import java.util.List;

import app.util.ImageViewerLauncher;

import app.network.ErrorResult;
import app.network.ResultListener;
import app.network.Result;

import app.zenbetec.JalvoRoDetailsViewModel;
import app.invoice.filter.SelectedFlagViewModel;

/**
 * Implements ResultListener so that both presenters created here report to the one onResult, which
 * tells the responses apart by request tag.
 */
public class ZenbeTecDetailsFragment extends Fragment implements ResultListener {

    private ProfileDetailBinding binding;
    private JalvoRoDetailsViewModel viewModel;

    /**
     * Stays null only when the fragment has no arguments, and then fetchDetails sends no request.
     */
    private Long id;
    /**
     * The user's last choice, approve (true) or reject, which picks the success message.
     */
    private boolean approved;
    /**
     * Set in onAttach and used for colours, dialogs and presenters, so none of those calls can run
     * before the fragment is attached.
     */
    private Context context;

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * can see the flag that is set after an approval.
     */
    private SelectedFlagViewModel sharedViewModel;
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing "ID" key gives -1, not null, so a request is still sent for id -1.
            id = args.getLong("ID", -1);
        }
    }

    private void observeData() {
        observeDetails(viewModel.getDetails());
    }

    private void observeDetails(LiveData<ZenbeTecDetailsDTO> liveData) {
        liveData.observe(getViewLifecycleOwner(), detailsDTO -> bindDetails(detailsDTO));
    }

    /**
     * A null value, such as the one held before any response arrives, leaves the view untouched.
     */
    private void bindDetails(ZenbeTecDetailsDTO detailsDTO) {
        if (detailsDTO != null) {
            showPayments(detailsDTO.getPaymentList());
            // image
            loadImage(detailsDTO.getImageUrl());
            setApprovalStatus(detailsDTO.isApproved());
        }
    }

    /**
     * Uses the three states of the Boolean: null is pending, true is approved and false is
     * rejected. Each state picks a background colour, a text colour and an icon.
     */
    private void setApprovalStatus(Boolean approved) {
        int approvalBgId;
        int approvalTxtId;
        int approvalIcn;
        if (approved == null) {
            approvalBgId = R.color.colorZenbeTecPendingBackground;
            approvalTxtId = R.color.colorZenbeTecPendingText;
            approvalIcn = R.drawable.ic_pending_2;
        } else if (approved){
            approvalBgId = R.color.colorZenbeTecApprovalBackground;
            approvalTxtId = R.color.colorZenbeTecApprovedText;
            approvalIcn = R.drawable.ic_tick_circle;
        } else {
            approvalBgId = R.color.colorZenbeTecRejectedBackground;
            approvalTxtId = R.color.colorZenbeTecRejectedText;
            approvalIcn = R.drawable.ic_bordered_close;
        }
        setStatusStyle(approvalBgId, approvalTxtId, approvalIcn);
    }

    private void setStatusStyle(int backgroundId, int colorId, int imgId) {
        // The same colorId colours the text and tints the icon, so the two always match.
        binding.nameView.setTextColor(ContextCompat.getColor(context, colorId));
        binding.nameView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, backgroundId)));
        // start icon
        Drawable icon = ContextCompat.getDrawable(context, imgId);
        if (icon != null) {
            // mutate() gives the drawable its own state, so the tint applied next does not change
            // other drawables loaded from the same resource.
            icon = androidx.core.graphics.drawable.DrawableCompat.wrap(icon).mutate();
            androidx.core.graphics.drawable.DrawableCompat.setTint(icon, ContextCompat.getColor(context, colorId));
            // setCompoundDrawablesRelative uses the bounds the drawable already has, so without
            // this step the icon would have zero size and not be drawn.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        binding.nameView.setCompoundDrawablesRelative(icon, null, null, null);
    }

    private void loadImage(String imgPath) {
        // A null path keeps whatever image and click listener were there before.
        if (imgPath != null) {
            String fullPath = CollectionUtils.toFullUrl(imgPath);
            Picasso.get().load(fullPath)
                    .error(R.drawable.baseline_sync_problem_24).into(binding.avatarView);
            // The viewer gets the relative path as stored in the DTO, not the full URL built
            // above.
            binding.avatarView.setOnClickListener(view -> onImageClick(imgPath, view));
        }
    }

    private void onImageClick(String imgPath, View view) {
        ImageViewerLauncher.openImage(context, imgPath);
    }

    private void showPayments(List<ZenbeTecDetailsDTO.PaymentDTO> payments) {
        // Clearing the container first keeps rows from piling up when the details are bound again
        // after a reload. A null or empty list leaves the container empty.
        binding.contentLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(payments)) {
            for (ZenbeTecDetailsDTO.PaymentDTO payment : payments) {
                // This local binding hides the field; this.binding is the fragment layout.
                // Inflating with attachToRoot false and then calling addView adds each row exactly
                // once.
                ZenbeTecDetailsInvoiceItemBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(context),
                                R.layout.chemist_gross_payment_details_invoice_item,
                                this.binding.contentLayout, false);
                binding.setPayment(payment);
                this.binding.contentLayout.addView(binding.getRoot());
            }
        }
    }

    private void setClickListeners() {
        binding.headerLayout.approveButton.setOnClickListener(this::onApproveClick);
        binding.headerLayout.rejectButton.setOnClickListener(this::onRejectClick);
    }

    private void onApproveClick(View view) {
        showApproveDialog(true);
    }

    private void onRejectClick(View view) {
        showApproveDialog(false);
    }

    /**
     * The approved choice travels through the confirm lambda. A null second listener means the
     * negative button does nothing.
     */
    private void showApproveDialog(boolean approved) {
        DialogUtils.showConfirmDialog(
                context,
                R.string.dialog_title_warning,
                R.string.delete_message_are_u_sure,
                (dialogInterface, i) -> onApproveConfirmed(approved, dialogInterface, i),
                null
        );
    }

    private void onApproveConfirmed(boolean approve, DialogInterface dialogInterface, int i) {
        approve(approve);
    }

    /**
     * Sends a request with the current id, so any null or -1 id goes out as it is.
     */
    public void approve(boolean approved) {
        this.approved = approved;
        ZenbeTecApproveRequestDTO dto = new ZenbeTecApproveRequestDTO();
        dto.setId(id);
        dto.setApproved(approved);
        ApproveJalvoRoPresenter presenter =
                new ApproveJalvoRoPresenter(context, this);
        presenter.submitApprove(dto);
    }

    private void fetchDetails() {
        // A new presenter is created on every call and reports to this fragment's onResult.
        JalvoRoDetailsPresenter presenter = new JalvoRoDetailsPresenter(context, this);
        if (id != null) {
            presenter.fetchDetails(id);
        }
    }

    private void reloadDetails() {
        fetchDetails();
    }

    @Override
    public void onResult(Result result) {
        // An ErrorResult throws into the catch below, which only prints the stack trace. A failed
        // call therefore changes nothing on screen and shows no dialog. Results with any other tag
        // are ignored.
        try {
            if (result == null) return;
            if (CollectionUtils.isSameTag(result.getType(), JalvoRoDetailsPresenter.requestTag)) {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                ZenbeTecDetailsDTO response = (ZenbeTecDetailsDTO) result.getData();
                viewModel.setDetails(response);
            } else if (CollectionUtils.isSameTag(result.getType(), ApproveJalvoRoPresenter.requestTag)) {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                Boolean response = (Boolean) result.getData();
                if (approved && !CollectionUtils.isTrue(response)) throw new Exception();
                // The flag is raised before the dialog so that an observer of
                // SelectedFlagViewModel, such as the list screen, can reload its data.
                sharedViewModel.setFlag(true);
                DialogUtils.showSuccessDialog(
                        context,
                        R.string.dialog_title_success,
                        CollectionUtils.isTrue(response) && approved ? R.string.approve_successful : R.string.reject_successful
                );
                // Fetching again lets the status chip show the new approval state.
                reloadDetails();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: the view model must exist before binding.setProfile and observeData, and
        // readArguments must run before reloadDetails so the id is set. The binding already exists
        // because onCreateView runs first.
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(
                JalvoRoDetailsViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SelectedFlagViewModel.class);
        binding.setProfile(viewModel);
        readArguments();
        reloadDetails();
        observeData();
        setClickListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.chemist_gross_payment_details_fragment, container, false);
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
