/*
 * Loads sales returns page by page. loadNextPage turns the chemist id and the optional Booking
 * filter into a ReturnListRequestDto, adds the current page and page size, and sends
 * listSalesReturns. handleListResponse requires data with a non-null list, calls loadNextIfNotLast
 * with that data, and hands this page's list to the listener. Any failure becomes an ErrorResult
 * tagged with requestCode.
 */
package app.salesreturn2;

import android.content.Context;

import com.dalveno.generic.dto.dms.ReturnListRequestDto;
import com.dalveno.generic.dto.dms.SalesReturnListDto;
import com.dalveno.generic.response.SalesReturnListResponse;
import com.dalveno.generic.response.SalesReturnListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.SalesReturnApi;
import app.error.ValidationException;
import app.model2.Booking;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import enums.ApprovalStatus;

import java.util.Collections;
import java.util.List;

/** 销售退货管理列表 */
public class SalesReturnListTask extends BaseListPresenter {
  // 请求代码
  public static final Integer requestCode = SalesReturnListTask.class.getName().hashCode();
  /**
   * Set before loadNextPage; with a null filter only the chemist id and the paging values are
   * sent.
   */
  private Booking filter;
  private Long chemistId;

  public SalesReturnListTask(Context context, ResultListener listener) {
    super(context, listener);
  }

  public void setChemistId(Long chemistId) {
    this.chemistId = chemistId;
  }

  public void setFilter(Booking filter) {
    this.filter = filter;
  }

  @Override
  public void loadNextPage() {
    Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
    ReturnListRequestDto dto = new ReturnListRequestDto();
    // chemistId is sent even when null; unlike the filter, it is not guarded.
    dto.setChemistId(chemistId);
    if (filter != null) {
      // The filter's start and end dates bound the range, each converted with
      // DateUtils.toServerDate.
      dto.setFromDate(DateUtils.toServerDate(filter.getStartDate()));
      dto.setToDate(DateUtils.toServerDate(filter.getEndDate()));
      if (filter.getContact() != null) {
        // The contact's id becomes a one-element market list; for example, a contact with id 7
        // gives marketIdList [7]. With no contact the list is left unset.
        dto.setMarketIdList(Collections.singletonList(filter.getContact().getParentId()));
      }
      // The code is looked up by name in ApprovalStatus only when CollectionUtils.isNotEmpty
      // accepts it, so an empty code sends no approve filter.
      if (CollectionUtils.isNotEmpty(filter.getCode())) {
        dto.setApproveFilter(ApprovalStatus.findByName(filter.getCode()));
      }
    }
    // page and pageSize come from the base presenter and select the slice of the list that this
    // call asks for.
    dto.setPageNumber(page);
    dto.setRecordsPerPage(pageSize);
    Call<SalesReturnListResponse> call =
        apiClient.create(SalesReturnApi.class).listSalesReturns(dto);
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<SalesReturnListResponse>(context) {
          @Override
          public void onError(Throwable e) {
            dismissProgress();
            if (listener != null) {
              listener.onResult(new Result(new ErrorResult(), SalesReturnListTask.requestCode));
            }
          }

          @Override
          public void onSuccess(Response<SalesReturnListResponse> response) {
            dismissProgress();
            handleListResponse(response.body());
          }
        });
  }

  /** 处理返回列表响应 */
  private void handleListResponse(SalesReturnListResponse response) {
    try {
      checkResponse(response);
      SalesReturnListResponseData data = response.getData();
      if (data == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      List<SalesReturnListDto> list = data.getList();
      if (list == null) {
        throw new ValidationException(errorMessage, "Details");
      }
      // Runs only after both null checks pass and before the listener gets this page, so it is
      // never reached for a rejected response.
      loadNextIfNotLast(data);
      if (listener != null) {
        listener.onResult(new Result(list, SalesReturnListTask.requestCode));
      }
    } catch (Exception e) {
      DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), SalesReturnListTask.requestCode));
      }
    }
  }
}
