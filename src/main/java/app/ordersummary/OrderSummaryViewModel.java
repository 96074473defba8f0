/*
 * Keeps the latest order-summary list for one summary fragment. setSummaries uses postValue, so it
 * may be called from any thread, and observers receive the list on the main thread.
 */
package app.ordersummary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.dms.DmsOrderSummaryDto;

import java.util.List;

public class OrderSummaryViewModel extends ViewModel {

  private final MutableLiveData<List<DmsOrderSummaryDto>> summaries = new MutableLiveData<>();

  public LiveData<List<DmsOrderSummaryDto>> getSummaries() {
    return summaries;
  }

  public void setSummaries(List<DmsOrderSummaryDto> list) {
    summaries.postValue(list);
  }
}
