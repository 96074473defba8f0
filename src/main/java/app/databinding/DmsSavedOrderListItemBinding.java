/*
 * Binding for a row of the saved (not yet sent) distributor orders: the chemist's name and code,
 * the order total, the day it was saved and its delivery date. The root layout is the base's
 * container, whose bottom margin the adapter sets.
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
import app.distribution.DmsOrder;
import com.dalveno.seliconPlus.bizPharma.BR;

public class DmsSavedOrderListItemBinding extends SingleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView codeText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView savedDateText;
    @NonNull
    private final TextView deliveryDateText;

    /** 0x1: item, 0x2: full rebind. */
    private long mDirtyFlags = -1L;

    public DmsSavedOrderListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DmsSavedOrderListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.codeText = (TextView) bindings[2];
        this.codeText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.savedDateText = (TextView) bindings[4];
        this.savedDateText.setTag(null);
        this.deliveryDateText = (TextView) bindings[5];
        this.deliveryDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setItem(@Nullable DmsOrder item) {
        this.selectedItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        DmsOrder item = this.selectedItem;
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            String code = null;
            Double amount = null;
            java.util.Calendar savedAt = null;
            java.util.Calendar deliveryDate = null;
            if (item != null) {
                // DmsOrder keeps the chemist's name in kind and the chemist's code in label.
                name = item.getChemistName();
                code = item.getChemistCode();
                amount = item.getTotal();
                savedAt = item.getCreatedAt();
                deliveryDate = item.getDeliveryDate();
            }
            BindingAdapters.setLocalizedText(this.nameText, name);
            BindingAdapters.setStringOrHide(this.codeText, code);
            BindingAdapters.setDoubleCurrency(this.amountText, amount);
            BindingAdapters.setCalendarDate(this.savedDateText, savedAt);
            BindingAdapters.setCalendarDate(this.deliveryDateText, deliveryDate);
        }
    }
}
