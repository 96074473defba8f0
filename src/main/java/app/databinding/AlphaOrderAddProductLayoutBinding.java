/*
 * Binding for the product section of the order form: the product search with its add and browse
 * buttons, and the containers the form fills with order lines, their tax lines and the general
 * discounts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class AlphaOrderAddProductLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_search, 1);
        sViewsWithIds.put(R.id.add_product_button, 2);
        sViewsWithIds.put(R.id.add_button, 3);
        sViewsWithIds.put(R.id.line_items_container, 4);
        sViewsWithIds.put(R.id.items_container, 5);
        sViewsWithIds.put(R.id.discounts_container, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final AutoCompleteTextView productSearch;
    @NonNull
    public final Button addProductButton;
    @NonNull
    public final Button addButton;
    @NonNull
    public final LinearLayout lineItemsContainer;
    @NonNull
    public final LinearLayout itemsContainer;
    @NonNull
    public final LinearLayout discountsContainer;

    /**  0x1: full rebind. */
    private long mDirtyFlags = -1L;

    public AlphaOrderAddProductLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AlphaOrderAddProductLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productSearch = (AutoCompleteTextView) bindings[1];
        this.addProductButton = (Button) bindings[2];
        this.addButton = (Button) bindings[3];
        this.lineItemsContainer = (LinearLayout) bindings[4];
        this.itemsContainer = (LinearLayout) bindings[5];
        this.discountsContainer = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Nothing is bound: the pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
