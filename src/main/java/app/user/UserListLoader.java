/*
 * Loads the active users page by page from the pharma API and delivers each page's list to a
 * ResultListener. loadNextPage builds search criteria from the inherited page and pageSize, shows
 * progress, passes the call to trackCall and enqueues it. The callback dismisses progress and
 * hands the body to handleResponse. handleResponse validates the body, updates paging, calls
 * loadNextIfNotLast, then sends the list or an ErrorResult tagged with taskId.
 */
package app.user;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.UserListResponse;
import com.dalveno.generic.response.UserListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;

import app.util2.DialogUtils;

import java.util.List;

import app.util.ApiClientFactory;

import app.api.UserService;

import app.error.ValidationException;

public class UserListLoader extends BaseListPresenter {

    public static Integer taskId = UserListLoader.class.getName().hashCode();

    public UserListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        // page and pageSize are not declared in this class. This method reads them but does not
        // change them.
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);
        // Each parenthesised group follows the field it belongs to, and the string is split in the
        // middle of these groups. When joined, "Rank" + "))" closes MarketLevel and then UserRole,
        // and "Id" + ")))" closes ParentList, Market and UserMarketList. Any edit must keep the
        // brackets balanced across the pieces.
        String responseFields =
                "Id,Name,Code,Designation,UserRole(Id,Name,MarketLevel(Id,Rank"
                        + ")),UserMarketList(Id,Market(Id,Name,Code,ParentList(Id"
                        + "))),Image";
        searchCriteria.setResponseFields(responseFields);

        final Call<UserListResponse> apiCall =
                apiClient.create(UserService.class).listUsers(searchCriteria);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<UserListResponse>(context) {
                    @Override
                    public void onSuccess(Response<UserListResponse> result) {
                        dismissProgress();
                        handleResponse(result.body());
                    }

                    @Override
                    public void onError(Throwable error) {
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(
                                    new Result(new ErrorResult(), taskId));
                        }
                    }
                });
    }

    private void handleResponse(UserListResponse response) {
        try {
            checkResponse(response);
            UserListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<UserDTO> details = data.getContent();
            if (details == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // Paging is updated and loadNextIfNotLast is called before the listener sees this
            // page, and only for a response that passed every check. A rejected response leaves
            // paging as it was.
            updatePaging(data);
            loadNextIfNotLast(data);
            if (listener != null) {
                listener.onResult(new Result(details, taskId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(
                    context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), taskId));
            }
        }
    }
}
