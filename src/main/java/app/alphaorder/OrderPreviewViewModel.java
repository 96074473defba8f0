package app.alphaorder;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a_2;
import androidx.lifecycle.r_2;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderPreviewDto;
import com.dalveno.generic.dto.dms.OrderPreviewRequest;

/**
 * Holds one order preview, the request that produced it, and paging and loading state.
 */
public class OrderPreviewViewModel extends a_2 {

  private final r_2<AlphaOrderPreviewDto> orderPreview = new r_2<>();
  private r_2<OrderPreviewRequest> orderPreviewRequest = new r_2<>();
  private final r_2<Integer> pageIndex = new r_2<>();
  private final r_2<Integer> pageSize = new r_2<>();
  private final r_2<Integer> totalCount = new r_2<>();
  private final r_2<Boolean> loading = new r_2<>();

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
   * Clears every value to null, including loading, so observers see null rather than false after a
   * reset.
   */
  public void reset() {
    setOrderPreview(null);
    setOrderPreviewRequest(null);
    setPageIndex(null);
    setPageSize(null);
    setTotalCount(null);
    setLoading(null);
  }

  public void setLoading(Boolean value) {
    loading.o(value);
  }

  public void setOrderPreview(AlphaOrderPreviewDto orderPreview) {
    this.orderPreview.l(orderPreview);
  }

  public void setOrderPreviewRequest(OrderPreviewRequest orderPreviewRequest) {
    this.orderPreviewRequest.l(orderPreviewRequest);
  }

  public void setPageIndex(Integer pageIndex) {
    this.pageIndex.l(pageIndex);
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize.l(pageSize);
  }

  public void setTotalCount(Integer totalCount) {
    this.totalCount.l(totalCount);
  }
}
