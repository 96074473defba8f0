/*
 * Binds a payment list screen made of an included summary layout and a recycler view. Only the
 * include is driven: its changes set a dirty bit, and executeBindings clears this binding's flags
 * and then runs the include's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all cover the include as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.payment2.PaymentListViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class DmsPaymentListFragmentBinding extends RecyclerListBinding9 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout summaryLayout;

    public DmsPaymentListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private DmsPaymentListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observed slot, local field 0, for the included summary binding. The include sits at
        // slot 1 and the recycler view at slot 2.
        super(bindingComponent, root, 1
            , (SevenTextBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        setContainedBinding(appBar);
        this.summaryLayout = (LinearLayout) bindings[0];
        this.summaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation and onChangeAppBar raises 0x1. Either bit keeps
                // hasPendingBindings true until executeBindings zeroes the flags.
                mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                switch(localFieldId) {
        case 0 :
            return onChangeAppBar((SevenTextBinding) object, fieldId);
                }
        return false;
    }
    private boolean onChangeAppBar(SevenTextBinding AppBar, int fieldId) {
        // Only a whole-binding notice (field id 0) is accepted. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setPageModel(@Nullable PaymentListViewModel PageModel) {
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No views of this layout are set here. The include then applies its own pending bindings.
        executeBindingsOn(appBar);
    }
    static {
        // The static initializer runs once at class load, before any constructor, so its place at
        // the end does not matter. The include sits inside the root at slot 0.
        includedLayouts.setIncludes(
            0, new String[]{"summary_count_layout"},
            new int[]{1},
            new int[]{R.layout.summary_count_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
