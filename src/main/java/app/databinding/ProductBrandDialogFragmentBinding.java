/*
 * Binds a searchable dialog layout of cancel and done buttons, a search view and a list, with no
 * expressions to evaluate. All four views are found by resource ID at indices 1 to 4 and handed to
 * the base binding. The root layout at index 0 is kept privately. Bit 2 marks a full invalidate,
 * and executeBindings only clears the flags.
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

import com.dalveno.seliconPlus.bizPharma.R;

import product.brand.ProductBrandViewModel;

public class ProductBrandDialogFragmentBinding extends BaseSearchDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_cancel, 1);
        sparseIntArray.put(R.id.btn_done, 2);
        sparseIntArray.put(R.id.search_view, 3);
        sparseIntArray.put(R.id.recycler_view, 4);
    }

    public ProductBrandDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductBrandDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor's argument order differs from the index order: cancel is 1, done 2,
        // recycler 4 and search view 3.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (RecyclerView) bindings[4], (SearchView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker used during view mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with the invalidate bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ProductBrandViewModel searchHandler) {
    }
}
