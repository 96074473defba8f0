/*
 * Drives an order entry screen. It reads the launch arguments into a fragment-scoped
 * OrderViewModel and observes that model's LiveData to fill the market and invoice-type spinners,
 * the product suggestions and the line-item rows. User edits to dates, payment option, quantities
 * and product picks are pushed back into the model, and most of them end in refreshPreview. Once a
 * chemist, a market, an invoice type (when shown), a payment option and items are present,
 * refreshPreview sends a price request; its result comes back through onResult and is redrawn by
 * onPricePreview. Submission waits on the loading flag of an activity-scoped
 * PricePreviewViewModel, drafts are stored and deleted locally under one shared id, and for order
 * statuses 1 and 4 location fixes are fed into the view model.
 */
package com.dalveno.generic.ui.dms;

import app.databinding.AmountCodeBinding;
import app.databinding.DmsOrderManageFragmentBinding;
import app.databinding.ChipOrderItemBinding;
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
import ordering.MimeTypes;
import app.order.OrderPreviewDialogFragment;
import app.order.PricePreviewViewModel;
import app.order.OrderViewModel;
import app.order3.OrderProductDialog;
import app.order4.OrderSubmitPresenter;
import app.order4.PricePreviewPresenter;
import app.repository.ProductRepository;
import app.repository.ProductRepository2;
import app.util.FeatureAccess;
import order.OrderCreateTask;
import order.OrderDetailsLoader;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import enums.PaymentType;
import enums.Permission;
import app.draft.OrderDraft;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.dto.dms.OrderPreviewRequest;
import com.dalveno.generic.dto.dms.OrderRequest;
import com.dalveno.generic.dto.dms.PricePreviewDto;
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
import java.util.List;
import java.util.Map;

/**
 * Serves as the ResultListener for every presenter it creates, and as the Play services connection
 * callback that starts location updates once the client connects.
 */
public class DmsOrderManageFragment extends Fragment implements ResultListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private DmsOrderManageFragmentBinding binding;
    private OrderViewModel orderViewModel;
    /**
     * Activity-scoped, so the preview dialog opened from this screen and this fragment read and
     * write the same preview and loading state.
     */
    private PricePreviewViewModel previewViewModel;
    /**
     * Also activity-scoped; calling setOrderUpdated on it is how a successful edit is reported
     * outside this fragment.
     */
    private MimeTypes editViewModel;
    /**
     * Set in onAttach, which runs before onActivityCreated, and used for dialogs, adapters,
     * inflaters and permission checks.
     */
    private Context context;
    /**
     * Created and replaced by setupLocation and released in onDestroy; fusedLocationClient and
     * locationCallback exist only after onConnected has found a location permission.
     */
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    public DmsOrderManageFragment() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Runs after onCreateView, so binding is already set. The view models are fetched first
     * because readArguments writes into orderViewModel. setupLocation must follow readArguments
     * because it checks the order status those arguments set. Observers are attached after the
     * arguments, so the first values they receive already reflect them, and the toolbar title is
     * chosen last from that same status.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        binding.setViewModel(orderViewModel);
        editViewModel = new ViewModelProvider(requireActivity()).get(MimeTypes.class);
        previewViewModel = new ViewModelProvider(requireActivity()).get(PricePreviewViewModel.class);
        // Clears any preview or loading state left in the activity-scoped model by an earlier
        // visit to this screen.
        previewViewModel.reset();
        readArguments();
        setupLocation();
        bindClickListeners();
        observeViewModel();
        initializeScreen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void addProductQuantity(CustomerProfile product, Boolean addWithCreate,
                                   Double quantity) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.order_add_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (DmsOrderManageFragmentBinding) DataBindingUtil.inflate(inflater,
                R.layout.dms_order_manage_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Required for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this
        // fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    /**
     * Stops location delivery and disconnects the client. The null checks cover statuses other
     * than 1 and 4, where setupLocation returns early and creates neither object.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (googleApiClient != null
                && (googleApiClient.isConnected() || googleApiClient.isConnecting())) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Called by GoogleApiClient after connect(). If neither fine nor coarse location is granted it
     * does nothing: no updates start and nothing here requests the permission.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    // The order status is checked again for each batch of fixes, and fixes that
                    // arrive while the status is neither 1 nor 4 are dropped.
                    if (orderViewModel.getOrderStatus() != 1
                            && orderViewModel.getOrderStatus() != 4) {
                        return;
                    }
                    List<Location> locationList = locationResult.getLocations();
                    for (Location location : locationList) {
                        if (location != null) {
                            double lat = location.getLatitude();
                            double lon = location.getLongitude();
                            // A fix whose latitude or longitude equals zero is skipped. Each
                            // accepted fix passes its latitude to onAmountChanged and its
                            // longitude to onDiscountChanged, so when one result holds several
                            // locations the last accepted one is what remains.
                            if (CollectionUtils.notEqual(lat, 0d) && CollectionUtils.notEqual(lon, 0d)) {
                                orderViewModel.onAmountChanged(lat);
                                orderViewModel.onDiscountChanged(lon);
                            }
                        }
                    }
                }
            };
            // A null Looper makes the callback run on the looper of the thread that calls
            // onConnected.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback,
                    null /* Looper */);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_campaign) {
            openCampaignList();
            return true;
        }
        return false;
    }

    /**
     * Hides the campaign action when VIEW_CAMPAIGN is not enabled; nothing in this method makes
     * the item visible again.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        boolean permitted = FeatureAccess.isEnabled(context, Permission.VIEW_CAMPAIGN);
        if (!permitted) {
            MenuItem item = menu.findItem(R.id.action_campaign);
            if (item != null) {
                item.setVisible(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast throws ClassCastException if the hosting activity is not a HomeActivity.
        HomeActivity homeActivity = (HomeActivity) requireActivity();
        homeActivity.onFragmentResumed();
    }

    /**
     * Dispatches on the result type. In each branch an ErrorResult is turned into a thrown
     * exception that the branch's own catch only prints, so a failed request leaves the screen as
     * it was and shows no message.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }

        if (CollectionUtils.isEqual(result.getType(), OrderSubmitPresenter.requestType)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // The stored draft is deleted only after a successful submit, so a failed submit
                // keeps it.
                this.clearDraft();

                // For status 4 the success dialog cannot be cancelled, and its OK button moves to
                // the dashboard. Other statuses stay on this screen and show a success message
                // instead.
                if (orderViewModel.getOrderStatus() == 4) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false)
                            .setTitle(R.string.dialog_title_success)
                            .setMessage(R.string.order_add_submit_successful)
                            .setPositiveButton(R.string.action_dialog_ok, (dialog, which) -> {
                                // Move to dashboard
                                Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                                        .navigate(R.id.dest_dashboard);
                            }).create().show();
                } else {
                    DialogUtils.showSuccess(context, binding.getRoot(),
                            R.string.dialog_title_success,
                            R.string.order_add_submit_successful);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), OrderDetailsLoader.messageId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                if (result.getData() instanceof OrderDTO) {
                    OrderDTO orderDTO = (OrderDTO) result.getData();
                    // Campaign groups from the loaded order are applied only while the view model
                    // has no campaigns yet, so a later result does not overwrite them.
                    boolean campaignsMissing = orderViewModel.getCampaigns().getValue() == null;
                    if (campaignsMissing && orderDTO != null) {
                        orderViewModel.setCampaignGroups(orderDTO.getApplicableCampaignList());
                        handleApplicableCampaigns(orderDTO.getApplicableCampaignList());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), OrderCreateTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                DialogUtils.showSuccess(context, binding.getRoot(),
                        R.string.dialog_title_success,
                        R.string.edit_successful);
                // Tells the activity-scoped edit model that the order was changed.
                editViewModel.setOrderUpdated(Boolean.TRUE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), PricePreviewPresenter.requestType)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                if (result.getData() instanceof PricePreviewDto) {
                    PricePreviewDto preview = (PricePreviewDto) result.getData();
                    // Setting the preview fires observePreview, which redraws line items,
                    // additional discounts and totals.
                    orderViewModel.setPricePreview(preview);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Turns the chosen invoice type into the allowed payment options: the visible flag enables
     * cash and the archived flag enables credit. If both are true, the order is enabled and the
     * user picks the option. If only visible is true, the order is disabled and the option is
     * forced to cash. If neither is true, the order is disabled and no option is set. A null type,
     * which is the spinner placeholder, changes nothing.
     */
    private void applyInvoiceType(SettingRecord invoiceType) {
        if (invoiceType == null) {
            return;
        }
        // Runs before the flags are read, so a blank payment term first wipes the current payment
        // option and both radio buttons.
        clearPaymentSelectionIfEmpty();

        boolean cashEnabled = CollectionUtils.isTrue(invoiceType.getVisible());
        boolean creditEnabled = CollectionUtils.isTrue(invoiceType.getArchived());
        boolean bothEnabled = cashEnabled && creditEnabled;

        orderViewModel.setOrderEnabled(bothEnabled);

        if (bothEnabled) {
            return;
        }

        if (cashEnabled) {
            orderViewModel.setPaymentOption(PaymentType.CASH.getName());
        } else if (creditEnabled) {
            orderViewModel.setPaymentOption(PaymentType.CREDIT.getName());
        }
    }

    /**
     * Parses the typed quantity and caps it at 100000, so typing 250000 stores 100000. Blank or
     * non-numeric text parses to 0 and leaves the row untouched. The value is written onto the
     * row's SaleRecord in place, the row's text is updated, and pricing is requested again.
     */
    private void applyQuantityInput(EditText input, SaleRecord item, TextView quantityView,
                                    DialogInterface dialog, int which) {
        int qty = parseQuantity(input.getText().toString());

        if (qty > 100000) {
            qty = 100000;
        }
        if (qty == 0) {
            return;
        }

        item.setQuantity((double) qty);
        // The preview request is built from the view model's current item list rather than from
        // the edited row alone.
        List<SaleRecord> lines = orderViewModel.getItemList().getValue();

        quantityView.setText(String.valueOf(qty));
        refreshPreview(lines);
    }

    /**
     * Both product controls open the same picker, and the discard button goes through
     * onSubmitClicked, which deletes the stored draft.
     */
    private void bindClickListeners() {
        binding.productLayout.addProductButton.setOnClickListener(v -> onProductPickerClicked(v));
        binding.productLayout.addProductIcon.setOnClickListener(v -> onProductButtonClicked(v));
        binding.collectionDateLayout.container.setOnClickListener(v -> onDateClicked(v));
        binding.saleTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onPaymentTypeChecked(group, checkedId));
        binding.deliveryDateText.setOnClickListener(v -> onPlannedDateClicked(v));
        binding.saveButton.setOnClickListener(v -> onSaveClicked(v));
        binding.previewButton.setOnClickListener(v -> onPreviewButtonClicked(v));
        binding.discardButton.setOnClickListener(v -> onSubmitClicked(v));
    }

    /**
     * Builds the snapshot that saveDraft serializes to JSON. Chemist, market, invoice type, items
     * and preview are copied only when present, while sale type and currency code are copied even
     * when they are null.
     */
    private OrderDraft buildDraft() {
        OrderDraft draft = new OrderDraft();

        if (orderViewModel.getOrderDetail().getValue() != null) {
            draft.setChemistId(orderViewModel.getOrderDetail().getValue().getId());
            draft.setChemistName(orderViewModel.getOrderDetail().getValue().getName());
            draft.setChemistCode(orderViewModel.getOrderDetail().getValue().getCode());
        }
        if (orderViewModel.getSelectedCustomer().getValue() != null) {
            draft.setMarketId(orderViewModel.getSelectedCustomer().getValue().getMarketId());
        }

        draft.setSaleType(orderViewModel.getPaymentOption().getValue());

        if (orderViewModel.getPaymentType().getValue() != null) {
            draft.setInvoiceType(orderViewModel.getPaymentType().getValue());
        }
        if (orderViewModel.getItemList().getValue() != null) {
            draft.setLineItems(orderViewModel.getItemList().getValue());
        }
        if (orderViewModel.getPricePreview().getValue() != null) {
            draft.setPricePreview(orderViewModel.getPricePreview().getValue());
        }

        draft.setCurrencyCode(orderViewModel.getCurrencyCode());
        return draft;
    }

    /**
     * Carries the same header fields as buildOrderRequest, but its line items come from the list
     * passed in and drop zero-quantity lines; the delivery date is added only when a collection
     * date is set.
     */
    private OrderPreviewRequest buildPreviewRequest(
            List<SaleRecord> selectedItems) {
        OrderPreviewRequest request = new OrderPreviewRequest();
        request.setId(orderViewModel.getOrderId());

        ListingRecord chemist = orderViewModel.getOrderDetail().getValue();
        if (chemist != null) {
            request.setChemistId(chemist.getId());
        }

        request.setSaleType(orderViewModel.getPaymentOption().getValue());

        if (orderViewModel.getPaymentType().getValue() != null) {
            request.setInvoiceTypeId(orderViewModel.getPaymentType().getValue().getParentId());
        }
        if (orderViewModel.getSelectedCustomer().getValue() != null) {
            request.setMarketId(orderViewModel.getSelectedCustomer().getValue().getMarketId());
        }

        request.setLineItems(buildPreviewLineItems(selectedItems));

        Calendar planned = orderViewModel.getCollectionDate().getValue();
        if (planned != null) {
            request.setDeliveryDate(DateUtils.toServerDate(planned));
        }
        return request;
    }

    /**
     * Builds the submit payload from the view model. Null items and items without a product are
     * skipped, and quantities are copied as they are, including zero. With no items at all,
     * lineItems is never set on the request.
     */
    private OrderRequest buildOrderRequest() {
        OrderRequest request = new OrderRequest();
        request.setId(orderViewModel.getOrderId());

        ListingRecord chemist = orderViewModel.getOrderDetail().getValue();
        if (chemist != null) {
            request.setChemistId(chemist.getId());
        }

        request.setSaleType(orderViewModel.getPaymentOption().getValue());

        if (orderViewModel.getPaymentType().getValue() != null) {
            request.setInvoiceTypeId(orderViewModel.getPaymentType().getValue().getParentId());
        }
        if (orderViewModel.getSelectedCustomer().getValue() != null) {
            request.setMarketId(orderViewModel.getSelectedCustomer().getValue().getMarketId());
        }

        Calendar deliveryDate = orderViewModel.getCollectionDate().getValue();
        if (deliveryDate != null) {
            request.setDeliveryDate(DateUtils.toServerDate(deliveryDate));
        }
        List<SaleRecord> lineItems = orderViewModel.getItemList().getValue();
        if (CollectionUtils.isNotEmpty(lineItems)) {
            ArrayList<OrderRequest.LineItem> list = new ArrayList<>();
            for (SaleRecord item : lineItems) {
                if (item != null) {
                    CustomerProfile product = item.getCustomer();
                    if (product != null) {
                        OrderRequest.LineItem lineItem = new OrderRequest.LineItem();
                        lineItem.setId(item.getId());
                        lineItem.setProductId(product.getCustomerId());
                        lineItem.setQuantity(item.getQuantity());
                        list.add(lineItem);
                    }
                }
            }
            request.setLineItems(list);
        }
        return request;
    }

    /**
     * Returns null, not an empty list, when the input is null or empty; if every line has a null
     * or zero quantity, it returns an empty list. Example: lines with quantities 3, 0 and null
     * yield one entry. A line without a product is still sent, with no product id.
     */
    private List<OrderPreviewRequest.LineItem> buildPreviewLineItems(
            List<SaleRecord> selectedItems) {
        List<OrderPreviewRequest.LineItem> items = null;
        if (CollectionUtils.isNotEmpty(selectedItems)) {
            items = new ArrayList<>();
            for (SaleRecord item : selectedItems) {
                if (item == null) {
                    continue;
                }
                CustomerProfile product = item.getCustomer();
                OrderPreviewRequest.LineItem i = new OrderPreviewRequest.LineItem();
                if (item.getQuantity() != null && item.getQuantity() != 0) {
                    i.setId(item.getId());
                    if (product != null) {
                        i.setProductId(product.getCustomerId());
                    }
                    i.setQuantity(item.getQuantity());
                    items.add(i);
                }
            }
        }
        return items;
    }

    /**
     * Whenever credit availability changes, the product list is reloaded with the new flag.
     */
    private void observeBooleanState(LiveData<Boolean> stateLiveData) {
        stateLiveData.observe(this.getViewLifecycleOwner(), orderViewModel::loadProductList);
    }

    private void observeCampaignGroups(LiveData<List<List<CampaignDTO>>> groupsLiveData) {
        groupsLiveData.observe(this.getViewLifecycleOwner(), actualData -> handleCampaignList(actualData));
    }

    private void observeChemist(LiveData<ListingRecord> chemistLiveData) {
        chemistLiveData.observe(this.getViewLifecycleOwner(), changedState -> onChemistChanged(changedState));
    }

    private void observeInvoiceType(LiveData<SettingRecord> invoiceTypeLiveData) {
        invoiceTypeLiveData.observe(this.getViewLifecycleOwner(), invoiceTypeChanged -> applyInvoiceType(invoiceTypeChanged));
    }

    private void observeInvoiceTypes(LiveData<List<SettingRecord>> typesLiveData) {
        typesLiveData.observe(this.getViewLifecycleOwner(), actualData -> setupInvoiceTypeSpinner(actualData));
    }

    private void observeLineItems(LiveData<List<SaleRecord>> listLiveData) {
        listLiveData.observe(this.getViewLifecycleOwner(), changedState -> onLineItemsChanged(changedState));
    }

    private void observeMarket(LiveData<InvoiceRecord> customerLiveData) {
        customerLiveData.observe(this.getViewLifecycleOwner(), changedState -> onMarketChanged(changedState));
    }

    private void observeMarkets(LiveData<List<InvoiceRecord>> customersLiveData) {
        customersLiveData.observe(this.getViewLifecycleOwner(), actualData -> setupMarketSpinner(actualData));
    }

    /**
     * Each id stored by setDistributorId in readArguments starts loadOrderDetails.
     */
    private void observeOrderId(LiveData<Long> orderIdLiveData) {
        orderIdLiveData.observe(this.getViewLifecycleOwner(), orderViewModel::loadOrderDetails);
    }

    private void observePreview(LiveData<PricePreviewDto> previewLiveData) {
        previewLiveData.observe(this.getViewLifecycleOwner(), preview -> onPricePreview(preview));
    }

    private void observePrimaryLineItems(LiveData<List<SaleRecord>> lineItemsLiveData) {
        lineItemsLiveData.observe(this.getViewLifecycleOwner(), lineItems -> renderPrimaryLineItems(lineItems));
    }

    private void observeProductSuggestions(
            LiveData<List<String>> suggestionsLiveData) {
        suggestionsLiveData.observe(this.getViewLifecycleOwner(),
                actualData -> setupProductSuggestions(actualData));
    }

    /**
     * New products go to updateItemDescriptions, and the resulting descriptions reach
     * setupProductSuggestions through observeProductSuggestions.
     */
    private void observeProducts(LiveData<List<CustomerProfile>> productsLiveData) {
        productsLiveData.observe(this.getViewLifecycleOwner(), orderViewModel::updateItemDescriptions);
    }

    private void observeSaleType(LiveData<String> saleTypeLiveData) {
        saleTypeLiveData.observe(this.getViewLifecycleOwner(), stringValue -> onSaleTypeChanged(stringValue));
    }

    private void observeSchemeMap(LiveData<Map<Long, ItemDiscount>> mapLiveData) {
        mapLiveData.observe(this.getViewLifecycleOwner(), changedState -> handleSchemeMap(changedState));
    }

    private void observeSchemes(LiveData<List<ItemDiscount>> liveData) {
        liveData.observe(this.getViewLifecycleOwner(), changedState -> handleSchemeList(changedState));
    }

    private void observeSubmitState(LiveData<Boolean> booleanLiveData) {
        booleanLiveData.observe(this.getViewLifecycleOwner(), booleanValue -> onSubmitStateChanged(booleanValue));
    }

    /**
     * Any change to the total amount field clears the campaign groups, campaigns and offers;
     * resetPricing runs after that.
     */
    private void observeTotalAmount(ObservableField<Double> amountField) {
        amountField.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        clearPricingFields();
                        resetPricing();
                    }
                });
    }

    /**
     * Every LiveData observer here uses the view lifecycle owner, so it detaches when the view is
     * destroyed and receives the current value as soon as it is attached. The submit trigger comes
     * from previewViewModel; all other sources are on orderViewModel.
     */
    private void observeViewModel() {
        observeOrderId(orderViewModel.getDistributorId());
        observeMarkets(orderViewModel.getCustomerList());
        observeMarket(orderViewModel.getSelectedCustomer());
        observeBooleanState(orderViewModel.getCreditAvailable());
        observeProducts(orderViewModel.getProductList());
        observeSchemes(orderViewModel.getPriceList());
        observeSchemeMap(orderViewModel.getPriceMap());
        observeLineItems(orderViewModel.getItemList());
        observeProductSuggestions(orderViewModel.getItemDescriptions());
        observeTotalAmount(orderViewModel.getTotalAmountField());
        observeCampaignGroups(orderViewModel.getCampaignGroups());
        observePreview(orderViewModel.getPricePreview());
        observeSaleType(orderViewModel.getPaymentOption());
        observeSubmitState(previewViewModel.getLoading());
        observePrimaryLineItems(orderViewModel.getSelectedItems());
        observeChemist(orderViewModel.getOrderDetail());
        observeInvoiceTypes(orderViewModel.getPaymentTypeList());
        observeInvoiceType(orderViewModel.getPaymentType());
    }

    /**
     * Any change of chemist requests pricing again for the current items; refreshPreview sends
     * nothing until all required inputs are present.
     */
    private void onChemistChanged(ListingRecord chemist) {
        refreshPreview(orderViewModel.getItemList().getValue());
    }

    private void onDateClicked(View view) {
        showDatePicker(view.getId(), orderViewModel.getCollectionDate().getValue());
    }

    /**
     * Routes the picked date by the id of the view that opened the picker; an id matching neither
     * view is ignored.
     */
    private void onDateSelected(int viewId, Calendar selectedCalendar) {
        if (viewId == binding.collectionDateLayout.container.getId()) {
            orderViewModel.setCollectionDate(selectedCalendar);
        } else if (viewId == binding.deliveryDateText.getId()) {
            orderViewModel.setDeliveryDate(selectedCalendar);
        }
    }

    /**
     * Only deletes the stored draft and shows a message; the values on screen stay as they are.
     */
    private void onDiscardConfirmed() {
        clearDraft();

        DialogUtils.showSuccess(context, binding.getRoot(),
                R.string.dialog_title_success,
                R.string.discard_successful);
    }

    /**
     * Only redraws the rows and requests no pricing. Because of this, onPricePreview writing the
     * item list does not start another preview request.
     */
    private void onLineItemsChanged(List<SaleRecord> lineItems) {
        renderSecondaryLineItems(lineItems);
    }

    /**
     * Every market change, including a change to the placeholder, reloads the price list.
     */
    private void onMarketChanged(InvoiceRecord market) {
        orderViewModel.loadPriceList();
    }

    /**
     * The isChecked tests ignore the button that was unchecked, and the -1 id sent by clearCheck
     * matches neither button, so no option is set in that case.
     */
    private void onPaymentTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == binding.cashRadio.getId() && binding.cashRadio.isChecked()) {
            orderViewModel.setPaymentOption(PaymentType.CASH.getName());
        } else if (checkedId == binding.creditRadio.getId() && binding.creditRadio.isChecked()) {
            orderViewModel.setPaymentOption(PaymentType.CREDIT.getName());
        }
    }

    private void onPlannedDateClicked(View view) {
        showDatePicker(view.getId(), orderViewModel.getDeliveryDate().getValue());
    }

    private void onPreviewButtonClicked(View view) {
        onPreviewClicked();
    }

    /**
     * Preview lines with a quantity replace the item list, which redraws the rows. Discounts and
     * totals are redrawn even for a null preview, which empties the discounts and sets the totals
     * to zero.
     */
    private void onPricePreview(PricePreviewDto preview) {
        if (preview != null) {
            orderViewModel.setItemList(mapPreviewLineItems(preview));
        }
        renderAdditionalDiscounts(preview);
        applyPreviewTotals(preview);
    }

    /**
     * The reset drops any earlier preview, so the dialog starts fresh. Validation here does not
     * require a preview, because the dialog is what fetches one.
     */
    private void onPreviewClicked() {
        previewViewModel.reset();

        // Show the preview dialog once the order is valid
        if (validateOrder(false)) {
            showPreviewDialog();
        }
    }

    private void onProductButtonClicked(View view) {
        showProductPicker();
    }

    private void onProductPickerClicked(View view) {
        showProductPicker();
    }

    /**
     * Example: the suggestion "A-B-Name" is looked up as the normalized "Name"; a suggestion
     * without '-' is used whole, since lastIndexOf returns -1. The lookup is observed with the
     * fragment as owner, and each value it emits opens a quantity dialog. Any exception is
     * swallowed.
     */
    private void onProductSuggestionSelected(ArrayAdapter adapter, AdapterView<?> parent,
                                             View view, int position, long id) {
        try {
            binding.productLayout.productSearchInput.setText("");
            String selected = (String) adapter.getItem(position);
            if (selected != null) {
                // The product name follows the last '-' of the suggestion
                String localCode = CollectionUtils.normalize(selected.substring(selected.lastIndexOf("-") + 1));

                ProductRepository
                        .getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase())
                        .findByName(localCode)
                        .observe(this, data -> showQuantityDialog(data));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Blank or non-numeric input reaches addProductQuantity as a quantity of 0.
     */
    private void onQuantityConfirmed(CustomerProfile product, EditText input,
                                     DialogInterface dialog, int which) {
        int quantity = parseQuantity(input.getText().toString());
        addProductQuantity(product, Boolean.TRUE, (double) quantity);
    }

    /**
     * Rows with a null or zero quantity cannot be removed through this icon.
     */
    private void onRemoveClicked(boolean emptyQuantity, int index, SaleRecord saleRecord,
                                 View view) {
        if (!emptyQuantity) {
            confirmRemoveLineItem(index, saleRecord);
        }
    }

    /**
     * Keeps the radio buttons in step with the view model and asks for new pricing.
     */
    private void onSaleTypeChanged(String saleType) {
        selectPaymentType(saleType);
        refreshPreview(orderViewModel.getItemList().getValue());
    }

    private void onSaveClicked(View view) {
        saveDraft();
    }

    private void onSubmitClicked(View view) {
        onDiscardConfirmed();
    }

    /**
     * Only true triggers submission. The flag is then set to null, so if LiveData replays true to
     * a new observer after the view is recreated, the same order is not submitted twice.
     */
    private void onSubmitStateChanged(Boolean submitButtonEnabled) {
        if (CollectionUtils.isTrue(submitButtonEnabled)) {
            submitIfValid();
            previewViewModel.setLoading(null);
        }
    }

    /**
     * Behaves like the remove icon and returns true to consume the long click.
     */
    private boolean onLineItemLongClick(boolean emptyQuantity, int index, SaleRecord saleRecord,
                                        View view) {
        if (!emptyQuantity) {
            confirmRemoveLineItem(index, saleRecord);
        }
        return true;
    }

    /**
     * A touch-down on the invoice-type spinner clears the payment term, so the next
     * applyInvoiceType also clears the payment option. Returning false lets the spinner handle the
     * touch as usual.
     */
    private boolean onSpinnerTouched(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            orderViewModel.setPaymentTerm(null);
        }
        v.performClick();
        return false;
    }

    private void onEditQuantityClicked(SaleRecord saleRecord,
                                       ChipOrderItemBinding listItemBinding, View view) {
        showEditQuantityDialog(saleRecord, listItemBinding.amountText);
    }

    /**
     * Opens the campaign list with TYPE 1 and adds CHEMIST_ID only when a chemist is loaded.
     */
    private void openCampaignList() {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 1);
        if (orderViewModel.getOrderDetail().getValue() != null) {
            bundle.putLong("CHEMIST_ID",
                    orderViewModel.getOrderDetail().getValue().getId());
        }
        Navigation.findNavController(requireActivity(), R.id.my_nav_host_fragment)
                .navigate(R.id.dest_campaign_list, bundle);
    }

    /**
     * With no arguments, nothing is set. For status 0, 1 or 4, the chemist id is read only if it
     * is present, since getLong would otherwise return 0, and null is stored when it is absent.
     * Status 3 restores a saved DmsOrder and status 2 loads an OrderDTO; a wrongly typed ORDER
     * value fails the cast. Any other status only records the status.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            final int orderStatus = arguments.getInt("TYPE", 0);
            orderViewModel.setOrderStatus(orderStatus);
            if (orderStatus == 0 || orderStatus == 1 || orderStatus == 4) {
                Long chemistId = null;
                if (arguments.containsKey("CHEMIST_ID")) {
                    chemistId = arguments.getLong("CHEMIST_ID");
                }
                orderViewModel.setDistributorId(chemistId);
            } else if (orderStatus == 3) {
                DmsOrder order = (DmsOrder) arguments.getSerializable("ORDER");
                orderViewModel.restoreOrderState(order);
            } else if (orderStatus == 2) {
                OrderDTO data = (OrderDTO) arguments.getSerializable("ORDER");
                orderViewModel.onOrderSaved(data);
            }
        }
    }

    /**
     * Runs only for statuses 1 and 4. It first removes the previous callback and client so
     * repeated calls do not stack updates, then asks for high-accuracy fixes every 10 seconds. The
     * updates themselves start in onConnected after connect().
     */
    private void setupLocation() {
        if (orderViewModel.getOrderStatus() != 1
                && orderViewModel.getOrderStatus() != 4) {
            return;
        }
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (googleApiClient != null) googleApiClient.disconnect();
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(10 * 1000);
        if (context != null) {
            googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
        }
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    /**
     * Changes the list it receives by putting a null placeholder first. Example: [A] becomes
     * [null, A]; since its size is 2, A is preselected. Otherwise the selection follows the
     * current payment type's label, and index 0 is used when none is set. The listener maps a
     * position back into this same list, so choosing the placeholder sets the payment type to
     * null.
     */
    private void setupInvoiceTypeSpinner(List<SettingRecord> invoiceTypeList) {
        if (invoiceTypeList == null) {
            invoiceTypeList = new ArrayList<>();
        }

        // If the list already starts with null, for example when the same list is delivered again,
        // no second placeholder is added.
        if (invoiceTypeList.isEmpty() || invoiceTypeList.get(0) != null) {
            invoiceTypeList.add(0, null);
        }

        List<String> labels = new ArrayList<>();
        for (SettingRecord type : invoiceTypeList) {
            String label = type == null
                    ? getResources().getString(R.string.common_please_select)
                    : DialogUtils.translate(context, type.getLabel());
            labels.add(label);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item,
                labels);
        binding.invoiceTypeLayout.spinner.setAdapter(adapter);

        int selectedIndex = 0;
        if (orderViewModel.getPaymentType().getValue() != null) {
            selectedIndex = DialogUtils.indexOfLabel(labels,
                    orderViewModel.getPaymentType().getValue().getLabel());
        }
        // A single real option overrides any earlier match.
        if (invoiceTypeList.size() == 2) {
            selectedIndex = 1;
        }
        binding.invoiceTypeLayout.spinner.setSelection(selectedIndex);

        final List<SettingRecord> listCopy = invoiceTypeList;
        binding.invoiceTypeLayout.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        orderViewModel.setPaymentType(listCopy.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        binding.invoiceTypeLayout.spinner.setOnTouchListener((v, event) -> onSpinnerTouched(v, event));
    }

    /**
     * Builds the same kind of placeholder-first list as the invoice-type spinner, with a parallel
     * id list used to find the current market. With exactly one real market, it is also written as
     * the selected customer, which triggers a price-list load.
     */
    private void setupMarketSpinner(List<InvoiceRecord> markets) {
        if (markets == null) {
            markets = new ArrayList<>();
        }

        if (markets.isEmpty() || markets.get(0) != null) {
            markets.add(0, null);
        }

        List<Long> marketIds = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (InvoiceRecord market : markets) {
            String label;
            if (market == null) {
                marketIds.add(null);
                label = getResources().getString(R.string.common_please_select);
            } else {
                marketIds.add(market.getMarketId());
                label = DialogUtils.translate(context, market.getMarketName());
            }
            labels.add(label);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                labels);
        binding.marketLayout.spinner.setAdapter(adapter);

        int selectedIndex = 0;
        if (orderViewModel.getSelectedCustomer().getValue() != null) {
            selectedIndex = DialogUtils.indexOfId(marketIds, orderViewModel.getSelectedCustomer().getValue().getMarketId());
        }
        if (markets.size() == 2) {
            orderViewModel.setSelectedCustomer(markets.get(1));
            selectedIndex = 1;
        }
        binding.marketLayout.spinner.setSelection(selectedIndex);

        final List<InvoiceRecord> listCopy = markets;
        binding.marketLayout.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing the placeholder clears the order state and the items before the
                        // market is cleared.
                        if (position == 0) {
                            orderViewModel.clearOrderState();
                            orderViewModel.setItemList(null);
                        }
                        orderViewModel.setSelectedCustomer(listCopy.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    /**
     * Clears the old rows before the null check, so a null preview leaves the area empty. Inside
     * the loop, the local binding hides the field, which is why this.binding is used to reach the
     * container.
     */
    private void renderAdditionalDiscounts(PricePreviewDto preview) {
        binding.additionalDiscountLayout.removeAllViews();
        if (preview == null || preview.getAdditionalDiscounts() == null) {
            return;
        }
        for (PricePreviewDto.AdditionalDiscountDto item : preview.getAdditionalDiscounts()) {
            if (item == null) {
                continue;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            AmountCodeBinding binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.dms_order_additional_discount_list_item,
                    null,
                    false);
            if (item.getOffer() != null) {
                binding.setCode(item.getOffer().getName());
            }
            binding.setAmount(item.getDiscount());
            this.binding.additionalDiscountLayout.addView(binding.getRoot());
        }
    }


    /**
     * A name that matches neither cash nor credit leaves both radio buttons as they are.
     */
    private void selectPaymentType(String paymentTypeName) {
        RadioButton target = null;
        if (CollectionUtils.isSameText(paymentTypeName, PaymentType.CASH.getName())) {
            target = binding.cashRadio;
        } else if (CollectionUtils.isSameText(paymentTypeName, PaymentType.CREDIT.getName())) {
            target = binding.creditRadio;
        }
        if (target == null) {
            return;
        }
        target.setChecked(true);
    }

    /**
     * Example: "12" gives 12. Null, blank, "12.5" or a value beyond int range gives 0, and the
     * last two also print a stack trace.
     */
    private int parseQuantity(String value) {
        int quantity = 0;
        if (value == null || value.trim().length() <= 0) {
            return quantity;
        }
        try {
            quantity = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return quantity;
    }

    /**
     * The order state is cleared on every call, even when no request is sent. The request uses the
     * list passed in, while canSubmitOrder checks the view model's list.
     */
    private void refreshPreview(List<SaleRecord> items) {
        orderViewModel.clearOrderState();

        // Get price preview for the order
        if (canSubmitOrder()) {
            new PricePreviewPresenter(context, this)
                    .calculatePrice(buildPreviewRequest(items));
        }
    }

    private void clearPricingFields() {
        orderViewModel.setCampaignGroups(null);
        orderViewModel.setCampaigns(null);
        orderViewModel.setOffers(null);
    }

    private static void handleCampaignList(List<List<CampaignDTO>> campaignGroups) {
    }

    private static void handleSchemeMap(Map<Long, ItemDiscount> schemeMap) {
    }

    private static void handleSchemeList(List<ItemDiscount> discountList) {
    }

    private void resetPricing() {
    }

    /**
     * Status 2 shows the edit title; every other status shows the add title.
     */
    private void updateToolbarTitle() {
        if (orderViewModel.getOrderStatus() == 2) {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_order_edit);
        } else {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_order_add);
        }
    }

    private void initializeScreen() {
        updateToolbarTitle();
    }

    /**
     * Splits preview lines by quantity. Example: quantities 5, 0 and null give an item list of one
     * line and two selected items, and editable is set to true. A null preview, or one without
     * lines, sets selected items to null and returns null.
     */
    private List<SaleRecord> mapPreviewLineItems(PricePreviewDto preview) {
        List<SaleRecord> lineItems = null;
        List<SaleRecord> selectedLineItems = null;
        if (preview != null && preview.getLineItems() != null) {
            List<PricePreviewDto.LineItemDto> previewLineItems = preview.getLineItems();
            lineItems = new ArrayList<>();
            selectedLineItems = new ArrayList<>();
            for (PricePreviewDto.LineItemDto item : previewLineItems) {
                SaleRecord lineItem = new SaleRecord();
                lineItem.setCustomer(ProductMapper.toProductFromPricePreview(item.getProduct()));
                lineItem.setQuantity(item.getQuantity());
                lineItem.setDiscount(item.getUnitPrice());
                lineItem.setUnitPrice(item.getPrice());
                lineItem.setTax(item.getVat());
                lineItem.setTotal(item.getDiscount());
                lineItem.setSubtotal(item.getBonus());
                // A null total quantity stays null; any other value is converted to a double.
                lineItem.setTotalQty(item.getTotalQuantity() == null ? null : item.getTotalQuantity().doubleValue());
                lineItem.setNetAmount(item.getTotalAmount());
                lineItem.setTotalDiscount(item.getTotalDiscount());
                if (item.getQuantity() != null && item.getQuantity() != 0) {
                    lineItems.add(lineItem);
                } else {
                    orderViewModel.setEditable(Boolean.TRUE);
                    selectedLineItems.add(lineItem);
                }
            }
        }
        // Update selected items
        orderViewModel.setSelectedItems(selectedLineItems);

        return lineItems;
    }

    /**
     * Draws the selected items into extraItemsLayout; null entries are skipped, but their indexes
     * still count when finding the last row.
     */
    private void renderPrimaryLineItems(List<SaleRecord> items) {
        binding.productLayout.extraItemsLayout.removeAllViews();
        if (!CollectionUtils.isNotEmpty(items)) {
            return;
        }

        int total = items.size();
        for (int i = 0; i < total; i++) {
            SaleRecord item = items.get(i);
            if (item == null) {
                continue;
            }
            View view = createLineItemView(i, item, i == total - 1);
            if (view != null) {
                binding.productLayout.extraItemsLayout.addView(view);
            }
        }
    }

    /**
     * Draws the main item list into orderItemsLayout, using the same rules as
     * renderPrimaryLineItems.
     */
    private void renderSecondaryLineItems(List<SaleRecord> items) {
        binding.productLayout.orderItemsLayout.removeAllViews();
        if (!CollectionUtils.isNotEmpty(items)) {
            return;
        }

        int total = items.size();
        for (int i = 0; i < total; i++) {
            SaleRecord item = items.get(i);
            if (item == null) {
                continue;
            }
            View view = createLineItemView(i, item, i == total - 1);
            if (view != null) {
                binding.productLayout.orderItemsLayout.addView(view);
            }
        }
    }

    /**
     * Fills one row binding from the SaleRecord. The row index is its position in the list being
     * drawn, and the last row is marked not editable. A click opens the quantity editor, and both
     * the icon and a long press ask to remove the row.
     */
    private View createLineItemView(int index, SaleRecord item, boolean lastItem) {
        if (item == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        ChipOrderItemBinding itemBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.dms_order_list_item_layout,
                null,
                false);

        if (item.getCustomer() != null) {
            itemBinding.setProductName(item.getCustomer().getPhone());
            itemBinding.setUnit(item.getCustomer().getCustomerName());
        }
        // A null or zero quantity counts as empty; it controls both the hidden and visible flags
        // and blocks removal.
        boolean emptyQty = item.getQuantity() == null
                || item.getQuantity() == 0;

        itemBinding.setHidden(emptyQty);
        itemBinding.setVisible(!emptyQty);
        itemBinding.setDiscountPercent(item.getTotal());
        itemBinding.setPrice(item.getUnitPrice());
        itemBinding.setQuantity(item.getQuantity());
        itemBinding.setUnitPrice(item.getDiscount());
        itemBinding.setSubTotal(item.getNetAmount());
        itemBinding.setAmount(item.getTax());
        itemBinding.setBonusAmount(item.getSubtotal());
        itemBinding.setEditable(!lastItem);

        itemBinding.itemLinearLayout.setOnClickListener(v -> onEditQuantityClicked(item, itemBinding, v));
        itemBinding.bonusIcon.setOnClickListener(v -> onRemoveClicked(emptyQty, index, item, v));
        itemBinding.getRoot().setOnLongClickListener(v -> onLineItemLongClick(emptyQty, index, item, v));

        return itemBinding.getRoot();
    }

    /**
     * Builds a new adapter for each list of suggestions, and the click listener refers to that
     * same adapter, so positions resolve against the list being shown.
     */
    private void setupProductSuggestions(List<String> suggestions) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                suggestions);
        binding.productLayout.productSearchInput.setAdapter(adapter);
        binding.productLayout.productSearchInput.setOnItemClickListener((parent, view, position, id) -> onProductSuggestionSelected(adapter, parent, view, position, id));
    }

    /**
     * If the item has no customer, the resulting exception is printed and no dialog appears.
     */
    private void confirmRemoveLineItem(int position, SaleRecord item) {
        try {
            DialogUtils.showDeleteConfirmation(context, item.getCustomer().getPhone(),
                    (dialog, which) -> removeLineItem(position, dialog, which));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes from the LiveData's list in place without setValue, so observers are not notified.
     * That is why the rows are redrawn and pricing is requested here explicitly. The position is
     * the row's index from the last drawing.
     */
    private void removeLineItem(int position, DialogInterface dialog, int which) {
        if (orderViewModel.getItemList().getValue() != null) {
            orderViewModel.getItemList().getValue().remove(position);
        }
        renderSecondaryLineItems(orderViewModel.getItemList().getValue());
        refreshPreview(orderViewModel.getItemList().getValue());
        clearPricingFields();
    }

    /**
     * Does nothing while a payment term is set; once the term is blank, it clears the payment
     * option, the radio group and both buttons.
     */
    private void clearPaymentSelectionIfEmpty() {
        if (!CollectionUtils.isBlank(orderViewModel.getPaymentTerm())) {
            return;
        }
        orderViewModel.setPaymentOption(null);
        binding.saleTypeGroup.clearCheck();
        binding.cashRadio.setChecked(false);
        binding.creditRadio.setChecked(false);
    }

    /**
     * Sums over preview lines that have a quantity: bonuses go to setStatusCode, quantities to
     * setDiscountPercent and total quantities to setTaxPercent. Example: lines with quantities 2
     * and 3 give 5 for setDiscountPercent. A null preview sets all three to zero.
     */
    private void applyPreviewTotals(PricePreviewDto preview) {
        int discountValue = 0;
        int taxValue = 0;
        int amountValue = 0;
        if (preview != null && preview.getLineItems() != null) {
            List<PricePreviewDto.LineItemDto> lineItems = preview.getLineItems();
            for (PricePreviewDto.LineItemDto item : lineItems) {
                if (item == null || item.getQuantity() == null) {
                    continue;
                }
                discountValue += item.getBonus();
                taxValue += item.getQuantity();
                amountValue += item.getTotalQuantity();
            }
        }
        orderViewModel.setStatusCode(discountValue);
        orderViewModel.setDiscountPercent(taxValue);
        orderViewModel.setTaxPercent(amountValue);
    }

    /**
     * Runs the same checks as validateOrder without a preview, but shows no warnings;
     * refreshPreview uses it to decide whether a request can be sent.
     */
    private boolean canSubmitOrder() {
        if (orderViewModel.getOrderDetail().getValue() == null) {
            return false;
        }

        if (orderViewModel.getSelectedCustomer().getValue() == null) {
            return false;
        }

        if (orderViewModel.isInvoiceTypeVisible()
                && orderViewModel.getPaymentType().getValue() == null) {
            return false;
        }

        if (orderViewModel.getPaymentOption().getValue() == null) {
            return false;
        }

        return !CollectionUtils.isEmpty(orderViewModel.getItemList().getValue());
    }

    /**
     * Shows the market warning itself, so callers only need to return.
     */
    private boolean validateMarket() {
        if (orderViewModel.getSelectedCustomer().getValue() == null) {
            DialogUtils.showWarning(context, R.string.order_validation_market);
            return false;
        }
        return true;
    }

    /**
     * The first failing check wins, in this order: chemist, market, invoice type (only when it is
     * visible), payment option, items and, when requiresPreview is true, the shared preview.
     * Example: with a market but no payment option, only the payment-type warning is shown.
     */
    private boolean validateOrder(boolean requiresPreview) {
        int errorResId = 0;
        if (orderViewModel.getOrderDetail().getValue() == null) {
            errorResId = R.string.order_validation_chemist;
        } else if (!validateMarket()) {
            return false;
        } else if (orderViewModel.isInvoiceTypeVisible()
                && orderViewModel.getPaymentType().getValue() == null) {
            errorResId = R.string.order_add_validation_invoice_type;
        } else if (orderViewModel.getPaymentOption().getValue() == null) {
            errorResId = R.string.order_add_validation_payment_type;
        } else if (CollectionUtils.isEmpty(orderViewModel.getItemList().getValue())) {
            errorResId = R.string.order_add_validation_product;
        } else if (requiresPreview
                && previewViewModel.getPricePreview().getValue() == null) {
            errorResId = R.string.order_add_validation_preview_failed;
        }
        if (errorResId != 0) {
            DialogUtils.showWarning(context, errorResId);
            return false;
        }
        return true;
    }

    private void handleApplicableCampaigns(List<List<CampaignDTO>> campaignGroups) {
    }

    /**
     * Status 2 goes through submitEditedOrder; every other status builds and sends a new order.
     */
    private void submitIfValid() {
        boolean valid = validateOrder(true);
        if (!valid) {
            return;
        }
        if (orderViewModel.getOrderStatus() == 2) {
            submitEditedOrder();
        } else {
            submitOrder();
        }
    }

    private void submitEditedOrder() {
    }

    /**
     * The outcome comes back through onResult under OrderSubmitPresenter's request type.
     */
    private void submitOrder() {
        OrderRequest orderRequest = this.buildOrderRequest();
        new OrderSubmitPresenter(context, this).submitOrder(orderRequest);
    }

    /**
     * The date passed in is used only as the date first shown, and today is used when it is null.
     * The earliest date that can be picked is the current moment, so past days cannot be chosen.
     */
    private void showDatePicker(final int viewId, Calendar minDate) {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                // Starts from the current time, so the picked date keeps today's time of day.
                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.set(Calendar.YEAR, year);
                selectedCalendar.set(Calendar.MONTH, month);
                selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                onDateSelected(viewId, selectedCalendar);
            }
        };

        Calendar initialDate = minDate == null ? Calendar.getInstance() : minDate;
        DatePickerDialog dialog = new DatePickerDialog(
                context,
                listener,
                initialDate.get(Calendar.YEAR),
                initialDate.get(Calendar.MONTH),
                initialDate.get(Calendar.DAY_OF_MONTH));
        Calendar today = Calendar.getInstance();
        dialog.getDatePicker().setMinDate(today.getTimeInMillis());
        dialog.show();
    }

    /**
     * Pre-fills the whole-number part of the quantity, so 2.7 shows as "2", and leaves the field
     * empty for null or zero. OK goes to applyQuantityInput; cancel changes nothing.
     */
    private void showEditQuantityDialog(SaleRecord item, TextView quantityView) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.common_quantity);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(20, 0, 20, 0);

        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (item.getQuantity() != null && item.getQuantity() != 0) {
            Double quantity = item.getQuantity();
            input.setText(String.valueOf(quantity.intValue()));
        }
        container.addView(input);

        builder.setView(container);

        builder.setPositiveButton(R.string.action_dialog_ok,
                (dialog, which) -> applyQuantityInput(input, item, quantityView, dialog, which));
        builder.setNegativeButton(R.string.action_dialog_cancel, null);

        Dialog alertDialog = builder.create();

        // Request focus on the EditText field
        Window window = alertDialog.getWindow();
        if (window != null) {
            input.requestFocus();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        alertDialog.show();
    }

    /**
     * Requires a market and then a payment option, warning about the first one missing. The dialog
     * receives the market id, the loaded products, the current items and the value 1.
     */
    private void showProductPicker() {
        if (!validateMarket()) {
            return;
        }
        if (orderViewModel.getPaymentOption().getValue() == null) {
            DialogUtils.showWarning(context, R.string.order_add_validation_payment_type);
            return;
        }

        // Open product list dialog
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Long marketId = orderViewModel.getSelectedCustomer().getValue() == null
                ? null
                : orderViewModel.getSelectedCustomer().getValue().getMarketId();
        OrderProductDialog selectionDialog =
                OrderProductDialog.newInstance(
                        marketId,
                        orderViewModel.getProductList().getValue(),
                        orderViewModel.getItemList().getValue(),
                        1);
        selectionDialog.show(ft, "product");
        // The chosen records replace the whole item list with fresh copies priced by
        // findPriceByItem, and null entries are skipped. An empty selection stores an empty list,
        // not null. Pricing is then requested for the new list.
        selectionDialog.setListener(new OrderProductDialog.OnProductsSelectedListener() {
            @Override
            public void onProductsSelected(List<SaleRecord> result) {
                List<SaleRecord> items = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(result)) {
                    for (SaleRecord item : result) {
                        if (item == null) continue;
                        items.add(new SaleRecord(item.getId(),
                                item.isActive(),
                                item.getCustomer(),
                                item.getQuantity(),
                                orderViewModel.findPriceByItem(item)));
                    }
                }
                orderViewModel.setItemList(items);
                refreshPreview(items);
            }
        });
    }

    /**
     * Asks for a quantity for the product found from a suggestion; the field starts empty, and
     * cancel does nothing.
     */
    private void showQuantityDialog(CustomerProfile product) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.common_quantity);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(20, 0, 20, 0);

        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        container.addView(input);

        builder.setView(container);

        builder.setPositiveButton(R.string.action_dialog_ok,
                (dialog, which) -> onQuantityConfirmed(product, input, dialog, which));
        builder.setNegativeButton(R.string.action_dialog_cancel, null);

        Dialog alertDialog = builder.create();

        // Request focus on the EditText field
        Window window = alertDialog.getWindow();
        if (window != null) {
            input.requestFocus();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        alertDialog.show();
    }

    /**
     * Builds the preview request from the current item list and hands it to the dialog, which
     * works with the shared previewViewModel.
     */
    private void showPreviewDialog() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        OrderPreviewDialogFragment.newInstance(
                        buildPreviewRequest(orderViewModel.getItemList().getValue()))
                .show(ft, "preview");
    }

    /**
     * Stores the draft under getSelectedDistributorId, the same key clearDraft deletes by. The
     * total is taken only when a preview exists, and the delivery date is the collection date,
     * which can be null. The full screen state is kept as JSON from buildDraft.
     */
    private void saveDraft() {
        DmsOrder orderRecord = new DmsOrder();
        orderRecord.setId(orderViewModel.getSelectedDistributorId());
        orderRecord.setCreatedAt(orderViewModel.getOrderDate());
        if (orderViewModel.getOrderDetail().getValue() != null) {
            orderRecord.setChemistId(orderViewModel.getOrderDetail().getValue().getId());
            orderRecord.setChemistName(orderViewModel.getOrderDetail().getValue().getName());
            orderRecord.setChemistCode(orderViewModel.getOrderDetail().getValue().getCode());
        }
        if (orderViewModel.getPricePreview().getValue() != null) {
            orderRecord.setTotal(orderViewModel.getPricePreview().getValue().getTotal());
        }

        Calendar collectionDate = orderViewModel.getCollectionDate().getValue();

        orderRecord.setDeliveryDate(collectionDate);
        orderRecord.setSavedOrderJson(new Gson().toJson(buildDraft()));

        // Save draft order
        ProductRepository2
                .getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase())
                .saveProduct(orderRecord);

        // Show success message
        DialogUtils.showSuccess(context, binding.getRoot(),
                R.string.dialog_title_success,
                R.string.save_successful);
    }

    /**
     * Deletes the stored draft by the same id that saveDraft wrote.
     */
    private void clearDraft() {
        ProductRepository2
                .getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase())
                .deleteProductById(orderViewModel.getSelectedDistributorId());
    }

}
