/*
 * Declares Retrofit calls for weekend requests: submit, edit, fetch by id, list by search
 * criteria, and approve or disapprove.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.WeekendRequestDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.WeekendDetailsResponse;
import com.dalveno.generic.response.WeekendRequestListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WeekendApi {

    /**
     * Submit and edit post the same WeekendRequestDTO to separate paths, and both return the add
     * response type.
     */
    @POST("weekend/request")
    Call<BaseAddResponse> addWeekendRequest(@Body WeekendRequestDTO dto);

    @GET("weekend/{id}")
    Call<WeekendDetailsResponse> fetchWeekendRequest(@Path(value = "id", encoded = true) Long id);

    /**
     * Approval takes the shared approve/disapprove DTO and returns the approve response type.
     */
    @POST("weekend/approveRequest")
    Call<BaseApproveResponse> approveWeekendRequest(@Body ApproveDisapproveDTO dto);

    @POST("weekend/requestList")
    Call<WeekendRequestListResponse> listWeekendRequests(@Body SearchCriteriaDTO searchCriteria);

    @POST("weekend/editRequest")
    Call<BaseAddResponse> updateWeekendRequest(@Body WeekendRequestDTO dto);

}
