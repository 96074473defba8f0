/*
 * Fetches today's active notice board entries from the pharma API and hands the list to a
 * ResultListener. loadNextPage builds fixed search criteria, shows progress, and registers and
 * enqueues the call. The callback dismisses progress, and handleListResponse then unwraps the data
 * and its content. Any failure reaches the listener as an ErrorResult under this class's tag.
 */
package app.noticeboard;

import android.content.Context;

import com.dalveno.generic.dto.NoticeBoardDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.NoticeBoardListResponse;
import com.dalveno.generic.response.NoticeBoardListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.NoticeBoardApi;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

public class NoticeBoardListLoader extends BaseListPresenter {

    public static Integer tag = NoticeBoardListLoader.class.getName().hashCode();

    public NoticeBoardListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * No page number or page size is set on the criteria, so each call builds identical criteria
     * apart from the current date.
     */
    @Override
    public void loadNextPage() {
        // creating api client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // preparing post data
        SearchCriteriaDTO data = new SearchCriteriaDTO();
        data.setActive(true);
        // One Calendar instance is formatted for both bounds, so from and to are always the same
        // single day, the one on which the call is made.
        Calendar calendar = Calendar.getInstance();
        data.setFromDate(DateUtils.formatDate(calendar));
        data.setToDate(DateUtils.formatDate(calendar));
        // The comma-separated names choose which entry fields are requested. A screen that needs
        // another field must add it here.
        data.setResponseFields("Id,Title,Announcement,Image,Seen");
        // creating api
        NoticeBoardApi itemApi = apiClient.create(NoticeBoardApi.class);
        // creating api call
        Call<NoticeBoardListResponse> call = itemApi.listNoticeBoards(data);
        // enabling progress
        showProgress();
        // executing api call
        trackCall(call);
        call.enqueue(new ApiCallback<NoticeBoardListResponse>(context) {
            // A failed call yields an ErrorResult with no dialog, while response failures below
            // also show an alert.
            @Override
            public void onError(Throwable cause) {
                // hiding progress
                dismissProgress();
                // calling listener
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), tag));
            }

            @Override
            public void onSuccess(Response<NoticeBoardListResponse> result) {
                // hiding progress
                dismissProgress();
                // handling response
                handleListResponse(result.body());
            }
        });
    }

    private void handleListResponse(NoticeBoardListResponse response) {
        try {
            // general check
            checkResponse(response);
            // extracting data from response
            NoticeBoardListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<NoticeBoardDTO> details = data.getContent();
            // Only a null content list is rejected. An empty list counts as success and is
            // delivered to the listener unchanged.
            if (details == null) throw new ValidationException(errorMessage, "Details");
            // calling listener
            if (listener != null) listener.onResult(new Result(details, tag));
        } catch (Exception ex) {
            // showing details
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, ex.getMessage());
            // calling listener
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), tag));
        }
    }
}
