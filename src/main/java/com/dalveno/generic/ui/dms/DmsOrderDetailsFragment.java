/*
 * Shows one distribution order and lets the user approve or reject it. onActivityCreated creates
 * the view model, wires the buttons and starts an OrderDetailsTask for the id taken from the
 * arguments. The task's reply arrives in onResult and is stored in OrderDmsViewModel. Its LiveData
 * observer then redraws the user label, the item rows, the additional discount rows, the quantity
 * totals and the status text. Approve and reject both send an OrderApproveTask. Its reply shows a
 * success dialog and sets the activity-scoped FilterStateViewModel's enabled flag, which
 * DmsOrderListFragment observes as its signal to reload.
 */
package com.dalveno.generic.ui.dms;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.AmountCodeBinding;
import app.databinding.ChipOrderItemBinding;
import app.databinding.FormBaseBinding;
import app.dms.task.OrderApproveTask;
import app.dms.task.OrderDetailsTask;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.order.FilterStateViewModel;
import app.order.OrderDmsViewModel;
import enums.OrderStatus;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import com.dalveno.generic.dto.dms.OrderAdditionalDiscountDto;
import com.dalveno.generic.dto.dms.OrderDto;
import com.dalveno.generic.dto.dms.OrderItemDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;
import java.util.Locale;

public class DmsOrderDetailsFragment extends Fragment implements ResultListener {
  /**
   * Set from the "ID" argument; stays null when there are no arguments, and in that case
   * fetchOrder sends no request.
   */
  private Long orderId;
  /**
   * Set by rejectOrder, cleared by approveOrder, and read in onResult to pick the success message.
   */
  private boolean rejecting;
  private Context context;
  private FormBaseBinding binding;
  private OrderDmsViewModel detailsViewModel;
  /**
   * Taken from the activity, so the order list fragment in the same activity sees the same
   * instance and reacts when enabled is set here.
   */
  private FilterStateViewModel sharedViewModel;

  private void refreshOrder() {
    fetchOrder();
  }

  /**
   * The task is built even without an id, but load runs only when orderId is set; the reply comes
   * back through onResult under OrderDetailsTask.requestCode.
   */
  private void fetchOrder() {
    OrderDetailsTask orderTask = new OrderDetailsTask(context, this);
    if (orderId != null) {
      orderTask.load(orderId);
    }
  }

  private void approveOrder() {
    this.rejecting = false;
    sendApproval(true);
  }

  private void rejectOrder() {
    // The flag has to be set before the request, because onResult runs later and reads it to
    // choose the reject message.
    this.rejecting = true;
    sendApproval(false);
  }

  /**
   * true approves and false rejects; both go through the same task and come back under the same
   * request code.
   */
  private void sendApproval(Boolean approve) {
    OrderApproveTask approveTask = new OrderApproveTask(context, this);
    approveTask.approve(orderId, approve);
  }

  /**
   * Sums over non-null items, counting null fields as zero: totalQuantity adds quantity plus
   * bonus, and totalRetailQuantity adds each item's totalQuantity. For items (quantity 10, bonus
   * 2, totalQuantity 24) and (quantity 5, bonus null, totalQuantity 5), the badge count gets 17
   * and the selected position gets 29. When the order or its item list is null, nothing is set and
   * the view model keeps its earlier values.
   */
  private void updateSummary(OrderDto order) {
    if (order != null) {
      List<OrderItemDto> orderItems = order.getOrderItems();
      if (orderItems != null) {
        int totalQuantity = 0;
        int totalRetailQuantity = 0;
        for (OrderItemDto item : orderItems) {
          if (item != null) {
            if (item.getTotalQuantity() != null) {
              totalRetailQuantity += item.getTotalQuantity();
            }
            if (item.getQuantity() != null) {
              totalQuantity += item.getQuantity();
            }
            if (item.getBonus() != null) {
              totalQuantity += item.getBonus();
            }
          }
        }
        detailsViewModel.setProgress(0);
        detailsViewModel.setBadgeCount(totalQuantity);
        detailsViewModel.setSelectedPosition(totalRetailQuantity);
      }
    }
  }

  /**
   * Returns null for a null item; otherwise it inflates one row with no parent so that the caller
   * adds it to imageSection. Product name and code are set only when a product is present.
   */
  private View createOrderItemView(OrderItemDto orderItem, boolean willContinue) {
    if (orderItem == null) {
      return null;
    }
    ChipOrderItemBinding itemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dms_order_list_item_layout, null, false);
    if (orderItem.getProduct() != null) {
      itemBinding.setProductName(orderItem.getProduct().getName());
      itemBinding.setUnit(orderItem.getProduct().getCode());
    }
    // Filled as the order preview's rows of the same layout are: subTotal from the total amount,
    // price from price, discountPercent from discount and amount from vat.
    itemBinding.setUnitPrice(orderItem.getUnitPrice());
    itemBinding.setSubTotal(orderItem.getTotalAmount());
    itemBinding.setQuantity(orderItem.getQuantity());
    itemBinding.setPrice(orderItem.getPrice());
    itemBinding.setDiscountPercent(orderItem.getDiscount());
    itemBinding.setAmount(orderItem.getVat());
    itemBinding.setBonusAmount(orderItem.getBonus());
    // the last item in the list gets a different flag than the others
    itemBinding.setHidden(!willContinue);
    return itemBinding.getRoot();
  }

  private void observeOrder() {
    LiveData<OrderDto> order = detailsViewModel.getOrder();
    observeOrderData(order);
  }

  /**
   * Observation follows the view lifecycle, so bindOrder runs for each new order while the view
   * exists, and again on re-creation if the view model already holds one.
   */
  private void observeOrderData(LiveData<OrderDto> order) {
    order.observe(getViewLifecycleOwner(), this::bindOrder);
  }

  private void bindStatus(OrderDto order) {
    String filterText = getStatusText(context, order);
    binding.setFilterText(filterText);
  }

  private void bindAdditionalDiscounts(OrderDto order) {
    // Old rows are cleared first so that a repeated bind does not stack duplicates. Each non-null
    // discount row shows the offer name as its code, left unset when there is no offer, and its
    // discount amount.
    binding.btnSecondary.removeAllViews();
    if (order != null && order.getOrderAdditionalDiscounts() != null) {
      for (OrderAdditionalDiscountDto orderAdditionalDiscountDto :
          order.getOrderAdditionalDiscounts()) {
        if (orderAdditionalDiscountDto != null) {
          AmountCodeBinding chip =
              DataBindingUtil.inflate(
                  LayoutInflater.from(context),
                  R.layout.dms_order_additional_discount_list_item,
                  null,
                  false);
          if (orderAdditionalDiscountDto.getOffer() != null) {
            chip.setCode(orderAdditionalDiscountDto.getOffer().getName());
          }
          chip.setAmount(orderAdditionalDiscountDto.getDiscount());
          binding.btnSecondary.addView(chip.getRoot());
        }
      }
    }
  }

  /**
   * Static, so no fragment instance is needed. A null user or null fields are shown through
   * DialogUtils.valueOrDash inside the name_and_code_tv format, and Locale.US fixes formatting
   * whatever the device locale.
   */
  public static String formatUserNameAndCode(Context context, OrderDto.UserDto user) {
    String name = null;
    String code = null;
    if (user != null) {
      name = user.getName();
      code = user.getCode();
    }
    return String.format(
        Locale.US,
        context.getString(R.string.name_and_code_tv),
        DialogUtils.valueOrDash(context, name),
        DialogUtils.valueOrDash(context, code));
  }

  /**
   * Compares the status string with each OrderStatus constant's name and returns the matching
   * display name. Any status that matches none of the six falls to DELIVERY_REJECTED.
   */
  private String getStatusText(Context context, OrderDto order) {
    String status;
    if (CollectionUtils.isEqualString(order.getStatus(), OrderStatus.PENDING.name())) {
      status = OrderStatus.PENDING.getDisplayName();
    } else if (CollectionUtils.isEqualString(order.getStatus(), OrderStatus.APPROVED.name())) {
      status = OrderStatus.APPROVED.getDisplayName();
    } else if (CollectionUtils.isEqualString(order.getStatus(), OrderStatus.REJECTED.name())) {
      status = OrderStatus.REJECTED.getDisplayName();
    } else if (CollectionUtils.isEqualString(order.getStatus(), OrderStatus.SENT_TO_DEPOT.name())) {
      status = OrderStatus.SENT_TO_DEPOT.getDisplayName();
    } else if (CollectionUtils.isEqualString(order.getStatus(), OrderStatus.IN_DELIVERY.name())) {
      status = OrderStatus.IN_DELIVERY.getDisplayName();
    } else if (CollectionUtils.isEqualString(order.getStatus(), OrderStatus.DELIVERED.name())) {
      status = OrderStatus.DELIVERED.getDisplayName();
    } else {
      status = OrderStatus.DELIVERY_REJECTED.getDisplayName();
    }
    return DialogUtils.formatString(context, R.string.common_order_status_tv, status);
  }

  private void setClickListeners() {
    binding.btnPrimary.approveButton.setOnClickListener(this::onApproveClick);
    binding.btnPrimary.rejectButton.setOnClickListener(this::onRejectClick);
  }

  private void onApproveClick(View v) {
    approveOrder();
  }

  private void onRejectClick(View v) {
    rejectOrder();
  }

  /**
   * With no arguments, position stays -1 and orderId stays null. A bundle without "ID" sets
   * orderId to -1, which is still passed to the task. The position is handed to the view model
   * even when it is -1.
   */
  private void readArguments() {
    int position = -1;
    Bundle args = getArguments();
    if (args != null) {
      position = args.getInt("POSITION_KEY", -1);
      orderId = args.getLong("ID", -1L);
    }
    detailsViewModel.onSelectionChanged(position);
  }

  /**
   * bindUser also rebuilds the item rows, so taking it out would drop the items as well as the
   * label.
   */
  private void bindOrder(OrderDto order) {
    bindUser(order);
    bindAdditionalDiscounts(order);
    updateSummary(order);
    bindStatus(order);
  }

  private void bindUser(OrderDto order) {
    String label = formatUserNameAndCode(context, order.getUser());
    binding.setLabel(label);
    this.bindOrderItems(order);
  }

  private void bindOrderItems(OrderDto order) {
    binding.imageSection.removeAllViews();
    if (order != null) {
      List<OrderItemDto> orderItems = order.getOrderItems();
      if (CollectionUtils.isNotEmpty(orderItems)) {
        int size = orderItems.size();
        int index = 0;
        for (OrderItemDto orderItem : orderItems) {
          if (orderItem != null) {
            View chip = createOrderItemView(orderItem, (++index) == size);
            binding.imageSection.addView(chip);
          }
        }
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding is given the view's lifecycle owner so that its LiveData-backed expressions
    // update.
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.dms_order_details_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The view model has to exist before readArguments, which calls onSelectionChanged on it.
    detailsViewModel = new ViewModelProvider(this).get(OrderDmsViewModel.class);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(FilterStateViewModel.class);
    binding.setItem(detailsViewModel);
    readArguments();
    setClickListeners();
    observeOrder();
    refreshOrder();
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    if (CollectionUtils.isEqual(result.getType(), OrderDetailsTask.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        OrderDto order = (OrderDto) result.getData();
        detailsViewModel.setOrder(order);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (CollectionUtils.isEqual(result.getType(), OrderApproveTask.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        Boolean isSuccess = (Boolean) result.getData();
        int messageId =
            !this.rejecting
                ? R.string.order_approve_successful
                : R.string.order_reject_successful;
        DialogUtils.showSuccessDialog(
            context, binding.getRoot(), R.string.dialog_title_success, messageId);
        // Setting enabled to true makes the order list clear and refetch its data, and that list
        // then sets the flag back to false.
        sharedViewModel.setEnabled(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Tells HomeActivity that a child screen is showing; the cast throws if the host is a
    // different activity.
    HomeActivity activity = (HomeActivity) requireActivity();
    activity.onFragmentResumed();
  }
}
