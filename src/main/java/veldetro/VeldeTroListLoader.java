/*
 * Loads the current user's active VeldeTro stock entries page by page, optionally narrowed to
 * sample, gift or PPM products, and hands them to a ResultListener. Callers set paginated, filter
 * and requestFrom through the setters before loadNextPage builds the criteria and enqueues the
 * call. handleResponse records when the last page has arrived and calls loadNextIfNotLast. It then
 * reports either the bare list or, in paginated mode, a CustomPaginatedListResponse with the list,
 * the allDataFetched flag and requestFrom. Failures reach the listener as an ErrorResult tagged
 * with requestId.
 */
package veldetro;

import android.content.Context;

import app.api.VeldeTroApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

import com.dalveno.generic.dto.VeldeTroDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;
import com.dalveno.generic.response.VeldeTroListResponse;
import com.dalveno.generic.response.VeldeTroListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.model2.VeldeTroTypeFilter;

public class VeldeTroListLoader extends BaseListPresenter {
    public static Integer requestId = VeldeTroListLoader.class.getName().hashCode();

    /**
     * When true the listener gets a wrapped result with the allDataFetched flag; when false it
     * gets the plain list.
     */
    boolean paginated;
    /**
     * Set once the last page arrives; nothing in this class sets it back to false, so it stays
     * true for later loads on the same instance.
     */
    boolean allDataFetched;
    private VeldeTroTypeFilter filter;
    /**
     * Copied into the wrapped result only in paginated mode, and only when non-empty.
     */
    private String requestFrom;

    private void handleResponse(VeldeTroListResponse body) {
        try {
            checkResponse(body);
            VeldeTroListResponseData data = body.getData();
            if(data == null) throw new ValidationException(errorMessage, "Data");
            Integer pageNumber = data.getPageNumber();
            Integer pageCount = data.getTotalPages();
            // Pages count from zero here: with 3 total pages, the reply for pageNumber 2 is the
            // last one. If either value is null, the flag is left as it was.
            if(pageNumber != null && pageCount != null && pageNumber == pageCount - 1) {
                if(!allDataFetched) allDataFetched = true;
            }
            List<VeldeTroDTO> details = data.getContent();
            if(details == null) throw new ValidationException(errorMessage, "Details");
            // Runs after the null checks on data and content, and before the listener sees this
            // page.
            loadNextIfNotLast(data);
            if(listener != null) {
                if(paginated) {
                    CustomPaginatedListResponse<VeldeTroDTO> result = new CustomPaginatedListResponse<>();
                    result.setList(details);
                    result.setAllDataFetched(allDataFetched);
                    if(CollectionUtils.isNotEmpty(requestFrom)) result.setRequestFrom(requestFrom);
                    listener.onResult(new Result(result, requestId));
                } else {
                    listener.onResult(new Result(details, requestId));
                }
            }
        } catch (Exception e) {
            DialogUtils.showAlert(context, R.string.dialog_title_error, e.getMessage());
            if(listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public VeldeTroListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void setPaginated(boolean paginated) {
        this.paginated = paginated;
    }

    public void setFilter(VeldeTroTypeFilter filter) {
        this.filter = filter;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Build search criteria
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(Boolean.TRUE);
        // paging
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);
        // User
        Long userId = UserPrefs.getUserId(context);
        searchCriteria.setUserId(userId);
        // Filter
        if(filter != null) {
            // The filter's type is compared with localized resource strings, and the chain stops
            // at the first match. At most one of the sample, gift or PPM flags is set, and a type
            // matching none of them sends no product flag.
            if(matchesFilter(context.getResources().getString(R.string.sample))) {
                searchCriteria.setSample(Boolean.TRUE);
            } else if(matchesFilter(context.getResources().getString(R.string.gift))) {
                searchCriteria.setGift(Boolean.TRUE);
            } else if(matchesFilter(context.getResources().getString(R.string.ppm))) {
                searchCriteria.setPPM(Boolean.TRUE);
            }
        }
        String responseFields = "Id,Product(Id,Name,Code,Sample,Gift,PPM),Quantity";
        searchCriteria.setResponseFields(responseFields);
        VeldeTroApi veldeTroApi = apiClient.create(VeldeTroApi.class);
        final Call<VeldeTroListResponse> call = veldeTroApi.listSampleStocks(searchCriteria);
        showProgress();
        trackCall(call);
        // Enqueue
        call.enqueue(new ApiCallback<VeldeTroListResponse>(context) {

            @Override
            public void onSuccess(Response<VeldeTroListResponse> body) {
                dismissProgress();
                handleResponse(body.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                // Transport failures bypass handleResponse, so allDataFetched is untouched and the
                // listener gets an ErrorResult even in paginated mode.
                if(listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }
        });
    }

    /**
     * True only when a filter is set, its type is non-empty and that type equals the given string
     * exactly, case included; the emptiness check runs before equals is called on the type.
     */
    private boolean matchesFilter(String filter) {
        return this.filter != null && CollectionUtils.isNotEmpty(this.filter.getType()) && this.filter.getType().equals(filter);
    }
}
