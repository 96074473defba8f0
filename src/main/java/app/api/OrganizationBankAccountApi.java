/*
 * Retrofit endpoint that posts search criteria as the request body and returns the organization's
 * bank accounts in a single list response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.OrganizationBankAccountListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrganizationBankAccountApi {

	@POST("organizationBankAccount/list")
	Call<OrganizationBankAccountListResponse> list(@Body SearchCriteriaDTO searchCriteria);

}
