/*
 * Maps a layout into the base class's done button, search view and recycler view and keeps the
 * root LinearLayout from slot 0, but binds no data to them. invalidateAll sets bit 0x2 so that
 * hasPendingBindings reports work, and executeBindings only clears the flags, after which
 * hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;
import app.order3.SalesReturnViewModel;

public class SearchRecyclerBinding extends SearchRecyclerBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootView;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3; the private constructor casts slot 1 to Button, slot 3 to
        // RecyclerView and slot 2 to SearchView, in that order.
        sViewsWithIds.put(R.id.btn_done,1);
        sViewsWithIds.put(R.id.search_view,2);
        sViewsWithIds.put(R.id.recycler_view,3);
    }

    public SearchRecyclerBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchRecyclerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observable fields are reserved, which matches onFieldChange always returning false.
        super(component, root, 0,
                bindings[1] != null ? ((Button)bindings[1]) : null,
                bindings[3] != null ? ((RecyclerView)bindings[3]) : null,
                bindings[2] != null ? ((SearchView)bindings[2]) : null);
        mDirtyFlags = -1L;

        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bitMask) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable SalesReturnViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No snapshot is taken because no flag decides any work here.
            mDirtyFlags = 0;
        }
    }

}
