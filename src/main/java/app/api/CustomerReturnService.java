/*
 * Declares the Retrofit endpoints for customer returns: a list by search criteria, a lookup by id,
 * and three POSTs that each send a whole CustomerReturnDTO. Each method only builds a Call, and
 * nothing reaches the server until the caller executes or enqueues it. A Call runs once, so a
 * retry needs a clone or a fresh call.
 */
package app.api;

import com.dalveno.generic.dto.CustomerReturnDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseMultipleAddResponse;
import com.dalveno.generic.response.CustomerReturnDetailsResponse;
import com.dalveno.generic.response.CustomerReturnListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface CustomerReturnService {
    /********************
     * POST
     ********************/
    @POST("customerReturn/list")
    Call<CustomerReturnListResponse> list(@Body SearchCriteriaDTO searchCriteria);

    /********************
     * GET
     ********************/
    @GET("customerReturn/{id}")
    Call<CustomerReturnDetailsResponse> getById(@Path(value = "id", encoded = true) Long id);

    /********************
     * POST
     ********************/
    @POST("customerReturn/add")
    Call<BaseMultipleAddResponse> add(@Body CustomerReturnDTO customerReturn);

    /**
     * Refund takes the same DTO and returns the same response type as add, so only the path tells
     * the two operations apart.
     */
    @POST("customerReturn/refund")
    Call<BaseMultipleAddResponse> refund(@Body CustomerReturnDTO customerReturn);

    /**
     * Approval sends the full return DTO rather than a separate approve object.
     */
    @POST("customerReturn/approve")
    Call<BaseApproveResponse> approve(@Body CustomerReturnDTO customerReturn);
}
