/*
 * Binds an attendance list screen whose root holds a text view and a RecyclerView, with their
 * visibility driven by a single loading flag. setLoading stores the flag, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x4. executeBindings clears the mask under the lock.
 * When either bit is set, it shows the text view while loading and the RecyclerView otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.ui.attendance.AttendanceCallback;

public class AttendanceListFragmentBinding extends AttendanceListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView emptyTextView;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are no id-mapped views, so slot 1 (the text view) and slot 2 (the RecyclerView)
        // come from binding tags.
        sViewsWithIds = null;
    }

    public AttendanceListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AttendanceListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyTextView = (TextView) bindings[1];
        this.emptyTextView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this property id before the rebind is requested, so listeners see
        // the new value without waiting for the pass.
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setAdapter(AttendanceCallback adapter) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        // The false default matters only when neither bit is set, and in that case the block below
        // does not run.
        boolean loadingDoneWithIsEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // Inverting the flag makes the two views exclusive: loading true hides the
            // RecyclerView, and loading false shows it and hides the text view.
            loadingDoneWithIsEmpty = !loading;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.emptyTextView, loading);
            BindingAdapters.setVisibleIfTrue(this.recyclerView, loadingDoneWithIsEmpty);
        }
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
            // 0x4 is part of the 0x5 mask, so the first pass after construction applies both
            // visibilities.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
