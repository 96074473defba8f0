/*
 * Fetches the active product price lists from the pharma API, with today's date as the from date,
 * and hands them to a ResultListener. loadNextPage builds the criteria, shows progress, passes the
 * call to trackCall and enqueues it. The callback dismisses progress and passes the body to
 * handleResponse. handleResponse delivers the list or an ErrorResult, both tagged with
 * requestCode.
 */
package app.pricelist;

import android.content.Context;

import com.dalveno.generic.dto.ProductPriceListDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ProductPriceListListResponse;
import com.dalveno.generic.response.ProductPriceListListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ProductPriceListService;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Calendar;
import java.util.List;

public class ProductPriceListLoader extends BaseListPresenter {

  public static Integer requestCode = ProductPriceListLoader.class.getName().hashCode();

  public ProductPriceListLoader(Context context, ResultListener listener) {
    super(context, listener);
  }

  /**
   * Exceptions from checkResponse, from the null checks or from a null body all land in the catch
   * block. That block shows an error dialog and still sends a Result to a non-null listener.
   */
  private void handleResponse(ProductPriceListListResponse response) {
    try {
      checkResponse(response);
      ProductPriceListListResponseData data = response.getData();
      if (data == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      List<ProductPriceListDTO> list = data.getContent();
      if (list == null) {
        throw new ValidationException(errorMessage, "Details");
      }
      if (listener != null) {
        listener.onResult(new Result(list, requestCode));
      }
    } catch (Exception e) {
      DialogUtils.showError(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), requestCode));
      }
    }
  }

  @Override
  public void loadNextPage() {
    Retrofit client = ApiClientFactory.createPharmaApiClient(context);
    SearchCriteriaDTO criteria = new SearchCriteriaDTO();
    criteria.setActive(true);
    // The from date is read from the device clock each time a load starts, so a load made after
    // midnight sends the new day.
    criteria.setFromDate(DateUtils.formatDate(Calendar.getInstance()));
    criteria.setShowAll(false);
    // A nested field list: for each price list it requests Id, Name, ValidFrom and ValidTo, and
    // for each entry its Product Id, Price and CalculateVat.
    criteria.setResponseFields(
        "Id,Name,PriceList(Product(Id),Price,CalculateVat),ValidFrom,ValidTo");

    Call<ProductPriceListListResponse> call =
        client.create(ProductPriceListService.class).list(criteria);
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<ProductPriceListListResponse>(context) {
          @Override
          public void onError(Throwable throwable) {
            dismissProgress();
            if (listener != null) {
              listener.onResult(new Result(new ErrorResult(), requestCode));
            }
          }

          @Override
          public void onSuccess(Response<ProductPriceListListResponse> response) {
            dismissProgress();
            handleResponse(response.body());
          }
        });
  }
}
