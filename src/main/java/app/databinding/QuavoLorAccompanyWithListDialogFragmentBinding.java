/*
 * Wraps a dialog layout whose chips, search view, recycler view and title are handed to
 * RouteSearchBase, with only the root LinearLayout held here. No view takes a bound value:
 * setViewModel stores nothing and executeBindings only clears the dirty bits, so the binding
 * serves as typed access to the views. invalidateAll still runs once from the constructor, and
 * hasPendingBindings reports true only until that first pass clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class QuavoLorAccompanyWithListDialogFragmentBinding extends AccompanyWithListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 are found by id and slot 0 is the root. Together they fill the 6-slot array
        // requested in the constructor.
        sViewsWithIds.put(R.id.tv_add_route_title, 1);
        sViewsWithIds.put(R.id.cp_cancel, 2);
        sViewsWithIds.put(R.id.cp_done, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public QuavoLorAccompanyWithListDialogFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuavoLorAccompanyWithListDialogFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; each view is cast from its slot to the type the base
        // constructor expects.
        super(bindingComponent, root, 0
                , (com.google.android.material.chip.Chip) bindings[2]
                , (com.google.android.material.chip.Chip) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.SearchView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit ever set here. executeBindings discards it without touching
                // any view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.RecordListViewModel SearchState) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
