/*
 * Binds a bottom-sheet filter screen that has no data of its own. A scroll view wraps a linear
 * layout into which two included layouts, filter_top_layout and filter_month_year_layout, are
 * inflated as child bindings. The two children are observed as local fields 0 and 1, and a change
 * in either sets a dirty bit here. executeBindings only clears the bits and runs both children's
 * pending bindings, and hasPendingBindings and invalidateAll likewise check and pass through to
 * both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class CommonYearMonthFilterBottomSheetDialogFragmentBinding extends TwoPanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    private long dirtyFlags = -1L;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include table has four slots: the linear layout at slot 1 hosts filter_month_year_layout
        // at slot 2 and filter_top_layout (the cancel and apply bar) at slot 3.
        includedLayouts.setIncludes(1, new String[]{"filter_month_year_layout", "filter_top_layout"}, new int[]{2, 3}, new int[]{R.layout.filter_month_year_layout, R.layout.filter_top_layout});
        // No view is looked up by id alone, so no index table is needed.
        viewIdIndexes = null;
    }

    public CommonYearMonthFilterBottomSheetDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
    }

    private CommonYearMonthFilterBottomSheetDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observed slots that onFieldChange dispatches
        // on. The child at slot 2 and the child at slot 3 are handed to the base class.
        super(bindingComponent, root, 2, (FilterTopLayoutBinding) bindings[2], (FilterMonthYearLayoutBinding) bindings[3]);
        // Registering each child as contained ties its rebinds to this binding, so its pending
        // work runs through executeBindingsOn below.
        setContainedBinding(this.firstPanel);
        setContainedBinding(this.secondPanel);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onFilterMonthYearChanged(FilterMonthYearLayoutBinding object, int fieldId) {
        // Only field id 0 sets bit 2; any other id returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onFilterTopChanged(FilterTopLayoutBinding object, int fieldId) {
        // Only field id 0 sets bit 1; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top-layout child and local field 1 is the month-year child. Any
        // other index is not observed.
        switch (localFieldId) {
            case 0:
                return onFilterTopChanged((FilterTopLayoutBinding) object, fieldId);
            case 1:
                return onFilterMonthYearChanged((FilterMonthYearLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared but never tested, because this layout has no expressions of its
            // own. Both children are executed on every pass.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.secondPanel);
        ViewDataBinding.executeBindingsOn(this.firstPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked first; otherwise a pending change in either child also counts
        // as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondPanel.hasPendingBindings()) {
            return true;
        }
        if (this.firstPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh. The children are invalidated too, so both panels rebind
            // on the next pass.
            this.dirtyFlags = 4;
        }
        this.secondPanel.invalidateAll();
        this.firstPanel.invalidateAll();
        requestRebind();
    }
}
