/*
 * Holds the stock list as observable data. addStocks merges new entries into the current value
 * through CollectionUtils.mergeLists, and clearStocks sets the value to null.
 */
package stock.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util2.CollectionUtils;

import com.dalveno.generic.dto.StockDTO;

import java.util.List;

public class StockListViewModel extends ViewModel {
  /**
   * The field is final, so observers keep watching one holder while every change replaces its
   * value.
   */
  private final MutableLiveData<List<StockDTO>> stocks = new MutableLiveData<>();

  /** The most recently posted list, which may not yet have reached the LiveData value. */
  private List<StockDTO> latestStocks;

  public synchronized void addStocks(List<StockDTO> stocks) {
    setStocks(CollectionUtils.mergeLists(latestStocks, stocks));
  }

  public MutableLiveData<List<StockDTO>> getStocks() {
    return stocks;
  }

  public void clearStocks() {
    setStocks(null);
  }

  public synchronized void setStocks(List<StockDTO> stocks) {
    latestStocks = stocks;
    this.stocks.postValue(stocks);
  }
}
