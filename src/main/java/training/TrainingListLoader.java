/*
 * Lists today's active trainings, either the caller's own or their subordinates', and delivers the
 * TrainingDTO list. loadTrainings builds a SearchCriteriaDTO, picks the endpoint from the flag and
 * registers the callback. onListResponse checks the data and its content before handing the list
 * over. On failure it shows an error dialog and sends an ErrorResult.
 */
package training;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.TrainingDTO;
import com.dalveno.generic.response.TrainingListResponse;
import com.dalveno.generic.response.TrainingListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.TrainingService;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Calendar;
import java.util.List;

public class TrainingListLoader extends BaseListPresenter {

    public static Integer requestTag = TrainingListLoader.class.getName().hashCode();

    public TrainingListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void onListResponse(TrainingListResponse response) {
        try {
            checkResponse(response);
            TrainingListResponseData responseData = response.getData();
            if (responseData == null) throw new ValidationException(errorMessage, "Data");
            List<TrainingDTO> trainingList = responseData.getContent();
            // A null content list fails, while an empty one is delivered; updatePaging is not
            // called here, so the inherited page state is left unchanged.
            if (trainingList == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                listener.onResult(new Result(trainingList, requestTag));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestTag));
        }
    }

    public void loadTrainings(int flag) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        TrainingService service = apiClient.create(TrainingService.class);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        // Requests only these three fields, so the returned DTOs are meant to carry just id, title
        // and seen state.
        searchCriteria.setResponseFields("Id,Title,Seen");

        // From and to dates both come from the same Calendar, so the range is the single current
        // day on the device's clock.
        Calendar today = Calendar.getInstance();
        searchCriteria.setFromDate(DateUtils.formatDate(today));
        searchCriteria.setToDate(DateUtils.formatDate(today));

        searchCriteria.setSortOrder("desc");

        // Only a flag of exactly 2 selects listSubordinates; every other value, for example 0 or
        // 1, falls back to list.
        Call<TrainingListResponse> call = flag == 2 ? service.listSubordinates(searchCriteria) : service.list(searchCriteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<TrainingListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestTag));
            }

            @Override
            public void onSuccess(Response<TrainingListResponse> response) {
                dismissProgress();
                TrainingListResponse responseBody = response.body();
                onListResponse(responseBody);
            }
        });
    }
}
