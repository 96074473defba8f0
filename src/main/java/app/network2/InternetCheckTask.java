/*
 * Checks that the server can be reached by calling getActuatorInfo through the pharma API client,
 * and reports the outcome only as a dialog. No listener is ever called, although one is passed to
 * the constructor. A transport error or a failed check shows the settings_internet_cant_connect
 * text followed by the error message. A response with data shows the success dialog.
 */
package app.network2;

import android.content.Context;

import com.dalveno.generic.response.CheckResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.UtilityApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/** 测试网络 */
public class InternetCheckTask extends BaseListPresenter {

  public InternetCheckTask(Context context, ResultListener listener) {
    super(context, listener);
  }

  @Override
  public void loadNextPage() {
    Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
    Call<CheckResponse> call = apiClient.create(UtilityApi.class).getActuatorInfo();
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<CheckResponse>(context) {
          @Override
          public void onError(Throwable e) {
            dismissProgress();
            // The message is built with "%s: %s"; for example, cant-connect text T and exception
            // message M give "T: M". InternetCheckTask.this.context names the task's own context
            // from inside the anonymous callback.
            DialogUtils.showMessageDialog(
                InternetCheckTask.this.context,
                R.string.dialog_title_error,
                String.format(
                    "%s: %s",
                    InternetCheckTask.this.context.getResources()
                        .getString(R.string.settings_internet_cant_connect),
                    e.getMessage()));
          }

          @Override
          public void onSuccess(Response<CheckResponse> response) {
            dismissProgress();
            handleCheckResponse(response.body());
          }
        });
  }

  /** 处理检查响应 */
  private void handleCheckResponse(CheckResponse response) {
    try {
      checkResponse(response);
      // A response whose data is null counts as a failed connection and takes the error branch.
      if (response.getData() == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      DialogUtils.showResourceMessageDialog(
          context, R.string.dialog_title_success, R.string.settings_internet_success);
    } catch (Exception e) {
      DialogUtils.showMessageDialog(
          context,
          R.string.dialog_title_error,
          String.format(
              "%s: %s",
              context.getResources().getString(R.string.settings_internet_cant_connect),
              e.getMessage()));
    }
  }
}
