/*
 * Loads the active competitor products page by page and passes each page's list to a
 * ResultListener. loadNextPage asks for page number page with 500 records and a limited set of
 * response fields. handleListResponse checks the response, updates the inherited paging state,
 * calls loadNextIfNotLast and then reports the list. On any failure it shows an error dialog and
 * reports an ErrorResult.
 */
package app.competitor2;

import android.content.Context;

import app.api.CompetitorProductApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.CompetitorProductDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CompetitorProductListResponse;
import com.dalveno.generic.response.CompetitorProductListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

public class CompetitorProductListLoader extends BaseListPresenter {
    public static Integer requestCode = CompetitorProductListLoader.class.getName().hashCode();

    public CompetitorProductListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO p = new SearchCriteriaDTO();
        p.setActive(true);
        p.setPageNumber(page);
        // The assignment sets the inherited pageSize as well as the request, so the field and the
        // request always agree on 500.
        p.setRecordsPerPage(pageSize = 500);
        // Only these fields are requested, so showing any other DTO field on a screen means adding
        // it to this string too.
        p.setResponseFields("Id,Code,Name,Competitor(Id,Name),TradePrice");
        Call<CompetitorProductListResponse> call = apiClient.create(CompetitorProductApi.class).list(p);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<CompetitorProductListResponse>(context) {
            @Override
            public void onError(Throwable tr) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<CompetitorProductListResponse> response) {
                dismissProgress();
                CompetitorProductListResponse body = response.body();
                handleListResponse(body);
            }
        });
    }

    private void handleListResponse(CompetitorProductListResponse body) {
        try {
            checkResponse(body);
            CompetitorProductListResponseData data = body.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<CompetitorProductDTO> list = data.getContent();
            if (list == null) {
                // A null list is an error, but an empty list passes and is reported as an empty
                // page.
                throw new ValidationException(errorMessage, "List");
            }
            updatePaging(data);
            // updatePaging and loadNextIfNotLast both run before the listener hears about this
            // page. The listener gets one Result per page, each after the paging calls for that
            // page.
            loadNextIfNotLast(data);
            if (listener != null) {
                listener.onResult(new Result(list, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }


}
