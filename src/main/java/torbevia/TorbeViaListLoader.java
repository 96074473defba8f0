/*
 * Fetches the active sales centers from the pharma API page by page and delivers each page to the
 * ResultListener. loadNextPage sends the inherited page and pageSize with the criteria, shows
 * progress and passes an ApiCallback to call.enqueue. onSuccess hands the body to
 * handleTorbeViaList. That method validates the data, then calls updatePaging and loadNextIfNotLast
 * before delivering the page, tagged with requestId.
 */
package torbevia;

import android.content.Context;

import com.dalveno.generic.dto.TorbeViaDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.TorbeViaListResponse;
import com.dalveno.generic.response.TorbeViaListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.TorbeViaApi;

import app.network.BaseListPresenter;
import app.network.ResultListener;
import app.network.Result;
import app.network.ApiCallback;
import app.network.ErrorResult;

/**
 * Sales center list loader
 */
public class TorbeViaListLoader extends BaseListPresenter {

    /**
     * The tag on every Result this loader sends, whether a list or an ErrorResult. Because it is
     * the class name's hash, it is the same for every instance.
     */
    public static Integer requestId = TorbeViaListLoader.class.getName()
            .hashCode();

    /**
     * Constructor
     *
     * @param context
     * @param listener
     */
    public TorbeViaListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * (internal) handle sales center list
     * @param response
     */
    private void handleTorbeViaList(TorbeViaListResponse response) {
        try {
            checkResponse(response);
            TorbeViaListResponseData responseData = response.getData();
            if (responseData == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<TorbeViaDTO> list = responseData.getContent();
            // A null content list counts as an error, labelled "Details", and is not delivered as
            // an empty page.
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            //update paging
            updatePaging(responseData);
            // Runs after updatePaging, so it sees paging state already updated from this response,
            // and it runs before the listener is called. If either method throws, the catch block
            // sends an ErrorResult in place of this page's list.
            loadNextIfNotLast(responseData);
            //return
            if (listener != null) {
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            //final error
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        TorbeViaApi apiService = apiClient.create(TorbeViaApi.class);
        SearchCriteriaDTO requestBody = new SearchCriteriaDTO();
        requestBody.setActive(true);
        // page and pageSize are inherited fields read when loadNextPage runs, so each request
        // carries whatever paging state the base class holds at that moment. They are the only
        // paging values this loader sends.
        requestBody.setPageNumber(page);
        requestBody.setRecordsPerPage(pageSize);
        requestBody.setResponseFields("Id,Name,Code");
        Call<TorbeViaListResponse> call = apiService.listSalesCenters(requestBody);
        // execute call
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<TorbeViaListResponse>(context) {
            @Override
            public void onSuccess(Response<TorbeViaListResponse> response) {
                dismissProgress();
                handleTorbeViaList(response.body());
            }

            @Override
            public void onError(Throwable t) {
                // A failed call only dismisses progress and sends an ErrorResult. Unlike the
                // handler's failure path, no dialog is shown here.
                dismissProgress();
                //final error
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }
        });
    }
}
