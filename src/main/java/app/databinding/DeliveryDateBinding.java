/*
 * Concrete binding for a delivery-date row. It locates its views through mapBindings and hands
 * three of them to DateBaseBinding. On each rebind it writes the inherited date into
 * deliveryDateText through BindingAdapters.setCalendarDate. Its only state is one dirty-flag word,
 * guarded by synchronized(this): invalidateAll sets the word and schedules a rebind, and
 * executeBindings clears it before applying.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

import app.binding.adapters.BindingAdapters;

public class DeliveryDateBinding extends DateBaseBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public DeliveryDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root ConstraintLayout, 2 and 3 are found by id through
        // sViewsWithIds, and 1 to 3 are passed to DateBaseBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeliveryDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[2], (ImageView)bindings[3], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        deliveryDateText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings writes the date even though no
        // setter has run.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int n) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        DeliveryDateBinding.sViewsWithIds.put(R.id.delivery_date_tv, 2);
        DeliveryDateBinding.sViewsWithIds.put(R.id.iv_calendar, 3);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Calendar date = super.date;
        // Bit 2 is the invalidate-all bit set by invalidateAll. The 0x3 mask also admits bit 1, so
        // either bit triggers the write.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setCalendarDate(deliveryDateText, date);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
