/*
 * Fetches active survey types from the pharma API and reports the list, or an ErrorResult, to the
 * listener, tagged with requestTag. loadNextPage builds the client and criteria, shows progress,
 * tracks the call and enqueues it. Both callbacks dismiss progress. A successful response goes
 * through handleResponse, which validates the body before passing on its content.
 */
package app.surveytype;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SurveyTypeDTO;
import com.dalveno.generic.response.SurveyTypeListResponse;
import com.dalveno.generic.response.SurveyTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.SurveyTypeService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

public class SurveyTypeLoader extends BaseListPresenter {

    /**
     * Derived from the class name's hash, so a listener can tell this loader's results apart. The
     * field is static and shared by every instance.
     */
    public static Integer requestTag = SurveyTypeLoader.class.getName().hashCode();

    public SurveyTypeLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A missing data object and a missing content list are both turned into ValidationException.
     * Any exception thrown inside, including from checkResponse, shows an error dialog and sends
     * an ErrorResult.
     */
    private void handleResponse(SurveyTypeListResponse response) {
        try {
            checkResponse(response);
            SurveyTypeListResponseData data = response.getData();
            if (data == null) {
                // The second argument names the missing part, "Data" here and "List" for the
                // content.
                throw new ValidationException(errorMessage, "Data");
            }
            List<SurveyTypeDTO> content = data.getContent();
            if (content == null) {
                throw new ValidationException(errorMessage, "List");
            }
            if (listener != null) {
                listener.onResult(new Result(content, requestTag));
            }
        } catch (Exception ex) {
            // The dialog text is the exception's message. The listener still gets a result
            // afterwards, so the caller is not left waiting.
            DialogUtils.showErrorMessage(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    @Override
    public void loadNextPage() {
        // get service
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SurveyTypeService service = apiClient.create(SurveyTypeService.class);
        // prepare criteria
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        // Only active survey types are requested, and only their Id and Name fields are returned.
        searchCriteria.setActive(true);
        searchCriteria.setResponseFields("Id,Name");
        // call service
        Call<SurveyTypeListResponse> call = service.list(searchCriteria);
        showProgress();
        // The call is registered with the base presenter before it is enqueued.
        trackCall(call);
        call.enqueue(new ApiCallback<SurveyTypeListResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                // Unlike handleResponse, this error path shows no dialog here and only reports an
                // ErrorResult.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestTag));
                }
            }

            @Override
            public void onSuccess(Response<SurveyTypeListResponse> response) {
                dismissProgress();
                // The body can be null for an unsuccessful HTTP response, and handleResponse
                // receives it as is.
                SurveyTypeListResponse rx = response.body();
                handleResponse(rx);
            }
        });
    }
}
