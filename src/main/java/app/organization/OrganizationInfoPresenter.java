/*
 * Fetches an organization's Android app info from the server by organization code and delivers the
 * OrganizationDTO to a ResultListener. loadInfo builds the client, tracks the call, shows progress
 * and enqueues the request. The callback dismisses progress and passes the body to onInfoLoaded,
 * which validates it one level at a time. Each completed request reaches the listener as a Result
 * tagged with requestKey, holding either the organization or an ErrorResult.
 */
package app.organization;

import android.content.Context;

import app.api.OrganizationApi;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.OrganizationDTO;
import com.dalveno.generic.response.OrganizationAndroidAppInfoResponse;
import com.dalveno.generic.response.OrganizationAndroidAppInfoResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Organization info loader Presenter
 */

public class OrganizationInfoPresenter extends BaseListPresenter {

    /**
     * Derived from the hash of the class name, so listeners can tell this presenter's results
     * apart from those of other presenters.
     */
    public static Integer requestKey = OrganizationInfoPresenter.class.getName().hashCode();

    public OrganizationInfoPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void onInfoLoaded(OrganizationAndroidAppInfoResponse data) {
        try {
            // The base-class check runs first. Its exceptions and the two validation failures
            // below all fall into the catch, which shows an error dialog and then reports an
            // ErrorResult.
            checkResponse(data);
            OrganizationAndroidAppInfoResponseData androidAppInfo = data.getData();
            if (androidAppInfo == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            OrganizationDTO organization = androidAppInfo.getOrganization();
            if (organization == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(organization, requestKey));
            }
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestKey));
            }
        }
    }

    /**
     * Load the organization's app info from server
     *
     * @param organizationCode the organization code; nothing is loaded when it is empty
     */
    public void loadInfo(final String organizationCode) {
        // With an empty code, no call is tracked, no progress is shown, and the listener gets no
        // Result at all.
        if (CollectionUtils.isEmpty(organizationCode)) return;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        OrganizationApi api = apiClient.create(OrganizationApi.class);
        Call<OrganizationAndroidAppInfoResponse> listCall = api.getAndroidAppInfo(organizationCode);
        trackCall(listCall);
        showProgress();
        listCall.enqueue(new ApiCallback<OrganizationAndroidAppInfoResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // Progress is dismissed before the listener runs; this class shows no dialog of
                // its own for a network failure.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestKey));
                }
            }

            @Override
            public void onSuccess(Response<OrganizationAndroidAppInfoResponse> response) {
                dismissProgress();
                // Validation and delivery are left to onInfoLoaded, so success and validation
                // failure share one path to the listener.
                onInfoLoaded(response.body());
            }
        });
    }
}
