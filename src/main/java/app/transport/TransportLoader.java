/*
 * Loads the active transport entries from the pharma API and hands them to a ResultListener.
 * loadNextPage builds the search criteria, shows progress, registers the call and enqueues it. The
 * callback always dismisses progress first. It then either reports a transport failure as an
 * ErrorResult or passes the body to handleTransportList for checking. Every result, success or
 * error, is tagged with requestId so a listener serving several loaders can tell them apart.
 */
package app.transport;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.TransportDTO;
import com.dalveno.generic.response.TransportListResponse;
import com.dalveno.generic.response.TransportListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.TransportService;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

/**
 * Transport data loader
 */
public class TransportLoader extends BaseListPresenter {

    /**
     * Derived from the class name's hash, so it has the same value on every run; it is public and
     * not final, so any code can reassign it.
     */
    public static Integer requestId = TransportLoader.class.getName().hashCode();

    public TransportLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Any exception raised here, including the ValidationException for a missing data or content
     * part, ends in an error dialog with its message and an ErrorResult, so the listener gets an
     * error result rather than nothing.
     */
    private void handleTransportList(TransportListResponse response) {
        try {
            checkResponse(response);
            TransportListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<TransportDTO> content = data.getContent();
            if (content == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(content, requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchDto = new SearchCriteriaDTO();
        searchDto.setActive(true);
        // Only the Id and Name fields are requested for each transport.
        searchDto.setResponseFields("Id,Name");
        Call<TransportListResponse> call = apiClient.create(TransportService.class).getTransportList(searchDto);
        showProgress();
        trackCall(call);

        call.enqueue(new ApiCallback<TransportListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // A network failure sends an ErrorResult without a dialog, unlike a bad body,
                // which shows one in handleTransportList.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<TransportListResponse> response) {
                dismissProgress();
                handleTransportList(response.body());
            }
        });
    }
}
