/*
 * Loads a single notice board entry by id from the pharma API and passes it to a ResultListener.
 * fetchDetails shows progress, then registers and enqueues the call. On success,
 * handleDetailsResponse unwraps the response in two steps, first the data and then the notice
 * board. On any failure the listener gets an ErrorResult under the same tag. The success payload
 * is one NoticeBoardDTO, not a list.
 */
package app.noticeboard;

import android.content.Context;

import com.dalveno.generic.dto.NoticeBoardDTO;
import com.dalveno.generic.response.NoticeBoardDetailsResponse;
import com.dalveno.generic.response.NoticeBoardDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.NoticeBoardApi;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

public class NoticeBoardDetailsLoader extends BaseListPresenter {

    public static Integer tag = NoticeBoardDetailsLoader.class.getName().hashCode();

    public NoticeBoardDetailsLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * The id goes to the API as given, with no null check here. Progress is shown before the call
     * is enqueued, so both callback paths must dismiss it.
     */
    public void fetchDetails(Long id) {
        // creating api client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // creating api
        NoticeBoardApi itemApi = apiClient.create(NoticeBoardApi.class);
        // creating api call
        Call<NoticeBoardDetailsResponse> call = itemApi.getNoticeBoard(id);
        // enabling progress
        showProgress();
        // executing api call
        trackCall(call);
        call.enqueue(new ApiCallback<NoticeBoardDetailsResponse>(context) {
            // A failed call hides progress and sends an ErrorResult, without the alert dialog that
            // response failures produce.
            @Override
            public void onError(Throwable cause) {
                // hiding progress
                dismissProgress();
                // calling listener
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), tag));
            }

            @Override
            public void onSuccess(Response<NoticeBoardDetailsResponse> result) {
                // hiding progress
                dismissProgress();
                // handling response
                handleDetailsResponse(result.body());
            }
        });
    }

    private void handleDetailsResponse(NoticeBoardDetailsResponse response) {
        try {
            // general check
            checkResponse(response);
            // extracting data from response
            NoticeBoardDetailsResponseData data = response.getData();
            // Each missing level throws its own ValidationException, labelled Data or Details.
            // Both are caught below and end as a dialog plus an ErrorResult.
            if (data == null) throw new ValidationException(errorMessage, "Data");
            NoticeBoardDTO details = data.getNoticeBoard();
            if (details == null) throw new ValidationException(errorMessage, "Details");
            // calling listener
            if (listener != null) listener.onResult(new Result(details, tag));
        } catch (Exception ex) {
            // showing details
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, ex.getMessage());
            // calling listener
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), tag));
        }
    }
}
