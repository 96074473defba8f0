/*
 * Fetches the active daily shifts from the pharma API in one request and passes the list to a
 * ResultListener under requestCode. No page number or size is sent, so the whole set comes back at
 * once. handleResponse checks the body and unwraps the content list; every failure reaches the
 * listener as an ErrorResult under the same requestCode.
 */
package dailyshift;

import android.content.Context;

import com.dalveno.generic.dto.DailyShiftDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DailyShiftListResponse;
import com.dalveno.generic.response.DailyShiftListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

import app.api.DailyShiftService;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

public class DailyShiftListLoader extends BaseListPresenter {

    public static Integer requestCode = DailyShiftListLoader.class.getName().hashCode();

    public DailyShiftListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setActive(true);
        // The fields DailyShiftMapper stores.
        searchCriteriaDTO.setResponseFields("Id,Name,StartTime,EndTime");
        Call<DailyShiftListResponse> apiCall =
                apiClient.create(DailyShiftService.class).list(searchCriteriaDTO);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DailyShiftListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<DailyShiftListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }

    private void handleResponse(DailyShiftListResponse response) {
        try {
            checkResponse(response);
            DailyShiftListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<DailyShiftDTO> list = data.getContent();
            if (list == null) throw new ValidationException(errorMessage, "List");
            if (listener != null) listener.onResult(new Result(list, requestCode));
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }
}
