/*
 * The add call of a primary or secondary order, which the order form and the saved order list both
 * send: a PrimaryOrderDTO goes to the primary order service, a secondary order (FenroBexDTO) to
 * the secondary order api. Either reply carries the id the server gave the order.
 */
package app.order2;

import android.content.Context;

import com.dalveno.generic.dto.FenroBexDTO;
import com.dalveno.generic.dto.OrderBaseDTO;
import com.dalveno.generic.dto.PrimaryOrderDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;

import app.api.FenroBexApi;
import app.api.PrimaryOrderService;
import app.error.ValidationException;
import app.util.ApiClientFactory;
import retrofit2.Call;
import retrofit2.Retrofit;

public final class OrderAddRequest {

    private OrderAddRequest() {
    }

    public static Call<BaseAddResponse> create(Context context, OrderBaseDTO order) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        if (order instanceof PrimaryOrderDTO) {
            return apiClient.create(PrimaryOrderService.class).add((PrimaryOrderDTO) order);
        }
        return apiClient.create(FenroBexApi.class).addFenroBex((FenroBexDTO) order);
    }

    /**
     * A checked reply without data or without the new order's id counts as a failed add.
     */
    public static void checkNewId(BaseAddResponse reply) throws ValidationException {
        BaseAddResponseData data = reply.getData();
        if (data == null) throw new ValidationException("Data");
        if (data.getId() == null) throw new ValidationException("Id");
    }
}
