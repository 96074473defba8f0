/*
 * Declares Retrofit calls for visits: list, fetch by id, add, edit and approve. Each returns a
 * Call that the caller must execute or enqueue.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.VisitDetailsResponse;
import com.dalveno.generic.response.VisitListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VisitApi {

    @POST("visit/list")
    Call<VisitListResponse> search(@Body SearchCriteriaDTO searchCriteria);

    @GET("visit/{id}")
    Call<VisitDetailsResponse> getDetails(@Path(value = "id", encoded = true) Long id);

    @POST("visit/add")
    Call<BaseAddResponse> add(@Body VisitDTO dto);

    /**
     * Add and edit post the same VisitDTO to different paths and share the add response type.
     */
    @POST("visit/edit")
    Call<BaseAddResponse> update(@Body VisitDTO dto);

    /**
     * Approval takes the shared approve/disapprove DTO, not a VisitDTO, and returns the approve
     * response type.
     */
    @POST("visit/approve")
    Call<BaseApproveResponse> approve(@Body ApproveDisapproveDTO dto);

}
