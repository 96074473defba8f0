/*
 * Loads the active competitors from the pharma API in a single request and hands the list to a
 * ResultListener. loadNextPage builds the criteria, shows progress, tracks the call and enqueues
 * it. The callback dismisses progress and either reports an ErrorResult or passes the body to
 * handleResponse. handleResponse validates the body and delivers the list, or shows an error
 * dialog and delivers an ErrorResult. Although this class overrides the paging hook, it sets no
 * page number or page size and never calls loadNextIfNotLast, so each call yields one list.
 */
package app.competitor;

import android.content.Context;

import app.api.CompetitorService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.CompetitorDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CompetitorListResponse;
import com.dalveno.generic.response.CompetitorListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

public class CompetitorTask extends BaseListPresenter {

    public CompetitorTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Deterministic hash of this class's name; it tags both success and error results so a shared
     * listener can route them.
     */
    public static Integer requestCode = CompetitorTask.class.getName().hashCode();

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO requestBody = new SearchCriteriaDTO();
        // Only the active flag is set, so the search carries no competitor, date or paging filter.
        requestBody.setActive(true);
        Call<CompetitorListResponse> call = client.create(CompetitorService.class).list(requestBody);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<CompetitorListResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<CompetitorListResponse> rs) {
                dismissProgress();
                handleResponse(rs.body());
            }
        });
    }

    /**
     * Only a null data object or a null list counts as a failure; an empty list is delivered
     * normally. Failures from checkResponse are caught here as well.
     */
    private void handleResponse(CompetitorListResponse response) {
        try {
            checkResponse(response);
            CompetitorListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<CompetitorDTO> list = data.getList();
            if (list == null) {
                throw new ValidationException(errorMessage, "List");
            }
            if (listener != null) {
                listener.onResult(new Result(list, requestCode));
            }
        } catch (Exception e) {
            // Shows the exception message, then still notifies the listener with an ErrorResult so
            // the caller can leave its waiting state.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
