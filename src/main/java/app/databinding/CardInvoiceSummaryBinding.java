/*
 * Binds an InvoiceAndDueByUserDto onto a summary card and writes its due, paid and net-payable
 * amounts as money text into three TextViews. The constructor maps the inflated view tree into an
 * 11-slot array and hands the card, guidelines and text views to the base class. It then calls
 * invalidateAll, so the first pass writes every amount. setDto stores the value, sets dirty bit 1
 * and requests a rebind. executeBindings takes a snapshot of the flags, clears them under the
 * lock, and touches the views only when bit 1 or bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.dms.InvoiceAndDueByUserDto;
import com.dalveno.seliconPlus.bizPharma.R;

public class CardInvoiceSummaryBinding extends InvoiceAndDueByUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps the ids of the views that carry no bound value to slots 4 to 10 of the array that
        // mapBindings builds; slot 0 holds the root and slots 1 to 3 the bound amount views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cv_full, 4);
        viewsWithIds.put(R.id.tv_name_code, 5);
        viewsWithIds.put(R.id.gl_start, 6);
        viewsWithIds.put(R.id.gl_end, 7);
        viewsWithIds.put(R.id.tv_net_payable_title, 8);
        viewsWithIds.put(R.id.tv_due_title, 9);
        viewsWithIds.put(R.id.tv_paid_title, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starting at -1 sets every bit, so the binding counts as fully dirty until invalidateAll
     * narrows the flags to the refresh bit 2.
     */
    private long dirtyFlags = -1L;

    public CardInvoiceSummaryBinding(@Nullable androidx.databinding.DataBindingComponent component,
                                     @NonNull View view) {
        this(component, view, mapBindings(component, view, 11, includedLayouts, viewsWithIds));
    }

    private CardInvoiceSummaryBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (CardView) objects[4]
                , (Guideline) objects[7]
                , (Guideline) objects[6]
                , (TextView) objects[9]
                , (TextView) objects[2]
                , (TextView) objects[5]
                , (TextView) objects[8]
                , (TextView) objects[3]
                , (TextView) objects[10]
                , (TextView) objects[1]);

        this.rootLayout = (LinearLayout) objects[0];
        // The root and the three amount views are located through their tags, and once they are
        // held in fields those tags are cleared.
        this.rootLayout.setTag(null);
        this.tvDue.setTag(null);
        this.tvPaid.setTag(null);
        this.tvNetPayable.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the amounts even if setDto is never
        // called, in which case all three receive a null amount.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; assigning instead of OR-ing drops a pending bit 1,
            // which is harmless because mask 3 covers both bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int id) {
        // No observable fields are registered, so field notifications never mark this binding
        // dirty.
        return false;
    }

    @Override
    public void setDto(@Nullable InvoiceAndDueByUserDto value) {
        this.dto = value;
        synchronized(this) {
            // Bit 1 records that dto changed; the lock is needed because executeBindings reads and
            // clears the same flags during the binding pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing under the lock means a setDto that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InvoiceAndDueByUserDto dto = this.dto;

        Double netPayable = null;
        Double due = null;
        Double paid = null;
        if((dirtyFlags & 3) != 0) {

            // A null dto leaves all three amounts null, and each null is still handed to
            // setDoubleMoney.
            if (dto != null) {
                due = dto.getDue();
                netPayable = dto.getNetPayable();
                paid = dto.getPaid();
            }
        }
        // Mask 3 fires on either setDto (1) or invalidateAll (2); for example, flags 1 and flags 2
        // both rewrite all three views, while flags 0 skips them.
        if((dirtyFlags & 3) != 0) {
            BindingAdapters.setDoubleMoney(this.tvDue, due);
            BindingAdapters.setDoubleMoney(this.tvPaid, paid);
            BindingAdapters.setDoubleMoney(this.tvNetPayable, netPayable);
        }
    }
}
