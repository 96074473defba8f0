/*
 * Switches a sample-stock screen between its data layout and an included no-data layout.
 * executeBindings reads the view model's stocks LiveData and registers it as observable slot 0. It
 * then passes whether the list is empty to the included binding's setFlag. The included
 * LayoutBinding is held by this binding, so lifecycle owner, invalidation, pending checks and
 * execution are all forwarded to it. Bits: 0x1 means the stocks value changed, 0x2 the view model
 * was replaced, 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.veldetro.ViewVeldeTroAllocationsViewModel;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.VeldeTroDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class VeldeTroListBinding extends SampleStockListBinding {
    /**
     * There are four binding slots. Slot 1, the data LinearLayout, contains the no_data_layout
     * include, which gets slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        includes.setIncludes(1, new String[]{"no_data_layout"}, new int[]{2}, new int[]{R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        // ll_data is found by id at slot 3 and given to the base class.
        sViewsWithIds.put(R.id.ll_data, 3);
    }

    private final ScrollView scrollView;
    private final LinearLayout dataLayout;
    private final LayoutBinding noDataLayout;
    private long dirtyFlags;

    public VeldeTroListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private VeldeTroListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable slot is used for the stocks LiveData.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
        );
        this.dirtyFlags = -1L;
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.dataLayout = (LinearLayout) bindings[1];
        this.dataLayout.setTag(null);
        this.noDataLayout = (LayoutBinding) bindings[2];
        setContainedBinding(this.noDataLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks 0x1; other ids are reported as no change.
     */
    private boolean onListChanged(LiveData<List<VeldeTroDTO>> radio, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListChanged((LiveData<List<VeldeTroDTO>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the include's own LiveData bindings observe under the same
        // lifecycle.
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setListViewModel(ViewVeldeTroAllocationsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0x0l;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewVeldeTroAllocationsViewModel viewModel = mViewModel;

        java.util.List<com.dalveno.generic.dto.VeldeTroDTO> viewModelListListEmpty = null;
        boolean viewModelListListEmpty1 = false;
        androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.VeldeTroDTO>> viewModelList2 = null;

        // 0x7 means the stocks changed, the view model was replaced, or everything was
        // invalidated; each case needs the list reread.
        if ((dirtyFlags & 0x7l) != 0) {
            if (viewModel != null) {
                // read viewModel.stocks
                viewModelList2 = viewModel.getStocks();
            }
            // Re-registering slot 0 on every such pass keeps the observed LiveData in line with
            // the current view model.
            updateLiveDataRegistration(0, viewModelList2);

            if (viewModelList2 != null) {
                // read viewModel.stocks.getValue()
                viewModelListListEmpty = viewModelList2.getValue();
            }


            // read CollectionUtils.isListEmpty(viewModel.stocks.getValue())
            viewModelListListEmpty1 = CollectionUtils.isListEmpty(viewModelListListEmpty);
        }
        if ((dirtyFlags & 0x7l) != 0) {
            noDataLayout.setFlag(viewModelListListEmpty1);
        }
        // Runs the include's pending bindings on every pass, even when this one changed nothing,
        // so its update lands together with this binding's.
        ViewDataBinding.executeBindingsOn(this.noDataLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4l;
        }
        // Invalidates the include as well, so a full rebind refreshes both layouts.
        noDataLayout.invalidateAll();
        requestRebind();
    }

}
