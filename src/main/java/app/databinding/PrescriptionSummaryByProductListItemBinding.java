/*
 * Binds one per-product prescription summary row from a ProductDcrOrRxCalendarDTO: a count and a
 * display name for the product. setCalendar stores the DTO, sets bit 0x1 and requests a rebind.
 * executeBindings reads the count and the product, builds the display name through ProductHelper
 * using the root view's context, and writes both values into inherited text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util.ProductHelper;

import com.dalveno.generic.dto.ProductDcrOrRxCalendarDTO;

public class PrescriptionSummaryByProductListItemBinding extends ProductCalendarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mRoot;
    // 0x1: calendar, 0x2: full rebind
    private long mDirtyFlags = -1;

    public PrescriptionSummaryByProductListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PrescriptionSummaryByProductListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views at indices 2 and 1 go to the superclass, and the root layout at index 0 is
        // kept here.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        mRoot = (android.widget.LinearLayout) bindings[0];
        mRoot.setTag(null);
        dateText.setTag(null);
        countText.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            // 0x2 is the full-rebind bit and falls inside the 0x3 mask, so the pass scheduled by
            // the constructor fills both views even before setCalendar is called.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCalendar(@Nullable ProductDcrOrRxCalendarDTO Calendar) {
        this.calendar = Calendar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productDisplayName = null;
        java.lang.Integer count = null;
        com.dalveno.generic.dto.ProductDcrOrRxCalendarDTO calendar = this.calendar;
        com.dalveno.generic.dto.ProductDTO product = null;

        long dirtyFlagsOnCalendar = dirtyFlags & 0x3L;
        if (dirtyFlagsOnCalendar != 0) {

            if (calendar != null) {
                // read calendar.getCount()
                count = calendar.getCount();
                // read calendar.getProduct()
                product = calendar.getProduct();
            }
            // The display name is computed on every calendar or full-rebind pass, including when
            // calendar or its product is null, in which case product is passed as null.
            productDisplayName = ProductHelper.getProductDisplayName(this.getRoot().getContext(), product);
        }

        // dateText gets the count through setCodeText and countText gets the display name through
        // setLocalizedText. Example: a calendar with count 7 sets dateText from 7 and countText
        // from the product's display name.
        if ((dirtyFlagsOnCalendar) != 0) {
            BindingAdapters.setCodeText(this.dateText, count);
            BindingAdapters.setLocalizedText(this.countText, productDisplayName);
        }
    }
}
