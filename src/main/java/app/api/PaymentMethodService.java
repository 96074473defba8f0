/*
 * Lists doctor payment methods through doctorPaymentMethod/list, with its own response type,
 * separate from the paymentMethod/list endpoint.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DoctorPaymentMethodListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentMethodService {
	@POST("doctorPaymentMethod/list")
	Call<DoctorPaymentMethodListResponse> getPaymentMethodList(@Body SearchCriteriaDTO searchCriteria);
}
