/*
 * Binding for one planned date of a doctor in the doctor-wise call plan: the date, the brand count
 * and the brands as chips, the chip group shown only when the date has brands.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.model3.DoctorBrandSummary;
import app.util2.CollectionUtils;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.ChipGroup;

public class TalbeVelDoctorWiseListChildItemBinding extends ChipGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_total_brands, 2);
        sViewsWithIds.put(R.id.cg_brand, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private DoctorBrandSummary mItem;

    /** 0x1: item, 0x2: full rebind. */
    private long mDirtyFlags = -1L;

    public TalbeVelDoctorWiseListChildItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TalbeVelDoctorWiseListChildItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ChipGroup) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public void setItem(@Nullable DoctorBrandSummary item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorBrandSummary item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.chipGroup, item != null && CollectionUtils.isNotEmpty(item.getBrands()));
        }
    }
}
