/*
 * Binding for a row of the distributor payment list: the chemist's name and the amount, the
 * collection date, who collected it (the name-and-code label the adapter passes through
 * setPaymentId), the payment method, the approval status and the return adjustment mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import com.dalveno.generic.dto.dms.PaymentDto;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

public class DmsPaymentListItemBinding extends PaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView chemistText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView collectedByText;
    @NonNull
    private final TextView methodText;
    @NonNull
    private final TextView approvalText;
    @NonNull
    private final TextView returnAdjustmentText;

    /** 0x1: payment, 0x2: paymentId, 0x4: full rebind. */
    private long mDirtyFlags = -1L;

    public DmsPaymentListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DmsPaymentListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chemistText = (TextView) bindings[1];
        this.chemistText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.collectedByText = (TextView) bindings[4];
        this.collectedByText.setTag(null);
        this.methodText = (TextView) bindings[5];
        this.methodText.setTag(null);
        this.approvalText = (TextView) bindings[6];
        this.approvalText.setTag(null);
        this.returnAdjustmentText = (TextView) bindings[7];
        this.returnAdjustmentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPayment(@Nullable PaymentDto payment) {
        this.payment = payment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    public void setPaymentId(@Nullable String paymentId) {
        this.paymentId = paymentId;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paymentId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentDto payment = this.payment;
        String paymentId = this.paymentId;
        if ((dirtyFlags & 0x5L) != 0) {
            String chemistName = null;
            String methodName = null;
            String paidAt = null;
            Double amount = null;
            Boolean approved = null;
            boolean returnAdjustment = false;
            if (payment != null) {
                if (payment.getChemist() != null) {
                    chemistName = payment.getChemist().getName();
                }
                if (payment.getMethod() != null) {
                    methodName = payment.getMethod().getName();
                }
                paidAt = DateUtils.format(payment.getPaidAt());
                amount = payment.getAmount();
                approved = payment.getApproved();
                returnAdjustment = CollectionUtils.isTrue(payment.isReturnAdjustment());
            }
            BindingAdapters.setLocalizedText(this.chemistText, chemistName);
            BindingAdapters.setPlainNumber(this.amountText, amount);
            BindingAdapters.setLabelWithText(this.dateText,
                    this.dateText.getResources().getString(R.string.collection_date_tv), paidAt);
            BindingAdapters.setVisibleIfTrue(this.methodText, CollectionUtils.isNotEmpty(methodName));
            BindingAdapters.setLabelWithText(this.methodText,
                    this.methodText.getResources().getString(R.string.payment_method_tv), methodName);
            BindingAdapters.setApprovalStatus(this.approvalText, approved);
            BindingAdapters.setVisibleIfTrue(this.returnAdjustmentText, returnAdjustment);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setLabelWithText(this.collectedByText,
                    this.collectedByText.getResources().getString(R.string.collected_by_tv), paymentId);
        }
    }
}
