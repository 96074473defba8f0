/*
 * Retrofit endpoints for prescriptions: list, fetch, add and edit, an approve step, a submission
 * of several prescriptions at once, and four report lists. All the reports post the shared
 * SearchCriteriaDTO and differ only in path and response type, so the same criteria object can be
 * built once and sent to any of them.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDTO;
import com.dalveno.generic.dto.MultipleRxSubmitDTO;
import com.dalveno.generic.dto.PrescriptionDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.MarketChamberRxCountListResponse;
import com.dalveno.generic.response.MarketRxReportByRxFromListResponse;
import com.dalveno.generic.response.PrescriptionDetailsResponse;
import com.dalveno.generic.response.PrescriptionListResponse;
import com.dalveno.generic.response.PrescriptionMarketRxCalendarListResponse;
import com.dalveno.generic.response.PrescriptionProductRxCalendarListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PrescriptionApi {

	@POST("prescription/list")
	Call<PrescriptionListResponse> getPrescriptionList(@Body SearchCriteriaDTO searchCriteria);

	@GET("prescription/{id}")
	Call<PrescriptionDetailsResponse> getPrescriptionDetails(@Path(value = "id", encoded = true) Long id);

	/**
	 * Approval takes ApproveDTO, not the ApproveDisapproveDTO that the other approve calls in this
	 * document use.
	 */
	@POST("prescription/approve")
	Call<BaseApproveResponse> approvePrescription(@Body ApproveDTO request);

	@POST("prescription/marketRxReportByRxFrom")
	Call<MarketRxReportByRxFromListResponse> listMarketRxReportByRxFrom(@Body SearchCriteriaDTO criteria);

	/**
	 * The path uses hyphens (add-multi-rx), unlike the camelCase paths elsewhere, and it must
	 * match the server exactly.
	 */
	@POST("prescription/add-multi-rx")
	Call<BaseAddResponse> submitMultipleRx(@Body MultipleRxSubmitDTO request);

	@POST("prescription/edit")
	Call<BaseAddResponse> savePrescription(@Body PrescriptionDTO request);

	@POST("prescription/add")
	Call<BaseAddResponse> submitPrescription(@Body PrescriptionDTO request);

	/**
	 * The product and market Rx calendars use separate paths and response types, although both
	 * take the same criteria body.
	 */
	@POST("prescription/productRxCalendar")
	Call<PrescriptionProductRxCalendarListResponse> listProductRxCalendar(@Body SearchCriteriaDTO searchCriteria);

	@POST("prescription/marketChamberRxCount")
	Call<MarketChamberRxCountListResponse> getMarketChamberRxCountList(@Body SearchCriteriaDTO searchCriteria);

	@POST("prescription/marketRxCalendar")
	Call<PrescriptionMarketRxCalendarListResponse> getPrescriptionMarketRxCalendarList(@Body SearchCriteriaDTO searchCriteria);

}
