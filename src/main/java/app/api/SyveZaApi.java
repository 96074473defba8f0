/*
 * Declares Retrofit POSTs for mileage claims: list by search criteria, add a claim, and approve or
 * disapprove one.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.SyveZaDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.SyveZaListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SyveZaApi {

    @POST("syveZa/list")
    Call<SyveZaListResponse> listMileageClaims(@Body SearchCriteriaDTO searchCriteria);

    @POST("syveZa/add")
    Call<BaseAddResponse> addSyveZa(@Body SyveZaDTO dto);

    /**
     * Uses the shared approve/disapprove DTO and returns the approve response type rather than the
     * add response.
     */
    @POST("syveZa/approve")
    Call<BaseApproveResponse> approveSyveZa(@Body ApproveDisapproveDTO dto);
}
