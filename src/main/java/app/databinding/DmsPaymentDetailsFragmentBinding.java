/*
 * Shows one payment's details. setModel supplies a view model whose payment LiveData holds a
 * PaymentDto, and executeBindings spreads that payment over eleven tagged views: chemist name,
 * note, paid-at date, method, depot, amount, approval and return-adjustment flag. The note card,
 * method row and adjustment label are hidden when their inputs say so. The title string becomes
 * the collected-by line. Setters and the LiveData callback only set bits in mDirtyFlags, and
 * executeBindings takes and clears them under the lock and updates the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.dms.PaymentDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.payment2.PaymentDetailsViewModel;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

public class DmsPaymentDetailsFragmentBinding extends FormBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id map, every view is found through its binding tag in slots 0 to 10.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView chemistNameView;
    @NonNull
    private final TextView noteView;
    @NonNull
    private final TextView collectedByView;
    @NonNull
    private final TextView collectionDateView;
    @NonNull
    private final TextView paymentMethodView;
    @NonNull
    private final TextView depotView;
    @NonNull
    private final TextView returnAdjustmentView;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final TextView approvedView;
    @NonNull
    private final CardView cardView;

    /**
     * 11 covers slots 0 to 10, which the private constructor reads.
     */
    public DmsPaymentDetailsFragmentBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        11,
                        sIncludes,
                        sViewsWithIds));
    }

    private DmsPaymentDetailsFragmentBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for the payment LiveData.
        super(
                bindingComponent,
                root,
                1);
        // initialize components
        this.scrollView = (ScrollView) bindings[0];
        // Each view's binding tag is cleared once the view is stored.
        this.scrollView.setTag(null);
        this.chemistNameView = (TextView) bindings[1];
        this.chemistNameView.setTag(null);
        // Slot numbers do not follow field order: noteView is slot 10 and cardView is slot 9.
        this.noteView = (TextView) bindings[10];
        this.noteView.setTag(null);
        this.collectedByView = (TextView) bindings[2];
        this.collectedByView.setTag(null);
        this.collectionDateView = (TextView) bindings[3];
        this.collectionDateView.setTag(null);
        this.paymentMethodView = (TextView) bindings[4];
        this.paymentMethodView.setTag(null);
        this.depotView = (TextView) bindings[5];
        this.depotView.setTag(null);
        this.returnAdjustmentView = (TextView) bindings[6];
        this.returnAdjustmentView.setTag(null);
        this.amountView = (TextView) bindings[7];
        this.amountView.setTag(null);
        this.approvedView = (TextView) bindings[8];
        this.approvedView.setTag(null);
        this.cardView = (CardView) bindings[9];
        this.cardView.setTag(null);
        setRootTag(root);
        // This runs last because the first pass needs every view field assigned.
        invalidateAll();
    }

    /**
     * Sets 0x8, which is in both masks 0xd and 0xa. The other bits are 0x1 payment LiveData, 0x2
     * title and 0x4 view model.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has consumed every bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 rebuilds only the collected-by line (mask 0xa) and reads no payment data.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    /**
     * Stores the model in viewModel. Bit 0x4 is in mask 0xd, so the payment LiveData is looked up
     * again and its observer is moved to it.
     */
    @Override
    public void setModel(@Nullable PaymentDetailsViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists, so every other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePaymentLiveData((LiveData<PaymentDto>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 means the payment value changed. Bit 0x1 rewrites every payment-derived view,
     * because a single mask covers them all.
     */
    private boolean onChangePaymentLiveData(LiveData<PaymentDto> PaymentLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock, so a change made during binding
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = title;
        PaymentDto paymentLiveDataGetValue = null;
        PaymentDto.ChemistDto paymentLiveDataGetValueGetChemist = null;
        java.lang.String paymentLiveDataGetValueGetChemistGetName = null;
        PaymentDetailsViewModel viewModel = this.viewModel;
        boolean paymentLiveDataGetValueIsReturnAdjustment = false;
        androidx.lifecycle.LiveData<PaymentDto> paymentLiveData = null;
        java.lang.String paymentLiveDataGetValueGetNote = null;
        java.lang.Boolean paymentLiveDataGetValueGetApproved = null;
        PaymentDto.PaymentMethodDto paymentLiveDataGetValueGetMethod = null;
        java.lang.Double paymentLiveDataGetValueGetAmount = null;
        java.lang.String paymentLiveDataGetValueGetPaidAt = null;
        PaymentDto.DepotDto paymentLiveDataGetValueGetDepot = null;
        java.lang.String paymentLiveDataGetValueGetMethodGetName = null;
        java.lang.String paymentLiveDataGetValueGetDepotGetName = null;
        java.lang.String paidAtText = null;
        boolean returnAdjustmentVisible = false;
        boolean noteVisible = false;
        boolean paymentMethodVisible = false;

        // 0xd = 0x8 | 0x4 | 0x1. Example: setTitle alone gives 0x2, and 0x2 & 0xd = 0, so the
        // payment is not read and only the 0xa block runs.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.payment
                paymentLiveData = viewModel.getPayment();
            }
            // Registering again on each pass moves the observer to the current LiveData. A null
            // view model passes null, which leaves slot 0 unobserved.
            updateLiveDataRegistration(0, paymentLiveData);


            if (paymentLiveData != null) {
                // read viewModel.payment.getValue()
                paymentLiveDataGetValue = paymentLiveData.getValue();
            }

            // With no payment, every field keeps its null or false default and those defaults are
            // still bound, so a cleared payment overwrites the previous values.
            if (paymentLiveDataGetValue != null) {
                // read viewModel.payment.getValue().isReturnAdjustment()
                paymentLiveDataGetValueIsReturnAdjustment = paymentLiveDataGetValue.isReturnAdjustment();
                paymentLiveDataGetValueGetNote = paymentLiveDataGetValue.getNote();
                // read viewModel.payment.getValue().getChemist()
                paymentLiveDataGetValueGetChemist = paymentLiveDataGetValue.getChemist();
                paymentLiveDataGetValueGetApproved = paymentLiveDataGetValue.getApproved();
                paymentLiveDataGetValueGetMethod = paymentLiveDataGetValue.getMethod();
                paymentLiveDataGetValueGetAmount = paymentLiveDataGetValue.getAmount();
                paymentLiveDataGetValueGetPaidAt = paymentLiveDataGetValue.getPaidAt();
                paymentLiveDataGetValueGetDepot = paymentLiveDataGetValue.getDepot();
            }

            // These flags are computed even when the payment is null, so the helpers receive null
            // strings and a false flag in that case.
            returnAdjustmentVisible = CollectionUtils.isTrue(paymentLiveDataGetValueIsReturnAdjustment);
            noteVisible = CollectionUtils.isNotEmpty(paymentLiveDataGetValueGetNote);
            paidAtText = DateUtils.format(paymentLiveDataGetValueGetPaidAt);

            // Each nested DTO is checked for null before its name is read. A missing chemist,
            // method or depot leaves its name null.
            if (paymentLiveDataGetValueGetChemist != null) {
                // read viewModel.payment.getValue().getChemist().getName()
                paymentLiveDataGetValueGetChemistGetName = paymentLiveDataGetValueGetChemist.getName();
            }
            if (paymentLiveDataGetValueGetMethod != null) {
                paymentLiveDataGetValueGetMethodGetName = paymentLiveDataGetValueGetMethod.getName();
            }
            if (paymentLiveDataGetValueGetDepot != null) {
                paymentLiveDataGetValueGetDepotGetName = paymentLiveDataGetValueGetDepot.getName();
            }
            // Whether the method row is shown depends on the method's name, not on whether a
            // method object exists.
            paymentMethodVisible = CollectionUtils.isNotEmpty(paymentLiveDataGetValueGetMethodGetName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The collected-by line combines a label resource with the title string.
            BindingAdapters.setLabelWithText(this.collectedByView, this.collectedByView.getResources().getString(R.string.collected_by_tv), titleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setLocalizedText(this.chemistNameView, paymentLiveDataGetValueGetChemistGetName);
            BindingAdapters.setLocalizedText(this.noteView, paymentLiveDataGetValueGetNote);
            BindingAdapters.setLabelWithText(this.collectionDateView, this.collectionDateView.getResources().getString(R.string.collection_date_tv), paidAtText);
            // Visibility and label for paymentMethodView are set in the same pass from the same
            // method name.
            BindingAdapters.setVisibleIfTrue(this.paymentMethodView, paymentMethodVisible);
            BindingAdapters.setLabelWithText(this.paymentMethodView, this.paymentMethodView.getResources().getString(R.string.payment_method_tv), paymentLiveDataGetValueGetMethodGetName);
            BindingAdapters.setLabelWithText(this.depotView, this.depotView.getResources().getString(R.string.common_depot_tv), paymentLiveDataGetValueGetDepotGetName);
            BindingAdapters.setVisibleIfTrue(this.returnAdjustmentView, returnAdjustmentVisible);
            // The amount is passed as a Double, which is null when there is no payment.
            BindingAdapters.setPlainNumber(this.amountView, paymentLiveDataGetValueGetAmount);
            BindingAdapters.setApprovalStatus(this.approvedView, paymentLiveDataGetValueGetApproved);
            // cardView's visibility follows noteVisible, while noteView's text is bound on every
            // payment pass.
            BindingAdapters.setVisibleIfTrue(this.cardView, noteVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
