package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.distribution.CustomerProfile;
import app.model.SaleRecord;
import app.util2.DialogUtils;
import com.dalveno.seliconPlus.bizPharma.BR;

/**
 * Binds one product row with its quantity: the product's name, the quantity field between the two
 * step buttons, which the screens wire to raise and lower it. loading is whether the row can be
 * edited: the field and buttons are enabled only while it is true. Dirty bits are 0x1 loading, 0x2
 * item and 0x4 for a full rebind.
 */
public class ProductQuantityListItemBinding extends EditTextDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout layoutRoot;

    private long dirtyFlags = -1L;

    public ProductQuantityListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductQuantityListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[4]
                , (EditText) bindings[3]
                , (TextView) bindings[1]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.messageText.setTag(null);
        this.confirmButton.setTag(null);
        this.inputText.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setItem(SaleRecord item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        SaleRecord item = this.item;
        CustomerProfile product = null;
        String name = null;
        String quantity = null;
        if ((dirtyFlags & 0x5L) != 0) {
            inputText.setEnabled(loading);
            confirmButton.setEnabled(loading);
            cancelButton.setEnabled(loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                product = item.getCustomer();
                quantity = DialogUtils.formatNumber(getRoot().getContext(), item.getQuantity());
            }
            if (product != null) {
                name = product.getPhone();
            }
            TextViewBindingAdapter.setText(messageText, name);
            TextViewBindingAdapter.setText(inputText, quantity);
        }
    }
}
