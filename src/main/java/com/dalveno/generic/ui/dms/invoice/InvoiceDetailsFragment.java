/*
 * Shows one invoice fetched by the id in the fragment arguments: InvoiceDetailsTask runs the
 * request, onResult stores the returned InvoiceDto in a fragment-scoped view model, and the
 * observer onInvoiceLoaded fills the header, item rows, additional discounts, totals and status
 * title from it. An activity-scoped LoadingViewModel carries a reload flag that any component of
 * the same activity can raise; the observer here then loads the invoice again and lowers the flag.
 * The payment button opens the payment entry destination, using amounts taken from the loaded
 * invoice.
 */
package com.dalveno.generic.ui.dms.invoice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.databinding.AmountCodeBinding;
import app.databinding.ChipOrderItemBinding;
import app.databinding.DetailSummaryBinding;
import app.dms.task.InvoiceDetailsTask;
import enums.InvoiceStatus;
import app.invoice.InvoiceActionViewModel;
import app.invoice.InvoiceDmsViewModel;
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
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;
import java.util.Locale;

public class InvoiceDetailsFragment extends Fragment implements ResultListener {
    private DetailSummaryBinding binding;
    private InvoiceDmsViewModel viewModel;
    private LoadingViewModel sharedViewModel;
    private Context context;
    /**
     * Invoice id from the "ID" argument; it stays null only when there are no arguments, and then
     * no request is sent.
     */
    private Long id;
    /**
     * Fields survive when only the view is recreated, so this flag limits the network load to the
     * first onActivityCreated; after that the view model still holds the invoice.
     */
    private boolean initialized = false;

    private void observeData() {
        observeInvoice(viewModel.getInvoice());
        observeReload(sharedViewModel.getLoading());
    }

    private void observeReload(LiveData<Boolean> reloadLiveData) {
        reloadLiveData.observe(getViewLifecycleOwner(), this::onReloadChanged);
    }

    private void observeInvoice(LiveData<InvoiceDto> invoiceLiveData) {
        invoiceLiveData.observe(getViewLifecycleOwner(), this::onInvoiceLoaded);
    }

    /**
     * An unknown or null status leaves statusName empty, so the title is built with a blank
     * status.
     */
    private void showStatus(String status) {
        String statusName = "";
        if (CollectionUtils.equalsText(status, InvoiceStatus.IN_DELIVERY.name())) {
            statusName = InvoiceStatus.IN_DELIVERY.getDisplayName();
        } else if (CollectionUtils.equalsText(status, InvoiceStatus.DELIVERED.name())) {
            statusName = InvoiceStatus.DELIVERED.getDisplayName();
        } else if (CollectionUtils.equalsText(status, InvoiceStatus.REJECTED.name())) {
            statusName = InvoiceStatus.REJECTED.getDisplayName();
        }
        String title = DialogUtils.getFormattedString(context, R.string.common_order_status_tv, statusName);
        binding.setTitle(title);
    }

    /**
     * format user name
     */
    public static String formatUserName(Context context, InvoiceDto.UserDto user) {
        String name = null;
        String code = null;
        if (user != null) {
            name = user.getName();
            code = user.getCode();
        }
        // Each missing part goes through valueOrDefault, so a null user still yields a formatted
        // "name and code" string rather than failing.
        return String.format(Locale.US, context.getString(R.string.name_and_code_tv),
                DialogUtils.valueOrDefault(context, name), DialogUtils.valueOrDefault(context, code));
    }

    /**
     * This does nothing until an invoice with a due amount has been loaded into the view model.
     * Without a chemist, CHEMIST_ID is left out and the payment screen treats it as no chemist.
     */
    private void openPaymentEntry() {
        // navigate to the payment entry screen
        if (viewModel.getInvoice().getValue() != null
                && viewModel.getInvoice().getValue().getDueAmount() != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("ID", viewModel.getInvoice().getValue().getId());
            bundle.putDouble("due_amount", viewModel.getInvoice().getValue().getDueAmount());
            if (viewModel.getInvoice().getValue().getChemist() != null) {
                bundle.putLong("CHEMIST_ID", viewModel.getInvoice().getValue().getChemist().getId());
            }
            Double unprocessedPayment = viewModel.getInvoice().getValue().getUnprocessedPayment();
            // A null unprocessed payment is passed as 0.0, so the next screen always receives a
            // number.
            if (unprocessedPayment == null) {
                unprocessedPayment = 0.0;
            }
            bundle.putDouble("unprocessed_amount", unprocessedPayment);
            // The context saved in onAttach is the host activity, which owns the navigation host
            // view.
            Activity activity = (Activity) context;
            Navigation.findNavController(activity.findViewById(R.id.my_nav_host_fragment)).
                    navigate(R.id.dest_dms_entry_payment, bundle);
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the key is absent, the default -1 is stored, not null, so a request is still
            // sent.
            id = bundle.getLong("ID", -1);
        }
    }

    private void setupListeners() {
        binding.actionButton.setOnClickListener(this::onPayClick);
    }

    private void reloadInvoice() {
        loadInvoiceDetails();
    }

    //*** listeners *** //

    /**
     * Handle click event of the payment button
     */
    private void onPayClick(View view) {
        openPaymentEntry();
    }

    /**
     * Detect refresh change
     */
    private void onReloadChanged(Boolean reload) {
        // After a true value the flag is set back to false, because LiveData replays its last
        // value to a new observer; otherwise every recreated view would reload again.
        if (reload) {
            reloadInvoice();
            sharedViewModel.setLoading(false);
            new ViewModelProvider(requireActivity()).get(InvoiceActionViewModel.class).setSavedState(true);
        }
    }

    /**
     * Handle order loaded event
     */
    private void onInvoiceLoaded(InvoiceDto invoice) {
        // This runs on every value the invoice LiveData emits, so each section is rebuilt from
        // scratch rather than patched.
        if (invoice == null) {return;}
        bindHeader(invoice);
        showAdditionalDiscounts(invoice);
        updateTotals(invoice);
        showStatus(invoice.getStatus());
    }

    /**
     * show additional discount on UI
     */
    private void showAdditionalDiscounts(InvoiceDto invoice) {
        // Old rows are removed first, so a reload does not duplicate discounts; null entries are
        // skipped and a missing offer leaves the code blank.
        binding.leftPanel.removeAllViews();
        if (invoice != null) {
            if (invoice.getInvoiceAdditionalDiscounts() != null) {
                for (InvoiceAdditionalDiscountDto xDto : invoice.getInvoiceAdditionalDiscounts()) {
                    if (xDto == null) {
                        continue;
                    }
                    // The row is inflated without a parent and is attached only by the addView
                    // below.
                    AmountCodeBinding xBinding = (AmountCodeBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                            R.layout.dms_order_additional_discount_list_item, null, false);
                    if (xDto.getOffer() != null) {
                        xBinding.setCode(xDto.getOffer().getName());
                    }
                    xBinding.setAmount(xDto.getDiscount());
                    binding.leftPanel.addView(xBinding.getRoot());
                }
            }
        }
    }

    private void showItems(InvoiceDto invoice) {
        binding.rightPanel.removeAllViews();
        if (invoice != null) {
            List<InvoiceItemDto> items = invoice.getInvoiceItems();
            if (CollectionUtils.isNotEmpty(items)) {
                View view;
                int count = 0;
                int total = items.size();
                boolean isLast;
                for (InvoiceItemDto item : items) {
                    if (item == null) {continue;}
                    // count advances only for non-null items and is compared with the full list
                    // size. With 3 items, only the third row gets isLast true, so only its hidden
                    // flag is false.
                    isLast = (++count) == total;
                    view = createItemView(item, isLast);
                    binding.rightPanel.addView(view);
                }
            }
        }
    }

    /**
     * Returns null for a null item; showItems filters nulls out before calling this.
     */
    private View createItemView(InvoiceItemDto item, boolean isLast) {
        if (item == null) {return null;}
        ChipOrderItemBinding xBinding = (ChipOrderItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dms_order_list_item_layout, null, false);
        if (item.getProductDto() != null) {
            xBinding.setProductName(item.getProductDto().getName());
            xBinding.setUnit(item.getProductDto().getCode());
        }
        xBinding.setPrice(item.getUnitPrice());
        xBinding.setAmount(item.getTotalAmount());
        xBinding.setSubTotal(item.getQuantity());
        xBinding.setUnitPrice(item.getPrice());
        xBinding.setQuantity(item.getDiscount());
        xBinding.setDiscountPercent(item.getVat());
        xBinding.setBonusAmount(item.getBonus());
        // Only the last row is shown unhidden, as decided in showItems.
        xBinding.setHidden(!isLast);
        return xBinding.getRoot();
    }

    /**
     * bind the order data to the header part of the screen
     */
    private void bindHeader(InvoiceDto invoice) {
        String chemistName = InvoiceDetailsFragment.formatUserName(context, invoice.getUser());
        binding.setSubTitle(chemistName);
        // The expanded state is true only when the status text equals the DELIVERED name.
        binding.setExpanded(CollectionUtils.equalsText(invoice.getStatus(), InvoiceStatus.DELIVERED.getName()));
        showItems(invoice);
    }

    /**
     * send the request to load the order details
     */
    private void loadInvoiceDetails() {
        // The task reports back through onResult on this fragment.
        InvoiceDetailsTask task = new InvoiceDetailsTask(context, this);
        if (id != null) {
            task.load(id);
        }
    }

    /**
     * update order totals
     */
    private void updateTotals(InvoiceDto invoice) {
        // Nothing is updated when the item list is null. An empty list still writes zeros.
        if (invoice == null) {return;}
        List<InvoiceItemDto> invoiceItems = invoice.getInvoiceItems();
        if (invoiceItems != null) {
            int totalProducts = 0;
            int totalQuantity = 0;
            for (InvoiceItemDto item : invoiceItems) {
                if (item == null) {continue;}
                // Example: one item with total quantity 2, quantity 5 and bonus 1 gives
                // totalProducts 2 and totalQuantity 6, because bonus counts toward quantity.
                if (item.getTotalQuantity() != null) {totalProducts += item.getTotalQuantity();}
                if (item.getQuantity() != null) {totalQuantity += item.getQuantity();}
                if (item.getBonus() != null) {totalQuantity += item.getBonus();}
            }
            // The view model setters are used as they stand: roleIndex 0, marketIndex the quantity
            // sum, tabIndex the product sum.
            viewModel.setRoleIndex(0);
            viewModel.setMarketIndex(totalQuantity);
            viewModel.setTabIndex(totalProducts);
        }
    }

    //*** listeners ***//

    @Override
    public void onResult(Result result) {
        if (result == null) {return;}
        // load the invoice details
        if (CollectionUtils.equalsValue(result.getType(), InvoiceDetailsTask.requestCode)) {
            try {
                // An error payload is turned into an exception, so the catch block logs it and the
                // view model keeps its previous invoice.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                InvoiceDto invoice = (InvoiceDto) result.getData();
                // When dueAmount is null, showPayment keeps its old value.
                if (invoice != null && invoice.getDueAmount() != null) {
                    Double unprocessedAmount = invoice.getUnprocessedPayment();
                    if (unprocessedAmount == null) {unprocessedAmount = 0.0;}
                    // Example: due 100 with 30 unprocessed gives 70, so payment is shown; due 50
                    // with 50 unprocessed gives 0, so it is hidden.
                    Double dueAmount = invoice.getDueAmount() - unprocessedAmount;
                    viewModel.setShowPayment(dueAmount > 0.0);
                }
                viewModel.setInvoice(invoice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //*** boilerplate methods ***//

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, while the loading view model is scoped to the
        // activity so other screens share the same reload flag.
        viewModel = new ViewModelProvider(this).get(InvoiceDmsViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
        binding.setDetailModel(viewModel);
        // Arguments must be read before reloadInvoice, or the request would have no id.
        readArguments();
        setupListeners();
        observeData();
        if (!initialized) {reloadInvoice();}
        initialized = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DetailSummaryBinding) DataBindingUtil.inflate(inflater, R.layout.invoice_details_fragment, container, false);
        // The binding owner lets layout expressions that bind view model LiveData update on their
        // own.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
