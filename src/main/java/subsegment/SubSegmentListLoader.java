/*
 * Fetches all active sub-segments with their parent segment and passes the list to the listener
 * under messageId. loadNextPage sets no page number or size, so each call sends the same criteria
 * and returns the whole active set. Progress is shown before the call is enqueued and dismissed in
 * both callbacks. handleResponse validates the body and unwraps the content list, and any failure
 * becomes an error dialog plus an ErrorResult.
 */
package subsegment;

import android.content.Context;

import app.api.SubSegmentApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SubSegmentDTO;
import com.dalveno.generic.response.SubSegmentListResponse;
import com.dalveno.generic.response.SubSegmentListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import java.util.List;

public class SubSegmentListLoader extends BaseListPresenter {

    public static Integer messageId = SubSegmentListLoader.class.getName().hashCode();

    public SubSegmentListLoader(Context a_context, ResultListener a_listener) {
        super(a_context, a_listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        // Only active sub-segments are requested. The response fields name the id, the name, and
        // the parent segment's id and name.
        criteria.setActive(true);
        criteria.setResponseFields("Id,Name,Segment(Id,Name)");
        Call<SubSegmentListResponse> call =client.create(SubSegmentApi.class).list(criteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<SubSegmentListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if(listener != null) {
                    listener.onResult(new Result(new ErrorResult(), messageId));
                }
            }

            @Override
            public void onSuccess(Response<SubSegmentListResponse> response) {
                dismissProgress();
                SubSegmentListResponse res = response.body();
                handleResponse(res);
            }
        });
    }

    private void handleResponse(SubSegmentListResponse response) {
        try {
            checkResponse(response);
            SubSegmentListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // Unlike the order summaries, only the content list is forwarded. An empty list is
            // passed on as a normal result; only null is treated as an error.
            List<SubSegmentDTO> value = data.getContent();
            if (value == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // return the result to the caller
            if (listener != null) {
                listener.onResult(new Result(value, messageId));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error,
                    ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), messageId));
            }
        }
    }
}
