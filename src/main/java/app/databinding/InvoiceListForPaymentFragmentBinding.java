/*
 * Binds a list screen whose summary-count card is an included layout, and shows how many invoices
 * an InvoiceListViewModel holds. The invoices LiveData is observed as local field 0 and the
 * included count binding as field 1. Changes to either, setItem (bit 0x4) or invalidateAll (bit
 * 0x8) lead to executeBindings. That pass pushes the invoice list size into the included binding
 * with setCount and then executes the included binding in the same pass. setLifecycleOwner is
 * forwarded so both bindings share one owner.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.invoice.InvoiceListViewModel;

public class InvoiceListForPaymentFragmentBinding extends RecyclerViewBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots. The root at slot 0 includes list_summary_count_layout as slot 1, and the
        // view with id recycler_view is slot 2.
        sIncludes  = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"list_summary_count_layout"}, new int[]{1}, new int[]{com.dalveno.seliconPlus.bizPharma.R.layout.list_summary_count_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.recycler_view, 2); }

    private final android.widget.LinearLayout listLayout;

    private long mDirtyFlags = -1L;

    public InvoiceListForPaymentFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 passed to super is the number of observed local fields, matching the two cases in
     * onFieldChange.
     */
    private InvoiceListForPaymentFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {        super(bindingComponent, root, 2
                , (SummaryCountLayoutBinding2) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.listLayout = (android.widget.LinearLayout) bindings[0];
        this.listLayout.setTag(null);
        // Makes this binding the parent of the included count binding, which is then bound from
        // this binding's executeBindings.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            // Case 0 is the invoices LiveData registered in executeBindings, and case 1 is the
            // included count binding.
            case 0 :
                return onInvoiceListChanged((androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.dms.InvoiceListDto>>) variable, fieldId);
            case 1 :
                return onCountChanged((SummaryCountLayoutBinding2) variable, fieldId);
        }
        return false;
    }
    private boolean onInvoiceListChanged(androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.dms.InvoiceListDto>> InvoiceListLiveData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks this binding dirty. Any other id falls through and returns
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCountChanged(SummaryCountLayoutBinding2 Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forwarding, the included binding would keep its own, possibly unset,
        // lifecycle owner.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(@Nullable InvoiceListViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int invoiceCount = 0;
        SummaryCountLayoutBinding2 countItem = this.headerBinding;
        androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.dms.InvoiceListDto>> itemInvoices = null;
        InvoiceListViewModel item = this.item;
        java.util.List<com.dalveno.generic.dto.dms.InvoiceListDto> itemInvoicesValue = null;

        // 0xd combines 0x1 (the LiveData changed), 0x4 (setItem) and 0x8 (invalidate). Bit 0x2,
        // set by the count binding, is left out, so a change inside the included layout never
        // recomputes the count here.
        if ((dirtyFlags & 0xdL) != 0) {
            if (item != null) {
                    itemInvoices = item.getInvoices();
            }
                // Re-registered on every qualifying pass. After setItem with a new model, the
                // observed LiveData follows that model.
                updateLiveDataRegistration(0, itemInvoices);
            if (itemInvoices != null) {
                    itemInvoicesValue = itemInvoices.getValue();
            }
            if (itemInvoicesValue != null) {
                    // For example, a LiveData holding 12 invoices sets the count to 12. A null
                    // model, LiveData or list leaves it at 0.
                    invoiceCount = itemInvoicesValue.size();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                countItem.setCount(invoiceCount);
        }
        // Runs outside the mask, so the included binding's pending work is flushed on every pass
        // of this binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in the included binding also counts, since that binding is executed from
        // this one.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child as well makes a full refresh redraw the count card.
        headerBinding.invalidateAll();
        requestRebind();
    }

}
