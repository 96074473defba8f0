/*
 * Loads the active visit types from the pharma API in a single request and reports them to the
 * listener tagged with requestId. Unlike the department list, the criteria set no page number or
 * page size, and paging is not updated after the reply. The requested fields include each type's
 * required flags and a nested FieldList with name, required flag, data type and sequence. The
 * response is validated in handleListResponse. Any failure ends in an ErrorResult with the same
 * requestId, with an error dialog first when validation fails.
 */
package app.visittype;

import android.content.Context;

import app.api.VisitTypeService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.VisitTypeDTO;
import com.dalveno.generic.response.VisitTypeListResponse;
import com.dalveno.generic.response.VisitTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

public class VisitTypeListPresenter extends BaseListPresenter {
    // Request ID
    public static Integer requestId = VisitTypeListPresenter.class.getName().hashCode();

    public VisitTypeListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A null response, a failed checkResponse, or missing data or content all reach the catch.
     * There the message is shown and an ErrorResult is sent, so the listener always gets one reply
     * per handled response.
     */
    private void handleListResponse(VisitTypeListResponse response) {
        List<VisitTypeDTO> list = null;
        try {
            checkResponse(response);
            VisitTypeListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            list = data.getContent();
            if (list == null) throw new ValidationException(errorMessage, "List");

            if (listener != null) listener.onResult(new Result(list, requestId));
        } catch (Exception e) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    @Override
    public void loadNextPage() {

        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setActive(true);
        // The nested FieldList(...) syntax asks for each visit type's field definitions in the
        // same reply.
        searchCriteriaDTO.setResponseFields("Id,Name,CustomerRequired,DoctorRequired,SiteRequired,FieldList(Id,Name,Required,DataType,Sequence)");

        Call<VisitTypeListResponse> call = apiClient.create(VisitTypeService.class).list(searchCriteriaDTO);
        showProgress();
        // Tracked before enqueue so the call is registered before any callback can run.
        trackCall(call);
        call.enqueue(new ApiCallback<VisitTypeListResponse>(context) {
            @Override
            public void onSuccess(Response<VisitTypeListResponse> response) {
                dismissProgress();
                handleListResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                // Network errors send only an ErrorResult from here; no dialog is raised in this
                // callback.
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }
        });
    }
}
