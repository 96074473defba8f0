/*
 * Fetches the market levels of the signed-in user's organization as one list. loadNextPage reads
 * the saved user to find the organization id, then enqueues MarketApi.levels with progress shown
 * and the call tracked. handleLevelListResponse unwraps the list; either the list or an
 * ErrorResult reaches the listener, tagged with requestId.
 */
package market;

import android.content.Context;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.MarketLevelListResponse;
import com.dalveno.generic.response.MarketLevelListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.api.MarketApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

public class MarketLevelListPresenter extends BaseListPresenter {
    /**
     * Class-name hash that tags this presenter's Results for a shared listener.
     */
    public static Integer requestId = MarketLevelListPresenter.class.getName().hashCode();

    public MarketLevelListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A null data object or a null list throws, giving an error dialog plus an ErrorResult. An
     * empty list passes and is delivered as is.
     */
    private void handleLevelListResponse(MarketLevelListResponse response) {
        try {
            checkResponse(response);
            MarketLevelListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<MarketLevelDTO> levels = data.getList();
            if (levels == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                listener.onResult(new Result(levels, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    /**
     * Although this overrides the paging hook, it reads no page fields. Each call fetches the same
     * full list for the current organization.
     */
    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);

        // find organization
        UserDTO user = UserPrefs.getUser(context);
        // Each step falls back to null. For example, with no saved user the organization is null,
        // so organizationId is null and levels(null) is still sent.
        BaseEntityDTO organization = user != null ? user.getOrganization() : null;
        Long organizationId = organization != null ? organization.getId() : null;

        Call<MarketLevelListResponse> call = apiClient.create(MarketApi.class).levels(organizationId);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<MarketLevelListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // A failure gives only an ErrorResult, with no dialog on this path.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<MarketLevelListResponse> response) {
                dismissProgress();
                handleLevelListResponse(response.body());
            }
        });
    }
}
