/*
 * Binds a customer profile into a checkbox list row: the title shows the customer name, passed
 * through DialogUtils.getDisplayText and placed into a formatted string resource, and the detail
 * line shows the phone. setViewModel stores the profile, sets dirty bit 0 and requests a rebind,
 * and invalidateAll sets bit 1. executeBindings then takes and clears the flags under the object
 * lock and writes both text views when either bit is set. The checkbox is only mapped by id here
 * and gets no bound value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

import app.binding.adapters.BindingAdapters;
import app.util2.DialogUtils;
import app.distribution.CustomerProfile;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductQuantityDialogListItemBinding extends CheckBoxItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsToIndex = new SparseIntArray();

    // bit 0: viewModel changed, bit 1: full rebind
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout rootLayout;

    static {
        viewIdsToIndex.put(R.id.checkbox, 3);
    }

    public ProductQuantityDialogListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsToIndex));
    }

    private ProductQuantityDialogListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views to the superclass; the titleText and detailText fields used
        // below are reached through it.
        super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers once the views have been captured into
        // fields.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x2, so the first
        // executeBindings writes both texts even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setViewModel(CustomerProfile customerProfile) {
        this.viewModel = customerProfile;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter that runs during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangStringGetString = null;
        java.lang.String viewModelGetCustomerNameViewModelGetPhone = null;
        java.lang.String viewModelGetPhone = null;
        CustomerProfile viewModel = this.viewModel;

        // Mask 0x3 covers the viewModel bit and the full-rebind bit; with a null profile, name and
        // phone stay null and those nulls flow into the calls below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelGetPhone = viewModel.getPhone();
                viewModelGetCustomerNameViewModelGetPhone = viewModel.getCustomerName();
            }
            // The customer name, possibly null, becomes display text before it is used as the
            // format argument of the title resource.
            viewModelGetCustomerNameViewModelGetPhone = DialogUtils.getDisplayText(this.getRoot().getContext(), viewModelGetCustomerNameViewModelGetPhone);
            javaLangStringGetString = this.titleText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_code_tv, viewModelGetCustomerNameViewModelGetPhone);
            // The same local is reused to carry the phone into the detail view once the title
            // string is built.
            viewModelGetCustomerNameViewModelGetPhone = viewModelGetPhone;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, javaLangStringGetString);
            BindingAdapters.setLocalizedText(this.detailText, viewModelGetCustomerNameViewModelGetPhone);
        }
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
