/*
 * Runs a form for creating or editing an order. The user picks a market, an invoice type, a
 * payment type and product lines, and the form sends these for a priced preview; it can also save
 * a local draft, discard it, or submit. onActivityCreated connects two view models, reads the
 * navigation arguments, may start location updates, binds click listeners and registers observers.
 * Most observers end in requestPreview, which rebuilds an OrderPreviewRequest from view-model
 * state. Network replies come back through onResult, keyed by the request code of the presenter or
 * task that sent them. The preview reply is split into quantity lines and zero-quantity lines,
 * each rendered into its own container, and the sum of each container's row values is written back
 * to the view model.
 */
package com.dalveno.generic.ui.alphaOrder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.util.FeatureAccess;
import app.alphaorder.AlphaOrderFormViewModel;
import app.alphaorder.AlphaOrderPreviewDialogFragment;
import app.alphaorder.OrderPreviewViewModel;
import app.campaign.OptionalCampaignTask;
import enums.PaymentType;
import enums.Permission;
import app.databinding.PriceSummaryBinding;
import app.databinding.AlphaOrderLineItemBinding;
import app.databinding.AlphaOrderAddFragmentBinding;
import app.distribution.CustomerProfile;
import app.distribution.DmsOrder;
import app.distribution.InvoiceRecord;
import app.distribution.ItemDiscount;
import app.distribution.ListingRecord;
import app.distribution.SettingRecord;
import app.mapper.ProductMapper;
import app.model.SaleRecord;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.draft.OrderDraft;
import app.order.presenter.OrderPreviewPresenter;
import app.order.presenter.OrderSubmitPresenter;
import app.repository.ProductRepository;
import app.repository.ProductRepository2;
import app.util2.LiveDataUtils;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.AvailableOptionalSpecialCampaignDto;
import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.generic.dto.alphaOrder.AlphaOrderDetailsDto;
import com.dalveno.generic.dto.alphaOrder.AlphaOrderPreviewDto;
import com.dalveno.generic.dto.dms.OrderPreviewRequest;
import com.dalveno.generic.dto.dms.OrderRequest;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements ResultListener so that OrderSubmitPresenter, OrderPreviewPresenter and
 * OptionalCampaignTask can report back to onResult. Implements the GoogleApiClient callbacks so
 * that location updates are requested only after the client has connected.
 */
public class AlphaOrderAddFragment extends Fragment
        implements
        ResultListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Holds all form state and is bound to the layout through binding.setItem. Nearly every
     * handler below reads from it or writes to it, so the fragment keeps almost no state of its
     * own.
     */
    private AlphaOrderFormViewModel viewModel;
    /**
     * Its loading flag is what triggers submission through onPreviewReady, and its order preview
     * must be present for strict validation to pass. It is reset when the fragment starts and
     * again before each preview dialog.
     */
    private OrderPreviewViewModel draftViewModel;
    private Context context;
    /**
     * Inflated in onCreateView, which the fragment lifecycle runs before onActivityCreated, so
     * every later use can assume it is set.
     */
    private AlphaOrderAddFragmentBinding binding;

    /**
     * locationRequest, googleApiClient, fusedLocationClient and locationCallback are created only
     * when the line count is 1 or 4. The client and callback are released in onDestroy.
     */
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Kept in a field so that onDestroyView can detach the same instance that observeTotals
     * attached.
     */
    private Observable.OnPropertyChangedCallback amountCallback;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AlphaOrderFormViewModel.class);
        binding.setItem(viewModel);
        draftViewModel = new ViewModelProvider(this).get(OrderPreviewViewModel.class);
        draftViewModel.reset();
        readArguments();
        setupLocation();
        bindListeners();
        observeData();
        refreshTitle();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so that dialogs, adapters, presenters and permission checks have a Context without
        // calling requireContext each time.
        this.context = context;
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isSameRequest(
                result.getType(),
                OrderSubmitPresenter.requestCode
        )) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                // The stored draft for this order id is deleted before any success message is
                // shown. With line count 4 the user gets a non-cancelable dialog whose OK button
                // leaves for the dashboard; every other count gets the DialogUtils success message
                // and stays on the form.
                clearDraft();
                if (viewModel.getLineCount() == 4) {
                    new AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setTitle(R.string.dialog_title_success)
                            .setMessage(R.string.order_add_submit_successful)
                            .setPositiveButton(R.string.action_dialog_ok, this::onSubmitSuccessOk)
                            .create()
                            .show();
                } else {
                    DialogUtils.showSuccess(
                            context,
                            binding.getRoot(),
                            R.string.dialog_title_success,
                            R.string.order_add_submit_successful
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.isSameRequest(
                result.getType(),
                OrderPreviewPresenter.requestCode
        )) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                // Payloads that are not AlphaOrderPreviewDto are ignored. Storing the preview
                // fires the getAlphaOrderPreview observer, which is how onPreviewLoaded re-renders
                // the lines.
                if (result.getData() instanceof AlphaOrderPreviewDto) {
                    AlphaOrderPreviewDto data = (AlphaOrderPreviewDto) result.getData();
                    viewModel.setAlphaOrderPreview(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.isSameRequest(
                result.getType(),
                OptionalCampaignTask.taskId
        )) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // This cast is unchecked. A payload that is not a List throws here, and the catch
                // below swallows the exception, so no dialog appears.
                List<AvailableOptionalSpecialCampaignDto> data =
                        (List<AvailableOptionalSpecialCampaignDto>) result.getData();
                // The list is stored before it is shown so that the campaign button can reopen the
                // same choices later through showCampaignOptions.
                viewModel.setOptionalCampaigns(data);
                showCampaignDialog(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void observeData() {
        // Every LiveData is observed with the view lifecycle owner, so the observers stop when the
        // view is destroyed and are added again when it is recreated. The handlers for chemist,
        // payment type and optional campaign all call requestPreview, so a change to any of them
        // re-prices the order. observeTotals is the only registration that is not lifecycle-aware.
        observeOrderId(viewModel.getOrderIdLive());
        observeMarkets(viewModel.getCustomerCampaigns());
        observeMarket(viewModel.getSelectedCustomer());
        observeToggle(viewModel.getCustomerFlag());
        observeProducts(viewModel.getCampaigns());
        observeAvailableItems(viewModel.getProducts());
        observeProductMap(viewModel.getCustomerMap());
        observeOrderLines(viewModel.getOrderLines());
        observePaymentTypes(viewModel.getOrderSummaries());
        observeTotals(viewModel.getAmountObservable());
        observeCampaigns(viewModel.getCampaignGroups());
        observePreview(viewModel.getAlphaOrderPreview());
        observeSaleType(viewModel.getPaymentType());
        observePreviewReady(draftViewModel.getLoading());
        observeItems(viewModel.getSecondaryLines());
        observeChemist(viewModel.getOrderDetails());
        observeInvoiceTypes(viewModel.getOrderTypes());
        observeInvoiceType(viewModel.getSelectedOrderType());
        observeSubmitTrigger(viewModel.getSummaryUpdated());
        observeSelectedCampaign(viewModel.getOptionalCampaign());
        observeAmount(viewModel.getTotal());
    }

    private void observeOrderId(LiveData<Long> targetDate) {
        // Each order-id value, including the null that readArguments stores when CHEMIST_ID is
        // absent, is passed straight to loadOrderDetails.
        targetDate.observe(getViewLifecycleOwner(), viewModel::loadOrderDetails);
    }

    private void observeProductMap(LiveData<Map<Long, ItemDiscount>> targetDate) {
        targetDate.observe(getViewLifecycleOwner(), this::onProductMapLoaded);
    }

    private void observeCampaigns(LiveData<List<List<CampaignDTO>>> leaderboardDate) {
        // Registers onCampaignsLoaded for the grouped campaign lists.
        leaderboardDate.observe(getViewLifecycleOwner(), this::onCampaignsLoaded);
    }

    private void observePreviewReady(LiveData<Boolean> ready) {
        // The loading flag of draftViewModel acts as the signal to submit; see onPreviewReady.
        ready.observe(getViewLifecycleOwner(), this::onPreviewReady);
    }

    private void observeSubmitTrigger(LiveData<Boolean> flag) {
        // The summary-updated flag starts the optional-campaign fetch in onSubmitFlag.
        flag.observe(getViewLifecycleOwner(), this::onSubmitFlag);
    }

    private void observeSelectedCampaign(LiveData<AvailableOptionalSpecialCampaignDto> campaign) {
        // A newly chosen optional campaign re-runs the preview so that its id is included in the
        // request.
        campaign.observe(getViewLifecycleOwner(), this::onSpecialCampaignChanged);
    }

    private void observeInvoiceTypes(LiveData<List<SettingRecord>> reports) {
        // Order types fill the invoice-type spinner each time the list is emitted.
        reports.observe(getViewLifecycleOwner(), this::populateInvoiceTypes);
    }

    private void observePreview(LiveData<AlphaOrderPreviewDto> PreviewDto) {
        PreviewDto.observe(getViewLifecycleOwner(), this::onPreviewLoaded);
    }

    private void observeInvoiceType(LiveData<SettingRecord> order) {
        // The selected invoice type decides whether the cash/credit choice is shown and which
        // payment type is forced.
        order.observe(getViewLifecycleOwner(), this::onInvoiceTypeChanged);
    }

    private void observeAvailableItems(LiveData<List<ItemDiscount>> items) {
        items.observe(getViewLifecycleOwner(), this::onAvailableItemsLoaded);
    }

    private void observePaymentTypes(LiveData<List<String>> payments) {
        // The emitted strings become the suggestions of the product search field rather than a
        // payment list; see populatePaymentTypes.
        payments.observe(getViewLifecycleOwner(), this::populatePaymentTypes);
    }

    private void observeMarkets(LiveData<List<InvoiceRecord>> markets) {
        markets.observe(getViewLifecycleOwner(), this::populateMarkets);
    }

    private void observeMarket(LiveData<InvoiceRecord> market) {
        market.observe(getViewLifecycleOwner(), this::onMarketChanged);
    }

    private void observeToggle(LiveData<Boolean> ids) {
        // Each change of the customer flag reloads the order types.
        ids.observe(getViewLifecycleOwner(), viewModel::loadOrderTypes);
    }

    private void observeProducts(LiveData<List<CustomerProfile>> reports) {
        // Passes the customer profiles on to setCampaignNames.
        reports.observe(getViewLifecycleOwner(), viewModel::setCampaignNames);
    }

    private void onProductMapLoaded(Map<Long, ItemDiscount> lineItems) {

    }

    private void onMarketChanged(InvoiceRecord invoiceRecord) {
        // Any market change reloads products, including the null that the placeholder row selects.
        viewModel.loadProducts();
    }

    private void onInvoiceTypeChanged(SettingRecord invoiceTypeId) {
        // A null invoice type is ignored. Otherwise the payment type may first be cleared by
        // resetPaymentIfEmpty, and then the two flags choose the outcome. If both are true, the
        // cash/credit radios are shown. If only visible is true, CASH is forced; if only archived
        // is true, CREDIT is forced. If neither is true, the radios are hidden and the payment
        // type is left as it is. For example, visible true and archived false hides the radios and
        // sets CASH. That fires observeSaleType, which checks the cash radio and re-prices.
        if (invoiceTypeId != null) {
            resetPaymentIfEmpty();
            boolean visible = CollectionUtils.isTrue(invoiceTypeId.getVisible());
            boolean archived = CollectionUtils.isTrue(invoiceTypeId.getArchived());
            if (visible && archived) {
                viewModel.setCashCreditVisible(true);
            } else if (visible) {
                viewModel.setCashCreditVisible(false);
                viewModel.setPaymentType(PaymentType.CASH.getName());
            } else if (archived) {
                viewModel.setCashCreditVisible(false);
                viewModel.setPaymentType(PaymentType.CREDIT.getName());
            } else {
                viewModel.setCashCreditVisible(false);
            }
        }
    }

    private void onSpecialCampaignChanged(AvailableOptionalSpecialCampaignDto campaign) {
        // Reads the current lines from the view model so that the preview uses the new campaign
        // with the lines as they stand now.
        List<SaleRecord> lineItems = viewModel.getOrderLines().getValue();
        requestPreview(lineItems);
    }

    private void onCampaignsLoaded(List lists) {

    }


    private void onAvailableItemsLoaded(List products) {

    }

    private void onOrderLinesChanged(List<SaleRecord> items) {
        // Every emission of the order-line list rebuilds the line rows. renderLineItems also
        // writes the summed discount amount back to the view model.
        renderLineItems(items);

    }

    private void onTotalsChanged() {

    }

    private void onChemistChanged(ListingRecord order) {
        // A change of chemist re-prices the order, because the chemist id is part of the preview
        // request.
        List<SaleRecord> lineItems = viewModel.getOrderLines().getValue();
        requestPreview(lineItems);
    }

    /**
     * This is a plain ObservableField callback, removed by hand in onDestroyView. Any change to the
     * amount clears the campaign groups, campaigns and offers.
     */
    private void observeTotals(ObservableField<Double> amountObservable) {
        // ObservableField does not follow the lifecycle, so this callback stays active until
        // onDestroyView removes it. Each amount change wipes the campaign groups, campaigns and
        // offers through clearSelections.
        amountCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                clearSelections();
                onTotalsChanged();
            }
        };
        amountObservable.addOnPropertyChangedCallback(amountCallback);
    }

    private void onPreviewLoaded(AlphaOrderPreviewDto response) {
        // A non-null preview replaces the order lines with the server's lines, which re-renders
        // them through the order-line observer. A null preview keeps the current lines. The
        // general discounts are still cleared, because showGeneralDiscounts removes its views
        // before checking for null.
        if (response != null) {
            viewModel.setOrderLines(toLineItems(response));
        }
        showGeneralDiscounts(response);
    }

    // Lines with a zero quantity go to the secondary list, the rest are returned as order lines.
    private List<SaleRecord> toLineItems(AlphaOrderPreviewDto response) {
        // Both lists stay null when there is no response or no line list. In that case
        // setSecondaryLines receives null and the secondary rows are cleared.
        List<SaleRecord> zeroQuantityLines = null;
        List<SaleRecord> lineItems = null;
        List<AlphaOrderPreviewDto.LineItem> previewLines;
        if (response != null && (previewLines = response.getLineItems()) != null) {
            lineItems = new ArrayList<>();
            zeroQuantityLines = new ArrayList<>();
            for (AlphaOrderPreviewDto.LineItem previewLine : previewLines) {
                SaleRecord record = new SaleRecord();
                // The fields are mapped crosswise: the preview unit price goes to discount, price
                // to unitPrice, vat to tax, item discount to total, and bonus to subtotal.
                // renderLineItems, renderItemsE and createItemView read these same setters, so any
                // change here must be made there too.
                record.setCustomer(ProductMapper.toProductFromAlphaOrder(previewLine.getProduct()));
                record.setQuantity(previewLine.getQuantity());
                record.setDiscount(previewLine.getUnitPrice());
                record.setUnitPrice(previewLine.getPrice());
                record.setTax(previewLine.getVat());
                record.setTotal(previewLine.getItemDiscount());
                record.setSubtotal(previewLine.getBonus());
                record.setTotalQty(previewLine.getTotalQty());
                record.setNetAmount(previewLine.getTotalAmount());
                // A line whose quantity is exactly zero is routed to the secondary list and sets
                // the invoice flag. For example, preview quantities 5, 0 and 2 give two order
                // lines and one secondary line. Nothing in this method sets the flag back to
                // false.
                if (previewLine.getQuantity() == 0.0) {
                    viewModel.setInvoiceFlag(Boolean.TRUE);
                    zeroQuantityLines.add(record);
                } else {
                    lineItems.add(record);
                }
            }
        }
        // The secondary list is set here as a side effect, while the quantity lines are returned
        // for the caller to store.
        viewModel.setSecondaryLines(zeroQuantityLines);
        return lineItems;
    }

    private void observeChemist(LiveData<ListingRecord> chemist) {
        chemist.observe(getViewLifecycleOwner(), this::onChemistChanged);
    }

    private void observeOrderLines(LiveData<List<SaleRecord>> items) {
        items.observe(getViewLifecycleOwner(), this::onOrderLinesChanged);
    }

    private void observeSaleType(LiveData<String> type) {
        // The payment type drives both the radio buttons and a fresh preview.
        type.observe(getViewLifecycleOwner(), this::onSaleTypeChanged);
    }

    private void onSaleTypeChanged(String saleType) {
        // Updates the radios first, then re-prices with the current lines, because the sale type
        // is part of the preview request.
        selectSaleType(saleType);
        List<SaleRecord> lineItems = viewModel.getOrderLines().getValue();
        requestPreview(lineItems);

    }

    private void observeAmount(LiveData<Double> total) {
        // Copies the total into the layout's amount variable.
        total.observe(getViewLifecycleOwner(), this::onAmountChanged);
    }

    private void observeItems(LiveData<List<SaleRecord>> additionalLineItems) {
        // Zero-quantity lines from the preview are drawn by renderItemsE into their own container.
        additionalLineItems.observe(getViewLifecycleOwner(), this::renderItemsE);
    }

    private boolean validateOrder(boolean strictPreview) {
        // The checks run in a fixed order, and only the first one that fails shows its message
        // before returning false. The preview button passes false. The submit path passes true,
        // which also requires the preview held by draftViewModel.
        if (viewModel.getOrderDetails().getValue() == null) {
            DialogUtils.showError(context, R.string.order_validation_chemist);
            return false;
        } else if (validateMarket()) {
            return false;
        } else if (viewModel.isInvoiceTypeEnabled() && viewModel.getSelectedOrderType().getValue() == null) {
            DialogUtils.showError(context, R.string.order_add_validation_invoice_type);
            return false;

        } else if (viewModel.getPaymentType().getValue() == null) {
            DialogUtils.showError(context, R.string.order_add_validation_payment_type);
            return false;

        } else if (CollectionUtils.isEmpty(viewModel.getOrderLines().getValue())) {
            DialogUtils.showError(context, R.string.order_add_validation_product);

            return false;

        } else if (strictPreview && draftViewModel.getOrderPreview().getValue() == null) {
            DialogUtils.showError(context, R.string.order_add_validation_preview_failed);

            return false;

        }
        return true;
    }

    private boolean validateMarket() {
        // Shows the market error and returns true when no market is selected. Callers treat a true
        // result as a reason to stop.
        if (viewModel.getSelectedCustomer().getValue() == null) {
            DialogUtils.showError(context, R.string.order_validation_market);
            return true;
        }
        return false;
    }

    private void onPreviewRequested() {
        // The draft preview is reset before validation, so a preview left over from an earlier
        // dialog cannot satisfy a later strict check.
        draftViewModel.reset();
        if (validateOrder(false)) {
            showPreviewDialog();
        }
    }

    private void clearDraft() {
        // Deletes the locally stored draft whose id is the current order id. It runs after a
        // successful submit and when the user discards the order.
        ProductRepository2.getInstance(
                ((DalveNoApplication) requireActivity().getApplication()).getDatabase()
        )
                .deleteProductById(viewModel.getOrderId());
    }

    private void discardOrder() {
        clearDraft();
        DialogUtils.showSuccess(context, binding.getRoot(), R.string.dialog_title_success, R.string.discard_successful);
    }

    private void saveOrder() {
        // Saves without any validation, so a draft can be stored with missing fields. The whole
        // form is serialised to JSON through buildSaveRequest. The summary columns are filled only
        // when their source is present: chemist fields need order details, and the total needs a
        // preview.
        OrderDraft requestSave = buildSaveRequest();
        DmsOrder draft = new DmsOrder();
        // The draft id is getOrderId, the same key that clearDraft deletes by. This is not the
        // getCurrentOrderId used in network requests.
        draft.setId(viewModel.getOrderId());
        draft.setCreatedAt(viewModel.getOrderDate());
        if (viewModel.getOrderDetails().getValue() != null) {
            draft.setChemistId(viewModel.getOrderDetails().getValue().getId());
            draft.setChemistCode(viewModel.getOrderDetails().getValue().getCode());
            draft.setChemistName(viewModel.getOrderDetails().getValue().getName());
        }
        if (viewModel.getAlphaOrderPreview().getValue() != null) {
            draft.setTotal(viewModel.getAlphaOrderPreview().getValue().getTotalPayable());
        }
        draft.setDeliveryDate(viewModel.getDeliveryDate().getValue());
        draft.setSavedOrderJson(new Gson().toJson(requestSave));

        ProductRepository2.getInstance(
                ((DalveNoApplication) requireActivity().getApplication()).getDatabase()
        )
                .saveProduct(draft);
        DialogUtils.showSuccess(context, binding.getRoot(), R.string.dialog_title_success, R.string.save_successful);
    }

    private OrderDraft buildSaveRequest() {
        // Gathers the current form values into an OrderDraft for JSON storage. Values that are not
        // set are left unset.
        OrderDraft request = new OrderDraft();
        if (viewModel.getOrderDetails().getValue() != null) {
            request.setChemistId(viewModel.getOrderDetails().getValue().getId());
            // The names are crossed over: the chemist's name is stored as chemistBio and its code
            // as chemistName. Code that reads these drafts back must use the same mapping.
            request.setChemistBio(viewModel.getOrderDetails().getValue().getName());
            request.setChemistName(viewModel.getOrderDetails().getValue().getCode());
        }
        if (viewModel.getSelectedCustomer().getValue() != null) {
            request.setMarketId(viewModel.getSelectedCustomer().getValue().getMarketId());
        }
        // The payment type is copied even when it is null; the other fields are guarded.
        request.setSaleType(viewModel.getPaymentType().getValue());
        if (viewModel.getSelectedOrderType().getValue() != null) {
            request.setInvoiceType(viewModel.getSelectedOrderType().getValue());
        }
        if (viewModel.getOrderLines().getValue() != null) {
            request.setOrderLines(viewModel.getOrderLines().getValue());
        }
        viewModel.getAlphaOrderPreview().getValue();
        request.setCompanyCode(viewModel.getCompanyCode());

        return request;
    }

    private void submitIfValid() {
        // Submission needs full strict validation, including a preview held by draftViewModel.
        if (validateOrder(true)) {
            submitRequest();
        }
    }

    private void submitRequest() {
        // The reply comes back to onResult under OrderSubmitPresenter.requestCode.
        OrderRequest request = buildOrderRequest();
        new OrderSubmitPresenter(context, this)
                .submitOrder(request);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Location updates start only if fine or coarse location is already granted; no permission
        // is requested here. The callback runs for line counts 1 and 4 only, and writes to the
        // view model, not to the view.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) return;
                    // The line count is checked again on every delivery.
                    if (viewModel.getLineCount() == 1 || viewModel.getLineCount() == 4) {
                        // Every location in a batch that CollectionUtils.isNonZero accepts for
                        // both latitude and longitude overwrites the previous one, so the last
                        // accepted fix in a batch is the one kept.
                        for (Location location : locationResult.getLocations()) {
                            if (location != null) {
                                double latitude = location.getLatitude();
                                double longitude = location.getLongitude();
                                if (CollectionUtils.isNonZero(
                                        latitude,
                                        0.0
                                ) && CollectionUtils.isNonZero(longitude, 0.0)) {
                                    viewModel.setLatitude(latitude);
                                    viewModel.setLongitude(longitude);
                                }
                            }
                        }
                    }
                }
            };
            // Uses locationRequest, which setupLocation created before connecting, so the request
            // is set whenever this runs through that path.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The campaign item inflated here is hidden again in onPrepareOptionsMenu when the user
        // lacks VIEW_CAMPAIGN.
        inflater.inflate(R.menu.order_add_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setupLocation() {
        // Location is used only for line counts 1 and 4. The request asks for high accuracy with
        // both the normal and the fastest interval at 10000 ms, which is 10 seconds.
        if (viewModel.getLineCount() == 1 || viewModel.getLineCount() == 4) {
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(10000);
            // The null check on the client means repeated calls reuse one client instead of
            // building a new one. If no context is attached, no client is built and no location is
            // ever requested.
            if (context != null && googleApiClient == null) {
                googleApiClient = new GoogleApiClient.Builder(context)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
            }
            // Only starts the connection; the updates themselves are requested in onConnected once
            // the connection succeeds.
            if (googleApiClient != null) googleApiClient.connect();
        }
    }

    private OrderRequest buildOrderRequest() {
        // Builds the final submit payload from view-model state. The invoice type is sent as the
        // parentId of the selected order type, and the market as the marketId of the selected
        // customer.
        OrderRequest request = new OrderRequest();
        request.setId(viewModel.getCurrentOrderId());
        ListingRecord invoiceTypeId = viewModel.getOrderDetails().getValue();
        if (invoiceTypeId != null) request.setChemistId(invoiceTypeId.getId());
        request.setSaleType(viewModel.getPaymentType().getValue());
        if (viewModel.getSelectedOrderType().getValue() != null) {
            request.setInvoiceTypeId(viewModel.getSelectedOrderType().getValue().getParentId());
        }
        if (viewModel.getSelectedCustomer().getValue() != null) {
            request.setMarketId(viewModel.getSelectedCustomer().getValue().getMarketId());
        }
        // The delivery date sent here comes from the delivery date field. When that date is unset,
        // no delivery date is sent.
        Calendar cashCreditEnabled = viewModel.getDeliveryDate().getValue();
        if (cashCreditEnabled != null) request.setDeliveryDate(DateUtils.formatDate(cashCreditEnabled));
        // At most one optional campaign is sent, wrapped in a single-element list, and only when
        // the selected campaign has a non-null id.
        if (viewModel.getOptionalCampaign().getValue() != null
                && viewModel.getOptionalCampaign().getValue().getCampaignId() != null) {
            request.setOptionalCampaignIds(
                    Collections.singletonList(
                            viewModel.getOptionalCampaign().getValue().getCampaignId()
                    )
            );
        }
        List<SaleRecord> lineItems = viewModel.getOrderLines().getValue();
        // Unlike buildLineItems, lines are kept here whatever their quantity, including zero.
        // Lines without a product are dropped. If the line list is null or empty, no line items
        // are set at all.
        if (CollectionUtils.isNotEmpty(lineItems)) {
            List<OrderRequest.LineItem> resolvedLineItems = new ArrayList<>();
            for (SaleRecord line : lineItems) {
                if (line != null) {
                    CustomerProfile productItem = line.getCustomer();
                    if (productItem != null) {
                        OrderRequest.LineItem lineItem = new OrderRequest.LineItem();
                        lineItem.setId(line.getId());
                        lineItem.setProductId(productItem.getCustomerId());
                        lineItem.setQuantity(line.getQuantity());
                        resolvedLineItems.add(lineItem);
                    }
                }
            }
            request.setLineItems(resolvedLineItems);
        }
        return request;
    }

    private OrderPreviewRequest buildPreviewRequest(List<SaleRecord> lineItems) {
        // Mirrors buildOrderRequest but takes the lines as an argument, and filters them through
        // buildLineItems so that zero-quantity lines are left out of the preview.
        OrderPreviewRequest request = new OrderPreviewRequest();
        request.setId(viewModel.getCurrentOrderId());
        ListingRecord invoiceTypeId = viewModel.getOrderDetails().getValue();
        if (invoiceTypeId != null) request.setChemistId(invoiceTypeId.getId());
        request.setSaleType(viewModel.getPaymentType().getValue());
        if (viewModel.getSelectedOrderType().getValue() != null) {
            request.setInvoiceTypeId(viewModel.getSelectedOrderType().getValue().getParentId());
        }
        if (viewModel.getSelectedCustomer().getValue() != null) {
            request.setMarketId(viewModel.getSelectedCustomer().getValue().getMarketId());
        }
        request.setLineItems(buildLineItems(lineItems));

        Calendar cashCreditEnabled = viewModel.getDeliveryDate().getValue();
        if (cashCreditEnabled != null) request.setDeliveryDate(DateUtils.formatDate(cashCreditEnabled));
        if (viewModel.getOptionalCampaign().getValue() != null
                && viewModel.getOptionalCampaign().getValue().getCampaignId() != null) {
            request.setOptionalCampaignIds(
                    Collections.singletonList(
                            viewModel.getOptionalCampaign().getValue().getCampaignId()
                    )
            );
        }
        return request;
    }

    private List<OrderPreviewRequest.LineItem> buildLineItems(List<SaleRecord> lineItems) {
        // Returns null for a null or empty input, but an empty list when every line is filtered
        // out. Null lines are skipped, as are lines with a null or zero quantity. A line without a
        // product is still sent, with no product id. For example, lines with quantities 3, 0 and
        // null give one item.
        if (CollectionUtils.isNotEmpty(lineItems)) {
            List<OrderPreviewRequest.LineItem> resolvedLineItems = new ArrayList<>();
            for (SaleRecord line : lineItems) {
                if (line != null) {
                    CustomerProfile productItem = line.getCustomer();
                    OrderPreviewRequest.LineItem lineItem = new OrderPreviewRequest.LineItem();
                    if (line.getQuantity() != null && line.getQuantity() != 0) {
                        lineItem.setId(line.getId());
                        if (productItem != null) lineItem.setProductId(productItem.getCustomerId());
                        lineItem.setQuantity(line.getQuantity());
                        resolvedLineItems.add(lineItem);
                    }
                }
            }
            return resolvedLineItems;
        }
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created here, before onActivityCreated uses it. Giving it the view
        // lifecycle owner lets layout expressions observe LiveData. Turning on the options menu is
        // what makes onCreateOptionsMenu run.
        binding = DataBindingUtil.inflate(inflater, R.layout.alpha_order_add_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Location is released in onDestroy rather than onDestroyView, so updates continue while
        // only the view is gone. locationCallback is always set whenever fusedLocationClient is,
        // because onConnected assigns them together.
        super.onDestroy();
        if (fusedLocationClient != null) fusedLocationClient.removeLocationUpdates(locationCallback);
        if (googleApiClient != null && googleApiClient.isConnected()) googleApiClient.disconnect();
    }

    @Override
    public void onDestroyView() {
        // observeTotals adds a new callback each time onActivityCreated runs. Without this
        // removal, old callbacks would pile up and would keep calling clearSelections after their
        // view was gone.
        super.onDestroyView();
        if (amountCallback != null) {
            viewModel.getAmountObservable().removeOnPropertyChangedCallback(amountCallback);
            amountCallback = null;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the campaign action is handled; any other item returns false so that default
        // handling continues.
        switch (item.getItemId()) {
            case R.id.action_campaign:
                openCampaignList();
                return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Hides the campaign action when the VIEW_CAMPAIGN permission is not granted, whatever
        // onCreateOptionsMenu inflated.
        if (!FeatureAccess.isEnabled(context, Permission.VIEW_CAMPAIGN)) {
            MenuItem item = menu.findItem(R.id.action_campaign);
            if (item != null) item.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        // Casts the host to HomeActivity, so this fragment must be hosted by that activity.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    private void openCampaignList() {
        // Passes TYPE 1 and, when a chemist is chosen, CHEMIST_ID to the campaign list
        // destination.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 1);
        if (viewModel.getOrderDetails().getValue() != null) {
            bundle.putLong("CHEMIST_ID", viewModel.getOrderDetails().getValue().getId());
        }
        Navigation.findNavController(requireActivity(), R.id.my_nav_host_fragment)
                .navigate(R.id.dest_campaign_list, bundle);
    }

    private void onDialogCancel(Dialog dialog, View arg) {
        // Dismisses without changing the selected campaign.
        dialog.dismiss();
    }

    private void onAddClicked(View v) {
        // Both add buttons lead to the same product picker and its market and payment checks.
        openProductPicker();
    }

    private void onAddButtonClicked(View v) {
        openProductPicker();
    }

    private void onDeliveryDateClicked(View v) {
        // The picker opens on the current delivery date, or on today when none is set. The view id
        // later tells applyDate which field to update.
        showDatePicker(v.getId(), viewModel.getDeliveryDate().getValue());
    }

    private void onDateFieldClicked(View v) {
        // Same as onDeliveryDateClicked, but for the order date.
        showDatePicker(v.getId(), viewModel.getOrderDateLive().getValue());
    }

    private void onPaymentTypeChanged(RadioGroup radioGroup, int checkedId) {
        // Each branch needs both a matching id and a checked radio. After clearCheck, checkedId is
        // -1 and matches neither branch, so resetPaymentIfEmpty has to set the null payment type
        // itself.
        if (checkedId == binding.cashRadio.getId() && binding.cashRadio.isChecked()) {
            viewModel.setPaymentType(PaymentType.CASH.getName());
        } else if (checkedId == binding.creditRadio.getId() && binding.creditRadio.isChecked()) {
            viewModel.setPaymentType(PaymentType.CREDIT.getName());
        }
    }

    private boolean onSpinnerTouch(View view, MotionEvent motionEvent) {
        // Clearing the order reference on touch means the next invoice-type change passes the
        // blank check in resetPaymentIfEmpty and clears the payment type. Returning false lets the
        // spinner handle the touch and open as usual.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) viewModel.setOrderReference(null);
        view.performClick();
        return false;
    }

    private void onSaveClicked(View view) {
        saveOrder();
    }

    private void onPreviewClicked(View view) {
        onPreviewRequested();
    }

    private void onDiscardClicked(View view) {
        discardOrder();
    }

    private void onSubmitSuccessOk(DialogInterface dialogInterface, int i) {
        // Casts the stored context to Activity to find the navigation host.
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_dashboard);
    }

    private void onProductSuggestionClick(ArrayAdapter adapter, AdapterView<?> parent, View view, int position, long l) {
        // Clears the search box, keeps the text after the last dash, trims it, and looks the
        // product up by that name once. For example, "ABC-Item X" becomes "Item X". A suggestion
        // without a dash is used whole, because lastIndexOf returns -1 and substring(0) keeps the
        // entire string. Any exception is dropped without a message.
        try {
            binding.productSection.productSearch.setText("");
            String value = (String) adapter.getItem(position);
            if (value != null) {
                int indexOfDash = value.lastIndexOf("-");
                value = value.substring(indexOfDash + 1);
                String productName = CollectionUtils.trimValue(value);
                DalveNoApplication app =
                        (DalveNoApplication) requireActivity().getApplication();
                LiveDataUtils.observeOnce(ProductRepository.getInstance(app.getDatabase()).findByName(productName),
                        this, this::showProductQuantityDialog);
            }
        } catch (Exception e) {
        }
    }

    private void onCampaignClicked(View view) {
        // Reopens the choice using the campaigns from the most recent fetch.
        showCampaignOptions();
    }

    private void showCampaignDialog(List<AvailableOptionalSpecialCampaignDto> data) {
        // Shows nothing for a null or empty list. Otherwise it adds one radio per non-null
        // campaign and pre-checks the one equal to the current selection.
        if (CollectionUtils.isNotEmpty(data)) {
            Dialog dialog = createCampaignDialog();
            RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
            Button btnCancel = dialog.findViewById(R.id.btn_cancel);
            Button btnDone = dialog.findViewById(R.id.btn_done);

            AvailableOptionalSpecialCampaignDto none;
            if (CollectionUtils.isNotEmpty(data)) {
                // Inserts a synthetic entry named "None" at the head of the given list itself.
                // Because the head is checked first, showing the same list again does not add a
                // second entry. If the head is null, no entry is added.
                if (data.get(0) != null && !"None".equals(data.get(0).getCampaignName())) {
                    none = new AvailableOptionalSpecialCampaignDto();
                    none.setCampaignName("None");
                    data.add(0, none);
                }
            }

            for (AvailableOptionalSpecialCampaignDto campaign : data) {
                if (campaign != null) {
                    SpannableStringBuilder label = buildCampaignLabel(campaign);
                    RadioButton radioButton = new RadioButton(context);
                    radioButton.setText(label);
                    radioButton.setTag(campaign);
                    // A generated id is needed so that the RadioGroup can keep one button checked
                    // at a time and findViewById can resolve the checked id later.
                    radioButton.setId(View.generateViewId());
                    if (viewModel.getOptionalCampaign().getValue() != null
                            && viewModel.getOptionalCampaign().getValue().equals(campaign))
                        radioButton.setChecked(true);
                    radioGroup.addView(radioButton);
                }
            }
            btnDone.setOnClickListener(view -> {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // -1 means no button is checked. Done then does nothing and the dialog stays open.
                if (selectedId != -1) {
                    AvailableOptionalSpecialCampaignDto selected;
                    RadioButton selectedRadio = radioGroup.findViewById(selectedId);
                    // The campaign object itself was stored as the tag, so the selection is read
                    // back without any lookup.
                    selected = (AvailableOptionalSpecialCampaignDto) selectedRadio.getTag();
                    viewModel.setOptionalCampaign(selected);
                    dialog.dismiss();
                }
            });
            btnCancel.setOnClickListener(v -> onDialogCancel(dialog, v));
            dialog.show();
        }
    }

    private void showCampaignOptions() {
        // Uses the list stored by onResult, so before any fetch the dialog is not shown.
        List<AvailableOptionalSpecialCampaignDto> data = viewModel.getOptionalCampaigns();
        showCampaignDialog(data);
    }

    private Dialog createCampaignDialog() {
        // The dialog cannot be cancelled by the back key or by an outside touch, so only Done or
        // Cancel close it. The window is widened to the full screen width.
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.optional_special_campaign_selction_dialog);
        dialog.setTitle(R.string.campaign_select_title);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private SpannableStringBuilder buildCampaignLabel(AvailableOptionalSpecialCampaignDto campaign) {
        // A null name or description becomes an empty string, so the spans below always have valid
        // bounds.
        String name = campaign.getCampaignName() != null
                ? campaign.getCampaignName()
                : "";
        String description =
                campaign.getDescription() != null
                        ? campaign.getDescription()
                        : "";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = builder.length();
        builder.append(name);
        // The name is styled bold and black. The description that follows is gray, on its own line
        // only when it has text. For example, name "Summer" and description "10% off" give
        // "Summer\n10% off", with the bold and black spans over positions 0 to 6 and the gray span
        // over 7 to 14.
        builder.setSpan(
                new StyleSpan(Typeface.BOLD),
                start,
                builder.length(),
                0
        );
        builder.setSpan(
                new ForegroundColorSpan(
                        Color.BLACK
                ),
                start,
                builder.length(),
                0
        );
        if (CollectionUtils.hasText(description)) builder.append("\n");
        start = builder.length();
        builder.append(description);
        builder.setSpan(
                new ForegroundColorSpan(
                        Color.GRAY
                ),
                start,
                builder.length(),
                0
        );
        return builder;
    }

    private void onPreviewReady(Boolean ready) {
        // Submits only when the flag is true, then sets it to null so that LiveData does not
        // redeliver the same true value and submit again, for example after the view is recreated.
        if (CollectionUtils.isTrue(ready)) {
            submitIfValid();
            draftViewModel.setLoading(null);
        }
    }

    private void renderItemsE(List<SaleRecord> allItems) {
        // Draws the zero-quantity lines. Each row's tax field, which holds the preview vat, is
        // summed into the tax amount and also shown as that row's total. A null item adds no row,
        // but the last-row flag is still based on the full list size.
        binding.productSection.itemsContainer.removeAllViews();
        double tax = 0.0;
        if (CollectionUtils.isNotEmpty(allItems)) {
            int size = allItems.size();
            for (int i = 0; i < size; i++) {
                SaleRecord item = allItems.get(i);
                if (item != null) {
                    double value = CollectionUtils.toDouble(item.getTax(), false);
                    tax += value;
                    View itemView = createItemView(i, item, i == size - 1, value);
                    if (itemView != null) binding.productSection.itemsContainer.addView(itemView);
                }
            }
        }
        viewModel.setTaxAmount(tax);
    }

    private void renderLineItems(List<SaleRecord> allItems) {
        // Draws the order lines. Each row's value is unitPrice minus total plus tax, which are the
        // preview's price, item discount and vat. For example, price 100, item discount 10 and vat
        // 5 give a row value of 95, and two such rows store a discount amount of 190.
        binding.productSection.lineItemsContainer.removeAllViews();
        double discount = 0.0;
        if (CollectionUtils.isNotEmpty(allItems)) {
            int size = allItems.size();
            for (int i = 0; i < size; i++) {
                SaleRecord item = allItems.get(i);
                if (item != null) {
                    double value =
                            CollectionUtils.toDouble(
                                    item.getUnitPrice(),
                                    true
                            ) - CollectionUtils.toDouble(
                                    item.getTotal(),
                                    false
                            ) + CollectionUtils.toDouble(
                                    item.getTax(),
                                    false
                            );
                    discount += value;
                    View itemView = createItemView(i, item, i == size - 1, value);
                    if (itemView != null) binding.productSection.lineItemsContainer.addView(itemView);
                }
            }
        }
        viewModel.setDiscountAmount(discount);
    }

    private View createItemView(int position, SaleRecord item, boolean last, double total) {
        // Inflates the row without a parent and returns null only when the item is null.
        View view = null;
        if (item != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            AlphaOrderLineItemBinding itemBinding =
                    DataBindingUtil.inflate(
                            inflater,
                            R.layout.alpha_order_list_item_layout,
                            null,
                            false
                    );
            // The row labels come from the product's phone, customer name and notes fields, in
            // that order. When notes is null, the common quantity string is used instead.
            if (item.getCustomer() != null) {
                itemBinding.setUnitName(item.getCustomer().getPhone());
                itemBinding.setQuantityLabel(item.getCustomer().getCustomerName());
                String customerName = item.getCustomer().getNotes();
                if (customerName == null) customerName = getResources().getString(R.string.common_qty);
                itemBinding.setSubTotalText(customerName);
            }
            // A null or zero quantity switches the row to its bonus display and blocks both ways
            // of removing it.
            boolean emptyQuantity =
                    item.getQuantity() == null || item.getQuantity() == 0;
            itemBinding.setHasBonus(emptyQuantity);
            itemBinding.setShowQuantity(!emptyQuantity);
            itemBinding.setUnitPrice(item.getDiscount());
            itemBinding.setTotalPrice(total);
            itemBinding.setQuantity(item.getQuantity());
            itemBinding.setSubTotal(item.getUnitPrice());
            itemBinding.setDiscount(item.getTotal());
            itemBinding.setBonus(item.getTax());
            itemBinding.setQuantityTotal(item.getSubtotal());
            // Every row except the last one shows the bonus view.
            itemBinding.setShowBonus(!last);
            // The lambdas capture this row's item and list position, which stay valid because the
            // whole list is re-rendered after every change.
            itemBinding.rowView.setOnClickListener(v -> onQuantityClick(item, itemBinding, v));
            itemBinding.deleteView.setOnClickListener(
                    v -> onItemDeleteClick(emptyQuantity, position, item, v)
            );
            itemBinding.getRoot().setOnLongClickListener(
                    v -> onItemLongClick(emptyQuantity, position, item, v)
            );
            view = itemBinding.getRoot();
        }
        return view;
    }

    private void onQuantityClick(
            SaleRecord item,
            AlphaOrderLineItemBinding binding,
            View view
    ) {
        // The editor is given the row's total-price view so it can show the new quantity at once,
        // before the preview reply redraws the list.
        showQuantityEditor(item, binding.tvTotalPrice);
    }

    private void onItemDeleteClick(
            boolean emptyQuantity,
            int position,
            SaleRecord item,
            View view
    ) {
        // Zero-quantity rows cannot be removed. These include every row from the secondary list,
        // so removal positions always refer to the order-line list.
        if (!emptyQuantity) confirmRemoveItem(position, item);
    }

    private boolean onItemLongClick(
            boolean emptyQuantity,
            int position,
            SaleRecord item,
            View view
    ) {
        if (!emptyQuantity) confirmRemoveItem(position, item);
        // Returns true to consume the long press even when no removal dialog is shown.
        return true;
    }

    public void setLineQuantity(CustomerProfile product, Boolean clear, Double qty) {

    }

    private void populateMarkets(List<InvoiceRecord> records) {
        // A null list becomes an empty one. A null placeholder is put at the head unless one is
        // already there, so a re-delivered list is not given a second placeholder. The ids and
        // labels are filled in step, so each spinner position maps to the same index in records.
        if (records == null) records = new ArrayList<>();
        if (records.isEmpty() || records.get(0) != null) records.add(0, null);
        List<Long> ids = new ArrayList<>();
        List<String> displayNames = new ArrayList<>();
        for (InvoiceRecord record : records) {
            String label;
            if (record == null) {
                ids.add(null);
                label = getResources().getString(R.string.common_please_select);
            } else {
                ids.add(record.getMarketId());
                label = DialogUtils.localize(context, record.getMarketName());
            }
            displayNames.add(label);
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, displayNames);
        binding.marketSection.spinner.setAdapter(adapter);

        int selectedPosition = 0;
        // Restores the spinner position from the selected market's id through indexOfId.
        if (viewModel.getSelectedCustomer().getValue() != null)
            selectedPosition = DialogUtils.indexOfId(ids, viewModel.getSelectedCustomer().getValue().getMarketId());
        List<InvoiceRecord> markets = records;
        // A list of the placeholder plus exactly one market selects that market automatically and
        // stores it in the view model. For example, [null, M] selects position 1.
        if (records.size() == 2) {
            selectedPosition = 1;
            viewModel.setSelectedCustomer(records.get(selectedPosition));
        }
        binding.marketSection.spinner.setSelection(selectedPosition);
        binding.marketSection.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing the placeholder resets order state and clears the lines. The
                        // selected customer is then set to null, which is the placeholder's entry.
                        if (position == 0) {
                            viewModel.resetOrderState();
                            viewModel.setOrderLines(null);
                        }
                        viewModel.setSelectedCustomer(markets.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );
    }

    private void populateInvoiceTypes(List<SettingRecord> records) {
        // Builds the list the same way as populateMarkets, with a null placeholder at index 0
        // shown as "please select".
        if (records == null) records = new ArrayList<>();
        if (records.isEmpty() || records.get(0) != null) records.add(0, null);
        List<String> displayNames = new ArrayList<>();
        for (SettingRecord record : records) {
            String label = record == null
                    ? getResources().getString(R.string.common_please_select)
                    : DialogUtils.localize(context, record.getLabel());
            displayNames.add(label);
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(
                        context,
                        android.R.layout.simple_spinner_dropdown_item,
                        displayNames
                );
        binding.invoiceTypeSection.spinner.setAdapter(adapter);

        int selectedPosition = 0;
        // Tries to restore the spinner position by matching the selected type's label against the
        // display names.
        if (viewModel.getSelectedOrderType().getValue() != null)
            selectedPosition =
                    DialogUtils.indexOfLabel(
                            displayNames,
                            viewModel.getSelectedOrderType().getValue().getLabel()
                    );
        // With a single real type the spinner jumps to it. The view model learns of the choice
        // only through the selection listener below.
        if (records.size() == 2) selectedPosition = 1;
        binding.invoiceTypeSection.spinner.setSelection(selectedPosition);

        List<SettingRecord> invoiceTypes = records;
        binding.invoiceTypeSection.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 stores null, and onInvoiceTypeChanged ignores null.
                        viewModel.setSelectedOrderType(invoiceTypes.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );
        binding.invoiceTypeSection.spinner.setOnTouchListener((view, motionEvent) -> onSpinnerTouch(view, motionEvent));
    }

    private void populatePaymentTypes(List<String> types) {
        // The adapter is passed to the click handler because the positions in an
        // AutoCompleteTextView refer to the adapter's filtered items.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, types);
        binding.productSection.productSearch.setAdapter(adapter);
        binding.productSection.productSearch.setOnItemClickListener(
                (parent, view, position, l) -> onProductSuggestionClick(adapter, parent, view, position, l)
        );
    }

    private void resetPaymentIfEmpty() {
        // Clears the payment type and all radio state only when the order reference is blank. That
        // reference is cleared whenever the invoice-type spinner is touched.
        if (CollectionUtils.isBlank(viewModel.getOrderReference())) {
            viewModel.setPaymentType(null);
            binding.paymentTypeGroup.clearCheck();
            binding.cashRadio.setChecked(false);
            binding.creditRadio.setChecked(false);
        }
    }

    private void selectSaleType(String invoiceType) {
        // A null or unknown sale type leaves the radios as they are.
        if (CollectionUtils.equalsText(invoiceType, PaymentType.CASH.getName()))
            binding.cashRadio.setChecked(true);
        else if (CollectionUtils.equalsText(invoiceType, PaymentType.CREDIT.getName()))
            binding.creditRadio.setChecked(true);
    }

    private void readArguments() {
        // Without arguments nothing is set and the line count keeps its default. Otherwise TYPE,
        // defaulting to 0, becomes the line count. Types 0, 1 and 4 start from an optional
        // CHEMIST_ID, with null when it is absent. Type 3 loads a saved DmsOrder, and type 2 loads
        // an AlphaOrderDetailsDto for editing. Any other type only sets the count.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("TYPE", 0);
            viewModel.setLineCount(type);
            if (type == 0
                    || type == 1
                    || type == 4) {
                Long chemistId = null;
                if (bundle.containsKey("CHEMIST_ID"))
                    chemistId = bundle.getLong("CHEMIST_ID");
                viewModel.setOrderIdLive(chemistId);
            } else if (type == 3) {
                DmsOrder order = (DmsOrder) bundle.getSerializable("ORDER");
                viewModel.applyOrderDetails(order);
            } else if (type == 2) {
                AlphaOrderDetailsDto order = (AlphaOrderDetailsDto) bundle.getSerializable("ORDER");
                viewModel.applyAlphaOrderDetails(order);

            }
        }
    }

    private void bindListeners() {
        binding.productSection.addButton.setOnClickListener(this::onAddClicked);
        binding.productSection.addProductButton.setOnClickListener(this::onAddButtonClicked);
        binding.orderDateSection.container.setOnClickListener(this::onDateFieldClicked);
        binding.paymentTypeGroup.setOnCheckedChangeListener(this::onPaymentTypeChanged);
        binding.deliveryDateField.setOnClickListener(this::onDeliveryDateClicked);
        binding.saveButton.setOnClickListener(this::onSaveClicked);
        binding.previewButton.setOnClickListener(this::onPreviewClicked);
        binding.discardButton.setOnClickListener(this::onDiscardClicked);
        binding.campaignButton.setOnClickListener(this::onCampaignClicked);
    }

    private void updateTitle() {
        int titleId = R.string.navigation_order_add;
        // Only line count 2, the edit path from readArguments, shows the edit title.
        if (viewModel.getLineCount() == 2) titleId = R.string.navigation_order_edit;
        ((HomeActivity) requireActivity()).setToolbarTitle(titleId);
    }

    private void refreshTitle() {
        updateTitle();
    }

    private void onAmountChanged(Double amount) {
        // Sets the layout's amount variable directly from the total.
        binding.setAmount(amount);
    }

    private boolean canPreview() {
        // Gates the optional-campaign fetch. It requires the campaign option to be enabled, a
        // market, an invoice type with a parentId, and an order id. These are the guarantees
        // submitDiscountRequest relies on before it dereferences them.
        if (!viewModel.isAlphaSelectOptionalCampaigns())
            return false;
        if (viewModel.getSelectedCustomer().getValue() == null)
            return false;
        if (viewModel.getSelectedOrderType().getValue() == null
                || viewModel.getSelectedOrderType().getValue().getParentId() == null)
            return false;
        if (viewModel.getOrderIdLive().getValue() == null)
            return false;
        return true;
    }

    private boolean canSubmit() {
        // The same checks as validateOrder(false), without any messages. requestPreview uses it to
        // decide whether the preview service is worth calling.
        ListingRecord orderId = viewModel.getOrderDetails().getValue();
        if (orderId == null) return false;
        InvoiceRecord chemistId = viewModel.getSelectedCustomer().getValue();
        if (chemistId == null) return false;
        if (viewModel.isInvoiceTypeEnabled()
                && viewModel.getSelectedOrderType().getValue() == null) return false;
        if (viewModel.getPaymentType().getValue() == null) return false;
        return !CollectionUtils.isEmpty(viewModel.getOrderLines().getValue());
    }

    private void requestPreview(List<SaleRecord> lineItems) {
        // Order state is reset first. If the form is incomplete, the preview is set to null
        // instead of being requested, which keeps the lines but clears the general discounts
        // through onPreviewLoaded.
        viewModel.resetOrderState();
        if (canSubmit()) {
            new OrderPreviewPresenter(context, this).previewOrder(buildPreviewRequest(lineItems));
        } else viewModel.setAlphaOrderPreview(null);
    }

    private void showProductQuantityDialog(CustomerProfile product) {
        // Asks for a quantity for a product picked from the search suggestions. The focus flags
        // are cleared and the soft-input mode is set so that the keyboard opens with the dialog.
        final androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.common_quantity);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 0, 20, 0);
        final EditText inputField = new EditText(context);
        inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(inputField);
        builder.setView(layout);
        builder.setPositiveButton(
                R.string.action_dialog_ok,
                (dialog, which) -> onCustomQuantityOk(product, inputField, dialog, which)
        );
        builder.setNegativeButton(R.string.action_dialog_cancel, null);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            inputField.requestFocus();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
    }

    private void onCustomQuantityOk(CustomerProfile product, EditText inputField, DialogInterface dialogInterface, int i) {
        // Empty or invalid text reaches setLineQuantity as 0.0, through parseQuantity.
        String value = inputField.getText().toString();
        setLineQuantity(product, Boolean.TRUE, (double) parseQuantity(value));
    }

    private int parseQuantity(String value) {
        // Returns 0 for null, blank or unparsable text. For example, "12" gives 12, "" gives 0,
        // and " 5" gives 0, because the blank check trims the text but parseInt does not.
        // "99999999999" also gives 0, because it overflows int.
        int quantity = 0;
        if (value != null && value.trim().length() > 0) {
            try {
                quantity = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return quantity;
    }

    private void showQuantityEditor(SaleRecord rowItem, TextView placeHolder) {
        final androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.common_quantity);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 0, 20, 0);
        final EditText inputField = new EditText(context);
        inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The field starts with the current quantity as a whole number, or empty when the quantity
        // is null or zero.
        if (rowItem.getQuantity() != null && rowItem.getQuantity() != 0)
            inputField.setText(String.valueOf(rowItem.getQuantity().intValue()));
        layout.addView(inputField);
        builder.setView(layout);
        builder.setPositiveButton(
                R.string.action_dialog_ok,
                (dialog, which) -> onQuantityEntered(inputField, rowItem, placeHolder, dialog, which)
        );
        builder.setNegativeButton(R.string.action_dialog_cancel, null);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            inputField.requestFocus();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
    }

    private void onQuantityEntered(EditText inputField, SaleRecord rowItem, TextView placeHolder, DialogInterface dialogInterface, int i) {
        String value = inputField.getText().toString();
        // Quantities above 100000 are capped, so "250000" becomes 100000. A result of 0, from
        // empty or invalid text, changes nothing, so this editor cannot zero out a line.
        int quantity = parseQuantity(value);
        if (quantity > 100000) {
            quantity = 100000;
        }
        if (quantity != 0) {
            // The row's record is changed in place and the list is not set again, so no observer
            // fires. The text view is updated by hand and the preview request reads the changed
            // record from the list.
            rowItem.setQuantity((double) quantity);
            List<SaleRecord> lineItems = viewModel.getOrderLines().getValue();
            placeHolder.setText(String.valueOf(quantity));
            requestPreview(lineItems);
        }
    }

    private void clearSelections() {
        // Clears the campaign groups, campaigns and offers. It runs after each amount change and
        // after each removed line.
        viewModel.setCampaignGroups(null);
        viewModel.setCampaigns(null);
        viewModel.setOffers(null);
    }

    private void submitDiscountRequest() {
        // Both arguments are safe to dereference because canPreview has already checked them. The
        // reply arrives in onResult under OptionalCampaignTask.taskId and opens the campaign
        // dialog.
        if (canPreview()) {
            new OptionalCampaignTask(context, this)
                    .fetchCampaigns(
                            viewModel.getOrderIdLive().getValue(),
                            viewModel.getSelectedOrderType().getValue()
                                    .getParentId()
                    );
        }
    }

    private void onSubmitFlag(Boolean value) {
        // After a fetch the flag is set back to false, so a redelivered true does not start a
        // second fetch.
        if (value) {
            submitDiscountRequest();
            viewModel.setSummaryUpdated(false);
        }
    }

    private void confirmRemoveItem(int position, SaleRecord record) {
        try {
            // Uses the product's phone field as the confirmation text. If there is no product, the
            // exception is caught and printed, and no dialog is shown.
            DialogUtils.showConfirm(
                    context,
                    record.getCustomer().getPhone(),
                    (dialogInterface, i) -> onRemoveItemConfirmed(position, dialogInterface, i)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRemoveItemConfirmed(int position, DialogInterface dialogInterface, int i) {
        // Removes the line by the position captured when the row was drawn, directly from the
        // view-model list. It then redraws the rows, re-prices, and clears the campaign
        // selections.
        if (viewModel.getOrderLines().getValue() != null) {
            viewModel.getOrderLines().getValue().remove(position);
        }
        renderLineItems(viewModel.getOrderLines().getValue());
        requestPreview(viewModel.getOrderLines().getValue());
        clearSelections();
    }


    private void showDatePicker(int id, Calendar currentDate) {
        // The picked date goes into a new Calendar that keeps the current time of day; the month
        // is the zero-based value from DatePicker. The dialog's minimum date is now, so past days
        // cannot be picked for either field.
        final DatePickerDialog.OnDateSetListener selectionListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(final DatePicker view, final int year, final int month,
                                  final int day) {
                final Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                applyDate(id, calendar);
            }
        };
        Calendar currentCalendar = currentDate;
        if (currentCalendar == null) {
            currentCalendar = Calendar.getInstance();
        }
        final DatePickerDialog datePickerDialog =
                new DatePickerDialog(
                        context,
                        selectionListener,
                        currentCalendar.get(Calendar.YEAR),
                        currentCalendar.get(Calendar.MONTH),
                        currentCalendar.get(Calendar.DAY_OF_MONTH)
                );
        Calendar minimumDate = Calendar.getInstance();
        datePickerDialog.getDatePicker().setMinDate(minimumDate.getTimeInMillis());

        datePickerDialog.show();
    }

    private void applyDate(int sourceId, Calendar selectedDate) {
        // The source view id chooses between the order date and the delivery date; any other id is
        // ignored.
        if (sourceId == binding.orderDateSection.container.getId()) {
            viewModel.setOrderDateLive(selectedDate);
        } else if (sourceId == binding.deliveryDateField.getId()) {
            viewModel.setDeliveryDate(selectedDate);
        }
    }

    private void openProductPicker() {
        // A market and a payment type must both be chosen before products can be added, and each
        // check shows its own error.
        if (validateMarket()) return;
        if (viewModel.getPaymentType().getValue() == null) {
            DialogUtils.showError(context, R.string.order_add_validation_payment_type);
            return;
        }
        AlphaOrderProductDialog dialog =
                AlphaOrderProductDialog.newInstance(
                        viewModel.getSelectedCustomer().getValue() != null
                                ? viewModel.getSelectedCustomer().getValue().getMarketId()
                                : null,
                        viewModel.getCampaigns().getValue(),
                        viewModel.getOrderLines().getValue(),
                        1
                );
        // The listener is set right after show. It is only used later, when the user confirms.
        dialog.show(getChildFragmentManager().beginTransaction(), "product");
        dialog.setListener(new AlphaOrderProductDialog.ConfirmListener() {
            @Override
            public void onConfirm(List<SaleRecord> items) {
                // Null lines are dropped. Each line is rebuilt with the campaign found by
                // findCampaignForLine, and the result replaces the order lines and is re-priced.
                // Confirming an empty selection therefore clears the lines, and the preview is set
                // to null.
                List<SaleRecord> validItems = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(items)) {
                    for (SaleRecord raw : items) {
                        if (raw != null) {
                            validItems.add(new SaleRecord(
                                            raw.getId(),
                                            raw.isActive(),
                                            raw.getCustomer(),
                                            raw.getQuantity(),
                                            viewModel.findCampaignForLine(raw)
                                    )
                            );
                        }
                    }
                }
                viewModel.setOrderLines(validItems);
                requestPreview(validItems);
            }
        });
    }

    private void showGeneralDiscounts(AlphaOrderPreviewDto previewDto) {
        // The container is always cleared first, so a null preview leaves no stale discount rows.
        // A discount with a null name keeps the layout's default title.
        binding.productSection.discountsContainer.removeAllViews();
        if (previewDto != null) {
            if (previewDto.getGeneralDiscounts() != null) {
                for (AlphaOrderPreviewDto.Campaign discount : previewDto.getGeneralDiscounts()) {
                    if (discount != null) {
                        PriceSummaryBinding itemBinding =
                                DataBindingUtil.inflate(
                                        LayoutInflater.from(context),
                                        R.layout.alpha_order_general_discount_list_item,
                                        null,
                                        false
                                );
                        if (discount.getName() != null) {
                            itemBinding.setTitle(discount.getName());
                        }
                        itemBinding.setAmount(discount.getDiscount());
                        binding.productSection.discountsContainer.addView(itemBinding.getRoot());
                    }
                }
            }
        }
    }

    private void showPreviewDialog() {
        // The dialog receives a preview request built from the current lines. The preview it
        // produces is what strict validation checks in draftViewModel before submitting.
        AlphaOrderPreviewDialogFragment.newInstance(
                        buildPreviewRequest(viewModel.getOrderLines().getValue())
                )
                .show(getChildFragmentManager().beginTransaction(), "preview");
    }

}
