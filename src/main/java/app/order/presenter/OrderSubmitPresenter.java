/*
 * Creates a new order on the main API and reports the id the server assigns. submitOrder posts the
 * OrderRequest through createAlphaOrder with progress shown and the call registered.
 * handleResponse needs a data block with a non-null id. The listener then receives that Long id,
 * or an ErrorResult, preceded by an error dialog when the failure comes from checking the
 * response.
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
 * Presenter for submitting a new alpha order
 */
public class OrderSubmitPresenter extends BaseListPresenter {

  /**
   * Tags every Result this presenter emits. It is derived from this class's name, separately from
   * OrderCreatePresenter's code, even though both deliver an order id.
   */
  public static Integer requestCode = OrderSubmitPresenter.class.getName().hashCode();

  /**
   * Parameterized Constructor for OrderSubmitPresenter
   *
   * @param context  Context
   * @param listener
   */
  public OrderSubmitPresenter(Context context, ResultListener listener) {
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
      // The block and the id are checked one after the other, so the label "Data" or "Details"
      // shows which part was missing.
      if (data == null) throw new ValidationException(errorMessage, "Data");
      Long id = data.getId();
      if (id == null) throw new ValidationException(errorMessage, "Details");
      // A created order with id 42 reaches the listener as Result(42L, requestCode).
      if (listener != null) listener.onResult(new Result(id, requestCode));
    } catch (Exception e) {
      DialogUtils.showAlertDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
    }
  }

  /**
   * Submits new order
   *
   * @param orderRequest Order Request
   */
  public void submitOrder(OrderRequest orderRequest) {
    Retrofit client = ApiClientFactory.createMainApiClient(context);
    // A null request returns with no call, no progress and no listener callback, although the
    // client has already been built by then.
    if (orderRequest == null) return;
    AlphaOrderApi api = client.create(AlphaOrderApi.class);
    // Same flow as OrderCreatePresenter except for the endpoint: createAlphaOrder here,
    // editAlphaOrder there.
    Call<BaseMicroServiceAddResponse> call = api.createAlphaOrder(orderRequest);
    showProgress();
    trackCall(call);
    call.enqueue(new ApiCallback<BaseMicroServiceAddResponse>(context) {
      @Override
      public void onError(Throwable throwable) {
        dismissProgress();
        if (listener != null)
          listener.onResult(new Result(new ErrorResult(), requestCode));
      }

      @Override
      public void onSuccess(Response<BaseMicroServiceAddResponse> response) {
        dismissProgress();
        handleResponse(response.body());
      }
    });
  }

}
