/*
 * Binds a location-update screen whose only dynamic behaviour is showing or hiding the
 * LinearLayout at index 1 from an enabled flag. setEnabled or invalidateAll sets a dirty bit and
 * requests a rebind, and executeBindings then shows that container only when enabled is false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.pelrera.AmountRangeViewModel;

public class TaDaLocationUpdateFragmentBinding extends FilterBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps three layout ids to array slots so that mapBindings also captures those views, which
     * have ids but no bindings; the constructor passes them to the superclass.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.map_attendance, 2);
        VIEW_IDS.put(R.id.ll_attendance, 3);
        VIEW_IDS.put(R.id.btn_submit, 4);
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private long mDirtyFlags;

    public TaDaLocationUpdateFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    private TaDaLocationUpdateFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Field count 0: nothing observable is registered, so onFieldChange never has a slot to
        // handle.
        super(bindingComponent, view, 0,
                (Button) objArr[4], (CardView) objArr[3],
                (FragmentContainerView) objArr[2]);

        mDirtyFlags = -1;
        mboundView0 = (ScrollView) objArr[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) objArr[1];
        mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(AmountRangeViewModel item) {
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled=enabled;
        synchronized (this) {
            // Bit 1 marks a changed enabled value; it falls within the mask 9 checked in
            // executeBindings.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(98);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        // Mask 9 covers bit 1 from setEnabled and bit 8 from invalidateAll. Example: enabled true
        // becomes false here, so the container is hidden; enabled false shows it.
        if ((dirtyFlags & 9) != 0)
            enabled = !enabled;

        if ((dirtyFlags & 9) != 0) {
            BindingAdapters.setVisibleIfTrue(this.mboundView1, enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 forces the visibility to be rewritten on the next pass.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
}
