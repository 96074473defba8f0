package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.OrderSummaryByProductDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.BR;

/**
 * Binds one row of the order summary by product: the product's name, the ordered quantity and the
 * order amount. Dirty bits are 0x1 for item and 0x2 for a full rebind.
 */
public class OrderSummaryByProductListItemBinding extends OrderSummaryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout layoutRoot;

    private long dirtyFlags = -1L;

    public OrderSummaryByProductListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderSummaryByProductListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.productView.setTag(null);
        this.quantityView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public void setItem(OrderSummaryByProductDTO item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        OrderSummaryByProductDTO item = this.item;
        ProductDTO product = null;
        String productName = null;
        Double quantity = null;
        Double amount = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                product = item.getProduct();
                quantity = item.getOrderQuantity();
                amount = item.getOrderAmount();
            }
            if (product != null) {
                productName = product.getName();
            }
            TextViewBindingAdapter.setText(productView, productName);
            BindingAdapters.setPlainNumber(quantityView, quantity);
            BindingAdapters.setDoubleMoney(amountView, amount);
        }
    }
}
