/*
 * Retrofit declarations for fenroBex records: listing, fetching and closing by id, approval, and
 * four actions that post a FenroBexDTO body. The constants carry SECONDARY_ORDER names but resolve
 * to fenroBex paths. Add, edit and reorder return BaseAddResponse. Preview returns the same
 * details type as fetch, so code that reads a fetched record can also read a preview response.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.FenroBexDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.OrderApproveResponse;
import com.dalveno.generic.response.FenroBexDetailsResponse;
import com.dalveno.generic.response.FenroBexListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Deprecated, so each use warns at compile time; all eight endpoints stay declared under the
 * fenroBex prefix.
 */
@Deprecated
public interface FenroBexApi {

	String PATH_SECONDARY_ORDER_LIST = "fenroBex/list";
	String PATH_SECONDARY_ORDER_FETCH = "fenroBex/{id}";
	String PATH_SECONDARY_ORDER_APPROVE = "fenroBex/approve";
	String PATH_SECONDARY_ORDER_ADD = "fenroBex/add";
	String PATH_SECONDARY_ORDER_EDIT = "fenroBex/edit";
	String PATH_SECONDARY_ORDER_PREVIEW = "fenroBex/preview";
	String PATH_SECONDARY_ORDER_RE_ORDER = "fenroBex/reOrder";
	/**
	 * Close is a GET that carries the id in the path and sends no body, yet it returns
	 * BaseAddResponse.
	 */
	String PATH_SECONDARY_ORDER_CLOSE = "fenroBex/close/{id}";

	@POST(PATH_SECONDARY_ORDER_LIST)
	Call<FenroBexListResponse> listSecondaryOrders(@Body SearchCriteriaDTO dto);

	@GET(PATH_SECONDARY_ORDER_FETCH)
	Call<FenroBexDetailsResponse> fetchFenroBex(@Path(value = "id", encoded = true) Long id);

	/**
	 * Approve returns OrderApproveResponse, unlike the BaseApproveResponse returned by approve
	 * endpoints in other interfaces.
	 */
	@POST(PATH_SECONDARY_ORDER_APPROVE)
	Call<OrderApproveResponse> approveFenroBex(@Body ApproveDisapproveDTO dto);

	@POST(PATH_SECONDARY_ORDER_ADD)
	Call<BaseAddResponse> addFenroBex(@Body FenroBexDTO dto);

	@POST(PATH_SECONDARY_ORDER_EDIT)
	Call<BaseAddResponse> editFenroBex(@Body FenroBexDTO dto);

	@POST(PATH_SECONDARY_ORDER_PREVIEW)
	Call<FenroBexDetailsResponse> previewFenroBex(@Body FenroBexDTO dto);

	@POST(PATH_SECONDARY_ORDER_RE_ORDER)
	Call<BaseAddResponse> reOrderFenroBex(@Body FenroBexDTO dto);

	@GET(PATH_SECONDARY_ORDER_CLOSE)
	Call<BaseAddResponse> closeFenroBex(@Path(value = "id", encoded = true) Long fenroBexId);
}
