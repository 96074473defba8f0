/*
 * Holds the state of a market entry screen as LiveData built on the app database. The selected
 * market and a market-level setting both feed the valid mediator, which turns true only when the
 * market's owner id matches the setting's id. loadDrafts must run before saveDraft or
 * isSelectedMarketParent, because it restores the newest draft's market and fills parentIds, which
 * both of those read. Product, doctor and product-list loads each swap one repository source into
 * a mediator. The ancestor walk and the bulk deletion run on RxJava's io scheduler.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.distribution.AttributeItem;
import app.distribution.AuditEntry;
import app.distribution.CatalogRecord;
import app.distribution.Doctor;
import app.distribution.RouteHeader;
import app.distribution.RouteStop;
import app.distribution.QuavoLorType;
import app.distribution.ShipmentRecord;
import app.distribution.UserAccount;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.util.FeatureAccess;
import app.util.ImageFileCompressor;

import app.repository.DoctorRepository2;
import app.repository.DoctorRepository3;
import app.repository.MarketLevelRepository;
import app.repository.PrescriptionTypeRepository;
import app.repository.QuavoLorTypeRepository;
import app.repository.SurveyRepository;

import enums.Permission;
import constant.SettingKey;

import app.model3.OfferRecord;

import logging.Logger;
import model.DoctorListItem;
import app.util.SettingsHelper;

/** View model holding the state of an input screen. */
public class MarketViewModel extends AndroidViewModel {
  private MutableLiveData<CatalogRecord> selectedDoctor = new MutableLiveData<>();
  private MutableLiveData<ShipmentRecord> selectedMarket = new MutableLiveData<>();
  private MutableLiveData<Calendar> date = new MutableLiveData<>();
  private MutableLiveData<List<String>> displayNames = new MutableLiveData<>();
  private MediatorLiveData<List<Doctor>> products = new MediatorLiveData<>();
  private MediatorLiveData<Boolean> valid;
  private MutableLiveData<Boolean> confirmed = new MutableLiveData<>();
  private Long lastMarketId;
  /**
   * The repository source currently attached to each mediator, kept so that the next load can
   * detach it before attaching a new one.
   */
  private LiveData<List<CatalogRecord>> doctorsSource;
  private LiveData<List<Doctor>> productsSource;
  private LiveData<Doctor> productSource;

  /**
   * Receives the owner ids of doctors whose markets all fall among the drafts that saveDraft
   * replaced; it has no value until such a replacement delivers results.
   */
  private MediatorLiveData<List<Long>> marketIds = new MediatorLiveData<>();
  /**
   * Written from the io thread by collectParentMarkets, so it stays null until the first walk
   * started by loadMarketProducts finishes.
   */
  private Set<Long> ancestorIds;

  private AppDatabase database;
  private Context context;
  private boolean deleteImageEnabled;
  private String userKey;
  private Long marketId;
  private Gson gson;

  private MediatorLiveData<Doctor> selectedProduct;
  private MediatorLiveData<List<CatalogRecord>> doctors;
  private LiveData<List<QuavoLorType>> brands;
  private MutableLiveData<QuavoLorType> selectedBrand;
  private MutableLiveData<String> searchText;
  private MutableLiveData<String> codeFilter;
  private MutableLiveData<Boolean> enabled;
  private MutableLiveData<RouteHeader> selectedOffer;
  private SurveyRepository repository;
  private MediatorLiveData<List<OfferRecord>> cartList;
  private LiveData<List<RouteHeader>> availableProducts;
  private LiveData<RouteStop> settings;
  private MutableLiveData<List<UserAccount>> selectedItems;
  private MediatorLiveData<List<AuditEntry>> drafts;
  private String filePath;
  private String note;
  private int selectedIndex;
  /**
   * The caller's own map, not a copy; putCartItem and removeCartItem change it without rebuilding
   * cartList.
   */
  private Map<Long, OfferRecord> cartItems;
  private Integer doctorMarketLevel;
  private Long doctorId;
  private Bitmap image;
  private boolean dirty;
  /**
   * Market ids of the stored drafts, oldest first, rebuilt by loadDrafts; while it is null,
   * saveDraft only inserts and isSelectedMarketParent returns false.
   */
  private List<Long> parentIds;

  public MarketViewModel(Application application) {
    super(application);

    new MutableLiveData<>();
    Transformations.map(selectedDoctor, doctorDTO -> hasDoctorId(doctorDTO));
    this.valid = new MediatorLiveData<>();

    database = ((DalveNoApplication) application).getDatabase();
    context = application.getApplicationContext();
    userKey = CollectionUtils.getUserKey(context);
    gson = new Gson();
    initPermissions(application.getApplicationContext());
    loadSettings(application.getApplicationContext());
    selectedProduct = new MediatorLiveData<>();
    doctors = new MediatorLiveData<>();
    brands = QuavoLorTypeRepository.getInstance(database).getQuavoLorTypes();
    selectedBrand = new MutableLiveData<>();
    searchText = new MutableLiveData<>();
    codeFilter = new MutableLiveData<>();
    enabled = new MutableLiveData<>();
    cartList = new MediatorLiveData<>();
    availableProducts = PrescriptionTypeRepository.getInstance(database).observeAll();
    selectedOffer = new MutableLiveData<>();
    // Reads doctorMarketLevel, so loadSettings must already have run above; the database must also
    // be set first, since every repository here is obtained from it.
    settings = MarketLevelRepository.getInstance(database).findById(doctorMarketLevel);
    selectedItems = new MutableLiveData<>();

    repository = SurveyRepository.getInstance(database);
    drafts = new MediatorLiveData<>();
    // Mirrors each list of stored drafts that the repository emits.
    drafts.addSource(repository.observeAll(), drafts::postValue);

    // A change to either input recomputes validity from the current values of both.
    valid.addSource(selectedMarket, this::onMarketChanged);
    valid.addSource(settings, this::onSettingsChanged);
  }

  @SuppressLint("CheckResult")
  private void loadMarketHierarchy(ShipmentRecord market) {
    // Moves the database walk off the main thread; no result is observed, so ancestorIds simply
    // changes when the walk ends.
    io.reactivex.Observable.just(database)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(database -> collectParentMarkets(market, database));
  }

  private void updateValidity() {
    ShipmentRecord record = selectedMarket.getValue();
    RouteStop stop = settings.getValue();
    // setValue means this must run on the main thread, which is where mediator sources deliver;
    // for example, owner id 7 with setting id 7 gives true, and 7 with 8 gives false.
    if (record != null && stop != null) {
      valid.setValue(record.getOwnerId().equals(stop.getId()));
    } else {
      valid.setValue(false);
    }
  }

  public LiveData<String> getSearchText() {
    return searchText;
  }

  public void setSearchText(String searchText) {
    this.searchText.postValue(searchText);
  }

  private void loadSettings(Context context) {
    deleteImageEnabled =
        SettingsHelper.getBooleanSetting(
            context, SettingKey.DELETE_IMAGE_SELECTED_FROM_GALLERY_AFTER_PRESCRIPTION_SUBMISSION);
    // This level decides which market-level row the constructor observes as settings.
    doctorMarketLevel = SettingsHelper.getIntSetting(context, SettingKey.DOCTOR_MARKET_LEVEL);
  }

  public Bitmap getImage() {
    return this.image;
  }

  public void setImage(Bitmap bitmap) {
    this.image = bitmap;
  }

  public Long getMarketId() {
    return marketId;
  }

  public void setMarketId(Long marketId) {
    this.marketId = marketId;
  }

  public LiveData<String> getCodeFilter() {
    return codeFilter;
  }

  public void setCodeFilter(String codeFilter) {
    this.codeFilter.postValue(codeFilter);
  }

  public LiveData<Boolean> getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled.postValue(enabled);
  }

  private void initPermissions(Context context) {
    FeatureAccess.isEnabled(context, Permission.VIEW_COMPETITOR_PRODUCT);
    FeatureAccess.isEnabled(context, Permission.VIEW_PRODUCT);
  }

  public LiveData<Boolean> hasSelectedProduct() {
    // Each call builds a new mapped LiveData; a product counts as selected only when its owner id
    // is set, the same id loadDoctors queries by.
    return Transformations.map(
        selectedProduct,
        doctor -> {
          return doctor != null && doctor.getOwnerId() != null;
        });
  }

  public void setConfirmed(Boolean confirmed) {
    this.confirmed.postValue(confirmed);
  }

  public LiveData<Boolean> isSearchTextValid() {
    return Transformations.map(searchText, CollectionUtils::isValidText);
  }

  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }

  public LiveData<Boolean> getValid() {
    return valid;
  }

  public void copyImageToCache(String imagePath, Context context) {
    File fileFrom = new File(imagePath);
    File destinationFile =
        ImageFileCompressor.compress(
            fileFrom,
            context,
            true);
    // When compression yields no file, filePath keeps its previous value and may still point to an
    // earlier image.
    if (destinationFile != null) {
      filePath = destinationFile.getAbsolutePath();
    }
  }

  public LiveData<Boolean> getConfirmed() {
    return confirmed;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public LiveData<List<AuditEntry>> getDrafts() {
    return drafts;
  }

  public void setSelectedItems(List<UserAccount> selectedItems) {
    this.selectedItems.setValue(selectedItems);
  }

  public Set<Long> getAncestorIds() {
    return ancestorIds;
  }

  public void setSelectedDoctor(CatalogRecord doctorDTO) {
    this.selectedDoctor.postValue(doctorDTO);
  }

  public String getFilePath() {
    return filePath;
  }

  public void setSelectedMarket(ShipmentRecord selectedMarket) {
    // dirty is cleared before the market is published so observers see a clean state; setValue
    // requires the main thread.
    this.dirty = false;
    this.selectedMarket.setValue(selectedMarket);
  }

  public void setSelectedOffer(RouteHeader selectedOffer) {
    this.selectedOffer.postValue(selectedOffer);
  }

  public LiveData<List<RouteHeader>> getAvailableProducts() {
    return availableProducts;
  }

  public void setCartItems(Map<Long, OfferRecord> cartItems) {
    // Rebuilds cartList from the new map at once.
    this.cartItems = cartItems;
    updateCartList(cartItems);
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public void putCartItem(Long key, OfferRecord cartItem) {
    // Requires setCartItems to have run first, since cartItems starts null; cartList is not
    // rebuilt here.
    this.cartItems.put(key, cartItem);
  }

  public LiveData<List<QuavoLorType>> getBrands() {
    return brands;
  }

  public void setCartList(List<OfferRecord> cartList) {
    this.cartList.postValue(cartList);
  }

  public LiveData<List<UserAccount>> getSelectedItems() {
    return selectedItems;
  }

  public void setSelectedBrand(QuavoLorType selectedBrand) {
    this.selectedBrand.postValue(selectedBrand);
  }

  public LiveData<CatalogRecord> getSelectedDoctor() {
    return selectedDoctor;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public LiveData<ShipmentRecord> getSelectedMarket() {
    return selectedMarket;
  }

  public void setLastMarketId(Long lastMarketId) {
    this.lastMarketId = lastMarketId;
  }

  public LiveData<RouteHeader> getSelectedOffer() {
    return selectedOffer;
  }

  public Map<Long, OfferRecord> getCartItems() {
    return cartItems;
  }

  public LiveData<List<OfferRecord>> getCartList() {
    return cartList;
  }

  public LiveData<QuavoLorType> getSelectedBrand() {
    return selectedBrand;
  }

  public String getNote() {
    return note;
  }

  public Long getLastMarketId() {
    return lastMarketId;
  }

  public boolean isDirty() {
    return dirty;
  }

  public boolean isSelectedMarketParent() {
    boolean status = false;

    ShipmentRecord selected = selectedMarket.getValue();
    // For example, parentIds [4, 9] and a selected market whose parent id is 9 give true; no
    // selection or no loaded drafts gives false.
    if (selected != null && parentIds != null) {

      int size = parentIds.size();

      for (Long id : parentIds) {
        if (selected.getParentId().equals(id)) {
          status = true;
          break;
        }
      }
    }
    return status;
  }

  public boolean isDeleteImageEnabled() {
    return deleteImageEnabled;
  }

  /**
   * Saves the selected market as a draft. If it is new and more than four drafts exist, the
   * oldest ones are replaced.
   */
  public void saveDraft() {
    ShipmentRecord market = selectedMarket.getValue();

    // Collects the ids of the drafts that the new draft displaces.
    List<Long> ancestors = new ArrayList<>();

    if (market != null) {
      boolean parentCheck = false;

      int size = 0;
      if (parentIds != null) {
        size = parentIds.size();

        // parentIds is sorted oldest first, so the first size minus 4 entries are the oldest; with
        // six ids [a, b, c, d, e, f], indexes 1 and 2 are within 6 - 4 = 2, giving [a, b], while
        // four or fewer ids collect nothing.
        int index = 1;
        for (Long id : parentIds) {
          if (size >= 5) {
            if (index <= size - 4) {
              ancestors.add(id);
            }
          }

          // parentCheck records whether this market already has a draft, and in that case nothing
          // is replaced.
          if (market.getParentId().equals(id)) {
            parentCheck = true;
          }
          index++;
        }

      }

      AuditEntry draft = new AuditEntry();
      draft.setCreatedAt(Calendar.getInstance());
      // The draft is keyed by the market's parent id, the same value loadDrafts gathers into
      // parentIds and the loop above compares against.
      draft.setMarketId(market.getParentId());
      draft.setMarketEntityJson(gson.toJson(market));
      // Replacement happens only with five or more drafts and a market not yet among them;
      // otherwise the draft is just inserted, so four drafts grow to five.
      if (size > 4 && !parentCheck) {
        repository.replaceList(draft, ancestors);

        // find the doctors whose markets are all among the replaced drafts
        DoctorRepository3 doctorRepository = DoctorRepository3.getInstance(database);
        LiveData<List<DoctorListItem>> data = doctorRepository.findByMarketIds(ancestors);
        // The doctor filtering runs when the repository delivers this query, not inside saveDraft
        // itself.
        marketIds.addSource(data, new Observer<List<DoctorListItem>>() {

          @Override
          public void onChanged(List<DoctorListItem> records) {
            // A null or empty result leaves marketIds unchanged.
            if (CollectionUtils.isNotEmpty(records)) {
              filterMarketIds(records, ancestors);
            }
          }
        });
      } else {
        repository.insert(draft);
      }
    }
  }

  public void loadDoctors() {
    // Detaching the old query first keeps a list for a previously selected product from
    // overwriting the new one.
    if (doctorsSource != null) {
      doctors.removeSource(doctorsSource);
      doctorsSource = null;
    }
    // Doctors are queried by the selected product's owner id; without that id the list is cleared
    // by posting null.
    if (selectedProduct.getValue() != null && selectedProduct.getValue().getOwnerId() != null) {
      DoctorRepository2 doctorRepository = DoctorRepository2.getInstance(database);
      doctorsSource = doctorRepository.getDoctors(selectedProduct.getValue().getOwnerId());
      doctors.addSource(doctorsSource, doctors::setValue);
    } else {
      doctors.postValue(null);
    }
  }

  public void loadMarketProducts() {
    ShipmentRecord market = selectedMarket.getValue();

    // Started even for a null market, in which case the walk stores an empty set.
    loadMarketHierarchy(market);

    if (productsSource != null) {
      products.removeSource(productsSource);
      productsSource = null;
    }
    // With no market or parent id, products keeps its last list because no new source is attached.
    if (market != null && market.getParentId() != null) {
      DoctorRepository3 repo = DoctorRepository3.getInstance(database);
      productsSource = repo.getByMarketId(market.getParentId().toString());
      products.addSource(productsSource, products::setValue);
    }
  }

  @SuppressLint("CheckResult")
  public void clearDatabaseAsync(List<Long> marketIds) {
    if (CollectionUtils.isNotEmpty(marketIds)) {
      if (CollectionUtils.isNotEmpty(marketIds)) {
        // Runs the deletions on the io thread and returns to the main thread only to discard the
        // result or print an error; the same id list goes to doctors, doctor markets, brand links
        // and chambers.
        io.reactivex.Observable.fromCallable(() -> clearLocalData(marketIds))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(b -> ignoreResult(b), e -> logError(e));
      }
    }
  }

  private Boolean clearLocalData(List<Long> marketIds) {
    database.getDoctorDao().deleteByIds(marketIds);
    database.getDoctorMarketDao().deleteByIds(marketIds);
    database.getDoctorProductBrandDao().deleteByDoctorIds(marketIds);
    database.getChamberDao().deleteByIds(marketIds);
    // Returns true only so the callable has a value to emit; a DAO exception reaches logError
    // instead.
    return true;
  }

  private static void ignoreResult(Boolean b) {}

  private static void logError(Throwable error) {
    error.printStackTrace();
  }

  public void loadDrafts(List<AuditEntry> value) {
    // parentIds is replaced on every call, so a null argument leaves it empty rather than null.
    parentIds = new ArrayList<>();
    if (value != null) {

      int size = value.size();
      // Sorts the caller's list in place, oldest createdAt first, so the last element is the
      // newest draft.
      Collections.sort(
          value,
          (obj, other) -> {
            return obj.getCreatedAt().compareTo(other.getCreatedAt());
          });

      if (size > 0) {
        try {
          // Only the newest draft's market is restored; setSelectedMarket also clears dirty and
          // triggers the validity check, and JSON that fails to parse is skipped, keeping the
          // previous selection.
          if (CollectionUtils.hasText(value.get(size - 1).getMarketEntityJson())) {
            setSelectedMarket(
                gson.fromJson(
                    value.get(size - 1).getMarketEntityJson(),
                    new TypeToken<ShipmentRecord>() {

                    }.getType()));
          }
        } catch (Exception e) {
        }
      }

      // Ids are added in sorted order, which saveDraft relies on to pick the oldest drafts.
      for (AuditEntry entry : value) {
        parentIds.add(entry.getMarketId());
      }
    }
  }

  public LiveData<List<CatalogRecord>> getDoctors() {
    return doctors;
  }

  public void removeSelectedItem(int position) {
    List<UserAccount> result = selectedItems.getValue();

    // The same list instance is edited and then set again so observers are notified; an
    // out-of-range position sets it again unchanged.
    if (result != null && position >= 0 && position < result.size()) {
      result.remove(position);
    }

    setSelectedItems(result);
  }

  public LiveData<Calendar> getDate() {
    return date;
  }

  public void removeCartItem(Long productId) {
    if (cartItems != null) {
      cartItems.remove(productId);
    }
  }

  public LiveData<Doctor> getSelectedProduct() {
    return selectedProduct;
  }

  public void reset() {
    // Must run on the main thread because of the setValue calls below.
    userKey = CollectionUtils.getUserKey(context);
    // Detaches any product query and clears the selected product.
    loadProduct(null);
    setSearchText(null);
    setCodeFilter(null);
    setSelectedIndex(0);
    setMarketId(null);
    setConfirmed(false);
    setEnabled(null);
    setCartList(null);
    setSelectedDoctor(null);
    setSelectedBrand(null);
    setCartList(null);
    // setValue clears cartList at once for main-thread readers; the nulls posted above arrive
    // later with the same value.
    this.cartList.setValue(null);
    if (this.cartItems != null) {
      // Cleared in place, which also empties the map the caller passed to setCartItems.
      this.cartItems.clear();
    }
    setSelectedItems(null);
    setSelectedOffer(null);
  }

  public LiveData<List<String>> getDisplayNames() {
    return displayNames;
  }

  public void saveDoctors(List<DoctorDTO> output) {
    DoctorRepository3.getInstance(database).saveAllDoctors(output);
  }

  public LiveData<List<Long>> getMarketIds() {
    return marketIds;
  }

  public void setDate(Calendar date) {
    this.date.postValue(date);
  }

  private void collectParentMarkets(ShipmentRecord market, AppDatabase database) {
    // Follows the parentMarketId links (getSequence) upward, collecting the market's own id and
    // each ancestor's. Stops at a null parent or a missing row. A null market gives an empty set.
    Long id = null;
    if (market != null) {
      id = market.getParentId();
    }
    Set<Long> parents = new HashSet<>();
    while (id != null) {
      // One DAO lookup per level, all on the io thread.
      ShipmentRecord current = database.getMarketDao().getById(id);
      if (current != null) {
        parents.add(current.getParentId());
        id = current.getSequence();
      } else {
        id = null;
      }
    }
    Logger.log("market with parent: " + parents);
    // The whole set is swapped in, not merged with the previous one.
    this.ancestorIds = parents;
  }

  public LiveData<List<Doctor>> getProducts() {
    return products;
  }

  public void loadProduct(Long productId) {
    if (productSource != null) {
      selectedProduct.removeSource(productSource);
      productSource = null;
    }
    // A null id clears the selection; otherwise the selection follows the repository row for that
    // id as it changes.
    if (productId == null) {
      this.selectedProduct.postValue(null);
    } else {
      DoctorRepository3 repo = DoctorRepository3.getInstance(database);
      productSource = repo.findById(productId);
      selectedProduct.addSource(productSource, selectedProduct::setValue);
    }
  }

  public String getUserKey() {
    return userKey;
  }

  public void updateDisplayNames(List<Doctor> products) {
    Application application = getApplication();
    Context context = application.getApplicationContext();
    List<String> displayNames = new ArrayList<>();
    // A null or empty list posts an empty list, not null; null entries are skipped, so positions
    // can differ from those in products.
    if (CollectionUtils.isNotEmpty(products)) {
      for (Doctor product : products) {
        if (product != null) {
          String name = product.getDescription();
          String code = product.getAlias();
          // Fills the name_and_code_tv pattern with the description and alias, each passed through
          // getDisplayText; Locale.US fixes the formatting whatever the device locale.
          name =
              String.format(
                  Locale.US,
                  context.getString(R.string.name_and_code_tv),
                  DialogUtils.getDisplayText(context, name),
                  DialogUtils.getDisplayText(context, code));
          displayNames.add(name);
        }
      }
    }
    this.displayNames.postValue(displayNames);
  }

  private static Boolean hasDoctorId(CatalogRecord doctorDTO) {
    return doctorDTO != null && doctorDTO.getParentId() != null;
  }

  public Long getDoctorId() {
    return doctorId;
  }

  /**
   * Keeps the chosen doctor's id and loads that doctor as the selected product; null clears both.
   */
  public void setDoctorId(Long doctorId) {
    this.doctorId = doctorId;
    loadProduct(doctorId);
  }

  private void onMarketChanged(ShipmentRecord shipmentRecord) {
    updateValidity();
  }

  private void onSettingsChanged(RouteStop routeStop) {
    updateValidity();
  }

  private void filterMarketIds(List<DoctorListItem> records, List<Long> ancestors) {
    List<Long> filtered = new ArrayList<>();
    // A doctor is kept only if every one of its attribute market ids is among the replaced drafts;
    // with ancestors [1, 2], markets 1 and 2 are kept, 1 and 3 are not, and a doctor with no
    // attributes is kept.
    for (DoctorListItem item : records) {

      boolean match = true;
      for (AttributeItem attr : item.getAttributes()) {
        if (!ancestors.contains(attr.getMarketId())) {
          match = false;
          break;
        }
      }

      if (match) {
        filtered.add(item.getDoctor().getOwnerId());
      }
    }
    // setValue, so this must run on the main thread, as the observer in saveDraft does.
    this.marketIds.setValue(filtered);
  }

  private void updateCartList(Map<Long, OfferRecord> cartItems) {
    List<OfferRecord> newCartItems = null;
    // Null or empty input yields null rather than an empty list.
    if (cartItems != null && !cartItems.isEmpty()) {
      newCartItems = new ArrayList<>();
      for (Long key : cartItems.keySet()) {
        OfferRecord cartItem = cartItems.get(key);
        // Only items with a positive count reach cartList, in the map's key order; for example,
        // counts 2, 0 and null keep just the first.
        if (cartItem != null
            && cartItem.getCount() != null
            && cartItem.getCount().intValue() > 0) {
          newCartItems.add(cartItem);
        }
      }
    }
    setCartList(newCartItems);
  }

  public void setUserKey(String userKey) {
    this.userKey = userKey;
  }
}
