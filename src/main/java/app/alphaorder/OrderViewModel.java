/*
 * Keeps the editable state of one order: chemist, market, invoice type, payment option, dates,
 * line items, prices, campaigns and totals. The constructor reads permissions and settings to
 * decide whether cash/credit can be chosen and which payment option is preselected. It also links
 * the text input to a parsed amount and keeps the total equal to subtotal plus adjustment.
 * loadOrderDetails and loadProducts attach repository queries to mediator values. applyDraft and
 * applyOrderDetails rebuild the state from a saved draft or from fetched order details. Several
 * methods read current values synchronously, so the chemist, order and market must be set before
 * the loads that depend on them.
 */
package app.alphaorder;

import android.app.Application;
import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.distribution.CustomerProfile;
import app.distribution.DmsOrder;
import app.distribution.InvoiceRecord;
import app.distribution.ItemDiscount;
import app.distribution.ListingRecord;
import app.distribution.SettingRecord;
import app.mapper.InvoiceTypeMapper;
import app.mapper.ProductMapper;
import app.model.SaleRecord;
import app.repository.ChemistRepository;
import app.repository.ChemistRepository3;
import app.repository.ChemistRepository4;
import app.repository.InvoiceTypeRepository;
import app.repository.ProductPriceListRepository;
import app.repository.ProductRepository;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.util.FeatureAccess;
import app.util.SettingsHelper;
import enums.Permission;
import enums.PaymentType;
import constant.SettingKey;
import app.draft.OrderDraft;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.AvailableOptionalSpecialCampaignDto;
import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.generic.dto.OrderOfferDTO;
import com.dalveno.generic.dto.alphaOrder.AlphaOrderDetailsDto;
import com.dalveno.generic.dto.alphaOrder.AlphaOrderPreviewDto;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderViewModel extends AndroidViewModel {
  /**
   * Written with setValue, so it must be set on the main thread; loadProducts reads its current
   * value directly.
   */
  private MutableLiveData<Long> chemistId = new MutableLiveData<>();

  private int selectedPosition = 0;

  private MutableLiveData<Boolean> cashCreditEnabled = new MutableLiveData<>();
  /**
   * Fed by loadOrderDetails. Each call adds another source and never removes the earlier ones.
   */
  private MediatorLiveData<ListingRecord> order = new MediatorLiveData<>();
  private MediatorLiveData<List<InvoiceRecord>> markets = new MediatorLiveData<>();

  private MutableLiveData<InvoiceRecord> market = new MutableLiveData<>();
  private MediatorLiveData<Boolean> hasAdjustments = new MediatorLiveData<>();
  private MediatorLiveData<List<CustomerProfile>> products = new MediatorLiveData<>();
  private MediatorLiveData<List<ItemDiscount>> productPrices = new MediatorLiveData<>();
  /**
   * Filled from outside through setChargeableLineItems; splitLineItems returns the chargeable list
   * instead of storing it here.
   */
  private MediatorLiveData<List<SaleRecord>> chargeableLineItems = new MediatorLiveData<>();
  private MediatorLiveData<List<SaleRecord>> bonusLineItems = new MediatorLiveData<>();
  private MutableLiveData<List<String>> productLabels = new MutableLiveData<>();

  private String note;

  /**
   * Raw text from the amount field; a callback set up in the constructor re-parses it into
   * amountInput on every change.
   */
  private final ObservableField<String> inputText = new ObservableField<>();

  private final ObservableField<Double> amountInput = new ObservableField<>();

  private MutableLiveData<List<List<CampaignDTO>>> campaignGroups = new MutableLiveData<>();

  private MutableLiveData<List<CampaignDTO>> campaigns = new MutableLiveData<>();

  private MutableLiveData<List<OrderOfferDTO>> offers = new MutableLiveData<>();

  private MutableLiveData<AlphaOrderPreviewDto> orderPreview = new MutableLiveData<>();

  private MutableLiveData<Calendar> deliveryDate = new MutableLiveData<>();

  private MutableLiveData<Calendar> collectionDate = new MutableLiveData<>();

  private MutableLiveData<String> paymentOption = new MutableLiveData<>();

  private ObservableField<String> discountText = new ObservableField<>();

  private boolean defaultPaymentIsCash;

  private boolean paymentCashCreditOption;

  /**
   * Declared as MutableLiveData but created as a MediatorLiveData with no sources, so it holds
   * only the values posted to it.
   */
  private MutableLiveData<Boolean> hasBonusItems = new MediatorLiveData<>();

  private boolean invoiceTypeVisible;

  private MutableLiveData<SettingRecord> invoiceType = new MutableLiveData<>();

  private MutableLiveData<AvailableOptionalSpecialCampaignDto> optionalCampaign = new MutableLiveData<>();

  private MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();

  private boolean optionalCampaignSelectable;

  private List<AvailableOptionalSpecialCampaignDto> optionalCampaigns;

  private Long orderId;

  /**
   * Derived from productPrices, but Transformations.map only recomputes while the result has an
   * active observer. Without one, getPriceForProductId sees a stale map or null.
   */
  private LiveData<Map<Long, ItemDiscount>> productPriceMap =
      Transformations.map(productPrices, priceList -> toPriceMap(priceList));

  private final MutableLiveData<Double> subtotal = new MutableLiveData<>();

  private final MutableLiveData<Double> adjustmentAmount = new MutableLiveData<>();

  /**
   * Has subtotal and adjustmentAmount as sources, so a change to either one posts a fresh total.
   */
  private final MediatorLiveData<Double> totalAmount = new MediatorLiveData<>();

  private Long draftId;

  private String currencyCode;

  /**
   * Defaults to the time the view model was created; drafts and fetched details overwrite it.
   */
  private Calendar orderDate = Calendar.getInstance();

  private AppDatabase database;

  /**
   * Holds the list returned by InvoiceTypeRepository.getInvoiceTypes, assigned once in the
   * constructor.
   */
  private LiveData<List<SettingRecord>> customers;

  public OrderViewModel(Application application) {
    super(application);
    // Default currency; a restored draft may replace it through setCurrencyCode.
    currencyCode = CollectionUtils.getCurrencyCode(application.getApplicationContext());
    database = ((DalveNoApplication) application).getDatabase();
    // Both loaders must run before the next lines, because they fill the flags that the
    // cash/credit decision reads.
    loadViewPermissions(application.getApplicationContext());
    loadOrderSettings(application.getApplicationContext());
    // Example: invoiceTypeVisible false and paymentCashCreditOption true gives TRUE; if
    // invoiceTypeVisible is true, the result is FALSE whatever the option is.
    Boolean cashCreditValue =
        (!invoiceTypeVisible && paymentCashCreditOption) ? Boolean.TRUE : Boolean.FALSE;
    setCashCreditEnabled(cashCreditValue);
    // A default payment is preset only when the user has neither an invoice type nor a cash/credit
    // choice. For example, defaultPaymentIsCash true presets the name of PaymentType.CASH.
    if (!invoiceTypeVisible && !paymentCashCreditOption) {
      PaymentType defaultPaymentOption =
          defaultPaymentIsCash ? PaymentType.CASH : PaymentType.CREDIT;
      // setPaymentOption uses setValue, so the view model must be built on the main thread.
      setPaymentOption(defaultPaymentOption.getName());
    }
    inputText.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            // The parsed result is stored as returned, so what invalid text yields depends on
            // CollectionUtils.parseAmount.
            Double amount = CollectionUtils.parseAmount(inputText.get());
            amountInput.set(amount);
          }
        });

    customers = InvoiceTypeRepository.getInstance(database).getInvoiceTypes();
    // The emitted value is ignored; recalculateTotal reads the current value of both sources every
    // time.
    totalAmount.addSource(subtotal, subtotalDate -> OrderViewModel.this.onSubtotalChanged(subtotalDate));
    totalAmount.addSource(
        adjustmentAmount,
        adjustmentDate -> OrderViewModel.this.onAdjustmentChanged(adjustmentDate));
  }

  /**
   * Only the two payment flags are kept in fields; the other settings are read into locals and go
   * no further.
   */
  private void loadOrderSettings(Context context) {
    boolean calculateVat = SettingsHelper.getBooleanSetting(context, SettingKey.CALCULATE_VAT);
    boolean applyAdjustment =
        SettingsHelper.getBooleanSetting(context, SettingKey.APPLY_ADJUSTMENT);
    paymentCashCreditOption =
        SettingsHelper.getBooleanSetting(context, SettingKey.ORDER_VIEW_PAYMENT_CASH_CREDIT_OPTION);
    defaultPaymentIsCash =
        SettingsHelper.getBooleanSetting(context, SettingKey.ORDER_DEFAULT_PAYMENT_OPTION_IS_CASH);
    boolean deliveryDateIsRequired =
        SettingsHelper.getBooleanSetting(context, SettingKey.DELIVERY_DATE_IS_REQUIRED);
    boolean collectionDateIsRequired =
        SettingsHelper.getBooleanSetting(context, SettingKey.COLLECTION_DATE_IS_REQUIRED);
  }

  /**
   * Only invoiceTypeVisible and optionalCampaignSelectable are kept; campaignVisible stays local.
   */
  private void loadViewPermissions(Context context) {
    boolean campaignVisible = FeatureAccess.isEnabled(context, Permission.VIEW_CAMPAIGN);
    invoiceTypeVisible = FeatureAccess.isEnabled(context, Permission.VIEW_INVOICE_TYPE);
    optionalCampaignSelectable =
        FeatureAccess.isEnabled(context, Permission.ORDER_ALPHA_SELECT_OPTIONAL_CAMPAIGNS);
  }

  /**
   * Keys each price by its id, skipping null entries. If two prices share an id, the later one
   * replaces the earlier, so ids 5, 7, 5 give a two-entry map holding the second price for 5.
   */
  private static Map<Long, ItemDiscount> toPriceMap(List<ItemDiscount> priceList) {
    Map<Long, ItemDiscount> priceMap = new HashMap<>();
    for (ItemDiscount price : priceList) {
      if (price == null) {
        continue;
      }
      priceMap.put(price.getId(), price);
    }
    return priceMap;
  }

  private void onSubtotalChanged(Double subtotalDate) {
    recalculateTotal();
  }

  private void onAdjustmentChanged(Double adjustmentDate) {
    recalculateTotal();
  }

  /**
   * Each emission of the market query is posted into markets, queued for delivery on the main
   * thread.
   */
  private void loadMarkets(Long chemistId) {
    ChemistRepository3 repo = ChemistRepository3.getInstance(database);
    LiveData<List<InvoiceRecord>> invoices =
        repo.findForUserMarkets(getApplication().getApplicationContext(), chemistId);
    markets.addSource(invoices, markets::postValue);
  }

  /**
   * Forwards each emission of the repository's boolean query into hasAdjustments.
   */
  private void loadAdjustmentState(Long chemistId) {
    ChemistRepository4 repo = ChemistRepository4.getInstance(database);
    LiveData<Boolean> hasAdj = repo.hasChemist(chemistId);
    hasAdjustments.addSource(hasAdj, hasAdjustments::postValue);
  }

  public LiveData<AlphaOrderPreviewDto> getOrderPreview() {
    return orderPreview;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public LiveData<String> getPaymentOption() {
    return paymentOption;
  }

  public void setCampaigns(List<CampaignDTO> campaigns) {
    this.campaigns.setValue(campaigns);
  }

  public LiveData<List<String>> getProductLabels() {
    return productLabels;
  }

  public void setMarket(InvoiceRecord market) {
    this.market.setValue(market);
  }

  public LiveData<List<CustomerProfile>> getProducts() {
    return products;
  }

  public void setInvoiceType(SettingRecord invoiceType) {
    this.invoiceType.setValue(invoiceType);
  }

  public LiveData<Map<Long, ItemDiscount>> getProductPriceMap() {
    return productPriceMap;
  }

  public void setOffers(List<OrderOfferDTO> offers) {
    this.offers.postValue(offers);
  }

  /**
   * The product's getCustomerId value is the key into the price map. getPriceForLineItem goes
   * through this method, so all three lookups end in getPriceForProductId.
   */
  public ItemDiscount getPriceForProduct(CustomerProfile product) {
    return (product != null) ? getPriceForProductId(product.getCustomerId()) : null;
  }

  public void setChargeableLineItems(List<SaleRecord> chargeableLineItems) {
    this.chargeableLineItems.setValue(chargeableLineItems);
  }

  public ItemDiscount getPriceForLineItem(SaleRecord lineItem) {
    return (lineItem != null) ? getPriceForProduct(lineItem.getCustomer()) : null;
  }

  public void setOptionalCampaign(AvailableOptionalSpecialCampaignDto optionalCampaign) {
    this.optionalCampaign.postValue(optionalCampaign);
  }

  /**
   * Returns null both when the map has not been computed yet and when the id has no price.
   */
  public ItemDiscount getPriceForProductId(Long productId) {
    Map<Long, ItemDiscount> priceMap = getProductPriceMap().getValue();
    return (priceMap != null) ? priceMap.get(productId) : null;
  }

  public void setCanSubmit(Boolean canSubmit) {
    this.canSubmit.postValue(canSubmit);
  }

  public LiveData<List<ItemDiscount>> getProductPrices() {
    return productPrices;
  }

  public void setCashCreditEnabled(Boolean cashCreditEnabled) {
    this.cashCreditEnabled.postValue(cashCreditEnabled);
  }

  /**
   * Converts each preview line into a SaleRecord and sorts it by quantity: a quantity of exactly
   * 0.0 makes it a bonus line, anything else a chargeable line. Example: quantities 2, 0, 5 give
   * two chargeable records and one bonus record. If the preview or its line list is null, both
   * lists stay null and null is posted as the bonus list.
   */
  public List<SaleRecord> splitLineItems(AlphaOrderPreviewDto orderPreview) {
    List<SaleRecord> chargeableItems = null;
    List<SaleRecord> bonusItems = null;
    List<AlphaOrderPreviewDto.LineItem> lineItems =
        (orderPreview != null) ? orderPreview.getLineItems() : null;
    if (lineItems != null) {
      chargeableItems = new ArrayList<>();
      bonusItems = new ArrayList<>();
      for (AlphaOrderPreviewDto.LineItem item : lineItems) {
        SaleRecord o = new SaleRecord();
        o.setId(item.getId());
        o.setCustomer(ProductMapper.toProductFromAlphaOrder(item.getProduct()));
        o.setQuantity(item.getQuantity());
        o.setDiscount(item.getUnitPrice());
        o.setUnitPrice(item.getPrice());
        o.setTax(item.getVat());
        o.setTotal(item.getItemDiscount());
        o.setSubtotal(item.getBonus());
        o.setTotalQty(item.getTotalQty());
        o.setNetAmount(item.getTotalAmount());
        if (item.getQuantity() == 0.0) {
          // This only ever raises the flag; clearLineItems is what lowers it again.
          setHasBonusItems(Boolean.TRUE);
          bonusItems.add(o);
        } else {
          chargeableItems.add(o);
        }
      }
    }
    // The bonus list is posted asynchronously, while the chargeable list is only returned; the
    // caller has to publish it, for example through setChargeableLineItems.
    setBonusLineItems(bonusItems);
    return chargeableItems;
  }

  public void setOptionalCampaigns(List<AvailableOptionalSpecialCampaignDto> optionalCampaigns) {
    this.optionalCampaigns = optionalCampaigns;
  }

  public String getNote() {
    return note;
  }

  /**
   * A missing value counts as zero. Example: subtotal 120.5 and no adjustment posts 120.5; adding
   * an adjustment of -20 later posts 100.5. getValue sees only values already delivered, but each
   * posted change fires the mediator again, so the total catches up.
   */
  public void recalculateTotal() {
    Double subtotalAmount = subtotal.getValue();
    Double adjustmentValue = adjustmentAmount.getValue();
    if (subtotalAmount == null) subtotalAmount = 0.00;
    if (adjustmentValue == null) adjustmentValue = 0.00;
    double total = subtotalAmount + adjustmentValue;
    totalAmount.postValue(total);
  }

  public LiveData<InvoiceRecord> getMarket() {
    return market;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public LiveData<SettingRecord> getInvoiceType() {
    return invoiceType;
  }

  public void setDraftId(Long draftId) {
    this.draftId = draftId;
  }

  public LiveData<List<SaleRecord>> getChargeableLineItems() {
    return chargeableLineItems;
  }

  public LiveData<AvailableOptionalSpecialCampaignDto> getOptionalCampaign() {
    return optionalCampaign;
  }

  public LiveData<Boolean> getCanSubmit() {
    return canSubmit;
  }

  public LiveData<Boolean> getCashCreditEnabled() {
    return cashCreditEnabled;
  }

  public List<AvailableOptionalSpecialCampaignDto> getOptionalCampaigns() {
    return optionalCampaigns;
  }

  public LiveData<Double> getTotalAmount() {
    return totalAmount;
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public Long getDraftId() {
    return draftId;
  }

  public boolean isOptionalCampaignSelectable() {
    return optionalCampaignSelectable;
  }

  public boolean isInvoiceTypeVisible() {
    return invoiceTypeVisible;
  }

  /**
   * Attaches the order, markets, adjustment flag and prices for the given id. loadPriceList runs
   * right away and reads the order value already present, not the result of the query just
   * attached.
   */
  public void loadOrderDetails(Long chemistId) {
    ChemistRepository repo = ChemistRepository.getInstance(database);
    LiveData<ListingRecord> ord = repo.getById(chemistId);
    order.addSource(ord, order::setValue);
    loadMarkets(chemistId);
    loadAdjustmentState(chemistId);
    loadPriceList();
  }

  /**
   * With campaigns visible, products are filtered by the current chemistId, so setChemistId must
   * come first; otherwise every product is loaded.
   */
  public void loadProducts(Boolean campaignVisible) {
    // load products
    ProductRepository repo = ProductRepository.getInstance(database);
    LiveData<List<CustomerProfile>> product;
    if (CollectionUtils.isTrue(campaignVisible)) {
      product = repo.findByParentId(chemistId.getValue());
      products.addSource(product, products::setValue);
    } else {
      product = repo.findAll();
      products.addSource(product, products::setValue);
    }
  }

  /**
   * An order with a price list id loads prices by the order's id and returns, so no second source
   * is added. Otherwise a market with an effective id loads prices by market id. With no order, or
   * neither case matching, nothing is attached.
   */
  public void loadPriceList() {
    ProductPriceListRepository priceListRepo = ProductPriceListRepository.getInstance(database);
    ListingRecord order = getOrder().getValue();

    if (order != null) {
      LiveData<List<ItemDiscount>> prices;
      if (order.getProductPriceListId() != null) {
        prices = priceListRepo.getProductPriceLists(order.getId());
        productPrices.addSource(prices, productPrices::postValue);
        return;
      }
      InvoiceRecord market = getMarket().getValue();
      if (market != null && market.getEffectiveTorbeViaId() != null) {
        prices = priceListRepo.getProductPriceListsByDate(market.getMarketId());
        productPrices.addSource(prices, productPrices::postValue);
      }
    }
  }

  /**
   * Clears any optional campaign choice first. canSubmit becomes TRUE only when both the invoice
   * type and the market are set; this method never sets it to FALSE.
   */
  public void updateCanSubmit() {
    setOptionalCampaign(null);
    setOptionalCampaigns(null);
    if (invoiceType.getValue() != null && market.getValue() != null) {
      canSubmit.setValue(Boolean.TRUE);
    }
  }

  /**
   * Restores a saved draft: id, date and chemist come from the record, the rest from its JSON.
   * Gson returns null for null JSON, so then only those three values change. setChemistId uses
   * setValue, so this must run on the main thread.
   */
  public void applyDraft(DmsOrder draft) {
    if (draft == null) return;
    setDraftId(draft.getId());
    setOrderDate(draft.getCreatedAt());
    setChemistId(draft.getChemistId());
    OrderDraft orderDetails =
        new Gson().fromJson(draft.getSavedOrderJson(), new TypeToken<OrderDraft>() {}.getType());
    if (orderDetails != null) {
      setChargeableLineItems(orderDetails.getChargeableLineItems());
      setCurrencyCode(orderDetails.getCurrencyCode());
      setNote(orderDetails.getNote());
      setPaymentOption(orderDetails.getNote());
      setInvoiceType(orderDetails.getInvoiceType());
      Long marketId = orderDetails.getMarketId();
      if (marketId != null) {
        // The market is rebuilt with only its id set; no other field of the record is filled in.
        InvoiceRecord market = new InvoiceRecord();
        market.setMarketId(marketId);
        setMarket(market);
      }
      // The delivery date is restored only when the JSON parsed to a non-null draft.
      setDeliveryDate(draft.getDeliveryDate());
    }
  }

  /**
   * Fills the state from fetched order details. A missing chemist or market leaves the current
   * value unchanged, while the invoice type, preview and delivery date are always overwritten with
   * whatever the mappers and parsers return.
   */
  public void applyOrderDetails(AlphaOrderDetailsDto order) {
    if (order == null) return;
    setOrderId(order.getId());
    setOrderDate(DateUtils.parseDateTime(order.getCreatedAt()));
    AlphaOrderDetailsDto.ChemistDto chemist = order.getChemist();
    if (chemist != null) {
      setChemistId(chemist.getId());
    }
    AlphaOrderDetailsDto.MarketDto market = order.getMarket();
    if (market != null) {
      Long groupId = market.getId();
      InvoiceRecord marketRecord = new InvoiceRecord();
      marketRecord.setMarketId(groupId);
      setMarket(marketRecord);
    }
    setInvoiceType(InvoiceTypeMapper.toModelFromAlphaOrder(order.getInvoiceType()));
    setOrderPreviewFrom(order);
    setDeliveryDate(DateUtils.parseDate(order.getDeliveryDate()));
    List<AlphaOrderDetailsDto.OptionalCampaign> optionalCampaignList =
        order.getOptionalCampaignList();
    if (CollectionUtils.isNotEmpty(optionalCampaignList)) {
      // One object is reused across the loop, so after it ends it holds the name, id and
      // description of the last entry only.
      AvailableOptionalSpecialCampaignDto campaign = new AvailableOptionalSpecialCampaignDto();
      for (AlphaOrderDetailsDto.OptionalCampaign oc : optionalCampaignList) {
        campaign.setCampaignName(oc.getName());
        campaign.setCampaignId(oc.getId());
        campaign.setDescription(oc.getDescription());
      }
      setOptionalCampaign(campaign);
    }
  }

  /**
   * Clears the bonus state and the preview; the chargeable line items are left as they are.
   */
  public void clearLineItems() {
    setHasBonusItems(Boolean.FALSE);
    setBonusLineItems(null);
    setOrderPreview(null);
  }

  public ObservableField<Double> getAmountInput() {
    return amountInput;
  }

  public void setBonusLineItems(List<SaleRecord> bonusLineItems) {
    this.bonusLineItems.postValue(bonusLineItems);
  }

  public LiveData<List<SaleRecord>> getBonusLineItems() {
    return bonusLineItems;
  }

  /**
   * Posting here triggers the totalAmount mediator, which then recomputes the total.
   */
  public void setAdjustmentAmount(double adjustmentAmount) {
    this.adjustmentAmount.postValue(adjustmentAmount);
  }

  public LiveData<List<List<CampaignDTO>>> getCampaignGroups() {
    return campaignGroups;
  }

  public void setCampaignGroups(List<List<CampaignDTO>> campaignGroups) {
    this.campaignGroups.postValue(campaignGroups);
  }

  public LiveData<ListingRecord> getOrder() {
    return order;
  }

  public void setChemistId(Long chemistId) {
    this.chemistId.setValue(chemistId);
  }

  public LiveData<Long> getChemistId() {
    return chemistId;
  }

  public void setCollectionDate(Calendar collectionDate) {
    this.collectionDate.postValue(collectionDate);
  }

  public void setOrderDate(Calendar orderDate) {
    this.orderDate = orderDate;
  }

  public LiveData<List<InvoiceRecord>> getMarkets() {
    return markets;
  }

  public LiveData<Calendar> getCollectionDate() {
    return collectionDate;
  }

  public void setDeliveryDate(Calendar deliveryDate) {
    this.deliveryDate.postValue(deliveryDate);
  }

  public ObservableField<String> getDiscountText() {
    return discountText;
  }

  public void setHasBonusItems(Boolean hasBonusItems) {
    this.hasBonusItems.postValue(hasBonusItems);
  }

  public Calendar getOrderDate() {
    return orderDate;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public LiveData<Calendar> getDeliveryDate() {
    return deliveryDate;
  }

  public void setOrderId(Long orderId) {
    this.orderId = orderId;
  }

  public LiveData<Boolean> getHasBonusItems() {
    return hasBonusItems;
  }

  public void setOrderPreview(AlphaOrderPreviewDto orderPreview) {
    this.orderPreview.postValue(orderPreview);
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  /**
   * A null order is ignored and leaves the current preview in place.
   */
  public void setOrderPreviewFrom(AlphaOrderDetailsDto order) {
    if (order != null) {
      AlphaOrderPreviewDto orderPreview = new AlphaOrderPreviewDto(order);
      setOrderPreview(orderPreview);
    }
  }

  public LiveData<Boolean> getHasAdjustments() {
    return hasAdjustments;
  }

  public void setPaymentOption(String paymentOption) {
    this.paymentOption.setValue(paymentOption);
  }

  public Long getOrderId() {
    return orderId;
  }

  /**
   * Each non-null product is formatted as a label from a string resource, using its translated
   * phone and name fields in that order. Locale.US keeps the number formatting independent of the
   * device locale. A null or empty list posts an empty list, not null.
   */
  public void updateProductLabels(List<CustomerProfile> products) {
    Context context = getApplication().getApplicationContext();
    List<String> labels = new ArrayList<>();
    if (CollectionUtils.isNotEmpty(products)) {
      for (CustomerProfile p : products) {
        if (p == null) continue;
        String itemText = context.getString(R.string.name_and_code_tv);
        labels.add(
            String.format(
                Locale.US,
                itemText,
                DialogUtils.translate(context, p.getPhone()),
                DialogUtils.translate(context, p.getCustomerName())));
      }
    }
    productLabels.postValue(labels);
  }

  public LiveData<List<SettingRecord>> getCustomers() {
    return customers;
  }

  /**
   * Posting here triggers the totalAmount mediator, which then recomputes the total.
   */
  public void setSubtotal(double subtotal) {
    this.subtotal.postValue(subtotal);
  }
}
