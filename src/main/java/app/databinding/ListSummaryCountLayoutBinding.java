/*
 * Shows one nullable Integer count in a card's TextView through BindingAdapters.setCountText.
 * setCount stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings passes the current count to the adapter whenever either bit is present, and
 * clears the flags under the lock first.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListSummaryCountLayoutBinding extends SummaryCountLayoutBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView countCard;
    @NonNull
    private final android.widget.TextView countText;
    private long mDirtyFlags = -1L;
    public ListSummaryCountLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the CardView root and 1 is the count TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListSummaryCountLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observed local fields, which is why
        // onFieldChange handles no cases.
        super(bindingComponent, root, 0);
        this.countCard = (androidx.cardview.widget.CardView) bindings[0];
        this.countCard.setTag(null);
        this.countText = (android.widget.TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        // Locked so that the bit cannot be lost while executeBindings swaps the flags out.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.count;

        // 0x3 is the setCount bit 0x1 plus invalidate 0x2. For example, setCount(5) leaves the
        // flags at 0x1 and the adapter receives 5; setCount(null) passes null through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                app.binding.adapters.BindingAdapters.setCodeText(this.countText, count);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. The single mask includes 0x2, so the pending setCount
                // bit is not needed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
