/*
 * Binds a product dialog layout with a search view, a RecyclerView and two buttons, none of which
 * carries a bound expression. The binding observes no fields, so onFieldChange always returns
 * false, and executeBindings() only clears dirtyFlags. invalidateAll() sets the flags, and hasPendingBindings() reports them as pending until
 * a pass clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order3.ValneBexViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class DmsOrderProductDialogFragmentBinding extends DmsOrderProductBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;
    
    public DmsOrderProductDialogFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, DmsOrderProductDialogFragmentBinding.sIncludes, DmsOrderProductDialogFragmentBinding.sViewsWithIds));
    }
    
    private DmsOrderProductDialogFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observed fields; slots 1 to 4 come from the id map, and slot 0 is the root layout,
        // whose tag is cleared.
        super(bindingComponent, root, 0, (Button)bindings[2], (Button)bindings[1], (RecyclerView)bindings[4], (SearchView)bindings[3]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public void setViewModel(final ValneBexViewModel stockItem) {
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    static {
        // There are no included layouts; only the four views found by id are needed, and they fill
        // slots 1 to 4.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.btn_update_stock, 1);
        DmsOrderProductDialogFragmentBinding.sViewsWithIds.put(R.id.btn_done, 2);
        DmsOrderProductDialogFragmentBinding.sViewsWithIds.put(R.id.search_view, 3);
        DmsOrderProductDialogFragmentBinding.sViewsWithIds.put(R.id.recycler_view, 4);
    }
}
