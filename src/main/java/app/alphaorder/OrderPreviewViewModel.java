/*
 * Holds the observable state of an order preview screen: the preview result, the request that
 * produced it, paging numbers, a total count and a loading flag. Only the loading flag, the
 * preview and the request have getters; the paging values and the count can only be written.
 */
package app.alphaorder;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderPreviewDto;
import com.dalveno.generic.dto.dms.OrderPreviewRequest;

public class OrderPreviewViewModel extends AndroidViewModel {

  private final MutableLiveData<AlphaOrderPreviewDto> orderPreview = new MutableLiveData<>();
  private MutableLiveData<OrderPreviewRequest> orderPreviewRequest = new MutableLiveData<>();
  private final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
  private final MutableLiveData<Integer> pageSize = new MutableLiveData<>();
  private final MutableLiveData<Integer> totalCount = new MutableLiveData<>();
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

  public OrderPreviewViewModel(Application application) {
    super(application);
  }

  public LiveData<Boolean> getLoading() {
    return loading;
  }

  public LiveData<AlphaOrderPreviewDto> getOrderPreview() {
    return orderPreview;
  }

  public LiveData<OrderPreviewRequest> getOrderPreviewRequest() {
    return orderPreviewRequest;
  }

  /**
   * Clears every value to null. The loading flag changes at once, because it uses setValue, while
   * the other values arrive later through postValue, so this must be called on the main thread.
   */
  public void reset() {
    setOrderPreview(null);
    setOrderPreviewRequest(null);
    setPageIndex(null);
    setPageSize(null);
    setTotalCount(null);
    setLoading(null);
  }

  /**
   * setValue delivers at once but must run on the main thread; the other setters use postValue,
   * which can be called from any thread and delivers later on the main thread.
   */
  public void setLoading(Boolean value) {
    loading.setValue(value);
  }

  public void setOrderPreview(AlphaOrderPreviewDto orderPreview) {
    this.orderPreview.postValue(orderPreview);
  }

  public void setOrderPreviewRequest(OrderPreviewRequest orderPreviewRequest) {
    this.orderPreviewRequest.postValue(orderPreviewRequest);
  }

  public void setPageIndex(Integer pageIndex) {
    this.pageIndex.postValue(pageIndex);
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize.postValue(pageSize);
  }

  public void setTotalCount(Integer totalCount) {
    this.totalCount.postValue(totalCount);
  }
}
