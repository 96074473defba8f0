/*
 * Shows one invoice's details to a delivery person and lets them open the payment-entry screen for
 * it. The invoice ID comes from the fragment arguments, and InvoiceDetailsTask fetches the
 * invoice, calling back into onResult. onResult stores the invoice in the fragment-scoped
 * SelectionViewModel, and an observer then redraws the header, items, discounts, totals and
 * status. An activity-scoped LoadingViewModel flag lets any component sharing the activity
 * ask for a re-fetch. The flag is reset after each use.
 */
package com.dalveno.generic.ui.dms.invoice.forDeliveryPerson;

import android.app.Activity;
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
import androidx.navigation.Navigation;

import app.databinding.AmountCodeBinding;
import app.databinding.ChipOrderItemBinding;
import app.databinding.SummaryBinding;
import app.dms.task.InvoiceDetailsTask;
import app.invoice.LoadingViewModel;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import com.dalveno.generic.dto.dms.InvoiceAdditionalDiscountDto;
import com.dalveno.generic.dto.dms.InvoiceDto;
import com.dalveno.generic.dto.dms.InvoiceItemDto;
import com.dalveno.generic.ui.HomeActivity;
import ui.invoice.SelectionStateViewModel;
import ui.invoice.SelectionViewModel;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;
import java.util.Locale;

import enums.InvoiceStatus;

public class InvoiceForDpDetailsFragment extends Fragment implements ResultListener {

  private SummaryBinding binding;
  /**
   * Fragment-scoped view model that the layout binds to; it holds the fetched invoice, the
   * payment-enabled flag and the computed totals.
   */
  private SelectionViewModel invoiceViewModel;
  /**
   * Activity-scoped, so its flag outlives this fragment's view; a true value means the invoice
   * should be fetched again.
   */
  private LoadingViewModel sharedViewModel;
  private Context context;

  /**
   * Stays null when there are no arguments; becomes -1 when arguments exist but carry no "ID".
   */
  private Long invoiceId;

  /**
   * Survives view recreation while the fragment instance is kept, so returning from the back stack
   * does not fetch again.
   */
  private boolean loaded = false;

  private void observeData() {
    this.observeInvoice(invoiceViewModel.getInvoice());
    this.observeReload(sharedViewModel.getLoading());
  }

  private void observeReload(LiveData<Boolean> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::onReloadRequested);
  }

  private void observeInvoice(LiveData<InvoiceDto> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::bindInvoice);
  }

  /**
   * Only IN_DELIVERY, DELIVERED and REJECTED get a display name; any other or null status leaves
   * the label with an empty value.
   */
  private void showStatus(String status) {
    String title = "";
    InvoiceStatus is = InvoiceStatus.IN_DELIVERY;
    if (CollectionUtils.isEqual(status, is.name())) {
      title = is.getDisplayName();
    } else if (CollectionUtils.isEqual(status, (is = InvoiceStatus.DELIVERED).name())) {
      title = is.getDisplayName();
    } else if (CollectionUtils.isEqual(status, (is = InvoiceStatus.REJECTED).name())) {
      title = is.getDisplayName();
    }
    title =
        DialogUtils.formatLabel(context, R.string.common_order_status_tv, title);
    binding.setTitle(title);
  }

  /**
   * Static so other screens can reuse it; a null user, name or code is shown via valueOrDash, and
   * Locale.US keeps the format the same on every device locale.
   */
  public static String formatUser(Context context, InvoiceDto.UserDto user) {
    String userName = null;
    String userCode = null;
    if (user != null) {
      userName = user.getName();
      userCode = user.getCode();
    }
    return String.format(
        Locale.US,
        context.getString(R.string.name_and_code_tv),
        DialogUtils.valueOrDash(context, userName),
        DialogUtils.valueOrDash(context, userCode));
  }

  private void openPayment() {
    InvoiceDto invoice = invoiceViewModel.getInvoice().getValue();
    if (invoice != null) {
      Bundle bundle = new Bundle();
      bundle.putLong("ID", invoice.getId());
      bundle.putDouble("due_amount", invoice.getDueAmount());
      bundle.putLong("CHEMIST_ID", invoice.getChemist().getId());
      // A missing unprocessed amount is sent as 0.0 so the payment screen always receives a
      // number.
      Double unprocessedAmount = invoice.getUnprocessedPayment();
      if (unprocessedAmount == null) {
        unprocessedAmount = 0.0;
      }
      bundle.putDouble("unprocessed_amount", unprocessedAmount);
      // Navigation goes through the activity's nav host view, so the hosting activity must be an
      // Activity that contains my_nav_host_fragment.
      Activity activity = (Activity) context;
      View navHostFragment = activity.findViewById(R.id.my_nav_host_fragment);
      Navigation.findNavController(navHostFragment).navigate(R.id.dest_dms_entry_payment, bundle);
    }
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      invoiceId = args.getLong("ID", -1);
    }
  }

  private void setupClickListeners() {
    binding.actionButton.setOnClickListener(this::onPaymentClick);
  }

  private void reloadData() {
    requestPayments();
  }

  private void onPaymentClick(View view) {
    openPayment();
  }

  /**
   * Resetting the flag to false stops LiveData from delivering the same true again when the view
   * is recreated and re-observes, which would repeat the fetch.
   */
  private void onReloadRequested(Boolean request) {
    if (request) {
      reloadData();
      sharedViewModel.setLoading(false);
      new ViewModelProvider(requireActivity()).get(SelectionStateViewModel.class).setEmpty(true);
    }
  }

  /**
   * Called for every invoice value the view model emits; the status is read last, so a null
   * invoice would fail inside bindHeader before any binding happens.
   */
  private void bindInvoice(InvoiceDto invoice) {
    bindHeader(invoice);
    bindDiscounts(invoice);
    bindTotals(invoice);
    showStatus(invoice.getStatus());
  }

  private void bindDiscounts(InvoiceDto invoice) {
    // Views are cleared before the null check so a re-bind never leaves duplicate or stale
    // discount rows.
    binding.firstLayout.removeAllViews();
    if (invoice == null || invoice.getInvoiceAdditionalDiscounts() == null) return;

    for (InvoiceAdditionalDiscountDto d : invoice.getInvoiceAdditionalDiscounts()) {
      if (d == null) continue;
      AmountCodeBinding binding1 =
          DataBindingUtil.inflate(
              LayoutInflater.from(context),
              R.layout.dms_order_additional_discount_list_item,
              null,
              false);
      // Rows without an offer keep the layout's default code and still show their discount.
      if (d.getOffer() != null) binding1.setCode(d.getOffer().getName());
      binding1.setAmount(d.getDiscount());
      binding.firstLayout.addView(binding1.getRoot());
    }
  }

  private void bindItems(InvoiceDto invoice) {
    binding.secondLayout.removeAllViews();
    if (invoice == null) return;
    List<InvoiceItemDto> items = invoice.getInvoiceItems();
    // A null or empty item list leaves the container empty.
    if (!CollectionUtils.isNotEmpty(items)) return;
    int count = 0;
    int size = items.size();
    for (InvoiceItemDto i : items) {
      if (i == null) continue;
      count++;
      // count skips null entries but size includes them, so when the final list entry is null no
      // row is marked last.
      boolean isLast = count == size;
      View view = createItemView(i, isLast);
      binding.secondLayout.addView(view);
    }
  }

  private View createItemView(InvoiceItemDto item, boolean isLast) {
    if (item == null) return null;
    ChipOrderItemBinding orderBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dms_order_list_item_layout, null, false);
    if (item.getProductDto() != null) {
      orderBinding.setProductName(item.getProductDto().getName());
      orderBinding.setUnit(item.getProductDto().getCode());
    }
    orderBinding.setPrice(item.getUnitPrice());
    orderBinding.setAmount(item.getTotalAmount());
    orderBinding.setSubTotal(item.getQuantity());
    orderBinding.setUnitPrice(item.getPrice());
    orderBinding.setQuantity(item.getDiscount());
    orderBinding.setDiscountPercent(item.getVat());
    orderBinding.setBonusAmount(item.getBonus());
    // Only the final row shows the content that the hidden flag controls, e.g. a closing divider
    // or footer.
    orderBinding.setHidden(!isLast);

    return orderBinding.getRoot();
  }

  private void bindHeader(InvoiceDto invoice) {
    String line = formatUser(context, invoice.getUser());
    binding.setSubtitle(line);
    // The loading flag is true only for invoices whose status equals DELIVERED's name.
    binding.setLoading(CollectionUtils.isEqual(invoice.getStatus(), InvoiceStatus.DELIVERED.getName()));
    bindItems(invoice);
  }

  private void requestPayments() {
    InvoiceDetailsTask task = new InvoiceDetailsTask(context, this);
    if (invoiceId != null) {
      task.load(invoiceId);
    }
  }

  /**
   * Sums quantities across non-null items, for example items (quantity 10, bonus 2, total 12) and
   * (quantity 5, no bonus, total 5) give totalQuantity 17 and deliveredAmount 17.
   */
  private void bindTotals(InvoiceDto invoice) {
    if (invoice != null) {
      int totalQuantity = 0;
      int deliveredAmount = 0;
      int dueAmount = 0;
      List<InvoiceItemDto> items = invoice.getInvoiceItems();
      if (items != null) {
        for (InvoiceItemDto item : items) {
          if (item != null) {
            if (item.getTotalQuantity() != null) {
              totalQuantity += item.getTotalQuantity();
            }
            if (item.getQuantity() != null) {
              deliveredAmount += item.getQuantity();
            }
            if (item.getBonus() != null) {
              dueAmount += item.getBonus();
            }
          }
        }
        // These are written only when the item list is non-null.
        invoiceViewModel.setAmountDue(dueAmount);
        invoiceViewModel.setPaidAmount(deliveredAmount);
        invoiceViewModel.setSelectedStatus(totalQuantity);
      }
    }
  }

  @Override
  public void onResult(Result result) {
    if (result == null) return;

    // Results from other request types are ignored.
    if (CollectionUtils.isSame(result.getType(), InvoiceDetailsTask.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          // Throwing sends error results to the catch block, so an error is only printed and the
          // current invoice stays displayed.
          throw new Exception();
        }
        InvoiceDto invoice = (InvoiceDto) result.getData();
        if (invoice != null && invoice.getDueAmount() != null) {
          Double unprocessed = invoice.getUnprocessedPayment();
          if (unprocessed == null) unprocessed = 0.0;
          // Payment stays possible only while part of the due is still unclaimed: due 500 with 200
          // unprocessed gives 300 > 0, so enabled; due 200 with 200 unprocessed gives 0, so
          // disabled. With a null due amount the flag is left unchanged.
          boolean availablePayment = invoice.getDueAmount() - unprocessed > 0;
          invoiceViewModel.setPaymentEnabled(availablePayment);
        }
        // Setting the invoice triggers bindInvoice through the observer.
        invoiceViewModel.setInvoice(invoice);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    invoiceViewModel = new ViewModelProvider(this).get(SelectionViewModel.class);
    sharedViewModel =
        new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
    // The view models must exist before observeData and reloadData, which both read them.
    binding.setSelection(invoiceViewModel);

    readArguments();

    setupClickListeners();

    observeData();

    // request data
    if (!loaded) {
      reloadData();
    }
    loaded = true;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.invoice_for_dp_details_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    // The host activity must be a HomeActivity, or this cast fails on every resume.
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }
}
