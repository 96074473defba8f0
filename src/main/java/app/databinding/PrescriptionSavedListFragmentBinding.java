/*
 * Holds a scroll view and a recycler view for a list screen and binds nothing from the view model,
 * so its only state is whether a refresh is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.prescription.filter.ItemListViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class PrescriptionSavedListFragmentBinding extends AbstractRecyclerFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the recycler view is found by id, at index 1; the scroll view root is at index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    private long mDirtyFlags = -1;
    private final NestedScrollView mScrollView;

    public PrescriptionSavedListFragmentBinding(DataBindingComponent bindingScope, View root) {
        this(bindingScope, root, mapBindings(bindingScope, root, 2, sIncludes, sViewsWithIds));
    }
    private PrescriptionSavedListFragmentBinding(DataBindingComponent bindingScope, View root, Object[] bindings) {
        // There are zero observable slots, so onFieldChange never receives a change to handle.
        super(bindingScope, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single refresh bit, so hasPendingBindings reports true until the next
                // pass runs.
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ItemListViewModel item) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on data, so a pass only clears the bits, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
