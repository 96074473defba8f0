/*
 * Binds a chemist sub-segment screen to a SegmentViewModel. It pushes the model's chemist into the
 * included toolbarLayout and shows fragmentContainer only when both segment levels are enabled.
 * setFilterModel stores the model and sets a dirty bit. executeBindings() takes and clears the bits under the
 * lock, and then recomputes only the parts whose bits are set. The bits are 0x1 for the chemist
 * LiveData, 0x2 for the included layout, 0x4 for the model and 0x8 for a full refresh. executeBindings() also
 * derives 0x10 and 0x20 locally.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import app.chemist2.SegmentViewModel;
import app.distribution.ListingRecord;

import com.dalveno.seliconPlus.bizPharma.R;

public class ChemistSubSegmentManageFragmentBinding extends
        FragmentContainerBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout layoutRoot;
    private long dirtyFlags;

    static {
        // Five slots. Slot 1 is the parent of the included chemist_layout, whose binding sits in
        // slot 3.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(1, new String[]{"chemist_layout"},
                new int[]{3}, new int[]{R.layout.chemist_layout});
        viewsWithIds = new SparseIntArray();
        // The submit button is located by id in slot 4 and is never written by executeBindings().
        viewsWithIds.put(R.id.btn_submit, 4);
    }

    public ChemistSubSegmentManageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ChemistSubSegmentManageFragmentBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the chemist LiveData and 1 is the included
        // ChemistLayoutBinding2.
        super(
                bindingComponent,
                root,
                2,
                (Button) bindings[4],
                (ChemistLayoutBinding2) bindings[3],
                (FragmentContainerView) bindings[2]);
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.toolbarLayout);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.fragmentContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChemistData((LiveData<ListingRecord>) object, fieldId);
            case 1:
                return onChangeChemistLayout((ChemistLayoutBinding2) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets 0x1, which is only in the 0xD mask. A chemist change therefore refreshes the toolbar
     * but does not reread the segment flags.
     */
    private boolean onChangeChemistData(LiveData<ListingRecord> data,
                                        int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            default:
                {
                    return false;
                }
        }
    }

    /**
     * Sets 0x2. No mask in executeBindings() contains this bit, so it only keeps hasPendingBindings() true until the next pass.
     */
    private boolean onChangeChemistLayout(ChemistLayoutBinding2 chemistLayout,
                                          int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            default:
                {
                    return false;
                }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFilterModel(@Nullable SegmentViewModel filterModel) {
        this.filterModel = filterModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isSegmentEnabled = false;
        boolean isSubSegmentEnabled = false;
        ListingRecord chemist = null;
        final SegmentViewModel filterModel = this.filterModel;
        if ((dirtyFlags & 0xDL) != 0) {
            LiveData<ListingRecord> chemistLiveData = null;
            if (filterModel != null) {
                chemistLiveData = filterModel.getChemist();
            }
            // Passes the chemist LiveData under local field id 0, the id that onFieldChange()
            // routes to onChangeChemistData.
            updateLiveDataRegistration(0, chemistLiveData);
            chemist = chemistLiveData != null ? chemistLiveData.getValue() : null;
            // 0xC is 0x4 | 0x8, so the segment flags are read only when the model is replaced or
            // on a full refresh.
            if ((dirtyFlags & 0xCL) != 0) {
                isSegmentEnabled = filterModel != null ? filterModel.isSegmentEnabled() : false;
                if ((dirtyFlags & 0xCL) != 0) {
                    // 0x20 marks that segments are enabled, which is the only case in which the
                    // sub-segment flag needs to be read.
                    dirtyFlags |= isSegmentEnabled ? 0x20L : 0x10L;
                }
            }
        }
        // The sub-segment container is shown only when both segment levels are enabled
        if ((dirtyFlags & 0x20L) != 0) {
            isSubSegmentEnabled = filterModel != null ? filterModel.isSubSegmentEnabled() : false;
        }
        if ((dirtyFlags & 0xCL) != 0) {
            // Example: segment false sets 0x10 and leaves isSubSegmentEnabled false, so the
            // container is hidden. Segment true with sub-segment true shows the container.
            isSubSegmentEnabled = isSegmentEnabled ? isSubSegmentEnabled : false;
        }
        if ((dirtyFlags & 0xDL) != 0) {
            // chemist is null when there is no model or no LiveData, and that null is passed on to
            // the toolbar.
            toolbarLayout.setChemist(chemist);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.fragmentContainer, isSubSegmentEnabled);
        }
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }
}
