/*
 * Hands the layout's single RecyclerView, which is also the root, to the base class and binds no
 * values. setItems ignores its argument and executeBindings only clears the dirty flag, so nothing
 * here writes to the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.payment.NoticeListViewModel;

public class NoticeListFragmentBinding extends RecyclerListBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;

    public NoticeListFragmentBinding(@Nullable androidx.databinding.DataBindingComponent component,
                                     @NonNull View view) {
        // There is one slot, the RecyclerView root at index 0, and no ids or includes to map.
        this(component, view, mapBindings(component, view, 1, includedLayouts, viewsWithIds));
    }

    private NoticeListFragmentBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (RecyclerView) objects[0]
        );

        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the refresh bit, and since no value bit is ever set, hasPendingBindings is
            // true only between invalidateAll and the next pass.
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
        // Nothing is observed, so outside changes never dirty this binding.
        return false;
    }

    @Override
    public void setItems(@Nullable NoticeListViewModel value) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
