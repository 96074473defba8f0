/*
 * Fetches the current user's active leave accounts for the current calendar year from
 * UserLeaveAccountApi and reports them to a ResultListener. loadNextPage builds the criteria,
 * shows progress, registers the request through trackCall and sends it; each callback dismisses
 * progress first. handleLeaveAccountList checks the response and delivers the content list tagged
 * with classId, and any failure becomes an ErrorResult. It sets no page number or page size, and
 * after the response it does not call loadNextIfNotLast.
 */
package app.leave;

import android.content.Context;

import com.dalveno.generic.dto.LeaveAccountDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.UserLeaveAccountListResponse;
import com.dalveno.generic.response.UserLeaveAccountListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.UserLeaveAccountApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Calendar;
import java.util.List;

public class LeaveAccountListLoader extends BaseListPresenter {

    /**
     * Carried by every Result this loader emits, on success and on error alike.
     */
    public static Integer classId = LeaveAccountListLoader.class.getName().hashCode();

    public LeaveAccountListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleLeaveAccountList(UserLeaveAccountListResponse response) {
        Result result;
        List<LeaveAccountDTO> dtoList = null;
        try {
            checkResponse(response);
            UserLeaveAccountListResponseData data = response.getData();
            // A null data block or null content list is raised as a ValidationException, so it
            // reaches the same catch block as a checkResponse failure. An empty list still counts
            // as success.
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            dtoList = data.getContent();
            if (dtoList == null) {
                throw new ValidationException(errorMessage, "List");
            }
            if (listener != null) {
                result = new Result(dtoList, classId);
                listener.onResult(result);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            DialogUtils.showError(context, R.string.dialog_title_error, msg);
            if (listener != null) {
                result = new Result(new ErrorResult(), classId);
                listener.onResult(result);
            }
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);

        final Context thisContext = this.context;

        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setActive(true);
        searchCriteriaDTO.setUserId(UserPrefs.getUserId(context));
        // The year comes from the device clock in the default time zone, so a request made on 1
        // January asks for the new year's accounts.
        searchCriteriaDTO.setYear(Calendar.getInstance().get(Calendar.YEAR));

        final Call<UserLeaveAccountListResponse> call = apiClient.create(UserLeaveAccountApi.class).listUserLeaveAccounts(searchCriteriaDTO);

        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<UserLeaveAccountListResponse>(thisContext) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), classId));
                }
            }

            @Override
            public void onSuccess(Response<UserLeaveAccountListResponse> r) {
                dismissProgress();
                handleLeaveAccountList(r.body());
            }
        });
    }
}
