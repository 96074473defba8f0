/*
 * Binds a payment form: a Double amount is written as money into an EditText, and an included
 * spinner_layout_for_dialog binding receives a payment-method title. setAmount sets dirty bit 2,
 * and the included binding's own changes set bit 1. invalidateAll sets bit 8 and invalidates the
 * included binding too. executeBindings writes the amount on bit 2 or 8 and the title only on bit
 * 8, then runs the included binding's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

public class PaymentDuringDeliverySubmitLayoutBinding extends InvoiceFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are five slots: the root at 0 holds the include whose binding is slot 2, the
        // EditText is slot 1, and the two chips are found by id at 3 and 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
                new String[]{"spinner_layout_for_dialog"},
                    new int[]{2},
                    new int[]{R.layout.spinner_layout_for_dialog});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.chip_close, 3);
        viewsWithIds.put(R.id.chip_submit, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public PaymentDuringDeliverySubmitLayoutBinding(@Nullable androidx.databinding.DataBindingComponent component
            , @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, includedLayouts, viewsWithIds));
    }

    private PaymentDuringDeliverySubmitLayoutBinding(androidx.databinding.DataBindingComponent component, View root
            , Object[] objects) {
        // The single observed-field slot is taken by the included spinner binding.
        super(component, root, 1
                , (Chip) objects[3]
                , (Chip) objects[4]
                , (EditText) objects[1]
                , (SpinnerLabelBindingBase) objects[2]
        );

        this.etAmount.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.paymentMethodLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full refresh and is present in both masks of executeBindings.
            this.dirtyFlags = 8;
        }
        this.paymentMethodLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts here, because it only runs at the end of this
        // binding's pass.
        if (this.paymentMethodLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int id) {
        switch (localFieldId) {
            case 0 :
                return onSpinnerChanged((SpinnerLabelBindingBase) object, id);
        }
        return false;
    }
    private boolean onSpinnerChanged(SpinnerLabelBindingBase spinner, int id) {
        // Bit 1 is in neither mask 10 nor mask 8, so a spinner change only reruns this pass, whose
        // last step still runs the spinner binding's pass.
        if (id == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setInvoice(@Nullable InvoiceListDto value) {
    }

    @Override
    public void setAmount(@Nullable Double value) {
        this.amount = value;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Double amount = this.amount;
        // Mask 10 is amount (2) + refresh (8); for example, flags 2 writes only the amount, while
        // flags 8 writes both the amount and the title.
        if ((dirtyFlags & 10) != 0) {
            BindingAdapters.setDoubleMoney(this.etAmount, amount);
        }
        if ((dirtyFlags & 8) != 0) {
            // The title string is resolved from resources only on a full refresh, because it
            // depends on no bound value.
            this.paymentMethodLayout.setLabel(getRoot().getResources().getString(R.string.payment_method));
        }
        // The included binding's pass runs after setTitle, so the new title is applied in this
        // same pass.
        executeBindingsOn(this.paymentMethodLayout);
    }
}
