/*
 * Fetches the active tour types from the pharma API, requesting only Id and Name, and hands them
 * to a ResultListener. The callback dismisses progress and passes the body to handleResponse.
 * handleResponse delivers the list or an ErrorResult, both tagged with requestCode, so a shared
 * listener can tell this loader apart.
 */
package app.tour;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.TourTypeDTO;
import com.dalveno.generic.response.TourTypeListResponse;
import com.dalveno.generic.response.TourTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.TourTypeService;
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

import java.util.List;

public class TourTypeListLoader extends BaseListPresenter {

  /**
   * Hash of the fully qualified class name, so it is the same on every run.
   */
  public static Integer requestCode = TourTypeListLoader.class.getName().hashCode();

  public TourTypeListLoader(Context context, ResultListener listener) {
    super(context, listener);
  }

  /**
   * Exceptions from checkResponse, from the null checks or from a null body all land in the catch
   * block. That block shows an error dialog and still sends a Result to a non-null listener.
   */
  private void handleResponse(TourTypeListResponse response) {
    try {
      checkResponse(response);
      TourTypeListResponseData data = response.getData();
      if (data == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      List<TourTypeDTO> list = data.getContent();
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
    SearchCriteriaDTO criteriaDto = new SearchCriteriaDTO();
    criteriaDto.setActive(true);
    criteriaDto.setResponseFields("Id,Name");

    Call<TourTypeListResponse> call = client.create(TourTypeService.class).list(criteriaDto);
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<TourTypeListResponse>(context) {
          @Override
          public void onError(Throwable throwable) {
            // A failed call sends only an ErrorResult; unlike the response path, no dialog is
            // shown here.
            dismissProgress();
            if (listener != null) {
              listener.onResult(new Result(new ErrorResult(), requestCode));
            }
          }

          @Override
          public void onSuccess(Response<TourTypeListResponse> response) {
            dismissProgress();
            handleResponse(response.body());
          }
        });
  }
}
