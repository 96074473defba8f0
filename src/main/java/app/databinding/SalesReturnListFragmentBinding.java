/*
 * Binds a layout of a root LinearLayout, an included summary-count layout and a recycler view to a
 * sales-return list view model, pushing the size of the view model's list data into the included
 * layout's count. Pending work is kept as bits in mDirtyFlags. Bit 0x1 marks a change in the list
 * LiveData (local field 0) and bit 0x2 a change in the included binding (local field 1). Setting
 * the view model sets 0x4, and invalidateAll() sets 0x8 to force a full pass. executeBindings() takes and clears the bits
 * under the lock, recomputes the count only when 0x1, 0x4 or 0x8 is set, and always lets the
 * included binding run its own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

public class SalesReturnListFragmentBinding extends FragmentSalesReturnListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots match the bindings array; root slot 0 hosts one include,
        // list_summary_count_layout, which lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"list_summary_count_layout"},
            new int[] {1}, new int[] {R.layout.list_summary_count_layout});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no bound expression, so it is mapped by id to slot 2 and
        // reaches the super constructor as bindings[2].
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public SalesReturnListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of 3: [0] the root LinearLayout, [1] the
        // included binding, [2] the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SalesReturnListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (SummaryCountLayoutBinding2) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // summaryCountLayout is assigned by the super constructor, so this call must come after
        // it.
        setContainedBinding(this.summaryCountLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so every field is assigned before the first pass is requested.
        invalidateAll();
    }
    /**
     * Only fieldId 0 marks bit 0x2; any other id returns false and schedules nothing. Bit 0x2 lies
     * outside the 0xd mask in executeBindings(), so it does not recompute the count, but executeBindings() still runs the
     * include's bindings.
     */
    private boolean onChangeSummaryCount(SummaryCountLayoutBinding2 SummaryCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change in the list LiveData sets bit 0x1, which is inside the 0xd mask, so the count is
     * recomputed on the next pass.
     */
    private boolean onChangeListData(androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.dms.SalesReturnListDto>> ListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given at registration, so 0 is the list LiveData registered in
        // executeBindings() and 1 is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeListData((androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.dms.SalesReturnListDto>>) object, fieldId);
            case 1 :
                return onChangeSummaryCount((SummaryCountLayoutBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's LiveData observation follows the same lifecycle as
        // this one.
        this.summaryCountLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(app.salesreturn.SalesReturnListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xd mask, so a new view model re-reads its list and moves the
            // LiveData registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together, so a change arriving during the pass sets fresh
        // bits that the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sizeList = 0;
        androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.dms.SalesReturnListDto>> viewModelListData = null;
        app.salesreturn.SalesReturnListViewModel viewModel = this.viewModel;
        java.util.List<com.dalveno.generic.dto.dms.SalesReturnListDto> listData = null;

        // 0xd is 0x1 | 0x4 | 0x8. If only the include changed (0x2), 0x2 & 0xd is 0 and the count
        // is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.listData
                    viewModelListData = viewModel.getListData();
                }
                // Runs on every qualifying pass, so the observer always follows the LiveData of
                // the current view model; with no view model it registers null.
                updateLiveDataRegistration(0, viewModelListData);


                if (viewModelListData != null) {
                    // read viewModel.listData.getValue()
                    listData = viewModelListData.getValue();
                }


                // A null view model, LiveData or list leaves sizeList at 0. A list of 5 items
                // gives setCount(5).
                if (listData != null) {
                    // read viewModel.listData.getValue().size()
                    sizeList = listData.size();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.summaryCountLayout.setCount(sizeList);
        }
        // Runs regardless of the flags, so changes pending only in the included layout are still
        // applied.
        executeBindingsOn(this.summaryCountLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or its included layout has any dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.summaryCountLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops any other bits. 0x8 alone still passes the 0xd mask,
            // so the following pass recomputes everything.
            mDirtyFlags = 0x8L;
        }
        this.summaryCountLayout.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
