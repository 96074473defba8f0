/*
 * Fetches the active expense types from the pharma API in one request and delivers them to the
 * ResultListener. loadNextPage builds the search criteria, shows progress, registers the call with
 * track and passes an ApiCallback to call.enqueue. onSuccess dismisses progress and hands the body
 * to handleExpenseTypeList, which validates it and delivers the list. Every outcome reaches the
 * listener as a Result tagged with requestId: either the list or an ErrorResult.
 */
package expensetype;

import android.content.Context;

import com.dalveno.generic.dto.ExpenseTypeDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ExpenseTypeListResponse;
import com.dalveno.generic.response.ExpenseTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.ExpenseTypeService;

import app.network.BaseListPresenter;
import app.network.ResultListener;
import app.network.Result;
import app.network.ApiCallback;
import app.network.ErrorResult;

/**
 * Expense type list loader
 */
public class ExpenseTypeListLoader extends BaseListPresenter {

    /**
     * Built from the hash of the class name, so every Result from any instance of this loader
     * carries the same tag, and a listener shared by several loaders can tell them apart.
     */
    public static Integer requestId = ExpenseTypeListLoader.class.getName()
            .hashCode();

    /**
     * Constructor
     *
     * @param context
     * @param listener
     */
    public ExpenseTypeListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * (internal) handle Expense Type List
     *
     * @param expenseTypeListResponse
     */
    private void handleExpenseTypeList(ExpenseTypeListResponse expenseTypeListResponse) {
        // Any exception from the checks below, including checkResponse, lands in the catch block,
        // so a malformed response ends in an error dialog plus an ErrorResult rather than a crash.
        try {
            checkResponse(expenseTypeListResponse);
            ExpenseTypeListResponseData expenseTypeListResponseData = expenseTypeListResponse.getData();
            if (expenseTypeListResponseData == null)
                throw new ValidationException(errorMessage, "Data");
            List<ExpenseTypeDTO> expenseTypeList = expenseTypeListResponseData.getContent();
            if (expenseTypeList == null)
                throw new ValidationException(errorMessage, "List");
            //return
            if (listener != null) {
                listener.onResult(new Result(expenseTypeList, requestId));
            }
        } catch (Exception ex) {
            // The user sees the exception message first, and the listener still gets a Result
            // afterwards, so it is never left waiting.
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
        ExpenseTypeService apiService = apiSdk.create(ExpenseTypeService.class);
        SearchCriteriaDTO requestBody = new SearchCriteriaDTO();
        requestBody.setActive(true);
        // The nested parentheses ask for sub-fields of each expense type's FieldList: Id,
        // FieldName and Required. No page number or page size is set, so the whole list is
        // requested at once.
        requestBody.setResponseFields("Id,Name,FieldList(Id,FieldName,Required),ImageRequired");
        Call<ExpenseTypeListResponse> call = apiService.list(requestBody);

        // execute call
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ExpenseTypeListResponse>(context) {
            @Override
            public void onSuccess(Response<ExpenseTypeListResponse> response) {
                dismissProgress();
                handleExpenseTypeList(response.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                //final error
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }
        });
    }
}
