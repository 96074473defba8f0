/*
 * Binds one stock row: setStock supplies the item with its product and quantity, setTitle supplies
 * a separate name, and executeBindings writes the product display name, the quantity and the name
 * into their text views. Each setter flags its own bit (0x1 name, 0x2 item) and invalidateAll
 * flags 0x4, so a pass updates only the views that depend on the changed input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util.ProductHelper;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.VeldeTroDTO;

public class VeldeTroItemBinding extends SampleStockListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, all four views (root, product name, name, quantity) are found by their
        // binding tags, which the constructor then clears.
        sViewsWithIds = null;
    }
    private final LinearLayout layoutRoot;
    private final TextView tvProductName;
    private long dirtyFlags = -1L;

    public VeldeTroItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VeldeTroItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so no local field slots are reserved and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvProductName = (TextView) bindings[1];
        this.tvProductName.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setStock(VeldeTroDTO veldeTro) {
        this.item = veldeTro;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = this.name;
        String productText = null;
        VeldeTroDTO veldeTro = this.item;
        ProductDTO product = null;
        Double quantity = null;
        // 0x6 means a new item or a full invalidation; with a null item the product stays null and
        // is still passed to ProductHelper.getProductDisplayName, and a null quantity reaches
        // setDoubleLocalizedAmount.
        if ((dirtyFlags & 0x6L) != 0) {
            if (veldeTro != null) {
                product = veldeTro.getProduct();
                quantity = veldeTro.getQuantity();
            }
            productText = ProductHelper.getProductDisplayName(getRoot().getContext(), product);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setLocalizedText(tvProductName, productText);
            BindingAdapters.setDoubleLocalizedAmount(tvQuantity, quantity);
        }
        // 0x5: the name row reruns on setTitle or a full invalidation, but not when only the item
        // changes.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setLocalizedText(tvName, name);
        }
    }

}
