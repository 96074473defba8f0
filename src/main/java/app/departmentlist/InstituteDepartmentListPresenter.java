/*
 * Loads active institute departments from the pharma API one page at a time, asking only for Id
 * and Name, and hands each page to the listener tagged with requestId. loadNextPage builds the
 * criteria from the inherited page and pageSize, shows progress, registers the call with trackCall
 * and enqueues it. The callback dismisses progress and passes the body to handleListResponse,
 * which validates it, updates paging and calls loadNextIfNotLast before reporting the list. A
 * network error or a failed check always ends in an ErrorResult with the same requestId.
 */
package app.departmentlist;

import android.content.Context;

import app.api.InstituteDepartmentService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.InstituteDepartmentDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.InstituteDepartmentListResponse;
import com.dalveno.generic.response.InstituteDepartmentListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

public class InstituteDepartmentListPresenter extends BaseListPresenter {
    // Request ID
    public static Integer requestId = InstituteDepartmentListPresenter.class.getName().hashCode();

    public InstituteDepartmentListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * If checkResponse throws, data or content is null, or response itself is null (getData then
     * throws), the catch shows the exception message in a dialog and reports an ErrorResult
     * instead of a list.
     */
    private void handleListResponse(InstituteDepartmentListResponse response) {
        List<InstituteDepartmentDTO> list = null;
        try {
            checkResponse(response);
            InstituteDepartmentListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            list = data.getContent();
            if (list == null) throw new ValidationException(errorMessage, "List");
            updatePaging(data);
            loadNextIfNotLast(data);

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
        // page and pageSize are inherited fields, so the request reflects whatever paging state
        // the last handled response left behind.
        searchCriteriaDTO.setPageNumber(page);
        searchCriteriaDTO.setRecordsPerPage(pageSize);
        searchCriteriaDTO.setResponseFields("Id,Name");

        Call<InstituteDepartmentListResponse> call = apiClient.create(InstituteDepartmentService.class).list(searchCriteriaDTO);
        showProgress();
        // The call is registered before enqueue so it is already tracked when a callback can run.
        trackCall(call);
        call.enqueue(new ApiCallback<InstituteDepartmentListResponse>(context) {
            @Override
            public void onSuccess(Response<InstituteDepartmentListResponse> response) {
                dismissProgress();
                handleListResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                // Only an ErrorResult is reported here; this callback shows no dialog itself.
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }
        });
    }
}
