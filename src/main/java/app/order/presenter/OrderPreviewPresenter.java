/*
 * Asks the main API to preview an order built from an OrderPreviewRequest and reports the
 * resulting AlphaOrderPreviewDto. previewOrder returns early on a null request; otherwise it
 * creates the API, shows progress, registers the call and enqueues it. handleResponse checks the
 * response and requires a non-null data block. The listener then gets the preview DTO, or an
 * ErrorResult on any failure, with an error dialog when the failure comes from checking the
 * response.
 */
package app.order.presenter;

import android.content.Context;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderPreviewDto;
import com.dalveno.generic.dto.dms.OrderPreviewRequest;
import com.dalveno.generic.response.AlphaOrderPreviewResponse;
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

/**
 * 'Presenter' for alphaOrder preview fetch
 */
public class OrderPreviewPresenter extends BaseListPresenter {
  /** User request code */
  public static Integer requestCode = OrderPreviewPresenter.class.getName().hashCode();

  /**
   * Parameterized Constructor for OrderPreviewPresenter
   * 
   * @param context Context
   * @param listener
   */
  public OrderPreviewPresenter(Context context, ResultListener listener) {
    super(context, listener);
  }

  /**
   * Handles order preview response from server
   *
   * @param response AlphaOrderPreviewResponse
   */
  private void handleResponse(AlphaOrderPreviewResponse response) {
    try {
      checkResponse(response);
      AlphaOrderPreviewDto data = response.getData();
      // A missing data block throws ValidationException labelled "Data", which the catch turns
      // into an error dialog and an ErrorResult.
      if (data == null) throw new ValidationException(errorMessage, "Data");
      if (listener != null) listener.onResult(new Result(data, requestCode));
    } catch (Exception e) {
      DialogUtils.showAlertDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
    }
  }

  /**
   * Loads Order preview details from server for the given orderRequest
   *
   * @param orderRequest Order Request
   */
  public void previewOrder(OrderPreviewRequest orderRequest) {
    // A null request returns before any client is created, so no progress is shown and the
    // listener is never called.
    if (orderRequest == null) return;
    Call<AlphaOrderPreviewResponse> call;
    // The client and API are built fresh on each preview call rather than kept in a field.
    AlphaOrderApi api = ApiClientFactory.createMainApiClient(context).create(AlphaOrderApi.class);
    call = api.previewAlphaOrder(orderRequest);
    showProgress();
    trackCall(call);
    call.enqueue(new ApiCallback<AlphaOrderPreviewResponse>(context) {
      @Override
      public void onError(Throwable throwable) {
        dismissProgress();
        if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
      }

      @Override
      public void onSuccess(Response<AlphaOrderPreviewResponse> response) {
        dismissProgress();
        handleResponse(response.body());
      }
    });
  }
}
