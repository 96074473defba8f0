/*
 * Shows one payment with its approvals and lets the user edit, approve or reject it. The payment
 * first comes from the fragment arguments into SelectedPaymentViewModel, then a
 * PaymentDetailsPresenter request by its id replaces it with the reply. Replies to that request
 * and to approve or reject requests all arrive in onResult and are told apart by request id. Every
 * change of the selected payment rebuilds the approvals list. After a successful approve or
 * reject, the loading state in the activity-scoped SharedPaymentViewModel is set to true, which
 * the payment list screen observes to reload.
 */
package com.dalveno.generic.ui.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dalveno.generic.dto.PaymentApprovalDTO;
import com.dalveno.generic.dto.PaymentDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.AbstractPaymentApprovalBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.payment.PaymentApprovePresenter;
import app.payment.PaymentDetailsPresenter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import payment.ui.SelectedPaymentViewModel;
import payment.ui.SharedPaymentViewModel;

import java.util.List;

/**
 * Payment details view fragment
 */
public class PaymentDetailsFragment extends Fragment implements ResultListener {
  /**
   * Set in onAttach; used by the presenters, the success dialog and the TextViews built for
   * approvals.
   */
  private Context context;
  private AbstractPaymentApprovalBinding binding;
  private SelectedPaymentViewModel viewModel;
  /**
   * Scoped to the activity, so it is shared with the payment list screen; this fragment only
   * writes its loading state.
   */
  private SharedPaymentViewModel sharedViewModel;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Order matters: readArguments must fill the view model before fetchPaymentDetails reads the
    // payment id. The observer added last gets the latest value once the view is started, so
    // approvals show from the argument copy before the reply arrives.
    viewModel = new ViewModelProvider(this).get(SelectedPaymentViewModel.class);
    binding.setViewModel(viewModel);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedPaymentViewModel.class);
    readArguments();
    fetchPaymentDetails();
    setClickListeners();
    observePaymentDetails();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            layoutInflater, R.layout.payment_details_fragment, viewGroup, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }

  /**
   * handles the results of the details and approval requests
   *
   * @param result result received from a Result Listener
   */
  @Override
  public void onResult(Result result) {
    // An ErrorResult payload is turned into an exception so both request types share one catch
    // block, which only logs; on failure the view model is left unchanged and no dialog is shown.
    if (result == null) return;
    try {
      if (CollectionUtils.isSameType(result.getType(), PaymentDetailsPresenter.requestId)) {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        PaymentDTO payment = (PaymentDTO) result.getData();
        viewModel.setSelectedPayment(payment);
      } else if (CollectionUtils.isSameType(result.getType(), PaymentApprovePresenter.requestId)) {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        // TRUE was sent for approve and FALSE for reject; the helpers pick the matching success
        // message, falling back to a generic one.
        Boolean approved = (Boolean) result.getData();
        DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success,
                CollectionUtils.isApprovalAction(approved) ? R.string.approve_successful :
                        CollectionUtils.isRejectionAction(approved) ?
                                R.string.reject_successful :
                                R.string.operation_successful);
        // Set for approve and reject alike; the list fragment reloads on true and then sets the
        // state back to false.
        sharedViewModel.setLoadingState(true);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * observe payment details
   */
  private void observePaymentDetails() {
    LiveData<PaymentDTO> liveData = viewModel.getSelectedPayment();
    observePaymentData(liveData);
  }

  /**
   * Observer update on the payment.
   *
   * @param liveData live data of paymentDTO to be displayed.
   */
  private void observePaymentData(LiveData<PaymentDTO> liveData) {
    // Bound to the view lifecycle, so the observer goes away with the view and is added again on
    // the next onActivityCreated.
    liveData.observe(getViewLifecycleOwner(), this::onPaymentLoaded);
  }

  /**
   * Loads payment details.
   *
   */
  private void fetchPaymentDetails() {
    requestPaymentDetails();
  }

  /**
   * Assign click listener for UI elements
   */
  private void setClickListeners() {
    binding.editButton.setOnClickListener(this::onEditClick);
    binding.approvalButtons.approveButton.setOnClickListener(this::onApproveButtonClick);
    binding.approvalButtons.rejectButton.setOnClickListener(this::onRejectButtonClick);
  }

  private void onEditClick(View v) {
    openManagePayment();
  }

  private void onApproveButtonClick(View v) {
    onApproveClick();
  }

  private void onRejectButtonClick(View v) {
    onRejectClick();
  }

  /**
   * Callback on payment load event.
   */
  private void onPaymentLoaded(PaymentDTO payment) {
    // refresh approvals
    refreshApprovals();
  }

  /**
   * populate approvals.
   */
  private void showApprovals() {
    // Cleared first because this runs on every payment update, and rows would otherwise stack up.
    binding.approvalsContainer.removeAllViews();
    PaymentDTO payment = viewModel.getSelectedPayment().getValue();
    if (payment == null) return;
    List<PaymentApprovalDTO> approvals = payment.getApprovalList();
    if (CollectionUtils.isNotEmpty(approvals)) {
      for (PaymentApprovalDTO approval : approvals) {
        // Approvals with no entry or no approving user are skipped, so only complete rows appear.
        if (approval == null) continue;
        UserDTO approvedBy = approval.getApprovedBy();
        if (approvedBy == null) continue;
        // Each approval becomes one line of text from a format string filled with name, code,
        // designation and display date.
        String approvalText = String.format(getString(R.string.payment_approval_tv),
                DialogUtils.getStringOrDefault(context, approvedBy.getName()),
                DialogUtils.getStringOrDefault(context, approvedBy.getCode()),
                DialogUtils.getStringOrDefault(context, approvedBy.getDesignation()),
                DialogUtils.getStringOrDefault(context,
                        DateUtils.formatDateString(approval.getCreatedAt())));

        TextView textView = new TextView(context);
        textView.setText(approvalText);
        binding.approvalsContainer.addView(textView);
      }
    }
  }

  /**
   * Refresh approvals.
   */
  private void refreshApprovals() {
    showApprovals();
  }

  /**
   * Open screen to manage payment.
   */
  private void openManagePayment() {
    Bundle bundle = new Bundle();
    // Passes a TYPE of 2 and the currently held payment, which is null if no payment was ever set.
    bundle.putInt("TYPE", 2);
    bundle.putSerializable("PAYMENT_DETAILS_KEY", viewModel.getSelectedPayment().getValue());
    NavController navController = Navigation.findNavController(binding.getRoot());
    navController.navigate(R.id.dest_payment_manage, bundle);
  }

  private void onApproveClick() {
    submitApproval(Boolean.TRUE);
  }

  private void onRejectClick() {
    submitApproval(Boolean.FALSE);
  }

  /**
   * Sends an approve or reject request for the selected payment
   *
   * @param shouldApprove {@link Boolean#TRUE} for approval, {@link Boolean#FALSE} for rejection
   */
  private void submitApproval(Boolean shouldApprove) {
    // Nothing is sent while no payment is selected; the reply comes back to onResult through this
    // fragment as the listener.
    PaymentApprovePresenter presenter = new PaymentApprovePresenter(context, this);
    if (viewModel.getSelectedPayment().getValue() != null) {
      presenter.approve(viewModel.getSelectedPayment().getValue().getId(), shouldApprove);
    }
  }

  /**
   * read arguments received from previous screen
   */
  private void readArguments() {
    Bundle bundle = getArguments();
    // A missing bundle or key leaves the selected payment null, and then no details request is
    // made either.
    PaymentDTO payment = (bundle != null) ? (PaymentDTO) bundle.getSerializable("PAYMENT_DETAILS_KEY") : null;
    viewModel.setSelectedPayment(payment);
  }

  /**
   * Requests the details of the selected payment
   */
  private void requestPaymentDetails() {
    PaymentDetailsPresenter presenter = new PaymentDetailsPresenter(context, this);
    if (viewModel.getSelectedPayment().getValue() != null) {
      presenter.loadDetails(viewModel.getSelectedPayment().getValue().getId());
    }
  }
}
