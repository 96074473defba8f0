/*
 * Declares one Retrofit POST that sends search criteria in the body and returns a Call for the
 * bank account list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BankAccountListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BankAccountApi {

    @POST("bankAccount/list")
    Call<BankAccountListResponse> getBankAccountList(@Body SearchCriteriaDTO searchCriteria);
}
