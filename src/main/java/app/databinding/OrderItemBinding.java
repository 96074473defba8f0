/*
 * Binds an order row card whose four child views are looked up by id and passed to the base class.
 * No variables are bound, so only one dirty bit is tracked. Construction maps the views, tags the
 * root and requests the first rebind, after which executeBindings just clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public class OrderItemBinding extends OrderItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 4 of a five-slot array, with slot 0 being the root card. The
        // slot numbers must match the casts in the private constructor.
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_holder, 1);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_order, 2);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_amount, 3);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_count, 4);
    }
    private final androidx.cardview.widget.CardView cardView;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views in the order holder (slot 1), amount (slot 3), count
        // (slot 4) and order (slot 2), which is not slot order, so a change to either list must
        // keep them aligned.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single full-rebind bit before the
        // first bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x1L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
