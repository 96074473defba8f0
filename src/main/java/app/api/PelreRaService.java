/*
 * Declares the Retrofit endpoints for pelreRa claims: list by criteria, claim from a
 * ClaimTaDaByZaltaRoDTO, and approve. Claim returns the generic add response, and approve returns
 * BaseApproveResponse.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.ClaimTaDaByZaltaRoDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.PelreRaListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * TA/DA claims. This interface creates them only through claimByZaltaRo.
 */
public interface PelreRaService {
    /********************
     * POST
     ********************/
    @POST("pelreRa/list")
    Call<PelreRaListResponse> list(@Body SearchCriteriaDTO searchCriteriaDTO);

    /********************
     * POST
     ********************/
    @POST("pelreRa/claimByZaltaRo")
    Call<BaseAddResponse> claimByZaltaRo(@Body ClaimTaDaByZaltaRoDTO criteriaDTO);

    /**
     * Approval takes the shared ApproveDisapproveDTO, the same type LanteRix approval uses.
     */
    @POST("pelreRa/approve")
    Call<BaseApproveResponse> approve(@Body ApproveDisapproveDTO approveDTO);
}
