/*
 * Loads chemists page by page, with search criteria built from an optional AppSession filter.
 * loadNextPage overrides the base presenter's paging hook and sends the current page and page size
 * with a fixed list of response fields. handleListResponse validates the reply, calls updatePaging
 * with the data and then reports the whole data object. A bad reply shows an error dialog and
 * sends an ErrorResult; a transport error sends an ErrorResult without a dialog. Both are tagged
 * with taskId.
 */
package app.chemist3;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ChemistListResponse;
import com.dalveno.generic.response.ChemistListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ChemistApi;
import app.model2.AppSession;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.util2.DialogUtils;
import app.error.ValidationException;

import java.util.Collections;

public class ChemistListTask extends BaseListPresenter {

    public static Integer taskId = ChemistListTask.class.getName().hashCode();
    /**
     * Optional; when null, the request carries only the active, page and page-size criteria. Set
     * it before loadNextPage, because it is read only when the criteria are built.
     */
    private AppSession filter;

    public ChemistListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleListResponse(ChemistListResponse response) {
        try {
            checkResponse(response);
            ChemistListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // A null content list is rejected even when data exists, so updatePaging and the
            // listener only see replies that carry a list.
            if (data.getContent() == null) throw new ValidationException(errorMessage, "List");
            // update paging
            updatePaging(data);
            // return results
            if (listener != null) listener.onResult(new Result(data, taskId));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), taskId));
        }
    }

    public void setFilter(AppSession filter) {
        this.filter = filter;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        // Only active records are requested, whatever the filter holds.
        criteria.setActive(true);
        criteria.setPageNumber(page);
        criteria.setRecordsPerPage(pageSize);
        if (filter != null) {
            criteria.setApproveFilter(filter.getStatus());
            if (filter.getMarket() != null) {
                // The market filter sends the market's parent id, not the market's own id, as a
                // one-element list.
                criteria.setMarketIdList(Collections.singletonList(filter.getMarket().getParentId()));
            }
            if (filter.getChemistType() != null) {
                criteria.setChemistTypeId(filter.getChemistType().getId());
            }
        }
        // Comma-separated field names, with nested selections in parentheses, sent as the
        // criteria's response fields.
        String responseFields = "Id,Name,Code,SecondaryCode,Address,Mobile,Phone,Email,ChemistType(Id,Name,PriceList(Id)),Latitude,Longitude,Image,ChemistMarketList(Id,Market(Id,Code,Name,ParentList(Id),EffectiveTorbeVia(Id))),ChemistProductLineList(Id,ProductLine(Id,Name)),ChemistSubSegmentList(Id,SubSegment(Id,Name,Segment(Id,Name))),TorbeVia(Id),DistributionRoute(Id,Name),Balance,CreditLimit,ProductPriceList(Id),IsApproved,CanEdit,CanApprove";
        criteria.setResponseFields(responseFields);
        Call<ChemistListResponse> call = apiClient.create(ChemistApi.class).getChemistList(criteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ChemistListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), taskId));
            }

            @Override
            public void onSuccess(Response<ChemistListResponse> response) {
                dismissProgress();
                handleListResponse(response.body());
            }
        });
    }
}
