/*
 * Sends one competitor product to the server and reports the outcome to a ResultListener. save
 * builds the request from the DTO, shows progress, registers the call with trackCall and passes an
 * ApiCallback. Either callback dismisses progress. A failure reports an ErrorResult, and a
 * successful response goes to handleSaveResponse, which checks it and reports the new id or an
 * error.
 */
package app.competitor2;

import android.content.Context;

import app.api.CompetitorService;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.CompetitorProductRequestFromMobileDto;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CompetitorProductSaver extends BaseListPresenter {
    /**
     * Derived from the class name, so every result this class reports carries the same code, and
     * String.hashCode gives the same value on every run.
     */
    public static Integer requestCode = CompetitorProductSaver.class.getName().hashCode();

    public CompetitorProductSaver(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void save(CompetitorProductRequestFromMobileDto dto) {
        // A null DTO returns at once, with no call, no progress and no listener result.
        if (dto == null) return;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        Call<BaseAddResponse> call = apiClient.create(CompetitorService.class).addForMobile(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable tr) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                BaseAddResponse body = response.body();
                handleSaveResponse(body);
            }

        });
    }

    private void handleSaveResponse(BaseAddResponse body) {
        try {
            checkResponse(body);
            BaseAddResponseData data = body.getData();
            if (data == null) {
                // Each missing level throws with its own label, Data or Details, and the catch
                // below turns it into an error dialog plus an ErrorResult.
                throw new ValidationException(errorMessage, "Data");
            }
            Long id = data.getId();
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(id, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }


}
