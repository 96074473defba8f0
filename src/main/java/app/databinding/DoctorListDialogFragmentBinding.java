/*
 * Binds a searchable doctor-list dialog built from the dialog_top_layout binding, a search view
 * and a fragment container; the add button is shown only while the view model's allowed LiveData
 * holds true. Setting the view model, or a change in an observed value, raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags, re-reads
 * allowed when its mask matches, and runs the included layout's pending bindings last.
 * setLifecycleOwner is forwarded to the included layout so both bindings observe LiveData against
 * the same owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.doctor.DoctorPermissionViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class DoctorListDialogFragmentBinding extends SearchBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside root slot 0 and its binding lands in slot 2. Slots 3 and 4 hold
        // the search view and the fragment container, which gives mapBindings 5 slots.
        sIncludes.setIncludes(0, new String[] {"dialog_top_layout"}, new int[] {2}, new int[] {R.layout.dialog_top_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout container;

    public DoctorListDialogFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DoctorListDialogFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of observed local fields, matching ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (app.databinding.ButtonsBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            );
        this.setContainedBinding(this.dialogTopLayout);
        this.addButton.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind. Because it falls inside the 0xd mask in
                // executeBindings, the first pass after construction reads allowed.
                mDirtyFlags = 0x8L;
        }
        this.dialogTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.dialogTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Local field 0 is whatever LiveData executeBindings registered in slot 0 (the allowed value)
     * and sets bit 0x1; field 1 is the included layout and sets bit 0x2. Returning true tells the
     * framework that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoadingData((LiveData<Boolean>) variable, fieldId);
            case 1 :
                return onChangeIncludedViewModel((ButtonsBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoadingData(LiveData<Boolean> IsLoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedViewModel(ButtonsBinding includedViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dialogTopLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable DoctorPermissionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        Boolean viewModelIsAllowed = null;
        DoctorPermissionViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelAllowed = null;

        // Mask 0xd covers the allowed LiveData (0x1), a new view model (0x4) and a full rebind
        // (0x8). A change reported only by the included layout (0x2) skips this block and the
        // visibility update below.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.allowed
                    viewModelAllowed = viewModel.getAllowed();
                }
                // Registering again on each pass moves the observer to the current view model's
                // LiveData. With no view model, null is passed, which drops the previous observer.
                updateLiveDataRegistration(0, viewModelAllowed);


                if (viewModelAllowed != null) {
                    // read viewModel.allowed.getValue()
                    viewModelIsAllowed = viewModelAllowed.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.addButton, viewModelIsAllowed);
        }
        // Runs the included layout's bindings after this binding's own views are updated, in the
        // same pass.
        ViewDataBinding.executeBindingsOn(dialogTopLayout);
    }
}
