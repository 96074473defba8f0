/*
 * Binds order_details_list_item: setDetail sets dirty bit 0x1 and executeBindings shows the
 * product's name and the ordered quantity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.OrderDetailDTO;
import com.dalveno.generic.dto.ProductDTO;

import app.binding.adapters.BindingAdapters;

public class OrderDetailsListItemBinding extends OrderDetailItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView productText;
    private final TextView quantityText;
    /** 0x1 detail, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public OrderDetailsListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderDetailsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productText = (TextView) bindings[1];
        this.productText.setTag(null);
        this.quantityText = (TextView) bindings[2];
        this.quantityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDetail(OrderDetailDTO detail) {
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailDTO detail = this.detail;
        if ((dirtyFlags & 0x3L) != 0) {
            String productName = null;
            Double quantity = null;
            if (detail != null) {
                ProductDTO product = detail.getProduct();
                if (product != null) {
                    productName = product.getName();
                }
                quantity = detail.getQuantity();
            }
            BindingAdapters.setLocalizedText(this.productText, productName);
            BindingAdapters.setDoubleLocalizedAmount(this.quantityText, quantity);
        }
    }
}
