/*
 * Loads pages of products together with competitor products, optionally filtered by a search key,
 * and passes each page's list to the listener. Callers set searchKey and fullLoad before calling
 * loadNextPage. The callback dismisses progress and either reports an ErrorResult or passes the
 * body to handleResponse. When fullLoad is set, handleResponse updates the inherited paging state
 * and calls loadNextIfNotLast before reporting, so one call can be followed by further page
 * requests. Each page produces its own listener call tagged with requestCode.
 */
package app.product;

import android.content.Context;

import com.dalveno.generic.dto.ProductAndCompetitorProductDto;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ProductAndCompetitorProductListResponse;
import com.dalveno.generic.response.ProductAndCompetitorProductListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.ProductService;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

public class ProductAndCompetitorProductListTask extends BaseListPresenter {
    /**
     * The hash of the class name stays the same for this class, which lets a shared listener
     * recognise results from this task.
     */
    public static Integer requestCode = ProductAndCompetitorProductListTask.class.getName().hashCode();

    /**
     * Left null unless setSearchKey is called, in which case the request carries no search key.
     */
    private String searchKey;
    /**
     * Defaults to true, so paging and follow-up loading happen unless a caller turns them off.
     */
    private boolean fullLoad = true;

    public ProductAndCompetitorProductListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void setFullLoad(boolean fullLoad) {
        this.fullLoad = fullLoad;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(Boolean.TRUE);
        dto.setPageNumber(page);
        // This overwrites the inherited pageSize on every call, so any value set elsewhere is
        // replaced by 500 both for this request and for later paging.
        pageSize = 500;
        dto.setRecordsPerPage(pageSize);
        dto.setSearchKey(searchKey);
        Call<ProductAndCompetitorProductListResponse> apiCall = apiClient.create(ProductService.class).listProductAndCompetitorProducts(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<ProductAndCompetitorProductListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<ProductAndCompetitorProductListResponse> response) {
                dismissProgress();
                ProductAndCompetitorProductListResponse body = response.body();
                handleResponse(body);
            }
        });
    }

    private void handleResponse(ProductAndCompetitorProductListResponse body) {
        try {
            checkResponse(body);
            ProductAndCompetitorProductListResponseData data = body.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<ProductAndCompetitorProductDto> details = data.getContent();
            // A null content list is rejected, but an empty list passes and is reported as a
            // normal page.
            if (details == null) throw new ValidationException(errorMessage, "List");
            // With fullLoad false, handleResponse neither updates paging nor calls
            // loadNextIfNotLast, so the listener gets only the single page that was requested.
            if (fullLoad) {
                updatePaging(data);
                loadNextIfNotLast(data);
            }
            if (listener != null) {
                // The listener receives the raw list for this page, not the data object, so it has
                // to accumulate pages itself if it needs all of them.
                listener.onResult(new Result(details, requestCode));
            }
        } catch (Exception e) {
            // Any exception from validation, paging or the follow-up load request ends here with a
            // dialog and an ErrorResult.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
