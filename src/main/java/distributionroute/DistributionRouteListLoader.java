/*
 * Loads the active distribution routes from the pharma API page by page and passes each page's
 * list to a ResultListener under requestCode. loadNextPage sends the inherited page and pageSize;
 * handleResponse checks the body, updates the paging state, asks for the next page while the
 * response is not the last one, and then reports the page. Every failure reaches the listener as an
 * ErrorResult under the same requestCode.
 */
package distributionroute;

import android.content.Context;

import com.dalveno.generic.dto.DistributionRouteDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DistributionRouteListResponse;
import com.dalveno.generic.response.DistributionRouteListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

import app.api.DistributionRouteApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

public class DistributionRouteListLoader extends BaseListPresenter {

    public static Integer requestCode = DistributionRouteListLoader.class.getName().hashCode();

    public DistributionRouteListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setActive(true);
        searchCriteriaDTO.setPageNumber(page);
        searchCriteriaDTO.setRecordsPerPage(pageSize);
        // The fields DistributionRouteMapper stores: id, name, code and the sales center's id.
        searchCriteriaDTO.setResponseFields("Id,Name,Code,TorbeVia(Id)");
        Call<DistributionRouteListResponse> apiCall =
                apiClient.create(DistributionRouteApi.class).listDistributionRoutes(searchCriteriaDTO);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DistributionRouteListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<DistributionRouteListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }

    private void handleResponse(DistributionRouteListResponse response) {
        try {
            checkResponse(response);
            DistributionRouteListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<DistributionRouteDTO> list = data.getContent();
            if (list == null) throw new ValidationException(errorMessage, "List");
            updatePaging(data);
            loadNextIfNotLast(data);
            if (listener != null) listener.onResult(new Result(list, requestCode));
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }
}
