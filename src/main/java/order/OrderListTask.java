/*
 * Loads orders one page at a time from the pharma API for a paged list. The setters store the
 * chemist id, an optional filter window, the view type and the result shape before loadNextPage is
 * called. loadNextPage turns that state, plus the inherited page and pageSize, into a
 * SearchCriteriaDTO, shows progress, tracks the call and enqueues it. handleResponse checks the
 * reply and calls updatePaging before notifying the listener. It then passes either the whole data
 * object or just its order list.
 */
package order;

import android.content.Context;

import app.api.OrderApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;
import app.model2.Window2;

import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.OrderListResponse;
import com.dalveno.generic.response.OrderListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Collections;
import java.util.List;

import app.error.ValidationException;

/**
 * Async task to fetch paged order items
 */
public class OrderListTask extends BaseListPresenter {
    // request code
    public static Integer requestCode = OrderListTask.class.getName().hashCode();
    // chemist id
    private Long chemistId;
    /**
     * Optional filter. When null, no approval, date or market criteria are sent.
     */
    private Window2 orderFilter;
    /**
     * When false (the default), the listener receives only the order list. When true, it receives
     * the whole OrderListResponseData.
     */
    private boolean fullResponse = false;
    /**
     * Picks the ownership criterion in loadNextPage. Only the values 4 and 5 switch the request to
     * orders by others.
     */
    private int viewType = 0;

    public OrderListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A null content list is rejected even when data exists, whereas an empty list passes. Paging
     * is updated before the listener runs, so a listener that asks for the next page sees the new
     * paging state.
     */
    private void handleResponse(OrderListResponse response) {
        try {
            // check errors from response
            checkResponse(response);

            // check if data exists
            OrderListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<OrderDTO> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }

            // update paging
            updatePaging(data);
            // process result

            if (fullResponse) {
                // Only one of these two results is sent per response, chosen by fullResponse at
                // the moment the response arrives.
                if (listener != null) {
                    listener.onResult(new Result(data, requestCode));
                }
            } else {
                if (listener != null) {
                    listener.onResult(new Result(list, requestCode));
                }
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    /**
     * Sets chemist id
     *
     * @param chemistId Id of Chemist
     */
    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setOrderFilter(Window2 orderFilter) {
        this.orderFilter = orderFilter;
    }

    public void setFullResponse(boolean fullResponse) {
        this.fullResponse = fullResponse;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Each call sends the current page and pageSize. Setters called after the request is enqueued
     * apply only to the next call.
     */
    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);

        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);
        searchCriteria.setChemistId(chemistId);
        if (orderFilter != null) {
            searchCriteria.setApproveFilter(orderFilter.getName());
            searchCriteria.setFromDate(DateUtils.formatDate(orderFilter.getEndTime()));
            searchCriteria.setToDate(DateUtils.formatDate(orderFilter.getStartTime()));
            if(null != orderFilter.getRoom()){
                // Only the room's parent id is sent, as a one-element market id list.
                searchCriteria.setMarketIdList(Collections.singletonList(orderFilter.getRoom().getParentId()));
            }
        }
        // With viewType 4 or 5 the request sets byOthers and no user id. Any other value,
        // including the default 0, filters by the signed-in user's id from UserPrefs.
        if (viewType == 4 || viewType == 5) {
            searchCriteria.setByOthers(true);
        } else {
            searchCriteria.setUserId(UserPrefs.getUserId(context));
        }
        searchCriteria.setSortOrder("desc");
        // Names the fields requested for each order, including chemist and creator ids and names,
        // approval state, total amount, campaign flag and CanApprove. A field a screen needs must
        // be added to this string.
        searchCriteria.setResponseFields("Id,Chemist(Id,Name),CreatedBy(Id,Name,Code),CreatedAt,IsApproved,ApprovalList(Id),TotalAmount,HasCampaign,CanApprove");

        Call<OrderListResponse> call = client.create(OrderApi.class).listOrders(searchCriteria);
        // show progress
        showProgress();
        // add call to required management
        trackCall(call);
        // execute call
        call.enqueue(new ApiCallback<OrderListResponse>(context) {
            // A transport failure dismisses progress and reports ErrorResult. updatePaging is not
            // called on this path.
            @Override
            public void onError(Throwable t) {
                // dismiss loading progress
                dismissProgress();
                // process result
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<OrderListResponse> response) {
                // dismiss loading progress
                dismissProgress();
                // process response
                handleResponse(response.body());
            }
        });
    }
}
