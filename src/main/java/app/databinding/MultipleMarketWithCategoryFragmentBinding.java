/*
 * Binds the doctor's market list with categories: a title_list_layout headed "Market" whose
 * content container the screen fills with one row per market, and whose add button shows only while
 * setAllowEdit(true) is in force.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class MultipleMarketWithCategoryFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"title_list_layout"}, new int[]{1}, new int[]{R.layout.title_list_layout});
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    public final TitleListLayoutBinding layoutMarketList;
    private Boolean allowEdit;
    /** 0x1 allowEdit, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public MultipleMarketWithCategoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MultipleMarketWithCategoryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutMarketList = (TitleListLayoutBinding) bindings[1];
        setContainedBinding(this.layoutMarketList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        layoutMarketList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMarketList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutMarketList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setAllowEdit(Boolean allowEdit) {
        this.allowEdit = allowEdit;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        Boolean allowEdit = this.allowEdit;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.layoutMarketList.btnSelect, allowEdit);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutMarketList.setTitle(getRoot().getResources().getString(R.string.market));
        }
        executeBindingsOn(layoutMarketList);
    }
}
