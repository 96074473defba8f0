/*
 * Keeps the state of an order entry form and wires database lookups into observable fields. On
 * construction it reads permissions and boolean settings to decide whether the cash/credit choice
 * is shown and which payment type is preset. It also links the selected order type and customer to
 * a summary flag, and the discount and tax amounts to a total. loadOrderDetails fetches an order
 * by id and starts the customer, flag and product loads, and the products feed a map keyed by ref
 * id that the findCampaign methods read. applyOrderDetails restores a saved draft from JSON into
 * the same fields.
 */
package app.alphaorder;

import android.app.Application;
import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.distribution.CustomerProfile;
import app.distribution.DmsOrder;
import app.distribution.InvoiceRecord;
import app.distribution.ItemDiscount;
import app.distribution.ListingRecord;
import app.distribution.SettingRecord;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.AvailableOptionalSpecialCampaignDto;
import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.generic.dto.OrderOfferDTO;
import com.dalveno.generic.dto.alphaOrder.AlphaOrderDetailsDto;
import com.dalveno.generic.dto.alphaOrder.AlphaOrderPreviewDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.model.SaleRecord;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.FeatureAccess;
import app.util.SettingsHelper;

import app.repository.ChemistRepository;
import app.repository.ChemistRepository3;
import app.repository.ChemistRepository4;
import app.repository.InvoiceTypeRepository;
import app.repository.ProductPriceListRepository;
import app.repository.ProductRepository;

import enums.Permission;
import enums.PaymentType;
import constant.SettingKey;

import app.draft.OrderDraft;

public class AlphaOrderFormViewModel extends AndroidViewModel {

    private Long orderId;

    /**
     * Defaults to the moment of construction and is replaced by applyOrderDetails or setOrderDate.
     */
    private Calendar orderDate;
    private String orderReference;
    private String companyCode;
    private int lineCount;

    private boolean alphaSelectOptionalCampaigns;
    private boolean invoiceTypeEnabled;
    /**
     * Set from the order's chemist id in applyOrderDetails and read as the parent id when
     * loadOrderTypes loads active records.
     */
    private MutableLiveData<Long> orderIdLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> cashCreditVisibleLive = new MutableLiveData<>();
    /**
     * Gains one more source on each loadOrderDetails call; loadProducts reads its current value
     * synchronously.
     */
    private MediatorLiveData<ListingRecord> orderDetailsLive = new MediatorLiveData<>();
    private MediatorLiveData<List<InvoiceRecord>> customerCampaignsLive = new MediatorLiveData<>();
    private MutableLiveData<InvoiceRecord> selectedCustomerLive = new MutableLiveData<>();
    private MediatorLiveData<Boolean> customerFlagLive = new MediatorLiveData<>();
    private MediatorLiveData<List<CustomerProfile>> campaignsLive = new MediatorLiveData<>();
    private MediatorLiveData<List<ItemDiscount>> productsLive = new MediatorLiveData<>();
    private MediatorLiveData<List<SaleRecord>> orderLinesLive = new MediatorLiveData<>();
    private MediatorLiveData<List<SaleRecord>> secondaryLinesLive = new MediatorLiveData<>();
    private MutableLiveData<List<String>> campaignNamesLive = new MutableLiveData<>();
    private final ObservableField<String> paymentTypeObservable = new ObservableField<>();
    private final ObservableField<Double> amountObservable = new ObservableField<>();

    private boolean cashCreditOptionEnabled;
    private boolean defaultPaymentCash;

    private MutableLiveData<List<List<CampaignDTO>>> campaignGroupsLive = new MutableLiveData<>();
    private MutableLiveData<List<CampaignDTO>> campaignsListLive = new MutableLiveData<>();
    private MutableLiveData<List<OrderOfferDTO>> offersLive = new MutableLiveData<>();
    private MutableLiveData<AlphaOrderPreviewDto> alphaOrderPreviewLive = new MutableLiveData<>();

    private MutableLiveData<Calendar> orderDateLive = new MutableLiveData<>();
    private MutableLiveData<Calendar> deliveryDateLive = new MutableLiveData<>();
    private MutableLiveData<String> paymentTypeLive = new MutableLiveData<>();
    private ObservableField<String> remarkObservable = new ObservableField<>();

    /**
     * Holds a MediatorLiveData, but no sources are added, so it changes only through
     * setInvoiceFlag.
     */
    private MutableLiveData<Boolean> invoiceFlagLive = new MediatorLiveData<>();
    private MutableLiveData<SettingRecord> selectedOrderTypeLive = new MutableLiveData<>();
    private LiveData<List<SettingRecord>> orderTypesLive;
    private MutableLiveData<AvailableOptionalSpecialCampaignDto> optionalCampaignLive = new MutableLiveData<>();

    private List<AvailableOptionalSpecialCampaignDto> optionalCampaigns;
    private Long currentOrderId;
    /**
     * The last usable location fix, set while a new order is taken; null until then.
     */
    private Double latitude;
    private Double longitude;

    /**
     * Mediator over the selected order type and customer. It becomes true once both are set, and
     * setSummaryUpdated can also post any value directly.
     */
    private MediatorLiveData<Boolean> summaryUpdatedLive = new MediatorLiveData<>();

    private final MutableLiveData<Double> discountAmountLive = new MutableLiveData<>();
    private final MutableLiveData<Double> taxAmountLive = new MutableLiveData<>();
    /**
     * Sum of discount and tax, recomputed whenever either source changes while this mediator has
     * an active observer.
     */
    private final MediatorLiveData<Double> totalLive = new MediatorLiveData<>();
    /**
     * Derived lazily from productsLive by Transformations.map, so it updates only while observed;
     * until then its value, and every lookup through findCampaignById, is null.
     */
    private final LiveData<Map<Long, ItemDiscount>> customerMapLive;

    private AppDatabase database;

    /**
     * Keys each non-null item by its ref id. Example: items with ref ids 5, 7 and 5 give a map of
     * two entries, and key 5 holds the third item because later puts replace earlier ones. A null
     * list throws NullPointerException at the loop.
     */
    private static Map buildCampaignMap(final List<ItemDiscount> campaigns) {
        Map result = new HashMap<Long, ItemDiscount>();
        for (ItemDiscount campaign : campaigns) {
            if (campaign != null) {
                result.put(campaign.getRefId(), campaign);
            }
        }
        return result;
    }

    /**
     * The argument is ignored; updateSummaryState re-reads both the order type and the customer,
     * so either change re-evaluates the pair.
     */
    private void onOrderTypeChanged(final SettingRecord settingRecord) {
        updateSummaryState();
    }

    private void onCustomerChanged(final InvoiceRecord customer) {
        updateSummaryState();
    }

    /**
     * Both handlers ignore their argument and let recalculateTotal re-read the discount and the
     * tax together.
     */
    private void onDiscountChanged(final Double discount) {
        recalculateTotal();
    }

    private void onTaxChanged(final Double tax) {
        recalculateTotal();
    }

    public AlphaOrderFormViewModel(final Application application) {
        super(application);
        // created but never kept
        new MutableLiveData<>();
        customerMapLive = Transformations.map(productsLive, AlphaOrderFormViewModel::buildCampaignMap);
        companyCode = CollectionUtils.getCompanyCode(application.getApplicationContext());
        orderDate = Calendar.getInstance();
        // Casts the application to DalveNoApplication, so constructing with any other Application
        // subclass throws ClassCastException.
        database = ((DalveNoApplication) application).getDatabase();
        // Both flag readers must run before the payment logic below, which reads
        // invoiceTypeEnabled, cashCreditOptionEnabled and defaultPaymentCash.
        readViewFlags(application.getApplicationContext());
        readOrderFlags(application.getApplicationContext());
        // The cash/credit choice is shown only when invoice types are off and the option setting
        // is on. Example: invoiceTypeEnabled false and cashCreditOptionEnabled true gives true.
        boolean canUseCashCredit = !invoiceTypeEnabled && cashCreditOptionEnabled;
        setCashCreditVisible(canUseCashCredit);
        // With both off, no choice is shown, so a fixed type is preset from the default-cash
        // setting: true gives CASH and false gives CREDIT. When invoice types are on, no default
        // is set here.
        if (!invoiceTypeEnabled && !cashCreditOptionEnabled) {
            PaymentType defaultMode = defaultPaymentCash ? PaymentType.CASH : PaymentType.CREDIT;
            setPaymentType(defaultMode.getName());
        }
        paymentTypeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Double amount = CollectionUtils.toDouble(paymentTypeObservable.get());
                amountObservable.set(amount);
            }
        });

        // Lookup lists
        InvoiceTypeRepository orderTypeRepository = InvoiceTypeRepository.getInstance(database);
        // The repository's LiveData is kept as is and returned directly by getOrderTypes.
        orderTypesLive = orderTypeRepository.getInvoiceTypes();

        // Link up LiveData
        summaryUpdatedLive.addSource(selectedOrderTypeLive, this::onOrderTypeChanged);
        summaryUpdatedLive.addSource(selectedCustomerLive, this::onCustomerChanged);
        totalLive.addSource(discountAmountLive, this::onDiscountChanged);
        totalLive.addSource(taxAmountLive, this::onTaxChanged);
    }

    /**
     * Stores the invoice-type and optional-campaign permissions that the constructor and the two
     * public flag getters use.
     */
    private void readViewFlags(final Context ctx) {
        FeatureAccess.isEnabled(ctx, Permission.VIEW_CAMPAIGN);
        invoiceTypeEnabled = FeatureAccess.isEnabled(ctx, Permission.VIEW_INVOICE_TYPE);
        alphaSelectOptionalCampaigns = FeatureAccess.isEnabled(ctx, Permission.ORDER_ALPHA_SELECT_OPTIONAL_CAMPAIGNS);
    }

    /**
     * Stores the cash/credit option and default-cash settings that the constructor combines to
     * choose visibility and the preset payment type.
     */
    private void readOrderFlags(final Context ctx) {
        SettingsHelper.getBooleanSetting(ctx, SettingKey.CALCULATE_VAT);
        SettingsHelper.getBooleanSetting(ctx, SettingKey.APPLY_ADJUSTMENT);
        cashCreditOptionEnabled = SettingsHelper.getBooleanSetting(ctx, SettingKey.ORDER_VIEW_PAYMENT_CASH_CREDIT_OPTION);
        defaultPaymentCash = SettingsHelper.getBooleanSetting(ctx, SettingKey.ORDER_DEFAULT_PAYMENT_OPTION_IS_CASH);
        SettingsHelper.getBooleanSetting(ctx, SettingKey.DELIVERY_DATE_IS_REQUIRED);
        SettingsHelper.getBooleanSetting(ctx, SettingKey.COLLECTION_DATE_IS_REQUIRED);
    }

    /**
     * Sources added here are never removed, so earlier loads stay attached after later calls and
     * keep posting into customerCampaignsLive.
     */
    private void loadCustomerCampaigns(final Long campaignId) {
        ChemistRepository3 customerRepository3 = ChemistRepository3.getInstance(database);
        LiveData<List<InvoiceRecord>> whileLoadingSource = customerRepository3.findForUserMarkets(
                getApplication().getApplicationContext(), campaignId);
        customerCampaignsLive.addSource(whileLoadingSource, customerCampaignsLive::postValue);
    }

    private void loadCustomerFlags(final Long orderId) {
        ChemistRepository4 customerRepository4 = ChemistRepository4.getInstance(database);
        // Forwards the repository's boolean for this id into customerFlagLive, with the same
        // never-removed source as the other loads.
        LiveData<Boolean> whileLoadingSource = customerRepository4.hasChemist(orderId);
        customerFlagLive.addSource(whileLoadingSource, customerFlagLive::postValue);
    }

    public Long getCurrentOrderId() {
        return currentOrderId;
    }

    /**
     * Uses setValue, so it must run on the main thread; the value arrives at observers at once.
     */
    public void setPaymentType(final String name) {
        paymentTypeLive.setValue(name);
    }

    public LiveData<List<SettingRecord>> getOrderTypes() {
        return orderTypesLive;
    }

    /**
     * Builds one line per non-null record with the name_and_code_tv format: the phone is the first
     * argument and the customer name the second, each passed through DialogUtils.displayText
     * first. A null or empty list posts an empty list.
     */
    public void setCampaignNames(final List<CustomerProfile> records) {
        Context ctx = getApplication().getApplicationContext();
        List<String> names = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(records)) {
            for (CustomerProfile campaign : records) {
                if (campaign != null) {
                    final String code = campaign.getPhone();
                    final String campaignName = campaign.getCustomerName();
                    final String codeTitle = DialogUtils.displayText(ctx, code);
                    final String campaignTitle = DialogUtils.displayText(ctx, campaignName);
                    // Locale.US fixes how the format arguments are rendered, whatever the device
                    // locale.
                    final String summary = String.format(
                            Locale.US,
                            ctx.getString(com.dalveno.seliconPlus.bizPharma.R.string.name_and_code_tv),
                            codeTitle,
                            campaignTitle
                    );
                    names.add(summary);
                }
            }
        }
        campaignNamesLive.postValue(names);
    }

    public LiveData<AlphaOrderPreviewDto> getAlphaOrderPreview() {
        return alphaOrderPreviewLive;
    }

    /**
     * Posting here later fires onDiscountChanged through totalLive, which recomputes the total.
     */
    public void setDiscountAmount(final double amount) {
        discountAmountLive.postValue(amount);
    }

    public LiveData<String> getPaymentType() {
        return paymentTypeLive;
    }

    public void setOrderReference(String reference) {
        orderReference = reference;
    }

    public LiveData<List<String>> getOrderSummaries() {
        return campaignNamesLive;
    }

    public void setCampaigns(final List<CampaignDTO> campaigns) {
        campaignsListLive.setValue(campaigns);
    }

    public LiveData<List<CustomerProfile>> getCampaigns() {
        return campaignsLive;
    }

    public void setSelectedCustomer(final InvoiceRecord selectedCustomer) {
        selectedCustomerLive.setValue(selectedCustomer);
    }

    public LiveData<Map<Long, ItemDiscount>> getCustomerMap() {
        return customerMapLive;
    }

    /**
     * Posted, so updateSummaryState runs later through the mediator, not during this call.
     */
    public void setSelectedOrderType(final SettingRecord orderType) {
        selectedOrderTypeLive.postValue(orderType);
    }

    /**
     * Looks up the product's customer id in the product map; a null product or a missing key gives
     * null.
     */
    public ItemDiscount findCampaignByProduct(final CustomerProfile product) {
        if (product != null) {
            return findCampaignById(product.getCustomerId());
        }
        return null;
    }

    public void setOffers(final List<OrderOfferDTO> offers) {
        offersLive.postValue(offers);
    }

    /**
     * Follows the line to its customer, then to that customer's id, then to the map; a null at any
     * step gives null.
     */
    public ItemDiscount findCampaignForLine(final SaleRecord line) {
        if (line != null) {
            return findCampaignByProduct(line.getCustomer());
        }
        return null;
    }

    public void setOrderLines(final List<SaleRecord> lines) {
        orderLinesLive.setValue(lines);
    }

    /**
     * Reads only the map's current value, so lookups made before getCustomerMap is observed and
     * productsLive has emitted return null.
     */
    public ItemDiscount findCampaignById(final Long campaignId) {
        ItemDiscount campaign = null;
        Map<Long, ItemDiscount> productDetailsMap = getCustomerMap().getValue();
        if (productDetailsMap != null) {
            campaign = productDetailsMap.get(campaignId);
        }
        return campaign;
    }

    public void setOptionalCampaign(final AvailableOptionalSpecialCampaignDto optionalCampaign) {
        optionalCampaignLive.postValue(optionalCampaign);
    }

    public LiveData<List<ItemDiscount>> getProducts() {
        return productsLive;
    }

    public void setSummaryUpdated(final Boolean entered) {
        summaryUpdatedLive.postValue(entered);
    }

    public String getOrderReference() {
        return orderReference;
    }

    public void setCashCreditVisible(final Boolean cashCreditVisible) {
        cashCreditVisibleLive.postValue(cashCreditVisible);
    }

    public LiveData<InvoiceRecord> getSelectedCustomer() {
        return selectedCustomerLive;
    }

    public void setOptionalCampaigns(final List<AvailableOptionalSpecialCampaignDto> optionalCampaigns) {
        this.optionalCampaigns = optionalCampaigns;
    }

    public LiveData<SettingRecord> getSelectedOrderType() {
        return selectedOrderTypeLive;
    }

    /**
     * A missing value counts as zero. Example: discount 12.5 and no tax yet gives 12.5. Because
     * the setters post, calling this right after setDiscountAmount can still read the older
     * discount.
     */
    public void recalculateTotal() {
        Double discount = discountAmountLive.getValue();
        if (discount == null) {
            discount = 0.0;
        }
        Double tax = taxAmountLive.getValue();
        if (tax == null) {
            tax = 0.0;
        }
        // Posted, so observers see the new total after this method returns.
        totalLive.postValue(discount + tax);
    }

    public LiveData<List<SaleRecord>> getOrderLines() {
        return orderLinesLive;
    }

    public void setLineCount(final int lineCount) {
        this.lineCount = lineCount;
    }

    public LiveData<AvailableOptionalSpecialCampaignDto> getOptionalCampaign() {
        return optionalCampaignLive;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public LiveData<Boolean> getSummaryUpdated() {
        return summaryUpdatedLive;
    }

    public LiveData<Boolean> getCashCreditVisible() {
        return cashCreditVisibleLive;
    }

    public List<AvailableOptionalSpecialCampaignDto> getOptionalCampaigns() {
        return optionalCampaigns;
    }

    public LiveData<Double> getTotal() {
        return totalLive;
    }

    public int getLineCount() {
        return lineCount;
    }

    public Long getOrderId() {
        return orderId;
    }

    public boolean isAlphaSelectOptionalCampaigns() {
        return alphaSelectOptionalCampaigns;
    }

    public boolean isInvoiceTypeEnabled() {
        return invoiceTypeEnabled;
    }

    /**
     * loadProducts runs at once and reads whatever orderDetailsLive held before this call; it does
     * not wait for the fetch started just above.
     */
    public void loadOrderDetails(final Long orderId) {
        ChemistRepository customerRepository = ChemistRepository.getInstance(database);
        LiveData<ListingRecord> whileLoadingSource = customerRepository.getById(orderId);
        orderDetailsLive.addSource(whileLoadingSource, orderDetailsLive::setValue);
        loadCustomerCampaigns(orderId);
        loadCustomerFlags(orderId);
        loadProducts();
    }

    /**
     * Fills campaignsLive: with activeOnly true it uses records whose parent id is the current
     * orderIdLive value, otherwise all records. Since setOrderIdLive posts, a call made right
     * after it may read the older id.
     */
    public void loadOrderTypes(Boolean activeOnly) {
        ProductRepository presentationRepository = ProductRepository.getInstance(database);

        if (CollectionUtils.isTrue(activeOnly)) {
            LiveData<List<CustomerProfile>> whileLoadingSource = presentationRepository.findByParentId(
                    orderIdLive.getValue());
            campaignsLive.addSource(whileLoadingSource, campaignsLive::setValue);
        } else {
            LiveData<List<CustomerProfile>> whileLoadingSource = presentationRepository.findAll();
            campaignsLive.addSource(whileLoadingSource, campaignsLive::setValue);
        }
    }

    /**
     * Uses the order details value as it stands at the moment of the call. If the details have not
     * arrived yet, nothing is loaded. When productPriceListId is set, the id is used. Otherwise a
     * selected customer with a non-null effectiveTorbeViaId is needed, and its market id is used.
     */
    public void loadProducts() {
        final ProductPriceListRepository productPriceListRepository = ProductPriceListRepository.getInstance(database);
        final ListingRecord orderDetails = getOrderDetails().getValue();
        if (orderDetails != null) {
            LiveData<List<ItemDiscount>> whileLoadingSource;
            if (orderDetails.getProductPriceListId() != null) {
                whileLoadingSource = productPriceListRepository.getProductPriceLists(
                        orderDetails.getId());
                productsLive.addSource(whileLoadingSource, productsLive::postValue);
            } else {
                final InvoiceRecord selectedCustomer = getSelectedCustomer().getValue();
                if (selectedCustomer == null || selectedCustomer.getEffectiveTorbeViaId() == null) {
                    return;
                }
                whileLoadingSource = productPriceListRepository.getProductPriceListsByDate(
                        selectedCustomer.getMarketId());
                productsLive.addSource(whileLoadingSource, productsLive::postValue);
            }
        }
    }

    /**
     * Sets the flag true only when both values are present and never sets it false here. Every
     * call, whether or not both are present, clears the optional campaign and the optional
     * campaign list.
     */
    public void updateSummaryState() {
        SettingRecord selectedOrderType = selectedOrderTypeLive.getValue();
        InvoiceRecord selectedCustomer = selectedCustomerLive.getValue();
        if (selectedOrderType != null && selectedCustomer != null) {
            // setValue is used on the main thread; the mediator callbacks that call this method
            // run there.
            summaryUpdatedLive.setValue(true);
        }
        setOptionalCampaign(null);
        setOptionalCampaigns(null);
    }

    /**
     * A null order does nothing. The order itself supplies the id, creation date and chemist id,
     * and Gson parses the rest from the saved draft JSON. A null or empty JSON string parses to
     * null, so only those first three fields change and the delivery date is left as it was.
     */
    public void applyOrderDetails(final DmsOrder order) {
        if (order == null) {
            return;
        }
        setOrderId(order.getId());
        setOrderDate(order.getCreatedAt());
        // The chemist id goes to orderIdLive, which loadOrderTypes reads as the parent id for
        // active records.
        setOrderIdLive(order.getChemistId());
        Type type = new TypeToken<OrderDraft>() {}.getType();
        String orderJson = order.getSavedOrderJson();
        OrderDraft orderDraft = new Gson().fromJson(orderJson, type);
        if (orderDraft != null) {
            setOrderLines(orderDraft.getOrderLines());
            setCompanyCode(orderDraft.getCompanyCode());
            setOrderReference(orderDraft.getReference());
            setPaymentType(orderDraft.getReference());
            setSelectedOrderType(orderDraft.getOrderType());
            Long customerId = orderDraft.getCustomerId();
            if (customerId != null) {
                // Only the market id is filled in on a new InvoiceRecord; every other customer
                // field keeps what the InvoiceRecord constructor gives it.
                InvoiceRecord selectedCustomer = new InvoiceRecord();
                selectedCustomer.setMarketId(customerId);
                setSelectedCustomer(selectedCustomer);
            }
            setDeliveryDate(order.getDeliveryDate());
        }
    }

    public void applyAlphaOrderDetails(AlphaOrderDetailsDto orderDetails) {
    }

    public ObservableField<Double> getAmountObservable() {
        return amountObservable;
    }

    /**
     * All three resets are posted, so observers see them after this method returns.
     */
    public void resetOrderState() {
        setInvoiceFlag(false);
        setSecondaryLines(null);
        setAlphaOrderPreview(null);
    }

    public LiveData<List<SaleRecord>> getSecondaryLines() {
        return secondaryLinesLive;
    }

    public void setSecondaryLines(final List<SaleRecord> secondaryLines) {
        secondaryLinesLive.postValue(secondaryLines);
    }

    public LiveData<List<List<CampaignDTO>>> getCampaignGroups() {
        return campaignGroupsLive;
    }

    public void setTaxAmount(final double amount) {
        taxAmountLive.postValue(amount);
    }

    public LiveData<ListingRecord> getOrderDetails() {
        return orderDetailsLive;
    }

    public void setCampaignGroups(final List<List<CampaignDTO>> campaignGroups) {
        campaignGroupsLive.postValue(campaignGroups);
    }

    public LiveData<List<InvoiceRecord>> getCustomerCampaigns() {
        return customerCampaignsLive;
    }

    public LiveData<Calendar> getOrderDateLive() {
        return orderDateLive;
    }

    /**
     * Updates only the plain field; orderDateLive is separate and changes only through
     * setOrderDateLive.
     */
    public void setOrderDate(Calendar orderDate) {
        this.orderDate = orderDate;
    }

    public LiveData<Calendar> getDeliveryDate() {
        return deliveryDateLive;
    }

    public void setDeliveryDate(Calendar deliveryDate) {
        deliveryDateLive.postValue(deliveryDate);
    }

    public ObservableField<String> getRemarkObservable() {
        return remarkObservable;
    }

    public void resetTax(final Double grossAmount) {

    }

    public void resetDiscount(final Double grossAmount) {

    }

    public Calendar getOrderDate() {
        return orderDate;
    }

    public void setOrderDateLive(final Calendar orderDate) {
        orderDateLive.postValue(orderDate);
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setInvoiceFlag(Boolean invoiceFlag) {
        invoiceFlagLive.postValue(invoiceFlag);
    }

    public LiveData<Boolean> getInvoiceFlagLive() {
        return invoiceFlagLive;
    }

    public LiveData<Boolean> getCustomerFlag() {
        return customerFlagLive;
    }

    public void setAlphaOrderPreview(AlphaOrderPreviewDto preview) {
        alphaOrderPreviewLive.postValue(preview);
    }

    public void setOrderIdLive(Long orderId) {
        orderIdLive.postValue(orderId);
    }

    public LiveData<Long> getOrderIdLive() {
        return orderIdLive;
    }

    /**
     * The double is boxed into the nullable field, so once this is called latitude is no longer
     * null.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
