/*
 * Binds one table row's count. setCount stores the int, marks 0x1 and requests a rebind.
 * executeBindings writes the count into amountText with BindingAdapters.setNumber whenever 0x1 or the
 * 0x2 full invalidation is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.seliconPlus.bizPharma.R;

public class PromotionalPlanTableItemBinding extends DoctorNameBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The name-and-code and degree views are found by id and passed to the base class; nothing
        // in this binding writes to them.
        sViewsWithIds.put(R.id.tv_name_and_code, 2);
        sViewsWithIds.put(R.id.tv_doctor_degree, 3);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public PromotionalPlanTableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private PromotionalPlanTableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The -1 is overwritten by invalidateAll's 0x2, so the first pass writes whatever mCount
        // holds.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAmount(int count) {
        this.mCount = count;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0x0l;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mCount is read after the lock is released. setCount stores the value before setting 0x1,
        // so a count set during this pass is written by the next one.
        int count = mCount;


        // 0x3 means a new count or a full invalidation.
        if ((dirtyFlags & 0x3l) != 0) {
            BindingAdapters.setCodeText(this.amountText, count);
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
            dirtyFlags = 0x2l;
        }
        requestRebind();
    }

}
