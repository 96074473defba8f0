/*
 * Binds one row of a doctor selection list: a checkbox whose visibility follows a show-check-box
 * flag, and a description taken from the bound doctor. The dirty bits are 1 for the flag, 2 for
 * the item and 4 for a full invalidate. executeBindings touches only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.distribution.Doctor;

public class NewDoctorListDialogItemBinding extends BaseCheckItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final CheckBox mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The image and degree views are found by resource ID at indices 3 and 4; the root layout,
        // checkbox and description are found by binding tag at 0, 1 and 2.
        sparseIntArray.put(R.id.iv_image, 3);
        sparseIntArray.put(R.id.tv_degree, 4);
    }

    public NewDoctorListDialogItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewDoctorListDialogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (LinearLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.itemLayout.setTag(null);
        this.mboundView1 = (CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean safeUnbox = this.mShowCheckBox;
        boolean dbDoctorId = false;
        String dbDoctorDescription = null;
        Doctor doctor = this.mItem;
        // Mask 5 selects the flag bit or full invalidate for the checkbox, and mask 6 selects the
        // item bit or full invalidate for the description. Example: after only setItem the flags
        // are 2, so the checkbox is left as is and only the description is rebound.
        long j = 5 & dirtyFlags;
        long j2 = dirtyFlags & 6;
        // With a null doctor the description stays null and is still passed to the text adapter.
        if (!(j2 == 0 || doctor == null)) {
            dbDoctorDescription = doctor.getDescription();
        }
        if (j != 0) {
            BindingAdapters.setVisibleIfTrue(this.mboundView1, safeUnbox);
        }
        if (j2 != 0) {
            dbDoctorId = true;
        }
        if (dbDoctorId) {
            BindingAdapters.setLocalizedText(this.tvDescription, dbDoctorDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so this always reports no change.
        return false;
    }

    @Override
    public void setItem(Doctor item) {
        // Marks only bit 2, so the next rebind refreshes the description but leaves the checkbox
        // alone.
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
}
