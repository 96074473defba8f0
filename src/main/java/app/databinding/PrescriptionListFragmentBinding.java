/*
 * Binds a prescription list layout made of an included summary count layout and a recycler view,
 * and feeds the count LiveData from PrescriptionListViewModel into the summary binding. Setting
 * the view model or an emission of the count sets a dirty bit and requests a rebind.
 * executeBindings then registers the count LiveData again, reads its value and passes it to
 * summaryCount.setCount before running the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.prescription.filter.PrescriptionListViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class PrescriptionListFragmentBinding extends ListSummaryBaseBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    private long dirtyFlags = -1L;

    
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The include sits inside the root view (index 0) and fills slot 1. The recycler view is
        // found by id into slot 2, which makes three slots.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"list_summary_count_layout"},
                new int[] {1},
                new int[] {R.layout.list_summary_count_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recycler_view, 2);
    }


    public PrescriptionListFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
        }
    private PrescriptionListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: local id 0 for the summary binding and 1 for the count
        // source registered in executeBindings.
        super(bindingComponent, root, 2
            , (SummaryCountLayoutBinding2) bindings[1]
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
        if (summaryCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xe mask, so invalidation always reads and pushes the count
                // again.
                dirtyFlags = 0x8L;
        }
        summaryCount.invalidateAll();
        requestRebind();
    }

    /**
     * fieldId 0 sets 0x1, which the 0xe mask leaves out, so a change in the summary binding alone
     * only re-executes the child.
     */
    private boolean onChangeSummaryCount(SummaryCountLayoutBinding2 SummaryCount, int fieldId) {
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

    /**
     * Runs when the count source registered under local id 1 reports fieldId 0. 0x2 lies within
     * 0xe, so the count is read again.
     */
    private boolean onChangeCount(androidx.lifecycle.LiveData<Integer> Count, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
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
                return onChangeSummaryCount((SummaryCountLayoutBinding2) object, fieldId);
            case 1 :
                return onChangeCount((androidx.lifecycle.LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable PrescriptionListViewModel ViewModel) {
        // Sets 0x4 so that the next pass fetches getCount from the new model. A null model leads
        // to a null count.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the flags under the lock keeps changes made during this pass for
            // the next one.
            this.dirtyFlags = 0;
        }
        Integer countData = null;
        Integer viewModelCountValueJavaLangObjectNull = null;
        LiveData<Integer> viewModelCount = null;
        PrescriptionListViewModel viewModel = mViewModel;

        // 0xe is 0x2 | 0x4 | 0x8: a count emission, a view model change or invalidation.
        // Registering under id 1 on every such pass moves the observer when the model or its
        // LiveData changes.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                }
                updateLiveDataRegistration(1, viewModelCount);


                if (viewModelCount != null) {
                    viewModelCountValueJavaLangObjectNull = viewModelCount.getValue();
                }
                // The count stays null when the model, the LiveData or its value is missing, and
                // that null is passed to setCount unchanged.
                countData = viewModelCountValueJavaLangObjectNull;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            summaryCount.setCount(countData);
        }
        // The summary child is executed on every pass, even when no bits of this binding were set.
        ViewDataBinding.executeBindingsOn(this.summaryCount);
    }

    /* flag mapping
        flag 0 (0x1L): SummaryCount
        flag 1 (0x2L): Count
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
