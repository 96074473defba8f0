/*
 * Fetches one sales return by id. fetchReturnDetails sends fetchSalesReturn through the main API
 * client while a progress dialog is shown. handleDetailsResponse passes the response's dto to the
 * listener once checkResponse succeeds and the dto is present. Transport errors and
 * failed checks both reach the listener as an ErrorResult tagged with requestCode; a failed check
 * first shows an error dialog.
 */
package app.salesreturn2;

import android.content.Context;

import com.dalveno.generic.response.SalesReturnDetailsResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.SalesReturnApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/** 退货详情任务类 */
public class SalesReturnDetailsTask extends BaseListPresenter {

  // 请求代码
  public static Integer requestCode = SalesReturnDetailsTask.class.getName().hashCode();

  public SalesReturnDetailsTask(Context context, ResultListener listener) {
    super(context, listener);
  }

  /** 加载退货订单详情 */
  public void fetchReturnDetails(Long orderId) {
    // A null id returns before the API client is built, so no progress dialog opens and no Result
    // is sent.
    if (orderId == null) {
      return;
    }
    Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
    Call<SalesReturnDetailsResponse> call =
        apiClient.create(SalesReturnApi.class).fetchSalesReturn(orderId);
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<SalesReturnDetailsResponse>(context) {
          @Override
          public void onError(Throwable e) {
            dismissProgress();
            if (listener != null) {
              listener.onResult(new Result(new ErrorResult(), SalesReturnDetailsTask.requestCode));
            }
          }

          @Override
          public void onSuccess(Response<SalesReturnDetailsResponse> response) {
            dismissProgress();
            handleDetailsResponse(response.body());
          }
        });
  }

  /** 处理获取详情响应 */
  private void handleDetailsResponse(SalesReturnDetailsResponse response) {
    try {
      checkResponse(response);
      // The dto is read straight from the response, with no data wrapper as in the add and list
      // responses; a missing dto is reported like a failed check.
      if (response.getDto() == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      if (listener != null) {
        listener.onResult(new Result(response.getDto(), SalesReturnDetailsTask.requestCode));
      }
    } catch (Exception e) {
      DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), SalesReturnDetailsTask.requestCode));
      }
    }
  }
}
