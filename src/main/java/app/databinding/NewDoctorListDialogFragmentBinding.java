/*
 * Holds the views of a doctor list dialog layout: a title, a cancel chip, a total count text, a
 * search view and a recycler view, all found by id and handed to the base class. No data is bound.
 * The dirty flag only records whether the single invalidate pass is still outstanding, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.daldeno.DoctorListViewModel;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

public class NewDoctorListDialogFragmentBinding extends DoctorListDialogFragmentBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    private long dirtyFlags = -1L;

    
    @NonNull
    private final LinearLayout rootLayout;

    static {
        INCLUDES = null;
        // Each id maps to a slot in the six-entry array from mapBindings. Slot 0 is the root
        // LinearLayout. Slots 1 to 5 are passed to the base constructor in its parameter order,
        // not in slot order.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_add_route_title, 1);
        VIEWS_WITH_IDS.put(R.id.cp_cancel, 2);
        VIEWS_WITH_IDS.put(R.id.tv_total_doctors, 3);
        VIEWS_WITH_IDS.put(R.id.search_view, 4);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 5);
    }


    public NewDoctorListDialogFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
        }
    private NewDoctorListDialogFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, so onFieldChange never has anything to route.
        super(bindingComponent, root, 0
            , (Chip) bindings[2]
            , (RecyclerView) bindings[5]
            , (SearchView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // Only the invalidate bit exists. hasPendingBindings stays true until
                // executeBindings clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable DoctorListViewModel ViewModel) {
        // No binding expression in this layout reads the view model.
    }

    @Override
    protected void executeBindings() {
        // Nothing reads the flags here, but zeroing them lets hasPendingBindings return false
        // after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
