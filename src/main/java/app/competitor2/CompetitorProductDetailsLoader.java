/*
 * Fetches the details of one competitor product by id and passes the CompetitorProductDTO to a
 * ResultListener. loadDetails shows progress, tracks the call and starts the request. On failure
 * it reports an ErrorResult. On success handleDetailsResponse walks body, data and dto, and
 * reports either the DTO or, after an error dialog, an ErrorResult.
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
import com.dalveno.generic.response.CompetitorProductDetailsResponse;
import com.dalveno.generic.response.CompetitorProductDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CompetitorProductDetailsLoader extends BaseListPresenter {
    /**
     * The hash of the fully qualified class name tags every Result from this loader. The saver and
     * the list loader build their codes the same way from their own class names.
     */
    public static Integer requestCode = CompetitorProductDetailsLoader.class.getName().hashCode();

    public CompetitorProductDetailsLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void loadDetails(Long id) {
        // A null id returns silently, so the listener receives nothing, and a caller waiting on a
        // result must not pass null.
        if(id == null) return;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        Call<CompetitorProductDetailsResponse> call = apiClient.create(CompetitorProductApi.class).fetchDetails(id);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<CompetitorProductDetailsResponse>(context) {
            @Override
            public void onError(Throwable tr) {
                dismissProgress();
                if(listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<CompetitorProductDetailsResponse> response) {
                dismissProgress();
                CompetitorProductDetailsResponse body = response.body();
                handleDetailsResponse(body);
            }
        });
    }

    private void handleDetailsResponse(CompetitorProductDetailsResponse body) {
        try {
            // checkResponse runs first on the raw body, and then data and its DTO are checked in
            // turn. Any exception, including one from checkResponse, ends in the catch, which
            // shows a dialog and reports an ErrorResult.
            checkResponse(body);
            CompetitorProductDetailsResponseData data = body.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            CompetitorProductDTO dto = data.getDto();
            if (dto == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(dto, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
