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

  public void addStocks(List<StockDTO> stocks) {
    setStocks(CollectionUtils.mergeLists(this.stocks.getValue(), stocks));
  }

  public MutableLiveData<List<StockDTO>> getStocks() {
    return stocks;
  }

  public void clearStocks() {
    setStocks(null);
  }

  public void setStocks(List<StockDTO> stocks) {
    this.stocks.postValue(stocks);
  }
}
