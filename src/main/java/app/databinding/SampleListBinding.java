/*
 * Binds a sample stock allocation list. It shows a no-data layout when the filter's allocations
 * list is empty, and it shows the button only when there are allocations, the filter's canApprove
 * returns true, and the item's current-month LiveData holds true. setFilter marks 0x4, setItem
 * marks 0x8, a new allocations value marks 0x1, a new current-month value marks 0x2, and
 * invalidateAll marks 0x10. executeBindings then adds derived bits, 0x20 or 0x40 for empty versus
 * non-empty and 0x80 or 0x100 for the approval result, and these bits decide which later values
 * are read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.util2.CollectionUtils;
import app.veldetro.ApproveVeldeTroAllocationViewModel;
import app.veldetro.VeldeTroAllocationFilterViewModel;

import com.dalveno.generic.dto.VeldeTroAllocationDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class SampleListBinding extends ButtonLayoutBinding {

    /**
     * Slot 0 is the scroll root, which holds the data layout (slot 1), which in turn holds the
     * no_data_layout include (slot 3). The button sits in slot 2, and ll_data is found by id into
     * slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"no_data_layout"}, new int[]{3}, new int[]{R.layout.no_data_layout});
        sViewsWithIds.put(R.id.ll_data, 4);
    }

    // views
    private final ScrollView scrollRoot;
    private final LinearLayout dataLayout;
    private final LayoutBinding noDataLayout;

    private long dirtyFlags = -1L;

    public SampleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SampleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local observable slots: 0 for the allocations LiveData and 1 for the
        // current-month LiveData.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (LinearLayout) bindings[4]
            );
        this.approveButton.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.dataLayout = (LinearLayout) bindings[1];
        this.dataLayout.setTag(null);
        this.noDataLayout = (LayoutBinding) bindings[3];
        setContainedBinding(this.noDataLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, the full-rebind bit, which is included in every input mask below.
            dirtyFlags = 16;
        }
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered from filter.getAllocations() and slot 1 from
        // item.getCurrentMonthOnly() in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStockList((androidx.lifecycle.LiveData<List<VeldeTroAllocationDTO>>) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStockList(androidx.lifecycle.LiveData<List<VeldeTroAllocationDTO>> StockList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(LiveData<Boolean> LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDateViewModel(VeldeTroAllocationFilterViewModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setAllocationViewModel(ApproveVeldeTroAllocationViewModel Filter) {
        this.filter = Filter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ApproveVeldeTroAllocationViewModel filter = this.filter;
        VeldeTroAllocationFilterViewModel item = this.item;
        boolean buttonVisible = false;
        boolean allocationsNotEmpty;
        boolean allocationsEmpty;

        // 0x1f covers all five input bits, so any input change recomputes the allocation state.
        if ((dirtyFlags & 0x1fL) != 0) {
                LiveData<List<VeldeTroAllocationDTO>> filterAllocations = null;
                if (filter != null) {
                    // read filter.getAllocations()
                    filterAllocations = filter.getAllocations();
                }
                // Registering on each such pass follows the current filter's LiveData, and a null
                // filter clears slot 0.
                updateLiveDataRegistration(0, filterAllocations);

                List<VeldeTroAllocationDTO> filterAllocationsGetValue = (filterAllocations != null) ? filterAllocations.getValue() : null;
                allocationsNotEmpty = CollectionUtils.isNotEmpty(filterAllocationsGetValue);
            // Derived bits are set only on the local copy, after the stored flags were cleared, so
            // they steer this pass alone: 0x40 for a non-empty list and 0x20 for an empty one.
            if((dirtyFlags & 0x1fL) != 0) {
                if(allocationsNotEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // 0x15 is 0x10 | 0x4 | 0x1. Changes to the item or the current-month value alone
                // leave allocationsEmpty false and also skip the no-data update below.
                allocationsEmpty = ((dirtyFlags & 0x15L) != 0) ? CollectionUtils.isEmpty(filterAllocationsGetValue) : false;
        } else {
            allocationsEmpty = false;
            allocationsNotEmpty = false;
        }

        // the approval right is only asked for when there are allocations
        boolean filterCanApprove;
        if ((dirtyFlags & 0x40L) != 0 && filter != null) {
            filterCanApprove = filter.getCanApprove();
        } else {
            filterCanApprove = false;
        }
        // canApprove is forced false when the list is empty, and the result is recorded as 0x100
        // when approval is allowed and 0x80 when it is not.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (!allocationsNotEmpty) {
                filterCanApprove = false;
            }
            if((dirtyFlags & 0x1fL) != 0) {
                if(filterCanApprove) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            filterCanApprove = false;
        }

        boolean currentMonthOnly;
        // The current-month LiveData is read and observed only in passes where approval is
        // allowed. For example, an empty list gives 0x20, then canApprove false, then 0x80, so
        // this block is skipped and currentMonthOnly stays false.
        if ((dirtyFlags & 0x100L) != 0) {
                LiveData<Boolean> itemCurrentMonthOnly = null;
                if (item != null) {
                    // read item.getCurrentMonthOnly()
                    itemCurrentMonthOnly = item.getCurrentMonthOnly();
                }
                updateLiveDataRegistration(1, itemCurrentMonthOnly);

                // safeUnbox turns a null value into false, so an unset LiveData hides the button.
                currentMonthOnly = ViewDataBinding.safeUnbox((itemCurrentMonthOnly != null) ? itemCurrentMonthOnly.getValue() : null);
        } else {
            currentMonthOnly = false;
        }
        // Worked case: three allocations, canApprove true and a current-month value of true give
        // bits 0x40 and 0x100 and a visible button. Any false step leaves buttonVisible false.
        if ((dirtyFlags & 0x1fL) != 0 && filterCanApprove) {
            buttonVisible = currentMonthOnly;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
                // Under 0x1f the button's visibility is rewritten on every pass with an input
                // change, so it is hidden whenever the conditions fail.
                BindingAdapters.setVisibleIfTrue(this.approveButton, buttonVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.noDataLayout.setFlag(allocationsEmpty);
        }
        // The include runs after its flag is set, so it binds the new empty state.
        executeBindingsOn(noDataLayout);
    }
}
