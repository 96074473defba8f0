/*
 * Requests pages of active academic degrees from DegreeService and hands each page to a
 * ResultListener, tagged with classId. loadNextPage builds the search criteria from the inherited
 * page and pageSize, shows progress, registers the request with trackCall and sends it; each
 * callback dismisses progress before doing anything else. On success, handleDegreeList validates
 * the response, updates paging and may ask for the following page before it delivers the list. Any
 * failure reaches the listener as an ErrorResult.
 */
package app.degree;

import android.content.Context;

import com.dalveno.generic.dto.AcademicDegreeDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DegreeListResponse;
import com.dalveno.generic.response.DegreeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.DegreeService;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

public class DegreeListLoader extends BaseListPresenter {

    /**
     * Carried by every Result this loader emits, on success and on error. It is the hash of the
     * fully qualified class name, so every instance shares the same value.
     */
    public static Integer classId = DegreeListLoader.class.getName().hashCode();

    public DegreeListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleDegreeList(DegreeListResponse response) {
        Result result;
        List<AcademicDegreeDTO> dtoList = null;
        try {
            checkResponse(response);
            DegreeListResponseData data = response.getData();
            // A missing data block or content list becomes a ValidationException, so it takes the
            // same dialog-and-ErrorResult path as a failed checkResponse.
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            dtoList = data.getContent();
            if (dtoList == null) {
                throw new ValidationException(errorMessage, "List");
            }

            // Paging state is updated first, then loadNextIfNotLast runs, and both happen before
            // the listener receives this page's list.
            updatePaging(data);
            loadNextIfNotLast(data);

            if (listener != null) {
                result = new Result(dtoList, classId);
                listener.onResult(result);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            DialogUtils.showError(context, R.string.dialog_title_error, msg);
            if (listener != null) {
                result = new Result(new ErrorResult(), classId);
                listener.onResult(result);
            }
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);

        final Context thisContext = this.context;

        // search criteria
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setActive(true);
        searchCriteriaDTO.setPageNumber(this.page);
        searchCriteriaDTO.setRecordsPerPage(this.pageSize);
        searchCriteriaDTO.setResponseFields("Id,Name");

        final Call<DegreeListResponse> call = apiClient.create(DegreeService.class).list(searchCriteriaDTO);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<DegreeListResponse>(thisContext) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), classId));
                }
            }

            @Override
            public void onSuccess(Response<DegreeListResponse> r) {
                dismissProgress();
                handleDegreeList(r.body());
            }
        });
    }
}
