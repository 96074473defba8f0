/*
 * Lists primary (IS_PRIMARY_ORDER true) or secondary orders from the server in a searchable list.
 * ORDER_TYPE narrows them: the pending-approval type asks for orders waiting for approval, the
 * waiting-for-invoice type for approved ones; a distributor extra asks for that distributor's
 * orders, and a customer extra (ORDER_HISTORY_FROM_CUSTOMER) keeps the secondary orders of that
 * customer. The list loads on start and whenever a result asks for a refresh.
 */
package com.dalveno.generic.ui.order;

import android.os.Bundle;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.dto.FenroBexDTO;
import com.dalveno.generic.dto.OrderBaseDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseListResponseData;
import com.dalveno.generic.response.DataResponse;
import com.dalveno.generic.response.FenroBexListResponse;
import com.dalveno.generic.response.PrimaryOrderListResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.FenroBexApi;
import app.api.PrimaryOrderService;
import app.binding.adapters.RequestListActivity;
import app.error.ValidationException;
import app.order2.OrderListAdapter;
import app.util.ApiClientFactory;
import app.util2.CollectionUtils;
import enums.ApprovalStatus;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends RequestListActivity {
    private boolean primaryOrder;
    private String orderType;
    private DistributorDTO distributor;
    private CustomerDTO customer;
    /**
     * The orders of the last reply; null until it arrives.
     */
    private List<OrderBaseDTO> orders;

    private SearchCriteriaDTO createSearchCriteria() {
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        if (distributor != null) {
            searchCriteria.setDistributorId(distributor.getId());
        }
        if (CollectionUtils.isEqual(orderType, "PENDING_ORDER_HISTORY")) {
            searchCriteria.setApproveFilter(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        } else if (CollectionUtils.isEqual(orderType, "ORDER_WAITING_FOR_INVOICE")) {
            searchCriteria.setApproveFilter(ApprovalStatus.APPROVED.getName());
        }
        return searchCriteria;
    }

    private void loadOrders() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(this);
        if (primaryOrder) {
            send(apiClient.create(PrimaryOrderService.class).list(createSearchCriteria()),
                    PrimaryOrderListResponse.class, this::showOrders);
        } else {
            send(apiClient.create(FenroBexApi.class).listSecondaryOrders(createSearchCriteria()),
                    FenroBexListResponse.class, this::showOrders);
        }
    }

    /**
     * A failed check keeps the list shown; an empty reply shows the no-data notice and clears it.
     */
    private void showOrders(DataResponse<? extends BaseListResponseData<? extends OrderBaseDTO>> reply) {
        try {
            validateResponse(reply);
            BaseListResponseData<? extends OrderBaseDTO> data = reply.getData();
            if (data == null) throw new ValidationException("Data");
            if (data.getContent() == null) throw new ValidationException("Order List");
            List<OrderBaseDTO> result = new ArrayList<>();
            for (OrderBaseDTO order : data.getContent()) {
                if (customer == null || isOfCustomer(order)) result.add(order);
            }
            if (result.isEmpty()) {
                showAlert(R.string.dialog_title_success, R.string.common_no_data);
            }
            orders = result;
            onContentRefresh();
        } catch (Exception e) {
            showAlertText(R.string.dialog_title_error, e.getMessage());
        }
    }

    private boolean isOfCustomer(OrderBaseDTO order) {
        return order instanceof FenroBexDTO
                && ((FenroBexDTO) order).getCustomer() != null
                && CollectionUtils.isEqual(((FenroBexDTO) order).getCustomer().getId(), customer.getId());
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_order_list);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            primaryOrder = extras.getBoolean("IS_PRIMARY_ORDER", false);
            orderType = extras.getString("ORDER_TYPE");
            distributor = (DistributorDTO) extras.getSerializable("DISTRIBUTOR_DETAILS_KEY");
            customer = (CustomerDTO) extras.getSerializable("CUSTOMER_DETAILS_KEY");
        }
    }

    @Override
    protected void onContentRefresh() {
        super.onContentRefresh();
        listView.setAdapter(new OrderListAdapter(this, orders));
    }

    @Override
    protected void onRefreshResult() {
        super.onRefreshResult();
        loadOrders();
    }
}
