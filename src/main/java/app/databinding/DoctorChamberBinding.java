/*
 * Binds a layout whose only mapped view is a RecyclerView, and observes nothing: executeBindings
 * just clears dirtyFlags and onFieldChange always returns false. Beyond the base class, the
 * binding exposes the list view and clears its tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.ui.doctor.chamber.ChamberListener;

@SuppressWarnings("unchecked")
public class DoctorChamberBinding extends BaseDoctorChamberBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }

    private long dirtyFlags = -1L;

    public DoctorChamberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
    }

    private DoctorChamberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; slot 0 is the RecyclerView, which is also the root view.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until the next pass clears it.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ChamberListener listener) {

    }
}
