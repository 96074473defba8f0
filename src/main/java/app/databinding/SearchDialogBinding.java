/*
 * Binds a search dialog layout that has no data variables. It finds the cancel and done buttons,
 * the search view and the recycler view by id, gives them to the parent constructor and clears the
 * root's tag. Its single dirty bit only drives the rebind cycle, and executeBindings does nothing
 * but clear it.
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

public class SearchDialogBinding extends SearchListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // No included layouts, so mapBindings works only from the id table below.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btn_cancel, 1);
        viewIds.put(R.id.btn_done, 2);
        viewIds.put(R.id.search_view, 3);
        viewIds.put(R.id.recycler_view, 4);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SearchDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private SearchDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; nothing is ever registered, so onFieldChange has nothing to act on.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (RecyclerView) bindings[4]
                , (SearchView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole pass; after it, hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Set from the constructor, so the binding reports pending work until the first pass
            // runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
