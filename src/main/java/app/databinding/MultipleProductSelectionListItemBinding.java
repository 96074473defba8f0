/*
 * Binds one product-selection row to an OfferRecord and shows only its remarks in firstTextView.
 * The guideline, info layout, name view and quantity field are mapped by id and passed to the
 * superclass, but receive no data here. setViewModel marks bit 0x1 and requests a rebind,
 * invalidateAll marks 0x2, and mask 0x3 covers both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import app.model3.OfferRecord;

import com.dalveno.seliconPlus.bizPharma.R;

public class MultipleProductSelectionListItemBinding extends EditTextFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 5 of the six-slot array. Slot 0 is the root and slot 1 is the
        // tag-found remarks view.
        sViewsWithIds.put(R.id.gl_start, 2);
        sViewsWithIds.put(R.id.ll_product_info, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.et_quantity, 5);
    }
    // views
    private final LinearLayout mRootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MultipleProductSelectionListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MultipleProductSelectionListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Only the tag-found views have their tags cleared.
        this.firstTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setViewModel(OfferRecord ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferRecord viewModel = this.viewModel;
        // value for viewModel.getRemarks()
        java.lang.String viewModelRemarks = null;

        // The remarks are read only when the view model changed or everything was invalidated.
        // They stay null when no OfferRecord is set.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // read viewModel.getRemarks()
                viewModelRemarks = viewModel.getRemarks();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same mask guards the write, so a pass with neither bit set never overwrites the
            // text with the null default.
            BindingAdapters.setLocalizedText(this.firstTextView, viewModelRemarks);
        }
    }
}
