/*
 * Binds a layout with a horizontal calendar list and a main RecyclerView onto
 * DateWiseFragmentBinding. It has no data variables, so a binding pass only clears its dirty
 * state. Construction maps the three views from the root, tags the root and schedules one rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class TalbeVelDateWiseFragmentBinding extends DateWiseFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the two ids slots 1 and 2 of the bindings array. Slot 0 holds the root LinearLayout.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.rv_horizontal_calendar, 1);
        viewIdMap.put(R.id.recycler_view, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    public TalbeVelDateWiseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots in all: the root, the calendar list and the main list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private TalbeVelDateWiseFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with a single bit. Once executeBindings clears it,
            // hasPendingBindings reports false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
