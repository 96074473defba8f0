/*
 * Submits a sales return. submitReturn sends the given AddReturnRequest to addSalesReturn through
 * the main API client and keeps a progress dialog open until a callback runs. handleAddResponse
 * accepts a returned response only when checkResponse passes and the data holds a
 * non-null id; that id is what the listener receives. A failed check shows an error dialog, and
 * both it and a transport error send an ErrorResult tagged with requestCode.
 */
package app.salesreturn2;

import android.content.Context;

import com.dalveno.generic.dto.dms.AddReturnRequest;
import com.dalveno.generic.response.BaseMicroServiceAddResponse;
import com.dalveno.generic.response.BaseMicroServiceAddResponseData;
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

/** 退货添加任务类 */
public class SalesReturnAddTask extends BaseListPresenter {

  // 请求代码
  public static Integer requestCode = SalesReturnAddTask.class.getName().hashCode();

  public SalesReturnAddTask(Context context, ResultListener listener) {
    super(context, listener);
  }

  /** 提交退货 */
  public void submitReturn(AddReturnRequest entry) {
    Retrofit apiClient = ApiClientFactory.createMainApiClient(context);

    // A null request returns before any dialog or call, so in that case the listener receives
    // nothing.
    if (entry == null) {
      return;
    }
    Call<BaseMicroServiceAddResponse> call =
        apiClient.create(SalesReturnApi.class).addSalesReturn(entry);
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<BaseMicroServiceAddResponse>(context) {
          @Override
          public void onError(Throwable e) {
            dismissProgress();
            if (listener != null) {
              listener.onResult(new Result(new ErrorResult(), SalesReturnAddTask.requestCode));
            }
          }

          @Override
          public void onSuccess(Response<BaseMicroServiceAddResponse> response) {
            dismissProgress();
            handleAddResponse(response.body());
          }
        });
  }

  /** 处理添加响应 */
  private void handleAddResponse(BaseMicroServiceAddResponse response) {
    try {
      // This response type goes through checkResponse. An exception from it or from
      // the checks below ends in the catch.
      checkResponse(response);
      // 获取返回数据
      BaseMicroServiceAddResponseData data = response.getData();
      if (data == null) {
        // The ValidationException carries the base errorMessage plus "Data" or "Details" to mark
        // which part was missing; the dialog in the catch shows e.getMessage() of whatever was
        // thrown.
        throw new ValidationException(errorMessage, "Data");
      }
      Long id = data.getId();
      if (id == null) {
        throw new ValidationException(errorMessage, "Details");
      }
      if (listener != null) {
        listener.onResult(new Result(id, SalesReturnAddTask.requestCode));
      }
    } catch (Exception e) {
      DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), SalesReturnAddTask.requestCode));
      }
    }
  }
}
