/*
 * Sends an approve or reject decision for one order and reports the outcome. approveOrder stores
 * the flag in a field and posts an ApproveRequest through a plain Retrofit Callback.
 * handleResponse later reads that field to echo the decision back. Success needs a non-null data
 * block whose isSuccess is true, and then the listener receives the boolean that was sent.
 * Transport failures and failed checks both show an error dialog and deliver an ErrorResult, and
 * every Result carries requestCode.
 */
package app.order.presenter;

import android.content.Context;

import com.dalveno.generic.dto.dms.ApproveRequest;
import com.dalveno.generic.response.BaseMicroServiceApproveResponse;
import com.dalveno.generic.response.BaseMicroServiceApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.AlphaOrderApi;
import app.error.ValidationException;
import app.util2.DialogUtils;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter for approving an Alpha Order
 */
public class OrderApprovePresenter extends BaseListPresenter {
  /** User request code */
  public static Integer requestCode = OrderApprovePresenter.class.getName().hashCode();
  /**
   * Holds the flag from the most recent approveOrder call, because the asynchronous handler has no
   * other way to reach it when building the success Result.
   */
  private boolean approved;

  /**
   * Parameterized Constructor for OrderApprovePresenter
   *
   * @param context Context
   * @param listener
   */
  public OrderApprovePresenter(Context context, ResultListener listener) {
    super(context, listener);
  }

  /**
   * Handles order approve response
   *
   * @param response BaseMicroServiceApproveResponse
   */
  private void handleResponse(BaseMicroServiceApproveResponse response) {
    try {
      checkResponse(response);
      BaseMicroServiceApproveResponseData data = response.getData();
      // A null data block or a false success flag throws ValidationException with the inherited
      // errorMessage and the label "Data" or "Details". Both end in the catch below with a dialog
      // and an ErrorResult.
      if (data == null) throw new ValidationException(errorMessage, "Data");
      if (!data.isSuccess()) throw new ValidationException(errorMessage, "Details");
      // The success payload is the decision itself, not anything read from the response: after
      // approveOrder(5L, true) the listener gets Result(true, requestCode).
      if (listener != null) listener.onResult(new Result(approved, requestCode));
    } catch (Exception e) {
      DialogUtils.showAlertDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
    }
  }

  /**
   * Approves or rejects an order
   *
   * @param id alpha order server id
   * @param approved
   */
  public void approveOrder(Long id, boolean approved) {
    // A null id returns at once, with no request, no progress indicator and no listener callback.
    if (id == null) return;
    // Stored before enqueueing so that handleResponse can read it when the response arrives.
    this.approved = approved;
    Retrofit client = ApiClientFactory.createMainApiClient(context);
    AlphaOrderApi api = client.create(AlphaOrderApi.class);
    ApproveRequest approveRequest = new ApproveRequest();
    approveRequest.setApproved(approved);
    approveRequest.setId(id);
    Call<BaseMicroServiceApproveResponse> call =
      api.approveAlphaOrder(approveRequest);
    showProgress();
    trackCall(call);
    // In this callback, onFailure handles failure and onResponse handles success, matching onError
    // and onSuccess in the other presenters.
    call.enqueue(new Callback<BaseMicroServiceApproveResponse>() {
      @Override
      public void onFailure(Call<BaseMicroServiceApproveResponse> request, Throwable throwable) {
        dismissProgress();
        // Unlike the onError overrides in the other presenters, this failure path shows the error
        // dialog itself, using the throwable's message, before sending the ErrorResult.
        DialogUtils.showAlertDialog(context, R.string.dialog_title_error, throwable.getMessage());
        if (listener != null)
          listener.onResult(new Result(new ErrorResult(), requestCode));
      }

      @Override
      public void onResponse(
        Call<BaseMicroServiceApproveResponse> request,
        Response<BaseMicroServiceApproveResponse> response) {
        dismissProgress();
        // Retrofit calls onResponse for any HTTP status, so error codes also reach handleResponse,
        // where checkResponse and the null checks decide the outcome.
        handleResponse(response.body());
      }
    });
  }
}
