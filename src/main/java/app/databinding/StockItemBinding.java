/*
 * Binds a StockDTO to a row that shows a product name and a quantity. The private constructor
 * keeps slot 0 as the root and slot 1 as the name view, and passes slot 2 to the base as the
 * quantity view. setStock stores the DTO in the base field and sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings rewrites both views whenever either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.StockDTO;
import app.util.ProductHelper;

/**
 * Layout presenter for class {@link StockDTO}.
 */
public class StockItemBinding extends StockItemBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three slots of the mapped array are filled without view ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    private final TextView productNameView;
    private long mDirtyFlags;

    public StockItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private StockItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                bindings[2] != null ? ((TextView)bindings[2]) : null);
        mDirtyFlags = -1L;
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.productNameView = (android.widget.TextView) bindings[1];
        this.productNameView.setTag(null);
        this.quantityView.setTag(null);
        setRootTag(root);
        // Bit 0x2 lies inside the 0x3 mask, so the first pass writes both views even before
        // setStock is called.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bitMask) {
        return false;
    }

    @Override
    public void setStock(@Nullable StockDTO stock) {
        super.stock = stock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // The DTO is read from the base field once, after the flags are taken, so one pass works
        // from a single object.
        StockDTO stock = super.stock;
        ProductDTO product = null;
        String productName = null;
        Double quantity;
        if ((dirtyFlags & 0x3L) != 0) {
            if (stock != null) {
                product = stock.getProduct();
                quantity = stock.getQuantity();
            } else {
                quantity = null;
            }
            // getProductDisplayName is called even when stock or its product is null, so the name
            // view is rewritten from a null product instead of being skipped.
            productName = ProductHelper.getProductDisplayName(getRoot().getContext(), product);
        } else {
            quantity = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLocalizedText(this.productNameView, productName);
            // quantity is a nullable Double, and a null stock passes null to the amount adapter.
            BindingAdapters.setDoubleLocalizedAmount(this.quantityView, quantity);
        }
    }

}
