/*
 * Hands a dialog layout's chip group, two chips, cancel image and fragment container to the fields
 * of its base binding, without binding any values. The constructor maps six views, passes five of
 * them to the base class and ends with invalidateAll. executeBindings only clears the dirty flag,
 * so a binding pass writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class InvoiceSummaryDetailsFragmentBinding extends MarketDetailDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // All five child views are located by id into slots 1 to 5; slot 0 is the root
        // ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.chipGroup, 1);
        viewsWithIds.put(R.id.chipChemist, 2);
        viewsWithIds.put(R.id.chipProduct, 3);
        viewsWithIds.put(R.id.ivCancel, 4);
        viewsWithIds.put(R.id.containerFragment, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public InvoiceSummaryDetailsFragmentBinding(@Nullable androidx.databinding.DataBindingComponent component
            , @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, includedLayouts, viewsWithIds));
    }

    private InvoiceSummaryDetailsFragmentBinding(androidx.databinding.DataBindingComponent component, View root
            , Object[] objects) {
        super(component, root, 0
                , (Chip) objects[2]
                , (ChipGroup) objects[1]
                , (Chip) objects[3]
                , (FragmentContainerView) objects[5]
                , (ImageView) objects[4]);

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, so hasPendingBindings reports true from here until the next
            // executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int id) {
        // Nothing is observed, so outside changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, and it is what makes hasPendingBindings return
            // false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
