/*
 * Fetches active specialities from the pharma API one page at a time and reports each page to the
 * listener, tagged with this class's requestCode. loadNextPage builds the search criteria from the
 * inherited page and pageSize, shows progress and enqueues the Retrofit call. A successful reply
 * is validated, the inherited paging state is advanced, and the page's list is delivered. A
 * network failure or failed validation delivers an ErrorResult instead.
 */
package speciality;

import android.content.Context;

import app.api.SpecialityApi;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SpecialityDTO;
import com.dalveno.generic.response.SpecialityListResponse;
import com.dalveno.generic.response.SpecialityListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

public class SpecialityListLoader extends BaseListPresenter {

    /**
     * A hash of the class name lets a shared listener tell this loader's Results from those of
     * other presenters; it is static, so all instances share it.
     */
    public static Integer requestCode = SpecialityListLoader.class.getName().hashCode();

    public SpecialityListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Each check throws ValidationException with the inherited errorMessage and a label ("Data" or
     * "Details"), all handled by the catch below.
     */
    private void handleListResponse(SpecialityListResponse response) {
        try {
            checkResponse(response);
            SpecialityListResponseData responseData = response.getData();
            if (responseData == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<SpecialityDTO> list = responseData.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // Paging is updated from this response before the base class is asked to fetch a
            // further page, so the listener may receive one Result per page.
            updatePaging(responseData);
            loadNextIfNotLast(responseData);
            if (listener != null) {
                listener.onResult(new Result(list, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(true);
        dto.setPageNumber(page);
        dto.setRecordsPerPage(pageSize);
        // Restricting the response fields to Id and Name keeps each returned speciality small.
        dto.setResponseFields("Id,Name");
        final Call<SpecialityListResponse> call = apiClient.create(SpecialityApi.class)
                .listSpecialities(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<SpecialityListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // A transport failure only dismisses progress and reports an ErrorResult; no
                // dialog is shown from this code.
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<SpecialityListResponse> response) {
                dismissProgress();
                handleListResponse(response.body());
            }
        });
    }
}
