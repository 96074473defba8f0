/*
 * Declares Retrofit calls under api/v1/order: dashboard counts and amounts for the team and for
 * the caller, one order by id, and a list filtered by order search criteria.
 */
package app.api;

import com.dalveno.generic.dto.dms.OrderSearchCriteriaDTO;
import com.dalveno.generic.response.DmsOrderCountAndAmountResponse;
import com.dalveno.generic.response.DmsOrderDetailsResponse;
import com.dalveno.generic.response.DmsOrderListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderService {

    /**
     * The date goes as a plain query string in whatever format the server expects. A null date
     * leaves the parameter out.
     */
    @GET("api/v1/order/mobile/dashboard/team/countAndAmount")
    Call<DmsOrderCountAndAmountResponse> getCountAndAmountTypeZero(@Query("date") String date);

    @GET("api/v1/order/{id}")
    Call<DmsOrderDetailsResponse> getOrderDetails(@Path(value = "id", encoded = true) Long id);

    @POST("api/v1/order/list")
    Call<DmsOrderListResponse> getOrderList(@Body OrderSearchCriteriaDTO searchCriteria);

    @GET("api/v1/order/mobile/dashboard/self/countAndAmount")
    Call<DmsOrderCountAndAmountResponse> getCountAndAmountTypeOne(@Query("date") String date);

}
