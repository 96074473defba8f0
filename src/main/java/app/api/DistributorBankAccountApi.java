/*
 * Declares one Retrofit POST for listing distributor bank accounts by search criteria. The
 * interface is marked deprecated, so code that uses it compiles with deprecation warnings.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DistributorBankAccountListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Deprecated
public interface DistributorBankAccountApi {

    String PATH_DISTRIBUTOR_BANK_ACCOUNT_LIST = "distributorBankAccount/list";

    @POST(PATH_DISTRIBUTOR_BANK_ACCOUNT_LIST)
    Call<DistributorBankAccountListResponse> listDistributorBankAccounts(@Body SearchCriteriaDTO dto);
}
