/*
 * Binds one brand row: it reads the brand name from a ProductBrandItem and writes it to the title
 * text view. The other views are only located by id and handed to the base class. No local fields
 * are observed, so a change inside the item shows up only after the binding is invalidated or
 * rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import app.model3.ProductBrandItem;

@SuppressWarnings("unchecked")
public class ProductBrandItemBinding extends BaseProductBrandItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        // Slots 2 to 6 are found by view id; slots 0 and 1 are the root and the brand-name text
        // view, located through their binding tags.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_total_planned_doctor, 2);
        VIEW_ID_MAP.put(R.id.tv_doctor_degree, 3);
        VIEW_ID_MAP.put(R.id.tv_speciality_and_category, 4);
        VIEW_ID_MAP.put(R.id.expandable_layout, 5);
        VIEW_ID_MAP.put(R.id.rv_child, 6);
    }

    private final LinearLayout rootLayout;
    private final TextView tvBrandName;

    private long dirtyFlags = -1L;

    public ProductBrandItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    private ProductBrandItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the id-mapped slots become the base class's expandable layout,
        // child list and three text views.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBrandName = (TextView) bindings[1];
        this.tvBrandName.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductBrandItem productBrandItem = this.viewModel;
        String brandNameValue = null;
        ProductBrandDTO brand = null;

        // Either 0x1 or 0x2 (full invalidation) causes the name to be re-read. A null item or
        // brand leaves the text null.
        if ((dirtyFlags & ((long) 0x3)) != 0) {
            if (productBrandItem != null) {
                // read productBrandItem.brand
                brand = productBrandItem.getBrand();
            }

            if (brand != null) {
                // read productBrandItem.brand.name
                brandNameValue = brand.getName();
            }
        }
        if ((dirtyFlags & ((long) 0x3)) != 0) {
            BindingAdapters.setLocalizedText(tvBrandName, brandNameValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, which is inside the 0x3 mask, so the pass that follows rewrites the
            // name.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
