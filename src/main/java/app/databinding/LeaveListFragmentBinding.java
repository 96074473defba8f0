/*
 * Binds a LeaveListViewModel to a leave list screen whose add button is shown according to the
 * model's canRequestLeave LiveData. setItems stores the model and raises bit 0x2. onFieldChange()
 * handles local field 0 and raises bit 0x1, and 0x4 is the full refresh set by invalidateAll().
 * executeBindings() reads and clears the bits, fetches the LiveData from the model, registers it
 * and sets the button's visibility from its current value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.leave3.LeaveListViewModel;
import com.dalveno.seliconPlus.bizPharma.R;

public class LeaveListFragmentBinding extends AbstractListBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is registered by id at index 2; the button at index 1 and the root at
        // index 0 come by position.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public LeaveListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,  mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LeaveListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] object) {
        // The 1 passed here is the local field count, matching the single local field id 0 that
        // onFieldChange() accepts.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) object[1]
            , (androidx.recyclerview.widget.RecyclerView) object[2]
            );
        this.addButton.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) object[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies in the 0x7 mask, so a full refresh re-reads the LiveData and reapplies
                // the button's visibility.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Raises 0x2 so the next pass fetches canRequestLeave from the new model, even when it is
     * null.
     */
    @Override
    public void setItems(@Nullable LeaveListViewModel Items) {
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field other than 0 is ignored, and the cast relies on field 0 only ever
        // holding a LiveData<Boolean>.
        if (localFieldId != 0) {
            return false;
        }
        return onBooleanChanged((LiveData<Boolean>) object, fieldId);
    }
    private boolean onBooleanChanged(LiveData<Boolean> object, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        LeaveListViewModel items = this.items;
        java.lang.Boolean itemsCanRequestLeaveGetValue = null;

        // Every bit lies in the 0x7 mask, so a new model, a change reported through onFieldChange()
        // or a full refresh all re-read the value.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<java.lang.Boolean> itemsCanRequestLeave = null;
            if (items != null) {
                itemsCanRequestLeave = items.getCanRequestLeave();
            }
            // observe the live value in local field 0
            updateLiveDataRegistration(0, itemsCanRequestLeave);
            // When the model or its LiveData is null, the value stays null and the button's
            // visibility is set from null.
            if (itemsCanRequestLeave != null) {
                itemsCanRequestLeaveGetValue = itemsCanRequestLeave.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.addButton, itemsCanRequestLeaveGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
