/*
 * Lets the user record one gross payment from a chemist. The user picks a chemist, which loads
 * that chemist's dues. Typing an amount spreads it over the due invoices and shows one row per
 * invoice that gets money. The user then picks a payment method, a bank account if the method
 * needs one, and optionally a photo. The fragment is the ResultListener for every loader and
 * presenter it starts, and onResult stores each response in the shared JalvoRoAddViewModel.
 * LiveData observers on that view model redraw the spinner, the photo and the due data. Submitting
 * validates the form, uploads a new photo first if there is one, and then sends the add request.
 */
package com.dalveno.generic.ui.zenbeTec;

import app.jalvoro.ChemistDuePresenter;
import app.jalvoro.AddJalvoRoPresenter;
import app.bankaccount.BankAccountListLoader;
import payment2.PaymentMethodLoader;
import app.model3.CompetitorItem;
import app.distribution.ListingRecord;
import app.util.ImageCapturer;
import app.util.ImageCompressor;
import app.util.ImageViewerLauncher;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.network2.ImageUploader;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.databinding.ZenbeTecAllocatedInvoiceItemBinding;
import app.databinding.ChemistPaymentBinding;
import app.zenbetec.JalvoRoAddViewModel;
import app.invoice.filter.MultiSelectDialog;
import app.daldeno.ChemistListDialogFragment;
import enums.ImageType;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dalveno.generic.dto.BankAccountDTO;
import com.dalveno.generic.dto.PaymentMethodDTO;
import com.dalveno.generic.dto.zenbeTec.ZenbeTecChemistDueDTO;
import com.dalveno.generic.dto.zenbeTec.JalvoRoAddRequestDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZenbeTecManageFragment extends Fragment implements ResultListener {

  private Context context;

  private ChemistPaymentBinding binding;
  private JalvoRoAddViewModel viewModel;
  private ImageCapturer paymentHelper;

  // Spreads the amount over the due invoices in list order; the invoice that is
  // only partly covered is remembered for display.
  private void allocateAmount(double totalAmount) {
    // Previous per-invoice amounts are dropped first, so the map holds only this allocation.
    // BigDecimal keeps the subtraction exact. For example, dues of 100, 50 and 30 with 120 entered
    // give 100 (full), 20 (partial, id remembered) and 0. The allocated total is 120.
    viewModel.clearInvoiceAmounts();
    List<ZenbeTecChemistDueDTO.InvoiceWiseDueDTO> invoices =
        viewModel.getChemistDue().getValue() != null
            ? viewModel.getChemistDue().getValue().getInvoiceWiseDueList()
            : new ArrayList<>();
    BigDecimal remaining = BigDecimal.valueOf(totalAmount);
    double allocated = 0;
    Long partialInvoiceId = null;
    for (ZenbeTecChemistDueDTO.InvoiceWiseDueDTO invoiceWiseDue : invoices) {
      BigDecimal paymentAmount;
      BigDecimal dueAmount = BigDecimal.valueOf(invoiceWiseDue.getDueAmount());
      if (remaining.compareTo(dueAmount) >= 0) {
        paymentAmount = dueAmount;
        remaining = remaining.subtract(dueAmount);
      } else if (remaining.compareTo(BigDecimal.ZERO) > 0) {
        paymentAmount = remaining;
        remaining = BigDecimal.ZERO;
        partialInvoiceId = invoiceWiseDue.getId();
      } else {
        paymentAmount = BigDecimal.ZERO;
      }
      // The total set on the view model is the sum actually placed. It can be less than the input
      // when the input exceeds all invoice dues together.
      allocated += paymentAmount.doubleValue();
      // Zero amounts are stored as well; showAllocatedInvoices skips them when drawing rows.
      viewModel.putInvoiceAmount(invoiceWiseDue.getId(), paymentAmount.doubleValue());
    }
    viewModel.setAmount(allocated);
    showAllocatedInvoices(partialInvoiceId);
  }

  private int dpToPx(Context context, int dp) {
    // Converts density-independent pixels to pixels. For example, 8 dp at density 2.0 gives 16 px.
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

    private SpannableStringBuilder buildAllocationText(
      double amount, String status, String statusColor) {
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    String amountStr = "৳  " + amount;
    ssb.append(amountStr);
    ssb.setSpan(
        new ForegroundColorSpan(Color.BLACK), 0, amountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, amountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    String statusStr = " (" + status + ")";
    // The status span starts where the amount text ended, so the two spans never overlap.
    int start = ssb.length();
    ssb.append(statusStr);
    ssb.setSpan(
        new ForegroundColorSpan(Color.parseColor(statusColor)), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return ssb;
  }

  private void openBankAccountPicker() {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    // The dialog is built and given a callback in both branches, but it is only shown when the
    // check below passes.
    MultiSelectDialog dialog = MultiSelectDialog.newInstanceWithMode(viewModel.getChemistOptions().getValue(), null, true);
    // When the chosen method needs a bank account but bank accounts are not allowed, the picker is
    // not opened. Instead the bank account area gets a red 8 dp rounded outline.
    if (viewModel.getSelectedPaymentMethod().getValue() != null
        && viewModel.getSelectedPaymentMethod().getValue().getBankAccountRequired()
        && !viewModel.isBankAccountAllowed()) {
      GradientDrawable border = new GradientDrawable();
      border.setStroke(5, Color.RED);
      border.setCornerRadius(dpToPx(context, 8));
      binding.contentLayout.setBackground(border);
    } else {
      dialog.show(fragmentTransaction, "bank_account");
    }
    // The callback receives the picked items and passes them to onBankAccountSelected, which
    // matches them against the loaded accounts by id.
    dialog.setCallback((selected, position) -> onBankAccountSelected(selected, position));
  }

  private void clearBankAccount() {
    viewModel.setSelectedBankAccount(null);
  }

  private void pickPhoto() {
    paymentHelper.pickImage();
  }

  private void navigateUp() {
    Navigation.findNavController(binding.getRoot()).navigateUp();
  }

  private void capturePhoto() {
    paymentHelper.captureImage();
  }

  private void openChemistList() {
    showChemistList();
  }

  private void openPaymentFile() {
    // Nothing opens until a photo has been picked or captured and its path saved in the view
    // model.
    String paymentImagePath = viewModel.getSelectedImagePath().getValue();
    if (paymentImagePath != null) {
      ImageViewerLauncher.openImageFile(context, paymentImagePath);
    }
  }

  private void resetForm() {
    viewModel.setAmount(0.0);
    viewModel.setSelectedBankAccount(null);
    viewModel.setNoteText(null);
    viewModel.saveImagePath(null);
    viewModel.setImageId(null);
    viewModel.setSelectedPaymentMethod(null);
    // Position 0 is the "please select" placeholder that showPaymentMethods inserts. Its listener
    // therefore also sets the selected method to null.
    binding.typeSpinner.setSelection(0);
    viewModel.clearInvoiceAmounts();
    binding.formLayout.removeAllViews();
    viewModel.setChemist(null);
  }

  private void submitPayment() {
    if (!validateInput()) return;
    // A photo counts as new when a path is set but no image id has come back yet. Once an upload
    // succeeds and stores its id, later submits skip the upload.
    boolean hasNewPhoto =
        CollectionUtils.isNotBlank(viewModel.getSelectedImagePath().getValue())
            && viewModel.getImageId() == null;
    if (hasNewPhoto) {
      // The upload is asynchronous. onPaymentResult calls submitJalvoRo only after the server
      // returns the image id.
      uploadPaymentPhoto();
    } else {
      submitJalvoRo();
    }
  }

  private void bindListeners() {
    binding.chemistButton.setOnClickListener(this::onChemistListClick);
    binding.textView14.setOnClickListener(this::onResetClick);
    binding.photoImage.setOnClickListener(this::onBankAccountClick);
    binding.cameraImage.setOnClickListener(this::onClearBankAccountClick);
    binding.toolbar.pickButton.setOnClickListener(this::onPhotoPickClick);
    binding.toolbar.captureButton.setOnClickListener(this::onPhotoCaptureClick);
    binding.toolbar.imageView.setOnClickListener(this::onPhotoViewClick);
    binding.saveButton.setOnClickListener(this::onSubmitClick);
    binding.cancelButton.setOnClickListener(this::onNavigateUpClick);
    binding.amountEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            // Blank or unparsable text counts as 0, so the allocation is cleared rather than left
            // stale.
            double inputAmount = 0.0;
            try {
              if (s != null && CollectionUtils.isNotBlank(s.toString())) {
                inputAmount = Double.parseDouble(s.toString());
              }
            } catch (NumberFormatException ignored) {
            }
            // With no due data loaded (no chemist picked yet), typing has no effect on the
            // allocation.
            if (viewModel.getChemistDue().getValue() != null) {
              double dueAmount = viewModel.getChemistDue().getValue().getDueAmount();
              // An amount above the chemist's total due is refused: the error is shown, the rows
              // are hidden, and the view model amount is set to 0. That 0 makes validateInput
              // reject a submit.
              if (inputAmount > dueAmount) {
                binding.amountEditText.setError("Cannot be greater than ৳" + dueAmount);
                binding.formLayout.setVisibility(View.GONE);
                binding.formLayout.removeAllViews();
                viewModel.setAmount(0d);
              } else {
                binding.formLayout.setVisibility(View.VISIBLE);
                allocateAmount(inputAmount);
              }
            }
          }
        });
  }

  private void fetchDetails() {
    fetchCheckedInvoices();
    // Payment methods are always loaded. Bank accounts are loaded only when the view model allows
    // them.
    if (viewModel.isBankAccountAllowed()) fetchBankAccounts();
  }

    private void onBankAccountSelected(List<CompetitorItem> selected, int position) {
    // Only the first selected item is used. If no loaded account has its id, the current selection
    // is left as it was.
    if (CollectionUtils.isNotEmpty(selected)) {
      CompetitorItem selectedItem = selected.get(0);
      if (selectedItem != null) {
        List<BankAccountDTO> accounts = viewModel.getBankAccounts().getValue();
        if (CollectionUtils.isNotEmpty(accounts)) {
          for (BankAccountDTO account : accounts) {
            if (account != null && CollectionUtils.isSameId(selectedItem.getId(), account.getId())) {
              viewModel.setSelectedBankAccount(account);
              return;
            }
          }
        }
      }
    }
  }

  private void onChemistListClick(View ignored) {
    openChemistList();
  }

  private void onResetClick(View ignored) {
    resetForm();
  }

  private void onBankAccountClick(View ignored) {
    openBankAccountPicker();
  }

  private void onClearBankAccountClick(View ignored) {
    clearBankAccount();
  }

  private void onPhotoPickClick(View ignored) {
    pickPhoto();
  }

  private void onPhotoCaptureClick(View ignored) {
    capturePhoto();
  }

  private void onPhotoViewClick(View ignored) {
    openPaymentFile();
  }

  private void onSubmitClick(View ignored) {
    submitPayment();
  }

  private void onNavigateUpClick(View ignored) {
    navigateUp();
  }

  private static void ignoreAccounts(List<CompetitorItem> ignored) {}

  private void onChemistPicked(ChemistListDialogFragment dialog, ListingRecord chemist) {
    if (chemist != null) {
      viewModel.setChemist(chemist);
      // Dues are requested by the record's parent id, not by the record itself. The result arrives
      // through onResult under ChemistDuePresenter's tag.
      fetchChemistDue(chemist.getId());
    }
    // The dialog is dismissed even when no chemist came back.
    dialog.dismiss();
  }

  private void onDueLoaded(ZenbeTecChemistDueDTO dueInfo) {
    // The remark takes the creation time of the first invoice in the due list. An empty or missing
    // list leaves the remark unchanged.
    if (dueInfo != null && CollectionUtils.isNotEmpty(dueInfo.getInvoiceWiseDueList())) {
      viewModel.setRemark(dueInfo.getInvoiceWiseDueList().get(0).getCreatedAt());
    }
    // Re-applies the entered amount so the allocation matches the newly loaded dues.
    binding.amountEditText.setText(binding.amountEditText.getText());
  }

    private void onPaymentResult(Result result) {
    try {
      // An error result is thrown into the catch below, which only logs it. The payment is then
      // not submitted, and the image id stays null so the next submit retries the upload.
      if (result.getData() instanceof ErrorResult) throw new Exception();
      if (result.getData() instanceof Long) {
        Long imageId = (Long) result.getData();
        viewModel.setImageId(imageId);
        submitJalvoRo();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

    private void showAllocatedInvoices(Long partialId) {
    // Rows are rebuilt from scratch on every allocation, so stale rows never remain.
    binding.formLayout.removeAllViews();
    for (Map.Entry<Long, Double> entry : viewModel.getInvoiceAmounts().entrySet()) {
      Long id = entry.getKey();
      Double amount = entry.getValue();
      if (amount != null && amount != 0) {
        ZenbeTecAllocatedInvoiceItemBinding rowBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.chemist_gross_payment_allocated_invoice_item,
                null,
                false);
        rowBinding.setInvoiceId(
            DialogUtils.getFormattedString(
                context, R.string.chemist_gross_payment_invoice_id_tv, String.valueOf(id)));
        // Exactly one invoice, the one where the amount ran out, is marked "Partial" in orange.
        // Every other non-zero entry is "Full" in green.
        if (id.equals(partialId)) {
          rowBinding.amountTextView.setText(buildAllocationText(amount, "Partial", "#FF9800"));
        } else {
          rowBinding.amountTextView.setText(buildAllocationText(amount, "Full", "#22B14C"));
        }
        binding.formLayout.addView(rowBinding.getRoot());
      }
    }
  }

  private void showPaymentPhoto(String photoPath) {
    // With no path, the placeholder image is shown.
    if (CollectionUtils.isBlank(photoPath)) {
      binding.toolbar.imageView.setImageResource(R.drawable.baseline_image_24);
    } else {
      binding.toolbar.imageView.setImageBitmap(paymentHelper.loadBitmap(photoPath));
    }
  }

  private void showPaymentMethods(List<PaymentMethodDTO> methods) {
    if (methods == null) methods = new ArrayList<>();
    // A null entry at index 0 stands for the placeholder, so spinner positions index straight into
    // methods. The check stops a second placeholder being added when the same list is delivered
    // again.
    if (methods.isEmpty() || methods.get(0) != null) methods.add(0, null);
    List<String> labels = new ArrayList<>();
    for (PaymentMethodDTO method : methods) {
      labels.add(
          method == null
              ? getResources().getString(R.string.common_please_select)
              : DialogUtils.safeText(context, method.getName()));
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels);
    binding.typeSpinner.setAdapter(adapter);
    int selectedPosition = 0;
    if (viewModel.getSelectedPaymentMethod().getValue() != null) {
      selectedPosition =
          DialogUtils.findPosition(labels, viewModel.getSelectedPaymentMethod().getValue().getName());
    }
    // Size 2 means one real method plus the placeholder, so that method is preselected. For
    // example, [null, Cash] selects position 1.
    if (methods.size() == 2) {
      selectedPosition = 1;
    }
    binding.typeSpinner.setSelection(selectedPosition);
    List<PaymentMethodDTO> finalMethods = methods;
    binding.typeSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position maps straight to finalMethods, so choosing the placeholder sets the
            // method back to null.
            viewModel.setSelectedPaymentMethod(finalMethods.get(position));
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }

  private void submitJalvoRo() {
    // The request is built from the view model's current state, including the image id when an
    // upload has finished.
    JalvoRoAddRequestDto request = viewModel.buildAddRequest();
    new AddJalvoRoPresenter(context, this).submitAdd(request);
  }

  private void fetchBankAccounts() {
    new BankAccountListLoader(context, this).loadNextPage();
  }

  private void fetchChemistDue(Long chemistId) {
    if (chemistId != null) {
      new ChemistDuePresenter(context, this).fetchChemistDue(chemistId);
    }
  }

  private void fetchCheckedInvoices() {
    new PaymentMethodLoader(context, this).loadNextPage();
  }

  private void showChemistList() {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    ChemistListDialogFragment dialog = ChemistListDialogFragment.newInstance();
    dialog.show(fragmentTransaction, "Chemist List");
    dialog.setSelectionEnabled(true);
    dialog.setOnChemistSelectedListener(
        selectedChemist -> onChemistPicked(dialog, selectedChemist));
  }

  private void observeData() {
    observeDue(viewModel.getChemistDue());
    observePaymentMethods(viewModel.getPaymentMethods());
    observePaymentPhoto(viewModel.getSelectedImagePath());
    observeChemists(viewModel.getChemistOptions());
  }

  private void observeChemists(LiveData<List<CompetitorItem>> data) {
    data.observe(getViewLifecycleOwner(), ZenbeTecManageFragment::ignoreAccounts);
  }

  private void observeDue(LiveData<ZenbeTecChemistDueDTO> data) {
    data.observe(getViewLifecycleOwner(), this::onDueLoaded);
  }

  private void observePaymentPhoto(LiveData<String> data) {
    data.observe(getViewLifecycleOwner(), this::showPaymentPhoto);
  }

  private void observePaymentMethods(LiveData<List<PaymentMethodDTO>> data) {
    data.observe(getViewLifecycleOwner(), this::showPaymentMethods);
  }

  private void uploadPaymentPhoto() {
    String imagePath = viewModel.getSelectedImagePath().getValue();
    // Re-checks that the upload is needed and that the path is valid. If either check fails,
    // nothing is uploaded and nothing is submitted.
    if (viewModel.getImageId() == null && CollectionUtils.isValidPath(imagePath)) {
      new ImageUploader(context, this::onPaymentResult)
          .withPartName(ImageType.PAYMENT.getValue())
          .uploadFile(ImageCompressor.compressImage(new File(imagePath), context));
    }
  }

  private boolean validateInput() {
    int errorResId;
    // Checks run in form order and only the first failure is shown. Each check assumes the earlier
    // ones passed; for example, the bank account rule reads the method that was just checked for
    // null.
    if (viewModel.getChemist().getValue() == null) {
      errorResId = R.string.validation_chemist;
    } else if (viewModel.getSelectedPaymentMethod().getValue() == null) {
      errorResId = R.string.chemist_gross_payment_method_validation;
    } else if (viewModel.getSelectedPaymentMethod().getValue().getBankAccountRequired()
        && viewModel.getSelectedBankAccount().getValue() == null) {
      errorResId = R.string.chemist_gross_payment_bank_account_validation;
    } else if (viewModel.getAmount().getValue() == null || viewModel.getAmount().getValue() <= 0d) {
      errorResId = R.string.chemist_gross_payment_total_allocated_validation;
    } else if (viewModel.getInvoiceAmounts().isEmpty()) {
      errorResId = R.string.chemist_gross_payment_no_invoice_validation;
    } else {
      return true;
    }
    DialogUtils.showMessage(context, errorResId);
    return false;
  }

  @Override
  public void onResult(Result result) {
    // Responses are routed by their type tag. An ErrorResult, or data of the wrong type that fails
    // the unchecked cast, ends in the catch, which only logs it, so the view model keeps its
    // previous values.
    if (result == null) return;
    try {
      if (CollectionUtils.isEqual(result.getType(), ChemistDuePresenter.requestTag)) {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        ZenbeTecChemistDueDTO chemistDue = (ZenbeTecChemistDueDTO) result.getData();
        viewModel.setChemistDue(chemistDue);
      } else if (CollectionUtils.isEqual(result.getType(), PaymentMethodLoader.TAG)) {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        List<PaymentMethodDTO> methods = (List<PaymentMethodDTO>) result.getData();
        viewModel.setPaymentMethods(methods);
      } else if (CollectionUtils.isEqual(result.getType(), BankAccountListLoader.requestCode)) {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        List<BankAccountDTO> bankAccounts = (List<BankAccountDTO>) result.getData();
        viewModel.setBankAccounts(bankAccounts);
      } else if (CollectionUtils.isEqual(result.getType(), AddJalvoRoPresenter.requestTag)) {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        // A success dialog is shown. The form is not reset here.
        DialogUtils.showSuccessDialog(
            context,
            binding.getRoot(),
            R.string.dialog_title_success,
            R.string.chemist_gross_payment_create_successful);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so the binding exists. The listeners and observers have to be in
    // place before fetchDetails starts requests whose results feed them.
    binding.setProfile(viewModel);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    bindListeners();
    observeData();
    fetchDetails();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Kept for the loaders, dialogs and inflation used later; it is set before any of them run.
    this.context = context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view model is created first because ImageCapturer needs its saved state and image path
    // key. The chosen photo path then survives recreation.
    viewModel = new ViewModelProvider(this).get(JalvoRoAddViewModel.class);
    paymentHelper =
        new ImageCapturer(this, viewModel.getSavedState(), viewModel.getImagePathKey());
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.chemist_gross_payment_manage_fragment, container, false);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }
}
