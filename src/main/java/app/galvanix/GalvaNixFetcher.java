/*
 * Fetches the list of active records from the pharma API and hands the list, or an error marker,
 * to a ResultListener. Each Result is tagged with this class's requestId. loadNextPage builds the
 * criteria and enqueues the Retrofit call. The ApiCallback then sends transport failures straight
 * to an ErrorResult, and sends successful responses through handleResponse, which validates the
 * response before delivering the list. Progress is shown before the call starts and is dismissed
 * in both callback branches.
 */
package app.galvanix;

import android.content.Context;

import app.api.GalvaNixApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.GalvaNixDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.GalvaNixListResponse;
import com.dalveno.generic.response.GalvaNixListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

public class GalvaNixFetcher extends BaseListPresenter {

    /**
     * Taken from the hashCode of the fully qualified class name, so a listener shared by several
     * fetchers can tell this fetcher's results apart by comparing Result ids.
     */
    public static Integer requestId = GalvaNixFetcher.class.getName().hashCode();

    public GalvaNixFetcher(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        // A new client and new criteria are built on every call, and no paging position is kept
        // between calls, so calling this again requests the same list.
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        criteria.setActive(true);
        // Only Id and Name are requested, so other GalvaNixDTO fields may come back unset.
        criteria.setResponseFields("Id,Name");

        GalvaNixApi service = client.create(GalvaNixApi.class);
        Call<GalvaNixListResponse> call = service.listDoctorCategories(criteria);

        showProgress();
        trackCall(call);

        call.enqueue(new ApiCallback<GalvaNixListResponse>(context) {
            // Failures reported here give an ErrorResult without an error dialog; only failures
            // inside handleResponse show a dialog.
            @Override
            public void onError(Throwable t) {
                dismissProgress();

                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<GalvaNixListResponse> response) {
                dismissProgress();
                // The body may be null. Any exception raised while handling it, including one from
                // dereferencing null, is caught in handleResponse and reported as an error.
                handleResponse(response.body());
            }

        });

    }

    /**
     * Checks run in order: checkResponse, then the data wrapper, then the content list. The first
     * failure throws and skips the success call. An empty list is not an error and is delivered as
     * it is. The catch takes every Exception, so any failure leads to both the dialog and an
     * ErrorResult.
     */
    private void handleResponse(GalvaNixListResponse response) {
        try {
            checkResponse(response);
            GalvaNixListResponseData data = response.getData();
            if (data == null) {
                // The second argument names the missing part, "Data" here and "Details" for the
                // content, next to the shared errorMessage from the base class.
                throw new ValidationException(errorMessage, "Data");
            }

            List<GalvaNixDTO> records = data.getContent();
            if (records == null) {
                throw new ValidationException(errorMessage, "Details");
            }

            if (listener != null) {
                listener.onResult(new Result(records, requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());

            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

}
