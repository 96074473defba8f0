/*
 * Fetches the booked amount of one chemist and passes the whole response object to a
 * ResultListener. Unlike the other tasks here, it builds its client with createMainApiClient, does
 * not run checkResponse and shows no error dialog; the handler only rejects a null body. Progress
 * is shown before enqueueing and dismissed in each of the three callbacks.
 */
package app.chemist3;

import android.content.Context;

import com.dalveno.generic.response.ChemistBookedAmountResponse;

import app.api.ChemistApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.error.ValidationException;

public class ChemistBookedAmountTask extends BaseListPresenter {

    public static Integer taskId = ChemistBookedAmountTask.class.getName().hashCode();

    public ChemistBookedAmountTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleBookedAmountResponse(ChemistBookedAmountResponse response) {
        try {
            // This is the only check: a null body becomes an ErrorResult, and any non-null body is
            // delivered as it is, whatever it contains.
            if (response == null) throw new ValidationException(errorMessage, "Data");
            // return details
            if (listener != null) listener.onResult(new Result(response, taskId));

        } catch (Exception ex) {
            // return empty details
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), taskId));
        }
    }

    public void fetchBookedAmount(Long chemistId) {
        // The id is checked before the client is built, so a null id builds nothing and yields no
        // Result.
        if (chemistId == null) return;
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        Call<ChemistBookedAmountResponse> call = client.create(ChemistApi.class).getChemistBookedAmount(chemistId);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ChemistBookedAmountResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
            }

            @Override
            public void onSuccess(Response<ChemistBookedAmountResponse> response) {
                dismissProgress();
                handleBookedAmountResponse(response.body());
            }

            // Overriding onFailure here replaces ApiCallback's handling of Retrofit's failure
            // callback with a plain progress dismissal.
            @Override
            public void onFailure(Call<ChemistBookedAmountResponse> call, Throwable t) {
                dismissProgress();
            }
        });
    }
}
