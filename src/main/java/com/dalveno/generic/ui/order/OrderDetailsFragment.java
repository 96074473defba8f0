/*
 * Shows one order as three columns (approvals, ordered items and offers) and lets the user approve
 * it, reject it or open the manage screen for it. The order and its position in the
 * activity-scoped OrderListViewModel come from the arguments. The fragment's own
 * OrderDetailViewModel holds the current order; every change to it is written back into that
 * shared list at the stored position and then redrawn. OrderDetailsTask refreshes the order by id,
 * and OrderApproveTask sends the approve or reject decision. Both answer through onResult, where
 * an approval result shows a message and then reloads the order.
 */
package com.dalveno.generic.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.dto.OrderDetailDTO;
import com.dalveno.generic.dto.OrderOfferDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.order2.OrderDetailViewModel;
import app.order2.OrderListViewModel;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.OrderOfferBinding;
import app.databinding.SummaryPanelBinding;
import app.databinding.OrderDetailItemBinding;

import java.io.Serializable;
import java.util.List;

import app.network.ResultListener;
import app.network.Result;
import app.network.ErrorResult;

import order.OrderApproveTask;
import order.OrderDetailsTask;

import app.util2.DateUtils;

public class OrderDetailsFragment extends Fragment implements ResultListener {

    private Context context;

    /**
     * Inflated in onCreateView; its three column containers are cleared and refilled on every
     * order change.
     */
    private SummaryPanelBinding binding;
    private OrderDetailViewModel viewModel;

    /**
     * Does nothing when no order is set, because the request needs the order id; approveOrder
     * passes true and rejectOrder passes false.
     */
    private void approveOrRejectOrder(Boolean approved) {
        OrderApproveTask orderApproveTask = new OrderApproveTask(context, this);
        if (viewModel.getOrderLiveData().getValue() != null) {
            orderApproveTask.approveOrder(viewModel.getOrderLiveData().getValue().getId(), approved);
        }
    }

    private void loadOrder() {
        OrderDetailsTask orderDetailsTask = new OrderDetailsTask(context, this);
        if (viewModel.getOrderLiveData().getValue() != null) {
            orderDetailsTask.fetchOrderDetails(viewModel.getOrderLiveData().getValue().getId());
        }
    }

    private void observeOrder() {
        LiveData<OrderDTO> data = viewModel.getOrderLiveData();
        observeOrderData(data);
    }

    private void observeOrderData(LiveData<OrderDTO> data) {
        data.observe(getViewLifecycleOwner(), v -> onOrderChanged(v));
    }

    private void saveOrderToList(OrderDTO dto) {
        try {
            // Scoped to the activity, so the updated DTO is visible to other fragments of the same
            // activity that use this view model.
            OrderListViewModel model = new ViewModelProvider(requireActivity()).get(OrderListViewModel.class);
            List<OrderDTO> orders = model.getOrderList().getValue();
            if (orders != null) {
                // Replaces the entry in place at the index read from POSITION_KEY. An index
                // outside the list throws, and the exception is printed without stopping the
                // redraw that follows.
                orders.set(viewModel.getSelectedIndex(), dto);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Approve order
     */
    private void approveOrder() {
        approveOrRejectOrder(true);
    }

    private void openManageOrder() {
        Bundle bundle = new Bundle();
        // TYPE 2 and the current order are passed to dest_order_manage; the DTO is cast to
        // Serializable so it fits in the bundle.
        bundle.putInt("TYPE", 2);
        bundle.putSerializable("ORDER", (Serializable) viewModel.getOrderLiveData().getValue());
        Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_order_manage, bundle);
    }

    /**
     * Reject order
     */
    private void rejectOrder() {
        approveOrRejectOrder(false);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // -1 stands for "no position" when the arguments are missing or lack POSITION_KEY.
        int index = -1;
        if (arguments != null) {
            index = arguments.getInt("POSITION_KEY", -1);
            OrderDTO order = (OrderDTO) arguments.getSerializable("ORDER");
            viewModel.setOrder(order);
        }
        // Runs even without arguments, so the selected index is always set before any order change
        // is saved.
        viewModel.setSelectedIndex(index);
    }

    private void setClickListeners() {
        binding.actionButton.setOnClickListener(view -> onManageClicked(view));
        binding.header.approveButton.setOnClickListener(view -> onApproveClicked(view));
        binding.header.rejectButton.setOnClickListener(view -> onRejectClicked(view));
    }

    /**
     * Reload order details
     */
    private void reloadOrder() {
        loadOrder();
    }

    private void onManageClicked(View view) {
        openManageOrder();
    }

    private void onApproveClicked(View view) {
        approveOrder();
    }

    private void onRejectClicked(View view) {
        rejectOrder();
    }

    /**
     * The order is written back to the shared list before redrawing, so the list and the screen
     * hold the same DTO.
     */
    private void onOrderChanged(OrderDTO dto) {
        saveOrderToList(dto);
        showOrderSections(dto);
    }

    private void showApprovals(OrderDTO order) {
        // Clearing first stops rows from piling up when the order is emitted again, for example
        // after a reload.
        binding.leftColumn.removeAllViews();
        if (order != null) {
            List<ApprovalDTO> approvalList = order.getApprovalList();
            if (CollectionUtils.isNotEmpty(approvalList)) {
                for (ApprovalDTO approval : approvalList) {
                    // Null approvals and approvals without an approver are skipped, so no empty
                    // rows are shown.
                    if (approval == null) continue;
                    UserDTO approvedBy = approval.getApprovedBy();
                    if (approvedBy == null) continue;
                    // Each approver becomes one plain TextView. Name, code, designation and
                    // formatted creation time each pass through DialogUtils.getDisplayText and are
                    // then formatted into the string resource as four values.
                    String text =
                            String.format(
                                    getString(R.string.approval_name_code_designation_date_time_tv),
                                    DialogUtils.getDisplayText(context, approvedBy.getName()),
                                    DialogUtils.getDisplayText(context, approvedBy.getCode()),
                                    DialogUtils.getDisplayText(context, approvedBy.getDesignation()),
                                    DialogUtils.getDisplayText(context, DateUtils.formatDateTime(approval.getCreatedAt())));
                    TextView view = new TextView(context);
                    view.setText(text);
                    binding.leftColumn.addView(view);
                }
            }
        }
    }

    private void showOffers(OrderDTO order) {
        binding.centerColumn.removeAllViews();
        if (order != null) {
            List<OrderOfferDTO> orderOfferList = order.getOrderOfferList();
            if (CollectionUtils.isNotEmpty(orderOfferList)) {
                for (OrderOfferDTO offer : orderOfferList) {
                    if (offer == null) continue;

                    // Inflated with no parent and attachToParent set to false, then added to
                    // centerColumn explicitly below.
                    OrderOfferBinding orderOfferBinding =
                            (OrderOfferBinding)
                                    DataBindingUtil.inflate(
                                            LayoutInflater.from(context),
                                            R.layout.order_details_campaign_list_item,
                                            null,
                                            false);
                    orderOfferBinding.setOffer(offer);
                    View v = orderOfferBinding.getRoot();
                    binding.centerColumn.addView(v);
                }
            }
        }
    }

    private void showDetails(OrderDTO order) {
        binding.rightColumn.removeAllViews();
        if (order != null) {
            List<OrderDetailDTO> detailList = order.getDetailList();
            if (CollectionUtils.isNotEmpty(detailList)) {
                for (OrderDetailDTO detail : detailList) {
                    if (detail == null) continue;

                    OrderDetailItemBinding itemBinding =
                            (OrderDetailItemBinding)
                                    DataBindingUtil.inflate(
                                            LayoutInflater.from(context),
                                            R.layout.order_details_list_item,
                                            null,
                                            false);
                    itemBinding.setDetail(detail);
                    View v = itemBinding.getRoot();
                    binding.rightColumn.addView(v);
                }
            }
        }
    }

    /**
     * Approvals go in the left column, items in the right and offers in the center, all from the
     * same DTO; a null order just empties all three columns.
     */
    private void showOrderSections(OrderDTO order) {
        showApprovals(order);
        showDetails(order);
        showOffers(order);
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), OrderApproveTask.requestCode)) {
            try {
                // an error result is only logged
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // The data carries the decision that was sent. True picks the approve message,
                // false picks the reject message, and null falls back to the generic success text.
                Boolean isApproved = (Boolean) result.getData();
                int msgRes = R.string.operation_successful;
                if (CollectionUtils.isTrue(isApproved)) {
                    msgRes = R.string.order_approve_successful;
                } else if (CollectionUtils.isFalse(isApproved)) {
                    msgRes = R.string.order_reject_successful;
                }
                DialogUtils.showMessageDialog(
                        context, binding.getRoot(), R.string.dialog_title_success, msgRes);
                // Fetches the order again by id, so the shown order follows the decision just
                // made.
                loadOrder();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), OrderDetailsTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                OrderDTO order = (OrderDTO) result.getData();
                // Setting the fetched order fires the observer, which saves the order to the
                // shared list and redraws the columns.
                viewModel.setOrder(order);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(OrderDetailViewModel.class);
        binding.setItem(viewModel);

        // readArguments must run first, because reloadOrder uses the order id it stores. The
        // observer then sees the argument order and, later, the fetched one.
        readArguments();
        setClickListeners();
        observeOrder();
        reloadOrder();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =
                (SummaryPanelBinding)
                        DataBindingUtil.inflate(inflater, R.layout.order_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
