/*
 * Pages through active markets and hands each page to the listener as it arrives. loadNextPage
 * builds search criteria from the inherited page and pageSize fields and enqueues the request.
 * handleMarketListResponse checks the page, updates paging state and, while the server says more
 * pages remain, advances and requests the next one. Each page is delivered as its own Result
 * tagged with requestId, or an ErrorResult on failure.
 */
package market;

import android.content.Context;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.MarketListResponse;
import com.dalveno.generic.response.MarketListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.api.MarketApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

public class MarketListPresenter extends BaseListPresenter {
    /**
     * Class-name hash that tags every page's Result, so a shared listener can route them.
     */
    public static Integer requestId = MarketListPresenter.class.getName().hashCode();

    public MarketListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Pages fetched by the chained requests below all reach the listener through this same method.
     * The listener must therefore append results rather than replace them.
     */
    private void handleMarketListResponse(MarketListResponse response) {
        try {
            checkResponse(response);
            MarketListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<MarketDTO> list = data.getContent();
            if (list == null) throw new ValidationException(errorMessage, "Details");
            // Paging state is updated from the response before deciding whether to continue.
            updatePaging(data);
            // nextPage must run before loadNextPage, because loadNextPage copies the page field
            // into the new criteria. The request is only enqueued here, so this continues until a
            // response reports last as true or a request fails.
            if (CollectionUtils.isFalse(data.getLast())) {
                nextPage();
                loadNextPage();
            }
            // The current page is delivered after the follow-up request has been enqueued.
            if (listener != null) {
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        // Only active markets are requested. The response fields string limits the server to the
        // listed fields and nested fields.
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);
        searchCriteria.setResponseFields("Id,Name,Code,MarketLevel(Id,Name,Rank),ParentList(Id),EffectivePriceList(Id)");
        Call<MarketListResponse> call = apiClient.create(MarketApi.class).list(searchCriteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<MarketListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // A failure stops the page chain, since nothing enqueues a further page, and
                // reports an ErrorResult.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<MarketListResponse> response) {
                dismissProgress();
                handleMarketListResponse(response.body());
            }
        });
    }
}
