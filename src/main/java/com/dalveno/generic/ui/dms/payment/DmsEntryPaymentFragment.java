/*
 * Lets the user pay an invoice either with a chosen payment method or from the chemist's return
 * balance, then submits the payment. The arguments supply the invoice, the due amount and the
 * chemist, and the chemist id is pushed into ChemistBalanceViewModel. The view model's
 * payment-method list, return balance and chemist id are observed to fill the spinner, show the
 * balance and reload it. The radio group sets the view model's boolean flag, where true means the
 * return balance. validateInput checks the amount against that choice, and submitPayment builds a
 * PaymentByInvoiceRequest whose result comes back in onResult.
 */
package com.dalveno.generic.ui.dms.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.util.FeatureAccess;
import app.chemist3.ChemistReturnBalanceTask;
import app.databinding.FragmentDmsEntryPaymentBinding;
import app.payment2.ChemistBalanceViewModel;
import app.distribution.RouteToggle;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import enums.Permission;
import app.invoice.LoadingViewModel;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.ChemistReturnBalanceDTO;
import com.dalveno.generic.dto.dms.PaymentByInvoiceRequest;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import payment.PaymentByInvoiceTask;

public class DmsEntryPaymentFragment extends Fragment implements ResultListener {

  private FragmentDmsEntryPaymentBinding binding;
  private ChemistBalanceViewModel paymentViewModel;
  private Context context;
  private LoadingViewModel sharedViewModel;
  private Long invoiceId;
  private double dueAmount;
  private Long chemistId;

  /**
   * Checks the rules in order and stops at the first failure, keeping that rule's string resource
   * id in msg. A value of -1 means no rule failed, and real resource ids are positive, so the
   * check at the end shows a dialog only on failure. For example, with dueAmount 500, an amount of
   * 600 fails the due-amount rule, while 0 or a negative amount fails the rule before it.
   */
  private boolean validateInput() {
    int msg = -1;
    if (binding.amountInput.getText() == null || CollectionUtils
      .isEmpty(binding.amountInput.getText().toString())) {
      msg = R.string.invoice_entry_payment_amount_validation;
    } else if (CollectionUtils
      .toDouble(binding.amountInput.getText().toString()) <= 0) {
      msg = R.string.invoice_due_amount_less_than_zero_validation;
    } else if (CollectionUtils.toDouble(binding.amountInput.getText().toString())
      > dueAmount) {
      msg = R.string.invoice_due_amount_less_than_input_validation;
    } else if ((paymentViewModel.getBooleanResult().getValue() == null || !paymentViewModel
      .getBooleanResult().getValue()) && paymentViewModel.getSelectedChemist()
      .getValue() == null) {
      msg = R.string.validation_payment_method;
    } else if (CollectionUtils
      .isTrue(paymentViewModel.getBooleanResult().getValue())) {
      // Paying from the return balance must not exceed the available amount
      double availableBalance = 0.0f;
      ChemistReturnBalanceDTO availableBalanceDTO = paymentViewModel
        .getReturnBalance().getValue();
      if (availableBalanceDTO != null) {
        availableBalance = availableBalanceDTO.getAvailable();
      }
      if (CollectionUtils
        .toDouble(binding.amountInput.getText().toString())
        > availableBalance) {
        msg = R.string.dms_available_balance_validation;
      }
    }
    if (msg > 0) {
      DialogUtils.showValidationError(context, msg);
      return false;
    }
    return true;
  }

  /**
   * Runs only after validation passes. It hides the keyboard, then sends the request through
   * PaymentByInvoiceTask, whose outcome returns to onResult under that task's request code.
   */
  private void submitPayment() {
    if (validateInput()) {
      binding.amountInput.clearFocus();
      InputMethodManager imm = (InputMethodManager) context
        .getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
      }
      PaymentByInvoiceRequest payment = new PaymentByInvoiceRequest();
      payment.setInvoiceId(invoiceId);
      if (binding.amountInput.getText() != null) {
        payment.setAmount(
          CollectionUtils.toDouble(binding.amountInput.getText().toString()));
      }
      // The method id is sent only for a non-balance payment, so a spinner choice left over from
      // before switching to the balance option is not sent.
      if (paymentViewModel.getSelectedChemist().getValue() != null && (
        paymentViewModel.getBooleanResult().getValue() == null || !paymentViewModel
          .getBooleanResult().getValue())) {
        payment.setPaymentMethodId(paymentViewModel.getSelectedChemist()
          .getValue().getId());
      }
      // Return adjustment is true only when the flag holds TRUE; null, meaning no radio button has
      // been picked yet, counts as false.
      payment.setReturnAdjustment(
        paymentViewModel.getBooleanResult().getValue() != null && paymentViewModel
          .getBooleanResult().getValue());

      PaymentByInvoiceTask task = new PaymentByInvoiceTask(context, this);

      task.payByInvoice(payment);
    }
  }

  /**
   * Must run after paymentViewModel exists, because it passes the chemist id into it. A missing
   * CHEMIST_ID becomes -1, which fetchChemist treats as no chemist.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      invoiceId = args.getLong("ID");
      dueAmount = args.getDouble("due_amount");
      chemistId = args.getLong("CHEMIST_ID", -1L);
      paymentViewModel.setChemistId(chemistId);
      // Shows the due amount minus the unprocessed amount, so 1000 - 300 gives "700.0". Validation
      // still compares the input against the full due_amount.
      binding.setPaymentTitle(Double.toString(
        dueAmount - args.getDouble("unprocessed_amount")));
    }
  }

  private void bindListeners() {
    binding.submitButton
      .setOnClickListener(this::onSubmitClicked);
    binding.paymentMethodGroup
      .setOnCheckedChangeListener(this::onPaymentMethodChanged);
  }

  private void initData() {
    fetchChemist();
  }

  private void onSubmitClicked(View v) {
    submitPayment();
  }

  /**
   * index is the checked button's view id, not a position. Any other id leaves the flag unchanged.
   */
  private void onPaymentMethodChanged(RadioGroup radioGroup, int index) {
    if (index == binding.cashRadioButton.getId()) {
      paymentViewModel.setBooleanResult(false);
    } else if (index == binding.balanceRadioButton.getId()) {
      paymentViewModel.setBooleanResult(true);
    }
  }

  /**
   * A zero or negative balance disables the balance option, and nothing here enables it again if a
   * later balance is positive.
   */
  private void onBalanceChanged(ChemistReturnBalanceDTO balance) {
    if (balance != null) {
      if (balance.getAvailable() <= 0) {
        binding.balanceRadioButton.setEnabled(false);
      }
      binding.setPaymentHint(Double.toString(balance.getAvailable()));
    }
  }

  /**
   * Called each time the payment-method list changes. The list is changed in place, so the null
   * test at index 0 stops a second delivery of the same list from getting a second placeholder.
   */
  private void bindPaymentMethods(List<RouteToggle> paymentMethodList) {
    if (paymentMethodList == null) {
      paymentMethodList = new ArrayList<>();
    }
    // A null entry at the top stands for the "please select" item
    if (paymentMethodList.isEmpty() || paymentMethodList.get(0) != null) {
      paymentMethodList.add(0, null);
    }
    List<String> labelList = new ArrayList<>();
    for (RouteToggle routeToggle : paymentMethodList) {
      labelList.add(
        routeToggle == null ? getResources()
          .getString(R.string.common_please_select) : DialogUtils
          .valueOrDefault(context, routeToggle.getName()));
    }
    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,
      android.R.layout.simple_spinner_dropdown_item, labelList);
    binding.paymentPicker.spinner
      .setAdapter(arrayAdapter);
    // Selection starts at the placeholder and moves to the label of the already selected method,
    // if there is one. With exactly one real method (size 2 after the placeholder), that method is
    // always picked, so [null, Cash] selects Cash.
    int selectedValue = 0;
    if (paymentViewModel.getSelectedChemist().getValue() != null) {
      selectedValue = DialogUtils
        .indexOfItem(labelList,
          paymentViewModel.getSelectedChemist().getValue()
            .getName());
    }
    if (paymentMethodList.size() == 2) {
      selectedValue = 1;
    }
    binding.paymentPicker.spinner
      .setSelection(selectedValue);
    final List<RouteToggle> paymentMethods = paymentMethodList;
    binding.paymentPicker.spinner
      .setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView,
                                     View view,
                                     int i,
                                     long l) {
            // Spinner position i matches paymentMethods position i because the labels were built
            // from the same list, so choosing the placeholder stores null.
            paymentViewModel.setSelectedChemist(paymentMethods.get(i));
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {

          }
        });
  }

  /**
   * Requests the return balance only when a real chemist id was passed and the user has
   * VIEW_CHEMIST access. The result is handled in onResult.
   */
  private void fetchChemist() {
    if (chemistId != -1 && FeatureAccess
      .isEnabled(context, Permission.VIEW_CHEMIST)) {
      new ChemistReturnBalanceTask(context, this).loadReturnBalance(chemistId);
    }
  }

  private void observeData() {
    observePaymentMethods(paymentViewModel.getChemists());
    observeBalance(paymentViewModel.getReturnBalance());
    observeChemistId(paymentViewModel.getChemistId());
  }

  private void observeBalance(LiveData<ChemistReturnBalanceDTO> liveBalance) {
    liveBalance
      .observe(getViewLifecycleOwner(),
        this::onBalanceChanged);
  }

  /**
   * Every chemist id the view model emits, including the one set in readArguments, is handed to
   * its loadReturnBalance.
   */
  private void observeChemistId(LiveData<Long> liveChemistId) {
    liveChemistId
      .observe(getViewLifecycleOwner(),
        paymentViewModel::loadReturnBalance);
  }

  private void observePaymentMethods(
    LiveData<List<RouteToggle>> livePaymentMethods) {
    livePaymentMethods.observe(getViewLifecycleOwner(), this::bindPaymentMethods);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    binding = DataBindingUtil
      .inflate(inflater, R.layout.dms_entry_payment_fragment, container,
        false);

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
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    paymentViewModel = new ViewModelProvider(this)
      .get(ChemistBalanceViewModel.class);
    binding.setPaymentViewModel(paymentViewModel);
    sharedViewModel = new ViewModelProvider(requireActivity())
      .get(LoadingViewModel.class);
    readArguments();
    initData();
    bindListeners();
    observeData();
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    if (CollectionUtils.isEqual(result.getType(),
      PaymentByInvoiceTask.requestCode)) {
      try {
        if (!(result.getData() instanceof ErrorResult)) {
          sharedViewModel.setLoading(true);
          DialogUtils.showSuccessDialog(context, binding.getRoot(),
            R.string.dialog_title_success,
            R.string.payment_added_successfully);
        } else {
          throw new Exception();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    } else if (CollectionUtils.isEqual(result.getType(),
      ChemistReturnBalanceTask.requestCode)) {
      // A loaded balance is stored in the view model, and its observer onBalanceChanged then
      // updates the label and the radio button.
      try {
        if (!(result.getData() instanceof ErrorResult)) {
          ChemistReturnBalanceDTO chemistReturnBalanceDTO = (ChemistReturnBalanceDTO) result
            .getData();
          paymentViewModel.setReturnBalance(chemistReturnBalanceDTO);
        } else {
          throw new Exception();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
