/*
 * Holds the state of an order entry screen and exposes it as LiveData and ObservableField for the
 * UI. selectCustomer swaps the customer source and then loads that customer's distributors,
 * chemist state and stock list. stockList feeds distributorStockMap, which is keyed by each
 * entry's refId and read by the findStock methods. applyDraft and applyOrder fill the same fields
 * from a saved draft or from an OrderDTO, and settings flags are read once in the constructor.
 * Setters that call setValue must run on the main thread; those that call postValue may run on any
 * thread, but their value shows up only after the main thread handles the post.
 */
package app.order2;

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
import app.distribution.CustomerVisitPlan;
import app.distribution.InvoiceRecord;
import app.distribution.ItemDiscount;
import app.distribution.ListingRecord;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.dto.OrderDetailDTO;
import com.dalveno.generic.dto.OrderOfferDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.mapper.ProductMapper;

import app.model.SaleRecord;

import app.util.FeatureAccess;
import app.util.SettingsHelper;

import app.repository.ChemistRepository;
import app.repository.ChemistRepository3;
import app.repository.ChemistRepository4;
import app.repository.ProductPriceListRepository;
import app.repository.ProductRepository;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import enums.Permission;
import constant.SettingKey;
import enums.PaymentType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderViewModel extends AndroidViewModel {
    private AppDatabase database;
    /**
     * Written through postValue, so a value just set is not yet returned by getValue, which
     * loadProductList reads.
     */
    private MutableLiveData<Long> chemistId = new MutableLiveData<>();
    private MediatorLiveData<ListingRecord> customer = new MediatorLiveData<>();
    private MediatorLiveData<List<InvoiceRecord>> distributors = new MediatorLiveData<>();
    /**
     * customerSource and distributorsSource remember which source is attached to customer and
     * distributors. The next selection can then detach it before attaching a new one, so a
     * previous customer's emissions cannot overwrite the current one.
     */
    private LiveData<ListingRecord> customerSource;
    private LiveData<List<InvoiceRecord>> distributorsSource;
    private MutableLiveData<InvoiceRecord> distributor = new MutableLiveData<>();
    private MediatorLiveData<Boolean> isLoading = new MediatorLiveData<>();
    private MediatorLiveData<List<CustomerProfile>> productList = new MediatorLiveData<>();
    private MediatorLiveData<List<ItemDiscount>> stockList = new MediatorLiveData<>();
    private MediatorLiveData<List<SaleRecord>> orderLines = new MediatorLiveData<>();
    private MutableLiveData<List<String>> productNames = new MutableLiveData<>();
    /**
     * Text entered for the amount. The callback registered in the constructor parses each change
     * into amount, so amount follows amountText.
     */
    private final ObservableField<String> amountText = new ObservableField<>();
    private final ObservableField<Double> amount = new ObservableField<>();
    private MutableLiveData<Double> discount = new MutableLiveData<>();
    private MutableLiveData<Double> tax = new MutableLiveData<>();
    private MutableLiveData<Double> total = new MutableLiveData<>();
    private MutableLiveData<List<List<CampaignDTO>>> campaignGroups = new MutableLiveData<>();
    private MutableLiveData<List<CampaignDTO>> campaignsApplied = new MutableLiveData<>();
    private MutableLiveData<List<CampaignDTO>> campaignsAvailable = new MutableLiveData<>();
    private MutableLiveData<List<OrderOfferDTO>> orderOffers = new MutableLiveData<>();
    private MutableLiveData<OrderDTO> orderDto = new MutableLiveData<>();
    private boolean campaignViewEnabled;
    private boolean adjustmentEnabled;
    private boolean vatEnabled;
    private boolean paymentOptionEnabled;
    private boolean defaultPaymentIsCash;
    private boolean deliveryDateRequired;
    private boolean collectionDateRequired;
    private String companyCode;
    private Calendar orderDate;
    private MutableLiveData<Calendar> deliveryDate = new MutableLiveData<>();
    private MutableLiveData<Calendar> collectionDate = new MutableLiveData<>();
    private ObservableField<String> remarks = new ObservableField<>();
    private MutableLiveData<String> paymentTypeName = new MutableLiveData<>();
    private Double latitude;
    private Double longitude;
    private Long distributorId;
    private Long orderId;
    /**
     * Read by refreshSaveEnabled; setOrderState is the only method that changes it and it
     * republishes saveEnabled each time.
     */
    private int orderState = 0;

    /**
     * Transformations.map recomputes only while the result is observed and stockList has emitted,
     * so findStockById sees null until a UI observer is attached and stocks have loaded. Null
     * entries are skipped, and for a repeated refId the later entry wins. For example, entries
     * with refIds 5, 8 and 5 give a two-key map in which 5 holds the third entry.
     */
    private LiveData<Map<Long, ItemDiscount>> distributorStockMap =
            Transformations.map(stockList, input -> {
                Map<Long, ItemDiscount> map = new HashMap<>();
                for(ItemDiscount o : input) {
                    if(o == null) continue;
                    map.put(o.getRefId(), o);
                }
                return map;
            });

    /**
     * Holds no value until setOrderState first calls refreshSaveEnabled.
     */
    private MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>();


    public OrderViewModel(Application application) {
        super(application);
        companyCode = CollectionUtils.getCompanyCode(application.getApplicationContext());
        // The order date starts as the moment the view model is created; applyDraft and applyOrder
        // replace it.
        orderDate = Calendar.getInstance();
        database = ((DalveNoApplication) application).getDatabase();
        loadCampaignFlag(application.getApplicationContext());
        loadFlags(application.getApplicationContext());
        // Fires on each change to amountText, whether it comes from setAmountText, applyDraft,
        // applyOrder or the bound view.
        amountText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                amount.set(CollectionUtils.parseAmount(amountText.get()));
            }
        });
        // Depends on loadFlags having run above. With ORDER_DEFAULT_PAYMENT_OPTION_IS_CASH on, the
        // initial payment type is CASH's name; otherwise it is CREDIT's. Because this calls
        // setValue, the view model has to be built on the main thread.
        setPaymentTypeName((isDefaultPaymentCash()? PaymentType.CASH: PaymentType.CREDIT).getName());
    }

    private void loadFlags(Context context) {
        // Each flag is read once per view model, so a later settings change takes effect only in a
        // new instance.
        vatEnabled = SettingsHelper.getBooleanSetting(context, SettingKey.CALCULATE_VAT);
        adjustmentEnabled = SettingsHelper.getBooleanSetting(context, SettingKey.APPLY_ADJUSTMENT);
        paymentOptionEnabled = SettingsHelper.getBooleanSetting(context, SettingKey.ORDER_VIEW_PAYMENT_CASH_CREDIT_OPTION);
        defaultPaymentIsCash = SettingsHelper.getBooleanSetting(context, SettingKey.ORDER_DEFAULT_PAYMENT_OPTION_IS_CASH);
        deliveryDateRequired = SettingsHelper.getBooleanSetting(context, SettingKey.DELIVERY_DATE_IS_REQUIRED);
        collectionDateRequired = SettingsHelper.getBooleanSetting(context, SettingKey.COLLECTION_DATE_IS_REQUIRED);
    }

    private void loadCampaignFlag(Context context) {
        campaignViewEnabled = FeatureAccess.isEnabled(context, Permission.VIEW_CAMPAIGN);
    }

    /**
     * Each call attaches a new source to distributors and removes the one from the previous call.
     */
    private void loadDistributors(Long customerId) {
        ChemistRepository3 repository = ChemistRepository3.getInstance(database);
        LiveData<List<InvoiceRecord>> source =
                repository.findForUserMarkets(getApplication().getApplicationContext(), customerId);
        if (distributorsSource != null) distributors.removeSource(distributorsSource);
        distributorsSource = source;
        // postValue hands each emission to the main thread, so distributors updates one main-loop
        // pass after its source.
        distributors.addSource(source, distributors::postValue);
    }

    private void loadCustomerState(Long customerId) {
        ChemistRepository4 repository = ChemistRepository4.getInstance(database);
        LiveData<Boolean> source = repository.hasChemist(customerId);
        // isLoading mirrors the hasChemist result for this customer id.
        isLoading.addSource(source, isLoading::postValue);
    }

    private void refreshSaveEnabled() {
        // Example: states 0, 1, 3 and 4 give true; 2 or any other value gives false.
        int state = orderState;
        // order states in which the order may still be saved
        boolean enabled = (state == 1)
                || (state == 4)
                || (state == 3)
                || (state == 0);
        // setSaveEnabled posts, so observers see the new flag only after the main thread handles
        // it.
        setSaveEnabled(enabled);
    }

    public LiveData<List<String>> getProductNames() {
        return productNames;
    }

    public void setCampaignsAvailable(List<CampaignDTO> value) {
        campaignsAvailable.setValue(value);
    }

    public LiveData<List<CustomerProfile>> getProductList() {
        return productList;
    }

    public void setDistributor(InvoiceRecord value) {
        distributor.setValue(value);
    }

    public LiveData<Map<Long, ItemDiscount>> getDistributorStockMap() {
        return distributorStockMap;
    }

    public void setOrderOffers(List<OrderOfferDTO> o) {
        orderOffers.postValue(o);
    }

    /**
     * Looks the product up by its getCustomerId value. A null product, a missing map or an unknown
     * id each give null.
     */
    public ItemDiscount findStockForProduct(CustomerProfile product) {
        if (product == null) return null;
        Long productId = product.getCustomerId();
        return findStockById(productId);
    }

    public void setOrderLines(List<SaleRecord> orderLines) {
        this.orderLines.postValue(orderLines);
    }

    /**
     * Passes the line's CustomerProfile on, so a line without one yields null.
     */
    public ItemDiscount findStockForLine(SaleRecord o) {
        if(o == null) return null;
        CustomerProfile p = o.getCustomer();
        return findStockForProduct(p);
    }

    public void setSaveEnabled(Boolean saveEnabled) {
        this.saveEnabled.postValue(saveEnabled);
    }

    public ItemDiscount findStockById(Long productId) {
        // Reads the map's current value instead of observing it, so the result depends on
        // distributorStockMap being observed; see that field.
        Map<Long, ItemDiscount> map = getDistributorStockMap().getValue();
        if (map == null) return null;
        return map.get(productId);
    }

    public LiveData<List<ItemDiscount>> getStockList() {
        return stockList;
    }

    // Prefers the customer's value and falls back to the selected distributor's.
    public Long getSequence() {
        ListingRecord c = customer.getValue();
        Long sequence;
        if (c != null) {
            sequence = c.getTorbeViaId();
        } else {
            sequence = null;
        }
        // Example: a customer whose getTorbeViaId is null and a distributor whose effective id is
        // 7 give 7. With neither a customer nor a distributor, the result is null.
        if (sequence == null) {
            InvoiceRecord d = distributor.getValue();
            if (d != null) {
                sequence = d.getEffectiveTorbeViaId();
            }
        }
        return sequence;
    }

    public void setTotalAmount(Double amount) {
        this.total.setValue(amount);
    }

    public void setDiscount(Double discount) {
        this.discount.setValue(discount);
    }

    public void setTax(Double tax) {
        this.tax.setValue(tax);
    }

    /**
     * Assigning the state through this setter is what keeps saveEnabled in step with it.
     */
    public void setOrderState(int orderState) {
        this.orderState = orderState;
        refreshSaveEnabled();
    }

    public LiveData<List<CampaignDTO>> getCampaignsApplied() {
        return campaignsApplied;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public LiveData<List<CampaignDTO>> getCampaignsAvailable() {
        return campaignsAvailable;
    }

    public LiveData<InvoiceRecord> getDistributor() {
        return distributor;
    }

    public LiveData<List<OrderOfferDTO>> getOrderOffers() {
        return orderOffers;
    }

    public LiveData<List<SaleRecord>> getOrderLines() {
        return orderLines;
    }

    public LiveData<Boolean> getSaveEnabled() {
        return saveEnabled;
    }

    public LiveData<Double> getTotal() {
        return total;
    }

    public LiveData<Double> getDiscount() {
        return discount;
    }

    public LiveData<Double> getTax() {
        return tax;
    }

    public int getOrderState() {
        return  orderState;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public boolean isCampaignViewEnabled() {
        return campaignViewEnabled;
    }

    public boolean isAdjustmentEnabled() {
        return adjustmentEnabled;
    }

    public boolean isVatEnabled() {
        return vatEnabled;
    }

    public boolean isCollectionDateRequired() {
        return collectionDateRequired;
    }

    public boolean isDefaultPaymentCash() {return defaultPaymentIsCash;}

    public boolean isDeliveryDateRequired() {
        return deliveryDateRequired;
    }

    public boolean isPaymentOptionEnabled() {return paymentOptionEnabled;}

    public void selectCustomer(Long customerId) {
        ChemistRepository repository = ChemistRepository.getInstance(database);
        LiveData<ListingRecord> source = repository.getById(customerId);
        // Detaches the previous customer's source so its later emissions cannot replace the newly
        // selected customer.
        if (customerSource != null) customer.removeSource(customerSource);
        customerSource = source;
        customer.addSource(source, customer::setValue);
        loadDistributors(customerId);
        loadCustomerState(customerId);
        // loadStocks reads customer's current value. The source added above updates that value
        // only once it emits, so this call works with whatever customer and distributor values are
        // already held.
        loadStocks();
    }

    public void loadProductList(Boolean show) {
        ProductRepository repository = ProductRepository.getInstance(database);
        boolean showChemistProducts = CollectionUtils.isTrue(show);
        // With show true, products are limited to those whose parent is the current chemistId
        // value. Because setChemistId posts, an id set just before this call may not be used yet.
        LiveData<List<CustomerProfile>> source = showChemistProducts
                ? repository.findByParentId(chemistId.getValue())
                : repository.findAll();
        productList.addSource(source, productList::setValue);
    }

    public void loadStocks() {
        ProductPriceListRepository repository = ProductPriceListRepository.getInstance(database);
        ListingRecord c = getCustomer().getValue();
        // Nothing loads until a customer value is present.
        if (c == null) return;
        LiveData<List<ItemDiscount>> stockSource = null;
        // A customer with its own price list loads stocks by the customer's id. Otherwise stocks
        // come from the distributor's market, and only when that distributor has a non-null
        // getEffectiveTorbeViaId.
        if (c.getProductPriceListId() != null) {
            stockSource = repository.getProductPriceLists(c.getId());
            stockList.addSource(stockSource, stockList::postValue);
        } else {
            InvoiceRecord d = getDistributor().getValue();
            // Returns without attaching a source when no distributor is chosen or its effective id
            // is null.
            if (d == null || d.getEffectiveTorbeViaId() == null) return;
            stockSource = repository.getProductPriceListsByDate(d.getMarketId());
            stockList.addSource(stockSource, stockList::postValue);
        }
    }

    public ObservableField<Double> getAmount() {
        return amount;
    }

    public ObservableField<String> getAmountText() {
        return amountText;
    }

    /**
     * Setting the text also updates amount through the callback registered in the constructor.
     */
    public void setAmountText(String amount) {
        amountText.set(amount);
    }

    public LiveData<ListingRecord> getCustomer() {
        return customer;
    }

    public LiveData<List<List<CampaignDTO>>> getCampaignGroups() {
        return campaignGroups;
    }

    public void setCampaignGroups(List<List<CampaignDTO>> value) {
        campaignGroups.postValue(value);
    }

    public LiveData<Long> getChemistId() {
        return chemistId;
    }

    public void setChemistId(Long value) {
        chemistId.postValue(value);
    }

    public LiveData<List<InvoiceRecord>> getDistributors() {
        return distributors;
    }

    public void setCollectionDate(Calendar value) {
        collectionDate.postValue(value);
    }

    public LiveData<Calendar> getCollectionDate() {
        return collectionDate;
    }

    public void setRemarks(String value) {
        remarks.set(value);
    }

    public ObservableField<String> getRemarks() {
        return remarks;
    }

    public void setOrderDate(Calendar value) {
        orderDate = value;
    }

    public Calendar getOrderDate() {
        return orderDate;
    }

    public void setDeliveryDate(Calendar value) {
        deliveryDate.postValue(value);
    }

    public LiveData<Calendar> getDeliveryDate() {
        return deliveryDate;
    }

    public void setCompanyCode(String value) {
        companyCode = value;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setOrderId(Long value) {
        orderId = value;
    }

    public LiveData<Boolean> getLoading() {
        return isLoading;
    }

    public void setLatitude(Double value) {
        latitude = value;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setLongitude(Double value) {
        longitude = value;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setOrderDto(OrderDTO value) {
        this.orderDto.postValue(value);
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setPaymentTypeName(String paymentCredit) {
        paymentTypeName.setValue(paymentCredit);
    }

    public LiveData<OrderDTO> getOrderDto() {
        return orderDto;
    }

    public void loadProductNames(List<CustomerProfile> products) {
        Context context = getApplication().getApplicationContext();
        // A null or empty list posts an empty list, and null products are skipped. Each entry
        // fills the name_and_code_tv template with the phone first and the customer name second.
        // Locale.US makes any numbers in the template format the same on every device.
        List<String> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(products)) {
            for (CustomerProfile p : products) {
                if (p == null) continue;
                String t = p.getPhone();
                String n = p.getCustomerName();
                String text = String.format(
                        Locale.US,
                        context.getString(R.string.name_and_code_tv),
                        DialogUtils.getSafeText(context, t),
                        DialogUtils.getSafeText(context, n)
                );
                result.add(text);
            }
        }
        productNames.postValue(result);
    }

    public LiveData<String> getPaymentTypeName() {
        return paymentTypeName;
    }

    /**
     * Copies a saved draft into the view model: row id to distributorId, guid to companyCode,
     * createdAt to orderDate and chemist id to chemistId, which is posted. A null draft changes
     * nothing.
     */
    public void applyDraft(CustomerVisitPlan c) {
        if (c == null) return;
        setDistributorId(c.getRowId());
        setCompanyCode(c.getGuid());
        setOrderDate(c.getCreatedAt());
        setChemistId(c.getChemistId());
        // Only the market id is set on this distributor, so it has no effectiveTorbeViaId, and
        // loadStocks will not use it.
        Long d = c.getMarketId();
        if (d != null) {
            InvoiceRecord iv = new InvoiceRecord();
            iv.setMarketId(d);
            setDistributor(iv);
        }
        // The detail and campaign JSON strings are parsed with Gson. The anonymous TypeToken
        // subclasses keep the ArrayList element types, so elements come back as SaleRecord and
        // CampaignDTO objects instead of generic maps.
        Gson gson = new Gson();
        String mm = c.getDetailsJson();
        TypeToken<ArrayList<SaleRecord>> typeToken1 = new TypeToken<ArrayList<SaleRecord>>() {};
        List<SaleRecord> srl = gson.fromJson(mm, typeToken1.getType());
        setOrderLines(srl);
        // The amount text and total come from getAdjustment and getTotal; the coordinates below
        // come from getLatitude and getLongitude.
        Double tm = c.getAdjustment();
        setAmountText(CollectionUtils.stripTrailingZeros(CollectionUtils.formatNumber(tm)));
        setTotalAmount(c.getTotal());
        String s = c.getCampaignList();
        TypeToken<ArrayList<CampaignDTO>> typeToken2 = new TypeToken<ArrayList<CampaignDTO>>() {};
        List<CampaignDTO> campaignDTOS = gson.fromJson(s, typeToken2.getType());
        setCampaignsAvailable(campaignDTOS);
        setDeliveryDate(c.getDeliveryDate());
        setCollectionDate(c.getCollectionDate());
        setPaymentTypeName(c.getPaymentType());
        setLatitude(c.getLatitude());
        setLongitude(c.getLongitude());
        setRemarks(c.getComment());
    }

    /**
     * Unlike applyDraft, this sets orderId and parses the created, delivery and collection dates
     * from strings with DateUtils.
     */
    public void applyOrder(OrderDTO o) {
        if (o == null) return;
        setOrderId(o.getId());
        Calendar dt = DateUtils.parseDateTime(o.getCreatedAt());
        setOrderDate(dt);
        BaseEntityDTO customer = o.getChemist();
        // The chemist id changes only when the order carries a chemist; otherwise the earlier id
        // stays.
        if (customer != null) {
            setChemistId(customer.getId());
        }
        BaseEntityDTO finalDistributor = o.getMarket();
        if (finalDistributor != null) {
            Long id = finalDistributor.getId();
            if (id != null) {
                InvoiceRecord distributor = new InvoiceRecord();
                distributor.setMarketId(id);
                setDistributor(distributor);
            }
        }
        List<OrderDetailDTO> detailList = o.getDetailList();
        // Each non-null detail becomes a SaleRecord with the detail's id and quantity and a
        // product mapped by ProductMapper. A null or empty detail list leaves the current order
        // lines as they were.
        if (CollectionUtils.isNotEmpty(detailList)) {
            List<SaleRecord> orderLines = new ArrayList<>();
            for (OrderDetailDTO item : detailList) {
                if (item != null) {
                    SaleRecord order = new SaleRecord();
                    order.setId(item.getId());
                    ProductDTO be = item.getProduct();
                    CustomerProfile p = ProductMapper.toProduct(be);
                    order.setCustomer(p);
                    order.setQuantity(item.getQuantity());
                    orderLines.add(order);
                }
            }
            setOrderLines(orderLines);
        }
        Double a = o.getAdjustment();
        setAmountText(CollectionUtils.stripTrailingZeros(CollectionUtils.formatNumber(a)));
        setTotalAmount(o.getTotalAmount());
        // Offers are posted even when null. The campaigns below are replaced only when the offer
        // list has entries, and each non-null offer contributes its campaign if it has one.
        // Example: offers A with campaign X, a null entry, and B without a campaign give a list
        // holding only X.
        setOrderOffers(o.getOrderOfferList());
        List<OrderOfferDTO> orderOfferList = o.getOrderOfferList();
        if (CollectionUtils.isNotEmpty(orderOfferList)) {
            List<CampaignDTO> campaigns = new ArrayList<>();
            for (OrderOfferDTO oo : orderOfferList) {
                if (oo == null) continue;
                CampaignDTO campaign = oo.getCampaign();
                if (campaign == null) continue;
                campaigns.add(campaign);
            }
            setCampaignsAvailable(campaigns);
        }
        setDeliveryDate(DateUtils.parseDate(o.getDeliveryDate()));
        setCollectionDate(DateUtils.parseDate(o.getCollectionDate()));
        setPaymentTypeName(o.getPaymentType());
        setLatitude(o.getLatitude());
        setLongitude(o.getLongitude());
    }

    public void setCampaignsApplied(List<CampaignDTO> value) {
        campaignsApplied.setValue(value);
    }
}
