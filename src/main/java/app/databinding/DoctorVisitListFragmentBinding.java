/*
 * Binds the doctor visit list screen: the approve/reject bar and a select-all box above the
 * list, with the count of visits below it. The DoctorVisitListViewModel given to setItem is observed:
 * its visit list gives the count, and its can-save flag enables the approve bar and shows the
 * select-all box, so visits can be chosen only where they may be approved.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorVisitDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.doctorvisit.DoctorVisitListViewModel;

import java.util.List;

public class DoctorVisitListFragmentBinding extends CheckListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"approve_layout"}, new int[]{2}, new int[]{R.layout.approve_layout});
        sIncludes.setIncludes(0, new String[]{"list_summary_count_layout"}, new int[]{4}, new int[]{R.layout.list_summary_count_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /** 0x1 visits, 0x2 canSave, 0x4 item, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorVisitListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DoctorVisitListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ButtonPairBinding) bindings[2], (CheckBox) bindings[3], (SummaryCountLayoutBinding2) bindings[4], (RecyclerView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.selectCheckBox.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setItem(DoctorVisitListViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorVisitListViewModel item = this.item;
        LiveData<List<DoctorVisitDTO>> visits = null;
        List<DoctorVisitDTO> visitsValue = null;
        if ((dirtyFlags & 0xdL) != 0) {
            if (item != null) {
                visits = item.getDoctorVisits();
            }
            updateLiveDataRegistration(0, visits);
            if (visits != null) {
                visitsValue = visits.getValue();
            }
        }
        LiveData<Boolean> canSave = null;
        Boolean canSaveValue = null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (item != null) {
                canSave = item.getCanSave();
            }
            updateLiveDataRegistration(1, canSave);
            if (canSave != null) {
                canSaveValue = canSave.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.footer.setCount(visitsValue != null ? visitsValue.size() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.header.setEnabled(safeUnbox(canSaveValue));
            BindingAdapters.setVisibleIfTrue(this.selectCheckBox, canSaveValue);
        }
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }
}
