/*
 * Retrofit declarations for the v2 order endpoints: approval, fetch by id, creation, editing,
 * listing and a preview. Create and edit take the same OrderRequest body and return the same add
 * response, so only the path tells them apart. Preview takes its own request type. Each method
 * returns an unexecuted Call, and no request is sent until the caller runs execute or enqueue on
 * it.
 */
package app.api;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderListRequest;
import com.dalveno.generic.dto.dms.ApproveRequest;
import com.dalveno.generic.dto.dms.OrderPreviewRequest;
import com.dalveno.generic.dto.dms.OrderRequest;
import com.dalveno.generic.response.AlphaOrderDetailsResponse;
import com.dalveno.generic.response.AlphaOrderListResponse;
import com.dalveno.generic.response.AlphaOrderPreviewResponse;
import com.dalveno.generic.response.BaseMicroServiceAddResponse;
import com.dalveno.generic.response.BaseMicroServiceApproveResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AlphaOrderApi {

    String PATH_ALPHA_ORDER_APPROVE = "api/v2/order/approve";
    String PATH_ALPHA_ORDER_FETCH = "api/v2/order/{id}";
    String PATH_ALPHA_ORDER_CREATE = "api/v2/order/create";
    String PATH_ALPHA_ORDER_EDIT = "api/v2/order/edit";
    String PATH_ALPHA_ORDER_LIST = "api/v2/order/list";
    String PATH_ALPHA_ORDER_PREVIEW = "api/v2/order/preview";

    @POST(PATH_ALPHA_ORDER_APPROVE)
    Call<BaseMicroServiceApproveResponse> approveAlphaOrder(@Body ApproveRequest dto);

    @GET(PATH_ALPHA_ORDER_FETCH)
    Call<AlphaOrderDetailsResponse> fetchAlphaOrder(@Path(value = "id", encoded = true) Long id);

    @POST(PATH_ALPHA_ORDER_CREATE)
    Call<BaseMicroServiceAddResponse> createAlphaOrder(@Body OrderRequest dto);

    @POST(PATH_ALPHA_ORDER_LIST)
    Call<AlphaOrderListResponse> listAlphaOrders(@Body AlphaOrderListRequest dto);

    @POST(PATH_ALPHA_ORDER_PREVIEW)
    Call<AlphaOrderPreviewResponse> previewAlphaOrder(@Body OrderPreviewRequest dto);

    @POST(PATH_ALPHA_ORDER_EDIT)
    Call<BaseMicroServiceAddResponse> editAlphaOrder(@Body OrderRequest dto);
}
