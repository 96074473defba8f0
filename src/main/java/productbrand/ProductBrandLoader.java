/*
 * Loads active product brands from the pharma API one page at a time and reports each page to a
 * ResultListener. loadNextPage fills the search criteria from the inherited page and pageSize,
 * shows progress, registers the call and attaches a callback. Both callback paths dismiss progress
 * first. On success, handleResponse validates the data and content, updates the paging state, runs
 * the next-page check and only then passes the page's list on. Every failure reaches the listener
 * as an ErrorResult carrying the same requestId, so results and errors from this loader can be
 * told apart from other loaders'.
 */
package productbrand;

import android.content.Context;

import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ProductBrandListResponse;
import com.dalveno.generic.response.ProductBrandListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.ProductBrandService;

import app.network.BaseListPresenter;
import app.network.ResultListener;
import app.network.Result;
import app.network.ApiCallback;
import app.network.ErrorResult;

/**
 * Loads product brand list
 */
public class ProductBrandLoader extends BaseListPresenter {

    /**
     * Hash of the fully qualified class name; it tags every Result sent by this loader.
     */
    public static Integer requestId = ProductBrandLoader.class.getName().hashCode();

    public ProductBrandLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setActive(true);
        // Unlike the visit-type and tour-purpose loaders, this request is paged, using page and
        // pageSize inherited from BaseListPresenter.
        searchCriteriaDTO.setPageNumber(page);
        searchCriteriaDTO.setRecordsPerPage(pageSize);
        // Nested selection: for each brand, its BrandProductLineList entries with their Id and,
        // inside each, the ProductLine's Id and Name.
        searchCriteriaDTO.setResponseFields(
                "Id,Name,Commercial,BrandProductLineList(Id,ProductLine(Id,Name))");
        Call<ProductBrandListResponse> apiCall =
                apiClient.create(ProductBrandService.class).getList(searchCriteriaDTO);
        showProgress();
        trackCall(apiCall);
        ApiCallback<ProductBrandListResponse> apiCallback = new ApiCallback<ProductBrandListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                // A failed call shows no dialog; only an ErrorResult is delivered.
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<ProductBrandListResponse> response) {
                dismissProgress();
                ProductBrandListResponse resp = response.body();
                handleResponse(resp);
            }
        };
        apiCall.enqueue(apiCallback);
    }

    private void handleResponse(ProductBrandListResponse response) {
        try {
            checkResponse(response);
            ProductBrandListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<ProductBrandDTO> list = data.getContent();
            if (list == null) throw new ValidationException(errorMessage, "List");
            // Paging state is updated from the returned data before the next-page check runs. Both
            // run ahead of the listener call, so if either throws, this page's list is not
            // delivered, an error dialog is shown and an ErrorResult is sent instead.
            updatePaging(data);
            loadNextIfNotLast(data);
            if (listener != null) listener.onResult(new Result(list, requestId));
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }
}
