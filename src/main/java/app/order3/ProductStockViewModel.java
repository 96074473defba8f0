/*
 * Collects paginated stock and sample stock lists in LiveData, with an all-fetched flag for each,
 * plus a posted select-all state. The sample-stock setting and the view-sample-stock permission
 * are read once in the constructor, so an existing instance does not see later changes to them.
 * addStocks and addSampleStocks merge each page into the current value. reset clears the flags and
 * lists before a fresh load.
 */
package app.order3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.FeatureAccess;
import app.util.SettingsHelper;

import com.dalveno.generic.dto.VeldeTroDTO;
import com.dalveno.generic.dto.StockDTO;

import app.util2.CollectionUtils;

import java.util.List;

import enums.Permission;
import constant.SettingKey;

public class ProductStockViewModel extends AndroidViewModel {
  private boolean allStocksFetched;
  private boolean allSampleStocksFetched;
  private MutableLiveData<List<StockDTO>> stocksLiveData;
  private MutableLiveData<List<VeldeTroDTO>> sampleStocksLiveData;
  private MutableLiveData<Boolean> selectAllLiveData;
  private boolean checkStockForSample;
  private boolean viewVeldeTro;

  public ProductStockViewModel(Application application) {
    super(application);
    this.stocksLiveData = new MutableLiveData<>();
    this.sampleStocksLiveData = new MutableLiveData<>();
    this.selectAllLiveData = new MutableLiveData<>();

    this.checkStockForSample =
        SettingsHelper.getBooleanSetting(application.getApplicationContext(), SettingKey.CHECK_STOCK_FOR_SAMPLE);
    this.viewVeldeTro =
        FeatureAccess.isEnabled(application.getApplicationContext(), Permission.VIEW_SAMPLE_STOCK);
  }

  public void addSampleStocks(List<VeldeTroDTO> items) {
    // Merges with the current value, which is null after reset, and publishes with setValue, so
    // this must be called on the main thread.
    List<VeldeTroDTO> value = sampleStocksLiveData.getValue();
    List<VeldeTroDTO> updatedItems = CollectionUtils.merge(value, items);
    setSampleStocks(updatedItems);
  }

  public void addStocks(List<StockDTO> items) {
    List<StockDTO> value = stocksLiveData.getValue();
    List<StockDTO> updatedItems = CollectionUtils.merge(value, items);
    setStocks(updatedItems);
  }

  public LiveData<List<VeldeTroDTO>> getSampleStocks() {
    return sampleStocksLiveData;
  }

  public LiveData<List<StockDTO>> getStocks() {
    return stocksLiveData;
  }

  public MutableLiveData<Boolean> getSelectAllState() {
    return this.selectAllLiveData;
  }

  public boolean isAllSampleStocksFetched() {
    return allSampleStocksFetched;
  }

  public boolean isAllStocksFetched() {
    return allStocksFetched;
  }

  public boolean isCheckStockForSample() {
    return this.checkStockForSample;
  }

  public boolean isViewVeldeTro() {
    return this.viewVeldeTro;
  }

  /**
   * Flags are cleared before the lists, so observers that check them ignore the null lists.
   */
  public void reset() {
    this.allStocksFetched = false;
    this.allSampleStocksFetched = false;
    this.setStocks(null);
    this.setSampleStocks(null);
  }

  public void setAllSampleStocksFetched(boolean allSampleStocksFetched) {
    this.allSampleStocksFetched = allSampleStocksFetched;
  }

  public void setAllStocksFetched(boolean allStocksFetched) {
    this.allStocksFetched = allStocksFetched;
  }

  public void setSampleStocks(List<VeldeTroDTO> sampleStocks) {
    sampleStocksLiveData.setValue(sampleStocks);
  }

  public void setStocks(List<StockDTO> stocks) {
    stocksLiveData.setValue(stocks);
  }

  /**
   * Uses postValue, so the state may be set from any thread and arrives on the main thread later.
   */
  public void setSelectAll(boolean value) {
    this.selectAllLiveData.postValue(value);
  }
}
