/*
 * Binds a form with two text inputs two-way to a BrandFilterViewModel: etBrand mirrors
 * viewModel.quantityText and etTarget mirrors viewModel.amountText. executeBindings reads each
 * ObservableField, registers it under local field id 0 or 1 so its changes call onFieldChange, and
 * writes the strings into the inputs; the two InverseBindingListener fields carry edits back the
 * other way. Dirty bits: 0x1 brand field changed, 0x2 target field changed, 0x8 view model
 * replaced, 0x20 full refresh from invalidateAll. Text watchers are attached only in a
 * full-refresh pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.seliconPlus.bizPharma.R;

public class UnderstandingWithDoctorAddFragmentBinding extends UnderstandingAddBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.glBrand, 3);
        sViewsWithIds.put(R.id.tvBrandTitle, 4);
        sViewsWithIds.put(R.id.ivAddBrand, 5);
        sViewsWithIds.put(R.id.llRxTarget, 6);
    }
    /**
     * Starts at -1L, but the constructor's invalidateAll sets it to 0x20 before the first pass.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText etBrand;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText etTarget;

    public UnderstandingWithDoctorAddFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 and 2 are the inputs, and 3 to 6 are the id-only views
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UnderstandingWithDoctorAddFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.etBrand = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.etBrand.setTag(null);
        this.etTarget = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.etTarget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 triggers the text-watcher setup in executeBindings, so the watchers
                // are attached on the first pass and again after any later invalidateAll.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the brand ObservableField, 1
        // for the target one.
        switch (localFieldId) {
            case 0 :
                return onChangeBrandValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTargetValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrandValue(androidx.databinding.ObservableField<java.lang.String> BrandValue, int fieldId) {
        // Only fieldId 0 marks the brand text dirty and returns true; any other id is ignored and
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetValue(androidx.databinding.ObservableField<java.lang.String> TargetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setSharedViewModel(@Nullable app.welvovia.ServiceProposalViewModel clickHandler) {
    }
    @Override
    public void setViewModel(@Nullable app.welvovia.BrandFilterViewModel viewModel) {
        // Replacing the view model sets 0x8, which is in both masks 0x29 and 0x2a, so both fields
        // are re-read and re-registered against the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under one lock, so changes arriving during the pass set
            // new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.welvovia.BrandFilterViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelBrandValue = null;
        java.lang.String viewModelBrand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTargetValue = null;
        java.lang.String viewModelTarget = null;

        // 0x2b covers every bit that can require reading the view model; with none of them set,
        // both strings stay null and no registration changes.
        if ((dirtyFlags & 0x2bL) != 0) {


            // 0x29 is full refresh 0x20, view model 0x8 and brand change 0x1. Example: an edit in
            // etTarget sets only 0x2, so this block is skipped and the brand is not re-read.
            if ((dirtyFlags & 0x29L) != 0) {
                    // read viewModel.quantityText
                    viewModelBrandValue = viewModel != null ? viewModel.getQuantityText() : null;
                    // Registers the current ObservableField under id 0, so its later set calls
                    // come back through onFieldChange; a new view model's field takes over that
                    // id.
                    updateRegistration(0, viewModelBrandValue);


                    if (viewModelBrandValue != null) {
                        // read viewModel.quantityText.get()
                        viewModelBrand = viewModelBrandValue.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    // read viewModel.amountText
                    viewModelTargetValue = viewModel != null ? viewModel.getAmountText() : null;
                    updateRegistration(1, viewModelTargetValue);


                    if (viewModelTargetValue != null) {
                        // read viewModel.amountText.get()
                        viewModelTarget = viewModelTargetValue.get();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // viewModelBrand stays null here when the view model or its quantityText is null.
            TextViewBindingAdapter.setText(this.etBrand, viewModelBrand);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only when 0x20 is set, so ordinary value updates never stack extra watchers
            // on the inputs.
            TextViewBindingAdapter.setTextWatcher(this.etBrand, null, null, null, brandTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etTarget, null, null, null, targetTextListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.etTarget, viewModelTarget);
        }
    }
    // Writes the brand field's text back into viewModel.quantityText
    private androidx.databinding.InverseBindingListener brandTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each edit of etBrand. It reads the current text and, if both the view model
            // and its quantityText exist, stores it there; that set raises a change that returns
            // as dirty bit 0x1, and the next pass writes the same string back into etBrand.
            String newValue = TextViewBindingAdapter.getTextString(etBrand);
            app.welvovia.BrandFilterViewModel viewModel = UnderstandingWithDoctorAddFragmentBinding.this.viewModel;
            // viewModel.quantityText != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.quantityText
            androidx.databinding.ObservableField<java.lang.String> viewModelQuantityText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull_ = false;



            // With a null view model or a null quantityText the edit is dropped and only the view
            // holds the text.
            viewModelJavaLangObjectNull_ = (viewModel) != (null);
            if (viewModelJavaLangObjectNull_) {


                viewModelQuantityText = viewModel.getQuantityText();

                viewModelJavaLangObjectNull = (viewModelQuantityText) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelQuantityText.set(((java.lang.String) (newValue)));
                }
            }
        }
    };
    // Writes the target field's text back into viewModel.amountText
    private androidx.databinding.InverseBindingListener targetTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for etTarget, ending in viewModel.amountText and dirty bit 0x2 on the
            // resulting change notification.
            String newValue = TextViewBindingAdapter.getTextString(etTarget);
            app.welvovia.BrandFilterViewModel viewModel = UnderstandingWithDoctorAddFragmentBinding.this.viewModel;
            // viewModel.amountText != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amountText
            androidx.databinding.ObservableField<java.lang.String> viewModelAmountText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull_ = false;



            viewModelJavaLangObjectNull_ = (viewModel) != (null);
            if (viewModelJavaLangObjectNull_) {


                viewModelAmountText = viewModel.getAmountText();

                viewModelJavaLangObjectNull = (viewModelAmountText) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelAmountText.set(((java.lang.String) (newValue)));
                }
            }
        }
    };
}
