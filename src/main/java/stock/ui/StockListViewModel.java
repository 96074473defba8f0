/*
 * Holds the stock list as observable data. addStocks merges new entries into the current value
 * through CollectionUtils.mergeLists, and clearStocks sets the value to null.
 */
package stock.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import app.util2.CollectionUtils;

import com.dalveno.generic.dto.StockDTO;

import java.util.List;

public class StockListViewModel extends ViewModel {
  /**
   * The field is final, so observers keep watching one holder while every change replaces its
   * value.
   */
  private final r_2<List<StockDTO>> stocks = new r_2<>();

  public void addStocks(List<StockDTO> stocks) {
    setStocks(CollectionUtils.mergeLists(this.stocks.getValue(), stocks));
  }

  public r_2<List<StockDTO>> getStocks() {
    return stocks;
  }

  public void clearStocks() {
    setStocks(null);
  }

  public void setStocks(List<StockDTO> stocks) {
    this.stocks.l(stocks);
  }
}
