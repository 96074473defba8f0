/*
 * Loads one page of active products using the inherited page and pageSize, and passes the page's
 * data object to the listener. loadNextPage builds search criteria that list the response fields,
 * shows progress, tracks and enqueues the call. handleResponse validates the body, records paging
 * through updatePaging and then reports. This class does not call loadNextIfNotLast itself, so
 * each further page comes from a new call to loadNextPage.
 */
package app.product;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ProductListResponse;
import com.dalveno.generic.response.ProductListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.ProductService;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

public class ProductListTask extends BaseListPresenter {
    /**
     * The hash of the class name identifies results from this task for a shared listener.
     */
    public static Integer requestCode = ProductListTask.class.getName().hashCode();

    public ProductListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(Boolean.TRUE);
        dto.setPageNumber(page);
        // Unlike the product-and-competitor task, this keeps whatever pageSize the base class
        // holds instead of forcing its own value.
        dto.setRecordsPerPage(pageSize);
        // Names the product fields to ask for in the response, with nested fields in parentheses,
        // for example ProductBrand(Id,Name) for the brand's id and name.
        dto.setResponseFields("Id,Name,Code,TradePrice,Mrp,Vat,ProductBrand(Id,Name),Commercial,Sample,Gift,Journal,Description,UnitOfMeasurement,ProductImageList(Id,Image),Strength,Presentation,PPM,AvailableForOrder");
        Call<ProductListResponse> apiCall = apiClient.create(ProductService.class).list(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<ProductListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<ProductListResponse> response) {
                dismissProgress();
                ProductListResponse body = response.body();
                handleResponse(body);
            }
        });
    }

    private void handleResponse(ProductListResponse body) {
        try {
            checkResponse(body);
            ProductListResponseData data = body.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // Only null content is rejected; an empty list still updates paging and is reported.
            if (data.getContent() == null) throw new ValidationException(errorMessage, "List");
            // updatePaging runs before the listener is called, so the paging state has already
            // advanced when the caller sees this page.
            updatePaging(data);
            if (listener != null) {
                // The whole data object is passed on rather than only its content, so the listener
                // gets the list together with whatever paging fields the data carries.
                listener.onResult(new Result(data, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
