/*
 * Loads the active bank accounts in one request and hands them to a ResultListener. loadNextPage
 * builds the search criteria, shows progress, registers the call with the base class and enqueues
 * it. The callback then dismisses progress and either reports an ErrorResult or passes the body to
 * onBankAccountsLoaded, which validates it and reports the account list. Each Result carries
 * requestCode, so a listener shared by several loaders can tell which one answered.
 */
package app.bankaccount;

import android.content.Context;

import com.dalveno.generic.dto.BankAccountDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BankAccountListResponse;
import com.dalveno.generic.response.BankAccountListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.BankAccountApi;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

public class BankAccountListLoader extends BaseListPresenter {

    /**
     * Hash of the fully qualified class name, so it stays the same for every instance; it tags
     * both success and error results.
     */
    public static Integer requestCode = BankAccountListLoader.class.getName().hashCode();

    public BankAccountListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Every exception here lands in the catch: one thrown by checkResponse, a null data or
     * content, or a NullPointerException from a null body reaching response.getData(). The catch
     * shows an error dialog and then reports an ErrorResult.
     */
    private void onBankAccountsLoaded(BankAccountListResponse response) {
        try {
            checkResponse(response);
            BankAccountListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<BankAccountDTO> bankAccounts = data.getContent();
            if (bankAccounts == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(bankAccounts, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    @Override
    public void loadNextPage() {
        // Build Api Client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Prepare Search Criteria
        SearchCriteriaDTO search = new SearchCriteriaDTO();
        search.setActive(true);
        // Response Fields
        String responseFields = "Id,BankName,Branch,AccountNumber";
        search.setResponseFields(responseFields);
        // Load Bank Accounts
        Call<BankAccountListResponse> apiCall = apiClient
                .create(BankAccountApi.class)
                .getBankAccountList(search);
        // Each showProgress is matched by one dismissProgress in whichever callback runs, so the
        // indicator is cleared on both the error and the success path.
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<BankAccountListResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed call reports an ErrorResult here without the dialog that
                        // onBankAccountsLoaded shows for a bad body.
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                        }
                    }

                    @Override
                    public void onSuccess(Response<BankAccountListResponse> response) {
                        dismissProgress();
                        onBankAccountsLoaded(response.body());
                    }
                }
        );
    }
}
