/*
 * Fills an order preview dialog: a total payable, a delivery date, the optional-campaign layout,
 * and a separately set amount, with both amounts shown with a currency label. The payment-mode
 * setter supplies an OrderPreviewViewModel whose order-preview LiveData is observed in slot 0.
 * Changes to that LiveData, to the amount or to the model set dirty bits 0x1, 0x2 and 0x4, and 0x8
 * marks a full invalidation. executeBindings clears the bits under the lock, updates the preview
 * views for mask 0xd and updates the amount text for mask 0xa.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.alphaorder.OrderPreviewViewModel;
import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderPreviewDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class AlphaOrderPreviewDialogFragmentBinding extends SummaryAmountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ll_line_item, 6);
        viewIdMap.put(R.id.tvTitleLineItemTotalPrice, 7);
        viewIdMap.put(R.id.llGeneralDiscount, 8);
        viewIdMap.put(R.id.tv_total_payable, 9);
        viewIdMap.put(R.id.btn_cancel, 10);
        viewIdMap.put(R.id.btn_confirm, 11);
    }

    // views
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final LinearLayout contentLayout;
    // dirty flag
    private long dirtyFlags = -1;
    @NonNull
    private final TextView deliveryDateText;

    public AlphaOrderPreviewDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots: tagged views by tag index 0 to 5, and the six ids in
        // viewIdMap at 6 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    private AlphaOrderPreviewDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot is observed, the order preview.
        super(bindingComponent, root, 1
                , (Button) bindings[10]
                , (Button) bindings[11]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
        );
        this.totalLayout.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.deliveryDateText = (TextView) bindings[5];
        this.deliveryDateText.setTag(null);
        this.totalText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 8, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the order-preview LiveData registered in executeBindings, and its
                // changes set bit 0x1.
                return onChangeOrderPreview((LiveData<AlphaOrderPreviewDto>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderPreview(LiveData<AlphaOrderPreviewDto> orderPreview, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAmount(double amount) {
        // Bit 0x2 reaches only the amount text, through mask 0xa, and leaves the preview-driven
        // views alone.
        this.amount = amount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setPaymentMode(
            @Nullable
                    OrderPreviewViewModel paymentMode) {
        // Bit 0x4 lies in mask 0xd, so a new model re-registers slot 0 against its order preview
        // and refreshes every preview-driven view.
        this.paymentMode = paymentMode;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the model, its LiveData or its value is null: total 0.0, no
        // delivery date, and the campaign layout hidden.
        double totalPayable = 0.0;
        final double amount = this.amount;
        // object
        final OrderPreviewViewModel objectPaymentMode = this.paymentMode;
        List<AlphaOrderPreviewDto.OptionalCampaign> optionalCampaignList = null;
        String deliveryDate = null;
        boolean totalLayoutVisible = false;

        if ((dirtyFlags & 0xdL) != 0) {
            final LiveData<AlphaOrderPreviewDto> orderPreviewPaymentModeOrderPreview = objectPaymentMode != null ? objectPaymentMode.getOrderPreview() : null;
            // Registering slot 0 makes later preview changes arrive through onFieldChange.
            updateLiveDataRegistration(0, orderPreviewPaymentModeOrderPreview);
            // field
            final AlphaOrderPreviewDto orderPreviewPaymentModeOrderPreviewValue = orderPreviewPaymentModeOrderPreview != null ? orderPreviewPaymentModeOrderPreview.getValue() : null;
            if (orderPreviewPaymentModeOrderPreviewValue != null) {
                totalPayable = orderPreviewPaymentModeOrderPreviewValue.getTotalPayable();
                optionalCampaignList = orderPreviewPaymentModeOrderPreviewValue.getOptionalCampaignList();
                deliveryDate = orderPreviewPaymentModeOrderPreviewValue.getDeliveryDate();
            }
            // show the campaign layout only when there are optional campaigns
            if ((optionalCampaignList != null ? optionalCampaignList.size() : 0) > 0) {
                totalLayoutVisible = true;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisibleIfTrue(totalLayout, totalLayoutVisible);
            // contentLayout's visibility and the date text both derive from the same deliveryDate
            // string.
            BindingAdapters.setVisibleIfNotEmpty(contentLayout, deliveryDate);
            BindingAdapters.setDateFromPattern(deliveryDateText, deliveryDate);
            // Both amounts use the same adapter but different currency strings: the total uses
            // common_taka_dot_tv and the amount uses common_taka_tv.
            BindingAdapters.setNumberWithLabel(totalText, totalPayable, totalText.getResources().getString(R.string.common_taka_dot_tv));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setNumberWithLabel(amountText, amount, amountText.getResources().getString(R.string.common_taka_tv));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces the initial -1 with just the invalidate bit, which lies in both
            // 0xd and 0xa, so the next pass rebuilds all views.
            dirtyFlags = 8;
        }
        requestRebind();
    }

}
