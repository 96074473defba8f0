/*
 * Binds doctor_visit_summary_by_brand_list_item: setCalendar sets dirty bit 0x1 and
 * executeBindings shows the brand's name and its visit count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.ProductBrandOrRxTelvoVexDTO;

import app.binding.adapters.BindingAdapters;

public class DoctorVisitSummaryByBrandListItemBinding extends CalendarSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    /** 0x1 calendar, 0x2 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorVisitSummaryByBrandListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DoctorVisitSummaryByBrandListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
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
    public void setCalendar(ProductBrandOrRxTelvoVexDTO calendar) {
        this.calendar = calendar;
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
        ProductBrandOrRxTelvoVexDTO calendar = this.calendar;
        if ((dirtyFlags & 0x3L) != 0) {
            String brandName = null;
            Integer count = null;
            if (calendar != null) {
                ProductBrandDTO productBrand = calendar.getProductBrand();
                if (productBrand != null) {
                    brandName = productBrand.getName();
                }
                count = calendar.getCount();
            }
            BindingAdapters.setLocalizedText(this.dateText, brandName);
            BindingAdapters.setCodeText(this.countText, count);
        }
    }
}
