/*
 * Declares Retrofit endpoints under lanteRix: list and monthly summary by search criteria, fetch
 * by id, approve, edit and add. Approval sends an ApproveDisapproveDTO, while add and edit send a
 * full LanteRixDTO. Every method returns an unexecuted Call, and the response types show which
 * operation produced a result.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.LanteRixDetailsResponse;
import com.dalveno.generic.response.LanteRixListResponse;
import com.dalveno.generic.response.LanteRixSummaryResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface LanteRixService {

    /********************
     * POST
     ********************/
    @POST("lanteRix/list")
    Call<LanteRixListResponse> list(@Body SearchCriteriaDTO criteriaDTO);

    /********************
     * GET
     ********************/
    @GET("lanteRix/{id}")
    Call<LanteRixDetailsResponse> getById(@Path(value = "id", encoded = true) Long id);

    /********************
     * POST
     ********************/
    @POST("lanteRix/approve")
    Call<BaseApproveResponse> approve(@Body ApproveDisapproveDTO approveDTO);

    /**
     * Edit and add share LanteRixDTO and BaseAddResponse, so only the path selects update or
     * create.
     */
    @POST("lanteRix/edit")
    Call<BaseAddResponse> edit(@Body LanteRixDTO lanteRixDTO);

    /**
     * Although it takes the same criteria type as list, this returns a summary response from a
     * path naming monthly TA/DA and mileage of a user.
     */
    @POST("lanteRix/getMonthlyTaDaAndMileageOfUser")
    Call<LanteRixSummaryResponse> getMonthlySummary(@Body SearchCriteriaDTO criteriaDTO);

    /**
     * Add posts the same DTO type to lanteRix/add.
     */
    @POST("lanteRix/add")
    Call<BaseAddResponse> add(@Body LanteRixDTO lanteRixDTO);
}
