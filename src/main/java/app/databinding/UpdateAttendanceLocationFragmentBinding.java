/*
 * Binds a submit-button layout to one boolean: when checked is false the content layout is shown,
 * and when it is true the layout is hidden. setChecked sets bit 0x1 and schedules a rebind,
 * invalidateAll sets bit 0x8, and executeBindings acts on either bit through mask 9. Nothing is
 * observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.creditlimit.AmountViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class UpdateAttendanceLocationFragmentBinding extends ToggleButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.btn_submit, 2);
    }

    // views
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final LinearLayout contentLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public UpdateAttendanceLocationFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root scroll view and the content layout by tag at 0 and 1, and the
        // submit button by id at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private UpdateAttendanceLocationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData slots are needed, since the only input is a plain boolean passed through
        // setChecked.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable AmountViewModel item) {
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean checked = this.checked;
        boolean contentLayoutVisible = false;

        if ((dirtyFlags & 9) != 0) {
            // For example, checked true gives contentLayoutVisible false, and the layout is
            // hidden.
            contentLayoutVisible = !checked;
        }
        if ((dirtyFlags & 9) != 0) {
            BindingAdapters.setVisibleIfTrue(contentLayout, contentLayoutVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 drops the initial -1 and leaves only the bit that mask 9 checks for a
            // full refresh.
            dirtyFlags = 8;
        }
        requestRebind();
    }

}
