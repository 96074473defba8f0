/*
 * Fetches pages of orders, narrowed by an optional OrderFormState, and reports them to a
 * ResultListener. loadNextPage copies the filter's fields into an AlphaOrderListRequest, adds the
 * inherited page and pageSize, and enqueues listAlphaOrders. handleResponse requires a data block
 * with a non-null content list. Depending on returnRaw, it then hands either the whole page data
 * or only the list to the listener. setFilter and setReturnRaw take effect on the next
 * loadNextPage call.
 */
package app.order.presenter;

import android.content.Context;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderListDto;
import com.dalveno.generic.dto.alphaOrder.AlphaOrderListRequest;
import com.dalveno.generic.response.AlphaOrderListResponse;
import com.dalveno.generic.response.AlphaOrderListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.AlphaOrderApi;
import app.error.ValidationException;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.alphaorder.OrderFormState;
import app.network.BaseListPresenter;
import app.network.ApiCallback;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Collections;
import java.util.List;

/**
 * 'Presenter' for alphaOrder list fetch
 */
public class OrderListPresenter extends BaseListPresenter {

  /** User request code */
  public static Integer requestCode = OrderListPresenter.class.getName().hashCode();

  /** Filter */
  private OrderFormState filter;
  /**
   * When true, the listener gets the whole AlphaOrderListResponseData and loadNextIfNotLast is not
   * called. When false, the default, it gets only the list of AlphaOrderListDto.
   */
  private boolean returnRaw;

  /**
   * Parameterized Constructor
   * 
   * @param context  Context
   * @param listener
   */
  public OrderListPresenter(Context context, ResultListener listener) {
    super(context, listener);
  }

  /**
   * Handles response from server
   * 
   * @param response
   */
  private void handleResponse(AlphaOrderListResponse response) {
    try {
      checkResponse(response);
      AlphaOrderListResponseData data = response.getData();
      if (data == null) throw new ValidationException(errorMessage, "Data");
      List<AlphaOrderListDto> list = data.getContent();
      // An empty content list passes this check; only a null list fails, with the label "Details".
      if (list == null) throw new ValidationException(errorMessage, "Details");
      if (returnRaw) {
        if (listener != null) listener.onResult(new Result(data, requestCode));
      } else {
        // In list mode the page data goes to loadNextIfNotLast before the listener receives the
        // list.
        loadNextIfNotLast(data);
        if (listener != null) listener.onResult(new Result(list, requestCode));
      }
    } catch (Exception e) {
      DialogUtils.showAlertDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
    }
  }

  /**
   * Setter for filter
   *
   * @param filter Filter
   */
  public void setFilter(OrderFormState filter) {
    // Only the reference is stored, and loadNextPage reads it on every call, so later changes to
    // the same object show up in later requests.
    this.filter = filter;
  }

  public void setReturnRaw(boolean returnRaw) {
    this.returnRaw = returnRaw;
  }

  /**
   * load next page of list
   */
  @Override
  public void loadNextPage() {
    Retrofit client = ApiClientFactory.createMainApiClient(context);
    AlphaOrderListRequest orderListRequest = new AlphaOrderListRequest();
    // With a null filter, only the page number and size are set. With a filter, both dates are
    // always set through DateUtils, while the other fields are copied only when non-null.
    if (filter != null) {
      orderListRequest.setFromDate(DateUtils.formatDate(filter.getStartDate()));
      orderListRequest.setToDate(DateUtils.formatDate(filter.getEndDate()));
      if (filter.getReference() != null) {
        orderListRequest.setApproveFilter(filter.getReference());
      }
      if (filter.getPaymentOption() != null) {
        // Only the payment option's parent id is sent, wrapped in a one-element list; a parent id
        // of 7 becomes the market filter list [7].
        orderListRequest.setMarketFilters(Collections.singletonList(filter.getPaymentOption().getParentId()));
      }
      if (filter.getRemark() != null) {
        orderListRequest.setStatusFilter(filter.getRemark());
      }
      if (filter.getOrderStatus() != null) {
        // The order status contributes its parent id, which is sent as the invoice type id.
        orderListRequest.setInvoiceTypeId(filter.getOrderStatus().getParentId());
      }
      if (filter.getCustomerId() != null) {
        orderListRequest.setChemistId(filter.getCustomerId());
      }
    }
    // page and pageSize are inherited from BaseListPresenter, so which page is requested depends
    // on that class's paging state.
    orderListRequest.setPageNumber(page);
    orderListRequest.setRecordsPerPage(pageSize);
    AlphaOrderApi api = client.create(AlphaOrderApi.class);
    Call<AlphaOrderListResponse> call = api.listAlphaOrders(orderListRequest);
    showProgress();
    trackCall(call);
    call.enqueue(new ApiCallback<AlphaOrderListResponse>(context) {
      @Override
      public void onError(Throwable throwable) {
        dismissProgress();
        if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
      }

      @Override
      public void onSuccess(Response<AlphaOrderListResponse> response) {
        dismissProgress();
        handleResponse(response.body());
      }
    });
  }
}
