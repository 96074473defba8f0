/*
 * Binds a doctor-detail row whose only live binding is a divider that the selected flag shows or
 * hides. The constructor maps five slots, passes the divider and three id-mapped text views to the
 * parent, and clears the divider's tag. setSelected sets dirty bit 0x1 and invalidateAll sets bit
 * 0x4, and executeBindings applies the visibility when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.seliconPlus.bizPharma.R;

public class TalbeVelBrandWiseDoctorListItemBinding extends DoctorDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_and_code, 2);
        sViewsWithIds.put(R.id.tv_doctor_degree, 3);
        // Three text views are found by id at slots 2 to 4. The divider at slot 1 is found by its
        // binding tag, which is why the constructor clears only the divider's tag.
        sViewsWithIds.put(R.id.tv_speciality_and_category, 4);
    }

    public TalbeVelBrandWiseDoctorListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TalbeVelBrandWiseDoctorListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the divider, then the view in slot 3, the view in slot 2 and the view
        // in slot 4, in that order.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[4]);
        this.divider.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    public void setDoctor(DoctorDTO doctorDTO) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the mask is cleared, so a setSelected call after this point sets 0x1 again
        // and is applied on the next pass.
        boolean selected = this.selected;

        // For example, a new binding has flags 0x4 from invalidateAll, so the divider visibility
        // is applied with whatever selected holds at that time.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.divider, selected);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set at construction with the one bit that the 0x5 mask checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
