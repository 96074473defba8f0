/*
 * Sends the token set by setToken to the server's deleteFirebaseToken endpoint and reports the
 * outcome to the listener. loadNextPage shows a progress dialog before the request, and both
 * callbacks dismiss it first, so the dialog closes whether the call fails or returns. A returned
 * response goes through checkResponse in handleApproveResponse, and the listener then receives the
 * success value from its data. Any failure reaches the listener as an ErrorResult tagged with
 * requestCode.
 */
package app.firebase;

import android.content.Context;

import com.dalveno.generic.dto.UserFirebaseInfoDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.UserFirebaseInfoApi;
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

public class FirebaseApproveTask extends BaseListPresenter {

  // 请求代码
  public static Integer requestCode = FirebaseApproveTask.class.getName().hashCode();
  /**
   * Package-private and read only in loadNextPage; the DTO that is sent carries only this token
   * and no user.
   */
  String token;

  public FirebaseApproveTask(Context context, ResultListener listener) {
    super(context, listener);
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public void loadNextPage() {
    Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
    UserFirebaseInfoDTO dto = new UserFirebaseInfoDTO();
    dto.setToken(token);

    Call<BaseApproveResponse> call =
        apiClient.create(UserFirebaseInfoApi.class).deleteFirebaseToken(dto);
    // Opened before trackCall and the request, and closed as the first step of each callback.
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<BaseApproveResponse>(context) {
          @Override
          public void onError(Throwable e) {
            dismissProgress();
            if (listener != null) {
              listener.onResult(new Result(new ErrorResult(), FirebaseApproveTask.requestCode));
            }
          }

          @Override
          public void onSuccess(Response<BaseApproveResponse> response) {
            dismissProgress();
            handleApproveResponse(response.body());
          }
        });
  }

  private void handleApproveResponse(BaseApproveResponse response) {
    try {
      checkResponse(response);

      // 获取返回数据
      BaseApproveResponseData data = response.getData();

      if (listener != null) {
        // The Result carries data.getSuccess() as it is. An exception while reading it, like one
        // from checkResponse, goes to the catch and becomes an ErrorResult after an error dialog.
        listener.onResult(new Result(data.getSuccess(), FirebaseApproveTask.requestCode));
      }
    } catch (Exception e) {
      DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), FirebaseApproveTask.requestCode));
      }
    }
  }
}
