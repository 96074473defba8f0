/*
 * Fetches one invoice by id from the main API and hands it to a ResultListener. loadInvoice builds
 * a Retrofit client, shows progress, registers the call with the base presenter and enqueues it.
 * On success the body goes to handleResponse, which validates it and passes the invoice on. Every
 * Result sent carries requestCode, with an ErrorResult on any failure.
 */
package app.order.presenter;

import android.content.Context;

import com.dalveno.generic.response.AlphaInvoiceDetailsResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.AlphaInvoiceApi;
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
 * 'Presenter' for InvoiceDetails
 *
 */
public class InvoiceDetailsPresenter extends BaseListPresenter {

  // Shares the request code of OrderDetailsPresenter
  public static Integer requestCode = OrderDetailsPresenter.class.getName().hashCode();

  /**
   * Parameterized Constructor
   *
   * @param context  Context
   * @param listener
   */
  public InvoiceDetailsPresenter(Context context, ResultListener listener) {
    super(context, listener);
  }

  /**
   * Handles response from server for loadInvoice.
   *
   * @param response
   */
  private void handleResponse(AlphaInvoiceDetailsResponse response) {
    // Any exception raised in this block goes to the catch. That includes one from checkResponse,
    // or a NullPointerException if the body is null and checkResponse lets it pass. The catch
    // shows its message in an error dialog and sends an ErrorResult, so the listener is told of
    // both outcomes.
    try {
      checkResponse(response);
      // The payload is the invoice object itself, not the response wrapper.
      if (listener != null) listener.onResult(new Result(response.getInvoice(), requestCode));
    } catch (Exception e) {
      DialogUtils.showAlertDialog(
              context,
              R.string.dialog_title_error,
              e.getMessage());
      if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
    }
  }

  /**
   * Fetch Invoice details from backend
   *
   * @param alphaInvoiceId
   */
  public void loadInvoice(Long alphaInvoiceId) {
    Retrofit client = ApiClientFactory.createMainApiClient(context);
    AlphaInvoiceApi api = client.create(AlphaInvoiceApi.class);
    Call<AlphaInvoiceDetailsResponse> call = api.fetchAlphaInvoice(alphaInvoiceId);
    // Progress is shown before the call is enqueued, and each callback dismisses it before
    // anything else, so it is already closed when the listener runs.
    showProgress();
    trackCall(call);
    call.enqueue(new ApiCallback<AlphaInvoiceDetailsResponse>(context) {
      @Override
      public void onError(Throwable throwable) {
        // No dialog is raised on this path; the listener only receives an ErrorResult under
        // requestCode.
        dismissProgress();
        if (listener != null) {
          listener.onResult(new Result(new ErrorResult(), requestCode));
        }
      }

      @Override
      public void onSuccess(Response<AlphaInvoiceDetailsResponse> response) {
        dismissProgress();
        handleResponse(response.body());
      }
    });
  }
}
