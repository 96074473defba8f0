/*
 * Shows one order's details and lets the user approve, reject or edit it. After the view exists,
 * onActivityCreated reads the order id from the arguments, subscribes to the view model's order
 * LiveData and asks OrderDetailsPresenter for the order. The presenter answers through onResult,
 * which stores the order in the view model, and the observer then renders the user, items,
 * campaigns, discounts, status and button visibility. Approve and reject go through
 * OrderApprovePresenter; a successful answer sets the activity-scoped SelectedFlagViewModel flag
 * and shows a success dialog. Edit hands the current order to the edit destination.
 */
package com.dalveno.generic.ui.alphaOrder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.invoice.filter.SelectedFlagViewModel;
import app.databinding.AbstractAlphaOrderDetailsBinding;
import app.databinding.AlphaOrderDetailsProductItemBinding;
import app.databinding.AlphaOrderGeneralDiscountListItemBinding;
import app.databinding.SingleTextBinding;
import enums.OrderStatus;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.alphaorder.AlphaOrderDetailsViewModel;
import app.order.presenter.OrderApprovePresenter;
import app.order.presenter.OrderDetailsPresenter;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderDetailsDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class AlphaOrderDetailsFragment extends Fragment implements ResultListener {

    /**
     * Fragment-scoped; holds the loaded order plus the edit and approve permissions that are read
     * while rendering.
     */
    private AlphaOrderDetailsViewModel orderDetailsViewModel;
    /**
     * Activity-scoped, so other fragments of the same activity see the flag that is set after an
     * approval answer.
     */
    private SelectedFlagViewModel sharedViewModel;
    private AbstractAlphaOrderDetailsBinding binding;

    private Context context;
    /**
     * Stays null until readArguments finds a bundle; loadOrder and sendApprovalRequest both send
     * it.
     */
    private Long orderId;

    /**
     * Clears the container first so that a repeated delivery of the order does not stack rows. A
     * null order or an empty list leaves the container empty. Each campaign gets one detached row,
     * with its name as title and its description as subtitle.
     */
    private void renderOptionalCampaigns(AlphaOrderDetailsDto order) {
        binding.optionalCampaignContainer.removeAllViews();
        if (order != null) {
            List<AlphaOrderDetailsDto.OptionalCampaign> optionalCampaignList = order.getOptionalCampaignList();
            if (CollectionUtils.isNotEmpty(optionalCampaignList)) {
                for (AlphaOrderDetailsDto.OptionalCampaign optionalCampaign : optionalCampaignList) {
                    SingleTextBinding optionalCampaignLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.selected_optional_campaign_layout, null, false);
                    optionalCampaignLayoutBinding.setTitle(optionalCampaign.getName());
                    optionalCampaignLayoutBinding.setSubtitle(optionalCampaign.getDescription());
                    binding.optionalCampaignContainer.addView(optionalCampaignLayoutBinding.getRoot());
                }
            }
        }
    }

    private void renderStatus(AlphaOrderDetailsDto order) {
        String status = getStatusText(context, order);
        binding.setStatus(status);
    }

    /**
     * Builds one product row detached from any parent, and the caller adds it. The row total is
     * price minus item discount plus VAT, rounded by the view model: price 100, discount 10 and
     * VAT 5 give 95. When lastItem is true the divider is hidden.
     */
    private View createItemView(AlphaOrderDetailsDto.ItemDto item, boolean lastItem) {
        if (item == null) return null;
        AlphaOrderDetailsProductItemBinding orderItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.alpha_order_details_product_item, null, false);
        if (item.getProduct() != null) {
            orderItemBinding.setName(item.getProduct().getName());
            orderItemBinding.setCode(item.getProduct().getCode());
            orderItemBinding.setUnit(item.getProduct().getUnitOfMeasurement());
            String unit = item.getProduct().getUnitOfMeasurement();
            // A product without a unit of measurement shows the common quantity label instead.
            orderItemBinding.setUnit(unit == null ? getResources().getString(R.string.common_qty) : unit);
        }
        orderItemBinding.setAmount(item.getUnitPrice());
        orderItemBinding.setQuantity(item.getQuantity());
        double amount = item.getPrice() - item.getItemDiscount() + item.getVat();
        orderItemBinding.setTotal(orderDetailsViewModel.roundAmount(amount));
        orderItemBinding.setPriceA(item.getPrice());
        orderItemBinding.setPriceB(item.getItemDiscount());
        orderItemBinding.setVat(item.getVat());
        orderItemBinding.setBonus(item.getBonus());
        orderItemBinding.setShowDivider(!lastItem);
        return orderItemBinding.getRoot();
    }

    /**
     * Dereferences order, so a null order throws here. Items are rendered from here, not from
     * renderOrder.
     */
    private void renderUser(AlphaOrderDetailsDto order) {
        final String user = formatUserName(context, order.getUser());
        binding.setUser(user);
        renderItems(order);
    }

    /**
     * Each request builds a new presenter, and its answer comes back to onResult with the approve
     * request code.
     */
    private void sendApprovalRequest(final Boolean isApproved) {
        new OrderApprovePresenter(context, this).approveOrder(orderId, isApproved);
    }

    private void loadOrder() {
        OrderDetailsPresenter presenter = new OrderDetailsPresenter(context, this);
        if (orderId != null) {
            presenter.loadOrderDetails(orderId);
        }
    }

    private void observeOrder() {
        observeData(orderDetailsViewModel.getOrderDetails());
    }

    /**
     * Bound to the view lifecycle, so the observer is removed along with the view. LiveData
     * delivers its current value on subscribe, so an order already held by the view model renders
     * again when the view is recreated.
     */
    private void observeData(LiveData<AlphaOrderDetailsDto> data) {
        data.observe(getViewLifecycleOwner(), this::renderOrder);
    }

    /**
     * Compares the status string against the enum constant names in turn. A status equal to none
     * of PENDING, APPROVED, REJECTED, SENT_TO_DEPOT, IN_DELIVERY or DELIVERED falls through to
     * DELIVERY_REJECTED. The chosen display name is then placed into the common_order_status_tv
     * format string.
     */
    private String getStatusText(Context context, AlphaOrderDetailsDto order) {
        String status;
        if (CollectionUtils.isEqual(order.getStatus(), OrderStatus.PENDING.name())) {
            status = OrderStatus.PENDING.getDisplayName();
        } else if (CollectionUtils.isEqual(order.getStatus(), OrderStatus.APPROVED.name())) {
            status = OrderStatus.APPROVED.getDisplayName();
        } else if (CollectionUtils.isEqual(order.getStatus(), OrderStatus.REJECTED.name())) {
            status = OrderStatus.REJECTED.getDisplayName();
        } else if (CollectionUtils.isEqual(order.getStatus(), OrderStatus.SENT_TO_DEPOT.name())) {
            status = OrderStatus.SENT_TO_DEPOT.getDisplayName();
        } else if (CollectionUtils.isEqual(order.getStatus(), OrderStatus.IN_DELIVERY.name())) {
            status = OrderStatus.IN_DELIVERY.getDisplayName();
        } else {
            status = CollectionUtils.isEqual(order.getStatus(), OrderStatus.DELIVERED.name()) ?
                    OrderStatus.DELIVERED.getDisplayName() : OrderStatus.DELIVERY_REJECTED.getDisplayName();
        }
        status = DialogUtils.formatString(context, R.string.common_order_status_tv, status);
        return status;
    }

    /**
     * Public and static so other code can format a user the same way. A null user, or a missing
     * name or code, is replaced through DialogUtils.textOrDefault before both values fill the
     * name_and_code_tv format with Locale.US.
     */
    public static String formatUserName(Context context, AlphaOrderDetailsDto.UserDto user) {
        String userName = user != null ? user.getName() : null;
        String userCode = user != null ? user.getCode() : null;
        userName = DialogUtils.textOrDefault(context, userName);
        userCode = DialogUtils.textOrDefault(context, userCode);
        final String text = String.format(Locale.US,
                context.getString(R.string.name_and_code_tv),
                userName, userCode);
        return text;
    }

    private void onApprovalChosen(final boolean isApproved) {
        sendApprovalRequest(isApproved);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments bundle, orderId stays null and loadOrder sends nothing. A bundle
            // lacking "ID" yields -1, which loadOrder still sends.
            orderId = bundle.getLong("ID", -1L);
        }
    }

    private void setListeners() {
        binding.submitButton.setOnClickListener(this::onEditClicked);
        binding.approveLayout.approveButton.setOnClickListener(this::onApproveClicked);
        binding.approveLayout.rejectButton.setOnClickListener(this::onRejectClicked);
    }

    private void loadData() {
        loadOrder();
    }

    private void onEditClicked(View view) {
        navigateToEdit();
    }

    private void onApproveClicked(View view) {
        onApprovalChosen(true);
    }

    private void onRejectClicked(View view) {
        onApprovalChosen(false);
    }

    /**
     * Expects a non-null order, since renderUser and the last line dereference it. Editing is
     * allowed only when the view model permits it and isApproved() returns null.
     */
    private void renderOrder(AlphaOrderDetailsDto order) {
        renderUser(order);
        renderOptionalCampaigns(order);
        renderGeneralDiscounts(order);
        renderStatus(order);
        updateActionVisibility(order);
        binding.setCanEdit(orderDetailsViewModel.isCanEdit() && order.isApproved() == null);
    }

    /**
     * The edit destination receives TYPE 2 and the view model's current order, which is null if
     * nothing has loaded yet. The context must be an Activity that holds my_nav_host_fragment.
     */
    private void navigateToEdit() {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 2);
        bundle.putSerializable("ORDER", (Serializable) orderDetailsViewModel.getOrderDetails().getValue());
        NavController controller = Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment));
        controller.navigate(R.id.dest_alpha_order_edit, bundle);
    }

    /**
     * Cleared first, like the other containers. Null discount entries are skipped, and a discount
     * without a campaign name leaves the row title unset.
     */
    private void renderGeneralDiscounts(AlphaOrderDetailsDto order) {
        binding.generalDiscountContainer.removeAllViews();
        if (order != null && order.getGeneralDiscounts() != null) {
            List<AlphaOrderDetailsDto.GeneralDiscountDto> discounts = order.getGeneralDiscounts();
            for (AlphaOrderDetailsDto.GeneralDiscountDto discount : discounts) {
                if (discount != null) {
                    AlphaOrderGeneralDiscountListItemBinding bi = DataBindingUtil.inflate(LayoutInflater.from(context),
                            R.layout.alpha_order_general_discount_list_item, null, false);
                    if (discount.getCampaignName() != null) {
                        bi.setTitle(discount.getCampaignName());
                    }
                    bi.setAmount(discount.getDiscount());
                    binding.generalDiscountContainer.addView(bi.getRoot());
                }
            }
        }
    }

    /**
     * The approve and reject buttons appear only when the view model grants approval and the
     * order's isApproved() is null.
     */
    private void updateActionVisibility(AlphaOrderDetailsDto order) {
        boolean show = orderDetailsViewModel.isCanApprove() && order != null && order.isApproved() == null;
        binding.setCanApprove(show);
    }

    /**
     * pos counts the rendered rows so the last item gets lastItem true and no divider: with three
     * items, the third call sees ++pos == 3. The same price minus discount plus VAT used for each
     * row is summed, rounded and stored through setDiscount. A null or empty list leaves that
     * stored value untouched.
     */
    private void renderItems(AlphaOrderDetailsDto order) {
        binding.itemContainer.removeAllViews();
        if (order != null) {
            List<AlphaOrderDetailsDto.ItemDto> items = order.getItems();
            if (CollectionUtils.isNotEmpty(items)) {
                int total = items.size();
                int pos = 0;
                double totalAmount = 0.0;
                for (AlphaOrderDetailsDto.ItemDto item : items) {
                    if (item != null) {
                        View view = createItemView(item, ++pos == total);
                        binding.itemContainer.addView(view);
                        totalAmount += item.getPrice() - item.getItemDiscount() + item.getVat();
                    }
                }
                orderDetailsViewModel.setDiscount(orderDetailsViewModel.roundAmount(totalAmount));
            }
        }
    }

    /**
     * Dispatches on the request code of whichever presenter answered. An ErrorResult throws into
     * the catch, which only prints the stack trace, so a failed load leaves the screen unchanged
     * and a failed approval shows no dialog. Data of the wrong type fails its cast and lands in
     * the same catch.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        try {
            if (CollectionUtils.isMatch(result.getType(), OrderDetailsPresenter.requestCode)) {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                AlphaOrderDetailsDto cList = (AlphaOrderDetailsDto) result.getData();
                // Setting the LiveData triggers renderOrder through the observer registered in
                // observeOrder.
                orderDetailsViewModel.setOrderDetails(cList);
            } else if (CollectionUtils.isMatch(result.getType(), OrderApprovePresenter.requestCode)) {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                Boolean isApproved = (Boolean) result.getData();
                // AlphaOrderListFragment observes this flag and reloads its orders when the flag
                // is true.
                sharedViewModel.setFlag(true);
                // A true answer selects the approval message; false or null selects the rejection
                // message.
                final int msg = CollectionUtils.isTrue(isApproved) ? R.string.approve_successful : R.string.reject_successful;
                DialogUtils.showDialog(context, binding.getRoot(), R.string.dialog_title_success, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * binding already exists here because onCreateView runs first. The order matters: view models
     * must exist before binding and observing, and orderId must be read before loadData requests
     * the order.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        orderDetailsViewModel = new ViewModelProvider(this).get(AlphaOrderDetailsViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SelectedFlagViewModel.class);
        binding.setViewModel(orderDetailsViewModel);
        readArguments();
        setListeners();
        observeOrder();
        loadData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding gets the view lifecycle owner so that LiveData values bound in the layout
        // update while the view is alive.
        binding = DataBindingUtil.inflate(inflater, R.layout.alpha_order_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for inflating rows, formatting strings and building presenters. It is the host
        // activity, which navigateToEdit casts to Activity.
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is HomeActivity; any other host fails this cast.
        HomeActivity homeActivity = (HomeActivity) requireActivity();
        homeActivity.onFragmentResumed();
    }
}
