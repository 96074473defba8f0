/*
 * Activity-scoped state shared by the sales-target screens. It holds which top-level tabs the
 * user's permissions allow, the market, product, quarter and daily target lists as LiveData, and
 * the chosen quarter and date. Permissions are read once in the constructor, stay fixed for the
 * ViewModel's life, and drive the tab list. Boolean LiveData derived with Transformations.map
 * recompute whenever their source list changes, telling views whether more than one market appears
 * or whether quantities are missing. The filterIncomplete methods reduce a list to its entries
 * lacking a target or achieved value, then post the result in place of the current list.
 */
package app.salestarget2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalveno.generic.dto.DailySalesTargetDTO;
import com.dalveno.generic.dto.MarketProductSalesTargetDTO;
import com.dalveno.generic.dto.MarketProductTargetInQuarterDTO;
import com.dalveno.generic.dto.MarketSalesTargetDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util2.CollectionUtils;

import enums.Permission;

import app.model3.FilterItem;

import app.util.FeatureAccess;

public class SalesTargetAchievementViewModel extends AndroidViewModel {

    /**
     * Holds a value from Quarter.getValueList(), not a spinner index; it stays null until the
     * quarter filter dialog stores a choice.
     */
    private Integer selectedFilter;
    /**
     * Set to true by the quarter filter dialog's Apply button; it stays null until something posts
     * a value.
     */
    private final MutableLiveData<Boolean> filterApplied = new MutableLiveData<>();
    /**
     * Target lists are posted, so their setters may run off the main thread. If several posts
     * arrive before the main thread runs, observers see only the last one.
     */
    private MutableLiveData<List<MarketSalesTargetDTO>> marketSalesTargets = new MutableLiveData<>();
    private MutableLiveData<List<MarketProductSalesTargetDTO>> marketProductSalesTargets = new MutableLiveData<>();
    private MutableLiveData<List<MarketProductTargetInQuarterDTO>> marketProductQuarterTargets = new MutableLiveData<>();
    private MutableLiveData<List<DailySalesTargetDTO>> dailySalesTargets = new MutableLiveData<>();
    /**
     * Unlike the lists, this holder is created in the constructor and updated with setValue.
     */
    private MutableLiveData<Calendar> selectedDate;

    /**
     * Set once by loadPermissions in the constructor; nothing else here writes them.
     */
    private boolean marketSalesEnabled;
    private boolean marketProductSalesEnabled;
    private boolean dailySalesEnabled;
    private boolean marketProductRemainingEnabled;
    private boolean marketProductQuarterRemainingEnabled;

    /**
     * True only when there are at least two distinct market ids. Example: entries in markets 4, 4
     * and 7 give {4, 7}, so the result is true; markets 4 and 4 give false. A null or empty list
     * gives false. Null entries and entries without a market are skipped.
     */
    private LiveData<Boolean> multipleMarketsSales = Transformations.map(marketSalesTargets, list -> {
        Set<Long> marketIds = new HashSet<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (MarketSalesTargetDTO dto : list) {
                if (dto != null && dto.getMarket() != null) marketIds.add(dto.getMarket().getId());
            }
        }
        return marketIds.size() > 1;
    });
    /**
     * Like multipleMarketsSales, these recompute only while something observes them. Their value
     * is null until the first source list arrives.
     */
    private LiveData<Boolean> multipleMarketsProductSales = Transformations.map(marketProductSalesTargets, this::hasMultipleMarketsProduct);
    private LiveData<Boolean> hasProductQuantityVariance = Transformations.map(marketProductSalesTargets, this::hasMissingProductQuantities);
    private LiveData<Boolean> hasQuarterQuantityVariance = Transformations.map(marketProductQuarterTargets, this::hasMissingQuarterQuantities);
    private LiveData<Boolean> multipleMarketsDaily = Transformations.map(dailySalesTargets, this::hasMultipleMarketsDaily);

    private List<FilterItem> tabs;

    public SalesTargetAchievementViewModel(@NonNull Application application) {
        super(application);
        // Order matters: buildTabs reads the flags that loadPermissions sets, so with the calls
        // swapped every flag is still false and the tab list comes out empty.
        loadPermissions(application.getApplicationContext());
        buildTabs(application.getApplicationContext());
        selectedDate = new MutableLiveData<Calendar>();
    }

    private void loadPermissions(Context context) {
        marketSalesEnabled = FeatureAccess.isEnabled(context, Permission.VIEW_MARKET_SALES_TARGET_ACHIEVEMENT);
        marketProductSalesEnabled = FeatureAccess.isEnabled(context, Permission.VIEW_MARKET_AND_PRODUCT_SALES_TARGET_ACHIEVEMENT);
        marketProductRemainingEnabled = FeatureAccess.isEnabled(context, Permission.MARKET_PRODUCT_TARGET_ACHIEVEMENT_WITH_REMAINING);
        marketProductQuarterRemainingEnabled =
            FeatureAccess.isEnabled(context, Permission.MARKET_PRODUCT_TARGET_ACHIEVEMENT_IN_QUARTER_WITH_REMAINING);
        dailySalesEnabled = FeatureAccess.isEnabled(context, Permission.VIEW_DAILY_SALES_TARGET_ACHIEVEMENT);
    }

    /**
     * Builds up to three tabs in a fixed order. The product tab appears if any of the three
     * product permissions is on. Example: with only daily sales enabled, the list has one tab.
     */
    private void buildTabs(Context context) {
        tabs = new ArrayList<>();
        if (marketSalesEnabled) {
            FilterItem item = new FilterItem(context.getResources().getString(R.string.market), new MarketSalesTargetFragment());
            tabs.add(item);
        }
        if (marketProductSalesEnabled || marketProductRemainingEnabled || marketProductQuarterRemainingEnabled) {
            FilterItem item = new FilterItem(context.getResources().getString(R.string.product), new ProductTargetFragment());
            tabs.add(item);
        }
        if (dailySalesEnabled) {
            FilterItem item = new FilterItem(context.getResources().getString(R.string.target_and_achievement_daily_sales), new DailySalesTargetFragment());
            tabs.add(item);
        }
    }

    /**
     * Returns true at the first non-null entry whose target or achieved quantity
     * CollectionUtils.isNull flags. Null entries are skipped, and a null or empty list gives
     * false.
     */
    public boolean hasMissingQuarterQuantities(List<MarketProductTargetInQuarterDTO> list) {
        boolean result = false;
        if (CollectionUtils.isNotEmpty(list)) {
            for (MarketProductTargetInQuarterDTO dto : list) {
                if (
                    dto != null &&
                    (CollectionUtils.isNull(dto.getTargetQuantity()) || CollectionUtils.isNull(dto.getAchievedQuantity()))
                ) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same distinct-market count as multipleMarketsSales, applied to product targets.
     */
    public boolean hasMultipleMarketsProduct(List<MarketProductSalesTargetDTO> list) {
        Set<Long> marketIds = new HashSet<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (MarketProductSalesTargetDTO dto : list) {
                if (dto != null && dto.getMarket() != null) marketIds.add(dto.getMarket().getId());
            }
        }
        return marketIds.size() > 1;
    }

    /**
     * Same distinct-market count as multipleMarketsSales, applied to daily targets.
     */
    public boolean hasMultipleMarketsDaily(List<DailySalesTargetDTO> list) {
        Set<Long> marketIds = new HashSet<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (DailySalesTargetDTO dto : list) {
                if (dto != null && dto.getMarket() != null) marketIds.add(dto.getMarket().getId());
            }
        }
        return marketIds.size() > 1;
    }

    /**
     * Same rule as hasMissingQuarterQuantities, applied to product targets.
     * MarketProductRemainingFragment uses it to choose quantity or amount subtraction for every
     * row.
     */
    public boolean hasMissingProductQuantities(List<MarketProductSalesTargetDTO> list) {
        boolean result = false;
        if (CollectionUtils.isNotEmpty(list)) {
            for (MarketProductSalesTargetDTO dto : list) {
                if (
                    dto != null &&
                    (CollectionUtils.isNull(dto.getTargetQuantity()) || CollectionUtils.isNull(dto.getAchievedQuantity()))
                ) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Clears all target lists.
     */
    public void clearFilters() {
        // Each list is posted as null, which MarketSalesTargetFragment and
        // MarketProductRemainingFragment render as an empty container. The daily list, selected
        // quarter, date and filterApplied keep their values.
        setMarketSalesTargets(null);
        setMarketProductSalesTargets(null);
        setMarketProductQuarterTargets(null);
    }

    /** sets selected date */
    public void setSelectedDate(Calendar selectedDate) {
        // Unlike the list setters, setValue must be called on the main thread, and it notifies
        // observers before returning.
        this.selectedDate.setValue(selectedDate);
    }

    public void setDailySalesTargets(List<DailySalesTargetDTO> dailySalesTargets) {
        this.dailySalesTargets.postValue(dailySalesTargets);
    }

    public void setFilterApplied(Boolean value) {
        filterApplied.postValue(value);
    }

    public void setMarketProductSalesTargets(List<MarketProductSalesTargetDTO> marketProductSalesTargets) {
        this.marketProductSalesTargets.postValue(marketProductSalesTargets);
    }

    public void setMarketProductQuarterTargets(List<MarketProductTargetInQuarterDTO> marketProductQuarterTargets) {
        this.marketProductQuarterTargets.postValue(marketProductQuarterTargets);
    }

    public void setMarketSalesTargets(List<MarketSalesTargetDTO> marketSalesTargets) {
        this.marketSalesTargets.postValue(marketSalesTargets);
    }

    public void setSelectedFilter(Integer selectedFilter) {
        // Plain field, not LiveData, so setting it notifies no one; the quarter dialog reads it
        // only when it builds its spinner.
        this.selectedFilter = selectedFilter;
    }

    public LiveData<Calendar> getSelectedDate() {
        return selectedDate;
    }

    public LiveData<List<DailySalesTargetDTO>> getDailySalesTargets() {
        return dailySalesTargets;
    }

    public LiveData<Boolean> getFilterApplied() {
        return filterApplied;
    }

    public LiveData<Boolean> getMultipleMarketsDaily() {
        return multipleMarketsDaily;
    }

    public LiveData<Boolean> getMultipleMarketsProductSales() {
        return multipleMarketsProductSales;
    }

    public LiveData<Boolean> getMultipleMarketsSales() {
        return multipleMarketsSales;
    }

    public LiveData<Boolean> getHasQuarterQuantityVariance() {
        return hasQuarterQuantityVariance;
    }

    public LiveData<Boolean> getHasProductQuantityVariance() {
        return hasProductQuantityVariance;
    }

    public LiveData<List<MarketProductSalesTargetDTO>> getMarketProductSalesTargets() {
        return marketProductSalesTargets;
    }

    public LiveData<List<MarketProductTargetInQuarterDTO>> getMarketProductQuarterTargets() {
        return marketProductQuarterTargets;
    }

    public LiveData<List<MarketSalesTargetDTO>> getMarketSalesTargets() {
        return marketSalesTargets;
    }

    public Integer getSelectedFilter() {
        return selectedFilter;
    }

    public List<FilterItem> getTabs() {
        return tabs;
    }

    public boolean isDailySalesEnabled() {
        return dailySalesEnabled;
    }

    public boolean isMarketProductSalesEnabled() {
        return marketProductSalesEnabled;
    }

    public boolean isMarketProductQuarterRemainingEnabled() {
        return marketProductQuarterRemainingEnabled;
    }

    public boolean isMarketProductRemainingEnabled() {
        return marketProductRemainingEnabled;
    }

    public boolean isMarketSalesEnabled() {
        return marketSalesEnabled;
    }

    /**
     * Keeps non-null entries whose target or achieved amount CollectionUtils.isNull flags, and
     * replaces the daily list with them. A null or empty input posts an empty list, not null.
     * Example: three entries, one missing its achieved amount, post a list of one.
     */
    public void filterIncompleteDailySales(List<DailySalesTargetDTO> list) {
        List<DailySalesTargetDTO> results = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (DailySalesTargetDTO dto : list) {
                if (
                    dto != null &&
                    (CollectionUtils.isNull(dto.getTargetAmount()) || CollectionUtils.isNull(dto.getAchievedAmount()))
                ) {
                    results.add(dto);
                }
            }
        }
        setDailySalesTargets(results);
    }

    public void filterIncompleteQuarterTargets(List<MarketProductTargetInQuarterDTO> list) {
        List<MarketProductTargetInQuarterDTO> results = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            // The mode is chosen over the whole list before filtering: if any entry lacks a
            // quantity, entries are judged by quantities, otherwise by amounts. Example: A has
            // quantities but no target amount, and B lacks a target quantity. Quantity mode keeps
            // only B; without B, amount mode keeps A.
            boolean isQantityBased = hasMissingQuarterQuantities(list);
            for (MarketProductTargetInQuarterDTO dto : list) {
                if (
                    dto != null &&
                    (
                        isQantityBased
                            ? (
                                CollectionUtils.isNull(dto.getTargetQuantity()) ||
                                CollectionUtils.isNull(dto.getAchievedQuantity())
                            )
                            : (CollectionUtils.isNull(dto.getTargetAmount()) || CollectionUtils.isNull(dto.getAchievedAmount()))
                    )
                ) {
                    results.add(dto);
                }
            }
        }
        setMarketProductQuarterTargets(results);
    }

    public void filterIncompleteProductTargets(List<MarketProductSalesTargetDTO> list) {
        List<MarketProductSalesTargetDTO> results = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            // Same two-mode rule as filterIncompleteQuarterTargets, applied to product targets and
            // posted to the list MarketProductRemainingFragment observes.
            boolean isQantityBased = hasMissingProductQuantities(list);
            for (MarketProductSalesTargetDTO dto : list) {
                if (
                    dto != null &&
                    (
                        isQantityBased
                            ? (
                                CollectionUtils.isNull(dto.getTargetQuantity()) ||
                                CollectionUtils.isNull(dto.getAchievedQuantity())
                            )
                            : (CollectionUtils.isNull(dto.getTargetAmount()) || CollectionUtils.isNull(dto.getAchievedAmount()))
                    )
                ) {
                    results.add(dto);
                }
            }
        }
        setMarketProductSalesTargets(results);
    }

    public void filterIncompleteMarketSales(List<MarketSalesTargetDTO> list) {
        // Judged by amounts only, as for daily sales. The result replaces the market list, which
        // also makes multipleMarketsSales recompute from the entries kept.
        List<MarketSalesTargetDTO> results = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (MarketSalesTargetDTO dto : list) {
                if (
                    dto != null &&
                    (CollectionUtils.isNull(dto.getTargetAmount()) || CollectionUtils.isNull(dto.getAchievedAmount()))
                ) {
                    results.add(dto);
                }
            }
        }
        setMarketSalesTargets(results);
    }
}
