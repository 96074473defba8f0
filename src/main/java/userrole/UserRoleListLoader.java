/*
 * Fetches the active user roles from the pharma API in one request and delivers them to the
 * ResultListener. loadNextPage shows progress, registers the call with track and passes an
 * ApiCallback to call.enqueue. onSuccess hands the body to handleUserRoleList. That method forwards
 * the content in a Result tagged with requestId. Any failure, whether from the network or from
 * validation, produces an ErrorResult with the same tag.
 */
package userrole;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserRoleDTO;
import com.dalveno.generic.response.UserRoleListResponse;
import com.dalveno.generic.response.UserRoleListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.UserRoleApi;

import app.network.BaseListPresenter;
import app.network.ResultListener;
import app.network.Result;
import app.network.ApiCallback;
import app.network.ErrorResult;

/**
 * User role list loader class
 */
public class UserRoleListLoader extends BaseListPresenter {

    /**
     * The hash of this class's name, so it differs from the tag used by the visit-with role
     * loader, even though both deliver lists of UserRoleDTO.
     */
    public static Integer requestId = UserRoleListLoader.class.getName()
            .hashCode();

    /**
     * Constructor
     *
     * @param context
     * @param listener
     */
    public UserRoleListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * (internal) handle user roles
     *
     * @param response
     */
    private void handleUserRoleList(UserRoleListResponse response) {
        try {
            // check response
            checkResponse(response);
            UserRoleListResponseData responseData = response.getData();
            // null data check
            if (responseData == null)
                throw new ValidationException(errorMessage, "Data");
            // Only the Data object is checked for null. The content list is forwarded as it
            // stands, so the listener's Result can hold a null list.
            List<UserRoleDTO> list = responseData.getContent();
            //return
            if (listener != null) {
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception ex) {
            // Exceptions from checkResponse or the Data check show their message in an error
            // dialog before the listener receives the ErrorResult.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            //final error
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit apiSdk = ApiClientFactory.createPharmaApiClient(context);
        UserRoleApi service = apiSdk.create(UserRoleApi.class);
        SearchCriteriaDTO requestBody = new SearchCriteriaDTO();
        requestBody.setActive(true);
        // Asks for each active role's Id, Name and Rank. No page number or page size is set, so
        // all roles come in one request.
        requestBody.setResponseFields("Id,Name,Rank");
        Call<UserRoleListResponse> call = service.listUserRoles(requestBody);

        // execute call
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<UserRoleListResponse>(context) {
            @Override
            public void onSuccess(Response<UserRoleListResponse> response) {
                // Progress is dismissed first in both callbacks, so it is already closed when the
                // handler shows an error dialog or the listener acts on the result.
                dismissProgress();
                handleUserRoleList(response.body());
            }

            @Override
            public void onError(Throwable t) {
                // A failed call skips the dialog and only sends an ErrorResult.
                dismissProgress();
                //final error
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }
        });
    }
}
