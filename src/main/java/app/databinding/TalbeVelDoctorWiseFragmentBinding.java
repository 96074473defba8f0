/*
 * Shows the total number of doctors in a call plan: the view model's visits LiveData is observed,
 * and each time it changes, or the view model is replaced, the size of its current list is put
 * into totalText. Bit 0x1 means the list changed, 0x2 that the view model was replaced, and 0x4 a
 * full invalidation; executeBindings treats all three the same way. The recycler view is handed to
 * the superclass and is not filled here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.talbevel.VisitPlanViewModel;
import app.model3.DoctorItem;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class TalbeVelDoctorWiseFragmentBinding extends DoctorListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the recycler view is found by id (slot 2); slots 0 and 1 are the tagged root layout
        // and the total text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout listLayout;
    @NonNull
    private final TextView totalText;

    public TalbeVelDoctorWiseFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TalbeVelDoctorWiseFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable id: the visits LiveData registered as local id 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.listLayout = (LinearLayout) bindings[0];
        this.listLayout.setTag(null);
        this.totalText = (TextView) bindings[1];
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onListChanged((LiveData<List<DoctorItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(LiveData<List<DoctorItem>> list, int fieldId) {
        // Only a change of the whole value (fieldId 0) marks the list dirty; other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable VisitPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        VisitPlanViewModel viewModel = mViewModel;
        // viewModel?.list.getValue().size(), or 0
        int viewModelListGetValueSize = 0;

        // Every possible bit is in 0x7, so any pass re-reads the list.
        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel?.list
            LiveData<List<DoctorItem>> viewModelList = null;
            // viewModel?.list.getValue()
            List<DoctorItem> viewModelListGetValue = null;

            if (viewModel != null) {
                viewModelList = viewModel.getVisits();
            }
            // Passing null drops the previously observed LiveData when the view model is gone or
            // returns another instance.
            updateLiveDataRegistration(0, viewModelList);

            if (viewModelList != null) {
                viewModelListGetValue = viewModelList.getValue();
            }
            // Example: a list of 12 doctors gives 12; a null view model, LiveData or list value
            // leaves 0, so a count is always shown.
            if (viewModelListGetValue != null) {
                viewModelListGetValueSize = viewModelListGetValue.size();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The label string and the count are passed together to
            // BindingAdapters.setLabelWithCode.
            BindingAdapters.setLabelWithCode(this.totalText, this.totalText.getResources().getString(R.string.cp_doctor_wise_total_doctors_tv), viewModelListGetValueSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
