/*
 * Binds a tab screen that holds only a TabLayout and a ViewPager, with no variables or observed
 * data. Its dirty bit only marks the initial pass: invalidateAll() sets 0x1, hasPendingBindings() reports it as pending, and
 * executeBindings() clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.tabs.TabLayout;

public class IxteBexSummaryFragmentBinding extends DoctorOrderSummaryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = new SparseIntArray();
        // The tab layout has no binding tag and is found by id into slot 1. The ViewPager root is
        // slot 0.
        VIEW_ID_MAP.put(R.id.tab_layout, 1);
    }

    private long dirtyFlags = -1;

    public IxteBexSummaryFragmentBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private IxteBexSummaryFragmentBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has a source to handle and always returns
        // false.
        super(
                bindingComponent,
                root,
                0,
                (TabLayout) bindings[1],
                (ViewPager) bindings[0]);
        viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound values, a pass only resets the bits.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
