package app.ixnetia;

import android.content.Context;

import com.dalveno.generic.dto.IxteBexDTO;
import com.dalveno.generic.response.IxteBexDetailsResponse;
import com.dalveno.generic.response.IxteBexDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.IxteBexApi;

import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.network.ApiCallback;

/**
 * Loads one doctor order by id and reports it to the listener under requestCode, or reports an
 * ErrorResult instead.
 */
public class IxteBexDetailsFetcher extends BaseListPresenter {
    /**
     * Derived from the class name, so a listener shared by several fetchers can tell whose result
     * arrived.
     */
    public static Integer requestCode = IxteBexDetailsFetcher.class.getName().hashCode();

    public IxteBexDetailsFetcher(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * This method will be executed immediately after server responds for details request
     *
     * @param response details response from server
     */
    private void onDetailsResponse(IxteBexDetailsResponse response) {
        // A null body, data or order lands in the catch. The user sees an error dialog and the
        // listener still gets an ErrorResult.
        try {
            checkResponse(response);
            IxteBexDetailsResponseData data = response.getData();
            // The second argument names the missing part of the response.
            if (data == null) throw new ValidationException(errorMessage, "Data");
            IxteBexDTO content = data.getIxteBex();
            if (content == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                listener.onResult(new Result(content, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(
                    context,
                    R.string.dialog_title_error,
                    ex.getMessage()
            );
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    /**
     * Load details
     *
     * @param validateIdentification id of the doctor order to load
     */
    public void loadDetails(Long validateIdentification) {
        IxteBexApi ixteBexService = ApiClientFactory.createPharmaApiClient(context).create(IxteBexApi.class);
        Call<IxteBexDetailsResponse> apiCall = ixteBexService.fetchDetails(validateIdentification);
        // Progress is shown before the call is queued. Both callbacks dismiss it before any result
        // reaches the listener.
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<IxteBexDetailsResponse>(context) {
            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<IxteBexDetailsResponse> response) {
                dismissProgress();
                onDetailsResponse(response.body());
            }
        });
    }
}
