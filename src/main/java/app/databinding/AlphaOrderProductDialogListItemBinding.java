/*
 * Binding for a product row of the order form's product picker: the check box, ticked when the
 * product is already in the order, the product's name and code, the quantity already ordered and,
 * once the depot stock is loaded, the quantity available.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.CustomerProfile;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

public class AlphaOrderProductDialogListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView codeText;
    @NonNull
    private final TextView availableText;
    @NonNull
    private final TextView selectedText;
    @Nullable
    private CustomerProfile mProduct;

    private boolean mStockLoaded;

    private boolean mAdded;
    @Nullable
    private Double mSelectedQuantity;
    @Nullable
    private Double mAvailableQuantity;

    /** 0x1: product, 0x2: stockLoaded, 0x4: added, 0x8: selectedQuantity, 0x10: availableQuantity, 0x20: full rebind. */
    private long mDirtyFlags = -1L;

    public AlphaOrderProductDialogListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlphaOrderProductDialogListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.codeText = (TextView) bindings[3];
        this.codeText.setTag(null);
        this.availableText = (TextView) bindings[4];
        this.availableText.setTag(null);
        this.selectedText = (TextView) bindings[5];
        this.selectedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setProduct(@Nullable CustomerProfile product) {
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    public void setStockLoaded(boolean stockLoaded) {
        this.mStockLoaded = stockLoaded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stockLoaded);
        super.requestRebind();
    }

    public void setAdded(boolean added) {
        this.mAdded = added;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.added);
        super.requestRebind();
    }

    public void setSelectedQuantity(@Nullable Double selectedQuantity) {
        this.mSelectedQuantity = selectedQuantity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectedQuantity);
        super.requestRebind();
    }

    public void setAvailableQuantity(@Nullable Double availableQuantity) {
        this.mAvailableQuantity = availableQuantity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.availableQuantity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerProfile product = mProduct;
        boolean stockLoaded = mStockLoaded;
        boolean added = mAdded;
        Double selectedQuantity = mSelectedQuantity;
        Double availableQuantity = mAvailableQuantity;
        String name = null;
        String code = null;
        if ((dirtyFlags & 0x21L) != 0) {
            if (product != null) {
                name = product.getPhone();
                code = product.getCustomerName();
            }
            BindingAdapters.setLocalizedText(this.nameText, name);
            BindingAdapters.setStringOrHide(this.codeText, code);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.checkBox.setChecked(added);
            BindingAdapters.setVisibleIfTrue(this.selectedText, added);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setNumberWithLabel(this.selectedText, selectedQuantity,
                    this.selectedText.getResources().getString(R.string.label_selected_quantity));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The available quantity shows only once the depot stock has been loaded.
            BindingAdapters.setVisibleIfTrue(this.availableText, stockLoaded);
            BindingAdapters.setNumberWithLabel(this.availableText, availableQuantity,
                    this.availableText.getResources().getString(R.string.label_available_quantity));
        }
    }
}
