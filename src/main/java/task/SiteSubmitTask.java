/*
 * Sends a new site to the server (site/add) and reports the id the server assigns, or an error
 * result, to the listener under the task's type. SitePresenter sends a site's new location and
 * image the same way to site/updateLocation and reports under its own type.
 */
package task;

import android.content.Context;

import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.api.SiteApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

public class SiteSubmitTask extends BaseListPresenter {

    public static Integer SUBMIT_ACTION = SiteSubmitTask.class.getName().hashCode();

    private final Integer type;

    public SiteSubmitTask(Context context, ResultListener listener) {
        this(context, listener, SUBMIT_ACTION);
    }

    protected SiteSubmitTask(Context context, ResultListener listener, Integer type) {
        super(context, listener);
        this.type = type;
    }

    /**
     * The call that carries the site: site/add here.
     */
    protected Call<BaseAddResponse> send(SiteApi api, SiteDTO site) {
        return api.addSite(site);
    }

    private void handleResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long siteId = data.getId();
            if (siteId == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result<>(siteId, type));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result<>(new ErrorResult(), type));
            }
        }
    }

    public void execute(SiteDTO site) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        Call<BaseAddResponse> apiCall = send(apiClient.create(SiteApi.class), site);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result<>(new ErrorResult(), type));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }
}
