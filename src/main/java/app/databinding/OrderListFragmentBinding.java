/*
 * Binds an order list layout made of an included summary count layout and a recycler view. The
 * view model is accepted but never stored or read. The only bound work is keeping the included
 * summary binding in step: invalidation, the lifecycle owner and execution are all passed on to
 * it, and its change callback marks this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order2.OrderListViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class OrderListFragmentBinding extends SummaryListBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    private long dirtyFlags = -1L;

    
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The include sits inside the root view (index 0) and goes into slot 1. The recycler view
        // is found by id into slot 2, giving the three slots passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"summary_count_layout"},
                new int[] {1},
                new int[] {R.layout.summary_count_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recycler_view, 2);
    }


    public OrderListFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
        }
    private OrderListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, local id 0, for the summary binding.
        super(bindingComponent, root, 1
            , (SevenTextBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        setContainedBinding(this.summaryCount);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the summary child also counts as pending here.
        if (summaryCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        summaryCount.invalidateAll();
        requestRebind();
    }

    /**
     * fieldId 0 means the summary binding changed as a whole. The 0x1 bit it sets is never tested,
     * because executeBindings reads no flags. Setting it still keeps hasPendingBindings true until
     * the next pass.
     */
    private boolean onChangeSummaryCount(SevenTextBinding SummaryCount, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryCount((SevenTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable OrderListViewModel ViewModel) {
        // No binding expression in this layout reads the view model.
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because nothing here depends on them. The
        // summary child is still executed on every pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.summaryCount);
    }

    /* flag mapping
        flag 0 (0x1L): SummaryCount
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
