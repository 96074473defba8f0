/*
 * Declares deprecated Retrofit endpoints for primary orders: list by criteria, fetch by id,
 * approve, and four operations that each post a whole PrimaryOrderDTO. Approval returns its own
 * OrderApproveResponse rather than the generic approve response the other services use. Each
 * method builds a Call that must be executed or enqueued before any request is sent.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.PrimaryOrderDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.OrderApproveResponse;
import com.dalveno.generic.response.PrimaryOrderDetailsResponse;
import com.dalveno.generic.response.PrimaryOrderListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

@Deprecated
public interface PrimaryOrderService {
    /********************
     * POST
     ********************/
    @POST("primaryOrder/list")
    Call<PrimaryOrderListResponse> list(@Body SearchCriteriaDTO searchCriteria);

    /********************
     * GET
     ********************/
    @GET("primaryOrder/{id}")
    Call<PrimaryOrderDetailsResponse> getById(@Path(value = "id", encoded = true) Long id);

    /********************
     * POST
     ********************/
    @POST("primaryOrder/approve")
    Call<OrderApproveResponse> approve(@Body ApproveDisapproveDTO approve);

    /**
     * Add, edit and reOrder all take a PrimaryOrderDTO and return BaseAddResponse, so only the
     * path selects the operation.
     */
    @POST("primaryOrder/add")
    Call<BaseAddResponse> add(@Body PrimaryOrderDTO order);

    @POST("primaryOrder/edit")
    Call<BaseAddResponse> edit(@Body PrimaryOrderDTO order);

    /**
     * Reordering sends a full order DTO, not just an id.
     */
    @POST("primaryOrder/reOrder")
    Call<BaseAddResponse> reOrder(@Body PrimaryOrderDTO order);

    /**
     * Preview returns the same details type as getById, so one renderer can display either result.
     */
    @POST("primaryOrder/preview")
    Call<PrimaryOrderDetailsResponse> preview(@Body PrimaryOrderDTO order);
}
