/*
 * Binding for a date-wise call plan row that hands its expandable layout, child RecyclerView and
 * two text views to the base class but evaluates no expressions. setList stores nothing, and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.ItemList;

import com.dalveno.seliconPlus.bizPharma.R;

public class TalbeVelDateWiseListItemBinding extends ItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_date, 1);
        viewIdMap.put(R.id.tv_planned_doctors_and_brands, 2);
        viewIdMap.put(R.id.expandable_layout, 3);
        viewIdMap.put(R.id.rv_child, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public TalbeVelDateWiseListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root by tag at 0 and the four ids in viewIdMap at 1 to 4, matching the
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private TalbeVelDateWiseListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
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
    public void setList(@Nullable ItemList list) {
    }


    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only zeroes the flags so that
        // hasPendingBindings turns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 and requesting a rebind keeps hasPendingBindings true until that pass
            // runs.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

}
