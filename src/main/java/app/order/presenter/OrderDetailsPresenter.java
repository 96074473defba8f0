/*
 * Loads the full details of one order and passes them to a ResultListener. loadOrderDetails
 * enqueues fetchAlphaOrder for the given id with progress shown. On success, handleResponse checks
 * the response and requires a non-null data block before delivering it. Every outcome reaches the
 * listener under requestCode, as an ErrorResult on failure, with an error dialog when the failure
 * comes from checking the response.
 */
package app.order.presenter;

import android.content.Context;

import com.dalveno.generic.response.AlphaOrderDetailsResponse;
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
 * Presenter for Order details fetch
 */
public class OrderDetailsPresenter extends BaseListPresenter {

  /** User request code */
  public static Integer requestCode = OrderDetailsPresenter.class.getName().hashCode();

  /**
   * Parameterized Constructor for OrderDetailsPresenter
   * 
   * @param context
   * @param listener
   */
  public OrderDetailsPresenter(Context context, ResultListener listener) {
    super(context, listener);
  }

  /**
   * Handles order details response from server
   * 
   * @param response AlphaOrderDetailsResponse
   */
  private void handleResponse(AlphaOrderDetailsResponse response) {
    try {
      checkResponse(response);
      // getData is read twice, once for this null check and once for the Result. A null block
      // becomes a ValidationException labelled "Data" and ends in the catch.
      if (response.getData() == null) throw new ValidationException(errorMessage, "Data");
      if (listener != null) listener.onResult(new Result(response.getData(), requestCode));
    } catch (Exception e) {
      DialogUtils.showAlertDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
    }
  }

  /**
   * Load Order details from server
   * 
   * @param id
   */
  public void loadOrderDetails(Long id) {
    // The id goes to fetchAlphaOrder exactly as given; this method has no null guard of its own.
    Retrofit client = ApiClientFactory.createMainApiClient(context);
    AlphaOrderApi api = client.create(AlphaOrderApi.class);
    Call<AlphaOrderDetailsResponse> call = api.fetchAlphaOrder(id);
    showProgress();
    trackCall(call);
    call.enqueue(
      new ApiCallback<com.dalveno.generic.response.AlphaOrderDetailsResponse>(context) {
        @Override
        public void onError(Throwable throwable) {
          dismissProgress();
          if (listener != null)
            listener.onResult(new Result(new ErrorResult(), requestCode));
        }

        @Override
        public void onSuccess(
          Response<com.dalveno.generic.response.AlphaOrderDetailsResponse> response) {
          // Progress closes before the body is checked, so it is already gone when the dialog or
          // the listener's Result appears.
          dismissProgress();
          handleResponse(response.body());
        }
      });
  }
}
