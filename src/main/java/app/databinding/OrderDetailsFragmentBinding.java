/*
 * Binds the order details screen. The OrderDetailViewModel given to setItem is observed: its
 * order's chemist, market, order and collection dates, payment type, total, product count and
 * approval status fill the header; the screen fills the product, campaign and approval columns. The
 * campaign section shows only when campaigns are enabled and the order has offers, the approval
 * section when it has approvals, and the edit button and the approve/reject pair while the order is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.order2.OrderDetailViewModel;
import app.util2.CollectionUtils;

public class OrderDetailsFragmentBinding extends SummaryPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"approve_layout"}, new int[]{16}, new int[]{R.layout.approve_layout});
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView chemistText;
    private final TextView marketText;
    private final TextView orderDateText;
    private final TextView collectionDateText;
    private final TextView paymentTypeText;
    private final TextView totalAmountText;
    private final TextView statusText;
    private final LinearLayout campaignSection;
    private final LinearLayout approvalSection;
    /** 0x1 order, 0x2 viewModel, 0x4 full refresh */
    private long mDirtyFlags = -1L;

    public OrderDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private OrderDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ButtonPairBinding) bindings[16], (Button) bindings[15], (LinearLayout) bindings[14], (LinearLayout) bindings[12], (LinearLayout) bindings[10], (TextView) bindings[9]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.chemistText = (TextView) bindings[2];
        this.chemistText.setTag(null);
        this.marketText = (TextView) bindings[3];
        this.marketText.setTag(null);
        this.orderDateText = (TextView) bindings[4];
        this.orderDateText.setTag(null);
        this.collectionDateText = (TextView) bindings[5];
        this.collectionDateText.setTag(null);
        this.paymentTypeText = (TextView) bindings[6];
        this.paymentTypeText.setTag(null);
        this.totalAmountText = (TextView) bindings[7];
        this.totalAmountText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.rightColumn.setTag(null);
        this.campaignSection = (LinearLayout) bindings[11];
        this.campaignSection.setTag(null);
        this.centerColumn.setTag(null);
        this.approvalSection = (LinearLayout) bindings[13];
        this.approvalSection.setTag(null);
        this.leftColumn.setTag(null);
        this.actionButton.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setItem(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailViewModel viewModel = this.viewModel;
        LiveData<OrderDTO> order = null;
        OrderDTO orderValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                order = viewModel.getOrderLiveData();
            }
            updateLiveDataRegistration(0, order);
            if (order != null) {
                orderValue = order.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            String chemistName = null;
            String marketName = null;
            String orderDate = null;
            String collectionDate = null;
            String paymentType = null;
            Double totalAmount = null;
            Boolean approved = null;
            int productCount = 0;
            boolean hasOffers = false;
            boolean hasApprovals = false;
            if (orderValue != null) {
                ChemistDTO chemist = orderValue.getChemist();
                if (chemist != null) {
                    chemistName = chemist.getName();
                }
                MarketDTO market = orderValue.getMarket();
                if (market != null) {
                    marketName = market.getName();
                }
                orderDate = orderValue.getCreatedAt();
                collectionDate = orderValue.getCollectionDate();
                paymentType = orderValue.getPaymentType();
                totalAmount = orderValue.getTotalAmount();
                approved = orderValue.getIsApproved();
                productCount = orderValue.getDetailList() != null ? orderValue.getDetailList().size() : 0;
                hasOffers = CollectionUtils.isNotEmpty(orderValue.getOrderOfferList());
                hasApprovals = CollectionUtils.isNotEmpty(orderValue.getApprovalList());
            }
            boolean campaignEnabled = viewModel != null && viewModel.isCampaignEnabled();
            boolean pending = orderValue != null && approved == null;
            BindingAdapters.setLocalizedText(this.chemistText, chemistName);
            BindingAdapters.setLabelWithText(this.marketText, getRoot().getResources().getString(R.string.common_market_tv), marketName);
            BindingAdapters.setLabelWithDate(this.orderDateText, getRoot().getResources().getString(R.string.order_date_tv), orderDate);
            BindingAdapters.setLabelWithDate(this.collectionDateText, getRoot().getResources().getString(R.string.collection_date_tv), collectionDate);
            BindingAdapters.setOptionalLabelText(this.paymentTypeText, getRoot().getResources().getString(R.string.payment_type_tv), paymentType);
            BindingAdapters.setLabelWithAmount(this.totalAmountText, getRoot().getResources().getString(R.string.order_total_amount_tv), totalAmount);
            BindingAdapters.setApprovalStatus(this.statusText, approved);
            BindingAdapters.setLabelWithText(this.countText, getRoot().getResources().getString(R.string.doctor_order_product_count_tv), String.valueOf(productCount));
            BindingAdapters.setVisibleIfTrue(this.campaignSection, campaignEnabled && hasOffers);
            BindingAdapters.setVisibleIfTrue(this.approvalSection, hasApprovals);
            BindingAdapters.setVisibleIfTrue(this.actionButton, pending);
            this.header.setEnabled(pending);
        }
        executeBindingsOn(header);
    }
}
