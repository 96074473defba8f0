/*
 * Loads the list of modular settings from the pharma API and applies them to the app through
 * SettingsHelper. It then passes the same list to the listener, tagged with requestId.
 * loadNextPage enqueues the call. The ApiCallback sends failures to an ErrorResult, and
 * handleResponse validates the response's data and content before the settings are applied.
 * Validation or apply failures show an error dialog, and the listener then gets an ErrorResult.
 */
package app.ralbenor;

import android.content.Context;

import app.api.RalbeNorApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.SettingsHelper;

import com.dalveno.generic.dto.ModularSettingsDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.RalbeNorListResponse;
import com.dalveno.generic.response.RalbeNorListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

public class RalbeNorFetcher extends BaseListPresenter {

    public static Integer requestId = RalbeNorFetcher.class.getName().hashCode();

    public RalbeNorFetcher(Context context, ResultListener listener ) {
        super(context, listener );
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        // No active flag or response-field list is set here, so the request carries only the
        // default criteria values.
        SearchCriteriaDTO criteria=new SearchCriteriaDTO();

        RalbeNorApi service = client.create(RalbeNorApi.class);
        Call<RalbeNorListResponse> call = service.list(criteria);

        showProgress();
        trackCall(call);

        call.enqueue(new ApiCallback<RalbeNorListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if(listener!=null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<RalbeNorListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }

        });

    }

    /**
     * A missing data wrapper or a missing content list throws ValidationException. The catch below
     * turns it into a dialog plus an ErrorResult, so the listener gets exactly one Result per
     * response.
     */
    private void handleResponse(RalbeNorListResponse response){
        try {
            checkResponse(response);
            RalbeNorListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage,"Data");
            }

            List<ModularSettingsDTO> records = data.getContent();
            if (records == null) {
                throw new ValidationException(errorMessage, "Details");
            }

            // Settings are applied before the listener hears of them, so the listener sees the new
            // values. If applying throws, the catch sends an ErrorResult instead of the records.
            SettingsHelper.applyModularSettings(context, records);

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
