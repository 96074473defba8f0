/*
 * Binds one MonthlyAllowanceDTO to a row with a name text and an amount text. setItem stores the
 * item and sets bit 0x1, invalidateAll sets 0x2, and executeBindings consumes both bits under the
 * lock; when either is set it reads the item's name and allowance and passes them to
 * BindingAdapters. Nothing observable is registered, so the row changes only when setItem is
 * called again.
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
import com.dalveno.generic.dto.MonthlyAllowanceDTO;

public class MonthlyAllowanceItemBindingImpl extends ExpenseClaimSummaryMonthlyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout container;
    private long dirtyFlags = -1L;

    public MonthlyAllowanceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private MonthlyAllowanceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable registrations, which is why onFieldChange always
        // returns false; mapBindings was asked for three slots, the root container and the two
        // text views.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.amountView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable MonthlyAllowanceDTO item) {
        // A null item is accepted; executeBindings then sends a null allowance and a null name to
        // the adapters.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MonthlyAllowanceDTO item = this.item;
        Double itemAllowance = null;
        String itemName = null;

        // 0x3 matches both setItem (0x1) and invalidateAll (0x2); there is only one section
        // because both views depend on the item alone.
        if ((dirtyFlags & 0x3L) != 0) {
            if(item != null) {
                // read item.allowance
                itemAllowance = item.getAllowance();
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setDoubleMoney(this.amountView, itemAllowance);
            BindingAdapters.setLocalizedText(this.nameView, itemName);
        }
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
            // 0x2 is the only bit invalidateAll uses, so the first pass after construction binds
            // whatever item is set by then, null if setItem has not run.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
