/*
 * Declares Retrofit calls for chemists: list, fetch, add, edit, approve and location update. It
 * also reads three figures per chemist id: balance, return balance and booked amount. All the
 * id-based reads insert the id into the path without URL-encoding.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.ChemistLocationUpdateRequest;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.ChemistBalanceResponse;
import com.dalveno.generic.response.ChemistBookedAmountResponse;
import com.dalveno.generic.response.ChemistDetailsResponse;
import com.dalveno.generic.response.ChemistListResponse;
import com.dalveno.generic.response.ChemistReturnBalanceResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ChemistApi {

    @POST("chemist/list")
    Call<ChemistListResponse> getChemistList(@Body SearchCriteriaDTO searchCriteria);

    @GET("chemist/{id}")
    Call<ChemistDetailsResponse> getChemistDetails(@Path(value = "id", encoded = true) Long id);

    /**
     * Returns the plain success response type, unlike the approve calls in other interfaces here
     * that return BaseApproveResponse.
     */
    @POST("chemist/approve")
    Call<BaseSuccessResponse> approveChemist(@Body ApproveDisapproveDTO dto);

    @POST("chemist/add")
    Call<BaseAddResponse> addChemist(@Body ChemistDTO dto);

    @POST("chemist/edit")
    Call<BaseAddResponse> updateChemist(@Body ChemistDTO dto);


    /**
     * Sits under chemist/v1/, while the booked amount call uses api/v1/bookedAmount. Both resolve
     * against the base URL of the Retrofit instance that builds this interface.
     */
    @GET("chemist/v1/return-balance/{id}")
    Call<ChemistReturnBalanceResponse> getChemistReturnBalance(@Path(value = "id", encoded = true) Long id);

    /**
     * Location updates use their own request type, not the ChemistDTO that add and edit post.
     */
    @POST("chemist/location/update")
    Call<BaseAddResponse> updateChemistLocation(@Body ChemistLocationUpdateRequest dto);

    @GET("chemist/v1/balance/{id}")
    Call<ChemistBalanceResponse> getChemistBalance(@Path(value = "id", encoded = true) Long id);

    @GET("api/v1/bookedAmount/chemist/{id}")
    Call<ChemistBookedAmountResponse> getChemistBookedAmount(@Path(value = "id", encoded = true) Long id);
}
