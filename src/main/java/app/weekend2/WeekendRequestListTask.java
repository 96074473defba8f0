/*
 * Lists weekend requests from the weekend API, scoped by view mode and narrowed by a Slot filter.
 * Callers set both before loadNextPage(), which reads them while building the SearchCriteriaDTO,
 * then shows progress and queues the call. onListResponse checks the reply and delivers its
 * content list to the listener, tagged with requestCode.
 */
package app.weekend2;

import android.content.Context;

import app.api.WeekendApi;
import app.model2.Slot;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.WeekendRequestDTO;
import com.dalveno.generic.response.WeekendRequestListResponse;
import com.dalveno.generic.response.WeekendRequestListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Calendar;
import java.util.List;

import app.error.ValidationException;

import app.util2.DialogUtils;

public class WeekendRequestListTask extends BaseListPresenter {
    public static Integer requestCode = WeekendRequestListTask.class.getName().hashCode();
    /**
     * Starts at 0, which takes the user's-own-requests branch.
     */
    private int viewMode = 0;
    /**
     * Null means no status or year filter is sent.
     */
    private Slot filter;

    // region Constructor
    public WeekendRequestListTask(Context context, ResultListener listener) {
        super(context, listener);
    }
    // endregion

    private void onListResponse(WeekendRequestListResponse response) {
        try {
            checkResponse(response);
            WeekendRequestListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // An empty list is valid and goes to the listener; only null content fails, with the
            // "Details" marker.
            List<WeekendRequestDTO> content = data.getContent();
            if (content == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(content, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    // region Public methods
    public void setFilter(Slot filter) {
        this.filter = filter;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);

        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(Boolean.TRUE);

        // view modes 1 and 2 list subordinates' requests instead of the user's own
        if (viewMode == 1 || viewMode == 2) {
            // In the subordinates branch no user id is sent, so the two scopes never go into the
            // same request.
            searchCriteria.setSubOrdinatesOnly(true);
        } else {
            searchCriteria.setUserId(UserPrefs.getUserId(context));
        }
        if (filter != null) {
            searchCriteria.setApproveFilter(filter.getLabel());
            // Only the year of the Slot's time is used, so any day within a given year selects
            // that same year. A null time leaves the year out while the label is still sent.
            Calendar calendar = filter.getTime();
            if (calendar != null) {
                searchCriteria.setYear(calendar.get(Calendar.YEAR));
            }
            searchCriteria.setApproveFilter(filter.getLabel());
        }
        Call<WeekendRequestListResponse> call =
                apiClient.create(WeekendApi.class).listWeekendRequests(searchCriteria);
        // Progress opens before queueing and both callbacks close it first, so the indicator comes
        // down whichever path the call takes.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<WeekendRequestListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<WeekendRequestListResponse> response) {
                dismissProgress();
                onListResponse(response.body());
            }
        });
    }
    // endregion
}
