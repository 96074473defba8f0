/*
 * Binds a list child item whose five views (doctor name and code, degree, speciality and category,
 * total brands, and a brand ChipGroup) are found by id and handed to the superclass. It binds no
 * variables, so its passes only clear the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveno.seliconPlus.bizPharma.R;

public class TalbeVelDateWiseListChildItemBinding extends DateWiseItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 1 to 5, and slot 0 is the llRoot root, which gives the 6 slots
        // requested by mapBindings.
        sViewsWithIds.put(R.id.tv_doctor_name_and_code, 1);
        sViewsWithIds.put(R.id.tv_doctor_degree, 2);
        sViewsWithIds.put(R.id.tv_speciality_and_category, 3);
        sViewsWithIds.put(R.id.tv_total_brands, 4);
        sViewsWithIds.put(R.id.cg_brand, 5);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;

    public TalbeVelDateWiseListChildItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TalbeVelDateWiseListChildItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes ChipGroup, degree, name and code, speciality, then total brands,
        // which is slots 5, 2, 1, 3, 4 rather than slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set; executeBindings clears it without touching any
                // view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
