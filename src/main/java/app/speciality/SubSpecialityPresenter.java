/*
 * Loads active sub-specialities page by page from the server and passes each page's list to a
 * ResultListener. loadNextPage builds search criteria from the base class's page and pageSize,
 * shows progress, then tracks and enqueues the call. The callback hands the body to
 * onSubSpecialitiesLoaded, which validates it, updates paging, lets the base class decide on a
 * next page, and then reports the content. A failure at any step reaches the listener as an
 * ErrorResult tagged with requestKey.
 */
package app.speciality;

import android.content.Context;

import app.api.SubSpecialityApi;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SubSpecialityDTO;
import com.dalveno.generic.response.SubSpecialityListResponse;
import com.dalveno.generic.response.SubSpecialityListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

/**
 * Sub speciality loader Presenter
 */

public class SubSpecialityPresenter extends BaseListPresenter {

    /**
     * Hash of the class name, used to tag every Result this presenter sends so listeners can tell
     * it apart.
     */
    public static Integer requestKey = SubSpecialityPresenter.class.getName().hashCode();

    public SubSpecialityPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void onSubSpecialitiesLoaded(SubSpecialityListResponse data) {
        try {
            checkResponse(data);
            SubSpecialityListResponseData listResponseData = data.getData();
            if (listResponseData == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<SubSpecialityDTO> content = listResponseData.getContent();
            // An empty list passes; only a missing list counts as an error.
            if (content == null) {
                throw new ValidationException(errorMessage, "List");
            }
            // Paging is updated before loadNextIfNotLast so that decision uses the new page state.
            // Each page that passes validation sends its own list, so a listener that wants every
            // row must append across results.
            updatePaging(listResponseData);
            loadNextIfNotLast(listResponseData);
            if (listener != null) {
                listener.onResult(new Result(content, requestKey));
            }
        } catch (Exception ex) {
            // Any exception, from the base-class check or from the checks above, shows an error
            // dialog and then sends an ErrorResult.
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestKey));
            }
        }
    }

    /**
     * Load active sub specialities from server
     */
    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        // Only active records are requested, and paging comes from the base class's page and
        // pageSize fields.
        criteria.setActive(Boolean.TRUE);
        criteria.setPageNumber(page);
        criteria.setRecordsPerPage(pageSize);
        // Limits the server response to these fields; of the linked speciality, only its id is
        // requested.
        String fields = "Id,Name,Speciality(Id)";
        criteria.setResponseFields(fields);

        SubSpecialityApi api = apiClient.create(SubSpecialityApi.class);
        Call<SubSpecialityListResponse> listCall = api.getSubSpecialities(criteria);
        // Progress is shown once per page request and dismissed in either callback before the
        // listener is told.
        showProgress();
        trackCall(listCall);
        listCall.enqueue(new ApiCallback<SubSpecialityListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestKey));
                }
            }

            @Override
            public void onSuccess(Response<SubSpecialityListResponse> response) {
                dismissProgress();
                // The body goes to onSubSpecialitiesLoaded, which also triggers any next-page
                // request.
                onSubSpecialitiesLoaded(response.body());
            }
        });
    }
}
