/*
 * Binds doctor_visit_summary_by_product_list_item: setSummary sets dirty bit 0x1 and
 * executeBindings shows the product's name and the quantity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.DcrSummaryByProductDTO;
import com.dalveno.generic.dto.ProductDTO;

import app.binding.adapters.BindingAdapters;

public class DoctorVisitSummaryByProductListItemBinding extends ProductSummaryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    /** 0x1 summary, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorVisitSummaryByProductListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DoctorVisitSummaryByProductListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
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
    public void setSummary(DcrSummaryByProductDTO summary) {
        this.summary = summary;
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
        DcrSummaryByProductDTO summary = this.summary;
        if ((dirtyFlags & 0x3L) != 0) {
            String productName = null;
            Double quantity = null;
            if (summary != null) {
                ProductDTO product = summary.getProduct();
                if (product != null) {
                    productName = product.getName();
                }
                quantity = summary.getQuantity();
            }
            BindingAdapters.setLocalizedText(this.nameText, productName);
            BindingAdapters.setPlainNumber(this.quantityText, quantity);
        }
    }
}
