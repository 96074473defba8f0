/*
 * Fetches the active user roles offered for visit-with from the pharma API in one request and
 * delivers them to the ResultListener. It uses the same UserRoleApi service and UserRoleDTO list as
 * the plain role loader, but calls listUserRoleVisitWith. It asks for only Id and Name, and it
 * rejects a null list. loadNextPage shows progress, tracks the call and passes an ApiCallback to
 * call.enqueue. onSuccess hands the body to handleUserRoleVisitWithList, which sends either the
 * list or an ErrorResult tagged with requestId.
 */
package userrole;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserRoleDTO;
import com.dalveno.generic.response.UserRoleVisitWithListResponse;
import com.dalveno.generic.response.UserRoleVisitWithListResponseData;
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
 * User role visit with list loader class
 */
public class UserRoleVisitWithListLoader extends BaseListPresenter {

    /**
     * Taken from this class's own name, so a listener that also uses UserRoleListLoader can tell
     * the two role lists apart by this tag alone.
     */
    public static Integer requestId = UserRoleVisitWithListLoader.class.getName()
            .hashCode();

    /**
     * Constructor
     *
     * @param context
     * @param listener
     */
    public UserRoleVisitWithListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * (internal) handle user roles
     *
     * @param response
     */
    private void handleUserRoleVisitWithList(UserRoleVisitWithListResponse response) {
        try {
            checkResponse(response);
            UserRoleVisitWithListResponseData responseData = response.getData();
            if (responseData == null)
                throw new ValidationException(errorMessage, "Data");
            List<UserRoleDTO> list = responseData.getContent();
            // A null content list becomes a ValidationException labelled "Details", so the
            // listener receives an ErrorResult instead of a null list.
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            //return
            if (listener != null) {
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception ex) {
            // Shows the exception message to the user, then still notifies the listener so that it
            // stops waiting.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            //final error
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    /**
     * Load next page
     */
    @Override
    public void loadNextPage() {
        Retrofit apiSdk = ApiClientFactory.createPharmaApiClient(context);
        UserRoleApi service = apiSdk.create(UserRoleApi.class);
        SearchCriteriaDTO requestBody = new SearchCriteriaDTO();
        requestBody.setActive(true);
        // Only Id and Name are requested, with no page number or page size, so the whole list
        // comes back in one request.
        requestBody.setResponseFields("Id,Name");
        Call<UserRoleVisitWithListResponse> call = service.listUserRoleVisitWith(requestBody);

        // execute call
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<UserRoleVisitWithListResponse>(context) {
            @Override
            public void onSuccess(Response<UserRoleVisitWithListResponse> response) {
                dismissProgress();
                handleUserRoleVisitWithList(response.body());
            }

            @Override
            public void onError(Throwable t) {
                // A failed call shows no dialog; it only sends an ErrorResult.
                dismissProgress();
                //final error
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }
        });
    }
}
