/*
 * Binds doctor_visit_list_group_by_user_item: setHeader sets dirty bit 0x1 and executeBindings
 * shows the user's name and the number of visits under it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.model.VisitGroupHeader;

public class DoctorVisitListGroupByUserItemBinding extends DoctorVisitGroupByUserItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView userNameText;
    private final TextView countText;
    /** 0x1 header, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorVisitListGroupByUserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DoctorVisitListGroupByUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userNameText = (TextView) bindings[1];
        this.userNameText.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHeader(VisitGroupHeader header) {
        this.header = header;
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
        VisitGroupHeader header = this.header;
        if ((dirtyFlags & 0x3L) != 0) {
            String userName = null;
            int count = 0;
            if (header != null) {
                userName = header.getUserName();
                count = header.getCount();
            }
            BindingAdapters.setStringOrHide(this.userNameText, userName);
            this.countText.setText(getRoot().getResources().getString(R.string.visit_count_tv, count));
        }
    }
}
