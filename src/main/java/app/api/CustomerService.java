/*
 * Declares Retrofit endpoints for customers: edit and add post a CustomerDTO, and getById fetches
 * one customer. The id goes into the path with encoded = true, so Retrofit inserts it without
 * URL-escaping; a Long's text needs none. Add returns its own response type, while edit returns
 * the generic add response.
 */
package app.api;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.CustomerAddResponse;
import com.dalveno.generic.response.CustomerDetailsResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface CustomerService {
    /********************
     * POST
     ********************/
    @POST("customer/edit")
    Call<BaseAddResponse> edit(@Body CustomerDTO customerDTO);

    /********************
     * GET
     ********************/
    @GET("customer/{id}")
    Call<CustomerDetailsResponse> getById(@Path(value = "id", encoded = true) Long id);

    /********************
     * POST
     ********************/
    @POST("customer/add")
    Call<CustomerAddResponse> add(@Body CustomerDTO customerDTO);
}
