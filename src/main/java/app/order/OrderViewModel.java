/*
 * Holds the state of an order-entry screen as LiveData and data-binding fields that outlive
 * configuration changes. The constructor reads permission and setting flags once to decide whether
 * ordering is enabled. When both invoice type and payment option are hidden, it also presets a
 * default payment option. Load methods attach repository LiveData as sources of MediatorLiveData
 * fields, and the price list is turned into an id-keyed map that the findPrice methods read.
 * restoreOrderState refills the state from a saved order and its Gson-encoded draft, and
 * clearOrderState resets part of it. Setters using postValue apply later on the main thread;
 * setters using setValue apply at once and must be called on the main thread.
 */
package app.order;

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

import app.model.SaleRecord;

import app.repository.ChemistRepository;
import app.repository.ChemistRepository3;
import app.repository.ChemistRepository4;
import app.repository.InvoiceTypeRepository;
import app.repository.ProductPriceListRepository;
import app.repository.ProductRepository;

import app.util.FeatureAccess;
import app.util.SettingsHelper;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.dto.OrderOfferDTO;
import com.dalveno.generic.dto.dms.PricePreviewDto;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import enums.PaymentType;
import enums.Permission;
import constant.SettingKey;

import app.draft.OrderDraft;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderViewModel extends AndroidViewModel {
    private AppDatabase database;
    private LiveData<List<SettingRecord>> paymentTypeList;
    private boolean invoiceTypeVisible;
    private boolean paymentOptionVisible;
    /**
     * Posted once from the constructor; true only when the invoice type is hidden and the payment
     * option is shown.
     */
    private MutableLiveData<Boolean> orderEnabled = new MutableLiveData<>();
    private boolean defaultPaymentIsCash;

    /**
     * Read at call time by loadProductList to filter products; restoreOrderState fills it from the
     * saved order's chemist id.
     */
    private MutableLiveData<Long> distributorIdData = new MutableLiveData<>();
    /**
     * A plain field rather than an observable one; restoreOrderState fills it with the saved
     * order's own id.
     */
    private Long selectedDistributorId;

    public void setSelectedDistributorId(Long selectedDistributorId) {
        this.selectedDistributorId = selectedDistributorId;
    }

    public Long getSelectedDistributorId() {
        return selectedDistributorId;
    }



    public OrderViewModel(Application application) {
        super(application);
        // Instance field initializers run before this body, so inputText, totalAmountField and the
        // LiveData fields already exist here even though some are declared further down.
        currencyCode = CollectionUtils.getCurrencyCode(application.getApplicationContext());
        database = ((DalveNoApplication)application).getDatabase();
        // config settings
        loadInvoiceSettings(application.getApplicationContext());
        loadOrderSettings(application.getApplicationContext());
        // For example, invoice type hidden and payment option shown gives true, while a visible
        // invoice type gives false whatever the payment flag.
        boolean isOrderEnabled = !invoiceTypeVisible && paymentOptionVisible;
        setOrderEnabled(isOrderEnabled);
        // With both hidden, the payment option is preset to the CASH or CREDIT name.
        // setPaymentOption uses setValue, so the view model must be constructed on the main
        // thread.
        if (!invoiceTypeVisible && !paymentOptionVisible) {
            PaymentType defaultPaymentOption = defaultPaymentIsCash ? PaymentType.CASH : PaymentType.CREDIT;
            setPaymentOption(defaultPaymentOption.getName());
        }
        // set input listener
        inputText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every change to inputText is parsed and mirrored into totalAmountField, which
                // keeps the two fields in step.
                Double amount = CollectionUtils.parseAmount(inputText.get());
                totalAmountField.set(amount);
            }
        });
        // initialize repository
        InvoiceTypeRepository invoiceTypeRepository = InvoiceTypeRepository.getInstance(database);
        paymentTypeList = invoiceTypeRepository.getInvoiceTypes();
    }

    /**
     * Stores only the payment flags that the constructor reads; the other settings are read into
     * locals.
     */
    private void loadOrderSettings(Context context) {
        // calculate tax and discounts
        boolean calculateVat = SettingsHelper.getBooleanSetting(context, SettingKey.CALCULATE_VAT);
        boolean applyAdjustments = SettingsHelper.getBooleanSetting(context, SettingKey.APPLY_ADJUSTMENT);
        // payment option
        paymentOptionVisible = SettingsHelper.getBooleanSetting(context, SettingKey.ORDER_VIEW_PAYMENT_CASH_CREDIT_OPTION);
        defaultPaymentIsCash = SettingsHelper.getBooleanSetting(context, SettingKey.ORDER_DEFAULT_PAYMENT_OPTION_IS_CASH);
        // delivery date option
        boolean deliveryDateIsMandatory = SettingsHelper.getBooleanSetting(context, SettingKey.DELIVERY_DATE_IS_REQUIRED);
        // collection date option
        boolean collectionDateIsMandatory = SettingsHelper.getBooleanSetting(context, SettingKey.COLLECTION_DATE_IS_REQUIRED);
    }

    private void loadInvoiceSettings(Context context) {
        // invoice campaign
        boolean campaignAccess = FeatureAccess.isEnabled(context, Permission.VIEW_CAMPAIGN);
        // invoice type
        invoiceTypeVisible = FeatureAccess.isEnabled(context, Permission.VIEW_INVOICE_TYPE);
    }

    /**
     * Resolves a price through the item, then its CustomerProfile, then that profile's customer
     * id; a null at any step returns null.
     */
    public ItemDiscount findPriceByItem(SaleRecord item) {
        if (item == null) return null;
        CustomerProfile product = item.getCustomer();
        return findPriceByProduct(product);
    }

    public ItemDiscount findPriceByProduct(CustomerProfile product) {
        if (product == null) return null;
        Long productId = product.getCustomerId();
        return findPriceById(productId);
    }

    public ItemDiscount findPriceById(Long productId) {
        // Transformations.map only computes while getPriceMap has an active observer. Without one
        // this value stays null, and every lookup returns null.
        final Map<Long, ItemDiscount> priceMap = getPriceMap().getValue();
        if (priceMap == null) return null;
        return priceMap.get(productId);
    }

    /**
     * Null entries are skipped. For duplicate refIds the later entry replaces the earlier one:
     * [A(ref 5), B(ref 5)] gives {5: B}.
     */
    private static Map<Long, ItemDiscount> mapPricesById(List<ItemDiscount> itemDiscounts) {
        Map<Long, ItemDiscount> map = new HashMap<>();
        for (ItemDiscount itemDiscount : itemDiscounts) {
            if (itemDiscount == null) continue;
            map.put(itemDiscount.getRefId(), itemDiscount);
        }
        return map;
    }



    private MediatorLiveData<ListingRecord> orderDetail = new MediatorLiveData<>();
    private Long orderId;

    private MediatorLiveData<List<InvoiceRecord>> customerList = new MediatorLiveData<>();
    private MutableLiveData<InvoiceRecord> selectedCustomer = new MutableLiveData<>();

    private MediatorLiveData<Boolean> creditAvailable = new MediatorLiveData<>();

    private MediatorLiveData<List<CustomerProfile>> productList = new MediatorLiveData<>();
    private MediatorLiveData<List<ItemDiscount>> priceList = new MediatorLiveData<>();

    private MediatorLiveData<List<SaleRecord>> itemList = new MediatorLiveData<>();
    private MediatorLiveData<List<SaleRecord>> selectedItems = new MediatorLiveData<>();

    private MutableLiveData<List<String>> itemDescriptions = new MutableLiveData<>();

    /**
     * Starts at 0, which is a passing status; validationPassed is only posted once setOrderStatus
     * runs.
     */
    private int orderStatus = 0;

    private final ObservableField<String> inputText = new ObservableField<>();
    private final ObservableField<Double> totalAmountField = new ObservableField<>();


    private MutableLiveData<List<List<CampaignDTO>>> campaignGroups = new MutableLiveData<>();

    private MutableLiveData < List<CampaignDTO> > campaigns = new MutableLiveData<>();
    private MutableLiveData < List<SaleRecord> > extraItems = new MutableLiveData<>();
    private MutableLiveData < List<OrderOfferDTO> > offers = new MutableLiveData<>();
    private MutableLiveData<PricePreviewDto> pricePreview = new MutableLiveData<>();

    private MutableLiveData<Calendar> collectionDate = new MutableLiveData<>();
    private MutableLiveData<Calendar> deliveryDate = new MutableLiveData<>();
    private MutableLiveData<String> paymentOption = new MutableLiveData<>();
    private ObservableField<String> remarkField = new ObservableField<>();

    private MutableLiveData<Boolean> editable = new MediatorLiveData<>();

    private final MutableLiveData<Integer> statusCode = new MutableLiveData<>();

    private final MutableLiveData<Integer> discountPercent = new MutableLiveData<>();

    private final MutableLiveData<Integer> taxPercent = new MutableLiveData<>();

    private MutableLiveData<SettingRecord> paymentType = new MutableLiveData<>();

    /**
     * Must stay declared after priceList, because field initializers run in textual order and map
     * needs a non-null priceList.
     */
    private LiveData<Map<Long, ItemDiscount>> priceMapData = Transformations.map(
            priceList,
            OrderViewModel::mapPricesById
    );

    private MutableLiveData<Boolean> validationPassed = new MutableLiveData<>();

    private String currencyCode;

    /**
     * Defaults to the moment this view model is created; restoreOrderState replaces it with the
     * saved creation time.
     */
    private Calendar orderDate = Calendar.getInstance();

    private String paymentTerm;

    /**
     * Each call adds sources to the mediators. loadPriceList then reads orderDetail's current
     * value, so it returns early unless a detail has already been delivered.
     */
    public void loadOrderDetails(Long orderId) {
        ChemistRepository chemistRepository = ChemistRepository.getInstance(database);
        orderDetail.addSource(chemistRepository.getById(orderId),orderDetail::setValue);
        loadCustomers(orderId);
        loadCreditStatus(orderId);
        loadPriceList();
    }

    private void loadCustomers(Long customerOrDistributorId) {
        ChemistRepository3 r = ChemistRepository3.getInstance(database);
        // The order id passed in is used as the id for the market query, and results are posted
        // rather than set.
        customerList.addSource(r.findForUserMarkets(getApplication().getApplicationContext(), customerOrDistributorId), customerList::postValue);
    }

    private void loadCreditStatus(Long orderId) {
        ChemistRepository4 r4 = ChemistRepository4.getInstance(database);
        creditAvailable.addSource(r4.hasChemist(orderId), creditAvailable::postValue);
    }

    public void loadProductList(Boolean productsOfDistributor) {
        ProductRepository productRepository = ProductRepository.getInstance(database);
        if (CollectionUtils.isTrue(productsOfDistributor)){
            // Uses the distributor id's value at call time; a later setDistributorId does not
            // re-query.
            productList.addSource(productRepository.findByParentId(distributorIdData.getValue()),productList::setValue);
        } else {
            productList.addSource(productRepository.findAll(),productList::setValue);
        }
    }

    public void loadPriceList() {
        ProductPriceListRepository priceListRepository = ProductPriceListRepository.getInstance(database);
        ListingRecord order = getOrderDetail().getValue();
        if (order == null) return;

        // A saved order uses its own price lists, and a new order falls back to the selected
        // customer's market. Without a customer or market id the previous source is kept.
        if (order.getId() !=null){
            replacePriceListSource(priceListRepository.getProductPriceLists(order.getId()));
        } else {
            final InvoiceRecord selectedChemist = getSelectedCustomer().getValue();
            if (selectedChemist == null) return;
            if (selectedChemist.getMarketId() == null) return;
            replacePriceListSource(priceListRepository.getProductPriceListsByDate(selectedChemist.getMarketId()));
        }
    }

    private LiveData<List<ItemDiscount>> priceListSource;

    /**
     * Keeps only one repository source feeding priceList at a time; if the old source were not
     * removed, its later emissions would overwrite prices from the new query.
     */
    private void replacePriceListSource(LiveData<List<ItemDiscount>> source) {
        if (priceListSource != null) {
            priceList.removeSource(priceListSource);
        }
        priceListSource = source;
        priceList.addSource(source, priceList::postValue);
    }

    public void clearOrderState() {
        // All resets go through postValue, so the getters still return the old values until the
        // main thread applies them.
        editable.postValue(false);
        setSelectedItems(null);
        setDiscountPercent(null);
        setTaxPercent(null);
        setStatusCode(null);
        setPricePreview(null);
    }

    public void restoreOrderState(DmsOrder savedOrder) {
        if (savedOrder == null) return;
        // distributor
        Long selectedDistributorId = savedOrder.getId();
        setSelectedDistributorId(
                selectedDistributorId
        );
        setOrderDate(savedOrder.getCreatedAt());
        Long distributorId = savedOrder.getChemistId();
        // setDistributorId uses setValue, so restoreOrderState must be called on the main thread.
        setDistributorId(distributorId);

        // order draft
        String payload = savedOrder.getSavedOrderJson();
        Gson gson = new Gson();
        Type type = new TypeToken<OrderDraft>(){}.getType();
        // Gson returns null for a null or empty payload, and the method then stops with only the
        // distributor ids and order date restored.
        OrderDraft orderDraft = gson.fromJson(payload, type);

        if (orderDraft == null) return;

        // items
        List<SaleRecord> saleRecords = orderDraft.getItems();
        setItemList(saleRecords);
        // currency code
        setCurrencyCode(orderDraft.getCurrencyCode());
        // Price preview
        PricePreviewDto pricePreview = orderDraft.getPricePreview();
        // Posted, so getPricePreview().getValue() still returns the previous preview until the
        // main thread delivers this one.
        setPricePreview(pricePreview);
        // payment terms
        setPaymentTerm(orderDraft.getPaymentTerm());

        // The draft's payment term feeds both paymentTerm and the payment option.
        setPaymentOption(orderDraft.getPaymentTerm());
        setPaymentType(orderDraft.getPaymentType());
        // customer
        Long selectedCustomerId = orderDraft.getSelectedCustomerId();
        if (selectedCustomerId != null) {
            // Only the market id is restored into a fresh InvoiceRecord, which is the value
            // loadPriceList reads to find prices for an order without an id.
            InvoiceRecord c = new InvoiceRecord ();
            c.setMarketId(selectedCustomerId);
            setSelectedCustomer(c);
        }
        // collection date
        setCollectionDate(savedOrder.getDeliveryDate());
    }

    public void onAmountChanged(Double d) {
    }
    public void onDiscountChanged(Double d) {
    }
    public void onOrderSaved(OrderDTO d) {
    }

    public LiveData<List<String>> getItemDescriptions() {
        return itemDescriptions;
    }

    public void setDiscountPercent(Integer discountPercent1) {
        discountPercent.postValue(discountPercent1);
    }


    public LiveData<List<CustomerProfile>> getProductList() {
        return productList;
    }

    public void setTaxPercent(Integer taxPercent1) {
        taxPercent.postValue(taxPercent1);
    }

    public boolean isInvoiceTypeVisible() {
        return invoiceTypeVisible;
    }

    public LiveData<Map<Long, ItemDiscount>> getPriceMap() {
        return priceMapData;
    }

    public void setOrderStatus(int status) {
        // Every status change recomputes validationPassed.
        orderStatus = status;
        updateValidationState();
    }

    public int getOrderStatus() { return orderStatus; }

    private void updateValidationState() {
        // Statuses 0, 1, 3 and 4 pass; 2 or any other value, for example 5 or -1, posts false.
        boolean isValidated =
            orderStatus == 1
            || orderStatus == 4
            || orderStatus == 3
            || orderStatus == 0;
        setValidationPassed(isValidated);
    }

    public LiveData<List<SaleRecord>> getItemList() {
        return itemList;
    }

    public LiveData<List<ItemDiscount>> getPriceList() {
        return priceList;
    }

    public LiveData<ListingRecord> getOrderDetail() {
        return orderDetail;
    }
    public LiveData<List<InvoiceRecord>> getCustomerList() {
        return customerList;
    }

    public LiveData<InvoiceRecord> getSelectedCustomer() {
        return selectedCustomer;
    }

    public void setSelectedCustomer(InvoiceRecord selectedCustomer1) {
        // setValue makes the customer readable at once through getSelectedCustomer, unlike the
        // posted fields.
        selectedCustomer.setValue(selectedCustomer1);
    }

    public LiveData<Boolean> getCreditAvailable() {
        return creditAvailable;
    }


    public LiveData<List<SaleRecord>> getSelectedItems() {
        return selectedItems;
    }

    public void setItemList(List<SaleRecord> itemList1) {
        // setValue applies at once and must run on the main thread.
        itemList.setValue(itemList1);
    }

    public void setSelectedItems(List<SaleRecord> selectedItems1) {
        selectedItems.postValue(selectedItems1);
    }

    public LiveData<List<List<CampaignDTO>>> getCampaignGroups() {
        return campaignGroups;
    }

    public void setCampaignGroups(List<List<CampaignDTO>> CampaignGroups) {
        campaignGroups.postValue(CampaignGroups);
    }

    public LiveData<List<CampaignDTO>> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<CampaignDTO> campaigns1) {
        campaigns.setValue(campaigns1);
    }

    public void setOffers(List<OrderOfferDTO> offers1) {
        offers.postValue(offers1);
    }

    public LiveData<PricePreviewDto> getPricePreview() {
        return pricePreview;
    }

    public void setPricePreview(PricePreviewDto pricePreview1) {
        // Null clears the preview; the value is delivered asynchronously through postValue.
        pricePreview.postValue(pricePreview1);
    }

    public LiveData<Calendar> getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(Calendar collectionDate1) {
        collectionDate.postValue(collectionDate1);
    }

    public LiveData<Calendar> getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Calendar deliveryDate1) {
        deliveryDate.postValue(deliveryDate1);
    }

    public LiveData<String> getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(String paymentOption1) {
        paymentOption.setValue(paymentOption1);
    }

    public ObservableField<String> getRemarkField() {
        return remarkField;
    }


    public LiveData<Boolean> getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable1) {
        this.editable.postValue(editable1);
    }

    public LiveData<Integer> getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode1) {
        statusCode.postValue(statusCode1);
    }

    public LiveData<Integer> getTaxPercent() {
        return taxPercent;
    }

    public ObservableField<Double> getTotalAmountField() {
        return totalAmountField;
    }


    public LiveData <SettingRecord> getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(SettingRecord paymentType1) {
        paymentType.postValue(paymentType1);
    }

    public LiveData<List<SettingRecord>> getPaymentTypeList() {
        return paymentTypeList;
    }

    public LiveData<Long> getDistributorId() {
        return distributorIdData;
    }

    public void setDistributorId(Long distributorId) {
        // setValue means a loadProductList call right after this already sees the new id.
        this.distributorIdData.setValue(distributorId);
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderEnabled (Boolean isOrderEnabled) {
        orderEnabled.postValue(isOrderEnabled);
    }

    public LiveData<Boolean> getOrderEnabled() {
        return orderEnabled;
    }

    public void setValidationPassed(Boolean isValidationPassed) {
        validationPassed.postValue(isValidationPassed);
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPaymentTerm( String temp) {
        this.paymentTerm = temp;
    }

    public String getPaymentTerm() {
        return paymentTerm;
    }

    public Calendar getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Calendar orderDate) {
        this.orderDate = orderDate;
    }

    public void updateItemDescriptions(List<CustomerProfile> products) {
        Context context = getApplication().getApplicationContext();

        // A list is always posted, empty when products is null or empty, so observers get a value
        // on every call.
        List<String> summaries = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(products)) {
            for (CustomerProfile profile : products) {
                // Null profiles are skipped, so the result can be shorter than products.
                if (profile == null) continue;

                String phone = profile.getPhone();
                String code = profile.getCustomerName();
                // Phone and customer name each pass through DialogUtils.getDisplayText before
                // going into the name_and_code_tv format, phone first.
                String phoneLabel = DialogUtils.getDisplayText(context, phone);
                String codeLabel = DialogUtils.getDisplayText(context, code);
                // Locale.US keeps the formatting the same whatever the device locale.
                String formattedValue = String.format(
                        Locale.US,
                        context.getString(R.string.name_and_code_tv),
                        phoneLabel,
                        codeLabel
                );
                summaries.add(formattedValue);
            }
        }

        itemDescriptions.postValue(summaries);
    }
}
