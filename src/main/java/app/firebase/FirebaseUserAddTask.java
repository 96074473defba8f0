/*
 * Registers a user's Firebase token with the server. Callers set the user and token, then call
 * loadNextPage, which wraps both in a UserFirebaseInfoDTO and sends addUserFirebaseInfo through
 * the pharma API client. A transport error goes straight to the listener as an ErrorResult. A
 * returned response is checked in handleAddResponse and is accepted only if its data holds a
 * non-null id. Every outcome reaches the listener tagged with requestCode.
 */
package app.firebase;

import android.content.Context;

import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserFirebaseInfoDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.UserFirebaseInfoApi;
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

/** 添加Firebase的Token */
public class FirebaseUserAddTask extends BaseListPresenter {

  // 請求代碼
  public static Integer requestCode = FirebaseUserAddTask.class.getName().hashCode();
  /**
   * Both fields are read only when loadNextPage builds the request, so setUser and setToken must
   * be called first; an unset field is sent as null.
   */
  private UserDTO user;
  private String token;

  public FirebaseUserAddTask(Context context, ResultListener listener) {
    super(context, listener);
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setUser(UserDTO user) {
    this.user = user;
  }

  @Override
  public void loadNextPage() {
    Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
    UserFirebaseInfoDTO dto = new UserFirebaseInfoDTO();
    dto.setUser(user);
    dto.setToken(token);
    Call<BaseAddResponse> call = apiClient.create(UserFirebaseInfoApi.class).addUserFirebaseInfo(dto);
    // No progress dialog is shown for this request, so neither callback has one to dismiss.
    trackCall(call);
    call.enqueue(
        new ApiCallback<BaseAddResponse>(context) {
          @Override
          public void onError(Throwable e) {
            if (listener != null) {
              listener.onResult(new Result(new ErrorResult(), FirebaseUserAddTask.requestCode));
            }
          }

          @Override
          public void onSuccess(Response<BaseAddResponse> response) {
            handleAddResponse(response.body());
          }
        });
  }

  /** 处理添加响应 */
  private void handleAddResponse(BaseAddResponse response) {
    // An exception from checkResponse or from the two checks below ends in the catch. The catch
    // shows its message in an error dialog and then reports an ErrorResult, so a failed check
    // still ends with a Result for the listener.
    try {
      checkResponse(response);
      // 获取返回数据
      BaseAddResponseData data = response.getData();
      if (data == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      Long id = data.getId();
      if (id == null) {
        throw new ValidationException(errorMessage, "Details");
      }
      if (listener != null) {
        // On success the Result carries the id from the response data, not the DTO that was sent.
        listener.onResult(new Result(id, FirebaseUserAddTask.requestCode));
      }
    } catch (Exception e) {
      DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), FirebaseUserAddTask.requestCode));
      }
    }
  }
}
