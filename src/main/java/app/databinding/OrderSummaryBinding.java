/*
 * Shows an order summary in separate text views: a code, a title, a total amount with a currency
 * label, an order count and a from value. Setters store a value, set their own dirty bit and
 * request a rebind. executeBindings updates only the views tied to the set bits, and 0x20 from
 * invalidateAll stands for all of them. The bits are 0x1 amount, 0x2 count, 0x4 from, 0x8 code and
 * 0x10 title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.BindingAdapters;
import com.dalveno.seliconPlus.bizPharma.R;
import app.util2.DialogUtils;

public class OrderSummaryBinding extends OrderSummaryBindingBase2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    // views
    private final TextView fromText;

    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    /**
     * The constructor maps six views; index 0 is the root container and index 2 is the from text,
     * which this class holds itself instead of passing it to the base.
     */
    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );

        this.container.setTag(null);

        this.totalAmountText.setTag(null);

        this.orderCodeText.setTag(null);

        this.remarkText.setTag(null);

        this.orderCountText.setTag(null);

        fromText = (TextView) bindings[2];
        this.fromText.setTag(null);

        setRootTag(root);

        // The field is set to exactly 0x20, which every mask in executeBindings includes, so the
        // first pass fills all the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0 in the super call), so this never schedules
        // work.
        return false;
    }

    @Override
    public void setCode(String orderCode) {
        this.code = orderCode;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setTitle(String remark) {
        this.title = remark;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setAmount(double totalAmount) {
        // amount is a primitive double, so zero is shown as a real total rather than treated as
        // missing.
        this.amount = totalAmount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer orderCount) {
        // count may be null, and it is handed to setLabelWithCode as it is.
        this.count = orderCount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock keeps a setter that runs during the pass
        // from having its bit wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double totalAmount = this.amount;
        Integer orderCount = this.count;
        // The from view is refreshed only when bit 0x4 or the full-refresh bit 0x20 is set.
        String fromText = this.from;
        String dAOPaymentAmounttotalAmount = null;
        String orderCode = this.code;
        String remark = this.title;

        // The formatted total depends only on amount, so a change to code or title skips the
        // resource lookup and the formatting. For example, setAmount(250.0) sets 0x1, which
        // matches 0x21 here and at the total view but no other mask.
        if ((dirtyFlags & 0x21L) != 0) {
            // read DialogUtils.formatAmount(context, totalAmountText.getResources().getString(R.string.common_taka_tv), totalAmount)
            dAOPaymentAmounttotalAmount = DialogUtils.formatAmount(getRoot().getContext(), totalAmountText.getResources().getString(R.string.common_taka_tv), totalAmount);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Each label comes from a string resource and is joined with its value by
            // setLabelWithText.
            BindingAdapters.setLabelWithText(this.fromText, this.fromText.getResources().getString(R.string.order_summary_from_tv), fromText);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            BindingAdapters.setLabelWithText(this.totalAmountText, this.totalAmountText.getResources().getString(R.string.order_summary_order_total_amount), dAOPaymentAmounttotalAmount);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            BindingAdapters.setLabelWithText(this.orderCodeText, this.orderCodeText.getResources().getString(R.string.order_summary_code_colon), orderCode);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The title is set without a label, through the standard text adapter.
            TextViewBindingAdapter.setText(this.remarkText, remark);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            BindingAdapters.setLabelWithCode(this.orderCountText, this.orderCountText.getResources().getString(R.string.order_summary_order_count), orderCount);
        }
    }
}
