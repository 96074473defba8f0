/*
 * Sends an edited order to the main API and reports the id the server returns. submitOrder builds
 * the client, posts the OrderRequest through editAlphaOrder, shows progress and enqueues the call.
 * handleResponse then requires a data block with a non-null id. The listener receives that Long id
 * on success, or an ErrorResult after an error dialog. Transport failures send an ErrorResult
 * without a dialog from this class.
 */
package app.order.presenter;

import android.content.Context;

import com.dalveno.generic.dto.dms.OrderRequest;
import com.dalveno.generic.response.BaseMicroServiceAddResponse;
import com.dalveno.generic.response.BaseMicroServiceAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.AlphaOrderApi;
import app.error.ValidationException;
import app.util2.DialogUtils;
import app.network.BaseListPresenter;
import app.network.ApiCallback;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter for editing an alpha order
 */
public class OrderCreatePresenter extends BaseListPresenter {

  /**
   * Tags every Result this presenter emits. It is computed from this class's name, not
   * OrderSubmitPresenter's, even though both return an order id.
   */
  public static Integer requestCode = OrderCreatePresenter.class.getName().hashCode();

  /**
   * Parameterized Constructor for OrderCreatePresenter
   * 
   * @param context  Context
   * @param listener
   */
  public OrderCreatePresenter(Context context, ResultListener listener) {
    super(context, listener);
  }

  /**
   * Handles order submit
   * 
   * @param response BaseMicroServiceAddResponse
   */
  private void handleResponse(BaseMicroServiceAddResponse response) {
    try {
      checkResponse(response);
      BaseMicroServiceAddResponseData data = response.getData();
      // The data block and its id are checked separately, so the ValidationException label shows
      // which was missing: "Data" for the block, "Details" for the id.
      if (data == null) throw new ValidationException(errorMessage, "Data");
      Long id = data.getId();
      if (id == null) throw new ValidationException(errorMessage, "Details");
      // The id is passed on as a Long, so a server id of 42 reaches the listener as Result(42L,
      // requestCode).
      if (listener != null) listener.onResult(new Result(id, requestCode));
    } catch (Exception e) {
      DialogUtils.showAlertDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
    }
  }

  /**
   * Edit or Submit order
   * 
   * @param orderRequest Order Request
   */
  public void submitOrder(OrderRequest orderRequest) {
    Retrofit client = ApiClientFactory.createMainApiClient(context);
    // A null request returns without a call, progress indicator or listener callback.
    if (orderRequest == null) return;
    AlphaOrderApi api = client.create(AlphaOrderApi.class);
    // Uses the edit endpoint; OrderSubmitPresenter follows the same flow but calls
    // createAlphaOrder.
    Call<BaseMicroServiceAddResponse> call = api.editAlphaOrder(orderRequest);
    showProgress();
    trackCall(call);
    call.enqueue(new ApiCallback<BaseMicroServiceAddResponse>(context) {
      @Override
      public void onError(Throwable throwable) {
        dismissProgress();
        if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
      }

      @Override
      public void onSuccess(Response<BaseMicroServiceAddResponse> response) {
        dismissProgress();
        handleResponse(response.body());
      }
    });
  }
}
