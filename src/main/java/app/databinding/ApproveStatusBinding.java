/*
 * Binding for a layout with a root LinearLayout and one spinner that is reachable by id but has no
 * bound expression. It declares no variables, so executeBindings only consumes the dirty flags and
 * writes nothing. invalidateAll sets bit 0x1, and hasPendingBindings reports true until the next
 * pass clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class ApproveStatusBinding extends DateRangeFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.spinner_approve_status, 1);
    }
    @NonNull
    private final android.widget.LinearLayout statusSpinnerLayout;
    private long mDirtyFlags = -1L;
    public ApproveStatusBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the spinner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ApproveStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Spinner) bindings[1]
        );
        this.statusSpinnerLayout = (android.widget.LinearLayout) bindings[0];
        this.statusSpinnerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
                // Any bit works here, since no branch reads the flags. It only marks the binding
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
