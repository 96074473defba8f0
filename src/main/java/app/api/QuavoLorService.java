/*
 * Declares Retrofit endpoints under quavoLor: list by criteria, fetch by id, approve, edit and
 * add. Approval takes ApproveDTO, unlike the ApproveDisapproveDTO used by the lanteRix and pelreRa
 * services. Edit and add send the same QuavoLorDTO and return the generic add response.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDTO;
import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.QuavoLorDetailsResponse;
import com.dalveno.generic.response.QuavoLorListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface QuavoLorService {
    /********************
     * POST
     ********************/
    @POST("quavoLor/list")
    Call<QuavoLorListResponse> list(@Body SearchCriteriaDTO searchCriteria);


    /********************
     * GET
     ********************/
    @GET("quavoLor/{id}")
    Call<QuavoLorDetailsResponse> getById(@Path(value = "id", encoded = true) Long id);


    /********************
     * POST
     ********************/
    @POST("quavoLor/approve")
    Call<BaseApproveResponse> approve(@Body ApproveDTO approveDTO);

    /**
     * Edit and add share the DTO and response type, so the path alone decides update or create.
     */
    @POST("quavoLor/edit")
    Call<BaseAddResponse> edit(@Body QuavoLorDTO dto);

    /**
     * Add posts to quavoLor/add.
     */
    @POST("quavoLor/add")
    Call<BaseAddResponse> add(@Body QuavoLorDTO dto);
}
