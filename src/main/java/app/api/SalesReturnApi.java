/*
 * Retrofit declarations for sales returns under api/salesReturn. A ReturnListRequestDto lists
 * returns, a path id fetches one, and an AddReturnRequest adds one, answered by
 * BaseMicroServiceAddResponse.
 */
package app.api;

import com.dalveno.generic.dto.dms.AddReturnRequest;
import com.dalveno.generic.dto.dms.ReturnListRequestDto;
import com.dalveno.generic.response.BaseMicroServiceAddResponse;
import com.dalveno.generic.response.SalesReturnDetailsResponse;
import com.dalveno.generic.response.SalesReturnListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SalesReturnApi {

    String PATH_SALES_RETURN_LIST = "api/salesReturn/list";
    /**
     * Fetch puts the id after a details/ segment, so id 5 gives api/salesReturn/details/5, not
     * api/salesReturn/5.
     */
    String PATH_SALES_RETURN_FETCH = "api/salesReturn/details/{id}";
    String PATH_SALES_RETURN_ADD = "api/salesReturn/add";

    @POST(PATH_SALES_RETURN_LIST)
    Call<SalesReturnListResponse> listSalesReturns(@Body ReturnListRequestDto dto);

    @GET(PATH_SALES_RETURN_FETCH)
    Call<SalesReturnDetailsResponse> fetchSalesReturn(@Path(value = "id", encoded = true) Long id);

    @POST(PATH_SALES_RETURN_ADD)
    Call<BaseMicroServiceAddResponse> addSalesReturn(@Body AddReturnRequest dto);
}
